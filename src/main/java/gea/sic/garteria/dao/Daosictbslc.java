/*
 * Reads, inserts, deletes and updates rows of the sictbslc table, one Atsictbslc record at a time.
 * Each method builds its SQL by joining the record's getter values into a string and runs it
 * through a plain JDBC Statement on the connection the caller passes in. The four columns RCI_NIC,
 * SLC_CRAA, SLC_CTC and SLC_NSIP form the WHERE clause of select, delete and update, so they act
 * as the row key, and update never changes them. Each method logs any SQLException and rethrows it
 * as DAOExeption with the vendor error code. The statement is closed in finally, and the
 * connection is left open for the caller.
 */
package gea.sic.garteria.dao;

import gea.sic.gea.at.Atsictbslc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbslc extends DaoTabla {

    /**
     * Holds the record passed to the most recent call. Each public method overwrites it before
     * building its SQL and reads the values from here, so its contents between calls only reflect
     * the last call.
     */
    private Atsictbslc _atsictbslc = null;

    /**
     * Returns a Vector holding at most one Atsictbslc, filled from the first row that matches the
     * four key columns. It returns an empty Vector when no row matches.
     */
    public Vector selectsictbslc(Connection connOracle_, Atsictbslc atsictbslc_) throws DAOExeption {

        Vector vecResult = new Vector();
        Atsictbslc Resultado = null;
        _atsictbslc = atsictbslc_;
        Statement stmt = null;
        ResultSet result = null;
        // RCI_NIC and SLC_NSIP are joined in without quotes, as numbers, while SLC_CRAA and
        // SLC_CTC are passed through Append_SingleQuote and wrapped in quotes. SLC_DAL is rendered
        // by TO_CHAR with the same DD/MM/YYYY HH24:MI:SS mask that insert and update give to
        // TO_DATE, so a value read here can be written back unchanged.
        String queryStr = "SELECT NVL(RCI_NIC,'') RCI_NIC,NVL(SLC_CRAA,'') SLC_CRAA,NVL(SLC_NSIP,'') SLC_NSIP,NVL(SLC_CTC,'') SLC_CTC,NVL(SLC_CSL,'') SLC_CSL,NVL(SLC_DLTR,'') SLC_DLTR,NVL(SLC_CGC,'') SLC_CGC,NVL(EMP_NSRE,'') EMP_NSRE,NVL(MUT_CMT,'') MUT_CMT,NVL(SLC_TEPA,'') SLC_TEPA,NVL (TO_CHAR(SLC_DAL,'DD/MM/YYYY HH24:MI:SS'), '') SLC_DAL FROM sictbslc"
                + " WHERE RCI_NIC= " + _atsictbslc.getStrrci_nic() + " AND "
                + "SLC_CRAA= '" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "' AND "
                + "SLC_CTC= '" + Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "' AND "
                + "SLC_NSIP= " + _atsictbslc.getStrslc_nsip();

        try {
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);
            while (result.next()) {
                Resultado = new Atsictbslc();
                Resultado.setStrrci_nic(result.getString("RCI_NIC"));
                Resultado.setStrslc_craa(result.getString("SLC_CRAA"));
                Resultado.setStrslc_nsip(result.getString("SLC_NSIP"));
                Resultado.setStrslc_ctc(result.getString("SLC_CTC"));
                Resultado.setStrslc_csl(result.getString("SLC_CSL"));
                Resultado.setStrslc_dltr(result.getString("SLC_DLTR"));
                Resultado.setStrslc_cgc(result.getString("SLC_CGC"));
                Resultado.setStremp_nsre(result.getString("EMP_NSRE"));
                Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
                Resultado.setStrslc_tepa(result.getString("SLC_TEPA"));
                Resultado.setStrslc_dal(result.getString("SLC_DAL"));
                vecResult.addElement(Resultado);
                // Stops after the first row, so a key that matches several rows still yields a
                // single element.
                break;
            }
            log.debug(getClass().getName() + ": Select ok");
            return vecResult;
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            // Adds the failing SQL text to the exception message so the caller sees the exact
            // statement that was run.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // Closes the result set before its statement. A failure while closing is only logged,
            // so it cannot replace the value being returned or the exception already being thrown.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException sqle) {
                    log.error(sqle.getMessage(), sqle);
                }
                result = null;
            }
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
     * Inserts one row with every column taken from the record. Each numeric column (RCI_NIC,
     * SLC_NSIP, SLC_CGC, EMP_NSRE) becomes the SQL literal null when its getter returns an empty
     * string. The text columns are always written as quoted strings.
     */
    public void insertsictbslc(Connection connOracle_, Atsictbslc atsictbslc_) throws DAOExeption {
        _atsictbslc = atsictbslc_;
        Statement stmt = null;
        String queryStr = "INSERT INTO sictbslc(RCI_NIC,SLC_CRAA,SLC_NSIP,SLC_CTC,SLC_CSL,SLC_DLTR,SLC_CGC,EMP_NSRE,MUT_CMT,SLC_TEPA,SLC_DAL)"
                + "VALUES "
                + "(" + ((_atsictbslc.getStrrci_nic().equals("")) ? "null" : _atsictbslc.getStrrci_nic()) + ","
                + "'" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "',"
                + ((_atsictbslc.getStrslc_nsip().equals("")) ? "null" : _atsictbslc.getStrslc_nsip()) + ","
                + "'" + Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "',"
                + "'" + Append_SingleQuote(_atsictbslc.getStrslc_csl()) + "',"
                + "'" + Append_SingleQuote(_atsictbslc.getStrslc_dltr()) + "',"
                + ((_atsictbslc.getStrslc_cgc().equals("")) ? "null" : _atsictbslc.getStrslc_cgc()) + ","
                + ((_atsictbslc.getStremp_nsre().equals("")) ? "null" : _atsictbslc.getStremp_nsre()) + ","
                + "'" + Append_SingleQuote(_atsictbslc.getStrmut_cmt()) + "',"
                + "'" + Append_SingleQuote(_atsictbslc.getStrslc_tepa()) + "',"
                + ((_atsictbslc.getStrslc_dal().equals("")) ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbslc.getStrslc_dal()) + "','DD/MM/YYYY HH24:MI:SS')")
                + ")";

        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            log.debug(getClass().getName() + ": Insert ok");
        } catch (SQLException se) {
            // Unlike select, this method sends the SQL text to the log instead of adding it to the
            // exception message.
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
     * Deletes the rows that match the four key columns. The row count returned by executeUpdate is
     * ignored, so deleting a key that has no row completes without error.
     */
    public void deletesictbslc(Connection connOracle_, Atsictbslc atsictbslc_) throws DAOExeption {
        _atsictbslc = atsictbslc_;
        Statement stmt = null;
        String queryStr = "DELETE FROM sictbslc"
                + " WHERE RCI_NIC= " + _atsictbslc.getStrrci_nic() + " AND "
                + "SLC_CRAA= '" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "' AND "
                + "SLC_CTC= '" + Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "' AND "
                + "SLC_NSIP= " + _atsictbslc.getStrslc_nsip();

        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            log.debug(getClass().getName() + ": Delete ok");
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
     * Rewrites the seven non-key columns of the row matching RCI_NIC, SLC_CRAA, SLC_CTC and
     * SLC_NSIP. SLC_DAL, SLC_CGC and EMP_NSRE follow the same empty-to-null rules as insert. The
     * key columns cannot be changed here, and no row count is checked.
     */
    public void updatesictbslc(Connection connOracle_, Atsictbslc atsictbslc_) throws DAOExeption {
        _atsictbslc = atsictbslc_;
        Statement stmt = null;
        String queryStr = "UPDATE sictbslc SET ";
        queryStr += "SLC_TEPA='" + Append_SingleQuote(_atsictbslc.getStrslc_tepa()) + "',";
        queryStr += "SLC_DAL=" + ((_atsictbslc.getStrslc_dal().equals("")) ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbslc.getStrslc_dal()) + "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "SLC_CSL='" + Append_SingleQuote(_atsictbslc.getStrslc_csl()) + "',";
        queryStr += "SLC_DLTR='" + Append_SingleQuote(_atsictbslc.getStrslc_dltr()) + "',";
        queryStr += "SLC_CGC=" + ((_atsictbslc.getStrslc_cgc().equals("")) ? "null" : _atsictbslc.getStrslc_cgc()) + ",";
        queryStr += "EMP_NSRE=" + ((_atsictbslc.getStremp_nsre().equals("")) ? "null" : _atsictbslc.getStremp_nsre()) + ",";
        queryStr += "MUT_CMT='" + Append_SingleQuote(_atsictbslc.getStrmut_cmt()) + "'";
        // The WHERE clause repeats the key layout of select and delete: numeric keys without
        // quotes, text keys quoted.
        queryStr += " WHERE ";
        queryStr += "RCI_NIC= " + _atsictbslc.getStrrci_nic() + " AND ";
        queryStr += "SLC_CRAA= '" + Append_SingleQuote(_atsictbslc.getStrslc_craa()) + "' AND ";
        queryStr += "SLC_CTC= '" + Append_SingleQuote(_atsictbslc.getStrslc_ctc()) + "' AND ";
        queryStr += "SLC_NSIP= " + _atsictbslc.getStrslc_nsip() + "";

        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            log.debug(getClass().getName() + ": Update ok");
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
