/*
 * Bean for the user who sends an IT web-service request: a code, a key, a name and surnames, a
 * collegiate number and a DNI, all strings. ServeisItWSAction copies the code into the GSA bean's
 * user, and for annulments copies the key into its password.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * User who sends an IT web-service request.
 */
public class UsuariVO {
	private String m_CODI_USUARI;
	/**
	 * Read by ServeisItWSAction.anularIt as the GSA bean's password.
	 */
	private String m_CLAU_USUARI;
	private String m_NOM_USUARI;
	private String m_PRIMER_COGNOM_USUARI;
	private String m_SEGON_COGNOM_USUARI;
	private String m_NUM_COLEGIAT;
	private String m_DNI_USUARI;

	public UsuariVO() {
	}

	/**
	 * Takes all seven fields by position in declaration order; because every argument is a String,
	 * two swapped arguments still compile.
	 */
	public UsuariVO(String CODI_USUARI, String CLAU_USUARI, String NOM_USUARI, String PRIMER_COGNOM_USUARI, String SEGON_COGNOM_USUARI, String NUM_COLEGIAT, String DNI_USUARI) {
		m_CODI_USUARI = CODI_USUARI;
		m_CLAU_USUARI = CLAU_USUARI;
		m_NOM_USUARI = NOM_USUARI;
		m_PRIMER_COGNOM_USUARI = PRIMER_COGNOM_USUARI;
		m_SEGON_COGNOM_USUARI = SEGON_COGNOM_USUARI;
		m_NUM_COLEGIAT = NUM_COLEGIAT;
		m_DNI_USUARI = DNI_USUARI;
	}

	public void setCODI_USUARI(String CODI_USUARI) {
		m_CODI_USUARI = CODI_USUARI;
	}
	public String getCODI_USUARI() {
		return m_CODI_USUARI;
	}

	public void setCLAU_USUARI(String CLAU_USUARI) {
		m_CLAU_USUARI = CLAU_USUARI;
	}
	public String getCLAU_USUARI() {
		return m_CLAU_USUARI;
	}

	public void setNOM_USUARI(String NOM_USUARI) {
		m_NOM_USUARI = NOM_USUARI;
	}
	public String getNOM_USUARI() {
		return m_NOM_USUARI;
	}

	public void setPRIMER_COGNOM_USUARI(String PRIMER_COGNOM_USUARI) {
		m_PRIMER_COGNOM_USUARI = PRIMER_COGNOM_USUARI;
	}
	public String getPRIMER_COGNOM_USUARI() {
		return m_PRIMER_COGNOM_USUARI;
	}

	public void setSEGON_COGNOM_USUARI(String SEGON_COGNOM_USUARI) {
		m_SEGON_COGNOM_USUARI = SEGON_COGNOM_USUARI;
	}
	public String getSEGON_COGNOM_USUARI() {
		return m_SEGON_COGNOM_USUARI;
	}

	public void setNUM_COLEGIAT(String NUM_COLEGIAT) {
		m_NUM_COLEGIAT = NUM_COLEGIAT;
	}
	public String getNUM_COLEGIAT() {
		return m_NUM_COLEGIAT;
	}

	public void setDNI_USUARI(String DNI_USUARI) {
		m_DNI_USUARI = DNI_USUARI;
	}
	public String getDNI_USUARI() {
		return m_DNI_USUARI;
	}
}
