package es.caltelix.icam.framework.exceptions;

/**
 * Keeps its own nested Throwable instead of passing it to Exception, so getCause() returns null.
 * Callers read the cause through getNestedException().
 */
public class IcamException extends Exception {
	/** El nested Throwable */
	private Throwable nestedException;

	/** Crea una nueva IcamException sin un mensaje. */
	public IcamException() {
	}

	/**
	 * Crea una nueva IcamException con los detalles del mensaje proporcionados.
	 * @param msg El mensaje de error.
	 */
	public IcamException(String msg) {
		super(msg);
	}

	/**
	 * Crea una nueva IcamException con los detalles del mensaje proporcionados.
	 * @param nestedException la Excepción anidada.
	 */
	public IcamException(Throwable nestedException) {
		// Throws NullPointerException when nestedException is null, because getMessage() is called
		// before delegating.
		this(nestedException.getMessage(),nestedException);
	}

	/**
	 * Crea una nueva IcamException con los detalles del mensaje proporcionados.
	 * @param msg El mensaje de error.
	 * @param nestedException La Trowable anidada.
	 */
	public IcamException(String msg, Throwable nestedException) {
		super(msg);
		this.nestedException = nestedException;
	}

	/**
	 * Devuelve el Throwable anidado en la instancia.
	 * @return El Throwable anidado en la instancia.
	 */
	public Throwable getNestedException() {
		return nestedException;
	}
}
