/*
 * Reads, inserts and deletes rows of the SICTBCTO table, with extra text columns from the
 * SICTBGNO1, SICTBGNO2, SICTBGNO3, SICTBCNO and SICTBEIT tables, and moves the data in and out of
 * Atsictbcto objects. The list methods build on QUERY_FIND plus join conditions and filters from
 * the inherited getSearchConditions, and hand the SQL to the inherited executeQueryList. The
 * overloads without a connection open one through IcamDbManager and close it themselves. The
 * overloads that take a Connection leave opening, closing and any transaction to the caller.
 * selectsictbcto, insertsictbcto and deletesictbcto work on a row by its CEI_NSRE and EIT_NSRE
 * pair.
 */
package sic.garteria.dao;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcto;

public class Daosictbcto extends DaoTabla {
	/**
	 * Holds the argument of the last call to selectsictbcto, insertsictbcto or deletesictbcto,
	 * which read their values from this field rather than from their parameter. It holds no other
	 * state between calls.
	 */
	private Atsictbcto _atsictbcto = null;
	/**
	 * Used only for errors while closing statements and result sets; other messages go to the
	 * inherited log.
	 */
	public static Logger icamLog = Logger.getLogger(Daosictbcto.class);
	
	/**
	 * Shared select list with no WHERE clause. Callers must append the join conditions between the
	 * six tables, or the comma-separated FROM would produce a cross product. The column aliases
	 * match the names that selectsictbcto reads, so renaming an alias means changing that method
	 * too. Dates come out as text: CTO_DPV has day precision, while CTO_DAL, CTO_DFP and CTO_DPP
	 * include the time.
	 */
	private static final String QUERY_FIND="SELECT CTO.EIT_NSRE," +
			
			"\t\tCTO.CEI_NSRE," +
			"\t\tCTO.CTO_TDI," +
			"\t\tCTO.CTO_CDI," +
			""+
			"\t\tNVL(CTO.GNO1_GOL,'') GNO1_GOL," +
			"\t\tNVL(GNO1.GNO1_DGOL,'') GNO1_DGOL," +
			""+
			"\t\tNVL(CTO.GNO2_GOL,'') GNO2_GOL," +
			"\t\tNVL(GNO2.GNO2_DGOL,'') GNO2_DGOL," +
			""+
			"\t\tNVL(CTO.GNO3_GOL,'') GNO3_GOL," +
			"\t\tNVL(GNO3.GNO3_DGOL,'') GNO3_DGOL," +
			""+
			"\t\tNVL(CTO.CTO_COL,'') CTO_COL," +
			"\t\tNVL(CNO.CNO_DCOL,'') CNO_DCOL," +
			"\t\tNVL(CTO.CTO_NDO,'') CTO_NDO," +
			"\t\tNVL (TO_CHAR(CTO.CTO_DPV,'DD/MM/YYYY'), '') CTO_DPV, " +
			"\t\tNVL (TO_CHAR(CTO.CTO_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CTO_DAL, " +
			"\t\tNVL (CTO.CTO_SIT,'') CTO_SIT, " +
			"\t\tNVL (CTO.CTO_UPA,'') CTO_UPA, " +
			"\t\tNVL (CTO.CTO_TAA,'') CTO_TAA, " +
			"\t\tNVL (CTO.CTO_RES,'') CTO_RES, " +
			"\t\tNVL (CTO.CTO_TFM,'') CTO_TFM, " +
			"\t\tNVL (CTO.CTO_NDE,'') CTO_NDE, " +
			"\t\tNVL (CTO.CTO_NDA,'') CTO_NDA, " +
			"\t\tNVL (CTO.CTO_TAC,'') CTO_TAC, " +
			"\t\tNVL (CTO.CTO_CMD,'') CTO_CMD, " +
			"\t\tNVL (CTO.CTO_TAS,'') CTO_TAS, " +
			"\t\tNVL (CTO.CTO_MUT,'') CTO_MUT, " +
			"\t\tNVL (CTO.CTO_PCL,'') CTO_PCL, " +
			"\t\tNVL (CTO.CTO_IDC,'') CTO_IDC, " +
			"\t\tNVL (CTO.CTO_JUS,'') CTO_JUS, " +
			"\t\tNVL (TO_CHAR(CTO.CTO_DFP,'DD/MM/YYYY HH24:MI:SS'), '') CTO_DFP, " +
			"\t\tNVL (CTO.CTO_PRP,'') CTO_PRP, " +
			"\t\tNVL (CTO.CTO_TPR,'') CTO_TPR, " +
			"\t\tNVL (TO_CHAR(CTO.CTO_DPP,'DD/MM/YYYY HH24:MI:SS'), '') CTO_DPP, " +
			"\t\tNVL (CTO.CTO_MFA,'') CTO_MFA, " +
			"\t\tNVL (CTO.CTO_MFD,'') CTO_MFD, " +
			"\t\tNVL (CTO.CTO_CAT,'') CTO_CAT, " +
			"\t\tNVL (CTO.CTO_ICO,'') CTO_ICO, " +
			"\t\tNVL (CTO.CTO_IDCOM,'') CTO_IDCOM, " +
			"\t\tNVL (CTO.CTO_CMP,'') CTO_CMP, " +
			"\t\tNVL (CTO.CTO_JIT,'') CTO_JIT, " +
			"\t\tNVL (EIT.EIT_CTC,'') EIT_CTC, " +
			"\t\tNVL (EIT.EIT_IREC,'') EIT_IREC, " +
			"\t\tNVL (CTO.CTO_NPUB,'') CTO_NPUB, " +
			"\t\tNVL (CTO.CTO_IDP,'') CTO_IDP, " +
			"\t\tNVL (CTO.OEIT_CAI,'') OEIT_CAI " +

