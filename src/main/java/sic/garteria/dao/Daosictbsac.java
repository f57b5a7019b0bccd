/*
 * Gives access to the sictbsac table through two kinds of method: list queries built from search
 * conditions, and single-row select, insert, delete and update whose SQL text is built from an
 * Atsictbsac value object. The list methods either open and close their own connection through
 * IcamDbManager or use one passed in. All of them funnel into find(Connection, Atsictbsac), which
 * hands row mapping to executeQueryList. The single-row methods use a connection owned by the
 * caller, locate rows by EIT_NSRE, CEI_NSRE, SAC_CSAD_C and SAC_DSAD, and exchange SAC_DSAD as
 * text in the DD/MM/YYYY HH24:MI:SS pattern in both directions. On one specific error, the insert
 * updates the matching sictbcei row and retries.
 */
package sic.garteria.dao;

import Commons.DDBB.Tools.Util;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbsac;

public class Daosictbsac extends DaoTabla {
	/**
	 * Holds the value object of the most recent single-row call; each of those methods overwrites
	 * it before building its SQL.
	 */
	private Atsictbsac _atsictbsac = null;
	
    /**
     * Static logger used for errors raised while closing statements and result sets; the other
     * messages go through the log field.
     */
    public static Logger icamLog = Logger.getLogger(Daosictbsac.class);
    
    private static final String QUERY_FIND = "SELECT NVL(EIT_NSRE,'') EIT_NSRE"
        + ",\t\t" + "NVL(CEI_NSRE,'') CEI_NSRE"
        + ",\t\t" + "NVL(SAC_CSAD_C,'') SAC_CSAD_C"
        + ",\t\t" + "NVL (TO_CHAR(SAC_DSAD,'DD/MM/YYYY HH24:MI:SS'), '') SAC_DSAD"
        + ",\t\t" + "NVL(SAC_CUS_A,'') SAC_CUS_A"
        + ",\t\t" + "NVL(SAC_CMSA,'') SAC_CMSA"
        + ",\t\t" + "NVL(SAC_NSRE,'') SAC_NSRE"
        + " FROM sictbsac ";
    
    
    /**
     * Passes a new, unset Atsictbsac as the filter, so the rows returned are those allowed by
     * whatever conditions getSearchConditions derives from it; find opens and closes the
     * connection.
     */
    public List findAll() throws IcamModelException {
        return find(new Atsictbsac());        
    }
    
    /**
     * Same listing on the caller's connection, which is left open; a DAOExeption becomes an
     * IcamModelException with the same message but without the error code.
     */
    public List findAll(Connection connexio) throws IcamModelException {
    	try {
			return find(connexio, new Atsictbsac());
		} catch (DAOExeption e) {
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		}        
    }
    
    /**
     * Opens a connection from IcamDbManager, runs the filtered search on it and closes it in
     * finally whenever it is not null, whether the search succeeded or failed; a close failure is
     * only logged, so results already obtained are still returned.
     */
    public List find(Atsictbsac atsictbsac) throws IcamModelException {
        Connection connexio = IcamDbManager.openConnection();
        List results = new ArrayList();
        try {
            results = find(connexio, atsictbsac);
        } catch (DAOExeption e) {
            log.error("Error accedint a base de dades");
            throw new IcamModelException(e.getMessage());
        } finally {
            if (connexio!=null) {
                try {
                    connexio.close();
                } catch (SQLException e) {
                    log.error("Error tancant la connexio");
                }
            }
        }
        return results;
    }
    
    /**
     * Appends the conditions getSearchConditions returns for the filter: the first follows WHERE
     * and each later one follows AND, so conditions c1, c2, c3 give " WHERE c1 AND c2 AND c3". A
     * null filter or an empty condition list leaves the query without a WHERE clause, so every row
     * is returned.
     */
    public List find(Connection connexio, Atsictbsac atsictbsac) throws DAOExeption {
        // SAC_DSAD is returned as text in the same pattern the write methods pass to TO_DATE, so a
        // value read here can be sent back unchanged to select, delete or update that row.
        String query = "SELECT NVL(EIT_NSRE,'') EIT_NSRE"
            + ",\t\t" + "NVL(CEI_NSRE,'') CEI_NSRE"
            + ",\t\t" + "NVL(SAC_CSAD_C,'') SAC_CSAD_C"
            + ",\t\t" + "NVL (TO_CHAR(SAC_DSAD,'DD/MM/YYYY HH24:MI:SS'), '') SAC_DSAD"
            + ",\t\t" + "NVL(SAC_CUS_A,'') SAC_CUS_A"
            + ",\t\t" + "NVL(SAC_CMSA,'') SAC_CMSA"
            + ",\t\t" + "NVL(SAC_NSRE,'') SAC_NSRE"
            + " FROM sictbsac ";
        if (atsictbsac != null) {
           Vector condicions = getSearchConditions(atsictbsac);
           if (condicions.size()>0) {
              query += " WHERE "+(String)condicions.get(0);
           }
           for (int i=1;i<condicions.size();i++) {
               query += " AND "+(String)condicions.get(i);
           }
        }
        
        return executeQueryList(Atsictbsac.class, query, connexio);
    }
    
