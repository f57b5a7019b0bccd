/*
 * Dispatch action for archive folders. Each method fills a criteria or value object from the
 * request, hands it to a new Carpeta, and shows either Carpeta's return value or the object it
 * worked on as XML through mostrar. The action has no fields and creates a new Carpeta in each
 * method. inserir, ubicar and ubicacioPassiu first copy codiCentre into codiCentreUbi, and inserir
 * and ubicar also set the user from usuari(request).
 */
package es.caltelix.icam.gea.gestioarxiu.presentacio.actions;

import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.caltelix.icam.gea.gestioarxiu.comunes.model.Carpeta;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.CarpetaVo;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.CercaCarpetaVo;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.LlistatCarpetesVo;
import es.caltelix.icam.gea.gestioarxiu.fusiodivisiocarpetes.comuns.vo.CercarFusioSeparacioVo;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.PeticioCarpetaSortidaVo;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.RcrCarpetesSortidaMagatzemVo;

import gea.sic.gea.at.Atgeatbcar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Archive folders: search, today's entries, shelf, exit requests, take out, register,
 * re-shelve, merge/split search, folders by location, passive archive, daily listing and label.
 */
public class CarpetaAction extends GeaDispatchAction {

    /**
     * Fourteen names, which getKeyMethodMap turns into keys made of button.gea. followed by the
     * name; a new public method here can only be reached once its name is added to this array.
     */
    protected String[] metodes() {
        return new String[] { "cercar", "carpetes", "prestatge", "sortides", "treure", "inserir", "ubicar", "fusio", "llistat", "etiqueta", "localitzacio", "passiu", "tancats", "ubicacioPassiu" };
    }

    public ActionForward cercar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The folder key is built from three request parameters read through param and passed to
        // Carpeta.cercar as one Atgeatbcar.
        Atgeatbcar at = new Atgeatbcar();
        at.setStrcar_cce(param(request, "codiCentre"));
        at.setStrcar_aoc(param(request, "anyCarpeta"));
        at.setStrcar_nsc(param(request, "numCarpeta"));
        return mostrar(mapping, request, new Carpeta().cercar(at));
    }

    public ActionForward carpetes(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new Carpeta().cercarCarpetes(omplir(new CercaCarpetaVo(), request)));
    }

    public ActionForward prestatge(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // prestatge and sortides fill the same RcrCarpetesSortidaMagatzemVo from the request and
        // differ only in which Carpeta search they call.
        return mostrar(mapping, request, new Carpeta().cercarCarpetesPrestatge(omplir(new RcrCarpetesSortidaMagatzemVo(), request)));
    }

    public ActionForward sortides(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new Carpeta().cercarCarpetesSortidaMagatzem(omplir(new RcrCarpetesSortidaMagatzemVo(), request)));
    }

    public ActionForward treure(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        PeticioCarpetaSortidaVo vo = (PeticioCarpetaSortidaVo) omplir(new PeticioCarpetaSortidaVo(), request);
        // Any return value of the call is not used; the page shows the request VO as it stands
        // after the call.
        new Carpeta().treureCarpetaSortidaMagatzem(vo);
        return mostrar(mapping, request, vo);
    }

    /** Registers a folder of the centre at the centre's default location, numbered by geapk020. */
    public ActionForward inserir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        CarpetaVo vo = (CarpetaVo) omplir(new CarpetaVo(), request);
        // The location centre is forced to the folder's own centre, which overrides any
        // codiCentreUbi parameter.
        vo.setCodiCentreUbi(vo.getCodiCentre());
        vo.setUsuariDB(usuari(request));
        Carpeta carpeta = new Carpeta();
        // The same VO goes through obtenirUbicacio, then validarUbicacioCarpeta, then
        // inserirCarpeta; an exception from any step propagates out of the action, and the later
        // steps do not run.
        carpeta.obtenirUbicacio(vo);
        carpeta.validarUbicacioCarpeta(vo);
        carpeta.inserirCarpeta(vo);
        return mostrar(mapping, request, vo);
    }

    public ActionForward ubicar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        CarpetaVo vo = (CarpetaVo) omplir(new CarpetaVo(), request);
        vo.setCodiCentreUbi(vo.getCodiCentre());
        vo.setUsuariDB(usuari(request));
        Carpeta carpeta = new Carpeta();
        // Unlike inserir, obtenirUbicacio is not called, so validation and placement start from
        // the location fields as sent in the request, with codiCentreUbi replaced by codiCentre.
        carpeta.validarUbicacioCarpeta(vo);
        carpeta.ubicarCarpeta(vo);
        return mostrar(mapping, request, vo);
    }

    public ActionForward fusio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new Carpeta().cercarCarpetesFusioSeparacio(criteriFusio(request)));
    }

    private CercarFusioSeparacioVo criteriFusio(HttpServletRequest request) throws Exception {
        CercarFusioSeparacioVo vo = new CercarFusioSeparacioVo();
        // Only the inner CarpetaVo is populated, from request parameters named like its
        // properties; nic is set separately because the citizen part is not populated.
        omplir(vo.getCarpetaVo(), request);
        // Read with getParameter rather than param, so an absent nic is stored as null.
        vo.getCiutadaVo().setNic(request.getParameter("nic"));
        return vo;
    }

    public ActionForward llistat(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new Carpeta().cercarLlistatCarpetes(omplir(new LlistatCarpetesVo(), request)));
    }

    public ActionForward etiqueta(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The whole folder reference is passed to Carpeta as one string parameter, "carpeta".
        return mostrar(mapping, request, new Carpeta().generarEtiqueta(param(request, "carpeta")));
    }

    /** Folders of a centre and warehouse with their citizens, for merging and splitting. */
    public ActionForward localitzacio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Uses the same criteria as fusio but a different Carpeta call.
        return mostrar(mapping, request, new Carpeta().buscarPorLocalizacion(criteriFusio(request)));
    }

    /** Whether the folder's request is for the passive archive. */
    public ActionForward passiu(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The answer is converted with String.valueOf before mostrar, so the XML holds a single
        // string element whose text is, for example, true.
        return mostrar(mapping, request, String.valueOf(new Carpeta().peticioPassiu((CarpetaVo) omplir(new CarpetaVo(), request))));
    }

    /** Whether all the folder's expedients are closed. */
    public ActionForward tancats(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Same String.valueOf conversion as in passiu.
        return mostrar(mapping, request, String.valueOf(new Carpeta().expedientsTancats((CarpetaVo) omplir(new CarpetaVo(), request))));
    }

    /** The centre's location in the passive archive. */
    public ActionForward ubicacioPassiu(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        CarpetaVo vo = (CarpetaVo) omplir(new CarpetaVo(), request);
        // As in inserir, the location centre is set to the folder centre; no user is set here.
        vo.setCodiCentreUbi(vo.getCodiCentre());
        // The result shown is this VO as it stands after the call.
        new Carpeta().obtenirUbicacioPassiu(vo);
        return mostrar(mapping, request, vo);
    }
}
