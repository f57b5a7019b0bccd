/*
 * Reads, inserts, deletes and updates rows of the sictbcen table for one Atsictbcen record. Each
 * method builds a literal SQL string and runs it through a plain JDBC Statement on the caller's
 * connection. CEN_CCE is the only key: select, delete and update filter on it, while insert and
 * update write the other columns. Text values pass through Append_SingleQuote inside quotes, date
 * columns travel as strings in the DD/MM/YYYY HH24:MI:SS mask, and empty date or numeric strings
 * become SQL null. Each method stores its argument in the shared field, closes its own statement
 * and wraps SQLException in DAOExeption; no commit or connection close happens here.
 */
package sic.str.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.str.at.Atsictbcen;

/**
 * Dao de Operaciones SELECT/INSERT/UPDATES DELETES
 */
public class Daosictbcen extends DaoTabla {

    /**
     * Holds the record passed to the most recent public call. Every method overwrites it before
     * building its SQL and then reads the values through it, so concurrent calls on one instance
     * share this reference.
     */
    private Atsictbcen _atsictbcen = null;

    /**
     * Select que devuelve los campos de Atsictbcen que coincidan con sus claves
     *
     * @param connOracle_   debe ser una conexion con una base de datos oracle
     * @param atsictbcen_ contiene la tabla
     * @return Lista con la selecció, si no encuentra registro devuelve el
     * vector vacío
     * @throws DAOExeption
     */
    public Vector selectsictbcen(Connection connOracle_, Atsictbcen atsictbcen_)
            throws DAOExeption {
        // Stays empty when no row matches. At most one element is ever added, because the result
        // set is read with a single if rather than a loop.
        Vector vecResult = new Vector();
        Atsictbcen Resultado = null;
        _atsictbcen = atsictbcen_;
        Statement stmt = null;
        ResultSet result = null;

        // The two date columns are turned into text with TO_CHAR in the DD/MM/YYYY HH24:MI:SS
        // mask, the same form insertsictbcen and updatesictbcen parse back with TO_DATE. The key
        // is inlined between quotes; for a key of A1 the query ends WHERE CEN_CCE= 'A1'. The
        // string is built before the try, so a null atsictbcen_ raises NullPointerException rather
        // than DAOExeption.
        String queryStr = "SELECT NVL(CEN_CCE,'') CEN_CCE,NVL(CEN_CSC,'') CEN_CSC,NVL ("
                + "TO_CHAR(CEN_DCSC,'DD/MM/YYYY HH24:MI:SS'), '') CEN_DCSC,NVL(CEN_CPR,'') CEN_CPR,"
                + "NVL(CEN_CLO,'') CEN_CLO,NVL(CEN_CDP,'') CEN_CDP,NVL(CEN_TVI,'') CEN_TVI,"
                + "NVL(CEN_NVI,'') CEN_NVI,NVL(CEN_NCE,'') CEN_NCE,NVL(CEN_NQU,'') CEN_NQU,"
                + "NVL(CEN_CBL,'') CEN_CBL,NVL(CEN_CPOR,'') CEN_CPOR,NVL(CEN_CES,'') CEN_CES,"
                + "NVL(CEN_CPIS,'') CEN_CPIS,NVL(CEN_CPO,'') CEN_CPO,NVL ("
                + "TO_CHAR(CEN_DDMNV,'DD/MM/YYYY HH24:MI:SS'), '') CEN_DDMNV,NVL"
                + "(CEN_NSV,'') CEN_NSV,NVL(CEN_NAW,'') CEN_NAW,NVL(CEN_ACE,'') CEN_ACE,"
                + "NVL(CEN_NPE,'') CEN_NPE,NVL(CEN_PCG,'') CEN_PCG,NVL(CEN_SCG,'') "
                + "CEN_SCG,NVL(CEN_NTE,'') CEN_NTE,NVL(CEN_NTI,'') CEN_NTI,"
                + "NVL(CEN_NFA,'') CEN_NFA,NVL(CEN_NINI_NU,'') CEN_NINI_NU,NVL"
                + "(CEN_NFIT_NU,'') CEN_NFIT_NU,NVL(CEN_IBIS_IND,'') CEN_IBIS_IND,"
                + "NVL(CEN_CMP,'') CEN_CMP,NVL(CEN_CPP,'') CEN_CPP,NVL(CEN_CHPP,'') "
                + "CEN_CHPP,NVL(CEN_CVPP,'') CEN_CVPP,NVL(CEN_CME,'') CEN_CME,NVL"
                + "(CEN_CPE,'') CEN_CPE,NVL(CEN_CHPE,'') CEN_CHPE,NVL(CEN_CVPE,'') "
                + "CEN_CVPE,NVL(CEN_CVPE,'') CEN_CVPE FROM sictbcen WHERE "
                + "CEN_CCE= '"
                + Append_SingleQuote(_atsictbcen.getStrcen_cce()) + "'";

        try {
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);

            // Only the first row is copied; a second row with the same CEN_CCE would be ignored.
            if (result.next()) {
                Resultado = new Atsictbcen();

                // Each getString uses the alias from the select list, and the aliases equal the
                // column names. A column renamed in the query must be renamed here too, or
                // getString throws SQLException, which is then wrapped as DAOExeption.
                Resultado.setStrcen_cce(result.getString("CEN_CCE"));
                Resultado.setStrcen_csc(result.getString("CEN_CSC"));
                Resultado.setStrcen_dcsc(result.getString("CEN_DCSC"));
                Resultado.setStrcen_cpr(result.getString("CEN_CPR"));
                Resultado.setStrcen_clo(result.getString("CEN_CLO"));
                Resultado.setStrcen_cdp(result.getString("CEN_CDP"));
                Resultado.setStrcen_tvi(result.getString("CEN_TVI"));
                Resultado.setStrcen_nvi(result.getString("CEN_NVI"));
                Resultado.setStrcen_nce(result.getString("CEN_NCE"));
                Resultado.setStrcen_nqu(result.getString("CEN_NQU"));
                Resultado.setStrcen_cbl(result.getString("CEN_CBL"));
                Resultado.setStrcen_cpor(result.getString("CEN_CPOR"));
                Resultado.setStrcen_ces(result.getString("CEN_CES"));
                Resultado.setStrcen_cpis(result.getString("CEN_CPIS"));
                Resultado.setStrcen_cpo(result.getString("CEN_CPO"));
                Resultado.setStrcen_ddmnv(result.getString("CEN_DDMNV"));
                Resultado.setStrcen_nsv(result.getString("CEN_NSV"));
                Resultado.setStrcen_naw(result.getString("CEN_NAW"));
                Resultado.setStrcen_ace(result.getString("CEN_ACE"));
                Resultado.setStrcen_npe(result.getString("CEN_NPE"));
                Resultado.setStrcen_pcg(result.getString("CEN_PCG"));
                Resultado.setStrcen_scg(result.getString("CEN_SCG"));
                Resultado.setStrcen_nte(result.getString("CEN_NTE"));
                Resultado.setStrcen_nti(result.getString("CEN_NTI"));
                Resultado.setStrcen_nfa(result.getString("CEN_NFA"));
                Resultado.setStrcen_nini_nu(result.getString("CEN_NINI_NU"));
                Resultado.setStrcen_nfit_nu(result.getString("CEN_NFIT_NU"));
                Resultado.setStrcen_ibis_ind(result.getString("CEN_IBIS_IND"));
                Resultado.setStrcen_cmp(result.getString("CEN_CMP"));
                Resultado.setStrcen_cpp(result.getString("CEN_CPP"));
                Resultado.setStrcen_chpp(result.getString("CEN_CHPP"));
                Resultado.setStrcen_cvpp(result.getString("CEN_CVPP"));
                Resultado.setStrcen_cme(result.getString("CEN_CME"));
                Resultado.setStrcen_cpe(result.getString("CEN_CPE"));
                Resultado.setStrcen_chpe(result.getString("CEN_CHPE"));
                Resultado.setStrcen_cvpe(result.getString("CEN_CVPE"));

                vecResult.addElement(Resultado);
            }
            // Logged whether or not a row was found.
            log.debug(getClass().getName() + ": Select ok");
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            // The failing SQL text is appended to the message and the Oracle error code is kept,
            // so callers get both; the finally block still runs and closes the result set and
            // statement.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // The result set is closed before its statement. Close failures are only logged, so
            // they neither hide the DAOExeption thrown above nor stop the vector from being
            // returned.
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
        // Empty vector when the key matched nothing, otherwise exactly one Atsictbcen.
        return vecResult;
    }

