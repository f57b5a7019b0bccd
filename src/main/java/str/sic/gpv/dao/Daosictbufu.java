/*
 * Reads, inserts, updates and deletes sictbufu rows through JDBC, matching rows by UFU_CUF and
 * moving column values through Atsictbufu instances. Each public method takes a Connection from
 * the caller, prepares one statement and binds values from the record's getters. It closes that
 * statement, and for select its result set, in finally, while leaving the connection open.
 * SQLExceptions are logged through the inherited log and rethrown as DAOExeption carrying the
 * database error code. Insert and update share setTni for the one column that needs special
 * binding.
 */
package str.sic.gpv.dao;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

import sic.str.at.Atsictbufu;

public class Daosictbufu extends DaoTabla{

	/**
	 * Every public call overwrites these with its arguments, and every call except insert also
	 * stores the connection. The last call's values therefore stay here, and several threads using
	 * one instance would share them.
	 */
	private Atsictbufu _atsictbufu=null;
	private Connection _connOracle=null;

	
	public Daosictbufu(){

		Atsictbufu  atsictbufu=new Atsictbufu();

	}

	/**
	 * Valor de UFU_TNI para la sentencia: null si esta vacio, el valor
	 * numerico tal cual, o cualquier otro texto como cadena.
	 */
	private void setTni(PreparedStatement ps, int idx, String tni) throws SQLException {
		// An empty string binds SQL NULL typed as VARCHAR; a null tni would make equals throw
		// NullPointerException before anything is bound.
		if (tni.equals("")) {
			ps.setNull(idx, Types.VARCHAR);
		} else if (tni.matches("[-+]?(\\d+\\.?\\d*|\\.\\d+)([eE][-+]?\\d+)?")) {
			// Reached when the text is an optional sign and digits on at least one side of an
			// optional point, plus an optional exponent, which are forms BigDecimal(String)
			// accepts. For example, "12.5" binds 12.5, "-3" binds -3, and ".5" and "1e3" also bind
			// as numbers.
			ps.setBigDecimal(idx, new BigDecimal(tni));
		} else {
			// Any other text, such as "12a" or "1,5", is bound as a string and left to the
			// database to convert or reject.
			ps.setString(idx, tni);
		}
	}

/**
Devuelve el registro de sictbufu cuyo UFU_CUF coincide con el del atributo recibido.
<pre>
        Daosictbufu minst=new Daosictbufu();
        minst.selectsictbufu(conn, atsictbufu);
</pre>
@exception DAOExeption.
*/
	 

