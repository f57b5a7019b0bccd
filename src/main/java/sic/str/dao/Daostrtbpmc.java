/*
 * Reads, inserts, deletes and updates rows of the strtbpmc table through JDBC prepared statements.
 * Each method takes a Connection owned by the caller and an Atstrtbpmc whose getters supply the
 * bind values. Rows are identified by five columns: COL_CCGI, COL_CPR, COL_DCCO, COL_NCM and
 * RPI_CPER, with RPI_CPER compared case-insensitively through UPPER on both sides. Dates travel as
 * strings in the 'DD/MM/YYYY HH24:MI:SS' pattern, converted by TO_CHAR on read and TO_DATE on
 * write. A separate lookup, cercarPMCVigent, reads sictbpmc joined with sictbvuf for a row whose
 * validity period covers the current database time. Every SQLException is logged and rethrown as
 * DAOExeption with the driver's error code; statements and result sets are closed in finally
 * blocks, but the connection is never closed or committed here.
 */
package sic.str.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.str.at.Atstrtbpmc;

public class Daostrtbpmc extends DaoTabla {

	/**
	 * Each CRUD method stores its argument here first and reads every bind value from it, so the
	 * field always reflects the most recent call; cercarPMCVigent does not touch it.
	 */
	private Atstrtbpmc _atstrtbpmc = null;
	
	/**
	 * Class-wide log4j logger; every error message is prefixed with the class and method name in
	 * brackets.
	 */
	public static Logger icamLog = Logger.getLogger(Daostrtbpmc.class);
	
	public Daostrtbpmc() {
    	super();
    }

