package es.caltelix.icam.framework.unittest;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;

import java.sql.Connection;
import java.sql.SQLException;

import junit.framework.TestCase;

import oracle.jdbc.pool.OracleDataSource;

/**
 * Classe base per als testos JUnit.
 * 
 * Proporciona metodes per obrir i tancar connexions amb la BBDD a partir d'un OracleDataSource.
 */
public class IcamTestCase extends TestCase
{

    /**
     *  Objecte de logeig de la aplicaci&oacute;
     */
    public static transient IcamLogger icamLog = IcamLogger.getInstance(IcamTestCase.class);
    /**
     * L'usuari per accedir a la BBDD
     */
    private static String USUARIO = "ops$sic";
    /**
     * El password de accés
     */
    private static String PASSWORD = "CHANGE_ME";
    /**
     * El JDBC-URL
     */
    private static String URL = "nada";

    /*
     * (non-Javadoc)
     * @see junit.framework.TestCase#setUp()
     */
    protected void setUp() throws Exception
    {
        super.setUp();
    }

    /**
     * Retorna la connexi&oacute; donada, o n'obre una de nova si es nul·la o esta tancada.
     * @param connection una conneccion
     * @return Una connexi&oacute; oberta.
     * @throws SQLException Excepcio de BBDD
     */
    public Connection getConnection(Connection connection) throws SQLException
    {
        // A usable connection passed in is returned as is; a null or closed one is replaced.
        // Callers must keep the returned value, since reassigning the parameter does not change
        // their own reference.
        if(connection == null || connection.isClosed()){
            connection = openConnection();
        } 
        return connection;
    }
    
    
    /**
     * Tanca una conexi&oacute; amb la BBDD.
     * @param conn la conexi&oacute;
     * @throws IcamModelException Excepci&oacute;
     */

    public void closeConnection(Connection conn) throws IcamModelException
    {
        try
        {
            // Closing null or an already closed connection only logs, so a second call on the same
            // connection does not throw.
            if(conn != null && !conn.isClosed()){
                icamLog.debug("closeConnection cierra coneccion"+conn);
                conn.close();
            }else{
                icamLog.debug("Coneccion ya cerrada.");
            }
        }
        catch (SQLException se)
        {
            icamLog.error("cerrando conexion:" + se.getMessage(), se);
            // The SQLException is wrapped, keeping its message and vendor error code.
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        }
    }

    /**
     * Obre una conexi&oacute; amb la BBDD.
     * @return la conexi&oacute;
     * @throws IcamModelException Excepci&oacute;
     */

    public Connection openConnection() throws IcamModelException
    {
        Connection conn = null;
        try
        {
            
            // Create a OracleDataSource instance.
            OracleDataSource ods = new OracleDataSource();
            
            // Set the URL, user name and password.
            ods.setURL(URL);
            // Each call builds a new data source, so every call returns a separate connection that
            // the caller must close.
            ods.setUser(USUARIO);
            ods.setPassword(PASSWORD);
            
            // Retrieve a connection
            conn = ods.getConnection();
            // Per defecte es auto committ, per aixo es posa a false.
            conn.setAutoCommit(false); 
        }
        catch (SQLException se)
        {
            icamLog.error("cerrando conexion:" + se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        }
        // Auto-commit is off on the returned connection, so changes must be committed or rolled
        // back explicitly.
        return conn;
    }
    

    /*
     * (non-Javadoc)
     * @see junit.framework.TestCase#tearDown()
     */
    protected void tearDown() throws Exception
    {
        super.tearDown();
    }
    
}
