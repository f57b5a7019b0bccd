/*
 * Reads, inserts, deletes and updates rows of the sictbufu table, keyed by UFU_CUF, moving column
 * values to and from an Atsictbufu bean. Each public method takes an open Connection and a bean
 * and stores the bean in an instance field; select, delete and update also store the connection.
 * It then builds the SQL text from the bean's getters, runs it on the connection parameter and
 * closes its statement in a finally block. Every SQLException from running a statement is logged
 * and rethrown as a DAOExeption carrying the driver message and the vendor error code, while
 * failures during close are only logged. None of the methods commits or rolls back, so transaction
 * control stays with whoever owns the connection.
 */
package sic.str.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.str.at.Atsictbufu;

/**
* Operaciones de persistencia (CRUD) sobre la tabla sictbufu
*/

public class Daosictbufu extends DaoTabla {

    /**
     * Class-wide log4j logger shared by all instances; the success debug lines and the main error
     * lines of each operation are written here.
     */
    public static Logger icamLog = Logger.getLogger(Daosictbufu.class);

    /**
     * Bean from the most recent call. Each public method overwrites it first and then reads the
     * key and values from this field rather than from the parameter, so its content is only
     * meaningful during and after a call.
     */
    private Atsictbufu _atsictbufu = null;

    /**
     * Connection from the most recent select, delete or update; insert does not set it, and every
     * method executes against its parameter, not this field.
     */
    private Connection _connOracle = null;

    /**
    * Constructor de la clase
    */
    public Daosictbufu() {
        Atsictbufu sic_strictbufu = new Atsictbufu();
    }

    /**
    * Metodo para recuperar el registro de sictbufu con el UFU_CUF indicado.
    * @param connOracle_. Conexion a la base de datos.
    * @param atsictbufu_. TableBean que recoge el UFU_CUF a buscar.
    * @return Vector con el registro encontrado (vacio si no existe).
    */
    
    public Vector selectsictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption {
        // Stays empty when no row matches, so callers should test its size rather than compare it
        // with null.
        Vector vecResult = new Vector();
        Atsictbufu Resultado = null;
        
        _atsictbufu = atsictbufu_;

        _connOracle = connOracle_;

        Statement stmt = null;
        ResultSet result = null;
        // The key is placed between single quotes after passing through Append_SingleQuote, giving
        // WHERE UFU_CUF= '<key>'. Each selected column is aliased to its own name so the getString
        // calls below can fetch it by that name.
        String queryStr = "SELECT " + "NVL(CEN_CCE,'') CEN_CCE," +
                "NVL(UFU_CUF,'') UFU_CUF," + "NVL(UFU_CTU,'') UFU_CTU," +
                "NVL(UFU_NPOUF,'') UFU_NPOUF," + "NVL(UFU_DUF,'') UFU_DUF," +
                "NVL(UFU_NPLUF,'') UFU_NPLUF," + "NVL(UFU_PUF,'') UFU_PUF," +
                "NVL(UFU_TNI,'') UFU_TNI," +
                "NVL(UFU_CUF_ES_CAP,'') UFU_CUF_ES_CAP," +
                "NVL(CEN_CCE_ES_CAP,'') CEN_CCE_ES_CAP," +
                "NVL(RCP_CIF,'') RCP_CIF," + "NVL(DPR_CG,'') DPR_CG," +
                "NVL(UFU_UFB,'') UFU_UFB," +
                "NVL(RPI_CPER_DESBLOQ,'') RPI_CPER_DESBLOQ," +
                "NVL(CUF_CIUFCGE,'') CUF_CIUFCGE," +
                "NVL(CUF_CIUFCGE,'') CUF_CIUFCGE " + "FROM sictbufu " +
                "WHERE UFU_CUF= '" +
                Append_SingleQuote(_atsictbufu.getStrufu_cuf()) + "'";

        try {
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);
            // Only the first row is read, so the vector holds zero or one element even if several
            // rows share the same UFU_CUF.
            if (result.next()) {
                // A fresh bean is filled instead of the argument, so the caller's search bean
                // keeps its original values.
                Resultado = new Atsictbufu();
                Resultado.setStrcen_cce(result.getString("CEN_CCE"));

                Resultado.setStrufu_cuf(result.getString("UFU_CUF"));

                Resultado.setStrufu_ctu(result.getString("UFU_CTU"));

                Resultado.setStrufu_npouf(result.getString("UFU_NPOUF"));

                Resultado.setStrufu_duf(result.getString("UFU_DUF"));

                Resultado.setStrufu_npluf(result.getString("UFU_NPLUF"));

                Resultado.setStrufu_puf(result.getString("UFU_PUF"));

                Resultado.setStrufu_tni(result.getString("UFU_TNI"));

                Resultado.setStrufu_cuf_es_cap(result.getString("UFU_CUF_ES_CAP"));

                Resultado.setStrcen_cce_es_cap(result.getString("CEN_CCE_ES_CAP"));

                Resultado.setStrrcp_cif(result.getString("RCP_CIF"));

                Resultado.setStrdpr_cg(result.getString("DPR_CG"));

                Resultado.setStrufu_ufb(result.getString("UFU_UFB"));

                Resultado.setStrrpi_cper_desbloq(result.getString("RPI_CPER_DESBLOQ"));

                Resultado.setStrcuf_ciufcge(result.getString("CUF_CIUFCGE"));

                vecResult.addElement(Resultado);
            }
            icamLog.debug(this.getClass().getName() + ": Select ok");
            return vecResult;
        } catch (SQLException se) {
            icamLog.error(se.getMessage(), se);
            // The query text is appended to the exception message so whoever catches the
            // DAOExeption sees the failing statement; the vendor error code is kept for callers
            // that branch on it.
            throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        } finally {
            // The result set is closed before its statement; a failure while closing is logged and
            // swallowed so it does not replace the returned vector or the exception already being
            // thrown.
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
    }
    
