package es.caltelix.icam.gpv.comuns.presentacio.actions;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Base de les accions de GPV i STR: el paràmetre "metode" tria el mètode (clau button.gpv.nom),
 * cal un usuari del portal (inici) i el resultat o l'error es mostren a /pages/gpv/resultat.jsp.
 */
public abstract class GpvDispatchAction extends IcamDispatchAction {

	/** Noms dels mètodes que es poden cridar. */
	protected abstract String[] metodes();

	protected Map getKeyMethodMap() {
		Map map = super.getKeyMethodMap();
		String[] noms = metodes();
		for (int i = 0; i < noms.length; i++) {
			map.put("button.gpv." + noms[i], noms[i]);
		}
		return map;
	}

	protected ActionForward dispatchMethod(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, String name) throws Exception {
		inici(mapping, form, request, response);
		try {
			return super.dispatchMethod(mapping, form, request, response, name);
		} catch (Exception e) {
			// The page shows the error; what the dispatched method wrote is undone, as the filter does on an exception.
			ConnectionDispenserThread.getConnection().rollback();
			icamLog.error("[GpvDispatchAction." + name + "] " + e.getMessage(), e);
			request.setAttribute("error", e.getMessage() == null ? e.toString() : e.getMessage());
			return mapping.findForward("resultat");
		}
	}

	/** Deixa el resultat a la petició i mostra la pàgina de resultat. */
	protected ActionForward resultat(ActionMapping mapping, HttpServletRequest request, Object resultat) {
		request.setAttribute("resultat", resultat);
		return mapping.findForward("resultat");
	}

	/** Paràmetre de la petició, "" si no hi és. */
	protected String param(HttpServletRequest request, String nom) {
		return Nvl(request.getParameter(nom));
	}
}
