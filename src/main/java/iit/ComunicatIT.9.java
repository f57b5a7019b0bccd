package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import rci.Prebloqueos;

import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbspb;
import sic.garteria.dao.Daosictbcei;

public class ComunicatIT extends Daosictbcei {

	/**
	 * logeador.
	 */
	public static Logger icamLog = Logger.getLogger(ComunicatIT.class);

	/**
	 * Communiqué handled by the instance methods. It must be set before recuperarCpr,
	 * recuperarCmutua, recuperarDataIniciEpisodi or the statistics methods run, since they all
	 * read it.
	 */
	protected Atsictbcei cei;

	/**
	 * Valida si se puede anular el comunicado
	 * 
	 * @param ambit
	 *            tipo de ambito que tiene el usuario
	 * @param codiMutua
	 *            codigo de mutua
	 * @param cei_nsre
	 *            nsre comunicado
	 * @param eit_nsre
	 *            nsre episodio
	 * 
	 * @return boolean true(puede)/false(no puede)
	 * 
	 * @throws DAOExeption
	 */
	public static boolean potAnularComunicatIt(String ambit, String codiMutua,
			String cei_nsre, String eit_nsre) throws DAOExeption {
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] inici");
		String tipusComunicat = "";
		String mutua = "";
		// Obtener el tipo de comunicado y el codigo
		StringBuffer sbQuery = new StringBuffer();
		sbQuery
				.append("SELECT OEIT_TOEIT, OEIT_COEIT FROM SICTBCEI WHERE CEI_NSRE=? AND EIT_NSRE ="
						+ "?");
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", cei_nsre);
		paramEntrada.put("2", eit_nsre);
		icamLog
				.debug("[ComunicatIt.potAnularComunicatIt] sbQuery dades comunicat: "
						+ sbQuery.toString());
		List alist = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
		} catch (SQLException e) {
			icamLog.error("[ComunicatIt.potAnularComunicatIt] SQLException: "
					+ Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		} catch (Exception e) {
			icamLog.error("[ComunicatIt.potAnularComunicatIt] Exception: "
					+ Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		}
		// alist is never null here, because every failure above is rethrown.
		if (alist.size() > 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);
			// Verificar que sea un ambito mutua y que sea de la misma mutua que
			// la del comunicado
			tipusComunicat = (String) aefHash.get("OEIT_TOEIT");
			mutua = (String) aefHash.get("OEIT_COEIT");

		}
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] ambit: " + ambit);
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] mutua: " + mutua);
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] codiMutua: "
				+ codiMutua);
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] tipusComunicat: "
				+ tipusComunicat);

		// A mutua user may annul only a communiqué whose registering organisation code equals
		// codiMutua. Any other ambit may annul anything whose organisation type is not "1". If no
		// row was found, both values stay "", so a non-mutua user is allowed. A null ambit throws
		// NullPointerException.
		if (ambit.equals("MUT_CMT") && codiMutua.equals(mutua)) {
			icamLog
					.debug("[ComunicatIT.potAnularComunicatIt] validació correcta, ambit= "
							+ ambit + ", mutua= " + codiMutua);
			icamLog.debug("[ComunicatIT.potAnularComunicatIt] fi");
			return true;
		} else if (!ambit.equals("MUT_CMT") && !"1".equals(tipusComunicat)) {
			icamLog
					.debug("[ComunicatIT.potAnularComunicatIt] validació correcta, comunicat i usuari no mutua:"
							+ " " + ambit);
			icamLog.debug("[ComunicatIT.potAnularComunicatIt] fi");
			return true;
		} else {
			icamLog
					.debug("[ComunicatIT.potAnularComunicatIt] error en la validació de la mutua");
			icamLog.debug("[ComunicatIT.potAnularComunicatIt] fi");
			return false;
		}

	}

	/**
	 * Valida si se puede anular el comunicado, pero validando solo por datos de
	 * ICAM
	 * 
	 * @param usuari
	 *            id de usuario
	 * @param cei_nsre
	 *            nsre comunicado
	 * @param eit_nsre
	 *            nsre episodio
	 * 
	 * @return boolean true(puede)/false(no puede)
	 */
	public static boolean potAnularComunicatItICAM(String usuari, String cei_nsre, String eit_nsre) {

		RecuperarDadesUsuari dadesUsuari = new RecuperarDadesUsuari();
		boolean usuariIcam = dadesUsuari.usuariICAM_RPI(usuari);
		boolean comunicatIcam = false;
		try {

			// A row exists only if the communiqué's registering organisation has type '4'.
			String strSQL = "select 1 from SICTBCEI where cei_nsre =? and eit_nsre=? and OEIT_TOEIT='4'";

			Connection conn_ = ConnectionDispenserThread.getConnection();

			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei_nsre);
			paramEntrada.put("2", eit_nsre);
			icamLog.debug("[ComunicatIT.potAnularComunicatItICAM]: " + strSQL);

			List alist = CridaSelect.executar(conn_, strSQL.toString(), paramEntrada);
			if (alist.size() == 0) {
				icamLog.debug("[ComunicatIT.potAnularComunicatItICAM]: NO COMUNICAT ICAM");
				comunicatIcam = false;
			} else {
				icamLog.debug("[ComunicatIT.potAnularComunicatItICAM]: COMUNICAT ICAM");
				comunicatIcam = true;
			}

		} catch (Exception e) {
			icamLog.error("[ComunicatIT.potAnularComunicatItICAM] Exception: " + e.getMessage(), e);
			// Fails closed: if the lookup fails, the communiqué is treated as ICAM-owned, so a
			// non-ICAM user is refused.
			comunicatIcam = true;
		}

		// Refuses only when the user is not ICAM and the communiqué's organisation type is '4'.
		// Every other combination returns true.
		if (!usuariIcam && comunicatIcam)
			return false;
		else
			return true;

	}

	/**
	 * Fa un select per a esbrinar el nom de l'organització que es fa la baixa
	 * 
	 * @param eit_nsre
	 *            nsre episodi
	 * 
	 * @return String amb el nom de l'organització
	 * 
	 * @throws Exception
	 */
	public String obtenirNomOEITBaixa(String eit_nsre) throws Exception {

		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();

		strQuery.append(" SELECT OEIT_NORG FROM SICTBOEI OEI ");
		strQuery.append(" INNER JOIN SICTBCEI CEI ON CEI.OEIT_COEIT=OEI.OEIT_COEIT ");
		// Organisations are matched on code, type and the date part of OEIT_DIV.
		strQuery.append(" AND CEI.OEIT_TOEIT=OEI.OEIT_TOEIT AND TO_DATE(CEI.OEIT_DIV)=TO_DATE(OEI.OEIT_DIV) ");
		strQuery.append(" WHERE EIT_NSRE=?");

		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", eit_nsre);
		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		// Uses the first matching row. A missing organisation name comes back through Util.Nvl
		// instead of null. No row at all is an error.
		if (alist.size() > 0) {
			Hashtable ht = (Hashtable) alist.get(0);
			return Util.Nvl((String) ht.get("OEIT_NORG"));
		} else {
			icamLog
					.debug("[ComunicatIT.armarListaConsulta] error en obtenir el nom d'organització enregistradora");
			throw new Exception(
					"Error en obtenir el nom d'organització enregistradora");
		}

	}

	/**
	 * Registra el comunicado en la tabla EXTBDCOMUAUX
	 * 
	 * 
	 * @throws IcamModelException
	 */
	public void inserirDcomuItEstadistiques() throws IcamModelException {
		String provinciaPacient = this.recuperarCpr();
		// recuperarem la data del comunicat
		String dataIniEpi = this.recuperarDataIniciEpisodi("RRRR-MM");

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			// The key is computed as max+1 in the same statement, and an empty table starts at 1.
			// Values follow the table's column order. The last column is always the literal '-1'.
			String strQuery = "INSERT INTO EXTBDCOMUAUX"
					+ " VALUES ((select nvl(max(DCOMU_A_NSRE)+1,'1') from EXTBDCOMUAUX), ?, ?, ?, ?, ?, '-1')";

			params.put("1", cei.getStrcei_tcomu());
			params.put("2", dataIniEpi);
			params.put("3", provinciaPacient);
			params.put("4", cei.getStroeit_coeit());
			params.put("5", cei.getStroeit_toeit());

			CridaSelect.executarUpdate(conn, strQuery, params);
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.inserirDcomuItEstadistiques] error en l'enregistrar el comunicat a la EXTBDCOMUAUX");
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

	/**
	 * Recupera el Cpr
	 * 
	 * 
	 * @throws IcamModelException
	 */
	public String recuperarCpr() throws IcamModelException {
		String provinciaPacient = "";

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			String strQuery = "SELECT ADC_CPR FROM SICTBADC "
					+ "WHERE RCI_NIC = ? AND ADC_IAP = 'S'";

			params.put("1", cei.getStrrci_nic());

			List adcCpr = CridaSelect.executar(conn, strQuery, params);
			// Takes the first address flagged ADC_IAP = 'S'. Returns "" when there is none. A null
			// ADC_CPR throws and is rethrown as IcamModelException.
			if (!adcCpr.isEmpty()) {
				Hashtable ht = (Hashtable) adcCpr.get(0);
				provinciaPacient = ht.get("ADC_CPR").toString();
			}
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.recuperarCpr] error al recuperar la provincia del ciutada");
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return provinciaPacient;
	}

	/**
	 * Recupera la data d'inici de l'episodi
	 * 
	 * @param mascara
	 *            format de la data
	 * 
	 * @throws IcamModelException
	 */
	public String recuperarDataIniciEpisodi(String mascara)
			throws IcamModelException {
		String dataIniEpi = "";

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			// The mask is bound as a parameter to TO_CHAR. With "RRRR-MM" the result holds only
			// year and month.
			String strQuery = "SELECT TO_CHAR(EIT_DBA, ?) EIT_DBA FROM SICTBEIT WHERE EIT_NSRE = ?";

			params.put("1", mascara);
			params.put("2", cei.getStreit_nsre());

			List alist = CridaSelect.executar(conn, strQuery, params);
			if (!alist.isEmpty()) {
				Hashtable ht = (Hashtable) alist.get(0);
				// A null EIT_DBA throws here and is rethrown as IcamModelException. No episode row
				// gives "".
				dataIniEpi = ht.get("EIT_DBA").toString();
			}
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.recuperarDcomu] error al recuperar la data del comunicat");
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return dataIniEpi;
	}

	/**
	 * Actualiza los datos de EXTBEITOAUX
	 * 
	 * @throws IcamModelException
	 */
	public void inserirBeitoItEstadistiques() throws IcamModelException {
		String provinciaPacient = this.recuperarCpr();
		String cMutua = this.recuperarCmutua();
		// This mask must match the TO_DATE mask in the UPDATE below, or the date comparison fails.
		String dComu = this.recuperarDataIniciEpisodi("DD/MM/RRRR");
		// Type "A" adds 1 to the counter and every other type subtracts 1. The counter is passed
		// as text and converted with TO_NUMBER.
		String contador = "A".equals(this.cei.getStrcei_tcomu()) ? "1" : "-1";

		StringBuffer strQuery = new StringBuffer();
		// This call sits outside the try, so a failure here is not wrapped in IcamModelException.
		Connection conn = ConnectionDispenserThread.getConnection();
		Hashtable params = new Hashtable();

		try {
			params = new Hashtable();
			// Only updates an existing row. If no row matches these keys, nothing is written and
			// no error is raised.
			strQuery
					.append("UPDATE EXTBEITOAUX SET EITO_A_CON = EITO_A_CON + TO_NUMBER(?) WHERE EITO_A_UPRO = ? AND EITO_A_TUPRO = ? AND EITO_A_DCOMU = TO_DATE(?, 'DD/MM/RRRR') AND EITO_A_PPC = ?");

			params.put("1", contador);
			params.put("2", cei.getStroeit_coeit());
			params.put("3", cei.getStroeit_toeit());
			params.put("4", dComu);
			params.put("5", provinciaPacient);

			if (cMutua == "") { // Si está vacio, busca null en vez de "".
				strQuery.append(" AND EITO_A_MUT IS NULL");
			} else {
				// Parameter 6 is added only on this branch, so the number of placeholders always
				// matches the number of bound values.
				strQuery.append(" AND EITO_A_MUT = ?");
				params.put("6", cMutua);
			}

			CridaSelect.executarUpdate(conn, strQuery.toString(), params);

		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.inserirBeitoItEstadistiques] error en l'enregistrar el comunicat a la EXTBDEITOAUX");
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

	/**
	 * Recupera el Cmutua
	 * 
	 * 
	 * @throws IcamModelException
	 */
	public String recuperarCmutua() throws IcamModelException {
		String cMutua = "";

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			// ROWNUM = 1 picks one arbitrary row when the episode has several. No row gives "".
			String strQuery = "SELECT SIC_CMT FROM SICTBSIC "
					+ "WHERE EIT_NSRE = ? AND ROWNUM = 1";

			params.put("1", cei.getStreit_nsre());

			List alist = CridaSelect.executar(conn, strQuery, params);
			if (!alist.isEmpty()) {
				Hashtable ht = (Hashtable) alist.get(0);
				cMutua = ht.get("SIC_CMT").toString();
			}
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.recuperarCmutua] error en recuperar el codi de la mutua");
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return cMutua;
	}

	/**
	 * Registra el comunicado en la tabla de RMI (SICTBRMI)
	 * 
	 * @param up
	 * @param cei
	 * @param coeitApr
	 * @param toeitApr
	 */
	public void registrarRMI(String up, Atsictbcei cei, String coeitApr,
			String toeitApr) {
		icamLog.debug("[ComunicatIT.registrarRMI] ini");
		String tipusAnulacio = "";
		// Only types A, B and C map to an annulment code. Any other type leaves tipusAnulacio
		// empty.
		if ("A".equals(cei.getStrcei_tcomu())) {
			tipusAnulacio = "M"; // Anulació del comunicat A
		} else if ("B".equals(cei.getStrcei_tcomu())) {
			tipusAnulacio = "N"; // Anulació del comunicat B
		} else if ("C".equals(cei.getStrcei_tcomu())) {
			tipusAnulacio = "O"; // Anulació del comunicat C
		}
		String coeit = "";
		String toeit = "";

		Hashtable paramEntrada = new Hashtable();
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// Both approver codes must be non-empty. Otherwise coeit and toeit stay "", and the
			// "4" test below blocks the insert.
			if (!"".equals(coeitApr) && null != coeitApr
					&& !"".equals(toeitApr) && null != toeitApr) {
				// coeit i toeit de l'organització aprovadora
				coeit = coeitApr;
				toeit = toeitApr;
			}

			// ANTES DE INSERTARLO lo validamos en la tabla de VTM (valor
			// traduccio multiplo)
			// donde se definen las inversas (MTT_CMTT con valor RMI_ENV)
			// si no existe alguna equivalencia es porque el valor envia no se
			// debe enviar
			strQuery = "select vtm_cvt from sictbvtm where mtt_cmtt = 'RMI_ENV' and vtm_cvt = ?";
			paramEntrada = new Hashtable();
			paramEntrada.put("1", tipusAnulacio);
			// Rows here list which annulment codes are sent. No row means no insert.
			List alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			// solo se registra si la organizacion aprobadora es de tipo 4
			if ("4".equals(toeit) && !alist.isEmpty()) {

				// RMI_INT starts at 0. The key comes from the sequence and the timestamp from the
				// database clock.
				strQuery = "INSERT INTO SICTBRMI (RMI_NSRE, RCI_NIC, EIT_NSRE, CEI_NSRE, OEIT_COEIT, OEIT_TOEIT,"
						+ " RMI_TMV, RMI_INT, RMI_DAL) VALUES (SICSQRMI.nextval, ?, ?, ?, ?, ?, ?, 0, SYSDATE)";

				paramEntrada = new Hashtable();
				paramEntrada.put("1", cei.getStrrci_nic());
				paramEntrada.put("2", cei.getStreit_nsre());
				paramEntrada.put("3", cei.getStrcei_nsre());
				paramEntrada.put("4", coeit);
				paramEntrada.put("5", toeit);
				paramEntrada.put("6", tipusAnulacio);

				CridaSelect.executarUpdate(conn, strQuery, paramEntrada);
			}
		} catch (Exception e) {
			// Errors are only logged at debug level and never reach the caller, so the annulment
			// flow continues.
			icamLog.debug("[ComunicatIT.registrarRMI] error" + e.getMessage());
		}

		icamLog.debug("[ComunicatIT.registrarRMI] fi");
	}

	/**
	 * Registra els camps del metgeAP que anulaWS en la tabla de Cei
	 * (SICTBCEI)
	 * 
	 * @param cei
	 * @param nomMetge
	 * @param cognomsMetge
	 * @param codiColegiatMetge
	 */
	public void registrarMetgeAPAnulaWS(Atsictbcei cei, String nomMetge,
			String cognomsMetge, String codiColegiatMetge) {
		icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] ini");

		Hashtable paramEntrada = new Hashtable();
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {

			strQuery = "UPDATE SICTBCEI SET CEI_NUS_A = ?, CEI_CUS_A = ?, CEI_CCOL_A = ? WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
			paramEntrada = new Hashtable();
			paramEntrada.put("1", nomMetge);
			paramEntrada.put("2", cognomsMetge);
			paramEntrada.put("3", codiColegiatMetge);
			paramEntrada.put("4", cei.getStreit_nsre());
			paramEntrada.put("5", cei.getStrcei_nsre());

			icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] strQuery: "
					+ strQuery);

			CridaSelect.executarUpdate(conn, strQuery, paramEntrada);

		} catch (Exception e) {
			// Errors are swallowed. An update that matches no row is also silent.
			icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] error"
					+ e.getMessage());
		}

		icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] fi");
	}

	/**
	 * Recupera les dades del metge que ha anul·lat el comunicat
	 * 
	 * @param eit_nsre
	 *            nsre episodio
	 * @param cei_nsre
	 *            nsre comunicado
	 * 
	 * @return Hashtable hastab con datos del comunicado
	 */
	public Hashtable anulacioWSPortal(String eit_nsre, String cei_nsre) {
		icamLog.debug("[iitac0220.anulacioWSPortal] inici");
		Hashtable paramEntrada = new Hashtable();
		Hashtable hastab = new Hashtable();
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			strQuery = "SELECT CEI_NUS_A, CEI_CUS_A, CEI_CCOL_A FROM SICTBCEI WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
			paramEntrada = new Hashtable();
			paramEntrada.put("1", eit_nsre);
			paramEntrada.put("2", cei_nsre);

			List alist = CridaSelect.executar(conn, strQuery, paramEntrada);
			// With no matching row, get(0) throws. The catch then leaves hastab empty, so callers
			// receive an empty table, never null.
			hastab = (Hashtable) alist.get(0);
		} catch (Exception e) {
			icamLog
					.debug("[iitac0220.anulacioWSPortal] error" + e.getMessage());
		}
		icamLog.debug("[iitac0220.anulacioWSPortal] fi");
		return hastab;
	}

	/**
	 * Valida el diagnostico de contingencia
	 * 
	 * @param p_dgn_cdi
	 *            codigo diagnostico
	 * @param p_eit_ctc
	 *            contingencia
	 * 
	 * @return codigo de retorno de la validacion
	 */
	public String validarDiagnosticContingencia(String p_dgn_cdi, String p_eit_ctc) {
		icamLog.debug("[ComunicatIT.validarDiagnosticContingencia] inici");

		Hashtable pr = new Hashtable();
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();
		try {

			// Definición de la entrada
			pe.put("1", "2");// TIPO_DIAGNOSTICO
			pe.put("2", p_dgn_cdi);// CODIGO_DIAGNOSTICO
			pe.put("3", p_eit_ctc);// CONTINGENCIA

			// Definición de la salida
			ps.put("4", "v_codret");
			final String sql = "SICPK031_DECRET.VALIDAR_DIAG_CONTINGENCIA(?,?,?,?)";

			// realizamos la llamada y obtenemos el resultado;
			CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
			pr = Crida.executaCrida(conn);

		} catch (Exception e) {
			icamLog.error("[ComunicatIT.obtenirDiesDataComunicatPL] "
					+ "ERROR Exception AL OBTENER DATA DEL COMUNICADO " + e.getMessage(), e);
			// Returns null when the call fails, distinct from any return code the procedure gives.
			pr = null;
		}
		icamLog.debug("[ComunicatIT.validarDiagnosticContingencia] fi");
		return pr == null ? null : (String) pr.get("4");
	}

	/**
	 * Comprueba si hay otros episodios abiertos del ciudadano en la misma
	 * contingencia
	 * 
	 * @param nic
	 * @param eit_nsre
	 * @param eit_dba
	 * @param contingencia
	 * @return true si hay algun otro episodio abierto
	 */
	public boolean episodisPosteriorsOberts(String nic, String eit_nsre,
			String eit_dba, String contingencia) {
		icamLog.debug("[ComunicatIT.episodisPosteriorsOberts] inici");

		Hashtable paramEntrada = new Hashtable();
		boolean retorno = false;
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// Looks for other open episodes ('O') of the same citizen and contingency, excluding
			// the given episode. No date condition is applied.
			strQuery = " select eit_nsre from sictbeit"
					+ " where eit_nsre <> ? and rci_nic = ? and eit_ctc = ?"
					+ " and eit_csad = 'O'";

			paramEntrada = new Hashtable();
			paramEntrada.put("1", eit_nsre);
			paramEntrada.put("2", nic);
			paramEntrada.put("3", contingencia);

			List alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			if (alist.size() > 0)
				retorno = true;

		} catch (Exception e) {
			// On any error, retorno stays false, which reads as "no other open episode".
			icamLog.debug("[ComunicatIT.validarDiagnosticContingencia] error"
					+ e.getMessage());
		}

		icamLog.debug("[ComunicatIT.episodisPosteriorsOberts] fi");
		return retorno;
	}

	/**
	 * Anula el bloqueo asociado al comunicado
	 * 
	 * @param rci_nic
	 *            nic del ciudadano
	 * @param tipusBloqueig
	 * @param tipusComunicat
	 * @param dataComunicat
	 * @param usuari
	 *            id del usuario
	 * @param eit_nsre
	 *            nsre del episodio
	 * @param cei_nsre
	 *            nsre del comunicado
	 */
	public void anularBloqueig(String rci_nic, String tipusBloqueig,
			String tipusComunicat, String dataComunicat, String usuari,
			String eit_nsre, String cei_nsre) {
		icamLog.debug("[ComunicatIT.anularBloqueig] inici");

		Hashtable paramEntrada = new Hashtable();
		String strQuery = new String();
		List alist = new ArrayList();
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// El CEI_EIT_MALT es el motivo de bloqueo por alta.
			strQuery = "SELECT CEI_EIT_MALT FROM SICTBCEI"
					+ " WHERE CEI_NSRE = ? AND EIT_NSRE = ?"
					+ " AND CEI_EIT_MALT IN"
					+ " (SELECT VTM_CVT FROM SICTBVTM WHERE MTT_CMTT = 'BLOC_ALT')";

			paramEntrada.put("1", cei_nsre);
			paramEntrada.put("2", eit_nsre);

			alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			if (alist.size() > 0) {

				Atsictbspb _spb = new Atsictbspb();

				_spb.setStrrci_nic(rci_nic);
				_spb.setStrspb_tspb(tipusBloqueig);
				_spb.setStrspb_tcomu(tipusComunicat);
				_spb.setStrspb_div(dataComunicat);
				_spb.setStrspb_cus_m(usuari);

				Prebloqueos preb = new Prebloqueos(_spb);

				preb.anular();
			}
		} catch (Exception e) {
			icamLog.error("[ComunicatIT.anularBloqueig] Exception "
					+ Utils.getStackTrace(e), e);
		}

		icamLog.debug("[ComunicatIT.anularBloqueig] fi");
	}
}
