/*
 * Extends DadesCiutada with two string identifiers, idOrgMPITerri and idOrgMPIAssig, which start
 * as null.
 */
package rci;

public class DadesCiutadaMPI extends DadesCiutada {
	
	private String idOrgMPITerri;
	private String idOrgMPIAssig;
	
	public String getIdOrgMPITerri() {
		return idOrgMPITerri;
	}
	public void setIdOrgMPITerri(String idOrgMPITerri) {
		this.idOrgMPITerri = idOrgMPITerri;
	}
	public String getIdOrgMPIAssig() {
		return idOrgMPIAssig;
	}
	public void setIdOrgMPIAssig(String idOrgMPIAssig) {
		this.idOrgMPIAssig = idOrgMPIAssig;
	}
	
	
}
