/*
 * Carries one record as seven text properties on top of AtTabla. Fields start empty, setters store
 * the given value unchanged, and getters return each field through the inherited Nvl call.
 * cei_nsre and eit_nsre share their names and accessors with Atsictbnot.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbsac extends AtTabla {

	private String _strcei_nsre = "";
	/**
	 * Has the same name as EIT_NSRE, the column Daosictbsae filters and keys on.
	 */
	private String _streit_nsre = "";
	private String _strsac_cmsa = "";
	private String _strsac_csad_c = "";
	private String _strsac_cus_a = "";
	private String _strsac_dsad = "";
	private String _strsac_nsre = "";

	/**
	 * No conversion is done; callers handle any format.
	 */
	public String getStrcei_nsre() { return Nvl(_strcei_nsre); }
	public void setStrcei_nsre(String value) { _strcei_nsre = value; }
	public String getStreit_nsre() { return Nvl(_streit_nsre); }
	public void setStreit_nsre(String value) { _streit_nsre = value; }
	public String getStrsac_cmsa() { return Nvl(_strsac_cmsa); }
	public void setStrsac_cmsa(String value) { _strsac_cmsa = value; }
	public String getStrsac_csad_c() { return Nvl(_strsac_csad_c); }
	public void setStrsac_csad_c(String value) { _strsac_csad_c = value; }
	public String getStrsac_cus_a() { return Nvl(_strsac_cus_a); }
	public void setStrsac_cus_a(String value) { _strsac_cus_a = value; }
	public String getStrsac_dsad() { return Nvl(_strsac_dsad); }
	public void setStrsac_dsad(String value) { _strsac_dsad = value; }
	public String getStrsac_nsre() { return Nvl(_strsac_nsre); }
	public void setStrsac_nsre(String value) { _strsac_nsre = value; }
}