     /**
      * Returns, in a Vector, the first row matching all four of EIT_NSRE, CEI_NSRE, SAC_CSAD_C and
      * SAC_DSAD from the argument, or an empty Vector when none match. The two NSRE values pass
      * through Util.Nvl before quoting, and SAC_DSAD must be in DD/MM/YYYY HH24:MI:SS form for
      * TO_DATE to accept it.
      */
     public Vector selectsictbsac ( Connection connOracle_, Atsictbsac atsictbsac_) throws DAOExeption {
       Vector      vecResult = new Vector();
       Atsictbsac  Resultado = null;
       _atsictbsac = atsictbsac_;
       Statement  stmt   = null;
       ResultSet  result = null;
       String     queryStr = "SELECT NVL(EIT_NSRE,'') EIT_NSRE,\t\t"
                    + "NVL(CEI_NSRE,'') CEI_NSRE,\t\t"
                    + "NVL(SAC_CSAD_C,'') SAC_CSAD_C,\t\t"
                    + "NVL (TO_CHAR(SAC_DSAD,'DD/MM/YYYY HH24:MI:SS'), '') SAC_DSAD,\t\t"
                    + "NVL(SAC_CUS_A,'') SAC_CUS_A,\t\t"
                    + "NVL(SAC_CMSA,'') SAC_CMSA,\t\t"
                    + "NVL(SAC_NSRE,'') SAC_NSRE"
                    + " FROM sictbsac  WHERE "
                    + "CEI_NSRE= '" + Append_SingleQuote(Util.Nvl(_atsictbsac.getStrcei_nsre())) + "' AND "
                    + "EIT_NSRE= '" + Append_SingleQuote(Util.Nvl(_atsictbsac.getStreit_nsre())) + "' AND "
                    + "SAC_CSAD_C= '" + Append_SingleQuote(_atsictbsac.getStrsac_csad_c()) + "' AND "
                    + "SAC_DSAD= TO_DATE('" + Append_SingleQuote(_atsictbsac.getStrsac_dsad()) + "','DD/MM/YYYY HH24:MI:SS')";

       try {
           stmt = connOracle_.createStatement();
           result = stmt.executeQuery(queryStr);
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
           log.debug(getClass().getName() + ": Select ok");
           // Returning inside the try still runs the finally block, so the result set and
           // statement are closed before the Vector reaches the caller.
           return vecResult;
         } catch (SQLException se) {
           log.error(se.getMessage(), se);
           throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
         } finally {
           //tanquem el recordset
           if (result != null) {
              try { result.close(); }
              catch (SQLException e) { icamLog.error("Error tancant result set " +e.getMessage(), e); }
              result = null;
           }
           //tanquem el statement
           if (stmt != null) {
              try { stmt.close(); }
              catch (SQLException e) { icamLog.error(" Error tancant statement" + e.getMessage(), e);}
              stmt = null;
           }

         }  //Finally
       }

