/*
 * Requests an authentic copy of a document by one of two routes. llamarCopiaAutentica sends the
 * document to a signature web service and returns a new instance holding that service's error
 * code, message, CSV and copy bytes. llamarCopiaAutentica_PICA works on this instance's own fields
 * in three ordered steps: load and check the configuration from MetaTaulas and derive the expiry
 * and registry data; upload the PDF and its XML signature by SFTP and send a synchronous SOAP
 * generation request that returns a CSV; then send a CSV consultation request and download the
 * copy from the URL it returns. A step runs only while sPICA_codi is still null, and callers read
 * the outcome through the getters.
 */
package sic.copiaAutentica;

import Commons.DDBB.Tools.MetaTaulas;

import cat.itteria.icam.comunicacioIndirecta.sftp.SFTP;

import com.generalitat.mp.ws.CONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub;
import com.generalitat.mp.ws.ECOPIA_COPIA_AUTENTICASOAP11BindingStub;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import es.quadevio.salut.icam.RequestCopiaAutentica;
import es.quadevio.salut.icam.ResponseCopiaAutentica;
import es.quadevio.salut.icam.ServeiSignatura;
import es.quadevio.salut.icam.ServeiSignaturaServiceLocator;
import es.quadevio.salut.icam.Usuari;
import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPException;

import net.gencat.pica.csv.schemes.CSVPICARequest.PeticioVerificacio_EP;
import net.gencat.pica.csv.schemes.CSVPICAResponse.RespostaVerificacio_EP;
import net.gencat.scsp.esquemes.ECOPIA.Credencials;
import net.gencat.scsp.esquemes.ECOPIA.DocumentOrigen;
import net.gencat.scsp.esquemes.ECOPIA.MetadadesDocument;
import net.gencat.scsp.esquemes.ECOPIA.PeticioECopiaAutentica;
import net.gencat.scsp.esquemes.ECOPIA.PeticioECopiaAutenticaSinc;
import net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaAutentica;
import net.gencat.scsp.esquemes.ECOPIA.RespostaECopiaSinc;
import net.gencat.scsp.esquemes.ECOPIA.ResultatECopiaAutenticaSinc;
import net.gencat.scsp.esquemes.ECOPIA.Solicitud;
import net.gencat.scsp.esquemes.PicaError.PICAError;
import net.gencat.scsp.esquemes.peticion.Atributos;
import net.gencat.scsp.esquemes.peticion.Consentimiento;
import net.gencat.scsp.esquemes.peticion.DatosAutorizacion;
import net.gencat.scsp.esquemes.peticion.DatosEspecificos_CONSULTA_CSV;
import net.gencat.scsp.esquemes.peticion.DatosEspecificos_ECOPIA;
import net.gencat.scsp.esquemes.peticion.DatosGenericos;
import net.gencat.scsp.esquemes.peticion.Emisor;
import net.gencat.scsp.esquemes.peticion.Funcionario;
import net.gencat.scsp.esquemes.peticion.Peticion_CONSULTA_CSV;
import net.gencat.scsp.esquemes.peticion.Peticion_ECOPIA;
import net.gencat.scsp.esquemes.peticion.Solicitante;
import net.gencat.scsp.esquemes.peticion.SolicitudTransmision_CONSULTA_CSV;
import net.gencat.scsp.esquemes.peticion.SolicitudTransmision_ECOPIA;
import net.gencat.scsp.esquemes.peticion.Solicitudes_CONSULTA_CSV;
import net.gencat.scsp.esquemes.peticion.Solicitudes_ECOPIA;
import net.gencat.scsp.esquemes.peticion.Transmision;
import net.gencat.scsp.esquemes.respuesta.Respuesta_CONSULTA_CSV;
import net.gencat.scsp.esquemes.respuesta.Respuesta_ECOPIA;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDatosEspecificos_CONSULTA_CSV;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDatosEspecificos_ECOPIA;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatos_CONSULTA_CSV;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatos_ECOPIA;

import org.apache.axis.message.SOAPHeaderElement;

/**
 * Instances are mutable. Each PICA call overwrites the fields of the instance it runs on, so read
 * the results before making another call on the same object.
 */
public class LlamadaCopiaAutentica {

	/**
	 * One logger shared by every instance. PICA failures are logged at debug level and the
	 * generation request body at info level.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(LlamadaCopiaAutentica.class);
	
	/**
	 * Results common to both routes. The SOAP route fills them on the instance it returns through
	 * the setters. The PICA route sets csv during generation and copiaAutentica during
	 * consultation. It sets codiError and msgError only on a remote exception or when the
	 * consultation receives no transmissions.
	 */
	private String csv;
	private String codiError;
	private String msgError;
	private byte [] copiaAutentica;
	
	/**
	 * PICA outcome. sPICA_codi stays null while every step succeeds, and each later step checks it
	 * before running. sPICA_err, sPICA_desc and sPICA_causa carry the details of the first
	 * failure. The two XML fields are filled only when a step ends with a code set.
	 */
	private String sPICA_peticio;
	private String sPICA_codi;
	private String sPICA_err;
	private String sPICA_desc;
	private String sPICA_causa;
	private String sPICA_XML_req;
	private String sPICA_XML_res;
	
	/**
	 * Per-call inputs, copied from the parameters by llamarCopiaAutentica_PICA_ini. The last three
	 * fields are derived there: dDataCaducitat from the expiry mode, and the registry number and
	 * date from snumRegistre.
	 */
	private String sUsuari = null;
	private String sDoc_nsre = null;
	private byte[] bDocument = null;
	private byte[] bSignatura = null;
	private String sIdPeticio = null;
	private String snumRegistre=null;
	private Date dDataIniciUsuari= null;
	private Date dDataExpiracioUsuari= null;
	private Date dDataIniciCatCert= null;
	private Date dDataExpiracioCatCert= null;
	private Date dDataCaducitat= null;
	private String sNumRegSortida = null;
	private Calendar cDataRegSortida = null;
	
	/**
	 * Configuration reloaded from the database on every PICA call. It is checked in
	 * llamarCopiaAutentica_PICA_ini before any network step uses it. The GEN fields drive the
	 * generation request and the CONS fields drive the consultation request.
	 */
	private String sPICA_FTP_IP_1 = null;
	private String sPICA_FTP_IP_2 = null;
	private String sPICA_FTP_USU = null;
	private String sPICA_FTP_CON = null;
	private String sPICA_FTP_DST = null;
	private String sPICA_PRD_GEN = null;
	private String sPICA_PRD_CONS = null;
	private String sPICA_PRD_GEN_MDL = null;
	private String sPICA_PRD_CONS_MDL = null;	
	private String sPICA_AUT_ID = null;
	private String sPICA_AUT_FIN = null;
	private String sPICA_AUT_NOM = null;
	private String sPICA_FUN_NIF = null;
	private String sPICA_FUN_NOM = null;
	private String sPICA_FUN_EML = null;
	private String sPICA_EMS_NIF = null;
	private String sPICA_EMS_NOM = null;
	private String sPICA_SOL_ID = null;
	private String sPICA_SOL_NOM = null;
	private String sPICA_SOL_FIN = null;
	private String sPICA_SOL_CONS = null;
	private String sPICA_TRM_GEN_MDL = null;
	private String sPICA_TRM_CONS_MDL = null;
	private String sPICA_TRM_SOL_ID = null;
	private String sPICA_TRM_ID = null;
	private String sPICA_CRD_ID_BCK = null;
	private String sPICA_CRD_ID_ORG = null;
	private String sPICA_CRD_NIF = null;
	private String sPICA_DOC_EST = null;
	private String sPICA_DOC_TIP = null;
	private String sPICA_DOC_DATA = null;
	private String sPICA_DOC_DATA_YEAR = null;
	private String sPICA_DOC_SRC = null;
	private String sPICA_SOL_ORG = null;
	private String sPICA_PRD_GEN_MDL_URL = null;
	private String sPICA_PRD_CONS_MDL_URL = null;
	private String sPICA_PRD_TOKEN_USU = null;
	private String sPICA_PRD_TOKEN_CON = null;	
	
