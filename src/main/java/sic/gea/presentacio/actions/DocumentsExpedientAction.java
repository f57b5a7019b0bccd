/*
 * Handles expedient document requests through Struts dispatch: every public handler first calls
 * inici, then stores a document built from request parameters, streams stored bytes back, records
 * a print, or reports two configured paths. Handlers that render a page put their answer in the
 * "resultat" request attribute and forward to "documents". Handlers that stream bytes write the
 * response through escriure and return null, so Struts performs no forward. The private document
 * method turns the tipusContingut and contingut parameters into a Documento for both storing
 * handlers.
 */
package sic.gea.presentacio.actions;

import es.caltelix.icam.framework.comunes.Documento;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.OutputStream;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.gea.modelo.ComunsDocuments;
import sic.gea.modelo.DocumentoHelper;
import sic.gea.modelo.ObtenirPropietat;
import sic.sigit.modelo.IITObtenirPropietat;

/**
 * Documents de l'expedient: pujar un document (GEATBDOC + GEATBDEX), obtenir-ne el contingut,
 * registrar-ne la impressio; documents de formulari (AUSTBDFR); propietats GE i II.
 */
public class DocumentsExpedientAction extends IcamDispatchAction {

    /**
     * Adds five resource keys to the inherited key-to-method map; the dispatch base class uses it
     * to turn the request's method key into the handler of the mapped name.
     */
    protected Map getKeyMethodMap() {
        Map map = super.getKeyMethodMap();
        map.put("data.metode.registrarDocument", "registrarDocument");
        map.put("data.metode.document", "document");
        map.put("data.metode.imprimir", "imprimir");
        map.put("data.metode.documentAUS", "documentAUS");
        map.put("data.metode.propietat", "propietat");
        return map;
    }

    /**
     * The expedient link step reads doc.getNumseqDocumento() after insertarDocumento has run, so
     * the insert must come first; the resulting sequence number is echoed back as a string in
     * "resultat".
     */
    public ActionForward registrarDocument(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Documento doc = document(request);
        new DocumentoHelper().insertarDocumento(doc);
        new ComunsDocuments().actualitzarDEX(request.getParameter("expedient"), doc.getNumseqDocumento(),
                request.getParameter("nom"), request.getParameter("tipus"), getGsa(request).getUsuari(), Nvl(request.getParameter("origen")));
        request.setAttribute("resultat", String.valueOf(doc.getNumseqDocumento()));
        return mapping.findForward("documents");
    }

    public ActionForward document(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // The "document" parameter selects the stored content; if none is returned, escriure
        // answers 404 instead of writing bytes.
        return escriure(response, new ComunsDocuments().mostrarDocumentExpedient(request.getParameter("document")));
    }

    public ActionForward imprimir(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Records the print of the document named by "codi" under the session user, then echoes
        // that same code as the result.
        new ComunsDocuments().registerImpDoc(request.getParameter("codi"), getGsa(request).getUsuari());
        request.setAttribute("resultat", request.getParameter("codi"));
        return mapping.findForward("documents");
    }

    /** Desa un document de formulari i en torna el contingut llegit de nou. */
    public ActionForward documentAUS(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        Documento doc = document(request);
        DocumentoHelper helper = new DocumentoHelper();
        helper.insertarDocumentoAUS(doc);
        // The bytes returned are read back from storage by the new sequence number rather than
        // taken from the request.
        return escriure(response, helper.getDocumentoAUS(doc.getNumseqDocumento()).getRaw());
    }

    public ActionForward propietat(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {
        inici(mapping, form, request, response);
        // Joins the two paths with a single space, so a caller must split on the first space to
        // separate them.
        request.setAttribute("resultat", new ObtenirPropietat().getPathEstatic() + " " + IITObtenirPropietat.getPathJasper());
        return mapping.findForward("documents");
    }

    private Documento document(HttpServletRequest request) throws Exception {
        Documento doc = new Documento();
        doc.setTipo(Nvl(request.getParameter("tipusContingut")));
        // Content is always encoded as UTF-8 whatever the request encoding was, so a character
        // such as "à" is stored as two bytes.
        doc.setRaw(Nvl(request.getParameter("contingut")).getBytes("UTF-8"));
        return doc;
    }

    private ActionForward escriure(HttpServletResponse response, byte[] contingut) throws Exception {
        // On null, sends 404 and returns null; no forward follows because the response already
        // carries the error.
        if (contingut == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return null;
        }
        // Uses a generic binary type and sets no length or file name header, so the client gets
        // the raw bytes only.
        response.setContentType("application/octet-stream");
        OutputStream out = response.getOutputStream();
        out.write(contingut);
        out.flush();
        return null;
    }
}