    /**
     * Insert en la tabla con un registro de Atsictbcen con las mismas claves que
     * atsictbcen_
     *
     * @param connOracle_   debe ser una conexion con una base de datos oracle
     * @param atsictbcen_ contiene los datos de la tabla
     * @throws DAOExeption
     */
    public void insertsictbcen(Connection connOracle_, Atsictbcen atsictbcen_)
            throws DAOExeption {
        // Stored before the SQL is built, so the field holds this call's record from here on.
        _atsictbcen = atsictbcen_;
        Statement stmt = null;
        // Columns and values are paired by position, 36 of each, so a new column needs its value
        // at the same place in the VALUES list. DCSC and DDMNV give null when empty, or TO_DATE
        // with the select's mask otherwise. NSV, NINI_NU, NFIT_NU, CMP and CME give null when
        // empty, or the unquoted valorNumeric result otherwise; an empty CEN_NSV writes null.
        // Getters tested with equals must not return null, or NullPointerException is raised here,
        // outside the try.
        String queryStr = "INSERT INTO sictbcen(" + "CEN_CCE," + "CEN_CSC,"
                + "CEN_DCSC," + "CEN_CPR," + "CEN_CLO,"
                + "CEN_CDP," + "CEN_TVI," + "CEN_NVI," + "CEN_NCE," + "CEN_NQU,"
                + "CEN_CBL," + "CEN_CPOR," + "CEN_CES," + "CEN_CPIS,"
                + "CEN_CPO," + "CEN_DDMNV," + "CEN_NSV," + "CEN_NAW,"
                + "CEN_ACE," + "CEN_NPE," + "CEN_PCG," + "CEN_SCG," + "CEN_NTE,"
                + "CEN_NTI," + "CEN_NFA," + "CEN_NINI_NU," + "CEN_NFIT_NU,"
                + "CEN_IBIS_IND," + "CEN_CMP," + "CEN_CPP," + "CEN_CHPP,"
                + "CEN_CVPP," + "CEN_CME," + "CEN_CPE," + "CEN_CHPE,"
                + "CEN_CVPE)" + "VALUES ('"
                + Append_SingleQuote(_atsictbcen.getStrcen_cce()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_csc()) + "'," + ""
                + (_atsictbcen.getStrcen_dcsc().equals("") ? "null"
                : "TO_DATE('" + Append_SingleQuote(_atsictbcen.getStrcen_dcsc())
                + "','DD/MM/YYYY HH24:MI:SS')") + "," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpr()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_clo()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cdp()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_tvi()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_nvi()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_nce()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_nqu()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cbl()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpor()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_ces()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpis()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpo()) + "'," + ""
                + (_atsictbcen.getStrcen_ddmnv().equals("") ? "null"
                : "TO_DATE('" + Append_SingleQuote(_atsictbcen.getStrcen_ddmnv())
                + "','DD/MM/YYYY HH24:MI:SS')") + ","
                + (_atsictbcen.getStrcen_nsv().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_nsv())) + "," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_naw()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_ace()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_npe()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_pcg()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_scg()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_nte()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_nti()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_nfa()) + "',"
                + (_atsictbcen.getStrcen_nini_nu().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_nini_nu())) + ","
                + (_atsictbcen.getStrcen_nfit_nu().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_nfit_nu())) + "," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_ibis_ind()) + "',"
                + (_atsictbcen.getStrcen_cmp().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_cmp())) + "," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpp()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_chpp()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cvpp()) + "',"
                + (_atsictbcen.getStrcen_cme().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_cme())) + "," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpe()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_chpe()) + "'," + "'"
                + Append_SingleQuote(_atsictbcen.getStrcen_cvpe()) + "')";

        try {
            // A new Statement is created on each call and closed in finally, so nothing is held
            // between calls.
            stmt = connOracle_.createStatement();
            // Constraint violations or values Oracle cannot convert surface here as SQLException.
            stmt.executeUpdate(queryStr);
            log.debug(getClass().getName() + ": Insert ok");
        } catch (SQLException se) {
            // Unlike the select, the SQL text goes only to the log. The exception carries just the
            // database message and error code.
            log.error(se.getMessage() + " " + queryStr, se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // The statement is closed whatever the outcome. Close errors are logged and swallowed
            // so they cannot replace the DAOExeption.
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
     * Elimina en la tabla un registro de Atsictbcen con las mismas claves que
     * atsictbcen_
     *
     * @param connOracle_   debe ser una conexion con una base de datos oracle
     * @param atsictbcen_ contiene los datos de la tabla
     * @throws DAOExeption
     */
    public void deletesictbcen(Connection connOracle_, Atsictbcen atsictbcen_)
            throws DAOExeption {
        _atsictbcen = atsictbcen_;
        Statement stmt = null;
        // Only the key is read from atsictbcen_; its other fields play no part. Every row whose
        // CEN_CCE equals that key is removed.
        String queryStr = "DELETE FROM sictbcen WHERE "
                + "CEN_CCE= '"
                + Append_SingleQuote(_atsictbcen.getStrcen_cce()) + "'";

        try {
            stmt = connOracle_.createStatement();
            // The affected row count is not read, so a key with no matching row completes without
            // error.
            stmt.executeUpdate(queryStr);
            log.debug(getClass().getName() + ": Delete ok");
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            // Only the database message and error code are passed on, not the SQL text.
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
     * Actualiza todos los campos de la tabla con un registro Atsictbcen que tenga
     * las mismas claves que atsictbcen_
     *
     * @param connOracle_   debe ser una conexion con una base de datos oracle
     * @param atsictbcen_ contiene los datos de la tabla
     * @throws DAOExeption
     */
    public void updatesictbcen(Connection connOracle_, Atsictbcen atsictbcen_)
            throws DAOExeption {
        _atsictbcen = atsictbcen_;
        Statement stmt = null;
        // Rewrites every column except the key CEN_CCE, in an order that differs from the insert.
        // Each fragment ends with the comma that separates it from the next, which is why the
        // final CEN_NFA fragment has none before the WHERE. No column keeps its stored value, so a
        // record read by selectsictbcen should be changed and passed back whole.
        String queryStr = "UPDATE sictbcen SET ";
        queryStr += "CEN_CPP='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpp()) + "',";
        queryStr += "CEN_CHPP='"
                + Append_SingleQuote(_atsictbcen.getStrcen_chpp()) + "',";
        queryStr += "CEN_CVPP='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cvpp()) + "',";
        // CEN_CME is treated as numeric. An empty value gives CEN_CME=null, and anything else is
        // written unquoted as valorNumeric returns it.
        queryStr += "CEN_CME="
                + (_atsictbcen.getStrcen_cme().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_cme())) + ",";
        queryStr += "CEN_CPE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpe()) + "',";
        queryStr += "CEN_CHPE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_chpe()) + "',";
        queryStr += "CEN_CVPE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cvpe()) + "',";
        // Same empty-to-null rule as CEN_CME. The getter must not return null, because equals is
        // called on its result.
        queryStr += "CEN_NINI_NU="
                + (_atsictbcen.getStrcen_nini_nu().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_nini_nu())) + ",";
        queryStr += "CEN_CSC='"
                + Append_SingleQuote(_atsictbcen.getStrcen_csc()) + "',";
        // Uses the same mask as the select's TO_CHAR, so a date string read by selectsictbcen is
        // parsed back into the same date. An empty string gives CEN_DCSC=null.
        queryStr += "CEN_DCSC="
                + (_atsictbcen.getStrcen_dcsc().equals("") ? "null"
                : "TO_DATE('" + Append_SingleQuote(_atsictbcen.getStrcen_dcsc())
                + "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "CEN_CPR='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpr()) + "',";
        queryStr += "CEN_CLO='"
                + Append_SingleQuote(_atsictbcen.getStrcen_clo()) + "',";
        queryStr += "CEN_CDP='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cdp()) + "',";
        queryStr += "CEN_TVI='"
                + Append_SingleQuote(_atsictbcen.getStrcen_tvi()) + "',";
        queryStr += "CEN_NVI='"
                + Append_SingleQuote(_atsictbcen.getStrcen_nvi()) + "',";
        queryStr += "CEN_NCE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_nce()) + "',";
        queryStr += "CEN_NQU='"
                + Append_SingleQuote(_atsictbcen.getStrcen_nqu()) + "',";
        queryStr += "CEN_CBL='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cbl()) + "',";
        queryStr += "CEN_CPOR='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpor()) + "',";
        queryStr += "CEN_CES='"
                + Append_SingleQuote(_atsictbcen.getStrcen_ces()) + "',";
        queryStr += "CEN_CPIS='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpis()) + "',";
        queryStr += "CEN_CPO='"
                + Append_SingleQuote(_atsictbcen.getStrcen_cpo()) + "',";
        // Numeric like CEN_NINI_NU: empty gives null, otherwise the unquoted valorNumeric result.
        queryStr += "CEN_NFIT_NU="
                + (_atsictbcen.getStrcen_nfit_nu().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_nfit_nu())) + ",";
        // Second date column, handled the same way as CEN_DCSC with the same mask.
        queryStr += "CEN_DDMNV="
                + (_atsictbcen.getStrcen_ddmnv().equals("") ? "null"
                : "TO_DATE('" + Append_SingleQuote(_atsictbcen.getStrcen_ddmnv())
                + "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "CEN_IBIS_IND='"
                + Append_SingleQuote(_atsictbcen.getStrcen_ibis_ind()) + "',";
        // CEN_NSV follows the numeric rule; the insert treats this column the same way.
        queryStr += "CEN_NSV="
                + (_atsictbcen.getStrcen_nsv().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_nsv())) + ",";
        queryStr += "CEN_NAW='"
                + Append_SingleQuote(_atsictbcen.getStrcen_naw()) + "',";
        queryStr += "CEN_ACE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_ace()) + "',";
        queryStr += "CEN_NPE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_npe()) + "',";
        queryStr += "CEN_PCG='"
                + Append_SingleQuote(_atsictbcen.getStrcen_pcg()) + "',";
        queryStr += "CEN_SCG='"
                + Append_SingleQuote(_atsictbcen.getStrcen_scg()) + "',";
        queryStr += "CEN_NTE='"
                + Append_SingleQuote(_atsictbcen.getStrcen_nte()) + "',";
        queryStr += "CEN_NTI='"
                + Append_SingleQuote(_atsictbcen.getStrcen_nti()) + "',";
        // Last numeric column. CMP and CME are the only numeric columns written between quoted
        // text fields, so their quotes must not be added.
        queryStr += "CEN_CMP="
                + (_atsictbcen.getStrcen_cmp().equals("") ? "null"
                : valorNumeric(_atsictbcen.getStrcen_cmp())) + ",";
        // No trailing comma, because the WHERE clause follows directly.
        queryStr += "CEN_NFA='"
                + Append_SingleQuote(_atsictbcen.getStrcen_nfa()) + "'";

        // The key is taken from the same record, so CEN_CCE cannot be changed through this method.
        queryStr += " WHERE ";
        queryStr += "CEN_CCE= '"
                + Append_SingleQuote(_atsictbcen.getStrcen_cce()) + "'";

        try {
            stmt = connOracle_.createStatement();
            // The affected row count is ignored, so a key with no row leaves the table unchanged
            // and raises no error.
            stmt.executeUpdate(queryStr);
            log.debug(getClass().getName() + ": Update ok");
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            // As in delete, the SQL text is neither logged nor attached to the exception; only the
            // message and error code go on.
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // The statement is closed whatever the outcome. A failure to close is logged and does
            // not mask the update's own exception.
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
