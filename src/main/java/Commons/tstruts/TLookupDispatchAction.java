/*
 * Base Struts dispatch action with shared helpers for the HTTP session and database access.
 * Connections come from IcamDbManager through getConection and go back through putConection.
 * generarGsaBeanLocal builds a GsaBeans from request parameters and stores it under the GSABEAN
 * key. getGsa reads that bean back, and inici uses it as a guard. muestraRequest writes request
 * attributes, parameters and session attributes to the debug log.
 */
package Commons.tstruts;

import Commons.Serveis.Gsa.GsaBeans;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.utils.HardCodedData;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.LookupDispatchAction;

/**
 * Clase Action que implementa comportamientos comunes para todas las clases action de SIC
 *
 */
public class TLookupDispatchAction extends LookupDispatchAction {

	//Datos de conexion.
	public static final String GSABEAN = "GSABEAN";
	public static final String POOLDB = "jdbc/PoolSic";
	public static final String ENTORNO = "D";
	public static final String USUARIO = "ops$sic";
	public static final String PASSWORD = "CHANGE_ME";


	private static IcamLogger icamLog = IcamLogger.getInstance(TLookupDispatchAction.class);
	
	static {
		// Runs once when the class loads; a failure while building the log line is logged rather
		// than thrown, so class loading still completes.
		try {
			icamLog.debug("[TLookupDispatchAction.static] Entorno: " + ENTORNO + ", POOL: " + POOLDB + ", Usuario: " + USUARIO);
		}catch(Exception e) {
			icamLog.error("[TLookupDispatchAction.static] ERROR Exception CARGANDO EL FICHERO DE PROPIEDADES: " + e.getMessage(), e);
		}
    }

    /**
     * Provides the mapping from resource key to method name.
     *
     * @return Resource key / method name map.
     */
    protected Map getKeyMethodMap() {
        // An empty map gives LookupDispatchAction no resource key to resolve a submitted label to
        // a method name here.
        return new HashMap();
    }
    
    /**
     * Clase para la recuperacion de las variables de Gsa.
     * @param request
     */
    public GsaBeans getGsa(HttpServletRequest request){
    	// Returns null when nothing is stored under GSABEAN; inici relies on that null to reject
    	// the request.
    	return (GsaBeans)request.getSession().getAttribute(TLookupDispatchAction.GSABEAN);
    }


    /**
     * Metodo para obtener la conexion a la base de datos
     * @return Connection. Si devuelve null, ha ocurrido algun error.
     */
    public Connection getConection(){
    	// Returns null after logging when IcamDbManager raises IcamModelException, so callers must
    	// test for null; pair each successful call with putConection.
    	Connection con = null;
	 	try {
    		con = IcamDbManager.openConnection();
 		} catch (IcamModelException e) {
 			icamLog.error("[TLookupDispatchAction.getConection] Error IcamModelException " + e.getMessage(), e);
 			return null;
 		}
	 	return con;
    }
    
    /**
     * Metodo de para liberar la conexion de la base de datos
     * @param con
     */
    public void putConection(Connection con){
		// Releases through IcamDbManager.closeConnection first. The finally block then calls close
		// directly on any non-null connection, so close is still reached when the release fails.
		// Errors from either step are logged and not rethrown.
		try{
			IcamDbManager.closeConnection(con);
		}catch(SQLException sqe){
			icamLog.error("[TLookupDispatchAction.putConection] Error cerrando la conexion " + sqe.getMessage(), sqe);
			sqe.printStackTrace();
		}finally{
			if (con != null){
				try{
					con.close();
					con = null;
				}catch(SQLException sqe){
					icamLog.error("Error cerrando la conexion en el finally");
					sqe.printStackTrace();	
				}
			}
		}
    }    

    protected String Nvl(String value_){
    	// Maps null to the empty string and returns any other value unchanged.
    	if (value_ == null ) return ""; else return value_;
    }
    
