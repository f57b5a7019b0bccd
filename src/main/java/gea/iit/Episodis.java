/*
 * Wraps one SICTBEIT episode record, held in the eit field, and does the database work around it:
 * load, insert, update and delete through the inherited Daosictbeit methods, hand-built SQL
 * searches over SICTBEIT and SICTBSAE, walks along recaída chains, duration lookups and annulment.
 * Most instance methods read eit, so an instance must be built with a record, or have one loaded,
 * before they are called. The search methods return new Episodis objects that each wrap one result
 * row. Queries take their connection from ConnectionDispenserThread.getConnection(), while stored
 * functions and procedures go through CridaServeis with numbered input and output maps. The inner
 * CalculaDurada turns two dates into a month-and-day span and also reaches the duration functions.
 */
package gea.iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.rci.control.CiutadaEpisodi;
import gea.sic.garteria.at.Atsictbcei;
import gea.sic.garteria.at.Atsictbeit;
import gea.sic.garteria.at.Atsictbsae;
import gea.sic.garteria.dao.Daosictbeit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import sic.Utils;
import sic.excepciones.DAOExeption;

/**
 * Subclasses Daosictbeit so that cercar, inserir, actualitzar and esborrar can hand the held eit
 * record straight to the inherited selectsictbeit, insertsictbeit, updatesictbeit and
 * deletesictbeit methods.
 */
public class Episodis extends Daosictbeit {
    
    /**
     * The record this instance works on. It is null after the no-argument constructor and after
     * cercar finds anything other than exactly one row. validar reports that null as false, and
     * methods that read its fields need it set.
     */
    private Atsictbeit eit;
    
    /**
     * One logger shared by all instances, including the inner CalculaDurada, which writes to it
     * through the enclosing class.
     */
    private static IcamLogger icamLog = IcamLogger.getInstance(Episodis.class);
    
  
    /**
     * Non-static inner class, so creating one needs an enclosing Episodis, and
     * cercarEpisodisCiutadaLlista builds an extra instance only for that. It extends Calendar in
     * name only: the span arithmetic runs on the separate cal field and on local Calendar objects,
     * never on this object's own calendar state.
     */
    public class CalculaDurada extends Calendar
    {
    /**
     * Results of obtenerValores: whole months and remaining days between fechaI and fechaF, read
     * by ObtenerDuradaLarga. For date pairs that no branch of obtenerValores handles, they keep
     * their previous value, which starts at zero.
     */
    private int mes = 0;
      private int dia = 0;
      /**
       * The start and end dates as passed to setFechas, already checked by validaFecha.
       */
      private String fechaI;
      private String fechaF;
      /**
       * Shared by dias and obtenerValores, which both reset cal with setTime. SimpleDateFormat
       * keeps mutable parse state, so one instance should not be used from several threads at
       * once.
       */
      private Calendar cal = Calendar.getInstance();
      private SimpleDateFormat sdf = Fechas.getSimpleDateFormat();

          

      /**
       * The Calendar abstract methods from here down to roll get empty bodies or a zero result;
       * nothing in this file calls them on a CalculaDurada.
       */
      public void computeTime() {

      }

      public void add(int i, int j) {

      }

      public void computeFields() {

      }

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
       * Difference in years, end minus start; for example any(2019, 2021) is 2.
       */
      private int any(int ini, int fi) {

          return (fi - ini);
      }

      /**
       * Total month difference between two year/month pairs: twelve for each year of difference
       * plus the month difference, which may be negative. For November 2019 to February 2021 this
       * is 12 * 2 + (2 - 11) = 15.
       */
      private int Mes(int ai, int af, int mi, int mf) {


          return ((12 * any(ai, af)) + (mf - mi));
      }

      /**
       * Parses fecha with the Fechas format, moves it by meses months and formats it back.
       * Calendar.add clamps the day to the end of a shorter month, so one month after 31 January
       * 2021 gives 28 February 2021. It uses a local cal and sdf, so the cal field is left alone.
       */
      private String sumaMes(String fecha, int meses) throws ParseException {

          Calendar cal = Calendar.getInstance();
          SimpleDateFormat sdf = Fechas.getSimpleDateFormat();

          cal.setTime(sdf.parse(fecha));
          cal.add(Calendar.MONTH, meses);

          return sdf.format(cal.getTime());
      }

      /**
       * Counts calendar days from fechai to fechaf by subtracting their millisecond times and
       * dividing by the milliseconds in a day. The result is negative when fechaf is earlier.
       * obtenerValores adds one to the result so both ends count, while anularEpisodio uses it as
       * is.
       */
      public int dias(String fechai, String fechaf) throws ParseException
      {
          cal.setTime(sdf.parse(fechai));
          long miliinici = cal.getTimeInMillis();
          cal.setTime(sdf.parse(fechaf));
          long milifin = cal.getTimeInMillis();
          long resultado = milifin - miliinici;
          // Rounding instead of truncating absorbs a one-hour daylight-saving shift, so a 23-hour
          // gap across the spring change still counts as one day.
          double dias = java.lang.Math.round(resultado / (1000.0 * 60 * 60 * 24));

          return (int) dias;
      }

      /**
       * Both dates are checked before either field is stored, so a rejected pair leaves the
       * previous fechaI, fechaF, mes and dia untouched. The ParseException carries an empty
       * message and offset 0.
       */
      public void setFechas(String Fechai, String Fechaf) throws ParseException {

          if (!validaFecha(Fechai))
              throw new ParseException("", 0);

          if (!validaFecha(Fechaf))
              throw new ParseException("", 0);


          fechaF = Fechaf;
          fechaI = Fechai;
          obtenerValores();

      }

      /**
       * Computes mes and dia at once, so ObtenerDuradaLarga can be called right after
       * construction; any invalid date makes the constructor throw.
       */
      public CalculaDurada(String Fechai, String Fechaf) throws ParseException {

          setFechas(Fechai, Fechaf);
          obtenerValores();

      }

      /**
       * Leaves both dates null. dias and the stored-function helpers still work because they take
       * their inputs as arguments, but ObtenerDuradaLarga on such an instance yields "0 mesos 0
       * dies ".
       */
      public CalculaDurada() {
      }

      /**
       * An empty string is rejected here before the Fechas check is consulted.
       */
      private boolean validaFecha(String fecha)
      {

          if ("".equals(fecha)) {
              return false;
          }

          return Fechas.validaFecha(fecha);

      }

