/*
 * Reads, inserts, deletes and updates rows of the geatbpdo table over a JDBC connection supplied
 * by the caller, moving values between columns and the string properties of an Atgeatbpdo. Every
 * method builds one SQL statement as text, runs it on a fresh Statement and closes that Statement
 * in a finally block. The connection itself is never closed or committed here, so the caller owns
 * it. Rows are addressed by PDO_CPL, passed through the inherited valorNumeric. Dates travel as
 * text in the pattern DD/MM/YYYY HH24:MI:SS, which lets a value read by the select be written back
 * unchanged by the insert or update.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbpdo;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daogeatbpdo extends DaoTabla
{
	/**
	 * Holds the record passed to the most recent call, because each public method overwrites it
	 * before building its SQL. It is instance state, so it is shared across calls on the same
	 * object.
	 */
	private Atgeatbpdo _atgeatbpdo = null;
    private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbpdo.class);
	
    //
	// Select geatbpdo
	// @param connOracle_ : conexion a la base de datos
	// @param atgeatbpdo_ : atributos
	// @return Vector
	//
	public Vector selectgeatbpdo(Connection connOracle_, Atgeatbpdo atgeatbpdo_) throws DAOExeption
	{
		// Returns a Vector with zero or one Atgeatbpdo. An unmatched PDO_CPL yields an empty
		// Vector rather than null or an exception.
		icamLog.debug("[Daogeatbpdo.selectgeatbpdo] inici");
		Vector	vecResult				= new Vector();
		Atgeatbpdo Resultado			= null;
		_atgeatbpdo					= atgeatbpdo_;
		Statement stmt				= null;
		ResultSet result			= null;
		String queryStr 			= "";
		// Date columns are turned into text with TO_CHAR in the same pattern that insertgeatbpdo
		// and updategeatbpdo parse with TO_DATE, so the strings can be written back as they were
		// read. The other columns are read as strings.
		queryStr = "SELECT NVL(PDO_CPL,'') PDO_CPL,NVL(PDO_NPL,'') PDO_NPL,NVL(PDO_ISI,'') PDO_ISI,NVL(PDO_IRE,'') PDO_IRE,NVL(PDO_NSI,'') PDO_NSI,NVL (TO_CHAR(PDO_DIV,'DD/MM/YYYY HH24:MI:SS'), '') PDO_DIV,NVL(PDO_CUS_A,'') PDO_CUS_A,NVL (TO_CHAR(PDO_DAL,'DD/MM/YYYY HH24:MI:SS'), '') PDO_DAL,NVL(PDO_CUS_M,'') PDO_CUS_M,NVL (TO_CHAR(PDO_DDM,'DD/MM/YYYY HH24:MI:SS'), '') PDO_DDM,NVL(PDO_NDER_I,'') PDO_NDER_I,NVL(PDO_NSIG,'') PDO_NSIG,NVL(PDO_IDL,'') PDO_IDL,NVL(PDO_TPA,'') PDO_TPA,NVL (TO_CHAR(PDO_DFV,'DD/MM/YYYY HH24:MI:SS'), '') PDO_DFV,NVL(PDO_IPM,'') PDO_IPM,NVL(PDO_TDO,'') PDO_TDO,NVL(PDO_NDP,'') PDO_NDP,NVL(PDO_NDP,'') PDO_NDP,NVL(PDO_IGE,'') PDO_IGE,NVL(PDO_FDO,'') PDO_FDO ";
		queryStr+= "FROM geatbpdo ";

		// Only PDO_CPL from the argument is used to filter. Every other property of the argument
		// is ignored by the select.
		queryStr+= "WHERE PDO_CPL= " + valorNumeric(_atgeatbpdo.getStrpdo_cpl());
		try
		{
			stmt   = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			// Only the first row is read. Any further rows with the same PDO_CPL are skipped, so
			// the Vector never grows past one element.
			if (result.next())
			{
				Resultado=new Atgeatbpdo();
				Resultado.setStrpdo_cpl(result.getString("PDO_CPL"));
				Resultado.setStrpdo_npl(result.getString("PDO_NPL"));
				Resultado.setStrpdo_isi(result.getString("PDO_ISI"));
				Resultado.setStrpdo_ire(result.getString("PDO_IRE"));
				Resultado.setStrpdo_nsi(result.getString("PDO_NSI"));
				Resultado.setStrpdo_div(result.getString("PDO_DIV"));
				Resultado.setStrpdo_cus_a(result.getString("PDO_CUS_A"));
				Resultado.setStrpdo_dal(result.getString("PDO_DAL"));
				Resultado.setStrpdo_cus_m(result.getString("PDO_CUS_M"));
				Resultado.setStrpdo_ddm(result.getString("PDO_DDM"));
				Resultado.setStrpdo_nder_i(result.getString("PDO_NDER_I"));
				Resultado.setStrpdo_nsig(result.getString("PDO_NSIG"));
				Resultado.setStrpdo_idl(result.getString("PDO_IDL"));
				Resultado.setStrpdo_tpa(result.getString("PDO_TPA"));
				Resultado.setStrpdo_dfv(result.getString("PDO_DFV"));
				Resultado.setStrpdo_ipm(result.getString("PDO_IPM"));
				Resultado.setStrpdo_tdo(result.getString("PDO_TDO"));
				Resultado.setStrpdo_ndp(result.getString("PDO_NDP"));
				Resultado.setStrpdo_ige(result.getString("PDO_IGE"));
				Resultado.setStrpdo_fdo(result.getString("PDO_FDO"));
				vecResult.addElement(Resultado);
			}																										
			icamLog.debug("[Daogeatbpdo.selectgeatbpdo] fi");
			return vecResult;
		}
		catch(SQLException se)
		{
			icamLog.error("[Daogeatbpdo.selectgeatbpdo] SQLException: "  + se.getMessage(), se);
			// The SQL text is appended to the driver message so the failing statement shows up in
			// the exception. The Oracle error code is kept as the DAOExeption code.
			throw (new DAOExeption(se.getMessage() + queryStr, se.getErrorCode()));
		}
		finally
		{
			// The ResultSet is closed before its Statement. A failure while closing is only
			// logged, so it cannot replace an exception already thrown from the try block.
			if (result != null)
			{
				try
				{
					result.close();
				}
				catch(SQLException sqle)
				{
					icamLog.error("[Daogeatbpdo.selectgeatbpdo] SQLException: "  + sqle.getMessage(), sqle);
				}
				result = null;
			}
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException sqle)
				{
					icamLog.error("[Daogeatbpdo.selectgeatbpdo] SQLException: "  + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}

	
    //
	// Insert geatbpdo
	// @param connOracle_ : conexion a la base de datos
	// @param atgeatbpdo_ : atributos
	//
	public void insertgeatbpdo(Connection connOracle_, Atgeatbpdo atgeatbpdo_) throws DAOExeption 
	{
		icamLog.debug("[Daogeatbpdo.insertgeatbpdo] inici");
		// Every getter used below is called with equals or passed on directly, so each must return
		// a non-null string. A null value throws NullPointerException before any SQL is sent.
		_atgeatbpdo = atgeatbpdo_;
		Statement stmt = null;
		String	queryStr = "";
				// The column list and the VALUES list must stay in the same order, because values
				// are matched to columns by position. An empty string becomes SQL null for numeric
				// columns (CPL, NSI, NDER_I, NSIG) and for date columns (DIV, DAL, DDM, DFV). For
				// example, an empty getStrpdo_nsi() writes null in the fifth slot. Text columns
				// are always written inside quotes after Append_SingleQuote, so an empty text
				// value goes in as a quoted empty literal instead.
				queryStr = "INSERT INTO geatbpdo(PDO_CPL,PDO_NPL,PDO_ISI,PDO_IRE,PDO_NSI,PDO_DIV,PDO_CUS_A,PDO_DAL,PDO_CUS_M,PDO_DDM,PDO_NDER_I,PDO_NSIG,PDO_IDL,PDO_TPA,PDO_DFV,PDO_IPM,PDO_TDO,PDO_NDP,PDO_IGE,PDO_FDO)VALUES ("+
				(_atgeatbpdo.getStrpdo_cpl().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_cpl()))+","+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_npl()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_isi()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_ire()) +"',"+
				(_atgeatbpdo.getStrpdo_nsi().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_nsi()))+","+
				(_atgeatbpdo.getStrpdo_div().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_div()) + "','DD/MM/YYYY HH24:MI:SS')")+","+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_cus_a()) +"',"+
				(_atgeatbpdo.getStrpdo_dal().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_dal()) + "','DD/MM/YYYY HH24:MI:SS')")+","+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_cus_m()) +"',"+
				(_atgeatbpdo.getStrpdo_ddm().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_ddm()) + "','DD/MM/YYYY HH24:MI:SS')")+","+
				(_atgeatbpdo.getStrpdo_nder_i().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_nder_i()))+","+
				(_atgeatbpdo.getStrpdo_nsig().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_nsig()))+","+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_idl()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_tpa()) +"',"+
				(_atgeatbpdo.getStrpdo_dfv().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_dfv()) + "','DD/MM/YYYY HH24:MI:SS')")+","+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_ipm()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_tdo()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_ndp()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_ige()) +"',"+
				"'" +Append_SingleQuote(_atgeatbpdo.getStrpdo_fdo()) +"')";
		try
		{
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daogeatbpdo.insertgeatbpdo] fi");
		}
		catch(SQLException se)
		{
			icamLog.error("[Daogeatbpdo.insertgeatbpdo] SQLException: "  + se.getMessage(), se);
			// Unlike the select, the SQL text is not added to the message, so only the driver
			// message and error code reach the caller.
			throw (new DAOExeption(se.getMessage(), se.getErrorCode()));
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException sqle)
				{
					icamLog.error("[Daogeatbpdo.insertgeatbpdo] SQLException: "  + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}

	
    //  
	// Delete geatbpdo
	// @param connOracle_ : conexion a la base de datos
	// @param atgeatbpdo_ : atributos
	//
	public void deletegeatbpdo(Connection connOracle_, Atgeatbpdo atgeatbpdo_) throws DAOExeption
	{
		icamLog.debug("[Daogeatbpdo.deletegeatbpdo] inici");
		_atgeatbpdo					= atgeatbpdo_;
		Statement stmt				= null;

		String queryStr = "DELETE FROM geatbpdo "; 
		// Deletes every row whose PDO_CPL equals the argument's value. The number of affected rows
		// is not checked, so deleting a key that does not exist finishes without error.
		queryStr += "WHERE PDO_CPL= " + valorNumeric(_atgeatbpdo.getStrpdo_cpl());
		try
		{
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daogeatbpdo.deletegeatbpdo] fi");
		}
		catch(SQLException se)
		{
			icamLog.error("[Daogeatbpdo.deletegeatbpdo] SQLException: "  + se.getMessage(), se);
			throw (new DAOExeption(se.getMessage(), se.getErrorCode()));
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException sqle)
				{
					icamLog.error("[Daogeatbpdo.deletegeatbpdo] SQLException: "  + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}


    //  
	// Update geatbpdo
	// @param connOracle_ : conexion a la base de datos
	// @param atgeatbpdo_ : atributos
	//
	public void updategeatbpdo(Connection connOracle_, Atgeatbpdo atgeatbpdo_) throws DAOExeption
	{
		icamLog.debug("[Daogeatbpdo.updategeatbpdo] inici");
		_atgeatbpdo = atgeatbpdo_;
		Statement stmt= null;

					// Rewrites every column except PDO_CPL, which stays the key in the WHERE
					// clause. A property left empty therefore overwrites stored data rather than
					// keeping it: numeric and date columns become null, and text columns become an
					// empty literal. Callers that change a single field should fill the record
					// from selectgeatbpdo first.
					String queryStr = "UPDATE geatbpdo SET ";
					queryStr+= "PDO_NSIG="+(_atgeatbpdo.getStrpdo_nsig().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_nsig()))+",";
					queryStr+= "PDO_IDL='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_idl())+"',";
					queryStr+= "PDO_TPA='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_tpa())+"',";
					queryStr+= "PDO_IGE='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_ige())+"',";
					queryStr+= "PDO_DFV="+(_atgeatbpdo.getStrpdo_dfv().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_dfv()) +  "','DD/MM/YYYY HH24:MI:SS')")+",";
					queryStr+= "PDO_IPM='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_ipm())+"',";
					queryStr+= "PDO_TDO='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_tdo())+"',";
					queryStr+= "PDO_NDP='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_ndp())+"',";
					queryStr+= "PDO_NPL='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_npl())+"',";
					queryStr+= "PDO_ISI='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_isi())+"',";
					queryStr+= "PDO_IRE='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_ire())+"',";
					queryStr+= "PDO_NSI="+(_atgeatbpdo.getStrpdo_nsi().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_nsi()))+",";
					queryStr+= "PDO_DIV="+(_atgeatbpdo.getStrpdo_div().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_div()) +  "','DD/MM/YYYY HH24:MI:SS')")+",";
					queryStr+= "PDO_CUS_A='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_cus_a())+"',";
					queryStr+= "PDO_DAL="+(_atgeatbpdo.getStrpdo_dal().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_dal()) +  "','DD/MM/YYYY HH24:MI:SS')")+",";
					queryStr+= "PDO_CUS_M='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_cus_m())+"',";
					queryStr+= "PDO_DDM="+(_atgeatbpdo.getStrpdo_ddm().equals("")?"null"  : "TO_DATE('" + Append_SingleQuote(_atgeatbpdo.getStrpdo_ddm()) +  "','DD/MM/YYYY HH24:MI:SS')")+",";
					queryStr+= "PDO_NDER_I="+(_atgeatbpdo.getStrpdo_nder_i().equals("")?"null":valorNumeric(_atgeatbpdo.getStrpdo_nder_i()))+",";
					// The last assignment has no trailing comma, so a new column must be added
					// before this line or the comma placement must be adjusted.
					queryStr+= "PDO_FDO='"+Append_SingleQuote(_atgeatbpdo.getStrpdo_fdo())+"'";
					queryStr+= " WHERE ";
					queryStr+= "PDO_CPL= " + valorNumeric(_atgeatbpdo.getStrpdo_cpl()) + "";
					// The full statement, including every value, is written to the debug log
					// before it runs.
					icamLog.debug("[Daogeatbpdo.updategeatbpdo] query: " + queryStr);
				
		try
		{
			stmt = connOracle_.createStatement();
			// The count returned by executeUpdate is discarded, so an update that matches no row
			// is not reported as an error.
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daogeatbpdo.updategeatbpdo] fi");
		}
		catch(SQLException se)
		{
			icamLog.error("[Daogeatbpdo.updategeatbpdo] SQLException: "  + se.getMessage(), se);
			throw (new DAOExeption(se.getMessage(), se.getErrorCode()));
		}
		finally
		{
			// Statement cleanup runs on success and on failure alike. A close error is logged and
			// swallowed, so it never hides the DAOExeption thrown above.
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException sqle)
				{
					icamLog.error("[Daogeatbpdo.updategeatbpdo] SQLException: "  + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}
}
