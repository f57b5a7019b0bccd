/*
 * Holds the properties of a PlantillaCitacio as plain String fields, each with a getter and
 * setter, on top of IcamBaseVo. Setters store values exactly as given, with no validation,
 * trimming or null checks.
 */
package sic.str.plantillacitacio.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class PlantillaCitacioVo extends IcamBaseVo {

    private String codiPlantilla;
    private String nomPlantilla;
    /**
     * Both indicator fields are Strings rather than booleans, so any flag encoding is left to the
     * code that fills them.
     */
    private String indicadorRegistre;
    private String indicadorLliurarEnMa;
    /**
     * The vigencia dates are kept as text. Nothing here parses them or checks that the start comes
     * before the end.
     */
    private String dataIniciVigencia;
    private String dataFiVigencia;
    private String tipusPaper;
    private String usuari;
    private String tipusDocument;    
    private String codiProcediment;
    /**
     * No field is derived from another; each one changes only through its own setter.
     */
    private String nomFitxer;    

    /**
     * Only delegates to the IcamBaseVo constructor; every field here starts as null.
     */
    public PlantillaCitacioVo() {
        super();
    }

    public String getIndicadorLliurarEnMa() {
        return indicadorLliurarEnMa;
    }

    /**
     * Like every setter here, it replaces the field outright, so passing null clears a value set
     * earlier.
     */
    public void setIndicadorLliurarEnMa(String indicadorLliurarEnMa) {
        this.indicadorLliurarEnMa = indicadorLliurarEnMa;
    }

    public String getCodiPlantilla() {
        return codiPlantilla;
    }

    public void setCodiPlantilla(String codiPlantilla) {
        this.codiPlantilla = codiPlantilla;
    }

    public String getDataFiVigencia() {
        return dataFiVigencia;
    }

    public void setDataFiVigencia(String dataFiVigencia) {
        this.dataFiVigencia = dataFiVigencia;
    }

    public String getDataIniciVigencia() {
        return dataIniciVigencia;
    }

    public void setDataIniciVigencia(String dataIniciVigencia) {
        this.dataIniciVigencia = dataIniciVigencia;
    }

    public String getIndicadorRegistre() {
        return indicadorRegistre;
    }

    public void setIndicadorRegistre(String indicadorRegistre) {
        this.indicadorRegistre = indicadorRegistre;
    }

    public String getNomPlantilla() {
        return nomPlantilla;
    }

    public void setNomPlantilla(String nomPlantilla) {
        this.nomPlantilla = nomPlantilla;
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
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

    public String getCodiProcediment() {
        return codiProcediment;
    }

    public void setCodiProcediment(String codiProcediment) {
        this.codiProcediment = codiProcediment;
    }

    public String getNomFitxer() {
        return nomFitxer;
    }

    public void setNomFitxer(String nomFitxer) {
        this.nomFitxer = nomFitxer;
    }    

}
