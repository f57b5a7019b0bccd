/*
 * Reads, inserts, updates and deletes rows of the Oracle table geatbsca, with each row keyed by
 * SCA_CSO and carried in an Atgeatbsca object whose fields are all strings. Each method builds a
 * literal SQL string from the object's getters, runs it on a Statement from the caller's
 * connection, and closes that statement, but never the connection. Dates travel as text in
 * DD/MM/YYYY HH24:MI:SS form in both directions, so values read by selectgeatbsca can be passed
 * straight back to insert or update. Any SQLException is logged and rethrown as DAOExeption with
 * the driver's error code.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbsca;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Inherits Append_SingleQuote from DaoTabla, which every quoted text column passes through before
 * being placed between single quotes.
 */
public class Daogeatbsca extends DaoTabla {

    /**
     * Each public method overwrites this field with its argument before building SQL, so it holds
     * whatever object the latest call on this instance received.
     */
    private Atgeatbsca _atgeatbsca = null;
    private static IcamLogger icamLog =
        IcamLogger.getInstance(Daogeatbsca.class);


    /**
     * Looks up the row whose SCA_CSO equals the key in atgeatbsca_ and returns a Vector with
     * either no elements, when nothing matches, or one populated Atgeatbsca. No other field of the
     * argument is read.
     */
    public Vector selectgeatbsca(Connection connOracle_,
                                 Atgeatbsca atgeatbsca_) throws
        DAOExeption {
        icamLog.debug("[Daogeatbsca.selectgeatbsca] inici");
        Vector vecResult = new Vector();
        Atgeatbsca Resultado = null;
        _atgeatbsca = atgeatbsca_;
        Statement stmt = null;
        ResultSet result = null;
        // The four date columns are turned into text with TO_CHAR in the same format the write
        // methods parse with TO_DATE. The key is appended without quotes, so it must be a literal
        // Oracle accepts as a number; an empty key leaves "SCA_CSO= " with nothing after it and
        // the query fails.
        String queryStr = "SELECT NVL(SCA_CSO,'') SCA_CSO,NVL(SCA_IPP,'') SCA_IPP," +
                          "NVL(SCA_ISA,'') SCA_ISA,NVL(SCA_CUS_A,'') SCA_CUS_A," +
                          "NVL (TO_CHAR(SCA_DAL,'DD/MM/YYYY HH24:MI:SS'), '') SCA_DAL," +
                          "NVL(SCA_CUS_M,'') SCA_CUS_M," +
                          "NVL (TO_CHAR(SCA_DDM,'DD/MM/YYYY HH24:MI:SS'), '') SCA_DDM," +
                          "NVL(CAR_CCE,'') CAR_CCE,NVL(CAR_AOC,'') CAR_AOC,NVL(CAR_NSC,'') CAR_NSC," +
                          "NVL(RPI_CPER,'') RPI_CPER," +
                          "NVL (TO_CHAR(SCA_DPS,'DD/MM/YYYY HH24:MI:SS'), '') SCA_DPS," +
                          "NVL (TO_CHAR(SCA_DLS,'DD/MM/YYYY HH24:MI:SS'), '') SCA_DLS," +
                          "NVL(SCA_IMA,'') SCA_IMA FROM geatbsca " +
                          "WHERE SCA_CSO= " + _atgeatbsca.getStrsca_cso();
        try {
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);
            // Only the first matching row is returned
            if (result.next()) {
                // A new object is filled rather than the argument, so the caller's key object is
                // left unchanged.
                Resultado = new Atgeatbsca();
                Resultado.setStrsca_cso(result.getString("SCA_CSO"));
                Resultado.setStrsca_ipp(result.getString("SCA_IPP"));
                Resultado.setStrsca_isa(result.getString("SCA_ISA"));
                Resultado.setStrsca_cus_a(result.getString("SCA_CUS_A"));
                Resultado.setStrsca_dal(result.getString("SCA_DAL"));
                Resultado.setStrsca_cus_m(result.getString("SCA_CUS_M"));
                Resultado.setStrsca_ddm(result.getString("SCA_DDM"));
                Resultado.setStrcar_cce(result.getString("CAR_CCE"));
                Resultado.setStrcar_aoc(result.getString("CAR_AOC"));
                Resultado.setStrcar_nsc(result.getString("CAR_NSC"));
                Resultado.setStrrpi_cper(result.getString("RPI_CPER"));
                Resultado.setStrsca_dps(result.getString("SCA_DPS"));
                Resultado.setStrsca_dls(result.getString("SCA_DLS"));
                Resultado.setStrsca_ima(result.getString("SCA_IMA"));
                vecResult.addElement(Resultado);
            }
            icamLog.debug("[Daogeatbsca.selectgeatbsca] fi");
            return vecResult;
        } catch (SQLException se) {
            icamLog.error("[Daogeatbsca.selectgeatbsca] SQLException: " +
                          se.getMessage(), se);
            // Unlike the write methods, the message here also carries the full query text, which
            // helps when reading the failure.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // The ResultSet is closed before its Statement. A failed close is only logged, so it
            // can neither hide a DAOExeption already thrown nor replace the return value.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daogeatbsca.selectgeatbsca] SQLException: " +
                                  sqle.getMessage(), sqle);
                }
                result = null;
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daogeatbsca.selectgeatbsca] SQLException: " +
                                  sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

    /**
     * Adds one row holding all 14 columns, where the value order in the VALUES list must match the
     * column list exactly. Every getter used with equals must return non-null, or a
     * NullPointerException is thrown before any SQL runs.
     */
    public void insertgeatbsca(Connection connOracle_,
                               Atgeatbsca atgeatbsca_) throws
        DAOExeption {
        icamLog.debug("[Daogeatbsca.insertgeatbsca] inici");
        _atgeatbsca = atgeatbsca_;
        Statement stmt = null;
        // Three kinds of value are built here. SCA_CSO, CAR_AOC and CAR_NSC are spliced unquoted
        // as numeric literals. Date fields are wrapped in TO_DATE with the read format. Both kinds
        // become SQL null when empty. Text fields are always quoted, so an empty one is sent as ''
        // rather than the keyword null.
        String queryStr = "INSERT INTO geatbsca(SCA_CSO,SCA_IPP,SCA_ISA," +
                          "SCA_CUS_A,SCA_DAL,SCA_CUS_M,SCA_DDM,CAR_CCE," +
                          "CAR_AOC,CAR_NSC,RPI_CPER,SCA_DPS,SCA_DLS,SCA_IMA)" +
                          "VALUES (" +
                          (_atgeatbsca.getStrsca_cso().equals("") ? "null" :
                           _atgeatbsca.getStrsca_cso()) + "," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrsca_ipp())+"'," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrsca_isa())+"'," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrsca_cus_a())+"'," +
                          (_atgeatbsca.getStrsca_dal().equals("") ?
                           "null" :
                           "TO_DATE('" + _atgeatbsca.getStrsca_dal() +
                           "','DD/MM/YYYY HH24:MI:SS')") + "," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrsca_cus_m()) +
                          "'," +
                          (_atgeatbsca.getStrsca_ddm().equals("") ?
                           "null" :
                           "TO_DATE('" + _atgeatbsca.getStrsca_ddm() +
                           "','DD/MM/YYYY HH24:MI:SS')") + "," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrcar_cce()) +
                          "'," +
                          (_atgeatbsca.getStrcar_aoc().equals("") ? "null" :
                           _atgeatbsca.getStrcar_aoc()) + "," +
                          (_atgeatbsca.getStrcar_nsc().equals("") ? "null" :
                           _atgeatbsca.getStrcar_nsc()) + "," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrrpi_cper()) +
                          "'," +
                          (_atgeatbsca.getStrsca_dps().equals("") ? "null" :
                           "TO_DATE('" + _atgeatbsca.getStrsca_dps() +
                           "','DD/MM/YYYY HH24:MI:SS')") + "," +
                          (_atgeatbsca.getStrsca_dls().equals("") ? "null" :
                           "TO_DATE('" + _atgeatbsca.getStrsca_dls() +
                           "','DD/MM/YYYY HH24:MI:SS')") + "," +
                          "'" + Append_SingleQuote(_atgeatbsca.getStrsca_ima())+"'" + ")";
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            icamLog.debug("[Daogeatbsca.insertgeatbsca] fi");
        } catch (SQLException se) {
            icamLog.error("[Daogeatbsca.insertgeatbsca] SQLException: " +
                          se.getMessage(), se);
            // Failure can come from a malformed literal, such as a date not in DD/MM/YYYY
            // HH24:MI:SS form, as well as from constraint errors. Both surface here with the
            // driver's error code.
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daogeatbsca.insertgeatbsca] SQLException: " +
                                  sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

    /**
     * Removes every row whose SCA_CSO equals the argument's key and reads no other field. If no
     * row matches, it ends without error.
     */
    public void deletegeatbsca(Connection connOracle_,
                               Atgeatbsca atgeatbsca_) throws
        DAOExeption {
        icamLog.debug("[Daogeatbsca.deletegeatbsca] inici");
        _atgeatbsca = atgeatbsca_;
        Statement stmt = null;
        String queryStr = "DELETE FROM geatbsca WHERE SCA_CSO= " +
                          _atgeatbsca.getStrsca_cso();
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            icamLog.debug("[Daogeatbsca.deletegeatbsca] fi");
        } catch (SQLException se) {
            icamLog.error("[Daogeatbsca.deletegeatbsca] SQLException: " +
                          se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daogeatbsca.deletegeatbsca] SQLException: " +
                                  sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

    /**
     * Overwrites all 13 non-key columns of the row matched by SCA_CSO, so any field left empty in
     * the argument clears that column instead of keeping its old value. Numeric and date fields
     * become null when empty, and text fields become ''.
     */
    public void updategeatbsca(Connection connOracle_,
                               Atgeatbsca atgeatbsca_) throws
        DAOExeption {
        icamLog.debug("[Daogeatbsca.updategeatbsca] inici");
        _atgeatbsca = atgeatbsca_;
        Statement stmt = null;
        String queryStr = "UPDATE geatbsca SET ";
        // Each SET clause ends with a comma except the last one, CAR_AOC. Adding or reordering a
        // column must keep exactly one clause without a trailing comma, placed just before WHERE.
        queryStr += "CAR_NSC=" +
                    (_atgeatbsca.getStrcar_nsc().equals("") ? "null" :
                     _atgeatbsca.getStrcar_nsc()) + ",";
        queryStr += "RPI_CPER='" +
                    Append_SingleQuote(_atgeatbsca.getStrrpi_cper()) + "',";
        queryStr += "SCA_DPS=" +
                    (_atgeatbsca.getStrsca_dps().equals("") ? "null" :
                     "TO_DATE('" + _atgeatbsca.getStrsca_dps() +
                     "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "SCA_DLS=" +
                    (_atgeatbsca.getStrsca_dls().equals("") ? "null" :
                     "TO_DATE('" + _atgeatbsca.getStrsca_dls() +
                     "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "SCA_IMA='" +
                    Append_SingleQuote(_atgeatbsca.getStrsca_ima()) + "',";
        queryStr += "SCA_IPP='" +
                    Append_SingleQuote(_atgeatbsca.getStrsca_ipp()) + "',";
        queryStr += "SCA_ISA='" +
                    Append_SingleQuote(_atgeatbsca.getStrsca_isa()) + "',";
        queryStr += "SCA_CUS_A='" +
                    Append_SingleQuote(_atgeatbsca.getStrsca_cus_a()) + "',";
        queryStr += "SCA_DAL=" +
                    (_atgeatbsca.getStrsca_dal().equals("") ? "null" :
                     "TO_DATE('" + _atgeatbsca.getStrsca_dal() +
                     "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "SCA_CUS_M='" +
                    Append_SingleQuote(_atgeatbsca.getStrsca_cus_m()) + "',";
        queryStr += "SCA_DDM=" +
                    (_atgeatbsca.getStrsca_ddm().equals("") ? "null" :
                     "TO_DATE('" + _atgeatbsca.getStrsca_ddm() +
                     "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr += "CAR_CCE='" +
                    Append_SingleQuote(_atgeatbsca.getStrcar_cce()) + "',";
        // As in insertgeatbsca, CAR_AOC is written unquoted, so a non-empty value must be a
        // numeric literal.
        queryStr += "CAR_AOC=" +
                    (_atgeatbsca.getStrcar_aoc().equals("") ? "null" :
                     _atgeatbsca.getStrcar_aoc());

        queryStr += " WHERE ";
        // The key is the only part of the argument that chooses the row. If it matches nothing,
        // executeUpdate changes zero rows and the method still returns normally, since the count
        // is not checked.
        queryStr += "SCA_CSO= " + _atgeatbsca.getStrsca_cso() + "";
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
            icamLog.debug("[Daogeatbsca.updategeatbsca] fi");
        } catch (SQLException se) {
            icamLog.error("[Daogeatbsca.updategeatbsca] SQLException: " +
                          se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // Only the statement is closed. The connection stays open and any commit is left to
            // the code that owns it.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daogeatbsca.updategeatbsca] SQLException: " +
                                  sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }


}
