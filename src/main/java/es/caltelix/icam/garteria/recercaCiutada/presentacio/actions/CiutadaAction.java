package es.caltelix.icam.garteria.recercaCiutada.presentacio.actions;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.RcrCiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.negoci.RcrCiutadaMgr;
import es.caltelix.icam.garteria.regularitzacioCiutada.model.ProcesCiutada;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.DynaActionFormClass;
import org.apache.struts.config.FormBeanConfig;
import org.apache.struts.validator.DynaValidatorForm;

import rci.CiutadasMgr;
import rci.DadesCiutada;
import rci.HistoricSituacioLaboralCiutada;
import rci.SituacioLaboral;
import rci.control.RecercaCiutada;
import rci.ciutadans.CiutadaMPI;
import rci.ciutadans.CiutadaRCA;
import rci.ciutadans.mpi.kafka.ClientKafkaMPI;
import rci.ciutadans.mpi.sns.SnsRestClient;
import rci.ciutadans.vo.CiudadanoVo;
import rci.ciutadans.vo.UsuarioRcaVo;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbhsl;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.sigit.comuns.vo.REGISTRE;

/**
 * Ciutadans i MPI: cerca a l'RCA i alta local des de l'RCA, canvi de dades identificatives,
 * cerca local, fitxa del ciutada, la seva situacio laboral i el seu historic, verificacio,
 * regularitzacio, cerca i publicacio a l'MPI, consumidor d'acusaments, SNS i crides al servei
 * web de l'RCA. El parametre "metode" tria el metode (clau button.rci.nom), cal un usuari del
 * portal (inici) i el resultat es mostra a /pages/rci/resultat.jsp.
 */
public class CiutadaAction extends IcamDispatchAction {

	private static final String[] METODES = { "cercaRCA", "altaDesDeRCA", "canviIdentitat", "cercaLocal", "fitxa",
			"regularitzar", "cercaMPI", "publicarMPI", "iniciarMPI", "cercaSNS", "serveiRCA", "situacioLaboral",
			"historicLaboral", "ciutadaRci", "verificacio" };

	/** Client Kafka de l'MPI de l'aplicacio: en crear-lo engega el consumidor d'acusaments. */
	private static ClientKafkaMPI clientKafkaMPI;

	protected Map getKeyMethodMap() {
		Map map = super.getKeyMethodMap();
		for (int i = 0; i < METODES.length; i++) {
			map.put("button.rci." + METODES[i], METODES[i]);
		}
		return map;
	}

	protected ActionForward dispatchMethod(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response, String name) throws Exception {
		inici(mapping, form, request, response);
		try {
			return super.dispatchMethod(mapping, form, request, response, name);
		} catch (Exception e) {
			// The page shows the error; what the method wrote is undone, as the filter does on an exception.
			ConnectionDispenserThread.getConnection().rollback();
			icamLog.error("[CiutadaAction." + name + "] " + e.getMessage(), e);
			request.setAttribute("error", e.getMessage() == null ? e.toString() : e.getMessage());
			return mapping.findForward("resultat");
		}
	}

	/** Cerca a l'RCA amb les credencials de l'usuari de l'RCA, i auditoria de la cerca. */
	public ActionForward cercaRCA(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		CiudadanoVo cvo = ciutada(request);
		CiutadasMgr mgr = new CiutadasMgr();
		LinkedList llista = mgr.cercarCiutadansRCADesdeAction(cvo, param(request, "usuariRca"), param(request, "clauRca"),
				param(request, "org"), param(request, "up"));
		mgr.auditCercaRCA(getGsa(request).getUsuari(), cvo);
		return resultat(mapping, request, llista);
	}

	/** Alta a la base de dades local del ciutada que l'RCA troba (un de sol). */
	public ActionForward altaDesDeRCA(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		CiutadaRCA rca = new CiutadaRCA();
		Vector trobats = rca.recercaCiutadaRCA(ciutada(request));
		if (trobats.size() != 1) {
			throw new Exception("L'RCA ha trobat " + trobats.size() + " ciutadans");
		}
		DadesCiutada dades = rca.crearCiudanoGarteriaByCiutadaRCA((DadesCiutada) trobats.get(0));
		return resultat(mapping, request, dades.getAtsictbrci());
	}

