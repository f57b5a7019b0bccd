package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Header data for one case file. All fields are public Strings, so a value can be written directly
 * or through its setter. No setter checks or converts its input.
 */
public class cabeceraExpedientVO extends IcamBaseVo {
    
	public String numExp;
	public String idProcediment;
	public String procediment;
	/**
	 * Anyo, ExpRel and DescripcioEstat keep their capitalised names. getAnyo/setAnyo,
	 * getExpRel/setExpRel and getDescripcioEstat/setDescripcioEstat read and write these fields.
	 */
	public String Anyo;
	/**
	 * Peticionari and Durada are distinct from the lowercase peticionari and durada declared
	 * below. getPeticionari/setPeticionari and getDurada/setDurada use only the lowercase ones, so
	 * a value written straight into Peticionari or Durada is not seen through those accessors.
	 */
	public String Peticionari;
	public String Durada;
	public String ExpRel;
	public String identificadorCiutada;
	public String DescripcioEstat;
	/**
	 * dataObertura is a String with no enforced date format.
	 */
	public String dataObertura;
	public String expedientNSEP;
	public String estatExpedient;
	/**
	 * teActivitatsPendents is text, not a boolean. What it means depends on the values callers
	 * store.
	 */
	public String teActivitatsPendents;
	public String peticionari;
	public String durada;
	public String codiPeticionari;
	/**
	 * cifPeticionari, codiPeticionari and codiEntitatPeticionari are set independently. Nothing
	 * here keeps them consistent with each other or with peticionari.
	 */
	public String cifPeticionari;
	public String codiOrganitzacio;
	public String colegiat;
	public String nomCognoms;
	public String empNSRE;
	public String codiEntitatPeticionari;
	
	/**
	 * metgePendentSignar is stored as given, and nothing here ties it to estatExpedient.
	 */
	public String metgePendentSignar;
	
	
	public String getEmpNSRE() {
		return empNSRE;
	}
	public void setEmpNSRE(String empNSRE) {
		this.empNSRE = empNSRE;
	}
	/**
	 * @return the metgePendentSignar
	 */
	public String getMetgePendentSignar() {
		return metgePendentSignar;
	}
	/**
	 * @param metgePendentSignar the metgePendentSignar to set
	 */
	public void setMetgePendentSignar(String metgePendentSignar) {
		this.metgePendentSignar = metgePendentSignar;
	}
	/**
	 * @return the codiEntitatPeticionari
	 */
	public String getCodiEntitatPeticionari() {
		return codiEntitatPeticionari;
	}
	/**
	 * @param codiEntitatPeticionari the codiEntitatPeticionari to set
	 */
	public void setCodiEntitatPeticionari(String codiEntitatPeticionari) {
		this.codiEntitatPeticionari = codiEntitatPeticionari;
	}
	/**
	 * @return the durada
	 */
	public String getDurada() {
		return durada;
	}
	/**
	 * @param durada the durada to set
	 */
	public void setDurada(String durada) {
		this.durada = durada;
	}
	/**
	 * @return the numExp
	 */
	public String getNumExp() {
		return numExp;
	}
	/**
	 * @param numExp the numExp to set
	 */
	public void setNumExp(String numExp) {
		this.numExp = numExp;
	}
	/**
	 * @return the peticionari
	 */
	public String getPeticionari() {
		return peticionari;
	}
	/**
	 * @param peticionari the peticionari to set
	 */
	public void setPeticionari(String peticionari) {
		this.peticionari = peticionari;
	}
	
	/**
	 * @return the procediment
	 */
	public String getProcediment() {
		return procediment;
	}
	/**
	 * @param procediment the procediment to set
	 */
	public void setProcediment(String procediment) {
		this.procediment = procediment;
	}
	/**
	 * @return the anyo
	 */
	public String getAnyo() {
		return Anyo;
	}
	/**
	 * @param anyo the anyo to set
	 */
	public void setAnyo(String anyo) {
		Anyo = anyo;
	}
	/**
	 * @return the ExpRel
	 */
	public String getExpRel() {
		return ExpRel;
	}
	/**
	 * @param expRel the ExpRel to set
	 */
	public void setExpRel(String expRel) {
		ExpRel = expRel;
	}
	/**
	 * @return the idProcediment
	 */
	public String getIdProcediment() {
		return idProcediment;
	}
	/**
	 * @param idProcediment the idProcediment to set
	 */
	public void setIdProcediment(String idProcediment) {
		this.idProcediment = idProcediment;
	}
	/**
	 * @return the identificadorCiutada
	 */
	public String getIdentificadorCiutada() {
		return identificadorCiutada;
	}
	/**
	 * @param identificadorCiutada the identificadorCiutada to set
	 */
	public void setIdentificadorCiutada(String identificadorCiutada) {
		this.identificadorCiutada = identificadorCiutada;
	}
	/**
	 * @return the descripcioEstat
	 */
	public String getDescripcioEstat() {
		return DescripcioEstat;
	}
	/**
	 * @param descripcioEstat the DescripcioEstat to set
	 */
	public void setDescripcioEstat(String descripcioEstat) {
		DescripcioEstat = descripcioEstat;
	}
	/**
	 * @return the dataObertura
	 */
	public String getDataObertura() {
		return dataObertura;
	}
	/**
	 * @param dataObertura the dataObertura to set
	 */
	public void setDataObertura(String dataObertura) {
		this.dataObertura = dataObertura;
	}
	/**
	 * @return the expedientNSEP
	 */
	public String getExpedientNSEP() {
		return expedientNSEP;
	}
	/**
	 * @param expedientNSEP the expedientNSEP to set
	 */
	public void setExpedientNSEP(String expedientNSEP) {
		this.expedientNSEP = expedientNSEP;
	}
	/**
	 * @return the estatExpedient
	 */
	public String getEstatExpedient() {
		return estatExpedient;
	}
	/**
	 * @param estatExpedient the estatExpedient to set
	 */
	public void setEstatExpedient(String estatExpedient) {
		this.estatExpedient = estatExpedient;
	}
	/**
	 * @return the teActivitatsPendents
	 */
	public String getTeActivitatsPendents() {
		return teActivitatsPendents;
	}
	/**
	 * @param teActivitatsPendents the teActivitatsPendents to set
	 */
	public void setTeActivitatsPendents(String teActivitatsPendents) {
		this.teActivitatsPendents = teActivitatsPendents;
	}

	public String getCifPeticionari() {
		return cifPeticionari;
	}
	public void setCifPeticionari(String cifPeticionari) {
		this.cifPeticionari = cifPeticionari;
	}
	public String getCodiOrganitzacio() {
		return codiOrganitzacio;
	}
	public void setCodiOrganitzacio(String codiOrganitzacio) {
		this.codiOrganitzacio = codiOrganitzacio;
	}
	public String getColegiat() {
		return colegiat;
	}
	public void setColegiat(String colegiat) {
		this.colegiat = colegiat;
	}
	public String getCodiPeticionari() {
		return codiPeticionari;
	}
	public void setCodiPeticionari(String codiPeticionari) {
		this.codiPeticionari = codiPeticionari;
	}
	public String getNomCognoms() {
		return nomCognoms;
	}
	public void setNomCognoms(String nomCognoms) {
		this.nomCognoms = nomCognoms;
	}

}