	public Vector selectsictbufu(Connection connOracle_,Atsictbufu atsictbufu_) throws DAOExeption {

		// Holds at most one Atsictbufu because only the first result row is read; an unmatched
		// UFU_CUF returns an empty Vector rather than null.
		Vector vecResult=new Vector();
		Atsictbufu Resultado=null;
		_atsictbufu=atsictbufu_;
		_connOracle=connOracle_;
		PreparedStatement stmt = null;
	    ResultSet result = null;
		
	    // Columns are aliased to their own names so the getString calls below can read them by
	    // label. UFU_DMC is converted with TO_CHAR into DD/MM/RRRR text before it reaches Java.
	    String queryStr = "SELECT NVL(CEN_CCE,'') CEN_CCE,NVL(UFU_CUF,'') UFU_CUF,NVL(UFU_CTU,'') UFU_CTU,NVL(UFU_NPOUF,'') UFU_NPOUF,NVL(UFU_DUF,'') UFU_DUF,NVL(UFU_NPLUF,'') UFU_NPLUF,NVL(UFU_PUF,'') UFU_PUF,NVL(UFU_TNI,'') UFU_TNI,NVL(UFU_CUF_ES_CAP,'') UFU_CUF_ES_CAP,NVL(CEN_CCE_ES_CAP,'') CEN_CCE_ES_CAP,NVL(RCP_CIF,'') RCP_CIF,NVL(DPR_CG,'') DPR_CG,NVL(UFU_UFB,'') UFU_UFB,NVL(RPI_CPER_DESBLOQ,'') RPI_CPER_DESBLOQ,NVL(CUF_CIUFCGE,'') CUF_CIUFCGE,NVL(CUF_CIUFCGE,'') CUF_CIUFCGE,NVL(TO_CHAR(UFU_DMC, 'DD/MM/RRRR'),'') UFU_DMC,NVL(UFU_CPD,'') UFU_CPD "+
                      "FROM sictbufu"+ 
                      " WHERE UFU_CUF= ?";		
		try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        // Only the record's UFU_CUF is used; its other fields do not affect the query.
	        stmt.setString(1, _atsictbufu.getStrufu_cuf());
	        result = stmt.executeQuery();

	        // result set get cols
	        if (result.next()) {
	          Resultado=new Atsictbufu();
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
	          Resultado.setStrrcp_cif(result.getString("RCP_CIF"));
	          Resultado.setStrdpr_cg(result.getString("DPR_CG"));
	          Resultado.setStrufu_ufb(result.getString("UFU_UFB"));
	          Resultado.setStrrpi_cper_desbloq(result.getString("RPI_CPER_DESBLOQ"));
	          Resultado.setStrcuf_ciufcge(result.getString("CUF_CIUFCGE"));
	          Resultado.setStrufu_dmc(result.getString("UFU_DMC"));
	          Resultado.setStrufu_cpd(result.getString("UFU_CPD"));
	          vecResult.addElement(Resultado);
	        }
            log.debug(this.getClass().getName() +": Select ok" );

			return vecResult;

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			// The thrown message joins the driver message with the full SQL text, while the error
			// code travels separately.
			throw new DAOExeption(se.getMessage() + queryStr,
					se.getErrorCode());
		} finally {
			// The result set is closed before its statement. A failure while closing either is
			// only logged, so it cannot replace the returned Vector or a DAOExeption already being
			// thrown.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					log.error(sqle.getMessage(), sqle);
				}
				result = null;
			}
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					log.error(sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
		
}

	 public void insertsictbufu(Connection connOracle_,Atsictbufu atsictbufu_) throws DAOExeption {

		Atsictbufu Resultado=new Atsictbufu();
		_atsictbufu=atsictbufu_;
		String _strResultat = null;
		PreparedStatement stmt=null;
	    // Lists fifteen columns, leaving out UFU_DMC and UFU_CPD, which insert never writes. The
	    // placeholder indexes below must follow this column order.
	    String queryStr = "INSERT INTO sictbufu(CEN_CCE,UFU_CUF,UFU_CTU,UFU_NPOUF,UFU_DUF,UFU_NPLUF,UFU_PUF,UFU_TNI,UFU_CUF_ES_CAP,CEN_CCE_ES_CAP,RCP_CIF,DPR_CG,UFU_UFB,RPI_CPER_DESBLOQ,CUF_CIUFCGE)"+
                          "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

		try {
	        
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atsictbufu.getStrcen_cce());
			stmt.setString(2, _atsictbufu.getStrufu_cuf());
			stmt.setString(3, _atsictbufu.getStrufu_ctu());
			stmt.setString(4, _atsictbufu.getStrufu_npouf());
			stmt.setString(5, _atsictbufu.getStrufu_duf());
			stmt.setString(6, _atsictbufu.getStrufu_npluf());
			stmt.setString(7, _atsictbufu.getStrufu_puf());
			// Position 8 is UFU_TNI, bound through setTni so that empty text becomes NULL and
			// numeric text becomes a number.
			setTni(stmt, 8, _atsictbufu.getStrufu_tni());
			stmt.setString(9, _atsictbufu.getStrufu_cuf_es_cap());
			stmt.setString(10, _atsictbufu.getStrcen_cce_es_cap());
			stmt.setString(11, _atsictbufu.getStrrcp_cif());
			stmt.setString(12, _atsictbufu.getStrdpr_cg());
			stmt.setString(13, _atsictbufu.getStrufu_ufb());
			stmt.setString(14, _atsictbufu.getStrrpi_cper_desbloq());
			stmt.setString(15, _atsictbufu.getStrcuf_ciufcge());
            // Any failure the database reports for the row raises SQLException, which is rethrown
            // below as DAOExeption; the statement is closed either way.
            stmt.executeUpdate();
            log.debug(this.getClass().getName() + ": Insert ok");

         } catch (SQLException se) {
			// Unlike select, insert puts the SQL text in the log entry rather than in the thrown
			// message.
			log.error(se.getMessage() +" " + queryStr, se);
			throw new DAOExeption(se.getMessage(), se
					.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					log.error(sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
   
}



   public void deletesictbufu(Connection connOracle_,Atsictbufu atsictbufu_) throws DAOExeption {

	   Atsictbufu Resultado=new Atsictbufu();
	   _atsictbufu=atsictbufu_;
	   _connOracle=connOracle_;
	   String _strResultat = null;
	   PreparedStatement stmt = null;

	   String queryStr = "DELETE FROM sictbufu"+
                         " WHERE " +
		                 "UFU_CUF= ?";

		try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        // Removes every row whose UFU_CUF equals the record's value. The affected row count is
	        // not checked, so a key with no match completes without error.
	        stmt.setString(1, _atsictbufu.getStrufu_cuf());
			stmt.executeUpdate();
            log.debug(this.getClass().getName() + ": Delete ok");

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se
					.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					log.error(sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
   
}



   public void updatesictbufu(Connection connOracle_,Atsictbufu atsictbufu_) throws DAOExeption {

	   Atsictbufu Resultado=new Atsictbufu();
	   _atsictbufu=atsictbufu_;
	   _connOracle=connOracle_;
	   String _strResultat = null;
	   PreparedStatement stmt = null;

	   // Sets fifteen columns and leaves UFU_CUF, the match key, and UFU_DMC untouched; UFU_CPD is
	   // written here although insert does not write it.
	   String queryStr = "UPDATE sictbufu SET ";
	   queryStr += "CEN_CCE=?,";
	   queryStr += "UFU_CTU=?,";
	   queryStr += "UFU_NPOUF=?,";
	   queryStr += "UFU_DUF=?,";
	   queryStr += "UFU_NPLUF=?,";
	   queryStr += "UFU_PUF=?,";
	   queryStr += "UFU_TNI=?,";
	   queryStr += "UFU_CUF_ES_CAP=?,";
	   queryStr += "CEN_CCE_ES_CAP=?,";
	   queryStr += "RCP_CIF=?,";
	   queryStr += "DPR_CG=?,";
	   queryStr += "UFU_UFB=?,";
	   queryStr += "RPI_CPER_DESBLOQ=?,";
	   queryStr += "CUF_CIUFCGE=?,";
	   queryStr += "UFU_CPD=?";
       queryStr += " WHERE ";
		   queryStr += "UFU_CUF= ?";

		try {
	        stmt = connOracle_.prepareStatement(queryStr);
	        // Positions 1 to 15 follow the SET list order and position 16 is the WHERE key, so
	        // adding a column also means shifting the key's index.
	        stmt.setString(1, _atsictbufu.getStrcen_cce());
	        stmt.setString(2, _atsictbufu.getStrufu_ctu());
	        stmt.setString(3, _atsictbufu.getStrufu_npouf());
	        stmt.setString(4, _atsictbufu.getStrufu_duf());
	        stmt.setString(5, _atsictbufu.getStrufu_npluf());
	        stmt.setString(6, _atsictbufu.getStrufu_puf());
	        // UFU_TNI at position 7 follows the same rule as insert: empty text binds NULL,
	        // numeric text binds a number, and anything else binds a string.
	        setTni(stmt, 7, _atsictbufu.getStrufu_tni());
	        stmt.setString(8, _atsictbufu.getStrufu_cuf_es_cap());
	        stmt.setString(9, _atsictbufu.getStrcen_cce_es_cap());
	        stmt.setString(10, _atsictbufu.getStrrcp_cif());
	        stmt.setString(11, _atsictbufu.getStrdpr_cg());
	        stmt.setString(12, _atsictbufu.getStrufu_ufb());
	        stmt.setString(13, _atsictbufu.getStrrpi_cper_desbloq());
	        stmt.setString(14, _atsictbufu.getStrcuf_ciufcge());
	        stmt.setString(15, _atsictbufu.getStrufu_cpd());
	        stmt.setString(16, _atsictbufu.getStrufu_cuf());
		   // The returned row count is ignored, so an update whose UFU_CUF matches nothing raises
		   // no error.
		   stmt.executeUpdate();
           log.debug(this.getClass().getName() + ": Update ok");

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se
					.getErrorCode());
		} finally {
			// Only the statement is closed here; the connection stays open for the caller.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					log.error(sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
   
}



  
}
