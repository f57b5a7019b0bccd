/*
 * Reads, inserts, updates and deletes rows of the Oracle table strtbpdc through plain JDBC
 * statements, keeping a second table, GEATBPDO, in step with it. Each public method takes an open
 * Connection and an Atstrtbpdc whose string getters supply the column values. Insert, update and
 * delete each run two statements in sequence on that connection. A failure in either is logged and
 * rethrown as DAOExeption, and any later statement is skipped. No method commits, rolls back or
 * closes the connection, so the caller owns transaction boundaries and connection lifetime.
 */
package sic.str.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.str.at.Atstrtbpdc;

/**
 * Append_SingleQuote, used on every quoted text value, comes from the parent DaoTabla. Every
 * method builds its SQL by string concatenation and runs it through a fresh Statement, which it
 * closes itself.
 */
public class Daostrtbpdc extends DaoTabla {

	/**
	 * Select, insert and update overwrite this with their argument, so it keeps the last object
	 * passed to any of them. Delete reads its argument directly and leaves this field untouched.
	 */
	private Atstrtbpdc _atstrtbpdc = null;
	private static IcamLogger icamLog = IcamLogger.getInstance(Daostrtbpdc.class);

	/**
	 * Obte el vector amb les dades de la taula segons els parametres indicats
	 * en el objecte
	 * 
	 * @param connOracle_
	 *            La connexio amb la base de dades
	 * @param atstrtbpdc_
	 *            L'objecte amb els parametres de la consulta
	 * @return Un vector amb el resultat de la consulta
	 * @throws DAOExeption
	 */
	public Vector selectstrtbpdc(Connection connOracle_, Atstrtbpdc atstrtbpdc_) throws DAOExeption {
		icamLog.debug("[Daostrtbpdc.selectstrtbpdc] inici");
		Vector vecResult = new Vector();
		Atstrtbpdc Resultado = null;

		_atstrtbpdc = atstrtbpdc_;
		Statement stmt = null;
		ResultSet result = null;
		// The code value is spliced in unquoted, so it must be a numeric literal. For example "42"
		// yields "WHERE PDC_CPL= 42", while an empty code leaves nothing after the equals sign and
		// the database rejects the statement. Date columns come back as text in the same
		// 'DD/MM/YYYY HH24:MI:SS' pattern that insert and update expect.
		String queryStr = "SELECT NVL(PDC_CPL,'') PDC_CPL,NVL(PDC_NPL,'') PDC_NPL,NVL(PDC_IRE,'') PDC_IRE,NVL(PDC_ILM,'') PDC_ILM,"
				+ "NVL (TO_CHAR(PDC_DIV,'DD/MM/YYYY HH24:MI:SS'), '') PDC_DIV,NVL (TO_CHAR(PDC_DFV,'DD/MM/YYYY HH24:MI:SS'), '') PDC_DFV,NVL(PDC_CUS_A,'') PDC_CUS_A,NVL (TO_CHAR(PDC_DAL,'DD/MM/YYYY HH24:MI:SS'), '') PDC_DAL,"
				+ "NVL(PDC_CUS_M,'') PDC_CUS_M,NVL (TO_CHAR(PDC_DDM,'DD/MM/YYYY HH24:MI:SS'), '') PDC_DDM,NVL(PDC_TPA,'') PDC_TPA,NVL(PDC_IPM,'') PDC_IPM,"
				+ "NVL(PDC_TDO,'') PDC_TDO,NVL(PDC_NDP,'') PDC_NDP"
				+ " FROM strtbpdc" + " WHERE " + "PDC_CPL= " + _atstrtbpdc.getStrpdc_cpl();
		try {
			stmt = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			// Only the first matching row is read, even if several match. The returned vector
			// therefore holds either zero or one element.
			if (result.next()) {
				Resultado = new Atstrtbpdc();

				// In Oracle the empty string is NULL, so the NVL wrappers still give NULL for
				// empty columns. getString then returns null, and these setters can receive null
				// values.
				Resultado.setStrpdc_cpl(result.getString("PDC_CPL"));
				Resultado.setStrpdc_npl(result.getString("PDC_NPL"));
				Resultado.setStrpdc_ire(result.getString("PDC_IRE"));
				Resultado.setStrpdc_ilm(result.getString("PDC_ILM"));
				Resultado.setStrpdc_div(result.getString("PDC_DIV"));
				Resultado.setStrpdc_dfv(result.getString("PDC_DFV"));
				Resultado.setStrpdc_cus_a(result.getString("PDC_CUS_A"));
				Resultado.setStrpdc_dal(result.getString("PDC_DAL"));
				Resultado.setStrpdc_cus_m(result.getString("PDC_CUS_M"));
				Resultado.setStrpdc_ddm(result.getString("PDC_DDM"));
				Resultado.setStrpdc_tpa(result.getString("PDC_TPA"));
				Resultado.setStrpdc_ipm(result.getString("PDC_IPM"));
				Resultado.setStrpdc_tdo(result.getString("PDC_TDO"));
				Resultado.setStrpdc_ndp(result.getString("PDC_NDP"));

				vecResult.addElement(Resultado);
			}
			icamLog.debug("[Daostrtbpdc.selectstrtbpdc] fi");
			// When no row matches, the vector comes back empty rather than null.
			return vecResult;
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.selectstrtbpdc] SQLException: " + se.getMessage(), se);
			// The SQL text is appended straight after the driver message with no separator. The
			// Oracle error code is carried over into the DAOExeption.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			// The ResultSet is closed before its Statement. Any close error is only logged, so it
			// neither replaces the exception in flight nor blocks the return.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.selectstrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				result = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.selectstrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

	} // FIN selectstrtbpdc

