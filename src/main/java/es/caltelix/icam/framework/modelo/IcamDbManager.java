/*
 * Static helpers that take connections from the container's data source named by POOLDB and close
 * them again. getConnection reuses an open connection or falls back to openConnection, which looks
 * up the data source through JNDI, casts the connection to an Oracle one and sets its row
 * prefetch. SQL failures become IcamModelException carrying the driver's error code, while a
 * failed lookup becomes the unchecked IcamSystemException.
 */
package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.exceptions.IcamSystemException;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import oracle.jdbc.OracleConnection;

import org.apache.log4j.Logger;

/**
*  IcamDbManager <p>
*  Gestiona las conexiones con la base de datos a traves del pool jdbc/PoolSic.
*/

public class IcamDbManager {
	/** log */
	public static Logger icamLog = Logger.getLogger(IcamDispatchAction.class);

	/** Variables estáticas de la clase. */
	public static final String POOLDB 	        = "jdbc/PoolSic";
	public static final String ENTORNO 	        = "D";

	/** USUARIO Y PASSWORD SEGÚN INSTALACION */	
	public static final String USUARIO          = "ops$sic";
	public static final String PASSWORD         = "<password>";

	public static HashMap<String, String> entornWL = null;

	/** Retorna la connexio rebuda si esta oberta; si no, n'obre una de nova.
	*/
	public static Connection getConnection(Connection connection) throws IcamModelException {

		try{

			// A null or closed connection is replaced; an open one is returned unchanged, so the
			// caller still owns and closes it.
			if (connection != null && !connection.isClosed()){
				icamLog.debug("[IcamDbManager.getConnection] Reutilitzo connexió "+connection);
			}
			else{
				connection = openConnection();
				icamLog.debug("[IcamDbManager.getConnection] Connexió oberta "+connection);
			}
		} catch (SQLException se) {
			icamLog.error("[IcamDbManager.getConnection] Error SQLException "+se.getMessage(),se);
			// Passing the vendor error code lets IcamModelException choose a message code, e.g. 1
			// gives oraerror.primaria and any unlisted code gives oraerror.global.
			throw new IcamModelException(se.getMessage(),se.getErrorCode());
		}
		return connection;
	} 

	/**
	*  Tanca la connexió passada com a paràmetre.
	*/
	public static void closeConnection(Connection connection) throws IcamModelException{
 
		icamLog.debug("[IcamDbManager.closeConnection] inici ");

		try {
			// A null or already closed connection is only logged, so closing twice does not throw.
			if (connection != null && !connection.isClosed()){
				icamLog.debug("[IcamDbManager.closeConnection] Tanco connexió "+connection);
				connection.close();
			} 
			else {
				icamLog.debug("[IcamDbManager.closeConnection] Connexió a BD ja tancada");
			}				
		} 
		catch (SQLException se) {
			icamLog.error("[IcamDbManager.closeConnection] Error SQLException "+se.getMessage(),se);
        	throw new IcamModelException(se.getMessage(),se.getErrorCode());
		}					
		icamLog.debug("[IcamDbManager.closeConnection] fi ");

	}

	/** Abre una conexión del pool y la devuelve.
	*/
	public static Connection openConnection ()throws IcamModelException {
		icamLog.debug("[IcamDbManager.openConnection] inici ");
        Connection conn				= null;
        OracleConnection Oconn 	= null;

		try	{
			icamLog.debug("[IcamDbManager.openConnection] POOLDB "+POOLDB+" USUARIO "+USUARIO);
	
			InitialContext context	= new InitialContext();
			DataSource ds;
			try {
				ds			= (DataSource) context.lookup(POOLDB);
			} finally {
				// The naming context is closed even when the lookup throws.
				context.close();
			}

			icamLog.debug("[IcamDbManager.openConnection] getConnection ");
			conn	= ds.getConnection();
			Oconn	=(OracleConnection)conn;
			icamLog.debug("[IcamDbManager.openConnection] setDefaultRowPrefetch ");
			// Statements created on this connection then fetch 100 rows per round trip by default.
			Oconn.setDefaultRowPrefetch(100);
			// de OracleConnection a Connection
			conn = Oconn;
		} 
		catch (ClassCastException cce) {
			icamLog.error("Oconn "+Oconn);
			icamLog.error("conn "+conn);
			icamLog.error("[IcamDbManager.openConnection] Error SQLException "+cce.getMessage(),cce);
			// A connection that is not an Oracle connection is closed before failing so it is not
			// left open; here the message also fills the SQLState argument.
			closeQuietly(conn);
			throw new IcamModelException(cce.getMessage(),cce.getMessage()); 
		}
		catch (SQLException se) {
			icamLog.error("[IcamDbManager.openConnection] Error SQLException "+se.getMessage(),se);
			closeQuietly(conn);
			throw new IcamModelException(se.getMessage(),se.getErrorCode()); 
		}
		catch (NamingException ne) {
			icamLog.error("[IcamDbManager.openConnection] Error NamingException "+ne.getMessage(),ne);
			// No connection has been taken yet when the lookup fails, so nothing needs closing.
			throw new IcamSystemException(ne); 
		}

		icamLog.debug("[IcamDbManager.openConnection] fi Connexio: "+conn);
		return conn;
	}

	/**
	 * Close errors are logged and swallowed so they do not replace the exception about to be
	 * thrown.
	 */
	private static void closeQuietly(Connection c) {
		if (c != null) {
			try {
				c.close();
			} catch (SQLException e) {
				icamLog.error("[IcamDbManager.closeQuietly] Error SQLException "+e.getMessage(),e);
			}
		}
	}

}
