package gpv;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.io.FileNotFoundException;
import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Propietats de l'aplicació, carregades una sola vegada des de la metataula sictbvtm
 * 
 */
public final class GPVProperties {

	// Variable per imprimir els missatges per pantalla o l'arxiu de log.
	public static Logger icamLog = Logger.getLogger(GPVProperties.class);
		
	private static String SRVPROP = "SRV_PROP";
	private static String ALLPROP = "ALL_PROP";

	/**
	 * Propietats llegides de la metataula amb el format codi=valor
     */
	private static HashMap propiedades;


	// Càrrega inicial: es tria el grup de propietats segons si el host local és el servidor de l'entorn
	static {
		try {
			Properties propiedadesTemporales = new Properties();
			
			Hashtable paramEntrada = new Hashtable();
			String strQuery = new String();
			List alist = new ArrayList();
			
			Connection conn = ConnectionDispenserThread.getConnection();
			
			strQuery = "select VTM_CON from sictbvtm where mtt_cmtt = 'ENTORN'";
			alist = CridaSelect.executar(conn, strQuery, paramEntrada);
			
			Hashtable res = (Hashtable) alist.get(0);
			if (InetAddress.getLocalHost().getHostName().toString().equals(res.get("VTM_CON").toString())) {
				paramEntrada.put("1", SRVPROP);
			} else {
				paramEntrada.put("1", ALLPROP);
			}

			strQuery = new String();
			strQuery = "select vtm_cvt CODI, vtm_con VALOR from sictbvtm where mtt_cmtt = ? and VTM_AVT = 'GP'";
			
			alist = new ArrayList();
			alist = CridaSelect.executar(conn, strQuery, paramEntrada);
			
			 
			for(Iterator recorre = alist.iterator(); recorre.hasNext(); ) {
				 Hashtable hash = (Hashtable) recorre.next();
				 propiedadesTemporales.put(hash.get("CODI").toString(), hash.get("VALOR").toString());
			}
						    	 
			propiedades = new HashMap(propiedadesTemporales);

		} catch (Exception e) {
			icamLog.error("[GPVProperties.static] Exception - error al recuperar els properties de la metataula.", e);
			propiedades = new HashMap();
		}
	}

	/**
	 * Get a property.
     * @param nombre codi de la propietat
     * @return valor de la propietat
     * @throws FileNotFoundException si la propietat no existeix
	 */
	public static String getPropiedad(String nombre) throws FileNotFoundException {
		String valor = null;
		
		valor = (String) propiedades.get(nombre);
		if (valor == null) {
			throw new FileNotFoundException(nombre);
		}		
		return valor;
	}
}
