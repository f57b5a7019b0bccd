/*
 * Reads, inserts, deletes and updates rows of table sictbcrc, found by CRC_CIP, copying each
 * column to and from an Atsictbcrc object as a string. Each method takes a JDBC connection from
 * the caller and stores its argument object in the shared field. It then binds that object's
 * getters into a prepared statement and closes only the statement and result set. No commit or
 * connection close is issued here, so transaction handling and connection lifetime stay with the
 * caller. CRC_DENR travels as text in the DD/MM/YYYY HH24:MI:SS pattern both ways, through TO_CHAR
 * on read and TO_DATE on write. SQL failures are logged and rethrown as DAOExeption carrying the
 * driver's error code.
 */
package gea.sic.garteria.dao;

import gea.sic.garteria.at.Atsictbcrc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbcrc extends DaoTabla {
	/**
	 * Assigned from the argument at the start of every method and read from there afterwards, so
	 * it holds the object of the latest call.
	 */
	private Atsictbcrc _atsictbcrc = null;
	
	
	//constructors
	public Daosictbcrc(){
		super();
	}
	//end constructors
	
	public	Vector selectsictbcrc(Connection connOracle_
							,Atsictbcrc atsictbcrc_)
											throws DAOExeption{

		Vector vecResult=new Vector();
		Atsictbcrc Resultado=null;
		_atsictbcrc=atsictbcrc_;
		Statement stmt = null; 
		ResultSet result = null;
		String queryStr = "SELECT "+"NVL(CRC_CIP,'') CRC_CIP,"+"NVL(RCI_NIC,'') RCI_NIC,"+"NVL(CRC_NIA,'') CRC_NIA,"+"NVL (TO_CHAR(CRC_DENR,'DD/MM/YYYY HH24:MI:SS'), '') CRC_DENR"+" FROM sictbcrc"
					+" WHERE CRC_CIP= ?"
					;				
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbcrc.getStrcrc_cip());
			result = pstmt.executeQuery();
			// Only the first matching row is read, so the returned vector holds one Atsictbcrc
			// when a row with the given CRC_CIP exists and is empty otherwise.
			if (result.next()){
				Resultado=new Atsictbcrc();
				Resultado.setStrcrc_cip(result.getString("CRC_CIP"));
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrcrc_nia(result.getString("CRC_NIA"));
				Resultado.setStrcrc_denr(result.getString("CRC_DENR"));
				vecResult.addElement(Resultado);
				
			}
			log.debug(getClass().getName()+": Select ok");
			return vecResult;
		  } catch (SQLException se) {
			log.error(se.getMessage(),se);
			// The SQL text is appended to the driver message, so the caller sees which query
			// failed.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		  } finally {
			// The result set is closed before its statement; close errors are only logged, so they
			// never replace the returned vector or an exception already on its way out.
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
	
	public void insertsictbcrc(Connection connOracle_,Atsictbcrc atsictbcrc_)
											throws DAOExeption{
		_atsictbcrc=atsictbcrc_;
		Statement stmt = null; 
		String queryStr = "INSERT INTO sictbcrc(CRC_CIP,"
										+"RCI_NIC,"
										+"CRC_NIA,"
										+"CRC_DENR)"
										+"VALUES (?,?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'))";
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbcrc.getStrcrc_cip());
			// Empty strings in the non-key columns are bound as SQL NULL, while the key at index 1
			// is passed as given; a null from one of these getters would make equals throw
			// NullPointerException before the insert runs.
			pstmt.setString(2, _atsictbcrc.getStrrci_nic().equals("")? null : _atsictbcrc.getStrrci_nic());
			pstmt.setString(3, _atsictbcrc.getStrcrc_nia().equals("")? null : _atsictbcrc.getStrcrc_nia());
			// TO_DATE needs this string in the DD/MM/YYYY HH24:MI:SS pattern; text in any other
			// form makes the insert fail with an SQLException, which surfaces as DAOExeption.
			pstmt.setString(4, _atsictbcrc.getStrcrc_denr().equals("")? null : _atsictbcrc.getStrcrc_denr());
			pstmt.executeUpdate();
			log.debug(getClass().getName()+": Insert ok");
		  } catch (SQLException se) {
			// Here the query text goes only to the log, while the thrown exception carries just
			// the driver message and code.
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
	
	public void deletesictbcrc(Connection connOracle_, Atsictbcrc atsictbcrc_) throws DAOExeption{
	
		_atsictbcrc=atsictbcrc_;
		Statement stmt = null; 
		String queryStr = "DELETE FROM sictbcrc"
					+" WHERE CRC_CIP= ?";
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbcrc.getStrcrc_cip());
			// The affected-row count is discarded, so deleting a CRC_CIP that has no row returns
			// normally.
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

	public void updatesictbcrc(Connection connOracle_,Atsictbcrc atsictbcrc_)
											throws DAOExeption{
		_atsictbcrc=atsictbcrc_;
		Statement stmt = null; 
		String queryStr = "UPDATE sictbcrc SET ";
		queryStr += "RCI_NIC=?,";
		queryStr += "CRC_NIA=?,";
		queryStr += "CRC_DENR=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')";
		queryStr+= " WHERE "+"CRC_CIP= ?";
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			// Indexes follow the SQL text: the three SET columns take 1 to 3 and the CRC_CIP key
			// takes 4, so adding a SET column means moving the key's index. An unknown key updates
			// zero rows without error.
			pstmt.setString(1, _atsictbcrc.getStrrci_nic().equals("")? null : _atsictbcrc.getStrrci_nic());
			pstmt.setString(2, _atsictbcrc.getStrcrc_nia().equals("")? null : _atsictbcrc.getStrcrc_nia());
			pstmt.setString(3, _atsictbcrc.getStrcrc_denr().equals("")? null : _atsictbcrc.getStrcrc_denr());
			pstmt.setString(4, _atsictbcrc.getStrcrc_cip());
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
