package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Carries the data of one document. Most fields are public Strings and can be set directly;
 * potVeureDocsExpedients and numDocument are private and only reachable through their accessors.
 */
public class ArxiuVO extends IcamBaseVo
{
    /**
     * codigo del documento
     */
    public String codiDocument;

    /**
     * data do document
     */
    public String data;
    
    /**
     * tipus de document
     */
    public String tipus;
    
    /**
     * Holds the description matching tipus; the two are set independently.
     */
    public String descripcioTipus;
    
    /**
     * nom document
     */
    public String nomDocument;
    
    /**
     * estat del document
     */
    public String estatDocument;
    
    /**
     * Description matching estatDocument, set independently of it.
     */
    public String descripcioEstatDocument;

    /**
     * nom document impres
     */
    public String DocumentImpres;
    
    /**
     * indicador manual del document
     */
    public String indicadorDeManual;
    
    /**
     * indica si el document est&agrave signat
     */
    public String indicadorDeFirma;
    
    /**
     * indicador de regristro del document
     */
    public String indicadorDeRegistro;
    
    /**
     * numero de sequencia de registre del document
     */
    public String numeroSequenciaRegistre;
    
    /**
     * Stored apart from indicadorDeFirma; setting one does not update the other.
     */
    public String signat;
    
    public String rebutjar;
    
    /**
     * codiPersonal and numeroExpedient are stored as given, with no check against the other
     * fields.
     */
    public String codiPersonal;
    
    public String numeroExpedient;
    
    /**
     * usuari and usuariGeneracio are separate values; neither is filled from the other.
     */
    public String usuari;
    
    public String usuariGeneracio;
    
    /**
     * Counts such as this one and numDescarregues are kept as text. Nothing here parses them, so
     * non-numeric values are accepted.
     */
    public String numeroSignatures;

    /**
     * A primitive boolean, so it defaults to false and can never be null. Its getter is
     * isAutoritzacio, following the JavaBeans rule for booleans.
     */
    public boolean autoritzacio;
    
    public String nomPersonaSignatura;
    
    /**
     * Dates, like data, are plain Strings with no format enforced here.
     */
    public String dataDarreraSignatura;
    
    /**
     * codiSignaturaDigital is independent of nomPersonaSignatura and dataDarreraSignatura; nothing
     * keeps them consistent.
     */
    public String codiSignaturaDigital;
    
    public String numDescarregues;
    
    /**
     * Private, unlike the rest, so only the accessors reach it.
     */
    private String potVeureDocsExpedients;
    
    private String numDocument;
    
    
    public String getNomPersonaSignatura() {
        return nomPersonaSignatura;
    }

    public void setNomPersonaSignatura(String nomPersonaSignatura) {
        this.nomPersonaSignatura = nomPersonaSignatura;
    }

    public String getCodiPersonal() {
        return codiPersonal;
    }

    public void setCodiPersonal(String codiPersonal) {
        this.codiPersonal = codiPersonal;
    }

    /**
     * @return the data
     */
    public String getData()
    {
        return data;
    }

    /**
     * @param data the data to set
     */
    public void setData(String data)
    {
        this.data = data;
    }

    /**
     * @return the estatDocument
     */
    public String getEstatDocument()
    {
        return estatDocument;
    }

    /**
     * @param estatDocument the estatDocument to set
     */
    public void setEstatDocument(String estatDocument)
    {
        this.estatDocument = estatDocument;
    }

    /**
     * @return the nomDocument
     */
    public String getNomDocument()
    {
        return nomDocument;
    }

    /**
     * @param nomDocument the nomDocument to set
     */
    public void setNomDocument(String nomDocument)
    {
        this.nomDocument = nomDocument;
    }

    /**
     * @return the tipus
     */
    public String getTipus()
    {
        return tipus;
    }

    /**
     * @param tipus the tipus to set
     */
    public void setTipus(String tipus)
    {
        this.tipus = tipus;
    }

    /**
     * @return the documentImpres
     */
    public String getDocumentImpres()
    {
        return DocumentImpres;
    }

    /**
     * @param documentImpres the documentImpres to set
     */
    public void setDocumentImpres(String documentImpres)
    {
        // No this. is needed: the parameter differs from the field in case, so it does not shadow
        // it.
        DocumentImpres = documentImpres;
    }

    /**
     * @return the indicadorDeManual
     */
    public String getIndicadorDeManual()
    {
        return indicadorDeManual;
    }

    /**
     * @param indicadorDeManual the indicadorDeManual to set
     */
    public void setIndicadorDeManual(String indicadorDeManual)
    {
        this.indicadorDeManual = indicadorDeManual;
    }

    /**
     * @return the codiDocument
     */
    public String getCodiDocument()
    {
        return codiDocument;
    }

    /**
     * @param codiDocument the codiDocument to set
     */
    public void setCodiDocument(String codiDocument)
    {
        this.codiDocument = codiDocument;
    }

