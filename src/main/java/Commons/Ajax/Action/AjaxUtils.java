/*
 * Serves AJAX lookups and client-side error reports as a Struts dispatch action. getKeyMethodMap
 * ties each request key to one of the methods below. Each lov method copies its own request
 * parameters into a new LovFormAjax and passes it, with the nomLov parameter, to a new AjaxMgr. It
 * then writes the returned string, or "Error" if any exception is thrown, as an uncached XML-typed
 * body. reportarError checks a flag read through MetaTaulas. Only when the flag is "true" does it
 * insert the reported fields into SICTBERR; either way it answers with a small script snippet.
 */
package Commons.Ajax.Action;

import Commons.Ajax.Form.LovFormAjax;
import Commons.Ajax.Negoci.AjaxMgr;
import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.MetaTaulas;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

import sic.Utils;

/**
 * Aquest Action conté tots aquells mètodes que tenen relació amb el lectura
 * de lovs
 *
 */
public class AjaxUtils extends IcamDispatchAction {
    /**
     * La instancia de IcamLogger
     */
    public static IcamLogger icamLog = IcamLogger.getInstance(AjaxUtils.class);

    /**
     * Metode que retorna el mapeig claus-metodes (propietat del 
     * IcamDispatchAction)
     */
    @Override
    protected Map<String,String> getKeyMethodMap() {
        // Each value must be the exact name of a public method of this class with the action
        // signature used below. A new lookup needs both the method and an entry here, or its key
        // cannot reach it.
        Map<String,String> map = new HashMap<String,String>();
		map.put("fw.lovActivitat", "lovActivitat");
		map.put("fw.lovLocalitat", "lovLocalitat");
		map.put("fw.lovProvincia", "lovProvincia");
        map.put("fw.reportarError", "reportarError");
		return map;
    }

    /**
     * Aquest mètode s'encarrega de cridar al negoci necessari per a obtenir
     * el nom de l'activitat d'una lov concreta.
     */
    public void lovActivitat(ActionMapping mapping , ActionForm form ,
			HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
		icamLog.debug("[ITJ.AjaxUtils] entrem a m\u00e8tode lovactivitat");

		// Creem el Manager
		AjaxMgr ajaxMgr = new AjaxMgr();
		icamLog.debug("[ITJ.AjaxUtils] AjaxMgr creat");
		// Left unassigned on purpose: the try assigns the manager's answer and the catch assigns
		// "Error", so the write below always has a value.
		String activitat; 
		try {
			icamLog.debug("[ITJ.AjaxUtils] entra al try");

			// A fresh form is built per request from the query parameters and is not the Struts
			// form argument. An absent parameter stores null under its key, since getParameter
			// returns null and HashMap accepts it.
			LovFormAjax form_ = new LovFormAjax();
			
			form_.set("activitat", request.getParameter("valorCampCodi"));
			form_.set("descActivitat", request.getParameter("valorCampDesc"));
			form_.set("codiAgenda", request.getParameter("valorCampCodiAgenda"));
			form_.set("codiUnitatFuncional",
					request.getParameter("valorCampCodiUF"));

			icamLog.debug("[ITJ.AjaxUtils] cridem ajaxMgr.cercaActivitat passant-li: "
					+ request.getParameter("nomLov")
					+ " - " + form_.get("codiActivitat")
					+ " - " + form_.get("descActivitat"));
			
			// Any exception from the manager, including a runtime one, falls into the catch below,
			// so the client gets a body rather than a server error page.
			activitat = ajaxMgr.cercaActivitat(request.getParameter("nomLov"),
					form_);
			icamLog.debug("[ITJ.AjaxUtils] activitat: " + activitat);
		} catch (Exception e) {
			icamLog.error("S\u0092ha produit un error "
					+ Utils.getStackTrace(e), e);
			// This literal is the single failure signal the client can see; the stack trace goes
			// only to the log.
			activitat = "Error";
		}
		
		// Resposta	                    
		response.setHeader("Content-Type", "text/xml; charset=ISO-8859-1");
		// Both headers are set before getWriter writes, because headers set after the response is
		// committed are ignored.
		response.setHeader("Cache-Control", "no-cache");
		try {
			// A failed write is only logged, because nothing more can be sent to the client at
			// that point.
			response.getWriter().write(activitat);
		} catch (IOException ioEx) {
			icamLog.error("Error a l'escriptura de la resposta HTTP", ioEx);
		}       
    }
    
