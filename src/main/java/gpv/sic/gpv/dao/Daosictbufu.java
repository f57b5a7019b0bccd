/*
 * Reads, inserts, deletes and updates rows of the Oracle table sictbufu through plain JDBC
 * Statements, building each SQL text by concatenating values from an Atsictbufu. Each public
 * method takes an open Connection from the caller and stores its Atsictbufu argument in the
 * _atsictbufu field. It then builds the SQL, runs it and closes only its own Statement and
 * ResultSet. UFU_CUF selects the row for select, update and delete, and UFU_TNI is the only column
 * written without quotes, via literalNumeric. An SQLException from running a statement is logged
 * and rethrown as a DAOExeption that carries the database error code.
 */
package gpv.sic.gpv.dao;

import gpv.sic.gpv.at.Atsictbufu;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbufu extends DaoTabla{
	public static Logger icamLog = Logger.getLogger(Daosictbufu.class);
	/**
	 * Each public method overwrites this field with its own argument, so the value only means
	 * something during the call that set it.
	 */
	private Atsictbufu _atsictbufu= null;

	public Daosictbufu(){
		new Atsictbufu();
	}

	/**
	 * Valor numérico para la sentencia SQL: se deja tal cual si es un número,
	 * si no se escapa como cadena para evitar inyección SQL.
	 */
	private String literalNumeric(String value){
		// The pattern accepts an optional minus sign, then digits, then optionally a dot followed
		// by digits. For example, "42" and "-3.5" come back unchanged, while "1e3", "12." and
		// "abc" fail the match and come back wrapped in quotes. Callers turn an empty string into
		// null before they get here.
		return value.matches("-?\\d+(\\.\\d+)?") ? value : "'"+Append_SingleQuote(value)+"'";
	}

	/**
	 * select de sictbufu
	 * @param atsictbufu.
	 * @return el vector de atsictbufu resultado.
	 * @throws DAOExeption.
	 */
	public Vector selectsictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption{
		icamLog.debug("[Daosictbufu.selectsictbufu] inici");
	
		Vector vecResult=new Vector();
		Atsictbufu Resultado=null;
		// Of the argument, only getStrufu_cuf is used; all its other attributes are ignored.
		_atsictbufu= atsictbufu_;
		Statement stmt = null;
		ResultSet result = null;
		String queryStr="SELECT NVL(CEN_CCE,'') CEN_CCE,NVL(UFU_CUF,'') UFU_CUF,NVL(UFU_CTU,'') UFU_CTU,NVL(UFU_NPOUF,'') UFU_NPOUF,NVL(UFU_DUF,'') UFU_DUF,NVL(UFU_NPLUF,'') UFU_NPLUF,NVL(UFU_PUF,'') UFU_PUF,NVL(UFU_TNI,'') UFU_TNI,NVL(UFU_CUF_ES_CAP,'') UFU_CUF_ES_CAP,NVL(CEN_CCE_ES_CAP,'') CEN_CCE_ES_CAP,NVL(CEN_CCE_ES_CAP,'') CEN_CCE_ES_CAP " +
						" FROM sictbufu" +
						" WHERE UFU_CUF= '"+Append_SingleQuote(_atsictbufu.getStrufu_cuf())+ "'";
		
		try{
			stmt = connOracle_.createStatement();
			result = stmt.executeQuery(queryStr);
			//pot ser 0,
			if(result.next()){
				// Only the first row is read, so the vector holds at most one element. Further
				// rows with the same UFU_CUF are ignored, and when nothing matches the result is
				// an empty vector, not null.
				Resultado = new Atsictbufu();
				Resultado.setStrcen_cce(result.getString("CEN_CCE"));
				Resultado.setStrufu_cuf(result.getString("UFU_CUF"));
				Resultado.setStrufu_ctu(result.getString("UFU_CTU"));
				Resultado.setStrufu_npouf(result.getString("UFU_NPOUF"));
				Resultado.setStrufu_duf(result.getString("UFU_DUF"));
				Resultado.setStrufu_npluf(result.getString("UFU_NPLUF"));
				Resultado.setStrufu_puf(result.getString("UFU_PUF"));
				Resultado.setStrufu_tni(result.getString("UFU_TNI"));
				Resultado.setStrufu_cuf_es_cap(result.getString("UFU_CUF_ES_CAP"));
				Resultado.setStrcen_cce_es_cap(result.getString("CEN_CCE_ES_CAP"));
		
				vecResult.addElement(Resultado);
			}
			icamLog.debug("[Daosictbufu.selectsictbufu] fi");
			// Returning from inside try still runs the finally block, which closes the ResultSet
			// before the Statement.
			return vecResult;
		}
		catch(SQLException  se){
			icamLog.error("[Daosictbufu.selectsictbufu]  Error SQLException" + se.getMessage(), se);
			// Unlike the other three methods, this one adds the full SQL text to the exception
			// message.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		}
		finally{
			// A failure to close is logged and swallowed, so it cannot replace a DAOExeption
			// already on its way out. The Connection stays open because the caller owns it.
			if(result != null){
				try{result.close();}catch(SQLException e){icamLog.error("[Daosictbufu.selectsictbufu]  Error SQLException" + e.getMessage(), e);e.printStackTrace();}
				result=null;}
			if(stmt != null){
				try{stmt.close();}catch(SQLException e){icamLog.error("[Daosictbufu.selectsictbufu]  Error SQLException" + e.getMessage(), e);e.printStackTrace();}
				stmt=null;}
		}
	}
	/**
	 * insert de sictbufu
	 * @param atsictbufu.
	 * @throws DAOExeption.
	 */
	public void insertsictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption{
		icamLog.debug("[Daosictbufu.insertsictbufu] inici");		
		Atsictbufu Resultado=new Atsictbufu();
		_atsictbufu= atsictbufu_;
		String _strResultat=null;
		Statement stmt = null;
		// Ten columns are listed and ten values follow in the same order, all quoted except
		// UFU_TNI. An empty UFU_TNI is written as SQL null; otherwise literalNumeric decides, so
		// "7" gives 7 and "7a" gives a quoted value.
		String queryStr = "INSERT INTO sictbufu(CEN_CCE,UFU_CUF,UFU_CTU,UFU_NPOUF,UFU_DUF,UFU_NPLUF,UFU_PUF,UFU_TNI,UFU_CUF_ES_CAP,CEN_CCE_ES_CAP)" +
					"VALUES ('"+Append_SingleQuote(_atsictbufu.getStrcen_cce())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_cuf())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_ctu())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_npouf())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_duf())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_npluf())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_puf())+"'," +
					(_atsictbufu.getStrufu_tni().equals("")?"null":literalNumeric(_atsictbufu.getStrufu_tni()))+"," +
					"'"+Append_SingleQuote(_atsictbufu.getStrufu_cuf_es_cap())+"'," +
					"'"+Append_SingleQuote(_atsictbufu.getStrcen_cce_es_cap())+"')";
		try{
			stmt = connOracle_.createStatement();
			// The affected-row count is discarded and no commit is issued here, so whether the row
			// is committed depends on how the caller's connection is set up.
			stmt.executeUpdate(queryStr);
		}
		catch(SQLException  se){
			icamLog.error("[Daosictbufu.insertsictbufu]  Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally{
			if(stmt != null){
				try{stmt.close();}catch(SQLException e){icamLog.error("[Daosictbufu.insertsictbufu]  Error SQLException" + e.getMessage(), e);e.printStackTrace();}
				stmt=null;}
		}
		icamLog.debug("[Daosictbufu.insertsictbufu] fi");
	}
	/**
	 * delete de sictbufu
	 * @param atsictbufu.
	 * @throws DAOExeption.
	 */
	public void deletesictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption{
		icamLog.debug("[Daosictbufu.deletesictbufu] inici");		
		Atsictbufu Resultado=new Atsictbufu();
		_atsictbufu= atsictbufu_;
		String _strResultat=null;
		Statement stmt = null;
		// Removes every row whose UFU_CUF matches. A key with no rows finishes without error,
		// because the count from executeUpdate is not checked.
		String queryStr="DELETE FROM sictbufu"+ 
						" WHERE UFU_CUF= '"+Append_SingleQuote(_atsictbufu.getStrufu_cuf())+ "'";

		try{
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
		}
		catch(SQLException  se){
			icamLog.error("[Daosictbufu.deletesictbufu]  Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally{
			if(stmt != null){
				try{stmt.close();}catch(SQLException e){icamLog.error("[Daosictbufu.deletesictbufu]  Error SQLException" + e.getMessage(), e);e.printStackTrace();}
				stmt=null;}
		}
		icamLog.debug("[Daosictbufu.deletesictbufu] fi");
	}
	/**
	 * update de sictbufu
	 * @param atsictbufu.
	 * @throws DAOExeption.
	 */
	public void updatesictbufu(Connection connOracle_, Atsictbufu atsictbufu_) throws DAOExeption{
		icamLog.debug("[Daosictbufu.updatesictbufu] inici");		
		Atsictbufu Resultado=new Atsictbufu();
		_atsictbufu= atsictbufu_;
		String _strResultat=null;
		Statement stmt = null;
		String queryStr="UPDATE sictbufu SET ";
		// Every column except the key UFU_CUF is overwritten, so the argument must carry all
		// current values. An empty attribute is written as '', and an empty UFU_TNI is written as
		// null.
		queryStr+="CEN_CCE='"+Append_SingleQuote(_atsictbufu.getStrcen_cce())+"',";
		queryStr+="UFU_CTU='"+Append_SingleQuote(_atsictbufu.getStrufu_ctu())+"',";
		queryStr+="UFU_NPOUF='"+Append_SingleQuote(_atsictbufu.getStrufu_npouf())+"',";
		queryStr+="UFU_DUF='"+Append_SingleQuote(_atsictbufu.getStrufu_duf())+"',";
		queryStr+="UFU_NPLUF='"+Append_SingleQuote(_atsictbufu.getStrufu_npluf())+"',";
		queryStr+="UFU_PUF='"+Append_SingleQuote(_atsictbufu.getStrufu_puf())+"',";
		queryStr+="UFU_TNI="+(_atsictbufu.getStrufu_tni().equals("")?"null":literalNumeric(_atsictbufu.getStrufu_tni()))+",";
		queryStr+="UFU_CUF_ES_CAP='"+Append_SingleQuote(_atsictbufu.getStrufu_cuf_es_cap())+"',";
		queryStr+="CEN_CCE_ES_CAP='"+Append_SingleQuote(_atsictbufu.getStrcen_cce_es_cap())+"'";
		queryStr+=" WHERE ";
		// The key is read from the same object as the new values, so this method cannot change
		// UFU_CUF itself. A key that matches no row leaves the table unchanged and raises no
		// error.
		queryStr+="UFU_CUF= '"+Append_SingleQuote(_atsictbufu.getStrufu_cuf())+ "'";

		try{
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);
		}
		catch(SQLException  se){
			icamLog.error("[Daosictbufu.updatesictbufu]  Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally{
			if(stmt != null){
				try{stmt.close();}catch(SQLException e){icamLog.error("[Daosictbufu.updatesictbufu]  Error SQLException" + e.getMessage(), e);e.printStackTrace();}
				stmt=null;}
		}
		icamLog.debug("[Daosictbufu.updatesictbufu] fi");
	}
}
