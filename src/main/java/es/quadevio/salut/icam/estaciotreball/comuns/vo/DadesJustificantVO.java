/*
 * Holds the three text values of an attendance receipt, each starting as the empty string.
 */
package es.quadevio.salut.icam.estaciotreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Data printed on the attendance receipt.
 */
public class DadesJustificantVO extends IcamBaseVo {
    private String ciutada = "";
    /**
     * apr_dipr and apr_dfpr are stored as text, with no check that one comes before the other.
     */
    private String apr_dipr = "";
    private String apr_dfpr = "";

    public String getCiutada() {
        return ciutada;
    }

    public void setCiutada(String ciutada) {
        this.ciutada = ciutada;
    }

    public String getApr_dipr() {
        return apr_dipr;
    }

    public void setApr_dipr(String apr_dipr) {
        this.apr_dipr = apr_dipr;
    }

    public String getApr_dfpr() {
        return apr_dfpr;
    }

    public void setApr_dfpr(String apr_dfpr) {
        this.apr_dfpr = apr_dfpr;
    }

}