      /**
       * Splits both dates into day, month and year and picks a rule by comparing them. When the
       * end day is not before the start day, mes is the plain month difference and dia counts both
       * ends: 10/03/2021 to 25/05/2021 gives 2 months and 16 days. Otherwise one month is dropped,
       * and dia is counted inclusively from the start date, moved forward by the remaining months,
       * up to the end date.
       */
      private void obtenerValores() throws ParseException
      {
          // Round-trips both dates through sdf, so the fixed substring positions below apply to
          // the formatter's own output and not to the raw input.
          cal.setTime(sdf.parse(fechaI));
          String fechai = sdf.format(cal.getTime());
          String fechaf = "";

          fechaf = sdf.format(sdf.parse(fechaF));

          int diai = 0;
          int diaf = 0;
          int mesi = 0;
          int mesf = 0;
          int anyi = 0;
          int anyf = 0;

          // Positions 0-2, 3-5 and 6-10 read day, month and four-digit year, so the Fechas format
          // must lay dates out as day, month, year with one separator character between them.
          diai = Integer.parseInt(fechai.substring(0, 2));
          diaf = Integer.parseInt(fechaf.substring(0, 2));
          mesi = Integer.parseInt(fechai.substring(3, 5));
          mesf = Integer.parseInt(fechaf.substring(3, 5));
          anyi = Integer.parseInt(fechai.substring(6, 10));
          anyf = Integer.parseInt(fechaf.substring(6, 10));

          // Same-year rules. A start month after the end month, or the same month with a later
          // start day, matches no branch here and leaves mes and dia unchanged.
          if (anyi == anyf) {
              //mateix any
              if (mesi == mesf) {
                  //mateix mes
                  if (diai <= diaf) {
                      //dia inici mes petit que la final
                      this.mes = mesf - mesi;
                      dia = diaf - diai + 1;
                  }

              }

              // Later month in the same year; exactly one of the two day comparisons below
              // applies.
              if (mesi < mesf) {

                  if (diai <= diaf) {
                      //si l'inici abans que el final

                      this.mes = mesf - mesi;
                      this.dia = diaf - diai + 1;
                  }

                  if (diai > diaf) {

                      this.mes = mesf - mesi - 1;
                      // Example: 20/01/2021 to 05/03/2021. Mes gives 2, so mes becomes 1. The
                      // start moved 1 month is 20/02/2021, dias from there to 05/03/2021 is 13,
                      // and dia becomes 14.
                      this.dia = dias(sumaMes(fechai, Mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;

                  }
              }

          }

          // Cross-year rules. An end year before the start year matches nothing and leaves mes and
          // dia unchanged. Every branch below adds twelve months per year of difference to the
          // month difference, and subtracts one when the end day is before the start day.
          if (anyi < anyf) {
              //si es diferent any


              if (mesi == mesf) {

                  // Same month in a later year: 05/04/2020 to 20/04/2021 gives 12 months and 16
                  // days.
                  if (diai <= diaf) {

                      this.mes = mesf - mesi + (12 * any(anyi, anyf));
                      this.dia = diaf - diai + 1;
                  }

                  if (diai > diaf) {

                      // Example: 20/04/2020 to 05/04/2021 gives 0 + 12 - 1 = 11 months. The start
                      // moved 11 months is 20/03/2021, dias from there to 05/04/2021 is 16, so dia
                      // is 17.
                      this.mes = (mesf - mesi) + ((12 * any(anyi, anyf)) - 1);
                      this.dia = dias(sumaMes(fechai, Mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;

                  }
              }

              if (mesi < mesf) {

                  if (diai > diaf) {

                      this.mes = (mesf - mesi) + ((12 * any(anyi, anyf)) - 1);
                      this.dia = dias(sumaMes(fechai, Mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;
                  }

                  if (diai <= diaf) {

                      this.mes = (mesf - mesi) + (12 * any(anyi, anyf));
                      this.dia = diaf - diai + 1;

                  }

              }

              // Start month after end month across years: the twelve-per-year term makes up for
              // the negative month difference.
              if (mesi > mesf) {

                  if (diai <= diaf) {

                      // Example: 10/11/2020 to 25/02/2021 gives (2 - 11) + 12 = 3 months and 25 -
                      // 10 + 1 = 16 days.
                      this.mes = mesf - mesi + (12 * any(anyi, anyf));
                      this.dia = diaf - diai + 1;
                  }

                  if (diai > diaf) {

                      // Example: 15/11/2020 to 10/02/2021 gives (2 - 11) + 12 - 1 = 2 months. Mes
                      // is 3, the start moved 2 months is 15/01/2021, dias from there to
                      // 10/02/2021 is 26, so dia is 27.
                      this.mes = (mesf - mesi) + ((12 * any(anyi, anyf)) - 1);
                      this.dia = dias(sumaMes(fechai, Mes(anyi, anyf, mesi, mesf) - 1), fechaf) + 1;
                  }

              }
          }

      }

      /**
       * Asks the stored function SICPK024.obtenirDuradaEpisodi for the duration of the episode
       * whose number is passed in; fechaI and fechaF play no part. Any failure, including a
       * missing result, is logged and returned as an empty string, not thrown.
       */
      public String ObtenerDuradaCorta(String episodiItReferit) throws Exception{
               
                String retorno = "";
                
                try{
                  HashMap pe =new HashMap();
                  pe.put("1", episodiItReferit);
                  
                  HashMap ps =new HashMap();
                  // Input parameters are keyed by their position as strings, the output map is
                  // empty, and "F" marks a function call whose return value is read back under key
                  // "0".
                  CridaServeis crida = new CridaServeis("SICPK024.obtenirDuradaEpisodi(?)",pe,ps,"F");
                  Connection conn = ConnectionDispenserThread.getConnection();
                  HashMap res = crida.executaCrida(conn);
                  retorno = res.get("0").toString();                            
                  
                  return retorno; 
                } catch (Exception e){
                    icamLog.error("Episodis.ObtenerDuradaCorta] Exception" + Utils.getStackTrace(e));
                    return "";
                }
      }

      /**
       * Formats mes and dia in Catalan, using the singular word only for exactly one; zero and
       * negative values take the plural. Each part ends with a space, so mes = 1 and dia = 14 give
       * "1 mes 14 dies ".
       */
      public String ObtenerDuradaLarga()
      {

          String resultado = "";


          if (mes == 0) {
              resultado = "0 mesos ";
          } else if (mes == 1) {
              resultado += mes + " mes ";
          } else {
              resultado += mes + " mesos ";
          }


          if (dia == 0) {
              resultado += "0 dies ";
          }

          else if (dia == 1) {
              resultado += dia + " dia ";
          } else {
              resultado += dia + " dies ";
          }


          return resultado;

      }

      /**
       * Appends the " D" suffix to the stored-function duration; when that lookup fails the result
       * is just " D".
       */
      public String ObtenerDuradaCortaDies(String episodiItReferit) throws Exception
      {
          String sDurada = ObtenerDuradaCorta(episodiItReferit);
          return sDurada + " D";
      }
    
        /**
         * Same call pattern as ObtenerDuradaCorta, against SICPK024.obtenirDataEsgotament, but a
         * failure returns null instead of an empty string, so callers must check for null.
         */
        public String calculaDataEsgotament(String eit_nsre){
                   
                String retorno = "";
                
                try{
                  HashMap pe =new HashMap();
                  pe.put("1", eit_nsre);
                  
                  HashMap ps =new HashMap();
                  CridaServeis crida = new CridaServeis("SICPK024.obtenirDataEsgotament(?)",pe,ps,"F");
                  Connection conn = ConnectionDispenserThread.getConnection();
                  HashMap res = crida.executaCrida(conn);
                  retorno = res.get("0").toString();                            
                  
                  return retorno; 
                } catch (Exception e){
                    icamLog.error("Episodis.calculaDataEsgotament] Exception" + Utils.getStackTrace(e));
                    return null;
                }
      }

  }
  
    
    
    /** Creates a new instance of Episodis */
    public Episodis() {
        // Methods that read the fields of eit need a record first; in this file only obrirEpisodi
        // and obtenerDatosCabecera assign one to an instance built this way.
        eit = null;
    }
    
    /** Creates a new instance of Episodis */
    public Episodis(Atsictbeit _eit) {
        // Holds the caller's object itself, so changes made through either reference are seen by
        // both.
        eit = _eit;
    }
    
    /**
     * Permet cercar un objecte de tipus Atsictbeit a la base de dades donat un objecte Atsictbeit
     * @exception Exception Captura els possibles errors.
     *
     */
    public void cercar() throws Exception {
    	// Uses the current eit as the search criteria for the inherited select, then replaces it
    	// with the single matching row. Zero or several matches set eit to null, so the criteria
    	// are lost and getAt returns null.
    	icamLog.debug("[Episodis.cercar] inici");
        try{
            Vector vecTmp=new Vector();
            Connection conn = ConnectionDispenserThread.getConnection();
            vecTmp = super.selectsictbeit(conn, eit);
            if (vecTmp.size() == 1){
                eit = (Atsictbeit)vecTmp.elementAt(0);
            }else{
                eit = null;
            }
        }catch (Exception se){
        	icamLog.error("[Episodis.cercar] Exception: " + se.getMessage(), se);
        	// Any failure, not only SQL errors, is logged with its stack and rethrown as a plain
        	// Exception carrying the original message.
        	throw new Exception("no es pot executar la comanda "+se.getMessage());
        }
        icamLog.debug("[Episodis.cercar] fi");
    }
    
    /**
     * Inserta en la base de dades un objecte de tipus Atsictbeit.
     * @exception SQLException Captura els possibles errors.
     *
     */
    public void inserir() throws SQLException {
        // Writes eit as it stands; obrirEpisodi relies on this after filling in EIT_DBA. The
        // logged SQLException is replaced by a new one carrying its message.
        icamLog.debug("[Episodis.inserir] inici");
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            super.insertsictbeit(conn,eit);
        }catch (SQLException se){
        	icamLog.error("[Episodis.inserir] SQLException: " + se.getMessage(), se);
            throw new SQLException("Episodi + inserir " + se.getMessage());
        }
    }
    
    /**
     * Actualitza en la base de dades un objecte de tipus Atsictbeit.
     * @exception Exception Captura els possibles errors.
     *
     */
    public void actualitzar() throws Exception {
    	// Only SQLException is caught and rewrapped; any other exception from the update reaches
    	// the caller unchanged.
    	icamLog.debug("[Episodis.actualitzar] inici");
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            super.updatesictbeit(conn,eit);
        }catch(SQLException se){
        	icamLog.error("[Episodis.actualitzar] SQLException: " + se.getMessage(), se);
            throw new Exception("(Eoisodis - actualizar) no es pot executar la comanda  " + se.getMessage());
        }
        icamLog.debug("[Episodis.actualitzar] fi");
    }
    
    /**
     * Esborra un objecte de tipus Atsictbeit de la base de dades.
     * @exception Exception Captura els possibles errors.
     *
     */
    public void esborrar() throws Exception {
    	// As in actualitzar, only SQLException is rewrapped. The new message leaves out the
    	// database detail, which survives only in the log.
    	icamLog.debug("[Episodis.esborrar] inici");
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            super.deletesictbeit(conn,eit);
        }catch(SQLException se) {
        	icamLog.error("[Episodis.esborrar] SQLException: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
        icamLog.debug("[Episodis.esborrar] fi");
    }
    
    /**
     * Metode per validar un objecte de tipus Atsictbeit.
     * @exception Exception Captura els possibles errors.
     *
     */
    public boolean validar() throws Exception{
    	// Runs cercar, so besides answering it replaces eit with the loaded row, or with null.
    	// True means exactly one row matched the current eit. A failure inside cercar arrives here
    	// already wrapped and is wrapped a second time.
    	icamLog.debug("[Episodis.validar] inici");
        try{
            cercar();
            icamLog.debug("[Episodis.validar] fi");
            if (eit!= null){                
                return true;
            }else {
                return false;
            }           
        }catch (Exception se){
        	icamLog.error("[Episodis.validar] Exception: " + se.getMessage(), se);
        	throw new Exception("no  es pot executar la comanda  " + se.getMessage());
        }
    }
    
    /**
     * Retorna l'objecte carregat de tipus Atsictbeit.
     *
     * @return Atsictbeit eit - objecte carregat de tipus Atsictbeit.
     */
    public Atsictbeit getAt(){
        // May be null after a cercar or validar that did not find exactly one row.
        return eit;
    }

    /**
     * Binds each collected value as a string, in Vector order; JDBC positions start at 1, hence i
     * + 1. Callers add values in the same order as they append the ? placeholders, so those two
     * steps must stay matched.
     */
    private static void assignaParametres(PreparedStatement stmt, Vector parametres) throws SQLException {
        for (int i = 0; i < parametres.size(); i++) {
            stmt.setString(i + 1, (String) parametres.elementAt(i));
        }
    }

    /**
     * Turns a value into an SQL string literal for queries sent as plain text through CridaSelect.
     * Single quotes are doubled, so O'Neil becomes 'O''Neil', and null becomes the keyword NULL.
     */
    private static String literal(String valor) {
        if (valor == null) {
            return "NULL";
        }
        return "'" + valor.replaceAll("'", "''") + "'";
    }
    
    /**
     * Permet cercar els episodis d'un ciutada donat el codi fusionat
     * @exception Exception Captura els possibles errors.
     *
     */
    public Vector cercarEpisodisCiutada(String Fusionados_) throws Exception {
    	// Empty date bounds and an empty motive mean no date or motive filter, and an empty
    	// Anulados adds the filter that leaves out rows in situation 'A'.
    	return cercarEpisodisCiutada(Fusionados_,"","","","");
    }
    
    /**
     * Permet cercar els episodis d'un ciutada donat el codi fusionat
     * i un rang de dates
     * @exception Exception Captura els possibles errors.
     *
     */
    public Vector cercarEpisodisCiutada(String Fusionados_, String Inicio_, String Fin_, String Anulados , String motiuAnulacio) throws Exception {
        // Builds one query whose inner part joins each episode with its situation rows and keeps
        // only the row with the highest SAE_NSRE for that episode; the outer part applies the date
        // and motive filters. Each condition and its value are appended together, so the ? order
        // in strSQL matches parametres.
        icamLog.debug("[Episodis.cercarEpisodisCiutada] inici");
        Vector vect = new Vector();
        String strSQL =null;
        ResultSet rs =null;
        PreparedStatement stmt =null;
        Vector parametres = new Vector();
        strSQL= "SELECT G.* FROM (";
        strSQL +=	"SELECT a.SAE_CSAD, e.EIT_DBA DATA_BAIXA,e.EIT_NSRE, e.RCI_NIC, e.EIT_CTC, to_char(e.EIT_DBA,'DD/MM/YYYY') EIT_DBA, e.EIT_MBA,";
        strSQL +=	" e.EIT_IREC, e.EIT_NDA, e.EIT_NSRE_REC, to_char(e.EIT_DAL,'DD/MM/YYYY') EIT_DAL, e.EIT_MALT,";
        strSQL +=	" DECODE(e.EIT_DCL,NULL,'        ',to_char(e.EIT_DCL,'DD/MM/YYYY')) EIT_DCL, e.EIT_CUS_A, e.EIT_CUS_M, A.SAE_CMSA";

        strSQL +=    " FROM SICTBEIT e, SICTBSAE a";
        strSQL +=    " WHERE a.EIT_NSRE = e.EIT_NSRE";
        try{
            // Only the coverage codes "C" and "L" add a filter; any other value, including null,
            // searches all coverage types.
            if ("C".equals(eit.getStreit_ctc()) || "L".equals(eit.getStreit_ctc())) {
               strSQL +=    " AND e.EIT_CTC = ?";
               parametres.add(eit.getStreit_ctc());
            }
            // A null NIC adds no citizen condition in either part of the query. With a NIC, the
            // condition is the bound NIC or, when given, Fusionados_, which is inserted as SQL
            // text after "e." and so must already be a complete condition on that alias.
            if (eit.getStrrci_nic() != null){
            	strSQL +=    " AND (e.RCI_NIC = ?";
            	parametres.add(eit.getStrrci_nic());
                if (!"".equals(Fusionados_)){
                strSQL +=    " OR e."+Fusionados_;
                }
                strSQL +=    ")";
            }

            // An empty Anulados drops rows whose situation row is 'A'; any other value, even a
            // single space, keeps them.
            if("".equals(Anulados))
            	strSQL += " and a.sae_csad <> 'A'";

            // Correlated subquery: for the current episode e it yields the highest SAE_NSRE, so
            // each episode comes back at most once, with its latest situation. The NIC is bound a
            // second time because the subquery repeats the citizen condition.
            strSQL += " and a.sae_nsre in ( select max(c.SAE_NSRE) ";
            strSQL += " from sictbsae c,sictbeit d where c.eit_nsre = d.eit_nsre ";
            if (eit.getStrrci_nic() != null){
                strSQL +=" and (d.rci_nic=?";
                parametres.add(eit.getStrrci_nic());
            if (!"".equals(Fusionados_)){
                strSQL +=    " OR d."+Fusionados_;
                }
            strSQL +=")";
            }


            strSQL += " and c.eit_nsre = e.eit_nsre ) ";

            strSQL += ") G ";

            strSQL +=" WHERE 1=1 ";

            // Rows in situation 'O' are always kept, and the others must have their baixa date
            // inside the given range. With both bounds empty the inner group reduces to SAE_CSAD
            // <> 'O', so every row passes. Bounds are bound as strings and read with the
            // DD/MM/YYYY mask.
            strSQL +=" AND (G.SAE_CSAD = 'O' OR (G.SAE_CSAD <> 'O' ";
            if(!"".equals(Inicio_)){
                strSQL +=" AND TRUNC(G.DATA_BAIXA) >= TO_DATE(?,'DD/MM/YYYY') ";
                parametres.add(Inicio_);
            }
            if(!"".equals(Fin_)){
                strSQL +=" AND TRUNC(G.DATA_BAIXA) <= TO_DATE(?,'DD/MM/YYYY') ";
                parametres.add(Fin_);
            }
            strSQL += " ))";

            // A motive keeps rows with that exact SAE_CMSA and also rows whose SAE_CMSA is one
            // character long; null or empty skips the filter.
            if (motiuAnulacio != null && !"".equals(motiuAnulacio)){

                strSQL += " AND (G.SAE_CMSA = ? OR LENGTH(G.SAE_CMSA)=1) ";
                parametres.add(motiuAnulacio);
            }

            // DATA_BAIXA is the raw date column, selected next to the formatted EIT_DBA, so the
            // newest baixa comes first by date and not by text.
            strSQL +=" ORDER BY G.DATA_BAIXA DESC";

            icamLog.error("[Episodis.cercarEpisodisCiutada] strSQL" + strSQL.toString());
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(strSQL);
            assignaParametres(stmt, parametres);
            rs = stmt.executeQuery();
            while( rs.next() ){
                Atsictbeit eitAux = new Atsictbeit();
                eitAux.setStreit_ctc(rs.getString("EIT_CTC"));
                eitAux.setStreit_cus_a(rs.getString("EIT_CUS_A"));
                eitAux.setStreit_cus_m(rs.getString("EIT_CUS_M"));
                eitAux.setStreit_dal(rs.getString("EIT_DAL"));
                eitAux.setStreit_dba(rs.getString("EIT_DBA"));

                // The query already replaces a null EIT_DCL with eight spaces; this check turns
                // any null that still arrives into an empty string.
                if ( rs.getString("EIT_DCL") != null) {
                eitAux.setStreit_dcl(rs.getString("EIT_DCL"));
                }else{
                eitAux.setStreit_dcl("");
                }
                eitAux.setStreit_irec(rs.getString("EIT_IREC"));
                eitAux.setStreit_malt(rs.getString("EIT_MALT"));
                eitAux.setStreit_mba(rs.getString("EIT_MBA"));
                eitAux.setStreit_nda(rs.getString("EIT_NDA"));
                eitAux.setStreit_nsre(rs.getString("EIT_NSRE"));
                eitAux.setStreit_nsre_rec(rs.getString("EIT_NSRE_REC"));
                eitAux.setStrrci_nic(rs.getString("RCI_NIC"));
                // SAE_CSAD, SAE_CMSA and DATA_BAIXA serve only the filters and the ordering; they
                // are not copied into the record.
                vect.add(new Episodis(eitAux));
              }
            icamLog.debug("[Episodis.cercarEpisodisCiutada] fi");
            return vect;
              
        }catch (SQLException ex){
        	icamLog.error("[Episodis.cercarEpisodisCiutada] SQLException: " + ex.getMessage(), ex);
        	throw new Exception("no es pot executar la comanda : "+ex.getMessage());
        }finally{
            //cerrado resultset
			try {
			    // Each close has its own try, so a failure closing the result set still lets the
			    // statement close. Exceptions here are logged and not thrown, so they do not
			    // replace the method's own result or exception.
			    rs.close();
			} catch (Exception e) {
			    icamLog.error("[Episodis.cercarEpisodisCiutada] SQLException cerrando ResultSet: " + e.getMessage(), e);
			}
			//cerrado statement
			try {
			    stmt.close();
			} catch (Exception e) {
			    icamLog.error("[Episodis.cercarEpisodisCiutada] SQLException cerrando Statement: " + e.getMessage(), e);
			}
			rs = null;
			stmt = null;

		}
    }
    
    /**
     * Permet cercar els episodis d'un ciutada donat un rang de dates
     * @exception Exception Captura els possibles errors.
     *
     */
    public Vector cercarEpisodisCiutadaLlista(String Inicio_, String Fin_, boolean altresReferenciesIt) throws Exception {        
        // Hands the search to the stored procedure GEAPK700.cercaEpisodisCiutadaLlista, with the
        // held record's coverage code and NIC plus the date bounds. It returns the procedure's row
        // maps, not Episodis objects, each with a DURADA entry added.
        icamLog.debug("[Episodis.cercarEpisodisCiutadaLlista] inici");
        Vector vect = new Vector();
        try{
            HashMap paramEntrada = new HashMap();
            paramEntrada.put("1", eit.getStreit_ctc());
            paramEntrada.put("2", eit.getStrrci_nic());
            paramEntrada.put("3", Inicio_);
            paramEntrada.put("4", Fin_);
            // The boolean is passed as "1" or "0" in input position 5.
            if (altresReferenciesIt){
                paramEntrada.put("5", "1");
            } else {
                paramEntrada.put("5", "0");
            }
                    
            HashMap paramSortida = new HashMap();
            // Output positions 6 and 7 are declared with an empty String and an empty LinkedList;
            // the call returns the error code and the row list under those same keys, and "P"
            // marks a procedure call.
            paramSortida.put("6",new String());
            paramSortida.put("7",new LinkedList());
            Connection conn = ConnectionDispenserThread.getConnection();

            CridaServeis crida = new CridaServeis("GEAPK700.cercaEpisodisCiutadaLlista(?,?,?,?,?,?,?)",paramEntrada, paramSortida,"P");
            HashMap res = crida.executaCrida(conn);
            String error = (String)res.get("6");
            LinkedList resultado=(LinkedList)res.get("7");
            
            // Any code other than "0" is raised as an IcamBusinessException tagged "errorBD". Only
            // SQLException is caught below, so it reaches the caller as is.
            if (!"0".equals(error)) {
                throw new IcamBusinessException("Error en la consulta del package GEAPK700.cercaEpisodisCiutadaLlista: ERROR="+error,"errorBD");
            }
        
            // Each row map must carry EPISODI and EIT_MBA entries. DURADA costs one more
            // stored-function call per row and is the day count plus " D", or just " D" if that
            // call fails. EIT_MBA goes through Util.Nvl before the map is added.
            Iterator iter = resultado.iterator();
            while (iter.hasNext()) {                
                HashMap hm = (HashMap) iter.next();
                // obtenir duracio episodi
                Episodis ep = new Episodis();
                // CalculaDurada is an inner class, so a new Episodis is made only to enclose it;
                // that instance's eit stays null and is never read.
                Episodis.CalculaDurada cd = ep.new CalculaDurada();
                
                String durada = cd.ObtenerDuradaCortaDies(hm.get("EPISODI").toString());
                hm.put("DURADA", durada);
                hm.put("EIT_MBA",Util.Nvl(hm.get("EIT_MBA").toString()));
                vect.add(hm);
                
            }
          
            icamLog.debug("[Episodis.cercarEpisodisCiutadaLlista] fi");
            return vect;
        }catch (SQLException ex){
            icamLog.error("[Episodis.cercarEpisodisCiutadaLlista] SQLException: " + ex.getMessage(), ex);
            throw new Exception("no es pot executar la comanda : "+ex.getMessage());
        }
    }

    /**
     * Permet cercar els episodis d'un ciutada
     * @exception Exception Captura els possibles errors.
     *
     */
    public Vector cercarEpisodisCiutada() throws Exception {
        // No fusion condition, so only the held record's NIC and coverage filters apply.
        return cercarEpisodisCiutada("");
    }
    
    /**
     * Cerca els episodis anteriors de la cadena de recaigudes de l'episodi
     */
    public Vector cercarEpisodisRelacionats(String anulados, String motivoAnulacion)  throws Exception {
        // Walks back along the recaída chain: starting at this episode, each step moves to the
        // episode named in the current row's EIT_NSRE_REC. If E3 refers to E2 and E2 to E1,
        // starting from E3 yields E2 and E1. The results then go to completarEpisodiosRelacionados
        // for motive descriptions and annulment filtering.
        icamLog.debug("[Episodis.cercarEpisodisRelacionats] inici");

        Vector vect = new Vector();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Vector parametres = new Vector();
        String strSQL ="SELECT DISTINCT EIT_NSRE, RCI_NIC, EIT_CTC, TO_CHAR(EIT_DBA,'DD/MM/YYYY') EIT_DBA, EIT_MBA,";
                strSQL += " EIT_IREC, EIT_NDA, EIT_NSRE_REC, TO_CHAR(EIT_DAL,'DD/MM/YYYY') EIT_DAL, EIT_MALT,";
                strSQL += " EIT_DCL, EIT_CUS_A, EIT_CUS_M ";
        strSQL += " FROM SICTBEIT";
        // In an Oracle hierarchical query the WHERE clause filters rows after the tree is built,
        // so leaving out the starting episode, or another coverage type, removes those rows
        // without stopping the walk through them.
        strSQL += " WHERE EIT_NSRE <> ?";
        parametres.add(eit.getStreit_nsre());
        if ((eit.getStreit_ctc() != null) && (!"".equals(eit.getStreit_ctc()))){
            strSQL += " AND EIT_CTC = ?";
            parametres.add(eit.getStreit_ctc());
        }
        // The episode number is bound twice, once for the exclusion above and once here, in the
        // order the placeholders appear.
        strSQL += " START WITH EIT_NSRE = ? ";
        parametres.add(eit.getStreit_nsre());
                strSQL +=" CONNECT BY PRIOR EIT_NSRE_rec = EIT_NSRE";

        try{
            icamLog.debug("[Episodis.cercarEpisodisRelacionats] strSQL: "+strSQL.toString());
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(strSQL);
            assignaParametres(stmt, parametres);
            rs = stmt.executeQuery();
            while( rs.next() ){
              Atsictbeit eitAux = new Atsictbeit();
              eitAux.setStreit_ctc(rs.getString("EIT_CTC"));
              eitAux.setStreit_cus_a(rs.getString("EIT_CUS_A"));
              eitAux.setStreit_cus_m(rs.getString("EIT_CUS_M"));
              eitAux.setStreit_dal(rs.getString("EIT_DAL"));
              eitAux.setStreit_dba(rs.getString("EIT_DBA"));
              eitAux.setStreit_dcl(rs.getString("EIT_DCL"));
              eitAux.setStreit_irec(rs.getString("EIT_IREC"));
              eitAux.setStreit_malt(rs.getString("EIT_MALT"));
              eitAux.setStreit_mba(rs.getString("EIT_MBA"));
              eitAux.setStreit_nda(rs.getString("EIT_NDA"));
              eitAux.setStreit_nsre(rs.getString("EIT_NSRE"));
              eitAux.setStreit_nsre_rec(rs.getString("EIT_NSRE_REC"));
              eitAux.setStrrci_nic(rs.getString("RCI_NIC"));
              vect.add(new Episodis(eitAux));
            }
          }catch (SQLException ex){
          	icamLog.error("[Episodis.cercarEpisodisRelacionats] SQLException: " + ex.getMessage(), ex);
	        throw new Exception("no es pot executar la comanda"+ex.getMessage());
	}finally{
	   // cerrado resultset
	    try {
		rs.close();
	    } catch (Exception e) {
		  icamLog.error("[Episodis.cercarEpisodisRelacionats] SQLException cerrando ResultSet: " + e.getMessage(), e);
	    }
	    //cerrado statement
	    try {
		stmt.close();
	    } catch (Exception e) {
		  icamLog.error("[Episodis.cercarEpisodisRelacionats] SQLException Statement: " + e.getMessage(), e);
	    }
		rs = null;
		stmt = null;

	}
	// Runs only after a successful query, because the catch above rethrows. It changes the Vector
	// in place, replacing motive codes and removing annulled episodes.
	completarEpisodiosRelacionados(vect, anulados, motivoAnulacion);
	icamLog.debug("[Episodis.cercarEpisodisRelacionats] fi");
	return vect;
    }
    
    /**
     * Cerca els episodis posteriors (recaigudes) de l'episodi
     */
    public Vector cercarEpisodisRelacionatsPosteriors(String anulados, String motivoAnulacion)  throws Exception {
        // Walks forward: starting from the episodes whose EIT_NSRE_REC is this one, each step
        // moves to the episodes that refer to the previous row. If E2 refers to E1 and E3 to E2,
        // starting from E1 yields E2 and E3. The WHERE clause filters after the walk, as in
        // cercarEpisodisRelacionats.
        icamLog.debug("[Episodis.cercarEpisodisRelacionatsPosteriors] inici");
        Vector vect = new Vector();
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Vector parametres = new Vector();
        String strSQL ="SELECT DISTINCT EIT_NSRE, RCI_NIC, EIT_CTC, TO_CHAR(EIT_DBA,'DD/MM/YYYY') EIT_DBA, EIT_MBA,";
                strSQL +=" EIT_IREC, EIT_NDA, EIT_NSRE_REC, TO_CHAR(EIT_DAL,'DD/MM/YYYY') EIT_DAL, EIT_MALT,";
                strSQL +=" EIT_DCL, EIT_CUS_A, EIT_CUS_M ";
        strSQL +=" FROM SICTBEIT";
        strSQL +=" WHERE EIT_NSRE <> ?";
        parametres.add(eit.getStreit_nsre());
        if ((eit.getStreit_ctc() != null) && (!"".equals(eit.getStreit_ctc()))){
            strSQL +=" AND EIT_CTC = ?";
            parametres.add(eit.getStreit_ctc());
        }
        strSQL +=" START WITH EIT_NSRE_REC = ?";
        parametres.add(eit.getStreit_nsre());
        strSQL +=" CONNECT BY PRIOR EIT_NSRE = EIT_NSRE_REC";

        icamLog.debug("[Episodis.cercarEpisodisRelacionatsPosteriors] strSQL " + strSQL.toString());
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(strSQL);
            assignaParametres(stmt, parametres);
            rs = stmt.executeQuery();
            while( rs.next() ){
              Atsictbeit eitAux = new Atsictbeit();
              eitAux.setStreit_ctc(rs.getString("EIT_CTC"));
              eitAux.setStreit_cus_a(rs.getString("EIT_CUS_A"));
              eitAux.setStreit_cus_m(rs.getString("EIT_CUS_M"));
              eitAux.setStreit_dal(rs.getString("EIT_DAL"));
              eitAux.setStreit_dba(rs.getString("EIT_DBA"));
              eitAux.setStreit_dcl(rs.getString("EIT_DCL"));
              eitAux.setStreit_irec(rs.getString("EIT_IREC"));
              eitAux.setStreit_malt(rs.getString("EIT_MALT"));
              eitAux.setStreit_mba(rs.getString("EIT_MBA"));
              eitAux.setStreit_nda(rs.getString("EIT_NDA"));
              eitAux.setStreit_nsre(rs.getString("EIT_NSRE"));
              eitAux.setStreit_nsre_rec(rs.getString("EIT_NSRE_REC"));
              eitAux.setStrrci_nic(rs.getString("RCI_NIC"));
              vect.add(new Episodis(eitAux));
            }
        }catch(SQLException ex){
        	icamLog.error("[Episodis.cercarEpisodisRelacionatsPosteriors] SQLException" + ex.getMessage(), ex);
	        throw new Exception("No es pot executar la comanda: " + ex.getMessage());
        }finally{
            // cerrado resultset
			try {
			    rs.close();
			} catch (Exception e) {
			    icamLog.error("[Episodis.cercarEpisodisRelacionatsPosteriors] SQLException cerrando ResulSet " + e.getMessage(), e);
			}
			//cerrado statement
			try {
			    stmt.close();
			} catch (Exception e) {
			    icamLog.error("[Episodis.cercarEpisodisRelacionatsPosteriors] SQLException cerrando Statement: " + e.getMessage(), e);
			}
			rs = null;
			stmt = null;

       }
       // Same completion step as for earlier episodes, applied to the later ones.
       completarEpisodiosRelacionados(vect, anulados, motivoAnulacion);
       icamLog.debug("[Episodis.cercarEpisodisRelacionatsPosteriors] fi");
       return vect;
    }

	/**
	 * Completa la lista de episodios relacionados obteniendo la descripción de los motivos
	 * de alta y quitando los episodios anulados que no corresponden al filtro
	 *
	 */
	private void completarEpisodiosRelacionados(Vector listaEpisodios, String anulados, String motivoAnulacion){
        // Loads the code-to-description table once, then for each episode swaps its EIT_MALT code
        // for the description and checks its current situation. Episodes in situation 'A' are
        // removed when Anulados is null or empty. When Anulados is given together with a motive,
        // they are removed unless their motive matches it, ignoring case; a given Anulados without
        // a motive keeps them all.
        icamLog.debug("[Episodis.completarEpisodiosRelacionados] inici");
		Episodis episodi = null;

		//Obtenemos la lista de motivos de alta de baja con el código como clave
		//y la descripción como valor
		Connection conn = ConnectionDispenserThread.getConnection();
		Hashtable listaMotivos = MetaTaulas.getHTTipusSituacioAdmComunicatAlta(conn);

		Iterator iterator = listaEpisodios.iterator();
		while(iterator.hasNext()){
			episodi = (Episodis)iterator.next();

            // Obtenemos la descripción del motivo de alta
            if(episodi.getAt().getStreit_malt() != null && !"".equals(episodi.getAt().getStreit_malt())){
				// Hashtable.get gives null for a code missing from the table, so an unknown code
				// becomes a null EIT_MALT.
				episodi.getAt().setStreit_malt((String)listaMotivos.get(episodi.getAt().getStreit_malt()));
            }

			try{
				//Obtenemos el motivo de su situación actual
				String[] motivoEpisodio = episodi.motiuSituacioAdministrativaActual();
                                
                                // Element 0 is the situation code and element 1 its motive, and
                                // each call queries the database for this one episode. Removing
                                // through the iterator is what lets the Vector shrink during the
                                // loop.
                                if (motivoEpisodio[0].equals("A")){
                                    if ((anulados !=null) && !("".equals(anulados))){
                                       if (!((motivoAnulacion == null) || ("".equals(motivoAnulacion))) ) {
                                            if (!motivoEpisodio[1].equalsIgnoreCase(motivoAnulacion)) {
                                                //eliminamos el episodio anulado de la lista si no coincide el motivo
                                                iterator.remove();
                                            }
                                       }                            
                                    } else {
                                        //eliminamos el episodio anulado de la lista si no se piden anulados
                                        iterator.remove();
                                    }
                                }
			}catch (Exception e){
                // A failure for one episode is logged, that episode stays in the list, and the
                // loop moves on.
                icamLog.error("[Episodis.completarEpisodiosRelacionados] Exception: " + e.getMessage(), e);
			}
		}
        icamLog.debug("[Episodis.completarEpisodiosRelacionados] fi");
	}
    
    /**
     * Cerca les situacions administratives d'un episodi.
     * @exception Exception Captura els possibles errors.
     *
     */
    public Vector cercarSituacioAdministrativaEpisodi(String SAD_) throws Exception {
        // Pairs SICTBEIT and SICTBSAE rows by RCI_NIC, not by episode number. For the held
        // record's citizen, each episode therefore appears once for every situation row of that
        // citizen with code SAD_. Dates come back in the driver's own text form because nothing
        // formats them here.
        icamLog.debug("[Episodis.cercarSituacioAdministrativaEpisodi] inici");
        Vector vect = new Vector();
        ResultSet rs = null;
        PreparedStatement stmt =null;
        String strSQL="SELECT * FROM SICTBEIT, SICTBSAE WHERE SICTBSAE.RCI_NIC = SICTBEIT.RCI_NIC AND SICTBEIT.RCI_NIC = ? AND SICTBSAE.SAE_CSAD = ?";

        icamLog.debug("[Episodis.cercarSituacioAdministrativaEpisodi] strSQL: " + strSQL.toString());
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(strSQL);
            stmt.setString(1, eit.getStrrci_nic());
            stmt.setString(2, SAD_);
            rs = stmt.executeQuery();
            while( rs.next() ){
                Atsictbeit eitAux = new Atsictbeit();
                eitAux.setStreit_ctc(rs.getString("EIT_CTC"));
                eitAux.setStreit_cus_a(rs.getString("EIT_CUS_A"));
                eitAux.setStreit_cus_m(rs.getString("EIT_CUS_M"));
                eitAux.setStreit_dal(rs.getString("EIT_DAL"));
                eitAux.setStreit_dba(rs.getString("EIT_DBA"));
                eitAux.setStreit_dcl(rs.getString("EIT_DCL"));
                eitAux.setStreit_irec(rs.getString("EIT_IREC"));
                eitAux.setStreit_malt(rs.getString("EIT_MALT"));
                eitAux.setStreit_mba(rs.getString("EIT_MBA"));
                eitAux.setStreit_nda(rs.getString("EIT_NDA"));
                eitAux.setStreit_nsre(rs.getString("EIT_NSRE"));
                eitAux.setStreit_nsre_rec(rs.getString("EIT_NSRE_REC"));
                eitAux.setStrrci_nic(rs.getString("RCI_NIC"));            
                vect.add(new Episodis(eitAux));
            }
            icamLog.debug("[Episodis.cercarSituacioAdministrativaEpisodi] fi");
            return vect;
        }catch (SQLException ex){
        	icamLog.error("[Episodis.cercarSituacioAdministrativaEpisodi] SQLException: " + ex.getMessage(), ex);
        	// The new exception carries no database detail; the cause is only in the log.
        	throw new Exception("no es pot executar la comanda");
        }finally{
            // cerrado resultset
			try {
			    rs.close();
			} catch (Exception e) {
                icamLog.error("[Episodis.cercarSituacioAdministrativaEpisodi] SQLException cerrando ResulSet: " + e.getMessage(), e);
			}
			// cerrado statement
			try {
			    stmt.close();
			} catch (Exception e) {
                icamLog.error("[Episodis.cercarSituacioAdministrativaEpisodi] SQLException Statement: " + e.getMessage(), e);
			}
			rs = null;
			stmt = null;
        }
    }
    
    /**
     * Permet obrir un nou episodi
     * @exception Exception Captura els possibles errors.
     *
     */
    public void obrirEpisodi(Atsictbeit eitNou) throws Exception {
        // Counts the episodes already stored for the new record's NIC and coverage code, and
        // inserts the new one only when there are none. Otherwise nothing is written and eit keeps
        // its earlier value. On insertion eit becomes eitNou itself, with EIT_DBA overwritten.
        icamLog.debug("[Episodis.obrirEpisodi] inici");
        ResultSet rs =null;
        PreparedStatement stmt = null;
        String strSQL="SELECT * FROM SICTBEIT  WHERE RCI_NIC = ? AND EIT_CTC = ?";
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            // desplaçable per poder fer servir rs.last()
            stmt = conn.prepareStatement(strSQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY); 
            stmt.setString(1, eitNou.getStrrci_nic());
            stmt.setString(2, eitNou.getStreit_ctc());
            rs = stmt.executeQuery();
            // With a scrollable result, getRow after last() gives the number of rows, and 0 when
            // the result is empty.
            rs.last(); 
            
            if (rs.getRow() == 0){
                eit = eitNou;
                Calendar c = Calendar.getInstance();
                // The start date is the current moment written with DateFormat.getInstance(), the
                // default locale's short date-and-time style.
                String strDate = SimpleDateFormat.getInstance().format(c.getTime());
                eit.setStreit_dba(strDate);
                // A failure in inserir is an SQLException, so the catch below logs and rewraps it.
                inserir();

            }
        }catch (SQLException ex) {
            icamLog.error("[Episodis.obrirEpisodi] SQLException: " + ex.getMessage(), ex);
	        throw new Exception("no es pot executar la comanda");
        }finally{
          try {
              rs.close();
          } catch (Exception e) {
              icamLog.error("[Episodis.obrirEpisodi] SQLException ResultSet: " + e.getMessage(), e);
          }
          
          try {
              stmt.close();
          } catch (Exception e) {
              icamLog.error("[Episodis.obrirEpisodi] SQLException cerrando Statement: " + e.getMessage(), e);
          }
          rs = null;
          stmt = null;
        }
        
        icamLog.debug("[Episodis.obrirEpisodi] fi");
    }
    
    /**
     * metodo que verifica si el episodio tiene Informes anulados o no
     * true significa que tiene algun informe anulado
     * false significa que no tiene ningun informe anulado
     */
    public boolean verificarAnullats() throws Exception{
        // True when any CEI row of this episode has a SAC row with SAC_CSAD_C 'A'. The episode
        // number is embedded with literal because CridaSelect takes plain SQL text.
        icamLog.debug("[Episodis.verificarAnullats] inici");
        
        String strSQL = "select cei.cei_nsre  from  sictbcei cei, sictbsac sac "+
                        " where cei.EIT_NSRE ="+literal(eit.getStreit_nsre())+
                        " and cei.cei_nsre = sac.CEI_NSRE "+
                        " and cei.EIT_NSRE = sac.EIT_NSRE "+
                        " and sac.SAC_CSAD_C = 'A' ";
        boolean verificacion = false;
        Vector VecR = new Vector();
        
        try{
            Connection conn = ConnectionDispenserThread.getConnection();
            VecR = CridaSelect.executar(conn,strSQL);
            if (VecR.size() > 0) verificacion = true;
        }catch(SQLException ex){
        	icamLog.error("[Episodis.verificarAnullats] SQLException: " + ex.getMessage(), ex);
	    throw new Exception("no es pot executar la comanda"+ex.getMessage());
	}
	icamLog.debug("[Episodis.verificarAnullats] fi");
	return verificacion;
    }
    
    /**
     * Calcula la durada d'un episodi.
     *
     */
    public String DuradaEpisodi() throws Exception{
        // Same stored function as CalculaDurada.ObtenerDuradaCorta, given the held record's
        // episode number; any failure is logged and gives an empty string.
        icamLog.debug("[Episodis.DuradaEpisodi] inici");
        String retorno = "";
        try{
          HashMap pe =new HashMap();
          pe.put("1", eit.getStreit_nsre());

          HashMap ps =new HashMap();
          CridaServeis crida = new CridaServeis("SICPK024.obtenirDuradaEpisodi(?)",pe,ps,"F");
          Connection conn = ConnectionDispenserThread.getConnection();
          HashMap res = crida.executaCrida(conn);
          retorno = res.get("0").toString();            
          
        } catch (Exception e){
            icamLog.error("Episodis.calculaDataEsgotament] Exception" + Utils.getStackTrace(e));
            return "";
        }
        icamLog.debug("[Episodis.DuradaEpisodi] fi");
        return retorno;
    }
    
    /**
     * Obte la durada de un episodi amb
     * la precisio de fins a dies, es a dir amb dies inclosos;
     *
     */
    public String ObtenerDuradaEpisodiDies() throws Exception{
        // Adds the " D" suffix, which gives just " D" when the lookup failed.
        String sDurada = DuradaEpisodi();
        return sDurada+" D";
    }
    
    /**
     * Calcula la durada d'un episodi amb la precisió de mesos i dies.
     * @exception ParseException Captura els possibles errors.
     *
     */
    public String duradaEpisodiLarga() throws ParseException
    {
    	// Reads EIT_DBA and EIT_DAL in the "yyyy-MM-dd k:mm:ss" form (k is the 1-24 hour),
    	// converts them to the Fechas format and lets CalculaDurada produce the months-and-days
    	// text. An empty EIT_DAL makes the span run to Fechas.Data().
    	icamLog.debug("[Episodis.duradaEpisodiLarga] inici");
        String inicio="";
        String durada="";
        String fin="";
        SimpleDateFormat sdf = Fechas.getSimpleDateFormat(); 
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd k:mm:ss");
        
        try{
            inicio=sdf.format(sdf2.parse(eit.getStreit_dba()));                
            
            if ("".equals(eit.getStreit_dal())){
                fin=Fechas.Data();
            }
            else{
                fin=sdf.format(sdf2.parse(eit.getStreit_dal()));
            }
            // For EIT_DBA "2021-01-20 10:00:00" and EIT_DAL "2021-03-05 09:30:00" the result is "1
            // mes 14 dies ". A parse failure here or in the constructor is logged at debug level
            // and an empty string is returned.
            Episodis.CalculaDurada cd = new Episodis.CalculaDurada(inicio,fin);
            
            durada=cd.ObtenerDuradaLarga();
        }catch (ParseException pe){
            icamLog.debug("[Episodis.duradaEpisodiLarga] ParseException: "+pe.getMessage());
        }
        
        icamLog.debug("[Episodis.duradaEpisodiLarga] fi");
        return durada;
    }

    /**
     * Retorna la situació administrativa actual de l´episodi.
     * @return String situacio adm. actual
     */
    public String SituacioAdministrativaActual() throws Exception {
        // Builds an Atsictbsae that carries only the episode number and lets SituacioAdmEpisodi
        // report the current situation code; validaNoEsbRec makes the same call for each recaída.
        Atsictbsae atSae = new Atsictbsae();
        atSae.setStreit_nsre(eit.getStreit_nsre());
        SituacioAdmEpisodi sae = new SituacioAdmEpisodi(atSae);
        return sae.SituacioActual();
    }

    /**
     * Retorna la situació administrativa actual de l´episodi i el seu motiu.
     * @return String[] situacio adm. actual i motiu
     */
    public String[] motiuSituacioAdministrativaActual() throws Exception {
        // Returns the situation code in element 0 and its motive in element 1, as
        // completarEpisodiosRelacionados reads them.
        Atsictbsae atSae = new Atsictbsae();
        atSae.setStreit_nsre(eit.getStreit_nsre());
        SituacioAdmEpisodi sae = new SituacioAdmEpisodi(atSae);
        return sae.motiuSituacioActual();
    }

    /**
     * Anula un episodio
     */
    public String Anular(GsaBeans gb,String codiAnulacio)throws Exception{
        // The steps run in a fixed order. The eligibility check comes first, and only when it
        // returns an empty string are the episode's communications annulled through ComunicatIT
        // and a new 'A' situation row added by anularSaeEpi. A non-empty code from the check is
        // returned with nothing changed; an empty return means both writes ran.
        String espotAnul = "";
        Atsictbcei atCei;
        espotAnul = anularEpisodio();

        if (!"".equals(espotAnul))
            return espotAnul;

        atCei = new Atsictbcei();
        atCei.setStreit_nsre(eit.getStreit_nsre());
        ComunicatIT comuni =  new ComunicatIT(atCei);
        comuni.AnularComEpi(eit.getStreit_nsre(),gb,codiAnulacio);
        anularSaeEpi(gb,codiAnulacio);

        return "";

    }

    /**
     * Comprova si l'episodi es pot anul·lar; retorna el codi del motiu si no es pot
     * o una cadena buida si es pot
     */
    public String anularEpisodio() throws Exception {
        // Refuses annulment with "nodiasanul" when more days have passed since EIT_DBA than the
        // configured limit, or with "episodirecvigent" when a direct recaída is not in situation
        // 'A'; otherwise returns an empty string. Any failure, including a non-numeric limit, is
        // rethrown with an "anularepisodio" prefix.
        icamLog.debug("[Episodis.anularEpisodio] inici");
        String diasAnulacion = "10";
        int dias = 0;
        int diasanul = 0;
        String fechaHoy="";
        boolean epipadre = false; //episodi descendent

        try {

            Connection conn = ConnectionDispenserThread.getConnection();
            diasAnulacion=MetaTaulas.getDiasAnulacion(conn);

            // An empty configured value falls back to 10.
            if ("".equals(diasAnulacion))
                diasAnulacion="10";
            
            diasanul=Integer.valueOf(diasAnulacion).intValue();
            fechaHoy= Util.getDateStr();
            // Built without dates because only dias is needed.
            Episodis.CalculaDurada cd = new Episodis.CalculaDurada();
            // Only the first ten characters of EIT_DBA are used, so they and Util.getDateStr must
            // both be dates in the Fechas format. With a limit of 10 and a baixa on 01/03/2021, a
            // current date of 12/03/2021 gives dias 11 and refuses; 11/03/2021 gives exactly 10
            // and allows.
            dias=cd.dias(eit.getStreit_dba().substring(0,10),fechaHoy);

            if (dias>diasanul)
            return("nodiasanul");

            epipadre=validaNoEsbRec();

            if (epipadre)
            return("episodirecvigent");

        }catch(Exception e){
			icamLog.error("[Episodis.anularEpisodio] Exception: " + e.getMessage(), e);
			throw new Exception("anularepisodio  "+e.getMessage());
        }
        
        icamLog.debug("[Episodis.anularEpisodio] fi");
        return "";
    }
    
    /**
     * Cerca els tipus de cobertura dels episodis oberts d'un ciutada
     */
    public Vector cercarEpisodiosAbiertos(String nic, String nicFusionado) throws DAOExeption{
        // Returns one Hashtable row from CridaSelect per coverage type, taken from episodes whose
        // current situation row is 'O'. That row must hold both the latest SAE_DSAD and the
        // highest sae_nsre of its episode; when those maxima are on different rows the episode is
        // not listed.
        icamLog.debug("[Episodis.cercarEpisodiosAbiertos] inici");
        String sqlStr="";
        Vector vec=new Vector();
                
                sqlStr =" SELECT  e.EIT_CTC EIT_CTC " + 
                " FROM SICTBEIT e, " +
                "     SICTBSAE a " + 
                " WHERE  a.EIT_NSRE = e.EIT_NSRE " +
                "  and a.sae_CSAD = 'O' " +
                " and (a.SAE_DSAD,a.sae_nsre) in " +
                "(      select max(c.SAE_DSAD),max(c.sae_nsre)  " + 
                "\tfrom sictbsae c " +
                "     where c.eit_nsre = e.eit_nsre ) ";
                // An empty nic applies no citizen filter at all. nic is escaped through literal,
                // while nicFusionado is added as raw SQL text and skipped when it is empty or
                // begins with "null".
                if (!"".equals(nic)) {
	               sqlStr +=" AND (e.RCI_NIC = "+literal(nic);
                if (!"".equals(nicFusionado) && nicFusionado.indexOf("null")!=0)
		       sqlStr +=" OR e.RCI_NIC = "+nicFusionado;
                   sqlStr +=")";
                }
                
                 // Grouping by EIT_CTC leaves one row per coverage type however many open episodes
                 // share it.
                 sqlStr += "\tgroup by e.EIT_CTC  ";
                
                
		icamLog.debug("[Episodis.cercarEpisodiosAbiertos] sqlStr: "+sqlStr.toString());
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			vec=CridaSelect.executar(conn,sqlStr);
		}catch(SQLException e){
		    icamLog.error("[Episodis.cercarEpisodiosAbiertos] SQLException: " + e.getMessage(), e);
		    throw new DAOExeption(e.getMessage());
		}
		icamLog.debug("[Episodis.cercarEpisodiosAbiertos] fi");
		return vec;
	}
    
