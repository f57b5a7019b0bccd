/*
 * Criteria bean for the llistat action, filled from request parameters by property name and passed
 * to Carpeta.cercarLlistatCarpetes.
 */
package es.caltelix.icam.gea.gestioarxiu.comunes.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Criteria of the daily entry/exit folder listing; tipusLlistat "S" lists exits.
 */
public class LlistatCarpetesVo extends IcamBaseVo {
    private String codiCentre = "";
    private String codiMagatzem = "";
    /**
     * Date held as text; no format is checked here, so the string is passed on exactly as it was
     * sent.
     */
    private String dataAlta = "";
    /**
     * Free text that starts as ""; the bean itself accepts any value.
     */
    private String tipusLlistat = "";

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

    public String getDataAlta() {
        return dataAlta;
    }

    public void setDataAlta(String dataAlta) {
        this.dataAlta = dataAlta;
    }

    public String getTipusLlistat() {
        return tipusLlistat;
    }

    public void setTipusLlistat(String tipusLlistat) {
        this.tipusLlistat = tipusLlistat;
    }

}
