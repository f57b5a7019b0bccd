/*
 * Supplies data access for appointment lookup, label and receipt data, citizen and file searches,
 * presence registration, visit assignment, agenda queries, arrival confirmation and audit logging.
 * Most methods follow one pattern: they put inputs and typed empty output slots into maps keyed by
 * placeholder position, run a stored procedure through CridaServeis on the connection from
 * ConnectionDispenserThread, and then read a status slot. That status either becomes an
 * IcamModelException with a message key or lets the outputs be copied into a value object. The
 * other methods run SQL directly through CridaSelect or JDBC, or hand arrays to the audit routine.
 * The only instance state is a name cache used by both citizen searches.
 */
package es.quadevio.salut.icam.estaciotreball.model;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.quadevio.salut.icam.estaciotreball.comuns.vo.DadesCiutadaVO;
import es.quadevio.salut.icam.estaciotreball.comuns.vo.DadesEtiquetaVO;
import es.quadevio.salut.icam.estaciotreball.comuns.vo.DadesExpedientVO;
import es.quadevio.salut.icam.estaciotreball.comuns.vo.DadesJustificantVO;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.PeticioProvaMedicaVO;
import es.caltelix.icam.gea.EstacioDeTreball.modelo.ADD_rutina_audit_v05;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

import sic.Utils;
import sic.aus.comuns.vo.EstatEstacioTreballVO;

/**
 * Holds no connection of its own, because each method fetches the current connection from
 * ConnectionDispenserThread. An instance can therefore serve many calls, and its name cache keeps
 * growing as annulment users are resolved.
 */
public class EstacioTreball {

	/** consola log per a debugar */
	public static Logger icamLog = Logger.getLogger(EstacioTreball.class);

	/**
	 * Upper bound on the rows that the two citizen searches accept. The count is checked before
	 * each element is read, so a list of exactly 100 passes and the 101st element aborts the whole
	 * search with an exception instead of returning a truncated list. The user message hardcodes
	 * the same number.
	 */
	public final static int LIMITE_POR_DEFECTO = 100;
	/**
	 * Per-instance cache from user code to full name, filled by getNomCognomFromCodi. Repeated
	 * annulment users across result rows then cost one lookup each. Hashtable rejects null keys
	 * and null values.
	 */
	private Hashtable<String, String> htNomCognom = new Hashtable<String, String>();

