/*
 * Holds the criteria for an activity programming request as plain strings: the file year, the
 * requester's code, the requesting entity's code and the procedure. Each value is set and read
 * through simple accessors with no checks.
 */
package es.caltelix.icam.gpv.peticioProgramacioActivitat.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class PeticioProgramacioVO extends IcamBaseVo {
	
	/**
	 * The year is kept as a string, so no range or format is enforced on it.
	 */
	String anyExpedient;
	String codiPeticionari;
	String codiEntitatPeticionaria;
	String procediment;

	public String getAnyExpedient() {
		return anyExpedient;
	}

	public void setAnyExpedient(String anyExpedient) {
		this.anyExpedient = anyExpedient;
	}

	public String getCodiEntitatPeticionaria() {
		return codiEntitatPeticionaria;
	}

	public void setCodiEntitatPeticionaria(String codiEntitatPeticionaria) {
		this.codiEntitatPeticionaria = codiEntitatPeticionaria;
	}

	public String getCodiPeticionari() {
		return codiPeticionari;
	}

	public void setCodiPeticionari(String codiPeticionari) {
		this.codiPeticionari = codiPeticionari;
	}

	public String getProcediment() {
		return procediment;
	}

	public void setProcediment(String procediment) {
		this.procediment = procediment;
	}

}
