/*
 * Follows the same lookup flow, keyed differently: the session key and nomlov come from the action
 * path with its leading slash dropped, so "/lovX" gives "lovX", and the original form name comes
 * from the mapping parameter. Each request without accion builds a new Consulta, and later
 * requests with accion page through the cached one.
 */
package Commons.Serveis.Lov;

import Commons.tstruts.TLookupDispatchAction;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.io.IOException;
import java.sql.Connection;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.DaoTabla;
import sic.Utils;

public class CridaLov extends TLookupDispatchAction {
		
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)	throws IOException, ServletException {
		
		DaoTabla.log.debug("[CridaLov.execute] inici");
		
		String   nomlov = mapping.getPath().substring(1);	
		String   nomformorig = mapping.getParameter();
		String   forwarder = "mant";
		HttpSession session = request.getSession();
		
		String    lovId = request.getParameter("lovId");  
		
		Vector 	 resultados = new Vector();		
		String npagina = request.getParameter("npagina");
		
		String accio = request.getParameter("accion");
		
		if(npagina==null) {
			npagina="0";
		}	
		
		Consulta cons = (Consulta) session.getAttribute(nomlov);
		// Runs when there is no cached query or this is a fresh request: it builds the Consulta
		// from the submitted form with a connection from ConnectionDispenserThread.
		if(cons==null||accio==null) {
			Connection conn = ConnectionDispenserThread.getConnection();
			DaoTabla.log.debug("[CridaLov.execute] - control Filtre: " + conn.toString()); 		
			try {
				DaoTabla.log.debug("[CridaLov.execute]FORM:" + form);
				cons  = new Consulta (nomlov,form,conn);
			} catch(Exception e) {
				DaoTabla.log.error("[CridaLov.execute]FORM:" +Utils.getStackTrace(e));
				// If the Consulta cannot be built, null is cached and "tornar" makes the action
				// forward to return without touching cons.
				accio = "tornar";
			}
			session.setAttribute(nomlov,cons);
		} 
		
		
		if("tornar".equals(accio)) {
			forwarder = "return";			
		} else {	
			// Too many rows skips paging entirely; tooManyRows carries the limit as a string.
			if ( cons.hasTooManyRows() ) {
				DaoTabla.log.debug("[CridaLov.execute] TooManyRows");
				request.setAttribute("titol",cons.getTitol());
				request.setAttribute("nomlov",nomlov);
				request.setAttribute("lovId",lovId);
				request.setAttribute("tooManyRows",""+cons.getLimite());
				forwarder = "noregs";					
			} else {		
				resultados = cons.generaLlistat(npagina);
				
				// An empty result goes to noregs carrying only the title, nomlov and lovId.
				if(resultados.size()>0) {
					request.setAttribute("resultados",resultados);
					request.setAttribute("npagina",npagina);			
				    request.setAttribute("cons",cons);
				    request.setAttribute ("nomlov",nomlov);	  
				    request.setAttribute ("nomformorig",nomformorig);
				    request.setAttribute("lovId",lovId);			  		  
				    forwarder = "llista";				
				} else {
					DaoTabla.log.debug("[CridaLov.execute] no s'ha trobat cap registre");					
					request.setAttribute("titol",cons.getTitol());
					request.setAttribute("nomlov",nomlov);
					request.setAttribute("lovId",lovId);
					forwarder = "noregs";
				}
			}
		}
		DaoTabla.log.debug("[CridaLov.execute] fi");
		return mapping.findForward(forwarder);	
	}	
}
