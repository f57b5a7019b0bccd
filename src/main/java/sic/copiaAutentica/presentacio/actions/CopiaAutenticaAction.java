/*
 * Handles two dispatched requests that load a stored document's bytes by the number in the
 * document request parameter and pass them to LlamadaCopiaAutentica. One path is the signature
 * call, made with the session user's credentials; the other is the PICA call. Each begins with
 * inici before reading parameters. Both store a LlamadaCopiaAutentica under the request attribute
 * copia and forward to the copia mapping, so one view serves both paths.
 */
package sic.copiaAutentica.presentacio.actions;

import es.caltelix.icam.framework.comunes.gsa.GsaBeans;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.copiaAutentica.LlamadaCopiaAutentica;
import sic.gea.modelo.DocumentoHelper;

/**
 * Copia autentica d'un document de l'expedient (GEATBDOC): pel servei de signatura o per la PICA
 * (pujada SFTP, generacio i consulta pel CSV).
 */
public class CopiaAutenticaAction extends IcamDispatchAction {

    /**
     * Adds two entries to the superclass map, each mapping a key to the name of one of the methods
     * below.
     */
    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("data.metode.copiaAutentica", "copiaAutentica");
        map.put("data.metode.copiaAutenticaPica", "copiaAutenticaPica");
        return map;
    }

    public ActionForward copiaAutentica(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        GsaBeans gsa = getGsa(request);
        String document = request.getParameter("document");
        // Integer.parseInt throws NumberFormatException when document is missing or not a number,
        // so a bad request fails before any call is made.
        byte[] contingut = new DocumentoHelper().getDocumento(Integer.parseInt(document)).getRaw();
        // Passes today's date formatted as dd/MM/yyyy. signar, registre and signant go through
        // Nvl, while carrec is passed exactly as read from the request.
        LlamadaCopiaAutentica copia = new LlamadaCopiaAutentica().llamarCopiaAutentica(gsa.getUsuari(), gsa.getPassword(), contingut,
                Nvl(request.getParameter("signar")), "ICAM", document, Nvl(request.getParameter("registre")), Nvl(request.getParameter("signant")),
                new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "N", request.getParameter("carrec"));
        request.setAttribute("copia", copia);
        return mapping.findForward("copia");
    }

    public ActionForward copiaAutenticaPica(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        String document = request.getParameter("document");
        byte[] contingut = new DocumentoHelper().getDocumento(Integer.parseInt(document)).getRaw();
        LlamadaCopiaAutentica copia = new LlamadaCopiaAutentica();
        // Calls llamarCopiaAutentica_PICA on the instance and then stores that same instance.
        // signatura is turned into UTF-8 bytes before sending, and the last four arguments are
        // null.
        copia.llamarCopiaAutentica_PICA(getGsa(request).getUsuari(), document, Nvl(request.getParameter("registre")), contingut,
                Nvl(request.getParameter("signatura")).getBytes("UTF-8"), request.getParameter("peticio"), null, null, null, null);
        request.setAttribute("copia", copia);
        return mapping.findForward("copia");
    }
}
