package es.caltelix.icam.gea.EstacioDeTreball.modelo;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.modelo.IcamEntityInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.forms.IcamActionForm;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.AgendaAmpliadaVO;
import es.caltelix.icam.gea.comuns.model.IcamMetaTaulasGEA;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import oracle.jdbc.OracleTypes;

/**
 * Accés a les dades de l'agenda ampliada.
 *
 */
public class AgendaAmpliada implements IcamDbManagerInterface, IcamEntityInterface {

	/**
	 * Versió del mètode à la interfada IcamDbManagerInterface.
	 * No fa res.
	 *
	 * @param objecteVO AgendaAmpliadaVO
	 * @throws IcamModelException
	 */
	@Override
	public void inserir(Object objecteVO) throws IcamModelException {
	}

	/**
	 * Versió del mètode à la interfada IcamDbManagerInterface.
	 * No fa res.
	 *
	 * @param objecteVO AgendaAmpliadaVO
	 * @throws IcamModelException
	 */
	@Override
	public void actualitzar(Object objecteVO) throws IcamModelException {
	}

	/**
	 * Versió del mètode à la interfada IcamDbManagerInterface.
	 * No fa res.
	 *
	 * @throws IcamModelException
	 */
	@Override
	public void esborrar(Object codi) throws IcamModelException {
	}

	/**
	 * Versió del mètode à la interfada IcamEntityInterface.
	 * Sempre retorna null.
	 *
	 * @param criteriObjecte
	 * @throws IcamModelException
	 */
	@Override
	public List cercar(Object criteriObjecte) throws IcamModelException {
		List res = new LinkedList();
		res = null;
		return res;
	}

	/**
	 * Versió del mètode à la interfada IcamEntityInterface.
	 * Sempre retorna null.
	 *
	 * @param Object codi
	 * @throws IcamModelException
	 */
	@Override
	public Object recuperar(Object codi) throws IcamModelException {
		return null;
	}

