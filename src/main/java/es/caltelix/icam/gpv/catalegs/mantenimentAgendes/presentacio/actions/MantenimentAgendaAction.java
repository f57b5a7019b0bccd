/*
 * Serves agenda maintenance as named actions that build Atsictbage records from request
 * parameters, wrap them in an Agenda and pass each result to resultat. The search picks one of
 * three queries depending on which parameters are present. The update first reads the stored
 * agenda, then overlays only the parameters that are not empty, validates and saves. Other actions
 * forward one lookup each: an agenda check, the doctor's agenda for an expedient using the portal
 * user from getGsa, or a GPV property by name.
 */
package es.caltelix.icam.gpv.catalegs.mantenimentAgendes.presentacio.actions;

import es.caltelix.icam.gpv.catalegs.mantenimentAgendes.negoci.MantenimentAgendaMgr;
import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;

import gpv.Agenda;
import gpv.GPVProperties;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gpv.at.Atsictbage;

/**
 * Manteniment d'agendes: cerca, validació, actualització, agenda del metge
 * d'un expedient i propietats de GPV.
 */
public class MantenimentAgendaAction extends GpvDispatchAction {

	/**
	 * Names all six public action methods, in the order they are declared.
	 */
	protected String[] metodes() {
		return new String[] { "cercarAgendes", "validaAgenda", "validarDades", "actualitzar",
				"agendaMetge", "propietat" };
	}

	/** L'agenda dels paràmetres codiAgenda, codiUF, descAgenda i dataInici. */
	private Atsictbage agenda(HttpServletRequest request) {
		// Shared by cercarAgendes and validarDades. Only these four fields are set; the rest of
		// the record keeps whatever a new Atsictbage holds.
		Atsictbage age = new Atsictbage();
		age.setStrage_cage(param(request, "codiAgenda"));
		age.setStrufu_cuf(param(request, "codiUF"));
		age.setStrage_dage(param(request, "descAgenda"));
		age.setStrage_dip(param(request, "dataInici"));
		return age;
	}

	/** Per UF, descripció i data; amb tipusUF, procedenciaUF o codiCentre, pel centre; amb ufs (llista), per cada UF. */
	public ActionForward cercarAgendes(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Agenda agenda = new Agenda(agenda(request));
		Vector res;
		// A non-empty ufs list takes priority, and the other filters are then ignored.
		if (!"".equals(param(request, "ufs"))) {
			Vector ufs = new Vector();
			// Splits on commas and trims each code. StringTokenizer skips empty tokens, so "A1,
			// B2" and "A1,,B2" both give the two UFs A1 and B2, and "," gives an empty list.
			for (StringTokenizer st = new StringTokenizer(param(request, "ufs"), ","); st.hasMoreTokens();) {
				Hashtable uf = new Hashtable();
				// Each UF goes in its own Hashtable under the key UFU_CUF, the form in which the
				// Vector overload receives them.
				uf.put("UFU_CUF", st.nextToken().trim());
				ufs.add(uf);
			}
			res = agenda.cercarAgendes(ufs);
		} else if (!"".equals(param(request, "tipusUF") + param(request, "procedenciaUF") + param(request, "codiCentre"))) {
			res = agenda.cercarAgendes(param(request, "tipusUF"), param(request, "procedenciaUF"), param(request, "codiCentre"));
		} else {
			// With no UF list and no centre filter, the search uses only the fields set by
			// agenda(request).
			res = agenda.cercarAgendes();
		}
		return resultat(mapping, request, res);
	}

	public ActionForward validaAgenda(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request,
				new MantenimentAgendaMgr().validaAgenda(param(request, "codiUF"), param(request, "codiAgenda")));
	}

	public ActionForward validarDades(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The result of validarDatos is sent as its String form.
		return resultat(mapping, request, String.valueOf(new Agenda(agenda(request)).validarDatos()));
	}

	/** Llegeix l'agenda, hi posa els camps informats (descAgenda, observacions, dataFi), la valida i la desa. */
	public ActionForward actualitzar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Atsictbage age = new Atsictbage();
		age.setStrage_cage(param(request, "codiAgenda"));
		age.setStrufu_cuf(param(request, "codiUF"));
		Agenda agenda = new Agenda(age);
		// The stored record is read first, so fields left empty in the request keep their stored
		// values instead of being blanked.
		agenda.cercar();
		age = agenda.getAt();
		// Each field is replaced only when its parameter is non-empty, which means this action
		// cannot clear a field.
		if (!"".equals(param(request, "descAgenda"))) age.setStrage_dage(param(request, "descAgenda"));
		if (!"".equals(param(request, "observacions"))) age.setStrage_obs(param(request, "observacions"));
		if (!"".equals(param(request, "dataFi"))) age.setStrage_dfp(param(request, "dataFi"));
		// Validation and update run on an Agenda built from the merged record.
		agenda = new Agenda(age);
		// Validation runs before the update; if it throws, actualitzar is never reached.
		agenda.validarDatos();
		agenda.actualitzar();
		// Answers with the merged record as it stands in memory, not with a fresh read.
		return resultat(mapping, request, age);
	}

	/** Agenda del metge (l'usuari del portal) per a l'expedient. */
	public ActionForward agendaMetge(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The doctor is the session's portal user, not a request parameter; only the expedient
		// comes from the request.
		return resultat(mapping, request,
				new Agenda().recuperaAgendaMetge(getGsa(request).getUsuari(), param(request, "expedient")));
	}

	public ActionForward propietat(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The property name comes straight from the nom parameter, and the answer is whatever
		// getPropiedad returns for it.
		return resultat(mapping, request, GPVProperties.getPropiedad(param(request, "nom")));
	}
}
