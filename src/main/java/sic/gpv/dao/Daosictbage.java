/*
 * Reads, inserts, updates and deletes rows of the sictbage table over a JDBC connection the caller
 * supplies. An Atsictbage object carries the keys and values in, and also gives the shape of
 * returned rows. Rows are addressed by AGE_CAGE together with UFU_CUF, and the two select methods
 * make UFU_CUF optional. Dates travel as text in DD/MM/YYYY HH24:MI:SS form, converted with
 * TO_DATE on write and TO_CHAR on read. Each method stores its argument in the shared _atsictbage
 * field, builds its SQL from it and closes its own statement; the connection is neither closed nor
 * committed here.
 */
package sic.gpv.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbage;

public class Daosictbage extends DaoTabla 
{
    public static IcamLogger icamLog = IcamLogger.getInstance(Daosictbage.class);
    
	/**
	 * Holds the argument of the most recent call; every public method overwrites it before
	 * building SQL, so calls on one instance from several threads would replace each other's
	 * value.
	 */
	private Atsictbage _atsictbage= null;

	/**
	 * selectsictbage
	 * @param connOracle_ connection
	 * @param atsictbage_ dades
	 * @return Vector
	 * @throws DAOExeption error
	 */
	public Vector selectsictbage(Connection connOracle_, Atsictbage atsictbage_) throws DAOExeption 
	{
	    icamLog.debug("[Daosictbage.selectsictbage] inici");

		Vector vecResult= new Vector();
		Atsictbage Resultado= null;
		_atsictbage= atsictbage_;
		icamLog.debug("[Daosictbage.selectsictbage] agenda "+ _atsictbage.getStrage_cage());
		PreparedStatement stmt= null;
		ResultSet result= null;
		// The UFU_CUF filter applies only when that value is non-null and non-empty; otherwise the
		// query matches any row with the given AGE_CAGE.
		boolean filtreUfu= _atsictbage.getStrufu_cuf()!= null && !_atsictbage.getStrufu_cuf().equals("");
		// Dates are formatted to text with the same pattern that insert and update pass to
		// TO_DATE, so a value read here can be written back unchanged.
		String queryStr= "SELECT NVL(UFU_CUF,'') UFU_CUF,NVL(AGE_CAGE,'') AGE_CAGE,NVL (TO_CHAR(AGE_DIP,'DD/MM/YYYY HH24:MI:SS'), '') AGE_DIP,NVL(AGE_NDMI,'') AGE_NDMI,NVL (TO_CHAR(AGE_DFP,'DD/MM/YYYY HH24:MI:SS'), '') AGE_DFP,NVL(AGE_DAGE,'') AGE_DAGE,NVL(AGE_OBS,'') AGE_OBS"+
		" FROM sictbage WHERE AGE_CAGE= ?";
	   if (filtreUfu)
		{
			queryStr+= " AND UFU_CUF= ?";
		}
		try
		{
			stmt= connOracle_.prepareStatement(queryStr);
			// Parameter 1 is always AGE_CAGE; parameter 2 exists only when the UFU_CUF clause was
			// appended, which keeps binding in step with the SQL text.
			stmt.setString(1, _atsictbage.getStrage_cage());
			if (filtreUfu)
			{
				stmt.setString(2, _atsictbage.getStrufu_cuf());
			}
			result= stmt.executeQuery();
			// Only the first row is read, so the vector holds zero or one element, and an empty
			// vector means no match. With no UFU_CUF filter and several matching rows, which row
			// comes first is up to the database, since there is no ORDER BY.
			if (result.next())
			{
				Resultado= new Atsictbage();
				Resultado.setStrufu_cuf(result.getString("UFU_CUF"));
				Resultado.setStrage_cage(result.getString("AGE_CAGE"));
				Resultado.setStrage_dip(result.getString("AGE_DIP"));
				Resultado.setStrage_ndmi(result.getString("AGE_NDMI"));
				Resultado.setStrage_dfp(result.getString("AGE_DFP"));
				Resultado.setStrage_dage(result.getString("AGE_DAGE"));
				Resultado.setStrage_obs(result.getString("AGE_OBS"));
				vecResult.addElement(Resultado);
			}

			icamLog.debug("[Daosictbage.selectsictbage] fi");
			return vecResult;
		}
		catch(SQLException se)
		{
			// The SQL text is appended to the message for diagnosis; the bound values are not
			// included.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		}

		finally
		{
			// Close failures are logged and swallowed so they do not replace the return value or a
			// DAOExeption already being thrown; the result set is closed before its statement.
			if(result != null)
			{
				try
				{
					result.close();
				}
				catch(SQLException e)
				{ 
	      		icamLog.error("[Daosictbage.selectsictbage] Error SQLException" + e.getMessage(),e);
					e.printStackTrace();
				}
				result= null;
			}
			if(stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException e)
				{  
	      		icamLog.error("[Daosictbage.selectsictbage] Error SQLException" + e.getMessage(),e);
					e.printStackTrace();
				}
				stmt= null;
			}
		}
    }

