/*
 * Read-only label bean built from one Atgeatbcar row: the constructor copies seven values, and the
 * getters return them plus the joined folder key.
 */
package es.caltelix.icam.gea.gestioarxiu.comunes.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

import gea.sic.gea.at.Atgeatbcar;

/**
 * Label of a folder: its key (centre/year/number) and its location, taken from the folder row.
 */
public class EtiquetaVo extends IcamBaseVo {
    /**
     * Fields have no default, so they hold whatever the row's getters return, null included.
     */
    private String codiCentre;
    private String anyCarpeta;
    private String numCarpeta;
    private String codiMagatzem;
    private String codiPrestatgeria;
    private String codiHPrestatge;
    private String codiVPrestatge;

    /**
     * carpeta must not be null, since its getters are called directly; the values stay fixed after
     * this because the class has no setters.
     */
    public EtiquetaVo(Atgeatbcar carpeta) {
        codiCentre = carpeta.getStrcar_cce();
        anyCarpeta = carpeta.getStrcar_aoc();
        numCarpeta = carpeta.getStrcar_nsc();
        codiMagatzem = carpeta.getStrmag_cma();
        codiPrestatgeria = carpeta.getStrpma_cpre();
        codiHPrestatge = carpeta.getStrpra_chp();
        codiVPrestatge = carpeta.getStrpra_cvp();
    }

    /** The folder's key as printed on the label, centre/year/number. */
    public String getCodiCarpeta() {
        // Plain concatenation: centre "08", year "2005" and number "123" give "08/2005/123"; a
        // null part prints as the text "null".
        return codiCentre + "/" + anyCarpeta + "/" + numCarpeta;
    }

    public String getCodiCentre() {
        return codiCentre;
    }

    public String getAnyCarpeta() {
        return anyCarpeta;
    }

    public String getNumCarpeta() {
        return numCarpeta;
    }

    public String getCodiMagatzem() {
        return codiMagatzem;
    }

    public String getCodiPrestatgeria() {
        return codiPrestatgeria;
    }

    public String getCodiHPrestatge() {
        return codiHPrestatge;
    }

    public String getCodiVPrestatge() {
        return codiVPrestatge;
    }
}
