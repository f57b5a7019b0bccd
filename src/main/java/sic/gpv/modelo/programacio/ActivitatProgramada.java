/*
 * Writes one SICTBAPR row from an Atsictbapr: updatesictbapr runs each of nineteen values through
 * nul and binds them into a single UPDATE keyed on APR_NIAP, on a connection the caller supplies.
 * The apr field and getAt are exposed to callers, but the update reads only its parameter.
 */
package sic.gpv.modelo.programacio;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbapr;

/**
 * Classe encarregada de les funcions de Modelo de la taula SICTBAPR (activitats programades).
 */
public class ActivitatProgramada extends DaoTabla {

  public static Logger icamLog = Logger.getLogger(ActivitatProgramada.class);

  public Atsictbapr apr;

  public Atsictbapr getAt() {
    return apr;
  }

  /**
   * Returns null for null or the empty string and the value itself otherwise; for example ""
   * becomes null while " " is kept.
   */
  private static String nul(String valor) {
    return valor == null || valor.equals("") ? null : valor;
  }

  /**
   * Desa les dades de l'activitat (situació, dates, usuari, observacions ...) a la fila del seu
   * APR_NIAP. Les dates van amb el format DD/MM/YYYY HH24:MI:SS; un camp buit queda a null.
   */
  public void updatesictbapr(Connection connOracle_, Atsictbapr apr_) throws DAOExeption {
    icamLog.debug("[ActivitatProgramada.updatesictbapr] inici");
    // Closing text for each TO_DATE call: appended after a placeholder it gives
    // TO_DATE(?,'DD/MM/YYYY HH24:MI:SS').
    String f = ",'DD/MM/YYYY HH24:MI:SS')";
    String queryStr = "UPDATE sictbapr SET APR_NIPR=?,APR_APR_NIAP=?,AGE_CAGE=?,APR_CSAP=?,APR_CUS=?,APR_CRPC=?,"
        + "APR_NSRE=?,APR_OPA=?,APR_ISAC=?,APR_OLAC=?,APR_CMPF=?,APR_DIPR=TO_DATE(?" + f + ",APR_DFPR=TO_DATE(?" + f
        + ",APR_HFRP=TO_DATE(?" + f + ",APR_DDM=TO_DATE(?" + f + ",APR_DSO=TO_DATE(?" + f + ",APR_DMRE=TO_DATE(?" + f
        + ",APR_DCSAP=TO_DATE(?" + f + " WHERE APR_NIAP=?";
    // Order must match the placeholders: entries 0 to 10 fill the eleven plain columns, 11 to 17
    // the seven dates, and 18 the WHERE key.
    String[] valors = { apr_.getStrapr_nipr(), apr_.getStrapr_apr_niap(), apr_.getStrage_cage(), apr_.getStrapr_csap(),
        apr_.getStrapr_cus(), apr_.getStrapr_crpc(), apr_.getStrapr_nsre(), apr_.getStrapr_opa(), apr_.getStrapr_isac(),
        apr_.getStrapr_olac(), apr_.getStrapr_cmpf(), apr_.getStrapr_dipr(), apr_.getStrapr_dfpr(), apr_.getStrapr_hfrp(),
        apr_.getStrapr_ddm(), apr_.getStrapr_dso(), apr_.getStrapr_dmre(), apr_.getStrapr_dcsap(), apr_.getStrapr_niap() };
    PreparedStatement stmt = null;
    try {
      stmt = connOracle_.prepareStatement(queryStr);
      for (int i = 0; i < valors.length; i++) {
        // JDBC parameters count from 1, hence i + 1.
        stmt.setString(i + 1, nul(valors[i]));
      }
      // The returned row count is not checked, so an APR_NIAP that matches no row updates nothing
      // and raises no error.
      stmt.executeUpdate();
    } catch (SQLException se) {
      icamLog.error("[ActivitatProgramada.updatesictbapr] Error SQLException" + se.getMessage(), se);
      throw new DAOExeption(se.getMessage(), se.getErrorCode());
    } finally {
      if (stmt != null) {
        try {
          // A failure on close is only logged, so it cannot replace an exception already leaving
          // the try block.
          stmt.close();
        } catch (SQLException e) {
          icamLog.error(e.getMessage(), e);
        }
      }
    }
    icamLog.debug("[ActivitatProgramada.updatesictbapr] fi");
  }
}