	/**
	 * Insereix un registre a la taula a partir del objecte indicat
	 * 
	 * @param connOracle_
	 *            La connexio amb la base de dades
	 * @param atstrtbpdc_
	 *            L'objecte amb els parametres de la consulta
	 * @throws DAOExeption
	 */
	public void insertstrtbpdc(Connection connOracle_, Atstrtbpdc atstrtbpdc_) throws DAOExeption {
		icamLog.debug("[Daostrtbpdc.insertstrtbpdc] inici");
		_atstrtbpdc = atstrtbpdc_;

		Statement stmt = null;
		String queryStr = "";

		// The SQL is built before the try, so a null getter value causes a NullPointerException
		// that is not wrapped in DAOExeption. An empty code or date is written as SQL null. Any
		// other date is wrapped in TO_DATE with the pattern 'DD/MM/YYYY HH24:MI:SS', so input must
		// follow that layout. Text values are quoted after passing through Append_SingleQuote.
		queryStr = "INSERT INTO strtbpdc("
				+ "PDC_CPL,PDC_NPL,PDC_IRE,PDC_ILM,PDC_DIV,PDC_DFV,PDC_CUS_A,PDC_DAL,PDC_CUS_M,PDC_DDM,"
				+ "PDC_TPA,PDC_IPM,PDC_TDO,PDC_NDP)" + "VALUES ("

				+ ((_atstrtbpdc.getStrpdc_cpl().equals("")) ? "null" : _atstrtbpdc.getStrpdc_cpl()) + "," // PDC_CPL
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_npl()) + "'," // PDC_NPL
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ire()) + "'," // PDC_IRE
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ilm()) + "'," // PDC_ILM
				+ ((_atstrtbpdc.getStrpdc_div().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_div() + "','DD/MM/YYYY HH24:MI:SS')") + "," // PDC_DIV
				+ ((_atstrtbpdc.getStrpdc_dfv().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_dfv() + "','DD/MM/YYYY HH24:MI:SS')") + "," // PDC_DFV
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_cus_a()) + "'," // PDC_CUS_A
				+ ((_atstrtbpdc.getStrpdc_dal().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_dal() + "','DD/MM/YYYY HH24:MI:SS')") + "," // PDC_DAL
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_cus_m()) + "'," // PDC_CUS_M
				+ ((_atstrtbpdc.getStrpdc_ddm().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_ddm() + "','DD/MM/YYYY HH24:MI:SS')") + "," // PDC_DDM
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tpa()) + "'," // PDC_TPA
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ipm()) + "'," // PDC_IPM
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tdo()) + "'," // PDC_TDO
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ndp()) + "')"; // PDC_NDP
		try {
			stmt = connOracle_.createStatement();
			// If this insert throws, the method exits here and the GEATBPDO insert below never
			// runs.
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daostrtbpdc.insertstrtbpdc] fi");
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.insertstrtbpdc] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.insertstrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

		// The GEATBPDO row copies code, name, the IRE value, the four dates, CUS_M and TDO from
		// the same object. PDO_ISI, PDO_NSI, PDO_CUS_A and PDO_FDO get the fixed literals shown
		// rather than values from the object. ILM, TPA, IPM and NDP are not written here.
		queryStr = "INSERT INTO GEATBPDO("
				+ "PDO_CPL,PDO_NPL,PDO_ISI,PDO_NSI,PDO_IRE,PDO_DIV,PDO_DFV,PDO_CUS_A,PDO_DAL,PDO_CUS_M,"
				+ "PDO_DDM,PDO_TDO,PDO_FDO)" + "VALUES ("

				+ ((_atstrtbpdc.getStrpdc_cpl().equals("")) ? "null" : _atstrtbpdc.getStrpdc_cpl()) + "," // ==PDC_CPL->PDO_CPL
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_npl()) + "'," // ==PDC_NPL->PDO_NPL
				+ "'N'," // ==Default x a PDO_ISI
				+ "'0'," // ==Default x a PDO_NSI
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ire()) + "'," // ==PDC_IRE->PDO_IRE
				+ ((_atstrtbpdc.getStrpdc_div().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_div() + "','DD/MM/YYYY HH24:MI:SS')") + "," // ==PDC_DIV->PDO_DIV
				+ ((_atstrtbpdc.getStrpdc_dfv().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_dfv() + "','DD/MM/YYYY HH24:MI:SS')") + "," // ==PDC_DFV->PDO_DFV
				+ "'GPV'," // ==Default x a PDO_CUS_A
				+ ((_atstrtbpdc.getStrpdc_dal().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_dal() + "','DD/MM/YYYY HH24:MI:SS')") + "," // ==PDC_DAL->PDO_DAL
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_cus_m()) + "'," // ==PDC_CUS_M->PDO_CUS_M
				+ ((_atstrtbpdc.getStrpdc_ddm().equals("")) ? "null"
						: "TO_DATE('" + _atstrtbpdc.getStrpdc_ddm() + "','DD/MM/YYYY HH24:MI:SS')") + "," // ==PDC_DDM->PDO_DDM
				+ "'" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tdo()) + "'," // ==PDC_TDO->PDO_TDO
				+ "'PDF')"; // ==Default x a PDO_FDO

		// This runs only after the strtbpdc insert has succeeded. No commit or rollback is issued
		// here, so whether that first row survives a failure of this one depends on the
		// connection's transaction settings.
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daostrtbpdc.insertstrtbpdc] fi");
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.insertstrtbpdc] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.insertstrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

	}

	/**
	 * Esborra un registre que compleixi les condicions que el objecte indica
	 * 
	 * @param connOracle_
	 *            La connexio amb la base de dades
	 * @param atstrtbpdc_
	 *            L'objecte amb els parametres de la consulta
	 * @throws DAOExeption
	 */
	public void deletestrtbpdc(Connection connOracle_, Atstrtbpdc atstrtbpdc_) throws DAOExeption {
		icamLog.debug("[Daostrtbpdc.deletestrtbpdc] inici");
		// The code is taken once and used unquoted in both DELETE statements, so it must be a
		// numeric literal, as in select.
		String codiPlantilla = atstrtbpdc_.getStrpdc_cpl();

		Statement stmt = null;
		String queryStr = "";

		// GEATBPDO rows are removed before the strtbpdc row. If this delete fails, the method
		// throws and the strtbpdc delete below is not attempted.
		queryStr = "DELETE FROM GEATBPDO" + " WHERE " + "PDO_CPL= " + codiPlantilla;
		try {
			stmt = connOracle_.createStatement();
			// The affected-row count is ignored, so deleting a code that matches nothing completes
			// without error.
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daostrtbpdc.deletestrtbpdc] fi");
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.deletestrtbpdc] SQLException: " + se.getMessage(), se);
			icamLog.error("[Daostrtbpdc.deletestrtbpdc] QUERY: " + queryStr);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.deletestrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

		// This runs only after the GEATBPDO delete succeeded, on the same connection and with the
		// same code.
		queryStr = "DELETE FROM strtbpdc" + " WHERE " + "PDC_CPL= " + codiPlantilla;
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daostrtbpdc.deletestrtbpdc] fi");
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.deletestrtbpdc] SQLException: " + se.getMessage(), se);
			icamLog.error("[Daostrtbpdc.deletestrtbpdc] QUERY: " + queryStr);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.deletestrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}

	/**
	 * Modifica les dades rebudes segons el contingut del objecte
	 * 
	 * @param connOracle_
	 *            La connexio amb la base de dades
	 * @param atstrtbpdc_
	 *            L'objecte amb els parametres a actualitzar
	 * @throws DAOExeption
	 */
	public void updatestrtbpdc(Connection connOracle_, Atstrtbpdc atstrtbpdc_) throws DAOExeption {
		icamLog.debug("[Daostrtbpdc.updatestrtbpdc] inici");
		_atstrtbpdc = atstrtbpdc_;

		Statement stmt = null;
		String queryStr = "";

		// Unlike insert, the SQL is built inside a try that catches any Exception. A null getter
		// therefore surfaces as a DAOExeption carrying only the message, with no error code.
		try {
			// PDC_CUS_A is not in the SET list, so the value written at insert stays as it is. The
			// code in the WHERE clause selects the row and is never changed.
			queryStr = "UPDATE strtbpdc SET " + "PDC_NPL='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_npl()) + "',";
			queryStr += "PDC_IRE='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ire()) + "',";
			queryStr += "PDC_ILM='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ilm()) + "',";
			queryStr += "PDC_DIV=" + ((_atstrtbpdc.getStrpdc_div().equals("")) ? "null"
					: "TO_DATE('" + _atstrtbpdc.getStrpdc_div() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
			queryStr += "PDC_DFV=" + ((_atstrtbpdc.getStrpdc_dfv().equals("")) ? "null"
					: "TO_DATE('" + _atstrtbpdc.getStrpdc_dfv() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
			queryStr += "PDC_DAL=" + ((_atstrtbpdc.getStrpdc_dal().equals("")) ? "null"
					: "TO_DATE('" + _atstrtbpdc.getStrpdc_dal() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
			queryStr += "PDC_CUS_M='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_cus_m()) + "',";
			queryStr += "PDC_DDM=" + ((_atstrtbpdc.getStrpdc_ddm().equals("")) ? "null"
					: "TO_DATE('" + _atstrtbpdc.getStrpdc_ddm() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
			queryStr += "PDC_TPA='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tpa()) + "',";
			queryStr += "PDC_IPM='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ipm()) + "',";
			queryStr += "PDC_TDO='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tdo()) + "',";
			queryStr += "PDC_NDP='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ndp()) + "'";

			queryStr += " WHERE ";
			// With code "42" the statement ends "WHERE PDC_CPL= 42". A code matching no row
			// updates nothing and raises no error.
			queryStr += "PDC_CPL= " + _atstrtbpdc.getStrpdc_cpl() + "";

		} catch (Exception e) {
			icamLog.error("[Daostrtbpdc.updatestrtbpdc] :" + Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		}

		try {
			// The full statement is logged at debug level before it runs, and logged again at
			// error level if it fails.
			icamLog.debug("[Daostrtbpdc.updatestrtbpdc] queryStr:" + queryStr);
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daostrtbpdc.updatestrtbpdc] fi");
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.updatestrtbpdc] SQLException-Query: " + queryStr);
			icamLog.error("[Daostrtbpdc.updatestrtbpdc] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.uupdatestrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

		// This is built outside any try. The same getters were already read successfully above, so
		// the mirror update reuses values that are known to be readable.
		queryStr = "UPDATE GEATBPDO SET ";
		queryStr += "PDO_NPL='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_npl()) + "',";
		queryStr += "PDO_IRE='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ire()) + "',";
		queryStr += "PDO_DIV=" + ((_atstrtbpdc.getStrpdc_div().equals("")) ? "null"
				: "TO_DATE('" + _atstrtbpdc.getStrpdc_div() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "PDO_DFV=" + ((_atstrtbpdc.getStrpdc_dfv().equals("")) ? "null"
				: "TO_DATE('" + _atstrtbpdc.getStrpdc_dfv() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "PDO_DAL=" + ((_atstrtbpdc.getStrpdc_dal().equals("")) ? "null"
				: "TO_DATE('" + _atstrtbpdc.getStrpdc_dal() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "PDO_CUS_M='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_cus_m()) + "',";
		queryStr += "PDO_DDM=" + ((_atstrtbpdc.getStrpdc_ddm().equals("")) ? "null"
				: "TO_DATE('" + _atstrtbpdc.getStrpdc_ddm() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		// The GEATBPDO update also sets TPA, IPM and NDP, which the GEATBPDO insert does not
		// write. It leaves PDO_ISI, PDO_NSI, PDO_CUS_A and PDO_FDO at whatever the insert stored.
		queryStr += "PDO_TPA='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tpa()) + "',";
		queryStr += "PDO_IPM='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ipm()) + "',";
		queryStr += "PDO_TDO='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_tdo()) + "',";
		queryStr += "PDO_NDP='" + Append_SingleQuote(_atstrtbpdc.getStrpdc_ndp()) + "'";

		queryStr += " WHERE ";
		queryStr += "PDO_CPL= " + _atstrtbpdc.getStrpdc_cpl() + "";

		// This runs only if the strtbpdc update succeeded. As with insert, no transaction call is
		// made, so a failure here leaves the first update subject to the caller's commit or
		// rollback.
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daostrtbpdc.updatestrtbpdc] fi");
		} catch (SQLException se) {
			icamLog.error("[Daostrtbpdc.updatestrtbpdc] SQLException-Query: " + queryStr);
			icamLog.error("[Daostrtbpdc.updatestrtbpdc] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daostrtbpdc.uupdatestrtbpdc] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

	}
}