	/**
	 * Retorna les dades d'una citació segons el seu codi
	 * 
	 * @param codi Codi de la citació
	 * @throws IcamModelException
	 */
	public EstatEstacioTreballVO cercarCitacio(String codi) throws IcamModelException {

		icamLog.debug("[EstacioTreball.cercar] inici");

		// Retorn
		EstatEstacioTreballVO retorn = new EstatEstacioTreballVO();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>(); // Equivalencia conjunto de elementos con su índice
		// Output slots map a placeholder position to a typed placeholder. The type seeded in each
		// slot matches the cast applied when the value is read back: String everywhere except the
		// Date in slot 10.
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;
		// The pattern gives day/month/four-digit year followed by 24-hour hour:minute for the
		// appointment time.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

		try {

			// Keys are the positional placeholders of the call string written as decimal strings.
			// Slot 1 is the only input, and slots 2 to 14 are outputs.
			parametresEntrada.put("1", codi);

			parametresSortida.put("2", new String());
			parametresSortida.put("3", new String());
			parametresSortida.put("4", new String());
			parametresSortida.put("5", new String());
			parametresSortida.put("6", new String());
			parametresSortida.put("7", new String());
			parametresSortida.put("8", new String());
			parametresSortida.put("9", new String());
			parametresSortida.put("10", new Date());
			parametresSortida.put("11", new String());
			parametresSortida.put("12", new String());
			parametresSortida.put("13", new String());
			parametresSortida.put("14", new String());

			// The fourteen question marks line up one to one with keys 1 to 14 across the two
			// maps. Adding a parameter needs both a new map entry and a new placeholder.
			crida = new CridaServeis("AUSPK002.CERCA_CITACIO(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			// A null result skips every setter, so the caller gets a value object holding only
			// defaults and no exception is raised.
			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("14");

				// Slot 14 is the status, and anything other than the string 0, including a missing
				// value, counts as failure. Codes 1 and 3 get their own message keys. Every other
				// code falls back to errorBD with the raw code in the text.
				if (error == null || !"0".equals(error)) {
					icamLog.error("[EstacioTreball.cercar] ERROR en Error AUSPK002.CERCA_CITACIO: " + error);

					if ("1".equals(error)) {
						throw new IcamModelException("Citació no trobada", null, "estacioTreball.errorCitacioNoTrobada");
					} else if ("3".equals(error)) {
						throw new IcamModelException("Format incorrecte Citació", null, "estacioTreball.errorFormatCitacio");
					} else {
						throw new IcamModelException("Error AUSPK002.CERCA_CITACIO: " + error, null, "errorBD");
					}

				} else {
					// The appointment code stored here is the one the caller passed in, not a
					// value returned by the procedure.
					retorn.setCodiCitacio(codi);
					retorn.setCodiCiutada((String) resultatCrida.get("2"));
					retorn.setCodiExpedient((String) resultatCrida.get("4"));
					retorn.setCodiCentre((String) resultatCrida.get("5"));
					retorn.setCodiUnitatFuncional((String) resultatCrida.get("6"));
					retorn.setDescUnitatFuncional((String) resultatCrida.get("7"));
					retorn.setCodiAgenda((String) resultatCrida.get("8"));
					retorn.setDescAgenda((String) resultatCrida.get("9"));
					retorn.setActivitatArribada((String) resultatCrida.get("13"));

					// A null or non-Date value in slot 10 makes the cast or format throw. The
					// catch turns that into an empty time string instead of failing the lookup.
					try {
						Date dataHora = (Date) resultatCrida.get("10");
						retorn.setDataHora(sdf.format(dataHora));
					} catch (Exception e) {
						retorn.setDataHora("");
					}
					// Both flags are normalised to upper case whatever case the procedure returns.
					// A null in slot 11 or 12 throws NullPointerException, which the generic
					// handler below reports as errorBD.
					retorn.setPresenciaRegistrada(((String) resultatCrida.get("11")).toUpperCase());
					retorn.setMostrarImprimirJustificant(((String) resultatCrida.get("12")).toUpperCase());

				}
			}

		} catch (IcamModelException ime) {
			// Domain errors raised above are caught first and rethrown unchanged. Without this,
			// the generic Exception handler would replace their specific message keys with
			// errorBD.
			icamLog.error("[EstacioTreball.cercar] IcamModelException" + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.cercar] SQLException" + sqle.getMessage(), sqle);
			// Database errors become an IcamModelException whose message is the vendor error code
			// followed directly by the driver message, with the SQLState passed along.
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.cercar] Exception" + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.cercar] fi");
		return retorn;
	}

	/**
	 * Reads label data for an appointment through AUSPK002.RECUPERA_DADES_ETIQUETA: slot 1 is the
	 * input, slots 2 to 8 hold the data and slot 9 holds the status.
	 */
	public DadesEtiquetaVO recuperarEtiqueta(String codiCitacio) throws IcamModelException {

		icamLog.debug("[EstacioTreball.recuperarEtiqueta] inici");

		// Retorn
		DadesEtiquetaVO retornVO = new DadesEtiquetaVO();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		try {

			parametresEntrada.put("1", codiCitacio);

			// All seven data slots are seeded as String, including slot 8. That value is later
			// copied as text with no date formatting, unlike the Date slots in the other lookups.
			parametresSortida.put("2", new String());
			parametresSortida.put("3", new String());
			parametresSortida.put("4", new String());
			parametresSortida.put("5", new String());
			parametresSortida.put("6", new String());
			parametresSortida.put("7", new String());
			parametresSortida.put("8", new String());
			parametresSortida.put("9", new String());

			crida = new CridaServeis("AUSPK002.RECUPERA_DADES_ETIQUETA(?,?,?,?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("9");

				// There is no separate null test, but a null status still fails the equality with
				// 0 and ends in the errorBD branch. Codes 1 and 2 share one message key, and code
				// 3 reports a badly formatted appointment code.
				if (!"0".equals(error)) {
					icamLog.error("[EstacioTreball.recuperarEtiqueta] ERROR en AUSPK002.RECUPERA_DADES_ETIQUETA: " + error);

					if ("1".equals(error)) {
						throw new IcamModelException("Dades no trobades", null, "estacioTreball.errorRecuperarDadesEtiqueta");
					} else if ("2".equals(error)) {
						throw new IcamModelException("Error al recuperar etiqueta - vigència?", null, "estacioTreball.errorRecuperarDadesEtiqueta");
					} else if ("3".equals(error)) {
						throw new IcamModelException("Format incorrecte Citació", null, "estacioTreball.errorFormatCitacio");
					} else {
						throw new IcamModelException("Error AUSPK002.RECUPERA_DADES_ETIQUETA: " + error, null, "errorBD");
					}

				} else {

					retornVO.setApr_niap((String) resultatCrida.get("2"));
					retornVO.setUfu_duf((String) resultatCrida.get("3"));
					retornVO.setUfu_nplu((String) resultatCrida.get("4"));
					retornVO.setUfu_npouf((String) resultatCrida.get("5"));
					retornVO.setResponsable((String) resultatCrida.get("6"));
					retornVO.setApr_nsre((String) resultatCrida.get("7"));

					// The try guards the String cast, so a slot 8 value of another type leaves the
					// date empty instead of failing the lookup.
					try {
						retornVO.setApr_dipr((String) resultatCrida.get("8"));
						icamLog.error("[EstacioTreball.recuperarEtiqueta] Data: " + retornVO.getApr_dipr());
					} catch (Exception e) {
						retornVO.setApr_dipr("");
					}
				}
			}

		} catch (IcamModelException ime) {
			icamLog.error("[EstacioTreball.recuperarEtiqueta] IcamModelException " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.recuperarEtiqueta] SQLException " + sqle.getMessage(), sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.recuperarEtiqueta] Exception " + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.recuperarEtiqueta] inici");
		return retornVO;
	}

	/**
	 * Reads receipt data through AUSPK002.RECUPERA_DADES_JUSTIFICANT. Slot 2 holds the citizen
	 * text, slots 3 and 4 the start and end Date values, and slot 5 the status.
	 */
	public DadesJustificantVO recuperarJustificant(String codiCitacio) throws IcamModelException {

		icamLog.debug("[EstacioTreball.recuperarJustificant] inici");

		// Retorn
		DadesJustificantVO retornVO = new DadesJustificantVO();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;
		// Both receipt dates use the same day/month/year hour:minute pattern as the appointment
		// time in cercarCitacio.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");

		try {

			parametresEntrada.put("1", codiCitacio);

			parametresSortida.put("2", new String());
			parametresSortida.put("3", new Date());
			parametresSortida.put("4", new Date());
			parametresSortida.put("5", new String());

			crida = new CridaServeis("AUSPK002.RECUPERA_DADES_JUSTIFICANT(?,?,?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("5");

				// Status handling mirrors the label lookup, including a null status ending in
				// errorBD, but codes 1 and 2 use the receipt message key.
				if (!"0".equals(error)) {
					icamLog.error("[EstacioTreball.recuperarJustificant] ERROR en AUSPK002.RECUPERA_DADES_JUSTIFICANT: " + error);

					if ("1".equals(error)) {
						throw new IcamModelException("Dades no trobades", null, "estacioTreball.errorRecuperarDadesJustificant");
					} else if ("2".equals(error)) {
						throw new IcamModelException("Error al recuperar etiqueta - vigència?", null, "estacioTreball.errorRecuperarDadesJustificant");
					} else if ("3".equals(error)) {
						throw new IcamModelException("Format incorrecte Citació", null, "estacioTreball.errorFormatCitacio");
					} else {
						throw new IcamModelException("Error AUSPK002.RECUPERA_DADES_JUSTIFICANT: " + error, null, "errorBD");
					}

				} else {

					retornVO.setCiutada((String) resultatCrida.get("2"));

					// Each date is formatted inside its own try, so a missing start date does not
					// blank the end date, and the reverse also holds.
					try {
						Date dataHora = (Date) resultatCrida.get("3");
						retornVO.setApr_dipr(sdf.format(dataHora));
					} catch (Exception e) {
						retornVO.setApr_dipr("");
					}

					try {
						Date dataHora = (Date) resultatCrida.get("4");
						retornVO.setApr_dfpr(sdf.format(dataHora));
					} catch (Exception e) {
						retornVO.setApr_dfpr("");
					}
				}
			}

		} catch (IcamModelException ime) {
			icamLog.error("[EstacioTreball.recuperarJustificant] IcamModelException " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.recuperarJustificant] SQLException " + sqle.getMessage(), sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.recuperarJustificant] Exception " + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.recuperarJustificant] fi");
		return retornVO;
	}

	/**
	 * Retorna les dades del ciutadà associat al número d'expedient
	 * 
	 * @param codi Número d'expedient
	 * @throws IcamModelException
	 */
	public List<DadesCiutadaVO> cercarNumExp(String codi) throws IcamModelException {

		icamLog.debug("[EstacioTreball.cercar] inici");

		// Retorn
		LinkedList<DadesCiutadaVO> retorn = new LinkedList<DadesCiutadaVO>();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>(); // Equivalencia conjunto de elementos con su índice
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		SimpleDateFormat sdfDataNaix = new SimpleDateFormat("dd/MM/yyyy");

		// A file number is resolved to a citizen in two SQL steps before the procedure call.
		// geatbexp gives the NIC for the file, sictbrci gives the identity document for that NIC,
		// and only that document is passed to AUSPK002.CERCAR_CIUTADA.
		String NIC = null;
		String DNI = null;

		try {
			Connection conn = ConnectionDispenserThread.getConnection();

			String strSelect = "select rci_nic from geatbexp where exp_nex = ?";

			PreparedStatement stmt = null;
			// The outer statement is closed in its finally block and the inner one has its own, so
			// both are released even when a query throws.
			stmt = conn.prepareStatement(strSelect);
			try {
				stmt.setString(1, codi);
				ResultSet rs = stmt.executeQuery();

				// Only the first matching row is used at each step. A file with no row, or a NIC
				// with no document, leaves DNI null.
				if (rs.next()) {
					NIC = rs.getString(1);
					rs.close();

					strSelect = "select rci_ndid from sictbrci where rci_nic = ?";
					PreparedStatement stmt2 = null;
					stmt2 = conn.prepareStatement(strSelect);
					try {
						stmt2.setString(1, NIC);
						rs = stmt2.executeQuery();
						if (rs.next()) {
							DNI = rs.getString(1);
						}
						rs.close();
					} finally {
						stmt2.close();
					}
				}
			} finally {
				stmt.close();
			}

			// Without a document the procedure is never called, and the method returns an empty
			// list rather than raising an error.
			if (DNI != null) {

				parametresEntrada.put("1", DNI);

				parametresSortida.put("2", new LinkedList());
				parametresSortida.put("3", new String());

				crida = new CridaServeis("AUSPK002.CERCAR_CIUTADA(?,?,?)", parametresEntrada, parametresSortida, "P");

				resultatCrida = crida.executaCrida(conn);

				if (resultatCrida != null) {
					int numRes = 0;

					String error = (String) resultatCrida.get("3");

					// A null list in slot 2 is treated like a bad status. With status 0 and no
					// list, neither code 1 nor code 2 matches, so the errorBD branch is taken.
					if (error == null || !"0".equals(error) || resultatCrida.get("2") == null) {
						icamLog.error("[EstacioTreball.cercar] ERROR AUSPK002.CERCAR_CIUTADA: " + error);

						if ("1".equals(error)) {
							throw new IcamModelException("Ciutadà no trobat", null, "estacioTreball.errorCiutadaNoTrobat");
						} else if ("2".equals(error)) {
							throw new IcamModelException("Ciutadà no trobat", null, "estacioTreball.errorCiutadaErrorContext");
						} else {
							throw new IcamModelException("Error AUSPK002.CERCAR_CIUTADA: " + error, null, "errorBD");
						}

					} else {

						LinkedList llistaTemporal = (LinkedList) resultatCrida.get("2");

						Iterator iter = llistaTemporal.iterator();
						while (iter.hasNext()) {

							// The counter is increased before next() is called, so the check fires
							// just as the 101st element would be read. Nothing built so far is
							// returned.
							numRes++;
							if (numRes > LIMITE_POR_DEFECTO) {
								icamLog.error("[EstacioTreball.cercar] Error tooManyRows ");
								throw (new IcamModelException("S'han trobat m&eacute;s de 100 registres.<BR/>Cal ajustar els criteris de cerca.", null, "estacioTreball.errorCiutadaErrorContext"));
							}

							HashMap element = (HashMap) iter.next();

							DadesCiutadaVO dadesCiutadaVO = new DadesCiutadaVO();
							// NIC is read with toString, so any non-null type is accepted. A
							// missing NIC throws and turns the whole search into errorBD.
							dadesCiutadaVO.setNic(element.get("NIC").toString());
							dadesCiutadaVO.setCip((String) element.get("CIP"));
							dadesCiutadaVO.setNass((String) element.get("NASS"));
							dadesCiutadaVO.setDocumentAdministratiu((String) element.get("DNI"));
							dadesCiutadaVO.setNombre((String) element.get("NOM"));
							dadesCiutadaVO.setSexo((String) element.get("GENERE"));

							try {
								Date dataHora = (Date) element.get("DATANAIXEMENT");
								dadesCiutadaVO.setDataNaixement(sdfDataNaix.format(dataHora));
							} catch (Exception e) {
								icamLog.error("[EstacioTreball.cercar] ERROR al formatejar la Data de Naixement");
								dadesCiutadaVO.setDataNaixement("");
							}

							// Parent identifiers default to empty strings, so the value object
							// never receives null for them. An empty NIC_PARE also stays empty.
							String nicPare = "";
							String cipPare = "";

							if (element.get("CIP_PARE") != null) {
								cipPare = (String) element.get("CIP_PARE");
							}

							try {
								if ((element.get("NIC_PARE") != null) && !"".equals(element.get("NIC_PARE"))) {
									nicPare = element.get("NIC_PARE").toString();
								}

							} catch (Exception e) {
								icamLog.error("[EstacioTreball.cercar] ERROR al recuperar el campo NIC_PARE :" + e.getMessage(), e);
							}

							dadesCiutadaVO.setCipPare(cipPare);
							dadesCiutadaVO.setNicPare(nicPare);

							// Data anul·lació
							try {
								// For a row without an annulment date, the toString in this debug
								// line throws even when debug is off, because the message string
								// is built first. The catch then empties both annulment fields. It
								// also runs if the user lookup fails, clearing the date already
								// set, so the two fields are always both filled or both empty.
								icamLog.debug("[EstacioTreball.cercar] Data anul·lació 1 :" + element.get("DATABAIXALOGICA").toString());
								Date dataAnulacio = (Date) element.get("DATABAIXALOGICA");
								icamLog.debug("[EstacioTreball.cercar] Data anul·lació 2 :" + dataAnulacio);
								dadesCiutadaVO.setDataAnulacio(sdf.format(dataAnulacio));
								icamLog.debug("[EstacioTreball.cercar] Data anul·lació 3:" + sdf.format(dataAnulacio));
								// Usuari anul·lació
								dadesCiutadaVO.setUsuariAnulacio(getNomCognomFromCodi((String) element.get("USUARIBAIXALOGICA")));
							} catch (Exception e) {
								icamLog.error("[EstacioTreball.cercar] ERROR al formatejar la Data d'anul·lació");
								dadesCiutadaVO.setDataAnulacio("");
								dadesCiutadaVO.setUsuariAnulacio("");
							}
							retorn.add(dadesCiutadaVO);
						}
					}
				}
			}

		} catch (IcamModelException ime) {
			icamLog.error("[EstacioTreball.cercar] IcamModelException" + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.cercar] SQLException" + sqle.getMessage(), sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.cercar] Exception" + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.cercar] fi");
		return retorn;
	}

	/**
	 * Registra la presencia del ciuata per la citació
	 * 
	 * @param codiCitacio Codi de la citació
	 * @throws IcamModelException
	 */
	public void registrarPresencia(String codiCitacio) throws IcamModelException {

		icamLog.debug("[EstacioTreball.registrarPresencia] inici");

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		try {

			// Sends the appointment code to AUSPK002.REGISTRAR_PRESENCIA. Slot 2 is the only
			// output and carries the status.
			parametresEntrada.put("1", codiCitacio);
			parametresSortida.put("2", new String());

			crida = new CridaServeis("AUSPK002.REGISTRAR_PRESENCIA(?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			icamLog.debug("Connexio q fa la crida al AUSPK002" + conn.toString());
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("2");

				// Here a null status counts as success, unlike the lookups above; only a non-null
				// code other than 0 fails. Code 2 is reported as presence already registered, so a
				// second call for the same appointment raises an exception.
				if (error != null && !"0".equals(error)) {
					icamLog.error("[EstacioTreball.registrarPresencia] ERROR en AUSPK002.REGISTRAR_PRESENCIA: " + error);

					if ("1".equals(error)) {
						throw new IcamModelException("Dades no trobades", null, "estacioTreball.errorRegistrarPresenciaDadesNoTrobades");
					} else if ("2".equals(error)) {
						throw new IcamModelException("Presència ja registrada", null, "estacioTreball.errorRegistrarPresenciaJaRegistrada");
					} else if ("3".equals(error)) {
						throw new IcamModelException("Format incorrecte Citació", null, "estacioTreball.errorFormatCitacio");
					} else {
						throw new IcamModelException("Error AUSPK002.REGISTRAR_PRESENCIA: " + error, null, "errorBD");
					}

				}
			}

		} catch (IcamModelException ime) {
			icamLog.error("[EstacioTreball.registrarPresencia] SQLException: " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.registrarPresencia] SQLException: " + sqle.getMessage(), sqle);
			// Database errors leave this method as an unchecked RuntimeException wrapping the
			// SQLException, not as IcamModelException. Callers catching only the checked type will
			// not intercept them.
			throw new RuntimeException(sqle);
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.registrarPresencia] " + e.getClass() + " - " + e.getMessage() + e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}

		icamLog.debug("[EstacioTreball.registrarPresencia] fi");
	}

	/**
	 * Assigna la visita per al expedient actual
	 * 
	 * @param usuari        Usuari
	 * @param codiAgenda    Codi agenda seleccionada
	 * @param codiCentre    Codi del centre
	 * @param codiExpedient Codi de l'expedient actual
	 * @throws IcamModelException
	 */
	public HashMap<String, String> assignarVisita(String usuari, String codiAgenda, String codiCentre, String codiExpedient) throws IcamModelException {

		icamLog.debug("[EstacioTreball.assignarVisita] inici");

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		// Retorn
		HashMap<String, String> retorn = new HashMap<String, String>();

		try {

			// The four inputs fill slots 1 to 4 of GPVPK700.ASSIGNACIO_VISITA_RODA in the order
			// user, agenda, centre, file. Slots 5 to 9 come back as text.
			parametresEntrada.put("1", usuari);
			parametresEntrada.put("2", codiAgenda);
			parametresEntrada.put("3", codiCentre);
			parametresEntrada.put("4", codiExpedient);

			parametresSortida.put("5", new String());
			parametresSortida.put("6", new String());
			parametresSortida.put("7", new String());
			parametresSortida.put("8", new String());
			parametresSortida.put("9", new String());

			crida = new CridaServeis("GPVPK700.ASSIGNACIO_VISITA_RODA(?,?,?,?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			// No status code is interpreted here. The raw outputs are returned under fixed keys,
			// and the caller has to inspect the error entry itself.
			if (resultatCrida != null) {
				retorn.put("error", (String) resultatCrida.get("5"));
				retorn.put("agenda", (String) resultatCrida.get("6"));
				retorn.put("estat", (String) resultatCrida.get("7"));
				retorn.put("porta", (String) resultatCrida.get("8"));
				retorn.put("planta", (String) resultatCrida.get("9"));
			} else {
				// A null result is reported as error -1, so the returned map always has an error
				// key, though its value can be null when the procedure leaves slot 5 empty.
				retorn.put("error", "-1");
			}

		} catch (IcamModelException ime) {
			icamLog.error("[EstacioTreball.assignarVisita] IcamModelException " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.assignarVisita] SQLException " + sqle.getMessage(), sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.assignarVisita] Exception " + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.assignarVisita] fi");
		return retorn;
	}

	/**
	 * Cerca els ciutadans segons el codi informat
	 * 
	 * @param codi Codi de cerca del ciutadà
	 * @throws IcamModelException
	 */
	public List<DadesCiutadaVO> cercarCiutada(String codi) throws IcamModelException {

		// Runs the same citizen search and row mapping as cercarNumExp, but passes the caller's
		// code straight to AUSPK002.CERCAR_CIUTADA without the file-to-document lookups.
		icamLog.debug("[EstacioTreball.cercar] inici codi= " + codi);

		// Retorn
		LinkedList<DadesCiutadaVO> retorn = new LinkedList<DadesCiutadaVO>();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>(); // Equivalencia conjunto de elementos con su índice
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		SimpleDateFormat sdfDataNaix = new SimpleDateFormat("dd/MM/yyyy");

		try {

			parametresEntrada.put("1", codi);

			parametresSortida.put("2", new LinkedList());
			parametresSortida.put("3", new String());

			crida = new CridaServeis("AUSPK002.CERCAR_CIUTADA(?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {
				int numRes = 0;

				String error = (String) resultatCrida.get("3");

				// The status rules, the 100-row limit and the per-row mapping duplicate those in
				// cercarNumExp. Both must be changed together for the two searches to keep
				// producing identical value objects.
				if (error == null || !"0".equals(error) || resultatCrida.get("2") == null) {
					icamLog.error("[EstacioTreball.cercar] ERROR AUSPK002.CERCAR_CIUTADA: " + error);

					if ("1".equals(error)) {
						throw new IcamModelException("Ciutadà no trobat", null, "estacioTreball.errorCiutadaNoTrobat");
					} else if ("2".equals(error)) {
						throw new IcamModelException("Ciutadà no trobat", null, "estacioTreball.errorCiutadaErrorContext");
					} else {
						throw new IcamModelException("Error AUSPK002.CERCAR_CIUTADA: " + error, null, "errorBD");
					}

				} else {

					LinkedList llistaTemporal = (LinkedList) resultatCrida.get("2");

					Iterator iter = llistaTemporal.iterator();
					while (iter.hasNext()) {

						numRes++;
						if (numRes > LIMITE_POR_DEFECTO) {
							icamLog.error("[EstacioTreball.cercar] Error tooManyRows ");
							throw (new IcamModelException("S'han trobat m&eacute;s de 100 registres.<BR/>Cal ajustar els criteris de cerca.", null, "estacioTreball.errorCiutadaErrorContext"));
						}

						HashMap element = (HashMap) iter.next();

						DadesCiutadaVO dadesCiutadaVO = new DadesCiutadaVO();
						dadesCiutadaVO.setNic(element.get("NIC").toString());
						dadesCiutadaVO.setCip((String) element.get("CIP"));
						dadesCiutadaVO.setNass((String) element.get("NASS"));
						dadesCiutadaVO.setDocumentAdministratiu((String) element.get("DNI"));
						dadesCiutadaVO.setNombre((String) element.get("NOM"));
						dadesCiutadaVO.setSexo((String) element.get("GENERE"));

						try {
							Date dataHora = (Date) element.get("DATANAIXEMENT");
							dadesCiutadaVO.setDataNaixement(sdfDataNaix.format(dataHora));
						} catch (Exception e) {
							icamLog.error("[EstacioTreball.cercar] ERROR al formatejar la Data de Naixement");
							dadesCiutadaVO.setDataNaixement("");
						}

						String nicPare = "";
						String cipPare = "";

						if (element.get("CIP_PARE") != null) {
							cipPare = (String) element.get("CIP_PARE");
						}

						try {
							if ((element.get("NIC_PARE") != null) && !"".equals(element.get("NIC_PARE"))) {
								nicPare = element.get("NIC_PARE").toString();
							}

						} catch (Exception e) {
							icamLog.error("[EstacioTreball.cercar] ERROR al recuperar el campo NIC_PARE :" + e.getMessage(), e);
						}


						dadesCiutadaVO.setCipPare(cipPare);
						dadesCiutadaVO.setNicPare(nicPare);

						// Data anul·lació
						try {
							// A row with no annulment date throws on this toString and ends in the
							// catch, which empties both annulment fields.
							icamLog.debug("[EstacioTreball.cercar] Data anul·lació 1 :" + element.get("DATABAIXALOGICA").toString());
							Date dataAnulacio = (Date) element.get("DATABAIXALOGICA");
							icamLog.debug("[EstacioTreball.cercar] Data anul·lació 2 :" + dataAnulacio);
							dadesCiutadaVO.setDataAnulacio(sdf.format(dataAnulacio));
							icamLog.debug("[EstacioTreball.cercar] Data anul·lació 3:" + sdf.format(dataAnulacio));
							// Usuari anul·lació
							dadesCiutadaVO.setUsuariAnulacio(getNomCognomFromCodi((String) element.get("USUARIBAIXALOGICA")));
						} catch (Exception e) {
							icamLog.error("[EstacioTreball.cercar] ERROR al formatejar la Data d'anul·lació");
							dadesCiutadaVO.setDataAnulacio("");
							dadesCiutadaVO.setUsuariAnulacio("");
						}
						retorn.add(dadesCiutadaVO);
					}
				}
			}

		} catch (IcamModelException ime) {
			// Domain errors are rethrown without logging here, because both places that raise them
			// in this method have already logged.
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.cercar] SQLException - " + sqle.getMessage(), sqle);
			throw (new IcamModelException(sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.cercar] Exception - " + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.cercar] fi");
		return retorn;
	}

	/**
	 * Retorna el nom i cognoms donat el codi, amb memòria cau
	 * 
	 * @param codi Codi de l'usuari
	 * @return String El nom i cognoms o buit.
	 */
	private String getNomCognomFromCodi(String codi) {
		String result = "";

		// An empty code skips both the cache and the lookup and yields an empty name. A null code
		// throws NullPointerException, which the calling searches catch and treat as a failed
		// annulment lookup.
		if (codi.length() > 0) {
			result = htNomCognom.get(codi);

			// On a cache miss, the name comes from Util.getNomCognomFromCodi and is stored. Later
			// rows with the same user then reuse it for the life of this instance.
			if (Utils.isEmpty(result)) {
				result = Util.getNomCognomFromCodi(codi);
				htNomCognom.put(codi, result);
			}
		}
		return result;
	}

	/**
	 * Esborra la baixa lògica de la persona amb el NIC informat.
	 * 
	 * @param nic    NIC de la persona.
	 * @param usuari Usuari que realitza eliminació.
	 * @throws IcamModelException
	 */
	public void borrarAnulacio(String nic, String usuari) throws IcamModelException {

		icamLog.debug("[EstacioTreball.borrarAnulacio] Esborrar baixa logica nic=" + nic + ", usuari: " + usuari);

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		try {
			// Passes the NIC and the user to SICPK010.esborrar_baixalogica, with slot 3 as the
			// status.
			parametresEntrada.put("1", nic);
			parametresEntrada.put("2", usuari);

			parametresSortida.put("3", new String());

			crida = new CridaServeis("SICPK010.esborrar_baixalogica(?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("3");

				// Any status other than 0, null included, raises an exception that uses the same
				// resource key as both message and key and leaves out the raw code.
				if (!"0".equals(error)) {

					icamLog.error("[EstacioTreball.borrarAnulacio] Error SICPK010.esborrar_baixalogica() " + error);
					throw new IcamModelException("estacioTreball.errorBorrarAnulacio", "estacioTreball.errorBorrarAnulacio");
				}
			}

		} catch (IcamModelException ime) {
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.borrarAnulacio] SQLException " + sqle.getMessage() + sqle);
			// As in registrarPresencia, a database error escapes as an unchecked RuntimeException.
			throw new RuntimeException(sqle);
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.borrarAnulacio] " + e.getClass() + " - " + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}

		icamLog.debug("[EstacioTreball.borrarAnulacio] fi");

	}

	/**
	 * Retorna els expedients de la persona amb el NIC informat
	 * 
	 * @param nic NIC de la persona
	 * @throws IcamModelException
	 */
	public List cercarExpedients(String nic) throws IcamModelException {

		icamLog.debug("[EstacioTreball.cercar] inici");

		// Retorn
		LinkedList<DadesExpedientVO> retorn = new LinkedList<DadesExpedientVO>();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		try {

			// For AUSPK002.CERCAR_EXPEDIENTS, slot 2 returns a list of row maps and slot 3 the
			// status.
			parametresEntrada.put("1", nic);

			parametresSortida.put("2", new LinkedList());
			parametresSortida.put("3", new String());

			crida = new CridaServeis("AUSPK002.CERCAR_EXPEDIENTS(?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("3");
				// Any non-zero status, null included, becomes errorBD, with no per-code messages.
				// This method has no IcamModelException handler, so the exception is caught by the
				// generic handler below and rewrapped with its message, still under errorBD.
				if (!"0".equals(error)) {
					icamLog.error("[EstacioTreball.cercar] - Error AUSPK002.CERCAR_EXPEDIENTS: " + error);
					throw new IcamModelException("Error AUSPK002.CERCAR_EXPEDIENTS: " + error, null, "errorBD");

				} else {

					LinkedList llistaTemporal = (LinkedList) resultatCrida.get("2");
					Iterator iter = llistaTemporal.iterator();
					while (iter.hasNext()) {

						HashMap element = (HashMap) iter.next();

						DadesExpedientVO registreVO = new DadesExpedientVO();
						// Both numeric identifiers are cast to BigDecimal, so the row maps must
						// deliver these columns as BigDecimal or the cast fails the whole search.
						registreVO.setCodiExpedient(((BigDecimal) element.get("EXP_NEX")).toString());
						registreVO.setCodiSeqExp(((BigDecimal) element.get("EXP_NSEP")).toString());
						// The year keeps everything after its first two characters, so a
						// four-digit value 1234 yields 34. A value shorter than two characters
						// throws and the search fails.
						registreVO.setAnyExp(element.get("EXP_AEX").toString().substring(2));
						registreVO.setProcediment((String) element.get("CPR_DPRO"));
						registreVO.setPeticionari((String) element.get("PTE_DPE"));

						retorn.add(registreVO);
					}
				}
			}

		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.cercar] SQLException - " + sqle.getMessage() + sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.cercar] Exception - " + e.getMessage() + e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}

		icamLog.debug("[EstacioTreball.cercar] fi");
		return retorn;
	}

	/**
	 * Retorna l'expedient indicat de la persona amb el NIC informat
	 * 
	 * @param nic    NIC de la persona
	 * @param numExp Número d'expedient
	 * @throws IcamModelException
	 */
	public List<DadesExpedientVO> cercarExpedient(String nic, String numExp) throws IcamModelException {

		icamLog.debug("[EstacioTreball.cercar] inici");

		// Retorn
		LinkedList<DadesExpedientVO> retorn = new LinkedList<DadesExpedientVO>();

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		try {

			// Same mapping as cercarExpedients, also filtered by file number, so the slots shift
			// by one: inputs in 1 and 2, the list in 3 and the status in 4.
			parametresEntrada.put("1", nic);
			parametresEntrada.put("2", numExp);

			parametresSortida.put("3", new LinkedList());
			parametresSortida.put("4", new String());

			crida = new CridaServeis("AUSPK002.CERCAR_EXPEDIENT(?,?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {

				String error = (String) resultatCrida.get("4");
				// With status 0 and an empty list the result is an empty list rather than an
				// error. As in cercarExpedients, this exception is rewrapped by the generic
				// handler.
				if (!"0".equals(error)) {
					icamLog.error("[EstacioTreball.cercar] - Error AUSPK002.CERCAR_EXPEDIENT: " + error);
					throw new IcamModelException("Error AUSPK002.CERCAR_EXPEDIENT: " + error, null, "errorBD");

				} else {

					LinkedList llistaTemporal = (LinkedList) resultatCrida.get("3");
					Iterator iter = llistaTemporal.iterator();
					while (iter.hasNext()) {

						HashMap element = (HashMap) iter.next();

						DadesExpedientVO registreVO = new DadesExpedientVO();
						registreVO.setCodiExpedient(((BigDecimal) element.get("EXP_NEX")).toString());
						registreVO.setCodiSeqExp(((BigDecimal) element.get("EXP_NSEP")).toString());
						registreVO.setAnyExp(element.get("EXP_AEX").toString().substring(2));
						registreVO.setProcediment((String) element.get("CPR_DPRO"));
						registreVO.setPeticionari((String) element.get("PTE_DPE"));

						retorn.add(registreVO);
					}
				}
			}

		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.cercar] SQLException - " + sqle.getMessage() + sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.cercar] Exception - " + e.getMessage() + e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}

		icamLog.debug("[EstacioTreball.cercar] fi");
		return retorn;
	}

	/**
	 * Lists pending test requests for the centres linked to the given user by direct SQL through
	 * CridaSelect, producing one PeticioProvaMedicaVO per distinct row.
	 */
	public List<PeticioProvaMedicaVO> llistaPeticionsProves(String usuari) throws IcamModelException {

		icamLog.debug("[EstacioTreball.llistaPeticionsProves] inici");

		Hashtable<String, String> paramSelect = new Hashtable<String, String>();
		String strQuery = "";
		List<PeticioProvaMedicaVO> res = new LinkedList<PeticioProvaMedicaVO>();

		// The connection is fetched outside the try, so anything getConnection throws is not
		// wrapped in IcamModelException.
		Connection conn = ConnectionDispenserThread.getConnection();
		try {

			// Keeps requests in state PD whose centre has a unit row with a person code equal to
			// the user. The file links each request to the citizen NIC, and the test description
			// comes from a scalar subquery on SICTBCAC. DISTINCT removes repeats produced by the
			// joins.
			strQuery = "select distinct pmp.exp_nex  EXPEDIENT, pmp.pmp_nsre CODIINTERNPETICIO, (SELECT CAC.CAC_DACT FROM SICTBCAC CAC WHERE CAC.CAC_CACT = PMP.CAC_CACT_1) PROVA, rci.rci_nic  nic "
					+ "from geatbpmp pmp, geatbexp exp, sictbrci rci, sictbvuf vuf, strtbcac cac "
					+ "where pmp.pmp_iest = 'PD' "
					+ "and pmp.cen_cce_2 = vuf.cen_cce " + "and vuf.rpi_cper = ? "
					+ "and pmp.exp_nex = exp.exp_nex " + "and exp.rci_nic = rci.rci_nic";

			paramSelect.put("1", usuari);
			List alist = CridaSelect.executar(conn, strQuery, paramSelect);

			PeticioProvaMedicaVO objVo;
			Iterator recorre = alist.iterator();

			while (recorre.hasNext()) {

				objVo = new PeticioProvaMedicaVO();
				Hashtable hash = (Hashtable) recorre.next();

				// Every column is read with toString, so a null in any of them throws and discards
				// the whole list as an IcamModelException with code 0000.
				objVo.setCodiExpedient(hash.get("EXPEDIENT").toString());
				objVo.setActivitatPosterior(hash.get("PROVA").toString());
				objVo.setCodiInternPeticio(hash.get("CODIINTERNPETICIO").toString());
				objVo.setIdCiutada(hash.get("NIC").toString());

				res.add(objVo);
			}

		} catch (SQLException se) {
			icamLog.error("[EstacioTreball.llistaPeticionsProves] Error SQLException" + se.getMessage(), se);
			// SQL errors carry the vendor error code through the two-argument constructor, while
			// other failures use the fixed code 0000.
			throw new IcamModelException(se.getMessage(), se.getErrorCode());

		} catch (Exception e) {
			throw (new IcamModelException(e.getMessage(), "0000"));
		}

		icamLog.debug("[EstacioTreball.llistaPeticionsProves] fi");
		return res;
	}

	/**
	 * Answers whether the agenda code has at least one row in sictbcag. The rows themselves are
	 * not read.
	 */
	public boolean esAgendaGenerica(String agenda) throws IcamModelException {

		icamLog.debug("[EstacioTreball.esAgendaGenerica] inici");

		Hashtable<String, String> paramSelect = new Hashtable<String, String>();
		String strQuery = "";
		// On success this initial value is always overwritten, and every failure throws, so the
		// default itself is never returned.
		boolean retorno = true;

		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			strQuery = "select * from sictbcag where age_cage = ?";

			paramSelect.put("1", agenda);
			List alist = CridaSelect.executar(conn, strQuery, paramSelect);

			if (alist.isEmpty()) {
				retorno = false;
			} else {
				retorno = true;
			}

		} catch (SQLException se) {
			icamLog.error("[EstacioTreball.esAgendaGenerica] Error SQLException" + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());

		} catch (Exception e) {
			throw (new IcamModelException(e.getMessage(), "0000"));
		}

		icamLog.debug("[EstacioTreball.esAgendaGenerica] fi");
		return retorno;
	}

	/**
	 * Builds option items of code and description for the agendas linked through SICTBPAR to the
	 * given agenda.
	 */
	public LinkedList<IcamActionForm.optionItem> recuperarAgendes(String agenda) throws IcamModelException {

		icamLog.debug("[EstacioTreball.recuperarAgendes] inici");

		Hashtable<String, String> paramSelect = new Hashtable<String, String>();
		String strQuery = "";
		String value = "";
		String label = "";
		LinkedList<IcamActionForm.optionItem> collections = new LinkedList<IcamActionForm.optionItem>();

		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// An agenda and its unit qualify only while in force now, where a null end date counts
			// as open-ended. The agenda must also have no SICTBAPR activity running now whose type
			// is I, other than ASIGNICAM. Results are sorted by agenda code, ascending.
			strQuery = "SELECT distinct AGE.AGE_CAGE VALOR, AGE.AGE_DAGE DES FROM SICTBVUF VUF, SICTBAGE AGE, SICTBPAR PAR  WHERE PAR.CAM_CAGE = AGE.AGE_CAGE AND PAR.CAG_CAGE = ? AND ((SYSDATE BETWEEN AGE.AGE_DIP AND AGE.AGE_DFP) OR  (AGE.AGE_DFP IS NULL)) AND AGE.UFU_CUF = VUF.UFU_CUF AND ((SYSDATE BETWEEN VUF.VUF_DIV AND VUF.VUF_DFV) OR  (VUF.VUF_DFV IS NULL)) AND (SELECT COUNT(1) FROM SICTBAPR WHERE AGE_CAGE=AGE.AGE_CAGE AND SYSDATE BETWEEN APR_DIPR  AND APR_DFPR AND CAC_CACT IN (SELECT CAC_CACT FROM SICTBCAC WHERE CAC_TACT='I' AND CAC_CACT<>'ASIGNICAM'))=0 ORDER BY AGE_CAGE ASC";

			paramSelect.put("1", agenda);
			List alist = CridaSelect.executar(conn, strQuery, paramSelect);

			Hashtable aefHash;
			Iterator iter = alist.iterator();
			while (iter.hasNext()) {

				aefHash = (Hashtable) iter.next();
				// A null code or description throws and turns the whole call into an
				// IcamModelException with code 0000.
				value = aefHash.get("VALOR").toString();
				label = aefHash.get("DES").toString();
				collections.add(new IcamActionForm.optionItem(value, label));
			}

		} catch (SQLException se) {
			icamLog.error("[EstacioTreball.recuperarAgendes] Error SQLException" + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());

		} catch (Exception e) {
			throw (new IcamModelException(e.getMessage(), "0000"));
		}

		icamLog.debug("[EstacioTreball.recuperarAgendes] fi");
		return collections;
	}

	/**
	 * Calls GPVPK700.ASSIGNACIO_VISITA_RODA_AUT and returns its five outputs under the same keys
	 * as assignarVisita, again without interpreting the error code.
	 */
	public HashMap<String, String> assignarVisitaRodaAutomatica(String usuari, String codiAgendaSelccionada, String codiCentre, String codiExpedient, String codiAgendaGenerica, String novaActivitat) throws IcamModelException {

		icamLog.debug("[EstacioTreball.assignarVisitaRodaAutomatica] inici");

		// Parametres de crida
		HashMap<String, String> parametresEntrada = new HashMap<String, String>();
		HashMap<String, Serializable> parametresSortida = new HashMap<String, Serializable>();
		HashMap resultatCrida = null;
		CridaServeis crida = null;

		// Retorn
		HashMap<String, String> retorn = new HashMap<String, String>();

		try {

			// Slot 3 carries the file code here, whereas assignarVisita sends the centre in that
			// position, so the two procedures do not share a slot layout.
			parametresEntrada.put("1", usuari);
			parametresEntrada.put("2", codiAgendaSelccionada);
			parametresEntrada.put("3", codiExpedient);
			parametresEntrada.put("4", novaActivitat);

			parametresSortida.put("5", new String());
			parametresSortida.put("6", new String());
			parametresSortida.put("7", new String());
			parametresSortida.put("8", new String());
			parametresSortida.put("9", new String());

			crida = new CridaServeis("GPVPK700.ASSIGNACIO_VISITA_RODA_AUT(?,?,?,?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");

			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);

			if (resultatCrida != null) {
				retorn.put("error", (String) resultatCrida.get("5"));
				retorn.put("agenda", (String) resultatCrida.get("6"));
				retorn.put("estat", (String) resultatCrida.get("7"));
				retorn.put("porta", (String) resultatCrida.get("8"));
				retorn.put("planta", (String) resultatCrida.get("9"));
			} else {
				// A null result again yields error -1, matching assignarVisita.
				retorn.put("error", "-1");
			}

		} catch (IcamModelException ime) {
			icamLog.error("[EstacioTreball.assignarVisitaRodaAutomatica] IcamModelException " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException sqle) {
			icamLog.error("[EstacioTreball.assignarVisitaRodaAutomatica] SQLException " + sqle.getMessage(), sqle);
			throw (new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD"));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.assignarVisitaRodaAutomatica] Exception " + e.getMessage(), e);
			throw (new IcamModelException(e.getMessage(), null, "errorBD"));
		}
		icamLog.debug("[EstacioTreball.assignarVisitaRodaAutomatica] fi");
		return retorn;
	}

	/**
	 * Guarda l'usuari que confirma l'arribada de l'activitat. També actualitza el codi del tiquet si s'informa.
	 * 
	 * @param usuari    Usuari que accedeix a l'estació de treball.
	 * @param activitat Activitat de la visita.
	 * @param codiTiquet Codi del tiquet (opcional)
	 * @throws IcamModelException
	 */
	public void usuariConfirmaArribada(String usuari, String activitat, String codiTiquet) throws IcamModelException {

		icamLog.debug("[EstacioTreball.usuariConfirmaArribada] inici");

		Hashtable<String, String> paramEntrada = new Hashtable<String, String>();
		Connection conn = ConnectionDispenserThread.getConnection();

		try {

			// Builds an update of SICTBAPR that sets the confirming user and, only when a
			// non-empty ticket code is given, the ticket code, on the row whose APR_NIAP equals
			// the activity.
			StringBuffer strQuery = new StringBuffer();
			strQuery.append("UPDATE SICTBAPR SET APR_UCA = ? ");
			if (codiTiquet != null && !"".equals(codiTiquet)) {
				strQuery.append(", APR_CTIQ=? ");
			}
			strQuery.append("WHERE APR_NIAP = ? ");

			// Placeholder numbers are assigned in the order the SQL fragments were appended, so
			// the two ticket checks must stay identical or the activity would be bound to the
			// wrong slot. With a ticket the slots are 1 user, 2 ticket, 3 activity; without one
			// they are 1 user, 2 activity.
			int i = 1;
			paramEntrada.put(String.valueOf(i++), usuari);
			if (codiTiquet != null && !"".equals(codiTiquet)) {
				paramEntrada.put(String.valueOf(i++), codiTiquet);
			}
			paramEntrada.put(String.valueOf(i++), activitat);

			// Keys follow the same decimal-string position convention as the procedure calls, so
			// the table must be filled in placeholder order.
			CridaSelect.executarUpdate(conn, strQuery.toString(), paramEntrada);

		} catch (SQLException se) {
			icamLog.error("[EstacioTreball.usuariConfirmaArribada] SQLException=" + se.getMessage(), se);
			throw (new IcamModelException(se.getMessage(), se.getErrorCode()));
		} catch (Exception e) {
			icamLog.error("[EstacioTreball.usuariConfirmaArribada] Exception=" + e);
			throw (new IcamModelException(e.getMessage(), "0000"));
		}

		icamLog.debug("[EstacioTreball.usuariConfirmaArribada] fi");

	}

	/**
	 * Finds the person code of the functional unit behind an agenda by joining SICTBVUF and
	 * SICTBAGE on UFU_CUF.
	 */
	public String recuperaMetgePerAgenda(String codiAgenda) throws IcamModelException {

		icamLog.debug("[EstacioTreball.recuperaMetgePerAgenda] inici");

		Hashtable<String, String> paramSelect = new Hashtable<String, String>();
		StringBuffer strQuery = new StringBuffer();
		String codiMetge = "";

		Connection conn = ConnectionDispenserThread.getConnection();
		try {

			strQuery.append("SELECT VUF.RPI_CPER FROM SICTBVUF VUF, SICTBAGE AGE ");
			strQuery.append("WHERE VUF.UFU_CUF=AGE.UFU_CUF ");
			strQuery.append("AND AGE_CAGE=?");

			paramSelect.put("1", codiAgenda);
			List alist = CridaSelect.executar(conn, strQuery.toString(), paramSelect);

			Hashtable aefHash;
			Iterator iter = alist.iterator();
			// Only the first row is read. When several unit rows match, the query has no ORDER BY,
			// so the database decides which one comes first. No row gives an empty string.
			if (iter.hasNext()) {

				aefHash = (Hashtable) iter.next();
				codiMetge = aefHash.get("RPI_CPER").toString();
			}

		} catch (SQLException se) {
			icamLog.error("[EstacioTreball.recuperaMetgePerAgenda] Error SQLException" + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());

		} catch (Exception e) {
			throw (new IcamModelException(e.getMessage(), "0000"));
		}

		icamLog.debug("[EstacioTreball.recuperaMetgePerAgenda] fi");
		return codiMetge;
	}

	/**
	 * Mètode que retorna una nova activitat de la seqüencia SICSQAPR.NEXTVAL
	 * 
	 * @return String amb el següent valor de la seqüencia
	 * @throws IcamModelException
	 */
	public String retornaNovaActivitat() throws IcamModelException {

		icamLog.debug("[EstacioTreball.retornaNovaActivitat] inici");

		Hashtable<String, String> paramSelect = new Hashtable<String, String>();
		StringBuffer strQuery = new StringBuffer();
		String novaActivitat = "";

		Connection conn = ConnectionDispenserThread.getConnection();
		try {

			// Each call consumes one value of the SICSQAPR sequence whether or not the caller
			// stores it. The query has no placeholders, so the parameter table stays empty.
			strQuery.append("select SICSQAPR.Nextval NOVA_ACTIVITAT from dual");

			List alist = CridaSelect.executar(conn, strQuery.toString(), paramSelect);

			Hashtable aefHash;
			Iterator iter = alist.iterator();

			// The single row from dual is converted with toString, so the number is returned as
			// text. If no row comes back, the result stays empty.
			if (iter.hasNext()) {

				aefHash = (Hashtable) iter.next();
				novaActivitat = aefHash.get("NOVA_ACTIVITAT").toString();
			}

		} catch (SQLException se) {
			icamLog.error("[EstacioTreball.retornaNovaActivitat] Error SQLException" + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			throw (new IcamModelException(e.getMessage(), "0000"));
		}

		icamLog.debug("[EstacioTreball.retornaNovaActivitat] fi");
		return novaActivitat;
	}

	/**
	 * Registra a l'auditoria les columnes i valors informats per a la taula indicada
	 * 
	 * @param cols Columnes separades per ":@:"
	 * @param vals Valors separats per ":@:"
	 * @throws IcamModelException
	 */
	public void auditoria(String aplicacio, String usuari, String tipo, String strAdd, String cols, String vals, String programa, String taula) throws IcamModelException {
		icamLog.debug("[EstacioTreball.auditoria] inici " + taula);		
		// The loop index is shared by the copy loops below, and its value after copying the values
		// marks where padding starts.
		int i=0;
		String cond="cond";
		try {
			ADD_rutina_audit_v05 Add = new ADD_rutina_audit_v05();
			//tabla.campo1:@::v1:@:tabla.campo2:@::v2:@:tabla.campo3:@::v3:@:tabla.campo4:@::v4:@
			String[] columnas = cols.split(":@:");
			// String.split drops trailing empty strings, so a value list ending in an empty value
			// is shorter than the column list and gets padded below. For example, columns
			// t.a:@:t.b:@:t.c with values 1:@:2 give current values 1, 2 and an empty string.
			String[] valores = vals.split(":@:");
			// The column count sent to the audit routine is the number of split column names, not
			// the number of values.
			BigDecimal nCol = new BigDecimal(BigInteger.valueOf(columnas.length));
			// formateo arrays columnas y valores para añadirlos a la auditoria.
			String[] cols_ = new String[columnas.length];
			for(i = 0; i < columnas.length; i++) {
				cols_[i] = columnas[i];
			}
			
			// The current-values array is sized by the column count, so more values than columns
			// overflows it and the call ends in a RuntimeException.
			String[] vact_ = new String[columnas.length];
			for(i = 0; i < valores.length; i++) {
				vact_[i] = valores[i];
			}
			
			if (columnas.length > valores.length) {
				for(i = i++; i < columnas.length; i++) {
					vact_[i] = "";
				}
			}
			
			// Previous values are blank strings only for type M. For any other type the array
			// stays filled with nulls.
			String[] vant_ = new String[columnas.length];
			
			if ("M".equals(tipo)) {
				for(i = 0; i < columnas.length; i++) {
					vant_[i] = "";
				}
			}
			
			Connection conn = ConnectionDispenserThread.getConnection();
			
			// Arguments are positional for audit_v05. The table name is followed by the free-form
			// add string, and the user goes in position 18 as the inline marker shows.
			Add.audit_v05(conn,
						"1",
						tipo,
						aplicacio,
						programa,
						"1.0",
						taula,
						strAdd,
						"",			//pos. 9
						"",
						"11",
						cond,
						"",
						"",
						"",
						"",
						"",
						usuari,	   //pos. 18
						"",
						"",
						new BigDecimal(BigInteger.valueOf(0)),
						cols_,
						vant_,
						vact_,
						nCol);

		} catch (Exception e) {
			icamLog.error("[EstacioTreball.auditoria] " + taula  +" Exception: " + e);
			// Every failure, database errors included, leaves this method as an unchecked
			// RuntimeException, never as the declared IcamModelException.
			throw (new RuntimeException(e));
		}
		icamLog.debug("[EstacioTreball.auditoria] fi" + taula);		
		
	}

}
