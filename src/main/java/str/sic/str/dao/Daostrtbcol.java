/*
 * Reads, inserts, deletes and updates rows of table strtbcol over a JDBC Connection supplied by
 * the caller, moving values to and from Atstrtbcol beans. Each method first stores the bean it is
 * given in the shared field _atstrtbcol, then binds that bean's getter values as statement
 * parameters. Select, delete and update all match a row on the four columns COL_CCGI, COL_CPR,
 * COL_DCCO and COL_NCM. Statements and result sets are closed in finally blocks, and an
 * SQLException is rethrown as a DAOExeption carrying its message and error code. The methods
 * neither close nor commit the connection, so the caller handles both.
 */
package str.sic.str.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

import sic.str.at.Atstrtbcol;

/**
* Metodos de acceso a datos para la tabla STRTBCOL
*/
public class Daostrtbcol extends DaoTabla
{
	/**
	* Atributos de Atstrtbcol
	*/
	private Atstrtbcol _atstrtbcol = null;
	
	/**
	* Operacion de consulta
	* @param connOracle_ con.
	* @param atstrtbcol_ atstrtbcol
	* @return Vector con resultados
	*/
	public Vector selectstrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption
	{
		Vector vecResult = new Vector();
		Atstrtbcol Resultado = null;
		// The field is overwritten on every call to any of the four methods, so it only ever holds
		// the bean from the latest call.
		_atstrtbcol = atstrtbcol_;
		PreparedStatement stmt = null;
		ResultSet result = null;
		// The key placeholders run in the order CCGI, CPR, DCCO, NCM, and the setString indexes
		// below must follow that same order.
		String queryStr = "SELECT NVL(COL_CCGI,'') COL_CCGI,NVL(COL_CPR,'') COL_CPR,NVL(COL_NCM,'') COL_NCM,NVL(COL_DCCO,'') COL_DCCO,NVL(COL_NPE,'') COL_NPE,NVL(COL_PCG,'') COL_PCG,NVL(COL_SCG,'') COL_SCG FROM strtbcol WHERE " + "COL_CCGI= ?" + " AND " + "COL_CPR= ?" + " AND " + "COL_DCCO= ?" + " AND " + "COL_NCM= ?";
		log.debug(queryStr);
		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atstrtbcol.getStrcol_ccgi());
			stmt.setString(2, _atstrtbcol.getStrcol_cpr());
			stmt.setString(3, _atstrtbcol.getStrcol_dcco());
			stmt.setString(4, _atstrtbcol.getStrcol_ncm());
			result = stmt.executeQuery();

			// solo se toma el primer registro
			if(result.next())
			{
				// Only the first matching row is read, so the Vector holds zero or one bean; an
				// empty Vector means no row matched the key.
				Resultado = new Atstrtbcol();
				Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
				Resultado.setStrcol_cpr(result.getString("COL_CPR"));
				Resultado.setStrcol_ncm(result.getString("COL_NCM"));
				Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
				Resultado.setStrcol_npe(result.getString("COL_NPE"));
				Resultado.setStrcol_pcg(result.getString("COL_PCG"));
				Resultado.setStrcol_scg(result.getString("COL_SCG"));
				
				vecResult.addElement(Resultado);
			}
				
