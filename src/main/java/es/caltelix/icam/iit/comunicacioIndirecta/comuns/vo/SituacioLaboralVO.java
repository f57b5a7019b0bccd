/*
 * Plain mutable bean of twenty-eight string fields describing the citizen's labour situation for
 * an IT communication: situation, regime and paying entity, each as a code beside its description,
 * then the company's identity, its workplace and its address split into parts. Every field is null
 * until set. Each setter only assigns the value it is given, with no trimming, parsing or
 * validation. No field is derived from another, so a code and its description, or the whole
 * address and its parts, stay consistent only if callers set them together.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * Labour situation (company, regime) of the citizen of an IT communication.
 */
public class SituacioLaboralVO {
	/**
	 * Code and description pairs: setting a code does not look up or change its description, and
	 * the reverse also holds.
	 */
	private String m_CODI_SITUACIO_LABORAL;
	private String m_SITUACIO_LABORAL;
	private String m_CODI_REGIM;
	private String m_DESCRIPCIO_REGIM;
	private String m_TIPUS_ENTITAT_PAGAMENT;
	private String m_DESCRIPCIO_ENTITAT_PAGAMENT;
	private String m_CODI_MUTUA_TREBALLADOR;
	/**
	 * The document type says which kind of identifier the CIF field holds; the two are set
	 * separately.
	 */
	private String m_TIPUS_DOCUMENT_EMPRESA;
	private String m_CIF_EMPRESA;
	private String m_NOM_EMPRESA;
	private String m_CNAE_EMPRESA;
	private String m_LLOC_TREBALL;
	/**
	 * The company address is split into street type, name and numbers, then block, entrance,
	 * staircase, floor and door.
	 */
	private String m_TIPUS_VIA;
	private String m_NOM_VIA;
	/**
	 * The start and end numbers of the street are strings and are never parsed, so any text the
	 * caller supplies is kept as given.
	 */
	private String m_NUM_INI_VIA;
	private String m_NUM_FI_VIA;
	private String m_QUILOMETRE_EMPRESA;
	private String m_BLOC_EMPRESA;
	private String m_PORTAL_EMPRESA;
	private String m_ESCALA_EMPRESA;
	private String m_PIS_EMPRESA;
	private String m_PORTA_EMPRESA;
	/**
	 * The whole address is stored alongside its parts, and nothing here builds one from the other.
	 */
	private String m_DOMICILI_EMPRESA;
	private String m_CODI_POST_EMPRESA;
	/**
	 * Province and locality each come as a code plus a name, and the two are not cross-checked.
	 */
	private String m_CODI_PROVINCIA_EMPRESA;
	private String m_NOM_PROV_EMPRESA;
	private String m_CODI_LOCALITAT_EMPRESA;
	private String m_NOM_LOCALITAT_EMPRESA;

	/**
	 * Leaves all twenty-eight fields null.
	 */
	public SituacioLaboralVO() {
	}

	/**
	 * Stores the value exactly as passed, and null is allowed; every setter in this class behaves
	 * the same way.
	 */
	public void setCODI_SITUACIO_LABORAL(String CODI_SITUACIO_LABORAL) {
		m_CODI_SITUACIO_LABORAL = CODI_SITUACIO_LABORAL;
	}
	public String getCODI_SITUACIO_LABORAL() {
		return m_CODI_SITUACIO_LABORAL;
	}

	public void setSITUACIO_LABORAL(String SITUACIO_LABORAL) {
		m_SITUACIO_LABORAL = SITUACIO_LABORAL;
	}
	public String getSITUACIO_LABORAL() {
		return m_SITUACIO_LABORAL;
	}

	public void setCODI_REGIM(String CODI_REGIM) {
		m_CODI_REGIM = CODI_REGIM;
	}
	public String getCODI_REGIM() {
		return m_CODI_REGIM;
	}

	public void setDESCRIPCIO_REGIM(String DESCRIPCIO_REGIM) {
		m_DESCRIPCIO_REGIM = DESCRIPCIO_REGIM;
	}
	public String getDESCRIPCIO_REGIM() {
		return m_DESCRIPCIO_REGIM;
	}

	public void setTIPUS_ENTITAT_PAGAMENT(String TIPUS_ENTITAT_PAGAMENT) {
		m_TIPUS_ENTITAT_PAGAMENT = TIPUS_ENTITAT_PAGAMENT;
	}
	public String getTIPUS_ENTITAT_PAGAMENT() {
		return m_TIPUS_ENTITAT_PAGAMENT;
	}

	public void setDESCRIPCIO_ENTITAT_PAGAMENT(String DESCRIPCIO_ENTITAT_PAGAMENT) {
		m_DESCRIPCIO_ENTITAT_PAGAMENT = DESCRIPCIO_ENTITAT_PAGAMENT;
	}
	public String getDESCRIPCIO_ENTITAT_PAGAMENT() {
		return m_DESCRIPCIO_ENTITAT_PAGAMENT;
	}

	public void setCODI_MUTUA_TREBALLADOR(String CODI_MUTUA_TREBALLADOR) {
		m_CODI_MUTUA_TREBALLADOR = CODI_MUTUA_TREBALLADOR;
	}
	public String getCODI_MUTUA_TREBALLADOR() {
		return m_CODI_MUTUA_TREBALLADOR;
	}

	public void setTIPUS_DOCUMENT_EMPRESA(String TIPUS_DOCUMENT_EMPRESA) {
		m_TIPUS_DOCUMENT_EMPRESA = TIPUS_DOCUMENT_EMPRESA;
	}
	public String getTIPUS_DOCUMENT_EMPRESA() {
		return m_TIPUS_DOCUMENT_EMPRESA;
	}

