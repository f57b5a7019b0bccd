/*
 * Reads, inserts, deletes and updates rows of a table named by nomTaula, which defaults to
 * sictbspb, using Atsictbspb records. Every statement is built by string concatenation from the
 * record's getters and run through a plain Statement on the caller's connection. Select, delete
 * and update pick their row by RCI_NIC, the start date SPB_DIV, SPB_TCOMU and SPB_TSPB. Only the
 * insert behaves differently when nomTaula names another table: it then casts the record to
 * Atsictbhpb and also writes SPB_DBL and SPB_CUS_B.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbhpb;
import sic.garteria.at.Atsictbspb;

public class Daosictbspb extends DaoTabla {

	/**
	 * Every SQL statement in this class takes its table name from this field, so a subclass that
	 * assigns another name sends all four operations to that table.
	 */
	protected String nomTaula = "sictbspb";
	private Atsictbspb _atsictbspb = null;
	/**
	 * Set only by the insert branch for tables other than sictbspb.
	 */
	private Atsictbhpb _atsictbhpb = null;

	/**
	 * Returns a Vector holding at most one record, from the first matching row; it is empty when
	 * nothing matches.
	 */
	public Vector selectsictbspb(Connection connOracle_, Atsictbspb atsictbspb_)
			throws DAOExeption {

		Vector vecResult = new Vector();
		Atsictbspb Resultado = null;
		_atsictbspb = atsictbspb_;
		Statement stmt = null;
		ResultSet result = null;

		String queryStr = "SELECT NVL(RCI_NIC,'') RCI_NIC," +
			"NVL(SPB_TSPB,'') SPB_TSPB," +
			"NVL(SPB_TCOMU,'') SPB_TCOMU," +
			"NVL (TO_CHAR(SPB_DIV,'DD/MM/YYYY HH24:MI:SS'), '') SPB_DIV," +
			"NVL (TO_CHAR(SPB_DFV,'DD/MM/YYYY HH24:MI:SS'), '') SPB_DFV," +
			"NVL(SPB_CMPB,'') SPB_CMPB," +
			"NVL(SPB_CUS_A,'') SPB_CUS_A," +
			"NVL(SPB_CUS_M,'') SPB_CUS_M, NVL(SPB_OBS, '') SPB_OBS" +
			" FROM " + nomTaula + " WHERE ";
		// RCI_NIC goes through the inherited valorNumeric rather than being concatenated raw.
		// SPB_DIV must be text in 'DD/MM/YYYY HH24:MI:SS' format so that it equals the stored
		// timestamp exactly.
		queryStr += "RCI_NIC= " + valorNumeric(_atsictbspb.getStrrci_nic()) + " AND ";
		queryStr += "SPB_DIV= TO_DATE('" + this.Append_SingleQuote(_atsictbspb.getStrspb_div())
				+ "','DD/MM/YYYY HH24:MI:SS') AND ";
		queryStr += "SPB_TCOMU= '" + this.Append_SingleQuote(_atsictbspb.getStrspb_tcomu()) + "' AND ";
		queryStr += "SPB_TSPB= '" + this.Append_SingleQuote(_atsictbspb.getStrspb_tspb()) + "'";
		
		log.debug("[selectsicbspb] SELECT: "+ queryStr);

		try {

			stmt = connOracle_.createStatement();

			result = stmt.executeQuery(queryStr);
			if (result.next()) {
				Resultado = new Atsictbspb();

				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrspb_tspb(result.getString("SPB_TSPB"));
				Resultado.setStrspb_tcomu(result.getString("SPB_TCOMU"));
				// Dates come back as text in the same format the WHERE clause and insert parse, so
				// a selected record can be passed straight to delete or update.
				Resultado.setStrspb_div(result.getString("SPB_DIV"));
				Resultado.setStrspb_dfv(result.getString("SPB_DFV"));
				Resultado.setStrspb_cmpb(result.getString("SPB_CMPB"));
				Resultado.setStrspb_cus_a(result.getString("SPB_CUS_A"));
				Resultado.setStrspb_cus_m(result.getString("SPB_CUS_M"));
				Resultado.setStrspb_obs(result.getString("SPB_OBS"));

				vecResult.addElement(Resultado);
			}
			log.debug(this.getClass().getName() + ": Select ok");
			return vecResult;

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			// The thrown message includes the query text, while the other methods put it in the
			// error log instead.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		}finally{
			// Close failures are logged and swallowed so that the return value or the original
			// DAOExeption still reaches the caller.
			if(result!=null){
				try {
					result.close();
				} catch (SQLException e) {
					log.error("Error tancant result set " + e.getMessage(), e);
				}
				result = null;
			}	
		if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 log.error(" Error tancant statement"+e.getMessage(),e);
					}
				stmt=null;
		}
	 }	
	}

	public void insertsictbspb(Connection connOracle_, Atsictbspb atsictbspb_)
			throws DAOExeption {

		_atsictbspb = atsictbspb_;
		Statement stmt = null;
		String queryStr = null;


			// The branch is chosen by comparing the table name, not by the record's runtime type.
			if (nomTaula.equals("sictbspb")) {
				queryStr = "INSERT INTO " + nomTaula + " (RCI_NIC,SPB_TSPB,SPB_TCOMU,SPB_DIV," +
						"SPB_DFV,SPB_CMPB,SPB_CUS_A,SPB_CUS_M,SPB_OBS)"
						+ " VALUES (";
				queryStr += valorNumeric(_atsictbspb.getStrrci_nic()) + ",";

				queryStr += "'" + Append_SingleQuote(_atsictbspb.getStrspb_tspb()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbspb.getStrspb_tcomu()) + "',";
				// An empty SPB_DIV or SPB_DFV is stored as null. These getters must not return
				// null, because equals is called on them.
				queryStr += (_atsictbspb.getStrspb_div().equals("") ? "null" :
						"TO_DATE('" + Append_SingleQuote(_atsictbspb.getStrspb_div())
						+ "','DD/MM/YYYY HH24:MI:SS')") + ",";
				queryStr += (_atsictbspb.getStrspb_dfv().equals("") ? "null" :
					 "TO_DATE('" + Append_SingleQuote(_atsictbspb.getStrspb_dfv()) + "','DD/MM/YYYY HH24:MI:SS')") + ",";
				queryStr += "'" + Append_SingleQuote(_atsictbspb.getStrspb_cmpb()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbspb.getStrspb_cus_a()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbspb.getStrspb_cus_m()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbspb.getStrspb_obs()) + "')";

			} else { 
				// Any other table also stores SPB_DBL and SPB_CUS_B
				_atsictbhpb = (Atsictbhpb) atsictbspb_;
				queryStr = "INSERT INTO " + nomTaula + " (RCI_NIC,SPB_TSPB,SPB_TCOMU,SPB_DIV," +
						"SPB_DFV,SPB_CMPB,SPB_CUS_A,SPB_CUS_M, SPB_DBL, SPB_CUS_B, SPB_OBS)"
						+ " VALUES (";
				queryStr += valorNumeric(_atsictbhpb.getStrrci_nic()) + ",";

				queryStr += "'" + Append_SingleQuote(_atsictbhpb.getStrspb_tspb()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbhpb.getStrspb_tcomu()) + "',";
				queryStr += (_atsictbhpb.getStrspb_div().equals("") ? "null" :
						"TO_DATE('" + Append_SingleQuote(_atsictbhpb.getStrspb_div())
						+ "','DD/MM/YYYY HH24:MI:SS')") + ",";
				queryStr += (_atsictbhpb.getStrspb_dfv().equals("") ? "null" :
					 "TO_DATE('" + Append_SingleQuote(_atsictbhpb.getStrspb_dfv()) + "','DD/MM/YYYY HH24:MI:SS')") + ",";
				queryStr += "'" + Append_SingleQuote(_atsictbhpb.getStrspb_cmpb()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbhpb.getStrspb_cus_a()) + "',";
				queryStr += "'" + Append_SingleQuote(_atsictbhpb.getStrspb_cus_m()) + "',";
				// SPB_DBL follows the same rule as the other dates: empty becomes null, otherwise
				// it is parsed with the full timestamp format.
				queryStr += (_atsictbhpb.get_strspb_dbl().equals("") ? "null" :
					 "TO_DATE('" + Append_SingleQuote(_atsictbhpb.get_strspb_dbl()) + "','DD/MM/YYYY HH24:MI:SS')") + ",";
				queryStr += "'" + Append_SingleQuote(_atsictbhpb.get_strspb_cus_b()) + "',"; 
				queryStr += "'" + Append_SingleQuote(_atsictbhpb.getStrspb_obs()) + "')";
			}

		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);

		} catch (SQLException se) {
			log.error(se.getMessage() + " " + queryStr,se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 log.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
		// Placed after the try block, so it is reached only when the insert succeeded.
		log.debug(this.getClass().getName() + ": Insert ok");

	}

	public void deletesictbspb(Connection connOracle_, Atsictbspb atsictbspb_)
			throws DAOExeption {

		_atsictbspb = atsictbspb_;
		Statement stmt = null;
		// These trace lines are written at error level, so they show up even where debug output is
		// off.
		log.error(" TRACE: "+ nomTaula);
		log.error(" TRACE2: "+ _atsictbspb);
		if(_atsictbspb!=null) {
			log.error(" TRACE3: "+ _atsictbspb.getStrrci_nic());
		}
		// The WHERE clause matches selectsictbspb and updatesictbspb, so a record read by select
		// identifies the same row here.
		String queryStr = "DELETE FROM " + nomTaula + " WHERE ";
		queryStr += "RCI_NIC= " + valorNumeric(_atsictbspb.getStrrci_nic()) + " AND ";
		queryStr += "SPB_DIV= TO_DATE('" + this.Append_SingleQuote(_atsictbspb.getStrspb_div())
				+ "','DD/MM/YYYY HH24:MI:SS') AND ";
		queryStr += "SPB_TCOMU= '" + this.Append_SingleQuote(_atsictbspb.getStrspb_tcomu()) + "' AND ";
		queryStr += "SPB_TSPB= '" + this.Append_SingleQuote(_atsictbspb.getStrspb_tspb()) + "'";

		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 log.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
		log.debug(this.getClass().getName() + ": Delete ok");

	}

	/**
	 * Only SPB_DFV, SPB_CMPB, SPB_CUS_A, SPB_CUS_M and SPB_OBS are rewritten. Because SPB_DIV is
	 * part of the WHERE clause and not the SET list, a record's start date can only change by
	 * deleting and reinserting it.
	 */
	public void updatesictbspb(Connection connOracle_, Atsictbspb atsictbspb_)
			throws DAOExeption {

		_atsictbspb = atsictbspb_;
		Statement stmt = null;


			String queryStr = "UPDATE " + nomTaula + " SET ";
			// An empty end date clears SPB_DFV to null. Otherwise the text is parsed with the full
			// timestamp format.
			queryStr += "SPB_DFV="
					+ (_atsictbspb.getStrspb_dfv().equals("") ? "null" : "TO_DATE('"
							+ this.Append_SingleQuote(_atsictbspb.getStrspb_dfv()) + "','DD/MM/YYYY HH24:MI:SS')") + ",";
			queryStr += "SPB_CMPB='" + this.Append_SingleQuote(_atsictbspb.getStrspb_cmpb()) + "',";
			queryStr += "SPB_CUS_A='" + this.Append_SingleQuote(_atsictbspb.getStrspb_cus_a()) + "',";
			queryStr += "SPB_CUS_M='" + this.Append_SingleQuote(_atsictbspb.getStrspb_cus_m()) + "',";
			queryStr += "SPB_OBS='" + this.Append_SingleQuote(_atsictbspb.getStrspb_obs()) + "'";
			queryStr += " WHERE ";
			queryStr += "RCI_NIC= " + valorNumeric(_atsictbspb.getStrrci_nic()) + " AND ";
			queryStr += "SPB_DIV= TO_DATE('" + this.Append_SingleQuote(_atsictbspb.getStrspb_div())
					+ "','DD/MM/YYYY HH24:MI:SS') AND ";
			queryStr += "SPB_TCOMU= '" + this.Append_SingleQuote(_atsictbspb.getStrspb_tcomu()) + "' AND ";
			queryStr += "SPB_TSPB= '" + this.Append_SingleQuote(_atsictbspb.getStrspb_tspb()) + "'";

		
		try {
			stmt = connOracle_.createStatement();
			stmt.executeUpdate(queryStr);

		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally{
			if(stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					 log.error(" Error tancant statement"+e.getMessage(),e);
				}
				stmt=null;
			}
		}
		// Logged only when executeUpdate did not throw; how many rows were updated, including
		// none, is not checked.
		log.debug(this.getClass().getName() + ": Update ok");

	}

}
