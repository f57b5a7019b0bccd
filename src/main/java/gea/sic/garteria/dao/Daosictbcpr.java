/*
 * Reads, inserts, updates and deletes sictbcpr rows keyed by CPR_CPRO on a JDBC connection the
 * caller supplies, carrying column values in an Atsictbcpr. Each method stores its argument in
 * _atsictbcpr and binds that object's getters into a prepared statement. Dates travel as text:
 * select formats them with TO_CHAR and insert and update parse them with TO_DATE, all using
 * 'DD/MM/YYYY HH24:MI:SS', so a value read here can be written back unchanged. SQL errors are
 * logged and rethrown as DAOExeption with the vendor error code, and the connection is left open
 * for the caller.
 */
package gea.sic.garteria.dao;

import gea.sic.garteria.at.Atsictbcpr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbcpr extends DaoTabla{

/**
 * Each public method overwrites this with its argument before binding, so it holds the object from
 * the most recent call.
 */
private Atsictbcpr _atsictbcpr		= null;

/**
 * Maps both null and "" to null and returns any other string as is; for example "" becomes null
 * and "abc" stays "abc". This lets a blank date be bound as SQL NULL, which TO_DATE returns as
 * NULL instead of parsing it.
 */
private String emptyToNull(String value){
	return (value == null || value.equals("")) ? null : value;
}

/**
 * The returned Vector is empty when no row has the given CPR_CPRO, and otherwise holds one new
 * Atsictbcpr built from the first row only.
 */
public Vector selectsictbcpr(Connection connOracle_, Atsictbcpr atsictbcpr_) throws DAOExeption {
	Vector     vecResult 	= new Vector();
	Atsictbcpr Resultado   = null;
	_atsictbcpr = atsictbcpr_;

	PreparedStatement stmt 		= null;
	ResultSet result   	= null;
	String 	  queryStr 	= "";

	queryStr  = "SELECT "
			+ "NVL(CPR_CPRO,'') CPR_CPRO,"
			+ "NVL(CPR_DPRO,'') CPR_DPRO,"
			+ "NVL(CPR_DST,'') CPR_DST,"
			+ "NVL(CPR_MCI,'') CPR_MCI,"
			+ "NVL (TO_CHAR(CPR_DIV,'DD/MM/YYYY HH24:MI:SS'), '') CPR_DIV,"
			+ "NVL (TO_CHAR(CPR_DFV,'DD/MM/YYYY HH24:MI:SS'), '') CPR_DFV,"
			+ "NVL(CPR_CUS_A,'') CPR_CUS_A,"
			+ "NVL (TO_CHAR(CPR_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CPR_DAL,"
			+ "NVL(CPR_CUS_M,'') CPR_CUS_M,"
			+ "NVL (TO_CHAR(CPR_DDM,'DD/MM/YYYY HH24:MI:SS'), '') CPR_DDM "
			+ "FROM sictbcpr WHERE "
			+ "CPR_CPRO= ?";

	try{
		stmt   = connOracle_.prepareStatement(queryStr);
		stmt.setString(1, _atsictbcpr.getStrcpr_cpro());
		result = stmt.executeQuery();
	
		if (result.next()){
			Resultado   = new Atsictbcpr();

			Resultado.setStrcpr_cpro(result.getString("CPR_CPRO"));
			Resultado.setStrcpr_dpro(result.getString("CPR_DPRO"));
			Resultado.setStrcpr_dst(result.getString("CPR_DST"));
			Resultado.setStrcpr_mci(result.getString("CPR_MCI"));
			// The four date columns arrive here as strings in the TO_CHAR format, not as date
			// values.
			Resultado.setStrcpr_div(result.getString("CPR_DIV"));
			Resultado.setStrcpr_dfv(result.getString("CPR_DFV"));
			Resultado.setStrcpr_cus_a(result.getString("CPR_CUS_A"));
			Resultado.setStrcpr_dal(result.getString("CPR_DAL"));
			Resultado.setStrcpr_cus_m(result.getString("CPR_CUS_M"));
			Resultado.setStrcpr_ddm(result.getString("CPR_DDM"));

			vecResult.addElement(Resultado);
		}
		log.debug(this.getClass().getName()+": Select ok");
	}catch(SQLException se){
		log.error(se.getMessage(),se);
		throw new DAOExeption(se.getMessage()+queryStr,se.getErrorCode());
	}finally{			
			// The result set is closed before its statement, and close failures are only logged,
			// so they never replace an exception already thrown from the try block.
			if (result != null) {
				try { result.close(); } catch (SQLException sqle) { log.error(sqle.getMessage(), sqle);}
				result = null;
			}
			if (stmt!= null) {
				try { stmt.close(); } catch (SQLException sqle) { log.error(sqle.getMessage(), sqle); }
				stmt= null;
			}
	}

	return vecResult;
}

/**
 * Bind positions 1 to 10 follow the column list in order, so adding a column means changing the
 * list, the placeholders and the numbered setString calls together.
 */
public void insertsictbcpr(Connection connOracle_, Atsictbcpr atsictbcpr_) throws DAOExeption {
	_atsictbcpr = atsictbcpr_;
	PreparedStatement stmt 	= null;
	String queryStr = "";
	queryStr =	"INSERT INTO sictbcpr"
				+ "(CPR_CPRO,CPR_DPRO,CPR_DST,CPR_MCI,CPR_DIV,"
				+ "CPR_DFV,CPR_CUS_A,CPR_DAL,CPR_CUS_M,CPR_DDM)VALUES " +
			"(?,?,?,?,"
			+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),"
			+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),"
			+ "?,"
			+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),"
			+ "?,"
			+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'))" ;
			
	try{
		stmt = connOracle_.prepareStatement(queryStr);
		stmt.setString(1, _atsictbcpr.getStrcpr_cpro());
		stmt.setString(2, _atsictbcpr.getStrcpr_dpro());
		// Only CPR_DST and the four dates go through emptyToNull; the other fields are bound
		// exactly as their getters return them.
		stmt.setString(3, emptyToNull(_atsictbcpr.getStrcpr_dst()));
		stmt.setString(4, _atsictbcpr.getStrcpr_mci());
		stmt.setString(5, emptyToNull(_atsictbcpr.getStrcpr_div()));
		stmt.setString(6, emptyToNull(_atsictbcpr.getStrcpr_dfv()));
		stmt.setString(7, _atsictbcpr.getStrcpr_cus_a());
		stmt.setString(8, emptyToNull(_atsictbcpr.getStrcpr_dal()));
		stmt.setString(9, _atsictbcpr.getStrcpr_cus_m());
		stmt.setString(10, emptyToNull(_atsictbcpr.getStrcpr_ddm()));
		stmt.executeUpdate();

		log.debug(this.getClass().getName()+": Insert ok");
	}catch(SQLException se){
		log.error(se.getMessage()+" "+queryStr,se);
		throw new DAOExeption(se.getMessage(),se.getErrorCode());
	}finally{
			if (stmt!= null) {
				try { stmt.close(); }catch (SQLException sqle){ log.error(sqle.getMessage(), sqle);}
				stmt = null;
			}
	}
}

