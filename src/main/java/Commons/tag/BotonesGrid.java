/*
 * Plain bean for one grid button: type, label, CSS class and action, all as strings. graella
 * builds one "button" whose action is history.back() and passes it in "botones".
 */
package Commons.tag;

/**
 * One button under an IcamGridTag grid.
 */
public class BotonesGrid {

	private String tipo;
	private String texto;
	private String className;
	private String action;

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

}
