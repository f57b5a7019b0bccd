/*
 * Wraps one episode record (Atsictbeit) of table SICTBEIT and builds the reads, writes and
 * annulment steps around it. Each database method takes a connection from
 * ConnectionDispenserThread and runs SQL through CridaSelect or CridaServeis. Values are bound
 * from a Hashtable keyed "1", "2" and so on in placeholder order, so each piece of SQL text and
 * its put call must be appended in step. Most instance methods read the shared eit field, which
 * the constructor, cercar, validar or obtenerDatosCabecera set; after a failed lookup it is null.
 * Annulment runs anularEpisodio first, which returns an empty string or a refusal code, and only
 * then annuls the communiqués and appends an 'A' situation row through anularSaeEpi. The inner
 * class CalculaDurada turns two dates into a months-and-days text.
 */
package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import rci.control.CiutadaEpisodi;

import sic.FechaUtils;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbsae;
import sic.garteria.dao.Daosictbeit;
import sic.garteria.modelo.NICFusionat;

/**
 * The inherited Daosictbeit methods do the single-row select, insert, update and delete on eit;
 * the rest of the class adds hand-built queries, some of them static and working only on their
 * parameters.
 */
public class Episodis   extends Daosictbeit{

    /**
     * Episode row this instance works on; cercar replaces it with the fetched row or with null,
     * and any later method that dereferences it then throws NullPointerException.
     */
    private Atsictbeit eit;
    /**
     * Shared by every instance and by the static helpers; queries are logged at debug level and
     * failures at error level with their stack traces.
     */
    public static Logger icamLog = Logger.getLogger(Episodis.class);

    /**
     * Duration calculator between two dates in the Fechas pattern; as an inner class it needs an
     * enclosing instance, hence this.new CalculaDurada in the callers. It overrides Calendar's
     * abstract methods with empty bodies or 0 and does its real date arithmetic through the
     * separate cal field and sumaMes.
     */
    public class CalculaDurada extends Calendar {
        /**
         * Result months and days, written by obtenerValores; a fresh object keeps 0 in both when
         * no branch there matches, for example when the end date is before the start date.
         */
        private int mes = 0;
        private int dia = 0;
        private String fechaI;
        private String fechaF;
        /**
         * Reused by dias and obtenerValores; each call overwrites its time, so neither can rely on
         * a value left by the other.
         */
        private Calendar cal = Calendar.getInstance();
        /**
         * obtenerValores reads day, month and year at positions 0-2, 3-5 and 6-10 of this format's
         * output, so the pattern is expected to lay dates out as dd/MM/yyyy, as the comment on
         * dias states.
         */
        private SimpleDateFormat sdf = Fechas.getSimpleDateFormat();

        /**
         * These Calendar overrides do nothing, so Calendar operations called on this object move
         * no date; only the helpers below compute results.
         */
        public void computeTime() {


        }

        public void computeFields() {

        }

        public void add(int i, int j) {

        }

        /**
         * The range queries all answer 0 whatever field index is asked.
         */
        public int getMinimum(int i) {
            return 0;
        }

        public int getMaximum(int i) {
            return 0;
        }

        public int getGreatestMinimum(int i) {
            return 0;
        }

        public int getLeastMaximum(int i) {
            return 0;
        }

        public void roll(int i, boolean b) {
        }

        /**
         * For example any(2019, 2021) gives 2; an end year before the start year gives a negative
         * number.
         */
        private int any(int ini, int fi) { //Calcula el rang de anys entre l'any inicial i el final.
            return fi - ini;
        }

        /**
         * For example ai=2019, af=2020, mi=11, mf=2 gives 12*1 + (2-11) = 3.
         */
        private int mes(int ai, int af, int mi, int mf) { //Calcula el rang de meses entre dades que tenen diferent any.
            return (12 * any(ai, af)) + (mf - mi);
        }

        /**
         * Uses its own local Calendar and format, so it leaves the shared cal untouched.
         * Calendar.add clamps to the end of a shorter month: 31/01/2020 plus one month gives
         * 29/02/2020.
         */
        private String sumaMes(String fecha, int meses) throws ParseException { //Donada una data li afegim mesos.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
            cal.setTime(sdf.parse(fecha));
            cal.add(cal.MONTH, meses);
            return sdf.format(cal.getTime());

        }

        /**
         * Parses both strings with the shared format and subtracts their epoch milliseconds; a
         * string the format cannot read throws ParseException to the caller. anularEpisodio calls
         * this on a no-argument instance, which needs no dates set.
         */
        public int dias(String fechai, String fechaf) throws ParseException { //Calcula el nombre de dies entre la fechaI i la fechaf en format dd/MM/yyyy.
            cal.setTime(sdf.parse(fechai));
            long miliinici = cal.getTimeInMillis();
            cal.setTime(sdf.parse(fechaf));
            long milifin = cal.getTimeInMillis();
            long resultado = milifin - miliinici;

            // The quotient is rounded, so a daylight-saving hour does not change the count. For
            // example, 01/03/2020 to 05/03/2020 gives 4. A fechaf earlier than fechai gives a
            // negative count.
            double dias = Math.round(resultado / 86400000.0);
            return (int) (dias);

        }

        /**
         * On failure neither date field changes and the exception carries an empty message and
         * offset 0; on success the months and days are recomputed at once from the new pair.
         */
        public void setFechas(String Fechai, String Fechaf) throws ParseException { //Donats dos strings comproba que siguin correctes i obté la durada.
            if (validaFecha(Fechai) && validaFecha(Fechaf)) {
                fechaF = Fechaf;
                fechaI = Fechai;
                obtenerValores();
            } else {
                throw new ParseException("", 0);
            }
        }

        /**
         * Computes the duration during construction, so a bad date makes the constructor throw
         * ParseException.
         */
        public CalculaDurada(String Fechai, String Fechaf) throws ParseException {
            setFechas(Fechai, Fechaf);
        }

        /**
         * Leaves both dates unset and mes and dia at 0; setFechas can fill them later, and dias
         * works without them.
         */
        public CalculaDurada() throws ParseException {
        }

        /**
         * The empty string is rejected here; any other value, including null, is judged by
         * Fechas.validaFecha alone.
         */
        private boolean validaFecha(String fecha) { //Comprobem que la data introduida es correcta.
            if ("".equals(fecha))
                return false;

            return Fechas.validaFecha(fecha);

        }