    /**
     * Retorna les dades de capçalera d'un episodi
     * @param request petició HTTP
     * @param epi_nsre Codi de l'episodi
     */
    public Hashtable obtenerDatosCabecera(HttpServletRequest request,String epi_nsre) throws ParseException
    {
        // Replaces eit with a new record that holds only epi_nsre and lets validar load it. It
        // then passes this object, with the session's GSABEAN, to CiutadaEpisodi.Episodis and
        // copies chosen entries of the first returned map into the header map. Some entries are
        // renamed: COLNPE becomes COL_NOM, COLPCG becomes COL_AP and motivoAlta becomes MotiuAlta.
        icamLog.debug("[Episodis.obtenerDatosCabecera] inici");
        Vector vecEpi = new Vector();
        GsaBeans gb = new GsaBeans();
        Hashtable episodioSession = null;
        if (episodioSession == null) episodioSession = new Hashtable();
        Hashtable episodio = new Hashtable();
        eit = new Atsictbeit();
        eit.setStreit_nsre(epi_nsre);
        try{
            validar();
            // gb is taken from the session attribute GSABEAN, replacing the new GsaBeans made
            // above.
            gb = (GsaBeans) request.getSession().getAttribute("GSABEAN");
            vecEpi.add(this);
            CiutadaEpisodi cEpisodi = new CiutadaEpisodi();
            vecEpi = cEpisodi.Episodis(vecEpi,gb);  
            episodioSession = (Hashtable)vecEpi.elementAt(0);            
            // Hashtable rejects null values, so the first entry missing from the source map ends
            // the copy with a NullPointerException. The catch logs it and the method returns the
            // entries copied so far.
            episodio.put("EIT_NSRE", epi_nsre);            
            episodio.put("DGN_CDI", episodioSession.get("DGN_CDI"));
            episodio.put("DGN_DIV", episodioSession.get("DGN_DIV"));
            episodio.put("CEI_NSREA", episodioSession.get("CEI_NSREA"));
            episodio.put("EIT_DBA",episodioSession.get("EIT_DBA"));
            episodio.put("EIT_CTC_DES", episodioSession.get("EIT_CTC_DES")); 
            episodio.put("MotivoBaja",episodioSession.get("MotivoBaja")); 
            episodio.put("EIT_MBA",episodioSession.get("EIT_MBA"));
            episodio.put("DGN_DAD",episodioSession.get("DGN_DAD"));            
            episodio.put("SIC_CRAA",episodioSession.get("SIC_CRAA"));
            episodio.put("EIT_IREC",episodioSession.get("EIT_IREC"));
            episodio.put("COL_NPE",episodioSession.get("COL_NPE"));
            episodio.put("COL_NOM",episodioSession.get("COLNPE"));                                   
            episodio.put("COL_AP",episodioSession.get("COLPCG"));
            episodio.put("DURADA",episodioSession.get("DURADA"));
            episodio.put("VTM_CON",episodioSession.get("VTM_CON"));
            episodio.put("EIT_DAL",episodioSession.get("EIT_DAL"));
            episodio.put("EIT_DCL",episodioSession.get("EIT_DCL"));                         
            episodio.put("ICAM",episodioSession.get("ICAM"));
            episodio.put("ICAM_DESC",episodioSession.get("ICAM_DESC"));
            episodio.put("EIT_MSE",episodioSession.get("EIT_MSE"));
            episodio.put("MotiuAlta",episodioSession.get("motivoAlta"));
            episodio.put("entitat","entitat");
            episodio.put("EIT_CTC",episodioSession.get("EIT_CTC"));
        }catch (Exception e){
		icamLog.error("[Episodis.obtenerDatosCabecera] Exception: " + e.getMessage(), e);
        }       
        icamLog.debug("[Episodis.obtenerDatosCabecera] fi");
        return episodio;
    }
    