	public void setCIF_EMPRESA(String CIF_EMPRESA) {
		m_CIF_EMPRESA = CIF_EMPRESA;
	}
	public String getCIF_EMPRESA() {
		return m_CIF_EMPRESA;
	}

	public void setNOM_EMPRESA(String NOM_EMPRESA) {
		m_NOM_EMPRESA = NOM_EMPRESA;
	}
	public String getNOM_EMPRESA() {
		return m_NOM_EMPRESA;
	}

	public void setCNAE_EMPRESA(String CNAE_EMPRESA) {
		m_CNAE_EMPRESA = CNAE_EMPRESA;
	}
	public String getCNAE_EMPRESA() {
		return m_CNAE_EMPRESA;
	}

	public void setLLOC_TREBALL(String LLOC_TREBALL) {
		m_LLOC_TREBALL = LLOC_TREBALL;
	}
	public String getLLOC_TREBALL() {
		return m_LLOC_TREBALL;
	}

	public void setTIPUS_VIA(String TIPUS_VIA) {
		m_TIPUS_VIA = TIPUS_VIA;
	}
	public String getTIPUS_VIA() {
		return m_TIPUS_VIA;
	}

	public void setNOM_VIA(String NOM_VIA) {
		m_NOM_VIA = NOM_VIA;
	}
	public String getNOM_VIA() {
		return m_NOM_VIA;
	}

	public void setNUM_INI_VIA(String NUM_INI_VIA) {
		m_NUM_INI_VIA = NUM_INI_VIA;
	}
	public String getNUM_INI_VIA() {
		return m_NUM_INI_VIA;
	}

	public void setNUM_FI_VIA(String NUM_FI_VIA) {
		m_NUM_FI_VIA = NUM_FI_VIA;
	}
	public String getNUM_FI_VIA() {
		return m_NUM_FI_VIA;
	}

	public void setQUILOMETRE_EMPRESA(String QUILOMETRE_EMPRESA) {
		m_QUILOMETRE_EMPRESA = QUILOMETRE_EMPRESA;
	}
	public String getQUILOMETRE_EMPRESA() {
		return m_QUILOMETRE_EMPRESA;
	}

	public void setBLOC_EMPRESA(String BLOC_EMPRESA) {
		m_BLOC_EMPRESA = BLOC_EMPRESA;
	}
	public String getBLOC_EMPRESA() {
		return m_BLOC_EMPRESA;
	}

	public void setPORTAL_EMPRESA(String PORTAL_EMPRESA) {
		m_PORTAL_EMPRESA = PORTAL_EMPRESA;
	}
	public String getPORTAL_EMPRESA() {
		return m_PORTAL_EMPRESA;
	}

	public void setESCALA_EMPRESA(String ESCALA_EMPRESA) {
		m_ESCALA_EMPRESA = ESCALA_EMPRESA;
	}
	public String getESCALA_EMPRESA() {
		return m_ESCALA_EMPRESA;
	}

	public void setPIS_EMPRESA(String PIS_EMPRESA) {
		m_PIS_EMPRESA = PIS_EMPRESA;
	}
	public String getPIS_EMPRESA() {
		return m_PIS_EMPRESA;
	}

	public void setPORTA_EMPRESA(String PORTA_EMPRESA) {
		m_PORTA_EMPRESA = PORTA_EMPRESA;
	}
	public String getPORTA_EMPRESA() {
		return m_PORTA_EMPRESA;
	}

	public void setDOMICILI_EMPRESA(String DOMICILI_EMPRESA) {
		m_DOMICILI_EMPRESA = DOMICILI_EMPRESA;
	}
	public String getDOMICILI_EMPRESA() {
		return m_DOMICILI_EMPRESA;
	}

	public void setCODI_POST_EMPRESA(String CODI_POST_EMPRESA) {
		m_CODI_POST_EMPRESA = CODI_POST_EMPRESA;
	}
	public String getCODI_POST_EMPRESA() {
		return m_CODI_POST_EMPRESA;
	}

	public void setCODI_PROVINCIA_EMPRESA(String CODI_PROVINCIA_EMPRESA) {
		m_CODI_PROVINCIA_EMPRESA = CODI_PROVINCIA_EMPRESA;
	}
	public String getCODI_PROVINCIA_EMPRESA() {
		return m_CODI_PROVINCIA_EMPRESA;
	}

	public void setNOM_PROV_EMPRESA(String NOM_PROV_EMPRESA) {
		m_NOM_PROV_EMPRESA = NOM_PROV_EMPRESA;
	}
	public String getNOM_PROV_EMPRESA() {
		return m_NOM_PROV_EMPRESA;
	}

	public void setCODI_LOCALITAT_EMPRESA(String CODI_LOCALITAT_EMPRESA) {
		m_CODI_LOCALITAT_EMPRESA = CODI_LOCALITAT_EMPRESA;
	}
	public String getCODI_LOCALITAT_EMPRESA() {
		return m_CODI_LOCALITAT_EMPRESA;
	}

	public void setNOM_LOCALITAT_EMPRESA(String NOM_LOCALITAT_EMPRESA) {
		m_NOM_LOCALITAT_EMPRESA = NOM_LOCALITAT_EMPRESA;
	}
	public String getNOM_LOCALITAT_EMPRESA() {
		return m_NOM_LOCALITAT_EMPRESA;
	}
}
