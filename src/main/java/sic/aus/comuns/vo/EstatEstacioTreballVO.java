package sic.aus.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

import java.util.ArrayList;

/**
 * Value object for the workstation status view. The mostrar flags are strings "true" or "false"
 * with default "false", not booleans.
 */
public class EstatEstacioTreballVO extends IcamBaseVo {
	/**
	 * String fields start empty so getters return non-null until a setter passes null;
	 * activitatArribada has no default and is null until set.
	 */
	private String codiCitacio = "";
	private String codiCiutada = "";
	private String codiExpedient = "";
	private String codiCentre = "";
	private String mostrarCentreVermell = "false";
	private String codiAgenda = "";
	private String codiUnitatFuncional = "";
	private String descAgenda = "";
	private String descUnitatFuncional = "";
	private String dataHora = "";
	private String mostrarDataHoraVermell = "false";
	private String presenciaRegistrada = "";
	private String mostrarImprimirJustificant = "false";
	private ArrayList llistaProperesVisites = new ArrayList();
	/**
	 * Not derived from llistaProperesVisites; whoever fills the list must set this flag to match.
	 */
	private boolean hiHaProperesVisites = false;
	private boolean cercaCitacio;
	private boolean cercaCiutada;
	private String activitatArribada;

	/**
	 * Only delegates to the superclass and adds no cleanup.
	 */
	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * @return Returns the codiAgenda.
	 */
	public String getCodiAgenda() {
		return codiAgenda;
	}

	/**
	 * @param codiAgenda
	 *            The codiAgenda to set.
	 */
	public void setCodiAgenda(String codiAgenda) {
		this.codiAgenda = codiAgenda;
	}

	/**
	 * @return Returns the codiCentre.
	 */
	public String getCodiCentre() {
		return codiCentre;
	}

	/**
	 * @param codiCentre
	 *            The codiCentre to set.
	 */
	public void setCodiCentre(String codiCentre) {
		this.codiCentre = codiCentre;
	}

	/**
	 * @return Returns the codiCitacio.
	 */
	public String getCodiCitacio() {
		return codiCitacio;
	}

	/**
	 * @param codiCitacio
	 *            The codiCitacio to set.
	 */
	public void setCodiCitacio(String codiCitacio) {
		this.codiCitacio = codiCitacio;
	}

	/**
	 * @return Returns the codiCiutada.
	 */
	public String getCodiCiutada() {
		return codiCiutada;
	}

	/**
	 * @param codiCiutada
	 *            The codiCiutada to set.
	 */
	public void setCodiCiutada(String codiCiutada) {
		this.codiCiutada = codiCiutada;
	}

	/**
	 * @return Returns the codiExpedient.
	 */
	public String getCodiExpedient() {
		return codiExpedient;
	}

	/**
	 * @param codiExpedient
	 *            The codiExpedient to set.
	 */
	public void setCodiExpedient(String codiExpedient) {
		this.codiExpedient = codiExpedient;
	}

	/**
	 * @return Returns the codiUnitatFuncional.
	 */
	public String getCodiUnitatFuncional() {
		return codiUnitatFuncional;
	}

	/**
	 * @param codiUnitatFuncional
	 *            The codiUnitatFuncional to set.
	 */
	public void setCodiUnitatFuncional(String codiUnitatFuncional) {
		this.codiUnitatFuncional = codiUnitatFuncional;
	}

	/**
	 * @return Returns the dataHora.
	 */
	public String getDataHora() {
		return dataHora;
	}

	/**
	 * @param dataHora
	 *            The dataHora to set.
	 */
	public void setDataHora(String dataHora) {
		this.dataHora = dataHora;
	}

	/**
	 * @return Returns the descAgenda.
	 */
	public String getDescAgenda() {
		return descAgenda;
	}

	/**
	 * @param descAgenda
	 *            The descAgenda to set.
	 */
	public void setDescAgenda(String descAgenda) {
		this.descAgenda = descAgenda;
	}

	/**
	 * @return Returns the descUnitatFuncional.
	 */
	public String getDescUnitatFuncional() {
		return descUnitatFuncional;
	}

