package sic.str.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import es.caltelix.icam.str.serveis.ejb.interfacesVO.IVO;

/**
 * Value object for a centre: its code and its name.
 */
public class CentreVo extends IcamBaseVo implements IVO {

	String codi;
	String nom;

	public String getCodi() {
		return codi;
	}

	public void setCodi(String codi) {
		this.codi = codi;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}
}
