/*
 * Struts dispatch action over requesting entities: each request names one of the methods listed by
 * metodes, and the matching public method reads its parameters with param. It hands them to
 * EntitatPeticionariaMgr or to the EntitatPeticionaria model, and resultat puts the return value
 * on the request for the result page. Any exception from these calls reaches
 * GpvDispatchAction.dispatchMethod, which rolls back the connection and shows the message instead.
 */
package es.caltelix.icam.gpv.gestioEntitatPeticionaria.presentacio.actions;

import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;
import es.caltelix.icam.gpv.gestioEntitatPeticionaria.comuns.vo.EntitatPeticionariaVo;
import es.caltelix.icam.gpv.gestioEntitatPeticionaria.modelo.EntitatPeticionaria;
import es.caltelix.icam.gpv.gestioEntitatPeticionaria.negoci.EntitatPeticionariaMgr;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Entitats peticionàries: recuperar o crear, consultes per codi, expedient i descripció,
 * dades del tipus de peticionari i esborrar.
 */
public class EntitatPeticionariaAction extends GpvDispatchAction {

	/**
	 * Each name becomes the key button.gpv.<name> and must equal a public method below with the
	 * dispatch signature, so renaming a method without changing this list breaks its dispatch.
	 */
	protected String[] metodes() {
		return new String[] { "carregar", "perCodi", "perExpedient", "entitatExpedient", "descripcio",
				"dadesPeticionari", "descEntitat", "esborrar" };
	}

	/** Codi de l'entitat (existent o nova) del tipus codiPeticionari i codi codiEntitat; usuari del portal. */
	public ActionForward carregar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Absent parameters arrive as "" rather than null through param; the user code comes from
		// getGsa(request), so this call relies on the portal user that dispatchMethod requires
		// first through inici.
		return resultat(mapping, request, new EntitatPeticionariaMgr().cargar(param(request, "codiPeticionari"),
				getGsa(request).getUsuari(), param(request, "codiEntitat"), param(request, "descEntitat")));
	}

	public ActionForward perCodi(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new EntitatPeticionariaMgr().recuperaEntitatPorCodigo(param(request, "codi")));
	}

	public ActionForward perExpedient(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new EntitatPeticionariaMgr().recuperaEntitatPorExpediente(param(request, "expedient")));
	}

	/** Entitat de la unitat primària del ciutadà de l'expedient. */
	public ActionForward entitatExpedient(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Unlike the neighbouring queries, this one goes to the EntitatPeticionaria model and not
		// to the manager.
		return resultat(mapping, request, new EntitatPeticionaria().recuperaEntitatPerExpedient(param(request, "expedient")));
	}

	/** Descripció de l'entitat: els camps d'EntitatPeticionariaVo van a la petició. */
	public ActionForward descripcio(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// BeanUtils.populate copies each request parameter whose name matches a writable property
		// of the fresh VO; parameters with no such property are left out, and unmatched properties
		// keep their defaults.
		EntitatPeticionariaVo vo = new EntitatPeticionariaVo();
		BeanUtils.populate(vo, request.getParameterMap());
		return resultat(mapping, request, new EntitatPeticionariaMgr().recuperaDescripcionEntitat(vo));
	}

	public ActionForward dadesPeticionari(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new EntitatPeticionariaMgr().recuperarDadesPeticionari(param(request, "codiPeticionari")));
	}

	public ActionForward descEntitat(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new EntitatPeticionariaMgr().recuperarDescEntitatPeticionaria(
				param(request, "codiEntitat"), param(request, "codiPeticionari")));
	}

	public ActionForward esborrar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The code is echoed back only after the delete returns; if it throws, the base dispatcher
		// rolls the work back and the page shows the error instead of the code.
		new EntitatPeticionaria().esborrar(param(request, "codi"));
		return resultat(mapping, request, param(request, "codi"));
	}
}
