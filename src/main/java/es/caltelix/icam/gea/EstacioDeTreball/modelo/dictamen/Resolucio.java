/*
 * Validates and stores the judicial resolution of a case record in table GEATBEXP, using the
 * connection that ConnectionDispenserThread hands out on each call. actualitzar checks any
 * supplied judicial valuation through comprovarResolucio, then writes resolution, date and
 * valuation in one UPDATE. comprovarResolucioTancament rereads the stored valuation and reuses the
 * same check to produce a status code. Database and other failures are logged at debug level and
 * rethrown as IcamModelException.
 */
package es.caltelix.icam.gea.EstacioDeTreball.modelo.dictamen;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.dictamen.ResolucioVo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

public class Resolucio {
	public static Logger icamLog = Logger.getLogger(Resolucio.class);	
	
	public void actualitzar (Object objecte ) throws IcamModelException
	{
	    icamLog.debug("[Resolucio.actualitzar] inici");
	    StringBuffer sbQuery = new StringBuffer();
	    // The cast runs before the try block, so an argument that is not a ResolucioVo escapes as
	    // ClassCastException rather than IcamModelException.
	    ResolucioVo objVo = (ResolucioVo)objecte;
	    Hashtable paramEntrada = new Hashtable();
        Connection conn = ConnectionDispenserThread.getConnection();

        try
        {
            String numeroExpedient = objVo.getNumeroExpedient();
            String resolucio = objVo.getResolucio();
            String dataResolucio = objVo.getDataResolucio();
        	// A valuation is checked only when it is non-null and non-empty. A count of zero means
        	// the code is not allowed for this case, so nothing is written and ER001 is raised.
        	if (objVo.getValoracioJud() != null && !"".equals(objVo.getValoracioJud())){
        		int i = comprovarResolucio(numeroExpedient, objVo.getValoracioJud());
        		if (i==0){
        			throw new IcamModelException("Valoracio Judicial incorrecte","ER001", "errorResolucio.valoracioIncorrecte");
        		}	
        	}
    		// The date text must match DD/MM/RRRR, for example 25/03/2010, or the UPDATE fails and
    		// is wrapped by the SQLException handler.
    		sbQuery.append("UPDATE GEATBEXP SET EXP_RES=?, EXP_DTVJ = TO_DATE(?,'DD/MM/RRRR'), EXP_VAJ=? WHERE EXP_NEX=?");
        	// Keys "1" to "4" follow the order of the placeholders in the statement.
        	paramEntrada.put("1", resolucio);
        	paramEntrada.put("2", dataResolucio);
        	// A null valuation is stored as an empty string, which comprovarResolucioTancament
        	// treats as no valuation.
        	paramEntrada.put("3", objVo.getValoracioJud() != null ? objVo.getValoracioJud() : "");
        	paramEntrada.put("4", numeroExpedient);
        	CridaSelect.executarUpdate(conn, sbQuery.toString(), paramEntrada);
        }
        catch (IcamModelException ime)
        {
            icamLog.debug("[Resolucio.actualitzar] IcamModelException: " + ime.getMessage(), ime);
            throw ime;
        }
        catch (SQLException e)
        {
            icamLog.debug("[Resolucio.actualitzar] SQLException: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage(), e.getErrorCode());
        }
        catch (Exception e)
        {
            icamLog.debug("[Resolucio.actualitzar] Exception: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage());
        }
	}
	/**
	 * Consulta dictàmens de resolució
	 * @param numExpedient número de l'expedient
	 * @param valoracio valoració
	 * @return CONT
	 * @throws IcamModelException
	 */
	public int comprovarResolucio(String numExpedient, String valoracio) throws IcamModelException{
		StringBuffer sbQuery = new StringBuffer();
	    Hashtable paramEntrada = new Hashtable();Hashtable hash; 	    
        Connection conn = ConnectionDispenserThread.getConnection();
		// Counts geatbefi rows whose code equals the valuation and whose type is J or A. The code
		// must also be linked through geatbefp to the case's cpr_cpro, with EFP_IBA not 'S'.
		sbQuery.append("SELECT COUNT(1) CONT FROM geatbefi efi WHERE efi.efi_cef=?  AND EFI.EFI_TEF IN ('J','A') ");
		sbQuery.append("AND efi.efi_cef IN (SELECT efp.efi_cef FROM geatbexp exp, geatbefp efp ");
		sbQuery.append("WHERE exp.cpr_cpro=efp.cpr_cpro AND exp.exp_nex=? AND EFP_IBA<>'S')");
		paramEntrada.put("1", valoracio);
		paramEntrada.put("2", numExpedient);
		try {
			List alist = CridaSelect.executar(conn,sbQuery.toString(), paramEntrada);
			// COUNT yields a single row, so only the first map is read and its CONT value is
			// parsed from text.
			hash =(Hashtable)alist.get(0);
			return Integer.parseInt(hash.get("CONT").toString());
		} catch (SQLException e) {
            icamLog.debug("[Resolucio.actualitzar] SQLException: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage(), e.getErrorCode());
		} catch (Exception e) {
            icamLog.debug("[Resolucio.actualitzar] Exception: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage());
		}
	}
	/**
	 * Comprovacio resolucions per tancament
	 * @param numExpedient número de l'expedient
	 * @return 0 si no hi ha valoració o és vàlida, 20 si la valoració no és vàlida
	 * @throws IcamModelException
	 */
	public int comprovarResolucioTancament(String numExpedient) throws IcamModelException{
		StringBuffer sbQuery = new StringBuffer();
	    Hashtable paramEntrada = new Hashtable();Hashtable hash; 	    
        Connection conn = ConnectionDispenserThread.getConnection();
		sbQuery.append("SELECT EXP_VAJ FROM GEATBEXP WHERE EXP_NEX=?");
		paramEntrada.put("1", numExpedient);
		try {
			List alist = CridaSelect.executar(conn,sbQuery.toString(), paramEntrada);
			// If the list is empty, get(0) throws, and the generic handler turns that into
			// IcamModelException.
			hash =(Hashtable)alist.get(0);
			String valoracio = hash.get("EXP_VAJ").toString();
			// An empty valuation returns 0. Otherwise the method returns 0 when comprovarResolucio
			// finds a match and 20 when it does not; for example, a stored code with a count of 0
			// gives 20.
			return "".equals(valoracio)?0:comprovarResolucio(numExpedient, valoracio) > 0? 0 : 20;
		} catch (SQLException e) {
            icamLog.debug("[Resolucio.actualitzar] SQLException: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage(), e.getErrorCode());
		} catch (Exception e) {
            icamLog.debug("[Resolucio.actualitzar] Exception: " + e.getMessage(), e);
            throw new IcamModelException(e.getMessage());
		}
	}
}
