package Commons.DDBB.Tools;

import Commons.vo.CodiDescVO;

import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import sic.DaoTabla;

/**
 * Reads code tables and settings from SICTBVTM. MTT_CMTT names the metatable, VTM_CVT is the code
 * inside it, VTM_CON is its value or description, and VTM_AVT is a secondary key that some lookups
 * filter on. The same code can appear under several VTM_AVT values, and lookups that ignore
 * VTM_AVT then keep whichever row is read last. Methods that receive a Connection never close it,
 * so the caller owns it. Every statement and result set is closed in a finally block, and errors
 * while closing are printed and swallowed.
 */
public class MetaTaulas {
    private static final String ACTIVITATMUTUA = "AMUT";
    private static final String AGRUPACIOPROCES = "CAPR";
    private static final String EPISODISAMBAOMUNICATS = "EAC";
    private static final String ESTATEXECUCIO = "CEPE";
    private static final String GENERE = "GEN";
    private static final String IDIOMA = "IDIOM";
    private static final String MOTIUALTA = "MAR";
    private static final String MOTIUBAIXA = "MBR";
    private static final String PROVINCIAS = "PRO";
    private static final String REGIMENAFILIACIOSS = "CRA";
    private static final String REPORTS = "REP";
    private static final String SERVEI_PDF = "PDF";
    private static final String EXTRACCIO = "EXT";
    private static final String SITUACIOADMEPISODI = "SAE";
    private static final String SITUACIOCIUTADA = "CSL";
    private static final String SITUACIOCONSULTOREXTERN = "CSCE";
    private static final String SITUACIOIP = "SIP";
    private static final String TIPUSAVIS = "TAV";
    private static final String TIPUSBLOQUEIG = "TSPB";
    private static final String TIPUSCOMUNICAT = "TCOMU";
    private static final String TIPUSCONTINGENCIA = "CIT";
    private static final String TIPUSDOCUMENT = "TDI";
    private static final String TIPUSPROCES = "CTP";
    private static final String TIPUSVIA = "TVI";
    private static final String UNITATMESURA = "UMES";
    private static final String TIPUSSITUACIONADMCOMUNICAT = "MSAC";
    private static final String TIPUSENTITAT = "TVE";
    private static final String TIPUSVALOR = "TVV";
    private static final String PERIODOCOMUNICADO = "PCC";
    private static final String CANTIDADMAXIMACOMUNICADOS = "CMCC";
    private static final String COMUNICATCONFIRMACIO = "MCC";
    private static final String COMUNICATALTA = "MSA";
    private static final String RECAIDA = "IRC";
    private static final String SITUACIOCENTRE = "SCEN";
    private static final String SITUACIOMUTUA = "SMUT";
    private static final String MISSATGE_BLOQUEIG = "MBLOQ";
    private static final String ACTIVITAT_EMPRESA = "CAE";
    private static final String TIPOVALORPERIODODEFECTO = "TVPD";
    private static final String VALORPERIODODEFECTO = "VPD";
    private static final String TIPUS_ADRECA = "TADR";
    private static final String MOTIUSBAIXA = "MBA";
    private static final String TIPUSTELEFON = "TTEL";
    private static final String TIPUSTITULAR = "TTL";
    private static final String BAIXARCI = "MBC";
    private static final String NUMEROCOMUNICADOSCONFIRMACION = "NCCC";
    private static final String MOTIUSANULACIO = "CMSAC";
    private static final String MOTIUSANULACIOEPISODI = "CMSAE";
    private static final String MOTIUBLOQUEIG = "CMPB";
    private static final String TIPUSREALITZ = "TREA";
    private static final String MOTIUREALITZMANUAL = "MRM";
    private static final String TIPUSORGANITZACIO = "TOEIT";
    private static final String TIPUSPETICIO = "TPET";
    private static final String VALORSRESOLUCIO = "RSL";
    private static final String VALORSGRAUPRES = "VGRPRES";

    // Catàleg de metataules - Taules de codis
    private static final String SARCAT = "SARCAT";
    /**
     * ENR is the metatable and BLOQUEJAT the code of the single row that getEstatEnrBatch reads
     * and setEstatEnrBatch writes.
     */
    private static final String ENR_BATCH = "ENR";
    private static final String ENR_BATCH_BLOQUEJAT = "BLOQUEJAT";
    
    /**
     * RCA is the metatable; VALOR, LOGRCA and GTFLOGRCA are codes inside it.
     */
    private static final String IND_RCA = "RCA";
    private static final String VALOR_RCA = "VALOR";
    private static final String LOG_RCA = "LOGRCA";
    private static final String GTF_LOG_RCA = "GTFLOGRCA";
    
    private static final String MOTIUSDEALTA365 = "MSA_PER";
    private static final String CORREU = "CORREU";
    private static final String REPORT_ERRORS = "REPORT_E";
    private static final String GENERADOR_EXTERN = "PDF_EXT";
    private static final String DADES_PDF_PROCEDIMENT = "PDF_CPRO";
    private static final String DOCUMENTS_IMPRIMIR_INSS = "IMP_INSS";
    private static final String SERVEI_DIGITALITZACIO = "DIGIT";
    private static final String AJUDES = "AJUDA";
    private static final String ACTUACIO_SANITARIA = "AC_SAN";
    private static final String TIPUSACTUACIO = "TACT";
    private static final String ISD_USR = "ISD_USR";
    private static final String ISD = "ISD";
    private static final String BSD = "BSD";
    private static final String ESTAT_BSD = "ESTAT_BSD";
    private static final String CATCERT = "CATCERT";
    /**
     * URL is reused as a code by COPIAAUT_URL. Codes only need to be unique within one metatable.
     */
    private static final String CATCERT_URL = "URL";
    private static final String CATCERT_MODE = "SIGNATURE_MODE";
    /**
     * A prefix, not a complete code; getCatcertPkcs appends the user.
     */
    private static final String CATCERT_PKCS = "PKCS_";
    private static final String CATCERT_VAL = "VALIDATION";

    private static final String COPIAAUT = "COPIAAUT";
    private static final String COPIAAUT_URL = "URL";
    private static final String COPIAAUT_IDORGAN = "IDORGAN";
    private static final String COPIAAUT_SIGNANT = "SIGNANT";
    private static final String COPIAAUT_TEXTLEGAL = "TEXTLEGAL";
    private static final String COPIAAUT_DATAGP = "DATAGENPLANT";
    private static final String COPIAAUT_RENDERFORM = "RENDERFORM";
    private static final String COPIAAUT_DATAAPLANAMENT = "DATA_APLANAMENT";
    private static final String APP_VERSIO = "APPVERS";
    private static final String APP_PATH = "APPPATH";
    private static final String CORREU_GSA = "MAIL_GSA";
    private static final String SWIURL = "SWI_URL";
    private static final String VISORHC3 = "VISORHC3";
    private static final String VISORC3 = "VISORC3";
    private static final String CLAU_PUBLICA = "CLAU_PUBLICA";
    private static final String APLICACIO = "aplicacio";
    private static final String PATHVISOR = "pathVisor";
    private static final String IHCURL = "IHC_URL";
    
    /** Constants pel valor de la meta-taula CPR40 */
    private static final String CPR40 = "CPR40";
    /** Constants de la còpia autèntica PICA */
    private static final String COPIAAUT_PICA_IND_ACT = "PICA_IND_ACT"; // Es el ind de activat del PICA
    private static final String COPIAAUT_PICA_FTP_IP_1 = "PICA_FTP_IP_1"; // IP 1 FTP
    private static final String COPIAAUT_PICA_FTP_IP_2 = "PICA_FTP_IP_2"; // IP 2 FTP
    private static final String COPIAAUT_PICA_FTP_USU = "PICA_FTP_USU"; // Usuari FTP
    private static final String COPIAAUT_PICA_FTP_CON = "PICA_FTP_CON"; // Password FTP
    private static final String COPIAAUT_PICA_FTP_DIR = "PICA_FTP_DIR"; // Directori FTP destí
    private static final String COPIAAUT_PICA_PRD_GEN = "PICA_PRD_GEN"; // Servei web generacio PICA
    private static final String COPIAAUT_PICA_PRD_CONS = "PICA_PRD_CONS"; // Servei web consulta PICA
    private static final String COPIAAUT_PICA_PRD_GEN_MDL = "PICA_PRD_GEN_MDL"; // Model de generacio (servicio) PICA
    private static final String COPIAAUT_PICA_PRD_CONS_MDL = "PICA_PRD_CONS_MDL"; // Model de consulta (servicio) PICA
    private static final String COPIAAUT_PICA_AUT_ID = "PICA_AUT_ID"; // Identificador de l'autoritat que va generar el document
    private static final String COPIAAUT_PICA_AUT_FIN = "PICA_AUT_FIN"; // Finalitat del document
    private static final String COPIAAUT_PICA_AUT_NOM = "PICA_AUT_NOM"; // Nom de l'autoritat que va generar el document
    private static final String COPIAAUT_PICA_FUN_NIF = "PICA_FUN_NIF"; // NIF del funcionari que ha generat la copia
    private static final String COPIAAUT_PICA_FUN_NOM = "PICA_FUN_NOM"; // Nom del funcionari que ha generat la copia
    private static final String COPIAAUT_PICA_FUN_EML = "PICA_FUN_EML"; // Email del funcionari que ha generat la copia    
    private static final String COPIAAUT_PICA_EMS_NIF = "PICA_EMS_NIF"; // NIF de l'empleat públic que representa l'organisme que ha generat el document.
    private static final String COPIAAUT_PICA_EMS_NOM = "PICA_EMS_NOM"; // Nom de l'empleat públic que representa l'organisme que ha generat el document.
    private static final String COPIAAUT_PICA_SOL_ID = "PICA_SOL_ID"; // Adreça de l'organisme que sol·licita la generació de la còpia
    private static final String COPIAAUT_PICA_SOL_NOM = "PICA_SOL_NOM"; // Nom de l'organisme sol·licitant
    private static final String COPIAAUT_PICA_SOL_FIN = "PICA_SOL_FIN"; // Finalitat (motiu) de la sol·licitud
    private static final String COPIAAUT_PICA_SOL_CONS = "PICA_SOL_CONS"; // Indicació de si el document es consultable postriorment o no
    private static final String COPIAAUT_PICA_TRM_GEN_MDL = "PICA_TRM_GEN_MDL"; // Model de generació del tràmit PICA
    private static final String COPIAAUT_PICA_TRM_CONS_MDL = "PICA_TRM_CONS_MDL"; // Model de consulta del tràmit PICA
    private static final String COPIAAUT_PICA_TRM_SOL_ID = "PICA_TRM_SOL_ID"; // Identificador de la sol·licitud de generació
    private static final String COPIAAUT_PICA_TRM_DGEN = "PICA_TRM_DGEN"; // Data de generació de la petició
    private static final String COPIAAUT_PICA_TRM_ID = "PICA_TRM_ID"; // Identificador del tràmit PICA (per consultar)    
    private static final String COPIAAUT_PICA_CRD_ID_BCK = "PICA_CRD_ID_BCK"; // Identificador de l'estament que ha facilitat el document
    private static final String COPIAAUT_PICA_CRD_ID_ORG = "PICA_CRD_ID_ORG"; // Identificador de la unitat que ha facilitat el document
    private static final String COPIAAUT_PICA_CRD_NIF = "PICA_CRD_NIF"; // NIF de la unitat que ha facilitat el document
    private static final String COPIAAUT_PICA_DOC_EST = "PICA_DOC_EST"; // Estat actual del document
    private static final String COPIAAUT_PICA_DOC_TIP = "PICA_DOC_TIP"; // Tipus de document
    private static final String COPIAAUT_PICA_DOC_DATA = "PICA_DOC_DATA"; // Data que es va crear el document
    private static final String COPIAAUT_PICA_DOC_DATA_YEAR = "PICA_DOC_DATA_YEAR"; // Data per a la consulta
    private static final String COPIAAUT_PICA_DOC_SRC = "PICA_DOC_SRC"; // Path complet del document
    private static final String COPIAAUT_PICA_SOL_ORG = "PICA_SOL_ORG"; // Nom de l'organisme que sol·licita la generació de la còpia.
    private static final String COPIAAUT_PICA_PRD_GEN_MDL_URL = "PICA_PRD_GEN_MDL_URL"; // Model de generacio (servicio) PICA - la URL
    private static final String COPIAAUT_PICA_PRD_CONS_MDL_URL = "PICA_PRD_CONS_MDL_URL"; // Model de consulta (servicio) PICA - la URL
    private static final String COPIAAUT_PICA_PRD_TOKEN_USU = "PICA_PRD_TOKEN_USU"; // Usuari per obtenir el token
    private static final String COPIAAUT_PICA_PRD_TOKEN_CON = "PICA_PRD_TOKEN_CON"; // Contrasenya per obtenir el token

