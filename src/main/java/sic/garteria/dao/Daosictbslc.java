/*
 * Reads, inserts, deletes and updates rows of the Oracle table sictbslc, moving values between
 * result columns and an Atsictbslc record. Each method stores its argument in a shared field,
 * builds one SQL string by concatenation, runs it on the caller's connection through a plain
 * Statement, and closes what it opened in a finally block. Select, delete and update all pick
 * their row with the same four key columns (RCI_NIC, SLC_CRAA, SLC_CTC, SLC_NSIP). SQL failures
 * are logged and rethrown as DAOExeption carrying the vendor error code.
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
import sic.garteria.at.Atsictbslc;

public class Daosictbslc extends DaoTabla {
		
	/**
	 * Each public method overwrites this with its argument before building SQL, so it only ever
	 * holds the record of the latest call on this instance.
	 */
	private Atsictbslc _atsictbslc = null; 
	/**
	 * Static logger used only for failures while closing JDBC resources; normal progress and SQL
	 * errors go to the inherited log.
	 */
	public static Logger icamLog = Logger.getLogger(Daosictbslc.class); 
	
	/**
	 * Returns a Vector with at most one Atsictbslc, because only the first result row is read; an
	 * empty Vector means no row matched the four keys.
	 */
	public Vector selectsictbslc(Connection connOracle_, Atsictbslc atsictbslc_)
			 								throws DAOExeption {
		
		Vector vecResult = new Vector();
		Atsictbslc Resultado = null;
		_atsictbslc = atsictbslc_; 
		Statement stmt = null;
		ResultSet result = null;

		String queryStr = "SELECT NVL(RCI_NIC,'') RCI_NIC,NVL(SLC_CRAA,'') SLC_CRAA,NVL(SLC_NSIP,'') SLC_NSIP," +
				"NVL(SLC_CTC,'') SLC_CTC,NVL(SLC_CSL,'') SLC_CSL,NVL(SLC_DLTR,'') SLC_DLTR,NVL(SLC_CGC,'') SLC_CGC," +
				"NVL(EMP_NSRE,'') EMP_NSRE,NVL(MUT_CMT,'') MUT_CMT,NVL(SLC_TEPA,'') SLC_TEPA," +
				"NVL (TO_CHAR(SLC_DAL,'DD/MM/YYYY HH24:MI:SS'), '') SLC_DAL ," +
				"NVL(SLC_CCC,'') SLC_CCC , NVL(SLC_GCO,'') SLC_GCO " +
				" FROM sictbslc WHERE ";
		// RCI_NIC and SLC_NSIP are written unquoted, as numeric literals, while SLC_CRAA and
		// SLC_CTC are quoted strings passed through Append_SingleQuote.
		queryStr += "RCI_NIC= " + _atsictbslc.getStrrci_nic() + " AND ";
		queryStr += "SLC_CRAA= '" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "' AND ";
		queryStr += "SLC_CTC= '" + this.Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "' AND ";
		queryStr += "SLC_NSIP= " + _atsictbslc.getStrslc_nsip() + "";

		try {
			stmt = connOracle_.createStatement();

			result = stmt.executeQuery(queryStr);

			if (result.next()) {

				Resultado = new Atsictbslc();
					
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrslc_craa(result.getString("SLC_CRAA"));
				Resultado.setStrslc_nsip(result.getString("SLC_NSIP"));
				Resultado.setStrslc_ctc(result.getString("SLC_CTC"));
				Resultado.setStrslc_csl(result.getString("SLC_CSL"));
				Resultado.setStrslc_dltr(result.getString("SLC_DLTR"));
				Resultado.setStrslc_cgc(result.getString("SLC_CGC"));
				Resultado.setStremp_nsre(result.getString("EMP_NSRE"));
				Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
				Resultado.setStrslc_tepa(result.getString("SLC_TEPA"));
				// SLC_DAL comes back as text in the query's 'DD/MM/YYYY HH24:MI:SS' format, the
				// same format insertsictbslc feeds to TO_DATE.
				Resultado.setStrslc_dal(result.getString("SLC_DAL"));
				Resultado.setStrslc_ccc(result.getString("SLC_CCC"));
				Resultado.setStrslc_gco(result.getString("SLC_GCO"));
				
				vecResult.addElement(Resultado);
			}

			log.debug(this.getClass().getName() + ": Select ok");

			return vecResult;
			
		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			// Unlike insert, delete and update, the exception message here has the full query text
			// appended.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally{
			// The result set is closed before its statement, and a close failure is only logged so
			// it cannot hide the result or the original exception.
			if(result!=null){
				try {
					result.close();
				} catch (SQLException e) {
					icamLog.error("Error tancant result set " + e.getMessage(), e);
				}
				result = null;
			}	
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
	}

	/**
	 * Writes one new row from the record; the row's SLC_DDMI is set by the database clock, not by
	 * the record.
	 */
	public void insertsictbslc(Connection connOracle_,Atsictbslc atsictbslc_)
											throws DAOExeption {

		_atsictbslc = atsictbslc_; 
		Statement stmt = null;


		String queryStr = "INSERT INTO sictbslc(RCI_NIC,SLC_CRAA,SLC_NSIP,SLC_CTC,SLC_CSL,SLC_DLTR,SLC_CGC,EMP_NSRE,MUT_CMT,SLC_TEPA,SLC_DAL , SLC_CCC, SLC_GCO, SLC_DDMI)" +
				"VALUES (";
		// An empty RCI_NIC, SLC_NSIP, SLC_CGC or EMP_NSRE becomes SQL null. These getters must not
		// return null, since equals is called on their result and would throw
		// NullPointerException.
		queryStr += (_atsictbslc.getStrrci_nic().equals("") ? "null" : _atsictbslc.getStrrci_nic()) + ",";
		queryStr += "'" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "',";
		queryStr += (_atsictbslc.getStrslc_nsip().equals("") ? "null" : _atsictbslc.getStrslc_nsip()) + ",";
		queryStr += "'" + Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "',";
		queryStr += "'" + Append_SingleQuote(_atsictbslc.getStrslc_csl()) + "',";
		queryStr += "'" + Append_SingleQuote(_atsictbslc.getStrslc_dltr()) + "',";
		queryStr += (_atsictbslc.getStrslc_cgc().equals("") ? "null" : _atsictbslc.getStrslc_cgc()) + ",";
		queryStr += (_atsictbslc.getStremp_nsre().equals("") ? "null" :_atsictbslc.getStremp_nsre()) + ",";
		queryStr += "'" + Append_SingleQuote(_atsictbslc.getStrmut_cmt()) + "',";
		queryStr += "'" + Append_SingleQuote(_atsictbslc.getStrslc_tepa()) + "',";
		// An empty SLC_DAL is stored as null. Otherwise the text must match 'DD/MM/YYYY
		// HH24:MI:SS', or Oracle rejects the insert.
		queryStr += (_atsictbslc.getStrslc_dal().equals("") ? "null" : "TO_DATE('" + 
				_atsictbslc.getStrslc_dal() + "','DD/MM/YYYY HH24:MI:SS')") + "";
		// SLC_CCC and SLC_GCO, unlike the fields above, are checked for null as well as empty, and
		// either case writes the literal ''. SLC_DDMI goes through TO_CHAR and back to TO_DATE to
		// drop the time part, so a row inserted at 14:35 stores midnight of that day.
		queryStr +=  ", " + ((_atsictbslc.getStrslc_ccc()!=null  && !"".equals(_atsictbslc.getStrslc_ccc())) ? Append_SingleQuote(_atsictbslc.getStrslc_ccc())  : "''")+ ", "+ 
		((_atsictbslc.getStrslc_gco()!=null  && !"".equals(_atsictbslc.getStrslc_gco())) ?   Append_SingleQuote(_atsictbslc.getStrslc_gco() ): "''") + ","+ " TO_DATE(TO_CHAR(sysdate,'DD/MM/RRRR'), 'DD/MM/RRRR')";
		queryStr +=")";
		
		log.debug(queryStr);
		
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Insert ok");

		} catch (SQLException se) {
			log.error(se.getMessage() + " " + queryStr, se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
		
	}
	

	/**
	 * Removes the row matching the four keys. No matching row is not an error, since the update
	 * count returned by executeUpdate is ignored.
	 */
	public void deletesictbslc(Connection connOracle_,Atsictbslc atsictbslc_) 
											throws DAOExeption {

		_atsictbslc = atsictbslc_; 
		Statement stmt = null;
		
		String queryStr = "DELETE FROM sictbslc WHERE ";
		queryStr += "RCI_NIC= " + _atsictbslc.getStrrci_nic() + " AND ";
		queryStr += "SLC_CRAA= '" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "' AND ";
		queryStr += "SLC_CTC= '" + Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "' AND ";
		queryStr += "SLC_NSIP= " + _atsictbslc.getStrslc_nsip() + "";
		
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Delete ok");

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
	}

	
	/**
	 * Rewrites the non-key columns of the row matched by the four keys. The key columns themselves
	 * are never changed here.
	 */
	public void updatesictbslc(Connection connOracle_, Atsictbslc atsictbslc_) 
										throws DAOExeption {
		
		_atsictbslc = atsictbslc_; 
		Statement stmt = null;
		
		String queryStr = "UPDATE sictbslc SET ";
		queryStr += "SLC_TEPA='" + Append_SingleQuote(_atsictbslc.getStrslc_tepa()) + "',";
		// Here SLC_DAL is parsed with 'DD/MM/RRRR', a date without a time part, unlike the full
		// timestamp format used on insert.
		queryStr += "SLC_DAL=" + (_atsictbslc.getStrslc_dal().equals("") ? "null" : 
					"TO_DATE('" + _atsictbslc.getStrslc_dal() + "','DD/MM/RRRR')") + ",";
		queryStr += "SLC_CSL='" + Append_SingleQuote(_atsictbslc.getStrslc_csl()) + "',";
		queryStr += "SLC_DLTR='" + Append_SingleQuote(_atsictbslc.getStrslc_dltr()) + "',";
		
		queryStr += "SLC_CGC=" + (_atsictbslc.getStrslc_cgc().equals("") ? "null" : _atsictbslc.getStrslc_cgc()) + ",";
		queryStr += "EMP_NSRE=" + (_atsictbslc.getStremp_nsre().equals("") ? "null" : _atsictbslc.getStremp_nsre()) + ",";
		
		queryStr += "MUT_CMT='" + Append_SingleQuote(_atsictbslc.getStrmut_cmt()) + "',";
		// Each update stamps SLC_DDMI with today's date at midnight, the same expression the
		// insert uses.
		queryStr += "SLC_DDMI= TO_DATE(TO_CHAR(sysdate, 'DD/MM/RRRR'), 'DD/MM/RRRR')";
		// A null SLC_CCC or SLC_GCO is written as an empty quoted string. An empty value is kept
		// as given.
		queryStr += " , SLC_CCC='" + ((_atsictbslc.getStrslc_ccc()!=null) ? Append_SingleQuote(_atsictbslc.getStrslc_ccc())  : "") + "',";
		queryStr += " SLC_GCO='" + ((_atsictbslc.getStrslc_gco()!=null) ? Append_SingleQuote(_atsictbslc.getStrslc_gco())  : "") + "'";
		queryStr += " WHERE ";
		queryStr += "RCI_NIC= " + _atsictbslc.getStrrci_nic() + " AND ";
		queryStr += "SLC_CRAA= '" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "' AND ";
		queryStr += "SLC_CTC= '" + this.Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "' AND ";
		queryStr += "SLC_NSIP= " + _atsictbslc.getStrslc_nsip() + "";
			
		log.debug(queryStr);
		
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			log.debug(this.getClass().getName() + ": Update ok");

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 icamLog.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
		
	}
}
