/*
 * Serializable holder of twenty-two string properties, each with a getter and setter that store
 * exactly what they receive; unset properties read null and no field is derived from another.
 */
package sic.sigit.comuns.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming a member changes it and breaks reading copies serialized earlier.
 */
public class CiutadaVo implements Serializable {

	private String nic;
	private String codiCiutada;
	/**
	 * codi and codiCiutada, like nom and nombre, are separate fields; setting one never updates
	 * the other, so callers must fill the one their reader uses.
	 */
	private String codi;
	private String nombre;
	private String nom;
	private String sexo;
	/**
	 * dataNaixement and dataAnulacio are plain strings; no date format is enforced here.
	 */
	private String dataNaixement;
	private String telefono;
	private String situacion;
	private String numeroDocumentoIdentif;
	private String codiTipoDocumentoIdentif;
	private String primerCognom;
	private String segonCognom;
	private String cip;
	private String nass;
	/**
	 * The post-it values are four independent strings suffixed 1, 2, 3 and 5; nothing treats them
	 * as a list.
	 */
	private String postIt1;
	private String postIt2;
	private String postIt3;
	private String postIt5;
	private String CUP_ASS;
	private String dataAnulacio;
	private String usuariAnulacio;

	public String getNic() { return nic; }
	public void setNic(String value) { nic = value; }
	public String getCodiCiutada() { return codiCiutada; }
	public void setCodiCiutada(String value) { codiCiutada = value; }
	public String getCodi() { return codi; }
	public void setCodi(String value) { codi = value; }
	public String getNombre() { return nombre; }
	public void setNombre(String value) { nombre = value; }
	public String getNom() { return nom; }
	public void setNom(String value) { nom = value; }
	public String getSexo() { return sexo; }
	public void setSexo(String value) { sexo = value; }
	public String getDataNaixement() { return dataNaixement; }
	public void setDataNaixement(String value) { dataNaixement = value; }
	public String getTelefono() { return telefono; }
	public void setTelefono(String value) { telefono = value; }
	public String getSituacion() { return situacion; }
	public void setSituacion(String value) { situacion = value; }
	public String getNumeroDocumentoIdentif() { return numeroDocumentoIdentif; }
	public void setNumeroDocumentoIdentif(String value) { numeroDocumentoIdentif = value; }
	public String getCodiTipoDocumentoIdentif() { return codiTipoDocumentoIdentif; }
	public void setCodiTipoDocumentoIdentif(String value) { codiTipoDocumentoIdentif = value; }
	public String getPrimerCognom() { return primerCognom; }
	public void setPrimerCognom(String value) { primerCognom = value; }
	public String getSegonCognom() { return segonCognom; }
	public void setSegonCognom(String value) { segonCognom = value; }
	public String getCip() { return cip; }
	public void setCip(String value) { cip = value; }
	public String getNass() { return nass; }
	public void setNass(String value) { nass = value; }
	public String getPostIt1() { return postIt1; }
	public void setPostIt1(String value) { postIt1 = value; }
	public String getPostIt2() { return postIt2; }
	public void setPostIt2(String value) { postIt2 = value; }
	public String getPostIt3() { return postIt3; }
	public void setPostIt3(String value) { postIt3 = value; }
	public String getPostIt5() { return postIt5; }
	public void setPostIt5(String value) { postIt5 = value; }
	/**
	 * With two leading capitals, JavaBeans introspection keeps this property name as CUP_ASS, so
	 * JSP expressions or reflective mappings must use that exact spelling, unlike the lower-camel
	 * names of the other properties.
	 */
	public String getCUP_ASS() { return CUP_ASS; }
	public void setCUP_ASS(String value) { CUP_ASS = value; }
	public String getDataAnulacio() { return dataAnulacio; }
	public void setDataAnulacio(String value) { dataAnulacio = value; }
	public String getUsuariAnulacio() { return usuariAnulacio; }
	public void setUsuariAnulacio(String value) { usuariAnulacio = value; }
}