			"FROM SICTBCTO CTO, SICTBGNO1 GNO1, SICTBGNO2 GNO2, SICTBGNO3 GNO3, SICTBCNO CNO, SICTBEIT EIT "
			;

	/**
	 * CARGA TODOS LOS DATOS DE LA TABLA
	 */
	public List findAll() throws IcamModelException {
		// Passes a new, empty Atsictbcto rather than null, so whatever getSearchConditions derives
		// from an empty object still becomes part of the WHERE clause.
		return find ( new Atsictbcto() );
	}
	/**
	 * CARGA TODOS LOS DATOS DE LA TABLA
	 */
	public List findAll(Connection connexio) throws IcamModelException {
		try {
			// Only DAOExeption is translated here. The message is kept, but the error code and
			// cause are dropped when it becomes an IcamModelException.
			return find(connexio , new Atsictbcto());
		} catch (DAOExeption e) {
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		}
	}
	/**
	 * CARGA TODOS LOS DATOS DE LA TABLA APLICANDO UN FILTRO
	 */
	public List find(Atsictbcto poAtsictbcto) throws IcamModelException {
		// This connection belongs to this method alone. It is closed in the finally block whether
		// the query succeeds or fails.
		Connection connexio = IcamDbManager.openConnection();
		List results = new ArrayList();
		try {
			results = find(connexio , poAtsictbcto );
		} catch (DAOExeption e) {
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		} finally {
			if (connexio != null){
				try {
					connexio.close();
				}catch (SQLException e) {
					// A failure while closing is logged but not thrown, so the results already
					// read are still returned.
					log.error("Error tancant la connexio");
				}
			}
		}
		return results;

	}

	public List find(Connection connexio , Atsictbcto poAtsictbcto) throws DAOExeption{

		// The (+) marks are Oracle's outer-join syntax. A CTO row is kept even when it has no
		// matching GNO1, GNO2, GNO3 or CNO row, and those descriptions then come back null. The
		// join to EIT is an inner join, so CTO rows with no EIT row are left out.
		String query=QUERY_FIND + " WHERE CTO.GNO1_GOL=GNO1.GNO1_GOL(+)" +
			" AND CTO.GNO2_GOL=GNO2.GNO2_GOL(+)" +
			" AND CTO.GNO3_GOL=GNO3.GNO3_GOL(+)" +
			" AND CTO.CTO_COL=CNO.CNO_COL(+)" +
			" AND CTO.EIT_NSRE=EIT.EIT_NSRE";

		// With a null filter, only the join conditions apply and every joined row is returned.
		if ( poAtsictbcto != null ) {

			Vector condicions = getSearchConditions(poAtsictbcto);
			// Each condition from getSearchConditions is added with its own AND. For example,
			// conditions A and B give "... AND CTO.EIT_NSRE=EIT.EIT_NSRE AND A AND B". An empty
			// vector leaves only the joins.
			if ( condicions.size() > 0 )
				query += " AND " + condicions.get(0);

			for ( int i = 1;  i < condicions.size();  i++ )
				query += " AND " + condicions.get(i);
		}
		// executeQueryList receives the caller's connection, and this method does not close it.
		return executeQueryList(Atsictbcto.class,query,connexio);
	}

