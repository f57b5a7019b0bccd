package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

import java.util.ArrayList;
import java.util.HashMap;

public class ExpedienteVo extends IcamBaseVo {
	/**
	 * Serial version.
	 */
	private static final long serialVersionUID = 1L;

	private String numExpedient;
	private String centre;
	private String codiProcediment;
	private String descProcediment;
	private String codiMetge;
	private String nomMetge;
	private String codiPeticionari;
	private String descPeticionari;
	private String any;
	private String nom;
	private String origen;
	private String estat;
	private String dataObertura;
	private String dataVisita;
	private String dataDarreraVisita;
	private String dataProperaVisita;
	private String durada;
	private String nic;
	private String grup;  // A, B o altres: determina el color
	private String color;
	private String numSecuencial; 
	private String expedientSel;
	private java.util.Collection llistaValoracioSignatura = new ArrayList(); // Conté els valors de la llista de combo del camp valoracio
	private String valoracio;
	private String metgePendentSignar;
	
	private String nomCiutada;
	private String dniCiutada;
	private String cipCiutada;
	private String nassCiutada;

	
	public ExpedienteVo() {
		
	}

	/**
	 * Constructor
	 *
	 * @param CamposExped
	 * 		campos con datos del expediente
	 */
	public ExpedienteVo(HashMap CamposExped) { 

		this.setCentre((String) CamposExped.get("CENTRE"));
		this.setDataObertura((String) CamposExped.get("DATAOBERT")); 
		this.setDataVisita((String) CamposExped.get("DATAVISITA"));
		this.setDurada((String) CamposExped.get("DURADA"));
		this.setEstat((String) CamposExped.get("ESTAT"));
		this.setNom((String) CamposExped.get("NOM"));
		this.setNumExpedient((String) CamposExped.get("EXPEDIENT"));
		this.setOrigen((String) CamposExped.get("ORIGEN"));
		this.setCodiProcediment((String) CamposExped.get("PROCEDIMENT"));
		this.setCodiMetge((String) CamposExped.get("METGE"));

		this.setNic("1000");
		
		
	}   
	
	public String getAny() {
		return any;
	}
	public void setAny(String any) {
		this.any = any;
	}


	
	/**
	 * @return Returns the centre.
	 */
	public String getCentre() {
		return centre;
	}
	/**
	 * @param centre The centre to set.
	 */
	public void setCentre(String centre) {
		this.centre = centre;
	}
	/**
	 * @return Returns the codiMetge.
	 */
	public String getCodiMetge() {
		return codiMetge;
	}
	/**
	 * @param codiMetge The codiMetge to set.
	 */
	public void setCodiMetge(String codiMetge) {
		this.codiMetge = codiMetge;
	}
	/**
	 * @return Returns the codiPeticionari.
	 */
	public String getCodiPeticionari() {
		return codiPeticionari;
	}
	/**
	 * @param codiPeticionari The codiPeticionari to set.
	 */
	public void setCodiPeticionari(String codiPeticionari) {
		this.codiPeticionari = codiPeticionari;
	}
	/**
	 * @return Returns the codiProcediment.
	 */
	public String getCodiProcediment() {
		return codiProcediment;
	}
	/**
	 * @param codiProcediment The codiProcediment to set.
	 */
	public void setCodiProcediment(String codiProcediment) {
		this.codiProcediment = codiProcediment;
	}
	/**
	 * @return Returns the dataDarreraVisita.
	 */
	public String getDataDarreraVisita() {
		return dataDarreraVisita;
	}
	/**
	 * @param dataDarreraVisita The dataDarreraVisita to set.
	 */
	public void setDataDarreraVisita(String dataDarreraVisita) {
		this.dataDarreraVisita = dataDarreraVisita;
	}
	/**
	 * @return Returns the dataObertura.
	 */
	public String getDataObertura() {
		return dataObertura;
	}
	/**
	 * @param dataObertura The dataObertura to set.
	 */
	public void setDataObertura(String dataObertura) {
		this.dataObertura = dataObertura;
	}
	/**
	 * @return Returns the dataProperaVisita.
	 */
	public String getDataProperaVisita() {
		return dataProperaVisita;
	}
	/**
	 * @param dataProperaVisita The dataProperaVisita to set.
	 */
	public void setDataProperaVisita(String dataProperaVisita) {
		this.dataProperaVisita = dataProperaVisita;
	}
	/**
	 * @return Returns the dataVisita.
	 */
	public String getDataVisita() {
		return dataVisita;
	}
	/**
	 * @param dataVisita The dataVisita to set.
	 */
	public void setDataVisita(String dataVisita) {
		this.dataVisita = dataVisita;
	}
	/**
	 * @return Returns the descPeticionari.
	 */
	public String getDescPeticionari() {
		return descPeticionari;
	}
	/**
	 * @param descPeticionari The descPeticionari to set.
	 */
	public void setDescPeticionari(String descPeticionari) {
		this.descPeticionari = descPeticionari;
	}
	/**
	 * @return Returns the descProcediment.
	 */
	public String getDescProcediment() {
		return descProcediment;
	}
	/**
	 * @param descProcediment The descProcediment to set.
	 */
	public void setDescProcediment(String descProcediment) {
		this.descProcediment = descProcediment;
	}
	/**
	 * @return Returns the durada.
	 */
	public String getDurada() {
		return durada;
	}
	/**
	 * @param durada The durada to set.
	 */
	public void setDurada(String durada) {
		this.durada = durada;
	}
	/**
	 * Converteix el codi d'estat a la seva descripció i la desa al camp.
	 * @return Returns the estat.
	 */
	public String getEstat() {
		if (estat == null) {
			return estat;
		} else if (estat.equals("I")) {
			estat ="Iniciat";
		} else if (estat.equals("O")) {
			estat ="Obert";
		} else if (estat.equals("A")) {
			estat ="Anul·lat";
		} else if (estat.equals("T")) {
			estat ="Tancat";
		} else if (estat.equals("R")) {
			estat ="Pendent de Registre";
		} else if (estat.equals("S")) {
			estat ="Pendent de Signatura";
		} else if (estat.equals("C")) {
			estat ="Pendent de Comprovant";
		}
		return estat;
	}
	/**
	 * @param estat The estat to set.
	 */
	public void setEstat(String estat) {
		this.estat = estat;
	}
	/**
	 * @return Returns the nom.
	 */
	public String getNom() {
		return nom;
	}
	/**
	 * Setter del paràmetre nom
	 * @param nom nom
	 */
	public void setNom(String nom) {
		this.nom = nom;
	}
	/**
	 * @return Returns the nomMetge.
	 */
	public String getNomMetge() {
		return nomMetge;
	}
	/**
	 * Setter del paràmetre nom metge.
	 * @param nomMetge nom del metge
	 */
	public void setNomMetge(String nomMetge) {
		this.nomMetge = nomMetge;
	}
	/**
	 * @return Returns the numExpedient.
	 */
	public String getNumExpedient() {
		return numExpedient;
	}
	/**
	 * @param numExpedient The numExpedient to set.
	 */
	public void setNumExpedient(String numExpedient) {
		this.numExpedient = numExpedient;
	}
	public String getOrigen() {
		return origen;
	}
	/**
	 * @param origen The origen to set.
	 */
	public void setOrigen(String origen) {
		this.origen = origen;
	}
	/**
	 * @return Returns the nic.
	 */
	public String getNic() {
		return nic;
	}
	/**
	 * @param nic The nic to set.
	 */
	public void setNic(String nic) {
		this.nic = nic;
	}
	/**
	 * @return Returns the grup.
	 */
	public String getGrup() {
		return grup;
	}
	/**
	 * @param grup The grup to set.
	 */
	public void setGrup(String grup) {
		this.grup = grup;
	}
	/**
	 * @return Returns the color derived from the grup.
	 */
	public String getColor() {
		if ("A".equals(grup)) {
			return "#6699CC";
		} else if ("B".equals(grup)) {
			return "#C8C8C8";
		}
		return "#F0F0F0"; // Per defecte
	}
	
