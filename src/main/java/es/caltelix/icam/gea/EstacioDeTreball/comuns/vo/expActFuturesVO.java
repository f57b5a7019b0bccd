/*
 * Carries text values about an expedient and its future activities, on top of IcamBaseVo, with no
 * logic beyond storing and returning fields.
 */
package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class expActFuturesVO extends IcamBaseVo {
	/**
	 * Public, as are expedient, metgeDesti and concatenacioExpedientNIAP, so callers may assign
	 * them without the setters; the other four fields are private.
	 */
	public String ambActivitatsFutures;
	public String expedient;
	public String metgeDesti;
	private String codiAgenda;
	private String numSecExpedient;
	private String anyExpedient;
	private String codiNIAP;

	public String getCodiNIAP() {
		return codiNIAP;
	}

	public void setCodiNIAP(String codiNIAP) {
		this.codiNIAP = codiNIAP;
	}

	public String getAmbActivitatsFutures() {
		return ambActivitatsFutures;
	}

	public void setAmbActivitatsFutures(String ambActivitatsFutures) {
		this.ambActivitatsFutures = ambActivitatsFutures;
	}

	public String getExpedient() {
		return expedient;
	}

	public void setExpedient(String expedient) {
		this.expedient = expedient;
	}

	public String getMetgeDesti() {
		return metgeDesti;
	}

	public void setMetgeDesti(String metgeDesti) {
		this.metgeDesti = metgeDesti;
	}

	public String getCodiAgenda() {
		return this.codiAgenda;
	}

	public void setCodiAgenda(String codiAgenda) {
		this.codiAgenda = codiAgenda;
	}

	public String getAnyExpedient() {
		return anyExpedient;
	}

	public void setAnyExpedient(String anyExpedient) {
		this.anyExpedient = anyExpedient;
	}

	public String getNumSecExpedient() {
		return numSecExpedient;
	}

	public void setNumSecExpedient(String numSecExpedient) {
		this.numSecExpedient = numSecExpedient;
	}

	/**
	 * Runs the IcamBaseVo no-argument constructor; every field stays null until set.
	 */
	public expActFuturesVO() {
		super();
	}

	/**
	 * Declared below the constructor but still a plain instance field; nothing here builds the
	 * concatenation, so it holds only what a caller stores.
	 */
	public String concatenacioExpedientNIAP;

	public String getConcatenacioExpedientNIAP() {
		return concatenacioExpedientNIAP;
	}

	public void setConcatenacioExpedientNIAP(
			String concatenacioExpedientNIAP) {
		this.concatenacioExpedientNIAP = concatenacioExpedientNIAP;
	}
}
