/*
 * Bean carrying one internal activity of an agenda: start and end dates, type and the NIAP and
 * NIPR codes, all held as text with plain getters and setters.
 */
package es.caltelix.icam.gpv.gestioProgramacio.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Una activitat interna (bloqueig) d'una agenda: període, tipus i codis NIAP / NIPR.
 */
public class ActivitatsInternesVo extends IcamBaseVo {

	/**
	 * Fields have package access and no defaults, so each is null until its setter runs; the dates
	 * are strings and no format is checked here.
	 */
	String dataIniciActivitat;
	String dataFiActivitat;
	String tipus;
	String codiNIAP;
	String codiNIPR;

	public String getDataIniciActivitat() {
		return dataIniciActivitat;
	}

	public void setDataIniciActivitat(String dataIniciActivitat) {
		this.dataIniciActivitat = dataIniciActivitat;
	}

	public String getDataFiActivitat() {
		return dataFiActivitat;
	}

	public void setDataFiActivitat(String dataFiActivitat) {
		this.dataFiActivitat = dataFiActivitat;
	}

	public String getTipus() {
		return tipus;
	}

	public void setTipus(String tipus) {
		this.tipus = tipus;
	}

	public String getCodiNIAP() {
		return codiNIAP;
	}

	public void setCodiNIAP(String codiNIAP) {
		this.codiNIAP = codiNIAP;
	}

	public String getCodiNIPR() {
		return codiNIPR;
	}

	public void setCodiNIPR(String codiNIPR) {
		this.codiNIPR = codiNIPR;
	}
}
