/*
 * Describes a document template tied to a case file: its code, name, type and type name, format,
 * signing, registry and recipient flags, signature count, user and file format. All fields are
 * plain strings with simple accessors, except generadorPDF, which is composed on read from other
 * fields rather than returned as stored.
 */
package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class PlantillaVo extends IcamBaseVo {
	private String numExpedient;
	private String codiPlantilla;
	private String nombrePlantilla;
	private String tipusPlantilla;	
	private String tipusPlantillaNom;
	private String formatPlantilla;
	private String signatura;
	private String registre;
	private String destinatari;	
	private String numSignatures;
	private String generadorPDF;
	private String usuari;
	private String formatFitxer;
	
	
	public String getTipusPlantillaNom() {
		return tipusPlantillaNom;
	}
	public void setTipusPlantillaNom(String tipusPlantillaNom) {
		this.tipusPlantillaNom = tipusPlantillaNom;
	}
	/**
	 * Joins eight fields with "-" in a fixed order: code, name, recipient, registry, signature,
	 * signature count, type and user. For example, code 7, name Inf, recipient S, registry N,
	 * signature S, count 2, type T and user u1 give "7-Inf-S-N-S-2-T-u1". Unset fields appear as
	 * "null". A value that contains "-" makes its boundaries lost in the joined text.
	 * numExpedient, the formats and tipusPlantillaNom are not included, and the value passed to
	 * setGeneradorPDF does not change the result.
	 */
	public String getGeneradorPDF() {
		return this.codiPlantilla 
					+ "-" + this.nombrePlantilla 
					+ "-" + this.destinatari
					+ "-" + this.registre
					+ "-" + this.signatura
					+ "-" + this.numSignatures
					+ "-" + this.tipusPlantilla
					+ "-" + this.usuari;
	}
	public void setGeneradorPDF(String generadorPDF) {
		this.generadorPDF = generadorPDF;
	}
	public String getCodiPlantilla() {
		return codiPlantilla;
	}
	public void setCodiPlantilla(String codiPlantilla) {
		this.codiPlantilla = codiPlantilla;
	}
	public String getFormatPlantilla() {
		return formatPlantilla;
	}
	public void setFormatPlantilla(String formatPlantilla) {
		this.formatPlantilla = formatPlantilla;
	}
	public String getNumExpedient() {
		return numExpedient;
	}
	public void setNumExpedient(String numExpedient) {
		this.numExpedient = numExpedient;
	}
	public String getRegistre() {
		return registre;
	}
	public void setRegistre(String registre) {
		this.registre = registre;
	}
	public String getSignatura() {
		return signatura;
	}
	public void setSignatura(String signatura) {
		this.signatura = signatura;
	}
	public String getTipusPlantilla() {
		return tipusPlantilla;
	}
	public void setTipusPlantilla(String tipusPlantilla) {
		this.tipusPlantilla = tipusPlantilla;
	}
	public String getDestinatari() {
		return destinatari;
	}
	public void setDestinatari(String destinatari) {
		this.destinatari = destinatari;
	}
	public String getNumSignatures() {
		return numSignatures;
	}
	public void setNumSignatures(String numSignatures) {
		this.numSignatures = numSignatures;
	}
	public String getNombrePlantilla() {
		return nombrePlantilla;
	}
	public void setNombrePlantilla(String nombrePlantilla) {
		this.nombrePlantilla = nombrePlantilla;
	}
	public String getUsuari() {
		return usuari;
	}
	public void setUsuari(String usuari) {
		this.usuari = usuari;
	}
	public String getFormatFitxer() {
		return formatFitxer;
	}
	public void setFormatFitxer(String formatFitxer) {
		this.formatFitxer = formatFitxer;
	}

	
}
