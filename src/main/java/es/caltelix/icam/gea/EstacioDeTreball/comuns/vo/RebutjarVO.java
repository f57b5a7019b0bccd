package es.caltelix.icam.gea.EstacioDeTreball.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

/**
 * Groups the values used with a rebutjar action: usuari, motius, the document and registry entry,
 * and the destination codes. All fields are public Strings, and the accessors only assign and
 * return.
 */
public class RebutjarVO extends IcamBaseVo { 

	public String usuari;
    public String motius;
	/**
	 * cedirMetge is kept as text, not a boolean. What it means depends on the values callers put
	 * in.
	 */
	public String cedirMetge;
	public String codiDocument;
	/**
	 * The registry sequence number is a String, so leading zeros are kept exactly as given.
	 */
	public String numeroSequenciaRegistre;
	public String expedient;
	public String ufuCuf;
	public String centre;
	public String tipusDR;
	/**
	 * centre and codiCentre are independent, and nothing here keeps them matching.
	 */
	public String codiCentre;
	/**
	 * codiDestinatari and codiDestinatariLlista are separate fields. Setting one neither fills nor
	 * clears the other.
	 */
	public String codiDestinatari;
	public String codiDestinatariLlista;
	
	/**
	 * @return the codiDestinatariLlista
	 */
	public String getCodiDestinatariLlista() {
		return codiDestinatariLlista;
	}
	/**
	 * @param codiDestinatariLlista the codiDestinatariLlista to set
	 */
	public void setCodiDestinatariLlista(String codiDestinatariLlista) {
		this.codiDestinatariLlista = codiDestinatariLlista;
	}
	/**
	 * @return the codiDestinatari
	 */
	public String getCodiDestinatari() {
		return codiDestinatari;
	}
	/**
	 * @param codiDestinatari the codiDestinatari to set
	 */
	public void setCodiDestinatari(String codiDestinatari) {
		this.codiDestinatari = codiDestinatari;
	}
	/**
	 * @return the codiCentre
	 */
	public String getCodiCentre() {
		return codiCentre;
	}
	/**
	 * @param codiCentre the codiCentre to set
	 */
	public void setCodiCentre(String codiCentre) {
		this.codiCentre = codiCentre;
	}
	/**
	 * @return the cedirMetge
	 */
	public String getCedirMetge() {
		return cedirMetge;
	}
	/**
	 * @param cedirMetge the cedirMetge to set
	 */
	public void setCedirMetge(String cedirMetge) {
		this.cedirMetge = cedirMetge;
	}
	
	/**
	 * @return the motius
	 */
	public String getMotius() {
		return motius;
	}
	/**
	 * @param motius the motius to set
	 */
	public void setMotius(String motius) {
		this.motius = motius;
	}
	/**
	 * @return the codiDocument
	 */
	public String getCodiDocument() {
		return codiDocument;
	} 
	/**
	 * @param codiDocument the codiDocument to set
	 */
	public void setCodiDocument(String codiDocument) {
		this.codiDocument = codiDocument;
	}

	/**
	 * @return the numeroSequenciaRegistre
	 */
	public String getNumeroSequenciaRegistre() {
		return numeroSequenciaRegistre;
	}
	/**
	 * @param numeroSequenciaRegistre the numeroSequenciaRegistre to set
	 */
	public void setNumeroSequenciaRegistre(String numeroSequenciaRegistre) {
		this.numeroSequenciaRegistre = numeroSequenciaRegistre;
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
	 * @return the ufuCuf
	 */
	public String getUfuCuf() {
		return ufuCuf;
	}
	/**
	 * @param ufuCuf the ufuCuf to set
	 */
	public void setUfuCuf(String ufuCuf) {
		this.ufuCuf = ufuCuf;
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
	 * @return the tipusDR
	 */
	public String getTipusDR() {
		return tipusDR;
	}
	/**
	 * @param tipusDR the tipusDR to set
	 */
	public void setTipusDR(String tipusDR) {
		this.tipusDR = tipusDR;
	}
}
