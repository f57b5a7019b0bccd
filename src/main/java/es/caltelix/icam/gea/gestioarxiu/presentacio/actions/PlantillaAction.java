/*
 * Serves the template screens as named actions. Each action calls inici first, then builds a
 * PlantillaVo with omplir from the request or reads single parameters with param. It hands them to
 * a new Plantilla model and passes what comes back to mostrar. Apart from deleting a template,
 * every write is followed by a read on the same model instance, so the answer shows what was
 * stored rather than only what was sent. The action keeps no fields, so no state lasts from one
 * request to the next.
 */
package es.caltelix.icam.gea.gestioarxiu.presentacio.actions;

import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo.PlantillaVo;
import es.caltelix.icam.gea.gestioarxiu.model.Plantilla;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Document templates: create, count and search templates, check the one in force, map the
 * form fields of a template's PDF to view columns, and keep the parametrised field aliases (form
 * MntPlantillaForm).
 */
public class PlantillaAction extends GeaDispatchAction {

    /**
     * Names all seventeen public action methods of this class, in the order they are declared.
     */
    protected String[] metodes() {
        return new String[] { "inserir", "actualitzar", "recuperar", "cercar", "esborrar", "guardarCamps", "camps", "desarAlies", "alies",
            "esborrarAlies", "guardarCampsPantalla", "regenerarCamps", "nombre", "noAssociades", "vigent", "documentExpedient", "campsVista" };
    }

