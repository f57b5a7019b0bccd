/*
 * Manages rows of the SICTBADC address table for a citizen by holding one Atsictbadc record in the
 * field adc and passing it to the inherited select, insert, update and delete methods. cercar and
 * validar reload adc from the database and set it to null unless exactly one row matches, and
 * baixaLogica depends on that check before stamping a date and updating. Inserting or updating a
 * row whose ADC_IAP is 'S' also copies its key and ADC_CPR value into the citizen's GEATBEXP rows.
 * The remaining methods run parameterized SQL through CridaSelect or a stored procedure through
 * CridaServeis, each taking its connection from ConnectionDispenserThread.
 */
package rci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Sequences;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbadc;

public class AdresaCiutada extends Daosictbadc {

	/**
	 * Only actualitzarAdressaExpedients writes to this logger; every other method writes to the
	 * log field inherited from Daosictbadc.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(AdresaCiutada.class);
	
	/**
	 * This record is what cercar, inserir, actualitzar and esborrar pass to the DAO calls. It
	 * becomes null after a lookup that does not find exactly one row, and after a failed insert.
	 */
	private Atsictbadc adc;
	public Atsictbadc getAT() {
		return adc;
	}
	
	public AdresaCiutada() {
		this.adc = null;
	}
	
	public AdresaCiutada(Atsictbadc adc_) {
		this.adc = adc_;
	}

	/**
	 * The key comes from sequence SICSQADC and is written into the caller's record before the
	 * insert, so the argument is changed in place. If the sequence call fails, obtenerCodigoAdreca
	 * returns an empty key and the insert still runs. On insert failure adc is reset to null and a
	 * new exception with code 0010 replaces the original, whose details remain only in the log.
	 */
	public boolean nouAdreca(Atsictbadc adc)
				throws IcamGlobalException {
		log.debug("[AdresaCiutada.nouAdreca] inici");
		Connection conn = ConnectionDispenserThread.getConnection();	
		adc.setStradc_nsre(AdresaCiutada.obtenerCodigoAdreca(conn));
		this.adc = adc;
		try {
			this.inserir();
		} catch (IcamGlobalException ige) {
			log.error("[AdresaCiutada.nouAdreca] Error IcamGlobalException " + ige.getMessage(), ige);
			this.adc = null;
			throw new IcamGlobalException("No se pudo insertar el ciudadano","0010");
		}
		log.debug("[AdresaCiutada.nouAdreca] fi");
		return true;
	}

	/**
	 * Returns one Hashtable per address row of the citizen, with an extra computed column
	 * ADC_NVIA_I_BIS. The WHERE 1 = 1 lets the NIC filter be appended with AND. When the citizen's
	 * NIC is empty, no filter is added and every row in SICTBADC is returned.
	 */
	public Vector cercarAdreca(Atsictbrci rci) throws Exception {
		log.debug("[AdresaCiutada.cercarAdreca] inici");
		Vector vect = new Vector();
		// DECODE appends ' BIS' when ADC_IBIS is '1' or 'S'. For example, number 12 with ADC_IBIS
		// 'S' gives '12 BIS'; any other ADC_IBIS value leaves ADC_NVIA_I unchanged.
		String strSQL = "SELECT ADC.*, DECODE(ADC.ADC_IBIS,'1',ADC_NVIA_I||' BIS','S',ADC_NVIA_I||' BIS',ADC_NVIA_I) ADC_NVIA_I_BIS " +
						"FROM SICTBADC ADC " +
						"WHERE 1 = 1";
		Hashtable paramEntrada = new Hashtable();
		if (rci.getStrrci_nic().length() > 0) {
			strSQL += " AND ADC.RCI_NIC = ?";
			paramEntrada.put("1",rci.getStrrci_nic());
		}
		log.debug("[AdresaCiutada.cercarAdreca] " + strSQL);
		try {
			vect = new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);
			Iterator recorre = alist.iterator();
			Hashtable ht = null;
			while (recorre.hasNext()){
				ht = (Hashtable)recorre.next();
				vect.add(ht);
			}
		} catch (SQLException ex) {
			log.error("[AdresaCiutada.cercarAdreca] Error SQLException " + ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda");
		} catch (Exception e) {
			log.error("[AdresaCiutada.cercarAdreca] Error Exception " + e.getMessage(), e);
			throw new Exception("no es pot executar la comanda");
			
		}
		log.debug("[AdresaCiutada.cercarAdreca] fi");
		return vect;
	}
	
