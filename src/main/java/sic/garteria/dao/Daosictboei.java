/*
 * Reads, inserts, deletes and updates rows of the SICTBOEI table through a JDBC connection
 * supplied by the caller, mapping each row to and from an Atsictboei object. Every method first
 * stores its argument in the shared field and builds its SQL text from that object's getters.
 * OEIT_COEIT, OEIT_DIV and OEIT_TOEIT identify the row in select, update and delete. Date columns
 * travel as text in the 'DD/MM/YYYY HH24:MI:SS' format in both directions. SQL errors are logged
 * and rethrown as DAOExeption with the driver's error code, and the statements opened are closed
 * in finally blocks.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictboei;

/**
 * <P>Classe DAO de la taula SICTBOEI, per efectuar l'acces a dades.
 */
public class Daosictboei extends DaoTabla {
  /**
   * Holds the business object of the current call. Each public method overwrites it on entry and
   * reads every value from it, so after returning the instance still refers to the last object
   * passed.
   */
  private Atsictboei _atsictboei = null;

  public Daosictboei() {
  }


  /** Select sobre la taula sictboei.
   * <P>Retorna un array amb el valor de les columnes de l'objecte de negoci passat.
   * @param connOracle_  Conexio amb la base de dades
   * @param atsictboei_  Objecte de negoci amb les dades a consultar
   * @return  Array amb el resultat de la consulta
   */
   public Vector selectsictboei(Connection connOracle_, Atsictboei atsictboei_) throws DAOExeption {
      // Builds a SELECT keyed on OEIT_COEIT, OEIT_DIV and OEIT_TOEIT, runs it, and copies the
      // first matching row into a new Atsictboei. The returned Vector is empty when nothing
      // matches and otherwise holds exactly one element, even if several rows match.
      Vector vecResult = new Vector();
      Atsictboei Resultado = null;
      this._atsictboei = atsictboei_;
      java.sql.Statement stmt = null;
      java.sql.ResultSet result = null;
      // Dates are read with TO_CHAR in the same mask that TO_DATE uses in the WHERE clauses, so a
      // date string returned here can be passed back unchanged as a key to update or delete.
      String queryStr =
         "SELECT NVL(OEIT_TOEIT,'') OEIT_TOEIT," +
         "NVL(OEIT_COEIT,'') OEIT_COEIT," +
         "NVL (TO_CHAR(OEIT_DIV,'DD/MM/YYYY HH24:MI:SS'), '') OEIT_DIV," +
         "NVL(OEIT_NORG,'') OEIT_NORG," +
         "NVL(MUT_CMT,'') MUT_CMT," +
         "NVL(CEN_CCE,'') CEN_CCE," +
         "NVL(CEX_NSRE,'') CEX_NSRE," +
         "NVL(OEIT_TCN,'') OEIT_TCN," +
         "NVL (TO_CHAR(OEIT_DFV,'DD/MM/YYYY HH24:MI:SS'), '') OEIT_DFV," +
         "NVL(UPR_CUP,'') UPR_CUP, " +
         "NVL(CPD_CCPD, '') CPD_CCPD " +
         "FROM sictboei " +
         "WHERE ";
       queryStr = queryStr + "OEIT_COEIT= '" + Append_SingleQuote(this._atsictboei.getStroeit_coeit()) + "' AND ";
       // OEIT_DIV must follow the 'DD/MM/YYYY HH24:MI:SS' mask. Text in another shape makes
       // TO_DATE fail when the query runs, and that failure reaches the caller as a DAOExeption.
       queryStr = queryStr + "OEIT_DIV= TO_DATE('" + Append_SingleQuote(this._atsictboei.getStroeit_div()) +
         "','DD/MM/YYYY HH24:MI:SS') AND ";
       queryStr = queryStr + "OEIT_TOEIT= '" + Append_SingleQuote(this._atsictboei.getStroeit_toeit()) + "'";
       try {
         stmt = connOracle_.createStatement();
         result = stmt.executeQuery(queryStr);
         if (result.next()) {
           Resultado = new Atsictboei();
           Resultado.setStroeit_toeit(result.getString("OEIT_TOEIT"));
           Resultado.setStroeit_coeit(result.getString("OEIT_COEIT"));
           Resultado.setStroeit_div(result.getString("OEIT_DIV"));
           Resultado.setStroeit_norg(result.getString("OEIT_NORG"));
           Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
           Resultado.setStrcen_cce(result.getString("CEN_CCE"));
           Resultado.setStrcex_nsre(result.getString("CEX_NSRE"));
           Resultado.setStroeit_tcn(result.getString("OEIT_TCN"));
           Resultado.setStroeit_dfv(result.getString("OEIT_DFV"));
           Resultado.setStrupr_cup(result.getString("UPR_CUP"));
           Resultado.setStrcpd_ccpd(result.getString("CPD_CCPD"));
           vecResult.addElement(Resultado);
         }
         log.debug(this.getClass().getName() + ": Select ok");
         return vecResult;
       } catch (SQLException se) {
          log.error(se.getMessage(), se);
          // The query text is appended to the driver message, so the caller sees which statement
          // failed. The driver error code is passed through.
          throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
       } finally {
         // The result set is closed before its statement. A failure while closing is only logged,
         // so it cannot replace the return value or an exception already thrown.
         if (result != null) {
           try {
             result.close();
           } catch (SQLException e) {
             log.error("Error tancant result set " + e.getMessage(),e);
           }
           result = null;
         }
         if (stmt != null) {
           try {
             stmt.close();
           } catch (SQLException e) {
             log.error(" Error tancant statement" + e.getMessage(),e);
           }
           stmt = null;
         }
       }
   }

