/*
 * Struts dispatch action that serves functional-unit and centre operations. Each handler reads
 * request parameters with param and passes the outcome to resultat. It delegates to
 * UnitatFuncionalModelo, CentreModelo or a Centre. Centre objects come from centre(request), which
 * fills an Atsictbcen by reflection from the cen_* parameters and pairs it with a connection from
 * ConnectionDispenserThread. Nothing is kept between requests: every handler builds its own model
 * or Centre.
 */
package es.caltelix.icam.str.catalegs.unitatsFuncionals.presentacio.actions;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gpv.comuns.presentacio.actions.GpvDispatchAction;
import es.caltelix.icam.str.catalegs.unitatsFuncionals.modelo.UnitatFuncionalModelo;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.str.Centre;
import sic.str.at.Atsictbcen;
import sic.str.modelo.CentreModelo;

/**
 * Unitats funcionals i centres: validar i dades d'una UF, validar un centre, centre d'una UP,
 * cerca, alta/modificació i baixa de centres, noms de magatzem i prestatgeria.
 */
public class UnitatsCentresAction extends GpvDispatchAction {

	/**
	 * Each of the nine names matches a public handler below; keep the array in step when a handler
	 * is added or renamed.
	 */
	protected String[] metodes() {
		return new String[] { "validarUF", "dadesUF", "validarCentre", "centreUP", "cercarCentres", "desarCentre",
				"esborrarCentre", "magatzem", "prestatgeria" };
	}

	/** El centre amb els camps cen_* informats a la petició (p. ex. cen_cce, cen_nce). */
	private Centre centre(HttpServletRequest request) throws Exception {
		Atsictbcen at = new Atsictbcen();
		// Each parameter whose name starts with cen_ is passed to a setter named setStr plus that
		// name. For example, cen_cce becomes setStrcen_cce(value). Parameters with other names are
		// ignored.
		for (Iterator it = request.getParameterMap().keySet().iterator(); it.hasNext();) {
			String nom = (String) it.next();
			if (nom.startsWith("cen_")) {
				// getMethod throws NoSuchMethodException when a cen_ name has no matching String
				// setter, which ends the request with that exception. getParameter supplies only
				// the first value of a repeated parameter.
				Atsictbcen.class.getMethod("setStr" + nom, new Class[] { String.class }).invoke(at,
						new Object[] { request.getParameter(nom) });
			}
		}
		return new Centre(ConnectionDispenserThread.getConnection(), at);
	}

	public ActionForward validarUF(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new UnitatFuncionalModelo().validatUnitatFuncional(param(request, "codi")));
	}

	public ActionForward dadesUF(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new UnitatFuncionalModelo().recuperaUnitatFuncional(param(request, "codi")));
	}

	public ActionForward validarCentre(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new CentreModelo().validatCentre(param(request, "codi")));
	}

	public ActionForward centreUP(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new CentreModelo().getCentreUP(param(request, "up")));
	}

	public ActionForward cercarCentres(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The search criteria are whichever cen_* fields the request carried; an Atsictbcen with
		// none of them set is searched as it stands.
		return resultat(mapping, request, centre(request).cercarCentres());
	}

	/** Alta del centre si no existeix; si existeix, modificació. */
	public ActionForward desarCentre(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Centre centre = centre(request);
		// validar() substitueix els camps pels desats: es valida amb un altre Centre sobre els mateixos camps.
		if (new Centre(ConnectionDispenserThread.getConnection(), centre.getAt()).validar()) {
			// Update or insert is chosen only by the validar() result of the separate Centre. The
			// Centre used for writing keeps the request's values.
			centre.actualitzar();
		} else {
			centre.inserir();
		}
		// cercar() runs after the write and before the response, so resultat receives the
		// Atsictbcen as it stands after that call.
		centre.cercar();
		return resultat(mapping, request, centre.getAt());
	}

	public ActionForward esborrarCentre(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Centre centre = centre(request);
		centre.esborrar();
		// validar() runs after esborrar(), and its boolean goes back as the text true or false.
		return resultat(mapping, request, String.valueOf(centre.validar()));
	}

	public ActionForward magatzem(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// centre(request) is built only to reach this lookup. The centre and magatzem codes are
		// read from plain parameters, not from cen_* fields.
		return resultat(mapping, request, centre(request).recuperarDescripcioMagatzem(param(request, "centre"),
				param(request, "magatzem")));
	}

	public ActionForward prestatgeria(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Same pattern as magatzem, with a third plain parameter for the prestatgeria code.
		return resultat(mapping, request, centre(request).recuperarDescripcioPrestatgeria(param(request, "centre"),
				param(request, "magatzem"), param(request, "prestatgeria")));
	}
}
