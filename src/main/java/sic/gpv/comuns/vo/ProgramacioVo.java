/*
 * Serializable carrier of fifteen string properties, each reached through a plain getter and
 * setter pair with no checking, conversion or default, so every property reads null until it is
 * set. Callers fill it field by field and pass it on whole; nothing here links one field to
 * another.
 */
package sic.gpv.comuns.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or renaming a member changes it, and copies serialized before the change no longer read
 * back.
 */
public class ProgramacioVo implements Serializable {

	private String codiActivitat;
	private String codiAgenda;
	private String codiCentre;
	private String descCentre;
	private String codiCiutada;
	private String codiEntitatPeticionari;
	private String codiExpediente;
	private String codiInternActivitat;
	private String codiPeticionari;
	private String codiProcediment;
	private String codiUfu;
	/**
	 * Dates are held as text and no format is imposed here, so readers receive exactly the pattern
	 * the caller wrote.
	 */
	private String dataDemanada;
	/**
	 * Date and time travel together in this one string, unlike the separate date and hour fields
	 * of ResultatProgramacioVo.
	 */
	private String dataProgramadaHora;
	private String idLot;
	private String usuari;

	public String getCodiActivitat() { return codiActivitat; }
	public void setCodiActivitat(String value) { codiActivitat = value; }
	public String getCodiAgenda() { return codiAgenda; }
	public void setCodiAgenda(String value) { codiAgenda = value; }
	public String getCodiCentre() { return codiCentre; }
	public void setCodiCentre(String value) { codiCentre = value; }
	public String getDescCentre() { return descCentre; }
	public void setDescCentre(String value) { descCentre = value; }
	public String getCodiCiutada() { return codiCiutada; }
	public void setCodiCiutada(String value) { codiCiutada = value; }
	public String getCodiEntitatPeticionari() { return codiEntitatPeticionari; }
	public void setCodiEntitatPeticionari(String value) { codiEntitatPeticionari = value; }
	public String getCodiExpediente() { return codiExpediente; }
	public void setCodiExpediente(String value) { codiExpediente = value; }
	public String getCodiInternActivitat() { return codiInternActivitat; }
	public void setCodiInternActivitat(String value) { codiInternActivitat = value; }
	public String getCodiPeticionari() { return codiPeticionari; }
	public void setCodiPeticionari(String value) { codiPeticionari = value; }
	public String getCodiProcediment() { return codiProcediment; }
	public void setCodiProcediment(String value) { codiProcediment = value; }
	public String getCodiUfu() { return codiUfu; }
	public void setCodiUfu(String value) { codiUfu = value; }
	public String getDataDemanada() { return dataDemanada; }
	public void setDataDemanada(String value) { dataDemanada = value; }
	public String getDataProgramadaHora() { return dataProgramadaHora; }
	public void setDataProgramadaHora(String value) { dataProgramadaHora = value; }
	public String getIdLot() { return idLot; }
	public void setIdLot(String value) { idLot = value; }
	public String getUsuari() { return usuari; }
	public void setUsuari(String value) { usuari = value; }
}
