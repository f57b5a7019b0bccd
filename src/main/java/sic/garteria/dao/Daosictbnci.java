/*
 * Reads and writes sictbnci rows through JDBC. Each row pairs an RCI_NIC with a NAS_NASS and holds
 * NAS_CECO, NCI_TAA and a date, NCI_DBL, which moves as text in DD/MM/YYYY HH24:MI:SS form. Lookup
 * by RCI_NIC goes through getNCIbyNIC. Insert and update share executar, whose insert flag picks
 * the bind order, and setBaixaLogica only sets or clears NCI_DBL. Updates find a row by RCI_NIC
 * and NAS_NASS together. The caller owns the Connection and any commit.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbnci;

/**
 * Entitat DAO de la taula sictbnci (NASS de cada ciutada)
 */
public class Daosictbnci extends DaoTabla {

	public static Logger icamLog = Logger.getLogger(Daosictbnci.class);

	/**
	 * Gives the same result as getNCIbyNIC.
	 */
	public Vector selectsictbnci(Connection connOracle_, Atsictbnci atsictbnci_) throws DAOExeption {
		return getNCIbyNIC(connOracle_, atsictbnci_);
	}

	/**
	 * Returns all rows for the bean's RCI_NIC, newest NCI_DBL first. Rows with a null NCI_DBL come
	 * ahead of dated ones, because Oracle ranks nulls highest in a descending sort. No match gives
	 * an empty Vector.
	 */
	public Vector getNCIbyNIC(Connection connOracle_, Atsictbnci atsictbnci_) throws DAOExeption {
		Vector vecResult = new Vector();
		// TO_CHAR produces the same DD/MM/YYYY HH24:MI:SS text that insert and update parse with
		// TO_DATE, so a value read here can be written back unchanged.
		String queryStr = "SELECT NVL(RCI_NIC,'') RCI_NIC, NVL(NAS_NASS,'') NAS_NASS, NVL(NAS_CECO,'') NAS_CECO, "
				+ "NVL(NCI_TAA,'') NCI_TAA, NVL(TO_CHAR(NCI_DBL,'DD/MM/YYYY HH24:MI:SS'),'') NCI_DBL "
				+ "FROM sictbnci WHERE RCI_NIC = ? ORDER BY NCI_DBL DESC";
		PreparedStatement stmt = null;
		ResultSet result = null;
		try {
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, atsictbnci_.getStrrci_nic());
			result = stmt.executeQuery();
			while (result.next()) {
				Atsictbnci resultado = new Atsictbnci();
				resultado.setStrrci_nic(result.getString("RCI_NIC"));
				resultado.setStrnas_nass(result.getString("NAS_NASS"));
				resultado.setStrnas_ceco(result.getString("NAS_CECO"));
				resultado.setStrnci_taa(result.getString("NCI_TAA"));
				resultado.setStrnci_dbl(result.getString("NCI_DBL"));
				vecResult.addElement(resultado);
			}
			return vecResult;
		} catch (SQLException se) {
			icamLog.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			tancar(result, stmt);
		}
	}

	/**
	 * The fifth value is parsed by TO_DATE with the same mask. A blank date reaches it as null,
	 * which stores no date.
	 */
	public void insertsictbnci(Connection connOracle_, Atsictbnci atsictbnci_) throws DAOExeption {
		executar(connOracle_, "INSERT INTO sictbnci (RCI_NIC, NAS_NASS, NAS_CECO, NCI_TAA, NCI_DBL) VALUES (?, ?, ?, ?, "
				+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'))", atsictbnci_, true);
	}

	/**
	 * Rewrites CECO, TAA and DBL for one RCI_NIC and NAS_NASS pair; the two key columns cannot be
	 * changed through this call.
	 */
	public void updatesictbnci(Connection connOracle_, Atsictbnci atsictbnci_) throws DAOExeption {
		executar(connOracle_, "UPDATE sictbnci SET NAS_CECO = ?, NCI_TAA = ?, NCI_DBL = TO_DATE(?,'DD/MM/YYYY HH24:MI:SS') "
				+ "WHERE RCI_NIC = ? AND NAS_NASS = ?", atsictbnci_, false);
	}

	/**
	 * Baixa logica (data de baixa avui) o la desfa (sense data de baixa) del NASS del ciutada.
	 */
	public void setBaixaLogica(Connection connOracle_, Atsictbnci atsictbnci_, boolean baixa) throws DAOExeption {
		// Only the fixed words SYSDATE or NULL are joined into the SQL, and the keys are bound.
		// SYSDATE is the database server's clock, not the client's.
		String queryStr = "UPDATE sictbnci SET NCI_DBL = " + (baixa ? "SYSDATE" : "NULL") + " WHERE RCI_NIC = ? AND NAS_NASS = ?";
		PreparedStatement stmt = null;
		try {
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, atsictbnci_.getStrrci_nic());
			stmt.setString(2, atsictbnci_.getStrnas_nass());
			stmt.executeUpdate();
		} catch (SQLException se) {
			icamLog.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			tancar(null, stmt);
		}
	}

	/**
	 * With insert true the binds are NIC, NASS, CECO, TAA, DBL, matching the INSERT column list.
	 * With false they are CECO, TAA, DBL for SET and then NIC, NASS for WHERE. Passing the wrong
	 * flag would write key values into data columns.
	 */
	private void executar(Connection connOracle_, String queryStr, Atsictbnci at, boolean insert) throws DAOExeption {
		PreparedStatement stmt = null;
		// A blank date is sent as SQL null instead of text for TO_DATE to parse.
		String dbl = at.getStrnci_dbl().equals("") ? null : at.getStrnci_dbl();
		try {
			stmt = connOracle_.prepareStatement(queryStr);
			if (insert) {
				stmt.setString(1, at.getStrrci_nic());
				stmt.setString(2, at.getStrnas_nass());
				stmt.setString(3, at.getStrnas_ceco());
				stmt.setString(4, at.getStrnci_taa());
				stmt.setString(5, dbl);
			} else {
				stmt.setString(1, at.getStrnas_ceco());
				stmt.setString(2, at.getStrnci_taa());
				stmt.setString(3, dbl);
				stmt.setString(4, at.getStrrci_nic());
				stmt.setString(5, at.getStrnas_nass());
			}
			stmt.executeUpdate();
		} catch (SQLException se) {
			icamLog.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			tancar(null, stmt);
		}
	}

	/**
	 * Close failures are logged only, so the caller's result or original exception stands.
	 */
	private void tancar(ResultSet result, PreparedStatement stmt) {
		try {
			if (result != null) result.close();
			if (stmt != null) stmt.close();
		} catch (SQLException e) {
			icamLog.error("Error tancant statement " + e.getMessage(), e);
		}
	}
}
