package es.caltelix.icam.gea.gestioexpedient.presentacio.forms;

import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;
import es.caltelix.icam.gea.gestioexpedient.comuns.vo.DocumentVo;
import es.caltelix.icam.gea.gestioexpedient.comuns.vo.GeneradorPDFInterface;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * Form de generació de documents PDF
 */
public class GenerarDocumentForm extends IcamActionForm implements GeneradorPDFInterface {

    /** Origen de documento nuevo */
    public static final int ORIGEN_DOCUMENT_NOU = 0;

    /** Origen de documento creado en el tancament de l'Expedient */
    public static final int ORIGEN_DOCUMENT_TANCAMENT = 1;

    /** Origen de documento regenerat */
    public static final int ORIGEN_DOCUMENT_REGENERAR = 4;

    /** Origen de documento de citació */
    public static final int ORIGEN_DOCUMENT_CITACIO = 5;

    /** Colleció amb tots els documents de l'expedient. */
    private Collection llistaDocuments = new ArrayList();

    /** Documents escollit a generar */
    private String documentEscollit;

    /** Número d'expedient del que es vol generar un document. */
    private String numExpedient;

    /** Generador de documents escollit. */
    private String generadorPDF;

    /** Codi de la plantilla. */
    private String codiPlantilla;

    /** Nom de la plantilla. */
    private String nomPlantilla;

    /** Format del fitxer. */
    private String formatFitxer;

    /** Usuari del PDF. */
    private String usuariPDF;

    /** String que identifica la query SQL que es passa al generador de PDF. */
    private String where;

    /** Codi del document que es genera. */
    private String codiDocument;

    /** Descripcio del destinatari. */
    private String destinatari;

    /** Indica si el document es genera en mode automátic, sense intervenció. */
    private boolean automatic;

    /** Origen del document (una de les constants ORIGEN_DOCUMENT_*). */
    private int origenDocument;

    /** Objete documentVo que guarda totes les dades necessaries per crear un document */
    DocumentVo documentVo;

    /** Indica si la generació de la PDF la fa una aplicació externa a través de la interfàcie*/
    private boolean indicadorGeneracioExternPlantilla;

    /**
     * super.validate may return null; an empty ActionErrors is returned instead, so Struts always
     * gets a non-null result. No field checks are added here.
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);

        if (errors == null) errors = new ActionErrors();

        return errors;
    }

    /**
     * Struts calls reset before filling the form from the request. Only these six fields are
     * cleared. codiDocument, destinatari, automatic, origenDocument, llistaDocuments, usuariPDF,
     * formatFitxer and the external-generation flag keep earlier values when the form outlives a
     * request.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        // Reseteo el valor inicial de los campos
        numExpedient = "";
        documentEscollit = "";
        codiPlantilla = "";
        nomPlantilla = "";
        generadorPDF = "";
        where = "";
    }

    /** **********************************************************************************************************
     * GETTERS I SETTERS
     */

    public String getGeneradorPDF() {
        return generadorPDF;
    }

    /**
     * Holds the "-"-separated key that both getWhere and getDocumentVo split into tokens.
     */
    public void setGeneradorPDF(String generadorPDF) {
        this.generadorPDF = generadorPDF;
    }

    @Override
    public String getNomPlantilla() {
        return nomPlantilla;
    }

    @Override
    public void setNomPlantilla(String nomPlantilla) {
        this.nomPlantilla = nomPlantilla;
    }

    public String getCodiPlantilla() {
        return codiPlantilla;
    }

    public void setCodiPlantilla(String codiPlantilla) {
        this.codiPlantilla = codiPlantilla;
    }

    /**
     * @return Returns the documentEscollit.
     */
    public String getDocumentEscollit() {
        return documentEscollit;
    }

    /**
     * @param documentEscollit
     *            The documentEscollit to set.
     */
    public void setDocumentEscollit(String documentEscollit) {
        this.documentEscollit = documentEscollit;
    }

    /**
     * @return Returns the llistaDocuments.
     */
    public Collection getLlistaDocuments() {
        return llistaDocuments;
    }

    /**
     * @param llistaDocuments
     *            The llistaDocuments to set.
     */
    public void setLlistaDocuments(Collection llistaDocuments) {
        // A null here replaces the empty list the field starts with.
        this.llistaDocuments = llistaDocuments;
    }

    /**
     * @return Returns the numExpedient.
     */
    public String getNumExpedient() {
        return numExpedient;
    }

    /**
     * @param numExpedient
     *            The numExpedient to set.
     */
    public void setNumExpedient(String numExpedient) {
        this.numExpedient = numExpedient;
    }

