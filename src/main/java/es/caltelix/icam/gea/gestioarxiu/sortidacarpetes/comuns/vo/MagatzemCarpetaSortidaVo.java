/*
 * Carries one stored folder for the warehouse-exit screens: where it sits (centre, warehouse,
 * shelving and shelf position, by code and by name), its opening year and number, and the list of
 * exit requests held against it.
 */
package es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import java.util.ArrayList;

/**
 * A stored folder with its exit requests.
 */
public class MagatzemCarpetaSortidaVo extends IcamBaseVo {
    /**
     * Every String field starts as an empty string, so a getter gives "" rather than null unless a
     * setter has been given null.
     */
    private String codiCentre = "";
    private String anyObertura = "";
    private String numCarpeta = "";
    private String codiMagatzem = "";
    private String nomMagatzem = "";
    private String codiPrestatgeria = "";
    private String nomPrestatgeria = "";
    /**
     * The shelf position is kept as text in two coordinates; nothing here checks that they are
     * numbers.
     */
    private String prestatgeHorizontal = "";
    private String prestatgeVertical = "";
    /**
     * A raw list with no element type. It starts empty, so callers can add to it without a null
     * check.
     */
    private ArrayList peticiones = new ArrayList();

    public String getCodiCentre() {
        return codiCentre;
    }

    public void setCodiCentre(String codiCentre) {
        this.codiCentre = codiCentre;
    }

    public String getAnyObertura() {
        return anyObertura;
    }

    public void setAnyObertura(String anyObertura) {
        this.anyObertura = anyObertura;
    }

    public String getNumCarpeta() {
        return numCarpeta;
    }

    public void setNumCarpeta(String numCarpeta) {
        this.numCarpeta = numCarpeta;
    }

    public String getCodiMagatzem() {
        return codiMagatzem;
    }

    public void setCodiMagatzem(String codiMagatzem) {
        this.codiMagatzem = codiMagatzem;
    }

    public String getNomMagatzem() {
        return nomMagatzem;
    }

    public void setNomMagatzem(String nomMagatzem) {
        this.nomMagatzem = nomMagatzem;
    }

    public String getCodiPrestatgeria() {
        return codiPrestatgeria;
    }

    public void setCodiPrestatgeria(String codiPrestatgeria) {
        this.codiPrestatgeria = codiPrestatgeria;
    }

    public String getNomPrestatgeria() {
        return nomPrestatgeria;
    }

    public void setNomPrestatgeria(String nomPrestatgeria) {
        this.nomPrestatgeria = nomPrestatgeria;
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

    /**
     * Returns the live list, so adding to what it returns changes this vo.
     */
    public ArrayList getPeticiones() {
        return peticiones;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes through the caller's
     * reference show here; passing null replaces the empty default.
     */
    public void setPeticiones(ArrayList peticiones) {
        this.peticiones = peticiones;
    }

}
