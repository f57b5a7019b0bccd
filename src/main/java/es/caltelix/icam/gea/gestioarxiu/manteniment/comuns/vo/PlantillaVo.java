/*
 * Flat, mutable bean for one document template: its identity, flags, validity dates, paper and
 * document type, derivation and signature levels, file data and procedure. Every field is a String
 * that starts as "", so numbers, dates and flags are carried as text, and no value is parsed or
 * checked here.
 */
package es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Document template (GEATBPDO) as kept by the template maintenance.
 */
public class PlantillaVo extends IcamBaseVo {
    /**
     * Template code; CampsPlantillaVo uses the same property name to tie its fields to a template.
     */
    private String codiPlantilla = "";
    private String nomPlantilla = "";
    /**
     * Flags stored as text; the values they take are set by whatever fills the bean, not here.
     */
    private String indicadorSignatura = "";
    /**
     * Count of signatures held as text, so "" and non-digits are accepted; nothing ties it to
     * indicadorSignatura.
     */
    private String nombreSignatures = "";
    private String indicadorRegistre = "";
    private String indicadorDestinatari = "";
    private String indicadorGeneracioExtern = "";
    /**
     * Validity start and end as text; the bean does not check their order, so an end before the
     * start is stored as given.
     */
    private String dataIniciVigencia = "";
    private String dataFiVigencia = "";
    private String tipusPaper = "";
    private String tipusDocument = "";
    /**
     * Code and description are separate fields set independently; when changing the level, keep
     * both in step, because nothing here derives one from the other.
     */
    private String nivellDerivacio = "";
    private String descNivellDerivacio = "";
    /**
     * Same code and description split as the derivation level.
     */
    private String nivellSignatura = "";
    private String descNivellSignatura = "";
    /**
     * File name and file format are separate properties; nothing here derives one from the other.
     */
    private String nomFitxer = "";
    /**
     * User recorded with the template, held as text.
     */
    private String usuari = "";
    private String formatFitxer = "";
    /**
     * A single string; any list or separator inside it is not interpreted here.
     */
    private String plantillesAnulades = "";
    /**
     * Procedure code, held as text with no check here.
     */
    private String codiProcediment = "";

    public String getCodiPlantilla() {
        return codiPlantilla;
    }

    public void setCodiPlantilla(String codiPlantilla) {
        this.codiPlantilla = codiPlantilla;
    }

    public String getNomPlantilla() {
        return nomPlantilla;
    }

    public void setNomPlantilla(String nomPlantilla) {
        this.nomPlantilla = nomPlantilla;
    }

    public String getIndicadorSignatura() {
        return indicadorSignatura;
    }

    public void setIndicadorSignatura(String indicadorSignatura) {
        this.indicadorSignatura = indicadorSignatura;
    }

    public String getNombreSignatures() {
        return nombreSignatures;
    }

    public void setNombreSignatures(String nombreSignatures) {
        this.nombreSignatures = nombreSignatures;
    }

    public String getIndicadorRegistre() {
        return indicadorRegistre;
    }

    public void setIndicadorRegistre(String indicadorRegistre) {
        this.indicadorRegistre = indicadorRegistre;
    }

    public String getIndicadorDestinatari() {
        return indicadorDestinatari;
    }

    public void setIndicadorDestinatari(String indicadorDestinatari) {
        this.indicadorDestinatari = indicadorDestinatari;
    }

    public String getIndicadorGeneracioExtern() {
        return indicadorGeneracioExtern;
    }

    public void setIndicadorGeneracioExtern(String indicadorGeneracioExtern) {
        this.indicadorGeneracioExtern = indicadorGeneracioExtern;
    }

    public String getDataIniciVigencia() {
        return dataIniciVigencia;
    }

    /**
     * Accepts any string, including null, which replaces the "" default.
     */
    public void setDataIniciVigencia(String dataIniciVigencia) {
        this.dataIniciVigencia = dataIniciVigencia;
    }

    public String getDataFiVigencia() {
        return dataFiVigencia;
    }

    public void setDataFiVigencia(String dataFiVigencia) {
        this.dataFiVigencia = dataFiVigencia;
    }

    public String getTipusPaper() {
        return tipusPaper;
    }

    public void setTipusPaper(String tipusPaper) {
        this.tipusPaper = tipusPaper;
    }

    public String getTipusDocument() {
        return tipusDocument;
    }

    public void setTipusDocument(String tipusDocument) {
        this.tipusDocument = tipusDocument;
    }

    public String getNivellDerivacio() {
        return nivellDerivacio;
    }

    public void setNivellDerivacio(String nivellDerivacio) {
        this.nivellDerivacio = nivellDerivacio;
    }

    public String getDescNivellDerivacio() {
        return descNivellDerivacio;
    }

    public void setDescNivellDerivacio(String descNivellDerivacio) {
        this.descNivellDerivacio = descNivellDerivacio;
    }

    public String getNivellSignatura() {
        return nivellSignatura;
    }

    public void setNivellSignatura(String nivellSignatura) {
        this.nivellSignatura = nivellSignatura;
    }

    public String getDescNivellSignatura() {
        return descNivellSignatura;
    }

    public void setDescNivellSignatura(String descNivellSignatura) {
        this.descNivellSignatura = descNivellSignatura;
    }

    public String getNomFitxer() {
        return nomFitxer;
    }

    public void setNomFitxer(String nomFitxer) {
        this.nomFitxer = nomFitxer;
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

    public String getFormatFitxer() {
        return formatFitxer;
    }

    public void setFormatFitxer(String formatFitxer) {
        this.formatFitxer = formatFitxer;
    }

    public String getPlantillesAnulades() {
        return plantillesAnulades;
    }

    public void setPlantillesAnulades(String plantillesAnulades) {
        this.plantillesAnulades = plantillesAnulades;
    }

    public String getCodiProcediment() {
        return codiProcediment;
    }

    public void setCodiProcediment(String codiProcediment) {
        this.codiProcediment = codiProcediment;
    }

}
