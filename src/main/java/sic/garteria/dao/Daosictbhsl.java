/*
 * Reads, inserts, deletes and updates rows of the sictbhsl table over a JDBC connection supplied
 * by the caller, building each SQL statement as text from the string getters of an Atsictbhsl.
 * Select, delete and update all find rows by the same five key columns: HSL_DAL, RCI_NIC, SLC_CRA,
 * SLC_CTC and SLC_NSIP. Date columns go to and from the database as text in DD/MM/YYYY HH24:MI:SS
 * format. Any SQLException is logged and rethrown as DAOExeption with its error code. The methods
 * neither commit nor close the connection.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbhsl;

public class Daosictbhsl extends DaoTabla{
	public static Logger icamLog = Logger.getLogger(Daosictbhsl.class);
	/**
	 * Each public method sets this field to its argument before building the query, so it holds
	 * only the most recent argument and is shared by every call on this instance.
	 */
	private Atsictbhsl _atsictbhsl= null;
	
	/**
	 * Returns a Vector holding at most one Atsictbhsl, or an empty Vector when no row matches the
	 * key.
	 */
	public Vector selectsictbhsl (Connection connOracle_, Atsictbhsl atsictbhsl_) throws DAOExeption {
		Vector vecResult = new Vector();
		Atsictbhsl Resultado = null;
		_atsictbhsl = atsictbhsl_;
		Statement stmt = null;
		ResultSet result = null;
		
		// RCI_NIC and SLC_NSIP are put in the statement without quotes, so their getters must
		// return numeric text. The two text keys are quoted and passed through Append_SingleQuote.
		// TO_CHAR returns the dates in the same format that TO_DATE reads, so a fetched object can
		// be passed back as a key.
		String queryStr = "SELECT "
			+ "NVL(SLC_NSIP,'') SLC_NSIP,"
			+ "NVL(SLC_CTC,'') SLC_CTC,"
			+ "NVL(SLC_CRA,'') SLC_CRA,"
			+ "NVL(RCI_NIC,'') RCI_NIC,"
			+ "NVL (TO_CHAR(HSL_DAL,'DD/MM/YYYY HH24:MI:SS'), '') HSL_DAL,"
			+ "NVL(HSL_NSRE_E,'') HSL_NSRE_E,"
			+ "NVL(HSL_CMT,'') HSL_CMT,"
			+ "NVL(HSL_CGC,'') HSL_CGC,"
			+ "NVL(HSL_CSL,'') HSL_CSL,"
			+ "NVL(HSL_DLTR,'') HSL_DLTR,"
			+ "NVL(HSL_TEPA,'') HSL_TEPA,"
			+ "NVL (TO_CHAR(HSL_DAL_SLC,'DD/MM/YYYY HH24:MI:SS'), '') HSL_DAL_SLC"
			+ " " 
			+ "FROM sictbhsl WHERE "
			+ "HSL_DAL= TO_DATE('"+_atsictbhsl.getStrhsl_dal()+"','DD/MM/YYYY HH24:MI:SS') AND "
			+ "RCI_NIC= "+_atsictbhsl.getStrrci_nic()+" AND "
			+ "SLC_CRA= '"+Append_SingleQuote(_atsictbhsl.getStrslc_cra())+"' AND "
			+ "SLC_CTC= '"+Append_SingleQuote(_atsictbhsl.getStrslc_ctc())+"' AND "
			+ "SLC_NSIP= "+_atsictbhsl.getStrslc_nsip()+"" 
			+ "";
		try{
			stmt = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			// Only the first row is read, even if several rows match.
			if (result.next()){
				Resultado = new Atsictbhsl();
				Resultado.setStrslc_nsip(result.getString("SLC_NSIP"));
				Resultado.setStrslc_ctc(result.getString("SLC_CTC"));
				Resultado.setStrslc_cra(result.getString("SLC_CRA"));
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrhsl_dal(result.getString("HSL_DAL"));
				Resultado.setStrhsl_nsre_e(result.getString("HSL_NSRE_E"));
				Resultado.setStrhsl_cmt(result.getString("HSL_CMT"));
				Resultado.setStrhsl_cgc(result.getString("HSL_CGC"));
				Resultado.setStrhsl_csl(result.getString("HSL_CSL"));
				Resultado.setStrhsl_dltr(result.getString("HSL_DLTR"));
				Resultado.setStrhsl_tepa(result.getString("HSL_TEPA"));
				Resultado.setStrhsl_dal_slc(result.getString("HSL_DAL_SLC"));
				vecResult.addElement(Resultado);
			} 
			log.debug("[Daosictbhsl.selectsictbhsl]: Select ok: " + queryStr );
		} catch (SQLException se) {
			log.error( se.getMessage(), se);
			// The query text is added directly after the driver message with no separator, so
			// callers see which statement failed.
			throw new DAOExeption(se.getMessage() + queryStr , se.getErrorCode());
		} finally {
		// The result set is closed before its statement, and each close has its own catch, so a
		// failure on one does not skip the other.
		if (result!=null)
			try {
				result.close();
			} catch (SQLException e) {
				icamLog.error("Error tancant result set " + e.getMessage(), e);	
			}
		result = null;
		if (stmt!=null)
			try {
				stmt.close();
			} catch (SQLException e) {
				icamLog.error(" Error tancant statement"  + e.getMessage(), e);	
			}
		stmt=null;
		}

		return vecResult;
	}
	/**
	 * Every getter must return a non-null string, because several are checked with equals(""),
	 * which throws NullPointerException on null.
	 */
	public void insertsictbhsl (Connection connOracle_, Atsictbhsl atsictbhsl_) throws DAOExeption{
		_atsictbhsl = atsictbhsl_;
				
		Statement stmt = null;
		
		// Numeric and date columns become SQL null when their text is empty. For example, an empty
		// SLC_NSIP gives "null," and "42" gives "42,". The text columns are always quoted, so an
		// empty value is sent as ''.
		String queryStr =
			"INSERT INTO sictbhsl("
			+ "SLC_NSIP,"
			+ "SLC_CTC,"
			+ "SLC_CRA,"
			+ "RCI_NIC,"
			+ "HSL_DAL,"
			+ "HSL_NSRE_E,"
			+ "HSL_CMT,"
			+ "HSL_CGC,"
			+ "HSL_CSL,"
			+ "HSL_DLTR,"
			+ "HSL_TEPA,"
			+ "HSL_DAL_SLC"
			+ ")" 
			+ "VALUES ("
			+ (_atsictbhsl.getStrslc_nsip().equals("") ? "null" : _atsictbhsl.getStrslc_nsip()) +","
			+ "'" + Append_SingleQuote(_atsictbhsl.getStrslc_ctc()) +"',"
			+ "'" + Append_SingleQuote(_atsictbhsl.getStrslc_cra()) +"',"
			+ (_atsictbhsl.getStrrci_nic().equals("")		? "null" : _atsictbhsl.getStrrci_nic()) +","
			+ (_atsictbhsl.getStrhsl_dal().equals("") 		 ? "null" : "TO_DATE('"+_atsictbhsl.getStrhsl_dal()+"','DD/MM/YYYY HH24:MI:SS')") +","
			+ (_atsictbhsl.getStrhsl_nsre_e().equals("")	? "null" : _atsictbhsl.getStrhsl_nsre_e()) +","
			+ "'" + Append_SingleQuote(_atsictbhsl.getStrhsl_cmt()) +"',"
			+ (_atsictbhsl.getStrhsl_cgc().equals("")		? "null" : _atsictbhsl.getStrhsl_cgc()) +","
			+ "'" + Append_SingleQuote(_atsictbhsl.getStrhsl_csl()) +"',"
			+ "'" + Append_SingleQuote(_atsictbhsl.getStrhsl_dltr()) +"',"
			+ "'" + Append_SingleQuote(_atsictbhsl.getStrhsl_tepa()) +"',"
			+ (_atsictbhsl.getStrhsl_dal_slc().equals("")		? "null" : "TO_DATE('"+_atsictbhsl.getStrhsl_dal_slc()+"','DD/MM/YYYY HH24:MI:SS')") 
			+ ")";
		
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Insert ok");
		} catch (SQLException se) {
			// Unlike select, the query appears only in the log and not in the thrown exception's
			// message.
			log.error( se.getMessage() + " "+ queryStr,se );
			throw new DAOExeption(se.getMessage() , se.getErrorCode());
		} finally {
		if (stmt!=null)
			try {
				stmt.close();
			} catch (SQLException e) {
				icamLog.error(" Error tancant statement" + e.getMessage(), e);	
			}
		stmt=null;
		}
	}
	/**
	 * The WHERE clause is the same as in select. The affected row count is ignored, so a key that
	 * matches nothing completes without error.
	 */
	public void deletesictbhsl (Connection connOracle_,  Atsictbhsl atsictbhsl_) throws DAOExeption {
		_atsictbhsl = atsictbhsl_;
		Statement stmt = null;
		String queryStr = "DELETE FROM sictbhsl WHERE "
			+ "HSL_DAL= TO_DATE('"+_atsictbhsl.getStrhsl_dal()+"','DD/MM/YYYY HH24:MI:SS') AND "
			+ "RCI_NIC= "+_atsictbhsl.getStrrci_nic()+" AND "
			+ "SLC_CRA= '"+Append_SingleQuote(_atsictbhsl.getStrslc_cra())+"' AND "
			+ "SLC_CTC= '"+Append_SingleQuote(_atsictbhsl.getStrslc_ctc())+"' AND "
			+ "SLC_NSIP= "+_atsictbhsl.getStrslc_nsip()+""
			+ "";
		try{
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Delete ok");
		} catch (SQLException se) {
			log.error( se.getMessage(), se );
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
		if (stmt!=null)
			try {
				stmt.close();
			} catch (SQLException e) {
				icamLog.error(" Error tancant statement" + e.getMessage(), e);	
			}
		stmt=null;
		}
	}
	/**
	 * Rewrites the seven non-key columns of the row that matches the five key values. The key
	 * columns themselves never change here.
	 */
	public void updatesictbhsl (Connection connOracle_, Atsictbhsl atsictbhsl_) throws DAOExeption{
		_atsictbhsl = atsictbhsl_;
		Statement stmt = null;	
		String queryStr = "UPDATE sictbhsl SET ";
		queryStr += "HSL_TEPA='"+Append_SingleQuote(_atsictbhsl.getStrhsl_tepa())+"',";
		// HSL_DAL_SLC, HSL_NSRE_E and HSL_CGC follow the same empty-to-null rule as insert.
		// HSL_TEPA, HSL_CMT, HSL_CSL and HSL_DLTR are always written as quoted text.
		queryStr += "HSL_DAL_SLC="+(_atsictbhsl.getStrhsl_dal_slc().equals("")	? "null" : "TO_DATE('"+_atsictbhsl.getStrhsl_dal_slc()+"','DD/MM/YYYY HH24:MI:SS')")+",";
		queryStr += "HSL_NSRE_E="+(_atsictbhsl.getStrhsl_nsre_e().equals("")	? "null" : _atsictbhsl.getStrhsl_nsre_e())+",";
		queryStr += "HSL_CMT='"+Append_SingleQuote(_atsictbhsl.getStrhsl_cmt())+"',";
		queryStr += "HSL_CGC="+(_atsictbhsl.getStrhsl_cgc().equals("")			? "null" : _atsictbhsl.getStrhsl_cgc())+",";
		queryStr += "HSL_CSL='"+Append_SingleQuote(_atsictbhsl.getStrhsl_csl())+"',";
		// This is the last SET item, so it has no trailing comma before WHERE.
		queryStr += "HSL_DLTR='"+Append_SingleQuote(_atsictbhsl.getStrhsl_dltr())+"'"; 
		queryStr += " WHERE ";
		queryStr += "HSL_DAL= TO_DATE('"+_atsictbhsl.getStrhsl_dal()+"','DD/MM/YYYY HH24:MI:SS') AND ";
		queryStr += "RCI_NIC= "+_atsictbhsl.getStrrci_nic()+" AND ";
		queryStr += "SLC_CRA= '"+Append_SingleQuote(_atsictbhsl.getStrslc_cra())+"' AND ";
		queryStr += "SLC_CTC= '"+Append_SingleQuote(_atsictbhsl.getStrslc_ctc())+"' AND ";
		queryStr += "SLC_NSIP= "+_atsictbhsl.getStrslc_nsip()+""; 
		try {
			stmt = connOracle_.createStatement();
			// The update count is discarded, so an update whose key matches no row succeeds
			// silently.
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Update ok");
		} catch (SQLException se) {
			log.error( se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally {
		if (stmt!=null)
			try {
				stmt.close();
			} catch (SQLException e) {
				icamLog.error(" Error tancant statement" + e.getMessage(), e);	
			}
		stmt=null;
		}
	}
}
