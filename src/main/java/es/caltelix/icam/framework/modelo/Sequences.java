package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;

/**
* Sequences <p>
* <p>
* Descarrega funciones relativas al manejo de OracleSequences
* 
*/
public class Sequences implements IcamDbManagerInterface{
	/**
	 * Instance logger. The catch blocks in the one-argument methods log through the interface's
	 * static log instead.
	 */
	public transient IcamLogger icamLog= IcamLogger.getInstance(Sequences.class);
	
	/**
	* Retorna siguiente valor para el nombre de secuencia pasado por parámetro.
	* NOTA: Ver IcamDbHelper para llamadas a este método correctamente.
	*
	* @param nombreSequence Secuencia.
	* @return valor de la secuencia
	* @throws IcamModelException
	* @see IcamDbHelper
	*/
	public String nextValue(String nombreSequence) throws IcamModelException
	{

		Connection connection = null;
        String result = null;
        
        // Uses the thread's connection and never closes it; closing is left to its owner.
        connection = ConnectionDispenserThread.getConnection();
        try {
            result = nextValue(nombreSequence, connection);
            return result;            
        } catch (IcamModelException me) {
            log.error("recuperaCodigoEntitat:" + me.getMessage(),me);
            throw me;
        }		
	}
	
	/**
	 * Retorna siguiente valor para el nombre de secuencia pasado por parámetro.
	 * NOTA: Ver IcamDbHelper para llamadas a este método correctamente.
	 *
	 * @param nombreSequence Secuencia.
	 * @return valor de la secuencia
	 * @throws IcamModelException
	 * @see IcamDbHelper
	 */
	public String nextValue(String nombreSequence,Connection connection) throws IcamModelException
	{
		String strResultado = null;
		// Only the empty string is rejected here. A null name is concatenated as "null", and the
		// query then fails as an SQLException.
		if("".equals(nombreSequence))
		{
			// "" is passed as SQLState, so strutsPropertiesCode and the SQL code both stay null.
			throw new IcamModelException("Nombre secuencia Nulo","");
		}

		//Consulta Sql
		String strSql = "SELECT "+nombreSequence+".NEXTVAL FROM DUAL";
		// The name is concatenated into the SQL text: "SEQ_X" gives "SELECT SEQ_X.NEXTVAL FROM
		// DUAL".
		icamLog.debug(strSql);

		List result;
		try
		{
			result = IcamDbHelper.executarQuery(strSql,connection);
			if(!result.isEmpty()){
				// Expects row maps keyed by column name with String values. An empty result
				// returns null.
				strResultado = (String)((HashMap)result.get(0)).get("NEXTVAL");	
			}
		}
		catch (SQLException se)
		{
			icamLog.error(se);
			throw new IcamModelException(se.getMessage(),se.getErrorCode());
		}
		return strResultado;
	}

	/**
	* Retorna el actual valor para el nombre de secuencia pasado por parámetro.
	* NOTA: Ver IcamDbHelper para llamadas a este método correctamente.
	*
	* @param nombreSequence Secuencia.
	* @return string valor secuencia
	* @throws IcamModelException
	* @see IcamDbHelper
	*/
	public String currentValue(String nombreSequence) throws IcamModelException
	{
		Connection connection = null;
        String result = null;
        
        connection = ConnectionDispenserThread.getConnection();
        try {
            result = currentValue(nombreSequence, connection);
            return result;            
        } catch (IcamModelException me) {
            log.error("recuperaCodigoEntitat:" + me.getMessage(),me);
            throw me;
        }
	}


	/**
 	 * Retorna el actual valor para el nombre de secuencia pasado por parámetro.
	 * @param nombreSequence Secuencia
	 * @return string valor secuencia
	 * @throws IcamModelException
	 * @see IcamDbHelper
	 */
	public String currentValue(String nombreSequence,Connection connection) throws IcamModelException
	{
		// In Oracle, CURRVAL works only after NEXTVAL in the same session, so pass the connection
		// that nextValue used.
		String strResultado = null;
 
		if("".equals(nombreSequence))
		{
			throw new IcamModelException("Nombre secuencia Nulo","");
        }

	    //Consulta Sql 
		String strSql = "SELECT "+nombreSequence+".CURRVAL FROM DUAL";	
		icamLog.debug(strSql);

 		List result = null;
		try{				
			result = IcamDbHelper.executarQuery(strSql,connection);
			if(!result.isEmpty()){
				strResultado = (String)((HashMap)result.get(0)).get("CURRVAL");
			}
		}
		catch(SQLException se){
			icamLog.error(se);
			throw new IcamModelException(se.getMessage(),se.getErrorCode());
		}		
		return strResultado;
	}
	

	/**
	 * Sobrecarga obligatoria por implementar la interface que controla la conexión
	 * 
	 * @param connection
	 * @return connection
	 * @throws IcamModelException
	 */
	@Override
	public Connection getConnection(Connection connection) throws IcamModelException{
		// Returns the argument unchanged and opens nothing.
		return connection;
	}	
	
	/**
	 * Sobrecarga obligatoria por implementar la interface que controla la conexión
	 * 
	 * @param conn
	 * @throws IcamModelException
	 */
	@Override
	public void closeConnection(Connection conn) throws IcamModelException {
		IcamDbManager.closeConnection(conn);
	}

}
