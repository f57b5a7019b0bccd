/*
 * Minimal shared contract: a value object exposing a code and a name.
 */
package es.caltelix.icam.str.serveis.ejb.interfacesVO;

public interface IVO {

	public String getCodi();
	public void setCodi(String codi);
	
	public String getNom();
	public void setNom(String nom);
	
}
