/*
 * Carries a user, a register number and a register date as text; the fields are public, so direct
 * access and the accessors see the same value.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

public class LlistaRegistreSarcatVo {
    public String usuari;
    public String numRegistre;
    /**
     * Plain String, so no date format is checked here.
     */
    public String dataRegistre;
    
    public LlistaRegistreSarcatVo(){
        super();
    }

    public String getDataRegistre() {
        return dataRegistre;
    }

    public void setDataRegistre(String dataRegistre) {
        this.dataRegistre = dataRegistre;
    }

    public String getNumRegistre() {
        return numRegistre;
    }

    public void setNumRegistre(String numRegistre) {
        this.numRegistre = numRegistre;
    }

    public String getUsuari() {
        return usuari;
    }

    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

    
}
