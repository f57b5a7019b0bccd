/*
 * Plain bean that carries, as strings, a sequence value, a procedure code, a citation template
 * code, an activity code and name, a user and a registration date, plus an array of selected
 * entries; each is read and written through a get/set pair with no validation.
 */
package sic.gea.comuns.vo;

public class ActivitatPlantillaProcedimentVo{
    private String sequencial;
    private String codiProcediment;
    private String codiPlantillaCitacio;
    private String codiActivitat;
    private String nomActivitat;
    private String usuari;
    private String dataAlta;
    private String[] llistaSeleccionats;

    public String getCodiActivitat() {
        return codiActivitat;
    }

    public void setCodiActivitat(String codiActivitat) {
        this.codiActivitat = codiActivitat;
    }

    public String getCodiPlantillaCitacio() {
        return codiPlantillaCitacio;
    }

    public void setCodiPlantillaCitacio(String codiPlantillaCitacio) {
        this.codiPlantillaCitacio = codiPlantillaCitacio;
    }

    public String getCodiProcediment() {
        return codiProcediment;
    }

    public void setCodiProcediment(String codiProcediment) {
        this.codiProcediment = codiProcediment;
    }

    public String getDataAlta() {
        return dataAlta;
    }

    public void setDataAlta(String dataAlta) {
        this.dataAlta = dataAlta;
    }

    /**
     * Hands back the array held by this object, not a copy, so writes into the returned array show
     * in later reads through this getter.
     */
    public String[] getLlistaSeleccionats() {
        return llistaSeleccionats;
    }

    /**
     * Stores a clone of the given array, so later changes to the caller's array do not reach this
     * object; null clears the list. The clone is shallow, which is enough because strings are
     * immutable.
     */
    public void setLlistaSeleccionats(String[] llistaSeleccionats) {
        if (llistaSeleccionats != null) {
            this.llistaSeleccionats = llistaSeleccionats.clone();
        } else {
            this.llistaSeleccionats = null;
        }
    }

    public String getNomActivitat() {
        return nomActivitat;
    }

    public void setNomActivitat(String nomActivitat) {
        this.nomActivitat = nomActivitat;
    }

    public String getSequencial() {
        return sequencial;
    }

    public void setSequencial(String sequencial) {
        this.sequencial = sequencial;
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }
}