        /**
         * Both dates are parsed and formatted again so the fixed-position reads below see the
         * pattern's layout. Days are counted inclusive of both ends; when the end day of month is
         * smaller than the start day, one month is given up and the days are counted from the
         * start date moved forward to the month before the end. A start date after the end date
         * assigns nothing.
         */
        private void obtenerValores() throws ParseException {
            cal.setTime(sdf.parse(fechaI));
            String fechai = sdf.format(cal.getTime());
            String fechaf = "";
            fechaf = sdf.format(sdf.parse(fechaF));
            int diai = 0, diaf = 0;
            int mesi = 0, mesf = 0;
            int anyi = 0, anyf = 0;
            // Integer.parseInt on these substrings throws NumberFormatException, not
            // ParseException, if the formatted text lacks two-digit day and month and a four-digit
            // year at these positions.
            diai = Integer.parseInt(fechai.substring(0, 2)); //Dia fechai
            diaf = Integer.parseInt(fechaf.substring(0, 2)); //dia fechaf
            mesi = Integer.parseInt(fechai.substring(3, 5));
            mesf = Integer.parseInt(fechaf.substring(3, 5));
            anyi = Integer.parseInt(fechai.substring(6, 10));
            anyf = Integer.parseInt(fechaf.substring(6, 10));
            // Same-year branch: for example 05/03/2020 to 20/03/2020 gives 0 months and 16 days,
            // and 10/03/2020 to itself gives 0 months and 1 day.
            if (anyi == anyf) { //Si les dues dates tenen el mateix any.
                if (mesi == mesf) { //si els dos mesos són els mateixos.
                    if (diai <= diaf) {
                        mes = mesf - mesi;
                        dia = (diaf - diai) + 1;
                    }
                }
                if (mesi < mesf) { //si el mes inicial es mes petit que el final.
                    if (diai <= diaf) {
                        mes = mesf - mesi;
                        dia = (diaf - diai) + 1;
                    }
                    // For example 20/01/2020 to 05/03/2020: mes = 3-1-1 = 1; the start moves
                    // mes(2020,2020,1,3)-1 = 1 month to 20/02/2020, dias gives 14 up to 05/03/2020
                    // in the leap February, plus 1 makes 15, so 1 month and 15 days.
                    if (diai > diaf) {
                        mes = mesf - mesi - 1;
                        dia = dias(sumaMes(fechai, mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;
                    }
                }
            } //Fi de calcular la durada dins del mateix any.
            // Across years, 12 months are added per year of difference; for example 10/03/2019 to
            // 15/03/2020 gives 0 + 12 = 12 months and 6 days.
            if (anyi < anyf) { //Si el any inicial es menor al final.
                if (mesi == mesf) {
                    if (diai <= diaf) {
                        mes = (mesf - mesi) + (12 * any(anyi, anyf));
                        dia = (diaf - diai) + 1;
                    }
                    // For example 20/03/2019 to 05/03/2020: mes = 0 + 12 - 1 = 11; the start moves
                    // mes(2019,2020,3,3)-1 = 11 months to 20/02/2020, dias gives 14, plus 1, so 11
                    // months and 15 days.
                    if (diai > diaf) {
                        mes = (mesf - mesi) + ((12 * any(anyi, anyf)) - 1);
                        dia = dias(sumaMes(fechai, mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;
                    }
                }
                if (mesi < mesf) { //si el mes inicial es menor que el final
                    if (diai > diaf) {
                        mes = (mesf - mesi) +
                                ((12 * any(anyi, anyf)) - 1);
                        dia = dias(sumaMes(fechai, mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;
                    }
                    if (diai <= diaf) {
                        mes = (mesf - mesi) + (12 * any(anyi, anyf));
                        dia = (diaf - diai) + 1;
                    }
                }
                // The negative month difference is made up by the year term; for example
                // 05/11/2019 to 10/02/2020 gives (2-11) + 12 = 3 months and 6 days.
                if (mesi > mesf) { //si el mes inicial es mes gran que el final.
                    if (diai <= diaf) {
                        mes = (mesf - mesi) + (12 * any(anyi, anyf));
                        dia = (diaf - diai) + 1;
                    }
                    // For example 15/11/2019 to 10/02/2020: mes = -9 + 11 = 2; the start moves
                    // mes(2019,2020,11,2)-1 = 2 months to 15/01/2020, dias gives 26 up to
                    // 10/02/2020, plus 1, so 2 months and 27 days.
                    if (diai > diaf) {
                        mes = (mesf - mesi) +
                                ((12 * any(anyi, anyf)) - 1);
                        dia = dias(sumaMes(fechai, mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;
                    }
                }
            } //Fi de calcular la durada entre anys.

        }

        /**
         * Short form with a trailing space, for example mes 2 and dia 27 give "2 M 27 D "; zero
         * prints as "0 M " and "0 D ", the same text the general branch would give.
         */
        public String obtenirDuradaCurta() {
            String resultado = "";
            if (mes == 0)
                resultado = "0 M ";
            else
                resultado = resultado + mes + " M ";
            if (dia == 0)
                resultado = resultado + "0 D ";
            else
                resultado = resultado + dia + " D ";
            return resultado; //En mesos i dies.
        }

        /**
         * Long form uses the singular only for exactly 1: mes 1 and dia 15 give "1 mes 15 dies ",
         * and mes 0 gives "0 mesos ".
         */
        public String obtenirDuradaLlarga() {
            String resultado = "";
            if (mes == 0)
                resultado = "0 mesos ";

            else if (mes == 1)
                resultado = resultado + mes + " mes ";

            else
                resultado = resultado + mes + " mesos ";

            if (dia == 0)
                resultado = resultado + "0 dies ";
            else if (dia == 1)
                resultado = resultado + dia + " dia ";

            else
                resultado = resultado + dia + " dies ";
            return resultado; //En mesos i dies.
        }


    }


    /**
     * Leaves eit null; methods that take their keys as parameters, such as
     * cercarEpisodiosAbiertos, validarEpisodios or calculaDataEsgotament, work on such an
     * instance, while the others need eit set first.
     */
    public Episodis() {
    }

    /**
     * Keeps the given record itself, so changes made later through getAt are seen through the
     * caller's reference until cercar or obtenerDatosCabecera replace the field.
     */
    public Episodis(Atsictbeit _eit) {
        eit = _eit;
    }

    /**
     * Cerca un episodi al sictbeit
     *
     * @throws Exception
     */
    public void cercar() throws Exception {
        // The current eit serves as the search criteria for the inherited select; exactly one
        // match replaces eit with the loaded row, and zero or several matches set it to null. Any
        // failure, including a connection problem, is rethrown as a plain Exception carrying the
        // cause's message.
        try {
            Vector vecTmp = new Vector();
            Connection conn = ConnectionDispenserThread.getConnection();
            vecTmp = super.selectsictbeit(conn, this.eit);
            if (vecTmp.size() == 1) {
                this.eit = (Atsictbeit)vecTmp.elementAt(0);
            } else {
                this.eit = null;
            }
        } catch (Exception se) {
            throw new Exception("no es pot executar la comanda " +
                                se.getMessage());
        }
    }

 /**
  * Only SQLException is rewrapped, with a prefixed message; other exceptions from the connection
  * lookup or the insert pass through unchanged.
  */
 public void inserir() throws SQLException {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.insertsictbeit(conn, this.eit);
        } catch (SQLException se) {
            throw new SQLException("Episodi + inserir " + se.getMessage());
        }
    }

    /**
     * The SQL state is logged with the stack trace before the rewrap; exceptions other than
     * SQLException propagate as they are.
     */
    public void actualitzar() throws Exception {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.updatesictbeit(conn, this.eit);
        } catch (SQLException se) {
            icamLog.error(se.getSQLState(), se);
            throw new Exception("[Episodis.actualizar] no es pot executar la comanda  " +
                                se.getMessage());
        }
    }

    /**
     * The rewrapped exception has a fixed message that does not include the database's own text.
     */
    public void esborrar() throws Exception {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.deletesictbeit(conn, this.eit);
        } catch (SQLException se) {
            throw new Exception("no es pot executar la comanda");
        }
    }

    /**
     * Returns true only when cercar found exactly one row; as a side effect eit becomes that row,
     * or null when false is returned.
     */
    public boolean validar() throws Exception {
        try {
            cercar();
            return (eit != null);
        } catch (Exception se) {
            throw new Exception("no  es pot executar la comanda  " +
                                se.getMessage());

        }
    }

    /**
     * Returns the live record, not a copy, so setters called on it change this instance's state.
     */
    public Atsictbeit getAt() {
        return this.eit;
    }

    /**
     * Empty date, annulment and motive filters: rows whose latest situation is 'A' are left out,
     * and no date range or motive restriction applies.
     */
    public Vector cercarEpisodisCiutada(String Fusionados_) throws Exception {
        return cercarEpisodisCiutada(Fusionados_, "", "", "", "");
    }

    /**
     * The inner select joins each episode with its SICTBSAE rows and keeps only the row with the
     * highest SAE_NSRE per episode; the outer select G then filters by situation, dates and
     * motive. Fusionados_ is inserted verbatim after "OR e." and "OR d.", so it must be condition
     * text that starts with a SICTBEIT column name, and it adds no placeholders. The CTC and NIC
     * of eit choose extra filters, so eit must be non-null.
     */
    public Vector cercarEpisodisCiutada(String Fusionados_, String Inicio_, String Fin_,
                                        String Anulados, String motiuAnulacio) throws Exception {

        Vector vect = new Vector();
        String strSQL = null;
        Hashtable paramEntrada = new Hashtable();
        int parametres = 1;

        Hashtable ht = null;
        strSQL = "SELECT G.* FROM (";


        // DATA_BAIXA keeps the raw date for the range filter and the ordering, while EIT_DBA is
        // formatted text; a null EIT_DCL becomes eight spaces, MAXCEI comes from the database
        // function max_comunicat, and RECDBA is the formatted EIT_DBA of the episode named in
        // EIT_NSRE_REC.
        strSQL = strSQL +
        "SELECT a.SAE_CSAD, e.EIT_DBA DATA_BAIXA,e.EIT_NSRE, e.RCI_NIC, e.EIT_CTC, to_char(e.EIT_DBA,'DD/MM/YYYY') EIT_DBA, e.EIT_MBA, e.EIT_IREC, e.EIT_NDA, e.EIT_NSRE_REC, to_char(e.EIT_DAL,'DD/MM/YYYY') EIT_DAL, e.EIT_MALT, DECODE(e.EIT_DCL,NULL,'        ',to_char(e.EIT_DCL,'DD/MM/YYYY')) EIT_DCL, e.EIT_CUS_A, e.EIT_CUS_M, A.SAE_CMSA,max_comunicat(e.EIT_NSRE) MAXCEI, " +
        "(select to_char(eit_dba,'DD/MM/YYYY') from sictbeit where eit_nsre=e.EIT_NSRE_REC) RECDBA " +
        " FROM SICTBEIT e, SICTBSAE a WHERE a.EIT_NSRE = e.EIT_NSRE";
        try {

            // Only the values "C" and "L" add a CTC filter; any other value, including null, lists
            // every CTC.
            if ("C".equals(eit.getStreit_ctc()) || "L".equals(eit.getStreit_ctc())) {
                strSQL = strSQL + " AND e.EIT_CTC = ?";
                paramEntrada.put((Integer.toString(parametres)), eit.getStreit_ctc());
                parametres++;
            }
            // A null NIC leaves the query unrestricted by citizen, and Fusionados_ is then not
            // used at all.
            if (eit.getStrrci_nic() != null) {
                strSQL = strSQL + " AND (e.RCI_NIC = ?";
                paramEntrada.put((Integer.toString(parametres)), eit.getStrrci_nic());
                parametres++;
                if (!"".equals(Fusionados_))
                    strSQL = strSQL + " OR e." + Fusionados_;
                strSQL = strSQL + ")";
            }
            // Only the empty string excludes annulled situations; any other value, including null,
            // keeps them.
            if ("".equals(Anulados)) {
                strSQL = strSQL + " and a.sae_csad <> ?";
                paramEntrada.put((Integer.toString(parametres)), "A");
                parametres++;
            }
            // Correlated on c.eit_nsre = e.eit_nsre, so the max is taken per episode; the NIC
            // restriction is repeated here with its own placeholder, which is why the NIC is bound
            // twice.
            strSQL = strSQL + " and a.sae_nsre in ( select max(c.SAE_NSRE) ";
            strSQL = strSQL + " from sictbsae c,sictbeit d where c.eit_nsre = d.eit_nsre ";
            if (eit.getStrrci_nic() != null) {
                strSQL = strSQL + " and (d.rci_nic=?";
                paramEntrada.put((Integer.toString(parametres)), eit.getStrrci_nic());
                parametres++;
                if (!"".equals(Fusionados_))
                    strSQL = strSQL + " OR d." + Fusionados_;
                strSQL = strSQL + ")";
            }
            strSQL = strSQL + " and c.eit_nsre = e.eit_nsre ) ";
            strSQL = strSQL + ") G ";
            strSQL = strSQL + " WHERE 1=1 ";

            // Rows in situation 'O' always pass; any other row passes only if its DATA_BAIXA lies
            // in the optional range. For example, with Inicio_ "01/01/2020", an 'O' episode with
            // DATA_BAIXA 15/12/2019 stays, and one with the same date in another situation is
            // dropped.
            strSQL = strSQL + " AND (G.SAE_CSAD = ? OR (G.SAE_CSAD <> ?";
            paramEntrada.put((Integer.toString(parametres)), "O");
            parametres++;
            paramEntrada.put((Integer.toString(parametres)), "O");
            parametres++;
            // Dates are bound as text and converted with TO_DATE 'DD/MM/YYYY', and TRUNC drops the
            // time, so both bounds are inclusive by day.
            if (!"".equals(Inicio_)) {
                strSQL = strSQL +
                         " AND TRUNC(G.DATA_BAIXA) >= TO_DATE(?,'DD/MM/YYYY') ";
                paramEntrada.put((Integer.toString(parametres)), Inicio_);
                parametres++;
            }
            if (!"".equals(Fin_)) {
                strSQL = strSQL +
                         " AND TRUNC(G.DATA_BAIXA) <= TO_DATE(?,'DD/MM/YYYY') ";
                paramEntrada.put((Integer.toString(parametres)), Fin_);
                parametres++;
            }
            // Closes both the group opened above and its inner OR, so every date condition must
            // stay between the two.
            strSQL = strSQL + " ))";

            // Keeps rows whose motive matches or whose SAE_CMSA is exactly one character long; in
            // Oracle LENGTH of NULL is NULL, so rows with no motive fail this test.
            if (motiuAnulacio!=null && !"".equals(motiuAnulacio)) {
              strSQL = strSQL + " AND (G.SAE_CMSA = ? OR LENGTH(G.SAE_CMSA)=1) ";
	      paramEntrada.put((Integer.toString(parametres)),  motiuAnulacio);
	      parametres++;
            }


            // Newest DATA_BAIXA first.
            strSQL = strSQL + " ORDER BY G.DATA_BAIXA DESC";

            Connection conn = ConnectionDispenserThread.getConnection();
            // Each result row arrives as a Hashtable keyed by column alias, which the loop below
            // reads with toString.
            List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);

            Iterator recorre = alist.iterator();
            icamLog.debug("[Episodis.cercarEpisodisCiutada] " + strSQL);
            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                Atsictbeit eitAux = new Atsictbeit();
                eitAux.setStreit_ctc(ht.get("EIT_CTC").toString());
                eitAux.setStreit_cus_a(ht.get("EIT_CUS_A").toString());
                eitAux.setStreit_cus_m(ht.get("EIT_CUS_M").toString());
                eitAux.setStreit_dal(ht.get("EIT_DAL").toString());
                eitAux.setStreit_dba(ht.get("EIT_DBA").toString());
                if (ht.get("EIT_DCL").toString()!=null) {
                    eitAux.setStreit_dcl(ht.get("EIT_DCL").toString());
                } else {
                    eitAux.setStreit_dcl("");
                }                
                eitAux.setStreit_irec(ht.get("EIT_IREC").toString());
                eitAux.setStreit_malt(ht.get("EIT_MALT").toString());
                eitAux.setStreit_mba(ht.get("EIT_MBA").toString());
                eitAux.setStreit_nda(ht.get("EIT_NDA").toString());
                eitAux.setStreit_nsre(ht.get("EIT_NSRE").toString());
                eitAux.setStreit_nsre_rec(ht.get("EIT_NSRE_REC").toString());
                eitAux.setStrrci_nic(ht.get("RCI_NIC").toString());
                eitAux.setStreit_max_cei(ht.get("MAXCEI").toString());
                eitAux.setStreit_recdba(Util.Nvl(ht.get("RECDBA").toString()));

                // Each row becomes a new Episodis around its own record, so the caller gets a
                // Vector of Episodis rather than of Atsictbeit.
                vect.add(new Episodis(eitAux));
            }
            icamLog.debug("[Episodis.cercarEpisodisCiutada] num episodios : " + vect.size());
            return vect;
        } catch (SQLException ex) {
            icamLog.error("[Episodis.cercarEpisodisCiutada] " + Utils.getStackTrace(ex));
            throw new Exception("no es pot executar la comanda : " + ex.getMessage());
        }

    }

    /**
     * Same as the one-argument form with no merged-NIC fragment.
     */
    public Vector cercarEpisodisCiutada() throws Exception {
        return cercarEpisodisCiutada("");
    }

    /**
     * Runs an Oracle hierarchical query from this episode along its EIT_NSRE_REC chain: each step
     * moves to the episode whose EIT_NSRE equals the previous row's EIT_NSRE_REC. Started at 30,
     * where 30 refers to 20 and 20 refers to 10, it returns 20 and 10. Oracle applies the WHERE
     * conditions after building the hierarchy, so the excluded start row and rows of another CTC
     * are dropped without stopping the walk through them.
     */
    public Vector cercarEpisodisRelacionats(String anulados,
                                            String motivoAnulacion) throws Exception {
        Vector vect = new Vector();
        Vector vectResult = new Vector();
        int parametres = 1;
        Hashtable ht = null;
        Hashtable paramEntrada = new Hashtable();
        // EIT_DCL is selected without TO_CHAR here, unlike the other dates, so its text is
        // whatever toString gives for the returned value.
        String strSQL = "SELECT DISTINCT EIT_NSRE, RCI_NIC, EIT_CTC, TO_CHAR(EIT_DBA,'DD/MM/YYYY') EIT_DBA, EIT_MBA, EIT_IREC, EIT_NDA, EIT_NSRE_REC, TO_CHAR(EIT_DAL,'DD/MM/YYYY') EIT_DAL, EIT_MALT, EIT_DCL, EIT_CUS_A, EIT_CUS_M FROM SICTBEIT WHERE EIT_NSRE <> ?";
        paramEntrada.put((Integer.toString(parametres)), eit.getStreit_nsre());
        parametres++;

        if (eit.getStreit_ctc() != null && !"".equals(eit.getStreit_ctc())) {
            strSQL = strSQL + " AND EIT_CTC = ?";
            paramEntrada.put((Integer.toString(parametres)), eit.getStreit_ctc());
            parametres++;
        }

        // Bound third, after the exclusion and the optional CTC, matching the order of the
        // question marks in the text.
        strSQL = strSQL + " START WITH EIT_NSRE = ? CONNECT BY PRIOR EIT_NSRE_rec = EIT_NSRE";
        paramEntrada.put((Integer.toString(parametres)), eit.getStreit_nsre());
        parametres++;

        icamLog.debug("[Episodis.cercarEpisodisRelacionats]: " + strSQL);
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);

            Iterator recorre = alist.iterator();

            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                Atsictbeit eitAux = new Atsictbeit();
                eitAux.setStreit_ctc(ht.get("EIT_CTC").toString());
                eitAux.setStreit_cus_a(ht.get("EIT_CUS_A").toString());
                eitAux.setStreit_cus_m(ht.get("EIT_CUS_M").toString());
                eitAux.setStreit_dal(ht.get("EIT_DAL").toString());
                eitAux.setStreit_dba(ht.get("EIT_DBA").toString());
                eitAux.setStreit_dcl(ht.get("EIT_DCL").toString());
                eitAux.setStreit_irec(ht.get("EIT_IREC").toString());
                eitAux.setStreit_malt(ht.get("EIT_MALT").toString());
                eitAux.setStreit_mba(ht.get("EIT_MBA").toString());
                eitAux.setStreit_nda(ht.get("EIT_NDA").toString());
                eitAux.setStreit_nsre(ht.get("EIT_NSRE").toString());
                eitAux.setStreit_nsre_rec(ht.get("EIT_NSRE_REC").toString());
                eitAux.setStrrci_nic(ht.get("RCI_NIC").toString());

                vect.add(new Episodis(eitAux));
            }
        } catch (SQLException ex) {
            icamLog.error("[Episodis.cercarEpisodisRelacionats] " + Utils.getStackTrace(ex));
            throw new Exception("no es pot executar la comanda" + ex.getMessage());
        }
        // Annulled episodes are filtered out and EIT_MALT codes are replaced by descriptions
        // before the Vector is returned.
        vectResult = completarEpisodiosRelacionados(vect, anulados, motivoAnulacion);
        icamLog.debug("[Episodis.cercarEpisodisRelacionats] size= " + vectResult.size());
        return vectResult;
    }


