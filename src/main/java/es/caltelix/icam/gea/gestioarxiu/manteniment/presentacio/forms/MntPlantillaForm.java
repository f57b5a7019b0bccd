/*
 * Screen form holding four text properties, one template field name and three view column names,
 * each starting as "".
 */
package es.caltelix.icam.gea.gestioarxiu.manteniment.presentacio.forms;

import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;

/**
 * Form of the template maintenance screen: the parametrised field alias (template field name and up to three view columns).
 */
public class MntPlantillaForm extends IcamActionForm {
    /**
     * Counterpart of CampsPlantillaVo.nomCampPlantilla under a different property name, so a copy
     * by name between the form and that bean does not match these; they have to be set one by one.
     */
    private String nomParamPlantilla = "";
    /**
     * The three column slots mirror nomCampVista1 to nomCampVista3 with the same Param prefix
     * difference.
     */
    private String nomParamCampVista1 = "";
    private String nomParamCampVista2 = "";
    private String nomParamCampVista3 = "";

    public String getNomParamPlantilla() {
        return nomParamPlantilla;
    }

    public void setNomParamPlantilla(String nomParamPlantilla) {
        this.nomParamPlantilla = nomParamPlantilla;
    }

    public String getNomParamCampVista1() {
        return nomParamCampVista1;
    }

    public void setNomParamCampVista1(String nomParamCampVista1) {
        this.nomParamCampVista1 = nomParamCampVista1;
    }

    public String getNomParamCampVista2() {
        return nomParamCampVista2;
    }

    public void setNomParamCampVista2(String nomParamCampVista2) {
        this.nomParamCampVista2 = nomParamCampVista2;
    }

    public String getNomParamCampVista3() {
        return nomParamCampVista3;
    }

    public void setNomParamCampVista3(String nomParamCampVista3) {
        this.nomParamCampVista3 = nomParamCampVista3;
    }

}
