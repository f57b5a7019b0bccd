/*
 * Contract for a functional unit value object: it adds origin, type and centre codes, each with
 * its description, to the code and name from IVO. UnitatFuncionalVo implements it.
 */
package es.caltelix.icam.str.serveis.ejb.interfacesVO;

public interface IUnitatFuncional extends IVO {

	public String getCodi();
	public void setCodi(String codi);
	public String getNom();
	public void setNom(String nom);	
	
	public String getProcedencia();
	public void setProcedencia(String procedencia);
	public String getDescProcedencia();
	public void setDescProcedencia(String descProcedencia);
	public String getTipus();
	public void setTipus(String tipus);
	public String getDescTipus();
	public void setDescTipus(String descTipus);
	public String getCodiCentre();
	public void setCodiCentre(String codiCentre);	
	public String getDescCentre();
	public void setDescCentre(String descCentre);
	
	
}
