/*
 * Holds one STRTBRPI row as fifteen String fields, each with a getter through the inherited Nvl
 * and a setter that stores the value unchanged.
 */
package sic.str.at;

import sic.AtTabla;

/**
 * Row of STRTBRPI (professionals).
 * One String per column; getters return "" for null.
 */
public class Atstrtbrpi extends AtTabla {

	/**
	 * Fields default to empty strings, so an instance built without calling any setter reads as an
	 * empty row.
	 */
	private String _strrpi_cper = "";
	private String _strrpi_npe = "";
	private String _strrpi_pcg = "";
	private String _strrpi_scg = "";
	/**
	 * tdi and ndid are two separate fields, and nothing here ties one to the other.
	 */
	private String _strrpi_tdi = "";
	private String _strrpi_ndid = "";
	private String _strrpi_ace = "";
	private String _strrpi_iba = "";
	private String _strrpi_ico = "";
	private String _strrpi_dal = "";
	private String _strrpi_dbl = "";
	private String _strrpi_ddm = "";
	/**
	 * This class has three cus fields (a, b and m), where Atstrtbapv and Atstrtbpdc have two; each
	 * one has its own accessor pair.
	 */
	private String _strrpi_cus_a = "";
	private String _strrpi_cus_b = "";
	private String _strrpi_cus_m = "";

	/**
	 * cper is also a field name in Atstrtbpmc, but the two classes share no object or state.
	 */
	public String getStrrpi_cper() {
		return Nvl(_strrpi_cper);
	}

	public void setStrrpi_cper(String value) {
		_strrpi_cper = value;
	}

	public String getStrrpi_npe() {
		return Nvl(_strrpi_npe);
	}

	public void setStrrpi_npe(String value) {
		_strrpi_npe = value;
	}

	public String getStrrpi_pcg() {
		return Nvl(_strrpi_pcg);
	}

	public void setStrrpi_pcg(String value) {
		_strrpi_pcg = value;
	}

	public String getStrrpi_scg() {
		return Nvl(_strrpi_scg);
	}

	public void setStrrpi_scg(String value) {
		_strrpi_scg = value;
	}

	public String getStrrpi_tdi() {
		return Nvl(_strrpi_tdi);
	}

	public void setStrrpi_tdi(String value) {
		_strrpi_tdi = value;
	}

	public String getStrrpi_ndid() {
		return Nvl(_strrpi_ndid);
	}

	public void setStrrpi_ndid(String value) {
		_strrpi_ndid = value;
	}

	public String getStrrpi_ace() {
		return Nvl(_strrpi_ace);
	}

	public void setStrrpi_ace(String value) {
		_strrpi_ace = value;
	}

	public String getStrrpi_iba() {
		return Nvl(_strrpi_iba);
	}

	public void setStrrpi_iba(String value) {
		_strrpi_iba = value;
	}

	public String getStrrpi_ico() {
		return Nvl(_strrpi_ico);
	}

	public void setStrrpi_ico(String value) {
		_strrpi_ico = value;
	}

	public String getStrrpi_dal() {
		return Nvl(_strrpi_dal);
	}

	public void setStrrpi_dal(String value) {
		_strrpi_dal = value;
	}

	public String getStrrpi_dbl() {
		return Nvl(_strrpi_dbl);
	}

	public void setStrrpi_dbl(String value) {
		_strrpi_dbl = value;
	}

	public String getStrrpi_ddm() {
		return Nvl(_strrpi_ddm);
	}

	public void setStrrpi_ddm(String value) {
		_strrpi_ddm = value;
	}

	public String getStrrpi_cus_a() {
		return Nvl(_strrpi_cus_a);
	}

	public void setStrrpi_cus_a(String value) {
		_strrpi_cus_a = value;
	}

	public String getStrrpi_cus_b() {
		return Nvl(_strrpi_cus_b);
	}

	public void setStrrpi_cus_b(String value) {
		_strrpi_cus_b = value;
	}

	public String getStrrpi_cus_m() {
		return Nvl(_strrpi_cus_m);
	}

	/**
	 * Setters do no validation, so this class does not check any length or format limits of the
	 * table.
	 */
	public void setStrrpi_cus_m(String value) {
		_strrpi_cus_m = value;
	}
}
