/*
 * Groups shared string constants: three one-letter type codes, operation labels for three
 * consultation versions, three table names, a set of search-parameter names paired with database
 * column names, and labels for observations. Every field is a public static String, so any code
 * can read them.
 */
package Commons.constants;

public class ConstantsAuditoria {

	/**
	 * The three type codes are distinct single letters, so a plain string comparison tells them
	 * apart.
	 */
	public static String TIPOS_CONSULTA = "C";
	public static String TIPOS_MODIFICACIO = "M";
	public static String TIPOS_ACCES = "A";
	
	//auditoria tram de ConsultarITv3
	public static String CONSULTARITV3_CONSULTA_SITUACIO_IT = "ConsultaSituacioIt";
	/**
	 * The version 3 labels are the same strings that the version 4 and version 5 groups repeat, so
	 * comparing a stored label cannot show which version wrote it.
	 */
	public static String CONSULTARITV3_CONSULTAR_COMUNICATS_IT = "ConsultarComunicatsIt";
	public static String CONSULTARITV3_CONSULTAR_CONSULTAR_CIUTADA_IT_WS = "ConsultarCiutadaItWS";
	
	//auditoria tram de ConsultarITv4
	public static String CONSULTARITV4_CONSULTA_SITUACIO_IT = "ConsultaSituacioIt";
	public static String CONSULTARITV4_CONSULTAR_COMUNICATS_IT = "ConsultarComunicatsIt";
	public static String CONSULTARITV4_CONSULTAR_CONSULTAR_CIUTADA_IT_WS = "ConsultarCiutadaItWS";
	/**
	 * Version 4 repeats the three version 3 labels and adds one label of its own.
	 */
	public static String CONSULTARITV4_CONSULTA_VINCULAT_IT = "ConsultaVinculatIt";
	
	//auditoria tram de ConsultarITv5
	public static String CONSULTARITV5_CONSULTA_SITUACIO_IT = "ConsultaSituacioIt";
	public static String CONSULTARITV5_CONSULTAR_COMUNICATS_IT = "ConsultarComunicatsIt";
	public static String CONSULTARITV5_CONSULTAR_CONSULTAR_CIUTADA_IT_WS = "ConsultarCiutadaItWS";
	/**
	 * Version 5 repeats the same three labels and adds one label that differs from the version 4
	 * extra.
	 */
	public static String CONSULTARITV5_CONSULTA_EPISODI_OBERT = "ConsultaEpisodiObertT";
	
	//taules geatb
	public static String TAULA_GEATBEXP = "GEATBEXP";
	public static String TAULA_GEATBDEX = "GEATBDEX";
	public static String TAULA_GEATBFEX = "GEATBFEX";

	//valors de les variables de paramentres de cerca de les taules de geatbexp, geatbdex i geatbfex
	public static String COL_VALUE_CODI_CENTRE = "CodiCentre";
	public static String COL_VALUE_EXPEDIENT = "Expedient";
	public static String COL_VALUE_EXPEDIENT_REFERIT = "ExpedientReferit";
	public static String COL_VALUE_DNI = "DNI";
	public static String COL_VALUE_CIP = "CIP";
	public static String COL_VALUE_NASS = "NASS";
	public static String COL_VALUE_ANY = "Any";
	public static String COL_VALUE_CODI_UNITAT_FUNCIONAL = "CodiUnitatFuncional";
	public static String COL_VALUE_CODI_AGENDA = "CodiAgenda";
	public static String COL_VALUE_ESTAT_EXPEDIENT = "EstatExpedient";
	public static String COL_VALUE_DATA_INICI = "DataInici";
	public static String COL_VALUE_DATA_FI = "DataFi";
	public static String COL_VALUE_VALORACIO = "Valoracio";
	public static String COL_VALUE_NUM_DOCUMENT = "NumDocument";
	public static String COL_VALUE_CODI_DOCUMENT = "CodiDocument";
	public static String COL_VALUE_NOM_DOCUMENT = "NomDocument";

	//noms de la columna de la taula de seguiment en base de dades
	public static String COL_CODI_CENTRE = "CEN_CCE";
	public static String COL_EXPEDIENT = "EXP_NEX";
	/**
	 * Expedient and referred expedient resolve to the same column. This initializer reads
	 * COL_EXPEDIENT, which works only because that field is declared above and so is set first;
	 * moved below, it would copy null.
	 */
	public static String COL_EXPEDIENT_REFERIT = COL_EXPEDIENT;
	public static String COL_DNI = "RCI_NDID";
	public static String COL_CIP = "CRC_CIP";
	public static String COL_NASS = "NAS_NASS";
	public static String COL_ANY = "EXP_AEX";
	public static String COL_CODI_UNITAT_FUNCIONAL = "UFU_CUF";
	public static String COL_CODI_AGENDA = "HAP_CAGE";
	public static String COL_ESTAT_EXPEDIENT = "EXP_IEST";
	public static String COL_DATA_INICI = "EXP_DOE";
	public static String COL_DATA_FI = "EXP_DTV";
	public static String COL_VALORACIO = "EFI_CEF";
	/**
	 * Unlike its neighbours, this value is not a prefixed column code and has no COL_VALUE_
	 * partner above.
	 */
	public static String COL_OBSERVACIO = "Observacio";
	public static String COL_NUM_DOCUMENT = "DEX_CDO";
	public static String COL_CODI_DOCUMENT = "FEX_CODI";
	public static String COL_NOM_DOCUMENT = "FEX_NFO";

    // OBSERVACIONS
    public static String OBSERVACIO_VISOR_HC3 = "AccesHC3";
    public static String OBSERVACIO_CLINIC_ECAP = "AccesSeguimentClinicECAP";
    public static String OBSERVACIO_CLINIC_OMI = "AccesSeguimentClinicOMI";
    public static String OBSERVACIO_BUSTIA_ECAP = "AccesBustiaECAP";
    public static String OBSERVACIO_DICTAMENT_MEDIC = "DictamentMedic";

    // OBSERVACIONS visualitzacio expedient peticionari
    public static String OBSERVACIO_VISUALITZACIO_EXPEDIENT_PETICIONARI_VISUALITZACIO = "VisualitzaExpedientPeticionariVisualitzacio"; 
    public static String OBSERVACIO_VISUALITZACIO_EXPEDIENT_PETICIONARI_COPIA_AUTENTICA = "VisualitzaExpedientPeticionariCopiaAutentica"; 

}
