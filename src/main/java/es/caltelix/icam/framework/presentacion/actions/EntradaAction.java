/*
 * Handles the two portal entry buttons. Each one starts a fresh HTTP session and builds the user's
 * GSA bean, through generaGsa or generaGsaIIT. mostrarUsuari then completes the working centre and
 * functional unit from the bean's ambits and checks access with GsaPortal.controlAccessICAM. It
 * finally puts the user's level and permission flags on the request as strings and forwards to
 * "inici". A refused access removes the bean and ends in an IOException.
 */
package es.caltelix.icam.framework.presentacion.actions;

import java.io.IOException;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import Commons.Serveis.Gsa.GsaPortal;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;
import es.caltelix.icam.framework.comunes.gsa.GsaBeans;
import es.caltelix.icam.framework.comunes.gsa.Perfiles;
import es.caltelix.icam.framework.comunes.gsa.ServicioAction;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

/**
 * Entrada des del portal: construeix el GSABEAN de la sessio a partir de les cookies del portal,
 * comprova l'acces per IP i mostra el nivell i els permisos de l'usuari.
 */
public class EntradaAction extends ServicioAction {

    /**
     * Adds both entry keys to the map the parent returns; each value names the method of this
     * class that the key selects, so renaming entrar or entrarIIT means changing these values too.
     */
    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("button.entrar", "entrar");
        map.put("button.entrarIIT", "entrarIIT");
        return map;
    }

    public ActionForward entrar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        // The old session is invalidated before generaGsa so the GSABEAN it builds belongs to the
        // new session; the reverse order would discard it.
        novaSessio(request);
        generaGsa(request);
        return mostrarUsuari(mapping, form, request, response);
    }

    public ActionForward entrarIIT(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        novaSessio(request);
        generaGsaIIT(request);
        // generaGsaIIT guarda un bean buit quan generaGsa no n'ha deixat cap: llavors respon com entrar
        if ("".equals(getGsa(request).getUsuari())) {
            // Only an empty-string user clears the bean; a null user keeps it, since
            // "".equals(null) is false.
            request.getSession().removeAttribute(GSABEAN);
        }
        return mostrarUsuari(mapping, form, request, response);
    }

    /** Cada entrada des del portal comenca una sessio nova: res de la sessio anterior (PERFIL) hi passa. */
    private void novaSessio(HttpServletRequest request) {
        // getSession(false) returns null instead of creating a session, so a first visit has
        // nothing to invalidate.
        HttpSession sessio = request.getSession(false);
        if (sessio != null) {
            sessio.invalidate();
        }
    }

    private ActionForward mostrarUsuari(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws IOException, ServletException {
        inici(mapping, form, request, response);
        // El centre i la unitat funcional de treball son el primer valor dels seus ambits GSA.
        GsaBeans sessio = getGsa(request);
        Hashtable ambits = sessio.getCodisValorsAmbits();
        // The centre is filled only when it is the empty string, so a set or null centre is left
        // alone; any ambit vector present must hold a value, as elementAt(0) throws on an empty
        // one.
        if (ambits != null && ambits.get(GsaBeans.AMBIT_CEN) != null && "".equals(sessio.getCentre())) {
            sessio.setCentre(((Vector) ambits.get(GsaBeans.AMBIT_CEN)).elementAt(0).toString());
        }
        if (ambits != null && ambits.get(GsaBeans.AMBIT_UFU) != null && "".equals(sessio.getUnitatFuncional())) {
            sessio.setUnitatFuncional(((Vector) ambits.get(GsaBeans.AMBIT_UFU)).elementAt(0).toString());
        }
        GsaBeans gsaBean = getGsaBean(request);
        Connection conn = ConnectionDispenserThread.getConnection();
        // A refusal removes the bean before throwing, so the session keeps no user who failed the
        // access check.
        if (!new GsaPortal(request).controlAccessICAM(conn, gsaBean.getUsuari(), request)) {
            request.getSession().removeAttribute(GSABEAN);
            throw new IOException("Acces no permes des d'aquesta adreça IP");
        }
        RecuperarDadesUsuari dadesUsuari = new RecuperarDadesUsuari();
        // Every level and permission goes on the request as its String.valueOf text; a boolean
        // result, for example, becomes "true" or "false".
        request.setAttribute("nivell", String.valueOf(Perfiles.recuperaPerfil(request, gsaBean)));
        request.setAttribute("manteniment", String.valueOf(dadesUsuari.permetManteniment(gsaBean.getUsuari())));
        request.setAttribute("infoSubjectiva", String.valueOf(dadesUsuari.permetInfoSubjectiva(gsaBean.getUsuari())));
        request.setAttribute("usuariICAM", String.valueOf(dadesUsuari.usuariICAM(gsaBean.getUsuari())));
        request.setAttribute("mantenimentPropietats", String.valueOf(new Perfiles().permetManteniment(gsaBean.getUsuari())));
        String perfil = request.getParameter("perfil");
        // tePerfil is set only when a perfil parameter is sent, and it must be an integer:
        // Integer.parseInt throws NumberFormatException on text such as "abc".
        if (perfil != null) {
            request.setAttribute("tePerfil", String.valueOf(Perfiles.tePerfilDeterminat(request, gsaBean, Integer.parseInt(perfil))));
        }
        return mapping.findForward("inici");
    }
}
