/*
 * Struts dispatch action in which getKeyMethodMap ties each commons.* key to one handler method.
 * Each handler first calls inici and reads its request parameters, then ends in one of three ways.
 * Most put a LinkedHashMap of result entries on the request and forward to "resultat". graella
 * instead fills grid attributes and forwards to "graella". formulari on success, tempsOptim,
 * properaVisita and grupsLaborals write the response themselves and return null. Handlers take the
 * database connection from ConnectionDispenserThread and the user code through usuari. Several of
 * them catch service failures and report them as an "error" entry, so the forward still happens.
 */
package Commons.presentacio.actions;

import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Add.ADD_rutina_audit_v02;
import Commons.Serveis.Rit.Comarca;
import Commons.Serveis.Rit.Localitat;
import Commons.Serveis.Rit.Provincia;
import Commons.Serveis.Rit.Regio;
import Commons.Serveis.Rit.TipusVia;
import Commons.Serveis.Rup.RUP_CridaUP_Consultar_V02_0;
import Commons.Serveis.Stm.CridaExtraccio;
import Commons.Serveis.Stm.CridaReports;
import Commons.Serveis.Stm.CridaReportsAsin;
import Commons.Serveis.Stm.STMConsDirExt;
import Commons.formulariElectronic.model.FormulariElectronic;
import Commons.formulariElectronic.model.ServeisCanigo;
import Commons.mail.Attachment;
import Commons.mail.MailSender;
import Commons.tag.BotonesGrid;
import Commons.tag.CabeceraGrid;
import Commons.tag.DetalleGrid;
import Commons.tag.ValoresGrid;
import Commons.utilities.EstacioTreballFunctions;
import Commons.vo.CodiDescVO;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;
import java.net.URLEncoder;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

import sic.Ciutada.AdressaCiutada;
import sic.Ciutada.Cabecera;
import sic.Utils;

/**
 * Start of the Commons services that no screen of the tree calls: grid, mail, reports and
 * extraction, workstation ticket, electronic form, territorial and unit lookups, identity-number
 * checks, JSON responders, citizen header and audit. Each one shows its result on
 * pages/commons/resultat.jsp (or answers the response itself).
 */
public class ServeisComunsAction extends IcamDispatchAction {

	/**
	 * Shared by all requests; informe and formulari use it to log a failure with its stack trace
	 * before reporting it in the result map.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(ServeisComunsAction.class);

	/**
	 * Each value is the name of a public method below with the (mapping, form, request, response)
	 * signature. A new service needs both an entry here and a method with that exact name and
	 * signature.
	 */
	protected Map getKeyMethodMap() {
		Map map = new HashMap();
		map.put("commons.graella", "graella");
		map.put("commons.validacio", "validacio");
		map.put("commons.correu", "correu");
		map.put("commons.informe", "informe");
		map.put("commons.extraccio", "extraccio");
		map.put("commons.tiquet", "tiquet");
		map.put("commons.formulari", "formulari");
		map.put("commons.territori", "territori");
		map.put("commons.identitat", "identitat");
		map.put("commons.tempsOptim", "tempsOptim");
		map.put("commons.properaVisita", "properaVisita");
		map.put("commons.duradaAcumulada", "duradaAcumulada");
		map.put("commons.grupsLaborals", "grupsLaborals");
		map.put("commons.capcalera", "capcalera");
		map.put("commons.auditoria", "auditoria");
		return map;
	}

	/**
	 * Common exit of the map-returning handlers: the page reads the map under the attribute
	 * "resultat". Handlers always pass a LinkedHashMap, so the entries reach the page in the order
	 * they were put.
	 */
	private ActionForward resultat(ActionMapping mapping, HttpServletRequest request, Map resultat) {
		request.setAttribute("resultat", resultat);
		return mapping.findForward("resultat");
	}

	/**
	 * User code from the request's GSA bean. It is passed to the mail methods, the
	 * extraction-directory lookup, the form XML, the ticket printing and the audit call.
	 */
	private String usuari(HttpServletRequest request) {
		return getGsaBean(request).getUsuari();
	}

