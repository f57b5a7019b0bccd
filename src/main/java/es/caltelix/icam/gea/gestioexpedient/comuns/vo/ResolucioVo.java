/*
 * Holds a resolution's grade, resolution text, validity date and diagnosis as plain strings with
 * no derived values. Unlike the other value objects here, it does not extend IcamBaseVo.
 */
package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

public class ResolucioVo {

	private String grau;
	private String resolucio;
	private String dataVigencia;
	private String diagnostic;

	public String getDataVigencia() {
		return dataVigencia;
	}

	public void setDataVigencia(String dataVigencia) {
		this.dataVigencia = dataVigencia;
	}
	
	public String getResolucio() {
		return resolucio;
	}
	public void setResolucio(String resolucio) {
		this.resolucio = resolucio;
	}
	
	public String getDiagnostic() {
		return diagnostic;
	}

	public void setDiagnostic(String diagnostic) {

		this.diagnostic = diagnostic;
	}
	
	public String getGrau() {
		return grau;
	}

	public void setGrau(String grau) {

		this.grau = grau;
	}
	
}
