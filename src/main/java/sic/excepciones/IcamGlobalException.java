package sic.excepciones;

/**
 * Excepcion para SIC que sirve para propagar un error y un codigo de struts
 */
 
public class IcamGlobalException extends Exception{

	/**
	 * Starts as the empty string, so getCodigo() returns null only when a null code is passed to
	 * the two-argument constructor.
	 */
	private String codiStruts = "";
	
	/**Constructor de la clase*/
	public IcamGlobalException(){
		super("");
		codiStruts = "";
	}
	
	/**Constructor de la clase
	 * @param mensaje El mensaje de error
	 * @param codigoStruts El codigo de error struts 
	 */
	 public IcamGlobalException(String mensaje, String codigoStruts){
		super(mensaje);
		codiStruts = codigoStruts;
	}

	/**Constructor de la clase
	 * @param mensaje El mensaje de error*/
	 public IcamGlobalException(String mensaje){	super(mensaje);}

	/**
	 * Getter del codigo de struts 
	 */
	public String getCodigo(){
		return codiStruts;
	}
}
