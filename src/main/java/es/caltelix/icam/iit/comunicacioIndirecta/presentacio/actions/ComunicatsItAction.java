package es.caltelix.icam.iit.comunicacioIndirecta.presentacio.actions;

import Commons.Serveis.Gsa.GsaBeans;

import es.caltelix.icam.framework.comunes.gsa.ServicioAction;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci.RegistrarItMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.serveiTransferenciaFitxers.model.Fitxer;
import es.caltelix.icam.iit.comunicacioIndirecta.serveiTransferenciaFitxers.model.vo.FitxerVO;
import iit.ComunicatIT;
import iit.Episodis;
import iit.OrganitzacioEnregistradora;
import iit.SingularitatImpres;
import iit.at.Atsictbmsg;
import iit.control.GestionIit;
import iit.control.RecercaEpisodis;
import iit.dao.Daosictbmsg;
import iit.str.Colegiat;

import java.io.IOException;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbcto;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbrci;
import sic.garteria.modelo.CabeceraGARTERIA;
import sic.str.at.Atstrtbcol;

/**
 * IT screens for a signed-in user: batch run, episode annulment, episode lists,
 * comunicat details, new comunicat check, file registry, notification messages and registering organisations. Each
 * method leaves its results in the request attribute "resultat" for /pages/iit/resultat.jsp.
 */
public class ComunicatsItAction extends ServicioAction {

	protected Map getKeyMethodMap() {
		Map map = super.getKeyMethodMap();
		String[] metodes = {"batch", "registrar", "anularEpisodi", "episodis", "comunicat", "permetNouComunicat", "fitxers", "registrarFitxer", "transferirFitxers", "missatges",
				"organitzacio"};
		for (int i = 0; i < metodes.length; i++) {
			map.put("button.iit." + metodes[i], metodes[i]);
		}
		return map;
	}