    /**
     * Busca TODOS los episodios relacionados "posteriores" a un episodio dado, independientemente de cuantos niveles,
     * es decir, todos aquellos episodios que tengan eit_nsre_rec igual a un episodio que
     * a su vez tenga eit_nsre_rec igual a otro episodio...
     *
     * @throws Exception
     */
    public Vector cercarEpisodisRelacionatsPosteriors(String anulados, String motivoAnulacion) throws Exception {
        Vector vect = new Vector();
        Vector vectResult = new Vector();
        int parametres = 1;
        Hashtable ht = null;
        Hashtable paramEntrada = new Hashtable();
        String strSQL = "SELECT DISTINCT EIT_NSRE, RCI_NIC, EIT_CTC, TO_CHAR(EIT_DBA,'DD/MM/YYYY') EIT_DBA, EIT_MBA, EIT_IREC, EIT_NDA, EIT_NSRE_REC, TO_CHAR(EIT_DAL,'DD/MM/YYYY') EIT_DAL, EIT_MALT, EIT_DCL, EIT_CUS_A, EIT_CUS_M FROM SICTBEIT WHERE EIT_NSRE <> ?";
        paramEntrada.put((Integer.toString(parametres)), eit.getStreit_nsre());
        parametres++;
        if (eit.getStreit_ctc() != null && !"".equals(eit.getStreit_ctc())) {
            strSQL = strSQL + " AND EIT_CTC = ?";
            paramEntrada.put((Integer.toString(parametres)), eit.getStreit_ctc());
            parametres++;
        }

        // Walks the other way from cercarEpisodisRelacionats: it starts at the episodes whose
        // EIT_NSRE_REC is this one and repeatedly adds those that refer to a row already found.
        // For 10, with 20 referring to 10 and 30 to 20, it returns 20 and 30; DISTINCT removes a
        // row reached along more than one path.
        strSQL = strSQL + " START WITH EIT_NSRE_REC = ?";
        paramEntrada.put((Integer.toString(parametres)), eit.getStreit_nsre());
        parametres++;

        strSQL = strSQL + " CONNECT BY PRIOR EIT_NSRE = EIT_NSRE_REC";
        icamLog.debug("[Episodis.cercarEpisodisRelacionatsPosteriors]: " + strSQL);
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);

