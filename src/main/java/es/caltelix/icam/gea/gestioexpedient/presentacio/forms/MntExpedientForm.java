package es.caltelix.icam.gea.gestioexpedient.presentacio.forms;

import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * La clase implementa el formulario de actuación para el mantenimiento de expedientes
 */
public class MntExpedientForm extends IcamActionForm {

    // N.Expedient
    private String numExpedient;

    // N.I.C
    private String nic;

    // Cod.Procedimiento
    private String codiProcediment;

    // Desc.Procedimiento
    private String descProcediment;

    // Cod.Peticionario
    private String codiPeticionari;

    // Descripcion Peticionario
    private String descPeticionari;

    // Cod.Entidad
    private String codiEntitatPeticionari;

    // Entidad Peticionaria
    private String descEntitatPeticionari;

    /**
     * Held as raw text; no conversion or check is made in this form.
     */
    private String permetCanvi;

    public String getPermetCanvi() {
        return permetCanvi;
    }

    public void setPermetCanvi(String permetCanvi) {
        this.permetCanvi = permetCanvi;
    }

    public String getCodiEntitatPeticionari() {
        return codiEntitatPeticionari;
    }

    public void setCodiEntitatPeticionari(String codiEntitatPeticionari) {
        this.codiEntitatPeticionari = codiEntitatPeticionari;
    }

    public String getDescEntitatPeticionari() {
        return descEntitatPeticionari;
    }

    public void setDescEntitatPeticionari(String descEntitatPeticionari) {
        this.descEntitatPeticionari = descEntitatPeticionari;
    }

    public String getCodiPeticionari() {
        return codiPeticionari;
    }

    public void setCodiPeticionari(String codiPeticionari) {
        this.codiPeticionari = codiPeticionari;
    }

    /**
     * The parent's result may be null. It is replaced by an empty ActionErrors, so this form adds
     * no errors of its own.
     */
    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
        ActionErrors errors = super.validate(mapping, request);

        if (errors == null) errors = new ActionErrors();

        return errors;
    }

    /**
     * Only numExpedient and nic are cleared before Struts fills the form. The procediment,
     * peticionari and entitat fields and permetCanvi keep earlier values unless a request
     * parameter overwrites them.
     */
    public void reset(ActionMapping mapping, HttpServletRequest request) {
        numExpedient = "";
        nic = "";
    }

    /**
     * @return Returns the nic.
     */
    public String getNic() {
        return nic;
    }

    /**
     * @param nic
     *            The nic to set.
     */
    public void setNic(String nic) {
        this.nic = nic;
    }

    /**
     * @return Returns the numExpedient.
     */
    public String getNumExpedient() {
        return numExpedient;
    }

    /**
     * @param numExpedient
     *            The numExpedient to set.
     */
    public void setNumExpedient(String numExpedient) {
        this.numExpedient = numExpedient;
    }

    /**
     * @return Returns the codiProcediment.
     */
    public String getCodiProcediment() {
        return codiProcediment;
    }

    /**
     * @param codiProcediment
     *            The codiProcediment to set.
     */
    public void setCodiProcediment(String codiProcediment) {
        this.codiProcediment = codiProcediment;
    }

    /**
     * @return Returns the descProcediment.
     */
    public String getDescProcediment() {
        return descProcediment;
    }

    /**
     * @param descProcediment
     *            The descProcediment to set.
     */
    public void setDescProcediment(String descProcediment) {
        this.descProcediment = descProcediment;
    }

    /**
     * @return Returns the descPeticionari.
     */
    public String getDescPeticionari() {
        return descPeticionari;
    }

    /**
     * @param descPeticionari
     *            The descPeticionari to set.
     */
    public void setDescPeticionari(String descPeticionari) {
        this.descPeticionari = descPeticionari;
    }

}
