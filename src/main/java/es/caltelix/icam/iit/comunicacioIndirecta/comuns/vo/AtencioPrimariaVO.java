/*
 * A mutable holder for the data of a primary-care communicating unit and a registered
 * professional: type and code of the unit, registration fields, and the person's name and two
 * surnames. It is filled either by the nine-argument constructor or by the setters, and read
 * through the getters. toString dumps every field for logging, and no call order is required.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo;

/**
 * 
 * Classe Plain Common utilitzada per única i exclusivament per
 * a enviar/retornar de les funcions d'accés a les dades.
 * 
 */
public class AtencioPrimariaVO {
	/**
	 * All nine fields start as null and hold the strings exactly as given. Nothing here derives or
	 * checks DIGIT_CONTROL_COLEGIAT against NUMERO_COLEGIAT or CODI_PROVINCIA_COLEGIAT.
	 */
	private String m_TIPUS_AP_COMUNICADORA;
	private String m_CODI_AP_COMUNICADORA;
	private String m_COLEGIACIO;
	private String m_CODI_PROVINCIA_COLEGIAT;
	private String m_NUMERO_COLEGIAT;
	private String m_DIGIT_CONTROL_COLEGIAT;
	private String m_NOM_COLEGIAT;
	private String m_PRIMER_COGNOM_COLEGIAT;
	private String m_SEGON_COGNOM_COLEGIAT;

	/**
	 * Leaves every field null, so each field a caller later reads must first be set through its
	 * setter.
	 */
	public AtencioPrimariaVO() {
		//deixem l'objecte de VO com s'ha creat.
	}

	/**
	 * The nine arguments are positional and follow the field declaration order. All are String, so
	 * passing the first and second surname in the wrong order compiles and silently swaps them.
	 */
	public AtencioPrimariaVO(
	 String TIPUS_AP_COMUNICADORA
	,String CODI_AP_COMUNICADORA
	,String COLEGIACIO
	,String CODI_PROVINCIA_COLEGIAT
	,String NUMERO_COLEGIAT
	,String DIGIT_CONTROL_COLEGIAT
	,String NOM_COLEGIAT
	,String PRIMER_COGNOM_COLEGIAT
	,String SEGON_COGNOM_COLEGIAT
	) 
	{
		m_TIPUS_AP_COMUNICADORA 	= TIPUS_AP_COMUNICADORA;
		m_CODI_AP_COMUNICADORA		= CODI_AP_COMUNICADORA;
		m_COLEGIACIO				= COLEGIACIO;
		m_CODI_PROVINCIA_COLEGIAT	= CODI_PROVINCIA_COLEGIAT;
		m_NUMERO_COLEGIAT			= NUMERO_COLEGIAT;
		m_DIGIT_CONTROL_COLEGIAT	= DIGIT_CONTROL_COLEGIAT;
		m_NOM_COLEGIAT				= NOM_COLEGIAT;
		m_PRIMER_COGNOM_COLEGIAT	= PRIMER_COGNOM_COLEGIAT;
		m_SEGON_COGNOM_COLEGIAT		= SEGON_COGNOM_COLEGIAT;
	}

	/**
	 * Each setter overwrites only its own field, and each getter returns the stored reference.
	 * Repeated calls keep the last value.
	 */
	public void setTIPUS_AP_COMUNICADORA(String TIPUS_AP_COMUNICADORA){
		m_TIPUS_AP_COMUNICADORA = TIPUS_AP_COMUNICADORA;
	}
	public String getTIPUS_AP_COMUNICADORA() {
		return m_TIPUS_AP_COMUNICADORA;
	}

