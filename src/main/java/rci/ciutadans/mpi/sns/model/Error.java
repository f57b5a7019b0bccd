package rci.ciutadans.mpi.sns.model;

/** Error block of an SNS answer: code ("0" when none) and description. */
public class Error {

	private String codi;
	private String descripcio;

	public String getCodi() {
		return codi;
	}

	public void setCodi(String codi) {
		this.codi = codi;
	}

	public String getDescripcio() {
		return descripcio;
	}

	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}

	@Override
	public String toString() {
		return "Error [codi=" + codi + ", descripcio=" + descripcio + "]";
	}
}
