/*
 * Serves a lookup-list request. It builds or reuses a Consulta stored in the session under the
 * mapping parameter. It then forwards to llista with one page of rows, to noregs when there are no
 * rows or too many, or to return when building fails.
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

public class CridaGPVLov extends TLookupDispatchAction {
		
	public ActionForward execute (ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)	throws IOException, ServletException {
		
		String   nomLov = mapping.getParameter();	
		String   nomForm = mapping.getName();
		String   forwarder = "mant";
		HttpSession session = request.getSession();
		
		String    lovId = request.getParameter("lovId");  
		
		Vector 	 resultados = new Vector();		
		String npagina = request.getParameter("npagina");
		
		String accio = request.getParameter("accion");
		
		// A missing page number means the first page, "0", which is passed unchanged to
		// generaLlistat.
		if(npagina==null) {
			npagina="0";
		}		
		
		Consulta cons = (Consulta) session.getAttribute(nomLov);
		// A request without accion always starts a fresh query, even if one is cached. With accion
		// set, the stored Consulta is reused, so paging keeps the same filter.
		if(cons==null||accio==null) {
			Connection conn = ConnectionDispenserThread.getConnection();
			DaoTabla.log.debug("[CridaGPVLov.execute] - control Filtre: " + conn.toString()); 		
			try {
				// condicioCIF is read and removed at once, so it narrows only this one fresh
				// query; an empty value is treated as absent.
				String condicioCIF = (String) request.getSession().getAttribute("condicioCIF");
				request.getSession().removeAttribute("condicioCIF");
				 if(condicioCIF!=null && !"".equals(condicioCIF)){
				 	cons  = new Consulta (nomLov,form,conn,condicioCIF);				 
				 }else{
					cons  = new Consulta (nomLov,form,conn);
				 }
				
			} catch(Exception e) {
				DaoTabla.log.error("[CridaGPVLov.execute]FORM:" +Utils.getStackTrace(e));
				// On a build failure cons stays null but is still stored in the session, and
				// forcing "tornar" forwards to return before cons is used.
				accio = "tornar";
			}
			session.setAttribute(nomLov,cons);
		} 
		
		
		if("tornar".equals(accio)) {
			forwarder = "return";			
		} else {	
			// The row limit is checked before any page is built; the limit is sent as text for the
			// page to show.
			if ( cons.hasTooManyRows() ) {
				request.setAttribute("titol",cons.getTitol());
				request.setAttribute("nomlov",mapping.getPath());
				request.setAttribute("lovId",lovId);
				request.setAttribute("tooManyRows",""+cons.getLimite());
				forwarder = "noregs";					
			} else {		
				resultados = cons.generaLlistat(npagina);
				
				if(resultados.size()>0) {
					request.setAttribute("resultados",resultados);
					request.setAttribute("npagina",npagina);			
				    request.setAttribute("cons",cons);
				    // The list page gets the path without its leading slash, while both noregs
				    // branches pass the full path.
				    request.setAttribute ("nomlov",mapping.getPath().substring(1));	  
				    request.setAttribute ("nomformorig",nomForm);
				    request.setAttribute("lovId",lovId);			  		  
				    forwarder = "llista";				
				} else {
					request.setAttribute("titol",cons.getTitol());
					request.setAttribute("nomlov",mapping.getPath());
					request.setAttribute("lovId",lovId);
					forwarder = "noregs";
				}
			}
		}
		
		return mapping.findForward(forwarder);	
	}	


}