/**
 * The affected-row count is ignored, so a key that matches no row finishes without error.
 */
public void deletesictbcpr(Connection connOracle_, Atsictbcpr atsictbcpr_) throws DAOExeption {
	_atsictbcpr	= atsictbcpr_;
	PreparedStatement stmt 	= null;
	String queryStr = "";

	queryStr = "DELETE FROM sictbcpr WHERE " +
			"CPR_CPRO= ?";

	try{
		stmt = connOracle_.prepareStatement(queryStr);
		stmt.setString(1, _atsictbcpr.getStrcpr_cpro());
		stmt.executeUpdate();

		log.debug(this.getClass().getName()+": Delete ok");
	}catch(SQLException se){
		log.error(se.getMessage(),se);
		throw new DAOExeption(se.getMessage(),se.getErrorCode());
	}finally{
			if (stmt!= null) {
				try {stmt.close();} catch (SQLException sqle){	log.error(sqle.getMessage(), sqle);}
				stmt = null;
			}
	}

}

/**
 * Rewrites the nine non-key columns of the rows matching CPR_CPRO and leaves the key itself
 * unchanged. As in delete, a key that matches nothing updates zero rows without error.
 */
public void updatesictbcpr(Connection connOracle_, Atsictbcpr atsictbcpr_) throws DAOExeption {
	_atsictbcpr = atsictbcpr_;

	PreparedStatement stmt 	= null;
	String queryStr = "";

	queryStr = "UPDATE sictbcpr SET ";
	queryStr += "CPR_DPRO=?,";
	queryStr += "CPR_DST=?,";
	queryStr += "CPR_MCI=?,";
	queryStr += "CPR_DIV=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
	queryStr += "CPR_DFV=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
	queryStr += "CPR_CUS_A=?,";
	queryStr += "CPR_DAL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
	queryStr += "CPR_CUS_M=?,";
	queryStr += "CPR_DDM=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')" ;

	queryStr += " WHERE ";

	queryStr += "CPR_CPRO= ?";

	try {
		stmt = connOracle_.prepareStatement(queryStr);
		stmt.setString(1, _atsictbcpr.getStrcpr_dpro());
		stmt.setString(2, emptyToNull(_atsictbcpr.getStrcpr_dst()));
		stmt.setString(3, _atsictbcpr.getStrcpr_mci());
		stmt.setString(4, emptyToNull(_atsictbcpr.getStrcpr_div()));
		stmt.setString(5, emptyToNull(_atsictbcpr.getStrcpr_dfv()));
		stmt.setString(6, _atsictbcpr.getStrcpr_cus_a());
		stmt.setString(7, emptyToNull(_atsictbcpr.getStrcpr_dal()));
		stmt.setString(8, _atsictbcpr.getStrcpr_cus_m());
		stmt.setString(9, emptyToNull(_atsictbcpr.getStrcpr_ddm()));
		// The WHERE key takes parameter 10, after the nine SET values in statement order.
		stmt.setString(10, _atsictbcpr.getStrcpr_cpro());
		stmt.executeUpdate();

		log.debug(this.getClass().getName()+": Update ok");
	} catch(SQLException se) {
		log.error(se.getMessage(),se);
		throw new DAOExeption(se.getMessage(),se.getErrorCode());
	} finally {
			if(stmt != null) {
				try { stmt.close(); } catch (SQLException sqle){ log.error(sqle.getMessage(), sqle); }
				stmt = null;
			}
	}
}

}