	/**
	 * Comprova a l'RCA les dades identificatives noves (CRC_CIP, NAS_NASS, RCI_NDID, RCI_TDI del
	 * formulari) contra les actuals del ciutada RCI_NIC; si l'RCA les confirma, les desa, audita el
	 * canvi i n'avisa l'usuari per correu.
	 */
	public ActionForward canviIdentitat(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		DynaValidatorForm formNou = (DynaValidatorForm) form;
		String nic = (String) formNou.get("RCI_NIC");
		CiutadaVo actual = new RcrCiutadaMgr().recuperaCiutadaPerNic(nic);
		if (actual == null) {
			throw new Exception("No existeix el ciutada " + nic);
		}
		FormBeanConfig config = mapping.getModuleConfig().findFormBeanConfig(mapping.getName());
		DynaValidatorForm formVell = (DynaValidatorForm) DynaActionFormClass.createDynaActionFormClass(config).newInstance();
		formVell.set("RCI_NIC", nic);
		formVell.set("CRC_CIP", actual.getCip());
		formVell.set("NAS_NASS", actual.getNass());
		formVell.set("RCI_NDID", actual.getNumeroDocumentoIdentif());
		formVell.set("RCI_TDI", actual.getTipoDocumentoIdentif());

		CiutadasMgr mgr = new CiutadasMgr();
		HashMap resultat = mgr.comprovarDadesIdentificativesRCA(formVell, formNou);
		if ("OK".equals(resultat.get("RETURN")) && resultat.get("CIUTADA_RCA") != null) {
			REGISTRE nou = new REGISTRE();
			nou.setDFC_CIP(Nvl((String) formNou.get("CRC_CIP")));
			nou.setDFC_NAAS(Nvl((String) formNou.get("NAS_NASS")));
			nou.setDFC_NDID(Nvl((String) formNou.get("RCI_NDID")));
			nou.setDFC_TDI(Nvl((String) formNou.get("RCI_TDI")));
			nou.setDFC_NIA((String) resultat.get("niaRCA"));
			nou.setDFC_CEC(Nvl((String) resultat.get("cecRCA")));
			nou.setDFC_TAA(Nvl((String) resultat.get("taaRCA")));
			desaIdentitat(mgr, actual, nou);
			String usuari = getGsa(request).getUsuari();
			mgr.auditCanvisCiutada(usuari, actual, nou);
			HashMap novesDades = new HashMap();
			novesDades.put("nouNDID", nou.getDFC_NDID());
			novesDades.put("nouTDI", nou.getDFC_TDI());
			novesDades.put("nouNass", nou.getDFC_NAAS());
			novesDades.put("nouCIP", nou.getDFC_CIP());
			mgr.avisoCanvi(usuari, nou.getDFC_NIA(), (String) resultat.get("CIUTADA_RCA"), novesDades);
		}
		return resultat(mapping, request, resultat);
	}

	/**
	 * Desa localment el CIP, el NASS (amb l'entitat de cotitzacio i el tipus d'afiliacio del
	 * registre de l'RCA) i el document que l'RCA ha confirmat.
	 */
	private void desaIdentitat(CiutadasMgr mgr, CiutadaVo actual, REGISTRE nou) throws Exception {
		Connection conn = ConnectionDispenserThread.getConnection();
		Vector perCanviar = new Vector();
		if (!"".equals(nou.getDFC_CIP()) && !nou.getDFC_CIP().equals(actual.getCip())) {
			Atsictbcrc crc = new Atsictbcrc();
			crc.setStrrci_nic(actual.getNic());
			crc.setStrcrc_cip(nou.getDFC_CIP());
			crc.setStrcrc_nia(nou.getDFC_NIA());
			crc.setStrcrc_denr(Commons.DDBB.Tools.Util.getDateTimeStr());
			if (!mgr.comprovaSICTBCRC(conn, perCanviar, crc)) {
				mgr.afegeixCRC(conn, crc);
			}
		}
		if (!"".equals(nou.getDFC_NAAS()) && !nou.getDFC_NAAS().equals(actual.getNass())) {
			Atsictbnas nas = new Atsictbnas();
			nas.setStrnas_nass(nou.getDFC_NAAS());
			nas.setStrnas_ceco(nou.getDFC_CEC());
			if (!mgr.comprovaSICTBNAS(conn, perCanviar, nas)) {
				mgr.afegeixNAS(conn, nas);
			}
			Atsictbnci nci = new Atsictbnci();
			nci.setStrrci_nic(actual.getNic());
			nci.setStrnas_nass(nou.getDFC_NAAS());
			nci.setStrnas_ceco(nou.getDFC_CEC());
			nci.setStrnci_taa(nou.getDFC_TAA());
			if (!mgr.comprovaSICTBNCI(conn, perCanviar, nci)) {
				mgr.esborraNCI(conn, perCanviar, nci);
			}
		}
		if (!"".equals(nou.getDFC_NDID()) && !nou.getDFC_NDID().equals(actual.getNumeroDocumentoIdentif())) {
			Atsictbrci at = new Atsictbrci();
			at.setStrrci_nic(actual.getNic());
			rci.Ciutadas ciutada = new rci.Ciutadas(at);
			ciutada.cercar();
			ciutada.getAT().setStrrci_ndid(nou.getDFC_NDID());
			ciutada.getAT().setStrrci_tdi(nou.getDFC_TDI());
			ciutada.actualitzar();
		}
	}

