/*
 * Serializable holder of eleven string values, each with a getter and setter that store the value
 * as given, so any value not set reads null.
 */
package sic.gpv.comuns.vo;

import java.io.Serializable;

public class ResultatProgramacioVo implements Serializable {

	/**
	 * Identifiers are strings too, so leading zeros or padding pass through unchanged.
	 */
	private String idActivitat;
	private String idInternActivitat;
	private String idExpedient;
	private String idAgenda;
	private String descAgenda;
	private String idCentre;
	private String descCentre;
	private String idUfu;
	private String idLot;
	/**
	 * Date and hour sit in two separate strings; a caller needing one moment must join them
	 * itself, and nothing checks that both are set or share a format.
	 */
	private String dataProgramada;
	private String horaProgramada;

	public String getIdAgenda() { return idAgenda; }
	public void setIdAgenda(String value) { idAgenda = value; }
	public String getIdCentre() { return idCentre; }
	public void setIdCentre(String value) { idCentre = value; }
	public String getDescCentre() { return descCentre; }
	public void setDescCentre(String value) { descCentre = value; }
	public String getIdUfu() { return idUfu; }
	public void setIdUfu(String value) { idUfu = value; }
	public String getIdLot() { return idLot; }
	public void setIdLot(String value) { idLot = value; }
	public String getDataProgramada() { return dataProgramada; }
	public void setDataProgramada(String value) { dataProgramada = value; }
	public String getHoraProgramada() { return horaProgramada; }
	public void setHoraProgramada(String value) { horaProgramada = value; }
	public String getIdActivitat() { return idActivitat; }
	public void setIdActivitat(String value) { idActivitat = value; }
	public String getIdInternActivitat() { return idInternActivitat; }
	public void setIdInternActivitat(String value) { idInternActivitat = value; }
	public String getIdExpedient() { return idExpedient; }
	public void setIdExpedient(String value) { idExpedient = value; }
	public String getDescAgenda() { return descAgenda; }
	public void setDescAgenda(String value) { descAgenda = value; }
}
