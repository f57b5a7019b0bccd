/*
 * Dispatch action for programmed activities: the private activitat helper builds an Atsictbapr key
 * from six request parameters and wraps it in ActivitatProgramada, and each query method calls one
 * lookup on that object and returns its answer through resultat. desar instead searches with the
 * same key, takes the record whose niap matches, applies the optional state and remarks and writes
 * it back.
 */
package es.caltelix.icam.gpv.programacioActivitat.presentacio.actions;

import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;

import gpv.ActivitatProgramada;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gpv.at.Atsictbapr;

/**
 * Activitats programades: filles, mateix inici, alertes i forçades d'un tram, tram, desar i
 * definicions de l'activitat.
 */
public class ActivitatProgramadaAction extends GpvDispatchAction {

	protected String[] metodes() {
		return new String[] { "filles", "mateixInici", "alertes", "forcades", "tram", "desar", "definicions" };
	}

	/** L'activitat dels paràmetres niap, agenda, dataInici, tram, bloc i activitat. */
	private ActivitatProgramada activitat(HttpServletRequest request) {
		// Each missing parameter becomes "" through param, so the key fields are empty strings
		// rather than null.
		Atsictbapr apr = new Atsictbapr();
		apr.setStrapr_niap(param(request, "niap"));
		apr.setStrage_cage(param(request, "agenda"));
		apr.setStrapr_dipr(param(request, "dataInici"));
		apr.setStrtho_nith(param(request, "tram"));
		apr.setStrbag_cba(param(request, "bloc"));
		apr.setStrcac_cact(param(request, "activitat"));
		return new ActivitatProgramada(apr);
	}

	public ActionForward filles(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, activitat(request).getActivitatsFilles());
	}

	public ActionForward mateixInici(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, activitat(request).cercarActivitatProgramada());
	}

	public ActionForward alertes(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, activitat(request).cercarAlertes());
	}

	public ActionForward forcades(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, activitat(request).cercarForzadas());
	}

	public ActionForward tram(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Returns the record held inside the tram object (getAt), not the tram wrapper itself.
		return resultat(mapping, request, activitat(request).getTram().getAt());
	}

	/**
	 * Llegeix l'activitat amb l'agenda i l'inici donats i el niap, hi posa l'estat (estat) i les
	 * observacions (observacions) informats i la desa.
	 */
	public ActionForward desar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Atsictbapr apr = null;
		// The search uses all six key parameters, and the loop keeps the last element whose niap
		// equals the niap parameter; with matches at positions 0 and 2 of the vector, the one at
		// position 2 is saved.
		java.util.Vector activitats = activitat(request).cercarActivitatProgramada();
		for (int i = 0; i < activitats.size(); i++) {
			Atsictbapr a = (Atsictbapr) activitats.elementAt(i);
			if (a.getStrapr_niap().equals(param(request, "niap"))) apr = a;
		}
		// No match throws, which the base dispatcher catches: it rolls back and shows this message
		// on the result page.
		if (apr == null) {
			throw new Exception("No hi ha l'activitat " + param(request, "niap"));
		}
		// Empty parameters leave the stored state and remarks unchanged, so this action cannot set
		// either field to an empty value.
		if (!"".equals(param(request, "estat"))) apr.setStrapr_csap(param(request, "estat"));
		if (!"".equals(param(request, "observacions"))) apr.setStrapr_opa(param(request, "observacions"));
		// The found record is wrapped in a new ActivitatProgramada, so actualitzar writes the
		// loaded values plus the two changes; that same record is returned.
		new ActivitatProgramada(apr).actualitzar();
		return resultat(mapping, request, apr);
	}

	public ActionForward definicions(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, activitat(request).llistaActivitatProgramada());
	}
}
