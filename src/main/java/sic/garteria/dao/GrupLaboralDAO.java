/*
 * Looks up single text values in the SICTBGNO1, SICTBGNO2 and SICTBGNO3 tables by a code passed
 * in. Each of the four public methods prepares a one-parameter SELECT on the caller's Connection,
 * binds the code, reads at most the first row and returns that column, or an empty string when no
 * row matches. An SQLException becomes a DAOExeption that carries the message, the SQL text and
 * the vendor error code. A finally block closes the result set and the statement but leaves the
 * connection open for the caller.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class GrupLaboralDAO extends DaoTabla 
{
	/**
	 * Receives only the errors raised while closing a result set or statement. The select success
	 * and failure messages go through the log field inherited from DaoTabla.
	 */
	public static Logger icamLog = Logger.getLogger(GrupLaboralDAO.class);
	
	/**
	 * Returns GNO1_DGOL of the first row whose GNO1_GOL equals the code, or "" when none matches.
	 */
	public String getDescripcioGNO1(Connection conn, String GNO1_GOL) throws DAOExeption 
	{
		String descripcio="";
		PreparedStatement stmt = null;
		ResultSet result = null;
		StringBuffer queryStr = new StringBuffer();
		queryStr.append("SELECT GNO1_DGOL FROM SICTBGNO1"); 				
		queryStr.append(" WHERE GNO1_GOL=?"); 
		try
		{
			stmt = conn.prepareStatement(queryStr.toString());
			stmt.setString(1, GNO1_GOL);
			result = stmt.executeQuery();
			// If several rows share the code, only the first one the driver returns is used, and
			// no ORDER BY decides which one that is.
			if (result.next())
				descripcio=result.getString("GNO1_DGOL");
			log.debug(getClass().getName() + ": Select ok"); 
			return descripcio;
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(),se);
			// The SQL text is appended straight after the driver message, so the exception text
			// reads as the message followed by the query, and the vendor code is passed on
			// unchanged.
			throw new DAOExeption(se.getMessage()+queryStr,se.getErrorCode());
		}
		finally
		{
			// This cleanup runs on both the return path and the throw path, closing the result set
			// before its statement. A failure while closing is logged and swallowed, so it cannot
			// replace the value or exception already leaving the method.
			if (result != null)
			{
				try 
				{
					result.close();
				} 
				catch (SQLException e)
				{
					icamLog.error("Error tancant result set " + e.getMessage(),e);
				}
				result=null;
			}
			if (stmt!=null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement" + e.getMessage(),e);
				}
				stmt=null;
			}	
		}

	}
	
	/**
	 * Retorna la descripció GNO2
	 * @param conn
	 * @param GNO2_GOL
	 * @return
	 * @throws DAOExeption
	 */
	public String getDescripcioGNO2(Connection conn, String GNO2_GOL) throws DAOExeption 
	{
		String descripcio="";
		PreparedStatement stmt = null;
		ResultSet result = null;
		StringBuffer queryStr = new StringBuffer();
		// Same pattern as the GNO1 lookup, applied to SICTBGNO2 and its GNO2_DGOL column.
		queryStr.append("SELECT GNO2_DGOL FROM SICTBGNO2"); 				
		queryStr.append(" WHERE GNO2_GOL=?"); 
		try
		{
			stmt = conn.prepareStatement(queryStr.toString());
			stmt.setString(1, GNO2_GOL);
			result = stmt.executeQuery();
			if (result.next())
				descripcio=result.getString("GNO2_DGOL");
			log.debug(getClass().getName() + ": Select ok"); 
			return descripcio;
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage()+queryStr,se.getErrorCode());
		}
		finally
		{
			if (result != null)
			{
				try 
				{
					result.close();
				} 
				catch (SQLException e)
				{
					icamLog.error("Error tancant result set " + e.getMessage(),e);
				}
				result=null;
			}
			if (stmt!=null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement" + e.getMessage(),e);
				}
				stmt=null;
			}	
		}

	}
	
	/**
	 * Retorna la descripció GNO3
	 * @param conn
	 * @param GNO3_GOL
	 * @return
	 * @throws DAOExeption
	 */
	public String getDescripcioGNO3(Connection conn, String GNO3_GOL) throws DAOExeption 
	{
		String descripcio="";
		PreparedStatement stmt = null;
		ResultSet result = null;
		StringBuffer queryStr = new StringBuffer();
		queryStr.append("SELECT GNO3_DGOL FROM SICTBGNO3"); 				
		queryStr.append(" WHERE GNO3_GOL=?"); 
		try
		{
			stmt = conn.prepareStatement(queryStr.toString());
			stmt.setString(1, GNO3_GOL);
			result = stmt.executeQuery();
			// Because getString returns null for an SQL NULL, a matching row with an empty
			// description gives null, while an unknown code gives "".
			if (result.next())
				descripcio=result.getString("GNO3_DGOL");
			log.debug(getClass().getName() + ": Select ok"); 
			return descripcio;
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage()+queryStr,se.getErrorCode());
		}
		finally
		{
			if (result != null)
			{
				try 
				{
					result.close();
				} 
				catch (SQLException e)
				{
					icamLog.error("Error tancant result set " + e.getMessage(),e);
				}
				result=null;
			}
			if (stmt!=null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement" + e.getMessage(),e);
				}
				stmt=null;
			}	
		}

	}
	
	/**
	 * Retorna el codi GNO1 al qual pertany un codi GNO2
	 * @param conn
	 * @param GNO2_GOL
	 * @return
	 * @throws DAOExeption
	 */
	public String getCodiGNO1FromGNO2(Connection conn, String GNO2_GOL) throws DAOExeption 
	{
		String codiGNO1="";
		PreparedStatement stmt = null;
		ResultSet result = null;
		StringBuffer queryStr = new StringBuffer();
		// Reads the GNO1_GOL stored on the SICTBGNO2 row, which is the GNO1 code that the given
		// GNO2 code belongs to. The result is "" when the GNO2 code is unknown.
		queryStr.append("select GNO1_GOL from SICTBGNO2 where GNO2_GOL=?");
		try
		{
			stmt = conn.prepareStatement(queryStr.toString());
			stmt.setString(1, GNO2_GOL);
			result = stmt.executeQuery();
			if (result.next())
				codiGNO1=result.getString("GNO1_GOL");
			log.debug(getClass().getName() + ": Select ok"); 
			return codiGNO1;
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage()+queryStr,se.getErrorCode());
		}
		finally
		{
			if (result != null)
			{
				try 
				{
					result.close();
				} 
				catch (SQLException e)
				{
					icamLog.error("Error tancant result set " + e.getMessage(),e);
				}
				result=null;
			}
			if (stmt!=null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement" + e.getMessage(),e);
				}
				stmt=null;
			}	
		}

	}

}
