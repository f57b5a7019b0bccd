/*
 * Flat result row holding a folder's key, its centre and warehouse with their descriptions, and
 * its citizen's code and name. All fields are strings that start as "", so a column that is never
 * set reads as empty text rather than null.
 */
package es.caltelix.icam.gea.gestioarxiu.fusiodivisiocarpetes.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * One row of the merge/split folder search: folder, location and citizen.
 */
public class LlistaCarpetasVo extends IcamBaseVo {
    private String codiCentre = "";
    /**
     * The warehouse properties are named codiMagat and descMagat here, not codiMagatzem and
     * descMagatzem as in CarpetaVo, so a copy by property name between the two does not carry them
     * over.
     */
    private String codiMagat = "";
    private String descCentre = "";
    private String descMagat = "";
    /**
     * The name parts use the same property names as CiutadaGpvVo: nom, primerCognom and
     * segonCognom.
     */
    private String nom = "";
    private String primerCognom = "";
    private String segonCognom = "";
    /**
     * With codiCentre, these form the folder key from the same centre/year/number parts that
     * EtiquetaVo joins.
     */
    private String numCarpeta = "";
    private String anyCarpeta = "";
    /**
     * Citizen's code; this class has no nic field.
     */
    private String codiCiutada = "";

    public String getCodiCentre() {
        return codiCentre;
    }

    public void setCodiCentre(String codiCentre) {
        this.codiCentre = codiCentre;
    }

    public String getCodiMagat() {
        return codiMagat;
    }

    public void setCodiMagat(String codiMagat) {
        this.codiMagat = codiMagat;
    }

    public String getDescCentre() {
        return descCentre;
    }

    public void setDescCentre(String descCentre) {
        this.descCentre = descCentre;
    }

    public String getDescMagat() {
        return descMagat;
    }

    public void setDescMagat(String descMagat) {
        this.descMagat = descMagat;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrimerCognom() {
        return primerCognom;
    }

    public void setPrimerCognom(String primerCognom) {
        this.primerCognom = primerCognom;
    }

    public String getSegonCognom() {
        return segonCognom;
    }

    public void setSegonCognom(String segonCognom) {
        this.segonCognom = segonCognom;
    }

    public String getNumCarpeta() {
        return numCarpeta;
    }

    public void setNumCarpeta(String numCarpeta) {
        this.numCarpeta = numCarpeta;
    }

    public String getAnyCarpeta() {
        return anyCarpeta;
    }

    public void setAnyCarpeta(String anyCarpeta) {
        this.anyCarpeta = anyCarpeta;
    }

    public String getCodiCiutada() {
        return codiCiutada;
    }

    public void setCodiCiutada(String codiCiutada) {
        this.codiCiutada = codiCiutada;
    }

}
