package sic.excepciones;

/**
 * Error of a citizen search in the insured registry (RCA): the message and the RCA error codes,
 * as text.
 */
public class RecuperacioCiutRcaException extends Exception {

	private String codigosErrorRca = "";

	public RecuperacioCiutRcaException(String mensaje, String codigosErrorRca) {
		super(mensaje);
		this.codigosErrorRca = codigosErrorRca;
	}

	public String getCodigosErrorRcaStr() {
		return codigosErrorRca;
	}
}
