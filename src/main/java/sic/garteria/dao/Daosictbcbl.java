/*
 * Reads, inserts, deletes and updates rows of the sictbcbl table, each row picked out by the pair
 * CBA_NSRE and CBL_NUM. Every method takes a Connection and an Atsictbcbl value object from the
 * caller, copies the object into the shared _atsictbcbl field, builds one SQL statement, runs it
 * once and closes the statement (and, for the select, its result set). The two key columns are
 * always sent as bind parameters. Insert and update embed the other columns as quoted literals
 * built with Append_SingleQuote. An SQLException is logged and rethrown as DAOExeption with the
 * driver's error code, and failures while closing are logged through icamLog and swallowed; no
 * method commits or closes the connection, so the caller handles the transaction.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcbl;

/**
 * Extends DaoTabla, from which it gets the log field and Append_SingleQuote used below.
 */
public class Daosictbcbl extends DaoTabla {

    /**
     * Kept apart from the inherited log: in this class it only records failures to close a result
     * set or a statement.
     */
    public static Logger icamLog = Logger.getLogger(Daosictbcbl.class);
    /**
     * Holds the argument of the latest call. Every method assigns it first and then reads all its
     * values from it, so it still refers to that object after the call returns, and it is shared
     * by all calls on the same instance.
     */
    private Atsictbcbl _atsictbcbl = null;

