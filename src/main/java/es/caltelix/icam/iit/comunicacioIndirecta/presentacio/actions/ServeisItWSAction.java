/*
 * Serves the IT web services from a single Struts action. execute reads the request body as an XML
 * value object, chooses registration, annulment or consultation from the mapping path, and writes
 * the answer back as XML. Annulment and consultation both validate the user first and then resolve
 * the citizen to a NIC. Each stops with a ResultatVO at the first refusal, so later steps run only
 * for a known user and citizen. The GSA bean passed to the IT classes is built from the request's
 * UsuariVO, not taken from a session.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.presentacio.actions;

import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AnularItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ComunicatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ConsultarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EpisodiVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci.RegistrarItMgr;
import iit.ComunicatIT;
import iit.Episodis;
import iit.control.GestionIit;

import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import rci.Ciutadas;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbrci;

/**
 * The IT web services /RegistrarItWS, /AnularItWS and /ConsultarItWS: the request body is the
 * request VO as XML (XStream, as the audit writes it) and the answer is the same VO, with its
 * result, as XML.
 */
public class ServeisItWSAction extends Action {

	public static Logger icamLog = Logger.getLogger(ServeisItWSAction.class);

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		XStream xstream = new XStream(new DomDriver());
		// Adds the VO package to the types XStream may rebuild from the body; the same instance
		// later writes the answer.
		xstream.allowTypesByWildcard(new String[] {"es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.*"});
		// The body is read as UTF-8 whatever charset the request declares; its root element
		// decides the class, so a VO that does not match the path's cast below throws
		// ClassCastException.
		Object peticio = xstream.fromXML(new InputStreamReader(request.getInputStream(), "UTF-8"));
		Object resposta;
		if ("/RegistrarItWS".equals(mapping.getPath())) {
			RegistrarItMgr mgr = new RegistrarItMgr();
			// A mode parameter of "S" gives synchronous registration; any other value, or no mode
			// at all, gives asynchronous registration.
			resposta = "S".equals(request.getParameter("mode")) ? mgr.registrarItSincrona((EnregistrarItVO) peticio)
					: mgr.registrarItAsincrona((EnregistrarItVO) peticio);
		} else if ("/AnularItWS".equals(mapping.getPath())) {
			resposta = anularIt((AnularItVO) peticio);
		} else {
			// Every path other than the two checked above is handled as a consultation.
			resposta = consultarIt((ConsultarItVO) peticio);
		}
		response.setContentType("text/xml;charset=UTF-8");
		response.getWriter().write(xstream.toXML(resposta));
		// Returns no forward because the answer has already been written to the response.
		return null;
	}

	private static ResultatVO resultat(String codi) {
		// Pairs a code with ValidadorBase's description for it; for example, "0" is used when the
		// request succeeds.
		return new ResultatVO(codi, ValidadorBase.getDescripcioError(codi));
	}

	/** GSA bean of a web-service user: the user code only. */
	private static GsaBeans gsa(UsuariVO usuari) {
		GsaBeans gb = new GsaBeans();
		gb.setUsuari(usuari.getCODI_USUARI());
		return gb;
	}

	/** The citizen's NIC, or null when the identifiers give no citizen. */
	private static String nic(Atsictbrci rci) {
		// A null row, an empty NIC and a null NIC all give null: for a null NIC, "".equals(null)
		// is false, so the null getter value is returned.
		return rci == null || "".equals(rci.getStrrci_nic()) ? null : rci.getStrrci_nic();
	}

	/**
	 * Annuls the comunicat (episode, number) of the citizen and records the annulment (SICTBANU); the
	 * answer code is "0" or the refusal that ComunicatIT.anularComunicat gives.
	 */
	AnularItVO anularIt(AnularItVO peticio) throws Exception {
		// A non-null return from validarUsuari is the refusal code, and it becomes the answer
		// without any further lookups.
		String error = new BaseMgr().validarUsuari(peticio.getUsuari());
		if (error != null) {
			peticio.setResultat(resultat(error));
			return peticio;
		}
		String nic = nic(new Ciutadas().cercaCiutada(peticio.getCiutada()));
		if (nic == null) {
			peticio.setResultat(resultat("CI0010"));
			return peticio;
		}
		Atsictbcei at = new Atsictbcei();
		at.setStreit_nsre(peticio.getNUM_EPISODI());
		at.setStrcei_nsre(peticio.getNUM_COMUNICAT());
		ComunicatIT comunicat = new ComunicatIT(at);
		// A comunicat that does not exist and one that belongs to another citizen both answer
		// CO0010.
		if (!comunicat.validar() || !nic.equals(comunicat.getAt().getStrrci_nic())) {
			peticio.setResultat(resultat("CO0010"));
			return peticio;
		}
		comunicat.setMode("WS");
		GsaBeans gb = gsa(peticio.getUsuari());
		// The password and collegiate number are set only here, not in gsa, because
		// anularComunicat reads them from the bean.
		gb.setPassword(peticio.getUsuari().getCLAU_USUARI());
		gb.setCol(peticio.getCODI_COLEGIAT_METGE());
		String resultat = comunicat.anularComunicat(gb, peticio.getCODI_ANULACIO(),
				peticio.getCODI_AP_COMUNICADORA(), peticio.getTIPUS_AP_COMUNICADORA(), peticio.getNOM_METGE(),
				peticio.getCOGNOMS_METGE(), peticio.getCODI_COLEGIAT_METGE());
		// SICTBANU gets a row only when anularComunicat returns an empty string; any other string
		// is both the refusal and the answer code.
		if ("".equals(resultat)) {
			new GestionIit(gb).inserirSictbAnu(ConnectionDispenserThread.getConnection(), comunicat.getAt(), peticio.getCODI_ANULACIO(), gb);
		}
		// An empty result from anularComunicat maps to "0", and anything else is passed through as
		// the code.
		peticio.setResultat(resultat("".equals(resultat) ? "0" : resultat));
		return peticio;
	}

	/** The citizen's episodes in the period, and the comunicats of each. */
	ConsultarItVO consultarIt(ConsultarItVO peticio) throws Exception {
		String error = new BaseMgr().validarUsuari(peticio.getUsuari());
		if (error != null) {
			peticio.setResultat(resultat(error));
			return peticio;
		}
		String nic = nic(new Ciutadas().cercaCiutada(peticio.getCiutada()));
		if (nic == null) {
			peticio.setResultat(resultat("CI0010"));
			return peticio;
		}
		// Unlike the annulment path, the bean gets only the user code and an empty ccit, with no
		// password.
		GsaBeans gb = gsa(peticio.getUsuari());
		gb.setCcit("");
		GestionIit gestio = new GestionIit(gb);
		gestio.SetParametros(ConnectionDispenserThread.getConnection(), gb, nic, Util.Nvl(peticio.getDATA_INICI()),
				Util.Nvl(peticio.getDATA_FI()), Util.Nvl(peticio.getANULATS()), null);
		// Each episode row becomes one EpisodiVO at the same index, while the comunicats of all
		// episodes are collected into one flat list.
		Vector episodis = gestio.GenerarListaEpisodios(5);
		EpisodiVO[] llista = new EpisodiVO[episodis.size()];
		Vector comunicats = new Vector();
		for (int i = 0; i < episodis.size(); i++) {
			Hashtable ht = (Hashtable) episodis.elementAt(i);
			llista[i] = new EpisodiVO();
			llista[i].setNUM_EPISODI((String) ht.get("EIT_NSRE"));
			llista[i].setCODI_MOTIU_SITUACIO_ADM_EPISODI((String) ht.get("SAE_CSAD"));
			llista[i].setEPISODI_RECAIGUDA((String) ht.get("EIT_NSRE_REC"));
			Atsictbeit eit = new Atsictbeit();
			eit.setStreit_nsre(llista[i].getNUM_EPISODI());
			Vector cei = new Episodis(eit).cercaComunicats();
			for (int j = 0; j < cei.size(); j++) {
				Atsictbcei at = ((ComunicatIT) cei.elementAt(j)).getAt();
				ComunicatVO vo = new ComunicatVO();
				// Joins the episode and comunicat numbers, so episode "123" with comunicat "4"
				// gives "123/4"; this lets a caller group the flat list by episode.
				vo.setCODI_COMUNICAT(at.getStreit_nsre() + "/" + at.getStrcei_nsre());
				vo.setNUM_COMUNICAT(at.getStrcei_nsre());
				vo.setTIPUS_COMUNICAT(at.getStrcei_tcomu());
				vo.setDATA_COMUNICAT(at.getStrcei_dcomu());
				vo.setCODI_DIAGNOSTIC(at.getStrdgn_cdi());
				vo.setTIPUS_AP_COMUNICADORA(at.getStroeit_toeit());
				vo.setCODI_AP_COMUNICADORA(at.getStroeit_coeit());
				comunicats.addElement(vo);
			}
		}
		peticio.setLlistaEpisodis(llista);
		peticio.setLlistaComunicats((ComunicatVO[]) comunicats.toArray(new ComunicatVO[comunicats.size()]));
		// Answers "0" even when no episode is found, in which case both lists are empty arrays.
		peticio.setResultat(resultat("0"));
		return peticio;
	}
}
