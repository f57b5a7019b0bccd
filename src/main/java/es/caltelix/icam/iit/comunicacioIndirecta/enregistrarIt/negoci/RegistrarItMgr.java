/*
 * Registers IT comunicats received through a web service in one of two ways: it stores a request
 * for a later batch (registrarItAsincrona), or it writes the request at once through a database PL
 * routine (registrarItSincrona). The synchronous path delegates to grabarRegistrarITSincrona,
 * which copies the routine's returned structures back into the same EnregistrarItVO. Every outcome
 * goes back to the caller in the VO's ResultatVO as a code and a description, with PL keys and
 * exceptions translated into those codes. batchEnregistrarIt takes a lock flag held in the
 * metadata tables and runs validarCataleg over each stored request, then runs the clean-up, PL
 * batch, XML output and file-moving steps before releasing the flag. The instance keeps state from
 * one call to the next: two counters, a lazily created RCA user, and a flag that stops RCA calls
 * once RCA has failed.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.AuditarFuncionalitats;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model.RegistrarIt;
import java.io.IOException;
import java.sql.SQLException;

import org.apache.commons.validator.ValidatorException;
import org.apache.log4j.Logger;
import rci.ciutadans.vo.UsuarioRcaVo;
import sic.Utils;
import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;
import Commons.utilities.ComunicatsFunctions;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AdressaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AtencioPrimariaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ComunicatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EpisodiVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;
import iit.ComunicatIT;
import iit.SingularitatImpres;
import iit.control.GestionIit;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import oracle.sql.STRUCT;
import sic.FechaUtils;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbcto;
import Commons.Serveis.Gsa.GsaBeans;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model.CiutadaIt;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import java.text.SimpleDateFormat;
import rci.ciutadans.exceptions.UsuariRcaException;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.NoNulo;
import Commons.DDBB.Tools.MetaTaulas;
import iit.str.Diagnostic;
import iit.str.Mutua;
import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcim;
import sic.garteria.at.Atsictbdgn;
import sic.garteria.at.Atsictbmut;
import sic.str.at.Atstrtbcol;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml.GeneradorXML;
import es.caltelix.icam.garteria.actualitzaCiutada.negoci.ActualitzaCiutadaMgr;
import java.io.FileNotFoundException;
import java.util.Set;
import Commons.DDBB.Tools.CridaServeis;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml.UtilXML;

/**
 * Holds the registration logic on top of BaseMgr. The helpers it calls without declaring them are
 * inherited through BaseMgr: validarUsuari, identificarOrgEnregistradora, audit, validarGenere,
 * validarColegiat, inserirColegiat, episodiObertPerCTC, obtenirNicPerEIT,
 * recuperarCiutadaVoSICRCA, identificarCiudadanoUnico, log, and the WS_REGISTRAR and
 * FN_REGISTRARIT constants.
 */
public class RegistrarItMgr extends BaseMgr {
	
