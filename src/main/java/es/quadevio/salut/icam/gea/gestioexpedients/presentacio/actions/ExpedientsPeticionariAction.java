/*
 * Struts dispatch handlers for a petitioner's expedient screens. Each handler reads request
 * parameters, calls a fresh DocumentsExpedientsPeticionari model and hands the resulting map to
 * mostrar. Every handler calls inici with its four arguments before touching the request or the
 * model. No state is kept on the action between calls, because each handler builds its own model
 * and value object. fiPujada runs the model's cercar again after its update, so it answers with
 * the same kind of map as cercar but without the total entry.
 */
package es.quadevio.salut.icam.gea.gestioexpedients.presentacio.actions;

import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo.DocumentsExpedientsPeticionariVo;
import es.quadevio.salut.icam.gea.gestioexpedients.model.DocumentsExpedientsPeticionari;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * A petitioner's expedients: the paged search, the documents of an expedient, the
 * end-of-upload mark, and the descriptions of the search criteria (province, petitioner, entity,
 * centre, agenda) given.
 */
public class ExpedientsPeticionariAction extends GeaDispatchAction {

    /**
     * The returned names match the public handler methods below character for character, so
     * renaming a handler means changing both places.
     */
    protected String[] metodes() {
        return new String[] { "cercar", "documents", "fiPujada", "descripcions" };
    }

    public ActionForward cercar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        DocumentsExpedientsPeticionariVo vo = (DocumentsExpedientsPeticionariVo) omplir(new DocumentsExpedientsPeticionariVo(), request);
        HashMap res = new DocumentsExpedientsPeticionari().cercar(vo);
        // numExpPet is read from vo only after cercar has run on that same object, so any count
        // the model writes into it during the search is what goes out as total.
        res.put("total", String.valueOf(vo.getNumExpPet()));
        return mostrar(mapping, request, res);
    }

    public ActionForward documents(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The expedient number comes straight from the request parameter, and the model's result
        // is passed to mostrar unchanged.
        return mostrar(mapping, request, new DocumentsExpedientsPeticionari().obtenirDocumentsExpedient(param(request, "numExpedient")));
    }

    public ActionForward fiPujada(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        DocumentsExpedientsPeticionari model = new DocumentsExpedientsPeticionari();
        // permetrePujar counts as set only when it is exactly the lowercase string true; True, 1
        // or any other value passes false.
        model.actualitzarFiPujada(param(request, "numExpedient"), usuari(request), "true".equals(param(request, "permetrePujar")));
        // After the update, a new search is built for the same expedient on page "1" with 10
        // elements, so the answer reflects what was just written. The page is set as a string and
        // the size as an int.
        DocumentsExpedientsPeticionariVo vo = new DocumentsExpedientsPeticionariVo();
        vo.setExpedientIcam(param(request, "numExpedient"));
        vo.setNumPaginaP("1");
        vo.setNumElements(10);
        return mostrar(mapping, request, model.cercar(vo));
    }
    public ActionForward descripcions(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        DocumentsExpedientsPeticionari model = new DocumentsExpedientsPeticionari();
        HashMap res = new HashMap();
        // Each description is looked up only when its own parameter is present, so a request with
        // none of them gives an empty map and mostrar still runs.
        if (request.getParameter("provincia") != null) res.put("provincia", model.recuperarProvinciaPeticionari(param(request, "provincia")));
        if (request.getParameter("codiPeticionari") != null) res.put("peticionari", model.recuperaDescripcioPeticionari(param(request, "codiPeticionari")));
        // The entity lookup also passes codiPeticionari, and the agenda lookup below passes
        // codiCentre, even when that companion parameter was not sent.
        if (request.getParameter("codiEntitat") != null) res.put("entitat", model.recuperaDescripcioEntitatPeticionaria(param(request, "codiEntitat"), param(request, "codiPeticionari")));
        if (request.getParameter("codiCentre") != null) res.put("centre", model.recuperaDescripcioCentre(param(request, "codiCentre")));
        if (request.getParameter("codiAgenda") != null) res.put("agenda", model.recuperaDescripcioAgenda(param(request, "codiAgenda"), param(request, "codiCentre")));
        return mostrar(mapping, request, res);
    }
}
