/*
 * Plain bean for one column definition. Every property is a String with no defaults or checks, so
 * anything not set stays null. ValoresGrid entries reach a column through the same nombreCampo
 * value. graella sets the name, width, type "text", disabled, align and ultimoElem through
 * columna.
 */
package Commons.tag;

/**
 * Column definition of an IcamGridTag grid: field name, width, input type and its HTML attributes.
 */
public class DetalleGrid {

	/**
	 * Must match the nombreCampo of the ValoresGrid entries meant for this column.
	 */
	private String nombreCampo;
	private String ancho;
	private String tipo;
	private String src;
	private String classNameTd;
	private String classNameTipo;
	private String colspan;
	/**
	 * Kept as text rather than a boolean; columna sets "true" on every column.
	 */
	private String disabled;
	private String align;
	private String maxlength;
	/**
	 * graella passes "true" only for the last of its two columns and leaves the first null.
	 */
	private String ultimoElem;

	public String getNombreCampo() {
		return nombreCampo;
	}

	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	public String getAncho() {
		return ancho;
	}

	public void setAncho(String ancho) {
		this.ancho = ancho;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getClassNameTd() {
		return classNameTd;
	}

	public void setClassNameTd(String classNameTd) {
		this.classNameTd = classNameTd;
	}

	public String getClassNameTipo() {
		return classNameTipo;
	}

	public void setClassNameTipo(String classNameTipo) {
		this.classNameTipo = classNameTipo;
	}

	public String getColspan() {
		return colspan;
	}

	public void setColspan(String colspan) {
		this.colspan = colspan;
	}

	public String getDisabled() {
		return disabled;
	}

	public void setDisabled(String disabled) {
		this.disabled = disabled;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public String getMaxlength() {
		return maxlength;
	}

	public void setMaxlength(String maxlength) {
		this.maxlength = maxlength;
	}

	public String getUltimoElem() {
		return ultimoElem;
	}

	public void setUltimoElem(String ultimoElem) {
		this.ultimoElem = ultimoElem;
	}

}
