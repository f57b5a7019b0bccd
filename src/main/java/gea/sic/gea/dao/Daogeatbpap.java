/*
 * Reads and writes single rows of the geatbpap table over a JDBC connection the caller supplies,
 * keyed by PAP_CPL and PDO_CPL. Each method stores its Atgeatbpap argument in the _atgeatbpap
 * field and builds a literal SQL string from that object's getters. It runs the string on a new
 * Statement and closes the Statement in finally, leaving the connection and any commit to the
 * caller. Dates travel as text in the DD/MM/YYYY HH24:MI:SS pattern both ways, so a date read by
 * selectgeatbpap can be passed back to insertgeatbpap or updategeatbpap unchanged. Every
 * SQLException from running a statement is logged and rethrown as DAOExeption with the driver's
 * error code.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbpap;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daogeatbpap extends DaoTabla {
	
	//Objetos del dao
	private Atgeatbpap _atgeatbpap = null;	
	/**
	 * One logger shared by all instances; each method logs an inici/fi debug pair around its work
	 * and logs every SQLException before wrapping or dropping it.
	 */
	private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbpap.class);
	
	
	/**
	 * Select de la tabla geatbpap
	 */
	public Vector selectgeatbpap(Connection connOracle_, Atgeatbpap atgeatbpap_)throws DAOExeption{
		
		icamLog.debug("[Daogeatbpap.selectgeatbpap] inici");
		
		// Returned empty, not null, when no row matches the key.
		Vector vecResult = new Vector();	
		Atgeatbpap Resultado = null;	
		_atgeatbpap = atgeatbpap_;
		Statement stmt = null;
		ResultSet result = null;
		
		String queryStr = "";	
		queryStr = queryStr + "SELECT ";
		queryStr = queryStr + "NVL(PDO_CPL,'') PDO_CPL,";
		queryStr = queryStr + "NVL(PAP_CPL,'') PAP_CPL,";
		queryStr = queryStr + "NVL(EFI_CEF,'') EFI_CEF,";
		queryStr = queryStr + "NVL(CPR_CPRO,'') CPR_CPRO,";
		queryStr = queryStr + "NVL(CAC_CACT,'') CAC_CACT,";
		queryStr = queryStr + "NVL(PAP_TPL,'') PAP_TPL,";
		queryStr = queryStr + "NVL(PAP_DEST,'') PAP_DEST,";
		queryStr = queryStr + "NVL(PAP_CUS_A,'') PAP_CUS_A,";
		// Dates come back as text in the same pattern that insertgeatbpap and updategeatbpap parse
		// with TO_DATE.
		queryStr = queryStr + "NVL (TO_CHAR(PAP_DAL,'DD/MM/YYYY HH24:MI:SS'), '') PAP_DAL,";
		queryStr = queryStr + "NVL(PAP_CUS_M,'') PAP_CUS_M,";
		queryStr = queryStr + "NVL (TO_CHAR(PAP_DDM,'DD/MM/YYYY HH24:MI:SS'), '') PAP_DDM,";
		queryStr = queryStr + "NVL(PAP_FPL,'') PAP_FPL,";
		queryStr = queryStr + "NVL (TO_CHAR(PAP_DIV,'DD/MM/YYYY HH24:MI:SS'), '') PAP_DIV,";
		queryStr = queryStr + "NVL (TO_CHAR(PAP_DFV,'DD/MM/YYYY HH24:MI:SS'), '') PAP_DFV,";
		queryStr = queryStr + "NVL(PTE_CPE,'') PTE_CPE, ";
		queryStr = queryStr + "NVL(PAP_DRD,'') PAP_DRD, ";
		queryStr = queryStr + "NVL(PAP_VGP,'') PAP_VGP ";
		queryStr = queryStr + "FROM ";
		queryStr = queryStr + "geatbpap ";
		queryStr = queryStr + "WHERE ";
		// Both key values are concatenated without quotes, so they must be numeric literals:
		// pap_cpl "7" and pdo_cpl "3" give WHERE PAP_CPL= 7 AND PDO_CPL= 3.
		queryStr = queryStr + "PAP_CPL= " + _atgeatbpap.getStrpap_cpl() + " AND ";
		queryStr = queryStr + "PDO_CPL= " + _atgeatbpap.getStrpdo_cpl() + "";
		
		try{
			
			// A new Statement is made for each call, and the connection is left open for the
			// caller.
			stmt = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			
			// Only the first row is read, using if rather than while, so the vector holds zero or
			// one element even if several rows match the key.
			if (result.next()){
				
				Resultado = new Atgeatbpap();
				Resultado.setStrpdo_cpl(result.getString("PDO_CPL"));
				Resultado.setStrpap_cpl(result.getString("PAP_CPL"));
				Resultado.setStrefi_cef(result.getString("EFI_CEF"));
				Resultado.setStrcpr_cpro(result.getString("CPR_CPRO"));
				Resultado.setStrcac_cact(result.getString("CAC_CACT"));
				Resultado.setStrpap_tpl(result.getString("PAP_TPL"));
				Resultado.setStrpap_dest(result.getString("PAP_DEST"));
				Resultado.setStrpap_cus_a(result.getString("PAP_CUS_A"));
				Resultado.setStrpap_dal(result.getString("PAP_DAL"));
				Resultado.setStrpap_cus_m(result.getString("PAP_CUS_M"));
				Resultado.setStrpap_ddm(result.getString("PAP_DDM"));
				Resultado.setStrpap_fpl(result.getString("PAP_FPL"));
				Resultado.setStrpap_div(result.getString("PAP_DIV"));
				Resultado.setStrpap_dfv(result.getString("PAP_DFV"));
				Resultado.setStrpte_cpe(result.getString("PTE_CPE"));
				Resultado.setStrpap_drd(result.getString("PAP_DRD"));
				Resultado.setStrpap_vgp(result.getString("PAP_VGP"));

				vecResult.addElement(Resultado);					
			}	
			icamLog.debug("[Daogeatbpap.selectgeatbpap] fi");
			return vecResult;
		}
		catch(SQLException se){
			icamLog.error("[Daogeatbpap.selectgeatbpap] SQLException: " + se.getMessage(),se);
			// Unlike the other methods, this message has the full query text appended, which shows
			// the key values that were used.
			throw new DAOExeption(se.getMessage() + queryStr ,se.getErrorCode());
		}
		finally{
			// Close failures are logged and dropped, so they neither replace a SQLException
			// already being thrown nor stop vecResult from being returned; the ResultSet is closed
			// before its Statement.
			if (result != null) {
				try{
					result.close();
				}catch(SQLException sqle){
					icamLog.error("[Daogeatbpap.selectgeatbpap] SQLException: " + sqle.getMessage(),sqle);					
				}
				result = null;
			}
			if (stmt != null) {
				try{
					stmt.close();
				}catch(SQLException sqle){
					icamLog.error("[Daogeatbpap.selectgeatbpap] SQLException: " + sqle.getMessage(),sqle);					
				}
				stmt = null;
			}
		}
	}	
	
	
	/**
	 * Insert de la tabla geatbpap
	 */
	public void insertgeatbpap(Connection connOracle_, Atgeatbpap atgeatbpap_)throws DAOExeption{
		
		icamLog.debug("[Daogeatbpap.insertgeatbpap] inici");
		
		_atgeatbpap = atgeatbpap_;
		Statement stmt = null;
		
		String queryStr = "";	
		queryStr = queryStr + "INSERT INTO ";
		queryStr = queryStr + "geatbpap";
		queryStr = queryStr + "(PDO_CPL,PAP_CPL,EFI_CEF,CPR_CPRO,CAC_CACT,PAP_TPL,PAP_DEST,PAP_CUS_A,PAP_DAL,PAP_CUS_M,PAP_DDM,PAP_FPL,PAP_DIV,PAP_DFV,PTE_CPE,PAP_DRD, PAP_VGP)";
		queryStr = queryStr + "VALUES ";
		queryStr = queryStr + "(";		
		// The three leading numeric columns become unquoted literals, or SQL null when the getter
		// returns an empty string; a null from a getter would throw NullPointerException at
		// equals, so the value object must hold empty strings rather than nulls.
		queryStr = queryStr +(_atgeatbpap.getStrpdo_cpl().equals("")?"null":_atgeatbpap.getStrpdo_cpl()) + ",";
		queryStr = queryStr +(_atgeatbpap.getStrpap_cpl().equals("")?"null":_atgeatbpap.getStrpap_cpl()) + ","; 
		queryStr = queryStr +(_atgeatbpap.getStrefi_cef().equals("")?"null":_atgeatbpap.getStrefi_cef()) + ",";
		// Text columns are always quoted and passed through the inherited Append_SingleQuote, so
		// an empty value goes in as '' and never takes the null branch used for the numeric and
		// date columns.
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrcpr_cpro()) + "',";	
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrcac_cact()) + "',";	
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_tpl()) + "',";
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_dest()) + "',"; 
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_cus_a()) + "',";	
		// Each date is written as null when its string is empty, or else through TO_DATE with the
		// pattern that selectgeatbpap produces; text in another layout makes Oracle reject the
		// statement, which reaches the caller as DAOExeption.
		queryStr = queryStr + (_atgeatbpap.getStrpap_dal().equals("") ? "null" :"TO_DATE('"+_atgeatbpap.getStrpap_dal()+"','DD/MM/YYYY HH24:MI:SS')") + ",";	
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_cus_m()) + "',";
		queryStr = queryStr + (_atgeatbpap.getStrpap_ddm().equals("") ? "null" :"TO_DATE('"+_atgeatbpap.getStrpap_ddm()+"','DD/MM/YYYY HH24:MI:SS')") + ","; 
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_fpl()) + "',";	
		queryStr = queryStr + (_atgeatbpap.getStrpap_div().equals("") ? "null" :"TO_DATE('"+_atgeatbpap.getStrpap_div()+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr = queryStr + (_atgeatbpap.getStrpap_dfv().equals("") ? "null" :"TO_DATE('"+_atgeatbpap.getStrpap_dfv()+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpte_cpe()) + "',";	
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_drd()) + "',";	
		queryStr = queryStr +"'"+ Append_SingleQuote(_atgeatbpap.getStrpap_vgp()) + "'";	
		queryStr = queryStr + ")";
		
		try{
			
			stmt = connOracle_.createStatement();
			// The affected-row count is ignored, so a duplicate key or constraint violation shows
			// up only as a SQLException.
			stmt.executeUpdate(queryStr);			
			icamLog.debug("[Daogeatbpap.insertgeatbpap] fi");
		}
		catch(SQLException se){
			icamLog.error("[Daogeatbpap.insertgeatbpap] SQLException: " + se.getMessage(),se);
			// The driver's error code is passed on so callers can tell failures apart; the query
			// text is not included here.
			throw new DAOExeption(se.getMessage() ,se.getErrorCode());
		}
		finally{
			if (stmt != null) {
				try{
					stmt.close();
				}catch(SQLException sqle){
					icamLog.error("[Daogeatbpap.insertgeatbpap] SQLException: " + sqle.getMessage(),sqle);					
				}
				stmt = null;
			}
		}
	}
	

	/**
	 * Delete de la tabla geatbpap
	 */
	public void deletegeatbpap(Connection connOracle_, Atgeatbpap atgeatbpap_)throws DAOExeption{
		
		icamLog.debug("[Daogeatbpap.deletegeatbpap] inici");
		
		// This overwrites the field set by any earlier call, and the value is read only within
		// this method.
		_atgeatbpap = atgeatbpap_;
		Statement stmt = null;
		
		String queryStr = "";	
		queryStr = queryStr + "DELETE FROM ";
		queryStr = queryStr + "geatbpap ";
		queryStr = queryStr + "WHERE ";
		queryStr = queryStr + "PAP_CPL= " + _atgeatbpap.getStrpap_cpl() + " AND ";
		queryStr = queryStr + "PDO_CPL= " + _atgeatbpap.getStrpdo_cpl() + "";
		
		try{
			
			stmt = connOracle_.createStatement();
			// A key that matches no row is not an error: zero rows are deleted and the method
			// returns normally.
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daogeatbpap.deletegeatbpap] fi");
		}
		catch(SQLException se){
			icamLog.error("[Daogeatbpap.deletegeatbpap] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage() ,se.getErrorCode());
		}
		finally{
			if (stmt != null) {
				try{
					stmt.close();
				}catch(SQLException sqle){
					icamLog.error("[Daogeatbpap.deletegeatbpap] SQLException: " + sqle.getMessage(),sqle);					
				}
				stmt = null;
			}
		}
	}
	

	/**
	 * Update de la tabla geatbpap
	 */
	public void updategeatbpap(Connection connOracle_, Atgeatbpap atgeatbpap_)throws DAOExeption{
		
		icamLog.debug("[Daogeatbpap.updategeatbpap] inici");
		
		_atgeatbpap = atgeatbpap_;
		Statement stmt = null;
		
		String queryStr = "";	
		queryStr = queryStr + "UPDATE ";
		queryStr = queryStr + "geatbpap ";
		queryStr = queryStr + "SET ";
		// SET lists every column except the two keys, so the key of a row cannot be changed here;
		// empty numeric and date values set the column to null, as in insertgeatbpap.
		queryStr = queryStr + "EFI_CEF=" + (_atgeatbpap.getStrefi_cef().equals("") ? "null" : _atgeatbpap.getStrefi_cef()) + ",";
		queryStr = queryStr + "CPR_CPRO='" + Append_SingleQuote(_atgeatbpap.getStrcpr_cpro()) + "',";
		queryStr = queryStr + "CAC_CACT='" + Append_SingleQuote(_atgeatbpap.getStrcac_cact()) + "',";
		queryStr = queryStr + "PAP_TPL='" + Append_SingleQuote(_atgeatbpap.getStrpap_tpl()) + "',";
		queryStr = queryStr + "PAP_DEST='" + Append_SingleQuote(_atgeatbpap.getStrpap_dest()) + "',";
		queryStr = queryStr + "PAP_CUS_A='" + Append_SingleQuote(_atgeatbpap.getStrpap_cus_a()) + "',";
		queryStr = queryStr + "PAP_DAL=" + (_atgeatbpap.getStrpap_dal().equals("") ? "null" :"TO_DATE('"+_atgeatbpap.getStrpap_dal()+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr = queryStr + "PAP_CUS_M='" + Append_SingleQuote(_atgeatbpap.getStrpap_cus_m()) + "',";
		queryStr = queryStr + "PAP_DDM=" + (_atgeatbpap.getStrpap_ddm().equals("") ? "null" : "TO_DATE('"+_atgeatbpap.getStrpap_ddm()+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr = queryStr + "PAP_FPL='" + Append_SingleQuote(_atgeatbpap.getStrpap_fpl()) + "',";
		queryStr = queryStr + "PAP_DIV=" + (_atgeatbpap.getStrpap_div().equals("") ? "null" : "TO_DATE('"+_atgeatbpap.getStrpap_div()+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr = queryStr + "PAP_DFV="  + (_atgeatbpap.getStrpap_dfv().equals("") ? "null" : "TO_DATE('"+_atgeatbpap.getStrpap_dfv()+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr = queryStr + "PTE_CPE='" + Append_SingleQuote(_atgeatbpap.getStrpte_cpe()) + "',";
		queryStr = queryStr + "PAP_DRD='" + Append_SingleQuote(_atgeatbpap.getStrpap_drd()) + "',";
		queryStr = queryStr + "PAP_VGP='" + Append_SingleQuote(_atgeatbpap.getStrpap_vgp()) + "'";
		queryStr = queryStr + " WHERE ";
		// The key comes from the same object as the new values and is unquoted, as in
		// selectgeatbpap; if no row matches, nothing changes and no exception is raised.
		queryStr = queryStr + "PAP_CPL= " + _atgeatbpap.getStrpap_cpl() + " AND ";
		queryStr = queryStr + "PDO_CPL= " + _atgeatbpap.getStrpdo_cpl() + "";
		
		try{
			
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
			icamLog.debug("[Daogeatbpap.updategeatbpap] fi");	
		}
		catch(SQLException se){
			icamLog.error("[Daogeatbpap.updategeatbpap] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage() ,se.getErrorCode());
		}
		finally{
			// The Statement is closed whether or not the update succeeded; a close failure is only
			// logged, so it cannot hide the DAOExeption thrown above.
			if (stmt != null) {
				try{
					stmt.close();
				}catch(SQLException sqle){
					icamLog.error("[Daogeatbpap.updategeatbpap] SQLException: " + sqle.getMessage(),sqle);					
				}
				stmt = null;
			}
		}
	}
}
