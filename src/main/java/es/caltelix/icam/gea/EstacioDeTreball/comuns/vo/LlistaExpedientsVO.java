package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * One row of a case-file list. Fields are private and reached only through the accessors, and each
 * setter stores its argument unchanged, null included.
 */
public class LlistaExpedientsVO extends IcamBaseVo{
	/**
	 * Fixed serialization id. While it stays 1L, adding or removing fields does not change the
	 * version Java checks when an instance is deserialized.
	 */
	private static final long serialVersionUID = 1L;
	private String codiCiutada;
    private String nomActivitat;
    private String procediment;
    private String nomCiutada;
    /**
     * controlPresencia, presencia and tiquetPresencia are three independent strings. Setting one
     * never updates the others.
     */
    private String controlPresencia;
    private String codiExpedient;
    private String codiActivitat;
    private String presencia;
    private String grup;
    private String usuari;
    private String centre;
    /**
     * ufu and centre are separate values, and nothing here keeps them consistent.
     */
    private String ufu;
    /**
     * The sequence number is held as a String. If rows are compared on it as text, "10" comes
     * before "9".
     */
    private String numeroSeqExpedient;
    /**
     * Stored as given, with no check on the colour format.
     */
    private String colorPropostaAlta;
    private String tiquetPresencia;

    
    public LlistaExpedientsVO() {
		super();
	}

	/**
     * @return the codiActivitat
     */
    public String getCodiActivitat() {
        return this.codiActivitat;
    }

    /**
     * @param codiActivitat the codiActivitat to set
     */
    public void setCodiActivitat(String codiActivitat) {
        this.codiActivitat = codiActivitat;
    }

    /**
     * @return the codiCiutada
     */
    public String getCodiCiutada() {
        return this.codiCiutada;
    }

    /**
     * @param codiCiutada the codiCiutada to set
     */
    public void setCodiCiutada(String codiCiutada) {
        this.codiCiutada = codiCiutada;
    }

    /**
     * @return the codiExpedient
     */
    public String getCodiExpedient() {
        return this.codiExpedient;
    }

    /**
     * @param codiExpedient the codiExpedient to set
     */
    public void setCodiExpedient(String codiExpedient) {
        this.codiExpedient = codiExpedient;
    }

    /**
     * @return the controlPresencia
     */
    public String getControlPresencia() {
        return this.controlPresencia;
    }

    /**
     * @param controlPresencia the controlPresencia to set
     */
    public void setControlPresencia(String controlPresencia) {
        this.controlPresencia = controlPresencia;
    }

    /**
     * @return the grup
     */
    public String getGrup() {
        return this.grup;
    }

    /**
     * @param grup the grup to set
     */
    public void setGrup(String grup) {
        this.grup = grup;
    }

    /**
     * @return the nomActivitat
     */
    public String getNomActivitat() {
        return this.nomActivitat;
    }

    /**
     * @param nomActivitat the nomActivitat to set
     */
    public void setNomActivitat(String nomActivitat) {
        this.nomActivitat = nomActivitat;
    }

    /**
     * @return the nomCiutada
     */
    public String getNomCiutada() {
        return this.nomCiutada;
    }

    /**
     * @param nomCiutada the nomCiutada to set
     */
    public void setNomCiutada(String nomCiutada) {
        this.nomCiutada = nomCiutada;
    }

    /**
     * @return the presencia
     */
    public String getPresencia() {
        return this.presencia;
    }

    /**
     * @param presencia the presencia to set
     */
    public void setPresencia(String presencia) {
        this.presencia = presencia;
    }

    /**
     * @return the procediment
     */
    public String getProcediment() {
        return this.procediment;
    }

    /**
     * @param procediment the procediment to set
     */
    public void setProcediment(String procediment) {
        this.procediment = procediment;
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
	 * @return the centre
	 */
	public String getCentre() {
		return centre;
	}

	/**
	 * @param centre the centre to set
	 */
	public void setCentre(String centre) {
		this.centre = centre;
	}

	/**
	 * @return the ufu
	 */
	public String getUfu() {
		return ufu;
	}

	/**
	 * @param ufu the ufu to set
	 */
	public void setUfu(String ufu) {
		this.ufu = ufu;
	}

	/**
	 * @return the numeroSeqExpedient
	 */
	public String getNumeroSeqExpedient() {
		return numeroSeqExpedient;
	}

	/**
	 * @param numeroSeqExpedient the numeroSeqExpedient to set
	 */
	public void setNumeroSeqExpedient(String numeroSeqExpedient) {
		this.numeroSeqExpedient = numeroSeqExpedient;
	}

    public String getColorPropostaAlta() {
        return this.colorPropostaAlta;
    }

    public void setColorPropostaAlta(String colorPropostaAlta) {
        this.colorPropostaAlta = colorPropostaAlta;
    }

	public void setTiquetPresencia(String tiquetPresencia) {
		this.tiquetPresencia = tiquetPresencia;
		
	}

	public String getTiquetPresencia() {
		return this.tiquetPresencia;
	}

}
