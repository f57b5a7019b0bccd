/*
 * Wraps one SICTBADC address row (adc) on top of the generated DAO, and adds searches by NIC, a
 * logical drop and a check of an expedient's address. cercar, inserir, actualitzar and esborrar
 * act on adc using a connection from ConnectionDispenserThread. cercar replaces adc with the
 * reloaded row or with null, so validar and getAT depend on the last lookup. baixaLogica chains
 * these calls: it wraps the given row in a new instance, validates it (which reloads it), stamps
 * the drop date and updates it. The list searches and comprovarAdresaExpedient run their own SQL
 * through CridaSelect and leave adc untouched.
 */
package gea.rci;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.gea.at.Atsictbadc;
import gea.sic.gea.dao.Daosictbadc;
import gea.sic.garteria.at.Atsictbrci;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class AdresaCiutada extends Daosictbadc {
    /**
     * The row this instance reads and writes; it becomes null after a lookup that does not find
     * exactly one row.
     */
    private Atsictbadc adc;
    private static IcamLogger icamLog = IcamLogger.getInstance(AdresaCiutada.class);

    public Atsictbadc getAT() {
        return adc;
    }


    public AdresaCiutada() {
        this.adc = null;
    }

    /*constructor

    */
    public AdresaCiutada(Atsictbadc adc_) {
        this.adc = adc_;
    }

    /*cercarAdreca
    buscar pel nic
    entrada: nic
    */
    public Vector cercarAdreca(Atsictbrci rci) throws Exception {
        Vector vect = null;
        // The 1 = 1 base lets the optional NIC filter be appended with AND; an empty NIC leaves
        // the query unfiltered, so every SICTBADC row is returned.
        String strSQL = "SELECT * FROM SICTBADC WHERE 1 = 1";
        Hashtable paramEntrada = new Hashtable();
        icamLog.debug("[AdresaCiutada.cercarAdreca] inici");
        if (rci.getStrrci_nic().length() > 0) {
            strSQL+= " AND RCI_NIC = ?";
            // CridaSelect takes positional parameters keyed by their index as a string, "1" being
            // the first ?.
            paramEntrada.put("1", rci.getStrrci_nic());
        }
        icamLog.debug("strSQL" + strSQL);
        try {
            vect = new Vector();
            Connection conn = ConnectionDispenserThread.getConnection();
            // With no parameters the plain overload is used; the parameterised result is copied
            // into a Vector so both branches yield the same type.
            if (paramEntrada.isEmpty())
                vect = CridaSelect.executar(conn,strSQL);
            else
                vect = new Vector(CridaSelect.executar(conn,strSQL,paramEntrada));

        }
        catch(SQLException ex) {
            // Both SQL and other failures are logged with their cause and replaced by the same
            // generic exception, so callers get only that message.
            icamLog.error("[AdresaCiutada.cercarAdreca] SQLException: " + ex.getMessage(), ex);
            throw new Exception("no es pot executar la comanda");
        }
        catch(Exception e) {
            icamLog.error("[AdresaCiutada.cercarAdreca] Exception: " + e.getMessage(), e);
            throw new Exception("no es pot executar la comanda");
        }
        icamLog.debug("[AdresaCiutada.cercarAdreca] fi");
        return vect;
    }

    public Vector cercarAdrecaPrincipal(Atsictbrci rci) throws Exception {
            Vector vect = null;
            // Same search as cercarAdreca, restricted to rows whose ADC_IAP is 'S'; with an empty
            // NIC it returns such rows for every NIC.
            String strSQL = "SELECT * FROM SICTBADC WHERE ADC_IAP = 'S'";
            Hashtable paramEntrada = new Hashtable();
            icamLog.debug("[AdresaCiutada.cercarAdrecaPrincipal] inici");
            if (rci.getStrrci_nic().length() > 0) {
                strSQL+= " AND RCI_NIC = ?";
                paramEntrada.put("1", rci.getStrrci_nic());
            }

            icamLog.debug("[AdresaCiutada.cercarAdrecaPrincipal] strSQL" + strSQL);
            try {
                Connection conn = ConnectionDispenserThread.getConnection();
                if (paramEntrada.isEmpty())
                    vect = CridaSelect.executar(conn,strSQL);
                else
                    vect = new Vector(CridaSelect.executar(conn,strSQL,paramEntrada));

            }
            catch(SQLException ex) {
                // Only SQLException is wrapped here; any other exception from CridaSelect reaches
                // the caller unchanged.
                icamLog.error("[AdresaCiutada.cercarAdrecaPrincipal] SQLException: " + ex.getMessage(), ex);
                throw new Exception("No es pot executar la consulta");
            }
            icamLog.debug("[AdresaCiutada.cercarAdrecaPrincipal] fi");
            return vect;
        }

    /**
     * Works on a new wrapper, so this.adc is not reassigned. validar reloads the row by its key,
     * so the drop date is set on the stored row and the other values passed in adreca are not what
     * gets written. Returns false when the row is missing or the lookup fails; an update failure
     * is rethrown.
     */
    public boolean baixaLogica(Atsictbadc adreca) throws Exception {
        icamLog.debug("[AdresaCiutada.baixaLogica] inici");
        AdresaCiutada dir = new AdresaCiutada(adreca);
        String strFecha;

        if(dir.validar())
        {
            // The drop date is today's date as text in the JVM default locale's date format.
            strFecha = java.text.SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime());
            dir.getAT().setStradc_dbl(strFecha);
            icamLog.debug("[AdresaCiutada.baixaLogica] fi");
            try
            {
                dir.actualitzar();
                return true;
            }
            catch(Exception ex)
            {
                icamLog.error("[AdresaCiutada.baixaLogica] Exception: " + ex.getMessage(), ex);
                throw ex;
            }

        }
        else
        {
            dir = null;
            return false;
        }
    }

    public boolean baixaLogica() throws Exception
    {
        try
        {
            // Delegates with this.adc; the reload and update happen on a separate wrapper, so this
            // instance's adc is not replaced.
            return baixaLogica(adc);
        }
        catch(Exception ex)
        {
            throw ex;
        }
    }

    /*
    Funcio que valida a l'objecte AdresaCiutada
    buscant pel seu PK si existeix
    retorna: true: hi ha objecte
             false: NO hi ha objecte
     */
    public boolean validar() {
        // Any lookup failure counts as not found; when the row is missing, cercar also sets
        // this.adc to null, so getAT then returns null.
        try {
            this.cercar();
            if (this.adc != null) {
                return true;
            } else {
                return false;
            }
        }
        catch (Exception ex) {
            return false;
        }
    }

