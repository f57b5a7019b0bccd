/*
 * Carries one record as seventeen text properties of the AtTabla family. Each private field starts
 * as an empty string. A setter stores whatever reference it is given, and the matching getter
 * returns the field passed through the inherited Nvl call. No method checks, converts or links
 * values, so any format rule for a field lives with the code that fills or reads the bean.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbnot extends AtTabla {

	/**
	 * Fields are in alphabetical order and the accessor pairs below follow the same order; keeping
	 * that order when a property is added makes a missing getter or setter easy to spot.
	 */
	private String _stravc_nsre = "";
	private String _strcei_nsre = "";
	private String _streit_nsre = "";
	private String _strnot_crs = "";
	private String _strnot_dbl = "";
	private String _strnot_dem = "";
	private String _strnot_dno = "";
	private String _strnot_drs = "";
	private String _strnot_duint = "";
	private String _strnot_nint = "";
	private String _strnot_npe = "";
	private String _strnot_nsr = "";
	private String _strnot_pcg = "";
	private String _strnot_scg = "";
	private String _strnot_tmco = "";
	/**
	 * The same property, with identical accessor names, exists in Atsictbnic, Atsictbrci,
	 * Atsictbspb and Atsictbexp, so code can copy it between these beans with a plain get and set.
	 */
	private String _strrci_nic = "";
	private String _strtav_nsre = "";

	/**
	 * Getters return Nvl(field) rather than the bare field, so callers see whatever Nvl makes of a
	 * null that a setter let in.
	 */
	public String getStravc_nsre() { return Nvl(_stravc_nsre); }
	/**
	 * No trimming or validation is done; passing null replaces the empty default.
	 */
	public void setStravc_nsre(String value) { _stravc_nsre = value; }
	public String getStrcei_nsre() { return Nvl(_strcei_nsre); }
	public void setStrcei_nsre(String value) { _strcei_nsre = value; }
	public String getStreit_nsre() { return Nvl(_streit_nsre); }
	public void setStreit_nsre(String value) { _streit_nsre = value; }
	public String getStrnot_crs() { return Nvl(_strnot_crs); }
	public void setStrnot_crs(String value) { _strnot_crs = value; }
	public String getStrnot_dbl() { return Nvl(_strnot_dbl); }
	public void setStrnot_dbl(String value) { _strnot_dbl = value; }
	public String getStrnot_dem() { return Nvl(_strnot_dem); }
	public void setStrnot_dem(String value) { _strnot_dem = value; }
	public String getStrnot_dno() { return Nvl(_strnot_dno); }
	public void setStrnot_dno(String value) { _strnot_dno = value; }
	public String getStrnot_drs() { return Nvl(_strnot_drs); }
	public void setStrnot_drs(String value) { _strnot_drs = value; }
	public String getStrnot_duint() { return Nvl(_strnot_duint); }
	public void setStrnot_duint(String value) { _strnot_duint = value; }
	public String getStrnot_nint() { return Nvl(_strnot_nint); }
	public void setStrnot_nint(String value) { _strnot_nint = value; }
	public String getStrnot_npe() { return Nvl(_strnot_npe); }
	public void setStrnot_npe(String value) { _strnot_npe = value; }
	public String getStrnot_nsr() { return Nvl(_strnot_nsr); }
	public void setStrnot_nsr(String value) { _strnot_nsr = value; }
	public String getStrnot_pcg() { return Nvl(_strnot_pcg); }
	public void setStrnot_pcg(String value) { _strnot_pcg = value; }
	public String getStrnot_scg() { return Nvl(_strnot_scg); }
	public void setStrnot_scg(String value) { _strnot_scg = value; }
	public String getStrnot_tmco() { return Nvl(_strnot_tmco); }
	public void setStrnot_tmco(String value) { _strnot_tmco = value; }
	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }
	public String getStrtav_nsre() { return Nvl(_strtav_nsre); }
	public void setStrtav_nsre(String value) { _strtav_nsre = value; }
}
