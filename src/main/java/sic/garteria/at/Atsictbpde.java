/*
 * Carries one record as eleven text properties on top of AtTabla. Nine share the pde_ prefix and
 * two, ppr_cap and ppr_nlo, have the same names and accessors as in Atsictbppr, so values can be
 * copied across with plain get and set calls. Setters store values unchanged and getters pass them
 * through the inherited Nvl call.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbpde extends AtTabla {

	/**
	 * Fields start empty, so a new bean reads as all blank until set.
	 */
	private String _strpde_nca = "";
	private String _strpde_ncs = "";
	private String _strpde_ord = "";
	private String _strpde_pcd = "";
	private String _strpde_pcr = "";
	private String _strpde_pcv = "";
	private String _strpde_tca = "";
	private String _strpde_tco = "";
	private String _strpde_tipus = "";
	private String _strppr_cap = "";
	private String _strppr_nlo = "";

	public String getStrpde_nca() { return Nvl(_strpde_nca); }
	public void setStrpde_nca(String value) { _strpde_nca = value; }
	public String getStrpde_ncs() { return Nvl(_strpde_ncs); }
	public void setStrpde_ncs(String value) { _strpde_ncs = value; }
	public String getStrpde_ord() { return Nvl(_strpde_ord); }
	public void setStrpde_ord(String value) { _strpde_ord = value; }
	public String getStrpde_pcd() { return Nvl(_strpde_pcd); }
	public void setStrpde_pcd(String value) { _strpde_pcd = value; }
	public String getStrpde_pcr() { return Nvl(_strpde_pcr); }
	public void setStrpde_pcr(String value) { _strpde_pcr = value; }
	public String getStrpde_pcv() { return Nvl(_strpde_pcv); }
	public void setStrpde_pcv(String value) { _strpde_pcv = value; }
	public String getStrpde_tca() { return Nvl(_strpde_tca); }
	public void setStrpde_tca(String value) { _strpde_tca = value; }
	public String getStrpde_tco() { return Nvl(_strpde_tco); }
	public void setStrpde_tco(String value) { _strpde_tco = value; }
	public String getStrpde_tipus() { return Nvl(_strpde_tipus); }
	public void setStrpde_tipus(String value) { _strpde_tipus = value; }
	/**
	 * Unlike the other pde_ accessors, this one and the next pair match Atsictbppr.
	 */
	public String getStrppr_cap() { return Nvl(_strppr_cap); }
	public void setStrppr_cap(String value) { _strppr_cap = value; }
	public String getStrppr_nlo() { return Nvl(_strppr_nlo); }
	public void setStrppr_nlo(String value) { _strppr_nlo = value; }
}