    public ActionForward inici(
        ActionMapping mapping,
        ActionForm form,
        HttpServletRequest request,
        HttpServletResponse response)
        throws IOException, ServletException {
    	
    	icamLog.debug("[TLookupDispatchAction.inici] inici ");
        GsaBeans gsabean = null;
        // With no bean in the session the error is logged and IOException thrown; otherwise an
        // ActionForward with no path is returned.
        gsabean = this.getGsa(request);
        if(gsabean == null) {
        	icamLog.error("[TLookupDispatchAction.inici] Error accediento a datos de gsa " + gsabean);
        	throw new IOException("Error accediendo a datos de gsa");
        }
        icamLog.debug("[TLookupDispatchAction.inici] fi ");
        return new ActionForward();
    }    

    /**
     * Builds the bean from request values plus fixed Vds, Ccit and Ceit flags, replacing any bean
     * already in the session.
     */
    protected void generarGsaBeanLocal(HttpServletRequest request){
    	icamLog.debug("[TLookupDispatchAction.generarGsaBeanLocal] inici ");
    	String usuari = request.getParameter("usuari");
    	boolean existeUsuari = ((usuari != null) && (usuari.trim().length()>0));
    	
    	String password = request.getParameter("password");
    	// A missing or blank password falls back to the value from
    	// HardCodedData.getHardCodedPassword.
    	password = ((password != null) && (password.trim().length()>0))?request.getParameter("password"):HardCodedData.getHardCodedPassword();
    	
    	String perfil = request.getParameter("perfil");
    	boolean existePerfil = ((perfil != null) && (perfil.trim().length()>0));

    	String aplicacio = request.getParameter("aplicacio");
    	boolean existeAplicacio = ((aplicacio != null) && (aplicacio.trim().length()>0));
    	
    	// One missing or whitespace-only parameter among usuari, perfil and aplicacio is enough to
    	// skip building, leaving any existing bean in place.
    	if ( !(existeUsuari  && existePerfil && existeAplicacio) ){//entonces
    		//No hacemos nada, controlamos el caso como actualmente
    	}else{
        	icamLog.debug("[TLookupDispatchAction.generarGsaBeanLocal] carga dades usuari de la request ");
			// The old bean is removed before the new one is set, so readers never see a mix of old
			// and new fields under GSABEAN.
			try{
					//podría existir pero lo volveremos a recargar
					request.getSession().removeAttribute(TLookupDispatchAction.GSABEAN);
					
					GsaBeans gsaBean=new GsaBeans();
					gsaBean.setUsuari(usuari);
					gsaBean.setPassword(password);
					gsaBean.setPerfil(perfil);
					gsaBean.setAplicacio(aplicacio);
					gsaBean.setCol("108123459");
					gsaBean.setVds("SI");
					gsaBean.setCcit("T");
					gsaBean.setCeit("T");
					request.getSession().setAttribute(TLookupDispatchAction.GSABEAN, gsaBean);
					
					gsaBean=(GsaBeans)request.getSession().getAttribute(TLookupDispatchAction.GSABEAN);
					 
			}catch(Exception error){
				// Exceptions are logged at debug level with their stack and not rethrown, so the
				// caller cannot tell the bean was not stored.
				icamLog.debug("[TLookupDispatchAction.generarGsaBeanLocal] Error Exception " + error.getMessage(), error);
			}
    	}
    }
    
    /**
     * Logs three passes in order: request attributes, request parameters, then session attributes,
     * each as name and value. getParameter yields only the first value of a multi-valued
     * parameter, and getSession creates a session when none exists.
     */
    public void muestraRequest(HttpServletRequest request) {
       	icamLog.debug("[TLookupDispatchAction.muestraRequest] inici ");
       	String strName;
    	Enumeration e = request.getAttributeNames();
    	while (e.hasMoreElements()) {
    		strName = (String)e.nextElement();
    		icamLog.debug("ATTR name:" + strName+ ":value:" + request.getAttribute(strName) + ":");
    	}
    	Enumeration e1 = request.getParameterNames();
    	while (e1.hasMoreElements()) {
    		strName = (String)e1.nextElement();
    		icamLog.debug("PARAM name:" + strName+ ":value:" + request.getParameter(strName) + ":");
    	} 
    	Enumeration e2 = request.getSession().getAttributeNames();
    	while (e2.hasMoreElements()) {
    		strName = (String)e2.nextElement();
    		icamLog.debug("SESS name:" + strName+ ":value:" + request.getSession().getAttribute(strName) + ":");
    	} 
       	icamLog.debug("[TLookupDispatchAction.muestraRequest] fi ");
    }
    
}
