/*
 * Holds one record as two text properties, rci_nic and rci_nic_nic; each field starts empty and is
 * read back through the inherited Nvl call.
 */
package sic.garteria.at;

import sic.AtTabla;

public class Atsictbnic extends AtTabla {

	private String _strrci_nic = "";
	private String _strrci_nic_nic = "";

	public String getStrrci_nic() { return Nvl(_strrci_nic); }
	public void setStrrci_nic(String value) { _strrci_nic = value; }
	public String getStrrci_nic_nic() { return Nvl(_strrci_nic_nic); }
	public void setStrrci_nic_nic(String value) { _strrci_nic_nic = value; }
}
