/*
 * Struts dispatch action over SICTBMRA: the private motiu turns request parameters into an
 * Atsictbmra, which Motiu uses to search, save or delete, and the list read afterwards is stored
 * as "motius". textError instead resolves an error code through ValidadorBase. Every handler
 * forwards to "motiu".
 */
package sic.gpv.presentacio.actions;

import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gpv.at.Atsictbmra;
import sic.gpv.modelo.Motiu;
import sic.gpv.modelo.ValidadorBase;

/**
 * Cataleg de motius (SICTBMRA): cerca, alta o modificacio, baixa; i texts dels codis d'error.
 */
public class MotiuAction extends IcamDispatchAction {

    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("data.metode.cercarMotius", "cercarMotius");
        map.put("data.metode.desar", "desar");
        map.put("data.metode.esborrar", "esborrar");
        map.put("data.metode.textError", "textError");
        return map;
    }

    public ActionForward cercarMotius(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("motius", new Motiu(motiu(request)).cercarMotius());
        return mapping.findForward("motiu");
    }

    /** Alta del motiu si no existeix; si existeix, modificacio. */
    public ActionForward desar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Atsictbmra mra = motiu(request);
        // The existence check uses a copy holding only the code, so a row is found by code
        // whatever the other submitted fields contain; found means update, not found means insert.
        Atsictbmra clau = new Atsictbmra();
        clau.setStrmra_cmra(mra.getStrmra_cmra());
        Motiu motiu = new Motiu(mra);
        if (new Motiu(clau).validar()) {
            motiu.actualitzar();
        } else {
            motiu.inserir();
        }
        // After saving, the list is searched with the same code-only object used for the existence
        // check.
        request.setAttribute("motius", new Motiu(clau).cercarMotius());
        return mapping.findForward("motiu");
    }

    public ActionForward esborrar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        new Motiu(motiu(request)).esborrar();
        // After deleting, the list is searched with an empty Atsictbmra, not with the deleted
        // code.
        request.setAttribute("motius", new Motiu(new Atsictbmra()).cercarMotius());
        return mapping.findForward("motiu");
    }

    public ActionForward textError(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Both attributes derive from the same codi parameter: one is its description, the other
        // the code as ValidadorBase returns it.
        request.setAttribute("textError", ValidadorBase.getDescripcioError(request.getParameter("codi")));
        request.setAttribute("codiError", ValidadorBase.getCodiError(request.getParameter("codi")));
        return mapping.findForward("motiu");
    }

    private Atsictbmra motiu(HttpServletRequest request) {
        Atsictbmra mra = new Atsictbmra();
        // Each of the four parameters passes through the inherited Nvl before being stored.
        mra.setStrmra_cmra(Nvl(request.getParameter("codi")));
        mra.setStrmra_dmra(Nvl(request.getParameter("descripcio")));
        mra.setStrmra_irje(Nvl(request.getParameter("rebuig")));
        mra.setStrmra_iml(Nvl(request.getParameter("iml")));
        return mra;
    }
}
