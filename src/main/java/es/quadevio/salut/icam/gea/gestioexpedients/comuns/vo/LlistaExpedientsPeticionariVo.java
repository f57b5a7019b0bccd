/*
 * Describes one expedient of a petitioner. It holds fourteen text fields that start as the empty
 * string and a boolean documentsPujats that starts false. Values are only stored and returned.
 */
package es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * One expedient of a petitioner.
 */
public class LlistaExpedientsPeticionariVo extends IcamBaseVo {
    private String expPeticionari = "";
    /**
     * procediment and codiProcediment are separate; setting one does not fill the other.
     */
    private String procediment = "";
    private String dataPrimeraVisita = "";
    /**
     * Fields that begin with capitals, such as DNICiutada, give accessors like getDNICiutada.
     * Because the first two letters are upper case, bean introspection keeps the property name
     * DNICiutada.
     */
    private String DNICiutada = "";
    private String CIPCiutada = "";
    private String nomCiutada = "";
    private String numExpedient = "";
    private String NASSCiutada = "";
    private String codiProcediment = "";
    private String metge = "";
    /**
     * usuariFiPujada and dataFiPujada are stored apart from documentsPujats, and nothing keeps the
     * flag and these two fields consistent.
     */
    private String usuariFiPujada = "";
    private String dataFiPujada = "";
    /**
     * estatExpPet is free text; no set of states is listed or checked here.
     */
    private String estatExpPet = "";
    /**
     * className is an ordinary string property, unrelated to getClass().getName().
     */
    private String className = "";
    /**
     * documentsPujats is a primitive boolean, so it reads false until set.
     */
    private boolean documentsPujats;

    public String getExpPeticionari() {
        return expPeticionari;
    }

    public void setExpPeticionari(String expPeticionari) {
        this.expPeticionari = expPeticionari;
    }

    public String getProcediment() {
        return procediment;
    }

    public void setProcediment(String procediment) {
        this.procediment = procediment;
    }

    public String getDataPrimeraVisita() {
        return dataPrimeraVisita;
    }

    public void setDataPrimeraVisita(String dataPrimeraVisita) {
        this.dataPrimeraVisita = dataPrimeraVisita;
    }

    public String getDNICiutada() {
        return DNICiutada;
    }

    public void setDNICiutada(String DNICiutada) {
        this.DNICiutada = DNICiutada;
    }

    public String getCIPCiutada() {
        return CIPCiutada;
    }

    public void setCIPCiutada(String CIPCiutada) {
        this.CIPCiutada = CIPCiutada;
    }

    public String getNomCiutada() {
        return nomCiutada;
    }

    public void setNomCiutada(String nomCiutada) {
        this.nomCiutada = nomCiutada;
    }

    public String getNumExpedient() {
        return numExpedient;
    }

    public void setNumExpedient(String numExpedient) {
        this.numExpedient = numExpedient;
    }

    public String getNASSCiutada() {
        return NASSCiutada;
    }

    public void setNASSCiutada(String NASSCiutada) {
        this.NASSCiutada = NASSCiutada;
    }

    public String getCodiProcediment() {
        return codiProcediment;
    }

    public void setCodiProcediment(String codiProcediment) {
        this.codiProcediment = codiProcediment;
    }

    public String getMetge() {
        return metge;
    }

    public void setMetge(String metge) {
        this.metge = metge;
    }

    public String getUsuariFiPujada() {
        return usuariFiPujada;
    }

    public void setUsuariFiPujada(String usuariFiPujada) {
        this.usuariFiPujada = usuariFiPujada;
    }

    public String getDataFiPujada() {
        return dataFiPujada;
    }

    public void setDataFiPujada(String dataFiPujada) {
        this.dataFiPujada = dataFiPujada;
    }

    public String getEstatExpPet() {
        return estatExpPet;
    }

    public void setEstatExpPet(String estatExpPet) {
        this.estatExpPet = estatExpPet;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * The is prefix, valid for a primitive boolean, gives the bean property documentsPujats.
     */
    public boolean isDocumentsPujats() {
        return documentsPujats;
    }

    public void setDocumentsPujats(boolean documentsPujats) {
        this.documentsPujats = documentsPujats;
    }

}
