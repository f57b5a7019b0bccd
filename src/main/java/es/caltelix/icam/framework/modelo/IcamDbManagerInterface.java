package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.exceptions.IcamModelException;

import java.sql.Connection;

import org.apache.log4j.Logger;

/**
* IcamDbManagerInterface <p>
* <b>General</b>
* <p>
* Interfície per gestionar les connexions amb la BD.
* <p>
* Inclou:
* <ul>
* <li>getConnection: Obre o reutilitza connexions amb la BD.
* <li>closeConnection: Tanca les connexions obertes amb la BD.
* </ul>
*/

public interface IcamDbManagerInterface {
	/**
	 * Interface fields are implicitly static and final, so all implementors share this logger;
	 * Sequences logs through it as log.
	 */
	public Logger log = Logger.getLogger(IcamDbManagerInterface.class);

	
	public abstract Connection getConnection(Connection connection) throws IcamModelException;
	public abstract void closeConnection(Connection connection) throws IcamModelException;
}
