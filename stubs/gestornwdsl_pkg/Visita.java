/*
 * STAND-IN for the visit bean of the generated "Gestor" client: the error code of the call.
 */
package gestornwdsl_pkg;

public class Visita {

	private final String codiError;

	public Visita(String codiError) {
		this.codiError = codiError;
	}

	public String getCodiError() {
		return codiError;
	}
}
