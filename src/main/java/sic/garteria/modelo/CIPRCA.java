package sic.garteria.modelo;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.dao.Daosictbcrc;

/**
 * Representa la entidad CRC
 */
public class CIPRCA extends Daosictbcrc
{
	/**
	 * Holds the search criteria before cercar or getCRCbyNIC, and afterwards the row found or
	 * null. Callers read it through getAt.
	 */
	private Atsictbcrc crc;

	/**
	 * Constructor por defecto de la clase CRC
	 */
	public CIPRCA()
	{
		crc=null;
	}
	
	/**
	 * Constructor de la clase CRC
	 * @param _crc
	 */
	public CIPRCA(Atsictbcrc _crc)
	{
		this.crc = _crc;
	}
	
	/**
	 * Obtiene un cip correspondiente a los datos introducidos en el constructor
	 * @throws DAOExeption
	 */
	public  void cercar() throws DAOExeption
	{
		Vector vecTmp = new Vector();
		Atsictbcrc crcTmp=null;
		
		try 
		{
			log.debug("[CIPRCA.cercar] inici ");			
			
			Connection conn = ConnectionDispenserThread.getConnection();
			// Only an exact single match is kept. Zero or several matches both leave crc null, so
			// a later search on this instance passes null as criteria.
			vecTmp = super.selectsictbcrc(conn,this.crc);
			//Si se encontro, lo rellenamos
			if (vecTmp.size() == 1)
			{
				crcTmp = (Atsictbcrc) vecTmp.elementAt(0);				
				this.crc = crcTmp;
			}
			//Si no se encontro, lo dejamos a null
			else
				this.crc = null;
			
			log.debug("[CIPRCA.cercar] fi ");
		} catch (DAOExeption se) 
		{
			log.error("[CIPRCA.cercar] Error DAOException" + se.getMessage(),se);
			// The rethrow keeps only the message, prefixed with "CIPRCA ". The cause and error
			// code remain only in the log.
			throw new DAOExeption("CIPRCA " + se.getMessage());
		}		
	}
	
	/**
	 * Inserta un cip en la BD correspondiente a los datos introducidos en el constructor
	 * @throws IcamGlobalException
	 */
	public  void inserir() throws IcamGlobalException
	{			
		try 
		{
			log.debug("[CIPRCA.inserir] inici ");
			
			// The connection is taken from ConnectionDispenserThread and is not closed here.
			Connection conn = ConnectionDispenserThread.getConnection();
			super.insertsictbcrc(conn, this.crc);
			
			log.debug("[CIPRCA.inserir] fi ");
		} catch (SQLException se) 
		{
			log.error("[CIPRCA.inserir] Error SQLException" + se.getMessage(),se);
			// Any SQL failure on insert surfaces as IcamGlobalException with code "A0010".
			throw new IcamGlobalException("No se pudo insertar e la tabla CRC" + se.getMessage(),"A0010");
		}		
	}
	
	/**
	 * Actualiza un cip en la BD correspondiente a los datos introducidos en el constructor
	 * @throws Exception
	 */
	public  void actualitzar() throws Exception
	{			
		try 
		{
			log.debug("[CIPRCA.actualitzar] inici ");
			
			Connection conn = ConnectionDispenserThread.getConnection();
			super.updatesictbcrc(conn, this.crc);
						
			log.debug("[CIPRCA.actualitzar] fi ");
		} catch (SQLException se) 
		{
			log.error("[CIPRCA.actualitzar] Error SQLException" + se.getMessage(),se);
			// The new Exception carries no SQL message or cause; those appear only in the log line
			// above.
			throw new Exception("no es pot executar la comanda");
		}		
	}
	
	/**
	 * Esborra un cip de la BD corresponent a les dades introduïdes al constructor
	 * @throws Exception
	 */
	public  void esborrar() throws Exception
	{			
		try 
		{
			log.debug("[CIPRCA.esborrar] inici ");
			
			Connection conn = ConnectionDispenserThread.getConnection();
			super.deletesictbcrc(conn, this.crc);
						
			log.debug("[CIPRCA.esborrar] fi ");
		} catch (SQLException se) 
		{
			log.error("[CIPRCA.esborrar] Error SQLException" + se.getMessage(),se);
			throw new Exception("no es pot executar la comanda");
		}		
	}
	
	/**
	 * Verifica si el un cip ja existeix
	 * @return
	 * @throws DAOExeption
	 */
	public  boolean validar() throws DAOExeption
	{			
		try 
		{
			log.debug("[CIPRCA.validar] inici ");
			
			// This replaces crc with the found row or null, so getAt afterwards reflects the
			// lookup rather than the original criteria.
			this.cercar();
						
			log.debug("[CIPRCA.validar] fi ");
			if (this.crc !=null) return true; else return false;
		} catch (DAOExeption se) 
		{			
			log.error("[CIPRCA.validar] Error SQLException" + se.getMessage(),se);
			// Rethrown unchanged because cercar has already wrapped it.
			throw se;
		}		
	}
	
	/**
	 * @return Returns the crc.
	 */
	public Atsictbcrc getAt()
	{
		return crc;
	}
	
	/**
	 * Insereix una nova entrada a la CRC
	 * @param nouCrc
	 * @throws IcamGlobalException
	 */
	public void nouCipRca( Atsictbcrc nouCrc ) throws IcamGlobalException
	{
		this.crc = nouCrc;
		// Stamps the current date-time over any value already in nouCrc before inserting. The
		// caller's object is modified, and a null argument throws NullPointerException here.
		this.crc.setStrcrc_denr(Util.getDateTimeStr());
		this.inserir();
	}
	
	/**
	 * Retorna el CIP donat un NIC
	 * @throws DAOExeption
	 */
	
	public  void getCRCbyNIC() throws DAOExeption
	{
		Vector vecTmp = new Vector();
		Atsictbcrc crcTmp=null;
		
		try 
		{
			log.debug("[CIPRCA.getCRCbyNIC] inici ");			
			
			Connection conn = ConnectionDispenserThread.getConnection();
			// Same single-match rule as cercar: anything other than exactly one row leaves crc
			// null.
			vecTmp = super.getCRCbyNIC(conn,this.crc);
			//Si se encontro, lo rellenamos
			if (vecTmp.size() == 1)
			{
				crcTmp = (Atsictbcrc) vecTmp.elementAt(0);				
				this.crc = crcTmp;
			}
			//Si no se encontro, lo dejamos a null
			else
				this.crc = null;
			
			log.debug("[CIPRCA.getCRCbyNIC] fi ");
		} catch (DAOExeption se) 
		{
			log.error("[CIPRCA.getCRCbyNIC] Error DAOException" + se.getMessage(),se);
			throw new DAOExeption("CIPRCA " + se.getMessage());
		}		
	}
		
}
