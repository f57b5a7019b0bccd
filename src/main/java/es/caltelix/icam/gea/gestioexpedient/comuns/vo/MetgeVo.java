/*
 * Holds a doctor as a code and name pair, also exposed as a label and value pair: getLabel returns
 * the name and getValue returns the code.
 */
package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class MetgeVo extends IcamBaseVo {

	private String codiMetge;
	private String nomMetge;
	private String label;
	private String value;
	
	public MetgeVo(String codiMetge, String nomMetge) {
		this.codiMetge = codiMetge;
		this.nomMetge = nomMetge;
	}
	
	public String getCodiMetge() {
		return codiMetge;
	}
	public void setCodiMetge(String codiMetge) {
		this.codiMetge = codiMetge;
	}
	public String getNomMetge() {
		return nomMetge;
	}
	public void setNomMetge(String nomMetge) {
		this.nomMetge = nomMetge;
	}

	/**
	 * Read from nomMetge, so the value passed to setLabel does not change the result.
	 */
	public String getLabel() {
		return nomMetge;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Read from codiMetge, so the value passed to setValue does not change the result.
	 */
	public String getValue() {
		return codiMetge;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	
}
