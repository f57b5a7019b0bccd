/*
 * Brings a locally held citizen (CiutadaVo) in line with the single REGISTRE record found through
 * CiutadaRCA, either updating an existing citizen or creating a new one. checkCiudadano compares
 * the value object and its main address with the communicating code and raises the actualizar*
 * flags. Those flags, or the matching setters, must be set before actualizaCiudadano or
 * creaCiudadano runs. Both entry points first call getDatosRCA, which fetches the record through
 * getRegistreRCA, copies chosen fields into ciutadaVo and builds the pending address in adc. The
 * writes then go to SICTBRCI, SICTBCRC, SICTBNCI, NASS and the address, and a failing
 * IcamModelException rolls back the connection from ConnectionDispenserThread.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model;

import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.Sequences;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import rci.AdresaCiutada;
import rci.Ciutadas;
import rci.Nass;
import rci.SituacioLaboral;
import rci.ciutadans.CiutadaRCA;
import rci.ciutadans.exceptions.UsuariRcaException;
import rci.ciutadans.vo.CiudadanoVo;
import rci.ciutadans.vo.UsuarioRcaVo;

import sic.FechaUtils;
import sic.Utils;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.NoNulo;
import sic.excepciones.RecuperacioCiutRcaException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbrci;
import sic.sigit.comuns.vo.REGISTRE;

/**
 * Compares a citizen from GARTERIA with RCA and creates or updates the SICTBRCI, SICTBCRC, SICTBNCI,
 * SICTBNAS and SICTBADC data. The actualizar* flags are set by checkCiudadano or the setters and
 * decide which parts getDatosRCA fills and which tables are written.
 */
public class CiutadaIt implements IcamDbManagerInterface {

	/**
	 * One logger is shared by every instance; it is reached through this in instance methods but
	 * is static.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(CiutadaIt.class);
	//	 Los datos del ciutadano
	private CiutadaVo ciutadaVo;
	//	 El dato provinente del RCA
	
	private Atsictbadc adc;
	
	/**
	 * Number of the existing main address, read by checkCiudadano; null means no address exists,
	 * so getDatosRCA and actualitzaSICTBADC create a new one instead of updating this one.
	 */
	private String adc_nsreActual;
	
	//	 Indicador de la necesidad de actualizar los datos
	private boolean actualizarADC;
	 
	/**
	 * Raised when the communicating code differs from CUP_ASS or CUP_ADO is empty; it makes
	 * getDatosRCA overwrite CUP_ADO and CUP_ASS from the record and makes actualitzaSICTBRCI write
	 * them.
	 */
	private boolean actualizarCUP_ASS;
	 
	/**
	 * Communicating code stored by checkCiudadano when it differs from CUP_ASS; getDatosRCA only
	 * logs it, and it stays null when the flag was raised only because CUP_ADO was empty.
	 */
	private String rci_cup_assNou;
	 
	/**
	 * DFC_CUP of the last record fetched by getDatosRCA, set whatever the flags are, so
	 * creaCiudadano can use it as the new row's CUP_ADO.
	 */
	private String rci_cup_adoNou;
	 
	/**
	 * Raised when the document type or number is missing; getDatosRCA then copies both from the
	 * record and actualitzaSICTBRCI writes them.
	 */
	private boolean actualizarDocIden;
	 
	/**
	 * Raised for a missing CIP, or by getDatosRCA after a retry without CIP; getDatosRCA clears it
	 * again when the record has no CIP, and it gates the SICTBCRC insert in actualizaCiudadano.
	 */
	private boolean actualizarCIP;
	 
	/**
	 * Raised for a missing NASS; cleared by getDatosRCA when the record carries none, and it gates
	 * the NASS and SICTBNCI writes in actualizaCiudadano.
	 */
	private boolean actualizarNASS;
	
	/**
	 * The reference is kept, not copied: getDatosRCA and creaCiudadano call setters on it (CIP,
	 * NIA, NIC, CUP values), so the caller's object shows every change.
	 */
	public CiutadaIt(final CiutadaVo ciutadaVo) {
		this.ciutadaVo = ciutadaVo;
	}

