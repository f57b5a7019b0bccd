/*
 * Plain bean for one header cell: text, width, CSS class, alignment and div height, all kept as
 * strings. graella builds one per column through capcalera, with widths such as "20%" and a div
 * height of "200".
 */
package Commons.tag;

/**
 * One header cell of an IcamGridTag grid.
 */
public class CabeceraGrid {

	private String divHeight;
	private String ancho;
	private String className;
	private String align;
	private String texto;

	public String getDivHeight() {
		return divHeight;
	}

	public void setDivHeight(String divHeight) {
		this.divHeight = divHeight;
	}

	public String getAncho() {
		return ancho;
	}

	public void setAncho(String ancho) {
		this.ancho = ancho;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

}
