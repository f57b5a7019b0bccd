/*
 * Struts dispatch action whose handlers all follow one path: run the inherited inici, make one
 * call on a new ComunsActivitats with request parameters, store the result as a request attribute
 * and forward to "activitats". Nothing is kept between requests. The view tells the cases apart by
 * attribute name: "resultat" for the three activity lists and both observation handlers, "visites"
 * for properesVisites and "motiu" for the two cancellation handlers.
 */
package sic.gpv.presentacio.actions;

import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gpv.modelo.ComunsActivitats;

/**
 * Activitats d'un expedient (graelles de activitats mediques, administratives i peticions de
 * proves), observacions i motius d'anul.lacio, i properes visites del ciutada.
 */
public class ActivitatsExpedientAction extends IcamDispatchAction {

    /**
     * Adds eight keys to the map the superclass returns, so inherited entries stay; each value is
     * the name of the handler method below that serves that key.
     */
    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("data.metode.activitatsMediques", "activitatsMediques");
        map.put("data.metode.activitatsAdministratives", "activitatsAdministratives");
        map.put("data.metode.peticionsProves", "peticionsProves");
        map.put("data.metode.properesVisites", "properesVisites");
        map.put("data.metode.observacions", "observacions");
        map.put("data.metode.observacionsRebutjada", "observacionsRebutjada");
        map.put("data.metode.motiuAnulacio", "motiuAnulacio");
        map.put("data.metode.motiuAnulacioAdministrativa", "motiuAnulacioAdministrativa");
        return map;
    }

    public ActionForward activitatsMediques(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        // inici runs before any lookup in every handler here; keep that order when adding one.
        inici(mapping, form, request, response);
        // The three list handlers share one shape: expedient is passed as received, id goes
        // through the inherited Nvl, and the user from getGsa is the third argument.
        request.setAttribute("resultat", new ComunsActivitats().recuperaActivitatsMediques(
                request.getParameter("expedient"), Nvl(request.getParameter("id")), getGsa(request).getUsuari()));
        return mapping.findForward("activitats");
    }

    public ActionForward activitatsAdministratives(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("resultat", new ComunsActivitats().recuperaActivitatsAdministratives(
                request.getParameter("expedient"), Nvl(request.getParameter("id")), getGsa(request).getUsuari()));
        return mapping.findForward("activitats");
    }

    /**
     * Same parameters as the two list handlers above; only the ComunsActivitats method differs.
     */
    public ActionForward peticionsProves(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("resultat", new ComunsActivitats().recuperaPeticionsProvesMediques(
                request.getParameter("expedient"), Nvl(request.getParameter("id")), getGsa(request).getUsuari()));
        return mapping.findForward("activitats");
    }

    public ActionForward properesVisites(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Keyed by the nic parameter instead of a case number, and stored under "visites" rather
        // than "resultat".
        request.setAttribute("visites", new ComunsActivitats().llistaProperesVisites(request.getParameter("nic")));
        return mapping.findForward("activitats");
    }

    public ActionForward observacions(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Looks observations up by niap alone, whereas observacionsRebutjada also passes
        // expedient.
        request.setAttribute("resultat", new ComunsActivitats().recuperarObservacionsActivitat(request.getParameter("niap")));
        return mapping.findForward("activitats");
    }

    public ActionForward observacionsRebutjada(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("resultat", new ComunsActivitats().recuperarObservacionsActivitatRebutjada(
                request.getParameter("expedient"), request.getParameter("niap")));
        return mapping.findForward("activitats");
    }

    public ActionForward motiuAnulacio(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Both cancellation handlers store under "motiu" and take niap only; this one calls
        // recuperarObservacionsAnulacio, the next veureObservacionsActivitatAdministrativa.
        request.setAttribute("motiu", new ComunsActivitats().recuperarObservacionsAnulacio(request.getParameter("niap")));
        return mapping.findForward("activitats");
    }

    public ActionForward motiuAnulacioAdministrativa(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("motiu", new ComunsActivitats().veureObservacionsActivitatAdministrativa(request.getParameter("niap")));
        return mapping.findForward("activitats");
    }
}
