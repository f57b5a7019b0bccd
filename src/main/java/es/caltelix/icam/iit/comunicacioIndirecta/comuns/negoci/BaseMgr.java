/*
 * Shared checks for the IT web services. validarUsuari and obtenirNicPerEIT run selects on the
 * thread's connection from ConnectionDispenserThread, while the organisation, collegiate, episode
 * and citizen checks go through their model classes. Failures come back in three ways: an error
 * code string (validarUsuari), a neutral value such as "", false or null (obtenirNicPerEIT,
 * episodiObertPerCTC, identificarCiudadanoUnico), or an IcamGlobalException or IcamModelException
 * carrying a code. audit writes one info line to the shared logger.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.exceptions.MultipleRegistrosException;
import es.caltelix.icam.garteria.recercaCiutada.exceptions.NoRegistrosException;
import es.caltelix.icam.garteria.recercaCiutada.negoci.RcrCiutadaMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;
import iit.Episodis;
import iit.OrganitzacioEnregistradora;
import iit.str.Colegiat;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

import rci.Ciutadas;
import rci.ciutadans.vo.UsuarioRcaVo;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbrci;
import sic.str.at.Atstrtbcol;

/**
 * Common checks of the IT web services: the user who sends the request, the registering
 * organisation, the collegiate doctor, the citizen and the episode.
 */
public class BaseMgr {

	/**
	 * One static logger shared by every instance and used by the catch blocks below.
	 */
	public static Logger log = Logger.getLogger(BaseMgr.class);

	public static final String WS_REGISTRAR = "RegistrarItWS";
	public static final String FN_REGISTRARIT = "RegistrarIt";

	/**
	 * The user must be a GSA user with that key. Returns null when valid, else the error code.
	 */
	public String validarUsuari(UsuariVO usuari) {
		// A null user or an empty user code fails at once with E00010, without touching the
		// database.
		if (usuari == null || Util.Nvl(usuari.getCODI_USUARI()).equals("")) {
			return "E00010";
		}
		try {
			Hashtable pe = new Hashtable();
			// The select receives its values in a Hashtable keyed "1" and "2", in the order of its
			// two ? placeholders: user code, then key.
			pe.put("1", usuari.getCODI_USUARI());
			pe.put("2", Util.Nvl(usuari.getCLAU_USUARI()));
			List l = CridaSelect.executar(ConnectionDispenserThread.getConnection(), "SELECT CUS_CUS FROM GSATBCUS WHERE CUS_CUS = ? AND CUS_PWD = ?", pe);
			// Any returned row means valid and yields null; a null or empty list yields E00010.
			return (l != null && l.size() > 0) ? null : "E00010";
		} catch (Exception e) {
			log.error("[BaseMgr.validarUsuari] " + e.getMessage(), e);
			return "E00010";
		}
	}

	/**
	 * Keys "codret" ("0" when the organisation exists) and "div".
	 */
	public HashMap identificarOrgEnregistradora(String toeit, String coeit) throws IcamModelException {
		try {
			return new OrganitzacioEnregistradora().existeixOeit(toeit, coeit);
		} catch (IcamModelException e) {
			throw e;
		} catch (Exception e) {
			throw new IcamModelException(e.getMessage(), "AP0010");
		}
	}

	public boolean validarGenere(Connection conn, String genere) {
		// A genre is valid only when MetaTaulas returns a non-empty description for it; null or ""
		// means unknown.
		String desc = MetaTaulas.getDescGenere(conn, genere);
		return desc != null && !"".equals(desc);
	}

	/**
	 * The collegiate of STRTBCOL with these keys; code AP0030 when there is none.
	 */
	public Atstrtbcol validarColegiat(String ccgi, String ncm, String dcco, String cpr) throws IcamGlobalException {
		Atstrtbcol col = new Atstrtbcol();
		col.setStrcol_ccgi(ccgi);
		col.setStrcol_ncm(ncm);
		col.setStrcol_dcco(dcco);
		col.setStrcol_cpr(cpr);
		Colegiat colegiat = new Colegiat(col);
		try {
			// Two failure codes: E00020 when the search itself throws, AP0030 when it runs but
			// finds no collegiate; both messages come from ValidadorBase.getDescripcioError.
			colegiat.cercar();
		} catch (Exception e) {
			log.error("[BaseMgr.validarColegiat] " + e.getMessage(), e);
			throw new IcamGlobalException(ValidadorBase.getDescripcioError("E00020"), "E00020");
		}
		if (colegiat.getAt() == null) {
			throw new IcamGlobalException(ValidadorBase.getDescripcioError("AP0030"), "AP0030");
		}
		return colegiat.getAt();
	}

