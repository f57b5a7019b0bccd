package sic.aus.comuns.vo;

/**
 * @class Visita
 * Classe per a les properes visites a mostrar
 */
public class Visita {
	/**
	 * One upcoming visit for display. All strings stay null until set; mostrarVermell defaults to
	 * false.
	 */
	private String agenda;
	private String unitatFuncional;
	private String centre;
	private String data;
	private boolean mostrarVermell;
	
	public Visita() {
	}

	/**
	 * 
	 * @return agenda
	 */
	public String getAgenda() {
		return agenda;
	}

	/**
	 * 
	 * @param agenda
	 */
	public void setAgenda(String agenda) {
		this.agenda = agenda;
	}

	/**
	 * 
	 * @return centre
	 */
	public String getCentre() {
		return centre;
	}

	/**
	 * 
	 * @param centre
	 */
	public void setCentre(String centre) {
		this.centre = centre;
	}

	/**
	 * 
	 * @return data
	 */
	public String getData() {
		return data;
	}

	/**
	 * 
	 * @param data
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * 
	 * @return unitatFuncional
	 */
	public String getUnitatFuncional() {
		return unitatFuncional;
	}

	/**
	 * 
	 * @param unitatFuncional
	 */
	public void setUnitatFuncional(String unitatFuncional) {
		this.unitatFuncional = unitatFuncional;
	}

	/**
	 * 
	 * @return mostrarVermell indica si el centre d'aquesta visita l'hem de mostrar en vermell
	 */
	public boolean getMostrarVermell() {
		return mostrarVermell;
	}

	/**
	 * 
	 * @param mostrarVermell
	 */
	public void setMostrarVermell(boolean mostrarVermell) {
		this.mostrarVermell = mostrarVermell;
	}
}
