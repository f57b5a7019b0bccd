/*
 * Maps rows of the Oracle table geatbdrd to Atgeatbdrd records and back, with one method each for
 * reading, inserting, deleting and updating a row keyed by DRD_CRD. Each method copies its record
 * argument into a shared field, builds a literal SQL string from that record's getters, runs it
 * through a fresh Statement on the caller's Connection and closes the Statement (and ResultSet) in
 * a finally block. Dates travel as text in the pattern DD/MM/YYYY HH24:MI:SS in both directions,
 * so values read by the select can be passed straight back to insert or update. Any SQLException
 * is logged and rethrown as a DAOExeption carrying the driver's error code.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbdrd;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daogeatbdrd extends DaoTabla {

	/**
	 * Every public method overwrites this with its own argument before building SQL, so it holds
	 * the record from the latest call and is shared by all callers of one instance.
	 */
	private Atgeatbdrd _atgeatbdrd = null;

	private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbdrd.class);

	/**
	 * Looks up the row whose DRD_CRD equals the key in atgeatbdrd_ and returns it in a Vector;
	 * only the key getter of the argument is read.
	 */
	public Vector selectgeatbdrd(Connection connOracle_,Atgeatbdrd atgeatbdrd_) throws
	DAOExeption {
		icamLog.debug("[Daogeatbdrd.selectgeatbdrd] inici");
		// Stays empty when no row matches, so callers test the size rather than catching an
		// exception.
		Vector vecResult = new Vector();
		Atgeatbdrd Resultado = null;
		_atgeatbdrd = atgeatbdrd_;
		Statement stmt = null;
		ResultSet result = null;
		//METODOS de CONSULTA
		String queryStr = "SELECT "
				+ "NVL(DRD_CRD,'') DRD_CRD,"
				+ "NVL(DRD_IRD,'') DRD_IRD,"
				+ "NVL (TO_CHAR(DRD_DRD,'DD/MM/YYYY HH24:MI:SS'), '') DRD_DRD,"
				+ "NVL(DRD_CUS_A,'') DRD_CUS_A,"
				+ "NVL (TO_CHAR(DRD_DAL,'DD/MM/YYYY HH24:MI:SS'), '') DRD_DAL,"
				+ "NVL(DRD_CUS_M,'') DRD_CUS_M,"
				+ "NVL (TO_CHAR(DRD_DDM,'DD/MM/YYYY HH24:MI:SS'), '') DRD_DDM,"
				+ "NVL(DEX_CDO,'') DEX_CDO,"
				+ "NVL(RPI_CPER,'') RPI_CPER,"
				+ "NVL(EXP_NEX,'') EXP_NEX,"
				+ "NVL(RPI_CPER_DER_REB,'') RPI_CPER_DER_REB,"
				+ "NVL(DRD_MRD,'') DRD_MRD,"
				+ "NVL(DRD_IBA,'') DRD_IBA,"
				+ "NVL(DRD_CUS_B,'') DRD_CUS_B,"
				+ "NVL (TO_CHAR(DRD_DBL,'DD/MM/YYYY HH24:MI:SS'), '') DRD_DBL,"
				+ "NVL(DOC_NSRE,'') DOC_NSRE," 
				+ "NVL(DOC_NSRE,'') DOC_NSRE"
				+ " FROM geatbdrd WHERE DRD_CRD= "+_atgeatbdrd.getStrdrd_crd();

		try {
			stmt = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			// An if rather than a loop: at most one record is returned even if several rows share
			// the key.
			if (result.next()) {
				Resultado = new Atgeatbdrd();
				Resultado.setStrdrd_crd(result.getString("DRD_CRD"));
				Resultado.setStrdrd_ird(result.getString("DRD_IRD"));
				Resultado.setStrdrd_drd(result.getString("DRD_DRD"));
				Resultado.setStrdrd_cus_a(result.getString("DRD_CUS_A"));
				Resultado.setStrdrd_dal(result.getString("DRD_DAL"));
				Resultado.setStrdrd_cus_m(result.getString("DRD_CUS_M"));
				Resultado.setStrdrd_ddm(result.getString("DRD_DDM"));
				Resultado.setStrdex_cdo(result.getString("DEX_CDO"));
				Resultado.setStrrpi_cper(result.getString("RPI_CPER"));
				Resultado.setStrexp_nex(result.getString("EXP_NEX"));
				Resultado.setStrrpi_cper_der_reb(result
						.getString("RPI_CPER_DER_REB"));
				Resultado.setStrdrd_mrd(result.getString("DRD_MRD"));
				Resultado.setStrdrd_iba(result.getString("DRD_IBA"));
				Resultado.setStrdrd_cus_b(result.getString("DRD_CUS_B"));
				Resultado.setStrdrd_dbl(result.getString("DRD_DBL"));
				Resultado.setStrdoc_nsre(result.getString("DOC_NSRE"));
				vecResult.addElement(Resultado);
			}
		}
		catch (SQLException se) {
			//manejo de la excepción
			icamLog.error("[Daogeatbdrd.selectgeatbdrd] SQLException: " + se.getMessage(), se);
			// Unlike the other methods, the message here also carries the full query text, which
			// helps trace which key failed.
			throw new DAOExeption(se.getMessage() + "" + queryStr, se.getErrorCode());
		}
		finally {
			// The ResultSet is closed before its Statement; close failures are only logged, so
			// they never replace an exception already thrown from the try block.
			if (result != null) {
				try {
					result.close();
				}
				catch (SQLException e) {
					icamLog.error("Error tancant result set " + e.getMessage(), e);
				}
			}
			if (stmt != null) {
				try {
					stmt.close();
				}
				catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
			}
		}
		icamLog.debug("[Daogeatbdrd.selectgeatbdrd] fi");
		return vecResult;
	}

	/**
	 * Writes every column of the record as one new row; the Connection is neither committed nor
	 * closed here, so that stays with the caller.
	 */
	public void insertgeatbdrd(Connection connOracle_,Atgeatbdrd atgeatbdrd_) throws
	DAOExeption {
		icamLog.debug("[Daogeatbdrd.insertgeatbdrd] inici");
		_atgeatbdrd = atgeatbdrd_;
		Statement stmt = null;
		// Every getter is dereferenced, so none may return null. Numeric columns (DRD_CRD,
		// DEX_CDO, EXP_NEX, DOC_NSRE) go in unquoted and become SQL null when empty, e.g.
		// getStrdex_cdo() "" gives null and "42" gives 42. Date columns become null or
		// TO_DATE('value','DD/MM/YYYY HH24:MI:SS'). Text columns are always wrapped in quotes
		// after passing through Append_SingleQuote, so an empty text value is sent as '' rather
		// than null.
		String queryStr = "INSERT INTO " + "geatbdrd" + "("
				+ "DRD_CRD" + "," + "DRD_IRD" + "," + "DRD_DRD" + ","
				+ "DRD_CUS_A" + "," + "DRD_DAL" + "," + "DRD_CUS_M" + ","
				+ "DRD_DDM" + "," + "DEX_CDO" + "," + "RPI_CPER" + ","
				+ "EXP_NEX" + "," + "RPI_CPER_DER_REB" + "," + "DRD_MRD" + ","
				+ "DRD_IBA" + "," + "DRD_CUS_B" + "," + "DRD_DBL" + ","
				+ "DOC_NSRE" + ")" + "VALUES " + "("
				+ (_atgeatbdrd.getStrdrd_crd().equals("") ? "null" : _atgeatbdrd.getStrdrd_crd()) + ","
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrdrd_ird()) + "',"
				+ (_atgeatbdrd.getStrdrd_drd().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_drd() + "','DD/MM/YYYY HH24:MI:SS')") + ","
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrdrd_cus_a()) + "',"
				+ (_atgeatbdrd.getStrdrd_dal().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_dal() + "','DD/MM/YYYY HH24:MI:SS')") + ","
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrdrd_cus_m()) + "',"
				+ (_atgeatbdrd.getStrdrd_ddm().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_ddm() + "','DD/MM/YYYY HH24:MI:SS')") + ","
				+ (_atgeatbdrd.getStrdex_cdo().equals("") ? "null" : _atgeatbdrd.getStrdex_cdo()) + ","
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrrpi_cper()) + "',"
				+ (_atgeatbdrd.getStrexp_nex().equals("") ? "null" : _atgeatbdrd.getStrexp_nex()) + ","
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrrpi_cper_der_reb()) + "',"
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrdrd_mrd()) + "',"
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrdrd_iba()) + "',"
				+ "'" + Append_SingleQuote(_atgeatbdrd.getStrdrd_cus_b()) + "',"
				+ (_atgeatbdrd.getStrdrd_dbl().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_dbl() + "','DD/MM/YYYY HH24:MI:SS')") + ","
				+ (_atgeatbdrd.getStrdoc_nsre().equals("") ? "null" : _atgeatbdrd.getStrdoc_nsre())
				+ ")";
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);

			// Logged only after a successful execute; a failing statement is reported through the
			// catch block instead.
			icamLog.debug("[Daogeatbdrd.insertgeatbdrd] QUERY: "+queryStr);
		}
		catch (SQLException se) {
			//manejo de la excepción)
			icamLog.error("[Daogeatbdrd.insertgeatbdrd] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				}
				catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
			}
		}
		icamLog.debug("[Daogeatbdrd.insertgeatbdrd] fi");
	}

	/**
	 * Removes the row whose DRD_CRD equals the record's key; no other field of the argument is
	 * used.
	 */
	public void deletegeatbdrd(Connection connOracle_,Atgeatbdrd atgeatbdrd_) throws
	DAOExeption {
		icamLog.debug("[Daogeatbdrd.deletegeatbdrd] inici");
		_atgeatbdrd = atgeatbdrd_;
		Statement stmt = null;
		String queryStr = "DELETE FROM geatbdrd WHERE DRD_CRD= "+_atgeatbdrd.getStrdrd_crd();
		try {
			stmt = connOracle_.createStatement();
			// The affected-row count is ignored, so deleting a key that does not exist completes
			// without error.
			stmt.executeUpdate(queryStr);
		}
		catch (SQLException se) {
			//manejo de la excepción
			icamLog.error("[Daogeatbdrd.deletegeatbdrd] SQLException:" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				}
				catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
			}
		}
		icamLog.debug("[Daogeatbdrd.deletegeatbdrd] fi");
	}

	/**
	 * Rewrites every non-key column of the row identified by DRD_CRD from the record, so fields
	 * left empty in the record clear the stored values rather than keeping them.
	 */
	public void updategeatbdrd(Connection connOracle_,Atgeatbdrd atgeatbdrd_) throws
	DAOExeption {
		icamLog.debug("[Daogeatbdrd.updategeatbdrd] inici");
		_atgeatbdrd = atgeatbdrd_;
		Statement stmt = null;
		// METODO de ACTUALIZACION
		String queryStr = "UPDATE geatbdrd SET ";
		// Text columns are always quoted, while date and numeric columns below use the same
		// empty-to-null rule as the insert.
		queryStr += "DRD_IBA='"+ Append_SingleQuote(_atgeatbdrd.getStrdrd_iba()) + "',";
		queryStr += "DRD_CUS_B='"+ Append_SingleQuote(_atgeatbdrd.getStrdrd_cus_b()) + "',";
		queryStr += "DRD_DBL="+ (_atgeatbdrd.getStrdrd_dbl().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_dbl() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "DOC_NSRE="+ (_atgeatbdrd.getStrdoc_nsre().equals("") ? "null" : _atgeatbdrd.getStrdoc_nsre())+",";
		queryStr += "DRD_IRD='"+ Append_SingleQuote(_atgeatbdrd.getStrdrd_ird()) + "',";
		queryStr += "DRD_DRD="+ (_atgeatbdrd.getStrdrd_drd().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_drd() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "DRD_CUS_A='"+ Append_SingleQuote(_atgeatbdrd.getStrdrd_cus_a()) + "',";
		queryStr += "DRD_DAL="+ (_atgeatbdrd.getStrdrd_dal().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_dal() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "DRD_CUS_M='"+ Append_SingleQuote(_atgeatbdrd.getStrdrd_cus_m()) + "',";
		queryStr += "DRD_DDM="+ (_atgeatbdrd.getStrdrd_ddm().equals("") ? "null" : "TO_DATE('"+_atgeatbdrd.getStrdrd_ddm() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "DEX_CDO="+ (_atgeatbdrd.getStrdex_cdo().equals("") ? "null" : _atgeatbdrd.getStrdex_cdo()) + ",";
		queryStr += "RPI_CPER='"+ Append_SingleQuote(_atgeatbdrd.getStrrpi_cper()) + "',";
		queryStr += "EXP_NEX="+ (_atgeatbdrd.getStrexp_nex().equals("") ? "null" : _atgeatbdrd.getStrexp_nex()) + ",";
		queryStr += "RPI_CPER_DER_REB='"+ Append_SingleQuote(_atgeatbdrd.getStrrpi_cper_der_reb()) + "',";
		// Last column in the SET list, so it carries no trailing comma before the WHERE clause.
		queryStr += "DRD_MRD='"+ Append_SingleQuote(_atgeatbdrd.getStrdrd_mrd()) + "'";

		queryStr += " WHERE ";
		// The key is unquoted as in the select and delete; if no row matches, executeUpdate simply
		// changes nothing and no exception is raised.
		queryStr += "DRD_CRD= "+_atgeatbdrd.getStrdrd_crd() + "";

		// The full statement is logged before execution, so it appears in the debug log even when
		// the update then fails.
		icamLog.debug("[Daogeatbdrd.updategeatbdrd] queryStr: "+queryStr.toString());

		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Update ok");
		}
		catch (SQLException se) {
			//manejo de la excepción)
			icamLog.error("[Daogeatbdrd.updategeatbdrd] SQLException: " + se.getMessage(), se);
			// The query text is not included here, unlike in the select; the SQL can be taken from
			// the debug line logged above.
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				}
				catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
			}
		}
		icamLog.debug("[Daogeatbdrd.updategeatbdrd] fi");
	}
}
