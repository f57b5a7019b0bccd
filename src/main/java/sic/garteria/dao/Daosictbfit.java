/*
 * Reads and writes rows of the sictbfit table over JDBC, keyed on FIT_NSRE and carried in
 * Atsictbfit objects whose fields are all strings. Each of the four methods works on a connection
 * the caller supplies, which it neither closes nor commits. Each first stores its argument in the
 * shared _atsictbfit field, then prepares one statement that a finally block closes. Dates are
 * exchanged as text in DD/MM/YYYY HH24:MI:SS form, and SQL errors are logged and rethrown as
 * DAOExeption with the vendor error code.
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
import sic.garteria.at.Atsictbfit;

/**
 *
 * Entitat DAO de la taula sictbfit
 */
public class Daosictbfit
     extends DaoTabla {
	  // Objecte log
     public static Logger icamLog = Logger.getLogger(Daosictbfit.class);
  	
     /**
      * Argument of the call in progress; every method overwrites it before reading any field.
      */
     private Atsictbfit _atsictbfit = null;

     /**
      * Turns an empty string into null so the column is stored as SQL NULL; a null argument throws
      * NullPointerException from equals.
      */
     private static String nullIfEmpty(String value) {
        return value.equals("") ? null : value;
     }
  	
  	/**
  	 * Returns a Vector holding the row whose FIT_NSRE matches the argument's key, or an empty
  	 * Vector if none; only the first matching row is read. FIT_DAL and FIT_DDM come back formatted
  	 * as DD/MM/YYYY HH24:MI:SS.
  	 */
  	public Vector selectsictbfit(Connection connOracle_, Atsictbfit atsictbfit_)throws DAOExeption{
  		
        Vector vecResult = new Vector(); 
        Atsictbfit Resultado = null;

        _atsictbfit = atsictbfit_;
  		  Statement stmt = null;
  		  ResultSet result = null;
		
		String queryStr = "SELECT "+
		"NVL(FIT_NSRE,'') FIT_NSRE,"+
		"NVL(FIT_NFI,'') FIT_NFI,"+
		"NVL (TO_CHAR(FIT_DAL,'DD/MM/YYYY HH24:MI:SS'), '') FIT_DAL,"+
		"NVL(FIT_TOEI,'') FIT_TOEI,"+
		"NVL(FIT_COEI,'') FIT_COEI,"+
		"NVL(FIT_TPET,'') FIT_TPET,"+
		"NVL(FIT_CUS,'') FIT_CUS,"+
		"NVL (TO_CHAR(FIT_DDM,'DD/MM/YYYY HH24:MI:SS'), '') FIT_DDM,"+
		"NVL(FIT_NFIT,'') FIT_NFIT "+
		"FROM sictbfit "+
		"WHERE FIT_NSRE= ?";
  	  
		try{
			PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
			// Assigned to stmt so the finally block can close it if binding or execution fails.
			stmt = pstmt;
			pstmt.setString(1, _atsictbfit.getStrfit_nsre());
			result = pstmt.executeQuery();
			if (result.next()) {
				Resultado = new Atsictbfit();
				Resultado.setStrfit_nsre(result.getString("FIT_NSRE"));
				Resultado.setStrfit_nfi(result.getString("FIT_NFI"));
				Resultado.setStrfit_dal(result.getString("FIT_DAL"));
				Resultado.setStrfit_toei(result.getString("FIT_TOEI"));
				Resultado.setStrfit_coei(result.getString("FIT_COEI"));
				Resultado.setStrfit_tpet(result.getString("FIT_TPET"));
				Resultado.setStrfit_cus(result.getString("FIT_CUS"));
				Resultado.setStrfit_ddm(result.getString("FIT_DDM"));
				Resultado.setStrfit_nfit(result.getString("FIT_NFIT"));
				vecResult.addElement(Resultado);
			}
     			log.debug(this.getClass().getName()+": Select ok");
			return vecResult;
		}
		catch(SQLException se){
       	log.error(se.getMessage(), se);
			// The failing query text is appended to the exception message.
			throw new DAOExeption(se.getMessage()+queryStr, se.getErrorCode());
		}
  		finally {
  			// Closes the result set before the statement; close errors are only logged so they
  			// cannot mask the result or the original exception.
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
  	}
  	/**
  	 * Inserts one row built from the argument's fields; FIT_DAL and FIT_DDM strings are parsed by
  	 * TO_DATE with the pattern DD/MM/YYYY HH24:MI:SS.
  	 */
  	public void insertsictbfit(Connection connOracle_, Atsictbfit atsictbfit_)throws DAOExeption{

  		_atsictbfit = atsictbfit_;
  		Statement stmt = null;

 		String queryStr = "INSERT INTO sictbfit("+
		 "FIT_NSRE,FIT_NFI,FIT_DAL,FIT_TOEI,FIT_COEI,FIT_TPET,FIT_CUS,FIT_DDM,FIT_NFIT"+
		 ")VALUES ("+
		 "?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?)";

  		 try{
  		    PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
  		    stmt = pstmt;
  		    // The key, FIT_DAL, FIT_DDM and FIT_NFIT store NULL when empty; the other columns are
  		    // bound as given, empty strings included.
  		    pstmt.setString(1, nullIfEmpty(_atsictbfit.getStrfit_nsre()));
  		    pstmt.setString(2, _atsictbfit.getStrfit_nfi());
  		    pstmt.setString(3, nullIfEmpty(_atsictbfit.getStrfit_dal()));
  		    pstmt.setString(4, _atsictbfit.getStrfit_toei());
  		    pstmt.setString(5, _atsictbfit.getStrfit_coei());
  		    pstmt.setString(6, _atsictbfit.getStrfit_tpet());
  		    pstmt.setString(7, _atsictbfit.getStrfit_cus());
  		    pstmt.setString(8, nullIfEmpty(_atsictbfit.getStrfit_ddm()));
  		    pstmt.setString(9, nullIfEmpty(_atsictbfit.getStrfit_nfit()));
  		    pstmt.executeUpdate();
  		    log.debug(this.getClass().getName()+": Insert ok");
  		 }
  		 catch(SQLException se){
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
  	} // end of insertsictbfit()

  	/**
  	 * Deletes all rows with the argument's FIT_NSRE; the affected count is not checked, so an
  	 * absent key is not an error.
  	 */
  	public void deletesictbfit(Connection connOracle_, Atsictbfit atsictbfit_)throws DAOExeption{

  	   _atsictbfit = atsictbfit_;
  	   Statement stmt = null;

  	   String queryStr = "DELETE FROM sictbfit WHERE FIT_NSRE= ?";
  	   try{
  	      PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
  	      stmt = pstmt;
  	      pstmt.setString(1, _atsictbfit.getStrfit_nsre());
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
  	} // end of deletesictbfit()

  	/**
  	 * Replaces every non-key column of the rows matching FIT_NSRE, so all fields of the argument
  	 * must be filled; a missing row is not reported.
  	 */
  	public void updatesictbfit(Connection connOracle_, Atsictbfit atsictbfit_)throws DAOExeption{

  	    _atsictbfit = atsictbfit_;
  		 Statement stmt = null;

		 String queryStr = "UPDATE sictbfit SET ";
		 queryStr += "FIT_NFI=?,";
		 queryStr += "FIT_DAL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
		 queryStr += "FIT_TOEI=?,";
		 queryStr += "FIT_COEI=?,";
		 queryStr += "FIT_TPET=?,";
		 queryStr += "FIT_CUS=?,";
		 queryStr += "FIT_DDM=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
		 queryStr += "FIT_NFIT=?";
		 queryStr += " WHERE ";
		 queryStr += "FIT_NSRE= ?";
  		 try{
         PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
         stmt = pstmt;
         pstmt.setString(1, _atsictbfit.getStrfit_nfi());
         pstmt.setString(2, nullIfEmpty(_atsictbfit.getStrfit_dal()));
         pstmt.setString(3, _atsictbfit.getStrfit_toei());
         pstmt.setString(4, _atsictbfit.getStrfit_coei());
         pstmt.setString(5, _atsictbfit.getStrfit_tpet());
         pstmt.setString(6, _atsictbfit.getStrfit_cus());
         pstmt.setString(7, nullIfEmpty(_atsictbfit.getStrfit_ddm()));
         pstmt.setString(8, nullIfEmpty(_atsictbfit.getStrfit_nfit()));
         // The key is bound to the WHERE placeholder and is not itself changed.
         pstmt.setString(9, _atsictbfit.getStrfit_nsre());
         pstmt.executeUpdate();
     			log.debug(this.getClass().getName()+": Update ok");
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
  	}
  } // end of Daosictbfit
