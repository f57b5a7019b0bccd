/*
 * Carries one record as ten text properties, all with the ppr_ prefix, on top of AtTabla. Fields
 * start as empty strings, setters store the given reference unchanged, and getters return each
 * field through the inherited Nvl call. ppr_cap and ppr_nlo are shared by name with Atsictbpde.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbppr extends AtTabla {

	/**
	 * Alphabetical order, followed by the accessor pairs below.
	 */
	private String _strppr_cap = "";
	private String _strppr_crp = "";
	private String _strppr_mre = "";
	private String _strppr_ncl = "";
	private String _strppr_nlo = "";
	private String _strppr_sfr = "";
	private String _strppr_sse = "";
	private String _strppr_ssp = "";
	private String _strppr_swh = "";
	private String _strppr_tlo = "";

	/**
	 * No method validates or converts; format rules belong to the callers.
	 */
	public String getStrppr_cap() { return Nvl(_strppr_cap); }
	public void setStrppr_cap(String value) { _strppr_cap = value; }
	public String getStrppr_crp() { return Nvl(_strppr_crp); }
	public void setStrppr_crp(String value) { _strppr_crp = value; }
	public String getStrppr_mre() { return Nvl(_strppr_mre); }
	public void setStrppr_mre(String value) { _strppr_mre = value; }
	public String getStrppr_ncl() { return Nvl(_strppr_ncl); }
	public void setStrppr_ncl(String value) { _strppr_ncl = value; }
	public String getStrppr_nlo() { return Nvl(_strppr_nlo); }
	public void setStrppr_nlo(String value) { _strppr_nlo = value; }
	public String getStrppr_sfr() { return Nvl(_strppr_sfr); }
	public void setStrppr_sfr(String value) { _strppr_sfr = value; }
	public String getStrppr_sse() { return Nvl(_strppr_sse); }
	public void setStrppr_sse(String value) { _strppr_sse = value; }
	public String getStrppr_ssp() { return Nvl(_strppr_ssp); }
	public void setStrppr_ssp(String value) { _strppr_ssp = value; }
	public String getStrppr_swh() { return Nvl(_strppr_swh); }
	public void setStrppr_swh(String value) { _strppr_swh = value; }
	public String getStrppr_tlo() { return Nvl(_strppr_tlo); }
	public void setStrppr_tlo(String value) { _strppr_tlo = value; }
}
