/*
 * Holds nine dgn_ string values, each in a field that starts empty, with a setter that stores its
 * argument unchecked and a getter that returns it through Nvl, inherited via AtTabla.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbdgn extends AtTabla {

	/**
	 * dgn_cdi, dgn_dad and dgn_div have the same names and accessors as fields in Atsictbcba,
	 * while cus_a and cus_m share their endings with mut_cus_a and mut_cus_m in Atsictbmut.
	 */
	private String _strdgn_cdi = "";
	private String _strdgn_cus_a = "";
	private String _strdgn_cus_m = "";
	private String _strdgn_dad = "";
	private String _strdgn_dfv = "";
	private String _strdgn_div = "";
	private String _strdgn_dld = "";
	private String _strdgn_dsad = "";
	private String _strdgn_nde = "";

	public String getStrdgn_cdi() { return Nvl(_strdgn_cdi); }
	public void setStrdgn_cdi(String value) { _strdgn_cdi = value; }
	public String getStrdgn_cus_a() { return Nvl(_strdgn_cus_a); }
	public void setStrdgn_cus_a(String value) { _strdgn_cus_a = value; }
	public String getStrdgn_cus_m() { return Nvl(_strdgn_cus_m); }
	public void setStrdgn_cus_m(String value) { _strdgn_cus_m = value; }
	public String getStrdgn_dad() { return Nvl(_strdgn_dad); }
	public void setStrdgn_dad(String value) { _strdgn_dad = value; }
	public String getStrdgn_dfv() { return Nvl(_strdgn_dfv); }
	public void setStrdgn_dfv(String value) { _strdgn_dfv = value; }
	public String getStrdgn_div() { return Nvl(_strdgn_div); }
	public void setStrdgn_div(String value) { _strdgn_div = value; }
	public String getStrdgn_dld() { return Nvl(_strdgn_dld); }
	public void setStrdgn_dld(String value) { _strdgn_dld = value; }
	public String getStrdgn_dsad() { return Nvl(_strdgn_dsad); }
	public void setStrdgn_dsad(String value) { _strdgn_dsad = value; }
	public String getStrdgn_nde() { return Nvl(_strdgn_nde); }
	public void setStrdgn_nde(String value) { _strdgn_nde = value; }
}
