/*
 * Holds six string properties of an expedient with plain getters and setters; there is no
 * validation, no derived value and no link to other objects beyond what the strings themselves
 * carry.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * An expedient kept in a workstation folder.
 */
public class ExpedientVo extends IcamBaseVo {
    /**
     * Each field defaults to "" so a freshly built instance never returns null from a getter until
     * a setter is handed null; the setters copy the reference they get and check nothing.
     */
    private String clauCarpeta = "";
    private String codiExpedient = "";
    private String procediment = "";
    private String nomCiutada = "";
    /**
     * Kept as free text: no set of allowed values is enforced here, so any meaning of the string
     * lies with the code that reads it.
     */
    private String estat = "";
    private String peticionari = "";

    public String getClauCarpeta() {
        return clauCarpeta;
    }

    public void setClauCarpeta(String clauCarpeta) {
        this.clauCarpeta = clauCarpeta;
    }

    public String getCodiExpedient() {
        return codiExpedient;
    }

    public void setCodiExpedient(String codiExpedient) {
        this.codiExpedient = codiExpedient;
    }

    public String getProcediment() {
        return procediment;
    }

    public void setProcediment(String procediment) {
        this.procediment = procediment;
    }

    public String getNomCiutada() {
        return nomCiutada;
    }

    public void setNomCiutada(String nomCiutada) {
        this.nomCiutada = nomCiutada;
    }

    public String getEstat() {
        return estat;
    }

    public void setEstat(String estat) {
        this.estat = estat;
    }

    public String getPeticionari() {
        return peticionari;
    }

    public void setPeticionari(String peticionari) {
        this.peticionari = peticionari;
    }

}