	/**
	 * Static and shared by every instance. Most methods log here, but a few lines use DaoTabla.log
	 * or the inherited log instead.
	 */
	public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);

	/**
	 * Counts the citizens in the batch branch of validarCiutada for which data was missing and RCA
	 * was called to update or create them; it is incremented before each such call.
	 * batchEnregistrarIt sets it to 0 at the start of a run and logs it at the end.
	 */
	public int numLlamadaRCA = 0;
	/**
	 * Counts the citizens in the batch branch of validarCiutada that went through without an RCA
	 * call. It is logged next to numLlamadaRCA at the end of batchEnregistrarIt.
	 */
	public int numCiutadaOK = 0;
	
	/**
	 * RCA user passed to the CiutadaIt update and create calls. It stays null until the first such
	 * call needs it, and is then reused for every later citizen handled by this instance.
	 */
	private UsuarioRcaVo usuariRcaVO = null;
	/**
	 * When true, the batch branch of validarCiutada skips every RCA check. batchEnregistrarIt
	 * replaces it with the result of ActualitzaCiutadaMgr.processaCiutadansRca when the RCA step
	 * is enabled. An UsuariRcaException during an update sets it to true for the rest of the run.
	 * The web-service branch only passes it on to recuperarCiutadaVoSICRCA.
	 */
	private boolean errorConectarRca = false;
	
	//================================================
	// REGISTRA_IT
	//================================================
	public EnregistrarItVO registrarItAsincrona(EnregistrarItVO registrarItVO) throws IcamBusinessException  {
		// Validates the request and, only when it passes, stores it through RegistrarIt, audits it
		// and answers with code "0"; nothing is written when validation fails. The same VO is
		// returned, with its result set on every handled path: a field or user error code, "0" on
		// success, E00020 for IOException or ValidatorException, or the SQL code and message of an
		// IcamModelException. The catalogue and citizen checks of validarCataleg do not run on
		// this path.
		try {
			// Runs before any check, so the validators, the storage and the audit all see plain
			// characters instead of XML entity descriptions left in the text fields.
			tractarCaractersEspecialsEntrada(registrarItVO);
			
			// INICIO DE LA VALIDACION DE DATOS
						
			ResultatVO resultatVO = ValidadorEnregistrarIt.vadidar(registrarItVO);
			// Solo se valida el usuario si los datos son validos
			if (resultatVO == null) {
				// The user is checked only once the field checks pass, so a request with both
				// kinds of error reports the field error. validarUsuari answers with a code, where
				// both null and "0000" mean accepted. For example, "0000" leaves resultatVO null
				// and the request is stored.
				String errorUsuari = validarUsuari(registrarItVO.getUsuari());
				if (errorUsuari != null && !"0000".equals(errorUsuari)) {
					resultatVO = new ResultatVO(errorUsuari, ValidadorBase.getDescripcioError(errorUsuari));
				}
			}
			
			// FIN DE LA VALIDACION DE DATOS
			
			// Si hay algun error al validar los datos devuelve el error
			if (resultatVO != null) {
				// The failing request is returned as it is: nothing is stored and no audit entry
				// is written.
				registrarItVO.setResultat(resultatVO);
				icamLog.debug("registrarItAsincrona KO: " + resultatVO.getCODI_ERROR());
			}
			// Si no hay error graba los datos
			else {
				RegistrarIt registrarIt = new RegistrarIt();
				// Stores the already decoded request. An IcamModelException raised here skips the
				// audit and the "0" result, and is reported through the last handler below.
				registrarIt.grabarRegistrarITAsincrona(registrarItVO);
				
				// Auditamos
				auditar(registrarItVO, "RegistrarItWS(Asincron)");
				
				// Mostramos el CODI_ERROR equivalente al OK
				registrarItVO.setResultat(new ResultatVO("0", ValidadorBase.getDescripcioError("0")));
				
				icamLog.debug("registrarItAsincrona OK");
			}
		}
		catch(IOException ioe) {
			// IOException and ValidatorException both end as E00020, so a caller cannot tell them
			// apart; the detail reaches only the log.
			icamLog.error("[RegistrarItMgr.registrarItAsincrona] Error E00020: " + Utils.getStackTrace(ioe));
			// Mostramos el CODI_ERROR equivalente al de validacion de parametros
			registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			
		} catch (ValidatorException ve) {
			icamLog.error("registrarItAsincrona E00020: " + Utils.getStackTrace(ve));
			// Mostramos el CODI_ERROR equivalente al de validacion de parametros
			registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			
		} catch (IcamModelException ime) {
			// Unlike the other handlers, this one takes the code and text straight from the
			// exception (verSqlCode and getMessage) instead of from ValidadorBase.
			icamLog.error("registrarItAsincrona", ime);
			registrarItVO.setResultat(new ResultatVO(ime.verSqlCode(), ime.getMessage()));
		}
		// The caller's own instance comes back, changed in place.
		return registrarItVO;
	}
	
	//================================================
	// REGISTRA_IT
	//================================================
	public EnregistrarItVO registrarItSincrona(EnregistrarItVO registrarItVO) throws IcamBusinessException  {
		// Writes the request at once instead of storing it. It audits the raw request as XML,
		// decodes entities, hands the VO to grabarRegistrarITSincrona, writes the business audit
		// only for code "0", and audits again with both the request and the response XML. An
		// SQLException is only logged and leaves the result as it was. Any other exception keeps a
		// result that is already set and otherwise reports E00020.
		try {
	    	//Auditoria
		    AuditarFuncionalitats auditament = new AuditarFuncionalitats();
		    // xml_sortida stays empty for the first audit call, which records the request before
		    // any processing.
		    String xml_entrada = "",xml_sortida="";
		    XStream xstream = new XStream();
		    // This DomDriver-based instance is the one used for both serialisations below.
		    xstream = new XStream(new DomDriver()); 
			// Serialised before tractarCaractersEspecialsEntrada, so the audit keeps the request
			// exactly as received, entity descriptions included.
			xml_entrada = xstream.toXML(registrarItVO);	
		    // Auditing the input before any processing leaves a trace of the request even when a
		    // later step throws.
		    auditament.auditar_funcionalitat_WS(WS_REGISTRAR,FN_REGISTRARIT,xml_entrada,"");
		    //Fin auditoria

		    tractarCaractersEspecialsEntrada(registrarItVO);
		   
		    // The returned object is jEntrada itself; the reassignment only keeps the variable
		    // pointing at the updated VO.
		    registrarItVO = grabarRegistrarITSincrona(registrarItVO);
			
			// grabarRegistrarITSincrona sets a result on every path that returns normally (the
			// 52-comunicat limit, the PL answer, or E00020 from its catch), so getResultat() is
			// non-null here.
			if (registrarItVO.getResultat().getCODI_ERROR().equals("0")){
				auditar(registrarItVO, "RegistrarItWS(Sincron)");
			}
			
			//Auditoria
		    xml_sortida = xstream.toXML(registrarItVO);
		    auditament.auditar_funcionalitat_WS(WS_REGISTRAR, FN_REGISTRARIT, xml_entrada, xml_sortida);
		    //Fin auditoria
			
		} catch (SQLException sql) {
			icamLog.error("[RegistrarItMgr.registrarItSincrona]SQLException: " + Utils.getStackTrace(sql));
		}catch (Exception e) {
			// A specific code already set by the processing step is kept instead of being replaced
			// by E00020.
			if (registrarItVO.getResultat() == null) {
				registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			}
			icamLog.error("[RegistrarItMgr.registrarItSincrona]ERROR: " + Utils.getStackTrace(e));			
		}	
		return registrarItVO;
	}
	
	

    /**
     * Builds a record (Atsictbcei) and a map of extra values (hmValores) from the request, checks
     * the episode's comunicat limit, and calls ComunicatIT.validarComunicatPL on a connection it
     * owns. After that call it may insert confirmation comunicats, writes the labour situations
     * for each new comunicat number, and copies the returned structure attributes into the episode
     * and comunicat of jEntrada. It then commits on success, or rolls back on any exception, and
     * closes the connection. It throws IcamModelException when the issuing organisation cannot be
     * identified or the limit query fails.
     */
    private EnregistrarItVO grabarRegistrarITSincrona(EnregistrarItVO jEntrada) throws IcamModelException {

        AtencioPrimariaVO vAtencioPrimaria;
        CiutadaVO vCiutada;
        AdressaVO vAdressa;
        UsuariVO vusuari;
        ComunicatVO vComunicat;
        EpisodiVO vepisodi;
        Connection vConnection;
        SituacioLaboralVO vArraySituacionsLaborals[];

        // Each section is used without a null check, so the request must carry citizen, address,
        // user, comunicat, episode and primary care data. Only the list of labour situations may
        // be null or empty.
        vAtencioPrimaria = jEntrada.getAtencioPrimaria();
        vCiutada = jEntrada.getCiutada();
        vAdressa = jEntrada.getAdressa();
        vusuari = jEntrada.getUsuari();
        vComunicat = jEntrada.getComunicat();
        vepisodi = jEntrada.getEpisodi();
        vArraySituacionsLaborals = jEntrada.getLlistaSituacionsLaborals();

        // This method owns the connection. It closes it when the first organisation lookup fails,
        // and otherwise commits or rolls back and closes it in the finally block of the PL branch.
        vConnection = ConnectionDispenserThread.getConnection();

        Atsictbcei comunicadoNuevo = new Atsictbcei();

        comunicadoNuevo.setStrcei_ctcm("I");

        // Citizen identifiers are copied as they arrived. The synchronous path runs neither
        // validarCataleg nor validarCiutada, so no NIC lookup happens before this.
        comunicadoNuevo.setStrrci_nic(vCiutada.getNIC_CIUTADA());
        comunicadoNuevo.setStrcei_cip(vCiutada.getCIP_CIUTADA());
        comunicadoNuevo.setStrcei_nass(vCiutada.getNASS_CIUTADA());
        comunicadoNuevo.setStrcei_tdi(vCiutada.getTIPUS_DOCUMENT_CIUTADA());
        comunicadoNuevo.setStrcei_ndid(vCiutada.getDOCUMENT_ID_CIUTADA());

        comunicadoNuevo.setStrcei_lcfu(vComunicat.getLIMITACIO_CAPACITAT_FUNCIONAL());

        // The probable duration is sent as days only: days plus months times 30, with the month
        // field forced to "0". For example, days "10" and months "2" give 10 + 2*30 = 70, so nddp
        // is "70". When both are null or empty it is "0".
        int dies = 0;
        if (vComunicat.getNOMBRE_DIES_DURADA_PROBABLE() != null
                && !"".equals(vComunicat.getNOMBRE_DIES_DURADA_PROBABLE())) {
            // Integer.parseInt throws NumberFormatException on non-numeric text. Nothing here
            // catches it, so it reaches registrarItSincrona, which reports E00020 because no
            // result is set yet.
            dies = Integer.parseInt(vComunicat.getNOMBRE_DIES_DURADA_PROBABLE());
        }
        if (vComunicat.getNOMBRE_MESOS_DURADA_PROBABLE() != null
                && !"".equals(vComunicat.getNOMBRE_MESOS_DURADA_PROBABLE())) {
            // Every month counts as 30 days, whatever the calendar.
            dies += (Integer.parseInt(vComunicat.getNOMBRE_MESOS_DURADA_PROBABLE()) * 30);
        }
        comunicadoNuevo.setStrcei_nddp(Integer.toString(dies));
        comunicadoNuevo.setStrcei_nmdp("0");

        comunicadoNuevo.setStrdgn_cdi(vComunicat.getCODI_DIAGNOSTIC());
        comunicadoNuevo.setStrdgn_div(vComunicat.getDATA_INICI_DIAGNOSTIC());
        comunicadoNuevo.setStrcei_rid(vComunicat.getDURADA_STANDARD_DIAS_INI());
        comunicadoNuevo.setStrcei_rfd(vComunicat.getDURADA_STANDARD_DIAS_FI());
        comunicadoNuevo.setStrcei_dcomu(vComunicat.getDATA_COMUNICAT());
        comunicadoNuevo.setStrcei_obs_icam(vComunicat.getOBS_ICAM());
        comunicadoNuevo.setStrcei_obs_oeit(vComunicat.getOBS_AP());
        comunicadoNuevo.setStroeit_coeit(vComunicat.getCODI_AP_COMUNICADORA());
        comunicadoNuevo.setStroeit_toeit(vComunicat.getTIPUS_AP_COMUNICADORA());
        // The same issuer code and type also go into the _rca fields of the record.
        comunicadoNuevo.setStrcei_coeit_rca(vComunicat.getCODI_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_toeit_rca(vComunicat.getTIPUS_AP_COMUNICADORA());
        // From here on, most optional values pass through einesFormat.Nvl before being stored.
        comunicadoNuevo.setStrcei_cmcc(einesFormat.Nvl(vComunicat.getCODI_MOT_COMUNICAT_CONFIRMACIO()));
        comunicadoNuevo.setStrcei_nsre_ap(einesFormat.Nvl(vComunicat.getCODI_COMUNICAT_AP()));
        comunicadoNuevo.setStrcei_tcd(einesFormat.Nvl(vComunicat.getIND_TIPUSCODIFICACIO()));
        HashMap oeitDiv1 = null;
        try {
            // The "div" entry of the returned map supplies the issuer division set just below.
            oeitDiv1 = identificarOrgEnregistradora(vComunicat.getTIPUS_AP_COMUNICADORA(), vComunicat.getCODI_AP_COMUNICADORA());
        } catch (IcamModelException e) {
            // On failure the connection is closed before rethrowing, because the finally block
            // that normally closes it is not reached from here.
            e.printStackTrace();
            try {
                if (vConnection != null) {
                    vConnection.close();
                }
            } catch (SQLException se) {
                icamLog.error("RegistrarItMgr.grabarRegistrarITSincrona. Error tancant la connexio"
                        + Utils.getStackTrace(se));
            }
            throw e;
        }
        comunicadoNuevo.setStroeit_div((String)oeitDiv1.get("div"));
        // The registration date comes from Util.getDateStr() at the moment the record is built.
        // The request's own DATA_ENREGISTRAMENT is stored separately through setStrcei_denr.
        comunicadoNuevo.setStrcei_dren(Util.getDateStr());
        comunicadoNuevo.setStrcei_dad(vComunicat.getDESCRIPCIO_DIAGNOSTIC());
        comunicadoNuevo.setStrcei_tcomu(vComunicat.getTIPUS_COMUNICAT());

        // The professional's registration fields come from the primary care section, while
        // setStrcei_norg_e below takes the comunicat's issuer code.
        comunicadoNuevo.setStrcol_ncm(vAtencioPrimaria.getNUMERO_COLEGIAT());
        comunicadoNuevo.setStrcol_ccgi(vAtencioPrimaria.getCOLEGIACIO());
        comunicadoNuevo.setStrcol_cpr(vAtencioPrimaria.getCODI_PROVINCIA_COLEGIAT());
        comunicadoNuevo.setStrcol_dcco(vAtencioPrimaria.getDIGIT_CONTROL_COLEGIAT());
        comunicadoNuevo.setStrcei_coeit_e(vAtencioPrimaria.getCODI_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_toeit_e(vAtencioPrimaria.getTIPUS_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_norg_e(vComunicat.getCODI_AP_COMUNICADORA());
        HashMap oeitDiv = null;
        try {
            // A second lookup, this time for the primary care organisation; its "div" entry fills
            // setStrcei_div_rca.
            oeitDiv = identificarOrgEnregistradora(vAtencioPrimaria.getTIPUS_AP_COMUNICADORA(), vAtencioPrimaria.getCODI_AP_COMUNICADORA());
        } catch (IcamModelException e) {
            e.printStackTrace();
        }
        comunicadoNuevo.setStrcei_div_rca((String)oeitDiv.get("div"));

        // Citizen name and address fields are copied as sent.
        comunicadoNuevo.setStrcei_npe_ciu(vCiutada.getNOM_CIUTADA());
        comunicadoNuevo.setStrcei_pcg_ciu(vCiutada.getPRIMER_COGNOM_CIUTADA());
        comunicadoNuevo.setStrcei_tvi_ciu(vAdressa.getTIPUS_VIA());
        comunicadoNuevo.setStrcei_nvi_ciu(vAdressa.getNOM_VIA_PUBLICA());
        comunicadoNuevo.setStrcei_clo_ciu(vAdressa.getCODI_LOCALITAT());
        comunicadoNuevo.setStrcei_cpr_ciu(vAdressa.getCODI_PROVINCIA());
        comunicadoNuevo.setStrcei_cdp_ciu(vAdressa.getCODI_POSTAL());

        comunicadoNuevo.setStrcei_denr(vComunicat.getDATA_ENREGISTRAMENT());
        comunicadoNuevo.setStrcei_trea(vComunicat.getTIPUS_REALITZACIO());
        comunicadoNuevo.setStrcei_cmrm(vComunicat.getCODI_MOTIU_REALITZACIO_MANUAL());
        comunicadoNuevo.setStrcei_icpr(vComunicat.getINDICADOR_CURACIO_PROPER_SIS_MESOS());

        // Si envian NUM_COMUNICAT lo metemos
        comunicadoNuevo.setStrcei_nsre(einesFormat.Nvl(vComunicat.getNUM_COMUNICAT()));
        // Si envian NUM_EPISODI lo metemos en el campo EIT_NSRE
        comunicadoNuevo.setStreit_nsre(einesFormat.Nvl(vepisodi.getNUM_EPISODI()));

        comunicadoNuevo.setStrcei_eit_malt(einesFormat.Nvl(vepisodi.getCODI_MOTIU_COMUNICAT_ALTA()));

        // The accumulated relapse days go into the record here and also into EIT_NDA of hmValores
        // below.
        comunicadoNuevo.setStrcei_ndar(einesFormat.Nvl(vComunicat.getDIES_ACUMULATS_PER_RECAIGUDA()));
        // TRACTAMENT_MEDIC_PRESCRIPT
        comunicadoNuevo.setStrcei_tmp(einesFormat.Nvl(vComunicat.getTRACTAMENT_MEDIC_PRESCRIPT()));
        // PROVES_DIAGNOSTIQUES
        comunicadoNuevo.setStrcei_pdi(einesFormat.Nvl(vComunicat.getPROVES_DIAGNOSTIQUES()));
        // MALALTIES_PATIDES
        comunicadoNuevo.setStrcei_mpat(einesFormat.Nvl(vComunicat.getMALALTIES_PATIDES()));

        // NUM_COMUNICAT
        comunicadoNuevo.setStrcei_ncom(einesFormat.Nvl(vComunicat.getNUM_COMUNICAT()));

        // cit is used twice: for the PL call, and afterwards through cambiar_null while mapping
        // the returned attributes.
        ComunicatIT cit = new ComunicatIT();
        new GestionIit();

        // Values for the PL routine that have no place in the record. Keys are passed verbatim,
        // and some are overwritten below depending on the relapse indicator and the contingency.
        HashMap hmValores = new HashMap();

        hmValores.put("EIT_CTC", einesFormat.Nvl(vComunicat.getCODI_CONTINGENCIA()));
        hmValores.put("SAC_CSAD", einesFormat.Nvl(vComunicat.getINDICADOR_TRASLLAT()));
        hmValores.put("SAE_CSAD",
                einesFormat.Nvl(vepisodi.getCODI_MOTIU_SITUACIO_ADM_EPISODI()));
        // Starts as the request's episode number, and is replaced by the relapse episode when the
        // relapse indicator is "S".
        hmValores.put("EIT_NSRE", einesFormat.Nvl(vepisodi.getNUM_EPISODI()));
        hmValores.put("EIT_MBA", einesFormat.Nvl(vepisodi.getCODI_INDICADOR_MALALTIA()));
        hmValores.put("USUARIOGSA", einesFormat.Nvl(vusuari.getCODI_USUARI()));
        hmValores.put("CEI_DAD_B",
                einesFormat.Nvl(vComunicat.getDESCRIPCIO_DIAGNOSTIC_BAIXA()));
        hmValores.put("DGN_CDI_B",
                einesFormat.Nvl(vComunicat.getCODI_DIAGNOSTIC_BAIXA()));
        // DGN_DIV_B takes the same start date as the main diagnosis.
        hmValores.put("DGN_DIV_B",
                einesFormat.Nvl(vComunicat.getDATA_INICI_DIAGNOSTIC()));

        // A lower-case "n" becomes "N" only when the recovery indicator is null or "S"; otherwise
        // the value stays as sent. For example, "n" with recovery null gives "N", "n" with
        // recovery "N" stays "n", and "S" is not touched. The result ends up in EIT_IREC.
        String recaida = einesFormat.Nvl(vComunicat.getINDICADOR_RECAIGUDA());
        if (recaida != null && recaida.equalsIgnoreCase("N")) {
            String curacio = vComunicat.getINDICADOR_CURACIO_PROPER_SIS_MESOS();
            // Sin indicador de curacion o con indicador_curacio_proper a S
            // se manda el indicador_recaiguda como N
            if (curacio == null || curacio.equals("S"))
                recaida = "N";
        }
        // The comparison ignores case, so "s" also makes the relapse episode the EIT_NSRE.
        // EIT_NSRE_REC carries that episode in every case.
        if ("S".equalsIgnoreCase(recaida)) {
            hmValores.put("EIT_NSRE", einesFormat.Nvl(vepisodi.getEPISODI_RECAIGUDA()));
        }

        String dataat = vComunicat.getDATA_AT_MP();
        // The contingency date is sent only for contingency "L". For any other code EIT_DCL is
        // empty, even when DATA_AT_MP was supplied.
        if ("L".equals(vComunicat.getCODI_CONTINGENCIA())) {
            hmValores.put("EIT_DCL", (einesFormat.Nvl(dataat)));
        } else {
            hmValores.put("EIT_DCL", "");
        }
        hmValores.put("COL_NPE",
                einesFormat.Nvl(vAtencioPrimaria.getNOM_COLEGIAT()));
        hmValores.put("COL_PCG",
                einesFormat.Nvl(vAtencioPrimaria.getPRIMER_COGNOM_COLEGIAT()));
        hmValores.put("COL_SCG",
                einesFormat.Nvl(vAtencioPrimaria.getSEGON_COGNOM_COLEGIAT()));

        hmValores.put("EIT_MALT", einesFormat.Nvl(vepisodi.getCODI_MOTIU_COMUNICAT_ALTA()));

        hmValores.put("EIT_NDA",
                einesFormat.Nvl(vComunicat.getDIES_ACUMULATS_PER_RECAIGUDA()));
        // These keys are always sent with the same fixed values from this path.
        hmValores.put("DIASACUM", "0");
        hmValores.put("GCAC", "N");
        hmValores.put("SAE_CMSA", "");
        hmValores.put("BP", "");
        hmValores.put("ROLLBACK", "");
        hmValores.put("ALERTA", "");
        hmValores.put("CODRET", "");
        hmValores.put("EIT_IREC", einesFormat.Nvl(recaida));
        hmValores.put("EIT_NSRE_REC", einesFormat.Nvl(vepisodi.getEPISODI_RECAIGUDA()));

        // Highest comunicat number of the episode before the PL call. It stays 0 when
        // codiEpisodiInformat is empty, so the labour-situation loop below then starts from
        // comunicat 1.
        int ultimComunicatAbans = 0;
        String codiEpisodiInformat = Util.Nvl(vepisodi.getNUM_EPISODI());
        // The default "N" means the limit is not reached. Only the MAX_COMUNICAT query below can
        // change it, and only when codiEpisodiInformat is not empty.
        String maxComunicat2 = "N";
        if (!"".equals(codiEpisodiInformat)) {
            SingularitatImpres sIAbans = new SingularitatImpres();
            ultimComunicatAbans = sIAbans.recuperarCodiUltimComunicat(codiEpisodiInformat);
            // Control del maximo de 52 comunicados
            Hashtable paramEntrada2 = new Hashtable();
            // A single-row query on DUAL. The loop keeps the last MAXCEI value read, and an empty
            // result leaves "N".
            String strSQL2 = "SELECT MAX_COMUNICAT(?) MAXCEI FROM DUAL";
            List alist;
            Iterator recorre;
            Hashtable ht2 = null;
            try {
                paramEntrada2.put("1", vepisodi.getNUM_EPISODI());
                // Uses the method's own connection, so the query runs in the same session as the
                // later PL call.
                alist = CridaSelect.executar(vConnection, strSQL2.toString(), paramEntrada2);
                recorre = alist.iterator();
                while (recorre.hasNext()) {
                    ht2 = (Hashtable) recorre.next();
                    maxComunicat2 = (String) ht2.get("MAXCEI");
                }
            } catch (SQLException ex) {
                // Both handlers turn the failure into an IcamModelException, which leaves the
                // method before the PL call.
                icamLog.error("[Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
            } catch (Exception ex) {
                icamLog.error("[Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
            }
        }

        // The 52-comunicat limit blocks only comunicats of type "C"; with "S" and any other type,
        // processing carries on. For example, MAX_COMUNICAT "S" with type "C" gives
        // mapeoErroresPL("pl52ComRegistrats"), which is CO0999, and nothing is written.
        if ("S".equals(maxComunicat2) && "C".equals(comunicadoNuevo.getStrcei_tcomu())) {
            jEntrada.setResultat(mapeoErroresPL("pl52ComRegistrats"));
        } else {

            // Template for a confirmation row, used only if insertComunicatsConfirmacioCTO runs
            // below. It carries the episode, the diagnosis with type "2" and the current time;
            // every other field is empty.
            Atsictbcto atsictbcto = new Atsictbcto();
            atsictbcto.set_eit_nsre(vepisodi.getNUM_EPISODI());
            atsictbcto.set_cto_cdi(vComunicat.getCODI_DIAGNOSTIC());
            atsictbcto.set_cto_tdi("2");
            atsictbcto.set_gno1_gol("");
            atsictbcto.set_gno2_gol("");
            atsictbcto.set_gno3_gol("");
            atsictbcto.set_cto_col("");
            atsictbcto.set_cto_ndo("");
            atsictbcto.set_cto_dpv("");
            // The current time in dd/MM/yyyy HH:mm:ss form.
            atsictbcto.set_cto_dal(FechaUtils.getFecha(new Date(), "dd/MM/yyyy HH:mm:ss"));
            atsictbcto.set_cto_cat("");
            atsictbcto.set_cto_res("");
            atsictbcto.set_cto_tac("");
            atsictbcto.set_cto_tas("");
            atsictbcto.set_cto_pcl("");
            atsictbcto.set_cto_idc("");
            atsictbcto.set_cto_dfp("");
            atsictbcto.set_cto_cmp("");
            atsictbcto.set_cto_jit("");

            Hashtable vResultado = null;
            // Decides between commit and rollback in the finally block. It turns true only after
            // every step of the try block has finished.
            boolean grabacioCorrecta = false;
            try {
                // The answer holds Oracle STRUCTs under the output positions "1" (comunicat), "2"
                // (episode) and "7" (error). Their attributes are read below by fixed index, so
                // every index must match the PL types.
                vResultado = cit.validarComunicatPL(vConnection, hmValores, comunicadoNuevo);
                STRUCT vDadesComunicatRetorn = (STRUCT) vResultado.get("1");
                STRUCT vDadesEpisodiRetorn = (STRUCT) vResultado.get("2");
                STRUCT vDadesRetornError = (STRUCT) vResultado.get("7");

                Object[] vArrayComunicatRetorn = vDadesComunicatRetorn.getAttributes();
                Object[] vArrayEpisodiRetorn = vDadesEpisodiRetorn.getAttributes();
                Object[] vArrayRetornError = vDadesRetornError.getAttributes();

                // Decides whether the confirmation step runs here, and is also passed to the
                // insert itself.
                boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(vConnection, comunicadoNuevo);

                // Confirmation comunicats are considered only when isAplicaNouDecret is false and
                // the PL answer has no error code (error attribute 3 null or empty).
                if (!aplicaNouDecret && (vArrayRetornError[3] == null || "".equals((String) vArrayRetornError[3]))) {
                    String descResult = (String) vArrayRetornError[4];
                    // Episode attribute 1 is read as a BigDecimal. A null there throws inside the
                    // try block, which leads to a rollback and E00020.
                    String numEpisodi = ((BigDecimal) vArrayEpisodiRetorn[1]).toString();
                    String maxComunicat = "";
                    Hashtable paramEntrada = new Hashtable();
                    String strSQL = "SELECT MAX_COMUNICAT(?) MAXCEI FROM DUAL";
                    List alist;
                    Iterator recorre;
                    Hashtable htt = null;
                    try {
                        // This query uses EIT_NSRE from hmValores. That is the relapse episode
                        // when the relapse indicator was "S", so it is not necessarily the episode
                        // checked earlier.
                        paramEntrada.put("1", (String) hmValores.get("EIT_NSRE"));
                        alist = CridaSelect.executar(vConnection, strSQL.toString(), paramEntrada);
                        recorre = alist.iterator();
                        while (recorre.hasNext()) {
                            htt = (Hashtable) recorre.next();
                            maxComunicat = (String) htt.get("MAXCEI");
                        }
                    } catch (SQLException ex) {
                        icamLog.error("[Itteria.Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                        throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
                    } catch (Exception ex) {
                        icamLog.error("[Itteria.Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                        throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
                    }

                    // A null description, or the literal text "null", means the PL routine
                    // reported nothing. Only then are confirmation comunicats inserted.
                    if (descResult == null || descResult.equalsIgnoreCase("null")) {
                        // Es crea el comunicat de confirmació
                        if ("S".equals(maxComunicat)) {
                            descResult = "La petició s'ha realitzat satisfactòriament. Només s'han enregistrat 52 comunicats de confirmació.";
                        } else {
                            descResult = "La petició s'ha realitzat satisfactòriament.";
                        }

                        // Uses comunicat attribute 1 as the comunicat code. The "4" entry of the
                        // returned map replaces error attribute 4, which is what descError reads
                        // below.
                        HashMap res = ComunicatsFunctions.insertComunicatsConfirmacioCTO(vConnection, atsictbcto, aplicaNouDecret, ((BigDecimal) vArrayComunicatRetorn[1]).toString(), numEpisodi);
                        String descError = res.get("4").toString();
                        vArrayRetornError[4] = descError;
                    }
                }

                // Error attributes by index: 0 is the rollback flag, 2 the locks, 3 the code and 4
                // the description. Each passes through Utils.Nvl.
                String rollback = Utils.Nvl((String) vArrayRetornError[0]);
                String bloqueig = Utils.Nvl((String) vArrayRetornError[2]);
                String codiError = Utils.Nvl((String) vArrayRetornError[3]);
                String descError = Utils.Nvl((String) vArrayRetornError[4]);
                if (!"".equals(descError)) {
                    jEntrada.setResultat(new ResultatVO(codiError, descError));
                }
                // The rollback flag and the lock text are only logged; commit or rollback depends
                // on grabacioCorrecta alone.
                if ("N".equals(rollback)) {
                    icamLog.debug("[iitac0230.registrar] Rollback = N");
                }
                if (!"".equals(bloqueig)) {
                    icamLog.debug("[iitac0230.registrar] Bloqueos prebloqueos " + bloqueig);
                }

                // Episode attribute 1 again; this is the episode number written back to the
                // request.
                String codiEpisodi = Util.Nvl(((BigDecimal) vArrayEpisodiRetorn[1]).toString());
                if (!"".equals(codiEpisodi)) {
                    // When the request has no labour situation, one placeholder with the company
                    // "Empresa desconeguda" is written, so every new comunicat still gets a
                    // record.
                    if (vArraySituacionsLaborals == null
                            || vArraySituacionsLaborals.length <= 0) {
                        vArraySituacionsLaborals = new SituacioLaboralVO[1];
                        vArraySituacionsLaborals[0] = new SituacioLaboralVO();
                        vArraySituacionsLaborals[0].setNOM_EMPRESA("Empresa desconeguda");
                    }

                    SingularitatImpres sIDespres = new SingularitatImpres();
                    // Highest comunicat number after the PL call, for the episode the routine
                    // returned.
                    int ultimComunicatDespres = sIDespres.recuperarCodiUltimComunicat(codiEpisodi);

                    SingularitatImpres sI = new SingularitatImpres();
                    // Writes the labour situations for each comunicat number this call created.
                    // For example, 3 before and 5 after gives comunicats 4 and 5; 0 before and 1
                    // after gives comunicat 1; equal values write nothing.
                    for (int i = ultimComunicatAbans + 1; i <= ultimComunicatDespres; i++) {
                        String codiComunicat = Integer.toString(i);
                        boolean gravarCorrecte = sI.gravarSituacioLaboralSic(vConnection, codiEpisodi, codiComunicat, vArraySituacionsLaborals);
                        // A failed write is only logged. It neither stops the loop nor prevents
                        // the commit.
                        if (!gravarCorrecte)
                            icamLog.error(
                                "ERROR en RegistrarItMgr.grabarRegistrarITSincrona() - " +
                                "gravarCorrecte false després de SingularitatImpres.gravarSituacioLaboralSic() - " +
                                "codiEpisodi: " + codiEpisodi + " - codiComunicat: " + codiComunicat
                            );
                    }
                }

                // Episode attributes 1 to 6 are copied back. Each null attribute becomes "", and
                // the others go through cambiar_null.
                vepisodi = jEntrada.getEpisodi();
                vepisodi.setNUM_EPISODI(codiEpisodi);
                vepisodi.setEPISODI_RECAIGUDA(vArrayEpisodiRetorn[2] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[2]));
                vepisodi.setCODI_MOTIU_SITUACIO_ADM_EPISODI(vArrayEpisodiRetorn[3] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[3]));
                vepisodi.setCODI_INDICADOR_MALALTIA(vArrayEpisodiRetorn[4] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayEpisodiRetorn[4]).toString()));
                vepisodi.setCODI_MOTIU_COMUNICAT_ALTA(vArrayEpisodiRetorn[5] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[5]));
                vepisodi.setDATA_CONTINGENCIA_LABORAL(vArrayEpisodiRetorn[6] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[6]));
                jEntrada.setEpisodi(vepisodi);

                // Comunicat fields are refreshed from attributes 1, 3, 8, 9, 12, 15 to 21, 29 to
                // 31, 34 and 35. Episode attributes 6 and 0 supply the contingency date and code.
                vComunicat = jEntrada.getComunicat();
                vComunicat.setCODI_COMUNICAT(vArrayComunicatRetorn[1] == null
                        ? ""
                        : ((BigDecimal) vArrayComunicatRetorn[1]).toString());
                // Attribute 17 replaces the NUM_COMUNICAT sent in the request.
                vComunicat.setNUM_COMUNICAT(vArrayComunicatRetorn[17] == null
                        ? ""
                        : ((BigDecimal) vArrayComunicatRetorn[17]).toString());
                vComunicat.setDATA_INICI_DIAGNOSTIC(vArrayComunicatRetorn[3] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[3]));
                vComunicat.setTRACTAMENT_MEDIC_PRESCRIPT(vArrayComunicatRetorn[8] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[8]));
                vComunicat.setTIPUS_COMUNICAT(vArrayComunicatRetorn[9] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[9]));
                vComunicat.setOBS_ICAM(vArrayComunicatRetorn[12] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[12]));
                vComunicat.setDIES_ACUMULATS_PER_RECAIGUDA(vArrayComunicatRetorn[15] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[15]).toString()));
                vComunicat.setNUM_CALCULAT_DEL_COMUNICAT(vArrayComunicatRetorn[16] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[16]).toString()));
                vComunicat.setMALALTIES_PATIDES(vArrayComunicatRetorn[18] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[18]));
                vComunicat.setLIMITACIO_CAPACITAT_FUNCIONAL(vArrayComunicatRetorn[19] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[19]));
                vComunicat.setINDICADOR_CURACIO_PROPER_SIS_MESOS(vArrayComunicatRetorn[20] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[20]));
                vComunicat.setDATA_REAL_ENREGISTRAMENT(vArrayComunicatRetorn[21] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[21]));
                // The same episode attribute as DATA_CONTINGENCIA_LABORAL above.
                vComunicat.setDATA_AT_MP(vArrayEpisodiRetorn[6] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[6]));

                vComunicat.setCODI_MOT_COMUNICAT_CONFIRMACIO(vArrayComunicatRetorn[29] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[29]));

                vComunicat.setCODI_DIAGNOSTIC_BAIXA(vArrayComunicatRetorn[30] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[30]));
                vComunicat.setDESCRIPCIO_DIAGNOSTIC_BAIXA(vArrayComunicatRetorn[31] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[31]));

                vComunicat.setCODI_CONTINGENCIA(vArrayEpisodiRetorn[0] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[0]));
                vComunicat.setCOPIES_CIUTADA(vArrayComunicatRetorn[34] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[34]).toString()));
                vComunicat.setCOPIES_EMPRESA(vArrayComunicatRetorn[35] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[35]).toString()));

                jEntrada.setComunicat(vComunicat);
                // The final result comes straight from the PL error attributes, code and
                // description, and replaces any result set earlier in this block.
                jEntrada.setResultat(new ResultatVO(codiError, descError));

                icamLog.debug("Inserci\u00c3\u00b3 comunicat OK, EPISODI: "
                        + vepisodi.getNUM_EPISODI() + ", COMUNICAT: "
                        + vComunicat.getCODI_COMUNICAT());
                // Reached only after all the mapping is done, so any exception above leaves this
                // false and the finally block rolls back.
                grabacioCorrecta = true;

            } catch (Exception e) {
                // Any exception from validation, insertion or result mapping is logged and not
                // rethrown. jEntrada is returned with whatever fields were set before the failure
                // and an error result.
                vResultado = null;
                icamLog.error("[Gestioniit.registrarAlta] Error Exception "
                        + e.getMessage(), e);
                jEntrada.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
            } finally {
                // Runs whether the try block finished or failed: the connection is committed if it
                // finished or rolled back if it failed, then closed and set to null.
                if (vConnection != null) {
                    try {
                        // Commit and rollback act on the connection used for everything in the try
                        // block. The PL call, the confirmation comunicats and the labour
                        // situations are therefore kept or undone together.
                        if (grabacioCorrecta) {
                            vConnection.commit();
                        } else {
                            vConnection.rollback();
                        }
                        vConnection.close();
                    } catch (SQLException e) {
                        log.error(
                                "RegistrarItMgr.grabarRegistrarITSincrona. Error tancant la connexio"
                                        + Utils.getStackTrace(e));
                    }
                    // Cleared after closing, so nothing later in the method can reuse the closed
                    // connection.
                    vConnection = null;
                }
            }
        }

        // The same jEntrada instance received, with its episode, comunicat and result updated when
        // the PL branch ran.
        return jEntrada;
    }



	/**
	 * Mapeo de los errores PL a los errores de respuesta en formato requerido
	 * @param jCodigo codigo de error PL, comparado por su sufijo
	 * @return resultado con el codigo de error y su descripcion
	 */
	private ResultatVO mapeoErroresPL(String jCodigo){
		// Translates a PL error key into a response code by suffix. The branches are checked top
		// to bottom and the first key the argument ends with wins, so any prefix before the key is
		// ignored; for example, "x.plDescDiagObl" gives CO0291. Several keys share one code, among
		// them CO0570, CO0460, CO0040 and AD0070. An unknown key is logged and gives CO0290, so
		// every path returns a result. In this class it is called only with "pl52ComRegistrats",
		// which gives CO0999.
		ResultatVO resultatVO = null;
		if (jCodigo.endsWith("plDescDiagObl")) {
			resultatVO = new ResultatVO("CO0291", ValidadorBase.getDescripcioError("CO0291"));
		} else if (jCodigo.endsWith("plErrorValNotCont")) {
			resultatVO = new ResultatVO("CO0292", ValidadorBase.getDescripcioError("CO0292"));
		} else if (jCodigo.endsWith("plCmrmCeiInc")) {
			resultatVO = new ResultatVO("CO0293", ValidadorBase.getDescripcioError("CO0293"));
		} else if (jCodigo
				.endsWith("plComunicatNoTeDataAdequada")) {
			resultatVO = new ResultatVO("CO0440", ValidadorBase.getDescripcioError("CO0440"));
		} else if (jCodigo.endsWith("plErrorFatal")) {
			resultatVO = new ResultatVO("CO0490", ValidadorBase.getDescripcioError("CO0490"));
		} else if (jCodigo.endsWith("plErrorFatalC3")) {
			resultatVO = new ResultatVO("CO0460", ValidadorBase.getDescripcioError("CO0460"));
		} else if (jCodigo
				.endsWith("plErrorFatalNoHiHaBaixa")) {
			resultatVO = new ResultatVO("CO0500", ValidadorBase.getDescripcioError("CO0500"));
		} else if (jCodigo
				.endsWith("plErrorInserSac")) {
			resultatVO = new ResultatVO("CO0520", ValidadorBase.getDescripcioError("CO0520"));
		} else if (jCodigo.endsWith("plErrorInserSpb")) {
			resultatVO = new ResultatVO("CO0530", ValidadorBase.getDescripcioError("CO0530"));
		} else if (jCodigo
				.endsWith("plErrorInsertCei")) {
			resultatVO = new ResultatVO("CO0540", ValidadorBase.getDescripcioError("CO0540"));
		} else if (jCodigo
				.endsWith("plErrorMetParsisNdies")) {
			resultatVO = new ResultatVO("EP0200", ValidadorBase.getDescripcioError("EP0200"));
		} else if (jCodigo
				.endsWith("plErrorObtenirDadesDarrerCom")) {
			resultatVO = new ResultatVO("CO0560", ValidadorBase.getDescripcioError("CO0560"));
		} else if (jCodigo.endsWith("plERRORParsisDPC") || jCodigo.endsWith("plERRORParsisDECC")) {
			resultatVO = new ResultatVO("CO0570", ValidadorBase.getDescripcioError("CO0570"));
		} else if (jCodigo
				.endsWith("plERRORParsisNPCO")) {
			resultatVO = new ResultatVO("CO0570", ValidadorBase.getDescripcioError("CO0570"));
		} else if (jCodigo
				.endsWith("plERRORParsisNSCO")) {
			resultatVO = new ResultatVO("CO0570", ValidadorBase.getDescripcioError("CO0570"));
		} else if (jCodigo
				.endsWith("plErrorWhenOthers")) {
			resultatVO = new ResultatVO("EP0240", ValidadorBase.getDescripcioError("EP0240"));
		} else if (jCodigo.endsWith("plIcprCeiOBl")) {
			resultatVO = new ResultatVO("CO0600", ValidadorBase.getDescripcioError("CO0600"));
		} else if (jCodigo.endsWith("plIndCprInc")) {
			resultatVO = new ResultatVO("CO0610", ValidadorBase.getDescripcioError("CO0610"));
		} else if (jCodigo.endsWith("plIndRecSi")) {
			resultatVO = new ResultatVO("EP0050", ValidadorBase.getDescripcioError("EP0050"));
		} else if (jCodigo.endsWith("plLimCapFuncObl")) {
			resultatVO = new ResultatVO("CO0620", ValidadorBase.getDescripcioError("CO0620"));
		} else if (jCodigo.endsWith("plMotAltaInc")) {
			resultatVO = new ResultatVO("EP0030", ValidadorBase.getDescripcioError("EP0030"));
		} else if (jCodigo.endsWith("plMotAltaObl")) {
			resultatVO = new ResultatVO("EP0070", ValidadorBase.getDescripcioError("EP0070"));
		} else if (jCodigo.endsWith("plMotBaixaInc")) {
			resultatVO = new ResultatVO("EP0250", ValidadorBase.getDescripcioError("EP0250"));
		} else if (jCodigo.endsWith("plMotBaixaObl")) {
			resultatVO = new ResultatVO("EP0260", ValidadorBase.getDescripcioError("EP0260"));
		} else if (jCodigo.endsWith("plMpatCeiOBl")) {
			resultatVO = new ResultatVO("CO0100", ValidadorBase.getDescripcioError("CO0100"));
		} else if (jCodigo.endsWith("plNComInformatIncorrectament")) {
			resultatVO = new ResultatVO("CO0650", ValidadorBase.getDescripcioError("CO0650"));
		} else if (jCodigo.endsWith("plNComNoInformat")) {
			resultatVO = new ResultatVO("CO0660", ValidadorBase.getDescripcioError("CO0660"));
		} else if (jCodigo.endsWith("plNumComuObl")) {
			resultatVO = new ResultatVO("CO0665", ValidadorBase.getDescripcioError("CO0665"));
		} else if (jCodigo.endsWith("plPbBloqPreNoAlta")) {
			resultatVO = new ResultatVO("CI0210", ValidadorBase.getDescripcioError("CI0210"));
		} else if (jCodigo.endsWith("plPdiCeiOBl")) {
			resultatVO = new ResultatVO("CO0080", ValidadorBase.getDescripcioError("CO0080"));
		} else if (jCodigo
				.endsWith("plErrorAdress")) {
			resultatVO = new ResultatVO("AD0070", ValidadorBase.getDescripcioError("AD0070"));
		}else if (jCodigo.endsWith("plRandDurFiObl")) {
			resultatVO = new ResultatVO("CO0690", ValidadorBase.getDescripcioError("CO0690"));
		} else if (jCodigo.endsWith("plRandDurInc")) {
			resultatVO = new ResultatVO("CO0690", ValidadorBase.getDescripcioError("CO0690"));
		} else if (jCodigo.endsWith("plRandDurObl")) {
			resultatVO = new ResultatVO("CO0695", ValidadorBase.getDescripcioError("CO0695"));
		} else if (jCodigo.endsWith("plResultRecObl")) {
			resultatVO = new ResultatVO("CO0700", ValidadorBase.getDescripcioError("CO0700"));
		} else if (jCodigo
				.endsWith("plTipContInc")
				|| jCodigo.endsWith("plTipContIncD4")) {
			// The D4 variant gives the same code as the plain key.
			resultatVO = new ResultatVO("CO0200", ValidadorBase.getDescripcioError("CO0200"));
		} else if (jCodigo.endsWith("plTmpCeiBl")) {
			resultatVO = new ResultatVO("CO0710", ValidadorBase.getDescripcioError("CO0710"));
		} else if (jCodigo.endsWith("plErrorTooManyRowsC3")) {
			resultatVO = new ResultatVO("EP0230", ValidadorBase.getDescripcioError("EP0230"));
		} else if (jCodigo.endsWith("plErrorStrCalDia")) {
			resultatVO = new ResultatVO("CO0590", ValidadorBase.getDescripcioError("CO0590"));
		} else if (jCodigo.endsWith("plErrorStrAvisos")) {
			resultatVO = new ResultatVO("CO0580", ValidadorBase.getDescripcioError("CO0580"));
		} else if (jCodigo.endsWith("plErrorEitNsre")) {
			resultatVO = new ResultatVO("EP0210", ValidadorBase.getDescripcioError("EP0210"));
		} else if (jCodigo.endsWith("plErrorDataInferiorDarrerCom")) {
			resultatVO = new ResultatVO("CO0480", ValidadorBase.getDescripcioError("CO0480"));
		} else if (jCodigo.endsWith("plErrorDataComRep")) {
			resultatVO = new ResultatVO("CO0300", ValidadorBase.getDescripcioError("CO0300"));
		} else if (jCodigo.endsWith("plErrorCeiNsre")) {
			resultatVO = new ResultatVO("CO0470", ValidadorBase.getDescripcioError("CO0470"));
		} else if (jCodigo.endsWith("plErrorC3")) {
			resultatVO = new ResultatVO("CO0460", ValidadorBase.getDescripcioError("CO0460"));
		} else if (jCodigo.endsWith("plErrorAcum")) {
			resultatVO = new ResultatVO("EP0200", ValidadorBase.getDescripcioError("EP0200"));
		} else if (jCodigo.endsWith("plDiagnInc")) {
			resultatVO = new ResultatVO("CO0060", ValidadorBase.getDescripcioError("CO0060"));
		} else if(jCodigo.endsWith("plDuraProbOBl")){
			resultatVO = new ResultatVO("CO0090", ValidadorBase.getDescripcioError("CO0090"));
		} else if(jCodigo.endsWith("plDataEnregObl")){
			resultatVO = new ResultatVO("EP0190", ValidadorBase.getDescripcioError("EP0190"));
		} else if(jCodigo.endsWith("plDataDclObl")){
			resultatVO = new ResultatVO("EP0060", ValidadorBase.getDescripcioError("EP0060"));
		} else if(jCodigo.endsWith("plTipContObl")){
			resultatVO = new ResultatVO("EP0180", ValidadorBase.getDescripcioError("EP0180"));
		} else if(jCodigo.endsWith("plNumEpisObl")){
			resultatVO = new ResultatVO("EP0040", ValidadorBase.getDescripcioError("EP0040"));
		} else if(jCodigo.endsWith("plTipComInc")){
			resultatVO = new ResultatVO("CO0040", ValidadorBase.getDescripcioError("CO0040"));
		} else if(jCodigo.endsWith("plDataComInc")){
			resultatVO = new ResultatVO("CO0440", ValidadorBase.getDescripcioError("CO0440"));
		} else if(jCodigo.endsWith("plDataComOBl")){
			resultatVO = new ResultatVO("CO0430", ValidadorBase.getDescripcioError("CO0430"));
		} else if(jCodigo.endsWith("plC5NotFound")){
			resultatVO = new ResultatVO("CI0020", ValidadorBase.getDescripcioError("CI0020"));
		} else if(jCodigo.endsWith("plC4NotFound")){
			resultatVO = new ResultatVO("CO0040", ValidadorBase.getDescripcioError("CO0040"));
		} else if(jCodigo.endsWith("plAdressNotFound")){
			resultatVO = new ResultatVO("AD0070", ValidadorBase.getDescripcioError("AD0070"));
		} else if(jCodigo.endsWith("plTipComObl")){
			resultatVO = new ResultatVO("CO0040", ValidadorBase.getDescripcioError("CO0040"));
		} else if(jCodigo.endsWith("plRciNicObl")){
			resultatVO = new ResultatVO("CI0190", ValidadorBase.getDescripcioError("CI0190"));
		} else if(jCodigo.endsWith("plRciNotFound")){
			resultatVO = new ResultatVO("CI0220", ValidadorBase.getDescripcioError("CI0220"));
		} else if(jCodigo.endsWith("plErrorC_Rci")){
			resultatVO = new ResultatVO("CI0010", ValidadorBase.getDescripcioError("CI0010"));
		} else if(jCodigo.endsWith("plTipComuObl")){
			resultatVO = new ResultatVO("CO0720", ValidadorBase.getDescripcioError("CO0720"));
		} else if(jCodigo.endsWith("plUsuObl")){
			// A missing user is reported with the generic E00020 and is also logged as an error.
			icamLog.error("[RegistrarItMgr.mapeoErroresPL]plUsuObl = > E00020");
			resultatVO = new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020"));
		} else if(jCodigo.endsWith("plErrorRecEit")){
			resultatVO = new ResultatVO("CI0150", ValidadorBase.getDescripcioError("CI0150"));
		} else if(jCodigo.endsWith("plErrorInsertEit")){
			resultatVO = new ResultatVO("CO0550", ValidadorBase.getDescripcioError("CO0550"));
		} else if(jCodigo.endsWith("plErrorInserirSae")){
			resultatVO = new ResultatVO("CO0510", ValidadorBase.getDescripcioError("CO0510"));
		} else if(jCodigo.endsWith("plErrorUpdateEit") || jCodigo.endsWith("plErrorEpiNoObert")){
			resultatVO = new ResultatVO("EP0130", ValidadorBase.getDescripcioError("EP0130"));
		} else if(jCodigo.endsWith("plErrorSolEit")){
			resultatVO = new ResultatVO("EP0220", ValidadorBase.getDescripcioError("EP0220"));
		} else if(jCodigo.endsWith("plIdentsObl")){
			resultatVO = new ResultatVO("CI0030", ValidadorBase.getDescripcioError("CI0030"));
		} else if(jCodigo.endsWith("plTipDocInc")){
			resultatVO = new ResultatVO("CI0020", ValidadorBase.getDescripcioError("CI0020"));
		} else if(jCodigo.endsWith("plErrorSeqEit")){
			resultatVO = new ResultatVO("CO0230", ValidadorBase.getDescripcioError("CO0230"));
		} else if(jCodigo.endsWith("plErrorCalNomPer")){
			resultatVO = new ResultatVO("CI0060", ValidadorBase.getDescripcioError("CI0060"));
		} else if(jCodigo.endsWith("plErrorCalNomCol")){
			resultatVO = new ResultatVO("AP0030", ValidadorBase.getDescripcioError("AP0030"));
		} else if(jCodigo.endsWith("plErrorCalEtiq")){
			resultatVO = new ResultatVO("AD0060", ValidadorBase.getDescripcioError("AD0060"));
		} else if(jCodigo.endsWith("plErrorCalEtiq")){
			resultatVO = new ResultatVO("AD0060", ValidadorBase.getDescripcioError("AD0060"));
		} else if(jCodigo.endsWith("plErrorGravarSic")){
			resultatVO = new ResultatVO("SL0080", ValidadorBase.getDescripcioError("SL0080"));
		} else if(jCodigo.endsWith("plCodiDiagObl")){
			resultatVO = new ResultatVO("CO0060", ValidadorBase.getDescripcioError("CO0060"));
		} else if(jCodigo.endsWith("plMotComuComObl")){
			resultatVO = new ResultatVO("CO0640", ValidadorBase.getDescripcioError("CO0640"));
		} else if(jCodigo.endsWith("plMotComuComInc")){
			resultatVO = new ResultatVO("CO0180", ValidadorBase.getDescripcioError("CO0180"));
		} else if(jCodigo.endsWith("plOeitRCAInc")){
			resultatVO = new ResultatVO("CO0675", ValidadorBase.getDescripcioError("CO0675"));
		} else if(jCodigo.endsWith("plOeitIncCom")){
			resultatVO = new ResultatVO("CO0670", ValidadorBase.getDescripcioError("CO0670"));
		} else if(jCodigo.endsWith("plOeitInc")){
			resultatVO = new ResultatVO("CO0020", ValidadorBase.getDescripcioError("CO0020"));
		} else if(jCodigo.endsWith("plTreaObl")){
			resultatVO = new ResultatVO("CO0715", ValidadorBase.getDescripcioError("CO0715"));
		} else if(jCodigo.endsWith("plTreaCeiInc")){
			resultatVO = new ResultatVO("CO0010", ValidadorBase.getDescripcioError("CO0010"));
		} else if(jCodigo.endsWith("plCmrmCeiObl")){
			resultatVO = new ResultatVO("CO0010", ValidadorBase.getDescripcioError("CO0010"));
		} else if(jCodigo.endsWith("plCsadSacObl") || jCodigo.endsWith("plCsadInc")){
			resultatVO = new ResultatVO("EP0010", ValidadorBase.getDescripcioError("EP0010"));
		} else if(jCodigo.endsWith("plDataComRep")){
			resultatVO = new ResultatVO("CO0300", ValidadorBase.getDescripcioError("CO0300"));
		} else if(jCodigo.endsWith("plTipComuObl")){
			icamLog.error("[RegistrarItMgr.mapeoErroresPL]plTipComuObl = > E00020");
			resultatVO = new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020"));
		} else if(jCodigo.endsWith("plValidarComErrorplErrorRecEitAltre") || jCodigo.endsWith("plValidarComErrorRecSAE") || jCodigo.endsWith("plValidarComErrorAltreCont") || jCodigo.endsWith("plValidarComErrorplErrorObtenirDadesDarrerCom") || jCodigo.endsWith("others")) {
			resultatVO = new ResultatVO("E00030", ValidadorBase.getDescripcioError("E00030"));
		} else if(jCodigo.endsWith("plOrgNoTipUp")){
			resultatVO = new ResultatVO("AP0020", ValidadorBase.getDescripcioError("AP0020"));
		} else if(jCodigo.endsWith("plCodColObl")){
			resultatVO = new ResultatVO("CO0330", ValidadorBase.getDescripcioError("CO0330"));
		} else if(jCodigo.endsWith("plCprColObl")){
			resultatVO = new ResultatVO("CO0340", ValidadorBase.getDescripcioError("CO0340"));
		} else if(jCodigo.endsWith("plDccoColObl")){
			resultatVO = new ResultatVO("CO0350", ValidadorBase.getDescripcioError("CO0350"));
		} else if(jCodigo.endsWith("plNcmColObl")){
			resultatVO = new ResultatVO("CO0360", ValidadorBase.getDescripcioError("CO0360"));
		} else if(jCodigo.endsWith("plNpeColObl")){
			resultatVO = new ResultatVO("CO0370", ValidadorBase.getDescripcioError("CO0370"));
		} else if(jCodigo.endsWith("plPcgColObl")){
			resultatVO = new ResultatVO("CO0380", ValidadorBase.getDescripcioError("CO0380"));
		} else if(jCodigo.endsWith("plColegiatInc")){
			resultatVO = new ResultatVO("CO0390", ValidadorBase.getDescripcioError("CO0390"));
		} else if(jCodigo.endsWith("plValidarComErrorFormatNum11")){
			resultatVO = new ResultatVO("EP0250", ValidadorBase.getDescripcioError("EP0250"));
		} else if(jCodigo.endsWith("plValidarComErrorplErrorObtDiesDatCom9")){
			resultatVO = new ResultatVO("CO0294", ValidadorBase.getDescripcioError("CO0294"));
		} else if(jCodigo.endsWith("plValidarComErrorplErrorObtDiesDatCom5")){
			resultatVO = new ResultatVO("CO0809", ValidadorBase.getDescripcioError("CO0809"));
		} else if (jCodigo
				.endsWith("plErrorDataComunicatCIncorrecte")) {
			resultatVO = new ResultatVO("CO0485", ValidadorBase.getDescripcioError("CO0485"));
		} else if (jCodigo
				.endsWith("plErrorDataComunicatLIncorrecte")) {
			resultatVO = new ResultatVO("CO0485", ValidadorBase.getDescripcioError("CO0485"));
		} else if (jCodigo
				.endsWith("plNoExisteixEpisodiRecaiguda")) {
			resultatVO = new ResultatVO("CO0810", ValidadorBase.getDescripcioError("CO0810"));
		} else if (jCodigo
				.endsWith("plErrorCiutadabloquejat")) {
			resultatVO = new ResultatVO("CO0811", ValidadorBase.getDescripcioError("CO0811"));
		} else if (jCodigo
				.endsWith("plObtenirDiesDataComErrorObtenirDies5")) {
			resultatVO = new ResultatVO("CO0809", ValidadorBase.getDescripcioError("CO0809"));
		} else if (jCodigo
				.endsWith("pl52ComRegistrats")) {
			resultatVO = new ResultatVO("CO0999", ValidadorBase.getDescripcioError("CO0999"));
		} else if (jCodigo
				.endsWith("plEpisodiRecaigudaAnulat")) {
			resultatVO = new ResultatVO("EP0270", ValidadorBase.getDescripcioError("EP0270"));
		} else if (jCodigo
				.endsWith("ErrorRecaigudaMaxDifActEpi")) {
			resultatVO = new ResultatVO("EP0300", ValidadorBase.getDescripcioError("EP0300"));
		} else if (jCodigo
				.endsWith("ErrorRecaigudaMaxAcumulEpi")) {
			resultatVO = new ResultatVO("EP0310", ValidadorBase.getDescripcioError("EP0310"));
		} else if (jCodigo
				.endsWith("plValidarComErrorplDiagnContInc")) {
			resultatVO = new ResultatVO("CO0061", ValidadorBase.getDescripcioError("CO0061"));
		} else {
			icamLog.error("[RegistrarItMgr.mapeoErroresPL] ERRORPL NO CONTROLAR jCodigo= : "+jCodigo+ " => CO0290");
			resultatVO = new ResultatVO("CO0290", ValidadorBase.getDescripcioError("CO0290"));
		}
		return resultatVO;
	}



                /**
                 * Runs the checks in a fixed order, each only while registrarItVO has no result,
                 * so the first failure decides the answer. The order is: catalogue data, citizen
                 * identification, a duplicate open comunicat (EP0280), then an extra check that
                 * depends on the comunicat type. Type "B" must have no open comunicat of the same
                 * contingency (EP0160); any other type needs an episode open for the contingency
                 * (EP0151, or EP0040 when the number is missing). The outcome is left in
                 * registrarItVO.getResultat(); the returned value is never set and stays null.
                 */
                private ResultatVO validarCataleg(
                                                EnregistrarItVO registrarItVO, boolean esBatch) {


                                // Used only to stamp the debug start line with milliseconds.
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                                                "dd/MM/yyyy HH:mm:ss:SSS");


                                icamLog.debug("[RegistrarItMgr.validarCataleg](VO, boolean) - INICIO: "
                                                                + sdf.format(new Date()));



                                ResultatVO resultatVO = null;

                                // This overload catches its own errors and records them in the VO,
                                // so nothing is thrown back here.
                                validarCataleg(registrarItVO);
                                if (registrarItVO.getResultat() == null) {
                                	// Runs only when the catalogue data passed. It may replace the
                                	// NIC, so the checks below use the identified citizen.
                                	validarCiutada(registrarItVO,esBatch);
                                }

                                 // Validem que el mateix tipus de comunicat per el ciutada en aquesta AP no existeixi ja un anterior obert
                                if (registrarItVO.getResultat() == null
                                                                && validarComunicatsCiutada(registrarItVO.getComunicat().getCODI_CONTINGENCIA(),registrarItVO.getComunicat().getTIPUS_COMUNICAT(),registrarItVO.getCiutada().getNIC_CIUTADA(),registrarItVO.getComunicat().getDATA_COMUNICAT(),registrarItVO.getComunicat().getCODI_AP_COMUNICADORA(),registrarItVO.getComunicat().getTIPUS_AP_COMUNICADORA())) {
                                                registrarItVO.setResultat(new ResultatVO(
                                                                                                "EP0280", ValidadorBase.getDescripcioError("EP0280")));

                                }
                                // Si es una comunicació d'una baixa, el ciutada no pot tenir ja una baixa oberta per la mateixa contingencia
                                if (registrarItVO.getResultat() == null && "B".equals(registrarItVO.getComunicat().getTIPUS_COMUNICAT())){
                                	           try {
                                	           	       // GestionIit works on the citizen's NIC given to it
                                	           	       // below, with its other parameters left null.
                                	           	       GestionIit giit = new GestionIit();
                                	           	       String abierto=null;
                                                       // A new connection from ConnectionDispenserThread,
                                                       // handed to GestionIit.
                                                       Connection conn = ConnectionDispenserThread.getConnection();
                                	           	       giit.SetParametros(conn, new GsaBeans(),registrarItVO.getCiutada().getNIC_CIUTADA(),  null, null, null,null);
                                				       // Contingency "C" checks TieneComun and every other
                                				       // code checks TieneLaboral; for example, "L" uses
                                				       // TieneLaboral.
                                				       if (registrarItVO.getComunicat().getCODI_CONTINGENCIA().equals("C")) {
                                				    	       abierto=giit.TieneComun();
                                					   } else {
                                						       abierto=giit.TieneLaboral();
                                				    	
                                				      }
                                				      // Only the exact text "true" counts as an open
                                				      // comunicat.
                                				      if (abierto.equals("true")){
                                				    	      registrarItVO.setResultat(new ResultatVO(
                                                                                                                      "EP0160", ValidadorBase.getDescripcioError("EP0160")));
                                				      }
                                								    	
									} catch (NoNulo nne) {
									       // A NoNulo from GestionIit is answered like an open
									       // comunicat, with EP0160.
									       registrarItVO.setResultat(new ResultatVO(
                                                                                       "EP0160", ValidadorBase.getDescripcioError("EP0160")));
										
									}
                                	
                                }

                                // Si no es una baixa, l'episodi ha d'estar obert per la contingencia que ha comunicat
                                if (registrarItVO.getResultat() == null && !"B".equals(registrarItVO.getComunicat().getTIPUS_COMUNICAT())){
                                                //Validacio de la contingencia
                                               if (registrarItVO.getEpisodi().getNUM_EPISODI() != null && !"".equals(registrarItVO.getEpisodi().getNUM_EPISODI())) {
                                                       // Reached only with a non-empty episode number.
                                                       if(!episodiObertPerCTC(registrarItVO.getEpisodi().getNUM_EPISODI(), registrarItVO.getComunicat().getCODI_CONTINGENCIA())){
                                                           registrarItVO.setResultat(new ResultatVO(
                                                                                              "EP0151", ValidadorBase.getDescripcioError("EP0151")));
                                                                              }
                                               } else {
                                                                                // A comunicat of any type other than "B" must name
                                                                                // an episode; a null or empty number gives EP0040.
                                                                                registrarItVO.setResultat(new ResultatVO(
                                                                                                                                "EP0040", ValidadorBase.getDescripcioError("EP0040")));
                                               }
                                }

                                return resultatVO;
                }


                /**
                 * Si no es una baixa, obte el NIC del ciutada a partir de l'EIT; despres
                 * identifica el ciutada (o el crea) i completa les seves dades.
                 * @param registrarItVO
                 * @param esBatch
                 */
                private void validarCiutada(EnregistrarItVO registrarItVO,boolean esBatch) {
                  // Fills the citizen section with an identified citizen. For any type but "B" the
                  // NIC is first replaced by the one obtenirNicPerEIT finds for the episode.
                  // Outside the batch, the citizen is looked up with recuperarCiutadaVoSICRCA and
                  // created with RegistrarIt.crearCiutada when not found. In the batch, it is
                  // looked up with identificarCiudadanoUnico, compared with RCA when RCA is
                  // reachable, and created either through RCA or from the request. Failures end as
                  // codes in registrarItVO's result and are never thrown.
                  CiutadaVO ciutadaWs = null;
                  // Si no es una baixa s'obte el NIC des de l'episodi.
                  if (!"B".equals(registrarItVO.getComunicat().getTIPUS_COMUNICAT())) {
                                                                // Overwrites any NIC that came in the request.
                                                                registrarItVO.getCiutada().setNIC_CIUTADA(obtenirNicPerEIT(registrarItVO.getEpisodi().getNUM_EPISODI()));
                                                                icamLog.info("[RegistrarItMgr.validarCiutada] Tipus de comunicat: "+registrarItVO.getComunicat().getTIPUS_COMUNICAT());
                  }else{
                	  icamLog.info("[RegistrarItMgr.validarCiutada] Tipus de comunicat Baixa?: "+registrarItVO.getComunicat().getTIPUS_COMUNICAT());
                  }
    
                if(!esBatch){
			            try {
			                        ciutadaWs = registrarItVO.getCiutada();
								  	String usuari=registrarItVO.getUsuari().getNOM_USUARI();
			                        // Receives the shared RCA user and the errorConectarRca flag,
			                        // so RCA state left by a batch run on the same instance also
			                        // applies here.
			                        CiutadaVo ciutadaVoGarteria=recuperarCiutadaVoSICRCA(usuari, ciutadaWs,usuariRcaVO,errorConectarRca);
			                        if (ciutadaVoGarteria!=null) {
			                                                        ciutadaWs.setNIC_CIUTADA(ciutadaVoGarteria.getNic());
			                                                        // Document type, document number, NASS and CIP are
			                                                        // set from registrarItVO.getCiutada(), while the
			                                                        // names, sex, birth date and post-it fields come
			                                                        // from the registry record.
			                                                        ciutadaWs.setTIPUS_DOCUMENT_CIUTADA(registrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA());
			                                                        ciutadaWs.setDOCUMENT_ID_CIUTADA(registrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA());
			                                                        ciutadaWs.setNOM_CIUTADA(ciutadaVoGarteria.getNom());
			                                                        ciutadaWs.setPRIMER_COGNOM_CIUTADA(ciutadaVoGarteria.getPrimerCognom());
			                                                        ciutadaWs.setSEGON_COGNOM_CIUTADA(ciutadaVoGarteria.getSegonCognom());
			                                                        ciutadaWs.setGENERE(ciutadaVoGarteria.getSexo());
			                                                        ciutadaWs.setDATA_NAIXEMENT(ciutadaVoGarteria.getDataNaixement());
			                                                        ciutadaWs.setNASS_CIUTADA(registrarItVO.getCiutada().getNASS_CIUTADA());
			                                                        ciutadaWs.setCIP_CIUTADA(registrarItVO.getCiutada().getCIP_CIUTADA());

			                                                        ciutadaWs.setPOSTIT_1(ciutadaVoGarteria.getPostIt1());
			                                                        ciutadaWs.setPOSTIT_2(ciutadaVoGarteria.getPostIt2());
			                                                        ciutadaWs.setPOSTIT_3(ciutadaVoGarteria.getPostIt3());
			                                                        ciutadaWs.setPOSTIT_5(ciutadaVoGarteria.getPostIt5());
			                                                        registrarItVO.setCiutada(ciutadaWs);
			                        }else{
			                                try {
			                                                        RegistrarIt registrarIt = new RegistrarIt();
			                                                        // When no registry record is found, the citizen is
			                                                        // created from the request data.
			                                                        registrarIt.crearCiutada(registrarItVO);
			                                } catch (IcamModelException imex) {
			                                                        String missatge = "";
			                                                        // The model exception's SQLState becomes the
			                                                        // response code when it is present; otherwise the
			                                                        // code is CI0500.
			                                                        missatge = imex.getSQLState();
			                                                        if (missatge != null && !"".equals(missatge)) {
			                                                                                registrarItVO.setResultat(new ResultatVO(missatge, ValidadorBase.getDescripcioError(missatge)));
			                                                        }
			                                                        else {
			                                                                                registrarItVO.setResultat(new ResultatVO("CI0500", ValidadorBase.getDescripcioError("CI0500")));
			                                                        }
			                                }catch (Exception ee) {
			                                                                icamLog.error("[RegistrarItMgr.validarCataleg] Error E00021: " + Utils.getStackTrace(ee));
			                                                                registrarItVO.setResultat(new ResultatVO("E00021", ValidadorBase.getDescripcioError("E00021")));
			                                }
			                        }
			            } catch (IcamGlobalException ige) {
			                                icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamGlobalException: " + Utils.getStackTrace(ige));

			                                // Codes starting with "CI0" are passed through as the
			                                // response; every other code becomes E00021.
			                                if (ige.getCodigo().startsWith("CI0")) {
			                                                        registrarItVO.setResultat(new ResultatVO(ige.getCodigo(),ValidadorBase.getDescripcioError(ige.getCodigo())));
			                               }
			                                else {

			                                                        icamLog.error("[RegistrarItMgr.validarCataleg] Error E00021: " + Utils.getStackTrace(ige));
			                                                        registrarItVO.setResultat(new ResultatVO("E00021", ValidadorBase.getDescripcioError("E00021")));
			                                }
			            } catch (SQLException sqe) {
			                                                        // SQLException gives E00010, and any other exception
			                                                        // gives E00022.
			                                                        registrarItVO.setResultat(new ResultatVO("E00010", ValidadorBase.getDescripcioError("E00010")));
			                                                        return;
			            } catch (Exception ee) {
			                                                        icamLog.error("[RegistrarItMgr.validarCataleg] Error E00022: " + Utils.getStackTrace(ee));
			                                                        registrarItVO.setResultat(new ResultatVO("E00022", ValidadorBase.getDescripcioError("E00022")));
			                                                        return;
			            }
                }else{
			            RegistrarIt registrarIt = new RegistrarIt();
			            try {
			                                // Multiple or missing matches arrive as
			                                // IcamGlobalException codes, which are mapped in the
			                                // handlers at the end of this branch.
			                                CiutadaVo ciutadaVoGarteria = identificarCiudadanoUnico(registrarItVO.getCiutada());
			                                if (ciutadaVoGarteria != null) {
			                                                        icamLog.info("[RegistrarItMgr.validarCataleg]Ciudadano Encontrado en RCI con NIC " + ciutadaVoGarteria.getNic());
			                                                        /* Consultem a RCA per veure si cal actualitzar alguna dada del ciutadà:
			                                                         * document d'identitat, CIP, NASS, CUP_ASS i ADC. */
                                                                                CiutadaIt ciutadaIt=new CiutadaIt(ciutadaVoGarteria);
                                                                                // While RCA is reachable, checkCiudadano tests the
                                                                                // registry record against the comunicating AP. False
                                                                                // means something is missing, and RCA is then called
                                                                                // to update the record.
                                                                                if (!errorConectarRca) {
                                                                                        // comprobar si faltan datos del ciudadano
                                                                                        boolean faltaDatos = !ciutadaIt.checkCiudadano(registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());
                                                                                        if (faltaDatos) {
                                                                                                        numLlamadaRCA++;
                                                                                                        // The buffer only builds the info log line that
                                                                                                        // lists what will be updated.
                                                                                                        StringBuffer sb = new StringBuffer();
                                                                                                        if (ciutadaIt.isActualizarDocIden()) {
                                                                                                                sb.append("Actualizar datos Ident. de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nTDI actual: "+ciutadaVoGarteria.getCodiTipoDocumentoIdentif());
                                                                                                                sb.append("\nNDID actual: "+ciutadaVoGarteria.getNumeroDocumentoIdentif());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarCIP()) {
                                                                                                                sb.append("Actualizar datos Ident. de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nCIP actual: "+ciutadaVoGarteria.getCip());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarNASS()) {
                                                                                                                sb.append("Actualizar datos Ident. de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nNASS actual: "+ciutadaVoGarteria.getNass());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarCUP_ASS()) {
                                                                                                                sb.append("Actualizar CUP_ASS de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nCUP_ASS actual: "+ciutadaVoGarteria.getCUP_ASS());
                                                                                                                sb.append("\nAP comunicadora: "+registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarADC()) {
                                                                                                                // A null current ADC number means the ADC will be
                                                                                                                // created; otherwise the existing one is updated.
                                                                                                                if (ciutadaIt.getAdc_nsreActual()==null) sb.append("Crear ADC del Ciutada con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                else sb.append("Actualizar ADC num. "+ciutadaIt.getAdc_nsreActual()+" del Ciutada con NIC "+ciutadaVoGarteria.getNic());
                                                                                                        }
                                                                                                        icamLog.info("Actualizaci\u00c3\u00b3 #"+numLlamadaRCA+": "+sb);
                                                                                                        // Created on first need and kept for every later
                                                                                                        // citizen of this instance.
                                                                                                        if(usuariRcaVO==null) usuariRcaVO=new UsuarioRcaVo();
                                                                                                        try {
                                                                                                                        ciutadaIt.actualizaCiudadano(usuariRcaVO, registrarItVO.getUsuari().getCODI_USUARI());
                                                                                                        } catch (UsuariRcaException ure) {
                                                                                                                        icamLog.error("[RegistrarItMgr.validarCataleg] UsuariRcaException "+ure.getMessage());
                                                                                                                        // No es torna a provar RCA en aquesta execucio
                                                                                                                        errorConectarRca=true;
                                                                                                        }
                                                                                        }else{
                                                                                                        numCiutadaOK++;
                                                                                        }
                                                                                }
                                                                                // Whatever the RCA step did, the request's identity
                                                                                // fields are taken from the registry record. Unlike
                                                                                // the web-service branch, the document, NASS and CIP
                                                                                // are replaced too.
                                                                                registrarItVO.getCiutada().setNIC_CIUTADA(ciutadaVoGarteria.getNic());
                                                                        registrarItVO.getCiutada().setTIPUS_DOCUMENT_CIUTADA(ciutadaVoGarteria.getCodiTipoDocumentoIdentif());
                                                                        registrarItVO.getCiutada().setDOCUMENT_ID_CIUTADA(ciutadaVoGarteria.getNumeroDocumentoIdentif());
                                                                                registrarItVO.getCiutada().setNOM_CIUTADA(ciutadaVoGarteria.getNom());
                                                                        registrarItVO.getCiutada().setPRIMER_COGNOM_CIUTADA(ciutadaVoGarteria.getPrimerCognom());
                                                                        registrarItVO.getCiutada().setSEGON_COGNOM_CIUTADA(ciutadaVoGarteria.getSegonCognom());
                                                                        registrarItVO.getCiutada().setGENERE(ciutadaVoGarteria.getSexo());
                                                                        registrarItVO.getCiutada().setDATA_NAIXEMENT(ciutadaVoGarteria.getDataNaixement());
                                                                        registrarItVO.getCiutada().setNASS_CIUTADA(ciutadaVoGarteria.getNass());
                                                                        registrarItVO.getCiutada().setCIP_CIUTADA(ciutadaVoGarteria.getCip());

							    } else {
							    	// With no registry record, a CiutadaVo is built from the
							    	// request, with CUP_ASS set to the comunicating AP code.
							    	icamLog.info("[RegistrarItMgr.validarCataleg]Ciudadano NO Encontrado en RCI");
							            // No encuentra al ciutadà en RCI: se crea con los datos recibidos
								    	CiutadaVo ciutadaVo = new CiutadaVo();

                                                                                ciutadaVo.setSexo(registrarItVO.getCiutada().getGENERE());
                                                                                ciutadaVo.setNom(registrarItVO.getCiutada().getNOM_CIUTADA());
								    	ciutadaVo.setCip(registrarItVO.getCiutada().getCIP_CIUTADA());
								    	ciutadaVo.setNass(registrarItVO.getCiutada().getNASS_CIUTADA());
								    	ciutadaVo.setCodiTipoDocumentoIdentif(registrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA());
								    	ciutadaVo.setNumeroDocumentoIdentif(registrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA());
								    	ciutadaVo.setNic(registrarItVO.getCiutada().getNIC_CIUTADA());

								    	ciutadaVo.setPrimerCognom(registrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA());
								    	ciutadaVo.setSegonCognom(registrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA());
								    	ciutadaVo.setDataNaixement(registrarItVO.getCiutada().getDATA_NAIXEMENT());
								    	ciutadaVo.setCUP_ASS(registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());

                                                                                ciutadaVo.setTelefono(registrarItVO.getCiutada().getTELEFON());
								    	CiutadaIt ciutadaIt=new CiutadaIt(ciutadaVo);
                                                                        // Stays false when RCA is not reachable, so the
                                                                        // citizen is then created from the request data.
                                                                        boolean faltaDatos = false;
                                                                        if (!errorConectarRca) {
                                                                                        // comprobar si faltan datos del ciudadano o de su direccion
                                                                                        faltaDatos = !ciutadaIt.checkCiudadano(registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());
                                                                                        // Even when checkCiudadano passes, a null or empty
                                                                                        // street name or locality counts as missing data.
                                                                                        // For example, NOM_VIA_PUBLICA "" sets faltaDatos to
                                                                                        // true, and the citizen is then created through RCA.
                                                                                        if(!faltaDatos){
                                                                                                String nomVia = registrarItVO.getAdressa().getNOM_VIA_PUBLICA();
                                                                                                String codiLoc = registrarItVO.getAdressa().getCODI_LOCALITAT();
                                                                                                if(nomVia==null||codiLoc==null||nomVia.equals("")||codiLoc.equals("")){
                                                                                                        faltaDatos = true;
                                                                                                }
                                                                                        }
                                                                        }
                                                                        icamLog.debug("[RegistrarItMgr.validarCataleg]faltaDatos="+faltaDatos);
									if (faltaDatos) {
                                                                                        numLlamadaRCA++;
                                                                                        if(usuariRcaVO==null) usuariRcaVO=new UsuarioRcaVo();

                                                                                        icamLog.info("[RegistrarItMgr.validarCataleg]ciutadaIt.creaCiudadano:se crea el ciudadano con los datos recuperados de RCA");
											// creaCiudadano returns the NIC of the new citizen,
											// which replaces the NIC in the request.
											String nic=ciutadaIt.creaCiudadano(usuariRcaVO, registrarItVO.getUsuari().getCODI_USUARI());
											registrarItVO.getCiutada().setNIC_CIUTADA(nic);
									}else{
                                                                                        // Counted both when the check passed and when RCA
                                                                                        // was skipped, because faltaDatos stays false in
                                                                                        // both cases.
                                                                                        numCiutadaOK++;
                                                                                        /*
                                                                                         * Si no faltan datos, creamos con los datos de la UP
                                                                                         */
                                                                                        try {
                                                                                                        icamLog.info("[RegistrarItMgr.validarCataleg]registrarIt.crearCiutada:se crea el ciudadano con los datos falicitados por la UP");
                                                                                                        registrarIt.crearCiutada(registrarItVO);
                                                                                        } catch (IcamModelException imex) {
                                                                                                                        // Any model error while creating the citizen from
                                                                                                                        // the request gives CI0500.
                                                                                                                        registrarItVO.setResultat(new ResultatVO("CI0500", ValidadorBase.getDescripcioError("CI0500")));                                                                        }
									}
							    }
			            }catch (IcamGlobalException ige) {
			                                        icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamGlobalException: " + Utils.getStackTrace(ige));
			                                        // Codes starting with "CI0" pass through. The three
			                                        // RcrCiutada codes map to CI0245, CI0010 and CI0015
			                                        // in the order listed, and every other code gives
			                                        // E00020.
			                                        if (ige.getCodigo().startsWith("CI0")) {
			                                                                registrarItVO.setResultat(new ResultatVO(ige.getCodigo(),ValidadorBase.getDescripcioError(ige.getCodigo())));
			                                        }
			                                        else if (ige.getCodigo().equals("error.RcrCiutada.multipleCiutadanosRCA")) {
			                                                                registrarItVO.setResultat(new ResultatVO("CI0245",ValidadorBase.getDescripcioError("CI0245")));
			                                                                /*
			                                                                 * Hay multiples ciudadanos
			                                                                 */
			                                        }
			                                        else if (ige.getCodigo().equals("error.RcrCiutada.noCiutadanos")) {
			                                                                registrarItVO.setResultat(new ResultatVO("CI0010",ValidadorBase.getDescripcioError("CI0010")));
			                                        }
			                                        else if (ige.getCodigo().equals("error.RcrCiutada.noCiutadanosRCA")) {
			                                                                registrarItVO.setResultat(new ResultatVO("CI0015",ValidadorBase.getDescripcioError("CI0015")));
			                                                                /*
			                                                                 * No se encontro el ciutadano en RCA
			                                                                 */
			                                        }
			                                        else {
			                                                                icamLog.error("validarCataleg Error E00020: " + Utils.getStackTrace(ige));
			                                                                registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                        }
			                }catch (UsuariRcaException ibe) {
			                                                // An UsuariRcaException raised outside the inner
			                                                // try, for example by creaCiudadano, lands here. The
			                                                // one from actualizaCiudadano is caught earlier and
			                                                // only disables RCA.
			                                                icamLog.error("[RegistrarItMgr.registrarItSincrona]UsuariRcaException = > E00020: " + Utils.getStackTrace(ibe));
			                                                 registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                                 return;
			                }
			                catch (IcamModelException ime) {
			                                                // Model and business exceptions both end as E00020.
			                                                icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamModelException=>E00020 "+Utils.getStackTrace(ime));
			                                                registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                                return;
			                }catch (IcamBusinessException ibe) {
			                                icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamBusinessException = > E00020: " + Utils.getStackTrace(ibe));
			                                registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                return;
			            }
                    }
            }
                


	/**
	 * Chains the field checks of ValidadorEnregistrarIt, the user check and, only when both pass,
	 * validarCataleg with esBatch false. An early error is stored without running the catalogue
	 * checks. When no step set a result the VO gets "0", so the returned VO always carries a
	 * result.
	 */
	private EnregistrarItVO validarRegistrarIT(EnregistrarItVO registrarItVO, boolean esSincrona) throws IOException,ValidatorException {

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");

		icamLog.debug("RegistrarItMgr.validarRegistrarIT() - INICIO: " + sdf.format(new Date()));

		ResultatVO resultatVO = null;

		//Aplicamos validaciones locales a registrarItVO
		resultatVO = ValidadorEnregistrarIt.vadidar(registrarItVO);

		//validamos el utilizador
		if ( resultatVO == null ){
			String errorUsuari = validarUsuari(registrarItVO.getUsuari());
			if (errorUsuari != null && !"0000".equals(errorUsuari)){
				resultatVO = new ResultatVO(errorUsuari, ValidadorBase.getDescripcioError(errorUsuari));
			}
		}

		if( resultatVO == null ) {
			// Si resultatVO es null - No ha habido error en ninguna de las validaciones anteriores.
			validarCataleg(registrarItVO,false);
		}else{
			// Si resultatVO no es null ha habido algun error que no es necesario validar en el catalogo
			registrarItVO.setResultat(resultatVO);
		}

		// No error from any step means the success code "0".
		if(registrarItVO.getResultat() == null) {
			registrarItVO.setResultat(new ResultatVO("0", ValidadorBase.getDescripcioError("0")));
		}

		icamLog.debug("RegistrarItMgr.validarRegistrarIT() - FIN: " + sdf.format(new Date()));

		return registrarItVO;
	}

	/**
	 * Checks the request against the database catalogues and stops at the first failure. Each
	 * failure is thrown as an IcamGlobalException with its code and caught at the end into the VO
	 * result. Along the way it may register an unknown professional, fill missing professional
	 * names from the stored record, and overwrite diagnosis descriptions with the catalogue text.
	 * SQLException gives E00010 and any other exception gives E00020.
	 */
	private void validarCataleg(EnregistrarItVO registrarItVO) {

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");

		DaoTabla.log.debug("RegistrarItMgr.validarCataleg(VO) - INICIO: " + sdf.format(new Date()));

		try {

			AtencioPrimariaVO atencioPrimariaWS = registrarItVO.getAtencioPrimaria();
			ComunicatVO comunicatItWS = registrarItVO.getComunicat();
			CiutadaVO ciutadaWs = registrarItVO.getCiutada();
			// Starts as an empty record so it can be filled and inserted when the professional is
			// unknown.
			Atstrtbcol atCol = new Atstrtbcol();
			SituacioLaboralVO[] situacioLaboralWS = registrarItVO.getLlistaSituacionsLaborals();
			String tipusAp  = null;

			// Obtenemos la conexion.
			Connection conn = ConnectionDispenserThread.getConnection();

			// Validar el tipus d'ap que comuniqui (atencioPrimaria)
			tipusAp = MetaTaulas.getTipusOrganitzacio(conn,atencioPrimariaWS.getTIPUS_AP_COMUNICADORA());
			// The primary care type must have a non-empty description in the metadata tables; null
			// or "" gives AP0020.
			if (tipusAp == null ||  "".equals(tipusAp)){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0020"), "AP0020");
			}

			// Validar el paràmetre sexe del ciutadà
			if (!validarGenere(conn,registrarItVO.getCiutada().getGENERE())){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("CI0260"), "CI0260");		
			}

			// Validar codi d'ap comunicadora (tipus ap + codi ap)
			HashMap hmOeit = identificarOrgEnregistradora(atencioPrimariaWS.getTIPUS_AP_COMUNICADORA(),atencioPrimariaWS.getCODI_AP_COMUNICADORA());
			// The lookup map must report "codret" equal to "0"; any other value, or a null map,
			// gives AP0010.
			if (hmOeit == null || !hmOeit.get("codret").equals("0")){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0010"), "AP0010");
			}

			// Validar el tipus d'ap comunicador del comunicat
			tipusAp = MetaTaulas.getTipusOrganitzacio(conn,comunicatItWS.getTIPUS_AP_COMUNICADORA());
			// The same rule for the type declared in the comunicat, with CO0030.
			if (tipusAp == null ||  "".equals(tipusAp)){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0030"), "CO0030");
			}

			// Validar l'ap emissora del comunicat
			HashMap hmOeitCom = identificarOrgEnregistradora(comunicatItWS.getTIPUS_AP_COMUNICADORA(),comunicatItWS.getCODI_AP_COMUNICADORA());
			// The same rule for the comunicat's issuing organisation, with CO0020.
			if (hmOeitCom == null || !hmOeitCom.get("codret").equals("0")){
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0020"), "CO0020");
			}

			// Validar el col·legi del professional
			String strcolegiat = null;
			String numColegiat = atencioPrimariaWS.getNUMERO_COLEGIAT();
			// The number is padded on the left with '0' to 5 characters before it is combined and
			// looked up.
			numColegiat = Utils.leftPad(numColegiat,5,'0');

			// The full registration string must be exactly 9 characters. For example, COLEGIACIO
			// "1", number "123" padded to "00123", province "08" and digit "5" give "100123085",
			// which passes. A null part is concatenated as the text "null" and changes the length.
			strcolegiat = atencioPrimariaWS.getCOLEGIACIO() + 
			numColegiat +
			atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT() +
			atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT();

			if (strcolegiat.length() != 9){
				strcolegiat = null;
				throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0030"), "AP0030");
			}else{
				try{
					// Looked up with the padded number. Any failure arrives as an
					// IcamGlobalException, and only code AP0030 can lead to the insert below.
					atCol = validarColegiat(atencioPrimariaWS.getCOLEGIACIO(), numColegiat, atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT(),
							atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT());
				}
				catch(IcamGlobalException ige)
				{
					// Si el col·legiat no existeix pero venen totes les dades, el donem d'alta
					if ("AP0030".equals(ige.getCodigo()) && 
							atencioPrimariaWS.getCOLEGIACIO() != null && !"".equals(atencioPrimariaWS.getCOLEGIACIO()) &&
							atencioPrimariaWS.getNUMERO_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getNUMERO_COLEGIAT()) &&
							atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT()) &&
							atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT()) &&
							atencioPrimariaWS.getNOM_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getNOM_COLEGIAT()) &&
							atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT() != null && !"".equals(atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT())
					)
					{
						// Reached only for AP0030 with the colegiacio, number, digit, province,
						// first name and first surname all present; the second surname may be
						// empty.
						atCol.setStrcol_ccgi(atencioPrimariaWS.getCOLEGIACIO());
						atCol.setStrcol_cpr(atencioPrimariaWS.getCODI_PROVINCIA_COLEGIAT());
						atCol.setStrcol_ncm(atencioPrimariaWS.getNUMERO_COLEGIAT());
						atCol.setStrcol_dcco(atencioPrimariaWS.getDIGIT_CONTROL_COLEGIAT());
						atCol.setStrcol_npe(atencioPrimariaWS.getNOM_COLEGIAT());
						atCol.setStrcol_pcg(atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT());
						atCol.setStrcol_scg(atencioPrimariaWS.getSEGON_COGNOM_COLEGIAT());

						try
						{
							// A failed insert is reported as AP0030, the same as an unknown
							// professional.
							inserirColegiat(atCol);
						}
						catch (IcamGlobalException w)
						{
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0030"), "AP0030");
						}

					}
					else
					{
						// Any other code, or AP0030 with some field missing, is rethrown as it
						// came.
						throw ige;
					}
				}
			}

			if (atCol != null)
			{
				//si el nombre del medico es vacio lo recogemos de la tabla strtbcol
				if ("".equals(Util.Nvl(atencioPrimariaWS.getNOM_COLEGIAT()))){
					// Each empty name field is filled from the stored record; names sent in the
					// request are kept.
					atencioPrimariaWS.setNOM_COLEGIAT(Util.Nvl(atCol.getStrcol_npe()));
				}
				if ("".equals(Util.Nvl(atencioPrimariaWS.getPRIMER_COGNOM_COLEGIAT()))){
					atencioPrimariaWS.setPRIMER_COGNOM_COLEGIAT(Util.Nvl(atCol.getStrcol_pcg()));
				}
				if ("".equals(Util.Nvl(atencioPrimariaWS.getSEGON_COGNOM_COLEGIAT()))){
					atencioPrimariaWS.setSEGON_COGNOM_COLEGIAT(Util.Nvl(atCol.getStrcol_scg()));
				}
			}

			//Validar tipus de document del ciutada
			if (ciutadaWs.getTIPUS_DOCUMENT_CIUTADA() != null &&  !"".equals(ciutadaWs.getTIPUS_DOCUMENT_CIUTADA())){
				// The document type is optional, but when it is sent it must have a description,
				// otherwise CI0020.
				String descTipDoc = null;
				descTipDoc = MetaTaulas.getDescTipusDocument(conn,ciutadaWs.getTIPUS_DOCUMENT_CIUTADA());
				if (descTipDoc == null ||  "".equals(descTipDoc)){
					throw new IcamGlobalException(ValidadorBase.getDescripcioError("CI0020"), "CI0020");
				}
			}

			// Each labour situation is checked in order, and the first invalid one stops the
			// validation. Only the situation code is mandatory; the other fields are checked only
			// when present.
			if ( situacioLaboralWS != null && situacioLaboralWS.length > 0 ){

				// Para cada una de las situaciones laborales.
				for (int i=0;i<situacioLaboralWS.length;i++){	

					String descSitLaboral = null;
					String descRegimAfil = null;	
					String descTipusDoc = null;
					String descTipusEnt = null;
					String descCnae = null;

					// SL0010. Validar la situació laboral del ciutadà en base a l'accés a les metataules.
					descSitLaboral = MetaTaulas.getDescSituacioCiutada(conn,situacioLaboralWS[i].getCODI_SITUACIO_LABORAL());
					if (descSitLaboral == null ||  "".equals(descSitLaboral)){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0010"), "SL0010");
					}

					// SL0020. Validar el règim d'af. SSocial en base a les metadades.
					if (situacioLaboralWS[i].getCODI_REGIM() != null &&  !"".equals(situacioLaboralWS[i].getCODI_REGIM())){
						descRegimAfil = MetaTaulas.getRegimenAfiliacionSS(conn,situacioLaboralWS[i].getCODI_REGIM());
						if (descRegimAfil == null ||  "".equals(descRegimAfil)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0020"), "SL0020");
						}
					}

					// SL0030. Validar mutualitat del treballador
					if (situacioLaboralWS[i].getCODI_MUTUA_TREBALLADOR() != null &&  !"".equals(situacioLaboralWS[i].getCODI_MUTUA_TREBALLADOR())){
						Atsictbmut atMut = new Atsictbmut();
						atMut.setStrmut_cmt(situacioLaboralWS[i].getCODI_MUTUA_TREBALLADOR());
						Mutua mut = new Mutua(atMut);
						// The mutual must be found and must have a non-empty description; either
						// failure gives SL0030.
						mut.cercar();

						if (mut.getAt() == null){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0030"), "SL0030");
						}

						if (mut.getAt().getStrmut_dmut() == null || "".equals(mut.getAt().getStrmut_dmut())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0030"), "SL0030");
						}
					}
					// SL0040. Validar tipus document de l'empresa
					if (situacioLaboralWS[i].getTIPUS_DOCUMENT_EMPRESA() != null &&  !"".equals(situacioLaboralWS[i].getTIPUS_DOCUMENT_EMPRESA())){
						descTipusDoc = MetaTaulas.getDescTipusDocument(conn,situacioLaboralWS[i].getTIPUS_DOCUMENT_EMPRESA());
						if (descTipusDoc == null ||  "".equals(descTipusDoc)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0040"), "SL0040");
						}
					}
					//SL0050. Validar tipus d'entitat que ha de pagar
					if (situacioLaboralWS[i].getTIPUS_ENTITAT_PAGAMENT() != null &&  !"".equals(situacioLaboralWS[i].getTIPUS_ENTITAT_PAGAMENT())){
						descTipusEnt = MetaTaulas.getEntitatPagament(conn,situacioLaboralWS[i].getTIPUS_ENTITAT_PAGAMENT(),"0");
						if (descTipusEnt == null ||  "".equals(descTipusEnt)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0050"), "SL0050");
						}
					}
					//SL0070. Validar que existeixi el CNAE de l'empresa en base a les metataules.
					if (situacioLaboralWS[i].getCNAE_EMPRESA() != null &&  !"".equals(situacioLaboralWS[i].getCNAE_EMPRESA())){
						descCnae = MetaTaulas.getCae(conn,situacioLaboralWS[i].getCNAE_EMPRESA());
						if (descCnae == null ||  "".equals(descCnae)){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("SL0070"), "SL0070");
						}
					}
				}
			}

			
			// Validar que existeixi el diagnòstic en base a les metataules . Denominació diagnòstic / Descripció diagnòstic
			if (comunicatItWS.getCODI_DIAGNOSTIC() != null && !"".equals(comunicatItWS.getCODI_DIAGNOSTIC())){
				// Indicators "2" and "1" select diagVigentAvui and diagICD9VigentAvui. A null
				// result, an empty description or a DAOExeption gives CO0060, as does any other
				// indicator when a code is present. The catalogue description then replaces
				// DESCRIPCIO_DIAGNOSTIC.
				if ("2".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio tipus 2
					Diagnostic diag = new Diagnostic();
					Atsictbdgn atDgn = new Atsictbdgn();
					try{
						atDgn = diag.diagVigentAvui(comunicatItWS.getCODI_DIAGNOSTIC());
						if (atDgn == null || "".equals(atDgn.getStrdgn_dad()))
						{
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC(atDgn.getStrdgn_dad());
					}
					catch (DAOExeption e)
					{
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
					}
				}
				else if ("1".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio ICD9
					Diagnostic diag = new Diagnostic();
					Atsictbcim atCim = new Atsictbcim();
					try{
						atCim = diag.diagICD9VigentAvui(comunicatItWS.getCODI_DIAGNOSTIC());
						if (atCim == null || "".equals(atCim.getStrcim_dad())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC(atCim.getStrcim_dad());
					}
					catch (DAOExeption e){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
					}
				}
				else{
					throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0060"), "CO0060");
				}
			}

			// Validar que si informa el diagnòstic de baixa, sigui vàlid. En base a les metataules
			if (comunicatItWS.getCODI_DIAGNOSTIC_BAIXA() != null && !"".equals(comunicatItWS.getCODI_DIAGNOSTIC_BAIXA())){
				// The same rules applied to CODI_DIAGNOSTIC_BAIXA and DESCRIPCIO_DIAGNOSTIC_BAIXA,
				// with CO0730 instead of CO0060.
				if ("2".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio tipus 2
					Diagnostic diag = new Diagnostic();
					Atsictbdgn atDgn = new Atsictbdgn();
					try{
						atDgn = diag.diagVigentAvui(comunicatItWS.getCODI_DIAGNOSTIC_BAIXA());
						if (atDgn == null || "".equals(atDgn.getStrdgn_dad())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC_BAIXA(atDgn.getStrdgn_dad());
					}
					catch (DAOExeption e){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
					}
				}
				else if ("1".equals(comunicatItWS.getIND_TIPUSCODIFICACIO())){
					//codificacio ICD9
					Diagnostic diag = new Diagnostic();
					Atsictbcim atCim = new Atsictbcim();
					try{
						atCim = diag.diagICD9VigentAvui(comunicatItWS.getCODI_DIAGNOSTIC_BAIXA());
						if (atCim==null || "".equals(atCim.getStrcim_dad())){
							throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");						
						}
						comunicatItWS.setDESCRIPCIO_DIAGNOSTIC_BAIXA(atCim.getStrcim_dad());
					}
					catch (DAOExeption e){
						throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
					}
				}
				else{
					throw new IcamGlobalException(ValidadorBase.getDescripcioError("CO0730"), "CO0730");
				}
			}

		} catch (IcamGlobalException ige){	

			// The code and message come from the exception. The exceptions thrown in this method
			// carry ValidadorBase's description for their code.
			registrarItVO.setResultat( new ResultatVO(ige.getCodigo(), ige.getMessage()) );

		} catch (SQLException sqe) {
			registrarItVO.setResultat(new ResultatVO("E00010", ValidadorBase.getDescripcioError("E00010")));
		} catch (Exception ee) {
			registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
		}
	}

	/**
	 * Batch: EnregistrarItAsincron
	 */
	public void batchEnregistrarIt(){
        // Runs the asynchronous batch once, guarded by a flag in the metadata tables. If the flag
        // is not "true", it is set and committed. The RCA step then runs when enabled, each stored
        // request is validated and saved, and the clean-up, backup, PL batch, XML output, file and
        // purge steps run on one connection. Files are then moved to GTF and the flag is reset and
        // committed, whether or not the steps failed. When the flag is already "true", nothing
        // runs.
        Connection con = null;
        icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Inici BATCH "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
        try {

            con = ConnectionDispenserThread.getConnection();
    		String BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
            // Any case of "true" counts as locked.
            boolean isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
            // The counter is set to 0 at the start of each run.
            numLlamadaRCA = 0;
            icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Inici BATCH isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            if (!isLocked) {
                // A JVM-wide system property mirrors the flag and is set back to "no" at the end.
                System.setProperty("lockBatch", "si");
                MetaTaulas.setEstatEnrBatch(con, "true");
                // Committed at once, so any other run that reads the flag sees it before this one
                // starts working.
                con.commit();
        		// Re-read only for the log line.
        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("[RegistrarItMgr.batchEnregistrarIt] PROCESO BATCH isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                try {
                	icamLog.info("[RegistrarItMgr.batchEnregistrarIt] dia "+FechaUtils.getNow("dd"));
                	RegistrarIt registrarIt = new RegistrarIt();
                	String indRCA = MetaTaulas.getIndRCA(con);
                	icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Process registres SICTBRCA indRCA="+indRCA);
                	// Only the exact text "true" enables the RCA step.
                	if("true".equals(indRCA)){
                		ActualitzaCiutadaMgr acm = new ActualitzaCiutadaMgr();
                		// Its result becomes errorConectarRca, so a true result disables RCA
                		// checks for every citizen in this run.
                		errorConectarRca = acm.processaCiutadansRca();
                    	icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Fi Process SICTBRCA errorConectarRca="+errorConectarRca);
                	}
                    icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Recuperam els registres de la CBA "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                	HashMap hm = null;
                    try {

                        // A SQLException leaves hm null. The loop is then skipped, but the later
                        // steps still run.
                        hm = registrarIt.getEnregistrarItAsincron();

                    } catch (SQLException e) {
                        icamLog.error("[RegistrarItMgr.batchEnregistrarIt]Error al obtener la lista de comunicados", e);
                    }

                    if (hm != null) {
                        // Each key, read as codiEpisodi, maps to a stored request VO; i only
                        // numbers the log lines.
                        Set codis = hm.keySet();
                        String codiEpisodi;

                        int i = 1;

                        for (Iterator iterator = codis.iterator(); iterator.hasNext();) {
                            codiEpisodi = (String)iterator.next();

                            EnregistrarItVO enregistrarItVO = (EnregistrarItVO)hm.get(codiEpisodi);

                            // Requests that already carry a result skip validation, but are still
                            // passed on to actualitzarCiutadaRegistrarIt.
                            if (enregistrarItVO.getResultat() == null) {
                                // Si la comunicació no té resultat encara, es valida contra el catàleg
                                validarCataleg(enregistrarItVO, true);
                            }

                            try {

                                // Receives the VO with the NIC and result left by validarCataleg.
                                // A failure is logged and the loop goes on to the next request.
                                registrarIt.actualitzarCiutadaRegistrarIt(codiEpisodi, enregistrarItVO);

                            } catch (IcamModelException ime) {
                                icamLog.error("No se puede actualizar el registro: " + Utils.getStackTrace(ime));
                            }

                            icamLog.info("[RegistrarItMgr.batchEnregistrarIt] " +
                                    	"Episodi #" + i + ": " + codiEpisodi +
                                    	", NIC: " + enregistrarItVO.getCiutada().getNIC_CIUTADA() +
                                    	", Error: " + (enregistrarItVO.getResultat() != null ? enregistrarItVO.getResultat().getCODI_ERROR() : ""));

                            i++;
                        }
                    } else {
                        icamLog.info("[RegistrarItMgr.batchEnregistrarIt] no hay registros EnregistrarItAsincron por procesar?!");
                    }

					icamLog.info("[RegistrarItMgr.batchEnregistrarIt] numLlamadaRCA="+numLlamadaRCA);
					icamLog.info("[RegistrarItMgr.batchEnregistrarIt] numCiutadaOK="+numCiutadaOK);

		    		//generar les querys i executar-les
		    		try {
		    			// The steps below run in this order on one connection: clean SICTBDPB,
		    			// back up CBA/CBL, run the PL batch, write the XML outputs, commit, write
		    			// the batch files, back up RPC and purge the stored requests.
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt]  Neteja taula SICTBDPB  INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			registrarIt.netejaSICTBDPB(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt]  Neteja taula SICTBDPB  FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));

		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Guardam els registres de la CBA i CBL dins un fitxer "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			registrarIt.backupCBACBL(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] SICPK025.proces_batch_v01 INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			registrarIt.procesBatch(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] SICPK025.proces_batch_v01 FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));

		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Correctes INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                        // Three passes: "C" and then "E" as the second argument, and then "V" as
                        // the third.
                        registrarIt.obtenirXMLAsincron(con, "C", null);
        				icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Correctes FI Incorrectes INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                        registrarIt.obtenirXMLAsincron(con, "E", null);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Incorrectes FI Vinculats INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                        registrarIt.obtenirXMLAsincron(con, null, "V");
        				icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Incorrectes FI Vinculats FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			// Commits everything done on con so far, before the file writing, RPC
		    			// backup and purge steps. A failure in those later steps triggers the
		    			// rollback in the handlers below.
		    			con.commit();
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] EscriuFitxersProcesBatch INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
        				registrarIt.escriuFitxersProcesBatch();
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] EscriuFitxersProcesBatch  FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Vinculats FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Guardam els registres de la RPC dins un fitxer "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
    					registrarIt.backupRPC(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Neteja RPC");
		    			registrarIt.netejarEnregistrarItAsincron(con);

		            } catch (IcamModelException ime) {
		            	// Each handled failure rolls the connection back and then falls through to
		            	// the file move and the flag release.
		            	icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede procesar los registros as\u00edncronos(SICTBCBA): "+ime.getMessage(), ime);
		            	try{
		            		con.rollback();
		            	}catch(Exception e){
		            		icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede hacer el rollback: "+e.getMessage(), e);
		            	}
					}catch (SQLException sqle) {
						icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede procesar los registros as\u00edncronos(SICTBCBA): "+sqle.getMessage(), sqle);
		            	try{
		            		con.rollback();
		            	}catch(Exception e){
		            		icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede hacer el rollback: "+e.getMessage(), e);
		            	}
					}catch (FileNotFoundException fnfe) {
						icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede procesar los registros as\u00edncronos(SICTBCBA): "+fnfe.getMessage(), fnfe);
		            	try{
		            		con.rollback();
		            	}catch(Exception e){
		            		icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede hacer el rollback: "+e.getMessage(), e);
		            	}
					}

		    		//Movemos los ficheros al directorio GTF
		    		copyFilesUTLtoGTF(registrarIt,con);

                } catch (Exception e) {
                    icamLog.error(
                    	"[RegistrarItMgr.batchEnregistrarIt]Error del proceso: " + Utils.getStackTrace(e));
                }
                // Also reached after any failure caught above, so the flag is always released once
                // set; the file move has already run at this point.
                System.setProperty("lockBatch", "no");
                MetaTaulas.setEstatEnrBatch(con, "false");
                con.commit();
        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("[RegistrarItMgr.batchEnregistrarIt] fi isLocked3 = " + isLocked +" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            } else {
                // The flag was already set, so this call does nothing more and leaves the flag as
                // it was.
                icamLog.error("Se ha llamado el proceso batch otra vez cuando ya estaba corriendo "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            }

        }catch (SQLException sqle) {
            // Errors while reading or writing the flag are only logged.
            icamLog.error("[RegistrarItMgr.batchEnregistrarIt]Exception con: "+Utils.getStackTrace(sqle));
        }

	}


	/**
	 * Batch: Genera XMLs
	 *  	Genera los XML de los registros vinculados, correctos e incorrectos
	 */
	public void generaXMLsUPs(){
		// Produces the XML outputs and purges stored requests under the same flag protocol as
		// batchEnregistrarIt, in the order "V", "C", "E", then the RPC backup and purge. This
		// method issues no commit between steps: the commit that releases the flag also commits
		// whatever ran. A failure is only logged, with no rollback. Files are moved to GTF in
		// either case.
		RegistrarIt registrarIt = new RegistrarIt();
		icamLog.info("[RegistrarItMgr.generaXMLsUPs] Inici generaXMLsUPs");

		Connection con = ConnectionDispenserThread.getConnection();

		try {
    		String BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
            boolean isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
            icamLog.info("[RegistrarItMgr.generaXMLsUPs] Inici isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            if (!isLocked) {
                System.setProperty("lockBatch", "si");
                MetaTaulas.setEstatEnrBatch(con, "true");
                // Committed at once so that other runs see the flag set.
                con.commit();

        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] PROCESO BATCH isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                try {

                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Vinculats XML INICI");
                registrarIt.obtenirXMLAsincron(con, null, "V");
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Vinculats XML FI");
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Correctes XML INICI");
                registrarIt.obtenirXMLAsincron(con, "C", null);
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Correctes XML FI");
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Incorrectes XML INICI");
                registrarIt.obtenirXMLAsincron(con, "E", null);
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Incorrectes XML FI");

    			icamLog.info("[RegistrarItMgr.generaXMLsUPs] Guardam els registres de la RPC dins un fitxer");
    			registrarIt.backupRPC(con);
    			icamLog.info("[RegistrarItMgr.generaXMLsUPs] Neteja RPC");
    			registrarIt.netejarEnregistrarItAsincron(con);

                } catch (IcamModelException ime) {
                	icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+ime.getMessage(), ime);
				}catch (SQLException sqle) {
					icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+sqle.getMessage(), sqle);
				}catch (FileNotFoundException fnfe) {
					icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+fnfe.getMessage(), fnfe);
				}catch (RuntimeException re) {
					// RuntimeException is also caught here, so a failed step still reaches the
					// file move and the flag release.
					icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+re.getMessage(), re);
				}

	    		//Movemos los ficheros al directorio GTF
	    		copyFilesUTLtoGTF(registrarIt,con);

                System.setProperty("lockBatch", "no");
				MetaTaulas.setEstatEnrBatch(con, "false");
	            // Commits the flag release together with the work done above on the same
	            // connection.
	            con.commit();


        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("RegistrarItMgr.generaXMLsUPs]isLocked3 = " + isLocked +" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            } else {
                icamLog.error("RegistrarItMgr.generaXMLsUPs]Se ha llamado generaXMLsUPs cuando ya estaba corriendo "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            }

	    } catch (SQLException sqle) {
	    	icamLog.error("RegistrarItMgr.generaXMLsUPs]Exception con: "+Utils.getStackTrace(sqle));
	    }
	}

	/**
	 * Mueve los ficheros de los directorios UTL al directorio GTF
	 */
	private void copyFilesUTLtoGTF(RegistrarIt registrarIt, Connection con){
		// Moves the output files through RegistrarIt.moverUTLaGTF. Any exception is logged and
		// swallowed, so callers carry on and release their flag. The returned boolean is only
		// logged.
		boolean bArchivosMovidos = false;
		try {
			icamLog.info("[RegistrarItMgr.copyFilesUTLtoGTF] Movemos los ficheros al directorio GTF");
			bArchivosMovidos = registrarIt.moverUTLaGTF(con);
	    	icamLog.info("[RegistrarItMgr.copyFilesUTLtoGTF]Archivos movidos de UTL a GTF con JAVA (bArchivosMovidos="+bArchivosMovidos+")");
	    } catch (Exception e) {
        	icamLog.error("[RegistrarItMgr.copyFilesUTLtoGTF]No se puede mover los ficheros al GTF: "+Utils.getStackTrace(e));
        }
	}



	/**
	 * Genera el XML de los registros vinculats
	 */
	public void generaXMLsVinculats(){
		// Writes only the "V" XML output and then moves the files. It neither checks nor sets the
		// batch flag, and issues no commit or rollback on the connection.
		RegistrarIt registrarIt = new RegistrarIt();
		icamLog.info("[RegistrarItMgr.generaXMLsVinculats] Inici generaXMLsUPs "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		Connection con = ConnectionDispenserThread.getConnection();

		try {
			icamLog.info("[RegistrarItMgr.generaXMLsVinculats] obtenirXMLAsincron Vinculats XML INICI");
			registrarIt.obtenirXMLAsincron(con, null, "V");
			icamLog.info("[RegistrarItMgr.generaXMLsVinculats] obtenirXMLAsincron Vinculats XML FI");
		} catch (Exception e) {
		    // Only logged; the file move below still runs.
		    icamLog.error("[RegistrarItMgr.generaXMLsVinculats]Error al generar el XML Vinculats: "+Utils.getStackTrace(e));
		}



		copyFilesUTLtoGTF(registrarIt, con);
		icamLog.info("[RegistrarItMgr.generaXMLsVinculats] fi generaXMLsVinculats "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
	}


	/**
	 * Audita los datos del registro
	 *
	 * @param registrarIt
	 * @param mode
	 */
	private void auditar(EnregistrarItVO registrarIt,String mode)
	{
        // Sends the user, the citizen identifiers, the diagnosis, TIPUS_COMUNICAT,
        // CODI_MOTIU_COMUNICAT_ALTA and the mode label to the inherited audit. Only the primary
        // care section may be null, in which case its two values are sent as null. The user,
        // citizen, comunicat and episode sections must be present.
        audit(registrarIt.getUsuari().getCODI_USUARI(), registrarIt.getUsuari().getNOM_USUARI(), registrarIt.getUsuari().getPRIMER_COGNOM_USUARI(),
                registrarIt.getUsuari().getSEGON_COGNOM_USUARI(), registrarIt.getCiutada().getNIC_CIUTADA(), registrarIt.getCiutada().getNASS_CIUTADA(),
                registrarIt.getCiutada().getDOCUMENT_ID_CIUTADA(), registrarIt.getCiutada().getCIP_CIUTADA(), registrarIt.getComunicat().getCODI_DIAGNOSTIC(),
                registrarIt.getComunicat().getDATA_INICI_DIAGNOSTIC(), registrarIt.getComunicat().getDESCRIPCIO_DIAGNOSTIC(), registrarIt.getAtencioPrimaria() == null ? null : registrarIt.getAtencioPrimaria().getTIPUS_AP_COMUNICADORA(),
                registrarIt.getAtencioPrimaria() == null ? null : registrarIt.getAtencioPrimaria().getCODI_AP_COMUNICADORA(), registrarIt.getComunicat().getTIPUS_COMUNICAT(), registrarIt.getEpisodi().getCODI_MOTIU_COMUNICAT_ALTA(),
                mode);
	}

	/**
	 * The XML string is built before icamLog.debug checks the log level, so GeneradorXML runs even
	 * when debug logging is off. Any failure it raises is swallowed.
	 */
	public static void logEnregistrarIt(EnregistrarItVO registrarIt) {
        try {
    		icamLog.debug(GeneradorXML.generarEnregistrarIt(registrarIt));
        } catch (Exception e) {
            // Un error en generar el log no ha d'aturar el procés
        }
    }




    /**Canvia els caracters especials dels camps de text del VO per la descripció XML corresponent.
     * @param registrarItVO VO del registre d'IT.
     */
    public static void tractarCaractersEspecials(EnregistrarItVO registrarItVO) {

        // Only the free-text fields listed are converted, each in place; codes, dates and
        // identifiers are left as they are. A null section or a null list entry is skipped.
        if (registrarItVO.getUsuari() != null) {

            registrarItVO.getUsuari().setNOM_USUARI(UtilXML.canviCarEspecial(registrarItVO.getUsuari().getNOM_USUARI()));

            registrarItVO.getUsuari().setPRIMER_COGNOM_USUARI(UtilXML.canviCarEspecial(registrarItVO.getUsuari().getPRIMER_COGNOM_USUARI()));

            registrarItVO.getUsuari().setSEGON_COGNOM_USUARI(UtilXML.canviCarEspecial(registrarItVO.getUsuari().getSEGON_COGNOM_USUARI()));
        }
        if (registrarItVO.getAtencioPrimaria() != null) {

            registrarItVO.getAtencioPrimaria().setNOM_COLEGIAT(UtilXML.canviCarEspecial(registrarItVO.getAtencioPrimaria().getNOM_COLEGIAT()));

            registrarItVO.getAtencioPrimaria().setPRIMER_COGNOM_COLEGIAT(UtilXML.canviCarEspecial(registrarItVO.getAtencioPrimaria().getPRIMER_COGNOM_COLEGIAT()));

            registrarItVO.getAtencioPrimaria().setSEGON_COGNOM_COLEGIAT(UtilXML.canviCarEspecial(registrarItVO.getAtencioPrimaria().getSEGON_COGNOM_COLEGIAT()));
        }

        if (registrarItVO.getCiutada() != null) {

            registrarItVO.getCiutada().setNOM_CIUTADA(UtilXML.canviCarEspecial(registrarItVO.getCiutada().getNOM_CIUTADA()));

            registrarItVO.getCiutada().setPRIMER_COGNOM_CIUTADA(UtilXML.canviCarEspecial(registrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()));

            registrarItVO.getCiutada().setSEGON_COGNOM_CIUTADA(UtilXML.canviCarEspecial(registrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA()));
        }

        if (registrarItVO.getLlistaSituacionsLaborals() != null) {
            for (int i = 0; i < registrarItVO.getLlistaSituacionsLaborals().length; i++) {
                if (registrarItVO.getLlistaSituacionsLaborals()[i] != null) {
                    registrarItVO.getLlistaSituacionsLaborals()[i].setSITUACIO_LABORAL(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getSITUACIO_LABORAL()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDESCRIPCIO_REGIM(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getDESCRIPCIO_REGIM()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setNOM_EMPRESA(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getNOM_EMPRESA()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDOMICILI_EMPRESA(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getDOMICILI_EMPRESA()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setLLOC_TREBALL(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDESCRIPCIO_ENTITAT_PAGAMENT(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getDESCRIPCIO_ENTITAT_PAGAMENT()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setNOM_VIA(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getNOM_VIA()));
                }
            }
        }
        if (registrarItVO.getAdressa() != null) {

            registrarItVO.getAdressa().setNOM_VIA_PUBLICA(UtilXML.canviCarEspecial(registrarItVO.getAdressa().getNOM_VIA_PUBLICA()));

            registrarItVO.getAdressa().setDOMICILI(UtilXML.canviCarEspecial(registrarItVO.getAdressa().getDOMICILI()));
        }

        if (registrarItVO.getEpisodi() != null) {

            registrarItVO.getEpisodi().setDESCRIPCIO_SITUACIO_ADM_EPISODI(UtilXML.canviCarEspecial(registrarItVO.getEpisodi().getDESCRIPCIO_SITUACIO_ADM_EPISODI()));

            registrarItVO.getEpisodi().setDESCRIPCIO_INDICADOR_MALALTIA(UtilXML.canviCarEspecial(registrarItVO.getEpisodi().getDESCRIPCIO_INDICADOR_MALALTIA()));

            registrarItVO.getEpisodi().setDESCRIPCIO_MOTIU_COMUNICAT_ALTA(UtilXML.canviCarEspecial(registrarItVO.getEpisodi().getDESCRIPCIO_MOTIU_COMUNICAT_ALTA()));
        }
        if (registrarItVO.getComunicat() != null) {

            registrarItVO.getComunicat().setNOM_AP_ENREGISTRADORA(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getNOM_AP_ENREGISTRADORA()));

            registrarItVO.getComunicat().setTRACTAMENT_MEDIC_PRESCRIPT(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getTRACTAMENT_MEDIC_PRESCRIPT()));

            registrarItVO.getComunicat().setPROVES_DIAGNOSTIQUES(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getPROVES_DIAGNOSTIQUES()));

            registrarItVO.getComunicat().setOBS_ICAM(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getOBS_ICAM()));

            registrarItVO.getComunicat().setOBS_AP(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getOBS_AP()));

            registrarItVO.getComunicat().setMALALTIES_PATIDES(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getMALALTIES_PATIDES()));

            registrarItVO.getComunicat().setLIMITACIO_CAPACITAT_FUNCIONAL(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getLIMITACIO_CAPACITAT_FUNCIONAL()));
        }

    }

    /**Pas d'entrada, l'invers de tractarCaractersEspecials: canvia les descripcions XML que queden als camps de
     * text del VO pel caràcter corresponent.
     * @param registrarItVO VO del registre d'IT.
     */
    public static void tractarCaractersEspecialsEntrada(EnregistrarItVO registrarItVO) {

        // The same fields, changed in place, each section only when it is present.
        if (registrarItVO.getUsuari() != null) {

            registrarItVO.getUsuari().setNOM_USUARI(UtilXML.canviCarEspecialEntrada(registrarItVO.getUsuari().getNOM_USUARI()));

            registrarItVO.getUsuari().setPRIMER_COGNOM_USUARI(UtilXML.canviCarEspecialEntrada(registrarItVO.getUsuari().getPRIMER_COGNOM_USUARI()));

            registrarItVO.getUsuari().setSEGON_COGNOM_USUARI(UtilXML.canviCarEspecialEntrada(registrarItVO.getUsuari().getSEGON_COGNOM_USUARI()));
        }
        if (registrarItVO.getAtencioPrimaria() != null) {

            registrarItVO.getAtencioPrimaria().setNOM_COLEGIAT(UtilXML.canviCarEspecialEntrada(registrarItVO.getAtencioPrimaria().getNOM_COLEGIAT()));

            registrarItVO.getAtencioPrimaria().setPRIMER_COGNOM_COLEGIAT(UtilXML.canviCarEspecialEntrada(registrarItVO.getAtencioPrimaria().getPRIMER_COGNOM_COLEGIAT()));

            registrarItVO.getAtencioPrimaria().setSEGON_COGNOM_COLEGIAT(UtilXML.canviCarEspecialEntrada(registrarItVO.getAtencioPrimaria().getSEGON_COGNOM_COLEGIAT()));
        }

        if (registrarItVO.getCiutada() != null) {

            registrarItVO.getCiutada().setNOM_CIUTADA(UtilXML.canviCarEspecialEntrada(registrarItVO.getCiutada().getNOM_CIUTADA()));

            registrarItVO.getCiutada().setPRIMER_COGNOM_CIUTADA(UtilXML.canviCarEspecialEntrada(registrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()));

            registrarItVO.getCiutada().setSEGON_COGNOM_CIUTADA(UtilXML.canviCarEspecialEntrada(registrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA()));
        }

        // Null entries in the list are skipped here too, the same as in tractarCaractersEspecials.
        if (registrarItVO.getLlistaSituacionsLaborals() != null) {
            for (int i = 0; i < registrarItVO.getLlistaSituacionsLaborals().length; i++) {
                if (registrarItVO.getLlistaSituacionsLaborals()[i] != null) {
                    registrarItVO.getLlistaSituacionsLaborals()[i].setSITUACIO_LABORAL(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getSITUACIO_LABORAL()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDESCRIPCIO_REGIM(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getDESCRIPCIO_REGIM()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setNOM_EMPRESA(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getNOM_EMPRESA()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDOMICILI_EMPRESA(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getDOMICILI_EMPRESA()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setLLOC_TREBALL(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDESCRIPCIO_ENTITAT_PAGAMENT(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getDESCRIPCIO_ENTITAT_PAGAMENT()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setNOM_VIA(UtilXML.canviCarEspecialEntrada(registrarItVO.getLlistaSituacionsLaborals()[i].getNOM_VIA()));
                }
            }
        }
        if (registrarItVO.getAdressa() != null) {

            registrarItVO.getAdressa().setNOM_VIA_PUBLICA(UtilXML.canviCarEspecialEntrada(registrarItVO.getAdressa().getNOM_VIA_PUBLICA()));

            registrarItVO.getAdressa().setDOMICILI(UtilXML.canviCarEspecialEntrada(registrarItVO.getAdressa().getDOMICILI()));
        }

        if (registrarItVO.getEpisodi() != null) {

            registrarItVO.getEpisodi().setDESCRIPCIO_SITUACIO_ADM_EPISODI(UtilXML.canviCarEspecialEntrada(registrarItVO.getEpisodi().getDESCRIPCIO_SITUACIO_ADM_EPISODI()));

            registrarItVO.getEpisodi().setDESCRIPCIO_INDICADOR_MALALTIA(UtilXML.canviCarEspecialEntrada(registrarItVO.getEpisodi().getDESCRIPCIO_INDICADOR_MALALTIA()));

            registrarItVO.getEpisodi().setDESCRIPCIO_MOTIU_COMUNICAT_ALTA(UtilXML.canviCarEspecialEntrada(registrarItVO.getEpisodi().getDESCRIPCIO_MOTIU_COMUNICAT_ALTA()));
        }
        if (registrarItVO.getComunicat() != null) {

            registrarItVO.getComunicat().setNOM_AP_ENREGISTRADORA(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getNOM_AP_ENREGISTRADORA()));

            registrarItVO.getComunicat().setTRACTAMENT_MEDIC_PRESCRIPT(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getTRACTAMENT_MEDIC_PRESCRIPT()));

            registrarItVO.getComunicat().setPROVES_DIAGNOSTIQUES(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getPROVES_DIAGNOSTIQUES()));

            registrarItVO.getComunicat().setOBS_ICAM(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getOBS_ICAM()));

            registrarItVO.getComunicat().setOBS_AP(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getOBS_AP()));

            registrarItVO.getComunicat().setMALALTIES_PATIDES(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getMALALTIES_PATIDES()));

            registrarItVO.getComunicat().setLIMITACIO_CAPACITAT_FUNCIONAL(UtilXML.canviCarEspecialEntrada(registrarItVO.getComunicat().getLIMITACIO_CAPACITAT_FUNCIONAL()));
        }

    }

    /**
     * Comprova amb el procediment sicpk020.validarComunicatsCiutada si el comunicat
     * del ciutadà ja està enregistrat.
     *
     * @return true si el comunicat ja està enregistrat o si hi ha hagut un error
     */
    public static boolean validarComunicatsCiutada(String contingencia, String tipusComunicat, String rci_nic, String dataComunicat, String coeit, String toeit) {
        // Calls the stored procedure with six inputs and reads output "7": any value other than
        // "0" means the comunicat is already registered. For example, "0" gives false and "1"
        // gives true. Every failure gives true as well, including a missing output whose toString
        // throws, and validarCataleg reports that as EP0280.
        icamLog.debug("[RegistrarItMgr.validarComunicatsCiutada] inici");
        boolean comunicatEnregistrat = false;
        Hashtable pr = new Hashtable();
        Hashtable pe = new Hashtable();
        Hashtable ps = new Hashtable();

        // Positions follow the procedure's parameters, not this method's arguments: tipusComunicat
        // is bound first, and contingencia, this method's first argument, is bound last.
        try {
            /*
            *  Recollim els paràmetres pel pl de base de dades
             */
            pe.put("1", tipusComunicat);
            pe.put("2", rci_nic);
            pe.put("3", dataComunicat);
            pe.put("4", coeit);
            pe.put("5", toeit);
            pe.put("6", contingencia);
            // Output position 7 is registered under a name, and its value is read back from pr
            // under the key "7".
            ps.put("7", "comunicatEnregistrat");

            // Cridem al procediment emmagatzemat
            String sql = "sicpk020.validarComunicatsCiutada(?,?,?,?,?,?,?)";
            CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
            // A connection from ConnectionDispenserThread, used only for this call.
            Connection conn = ConnectionDispenserThread.getConnection();
            pr = Crida.executaCrida(conn);
            // toString lets an output of any type, such as a number, be compared as text with "0".
            if (!"0".equals(pr.get("7").toString())) {
                comunicatEnregistrat = true;
            }

        } catch (SQLException se) {
            icamLog.error("[RegistrarItMgr.validarComunicatsCiutada] Error SQLException" + se.getMessage(), se);
            // En cas d'error es considera el comunicat enregistrat
            comunicatEnregistrat = true;
        } catch (Exception e) {
            icamLog.error("[RegistrarItMgr.validarComunicatsCiutada] Error Exception" + e.getMessage(), e);
            // En cas d'error es considera el comunicat enregistrat
            comunicatEnregistrat = true;
        }

        icamLog.debug("[RegistrarItMgr.validarComunicatsCiutada] fin");
        return comunicatEnregistrat;
    }

}