    /**
     * Retorna les dades de capçalera de l'episodi indicat a la petició o a la sessió
     * @param request petició HTTP
     */
    public Hashtable obtenerDatosCabecera(HttpServletRequest request) throws ParseException
    {
        // A request parameter EIT_NSRE takes precedence over the EIT_NSRE stored in the session's
        // "episodio" Hashtable. A missing session map is treated as empty, and the chosen value
        // goes through Util.Nvl before the lookup.
        Hashtable episodioSession = (Hashtable)request.getSession().getAttribute("episodio");
        if (episodioSession == null) episodioSession = new Hashtable();
        
        String eit_nsre = Util.Nvl((request.getParameter("EIT_NSRE")!=null)?request.getParameter("EIT_NSRE").toString():(String)episodioSession.get("EIT_NSRE"));
        
        return obtenerDatosCabecera(request,eit_nsre);        
    }
    
    /**
     * Valida la existencia del episodio
     * @param rci_nic codi NIC
     * @param eit_nsre referència interna de l'episodi
     * @param sae_csae situació administrativa
     * @param eit_ctc tipus de cobertura
     */
    public Vector validarEpisodios(String rci_nic, String eit_nsre, String sae_csae, String eit_ctc) throws DAOExeption
    {
        // Returns each matching episode together with its current situation row, as Hashtable rows
        // from CridaSelect. Each non-empty argument adds one equality condition embedded through
        // literal, and empty arguments add nothing, so four empty strings list every episode. A
        // null argument is not skipped: literal makes it NULL, a comparison with NULL matches no
        // row, and the result is empty.
        icamLog.debug("[Episodis.validarEpisodios] inici");
        Vector vec=new Vector();
        
        // As in cercarEpisodiosAbiertos, the current row is the one that holds both the latest
        // SAE_DSAD and the highest sae_nsre of its episode.
        String strSql =" select e.EIT_NSRE, e.RCI_NIC, e.EIT_CTC,  e.EIT_DBA, e.EIT_MBA, EIT_IREC, " +
                " e.EIT_NDA, e.EIT_NSRE_REC, e.EIT_DAL, " +
                " e.EIT_MALT, e.EIT_DCL, e.EIT_CUS_A, " +
                " e.EIT_CUS_M " +
                "  from sictbsae s1 ," +
                " sictbeit e " +
                " where  e.EIT_NSRE = s1.eit_nsre " +
                " and ( s1.EIT_NSRE,s1.SAE_DSAD,s1.sae_nsre ) in (" +
                "    select s2.EIT_NSRE,max(s2.SAE_DSAD),max(s2.sae_nsre) " +
                " from sictbsae s2 " +
                "   where s2.eit_nsre = s1.EIT_NSRE " +
                "   group by s2.EIT_NSRE) ";

		if (!"".equals(rci_nic))
            strSql += " and e.rci_nic = "+literal(rci_nic);
		if (!"".equals(eit_nsre))
            strSql +=" and e.eit_nsre = "+literal(eit_nsre);
		if (!"".equals(sae_csae))
            strSql +=" and  s1.SAE_CSAD = "+literal(sae_csae);
		if (!"".equals(eit_ctc))
            strSql +=" and  e.EIT_CTC = "+literal(eit_ctc);

		icamLog.debug("[Episodis.validarEpisodios] strSQL: "+strSql.toString());
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			vec=CridaSelect.executar(conn,strSql);
		}catch(SQLException e){
			icamLog.error("[Episodis.validarEpisodios] SQLException: " + e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		}
		
		icamLog.debug("[Episodis.validarEpisodios] fi");
		return vec;        
    }
    /**
     * Mètode per validar la data en format "yyyy-MM-dd k:mm:ss" i reconvertir a "dd/MM/yyyy"
     */
    public String cambiarFormato(String fecha)
    {
    	// Converts a "yyyy-MM-dd k:mm:ss" timestamp to "dd/MM/yyyy", so "2021-03-05 9:30:00" gives
    	// "05/03/2021". An empty value, or one that fails to parse, such as a date without a time
    	// part, is returned as it came from Util.Nvl; the parse error is only logged.
    	icamLog.debug("[Episodis.cambiarFormato] inici");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd k:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date tmp;
        fecha = Util.Nvl(fecha);
        
        try{
            if (!"".equals(fecha)){
                tmp =  sdf2.parse(fecha);
                fecha =  sdf.format(tmp);
            }
        }catch (ParseException e) {
		icamLog.error("[Episodis.cambiarFormato] ParseException: " + e.getMessage(), e);
        }
        
        icamLog.debug("[Episodis.cambiarFormato] fi");
        return fecha;
    }
    