	/**
	 * Cerca local per NIC (i, si no hi es, pels altres criteris), o el llistat dels ciutadans
	 * que el CIP, el NASS i el document donats identifiquen; unic=S demana un sol ciutada.
	 */
	public ActionForward cercaLocal(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		if ("S".equals(param(request, "unic"))) {
			return resultat(mapping, request, new RcrCiutadaMgr().buscaCiutada(criteris(request)));
		}
		if ("".equals(param(request, "nic"))) {
			return resultat(mapping, request, new RcrCiutadaMgr().llistatCiutada(criteris(request)));
		}
		return resultat(mapping, request, new CiutadasMgr().buscaCiutadanosGARTERIA(ciutada(request)));
	}

	/** Criteris de la cerca local: CIP, NASS i document. */
	private RcrCiutadaVo criteris(HttpServletRequest request) {
		RcrCiutadaVo vo = new RcrCiutadaVo();
		vo.setCipCiutada(param(request, "cip"));
		vo.setNassCiutada(param(request, "nass"));
		vo.setTipusDocument(param(request, "tipusDoc"));
		vo.setNumeroDocument(param(request, "numDoc"));
		return vo;
	}

	/**
	 * Fitxa del ciutada nic (o del que el CIP, el NASS i el document identifiquen): dades,
	 * adreca principal, dades laborals, duplicats del document i verificacio (els ciutadans que el
	 * seu CIP i el seu NASS identifiquen; cap, si no te ni CIP ni NASS).
	 */
	public ActionForward fitxa(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String nic = param(request, "nic");
		if ("".equals(nic)) {
			nic = new RcrCiutadaMgr().recuperaCiutada(criteris(request)).getNic();
		}
		Atsictbrci at = new Atsictbrci();
		at.setStrrci_nic(nic);
		rci.Ciutadas ciutada = new rci.Ciutadas(at);
		ciutada.cercar();
		if (ciutada.getAT() == null) {
			throw new Exception("No existeix el ciutada " + nic);
		}
		Connection conn = ConnectionDispenserThread.getConnection();
		Map fitxa = new LinkedHashMap();
		fitxa.put("nom", ciutada.getStringNombrePersona());
		fitxa.put("cip", ciutada.getCIPCiutada());
		fitxa.put("nass", ciutada.getNassCiutada());
		fitxa.put("adreca", ciutada.getAdrecaPrincipal());
		fitxa.put("dadesLaborals", ciutada.getDadesLaborals(conn));
		fitxa.put("duplicatsDocument", String.valueOf(rci.Ciutadas.validaDuplicadoDNI(conn, ciutada.getAT().getStrrci_ndid(), ciutada.getAT().getStrrci_nic())));
		String cip = Nvl(ciutada.getCIPCiutada());
		String nass = Nvl(ciutada.getNassCiutada());
		int verificats = 0;
		if (!"".equals(cip + nass)) {
			verificats = new RecercaCiutada().cercar(conn, cip, "", "", "", nass, false).size();
		}
		fitxa.put("verificats", String.valueOf(verificats));
		return resultat(mapping, request, fitxa);
	}