	/**
	 * Does not touch this instance's fields. It reads the endpoint URL and legal text from
	 * MetaTaulas and builds one RequestCopiaAutentica with a single signer. It calls
	 * generaCopiaAutentica and copies the four response values into a fresh instance. SQL, URL,
	 * service and remote exceptions all propagate to the caller.
	 */
	public LlamadaCopiaAutentica llamarCopiaAutentica(String usuari, String contrasenya, byte[] buffer, String signar, String codiIdentificadorIcam, String codiIdentificadorDocument, String numRegistre,
			String firmant, String dataSignatura, String actaAdmin, String carrec) throws SQLException, MalformedURLException, ServiceException, RemoteException{
		String codiErrorWS;
		String msgErrorWS;
		String csv;
		byte[] copiaAutentica;

		// The connection is used only for the two MetaTaulas lookups, the endpoint URL and the
		// legal text.
		Connection conn = ConnectionDispenserThread.getConnection();

		String [] firmants = new String[1];
		firmants[0] = firmant;

		Usuari usuariVo = new Usuari();
		usuariVo.setCODI_USUARI(usuari);
		usuariVo.setPASSWORD(contrasenya);
		
		icamLog.debug("[LlamadaCopiaAutentica] llamamos a copia autentica ");
		
		ServeiSignaturaServiceLocator ssisl = new ServeiSignaturaServiceLocator();
		// The service URL comes from the database. A badly formed value raises
		// MalformedURLException out of this method.
		ServeiSignatura ss = ssisl.getServeiSignaturaPort(new URL(MetaTaulas.getCopiaAutURL(conn)));


		RequestCopiaAutentica dadesRequest = new RequestCopiaAutentica();
		dadesRequest.setNumRegistre(numRegistre);
		dadesRequest.setCodiDocument(codiIdentificadorDocument);
		dadesRequest.setDataSignatura(dataSignatura);
		dadesRequest.setDocument(buffer);
		dadesRequest.setSignant(firmant);
		dadesRequest.setTextLegal(MetaTaulas.getCopiaAutTextLegal(conn));
		dadesRequest.setSignarDocument(signar);
		dadesRequest.setActaAdministrativa(actaAdmin);
		dadesRequest.setUsuari(usuariVo);
		
		// A null carrec is sent as an empty string, so the request always carries a value for this
		// field.
		if (carrec != null)
			dadesRequest.setCarrec(carrec);
		else
			dadesRequest.setCarrec("");

		// Synchronous remote call. A RemoteException is not caught here.
		ResponseCopiaAutentica dadesResponse = ss.generaCopiaAutentica(dadesRequest);

		
		codiErrorWS = dadesResponse.getCodiError();
		msgErrorWS = dadesResponse.getDescError();
		csv = dadesResponse.getCsv();
		copiaAutentica = dadesResponse.getCopiaAutentica();

		// The result goes into a new object, not into this one, so callers must read the getters
		// of the returned instance.
		LlamadaCopiaAutentica llca = new LlamadaCopiaAutentica();
		llca.setCodiError(codiErrorWS);
		llca.setCopiaAutentica(copiaAutentica);
		llca.setCsv(csv);
		llca.setMsgError(msgErrorWS);
		
		return llca;
	}


	
	/**
	 * Runs the PICA route and returns nothing; results are read through the getters.
	 * Initialisation always runs first because it resets the previous outputs. Generation runs
	 * only when initialisation set no code, and consultation runs only when generation also set
	 * none, because consultation needs the csv that generation stored.
	 */
	public void llamarCopiaAutentica_PICA(String psUsuari, String psDoc_nsre,String psnumRegistre, byte[] pbDocument,byte[] pbSignatura, String psIdPeticio,Date pdDataIniciUsuari, Date pdDataExpiracioUsuari, Date pdDataIniciCatCert, Date pdDataExpiracioCatCert){
		
		// *****************************
		// DEFINICIO VARIABLES & LOGICA
		// *****************************		
		llamarCopiaAutentica_PICA_ini(psUsuari, psDoc_nsre,psnumRegistre, pbDocument, pbSignatura, psIdPeticio,pdDataIniciUsuari, pdDataExpiracioUsuari, pdDataIniciCatCert, pdDataExpiracioCatCert);
		
		// ****************************************
		// LLAMADA AL SERVEIS WEB COPIA AUTENTICA
		// ****************************************
		
		if (sPICA_codi == null) {
			
			// On success this leaves the CSV in the csv field and sPICA_codi still null.
			llamarCopiaAutentica_PICA_generacio();
			
			if (sPICA_codi == null) {

				try {
					// A ServiceException here is only printed and does not set sPICA_codi. A
					// caller therefore sees no error code, and copiaAutentica may still be null.
					llamarCopiaAutentica_PICA_consulta_csv();
				} catch (ServiceException e) {
					e.printStackTrace();
				}
				
			}
		}
	}

	
	/**
	 * Prepares a PICA call in fixed order. It clears the outputs, stores the parameters, loads
	 * every setting, validates the settings into a single ICAM0001, computes the expiry date, and
	 * then parses the registry number. Each later block runs only if sPICA_codi is still null.
	 */
	private void llamarCopiaAutentica_PICA_ini(String psUsuari, String psDoc_nsre,String psnumRegistre, byte[] pbDocument,byte[] pbSignatura, String psIdPeticio,Date pdDataIniciUsuari, Date pdDataExpiracioUsuari, Date pdDataIniciCatCert, Date pdDataExpiracioCatCert){

		// The current time is taken once and used both as the base for the year offset and as the
		// moment tested against the certificate window.
		Date oDate = new Date();
		Connection conn = ConnectionDispenserThread.getConnection();
		
// DEFINICIO VARIABLES SORTIDA COPIA AUTENTICA
		csv = null;
	    // Clearing the outputs keeps the results of an earlier call on the same instance from
	    // leaking into this one.
	    codiError = null;
	    msgError = null;
	    copiaAutentica = null;
		
	// DEFINICIO VARIABLES SORTIDA PICA
		sPICA_peticio = psIdPeticio;
		sPICA_codi = null;
		sPICA_err = null;
		sPICA_desc = null;
		sPICA_causa = null;
		sPICA_XML_req = null;
		sPICA_XML_res = null;

// *****************************
// DEFINICIO VARIABLES & LOGICA
// *****************************		
		
		// PARAMETRE FUNCIÓ		
		this.sUsuari = psUsuari;
		this.sDoc_nsre = psDoc_nsre;
		this.bDocument = pbDocument;
		this.bSignatura = pbSignatura;
		this.sIdPeticio = psIdPeticio;
		this.snumRegistre = psnumRegistre;
		this.dDataIniciUsuari = pdDataIniciUsuari;
		this.dDataExpiracioUsuari = pdDataExpiracioUsuari;
		this.dDataIniciCatCert = pdDataIniciCatCert;
		this.dDataExpiracioCatCert = pdDataExpiracioCatCert;
		this.dDataCaducitat = null;
		this.sNumRegSortida = null;
		this.cDataRegSortida = null;
		
		
		// Every setting is read through the same connection, before the dispenser thread is
		// released below.
		sPICA_FTP_IP_1				= MetaTaulas.getCopiaAutFTPAdr_1(conn);
		sPICA_FTP_IP_2				= MetaTaulas.getCopiaAutFTPAdr_2(conn);
		sPICA_FTP_USU				= MetaTaulas.getCopiaAutFTPUsr(conn);
		sPICA_FTP_CON				= MetaTaulas.getCopiaAutFTPPWD(conn);
		sPICA_FTP_DST				= MetaTaulas.getCopiaAutFTPDst(conn);
		sPICA_PRD_GEN				= MetaTaulas.getCopiaAutPrdGen(conn); 
		sPICA_PRD_CONS				= MetaTaulas.getCopiaAutPrdCons(conn);
		sPICA_PRD_GEN_MDL			= MetaTaulas.getCopiaAutPrdGenMdl(conn);
		sPICA_PRD_CONS_MDL			= MetaTaulas.getCopiaAutPrdConsMdl(conn);
		sPICA_AUT_ID				= MetaTaulas.getCopiaAutAutID(conn);
		sPICA_AUT_FIN				= MetaTaulas.getCopiaAutAutFin(conn);
		sPICA_AUT_NOM				= MetaTaulas.getCopiaAutAutNom(conn);
		sPICA_FUN_NIF				= MetaTaulas.getCopiaAutFunNif(conn);
		sPICA_FUN_NOM				= MetaTaulas.getCopiaAutFunNom(conn);
		sPICA_FUN_EML 				= MetaTaulas.getCopiaAutFunEml(conn);
		sPICA_EMS_NIF				= MetaTaulas.getCopiaAutEmsNif(conn);
		sPICA_EMS_NOM				= MetaTaulas.getCopiaAutEmsNom(conn);
		sPICA_SOL_ID				= MetaTaulas.getCopiaAutSolId(conn);
		sPICA_SOL_NOM				= MetaTaulas.getCopiaAutSolNom(conn);
		sPICA_SOL_FIN				= MetaTaulas.getCopiaAutSolFin(conn);
		sPICA_SOL_CONS				= MetaTaulas.getCopiaAutSolCons(conn);
		sPICA_TRM_GEN_MDL 			= MetaTaulas.getCopiaAutTrmGenMdl(conn);
		sPICA_TRM_CONS_MDL			= MetaTaulas.getCopiaAutTrmConsMdl(conn);
		sPICA_TRM_SOL_ID			= MetaTaulas.getCopiaAutTrmSolId(conn);
		sPICA_TRM_ID				= MetaTaulas.getCopiaAutTrmId(conn);
		sPICA_CRD_ID_BCK			= MetaTaulas.getCopiaAutCrdIdBck(conn);
		sPICA_CRD_ID_ORG			= MetaTaulas.getCopiaAutCrdIdOrg(conn);
		sPICA_CRD_NIF				= MetaTaulas.getCopiaAutCrdINif(conn);
		sPICA_DOC_EST				= MetaTaulas.getCopiaAutDocEst(conn);
		sPICA_DOC_TIP				= MetaTaulas.getCopiaAutDocTip(conn);
		sPICA_DOC_DATA 				= MetaTaulas.getCopiaAutDocData(conn);
		sPICA_DOC_DATA_YEAR			= MetaTaulas.getCopiaAutDocDataYear(conn);
		sPICA_DOC_SRC				= MetaTaulas.getCopiaAutDocReg(conn);
		sPICA_SOL_ORG				= MetaTaulas.getCopiaAutSolOrg(conn);
		sPICA_PRD_GEN_MDL_URL 		= MetaTaulas.getCopiaAutPrdGenMdlUrl(conn);
		sPICA_PRD_CONS_MDL_URL		= MetaTaulas.getCopiaAutPrdConsMdlUrl(conn);
		sPICA_PRD_TOKEN_USU 		= MetaTaulas.getCopiaAutPrdTokenUsu(conn);
		sPICA_PRD_TOKEN_CON			= MetaTaulas.getCopiaAutPrdTokenCon(conn);
		
		
		// This release comes after the last MetaTaulas read, and nothing below uses conn.
		if (ConnectionDispenserThread.isCallMe()) {
			ConnectionDispenserThread.mataThread();
		}

		// VALORS ACCEPTATS {0,1} -->	[0] CADUCITAT TEMPORAL
		// 								[1] CADUCITAT DATA INICI i FINAL CATCERT
		if (!"0".equals(sPICA_DOC_DATA) && !"1".equals(sPICA_DOC_DATA)) sPICA_err = "Tipus de Data d'Expiració no definida";
		// NOMÉS VALORS {true,false} -->	[true] NUMERO REGISTRE {snumSortida}
		// 									[false] NUMERO REGISTRE NULL
		
		// ADRECES IP


		if ("".equals(sPICA_FTP_IP_1) && "".equals(sPICA_FTP_IP_2)) sPICA_err = "Adreça IP de la PICA no definit";
		
		// USUARI I CONTRASENYA FTP

		if (sPICA_FTP_USU == null || "".equals(sPICA_FTP_USU)) sPICA_err = "Usuari del FTP de la PICA no definit";
		// Each failing check overwrites sPICA_err. When several settings are missing, the message
		// names the last one in this order, while the code is ICAM0001 in every case.
		if (sPICA_FTP_CON == null || "".equals(sPICA_FTP_CON)) sPICA_err = "Contrasenya del FTP de la PICA no definida";
		if (sPICA_FTP_DST == null || "".equals(sPICA_FTP_DST)) sPICA_err = "Carpeta destí del FTP de la PICA no definida";

		// PRODUCTES I MODALITATS

		if (sPICA_PRD_GEN == null || "".equals(sPICA_PRD_GEN)) sPICA_err = "Producte de la generació no definit";
		if (sPICA_PRD_CONS == null || "".equals(sPICA_PRD_CONS)) sPICA_err = "Producte de la Consulta no definida";
		if (sPICA_PRD_GEN_MDL == null || "".equals(sPICA_PRD_GEN_MDL)) sPICA_err = "Modalitat del producte de Generació no definida";
		if (sPICA_PRD_CONS_MDL == null || "".equals(sPICA_PRD_CONS_MDL)) sPICA_err = "Modalitat del producte de consulta no definida";
		
		// INFORMACIÓ PER LA CAPÇALERA DE LA PETICIÓ DE LA CRIDA SINCRONA A LA PICA
		// BLOC DE LES DADES GENERALS
		// Atributs

		if (sPICA_AUT_ID == null || "".equals(sPICA_AUT_ID)) sPICA_err = "Identificador del bloc autorització de la PICA no definit";
		if (sPICA_AUT_FIN == null || "".equals(sPICA_AUT_FIN)) sPICA_err = "Finalitat del bloc autorització de la PICA no definit";
		if (sPICA_AUT_NOM == null || "".equals(sPICA_AUT_NOM)) sPICA_err = "Nom del bloc autorització de la PICA no definit";

		// Funcionaris

		if (sPICA_FUN_NIF == null || "".equals(sPICA_FUN_NIF)) sPICA_err = "Nif del bloc funcionari de la PICA no definit";
		if (sPICA_FUN_NOM == null || "".equals(sPICA_FUN_NOM)) sPICA_err = "Nom del bloc funcionari de la PICA no definit";
		if (sPICA_FUN_EML == null || "".equals(sPICA_FUN_EML)) sPICA_err = "Emisor del bloc funcionari de la PICA no definit";
		
		// Emisors

		if (sPICA_EMS_NIF == null || "".equals(sPICA_EMS_NIF)) sPICA_err = "Nif del bloc emisor de la PICA no definit";
		if (sPICA_EMS_NOM == null || "".equals(sPICA_EMS_NOM)) sPICA_err = "Nom del bloc emisor de la PICA no definit";
		
		// BLOC SOL·LICITUD
		// Solicitants

		if (sPICA_SOL_ID == null || "".equals(sPICA_SOL_ID)) sPICA_err = "Identificador del bloc sol·licitant de la PICA no definit";
		if (sPICA_SOL_NOM == null || "".equals(sPICA_SOL_NOM)) sPICA_err = "Nom del bloc sol·licitant de la PICA no definit";
		if (sPICA_SOL_FIN == null || "".equals(sPICA_SOL_FIN)) sPICA_err = "Finalitat del bloc sol·licitant de la PICA no definit";
		if (sPICA_SOL_CONS == null || "".equals(sPICA_SOL_CONS)) sPICA_err = "Consentiment del bloc sol·licitant de la PICA no definit";
		
		// BLOC TRANSMISSIO
		// Generació

		if (sPICA_TRM_GEN_MDL == null || "".equals(sPICA_TRM_GEN_MDL)) sPICA_err = "Modalitat de la generació del bloc transmissió de la PICA no definit";
		
		// Consulta

		if (sPICA_TRM_CONS_MDL == null || "".equals(sPICA_TRM_CONS_MDL)) sPICA_err = "Modalitat de la consulta del bloc transmissió de la PICA no definit";

		// Entrada i resposta

		if (sPICA_TRM_SOL_ID == null || "".equals(sPICA_TRM_SOL_ID)) sPICA_err = "Identificador del sol·licitant del bloc transmissió de la PICA no definit";
		if (sPICA_TRM_ID == null || "".equals(sPICA_TRM_ID)) sPICA_err = "Identificador del bloc transmissió de la PICA no definit";

		// INFORMACIÓ PER EL BLOC DE LES DADES ESPECÍFIQUES A LA PICA
		// BLOC CREDENCIALS
		// Informació generica

		if (sPICA_CRD_ID_BCK == null || "".equals(sPICA_CRD_ID_BCK)) sPICA_err = "BackOffice del bloc credencials de la PICA no definit";
		if (sPICA_CRD_ID_ORG == null || "".equals(sPICA_CRD_ID_ORG)) sPICA_err = "Identificador del organisme del bloc credencials de la PICA no definit";
		if (sPICA_CRD_NIF == null || "".equals(sPICA_CRD_NIF)) sPICA_err = "NIF del bloc credencials de la PICA no definit";

		// Solicitud
		// BLOC DOCUMENTS
		// Informació genérica

		if (sPICA_DOC_EST == null || "".equals(sPICA_DOC_EST)) sPICA_err = "Estat d'elaboració del bloc documents de la PICA no definit";
		if (sPICA_DOC_TIP == null || "".equals(sPICA_DOC_TIP)) sPICA_err = "Tipus del bloc documents de la PICA no definit";
		if (sPICA_DOC_DATA == null || "".equals(sPICA_DOC_DATA)) sPICA_err = "Tipus de data de caducitat del bloc documents de la PICA no definit";

		// Document Origen

		if (sPICA_DOC_SRC == null || "".equals(sPICA_DOC_SRC)) sPICA_err = "Indicador del registre de la PICA no definit";

		// BLOC SOL·LICITUD
		// Informació genérica

		if (sPICA_SOL_ORG == null || "".equals(sPICA_SOL_ORG)) sPICA_err = "Configuració de la organització del bloc de sol·licitud de la PICA no definit";
		
		// Parametres de la URL
	
		if (sPICA_PRD_GEN_MDL_URL == null || "".equals(sPICA_PRD_GEN_MDL_URL)) sPICA_err = "URL de comunicació de la generació de la PICA no definit";
		if (sPICA_PRD_CONS_MDL_URL == null || "".equals(sPICA_PRD_CONS_MDL_URL)) sPICA_err = "URL de comunicació de la consulta de la PICA no definit";
		
		// Usuari i contrasenya de seguretat
	
		if (sPICA_PRD_TOKEN_USU == null || "".equals(sPICA_PRD_TOKEN_USU)) sPICA_err = "Usuari de seguretat per la comunicació a la PICA no definits";
		if (sPICA_PRD_TOKEN_CON == null || "".equals(sPICA_PRD_TOKEN_CON)) sPICA_err = "Contrasenya de seguretat per la comunicació a la PICA no definits";
			
		// All configuration failures share this one code, and the specific message stays in
		// sPICA_err.
		if (sPICA_err != null) sPICA_codi = "ICAM0001";

// *****************************
// LOGICA PER LA CADUCITAT
// *****************************		

		if (sPICA_codi == null) {
			// Mode 0 sets the expiry to now plus DOC_DATA_YEAR years. The value must parse as an
			// integer; otherwise NumberFormatException leaves the whole PICA call uncaught.
			if ("0".equals(sPICA_DOC_DATA)) {
				if (sPICA_DOC_DATA_YEAR != null) {

					int year = Integer.valueOf(sPICA_DOC_DATA_YEAR); 
					// getYear counts from 1900, the same base this Date constructor expects, so
					// adding the offset shifts only the year. For example, year Y plus "3" gives
					// Y+3 with the same month, day and time. The constructor normalises
					// overflowing dates, so 29 February plus one year becomes 1 March.
					dDataCaducitat = new Date(oDate.getYear() + year, oDate.getMonth(), oDate.getDate(), oDate.getHours(), oDate.getMinutes(), oDate.getSeconds());
				} else {
					sPICA_codi = "ICAM0001";
					sPICA_err = "Temps de data de caducitat per la comunicació a la PICA no definida";
				}
				
			} else if ("1".equals(sPICA_DOC_DATA)) {
					
				// Mode 1 requires now to lie strictly between the CatCert start and end dates, and
				// the expiry becomes the CatCert end date. A now equal to either bound fails with
				// ICAM0002.
				if (dDataIniciCatCert != null && dDataExpiracioCatCert != null) {
					if (oDate.after(dDataIniciCatCert) && oDate.before(dDataExpiracioCatCert)) {
						dDataCaducitat = dDataExpiracioCatCert;
					} else {
						sPICA_codi = "ICAM0002";
						sPICA_err = "Data inici Catcert Caducada: " + dDataIniciCatCert;
					}
				} else {
					sPICA_codi = "ICAM0003";
					sPICA_err = "Data inici Catcert no trobada (null)";
				}

			} else if ("2".equals(sPICA_DOC_DATA)) {
				if (dDataIniciUsuari != null && dDataExpiracioUsuari != null) {
					if (oDate.after(dDataIniciUsuari) && oDate.before(dDataExpiracioUsuari)) {
						dDataCaducitat = dDataExpiracioUsuari;
					} else {
						sPICA_codi = "ICAM0004";
						sPICA_err = "Data inici Usuari(" + sUsuari + ") Caducat: " + dDataIniciUsuari;
					}
				} else {
					sPICA_codi = "ICAM0005";
					sPICA_err = "Data inici Usuari no trobat (null)";
				}

			}

		}

// *****************************
// LOGICA PER EL NUMERO DE REGISTRE
// *****************************		
		if (sPICA_codi == null){
			// Registry data is parsed only when DOC_SRC is the text "true" and the number is not
			// null, empty or a single space. Otherwise sNumRegSortida and cDataRegSortida stay
			// null.
			if ("true".equals(sPICA_DOC_SRC) && snumRegistre != null && !"".equals(snumRegistre) && !" ".equals(snumRegistre)) {
				// Format esperat: "<número> - <data>"
				String[] sDadesReg;
				// The text must use a spaced hyphen as the separator. The first part, trimmed,
				// becomes the number; for example "123 - x" gives "123". Text without " - ", such
				// as "123-x", yields one element, so the number is set but ICAM0007 is raised.
				sDadesReg = snumRegistre.split(" - ");
				if (sDadesReg != null) {
					sNumRegSortida = sDadesReg[0].trim();
					if (sDadesReg.length > 1 && sDadesReg[1] != null) {
						cDataRegSortida = Calendar.getInstance();
						// SimpleDateFormat is lenient by default, and parse(String) need not
						// consume the whole text. Out-of-range fields therefore roll over instead
						// of failing, and characters after the minutes are ignored. Text that does
						// not start with a date gives ICAM0008.
						SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
						try {
							cDataRegSortida.setTime(sdf.parse(sDadesReg[1].trim()));
						} catch (ParseException e) {
							sPICA_codi = "ICAM0008";
							sPICA_err = "Error al parsejar la data de registre: " + e.getMessage();
						}
					} else {
						sPICA_codi = "ICAM0007";
						sPICA_err = "Data de registre no trobat(null)";
					}
				} else {
					sPICA_codi = "ICAM0006";
					sPICA_err = "Número de registre no vàlid: " + sDadesReg;

				}
			}
		}
		// Only failures are logged, with the code followed by the last message.
		if (sPICA_codi != null) {
			icamLog.debug(sPICA_codi + " : " + sPICA_err);
		}
		
	}

