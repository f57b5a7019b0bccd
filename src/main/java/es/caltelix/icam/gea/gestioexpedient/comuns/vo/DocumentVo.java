/*
 * Carries what is needed to produce one document of an expedient from a template: the template
 * code, the document name and recipient, the register and signature flags with the number of
 * signatures, the document type, a PDF user, and the expedient and document codes.
 */
package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Document of an expedient to be generated from a template.
 */
public class DocumentVo extends IcamBaseVo {
    /**
     * Every field starts as an empty string, so a fresh instance never returns null from its
     * getters.
     */
    private String codiPlantilla = "";
    private String nomDocument = "";
    private String destinatari = "";
    /**
     * The flags are strings, not booleans, and this class sets no allowed values for them.
     */
    private String indicadorRegistre = "";
    private String indicadorSignatura = "";
    /**
     * The number of signatures is text as well, so "2" and "02" are different values here and
     * nothing checks that it is numeric.
     */
    private String numSignatures = "";
    private String tipusDocument = "";
    /**
     * Stored as given; nothing here ties it to the other fields.
     */
    private String usuarioPDF = "";
    private String numExpedient = "";
    private String codiDocument = "";

    public String getCodiPlantilla() {
        return codiPlantilla;
    }

    public void setCodiPlantilla(String codiPlantilla) {
        this.codiPlantilla = codiPlantilla;
    }

    public String getNomDocument() {
        return nomDocument;
    }

    public void setNomDocument(String nomDocument) {
        this.nomDocument = nomDocument;
    }

    public String getDestinatari() {
        return destinatari;
    }

    public void setDestinatari(String destinatari) {
        this.destinatari = destinatari;
    }

    public String getIndicadorRegistre() {
        return indicadorRegistre;
    }

    public void setIndicadorRegistre(String indicadorRegistre) {
        this.indicadorRegistre = indicadorRegistre;
    }

    public String getIndicadorSignatura() {
        return indicadorSignatura;
    }

    public void setIndicadorSignatura(String indicadorSignatura) {
        this.indicadorSignatura = indicadorSignatura;
    }

    public String getNumSignatures() {
        return numSignatures;
    }

    public void setNumSignatures(String numSignatures) {
        this.numSignatures = numSignatures;
    }

    public String getTipusDocument() {
        return tipusDocument;
    }

    public void setTipusDocument(String tipusDocument) {
        this.tipusDocument = tipusDocument;
    }

    public String getUsuarioPDF() {
        return usuarioPDF;
    }

    public void setUsuarioPDF(String usuarioPDF) {
        this.usuarioPDF = usuarioPDF;
    }

    public String getNumExpedient() {
        return numExpedient;
    }

    public void setNumExpedient(String numExpedient) {
        this.numExpedient = numExpedient;
    }

    public String getCodiDocument() {
        return codiDocument;
    }

    public void setCodiDocument(String codiDocument) {
        this.codiDocument = codiDocument;
    }

}
