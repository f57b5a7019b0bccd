/*
 * Holds one STRTBPMC row in eight String fields under three prefixes (strcol_, strpmc_ and
 * strrpi_), with getters through Nvl and plain setters.
 */
package sic.str.at;

import sic.AtTabla;

/**
 * Row of STRTBPMC (member of a professional college).
 * One String per column; getters return "" for null.
 */
public class Atstrtbpmc extends AtTabla {

	/**
	 * _strcol_cpr and _strpmc_cpr are separate fields with separate accessors, so setting one
	 * leaves the other unchanged.
	 */
	private String _strcol_ccgi = "";
	private String _strcol_cpr = "";
	private String _strcol_ncm = "";
	private String _strcol_dcco = "";
	private String _strpmc_cpr = "";
	private String _strrpi_cper = "";
	private String _strpmc_div = "";
	private String _strpmc_dfv = "";

	public String getStrcol_ccgi() {
		return Nvl(_strcol_ccgi);
	}

	public void setStrcol_ccgi(String value) {
		_strcol_ccgi = value;
	}

	public String getStrcol_cpr() {
		return Nvl(_strcol_cpr);
	}

	public void setStrcol_cpr(String value) {
		_strcol_cpr = value;
	}

	public String getStrcol_ncm() {
		return Nvl(_strcol_ncm);
	}

	public void setStrcol_ncm(String value) {
		_strcol_ncm = value;
	}

	public String getStrcol_dcco() {
		return Nvl(_strcol_dcco);
	}

	public void setStrcol_dcco(String value) {
		_strcol_dcco = value;
	}

	public String getStrpmc_cpr() {
		return Nvl(_strpmc_cpr);
	}

	public void setStrpmc_cpr(String value) {
		_strpmc_cpr = value;
	}

	/**
	 * strrpi_cper has the same name as a field of Atstrtbrpi, but this class holds its own copy
	 * and keeps no link to any Atstrtbrpi object.
	 */
	public String getStrrpi_cper() {
		return Nvl(_strrpi_cper);
	}

	public void setStrrpi_cper(String value) {
		_strrpi_cper = value;
	}

	public String getStrpmc_div() {
		return Nvl(_strpmc_div);
	}

	public void setStrpmc_div(String value) {
		_strpmc_div = value;
	}

	public String getStrpmc_dfv() {
		return Nvl(_strpmc_dfv);
	}

	public void setStrpmc_dfv(String value) {
		_strpmc_dfv = value;
	}
}
