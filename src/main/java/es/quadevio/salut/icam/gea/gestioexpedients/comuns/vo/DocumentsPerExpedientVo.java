/*
 * Holds the text values describing one document of an expedient, eight in all, each starting as
 * the empty string and set or read only through plain accessors.
 */
package es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * One document of an expedient.
 */
public class DocumentsPerExpedientVo extends IcamBaseVo {
    private String codiDocument = "";
    /**
     * dataDocument is text with no format check.
     */
    private String dataDocument = "";
    private String nomDocument = "";
    private String tipusDocument = "";
    private String usuariAlta = "";
    /**
     * sequencialDocument is text, so compared as strings, 10 comes before 9.
     */
    private String sequencialDocument = "";
    /**
     * expedient holds the owning expedient as a plain code, not a reference to an expedient
     * object.
     */
    private String expedient = "";
    /**
     * className is an ordinary string property, unrelated to getClass().getName().
     */
    private String className = "";

    public String getCodiDocument() {
        return codiDocument;
    }

    public void setCodiDocument(String codiDocument) {
        this.codiDocument = codiDocument;
    }

    public String getDataDocument() {
        return dataDocument;
    }

    public void setDataDocument(String dataDocument) {
        this.dataDocument = dataDocument;
    }

    public String getNomDocument() {
        return nomDocument;
    }

    public void setNomDocument(String nomDocument) {
        this.nomDocument = nomDocument;
    }

    public String getTipusDocument() {
        return tipusDocument;
    }

    public void setTipusDocument(String tipusDocument) {
        this.tipusDocument = tipusDocument;
    }

    public String getUsuariAlta() {
        return usuariAlta;
    }

    public void setUsuariAlta(String usuariAlta) {
        this.usuariAlta = usuariAlta;
    }

    public String getSequencialDocument() {
        return sequencialDocument;
    }

    public void setSequencialDocument(String sequencialDocument) {
        this.sequencialDocument = sequencialDocument;
    }

    public String getExpedient() {
        return expedient;
    }

    public void setExpedient(String expedient) {
        this.expedient = expedient;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

}
