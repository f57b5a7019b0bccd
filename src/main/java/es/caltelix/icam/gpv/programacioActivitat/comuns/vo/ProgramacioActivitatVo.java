package es.caltelix.icam.gpv.programacioActivitat.comuns.vo;

/** Definició de l'objecte que transporta les dades
 * 
 */
public class ProgramacioActivitatVo {
	/**
	 * Codi Agenda
	 */
	public String codiAgenda;	
	/**
	 * Descripció de l'agenda
	 */
	public String descAgenda;	
	/**
	 * Codi Centre
	 */
	public String codiCentre;
	/**
	 * Descripció del centre
	 */
	public String descCentre;
	/**
	 * Codi de la unitat funcional
	 */
	public String codiUnitatFuncional;
	/**
	 * Descripció de la unitat funcional
	 */
	public String descUnitatFuncional;
	/**
	 * Identificador de l'activitat
	 */
	public String idActivitat;
	/**
	 * Descripció de l'activitat
	 */
	public String descActivitat;
	/**
	 * Identificador de l'expedient
	 */
	public String idExpedient;
	/**
	 * Descripció de l'expedient
	 */
	public String descExpedient;
	/**
	 * Data d'inici de la programació
	 */
	public String dataInici;
	/**
	 * Hora d'inici de la programació
	 */
	public String horaInici;
	/**
	 * Data de fi de la programació
	 */
	public String dataFi;
	/**
	 * Hora de fi de la programació
	 */
	public String horaFi;
	/**
	 *	Identifica si s'ha programat directament aquesta activitat o si, principalment, 
	 *	s'ha programat una altra i es programa també aquesta activitat (fixadaEnPresa)
	 */
	public String programacioDirecta;
	/**
	 * Observacions 
	 */
	public String observacions;
	
	/**
	 * Marca per mostrar el llistat de consultes al carregar la pàgina
	 */
	public String mostraLlistat;
	
	/**
	 * Getter mostraLlistat
	 */
	public String getMostraLlistat() {
		// mostraLlistat is a String, not a boolean, so any value, including null, comes back
		// exactly as stored. This class does not define which values make the list show on page
		// load.
		return mostraLlistat;
	}

	/**
	 * Setter mostraLlistat
	 * @param mostraLlistat
	 */
	public void setMostraLlistat(String mostraLlistat) {
		// No setter here validates, trims or copies. Every field is also public, so callers can
		// write it directly without going through these accessors.
		this.mostraLlistat = mostraLlistat;
	}
	
