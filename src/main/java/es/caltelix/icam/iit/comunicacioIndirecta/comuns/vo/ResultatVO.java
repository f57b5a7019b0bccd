/*
 * Plain bean pairing an error code with its description, filled by the web services as the result
 * of a request.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Result of an IT web-service request: error code ("0" when correct) and its description.
 */
public class ResultatVO {
	private String m_CODI_ERROR;
	private String m_DESCRIPCIO_ERROR;

	public ResultatVO() {
	}

	/**
	 * ServeisItWSAction.resultat uses this constructor, taking the description from ValidadorBase
	 * for the given code.
	 */
	public ResultatVO(String CODI_ERROR, String DESCRIPCIO_ERROR) {
		m_CODI_ERROR = CODI_ERROR;
		m_DESCRIPCIO_ERROR = DESCRIPCIO_ERROR;
	}

	public void setCODI_ERROR(String CODI_ERROR) {
		m_CODI_ERROR = CODI_ERROR;
	}
	public String getCODI_ERROR() {
		return m_CODI_ERROR;
	}

	public void setDESCRIPCIO_ERROR(String DESCRIPCIO_ERROR) {
		m_DESCRIPCIO_ERROR = DESCRIPCIO_ERROR;
	}
	public String getDESCRIPCIO_ERROR() {
		return m_DESCRIPCIO_ERROR;
	}
}