   /** Insert sobre la taula sictboei.
    * <P>Insereix a la base de dades un nou registre amb les dades de l'objecte de negoci passat.
    * @param connOracle_  Conexio amb la base de dades
    * @param atsictboei_  Objecte de negoci a inserir
    */
   public void insertsictboei(Connection connOracle_, Atsictboei atsictboei_) throws DAOExeption {
      // Runs two inserts in order: first a SICTBCPD row for the CPD code, then the SICTBOEI row.
      // Empty OEIT_DIV, OEIT_DFV or CEX_NSRE become SQL null. A getter that returns null here
      // raises a NullPointerException at its equals test, and that exception is not wrapped in
      // DAOExeption.
      this._atsictboei = atsictboei_;
      java.sql.Statement stmt = null;
      java.sql.PreparedStatement pstmt = null;

      String queryStr = "INSERT INTO sictboei(";
      queryStr +=	"OEIT_TOEIT," +
         "OEIT_COEIT," +
         "OEIT_DIV," +
         "OEIT_NORG," +
         "MUT_CMT," +
         "CEN_CCE," +
         "CEX_NSRE," +
         "OEIT_TCN," +
         "OEIT_DFV," +
         "UPR_CUP, " +
         "CPD_CCPD"+
         ")VALUES ('";
       queryStr += Append_SingleQuote(this._atsictboei.getStroeit_toeit())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStroeit_coeit())+"',";
       queryStr += _atsictboei.getStroeit_div().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(this._atsictboei.getStroeit_div())+"','DD/MM/YYYY HH24:MI:SS')";
       queryStr += ","; 
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStroeit_norg())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStrmut_cmt())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStrcen_cce())+"',";
       // CEX_NSRE is the only bound value. A non-empty value leaves one placeholder, bound as
       // index 1 below. An empty value leaves none, so the setString call must keep the same test.
       queryStr += _atsictboei.getStrcex_nsre().equals("") ? "null" : "?";
       queryStr += ","; 
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStroeit_tcn())+"',";
       queryStr += _atsictboei.getStroeit_dfv().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(this._atsictboei.getStroeit_dfv())+"','DD/MM/YYYY HH24:MI:SS')";
       queryStr += ","; 
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStrupr_cup())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictboei.getStrcpd_ccpd()) + "'";
       queryStr += ")";

      // Afegim el codi de CPD a la taula SICTBCPD abans d'inserir el registre.
      String queryCpd = "INSERT INTO SICTBCPD (CPD_CCPD, CPD_DES, CPD_DIV, CPD_DFV) " +
                        " VALUES ('"+Append_SingleQuote(this._atsictboei.getStrcpd_ccpd()) + "'," +
                        "'"+Append_SingleQuote(this._atsictboei.getStroeit_norg()) + "'," +
                        (_atsictboei.getStroeit_div().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(this._atsictboei.getStroeit_div())+"','DD/MM/rrrr HH24:MI:SS')")+"," +
                        (_atsictboei.getStroeit_dfv().equals("") ? "null" : "TO_DATE('"+Append_SingleQuote(this._atsictboei.getStroeit_dfv())+"','DD/MM/rrrr HH24:MI:SS')")+")";
      // The SICTBCPD row takes CPD_CCPD as its key and OEIT_NORG as its description, with the same
      // start and end dates parsed using the 'rrrr' year mask.
      try {
         stmt = connOracle_.createStatement();
         // If this insert throws, the SICTBOEI insert is never attempted. No commit or rollback is
         // issued here, so if the second insert fails, what happens to the first row depends on
         // how the caller manages the connection.
         stmt.executeUpdate(queryCpd);
         log.debug(this.getClass().getName() + ": Insert SICTBCPD ok");
         pstmt = connOracle_.prepareStatement(queryStr);
         if (!_atsictboei.getStrcex_nsre().equals("")) {
           pstmt.setString(1, this._atsictboei.getStrcex_nsre());
         }
         pstmt.executeUpdate();
         log.debug(this.getClass().getName() + ": Insert sictboei ok");
      } catch (SQLException se) {
          // Both SQL texts are logged because either insert may have failed. Unlike the select,
          // the thrown message carries only the driver text.
          log.error(se.getMessage() +" "+ queryCpd, se);
          log.error(queryStr, se);
          throw new DAOExeption(se.getMessage(), se.getErrorCode());
      } finally {
         if (pstmt != null) {
           try {
             pstmt.close();
           } catch (SQLException e) {
             log.error(" Error tancant statement" + e.getMessage(),e);
           }
           pstmt = null;
         }
         if (stmt != null) {
           try {
             stmt.close();
           } catch (SQLException e) {
             log.error(" Error tancant statement" + e.getMessage(),e);
           }
           stmt = null;
         }
      }
   }


   /** Esborrem un registre de la taula sictboei.
    * @param connOracle_  Conexio amb la base de dades
    * @param atsictboei_  Objecte de negoci amb les dades a borrar
    */
   public void deletesictboei(Connection connOracle_, Atsictboei atsictboei_) throws DAOExeption {
      // Deletes by the same three-column key as the select. The count returned by executeUpdate is
      // ignored, so a key that matches no row completes without error.
      this._atsictboei = atsictboei_;
      java.sql.Statement stmt = null;
      String queryStr = "DELETE FROM sictboei WHERE ";
       queryStr += "OEIT_COEIT= '" + Append_SingleQuote(this._atsictboei.getStroeit_coeit()) + "' AND ";
       queryStr += "OEIT_DIV= TO_DATE('" + Append_SingleQuote(this._atsictboei.getStroeit_div()) +
         "','DD/MM/YYYY HH24:MI:SS') AND ";
             queryStr += "OEIT_TOEIT= '" + Append_SingleQuote(this._atsictboei.getStroeit_toeit()) + "'";
      try {
         stmt = connOracle_.createStatement();
         stmt.executeUpdate(queryStr);
         log.debug(this.getClass().getName() + ": Delete ok");
      } catch (SQLException se) {
          log.error(se.getMessage(), se);
          throw new DAOExeption(se.getMessage(), se.getErrorCode());
      } finally {
         if (stmt != null) {
           try {
             stmt.close();
           } catch (SQLException e) {
             log.error(" Error tancant statement" + e.getMessage(),e);
           }
           stmt = null;
         }
      }
   }
   /** Modifiquem un registre de la taula sictboei.
    * @param connOracle_  Conexio amb la base de dades
    * @param atsictboei_  Objecte de negoci amb les dades a modificar
    */
   public void updatesictboei(Connection connOracle_, Atsictboei atsictboei_) throws DAOExeption {
      // Rewrites every non-key column of the row chosen by the three-column key; the key columns
      // themselves cannot change here. A key that matches no row updates nothing and raises no
      // error.
      this._atsictboei = atsictboei_;
      java.sql.PreparedStatement stmt = null;
      String queryStr = "UPDATE sictboei SET ";
      queryStr += "OEIT_TCN='" + Append_SingleQuote(this._atsictboei.getStroeit_tcn()) + "',";
      // An empty end date sets OEIT_DFV to null instead of leaving its previous value in place.
      queryStr += "OEIT_DFV="+
                  (_atsictboei.getStroeit_dfv().equals("") ? "null":
                  "TO_DATE('"+Append_SingleQuote(this._atsictboei.getStroeit_dfv())+"','DD/MM/YYYY HH24:MI:SS')")+",";
      queryStr += "UPR_CUP='" + Append_SingleQuote(this._atsictboei.getStrupr_cup()) + "',";
      queryStr += "OEIT_NORG='" + Append_SingleQuote(this._atsictboei.getStroeit_norg()) + "',";
      queryStr += "MUT_CMT='" + Append_SingleQuote(this._atsictboei.getStrmut_cmt()) + "',";
      queryStr += "CEN_CCE='" + Append_SingleQuote(this._atsictboei.getStrcen_cce()) + "',";
      // As in the insert, this is either the keyword null or a single placeholder bound at index
      // 1, so the guard below must use the same test.
      queryStr += "CEX_NSRE="+(this._atsictboei.getStrcex_nsre().equals("") ? "null" : "?") + ",";
      queryStr += "CPD_CCPD= '"+ Append_SingleQuote(this._atsictboei.getStrcpd_ccpd()) + "'";
      queryStr += " WHERE ";
      queryStr += "OEIT_COEIT= '" + Append_SingleQuote(this._atsictboei.getStroeit_coeit()) + "' AND ";
      queryStr += "OEIT_DIV= TO_DATE('" + Append_SingleQuote(this._atsictboei.getStroeit_div()) + "','DD/MM/YYYY HH24:MI:SS') AND ";
      queryStr += "OEIT_TOEIT= '" + Append_SingleQuote(this._atsictboei.getStroeit_toeit()) + "' ";
      try {
         log.debug("[Daosictboei.updatesictboei] query update: " + queryStr);
         stmt = connOracle_.prepareStatement(queryStr);
         if (!this._atsictboei.getStrcex_nsre().equals("")) {
           stmt.setString(1, this._atsictboei.getStrcex_nsre());
         }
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
             log.error(" Error tancant statement" + e.getMessage(),e);
           }
           stmt = null;
         }
      }
   }

}
