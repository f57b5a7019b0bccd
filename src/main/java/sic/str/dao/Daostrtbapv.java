/*
 * Reads, inserts, deletes and updates rows of the strtbapv table keyed by APV_NSRE, copying
 * columns to and from an Atstrtbapv bean. Each method stores the bean in an instance field, builds
 * SQL from its getters and runs it through a PreparedStatement on the caller's connection, closing
 * the statement in finally. The four date columns (APV_DIV, APV_DFV, APV_DAL, APV_DDM) travel as
 * text in DD/MM/YYYY HH24:MI:SS form: select formats them with TO_CHAR, and insert and update
 * parse them with TO_DATE, so the strings read by one can be written back by the others.
 * SQLExceptions are logged with the method name and rethrown as DAOExeption with the vendor error
 * code.
 */
package sic.str.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.str.at.Atstrtbapv;

/**
* Operaciones de persistencia (CRUD) sobre la tabla strtbapv
*/

public class Daostrtbapv extends DaoTabla {

    /**
     * Bean from the latest call; each method overwrites it and then reads its key and values from
     * this field.
     */
    private Atstrtbapv _atstrtbapv = null;
    /**
     * Static logger shared by all instances; each method logs a debug line on entry and on normal
     * exit, with messages prefixed by class and method name.
     */
    private static IcamLogger icamLog = IcamLogger.getInstance(Daostrtbapv.class);

