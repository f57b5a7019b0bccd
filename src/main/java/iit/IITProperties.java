/*
 * Loads key/value settings from the sictbvtm table into a static map when the class is first used,
 * and answers lookups from that map. recarregaPropietats first reads the ENTORN value and compares
 * it with the local host name to choose between the SRV_PROP and ALL_PROP groups. It then reads
 * every CODI/VALOR row of that group flagged 'II'. getPropiedad and getPropiedadBooleana only read
 * the map, and they differ in how they treat a missing name.
 */
package iit;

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

public final class IITProperties {

	//
	// VARIABLES MIEMBRO
	//
	private static String SRVPROP     = "SRV_PROP";
	/**
	 * These are the two mtt_cmtt group codes; one of them is bound as parameter "1" of the second
	 * query.
	 */
	private static String ALLPROP     = "ALL_PROP";
	
	/**
	 * Each reload replaces this map as a whole and never alters it in place.
	 */
	private static HashMap propiedades;

	//
	// SENTENCIA ESTATICA
	//
	static {
		try {
			// Leemos las propiedades de interconexion
			recarregaPropietats();
		}
		catch (Exception e) {
			e.printStackTrace();
			// When the first load fails, this empty map makes getPropiedad throw for every name
			// and getPropiedadBooleana return false.
			propiedades = new HashMap();
		}
	}

	public static void recarregaPropietats() throws Exception {
		
		Properties propiedadesTemporales = new Properties();
		
		// Declaració de variables
		Hashtable paramEntrada = new Hashtable();
		Hashtable hash = new Hashtable();
		Hashtable res = new Hashtable();
		Iterator recorre;
		String strQuery = new String();
		List alist = new ArrayList();
		Connection conn = ConnectionDispenserThread.getConnection();

		// Recuperem el tipus de sistema
		strQuery = "select VTM_CON from sictbvtm where mtt_cmtt = 'ENTORN'";
		alist = CridaSelect.executar(conn,strQuery,paramEntrada);
		// get(0) needs at least one ENTORN row; an empty result throws IndexOutOfBoundsException
		// out of the reload.
		res = (Hashtable)alist.get(0);

		// Only a host whose name equals the ENTORN value exactly reads the SRV_PROP group; every
		// other host reads ALL_PROP.
		if (InetAddress.getLocalHost().getHostName().toString().equals(res.get("VTM_CON").toString()))
			paramEntrada.put("1",SRVPROP);
		else
			paramEntrada.put("1",ALLPROP);

		strQuery = new String();
		strQuery = "select vtm_cvt CODI, vtm_con VALOR from sictbvtm where mtt_cmtt = ? and VTM_AVT = 'II'";
		alist = new ArrayList();
		alist = CridaSelect.executar(conn,strQuery,paramEntrada);

		recorre = alist.iterator();
		while (recorre.hasNext()) {
			hash = (Hashtable) recorre.next();
			propiedadesTemporales.put(hash.get("CODI").toString(), hash.get("VALOR").toString());
		}
		// The map is assigned only after every row has been read, so a failure part-way through
		// keeps the previous map.
		propiedades = new HashMap(propiedadesTemporales);
	}
	
	//
	// METODOS PUBLICOS DE LA CLASE
	//
	public static String getPropiedad(String nombre) throws FileNotFoundException {
		String valor = (String) propiedades.get(nombre);

		if (valor == null) {
			// A missing name is reported as FileNotFoundException, with the name as its message.
			throw new FileNotFoundException(nombre);
		}

		return valor;
	}
	
	public static boolean getPropiedadBooleana(String nombre)
	{
		String valor = (String) propiedades.get(nombre);

		if (valor == null) 
			return false;
		
		// Only the exact lowercase string "true" counts; "TRUE", "yes" or "1" all give false.
		if ("true".equals(valor)) 
			return true;
			
		return false;
				
	}
}
