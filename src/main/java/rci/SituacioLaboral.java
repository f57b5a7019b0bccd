/*
 * Wraps one Atsictbslc record and reads and writes the SICTBSLC table for it through the inherited
 * Daosictbslc methods, alongside queries that look up descriptions, employer data and related
 * rows. Each database method takes its connection from ConnectionDispenserThread.getConnection()
 * and runs SQL through CridaSelect, binding values from a Hashtable keyed "1", "2", … in
 * placeholder order. The bulk methods copy SICTBSLT rows for a person into SICTBSLC and give
 * consecutive rows that share EMP_NSRE and SLT_CRAA one SICSQSLC sequence value; other methods
 * move SICTBSLC rows into SICTBHSL and then delete them. The record-based methods read the slc
 * field, so the constructor or setAT must supply it first, and cercar may replace it with null.
 * SQLExceptions are logged together with the SQL text and rethrown as Exception or
 * RuntimeException.
 */
package rci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Sequences;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.Utils;
import sic.garteria.at.Atsictbhsl;
import sic.garteria.at.Atsictbslc;
import sic.garteria.dao.Daosictbslc;

public class SituacioLaboral extends Daosictbslc {

	/**
	 * Shared by all instances; entry and exit go to debug and failures go to error together with
	 * the SQL text.
	 */
	public static Logger icamLog = Logger.getLogger(SituacioLaboral.class);

	/**
	 * The record that getCRAADescripcio, getCMTDescripcio, getEmpresa, cercar and the insert,
	 * update and delete methods act on. It is null after the default constructor or after a cercar
	 * that did not find exactly one row, and those methods then dereference or pass on null.
	 */
	private Atsictbslc slc;

	/**
	 * Leaves the record null, so setAT must be called before any method that reads slc.
	 */
	public SituacioLaboral() {
		slc = null;
	}

	public SituacioLaboral(Atsictbslc slc_) {
		slc = slc_;
	}

	public Atsictbslc getAT() {
		return slc;
	}

	public void setAT(Atsictbslc newslc) {
		slc = newslc;
	}

