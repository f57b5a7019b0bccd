package sic.str.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Value object for a notice shown about a citizen: message code and text.
 */
public class GestioAvisosCiutadaVo extends IcamBaseVo {

	String codiMissatge;
	String descMissatge;

	public String getCodiMissatge() {
		return codiMissatge;
	}

	public void setCodiMissatge(String codiMissatge) {
		this.codiMissatge = codiMissatge;
	}

	public String getDescMissatge() {
		return descMissatge;
	}

	public void setDescMissatge(String descMissatge) {
		this.descMissatge = descMissatge;
	}
}
