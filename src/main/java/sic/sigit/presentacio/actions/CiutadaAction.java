/*
 * Struts dispatch action for a citizen named by the nic parameter: capcalera and refrescar
 * maintain a header in the session, while the other handlers read or change citizen data and put
 * the result in the request. desferBaixa and nouCip change data and then reload the citizen with
 * recuperaCiutadaPerNic, so the view gets the stored state. Every handler calls inici first and
 * forwards to "ciutada".
 */
package sic.sigit.presentacio.actions;

import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.sql.Connection;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbrci;
import sic.garteria.modelo.CIPRCA;
import sic.garteria.modelo.CabeceraGARTERIA;
import sic.garteria.modelo.NICFusionat;
import sic.sigit.modelo.ComunsCiutada;
import sic.sigit.modelo.ComunsEpisodis;

/**
 * Ciutada: capcalera a la sessio ("cap"), fitxa, avis actiu, desfer la baixa logica, nou CIP,
 * NICs fusionats i episodi d'IT obert per contingencia.
 */
public class CiutadaAction extends IcamDispatchAction {

    /**
     * Adds eight dispatch keys to the superclass map, each valued with the name of the handler
     * below that serves it.
     */
    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("data.metode.capcalera", "capcalera");
        map.put("data.metode.refrescar", "refrescar");
        map.put("data.metode.ciutada", "ciutada");
        map.put("data.metode.avis", "avis");
        map.put("data.metode.desferBaixa", "desferBaixa");
        map.put("data.metode.nouCip", "nouCip");
        map.put("data.metode.fusionats", "fusionats");
        map.put("data.metode.episodiObert", "episodiObert");
        return map;
    }

    public ActionForward capcalera(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Atsictbrci rci = new Atsictbrci();
        rci.setStrrci_nic(request.getParameter("nic"));
        Connection conn = ConnectionDispenserThread.getConnection();
        // Queried with an Atsictbrci in which only the nic is set, on the connection
        // ConnectionDispenserThread gives this thread.
        Vector ciutada = new Daosictbrci().selectsictbrci(conn, rci);
        // With no matching row the session attribute "cap" is left as it was, so a header set for
        // an earlier citizen stays; with several rows only the first is used.
        if (!ciutada.isEmpty()) {
            // Stored in the session rather than the request, so the header outlives this request
            // and later pages can read it.
            request.getSession().setAttribute("cap", new CabeceraGARTERIA().getCabecera((Atsictbrci) ciutada.firstElement()));
        }
        return mapping.findForward("ciutada");
    }

    public ActionForward refrescar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The whole request is handed over; this handler sets no attribute of its own.
        new CabeceraGARTERIA().refrescarCabecera(request);
        return mapping.findForward("ciutada");
    }

    public ActionForward ciutada(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("ciutada", new ComunsCiutada().recuperaCiutadaPerNic(request.getParameter("nic")));
        return mapping.findForward("ciutada");
    }

    public ActionForward avis(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        request.setAttribute("avis", new ComunsCiutada().cercarMissatgeMostrar(request.getParameter("nic")));
        return mapping.findForward("ciutada");
    }

    public ActionForward desferBaixa(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The user from getGsa is passed along with the nic; the reload that follows reads the
        // citizen again by the same nic.
        new ComunsCiutada().borrarAnulacio(request.getParameter("nic"), getGsa(request).getUsuari());
        request.setAttribute("ciutada", new ComunsCiutada().recuperaCiutadaPerNic(request.getParameter("nic")));
        return mapping.findForward("ciutada");
    }

    public ActionForward nouCip(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // nic and cip are taken as received, while nia passes through the inherited Nvl.
        Atsictbcrc crc = new Atsictbcrc();
        crc.setStrrci_nic(request.getParameter("nic"));
        crc.setStrcrc_cip(request.getParameter("cip"));
        crc.setStrcrc_nia(Nvl(request.getParameter("nia")));
        new CIPRCA().nouCipRca(crc);
        request.setAttribute("ciutada", new ComunsCiutada().recuperaCiutadaPerNic(request.getParameter("nic")));
        return mapping.findForward("ciutada");
    }

    public ActionForward fusionats(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // NICFusionat receives the nic in its constructor, and cercar takes no arguments.
        request.setAttribute("resultat", new NICFusionat(request.getParameter("nic")).cercar());
        return mapping.findForward("ciutada");
    }

    public ActionForward episodiObert(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // tipus is passed straight through with nic; the result goes under "resultat", as in
        // fusionats.
        request.setAttribute("resultat", new ComunsEpisodis().tieneComunicado(request.getParameter("nic"), request.getParameter("tipus")));
        return mapping.findForward("ciutada");
    }
}