	/**
	 * Uploads the document and its signature, then asks PICA to generate the authentic copy. It
	 * assumes initialisation succeeded: bDocument, bSignatura, sUsuari and sDoc_nsre must be
	 * non-null, because they are wrapped in streams or trimmed before any check.
	 */
	private void llamarCopiaAutentica_PICA_generacio(){


		SFTP oSFTP = null;

		InputStream oInputStreamDocument = new ByteArrayInputStream(bDocument);
		InputStream oInputStreamSignatura = new ByteArrayInputStream(bSignatura);

		// Marks this request id as the generation step. Callers can tell which step failed from
		// the prefix.
		sPICA_peticio = "GEN" + sIdPeticio;
		
		// Both files share one base name. For example, sUsuari " ab " and sDoc_nsre "12" give
		// "ab12.pdf" and "ab12.xml". The same names are sent in DocumentOrigen so the remote side
		// can find the uploads.
		String sDocName = sUsuari.trim() + sDoc_nsre.trim() + ".pdf";
		String sSigName = sUsuari.trim() + sDoc_nsre.trim() + ".xml";

		// The first address is used when it is not the empty string. The second is tried only when
		// the first is empty.
		if (!"".equals(sPICA_FTP_IP_1)) {
			oSFTP = new SFTP(sPICA_FTP_USU, sPICA_FTP_CON, sPICA_FTP_IP_1);
		} else if (!"".equals(sPICA_FTP_IP_2)) {
			oSFTP = new SFTP(sPICA_FTP_USU, sPICA_FTP_CON, sPICA_FTP_IP_2);
		}
		
		// If the plain connection fails, connecta_userinfo is tried as a fallback. Only a second
		// failure sets ICAM0015.
		try {
			oSFTP.connecta();	
		} catch (Exception e1) {
			icamLog.debug("[llamarCopiaAutentica_PICA_generacio] - SFTP - Connecta: " + e1.getMessage(), e1);
			try {
				oSFTP.connecta_userinfo();
			} catch (Exception e2) {
				sPICA_codi = "ICAM0015";
				sPICA_err = "Connexió SFTP de la PICA no establerta (Generacio): " + e2.getMessage();
				icamLog.debug("[llamarCopiaAutentica_PICA_generacio] - SFTP - Connecta_userinfo: " + e2.getMessage(), e2);				
			}
		}


		// Returning here skips the XML serialisation at the end, so a connection failure leaves
		// sPICA_XML_req and sPICA_XML_res null.
		if (sPICA_codi != null) return;

		// Each checksum is read right after its own transfer, before the next doFTP call on the
		// same object. It is later paired with the matching file name in DocumentOrigen.
		oSFTP.doFTP(sPICA_FTP_DST, sDocName, oInputStreamDocument);				
		String sChkSum32Doc = oSFTP.getsChkSum();

		oSFTP.doFTP(sPICA_FTP_DST, sSigName, oInputStreamSignatura);	
		String sChkSum32Sig = oSFTP.getsChkSum();
		
		oSFTP.desconnecta();

		// Atributs -----------------------------------------------------------
		Atributos oAtributos = new Atributos();
		// NumElementos is 1, which matches the single-element SolicitudTransmision array built
		// below.
		oAtributos.setIdPeticion(sPICA_peticio); 
		oAtributos.setNumElementos(1);
		Date oDate=new Date();
		// Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff.
		oAtributos.setTimeStamp((new Timestamp(oDate.getTime())).toString());
		oAtributos.setCodigoProducto(sPICA_PRD_GEN);
		// Generation uses the GEN product and modality. The consultation header is built the same
		// way, except that it uses the CONS pair.
		oAtributos.setCodigoCertificado(sPICA_PRD_GEN_MDL);
		// DadosAutorizacion -----------------------------------------------------------
		DatosAutorizacion oDatosAutorizacion = new DatosAutorizacion();
		oDatosAutorizacion.setIdentificadorSolicitante(sPICA_AUT_ID);
		oDatosAutorizacion.setFinalidad(sPICA_AUT_FIN);
		oDatosAutorizacion.setNombreSolicitante(sPICA_AUT_NOM);
		oAtributos.setDatosAutorizacion(oDatosAutorizacion);
		// Datos Opcionales -----------------------------------------------------------
		oAtributos.setEstado(null);
		oAtributos.setEmisor(null);
		oAtributos.setIdSolicitanteOriginal(null);
		oAtributos.setNomSolicitanteOriginal(null);
		// Datos Funcionario -----------------------------------------------------------
		oAtributos.setFuncionario(null);
		Funcionario oFuncionario = new Funcionario();
		oFuncionario.setNifFuncionario(sPICA_FUN_NIF);
		oFuncionario.setNombreCompletoFuncionario(sPICA_FUN_NOM);
		oFuncionario.setEMailFuncionario(sPICA_FUN_EML);
		oFuncionario.setCodigoOrganismoFuncionario(null);
		oFuncionario.setCertificadoDigital(null);
		
		// Datos Emisor -----------------------------------------------------------
		Emisor oEmisor = new Emisor();
		oEmisor.setNifEmisor(sPICA_EMS_NIF);
		oEmisor.setNombreEmisor(sPICA_EMS_NOM);
		// Datos Solicitante -----------------------------------------------------------
		Solicitante oSolicitante = new Solicitante();
		oSolicitante.setIdentificadorSolicitante(sPICA_SOL_ID);
		oSolicitante.setNombreSolicitante(sPICA_SOL_NOM);
		oSolicitante.setFinalidad(sPICA_SOL_FIN);
		// Funcionario -----------------------------------------------------------
		oSolicitante.setFuncionario(oFuncionario);

		// The consent value is matched ignoring case, against "Si" or "Ley". Any other non-empty
		// value passes validation but leaves the consent unset.
		if ("Si".equalsIgnoreCase(sPICA_SOL_CONS)) {	
			oSolicitante.setConsentimiento(Consentimiento.fromString("Si"));
		} else if ("Ley".equalsIgnoreCase(sPICA_SOL_CONS)) {
			oSolicitante.setConsentimiento(Consentimiento.fromString("Ley"));
		}
		// Datos Transmision -----------------------------------------------------------
		Transmision oTransmision = new Transmision();
		// The transmission carries the generation modality; consultation uses TRM_CONS_MDL here.
		oTransmision.setCodigoCertificado(sPICA_TRM_GEN_MDL); 
		oTransmision.setIdSolicitud(sPICA_TRM_SOL_ID);
		oTransmision.setIdTransmision(sPICA_TRM_ID);
		// DatosGenericos -----------------------------------------------------------
		DatosGenericos oDatosGenericos = new DatosGenericos();
		oDatosGenericos.setEmisor(oEmisor);
		oDatosGenericos.setSolicitante(oSolicitante);
		oDatosGenericos.setTransmision(oTransmision);
		oDatosGenericos.setTitular(null);
		oDatosGenericos.setFicheros(null);

		SolicitudTransmision_ECOPIA[] oSolicitudTransmision = new SolicitudTransmision_ECOPIA[1]; 
		// DatosEspecificos------------------------------------------------------------

		DatosEspecificos_ECOPIA oDatosEspecificos = new DatosEspecificos_ECOPIA(); 
		// Credencials -----------------------------------------------------------
		Credencials oCredencials = new Credencials();
		oCredencials.setIdBackOffice(sPICA_CRD_ID_BCK);
		oCredencials.setIdOrganisme(sPICA_CRD_ID_ORG);
		oCredencials.setIpPeticio(null);
		oCredencials.setNIFUsuari(sPICA_CRD_NIF);
		// DocumentOrigen -----------------------------------------------------------
		DocumentOrigen oDocumentOrigen = new DocumentOrigen();
		// The SOAP body carries only file names and checksums. The document bytes themselves
		// travel through the SFTP upload above.
		oDocumentOrigen.setRutaFitxerOrigen(sDocName);
		oDocumentOrigen.setCheckSumFitxerOrigen(sChkSum32Doc);  
		oDocumentOrigen.setRutaFitxerSignat(sSigName); 
		oDocumentOrigen.setCheckSumFitxerSignat(sChkSum32Sig);
		// MetadadesDocument -----------------------------------------------------------
		MetadadesDocument oMetadadesDocument = new MetadadesDocument(); 
		oMetadadesDocument.setIdDocOrigen(sDoc_nsre);
		oMetadadesDocument.setEstatElaboracio(sPICA_DOC_EST); 
		oMetadadesDocument.setTipusOrigen(sPICA_DOC_TIP); 
		// In modes 0 and 1, a successful initialisation always leaves this date set.
		oMetadadesDocument.setDataCaducitat(dDataCaducitat); 
		
		// Registry data is sent only in "true" mode. Even then both values can be null when
		// snumRegistre was null or blank.
		if ("true".equals(sPICA_DOC_SRC)) {
			oMetadadesDocument.setNumRegSortida(sNumRegSortida);
			oMetadadesDocument.setDataRegSortida(cDataRegSortida); 
		}
		// Solicitud -----------------------------------------------------------	
		Solicitud oSolicitud = new Solicitud();
		oSolicitud.setOrgConfiguracio(sPICA_SOL_ORG); 
		oSolicitud.setCredencials(oCredencials);
		oSolicitud.setDocMetadades(oMetadadesDocument);
		oSolicitud.setDocOrigen(oDocumentOrigen);
		// PeticioECopiaAutentica -----------------------------------------------------------
		PeticioECopiaAutentica oPeticioECopiaAutentica = new PeticioECopiaAutentica();
		// PeticioECopiaAutenticaSinc -----------------------------------------------------------
		PeticioECopiaAutenticaSinc oPeticioECopiaAutenticaSinc = new PeticioECopiaAutenticaSinc();
		// PeticioECopiaAutenticaSinc -----------------------------------------------------------
		oPeticioECopiaAutenticaSinc.setSolicitud(oSolicitud); 
		// PeticioECopiaAutentica -----------------------------------------------------------
		oPeticioECopiaAutentica.setPeticioECopiaAutenticaSinc(oPeticioECopiaAutenticaSinc); 
		// DatosEspecificos -----------------------------------------------------------
		oDatosEspecificos.setPeticioECopiaAutentica(oPeticioECopiaAutentica); 
		// SolicitudTransmision -----------------------------------------------------------
		oSolicitudTransmision[0] = new SolicitudTransmision_ECOPIA();			
		// The finished body nests as Peticion, Solicitudes, SolicitudTransmision[0],
		// DatosEspecificos, PeticioECopiaAutentica, PeticioECopiaAutenticaSinc and Solicitud.
		oSolicitudTransmision[0].setDatosEspecificos(oDatosEspecificos); 
		oSolicitudTransmision[0].setDatosGenericos(oDatosGenericos);
		// Solicitudes -----------------------------------------------------------
		Solicitudes_ECOPIA oSolicitudes = new Solicitudes_ECOPIA();
		oSolicitudes.setSolicitudTransmision(oSolicitudTransmision);		
		// Peticion -----------------------------------------------------------
		Peticion_ECOPIA oPeticion = new Peticion_ECOPIA();
		// Atributs
		oPeticion.setAtributos(oAtributos);
		// Solicituds
		oPeticion.setSolicitudes(oSolicitudes);
		
		Respuesta_ECOPIA oRespuesta = null;

		try {
			// The endpoint comes from the configured generation URL. A bad URL is caught below as
			// ICAM0010.
			ECOPIA_COPIA_AUTENTICASOAP11BindingStub oECOPIA_COPIA_AUTENTICASOAP11BindingStub = new ECOPIA_COPIA_AUTENTICASOAP11BindingStub(new URL(sPICA_PRD_GEN_MDL_URL), null);
			// Create SOAP Header object
			QName headerName = new QName("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security");
			// A WS-Security header with a UsernameToken holding the configured token user and
			// password as plain text elements.
			SOAPHeaderElement header = new SOAPHeaderElement(headerName);
			header.setActor(null);
			header.setActor(null);
			try {
				// Create UsernameToken
				SOAPElement utElem = 
					header.addChildElement("UsernameToken");
				utElem.addChildElement("Username").addTextNode(sPICA_PRD_TOKEN_USU);
				utElem.addChildElement("Password").addTextNode(sPICA_PRD_TOKEN_CON);
			} catch (SOAPException e) {
				// A header failure records ICAM0009, but the call still proceeds. Unless a
				// PICAError overwrites the code, the nonzero code then stops consultation.
				sPICA_codi = "ICAM0009";
				sPICA_err = "Capçalera de Seguretat(Generacio): " + e.getMessage();
			}
			XStream xstream = new XStream();
			xstream =new XStream(new DomDriver());
			// Only the body object is serialised and logged at info level; the security header is
			// not part of it.
			String xml_entrada=xstream.toXML(oPeticion);
			icamLog.info(xml_entrada);
			
			oECOPIA_COPIA_AUTENTICASOAP11BindingStub.setHeader(header);
			
			// Blocking call. Each null level of the response below gets its own code, PICA0001 to
			// PICA0004, and only element 0 is read.
			oRespuesta = oECOPIA_COPIA_AUTENTICASOAP11BindingStub.cridaSincrona(oPeticion);
			TransmisionDatosDatosEspecificos_ECOPIA oTransmisionDatosDatosEspecificos_ECOPIA = null;
			RespostaECopiaAutentica oRespostaECopiaAutentica = null;
			ResultatECopiaAutenticaSinc oResultatECopiaAutenticaSinc = null;
			PICAError oPICAError = null;
			RespostaECopiaSinc [] oRespostaECopiaSinc = null;

			TransmisionDatos_ECOPIA[] oTransmisiones = oRespuesta.getTransmisiones(); 
			
			if (oTransmisiones == null) {
				
				sPICA_codi = "PICA0001";
				sPICA_err = "Transmissió rebuda de la PICA a null(Generacio)";
				
			} else {
				
				oTransmisionDatosDatosEspecificos_ECOPIA = oTransmisiones[0].getDatosEspecificos();
	
				if (oTransmisionDatosDatosEspecificos_ECOPIA != null) {
					
					oRespostaECopiaAutentica = oTransmisionDatosDatosEspecificos_ECOPIA.getRespostaECopiaAutentica();
					
					if (oRespostaECopiaAutentica != null) {
						
						oResultatECopiaAutenticaSinc = oRespostaECopiaAutentica.getRespostaSincECopia();
						
						if (oResultatECopiaAutenticaSinc != null) {
		
							oPICAError = oResultatECopiaAutenticaSinc.getPICAError();
							
							// Success means no PICAError. The CSV is taken from the first response
							// element.
							if (oPICAError == null) {
								
								oRespostaECopiaSinc = oResultatECopiaAutenticaSinc.getSolicitud();
								csv= oRespostaECopiaSinc[0].getCsv();
	
								
							} else {
								// A PICA-side error copies all four of its fields, so sPICA_codi
								// carries the remote code instead of a local one.
								sPICA_codi = oPICAError.getCodiError();
								sPICA_err = oPICAError.getError();
								sPICA_desc = oPICAError.getDescripcio();
								sPICA_causa = oPICAError.getCausa();
		
							}
						} else {
							sPICA_codi = "PICA0004";
							sPICA_err = "Transmissió resposta ECopiaAutenticaSinc rebuda de la PICA a null (Generacio)";
						}
					} else {
						sPICA_codi = "PICA0003";
						sPICA_err = "Transmissió resposta ECopiaAutentica rebuda de la PICA a null (Generacio)";
					}
				} else {
					sPICA_codi = "PICA0002";
					sPICA_err = "Transmissió dades específiques rebuda de la PICA a null (Generacio)";
				}
			}
		} catch (MalformedURLException e) {
			sPICA_codi = "ICAM0010";
			sPICA_desc = "URL malformada (Generacio): " + e.getMessage();
		
		} catch (RemoteException e) {
			// Remote failures also fill codiError and msgError, so they are visible through both
			// sets of getters.
			codiError ="ICAM0011";
			msgError = "Excepció remota (Generacio): " + e.getMessage();
			sPICA_codi = codiError;
			sPICA_err = msgError;
		}
		// On any recorded code, the request and response are both serialised. The response is null
		// when the failure came before an answer.
		if (sPICA_codi != null) {
			XStream xstream = new XStream(new DomDriver());
	
			sPICA_XML_req = xstream.toXML(oPeticion);

			sPICA_XML_res = xstream.toXML(oRespuesta);

			icamLog.debug(sPICA_codi + " : " + sPICA_err);
		
		}
	
		
	}

	
	/**
	 * Verifies the CSV stored by generation and downloads the copy from the URL PICA returns.
	 * Callers must run it only after a successful generation, otherwise csv is null.
	 */
	private void llamarCopiaAutentica_PICA_consulta_csv() throws ServiceException{
		
		// Marks this request id as the consultation step.
		sPICA_peticio = "CON" + sIdPeticio;
		
		// Atributs -----------------------------------------------------------
		Atributos oAtributos = new Atributos();
		oAtributos.setIdPeticion(sPICA_peticio); 
		oAtributos.setNumElementos(1); 
		Date oDate=new Date();
		oAtributos.setTimeStamp((new Timestamp(oDate.getTime())).toString());
		
		oAtributos.setCodigoProducto(sPICA_PRD_CONS); 
		oAtributos.setCodigoCertificado(sPICA_PRD_CONS_MDL);
		// DadosAutorizacion -----------------------------------------------------------
		DatosAutorizacion oDatosAutorizacion = new DatosAutorizacion();
		oDatosAutorizacion.setIdentificadorSolicitante(sPICA_AUT_ID); 
		oDatosAutorizacion.setFinalidad(sPICA_AUT_FIN);
		oDatosAutorizacion.setNombreSolicitante(sPICA_AUT_NOM);
		oAtributos.setDatosAutorizacion(oDatosAutorizacion);
		// Datos Opcionales -----------------------------------------------------------
		oAtributos.setEstado(null);
		oAtributos.setEmisor(null);
		oAtributos.setIdSolicitanteOriginal(null);
		oAtributos.setNomSolicitanteOriginal(null);
		// Datos Funcionario -----------------------------------------------------------
		oAtributos.setFuncionario(null);
		Funcionario oFuncionario = new Funcionario();
		oFuncionario.setNifFuncionario(sPICA_FUN_NIF);
		oFuncionario.setNombreCompletoFuncionario(sPICA_FUN_NOM);
		oFuncionario.setEMailFuncionario(sPICA_FUN_EML);
		oFuncionario.setCodigoOrganismoFuncionario(null);
		oFuncionario.setCertificadoDigital(null);
		// Datos Emisor -----------------------------------------------------------
		Emisor oEmisor = new Emisor();
		oEmisor.setNifEmisor(sPICA_EMS_NIF); 
		oEmisor.setNombreEmisor(sPICA_EMS_NOM);
		// Datos Solicitante -----------------------------------------------------------
		Solicitante oSolicitante = new Solicitante();
		oSolicitante.setIdentificadorSolicitante(sPICA_SOL_ID); 
		oSolicitante.setNombreSolicitante(sPICA_SOL_NOM); 
		oSolicitante.setFinalidad(sPICA_SOL_FIN); 
		// Funcionario -----------------------------------------------------------
		oSolicitante.setFuncionario(oFuncionario);

		if ("Si".equalsIgnoreCase(sPICA_SOL_CONS)) {	
			oSolicitante.setConsentimiento(Consentimiento.fromString("Si"));
		} else if ("Ley".equalsIgnoreCase(sPICA_SOL_CONS)) {
			oSolicitante.setConsentimiento(Consentimiento.fromString("Ley"));
		}
		// Datos Transmision -----------------------------------------------------------
		Transmision oTransmision = new Transmision();
		oTransmision.setCodigoCertificado(sPICA_TRM_CONS_MDL); 
		oTransmision.setIdSolicitud(sPICA_TRM_SOL_ID); 
		oTransmision.setIdTransmision(sPICA_TRM_ID);
		// DatosGenericos -----------------------------------------------------------
		DatosGenericos oDatosGenericos = new DatosGenericos();
		oDatosGenericos.setEmisor(oEmisor);
		oDatosGenericos.setSolicitante(oSolicitante);
		oDatosGenericos.setTransmision(oTransmision);
		oDatosGenericos.setTitular(null);
		oDatosGenericos.setFicheros(null);
		// SolicitudTransmision [] -----------------------------------------------------------
		SolicitudTransmision_CONSULTA_CSV[] oSolicitudTransmision = new SolicitudTransmision_CONSULTA_CSV[1]; 
		// PeticioVerificacio_EP -----------------------------------------------------------
		PeticioVerificacio_EP oPeticioVerificacio_EP = new PeticioVerificacio_EP(); 
		// The CSV produced by llamarCopiaAutentica_PICA_generacio is the only request-specific
		// data in the body.
		oPeticioVerificacio_EP.setCsv(csv); 
		// DatosEspecificos-----------------------------------------------------------

		DatosEspecificos_CONSULTA_CSV oDatosEspecificos = new DatosEspecificos_CONSULTA_CSV();
		oDatosEspecificos.setPeticioVerificacio_EP(oPeticioVerificacio_EP);		
		
		oSolicitudTransmision[0] = new SolicitudTransmision_CONSULTA_CSV();
		oSolicitudTransmision[0].setDatosEspecificos(oDatosEspecificos);
		oSolicitudTransmision[0].setDatosGenericos(oDatosGenericos);
		// Solicitudes -----------------------------------------------------------
		Solicitudes_CONSULTA_CSV oSolicitudes = new Solicitudes_CONSULTA_CSV();
		oSolicitudes.setSolicitudTransmision(oSolicitudTransmision);
		// Peticion -----------------------------------------------------------
		Peticion_CONSULTA_CSV oPeticion = new Peticion_CONSULTA_CSV(); 
		// Atributs
		oPeticion.setAtributos(oAtributos);
		
		// Solicituds 
		oPeticion.setSolicitudes(oSolicitudes);
		
		Respuesta_CONSULTA_CSV oRespuesta = null;
		
		try {
			// The endpoint comes from the configured consultation URL. A bad URL is caught below
			// as ICAM0012.
			CONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub oCONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub = new CONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub(new URL(sPICA_PRD_CONS_MDL_URL), null);
			// Create SOAP Header object
			QName headerName = new QName("http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "Security");
			SOAPHeaderElement header = new SOAPHeaderElement(headerName);
			header.setActor(null);
			header.setActor(null);
			try {
				// Create UsernameToken
				SOAPElement utElem = header.addChildElement("UsernameToken");
				utElem.addChildElement("Username").addTextNode(sPICA_PRD_TOKEN_USU);
				utElem.addChildElement("Password").addTextNode(sPICA_PRD_TOKEN_CON);
			} catch (SOAPException e) {
				// As in generation, the code is recorded but the call still proceeds.
				sPICA_codi = "ICAM0011";
				sPICA_err = "Capçalera de Seguretat(Consulta): " + e.getMessage();
			}
			
			oCONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub.setHeader(header);
			
			oRespuesta = oCONSULTA_CSV_VERIFICACIO_EPSOAP11BindingStub.cridaSincrona(oPeticion);
			
		    String sUrl = null;
			
			// Only element 0 of the transmissions is examined.
			TransmisionDatos_CONSULTA_CSV [] oTransmisiones = oRespuesta.getTransmisiones(); 
	
			if (oTransmisiones == null) {
			
				// This case alone also fills codiError and msgError, besides the PICA fields.
				codiError="ICAM0002";
				sPICA_codi = "PICA0001";
				sPICA_err = "Transmissió rebuda de la PICA a null (Consulta)";
				msgError = "Transmissió rebuda de la PICA a null"; 
			} else {
				PICAError oPICAError = null;
				// The PICAError is read only when both enclosing levels exist. Otherwise it stays
				// null, and the null checks below give PICA0005 or PICA0006.
				if (oTransmisiones[0].getDatosEspecificos() != null && oTransmisiones[0].getDatosEspecificos().getRespostaVerificacio_EP() != null) {
					oPICAError = oTransmisiones[0].getDatosEspecificos().getRespostaVerificacio_EP().getPICAError();
				}
				
				if (oPICAError == null) {
					TransmisionDatosDatosEspecificos_CONSULTA_CSV oTransmisionDatosDatosEspecificos_CONSULTA_CSV = oTransmisiones[0].getDatosEspecificos();
		
						if (oTransmisionDatosDatosEspecificos_CONSULTA_CSV != null) {	// Si hi ha dades específiques
							
							RespostaVerificacio_EP oRespostaVerificacio_EP = oTransmisionDatosDatosEspecificos_CONSULTA_CSV.getRespostaVerificacio_EP();
				
							if (oRespostaVerificacio_EP != null) {	// Si hi ha resposta de verificació
							
								sUrl = oRespostaVerificacio_EP.getUrl(); 
								
								// A malformed returned URL is caught by the outer handler as
								// ICAM0012.
								URL oURL = new URL(sUrl);
				
								InputStream oInputStream = null;
								try {
									URLConnection oURLConnection = oURL.openConnection();
						        
									oInputStream = oURLConnection.getInputStream();
				
									ByteArrayOutputStream tmpOut;
									// When the server reports a length, the buffer is sized
									// exactly. Otherwise it starts at 16384 bytes and grows as
									// needed.
									int contentLength = oURLConnection.getContentLength();
									
									if (contentLength != -1) {
										tmpOut = new ByteArrayOutputStream(contentLength);
							        } else {
							        	tmpOut = new ByteArrayOutputStream(16384); // Pick some appropriate size
							        }
				
									// The copy is read in 512-byte chunks until read returns -1.
									// For example, 1300 bytes may arrive as 512, 512 and 276.
									byte[] buf = new byte[512];
									int len = oInputStream.read(buf);
									
									while (len != -1) {
										tmpOut.write(buf, 0, len);
										len = oInputStream.read(buf);
									}
				
									oInputStream.close();
									tmpOut.close();
				
									// copiaAutentica is set only after the whole stream has been
									// read. A failure partway leaves it null.
									copiaAutentica = tmpOut.toByteArray();
		          				} catch (IOException e) {
									if (oInputStream != null) {
										try {
											oInputStream.close();
										} catch (IOException e2) {
										}
									}
									sPICA_codi = "ICAM0014";
									sPICA_desc = "Excepció a l'hora d'accedir al document (Consulta): " + e.getMessage();
								}
							} else {
								sPICA_codi ="PICA0006";
								sPICA_err = "Transmissió resposta verificacióEP rebuda de la PICA a null (Consulta)";
							}
						} else {
							sPICA_codi = "PICA0005";
							sPICA_err = "Transmissió dades específiques rebuda de la PICA a null (Consulta)";
						}
				
				} else {
					// A PICA verification error copies its code, message, description and cause.
					sPICA_codi = oPICAError.getCodiError();
					sPICA_err = oPICAError.getError();
					sPICA_desc = oPICAError.getDescripcio();
					sPICA_causa = oPICAError.getCausa();
	
				}
			}
			
		} catch (MalformedURLException e) {
			sPICA_codi = "ICAM0012";
			sPICA_desc = "URL malformada (Consulta): " + e.getMessage();
		
		} catch (RemoteException e) {
			// Remote failures also fill codiError and msgError.
			codiError = "ICAM0013";
			msgError = "Excepció remota (Consulta): " + e.getMessage();
			sPICA_codi = codiError;
			sPICA_err = msgError;
		}
		
		// As in generation, both request and response are serialised for the caller, and the
		// response is null if no answer arrived.
		if (sPICA_codi != null) {
			XStream xstream = new XStream(new DomDriver());
	
			sPICA_XML_req = xstream.toXML(oPeticion);
	
			sPICA_XML_res = xstream.toXML(oRespuesta);
			
			icamLog.debug(sPICA_codi + " : " + sPICA_err);
		}
			
	}


	/**
	 * Null after llamarCopiaAutentica_PICA means no step recorded an error.
	 */
	public String getsPICA_codi() {
		return sPICA_codi;
	}


	public String getsPICA_err() {
		return sPICA_err;
	}


	public String getsPICA_desc() {
		return sPICA_desc;
	}


	public String getsPICA_causa() {
		return sPICA_causa;
	}


	/**
	 * Shows the last step reached. For an id "42" this is "42" if initialisation failed, "GEN42"
	 * if generation stopped the chain, and "CON42" once consultation ran.
	 */
	public String getsPICA_peticio() {
		return sPICA_peticio;
	}

	/**
	 * Set only when initialisation reached the expiry logic without an earlier error.
	 */
	public Date getdDataCaducitat() {
		return dDataCaducitat;
	}

	/**
	 * Non-null only after a generation or consultation step ended with a code. It remains null if
	 * the SFTP connection failed.
	 */
	public String getsPICA_XML_req() {
		return sPICA_XML_req;
	}

	public String getsPICA_XML_res() {
		return sPICA_XML_res;
	}

	public String getCodiError() {
		return codiError;
	}

	/**
	 * Used by llamarCopiaAutentica to fill the instance it returns. The PICA route writes the
	 * field directly.
	 */
	public void setCodiError(String codiError) {
		this.codiError = codiError;
	}

	public byte[] getCopiaAutentica() {
		return copiaAutentica;
	}

	/**
	 * The array is stored as given, so the caller and this object hold the same bytes.
	 */
	public void setCopiaAutentica(byte[] copiaAutentica) {
		this.copiaAutentica = copiaAutentica;
	}

	public String getCsv() {
		return csv;
	}

	public void setCsv(String csv) {
		this.csv = csv;
	}

	public String getMsgError() {
		return msgError;
	}

	public void setMsgError(String msgError) {
		this.msgError = msgError;
	}
}
