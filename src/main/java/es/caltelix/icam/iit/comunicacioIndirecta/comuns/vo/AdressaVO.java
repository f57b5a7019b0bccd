/*
 * A mutable holder for the parts of a postal address, all kept as strings. It is filled either in
 * one step by the 17-argument constructor or field by field through the setters, and read back
 * through the matching getters. No method changes more than its own field, and no call order is
 * required. toString renders every field on its own line for logging.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * 
 * Classe Plain Common utilitzada per única i exclusivament per
 * a enviar/retornar de les funcions d'accés a les dades.
 * 
 */
public class AdressaVO {
	/**
	 * Every field starts as null and is stored exactly as passed. No setter or constructor trims,
	 * checks or converts the value, so a street number or postal code keeps any leading zeros or
	 * spaces it arrives with.
	 */
	private String m_TIPUS_VIA;
	private String m_NUM_INI_VIA;
	private String m_NUM_FI_VIA;
	private String m_NOM_VIA_PUBLICA;
	private String m_NUM_QUILOMETRE;
	private String m_IND_BIS;
	private String m_PORTAL;
	private String m_PIS;
	private String m_PORTA;
	private String m_ESCALA;
	private String m_BLOC;
	private String m_CODI_PROVINCIA;
	private String m_NOM_PROVINCIA;
	private String m_CODI_LOCALITAT;
	private String m_NOM_LOCALITAT;
	private String m_CODI_POSTAL;
	/**
	 * DOMICILI is held on its own, next to the separate street parts above. Nothing in this class
	 * builds it from those parts or keeps the two consistent.
	 */
	private String m_DOMICILI;
	
	
	/**
	 * Leaves all 17 fields null. A caller that fills the object through setters must set each
	 * field it later reads, or the getter returns null.
	 */
	public AdressaVO() {
		//deixem l'objecte de plain com s'ha creat.
	}

	/**
	 * The arguments are positional and follow the field declaration order. Because all 17 are
	 * String, swapping two of them, for example NUM_INI_VIA and NUM_FI_VIA, still compiles and
	 * just stores each value in the other field.
	 */
	public AdressaVO(
	 String TIPUS_VIA
	,String NUM_INI_VIA
	,String NUM_FI_VIA
	,String NOM_VIA_PUBLICA
	,String NUM_QUILOMETRE
	,String IND_BIS
	,String PORTAL
	,String PIS
	,String PORTA
	,String ESCALA
	,String BLOC
	,String CODI_PROVINCIA
	,String NOM_PROVINCIA
	,String CODI_LOCALITAT
	,String NOM_LOCALITAT
	,String CODI_POSTAL
	,String DOMICILI
	) 
	{
		m_TIPUS_VIA			= TIPUS_VIA;
		m_NUM_INI_VIA		= NUM_INI_VIA;
		m_NUM_FI_VIA 		= NUM_FI_VIA;
		m_NOM_VIA_PUBLICA 	= NOM_VIA_PUBLICA;
		m_NUM_QUILOMETRE	= NUM_QUILOMETRE;
		m_IND_BIS			= IND_BIS;
		m_PORTAL			= PORTAL;
		m_PIS				= PIS;
		m_PORTA				= PORTA;
		m_ESCALA			= ESCALA;
		m_BLOC				= BLOC;
		m_CODI_PROVINCIA	= CODI_PROVINCIA;
		m_NOM_PROVINCIA 	= NOM_PROVINCIA;
		m_CODI_LOCALITAT	= CODI_LOCALITAT;
		m_NOM_LOCALITAT		= NOM_LOCALITAT;
		m_CODI_POSTAL		= CODI_POSTAL;
		m_DOMICILI			= DOMICILI;
	}

