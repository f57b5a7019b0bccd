/*
 * Reads, inserts, deletes and updates rows of the Oracle table sictbtho, exchanging each row as an
 * Atsictbtho. Every method builds its SQL as one literal string from the getters of the passed
 * object. It runs that string on a new Statement from the caller's Connection and closes the
 * Statement, and any ResultSet, in finally. Rows are addressed by the four columns AGE_CAGE,
 * BAG_CBA, THO_NITH and UFU_CUF, which the update never changes. SQL errors are logged and
 * rethrown as DAOExeption with the message and vendor error code. No method commits or closes the
 * connection, so the caller owns both.
 */
package gpv.sic.gpv.dao;

import gpv.sic.gpv.at.Atsictbtho;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Esta clase se encarga de inserciones, borrados y .. a la tabla de thos.
 */
public class Daosictbtho extends DaoTabla {
    /**
     * Shared by all instances. Each method logs an inici debug line on entry and a fi line on
     * normal exit.
     */
    public static Logger icamLog = Logger.getLogger(Daosictbtho.class);

    /**
     * Set to the argument at the start of every method and read only after that, so it holds the
     * object of the latest call. Calls on one instance from several threads share this one field.
     */
    private Atsictbtho _atsictbtho = null;
    /**
     * Constructor.
     */

    public Daosictbtho() {
    }

