/*
 * Reads, inserts, deletes and updates rows of the sictbsac table by building Oracle SQL text from
 * an Atsictbsac's getters and running it on a Connection the caller supplies. Each method stores
 * its argument in _atsictbsac, builds the statement, runs it through a plain Statement, logs a
 * debug line on success, turns any SQLException into a DAOExeption carrying the driver error code,
 * and closes what it opened in finally. Rows are identified by four columns: CEI_NSRE, EIT_NSRE,
 * SAC_CSAD_C, and SAC_DSAD, with SAC_DSAD compared as a date parsed from 'DD/MM/YYYY HH24:MI:SS'
 * text. No method commits or closes the connection, so transaction control stays with the caller.
 */
package gea.sic.garteria.dao;

import gea.sic.garteria.at.Atsictbsac;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbsac extends DaoTabla {
/**
 * Every public method overwrites this field with its argument and reads it only while building
 * that call's SQL, so after a call it still holds the last bean passed in.
 */
private Atsictbsac _atsictbsac= null;
 /**
  * Returns a Vector holding at most one Atsictbsac, the first matching row. The Vector is empty
  * when nothing matches, so callers test its size rather than checking for null.
  */
 public Vector selectsictbsac(Connection connOracle_,Atsictbsac atsictbsac_) throws DAOExeption {
    Vector vecResult= new Vector();
    Atsictbsac Resultado= null;
    _atsictbsac=atsictbsac_;
    Statement stmt=null;
    ResultSet result=null;
    // SAC_DSAD is formatted back with the same 'DD/MM/YYYY HH24:MI:SS' mask that TO_DATE uses in
    // the WHERE clauses. A value read here can therefore be handed straight back as the key for
    // update or delete without reformatting.
    String queryStr= "SELECT NVL(EIT_NSRE,'') EIT_NSRE,NVL(CEI_NSRE,'') CEI_NSRE,NVL(SAC_CSAD_C,'') SAC_CSAD_C,NVL (TO_CHAR(SAC_DSAD,'DD/MM/YYYY HH24:MI:SS'), '') SAC_DSAD,NVL(SAC_CUS_A,'') SAC_CUS_A,NVL(SAC_CMSA,'') SAC_CMSA,NVL(SAC_NSRE,'') SAC_NSRE FROM sictbsac WHERE "+
"CEI_NSRE= '"+ Append_SingleQuote(_atsictbsac.getStrcei_nsre())+ "' AND "+
"EIT_NSRE= '"+ Append_SingleQuote(_atsictbsac.getStreit_nsre())+ "' AND "+
"SAC_CSAD_C= '"+ Append_SingleQuote(_atsictbsac.getStrsac_csad_c())+ "' AND "+
"SAC_DSAD= TO_DATE('"+ Append_SingleQuote(_atsictbsac.getStrsac_dsad())+ "','DD/MM/YYYY HH24:MI:SS')";

   try{
   stmt = connOracle_.createStatement();
   result = stmt.executeQuery(queryStr);
    // Only the first row is read even if several match, which is why the result never holds more
    // than one element.
    if (result.next()) {    
        Resultado= new Atsictbsac();
        Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
        Resultado.setStrcei_nsre(result.getString("CEI_NSRE"));
        Resultado.setStrsac_csad_c(result.getString("SAC_CSAD_C"));
        Resultado.setStrsac_dsad(result.getString("SAC_DSAD"));
        Resultado.setStrsac_cus_a(result.getString("SAC_CUS_A"));
        Resultado.setStrsac_cmsa(result.getString("SAC_CMSA"));
        Resultado.setStrsac_nsre(result.getString("SAC_NSRE"));
        vecResult.addElement(Resultado);
    }
    log.debug(getClass().getName()+": Select ok");
   } catch (SQLException se) {  
   	log.error(se.getMessage(),se);
   	// The SQL text is appended to the exception message here. Insert, update and delete put the
   	// SQL only in the log.
   	throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
   } finally{
     // The result set is closed before its statement. Close failures are logged and swallowed so
     // they cannot replace an exception already thrown from the try block.
     if (result != null)
     {
         try {
              result.close();
         } catch(SQLException sqle) {
         	log.error(sqle.getMessage(),sqle);
         }
         result=null;
     }   
     if (stmt!=null)
     {
         try {
             stmt.close();
         } catch(SQLException sqle){
         	log.error(sqle.getMessage(),sqle);
         }
         stmt=null;
     }
   }
    return vecResult;
 }
 public void insertsictbsac (Connection connOracle_,Atsictbsac atsictbsac_) throws DAOExeption {
    _atsictbsac=atsictbsac_;
    Statement stmt=null;
    // EIT_NSRE, CEI_NSRE, SAC_DSAD and SAC_NSRE become SQL null when their getter returns empty
    // text. SAC_CSAD_C, SAC_CUS_A and SAC_CMSA are always written as quoted literals, even when
    // empty. A getter returning null throws NullPointerException at equals before any SQL runs.
    String queryStr="INSERT INTO sictbsac(EIT_NSRE,CEI_NSRE,SAC_CSAD_C,SAC_DSAD,SAC_CUS_A,SAC_CMSA,SAC_NSRE)VALUES (" +
( _atsictbsac.getStreit_nsre().equals("")?"null" :"'" + Append_SingleQuote(_atsictbsac.getStreit_nsre()) + "'")+ "," + 
( _atsictbsac.getStrcei_nsre().equals("")?"null" :"'" + Append_SingleQuote(_atsictbsac.getStrcei_nsre()) + "'")+ "," + "'" +
 Append_SingleQuote(_atsictbsac.getStrsac_csad_c()) + "'," +
( _atsictbsac.getStrsac_dsad().equals("") ? "null": "TO_DATE('" + Append_SingleQuote(_atsictbsac.getStrsac_dsad()) + "','DD/MM/YYYY HH24:MI:SS')") + ","  + "'" +
 Append_SingleQuote(_atsictbsac.getStrsac_cus_a()) + "'," + "'" +
 Append_SingleQuote(_atsictbsac.getStrsac_cmsa()) + "'," + 
( _atsictbsac.getStrsac_nsre().equals("")?"null" :"'" + Append_SingleQuote(_atsictbsac.getStrsac_nsre()) + "'")+ ")";

    try{
    stmt=connOracle_.createStatement();
	stmt.executeUpdate(queryStr);
    log.debug(getClass().getName()+": Insert ok");
    } catch (SQLException se) {
    	 // The failing statement text goes to the log only, while the thrown DAOExeption carries
    	 // just the driver message and error code.
    	 log.error(se.getMessage()+" "+queryStr,se);
    	 throw new DAOExeption(se.getMessage(), se.getErrorCode());
	} finally{
   if (stmt!=null)
   {
      try{
	   stmt.close();
      } catch(SQLException sqle){
      	log.error(sqle.getMessage(),sqle);
      }
      stmt=null;
   }
}
}
 public void deletesictbsac (Connection connOracle_,Atsictbsac atsictbsac_) throws DAOExeption { 
 _atsictbsac=atsictbsac_;
    Statement stmt=null;
    // Uses the same four-column key as the select. The affected-row count is ignored, so deleting
    // a row that does not exist completes without error.
    String queryStr="DELETE FROM sictbsac WHERE "+
"CEI_NSRE= '"+ Append_SingleQuote(_atsictbsac.getStrcei_nsre())+ "' AND "+
"EIT_NSRE= '"+ Append_SingleQuote(_atsictbsac.getStreit_nsre())+ "' AND "+
"SAC_CSAD_C= '"+ Append_SingleQuote(_atsictbsac.getStrsac_csad_c())+ "' AND "+
"SAC_DSAD= TO_DATE('"+ Append_SingleQuote(_atsictbsac.getStrsac_dsad())+ "','DD/MM/YYYY HH24:MI:SS')";
try{
stmt=connOracle_.createStatement();
stmt.executeUpdate(queryStr);
log.debug(getClass().getName()+": Delete ok");
} catch (SQLException se) {  
   	log.error(se.getMessage(),se);
   	throw new DAOExeption(se.getMessage(), se.getErrorCode());
} finally{
if (stmt!=null)
{
    try{
  	stmt.close();
    } catch(SQLException sqle) {
    	log.error(sqle.getMessage(),sqle);
    }
    stmt=null;
    }
}
}
 public void updatesictbsac (Connection connOracle_,Atsictbsac atsictbsac_) throws DAOExeption { 
    _atsictbsac=atsictbsac_;
    Statement stmt=null;
    // Only SAC_CUS_A, SAC_CMSA and SAC_NSRE are rewritten; the four key columns form the WHERE
    // clause, so this method cannot change a row's key. An empty SAC_NSRE stores null. When no row
    // matches, nothing changes and no error is raised.
    String queryStr="UPDATE sictbsac SET ";
    queryStr+="SAC_CUS_A='"+Append_SingleQuote(_atsictbsac.getStrsac_cus_a())+"'"+","; 
    queryStr+="SAC_CMSA='"+Append_SingleQuote(_atsictbsac.getStrsac_cmsa())+"'"+","; 
    queryStr+="SAC_NSRE="+(_atsictbsac.getStrsac_nsre().equals("")?"null" :"'"+Append_SingleQuote(_atsictbsac.getStrsac_nsre())+"'"); 
    queryStr+=" WHERE "; 
    queryStr+="CEI_NSRE= '"+Append_SingleQuote(_atsictbsac.getStrcei_nsre())+ "' AND ";
    queryStr+="EIT_NSRE= '"+Append_SingleQuote(_atsictbsac.getStreit_nsre())+ "' AND ";
    queryStr+="SAC_CSAD_C= '"+Append_SingleQuote(_atsictbsac.getStrsac_csad_c())+"'"+" AND ";
    queryStr+="SAC_DSAD= TO_DATE('"+Append_SingleQuote(_atsictbsac.getStrsac_dsad())+"','DD/MM/YYYY HH24:MI:SS')"; 
    try{
	stmt=connOracle_.createStatement();
	stmt.executeUpdate(queryStr);
	log.debug(getClass().getName()+": Update ok");
	} catch (SQLException se) {  
   	log.error(se.getMessage(),se);
   	throw new DAOExeption(se.getMessage(), se.getErrorCode());
	} finally{
		if (stmt!=null)
		{
			try{
				stmt.close();
			} catch(SQLException sqle) {
     			log.error(sqle.getMessage(),sqle);
			}
			stmt=null;
		}
	}
}
}
