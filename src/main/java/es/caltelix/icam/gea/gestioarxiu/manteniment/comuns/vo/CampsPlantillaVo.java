/*
 * Bean that links one field of a document template to up to three view columns; fields start as ""
 * and have no checks.
 */
package es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * A template form field and the view columns it is filled from (GEATBNCP/GEATBNCV).
 */
public class CampsPlantillaVo extends IcamBaseVo {
    /**
     * Same property name as in PlantillaVo, which ties a field row to a template by name.
     */
    private String codiPlantilla = "";
    private String codiCampPlantilla = "";
    /**
     * Field name as used in the template; in MntPlantillaForm the matching property is
     * nomParamPlantilla.
     */
    private String nomCampPlantilla = "";
    /**
     * The three source column slots; unused slots stay as "". MntPlantillaForm holds the matching
     * nomParamCampVista1 to nomParamCampVista3.
     */
    private String nomCampVista1 = "";
    private String nomCampVista2 = "";
    private String nomCampVista3 = "";

    public String getCodiPlantilla() {
        return codiPlantilla;
    }

    public void setCodiPlantilla(String codiPlantilla) {
        this.codiPlantilla = codiPlantilla;
    }

    public String getCodiCampPlantilla() {
        return codiCampPlantilla;
    }

    public void setCodiCampPlantilla(String codiCampPlantilla) {
        this.codiCampPlantilla = codiCampPlantilla;
    }

    public String getNomCampPlantilla() {
        return nomCampPlantilla;
    }

    public void setNomCampPlantilla(String nomCampPlantilla) {
        this.nomCampPlantilla = nomCampPlantilla;
    }

    public String getNomCampVista1() {
        return nomCampVista1;
    }

    public void setNomCampVista1(String nomCampVista1) {
        this.nomCampVista1 = nomCampVista1;
    }

    public String getNomCampVista2() {
        return nomCampVista2;
    }

    public void setNomCampVista2(String nomCampVista2) {
        this.nomCampVista2 = nomCampVista2;
    }

    public String getNomCampVista3() {
        return nomCampVista3;
    }

    public void setNomCampVista3(String nomCampVista3) {
        this.nomCampVista3 = nomCampVista3;
    }

}