	/**
	 * Carrega la llista d'activitats de l'agenda ampliada segons els criteris de l'AgendaAmpliadaVO.
	 * Espera que algún mètode "superior" ponga la connexió al thread (connectionPool).
	 *
	 * @param Object recercaObjecte AgendaAmpliadaVO amb els criteris de recerca
	 * @throws IcamModelException
	 */
	public List cercarActivitatsAgendaAmpliada(Object recercaObjecte) throws IcamModelException {
		// Returns one new VO per cursor row, in the order the procedure produces them. The
		// ordering criterion is passed through as parameter 7.
		icamLog.debug("[AgendaAmpliada.cercarActivitatsAgendaAmpliada] inici");
		
		List res = new LinkedList();
		ResultSet cursor = null;
		AgendaAmpliadaVO agendaAmpliadaVo = (AgendaAmpliadaVO) recercaObjecte;
		IcamMetaTaulasGEA metataula = new IcamMetaTaulasGEA();
		CallableStatement cstmt = null;

		try {
			// The date must be in dd/MM/yyyy form. A text that does not parse raises
			// ParseException, which leaves the method as IcamModelException. The formatter is
			// lenient, so an out-of-range day rolls over into the next month instead of failing.
			DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
			Date fecha = null;
			String error = null;
			String fechaEnObjeto = null;
			// Si en el objecto llega una fecha asignada se utiliza dicha
			// fecha
			// si no llega la fecha actual
			if (agendaAmpliadaVo.getData() != null && !agendaAmpliadaVo.getData().equals("")) {
				fechaEnObjeto = agendaAmpliadaVo.getData();
				java.util.Date fechaEnFormatoDateUtil = sdf.parse(fechaEnObjeto);
				fecha = new Date(fechaEnFormatoDateUtil.getTime());
			} else {
				fecha = new Date(System.currentTimeMillis());
			}
			// The connection must already be bound to the thread. This method closes only the
			// cursor and the statement, never the connection.
			Connection conn = ConnectionDispenserThread.getConnection();
			// Parameters 1 to 8 are inputs, 9 returns the row cursor and 10 returns an error text.
			// The bind calls below must follow this order.
			cstmt = conn.prepareCall("{call geapk090.AGENDA_AMPLIADA_DIN(?,?,?,?,?,?,?,?,?,?)}");

			cstmt.setString(1, Util.Nvl(agendaAmpliadaVo.getCodiCentre()));
			cstmt.setString(2, Util.Nvl(agendaAmpliadaVo.getCodiUnitatFuncional()));
			cstmt.setString(3, Util.Nvl(agendaAmpliadaVo.getCodiAgenda()));
			cstmt.setString(4, Util.Nvl(agendaAmpliadaVo.getEstatActivitat()));
			cstmt.setDate(5, fecha);
			cstmt.setString(6, Util.Nvl(agendaAmpliadaVo.getCodiPersonal()));
			cstmt.setString(7, Util.Nvl(agendaAmpliadaVo.getCriteriOrdenacio()));
			cstmt.setString(8, Util.Nvl(agendaAmpliadaVo.getCodiExpedient()));
			cstmt.registerOutParameter(9, OracleTypes.CURSOR);
			cstmt.registerOutParameter(10, Types.VARCHAR);

			cstmt.execute();

			cursor = (ResultSet) cstmt.getObject(9);
			// The error text is only logged. It neither stops the reading of the cursor nor causes
			// a throw. A null cursor makes cursor.next() throw, and that surfaces as
			// IcamModelException.
			error = (String) cstmt.getObject(10);
			icamLog.debug("[AgendaAmpliada.cercarActivitatsAgendaAmpliada] error: " + error);

			while (cursor.next()) {

				// A fresh VO is created for each row, so the criteria object passed in is never
				// filled with results.
				agendaAmpliadaVo = new AgendaAmpliadaVO();
				agendaAmpliadaVo.setHoraVisita(Util.Nvl(cursor.getString("HORA_VISITA")));
				agendaAmpliadaVo.setCodiActivitat(Util.Nvl(cursor.getString("CAC_CACT")));
				agendaAmpliadaVo.setCodiNiap(Util.Nvl(cursor.getString("APR_NIAP")));
				agendaAmpliadaVo.setDescActivitat(Util.Nvl(cursor.getString("CAC_DACT")));
				agendaAmpliadaVo.setIdentificadorCiutada(Util.Nvl(cursor.getString("CIUTADA")));
				agendaAmpliadaVo.setControlPresencia(Util.Nvl(cursor.getString("CAC_IPRES")));
				String situacioActivitat = Util.Nvl(cursor.getString("APR_CSAP"));
				agendaAmpliadaVo.setEstatActivitatLlista(metataula.llistaCodiSituacioActivitat(situacioActivitat));
				String durada = Util.Nvl(cursor.getString("DURADA"));
				// This appends the Catalan singular or plural: "" gives "0 dies", "1" gives "1
				// dia", and "3" gives "3 dies".
				if (durada.equals("")) {
					durada = "0 dies";
				} else if (durada.equals("1")) {
					durada = durada + " dia";
				} else {
					durada = durada + " dies";
				}
				agendaAmpliadaVo.setDuradaExpedient(durada);
				agendaAmpliadaVo.setCognomsMetge(Util.Nvl(cursor.getString("COGNOMS_METGE")));
				agendaAmpliadaVo.setNomMetge(Util.Nvl(cursor.getString("NOM_METGE")));
				agendaAmpliadaVo.setCodiAgendaLlista(Util.Nvl(cursor.getString("AGE_CAGE")));
				agendaAmpliadaVo.setDescAgendaLlista(Util.Nvl(cursor.getString("AGE_DAGE")));
				agendaAmpliadaVo.setCodiProcediment(Util.Nvl(cursor.getString("CPR_CPRO")));
				agendaAmpliadaVo.setDescProcediment(Util.Nvl(cursor.getString("CPR_DPRO")));
				agendaAmpliadaVo.setCodiPeticionari(Util.Nvl(cursor.getString("PTE_CPE")));
				agendaAmpliadaVo.setDescPeticionari(Util.Nvl(cursor.getString("PTE_DPE")));
				agendaAmpliadaVo.setNomPacient(Util.Nvl(cursor.getString("RCI_NPE")));
				agendaAmpliadaVo.setPrimerCognomPacient(Util.Nvl(cursor.getString("RCI_PCG")));
				agendaAmpliadaVo.setSegonCognomPacient(Util.Nvl(cursor.getString("RCI_SCG")));
				agendaAmpliadaVo.setDni(Util.Nvl(cursor.getString("RCI_NDID")));
				agendaAmpliadaVo.setCip(Util.Nvl(cursor.getString("CRC_CIP")));
				agendaAmpliadaVo.setNass(Util.Nvl(cursor.getString("NAS_NASS")));
				agendaAmpliadaVo.setCodiExpedient(Util.Nvl(cursor.getString("EXP_NEX")));
				// Només per a la data d'avui
				if (fecha.toString().equals((new Date(System.currentTimeMillis())).toString())) {
					// Both dates are compared as java.sql.Date strings in yyyy-mm-dd form, so the
					// time of day is ignored. For any other date this field keeps the VO's default
					// value.
					agendaAmpliadaVo.setEntrarVisitar(Util.Nvl(cursor.getString("APR_CRPC")));
				}

				res.add(agendaAmpliadaVo);

			}
		} catch (Exception e) {
			icamLog.error("cercar(): Exception=" + e);
			// Every failure, including a parse error or a null cursor, is wrapped here with only
			// its message. A null message becomes the text "null".
			throw new IcamModelException("" + e.getMessage());
		} finally {
			// Liberar recursos
			if (cursor != null) {
				// Errors while closing are logged and not thrown, so they cannot replace an
				// exception already on its way out.
				try {
					cursor.close();
				} catch (SQLException e) {
					log.error("Error tancant result set " + e.getMessage(), e);
				}
				cursor = null;
			}
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException e) {
					icamLog.error("SQLException al cerrar el CallableStatement");
					e.printStackTrace();
				}
				cstmt = null;
			}
		}
		icamLog.debug("[AgendaAmpliada.cercarActivitatsAgendaAmpliada] fi");
		return res;
	}

	/**
	 * Funcion que devuelve todos los médicos del centro que se pasa amo parámetro.
	 * 
	 * @param recercaObjecte Codigo del centro
	 * @return List Lista con cada uno de los médicos obtenidos con si codigo y descriprión.
	 */
	public List getMetgesCapDeServei(Object recercaObjecte) {
		icamLog.debug("[AgendaAmpliada.getMetgesCapDeServei] inici");
		// Errors are logged and swallowed, so a failure returns whatever list was built up to that
		// point instead of throwing.
		List res = new LinkedList();
		String centre = (String) recercaObjecte;
		ResultSet cursor = null;
		CallableStatement cstmt = null;

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			cstmt = conn.prepareCall("{call geapk090.LLISTA_METGES(?,?)}");
			cstmt.setString(1, centre);
			cstmt.registerOutParameter(2, OracleTypes.CURSOR);

			cstmt.execute();

			cursor = (ResultSet) cstmt.getObject(2);
			String value = "";
			String label = "";
			// The blank first option is added only after the procedure has run. A failure before
			// this point therefore leaves an empty list.
			res.add(new IcamActionForm.optionItem("", ""));
			while (cursor.next()) {
				value = Util.Nvl(cursor.getString("NOM"));
				label = Util.Nvl(cursor.getString("CODI"));
				// Rows with an empty CODI are skipped. CODI is passed to optionItem first and NOM
				// second.
				if (!label.equals("")) {
					res.add(new IcamActionForm.optionItem(label, value));
				}
			}

		} catch (SQLException se) {
			icamLog.error("[AgendaAmpliada.getMetgesCapDeServei] SQLException: " + se.getMessage(), se);
		} catch (Exception e) {
			icamLog.error("[AgendaAmpliada.getMetgesCapDeServei] SQLException: " + e.getMessage(), e);
		} finally {
			// Liberar todos los recursos
			if (cursor != null) {
				try {
					cursor.close();
				} catch (SQLException e) {
					log.error("Error tancant result set " + e.getMessage(), e);
				}
				cursor = null;
			}
			if (cstmt != null) {
				try {
					cstmt.close();
				} catch (SQLException e) {
					icamLog.error("SQLException al cerrar el CallableStatement");
					e.printStackTrace();
				}
				cstmt = null;
			}
		}
		icamLog.debug("[AgendaAmpliada.getMetgesCapDeServei] fi");
		// A list holding only the blank option becomes null. An empty list, which happens only
		// after a failure, is still returned as an empty list.
		if (res.size() == 1) {
			res = null;
		}
		return res;
	}

	/**
	 * Text that cannot be parsed gives 0 instead of an exception. For example, "12" gives 12,
	 * while "12a", " 12" and null all give 0.
	 */
	private int stringAentero(String valor) throws IcamModelException {
		int result = 0;
		try {
			result = Integer.parseInt(valor);
		} catch (NumberFormatException nfe) {
			icamLog.error("[AgendaAmpliada.stringAentero] Error: la cadena no és un nombre");
		}
		return result;
	}

	/**
	 * Proceso encargado de asumir la responsabilidad sobre las activitades y/o los expedientes seleccionados. 1.
	 * Recorremos los expedientes seleccionados y para cada expediente se cambia el centro y el responsable de la
	 * activitad. 2. Cambia el médico responsable a cada activitad de cada expediente.
	 * 
	 * @param exp La lista de expedientes donde estan incluidas las activitades a tratar.
	 * @param metgeDesti Médico que se quiere asignar como nuevo responsable.
	 * @param centreDesti Centro a donde pertenece el médico de destino indicado, "metgeDesti"
	 * @return Devuelve la cadena de texto con un mensaje con el error sucedido en alguna de las dos fases o vacia si no
	 *         se han producido errores.
	 * @throws IcamModelException En caso de algún otro error se lanza la exceccion devuelta al usuario
	 */
	public String assumirResponsabilitat(ArrayList exp, String metgeDesti, String centreDesti)
			throws IcamModelException {
		// Each element of exp is expected as "NEX_NIAP", for example "123_45". Without an
		// underscore, the later access to index 1 throws ArrayIndexOutOfBoundsException, which
		// leaves the method unwrapped.
		icamLog.debug("[AgendaAmpliada.assumirResponsabilitat] inici");
		String retorn = "";
		String centreAntic = "";

		CallableStatement cstmt1 = null;
		CallableStatement cstmt2 = null;
		// This is declared outside the loop. When the lookup finds no row, it keeps the value from
		// the previous element, or "" for the first one.
		String nsepExpedient = "";

		try {
			Connection conn = ConnectionDispenserThread.getConnection();

			cstmt1 = conn.prepareCall("{call gpvpk600.Canviar_Responsabilitat(?,?,?,?)}");
			cstmt2 = conn.prepareCall("{call geapk090.CANVI_RESPONSABILITAT(?,?,?,?)}");

			icamLog.debug("[AgendaAmpliada.assumirResponsabilitat] numero expedients amb activitats: " + exp.size());
			
			/* ********************************************** */
			// Recoremos cada uno de los expedientes
			/* ********************************************** */
			for (int i = 0; i < exp.size(); i++) {
				String[] concatenacioNEXNIAP = ((String) exp.get(i)).split("_");
				int longitudRetorn = retorn.length();

				String query = "SELECT EXP_NSEP FROM geatbexp " + "WHERE EXP_NEX" + " = ?";

				// The statement and the result set are closed in nested finally blocks, the result
				// set first, even when the query fails.
				PreparedStatement pstmt = conn.prepareStatement(query);
				try {
					pstmt.setString(1, concatenacioNEXNIAP[0]);
					ResultSet rsExpedient = pstmt.executeQuery();
					try {
						if (rsExpedient.next()) {
							nsepExpedient = rsExpedient.getString("EXP_NSEP");
						}
					} finally {
						rsExpedient.close();
					}
				} finally {
					pstmt.close();
				}
				
				/* ********************************************** */
				// Se asigna al expediente el centro de destino,
				// guardando el centro que tenía antes
				/* ********************************************** */
				if (centreDesti != null && !"".equals(centreDesti)) {
					// The centre is changed before the responsibility calls. That way the old
					// centre is already known and can be written back if a later step fails.
					centreAntic = canviarCentreExpedient(concatenacioNEXNIAP[0], centreDesti, true);
				} else {
					icamLog.debug("[AgendaAmpliada.assumirResponsabilitat] centre NO informat");
					// A missing destination centre stops the whole loop at the first element. Line
					// 689 turns it into a RuntimeException, and earlier elements are not reverted
					// by this method.
					throw new SQLException("Error a al canviar el centre");
				}

				/* ********************************************** */
				// Hacer la llamada al procedimiento almacenado en gpvpk600 para
				// cambiar responsable en las ESPECIALIDADES (Agendas) QUE SE
				// INDICAN
				/* ********************************************** */
				cstmt1.setInt(1, stringAentero(concatenacioNEXNIAP[1])); // NIAP
				cstmt1.setString(2, metgeDesti); // TNS_ID*
				cstmt1.setString(3, "N"); // No ver ANTERIOR
				cstmt1.registerOutParameter(4, Types.VARCHAR);
				cstmt1.execute();
				/* ********************************************** */
				/* ********************************************** */

				String codiError = "";
				// Any exception inside this block, including one thrown deliberately below, is
				// turned into a message appended to retorn. It does not abort the loop.
				try {
					codiError = (String) cstmt1.getObject(4);
					icamLog.debug("assumirResponsabilitat: " + (String) exp.get(i)
							+ " - Error call gpvpk600.Canviar_Responsabilitat: " + codiError);

					if ("0".equals(codiError)) { // 0 correcte
						// Hacer la llamada al procedimiento almacenado en el geapk090
						// para cambiar responsable en las ACTIVIDADES
						// (Activitades de Programación)
						cstmt2.setInt(1, stringAentero(concatenacioNEXNIAP[0])); // NEX
						cstmt2.setString(2, metgeDesti);
						cstmt2.setInt(3, stringAentero(concatenacioNEXNIAP[1])); // NIAP
						cstmt2.registerOutParameter(4, Types.VARCHAR);
						cstmt2.execute();

						String codiError2 = "";
						try {
							codiError2 = (String) cstmt2.getObject(4);
							icamLog.debug("assumirResponsabilitat " + (String) exp.get(i)
									+ " - Error call geapk090.CANVI_RESPONSABILITAT: " + codiError2);

							if ("0".equals(codiError2)) { // 0 correcte
							} else if ("1".equals(codiError2)) { // 1 DONE incorrecte
								// The source text "\\r\\n" puts a literal backslash-r backslash-n
								// into the message, not line-break characters.
								retorn = retorn
										+ "\\r\\n - No s'ha pogut canviar el responsable de l'Expedient "
										+ nsepExpedient
										+ " perquè no s'han trobat les dades a la Base de Dades.";
							} else { // Otros errores en la llamada a la API
								// Error en el procedimiento almacenado, por un error de base de datos
								// Re-establecer centro antiguo del expediente
								canviarCentreExpedient(concatenacioNEXNIAP[0], centreAntic, false);
								// This is caught right away by the catch below, which adds a
								// second message to retorn. The centre is then restored again
								// after the loop body.
								throw new SQLException("Error a al ejecutar geapk090.CANVI_RESPONSABILITAT");

							}
						} catch (Exception e) {
							retorn = retorn
									+ "\\r\\n - No s'ha pogut canviar el responsable de l'Expedient " + nsepExpedient
									+ " per algun error a la Base de Dades.";
						}
					} else if ("1".equals(codiError)) {
						// Error COD_START incorrecte
						retorn = retorn + "\\r\\n - No s'ha pogut reprogramar l'Activitat de l'Expedient " + nsepExpedient
								+ " perquè no s'han trobat les dades a la Base de Dades.";
					} else if ("2".equals(codiError)) {
						// TNS_ID és de l'agenda original
						retorn = retorn + "\\r\\n - No s'ha pogut reprogramar l'Activitat de l'Expedient " + nsepExpedient
								+ " perquè el nou responsable ja era responsable de l'Activitat.";
					} else if ("3".equals(codiError)) {
						// No exiseixen agendes on reprogramar
						retorn = retorn + "\\r\\n - No s'ha pogut reprogramar l'Activitat de l'Expedient " + nsepExpedient
								+ " perquè no s'ha trobat cap Agenda compatible.";
					} else {
						// Re-establecer centro antiguo del expediente
						canviarCentreExpedient(concatenacioNEXNIAP[0], centreAntic, false);
						// This never leaves the method. The catch at 676 turns it into a message.
						throw new SQLException(
								"Se ha producido un error al ejecutar el package GPVPK600.Canviar_responsabilitat. Error: "
										+ codiError);
					}
				} catch (Exception e) {
					retorn = retorn + "\\r\\n - No s'ha pogut reprogramar l'Activitat de l'Expedient " + nsepExpedient
							+ " per algun error a la Base de Dades.";
				}

				// En caso de error dejar el centro antiguo para el expediente
				if (retorn.length() != longitudRetorn) {
					// Re-establecer centro antiguo del expediente
					canviarCentreExpedient(concatenacioNEXNIAP[0], centreAntic, false);
				}
			}
		} catch (SQLException se) {
			icamLog.error("[AgendaAmpliada.assumirResponsabilitat] " + "SQLException: " + se.getMessage(), se);
			// SQLException leaves as an unchecked RuntimeException. IcamModelException from
			// canviarCentreExpedient at 598 passes through unchanged.
			throw new RuntimeException(se);
		} finally {
			// Liberar todos los recursos
			if (cstmt1 != null) {
				try {
					cstmt1.close();
				} catch (SQLException e) {
					icamLog.error("[AgendaAmpliada.assumirResponsabilitat] SQLException al cerrar el CallableStatement");
					e.printStackTrace();
				}
				cstmt1 = null;
			}

			if (cstmt2 != null) {
				try {
					cstmt2.close();
				} catch (SQLException e) {
					icamLog.error("[AgendaAmpliada.assumirResponsabilitat] SQLException al cerrar el CallableStatement");
					e.printStackTrace();
				}
				cstmt2 = null;
			}
		}
		icamLog.debug("[AgendaAmpliada.assumirResponsabilitat] fi");
		return retorn;
	}

	/**
	 * Connections come from ConnectionDispenserThread, so this returns null and closeConnection
	 * does nothing.
	 */
	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {
		return null;
	}

	@Override
	public void closeConnection(Connection con) throws IcamModelException {

	}

	/**
	 * Método para realizar la reasignación de un expediente a otro centro.
	 *
	 * @param expedient String Identificador del expediente.
	 * @param centreNou String Identificador del nuevo centro.
	 * @param guardarCentreAntic boolean Si se consulta y devuelve el centro antiguo del expediente.
	 * @return String Valor para el centro antiguo del expediente.
	 * @throws IcamModelException Excepción lanzada por el modelo.
	 */
	public String canviarCentreExpedient(String expedient, String centreNou, boolean guardarCentreAntic)
			throws IcamModelException {

		icamLog.debug("[AgendaAmpliada.canviarCentreExpedient] inici");

		String strQuery = new String();
		String centreAntic = new String();
		Hashtable paramEntrada = null;
		// This call is outside the try, so a failure to get the connection is not wrapped in
		// IcamModelException.
		Connection conn = ConnectionDispenserThread.getConnection();
		
		try {
			// Si hay que guardar el centro antiguo del expediente, se consulta.
			if (guardarCentreAntic) {					
				strQuery = "SELECT CEN_CCE FROM GEATBEXP WHERE EXP_NEX = ?";
				paramEntrada = new Hashtable();
				paramEntrada.put("1", expedient);
				List alist = CridaSelect.executar(conn, strQuery, paramEntrada);
				if (alist.size() > 0) {
					Hashtable aefHash = (Hashtable) alist.get(0);
					// If the row's map has no CEN_CCE entry, toString throws. That surfaces as
					// IcamModelException with code "0000".
					centreAntic = aefHash.get("CEN_CCE").toString();
				} else {
					centreAntic = "";
				}
			}
			
			strQuery = new String();
			paramEntrada = new Hashtable();		
			// The update runs every time. When guardarCentreAntic is false, the method returns "".
			// The affected row count is not checked, so an expedient that is not found passes
			// without notice.
			strQuery = "UPDATE GEATBEXP SET CEN_CCE = ? WHERE EXP_NEX = ?";
			paramEntrada.put("1", centreNou);
			paramEntrada.put("2", expedient);
			CridaSelect.executarUpdate(conn, strQuery, paramEntrada);
		} catch (SQLException se) {
			icamLog.error("[AgendaAmpliada.canviarCentreExpedient] " + "Error SQLException" + se.getMessage(), se);
			// The driver's vendor error code is passed on. Other exceptions get the fixed code
			// "0000".
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			throw new IcamModelException(e.getMessage(), "0000");
		}
		
		icamLog.debug("[AgendaAmpliada.canviarCentreExpedient] fi");
		return centreAntic;
	}
}
