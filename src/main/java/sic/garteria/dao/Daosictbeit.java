/*
 * Reads and writes rows of the sictbeit table over JDBC, carrying each row in an Atsictbeit whose
 * fields are all strings. The find methods append conditions taken from a filter object to
 * QUERY_FIND and pass the query to the inherited executeQueryList. They open and close their own
 * connection unless one is passed in. The select, insert, delete and update methods work on a
 * connection the caller supplies and key on EIT_NSRE. Each stores its argument in the shared
 * _atsictbeit field before use and closes its statement in a finally block, and SQL errors become
 * DAOExeption.
 */
package sic.garteria.dao;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbeit;

/**
*
* Entitat DAO de la taula sictbeit
*/
public class Daosictbeit
                extends DaoTabla {

	// Objecte log
	public static Logger icamLog = Logger.getLogger(Daosictbeit.class);

	/**
	 * Argument of the select, insert, delete or update call in progress; each of those methods
	 * overwrites it before reading any field from it.
	 */
	private Atsictbeit _atsictbeit = null;

	/**
	 * Maps the empty string to null so the column is bound as SQL NULL, and passes other strings
	 * through unchanged; a null argument throws NullPointerException from equals.
	 */
	private static String nullIfEmpty(String value) {
		return value.equals("") ? null : value;
	}

	/**
	 * Dates come back as text, EIT_DBA and EIT_DAL as DD/MM/YYYY and EIT_DCL with HH24:MI:SS
	 * added. The trailing space after the table name lets find append WHERE directly.
	 */
	private static final String QUERY_FIND = "SELECT " +
	"NVL(EIT_NSRE,'') EIT_NSRE, \t\t" +
	"NVL(RCI_NIC,'') RCI_NIC, \t\t" +
	"NVL(EIT_CTC,'') EIT_CTC, \t\t" +
	"NVL (TO_CHAR(EIT_DBA,'DD/MM/YYYY'), '') EIT_DBA, \t\t" +
	"NVL(EIT_MBA,'') EIT_MBA, \t\t" +
	"NVL(EIT_IREC,'') EIT_IREC, \t\t" +
	"NVL(EIT_NDA,'') EIT_NDA, \t\t" +
	"NVL(EIT_NSRE_REC,'') EIT_NSRE_REC, \t\t" +
	"NVL (TO_CHAR(EIT_DAL,'DD/MM/YYYY'), '') EIT_DAL, \t\t" +
	"NVL(EIT_MALT,'') EIT_MALT, \t\t" +
	"NVL (TO_CHAR(EIT_DCL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DCL, \t\t" +
	"NVL(EIT_CUS_A,'') EIT_CUS_A," +
	"NVL(EIT_CUS_M,'') EIT_CUS_M " +
	"FROM sictbeit ";
	
	/**
	 * The filter is a freshly built Atsictbeit, so the rows returned are whatever
	 * getSearchConditions derives from its default field values.
	 */
	public List findAll() throws IcamModelException {
		return find(new Atsictbeit());
	}
	
	/**
	 * Uses the caller's connection and leaves it open; a DAOExeption is logged and rethrown as
	 * IcamModelException carrying only its message.
	 */
	public List findAll(Connection connexio) throws IcamModelException {
		try {
			return find(connexio, new Atsictbeit());
		} catch (DAOExeption e) {
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		}
	}

	public List find(Atsictbeit atsictbeit) throws IcamModelException {
		// This method owns the connection it opens here and closes it in finally, whether the
		// query succeeds or throws.
		Connection connexio = IcamDbManager.openConnection();
		List results = new ArrayList();
		try {
			results = find(connexio, atsictbeit);
		} catch (DAOExeption e) {
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		} finally {
			if (connexio != null) {
				try {
					connexio.close();
				} catch (SQLException e) {
					// A close failure is only logged, so it cannot replace the results or the
					// exception already propagating.
					log.error("Error tancant la connexio");
				}
			}
		}
		return results;
	}

	/**
	 * Cerca els registres que compleixen les condicions derivades dels
	 * camps informats a atsictbeit.
	 */
	public List find(Connection connexio, Atsictbeit atsictbeit) throws DAOExeption {
		String query = QUERY_FIND;
		// A null filter skips condition building, so the SELECT has no WHERE clause and returns
		// every row.
		if (atsictbeit != null) {
			Vector condicions = getSearchConditions(atsictbeit);
			if (condicions.size() > 0) {
				// The first condition opens the WHERE clause and each later one is joined with
				// AND. For conditions A=1 and B=2 the query ends with FROM sictbeit WHERE A=1 AND
				// B=2, and an empty vector leaves it unfiltered.
				query += "WHERE " + condicions.get(0);
			}
			for (int i = 1; i < condicions.size(); i++) {
				query += " AND " + (String) condicions.get(i);
			}
		}
		// Execution is left to the inherited executeQueryList, which is given Atsictbeit.class;
		// the connection is not closed here.
		return executeQueryList(Atsictbeit.class, query, connexio);
	}
	
	/**
	 * Returns a Vector holding the row whose EIT_NSRE equals the argument's key, or an empty
	 * Vector when none matches; only the first row is read, so there is never more than one
	 * element.
	 */
	public Vector selectsictbeit(Connection connOracle_, Atsictbeit atsictbeit_)throws DAOExeption{
	 	
		Vector vecResult = new Vector(); 
		Atsictbeit Resultado = null;

		_atsictbeit = atsictbeit_;
		Statement stmt = null;
		ResultSet result = null;
	
		String queryStr = "SELECT " +
		"NVL(EIT_NSRE,'') EIT_NSRE, \t\t" +
		"NVL(RCI_NIC,'') RCI_NIC, \t\t" +
		"NVL(EIT_CTC,'') EIT_CTC, \t\t" +
		"NVL (TO_CHAR(EIT_DBA,'DD/MM/YYYY'), '') EIT_DBA, \t\t" +
		"NVL(EIT_MBA,'') EIT_MBA, \t\t" +
		"NVL(EIT_IREC,'') EIT_IREC, \t\t" +
		"NVL(EIT_NDA,'') EIT_NDA, \t\t" +
		"NVL(EIT_NSRE_REC,'') EIT_NSRE_REC, \t\t" +
		"NVL (TO_CHAR(EIT_DAL,'DD/MM/YYYY'), '') EIT_DAL, \t\t" +
		"NVL(EIT_MALT,'') EIT_MALT, \t\t" +
		"NVL (TO_CHAR(EIT_DCL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DCL, \t\t" +
		"NVL(EIT_CUS_A,'') EIT_CUS_A," +
		"NVL(EIT_CUS_M,'') EIT_CUS_M " +
		"FROM sictbeit WHERE EIT_NSRE= ?";
	
		try{
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			// Kept in stmt so the finally block can close it even if binding or execution throws.
			stmt = pstmt;
			pstmt.setString(1, _atsictbeit.getStreit_nsre());
			result = pstmt.executeQuery();
			if (result.next()) {
				Resultado = new Atsictbeit();
				Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStreit_ctc(result.getString("EIT_CTC"));
				Resultado.setStreit_dba(result.getString("EIT_DBA"));
				Resultado.setStreit_mba(result.getString("EIT_MBA"));
				Resultado.setStreit_irec(result.getString("EIT_IREC"));
				Resultado.setStreit_nda(result.getString("EIT_NDA"));
				Resultado.setStreit_nsre_rec(result.getString("EIT_NSRE_REC"));
				Resultado.setStreit_dal(result.getString("EIT_DAL"));
				Resultado.setStreit_malt(result.getString("EIT_MALT"));
				Resultado.setStreit_dcl(result.getString("EIT_DCL"));
				Resultado.setStreit_cus_a(result.getString("EIT_CUS_A"));
				Resultado.setStreit_cus_m(result.getString("EIT_CUS_M"));
				vecResult.addElement(Resultado);
			}
     			log.debug(this.getClass().getName()+": Select ok");
			return vecResult;
		}
		catch(SQLException se){
		  log.error(se.getMessage(), se);
		// The query text is appended to the exception message and the vendor error code is passed
		// on.
		throw new DAOExeption(se.getMessage()+queryStr, se.getErrorCode());
		}
		finally {
			// Closes the result set before its statement; close errors are logged and swallowed so
			// they cannot replace the return value or the exception being thrown.
			if (result != null) {
				try{     	
					result.close();
				} catch (SQLException e) {
					this.icamLog.error("Error tancant result set " +e.getMessage(),e);
				}  
				result = null;
			}
	  	
			if (stmt != null) {
				try{ 
					stmt.close();
				} catch (SQLException e) {
					this.icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}   
				stmt= null;
			}
		}
	} // end of selectsictbeit()
	
	
	
	
	/**
	 * Inserts one row from the argument's fields on the caller's connection, neither committing
	 * nor closing it.
	 */
	public void insertsictbeit(Connection connOracle_, Atsictbeit atsictbeit_)throws DAOExeption{
	  
		_atsictbeit = atsictbeit_;
		Statement stmt = null;
		
		// EIT_DBA, EIT_DAL and EIT_DCL strings are parsed by TO_DATE with the pattern DD/MM/YYYY
		// HH24:MI:SS.
		String queryStr = "INSERT INTO sictbeit("+
		"EIT_NSRE,RCI_NIC,EIT_CTC,EIT_DBA,EIT_MBA,EIT_IREC,EIT_NDA,EIT_NSRE_REC,EIT_DAL,EIT_MALT,EIT_DCL,EIT_CUS_A,EIT_CUS_M"+
		")VALUES ("+
		"?,?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,?,?,"+
		"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?"+
		")";
		
		try{
		   PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
		   stmt = pstmt;
		   // Columns wrapped in nullIfEmpty store NULL when the field is empty; EIT_CTC, EIT_IREC,
		   // EIT_MALT, EIT_CUS_A and EIT_CUS_M are bound as given, empty strings included.
		   pstmt.setString(1, nullIfEmpty(_atsictbeit.getStreit_nsre()));
		   pstmt.setString(2, nullIfEmpty(_atsictbeit.getStrrci_nic()));
		   pstmt.setString(3, _atsictbeit.getStreit_ctc());
		   pstmt.setString(4, nullIfEmpty(_atsictbeit.getStreit_dba()));
		   pstmt.setString(5, nullIfEmpty(_atsictbeit.getStreit_mba()));
		   pstmt.setString(6, _atsictbeit.getStreit_irec());
		   pstmt.setString(7, nullIfEmpty(_atsictbeit.getStreit_nda()));
		   pstmt.setString(8, nullIfEmpty(_atsictbeit.getStreit_nsre_rec()));
		   pstmt.setString(9, nullIfEmpty(_atsictbeit.getStreit_dal()));
		   pstmt.setString(10, _atsictbeit.getStreit_malt());
		   pstmt.setString(11, nullIfEmpty(_atsictbeit.getStreit_dcl()));
		   pstmt.setString(12, _atsictbeit.getStreit_cus_a());
		   pstmt.setString(13, _atsictbeit.getStreit_cus_m());
		   pstmt.executeUpdate();
		   log.debug(this.getClass().getName()+": Insert ok");
		}
		catch(SQLException se){
			// Unlike the select, the query text goes only to the log, not into the DAOExeption
			// message.
			log.error(se.getMessage() + " " + queryStr, se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally {
			if (stmt != null) {
  	 			try{ 
					 stmt.close();
				} catch (SQLException e) {
					this.icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}   
     			stmt= null;
          	}
		}
	} // end of insertsictbeit()

	/**
	 * Removes every row whose EIT_NSRE equals the argument's key; the affected count is ignored,
	 * so a key with no row completes without error.
	 */
	public void deletesictbeit(Connection connOracle_, Atsictbeit atsictbeit_)throws DAOExeption{
  	  
		_atsictbeit = atsictbeit_;
		Statement stmt = null;
		
		String queryStr = "DELETE FROM sictbeit "+
		" WHERE EIT_NSRE = ?";
		try{
		   PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
		   stmt = pstmt;
		   pstmt.setString(1, _atsictbeit.getStreit_nsre());
		   pstmt.executeUpdate();
     			log.debug(this.getClass().getName()+": Delete ok");
		}
		catch(SQLException se){
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally {
			if (stmt != null) {
				try{ 
					stmt.close();
				} catch (SQLException e) {
					this.icamLog.error(" Error tancant statement"+e.getMessage(),e); 
				}  
				stmt= null;
			}
		}
	} // end of deletesictbeit()
	
	/**
	 * Overwrites every non-key column of the rows matching EIT_NSRE, so a caller changing one
	 * column must still fill the rest; a key with no matching row is not reported.
	 */
	public void updatesictbeit(Connection connOracle_, Atsictbeit atsictbeit_)throws DAOExeption{
	  
		_atsictbeit = atsictbeit_;
		Statement stmt = null;

		String queryStr = "UPDATE sictbeit SET ";
		queryStr += "RCI_NIC=?,";
		queryStr += "EIT_CTC=?,";
		queryStr += "EIT_DBA=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
		queryStr += "EIT_MBA=?,";
		queryStr += "EIT_IREC=?,";
		queryStr += "EIT_NDA=?,";
		queryStr += "EIT_NSRE_REC=?,";
		queryStr += "EIT_DAL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
		queryStr += "EIT_MALT=?,";
		queryStr += "EIT_DCL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
		queryStr += "EIT_CUS_A=?,";
		queryStr += "EIT_CUS_M=?";
		queryStr += " WHERE ";
		queryStr += "EIT_NSRE= ?";
		try{
		   PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
		   stmt = pstmt;
		   pstmt.setString(1, nullIfEmpty(_atsictbeit.getStrrci_nic()));
		   pstmt.setString(2, _atsictbeit.getStreit_ctc());
		   pstmt.setString(3, nullIfEmpty(_atsictbeit.getStreit_dba()));
		   pstmt.setString(4, nullIfEmpty(_atsictbeit.getStreit_mba()));
		   pstmt.setString(5, _atsictbeit.getStreit_irec());
		   pstmt.setString(6, nullIfEmpty(_atsictbeit.getStreit_nda()));
		   pstmt.setString(7, nullIfEmpty(_atsictbeit.getStreit_nsre_rec()));
		   pstmt.setString(8, nullIfEmpty(_atsictbeit.getStreit_dal()));
		   pstmt.setString(9, _atsictbeit.getStreit_malt());
		   pstmt.setString(10, nullIfEmpty(_atsictbeit.getStreit_dcl()));
		   pstmt.setString(11, _atsictbeit.getStreit_cus_a());
		   pstmt.setString(12, _atsictbeit.getStreit_cus_m());
		   // The key is bound last, to the WHERE placeholder, and is never itself updated.
		   pstmt.setString(13, _atsictbeit.getStreit_nsre());
		   pstmt.executeUpdate();
     			 log.debug(this.getClass().getName() + ": Update ok");
		}
		catch(SQLException se){
		 log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally {
			if (stmt != null) {
				try{ 
					stmt.close();
				} catch (SQLException e) {
					this.icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}   
     			stmt= null;
			}
		}
	} // end of updatesictbeit()
}  // end of Daosictbeit
