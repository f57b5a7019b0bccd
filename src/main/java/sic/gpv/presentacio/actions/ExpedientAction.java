/*
 * Struts dispatch action for case-file records: cercar shows one record, actualitzar changes it
 * and shows it again, and two handlers list the records of a citizen or of a folder. The
 * single-record handlers share cercarExpedient, which loads by number and yields null when
 * validation fails. Every handler forwards to "expedient", with one record under "expedient" or a
 * list under "expedients".
 */
package sic.gpv.presentacio.actions;

import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gea.at.Atsictbexp;
import sic.gpv.modelo.Expediente;

/**
 * Expedient: fitxa (cerca i canvi d'estat) i llistes d'expedients d'un ciutada o d'una carpeta.
 */
public class ExpedientAction extends IcamDispatchAction {

    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("data.metode.cercar", "cercar");
        map.put("data.metode.actualitzar", "actualitzar");
        map.put("data.metode.expedientsCiutada", "expedientsCiutada");
        map.put("data.metode.expedientsCarpeta", "expedientsCarpeta");
        return map;
    }

    public ActionForward cercar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("expedient", cercarExpedient(request.getParameter("expedient")));
        return mapping.findForward("expedient");
    }

    /** Canvia l'estat (EXP_IEST) i les observacions de proposta (EXP_OPE) de l'expedient. */
    public ActionForward actualitzar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The record is loaded first so the update carries all its stored fields and only state,
        // observations and modifying user are replaced.
        Atsictbexp exp = cercarExpedient(request.getParameter("expedient"));
        if (exp != null) {
            exp.setStrexp_iest(request.getParameter("estat"));
            exp.setStrexp_ope(Nvl(request.getParameter("observacions")));
            exp.setStrexp_cus_m(getGsa(request).getUsuari());
            new Expediente(exp).actualitzar();
            // Reloaded after saving so the view gets the stored row rather than the edited object;
            // if validation fails, exp stays null, nothing is written and the attribute is null.
            exp = cercarExpedient(exp.getStrexp_nex());
        }
        request.setAttribute("expedient", exp);
        return mapping.findForward("expedient");
    }

    public ActionForward expedientsCiutada(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("expedients", new Expediente().obtenirExpedientsCiutada(request.getParameter("nic")));
        return mapping.findForward("expedient");
    }

    public ActionForward expedientsCarpeta(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Used only as a search filter: the four request parameters fill its folder and nic fields
        // and the rest stay unset.
        Atsictbexp carpeta = new Atsictbexp();
        carpeta.setStrcar_aoc(request.getParameter("any"));
        carpeta.setStrcar_cce(request.getParameter("centre"));
        carpeta.setStrcar_nsc(request.getParameter("numero"));
        carpeta.setStrrci_nic(request.getParameter("nic"));
        request.setAttribute("expedients", new Expediente().obtenerExpedientesPorCarpeta(carpeta));
        return mapping.findForward("expedient");
    }

    /**
     * Builds an Atsictbexp holding only the number; validar decides the outcome, and on false the
     * caller gets null rather than a partly filled object.
     */
    private Atsictbexp cercarExpedient(String nex) throws Exception {
        Atsictbexp exp = new Atsictbexp();
        exp.setStrexp_nex(nex);
        Expediente expedient = new Expediente(exp);
        return expedient.validar() ? expedient.getAt() : null;
    }
}
