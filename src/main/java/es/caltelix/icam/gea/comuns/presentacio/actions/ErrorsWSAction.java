/*
 * Looks up a web-service error: reads request parameter "codi", asks ValidadorBase for its
 * description and code, and returns both as XML through mostrar.
 */
package es.caltelix.icam.gea.comuns.presentacio.actions;

import gea.serveiExtern.webservice.ValidadorBase;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The texts of the GEA web-service error codes (bundle ValidadorResources).
 */
public class ErrorsWSAction extends GeaDispatchAction {

    /**
     * This is the only dispatch method, so button.gea.error is the only key mapped to a method.
     */
    protected String[] metodes() {
        return new String[] { "error" };
    }

    public ActionForward error(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        HashMap res = new HashMap();
        // Both entries come from the same "codi" parameter; the map keys become the entry names in
        // the XML.
        res.put("descripcio", ValidadorBase.getDescripcioError(param(request, "codi")));
        res.put("codi", ValidadorBase.getCodiError(param(request, "codi")));
        return mostrar(mapping, request, res);
    }
}
