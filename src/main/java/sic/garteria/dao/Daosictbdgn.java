/*
 * Reads and writes rows of the sictbdgn table, keyed by the pair DGN_CDI and DGN_DIV, where
 * DGN_DIV is a date. Each method stores its argument in _atsictbdgn, builds SQL on a
 * caller-supplied connection, binds values through an idx counter, and closes only its own
 * statement. Dates are exchanged as 'DD/MM/YYYY HH24:MI:SS' text. Empty DIV, NDE or DFV values are
 * written as SQL null, and their placeholders are left out of the statement.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbdgn;

public class Daosictbdgn extends DaoTabla{
 
 	/* Logger for log4j */
    public static Logger icamLog = Logger.getLogger(Daosictbdgn.class);

	/**
	 * Replaced at the start of each method; the SQL and binds in that call read from it.
	 */
	private Atsictbdgn _atsictbdgn = null;

	public Vector selectsictbdgn(Connection connOracle_, Atsictbdgn atsictbdgn_)
	throws DAOExeption{

		Vector vecResult =new Vector();
		Atsictbdgn Resultado= null;
		_atsictbdgn = atsictbdgn_;
		
		PreparedStatement stmt = null;
		ResultSet result = null;

		// The key is CDI, passed through Append_SingleQuote into the text, plus DIV bound as a
		// parameter. DIV must be in the same date format for TO_DATE to parse it and match.
		String queryStr = "SELECT " +
		"NVL(DGN_CDI,'') DGN_CDI," +
		"NVL (TO_CHAR(DGN_DIV,'DD/MM/YYYY HH24:MI:SS'), '') DGN_DIV," +
		"NVL(DGN_DAD,'') DGN_DAD," +
		"NVL(DGN_DLD,'') DGN_DLD," +
		"NVL(DGN_DSAD,'') DGN_DSAD," +
		"NVL(DGN_NDE,'') DGN_NDE," +
		"NVL (TO_CHAR(DGN_DFV,'DD/MM/YYYY HH24:MI:SS'), '') DGN_DFV," +
		"NVL(DGN_CUS_A,'') DGN_CUS_A," +
		"NVL(DGN_CUS_M,'') DGN_CUS_M " +
		"FROM sictbdgn " +
		"WHERE DGN_CDI= '" +	Append_SingleQuote(_atsictbdgn.getStrdgn_cdi()) + "' AND " + 
		"DGN_DIV= TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')";

		try {
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, _atsictbdgn.getStrdgn_div());
           	result = stmt.executeQuery();
			// si este pideTti no tiene registros como resultado no se rellena el vector
           	if (result.next())
			{
				Resultado= new Atsictbdgn();
				Resultado.setStrdgn_cdi(result.getString("DGN_CDI"));	
				Resultado.setStrdgn_div(result.getString("DGN_DIV"));	
				Resultado.setStrdgn_dad(result.getString("DGN_DAD"));	
				Resultado.setStrdgn_dld(result.getString("DGN_DLD"));	
				Resultado.setStrdgn_dsad(result.getString("DGN_DSAD"));
				Resultado.setStrdgn_nde(result.getString("DGN_NDE"));	
				Resultado.setStrdgn_dfv(result.getString("DGN_DFV"));	
				Resultado.setStrdgn_cus_a(result.getString("DGN_CUS_A"));
				Resultado.setStrdgn_cus_m(result.getString("DGN_CUS_M"));
		       	vecResult.addElement(Resultado);
			}
			log.debug(this.getClass().getName() + ": Select ok");
			return vecResult;
		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			// The result set is closed before the statement, and close failures are only logged so
			// the return or exception is kept.
			if ( result != null)
			{
				try {
					result.close();
				} catch (SQLException e) {
					icamLog.error("Error tancant result set " + e.getMessage(), e);
				}
				result = null;
			}
			if ( stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}
	
	public void insertsictbdgn (Connection connOracle_, Atsictbdgn atsictbdgn_)
	throws DAOExeption{
		_atsictbdgn = atsictbdgn_;
		PreparedStatement stmt = null;

		// For example, with DIV and NDE empty the values become
		// "(?,null,?,?,?,null,TO_DATE(...),?,?)" with seven binds: CDI, DAD, DLD, DSAD, DFV, CUS_A
		// and CUS_M.
		String queryStr = "INSERT INTO sictbdgn" +
		"(DGN_CDI,DGN_DIV,DGN_DAD,DGN_DLD,DGN_DSAD,DGN_NDE,DGN_DFV,DGN_CUS_A,DGN_CUS_M)" +
		"VALUES " +
		"(?," +
		(_atsictbdgn.getStrdgn_div().equals("")? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + "," +
		"?," +
		"?," +
		"?," +
		(_atsictbdgn.getStrdgn_nde().equals("")? "null" : "?") + "," +
		(_atsictbdgn.getStrdgn_dfv().equals("")? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + "," +
		"?," +
		"?)";

		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			int idx = 1;
			stmt.setString(idx++, _atsictbdgn.getStrdgn_cdi());
			// Each optional bind repeats the empty test used to build the SQL, so idx stays
			// aligned with the placeholders.
			if (!_atsictbdgn.getStrdgn_div().equals("")) {
				stmt.setString(idx++, _atsictbdgn.getStrdgn_div());
			}
			stmt.setString(idx++, _atsictbdgn.getStrdgn_dad());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_dld());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_dsad());
			if (!_atsictbdgn.getStrdgn_nde().equals("")) {
				stmt.setString(idx++, _atsictbdgn.getStrdgn_nde());
			}
			if (!_atsictbdgn.getStrdgn_dfv().equals("")) {
				stmt.setString(idx++, _atsictbdgn.getStrdgn_dfv());
			}
			stmt.setString(idx++, _atsictbdgn.getStrdgn_cus_a());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_cus_m());
			stmt.executeUpdate();
			log.debug(this.getClass().getName() + ": Insert ok");
		}
		catch (SQLException se)
		{
			log.error(se.getMessage() + " " + queryStr, se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}

	public void deletesictbdgn(Connection connOracle_, Atsictbdgn atsictbdgn_)
	throws DAOExeption{
		_atsictbdgn = atsictbdgn_;
		PreparedStatement stmt = null;

		// Both key parts are bound, so the delete removes only the rows with that CDI at that
		// exact DIV timestamp.
		String queryStr = "DELETE FROM sictbdgn WHERE " +
		"DGN_CDI= ? AND " +
		"DGN_DIV= TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')";

		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atsictbdgn.getStrdgn_cdi());
			stmt.setString(2, _atsictbdgn.getStrdgn_div());
			stmt.executeUpdate();
			log.debug(this.getClass().getName() + ": Delete ok");
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}

	public void updatesictbdgn(Connection connOracle_, Atsictbdgn atsictbdgn_)
	throws DAOExeption{
		_atsictbdgn = atsictbdgn_;
		PreparedStatement stmt = null;

		// DAD, DLD, DSAD, CUS_A and CUS_M are always overwritten, and NDE and DFV become null when
		// empty. For example, with NDE empty and DFV set there are eight binds, ending with CDI
		// and DIV.
		String queryStr = "UPDATE sictbdgn SET ";
		queryStr += "DGN_DAD=?,";
		queryStr += "DGN_DLD=?,";
		queryStr += "DGN_DSAD=?,";
		queryStr += "DGN_NDE=" + (_atsictbdgn.getStrdgn_nde().equals("")? "null" : "?") + ",";
		queryStr += "DGN_DFV=" + (_atsictbdgn.getStrdgn_dfv().equals("")? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "DGN_CUS_A=?,";
		queryStr += "DGN_CUS_M=?";
		queryStr += " WHERE ";
		queryStr += "DGN_CDI= ? AND ";
		queryStr += "DGN_DIV= TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')";

		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			int idx = 1;
			stmt.setString(idx++, _atsictbdgn.getStrdgn_dad());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_dld());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_dsad());
			if (!_atsictbdgn.getStrdgn_nde().equals("")) {
				stmt.setString(idx++, _atsictbdgn.getStrdgn_nde());
			}
			if (!_atsictbdgn.getStrdgn_dfv().equals("")) {
				stmt.setString(idx++, _atsictbdgn.getStrdgn_dfv());
			}
			stmt.setString(idx++, _atsictbdgn.getStrdgn_cus_a());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_cus_m());
			// The key binds come last because the WHERE clause follows every SET placeholder.
			stmt.setString(idx++, _atsictbdgn.getStrdgn_cdi());
			stmt.setString(idx++, _atsictbdgn.getStrdgn_div());
			stmt.executeUpdate();
			log.debug(this.getClass().getName() + ": Update ok");
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			// A close failure is logged and swallowed, so it cannot hide an exception from the
			// update.
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}
}
