/*
 * Holds one request to take a folder out: who asked (code, name and both surnames), when it was
 * asked and delivered, the request code, and the folder it concerns.
 */
package es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * A request to take a folder out of the warehouse.
 */
public class PeticioCarpetaSortidaVo extends IcamBaseVo {
    /**
     * The folder is held both as one key and as separate centre, year and number fields; nothing
     * here keeps the two in step.
     */
    private String clauCarpeta = "";
    private String boton = "";
    /**
     * Every field starts as an empty string rather than null. The dates are plain strings with no
     * format enforced, so any parsing or comparison is up to the caller.
     */
    private String dataPeticio = "";
    private String codiPeticionari = "";
    private String nomPeticionari = "";
    /**
     * The surname is split into two fields here, unlike the single cognomPeticionari of
     * RcrCarpetesSortidaMagatzemVo.
     */
    private String primerCognomPeticionari = "";
    private String segonCognomPeticionari = "";
    private String codiSolicitud = "";
    private String centreCarpeta = "";
    private String anyCarpeta = "";
    private String numCarpeta = "";
    private String usuariBD = "";
    private String dataLliurament = "";

    public String getClauCarpeta() {
        return clauCarpeta;
    }

    /**
     * Setting the key does not split it into centre, year and number, and setting those three does
     * not rebuild the key.
     */
    public void setClauCarpeta(String clauCarpeta) {
        this.clauCarpeta = clauCarpeta;
    }

    public String getBoton() {
        return boton;
    }

    public void setBoton(String boton) {
        this.boton = boton;
    }

    public String getDataPeticio() {
        return dataPeticio;
    }

    public void setDataPeticio(String dataPeticio) {
        this.dataPeticio = dataPeticio;
    }

    public String getCodiPeticionari() {
        return codiPeticionari;
    }

    public void setCodiPeticionari(String codiPeticionari) {
        this.codiPeticionari = codiPeticionari;
    }

    public String getNomPeticionari() {
        return nomPeticionari;
    }

    public void setNomPeticionari(String nomPeticionari) {
        this.nomPeticionari = nomPeticionari;
    }

    public String getPrimerCognomPeticionari() {
        return primerCognomPeticionari;
    }

    public void setPrimerCognomPeticionari(String primerCognomPeticionari) {
        this.primerCognomPeticionari = primerCognomPeticionari;
    }

    public String getSegonCognomPeticionari() {
        return segonCognomPeticionari;
    }

    public void setSegonCognomPeticionari(String segonCognomPeticionari) {
        this.segonCognomPeticionari = segonCognomPeticionari;
    }

    public String getCodiSolicitud() {
        return codiSolicitud;
    }

    public void setCodiSolicitud(String codiSolicitud) {
        this.codiSolicitud = codiSolicitud;
    }

    public String getCentreCarpeta() {
        return centreCarpeta;
    }

    public void setCentreCarpeta(String centreCarpeta) {
        this.centreCarpeta = centreCarpeta;
    }

    public String getAnyCarpeta() {
        return anyCarpeta;
    }

    public void setAnyCarpeta(String anyCarpeta) {
        this.anyCarpeta = anyCarpeta;
    }

    public String getNumCarpeta() {
        return numCarpeta;
    }

    public void setNumCarpeta(String numCarpeta) {
        this.numCarpeta = numCarpeta;
    }

    public String getUsuariBD() {
        return usuariBD;
    }

    public void setUsuariBD(String usuariBD) {
        this.usuariBD = usuariBD;
    }

    public String getDataLliurament() {
        return dataLliurament;
    }

    public void setDataLliurament(String dataLliurament) {
        this.dataLliurament = dataLliurament;
    }

}