    /**
     * @return the indicadorDeFirma
     */
    public String getIndicadorDeFirma()
    {
        return indicadorDeFirma;
    }

    /**
     * @param indicadorDeFirma the indicadorDeFirma to set
     */
    public void setIndicadorDeFirma(String indicadorDeFirma)
    {
        this.indicadorDeFirma = indicadorDeFirma;
    }

    /**
     * @return the indicadorDeRegistro
     */
    public String getIndicadorDeRegistro()
    {
        return indicadorDeRegistro;
    }

    /**
     * @param indicadorDeRegistro the indicadorDeRegistro to set
     */
    public void setIndicadorDeRegistro(String indicadorDeRegistro)
    {
        this.indicadorDeRegistro = indicadorDeRegistro;
    }

    /**
     * @return the numeroSequenciaRegistre
     */
    public String getNumeroSequenciaRegistre()
    {
        return numeroSequenciaRegistre;
    }

    /**
     * @param numeroSequenciaRegistre the numeroSequenciaRegistre to set
     */
    public void setNumeroSequenciaRegistre(String numeroSequenciaRegistre)
    {
        this.numeroSequenciaRegistre = numeroSequenciaRegistre;
    }

    /**
     * @return the descripcioTipus
     */
    public String getDescripcioTipus()
    {
        return descripcioTipus;
    }

    /**
     * @param descripcioTipus the descripcioTipus to set
     */
    public void setDescripcioTipus(String descripcioTipus)
    {
        this.descripcioTipus = descripcioTipus;
    }

    /**
     * @return the descripcioEstatDocument
     */
    public String getDescripcioEstatDocument()
    {
        return descripcioEstatDocument;
    }

    /**
     * @param descripcioEstatDocument the descripcioEstatDocument to set
     */
    public void setDescripcioEstatDocument(String descripcioEstatDocument)
    {
        this.descripcioEstatDocument = descripcioEstatDocument;
    }

    public String getSignat() {
        return signat;
    }

    public void setSignat(String signat) {
        this.signat = signat;
    }

    public String getRebutjar() {
        return rebutjar;
    }

    public void setRebutjar(String rebutjar) {
        this.rebutjar = rebutjar;
    }

    public String getUsuariGeneracio() {
        return usuariGeneracio;
    }

    public void setUsuariGeneracio(String usuariGeneracio) {
        this.usuariGeneracio = usuariGeneracio;
    }

    public String getNumeroSignatures() {
        return numeroSignatures;
    }

    public void setNumeroSignatures(String numeroSignatures) {
        this.numeroSignatures = numeroSignatures;
    }

    /**
     * @return the numeroExpedient
     */
    public String getNumeroExpedient()
    {
        return numeroExpedient;
    }

    /**
     * @param numeroExpedient the numeroExpedient to set
     */
    public void setNumeroExpedient(String numeroExpedient)
    {
        this.numeroExpedient = numeroExpedient;
    }

    /**
     * @return the usuari
     */
    public String getUsuari()
    {
        return usuari;
    }

    /**
     * @param usuari the usuari to set
     */
    public void setUsuari(String usuari)
    {
        this.usuari = usuari;
    }

    /**
     * @return the autoritzacio
     */
    public boolean isAutoritzacio()
    {
        return autoritzacio;
    }

    /**
     * @param autoritzacio the autoritzacio to set
     */
    public void setAutoritzacio(boolean autoritzacio)
    {
        this.autoritzacio = autoritzacio;
    }

    /**
     * @return the dataDarreraSignatura
     */
    public String getDataDarreraSignatura()
    {
        return dataDarreraSignatura;
    }

    /**
     * @param dataDarreraSignatura the dataDarreraSignatura to set
     */
    public void setDataDarreraSignatura(String dataDarreraSignatura)
    {
        this.dataDarreraSignatura = dataDarreraSignatura;
    }

    /**
     * @return the codiSignaturaDigital
     */
    public String getCodiSignaturaDigital()
    {
        return codiSignaturaDigital;
    }

    /**
     * @param codiSignaturaDigital the codiSignaturaDigital to set
     */
    public void setCodiSignaturaDigital(String codiSignaturaDigital)
    {
        this.codiSignaturaDigital = codiSignaturaDigital;
    }

    /**
     * @return the numDescarregues
     */
    public String getNumDescarregues()
    {
        return numDescarregues;
    }

    /**
     * @param numDescarregues the numDescarregues to set
     */
    public void setNumDescarregues(String numDescarregues)
    {
        this.numDescarregues = numDescarregues;
    }
    
    public String getPotVeureDocsExpedients()
    {
        return potVeureDocsExpedients;
    }

    public void setPotVeureDocsExpedients(String potVeureDocsExpedients)
    {
        this.potVeureDocsExpedients = potVeureDocsExpedients;
    }

    public String getNumDocument()
    {
        return numDocument;
    }

    public void setNumDocument(String numDocument)
    {
        this.numDocument = numDocument;
    }

}