	/** The signed-in user's GSA bean from the session; inici refuses a request without it. */
	private GsaBeans entrar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		return (GsaBeans) request.getSession().getAttribute(GSABEAN);
	}

	private ActionForward mostrar(ActionMapping mapping, HttpServletRequest request, Map resultat) {
		request.setAttribute("resultat", resultat);
		return mapping.findForward("resultat");
	}

	/** The batch run over queued registrations, or the regeneration of the XML files. */
	public ActionForward batch(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		entrar(mapping, form, request, response);
		RegistrarItMgr mgr = new RegistrarItMgr();
		String proces = Nvl(request.getParameter("proces"));
		if ("UPs".equals(proces)) {
			mgr.generaXMLsUPs();
		} else if ("vinculats".equals(proces)) {
			mgr.generaXMLsVinculats();
		} else {
			mgr.batchEnregistrarIt();
		}
		Map r = new TreeMap();
		r.put("proces", proces);
		r.put("numLlamadaRCA", String.valueOf(mgr.numLlamadaRCA));
		r.put("numCiutadaOK", String.valueOf(mgr.numCiutadaOK));
		return mostrar(mapping, request, r);
	}

	/**
	 * Registers from the web a baixa (opens an episode), a confirmation or an alta (motiuAlta) of
	 * an open episode, or a change of the open episode's contingency (a contingency other than its own).
	 */
	public ActionForward registrar(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		GsaBeans gb = entrar(mapping, form, request, response);
		Colegiat colegiat = new Colegiat();
		colegiat.buscarPorNroColegiado(request.getParameter("colegiat"));
		Atstrtbcol col = colegiat.getAt();
		Atsictbcei cei = new Atsictbcei();
		cei.setStrrci_nic(request.getParameter("nic"));
		cei.setStreit_nsre(Nvl(request.getParameter("eit")));
		cei.setStrcei_tcomu(request.getParameter("tipus"));
		cei.setStrcei_dcomu(request.getParameter("data"));
		cei.setStrdgn_cdi(request.getParameter("diagnostic"));
		cei.setStrcei_nddp(Nvl(request.getParameter("dies")));
		cei.setStroeit_toeit(request.getParameter("toeit"));
		cei.setStroeit_coeit(request.getParameter("coeit"));
		HashMap oeit = new OrganitzacioEnregistradora().existeixOeit(cei.getStroeit_toeit(), cei.getStroeit_coeit());
		cei.setStroeit_div(oeit == null ? null : (String) oeit.get("div"));
		cei.setStrcol_ccgi(col.getStrcol_ccgi());
		cei.setStrcol_cpr(col.getStrcol_cpr());
		cei.setStrcol_ncm(col.getStrcol_ncm());
		cei.setStrcol_dcco(col.getStrcol_dcco());
		cei.setAtsictbcto(new Atsictbcto());
		String contingencia = request.getParameter("contingencia");
		Connection conn = ConnectionDispenserThread.getConnection();
		GestionIit gestio = new GestionIit(gb);
		Hashtable episodi = "B".equals(cei.getStrcei_tcomu())
				? new Hashtable() : episodiObert(gb, cei.getStrrci_nic(), cei.getStreit_nsre());
		Hashtable ht;
		if (episodi.get("EIT_CTC") != null && contingencia != null && !contingencia.equals(episodi.get("EIT_CTC"))) {
			Atsictbcei baixa = new Atsictbcei();
			baixa.setStreit_nsre(cei.getStreit_nsre());
			baixa.setStrcei_nsre((String) episodi.get("CEI_NSREB"));
			ComunicatIT comunicatBaixa = new ComunicatIT(baixa);
			comunicatBaixa.validar();
			episodi.put("CEI_DAD", Nvl(comunicatBaixa.getAt().getStrcei_dad()));
			episodi.put("EIT_CTC", contingencia);
			ht = gestio.registrarContingencia(cei, episodi, (String) episodi.get("EIT_MBA"), "V");
		} else if ("A".equals(cei.getStrcei_tcomu())) {
			episodi.put("EIT_MALT", Nvl(request.getParameter("motiuAlta")));
			ht = gestio.registrarAlta(conn, cei, episodi, contingencia, col, "V", "N");
		} else {
			ht = "C".equals(cei.getStrcei_tcomu())
				? gestio.registrarComunicadoConfirmacion(conn, cei, null, contingencia, new Vector(), "1", "V", "", col, "",
						cei.getStrdgn_cdi(), "", "0", "N")
				: gestio.registrarBaja(conn, new Vector(), cei, null, contingencia, new Vector(), "1", "V", col, "", "N",
						cei.getStrcei_dcomu());
		}
		Map r = new TreeMap();
		r.put("codret", String.valueOf(ht == null ? null : ht.get("75")));
		r.put("error", String.valueOf(ht == null ? null : ht.get("76")));
		r.put("episodi", String.valueOf(ht == null ? null : ht.get("49")));
		r.put("comunicat", String.valueOf(ht == null ? null : ht.get("51")));
		return mostrar(mapping, request, r);
	}

	/**
	 * The citizen's open episode with that number as the episode lists give it (contingency,
	 * reasons, diagnosis of the baixa), or only its number, with no baixa diagnosis, when it is not
	 * open or there is no nic; with its days and reason of baixa (EIT_NDA, EIT_MBA) from the episode row.
	 */
	private Hashtable episodiObert(GsaBeans gb, String nic, String eit) throws Exception {
		GestionIit gestio = new GestionIit(gb);
		Vector oberts = new Vector();
		if (!"".equals(Nvl(nic))) {
			gestio.SetParametros(ConnectionDispenserThread.getConnection(), gb, nic, "", "", "", null);
			gestio.GenerarListaEpisodios(5);
			oberts = gestio.ObtenerBaja();
		}
		Hashtable ht = new Hashtable();
		ht.put("DGN_CDI", "");
		ht.put("DGN_DIV", "");
		ht.put("DGN_DAD", "");
		for (int i = 0; i < oberts.size(); i++) {
			if (eit.equals(((Hashtable) oberts.elementAt(i)).get("EIT_NSRE"))) {
				ht = (Hashtable) oberts.elementAt(i);
			}
		}
		Atsictbeit at = new Atsictbeit();
		at.setStreit_nsre(eit);
		Episodis episodi = new Episodis(at);
		boolean existeix = episodi.validar();
		ht.put("EIT_NSRE", eit);
		ht.put("EIT_NDA", existeix ? episodi.getAt().getStreit_nda() : "");
		ht.put("EIT_MBA", existeix ? episodi.getAt().getStreit_mba() : "");
		return ht;
	}

	/** Annuls an episode and its comunicats, and records the annulment (SICTBANU); EP0010 for an unknown episode. */
	public ActionForward anularEpisodi(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		GsaBeans gb = entrar(mapping, form, request, response);
		Atsictbeit eit = new Atsictbeit();
		eit.setStreit_nsre(request.getParameter("eit"));
		Episodis episodi = new Episodis(eit);
		Map r = new TreeMap();
		if (!episodi.validar()) {
			r.put("resultat", "EP0010");
			return mostrar(mapping, request, r);
		}
		String resultat = episodi.Anular(gb, request.getParameter("codiAnulacio"), Nvl(request.getParameter("validarDies")),
				request.getParameter("coeit"), request.getParameter("toeit"), request.getParameter("nomMetge"),
				request.getParameter("cognomsMetge"), request.getParameter("colegiat"));
		if ("".equals(resultat)) {
			new GestionIit(gb).inserirSictbAnu(ConnectionDispenserThread.getConnection(), episodi.getAt(),
					request.getParameter("codiAnulacio"), gb);
		}
		r.put("resultat", resultat);
		return mostrar(mapping, request, r);
	}

	/** The citizen's episodes (open and closed) and whether a common or work episode is open. */
	public ActionForward episodis(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		GsaBeans gb = entrar(mapping, form, request, response);
		GestionIit gestio = new GestionIit(gb);
		gestio.SetParametros(ConnectionDispenserThread.getConnection(), gb, request.getParameter("nic"),
				Nvl(request.getParameter("inici")), Nvl(request.getParameter("fi")), Nvl(request.getParameter("anulats")), null);
		Map r = new TreeMap();
		r.put("episodis", gestio.GenerarListaEpisodios(5).toString());
		r.put("baixa", gestio.ObtenerBaja().toString());
		r.put("alta", gestio.ObtenerAlta().toString());
		r.put("tieneComun", gestio.TieneComun());
		r.put("tieneLaboral", gestio.TieneLaboral());
		return mostrar(mapping, request, r);
	}

	/**
	 * The details of a comunicat (mutua and provider unit of its organisation, work data), the
	 * comunicats of its episode and the citizen's episodes of that contingency in the period; the
	 * citizen's header goes to the session ("cap") as the lists read it there. CO0010 for an unknown
	 * comunicat.
	 */
	public ActionForward comunicat(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		entrar(mapping, form, request, response);
		Atsictbcei cei = new Atsictbcei();
		cei.setStreit_nsre(request.getParameter("eit"));
		cei.setStrcei_nsre(request.getParameter("cei"));
		ComunicatIT comunicat = new ComunicatIT(cei);
		Map r = new TreeMap();
		if (!comunicat.validar()) {
			r.put("error", "CO0010");
			return mostrar(mapping, request, r);
		}
		Connection conn = ConnectionDispenserThread.getConnection();
		r.put("mutua", comunicat.obteMutua(conn).toString());
		r.put("unitatProveidora", comunicat.obteUnitatProveidora(conn).toString());
		r.put("dadesEpisodi", comunicat.obteDadesEpisodiIT(conn).toString());
		Atsictbrci rci = new Atsictbrci();
		rci.setStrrci_nic(comunicat.getAt().getStrrci_nic());
		Hashtable cap = new CabeceraGARTERIA().getCabecera(rci);
		cap.put("EP_INICI", Nvl(request.getParameter("inici")));
		cap.put("EP_FIN", Nvl(request.getParameter("fi")));
		cap.put("EP_ANUL", Nvl(request.getParameter("anulats")));
		request.getSession().setAttribute("cap", cap);
		Atsictbcei episodi = new Atsictbcei();
		episodi.setStreit_nsre(cei.getStreit_nsre());
		new ComunicatIT(episodi).armarListaConsulta(request);
		r.put("comunicats", String.valueOf(request.getAttribute("listaComunicados")));
		RecercaEpisodis recerca = new RecercaEpisodis(cap, "");
		Atsictbeit eit = new Atsictbeit();
		eit.setStreit_nsre(cei.getStreit_nsre());
		Episodis episodis = new Episodis(eit);
		episodis.cercar();
		recerca.ObtenerListaAnulados(episodis.getAt().getStreit_ctc());
		r.put("oberts", recerca.Abiertos.toString());
		r.put("tancats", recerca.Cerrados.toString());
		return mostrar(mapping, request, r);
	}

	/** May a new comunicat of that type and date be registered for the citizen. */
	public ActionForward permetNouComunicat(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		entrar(mapping, form, request, response);
		boolean permet = new ComunicatIT().permetEnregistrarNouComunicat(request.getParameter("tipus"), request.getParameter("data"),
				Nvl(request.getParameter("cip")), Nvl(request.getParameter("nass")), Nvl(request.getParameter("nia")),
				Nvl(request.getParameter("tipusDoc")), Nvl(request.getParameter("numDoc")), Nvl(request.getParameter("diagnostic")));
		Map r = new TreeMap();
		r.put("permet", String.valueOf(permet));
		return mostrar(mapping, request, r);
	}

	/** The file of the request: organisation (tipusAP, codiAP), request type, name and the signed-in user. */
	private FitxerVO fitxerVO(HttpServletRequest request, GsaBeans gb) {
		FitxerVO vo = new FitxerVO();
		vo.setTipusAP(request.getParameter("tipusAP"));
		vo.setCodiAP(request.getParameter("codiAP"));
		vo.setTipusPeticio(request.getParameter("tipusPeticio"));
		vo.setNomFitxer(request.getParameter("nomFitxer"));
		vo.setCodiUsuari(gb.getUsuari());
		return vo;
	}

	/**
	 * Looks files up, writing nothing: the file with a number (fitxer) or with the unit, type and
	 * name (nomFitxer), the unit's files of the request type still to transfer, and the external file
	 * name of the type. An unknown request type is refused.
	 */
	public ActionForward fitxers(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		FitxerVO vo = fitxerVO(request, entrar(mapping, form, request, response));
		Fitxer fitxer = new Fitxer();
		fitxer.validarServei(vo.getTipusPeticio());
		Map r = new TreeMap();
		if (request.getParameter("fitxer") != null) {
			vo.setNumIdentificador(request.getParameter("fitxer"));
			fitxer.cercarFitxer(vo);
		} else if (vo.getNomFitxer() != null) {
			fitxer.cercaFitxerAPServeiNom(vo, false);
		}
		r.put("fitxer", vo.getNumIdentificador() + " " + vo.getNomFitxer() + " " + vo.getDataAlta() + " " + vo.getCodiUsuari());
		r.put("fitxers", Arrays.asList(fitxer.llistaFitxersAP(vo)).toString());
		r.put("fitxersExt", Arrays.asList(fitxer.llistaFitxersExt(vo)).toString());
		return mostrar(mapping, request, r);
	}

	/** Registers a file of a unit for a request type; a file already registered is made pending again. */
	public ActionForward registrarFitxer(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		GsaBeans gb = entrar(mapping, form, request, response);
		FitxerVO vo = fitxerVO(request, gb);
		Fitxer fitxer = new Fitxer();
		fitxer.validarServei(vo.getTipusPeticio());
		boolean nou = fitxer.cercaFitxerAPServeiNom(vo, true).getNumIdentificador() == null;
		vo.setCodiUsuari(gb.getUsuari());
		if (nou) {
			fitxer.insertarFitxer(vo);
		} else {
			fitxer.actualitzarFitxerExistent(vo);
		}
		Map r = new TreeMap();
		r.put("nou", String.valueOf(nou));
		r.put("fitxers", Arrays.asList(fitxer.llistaFitxersAP(vo)).toString());
		return mostrar(mapping, request, r);
	}

	/** Marks the unit's files of the request type still to transfer as transferred. */
	public ActionForward transferirFitxers(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		FitxerVO vo = fitxerVO(request, entrar(mapping, form, request, response));
		Fitxer fitxer = new Fitxer();
		fitxer.validarServei(vo.getTipusPeticio());
		Map r = new TreeMap();
		r.put("transferits", Arrays.asList(fitxer.llistaFitxersAP(vo)).toString());
		fitxer.actualitzarFitxers(vo);
		r.put("fitxers", Arrays.asList(fitxer.llistaFitxersAP(vo)).toString());
		return mostrar(mapping, request, r);
	}

	/** Queues a notification message of a comunicat and reads back the pending one. */
	public ActionForward missatges(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		GsaBeans gb = entrar(mapping, form, request, response);
		Atsictbmsg msg = new Atsictbmsg();
		msg.set_streit_nsre(request.getParameter("eit"));
		msg.set_strcei_nsre(request.getParameter("cei"));
		msg.set_strrci_nic(request.getParameter("nic"));
		msg.set_strmsg_ten(request.getParameter("tipus"));
		msg.set_strmsg_adr(request.getParameter("adreca"));
		msg.set_strmsg_usa(gb.getUsuari());
		msg.set_strmsg_origen("SIC");
		msg.set_strmsg_iest("p");
		msg.set_strmsg_dal(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date()));
		Daosictbmsg dao = new Daosictbmsg();
		dao.insertsictbmsg(msg);
		Atsictbmsg pendent = dao.selectNotificacioMSG(msg, request.getParameter("tipus"));
		if (request.getParameter("estat") != null) {
			dao.update(pendent.get_strmsg_nsre(), request.getParameter("estat"), request.getParameter("idSMS"));
		}
		Map r = new TreeMap();
		r.put("pendent", pendent.rowAt().toString());
		return mostrar(mapping, request, r);
	}

	/** The registering organisation and the labour situations printed on a comunicat. */
	public ActionForward organitzacio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		entrar(mapping, form, request, response);
		OrganitzacioEnregistradora oeit = new OrganitzacioEnregistradora();
		Map r = new TreeMap();
		r.put("oeit", String.valueOf(oeit.getOeit(request.getParameter("toeit"), request.getParameter("coeit"))));
		r.put("existeix", String.valueOf(oeit.existeixOeit(request.getParameter("toeit"), request.getParameter("coeit"))));
		if (request.getParameter("eit") != null) {
			r.put("situacions", new SingularitatImpres().obtenerListaConsulta(request.getParameter("eit"), request.getParameter("cei")).toString());
		}
		return mostrar(mapping, request, r);
	}
}
