/*
 * Reads, inserts and deletes rows of the sictbnic table, using its two columns RCI_NIC and
 * RCI_NIC_NIC together as the match key. Each method takes a Connection and an Atsictbnic holding
 * the values from the caller, and stores that object in the shared field. It then prepares a
 * statement with bound parameters and closes its statement and result set in finally. SQL failures
 * are logged and rethrown as DAOExeption with the driver's error code, and nothing here commits or
 * closes the connection.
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
import sic.garteria.at.Atsictbnic;

public class Daosictbnic extends DaoTabla {

    /**
     * Holds the argument of the latest call. Every method overwrites it before use, so between
     * calls it only reflects the last object passed in.
     */
    private Atsictbnic _atsictbnic = null;

    //logger
    public static Logger icamLog = Logger.getLogger(Daosictbnic.class);

    /**
     * Looks up the row whose two key columns equal the argument's values and returns it as a new
     * Atsictbnic inside a Vector. Only the first row read is kept, so the Vector is empty when
     * nothing matches and has one element otherwise.
     */
    public Vector selectsictbnic(Connection connOracle_, Atsictbnic atsictbnic_) throws DAOExeption {

        java.util.Vector vecResult = new Vector();
        Atsictbnic Resultado = null;
        _atsictbnic = atsictbnic_;
        java.sql.Statement stmt = null;
        java.sql.ResultSet result = null;
        String queryStr = "SELECT NVL(RCI_NIC,'') RCI_NIC," + "NVL(RCI_NIC_NIC,'') RCI_NIC_NIC FROM " +
                "sictbnic" +
                " WHERE RCI_NIC= ?" +
                " AND RCI_NIC_NIC= ?";

        try {
            java.sql.PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            // Kept in the Statement-typed variable so the finally block can close it. If
            // prepareStatement throws, this stays null and no close is attempted.
            stmt = pstmt;
            pstmt.setString(1, _atsictbnic.getStrrci_nic());
            pstmt.setString(2, _atsictbnic.getStrrci_nic_nic());
            result = pstmt.executeQuery();
            if (result.next()) {
                Resultado = new Atsictbnic();
                Resultado.setStrrci_nic(result.getString("RCI_NIC"));
                Resultado.setStrrci_nic_nic(result.getString("RCI_NIC_NIC"));
                vecResult.addElement(Resultado);
            }
            log.debug(getClass().getName() + ": Select ok");
        } catch (java.sql.SQLException se) {
            log.error(se.getMessage(), se);
            // The query text is appended to the exception message so callers can see which
            // statement failed. The error code is passed through unchanged.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // The result set is closed before its statement. A failure while closing is only
            // logged, so it does not replace the original exception or the returned result.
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
     * Adds one row from the argument's two values. Neither getter may return null, because equals
     * is called on its result.
     */
    public void insertsictbnic(Connection connOracle_, Atsictbnic atsictbnic_) throws DAOExeption {

        _atsictbnic = atsictbnic_;
        java.sql.Statement stmt = null;
        String queryStr = "INSERT INTO sictbnic" +
                "(RCI_NIC,RCI_NIC_NIC)VALUES (" +
                "?,?)";

        try {
            java.sql.PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            stmt = pstmt;
            // An empty string is bound as SQL NULL, so inserting ("", "A") stores NULL and A.
            pstmt.setString(1, _atsictbnic.getStrrci_nic().equals("") ? null : _atsictbnic.getStrrci_nic());
            pstmt.setString(2, _atsictbnic.getStrrci_nic_nic().equals("") ? null : _atsictbnic.getStrrci_nic_nic());
            pstmt.executeUpdate();
            log.debug(getClass().getName() + ": Insert ok");
        } catch (java.sql.SQLException se) {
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

    public void deletesictbnic(Connection connOracle_, Atsictbnic atsictbnic_) throws DAOExeption {

        _atsictbnic = atsictbnic_;
        java.sql.Statement stmt = null;
        String queryStr = "DELETE FROM sictbnic" +
                " WHERE RCI_NIC= ?" +
                " AND RCI_NIC_NIC= ?";

        try {
            java.sql.PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            stmt = pstmt;
            pstmt.setString(1, _atsictbnic.getStrrci_nic());
            pstmt.setString(2, _atsictbnic.getStrrci_nic_nic());
            // The number of deleted rows is not checked, so a key that matches nothing completes
            // without error.
            pstmt.executeUpdate();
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
}