    /**
     * Aquest mètode s'encarrega de cridar al negoci necessari per a obtenir
     * la localitat d'una lov concreta.
     */
    public void lovLocalitat(ActionMapping mapping , ActionForm form ,
			HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
		icamLog.debug("[ITJ.AjaxUtils] entrem a m\u00e8tode lovProvincia");

		// Creem el Manager
		AjaxMgr ajaxMgr = new AjaxMgr();
		icamLog.debug("[ITJ.AjaxUtils] AjaxMgr creat");
		String localitat; 
		try {
			icamLog.debug("[ITJ.AjaxUtils] entra al try");

			// This lookup filters on the CRE_ codes for locality code, locality description and
			// province code, taken from three request parameters.
			LovFormAjax form_ = new LovFormAjax();			
			form_.set("CRE_CLO", request.getParameter("valorCodiLoc"));
			form_.set("CRE_DLO", request.getParameter("valorDescLoc"));
			form_.set("CRE_CPR", request.getParameter("valorCodiProv"));

			icamLog.debug("[ITJ.AjaxUtils] cridem ajaxMgr.lovProvincia passant-li: "
					+ request.getParameter("nomLov")
					+ " - " + form_.get("CRE_CLO") 
					+ " - " + form_.get("CRE_DLO")				
					+ " - " + form_.get("CRE_CPR"));
			
			localitat = ajaxMgr.cercaLocalitat(request.getParameter("nomLov"), form_);
			icamLog.debug("[ITJ.AjaxUtils] localitat: " + localitat);
		} catch (Exception e) {
			icamLog.error("S\u0092ha produit un error "
					+ Utils.getStackTrace(e), e);
			localitat = "Error";
		}
		
		// Resposta	                    
		response.setHeader("Content-Type", "text/xml; charset=ISO-8859-1");
		response.setHeader("Cache-Control", "no-cache");
		try {
			response.getWriter().write(localitat);
		} catch (IOException ioEx) {
			icamLog.error("Error a l'escriptura de la resposta HTTP", ioEx);
		}       
    }
    
    
    /**
     * Aquest mètode s'encarrega de cridar al negoci necessari per a obtenir
     * la provincia d'una lov concreta.
     */
    public void lovProvincia(ActionMapping mapping , ActionForm form ,
			HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
		icamLog.debug("[ITJ.AjaxUtils] entrem a m\u00e8tode lovProvincia");

		// Creem el Manager
		AjaxMgr ajaxMgr = new AjaxMgr();
		icamLog.debug("[ITJ.AjaxUtils] AjaxMgr creat");
		String provincia; 
		try {
			icamLog.debug("[ITJ.AjaxUtils] entra al try");

			LovFormAjax form_ = new LovFormAjax();			
			// Only the two province keys are set, so the query receives no locality filter.
			form_.set("CRE_CPR", request.getParameter("valorCodiProv"));
			form_.set("CRE_DPR", request.getParameter("valorDescProv"));
			
			icamLog.debug("[ITJ.AjaxUtils] cridem ajaxMgr.lovProvincia passant-li: "
					+ request.getParameter("nomLov")
					+ " - " + form_.get("CRE_CPR"));
			
			// This runs the same cercaLocalitat call as lovLocalitat, so the query that runs
			// depends only on nomLov and the keys set above.
			provincia = ajaxMgr.cercaLocalitat(request.getParameter("nomLov"), form_);
			icamLog.debug("[ITJ.AjaxUtils] provincia: " + provincia);
		} catch (Exception e) {
			icamLog.error("S\u0092ha produit un error "
					+ Utils.getStackTrace(e), e);
			provincia = "Error";
		}
		
		// Resposta	                    
		response.setHeader("Content-Type", "text/xml; charset=ISO-8859-1");
		response.setHeader("Cache-Control", "no-cache");
		try {
			response.getWriter().write(provincia);
		} catch (IOException ioEx) {
			icamLog.error("Error a l'escriptura de la resposta HTTP", ioEx);
		}       
    }    

