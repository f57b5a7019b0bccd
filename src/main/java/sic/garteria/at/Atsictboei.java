/*
 * Carries one record as eleven text properties on top of AtTabla. Fields start as empty strings,
 * setters store the given reference unchanged, and getters return each field passed through the
 * inherited Nvl call. Six of the properties share the oeit_ prefix and the rest each come from a
 * different prefix.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictboei extends AtTabla {

	/**
	 * Alphabetical field order, mirrored by the accessor pairs below.
	 */
	private String _strcen_cce = "";
	private String _strcex_nsre = "";
	private String _strcpd_ccpd = "";
	/**
	 * mut_cmt and cen_cce also exist with the same accessor names in Atsictbexp.
	 */
	private String _strmut_cmt = "";
	private String _stroeit_coeit = "";
	private String _stroeit_dfv = "";
	private String _stroeit_div = "";
	private String _stroeit_norg = "";
	private String _stroeit_tcn = "";
	private String _stroeit_toeit = "";
	private String _strupr_cup = "";

	public String getStrcen_cce() { return Nvl(_strcen_cce); }
	public void setStrcen_cce(String value) { _strcen_cce = value; }
	public String getStrcex_nsre() { return Nvl(_strcex_nsre); }
	public void setStrcex_nsre(String value) { _strcex_nsre = value; }
	public String getStrcpd_ccpd() { return Nvl(_strcpd_ccpd); }
	public void setStrcpd_ccpd(String value) { _strcpd_ccpd = value; }
	public String getStrmut_cmt() { return Nvl(_strmut_cmt); }
	public void setStrmut_cmt(String value) { _strmut_cmt = value; }
	/**
	 * Setters accept any value, including null, without checking it.
	 */
	public String getStroeit_coeit() { return Nvl(_stroeit_coeit); }
	public void setStroeit_coeit(String value) { _stroeit_coeit = value; }
	public String getStroeit_dfv() { return Nvl(_stroeit_dfv); }
	public void setStroeit_dfv(String value) { _stroeit_dfv = value; }
	public String getStroeit_div() { return Nvl(_stroeit_div); }
	public void setStroeit_div(String value) { _stroeit_div = value; }
	public String getStroeit_norg() { return Nvl(_stroeit_norg); }
	public void setStroeit_norg(String value) { _stroeit_norg = value; }
	public String getStroeit_tcn() { return Nvl(_stroeit_tcn); }
	public void setStroeit_tcn(String value) { _stroeit_tcn = value; }
	public String getStroeit_toeit() { return Nvl(_stroeit_toeit); }
	public void setStroeit_toeit(String value) { _stroeit_toeit = value; }
	public String getStrupr_cup() { return Nvl(_strupr_cup); }
	public void setStrupr_cup(String value) { _strupr_cup = value; }
}
