/*
 * Struts dispatch action for the workstation. Every handler first calls inici, then creates a new
 * EstacioTreball with values from request parameters and hands the result to mostrar. The handlers
 * visita, peticions and auditoria also pass the user from usuari(request). No state is shared
 * between calls, since each builds its own model.
 */
package es.quadevio.salut.icam.estaciotreball.presentacio.actions;

import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.quadevio.salut.icam.estaciotreball.model.EstacioTreball;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The workstation: a citation by its code, its label and receipt, the citizen's presence,
 * the visit given to an agenda, the searches of citizens and expedients, the agendas of a
 * generic agenda and the pending test requests of the user's centres.
 */
public class EstacioTreballAction extends GeaDispatchAction {

    /**
     * The eleven names each match a public handler below; keep the array in step with the methods.
     */
    protected String[] metodes() {
        return new String[] { "citacio", "presencia", "etiqueta", "justificant", "visita", "ciutada", "expedients", "expedient", "agendes", "peticions", "auditoria" };
    }

    public ActionForward citacio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        // inici runs before any model call. Its return value is discarded, so it cannot change the
        // forward returned by a handler.
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new EstacioTreball().cercarCitacio(param(request, "codi")));
    }

    public ActionForward presencia(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        EstacioTreball model = new EstacioTreball();
        // Presence is recorded before the citation is read again with the same codi, so mostrar
        // receives the citation as read after the registration. If registrarPresencia throws, no
        // lookup happens.
        model.registrarPresencia(param(request, "codi"));
        return mostrar(mapping, request, model.cercarCitacio(param(request, "codi")));
    }
    public ActionForward etiqueta(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new EstacioTreball().recuperarEtiqueta(param(request, "codi")));
    }

    public ActionForward justificant(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new EstacioTreball().recuperarJustificant(param(request, "codi")));
    }

    public ActionForward visita(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Agenda, centre and expedient codes come from three separate parameters. The user comes
        // from usuari(request), not from a parameter.
        return mostrar(mapping, request, new EstacioTreball().assignarVisita(usuari(request), param(request, "codiAgenda"), param(request, "codiCentre"), param(request, "codiExpedient")));
    }

    public ActionForward ciutada(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new EstacioTreball().cercarCiutada(param(request, "codi")));
    }

    public ActionForward expedients(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The lookup is by nic alone; the expedient handler below narrows it to one numExp.
        return mostrar(mapping, request, new EstacioTreball().cercarExpedients(param(request, "nic")));
    }

    public ActionForward expedient(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new EstacioTreball().cercarExpedient(param(request, "nic"), param(request, "numExp")));
    }

    public ActionForward agendes(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        EstacioTreball model = new EstacioTreball();
        // The raw map has two keys: generica, the boolean from esAgendaGenerica as the text true
        // or false, and agendes, whatever recuperarAgendes returns for the same codiAgenda.
        HashMap res = new HashMap();
        res.put("generica", String.valueOf(model.esAgendaGenerica(param(request, "codiAgenda"))));
        res.put("agendes", model.recuperarAgendes(param(request, "codiAgenda")));
        return mostrar(mapping, request, res);
    }

    public ActionForward peticions(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // This handler reads no request parameter itself; the result depends only on the user.
        return mostrar(mapping, request, new EstacioTreball().llistaPeticionsProves(usuari(request)));
    }

    /** The columns of a table (cols "T.A:@:T.B") and their values ("1:@:2") written to the audit trail. */
    public ActionForward auditoria(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The application comes from getGsaBean(request).getAplicacio(). The eight arguments go to
        // the model in this fixed order, so swapping two here swaps what the audit records.
        new EstacioTreball().auditoria(getGsaBean(request).getAplicacio(), usuari(request), param(request, "tipus"), param(request, "clau"),
                param(request, "cols"), param(request, "vals"), param(request, "programa"), param(request, "taula"));
        // The response echoes the taula parameter rather than a result of the audit write. A
        // failed write shows only as an exception.
        return mostrar(mapping, request, param(request, "taula"));
    }
}
