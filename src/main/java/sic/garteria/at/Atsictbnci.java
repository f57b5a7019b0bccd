/*
 * Holds the nas_, nci_ and rci_nic values and, like Atsictbnas, defines equality and hash by
 * nas_nass alone, ignoring case, so nas_ceco, nci_dbl, nci_taa and rci_nic never affect matching.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbnci extends AtTabla {

	private String _strnas_ceco = "";
	private String _strnas_nass = "";
	private String _strnci_dbl = "";
	private String _strnci_taa = "";
	private String _strrci_nic = "";

	public String getStrnas_ceco() { return Nvl(_strnas_ceco); }
	public void setStrnas_ceco(String value) { _strnas_ceco = value; }
	public String getStrnas_nass() { return Nvl(_strnas_nass); }
	public void setStrnas_nass(String value) { _strnas_nass = value; }
	public String getStrnci_dbl() { return Nvl(_strnci_dbl); }
	public void setStrnci_dbl(String value) { _strnci_dbl = value; }
	public String getStrnci_taa() { return Nvl(_strnci_taa); }
	public void setStrnci_taa(String value) { _strnci_taa = value; }
	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }

	/**
	 * Two rows are equal when nas_nass matches, ignoring case.
	 */
	public boolean equals(Object obj) {
		// instanceof limits equality to Atsictbnci and its subclasses, so an Atsictbnas with the
		// same nas_nass is never equal to this class.
		return obj instanceof Atsictbnci && getStrnas_nass().equalsIgnoreCase(((Atsictbnci) obj).getStrnas_nass());
	}

	/**
	 * Uppercases the getter value so equal instances hash alike: "xy9" and "XY9" both hash as
	 * "XY9".
	 */
	public int hashCode() {
		return getStrnas_nass().toUpperCase().hashCode();
	}
}
