/*
 * Holds seven text values for a citation label. Six are named after table columns with an apr_ or
 * ufu_ prefix, plus responsable. All start as the empty string and are only stored and returned.
 */
package es.quadevio.salut.icam.estaciotreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Data printed on the label of a citation.
 */
public class DadesEtiquetaVO extends IcamBaseVo {
    /**
     * The underscored names give accessors such as getApr_niap. Bean introspection turns these
     * into property names that keep the underscore, e.g. apr_niap.
     */
    private String apr_niap = "";
    private String ufu_duf = "";
    private String ufu_nplu = "";
    private String ufu_npouf = "";
    private String responsable = "";
    private String apr_nsre = "";
    /**
     * apr_dipr is stored as text exactly as set, with no date format enforced.
     */
    private String apr_dipr = "";

    public String getApr_niap() {
        return apr_niap;
    }

    public void setApr_niap(String apr_niap) {
        this.apr_niap = apr_niap;
    }

    public String getUfu_duf() {
        return ufu_duf;
    }

    public void setUfu_duf(String ufu_duf) {
        this.ufu_duf = ufu_duf;
    }

    public String getUfu_nplu() {
        return ufu_nplu;
    }

    public void setUfu_nplu(String ufu_nplu) {
        this.ufu_nplu = ufu_nplu;
    }

    public String getUfu_npouf() {
        return ufu_npouf;
    }

    public void setUfu_npouf(String ufu_npouf) {
        this.ufu_npouf = ufu_npouf;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    public String getApr_nsre() {
        return apr_nsre;
    }

    public void setApr_nsre(String apr_nsre) {
        this.apr_nsre = apr_nsre;
    }

    public String getApr_dipr() {
        return apr_dipr;
    }

    public void setApr_dipr(String apr_dipr) {
        this.apr_dipr = apr_dipr;
    }

}
