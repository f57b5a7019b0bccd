/*
 * Reads, inserts, deletes and updates rows of the sictbnot table, identifying each row by the
 * four-column key AVC_NSRE, NOT_DEM, RCI_NIC and TAV_NSRE. Date columns are passed as text in the
 * pattern DD/MM/YYYY HH24:MI:SS. Selects format them with TO_CHAR, while writes and key matches
 * parse them with TO_DATE, so callers must supply dates in that pattern. Insert and update build
 * their SQL on each call, writing a literal null for empty optional fields and a placeholder
 * otherwise, then bind values in the same order. Every method uses the caller's Connection, closes
 * its own statement in finally, and turns SQLException into DAOExeption with the driver's error
 * code.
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
import sic.garteria.at.Atsictbnot;

public class Daosictbnot extends DaoTabla {

    /**
     * Used only to report failures while closing result sets and statements.
     */
    public static Logger icamLog = Logger.getLogger(Daosictbnot.class);

    /**
     * Set to the argument at the start of every method, so no method depends on what a previous
     * call left here.
     */
    private Atsictbnot _atsictbnot = null;

    /**
     * Fetches the row matching the argument's four key values and copies all seventeen columns
     * into a new Atsictbnot. Only the first row is read, so the Vector is empty when nothing
     * matches and has one element otherwise.
     */
    public Vector selectsictbnot(Connection connOracle_, Atsictbnot atsictbnot_) throws DAOExeption {

        java.util.Vector vecResult = new Vector();
        Atsictbnot Resultado = null;
        _atsictbnot = atsictbnot_;
        java.sql.PreparedStatement stmt = null;
        java.sql.ResultSet result = null;
        String queryStr = "SELECT NVL(TAV_NSRE,'') "
                + "TAV_NSRE,"
                + "NVL(RCI_NIC,'') RCI_NIC,"
                + "NVL(AVC_NSRE,'') AVC_NSRE,"
                + "NVL (" + "TO_CHAR(NOT_DEM,'DD/MM/YYYY HH24:MI:SS')" + ", '') NOT_DEM,"
                + "NVL (" + "TO_CHAR(NOT_DNO,'DD/MM/YYYY HH24:MI:SS')" + ", '') NOT_DNO,"
                + "NVL(NOT_TMCO,'') NOT_TMCO,"
                + "NVL (" + "TO_CHAR(NOT_DBL,'DD/MM/YYYY HH24:MI:SS')" + ", '') NOT_DBL,"
                + "NVL(NOT_NPE,'') NOT_NPE,"
                + "NVL(NOT_PCG,'') NOT_PCG,"
                + "NVL(NOT_SCG,'') NOT_SCG,"
                + "NVL(NOT_CRS,'') NOT_CRS,"
                + "NVL (" + "TO_CHAR(NOT_DRS,'DD/MM/YYYY HH24:MI:SS')" + ", '') NOT_DRS,"
                + "NVL(NOT_NSR,'') NOT_NSR,"
                + "NVL(NOT_NINT,'') NOT_NINT,"
                + "NVL (" + "TO_CHAR(NOT_DUINT,'DD/MM/YYYY HH24:MI:SS')" + ", '') NOT_DUINT,"
                + "NVL(EIT_NSRE,'') EIT_NSRE,"
                + "NVL(CEI_NSRE,'') CEI_NSRE FROM "
                + "sictbnot WHERE "
                + "AVC_NSRE= ? AND "
                + "NOT_DEM= " + "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS') AND "
                + "RCI_NIC= ? AND "
                + "TAV_NSRE= ?";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, _atsictbnot.getStravc_nsre());
            // NOT_DEM must be in DD/MM/YYYY HH24:MI:SS form, because TO_DATE in the WHERE clause
            // parses it. A value in any other form raises an SQLException, which reaches the
            // caller as DAOExeption.
            stmt.setString(2, _atsictbnot.getStrnot_dem());
            stmt.setString(3, _atsictbnot.getStrrci_nic());
            stmt.setString(4, _atsictbnot.getStrtav_nsre());
            result = stmt.executeQuery();
            if (result.next()) {
                Resultado = new Atsictbnot();
                Resultado.setStrtav_nsre(result.getString("TAV_NSRE"));
                Resultado.setStrrci_nic(result.getString("RCI_NIC"));
                Resultado.setStravc_nsre(result.getString("AVC_NSRE"));
                // Date fields come back as text in the same pattern that the write methods parse.
                // A row read here can therefore be passed straight to the delete or update
                // methods.
                Resultado.setStrnot_dem(result.getString("NOT_DEM"));
                Resultado.setStrnot_dno(result.getString("NOT_DNO"));
                Resultado.setStrnot_tmco(result.getString("NOT_TMCO"));
                Resultado.setStrnot_dbl(result.getString("NOT_DBL"));
                Resultado.setStrnot_npe(result.getString("NOT_NPE"));
                Resultado.setStrnot_pcg(result.getString("NOT_PCG"));
                Resultado.setStrnot_scg(result.getString("NOT_SCG"));
                Resultado.setStrnot_crs(result.getString("NOT_CRS"));
                Resultado.setStrnot_drs(result.getString("NOT_DRS"));
                Resultado.setStrnot_nsr(result.getString("NOT_NSR"));
                Resultado.setStrnot_nint(result.getString("NOT_NINT"));
                Resultado.setStrnot_duint(result.getString("NOT_DUINT"));
                Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
                Resultado.setStrcei_nsre(result.getString("CEI_NSRE"));
                vecResult.addElement(Resultado);
            }
            log.debug(getClass().getName() + ": Select ok");
        } catch (java.sql.SQLException se) {
            log.error(se.getMessage(), se);
            // Here the query text goes into the exception message, whereas insert only writes it
            // to the log.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    icamLog.error("Error tancant result set " + e.getMessage(), e);
                }
                result = null;
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" + e.getMessage(), e);
                }
                stmt = null;
            }
        }
        return vecResult;
    }

    /**
     * Adds one row. NOT_TMCO, NOT_NPE, NOT_PCG, NOT_SCG and NOT_CRS are always bound as given.
     * Every other getter must return non-null, because equals is called on it, and an empty value
     * becomes SQL NULL.
     */
    public void insertsictbnot(Connection connOracle_, Atsictbnot atsictbnot_) throws DAOExeption {

        _atsictbnot = atsictbnot_;
        java.sql.PreparedStatement stmt = null;
        String queryStr = "INSERT INTO "
                + "sictbnot("
                + "TAV_NSRE,RCI_NIC,AVC_NSRE,NOT_DEM,NOT_DNO,NOT_TMCO,NOT_DBL,NOT_NPE,NOT_PCG,NOT_SCG,NOT_CRS,NOT_DRS,NOT_NSR,NOT_NINT,NOT_DUINT,EIT_NSRE,CEI_NSRE)VALUES ("
                + (_atsictbnot.getStrtav_nsre().equals("") ? "null" : "?") + ","
                + (_atsictbnot.getStrrci_nic().equals("") ? "null" : "?") + ","
                + (_atsictbnot.getStravc_nsre().equals("") ? "null" : "?") + ","
                + (_atsictbnot.getStrnot_dem().equals("") ? "null"
                        : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ","
                + (_atsictbnot.getStrnot_dno().equals("") ? "null"
                        : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ","
                + "?,"
                + (_atsictbnot.getStrnot_dbl().equals("") ? "null"
                        : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ","
                + "?,"
                + "?,"
                + "?,"
                + "?,"
                + (_atsictbnot.getStrnot_drs().equals("") ? "null"
                        : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ","
                + (_atsictbnot.getStrnot_nsr().equals("") ? "null" : "?") + ","
                + (_atsictbnot.getStrnot_nint().equals("") ? "null" : "?") + ","
                + (_atsictbnot.getStrnot_duint().equals("") ? "null"
                        : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ","
                + (_atsictbnot.getStreit_nsre().equals("") ? "null" : "?") + ","
                + (_atsictbnot.getStrcei_nsre().equals("") ? "null" : "?") + ")";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // idx advances only for fields that got a placeholder above, and the checks run in the
            // same column order as the SQL text, so each value lands on its own marker. For
            // example, with TAV_NSRE empty and RCI_NIC set, RCI_NIC is bound at index 1. Changing
            // a condition here without the matching one above shifts every later index.
            int idx = 1;
            if (!_atsictbnot.getStrtav_nsre().equals("")) stmt.setString(idx++, _atsictbnot.getStrtav_nsre());
            if (!_atsictbnot.getStrrci_nic().equals("")) stmt.setString(idx++, _atsictbnot.getStrrci_nic());
            if (!_atsictbnot.getStravc_nsre().equals("")) stmt.setString(idx++, _atsictbnot.getStravc_nsre());
            if (!_atsictbnot.getStrnot_dem().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_dem());
            if (!_atsictbnot.getStrnot_dno().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_dno());
            // NOT_TMCO always has a placeholder, so it is bound unconditionally, even when it is
            // empty.
            stmt.setString(idx++, _atsictbnot.getStrnot_tmco());
            if (!_atsictbnot.getStrnot_dbl().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_dbl());
            stmt.setString(idx++, _atsictbnot.getStrnot_npe());
            stmt.setString(idx++, _atsictbnot.getStrnot_pcg());
            stmt.setString(idx++, _atsictbnot.getStrnot_scg());
            stmt.setString(idx++, _atsictbnot.getStrnot_crs());
            if (!_atsictbnot.getStrnot_drs().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_drs());
            if (!_atsictbnot.getStrnot_nsr().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_nsr());
            if (!_atsictbnot.getStrnot_nint().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_nint());
            if (!_atsictbnot.getStrnot_duint().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_duint());
            if (!_atsictbnot.getStreit_nsre().equals("")) stmt.setString(idx++, _atsictbnot.getStreit_nsre());
            if (!_atsictbnot.getStrcei_nsre().equals("")) stmt.setString(idx++, _atsictbnot.getStrcei_nsre());
            stmt.executeUpdate();
            log.debug(getClass().getName() + ": Insert ok");
        } catch (SQLException se) {
            // The query text changes with which fields are empty, so it is logged to show which
            // variant failed.
            log.error(se.getMessage() + " " + queryStr, se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" + e.getMessage(), e);
                }
                stmt = null;
            }
        }
    }

    /**
     * Removes the row matching the four key columns. The deleted-row count is ignored, so a
     * missing row is not treated as an error.
     */
    public void deletesictbnot(Connection connOracle_, Atsictbnot atsictbnot_) throws DAOExeption {

        _atsictbnot = atsictbnot_;
        java.sql.PreparedStatement stmt = null;
        String queryStr = "DELETE FROM "
                + "sictbnot WHERE "
                + "AVC_NSRE= ? AND "
                + "NOT_DEM= " + "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS') AND "
                + "RCI_NIC= ? AND "
                + "TAV_NSRE= ?";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, _atsictbnot.getStravc_nsre());
            stmt.setString(2, _atsictbnot.getStrnot_dem());
            stmt.setString(3, _atsictbnot.getStrrci_nic());
            stmt.setString(4, _atsictbnot.getStrtav_nsre());
            stmt.executeUpdate();
            log.debug(getClass().getName() + ": Delete ok");
        } catch (java.sql.SQLException se) {
            log.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" + e.getMessage(), e);
                }
                stmt = null;
            }
        }
    }

    /**
     * Rewrites the thirteen non-key columns of the row matching the argument's key. The four key
     * columns appear only in the WHERE clause and are never changed.
     */
    public void updatesictbnot(Connection connOracle_, Atsictbnot atsictbnot_) throws DAOExeption {

        _atsictbnot = atsictbnot_;
        java.sql.PreparedStatement stmt = null;
        String queryStr = "UPDATE sictbnot SET ";
        queryStr += "NOT_CRS=?,";
        // As in insert, an empty optional field sets its column to null and adds no placeholder.
        // NOT_CRS, NOT_TMCO, NOT_NPE, NOT_PCG and NOT_SCG always take one.
        queryStr += "NOT_DRS=" + (_atsictbnot.getStrnot_drs().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "NOT_NSR=" + (_atsictbnot.getStrnot_nsr().equals("") ? "null" : "?") + ",";
        queryStr += "NOT_NINT=" + (_atsictbnot.getStrnot_nint().equals("") ? "null" : "?") + ",";
        queryStr += "NOT_DUINT=" + (_atsictbnot.getStrnot_duint().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "EIT_NSRE=" + (_atsictbnot.getStreit_nsre().equals("") ? "null" : "?") + ",";
        queryStr += "CEI_NSRE=" + (_atsictbnot.getStrcei_nsre().equals("") ? "null" : "?") + ",";
        queryStr += "NOT_DNO=" + (_atsictbnot.getStrnot_dno().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "NOT_TMCO=?,";
        queryStr += "NOT_DBL=" + (_atsictbnot.getStrnot_dbl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "NOT_NPE=?,";
        queryStr += "NOT_PCG=?,";
        queryStr += "NOT_SCG=?";

        // The four key markers come after all SET markers, so the key values are bound last.
        queryStr += " WHERE ";
        queryStr += "AVC_NSRE= ? AND ";
        queryStr += "NOT_DEM= " + "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS') AND ";
        queryStr += "RCI_NIC= ? AND ";
        queryStr += "TAV_NSRE= ?";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // Binding follows the SET clause order and then the key. For example, if NOT_DRS,
            // NOT_NSR, NOT_NINT, NOT_DUINT, EIT_NSRE, CEI_NSRE, NOT_DNO and NOT_DBL are all empty,
            // NOT_CRS, NOT_TMCO, NOT_NPE, NOT_PCG and NOT_SCG take indexes 1 to 5 and the key
            // takes 6 to 9.
            int idx = 1;
            stmt.setString(idx++, _atsictbnot.getStrnot_crs());
            if (!_atsictbnot.getStrnot_drs().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_drs());
            if (!_atsictbnot.getStrnot_nsr().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_nsr());
            if (!_atsictbnot.getStrnot_nint().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_nint());
            if (!_atsictbnot.getStrnot_duint().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_duint());
            if (!_atsictbnot.getStreit_nsre().equals("")) stmt.setString(idx++, _atsictbnot.getStreit_nsre());
            if (!_atsictbnot.getStrcei_nsre().equals("")) stmt.setString(idx++, _atsictbnot.getStrcei_nsre());
            if (!_atsictbnot.getStrnot_dno().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_dno());
            stmt.setString(idx++, _atsictbnot.getStrnot_tmco());
            if (!_atsictbnot.getStrnot_dbl().equals("")) stmt.setString(idx++, _atsictbnot.getStrnot_dbl());
            stmt.setString(idx++, _atsictbnot.getStrnot_npe());
            stmt.setString(idx++, _atsictbnot.getStrnot_pcg());
            stmt.setString(idx++, _atsictbnot.getStrnot_scg());
            stmt.setString(idx++, _atsictbnot.getStravc_nsre());
            stmt.setString(idx++, _atsictbnot.getStrnot_dem());
            stmt.setString(idx++, _atsictbnot.getStrrci_nic());
            stmt.setString(idx++, _atsictbnot.getStrtav_nsre());
            // The updated-row count is not checked, so a key that matches nothing leaves the table
            // unchanged and raises no error.
            stmt.executeUpdate();
            log.debug(getClass().getName() + ": Update ok");
        } catch (java.sql.SQLException se) {
            log.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error(" Error tancant statement" + e.getMessage(), e);
                }
                stmt = null;
            }
        }
    }
}