	/** The confirmation days of a communication type (DIA_CONF) as an IcamGridTag grid. */
	public ActionForward graella(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		// The "codi" parameter selects the communication type. The Vector holds CodiDescVO
		// elements and is read by index and cast below.
		Vector dies = MetaTaulas.getDiesComunicats(ConnectionDispenserThread.getConnection(), Nvl(request.getParameter("codi")));
		// Header and detail widths match pairwise and add up to 100% (20% + 80%), so headers line
		// up with their columns.
		List cabecera = new ArrayList();
		cabecera.add(capcalera("Tipus", "20%"));
		cabecera.add(capcalera("Descripcio", "80%"));
		List detalle = new ArrayList();
		detalle.add(columna("codi", "20%", null));
		// Only the second and last column gets "true" as ultimoElem; the first passes null.
		detalle.add(columna("valor", "80%", "true"));
		List valores = new ArrayList();
		// Each row adds one ValoresGrid per column, in column order, under the same field names as
		// the detail list. Three days give six values. An empty Vector leaves the list empty, and
		// msgvacio holds the text for that case.
		for (int i = 0; i < dies.size(); i++) {
			CodiDescVO dia = (CodiDescVO) dies.elementAt(i);
			valores.add(valor("codi", dia.getCodi()));
			valores.add(valor("valor", dia.getValor()));
		}
		// The only button runs history.back() in the browser, so the grid page has no server
		// action of its own.
		BotonesGrid tornar = new BotonesGrid();
		tornar.setTipo("button");
		tornar.setTexto("Tornar");
		tornar.setClassName("boto");
		tornar.setAction("history.back()");
		List botones = new ArrayList();
		botones.add(tornar);
		request.setAttribute("cabecera", cabecera);
		request.setAttribute("detalle", detalle);
		request.setAttribute("valores", valores);
		// "regla" receives the same list object as "detalle", so both attributes describe the same
		// two columns.
		request.setAttribute("regla", detalle);
		request.setAttribute("botones", botones);
		request.setAttribute("msgvacio", "No hi ha dies de confirmacio");
		return mapping.findForward("graella");
	}

	/**
	 * Every header cell shares class "capcalera", left alignment and a div height of "200". Only
	 * the text and the width vary.
	 */
	private static CabeceraGrid capcalera(String texto, String ancho) {
		CabeceraGrid c = new CabeceraGrid();
		c.setTexto(texto);
		c.setAncho(ancho);
		c.setClassName("capcalera");
		c.setAlign("left");
		c.setDivHeight("200");
		return c;
	}

	/**
	 * Every column is a left-aligned text input with disabled set to "true", so the grid only
	 * displays values.
	 */
	private static DetalleGrid columna(String nom, String ancho, String ultim) {
		DetalleGrid d = new DetalleGrid();
		d.setNombreCampo(nom);
		d.setAncho(ancho);
		d.setTipo("text");
		d.setDisabled("true");
		d.setAlign("left");
		d.setUltimoElem(ultim);
		return d;
	}

	/**
	 * Each value cell is at level "1" with an empty action. nom must equal the nombreCampo given
	 * to a column in columna for the value to land in that column.
	 */
	private static ValoresGrid valor(String nom, String valor) {
		ValoresGrid v = new ValoresGrid();
		v.setNombreCampo(nom);
		v.setNivel("1");
		v.setAction("");
		v.setValor(valor);
		return v;
	}