    /**
    * metodo para crear un objeto nuevo a la base de datos
    * @param connOracle_. Conexion a la base de datos.
    * @param atsictbufu_. TableBean que recoge la informacion del objeto nuevo.
    */
        
    public void insertsictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption {
        // Every value except UFU_TNI goes in as a quoted literal in the same order as the column
        // list. UFU_TNI is the eighth column and the single ? placeholder, so both lists must stay
        // aligned when a column is added or moved.
        _atsictbufu = atsictbufu_;

        PreparedStatement stmt = null;
        String queryStr = "INSERT INTO sictbufu(CEN_CCE," + "UFU_CUF," +
                "UFU_CTU," + "UFU_NPOUF," + "UFU_DUF," + "UFU_NPLUF," +
                "UFU_PUF," + "UFU_TNI," + "UFU_CUF_ES_CAP," +
                "CEN_CCE_ES_CAP," + "RCP_CIF," + "DPR_CG," + "UFU_UFB," +
                "RPI_CPER_DESBLOQ," + "CUF_CIUFCGE)VALUES " + "('" +
                Append_SingleQuote(_atsictbufu.getStrcen_cce()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_cuf()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_ctu()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_npouf()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_duf()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_npluf()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_puf()) +
                "'," + "?" +
                "," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_cuf_es_cap()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrcen_cce_es_cap()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrrcp_cif()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrdpr_cg()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrufu_ufb()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrrpi_cper_desbloq()) +
                "'," + "'" +
                Append_SingleQuote(_atsictbufu.getStrcuf_ciufcge()) + "')";

