/*
 * Plain mutable bean holding six string identifiers of the citizen named in an IT annulment
 * request. Each getter returns the last value set, or null until one is set. Nothing here checks
 * the values, requires any of them, or checks that they name the same person.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Citizen identifiers of an IT annulment request.
 */
public class PeticioCiutadaAnularItVO {
	/**
	 * The identifiers are kept side by side and set independently, so a caller may fill one,
	 * several or none of them.
	 */
	private String m_NIC_CIUTADA;
	private String m_NIA_CIUTADA;
	private String m_CIP_CIUTADA;
	private String m_NASS_CIUTADA;
	/**
	 * The document type and the document number form a pair, but the two setters do not enforce
	 * that both are given.
	 */
	private String m_TIPUS_DOCUMENT_CIUTADA;
	private String m_DOCUMENT_ID_CIUTADA;

	public PeticioCiutadaAnularItVO() {
	}

	public void setNIC_CIUTADA(String NIC_CIUTADA) {
		m_NIC_CIUTADA = NIC_CIUTADA;
	}
	public String getNIC_CIUTADA() {
		return m_NIC_CIUTADA;
	}

	public void setNIA_CIUTADA(String NIA_CIUTADA) {
		m_NIA_CIUTADA = NIA_CIUTADA;
	}
	public String getNIA_CIUTADA() {
		return m_NIA_CIUTADA;
	}

	public void setCIP_CIUTADA(String CIP_CIUTADA) {
		m_CIP_CIUTADA = CIP_CIUTADA;
	}
	public String getCIP_CIUTADA() {
		return m_CIP_CIUTADA;
	}

	public void setNASS_CIUTADA(String NASS_CIUTADA) {
		m_NASS_CIUTADA = NASS_CIUTADA;
	}
	public String getNASS_CIUTADA() {
		return m_NASS_CIUTADA;
	}

	public void setTIPUS_DOCUMENT_CIUTADA(String TIPUS_DOCUMENT_CIUTADA) {
		m_TIPUS_DOCUMENT_CIUTADA = TIPUS_DOCUMENT_CIUTADA;
	}
	public String getTIPUS_DOCUMENT_CIUTADA() {
		return m_TIPUS_DOCUMENT_CIUTADA;
	}

	public void setDOCUMENT_ID_CIUTADA(String DOCUMENT_ID_CIUTADA) {
		m_DOCUMENT_ID_CIUTADA = DOCUMENT_ID_CIUTADA;
	}
	public String getDOCUMENT_ID_CIUTADA() {
		return m_DOCUMENT_ID_CIUTADA;
	}
}
