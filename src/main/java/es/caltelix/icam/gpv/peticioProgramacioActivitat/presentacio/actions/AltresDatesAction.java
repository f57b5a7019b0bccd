/*
 * Dispatch action for offering and choosing alternative dates of a programmed activity: each
 * method reads request parameters, calls a new ConsultarAltresDates and returns its answer through
 * resultat. The potProgramar and nombreDates answers are turned into text with String.valueOf
 * before they are stored.
 */
package es.caltelix.icam.gpv.peticioProgramacioActivitat.presentacio.actions;

import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;
import es.caltelix.icam.gpv.peticioProgramacioActivitat.modelo.ConsultarAltresDates;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gpv.comuns.vo.ProgramacioVo;

/**
 * Altres dates d'una activitat: activitat d'un expedient o d'un niap, oferta de dates, tria
 * (esborra les altres del lot), si es pot programar i quantes dates s'ofereixen.
 */
public class AltresDatesAction extends GpvDispatchAction {

	protected String[] metodes() {
		// Names are mapped to button.gpv.<name> keys and must match the public methods below
		// exactly.
		return new String[] { "perExpedient", "perNiap", "oferir", "triar", "potProgramar", "nombreDates" };
	}

	public ActionForward perExpedient(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The expedient parameter is passed to obtenirAltresDatesPerNiap, whereas perNiap uses
		// obtenirAltresDatesPerNiapExistent with the niap.
		return resultat(mapping, request, new ConsultarAltresDates().obtenirAltresDatesPerNiap(param(request, "expedient")));
	}

	public ActionForward perNiap(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new ConsultarAltresDates().obtenirAltresDatesPerNiapExistent(param(request, "niap")));
	}

	/** Les dates que s'ofereixen per a l'activitat del niap (amb els camps de ProgramacioVo informats a la petició). */
	public ActionForward oferir(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ConsultarAltresDates consulta = new ConsultarAltresDates();
		// The stored programming is loaded first and the request parameters are copied over it, so
		// a parameter sent in the request overrides the loaded value while every property not sent
		// keeps what was read; swapping the two steps would replace the request values with the
		// loaded object.
		ProgramacioVo vo = consulta.obtenirAltresDatesPerNiapExistent(param(request, "niap"));
		BeanUtils.populate(vo, request.getParameterMap());
		// The same ConsultarAltresDates instance that loaded the programming computes the offered
		// dates from the merged VO.
		return resultat(mapping, request, consulta.altresDates(vo));
	}

	public ActionForward triar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Deletes the other dates of lot idLot, then returns idTriada, the kept one, as the
		// result.
		new ConsultarAltresDates().esborrarAltresDates(param(request, "idLot"), param(request, "idTriada"));
		return resultat(mapping, request, param(request, "idTriada"));
	}

	public ActionForward potProgramar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ProgramacioVo vo = new ProgramacioVo();
		BeanUtils.populate(vo, request.getParameterMap());
		// Only request parameters fill this VO and nothing is loaded; String.valueOf turns the
		// answer into text, so a boolean true would become "true".
		return resultat(mapping, request, String.valueOf(new ConsultarAltresDates().validarPotProgramar(vo)));
	}

	public ActionForward nombreDates(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Takes no request parameters at all.
		return resultat(mapping, request, String.valueOf(new ConsultarAltresDates().calculoDatesVTM()));
	}
}
