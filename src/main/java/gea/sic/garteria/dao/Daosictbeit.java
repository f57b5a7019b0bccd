/*
 * Reads, inserts, deletes and updates rows of table sictbeit, found by EIT_NSRE, mapping thirteen
 * columns to and from an Atsictbeit object as strings. Every method stores its argument in the
 * shared field, binds that object's getters into a prepared statement on the caller's connection,
 * and closes the statement and result set but not the connection. The three date columns EIT_DBA,
 * EIT_DAL and EIT_DCL are read through TO_CHAR and written through TO_DATE with the same
 * DD/MM/YYYY HH24:MI:SS pattern. A string read by select can therefore be written back unchanged.
 * SQL failures are logged and rethrown as DAOExeption with the driver's error code.
 */
package gea.sic.garteria.dao;

import gea.sic.garteria.at.Atsictbeit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbeit extends DaoTabla {
	/**
	 * Overwritten from the argument at the start of each method before any getter is read, so it
	 * always refers to the latest call's object.
	 */
	private Atsictbeit _atsictbeit = null;
	
	
	//constructors
	public Daosictbeit(){
		super();
	}
	//end constructors
	
	public	Vector selectsictbeit(Connection connOracle_
							,Atsictbeit atsictbeit_)
											throws DAOExeption{

		Vector vecResult=new Vector();
		Atsictbeit Resultado=null;
		_atsictbeit=atsictbeit_;
		Statement stmt = null; 
		ResultSet result = null;
		// Dates come back already formatted as text by TO_CHAR, so the setters below receive
		// strings in the pattern that insert and update feed back into TO_DATE.
		String queryStr = "SELECT "+"NVL(EIT_NSRE,'') EIT_NSRE,"+"NVL(RCI_NIC,'') RCI_NIC,"+"NVL(EIT_CTC,'') EIT_CTC,"+"NVL (TO_CHAR(EIT_DBA,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DBA,"+"NVL(EIT_MBA,'') EIT_MBA,"+"NVL(EIT_IREC,'') EIT_IREC,"+"NVL(EIT_NDA,'') EIT_NDA,"+"NVL(EIT_NSRE_REC,'') EIT_NSRE_REC,"+"NVL (TO_CHAR(EIT_DAL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DAL,"+"NVL(EIT_MALT,'') EIT_MALT,"+"NVL (TO_CHAR(EIT_DCL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DCL,"+"NVL(EIT_CUS_A,'') EIT_CUS_A,"+"NVL(EIT_CUS_M,'') EIT_CUS_M"+" FROM sictbeit"
					+" WHERE EIT_NSRE= ?"
					;				
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbeit.getStreit_nsre());
			result = pstmt.executeQuery();
			// Only the first row is read, so the vector has one element when EIT_NSRE matches and
			// none otherwise.
			if (result.next()){
				Resultado=new Atsictbeit();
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
			log.debug(getClass().getName()+": Select ok");
			return vecResult;
		  } catch (SQLException se) {
			log.error(se.getMessage(),se);
			// The failing SQL text is appended to the message given to the caller.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		  } finally {
			// The result set is closed before its statement, and close errors are only logged so
			// they cannot hide the return value or the original exception.
			if (result != null){
			  try {
				result.close();
			  } catch (SQLException sqle) {
				log.error(sqle.getMessage(),sqle);
			  }
			  result = null;
			}
			if (stmt != null){
			  try {
				stmt.close();
			  } catch (SQLException sqle) {
				log.error(sqle.getMessage(),sqle);
			  }
			  stmt = null;
			}
		  }//end try
	}//end select
	
	public void insertsictbeit(Connection connOracle_,Atsictbeit atsictbeit_)
											throws DAOExeption{
		_atsictbeit=atsictbeit_;
		Statement stmt = null; 
		// The VALUES list must follow the column order: positions 4, 9 and 11 are wrapped in
		// TO_DATE, so the bindings at those indexes must be dates in the DD/MM/YYYY HH24:MI:SS
		// pattern or be null.
		String queryStr = "INSERT INTO sictbeit(EIT_NSRE,"
										+"RCI_NIC,"
										+"EIT_CTC,"
										+"EIT_DBA,"
										+"EIT_MBA,"
										+"EIT_IREC,"
										+"EIT_NDA,"
										+"EIT_NSRE_REC,"
										+"EIT_DAL,"
										+"EIT_MALT,"
										+"EIT_DCL,"
										+"EIT_CUS_A,"
										+"EIT_CUS_M)"
										+"VALUES (?,?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,?,?,"
													+"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?)";
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			// Even the key is bound as NULL when empty here, whereas delete and update bind it
			// unchanged.
			pstmt.setString(1, _atsictbeit.getStreit_nsre().equals("")? null : _atsictbeit.getStreit_nsre());
			pstmt.setString(2, _atsictbeit.getStrrci_nic().equals("")? null : _atsictbeit.getStrrci_nic());
			// EIT_CTC, EIT_IREC, EIT_MALT, EIT_CUS_A and EIT_CUS_M, at indexes 3, 6, 10, 12 and
			// 13, are bound as given, without the empty-to-null mapping used for the other
			// columns.
			pstmt.setString(3, _atsictbeit.getStreit_ctc());
			pstmt.setString(4, _atsictbeit.getStreit_dba().equals("")? null : _atsictbeit.getStreit_dba());
			pstmt.setString(5, _atsictbeit.getStreit_mba().equals("")? null : _atsictbeit.getStreit_mba());
			pstmt.setString(6, _atsictbeit.getStreit_irec());
			pstmt.setString(7, _atsictbeit.getStreit_nda().equals("")? null : _atsictbeit.getStreit_nda());
			pstmt.setString(8, _atsictbeit.getStreit_nsre_rec().equals("")? null : _atsictbeit.getStreit_nsre_rec());
			pstmt.setString(9, _atsictbeit.getStreit_dal().equals("")? null : _atsictbeit.getStreit_dal());
			pstmt.setString(10, _atsictbeit.getStreit_malt());
			pstmt.setString(11, _atsictbeit.getStreit_dcl().equals("")? null : _atsictbeit.getStreit_dcl());
			pstmt.setString(12, _atsictbeit.getStreit_cus_a());
			pstmt.setString(13, _atsictbeit.getStreit_cus_m());
			pstmt.executeUpdate();
			log.debug(getClass().getName()+": Insert ok");
		  } catch (SQLException se) {
			// The query text is logged but not put into the thrown exception.
			log.error(se.getMessage()+" "+ queryStr,se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		  } finally {
			if (stmt != null){
			  try {
				stmt.close();
			  } catch (SQLException sqle) {
				log.error(sqle.getMessage(),sqle);
			  }
			  stmt = null;
			}
		  }//end try
	}//end insert
	
	public void deletesictbeit(Connection connOracle_, Atsictbeit atsictbeit_) throws DAOExeption{
	
		_atsictbeit=atsictbeit_;
		Statement stmt = null; 
		String queryStr = "DELETE FROM sictbeit"
					+" WHERE EIT_NSRE= ?"
					;				
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbeit.getStreit_nsre());
			// The row count is ignored, so a key with no row is deleted silently as zero rows.
			pstmt.executeUpdate();
			log.debug(getClass().getName()+": Delete ok");
		  } catch (SQLException se) {						
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());			
		  } finally {
			if (stmt != null){
			  try {
				stmt.close();
			  } catch (SQLException sqle) {
				log.error(sqle.getMessage(),sqle);
			  }
			  stmt = null;
			}
		  }//end try
	}//end delete

	public void updatesictbeit(Connection connOracle_,Atsictbeit atsictbeit_)
											throws DAOExeption{
		_atsictbeit=atsictbeit_;
		Statement stmt = null; 
		// The SET list covers every column except the key, in the same order as the bindings 1 to
		// 12, and EIT_NSRE in the WHERE clause takes index 13.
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
		queryStr+= " WHERE "+"EIT_NSRE= ?";
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbeit.getStrrci_nic().equals("")? null : _atsictbeit.getStrrci_nic());
			pstmt.setString(2, _atsictbeit.getStreit_ctc());
			// An empty date string binds NULL, so TO_DATE yields NULL and the update clears
			// EIT_DBA; the same holds for EIT_DAL at index 8 and EIT_DCL at index 10.
			pstmt.setString(3, _atsictbeit.getStreit_dba().equals("")? null : _atsictbeit.getStreit_dba());
			pstmt.setString(4, _atsictbeit.getStreit_mba().equals("")? null : _atsictbeit.getStreit_mba());
			pstmt.setString(5, _atsictbeit.getStreit_irec());
			pstmt.setString(6, _atsictbeit.getStreit_nda().equals("")? null : _atsictbeit.getStreit_nda());
			pstmt.setString(7, _atsictbeit.getStreit_nsre_rec().equals("")? null : _atsictbeit.getStreit_nsre_rec());
			pstmt.setString(8, _atsictbeit.getStreit_dal().equals("")? null : _atsictbeit.getStreit_dal());
			pstmt.setString(9, _atsictbeit.getStreit_malt());
			pstmt.setString(10, _atsictbeit.getStreit_dcl().equals("")? null : _atsictbeit.getStreit_dcl());
			pstmt.setString(11, _atsictbeit.getStreit_cus_a());
			pstmt.setString(12, _atsictbeit.getStreit_cus_m());
			pstmt.setString(13, _atsictbeit.getStreit_nsre());
			// Every column except the key is overwritten from the object, so fields left empty in
			// it are cleared in the row; an unknown EIT_NSRE updates zero rows without error.
			pstmt.executeUpdate();
			log.debug(getClass().getName()+": Update ok");
		   } catch (SQLException se) {						
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());			
		   } finally {
			if (stmt != null){
			  try {
				stmt.close();
			  } catch (SQLException sqle) {
				log.error(sqle.getMessage(),sqle);
			  }
			  stmt = null;
			}
		  }//end try
	}//end update

}//end class
