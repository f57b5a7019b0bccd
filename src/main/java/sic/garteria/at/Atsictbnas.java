/*
 * Holds the nas_ceco, nas_iptt and nas_nass values and defines equality by nas_nass alone,
 * ignoring case, so instances differing only in nas_ceco or nas_iptt count as one entry in a
 * hash-based set.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbnas extends AtTabla {

	private String _strnas_ceco = "";
	private String _strnas_iptt = "";
	private String _strnas_nass = "";

	public String getStrnas_ceco() { return Nvl(_strnas_ceco); }
	public void setStrnas_ceco(String value) { _strnas_ceco = value; }
	public String getStrnas_iptt() { return Nvl(_strnas_iptt); }
	public void setStrnas_iptt(String value) { _strnas_iptt = value; }
	public String getStrnas_nass() { return Nvl(_strnas_nass); }
	public void setStrnas_nass(String value) { _strnas_nass = value; }

	/**
	 * Two rows are equal when nas_nass matches, ignoring case.
	 */
	public boolean equals(Object obj) {
		return obj instanceof Atsictbnas && getStrnas_nass().equalsIgnoreCase(((Atsictbnas) obj).getStrnas_nass());
	}

	/**
	 * Uppercases the same getter value so the hash agrees with equalsIgnoreCase: "ab12" and "AB12"
	 * are equal and both hash as "AB12".
	 */
	public int hashCode() {
		return getStrnas_nass().toUpperCase().hashCode();
	}
}