	public void setCODI_AP_COMUNICADORA(String CODI_AP_COMUNICADORA	) {
		m_CODI_AP_COMUNICADORA = CODI_AP_COMUNICADORA;
	}
	public String getCODI_AP_COMUNICADORA() {
		return m_CODI_AP_COMUNICADORA;
	}

	
	public void setCOLEGIACIO(String COLEGIACIO) {
		m_COLEGIACIO = COLEGIACIO;
	}
	public String getCOLEGIACIO() {
		return m_COLEGIACIO;
	}

	
	public void setCODI_PROVINCIA_COLEGIAT(String CODI_PROVINCIA_COLEGIAT){
		m_CODI_PROVINCIA_COLEGIAT = CODI_PROVINCIA_COLEGIAT;
	}
	public String getCODI_PROVINCIA_COLEGIAT() {
		return m_CODI_PROVINCIA_COLEGIAT;
	}

	
	public void setNUMERO_COLEGIAT(String NUMERO_COLEGIAT) {
		m_NUMERO_COLEGIAT = NUMERO_COLEGIAT;
	}
	public String getNUMERO_COLEGIAT() {
		return m_NUMERO_COLEGIAT;
	}

	
	public void setDIGIT_CONTROL_COLEGIAT(String DIGIT_CONTROL_COLEGIAT) {
		m_DIGIT_CONTROL_COLEGIAT = DIGIT_CONTROL_COLEGIAT;
	}
	public String getDIGIT_CONTROL_COLEGIAT() {
		return m_DIGIT_CONTROL_COLEGIAT;
	}

	
	public void setNOM_COLEGIAT(String NOM_COLEGIAT) {
		m_NOM_COLEGIAT = NOM_COLEGIAT;
	}
	public String getNOM_COLEGIAT() {
		return m_NOM_COLEGIAT;
	}

	
	public void setPRIMER_COGNOM_COLEGIAT(String PRIMER_COGNOM_COLEGIAT
			) {
		m_PRIMER_COGNOM_COLEGIAT = PRIMER_COGNOM_COLEGIAT;
	}
	public String getPRIMER_COGNOM_COLEGIAT() {
		return m_PRIMER_COGNOM_COLEGIAT;
	}

	
	public void setSEGON_COGNOM_COLEGIAT(String SEGON_COGNOM_COLEGIAT
			) {
		m_SEGON_COGNOM_COLEGIAT = SEGON_COGNOM_COLEGIAT;
	}
	public String getSEGON_COGNOM_COLEGIAT() {
		return m_SEGON_COGNOM_COLEGIAT;
	}

	/**
	 * Presentació en String de tots els objectes
	 */
	public String toString() {
		// Writes a header and then one labelled line per field, in declaration order. A null value
		// appears as the text null. For example, NUMERO_COLEGIAT left unset gives " +
		// NUMERO_COLEGIAT => 'null" followed by a newline.
		StringBuffer sb = new StringBuffer();
		sb.append("AtencioPrimariaVO ::: ");
		sb.append(" + TIPUS_AP_COMUNICADORA => '").append(m_TIPUS_AP_COMUNICADORA).append("\n");
		sb.append(" + CODI_AP_COMUNICADORA => '").append(m_CODI_AP_COMUNICADORA).append("\n");
		sb.append(" + COLEGIACIO => '").append(m_COLEGIACIO).append("\n");
		sb.append(" + CODI_PROVINCIA_COLEGIAT => '").append(m_CODI_PROVINCIA_COLEGIAT).append("\n");
		
		sb.append(" + NUMERO_COLEGIAT => '").append(m_NUMERO_COLEGIAT).append("\n");
		sb.append(" + DIGIT_CONTROL_COLEGIAT => '").append(m_DIGIT_CONTROL_COLEGIAT).append("\n");
		sb.append(" + NOM_COLEGIAT => '").append(m_NOM_COLEGIAT).append("\n");
		sb.append(" + PRIMER_COGNOM_COLEGIAT => '").append(m_PRIMER_COGNOM_COLEGIAT).append("\n");
		
		sb.append(" + SEGON_COGNOM_COLEGIAT => '").append(m_SEGON_COGNOM_COLEGIAT).append("\n");
		return sb.toString();
	}
}
