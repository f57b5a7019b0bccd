/*
 * Reads and writes rows of the Oracle table geatbstr, each addressed by the three key columns
 * DEX_CDO, EXP_NEX and RPI_CPER taken from an Atgeatbstr value object. Every method copies its
 * argument into the shared _atgeatbstr field, builds a literal SQL string from its getters, runs
 * it on a Statement created from the caller's Connection, and closes the Statement (and ResultSet)
 * in a finally block. Date columns travel as text in the pattern DD/MM/YYYY HH24:MI:SS: selects
 * format them with TO_CHAR and writes parse them with TO_DATE, so a value read can be written back
 * unchanged. SQL failures are logged and rethrown as DAOExeption with the driver's error code, and
 * the connection is neither closed nor committed here.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbstr;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Extends DaoTabla, which supplies the Append_SingleQuote helper applied to the values embedded in
 * the SQL text.
 */
public class Daogeatbstr extends DaoTabla  {
   
  /**
   * Holds the value object of the latest call; each public method overwrites it with its argument
   * before reading any getter, so after a call it refers to that call's argument.
   */
  private Atgeatbstr _atgeatbstr = null;
  
  
  /*** Logger ***/
  private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbstr.class);
 
  
  /**
   * Looks up the row whose three key columns equal the argument's getStrdex_cdo, getStrexp_nex and
   * getStrrpi_cper values. The returned Vector is empty when nothing matches and otherwise holds
   * one new Atgeatbstr filled from the first row read; any later rows are not read.
   */
  public Vector selectgeatbstr(Connection connOracle_,Atgeatbstr atgeatbstr_) throws DAOExeption {
		icamLog.debug("[Daogeatbstr.selectgeatbstr] inici");
		Vector vecResult = new Vector();
		Atgeatbstr Resultado = null;
		_atgeatbstr=atgeatbstr_;
		Statement stmt = null;
		ResultSet result = null;
		String queryStr = "";
      	queryStr = queryStr + "SELECT " ;
      	// Date columns are turned into text with the same DD/MM/YYYY HH24:MI:SS pattern that
      	// insert and update hand to TO_DATE, so the strings placed in the value object can be
      	// passed back to those methods.
      	queryStr = queryStr + "NVL(EXP_NEX,'') EXP_NEX,NVL(RPI_CPER,'') RPI_CPER,NVL(DEX_CDO,'') DEX_CDO,NVL (TO_CHAR(STR_DSI,'DD/MM/YYYY HH24:MI:SS'), '') STR_DSI,NVL(STR_IBA,'') STR_IBA,NVL(STR_CUS_A,'') STR_CUS_A,NVL (TO_CHAR(STR_DAL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DAL,NVL(STR_CUS_M,'') STR_CUS_M,NVL (TO_CHAR(STR_DDM,'DD/MM/YYYY HH24:MI:SS'), '') STR_DDM,NVL(STR_ISI,'') STR_ISI,NVL(STR_CUS_B,'') STR_CUS_B,NVL (TO_CHAR(STR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DBL,NVL (TO_CHAR(STR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DBL" +" " ;
		queryStr = queryStr + "FROM geatbstr ";
      	queryStr = queryStr + "WHERE ";
      	// Each key value goes through Append_SingleQuote before being wrapped in quotes; the three
      	// conditions are joined by AND, so a row must match on every key column.
      	queryStr = queryStr + "DEX_CDO= '" + Append_SingleQuote(_atgeatbstr.getStrdex_cdo()) + "' AND ";
      	queryStr = queryStr + "EXP_NEX= '" + Append_SingleQuote(_atgeatbstr.getStrexp_nex()) + "' AND ";
      	queryStr = queryStr + "RPI_CPER= " + "'" + Append_SingleQuote(_atgeatbstr.getStrrpi_cper()) + "'";
       	icamLog.debug("[Daogeatbstr.selectgeatbstr] " + queryStr);
		try {
      		stmt = connOracle_.createStatement();
      		result = stmt.executeQuery(queryStr);
      		// An if rather than a loop, so at most one row becomes an object.
      		if (result.next()) {
				Resultado = new Atgeatbstr();
				// Columns are read by the alias names given in the SELECT list, so renaming an
				// alias there needs the matching change here.
				Resultado.setStrexp_nex( result.getString("EXP_NEX") );
				Resultado.setStrrpi_cper( result.getString("RPI_CPER") );
				Resultado.setStrdex_cdo( result.getString("DEX_CDO") );
				Resultado.setStrstr_dsi( result.getString("STR_DSI") );
				Resultado.setStrstr_iba( result.getString("STR_IBA") );
				Resultado.setStrstr_cus_a( result.getString("STR_CUS_A") );
				Resultado.setStrstr_dal( result.getString("STR_DAL") );
				Resultado.setStrstr_cus_m( result.getString("STR_CUS_M") );
				Resultado.setStrstr_ddm( result.getString("STR_DDM") );
				Resultado.setStrstr_isi( result.getString("STR_ISI") );
				Resultado.setStrstr_cus_b( result.getString("STR_CUS_B") );
				Resultado.setStrstr_dbl( result.getString("STR_DBL") );

				vecResult.addElement(Resultado);
			}
       	    icamLog.debug("[Daogeatbstr.selectgeatbstr] fi");
       	    return(vecResult);
    	} catch (SQLException se){
    		icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + se.getMessage(), se);
        	// The SQL text is appended to the driver message so the failing statement appears in
        	// the exception; the vendor error code is passed through unchanged.
        	throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
    	} finally{
    		if (result != null){
    			try{
        			result.close();
        		} catch (SQLException sqle){
        				icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + sqle.getMessage(), sqle);
        		}
        		result = null;
    		}
      		if (stmt != null){
        		try {
            		stmt.close();
        		} catch (SQLException sqle){
        				icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + sqle.getMessage(), sqle);
           		}
        		stmt = null;
    		}
    	}
  }
  
  
  
  
  /**
   * Adds one row built from every getter of the argument, returning nothing; a duplicate key or
   * other database error surfaces as DAOExeption. Because several values are tested with
   * equals(""), a null from any of those getters throws NullPointerException before any SQL is
   * sent.
   */
  public void insertgeatbstr (Connection connOracle_,Atgeatbstr atgeatbstr_) throws DAOExeption {
		icamLog.debug("[Daogeatbstr.insertgeatbstr] inici");
		_atgeatbstr=atgeatbstr_;
		Statement stmt = null;
		String queryStr = "";

      	queryStr = queryStr + "INSERT INTO geatbstr(";
      	// The VALUES list built below must follow this column order one for one.
      	queryStr = queryStr + "EXP_NEX,RPI_CPER,DEX_CDO,STR_DSI,STR_IBA,STR_CUS_A,STR_DAL,STR_CUS_M,STR_DDM,STR_ISI,STR_CUS_B,STR_DBL";
      	queryStr = queryStr + ")VALUES (" ;
		// An empty EXP_NEX or DEX_CDO is written as SQL null rather than as a quoted empty string,
		// whereas RPI_CPER on the next line is always quoted.
		queryStr = queryStr +  "" + (_atgeatbstr.getStrexp_nex().equals(""  )?"null":"'"+Append_SingleQuote(_atgeatbstr.getStrexp_nex())+"'")  + "," ;
		queryStr = queryStr + "'" + Append_SingleQuote(_atgeatbstr.getStrrpi_cper()     ) + "'," ;
		queryStr = queryStr +  "" + (_atgeatbstr.getStrdex_cdo().equals(""  )?"null":"'"+Append_SingleQuote(_atgeatbstr.getStrdex_cdo())+"'")  + "," ;
		// For each date column an empty string becomes null and anything else goes through TO_DATE
		// with the pattern the selects use, so text not in that pattern makes Oracle reject the
		// statement with an SQLException.
		queryStr = queryStr +  "" + (_atgeatbstr.getStrstr_dsi().equals(""  )?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_dsi())+"','DD/MM/YYYY HH24:MI:SS')")  + "," ;
		// Plain text columns are always quoted, with no empty-string test.
		queryStr = queryStr + "'" + Append_SingleQuote(_atgeatbstr.getStrstr_iba()     ) + "'," ;
		queryStr = queryStr + "'" + Append_SingleQuote(_atgeatbstr.getStrstr_cus_a()     ) + "'," ;
		queryStr = queryStr +  "" + (_atgeatbstr.getStrstr_dal().equals(""  )?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_dal())+"','DD/MM/YYYY HH24:MI:SS')")  + "," ;
		queryStr = queryStr + "'" + Append_SingleQuote(_atgeatbstr.getStrstr_cus_m()     ) + "'," ;
		queryStr = queryStr +  "" + (_atgeatbstr.getStrstr_ddm().equals(""  )?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_ddm())+"','DD/MM/YYYY HH24:MI:SS')")  + "," ;
		queryStr = queryStr + "'" + Append_SingleQuote(_atgeatbstr.getStrstr_isi()     ) + "'," ;
		queryStr = queryStr + "'" + Append_SingleQuote(_atgeatbstr.getStrstr_cus_b()     ) + "'," ;
		// The last value carries no trailing comma; the closing parenthesis is added next.
		queryStr = queryStr +  "" + (_atgeatbstr.getStrstr_dbl().equals(""  )?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_dbl())+"','DD/MM/YYYY HH24:MI:SS')")  + "" ;

		queryStr = queryStr + ")";
    	try {
      		stmt = connOracle_.createStatement();
      		stmt.executeUpdate(queryStr);
		    icamLog.debug("[Daogeatbstr.insertgeatbstr] fi");
    	} catch (SQLException se) {
    		icamLog.error("[Daogeatbstr.insertgeatbstr] SQLException: " + se.getMessage(), se);
    		// Unlike the selects, the message here leaves out the SQL text.
    		throw new DAOExeption(se.getMessage(), se.getErrorCode());
    	} finally {
      		if (stmt != null){
        		try {
            		stmt.close();
        		} catch (SQLException sqle) {
        				icamLog.error("[Daogeatbstr.insertgeatbstr] SQLException: " + sqle.getMessage(), sqle);
           		}
        		stmt = null;
    		}
    	}
  }
  
  /**
   * Removes the rows matching all three key values of the argument; its other fields are ignored.
   * The update count from executeUpdate is discarded, so deleting a key that does not exist
   * completes without error.
   */
  public void deletegeatbstr (Connection connOracle_,Atgeatbstr atgeatbstr_) throws DAOExeption {
		icamLog.debug("[Daogeatbstr.deletegeatbstr] inici");
		_atgeatbstr=atgeatbstr_;
		Statement stmt = null;
		String queryStr = "";

      	queryStr = queryStr + "DELETE FROM geatbstr ";
      	queryStr = queryStr + "WHERE ";
      	queryStr = queryStr + "DEX_CDO= '" + Append_SingleQuote(_atgeatbstr.getStrdex_cdo()) + "' AND ";
      	queryStr = queryStr + "EXP_NEX= '" + Append_SingleQuote(_atgeatbstr.getStrexp_nex()) + "' AND ";
      	queryStr = queryStr + "RPI_CPER= " + "'" + Append_SingleQuote(_atgeatbstr.getStrrpi_cper()) + "'";
    	try {
      		stmt = connOracle_.createStatement();
      		stmt.executeUpdate(queryStr);
		    icamLog.debug("[Daogeatbstr.deletegeatbstr] fi");
    	} catch (SQLException se) {
    		icamLog.error("[Daogeatbstr.deletegeatbstr] SQLException: " + se.getMessage(), se);
    		throw new DAOExeption(se.getMessage(), se.getErrorCode());
    	} finally {
      		if (stmt != null){
        		try {
            		stmt.close();
        		} catch (SQLException sqle) {
        				icamLog.error("[Daogeatbstr.deletegeatbstr] SQLException: " + sqle.getMessage(), sqle);
           		}
        		stmt = null;
    		}
    	}
  }
  
  
  /**
   * Overwrites every non-key column of the rows matching the three key values; the key columns
   * themselves are never changed. The update count is ignored as in delete, so a key with no
   * matching row leaves the table as it was and raises nothing.
   */
  public void updategeatbstr (Connection connOracle_,Atgeatbstr atgeatbstr_) throws DAOExeption {
		icamLog.debug("[Daogeatbstr.updategeatbstr] inici");
		_atgeatbstr=atgeatbstr_;
		Statement stmt = null;
		String queryStr = "";

      	queryStr = "UPDATE geatbstr SET ";
		// Each date column becomes null when its getter returns an empty string, otherwise TO_DATE
		// parses it with the shared pattern; the text columns in between are quoted as given.
		queryStr = queryStr + "STR_DSI=" + (_atgeatbstr.getStrstr_dsi().equals("") ?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_dsi())+"','DD/MM/YYYY HH24:MI:SS')")+ ",";
		queryStr = queryStr + "STR_IBA='" + Append_SingleQuote(_atgeatbstr.getStrstr_iba()     ) + "',";
		queryStr = queryStr + "STR_CUS_A='" + Append_SingleQuote(_atgeatbstr.getStrstr_cus_a()     ) + "',";
		queryStr = queryStr + "STR_DAL=" + (_atgeatbstr.getStrstr_dal().equals("") ?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_dal())+"','DD/MM/YYYY HH24:MI:SS')")+ ",";
		queryStr = queryStr + "STR_CUS_M='" + Append_SingleQuote(_atgeatbstr.getStrstr_cus_m()     ) + "',";
		queryStr = queryStr + "STR_DDM=" + (_atgeatbstr.getStrstr_ddm().equals("") ?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_ddm())+"','DD/MM/YYYY HH24:MI:SS')")+ ",";
		queryStr = queryStr + "STR_ISI='" + Append_SingleQuote(_atgeatbstr.getStrstr_isi()     ) + "',";
		queryStr = queryStr + "STR_CUS_B='" + Append_SingleQuote(_atgeatbstr.getStrstr_cus_b()     ) + "',";
		// No comma follows the last SET item, and the WHERE clause supplies its own leading space.
		queryStr = queryStr + "STR_DBL=" + (_atgeatbstr.getStrstr_dbl().equals("") ?"null":"TO_DATE('"+Append_SingleQuote(_atgeatbstr.getStrstr_dbl())+"','DD/MM/YYYY HH24:MI:SS')")+ "";
      	queryStr = queryStr + " WHERE ";
      	queryStr = queryStr + "DEX_CDO= '" + Append_SingleQuote(_atgeatbstr.getStrdex_cdo()) + "' AND ";
      	queryStr = queryStr + "EXP_NEX= '" + Append_SingleQuote(_atgeatbstr.getStrexp_nex()) + "' AND ";
      	queryStr = queryStr + "RPI_CPER= " + "'" + Append_SingleQuote(_atgeatbstr.getStrrpi_cper()) + "'";
    	try {
      		stmt = connOracle_.createStatement();
      		stmt.executeUpdate(queryStr);
		    icamLog.debug("[Daogeatbstr.updategeatbstr] fi");
    	} catch (SQLException se) {
    		icamLog.error("[Daogeatbstr.updategeatbstr] SQLException: " + se.getMessage(), se);
    		throw new DAOExeption(se.getMessage(), se.getErrorCode());
    	} finally {
      		if (stmt != null){
        		try {
            		stmt.close();
        		} catch (SQLException sqle) {
        				icamLog.error("[Daogeatbstr.updategeatbstr] SQLException: " + sqle.getMessage(), sqle);
           		}
        		stmt = null;
    		}
    	}
  }
  
  
  	/**
  	 * Same column list and mapping as selectgeatbstr, but the RPI_CPER condition is <>, so it
  	 * finds a row sharing DEX_CDO and EXP_NEX with the argument under a different RPI_CPER. Only
  	 * the first such row is returned, and since the query has no ORDER BY, which row comes first
  	 * is not fixed.
  	 */
  	public Vector selectgeatbstrDifUser(Connection connOracle_,Atgeatbstr atgeatbstr_) throws DAOExeption {
		// Log entries in this method carry the selectgeatbstr tag, so they look like that method's
		// entries.
		icamLog.debug("[Daogeatbstr.selectgeatbstr] inici");
		Vector vecResult = new Vector();
		Atgeatbstr Resultado = null;
		_atgeatbstr=atgeatbstr_;
		Statement stmt = null;
		ResultSet result = null;
		String queryStr = "";
      	queryStr = queryStr + "SELECT " ;
      	queryStr = queryStr + "NVL(EXP_NEX,'') EXP_NEX,NVL(RPI_CPER,'') RPI_CPER,NVL(DEX_CDO,'') DEX_CDO,NVL (TO_CHAR(STR_DSI,'DD/MM/YYYY HH24:MI:SS'), '') STR_DSI,NVL(STR_IBA,'') STR_IBA,NVL(STR_CUS_A,'') STR_CUS_A,NVL (TO_CHAR(STR_DAL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DAL,NVL(STR_CUS_M,'') STR_CUS_M,NVL (TO_CHAR(STR_DDM,'DD/MM/YYYY HH24:MI:SS'), '') STR_DDM,NVL(STR_ISI,'') STR_ISI,NVL(STR_CUS_B,'') STR_CUS_B,NVL (TO_CHAR(STR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DBL,NVL (TO_CHAR(STR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DBL" +" " ;
		queryStr = queryStr + "FROM geatbstr ";
      	queryStr = queryStr + "WHERE ";
      	queryStr = queryStr + "DEX_CDO= '" + Append_SingleQuote(_atgeatbstr.getStrdex_cdo()) + "' AND ";
      	queryStr = queryStr + "EXP_NEX= '" + Append_SingleQuote(_atgeatbstr.getStrexp_nex()) + "' AND ";
      	// Example: with RPI_CPER 'A' in the argument, rows holding 'B' or 'C' under the same two
      	// other keys qualify while the 'A' row does not; a row whose RPI_CPER is null fails the <>
      	// test under SQL null rules.
      	queryStr = queryStr + "RPI_CPER<> " + "'" + Append_SingleQuote(_atgeatbstr.getStrrpi_cper()) + "'";
       	icamLog.debug("[Daogeatbstr.selectgeatbstr] " + queryStr);
		try {
      		stmt = connOracle_.createStatement();
      		result = stmt.executeQuery(queryStr);
      		// As in selectgeatbstr, an if rather than a loop, so the Vector has zero or one
      		// element.
      		if (result.next()) {
				Resultado = new Atgeatbstr();
				Resultado.setStrexp_nex( result.getString("EXP_NEX") );
				Resultado.setStrrpi_cper( result.getString("RPI_CPER") );
				Resultado.setStrdex_cdo( result.getString("DEX_CDO") );
				Resultado.setStrstr_dsi( result.getString("STR_DSI") );
				Resultado.setStrstr_iba( result.getString("STR_IBA") );
				Resultado.setStrstr_cus_a( result.getString("STR_CUS_A") );
				Resultado.setStrstr_dal( result.getString("STR_DAL") );
				Resultado.setStrstr_cus_m( result.getString("STR_CUS_M") );
				Resultado.setStrstr_ddm( result.getString("STR_DDM") );
				Resultado.setStrstr_isi( result.getString("STR_ISI") );
				Resultado.setStrstr_cus_b( result.getString("STR_CUS_B") );
				Resultado.setStrstr_dbl( result.getString("STR_DBL") );

				vecResult.addElement(Resultado);
			}
       	    icamLog.debug("[Daogeatbstr.selectgeatbstr] fi");
       	    return(vecResult);
    	} catch (SQLException se){
    		icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + se.getMessage(), se);
        	// The SQL text is again appended to the message so the failing query can be seen.
        	throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
    	} finally{
    		if (result != null){
    			try{
        			result.close();
        		} catch (SQLException sqle){
        				icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + sqle.getMessage(), sqle);
        		}
        		result = null;
    		}
      		if (stmt != null){
        		try {
            		stmt.close();
        		} catch (SQLException sqle){
        				icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + sqle.getMessage(), sqle);
           		}
        		stmt = null;
    		}
    	}
  }
  
  
  
  /**
   * Filters on DEX_CDO and EXP_NEX only and ignores the argument's RPI_CPER; the first matching
   * row, whatever its RPI_CPER, is returned in a Vector of zero or one element.
   */
  public Vector selectgeatbstrnocper(Connection connOracle_,Atgeatbstr atgeatbstr_) throws DAOExeption {
		icamLog.debug("[Daogeatbstr.selectgeatbstr] inici");
		Vector vecResult = new Vector();
		Atgeatbstr Resultado = null;
		_atgeatbstr=atgeatbstr_;
		Statement stmt = null;
		ResultSet result = null;
		String queryStr = "";
      	queryStr = queryStr + "SELECT " ;
      	queryStr = queryStr + "NVL(EXP_NEX,'') EXP_NEX,NVL(RPI_CPER,'') RPI_CPER,NVL(DEX_CDO,'') DEX_CDO,NVL (TO_CHAR(STR_DSI,'DD/MM/YYYY HH24:MI:SS'), '') STR_DSI,NVL(STR_IBA,'') STR_IBA,NVL(STR_CUS_A,'') STR_CUS_A,NVL (TO_CHAR(STR_DAL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DAL,NVL(STR_CUS_M,'') STR_CUS_M,NVL (TO_CHAR(STR_DDM,'DD/MM/YYYY HH24:MI:SS'), '') STR_DDM,NVL(STR_ISI,'') STR_ISI,NVL(STR_CUS_B,'') STR_CUS_B,NVL (TO_CHAR(STR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DBL,NVL (TO_CHAR(STR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') STR_DBL" +" " ;
		queryStr = queryStr + "FROM geatbstr ";
      	queryStr = queryStr + "WHERE ";
      	queryStr = queryStr + "DEX_CDO= '" + Append_SingleQuote(_atgeatbstr.getStrdex_cdo()) + "' AND ";
      	// The closing quote ends the WHERE clause here because there is no third condition.
      	queryStr = queryStr + "EXP_NEX= '" + Append_SingleQuote(_atgeatbstr.getStrexp_nex()) + "'" ;
       	icamLog.debug("[Daogeatbstr.selectgeatbstr] " + queryStr);
		try {
      		stmt = connOracle_.createStatement();
      		result = stmt.executeQuery(queryStr);
      		if (result.next()) {
				Resultado = new Atgeatbstr();
				Resultado.setStrexp_nex( result.getString("EXP_NEX") );
				// RPI_CPER is taken from the database row, which is how the caller learns which
				// value the found row has.
				Resultado.setStrrpi_cper( result.getString("RPI_CPER") );
				Resultado.setStrdex_cdo( result.getString("DEX_CDO") );
				Resultado.setStrstr_dsi( result.getString("STR_DSI") );
				Resultado.setStrstr_iba( result.getString("STR_IBA") );
				Resultado.setStrstr_cus_a( result.getString("STR_CUS_A") );
				Resultado.setStrstr_dal( result.getString("STR_DAL") );
				Resultado.setStrstr_cus_m( result.getString("STR_CUS_M") );
				Resultado.setStrstr_ddm( result.getString("STR_DDM") );
				Resultado.setStrstr_isi( result.getString("STR_ISI") );
				Resultado.setStrstr_cus_b( result.getString("STR_CUS_B") );
				Resultado.setStrstr_dbl( result.getString("STR_DBL") );

				vecResult.addElement(Resultado);
			}
       	    icamLog.debug("[Daogeatbstr.selectgeatbstr] fi");
       	    return(vecResult);
    	} catch (SQLException se){
    		icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + se.getMessage(), se);
        	// As in the other selects, the failing SQL text is appended to the exception message.
        	throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
    	} finally{
    		// Same cleanup order as the other selects: ResultSet first, then Statement, with close
    		// failures only logged.
    		if (result != null){
    			try{
        			result.close();
        		} catch (SQLException sqle){
        				icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + sqle.getMessage(), sqle);
        		}
        		result = null;
    		}
      		if (stmt != null){
        		try {
            		stmt.close();
        		} catch (SQLException sqle){
        				icamLog.error("[Daogeatbstr.selectgeatbstr] SQLException: " + sqle.getMessage(), sqle);
           		}
        		stmt = null;
    		}
    	}
  }
  
  
  
}