    /**
     * Looks up the row whose key pair matches the argument and returns it inside a Vector of
     * Atsictbcbl. At most one row is read, so on success the Vector has one element, or none when
     * nothing matches. For example, keys "A" and "7" with no such row give an empty Vector, not
     * null.
     */
    public Vector selectsictbcbl(Connection connOracle_, Atsictbcbl atsictbcbl_) throws DAOExeption {
        Vector vecResult = new Vector();
        Atsictbcbl Resultado = null;
        _atsictbcbl = atsictbcbl_;

        PreparedStatement stmt = null;
        ResultSet result = null;

        // Each column is aliased to its own name so that getString below can read it by that
        // label; the two placeholders in WHERE are the key columns.
        String queryStr =
            "SELECT "
                + " NVL(CBA_NSRE,'') CBA_NSRE"
                + ",NVL(CBL_NUM,'') CBL_NUM"
                + ",NVL(SLC_CSL,'') SLC_CSL"
                + ",NVL(DESC_SLC_CSL,'') DESC_SLC_CSL"
                + ",NVL(SLC_CRAA,'') SLC_CRAA"
                + ",NVL(DESC_SLC_CRAA,'') DESC_SLC_CRAA"
                + ",NVL(SLC_DLTR,'') SLC_DLTR"
                + ",NVL(SLC_TEPA,'') SLC_TEPA"
                + ",NVL(DESC_SLC_TEPA,'') DESC_SLC_TEPA"
                + ",NVL(MUT_CMT,'') MUT_CMT"
                + ",NVL(EMP_TDI,'') EMP_TDI"
                + ",NVL(EMP_CIF,'') EMP_CIF"
                + ",NVL(EMP_NEM,'') EMP_NEM"
                + ",NVL(EMP_CAE,'') EMP_CAE"
                + ",NVL(EMP_CPR,'') EMP_CPR"
                + ",NVL(DESC_EMP_CPR,'') DESC_EMP_CPR"
                + ",NVL(EMP_CLO,'') EMP_CLO"
                + ",NVL(DESC_EMP_CLO,'') DESC_EMP_CLO"
                + ",NVL(EMP_CDP,'') EMP_CDP"
                + ",NVL(EMP_TVI,'') EMP_TVI"
                + ",NVL(EMP_NVI,'') EMP_NVI"
                + ",NVL(EMP_NVIA_I,'') EMP_NVIA_I"
                + ",NVL(EMP_NVIA_F,'') EMP_NVIA_F"
                + ",NVL(EMP_NQU,'') EMP_NQU"
                + ",NVL(EMP_CES,'') EMP_CES"
                + ",NVL(EMP_CPOR,'') EMP_CPOR"
                + ",NVL(EMP_CPIS,'') EMP_CPIS"
                + ",NVL(EMP_CPO,'') EMP_CPO"
                + ",NVL(EMP_CBL,'') EMP_CBL"
                + ",NVL(EMP_IBIS,'') EMP_IBIS"
                + ",NVL(EMP_IBIS,'') EMP_IBIS"
                + " FROM sictbcbl"
                + " WHERE "
                + "CBA_NSRE= ?"
                + " AND "
                + "CBL_NUM= ?";

        try {

            // Parameter 1 binds CBA_NSRE and parameter 2 binds CBL_NUM, in the same order as the
            // placeholders in the WHERE clause.
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, _atsictbcbl.getStrcba_nsre());
            stmt.setString(2, _atsictbcbl.getStrcbl_num());
            result = stmt.executeQuery();
            // Only the first row of the result is mapped; any further rows for the same key pair
            // are not read.
            if (result.next()) {
                // A new object is filled rather than the argument, so the caller's object is left
                // as it was.
                Resultado = new Atsictbcbl();
                Resultado.setStrcba_nsre(result.getString("CBA_NSRE"));
                Resultado.setStrcbl_num(result.getString("CBL_NUM"));
                Resultado.setStrslc_csl(result.getString("SLC_CSL"));
                Resultado.setStrdesc_slc_csl(result.getString("DESC_SLC_CSL"));
                Resultado.setStrslc_craa(result.getString("SLC_CRAA"));
                Resultado.setStrdesc_slc_craa(result.getString("DESC_SLC_CRAA"));
                Resultado.setStrslc_dltr(result.getString("SLC_DLTR"));
                Resultado.setStrslc_tepa(result.getString("SLC_TEPA"));
                Resultado.setStrdesc_slc_tepa(result.getString("DESC_SLC_TEPA"));
                Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
                Resultado.setStremp_tdi(result.getString("EMP_TDI"));
                Resultado.setStremp_cif(result.getString("EMP_CIF"));
                Resultado.setStremp_nem(result.getString("EMP_NEM"));
                Resultado.setStremp_cae(result.getString("EMP_CAE"));
                Resultado.setStremp_cpr(result.getString("EMP_CPR"));
                Resultado.setStrdesc_emp_cpr(result.getString("DESC_EMP_CPR"));
                Resultado.setStremp_clo(result.getString("EMP_CLO"));
                Resultado.setStrdesc_emp_clo(result.getString("DESC_EMP_CLO"));
                Resultado.setStremp_cdp(result.getString("EMP_CDP"));
                Resultado.setStremp_tvi(result.getString("EMP_TVI"));
                Resultado.setStremp_nvi(result.getString("EMP_NVI"));
                Resultado.setStremp_nvia_i(result.getString("EMP_NVIA_I"));
                Resultado.setStremp_nvia_f(result.getString("EMP_NVIA_F"));
                Resultado.setStremp_nqu(result.getString("EMP_NQU"));
                Resultado.setStremp_ces(result.getString("EMP_CES"));
                Resultado.setStremp_cpor(result.getString("EMP_CPOR"));
                Resultado.setStremp_cpis(result.getString("EMP_CPIS"));
                Resultado.setStremp_cpo(result.getString("EMP_CPO"));
                Resultado.setStremp_cbl(result.getString("EMP_CBL"));
                Resultado.setStremp_ibis(result.getString("EMP_IBIS"));

                vecResult.addElement(Resultado);
            }
            // Logged at debug level whether or not a row was found.
            log.debug(this.getClass().getName() + ": Select ok");
            return vecResult;
        } catch (SQLException se) {
            log.error(se.getMessage(),se);
            // The message is the driver message followed directly by the SQL text, and the error
            // code is taken from the SQLException.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // Runs after both the return and the throw; a close failure is only logged, so it
            // never replaces the returned Vector or the DAOExeption already thrown.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {

                    icamLog.error("Error tancant result set " + e.getMessage(), e);
                }

