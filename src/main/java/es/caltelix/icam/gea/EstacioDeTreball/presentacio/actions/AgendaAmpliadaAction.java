/*
 * Struts dispatch handlers for the three operations named by metodes(); each one calls inici
 * first, asks a new AgendaAmpliada model for its data and hands the model's result to mostrar.
 * Only assumir changes anything, and it wraps the model's answer in a map.
 */
package es.caltelix.icam.gea.EstacioDeTreball.presentacio.actions;

import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.AgendaAmpliadaVO;
import es.caltelix.icam.gea.EstacioDeTreball.modelo.AgendaAmpliada;
import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The extended agenda: the day's activities, the doctors of a centre, and taking over the
 * responsibility of activities ("expedient_activity" values of the parameter exp).
 */
public class AgendaAmpliadaAction extends GeaDispatchAction {

    /**
     * Each name returned here matches one public handler method below with the same Struts
     * signature.
     */
    protected String[] metodes() {
        return new String[] { "activitats", "metges", "assumir" };
    }

    public ActionForward activitats(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new AgendaAmpliada().cercarActivitatsAgendaAmpliada(omplir(new AgendaAmpliadaVO(), request)));
    }

    public ActionForward metges(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The centre code is read straight from the request parameter codiCentre through param.
        return mostrar(mapping, request, new AgendaAmpliada().getMetgesCapDeServei(param(request, "codiCentre")));
    }

    public ActionForward assumir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // getParameterValues gives null when no exp value was sent; that case becomes an empty
        // list, so assumirResponsabilitat always receives a non-null ArrayList. The copy into a
        // new ArrayList matters because Arrays.asList returns a fixed-size view of the array, not
        // an ArrayList.
        String[] exp = request.getParameterValues("exp");
        ArrayList llista = new ArrayList(exp == null ? new ArrayList() : Arrays.asList(exp));
        // The model's result is stored under "errors" so mostrar receives a map rather than the
        // bare result.
        HashMap res = new HashMap();
        res.put("errors", new AgendaAmpliada().assumirResponsabilitat(llista, param(request, "metge"), param(request, "codiCentre")));
        return mostrar(mapping, request, res);
    }
}
