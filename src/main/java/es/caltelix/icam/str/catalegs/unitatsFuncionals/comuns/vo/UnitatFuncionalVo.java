package es.caltelix.icam.str.catalegs.unitatsFuncionals.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import es.caltelix.icam.str.serveis.ejb.interfacesVO.IUnitatFuncional;

/**
 * Value object for one functional unit. Each code travels with its description (procedencia,
 * tipus, centre). Every field starts null and changes only through its setter.
 */
public class UnitatFuncionalVo extends IcamBaseVo implements IUnitatFuncional{

	String codi                   = null;
	String nom                    = null;
	String procedencia            = null;
	String descProcedencia        = null;
	String tipus                  = null;
	String descTipus              = null;
	String centre                 = null;
	String descCentre             = null;

	/**
	 * @return the codi
	 */
	public String getCodi() {
		return codi;
	}
	/**
	 * @param codi the codi to set
	 */
	public void setCodi(String codi) {
		this.codi = codi;
	}
	/**
	 * @return the nom
	 */
	public String getNom() {
		return nom;
	}
	/**
	 * @param nom the nom to set
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}		
	/**
	 * @return the centre
	 */
	public String getCodiCentre() {
		return centre;
	}
	/**
	 * @return the descCentre
	 */
	public String getDescCentre() {
		return descCentre;
	}
	/**
	 * @return the procedencia
	 */
	public String getProcedencia() {
		return procedencia;
	}	
	/**
	 * @return the tipus
	 */
	public String getTipus() {
		return tipus;
	}
	/**
	 * @param _centre the centre to set
	 */
	public void setCodiCentre(String _centre) {
		this.centre = _centre;
	}
	/**
	 * @param _descCentre the descCentre to set
	 */
	public void setDescCentre(String _descCentre) {
		this.descCentre = _descCentre;
	}
	/**
	 * @param _procedencia the procedencia to set
	 */
	public void setProcedencia(String _procedencia) {
		this.procedencia = _procedencia;
	}	
	/**
	 * @param _tipus the tipus to set
	 */
	public void setTipus(String _tipus) {
		this.tipus = _tipus;
	}
	
	/**
	 * @return the descProcedencia
	 */
	public String getDescProcedencia() {
		return descProcedencia;
	}
	/**
	 * @return the descTipus
	 */
	public String getDescTipus() {
		return descTipus;
	}
	/**
	 * @param _descProcedencia the descProcedencia to set
	 */
	public void setDescProcedencia(String _descProcedencia) {
		this.descProcedencia = _descProcedencia;
	}
	/**
	 * @param _descTipus the descTipus to set
	 */
	public void setDescTipus(String _descTipus) {
		this.descTipus = _descTipus;
	}	
}
