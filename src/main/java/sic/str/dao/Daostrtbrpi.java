/*
 * Reads, inserts, deletes and updates rows of the strtbrpi table keyed by RPI_CPER, using plain
 * JDBC Statements whose SQL text is built by string concatenation. Every value embedded in the SQL
 * first goes through Append_SingleQuote, inherited from DaoTabla, and is then wrapped in single
 * quotes. The key is upper-cased in Java before it is embedded, so rows are written and looked up
 * by the upper-case form. Dates are exchanged as 'DD/MM/YYYY HH24:MI:SS' strings, and an empty
 * date is written as NULL. Errors are logged through the inherited log and rethrown as DAOExeption
 * with the driver's error code; statements are closed in finally blocks, while the caller keeps
 * ownership of the connection.
 */
package sic.str.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.str.at.Atstrtbrpi;

public class Daostrtbrpi extends DaoTabla {

	/**
	 * Overwritten at the start of every method with its argument; all SQL text is then built from
	 * this field's getters.
	 */
	private Atstrtbrpi _atstrtbrpi = null;

    public Daostrtbrpi() {
    	super();
    }

    /**
     * Returns a Vector with at most one Atstrtbrpi, for the row whose RPI_CPER equals the
     * upper-cased key, or an empty Vector if none exists. The column is compared directly rather
     * than through UPPER, so only upper-case keys are found; insertstrtbrpi upper-cases the key,
     * so rows it writes always match. The key getter must not return null, since toUpperCase is
     * called on it.
     */
    public Vector selectstrtbrpi(Connection connOracle_,Atstrtbrpi atstrtbrpi_)  throws DAOExeption {
	    Vector vecResult = new Vector() ;
        Atstrtbrpi Resultado = null ;
	    _atstrtbrpi = atstrtbrpi_ ;
	    Statement stmt = null;
	    ResultSet result = null;
	    
	    // Three date columns are formatted with TO_CHAR into the same day/month/year 24-hour
	    // pattern that insert and update parse back with TO_DATE.
	    String queryStr = "SELECT "+
                          "NVL(RPI_CPER,'') RPI_CPER,"+
		                  "NVL(RPI_NPE,'') RPI_NPE,"+
		                  "NVL(RPI_PCG,'') RPI_PCG,"+
		                  "NVL(RPI_SCG,'') RPI_SCG,"+
		                  "NVL(RPI_TDI,'') RPI_TDI,"+
		                  "NVL(RPI_NDID,'') RPI_NDID,"+
		                  "NVL(RPI_ACE,'') RPI_ACE,"+
		                  "NVL(RPI_ICO,'') RPI_ICO,"+
		                  "NVL(RPI_IBA,'') RPI_IBA,"+
		                  "NVL(RPI_CUS_B,'') RPI_CUS_B,"+
		                  "NVL (TO_CHAR(RPI_DBL,'DD/MM/YYYY HH24:MI:SS'), '') RPI_DBL,"+
		                  "NVL(RPI_CUS_A,'') RPI_CUS_A,"+
		                  "NVL (TO_CHAR(RPI_DAL,'DD/MM/YYYY HH24:MI:SS'), '') RPI_DAL,"+
		                  "NVL(RPI_CUS_M,'') RPI_CUS_M,"+
		                  "NVL (TO_CHAR(RPI_DDM,'DD/MM/YYYY HH24:MI:SS'), '') RPI_DDM,"+
		                 "NVL (TO_CHAR(RPI_DDM,'DD/MM/YYYY HH24:MI:SS'), '') RPI_DDM "+
	    				 "FROM strtbrpi "+
		                 "WHERE RPI_CPER= '"+ Append_SingleQuote(_atstrtbrpi.getStrrpi_cper().toUpperCase()) +"'";
	    
	    try {
	        stmt = connOracle_.createStatement();
	        result = stmt.executeQuery(queryStr);
	        if (result.next()) {
	            Resultado = new Atstrtbrpi();
                Resultado.setStrrpi_cper(result.getString("RPI_CPER"));
                Resultado.setStrrpi_npe(result.getString("RPI_NPE"));
                Resultado.setStrrpi_pcg(result.getString("RPI_PCG"));
                Resultado.setStrrpi_scg(result.getString("RPI_SCG"));
                Resultado.setStrrpi_tdi(result.getString("RPI_TDI"));
                Resultado.setStrrpi_ndid(result.getString("RPI_NDID"));
                Resultado.setStrrpi_ace(result.getString("RPI_ACE"));
                Resultado.setStrrpi_ico(result.getString("RPI_ICO"));
                Resultado.setStrrpi_iba(result.getString("RPI_IBA"));
                Resultado.setStrrpi_cus_b(result.getString("RPI_CUS_B"));
                Resultado.setStrrpi_dbl(result.getString("RPI_DBL"));
                Resultado.setStrrpi_cus_a(result.getString("RPI_CUS_A"));
                Resultado.setStrrpi_dal(result.getString("RPI_DAL"));
                Resultado.setStrrpi_cus_m(result.getString("RPI_CUS_M"));
                Resultado.setStrrpi_ddm(result.getString("RPI_DDM"));
                vecResult.addElement(Resultado);
            }
            log.debug(this.getClass().getName() + ": Select ok");
	        return vecResult;
	    } catch (SQLException se) {
	        log.error(se.getMessage(), se);
	        // The failing SQL text is appended to the message, and here it includes the key value,
	        // since the key is embedded in the query.
	        throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
	    } finally {
	        // Errors while closing are logged and swallowed so they cannot mask the outcome of the
	        // try block.
	        if (result != null) {
	            try {
	                result.close();
	            } catch (SQLException sqle) {
	                log.error(sqle.getMessage(), sqle);
	            }
	            result = null;
	        }
	        if (stmt != null)	{
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	                log.error(sqle.getMessage(), sqle);
	            }
	            stmt = null;
	        }
	    }
	}

	/**
	 * Inserts one row with all fifteen columns. Text columns are always quoted, so an empty string
	 * is sent as ''. Only the three dates RPI_DBL, RPI_DAL and RPI_DDM switch to the literal null
	 * when empty. The key and date getters must not return null, since toUpperCase and equals are
	 * called on them.
	 */
	public void insertstrtbrpi(Connection connOracle_, Atstrtbrpi atstrtbrpi_)  throws DAOExeption {
	    _atstrtbrpi = atstrtbrpi_;
	    Statement stmt = null;
	    String queryStr = "INSERT INTO strtbrpi(RPI_CPER,RPI_NPE,RPI_PCG,RPI_SCG,RPI_TDI,RPI_NDID," +
	    		          "RPI_ACE,RPI_ICO,RPI_IBA,RPI_CUS_B,RPI_DBL,RPI_CUS_A,RPI_DAL,RPI_CUS_M," +
	    		          "RPI_DDM)" +
	    		          "VALUES ("+
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cper().toUpperCase()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_npe()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_pcg()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_scg()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_tdi()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ndid()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ace()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ico()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_iba()) +"'," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cus_b()) +"'," +
	    	 		      (_atstrtbrpi.getStrrpi_dbl().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atstrtbrpi.getStrrpi_dbl()) +"','DD/MM/YYYY HH24:MI:SS')")+ "," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cus_a()) +"'," +
	    	 		      (_atstrtbrpi.getStrrpi_dal().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atstrtbrpi.getStrrpi_dal()) +"','DD/MM/YYYY HH24:MI:SS')")+ "," +
	    	 		      "'" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cus_m()) +"'," +
	    	 		      (_atstrtbrpi.getStrrpi_ddm().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ddm()) +"','DD/MM/YYYY HH24:MI:SS')")+ 
	    	 		      ")";
	    try {
	        stmt = connOracle_.createStatement();
	        stmt.executeUpdate(queryStr);
	        log.debug(this.getClass().getName() + ": Insert ok");
	    } catch (SQLException se) {
	        // Here the full SQL text goes to the log but not into the thrown exception.
	        log.error(se.getMessage() + " " + queryStr, se);
	        throw new DAOExeption(se.getMessage(), se.getErrorCode());
	    } finally {
	        if (stmt != null) {
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	                log.error(sqle.getMessage(), sqle);
	            }
	            stmt = null;
	        }
	    }
	}

	/**
	 * Deletes the row whose RPI_CPER equals the upper-cased key. The row count is ignored, so a
	 * missing key is not an error.
	 */
	public void deletestrtbrpi(Connection connOracle_, Atstrtbrpi atstrtbrpi_)  throws DAOExeption {
	    _atstrtbrpi = atstrtbrpi_;
	    Statement stmt = null;
		String queryStr = "DELETE FROM strtbrpi WHERE RPI_CPER= '"+ Append_SingleQuote(_atstrtbrpi.getStrrpi_cper().toUpperCase()) +"'";

	    try {
	        stmt = connOracle_.createStatement();
	        stmt.executeUpdate(queryStr);
	        log.debug(this.getClass().getName() + ": Delete ok");
	     } catch (SQLException se) {
	        log.error(se.getMessage(), se);
	        throw new DAOExeption(se.getMessage(), se.getErrorCode());
	     } finally {
	        if (stmt != null) {
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	                log.error(sqle.getMessage(), sqle);
	            }
	            stmt = null;
	        }
	    }
	}

	/**
	 * Overwrites all fourteen non-key columns of the row selected by the upper-cased RPI_CPER, so
	 * the caller must supply every field, not just the changed ones. An empty text field is stored
	 * as '' and an empty date as NULL. A missing row produces no error, since the update count is
	 * ignored.
	 */
	public void updatestrtbrpi(Connection connOracle_, Atstrtbrpi atstrtbrpi_)  throws DAOExeption {
	    _atstrtbrpi = atstrtbrpi_;
	    Statement stmt = null;

	    String queryStr = "UPDATE strtbrpi SET ";
				queryStr +=  "RPI_NPE='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_npe()) +"'," +
						     "RPI_PCG='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_pcg()) + "'," +
						     "RPI_SCG='" +Append_SingleQuote(_atstrtbrpi.getStrrpi_scg()) + "'," +
						     "RPI_TDI='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_tdi()) + "'," +
						     "RPI_NDID='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ndid()) + "'," +
						     "RPI_ACE='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ace()) + "'," +
						     "RPI_ICO='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ico()) + "'," +
						     "RPI_IBA='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_iba()) + "'," +
						     "RPI_CUS_B='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cus_b()) + "'," +
						     "RPI_DBL=" + (_atstrtbrpi.getStrrpi_dbl().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atstrtbrpi.getStrrpi_dbl()) +"','DD/MM/YYYY HH24:MI:SS')") + "," +
						     "RPI_CUS_A='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cus_a()) + "'," +
						     "RPI_DAL=" + (_atstrtbrpi.getStrrpi_dal().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atstrtbrpi.getStrrpi_dal()) +"','DD/MM/YYYY HH24:MI:SS')") + "," +
						     "RPI_CUS_M='" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cus_m()) + "'," +
						     "RPI_DDM=" + (_atstrtbrpi.getStrrpi_ddm().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atstrtbrpi.getStrrpi_ddm()) +"','DD/MM/YYYY HH24:MI:SS')");
						  
				// The key stays out of the SET list and is upper-cased exactly as in insert and
				// select, so the same row is matched.
				queryStr += " WHERE " +
						     "RPI_CPER= '" + Append_SingleQuote(_atstrtbrpi.getStrrpi_cper().toUpperCase()) +"'";

		try {
	        stmt = connOracle_.createStatement();
	        stmt.executeUpdate(queryStr);
	        log.debug(this.getClass().getName() + ": Update ok");
	    } catch (SQLException se) {
	        log.error(se.getMessage(), se);
	        throw new DAOExeption(se.getMessage(), se.getErrorCode());
	    } finally {
	        if (stmt != null) {
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	                log.error(sqle.getMessage(), sqle);
	            }
	            stmt = null;
	        }
	    }
	}
}