	/**
	 * Situacio laboral del ciutada nic (operacio): copiar = copia o actualitza la de la
	 * Tresoreria (SICTBSLT) del NASS nass i l'entitat cec; historic = passa a l'historic la que la
	 * Tresoreria ja no te per a aquest NASS; historicTot = passa a l'historic tota la del ciutada;
	 * cotitzacio = dades de cotitzacio d'una situacio (regim, contingencia, situacio, empresa,
	 * mutua); comunicats = la situacio amb els comunicats de la data del col·legiat codi.
	 */
	public ActionForward situacioLaboral(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		SituacioLaboral situacio = new SituacioLaboral();
		String op = param(request, "operacio");
		String nic = param(request, "nic");
		Object resultat;
		if ("copiar".equals(op)) {
			resultat = situacio.copiarSlt2SlcINSERTUPDATE(param(request, "nass"), param(request, "cec"), nic);
		} else if ("historic".equals(op)) {
			resultat = String.valueOf(situacio.borrarSLCpasarHist(param(request, "nass"), param(request, "cec"), nic));
		} else if ("historicTot".equals(op)) {
			resultat = String.valueOf(situacio.borrarSLCpasarHist_v2(nic));
		} else if ("cotitzacio".equals(op)) {
			resultat = situacio.recuperaDadesCotitzaioSLT(nic, param(request, "regim"), param(request, "contingencia"),
					param(request, "situacio"), param(request, "empresa"), param(request, "mutua"));
		} else {
			resultat = situacio.comunicatsPerEpisodiData(nic, param(request, "data"), param(request, "codi"));
		}
		return resultat(mapping, request, resultat);
	}

	/**
	 * Registre de l'historic de la situacio laboral del ciutada nic (regim, contingencia, nsip
	 * i data, DD/MM/YYYY HH24:MI:SS, del pas a l'historic); operacio=esborrar l'esborra.
	 */
	public ActionForward historicLaboral(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Atsictbhsl hsl = new Atsictbhsl();
		hsl.setStrrci_nic(param(request, "nic"));
		hsl.setStrslc_cra(param(request, "regim"));
		hsl.setStrslc_ctc(param(request, "contingencia"));
		hsl.setStrslc_nsip(param(request, "nsip"));
		hsl.setStrhsl_dal(param(request, "data"));
		HistoricSituacioLaboralCiutada historic = new HistoricSituacioLaboralCiutada(hsl);
		if (!historic.validar()) {
			throw new Exception("No existeix el registre de l'historic");
		}
		if ("esborrar".equals(param(request, "operacio"))) {
			historic.esborrar();
		}
		return resultat(mapping, request, historic.getAT());
	}

	/**
	 * Ciutada del registre per nic, o per nia amb operacio=nia; operacio=tresoreria en dona les
	 * dades laborals de la Tresoreria del seu NASS i operacio=esborrar l'esborra.
	 */
	public ActionForward ciutadaRci(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String op = param(request, "operacio");
		Atsictbrci at = new Atsictbrci();
		at.setStrrci_nic(param(request, "nic"));
		rci.Ciutadas ciutada = new rci.Ciutadas(at);
		if ("nia".equals(op)) {
			ciutada.cercaCiutadaNIA(param(request, "nia"));
		} else {
			ciutada.cercar();
		}
		if (ciutada.getAT() == null) {
			throw new Exception("No existeix el ciutada");
		}
		if ("tresoreria".equals(op)) {
			return resultat(mapping, request, ciutada.getDadesTresoreria(ConnectionDispenserThread.getConnection()));
		}
		if ("esborrar".equals(op)) {
			ciutada.esborrar();
		}
		return resultat(mapping, request, ciutada.getAT());
	}

	/**
	 * Verificacio pels identificadors cip, nia, tipusDoc, numDoc i nass: les condicions de
	 * SICPK010.verificar_ciutada o, amb operacio=fusionats, els ciutadans que identifiquen amb els
	 * seus fusionats.
	 */
	public ActionForward verificacio(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		Connection conn = ConnectionDispenserThread.getConnection();
		RecercaCiutada recerca = new RecercaCiutada();
		if ("fusionats".equals(param(request, "operacio"))) {
			return resultat(mapping, request, recerca.cercarFusionats(conn, param(request, "cip"), param(request, "nia"),
					param(request, "tipusDoc"), param(request, "numDoc"), param(request, "nass")));
		}
		return resultat(mapping, request, recerca.cercarPL(conn, param(request, "cip"), param(request, "nia"),
				param(request, "tipusDoc"), param(request, "numDoc"), param(request, "nass")));
	}

