/*
 * Serializable value object that carries fifteen string properties of a programmed activity
 * between layers. It has only getters and setters and no logic: fields start as null and are
 * returned exactly as stored, with no Nvl applied.
 */
package sic.gpv.comuns.vo;

import java.io.Serializable;

public class ActivitatProgramadaVo implements Serializable {

	/**
	 * Unlike the At record classes, fields here have no initial value, so each getter returns null
	 * until its setter has been called.
	 */
	private String codiInternActivitat;
	private String codiActivitat;
	private String descActivitat;
	private String observacionsHistoric;
	private String codiPersonal;
	/**
	 * Date properties are plain strings; their format is whatever the caller sets, and nothing
	 * here parses or checks them.
	 */
	private String dataFi;
	private String dataSollicitud;
	private String dataProgramacio;
	private String tiquet;
	private String observacionsLAC;
	private String className;
	private String estado;
	private String codiMotiuAnul;
	private String descMotiuAnul;
	/**
	 * Serialization covers all fields, because none is transient.
	 */
	private String anulacioTrucada;

	public String getCodiInternActivitat() { return codiInternActivitat; }
	public void setCodiInternActivitat(String value) { codiInternActivitat = value; }
	public String getCodiActivitat() { return codiActivitat; }
	public void setCodiActivitat(String value) { codiActivitat = value; }
	public String getDescActivitat() { return descActivitat; }
	public void setDescActivitat(String value) { descActivitat = value; }
	public String getObservacionsHistoric() { return observacionsHistoric; }
	public void setObservacionsHistoric(String value) { observacionsHistoric = value; }
	public String getCodiPersonal() { return codiPersonal; }
	public void setCodiPersonal(String value) { codiPersonal = value; }
	public String getDataFi() { return dataFi; }
	public void setDataFi(String value) { dataFi = value; }
	public String getDataSollicitud() { return dataSollicitud; }
	public void setDataSollicitud(String value) { dataSollicitud = value; }
	public String getDataProgramacio() { return dataProgramacio; }
	public void setDataProgramacio(String value) { dataProgramacio = value; }
	public String getTiquet() { return tiquet; }
	public void setTiquet(String value) { tiquet = value; }
	public String getObservacionsLAC() { return observacionsLAC; }
	public void setObservacionsLAC(String value) { observacionsLAC = value; }
	public String getClassName() { return className; }
	public void setClassName(String value) { className = value; }
	public String getEstado() { return estado; }
	public void setEstado(String value) { estado = value; }
	public String getCodiMotiuAnul() { return codiMotiuAnul; }
	public void setCodiMotiuAnul(String value) { codiMotiuAnul = value; }
	public String getDescMotiuAnul() { return descMotiuAnul; }
	public void setDescMotiuAnul(String value) { descMotiuAnul = value; }
	public String getAnulacioTrucada() { return anulacioTrucada; }
	public void setAnulacioTrucada(String value) { anulacioTrucada = value; }
}
