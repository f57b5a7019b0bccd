/*
 * Struts handlers for the dictamen screens; each calls inici, then works through a new Resolucio
 * or DadesAdministrativesCompl model and passes the result to mostrar. The updating handlers
 * (resolucio, incapacitat, revisio) take a VO from omplir and write it through the model;
 * situacioIP, numSeqPip and carregarSituacioIP only read, using request parameters fetched with
 * param.
 */
package es.caltelix.icam.gea.EstacioDeTreball.presentacio.actions;

import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.dictamen.DadesAdministrativesComplVo;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.dictamen.ResolucioVo;
import es.caltelix.icam.gea.EstacioDeTreball.modelo.dictamen.DadesAdministrativesCompl;
import es.caltelix.icam.gea.EstacioDeTreball.modelo.dictamen.Resolucio;
import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Dictamen: the resolution of an expedient, its permanent-incapacity (IP) data and
 * proposal, the citizen's IP situation and the expedient's revision fields.
 */
public class DictamenAction extends GeaDispatchAction {

    protected String[] metodes() {
        return new String[] { "resolucio", "incapacitat", "situacioIP", "numSeqPip", "carregarSituacioIP", "revisio" };
    }

    public ActionForward resolucio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        ResolucioVo vo = (ResolucioVo) omplir(new ResolucioVo(), request);
        Resolucio model = new Resolucio();
        // The write happens before the closing check below, so the check runs on the same
        // expedient number after this resolution has been passed to actualitzar.
        model.actualitzar(vo);
        HashMap res = new HashMap();
        res.put("resolucio", vo);
        // Whatever comprovarResolucioTancament returns is turned into its string form by
        // String.valueOf before being stored, so the page always reads a string under "tancament".
        res.put("tancament", String.valueOf(model.comprovarResolucioTancament(vo.getNumeroExpedient())));
        return mostrar(mapping, request, res);
    }

    public ActionForward incapacitat(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        DadesAdministrativesComplVo vo = (DadesAdministrativesComplVo) omplir(new DadesAdministrativesComplVo(), request);
        // usari is set after omplir, so the stored user is usuari(request) whatever the form
        // posted under that name.
        vo.setUsari(usuari(request));
        DadesAdministrativesCompl model = new DadesAdministrativesCompl();
        HashMap res = new HashMap();
        // The update's return value goes under "error" and the handler carries on without
        // branching on it, so the situation read next shows the data after the attempt whether or
        // not an error came back.
        res.put("error", model.actualitzarIncapPer(vo));
        res.put("situacio", model.obtenirDadesSituacioIP(vo.getNicCiutada(), vo.getNumeroExpedient()));
        return mostrar(mapping, request, res);
    }

    public ActionForward situacioIP(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Both keys are read by name from the request; a missing parameter reaches the model as
        // whatever param returns for it.
        return mostrar(mapping, request, new DadesAdministrativesCompl().obtenirDadesSituacioIP(param(request, "nicCiutada"), param(request, "numeroExpedient")));
    }

    /** The citizen's IP situation (its sequence number). */
    public ActionForward numSeqPip(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new DadesAdministrativesCompl().cercarNumSeqPip(param(request, "nicCiutada")));
    }

    /** An IP situation with whether this expedient may edit it. */
    public ActionForward carregarSituacioIP(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new DadesAdministrativesCompl().carregarDadesSituacioIP(param(request, "pipNseq"), param(request, "numeroExpedient")));
    }

    public ActionForward revisio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        DadesAdministrativesComplVo vo = (DadesAdministrativesComplVo) omplir(new DadesAdministrativesComplVo(), request);
        // The model's return value, if any, is ignored; the page gets back the same VO that was
        // written, not a reread of the stored data.
        new DadesAdministrativesCompl().actualitzarExpIncapPer(vo);
        return mostrar(mapping, request, vo);
    }
}
