package Commons.vo;

/**
 * A code with its description (a SICTBVTM row: VTM_CVT and VTM_CON).
 */
public class CodiDescVO {

	private String codi;
	private String valor;

	public String getCodi() {
		return codi;
	}

	public void setCodi(String codi) {
		this.codi = codi;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

}