	/**
	 * Returns VTM_CON from the first SICTBVTM row with MTT_CMT 'CRA' and VTM_CVT equal to the
	 * record's slc_craa, or "" when there is no row. A SQLException becomes a plain Exception that
	 * carries only the message text.
	 */
	public String getCRAADescripcio() throws Exception {
		String resultado = "";
		String strSQL = "";
		try {
			icamLog.debug("[SituacioLaboral.getCRAADescripcio] inici");
			strSQL = "SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'CRA' AND VTM_CVT = ?";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", slc.getStrslc_craa());
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSQL.toString(),
					paramEntrada);
			// Only the first row counts; any further matches are ignored.
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado = aefHash.get("VTM_CON").toString();
			}
			icamLog.debug("[SituacioLaboral.getCRAADescripcio] fi");

		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getCRAADescripcio] Error query "
					+ strSQL);
			icamLog.error(
					"[SituacioLaboral.getCRAADescripcio] Error SQLException "
							+ ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: "
					+ ex.getMessage());
		}
		return resultado;
	}

	/**
	 * Works like getCRAADescripcio but reads MUT_DMUT from SICTBMUT for the record's mut_cmt; the
	 * "1 = 1" term leaves the filter unchanged.
	 */
	public String getCMTDescripcio() throws Exception {

		String strSQL = "";
		try {
			icamLog.debug("[SituacioLaboral.getCMTDescripcio] inici");
			strSQL = "SELECT MUT_DMUT FROM SICTBMUT WHERE 1 = 1 AND MUT_CMT = ?";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", slc.getStrmut_cmt());
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSQL.toString(),
					paramEntrada);
			String resultado = "";
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado = aefHash.get("MUT_DMUT").toString();
			}
			icamLog.debug("[SituacioLaboral.getCMTDescripcio] fi");
			return resultado;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getCMTDescripcio] Error query "
					+ strSQL);
			icamLog.error(
					"[SituacioLaboral.getCMTDescripcio] Error SQLException "
							+ ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: "
					+ ex.getMessage());
		}
	}

	/**
	 * Returns the first employer row for the record's emp_nsre as a Hashtable keyed by column
	 * name, or an empty Hashtable when nothing matches, so callers get no null on a miss.
	 */
	public Hashtable getEmpresa() throws Exception {

		String strSQL = "";
		try {
			icamLog.debug("[SituacioLaboral.getEmpresa] inici");
			// The LEFT OUTER JOIN keeps employers that have no FUNTB025 match. EMP_NVI is rebuilt
			// as the lowercased AUXALF, a space and the stored EMP_NVI; with no match, Oracle
			// treats the null part as empty and the value starts with a space.
			strSQL = "SELECT emp.EMP_NEM, emp.EMP_CIF, (LOWER(fun.AUXALF)||' '|| emp.EMP_NVI) EMP_NVI,  emp.EMP_CPR, emp.EMP_CDP, emp.EMP_CLO, emp.EMP_CAE "
					+ " FROM SICTBEMP emp LEFT OUTER JOIN FUNTB025 fun ON fun.AUXCOD = emp.EMP_TVI WHERE emp.EMP_NSRE = ?";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", slc.getStremp_nsre());
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSQL.toString(),
					paramEntrada);

			Hashtable ht = new Hashtable();
			if (alist.size() > 0) {
				ht = (Hashtable) alist.get(0);
			}
			icamLog.debug("[SituacioLaboral.getEmpresa] fi");
			return ht;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getEmpresa] Error query " + strSQL);
			icamLog.error("[SituacioLaboral.getEmpresa] Error SQLException "
					+ ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: "
					+ ex.getMessage());
		}
	}

	/*
	 * Validar si el registre es correspon amb algun de la taula singularitat
	 */
	public boolean existeixCorrespondenciaAmbSingularitatImpres(Atsictbslc atSlc)
			throws Exception {
		// Checks the NIC of the argument, not of the wrapped record, and returns true when at
		// least one CEI row joins to a SIC row and an SLC row on the equal regime, situation and
		// episode keys shown.
		StringBuffer sbSQL = new StringBuffer();
		try {
			icamLog.debug("[SituacioLaboral.existeixCorrespondenciaAmbSingularitatImpres] inici");
			sbSQL.append("SELECT '1' ");
			sbSQL.append("FROM sictbcei cei, sictbsic sic, sictbslc slc ");
			sbSQL.append("WHERE sic.sic_craa = slc.slc_craa ");
			sbSQL.append("AND sic.sic_csl = slc.slc_csl ");
			sbSQL.append("AND cei.eit_nsre = sic.eit_nsre ");
			sbSQL.append("AND cei.cei_nsre = sic.cei_nsre ");
			sbSQL.append("AND slc.rci_nic = cei.rci_nic ");
			sbSQL.append("AND cei.rci_nic = ?");
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", atSlc.getStrrci_nic());
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, sbSQL.toString(),
					paramEntrada);
			boolean retorn = (alist.size() > 0);
			icamLog.debug("[SituacioLaboral.existeixCorrespondenciaAmbSingularitatImpres] fi");
			return retorn;
		} catch (SQLException ex) {
			icamLog.debug("[SituacioLaboral.existeixCorrespondenciaAmbSingularitatImpres] Error query "
					+ sbSQL);
			icamLog.error("[SituacioLaboral.existeixCorrespondenciaAmbSingularitatImpres] Error SQLException "
					+ ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda: "
					+ ex.getMessage());
		}
	}

	/**
	 * Reports whether cercar found exactly one row. Any exception is logged and turned into false,
	 * so a database error looks the same to the caller as "not found".
	 */
	public boolean validar() {
		try {
			icamLog.debug("[SituacioLaboral.validar] inici");
			cercar();
			icamLog.debug("[SituacioLaboral.validar] fi");
			if (slc != null) {

				return true;
			} else {

				return false;
			}
		} catch (Exception ex) {
			icamLog.error("[SituacioLaboral.validar] Error Exception "
					+ ex.getMessage(), ex);
			return false;
		}
	}

	/**
	 * Uses the current record as the search criteria for selectsictbslc. Exactly one match
	 * replaces the field with the loaded row; zero or several matches set it to null, and the
	 * methods that use the record then see null.
	 */
	public void cercar() throws Exception {
		try {
			icamLog.debug("[SituacioLaboral.cercar] inici");
			Vector vecTmp = new Vector();

			Connection conn = ConnectionDispenserThread.getConnection();
			vecTmp = super.selectsictbslc(conn, this.slc);

			if (vecTmp.size() == 1) {
				this.slc = (Atsictbslc) vecTmp.elementAt(0);
			} else {
				this.slc = null;
			}
			icamLog.debug("[SituacioLaboral.cercar] fi");

		} catch (Exception se) {
			// Unlike the other wrappers, this keeps the original exception as the cause.
			throw new Exception("[SituacioLaboral.cercar] Error Exception "
					+ se.getMessage(), se);
		}
	}

	/**
	 * Inserts the wrapped record through the inherited DAO. Any failure is logged with its stack
	 * and rethrown with a generic message and no cause, so callers see only that the command
	 * failed.
	 */
	public void inserir() throws Exception {
		try {
			icamLog.debug("[SituacioLaboral.inserir] inici");

			Connection conn = ConnectionDispenserThread.getConnection();
			super.insertsictbslc(conn, this.slc);

			icamLog.debug("[SituacioLaboral.inserir] fi");
		} catch (Exception se) {
			icamLog.error("[SituacioLaboral.inserir] Error Exception "
					+ se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
	}

	/**
	 * Updates the wrapped record through the inherited DAO, with the same logging and rethrow
	 * pattern as inserir.
	 */
	public void actualitzar() throws Exception {
		try {
			icamLog.debug("[SituacioLaboral.actualitzar] inici");
			Connection conn = ConnectionDispenserThread.getConnection();
			super.updatesictbslc(conn, this.slc);

			icamLog.debug("[SituacioLaboral.actualitzar] fi");
		} catch (Exception se) {
			icamLog.error("[SituacioLaboral.actualitzar] Error Exception "
					+ se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
	}

	/**
	 * Deletes the wrapped record through the inherited DAO; borrarSLCpasarHist fills only RCI_NIC,
	 * SLC_CRAA, SLC_NSIP and SLC_CTC on the record before calling this.
	 */
	public void esborrar() throws Exception {
		try {
			icamLog.debug("[SituacioLaboral.esborrar] inici");
			Connection conn = ConnectionDispenserThread.getConnection();
			super.deletesictbslc(conn, this.slc);
			icamLog.debug("[SituacioLaboral.esborrar] fi");
		} catch (Exception se) {
			icamLog.error("[SituacioLaboral.esborrar] Error Exception "
					+ se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
	}

	/**
	 * Copies every SICTBSLT row for (Ceco, Nass) into SICTBSLC under rciNic and returns the source
	 * rows that were inserted. Sorting by EMP_NSRE and then SLT_CRAA puts rows of the same group
	 * next to each other, and the group shares one SLC_NSIP. Example: rows (E1,R1,C), (E1,R1,L),
	 * (E2,R1,C) give the first row a new value n1. The second row is in the same group, so
	 * existeSLC(rciNic, R1, n1, L) runs, finds nothing and the row is inserted with n1. The third
	 * row changes employer and gets n2.
	 */
	public LinkedList copiarSlt2Slc(String Nass, String Ceco, String rciNic)
			throws Exception {
		LinkedList resultado = null;
		String strSql = null;
		try {
			icamLog.debug("[SituacioLaboral.copiarSlt2Slc] inici");
			strSql = " SELECT * from sictbslt WHERE NAS_CECO =? AND NAS_NASS =?  "
					+ "ORDER BY EMP_NSRE, SLT_CRAA";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", Ceco);
			paramEntrada.put("2", Nass);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSql.toString(),
					paramEntrada);
			resultado = new LinkedList();
			// The trackers start empty, so the first row normally opens a new group and draws a
			// sequence value.
			String empresaAnterior = "";
			String regimAnterior = "";
			String nsip = "";
			Iterator recorre = alist.iterator();
			while (recorre.hasNext()) {
				Hashtable sltRegistro = (Hashtable) recorre.next();
				String empresaActual = Util.Nvl(sltRegistro.get("EMP_NSRE")
						.toString());
				String regimActual = Util.Nvl(sltRegistro.get("SLT_CRAA")
						.toString());
				boolean inserir = false;
				// Inside a group, a row is skipped when SICTBSLC already has the same NIC, regime,
				// NSIP and contingency. This keeps two source rows with the same SLT_CTC from
				// producing a duplicate key.
				if (empresaAnterior.equals(empresaActual)
						&& regimAnterior.equals(regimActual)) {
					inserir = !existeSLC(rciNic, sltRegistro.get("SLT_CRAA")
							.toString(), nsip, sltRegistro.get("SLT_CTC")
							.toString());

				} else {
					// A new group draws the next SICSQSLC value, and every later row in the same
					// group reuses it.
					Sequences seq = new Sequences();
					nsip = seq.NextValue(conn, "SICSQSLC");
					inserir = true;
				}
				// The trackers move on for every row, inserted or skipped, so grouping follows the
				// source order.
				empresaAnterior = empresaActual;
				regimAnterior = regimActual;
				if (inserir) {
					// SLC_DLTR gets an empty literal, which Oracle stores as NULL, and SLC_DAL
					// gets the database time; the nine bind values follow the nine placeholders in
					// order.
					String strSql2 = "INSERT INTO SICTBSLC ( RCI_NIC, SLC_CRAA, SLC_NSIP, SLC_CTC, SLC_CSL, SLC_DLTR, SLC_CGC, EMP_NSRE,MUT_CMT, SLC_TEPA, SLC_DAL ) VALUES (?,?,?,?,?,'',?,?,?,?, SYSDATE) ";
					Hashtable paramUpdate = new Hashtable();
					paramUpdate.put("1", Util.Nvl(rciNic));
					paramUpdate.put("2", Util.Nvl(sltRegistro.get("SLT_CRAA")
							.toString()));
					paramUpdate.put("3", Util.Nvl(nsip));
					paramUpdate.put("4", Util.Nvl(sltRegistro.get("SLT_CTC")
							.toString()));
					paramUpdate.put("5", Util.Nvl(sltRegistro.get("SLT_CSL")
							.toString()));
					paramUpdate.put("6", Util.Nvl(sltRegistro.get("SLT_CGC")
							.toString()));
					paramUpdate.put("7", Util.Nvl(sltRegistro.get("EMP_NSRE")
							.toString()));
					paramUpdate.put("8", Util.Nvl(sltRegistro.get("MUT_CMT")
							.toString()));
					paramUpdate.put("9", Util.Nvl(sltRegistro.get("SLT_TEPA")
							.toString()));
					CridaSelect.executarUpdate(conn, strSql2, paramUpdate);
					// The list holds the source SICTBSLT rows, not the values written.
					resultado.add(sltRegistro);
				}
			}
			icamLog.debug("[SituacioLaboral.copiarSlt2Slc] fi");
			return resultado;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.copiarSlt2Slc] Error query "
					+ strSql);
			icamLog.error("[SituacioLaboral.copiarSlt2Slc] Error SQLException "
					+ ex.getMessage(), ex);
			throw new Exception("[SituacioLaboral.copiarSlt2Slc()]: "
					+ ex.getMessage());
		}

	}

	/**
	 * Returns true when at least one SICTBSLC row matches all four values. The placeholders bind
	 * in the order regime, NSIP, contingency and NIC, which differs from the parameter order.
	 */
	public boolean existeSLC(String RCI_NIC, String SLC_CRAA, String SLC_NSIP,
			String SLC_CTC) throws Exception {
		StringBuffer sbSQL = new StringBuffer();
		try {
			icamLog.debug("[SituacioLaboral.existeSLC] inici");
			sbSQL.append("SELECT '1' ");
			sbSQL.append("FROM SICTBSLC ");
			sbSQL.append("WHERE SLC_CRAA = ? ");
			sbSQL.append(" AND SLC_NSIP =  ? ");
			sbSQL.append(" AND SLC_CTC = ? ");
			sbSQL.append(" AND RCI_NIC = ? ");
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", SLC_CRAA);
			paramEntrada.put("2", SLC_NSIP);
			paramEntrada.put("3", SLC_CTC);
			paramEntrada.put("4", RCI_NIC);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, sbSQL.toString(),
					paramEntrada);
			boolean retorn = (alist.size() > 0);
			icamLog.debug("[SituacioLaboral.existeSLC] fi");
			return retorn;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.existeSLC] Error Query " + sbSQL);
			icamLog.error("[SituacioLaboral.existeSLC] Error SQLException "
					+ ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda: "
					+ ex.getMessage());
		}
	}

	/**
	 * Upsert form of copiarSlt2Slc. For each SICTBSLT row it looks for SICTBSLC rows with the same
	 * NIC, regime, contingency and employer. With none, it inserts a row and stamps SLC_DDMI;
	 * otherwise it updates every match, keyed by that match's own SLC_NSIP. The returned list gets
	 * the source row once per insert or update.
	 */
	public LinkedList copiarSlt2SlcINSERTUPDATE(String Nass, String Ceco,
			String rciNic) throws Exception {
		LinkedList resultado = null;
		String strSql = "";
		String strSql2 = "";
		String queryStr4 = "";
		StringBuffer strSql3 = new StringBuffer();
		try {
			icamLog.debug("[SituacioLaboral.copiarSlt2SlcINSERTUPDATE] inici");
			strSql = " SELECT * from sictbslt WHERE NAS_CECO = ? AND NAS_NASS = ?  "
					+ "ORDER BY EMP_NSRE, SLT_CRAA";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", Ceco);
			paramEntrada.put("2", Nass);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSql.toString(),
					paramEntrada);
			resultado = new LinkedList();
			String empresaAnterior = "";
			String regimAnterior = "";
			String nsip = "";
			Iterator recorre = alist.iterator();
			while (recorre.hasNext()) {
				Hashtable sltRegistro = (Hashtable) recorre.next();
				String empresaActual = Util.Nvl(sltRegistro.get("EMP_NSRE")
						.toString());
				String regimActual = Util.Nvl(sltRegistro.get("SLT_CRAA")
						.toString());
				String contingencia = Util.Nvl(sltRegistro.get("SLT_CTC")
						.toString());
				strSql3.delete(0, strSql3.length());
				// The buffer is rebuilt for each source row, so the catch block logs the last
				// lookup that was built.
				strSql3 = new StringBuffer(
						"SELECT SLC_NSIP from sictbslc  WHERE  RCI_NIC = ? AND SLC_CRAA= ?  AND SLC_CTC= ?  AND EMP_NSRE= ?");
				Hashtable paramEntrada2 = new Hashtable();
				paramEntrada2.put("1", rciNic);
				paramEntrada2.put("2", regimActual);
				paramEntrada2.put("3", contingencia);
				paramEntrada2.put("4", empresaActual);
				List alist2 = CridaSelect.executar(conn, strSql3.toString(),
						paramEntrada2);
				// The trackers change only in this insert branch, so an updated row between two
				// inserts of the same employer and regime does not split their shared NSIP.
				if (alist2.size() == 0) {
					if (!empresaAnterior.equals(empresaActual)
							|| !regimAnterior.equals(regimActual)) {
						Sequences seq = new Sequences();
						nsip = seq.NextValue(conn, "SICSQSLC");

					}
					empresaAnterior = empresaActual;
					regimAnterior = regimActual;
					// Same columns as in copiarSlt2Slc, plus SLC_DDMI set to the database time.
					strSql2 = "INSERT INTO SICTBSLC ( RCI_NIC, SLC_CRAA, SLC_NSIP, SLC_CTC, SLC_CSL, SLC_DLTR, SLC_CGC, EMP_NSRE,MUT_CMT, SLC_TEPA, SLC_DAL, SLC_DDMI ) VALUES ( ?,?,?,?,?, '',?,?,?,?, SYSDATE, SYSDATE)";
					Hashtable paramInsert = new Hashtable();
					paramInsert.put("1", Util.Nvl(rciNic));
					paramInsert.put("2", Util.Nvl(sltRegistro.get("SLT_CRAA")
							.toString()));
					paramInsert.put("3", Util.Nvl(nsip));
					paramInsert.put("4", Util.Nvl(sltRegistro.get("SLT_CTC")
							.toString()));
					paramInsert.put("5", Util.Nvl(sltRegistro.get("SLT_CSL")
							.toString()));
					paramInsert.put("6", Util.Nvl(sltRegistro.get("SLT_CGC")
							.toString()));
					paramInsert.put("7", Util.Nvl(sltRegistro.get("EMP_NSRE")
							.toString()));
					paramInsert.put("8", Util.Nvl(sltRegistro.get("MUT_CMT")
							.toString()));
					paramInsert.put("9", Util.Nvl(sltRegistro.get("SLT_TEPA")
							.toString()));
					CridaSelect.executarUpdate(conn, strSql2.toString(),
							paramInsert);
					resultado.add(sltRegistro);
				} else {
					String slcNsip = "";
					Iterator recorre2 = alist2.iterator();
					while (recorre2.hasNext()) {
						Hashtable sltRegistro2 = (Hashtable) recorre2.next();
						slcNsip = Util.Nvl(sltRegistro2.get("SLC_NSIP")
								.toString());
						queryStr4 = "UPDATE SICTBSLC SET ";
						queryStr4 += " SLC_CSL=?, ";
						queryStr4 += " SLC_CGC= ?,";
						queryStr4 += " EMP_NSRE=?,  MUT_CMT=?, SLC_TEPA=?,";
						queryStr4 += "SLC_DDMI=SYSDATE WHERE RCI_NIC= ? AND SLC_CRAA= ? AND SLC_NSIP= ? AND SLC_CTC= ?";

						Hashtable paramUpdate = new Hashtable();
						paramUpdate.put("1", Util.Nvl(sltRegistro.get("SLT_CSL")
								.toString()));
						// An empty SLT_CGC is bound as the four-character text "null" on update,
						// while the insert branch binds the Nvl result directly.
						paramUpdate.put(
								"2",
								Util.Nvl(
										(sltRegistro.get("SLT_CGC")).toString())
										.equals("") ? "null" : Util.Nvl(
										(sltRegistro.get("SLT_CGC"))
												.toString()));
						paramUpdate.put("3", Util.Nvl(sltRegistro.get("EMP_NSRE")
								.toString()));
						paramUpdate.put("4", Util.Nvl(sltRegistro.get("MUT_CMT")
								.toString()));
						paramUpdate.put("5", Util.Nvl(sltRegistro.get("SLT_TEPA")
								.toString()));
						// The key columns 6–9 are bound without Nvl, and the NSIP comes from the
						// existing row rather than from the sequence.
						paramUpdate.put("6", rciNic);
						paramUpdate.put("7", (sltRegistro.get("SLT_CRAA")
								.toString()));
						paramUpdate.put("8", slcNsip);
						paramUpdate.put("9", (sltRegistro.get("SLT_CTC")
								.toString()));
						icamLog.debug("[SituacioLaboral.copiarSlt2SlcINSERTUPDATE] UPDATE = "
								+ queryStr4);
						CridaSelect.executarUpdate(conn, queryStr4.toString(),
								paramUpdate);
						resultado.add(sltRegistro);
					}

				}
				// Sets slt_ddc to the first day of the previous month as 'DD/MM/YYYY' text: in
				// month 03 it becomes '01/02/' plus the year, and in January ADD_MONTHS steps back
				// to '01/12/' plus the previous year. It sits inside the loop, so it runs once per
				// source row and not at all when there are none.
				String strUpdate = "UPDATE sictbslt SET slt_ddc='01/'||TO_CHAR(ADD_MONTHS(sysdate, -1), 'MM/RRRR') WHERE nas_nass=?";
				icamLog.debug("[SituacioLaboral.copiarSlt2SlcINSERTUPDATE] UPDATE = "
						+ strUpdate);
				Hashtable paramUpdate2 = new Hashtable();
				paramUpdate2.put("1", Nass);
				CridaSelect.executarUpdate(conn, strUpdate.toString(),
						paramUpdate2);
			}
			icamLog.debug("[SituacioLaboral.copiarSlt2SlcINSERTUPDATE] fi");
			return resultado;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.copiarSlt2SlcINSERTUPDATE] Error query strSql "
					+ strSql
					+ " strSql2 "
					+ strSql2
					+ " strSql3 "
					+ strSql3
					+ " queryStr4 " + queryStr4);
			icamLog.error("[SituacioLaboral.copiarSlt2SlcINSERTUPDATE] Error SQLException "
					+ ex.getMessage(), ex);
			// The rethrown message appends only the first query, while the error log above has all
			// four.
			throw new Exception("no es pot executar la comanda: "
					+ ex.getMessage() + " -- " + strSql);
		}

	}

	/**
	 * For each SICTBSLC row of rciNic, checks whether SICTBSLT still holds a row with the same
	 * (ceco, nass, regime, contingency, employer). Rows with no such source are written to history
	 * through HistoricSituacioLaboralCiutada and then deleted. Returns true when at least one row
	 * was moved.
	 */
	public boolean borrarSLCpasarHist(String nass, String ceco, String rciNic)
			throws Exception {
		StringBuffer strSql = null;
		StringBuffer strSql2 = new StringBuffer();
		boolean retorno = false;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		try {
			icamLog.debug("[SituacioLaboral.borrarSLCpasarHist] inici");
			// SLC_DAL comes back as 'DD/MM/YYYY' text, which is stored on the history record as it
			// is; the history date itself uses the Java time in the sdf pattern.
			strSql = new StringBuffer(
					"SELECT SLC_CRAA, SLC_CTC, EMP_NSRE, RCI_NIC, TO_CHAR(SLC_DAL,'DD/MM/YYYY') SLC_DAL, MUT_CMT, SLC_CSL, SLC_NSIP, SLC_DLTR, SLC_NSIP from sictbslc WHERE RCI_NIC = ?");
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", rciNic);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSql.toString(),
					paramEntrada);
			Iterator recorre = alist.iterator();
			while (recorre.hasNext()) {
				Hashtable sltRegistro = (Hashtable) recorre.next();
				String slt_craa = Util.Nvl(sltRegistro.get("SLC_CRAA")
						.toString());
				String slt_ctc = Util.Nvl(sltRegistro.get("SLC_CTC").toString());
				String empresa = Util.Nvl(sltRegistro.get("EMP_NSRE")
						.toString());
				strSql2.delete(0, strSql2.length());
				strSql2 = strSql2
						.append("SELECT SLT_CSL, EMP_NSRE, MUT_CMT, SLT_TEPA, SLT_CRAA, SLT_CTC, SLT_CGC from sictbslt WHERE NAS_CECO = ? AND NAS_NASS = ? AND SLT_CRAA =? AND SLT_CTC = ? AND EMP_NSRE = ? ORDER BY EMP_NSRE, SLT_CRAA");
				Hashtable paramEntrada2 = new Hashtable();
				paramEntrada2.put("1", ceco);
				paramEntrada2.put("2", nass);
				paramEntrada2.put("3", slt_craa);
				paramEntrada2.put("4", slt_ctc);
				paramEntrada2.put("5", empresa);
				List alist2 = CridaSelect.executar(conn, strSql2.toString(),
						paramEntrada2);
				// The history insert runs before the delete, so a failure in inserir leaves the
				// SLC row in place.
				if (alist2.isEmpty()) {
					Atsictbhsl hsl = new Atsictbhsl();
					HistoricSituacioLaboralCiutada _hSitLab = new HistoricSituacioLaboralCiutada(
							hsl);
					hsl.setStrrci_nic(Util.Nvl(sltRegistro.get("RCI_NIC")
							.toString()));
					hsl.setStrhsl_dal_slc(Util.Nvl(sltRegistro.get("SLC_DAL")
							.toString()));
					hsl.setStrslc_cra(sltRegistro.get("SLC_CRAA").toString());
					hsl.setStrslc_nsip(sltRegistro.get("SLC_NSIP").toString());
					hsl.setStrslc_ctc(sltRegistro.get("SLC_CTC").toString());
					hsl.setStrhsl_dal(sdf.format(new Date()).toString());
					hsl.setStrhsl_nsre_e(sltRegistro.get("EMP_NSRE").toString());
					hsl.setStrhsl_cmt(sltRegistro.get("MUT_CMT").toString());
					hsl.setStrhsl_cgc("19");
					hsl.setStrhsl_csl(sltRegistro.get("SLC_CSL").toString());
					hsl.setStrhsl_dltr(sltRegistro.get("SLC_DLTR").toString());
					_hSitLab.inserir();
					// The delete uses only the four key fields; the new SituacioLaboral instance
					// keeps the current object's record untouched.
					Atsictbslc _slc = new Atsictbslc();
					_slc.setStrrci_nic(Util.Nvl(sltRegistro.get("RCI_NIC")
							.toString()));
					_slc.setStrslc_craa(sltRegistro.get("SLC_CRAA").toString());
					_slc.setStrslc_nsip(Util.Nvl(sltRegistro.get("SLC_NSIP")
							.toString()));
					_slc.setStrslc_ctc(sltRegistro.get("SLC_CTC").toString());
					SituacioLaboral sitLab2 = new SituacioLaboral(_slc);
					sitLab2.esborrar();
					retorno = true;
				}
			}
			icamLog.debug("[SituacioLaboral.borrarSLCpasarHist] fi");
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.borrarSLCpasarHist] Error Query strSql "
					+ strSql + " strSql2 " + strSql2);
			icamLog.error("[SituacioLaboral.borrarSLCpasarHist] Error SQLException "
					+ ex.getMessage(), ex);
			// SQLException becomes RuntimeException, while the Exception that inserir or esborrar
			// throws propagates as declared.
			throw new RuntimeException(ex);
		}
		return retorno;
	}

	/**
	 * Set-based form of borrarSLCpasarHist that moves every SICTBSLC row of rciNic without
	 * comparing against SICTBSLT. It returns true once both statements complete, even when there
	 * were no rows. A null or empty NIC throws before any SQL; that Exception is not a
	 * SQLException, so it reaches the caller as it is.
	 */
	public boolean borrarSLCpasarHist_v2(String rciNic) throws Exception {
		boolean retorno = false;
		StringBuffer strSql = null;
		try {
			if (rciNic == null || "".equals(rciNic)) {
				throw new Exception("Error parametre entrada RCINIC=null");
			}
			icamLog.debug("[SituacioLaboral.borrarSLCpasarHist_v2] inici");

			strSql = new StringBuffer();
			// The INSERT names no columns, so the fourteen selected values fill SICTBHSL in the
			// table's column order, with the database time in the fifth position and nulls in the
			// last two.
			strSql.append("insert into sictbhsl ");
			strSql.append("(select s.slc_nsip, s.slc_ctc, s.slc_craa, s.rci_nic, SYSDATE, s.emp_nsre, s.mut_cmt, '19', ");
			strSql.append("s.slc_csl, s.slc_dltr, s.slc_tepa, s.slc_dal, null,null  from sictbslc s where  rci_nic=?)");
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", rciNic);
			Connection conn = ConnectionDispenserThread.getConnection();
			CridaSelect.executarUpdate(conn, strSql.toString(), paramEntrada);

			// The delete must follow the copy, because otherwise no rows would remain to archive;
			// both statements reuse the single-value parameter table.
			strSql = new StringBuffer();
			strSql.append("delete from sictbslc where rci_nic=?");
			CridaSelect.executarUpdate(conn, strSql.toString(), paramEntrada);

			retorno = true;

			icamLog.debug("[SituacioLaboral.borrarSLCpasarHist] fi");
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.borrarSLCpasarHist_v2] Error Query strSql "
					+ strSql);
			icamLog.error("[SituacioLaboral.borrarSLCpasarHist_v2] Error SQLException "
					+ ex.getMessage(), ex);
			throw new RuntimeException(ex);
		}
		return retorno;
	}

	/**
	 * Returns SLT_CCC and SLT_GCO from the first SICTBSLT row matching all six values, with the
	 * NASS resolved from rci_nic by the database function nass_ciutada. It returns null both when
	 * nothing matches and when any exception occurs, so callers must check for null.
	 */
	public Hashtable recuperaDadesCotitzaioSLT(String rci_nic, String regim,
			String contingencia, String situacio, String empresa, String mutua) {

		icamLog.debug("[SituacioLaboral.recuperaDadesCotitzaioSLT] Inici");
		StringBuffer sbQuery = new StringBuffer();
		Hashtable aefHash = null;

		sbQuery.append(" SELECT slt.SLT_CCC , slt.SLT_GCO from sictbslt slt ");
		sbQuery.append(" where nas_nass = nass_ciutada(?) ");
		sbQuery.append(" and slt_craa = ?");
		sbQuery.append(" and slt_ctc = ?");
		sbQuery.append(" and slt_csl = ?");
		sbQuery.append(" and emp_nsre = ?");
		sbQuery.append(" and mut_cmt = ?");
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", rci_nic);
		paramEntrada.put("2", regim);
		paramEntrada.put("3", contingencia);
		paramEntrada.put("4", situacio);
		paramEntrada.put("5", empresa);
		paramEntrada.put("6", mutua);

		// The connection is taken outside the try block, so a failure here propagates instead of
		// yielding null.
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			List alist = CridaSelect.executar(conn, sbQuery.toString(),
					paramEntrada);

			if (alist.size() > 0) {
				aefHash = (Hashtable) alist.get(0);
			}
		} catch (Exception e) {
			icamLog.error("[SituacioLaboral.recuperaDadesCotitzaioSLT] Exception: "
					+ Utils.getStackTrace(e));
			aefHash = null;
		}
		icamLog.debug("[SituacioLaboral.recuperaDadesCotitzaioSLT] FI");
		return aefHash;
	}

	/**
	 * Retorna totes les companyies que dins una data concreta hi ha registres
	 * tant en sictbslc com en sictbsic.
	 * 
	 * @param rci_nic
	 *            Ciutada
	 * @param data
	 *            Data
	 * @param codi
	 *            Codi del col·legiat
	 * @return Vector amb companyies.
	 */
	public Vector comunicatsPerEpisodiData(String rci_nic, String data,
			String codi) throws Exception {
		// Loads the SIC rows for the date and professional code, loads every SLC row of the
		// citizen, and returns one merged Hashtable for each pair with equal regime in which the
		// SLC row has a common-contingency NSIP.
		icamLog.debug("[SituacioLaboral.comunicatsPerEpisodiData] INICI");
		StringBuffer sbQuery = new StringBuffer();
		StringBuffer sbQuery2 = new StringBuffer();
		Vector resultat = new Vector();

		try {
			sbQuery.append("select cei.eit_nsre,cei.cei_nsre,sic_craa,sic_cif,eit_ctc from sictbsic sic, sictbeit eit, sictbcei cei");
			sbQuery.append(" where sic.eit_nsre=cei.eit_nsre and sic.cei_nsre=cei.cei_nsre and cei.eit_nsre=eit.eit_nsre and eit.rci_nic=?");
			// codi is compared with col_ccgi, col_cpr, col_ncm padded with zeros to five
			// characters, and col_dcco joined together; for example col_ncm 42 becomes '00042'.
			sbQuery.append(" and cei.cei_dcomu =to_date(?,'DD/MM/RRRR') AND cei.col_ccgi || cei.col_cpr || LPAD(cei.col_ncm, 5, 0) ||cei.col_dcco = ?");

			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", rci_nic);
			paramEntrada.put("2", data);
			paramEntrada.put("3", codi);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, sbQuery.toString(),
					paramEntrada);

			// Two projections of the same SLC rows are combined with UNION: the first fills the
			// comuna columns when slc_ctc is 'C', and the second fills the laboral columns when it
			// is 'L'. DECODE yields NULL for other contingencies, and UNION drops rows that come
			// out identical.
			sbQuery2.append("select slc.rci_nic,TO_CHAR(slc.rci_nic) slc_rci_nic,slc.slc_craa,slc.emp_nsre,slc.slc_nsip, sicpk001.obtenir_vtm_v01('CRA', slc.slc_craa, '0') slc_craa_des,");
			sbQuery2.append(" DECODE(slc.slc_ctc, 'C', slc.mut_cmt) ep_comuna,DECODE(slc.slc_ctc, 'C', (SELECT MUT_DMUT FROM SICTBMUT WHERE MUT_CMT=SLC.MUT_CMT)) mut_dmut_c,");
			sbQuery2.append(" '' ep_laboral,'' mut_dmut_l,TO_CHAR((DECODE(slc.slc_ctc, 'C', slc_nsip))) nsip_comuna,'' nsip_laboral,'C' slc_ctc_c,'L' slc_ctc_l,");
			sbQuery2.append(" (SELECT emp_nem from sictbemp where emp_nsre=slc.emp_nsre) emp_nem,(SELECT emp_clo from sictbemp where emp_nsre=slc.emp_nsre) emp_clo,");
			sbQuery2.append(" NVL2(slc.emp_nsre,sicpk001.obtenir_vtm_v01('CAE', (SELECT emp_cae from sictbemp where emp_nsre=slc.emp_nsre), '0'),'') emp_cae");
			sbQuery2.append(" from sictbslc slc where slc.rci_nic IN (?) ");
			sbQuery2.append(" UNION select slc.rci_nic,TO_CHAR(slc.rci_nic) slc_rci_nic,slc.slc_craa,slc.emp_nsre,slc.slc_nsip,");
			sbQuery2.append(" sicpk001.obtenir_vtm_v01('CRA', slc.slc_craa, '0') slc_craa_des,'' ep_comuna,'' mut_dmut_c, DECODE(slc.slc_ctc, 'L', slc.mut_cmt)");
			sbQuery2.append(" ep_laboral,DECODE(slc.slc_ctc, 'L', (SELECT MUT_DMUT FROM SICTBMUT WHERE MUT_CMT=SLC.MUT_CMT)) mut_dmut_l,");
			sbQuery2.append("'' nsip_comuna,TO_CHAR((DECODE(slc.slc_ctc, 'L', slc_nsip))) nsip_laboral,'C' slc_ctc_c,'L' slc_ctc_l,");
			sbQuery2.append(" (SELECT emp_nem from sictbemp where emp_nsre=slc.emp_nsre) emp_nem,(SELECT emp_clo from sictbemp where emp_nsre=slc.emp_nsre) emp_clo,");
			sbQuery2.append(" NVL2(slc.emp_nsre,sicpk001.obtenir_vtm_v01('CAE', (SELECT emp_cae from sictbemp where emp_nsre=slc.emp_nsre), '0'),");
			sbQuery2.append(" '') emp_cae from sictbslc slc where slc.rci_nic IN (?)");

			Hashtable paramEntrada2 = new Hashtable();
			// The same NIC is bound once for each IN (?) of the union.
			paramEntrada2.put("1", rci_nic);
			paramEntrada2.put("2", rci_nic);
			Connection conn2 = ConnectionDispenserThread.getConnection();
			List alist2 = CridaSelect.executar(conn2, sbQuery2.toString(),
					paramEntrada2);

			Iterator recorre = alist2.iterator();
			while (recorre.hasNext()) {
				Hashtable element = (Hashtable) recorre.next();

				// Rows whose NSIP_COMUNA equals "" are skipped. Every other row, including one
				// where the key is absent and get returns null, is matched against the SIC rows.
				String comuna = (String) element.get("NSIP_COMUNA");
				if (!"".equals(comuna)) {
					Iterator recorre2 = alist.iterator();
					while (recorre2.hasNext()) {
						// Each inner pass copies the SLC row afresh, so each match becomes an
						// independent result row.
						Hashtable tmp = new Hashtable();
						tmp.putAll(element);
						Hashtable element2 = (Hashtable) recorre2.next();

						String sic_craa = (String) element2.get("SIC_CRAA");
						String slc_craa = (String) element.get("SLC_CRAA");
						if (sic_craa.equals(slc_craa)) {
							Enumeration claus = element2.keys();
							while (claus.hasMoreElements()) {
								String clau = (String) claus.nextElement();
								// SIC values overwrite SLC values under the same key and are
								// stored as strings; both branches end with the key mapped to the
								// SIC value.
								String valor = element2.get(clau).toString();
								if (!tmp.containsKey(clau)) {
									tmp.put(clau, valor);
								} else {
									tmp.remove(clau);
									tmp.put(clau, valor);
								}

							}
							resultat.add(tmp);

						}

					}
				}

			}

		} catch (Exception e) {
			// Any error is logged and passed on to the caller.
			icamLog.error("[SituacioLaboral.comunicatsPerEpisodiData] Exception: "
					+ Utils.getStackTrace(e));
			// The original exception is rethrown unchanged after its stack trace is logged.
			throw e;
		}
		icamLog.debug("[SituacioLaboral.comunicatsPerEpisodiData] FI");
		return resultat;
	}
}
