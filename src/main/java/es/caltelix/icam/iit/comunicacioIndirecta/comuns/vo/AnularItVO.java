/*
 * Plain bean with one private field and one getter and setter per property; it holds no logic, and
 * the nested user, citizen and result objects are kept by reference.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Request and answer of the IT annulment service: who annuls which comunicat of which citizen, plus the result.
 */
public class AnularItVO {
	/**
	 * Every field starts null; nothing here fills a default or checks a value.
	 */
	private UsuariVO m_Usuari;
	/**
	 * The citizen of an annulment has its own type, PeticioCiutadaAnularItVO, rather than
	 * CiutadaVO.
	 */
	private PeticioCiutadaAnularItVO m_Ciutada;
	private String m_NUM_EPISODI;
	private String m_NUM_COMUNICAT;
	private String m_CODI_ANULACIO;
	private String m_TIPUS_AP_COMUNICADORA;
	private String m_CODI_AP_COMUNICADORA;
	private String m_NOM_METGE;
	private String m_COGNOMS_METGE;
	private String m_CODI_COLEGIAT_METGE;
	/**
	 * Only this field belongs to the answer; the others describe the request.
	 */
	private ResultatVO m_Resultat;

	/**
	 * The public no-argument constructor leaves all fields null so that bean tools can create the
	 * object before filling it.
	 */
	public AnularItVO() {
	}

	public void setUsuari(UsuariVO Usuari) {
		m_Usuari = Usuari;
	}
	public UsuariVO getUsuari() {
		return m_Usuari;
	}

	public void setCiutada(PeticioCiutadaAnularItVO Ciutada) {
		m_Ciutada = Ciutada;
	}
	public PeticioCiutadaAnularItVO getCiutada() {
		return m_Ciutada;
	}

	/**
	 * Under JavaBeans naming, getNUM_EPISODI gives the property name NUM_EPISODI, because a name
	 * whose first two letters are capitals is not decapitalised.
	 */
	public void setNUM_EPISODI(String NUM_EPISODI) {
		m_NUM_EPISODI = NUM_EPISODI;
	}
	public String getNUM_EPISODI() {
		return m_NUM_EPISODI;
	}

	public void setNUM_COMUNICAT(String NUM_COMUNICAT) {
		m_NUM_COMUNICAT = NUM_COMUNICAT;
	}
	public String getNUM_COMUNICAT() {
		return m_NUM_COMUNICAT;
	}

	public void setCODI_ANULACIO(String CODI_ANULACIO) {
		m_CODI_ANULACIO = CODI_ANULACIO;
	}
	public String getCODI_ANULACIO() {
		return m_CODI_ANULACIO;
	}

	public void setTIPUS_AP_COMUNICADORA(String TIPUS_AP_COMUNICADORA) {
		m_TIPUS_AP_COMUNICADORA = TIPUS_AP_COMUNICADORA;
	}
	public String getTIPUS_AP_COMUNICADORA() {
		return m_TIPUS_AP_COMUNICADORA;
	}

	public void setCODI_AP_COMUNICADORA(String CODI_AP_COMUNICADORA) {
		m_CODI_AP_COMUNICADORA = CODI_AP_COMUNICADORA;
	}
	public String getCODI_AP_COMUNICADORA() {
		return m_CODI_AP_COMUNICADORA;
	}

	public void setNOM_METGE(String NOM_METGE) {
		m_NOM_METGE = NOM_METGE;
	}
	public String getNOM_METGE() {
		return m_NOM_METGE;
	}

	public void setCOGNOMS_METGE(String COGNOMS_METGE) {
		m_COGNOMS_METGE = COGNOMS_METGE;
	}
	public String getCOGNOMS_METGE() {
		return m_COGNOMS_METGE;
	}

	public void setCODI_COLEGIAT_METGE(String CODI_COLEGIAT_METGE) {
		m_CODI_COLEGIAT_METGE = CODI_COLEGIAT_METGE;
	}
	public String getCODI_COLEGIAT_METGE() {
		return m_CODI_COLEGIAT_METGE;
	}

	public void setResultat(ResultatVO Resultat) {
		m_Resultat = Resultat;
	}
	public ResultatVO getResultat() {
		return m_Resultat;
	}
}