    /**
     * Returns a vector with the strtbapv row whose APV_NSRE equals the bean's key, or an empty
     * vector when none matches.
     */
    public Vector selectstrtbapv(Connection connOracle_, Atstrtbapv atstrtbapv_) throws DAOExeption {
        icamLog.debug("[Daostrtbapv.selectstrtbapv] inici");
        Vector vecResult = new Vector();
        Atstrtbapv Resultado = null;

        _atstrtbapv = atstrtbapv_;

        PreparedStatement stmt = null;
        ResultSet result = null;
        // The date columns are converted with TO_CHAR to the DD/MM/YYYY HH24:MI:SS pattern, which
        // is the exact pattern insert and update hand to TO_DATE.
        String queryStr = "SELECT " + "NVL(APV_NSRE,'') APV_NSRE," +
                "NVL(PTE_CPE,'') PTE_CPE," + "NVL(AEP_COR,'') AEP_COR," +
                "NVL(CPR_CPRO,'') CPR_CPRO," + "NVL(CAC_CACT,'') CAC_CACT," +
                "NVL(PDC_CPL,'') PDC_CPL," + "NVL(APV_IOM,'') APV_IOM," +
                "NVL (TO_CHAR(APV_DIV,'DD/MM/YYYY HH24:MI:SS'), '') APV_DIV," +
                "NVL (TO_CHAR(APV_DFV,'DD/MM/YYYY HH24:MI:SS'), '') APV_DFV," +
                "NVL(APV_CUS_A,'') APV_CUS_A," +
                "NVL (TO_CHAR(APV_DAL,'DD/MM/YYYY HH24:MI:SS'), '') APV_DAL," +
                "NVL(APV_CUS_M,'') APV_CUS_M," +
                "NVL (TO_CHAR(APV_DDM,'DD/MM/YYYY HH24:MI:SS'), '') APV_DDM " +
                "FROM strtbapv " + "WHERE APV_NSRE= ?";
        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // The key is bound as a parameter, not concatenated, so it does not pass through
            // Append_SingleQuote.
            stmt.setString(1, _atstrtbapv.getStrapv_nsre());
            result = stmt.executeQuery();
            // Only the first row is read, so at most one bean is returned even if the key is
            // repeated.
            if (result.next()) {
                Resultado = new Atstrtbapv();

                // Columns are read by their SELECT aliases, so renaming an alias also requires
                // changing the matching getString call.
                Resultado.setStrapv_nsre(result.getString("APV_NSRE"));

                Resultado.setStrapv_pte_cpe(result.getString("PTE_CPE"));

                Resultado.setStrapv_aep_cor(result.getString("AEP_COR"));

                Resultado.setStrapv_cpr_cpro(result.getString("CPR_CPRO"));

                Resultado.setStrapv_cac_cact(result.getString("CAC_CACT"));

                Resultado.setStrapv_pdc_cpl(result.getString("PDC_CPL"));

                Resultado.setStrapv_iom(result.getString("APV_IOM"));

                Resultado.setStrapv_div(result.getString("APV_DIV"));

                Resultado.setStrapv_dfv(result.getString("APV_DFV"));

                Resultado.setStrapv_cus_a(result.getString("APV_CUS_A"));

                Resultado.setStrapv_dal(result.getString("APV_DAL"));

                Resultado.setStrapv_cus_m(result.getString("APV_CUS_M"));

                Resultado.setStrapv_ddm(result.getString("APV_DDM"));

                vecResult.addElement(Resultado);
            }
            icamLog.debug("[Daostrtbapv.selectstrtbapv] fi");
            return vecResult;
        } catch (SQLException se) {
            icamLog.error("[Daostrtbapv.selectstrtbapv] SQLException: " + se.getMessage(), se);
            // The query text is appended to the message, so the caller sees which statement
            // failed.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // The result set is closed before the statement; close errors are logged and not
            // rethrown.
            if (result != null) {
                try {
                    result.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbapv.selectstrtbapv] SQLException: " + sqle.getMessage(), sqle);
                }
                result = null;
            }
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbapv.selectstrtbapv] SQLException: " + sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }
    
    /**
    * metodo para crear un objeto nuevo a la base de datos
    * @param connOracle_. Conexion a la base de datos.
    * @param atstrtbapv_. TableBean que recoge la informacion del objeto nuevo.
    */
        
    public void insertstrtbapv(Connection connOracle_, Atstrtbapv atstrtbapv_) throws DAOExeption {
        icamLog.debug("[Daostrtbapv.insertstrtbapv] inici");
        _atstrtbapv = atstrtbapv_;

        PreparedStatement stmt = null;
        // APV_NSRE is the first column and the single ? placeholder. Text fields are quoted
        // literals passed through Append_SingleQuote, and each date becomes either the bare word
        // null or a TO_DATE call. Example: with APV_DIV "" and APV_DFV filled, the VALUES list
        // holds ...,null,TO_DATE('<APV_DFV>','DD/MM/YYYY HH24:MI:SS'),... The key getter and the
        // four date getters must not return null, since equals is called on them.
        String queryStr = "INSERT INTO strtbapv(APV_NSRE," + "PTE_CPE," +
                "AEP_COR," + "CPR_CPRO," + "CAC_CACT," + "PDC_CPL," +
                "APV_IOM," + "APV_DIV," + "APV_DFV," + "APV_CUS_A," +
                "APV_DAL," + "APV_CUS_M," + "APV_DDM)VALUES " + "(" +
                "?" + "," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_pte_cpe()) +
                "'," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_aep_cor()) +
                "'," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cpr_cpro()) +
                "'," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cac_cact()) +
                "'," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_pdc_cpl()) +
                "'," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_iom()) + "'," +
                (_atstrtbapv.getStrapv_div().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_div()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + "," +
                (_atstrtbapv.getStrapv_dfv().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_dfv()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + "," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cus_a()) +
                "'," +
                (_atstrtbapv.getStrapv_dal().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_dal()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + "," + "'" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cus_m()) +
                "'," +
                (_atstrtbapv.getStrapv_ddm().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_ddm()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + ")";
        try {
            // The complete statement is logged before it is prepared, so the literal values appear
            // in the debug output even when execution fails.
            icamLog.debug("[Daostrtbapv.insertstrtbapv] query:" + queryStr);
            stmt = connOracle_.prepareStatement(queryStr);
            // An empty key is bound as SQL NULL; any other value is bound as its text.
            stmt.setString(1, _atstrtbapv.getStrapv_nsre().equals("") ?
                    null : _atstrtbapv.getStrapv_nsre());
            stmt.executeUpdate();
            icamLog.debug("[Daostrtbapv.insertstrtbapv] fi");
        } catch (SQLException se) {
            icamLog.error("[Daostrtbapv.insertstrtbapv] SQLException: " + se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbapv.insertstrtbapv] SQLException: " + sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

    /**
    * Metodo para borrar informacion de un objeto ed la base de datos.
    * @param connOracle_. Conexion a la base de datos.
    * @param atstrtbapv_. TableBean que recoge la informacion del objeto que se va a borrar.
    */
    
    public void deletestrtbapv(Connection connOracle_, Atstrtbapv atstrtbapv_) throws DAOExeption {
        icamLog.debug("[Daostrtbapv.deletestrtbapv] inici");
        _atstrtbapv = atstrtbapv_;

        PreparedStatement stmt = null;
        // Deletes every row with the given APV_NSRE; the other bean fields play no part.
        String queryStr = "DELETE FROM strtbapv " + "WHERE APV_NSRE= ?";

        try {

            stmt = connOracle_.prepareStatement(queryStr);
            // The key is bound as given, with no empty-to-NULL step.
            stmt.setString(1, _atstrtbapv.getStrapv_nsre());
            // The affected-row count is ignored, so a missing key is not reported as an error.
            stmt.executeUpdate();
            icamLog.debug("[Daostrtbapv.deletestrtbapv] fi");
        } catch (SQLException se) {
            icamLog.error("[Daostrtbapv.deletestrtbapv] SQLException: " + se.getMessage(), se);
            // The query text is logged on its own line after the exception, and is not added to
            // the thrown message.
            icamLog.error("[Daostrtbapv.deletestrtbapv] QUERY: " + queryStr);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbapv.deletestrtbapv] SQLException: " + sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

    /**
    * Metodo para modificar informacion de un objeto ed la base de datos.
    * @param connOracle_. Conexion a la base de datos.
    * @param atstrtbapv_. TableBean que recoge la informacion del objeto que se va a modificar.
    */
    
    public void updatestrtbapv(Connection connOracle_, Atstrtbapv atstrtbapv_) throws DAOExeption {
        icamLog.debug("[Daostrtbapv.updatestrtbapv] inici");
        _atstrtbapv = atstrtbapv_;

        PreparedStatement stmt = null;
        // All non-key columns are rewritten from the bean, so a partially filled bean overwrites
        // stored values with empty literals or, for the four date columns, with NULL.
        String queryStr = "UPDATE strtbapv " + "SET ";
        queryStr = queryStr + "PTE_CPE='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_pte_cpe()) + "',";
        queryStr = queryStr + "AEP_COR='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_aep_cor()) + "',";
        queryStr = queryStr + "CPR_CPRO='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cpr_cpro()) +
                "',";
        queryStr = queryStr + "CAC_CACT='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cac_cact()) +
                "',";
        queryStr = queryStr + "PDC_CPL='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_pdc_cpl()) +
                "',";
        queryStr = queryStr + "APV_IOM='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_iom()) + "',";
        // An empty date string yields APV_DIV=null; any other value is parsed by TO_DATE, so it
        // must match DD/MM/YYYY HH24:MI:SS, or the database raises an error that reaches the
        // caller as DAOExeption.
        queryStr = queryStr + "APV_DIV=" +
                (_atstrtbapv.getStrapv_div().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_div()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "APV_DFV=" +
                (_atstrtbapv.getStrapv_dfv().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_dfv()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "APV_CUS_A='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cus_a()) + "',";
        queryStr = queryStr + "APV_DAL=" +
                (_atstrtbapv.getStrapv_dal().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_dal()) +
                 "','DD/MM/YYYY HH24:MI:SS')") + ",";
        queryStr = queryStr + "APV_CUS_M='" +
                Append_SingleQuote(_atstrtbapv.getStrapv_cus_m()) + "',";
        queryStr = queryStr + "APV_DDM=" +
                (_atstrtbapv.getStrapv_ddm().equals("") ?
                 "null" : "TO_DATE('" + Append_SingleQuote(_atstrtbapv.getStrapv_ddm()) +
                 "','DD/MM/YYYY HH24:MI:SS')");
        queryStr = queryStr + " WHERE ";
        // The key stays a placeholder and does not appear in the SET list, so this method cannot
        // change APV_NSRE itself.
        queryStr = queryStr + "APV_NSRE= ?";

        try {

            stmt = connOracle_.prepareStatement(queryStr);
            // Bound as given, as in delete, without the empty-to-NULL step that insert applies.
            stmt.setString(1, _atstrtbapv.getStrapv_nsre());
            // No check of the affected-row count: updating a key that does not exist silently
            // changes nothing.
            stmt.executeUpdate();
            icamLog.debug("[Daostrtbapv.updatestrtbapv] fi");
        } catch (SQLException se) {
            // The query is logged before the exception, so both appear together in the log ahead
            // of the rethrow.
            icamLog.error("[Daostrtbapv.updatestrtbapv] SQLException-Query: " + queryStr);
            icamLog.error("[Daostrtbapv.updatestrtbapv] SQLException: " + se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error("[Daostrtbapv.uupdatestrtbapv] SQLException: " + sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }
}