	/**
	 * insertsictbage
	 * @param connOracle_
	 * @param atsictbage_
	 * @throws DAOExeption
	 */
	public void insertsictbage(Connection connOracle_, Atsictbage atsictbage_) throws DAOExeption 
	{
	    icamLog.debug("[Daosictbage.insertsictbage] inici");

		 Atsictbage Resultado = new Atsictbage();
		 _atsictbage = atsictbage_;
		 String _strResultat = null;
		 PreparedStatement stmt = null;
		 
		 // Each of AGE_DIP, AGE_NDMI and AGE_DFP becomes a literal null when empty and a
		 // placeholder otherwise, so the statement has from 4 to 7 placeholders. These three
		 // getters must not return null, because equals is called on them directly and would throw
		 // NullPointerException.
		 String queryStr = 
		 	"INSERT INTO sictbage(UFU_CUF,AGE_CAGE,AGE_DIP,AGE_NDMI,AGE_DFP,AGE_DAGE," +
		 		"AGE_OBS)VALUES (?,"+
		 	"?,"+
		 	(_atsictbage.getStrage_dip().equals("")?"null":"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+","+
		 	(_atsictbage.getStrage_ndmi().equals("")?"null":"?")+","+
		 	(_atsictbage.getStrage_dfp().equals("")?"null":"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+","+
		 	"?,"+
		 	"?)";

		 try
		 {
		 	stmt = connOracle_.prepareStatement(queryStr);
		 	// param counts placeholders in the order they appear in the SQL, so the three checks
		 	// below must match the ones used to build it. Example: with dip empty and ndmi and dfp
		 	// set, UFU_CUF=1, AGE_CAGE=2, AGE_NDMI=3, AGE_DFP=4, AGE_DAGE=5, AGE_OBS=6.
		 	int param = 1;
		 	stmt.setString(param++, _atsictbage.getStrufu_cuf());
		 	stmt.setString(param++, _atsictbage.getStrage_cage());
		 	if (!_atsictbage.getStrage_dip().equals(""))
		 	{
		 		stmt.setString(param++, _atsictbage.getStrage_dip());
		 	}
		 	if (!_atsictbage.getStrage_ndmi().equals(""))
		 	{
		 		stmt.setString(param++, _atsictbage.getStrage_ndmi());
		 	}
		 	if (!_atsictbage.getStrage_dfp().equals(""))
		 	{
		 		stmt.setString(param++, _atsictbage.getStrage_dfp());
		 	}
		 	stmt.setString(param++, _atsictbage.getStrage_dage());
		 	stmt.setString(param++, _atsictbage.getStrage_obs());
		 	// No commit is issued here; whether the row persists depends on the connection's
		 	// auto-commit setting or on the caller.
		 	stmt.executeUpdate();
		 }
		 catch (SQLException se)
		 {
		    icamLog.error("[Daosictbage.insertsictbage] Error SQLException" + se.getMessage(),se);
			 throw new DAOExeption(se.getMessage(), se.getErrorCode());
		 }
		 finally
		 {
		 	// Closing in finally releases the statement on both success and failure; an error from
		 	// close is only logged.
		 	if(stmt != null)
		 	{
		 		try
		 		{
		 			stmt.close();
		 		}
		 		catch(SQLException e)
		 		{
			 			icamLog.error("[Daosictbage.insertsictbage] Error SQLException" + e.getMessage(),e);
			 			e.printStackTrace();
		 		}
		 		stmt = null;
		 	}
		 	
		 }
    	icamLog.debug("[Daosictbage.insertsictbage] fi");
        return;
	}

	/**
	 * deletesictbage
	 * @param connOracle_
	 * @param atsictbage_
	 * @throws DAOExeption
	 */
	public void deletesictbage(Connection connOracle_, Atsictbage atsictbage_) throws DAOExeption 
	{
	    icamLog.debug("[Daosictbage.deletesictbage] inici");
        
		 Atsictbage Resultado 	= new Atsictbage();
		 _atsictbage			= atsictbage_;
		 String _strResultat 	= null;
		 PreparedStatement stmt 		= null;

		 // Deletes by the full AGE_CAGE and UFU_CUF pair; if no row matches, executeUpdate affects
		 // zero rows and no exception is raised.
		 String queryStr = "DELETE FROM sictbage WHERE AGE_CAGE= ? AND "+
		 	"UFU_CUF= ?";
		 	
		 try
		 {
		 	stmt = connOracle_.prepareStatement(queryStr);
		 	stmt.setString(1, _atsictbage.getStrage_cage());
		 	stmt.setString(2, _atsictbage.getStrufu_cuf());
      stmt.executeUpdate();
		 }
		 catch (SQLException se)
		 {
       icamLog.error("[Daosictbage.deletesictbage] Error SQLException" + se.getMessage(),se);   
		 	throw new DAOExeption(se.getMessage(), se.getErrorCode());
		 }
		 finally
		 {
		 	if(stmt != null)
		 	{
		 		try
		 		{
		 			stmt.close();
		 		}
		 		catch(SQLException e)
		 		{
	       		 icamLog.error("[Daosictbage.deletesictbage] Error SQLException" + e.getMessage(),e);
		 			e.printStackTrace();
		 		}
		 		stmt= null;
		 	}
		 }
   icamLog.debug("[Daosictbage.deletesictbage] fi");
	}

	/**
	 * updatesictbage
	 * @param connOracle_
	 * @param atsictbage_
	 * @throws DAOExeption
	 */
	public void updatesictbage(Connection connOracle_, Atsictbage atsictbage_) throws DAOExeption 
	{
	   icamLog.debug("[Daosictbage.updatesictbage] inici");

		Atsictbage Resultado 	= new Atsictbage();
		_atsictbage				= atsictbage_;
		String _strResultat 	= null;
		PreparedStatement stmt 			= null;

		// The SET list follows the same empty-means-null rule as insert, so an empty date or
		// AGE_NDMI clears that column rather than leaving it as it was. AGE_CAGE and UFU_CUF act
		// only as keys and are never changed.
		String queryStr = "UPDATE sictbage SET ";
			queryStr+= "AGE_DIP=" +						(_atsictbage.getStrage_dip().equals("")?"null":"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+",";
			queryStr+= "AGE_NDMI="+						(_atsictbage.getStrage_ndmi().equals("")?"null":"?")+",";
			queryStr+= "AGE_DFP="+						(_atsictbage.getStrage_dfp().equals("")?"null":"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+",";
			queryStr+= "AGE_DAGE=?,";
			queryStr+= "AGE_OBS=?";
			queryStr+= " WHERE ";
			queryStr+= "AGE_CAGE= ? AND ";
			queryStr+= "UFU_CUF= ?";

		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			// Key placeholders come after the SET values. Example: with all three optional fields
			// empty, AGE_DAGE=1, AGE_OBS=2, AGE_CAGE=3, UFU_CUF=4; with all three set, the keys
			// move to 6 and 7.
			int param = 1;
			if (!_atsictbage.getStrage_dip().equals(""))
			{
				stmt.setString(param++, _atsictbage.getStrage_dip());
			}
			if (!_atsictbage.getStrage_ndmi().equals(""))
			{
				stmt.setString(param++, _atsictbage.getStrage_ndmi());
			}
			if (!_atsictbage.getStrage_dfp().equals(""))
			{
				stmt.setString(param++, _atsictbage.getStrage_dfp());
			}
			stmt.setString(param++, _atsictbage.getStrage_dage());
			stmt.setString(param++, _atsictbage.getStrage_obs());
			stmt.setString(param++, _atsictbage.getStrage_cage());
			stmt.setString(param++, _atsictbage.getStrufu_cuf());
			stmt.executeUpdate();
		}
		catch (SQLException se)
		{
      icamLog.error("[Daosictbage.updatesictbage] Error SQLException" + se.getMessage(),se);   
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if(stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException e)
				{
	      		icamLog.error("[Daosictbage.updatesictbage] Error SQLException" + e.getMessage(),e);
					e.printStackTrace();
				}
				stmt = null;
			}
		}
        icamLog.debug("[Daosictbage.updatesictbage] fi");
		return;
	}

	/**
	 * selectsictbdageByDesc
	 * @param connOracle_
	 * @param atsictbage_
	 * @return Vector
	 * @throws DAOExeption
	 */
	public Vector selectsictbdageByDesc(Connection connOracle_, Atsictbage atsictbage_) throws DAOExeption 
	{
	    icamLog.debug("[Daosictbage.selectsictbdageByDesc] inici");
		Vector vecResult= new Vector();
		Atsictbage Resultado= null;
		this._atsictbage= atsictbage_;


	    icamLog.debug("[Daosictbage.selectsictbdageByDesc] agenda "+ _atsictbage.getStrage_dage());
	    
		PreparedStatement stmt= null;
		ResultSet result= null;
		boolean filtreUfu= _atsictbage.getStrufu_cuf()!= null && !_atsictbage.getStrufu_cuf().equals("");
		// Uses the same AGE_CAGE filter and optional UFU_CUF filter as selectsictbage.
		String queryStr= "SELECT NVL(UFU_CUF,'') UFU_CUF,NVL(AGE_CAGE,'') AGE_CAGE,NVL (TO_CHAR(AGE_DIP,'DD/MM/YYYY HH24:MI:SS'), '') AGE_DIP,NVL(AGE_NDMI,'') AGE_NDMI,NVL (TO_CHAR(AGE_DFP,'DD/MM/YYYY HH24:MI:SS'), '') AGE_DFP,NVL(AGE_DAGE,'') AGE_DAGE,NVL(AGE_OBS,'') AGE_OBS"+
		" FROM sictbage WHERE AGE_CAGE= ?";
	   if (filtreUfu)
		{
			queryStr+= " AND UFU_CUF= ?";
		}

		try
		{
			stmt= connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atsictbage.getStrage_cage());
			if (filtreUfu)
			{
				stmt.setString(2, _atsictbage.getStrufu_cuf());
			}
			result= stmt.executeQuery();
			// At most one row is read, and only AGE_CAGE and AGE_DAGE are copied into the result;
			// the other fields of the returned object are not set here.
			if (result.next())
			{
				Resultado= new Atsictbage();
				Resultado.setStrage_cage(result.getString("AGE_CAGE"));
				Resultado.setStrage_dage(result.getString("AGE_DAGE"));

				vecResult.addElement(Resultado);
			}

			icamLog.debug("[Daosictbage.selectsictbdageByDesc] fi");
			return vecResult;
		}
		catch(SQLException se)
		{
			// As in selectsictbage, the query text is added to the message, and nothing is logged
			// before throwing.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		}

		finally
		{
			// The result set is closed before the statement, and close errors are logged and
			// swallowed as in selectsictbage.
			if(result != null)
			{
				try
				{
					result.close();
				}
				catch(SQLException e)
				{ 
	      		icamLog.error("[Daosictbage.selectsictbdageByDesc] Error SQLException" + e.getMessage(),e);
					e.printStackTrace();
				}
				result = null;
			}
			if(stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException e)
				{  
	      		icamLog.error("[Daosictbage.selectsictbdageByDesc] Error SQLException" + e.getMessage(),e);
					e.printStackTrace();
				}
				stmt = null;
			}
		}
    }
}
