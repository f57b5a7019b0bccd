/*
 * Holds hsl_ values together with rci_nic and three slc_ values as strings, each stored by an
 * unchecked setter and read through Nvl, inherited via AtTabla. No method here links one field to
 * another, so every value must be set on its own.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbhsl extends AtTabla {

	/**
	 * hsl_dal and hsl_dal_slc are separate fields, the second embedding the slc_ prefix used by
	 * the fields below; setting one leaves the other unchanged.
	 */
	private String _strhsl_cgc = "";
	private String _strhsl_cmt = "";
	private String _strhsl_csl = "";
	private String _strhsl_dal = "";
	private String _strhsl_dal_slc = "";
	private String _strhsl_dltr = "";
	private String _strhsl_nsre_e = "";
	private String _strhsl_tepa = "";
	/**
	 * rci_nic has the same accessor names as in Atsictbcba and Atsictbnci.
	 */
	private String _strrci_nic = "";
	private String _strslc_cra = "";
	private String _strslc_ctc = "";
	private String _strslc_nsip = "";

	public String getStrhsl_cgc() { return Nvl(_strhsl_cgc); }
	public void setStrhsl_cgc(String value) { _strhsl_cgc = value; }
	public String getStrhsl_cmt() { return Nvl(_strhsl_cmt); }
	public void setStrhsl_cmt(String value) { _strhsl_cmt = value; }
	public String getStrhsl_csl() { return Nvl(_strhsl_csl); }
	public void setStrhsl_csl(String value) { _strhsl_csl = value; }
	public String getStrhsl_dal() { return Nvl(_strhsl_dal); }
	public void setStrhsl_dal(String value) { _strhsl_dal = value; }
	public String getStrhsl_dal_slc() { return Nvl(_strhsl_dal_slc); }
	public void setStrhsl_dal_slc(String value) { _strhsl_dal_slc = value; }
	public String getStrhsl_dltr() { return Nvl(_strhsl_dltr); }
	public void setStrhsl_dltr(String value) { _strhsl_dltr = value; }
	public String getStrhsl_nsre_e() { return Nvl(_strhsl_nsre_e); }
	public void setStrhsl_nsre_e(String value) { _strhsl_nsre_e = value; }
	public String getStrhsl_tepa() { return Nvl(_strhsl_tepa); }
	public void setStrhsl_tepa(String value) { _strhsl_tepa = value; }
	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }
	public String getStrslc_cra() { return Nvl(_strslc_cra); }
	public void setStrslc_cra(String value) { _strslc_cra = value; }
	public String getStrslc_ctc() { return Nvl(_strslc_ctc); }
	public void setStrslc_ctc(String value) { _strslc_ctc = value; }
	public String getStrslc_nsip() { return Nvl(_strslc_nsip); }
	public void setStrslc_nsip(String value) { _strslc_nsip = value; }
}
