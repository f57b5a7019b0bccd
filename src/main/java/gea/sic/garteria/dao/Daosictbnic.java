/*
 * Reads, inserts and deletes rows of table sictbnic, which has two columns, RCI_NIC and
 * RCI_NIC_NIC, both used together to find a row. Each method stores its Atsictbnic argument in the
 * shared field and binds both getters into a prepared statement on the caller's connection. It
 * closes the statement and any result set, but not the connection. SQL failures are logged and
 * rethrown as DAOExeption with the driver's error code.
 */
package gea.sic.garteria.dao;

import gea.sic.garteria.at.Atsictbnic;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbnic extends DaoTabla {
	/**
	 * Set from the argument at the start of each method and read through afterwards, so it holds
	 * the latest call's object.
	 */
	private Atsictbnic _atsictbnic = null;
	
	
	//constructors
	public Daosictbnic(){
		super();
	}
	//end constructors
	
	public	Vector selectsictbnic(Connection connOracle_
							,Atsictbnic atsictbnic_)
											throws DAOExeption{

		Vector vecResult=new Vector();
		Atsictbnic Resultado=null;
		_atsictbnic=atsictbnic_;
		Statement stmt = null; 
		ResultSet result = null;
		// Both columns appear in the WHERE clause, so a match returns the same pair that was asked
		// for; the call in effect tests whether that pair exists.
		String queryStr = "SELECT "+"NVL(RCI_NIC,'') RCI_NIC,"+"NVL(RCI_NIC_NIC,'') RCI_NIC_NIC"+" FROM sictbnic"
					+" WHERE RCI_NIC= ? AND "+"RCI_NIC_NIC= ?"
					;				
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbnic.getStrrci_nic());
			pstmt.setString(2, _atsictbnic.getStrrci_nic_nic());
			result = pstmt.executeQuery();
			// Only the first row is read, giving a vector of one element on a match and an empty
			// vector otherwise.
			if (result.next()){
				Resultado=new Atsictbnic();
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrrci_nic_nic(result.getString("RCI_NIC_NIC"));
				vecResult.addElement(Resultado);
				
			}
			log.debug(getClass().getName()+": Select ok");
			return vecResult;
		  } catch (SQLException se) {
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		  } finally {
			// The result set closes before the statement, and close errors are only logged so they
			// cannot mask the return or the original exception.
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
	
	public void insertsictbnic(Connection connOracle_,Atsictbnic atsictbnic_)
											throws DAOExeption{
		_atsictbnic=atsictbnic_;
		Statement stmt = null; 
		String queryStr = "INSERT INTO sictbnic(RCI_NIC,"
										+"RCI_NIC_NIC)"
										+"VALUES (?,?)";
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			// An empty string in either column is bound as SQL NULL; a null from a getter would
			// make equals throw NullPointerException before the insert.
			pstmt.setString(1, _atsictbnic.getStrrci_nic().equals("")? null : _atsictbnic.getStrrci_nic());
			pstmt.setString(2, _atsictbnic.getStrrci_nic_nic().equals("")? null : _atsictbnic.getStrrci_nic_nic());
			pstmt.executeUpdate();
			log.debug(getClass().getName()+": Insert ok");
		  } catch (SQLException se) {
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
	
	public void deletesictbnic(Connection connOracle_, Atsictbnic atsictbnic_) throws DAOExeption{
	
		_atsictbnic=atsictbnic_;
		Statement stmt = null; 
		String queryStr = "DELETE FROM sictbnic"
					+" WHERE RCI_NIC= ? AND "+"RCI_NIC_NIC= ?"
					;				
		  try {
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			stmt = pstmt;
			pstmt.setString(1, _atsictbnic.getStrrci_nic());
			pstmt.setString(2, _atsictbnic.getStrrci_nic_nic());
			// The affected-row count is discarded, so a pair with no row returns normally.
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

}//end class
