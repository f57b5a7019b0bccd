package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Flat holder for one history row of a case file. Every field is a public String, so callers can
 * write a field directly or through its setter, and both reach the same field. Nothing here
 * checks, trims or converts values, so null and empty strings pass through unchanged.
 */
public class HistorialVO extends IcamBaseVo { 
    public String numeroCarpeta;
    public String centreCarpeta;
    public String anyoCarpeta;
    /**
     * claveExpedient and expedient are separate fields. Nothing here keeps them, or the carpeta
     * fields, consistent with each other.
     */
    public String claveExpedient;
    public String expedient;
    public String anyoExpedient;
    public String procediment;
    public String estat;
    public String valoracio;
    public String antecedentsICAM;
    /**
     * obertura and tancament are plain strings. Whoever fills them decides any date format, and no
     * order between the two is enforced.
     */
    public String obertura;
    public String tancament;
    public String usuari;


    /**
	 * @return the antecedentsICAM
	 */
	public String getAntecedentsICAM() {
		return antecedentsICAM;
	}

	/**
	 * @param antecedentsICAM the antecedentsICAM to set
	 */
	public void setAntecedentsICAM(String antecedentsICAM) {
		this.antecedentsICAM = antecedentsICAM;
	}


    /**
     * @return the estat
     */
    public String getEstat() {
        return estat;
    }

    /**
     * @param estat the estat to set
     */
    public void setEstat(String estat) {
        this.estat = estat;
    }

    /**
     * @return the obertura
     */
    public String getObertura() {
        return obertura;
    }

    /**
     * @param obertura the obertura to set
     */
    public void setObertura(String obertura) {
        this.obertura = obertura;
    }

    /**
     * @return the procediment
     */
    public String getProcediment() {
        return procediment;
    }

    /**
     * @param procediment the procediment to set
     */
    public void setProcediment(String procediment) {
        this.procediment = procediment;
    }

    /**
     * @return the tancament
     */
    public String getTancament() {
        return tancament;
    }

    /**
     * @param tancament the tancament to set
     */
    public void setTancament(String tancament) {
        this.tancament = tancament;
    }

    /**
     * @return the valoracio
     */
    public String getValoracio() {
        return valoracio;
    }

    /**
     * @param valoracio the valoracio to set
     */
    public void setValoracio(String valoracio) {
        this.valoracio = valoracio;
    }

    /**
     * @return the usuari
     */
    public String getUsuari() {
        return usuari;
    }

    /**
     * @param usuari the usuari to set
     */
    public void setUsuari(String usuari) {
        this.usuari = usuari;
    }

    /**
     * Only delegates to the IcamBaseVo constructor, so every field starts as null.
     */
    public HistorialVO() {
        super();
    }

    /**
     * @return the anyoCarpeta
     */
    public String getAnyoCarpeta() {
        return anyoCarpeta;
    }

    /**
     * @param anyoCarpeta the anyoCarpeta to set
     */
    public void setAnyoCarpeta(String anyoCarpeta) {
        this.anyoCarpeta = anyoCarpeta;
    }

    /**
     * @return the anyoExpedient
     */
    public String getAnyoExpedient() {
        return anyoExpedient;
    }

    /**
     * @param anyoExpedient the anyoExpedient to set
     */
    public void setAnyoExpedient(String anyoExpedient) {
        this.anyoExpedient = anyoExpedient;
    }

    /**
     * @return the centreCarpeta
     */
    public String getCentreCarpeta() {
        return centreCarpeta;
    }

    /**
     * @param centreCarpeta the centreCarpeta to set
     */
    public void setCentreCarpeta(String centreCarpeta) {
        this.centreCarpeta = centreCarpeta;
    }

    /**
     * @return the numeroCarpeta
     */
    public String getNumeroCarpeta() {
        return numeroCarpeta;
    }

    /**
     * @param numeroCarpeta the numeroCarpeta to set
     */
    public void setNumeroCarpeta(String numeroCarpeta) {
        this.numeroCarpeta = numeroCarpeta;
    }

    /**
     * @return the expedient
     */
    public String getExpedient() {
        return expedient;
    }

    /**
     * @param expedient the expedient to set
     */
    public void setExpedient(String expedient) {
        this.expedient = expedient;
    }

    /**
     * @return the claveExpedient
     */
    public String getClaveExpedient() {
        return claveExpedient;
    }

    /**
     * @param claveExpedient the claveExpedient to set
     */
    public void setClaveExpedient(String claveExpedient) {
        this.claveExpedient = claveExpedient;
    }
}