	/**
	 * @see #codiAgenda
	 * @return the codiAgenda
	 */
	public String getCodiAgenda() {
		return codiAgenda;
	}
	/**
	 * @see #codiAgenda
	 * @param codiAgenda the codiAgenda to set
	 */
	public void setCodiAgenda(String codiAgenda) {
		// Codes and descriptions are independent fields. Setting codiAgenda does not refresh
		// descAgenda, and the same goes for centre, unit, activity and expedient.
		this.codiAgenda = codiAgenda;
	}
	/**
	 * @see #codiCentre
	 * @return the codiCentre
	 */
	public String getCodiCentre() {
		return codiCentre;
	}
	/**
	 * @see #codiCentre
	 * @param codiCentre the codiCentre to set
	 */
	public void setCodiCentre(String codiCentre) {
		this.codiCentre = codiCentre;
	}
	/**
	 * @see #dataFi
	 * @return the dataFi
	 */
	public String getDataFi() {
		return dataFi;
	}
	/**
	 * @see #dataFi
	 * @param dataFi the dataFi to set
	 */
	public void setDataFi(String dataFi) {
		// Date and hour are kept as separate unparsed strings. Nothing here checks their format or
		// that dataFi/horaFi fall after dataInici/horaInici, so those checks belong wherever the
		// values are filled or read.
		this.dataFi = dataFi;
	}
	/**
	 * @see #dataInici
	 * @return the dataInici
	 */
	public String getDataInici() {
		return dataInici;
	}
	/**
	 * @see #dataInici
	 * @param dataInici the dataInici to set
	 */
	public void setDataInici(String dataInici) {
		// Changing dataInici does not touch horaInici. Keep both halves in step when moving a
		// programming.
		this.dataInici = dataInici;
	}
	/**
	 * @see #descActivitat
	 * @return the descActivitat
	 */
	public String getDescActivitat() {
		return descActivitat;
	}
	/**
	 * @see #descActivitat
	 * @param descActivitat the descActivitat to set
	 */
	public void setDescActivitat(String descActivitat) {
		this.descActivitat = descActivitat;
	}
	/**
	 * @see #descAgenda
	 * @return the descAgenda
	 */
	public String getDescAgenda() {
		return descAgenda;
	}
	/**
	 * @see #descAgenda
	 * @param descAgenda the descAgenda to set
	 */
	public void setDescAgenda(String descAgenda) {
		this.descAgenda = descAgenda;
	}
	/**
	 * @see #descExpedient
	 * @return the descExpedient
	 */
	public String getDescExpedient() {
		return descExpedient;
	}
	/**
	 * @see #descExpedient
	 * @param descExpedient the descExpedient to set
	 */
	public void setDescExpedient(String descExpedient) {
		this.descExpedient = descExpedient;
	}
	/**
	 * @see #horaFi
	 * @return the horaFi
	 */
	public String getHoraFi() {
		return horaFi;
	}
	/**
	 * @see #horaFi
	 * @param horaFi the horaFi to set
	 */
	public void setHoraFi(String horaFi) {
		this.horaFi = horaFi;
	}
	/**
	 * @see #horaInici
	 * @return the horaInici
	 */
	public String getHoraInici() {
		return horaInici;
	}
	/**
	 * @see #horaInici
	 * @param horaInici the horaInici to set
	 */
	public void setHoraInici(String horaInici) {
		this.horaInici = horaInici;
	}
	/**
	 * @see #idActivitat
	 * @return the idActivitat
	 */
	public String getIdActivitat() {
		return idActivitat;
	}
	/**
	 * @see #idActivitat
	 * @param idActivitat the idActivitat to set
	 */
	public void setIdActivitat(String idActivitat) {
		this.idActivitat = idActivitat;
	}
	/**
	 * @see #idExpedient
	 * @return the idExpedient
	 */
	public String getIdExpedient() {
		return idExpedient;
	}
	/**
	 * @see #idExpedient
	 * @param idExpedient the idExpedient to set
	 */
	public void setIdExpedient(String idExpedient) {
		this.idExpedient = idExpedient;
	}
	/**
	 * @see #descCentre
	 * @return the descCentre
	 */
	public String getDescCentre() {
		return descCentre;
	}
	/**
	 * @see #descCentre
	 * @param descCentre the descCentre to set
	 */
	public void setDescCentre(String descCentre) {
		this.descCentre = descCentre;
	}
	/**
	 * @see #observacions
	 * @return the observacions
	 */
	public String getObservacions() {
		return observacions;
	}
	/**
	 * @see #observacions
	 * @param observacions the observacions to set
	 */
	public void setObservacions(String observacions) {
		this.observacions = observacions;
	}
	/**
	 * @see #programacioDirecta
	 * @return the programacioDirecta
	 */
	public String getProgramacioDirecta() {
		return programacioDirecta;
	}
	/**
	 * @see #programacioDirecta
	 * @param programacioDirecta the programacioDirecta to set
	 */
	public void setProgramacioDirecta(String programacioDirecta) {
		// programacioDirecta is free text, and no set of allowed values is enforced here for
		// telling a direct programming from one fixed along with another activity.
		this.programacioDirecta = programacioDirecta;
	}
	/**
	 * @see #codiUnitatFuncional
	 * @return the codiUnitatFuncional
	 */
	public String getCodiUnitatFuncional() {
		return codiUnitatFuncional;
	}
	/**
	 * @see #codiUnitatFuncional
	 * @param codiUnitatFuncional the codiUnitatFuncional to set
	 */
	public void setCodiUnitatFuncional(String codiUnitatFuncional) {
		this.codiUnitatFuncional = codiUnitatFuncional;
	}
	/**
	 * @see #descUnitatFuncional
	 * @return the descUnitatFuncional
	 */
	public String getDescUnitatFuncional() {
		return descUnitatFuncional;
	}
	/**
	 * @see #descUnitatFuncional
	 * @param descUnitatFuncional the descUnitatFuncional to set
	 */
	public void setDescUnitatFuncional(String descUnitatFuncional) {
		this.descUnitatFuncional = descUnitatFuncional;
	}
}