            Iterator recorre = alist.iterator();

            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                Atsictbeit eitAux = new Atsictbeit();
                eitAux.setStreit_ctc(ht.get("EIT_CTC").toString());
                eitAux.setStreit_cus_a(ht.get("EIT_CUS_A").toString());
                eitAux.setStreit_cus_m(ht.get("EIT_CUS_M").toString());
                eitAux.setStreit_dal(ht.get("EIT_DAL").toString());
                eitAux.setStreit_dba(ht.get("EIT_DBA").toString());
                eitAux.setStreit_dcl(ht.get("EIT_DCL").toString());
                eitAux.setStreit_irec(ht.get("EIT_IREC").toString());
                eitAux.setStreit_malt(ht.get("EIT_MALT").toString());
                eitAux.setStreit_mba(ht.get("EIT_MBA").toString());
                eitAux.setStreit_nda(ht.get("EIT_NDA").toString());
                eitAux.setStreit_nsre(ht.get("EIT_NSRE").toString());
                eitAux.setStreit_nsre_rec(ht.get("EIT_NSRE_REC").toString());
                eitAux.setStrrci_nic(ht.get("RCI_NIC").toString());

                vect.add(new Episodis(eitAux));
            }
        } catch (SQLException ex) {
            icamLog.error("[Episodis.cercarEpisodisRelacionatsPosteriors] " + Utils.getStackTrace(ex));
            throw new Exception("No es pot executar la comanda: " + ex.getMessage());
        }
        vectResult = completarEpisodiosRelacionados(vect, anulados, motivoAnulacion);
        return vectResult;
    }

    /**
     * Mutates each episode: a non-empty EIT_MALT code is replaced by its description from the
     * lookup table, or by null when the table has no such code. An episode is kept when its
     * current situation code is not 'A'; an 'A' episode is kept only when both anulados and
     * motivoAnulacion are non-empty and its motive equals motivoAnulacion ignoring case.
     */
    private Vector completarEpisodiosRelacionados(Vector listaEpisodios,
                                                  String anulados,
                                                  String motivoAnulacion) {
        Episodis episodi = null;
        String motivoEpisodio[];
        Connection conn = ConnectionDispenserThread.getConnection();
        Hashtable listaMotivos = MetaTaulas.getHTTipusSituacioAdmComunicatAlta(conn);
        Iterator iterator = listaEpisodios.iterator();
        Vector listaEpiDefinitiva = new Vector();
        while (iterator.hasNext()) {
            episodi = (Episodis) iterator.next();
            if (episodi.getAt().getStreit_malt()!=null && !"".equals(episodi.getAt().getStreit_malt())) {
                episodi.getAt().setStreit_malt( (String)listaMotivos.get(episodi.getAt().getStreit_malt()));
            }
            try {
                motivoEpisodio = episodi.motiuSituacioAdministrativaActual(); // codi,motiu
                // Element 0 is the situation code and element 1 its motive; a null code throws
                // here and the handler below drops the episode.
                if (motivoEpisodio[0].equals("A")) {
                    if (anulados != null && !"".equals(anulados) && motivoAnulacion != null && !"".equals(motivoAnulacion)) {
                        if ((motivoEpisodio[1]).equalsIgnoreCase(motivoAnulacion)) {
                            listaEpiDefinitiva.add(episodi);
                        }
                    }
                } else {
                    listaEpiDefinitiva.add(episodi);
                }
            } catch (Exception e) {

            }
        }
        // Logs the size of the input list, not of the filtered result.
        icamLog.debug("[Episodis.completarEpisodiosRelacionados] size " + listaEpisodios.size());
        return listaEpiDefinitiva;
    }

    /**
     * Comprova si hi ha comunicats de IT amb situacio d'anullacio = A
     *
     * @throws Exception
     */
    public boolean verificarAnullats() throws Exception {
    	// Joins each communiqué of this episode with its SICTBSAC rows on both the communiqué and
    	// episode numbers; a single match with SAC_CSAD_C 'A' is enough for true.
    	String strSQL = "select cei.cei_nsre from  sictbcei cei, sictbsac sac  where cei.EIT_NSRE =? and cei.cei_nsre = sac.CEI_NSRE  and cei.EIT_NSRE = sac.EIT_NSRE  and sac.SAC_CSAD_C = ? ";
    	Hashtable paramEntrada = new Hashtable();
    	paramEntrada.put("1", eit.getStreit_nsre());
    	paramEntrada.put("2", "A");
        boolean verificacion = false;
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);
            if(alist.size()>0) {
            	verificacion = true;
            }
        } catch (SQLException ex) {
            icamLog.error("[Episodis.verificarAnullats] Exception " + Utils.getStackTrace(ex));
            throw new Exception("no es pot executar la comanda" + ex.getMessage());
        }
        return verificacion;
    }

    /**
     * Calls the database function SICPK024.obtenirDuradaEpisodi for this episode and reads its
     * result from key "0". Any failure, including a null eit, is logged and yields the empty
     * string.
     */
    public String DuradaEpisodi() throws Exception {

        String retorno = "";
        try {
            Hashtable pe = new Hashtable();
            pe.put("1", this.eit.getStreit_nsre());
            Hashtable ps = new Hashtable();

            String comanda = "SICPK024.obtenirDuradaEpisodi(?)";
            CridaServeis crida = new CridaServeis(comanda, pe, ps, "F");

            Connection conn = ConnectionDispenserThread.getConnection();
            Hashtable res = crida.executaCrida(conn);

            retorno = (Util.Nvl(res.get(Integer.toString(0)).toString()));
        } catch (Exception e) {
            icamLog.error("Episodis.DuradaEpisodi] Exception" + Utils.getStackTrace(e));
            retorno = "";
        }

        return retorno;
    }

    /**
     * Calcula la durada del episodi
     *
     * @return Un string amb la durada del episodi
     * @throws java.text.ParseException
     */
    public String duradaEpisodiLarga() throws ParseException {


        String inicio = "";
        String durada = "";
        String fin = "";
        // Both episode dates are read as "yyyy-MM-dd HH:mm:ss" and rewritten in the Fechas pattern
        // before CalculaDurada sees them, so a date in another layout raises ParseException.
        SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Episodis.CalculaDurada cd = null;
        try {
            inicio = sdf.format(sdf2.parse(this.eit.getStreit_dba()));

            // An empty EIT_DAL takes the end date from Fechas.Data(); for example EIT_DBA
            // "2020-01-20 00:00:00" and EIT_DAL "2020-03-05 00:00:00" give "1 mes 15 dies ".
            if ("".equals(this.eit.getStreit_dal())) {
                fin = Fechas.Data();
            } else {
                fin = sdf.format(sdf2.parse(this.eit.getStreit_dal()));
            }
            cd = this.new CalculaDurada(inicio,fin);
            durada = cd.obtenirDuradaLlarga();
        } catch (ParseException pe) { 
            icamLog.error("[Episodis.duradaEpisodiLarga] Exception " + Utils.getStackTrace(pe));
        }

        return durada;

    }

    /**
     * Looks up the current situation through SituacioAdmEpisodi with only the episode number set.
     */
    public String SituacioAdministrativaActual() throws Exception {
        Atsictbsae atSae = new Atsictbsae();
        atSae.setStreit_nsre(this.eit.getStreit_nsre());
        SituacioAdmEpisodi sae = new SituacioAdmEpisodi(atSae);
        return sae.SituacioActual();
    }

    /**
     * Returns code and motive in elements 0 and 1, the layout completarEpisodiosRelacionados
     * reads.
     */
    public String[] motiuSituacioAdministrativaActual() throws Exception {
        Atsictbsae atSae = new Atsictbsae();
        atSae.setStreit_nsre(this.eit.getStreit_nsre());
        SituacioAdmEpisodi sae = new SituacioAdmEpisodi(atSae);
        return sae.motiuSituacioActual();
    }

    /**
     * Runs the anularEpisodio checks first; a non-empty refusal code is returned with nothing
     * changed. Otherwise the episode's communiqués are annulled through ComunicatIT, then
     * anularSaeEpi appends the 'A' situation, and the empty string reports success.
     */
    public String Anular(GsaBeans gb, String codiAnulacio, String validarDies,
                         String coeit, String toeit,
                         String nomMetge, String cognomsMetge,
                         String codiColegiatMetge) throws Exception {
        String espotAnul = "";
        espotAnul = anularEpisodio(gb, validarDies);

        if (!"".equals(espotAnul))
            return espotAnul;

        /* recuperamos el comunicado "inicial" del episodio */
        Atsictbcei atCei = new Atsictbcei();
        atCei.setStreit_nsre(this.eit.getStreit_nsre());
        ComunicatIT comuni = new ComunicatIT(atCei);

        comuni.anularComEpi(this.eit.getStreit_nsre(), gb, codiAnulacio, coeit,
                            toeit, nomMetge, cognomsMetge, codiColegiatMetge);

        anularSaeEpi(gb, codiAnulacio);
        return "";
    }

    /**
     * Skips every anularEpisodio check and always annuls; it returns the empty string unless one
     * of the two steps throws.
     */
    public String AnularEpisodi(GsaBeans gb, String codiAnulacio,
                                String coeit, String toeit, String nomMetge,
                                String cognomsMetge,
                                String codiColegiatMetge) throws Exception {
        /* recuperamos el comunicado "inicial" del episodio */
        Atsictbcei atCei = new Atsictbcei();
        atCei.setStreit_nsre(this.eit.getStreit_nsre());
        ComunicatIT comuni = new ComunicatIT(atCei);

        comuni.anularComEpi(this.eit.getStreit_nsre(), gb, codiAnulacio, coeit,
                            toeit, nomMetge, cognomsMetge, codiColegiatMetge);

        anularSaeEpi(gb, codiAnulacio);
        return "";
    }

    /**
     * Same steps and results as Anular.
     */
    public String anular(GsaBeans gb, String codiAnulacio, String validarDies,
                         String coeit, String toeit,
                         String nomMetge, String cognomsMetge,
                         String codiColegiatMetge) throws Exception {
        String espotAnul = "";
        espotAnul = anularEpisodio(gb, validarDies);

        if (!"".equals(espotAnul))
            return espotAnul;


        /* recuperamos el comunicado "inicial" del episodio */
        Atsictbcei atCei = new Atsictbcei();
        atCei.setStreit_nsre(this.eit.getStreit_nsre());
        ComunicatIT comuni = new ComunicatIT(atCei);

        comuni.anularComEpi(this.eit.getStreit_nsre(), gb, codiAnulacio, coeit,
                            toeit, nomMetge, cognomsMetge, codiColegiatMetge);

        anularSaeEpi(gb, codiAnulacio);
        return "";
    }

    /**
     * Checks run in this order and the first failing one decides the code: "episodiMutua",
     * "episodiICAM", "nodiasanul", then "episodirecvigent"; the empty string means annulment may
     * go ahead. Any exception, including one from a null eit or a bad date, is rethrown with
     * "anularepisodio" before its message.
     */
    public String anularEpisodio(GsaBeans gb, String validarDies) throws Exception {
        icamLog.debug("[Episodis.anularEpisodio] inici");
        String diasAnulacion = "10";
        int dias = 0;
        int diasanul = 0;
        String fechaHoy = "";
        boolean epipadre = false;
        RecuperarDadesUsuari dadesUsuari = new RecuperarDadesUsuari();
        try {
            // A user for whom usuariICAM_RPI returns true still passes this check and goes on to
            // the later ones.
            if (!ComunicatIT.potAnularComunicatIt(gb.getCodiAmbitGsa(),
                                                  gb.getValorAmbitGsa(), "1",
                                                  this.eit.getStreit_nsre())) {
                if (!dadesUsuari.usuariICAM_RPI(gb.getUsuari())) { //si no pot anular per que ho han fet de mutua, no mirem els dies
                    return "episodiMutua";
                }
            }


            Vector vecCom = new Vector();
            String codiComunicat = "";
            vecCom = cercaComunicats();
            if (vecCom.size() != 0) {
                // Every communiqué must pass potAnularComunicatItICAM for this user; the first
                // that fails ends the method.
                for (int i = 0; i < vecCom.size(); i++) {
                    icamLog.debug("[Episodis.anularEpisodio] size: " +
                                  vecCom.size());
                    icamLog.debug("[Episodis.anularEpisodio] index: " + i);
                    codiComunicat =
                            ((ComunicatIT) vecCom.elementAt(i)).getAt().getStrcei_nsre();
                    icamLog.debug("[Episodis.anularEpisodio] comunicat: " +
                                  codiComunicat);
                    icamLog.debug("[Episodis.anularEpisodio] episodi: " +
                                  this.eit.getStreit_nsre());
                    if (!ComunicatIT.potAnularComunicatItICAM(gb.getUsuari(),
                                                              codiComunicat,
                                                              this.eit.getStreit_nsre())) {
                        return "episodiICAM";
                    }
                }
            }


            Connection conn = ConnectionDispenserThread.getConnection();
            // The limit comes from MetaTaulas and falls back to 10 days when empty; a non-numeric
            // value throws NumberFormatException, which the catch rewraps.
            diasAnulacion = MetaTaulas.getDiasAnulacion(conn);
            if ("".equals(diasAnulacion)) {
                diasAnulacion = "10";
            }
            diasanul = Integer.valueOf(diasAnulacion).intValue();
            fechaHoy = Util.getDateStr();
            Episodis.CalculaDurada cd = this.new CalculaDurada();
            // Counts from the first ten characters of EIT_DBA, which must be in the Fechas
            // pattern, up to Util.getDateStr(). For example, with the limit 10, 01/03/2020 to
            // 15/03/2020 gives 14, so "nodiasanul" is returned unless validarDies is a non-empty
            // value other than "true", such as "false", which skips the limit.
            dias =
                    cd.dias(this.eit.getStreit_dba().substring(0, 10), fechaHoy);
            if (dias > diasanul &&
                (validarDies == null || "true".equals(validarDies) ||
                 "".equals(validarDies))) {
                return "nodiasanul";
            }

            epipadre = validaNoEsbRec();

            if (!epipadre) {
                return "";
            } else {
                icamLog.debug("[Episodis.anularEpisodio]Existen episodis relacionados posteriores con situacion diferente de anulado");
                return "episodirecvigent";
            }
        } catch (Exception e) {
            icamLog.error("[Episodis.anularEpisodio] Exception " + Utils.getStackTrace(e));
            throw new Exception("anularepisodio  " + e.getMessage());
        }
    }

    /*tiene que devolver {EIT_CTC}*/
    public Vector cercarEpisodiosAbiertos(String nic,
                                          String nicFusionado) throws DAOExeption {
        String sqlStr = "";
        Vector vec = new Vector();
        Hashtable ht = null;
        int parametres = 1;
        Hashtable paramEntrada = new Hashtable();

        // Returns one Hashtable per distinct EIT_CTC among the citizen's episodes whose latest
        // situation is 'O'. Merged NICs come from NICFusionat, and a failure there becomes a
        // DAOExeption before any query runs. An empty nic drops both citizen filters and returns
        // the CTCs of all such episodes.
        String fillsFusionats = "";
        try {
            NICFusionat nicf = new NICFusionat(nic);
            fillsFusionats = Util.Nvl(nicf.cercar());
        } catch (Exception e) {
            icamLog.error("[Episodis.cercarEpisodiosAbiertos] al cercar fills fusionats al RCI_NIC: " +
                          nic + " Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        }

        // The inner select picks max(sae_nsre) per episode, grouped by d.EIT_NSRE and correlated
        // to the outer row, so the 'O' test applies only to each episode's latest situation.
        sqlStr = "SELECT " +
                 " e.EIT_CTC EIT_CTC " +
                 "FROM SICTBEIT e, " +
                 "     SICTBSAE a " +
                 "WHERE " +
                 " a.EIT_NSRE = e.EIT_NSRE and " +
                 "a.sae_CSAD = ?" +
                 "and (a.sae_nsre) in " +
                 "(" +
                 "    select max(c.sae_nsre) " +
                 "\tfrom sictbsae c, sictbeit d" +
                 "    where c.eit_nsre = d.eit_nsre ";
        paramEntrada.put((Integer.toString(parametres)), "O");
        parametres++;

        // The NICFusionat fragment is skipped when it is empty or contains "NULL".
        if (!"".equals(nic)) {
            sqlStr = sqlStr + " AND (d.RCI_NIC =? ";
            paramEntrada.put((Integer.toString(parametres)), nic);
            parametres++;
            if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL") == -1) {
                sqlStr = sqlStr + " OR d." + fillsFusionats;
            }
            sqlStr = sqlStr + " ) ";
        }
        // The NIC is bound twice, inside and outside the subquery, as placeholders 2 and 3 after
        // the 'O' in 1.
        sqlStr = sqlStr + " and c.eit_nsre=e.EIT_NSRE group by d.EIT_NSRE) ";
        if (!"".equals(nic)) {
            sqlStr = sqlStr + " AND (e.RCI_NIC = ?";
            paramEntrada.put((Integer.toString(parametres)), nic);
            parametres++;
            if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL") == -1) {
                sqlStr = sqlStr + " OR e." + fillsFusionats;
            }
            sqlStr = sqlStr + ")";
        }

        // Grouping on the CTC alone returns each CTC once, however many open episodes share it.
        sqlStr = sqlStr + "\tgroup by e.EIT_CTC  ";

        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(conn, sqlStr.toString(), paramEntrada);

            Iterator recorre = alist.iterator();
            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                vec.add(ht);
            }

            return vec;
        } catch (SQLException e) {
            icamLog.error("[Episodis.cercarEpisodiosAbiertos] sqlStr " + sqlStr);
            icamLog.error("[Episodis.cercarEpisodiosAbiertos] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        } catch (Exception e) {
            icamLog.error("[Episodis.cercarEpisodiosAbiertos] sqlStr " + sqlStr);
            icamLog.error("[Episodis.cercarEpisodiosAbiertos] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        }
    }

    /*tiene que devolver EIT_NSRE*/
    /* busca el num del episodio abierto dependiendo si es un proceso normal, recaida o prorroga */
    public String episodiObertPerCTC(String nsre,
                                     String ctc) throws DAOExeption {
        String resultado = null;
        String sqlStr = "";
        Hashtable paramEntrada = new Hashtable();
        int parametres = 1;

        // Finds the number of the episode whose latest situation is 'O', narrowed by nsre and ctc
        // when they are non-empty; the max is taken per outer row through c.eit_nsre = e.eit_nsre.
        sqlStr = "SELECT " +
                 "e.EIT_NSRE EIT_NSRE " +
                 "FROM SICTBEIT e,SICTBSAE a " +
                 "WHERE " +
                 " a.EIT_NSRE = e.EIT_NSRE " +
                 "  and a.sae_CSAD = ? and (a.sae_nsre) in ( " +
                 "\tselect max(c.sae_nsre) " +
                 " \tfrom sictbsae c " +
                 "\twhere c.eit_nsre = e.eit_nsre ";
        paramEntrada.put((Integer.toString(parametres)), "O");
        parametres++;

        // A non-empty nsre is bound twice, inside the subquery and in the outer filter, right
        // after the 'O' in position 1; ctc then takes the next number.
        if (!"".equals(nsre)) {
            sqlStr = sqlStr + " AND c.eit_nsre = ?";
            paramEntrada.put((Integer.toString(parametres)), nsre);
            parametres++;
        }

        sqlStr = sqlStr + ") ";

        if (!"".equals(nsre)) {
            sqlStr = sqlStr + " AND e.EIT_NSRE = ?";
            paramEntrada.put((Integer.toString(parametres)), nsre);
            parametres++;
        }
        if (!"".equals(ctc)) {
            sqlStr = sqlStr + " AND e.EIT_CTC = ?";
            paramEntrada.put((Integer.toString(parametres)), ctc);
            parametres++;
        }

        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(conn, sqlStr.toString(), paramEntrada);

            // Exactly one row is required; none or several give the empty string, so calling with
            // both filters empty while more than one episode is open returns "". The value is cast
            // to BigDecimal, and any other type throws ClassCastException, which becomes a
            // DAOExeption.
            if (alist.size() == 1) {
                Hashtable ht = (Hashtable) alist.get(0);
                resultado = ((BigDecimal) ht.get("EIT_NSRE")).toString();
            } else
                resultado = "";

            return resultado;
        } catch (SQLException e) {
            icamLog.error("[Episodis.episodiObertPerCTC] sqlStr " + sqlStr);
            icamLog.error("[Episodis.episodiObertPerCTC] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        } catch (Exception e) {
            icamLog.error("[Episodis.episodiObertPerCTC] sqlStr " + sqlStr);
            icamLog.error("[Episodis.episodiObertPerCTC] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());

        }
    }

    /**
     * Obtiene los datos más importantes para la cabezera de un episodio.
     *
     * @throws java.text.ParseException
     */
    public Hashtable obtenerDatosCabecera(HttpServletRequest request,
                                          String epi_nsre) throws ParseException {

        Vector vecEpi = new Vector();
        GsaBeans gb = new GsaBeans();

        Hashtable episodioSession = null;

        if (episodioSession == null) {
            episodioSession = new Hashtable();
        }

        Hashtable episodio = new Hashtable();

        // Replaces eit with a record holding only epi_nsre; validar then loads the full row, or
        // leaves eit null when the number matches no single row.
        this.eit = new Atsictbeit();
        this.eit.setStreit_nsre(epi_nsre);
        try {
            validar();
            // The GSA bean comes from the session attribute "GSABEAN", overwriting the fresh one;
            // the episode is enriched by CiutadaEpisodi.Episodis, whose first element is read as a
            // Hashtable.
            gb = (GsaBeans) request.getSession().getAttribute("GSABEAN");
            vecEpi.add(this);
            CiutadaEpisodi cEpisodi = new CiutadaEpisodi();
            vecEpi = cEpisodi.Episodis(vecEpi, gb);
            episodioSession = (Hashtable) vecEpi.elementAt(0);

            // Hashtable.put rejects null values, so a key missing from the enriched table throws
            // NullPointerException; the catch logs it, and the returned table holds only the keys
            // copied before that point.
            episodio.put("EIT_NSRE", epi_nsre);
            episodio.put("DGN_CDI", episodioSession.get("DGN_CDI"));
            episodio.put("DGN_DIV", episodioSession.get("DGN_DIV"));
            episodio.put("CEI_TCD", episodioSession.get("CEI_TCD"));
            episodio.put("CEI_NSREA", episodioSession.get("CEI_NSREA"));
            episodio.put("EIT_DBA", episodioSession.get("EIT_DBA"));
            episodio.put("EIT_CTC_DES", episodioSession.get("EIT_CTC_DES"));
            episodio.put("MotivoBaja", episodioSession.get("MotivoBaja"));
            episodio.put("EIT_MBA", episodioSession.get("EIT_MBA"));
            episodio.put("DGN_DAD", episodioSession.get("DGN_DAD"));
            episodio.put("SIC_CRAA", episodioSession.get("SIC_CRAA"));
            episodio.put("EIT_IREC", episodioSession.get("EIT_IREC"));

            episodio.put("COL_NPE", episodioSession.get("COL_NPE"));

            // Some keys are renamed on copy: COL_NOM comes from "COLNPE", COL_AP from "COLPCG",
            // and below MotiuAlta from "motivoAlta", while "entitat" always holds the literal
            // "entitat".
            episodio.put("COL_NOM", episodioSession.get("COLNPE"));
            episodio.put("COL_AP", episodioSession.get("COLPCG"));

            episodio.put("DURADA", episodioSession.get("DURADA"));
            episodio.put("VTM_CON", episodioSession.get("VTM_CON"));
            episodio.put("EIT_DAL", episodioSession.get("EIT_DAL"));
            episodio.put("EIT_DCL", episodioSession.get("EIT_DCL"));
            episodio.put("ICAM", episodioSession.get("ICAM"));
            episodio.put("ICAM_DESC", episodioSession.get("ICAM_DESC"));
            episodio.put("EIT_MSE", episodioSession.get("EIT_MSE"));
            episodio.put("MotiuAlta", episodioSession.get("motivoAlta"));
            episodio.put("entitat", "entitat");
            episodio.put("EIT_CTC", episodioSession.get("EIT_CTC"));

            episodio.put("COM_ANUL", episodioSession.get("COM_ANUL"));
            episodio.put("SAE_DSAD", episodioSession.get("SAE_DSAD"));

        } catch (Exception e) {
            icamLog.error("[Episodis.obtenerDatosCabecera] Exception " + Utils.getStackTrace(e));
        }

        return episodio;

    }

    /**
     * Obtiene los datos más importantes para la cabezera de un episodio.
     * El EIT_NSRE, lo obtiene la funcion desde el request o sino ya lo tiene almacenado.
     *
     * @throws java.text.ParseException
     */
    public Hashtable obtenerDatosCabecera(HttpServletRequest request) throws ParseException {

        Hashtable episodioSession = (Hashtable) request.getSession().getAttribute("episodio");

        if (episodioSession == null)
            episodioSession = new Hashtable();


        // A request parameter EIT_NSRE wins over the EIT_NSRE stored in the session's "episodio"
        // table; the chosen value passes through Util.Nvl before the lookup.
        String eit_nsre = Util.Nvl(request.getParameter("EIT_NSRE") != null
                                   ? request.getParameter("EIT_NSRE").toString()
                                   : (String) episodioSession.get("EIT_NSRE"));

        return obtenerDatosCabecera(request, eit_nsre);
    }

    /*
     * Recoge de la BBDD el ultimo estado con vigencia administrativa del episodio (eit_nsre) y su motivo de baja en
     * caso de estar anulado
     */
    public Vector validarEpisodios(String rci_nic, String eit_nsre,
                                   String sae_csae,
                                   String eit_ctc) throws DAOExeption {
        String fillsFusionats = "";
        Hashtable ht = null;
        Hashtable paramEntrada = new Hashtable();
        int parametres = 1;
        try {
            NICFusionat nicf = new NICFusionat(rci_nic);
            fillsFusionats = Util.Nvl(nicf.cercar());
        } catch (Exception e) {
            icamLog.error("Exception en Episodis.validarEpisodios() al cercar" +
                          " fills fusionats al RCI_NIC: " + rci_nic + " - " +
                          e.getMessage(), e);
            e.printStackTrace();
            throw new DAOExeption(e.getMessage());
        }
        Vector vec = new Vector();
        // Pairs each episode with its highest SAE_NSRE row only, and left-joins SICTBVTM rows of
        // type 'MSA' so that VTM_CON is the one matching EIT_MALT, or null when none matches. Each
        // empty argument drops its filter, and all four empty list every episode.
        String strSql = "select e.EIT_NSRE, e.RCI_NIC, e.EIT_CTC, e.EIT_DBA, " +
                        "\te.EIT_MBA, EIT_IREC, e.EIT_NDA, e.EIT_NSRE_REC, e.EIT_DAL, " +
                        "\te.EIT_MALT, e.EIT_DCL, e.EIT_CUS_A, e.EIT_CUS_M, v.vtm_con " +
                        "from sictbsae s1 , sictbeit e " +
                        "left join sictbvtm v on e.eit_malt = v.vtm_cvt and v.mtt_cmtt = 'MSA' " +
                        "where e.EIT_NSRE = s1.eit_nsre " +
                        " and ( s1.EIT_NSRE,s1.sae_nsre ) in ( " +
                        "\t\tselect s2.EIT_NSRE,max(s2.sae_nsre) " +
                        "\t\tfrom sictbsae s2 " +
                        "\t\twhere s2.eit_nsre = s1.EIT_NSRE " +
                        "\t\tgroup by s2.EIT_NSRE) ";


        // The merged-NIC fragment is inserted after "OR e." and adds no placeholder, so the later
        // filters keep consecutive numbers.
        if (!"".equals(rci_nic)) {
            strSql = strSql + " and (e.rci_nic = ?";
            paramEntrada.put((Integer.toString(parametres)), rci_nic);
            parametres++;
            if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL") == -1) {
                strSql = strSql + " OR e." + fillsFusionats;
            }
            strSql = strSql + ")";
        }
        if (!"".equals(eit_nsre)) {
            strSql = strSql + " and e.eit_nsre = ?";
            paramEntrada.put((Integer.toString(parametres)), eit_nsre);
            parametres++;
        }
        if (!"".equals(sae_csae)) {
            strSql = strSql + " and  s1.SAE_CSAD = ?";
            paramEntrada.put((Integer.toString(parametres)), sae_csae);
            parametres++;
        }
        if (!"".equals(eit_ctc)) {
            strSql = strSql + " and  e.EIT_CTC = ?";
            paramEntrada.put((Integer.toString(parametres)), eit_ctc);
            parametres++;
        }

        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(conn, strSql.toString(), paramEntrada);

            Iterator recorre = alist.iterator();
            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                vec.add(ht);
            }
            icamLog.debug("[Episodis.validarEpisodios] sqlStr " + strSql);
            return vec;
        } catch (SQLException e) {
            icamLog.error("[Episodis.validarEpisodios] sqlStr " + strSql);
            icamLog.error("[Episodis.validarEpisodios] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        } catch (Exception e) {
            icamLog.error("[Episodis.validarEpisodios] sqlStr " + strSql);
            icamLog.error("[Episodis.validarEpisodios] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        }
    }
    /**
     * Converts "yyyy-MM-dd HH:mm:ss" text to dd/MM/yyyy, for example "2020-03-05 10:30:00" to
     * "05/03/2020". Empty input is returned as is; text the first pattern cannot read, such as
     * "05/03/2020", is logged and returned unchanged.
     */
    public String cambiarFormato(String fecha) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        fecha = Util.Nvl(fecha);
        try {
            if (!"".equals(fecha)) {
                fecha = sdf.format(sdf2.parse(fecha));
            }
        } catch (ParseException e) {
            icamLog.error("Episodis.CambiarFormato(): " + "La fecha " +
                          fecha + " no es necesario transformarla.", e);
        }

        return fecha;
    }


    /**
     * Returns true while the date eit_dal plus the DREC day count from
     * MetaTaulas.getMaxDiesRecaiguda has not passed. For example eit_dal 01/03/2020 with DREC "30"
     * gives 31/03/2020, and cal.after(now) holds through 30/03/2020. An unreadable eit_dal gives
     * false; a missing or non-numeric DREC throws NumberFormatException to the caller.
     */
    public static boolean informarRecaida(String eit_dal) {
        boolean resultado = false;
        boolean error = false;
        Calendar cal = Calendar.getInstance();
        Calendar calendarActual = Calendar.getInstance();
        SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
        try {
            cal.setTime(sdf.parse(eit_dal));
        } catch (ParseException e) {
            icamLog.error(e.getMessage(), e);
            return false;
        }

        Connection conn = ConnectionDispenserThread.getConnection();
        Hashtable resultat = MetaTaulas.getMaxDiesRecaiguda(conn);
        cal.add(Calendar.DAY_OF_MONTH, Integer.parseInt((String)resultat.get("DREC")));
        // The parsed date sits at midnight while the current Calendar carries the time of day, so
        // on the last allowed day after() is false and the result rests on
        // FechaUtils.equalsFechaSinHora.
        if (cal.after(calendarActual) || FechaUtils.equalsFechaSinHora(cal, calendarActual)) {
            resultado = true;
        }
        return resultado;
    }


    /**
     * Uses the caller's connection. True when some episode names codiEpisodi in EIT_NSRE_REC and
     * its latest situation row is not 'A'; only direct references count. Errors are logged and
     * give false.
     */
    public static boolean episodioEsRecaidaEnOtrosEpisodios(Connection conexio, String codiEpisodi) {

        boolean retorn = false;

        String strQuery = "SELECT * FROM sictbeit eit, sictbsae sae " +
                          "WHERE eit.eit_nsre_rec = ? " +
                          "AND sae.eit_nsre = eit.eit_nsre " +
                          "AND sae.sae_csad <> ? " +
                          "AND sae.sae_nsre = (" +
                            "SELECT MAX (sae2.sae_nsre) " +
                            "FROM sictbsae sae2  " +
                            "WHERE sae2.eit_nsre = eit.EIT_NSRE " +
                            "AND eit.eit_nsre_rec = ?" +
                          ")";

        icamLog.debug("Episodis.episodioEsRecaidaEnOtrosEpisodios() - strQuery: " + strQuery);

        try {
            Hashtable paramEntrada = new Hashtable();
            // codiEpisodi fills placeholders 1 and 3: the outer filter and the one repeated inside
            // the subquery.
            paramEntrada.put("1", codiEpisodi);
            paramEntrada.put("2", "A");
            paramEntrada.put("3", codiEpisodi);
            List alist = CridaSelect.executar(conexio, strQuery.toString(), paramEntrada);

            if (alist != null && alist.size()>0) {
                retorn = true;
            }

        } catch (SQLException e) {
            icamLog.error("[Episodis.episodioEsRecaidaEnOtrosEpisodios] " + "Exception " + Utils.getStackTrace(e));
        } catch (Exception e) {
            icamLog.error("[Episodis.episodioEsRecaidaEnOtrosEpisodios] Exception " + Utils.getStackTrace(e));
        }


        return retorn;
    }






    /**
     * Appends a situation row 'A' with the given motive, the GSA user and today's date as
     * dd/MM/yyyy. Failures are logged and rethrown.
     */
    public void anularSaeEpi(GsaBeans gb, String codiAnulacio) throws Exception {
        String maxJerar = "";
        try {
            // The next situation number is one more than this episode's highest, or 1 when it has
            // none: rows 1, 2 and 3 give 4. An aggregate without GROUP BY returns one row, so
            // maxJerar is read from it.
            String queryStr = "SELECT DECODE(MAX(SAE_NSRE),NULL,1,MAX(SAE_NSRE)+1) " +
                              "SAE_NSRE FROM SICTBSAE WHERE EIT_NSRE = ?";
            Hashtable paramEntrada = new Hashtable();
            paramEntrada.put("1", this.eit.getStreit_nsre());

            Connection conn = ConnectionDispenserThread.getConnection();
            List alist =
                    CridaSelect.executar(conn, queryStr.toString(), paramEntrada);

            if (alist.size() != 0) {
                Hashtable aefHash = (Hashtable) alist.get(0);
                maxJerar = aefHash.get("SAE_NSRE").toString();
            }
            Atsictbsae _sae = new Atsictbsae();
            _sae.setStreit_nsre(this.eit.getStreit_nsre());
            _sae.setStrsae_cmsa(codiAnulacio);
            _sae.setStrsae_csad("A");
            _sae.setStrsae_cus_a(gb.getUsuari());
            // The situation date is always written as dd/MM/yyyy text, whatever the Fechas pattern
            // is.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            _sae.setStrsae_dsad(((sdf.format(new Date())).toString()));
            _sae.setStrsae_nsre(maxJerar);
            SituacioAdmEpisodi sitAdm = new SituacioAdmEpisodi(_sae);
            sitAdm.inserir();
        } catch (Exception e) {
            icamLog.error("[Episodis.anularSaeEpi] Exception " + Utils.getStackTrace(e));
            throw e;
        }
    }

    /**
     * Returns false when no episode refers to this one, or when each one that does is currently in
     * situation 'A'; for example, with 20 and 25 referring to 10, 20 annulled and 25 in 'O', it
     * returns true once it reaches 25.
     */
    public boolean validaNoEsbRec() throws Exception {
        Hashtable ht = null;

        try {
            // Only direct references are checked, not deeper levels. It returns true at the first
            // one not in situation 'A', and any exception is rethrown.
            String queryStr = "SELECT EIT_NSRE FROM SICTBEIT WHERE EIT_NSRE_REC= ? ";

            Hashtable paramEntrada = new Hashtable();
            paramEntrada.put("1", this.eit.getStreit_nsre());

            Atsictbsae atSae = new Atsictbsae();
            SituacioAdmEpisodi admEpi = new SituacioAdmEpisodi();
            String situacio = "";
            String resul = "";
            Atsictbeit atEit = new Atsictbeit();

            Connection conn = ConnectionDispenserThread.getConnection();
            List alist =
                    CridaSelect.executar(conn, queryStr.toString(), paramEntrada);

            if (alist.size() != 0) {
                Iterator recorre = alist.iterator();
                while (recorre.hasNext()) {
                    ht = (Hashtable) recorre.next();
                    resul = ht.get("EIT_NSRE").toString();
                    atEit.setStreit_nsre(resul);

                    atSae = new Atsictbsae();
                    atSae.setStreit_nsre(atEit.getStreit_nsre());
                    admEpi = new SituacioAdmEpisodi(atSae);
                    situacio = admEpi.SituacioActual();

                    if ("A".equals(situacio)) {
                        continue;
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            icamLog.error("error en anularsaccom " + e.getMessage());
            throw e;
        }
        return false;
    }

    /*
     * Ent: NIC i episodi
     * Sort: true o false
     */
    public boolean validaCiutadaEpi(String ciutada,
                                    String episodi) throws DAOExeption {
        boolean resultat = false;
        String strSql = null;
        String fillsFusionats = "";
        try {
            NICFusionat nicf = new NICFusionat(ciutada);
            fillsFusionats = Util.Nvl(nicf.cercar());
        } catch (Exception e) {
            icamLog.error("[Episodis.validaCiutadaEpi] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        }
        try {
            // True only when exactly one SICTBEIT row has the given episode number and belongs to
            // the NIC or to the merged-NIC fragment, which is inserted verbatim without an alias.
            // Only two placeholders are bound, the NIC first and the episode number second.
            strSql = " SELECT RCI_NIC,EIT_NSRE FROM SICTBEIT WHERE (RCI_NIC = ?";

            if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL") == -1) {
                strSql = strSql + " OR " + fillsFusionats;
            }

            Connection conn = ConnectionDispenserThread.getConnection();
            strSql = strSql + ") AND EIT_NSRE = ?";
            Hashtable paramEntrada = new Hashtable();
            paramEntrada.put("1", ciutada);
            paramEntrada.put("2", episodi);

            List alist = CridaSelect.executar(conn, strSql.toString(), paramEntrada);
            if (alist.size() == 1) {
                resultat = true;
            }

            return resultat;
        } catch (SQLException e) {
            icamLog.error("[Episodis.validaCiutadaEpi] strSql " + strSql);
            icamLog.error("[Episodis.validaCiutadaEpi] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        } catch (Exception e) {
            icamLog.error("[Episodis.validaCiutadaEpi] strSql " + strSql);
            icamLog.error("[Episodis.validaCiutadaEpi] Exception " + Utils.getStackTrace(e));
            throw new DAOExeption(e.getMessage());
        }
    }

   public Hashtable cercarCiutadaEpi(String numEpisodi) throws Exception {
    try {

        // Returns the first row with the citizen's document number and type plus the values of the
        // database functions cip_ciutada and nass_ciutada; no match or any error gives null.
        String queryStr = "SELECT rci.rci_ndid, rci.rci_tdi ," +
                          "(cip_ciutada(rci.rci_nic)) cip," +
                          "(nass_ciutada(rci.rci_nic)) nass " +
                          "FROM sictbeit eit, sictbrci rci " +
                          "where eit.rci_nic=rci.rci_nic and eit.eit_nsre = ?";

        Hashtable paramEntrada = new Hashtable();
        paramEntrada.put("1", numEpisodi);

        Connection conn = ConnectionDispenserThread.getConnection();
        List alist = CridaSelect.executar(conn, queryStr.toString(), paramEntrada);

        if (alist.size() == 0)
            return null;
        else
            return (Hashtable) alist.get(0);
    } catch (Exception e) {
        icamLog.error("[Episodis.cercarCiutadaEpi] Exception " + Utils.getStackTrace(e));
        return null;
    }    
    }


    /**
     * Searches the communiqués of this episode through ComunicatIT with an empty GsaBeans;
     * anularEpisodio casts each element to ComunicatIT.
     */
    public Vector cercaComunicats() throws Exception {
        Atsictbcei atsictbcei = new Atsictbcei();
        atsictbcei.setStreit_nsre(this.eit.getStreit_nsre());
        icamLog.debug("[Episodis.cercaComunicats] eit_nsre = " + this.eit.getStreit_nsre());
        ComunicatIT cei = new ComunicatIT(atsictbcei);
        return cei.cercarComunicats(new GsaBeans());
    }


    /**
     * Calcula la durada del episodi en dies
     *
     * @return Un string amb la durada del episodi en dies
     * @throws Exception
     */
    public String DuradaEpisodiDies() throws Exception {


        // For example a duration of "45" gives "45 D"; when DuradaEpisodi fails it returns "", so
        // the result is " D".
        return this.DuradaEpisodi() + " D";

    }


    /**
     * Calcula la data d'esgotament del episodi.
     *
     * @return Un string amb la data d'esgotament del episodi, o null si hi ha error
     */
    public String calculaDataEsgotament(String eit_nsre) {

        String retorno = "";
        try {
            Hashtable pe = new Hashtable();
            pe.put("1", eit_nsre);
            Hashtable ps = new Hashtable();

            String comanda = "SICPK024.obtenirDataEsgotament(?)";
            CridaServeis crida = new CridaServeis(comanda, pe, ps, "F");

            Connection conn = ConnectionDispenserThread.getConnection();
            Hashtable res = crida.executaCrida(conn);

            // Same call pattern as DuradaEpisodi but through SICPK024.obtenirDataEsgotament and
            // the given episode number; here the result is not passed through Util.Nvl.
            retorno = (res.get(Integer.toString(0)).toString());
        } catch (Exception e) {
            icamLog.error("Episodis.calculaDataEsgotament] Exception" + Utils.getStackTrace(e));
            retorno = null;
        }
        return retorno;
    }


    /**
     * Comprovem si un episodi te opcio de recaiguda.
     *
     * @return String - 'true' si te opcio o 'false' si no en te.
     */
    public String existeixPossibilitatRecaiguda(String codiEpisodi) {

        String resultat = "";
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            Hashtable paramEntrada = new Hashtable();
            paramEntrada.put("1", codiEpisodi);

            Hashtable paramSortida = new Hashtable();
            // Output position 2 is seeded with an empty String and read back under key "2" after
            // the procedure call.
            paramSortida.put("2", new String());

            String comanda = "POSSIBILITAT_RECAIGUDA(?,?)";
            CridaServeis crida = new CridaServeis(comanda, paramEntrada, paramSortida, "P");
            Hashtable res = crida.executaCrida(conn);

            // "0" maps to "false" and any other value to "true"; any error, including a null
            // output, leaves the result as the empty string rather than either value.
            if (res.get("2").toString().equals("0"))
                resultat = "false";
            else
                resultat = "true";

        } catch (Exception e) {
            icamLog.error("Episodis.existeixPossibilitatRecaiguda] Exception" + Utils.getStackTrace(e));
        }
        return resultat;
    }

}
