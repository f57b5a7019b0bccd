/*
 * Reads, inserts, deletes and updates rows of the sictbppr table through plain JDBC statements
 * whose SQL text is built from an Atsictbppr value object. Each of the four methods takes a
 * connection owned by the caller and stores the argument in the shared _atsictbppr field. It then
 * builds its SQL, runs it, and closes only the statement and result set it created, leaving the
 * connection and any commit to the caller. Rows are located by the pair PPR_CAP and PPR_NLO. SQL
 * failures are logged and rethrown as DAOExeption carrying the driver's error code.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbppr;

public class Daosictbppr extends DaoTabla {
   /**
    * Holds the value object of the most recent call; each public method overwrites it before
    * building its SQL, so its content only matters during that call.
    */
   private Atsictbppr  _atsictbppr  = null;

   /**
    * Looks up the row whose PPR_CAP and PPR_NLO equal those of the argument and returns it as a
    * new Atsictbppr inside a Vector, which is empty when nothing matches; the argument's other
    * fields are ignored.
    */
   public Vector selectsictbppr(Connection connOracle_, Atsictbppr atsictbppr_) throws DAOExeption {
      Vector      vecResult = new Vector();
      Atsictbppr  Resultado = null;
      _atsictbppr = atsictbppr_;
      Statement  stmt   = null;
      ResultSet  result = null;
      String     queryStr = "SELECT NVL(PPR_CAP,'') PPR_CAP,"
                    + "NVL(PPR_NLO,'') PPR_NLO,"
                    + "NVL(PPR_CRP,'') PPR_CRP,"
                    + "NVL(PPR_MRE,'') PPR_MRE,"
                    + "NVL(PPR_SSP,'') PPR_SSP,"
                    + "NVL(PPR_NCL,'') PPR_NCL,"
                    + "NVL(PPR_SFR,'') PPR_SFR,"
                    + "NVL(PPR_SSE,'') PPR_SSE,"
                    + "NVL(PPR_SWH,'') PPR_SWH,"
                    + "NVL(PPR_TLO,'') PPR_TLO"
                    + " FROM sictbppr WHERE "
                    + "PPR_CAP= '" + Append_SingleQuote(_atsictbppr.getStrppr_cap()) + "' AND "
                    + "PPR_NLO= '" + Append_SingleQuote(_atsictbppr.getStrppr_nlo()) + "'";

      try {
         stmt = connOracle_.createStatement();
         result = stmt.executeQuery(queryStr);
         // Only the first row is read, so the Vector holds at most one element even if the key
         // pair matched several rows.
         if (result.next()) {
            Resultado = new Atsictbppr();
            Resultado.setStrppr_cap(result.getString("PPR_CAP"));
            Resultado.setStrppr_nlo(result.getString("PPR_NLO"));
            Resultado.setStrppr_crp(result.getString("PPR_CRP"));
            Resultado.setStrppr_mre(result.getString("PPR_MRE"));
            Resultado.setStrppr_ssp(result.getString("PPR_SSP"));
            Resultado.setStrppr_ncl(result.getString("PPR_NCL"));
            Resultado.setStrppr_sfr(result.getString("PPR_SFR"));
            Resultado.setStrppr_sse(result.getString("PPR_SSE"));
            Resultado.setStrppr_swh(result.getString("PPR_SWH"));
            Resultado.setStrppr_tlo(result.getString("PPR_TLO"));
            vecResult.addElement(Resultado);
         }
      } catch (SQLException se) {
         log.error(se.getMessage(), se);
         // Here the SQL text is appended to the exception message itself, so the caller can see
         // which query failed.
         throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
      } finally {
         //tanquem el recordset
         if (result != null) {
            try { result.close(); }
            catch (SQLException e) { log.error("Error tancant result set " + e.getMessage(), e); }
            result = null;
         }
         //tanquem el statement
         if (stmt != null) {
            try { stmt.close(); }
            catch (SQLException e) { log.error(" Error tancant statement" + e.getMessage(), e);}
            stmt = null;
         }

      }  //Finally
      log.debug(getClass().getName() + ": Select ok");
      return vecResult;
   }

   /**
    * Inserts one row with all ten columns. PPR_CRP is written without quotes: an empty value
    * becomes SQL null and any other value goes through valorNumeric, while every other field is
    * quoted after Append_SingleQuote. The crp getter must not return null, since equals is called
    * on it.
    */
   public void insertsictbppr(Connection connOracle_, Atsictbppr atsictbppr_) throws DAOExeption {
      _atsictbppr = atsictbppr_;
      Statement  stmt = null;
      String     queryStr = "INSERT INTO sictbppr("
                    + "PPR_CAP,"
                    + "PPR_NLO,"
                    + "PPR_CRP,"
                    + "PPR_MRE,"
                    + "PPR_SSP,"
                    + "PPR_NCL,"
                    + "PPR_SFR,"
                    + "PPR_SSE,"
                    + "PPR_SWH,"
                    + "PPR_TLO"
                    + ")VALUES ("
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_cap()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_nlo()) + "',"
                    + (_atsictbppr.getStrppr_crp().equals("") ? "null" : valorNumeric(_atsictbppr.getStrppr_crp())) + ","
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_mre()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_ssp()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_ncl()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_sfr()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_sse()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_swh()) + "',"
                    + "'" + Append_SingleQuote(_atsictbppr.getStrppr_tlo()) + "')";

      try {
         stmt = connOracle_.createStatement();
         // The affected-row count is ignored; any failure reported by the database arrives only as
         // the SQLException handled below.
         stmt.executeUpdate(queryStr);
      } catch (SQLException se) {
         // The failing SQL is logged together with the message, but the thrown DAOExeption carries
         // only the driver message and error code.
         log.error(se.getMessage()+" "+queryStr, se);
         throw new DAOExeption(se.getMessage(), se.getErrorCode());
      } finally {
         //tanquem el statement
         if (stmt != null) {
            try { stmt.close(); }
            catch (SQLException e) { log.error(" Error tancant statement" + e.getMessage(), e); }
            stmt = null;
         }
      }
      log.debug(getClass().getName()+ ": Insert ok");
   }

   /**
    * Deletes the rows matching the argument's PPR_CAP and PPR_NLO; when none match, the call still
    * returns normally, since the count from executeUpdate is discarded.
    */
   public void deletesictbppr ( Connection connOracle_, Atsictbppr atsictbppr_) throws DAOExeption {
      _atsictbppr = atsictbppr_;
      Statement  stmt = null;
      String     queryStr = "DELETE FROM sictbppr WHERE "
                    + "PPR_CAP= '" + Append_SingleQuote(_atsictbppr.getStrppr_cap()) + "' AND "
                    + "PPR_NLO= '" + Append_SingleQuote(_atsictbppr.getStrppr_nlo()) + "'";

      try {
         stmt = connOracle_.createStatement();
         stmt.executeUpdate(queryStr);
      } catch (SQLException se) {
         log.error(se.getMessage(), se);
         throw new DAOExeption(se.getMessage(), se.getErrorCode());
      } finally {
         //tanquem el statement
         if (stmt != null) {
            try { stmt.close(); }
            catch (SQLException e) { log.error(" Error tancant statement" + e.getMessage(), e); }
            stmt = null;
         }
      }
      log.debug(getClass().getName() + ": Delete ok");
   }

   /**
    * Rewrites the eight non-key columns of the row keyed by PPR_CAP and PPR_NLO; the key columns
    * themselves cannot be changed here. PPR_CRP follows the same empty-to-null, unquoted numeric
    * rule as the insert, and an unmatched key updates nothing without raising an error.
    */
   public void updatesictbppr(Connection connOracle_, Atsictbppr atsictbppr_) throws DAOExeption {
      _atsictbppr = atsictbppr_;
      Statement  stmt = null;
      String     queryStr = "UPDATE sictbppr SET ";
      queryStr += "PPR_CRP="+(_atsictbppr.getStrppr_crp().equals("") ? "null" : valorNumeric(_atsictbppr.getStrppr_crp()))+",";
      queryStr += "PPR_MRE='" + Append_SingleQuote(_atsictbppr.getStrppr_mre()) + "',";
      queryStr += "PPR_SSP='" + Append_SingleQuote(_atsictbppr.getStrppr_ssp()) + "',";
      queryStr += "PPR_NCL='" + Append_SingleQuote(_atsictbppr.getStrppr_ncl()) + "',";
      queryStr += "PPR_SFR='" + Append_SingleQuote(_atsictbppr.getStrppr_sfr()) + "',";
      queryStr += "PPR_SSE='" + Append_SingleQuote(_atsictbppr.getStrppr_sse()) + "',";
      queryStr += "PPR_SWH='" + Append_SingleQuote(_atsictbppr.getStrppr_swh()) + "',";
      queryStr += "PPR_TLO='" + Append_SingleQuote(_atsictbppr.getStrppr_tlo()) + "'";
      queryStr += " WHERE ";
      queryStr += "PPR_CAP= '" + Append_SingleQuote(_atsictbppr.getStrppr_cap()) + "' AND ";
      queryStr += "PPR_NLO= '" + Append_SingleQuote(_atsictbppr.getStrppr_nlo()) + "'";

      try {
         stmt = connOracle_.createStatement();
         stmt.executeUpdate(queryStr);
         // The success message is inside the try, so it is written only when executeUpdate
         // returned normally.
         log.debug(getClass().getName() + ": Update ok");
      } catch (SQLException se) {
         log.error(se.getMessage(), se);
         throw new DAOExeption(se.getMessage(), se.getErrorCode());
      } finally {
         //tanquem el statement
         if (stmt != null) {
            try { stmt.close(); }
            catch (SQLException e) { log.error(" Error tancant statement" + e.getMessage(), e); }
            stmt = null;
         }
      }
   }
}
