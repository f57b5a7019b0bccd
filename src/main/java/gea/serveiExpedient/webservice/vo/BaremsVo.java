/*
 * Holds three text values, a description, an observation and a value, as a plain bean; each getter
 * returns its field unchanged, and each is null until set.
 */
package gea.serveiExpedient.webservice.vo;

public class BaremsVo {
	private String descripcio;
	private String observacio;
	private String valor;
	public String getDescripcio() {
		return descripcio;
	}
	public void setDescripcio(String descripcio) {
		this.descripcio = descripcio;
	}
	public String getObservacio() {
		return observacio;
	}
	public void setObservacio(String observacio) {
		this.observacio = observacio;
	}
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}
	

}
