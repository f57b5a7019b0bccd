package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Carries the data of an extended agenda entry. Every field except checksSeleccio is a public
 * String, so code may read or write it directly as well as through the accessors; no value is
 * validated or converted.
 */
public class AgendaAmpliadaVO extends IcamBaseVo
{

    public String horaVisita;
    public String descActivitat;
    /**
     * Kept apart from estatActivitat; setting one never changes the other.
     */
    public String estatActivitatLlista;
    
    /**
     * Kept apart from codiAgenda, as descAgendaLlista is from descAgenda; each pair is set and
     * read independently.
     */
    public String codiAgendaLlista;
    
    public String descAgendaLlista;
    
    /**
     * Held as text; nothing here parses it or checks its format.
     */
    public String duradaExpedient;
    public String nomMetge;
    public String cognomsMetge;
    /**
     * codiProcediment/descProcediment and codiPeticionari/descPeticionari are independent pairs;
     * neither value is looked up from the other.
     */
    public String codiProcediment;
    public String descProcediment;
    public String codiPeticionari;
    public String descPeticionari;
    /**
     * nomPacient, primerCognomPacient and segonCognomPacient are stored separately; no combined
     * value is built here.
     */
    public String nomPacient;
    public String primerCognomPacient;
    public String segonCognomPacient;
    /**
     * dni, cip and nass are independent fields; none is derived from another, and any of them may
     * be null.
     */
    public String dni;
    public String cip;
    public String nass;
    /**
     * controlPresencia and entrarVisitar hold text values; no boolean conversion is done here.
     */
    public String controlPresencia;
    public String entrarVisitar;
    
    /**
     * Separate from the identifiers above; setting it does not fill dni, cip or nass.
     */
    public String identificadorCiutada;
    
    public String estatActivitat;
    
    public String codiAgenda;
    public String descAgenda;
    
    /**
     * Each code is paired with a description field; the two are set separately and can disagree.
     */
    public String codiCentre;
    public String descCentre;
    
    public String codiUnitatFuncional;
    public String descUnitatFuncional;
    
    /**
     * Stored as a plain String with no date format enforced, so the code that fills it and the
     * code that reads it must agree on one.
     */
    public String data;
    /**
     * A single String, not a list; any separator inside it is up to the caller.
     */
    public String metges;
    /**
     * Free text; this class does not restrict it to any set of values.
     */
    public String criteriOrdenacio;
    public String codiPersonal;
    public String codiActivitat;
    
    public String codiNiap;

    /**
     * codiExpedient, estatExpedient and dataIniciExpedient are stored independently; no
     * consistency between them is checked here.
     */
    public String codiExpedient;
    public String estatExpedient;
    public String dataIniciExpedient;




    /**
     * Starts as an empty array, so getChecksSeleccio returns an empty array rather than null until
     * the setter replaces it.
     */
    private String[] checksSeleccio = new String[] {};
    

    

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    /**
     * @return the codiActivitat
     */
    public String getCodiActivitat()
    {
        return codiActivitat;
    }

    /**
     * @param codiActivitat the codiActivitat to set
     */
    public void setCodiActivitat(String codiActivitat)
    {
        this.codiActivitat = codiActivitat;
    }

    /**
     * @return the codiAgenda
     */
    public String getCodiAgenda()
    {
        return codiAgenda;
    }

    /**
     * @param codiAgenda the codiAgenda to set
     */
    public void setCodiAgenda(String codiAgenda)
    {
        this.codiAgenda = codiAgenda;
    }

    /**
     * @return the codiExpedient
     */
    public String getCodiExpedient()
    {
        return codiExpedient;
    }

    /**
     * @param codiExpedient the codiExpedient to set
     */
    public void setCodiExpedient(String codiExpedient)
    {
        this.codiExpedient = codiExpedient;
    }

    /**
     * @return the codiPeticionari
     */
    public String getCodiPeticionari()
    {
        return codiPeticionari;
    }

    /**
     * @param codiPeticionari the codiPeticionari to set
     */
    public void setCodiPeticionari(String codiPeticionari)
    {
        this.codiPeticionari = codiPeticionari;
    }

    /**
     * @return the codiProcediment
     */
    public String getCodiProcediment()
    {
        return codiProcediment;
    }

    /**
     * @param codiProcediment the codiProcediment to set
     */
    public void setCodiProcediment(String codiProcediment)
    {
        this.codiProcediment = codiProcediment;
    }

    /**
     * @return the cognomsMetge
     */
    public String getCognomsMetge()
    {
        return cognomsMetge;
    }

