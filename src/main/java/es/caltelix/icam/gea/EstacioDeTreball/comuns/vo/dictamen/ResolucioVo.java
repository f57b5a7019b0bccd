/*
 * Holds four string properties of a resolution with plain getters and setters.
 * DictamenAction.resolucio gets an instance from omplir, writes it through Resolucio.actualitzar,
 * uses numeroExpedient for the closing check and shows the object under the key "resolucio".
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.dictamen;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Resolution of an expedient.
 */
public class ResolucioVo extends IcamBaseVo {
    /**
     * All fields default to "", so a field the form leaves out is written as an empty string, not
     * null.
     */
    private String numeroExpedient = "";
    private String resolucio = "";
    private String dataResolucio = "";
    private String valoracioJud = "";

    public String getNumeroExpedient() {
        return numeroExpedient;
    }

    public void setNumeroExpedient(String numeroExpedient) {
        this.numeroExpedient = numeroExpedient;
    }

    public String getResolucio() {
        return resolucio;
    }

    public void setResolucio(String resolucio) {
        this.resolucio = resolucio;
    }

    public String getDataResolucio() {
        return dataResolucio;
    }

    public void setDataResolucio(String dataResolucio) {
        this.dataResolucio = dataResolucio;
    }

    public String getValoracioJud() {
        return valoracioJud;
    }

    public void setValoracioJud(String valoracioJud) {
        this.valoracioJud = valoracioJud;
    }

}