    /**
     * Crea la query a partir del atributo i realiza la query pertinente.
     */
    public Vector selectsictbtho(Connection connOracle_, Atsictbtho atsictbtho_) throws DAOExeption {
        icamLog.debug("[Daosictbtho.selectsictbtho] inici");
        Vector vecResult = new Vector();
        Atsictbtho Resultado = null;
        _atsictbtho = atsictbtho_;
        Statement stmt = null;
        ResultSet result = null;
        String queryStr = "";

        // Date columns come back as text via TO_CHAR in DD/MM/YYYY HH24:MI:SS, the same format
        // insert and update parse with TO_DATE, so a value read here can be written back
        // unchanged. The four key values become quoted literals passed through Append_SingleQuote.
        // In Oracle '' is NULL, so an empty key value compares with no row and the result is
        // empty.
        queryStr = "SELECT NVL(THO_NPFT,'') THO_NPFT," +
                "NVL (TO_CHAR(THO_HINI,'DD/MM/YYYY HH24:MI:SS'), '') THO_HINI," +
                "NVL(THO_NITH,'') THO_NITH," +
                "NVL (TO_CHAR(THO_DPDL,'DD/MM/YYYY HH24:MI:SS'), '') THO_DPDL," +
                "NVL (TO_CHAR(THO_HFI,'DD/MM/YYYY HH24:MI:SS'), '') THO_HFI," +
                "NVL(THO_NPFA,'') THO_NPFA," +
                "NVL (TO_CHAR(THO_DUPF,'DD/MM/YYYY HH24:MI:SS'), '') THO_DUPF," +
                "NVL(THO_TPF,'') THO_TPF," +
                "NVL(THO_DIAS,'') THO_DIAS," +
                "NVL(BAG_CBA,'') BAG_CBA," +
                "NVL(AGE_CAGE,'') AGE_CAGE," +
                "NVL(UFU_CUF,'') UFU_CUF," +
                "NVL(MUT_CMT,'') MUT_CMT, NVL(THO_COLOR,'') THO_COLOR "+
                "FROM sictbtho " + "WHERE AGE_CAGE= '" +
                Append_SingleQuote(_atsictbtho.getStrage_cage()) + "' AND " +
                "BAG_CBA= '" +
                Append_SingleQuote(_atsictbtho.getStrbag_cba()) + "' AND " +
                "THO_NITH= '" + Append_SingleQuote(_atsictbtho.getStrtho_nith()) + "' AND " +
                "UFU_CUF= '" +
                Append_SingleQuote(_atsictbtho.getStrufu_cuf()) + "'";

        //Excuta la query
        try {

            // A plain Statement runs the concatenated text. On failure this method appends the
            // query string to the DAOExeption message, so the caller sees the exact SQL; the other
            // three methods pass only the driver message.
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);

            /**
             * als millos resultats ficar-ls en un vector
             */

            if (result.next()) {

                // Only the first row is read, since this is an if and not a loop. The returned
                // Vector holds one Atsictbtho when the key matches and is empty otherwise, and any
                // further rows with the same key are ignored.
                Resultado = new Atsictbtho();

                // Each column is copied by its SELECT alias; a column that comes back null reaches
                // the setter as null and is stored as such.
                Resultado.setStrtho_npft(result.getString("THO_NPFT"));
                Resultado.setStrtho_hini(result.getString("THO_HINI"));
                Resultado.setStrtho_nith(result.getString("THO_NITH"));
                Resultado.setStrtho_dpdl(result.getString("THO_DPDL"));
                Resultado.setStrtho_hfi(result.getString("THO_HFI"));
                Resultado.setStrtho_npfa(result.getString("THO_NPFA"));
                Resultado.setStrtho_dupf(result.getString("THO_DUPF"));
                Resultado.setStrtho_tpf(result.getString("THO_TPF"));
                Resultado.setStrtho_dias(result.getString("THO_DIAS"));
                Resultado.setStrbag_cba(result.getString("BAG_CBA"));
                Resultado.setStrage_cage(result.getString("AGE_CAGE"));
                Resultado.setStrufu_cuf(result.getString("UFU_CUF"));
                Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
                Resultado.setStrtho_color(result.getString("THO_COLOR"));
                
                vecResult.addElement(Resultado);
            }
            icamLog.debug("[Daosictbtho.selectsictbtho] fi");
            return vecResult;

        } catch (SQLException se) {
            icamLog.error("[Daosictbtho.selectsictbtho] Error SQLException" +
                          se.getMessage(), se);
            throw new DAOExeption(se.getMessage() + queryStr,
                                                  se.getErrorCode());
        } finally {

            // Closes the ResultSet before its Statement. A failure while closing is logged and
            // swallowed, so it never replaces the return value or a DAOExeption already thrown.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbtho.selectsictbtho] Error SQLException" +
                                  e.getMessage(), e);
                    e.printStackTrace();
                }
                result = null;
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbtho.selectsictbtho] Error SQLException" +
                                  e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }

        }

    }

    /**
     * Crea la query a partir del atributo i realiza la query pertinente.
     */
    public void insertsictbtho(Connection connOracle_,
                               Atsictbtho atsictbtho_)
            throws DAOExeption {
        icamLog.debug("[Daosictbtho.insertsictbtho] inici");
        Atsictbtho Resultado = new Atsictbtho();
        _atsictbtho = atsictbtho_;
        String _strResultat = null;
        Statement stmt = null;
        String queryStr = "";
        // Columns and values appear in the same fourteen-item order, so a new column must go at
        // the same position in both lists. npft, hini, nith, dpdl, hfi, npfa and dupf become SQL
        // null when their getter returns an empty string. Otherwise npft, nith and npfa are
        // quoted, and the four dates are wrapped in TO_DATE with DD/MM/YYYY HH24:MI:SS, so text in
        // any other form makes Oracle reject the insert. For example, an npft of 12 writes '12',
        // and an empty one writes null. tpf, dias, bag_cba, age_cage, ufu_cuf and mut_cmt are
        // always quoted. color is null only when its getter returns null.
        queryStr = "INSERT INTO sictbtho" +
                "(THO_NPFT," +
                "THO_HINI," +
                "THO_NITH," +
                "THO_DPDL," +
                "THO_HFI," +
                "THO_NPFA," +
                "THO_DUPF," +
                "THO_TPF," +
                "THO_DIAS," +
                "BAG_CBA," +
                "AGE_CAGE," +
                "UFU_CUF," +
                "MUT_CMT, " +
                "THO_COLOR)" +
                "VALUES (" +
                 ((_atsictbtho.getStrtho_npft().equals("")) ?
                 "null" :
                ("'" + Append_SingleQuote(_atsictbtho.getStrtho_npft()) + "'") )+ "," +

                 ((_atsictbtho.getStrtho_hini().equals("")) ?
                 "null" :
                ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_hini()) +
                 "','DD/MM/YYYY HH24:MI:SS')") )+ "," +


                 ((_atsictbtho.getStrtho_nith().equals("")) ?
                 "null" :
                ("'" + Append_SingleQuote(_atsictbtho.getStrtho_nith()) + "'") )+ "," +


                 ((_atsictbtho.getStrtho_dpdl().equals("")) ?
                 "null" :
                ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_dpdl()) +
                 "','DD/MM/YYYY HH24:MI:SS')") )+ "," +


                 ((_atsictbtho.getStrtho_hfi().equals("")) ?
                 "null" :
                ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_hfi()) +
                 "','DD/MM/YYYY HH24:MI:SS')") )+ "," +


                 ((_atsictbtho.getStrtho_npfa().equals("")) ?
                 "null" :
                ("'" + Append_SingleQuote(_atsictbtho.getStrtho_npfa()) + "'") )+ "," +


                 ((_atsictbtho.getStrtho_dupf().equals("")) ?
                 "null" :
                ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_dupf()) +
                 "','DD/MM/YYYY HH24:MI:SS')") )+ "," +
                "'" +
                Append_SingleQuote(_atsictbtho.getStrtho_tpf()) + "'," +
                "'" +
                Append_SingleQuote(_atsictbtho.getStrtho_dias()) + "'," +
                "'" +
                Append_SingleQuote(_atsictbtho.getStrbag_cba()) + "'," +
                "'" +
                Append_SingleQuote(_atsictbtho.getStrage_cage()) + "'," +
                "'" +
                Append_SingleQuote(_atsictbtho.getStrufu_cuf()) + "'," +
                "'" +
                Append_SingleQuote(_atsictbtho.getStrmut_cmt()) + "'," +
                ( (_atsictbtho.getStrtho_color()==null)? "null" : "'" + Append_SingleQuote(_atsictbtho.getStrtho_color())+"'" )+
                ")";

        //Excuta la query
        try {

            // The row count from executeUpdate is not checked, so a rejected row surfaces only as
            // the SQLException below. That exception is rethrown as DAOExeption without the SQL
            // text.
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);

        } catch (SQLException se) {
            icamLog.error("[Daosictbtho.insertsictbtho] Error SQLException" +
                          se.getMessage(), se);
            throw new DAOExeption(se.getMessage(),
                                                  se.getErrorCode());
        } finally {
            // Errors from close are logged and swallowed, so they never hide a DAOExeption thrown
            // from the catch. The fi debug line is reached only on success.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbtho.insertsictbtho] Error SQLException" +
                                  e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }

        }
        icamLog.debug("[Daosictbtho.insertsictbtho] fi");
    }

    /**
     * Crea la query a partir del atributo i realiza la query pertinente.
     */
    public void deletesictbtho(Connection connOracle_,
                               Atsictbtho atsictbtho_)
            throws DAOExeption {
        icamLog.debug("[Daosictbtho.deletesictbtho] inici");
        Atsictbtho Resultado = new Atsictbtho();
        _atsictbtho = atsictbtho_;
        String _strResultat = null;
        Statement stmt = null;
        String queryStr = "";
        // Uses the same four-column key as the select and the update, so every row matching all
        // four values is removed. A key that matches nothing deletes zero rows without any error,
        // because the count from executeUpdate is discarded.
        queryStr = "DELETE FROM sictbtho " + "WHERE AGE_CAGE= '" +
                Append_SingleQuote(_atsictbtho.getStrage_cage()) + "' AND " +
                "BAG_CBA= '" +
                Append_SingleQuote(_atsictbtho.getStrbag_cba()) + "' AND " +
                "THO_NITH= '" + Append_SingleQuote(_atsictbtho.getStrtho_nith()) + "' AND " +
                "UFU_CUF= '" +
                Append_SingleQuote(_atsictbtho.getStrufu_cuf()) + "'";
        //Excuta la query
        try {

            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);

        } catch (SQLException se) {
            icamLog.error("[Daosictbtho.deletesictbtho] Error SQLException" +
                          se.getMessage(), se);
            throw new DAOExeption(se.getMessage(),
                                                  se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbtho.deletesictbtho] Error SQLException" +
                                  e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }

        }
        icamLog.debug("[Daosictbtho.deletesictbtho] fi");
    }


    public void updatesictbtho(Connection connOracle_, Atsictbtho atsictbtho_) throws
    DAOExeption {
        icamLog.debug("[Daosictbtho.updatesictbtho] inici");
        Atsictbtho Resultado = new Atsictbtho();
        _atsictbtho = atsictbtho_;
        String _strResultat = null;
        Statement stmt = null;
        String queryStr = "";
        // The statement is built in pieces. Each SET fragment ends with a comma except THO_COLOR,
        // which comes last, so a new column must be added before it or the comma placement
        // changed.
        queryStr = "UPDATE sictbtho" + " SET ";
        queryStr +=
                "THO_NPFT="+( (_atsictbtho.getStrtho_npft().equals("")) ?
                                "null" :
                               ("'" + Append_SingleQuote(_atsictbtho.getStrtho_npft()) + "'") ) + "," ;
        queryStr +=
                "THO_HINI="+( (_atsictbtho.getStrtho_hini().equals("")) ?
                             "null" :
                             ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_hini()) +
                             "','DD/MM/YYYY HH24:MI:SS')") ) + ",";
        queryStr +=
                "THO_DPDL="+( (_atsictbtho.getStrtho_dpdl().equals("")) ?
                             "null" :
                         ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_dpdl()) +
                "','DD/MM/YYYY HH24:MI:SS')") ) + ",";
        queryStr +=
                "THO_HFI="+( (_atsictbtho.getStrtho_hfi().equals("")) ?
                             "null" :
                         ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_hfi()) +
                "','DD/MM/YYYY HH24:MI:SS')") ) + ",";
        queryStr +=
                "THO_NPFA="+( (_atsictbtho.getStrtho_npfa().equals("")) ?
                             "null" :
                        ("'" + Append_SingleQuote(_atsictbtho.getStrtho_npfa()) + "'") ) + ",";
        queryStr +=
                "THO_DUPF="+( (_atsictbtho.getStrtho_dupf().equals("")) ?
                             "null" :
                         ("TO_DATE('" + Append_SingleQuote(_atsictbtho.getStrtho_dupf()) +
                             "','DD/MM/YYYY HH24:MI:SS')") ) + ",";
        // tpf, dias and mut_cmt are always written as quoted text, even when empty.
        queryStr +=
                "THO_TPF='" + Append_SingleQuote(_atsictbtho.getStrtho_tpf()) +
                "',";
        queryStr +=
                "THO_DIAS='" + Append_SingleQuote(_atsictbtho.getStrtho_dias()) +
                "',";
        queryStr +=
                "MUT_CMT='" + Append_SingleQuote(_atsictbtho.getStrmut_cmt()) +
                "',";
        // color becomes null only when its getter returns null; an empty string is written as a
        // quoted literal.
        queryStr +=
                "THO_COLOR="+
                    ( (_atsictbtho.getStrtho_color()==null)? "null" : "'" + Append_SingleQuote(_atsictbtho.getStrtho_color())+"'" );
        // AGE_CAGE, BAG_CBA, THO_NITH and UFU_CUF appear only in this WHERE clause and never in
        // SET. An update therefore leaves the key unchanged and rewrites every other column of
        // each matching row.
        queryStr += " WHERE ";
        queryStr +=
                "AGE_CAGE= '" + Append_SingleQuote(_atsictbtho.getStrage_cage()) +
                "' AND ";
        queryStr +=
                "BAG_CBA= '" + Append_SingleQuote(_atsictbtho.getStrbag_cba()) +
                "' AND ";
        queryStr +=
                "THO_NITH= '" + Append_SingleQuote(_atsictbtho.getStrtho_nith()) + "' AND ";
        queryStr +=
                "UFU_CUF= '" + Append_SingleQuote(_atsictbtho.getStrufu_cuf()) +
                "'";
        try {

            stmt = connOracle_.createStatement();
            // Zero matching rows is not an error here. The affected-row count is ignored, so the
            // caller cannot tell whether anything changed.
            stmt.executeUpdate(queryStr);


        } catch (SQLException se) {
            icamLog.error("[Daosictbtho.updatesictbtho] Error SQLException" +
                          se.getMessage(), se);
            throw new DAOExeption(se.getMessage(),
                                                  se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    icamLog.error("[Daosictbtho.updatesictbtho] Error SQLException" +
                                  e.getMessage(), e);
                    e.printStackTrace();
                }
                stmt = null;
            }

        }
        icamLog.debug("[Daosictbtho.updatesictbtho] fi");
    }


}