	/**
	 * @param color The color to set.
	 */
	public void setColor(String color) {
		this.color = color;
	}
	
	/**
	 * @return Returns the expedientSel.
	 */
	public String getExpedientSel() {
		return numSecuencial + "-" + any + "-" + numExpedient;
	}
	
	/**
	 * @param expedientSel The expedientSel to set.
	 */
	public void setExpedientSel(String expedientSel) {
		this.expedientSel = expedientSel;
	}
	
	
	/**
	 * @return Returns the numSecuencial.
	 */
	public String getNumSecuencial() {
		return numSecuencial;
	}
	
	/**
	 * @param numSecuencial Numero secuencial del expedient
	 */
	public void setNumSecuencial(String numSecuencial) {
		this.numSecuencial = numSecuencial;
	}
	
	
	public java.util.Collection getLlistaValoracioSignatura() {
		return llistaValoracioSignatura;
	}

	public void setLlistaValoracioSignatura(java.util.Collection llistaValoracioSignatura) {
		this.llistaValoracioSignatura = llistaValoracioSignatura;
	}

	public String getValoracio() {
		return valoracio;
	}

	public void setValoracio(String valoracio) {
		this.valoracio = valoracio;
	}

	public String getMetgePendentSignar() {
		return metgePendentSignar;
	}

	public void setMetgePendentSignar(String metgePendentSignar) {
		this.metgePendentSignar = metgePendentSignar;
	}

	public void setNomCiutada(String nomCiutada) {
		this.nomCiutada = nomCiutada;
	}

	public String getNomCiutada() {
		return nomCiutada;
	}

	public void setDniCiutada(String dniCiutada) {
		this.dniCiutada = dniCiutada;
	}

	public String getDniCiutada() {
		return dniCiutada;
		
	}

	public void setCipCiutada(String cipCiutada) {
		this.cipCiutada = cipCiutada;
	}

	public String getCipCiutada() {
		return cipCiutada;
	}

	public void setNassCiutada(String nassCiutada) {
		this.nassCiutada = nassCiutada;
	}

	public String getNassCiutada() {
		return nassCiutada;
	}

}