    /**
	 * Devuelve true en caso de que desde la fecha recibida hasta la actual no haya transcurrido 6 meses
	 *
	 *
	 */
    public static boolean informarRecaida(String eit_dal){
        // True while less than six months have passed since eit_dal. The date, parsed with the
        // Fechas format at midnight, is moved six months ahead and compared with the current
        // moment. For 10/01/2021 the cutoff is midnight of 10/07/2021, so any time on 09/07 gives
        // true and any time on 10/07 gives false. An unparseable date gives false.
        icamLog.debug("[Episodis.cambiarFormato] inici");
        boolean resultado = false;
        boolean error = false;
        Calendar cal = Calendar.getInstance();
        Calendar calendarActual = Calendar.getInstance();
        SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
    	
        try{
            cal.setTime(sdf.parse(eit_dal));
        } catch (ParseException e){
            icamLog.error("[Episodis.cambiarFormato] ParseException: " + e.getMessage(), e);
            return false;
        }
        
        cal.add(Calendar.MONTH,6);
        
        if (cal.after(calendarActual)){
             resultado = true;
        }
        
        icamLog.debug("[Episodis.cambiarFormato] fi");
        return resultado;        
    }
    
    /**
     * Anula la situacion administrativa del episodio
     */
    public void anularSaeEpi(GsaBeans gb,String codiAnulacio) throws Exception {
        // Adds a situation row in state 'A' for this episode, with the annulment code, the user
        // from gb and today's date, numbered one above the episode's highest SAE_NSRE. Exceptions
        // are logged at debug level and rethrown unchanged.
        icamLog.debug("[Episodis.anularSaeEpi] inici");
        String maxJerar = "", queryStr="";
        Vector vecjerar = new Vector();
        
        try{
            // DECODE turns the NULL maximum of an episode with no situation rows into 1; otherwise
            // rows numbered 1 to 3 give 4. An aggregate without GROUP BY always returns one row,
            // so the size check only matters if CridaSelect returns nothing.
            queryStr = "SELECT DECODE(MAX(SAE_NSRE),NULL,1,MAX(SAE_NSRE)+1) SAE_NSRE FROM SICTBSAE WHERE EIT_NSRE = "+literal(eit.getStreit_nsre())+" ";
            Connection conn = ConnectionDispenserThread.getConnection();
            vecjerar = CridaSelect.executar(conn,queryStr);
            
            if (vecjerar.size() != 0){
                maxJerar = ((Hashtable)vecjerar.elementAt(0)).get("SAE_NSRE").toString();
            }
                        
            Atsictbsae _sae = new Atsictbsae();
            _sae.setStreit_nsre(eit.getStreit_nsre());
            _sae.setStrsae_cmsa(codiAnulacio);
            // The state 'A' written here is the code that completarEpisodiosRelacionados and
            // validaNoEsbRec treat as annulled.
            _sae.setStrsae_csad("A");
            _sae.setStrsae_cus_a(gb.getUsuari());
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            _sae.setStrsae_dsad(sdf.format(new Date()).toString());
            _sae.setStrsae_nsre(maxJerar);
            // SituacioAdmEpisodi.inserir performs the write; this method only assembles the row.
            SituacioAdmEpisodi _sitAdm = new SituacioAdmEpisodi(_sae);
            _sitAdm.inserir();
        }catch (Exception e){
		icamLog.debug("[Episodis.anularSaeEpi] Exception: " + e.getMessage(), e);
		throw e;
        }
        
        icamLog.debug("[Episodis.anularSaeEpi] fi");
    }
    
