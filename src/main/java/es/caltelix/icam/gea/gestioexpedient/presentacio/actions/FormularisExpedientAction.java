/*
 * Answers the expedient-form screens by reading values from the Struts form and passing them to
 * mostrar in a HashMap keyed by name. Three actions only send form data back. desar is the one
 * that writes: it copies the incapacity form into a vo, sets the request's user, and returns the
 * model's result under error. Each action calls inici first and casts the form to the type it
 * expects.
 */
package es.caltelix.icam.gea.gestioexpedient.presentacio.actions;

import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.caltelix.icam.gea.gestioexpedient.presentacio.forms.GenerarDocumentForm;
import es.caltelix.icam.gea.gestioexpedient.presentacio.forms.MntExpedientForm;
import es.caltelix.icam.gea.incapacitatPermanent.comuns.vo.IncapacitatPermanentVo;
import es.caltelix.icam.gea.incapacitatPermanent.model.IncapacitatPermanent;
import es.caltelix.icam.gea.incapacitatPermanent.presentacio.forms.RcrIncapacitatPermanentForm;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The screens of the expedient forms: the document to generate (GenerarDocumentForm), the
 * expedient maintenance (MntExpedientForm) and the permanent-incapacity proposal with its option
 * lists, saved from the screen (RcrIncapacitatPermanentForm).
 */
public class FormularisExpedientAction extends GeaDispatchAction {

    /**
     * Names all four public action methods, in the order they are declared.
     */
    protected String[] metodes() {
        return new String[] { "document", "expedient", "incapacitat", "desar" };
    }

    public ActionForward document(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The cast throws ClassCastException if the mapping supplies another form type.
        GenerarDocumentForm f = (GenerarDocumentForm) form;
        HashMap res = new HashMap();
        // No model call: where and the document vo go out exactly as the form holds them.
        res.put("where", f.getWhere());
        res.put("document", f.getDocumentVo());
        return mostrar(mapping, request, res);
    }

    public ActionForward expedient(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        MntExpedientForm f = (MntExpedientForm) form;
        HashMap res = new HashMap();
        // Some keys differ from the getter names (procediment for codiProcediment, peticionari for
        // codiPeticionari), so the screen must read these keys.
        res.put("numExpedient", f.getNumExpedient());
        res.put("nic", f.getNic());
        res.put("procediment", f.getCodiProcediment());
        res.put("peticionari", f.getCodiPeticionari());
        return mostrar(mapping, request, res);
    }

    public ActionForward incapacitat(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        RcrIncapacitatPermanentForm f = (RcrIncapacitatPermanentForm) form;
        HashMap res = new HashMap();
        res.put("nic", f.getNic());
        // The grade, resolution and discharge-proposal option lists go out as the form holds them,
        // for the screen to build its choices.
        res.put("graus", f.getLlistaValorsDeGrau());
        res.put("resolucions", f.getLlistaValorsDeResolucio());
        res.put("altaProposta", f.getLlistaAltaProposta());
        return mostrar(mapping, request, res);
    }

    /** Saves the citizen's IP proposal from the screen; the answer is the procedure's error text. */
    public ActionForward desar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        IncapacitatPermanentVo vo = new IncapacitatPermanentVo();
        // The form is copied into a new vo before the user is set, so the copy cannot overwrite
        // the user taken from the request.
        vo.copiarPropiedades((RcrIncapacitatPermanentForm) form);
        vo.setUsuari(usuari(request));
        HashMap res = new HashMap();
        // Whatever desarIncapacitatPermanent returns is sent under the single key error.
        res.put("error", new IncapacitatPermanent().desarIncapacitatPermanent(vo));
        return mostrar(mapping, request, res);
    }
}
