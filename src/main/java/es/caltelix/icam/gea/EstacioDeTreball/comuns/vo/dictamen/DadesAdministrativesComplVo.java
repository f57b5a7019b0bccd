/*
 * Carries nineteen string properties with plain getters and setters and no logic of its own.
 * DictamenAction uses it in two ways: incapacitat takes the instance back from omplir, replaces
 * usari with usuari(request), passes it to actualitzarIncapPer and then reads nicCiutada and
 * numeroExpedient to fetch the IP situation; revisio passes it to actualitzarExpIncapPer and shows
 * the same object again. All fields default to "", so anything the form does not send stays an
 * empty string rather than null.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.dictamen;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Complementary administrative data of a dictamen (permanent incapacity situation).
 */
public class DadesAdministrativesComplVo extends IcamBaseVo {
    /**
     * With numeroExpedient, this is the pair incapacitat passes to obtenirDadesSituacioIP after
     * the update, so if either was not posted the lookup receives "" for it.
     */
    private String nicCiutada = "";
    /**
     * A string, not a boolean: nothing here restricts or interprets its values.
     */
    private String indicadorEditable = "";
    private String pipNseq = "";
    private String numeroExpedient = "";
    private String grau = "";
    private String resolucio = "";
    /**
     * Dates in this class (this one and the two IT dates below) are plain strings; no format is
     * parsed or checked here, so any format rule belongs to whoever reads or writes them.
     */
    private String dataResolucio = "";
    private String dataBaixaIT = "";
    private String dadesAdDataAltaIT = "";
    private String altaProp = "";
    private String expINSS = "";
    private String professio = "";
    private String limDiagnostic = "";
    /**
     * DictamenAction.incapacitat overwrites this with usuari(request) after omplir, so a value
     * posted under this name is replaced there; revisio does not overwrite it and keeps whatever
     * omplir set.
     */
    private String usari = "";
    /**
     * Code and description of the diagnostic are stored independently; nothing keeps them
     * consistent with each other.
     */
    private String codiDiagnosticC = "";
    private String descDiagnosticC = "";
    private String motiuIniciRevisio = "";
    private String professioPosteriorResolucio = "";
    private String treballatDespresResolucio = "";

    public String getNicCiutada() {
        return nicCiutada;
    }

    public void setNicCiutada(String nicCiutada) {
        this.nicCiutada = nicCiutada;
    }

    public String getIndicadorEditable() {
        return indicadorEditable;
    }

    public void setIndicadorEditable(String indicadorEditable) {
        this.indicadorEditable = indicadorEditable;
    }

    public String getPipNseq() {
        return pipNseq;
    }

    public void setPipNseq(String pipNseq) {
        this.pipNseq = pipNseq;
    }

    public String getNumeroExpedient() {
        return numeroExpedient;
    }

    public void setNumeroExpedient(String numeroExpedient) {
        this.numeroExpedient = numeroExpedient;
    }

    public String getGrau() {
        return grau;
    }

    public void setGrau(String grau) {
        this.grau = grau;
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

    public String getDataBaixaIT() {
        return dataBaixaIT;
    }

    public void setDataBaixaIT(String dataBaixaIT) {
        this.dataBaixaIT = dataBaixaIT;
    }

    public String getDadesAdDataAltaIT() {
        return dadesAdDataAltaIT;
    }

    public void setDadesAdDataAltaIT(String dadesAdDataAltaIT) {
        this.dadesAdDataAltaIT = dadesAdDataAltaIT;
    }

    public String getAltaProp() {
        return altaProp;
    }

    public void setAltaProp(String altaProp) {
        this.altaProp = altaProp;
    }

    public String getExpINSS() {
        return expINSS;
    }

    public void setExpINSS(String expINSS) {
        this.expINSS = expINSS;
    }

    public String getProfessio() {
        return professio;
    }

    public void setProfessio(String professio) {
        this.professio = professio;
    }

    public String getLimDiagnostic() {
        return limDiagnostic;
    }

    public void setLimDiagnostic(String limDiagnostic) {
        this.limDiagnostic = limDiagnostic;
    }

    public String getUsari() {
        return usari;
    }

    public void setUsari(String usari) {
        this.usari = usari;
    }

    public String getCodiDiagnosticC() {
        return codiDiagnosticC;
    }

    public void setCodiDiagnosticC(String codiDiagnosticC) {
        this.codiDiagnosticC = codiDiagnosticC;
    }

    public String getDescDiagnosticC() {
        return descDiagnosticC;
    }

    public void setDescDiagnosticC(String descDiagnosticC) {
        this.descDiagnosticC = descDiagnosticC;
    }

    public String getMotiuIniciRevisio() {
        return motiuIniciRevisio;
    }

    public void setMotiuIniciRevisio(String motiuIniciRevisio) {
        this.motiuIniciRevisio = motiuIniciRevisio;
    }

    public String getProfessioPosteriorResolucio() {
        return professioPosteriorResolucio;
    }

    public void setProfessioPosteriorResolucio(String professioPosteriorResolucio) {
        this.professioPosteriorResolucio = professioPosteriorResolucio;
    }

    public String getTreballatDespresResolucio() {
        return treballatDespresResolucio;
    }

    public void setTreballatDespresResolucio(String treballatDespresResolucio) {
        this.treballatDespresResolucio = treballatDespresResolucio;
    }

}
