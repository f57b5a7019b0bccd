/*
 * Selects, inserts, updates and deletes single rows of the table sictbmra keyed by MRA_CMRA,
 * carrying data in an Atsictbmra object with four string fields. Each method builds its SQL as a
 * literal string from the object's values passed through Append_SingleQuote, runs it with a plain
 * Statement on the caller's Connection and closes that statement in a finally block. SQL errors
 * are logged and rethrown as DAOExeption with the SQL error code. Each method first stores its
 * argument in _atsictbmra and reads the values from there.
 */
package sic.gpv.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbmra;

public class Daosictbmra extends DaoTabla {
    
    /**
     * Log4j logger used for the entry and exit debug lines and for errors; being static, it is
     * shared by all instances of this class.
     */
    public static Logger	icamLog	= Logger.getLogger(Daosictbmra.class);
    
    /**
     * Overwritten with the argument at the start of each method before any value is read from it.
     */
    private Atsictbmra _atsictbmra = null;
    
    public Daosictbmra() {
        new Atsictbmra();
    }
    
    public Vector selectsictbmra(Connection connOracle_, Atsictbmra atsictbmra_)
    throws DAOExeption {icamLog.debug("[Daosictbmra.selectsictbmra] inici");
    Vector vecResult = new Vector();
    Atsictbmra Resultado=null;
    _atsictbmra=atsictbmra_;
    Statement stmt = null;
    ResultSet result = null;
    // All four columns are read as text, filtered on the key MRA_CMRA.
    String queryStr = "SELECT NVL(MRA_CMRA,'') MRA_CMRA,NVL(MRA_IRJE,'') MRA_IRJE,NVL(MRA_DMRA,'') MRA_DMRA,NVL(MRA_IML,'') MRA_IML FROM sictbmra WHERE MRA_CMRA= '"+ Append_SingleQuote(_atsictbmra.getStrmra_cmra() ) + "'";
    try{
        stmt = connOracle_.createStatement();
        result = stmt.executeQuery (queryStr);
        // Only the first matching row is copied, so the Vector holds at most one element.
        if (result.next())
        {
            Resultado= new Atsictbmra();
            Resultado.setStrmra_cmra(result.getString ("MRA_CMRA"));
            Resultado.setStrmra_irje(result.getString ("MRA_IRJE"));
            Resultado.setStrmra_dmra(result.getString ("MRA_DMRA"));
            Resultado.setStrmra_iml(result.getString ("MRA_IML"));
            vecResult.addElement(Resultado);
        }
        // The closing debug line is written only when the query succeeds.
        icamLog.debug("[Daosictbmra.selectsictbmra] fi");
        return vecResult;
    }
    catch(SQLException se)
    {
        icamLog.error("[Daosictbmra.selectsictbmra] Error SQLException" + se.getMessage(), se);
        // The SQL text is appended to the error message, as Daosictbcac.selectsictbcac also does.
        throw new DAOExeption(se.getMessage() +
        queryStr, se.getErrorCode());
    }finally
    {
        // Closes the result set and then the statement, logging close errors without rethrowing so
        // they cannot mask the return value or the exception in flight.
        if (result!=null){
            try{
                result.close();
            }catch (SQLException e){
                icamLog.error("[Daosictbmra.selectsictbmra] Error SQLException" + e.getMessage(), e);
                e.printStackTrace();
            }
            result = null;}
            if (stmt!=null){try{stmt.close();}catch (SQLException e){
                icamLog.error("[Daosictbmra.selectsictbmra] Error SQLException" + e.getMessage(), e);
                e.printStackTrace();
            }
            stmt = null;}
        }
    }
    public void insertsictbmra(Connection connOracle_, Atsictbmra atsictbmra_)
    throws DAOExeption {icamLog.debug("[Daosictbmra.insertsictbmra] inici");
    new Atsictbmra();
    _atsictbmra=atsictbmra_;
    String _strResultat = null;
    Statement stmt = null;
    // All four columns are written as quoted text, including empty values.
    String queryStr = "INSERT INTO sictbmra(MRA_CMRA,MRA_IRJE,MRA_DMRA,MRA_IML)" +
                        "VALUES ('" + Append_SingleQuote(_atsictbmra.getStrmra_cmra()) +
                        "'," +  "'" + Append_SingleQuote(_atsictbmra.getStrmra_irje()) +
                        "'," +  "'" + Append_SingleQuote(_atsictbmra.getStrmra_dmra()) +
                        "'," +  "'" + Append_SingleQuote(_atsictbmra.getStrmra_iml()) +
                        "')";
    try{
        stmt = connOracle_.createStatement();
        stmt.executeUpdate(queryStr);
    }catch(SQLException se){
        icamLog.error("[Daosictbmra.insertsictbmra] Error SQLException" + se.getMessage(), se);
        throw new DAOExeption( se.getMessage(), se.getErrorCode());
    }
    finally{
        if (stmt!=null){ try{stmt.close();}catch (SQLException e){
            icamLog.error("[Daosictbmra.insertsictbmra] Error SQLException" + e.getMessage(), e);
            e.printStackTrace();
        }
        stmt = null;}
    }
    icamLog.debug("[Daosictbmra.insertsictbmra] fi");
    }
    public void deletesictbmra (Connection connOracle_, Atsictbmra atsictbmra_)
        throws DAOExeption {
        icamLog.debug("[Daosictbmra.deletesictbmra] inici");
        new Atsictbmra();
        _atsictbmra=atsictbmra_;
        String _strResultat = null;
        Statement stmt = null;
        // Deletes by key only; a key that matches no row completes without error because the
        // update count is not checked.
        String queryStr = "DELETE FROM sictbmra " +
                                              "WHERE MRA_CMRA= '" +
                                              Append_SingleQuote(_atsictbmra.getStrmra_cmra() ) + "'";
        try{
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
        }catch(SQLException se){
            icamLog.error("[Daosictbmra.deletesictbmra] Error SQLException" + se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
        finally{
            if (stmt!=null){ try{stmt.close();}catch (SQLException e){
                icamLog.error("[Daosictbmra.deletesictbmra] Error SQLException" + e.getMessage(), e);
                e.printStackTrace();
            }
            stmt = null;}
        }
        icamLog.debug("[Daosictbmra.deletesictbmra] fi");
}
    public void updatesictbmra (Connection connOracle_, Atsictbmra atsictbmra_)
        throws DAOExeption {
        icamLog.debug("[Daosictbmra.updatesictbmra] inici");
        new Atsictbmra();
        _atsictbmra=atsictbmra_;
        String _strResultat = null;
        Statement stmt = null;
        // Every non-key column is replaced with the object's value; MRA_CMRA only selects the row
        // to change.
        String queryStr = "UPDATE sictbmra SET ";
        queryStr += "MRA_IRJE='"+ Append_SingleQuote(_atsictbmra.getStrmra_irje())+"',";
        queryStr += "MRA_DMRA='"+ Append_SingleQuote(_atsictbmra.getStrmra_dmra())+"',";
        queryStr += "MRA_IML='"+ Append_SingleQuote(_atsictbmra.getStrmra_iml())+"'"; 
        queryStr += " WHERE ";
        queryStr += "MRA_CMRA= '" +
        Append_SingleQuote(_atsictbmra.getStrmra_cmra() ) + "'";
       try{
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
        }catch(SQLException se){
            icamLog.error("[Daosictbmra.updatesictbmra] Error SQLException" + se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
        finally{
            if (stmt!=null){ try{stmt.close();}catch (SQLException e){
                icamLog.error("[Daosictbmra.updatesictbmra] Error SQLException" + e.getMessage(), e);
                e.printStackTrace();
            }
            stmt = null;}
        }
        icamLog.debug("[Daosictbmra.updatesictbmra] fi");
}
}