    /**
     * @param cognomsMetge the cognomsMetge to set
     */
    public void setCognomsMetge(String cognomsMetge)
    {
        this.cognomsMetge = cognomsMetge;
    }

    /**
     * @return the controlPresencia
     */
    public String getControlPresencia()
    {
        return controlPresencia;
    }

    /**
     * @param controlPresencia the controlPresencia to set
     */
    public void setControlPresencia(String controlPresencia)
    {
        this.controlPresencia = controlPresencia;
    }

    /**
     * @return the dataIniciExpedient
     */
    public String getDataIniciExpedient()
    {
        return dataIniciExpedient;
    }

    /**
     * @param dataIniciExpedient the dataIniciExpedient to set
     */
    public void setDataIniciExpedient(String dataIniciExpedient)
    {
        this.dataIniciExpedient = dataIniciExpedient;
    }

    /**
     * @return the descActivitat
     */
    public String getDescActivitat()
    {
        return descActivitat;
    }

    /**
     * @param descActivitat the descActivitat to set
     */
    public void setDescActivitat(String descActivitat)
    {
        this.descActivitat = descActivitat;
    }

    /**
     * @return the descAgenda
     */
    public String getDescAgenda()
    {
        return descAgenda;
    }

    /**
     * @param descAgenda the descAgenda to set
     */
    public void setDescAgenda(String descAgenda)
    {
        this.descAgenda = descAgenda;
    }

    /**
     * @return the descPeticionari
     */
    public String getDescPeticionari()
    {
        return descPeticionari;
    }

    /**
     * @param descPeticionari the descPeticionari to set
     */
    public void setDescPeticionari(String descPeticionari)
    {
        this.descPeticionari = descPeticionari;
    }

    /**
     * @return the descProcediment
     */
    public String getDescProcediment()
    {
        return descProcediment;
    }

    /**
     * @param descProcediment the descProcediment to set
     */
    public void setDescProcediment(String descProcediment)
    {
        this.descProcediment = descProcediment;
    }

    /**
     * @return the dni
     */
    public String getDni()
    {
        return dni;
    }

    /**
     * @param dni the dni to set
     */
    public void setDni(String dni)
    {
        this.dni = dni;
    }

    /**
     * @return the duradaExpedient
     */
    public String getDuradaExpedient()
    {
        return duradaExpedient;
    }

    /**
     * @param duradaExpedient the duradaExpedient to set
     */
    public void setDuradaExpedient(String duradaExpedient)
    {
        this.duradaExpedient = duradaExpedient;
    }

    /**
     * @return the entrarVisitar
     */
    public String getEntrarVisitar()
    {
        return entrarVisitar;
    }

    /**
     * @param entrarVisitar the entrarVisitar to set
     */
    public void setEntrarVisitar(String entrarVisitar)
    {
        this.entrarVisitar = entrarVisitar;
    }

    /**
     * @return the estatActivitat
     */
    public String getEstatActivitat()
    {
        return estatActivitat;
    }

    /**
     * @param estatActivitat the estatActivitat to set
     */
    public void setEstatActivitat(String estatActivitat)
    {
        this.estatActivitat = estatActivitat;
    }

    /**
     * @return the estatExpedient
     */
    public String getEstatExpedient()
    {
        return estatExpedient;
    }

    /**
     * @param estatExpedient the estatExpedient to set
     */
    public void setEstatExpedient(String estatExpedient)
    {
        this.estatExpedient = estatExpedient;
    }

    /**
     * @return the horaVisita
     */
    public String getHoraVisita()
    {
        return horaVisita;
    }

    /**
     * @param horaVisita the horaVisita to set
     */
    public void setHoraVisita(String horaVisita)
    {
        this.horaVisita = horaVisita;
    }

    /**
     * @return the nass
     */
    public String getNass()
    {
        return nass;
    }

    /**
     * @param nass the nass to set
     */
    public void setNass(String nass)
    {
        this.nass = nass;
    }

    /**
     * @return the nomMetge
     */
    public String getNomMetge()
    {
        return nomMetge;
    }

    /**
     * @param nomMetge the nomMetge to set
     */
    public void setNomMetge(String nomMetge)
    {
        this.nomMetge = nomMetge;
    }

    /**
     * @return the nomPacient
     */
    public String getNomPacient()
    {
        return nomPacient;
    }

    /**
     * @param nomPacient the nomPacient to set
     */
    public void setNomPacient(String nomPacient)
    {
        this.nomPacient = nomPacient;
    }

    /**
     * @return the primerCognomPacient
     */
    public String getPrimerCognomPacient()
    {
        return primerCognomPacient;
    }

