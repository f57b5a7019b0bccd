/*
 * Exposes citation-template operations as Struts dispatch actions. Each public method reads the
 * request, calls PlantillaCitacioMgr to change data or PlantillaCitacio to read it, and passes the
 * outcome with the mapping and request to the inherited resultat. Several methods rebuild a
 * PlantillaCitacioVo from all request parameters through plantilla. The lookups by code, by
 * procedure or by validity read single named parameters instead.
 */
package sic.str.plantillacitacio.presentacio.actions;

import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.str.plantillacitacio.comuns.vo.PlantillaCitacioVo;
import sic.str.plantillacitacio.model.PlantillaCitacio;
import sic.str.plantillacitacio.negoci.PlantillaCitacioMgr;

/**
 * Plantilles de citació: cerca, desar (nova o existent), esborrar i consultes (per procediment,
 * per codi, nombre, no associades a un procediment, vigència).
 */
public class PlantillaCitacioAction extends GpvDispatchAction {

	/**
	 * Each name matches a public method below with the ActionForward signature; nothing in this
	 * class ties the list to the methods except those matching names.
	 */
	protected String[] metodes() {
		return new String[] { "cercar", "desar", "esborrar", "perProcediment", "perCodi", "nombre", "noAssociades",
				"vigent" };
	}

	/** La plantilla amb els camps de PlantillaCitacioVo informats a la petició; usuari del portal. */
	private PlantillaCitacioVo plantilla(HttpServletRequest request) throws Exception {
		// Each call builds a fresh VO, so two calls in one action give two independent objects.
		PlantillaCitacioVo vo = new PlantillaCitacioVo();
		// populate copies each request parameter onto the VO property of the same name, so only
		// parameters that match a property reach the VO.
		BeanUtils.populate(vo, request.getParameterMap());
		// The user is set after populate, so a request parameter with the same property name
		// cannot override the signed-in user.
		vo.setUsuari(getGsa(request).getUsuari());
		return vo;
	}

	public ActionForward cercar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new PlantillaCitacioMgr().cercar(plantilla(request)));
	}

	/** Amb existent=true modifica la plantilla; si no, en dona d'alta una de nova. */
	public ActionForward desar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		PlantillaCitacioVo vo = plantilla(request);
		// Only the exact string true selects the existing-template path; a missing parameter, TRUE
		// or 1 all go to the new-template path.
		new PlantillaCitacioMgr().desar(vo, "true".equals(param(request, "existent")));
		// The response is the template reloaded by the code held on the VO after desar, not the VO
		// that was sent.
		return resultat(mapping, request, PlantillaCitacio.obtenirPlantillaCitacio(vo.getCodiPlantilla()));
	}

	public ActionForward esborrar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// plantilla is called again below, so the count runs on a second VO built from the same
		// parameters, after the delete has been done.
		new PlantillaCitacioMgr().esborrar(plantilla(request));
		return resultat(mapping, request, String.valueOf(new PlantillaCitacio().getNombrePlantilles(plantilla(request))));
	}

	public ActionForward perProcediment(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The three request parameters are passed in the order procediment, peticionari,
		// activitat.
		return resultat(mapping, request, PlantillaCitacio.obtenirPlantillesCitacioProcedimentPeticionari(
				param(request, "procediment"), param(request, "peticionari"), param(request, "activitat")));
	}

	public ActionForward perCodi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, PlantillaCitacio.obtenirPlantillaCitacio(param(request, "codiPlantilla")));
	}

	public ActionForward nombre(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, String.valueOf(new PlantillaCitacio().getNombrePlantilles(plantilla(request))));
	}

	public ActionForward noAssociades(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new PlantillaCitacio().cercarPlantillesNOAssociadesProcediment(plantilla(request)));
	}

	public ActionForward vigent(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The boolean result is sent as the text true or false.
		return resultat(mapping, request, String.valueOf(new PlantillaCitacio().validarPlantillaVigent(param(request, "codiPlantilla"))));
	}
}