    /**
     * Besides building the filter, this getter overwrites codiPlantilla and nomPlantilla with the
     * first two tokens of generadorPDF, so calling it changes form state. The value given to
     * setWhere is never read here.
     */
    @Override
    public String getWhere() {
        // Accedim al generador i a la plantilla que contenen la información d'una respectiva clau
        StringTokenizer token = new StringTokenizer(generadorPDF, "-");
        // With fewer than two tokens, nextToken throws NoSuchElementException. A null generadorPDF
        // fails when the StringTokenizer is built.
        codiPlantilla = token.nextToken();
        nomPlantilla = token.nextToken();

        // The trimmed number is passed through BigDecimal, so leading zeros and exponent notation
        // disappear. For example, " 00123 " gives "EXPEDIENT = 123" and "1.2E3" gives "EXPEDIENT =
        // 1200". Non-numeric text throws NumberFormatException.
        return "EXPEDIENT = " + new BigDecimal(numExpedient.trim()).toPlainString();
    }

    @Override
    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * Builds a new DocumentVo on every call and stores it in documentVo, discarding anything
     * passed to setDocumentVo.
     */
    @Override
    public DocumentVo getDocumentVo() {

        documentVo = new DocumentVo();

        /** ****************************Constant i propietats generals de la plantilla***************** */

        // Accedim al codi de la plantilla i al nom del document
        StringTokenizer token = new StringTokenizer(generadorPDF, "-");
        // generadorPDF must hold at least eight fields in this fixed order: plantilla code,
        // document name, destinatari, registre flag, signatura flag, number of signatures,
        // document type and PDF user. Extra fields are ignored, and fewer throw
        // NoSuchElementException. StringTokenizer skips empty fields, so "A--B" yields two tokens.
        // That, or a value containing "-", shifts every later field.
        documentVo.setCodiPlantilla(token.nextToken());
        documentVo.setNomDocument(token.nextToken());

        // Destinatari i indicadors de registre i signatura
        documentVo.setDestinatari(token.nextToken());
        // The destinatari stored above comes from generadorPDF, not from this form's destinatari
        // property.
        documentVo.setIndicadorRegistre(token.nextToken());
        documentVo.setIndicadorSignatura(token.nextToken());

        documentVo.setNumSignatures(token.nextToken());
        documentVo.setTipusDocument(token.nextToken());
        // Unlike getWhere, this method writes nothing back into the form's codiPlantilla,
        // nomPlantilla or usuariPDF.
        documentVo.setUsuarioPDF(token.nextToken());

        /** ****************************Propietats del document concret***************** */
        // Número d'expedient que guarda el document PDF
        documentVo.setNumExpedient(numExpedient);
        // Codi del document PDF que es genera
        documentVo.setCodiDocument(codiDocument);

        return documentVo;
    }

    @Override
    public void setDocumentVo(DocumentVo documentVo) {
        this.documentVo = documentVo;
    }

    public String getUsuariPDF() {
        return usuariPDF;
    }

    public void setUsuariPDF(String usuariPDF) {
        this.usuariPDF = usuariPDF;
    }

    public String getCodiDocument() {
        return codiDocument;
    }

    public void setCodiDocument(String codiDocument) {
        this.codiDocument = codiDocument;
    }

    public String getDestinatari() {
        return destinatari;
    }

    public void setDestinatari(String destinatari) {
        this.destinatari = destinatari;
    }

    public boolean isAutomatic() {
        return automatic;
    }

    public void setAutomatic(boolean automatic) {
        this.automatic = automatic;
    }

    /**
     * Gets the indicadorGeneracioExternPlantilla
     * @return Returns a boolean
     */
    public boolean isIndicadorGeneracioExternPlantilla() {
        return indicadorGeneracioExternPlantilla;
    }

    /**
     * Sets the indicadorGeneracioExternPlantilla
     * @param indicadorGeneracioExternPlantilla
     *            The indicadorGeneracioExternPlantilla to set
     */
    public void setIndicadorGeneracioExternPlantilla(boolean indicadorGeneracioExternPlantilla) {
        this.indicadorGeneracioExternPlantilla = indicadorGeneracioExternPlantilla;
    }

    public int getOrigenDocument() {
        return origenDocument;
    }

    public void setOrigenDocument(int origenDocument) {
        this.origenDocument = origenDocument;
    }

    public String getFormatFitxer() {
        return formatFitxer;
    }

    public void setFormatFitxer(String formatFitxer) {
        this.formatFitxer = formatFitxer;
    }

}