	/**
	 * Regularitzacio dels ciutadans pendents de SICTBCPA: cerca a l'RCA el ciutada que
	 * recuperaCiutadaRCI dona, amb el CIP, el NASS i l'entitat pendents; hi posa d'acord el NASS,
	 * el CIP, la UP i el document locals, i marca el registre com a fet (F) o amb error (E). Cada
	 * ciutada es confirma per separat, esperant el RETARD entre ciutadans.
	 */
	public ActionForward regularitzar(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		ProcesCiutada proces = new ProcesCiutada();
		List pendents = proces.recuperaCiutadansCPA(ConnectionDispenserThread.getConnection());
		List fets = new LinkedList();
		for (Iterator i = pendents.iterator(); i.hasNext();) {
			HashMap cpa = (HashMap) i.next();
			String nsre = String.valueOf(cpa.get("NSRE"));
			String nic = String.valueOf(cpa.get("NIC"));
			try {
				CiudadanoVo ciutada = new CiudadanoVo();
				ciutada.setNicCiutada(Integer.parseInt(nic));
				proces.recuperaCiutadaRCI(ciutada, ConnectionDispenserThread.getConnection());
				ciutada.setCipCiutada(Nvl((String) cpa.get("CIP")));
				ciutada.setNassCiutada(Nvl((String) cpa.get("NASS")));
				ciutada.setCodiEntitatCotizacion(Nvl((String) cpa.get("CECO")));
				Vector trobats = new CiutadaRCA().recercaCiutadaRCA(ciutada);
				if (trobats.size() != 1) {
					throw new Exception("L'RCA ha trobat " + trobats.size() + " ciutadans");
				}
				regularitza(proces, nic, (DadesCiutada) trobats.get(0));
				proces.actualitzaRegistreCPA(nsre, "F", null, ConnectionDispenserThread.getConnection());
			} catch (Exception e) {
				ConnectionDispenserThread.getConnection().rollback();
				proces.actualitzaRegistreCPA(nsre, "E", e.getMessage(), ConnectionDispenserThread.getConnection());
			}
			ConnectionDispenserThread.getConnection().commit();
			fets.add(nic);
			Thread.sleep(proces.getLongRetard() * 1000);
		}
		return resultat(mapping, request, fets);
	}

	/** Posa el NASS, el CIP, la UP i el document del ciutada nic d'acord amb el registre de l'RCA. */
	private void regularitza(ProcesCiutada proces, String nic, DadesCiutada rca) throws Exception {
		Connection conn = ConnectionDispenserThread.getConnection();
		CiutadaVo actual = new RcrCiutadaMgr().recuperaCiutadaPerNic(nic);
		Atsictbnci nci = rca.getAtsictbnci();
		if (!"".equals(nci.getStrnas_nass()) && !nci.getStrnas_nass().equals(actual.getNass())) {
			proces.actualitzaNASSRCI(nic, actual.getNass(), nci.getStrnas_nass(), nci.getStrnas_ceco(), nci.getStrnci_taa(), conn);
		}
		Atsictbcrc crc = rca.getAtsictbcrc();
		if (!"".equals(crc.getStrcrc_cip()) && !crc.getStrcrc_cip().equals(actual.getCip())) {
			proces.actualitzaCIPRCI(nic, crc.getStrcrc_cip(), crc.getStrcrc_nia(), conn);
		}
		Atsictbrci rci = rca.getAtsictbrci();
		if (!"".equals(rci.getStrrci_cup_ass()) && (!rci.getStrrci_cup_ass().equals(Nvl(actual.getCUP_ASS()))
				|| !rci.getStrrci_cup_ado().equals(Nvl(actual.getCUP_ADO())))) {
			proces.actualitzaUPRCI(rci.getStrrci_cup_ass(), rci.getStrrci_cup_ado(), nic, conn);
		}
		if (!"".equals(rci.getStrrci_ndid()) && !rci.getStrrci_ndid().equals(proces.recuperaDNICiutada(nic, conn))) {
			proces.actualitzaNDID(rci.getStrrci_ndid(), rci.getStrrci_tdi(), nic, conn);
		}
	}

