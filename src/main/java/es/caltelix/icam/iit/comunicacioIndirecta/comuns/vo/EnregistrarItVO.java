/*
 * Plain bean grouping every part of an IT registration request, each a nested VO or an array, plus
 * the result, behind getters and setters.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Request and answer of the IT registration: every part of the communication plus the result.
 */
public class EnregistrarItVO {
	/**
	 * Nested objects start null and are stored by reference; nothing here checks that a part is
	 * present.
	 */
	private UsuariVO m_Usuari;
	private AtencioPrimariaVO m_AtencioPrimaria;
	private CiutadaVO m_Ciutada;
	private AdressaVO m_Adressa;
	private EpisodiVO m_Episodi;
	private ComunicatVO m_Comunicat;
	/**
	 * The working situations come as an array that the setter stores without copying; it stays
	 * null when never set.
	 */
	private SituacioLaboralVO[] m_LlistaSituacionsLaborals;
	private ResultatVO m_Resultat;

	/**
	 * Public no-argument constructor for bean and web-service tools.
	 */
	public EnregistrarItVO() {
	}

	public void setUsuari(UsuariVO Usuari) {
		m_Usuari = Usuari;
	}
	public UsuariVO getUsuari() {
		return m_Usuari;
	}

	public void setAtencioPrimaria(AtencioPrimariaVO AtencioPrimaria) {
		m_AtencioPrimaria = AtencioPrimaria;
	}
	public AtencioPrimariaVO getAtencioPrimaria() {
		return m_AtencioPrimaria;
	}

	public void setCiutada(CiutadaVO Ciutada) {
		m_Ciutada = Ciutada;
	}
	public CiutadaVO getCiutada() {
		return m_Ciutada;
	}

	public void setAdressa(AdressaVO Adressa) {
		m_Adressa = Adressa;
	}
	public AdressaVO getAdressa() {
		return m_Adressa;
	}

	public void setEpisodi(EpisodiVO Episodi) {
		m_Episodi = Episodi;
	}
	public EpisodiVO getEpisodi() {
		return m_Episodi;
	}

	public void setComunicat(ComunicatVO Comunicat) {
		m_Comunicat = Comunicat;
	}
	public ComunicatVO getComunicat() {
		return m_Comunicat;
	}

	public void setLlistaSituacionsLaborals(SituacioLaboralVO[] LlistaSituacionsLaborals) {
		m_LlistaSituacionsLaborals = LlistaSituacionsLaborals;
	}
	public SituacioLaboralVO[] getLlistaSituacionsLaborals() {
		return m_LlistaSituacionsLaborals;
	}

	public void setResultat(ResultatVO Resultat) {
		m_Resultat = Resultat;
	}
	public ResultatVO getResultat() {
		return m_Resultat;
	}
}
