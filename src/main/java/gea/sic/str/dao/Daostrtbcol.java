/*
 * Selects, inserts, deletes and updates strtbcol rows, one Atstrtbcol at a time. Each method joins
 * the record's getter values into SQL and runs it through a plain JDBC Statement on the caller's
 * connection. COL_CCGI, COL_CPR, COL_DCCO and COL_NCM make up the WHERE clause of select, delete
 * and update, so they act as the row key, and update leaves them untouched. Each method logs its
 * start and end through icamLog and wraps any SQLException in DAOExeption with the vendor error
 * code. It closes its statement in finally and never closes the connection.
 */
package gea.sic.str.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.str.at.Atstrtbcol;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Implementacion de acceso a la BD para Tabla Atstrtbcol
 */
public class Daostrtbcol extends DaoTabla {

    /**
     * Overwritten with the argument at the start of every public method, and the values are read
     * from here. It therefore only reflects the most recent call.
     */
    private Atstrtbcol _atstrtbcol = null;  
    /**
     * A single logger shared by all instances. Each message is prefixed with the class and method
     * name in brackets.
     */
    private static IcamLogger icamLog = IcamLogger.getInstance(Daostrtbcol.class);
    
    /**
     * Returns a Vector with at most one Atstrtbcol, built from the first matching row. It returns
     * an empty Vector if the key matches nothing.
     */
    public Vector selectstrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
    	icamLog.debug("[Daostrtbcol.selectstrtbcol] inici");
        Vector vecResult = new Vector();
        Atstrtbcol Resultado = null;
        _atstrtbcol = atstrtbcol_;
        Statement stmt = null;
        ResultSet result = null;
        // COL_CCGI, COL_DCCO and COL_NCM are numeric keys joined in without quotes, while COL_CPR
        // is passed through Append_SingleQuote and quoted. Each selected column is aliased back to
        // its own name so the getString calls below can find it.
        String queryStr = "SELECT NVL(COL_CCGI,'') COL_CCGI,NVL(COL_CPR,'') COL_CPR,NVL(COL_NCM,'') COL_NCM,NVL(COL_DCCO,'') COL_DCCO,NVL(COL_NPE,'') COL_NPE,NVL(COL_PCG,'') COL_PCG,NVL(COL_SCG,'') COL_SCG FROM strtbcol"
                            + " WHERE COL_CCGI= " + _atstrtbcol.getStrcol_ccgi() + " AND "
                            + "COL_CPR= '" + Append_SingleQuote(_atstrtbcol.getStrcol_cpr()) + "' AND "
                            + "COL_DCCO= " + _atstrtbcol.getStrcol_dcco() + " AND "
                            + "COL_NCM= " + _atstrtbcol.getStrcol_ncm();
        try {
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);
            while (result.next()) {
                Resultado = new Atstrtbcol();
                Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
                Resultado.setStrcol_cpr(result.getString("COL_CPR"));
                Resultado.setStrcol_ncm(result.getString("COL_NCM"));
                Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
                Resultado.setStrcol_npe(result.getString("COL_NPE"));
                Resultado.setStrcol_pcg(result.getString("COL_PCG"));
                Resultado.setStrcol_scg(result.getString("COL_SCG"));
                vecResult.addElement(Resultado);
                // Ends after one row, so a key that matches several rows still produces a single
                // element.
                break;
            }
            icamLog.debug("[Daostrtbcol.selectstrtbcol] fi");
            return vecResult;
        } catch (SQLException se) {
            icamLog.error("[Daostrtbcol.selectstrtbcol] SQLException: " + se.getMessage(), se);            
            // Adds the SQL text to the message so the failing statement reaches the caller.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // The result set is closed before its statement. Close errors are logged and not
            // rethrown, so they do not replace the returned value or an exception already being
            // thrown.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbcol.selectstrtbcol] SQLException: " + sqle.getMessage(), sqle);                    
                }
                result = null;
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbcol.selectstrtbcol] SQLException: " + sqle.getMessage(), sqle);                    
                }
                stmt = null;
            }
        }
    }
    /**
     * Inserts a row from all seven fields. The numeric columns COL_CCGI, COL_NCM and COL_DCCO
     * become the literal null when empty. COL_CPR, COL_NPE, COL_PCG and COL_SCG are always written
     * as quoted strings, so an empty one is sent as two adjacent quotes.
     */
    public void insertstrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
    	icamLog.debug("[Daostrtbcol.insertstrtbcol] inici");
        _atstrtbcol = atstrtbcol_;
        Statement stmt = null;
        String queryStr = "INSERT INTO strtbcol(COL_CCGI,COL_CPR,COL_NCM,COL_DCCO,COL_NPE,COL_PCG,COL_SCG)"
                        + "VALUES "
                        + "(" + ((_atstrtbcol.getStrcol_ccgi().equals("")) ? "null" : _atstrtbcol.getStrcol_ccgi()) + ","
                        + "'" + Append_SingleQuote(_atstrtbcol.getStrcol_cpr()) + "',"
                        + ((_atstrtbcol.getStrcol_ncm().equals("")) ? "null" : _atstrtbcol.getStrcol_ncm()) + ","
                        + ((_atstrtbcol.getStrcol_dcco().equals("")) ? "null" : _atstrtbcol.getStrcol_dcco()) + ","
                        + "'" + Append_SingleQuote(_atstrtbcol.getStrcol_npe()) + "',"
                        + "'" + Append_SingleQuote(_atstrtbcol.getStrcol_pcg()) + "',"
                        + "'" + Append_SingleQuote(_atstrtbcol.getStrcol_scg()) + "'"
                        + ")";
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            icamLog.debug("[Daostrtbcol.insertstrtbcol] fi");                        
        } catch (SQLException se) {
            icamLog.error("[Daostrtbcol.insertstrtbcol] SQLException: " + se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbcol.insertstrtbcol] SQLException: " + sqle.getMessage(), sqle);                    
                }
                stmt = null;
            }
        }
    }
    /**
     * Deletes by the four key columns. The row count from executeUpdate is ignored, so a key with
     * no matching row completes silently.
     */
    public void deletestrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
    	icamLog.debug("[Daostrtbcol.deletestrtbcol] inici");
        _atstrtbcol = atstrtbcol_;
        Statement stmt = null;
        String queryStr = "DELETE FROM strtbcol"
                            + " WHERE COL_CCGI= " + _atstrtbcol.getStrcol_ccgi() + " AND "
                            + "COL_CPR= '" + Append_SingleQuote(_atstrtbcol.getStrcol_cpr()) + "' AND "
                            + "COL_DCCO= " + _atstrtbcol.getStrcol_dcco() + " AND "
                            + "COL_NCM= " + _atstrtbcol.getStrcol_ncm();
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            icamLog.debug("[Daostrtbcol.deletestrtbcol] fi");                        
        } catch (SQLException se) {
            icamLog.error("[Daostrtbcol.deletestrtbcol] SQLException: " + se.getMessage(), se);            
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbcol.deletestrtbcol] SQLException: " + sqle.getMessage(), sqle);                    
                }
                stmt = null;
            }
        }
    }
    /**
     * Rewrites only COL_NPE, COL_PCG and COL_SCG, all as quoted strings, on the row matching the
     * four key columns. The key itself cannot be changed here, and a key that matches no row is
     * not reported.
     */
    public void updatestrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
    	icamLog.debug("[Daostrtbcol.updatestrtbcol] inici");
        _atstrtbcol = atstrtbcol_;
        Statement stmt = null;
        String queryStr = "UPDATE strtbcol SET ";
        queryStr += "COL_NPE='" + Append_SingleQuote(_atstrtbcol.getStrcol_npe()) + "',";
        queryStr += "COL_PCG='" + Append_SingleQuote(_atstrtbcol.getStrcol_pcg()) + "',";
        queryStr += "COL_SCG='" + Append_SingleQuote(_atstrtbcol.getStrcol_scg()) + "'";
        queryStr += " WHERE ";
        queryStr += "COL_CCGI= " + _atstrtbcol.getStrcol_ccgi() + " AND ";
        queryStr += "COL_CPR= '" + Append_SingleQuote(_atstrtbcol.getStrcol_cpr()) + "' AND ";
        queryStr += "COL_DCCO= " + _atstrtbcol.getStrcol_dcco() + " AND ";
        queryStr += "COL_NCM= " + _atstrtbcol.getStrcol_ncm() + "";
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            icamLog.debug("[Daostrtbcol.updatestrtbcol] fi");
        } catch (SQLException se) {
            icamLog.error("[Daostrtbcol.updatestrtbcol] SQLException: " + se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbcol.updatestrtbcol] SQLException: " + sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

}