    /**
     * Aquest metode obte l'error que s'ha generat i el desa a la taula
     * SICTBERR.
     * @param mapping El mapping de l'Action
     * @param form El formulari
     * @param request El HttpServletRequest
     * @param response La HttpServletResponse
     */
    public void reportarError(ActionMapping mapping , ActionForm form ,
			HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
		icamLog.debug("[ITJ.AjaxUtils] entrem a m\u00e8tode reportarError");
		        
		// Uses HTML rather than XML here because the body is a script fragment meant to be placed
		// into the page.
		response.setHeader("Content-Type", "text/html; charset=ISO-8859-1");
		response.setHeader("Cache-Control", "no-cache");
        
		try {
            Connection conn = ConnectionDispenserThread.getConnection();
            // A null or any other flag value fails the equals check and takes the disabled branch,
            // so nothing is inserted.
            String flag_Reportar = MetaTaulas.getEstatReportErrors(conn);
            if ("true".equals(flag_Reportar)) {
                String usuari = request.getParameter("usuari");
                String action = request.getParameter("action");
                String metode = request.getParameter("funcio");
                String desti = request.getParameter("jsp");
                String motiu = request.getParameter("motiu");
                String servidor = request.getParameter("servidor");
                String parametres = request.getParameter("parametres");
                // Values longer than 2000 characters are cut to their first 2000; for example, a
                // 2500-character string keeps characters 0 to 1999. If the parameter is missing,
                // length() throws NullPointerException, which the generic catch below turns into
                // the failure script.
                if (parametres.length() > 2000){
                    parametres = parametres.substring(0, 2000);
                }
                String observacions = request.getParameter("observacions");
                StringBuffer strQuery = new StringBuffer();
                strQuery.append("INSERT INTO SICTBERR (ERR_NSRE,ERR_USU, " +
                "ERR_ACTION, ERR_METODE, ERR_DESTI, ERR_PARAMS, ERR_MOTIU, " +
                "ERR_SERVER, ERR_DATA, ERR_OBS)");
                // The row number comes from the SICSQERR sequence and the date from SYSDATE,
                // leaving eight bind placeholders in column order.
                strQuery.append("VALUES((SICSQERR.NEXTVAL),?,?,?,?,?,?,?,SYSDATE,?)");
                // Keys "1" to "8" follow the placeholder order: user, action, method, destination,
                // parameters, reason, server, observations. Moving a column means renumbering
                // these keys.
                Hashtable paramEntrada = new Hashtable();
                paramEntrada.put("1", usuari);
                paramEntrada.put("2", action);
                paramEntrada.put("3", metode);
                paramEntrada.put("4", desti);
                paramEntrada.put("5", parametres);
                paramEntrada.put("6", motiu);
                paramEntrada.put("7", servidor);
                paramEntrada.put("8", observacions);
                // Execució de la query (inserció)
                CridaSelect.executarUpdate(conn,strQuery.toString(),
                    paramEntrada);
                // The snippet hides the page element with id "report" and shows an alert, so the
                // calling page must contain that element.
                response.getWriter().write(
                "&nbsp;<script>document.getElementById(\"report\").style.display='none';" +
                "alert(\"S'ha enviat correctament un informe de l'error\");</script>");
            } else {
                response.getWriter().write(
                "&nbsp;<script>document.getElementById(\"report\").style.display='none';" +
                "alert(\"El servei de reportar errors es troba desactivat\");</script>");
            }
		} catch (IOException ioEx) {
			icamLog.error("Error a l'escriptura de la resposta HTTP", ioEx);
            response.getWriter().write(
            "&nbsp;<script>alert(\"Hi ha hagut un error al " +
            "reportar l'error\");</script>");
        } catch (Exception ex){
            icamLog.error("Error a l'enviament del correu electr\u00f2nic", ex);
            response.getWriter().write(
            "&nbsp;<script>alert(\"Hi ha hagut un error al " +
            "reportar l'error\");</script>");
        }
    }
}
