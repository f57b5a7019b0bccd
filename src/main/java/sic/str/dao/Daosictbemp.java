/*
 * Reads, inserts, updates and deletes rows of the Oracle table sictbemp, keyed by EMP_NSRE, and
 * maps each row to and from an Atsictbemp whose fields are all strings. findById gets a connection
 * from ConnectionDispenserThread and passes it to the overload that takes a connection; that
 * overload sends a probe holding only the key through selectsictbemp. Insert, update and delete
 * run a single statement on a connection the caller supplies. Each public method stores its
 * Atsictbemp argument in the instance field _atsictbemp, and the date column EMP_DBL moves as text
 * in the pattern DD/MM/YYYY HH24:MI:SS in both directions.
 */
package sic.str.dao;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.str.at.Atsictbemp;

public class Daosictbemp extends DaoTabla
{
	public static Logger icamLog = Logger.getLogger(Daosictbemp.class);
	/**
	 * Holds the last Atsictbemp passed to or returned by this instance's methods, so every call on
	 * the same instance overwrites what the previous call left here.
	 */
	private Atsictbemp _atsictbemp = null;

	public Daosictbemp()
	{
	}

	/**
	 * Returns the row for emp_nsre using a connection from ConnectionDispenserThread. Any
	 * exception, including a DAOExeption from the inner lookup, is rewrapped into a new
	 * DAOExeption that carries only the message, so the SQL error code is not passed on.
	 */
	public Atsictbemp findById(String emp_nsre) throws DAOExeption
	{
		try
		{
			icamLog.debug("[Daosictbemp.findById] inici ");
			Connection connexio = ConnectionDispenserThread.getConnection();
			// The result is kept in _atsictbemp before it is returned, so it replaces whatever an
			// earlier call stored there.
			_atsictbemp = findById(connexio, emp_nsre);
		} catch (Exception e)
		{
			icamLog.error("[Daosictbemp.findById] Error Exception "
					+ e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		}
		icamLog.debug("[Daosictbemp.findById] fi ");
		return _atsictbemp;
	}

	/**
	 * Never returns null: when no row matches, the caller gets a freshly constructed Atsictbemp
	 * instead of the probe, which still holds the key.
	 */
	public Atsictbemp findById(Connection connexio, String emp_nsre)
			throws DAOExeption
	{
		Atsictbemp atsictbemp = new Atsictbemp();
		atsictbemp.setStremp_nsre(emp_nsre);
		// selectsictbemp reads at most one row, so res has zero or one element and get(0) is the
		// only possible match.
		Vector res = selectsictbemp(connexio, atsictbemp);
		if (res == null || res.isEmpty())
			atsictbemp = new Atsictbemp();
		else
			atsictbemp = (Atsictbemp) res.get(0);
		return atsictbemp;
	}

	/**
	 * Reads only the EMP_NSRE of atsictbemp_ as the key and returns a Vector of zero or one
	 * Atsictbemp. Other fields of the argument do not narrow the query.
	 */
	public Vector selectsictbemp(Connection connOracle_, Atsictbemp atsictbemp_)
			throws DAOExeption
	{
		Vector vecResult = new Vector();
		Atsictbemp Resultado = null;
		// Only the key is taken from this shared field below; the assignment also leaves the probe
		// in place for later reads of _atsictbemp.
		_atsictbemp = atsictbemp_;
		PreparedStatement stmt = null;
		ResultSet result = null;
		// EMP_DBL is turned into text with TO_CHAR in the same pattern that the insert and update
		// feed to TO_DATE, so a date read here can be written back unchanged. EMP_CCC is selected
		// here even though update never sets it.
		String queryStr = " SELECT "
				+ "NVL(EMP_NSRE,'') EMP_NSRE,"
				+ "NVL(EMP_CIF,'') EMP_CIF, "
				+ "NVL(EMP_NEM,'') EMP_NEM,"
				+ "NVL(EMP_TVI,'') EMP_TVI, "
				+ "NVL(EMP_NVI,'') EMP_NVI,"
				+ "NVL(EMP_NVIA_I,'') EMP_NVIA_I, "
				+ "NVL(EMP_NVIA_F,'') EMP_NVIA_F,"
				+ "NVL(EMP_CPOR,'') EMP_CPOR, "
				+ "NVL(EMP_CPIS,'') EMP_CPIS,"
				+ "NVL(EMP_CDP,'') EMP_CDP, "
				+ "NVL(EMP_CLO,'') EMP_CLO,"
				+ "NVL(EMP_CPR,'') EMP_CPR, "
				+ "NVL(EMP_CAE,'') EMP_CAE,"
				+ "NVL(EMP_IBIS,'') EMP_IBIS, "
				+ "NVL(EMP_NQU,'') EMP_NQU,"
				+ "NVL(EMP_CES,'') EMP_CES, "
				+ "NVL(EMP_CPO,'') EMP_CPO,"
				+ "NVL(EMP_NTI_1,'') EMP_NTI_1, "
				+ "NVL(EMP_NTI_2,'') EMP_NTI_2,"
				+ "NVL(EMP_NAW,'') EMP_NAW, "
				+ "NVL (TO_CHAR(EMP_DBL,'DD/MM/YYYY HH24:MI:SS'), '') EMP_DBL, "
				+ "NVL(EMP_CUS_A,'') EMP_CUS_A,"
				+ "NVL(EMP_CUS_M,'') EMP_CUS_M, "
				+ "NVL(EMP_CBL,'') EMP_CBL, "
				+ "NVL( EMP_CCO, '') EMP_CCO, "
				+ " NVL( EMP_NCO, '') EMP_NCO, "
				+ "NVL( EMP_PCG, '') EMP_PCG, "
				+ "NVL( EMP_SCG, '') EMP_SCG, "
				+ "NVL(EMP_CCC, '') EMP_CCC "
				+ " FROM sictbemp" + " WHERE EMP_NSRE= ?";

		icamLog.debug("[Daosictbemp.selectsictbemp] Query ="
				+ queryStr);
		
		try
		{
			icamLog.debug("[Daosictbemp.selectsictbemp] inici ");
			stmt = connOracle_.prepareStatement(queryStr);
			// The key is bound as a parameter and is not concatenated into the SQL text.
			stmt.setString(1, _atsictbemp.getStremp_nsre());
			result = stmt.executeQuery();

			// A single if instead of a loop: when several rows share the key, only the first one
			// the driver returns is mapped.
			if (result.next())
			{
				Resultado = new Atsictbemp();
				Resultado.setStremp_nsre(result.getString("EMP_NSRE"));
				Resultado.setStremp_cif(result.getString("EMP_CIF"));
				Resultado.setStremp_nem(result.getString("EMP_NEM"));
				Resultado.setStremp_tvi(result.getString("EMP_TVI"));
				Resultado.setStremp_nvi(result.getString("EMP_NVI"));
				Resultado.setStremp_nvia_i(result.getString("EMP_NVIA_I"));
				Resultado.setStremp_nvia_f(result.getString("EMP_NVIA_F"));
				Resultado.setStremp_cpor(result.getString("EMP_CPOR"));
				Resultado.setStremp_cpis(result.getString("EMP_CPIS"));
				Resultado.setStremp_cdp(result.getString("EMP_CDP"));
				Resultado.setStremp_clo(result.getString("EMP_CLO"));
				Resultado.setStremp_cpr(result.getString("EMP_CPR"));
				Resultado.setStremp_cae(result.getString("EMP_CAE"));
				Resultado.setStremp_ibis(result.getString("EMP_IBIS"));
				Resultado.setStremp_nqu(result.getString("EMP_NQU"));
				Resultado.setStremp_ces(result.getString("EMP_CES"));
				Resultado.setStremp_cpo(result.getString("EMP_CPO"));
				Resultado.setStremp_nti_1(result.getString("EMP_NTI_1"));
				Resultado.setStremp_nti_2(result.getString("EMP_NTI_2"));
				Resultado.setStremp_naw(result.getString("EMP_NAW"));
				// EMP_DBL arrives as the formatted string produced by TO_CHAR, not as a date.
				Resultado.setStremp_dbl(result.getString("EMP_DBL"));
				Resultado.setStremp_cus_a(result.getString("EMP_CUS_A"));
				Resultado.setStremp_cus_m(result.getString("EMP_CUS_M"));
				Resultado.setStremp_cbl(result.getString("EMP_CBL"));
				Resultado.setStremp_cco(result.getString("EMP_CCO"));
				Resultado.setStremp_nco(result.getString("EMP_NCO"));
				Resultado.setStremp_pcg(result.getString("EMP_PCG"));
				Resultado.setStremp_scg(result.getString("EMP_SCG"));
				Resultado.setStremp_ccc(result.getString("EMP_CCC"));
				vecResult.addElement(Resultado);
			}
			icamLog.debug("[Daosictbemp.selectsictbemp] fi ");
			return vecResult;
		} catch (SQLException se)
		{
			icamLog.error("[Daosictbemp.selectsictbemp] Error SQLException "
					+ se.getMessage(), se);
			// The message passed on has the full query text appended, and the Oracle error code is
			// kept.
			throw new DAOExeption(se.getMessage() + queryStr, se
					.getErrorCode());
		}
		finally
		{
			if (result != null)
			{
				try
				{
					result.close();
				}
				catch (SQLException e)
				{
					icamLog.error("Error tancant result set "
							+ e.getMessage(), e);
				}
				result = null;
			}
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					icamLog.error(" Error tancant statement"
							+ e.getMessage(), e);
				}
				stmt = null;
			}

		}
	}

	/**
	 * Inserts one row built from atsictbemp_. Only the key and the date are bound parameters;
	 * every other column is written into the SQL text as a quoted literal after passing through
	 * Append_SingleQuote. EMP_CCC is always inserted as null.
	 */
	public void insertsictbemp(Connection connOracle_, Atsictbemp atsictbemp_)
			throws DAOExeption
	{
		_atsictbemp = atsictbemp_;
		PreparedStatement stmt = null;
		icamLog.debug("[Daosictbemp.insertsictbemp] inici ");
		// Column list and value list are matched by position, 29 each. The two ? marks are
		// numbered in the order they appear, so the key is parameter 1 and the date, wrapped in
		// TO_DATE, is parameter 2. Adding a bound column before EMP_DBL would shift these indices.
		String queryStr = " INSERT INTO sictbemp(EMP_NSRE,EMP_CIF,EMP_NEM,EMP_TVI, "
				+ "EMP_NVI,EMP_NVIA_I,EMP_NVIA_F,EMP_CPOR,EMP_CPIS,EMP_CDP, "
				+ "EMP_CLO,EMP_CPR,EMP_CAE,EMP_IBIS,EMP_NQU,EMP_CES,EMP_CPO, "
				+ "EMP_NTI_1,EMP_NTI_2,EMP_NAW,EMP_DBL,EMP_CUS_A,EMP_CUS_M, "
				+ "EMP_CBL, EMP_CCO, EMP_NCO, EMP_PCG, EMP_SCG, "
				+ "EMP_CCC"
			+ ") VALUES ( "
				+ "?"
				+ ","
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cif())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nem())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_tvi())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nvi())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nvia_i())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nvia_f())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cpor())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cpis())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cdp())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_clo())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cpr())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cae())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_ibis())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nqu())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_ces())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cpo())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nti_1())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nti_2())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_naw())
				+ "',"
				+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')"
				+ ","
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cus_a())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cus_m())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cbl())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_cco())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_nco())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_pcg())
				+ "',"
				+ "'"
				+ Append_SingleQuote(_atsictbemp.getStremp_scg())
				+ "',"
				+ " null"
			+ ")";

		try
		{
			stmt = connOracle_.prepareStatement(queryStr);
			// Empty key and empty date are stored as null
			stmt.setString(1, _atsictbemp.getStremp_nsre().equals("") ? null
					: _atsictbemp.getStremp_nsre());
			// The date string must follow DD/MM/YYYY HH24:MI:SS or TO_DATE raises an SQLException,
			// which is rethrown below as a DAOExeption. An empty string is bound as null, which
			// leaves EMP_DBL empty.
			stmt.setString(2, _atsictbemp.getStremp_dbl().equals("") ? null
					: _atsictbemp.getStremp_dbl());
			stmt.executeUpdate();
			icamLog.debug("[Daosictbemp.insertsictbemp] fi ");
		} catch (SQLException se)
		{
			// The assembled query is logged in full because the literal values are part of its
			// text, which shows exactly what was sent.
			icamLog.error("[Daosictbemp.insertsictbemp] Error query "
					+ queryStr);
			icamLog.error("[Daosictbemp.insertsictbemp] Error SQLException "
					+ se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					log.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}

		}
	}

	/**
	 * Deletes the row or rows whose EMP_NSRE equals the argument's key. The affected count is
	 * ignored, so deleting a key that is not in the table completes without error.
	 */
	public void deletesictbemp(Connection connOracle_, Atsictbemp atsictbemp_)
			throws DAOExeption
	{
		icamLog.debug("[Daosictbemp.deletesictbemp] inici ");
		_atsictbemp = atsictbemp_;
		PreparedStatement stmt = null;
		String queryStr = "DELETE" + " FROM sictbemp"
				+ " WHERE EMP_NSRE= ?";

		try
		{
			icamLog.debug("[Daosictbemp.deletesictbemp] inici ");
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atsictbemp.getStremp_nsre());
			stmt.executeUpdate();
			icamLog.debug("[Daosictbemp.deletesictbemp] fi ");
		} catch (SQLException se)
		{
			icamLog.error("[Daosictbemp.deletesictbemp] Error SQLException "
					+ se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					log.error(" Error tancant statement" + e.getMessage(), e);
				}
			}
			stmt = null;
		}
	}

	/**
	 * Rewrites every column except EMP_NSRE and EMP_CCC for the row matching the argument's key.
	 * As with insert, only the date and key are bound and all other values are embedded as quoted
	 * literals. A key with no row updates nothing and raises no error, because the update count is
	 * not checked.
	 */
	public void updatesictbemp(Connection connOracle_, Atsictbemp atsictbemp_)
			throws DAOExeption
	{
		_atsictbemp = atsictbemp_;
		PreparedStatement stmt = null;
		String queryStr = "UPDATE sictbemp SET ";
		queryStr += "EMP_CIF='"
				+ Append_SingleQuote(_atsictbemp.getStremp_cif()) + "',";
		queryStr += "EMP_NEM='" + Append_SingleQuote(_atsictbemp.getStremp_nem())
				+ "',";
		queryStr += "EMP_TVI='" + Append_SingleQuote(_atsictbemp.getStremp_tvi())
				+ "',";
		queryStr += "EMP_NVI='" + Append_SingleQuote(_atsictbemp.getStremp_nvi())
				+ "',";
		queryStr += "EMP_NVIA_I='"
				+ Append_SingleQuote(_atsictbemp.getStremp_nvia_i()) + "',";
		queryStr += "EMP_NVIA_F='"
				+ Append_SingleQuote(_atsictbemp.getStremp_nvia_f()) + "',";
		queryStr += "EMP_CPOR='"
				+ Append_SingleQuote(_atsictbemp.getStremp_cpor()) + "',";
		queryStr += "EMP_CPIS='"
				+ Append_SingleQuote(_atsictbemp.getStremp_cpis()) + "',";
		queryStr += "EMP_CDP='" + Append_SingleQuote(_atsictbemp.getStremp_cdp())
				+ "',";
		queryStr += "EMP_CLO='" + Append_SingleQuote(_atsictbemp.getStremp_clo())
				+ "',";
		queryStr += "EMP_CPR='" + Append_SingleQuote(_atsictbemp.getStremp_cpr())
				+ "',";
		queryStr += "EMP_CAE='" + Append_SingleQuote(_atsictbemp.getStremp_cae())
				+ "',";
		queryStr += "EMP_IBIS='"
				+ Append_SingleQuote(_atsictbemp.getStremp_ibis()) + "',";
		queryStr += "EMP_NQU='" + Append_SingleQuote(_atsictbemp.getStremp_nqu())
				+ "',";
		queryStr += "EMP_CES='" + Append_SingleQuote(_atsictbemp.getStremp_ces())
				+ "',";
		queryStr += "EMP_CPO='" + Append_SingleQuote(_atsictbemp.getStremp_cpo())
				+ "',";
		queryStr += "EMP_NTI_1='"
				+ Append_SingleQuote(_atsictbemp.getStremp_nti_1()) + "',";
		queryStr += "EMP_NTI_2='"
				+ Append_SingleQuote(_atsictbemp.getStremp_nti_2()) + "',";
		queryStr += "EMP_NAW='" + Append_SingleQuote(_atsictbemp.getStremp_naw())
				+ "',";
		// This ? comes before the one in the WHERE clause, so the date is parameter 1 and the key
		// is parameter 2.
		queryStr += "EMP_DBL="
				+ "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')" + ",";
		queryStr += "EMP_CUS_A='"
				+ Append_SingleQuote(_atsictbemp.getStremp_cus_a()) + "',";
		queryStr += "EMP_CUS_M='"
				+ Append_SingleQuote(_atsictbemp.getStremp_cus_m()) + "',";
		queryStr += "EMP_CBL='" + Append_SingleQuote(_atsictbemp.getStremp_cbl())
				+ "',";
		queryStr += "EMP_CCO='" + Append_SingleQuote(_atsictbemp.getStremp_cco())
				+ "',";
		queryStr += "EMP_NCO='" + Append_SingleQuote(_atsictbemp.getStremp_nco())
				+ "',";
		queryStr += "EMP_PCG='" + Append_SingleQuote(_atsictbemp.getStremp_pcg())
				+ "',";
		// The last SET entry has no trailing comma; any column appended after it must add one
		// here, or the statement breaks just before WHERE.
		queryStr += "EMP_SCG='" + Append_SingleQuote(_atsictbemp.getStremp_scg())
				+ "'";		
		queryStr += " WHERE ";
		queryStr += "EMP_NSRE= ?";
		try
		{
			icamLog.debug("[Daosictbemp.updatesictbemp] inici ");
			stmt = connOracle_.prepareStatement(queryStr);
			// Empty date is stored as null
			stmt.setString(1, _atsictbemp.getStremp_dbl().equals("") ? null
					: _atsictbemp.getStremp_dbl());
			// Unlike insert, an empty key is bound as an empty string and is not turned into null.
			stmt.setString(2, _atsictbemp.getStremp_nsre());
			stmt.executeUpdate();
			icamLog.debug("[Daosictbemp.updatesictbemp] fi ");
		} catch (SQLException se)
		{
			icamLog.error("[Daosictbemp.updatesictbemp] Error query "
					+ queryStr);
			icamLog.error("[Daosictbemp.updatesictbemp] Error SQLException "
					+ se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (SQLException e)
				{
					log.error(" Error tancant statement" + e.getMessage(), e);
				}
			}
			stmt = null;
		}
	}

}
