/*
 * Holds five text values describing one expedient, each defaulting to the empty string. They are
 * set and read only through plain accessors.
 */
package es.quadevio.salut.icam.estaciotreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * An expedient found from the workstation.
 */
public class DadesExpedientVO extends IcamBaseVo {
    private String codiExpedient = "";
    /**
     * codiExpedient, codiSeqExp and anyExp are separate strings. Nothing builds codiExpedient from
     * the sequence and year, so callers must fill each one.
     */
    private String codiSeqExp = "";
    private String anyExp = "";
    private String procediment = "";
    private String peticionari = "";

    public String getCodiExpedient() {
        return codiExpedient;
    }

    public void setCodiExpedient(String codiExpedient) {
        this.codiExpedient = codiExpedient;
    }

    public String getCodiSeqExp() {
        return codiSeqExp;
    }

    public void setCodiSeqExp(String codiSeqExp) {
        this.codiSeqExp = codiSeqExp;
    }

    public String getAnyExp() {
        return anyExp;
    }

    public void setAnyExp(String anyExp) {
        this.anyExp = anyExp;
    }

    public String getProcediment() {
        return procediment;
    }

    public void setProcediment(String procediment) {
        this.procediment = procediment;
    }

    public String getPeticionari() {
        return peticionari;
    }

    public void setPeticionari(String peticionari) {
        this.peticionari = peticionari;
    }

}