	/**
	 * Flags are only ever raised here, never cleared, so a second call can only add to them.
	 * CODI_AP_COMUNICADORA must not be null because equals is called on it. The result is false
	 * when any field needs refreshing; example: code "X" against CUP_ASS "Y" raises
	 * actualizarCUP_ASS, stores "X" in rci_cup_assNou and returns false.
	 */
	public boolean checkCiudadano(String CODI_AP_COMUNICADORA) {
		boolean esCompleto = true;
		//Cup assignada
		if (!CODI_AP_COMUNICADORA.equals(ciutadaVo.getCUP_ASS())){
			esCompleto = false;
			this.actualizarCUP_ASS = true;
			rci_cup_assNou = CODI_AP_COMUNICADORA;
		}
		// An empty CUP_ADO raises the same CUP flag but leaves rci_cup_assNou untouched.
		if (ciutadaVo.getCUP_ADO() == null || ciutadaVo.getCUP_ADO().equals("")) {
			esCompleto = false;
			this.actualizarCUP_ASS = true;
		}
		
		if (ciutadaVo.getCip() == null || "".equals(ciutadaVo.getCip())) {
			this.actualizarCIP = true;
			esCompleto = false;
		}
		if (ciutadaVo.getNass() == null || "".equals(ciutadaVo.getNass())) {
			this.actualizarNASS = true;
			esCompleto = false;
		}
		
		//NIF, NIE o DNIE (tipo y número)
		if (ciutadaVo.getCodiTipoDocumentoIdentif() == null ||
				ciutadaVo.getNumeroDocumentoIdentif() == null ||
				"".equals(ciutadaVo.getCodiTipoDocumentoIdentif()) ||
				"".equals(ciutadaVo.getNumeroDocumentoIdentif())) {
			this.actualizarDocIden = true;
			esCompleto = false;
		}
		
		// The main address can only be looked up through an existing NIC; without one, the else
		// branch below marks it for creation.
		if (ciutadaVo.getNic() != null && !ciutadaVo.getNic().equals("")){
			//	 Buscar el ciudadano en la RCI
			Vector adrecaCiutada = null;
			Atsictbrci rci = new Atsictbrci();
			try{
				rci.setStrrci_nic("" + ciutadaVo.getNic());
				Ciutadas currentCiutada = new Ciutadas(rci);
				adrecaCiutada = currentCiutada.getAdrecaPrincipal();
				// Only the first entry of the main-address vector is examined; an empty or null
				// vector is treated as having no address.
				if ((adrecaCiutada != null) && (adrecaCiutada.size() > 0)) {
					Hashtable htAdrecaCiutada = null;
					htAdrecaCiutada = (Hashtable) adrecaCiutada.elementAt(0);
					this.icamLog.debug("[CiutadaIt.checkCiudadano]ADC_NSRE :" + htAdrecaCiutada.get("ADC_NSRE"));
					this.icamLog.debug("[CiutadaIt.checkCiudadano]ADC_NVI :" + htAdrecaCiutada.get("ADC_NVI"));
					// Concatenating with "" turns a missing key into the text "null", which Nvl
					// maps back to "", so a missing ADC_NSRE ends up null here and the address is
					// later created instead of updated.
					this.adc_nsreActual = Nvl(""+htAdrecaCiutada.get("ADC_NSRE"));
					if ("".equals(this.adc_nsreActual)) this.adc_nsreActual = null;
					String nomVia = Nvl(""+htAdrecaCiutada.get("ADC_NVI"));
					String codiLoc = Nvl("" + htAdrecaCiutada.get("ADC_CLO"));
					// A present address with a blank street name or locality is rewritten;
					// adc_nsreActual keeps its number so actualitzaSICTBADC updates that row
					// instead of inserting one.
					if ((nomVia == null) || (codiLoc == null) || nomVia.equals("") || codiLoc.equals("")){
						this.actualizarADC = true;
						esCompleto = false;
					}
				}
				else{
					this.adc_nsreActual = null;
					this.actualizarADC = true;
					esCompleto = false;
				}
			}
			catch (Exception e) {
				// Any failure while reading the address is treated as having no address: a new one
				// will be created and the citizen counts as incomplete.
				this.icamLog.error("[CiutadaIt.checkCiudadano]:" + Utils.getStackTrace(e));
				this.adc_nsreActual = null;
				this.actualizarADC = true;
				esCompleto = false;
			}
		}
		else{
			// Without a NIC the address flag is still raised, but esCompleto is not lowered on
			// that account, so this case alone can return true.
			this.adc_nsreActual = null;
			this.actualizarADC = true;
		}
		return esCompleto;	
	}


	
	/**
	 * Recupera los datos del ciudadano del RCA y actualiza la informacion
	 * del ciudadano en GARTERIA
	 *
	 */
	public void actualizaCiudadano(final UsuarioRcaVo usuariRcaVO, String user) throws IcamGlobalException,
		IcamModelException, UsuariRcaException {

		// The record is fetched before any connection is used, so a failed lookup propagates with
		// nothing written and nothing to roll back.
		REGISTRE regCiutadaRCA = null;
		//Recuperar los datos del ciudadano de RCA
		regCiutadaRCA = this.getDatosRCA(usuariRcaVO,user);
		//Actualizar los datos del ciudadano en Oracle
		Connection conn = null;
		try {
			conn = ConnectionDispenserThread.getConnection();
			// Commits whatever was pending on the thread's connection, so the rollback below only
			// discards the writes made from here on.
			conn.commit();
			// Order matters for data but not for keys: SICTBCRC uses the NIA that getDatosRCA
			// stored on ciutadaVo, and SICTBNCI and the address use values taken from the record.
			actualitzaSICTBRCI(conn);
			actualitzaSICTBCRC(conn);
			actualitzaSICTBNCI(conn,regCiutadaRCA);
			actualitzaSICTBADC();
		}	catch (IcamModelException ime){
				icamLog.error("[CiutadaIt.actualizaCiudadano] Error IcamModelException  al actualizar el ciudadano " + 
						ime.getMessage(), ime);
				try{
					// Undoes the SICTBRCI, SICTBCRC and SICTBNCI writes already made on this
					// connection; a rollback failure is ignored so that the original exception
					// reaches the caller.
					conn.rollback();
				}catch(Exception e){}	// Se ignora la exception del rollback
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[RegistrarIt.actualizaCiudadano] Error SQLException al actualizar el ciudadano " + 
				sqle.getMessage(), sqle);
			// An SQLException can only come from getting or committing the connection here,
			// because the write helpers wrap theirs as IcamModelException, so no rollback is
			// attempted.
			throw new IcamModelException("No se puede realizar transacción", sqle.getErrorCode());
		}
	}//actualizaCiudadano

	/*
	 * Devuelve el registro de RCA
	 */
	private REGISTRE getDatosRCA(final UsuarioRcaVo usuariRcaVO, String user) throws IcamGlobalException, UsuariRcaException {
		// Fetches the single record, then, flag by flag, copies record fields into ciutadaVo,
		// clears a flag when the record has nothing to give, and for the address builds adc. The
		// StringBuffer only gathers a debug trace of what is being changed.
		REGISTRE regCiutadaRCA = null;
		//Recuperar los datos del ciudadano de RCA
		try {
			regCiutadaRCA = this.getRegistreRCA(usuariRcaVO);
		} 
		catch (IcamGlobalException ige) {
			icamLog.error("[RegistrarItMgr.registrarItSincrona] Error IcamGlobalException: " + Utils.getStackTrace(ige));
			//Si no se encuentra el ciudadano con CIP, se reintenta sin CIP.
			if ((ige.getCodigo().equals("error.RcrCiutada.noCiutadanosRCA") && !einesFormat.Nvl(this.ciutadaVo.getCip()).equals(""))) {
				this.ciutadaVo.setCip("");
				regCiutadaRCA = this.getRegistreRCA(usuariRcaVO);
				this.actualizarCIP = true;
			}
			else
				throw ige;
			}

		StringBuffer sb = new StringBuffer();
		// The NIA is always taken from the record; the SICTBCRC inserts in both write paths read
		// it from ciutadaVo.
		this.ciutadaVo.setNia(Nvl(regCiutadaRCA.getDFC_NIA()));
		
		if (this.isActualizarDocIden()) {
			sb.append("Actualizar datos Ident. de RCI con NIC " + this.ciutadaVo.getNic());
			sb.append("\nTDI actual: " + this.ciutadaVo.getCodiTipoDocumentoIdentif());
			sb.append("\nNDID actual: " + this.ciutadaVo.getNumeroDocumentoIdentif());
			this.ciutadaVo.setNumeroDocumentoIdentif(Nvl(regCiutadaRCA.getDFC_NDID()));
			this.ciutadaVo.setTipoDocumentoIdentif(Nvl(regCiutadaRCA.getDFC_TDI()));
		}
		
		
		if (this.isActualizarCIP()){
			sb.append("Actualizar CIP de RCI con NIC " + this.ciutadaVo.getNic());
			sb.append("\nCIP actual: " + this.ciutadaVo.getCip());
			// If the record has no CIP the flag is cleared, so actualitzaSICTBCRC does not insert
			// a row with a blank CIP.
			if (!"".equals(Nvl(regCiutadaRCA.getDFC_CIP())))
				this.ciutadaVo.setCip(Nvl(regCiutadaRCA.getDFC_CIP()));
			else
				this.actualizarCIP = false;
		}
		if (this.isActualizarNASS()){
			sb.append("Actualizar NASS de RCI con NIC " + this.ciutadaVo.getNic());
			sb.append("\nNASS actual: " + this.ciutadaVo.getNass());
			// Same rule as the CIP: a NASS is copied only when the record has one, otherwise the
			// NASS write is skipped.
			if (!"".equals(Nvl(regCiutadaRCA.getDFC_NAAS()))){
				this.ciutadaVo.setNass(Nvl(regCiutadaRCA.getDFC_NAAS()));
			}
			else
				this.actualizarNASS = false;
			
		}
		
		if (this.isActualizarCUP_ASS()) {					
			sb.append("Actualizar CUP_ASS de RCI con NIC " + this.ciutadaVo.getNic());			
			sb.append("\nCUP_ASS actual: " + this.ciutadaVo.getCUP_ASS());
			sb.append("\nAP comunicadora: " + this.rci_cup_assNou);								
			// CUP_ADO always takes DFC_CUP, while CUP_ASS prefers DFC_CUP_S. Example: DFC_CUP "A"
			// with DFC_CUP_S "" sets both to "A"; with DFC_CUP_S "B" it sets CUP_ADO "A" and
			// CUP_ASS "B".
			this.ciutadaVo.setCUP_ADO(Nvl(regCiutadaRCA.getDFC_CUP()));
			if ("".equals(Util.Nvl(regCiutadaRCA.getDFC_CUP_S()))){
//				Si está vacío, hay que asignarle el valor
				this.ciutadaVo.setCUP_ASS(Nvl(regCiutadaRCA.getDFC_CUP()));
			}
			else{
				this.ciutadaVo.setCUP_ASS(Nvl(regCiutadaRCA.getDFC_CUP_S()));
			}
		}									
						
		// Stored whatever the CUP flag says, because creaCiudadano needs it even when no CUP
		// update was requested.
		this.rci_cup_adoNou = Nvl(regCiutadaRCA.getDFC_CUP());
		// adc is built only here, so actualitzaSICTBADC and creaCiudadano depend on this flag
		// having been raised before getDatosRCA ran.
		if (this.isActualizarADC()) {
			//Crear ADC
			this.adc = new Atsictbadc();
			// A null address number leaves adc_nsre unset so that a new address is inserted;
			// otherwise the existing number is kept so that row is updated.
			if (getAdc_nsreActual() == null){
				sb.append("Crear ADC del Ciutada con NIC " + this.ciutadaVo.getNic());
				adc.setStradc_nsre(null);
			}
			else{
				sb.append("Actualizar ADC num. " + getAdc_nsreActual() + " del Ciutada con NIC " + this.ciutadaVo.getNic());
				adc.setStradc_nsre(getAdc_nsreActual());
			}
			String CLO = "";
			if (Nvl(regCiutadaRCA.getDFC_CLO()) != null) {
				try {
					// CLO holds the first two characters of DFC_CLO and goes into adc_cpr;
					// example: "08019" gives "08". A null or one-character DFC_CLO throws here, is
					// logged, and CLO stays "".
					CLO = Nvl(regCiutadaRCA.getDFC_CLO().substring(0,2));
				}
				catch (Exception e) {
					this.icamLog.error("[CiutadaIt.getDatosRCA] Error Exception " + Utils.getStackTrace(e), e);
				}
			}
			adc.setStradc_clo(Nvl(regCiutadaRCA.getDFC_CLO()));
			adc.setStrrci_nic(this.ciutadaVo.getNic());
			adc.setStradc_tvi(Nvl(regCiutadaRCA.getDFC_TVI()));
			adc.setStradc_nvi(Nvl(regCiutadaRCA.getDFC_NVI()));
			adc.setStradc_cpr(CLO);
			adc.setStradc_cdp(Nvl(regCiutadaRCA.getDFC_CDP()));
			// Every address built here gets these same fixed values for adc_iap and adc_tadr.
			adc.setStradc_iap("S");
			adc.setStradc_tadr("1");
			adc.setStradc_nvia_i(Nvl(regCiutadaRCA.getDFC_NVIA_I()));
			adc.setStradc_nvia_f(Nvl(regCiutadaRCA.getDFC_NVIA_F()));
			adc.setStradc_ibis(Nvl(regCiutadaRCA.getDFC_IBIS()));
			adc.setStradc_nqu(Nvl(regCiutadaRCA.getDFC_NQU()));
			adc.setStradc_cbl(Nvl(regCiutadaRCA.getDFC_CBL()));
			adc.setStradc_cpor(Nvl(regCiutadaRCA.getDFC_CPOR()));
			adc.setStradc_ces(Nvl(regCiutadaRCA.getDFC_CES()));
			adc.setStradc_cpis(Nvl(regCiutadaRCA.getDFC_CPIS()));
			adc.setStradc_cpo(Nvl(regCiutadaRCA.getDFC_CPO()));
			adc.setStradc_dbl(null);
			// The given user is recorded in both adc_cus_m and adc_cus_a, and adc_dbl is left
			// null.
			adc.setStradc_cus_m(user);
			adc.setStradc_cus_a(user);
		}
		this.icamLog.debug("[CiutadaIt.getDatosRCA]" + sb.toString());
		return regCiutadaRCA;
	}//getDatosRCA	
	
	
	/**
	 * Turns ciutadaVo into CiudadanoVo search criteria, calls recercaCiutada, and accepts only
	 * exactly one result. Zero results and several results are reported with distinct error codes.
	 */
	private REGISTRE getRegistreRCA(final UsuarioRcaVo usuariRcaVO) throws IcamGlobalException, UsuariRcaException {
		CiudadanoVo ciudadanoVo = new CiudadanoVo();
		if (this.ciutadaVo.getNic() != null && !this.ciutadaVo.getNic().equals("")){
			try{
				// A non-numeric NIC is logged and left unset instead of stopping the search.
				ciudadanoVo.setNicCiutada(Integer.parseInt(ciutadaVo.getNic()));	// NIC
			}
			catch (Exception e) {
				icamLog.error("[CiutadaIt.getRegistreRCA] Error Exception " + e.getMessage(), e);
			}
		}
		else{
			// An empty NIC is sent as 0.
			ciudadanoVo.setNicCiutada(0);
		}
		
		ciudadanoVo.setNassCiutada(einesFormat.Nvl(this.ciutadaVo.getNass()));
		ciudadanoVo.setNomCiutada(einesFormat.Nvl(this.ciutadaVo.getNom()));		// NOM
		ciudadanoVo.setPrimerCognomCiutada(einesFormat.Nvl(this.ciutadaVo.getPrimerCognom()));		// Primer COGNOM
		ciudadanoVo.setSegonCognomCiutada(einesFormat.Nvl(this.ciutadaVo.getSegonCognom()));		// Segon COGNOM
		ciudadanoVo.setDataNaixementCiutada(einesFormat.Nvl(this.ciutadaVo.getDataNaixement()));// DATA NAIXEMENT
		ciudadanoVo.setCipCiutada(einesFormat.Nvl(this.ciutadaVo.getCip()));	// CIP
		ciudadanoVo.setTipusDocAdministratiuCiutada(einesFormat.Nvl(this.ciutadaVo.getTipoDocumentoIdentif()));								// TIPUS DOC. ADMINISTRATIU
		ciudadanoVo.setNumerodocumentoadministrativo(
					einesFormat.Nvl(this.ciutadaVo.getNumeroDocumentoIdentif()));  // NUM DOC. ADMINISTRATIU
		String sexeRCI = this.ciutadaVo.getSexo();
		if (sexeRCI != null && !sexeRCI.equals("")){
			// "H" maps to "0" and "D" to "1"; any other sex value leaves the gender unset.
			if (sexeRCI.equals("H"))
				ciudadanoVo.setGenere("0");
			else if (sexeRCI.equals("D"))
				ciudadanoVo.setGenere("1");
		}//GENERE
		if (this.ciutadaVo.getNia() != null && !this.ciutadaVo.getNia().equals("")){
			try {
				ciudadanoVo.setNiaCiutada(Integer.parseInt(this.ciutadaVo.getNia()));		// NIA CIUTADA 
			}
			catch (Exception e) {
				icamLog.error("[CiutadaIt.getRegistreRCA] Error Exception setNiaCiutada " + e.getMessage(), e);
			}
		}
		// The entity code "02" is sent only when a NASS is part of the criteria.
		if (ciudadanoVo.getNassCiutada() != null && !ciudadanoVo.getNassCiutada().equals(""))
			ciudadanoVo.setCodiEntitatCotizacion("02");
		StringBuffer sb = new StringBuffer();
		sb.append("getNicCiutada:" + ciudadanoVo.getNicCiutada() + ",\n ");
		sb.append("getCipCiutada:" + ciudadanoVo.getCipCiutada() + ",\n ");
		sb.append("getNomCiutada:" + ciudadanoVo.getNomCiutada() + ",\n ");
		sb.append("getPrimerCognomCiutada:" + ciudadanoVo.getPrimerCognomCiutada() + ",\n ");
		sb.append("getSegonCognomCiutada:" + ciudadanoVo.getSegonCognomCiutada() + ",\n ");
		sb.append("getDataNaixementCiutada:" + ciudadanoVo.getDataNaixementCiutada() + ",\n ");
		sb.append("getGenere:" + ciudadanoVo.getGenere() + ",\n ");
		sb.append("getTipusDocAdministratiuCiutada:" + ciudadanoVo.getTipusDocAdministratiuCiutada() + ",\n ");
		sb.append("getNumerodocumentoadministrativo:" + ciudadanoVo.getNumerodocumentoadministrativo() + ",\n ");
		sb.append("getCodiEntitatCotizacion:" + ciudadanoVo.getCodiEntitatCotizacion() + ",\n ");
		sb.append("getNassCiutada:" + ciudadanoVo.getNassCiutada() + ",\n ");

		icamLog.debug("[CiutadaIt.getRegistreRCA] Llamar a RCA con " + sb);
		LinkedList listaREGISTRE_RCA = null;
		CiutadaRCA rca = new CiutadaRCA();
		// Recuperar del RCA la lista de registres
		try{
			listaREGISTRE_RCA = rca.recercaCiutada(ciudadanoVo, usuariRcaVO);
			this.icamLog.debug("[CiutadaIt.getDatosRCA]recercaCiutada devuelve lista de " +
					listaREGISTRE_RCA.size());
		}
		catch (IcamGlobalException ic) {
			this.icamLog.error("[CiutadaIt.getDatosRCA]"+
			" Error IcamGlobalException: " +
			"cod=" + ic.getCodigo() + 
			" (" +
				"user=" + usuariRcaVO.getUsuario() + ", " +
				"****" + ", " +
				usuariRcaVO.getCup() + ", " +
				usuariRcaVO.getOrg() + ") IcamGlobalException " +ic.getMessage());
			// A code containing "bloquejat", or containing both "ERROR" and "paraula de pas",
			// becomes UsuariRcaException; any other code is rethrown as is. Example: "ERROR
			// paraula de pas" becomes UsuariRcaException, while "ERROR" alone is rethrown.
			String cod = ic.getCodigo();
				icamLog.info("[[CiutadaIt.getDatosRCA]] bloquejat " + cod.indexOf("bloquejat"));
				icamLog.info("[[CiutadaIt.getDatosRCA]] ERROR " + cod.indexOf("ERROR"));
				icamLog.info("[[CiutadaIt.getDatosRCA]] paraula de pas " + cod.indexOf("paraula de pas"));
			if (
					(cod.indexOf("bloquejat")==-1) && 
					((cod.indexOf("ERROR")==-1) || (cod.indexOf("paraula de pas")==-1))
			){
				icamLog.info("[CiutadaIt.getDatosRCA] genera UsuariRcaException");
				throw ic;
			}
			else{
				icamLog.info("[CiutadaIt.getDatosRCA] genera UsuariRcaException");
				throw new UsuariRcaException("Error conectando a RCA " + cod);
			}
		} 
		catch (RecuperacioCiutRcaException re) {
			// This exception is logged and swallowed; the list stays null, so the code below
			// reports it as no citizen found with code noCiutadanosRCA.
			this.icamLog.error("[CiutadaIt.getDatosRCA]" +
			" Error RecuperacioCiutRcaException: " +
			"cod=" + re.getCodigosErrorRcaStr() + 
			" RecuperacioCiutRcaException " +re.getMessage(), re);
		}
		REGISTRE regCiutadaRCA = null;
		// Exactly one match is the only successful outcome.
		if (listaREGISTRE_RCA != null && listaREGISTRE_RCA.size() == 1) {
			regCiutadaRCA = (REGISTRE) listaREGISTRE_RCA.get(0);
			this.icamLog.info("[CiutadaIt.getDatosRCA]" +
					"Ciudatadano recuperado de RCA con NIA: " + 
					regCiutadaRCA.getDFC_NIA());
			return regCiutadaRCA;
		}
		else if (listaREGISTRE_RCA == null || listaREGISTRE_RCA.size() == 0) {	// CI0015
			this.icamLog.info("[CiutadaIt.getDatosRCA]No se ha recuperado ningun ciutadano de RCA => CI0015");
			// getDatosRCA looks for this code to decide on a retry without CIP.
			throw new IcamGlobalException("No se ha recuperado ningun ciutadano de RCA => CI0010", 
					"error.RcrCiutada.noCiutadanosRCA");
		}
		else { //(listaREGISTRE_RCA.size() > 1)	// CI0245
			// Every candidate is logged before failing; getDatosRCA does not retry for the
			// multiple-result code.
			for (int i=0; i<listaREGISTRE_RCA.size(); i++) {
				regCiutadaRCA = (REGISTRE) listaREGISTRE_RCA.get(i);
				this.icamLog.info(
						"Ciudadano[" + i + "] devuelto por RCA: " + 
						regCiutadaRCA.toString());
			}	
			icamLog.info("[CiutadaIt.getDatosRCA]Se ha recuperao mas de un ciutadano de RCA => CI0245");
			throw new IcamGlobalException("Se ha recuperao mas de un ciutadano de RCA", 
					"error.RcrCiutada.multipleCiutadanosRCA");
		}
	}//getRegistreRCA	

	/**
	 * Actualiza los datos basicos de la SICTBRCI
	 * 
	 * @throws IcamModelException
	 */
	private void actualitzaSICTBRCI(Connection conexio) throws IcamModelException {
		
		// Builds the UPDATE from only the requested column groups. With both flags set and a
		// document number present, the statement is "UPDATE SICTBRCI SET RCI_TDI=?, RCI_NDID=?,
		// RCI_CUP_ADO=?, RCI_CUP_ASS=? WHERE RCI_NIC=?" with five parameters, in the same order as
		// the list below.
		if (this.isActualizarDocIden() || this.isActualizarCUP_ASS()){
			String separtator = "";
			String strQuery = "UPDATE SICTBRCI SET";
			List<String> params = new ArrayList<String>();
			
			// The document part is left out when the number is still empty after getDatosRCA, even
			// though the flag is raised.
			if (this.isActualizarDocIden() && this.ciutadaVo.getNumeroDocumentoIdentif() != null && 
				!"".equals(this.ciutadaVo.getNumeroDocumentoIdentif())) {
				
				strQuery += " RCI_TDI=?";	
				params.add(String.valueOf(this.ciutadaVo.getTipoDocumentoIdentif()));
				strQuery += ", RCI_NDID=?";	
				params.add(String.valueOf(this.ciutadaVo.getNumeroDocumentoIdentif()));
				// The separator makes the CUP columns start with a comma only when the document
				// columns came first.
				separtator = ", ";
			}
			if (this.isActualizarCUP_ASS()){
				strQuery += separtator + "  RCI_CUP_ADO=?";
				params.add(String.valueOf(Util.Nvl(ciutadaVo.getCUP_ADO())));
				strQuery += ", RCI_CUP_ASS=?";
				params.add(String.valueOf(Util.Nvl(ciutadaVo.getCUP_ASS())));
				separtator = ", ";
			}
			
			// Reached only when the document flag alone was set and no number was available;
			// returning here avoids a SET clause with no columns.
			if (params.isEmpty()) return;
			strQuery += " WHERE RCI_NIC=?";
			// The NIC is added last to match the WHERE placeholder.
			params.add(this.ciutadaVo.getNic());
			
			icamLog.debug("[CiutadaIt.actualitzaSICTBRCI] - strQuery: " + strQuery);
			try {
				executarUpdateParametres(conexio, strQuery, params.toArray(new String[params.size()]));
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.actualitzaSICTBRCI] Error strQuery: " + strQuery);
				icamLog.error("[CiutadaIt.actualitzaSICTBRCI] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error al actualizar ciudadano: " + e.getMessage());
			}
		}
		
	}

	/**
	 * Actualiza los datos de la SICTBNCI
	 * 
	 * @throws IcamModelException
	 */
	private void actualitzaSICTBNCI(Connection conexio, REGISTRE regCiutadaRCA) throws IcamModelException {

		// First makes sure the NASS exists, calling nouNass when validar returns false, then
		// inserts the SICTBNCI link row. Both steps use the record's DFC_CEC and DFC_NAAS, not
		// ciutadaVo.
		if (this.isActualizarNASS()){

			Atsictbnas nas = new Atsictbnas();
			Nass nassE = new Nass(nas);
			nassE.getAt().setStrnas_ceco(Nvl(regCiutadaRCA.getDFC_CEC()));
			nassE.getAt().setStrnas_nass(Nvl(regCiutadaRCA.getDFC_NAAS()));
			nassE.getAt().setStrnas_iptt("");
			try {
				boolean existeNass = nassE.validar();
				if (!existeNass) nassE.nouNass(nas);
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.actualitzaSICTBNCI] Error Exception " + 
					e.getMessage(), e);
				throw new IcamModelException("Error al insertar el NASS: " + 
					e.getMessage());
			}
			// Parameter order CEC, NIC, NAAS, TAA matches the column list, and NCI_DBL is always
			// written as NULL.
			String strQuery = "INSERT INTO SICTBNCI (NAS_CECO, RCI_NIC, NAS_NASS, NCI_TAA, NCI_DBL) VALUES (";
			strQuery += "?";
			strQuery += ",?";
			strQuery += ",?";				
			strQuery += ",?";				
			strQuery += ",NULL )";																		
			try {
				executarUpdateParametres(conexio, strQuery,
						String.valueOf(Nvl(regCiutadaRCA.getDFC_CEC())),
						String.valueOf(this.ciutadaVo.getNic()),
						String.valueOf(Nvl(regCiutadaRCA.getDFC_NAAS())),
						String.valueOf(Nvl(regCiutadaRCA.getDFC_TAA())));
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.actualitzaSICTBNCI] Error strQuery2: " + strQuery);
				icamLog.error("[CiutadaIt.actualitzaSICTBNCI] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error al actualizar NASS ciudadano: " + e.getMessage());
			}
		}	
		
	}

	/**
	 * Actualiza los datos de la SICTBCRC
	 * 
	 * @throws IcamModelException
	 */
	private void actualitzaSICTBCRC(Connection conexio) throws IcamModelException {

		// Inserts a new CIP row dated SYSDATE with the CIP and NIA that getDatosRCA left on
		// ciutadaVo; no existing row is updated.
		if (this.isActualizarCIP()){
			String strQuery = "INSERT INTO SICTBCRC (CRC_CIP, RCI_NIC, CRC_NIA, CRC_DENR) VALUES (";
			strQuery += "?";	
			strQuery += ",?";
			strQuery += ",?";	
			strQuery += ",SYSDATE"+")";	
			
			try {
				executarUpdateParametres(conexio, strQuery,
						String.valueOf(this.ciutadaVo.getCip()),
						String.valueOf(this.ciutadaVo.getNic()),
						String.valueOf(this.ciutadaVo.getNia()));
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.actualitzaSICTBCRC] Error strQuery: " + strQuery);
				icamLog.error("[CiutadaIt.actualitzaSICTBCRC] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error al actualizar CIP ciudadano: " + e.getMessage());
			}
		}
		
	}	
	
	/**
	 * Actualiza los datos de la SICTBADC
	 * 
	 * @throws IcamModelException
	 */
	private void actualitzaSICTBADC() throws IcamModelException {

		// Writes the adc built by getDatosRCA through AdresaCiutada, not through the passed
		// connection: nouAdreca when no address number was found, otherwise actualitzar on the
		// existing one.
		if (this.isActualizarADC()){
			AdresaCiutada adresaCiutada = new AdresaCiutada(adc);
			try {
				if (getAdc_nsreActual() == null)
					adresaCiutada.nouAdreca(adc);
				else
					adresaCiutada.actualitzar();
				
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.actualitzaSICTBADC] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error al actualizar adresa ciudadano: " + e.getMessage());
			}
		}
	}

	/*
	 * Lanza la creacion del ciudadano
	 */
	public String creaCiudadano(final UsuarioRcaVo usuariRcaVO, String user) throws IcamGlobalException,
	IcamModelException, UsuariRcaException {

		// The record is fetched first. Then, on one connection, the new SICTBRCI row gets a NIC
		// from sequence SICSQ002, and its address, CIP, NASS, SICTBNCI link and work situation are
		// added. Any IcamModelException on the way rolls back and is rethrown. The returned value
		// is the new NIC.
		REGISTRE regCiutadaRCA = null;
		//Recuperar los datos del ciudadano de RCA
		regCiutadaRCA = this.getDatosRCA(usuariRcaVO,user);

		//Crear el usuario
		String nic = "";
		Connection conn = null;
		
		try {
			Atsictbrci rci = new Atsictbrci();
			Sequences seq = new Sequences();

			rci.setStrrci_ace("");
			rci.setStrrci_csip("N");
			// CUP_ADO comes from rci_cup_adoNou and CUP_ASS from ciutadaVo, both filled or
			// overwritten by getDatosRCA just above.
			rci.setStrrci_cup_ado(this.rci_cup_adoNou);
			rci.setStrrci_cup_ass(this.ciutadaVo.getCUP_ASS());
			rci.setStrrci_dal(Fechas.Hoy());
			rci.setStrrci_dbl("");
			rci.setStrrci_dna(this.ciutadaVo.getDataNaixement());
			rci.setStrrci_iiec("");
			rci.setStrrci_malt("1");
			rci.setStrrci_mba("");
			rci.setStrrci_ndid(this.ciutadaVo.getNumeroDocumentoIdentif());
			conn = ConnectionDispenserThread.getConnection();
			// Commits anything pending on this thread's connection so that a later rollback covers
			// only this creation.
			conn.commit();
			try {
				// The NIC must be drawn before inserir because the row and every later insert key
				// on it.
				rci.setStrrci_nic(seq.NextValue(conn,"SICSQ002"));
			} catch (SQLException sqle){
				icamLog.error("[CiutadaIt.creaCiudadano] Error Exception " + sqle.getMessage(), sqle);
				throw new IcamModelException("Error SICSQ002 ciudadano", sqle.getErrorCode());
			}catch (NoNulo nne) {
				icamLog.error("[CiutadaIt.creaCiudadano] Error Exception " + nne.getMessage(), nne);
				throw new IcamModelException("Error SICSQ002 ciudadano: " + nne.getMessage());
			} //catch	
			rci.setStrrci_npe(this.ciutadaVo.getNom());
			rci.setStrrci_nte_1(this.ciutadaVo.getTelefono());
			rci.setStrrci_nte_2("");
			rci.setStrrci_obs_tel_1("");
			rci.setStrrci_obs_tel_2("");
			rci.setStrrci_pcg(this.ciutadaVo.getPrimerCognom());
			rci.setStrrci_scg(this.ciutadaVo.getSegonCognom());
			rci.setStrrci_sexe(this.ciutadaVo.getSexo());
			rci.setStrrci_tdi(this.ciutadaVo.getTipoDocumentoIdentif());
			rci.setStrrci_ttel_1("");
			rci.setStrrci_ttel_2("");
			rci.setStrrci_ttl_1("");
			rci.setStrrci_ttl_2("");
			//Crear el ciudadano
			Ciutadas ciutada = new Ciutadas(rci);
			try {
				ciutada.inserir();
				nic = rci.getStrrci_nic();
			} catch (IcamGlobalException e) {
				icamLog.error("[CiutadaIt.creaCiudadano] Error IcamGlobalException " + e.getMessage(), e);
				throw new IcamModelException("Error al insertar ciudadano: " + e.getMessage());
			} //catch	
			// The new NIC is stored on ciutadaVo so that the CIP and NASS inserts and
			// copiarSlt2Slc below reference it.
			this.ciutadaVo.setNic(nic);
			this.icamLog.debug("[CiutadaIt.creaCiudadano] - ciudadano creado con NIC : " + nic);
			// adc exists only when the address flag was raised before getDatosRCA; its NIC is
			// replaced because it was copied from ciutadaVo before the new NIC existed.
			if (adc != null){
				adc.setStrrci_nic(nic);
				try{
					ciutada.setAdrecaCiutada(adc);
				}catch(IcamGlobalException e){
					icamLog.error("[CiutadaIt.creaCiudadano] Error IcamGlobalException " + e.getMessage(), e);
					throw new IcamModelException("Error al insertar la direción del ciudadano: " + e.getMessage());
				}
			}
			//			Si llegamos aquí, el ciudadano se ha insertado en la SICTBRCI correctamente
			
			String strQuery = "INSERT INTO SICTBCRC (CRC_CIP, RCI_NIC, CRC_NIA, CRC_DENR) VALUES (";
			strQuery += "?";	
			strQuery += ",?";
			strQuery += ",?";	
			strQuery += ",SYSDATE"+")";	
			icamLog.debug("[CiutadaIt.creaCiudadano] - strQuery: " + strQuery);
			try {
				executarUpdateParametres(conn, strQuery,
						String.valueOf(this.ciutadaVo.getCip()),
						String.valueOf(this.ciutadaVo.getNic()),
						String.valueOf(this.ciutadaVo.getNia()));
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.creaCiudadano] Error strQuery: " + strQuery);
				icamLog.error("[CiutadaIt.creaCiudadano] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error al Inserir CIP de ciudadano" + e.getMessage());
			}			
			
			// Same NASS existence check as actualitzaSICTBNCI, here done whatever actualizarNASS
			// says.
			Atsictbnas nas = new Atsictbnas();
			Nass nassE = new Nass(nas);
			nassE.getAt().setStrnas_ceco(Nvl(regCiutadaRCA.getDFC_CEC()));
			nassE.getAt().setStrnas_nass(Nvl(regCiutadaRCA.getDFC_NAAS()));
			nassE.getAt().setStrnas_iptt("");

			try {
				boolean existeNass = nassE.validar();
				if (!existeNass) nassE.nouNass(nas);
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.creaCiudadano] Error Exception " + 
					e.getMessage(), e);
				throw new IcamModelException("Error al insertar el NASS: " + 
					e.getMessage());
			}
			
			strQuery = "INSERT INTO SICTBNCI (NAS_CECO, RCI_NIC, NAS_NASS, NCI_TAA, NCI_DBL) VALUES (";
			strQuery += "?";	
			strQuery += ",?";
			strQuery += ",?";	
			strQuery += ",?";	
			strQuery += ",NULL )";
			try {
				executarUpdateParametres(conn, strQuery,
						String.valueOf(Nvl(regCiutadaRCA.getDFC_CEC())),
						String.valueOf(this.ciutadaVo.getNic()),
						String.valueOf(Nvl(regCiutadaRCA.getDFC_NAAS())),
						String.valueOf(Nvl(regCiutadaRCA.getDFC_TAA())));
			} catch (Exception e) {
				icamLog.error("[CiutadaIt.creaCiudadano] Error strQuery: " + strQuery);
				icamLog.error("[CiutadaIt.creaCiudadano] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error al Inserir NASS de ciudadano" + e.getMessage());
			}
			SituacioLaboral sitLab = new SituacioLaboral();
			try{
				// Copies the work situation using the NASS held on ciutadaVo, the fixed code "02"
				// and the new NIC.
				sitLab.copiarSlt2Slc(this.ciutadaVo.getNass(), "02", this.ciutadaVo.getNic());
			}catch(Exception e){
				icamLog.error("[CiutadaIt.creaCiudadano] Error Exception " + e.getMessage(), e);
				throw new IcamModelException("Error en SituacioLaboral.copiarSlt2Slc: " + e.getMessage());
			}
		} catch (IcamModelException ime){
			icamLog.error("[CiutadaIt.creaCiudadano] Error IcamModelException  al crear el ciudadano " + 
				ime.getMessage(), ime);
			try{
				// Discards the inserts made on this connection; a rollback failure is ignored so
				// that the original error propagates.
				conn.rollback();
			}catch(Exception e){}	// Se ignora la exception del rollback
			throw ime;
		} catch (SQLException sqle) {
			// Only the opening commit can raise SQLException here, so it is wrapped without a
			// rollback.
			icamLog.error("[RegistrarIt.crearCiutada] Error SQLException al crear el ciudadano " + 
				sqle.getMessage(), sqle);
			throw new IcamModelException("No se puede realizar transacción", sqle.getErrorCode());
		}

		return nic;
	} //creaCiudadano	
	
	
	/**
	 * @return el ciutadaVo
	 */
	public CiutadaVo getCiutadaVo() {
		return ciutadaVo;
	}	
	
	/**
	 * @devuelve actualizarADC el actualizarADC
	 */
	public boolean isActualizarADC() {
		return actualizarADC;
	}	 
	
	/**
	 * @devuelve actualizarCUP_ASS el actualizarCUP_ASS
	 */
	public boolean isActualizarCUP_ASS() {
		return actualizarCUP_ASS;
	}	 	
	
	/**
	 * @devuelve actualizarDocIden el actualizarDocIden
	 */
	public boolean isActualizarDocIden() {
		return actualizarDocIden;
	}	 	
	
	/**
	 * @devuelve actualizarCIP el actualizarCIP
	 */
	public boolean isActualizarCIP() {
		return actualizarCIP;
	}	 
	
	/**
	 * @devuelve actualizarNASS el actualizarNASS
	 */
	public boolean isActualizarNASS() {
		return actualizarNASS;
	}	
	
	public void setActualizarCIP(boolean actualizarCIP) {
		this.actualizarCIP = actualizarCIP;
	} 	
	
	public void setActualizarNASS(boolean actualizarNASS) {
		this.actualizarNASS = actualizarNASS;
	}	
	
	/**
	 * @return the adc_nsreActual
	 */
	public String getAdc_nsreActual() {
		return adc_nsreActual;
	}
	/**
	 * @return the rci_cup_assNou
	 */
	public String getRci_cup_assNou() {
		return rci_cup_assNou;
	}
	
	public void setActualizarADC(boolean actualizarADC) {
		this.actualizarADC = actualizarADC;
	}
	
	public void setActualizarCUP_ASS(boolean actualizarCUP_ASS) {
		this.actualizarCUP_ASS = actualizarCUP_ASS;
	}	

	
	public void setActualizarDocIden(boolean actualizarDocIden) {
		this.actualizarDocIden = actualizarDocIden;
	}	
	
	/**
	 * @param adc_nsreActual the adc_nsreActual to set
	 */
	public void setAdc_nsreActual(String adc_nsreActual) {
		this.adc_nsreActual = adc_nsreActual;
	}
	/**
	 * @param rci_cup_assNou the rci_cup_assNou to set
	 */
	public void setRci_cup_assNou(String rci_cup_assNou) {
		this.rci_cup_assNou = rci_cup_assNou;
	}


	/* (non-Javadoc)
	 * @see es.caltelix.icam.framework.modelo.IcamDbManagerInterface#getConnection(java.sql.Connection)
	 */
	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {
		// Returns null; the methods of this class take their connections from
		// ConnectionDispenserThread instead.
		return null;
	}


	/* (non-Javadoc)
	 * @see es.caltelix.icam.framework.modelo.IcamDbManagerInterface#closeConnection(java.sql.Connection)
	 */
	@Override
	public void closeConnection(Connection con) throws IcamModelException {
		

	}

	/**
	 * Maps both null and the literal text "null" to "", which undoes the "null" that string
	 * concatenation produces for a missing value. Example: Nvl(""+null) returns "".
	 */
	public static String Nvl(String value_) {
		if (value_ == null)
			return "";
		if (("null").equals(value_))
			return "";

		return value_;
	}//Nvl
	
	/*
	 * Ejecuta una sentencia de actualizacion con los parametros indicados
	 */
	private static int executarUpdateParametres(Connection conexio, String sql, String... params) throws SQLException {
		// Binds each parameter as a string at 1-based positions in the order given and returns the
		// affected row count. The statement is closed in finally even when execution fails;
		// committing is left to the caller.
		PreparedStatement ps = conexio.prepareStatement(sql);
		try {
			for (int i = 0; i < params.length; i++) {
				ps.setString(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
	
	/**
	 * Audita la creacion de un ciudadano a través de
	 *  la tabla SICTBACC.
	 */
	public void auditaCreacioCiutada(String nic) {
		// Inserts an audit row into SICTBACC by column position: document number, NASS, CIP, NIC
		// and the current time. The time is formatted as dd/MM/yyyy HH:mm:ss to match the TO_DATE
		// mask. Any failure is only logged at debug level and never reaches the caller.
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			StringBuffer sbQuery = new StringBuffer();
			sbQuery.append("INSERT INTO SICTBACC ");
			sbQuery.append(" VALUES (?,");
			sbQuery.append("?,");
			sbQuery.append("?,");
			sbQuery.append("?,");
			sbQuery.append(" TO_DATE(");
			sbQuery.append("?,'DD/MM/YYYY HH24:MI:SS'))");
			
			icamLog.debug("[CiutadaIt.auditaCreacioCiutada] SQL : " + sbQuery);
			executarUpdateParametres(conn, sbQuery.toString(),
					String.valueOf(this.getCiutadaVo().getNumeroDocumentoIdentif()),
					String.valueOf(this.getCiutadaVo().getNass()),
					String.valueOf(this.getCiutadaVo().getCip()),
					String.valueOf(nic),
					FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		} catch (Exception e) {
			icamLog.debug("[CiutadaIt.auditaCreacioCiutada] SQLException: " + 
				e.getMessage(), e);		
		}	
	}
	
	public void dadesActualitzar(){
		// Raising these two flags makes a following getDatosRCA build adc and copy CUP_ADO and
		// CUP_ASS from the record, without needing checkCiudadano.
		this.actualizarADC = true;
		this.actualizarCUP_ASS = true;
	}
	
}