    /**
     * Returns a Vector holding at most one Atstrtbpmc, the first row matching the five key values,
     * or an empty Vector when none match. Only the first row of the result set is read even if
     * more exist. RPI_CPER is upper-cased on both sides, so 'abc' and 'ABC' select the same row;
     * the other four keys must match exactly.
     */
    public Vector selectstrtbpmc(Connection connOracle_,Atstrtbpmc atstrtbpmc_)  throws DAOExeption {
	    Vector vecResult = new Vector() ;
        Atstrtbpmc Resultado = null ;
	    _atstrtbpmc = atstrtbpmc_ ;
	    PreparedStatement stmt = null;
	    ResultSet result = null;
	    // Date columns come back as text in the same day/month/year 24-hour pattern that insert
	    // and update parse, so a value read here can be written back unchanged.
	    String queryStr = "SELECT "+
                          "NVL(COL_CCGI,'') COL_CCGI,"+
                          "NVL(COL_NCM,'') COL_NCM,"+
		                  "NVL(RPI_CPER,'') RPI_CPER,"+
		                  "NVL(COL_CPR,'') COL_CPR,"+
		                  "NVL(COL_DCCO,'') COL_DCCO,"+
		                  "NVL(PMC_CPR,'') PMC_CPR,"+
		                  "NVL (TO_CHAR(PMC_DIV,'DD/MM/YYYY HH24:MI:SS'), '') PMC_DIV,"+
		                 "NVL (TO_CHAR(PMC_DFV,'DD/MM/YYYY HH24:MI:SS'), '') PMC_DFV,"+
		                "NVL (TO_CHAR(PMC_DFV,'DD/MM/YYYY HH24:MI:SS'), '') PMC_DFV "+
	    				"FROM strtbpmc "+
		                "WHERE "+
	                    "COL_CCGI= ? AND "+
	                    "COL_CPR= ? AND "+
	                    "COL_DCCO= ? AND "+
	                    "COL_NCM= ? AND "+
	                    "UPPER(RPI_CPER)= UPPER(?)";
	    
	    try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        stmt.setString(1, _atstrtbpmc.getStrcol_ccgi());
	        stmt.setString(2, _atstrtbpmc.getStrcol_cpr());
	        stmt.setString(3, _atstrtbpmc.getStrcol_dcco());
	        stmt.setString(4, _atstrtbpmc.getStrcol_ncm());
	        stmt.setString(5, _atstrtbpmc.getStrrpi_cper());
	        result = stmt.executeQuery();
	        if (result.next()) {
	            Resultado = new Atstrtbpmc();
                Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
                Resultado.setStrcol_ncm(result.getString("COL_NCM"));
                Resultado.setStrrpi_cper(result.getString("RPI_CPER"));
                Resultado.setStrcol_cpr(result.getString("COL_CPR"));
                Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
                Resultado.setStrpmc_cpr(result.getString("PMC_CPR"));
                Resultado.setStrpmc_div(result.getString("PMC_DIV"));
                Resultado.setStrpmc_dfv(result.getString("PMC_DFV"));
                vecResult.addElement(Resultado);
            }
	        return vecResult;
	    } catch (SQLException se) {
	    	icamLog.error("[Daostrtbpmc.selectstrtbpmc] " + Utils.getStackTrace(se));
	        // The SQL text is appended to the driver message so the caller sees which query
	        // failed, and the vendor error code is passed through unchanged.
	        throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
	    } finally {
	        // The result set is closed before its statement, and a failure while closing is only
	        // logged, so it cannot replace the exception or the return value of the try block.
	        if (result != null) {
	            try {
	                result.close();
	            } catch (SQLException sqle) {
	            	icamLog.error("[Daostrtbpmc.selectstrtbpmc] " + Utils.getStackTrace(sqle));
	            }
	            result = null;
	        }
	        if (stmt != null)	{
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	            	icamLog.error("[Daostrtbpmc.selectstrtbpmc] " + Utils.getStackTrace(sqle));
	            }
	            stmt = null;
	        }
	    }
	}

	/**
	 * Inserts one row. COL_CCGI, COL_NCM, COL_DCCO and both dates pass through valorONull, so an
	 * empty string is stored as SQL NULL, while RPI_CPER, COL_CPR and PMC_CPR are bound as given.
	 * RPI_CPER is upper-cased by the database, which lines up with the UPPER comparisons in
	 * select, delete and update.
	 */
	public void insertstrtbpmc(Connection connOracle_, Atstrtbpmc atstrtbpmc_)  throws DAOExeption {
	    _atstrtbpmc = atstrtbpmc_;
	    PreparedStatement stmt = null;
	    String queryStr = "INSERT INTO strtbpmc(COL_CCGI,COL_NCM,RPI_CPER,COL_CPR," +
	    		"COL_DCCO,PMC_CPR,PMC_DIV,PMC_DFV)VALUES (" +
	    	 	"?," +
		 		"?," +
	    		"UPPER(?),"+
	    	    "?,"+
	    	 	"?," +
	    	    "?,"+
				"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')," +
				"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')" +
	    	    ")";

	    try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        // valorONull calls equals on its argument, so these getters must not return null.
	        stmt.setString(1, valorONull(_atstrtbpmc.getStrcol_ccgi()));
	        stmt.setString(2, valorONull(_atstrtbpmc.getStrcol_ncm()));
	        stmt.setString(3, _atstrtbpmc.getStrrpi_cper());
	        stmt.setString(4, _atstrtbpmc.getStrcol_cpr());
	        stmt.setString(5, valorONull(_atstrtbpmc.getStrcol_dcco()));
	        stmt.setString(6, _atstrtbpmc.getStrpmc_cpr());
	        // An empty date string is bound as NULL, and TO_DATE of NULL yields NULL, so a blank
	        // date leaves the column empty.
	        stmt.setString(7, valorONull(_atstrtbpmc.getStrpmc_div()));
	        stmt.setString(8, valorONull(_atstrtbpmc.getStrpmc_dfv()));
	        stmt.executeUpdate();
	    } catch (SQLException se) {
	    	icamLog.error("[Daostrtbpmc.insertstrtbpmc] " + Utils.getStackTrace(se));
	        throw new DAOExeption(se.getMessage(), se.getErrorCode());
	    } finally {
	        if (stmt != null) {
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	            	icamLog.error("[Daostrtbpmc.insertstrtbpmc] " + Utils.getStackTrace(sqle));
	            }
	            stmt = null;
	        }
	    }
	}

	/**
	 * Deletes every row matching the five key values with the same WHERE clause as selectstrtbpmc.
	 * The affected-row count is discarded, so deleting a row that does not exist completes without
	 * error.
	 */
	public void deletestrtbpmc(Connection connOracle_, Atstrtbpmc atstrtbpmc_)  throws DAOExeption {
	    _atstrtbpmc = atstrtbpmc_;
	    PreparedStatement stmt = null;
		String queryStr = "DELETE FROM strtbpmc WHERE "+
		    "COL_CCGI= ? AND "+
		    "COL_CPR= ? AND "+
		    "COL_DCCO= ? AND "+
		    "COL_NCM= ? AND "+
		    "UPPER(RPI_CPER)= UPPER(?)";

	    try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        stmt.setString(1, _atstrtbpmc.getStrcol_ccgi());
	        stmt.setString(2, _atstrtbpmc.getStrcol_cpr());
	        stmt.setString(3, _atstrtbpmc.getStrcol_dcco());
	        stmt.setString(4, _atstrtbpmc.getStrcol_ncm());
	        stmt.setString(5, _atstrtbpmc.getStrrpi_cper());
	        stmt.executeUpdate();
	     } catch (SQLException se) {
		     	icamLog.error("[Daostrtbpmc.deletestrtbpmc] " + Utils.getStackTrace(se));
	        throw new DAOExeption(se.getMessage(), se.getErrorCode());
	     } finally {
	        if (stmt != null) {
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	            	icamLog.error("[Daostrtbpmc.deletestrtbpmc] " + Utils.getStackTrace(sqle));
	            }
	            stmt = null;
	        }
	    }
	}

	/**
	 * Rewrites PMC_CPR and both validity dates of the rows matching the five key values; the key
	 * columns themselves are never changed. Parameters 1 to 3 carry the new values and 4 to 8 the
	 * key, in the same order as the select's WHERE clause. The update count is ignored, so a
	 * missing row produces no error.
	 */
	public void updatestrtbpmc(Connection connOracle_, Atstrtbpmc atstrtbpmc_)  throws DAOExeption {
	    _atstrtbpmc = atstrtbpmc_;
	    PreparedStatement stmt = null;

	    String queryStr = "UPDATE strtbpmc SET ";
						  queryStr += "PMC_CPR=?," +
						  "PMC_DIV=" +
						      "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')," +
						  "PMC_DFV=" +
						      "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')";
						  
						queryStr += " WHERE " +
						 "COL_CCGI= ? AND " +
					     "COL_CPR= ? AND " +
					     "COL_DCCO= ? AND " +
					     "COL_NCM= ? AND " +
					     "UPPER(RPI_CPER)= UPPER(?)";

	    try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        stmt.setString(1, _atstrtbpmc.getStrpmc_cpr());
	        stmt.setString(2, valorONull(_atstrtbpmc.getStrpmc_div()));
	        stmt.setString(3, valorONull(_atstrtbpmc.getStrpmc_dfv()));
	        stmt.setString(4, _atstrtbpmc.getStrcol_ccgi());
	        stmt.setString(5, _atstrtbpmc.getStrcol_cpr());
	        stmt.setString(6, _atstrtbpmc.getStrcol_dcco());
	        stmt.setString(7, _atstrtbpmc.getStrcol_ncm());
	        stmt.setString(8, _atstrtbpmc.getStrrpi_cper());
	        stmt.executeUpdate();
	    } catch (SQLException se) {
	    	icamLog.error("[Daostrtbpmc.updatestrtbpmc] " + Utils.getStackTrace(se));
	        throw new DAOExeption(se.getMessage(), se.getErrorCode());
	    } finally {
	        if (stmt != null) {
	            try {
	                stmt.close();
	            } catch (SQLException sqle) {
	            	icamLog.error("[Daostrtbpmc.updatestrtbpmc] " + Utils.getStackTrace(sqle));
	            }
	            stmt = null;
	        }
	    }
	}
	
	/**
	 * Joins sictbpmc to sictbvuf on RPI_CPER case-insensitively and keeps rows whose sictbvuf
	 * period started before the database's current time and either has no end or ends after it.
	 * DISTINCT collapses the duplicate pmc rows produced when several periods qualify.
	 */
	private static final String QUERY_CERCA_PMC_VIGENT = "select distinct pmc.* "+
														 "from sictbpmc pmc, sictbvuf vuf "+
														 "where upper(pmc.rpi_cper) = upper(?) "+
														 "and upper(vuf.rpi_cper) = upper(pmc.rpi_cper) "+
														 "and vuf.vuf_div < sysdate "+
														 "and (vuf.vuf_dfv is null or vuf.vuf_dfv > sysdate) ";
	
	/**
	 * Looks up the currently valid PMC row for user usuari. It always returns a new Atstrtbpmc,
	 * never null. When no row matches, the fields stay as the constructor left them, so callers
	 * must inspect a field to tell the two cases apart. Only the first row is copied if several
	 * match. Date columns come raw from pmc.*, without TO_CHAR, so their text form is whatever the
	 * driver produces for a DATE.
	 */
	public Atstrtbpmc cercarPMCVigent(Connection connOracle_, String usuari) throws DAOExeption {
		Atstrtbpmc Resultado = null ;
		ResultSet result = null;
		Resultado = new Atstrtbpmc();
		PreparedStatement pstmt = null;
	    try {
	    	pstmt = connOracle_.prepareStatement(QUERY_CERCA_PMC_VIGENT.toString());
	    	pstmt.setString(1,usuari);
	    	result = pstmt.executeQuery();
	    	if (result.next()) {
		    	Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
                Resultado.setStrcol_ncm(result.getString("COL_NCM"));
                Resultado.setStrrpi_cper(result.getString("RPI_CPER"));
                Resultado.setStrcol_cpr(result.getString("COL_CPR"));
                Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
                Resultado.setStrpmc_cpr(result.getString("PMC_CPR"));
                Resultado.setStrpmc_div(result.getString("PMC_DIV"));
                Resultado.setStrpmc_dfv(result.getString("PMC_DFV"));
	    	}
	    	return Resultado;
	    } catch (SQLException se) {
	    	icamLog.error("[Daostrtbpmc.cercarPMCVigent] "+Utils.getStackTrace(se));
	    	// The constant query text is appended to the driver message, matching the error format
	    	// of selectstrtbpmc.
	    	throw new DAOExeption(se.getMessage()+QUERY_CERCA_PMC_VIGENT.toString(), se.getErrorCode());
	    } finally {
	    	if (result != null) {
	    		try {
	    			result.close();
	    		} catch (SQLException sqle) {
	    			icamLog.error("[Daostrtbpmc.cercarPMCVigent] "+Utils.getStackTrace(sqle));
	    		}
	    		result = null;
	    	}
	    	if (pstmt != null){
	    		try {
	    			pstmt.close();
	    		} catch (SQLException sqle) {
	    			icamLog.error("[Daostrtbpmc.cercarPMCVigent] "+Utils.getStackTrace(sqle));
	    		}
	    		pstmt = null;
	    	}
	    }
	}

	/**
	 * Maps the empty string to null so the bound parameter becomes SQL NULL; any other string,
	 * including whitespace, passes unchanged. The argument must not be null, since equals is
	 * called on it.
	 */
	private static String valorONull(String valor) {
		return valor.equals("") ? null : valor;
	}
}
