/*
 * Data access for the strtbcol table: reads, inserts, deletes and updates one record, with the
 * caller supplying the JDBC connection and an Atstrtbcol carrying the values. A record is
 * identified by four key columns (COL_CCGI, COL_CPR, COL_DCCO, COL_NCM). No commit or connection
 * close happens here, so the caller owns the transaction and the connection's lifetime. Each
 * method first copies its argument into a shared field and reads every value from that field.
 */
package sic.str.dao;

import Commons.DDBB.Tools.CridaSelect;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.str.at.Atstrtbcol;

public class Daostrtbcol extends DaoTabla {
    /**
     * Overwritten on entry by every public method, so it always holds the record from the most
     * recent call on this instance.
     */
    private Atstrtbcol _atstrtbcol = null;
    public static Logger icamLog = Logger.getLogger(Daostrtbcol.class);

    public Vector selectstrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
        Vector vecResult = new Vector();
        Atstrtbcol Resultado = null;
        Hashtable ht;
        _atstrtbcol = atstrtbcol_;

        // The column aliases given here are the exact keys read back from each row's Hashtable
        // further down.
        String queryStr = "SELECT NVL(COL_CCGI,'') COL_CCGI,NVL(COL_CPR,'') COL_CPR,NVL(COL_NCM,'') COL_NCM,NVL(COL_DCCO,'') COL_DCCO,NVL(COL_NPE,'') COL_NPE,NVL(COL_PCG,'') COL_PCG,NVL(COL_SCG,'') COL_SCG ";

        queryStr += "FROM strtbcol WHERE  COL_CCGI= ? AND  COL_CPR= ? AND  COL_DCCO= ? AND  COL_NCM= ?";

        Hashtable paramEntrada = new Hashtable();

        // The keys "1" to "4" follow the order of the four placeholders in the WHERE clause: ccgi,
        // cpr, dcco, then ncm.
        paramEntrada.put("1", _atstrtbcol.getStrcol_ccgi());
        paramEntrada.put("2", _atstrtbcol.getStrcol_cpr());
        paramEntrada.put("3", _atstrtbcol.getStrcol_dcco());
        paramEntrada.put("4", _atstrtbcol.getStrcol_ncm());

        log.debug(queryStr);

