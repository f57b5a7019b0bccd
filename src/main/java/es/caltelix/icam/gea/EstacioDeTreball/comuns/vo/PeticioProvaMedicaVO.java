package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

/**
 * Carries one peticio: the centre, agenda and tipusProva for the prova, plus the agenda for the
 * activitatPosterior that follows. Unlike most classes in this package it does not extend
 * IcamBaseVo, and it uses the implicit no-argument constructor.
 */
public class PeticioProvaMedicaVO {
    
    private String usuari;
    private String codiExpedient;
    /**
     * Codes and names come in pairs: codiCentre/nomCentre, codiAgendaProva/nomAgendaProva and
     * codiAgendaActivitatPosterior/nomAgendaActivitatPosterior. Each half is set separately, and
     * nothing keeps a pair matching.
     */
    private String codiCentre;
    private String nomCentre;
    private String codiAgendaProva;
    private String nomAgendaProva;
    private String tipusProva;
    /**
     * dataProva is a String. No date format or range is enforced, and a null or empty value is
     * stored as given.
     */
    private String dataProva;
    private String codiAgendaActivitatPosterior;
    private String nomAgendaActivitatPosterior;
    private String activitatPosterior;
    /**
     * The three obs fields are separate free-text values. Setting one leaves the others untouched.
     */
    private String obsConsultorExt;
    private String obsAdministratiu;
    private String obsAnulacio;
    /**
     * codiInternPeticio and codiProcediment are plain strings, and no format is checked here.
     */
    private String codiInternPeticio;
    private String codiProcediment;
	/**
	 * idCiutada is stored apart from codiExpedient. Nothing here checks that the two belong
	 * together.
	 */
	private String idCiutada;

    public String getIdCiutada() {
		return idCiutada;
	}

	public void setIdCiutada(String idCiutada) {
		this.idCiutada = idCiutada;
	}

	/**
     * @return the usuari
     */
    public String getUsuari() {
        return usuari;
    }

    /**
     * @param usuari the usuari to set
     */
    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

	/**
	 * @return the activitatPosterior
	 */
	public String getActivitatPosterior() {
		return activitatPosterior;
	}

	/**
	 * @param activitatPosterior the activitatPosterior to set
	 */
	public void setActivitatPosterior(String activitatPosterior) {
		this.activitatPosterior = activitatPosterior;
	}

	/**
	 * @return the codiAgendaActivitatPosterior
	 */
	public String getCodiAgendaActivitatPosterior() {
		return codiAgendaActivitatPosterior;
	}

	/**
	 * @param codiAgendaActivitatPosterior the codiAgendaActivitatPosterior to set
	 */
	public void setCodiAgendaActivitatPosterior(String codiAgendaActivitatPosterior) {
		this.codiAgendaActivitatPosterior = codiAgendaActivitatPosterior;
	}

	/**
	 * @return the codiAgendaProva
	 */
	public String getCodiAgendaProva() {
		return codiAgendaProva;
	}

	/**
	 * @param codiAgendaProva the codiAgendaProva to set
	 */
	public void setCodiAgendaProva(String codiAgendaProva) {
		this.codiAgendaProva = codiAgendaProva;
	}

	/**
	 * @return the codiCentre
	 */
	public String getCodiCentre() {
		return codiCentre;
	}

	/**
	 * @param codiCentre the codiCentre to set
	 */
	public void setCodiCentre(String codiCentre) {
		this.codiCentre = codiCentre;
	}

	/**
	 * @return the codiExpedient
	 */
	public String getCodiExpedient() {
		return codiExpedient;
	}

	/**
	 * @param codiExpedient the codiExpedient to set
	 */
	public void setCodiExpedient(String codiExpedient) {
		this.codiExpedient = codiExpedient;
	}

	/**
	 * @return the dataProva
	 */
	public String getDataProva() {
		return dataProva;
	}

	/**
	 * @param dataProva the dataProva to set
	 */
	public void setDataProva(String dataProva) {
		this.dataProva = dataProva;
	}

	/**
	 * @return the nomAgendaActivitatPosterior
	 */
	public String getNomAgendaActivitatPosterior() {
		return nomAgendaActivitatPosterior;
	}

	/**
	 * @param nomAgendaActivitatPosterior the nomAgendaActivitatPosterior to set
	 */
	public void setNomAgendaActivitatPosterior(String nomAgendaActivitatPosterior) {
		this.nomAgendaActivitatPosterior = nomAgendaActivitatPosterior;
	}

	/**
	 * @return the nomAgendaProva
	 */
	public String getNomAgendaProva() {
		return nomAgendaProva;
	}

	/**
	 * @param nomAgendaProva the nomAgendaProva to set
	 */
	public void setNomAgendaProva(String nomAgendaProva) {
		this.nomAgendaProva = nomAgendaProva;
	}

	/**
	 * @return the nomCentre
	 */
	public String getNomCentre() {
		return nomCentre;
	}

	/**
	 * @param nomCentre the nomCentre to set
	 */
	public void setNomCentre(String nomCentre) {
		this.nomCentre = nomCentre;
	}

	/**
	 * @return the obsAdministratiu
	 */
	public String getObsAdministratiu() {
		return obsAdministratiu;
	}

	/**
	 * @param obsAdministratiu the obsAdministratiu to set
	 */
	public void setObsAdministratiu(String obsAdministratiu) {
		this.obsAdministratiu = obsAdministratiu;
	}

	/**
	 * @return the obsConsultorExt
	 */
	public String getObsConsultorExt() {
		return obsConsultorExt;
	}

	/**
	 * @param obsConsultorExt the obsConsultorExt to set
	 */
	public void setObsConsultorExt(String obsConsultorExt) {
		this.obsConsultorExt = obsConsultorExt;
	}

	/**
	 * @return the tipusProva
	 */
	public String getTipusProva() {
		return tipusProva;
	}

	/**
	 * @param tipusProva the tipusProva to set
	 */
	public void setTipusProva(String tipusProva) {
		this.tipusProva = tipusProva;
	}

	
	/**
	 * @return the codiProcediment
	 */
	public String getCodiProcediment() {
		return codiProcediment;
	}

	/**
	 * @param codiProcediment the codiProcediment to set
	 */
	public void setCodiProcediment(String codiProcediment) {
		this.codiProcediment = codiProcediment;
	}

	/**
	 * @return the codiInternPeticio
	 */
	public String getCodiInternPeticio() {
		return codiInternPeticio;
	}

	/**
	 * @param codiInternPeticio the codiInternPeticio to set
	 */
	public void setCodiInternPeticio(String codiInternPeticio) {
		this.codiInternPeticio = codiInternPeticio;
	}
	
	/**
	 * @return the obsAnulacio
	 */
	public String getObsAnulacio() {
		return obsAnulacio;
	}

	/**
	 * @param obsAnulacio the obsAnulacio to set
	 */
	public void setObsAnulacio(String obsAnulacio) {
		this.obsAnulacio = obsAnulacio;
	}

    
    
}
