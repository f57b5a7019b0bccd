/*
 * Holds one STRTBAPV row as thirteen String fields, with getters that read through the inherited
 * Nvl and plain setters, and no logic beyond storing and reading them.
 */
package sic.str.at;

import sic.AtTabla;

/**
 * Row of STRTBAPV (citation template by procedure, requester and activity).
 * One String per column; getters return "" for null.
 */
public class Atstrtbapv extends AtTabla {

	/**
	 * All fields default to the empty string, so an unset column reads as empty.
	 */
	private String _strapv_nsre = "";
	private String _strapv_aep_cor = "";
	private String _strapv_cac_cact = "";
	private String _strapv_cpr_cpro = "";
	/**
	 * pdc_cpl is stored as an independent String; nothing in this class checks it against an
	 * Atstrtbpdc row or keeps the two in step.
	 */
	private String _strapv_pdc_cpl = "";
	private String _strapv_pte_cpe = "";
	private String _strapv_iom = "";
	private String _strapv_div = "";
	private String _strapv_dfv = "";
	private String _strapv_cus_a = "";
	private String _strapv_dal = "";
	private String _strapv_cus_m = "";
	private String _strapv_ddm = "";

	public String getStrapv_nsre() {
		return Nvl(_strapv_nsre);
	}

	/**
	 * The setter keeps null as given; null is only replaced in the getter.
	 */
	public void setStrapv_nsre(String value) {
		_strapv_nsre = value;
	}

	public String getStrapv_aep_cor() {
		return Nvl(_strapv_aep_cor);
	}

	public void setStrapv_aep_cor(String value) {
		_strapv_aep_cor = value;
	}

	public String getStrapv_cac_cact() {
		return Nvl(_strapv_cac_cact);
	}

	public void setStrapv_cac_cact(String value) {
		_strapv_cac_cact = value;
	}

	public String getStrapv_cpr_cpro() {
		return Nvl(_strapv_cpr_cpro);
	}

	public void setStrapv_cpr_cpro(String value) {
		_strapv_cpr_cpro = value;
	}

	public String getStrapv_pdc_cpl() {
		return Nvl(_strapv_pdc_cpl);
	}

	public void setStrapv_pdc_cpl(String value) {
		_strapv_pdc_cpl = value;
	}

	public String getStrapv_pte_cpe() {
		return Nvl(_strapv_pte_cpe);
	}

	public void setStrapv_pte_cpe(String value) {
		_strapv_pte_cpe = value;
	}

	public String getStrapv_iom() {
		return Nvl(_strapv_iom);
	}

	public void setStrapv_iom(String value) {
		_strapv_iom = value;
	}

	/**
	 * div and dfv are two separate text values, and this class applies no ordering or range rule
	 * between them.
	 */
	public String getStrapv_div() {
		return Nvl(_strapv_div);
	}

	public void setStrapv_div(String value) {
		_strapv_div = value;
	}

	public String getStrapv_dfv() {
		return Nvl(_strapv_dfv);
	}

	public void setStrapv_dfv(String value) {
		_strapv_dfv = value;
	}

	public String getStrapv_cus_a() {
		return Nvl(_strapv_cus_a);
	}

	public void setStrapv_cus_a(String value) {
		_strapv_cus_a = value;
	}

	public String getStrapv_dal() {
		return Nvl(_strapv_dal);
	}

	public void setStrapv_dal(String value) {
		_strapv_dal = value;
	}

	public String getStrapv_cus_m() {
		return Nvl(_strapv_cus_m);
	}

	public void setStrapv_cus_m(String value) {
		_strapv_cus_m = value;
	}

	public String getStrapv_ddm() {
		return Nvl(_strapv_ddm);
	}

	public void setStrapv_ddm(String value) {
		_strapv_ddm = value;
	}
}