    /**
     * @param primerCognomPacient the primerCognomPacient to set
     */
    public void setPrimerCognomPacient(String primerCognomPacient)
    {
        this.primerCognomPacient = primerCognomPacient;
    }

    /**
     * @return the segonCognomPacient
     */
    public String getSegonCognomPacient()
    {
        return segonCognomPacient;
    }

    /**
     * @param segonCognomPacient the segonCognomPacient to set
     */
    public void setSegonCognomPacient(String segonCognomPacient)
    {
        this.segonCognomPacient = segonCognomPacient;
    }
    
    

    /**
     * @return the codiCentre
     */
    public String getCodiCentre()
    {
        return codiCentre;
    }

    /**
     * @param codiCentre the codiCentre to set
     */
    public void setCodiCentre(String codiCentre)
    {
        this.codiCentre = codiCentre;
    }

    /**
     * @return the codiUnitatFuncional
     */
    public String getCodiUnitatFuncional()
    {
        return codiUnitatFuncional;
    }

    /**
     * @param codiUnitatFuncional the codiUnitatFuncional to set
     */
    public void setCodiUnitatFuncional(String codiUnitatFuncional)
    {
        this.codiUnitatFuncional = codiUnitatFuncional;
    }

    /**
     * @return the criteriOrdenacio
     */
    public String getCriteriOrdenacio()
    {
        return criteriOrdenacio;
    }

    /**
     * @param criteriOrdenacio the criteriOrdenacio to set
     */
    public void setCriteriOrdenacio(String criteriOrdenacio)
    {
        this.criteriOrdenacio = criteriOrdenacio;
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
     * @return the descCentre
     */
    public String getDescCentre()
    {
        return descCentre;
    }

    /**
     * @param descCentre the descCentre to set
     */
    public void setDescCentre(String descCentre)
    {
        this.descCentre = descCentre;
    }

    /**
     * @return the descUnitatFuncional
     */
    public String getDescUnitatFuncional()
    {
        return descUnitatFuncional;
    }

    /**
     * @param descUnitatFuncional the descUnitatFuncional to set
     */
    public void setDescUnitatFuncional(String descUnitatFuncional)
    {
        this.descUnitatFuncional = descUnitatFuncional;
    }

    /**
     * @return the metges
     */
    public String getMetges()
    {
        return metges;
    }

    /**
     * @param metges the metges to set
     */
    public void setMetges(String metges)
    {
        this.metges = metges;
    }

    /**
     * @return the codiPersonal
     */
    public String getCodiPersonal()
    {
        return codiPersonal;
    }

    /**
     * @param codiPersonal the codiPersonal to set
     */
    public void setCodiPersonal(String codiPersonal)
    {
        this.codiPersonal = codiPersonal;
    }

    /**
     * @return the codiAgendaLlista
     */
    public String getCodiAgendaLlista()
    {
        return codiAgendaLlista;
    }

    /**
     * @param codiAgendaLlista the codiAgendaLlista to set
     */
    public void setCodiAgendaLlista(String codiAgendaLlista)
    {
        this.codiAgendaLlista = codiAgendaLlista;
    }

    /**
     * @return the descAgendaLlista
     */
    public String getDescAgendaLlista()
    {
        return descAgendaLlista;
    }

    /**
     * @param descAgendaLlista the descAgendaLlista to set
     */
    public void setDescAgendaLlista(String descAgendaLlista)
    {
        this.descAgendaLlista = descAgendaLlista;
    }

    /**
     * @return the estatActivitatLlista
     */
    public String getEstatActivitatLlista()
    {
        return estatActivitatLlista;
    }

    /**
     * @param estatActivitatLlista the estatActivitatLlista to set
     */
    public void setEstatActivitatLlista(String estatActivitatLlista)
    {
        this.estatActivitatLlista = estatActivitatLlista;
    }

    /**
     * Returns the internal array itself, not a copy; changing its elements changes this VO.
     */
    public String[] getChecksSeleccio()
    {
        return checksSeleccio;
    }

    /**
     * Stores the caller's array reference without copying and accepts null, after which the getter
     * returns null.
     */
    public void setChecksSeleccio(String[] checksSeleccio)
    {
        this.checksSeleccio = checksSeleccio;
    }

    public String getCodiNiap() {
        return codiNiap;
    }

    public void setCodiNiap(String codiNiap) {
        this.codiNiap = codiNiap;
    }

    public String getIdentificadorCiutada() {
        return identificadorCiutada;
    }

    public void setIdentificadorCiutada(String identificadorCiutada) {
        this.identificadorCiutada = identificadorCiutada;
    }


}