    public ActionForward inserir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        PlantillaVo vo = (PlantillaVo) omplir(new PlantillaVo(), request);
        // The user goes on the vo before the model call, so the insert is stored against the user
        // of this request.
        vo.setUsuari(usuari(request));
        Plantilla model = new Plantilla();
        model.inserir(vo);
        // Reads the template back after the insert, so the screen gets the stored row rather than
        // only the submitted values.
        return mostrar(mapping, request, model.recuperar(vo));
    }

    public ActionForward actualitzar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        PlantillaVo vo = (PlantillaVo) omplir(new PlantillaVo(), request);
        vo.setUsuari(usuari(request));
        Plantilla model = new Plantilla();
        model.actualitzar(vo);
        // Same write-then-read order as inserir; if actualitzar throws, the read never runs.
        return mostrar(mapping, request, model.recuperar(vo));
    }

    public ActionForward recuperar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Read-only, so no user is set, and the vo from omplir goes straight to recuperar without
        // the cast the writing actions use.
        return mostrar(mapping, request, new Plantilla().recuperar(omplir(new PlantillaVo(), request)));
    }

    public ActionForward cercar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The search criteria travel in the same vo type as a single template; no user is set
        // since nothing is written.
        return mostrar(mapping, request, new Plantilla().cercar(omplir(new PlantillaVo(), request)));
    }

    public ActionForward esborrar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        PlantillaVo vo = (PlantillaVo) omplir(new PlantillaVo(), request);
        vo.setUsuari(usuari(request));
        new Plantilla().esborrar(vo);
        // Nothing is left to read back after a delete, so the submitted vo itself is sent to the
        // screen.
        return mostrar(mapping, request, vo);
    }

    /** Reads the form fields of the template's PDF and stores their map to the view's columns. */
    public ActionForward guardarCamps(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Plantilla model = new Plantilla();
        // Takes the file name, template code, user and document type as separate parameters rather
        // than a vo, and returns an int kept as noTrobats.
        int noTrobats = model.guardarCampsPlantilla(param(request, "nomFitxer"), param(request, "codiPlantilla"), usuari(request), param(request, "tipusDocument"));
        HashMap res = new HashMap();
        // The int is sent as text under campsNoTrobats, next to the field map, so one answer
        // carries both.
        res.put("campsNoTrobats", String.valueOf(noTrobats));
        // The map is read after the save, so it already holds what guardarCampsPlantilla stored.
        res.put("camps", model.recuperaCampsPlantilla(param(request, "codiPlantilla")));
        return mostrar(mapping, request, res);
    }

    public ActionForward camps(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Read-only view of the same field map that guardarCamps and guardarCampsPantalla answer
        // with.
        return mostrar(mapping, request, new Plantilla().recuperaCampsPlantilla(param(request, "codiPlantilla")));
    }

    public ActionForward desarAlies(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Plantilla model = new Plantilla();
        // The whole form goes to the model. The answer is the full list of parametrised fields
        // after the save, not just the one saved.
        model.desarCamps(form, usuari(request));
        return mostrar(mapping, request, model.recuperaCampsParametritzats());
    }

    public ActionForward alies(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new Plantilla().recuperaCampsParametritzats());
    }

    public ActionForward esborrarAlies(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Plantilla model = new Plantilla();
        // Deletes by codiCampPlantilla alone. Unlike desarAlies it passes no user, and it answers
        // with the list that remains.
        model.esborrarCamps(param(request, "codiCampPlantilla"));
        return mostrar(mapping, request, model.recuperaCampsParametritzats());
    }

    /** Stores the field map as edited on the screen: one value of each list per field. */
    public ActionForward guardarCampsPantalla(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        PlantillaVo vo = (PlantillaVo) omplir(new PlantillaVo(), request);
        vo.setUsuari(usuari(request));
        Plantilla model = new Plantilla();
        // getParameterValues gives null, not an empty array, when the screen sends no value for a
        // name. The four arrays go to the model as they arrive, and the vo carries the template
        // and the user.
        model.guardarCamps(request.getParameterValues("nomCampPlantilla"), request.getParameterValues("nomCampVista1"),
                request.getParameterValues("nomCampVista2"), request.getParameterValues("nomCampVista3"), vo);
        // Reads the map back by the vo's template code once the save has returned.
        return mostrar(mapping, request, model.recuperaCampsPlantilla(vo.getCodiPlantilla()));
    }

    /** Adds to the template's map the fields of its PDF (or the fields named) that the view does not hold. */
    public ActionForward regenerarCamps(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        PlantillaVo vo = (PlantillaVo) omplir(new PlantillaVo(), request);
        vo.setUsuari(usuari(request));
        Plantilla model = new Plantilla();
        HashMap res = new HashMap();
        // The result of regenerarCamps becomes the campsNoTrobats text, the same key and shape
        // that guardarCamps answers with.
        res.put("campsNoTrobats", String.valueOf(model.regenerarCamps(request.getParameterValues("nomCampPlantilla"), vo)));
        res.put("camps", model.recuperaCampsPlantilla(vo.getCodiPlantilla()));
        return mostrar(mapping, request, res);
    }

    public ActionForward nombre(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The count goes out as text, so a count of 12 reaches the screen as "12".
        return mostrar(mapping, request, String.valueOf(new Plantilla().getNombrePlantilles(omplir(new PlantillaVo(), request))));
    }

    public ActionForward noAssociades(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Uses the same criteria vo as cercar, but calls the model search for templates not
        // associated with a procedure.
        return mostrar(mapping, request, new Plantilla().cercarPlantillesNOAssociadesProcediment(omplir(new PlantillaVo(), request)));
    }

    /** Whether the template is in force and whether it is generated outside. */
    public ActionForward vigent(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Plantilla model = new Plantilla();
        HashMap res = new HashMap();
        // Both lookups run on the same codiPlantilla, and each result is sent as its String form
        // whatever the model's return type.
        res.put("vigent", String.valueOf(model.validarPlantillaVigent(param(request, "codiPlantilla"))));
        res.put("extern", String.valueOf(model.indicadorExtern(param(request, "codiPlantilla"))));
        return mostrar(mapping, request, res);
    }

    /** The name of an expedient's document and whether its template is generated outside. */
    public ActionForward documentExpedient(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Plantilla model = new Plantilla();
        HashMap res = new HashMap();
        // The name and the outside flag come from two separate model calls with the same expedient
        // number and document code.
        res.put("nom", model.recuperaNomDocumentExpedient(param(request, "numExpedient"), param(request, "codiDocument")));
        res.put("extern", String.valueOf(model.indicadorExternDoc(param(request, "numExpedient"), param(request, "codiDocument"))));
        return mostrar(mapping, request, res);
    }

    public ActionForward campsVista(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Keyed only by tipusDocument, the same parameter guardarCamps passes when it stores a
        // map.
        return mostrar(mapping, request, new Plantilla().recuperaCampsVista(param(request, "tipusDocument")));
    }
}
