/*
 * Struts handlers for a user's folder requests: each calls inici, works through a new
 * CarpetesEstacioTreball model and passes the resulting list to mostrar. The three changing
 * handlers (demanar, concedir, anular) perform the change first and then reload a list on the same
 * model instance, so the page shows the state after the change: demanar and anular reload the
 * folders the user asked for, concedir the folders to be handed over. Every handler except
 * perCiutada keys its list by usuari(request); perCiutada searches only by the identity fields
 * given to omplir.
 */
package es.caltelix.icam.gea.EstacioDeTreball.presentacio.actions;

import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.DadesPersonalsVO;
import es.caltelix.icam.gea.EstacioDeTreball.modelo.CarpetesEstacioTreball;
import es.caltelix.icam.gea.comuns.presentacio.actions.GeaDispatchAction;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.PeticioCarpetaSortidaVo;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * The workstation's folder requests: ask for a folder, grant or cancel a request, and the
 * lists of the user's folders (requested by others, asked for, their expedients) and of a citizen.
 */
public class CarpetesEstacioTreballAction extends GeaDispatchAction {

    protected String[] metodes() {
        return new String[] { "demanar", "concedir", "anular", "aCedir", "demanades", "expedients", "perCiutada" };
    }

    public ActionForward demanar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // omplir runs first and the two user fields are set afterwards, so values posted under
        // usuariBD or codiPeticionari are replaced by usuari(request); reversing the order would
        // let the form's values win.
        PeticioCarpetaSortidaVo vo = (PeticioCarpetaSortidaVo) omplir(new PeticioCarpetaSortidaVo(), request);
        vo.setUsuariBD(usuari(request));
        vo.setCodiPeticionari(usuari(request));
        CarpetesEstacioTreball model = new CarpetesEstacioTreball();
        model.demanarCarpeta(vo);
        // Reloaded after demanarCarpeta so the new request appears in the returned list.
        return mostrar(mapping, request, model.consultaCarpetesDemanades(usuari(request)));
    }

    public ActionForward concedir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Here only usuariBD is overwritten after omplir; codiPeticionari keeps whatever omplir
        // produced from the request, unlike in demanar.
        PeticioCarpetaSortidaVo vo = (PeticioCarpetaSortidaVo) omplir(new PeticioCarpetaSortidaVo(), request);
        vo.setUsuariBD(usuari(request));
        CarpetesEstacioTreball model = new CarpetesEstacioTreball();
        model.concedirCarpeta(vo);
        return mostrar(mapping, request, model.consultaCarpetesACedir(usuari(request)));
    }

    public ActionForward anular(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        HashMap dades = new HashMap();
        // The request parameter is spelled codiSolicitud while the map key is codiSolicitut;
        // renaming either side changes what anularPeticioCarpeta receives.
        dades.put("codiSolicitut", param(request, "codiSolicitud"));
        CarpetesEstacioTreball model = new CarpetesEstacioTreball();
        model.anularPeticioCarpeta(dades);
        // After the cancellation the user's own requests are reloaded, the same list demanar
        // returns.
        return mostrar(mapping, request, model.consultaCarpetesDemanades(usuari(request)));
    }

    public ActionForward aCedir(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The read-only lists (aCedir, demanades, expedients) differ only in the model query; each
        // is scoped to usuari(request).
        return mostrar(mapping, request, new CarpetesEstacioTreball().consultaCarpetesACedir(usuari(request)));
    }

    public ActionForward demanades(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new CarpetesEstacioTreball().consultaCarpetesDemanades(usuari(request)));
    }

    public ActionForward expedients(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        return mostrar(mapping, request, new CarpetesEstacioTreball().consultaCarpetesExpedients(usuari(request)));
    }

    public ActionForward perCiutada(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // No user scoping here: the result depends only on the identity fields omplir sets on the
        // fresh DadesPersonalsVO.
        return mostrar(mapping, request, new CarpetesEstacioTreball().consultaCarpetesPerCiutada(omplir(new DadesPersonalsVO(), request)));
    }
}
