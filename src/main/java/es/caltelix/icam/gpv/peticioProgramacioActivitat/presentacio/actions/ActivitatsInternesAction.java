/*
 * Dispatch action for an agenda's internal activities: every method reads the agenda (and for
 * anular also niap and nipr) with param, calls a new ActivitatsInternes model and leaves the
 * return value on the request through resultat.
 */
package es.caltelix.icam.gpv.peticioProgramacioActivitat.presentacio.actions;

import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;
import es.caltelix.icam.gpv.peticioProgramacioActivitat.modelo.ActivitatsInternes;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Activitats internes d'una agenda: llistat, graella JSON i anul·lació d'un lot.
 */
public class ActivitatsInternesAction extends GpvDispatchAction {

	protected String[] metodes() {
		return new String[] { "llistat", "graella", "anular" };
	}

	public ActionForward llistat(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// llistat and graella call two different model methods, llistatActivitatsInternes and
		// llistaActivitatsInternes, with the same agenda parameter.
		return resultat(mapping, request, new ActivitatsInternes().llistatActivitatsInternes(param(request, "agenda")));
	}

	public ActionForward graella(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new ActivitatsInternes().llistaActivitatsInternes(param(request, "agenda")));
	}

	/** Torna el codi d'error del servei ("0" anul·lades). */
	public ActionForward anular(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The service code is stored as the result, so an answer other than "0" still reaches the
		// result page as a normal answer and does not go through the error path with its rollback.
		return resultat(mapping, request, new ActivitatsInternes().anularActivitatsInternes(param(request, "niap"),
				param(request, "nipr"), param(request, "agenda")));
	}
}
