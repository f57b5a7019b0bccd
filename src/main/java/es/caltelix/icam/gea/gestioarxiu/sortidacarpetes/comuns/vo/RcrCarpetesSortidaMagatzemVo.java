/*
 * Carries the filters of the shelf and exit-request searches: location by code and name, the
 * request date, the requester's name and surname, and a start and end date.
 */
package es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Criteria of the shelf and warehouse-exit request searches.
 */
public class RcrCarpetesSortidaMagatzemVo extends IcamBaseVo {
    /**
     * Every filter starts as an empty string, so a fresh instance gives all its filters as "" and
     * never as null.
     */
    private String codiCentre = "";
    private String codiMagatzem = "";
    private String codiPrestatgeria = "";
    private String prestatgeHorizontal = "";
    private String prestatgeVertical = "";
    /**
     * Centre and warehouse are held both by code and by name; this class does not derive one from
     * the other.
     */
    private String nomCentre = "";
    private String nomMagatzem = "";
    /**
     * The request date sits next to the start and end dates, and nothing here decides which of
     * them a search uses.
     */
    private String dataPeticio = "";
    private String nomPeticionari = "";
    /**
     * One surname field, unlike the two in PeticioCarpetaSortidaVo.
     */
    private String cognomPeticionari = "";
    /**
     * The range ends are strings with no format or order check, so a start later than the end is
     * accepted here.
     */
    private String dataInici = "";
    private String dataFi = "";

    public String getCodiCentre() {
        return codiCentre;
    }

    public void setCodiCentre(String codiCentre) {
        this.codiCentre = codiCentre;
    }

    public String getCodiMagatzem() {
        return codiMagatzem;
    }

    public void setCodiMagatzem(String codiMagatzem) {
        this.codiMagatzem = codiMagatzem;
    }

    public String getCodiPrestatgeria() {
        return codiPrestatgeria;
    }

    public void setCodiPrestatgeria(String codiPrestatgeria) {
        this.codiPrestatgeria = codiPrestatgeria;
    }

    public String getPrestatgeHorizontal() {
        return prestatgeHorizontal;
    }

    public void setPrestatgeHorizontal(String prestatgeHorizontal) {
        this.prestatgeHorizontal = prestatgeHorizontal;
    }

    public String getPrestatgeVertical() {
        return prestatgeVertical;
    }

    public void setPrestatgeVertical(String prestatgeVertical) {
        this.prestatgeVertical = prestatgeVertical;
    }

    public String getNomCentre() {
        return nomCentre;
    }

    public void setNomCentre(String nomCentre) {
        this.nomCentre = nomCentre;
    }

    public String getNomMagatzem() {
        return nomMagatzem;
    }

    public void setNomMagatzem(String nomMagatzem) {
        this.nomMagatzem = nomMagatzem;
    }

    public String getDataPeticio() {
        return dataPeticio;
    }

    public void setDataPeticio(String dataPeticio) {
        this.dataPeticio = dataPeticio;
    }

    public String getNomPeticionari() {
        return nomPeticionari;
    }

    public void setNomPeticionari(String nomPeticionari) {
        this.nomPeticionari = nomPeticionari;
    }

    public String getCognomPeticionari() {
        return cognomPeticionari;
    }

    public void setCognomPeticionari(String cognomPeticionari) {
        this.cognomPeticionari = cognomPeticionari;
    }

    public String getDataInici() {
        return dataInici;
    }

    public void setDataInici(String dataInici) {
        this.dataInici = dataInici;
    }

    public String getDataFi() {
        return dataFi;
    }

    public void setDataFi(String dataFi) {
        this.dataFi = dataFi;
    }

}