    /**
     * Verifica si el episodio tiene alguna recaida con alguna situacion administrativa
     * diferente de anulado. Si se encuentra algun caso true sino false
     */
    public  boolean validaNoEsbRec() throws Exception{
        // Looks only at direct recaídas, the episodes whose EIT_NSRE_REC names this one, and
        // returns true as soon as one has a current situation other than 'A'. No recaídas, or all
        // of them in 'A', gives false. Each recaída costs one situation lookup.
        icamLog.debug("[Episodis.validaNoEsbRec] inici");
        Vector vecEpis = new Vector();
        
        try{
            // The episode number is embedded through literal because CridaSelect takes plain SQL
            // text.
            String queryStr = "SELECT EIT_NSRE FROM SICTBEIT WHERE EIT_NSRE_REC= "+literal(eit.getStreit_nsre())+" ";
            Atsictbsae atSae = new Atsictbsae();
            Connection conn = ConnectionDispenserThread.getConnection();
            SituacioAdmEpisodi admEpi  = new SituacioAdmEpisodi();
            String situacio = "";
            Hashtable htres = new Hashtable();
            String resul = "";
            Atsictbeit atEit = new Atsictbeit();
            
            
            vecEpis = CridaSelect.executar(conn,queryStr);
            icamLog.debug("[Episodis.validaNoEsbRec] fi");
            
            if (vecEpis.size() != 0){
                for(int i=0; i <vecEpis.size(); i++ ){
                    htres = (Hashtable) vecEpis.get(i);
                    resul=htres.get("EIT_NSRE").toString();
                    atEit.setStreit_nsre(resul);                    
                    atSae = new Atsictbsae();
                    atSae.setStreit_nsre(atEit.getStreit_nsre());
                    admEpi = new SituacioAdmEpisodi(atSae);                    
                    situacio = admEpi.SituacioActual();
                    
                    if (!"A".equals(situacio))                    
                        return true;
                }
                return false;
            } else return false;
        }catch(Exception e){
		icamLog.error("[Episodis.validaNoEsbRec] Exception: " + e.getMessage(), e);
		throw e;
        }
    }

