/*
 * STAND-IN for the ticket bean of the generated "Gestor" client: an error code and the ticket.
 */
package gestornwdsl_pkg;

public class Tiquet {

	private final String codiError;
	private final String codiTiquet;

	public Tiquet(String codiError, String codiTiquet) {
		this.codiError = codiError;
		this.codiTiquet = codiTiquet;
	}

	public String getCodiError() {
		return codiError;
	}

	public String getCodiTiquet() {
		return codiTiquet;
	}
}