    /** Clau SW_ACT de la meta-taula CPR40 */
    private static final String SW_ACT = "SW_ACT";
    /** Clau SW_PRACT de la meta-taula CPR40 */
    private static final String SW_PRACT = "SW_PRACT";

    /** Cataleg de metataules per l'ús de l'assistent GPA */
    private static final String USERS_GPA = "USR_GPA";

    /** Cataleg de metataules per la taula de FLAGS **/
    private static final String FLAGS = "FLAGS";

    /** Cataleg de metataules per la taula ALL_PROP **/
    private static final String ALL_PROP = "ALL_PROP";

    /** Dies d'anul·lació per tipus de comunicat **/
    private static final String DIES_ANULACIONS = "D_ANULA";
    /** Llista de diagnostics sospitosos **/
    private static final String L_DIAGNOSTIC_SOSPITOS = "L_DGN_SOSPITOS";
    private static final String L_DIAGNOSTIC_POSITIU = "L_DGN_POSITIU";
    private static final String TEXT_MASSIU = "TEXT_MASSIU";
    /** Cataleg de metataules per la taula SICTBVTM amb els valors dispoinibles per el nom del fitxer generat **/
    private static final String NOMFITXER = "NOM_FIT";
    /** Marca d'aigua usada a les impressions **/
    public static final String MARCA_AIGUA = "MARCA";

    /** Dades de proxy **/
    public static final String DADES_PROXY = "APPPROXY";

    /** Tipus ISR **/
    public static final String TIPUS_ISR = "ISR_TIP";

    /** Dies de confirmació **/
    private static final String DIA_CONF = "DIA_CONF";

    /** Dies establerts pels tràmits **/
    private static final String TPROCIT = "TPROCIT";

    /** Dia d'inici del decret **/
    private static final String D_DECRET = "D_DECRET";

    /**
     * Appended verbatim to the ORDER BY in getDades, so these must stay valid SQL keywords.
     */
    private static final String ORDRE_ASC = "ASC";
    private static final String ORDRE_DESC = "DESC";
    
    private static final String TIQUET = "TIQUET";

    private static final String ENTORN = "ENTORN";

    private static final String ACC_APP = "ACC_APP";
    private static final String ACC_APP_IND = "ACC_APP_IND";
    private static final String ACC_APP_MIS = "ACC_APP_MIS";
    private static final String ACC_APP_RNGIPLO = "ACC_APP_RNGIPLO";
    private static final String ACC_APP_RNGIPHI = "ACC_APP_RNGIPHI";
    private static final String ACC_APP_EXCEPTION = "ACC_APP_EXCEPTION";


    public static final String PUB_COM_HC3_WSE  = "PUB_COM_HC3_WSE";
    public static final String PUB_COM_HC3_WSEQ = "PUB_COM_HC3_WSEQ";
    public static final String NOT_COM_SMS_SWE  = "NOT_COM_SMS_SWE";
    public static final String NOT_COM_MAIL_SWE = "NOT_COM_MAIL_SWE";
    public static final String NOT_COM_SMS_SW2  = "NOT_COM_SMS_SW2";
    public static final String NOT_COM_MAIL_SW2 = "NOT_COM_MAIL_SW2";
    public static final String NOT_COM_SMS_SW4  = "NOT_COM_SMS_SW4";
    public static final String NOT_COM_MAIL_SW4 = "NOT_COM_MAIL_SW4";
    public static final String PROC_BM_SRV      = "PROC_BM_SRV";
    private static final String NOMHC3          = "sic.batch.nom";
    private static final String PWDHC3          = "sic.batch.psw";
    private static final String APP_SIC         = "I";
    private static final String BAIXES_MASSIVES = "BM";
    private static final String URL_BAIXES_MASSIVES = "RUTA";
    private static final String CODI_USUARI_SW         = "sic.ws.usuari";
    private static final String CLAU_USUARI_WS         = "sic.ws.clau";
    private static final String NOM_USUARI_WS          = "sic.ws.nom";
    private static final String COGNOM1_USUARI_WS      = "sic.ws.cognom1";
    private static final String COLEGIAT_WS            = "sic.ws.colegiat";
    private static final String BAIXES_MENSTRUACIONS_INVALIDANTS = "BMI";
    /**
     * Same code as URL_BAIXES_MASSIVES; only the BMI metatable tells them apart.
     */
    private static final String URL_BAIXES_MENSTRUACIONS_INVALIDANTS = "RUTA";
    private static final String RUTA_SORTIDA_FITXER_BMI = "RUTA_SORTIDA";
    public static final String BMI_SEMAFOR = "BMI_SEMAFOR";
    private static final String CODI_DIAGNOSTIC = "CODI_DGN";
    public static final String PUB_COM_HC3_BMI = "PUB_COM_HC3_BMI";
    private static final String META_DIAG_LLISTA_TIPUS_1                = "TIP1";
    private static final String LLISTA_DIAGNOSTICS_TIPUS_1            = "L_DGN_TIP1";
    /**
     * Same value as CODI_DIAGNOSTIC. Both name the code CODI_DGN, each in whichever metatable it
     * is used with.
     */
    private static final String DIAG_BAIXA_MENSTR_INVALIDANT = "CODI_DGN";
    private static final String DIES_DIFF_EPISODIS_MENST_INVAL = "DIES_DIFERENCIA_EPISODIS";

    /**
     * recuperam estat RCA per a la regla RCA
     *
     * @return valor de l'indicador RCA
     */
    public static String getIndRCA(Connection conn_) {
        return getHTDato(conn_, IND_RCA, VALOR_RCA);
    }

    /**
     * recuperam el nom del fitxer de Log de la regla
     */
    public static String getArxiuLogRCA(Connection conn_) {
        return getHTDato(conn_, IND_RCA, LOG_RCA);
    }

    public static String getDirGTFLogRCA(Connection conn_) {
        return getHTDato(conn_, IND_RCA, GTF_LOG_RCA);
    }

    public static String getEstatEnrBatch(Connection conn_) {
        // Reads the same row that setEstatEnrBatch updates.
        return getHTDato(conn_, ENR_BATCH, ENR_BATCH_BLOQUEJAT);
    }

    /**
     * Returns the number of rows updated. A result of 0 means the ENR/BLOQUEJAT row is missing,
     * and this method does not create it. Unlike the readers, it throws SQLException to the
     * caller, and committing is left to the connection's transaction settings.
     */
    public static int setEstatEnrBatch(Connection conn_,
                                       String nouEstat) throws SQLException {
        String query = " UPDATE SICTBVTM SET VTM_CON = ? " +
                       " WHERE MTT_CMTT = '" + ENR_BATCH + "' " +
                       " AND VTM_CVT = '" + ENR_BATCH_BLOQUEJAT + "' ";
        PreparedStatement stmt = null;
        try {
            stmt = conn_.prepareStatement(query);
            stmt.setString(1, nouEstat);
            return stmt.executeUpdate();
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getCorreu(Connection conn_,
                                   String codigo_) {
        return getHTDato(conn_, CORREU, codigo_);
    }

    public static String getCorreuCache(Connection conn_,
                                   String codigo_) {
        // Same lookup as getCorreu, but through the Oracle result cache.
        return getHTDatoResultCache(conn_, CORREU, codigo_);
    }

    public static String getEstatReportErrors(Connection conn_) {
        return getHTDato(conn_, REPORT_ERRORS, "estat");
    }

    public static String getEstatPdfExtern(Connection conn_) {
        return getHTDato(conn_, GENERADOR_EXTERN, "C");
    }

    public static String getSarcat(Connection conn_,
                                   String codigo_) {
        return getHTDato(conn_, SARCAT, codigo_);
    }

    public static Hashtable getTipusPeticio(Connection conn_) {
        return getHTDatos(conn_, TIPUSPETICIO);
    }

    public static Hashtable getAmpliacionComunicado(Connection conn_, String tipoContingencia){
        return getAmpliacionComunicado(conn_, NUMEROCOMUNICADOSCONFIRMACION, tipoContingencia);
    }

    public static Hashtable getNumeroConConf(Connection conn_){
        return getHTDatos(conn_, NUMEROCOMUNICADOSCONFIRMACION);
    }

    public static Vector getBaixaRci(Connection conn_){
        return getDatos(conn_, BAIXARCI);
    }

    public static Vector getTipusTelefon(Connection conn_){
        return getDatos(conn_, TIPUSTELEFON);
    }

    public static Vector getTipusTitular(Connection conn_){
        return getDatos(conn_, TIPUSTITULAR);
    }

    public static String getEntitatPagament(Connection conn_, String codigo_, String contingencia_){
        return getDatosEntitatPagament(conn_, codigo_, contingencia_);
    }

    public static String getTipusOrganitzacio(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUSORGANITZACIO, codigo_);
    }

    public static Vector getMotiuBaixas(Connection conn_){
        return getDatos(conn_, MOTIUSBAIXA);
    }
    
    public static String getMotiuPrebloqueigBloqueig(Connection conn_, String codigo_) {
    	return getHTDato(conn_, MOTIUBLOQUEIG, codigo_);
    }
    
    /**
     * <p>
     * Obtener la descripcion del codigo de situacion de incapacidad permanente.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo de situacion de incapacidad permanente.
     * @return Descripcion del codigo de situacion de incapacidad permanente.
     */
    public static String getCodiSituacioIP(Connection conn_, String codigo_){
        return getHTDato(conn_, SITUACIOIP, codigo_);
    }
    
    /**
     * <p>
     * Obtener los posibles valores del tipo de valor periodo defecto.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @return Vector con todos los valores posibles.
     */
    public static Vector getTipusValorPeriodoDefecto(Connection conn_) {
        return getDatos(conn_, TIPOVALORPERIODODEFECTO);
    }
    
    /**
     * <p>
     * Obtener el posible valor del tipo de valor periodo defecto solicitado.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Tipo de valor.
     * @return Vector con el valor obtenido.
     */
    public static Vector getTipusValorPeriodoDefecto(Connection conn_, String codigo_) {
        // codigo_ filters on VTM_AVT, not VTM_CVT, so several codes can come back.
        String strSQL = "SELECT  VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE MTT_CMTT = '" + TIPOVALORPERIODODEFECTO + "' " +
                        "AND VTM_AVT = ?";
        Vector vecTipusTaula = null;
        Hashtable ht = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            vecTipusTaula = new Vector();
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, codigo_);
            rs = stmt.executeQuery();
            while(rs.next()){
                ht = new Hashtable();
                ht.put("codi" , rs.getString("VTM_CVT"));
                ht.put("descripcio" , rs.getString("VTM_CON"));                  
                vecTipusTaula.addElement(ht);
            }
        } catch(SQLException ex) {
            // Returns null on a SQLException and an empty Vector when nothing matches.
            vecTipusTaula = null;
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return vecTipusTaula;
    }
    
