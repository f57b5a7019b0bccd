/*
 * Plain bean for the IT query: the request fields (user, citizen, start and end dates, ANULATS)
 * and the answer arrays of episodes and comunicats plus the result, each behind a getter and
 * setter.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Request and answer of the IT consultation service: the citizen and period asked, the episodes and comunicats found, plus the result.
 */
public class ConsultarItVO {
	private UsuariVO m_Usuari;
	private CiutadaVO m_Ciutada;
	/**
	 * The dates and the ANULATS value are held as strings; no format is checked here.
	 */
	private String m_DATA_INICI;
	private String m_DATA_FI;
	private String m_ANULATS;
	/**
	 * The arrays start null, and each setter stores the given array itself, so later changes to
	 * that array show through the getter.
	 */
	private EpisodiVO[] m_LlistaEpisodis;
	private ComunicatVO[] m_LlistaComunicats;
	private ResultatVO m_Resultat;

	public ConsultarItVO() {
	}

	public void setUsuari(UsuariVO Usuari) {
		m_Usuari = Usuari;
	}
	public UsuariVO getUsuari() {
		return m_Usuari;
	}

	public void setCiutada(CiutadaVO Ciutada) {
		m_Ciutada = Ciutada;
	}
	public CiutadaVO getCiutada() {
		return m_Ciutada;
	}

	public void setDATA_INICI(String DATA_INICI) {
		m_DATA_INICI = DATA_INICI;
	}
	public String getDATA_INICI() {
		return m_DATA_INICI;
	}

	public void setDATA_FI(String DATA_FI) {
		m_DATA_FI = DATA_FI;
	}
	public String getDATA_FI() {
		return m_DATA_FI;
	}

	public void setANULATS(String ANULATS) {
		m_ANULATS = ANULATS;
	}
	public String getANULATS() {
		return m_ANULATS;
	}

	public void setLlistaEpisodis(EpisodiVO[] LlistaEpisodis) {
		m_LlistaEpisodis = LlistaEpisodis;
	}
	public EpisodiVO[] getLlistaEpisodis() {
		return m_LlistaEpisodis;
	}

	public void setLlistaComunicats(ComunicatVO[] LlistaComunicats) {
		m_LlistaComunicats = LlistaComunicats;
	}
	public ComunicatVO[] getLlistaComunicats() {
		return m_LlistaComunicats;
	}

	public void setResultat(ResultatVO Resultat) {
		m_Resultat = Resultat;
	}
	public ResultatVO getResultat() {
		return m_Resultat;
	}
}
