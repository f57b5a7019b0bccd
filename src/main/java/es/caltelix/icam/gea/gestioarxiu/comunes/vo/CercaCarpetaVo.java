/*
 * Search criteria bean for the carpetes action, filled from request parameters with the same
 * property names and passed to Carpeta.cercarCarpetes. All fields start as "", so a parameter that
 * is not sent reads as empty text.
 */
package es.caltelix.icam.gea.gestioarxiu.comunes.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Criteria of the search of today's stored folders of a centre/warehouse.
 */
public class CercaCarpetaVo extends IcamBaseVo {
    private String codiCentre = "";
    private String codiMagatzem = "";
    /**
     * Descriptions are filled only if the request sends them; nothing here derives them from the
     * codes.
     */
    private String descCentre = "";
    private String descMagatzem = "";

    public String getCodiCentre() {
        return codiCentre;
    }

    public void setCodiCentre(String codiCentre) {
        this.codiCentre = codiCentre;
    }

    public String getCodiMagatzem() {
        return codiMagatzem;
    }

    public void setCodiMagatzem(String codiMagatzem) {
        this.codiMagatzem = codiMagatzem;
    }

    public String getDescCentre() {
        return descCentre;
    }

    public void setDescCentre(String descCentre) {
        this.descCentre = descCentre;
    }

    public String getDescMagatzem() {
        return descMagatzem;
    }

    public void setDescMagatzem(String descMagatzem) {
        this.descMagatzem = descMagatzem;
    }

}