	/** Cerca de pacients a l'MPI (servidor FHIR) per document, CIP o NASS. */
	public ActionForward cercaMPI(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new CiutadaMPI().recercaCiutada(ciutada(request), new UsuarioRcaVo(), true));
	}

	/** Publica a l'MPI (Kafka) el pacient NIC i, amb cobertura=S, la seva cobertura. */
	public ActionForward publicarMPI(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		new CiutadaMPI().kafkaMPIPublicacio(clientKafka(), param(request, "nic"), "S".equals(param(request, "cobertura")));
		return resultat(mapping, request, "Publicacio iniciada: " + param(request, "nic"));
	}

	/** Engega el client Kafka de l'MPI (productor i consumidor dels acusaments). */
	public ActionForward iniciarMPI(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		clientKafka();
		return resultat(mapping, request, "Client MPI iniciat");
	}

	private static synchronized ClientKafkaMPI clientKafka() {
		if (clientKafkaMPI == null) {
			clientKafkaMPI = new ClientKafkaMPI();
		}
		return clientKafkaMPI;
	}

	/** Consulta a l'SNS; consulta porta la part de l'adreca que segueix url.sns. */
	public ActionForward cercaSNS(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		return resultat(mapping, request, new SnsRestClient().getCiutada(param(request, "consulta")));
	}

	/** Crides al servei web de l'RCA: operacio = cip, dades o contrasenya. */
	public ActionForward serveiRCA(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		CiutadaRCA rca = new CiutadaRCA();
		String op = param(request, "operacio");
		String usuari = param(request, "usuariRca");
		String clau = param(request, "clauRca");
		Object resposta;
		if ("contrasenya".equals(op)) {
			resposta = rca.WS_GENCAT_CATSALUT_Canvi_Contrasenya(usuari, clau, param(request, "clauNova"));
		} else if ("dades".equals(op)) {
			resposta = rca.WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(usuari, clau, param(request, "org"),
					param(request, "up"), param(request, "nom"), param(request, "cognom1"), param(request, "cognom2"),
					param(request, "dataNaixement"), param(request, "sexe"), param(request, "tipusDoc"), param(request, "numDoc"),
					param(request, "cec"), param(request, "nass"));
		} else {
			resposta = rca.WS_GENCAT_CATSALUT_Consulta_Cip(usuari, clau, param(request, "org"), param(request, "up"),
					param(request, "cip"), "");
		}
		return resultat(mapping, request, resposta);
	}

	/** Dades de cerca del ciutada a partir dels parametres de la peticio. */
	private CiudadanoVo ciutada(HttpServletRequest request) {
		CiudadanoVo cvo = new CiudadanoVo();
		if (!"".equals(param(request, "nic"))) cvo.setNicCiutada(Integer.parseInt(param(request, "nic")));
		if (!"".equals(param(request, "nia"))) cvo.setNiaCiutada(Integer.parseInt(param(request, "nia")));
		cvo.setCipCiutada(param(request, "cip"));
		cvo.setNassCiutada(param(request, "nass"));
		cvo.setCodiEntitatCotizacion(param(request, "cec"));
		cvo.setNomCiutada(param(request, "nom"));
		cvo.setPrimerCognomCiutada(param(request, "cognom1"));
		cvo.setSegonCognomCiutada(param(request, "cognom2"));
		cvo.setDataNaixementCiutada(param(request, "dataNaixement"));
		cvo.setGenere(param(request, "sexe"));
		cvo.setTipusDocAdministratiuCiutada(param(request, "tipusDoc"));
		cvo.setNumerodocumentoadministrativo(param(request, "numDoc"));
		return cvo;
	}

	private ActionForward resultat(ActionMapping mapping, HttpServletRequest request, Object resultat) {
		request.setAttribute("resultat", resultat);
		return mapping.findForward("resultat");
	}

	private String param(HttpServletRequest request, String nom) {
		return Nvl(request.getParameter(nom));
	}
}