        try {
            stmt = connOracle_.prepareStatement(queryStr);
            // An empty UFU_TNI is stored as SQL NULL: for "" setString receives null, otherwise
            // the text itself. The getter must not return null, because equals is called on its
            // result before anything executes.
            stmt.setString(1, _atsictbufu.getStrufu_tni().equals("") ?
                    null : _atsictbufu.getStrufu_tni());
            stmt.executeUpdate();
            icamLog.debug(this.getClass().getName() + ": Insert ok");
        } catch (SQLException se) {
            // Here the query text goes only to the log, while the thrown exception carries just
            // the driver message and error code.
            icamLog.error(se.getMessage() + " " + queryStr, se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            // Closing is attempted even after a failed insert; a close error is logged and not
            // rethrown.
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
    * Metodo para borrar informacion de un objeto ed la base de datos.
    * @param connOracle_. Conexion a la base de datos.
    * @param atsictbufu_. TableBean que recoge la informacion del objeto que se va a borrar.
    */
    
    public void deletesictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption {
        _atsictbufu = atsictbufu_;
        _connOracle = connOracle_;

        Statement stmt = null;
        // Removes every row whose UFU_CUF equals the bean's key; the other bean fields play no
        // part.
        String queryStr = "DELETE FROM sictbufu " + "WHERE UFU_CUF= '" +
                Append_SingleQuote(_atsictbufu.getStrufu_cuf()) + "'";

        try {

            stmt = connOracle_.createStatement();
            // The affected-row count is discarded, so deleting a key that does not exist completes
            // without error.
            stmt.executeUpdate(queryStr);
            icamLog.debug(this.getClass().getName() + ": Delete ok");
        } catch (SQLException se) {
            icamLog.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error(sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }

    /**
    * Metodo para modificar informacion de un objeto ed la base de datos.
    * @param connOracle_. Conexion a la base de datos.
    * @param atsictbufu_. TableBean que recoge la informacion del objeto que se va a modificar.
    */
    
    public void updatesictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption {
        _atsictbufu = atsictbufu_;
        _connOracle = connOracle_;

        PreparedStatement stmt = null;
        // Every column except the key UFU_CUF is overwritten from the bean, so callers must pass a
        // fully populated bean. A blank text field is written as a quoted empty literal, except
        // UFU_TNI, which is bound.
        String queryStr = "UPDATE sictbufu " + "SET ";
        queryStr = queryStr + "CEN_CCE='" +
                Append_SingleQuote(_atsictbufu.getStrcen_cce()) + "',";
        queryStr = queryStr + "UFU_CTU='" +
                Append_SingleQuote(_atsictbufu.getStrufu_ctu()) + "',";
        queryStr = queryStr + "UFU_NPOUF='" +
                Append_SingleQuote(_atsictbufu.getStrufu_npouf()) + "',";
        queryStr = queryStr + "UFU_DUF='" +
                Append_SingleQuote(_atsictbufu.getStrufu_duf()) + "',";
        queryStr = queryStr + "UFU_NPLUF='" +
                Append_SingleQuote(_atsictbufu.getStrufu_npluf()) + "',";
        queryStr = queryStr + "UFU_PUF='" +
                Append_SingleQuote(_atsictbufu.getStrufu_puf()) + "',";
        // The single placeholder of the statement, bound below with the same empty-to-NULL rule as
        // insert.
        queryStr = queryStr + "UFU_TNI=?,";
        queryStr = queryStr + "UFU_CUF_ES_CAP='" +
                Append_SingleQuote(_atsictbufu.getStrufu_cuf_es_cap()) +
                "',";
        queryStr = queryStr + "CEN_CCE_ES_CAP='" +
                Append_SingleQuote(_atsictbufu.getStrcen_cce_es_cap()) +
                "',";
        queryStr = queryStr + "RCP_CIF='" +
                Append_SingleQuote(_atsictbufu.getStrrcp_cif()) + "',";
        queryStr = queryStr + "DPR_CG='" +
                Append_SingleQuote(_atsictbufu.getStrdpr_cg()) + "',";
        queryStr = queryStr + "UFU_UFB='" +
                Append_SingleQuote(_atsictbufu.getStrufu_ufb()) + "',";
        queryStr = queryStr + "RPI_CPER_DESBLOQ='" +
                Append_SingleQuote(_atsictbufu.getStrrpi_cper_desbloq()) +
                "',";
        queryStr = queryStr + "CUF_CIUFCGE='" +
                Append_SingleQuote(_atsictbufu.getStrcuf_ciufcge()) +
                "'";
        // The WHERE clause uses the same UFU_CUF key as select and delete, so the key itself
        // cannot be changed through this method.
        queryStr = queryStr + " WHERE ";
        queryStr = queryStr + "UFU_CUF= '" +
                Append_SingleQuote(_atsictbufu.getStrufu_cuf()) + "'";

        try {

            stmt = connOracle_.prepareStatement(queryStr);
            // For example, a UFU_TNI of "" stores NULL, while a value of A is stored as A; a null
            // getter result fails here before the update runs.
            stmt.setString(1, _atsictbufu.getStrufu_tni().equals("") ?
                    null : _atsictbufu.getStrufu_tni());
            // As with delete, the row count is not checked, so a key with no matching row changes
            // nothing and raises no error.
            stmt.executeUpdate();
            icamLog.debug(this.getClass().getName() + ": Update ok");
        } catch (SQLException se) {
            icamLog.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException sqle) {
                    icamLog.error(sqle.getMessage(), sqle);
                }
                stmt = null;
            }
        }
    }
    
}
