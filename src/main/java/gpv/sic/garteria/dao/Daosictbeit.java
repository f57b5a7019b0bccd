/*
 * Reads, inserts, deletes and updates rows of the sictbeit table over a caller-supplied JDBC
 * connection, one Atsictbeit bean per row. Each method builds its SQL text by concatenating the
 * bean's getter values, runs it on a fresh Statement, and closes that statement in a finally
 * block. SQL failures are logged and rethrown as DAOExeption carrying the vendor error code. Dates
 * travel as text in the pattern DD/MM/YYYY HH24:MI:SS in both directions, so a bean filled by the
 * select can be handed straight to the insert or update methods.
 */
package gpv.sic.garteria.dao;

import gpv.sic.garteria.at.Atsictbeit;

import java.sql.ResultSet;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Append_SingleQuote, applied to every column written between single quotes, is called unqualified
 * and is not declared here, so it comes from DaoTabla.
 */
public class Daosictbeit extends DaoTabla
{

  public static Logger icamLog = Logger.getLogger(Daosictbeit.class);
  /**
   * Each method overwrites this with its argument before building SQL, so between calls it holds
   * the bean of the most recent call.
   */
  private Atsictbeit _atsictbeit = null;

  /**
   * Returns a Vector with zero or one Atsictbeit; an empty Vector means no row matched the key.
   */
  public Vector selectsictbeit(java.sql.Connection connOracle_, Atsictbeit atsictbeit_)
    throws DAOExeption
  {
    icamLog.debug("[Daosictbeit.selectsictbeit] inici");
    Vector vecResult = new Vector();
    Atsictbeit Resultado = null;
    _atsictbeit = atsictbeit_;

    java.sql.Statement stmt = null;
    ResultSet result = null;
    // The key is concatenated without quotes, so getStreit_nsre must hold numeric literal text:
    // "42" yields WHERE EIT_NSRE= 42, while an empty key leaves the WHERE clause incomplete and
    // the statement fails. Date columns come back as text in the same pattern the write methods
    // parse.
    String queryStr =
                      "SELECT" + " NVL(EIT_NSRE,'') EIT_NSRE," +
                      "NVL(RCI_NIC,'') RCI_NIC," + "NVL(EIT_CTC,'') EIT_CTC," +
                      "NVL (TO_CHAR(EIT_DBA,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DBA," +
                      "NVL(EIT_MBA,'') EIT_MBA," + "NVL(EIT_IREC,'') EIT_IREC," +
                      "NVL(EIT_NDA,'') EIT_NDA," + "NVL(EIT_NSRE_REC,'') EIT_NSRE_REC," +
                      "NVL (TO_CHAR(EIT_DAL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DAL," +
                      "NVL(EIT_MALT,'') EIT_MALT," +
                      "NVL (TO_CHAR(EIT_DCL,'DD/MM/YYYY HH24:MI:SS'), '') EIT_DCL," +
                      "NVL(EIT_CUS_A,'') EIT_CUS_A," + "NVL(EIT_CUS_M,'') EIT_CUS_M " +
                      "FROM sictbeit " + "WHERE " +
                      "EIT_NSRE= " + _atsictbeit.getStreit_nsre() + "";
    try {
      stmt = connOracle_.createStatement();
      result = stmt.executeQuery(queryStr);
      // Only the first row is read; if several rows share the key, the rest are ignored.
      if (result.next()) {
        Resultado = new Atsictbeit();
        Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
        Resultado.setStrrci_nic(result.getString("RCI_NIC"));
        Resultado.setStreit_ctc(result.getString("EIT_CTC"));
        Resultado.setStreit_dba(result.getString("EIT_DBA"));
        Resultado.setStreit_mba(result.getString("EIT_MBA"));
        Resultado.setStreit_irec(result.getString("EIT_IREC"));
        Resultado.setStreit_nda(result.getString("EIT_NDA"));
        Resultado.setStreit_nsre_rec(result.getString("EIT_NSRE_REC"));
        Resultado.setStreit_dal(result.getString("EIT_DAL"));
        Resultado.setStreit_malt(result.getString("EIT_MALT"));
        Resultado.setStreit_dcl(result.getString("EIT_DCL"));
        Resultado.setStreit_cus_a(result.getString("EIT_CUS_A"));
        Resultado.setStreit_cus_m(result.getString("EIT_CUS_M"));

        vecResult.addElement(Resultado);
      }
      icamLog.debug("[Daosictbeit.selectsictbeit] fi");
      return vecResult;
    }
    catch (java.sql.SQLException se) {
      icamLog.error("[Daosictbeit.selectsictbeit] Error SQLException" + se.getMessage(), se);
      // Unlike the other methods, the message here has the failing query text appended to help
      // trace it.
      throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
    }
    finally {
      // The ResultSet is closed before its Statement; a close failure is only logged, so it never
      // hides the result or the exception already in flight.
      if (result != null) {
        try {
          result.close();
        }
        catch (java.sql.SQLException e) {
          icamLog.error("[Daosictbeit.selectsictbeit] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        result = null;
      }
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (java.sql.SQLException e) {
          icamLog.error("[Daosictbeit.selectsictbeit] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        stmt = null;
      }
    }
  }

  /**
   * Getters must return non-null strings, since each value is tested with equals(""), and a null
   * would throw NullPointerException before any SQL runs.
   */
  public void insertsictbeit(java.sql.Connection connOracle_, Atsictbeit atsictbeit_)
    throws DAOExeption
  {
    icamLog.debug("[Daosictbeit.insertsictbeit] inici");
    _atsictbeit = atsictbeit_;

    java.sql.Statement stmt = null;
    // Unquoted columns turn an empty string into SQL null, dates turn it into null or TO_DATE with
    // the fixed pattern, and quoted text columns are always written as a literal, so an empty
    // value becomes ''. For example, ctc "abc" with empty dba gives ...,'abc',null,... in VALUES
    // order.
    String queryStr =
                      "INSERT INTO sictbeit(EIT_NSRE,RCI_NIC,EIT_CTC,EIT_DBA,EIT_MBA,EIT_IREC,EIT_NDA,EIT_NSRE_REC,EIT_DAL,EIT_MALT,EIT_DCL,EIT_CUS_A,EIT_CUS_M)VALUES " +
                      "(" + (_atsictbeit.getStreit_nsre().equals("") ? "null" :
                              _atsictbeit.getStreit_nsre()) + "," +
                      (_atsictbeit.getStrrci_nic().equals("") ? "null" :
                       _atsictbeit.getStrrci_nic()) + "," + "'" +
                      Append_SingleQuote(_atsictbeit.getStreit_ctc()) + "'," +
                      (_atsictbeit.getStreit_dba().equals("") ? "null" :
                       "TO_DATE('" + _atsictbeit.getStreit_dba() +
                        "','DD/MM/YYYY HH24:MI:SS')") + "," +
                      (_atsictbeit.getStreit_mba().equals("") ? "null" :
                       _atsictbeit.getStreit_mba()) + "," + "'" +
                      Append_SingleQuote(_atsictbeit.getStreit_irec()) + "'," +
                      (_atsictbeit.getStreit_nda().equals("") ? "null" :
                       _atsictbeit.getStreit_nda()) + "," +
                      (_atsictbeit.getStreit_nsre_rec().equals("") ? "null" :
                       _atsictbeit.getStreit_nsre_rec()) + "," +
                      (_atsictbeit.getStreit_dal().equals("") ? "null" :
                       "TO_DATE('" + _atsictbeit.getStreit_dal() +
                        "','DD/MM/YYYY HH24:MI:SS')") + "," + "'" +
                      Append_SingleQuote(_atsictbeit.getStreit_malt()) + "'," +
                      (_atsictbeit.getStreit_dcl().equals("") ? "null" :
                       "TO_DATE('" + _atsictbeit.getStreit_dcl() +
                        "','DD/MM/YYYY HH24:MI:SS')") + "," + "'" +
                      Append_SingleQuote(_atsictbeit.getStreit_cus_a()) + "'," + "'" +
                      Append_SingleQuote(_atsictbeit.getStreit_cus_m()) + "')";
    try {
      stmt = connOracle_.createStatement();
      // The update count is ignored and nothing is committed here, so transaction control and
      // closing the connection stay with the caller.
      stmt.executeUpdate(queryStr);
    }
    catch (java.sql.SQLException se) {
      icamLog.error("[Daosictbeit.insertsictbeit] Error SQLException" + se.getMessage(), se);
      throw new DAOExeption(se.getMessage(), se.getErrorCode());
    }
    finally {
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (java.sql.SQLException e) {
          icamLog.error("[Daosictbeit.insertsictbeit] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        stmt = null;
      }
    }

    icamLog.debug("[Daosictbeit.insertsictbeit] fi");
  }

  /**
   * Removes every row whose EIT_NSRE equals the bean's key; matching no row is not reported as an
   * error.
   */
  public void deletesictbeit(java.sql.Connection connOracle_, Atsictbeit atsictbeit_)
    throws DAOExeption
  {
    icamLog.debug("[Daosictbeit.deletesictbeit] inici");
    _atsictbeit = atsictbeit_;
    java.sql.Statement stmt = null;
    // Same unquoted key rule as the select: a key of "42" yields WHERE EIT_NSRE= 42.
    String queryStr = "DELETE FROM sictbeit " + "WHERE " +
                      "EIT_NSRE= " + _atsictbeit.getStreit_nsre() + "";
    try {
      stmt = connOracle_.createStatement();
      stmt.executeUpdate(queryStr);
    }
    catch (java.sql.SQLException se) {
      icamLog.error("[Daosictbeit.deletesictbeit] Error SQLException" + se.getMessage(), se);
      throw new DAOExeption(se.getMessage(), se.getErrorCode());
    }
    finally {
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (java.sql.SQLException e) {
          icamLog.error("[Daosictbeit.deletesictbeit] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        stmt = null;
      }

    }

    icamLog.debug("[Daosictbeit.deletesictbeit] fi");
  }

  /**
   * Rewrites every column except EIT_NSRE, which is used only to pick the row, so fields left
   * empty in the bean overwrite stored values with null or ''.
   */
  public void updatesictbeit(java.sql.Connection connOracle_, Atsictbeit atsictbeit_)
    throws DAOExeption
  {
    icamLog.debug("[Daosictbeit.updatesictbeit] inici");
    _atsictbeit = atsictbeit_;
    java.sql.Statement stmt = null;
    String queryStr = "UPDATE sictbeit SET ";

    // Each clause ends with a comma, and the clauses are kept in the order of the table's columns
    // as used by the insert.
    queryStr += "RCI_NIC=" +
        (_atsictbeit.getStrrci_nic().equals("") ? "null" : _atsictbeit.getStrrci_nic()) +
        ",";
    queryStr += "EIT_CTC=" + "'" +
        Append_SingleQuote(_atsictbeit.getStreit_ctc()) + "'" + ",";
    queryStr += "EIT_DBA=" + (_atsictbeit.getStreit_dba().equals("") ? "null" :
                              "TO_DATE('" + _atsictbeit.getStreit_dba() +
                              "','DD/MM/YYYY HH24:MI:SS')") + ",";
    queryStr += "EIT_MBA=" +
        (_atsictbeit.getStreit_mba().equals("") ? "null" : _atsictbeit.getStreit_mba()) +
        ",";
    queryStr += "EIT_IREC=" + "'" +
        Append_SingleQuote(_atsictbeit.getStreit_irec()) + "'" + ",";
    queryStr += "EIT_NDA=" +
        (_atsictbeit.getStreit_nda().equals("") ? "null" : _atsictbeit.getStreit_nda()) +
        ",";
    queryStr += "EIT_NSRE_REC=" +
        (_atsictbeit.getStreit_nsre_rec().equals("") ? "null" :
         _atsictbeit.getStreit_nsre_rec()) + ",";
    queryStr += "EIT_DAL=" + (_atsictbeit.getStreit_dal().equals("") ? "null" :
                              "TO_DATE('" + _atsictbeit.getStreit_dal() +
                              "','DD/MM/YYYY HH24:MI:SS')") + ",";
    queryStr += "EIT_MALT=" + "'" +
        Append_SingleQuote(_atsictbeit.getStreit_malt()) + "'" + ",";
    queryStr += "EIT_DCL=" + (_atsictbeit.getStreit_dcl().equals("") ? "null" :
                              "TO_DATE('" + _atsictbeit.getStreit_dcl() +
                              "','DD/MM/YYYY HH24:MI:SS')") + ",";
    queryStr += "EIT_CUS_A=" + "'" +
        Append_SingleQuote(_atsictbeit.getStreit_cus_a()) + "'" + ",";
    // The last SET clause has no trailing comma, so any column added after it must add the comma
    // here.
    queryStr += "EIT_CUS_M=" + "'" +
        Append_SingleQuote(_atsictbeit.getStreit_cus_m()) + "'";
    queryStr += " WHERE ";
    // The key is appended unquoted as in the select and delete methods, so a non-numeric key makes
    // the statement fail with an SQLException.
    queryStr += "EIT_NSRE= " + _atsictbeit.getStreit_nsre() + "";

    try {
      stmt = connOracle_.createStatement();
      // Whether zero or several rows matched is not checked, so an update on a missing key
      // silently changes nothing.
      stmt.executeUpdate(queryStr);
    }
    catch (java.sql.SQLException se) {
      icamLog.error("[Daosictbeit.updatesictbeit] Error SQLException" + se.getMessage(), se);
      throw new DAOExeption(se.getMessage(), se.getErrorCode());
    }
    finally {
      if (stmt != null) {
        try {
          stmt.close();
        }
        catch (java.sql.SQLException e) {
          icamLog.error("[Daosictbeit.updatesictbeit] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        stmt = null;
      }
    }

    icamLog.debug("[Daosictbeit.updatesictbeit] fi");
  }
}