	/** Reached only when the form passed the Validator rules of Fechas and Util. */
	public ActionForward validacio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Map r = new LinkedHashMap();
		r.put("validacio", "correcta");
		return resultat(mapping, request, r);
	}

	/**
	 * Tipus "avis" sends to the support address of the settings, "adjunt" to the given
	 * address with the text of "adjunt" in an encrypted zip, "gsa" through the delivery the
	 * functionality has in MAIL_GSA, "registre" from the address "from" through the relay of the
	 * settings, "local" from "from" through the local relay.
	 */
	public ActionForward correu(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		// tipus picks the sending path. Any value other than "avis", "adjunt", "gsa" and
		// "registre", including a missing one, falls through to the local relay. "to" is read
		// without Nvl, unlike the other parameters.
		String tipus = Nvl(request.getParameter("tipus"));
		String to = request.getParameter("to");
		String assumpte = Nvl(request.getParameter("assumpte"));
		String missatge = Nvl(request.getParameter("missatge"));
		MailSender mail = new MailSender();
		String enviat;
		if ("avis".equals(tipus)) {
			enviat = mail.sendMail(usuari(request), assumpte, missatge);
		} else if ("adjunt".equals(tipus)) {
			List adjunts = new ArrayList();
			// The attachment text is turned into UTF-8 bytes and sent as a single "txt" attachment
			// named after nomAdjunt. "documents" and the clauZip parameter are passed on for the
			// zip.
			adjunts.add(new Attachment(Nvl(request.getParameter("nomAdjunt")), "txt", Nvl(request.getParameter("adjunt")).getBytes("UTF-8")));
			enviat = mail.sendMail(to, usuari(request), assumpte, missatge, adjunts, "documents", request.getParameter("clauZip"));
		} else if ("gsa".equals(tipus)) {
			// The three null arguments are passed unset, and funcionalitat is passed as the last
			// argument.
			enviat = mail.sendMailGSA(to, usuari(request), assumpte, missatge, null, null, null, request.getParameter("funcionalitat"));
		} else if ("registre".equals(tipus)) {
			// The registre and local branches build the same argument list: "to" twice, the sender
			// from "from", subject, body and tipus itself. Only the MailSender method differs.
			enviat = mail.sendEmailRegistre(to, to, Nvl(request.getParameter("from")), assumpte, missatge, tipus);
		} else {
			enviat = mail.sendEmailToLocal(to, to, Nvl(request.getParameter("from")), assumpte, missatge, tipus);
		}
		Map r = new LinkedHashMap();
		// enviat is the string returned by whichever MailSender method ran, stored unchanged. No
		// exception is caught here.
		r.put("enviat", enviat);
		return resultat(mapping, request, r);
	}

	/**
	 * Runs a report on the reports server of the settings (REP) into the user's extraction
	 * directory (stmpk001.cons_dir_ext); "asincron=S" runs it in its own thread. Parameters
	 * "p_*" go to the report, each value encoded.
	 */
	public ActionForward informe(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Map r = new LinkedHashMap();
		try {
			// rep holds the REP settings read by the keys USER, PASSWORD, HOST, DIRBIN,
			// URL_RWSERVLET and SERVER. dir is the answer of the directory lookup; its key "3"
			// supplies the output directory.
			Connection conn = ConnectionDispenserThread.getConnection();
			Hashtable rep = MetaTaulas.getHTReports(conn);
			Hashtable dir = new STMConsDirExt().CridaConsDirExt(conn, usuari(request), "SIC");
			// Key "0" must equal "0". Any other value, including an absent one, throws, and the
			// catch below turns it into an "error" entry.
			if (!"0".equals(dir.get("0"))) {
				throw new IcamBusinessException("L'usuari no te directori d'extraccio");
			}
			Hashtable parametres = new Hashtable();
			Enumeration noms = request.getParameterNames();
			while (noms.hasMoreElements()) {
				String nom = (String) noms.nextElement();
				// Only parameters prefixed "p_" are forwarded, with the prefix stripped and the
				// value URL-encoded in ISO-8859-1. For example, p_codi=A B becomes codi=A+B.
				if (nom.startsWith("p_")) {
					parametres.put(nom.substring(2), URLEncoder.encode(request.getParameter(nom), "ISO-8859-1"));
				}
			}
			// The output name is the report name, an underscore and a 14-digit timestamp to the
			// second, so names differ only between requests in different seconds.
			String nomSortida = Nvl(request.getParameter("report")) + "_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
			// dades gathers the arguments in the order both report classes take them. nomSortida
			// is passed directly; the other entries are read back by index and cast to String.
			Object[] dades = { rep.get("USER"), rep.get("PASSWORD"), rep.get("HOST"), rep.get("DIRBIN"), dir.get("3"),
					rep.get("URL_RWSERVLET"), nomSortida, request.getParameter("report"), rep.get("SERVER") };
			// Only the value "S" runs asynchronously: a thread is started and "en curs" is stored
			// at once. Otherwise the call runs with the request connection, and the string
			// returned by CridaRWServlet is stored.
			if ("S".equals(request.getParameter("asincron"))) {
				new CridaReportsAsin((String) dades[0], (String) dades[1], (String) dades[2], (String) dades[3], (String) dades[4],
						(String) dades[5], nomSortida, (String) dades[7], (String) dades[8], parametres, "SIC", ".pdf").start();
				r.put("informe", "en curs");
			} else {
				CridaReports report = new CridaReports((String) dades[0], (String) dades[1], (String) dades[2], (String) dades[3],
						(String) dades[4], (String) dades[5], nomSortida, (String) dades[7], (String) dades[8], parametres, "SIC", ".pdf", conn);
				r.put("informe", report.CridaRWServlet());
			}
			// The path is directory key "3" concatenated directly with the name and ".pdf". That
			// directory value therefore has to carry its own trailing separator. In the
			// asynchronous case the path is returned before the report has finished.
			r.put("fitxer", dir.get("3") + nomSortida + ".pdf");
		} catch (Exception e) {
			icamLog.error("[ServeisComunsAction.informe] " + e.getMessage(), e);
			r.put("error", e.getMessage());
		}
		return resultat(mapping, request, r);
	}

	/**
	 * Asks the extraction CGI of the settings (EXT URL_CGI) to run the shell "shell", which must be
	 * the one the settings name (EXT SHELL); each "param" goes to it encoded, as one parameter.
	 */
	public ActionForward extraccio(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Map r = new LinkedHashMap();
		Vector parametres = new Vector();
		// getParameterValues gives null when no "param" is sent. The loop guard then leaves the
		// vector empty. Otherwise each value is encoded in ISO-8859-1, in the order sent.
		String[] valors = request.getParameterValues("param");
		for (int i = 0; valors != null && i < valors.length; i++) {
			parametres.addElement(URLEncoder.encode(valors[i], "ISO-8859-1"));
		}
		try {
			Hashtable ext = MetaTaulas.getHTExtraccio(ConnectionDispenserThread.getConnection());
			String url = (String) ext.get("URL_CGI");
			String shell = request.getParameter("shell");
			// A shell other than the configured SHELL is refused before any call to the CGI.
			if (shell != null && !shell.equals(ext.get("SHELL"))) {
				throw new IcamBusinessException("La shell " + shell + " no esta permesa");
			}
			new CridaExtraccio(shell, url, parametres).CridaShell();
			r.put("extraccio", "iniciada");
		} catch (Exception e) {
			r.put("error", e.getMessage());
		}
		return resultat(mapping, request, r);
	}

	/** Prints a ticket for an activity, or starts or ends its visit (accio). */
	public ActionForward tiquet(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		// accio "iniciar" or "finalitzar" acts on the visit of the activity. Any other value, or
		// none, prints the ticket using the user and codiMetge.
		String accio = request.getParameter("accio");
		String activitat = request.getParameter("codiActivitat");
		Map r = new LinkedHashMap();
		try {
			if ("iniciar".equals(accio)) {
				EstacioTreballFunctions.iniciarVisita(activitat);
				r.put("visita", "iniciada");
			} else if ("finalitzar".equals(accio)) {
				EstacioTreballFunctions.finalitzarVisita(activitat);
				r.put("visita", "finalitzada");
			} else {
				r.put("tiquet", EstacioTreballFunctions.imprimirTiquet(activitat, usuari(request), request.getParameter("codiMetge")));
			}
		} catch (IcamBusinessException e) {
			r.put("error", getResources(request).getMessage(e.getMessage()));
		}
		return resultat(mapping, request, r);
	}

	/**
	 * Fills the electronic form "codiPDF" from the dictamen data (GEATBFEL) and has the
	 * eForms service of the settings (PDF URL_EFORMS) render it as a PDF.
	 */
	public ActionForward formulari(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Today's date in dd/MM/yyyy goes into the XML. codiPDF must be an integer; otherwise
			// parseInt throws NumberFormatException, which the catch below reports.
			String data = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			byte[] xml = new FormulariElectronic().montarXML("GEATBFEL", Integer.parseInt(request.getParameter("codiPDF")), null,
					usuari(request), null, data);
			String url = (String) MetaTaulas.getHTServeiPDF(conn).get("URL_EFORMS");
			// plantilla names the template. The bytes of the rendered file are written unchanged
			// to the response with the PDF content type.
			byte[] pdf = new ServeisCanigo(url).renderitzarFormulariPDF(request.getParameter("plantilla"), xml).getArxiu();
			response.setContentType("application/pdf");
			response.getOutputStream().write(pdf);
			// Returning null tells Struts the response is already complete, so no forward is
			// followed.
			return null;
		} catch (Exception e) {
			icamLog.error("[ServeisComunsAction.formulari] " + e.getMessage(), e);
			// On any failure the error goes to the resultat page instead of a PDF, and is logged
			// first.
			Map r = new LinkedHashMap();
			r.put("error", e.getMessage());
			return resultat(mapping, request, r);
		}
	}

	/** Looks a code up in the territorial register or the unit register (tipus). */
	public ActionForward territori(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Connection conn = ConnectionDispenserThread.getConnection();
		// tipus selects the register. Any value other than the five named ones, including a
		// missing one, queries the unit register with the data and tipusUp parameters.
		String tipus = Nvl(request.getParameter("tipus"));
		String codi = Nvl(request.getParameter("codi"));
		Map r = new LinkedHashMap();
		if ("localitat".equals(tipus)) {
			Localitat l = new Localitat();
			// Each register object fills itself from the lookup; its error code and descriptions
			// are read afterwards.
			l.recuperaLocalitat(conn, codi);
			r.put("error", l.getCodiError());
			r.put("descripcio", l.getDescLoc());
			r.put("municipi", l.getDescMun());
			r.put("comarca", l.getDescCom());
		} else if ("provincia".equals(tipus)) {
			Provincia p = new Provincia();
			p.recuperaProv(conn, codi);
			r.put("error", p.getCodiError());
			r.put("descripcio", p.getDescProv());
		} else if ("comarca".equals(tipus)) {
			Comarca c = new Comarca();
			c.recuperaComarca(conn, codi);
			r.put("error", c.getCodiError());
			r.put("descripcio", c.getDescCom());
		} else if ("regio".equals(tipus)) {
			Regio g = new Regio();
			g.recuperaRegioSani(conn, codi);
			r.put("error", g.getCodiError());
			r.put("descripcio", g.getDescRegio());
		} else if ("tipusVia".equals(tipus)) {
			// The street-type branch puts no "error" entry. "tipus" holds, as text, the number of
			// entries in the street-type map.
			TipusVia t = new TipusVia(conn);
			t.setCodiTip(codi);
			r.put("descripcio", t.recuperaDescTipVia());
			r.put("tipus", String.valueOf(t.getHMTipusVia().size()));
		} else {
			try {
				// Only the positions "45", "4" and "28" of the unit answer are copied, as error,
				// description and locality.
				Hashtable up = new RUP_CridaUP_Consultar_V02_0().cridaUP_consultar(conn, codi, Nvl(request.getParameter("data")),
						Nvl(request.getParameter("tipusUp")));
				r.put("error", up.get("45"));
				r.put("descripcio", up.get("4"));
				r.put("localitat", up.get("28"));
			} catch (Exception e) {
				r.put("error", e.getMessage());
			}
		}
		return resultat(mapping, request, r);
	}

	/** The identity-number checks of Util on the numbers given. */
	public ActionForward identitat(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		// Each check runs only when its parameter is present, so the map holds just the requested
		// entries, each as text through String.valueOf. With no parameters the map is empty. The
		// nass and NIF/NIE checks use the connection; the cip and nifCif checks do not.
		Connection conn = ConnectionDispenserThread.getConnection();
		Map r = new LinkedHashMap();
		if (request.getParameter("nass") != null) {
			r.put("nass", String.valueOf(Util.validarNass(conn, request.getParameter("nass"))));
		}
		if (request.getParameter("document") != null) {
			r.put("nifNie", String.valueOf(Util.validarNifNie(conn, request.getParameter("tipusDocument"), request.getParameter("document"))));
		}
		if (request.getParameter("cip") != null) {
			r.put("cip", String.valueOf(Util.validarCip(request.getParameter("cip"))));
		}
		if (request.getParameter("nifCif") != null) {
			r.put("nifCif", String.valueOf(Util.validarNifCif(request.getParameter("nifCif"))));
		}
		return resultat(mapping, request, r);
	}

	/** The JSON responders of sic.Utils. */
	public ActionForward tempsOptim(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		// Utils writes the answer to the response itself, so null is returned to skip the forward.
		// properaVisita and grupsLaborals follow the same pattern.
		Utils.calculaTO(request, response, getResources(request));
		return null;
	}

	public ActionForward properaVisita(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Utils.calculaProperaVisita(request, response, getResources(request));
		return null;
	}

	public ActionForward grupsLaborals(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Utils.recuperaGrupsLaborals(request, response, getResources(request));
		return null;
	}

	/** Accumulated duration of an episode (OBTENIR_DURADA_ACUMULADA, Oracle object types). */
	public ActionForward duradaAcumulada(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Map r = new LinkedHashMap();
		try {
			// getAttributes gives the values of the returned object in order. Each is stored under
			// its index as text, so three attributes give the keys "0", "1" and "2".
			Object[] valors = Utils.calculaDuradaAcumulada(ConnectionDispenserThread.getConnection(), Nvl(request.getParameter("numEpisodi")))
					.getAttributes();
			for (int i = 0; i < valors.length; i++) {
				r.put(String.valueOf(i), valors[i]);
			}
		} catch (Exception e) {
			r.put("error", e.getMessage());
		}
		return resultat(mapping, request, r);
	}

	/** The citizen header and the check of the citizen's principal address. */
	public ActionForward capcalera(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		String nic = request.getParameter("nic");
		// The header map is copied into a LinkedHashMap and becomes the result. The address check
		// does not touch it; it reports only through errors.
		Map r = new LinkedHashMap(Cabecera.getCabecera(nic, "SIC"));
		ActionErrors errors = new ActionErrors();
		AdressaCiutada.comprovaExistenciaAdressa(nic, errors, Nvl(request.getParameter("origen")), Nvl(request.getParameter("actionOrigen")));
		// Storing the errors on the request lets the resultat page show the address check next to
		// the header.
		saveErrors(request, errors);
		return resultat(mapping, request, r);
	}

	/** Writes an audit record of a change of a column through abdpk001.rutina_audit_v02. */
	public ActionForward auditoria(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		inici(mapping, form, request, response);
		Map r = new LinkedHashMap();
		try {
			// The fixed arguments "M", "U", "SIC", this class name and "1.0" go with every call.
			// The request supplies table, key, column, old and new values, condition and text, and
			// the user closes the list.
			Hashtable res = new ADD_rutina_audit_v02().audit_v02(ConnectionDispenserThread.getConnection(), "M", "U", "SIC",
					"ServeisComunsAction", "1.0", Nvl(request.getParameter("taula")), Nvl(request.getParameter("clau")),
					Nvl(request.getParameter("columna")), Nvl(request.getParameter("valorAnterior")), Nvl(request.getParameter("valorNou")),
					Nvl(request.getParameter("condicio")), "", Nvl(request.getParameter("text")), "", usuari(request));
			// Only key "0" of the answer is returned; any exception becomes an "error" entry.
			r.put("auditoria", res.get("0"));
		} catch (Exception e) {
			r.put("error", e.getMessage());
		}
		return resultat(mapping, request, r);
	}
}
