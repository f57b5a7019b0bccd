/*
 * Carries the data of one case file and its scheduled activity as plain string properties, each
 * read and written through a getter and setter pair with no validation or conversion. Dates, times
 * and numeric identifiers are all held as strings in whatever format the caller supplies. The only
 * derived value is the state description, which getDescEstatExpedient computes from the state code
 * at read time and stores in its own field.
 */
package es.caltelix.icam.gpv.peticioProgramacioActivitat.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class ExpedienteActivitatVo extends IcamBaseVo {
	/**
	 * The fields have no access modifier, so classes in the same package can read and write them
	 * directly without going through the accessors.
	 */
	String numeroExpediente;
	String codiCiutada;
	String codiActivitat;
	String activitat;
	String peticionari;
	/**
	 * The programming start date and start time are kept in separate strings, and nothing here
	 * combines or checks them.
	 */
	String dataIniciProgramacio;
	String horaIniciProgramacio;
	String centre;
	String numInternoHistorico;
	String dataAltaHistorico;
	String numInterno;
	String codiUnitatFuncional;
	String descripcioUnitatFuncional;
	String dataMaximaReprogramacio;
	String descripcioAgenda;
	String expedient;
	String descripcioProcediment;
	String descripcioPeticionari;
	String numeroSeqExpedient;
	/**
	 * Single-letter state code that getDescEstatExpedient maps to text; any code other than O, I,
	 * S, R, A or T gets no description.
	 */
	String estatExpedient;
	/**
	 * The request, closing and first-visit dates are all stored as unparsed strings.
	 */
	String dataPeticio;
	String dataTancament;
	String dataPrimeraVisita;
	/**
	 * Only getDescEstatExpedient sets this field and there is no setter, so its value depends on
	 * the state code seen at the last read.
	 */
	String descEstatExpedient;
	
	public String getActivitat() {
		return activitat;
	}

	public void setActivitat(String activitat) {
		this.activitat = activitat;
	}

	public String getCentre() {
		return centre;
	}

	public void setCentre(String centre) {
		this.centre = centre;
	}

	public String getCodiActivitat() {
		return codiActivitat;
	}

	public void setCodiActivitat(String codiActivitat) {
		this.codiActivitat = codiActivitat;
	}

	public String getCodiCiutada() {
		return codiCiutada;
	}

	public void setCodiCiutada(String codiCiutada) {
		this.codiCiutada = codiCiutada;
	}

	public String getDataAltaHistorico() {
		return dataAltaHistorico;
	}

	public void setDataAltaHistorico(String dataAltaHistorico) {
		this.dataAltaHistorico = dataAltaHistorico;
	}

	public String getDataIniciProgramacio() {
		return dataIniciProgramacio;
	}

	public void setDataIniciProgramacio(String dataIniciProgramacio) {
		this.dataIniciProgramacio = dataIniciProgramacio;
	}

	public String getHoraIniciProgramacio() {
		return horaIniciProgramacio;
	}

	public void setHoraIniciProgramacio(String horaIniciProgramacio) {
		this.horaIniciProgramacio = horaIniciProgramacio;
	}

	public String getNumInterno() {
		return numInterno;
	}

	public void setNumInterno(String numInterno) {
		this.numInterno = numInterno;
	}

	public String getNumInternoHistorico() {
		return numInternoHistorico;
	}

	public void setNumInternoHistorico(String numInternoHistorico) {
		this.numInternoHistorico = numInternoHistorico;
	}

	public String getPeticionari() {
		return peticionari;
	}

	public void setPeticionari(String peticionari) {
		this.peticionari = peticionari;
	}

	public String getNumeroExpediente() {
		return numeroExpediente;
	}

	public void setNumeroExpediente(String numeroExpediente) {
		this.numeroExpediente = numeroExpediente;
	}

	public String getCodiUnitatFuncional() {
		return codiUnitatFuncional;
	}

	public void setCodiUnitatFuncional(String codiUnitatFuncional) {
		this.codiUnitatFuncional = codiUnitatFuncional;
	}

	public String getDescripcioUnitatFuncional() {
		return descripcioUnitatFuncional;
	}

	public void setDescripcioUnitatFuncional(String descripcioUnitatFuncional) {
		this.descripcioUnitatFuncional = descripcioUnitatFuncional;
	}

	public String getDescripcioAgenda() {
		return descripcioAgenda;
	}

	public void setDescripcioAgenda(String descripcioAgenda) {
		this.descripcioAgenda = descripcioAgenda;
	}

	public String getDataMaximaReprogramacio() {
		return dataMaximaReprogramacio;
	}

	public void setDataMaximaReprogramacio(String dataMaximaReprogramacio) {
		this.dataMaximaReprogramacio = dataMaximaReprogramacio;
	}

	public String getExpedient() {
		return expedient;
	}

	public void setExpedient(String expedient) {
		this.expedient = expedient;
	}

	public String getDescripcioProcediment() {
		return descripcioProcediment;
	}

	public void setDescripcioProcediment(String descripcioProcediment) {
		this.descripcioProcediment = descripcioProcediment;
	}

	public String getDescripcioPeticionari() {
		return descripcioPeticionari;
	}

	public void setDescripcioPeticionari(String descripcioPeticionari) {
		this.descripcioPeticionari = descripcioPeticionari;
	}

	public String getNumeroSeqExpedient() {
		return numeroSeqExpedient;
	}

	public void setNumeroSeqExpedient(String numeroSeqExpedient) {
		this.numeroSeqExpedient = numeroSeqExpedient;
	}

	public String getEstatExpedient() {
		return estatExpedient;
	}

	/**
	 * Changing the code does not update the description by itself; the description is recomputed
	 * on the next call to getDescEstatExpedient.
	 */
	public void setEstatExpedient(String estatExpedient) {
		this.estatExpedient = estatExpedient;
	}
	
	/**
	 * Maps the state code to its description without regard to case, so "t" and "T" both give
	 * "TANCAT". A null, empty or unknown code leaves the stored field untouched. On a new object
	 * the method then returns null. Otherwise it returns the last description computed: for
	 * example, after code "O" is replaced by "X" it still returns "OBERT".
	 */
	public String getDescEstatExpedient() {
		if (estatExpedient != null && !estatExpedient.equals("")){
			// The checks are separate ifs rather than else-ifs, but the codes are distinct, so at
			// most one of them matches.
			if (estatExpedient.equalsIgnoreCase("O")){
				descEstatExpedient = "OBERT";
			} 
			if (estatExpedient.equalsIgnoreCase("I")){
				descEstatExpedient = "INICIAT";
			} 
			if (estatExpedient.equalsIgnoreCase("S")){
				descEstatExpedient = "PENDENT DE SIGNATURA";
			} 
			if (estatExpedient.equalsIgnoreCase("R")){
				descEstatExpedient = "PENDENT DE REGISTRE";
			} 
			if (estatExpedient.equalsIgnoreCase("A")){
				descEstatExpedient = "ANUL·LAT";
			} 
			if (estatExpedient.equalsIgnoreCase("T")){
				descEstatExpedient = "TANCAT";
			}
		}
		return descEstatExpedient;
	}

	public String getDataPeticio() {
		return dataPeticio;
	}

	public void setDataPeticio(String dataPeticio) {
		this.dataPeticio = dataPeticio;
	}

	public String getDataTancament() {
		return dataTancament;
	}

	public void setDataTancament(String dataTancament) {
		this.dataTancament = dataTancament;
	}

	public String getDataPrimeraVisita() {
		return dataPrimeraVisita;
	}

	public void setDataPrimeraVisita(String dataPrimeraVisita) {
		this.dataPrimeraVisita = dataPrimeraVisita;
	}
}
