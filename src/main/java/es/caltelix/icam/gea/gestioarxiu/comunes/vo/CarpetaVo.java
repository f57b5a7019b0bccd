/*
 * Mutable bean that carries one archive folder between the request, the folder business calls and
 * the XML view. String fields start as "" and lists as empty ArrayLists, so a new instance returns
 * no null until a setter stores one. CarpetaAction fills it from request parameters by property
 * name, and mostrar then serializes it with a default XStream, which uses these field names as
 * element names. Renaming a field changes the XML, and renaming a setter changes which request
 * parameter fills it.
 */
package es.caltelix.icam.gea.gestioarxiu.comunes.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import java.util.ArrayList;

/**
 * Folder of the archive: key, location (centre, warehouse, shelving, shelf) and descriptions; for the workstation also its holder, requests and expedients.
 */
public class CarpetaVo extends IcamBaseVo {
    /**
     * Centre of the folder key; inserir, ubicar and ubicacioPassiu copy it into codiCentreUbi
     * before calling Carpeta, so both hold the same code there.
     */
    private String codiCentre = "";
    /**
     * Centre used for the location; in those three actions any value sent as a request parameter
     * is overwritten by codiCentre.
     */
    private String codiCentreUbi = "";
    private String descCentre = "";
    private String descCentreUbi = "";
    private String codiMagatzem = "";
    private String descMagatzem = "";
    /**
     * Shelving and shelf position fields, held as text with no format check here.
     */
    private String codiPrestageria = "";
    private String nomPrestageria = "";
    private String ordrePrestageria = "";
    private String ordrePrestatge = "";
    private String codiHPrestatge = "";
    private String codiVPrestatge = "";
    /**
     * Number and year of the folder; with codiCentre they form the folder key, which EtiquetaVo
     * joins as centre/year/number.
     */
    private String numCarpeta = "";
    private String anyCarpeta = "";
    /**
     * User recorded with the change; inserir and ubicar set it from usuari(request), which
     * overwrites any request value.
     */
    private String usuariDB = "";
    private String anyObertura = "";
    private String metge = "";
    private String arxiu = "";
    /**
     * Primitive flag, false by default; the bean populator converts the request text to a boolean.
     */
    private boolean checkCarpeta;
    /**
     * Raw lists, so element types are not checked; each new instance gets its own empty list.
     */
    private ArrayList peticionarios = new ArrayList();
    private ArrayList expedientes = new ArrayList();

    public String getCodiCentre() {
        return codiCentre;
    }

    public void setCodiCentre(String codiCentre) {
        this.codiCentre = codiCentre;
    }

    public String getCodiCentreUbi() {
        return codiCentreUbi;
    }

    public void setCodiCentreUbi(String codiCentreUbi) {
        this.codiCentreUbi = codiCentreUbi;
    }

    public String getDescCentre() {
        return descCentre;
    }

    public void setDescCentre(String descCentre) {
        this.descCentre = descCentre;
    }

    public String getDescCentreUbi() {
        return descCentreUbi;
    }

    public void setDescCentreUbi(String descCentreUbi) {
        this.descCentreUbi = descCentreUbi;
    }

    public String getCodiMagatzem() {
        return codiMagatzem;
    }

    public void setCodiMagatzem(String codiMagatzem) {
        this.codiMagatzem = codiMagatzem;
    }

    public String getDescMagatzem() {
        return descMagatzem;
    }

    public void setDescMagatzem(String descMagatzem) {
        this.descMagatzem = descMagatzem;
    }

    public String getCodiPrestageria() {
        return codiPrestageria;
    }

    public void setCodiPrestageria(String codiPrestageria) {
        this.codiPrestageria = codiPrestageria;
    }

    public String getNomPrestageria() {
        return nomPrestageria;
    }

    public void setNomPrestageria(String nomPrestageria) {
        this.nomPrestageria = nomPrestageria;
    }

    public String getOrdrePrestageria() {
        return ordrePrestageria;
    }

    public void setOrdrePrestageria(String ordrePrestageria) {
        this.ordrePrestageria = ordrePrestageria;
    }

    public String getOrdrePrestatge() {
        return ordrePrestatge;
    }

    public void setOrdrePrestatge(String ordrePrestatge) {
        this.ordrePrestatge = ordrePrestatge;
    }

    public String getCodiHPrestatge() {
        return codiHPrestatge;
    }

    public void setCodiHPrestatge(String codiHPrestatge) {
        this.codiHPrestatge = codiHPrestatge;
    }

    public String getCodiVPrestatge() {
        return codiVPrestatge;
    }

    public void setCodiVPrestatge(String codiVPrestatge) {
        this.codiVPrestatge = codiVPrestatge;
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

    public String getUsuariDB() {
        return usuariDB;
    }

    public void setUsuariDB(String usuariDB) {
        this.usuariDB = usuariDB;
    }

    public String getAnyObertura() {
        return anyObertura;
    }

    public void setAnyObertura(String anyObertura) {
        this.anyObertura = anyObertura;
    }

    public String getMetge() {
        return metge;
    }

    public void setMetge(String metge) {
        this.metge = metge;
    }

    public String getArxiu() {
        return arxiu;
    }

    public void setArxiu(String arxiu) {
        this.arxiu = arxiu;
    }

    public boolean isCheckCarpeta() {
        return checkCarpeta;
    }

    public void setCheckCarpeta(boolean checkCarpeta) {
        this.checkCarpeta = checkCarpeta;
    }

    /**
     * Returns the held list itself, so additions made by a caller change this object.
     */
    public ArrayList getPeticionarios() {
        return peticionarios;
    }

    /**
     * Stores the given reference without copying it; passing null makes the getter return null.
     */
    public void setPeticionarios(ArrayList peticionarios) {
        this.peticionarios = peticionarios;
    }

    public ArrayList getExpedientes() {
        return expedientes;
    }

    public void setExpedientes(ArrayList expedientes) {
        this.expedientes = expedientes;
    }

}
