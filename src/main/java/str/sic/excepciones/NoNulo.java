package str.sic.excepciones;

public class NoNulo extends Exception {
	
	private String campo="";
	private String descripcion="";
	
	/**
	 * Constructor sin argumentos
	 *
	 */
	public NoNulo(){
		// Only this constructor forces campo to null. getDescripcion still returns the empty
		// string.
		campo=null;
	}
	
	/**
	 * Constructor con el campo que es nulo; el mensaje
	 * del error se compone a partir del nombre del campo.
	 * @param camp Nombre del campo
	 */
	public NoNulo(String camp){
	// descripcion stays empty here; the composed text is available only through getMessage.
	super("El Campo " + camp +" no pede ser nulo");
	campo=camp;
	}
	
	/**
	 * Constructor con el nombre del campo y una descripcion
	 * sobre porque el campo es nulo.
	 */
	public NoNulo(String camp,String Descripcion){
		super(Descripcion);
		campo=camp;
		descripcion=Descripcion;
	}
	
	/**
	 * Devuelve el nombre del campo nulo.
	 * @return Nombre del campo
	 */
	public String getCampo(){
		return this.campo;
	}
	
	/**
	 * Devuelve un String con la descripcion del error.
	 * */
	public String getDescripcion(){
		return this.descripcion;
	}
}
