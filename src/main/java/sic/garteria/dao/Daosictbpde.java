/*
 * Reads, inserts, deletes and updates rows of the SICTBPDE table through a JDBC connection
 * supplied by the caller, mapping each row to and from an Atsictbpde object. Each method stores
 * its argument in the shared field and builds the SQL from its getters, with PDE_NCA, PDE_TIPUS,
 * PPR_CAP and PPR_NLO as the row key. PDE_TCO and PDE_ORD are the only values bound as parameters,
 * and only when they are non-empty; every other value is placed in the text as a quoted literal.
 * SQL errors are logged and rethrown as DAOExeption with the driver error code.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbpde;

/**
 * <P>Classe DAO de la taula SICTBPDE, per efectuar l'acces a dades.
 */
public class Daosictbpde extends DaoTabla {
  /**
   * Holds the business object of the current call. Each public method replaces it on entry, so
   * after returning the instance still refers to the last object passed.
   */
  private Atsictbpde _atsictbpde = null;


  /** Select sobre la taula sictbpde.
   * <P>Retorna un array amb els valors de les columnes sobre l'objecte de negoci passat.
   * @param connOracle_  Conexio amb la base de dades
   * @param atsictbpde_  Objecte de negoci amb les dades a consultar
   * @return  Array amb el resultat de la consulta
   */
   public Vector selectsictbpde(Connection connOracle_, Atsictbpde atsictbpde_) throws DAOExeption {
      // Returns a Vector with the first row that matches the four-column key, or an empty Vector
      // when none matches. Any further matching rows are ignored.
      Vector vecResult = new Vector();
      Atsictbpde Resultado = null;
      this._atsictbpde = atsictbpde_;
      java.sql.Statement stmt = null;
      java.sql.ResultSet result = null;
      String queryStr =
       "SELECT NVL(PPR_CAP,'') PPR_CAP," +
       "NVL(PPR_NLO,'') PPR_NLO," +
       "NVL(PDE_TIPUS,'') PDE_TIPUS," +
       "NVL(PDE_NCA,'') PDE_NCA," +
       "NVL(PDE_NCS,'') PDE_NCS," +
       "NVL(PDE_TCO,'') PDE_TCO," +
       "NVL(PDE_PCD,'') PDE_PCD," +
       "NVL(PDE_PCV,'') PDE_PCV," +
       "NVL(PDE_TCA,'') PDE_TCA," +
       "NVL(PDE_PCR,'') PDE_PCR," +
       "NVL(PDE_ORD,'') PDE_ORD " +
       "FROM sictbpde " +
       "WHERE ";
       queryStr = queryStr + "PDE_NCA= '" + Append_SingleQuote(this._atsictbpde.getStrpde_nca()) + "' AND ";
       queryStr = queryStr + "PDE_TIPUS= '" + Append_SingleQuote(this._atsictbpde.getStrpde_tipus()) + "' AND ";
       queryStr = queryStr + "PPR_CAP= '" + Append_SingleQuote(this._atsictbpde.getStrppr_cap()) + "' AND ";
       queryStr = queryStr + "PPR_NLO= '" + Append_SingleQuote(this._atsictbpde.getStrppr_nlo()) + "'";
       try {
         stmt = connOracle_.createStatement();
         result = stmt.executeQuery(queryStr);
         if (result.next()) {
            Resultado = new Atsictbpde();
            Resultado.setStrppr_cap(result.getString("PPR_CAP"));
            Resultado.setStrppr_nlo(result.getString("PPR_NLO"));
            Resultado.setStrpde_tipus(result.getString("PDE_TIPUS"));
            Resultado.setStrpde_nca(result.getString("PDE_NCA"));
            Resultado.setStrpde_ncs(result.getString("PDE_NCS"));
            Resultado.setStrpde_tco(result.getString("PDE_TCO"));
            Resultado.setStrpde_pcd(result.getString("PDE_PCD"));
            Resultado.setStrpde_pcv(result.getString("PDE_PCV"));
            Resultado.setStrpde_tca(result.getString("PDE_TCA"));
            Resultado.setStrpde_pcr(result.getString("PDE_PCR"));
            Resultado.setStrpde_ord(result.getString("PDE_ORD"));
            vecResult.addElement(Resultado);
         }
       } catch (SQLException se) {
          log.error(se.getMessage(), se);
          // Of the four methods, only the select appends the query text to the exception message.
          throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
       } finally {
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
             // A failure while closing the statement goes to standard error through
             // printStackTrace rather than to the log, unlike the other close failures.
             e.printStackTrace();
           }
           stmt = null;
         }
       }
       // Reached only when no SQLException was thrown, because the catch block rethrows. It runs
       // after the result set and statement have been closed.
       log.debug(this.getClass().getName() + ": Select ok");
       return vecResult;
   }


   /** Insert sobre la taula sictbpde.
    * <P>Insereix a la base de dades un nou registre amb les dades de l'objecte de negoci passat.
    * @param connOracle_  Conexio amb la base de dades
    * @param atsictbpde_  Objecte de negoci a inserir
    */
   public void insertsictbpde(Connection connOracle_, Atsictbpde atsictbpde_) throws DAOExeption {
      // Inserts one row. Empty PDE_TCO or PDE_ORD become SQL null, and every other column is
      // written as a quoted literal. A getter that returns null raises a NullPointerException at
      // its equals test, and that exception is not wrapped in DAOExeption.
      this._atsictbpde = atsictbpde_;
      java.sql.PreparedStatement stmt = null;
      String queryStr = "INSERT INTO sictbpde(";
      queryStr +=	"PPR_CAP," +
       "PPR_NLO," +
       "PDE_TIPUS," +
       "PDE_NCA," +
       "PDE_NCS," +
       "PDE_TCO," +
       "PDE_PCD," +
       "PDE_PCV," +
       "PDE_TCA," +
       "PDE_PCR," +
       "PDE_ORD)VALUES ('";
       queryStr += Append_SingleQuote(this._atsictbpde.getStrppr_cap())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrppr_nlo())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_tipus())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_nca())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_ncs())+"',";
       // Each optional column yields either a placeholder or the keyword null, so the statement
       // ends up with zero, one or two placeholders.
       queryStr += this._atsictbpde.getStrpde_tco().equals("") ? "null" : "?";
       queryStr += ","; 
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_pcd())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_pcv())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_tca())+"',";
       queryStr += "'"+Append_SingleQuote(this._atsictbpde.getStrpde_pcr())+"',";
       queryStr += this._atsictbpde.getStrpde_ord().equals("") ? "null" : "?";
       queryStr += ")";
      try {
         stmt = connOracle_.prepareStatement(queryStr);
         // The counter numbers placeholders in the order they appear in the text, so these checks
         // must stay in the order PDE_TCO, then PDE_ORD. With both present, TCO is bound at 1 and
         // ORD at 2; with only PDE_ORD present, it is bound at 1.
         int param = 1;
         if (!this._atsictbpde.getStrpde_tco().equals("")) {
           stmt.setString(param++, this._atsictbpde.getStrpde_tco());
         }
         if (!this._atsictbpde.getStrpde_ord().equals("")) {
           stmt.setString(param++, this._atsictbpde.getStrpde_ord());
         }
         stmt.executeUpdate();
         log.debug(this.getClass().getName() + ": Insert ok");
      } catch (SQLException se) {
          // The query text appears only in the log here; the thrown message carries just the
          // driver text.
          log.error(se.getMessage() +" "+ queryStr, se);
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


   /** Esborrem un registre a la taula sictbpde.
    * @param connOracle_  Conexio amb la base de dades
    * @param atsictbpde_  Objecte de negoci amb les dades a esborrar
    */
   public void deletesictbpde(Connection connOracle_, Atsictbpde atsictbpde_) throws DAOExeption {
      // Deletes by the four-column key. The affected-row count is ignored, so a key that matches
      // no row is not an error.
      this._atsictbpde = atsictbpde_;
      java.sql.Statement stmt = null;
      String queryStr = "DELETE FROM sictbpde WHERE ";
       queryStr += "PDE_NCA= '" + Append_SingleQuote(this._atsictbpde.getStrpde_nca()) + "' AND ";
       queryStr += "PDE_TIPUS= '" + Append_SingleQuote(this._atsictbpde.getStrpde_tipus()) + "' AND ";
       queryStr += "PPR_CAP= '" + Append_SingleQuote(this._atsictbpde.getStrppr_cap()) + "' AND ";
       queryStr += "PPR_NLO= '" + Append_SingleQuote(this._atsictbpde.getStrppr_nlo()) + "'";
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
   /** Modificacio de dades sobre la taula sictbpde.
    * @param connOracle_  Conexio amb la base de dades
    * @param atsictbpde_  Objecte de negoci amb les dades a modificar
    */
   public void updatesictbpde(Connection connOracle_, Atsictbpde atsictbpde_) throws DAOExeption {
      // Rewrites every non-key column of the row chosen by the four-column key. An empty PDE_TCO
      // or PDE_ORD sets that column to null rather than leaving it unchanged. A key that matches
      // no row updates nothing without error.
      this._atsictbpde = atsictbpde_;
      java.sql.PreparedStatement stmt = null;
      String queryStr = "UPDATE sictbpde SET ";
      queryStr += "PDE_NCS='" + Append_SingleQuote(this._atsictbpde.getStrpde_ncs())+"',";
      queryStr += "PDE_TCO="+ (this._atsictbpde.getStrpde_tco().equals("") ? "null" : "?")+",";
      queryStr += "PDE_PCD='" + Append_SingleQuote(this._atsictbpde.getStrpde_pcd())+"',";
      queryStr += "PDE_PCV='" + Append_SingleQuote(this._atsictbpde.getStrpde_pcv())+"',";
      queryStr += "PDE_TCA='" + Append_SingleQuote(this._atsictbpde.getStrpde_tca())+"',";
      queryStr += "PDE_PCR='" + Append_SingleQuote(this._atsictbpde.getStrpde_pcr())+"',";
      queryStr += "PDE_ORD="+ (this._atsictbpde.getStrpde_ord().equals("") ? "null" : "?");
      queryStr += " WHERE ";
      queryStr += "PDE_NCA= '" + Append_SingleQuote(this._atsictbpde.getStrpde_nca()) + "' AND ";
      queryStr += "PDE_TIPUS= '" + Append_SingleQuote(this._atsictbpde.getStrpde_tipus()) + "' AND ";
      queryStr += "PPR_CAP= '" + Append_SingleQuote(this._atsictbpde.getStrppr_cap()) + "' AND ";
      queryStr += "PPR_NLO= '" + Append_SingleQuote(this._atsictbpde.getStrppr_nlo()) + "'";
      try {
         stmt = connOracle_.prepareStatement(queryStr);
         // Numbering works as in the insert: PDE_TCO comes before PDE_ORD in the SET list, so when
         // only PDE_ORD is non-empty it takes index 1.
         int param = 1;
         if (!this._atsictbpde.getStrpde_tco().equals("")) {
           stmt.setString(param++, this._atsictbpde.getStrpde_tco());
         }
         if (!this._atsictbpde.getStrpde_ord().equals("")) {
           stmt.setString(param++, this._atsictbpde.getStrpde_ord());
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
