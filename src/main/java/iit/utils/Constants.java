package iit.utils;

/**
 * Shared code values for the IT communication records. They are all Strings, so compare them with
 * equals, not ==.
 */
public class Constants {
	
	//Per al codi de la Comunicadora
	// Constant amb el codi Comunicadora dins la taula de comunicadores
	public static final String CUP_ICAM="01064";
	
	
	
	
	// CODI TIPUS INFORME Maternitat
	public static final String CODI_INFORME_MATERNITAT = "IM";
	// Codis pels tipus de situació administrativa del comunicat
	public static final String CODI_SIT_ADM_COMUNICAT_VIGENT = "V";
	/**
	 * Situation code stored in a single-letter column: V for in force, A for cancelled.
	 */
	public static final String CODI_SIT_ADM_COMUNICAT_ANULAT = "A";
	// Codis del tipus de prestació
	public static final String CMSA_ACTIU = "AC";
	public static final String CMSA_ACTIU_PER_TRASLLAT_DES_DALTRE_COMUNICAT = "AT";
	public static final String CMSA_ACTIU_PER_TRASLLAT_A_ALTRE_COMUNICAT = "TA";
	// Codis pels tipus de contingencia
	public static final String CODI_TIPUS_CONTINGENCIA_LABORAL = "L";
	public static final String CODI_TIPUS_CONTINGENCIA_COMUNA = "C";
	// Codis pels tipus de comunicats
	public static final String CODI_TIPUS_COMUNICAT_ALTA = "A";
	public static final String CODI_TIPUS_COMUNICAT_BAIXA = "B";
	public static final String CODI_TIPUS_COMUNICAT_COMFIRMACIO = "C";
	/**
	 * T is a selector for every communication of an episode, not a communication type of its own.
	 */
	public static final String CODI_TOTS_COMUNICATS_EPISODI = "T";
	// Codi pel document tipus DNI
	public static final String DOCUMENT_TIPUS_DNI= "1";
	// Codis pels estats administratius dels episodis
	public static final String SIT__ADM_EPISODI_OBERT = "O";
	public static final String SIT__ADM_EPISODI_TANCAT = "T";
	public static final String SIT__ADM_EPISODI_ANULAT = "A";
	// TIPUS comunicacio Directa/Indirecta
	public static final String TIPUS_COMUNICACIO_DIRECTA = "D";
	public static final String TIPUS_COMUNICACIO_INDIRECTA = "I";
	
	/**
	 * Indirect and batch communications share the value "I".
	 */
	public static final String TIPUS_COMUNICACIO_BATCH = "I";
	
	// Tipus OEIT = ICAM
	public static final String TIPUS_OEIT_ICAM = "4";
	// CODI OEIT = ICAM
	public static final String CODI_OEIT_ICAM = "1";
	// Codis impressio de document
	public static final String IMPRESSIO_DOCUMENT_COPIA = "C";
	public static final String IMPRESSIO_DOCUMENT_ORIGINAL = "O";
	// Codis pels socis
	public static final String DOCUMENT_EXEMPLAR_CIUTADA = "CI";
	public static final String EXEMPLAR_CIUTADA_EMPRESA = "AM";
	// Codis pels estats registre caixa adreses
	public static final String RCA_ESTAT_PENDENT = "P";
	public static final String RCA_ESTAT_ACTUALITZAR = "A";
	public static final String RCA_ESTAT_ERROR = "E";
	public static final String RCA_ESTAT_OK = "O";
	// Codis pels estats de CPA (actualització ciutadà per l'ESB)
	public static final String CPA_ESTAT_PENDENT = "P";
	public static final String CPA_ESTAT_NASS_COINCIDEIX = "N";
	public static final String CPA_ESTAT_ACTUALITZAT = "A";
	public static final String CPA_ESTAT_ERROR = "E";
	public static final String CPA_ESTAT_CIUTADA_NO_COINCIDEIX = "C";
	public static final String CPA_ESTAT_DNI_NO_COINCIDEIX = "D";
	public static final String CPA_ESTAT_ERROR_CIP = "C";
	public static final String CPA_ESTAT_VARIS_CANDIDATS = "VC";
	// Nom de metode
	public static final String MISSATGE_ERROR_METODE = "Error";
	// Nom de l'informe complexi de l'Icam
	public static final String NOM_ANALISI_LLISTAT_INFORME_COMPLEX = "informeComplex";
	// Content type i extensio per crides al Sistradoc
	public static final String CONTENT_TYPE_PDF = "application/pdf";
	public static final String EXTENSIO_PDF = "pdf";
	// Nous estats
	public static final String CPA_ESTAT_ACTUALITZAT_CIP = "AC";
	public static final String CPA_ESTAT_ACTUALITZAT_NASS = "AN";
	
	//Codis tipus comunicadors,aquest codis son els obtinguts de la taula seusictbcom ordenats desde 2^0 fins a 2^n que son l'usats en la columna TIPUS de la seusictbcom
	public static final String TIPUS_MUTUA_COMUNICADORA = "1";
	public static final String TIPUS_AP_COMUNICADORA = "2";
	public static final String TIPUS_ICAM_COMUNICADORA = "4";
	public static final String TIPUS_HOSPITAL_COMUNICADORA = "8";
	
	//DATOS DE LA TABLA SEUSICTBTPC
	public static final String PETICIO_ENREGISTRAR = "1";
	public static final String PETICIO_ANULAR = "2";
	/**
	 * Consultation requests use the sub-codes "3.1" to "3.4". They are text, so do not parse them
	 * as numbers.
	 */
	public static final String PETICIO_CONSULTAR_RECERCA_CIUTADA = "3.1";
	public static final String PETICIO_CONSULTAR_SITUACIO_IT = "3.2";
	public static final String PETICIO_CONSULTAR_CONSULTA_COMUNICATS = "3.3";
	public static final String PETICIO_CONSULTAR_RECUPERA_COMUNICATS = "3.4";
	
	
	//Constants pel parametre ITI- duradaEstimada
	public static final String TRAM_DURADA_ESTIMADA_5_30 = "5_30";
	public static final String TRAM_DURADA_ESTIMADA_31_60 = "31_60";
	public static final String TRAM_DURADA_ESTIMADA_61 = "61";
	
	//Constant que indica el valor '0' en el parametre errIdent retornat per l'ESB
	public static final String SENSE_ERROR = "0";
	
}
