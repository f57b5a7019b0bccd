package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.sql.Connection;
import java.util.HashMap;

public class IcamMetaTaulasSTR extends IcamMetaTaulas implements IcamDbManagerInterface{

	public static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);
	
	private static final String TIPUSMITJACOMUNICACIO = "TMC";
	private static final String TIPUSCOLECTIU = "COL";


	Connection conn = null;
	
	/**
	 * Takes the current thread's connection at construction. getTipusMitjansComunicacio fetches it
	 * again, so conn always holds the latest value from the dispenser.
	 */
	public IcamMetaTaulasSTR() throws IcamModelException{
		conn = ConnectionDispenserThread.getConnection();
	}
	
	/**
	 * Obte els tipus de mitjans de comunicacio
	 * 
	 * @return un HashMap amb els tipus de mitjans de comunicacio
	 * 
	 */
	public HashMap getTipusMitjansComunicacio() throws IcamModelException{
		HashMap resultado = null;
		conn = ConnectionDispenserThread.getConnection();
		icamLog.debug("[IcamMetaTaulasSTR.getTipusMitjansComunicacio] - control Filtre: "+conn.toString());
        
		resultado = getHTDatos(conn, TIPUSMITJACOMUNICACIO);
        return resultado;
	}
	
	/**
	 * Sobrecarga obligatoria por implementar la interface que controla la conexión
	 * 
	 * @param conn
	 * @return conn
	 * @throws IcamModelException
	 */	
	public Connection getConnection(Connection conn) throws IcamModelException{
		// Returns the argument unchanged and opens nothing.
		return conn;
	}		

	
	/**
	 * Sobrecarga obligatoria por implementar la interface que controla la conexión
	 * 
	 * @param conn
	 * @throws IcamModelException
	 */	
	public void closeConnection(Connection con)	throws IcamModelException {
		IcamDbManager.closeConnection(con);
	}

	/** Llista ordenada de tipus de col·lectiu.
     *	@param conn_ connexio a la BD
     *	@return hashmap amb la llista de valors
     */
    public static HashMap getLlistaTipusColectiu(Connection conn_) {
        // Static, so it uses the caller's connection, not the thread one.
        return IcamMetaTaulas.getDatosOrdenados (conn_, TIPUSCOLECTIU);
    }
    
    /**
     * Closes the connection this instance last took from ConnectionDispenserThread; IcamDbManager
     * ignores it if it is already closed.
     */
    public void closeConnection() throws IcamModelException {
    	final Connection con = conn;
        IcamDbManager.closeConnection(con);
    }	
}