    /**
     * <p>
     * Obtener los posibles valores del valor periodo defecto.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @return Vector con todos los valores posibles.
     */
    public static Vector getValorPeriodoDefecto(Connection conn_) {
    	return getDatos(conn_, VALORPERIODODEFECTO);
    }
    
    /**
     * <p>
     * Obtener el posible valor del valor periodo defecto solicitado.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Tipo de valor.
     * @return Vector con el valor obtenido.
     */
    public static Vector getValorPeriodoDefecto(Connection conn_, String codigo_) {
        // codigo_ filters on VTM_AVT, not VTM_CVT, so several codes can come back.
        String strSQL = "SELECT  VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE MTT_CMTT = '" + VALORPERIODODEFECTO + "' " +
                        "AND VTM_AVT = ?";
        Vector vecTipusTaula = null;
        Hashtable ht = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            vecTipusTaula = new Vector();
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, codigo_);
            rs = stmt.executeQuery();
            while(rs.next()){
                ht = new Hashtable();
                ht.put("codi" , rs.getString("VTM_CVT"));
                ht.put("descripcio" , rs.getString("VTM_CON"));                  
                vecTipusTaula.addElement(ht);
            }
        } catch(SQLException ex) {
            // Returns null on a SQLException and an empty Vector when nothing matches.
            vecTipusTaula = null;
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return vecTipusTaula;
    }
    
    /**
     * <p>
     * Obtener la tabla de valores del motivo comunicado de alta.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTTipusSituacioAdmComunicatAlta(Connection con_){
        return getHTDatos(con_, COMUNICATALTA);
    }
    
    /**
     * <p>
     * Obtener el vector con valores del motivo comunicado de alta.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Vector con el resultado de la consulta.
     */
    public static Vector getTipusSituacioAdmComunicatAlta(Connection con_){
        return getDatos(con_, COMUNICATALTA);
    }
    
    /**
     * <p>
     * Obtener la descripcion del motivo comunicado de alta.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo del cual se quiere obtener la descripción.
     * 
     * @return Descripcion del comunicado de alta.
     */
    public static String getTipusSituacioAdmComunicatAlta(Connection conn_, String codigo_){
    	return getHTDato(conn_, COMUNICATALTA, codigo_);
    }
    
    /**
     * <p>
     * Obtener la descripcion de la recaida.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo del cual se quiere obtener la descripción.
     * 
     * @return Descripcion de la recaida.
     */
    public static String getRecaida(Connection conn_, String codigo_){
    	return getHTDato(conn_, RECAIDA, codigo_);
    }
    
    /**
     * <p>
     * Obtener la tabla de motivos del comunicado de confirmacion.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTMotiuComunicatConfirnacio(Connection con_){
        return getHTDatos(con_, COMUNICATCONFIRMACIO);
    }
    
    /**
     * <p>
     * Obtener la tabla de motivos del comunicado de confirmacion.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Vector con el resultado de la consulta.
     */
    public static Vector getMotiuComunicatConfirmacio(Connection con_){
    	return getDatos(con_, COMUNICATCONFIRMACIO);
    }
    
    /**
     * <p>
     * Obtener la descripcion del motivo del comunicado de confirmacion.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo del cual se quiere obtener la descripción.
     * 
     * @return Descripcion del motivo.
     */
    public static String getMotiuComunicatConfirnacio(Connection con_, String codigo_){
        return getHTDato(con_, COMUNICATCONFIRMACIO, codigo_);
    }
    
    /**
     * <p>
     * Obtener la tabla de valores de dias para confirmar.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTDiasComunicados(Connection con_){
        return getHTDatos(con_, PERIODOCOMUNICADO);
    }
    
    /**
     * <p>
     * Obtener la tabla de valores de dias para confirmar.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo del cual se quiere obtener la descripción.
     * 
     * @return Descripcion de los dias para confirmar.
     */
    public static String getDiasComunicados(Connection conn_, String codigo_){
    	return getHTDato(conn_, PERIODOCOMUNICADO, codigo_);
    }
    
    /**
     * <p>
     * Obtener la tabla de valores de la cantidad maxima de comunicados para confirmar.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTCantMaximaComunicados(Connection con_){
        return getHTDatos(con_, CANTIDADMAXIMACOMUNICADOS);
    }
    
    /**
     * <p>
     * Obtener la descripcion de la cantidad maxima de comunicados para confirmar.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo del cual se quiere obtener la descripción.
     * 
     * @return Descripcion de la cantidad maxima de comunicados para confirmar.
     */
    public static String getCantMaximaComunicados(Connection conn_, String codigo_){
        return getHTDato(conn_, CANTIDADMAXIMACOMUNICADOS, codigo_);
    }
    
    /**
     * <p>
     * Obtener la tabla de valores del tipo de situacion administrativa del comunicado.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTTipusSituacioAdmComunicat(Connection con_){
        return getHTDatos(con_, TIPUSSITUACIONADMCOMUNICAT);
    }

    /**
     * <p>
     * Obtener la tabla de valores del tipo de situacion administrativa del comunicado.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * 
     * @return Vecto con el resultado de la consulta.
     */
    public static Vector getTipusSituacioAdmComunicat(Connection con_){
    	// Ordered by code, unlike getDatos.
    	return getDatosOrdenados(con_, TIPUSSITUACIONADMCOMUNICAT, "C");
    }
    
    /**
     * <p>
     * Obtener la tabla de valores del tipo de situacion administrativa del comunicado.
     * </p>
     * 
     * @param con_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo del cual se quiere obtener la descripción.
     * 
     * @return Descripcion del tipo de situacion administrativa del comunicado.
     */
    public static String getTipusSituacioAdmComunicat(Connection con_, String codigo_){
        return getHTDato(con_, TIPUSSITUACIONADMCOMUNICAT, codigo_);
    }
    
    /**
     * Obtenir la descripció del codi del tipus de comunicat
     *
     * @param  conn_ Connection
     * @param  codigo_ String
     * @return String
     *
     */
    public static String getTipusComunicat(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUSCOMUNICAT, codigo_);
    }

    public static String getMotiuAlta(Connection conn_, String codigo_){
        return getHTDato(conn_, MOTIUALTA, codigo_);
    }

    public static String getMotiuBaixa(Connection conn_, String codigo_){
        return getHTDato(conn_, MOTIUBAIXA, codigo_);
    }

    public static Vector getMotiuBaixa(Connection conn_){
        return getDatos(conn_, MOTIUBAIXA);
    }

    /**
     * Reads the same metatable as getHTEpisodisAmbComunicats.
     */
    public static Hashtable getHTTipusLListat(Connection conn_){
        return getHTDatos(conn_, EPISODISAMBAOMUNICATS);
    }

    public static Hashtable getHTReports(Connection conn_){
        return getHTDatos(conn_, REPORTS);
    }
    
    public static Hashtable getHTServeiPDF(Connection conn_){
    	return getHTDatos(conn_, SERVEI_PDF);
    }

    public static Hashtable getHTServeiDigitalitzacio(Connection conn_){
        return getHTDatos(conn_, SERVEI_DIGITALITZACIO);
    }
    
    public static Hashtable getHTExtraccio(Connection conn_){
        return getHTDatos(conn_, EXTRACCIO);
    }

    public static Hashtable getHTEpisodisAmbComunicats(Connection conn_){
        return getHTDatos(conn_, EPISODISAMBAOMUNICATS);
    }

    public static Hashtable getHTRegimenAfiliacionSS(Connection conn_){
        return getHTDatos(conn_, REGIMENAFILIACIOSS);
    }
    
    public static String getRegimenAfiliacionSS(Connection conn_, String codigo_) {
    	return getHTDato(conn_, REGIMENAFILIACIOSS, codigo_);
    }

    /**
     * <p>
     * Obtener la tabla de contingencias.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * 
     * @return Vector con el resultado de la consulta.
     */
    public static Vector getContingencia(Connection conn_) {
    	return getDatos(conn_, TIPUSCONTINGENCIA);
    }
    
    /**
     * <p>
     * Obtener la descripcion de una contingencia.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo de la contingencia.
     * 
     * @return Descripcion de la contingencia.
     */
    public static String getContingencia(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUSCONTINGENCIA, codigo_);
    }

    /**
     * <p>
     * Obtener la tabla de contingencias.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTContingencia(Connection conn_){
        return getHTDatos(conn_, TIPUSCONTINGENCIA);
    }

    public static Hashtable getHTAgrupacioProces(Connection conn_){
        return getHTDatos(conn_, AGRUPACIOPROCES);
    }

    public static String getAgrupacioProces(Connection conn_, String codigo_){
        return getHTDato(conn_, AGRUPACIOPROCES, codigo_);
    }
    
    public static Hashtable getHTTipusProces(Connection conn_){
        return getHTDatos(conn_, TIPUSPROCES);
    }

    public static String getTipusProces(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUSPROCES, codigo_);
    }

    public static Hashtable getHTEstatExecucio(Connection conn_){
        return getHTDatos(conn_, ESTATEXECUCIO);
    }
    
    /**
     * Obtiene la descripcion del estado de ejecución segun su codigo.
     * 
     * @param conn_ Conexion a la BD
     * @param codigo_ Codigo de estado de ejecución
     * @return Descripcion del estado de ejecución.
     */
    public static String getEstatExecucio(Connection conn_, String codigo_){
        return getHTDato(conn_, ESTATEXECUCIO, codigo_);
    }

    public static String getMissatgeBloqueig(Connection conn_, String codigo_){
    	return getHTDato(conn_, MISSATGE_BLOQUEIG, codigo_);
    }
    
    /**
     * <p>
     * Obtener la IP del proxy indicado.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo de texto a buscar
     * 
     * @return Texto obtenido.
     */
    public static String getIPProxy(Connection conn_, String codigo_) {
    	// Codes are prefixed. codigo 'X' reads 'IP_X' here, and getPORTProxy reads 'PORT_X' from
    	// the same metatable.
    	return getHTDato(conn_,DADES_PROXY,"IP_" + codigo_);
    } 
    
    /**
     * <p>
     * Obtener el puerto del proxy indicado.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * @param codigo_ Codigo de texto a buscar
     * 
     * @return Texto obtenido.
     */
    public static String getPORTProxy(Connection conn_, String codigo_) {
    	return getHTDato(conn_, DADES_PROXY, "PORT_" + codigo_);
    }
    public static Hashtable getHTSituacioAdmEpisodio(Connection conn_){
        return getHTDatos(conn_, SITUACIOADMEPISODI);
    }

    public static String getSituacioAdmEpisodio(Connection conn_, String codigo_){
        return getHTDato(conn_, SITUACIOADMEPISODI, codigo_);
    }

    public static Vector getSituacioAdmEpisodio(Connection conn_){
        return getDatos(conn_, SITUACIOADMEPISODI);
    }

    public static String getProvincia(Connection conn_, String codigo_){
        return getHTDato(conn_, PROVINCIAS, codigo_);
    }

    public static Hashtable getHTProvincias(Connection conn_){
        return getHTDatos(conn_, PROVINCIAS);
    }
    
    public static Vector getSituacioConsultorExtern(Connection conn_) {
    	return getDatos(conn_, SITUACIOCONSULTOREXTERN);
    }
    
    public static Hashtable getHTSituacioConsultorExtern(Connection conn_){
        return getHTDatos(conn_, SITUACIOCONSULTOREXTERN);
    }
    
    public static Vector getTipusAvis(Connection conn_) {
    	return getDatos(conn_, TIPUSAVIS);
    }
    
    public static Hashtable getHTTipusAvis(Connection conn_){
        return getHTDatos(conn_, TIPUSAVIS);
    }
    
    public static Vector getTipusVia(Connection conn_) {
    	return getDatos(conn_, TIPUSVIA);
    }
    
    public static Hashtable getHTTipusVia(Connection conn_){
        return getHTDatos(conn_, TIPUSVIA);
    }
    
    public static Vector getTipusEntitat(Connection conn_) {
    	return getDatos(conn_, TIPUSENTITAT);
    }
    
    public static Hashtable getHTTipusEntitat(Connection conn_){
        return getHTDatos(conn_, TIPUSENTITAT);
    }
    
    public static Vector getTipusValor(Connection conn_) {
    	return getDatos(conn_, TIPUSVALOR);
    }
    
    public static Hashtable getHTTipusValor(Connection conn_){
        return getHTDatos(conn_, TIPUSVALOR);
    }
    
    public static Vector getGenere(Connection conn_) {
    	return getDatos(conn_, GENERE);
    }
    
    public static String getDescGenere(Connection conn_, String codigo_){
        return getHTDato(conn_, GENERE, codigo_);
    }

    public static String getDescTipusDocument(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUSDOCUMENT, codigo_);
    }
    
    public static Vector getSituacioCiutada(Connection conn_) {
    	return getDatos(conn_, SITUACIOCIUTADA);
    }
    
    public static String getDescSituacioCiutada(Connection conn_, String codigo_){
        return getHTDato(conn_, SITUACIOCIUTADA, codigo_);
    }
    
    public static Hashtable getHTSituacioCiutada(Connection conn_){
        return getHTDatos(conn_, SITUACIOCIUTADA);
    }
    
    public static Vector getSituacioIP(Connection conn_) {
    	return getDatos(conn_, SITUACIOIP);
    }
    
    public static Vector getTipusActivitat(Connection conn_) {
    	return getDatos(conn_, ACTIVITATMUTUA);
    }
    
    public static Vector getTipusDocument(Connection conn_) {
    	DaoTabla.log.error("[MetaTaulas.getTipusDocument] inici/fi");
    	// Ordered by code.
    	return getDatosOrdenados(conn_, TIPUSDOCUMENT, "C");
    }

    public static Vector getTipusActuacio(Connection conn_) {
    	// Ordered by description rather than by code.
    	return getDatosOrdenados(conn_, TIPUSACTUACIO, "D");
    }
    
    public static Vector getTipusBloqueig(Connection conn_) {
    	return getDatos(conn_, TIPUSBLOQUEIG);
    }
    public static Vector getTipusComunicat(Connection conn_) {
    	return getDatos(conn_, TIPUSCOMUNICAT);
    }

    public static Vector getTipusIdioma(Connection conn_) {
    	return getDatos(conn_, IDIOMA);
    }
    
    public static Vector getUnitatMesura(Connection conn_) {
    	return getDatos(conn_, UNITATMESURA);
    }
    
    public static Vector getSituacioCentre(Connection conn_) {
    	return getDatos(conn_, SITUACIOCENTRE);
    }

    /**
     * Obtiene el codigo o descripcion de la activitat de la empresa segun el codigo.
     * 
     * @param conn_ Conexion a la BD
     * @param codigo_ Codigo de la activitat de la empresa.
     * @return Descripcion del codigo.
     */
    public static String getCae(Connection conn_, String codigo_){
        return getHTDato(conn_, ACTIVITAT_EMPRESA, codigo_);
    }
    
    /**
     * Obtiene la tabla de situaciones de la mutua.
     * 
     * @param conn_ Conexion a la BD
     * @return Vector con el resultado de la consulta.
     */
    public static Vector getSituacioMutua(Connection conn_) {
    	return getDatos(conn_, SITUACIOMUTUA);
    }

    /**
     * Obtener la tabla con tipos de direccion.
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * 
     * @return Vector con el resultado de la consulta.
     */
    public static Vector getTipusAdreca(Connection conn_) {
    	return getDatos(conn_, TIPUS_ADRECA);
    }
    
    /**
     * Obtener la tabla con el tipo de direccion segun el codigo.
     * 
     * @param conn_ Conexion a la BD
     * @param codigo_ Codigo del tipo de direccion.
     * @return Descripcion del tipo de direccion.
     */
    public static String getTipusAdreca(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUS_ADRECA, codigo_);
    }

    /**
     * Obtener la tabla con tipos de direccion.
     * 
     * @param conn_ Conexion a la base de datos de SIC.
     * 
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTTipusAdreca(Connection conn_){
        return getHTDatos(conn_, TIPUS_ADRECA);
    }
    
    /**
     * Obtener la tabla de los motivos de anulacion.
     * 
     * @param conn_ Conexion a la BD
     * 
     * @return Vector con el resultado de la consulta.
     */
    public static Vector getMotiuAnulacio(Connection conn_) {
    	return getDatos(conn_, MOTIUSANULACIO);
    }
    
    public static Vector getMotiuAnulacioEpisodi(Connection conn_) {
    	return getDatos(conn_, MOTIUSANULACIOEPISODI);
    }

    public static String getMotiuAnulacioEpisodi(Connection conn_, String codigo) {
    	return getHTDato(conn_, MOTIUSANULACIOEPISODI, codigo);
    }
    
    public static String getMotiuAnulacio(Connection conn_, String codigo_){
        return getHTDato(conn_, MOTIUSANULACIO, codigo_);
    }
    
    /**
     * Obtener la tabla de los motivos de anulacion.
     * 
     * @param conn_ Conexion a la BD
     * @return Hashtable con el resultado de la consulta.
     */
    public static Hashtable getHTMotiuAnulacio(Connection conn_){
        return getHTDatos(conn_, MOTIUSANULACIO);
    }
    
    public static Vector getTipusRealitzacio(Connection conn_) {
    	return getDatos(conn_, TIPUSREALITZ);
    }
    
    public static String getDescTipusRealitzacio(Connection conn_, String codigo_){
        return getHTDato(conn_, TIPUSREALITZ, codigo_);
    }
    
    public static Vector getMotiuRealitzManual(Connection conn_) {
    	return getDatos(conn_, MOTIUREALITZMANUAL);
    }
    
    public static String getDescMotiuRealitzManual(Connection conn_, String codigo_){
        return getHTDato(conn_, MOTIUREALITZMANUAL, codigo_);
    }
    
    public static String getCodiPDFProcediment(Connection conn_, String codiProcediment){
        return getHTDato(conn_, SERVEI_PDF, codiProcediment);
    }
    
    public static String getDadesPDFProcediment(Connection conn_, String codiPDFProcediment, String codi) {
        
    String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = '" + DADES_PDF_PROCEDIMENT + "' " +
                        " and VTM_CVT = ?" +
                        " and VTM_AVT = ?";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    try{
        stmt = conn_.prepareStatement(strSQL);
        // Bind order is the reverse of the parameter order. codi goes to VTM_CVT and
        // codiPDFProcediment goes to VTM_AVT.
        stmt.setString(1, codi);
        stmt.setString(2, codiPDFProcediment);
        rs = stmt.executeQuery();
        Hashtable htTipusTaula = new Hashtable();
        while(rs.next()){
            // VTM_CON is stored without Util.Nvl, so a null value makes Hashtable.put throw
            // NullPointerException.
            htTipusTaula.put(rs.getString("VTM_CVT"), rs.getString("VTM_CON"));
        }
        // Returns "" both when the code is missing and, through the final return, when the query
        // fails.
        if (htTipusTaula.get(codi)!=null) {
            return htTipusTaula.get(codi).toString();
        }else{
            return "";
        }
    } catch(SQLException ex) {
        DaoTabla.log.error("getHTDato: " + ex.getMessage(), ex);
    } finally {
        if (rs != null) {
            try {
                rs.close();
            } catch (SQLException e) {                    
                e.printStackTrace();
            }
        }
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } 
    }
    return "";
    }
    
    /**
     * The procedure code itself is used as the metatable name, with 'plantilla_edit' as the code.
     */
    public static String getPlantillaPDFProcediment(Connection conn_, String codiPDFProcediment){
        return getHTDato(conn_, codiPDFProcediment, "plantilla_edit");
    }

    public static String getLlistaPDFUsers(Connection conn_){
        // trim() is safe here because getHTDato returns "" rather than null.
        return getHTDato(conn_, "PDF_USR", "USERS").trim();
    }

    public static String getLlistaPDFUsersMas(Connection conn_){
        // Same trim() guarantee as getLlistaPDFUsers; an empty or missing list gives "".
        return getHTDato(conn_, "PDF_USR", "USERS_MAS").trim();
    }

    /**
     * <p>
     * Obtener un vector con los datos de una metatabla de la base de datos.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos.
     * @param MetaTabla Nombre cortro de la metatabla de la cual se quieren obtener los datos.
     * 
     * @return Vector con los datos encontrados.
     */
    protected static Vector getDatos(Connection conn_,
                                     String MetaTabla) {
       // getDatos is getDatosOrdenados with no ORDER BY.
       return getDatosOrdenados(conn_, MetaTabla, null);
   }

    protected static Vector getDatosOrdenados(Connection conn_, 
                                              String MetaTabla, 
                                              String criterioOrdenacion){
       String strSQL = " SELECT VTM_CVT, VTM_CON " +
                       " FROM SICTBVTM " +
                       " WHERE  MTT_CMTT = ? ";
       // Only "C" (by code) and "D" (by description) add an ORDER BY, and the comparison is
       // case-sensitive. Null or any other value leaves the row order to the database.
       if(criterioOrdenacion != null){
       	if(criterioOrdenacion.equals("C"))
       		strSQL += " ORDER BY VTM_CVT";
       	else if(criterioOrdenacion.equals("D"))
       		strSQL += " ORDER BY VTM_CON";
       }
       Vector vecTipusTaula = null;
       Hashtable ht = null;
       ResultSet rs = null;
       PreparedStatement stmt = null;
       try{
           vecTipusTaula = new Vector();
           stmt = conn_.prepareStatement(strSQL);
           stmt.setString(1, MetaTabla);
           rs = stmt.executeQuery();
           while(rs.next()){
               // Each row becomes a Hashtable with the keys "codi" and "descripcio". A null
               // VTM_CVT or VTM_CON makes put throw NullPointerException, which the SQLException
               // handler does not catch.
               ht = new Hashtable();
               ht.put("codi", rs.getString("VTM_CVT"));
               ht.put("descripcio", rs.getString("VTM_CON"));
               vecTipusTaula.addElement(ht);
           }
       } catch(SQLException ex){
           // Callers get null on a SQLException but an empty Vector when the metatable has no
           // rows.
           vecTipusTaula = null;
           DaoTabla.log.error("[MetaTaulas.getDatosOrdenados] Error SQLException " + ex.getMessage(), ex);
       } finally{
           if (rs != null){
               try{
           rs.close();
               } catch(SQLException e){                    
                   e.printStackTrace();
               }
           }
           if (stmt != null){
               try {
           stmt.close();
               } catch (SQLException e){
           e.printStackTrace();
               }
           }
       }
       return vecTipusTaula;
   }

    
    /**
     * <p>
     * Obtener el texto correspondiente al codigo de una metatabla en la base de datos.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos.
     * @param MetaTabla Nombre cortro de la metatabla en la cual se buscara el codigo.
     * @param Codigo_ Codigo del cual se quiere obtener la descripcion.
     * 
     * @return Texto obtenido.
     */
    protected static String getHTDato(Connection conn_, 
                                      String MetaTabla, 
                                      String Codigo_){
        // Never returns null. A missing code and a SQLException both give "", and any other result
        // is the toString of a stored value. getLlistaPDFUsers and getLlistaISDUsers rely on this
        // to call trim() directly. Callers cannot tell a missing row from a failed query.
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = ? " +
                        " and VTM_CVT = ?";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            // Codigo_ must not be null, because Hashtable.get below throws NullPointerException
            // for a null key.
            stmt.setString(2, Codigo_);
            rs = stmt.executeQuery();
            Hashtable htTipusTaula = new Hashtable();
            while(rs.next()){
                // Hashtable refuses null values, hence the Util.Nvl wrapper around VTM_CON. Rows
                // with this code under different VTM_AVT values collapse to one key, and the last
                // row read wins.
                htTipusTaula.put(rs.getString("VTM_CVT"), Util.Nvl(rs.getString("VTM_CON")));
            }
            if (htTipusTaula.get(Codigo_)!=null) {
                return htTipusTaula.get(Codigo_).toString();
            }else{
                return "";
            }
        } catch(SQLException ex) {
            // After logging, execution continues to the final return of "".
            DaoTabla.log.error("getHTDato: " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return "";     
    }
    
    protected static String getHTDatoResultCache(Connection conn_, String MetaTabla, String Codigo_){
        // The result_cache hint lets Oracle answer repeated lookups from its server-side result
        // cache. It otherwise behaves like getHTDato, including "" for a missing code or an error.
        String strSQL = " SELECT /*+ result_cache */ VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = ? " +
                        " and VTM_CVT = ?";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            stmt.setString(2, Codigo_);
            rs = stmt.executeQuery();
            Hashtable htTipusTaula = new Hashtable();
            while(rs.next()){
                htTipusTaula.put(rs.getString("VTM_CVT"), Util.Nvl(rs.getString("VTM_CON")));
            }
            if (htTipusTaula.get(Codigo_)!=null) {
                return htTipusTaula.get(Codigo_).toString();
            }else{
                return "";
            }
        } catch(SQLException ex) {
            DaoTabla.log.error("getHTDato: " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return "";     
    }
    
    /**
     * For callers without a connection. It borrows one from ConnectionDispenserThread and closes
     * it in the finally block, so the caller never holds it.
     */
    protected static String getHTDatoResultCache(String MetaTabla, String Codigo_){
        Connection conn_ = null;
        String strSQL = " SELECT /*+ result_cache */ VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = ? " +
                        " and VTM_CVT = ?";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            conn_ = ConnectionDispenserThread.getConnection();
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            stmt.setString(2, Codigo_);
            rs = stmt.executeQuery();
            Hashtable htTipusTaula = new Hashtable();
            while(rs.next()){
                htTipusTaula.put(rs.getString("VTM_CVT"), Util.Nvl(rs.getString("VTM_CON")));
            }
            if (htTipusTaula.get(Codigo_)!=null) {
                return htTipusTaula.get(Codigo_).toString();
            }else{
                return "";
            }
        } catch(SQLException ex) {
            DaoTabla.log.error("getHTDato: " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (conn_ != null) {
                try {
                    // Closed here because this method took the connection from the dispenser
                    // itself. A failure on close is ignored.
                    conn_.close();
                }  catch (SQLException e) {
                    // error en tancar la connexió ignorat
                }
                conn_ = null;
            }
        }
        return "";     
    }
    
    protected static String getHTData(Connection conn_, 
                                      String MetaTabla, 
                                      String Codigo_){
        // VTM_CON is parsed and re-rendered with the DD/MM/RRRR mask, so a stored '5/3/2024' comes
        // back as '05/03/2024'. Text that is not a valid date makes Oracle raise an error, which
        // is logged, and the method returns "".
        String strSQL = " SELECT VTM_CVT, to_char(to_date(VTM_CON, 'DD/MM/RRRR'),'DD/MM/RRRR') VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = ? " +
                        " and VTM_CVT = ?";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            stmt.setString(2, Codigo_);
            rs = stmt.executeQuery();
            Hashtable htTipusTaula = new Hashtable();
            while(rs.next()){
                htTipusTaula.put(rs.getString("VTM_CVT"), Util.Nvl(rs.getString("VTM_CON")));
            }
            if (htTipusTaula.get(Codigo_)!=null) {
                return htTipusTaula.get(Codigo_).toString();
            }else{
                return "";
            }
        } catch(SQLException ex) {
            DaoTabla.log.error("getHTDato: " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return "";     
    }
    /**
     * <p>
     * Obtener un Hashtable con los valores de una metatabla filtrados por tipo de contingencia.
     * </p>
     * 
     * @param conn Conexion a la base de datos de SIC.
     * @param metaTabla Metatabla de la cual se quiere obtener los datos.
     * @param tipoContingencia Tipo de contingencia por el cual se quiere filtrar el resultado.
     * 
     * @return Hashtable resultado formado por el codigo y el valor.
     */
    protected static Hashtable getAmpliacionComunicado(Connection conn, String metaTabla, String tipoContingencia){
        // Unlike getHTDatos, this returns an empty Hashtable, never null, when the query fails.
        Hashtable htResultado = new Hashtable();
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = ? " +
                        " AND VTM_AVT = ? ";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(strSQL);
            stmt.setString(1, metaTabla);
            // tipoContingencia filters on VTM_AVT, so only the codes of that contingency are
            // returned.
            stmt.setString(2, tipoContingencia);
            rs = stmt.executeQuery();
            while(rs.next()){
                htResultado.put( rs.getString("VTM_CVT"), rs.getString("VTM_CON")                               );
            }
        } catch(SQLException sqle) {            
            DaoTabla.log.error("getAmpliacionComunicado" + sqle.getMessage(), sqle);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return htResultado;
    }
    
    
    protected static Hashtable getHTDatos(Connection conn_, String MetaTabla){
        String strSQL = " SELECT VTM_CVT, VTM_CON "+
                        " FROM SICTBVTM "+
                        " WHERE  MTT_CMTT = ? ";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        Hashtable htTipusTaula = new Hashtable();
        try {
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            rs = stmt.executeQuery();
            while(rs.next()){
                // Keyed by code only, so rows sharing a VTM_CVT under different VTM_AVT values
                // overwrite each other and the last one read wins. A null code or value makes
                // Hashtable.put throw NullPointerException.
                htTipusTaula.put(rs.getString("VTM_CVT"), rs.getString("VTM_CON"));
            }
        } catch(SQLException ex){
            DaoTabla.log.error("getHTDatos" + ex.getMessage(), ex);
            // Returns null on a SQLException and an empty Hashtable for a metatable with no rows.
            // Callers of the getHT* wrappers must handle both.
            return null;
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return htTipusTaula;
    }

    /** 
     * <p>
     * Obtenir el motiu de baixa segons el tipus.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos.
     * @param tipo Tipo del motiu de baixa a obtenir.
     * 
     * @return Vector con los datos del motivo de baja.
     */
    public static Vector getMotivoBaja(Connection conn_ , String tipo){
        // tipo filters on VTM_AVT, so every MBA code of that type is returned.
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = '" + MOTIUSBAIXA + "' " +
                        " AND VTM_AVT = ? ";
        Vector vecTipusTaula = null;
        Hashtable ht = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            vecTipusTaula = new Vector();
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, tipo);
            rs = stmt.executeQuery();
            while(rs.next()){
                ht = new Hashtable();
                ht.put("codi" , rs.getString("VTM_CVT"));
                ht.put("descripcio" , rs.getString("VTM_CON"));                  
                vecTipusTaula.addElement(ht);
            }
        } catch(SQLException ex) {
            // Returns null on a SQLException and an empty Vector when nothing matches.
            vecTipusTaula = null;
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return vecTipusTaula;
    }
    
    /** 
     * <p>
     * Obtener la descripcion del motivo de baja segun el tipo y la contigencia.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos.
     * @param mot Tipo del motivo.
     * @param cont Tipo de contigencia.
     * 
     * @return Texto encontrado.
     */
    public static String getMotivoBajaContingencia(Connection conn_ , String mot, String cont){
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = '" + MOTIUSBAIXA + "' " +
                        " AND VTM_CVT=?" +
                        " AND VTM_AVT = ? ";
        String ret = "";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, mot);
            stmt.setString(2, cont);
            rs = stmt.executeQuery();
            // If several rows match, the last non-null VTM_CON wins. The result is "" when none
            // matches or the query fails.
            while(rs.next()){
                if(rs.getString("VTM_CON") != null) {
                    ret = rs.getString("VTM_CON");
                }
            }
        } catch(SQLException ex) {
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return ret;
    }
    
    public static String getDatosEntitatPagament(Connection conn_ , String codi, String contingencia){
        // TEPA is keyed by code plus contingency, with the contingency held in VTM_AVT.
        String strSQL = " SELECT VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = '" + "TEPA" + "' " +
                        " AND VTM_CVT=?" +
                        " AND VTM_AVT = ? ";
        String ret = "";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, codi);
            stmt.setString(2, contingencia);
            rs = stmt.executeQuery();
            // Same rule as getMotivoBajaContingencia: the last non-null VTM_CON, otherwise "".
            while(rs.next()){
                if(rs.getString("VTM_CON") != null) {
                    ret = rs.getString("VTM_CON");
                }
            }
        } catch(SQLException ex) {
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return ret;
    }

    /** 
     * <p>
     * Obtener la cantidad de días para el tiempo de anulación.
     * </p>
     * 
     * @param conn_ Conexion a la base de datos.
     * 
     * @return Descripcion encontrada.
     */
    public static String getDiasAnulacion(Connection conn_){
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = '" + "DMA" + "' " +
                        " AND VTM_AVT = '" + "0" + "' ";
        // Both the metatable and the VTM_AVT value are fixed, so the query takes no parameters.
        String resultado = "";
        ResultSet rs = null;
        Statement stmt = null;
        try
        {
            stmt = conn_.createStatement();
            
            rs = stmt.executeQuery(strSQL);
            while (rs.next())
            {                
                // The result is the code column VTM_CVT, not VTM_CON. With several DMA rows under
                // VTM_AVT '0', the last one read wins, and "" means no row or an error.
                resultado = rs.getString("VTM_CVT");
            }
        }
        catch(SQLException ex)
        {
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return resultado;
    }
    
    public static String getMotivoSitEpisodio(Connection conn_ , String csad,
    		                                  String cmsa){
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = '" + "MSE" + "' " +
                        " AND VTM_CVT=?" +
                        " AND VTM_AVT = ? ";
        String ret = "";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            // Bind order is the reverse of the parameter order. cmsa is the VTM_CVT code and csad
            // is the VTM_AVT filter.
            stmt.setString(1, cmsa);
            stmt.setString(2, csad);
            rs = stmt.executeQuery();
            while(rs.next()){
                if(rs.getString("VTM_CON") != null) {
                    ret = rs.getString("VTM_CON");
                }
            }
        } catch(SQLException ex) {
            DaoTabla.log.error("getDatos " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return ret;
    }
    
   protected static Vector getDades(Connection conn_, String MetaTabla, String codigo, String ordre) {
        StringBuffer strSQL = new StringBuffer();
        strSQL.append("SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE MTT_CMTT = ? ");
        // A null or empty codigo reads the whole metatable. The VTM_CVT condition and its second
        // bind are added only together.
        boolean ambCodi = codigo != null && !"".equals(codigo);
        if(ambCodi){
            strSQL.append("AND VTM_CVT=? ");
        }
        // Rows are grouped by code in ascending order. ordre is appended as raw SQL and applies
        // only to VTM_AVT, so it must be ORDRE_ASC or ORDRE_DESC. A null ordre appends the text
        // "null", the query fails, and null is returned.
        strSQL.append("ORDER BY VTM_CVT, VTM_AVT ");
        strSQL.append(ordre);
        CodiDescVO codiDesc = null;
        Vector vecTipusTaula = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try {
            vecTipusTaula = new Vector();
            stmt = conn_.prepareStatement(strSQL.toString());
            stmt.setString(1, MetaTabla);
            if(ambCodi){
                stmt.setString(2, codigo);
            }
            rs = stmt.executeQuery();
            while (rs.next()) {
                // Unlike getDatosOrdenados, the elements here are CodiDescVO objects rather than
                // Hashtables.
                codiDesc = new CodiDescVO();
                codiDesc.setCodi(rs.getString("VTM_CVT"));
                codiDesc.setValor(rs.getString("VTM_CON"));
                vecTipusTaula.addElement(codiDesc);
            }
        } catch (SQLException ex) {
            // Returns null on a SQLException and an empty Vector when nothing matches.
            vecTipusTaula = null;
            DaoTabla.log.error("[MetaTaulas.getDades] Error SQLException " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
        return vecTipusTaula; 
    }
    
   
   /**
     * <p>
     * Obtener un hashtable con los motivos por los cuales se ha realiza una
     * resolucion.
     * </p> 
     * @param conn_ Conexion a la base de datos de SIC.
     * @return Hashtable con el resultado
     */
   public static Hashtable getValorsDeResolucio(Connection conn_){
       return getHTDatos(conn_, VALORSRESOLUCIO);
   }
   
   /**
     * <p>
     * Obtener un hashtable con los valores del grau.
     * </p> 
     * @param conn_ Conexion a la base de datos de SIC.
     * @return Hashtable con el resultado
     */
   public static Hashtable getValorsDeGrau(Connection conn_){
       return getHTDatos(conn_, VALORSGRAUPRES);
   }
   
   
   /**
    * <p>
    * Metodo para obtener la tabla de datos de la marca de agua.
    * </p>
    * 
    * @param conn_ Conexion a la base de datos de SIC.
    * @return Hashtable con el resultado
    */
   public static Hashtable getHTDadesMarcaAigua(Connection conn_){
       return getHTDatos(conn_, MARCA_AIGUA);
   }
   
   public static String getDocumentsImprimir(Connection conn_){
       return getHTDato(conn_, DOCUMENTS_IMPRIMIR_INSS, "DEX_TDO");
   }   
  
    /**
     * <p>
     * Obtener la descripcion del nombre del fichero.
     * </p>
     * 
     * @param con Conexion a la base de datos de SIC.
     * @param codigoNomFit Valor a buscar.
     * 
     * @return Descripcion del nombre del fichero.
     */
    public static String getNomFitxer(Connection con, String codigoNomFit){
        return getHTDato(con, NOMFITXER, codigoNomFit);
    }

    public static Vector getTipusIsr(Connection conn_){
    	DaoTabla.log.error("[MetaTaulas.getTipusIsr] inici/fi");
        return getDatos(conn_, TIPUS_ISR);
    }

    public static String getValorIsr(Connection conn_, String vtm_cvt){
    	DaoTabla.log.error("[MetaTaulas.getValorIsr] inici/fi");
        return getHTDato(conn_, TIPUS_ISR, vtm_cvt);
    }
    
    public static Hashtable getMaxDiesRecaiguda(Connection conn_){
        return getHTDatos(conn_, "MAX_DREC");
    }

    public static String getDocumentAjuda(Connection conn_, 
                                          String vtm_cvt){
        return getHTDato(conn_, AJUDES, vtm_cvt);
    }
    
    public static String getValorActuacioSanitaria(Connection conn_, String vtm_cvt){
    	DaoTabla.log.error("[MetaTaulas.getValorActuacioSanitaria] inici/fi");
        return getHTDato(conn_, ACTUACIO_SANITARIA, vtm_cvt);
    }
    
    public static String getLlistaISDUsers(Connection conn_){
        // trim() relies on getHTDato never returning null.
        return getHTDato(conn_, ISD_USR, "USERS").trim();
    }
    
    public static String getIndISD(Connection conn_){
        return getHTDato(conn_, ISD, "C");
    }
    public static String getIndISDImpressio(Connection conn_){
        return getHTDato(conn_, ISD, "IMPRESSIO");
    }
    
    public static String getCatcertUrl(Connection conn_){
        return getHTDato(conn_, CATCERT, CATCERT_URL);
    }
    public static String getCatcertMode(Connection conn_){
        return getHTDato(conn_, CATCERT, CATCERT_MODE);
    }
    public static String getCatcertValidate(Connection conn_){
        return getHTDato(conn_, CATCERT, CATCERT_VAL);
    }
    
    public static String getCatcertPkcs(Connection conn_, String user){
        String pkcs_user="";
        // The key is PKCS_ followed by the user, so user 'U1' reads the code 'PKCS_U1'.
        pkcs_user = getHTDato(conn_, CATCERT, (CATCERT_PKCS+user));
        // getHTDato never returns null. An empty string, from either a missing row or a failed
        // query, is what selects the fixed default path.
        if (pkcs_user != null && pkcs_user.length()>0){
            return pkcs_user;
        }else{
            return "C:/WINDOWS/system32/aetpkss1.dll";
        }
    }

    public static String getCopiaAutURL(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_URL);
    }

    public static String getCopiaAutIDOrgan(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_IDORGAN);
    }
    
    public static String getCopiaAutSignant(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_SIGNANT);
    }
    
    public static String getCopiaAutTextLegal(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_TEXTLEGAL);
    }
    public static String getCopiaAutDataGenPlant(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_DATAGP);
    }
    public static String getCopiaAutRenderFormulari(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_RENDERFORM);
    }
    public static String getCopiaAutDataAplanament(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_DATAAPLANAMENT);
    }
    
    public static String getCopiaAutEsActiu(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_IND_ACT);
    }
    
    public static String getCopiaAutFTPAdr_1(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FTP_IP_1);
    }
    
    public static String getCopiaAutFTPAdr_2(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FTP_IP_2);
    }
    
    public static String getCopiaAutFTPUsr(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FTP_USU);
    }
    
    public static String getCopiaAutFTPPWD(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FTP_CON);
    }
    
    public static String getCopiaAutFTPDst(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FTP_DIR);
    }
    
    public static String getCopiaAutPrdGen(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_GEN);
    }
    
    public static String getCopiaAutPrdCons(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_CONS);
    }
    
    public static String getCopiaAutPrdGenMdl(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_GEN_MDL);
    }
    
    public static String getCopiaAutPrdConsMdl(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_CONS_MDL);
    }
    
    public static String getCopiaAutAutID(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_AUT_ID);
    }
    
    public static String getCopiaAutAutFin(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_AUT_FIN);
    }
    
    public static String getCopiaAutAutNom(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_AUT_NOM);
    }
    
    public static String getCopiaAutFunNif(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FUN_NIF);
    }
    
    public static String getCopiaAutFunNom(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FUN_NOM);
    }
    
    public static String getCopiaAutFunEml(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_FUN_EML);
    }
    
    public static String getCopiaAutEmsNif(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_EMS_NIF);
    }
    
    public static String getCopiaAutEmsNom(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_EMS_NOM);
    }
    
    
    public static String getCopiaAutSolId(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_SOL_ID);
    }
    
    public static String getCopiaAutSolNom(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_SOL_NOM);
    }
    
    public static String getCopiaAutSolFin(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_SOL_FIN);
    }
    
    public static String getCopiaAutSolCons(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_SOL_CONS);
    }
    
    public static String getCopiaAutTrmGenMdl(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_TRM_GEN_MDL);
    }
    
    public static String getCopiaAutTrmConsMdl(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_TRM_CONS_MDL);
    }
    
    public static String getCopiaAutTrmSolId(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_TRM_SOL_ID);
    }
    
    public static String getCopiaAutTrmDataGen(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_TRM_DGEN);
    }
    
    public static String getCopiaAutTrmId(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_TRM_ID);
    }
    
    public static String getCopiaAutCrdIdBck(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_CRD_ID_BCK);
    }
    
    public static String getCopiaAutCrdIdOrg(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_CRD_ID_ORG);
    }
    
    public static String getCopiaAutCrdINif(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_CRD_NIF);
    }
    
    public static String getCopiaAutDocEst(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_DOC_EST);
    }
    
    public static String getCopiaAutDocTip(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_DOC_TIP);
    }
    
    public static String getCopiaAutDocData(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_DOC_DATA);
    }
    
    public static String getCopiaAutDocDataYear(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_DOC_DATA_YEAR);
    }
    
    public static String getCopiaAutDocReg(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_DOC_SRC);
    }
    
    public static String getCopiaAutSolOrg(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_SOL_ORG);
    }
    
    public static String getCopiaAutPrdGenMdlUrl(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_GEN_MDL_URL);
    }
    
    public static String getCopiaAutPrdConsMdlUrl(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_CONS_MDL_URL);
    }
    
    public static String getCopiaAutPrdTokenUsu(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_TOKEN_USU);
    }
    
    public static String getCopiaAutPrdTokenCon(Connection conn_){
        return getHTDato(conn_, COPIAAUT, COPIAAUT_PICA_PRD_TOKEN_CON);
    }
    
    public static String getEntPetNoForsarJDK(Connection conn_){
        return getHTDato(conn_, APP_VERSIO, "entPet");
    }
    
    public static String getServletPath(Connection conn_) {
    	return getHTDato(conn_, APP_PATH, "servlet.path");
    }

   
    /**
     * Obtiene el estado BSD.
     * @param conn_ Conexion a BD
     * @return Estado del proceso.
     */
    public static String getEstatBSD(Connection conn_) {
    	return getHTDato(conn_, BSD, "ESTAT_BSD");
    }
    
     /**
	 * <p>
	 * Obtener el correo GSA indicado.
	 * </p>
	 * 
	 * @param conn_ Conexion a la base de datos de SIC.
	 * @param codigo_ Correo a buscar.
	 * 
	 * @return Correo electronico.
	 */
	public static String getCorreuGSA(Connection conn_, String codigo_) {
		return getHTDato(conn_, CORREU_GSA, codigo_);
	}
	
	public static String getHC3URL(Connection conn_){
		// The HC3 and C3 viewer URLs and the public key are codes under IHC_URL. getAplicacio and
		// getPathVisor instead use VISORHC3 as the metatable name.
		return getHTDato(conn_, IHCURL, VISORHC3);
	}

	public static String getAplicacio(Connection conn_){
		return getHTDato(conn_, VISORHC3, APLICACIO);
	}

	public static String getPathVisor(Connection conn_){
		return getHTDato(conn_, VISORHC3, PATHVISOR);
	}
   /**
    * <p>
    * Obtiene el Motivo de Alta a Mayor 365
    * </p>
    * @param conn_ Conexion a la BD
    * @param codigo Codigo del cual queremos la descripcion
    * @return String con la descripcion pedida.
    */
   public static String getMotiuAltaMayor365(Connection conn_, String codigo){
   	return getHTDato(conn_,  MOTIUSDEALTA365, codigo);
   }

   public static String getC3URL(Connection conn_){
	   	return getHTDato(conn_, IHCURL, VISORC3);
   }
   /**
    * <p>
    * Obtener la clave publica del visor HC3.
    * </p>
    * 
    * @param conn_ Conexion a la base de datos de SIC.
    * @return Datos del resultado.
    */
   public static String getClauPublica(Connection conn_){
   	return getHTDato(conn_, IHCURL, CLAU_PUBLICA);
   }
   /**
    * <p>
    * Obtiene los datos de HC3 necesarios
    * </p>
    * @param conn_ Conexion a la base de datos de SIC.
    * @param codigo_ Valor de VTM_AVT a filtrar.
    * @return Datos del resultado.
    */
	public static Hashtable getDatosHC(Connection conn_, 
			                           String codigo_){   
	   String strSQL = "SELECT VTM_CVT, VTM_CON " + 
	                    "FROM SICTBVTM " +
	                    "WHERE MTT_CMTT = '" + IHCURL + "' AND VTM_AVT = ?";
	   Hashtable tableHC = null;
	   ResultSet rs = null;
	   PreparedStatement stmt = null;
	   try
	   {
	       tableHC = new Hashtable();
	       stmt = conn_.prepareStatement(strSQL);
	       stmt.setString(1, codigo_);
	       rs = stmt.executeQuery();
	        while(rs.next()){
	            // VTM_AVT selects a group of IHC_URL rows, which are returned as a code-to-value
	            // map.
	            tableHC.put(rs.getString("VTM_CVT"), rs.getString("VTM_CON"));
	        }
	   }
	   catch (SQLException ex)
	   {
	       // Returns null on error and an empty Hashtable when no row carries that VTM_AVT.
	       tableHC = null;
	       DaoTabla.log.error("getDatosHC " + ex.getMessage(), ex);
	   }
	   finally
	   {
	       if (rs != null)
	       {
	           try
	           {
	               rs.close();
	           }
	           catch (SQLException e)
	           {
	               e.printStackTrace();
	           }              
	       }
	       if (stmt != null)
	       {
	           try
	           {
	               stmt.close();
	           }
	           catch (SQLException e)
	           {
	               e.printStackTrace();
	           }
	      
	       } 
	   } 
	   return tableHC;
	}    
	
    public static Vector getDiesComunicats(Connection conn_, String codigo)
    {
        // Ascending by VTM_AVT within each code. An empty codigo returns every code of the
        // metatable.
        return getDades(conn_, DIA_CONF, codigo, ORDRE_ASC);
    }
	
	public static Vector getDiesTram(Connection conn_, String codigo)
    {
        // Same ordering as getDiesComunicats, applied to the TPROCIT metatable.
        return getDades(conn_, TPROCIT, codigo, ORDRE_ASC);
    }
	
	public static String getDiaIniciDecret(Connection conn_, String codigo)
    {
        // Returns the date normalised to DD/MM/RRRR, or "" when it is missing or unparsable.
        return getHTData(conn_, D_DECRET, codigo);
    }

    public static String getSW_ACT(Connection conn_) {
        return getHTDato(conn_, CPR40, SW_ACT);
    }    
    
    public static String getSW_PRACT(Connection conn_) {
        return getHTDato(conn_, CPR40, SW_PRACT);
    }
    
      /**
       * Free lookup in CPR40. getSW_ACT and getSW_PRACT read two fixed codes from the same
       * metatable.
       */
      public static String getCpr40(Connection conn_, String codigo_){
          return getHTDato(conn_, CPR40, codigo_);
      }
      
        public static String getUsersGpa(Connection conn_, String codigo_){
            return getHTDato(conn_, USERS_GPA, codigo_);
      }

  public static Vector getVAJsRecPrevies(Connection conn_){
        String strSQL = " SELECT VTM_CVT " +
                        " FROM SICTBVTM " +
                        " WHERE MTT_CMTT = 'RP-PDO' ";
        Vector vecVAJ = null;
        ResultSet rs = null;
        Statement stmt = null;
        try{
            vecVAJ = new Vector();
            stmt = conn_.createStatement();
            rs = stmt.executeQuery(strSQL);
            while(rs.next()){
              // Only the codes are collected; VTM_CON is not read.
              vecVAJ.addElement(rs.getString("VTM_CVT"));
            }
        } catch(SQLException ex) {
            // Returns null on error and an empty Vector when the metatable has no rows.
            vecVAJ = null;
          DaoTabla.log.error
              ("[MetaTaulas.getVAJsRecPrevies] Error SQLException " + ex.
               getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }   
        return vecVAJ;
  }
  
	/**
	 * Indica si els usuaris poden veure els documents d'expedient
	 * @param conn conexió
	 * @param tipusDocument Tipus de document
	 * @param estat Estat del tràmit
     */
	public static String potVeureDocsExpedients(Connection conn,String tipusDocument, String estat) {
		// The answer is the string "true" or "false", not a boolean. A SQLException leaves
		// "false".
		String result="false";
		Statement stmt = null; 
		ResultSet rs = null; 
		int count=0;
    	StringBuffer sql = new StringBuffer();
    	// The metatable name is fixed in the SQL text. Only the document type and the optional
    	// state are bound.
    	sql.append("SELECT COUNT(*) FROM SICTBVTM WHERE MTT_CMTT='");
    	sql.append("VTDOC'");
    	sql.append(" AND VTM_CVT=?");
    	// A null or empty estat drops the state filter, so any VTDOC row for the document type
    	// counts.
    	boolean ambEstat = estat !=null && !"".equals(estat);
    	if(ambEstat){
	    	// Wrapping VTM_CON in commas makes this a whole-item match. With VTM_CON 'A,BC', estat
	    	// 'BC' matches ',A,BC,' but estat 'B' does not. Items stored with a space after the
	    	// comma never match, and a '%' or '_' inside estat acts as a LIKE wildcard.
	    	sql.append(" AND ','||VTM_CON||',' like '%,' || ? || ',%'");
    	}
		try {
			PreparedStatement pstmt = conn.prepareStatement(sql.toString());
			// The prepared statement is also kept in stmt so the finally block closes it.
			stmt = pstmt;
			pstmt.setString(1, tipusDocument);
			if(ambEstat){
				pstmt.setString(2, estat);
			}
			rs = pstmt.executeQuery();
	    	// COUNT(*) always yields exactly one row, so the result of next() is not checked.
	    	rs.next();
	    	count = rs.getInt(1);
	    	if(count > 0){
	    		result="true";
	    	}
		}catch (SQLException ex) {
			DaoTabla.log.error("[MetaTaulas.potVeureDocsExpedients] Error SQLException " + ex.getMessage(), ex);
			
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}
    public static String getTiquetUtility(Connection conn_, String codi) {
    	return getHTDato(conn_, TIQUET, codi);
    }
    
    /**
     * Obte si cal enregistrar accessos i excepcions d'acces a l'aplicació
     * @param conn_
     */
    public static String getAcc_App_Ind(Connection conn_) {
    	return getHTDato(conn_, ACC_APP, ACC_APP_IND);
    }
    
    /**
     * Retorna la missatgeria a mostrar per defecte
     * @param conn_
     */
    public static String getAcc_App_Mis(Connection conn_) {
    	return getHTDato(conn_, ACC_APP, ACC_APP_MIS);
    }
    
    public static Vector getAcc_App_RngIpLo(Connection conn_) {
        Vector ipLoVector = new Vector();
        ResultSet rs = null;
    	Statement stmt = null;
        try {
        	StringBuffer strQuery = new StringBuffer();
        	strQuery.append("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT='");
        	strQuery.append(ACC_APP + "' AND VTM_CVT='");
        	strQuery.append(ACC_APP_RNGIPLO + "' ");
        	// Both IP range lists are sorted by VTM_AVT. Entries at the same index line up only
        	// while every VTM_AVT has both a low row and a high row.
        	strQuery.append("ORDER BY VTM_AVT");
            stmt = conn_.createStatement();
                                    
            rs = stmt.executeQuery(strQuery.toString());
            while (rs.next()) {
                ipLoVector.addElement(rs.getString("VTM_CON"));
            }
        } catch (SQLException ex) {
        	// Returns null on error and an empty Vector when no range is configured.
        	ipLoVector=null;
            DaoTabla.log.error("[MetaTaulas.getAcc_App_RngIpLo] Error SQLException " + ex.getMessage(), ex);
        }
        finally
		{
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
        return ipLoVector;
    }

    public static Vector getAcc_App_RngIpHi(Connection conn_) {
        Vector ipHiVector = new Vector();
        ResultSet rs = null;
    	Statement stmt = null;
        try {
        	StringBuffer strQuery = new StringBuffer();
        	strQuery.append("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT='");
        	strQuery.append(ACC_APP + "' AND VTM_CVT='");
        	strQuery.append(ACC_APP_RNGIPHI + "' ");
        	strQuery.append("ORDER BY VTM_AVT");
            stmt = conn_.createStatement();
                                    
            rs = stmt.executeQuery(strQuery.toString());
            while (rs.next()) {
                ipHiVector.addElement(rs.getString("VTM_CON"));
            }
        } catch (SQLException ex) {
        	// Returns null on error and an empty Vector when no range is configured, matching
        	// getAcc_App_RngIpLo.
        	ipHiVector=null;
            DaoTabla.log.error("[MetaTaulas.getAcc_App_RngIpHi] Error SQLException " + ex.getMessage(), ex);
        }
        finally
		{
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
        return ipHiVector;
    }
    
    public static boolean teExcepcioAcces(Connection conn_, String usuari) {
    	PreparedStatement stmt = null; 
		ResultSet rs = null;	
    	StringBuffer strQuery = new StringBuffer();
    	// Only the user is bound. The metatable and the code are fixed constants.
    	strQuery.append("SELECT 1 FROM SICTBVTM WHERE MTT_CMTT='");
    	strQuery.append(ACC_APP + "' AND VTM_CVT='");
    	strQuery.append(ACC_APP_EXCEPTION + "' ");
    	// VTM_CON is a list with '|' on both sides of every user, such as '|U1|U2|'. 'U1' matches,
    	// but 'U' does not, because the user must sit between two pipes.
    	strQuery.append("AND VTM_CON like '%|' || ? || '|%'");

    	try {
			stmt = conn_.prepareStatement(strQuery.toString());
			// String.valueOf turns a null usuari into the text "null", so null is looked up as
			// that literal user.
			stmt.setString(1, String.valueOf(usuari));
	
			rs = stmt.executeQuery();
			// One matching row is enough for true. False means no row matched or the query failed.
			if(rs.next()) {
				return true;
			} else {
				return false;
			}
		} catch (SQLException ex) {
			DaoTabla.log.error("[MetaTaulas.teExcepcioAcces] Error SQLException " + ex.getMessage(), ex);
			return false;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
    
    /**
     * Se obtiene el valor indicando el entorno de ejecucion en el que nos encontramos.
     * 
     * @param conn
     * @return Valor del entorno.
     */
    public static String getEntorn(Connection conn) {
    	// The environment value is stored under the code '0'.
    	return getHTDato(conn, ENTORN, "0");
    }
   
   /**
    * Retorna el valor del flag TIPUS3DIAGNOSTIC
    * 
    * @param conn_
    */
   public static String getDgnTipus3Habilitat(Connection conn_){
       return getFlag(conn_, "TIPUS3DIAGNOSTIC");
   }
   /**
    * Retorna el valor del flag TIPUS12DIAGNOSTIC
    * 
    * @param conn_
    */
   public static String getDgnTipus12Habilitat(Connection conn_){
       return getFlag(conn_, "TIPUS12DIAGNOSTIC");
   }
   /**
    * Retorna un Flag en alfanumerics
    * @param conn_
    * @param codigo_
    */
   public static String getFlag(Connection conn_, String codigo_){
       // Every FLAGS lookup goes through getHTDato, so an unset flag reads as "" rather than null.
       return getHTDato(conn_, FLAGS , codigo_);
   }
   
   /**
   * Retorna el valor d'un flag fent servir result_cache i una connexió del dispensador.
   * 
   * @param flag
   */
  public static String getFlagResultCache(String flag){
      // Uses a dispenser connection, so the caller passes no Connection.
      return getHTDatoResultCache(FLAGS, flag);
  }
  
    public static String getAppPropResultCache(String flag){
      // Same cached lookup as getFlagResultCache, but against the ALL_PROP metatable.
      return getHTDatoResultCache(ALL_PROP, flag);
  }
    /**
     * Reads the CORREU metatable through the result cache, like getCorreuCache.
     */
    public static String getMissatgeSMSCache(Connection conn_, String camp){
      return getHTDatoResultCache(conn_, CORREU, camp);
  }
    
    /**
     * Obtenir els codis de diagnosis etiquetats com a positius per les baixes massives.
     * @param conn Connexió a BBDD.
     * @param camp Codi a obtenir.
     */
    public static String getDiagnosticPositiu(Connection conn, String camp) {
        // getDiagnosticPositiu, getDiesPositiu and getEstimatsPositiu run the same lookup in the
        // BM metatable. Only the camp passed in decides what is read.
        return getHTDato(conn, BAIXES_MASSIVES, camp);
    }
    
    /**
     * Obtenir els dies per les baixes massives.
     * @param conn Connexió a BBDD.
     * @param camp Codi a obtenir.
     */
    public static String getDiesPositiu(Connection conn, String camp) {
        return getHTDato(conn, BAIXES_MASSIVES, camp);
    }    
    
    /**
     * Obtenir els dies estimats per les baixes massives.
     * @param conn Connexió a BBDD.
     * @param camp Codi a obtenir.
     */    
    public static String getEstimatsPositiu(Connection conn, String camp) {
        return getHTDato(conn, BAIXES_MASSIVES, camp);
    }   
    
    /**
     * Obtenir els dies d'anul·lació segons el tipus de comunicat.
     * @param conn Connexió a BBDD.
     * @param tipusComunicat Tipus de comunicat.
     */
    public static String getDiesAnulacio(Connection conn, String tipusComunicat) {
        return getHTDato(conn, DIES_ANULACIONS, tipusComunicat);
    }
    
    public static String getURLBaixesMassives(Connection conn) {
        // RUTA is also the URL code of the BMI metatable. Codes only need to be unique within one
        // metatable.
        return getHTDato(conn, BAIXES_MASSIVES, URL_BAIXES_MASSIVES);
    }
    
    public static String getCodiUsuariWS(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, CODI_USUARI_SW);
    }
    
    public static String getClauUsuariWS(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, CLAU_USUARI_WS);
    }
    
    public static String getNomUsuariWS(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, NOM_USUARI_WS);
    }
    
    public static String getCognom1UsuariWS(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, COGNOM1_USUARI_WS);
    }
    
    public static String getLlistaDiagnosticsSospitosos(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, L_DIAGNOSTIC_SOSPITOS);
    }
    
    public static String getLlistaDiagnosticsPositius(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, L_DIAGNOSTIC_POSITIU);
    }
    
    public static String getLlistaTextsProcMassiu(Connection conn) {
        return getHTDato(conn, BAIXES_MASSIVES, TEXT_MASSIU);
    }
    
    /**
     * Obtenim el codi segons la provincia.
     * @param conn Connexió a BBDD
     * @param provincia Provincia a la que pertanya el colegiat.
     * @return Codi del colegiat.
     */
    public static String getColegiatWS(Connection conn, String provincia) {
        // The colegiat code depends on the province, which is read from VTM_AVT in
        // getCodiColegiat.
        return getCodiColegiat(conn, BAIXES_MASSIVES, COLEGIAT_WS, provincia);
    }
    
    
    protected static String getCodiColegiat(Connection conn_, 
                                      String MetaTabla, 
                                      String codigo_,
                                      String provincia){
        String strSQL = " SELECT VTM_CVT, VTM_CON " +
                        " FROM SICTBVTM " +
                        " WHERE  MTT_CMTT = ? " +
                        " and VTM_CVT = ?" +
                        " and VTM_AVT = ?";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try{
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            stmt.setString(2, codigo_);
            // The province is the VTM_AVT filter, so the same code can hold a different value in
            // each province.
            stmt.setString(3, provincia);
            rs = stmt.executeQuery();
            Hashtable htTipusTaula = new Hashtable();
            while(rs.next()){
                // VTM_CVT is fixed, so at most one key survives. If several rows match, the last
                // one wins.
                htTipusTaula.put(rs.getString("VTM_CVT"), Util.Nvl(rs.getString("VTM_CON")));
            }
            if (htTipusTaula.get(codigo_)!=null) {
                return htTipusTaula.get(codigo_).toString();
            }else{
                return "";
            }
        } catch(SQLException ex) {
            // On a query error the method falls through to the final return of "".
            DaoTabla.log.error("getDadesColegiat: " + ex.getMessage(), ex);
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    DaoTabla.log.error("getDadesColegiat " + e.getMessage(), e);
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    DaoTabla.log.error("getDadesColegiat " + e.getMessage(), e);
                }
            } 
        }
        return "";     
    }
    
    public static String getURLBaixesMenstrualsInvalidants(Connection conn) {
        return getHTDato(conn, BAIXES_MENSTRUACIONS_INVALIDANTS, URL_BAIXES_MENSTRUACIONS_INVALIDANTS);
    }
    
    public static String getRutaFitxerSortidaBMI(Connection conn) {
        return getHTDato(conn, BAIXES_MENSTRUACIONS_INVALIDANTS, RUTA_SORTIDA_FITXER_BMI);
    }    
    
    public static String getDuradaEstimadaBMI(Connection conn, String camp) {
        return getHTDato(conn, BAIXES_MENSTRUACIONS_INVALIDANTS, camp);
    }
    
    public static String getDiagnosticBMI(Connection conn, String camp) {
        return getHTDato(conn, BAIXES_MENSTRUACIONS_INVALIDANTS, camp);
    }
    
    public static String getDiagnosticsTipus1(Connection conn) {
        return getHTDato(conn, META_DIAG_LLISTA_TIPUS_1, LLISTA_DIAGNOSTICS_TIPUS_1);
    }
    
    public static String getDiagnosticBMI(Connection conn) {
    	return getHTDato(conn, BAIXES_MENSTRUACIONS_INVALIDANTS, DIAG_BAIXA_MENSTR_INVALIDANT);
    }
    
    public static String getDiesDiferenciaEpisodisBMI(Connection conn) {
    	return getHTDato(conn, BAIXES_MENSTRUACIONS_INVALIDANTS, DIES_DIFF_EPISODIS_MENST_INVAL);
    }
    
    public static HashMap<String, String> getHTLogging(Connection conn_, String MetaTabla){
        String strSQL = " SELECT VTM_CVT, VTM_CON "+
                        " FROM SICTBVTM "+
                        " WHERE  MTT_CMTT = ? ";
        ResultSet rs = null;
        PreparedStatement stmt = null;
        HashMap<String, String> htTipusTaula = new HashMap<String, String>();
        try {
            // A null conn_ is replaced with a connection taken from ConnectionDispenserThread.
            if (conn_ == null) {
            	conn_ = ConnectionDispenserThread.getConnection();
            }
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, MetaTabla);
            rs = stmt.executeQuery();
            // Only the first row is read. Its two columns are stored under the keys "VTM_CVT" and
            // "VTM_CON", not as a code-to-value map. HashMap accepts null values, unlike the
            // Hashtable-based lookups.
            if(rs.next()){
                htTipusTaula.put("VTM_CVT", rs.getString("VTM_CVT"));
                htTipusTaula.put("VTM_CON", rs.getString("VTM_CON"));
            }
        } catch(SQLException ex){
            DaoTabla.log.error("getHTDatos" + ex.getMessage(), ex);
            // Returns null on a SQLException and an empty map when the metatable has no rows.
            return null;
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {                    
                    e.printStackTrace();
                }
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } 
        }
        return htTipusTaula;
    }
}
