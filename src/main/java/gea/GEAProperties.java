/*
 * Loads key/value settings from sictbvtm once, in a static initializer, and serves them by key.
 * The initializer reads the ENTORN row and compares its VTM_CON to the local host name. On a match
 * it loads the SRV_PROP group, otherwise ALL_PROP, taking only rows whose VTM_AVT is 'GE'. The
 * load runs when the class initializes, before getPropiedad can read the map.
 */
package gea;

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

public final class GEAProperties {
	public static Logger icamLog = Logger.getLogger(GEAProperties.class);
   
	private static String SRVPROP = "SRV_PROP";
	private static String ALLPROP = "ALL_PROP";
	
	private static HashMap propiedades = null;
    
    static {
        try {      	
        	Properties propiedadesTemporales = new Properties();	
        	
        	Hashtable paramEntrada = new Hashtable();
             
            // buscamos el entorno
            String strQuery = new String();
            List alist = new ArrayList();
            Connection conn = null;
            
            conn = ConnectionDispenserThread.getConnection();
            strQuery = "select VTM_CON from sictbvtm where mtt_cmtt = 'ENTORN'";
            alist = CridaSelect.executar(conn,strQuery,paramEntrada);
            // Only the first ENTORN row is used; if the query returns none, get(0) throws and the
            // catch leaves propiedades empty.
            Hashtable res = (Hashtable)alist.get(0);
            
            // The match is exact and case-sensitive, so a host named "x" compared against "X"
            // loads ALL_PROP.
            if (InetAddress.getLocalHost().getHostName().toString().equals(res.get("VTM_CON").toString()))
            	paramEntrada.put("1", SRVPROP);
            else
            	paramEntrada.put("1", ALLPROP);
            
            strQuery = new String();
            strQuery = "select vtm_cvt CODI, vtm_con VALOR from sictbvtm where mtt_cmtt = ? and VTM_AVT = 'GE'";
            alist = new ArrayList();
            alist = CridaSelect.executar(conn,strQuery,paramEntrada);

            Iterator recorre=alist.iterator();
            
            while ( recorre.hasNext() ) {
                Hashtable hash = (Hashtable)recorre.next();
            	// For a duplicate CODI, the last row read wins; a null CODI or VALOR makes
            	// toString throw, which sends the whole load into the catch.
            	propiedadesTemporales.put(hash.get("CODI").toString(),hash.get("VALOR").toString());
            }                
            // The map is assigned only after every row has loaded, so a failure partway through
            // never leaves it partly filled.
            propiedades = new HashMap(propiedadesTemporales);
        }
        catch (Exception e) {
        	// On any failure propiedades stays empty, and it is not loaded again while the class
        	// stays loaded.
        	propiedades = new HashMap();
        	icamLog.error("[GEAProperties.static] Exception - error al recuperar els properties de la metataula.", e);
        }
    }
    
    
    /**
     * Throws FileNotFoundException carrying the name when no value exists. If loading failed,
     * propiedades is empty and every call throws FileNotFoundException.
     */
    public static String getPropiedad(String nombre) throws FileNotFoundException {
        String valor = (String) propiedades.get(nombre);
        if (valor == null) {
            throw new FileNotFoundException(nombre);
        }
        return valor;
    }
}