	public void inserirColegiat(Atstrtbcol col) throws IcamGlobalException {
		try {
			new Colegiat(col).inserir();
		} catch (Exception e) {
			// Any insert failure is rethrown with code AP0030 and the original message.
			throw new IcamGlobalException(e.getMessage(), "AP0030");
		}
	}

	public String obtenirNicPerEIT(String eit) {
		try {
			Hashtable pe = new Hashtable();
			pe.put("1", Util.Nvl(eit));
			List l = CridaSelect.executar(ConnectionDispenserThread.getConnection(), "SELECT RCI_NIC FROM SICTBEIT WHERE EIT_NSRE = ?", pe);
			// Only the first row is read; with no row, or on any error, the method returns "".
			if (l != null && l.size() > 0) {
				return Util.Nvl((String) ((Hashtable) l.get(0)).get("RCI_NIC"));
			}
		} catch (Exception e) {
			log.error("[BaseMgr.obtenirNicPerEIT] " + e.getMessage(), e);
		}
		return "";
	}

	public boolean episodiObertPerCTC(String eit, String ctc) {
		try {
			// True when the episode lookup returns a non-empty value; a null or "" answer, or an
			// exception, gives false.
			return !"".equals(Util.Nvl(new Episodis().episodiObertPerCTC(eit, ctc)));
		} catch (Exception e) {
			log.error("[BaseMgr.episodiObertPerCTC] " + e.getMessage(), e);
			return false;
		}
	}

	/**
	 * The citizen of SIC that the identifiers give, or null when there is none.
	 */
	public CiutadaVo recuperarCiutadaVoSICRCA(String usuari, CiutadaVO ciutada, UsuarioRcaVo usuariRca,
			boolean errorRca) throws IcamGlobalException, IcamBusinessException, SQLException {
		log.debug("[BaseMgr.recuperarCiutadaVoSICRCA] usuari " + usuari + " errorRca " + errorRca);
		// Only usuari and errorRca are logged; the lookup itself uses just the citizen.
		return identificarCiudadanoUnico(ciutada);
	}

	public CiutadaVo identificarCiudadanoUnico(CiutadaVO ciutada) throws IcamGlobalException, IcamBusinessException {
		Atsictbrci rci;
		try {
			// A failure of the search is reported with the key error.RcrCiutada.noCiutadanos.
			rci = new Ciutadas().cercaCiutada(ciutada);
		} catch (Exception e) {
			log.error("[BaseMgr.identificarCiudadanoUnico] " + e.getMessage(), e);
			throw new IcamGlobalException(e.getMessage(), "error.RcrCiutada.noCiutadanos");
		}
		// No record, or a record without a NIC, yields null rather than an exception.
		if (rci == null || Util.Nvl(rci.getStrrci_nic()).equals("")) {
			return null;
		}
		try {
			return new RcrCiutadaMgr().recuperaCiutadaPerNic(rci.getStrrci_nic());
		} catch (NoRegistrosException e) {
			return null;
		} catch (MultipleRegistrosException e) {
			throw new IcamGlobalException(e.getMessage(), "CI0245");
		} catch (IcamBusinessException e) {
			throw e;
		} catch (Exception e) {
			log.error("[BaseMgr.identificarCiudadanoUnico] " + e.getMessage(), e);
			throw new IcamGlobalException(e.getMessage(), "error.RcrCiutada.noCiutadanos");
		}
	}

	/**
	 * Audit line of a registration: user, citizen, diagnosis, organisation and comunicat.
	 */
	public void audit(String codiUsuari, String nomUsuari, String cognom1, String cognom2, String nic, String nass,
			String document, String cip, String diagnostic, String dataDiagnostic, String descDiagnostic,
			String tipusAp, String codiAp, String tipusComunicat, String motiuAlta, String mode) {
		// Everything goes into one info line tagged with mode, so each audited registration is a
		// single log entry.
		log.info("[AUDIT " + mode + "] usuari=" + codiUsuari + " " + nomUsuari + " " + cognom1 + " " + cognom2
				+ " nic=" + nic + " nass=" + nass + " doc=" + document + " cip=" + cip + " diag=" + diagnostic
				+ " " + dataDiagnostic + " " + descDiagnostic + " ap=" + tipusAp + "/" + codiAp
				+ " tipus=" + tipusComunicat + " motiuAlta=" + motiuAlta);
	}
}
