/*
 * Holds one requesting-entity record as a plain bean with string fields only. codiPeticionari
 * selects the entity type, and EntitatPeticionariaMgr fills only the identifier fields that belong
 * to that type: codiMutua for "1", numeroSeqEmpresa for "2", codiCiutadano for "3", the four
 * college fields for "4", and codiOrganizacio with tipoOrganizacio for any other code. The same
 * selector later decides which of those fields is read back when a description is looked up.
 */
package es.caltelix.icam.gpv.gestioEntitatPeticionaria.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class EntitatPeticionariaVo extends IcamBaseVo{

	String codiEntitatPeticionaria;
	String descEntitatPeticionaria;
	/**
	 * The type is compared as text, so "1" and " 1" are different types. A null value sends
	 * EntitatPeticionariaMgr.recuperaDescripcionEntitat to its catch-all branch.
	 */
	String codiPeticionari;
	String usuariAlta;
	/**
	 * The registration date is kept as text; cargar writes it in dd/MM/yyyy form.
	 */
	String dataAlta;
	
	String codiEntitatPeticionariaNEW;
	String descEntitatPeticionariaNEW;
	String tipoOrganizacioNEW;
	
	String codiMutua;
	String numeroSeqEmpresa;
	String codiCiutadano;
	/**
	 * Together with codiProvincia, codiCollegiat and digitoControlCol, this holds one of the four
	 * dash-separated parts of a type "4" identifier. cargar fills them in that order.
	 */
	String codiCollegi;
	String codiProvincia;
	String codiCollegiat;
	String digitoControlCol;
	String codiOrganizacio;
	/**
	 * For the catch-all type, cargar copies the codiPeticionari value here, so the type code is
	 * held twice.
	 */
	String tipoOrganizacio;
	
	
	public String getCodiCiutadano() {
		return codiCiutadano;
	}
	public void setCodiCiutadano(String codiCiutadano) {
		this.codiCiutadano = codiCiutadano;
	}
	public String getCodiCollegi() {
		return codiCollegi;
	}
	public void setCodiCollegi(String codiCollegi) {
		this.codiCollegi = codiCollegi;
	}
	public String getCodiCollegiat() {
		return codiCollegiat;
	}
	public void setCodiCollegiat(String codiCollegiat) {
		this.codiCollegiat = codiCollegiat;
	}
	public String getCodiEntitatPeticionaria() {
		return codiEntitatPeticionaria;
	}
	public void setCodiEntitatPeticionaria(String codiEntitatPeticionaria) {
		this.codiEntitatPeticionaria = codiEntitatPeticionaria;
	}
	public String getCodiMutua() {
		return codiMutua;
	}
	public void setCodiMutua(String codiMutua) {
		this.codiMutua = codiMutua;
	}
	public String getCodiOrganizacio() {
		return codiOrganizacio;
	}
	public void setCodiOrganizacio(String codiOrganizacio) {
		this.codiOrganizacio = codiOrganizacio;
	}
	public String getCodiPeticionari() {
		return codiPeticionari;
	}
	public void setCodiPeticionari(String codiPeticionari) {
		this.codiPeticionari = codiPeticionari;
	}
	public String getCodiProvincia() {
		return codiProvincia;
	}
	public void setCodiProvincia(String codiProvincia) {
		this.codiProvincia = codiProvincia;
	}
	public String getDataAlta() {
		return dataAlta;
	}
	public void setDataAlta(String dataAlta) {
		this.dataAlta = dataAlta;
	}
	public String getDescEntitatPeticionaria() {
		return descEntitatPeticionaria;
	}
	public void setDescEntitatPeticionaria(String descEntitatPeticionaria) {
		this.descEntitatPeticionaria = descEntitatPeticionaria;
	}
	public String getDigitoControlCol() {
		return digitoControlCol;
	}
	public void setDigitoControlCol(String digitoControlCol) {
		this.digitoControlCol = digitoControlCol;
	}
	public String getNumeroSeqEmpresa() {
		return numeroSeqEmpresa;
	}
	public void setNumeroSeqEmpresa(String numeroSeqEmpresa) {
		this.numeroSeqEmpresa = numeroSeqEmpresa;
	}
	public String getTipoOrganizacio() {
		return tipoOrganizacio;
	}
	public void setTipoOrganizacio(String tipoOrganizacio) {
		this.tipoOrganizacio = tipoOrganizacio;
	}
	public String getUsuariAlta() {
		return usuariAlta;
	}
	public void setUsuariAlta(String usuariAlta) {
		this.usuariAlta = usuariAlta;
	}
	public String getCodiEntitatPeticionariaNEW() {
		return codiEntitatPeticionariaNEW;
	}
	public void setCodiEntitatPeticionariaNEW(String codiEntitatPeticionariaNEW) {
		this.codiEntitatPeticionariaNEW = codiEntitatPeticionariaNEW;
	}
	public String getDescEntitatPeticionariaNEW() {
		return descEntitatPeticionariaNEW;
	}
	public void setDescEntitatPeticionariaNEW(String descEntitatPeticionariaNEW) {
		this.descEntitatPeticionariaNEW = descEntitatPeticionariaNEW;
	}
	public String getTipoOrganizacioNEW() {
		return tipoOrganizacioNEW;
	}
	public void setTipoOrganizacioNEW(String tipoOrganizacioNEW) {
		this.tipoOrganizacioNEW = tipoOrganizacioNEW;
	}
}