        try {
            List alist = CridaSelect.executar(connOracle_, queryStr.toString(), paramEntrada);

            // Only the first row is read, so the returned Vector has one element when a match
            // exists and is empty otherwise.
            if (alist.size() > 0) {
                ht = (Hashtable)alist.get(0);

                Resultado = new Atstrtbcol();

                Resultado.setStrcol_ccgi(ht.get("COL_CCGI").toString());
                Resultado.setStrcol_cpr(ht.get("COL_CPR").toString());
                Resultado.setStrcol_ncm(ht.get("COL_NCM").toString());
                Resultado.setStrcol_dcco(ht.get("COL_DCCO").toString());
                Resultado.setStrcol_npe(ht.get("COL_NPE").toString());
                Resultado.setStrcol_pcg(ht.get("COL_PCG").toString());
                Resultado.setStrcol_scg(ht.get("COL_SCG").toString());
                vecResult.addElement(Resultado);
            }

            log.debug(this.getClass().getName() + ": Select ok");

            return vecResult;
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            // SQL failures keep the database error code, while any other exception, such as one
            // raised while copying column values, is wrapped without a code. In both cases the
            // query text is appended to the message.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } catch (Exception se) {
            log.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage() + queryStr);
        }
    }

    public void insertstrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
        _atstrtbcol = atstrtbcol_;
        PreparedStatement stmt = null;
        String queryStr = "INSERT INTO strtbcol(COL_CCGI,COL_CPR,COL_NCM,COL_DCCO,COL_NPE,COL_PCG,COL_SCG)VALUES (?,?,?,?,?,?,?)";
        // empty numeric values are stored as null
        String ccgi = (this._atstrtbcol.getStrcol_ccgi().equals("")) ? null : this._atstrtbcol.getStrcol_ccgi();
        String ncm = (this._atstrtbcol.getStrcol_ncm().equals("")) ? null : this._atstrtbcol.getStrcol_ncm();
        String dcco = (this._atstrtbcol.getStrcol_dcco().equals("")) ? null : this._atstrtbcol.getStrcol_dcco();

        log.debug("Query insert: " + queryStr.toString());

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // Columns are bound in INSERT order, where NCM comes before DCCO. Only ccgi, ncm and
            // dcco can become null here; cpr, npe, pcg and scg are bound exactly as the record
            // holds them.
            stmt.setString(1, ccgi);
            stmt.setString(2, this._atstrtbcol.getStrcol_cpr());
            stmt.setString(3, ncm);
            stmt.setString(4, dcco);
            stmt.setString(5, this._atstrtbcol.getStrcol_npe());
            stmt.setString(6, this._atstrtbcol.getStrcol_pcg());
            stmt.setString(7, this._atstrtbcol.getStrcol_scg());
            // The affected row count is ignored. Duplicate keys or other constraint errors surface
            // as SQLException and are rethrown below as DAOExeption.
            stmt.executeUpdate();

            log.debug(this.getClass().getName() + ": Insert ok");
        } catch (SQLException se) {
            log.error(se.getMessage() + " " + queryStr, se);
            // Unlike select, the query text goes only to the log and not into the exception
            // message.
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // The statement is closed whether or not the insert failed. A failure to close is only
            // logged, so it never replaces the original exception or turns a successful insert
            // into an error.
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

    public void deletestrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
        _atstrtbcol = atstrtbcol_;
        PreparedStatement stmt = null;
        String queryStr = "DELETE FROM strtbcol WHERE ";
        queryStr = queryStr + "COL_CCGI= ? AND ";
        queryStr = queryStr + "COL_CPR= ? AND ";
        queryStr = queryStr + "COL_DCCO= ? AND ";
        // Uses the same four key columns as select. The values are bound as given, without the
        // empty-to-null step that insert applies.
        queryStr = queryStr + "COL_NCM= ?";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, this._atstrtbcol.getStrcol_ccgi());
            stmt.setString(2, this._atstrtbcol.getStrcol_cpr());
            stmt.setString(3, this._atstrtbcol.getStrcol_dcco());
            stmt.setString(4, this._atstrtbcol.getStrcol_ncm());
            // The row count is not checked, so a key that matches nothing completes without any
            // error.
            stmt.executeUpdate();

            log.debug(this.getClass().getName() + ": Delete ok");
        } catch (SQLException se) {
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

    public void updatestrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption {
        _atstrtbcol = atstrtbcol_;
        PreparedStatement stmt = null;
        String queryStr = "UPDATE strtbcol SET ";
        // Only the three non-key columns are changed; the key columns appear only in the WHERE
        // clause and are never updated.
        queryStr = queryStr + "COL_NPE=?,";
        queryStr = queryStr + "COL_PCG=?,";
        queryStr = queryStr + "COL_SCG=?";
        queryStr += " WHERE ";
        queryStr = queryStr + "COL_CCGI= ? AND ";
        queryStr = queryStr + "COL_CPR= ? AND ";
        queryStr = queryStr + "COL_DCCO= ? AND ";
        queryStr = queryStr + "COL_NCM= ?";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // Positions 1 to 3 take the new values. Positions 4 to 7 take the keys, in WHERE
            // order: ccgi, cpr, dcco, then ncm.
            stmt.setString(1, this._atstrtbcol.getStrcol_npe());
            stmt.setString(2, this._atstrtbcol.getStrcol_pcg());
            stmt.setString(3, this._atstrtbcol.getStrcol_scg());
            stmt.setString(4, this._atstrtbcol.getStrcol_ccgi());
            stmt.setString(5, this._atstrtbcol.getStrcol_cpr());
            stmt.setString(6, this._atstrtbcol.getStrcol_dcco());
            stmt.setString(7, this._atstrtbcol.getStrcol_ncm());
            // As with delete, zero matching rows is not reported, so an update on a missing key
            // silently changes nothing.
            stmt.executeUpdate();

            log.debug(this.getClass().getName() + ": Update ok");
        } catch (SQLException se) {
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