                result = null;
            }

            // The statement is closed after its result set, the reverse of the order in which they
            // were created.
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
     * Adds one row built from the argument. The two key columns are bound as parameters 1 and 2,
     * the first two VALUES placeholders. Every other column is written as a literal between single
     * quotes, after passing through Append_SingleQuote.
     */
    public void insertsictbcbl(Connection connOracle_, Atsictbcbl atsictbcbl_) throws DAOExeption {
        _atsictbcbl = atsictbcbl_;
        PreparedStatement stmt = null;

        // The column list and the VALUES list each hold 30 entries and must stay in the same
        // order, so adding a column means editing both. The whole text is built from the argument
        // before the try block runs.
        String queryStr =
            "INSERT INTO sictbcbl("
                + "CBA_NSRE"
                + ",CBL_NUM"
                + ",SLC_CSL"
                + ",DESC_SLC_CSL"
                + ",SLC_CRAA"
                + ",DESC_SLC_CRAA"
                + ",SLC_DLTR"
                + ",SLC_TEPA"
                + ",DESC_SLC_TEPA"
                + ",MUT_CMT"
                + ",EMP_TDI"
                + ",EMP_CIF"
                + ",EMP_NEM"
                + ",EMP_CAE"
                + ",EMP_CPR"
                + ",DESC_EMP_CPR"
                + ",EMP_CLO"
                + ",DESC_EMP_CLO"
                + ",EMP_CDP"
                + ",EMP_TVI"
                + ",EMP_NVI"
                + ",EMP_NVIA_I"
                + ",EMP_NVIA_F"
                + ",EMP_NQU"
                + ",EMP_CES"
                + ",EMP_CPOR"
                + ",EMP_CPIS"
                + ",EMP_CPO"
                + ",EMP_CBL"
                + ",EMP_IBIS"
                + ")VALUES ("
                + "?"
                + ","
                + "?"
                + ","
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrslc_csl())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrdesc_slc_csl())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrslc_craa())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrdesc_slc_craa())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrslc_dltr())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrslc_tepa())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrdesc_slc_tepa())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrmut_cmt())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_tdi())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cif())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_nem())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cae())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cpr())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrdesc_emp_cpr())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_clo())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStrdesc_emp_clo())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cdp())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_tvi())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_nvi())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_nvia_i())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_nvia_f())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_nqu())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_ces())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cpor())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cpis())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cpo())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_cbl())
                + "',"
                + "'"
                + Append_SingleQuote(_atsictbcbl.getStremp_ibis())
                + "')";
        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // empty keys are stored as null
            stmt.setString(1, _atsictbcbl.getStrcba_nsre().equals("") ? null : _atsictbcbl.getStrcba_nsre());
            // For example, keys "" and "7" store CBA_NSRE as null and CBL_NUM as "7". Select,
            // delete and update bind the keys exactly as given, without this mapping.
            stmt.setString(2, _atsictbcbl.getStrcbl_num().equals("") ? null : _atsictbcbl.getStrcbl_num());
            // The affected-row count is not used; a database error such as a duplicate key reaches
            // the caller as the DAOExeption below.
            stmt.executeUpdate();
            log.debug(this.getClass().getName() + ": Insert ok");

        } catch (SQLException se) {
            log.error(se.getMessage() + " " + queryStr,se);
            // Here the SQL text goes only into the log line, not into the exception message as in
            // the select.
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
     * Removes the row or rows matching the key pair. The affected-row count from executeUpdate is
     * discarded, so a key pair that matches nothing completes without error.
     */
    public void deletesictbcbl(Connection connOracle_, Atsictbcbl atsictbcbl_) throws DAOExeption {
        _atsictbcbl = atsictbcbl_;
        PreparedStatement stmt = null;

        String queryStr =
            "DELETE FROM sictbcbl WHERE CBA_NSRE= ?"
                + " AND "
                + "CBL_NUM= ?";
        try {

            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, _atsictbcbl.getStrcba_nsre());
            stmt.setString(2, _atsictbcbl.getStrcbl_num());
            stmt.executeUpdate();
            log.debug(this.getClass().getName() + ": Delete ok");

        } catch (SQLException se) {
            log.error(se.getMessage(),se);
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
     * Rewrites every non-key column of the rows matching the key pair with the argument's values.
     * The key columns appear only in WHERE, so they cannot be changed here. Values are embedded as
     * quoted literals via Append_SingleQuote, while the keys are bound as parameters 1 and 2. As
     * with delete, matching no row is not reported.
     */
    public void updatesictbcbl(Connection connOracle_, Atsictbcbl atsictbcbl_) throws DAOExeption {
        _atsictbcbl = atsictbcbl_;
        PreparedStatement stmt = null;

        // The assignments start with EMP_CBL and EMP_IBIS and then follow the table's column
        // order. Each ends with a comma except the last, EMP_CPO, which closes the SET list before
        // WHERE.
        String queryStr = "UPDATE sictbcbl SET ";
        queryStr += "EMP_CBL='" + Append_SingleQuote(_atsictbcbl.getStremp_cbl()) + "',";
        queryStr += "EMP_IBIS='" + Append_SingleQuote(_atsictbcbl.getStremp_ibis()) + "',";
        queryStr += "SLC_CSL='" + Append_SingleQuote(_atsictbcbl.getStrslc_csl()) + "',";
        queryStr += "DESC_SLC_CSL='" + Append_SingleQuote(_atsictbcbl.getStrdesc_slc_csl()) + "',";
        queryStr += "SLC_CRAA='" + Append_SingleQuote(_atsictbcbl.getStrslc_craa()) + "',";
        queryStr += "DESC_SLC_CRAA='" + Append_SingleQuote(_atsictbcbl.getStrdesc_slc_craa()) + "',";
        queryStr += "SLC_DLTR='" + Append_SingleQuote(_atsictbcbl.getStrslc_dltr()) + "',";
        queryStr += "SLC_TEPA='" + Append_SingleQuote(_atsictbcbl.getStrslc_tepa()) + "',";
        queryStr += "DESC_SLC_TEPA='" + Append_SingleQuote(_atsictbcbl.getStrdesc_slc_tepa()) + "',";
        queryStr += "MUT_CMT='" + Append_SingleQuote(_atsictbcbl.getStrmut_cmt()) + "',";
        queryStr += "EMP_TDI='" + Append_SingleQuote(_atsictbcbl.getStremp_tdi()) + "',";
        queryStr += "EMP_CIF='" + Append_SingleQuote(_atsictbcbl.getStremp_cif()) + "',";
        queryStr += "EMP_NEM='" + Append_SingleQuote(_atsictbcbl.getStremp_nem()) + "',";
        queryStr += "EMP_CAE='" + Append_SingleQuote(_atsictbcbl.getStremp_cae()) + "',";
        queryStr += "EMP_CPR='" + Append_SingleQuote(_atsictbcbl.getStremp_cpr()) + "',";
        queryStr += "DESC_EMP_CPR='" + Append_SingleQuote(_atsictbcbl.getStrdesc_emp_cpr()) + "',";
        queryStr += "EMP_CLO='" + Append_SingleQuote(_atsictbcbl.getStremp_clo()) + "',";
        queryStr += "DESC_EMP_CLO='" + Append_SingleQuote(_atsictbcbl.getStrdesc_emp_clo()) + "',";
        queryStr += "EMP_CDP='" + Append_SingleQuote(_atsictbcbl.getStremp_cdp()) + "',";
        queryStr += "EMP_TVI='" + Append_SingleQuote(_atsictbcbl.getStremp_tvi()) + "',";
        queryStr += "EMP_NVI='" + Append_SingleQuote(_atsictbcbl.getStremp_nvi()) + "',";
        queryStr += "EMP_NVIA_I='" + Append_SingleQuote(_atsictbcbl.getStremp_nvia_i()) + "',";
        queryStr += "EMP_NVIA_F='" + Append_SingleQuote(_atsictbcbl.getStremp_nvia_f()) + "',";
        queryStr += "EMP_NQU='" + Append_SingleQuote(_atsictbcbl.getStremp_nqu()) + "',";
        queryStr += "EMP_CES='" + Append_SingleQuote(_atsictbcbl.getStremp_ces()) + "',";
        queryStr += "EMP_CPOR='" + Append_SingleQuote(_atsictbcbl.getStremp_cpor()) + "',";
        queryStr += "EMP_CPIS='" + Append_SingleQuote(_atsictbcbl.getStremp_cpis()) + "',";
        queryStr += "EMP_CPO='" + Append_SingleQuote(_atsictbcbl.getStremp_cpo()) + "'";
        queryStr += " WHERE ";
        queryStr += "CBA_NSRE= ? AND ";
        queryStr += "CBL_NUM= ?";
        try {

            stmt = connOracle_.prepareStatement(queryStr);
            // Parameter positions 1 and 2 refer to the only two placeholders, both in WHERE,
            // because every SET value is already a literal.
            stmt.setString(1, _atsictbcbl.getStrcba_nsre());
            stmt.setString(2, _atsictbcbl.getStrcbl_num());
            stmt.executeUpdate();
            log.debug(this.getClass().getName() + ": Update ok");

        } catch (SQLException se) {
            log.error(se.getMessage(),se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // Only the statement is closed here; the connection stays open for the caller.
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
