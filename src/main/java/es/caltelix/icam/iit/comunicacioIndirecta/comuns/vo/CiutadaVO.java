/*
 * Plain bean for the citizen part of an IT request, with one private string field and a getter and
 * setter for each identifier, name, genre, birth date, phone and POSTIT field.
 * BaseMgr.identificarCiudadanoUnico passes the whole object to the citizen search.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Citizen of an IT communication.
 */
public class CiutadaVO {
	/**
	 * All fields are strings and start null; no format or length is checked here, so any such rule
	 * has to be applied by the callers.
	 */
	private String m_NIC_CIUTADA;
	private String m_NIA_CIUTADA;
	private String m_CIP_CIUTADA;
	private String m_NASS_CIUTADA;
	private String m_TIPUS_DOCUMENT_CIUTADA;
	private String m_DOCUMENT_ID_CIUTADA;
	private String m_NOM_CIUTADA;
	private String m_PRIMER_COGNOM_CIUTADA;
	private String m_SEGON_COGNOM_CIUTADA;
	/**
	 * BaseMgr.validarGenere accepts a genre code only when MetaTaulas finds a non-empty
	 * description for it.
	 */
	private String m_GENERE;
	/**
	 * The birth date is kept as text and this class never parses it.
	 */
	private String m_DATA_NAIXEMENT;
	private String m_TELEFON;
	private String m_POSTIT_1;
	private String m_POSTIT_2;
	private String m_POSTIT_3;
	private String m_POSTIT_5;

	/**
	 * The empty public constructor lets bean and web-service tools instantiate the class before
	 * calling the setters.
	 */
	public CiutadaVO() {
	}

	/**
	 * Property names keep their upper-case form, such as NIC_CIUTADA, because the JavaBeans rules
	 * do not decapitalise a name whose first two letters are capitals; any mapping by name must
	 * use that exact spelling.
	 */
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

	public void setNOM_CIUTADA(String NOM_CIUTADA) {
		m_NOM_CIUTADA = NOM_CIUTADA;
	}
	public String getNOM_CIUTADA() {
		return m_NOM_CIUTADA;
	}

	public void setPRIMER_COGNOM_CIUTADA(String PRIMER_COGNOM_CIUTADA) {
		m_PRIMER_COGNOM_CIUTADA = PRIMER_COGNOM_CIUTADA;
	}
	public String getPRIMER_COGNOM_CIUTADA() {
		return m_PRIMER_COGNOM_CIUTADA;
	}

	public void setSEGON_COGNOM_CIUTADA(String SEGON_COGNOM_CIUTADA) {
		m_SEGON_COGNOM_CIUTADA = SEGON_COGNOM_CIUTADA;
	}
	public String getSEGON_COGNOM_CIUTADA() {
		return m_SEGON_COGNOM_CIUTADA;
	}

	public void setGENERE(String GENERE) {
		m_GENERE = GENERE;
	}
	public String getGENERE() {
		return m_GENERE;
	}

	public void setDATA_NAIXEMENT(String DATA_NAIXEMENT) {
		m_DATA_NAIXEMENT = DATA_NAIXEMENT;
	}
	public String getDATA_NAIXEMENT() {
		return m_DATA_NAIXEMENT;
	}

	public void setTELEFON(String TELEFON) {
		m_TELEFON = TELEFON;
	}
	public String getTELEFON() {
		return m_TELEFON;
	}

	public void setPOSTIT_1(String POSTIT_1) {
		m_POSTIT_1 = POSTIT_1;
	}
	public String getPOSTIT_1() {
		return m_POSTIT_1;
	}

	public void setPOSTIT_2(String POSTIT_2) {
		m_POSTIT_2 = POSTIT_2;
	}
	public String getPOSTIT_2() {
		return m_POSTIT_2;
	}

	public void setPOSTIT_3(String POSTIT_3) {
		m_POSTIT_3 = POSTIT_3;
	}
	public String getPOSTIT_3() {
		return m_POSTIT_3;
	}

	public void setPOSTIT_5(String POSTIT_5) {
		m_POSTIT_5 = POSTIT_5;
	}
	public String getPOSTIT_5() {
		return m_POSTIT_5;
	}
}
