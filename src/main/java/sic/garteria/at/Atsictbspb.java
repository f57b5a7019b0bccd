/*
 * Carries one record as nine text properties on top of AtTabla: rci_nic plus eight with the spb_
 * prefix. Fields start as empty strings, setters keep whatever reference they get, and getters
 * return each field through the inherited Nvl call.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbspb extends AtTabla {

	/**
	 * Same accessor names as rci_nic in Atsictbrci and the other beans, so it copies across with a
	 * plain get and set.
	 */
	private String _strrci_nic = "";
	private String _strspb_cmpb = "";
	private String _strspb_cus_a = "";
	/**
	 * cus_a and cus_m are separate fields; neither setter touches the other.
	 */
	private String _strspb_cus_m = "";
	private String _strspb_dfv = "";
	private String _strspb_div = "";
	private String _strspb_obs = "";
	private String _strspb_tcomu = "";
	private String _strspb_tspb = "";

	/**
	 * Setters accept null without checks.
	 */
	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }
	public String getStrspb_cmpb() { return Nvl(_strspb_cmpb); }
	public void setStrspb_cmpb(String value) { _strspb_cmpb = value; }
	public String getStrspb_cus_a() { return Nvl(_strspb_cus_a); }
	public void setStrspb_cus_a(String value) { _strspb_cus_a = value; }
	public String getStrspb_cus_m() { return Nvl(_strspb_cus_m); }
	public void setStrspb_cus_m(String value) { _strspb_cus_m = value; }
	public String getStrspb_dfv() { return Nvl(_strspb_dfv); }
	public void setStrspb_dfv(String value) { _strspb_dfv = value; }
	public String getStrspb_div() { return Nvl(_strspb_div); }
	public void setStrspb_div(String value) { _strspb_div = value; }
	public String getStrspb_obs() { return Nvl(_strspb_obs); }
	public void setStrspb_obs(String value) { _strspb_obs = value; }
	public String getStrspb_tcomu() { return Nvl(_strspb_tcomu); }
	public void setStrspb_tcomu(String value) { _strspb_tcomu = value; }
	public String getStrspb_tspb() { return Nvl(_strspb_tspb); }
	public void setStrspb_tspb(String value) { _strspb_tspb = value; }
}