	/**
	 * Looks up one row by CEI_NSRE and EIT_NSRE, using bind variables. The returned Vector holds
	 * either zero or one Atsictbcto.
	 */
	public Vector selectsictbcto(Connection connOracle_, Atsictbcto poAtsictbcto) throws DAOExeption {
		Vector vecResult = new Vector();
		Atsictbcto Resultado = null;
		_atsictbcto = poAtsictbcto;

		PreparedStatement stmt = null;
		ResultSet result = null;
		StringBuffer queryStr = new StringBuffer();

		queryStr.append(QUERY_FIND);

		// The placeholders are filled in order below: the first with the CEI_NSRE value and the
		// second with the EIT_NSRE value. Swapping these two appends would swap the keys.
		queryStr.append(" WHERE CTO.CEI_NSRE= ?");
		queryStr.append(" AND CTO.EIT_NSRE= ?");

		// These are the same outer joins that find uses, so both paths return the same columns for
		// a given row.
		queryStr.append(" AND CTO.GNO1_GOL=GNO1.GNO1_GOL(+)");
		queryStr.append(" AND CTO.GNO2_GOL=GNO2.GNO2_GOL(+)");
		queryStr.append(" AND CTO.GNO3_GOL=GNO3.GNO3_GOL(+)");
		queryStr.append(" AND CTO.CTO_COL=CNO.CNO_COL(+)");

		queryStr.append(" AND CTO.EIT_NSRE=EIT.EIT_NSRE");

		try{
			stmt = connOracle_.prepareStatement(queryStr.toString());
			stmt.setString(1, _atsictbcto.get_cei_nsre());
			stmt.setString(2, _atsictbcto.get_eit_nsre());
			result = stmt.executeQuery();
			// This is an if, not a loop, so only the first matching row is copied even if the key
			// pair matched several rows.
			if (result.next()){
				Resultado = new Atsictbcto();
				Resultado.set_eit_nsre(result.getString("EIT_NSRE"));
				Resultado.set_cei_nsre(result.getString("CEI_NSRE"));
				Resultado.set_cto_tdi(result.getString("CTO_TDI"));
				Resultado.set_cto_cdi(result.getString("CTO_CDI"));

				Resultado.set_gno1_gol(result.getString("GNO1_GOL"));
				Resultado.set_gno2_gol(result.getString("GNO2_GOL"));
				Resultado.set_gno3_gol(result.getString("GNO3_GOL"));

				Resultado.set_cto_col(result.getString("CTO_COL"));

				Resultado.set_cto_ndo(result.getString("CTO_NDO"));
				Resultado.set_cto_dpv(result.getString("CTO_DPV"));
				Resultado.set_cto_dal(result.getString("CTO_DAL"));
				Resultado.set_cto_sit(result.getString("CTO_SIT"));
				Resultado.set_cto_upa(result.getString("CTO_UPA"));
				Resultado.set_cto_taa(result.getString("CTO_TAA"));
				Resultado.set_cto_res(result.getString("CTO_RES"));
				Resultado.set_cto_tfm(result.getString("CTO_TFM"));
				Resultado.set_cto_nde(result.getString("CTO_NDE"));
				Resultado.set_cto_nda(result.getString("CTO_NDA"));
				Resultado.set_cto_tac(result.getString("CTO_TAC"));
				Resultado.set_cto_cmd(result.getString("CTO_CMD"));
				Resultado.set_cto_tas(result.getString("CTO_TAS"));
				Resultado.set_cto_mut(result.getString("CTO_MUT"));
				Resultado.set_cto_pcl(result.getString("CTO_PCL"));
				Resultado.set_cto_idc(result.getString("CTO_IDC"));
				Resultado.set_cto_jus(result.getString("CTO_JUS"));
				Resultado.set_cto_dfp(result.getString("CTO_DFP"));
				Resultado.set_cto_prp(result.getString("CTO_PRP"));
				Resultado.set_cto_tpr(result.getString("CTO_TPR"));
				Resultado.set_cto_dpp(result.getString("CTO_DPP"));
				Resultado.set_cto_mfa(result.getString("CTO_MFA"));
				Resultado.set_cto_mfd(result.getString("CTO_MFD"));
				Resultado.set_cto_cat(result.getString("CTO_CAT"));
				Resultado.set_cto_ico(result.getString("CTO_ICO"));
				Resultado.set_cto_idcom(result.getString("CTO_IDCOM"));
				Resultado.set_cto_cmp(result.getString("CTO_CMP"));
				Resultado.set_cto_jit(result.getString("CTO_JIT"));

				// The description columns from the joined tables are null when the outer join
				// found no row. CNO_DCOL is stored through set_cto_dcol.
				Resultado.set_gno1_dgol(result.getString("GNO1_DGOL"));
				Resultado.set_gno2_dgol(result.getString("GNO2_DGOL"));
				Resultado.set_gno3_dgol(result.getString("GNO3_DGOL"));
				Resultado.set_cto_dcol(result.getString("CNO_DCOL"));

				Resultado.set_eit_ctc(result.getString("EIT_CTC"));
				Resultado.set_eit_irec(result.getString("EIT_IREC"));

				Resultado.set_cto_npub(result.getString("CTO_NPUB"));

				Resultado.set_cto_idp(result.getString("CTO_IDP"));
				Resultado.set_oeit_cai(result.getString("OEIT_CAI"));


				vecResult.addElement(Resultado);
			}
			log.debug(getClass().getName() + ": Select ok");
		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			// The failing SQL text is appended to the exception message to help diagnose the
			// error. Its placeholders are not filled with the bound values.
			throw new DAOExeption(se.getMessage() + queryStr , se.getErrorCode());
		} finally{
			// The result set is closed before its statement. A failure on either close is logged,
			// so it never hides the outcome of the query.
			if (result != null){
				try {
					result.close();
				} catch (SQLException e) {
					icamLog.error("Error tancant result set " + e.getMessage() , e);
				}
				result =null;
			}
			if (stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement"+e.getMessage() , e);
				}
				stmt =null;
			}
		}
		return vecResult;
	}

	/**
	 * Builds the INSERT as one literal SQL string. The values follow the column list position by
	 * position, so adding or moving a column means changing both in step. Each getter used with
	 * equals must return non-null, or building the string throws NullPointerException before
	 * anything reaches the database.
	 */
	public void insertsictbcto(Connection connOracle_, Atsictbcto poAtsictbcto, boolean isNouDecret) throws DAOExeption{
		_atsictbcto = poAtsictbcto;
		Statement stmt = null;

		StringBuffer queryStr = new StringBuffer();
		queryStr.append("INSERT INTO SICTBCTO(EIT_NSRE, CEI_NSRE, CTO_TDI, CTO_CDI, GNO1_GOL, GNO2_GOL, GNO3_GOL, CTO_COL, CTO_NDO, CTO_DPV, CTO_TAS, CTO_ICO, CTO_TPR, CTO_CMD, CTO_SIT, CTO_CAT, CTO_CMP, CTO_DFP, CTO_DPP, CTO_IDC, CTO_JIT, CTO_JUS, CTO_MFA, CTO_MFD, CTO_MUT, CTO_NDA, CTO_NDE, CTO_PCL, CTO_PRP, CTO_RES, CTO_TAA, CTO_TAC, CTO_TFM, CTO_UPA) ");
		queryStr.append("VALUES (");
		// Empty strings become SQL null; other values are passed through Append_SingleQuote and
		// wrapped in quotes. For example, "" gives null and "X" gives 'X'. Most of the columns
		// below follow this same pattern.
		queryStr.append(_atsictbcto.get_eit_nsre().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_eit_nsre()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cei_nsre().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cei_nsre()) + "'");
		queryStr.append(",");

		// CTO_TDI and CTO_CDI are always quoted, even when empty. No equals check is made, so a
		// null value here does not throw.
		queryStr.append("'" + Append_SingleQuote(_atsictbcto.get_cto_tdi()) + "',");
		queryStr.append("'" + Append_SingleQuote(_atsictbcto.get_cto_cdi()) + "',");
		queryStr.append(_atsictbcto.get_gno1_gol().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_gno1_gol()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_gno2_gol().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_gno2_gol()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_gno3_gol().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_gno3_gol()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_col().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_col()) + "'");
		queryStr.append(",");
		// CTO_NDO is the one column where an empty value gives 0 instead of null. Any non-empty
		// value is sent quoted.
		queryStr.append(_atsictbcto.get_cto_ndo().equals("")?"0":"'" + Append_SingleQuote(_atsictbcto.get_cto_ndo()) + "'");
		queryStr.append(",");
		// Date text is parsed with a pattern that includes the time. Select returns CTO_DPV with
		// day precision, so a value read by selectsictbcto may not match this pattern.
		queryStr.append(_atsictbcto.get_cto_dpv().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atsictbcto.get_cto_dpv()) + "','DD/MM/YYYY HH24:MI:SS')");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_tas().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_tas()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_ico().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_ico()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_tpr().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_tpr()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_cmd().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_cmd()) + "'");
		queryStr.append(",");
		// The CTO_SIT column is set from the flag, not from the object: PEN when true, PEA when
		// false. Any CTO_SIT value on the object is ignored.
		if (isNouDecret) {
			queryStr.append("'" + Append_SingleQuote("PEN") + "',");
		} else {
			queryStr.append("'" + Append_SingleQuote("PEA") + "',");
		}
		queryStr.append(_atsictbcto.get_cto_cat().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_cat()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_cmp().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_cmp()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_dfp().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atsictbcto.get_cto_dfp()) + "','DD/MM/YYYY HH24:MI:SS')");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_dpp().equals("")?"null":"TO_DATE('" + Append_SingleQuote(_atsictbcto.get_cto_dpp()) + "','DD/MM/YYYY HH24:MI:SS')");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_idc().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_idc()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_jit().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_jit()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_jus().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_jus()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_mfa().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_mfa()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_mfd().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_mfd()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_mut().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_mut()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_nda().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_nda()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_nde().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_nde()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_pcl().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_pcl()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_prp().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_prp()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_res().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_res()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_taa().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_taa()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_tac().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_tac()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_tfm().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_tfm()) + "'");
		queryStr.append(",");
		queryStr.append(_atsictbcto.get_cto_upa().equals("")?"null":"'" + Append_SingleQuote(_atsictbcto.get_cto_upa()) + "'");
		queryStr.append(")");
		try{
			stmt = connOracle_.createStatement();
			// Runs on the caller's connection. Whether the insert is committed depends on how that
			// connection is set up.
			stmt.executeUpdate(queryStr.toString());
			log.debug(getClass().getName() + ": Insert ok");
		} catch (SQLException se) {
			// Unlike selectsictbcto, the SQL text goes only to the log, and the exception carries
			// just the database message and error code.
			log.error(se.getMessage()+" "+queryStr , se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally{
			if (stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement"+e.getMessage() , e);
				}
				stmt =null;
			}
		}
	}

	/**
	 * Removes every row matching both CEI_NSRE and EIT_NSRE, using bind variables. The number of
	 * rows deleted is ignored, so a key pair that matches nothing completes without error.
	 */
	public void deletesictbcto(Connection connOracle_, Atsictbcto poAtsictbcto) throws DAOExeption{
		_atsictbcto = poAtsictbcto;
		PreparedStatement stmt = null;

		String queryStr = "DELETE FROM SICTBCTO " +
		"WHERE CEI_NSRE= ?" +
		" AND " +
		"EIT_NSRE= ?"
		;
		try{
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atsictbcto.get_cei_nsre());
			stmt.setString(2, _atsictbcto.get_eit_nsre());
			stmt.executeUpdate();
			log.debug(getClass().getName() + ": Delete ok");
		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			// The SQLException is converted to a DAOExeption with its message and error code, so
			// callers see only DAOExeption. The statement is still closed in the finally block.
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		} finally{
			if (stmt != null){
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement"+e.getMessage() , e);
				}
				stmt =null;
			}
		}
	}



}
