/*
 * Carries an agenda's code, description and UF code as a plain bean that also implements IAgenda;
 * AgendaModelo.validaAgenda fills all three from one lookup.
 */
package es.caltelix.icam.gpv.catalegs.mantenimentAgendes.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import es.caltelix.icam.gpv.servicios.ejb.comuns.interfacesVO.IAgenda;

public class AgendaVO extends IcamBaseVo implements IAgenda{

	/**
	 * The fields are package-private, so code in the same package can reach them without the
	 * accessors.
	 */
	String codiAgenda;
	String descAge;
	String codiUF;
	
	public String getCodiAgenda() {
		return codiAgenda;
	}
	public void setCodiAgenda(String codiAgenda) {
		this.codiAgenda = codiAgenda;
	}
	public String getCodiUF() {
		return codiUF;
	}
	public void setCodiUF(String codiUF) {
		this.codiUF = codiUF;
	}
	public String getDescAge() {
		return descAge;
	}
	public void setDescAge(String descAge) {
		this.descAge = descAge;
	}

}
