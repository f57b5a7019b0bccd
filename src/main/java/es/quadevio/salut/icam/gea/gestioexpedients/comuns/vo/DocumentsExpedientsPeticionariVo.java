/*
 * Holds the filters, sort key and paging values for a search of one petitioner's expedients.
 * Twelve fields are strings that start as the empty string. numElements and numExpPet are ints
 * that start at 0. All are only stored and returned.
 */
package es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Criteria and paging of the search of a petitioner's expedients.
 */
public class DocumentsExpedientsPeticionariVo extends IcamBaseVo {
    /**
     * An empty string marks a filter as unset. Nothing here tells an unset filter apart from one
     * set to the empty string.
     */
    private String codiPeticionari = "";
    private String codiEntitatPeticionaria = "";
    private String provincia = "";
    private String expedientPet = "";
    /**
     * The citation date range is two free-text bounds; neither the format nor the order of start
     * and end is checked.
     */
    private String dataCitacioInici = "";
    private String dataCitacioFi = "";
    private String codiCentre = "";
    private String codiAgenda = "";
    private String expedientIcam = "";
    /**
     * criteriOrdenacio is free text; no allowed values are listed or checked here.
     */
    private String criteriOrdenacio = "";
    /**
     * numPaginaP is text while numElements is an int. A page number must be parsed by its user,
     * and a non-numeric value passes through unchanged.
     */
    private String numPaginaP = "";
    /**
     * numElements reads 0 until set, as every Java int field does.
     */
    private int numElements;
    /**
     * calculTotalExp is a string, not a boolean, so any text can be stored.
     */
    private String calculTotalExp = "";
    /**
     * numExpPet reads 0 until set, so an unset total cannot be told apart from a real zero.
     */
    private int numExpPet;

    public String getCodiPeticionari() {
        return codiPeticionari;
    }

    public void setCodiPeticionari(String codiPeticionari) {
        this.codiPeticionari = codiPeticionari;
    }

    public String getCodiEntitatPeticionaria() {
        return codiEntitatPeticionaria;
    }

    public void setCodiEntitatPeticionaria(String codiEntitatPeticionaria) {
        this.codiEntitatPeticionaria = codiEntitatPeticionaria;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getExpedientPet() {
        return expedientPet;
    }

    public void setExpedientPet(String expedientPet) {
        this.expedientPet = expedientPet;
    }

    public String getDataCitacioInici() {
        return dataCitacioInici;
    }

    public void setDataCitacioInici(String dataCitacioInici) {
        this.dataCitacioInici = dataCitacioInici;
    }

    public String getDataCitacioFi() {
        return dataCitacioFi;
    }

    public void setDataCitacioFi(String dataCitacioFi) {
        this.dataCitacioFi = dataCitacioFi;
    }

    public String getCodiCentre() {
        return codiCentre;
    }

    public void setCodiCentre(String codiCentre) {
        this.codiCentre = codiCentre;
    }

    public String getCodiAgenda() {
        return codiAgenda;
    }

    public void setCodiAgenda(String codiAgenda) {
        this.codiAgenda = codiAgenda;
    }

    public String getExpedientIcam() {
        return expedientIcam;
    }

    public void setExpedientIcam(String expedientIcam) {
        this.expedientIcam = expedientIcam;
    }

    public String getCriteriOrdenacio() {
        return criteriOrdenacio;
    }

    public void setCriteriOrdenacio(String criteriOrdenacio) {
        this.criteriOrdenacio = criteriOrdenacio;
    }

    public String getNumPaginaP() {
        return numPaginaP;
    }

    public void setNumPaginaP(String numPaginaP) {
        this.numPaginaP = numPaginaP;
    }

    public int getNumElements() {
        return numElements;
    }

    public void setNumElements(int numElements) {
        this.numElements = numElements;
    }

    public String getCalculTotalExp() {
        return calculTotalExp;
    }

    public void setCalculTotalExp(String calculTotalExp) {
        this.calculTotalExp = calculTotalExp;
    }

    public int getNumExpPet() {
        return numExpPet;
    }

    public void setNumExpPet(int numExpPet) {
        this.numExpPet = numExpPet;
    }

}
