package es.quadevio.salut.icam.estaciotreball.presentacio.actions;

import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.quadevio.salut.icam.estaciotreball.model.EstacioTreball;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Job G6, the workstation: find a citation by its code and register the citizen's presence.
 */
public class EstacioTreballAction extends GeaDispatchAction {

    protected String[] metodes() {
        return new String[] { "citacio", "presencia" };
    }

    public ActionForward citacio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new EstacioTreball().cercarCitacio(param(request, "codi")));
    }

    public ActionForward presencia(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        EstacioTreball model = new EstacioTreball();
        model.registrarPresencia(param(request, "codi"));
        return mostrar(mapping, request, model.cercarCitacio(param(request, "codi")));
    }
}
