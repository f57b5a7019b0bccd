/*
 * Holds one STRTBPDC row as fourteen String fields, each read through the inherited Nvl and
 * written by a plain setter, with no other state or behaviour.
 */
package sic.str.at;

import sic.AtTabla;

/**
 * Row of STRTBPDC (citation templates).
 * One String per column; getters return "" for null.
 */
public class Atstrtbpdc extends AtTabla {

	/**
	 * Fields start empty, so a new instance reads as an all-empty row until its setters are
	 * called.
	 */
	private String _strpdc_cpl = "";
	private String _strpdc_npl = "";
	private String _strpdc_ire = "";
	private String _strpdc_ilm = "";
	private String _strpdc_div = "";
	private String _strpdc_dfv = "";
	private String _strpdc_cus_a = "";
	private String _strpdc_dal = "";
	private String _strpdc_cus_m = "";
	private String _strpdc_ddm = "";
	private String _strpdc_tpa = "";
	private String _strpdc_ipm = "";
	private String _strpdc_tdo = "";
	private String _strpdc_ndp = "";

	/**
	 * cpl is stored like any other column, and nothing here requires it to be present or unique.
	 */
	public String getStrpdc_cpl() {
		return Nvl(_strpdc_cpl);
	}

	/**
	 * Setters accept any String, null and empty included, without checks.
	 */
	public void setStrpdc_cpl(String value) {
		_strpdc_cpl = value;
	}

	public String getStrpdc_npl() {
		return Nvl(_strpdc_npl);
	}

	public void setStrpdc_npl(String value) {
		_strpdc_npl = value;
	}

	public String getStrpdc_ire() {
		return Nvl(_strpdc_ire);
	}

	public void setStrpdc_ire(String value) {
		_strpdc_ire = value;
	}

	public String getStrpdc_ilm() {
		return Nvl(_strpdc_ilm);
	}

	public void setStrpdc_ilm(String value) {
		_strpdc_ilm = value;
	}

	public String getStrpdc_div() {
		return Nvl(_strpdc_div);
	}

	public void setStrpdc_div(String value) {
		_strpdc_div = value;
	}

	public String getStrpdc_dfv() {
		return Nvl(_strpdc_dfv);
	}

	public void setStrpdc_dfv(String value) {
		_strpdc_dfv = value;
	}

	public String getStrpdc_cus_a() {
		return Nvl(_strpdc_cus_a);
	}

	public void setStrpdc_cus_a(String value) {
		_strpdc_cus_a = value;
	}

	public String getStrpdc_dal() {
		return Nvl(_strpdc_dal);
	}

	public void setStrpdc_dal(String value) {
		_strpdc_dal = value;
	}

	public String getStrpdc_cus_m() {
		return Nvl(_strpdc_cus_m);
	}

	public void setStrpdc_cus_m(String value) {
		_strpdc_cus_m = value;
	}

	public String getStrpdc_ddm() {
		return Nvl(_strpdc_ddm);
	}

	public void setStrpdc_ddm(String value) {
		_strpdc_ddm = value;
	}

	public String getStrpdc_tpa() {
		return Nvl(_strpdc_tpa);
	}

	public void setStrpdc_tpa(String value) {
		_strpdc_tpa = value;
	}

	public String getStrpdc_ipm() {
		return Nvl(_strpdc_ipm);
	}

	public void setStrpdc_ipm(String value) {
		_strpdc_ipm = value;
	}

	public String getStrpdc_tdo() {
		return Nvl(_strpdc_tdo);
	}

	public void setStrpdc_tdo(String value) {
		_strpdc_tdo = value;
	}

	public String getStrpdc_ndp() {
		return Nvl(_strpdc_ndp);
	}

	/**
	 * Each setter replaces the previous value outright; this class keeps no change tracking or
	 * dirty flag.
	 */
	public void setStrpdc_ndp(String value) {
		_strpdc_ndp = value;
	}
}