	/**
	 * @param descUnitatFuncional
	 *            The descUnitatFuncional to set.
	 */
	public void setDescUnitatFuncional(String descUnitatFuncional) {
		this.descUnitatFuncional = descUnitatFuncional;
	}

	/**
	 * @return Returns the mostrarCentreVermell.
	 */
	public String getMostrarCentreVermell() {
		return mostrarCentreVermell;
	}

	/**
	 * @param mostrarCentreVermell
	 *            The mostrarCentreVermell to set.
	 */
	public void setMostrarCentreVermell(String mostrarCentreVermell) {
		this.mostrarCentreVermell = mostrarCentreVermell;
	}

	/**
	 * @return Returns the mostrarDataHoraVermell.
	 */
	public String getMostrarDataHoraVermell() {
		return mostrarDataHoraVermell;
	}

	/**
	 * @param mostrarDataHoraVermell
	 *            The mostrarDataHoraVermell to set.
	 */
	public void setMostrarDataHoraVermell(String mostrarDataHoraVermell) {
		this.mostrarDataHoraVermell = mostrarDataHoraVermell;
	}

	/**
	 * @return Returns the presenciaRegistrada.
	 */
	public String getPresenciaRegistrada() {
		return presenciaRegistrada;
	}

	/**
	 * @param presenciaRegistrada
	 *            The presenciaRegistrada to set.
	 */
	public void setPresenciaRegistrada(String presenciaRegistrada) {
		this.presenciaRegistrada = presenciaRegistrada;
	}

	/**
	 * @return Returns the mostrarImprimirJustificant.
	 */
	public String getMostrarImprimirJustificant() {
		return mostrarImprimirJustificant;
	}

	/**
	 * @param mostrarImprimirJustificant
	 *            The mostrarImprimirJustificant to set.
	 */
	public void setMostrarImprimirJustificant(String mostrarImprimirJustificant) {
		this.mostrarImprimirJustificant = mostrarImprimirJustificant;
	}

	/**
	 * @return Returns the llistaProperesVisites.
	 */
	public ArrayList getLlistaProperesVisites() {
		// Returns the stored list itself, so changes made by the caller change this object.
		return llistaProperesVisites;
	}

	/**
	 * @param llistaProperesVisites
	 *            The llistaProperesVisites to set.
	 */
	public void setLlistaProperesVisites(ArrayList llistaProperesVisites) {
		// Stores the given reference as is; passing null makes the getter return null.
		this.llistaProperesVisites = llistaProperesVisites;
	}

	/**
	 * @return Returns the hiHaProperesVisites.
	 */
	public boolean isHiHaProperesVisites() {
		return hiHaProperesVisites;
	}

	/**
	 * @param hiHaProperesVisites
	 *            The hiHaProperesVisites to set.
	 */
	public void setHiHaProperesVisites(boolean hiHaProperesVisites) {
		this.hiHaProperesVisites = hiHaProperesVisites;
	}

	/**
	 * @return Returns the cercaCitacio.
	 */
	public boolean isCercaCitacio() {
		return cercaCitacio;
	}

	/**
	 * @param cercaCitacio
	 *            The cercaCitacio to set.
	 */
	public void setCercaCitacio(boolean cercaCitacio) {
		this.cercaCitacio = cercaCitacio;
	}

	/**
	 * @return Returns the cercaCiutada.
	 */
	public boolean isCercaCiutada() {
		return cercaCiutada;
	}

	/**
	 * @param cercaCiutada
	 *            The cercaCiutada to set.
	 */
	public void setCercaCiutada(boolean cercaCiutada) {
		this.cercaCiutada = cercaCiutada;
	}

	/**
	 * @return Returns the activitatArribada.
	 */
	public String getActivitatArribada() {
		return activitatArribada;
	}

	/**
	 * @param activitatArribada
	 *            The activitatArribada to set.
	 */
	public void setActivitatArribada(String activitatArribada) {
		this.activitatArribada = activitatArribada;
	}
}
