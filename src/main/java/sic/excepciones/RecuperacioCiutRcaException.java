package sic.excepciones;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;

/**
 * Error of a citizen search in the insured registry (RCA): the message and the RCA error codes,
 * as text. A business error: callers catch it as IcamBusinessException.
 */
public class RecuperacioCiutRcaException extends IcamBusinessException {

	private String codigosErrorRca = "";

	public RecuperacioCiutRcaException(String mensaje, String codigosErrorRca) {
		super(mensaje);
		this.codigosErrorRca = codigosErrorRca;
	}

	public String getCodigosErrorRcaStr() {
		return codigosErrorRca;
	}
}
