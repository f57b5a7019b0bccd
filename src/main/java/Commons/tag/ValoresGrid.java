/*
 * Plain bean for one cell value. graella adds one per column and row, in column order, with nivel
 * "1" and an empty action. nombreCampo names the DetalleGrid column it fills.
 */
package Commons.tag;

/**
 * One cell value of an IcamGridTag grid, tied to its column by nombreCampo.
 */
public class ValoresGrid {

	private String nombreCampo;
	private String nivel;
	private String action;
	private String valor;

	public String getNombreCampo() {
		return nombreCampo;
	}

	public void setNombreCampo(String nombreCampo) {
		this.nombreCampo = nombreCampo;
	}

	public String getNivel() {
		return nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

}
