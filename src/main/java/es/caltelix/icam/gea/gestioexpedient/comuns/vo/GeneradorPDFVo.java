/*
 * Holds one PDF generation request for a case file, implementing GeneradorPDFInterface on top of
 * the shared IcamBaseVo base. The where clause is derived from the case number instead of being
 * stored, and checkGenerar starts as false until a caller sets it.
 */
package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;

public class GeneradorPDFVo extends IcamBaseVo implements GeneradorPDFInterface{

	private String numExpedient;
	private String nomPlantilla;
	private String where;
	private DocumentVo documentVo;
	private String codiDocument;
	private boolean checkGenerar = false;
	
	
	public DocumentVo getDocumentVo() {
		return documentVo;
	}
	public void setDocumentVo(DocumentVo documentVo) {
		this.documentVo = documentVo;
	}
	public String getNomPlantilla() {
		return nomPlantilla;
	}
	public void setNomPlantilla(String nomPlantilla) {
		this.nomPlantilla = nomPlantilla;
	}
	/**
	 * Built from numExpedient on every call, so 1234 gives "EXPEDIENT = 1234"; an unset number
	 * gives "EXPEDIENT = null", and the value passed to setWhere does not change the result.
	 */
	public String getWhere() {
		return "EXPEDIENT = " + this.numExpedient;
	}
	public void setWhere(String where) {
		this.where = where;
	}
	public String getNumExpedient() {
		return numExpedient;
	}
	public void setNumExpedient(String numExpedient) {
		this.numExpedient = numExpedient;
	}
	/**
	 * @return Returns the checkGenerar.
	 */
	public boolean isCheckGenerar() {
		return checkGenerar;
	}
	/**
	 * @param checkGenerar The checkGenerar to set.
	 */
	public void setCheckGenerar(boolean checkGenerar) {
		this.checkGenerar = checkGenerar;
	}
	/**
	 * @return Returns the codiDocument.
	 */
	public String getCodiDocument() {
		return codiDocument;
	}
	/**
	 * @param codiDocument The codiDocument to set.
	 */
	public void setCodiDocument(String codiDocument) {
		this.codiDocument = codiDocument;
	}

}
