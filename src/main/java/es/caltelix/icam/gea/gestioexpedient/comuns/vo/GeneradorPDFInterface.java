/*
 * Contract for a PDF generation request: a template name, a where clause and the document it
 * relates to.
 */
package es.caltelix.icam.gea.gestioexpedient.comuns.vo;

public interface GeneradorPDFInterface {
	public String getNomPlantilla();

	public void setNomPlantilla(String nomPlantilla);
	
	public String getWhere();

	public void setWhere(String where);
	
	public DocumentVo getDocumentVo();

	public void setDocumentVo(DocumentVo documentVo);
}
