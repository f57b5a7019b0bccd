/*
 * Reads configuration values from SICTBVTM. getDirectori first reads the ENTORN value and compares
 * it with the local host name to pick the property group, then looks up the requested code in that
 * group under VTM_AVT 'GE'; getPathEstatic is that lookup for pathEstatic.
 */
package sic.gea.modelo;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Lectura de propietats de configuracio de la taula SICTBVTM.
 */
public class ObtenirPropietat
{
	public static Logger icamLog =Logger.getLogger(ObtenirPropietat.class);

	public  String getDirectori(String codi) throws IcamModelException
	{
		icamLog.debug("[ObtenirPropietat.getPropietat] INICI");
		String resultat="";
		try{
			String sbQuery = new String();
			String strQuery = new String();
			Hashtable  paramEntrada = new Hashtable(); 
			ArrayList alist = new ArrayList();				
			Hashtable ht = new Hashtable();
			
			
			Connection conn =ConnectionDispenserThread.getConnection();		
			strQuery = "select VTM_CON from sictbvtm where mtt_cmtt = 'ENTORN'";
			// paramEntrada is still empty here because this query has no placeholders; it is
			// filled only afterwards for the second query.
			alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			// With no ENTORN row get(0) throws, and the catch turns that into an
			// IcamModelException with key errorBD.
			Hashtable res = (Hashtable)alist.get(0);

			//si el valor esta en entorn es SRV_PROP
			if (InetAddress.getLocalHost().getHostName().toString().equals(res.get("VTM_CON").toString())){
				paramEntrada.put("1", "SRV_PROP");
			}else{
				paramEntrada.put("1", "ALL_PROP");
			}

			paramEntrada.put("2", codi);
				
			sbQuery = "select vtm_cvt CODI, vtm_con VALOR from sictbvtm where mtt_cmtt = ? and VTM_AVT = 'GE' and vtm_cvt=?"; 
			
			alist = CridaSelect.executar(conn, sbQuery, paramEntrada);
			// An unknown code leaves the result as the empty string rather than failing.
			if (alist.size()>0){
				ht = (Hashtable)alist.get(0);
				resultat = ht.get("VALOR").toString();
			}							
		}catch (Exception ex){
			icamLog.error("[ObtenirPropietat.getPropietat] Exception:" + ex.getMessage(), ex);
			throw new IcamModelException(ex.getMessage(), null, "errorBD");
		}
		icamLog.debug("[ObtenirPropietat.getPropietat] FI");
		return resultat;
	}
	
	public  String getPathEstatic() throws IcamModelException
	{
		return  this.getDirectori("pathEstatic");
	}
	
}
