/*
 * Reads and writes rows of table sictbnas through JDBC, one Atsictbnas bean per row, with NAS_NASS
 * as the lookup key. Reads go through getNASbyNASS. Insert and update share the private executar,
 * which binds the bean's three fields by fixed position. Each path closes its statement in tancar.
 * The caller supplies the open Connection and keeps it: nothing here commits, rolls back or closes
 * it. SQL errors are logged and rethrown as DAOExeption with the vendor error code.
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
import sic.garteria.at.Atsictbnas;

/**
 * Entitat DAO de la taula sictbnas (numeros d'afiliacio a la seguretat social)
 */
public class Daosictbnas extends DaoTabla {

	public static Logger icamLog = Logger.getLogger(Daosictbnas.class);

	/**
	 * Gives the same result as getNASbyNASS.
	 */
	public Vector selectsictbnas(Connection connOracle_, Atsictbnas atsictbnas_) throws DAOExeption {
		return getNASbyNASS(connOracle_, atsictbnas_);
	}

	/**
	 * Returns every row whose NAS_NASS equals the bean's value, each copied into a fresh bean; no
	 * match gives an empty Vector, not null.
	 */
	public Vector getNASbyNASS(Connection connOracle_, Atsictbnas atsictbnas_) throws DAOExeption {
		Vector vecResult = new Vector();
		String queryStr = "SELECT NVL(NAS_NASS,'') NAS_NASS, NVL(NAS_CECO,'') NAS_CECO, NVL(NAS_IPTT,'') NAS_IPTT FROM sictbnas WHERE NAS_NASS = ?";
		PreparedStatement stmt = null;
		ResultSet result = null;
		try {
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, atsictbnas_.getStrnas_nass());
			result = stmt.executeQuery();
			while (result.next()) {
				Atsictbnas resultado = new Atsictbnas();
				resultado.setStrnas_nass(result.getString("NAS_NASS"));
				resultado.setStrnas_ceco(result.getString("NAS_CECO"));
				resultado.setStrnas_iptt(result.getString("NAS_IPTT"));
				vecResult.addElement(resultado);
			}
			// The finally block still runs after this return, so the result set and statement are
			// closed before the caller uses the Vector.
			return vecResult;
		} catch (SQLException se) {
			icamLog.error(se.getMessage(), se);
			// Only the message and code travel on in the new exception, which is why the full
			// exception is logged on the line above.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			tancar(result, stmt);
		}
	}

	/**
	 * Columns are listed as CECO, IPTT, NASS so that executar's fixed binding of ceco, iptt and
	 * nass to positions one, two and three lines up.
	 */
	public void insertsictbnas(Connection connOracle_, Atsictbnas atsictbnas_) throws DAOExeption {
		executar(connOracle_, "INSERT INTO sictbnas (NAS_CECO, NAS_IPTT, NAS_NASS) VALUES (?, ?, ?)", atsictbnas_);
	}

	public void updatesictbnas(Connection connOracle_, Atsictbnas atsictbnas_) throws DAOExeption {
		// The same binding works because NASS is the third placeholder, in the WHERE clause. The
		// key itself is never changed, and an unmatched key updates no rows without any error.
		executar(connOracle_, "UPDATE sictbnas SET NAS_CECO = ?, NAS_IPTT = ? WHERE NAS_NASS = ?", atsictbnas_);
	}

	/**
	 * Only NAS_NASS is used; the bean's other fields are ignored.
	 */
	public void deletesictbnas(Connection connOracle_, Atsictbnas atsictbnas_) throws DAOExeption {
		PreparedStatement stmt = null;
		try {
			stmt = connOracle_.prepareStatement("DELETE FROM sictbnas WHERE NAS_NASS = ?");
			stmt.setString(1, atsictbnas_.getStrnas_nass());
			stmt.executeUpdate();
		} catch (SQLException se) {
			icamLog.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
			tancar(null, stmt);
		}
	}

	/**
	 * Any SQL passed here must have exactly three placeholders, in the order ceco, iptt, nass.
	 */
	private void executar(Connection connOracle_, String queryStr, Atsictbnas at) throws DAOExeption {
		PreparedStatement stmt = null;
		try {
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, at.getStrnas_ceco());
			stmt.setString(2, at.getStrnas_iptt());
			stmt.setString(3, at.getStrnas_nass());
			stmt.executeUpdate();
		} catch (SQLException se) {
			icamLog.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			tancar(null, stmt);
		}
	}

	/**
	 * Close failures are only logged, so they never replace the result or exception of the calling
	 * method.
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