			log.debug(this.getClass().getName()+": Select ok");
			return vecResult;
		}
		catch(SQLException se)
		{
			log.error(se.getMessage(), se);
			// Only this method adds the query text to the thrown message; insert puts it in the
			// log instead, and delete and update include it in neither.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());

		}
		finally 
		{
			// The result set is closed before its statement, and close errors are only logged, so
			// they neither replace the returned Vector nor hide the DAOExeption.
			if (result != null) 
            { 
                try 
                { 
                	result.close(); 
				} 
				catch (SQLException sqle) 
				{ 
					log.error(sqle.getMessage(), sqle);
				} 
                result = null; 
            } 
			if (stmt != null) { 
                try { 
                    stmt.close(); 
                } catch (SQLException sqle) 
                { 
                	log.error(sqle.getMessage(), sqle);
                } 
                stmt = null; 
            }
		}
	}
	
	/**
	* Operacion de inserción
	* @param connOracle_ con.
	* @param atstrtbcol_ atstrtbcol
	*/
	public void insertstrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption
	{
		_atstrtbcol = atstrtbcol_;
		PreparedStatement stmt = null;
		String queryStr = "INSERT INTO strtbcol(COL_CCGI,COL_CPR,COL_NCM,COL_DCCO,COL_NPE,COL_PCG,COL_SCG)VALUES (?,?,?,?,?,?,?)";
		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			// An empty string from the CCGI, NCM or DCCO getter is bound as SQL NULL, while CPR,
			// NPE, PCG and SCG are bound as returned. For example, a bean with ccgi "" inserts
			// NULL into COL_CCGI.
			stmt.setString(1, _atstrtbcol.getStrcol_ccgi().equals("")?null:_atstrtbcol.getStrcol_ccgi());
			stmt.setString(2, _atstrtbcol.getStrcol_cpr());
			stmt.setString(3, _atstrtbcol.getStrcol_ncm().equals("")?null:_atstrtbcol.getStrcol_ncm());
			stmt.setString(4, _atstrtbcol.getStrcol_dcco().equals("")?null:_atstrtbcol.getStrcol_dcco());
			stmt.setString(5, _atstrtbcol.getStrcol_npe());
			stmt.setString(6, _atstrtbcol.getStrcol_pcg());
			stmt.setString(7, _atstrtbcol.getStrcol_scg());
			stmt.executeUpdate();
			log.debug(this.getClass().getName()+": Insert ok");
		}
		catch(SQLException se)
		{
			log.error(se.getMessage()+" "+queryStr,se);
			
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally 
		{

			if (stmt != null) { 
                try { 
                    stmt.close(); 
                } catch (SQLException sqle) 
                { 
                	log.error(sqle.getMessage(), sqle);
                } 
                stmt = null; 
            }
		}
	}

	/**
	* Operacion de eliminación
	* @param connOracle_ con.
	* @param atstrtbcol_ atstrtbcol
	*/
	public void deletestrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption
	{
		_atstrtbcol = atstrtbcol_;
		PreparedStatement stmt = null;
		String queryStr = "DELETE FROM strtbcol WHERE COL_CCGI= ?" + " AND " + "COL_CPR= ?" + " AND " + "COL_DCCO= ?" + " AND " + "COL_NCM= ?";
		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atstrtbcol.getStrcol_ccgi());
			stmt.setString(2, _atstrtbcol.getStrcol_cpr());
			stmt.setString(3, _atstrtbcol.getStrcol_dcco());
			stmt.setString(4, _atstrtbcol.getStrcol_ncm());
			// The affected-row count is ignored, so deleting a key that matches no row finishes
			// without error.
			stmt.executeUpdate();
			log.debug(this.getClass().getName()+": Delete ok");
		}
		catch(SQLException se)
		{
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally 
		{

			if (stmt != null) { 
                try { 
                    stmt.close(); 
                } catch (SQLException sqle) 
                { 
                	log.error(sqle.getMessage(), sqle);
                } 
                stmt = null; 
            }
		}
	}

	/**
	* Operacion de actualización
	* @param connOracle_ con.
	* @param atstrtbcol_ atstrtbcol
	*/
	public void updatestrtbcol(Connection connOracle_, Atstrtbcol atstrtbcol_) throws DAOExeption
	{
		_atstrtbcol = atstrtbcol_;
		PreparedStatement stmt = null;
		String queryStr = "UPDATE strtbcol SET ";
		// Only COL_NPE, COL_PCG and COL_SCG are changed; the key columns appear only in the WHERE
		// clause, so an update cannot move a row to a new key.
		queryStr = queryStr + "COL_NPE=?,";
		queryStr = queryStr + "COL_PCG=?,";
		queryStr = queryStr + "COL_SCG=?";
		queryStr = queryStr + " WHERE ";
		queryStr = queryStr + "COL_CCGI= ? AND ";
		queryStr = queryStr + "COL_CPR= ? AND ";
		queryStr = queryStr + "COL_DCCO= ? AND ";
		queryStr = queryStr + "COL_NCM= ?";
		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			// Indexes 1 to 3 fill the SET values and 4 to 7 fill the key, in the same CCGI, CPR,
			// DCCO, NCM order that select and delete use.
			stmt.setString(1, _atstrtbcol.getStrcol_npe());
			stmt.setString(2, _atstrtbcol.getStrcol_pcg());
			stmt.setString(3, _atstrtbcol.getStrcol_scg());
			stmt.setString(4, _atstrtbcol.getStrcol_ccgi());
			stmt.setString(5, _atstrtbcol.getStrcol_cpr());
			stmt.setString(6, _atstrtbcol.getStrcol_dcco());
			stmt.setString(7, _atstrtbcol.getStrcol_ncm());
			// The row count is not checked, so an update whose key matches nothing completes
			// silently.
			stmt.executeUpdate();
			log.debug(this.getClass().getName()+": Update ok");
		}
		catch(SQLException se)
		{
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally 
		{

			if (stmt != null) { 
                try { 
                    stmt.close(); 
                } catch (SQLException sqle) 
                { 
                	log.error(sqle.getMessage(), sqle);
                } 
                stmt = null; 
            }
		}
	}
}