	/**
	 * Each setter replaces only its own field and each getter returns the stored reference
	 * unchanged. A setter can be called any number of times, and the last value wins.
	 */
	public void setTIPUS_VIA(String TIPUS_VIA) {
		m_TIPUS_VIA = TIPUS_VIA;
	}
	public String getTIPUS_VIA() {
		return m_TIPUS_VIA;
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

	
	public void setNOM_VIA_PUBLICA(String NOM_VIA_PUBLICA) {
		m_NOM_VIA_PUBLICA = NOM_VIA_PUBLICA;
	}
	public String getNOM_VIA_PUBLICA() {
		return m_NOM_VIA_PUBLICA;
	}

	
	public void setNUM_QUILOMETRE(String NUM_QUILOMETRE) {
		m_NUM_QUILOMETRE = NUM_QUILOMETRE;
	}
	public String getNUM_QUILOMETRE() {
		return m_NUM_QUILOMETRE;
	}

	
	public void setIND_BIS(String IND_BIS) {
		m_IND_BIS = IND_BIS;
	}
	public String getIND_BIS() {
		return m_IND_BIS;
	}

	
	public void setPORTAL(String PORTAL) {
		m_PORTAL = PORTAL;
	}
	public String getPORTAL() {
		return m_PORTAL;
	}

	
	public void setPIS(String PIS) {
		m_PIS = PIS;
	}
	public String getPIS() {
		return m_PIS;
	}

	
	public void setPORTA(String PORTA) {
		m_PORTA = PORTA;
	}
	public String getPORTA() {
		return m_PORTA;
	}

	
	public void setESCALA(String ESCALA) {
		m_ESCALA = ESCALA;
	}
	public String getESCALA() {
		return m_ESCALA;
	}

	
	public void setBLOC(String BLOC) {
		m_BLOC = BLOC;
	}
	public String getBLOC() {
		return m_BLOC;
	}

	
	public void setCODI_PROVINCIA(String CODI_PROVINCIA) {
		m_CODI_PROVINCIA = CODI_PROVINCIA;
	}
	public String getCODI_PROVINCIA() {
		return m_CODI_PROVINCIA;
	}

	
	public void setNOM_PROVINCIA(String NOM_PROVINCIA) {
		m_NOM_PROVINCIA = NOM_PROVINCIA;
	}
	public String getNOM_PROVINCIA() {
		return m_NOM_PROVINCIA;
	}

	
	public void setCODI_LOCALITAT(String CODI_LOCALITAT) {
		m_CODI_LOCALITAT = CODI_LOCALITAT;
	}
	public String getCODI_LOCALITAT() {
		return m_CODI_LOCALITAT;
	}

	
	public void setNOM_LOCALITAT(String NOM_LOCALITAT) {
		m_NOM_LOCALITAT = NOM_LOCALITAT;
	}
	public String getNOM_LOCALITAT() {
		return m_NOM_LOCALITAT;
	}

	
	public void setCODI_POSTAL(String CODI_POSTAL) {
		m_CODI_POSTAL = CODI_POSTAL;
	}
	public String getCODI_POSTAL() {
		return m_CODI_POSTAL;
	}

	
	public void setDOMICILI(String DOMICILI) {
		m_DOMICILI = DOMICILI;
	}
	public String getDOMICILI() {
		return m_DOMICILI;
	}

	/**
	 * Presentació en String de tots els objectes
	 */
	public String toString() {
		// Starts with a fixed header and then adds one labelled line per field, in declaration
		// order. A null field is appended by StringBuffer as the text null. For example, with only
		// PIS set to "2", that line reads " + PIS => '2" followed by a newline, and TIPUS_VIA
		// reads " + TIPUS_VIA => 'null".
		StringBuffer sb = new StringBuffer();
		sb.append("AdressaVO ::: ");
		sb.append(" + TIPUS_VIA => '").append(m_TIPUS_VIA).append("\n");
		sb.append(" + NUM_INI_VIA => '").append(m_NUM_INI_VIA).append("\n");
		sb.append(" + NUM_FI_VIA => '").append(m_NUM_FI_VIA).append("\n");
		sb.append(" + NOM_VIA_PUBLICA => '").append(m_NOM_VIA_PUBLICA).append("\n");
		
		sb.append(" + NUM_QUILOMETRE => '").append(m_NUM_QUILOMETRE).append("\n");
		sb.append(" + IND_BIS => '").append(m_IND_BIS).append("\n");
		sb.append(" + PORTAL => '").append(m_PORTAL).append("\n");
		sb.append(" + PIS => '").append(m_PIS).append("\n");
		sb.append(" + PORTA => '").append(m_PORTA).append("\n");
		
		sb.append(" + ESCALA => '").append(m_ESCALA).append("\n");
		sb.append(" + BLOC => '").append(m_BLOC).append("\n");
		sb.append(" + CODI_PROVINCIA => '").append(m_CODI_PROVINCIA).append("\n");
		sb.append(" + NOM_PROVINCIA => '").append(m_NOM_PROVINCIA).append("\n");
		
		sb.append(" + CODI_LOCALITAT => '").append(m_CODI_LOCALITAT).append("\n");
		sb.append(" + NOM_LOCALITAT => '").append(m_NOM_LOCALITAT).append("\n");
		
		sb.append(" + CODI_POSTAL  => '").append(m_CODI_POSTAL).append("\n");
		// The last field also ends with a newline, so the returned text always ends in a line
		// break.
		sb.append(" + DOMICILI => '").append(m_DOMICILI).append("\n");
		return sb.toString();
	}

}