/*cercar
busca pel pk  de l'at: l'objecte adc
*/

    public void cercar() throws Exception {
        Vector vecTmp = null;
        icamLog.debug("[AdresaCiutada.cercar] inici");
        try {
            vecTmp = new Vector();
            Connection conn = ConnectionDispenserThread.getConnection();
            vecTmp = super.selectsictbadc(conn,this.adc);
            // Exactly one row replaces adc with the loaded values; zero or several rows set it to
            // null, so stale values from an earlier call are not kept.
            if (vecTmp.size() == 1) {
                this.adc = (Atsictbadc) vecTmp.elementAt(0);
            }
            else {
                this.adc = null; //li pos perque si no fa el select el segon cop
                                 //te el valors del anterior cop k s'ha k
            }
        }
        catch (Exception se) {
            icamLog.error("[AdresaCiutada.cercar] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
        icamLog.debug("[AdresaCiutada.cercar] fi");

    }

/*inserir
inserta un registre nou a la taula a traves de l'objecte adc
*/
    public void inserir() throws Exception {
        icamLog.debug("[AdresaCiutada.inserir] inici");
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            // Writes adc as a new row; failures of any kind become the generic exception.
            super.insertsictbadc(conn,this.adc);

        }
        catch (Exception se) {
            icamLog.error("[AdresaCiutada.inserir] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
        icamLog.debug("[AdresaCiutada.inserir] fi");
    }

    public void actualitzar() throws Exception {
        icamLog.debug("[AdresaCiutada.actualitzar] inici");
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.updatesictbadc(conn,this.adc);

        }
        catch (Exception se) {
            icamLog.error("[AdresaCiutada.actualitzar] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
        icamLog.debug("[AdresaCiutada.actualitzar] fi");

    }

    public void esborrar() throws Exception {
        icamLog.debug("[AdresaCiutada.esborrar] inici");
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.deletesictbadc(conn,this.adc);

        }
        catch (Exception se) {
            icamLog.error("[AdresaCiutada.esborrar] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
        icamLog.debug("[AdresaCiutada.esborrar] fi");

    }

	/**
	 * Returns "0" when the expedient's address is usable. It returns "ADC001" when no address
	 * joins to expedient exp_nex, and "ADC002" when CERCA_LOCALITATS returns no locality for the
	 * address's ADC_CLO. Only the first joined row is checked, and SQL errors are not caught here.
	 */
	public String comprovarAdresaExpedient(String exp_nex)
	throws IcamModelException, Exception {
		String resultat = "0";

		/* Obtenim l'adreça associada a l'expedient */
		StringBuffer strQuery = new StringBuffer();
		strQuery.append("select adc.adc_clo LOCALITAT");
		strQuery.append(" from geatbexp exp, sictbadc adc");
		strQuery.append(" where exp.adc_nsre=adc.adc_nsre and exp.exp_nex=?");

		// The same connection serves both queries.
		Connection conn = ConnectionDispenserThread.getConnection();
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", exp_nex);

		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		if (alist.size() == 0) {
		    resultat = "ADC001";
		} else {
			Hashtable hashMap = (Hashtable) alist.get(0);

			/* Comptem les localitats que CERCA_LOCALITATS retorna per a la
			 localitat de l'adreça obtinguda. El llistat no pot ser buit. */
			strQuery = new StringBuffer();
			strQuery.append(
			 "select count(1) CONTADOR from TABLE(CERCA_LOCALITATS(?,''))");
			paramEntrada = new Hashtable();
			paramEntrada.put("1", hashMap.get("LOCALITAT").toString());

			List listCount =
			 CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
			Hashtable hashCount = (Hashtable) listCount.get(0);
			// The count comes back as a BigDecimal under the CONTADOR alias; a COUNT query yields
			// one row, so listCount.get(0) always exists.
			int contador = ((BigDecimal)hashCount.get("CONTADOR")).intValue();
			if (contador == 0) {
				resultat = "ADC002";
			}
		}

		return resultat;
    }

}