	/**
	 * Returns rows in the same form as cercarAdreca, limited to ADC_IAP = 'S'. With an empty NIC
	 * every principal address in the table is returned. Only SQLException is wrapped; other
	 * exceptions reach the caller unchanged.
	 */
	public Vector cercarAdrecaPrincipal(Atsictbrci rci) throws Exception
	{
		log.debug("[AdresaCiutada.cercarAdrecaPrincipal] inici");
		Vector vect = new Vector();
		String strSQL = "SELECT * FROM SICTBADC WHERE ADC_IAP = 'S'";
		Hashtable paramEntrada = new Hashtable();
		if(rci.getStrrci_nic().length()>0)
		{
			strSQL += " AND RCI_NIC = ?";
			paramEntrada.put("1",rci.getStrrci_nic());
		}
		log.debug("strSQL" +strSQL );
		
		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);
			Iterator recorre = alist.iterator();
			Hashtable ht = null;
			while (recorre.hasNext()){
				ht = (Hashtable)recorre.next();
	            vect.add(ht);
			}
		}
		catch(SQLException ex)
		{
			log.error("[AdresaCiutada.cercarAdrecaPrincipal] Error Exception " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la consulta");
		}
		log.debug("[AdresaCiutada.cercarAdrecaPrincipal] fi");
		return vect;
	}

	/**
	 * The record is reloaded through validar, which needs exactly one matching row. Its ADC_DBL is
	 * then set to today's date in the JVM's default locale date format and written back. Returns
	 * false without writing when the lookup finds zero or several rows or fails, while update
	 * errors propagate. Working on a separate instance keeps this object's adc from being replaced
	 * by the lookup.
	 */
	public boolean baixaLogica(Atsictbadc adreca) throws Exception {
		log.debug("[AdresaCiutada.baixaLogica] inici");
		AdresaCiutada dir = new AdresaCiutada(adreca);
		if (dir.validar()) {
			String strFecha = SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime());
			dir.getAT().setStradc_dbl(strFecha);
			try {
				dir.actualitzar();
				log.debug("[AdresaCiutada.baixaLogica] fi");
				return true;
			} catch (Exception ex) {
				log.error("[AdresaCiutada.baixaLogica] Error Exception " + ex.getMessage(), ex);
				throw ex;
			}
		} else {
			dir = null;
			log.debug("[AdresaCiutada.baixaLogica] fi");
			return false;
		}
	}
	
	/**
	 * Runs baixaLogica on the record held by this instance.
	 */
	public boolean baixaLogica() throws Exception {
		try {
			log.debug("[AdresaCiutada.baixaLogica] inici/Fi");
			return baixaLogica(adc);
		} catch (Exception ex) {
			log.error("[AdresaCiutada.baixaLogica] Error Exception " + ex.getMessage(), ex);
			throw ex;
		}
	}
	
	/**
	 * Returns true only when cercar leaves exactly one row in adc; lookup errors are logged and
	 * reported as false. As a side effect, adc is replaced by the loaded row or set to null.
	 */
	public boolean validar() {
		try {
			log.debug("[AdresaCiutada.validar] inici");
			cercar();
			if (adc != null) {
				log.debug("[AdresaCiutada.validar] fi");
				return true;
			} else {
				log.debug("[AdresaCiutada.validar] fi");
				return false;
			}
		} catch (Exception ex) {
			log.error("[AdresaCiutada.validar] Error Exception " + ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * adc serves as the search criteria for selectsictbadc and is then overwritten by the result:
	 * the single row when exactly one matches, or null on zero or several matches.
	 */
	public void cercar() throws Exception
	{
		try
		{
			log.debug("[AdresaCiutada.cercar] inici");
			Vector vecTmp = new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();	
			vecTmp = super.selectsictbadc(conn, adc);
			if (vecTmp.size() == 1)
				adc = (Atsictbadc)vecTmp.elementAt(0);
			else
				adc = null;
		}
		catch(Exception se)
		{
			log.error("[AdresaCiutada.cercar] Error Exception " + se.getMessage(), se);
		    throw new Exception("no es pot executar la comanda");
		}
		log.debug("[AdresaCiutada.cercar] fi");
	}
	
	/**
	 * Returns the next value of sequence SICSQADC, which is used as the address key. On any error
	 * it returns an empty string instead of throwing.
	 */
	public static String obtenerCodigoAdreca(Connection con)
	{
		log.debug("[AdresaCiutada.obtenerCodigoAdreca] inici");
		String nextSeq = "";
		try {
			Sequences seq = new Sequences();
			nextSeq=seq.NextValue(con,"SICSQADC");
		}
		catch (Exception e)
		{
			log.error("[AdresaCiutada.obtenerCodigoAdreca] Error Exception "+e.getMessage(), e);
			nextSeq="";
		}
		log.debug("[AdresaCiutada.obtenerCodigoAdreca] fi");
		return nextSeq;
	}
	
	/**
	 * Inserts adc, and for an address with ADC_IAP 'S' also points the citizen's GEATBEXP rows at
	 * it. A DAOExeption becomes IcamGlobalException E0010 with the original message appended;
	 * other exception types are not caught here.
	 */
	public void inserir() throws IcamGlobalException
	{
		try
		{
			log.debug("[AdresaCiutada.inserir] inici");
			Connection conn = ConnectionDispenserThread.getConnection();
			super.insertsictbadc(conn, adc);
			if ("S".equals(adc.getStradc_iap())) {
				actualitzarAdressaExpedients(adc.getStradc_nsre(),adc.getStrrci_nic(),adc.getStradc_cpr());
			}
		}
		catch(DAOExeption se)
		{
			log.error("[AdresaCiutada.inserir] Error DAOException " + se.getMessage(), se);
		  throw new IcamGlobalException("Se produjo un error al intentar crear la direccion del ciudadano" + se.getMessage(), "E0010");
		}
		log.debug("[AdresaCiutada.inserir] fi");
	}
	
	/**
	 * Updates adc by its key and repeats the GEATBEXP propagation when ADC_IAP is 'S'. Any
	 * failure, including one in the update itself, is rethrown as a generic Exception.
	 */
	public void actualitzar() throws Exception
	{
		try
		{
			log.debug("[AdresaCiutada.actualitzar] inici");
			Connection conn = ConnectionDispenserThread.getConnection();
			super.updatesictbadc(conn, adc);
			if ("S".equals(adc.getStradc_iap())) {
				actualitzarAdressaExpedients(adc.getStradc_nsre(),adc.getStrrci_nic(),adc.getStradc_cpr());
			}
		}
		catch(Exception se)
		{
			log.error("[AdresaCiutada.actualitzar] Error Exception " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
		log.debug("[AdresaCiutada.actualitzar] fi");
	}
	
	/**
	 * Deletes the row described by adc through the inherited DAO call; errors are rethrown as a
	 * generic Exception.
	 */
	public void esborrar() throws Exception
	{
		try
		{
			log.debug("[AdresaCiutada.esborrar] inici");
			Connection conn = ConnectionDispenserThread.getConnection();
			super.deletesictbadc(conn, adc);
			log.debug("[AdresaCiutada.esborrar] fi");
		}
		catch(Exception se)
		{
			log.debug("[AdresaCiutada.esborrar] Error Exception " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
	}
	/**
	 * Sets ADC_IAP to 'N' on every address of the given citizen NIC. An SQLException is rethrown
	 * as a generic Exception, while any other exception is only logged and the method returns
	 * normally.
	 */
	public void updateTodasRCIaNOprincipal(String rci) throws Exception
	{
		log.debug("[AdresaCiutada.updateTodasRCIaNOprincipal] inici");
		String strSQL = "UPDATE sictbadc SET ADC_IAP='N' WHERE RCI_NIC =?";
		
		Hashtable paramEntrada = new Hashtable();
		
		paramEntrada.put("1",rci);
		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			CridaSelect.executarUpdate(conn,strSQL.toString(),paramEntrada);
			
		}
		catch(SQLException ex)
		{
			log.error("[AdresaCiutada.updateTodasRCIaNOprincipal] Error query " + strSQL);
			log.error("[AdresaCiutada.updateTodasRCIaNOprincipal] Error SQLException " + ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda");
		}
		catch(Exception e)
		{
			log.error("[AdresaCiutada.updateTodasRCIaNOprincipal] Error Exception " + e.getMessage(), e);
		}
		log.debug("[AdresaCiutada.updateTodasRCIaNOprincipal] inici");
	}
	
	/**
	 * Removes an address through the stored procedure geapk090.ELIMINA_ADRESA. The address key
	 * goes in as parameter 1, and the method returns the string the procedure places in parameter
	 * 2.
	 */
	public String deleteAdreca(Atsictbadc atAdc) throws Exception{
		log.debug("[AdresaCiutada.deleteAdreca] inici");
		String retorno = new String();
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			
			//Creo paramEntrada //
			HashMap paramEntrada = new HashMap();
			paramEntrada.put("1", atAdc.getStradc_nsre());
			
			//Creo paramSortida //
			HashMap paramSortida = new HashMap();
			// This entry registers position 2 as the output parameter whose value is read back
			// from the result map below.
			paramSortida.put("2", new String());
		
			//Creo Y LLAMO LA CRIDA //
			CridaServeis crida = new CridaServeis ("geapk090.ELIMINA_ADRESA(?,?)", paramEntrada, paramSortida, "P");		
			HashMap res = crida.executaCrida(conn);
		
			retorno = (String) res.get("2");
		}catch(SQLException ex){
			log.error("[AdresaCiutada.deleteAdreca] Error SQLException " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda");
		}catch(Exception e){
			log.error("[AdresaCiutada.deleteAdreca] Error Exception " + e.getMessage(), e);
			throw new Exception("No es pot executar la comanda");
		}
		log.debug("[AdresaCiutada.deleteAdreca] fi");
		return retorno;
	}
	
	/**
	 * Copies the address key and ADC_CPR value into every GEATBEXP row of the citizen whose
	 * EXP_IEST is 'I' or 'O'. The values are concatenated into the SQL after passing through
	 * escapeSql. Errors are logged and not rethrown, so inserir and actualitzar still complete
	 * when this update fails.
	 */
	private void actualitzarAdressaExpedients(String _IDAdressa,String _Rci_nic,String _CPr) {
		icamLog.debug("[AdresaCiutada.actualitzarAdressaExpedients] inici");
		icamLog.debug("[AdresaCiutada.actualitzarAdressaExpedients] parametres: " + _IDAdressa + " " + _Rci_nic + " " + _CPr);
		String strQuery = "UPDATE GEATBEXP EXP SET EXP.ADC_NSRE = '"+escapeSql(_IDAdressa)+"' " +
			",EXP.ADC_CPR= '"+escapeSql(_CPr)+"' " +
			"WHERE EXP.RCI_NIC= '"+escapeSql(_Rci_nic)+"' " +
			"AND EXP.EXP_IEST IN ('I','O')";
		icamLog.debug("[AdresaCiutada.actualitzarAdressaExpedients] strQuery: "+ strQuery);
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			IcamDbHelper.executarUpdate(strQuery,conn);
		} catch (Exception e) {
			icamLog.error("[AdresaCiutada.actualitzarAdressaExpedients] Exception "+ e.getMessage(), e);
		}
		icamLog.debug("[AdresaCiutada.actualitzarAdressaExpedients] fi ");
	}
	
	// Duplica les cometes simples per poder posar el valor dins d'un literal SQL
	private static String escapeSql(String value) {
		// String.valueOf turns a null argument into the text null, so a null value is written as
		// 'null' in the SQL instead of raising an exception.
		return String.valueOf(value).replace("'", "''");
	}
}