    /**
     * Permet cercar un episodi donat el codi
     * @exception Exception Captura els possibles errors.
     *
     */
    public Vector cercarEpisodiEIT(String codiEpisodi) throws Exception {
        // Loads one episode by number together with its latest situation row. The episode row e is
        // tied to the code only through the subquery, whose c.eit_nsre = e.eit_nsre and d.EIT_NSRE
        // = ? force e to that same episode, while a is limited to the episode's highest SAE_NSRE.
        // Both placeholders receive codiEpisodi.
        icamLog.debug("[Episodis.cercarEpisodiEIT] inici");
        Vector vect = new Vector();
        StringBuffer strSQL = new StringBuffer();
        ResultSet rs =null;
        PreparedStatement stmt =null;
        strSQL.append("SELECT a.SAE_CSAD, e.EIT_DBA DATA_BAIXA,")
            .append(" e.EIT_NSRE, e.RCI_NIC, e.EIT_CTC,")
            .append("to_char(e.EIT_DBA, 'DD/MM/YYYY') EIT_DBA,")
            .append(" e.EIT_MBA, e.EIT_IREC, e.EIT_NDA, e.EIT_NSRE_REC,")
            .append(" to_char(e.EIT_DAL, 'DD/MM/YYYY') EIT_DAL, e.EIT_MALT,")
            .append(" DECODE(e.EIT_DCL, NULL, '        ',")
            .append(" to_char(e.EIT_DCL, 'DD/MM/YYYY')) EIT_DCL,")
            .append(" e.EIT_CUS_A, e.EIT_CUS_M, A.SAE_CMSA")
            .append(" FROM SICTBEIT e, SICTBSAE a WHERE a.EIT_NSRE = ?")
            .append(" and a.sae_nsre in ").append(" (select max(c.SAE_NSRE) from sictbsae c, sictbeit d where c.eit_nsre = d.eit_nsre and d.EIT_NSRE =")
            .append(" ?").append(" and c.eit_nsre = e.eit_nsre)");

        try{        
        	icamLog.debug("[Episodis.cercarEpisodiEIT] strSQL " + strSQL.toString());            
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(strSQL.toString());
            stmt.setString(1, codiEpisodi);
            stmt.setString(2, codiEpisodi);
            rs = stmt.executeQuery();
            while( rs.next() ){
                Atsictbeit eitAux = new Atsictbeit();
                eitAux.setStreit_ctc(rs.getString("EIT_CTC"));
                eitAux.setStreit_cus_a(rs.getString("EIT_CUS_A"));
                eitAux.setStreit_cus_m(rs.getString("EIT_CUS_M"));
                eitAux.setStreit_dal(rs.getString("EIT_DAL"));
                eitAux.setStreit_dba(rs.getString("EIT_DBA"));
                if ( rs.getString("EIT_DCL") != null) {
                    eitAux.setStreit_dcl(rs.getString("EIT_DCL"));
                } else {
                    eitAux.setStreit_dcl("");
                }
                eitAux.setStreit_irec(rs.getString("EIT_IREC"));
                eitAux.setStreit_malt(rs.getString("EIT_MALT"));
                eitAux.setStreit_mba(rs.getString("EIT_MBA"));
                eitAux.setStreit_nda(rs.getString("EIT_NDA"));
                eitAux.setStreit_nsre(rs.getString("EIT_NSRE"));
                eitAux.setStreit_nsre_rec(rs.getString("EIT_NSRE_REC"));
                eitAux.setStrrci_nic(rs.getString("RCI_NIC"));             
                vect.add(new Episodis(eitAux));
            }
            icamLog.debug("[Episodis.cercarEpisodiEIT] fi");
            return vect;            
        }catch (SQLException ex){
        	icamLog.error("[Episodis.cercarEpisodiEIT] SQLException: " + ex.getMessage(), ex);
        	// SQL errors become an IcamBusinessException built from the message alone, and the
        	// original exception remains only in the log.
        	throw new IcamBusinessException("no es pot executar la comanda : "+ex.getMessage());
        }finally{
            //cerrado resultset
	        try {
	            rs.close();
	        } catch (Exception e) {
	            icamLog.error("[Episodis.cercarEpisodiEIT] SQLException cerrando ResultSet: " + e.getMessage(), e);
	        }
	        //cerrado statement
	        try {
	            stmt.close();
	        } catch (Exception e) {
	            icamLog.error("[Episodis.cercarEpisodiEIT] SQLException cerrando Statement: " + e.getMessage(), e);
	        }
	        rs = null;
	        stmt = null;
	    }
    }
}