   /**
    * Inserts one row. EIT_NSRE, CEI_NSRE, SAC_DSAD and SAC_NSRE become SQL null when empty, and a
    * non-empty SAC_DSAD goes through TO_DATE. The other three values are quoted whether empty or
    * not. The getters used in those equals checks must not return null.
    */
   public void insertsictbsac (Connection connOracle_, Atsictbsac atsictbsac_) throws DAOExeption {
	   log.debug("[Daosictbsac.insertsictbsac] inici");
	   _atsictbsac = atsictbsac_;
       Statement  stmt = null;
       
       
       String     queryStr = "INSERT INTO sictbsac("
                    + "EIT_NSRE,"
                    + "CEI_NSRE,"
                    + "SAC_CSAD_C,"
                    + "SAC_DSAD,"
                    + "SAC_CUS_A,"
                    + "SAC_CMSA,"
                    + "SAC_NSRE"
                    + ")VALUES ("
                    + (_atsictbsac.getStreit_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbsac.getStreit_nsre()) + "'") + ","
                    + (_atsictbsac.getStrcei_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbsac.getStrcei_nsre()) + "'") + ","
                    + "'" + Append_SingleQuote(_atsictbsac.getStrsac_csad_c()) + "',"
                    + (_atsictbsac.getStrsac_dsad().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbsac.getStrsac_dsad()) + "','DD/MM/YYYY HH24:MI:SS')") + ","
                    + "'" + Append_SingleQuote(_atsictbsac.getStrsac_cus_a()) + "',"
                    + "'" + Append_SingleQuote(_atsictbsac.getStrsac_cmsa()) + "',"
                    + (_atsictbsac.getStrsac_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbsac.getStrsac_nsre()) + "'") + ")";

       try {
    	   
           stmt = connOracle_.createStatement();
           stmt.executeUpdate(queryStr);
           log.debug("[Daosictbsac.insertsictbsac] sictbsac insert ok");
        } catch (SQLException se) {
        	// Only when the error message contains SICINCEI16 and SAC_CSAD_C is A does the method
        	// update the sictbcei row with the same EIT_NSRE and CEI_NSRE and retry; any other
        	// failure is logged and rethrown with its error code.
        	if (se.getLocalizedMessage().contains("SICINCEI16") && "A".equals(_atsictbsac.getStrsac_csad_c())) {
        		try {
        			// The two identifiers are concatenated without quotes here, unlike in the
        			// sictbsac statements, so their text must form valid SQL literals on its own
        			// for this query and the update below to parse.
        			String dataComunicat = "select to_char(cei_dcomu,'DD/MM/YYYY') from sictbcei where eit_nsre = " + _atsictbsac.getStreit_nsre() + " and cei_nsre=" + _atsictbsac.getStrcei_nsre();
    	        	// The failed statement is closed and replaced before each new query, so when
    	        	// finally runs, stmt refers to the latest statement.
    	        	stmt.close();
    	        	stmt = connOracle_.createStatement();
    	        	ResultSet result =  stmt.executeQuery(dataComunicat);
    	        	if (result.next()){
    	        		dataComunicat=result.getString(1);
    	        	}
    	        	else{
    	        		// A missing sictbcei row ends the recovery with an SQLException, which the
    	        		// inner catch turns into a DAOExeption.
    	        		throw new SQLException("Error al recuperar la data del comunicat. eit_nsre:"+_atsictbsac.getStreit_nsre()+" cei_nsre:"+_atsictbsac.getStrcei_nsre());
    	        	}
        			// The rebuilt CEI_DCOMU keeps its stored day but takes the current time of
        			// day. getHours and the similar getters return unpadded numbers, so at 9:05:07
        			// the text is 9:5:7, which is appended after the date and parsed with
        			// HH24:MI:SS.
        			Date date = new Date();
        			String horaMinutsSegons=date.getHours()+":"+date.getMinutes()+":"+ date.getSeconds();
    		    	// The update runs before the retry on the same connection, so the retried
    		    	// insert sees the changed sictbcei row even before any commit.
    		    	String updateSictbcei = "UPDATE SICTBCEI SET CEI_CSAD='A' , cei_dcomu= to_date('"+dataComunicat+" "+horaMinutsSegons+"','DD/MM/YYYY HH24:MI:SS')";
    		    	updateSictbcei+=" WHERE EIT_NSRE= "+_atsictbsac.getStreit_nsre()+" AND CEI_NSRE="+_atsictbsac.getStrcei_nsre();
    		    	result.close();
    		    	stmt.close();
    		    	stmt = connOracle_.createStatement();
    				stmt.executeUpdate(updateSictbcei);
    				log.debug("[Daosictbsac.insertsictbsac] update de la PK de sictbcei ok");
    		    	stmt.close();
    		    	stmt = connOracle_.createStatement();
    				// Retries the original insert text unchanged; if it fails again, that second
    				// error is the one logged and thrown to the caller.
    				stmt.executeUpdate(queryStr);
        		}catch (SQLException e) {
        			log.error("[Daosictbsac.insertsictbsac]" + e.getMessage());
        	         throw new DAOExeption(e.getMessage(), e.getErrorCode());
        		}
        	}
	        else {
	        	log.error("[Daosictbsac.insertsictbsac] "+se.getMessage());
	         throw new DAOExeption(se.getMessage(), se.getErrorCode());
	        }
        }finally {
	           //tanquem el statement
	           if (stmt != null) {
	              try { stmt.close(); }
	              catch (SQLException e) { icamLog.error(" Error tancant statement" + e.getMessage(), e); }
	              stmt = null;
	           }
	           // The end marker is logged in finally, so it appears after success, after recovery
	           // and after failure alike.
	           log.debug("[Daosictbsac.insertsictbsac] fi");
	        }
      
    }

   /**
    * Deletes the rows matching the same four columns as the select; no match is not an error,
    * since the row count is discarded, and the connection stays open for the caller.
    */
   public void deletesictbsac ( Connection connOracle_, Atsictbsac atsictbsac_) throws DAOExeption {
     _atsictbsac = atsictbsac_;
     Statement  stmt = null;
     String     queryStr = "DELETE FROM sictbsac WHERE "
                    + "CEI_NSRE= '" + Append_SingleQuote(Util.Nvl(_atsictbsac.getStrcei_nsre())) + "' AND "
                    + "EIT_NSRE= '" + Append_SingleQuote(Util.Nvl(_atsictbsac.getStreit_nsre())) + "' AND "
                    + "SAC_CSAD_C= '" + Append_SingleQuote(_atsictbsac.getStrsac_csad_c()) + "' AND "
                    + "SAC_DSAD= TO_DATE('" + Append_SingleQuote(_atsictbsac.getStrsac_dsad()) + "','DD/MM/YYYY HH24:MI:SS')";

     try {
        stmt = connOracle_.createStatement();
        stmt.executeUpdate(queryStr);
        log.debug(getClass().getName() + ": Delete ok");
     } catch (SQLException se) {
        log.error(se.getMessage(), se);
        throw new DAOExeption(se.getMessage(), se.getErrorCode());
     } finally {
        //tanquem el statement
        if (stmt != null) {
           try { stmt.close(); }
           catch (SQLException e) { icamLog.error(" Error tancant statement" + e.getMessage(), e); }
           stmt = null;
        }
     }

   }

   /**
    * Updates only SAC_CUS_A, SAC_CMSA and SAC_NSRE of the rows matching the four lookup columns.
    * SAC_NSRE becomes SQL null when empty, and the lookup columns themselves cannot be changed
    * through this method.
    */
   public void updatesictbsac(Connection connOracle_, Atsictbsac atsictbsac_) throws DAOExeption {
     _atsictbsac = atsictbsac_;
     Statement  stmt = null;
     String     queryStr = "UPDATE sictbsac SET ";
     queryStr += "SAC_CUS_A='" + Append_SingleQuote(_atsictbsac.getStrsac_cus_a()) + "',";
     queryStr += "SAC_CMSA='" + Append_SingleQuote(_atsictbsac.getStrsac_cmsa()) + "',";
     queryStr += "SAC_NSRE=" + (_atsictbsac.getStrsac_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbsac.getStrsac_nsre()) + "'");
     queryStr += " WHERE ";
     queryStr += "CEI_NSRE= '" + Append_SingleQuote(Util.Nvl(_atsictbsac.getStrcei_nsre())) + "' AND ";
     queryStr += "EIT_NSRE= '" + Append_SingleQuote(Util.Nvl(_atsictbsac.getStreit_nsre())) + "' AND ";
     queryStr += "SAC_CSAD_C= '" + Append_SingleQuote(_atsictbsac.getStrsac_csad_c()) + "' AND ";
     queryStr += "SAC_DSAD= TO_DATE('" + Append_SingleQuote(_atsictbsac.getStrsac_dsad()) + "','DD/MM/YYYY HH24:MI:SS')";

     try {
        stmt = connOracle_.createStatement();
        stmt.executeUpdate(queryStr);
        log.debug(getClass().getName() + ": Update ok");
     } catch (SQLException se) {
        log.error(se.getMessage(), se);
        throw new DAOExeption (se.getMessage(), se.getErrorCode());
     } finally {
        //tanquem el statement
        if (stmt != null) {
           try { stmt.close(); }
           catch (SQLException e) { icamLog.error(" Error tancant statement" + e.getMessage(), e); }
           stmt = null;
        }
     }
   }
}
