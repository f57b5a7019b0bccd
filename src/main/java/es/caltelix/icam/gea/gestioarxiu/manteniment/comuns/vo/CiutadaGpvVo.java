/*
 * Citizen identity bean: document type and number, nic, and the name in three parts, all strings
 * that start as "". CercarFusioSeparacioVo holds one of these as its citizen criterion.
 */
package es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Identity data of a citizen.
 */
public class CiutadaGpvVo extends IcamBaseVo {
    /**
     * Document type code and number are separate properties; nothing here checks that they fit
     * together.
     */
    private String codiTipoDocumentoIdentif = "";
    private String numeroDocumentoIdentif = "";
    /**
     * CarpetaAction.criteriFusio sets this from request.getParameter("nic") without change, so it
     * becomes null, not "", when the parameter is absent.
     */
    private String nic = "";
    private String nom = "";
    private String primerCognom = "";
    private String segonCognom = "";

    public String getCodiTipoDocumentoIdentif() {
        return codiTipoDocumentoIdentif;
    }

    public void setCodiTipoDocumentoIdentif(String codiTipoDocumentoIdentif) {
        this.codiTipoDocumentoIdentif = codiTipoDocumentoIdentif;
    }

    public String getNumeroDocumentoIdentif() {
        return numeroDocumentoIdentif;
    }

    public void setNumeroDocumentoIdentif(String numeroDocumentoIdentif) {
        this.numeroDocumentoIdentif = numeroDocumentoIdentif;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrimerCognom() {
        return primerCognom;
    }

    public void setPrimerCognom(String primerCognom) {
        this.primerCognom = primerCognom;
    }

    public String getSegonCognom() {
        return segonCognom;
    }

    public void setSegonCognom(String segonCognom) {
        this.segonCognom = segonCognom;
    }

}
