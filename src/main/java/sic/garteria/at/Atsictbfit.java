/*
 * Holds nine fit_ string values, each with a getter through the inherited Nvl and a setter that
 * assigns without checks, so a new instance reads every field as Nvl of the empty string.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbfit extends AtTabla {

	private String _strfit_coei = "";
	private String _strfit_cus = "";
	private String _strfit_dal = "";
	private String _strfit_ddm = "";
	/**
	 * _strfit_nfi and _strfit_nfit differ by one letter and are separate fields; setStrfit_nfi
	 * leaves getStrfit_nfit unchanged.
	 */
	private String _strfit_nfi = "";
	private String _strfit_nfit = "";
	private String _strfit_nsre = "";
	private String _strfit_toei = "";
	private String _strfit_tpet = "";

	public String getStrfit_coei() { return Nvl(_strfit_coei); }
	public void setStrfit_coei(String value) { _strfit_coei = value; }
	public String getStrfit_cus() { return Nvl(_strfit_cus); }
	public void setStrfit_cus(String value) { _strfit_cus = value; }
	public String getStrfit_dal() { return Nvl(_strfit_dal); }
	public void setStrfit_dal(String value) { _strfit_dal = value; }
	public String getStrfit_ddm() { return Nvl(_strfit_ddm); }
	public void setStrfit_ddm(String value) { _strfit_ddm = value; }
	public String getStrfit_nfi() { return Nvl(_strfit_nfi); }
	public void setStrfit_nfi(String value) { _strfit_nfi = value; }
	public String getStrfit_nfit() { return Nvl(_strfit_nfit); }
	public void setStrfit_nfit(String value) { _strfit_nfit = value; }
	public String getStrfit_nsre() { return Nvl(_strfit_nsre); }
	public void setStrfit_nsre(String value) { _strfit_nsre = value; }
	public String getStrfit_toei() { return Nvl(_strfit_toei); }
	public void setStrfit_toei(String value) { _strfit_toei = value; }
	public String getStrfit_tpet() { return Nvl(_strfit_tpet); }
	public void setStrfit_tpet(String value) { _strfit_tpet = value; }
}
