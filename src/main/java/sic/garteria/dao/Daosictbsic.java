/*
 * Reads, inserts, deletes and updates single rows of the Oracle table sictbsic, mapping each row
 * to and from an Atsictbsic whose fields are all strings. Each method stores its argument in the
 * shared _atsictbsic field and builds a literal SQL string from that object's getters. It runs the
 * string through a new Statement on the caller's Connection, then closes the Statement (and
 * ResultSet) in finally but leaves the Connection open for the caller. A row is found by five key
 * columns: CEI_NSRE, EIT_NSRE and SIC_NSRE unquoted, and SIC_CRAA and SIC_CSL quoted. Select,
 * delete and update share that same WHERE clause, and SQL failures are logged and rethrown as
 * DAOExeption carrying the SQLException's error code.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbsic;

/**
 * Append_SingleQuote and log are not declared in this class and come from DaoTabla.
 */
public class Daosictbsic extends DaoTabla
{

	/**
	 * Every public method overwrites this with its argument before reading it, so the instance the
	 * constructor creates is never read.
	 */
	private Atsictbsic _atsictbsic = null;
	/**
	 * Used only for failures while closing a ResultSet or Statement; all other messages go to log.
	 */
	public static Logger icamLog = Logger.getLogger(Daosictbsae.class);

	public Daosictbsic()
		{
			_atsictbsic = new Atsictbsic();
		}

	/**
	 * @param connOracle_
	 * @param atsictbsic_
	 * @return
	 * @throws DAOExeption
	 */
	public Vector selectsictbsic(Connection connOracle_, Atsictbsic atsictbsic_) throws DAOExeption
		{
			// Holds at most one Atsictbsic, because the result set is advanced once with if rather
			// than looped; an empty Vector means no row matched the key.
			Vector vecResult = new Vector();
			Atsictbsic Resultado = null;
			_atsictbsic = atsictbsic_;
			String queryStr = "";
			Statement stmt = null;
			ResultSet result = null;
			// Every column is wrapped in NVL, and SIC_DBL is formatted by TO_CHAR with the mask
			// DD/MM/YYYY HH24:MI:SS. That is the same mask insert and update pass to TO_DATE, so a
			// value read here can be written back unchanged. The three numeric keys are spliced in
			// unquoted and must hold numeric text; an empty one leaves "CEI_NSRE=  AND", which
			// Oracle rejects, surfacing as DAOExeption.
			queryStr =
				"SELECT NVL(EIT_NSRE,'') EIT_NSRE,NVL(CEI_NSRE,'') CEI_NSRE,NVL(SIC_NSRE,'') SIC_NSRE,NVL(SIC_CSL,'') SIC_CSL,NVL(SIC_CRAA,'') SIC_CRAA,NVL(SIC_NEM,'') SIC_NEM,NVL(SIC_DLO,'') SIC_DLO,NVL(SIC_CDP,'') SIC_CDP,NVL(SIC_DPRO,'') SIC_DPRO,NVL(SIC_DMUT,'') SIC_DMUT,NVL (TO_CHAR(SIC_DBL,'DD/MM/YYYY HH24:MI:SS'), '')"
					+" SIC_DBL,NVL(SIC_CIF,'') SIC_CIF,NVL(SIC_DDOM,'') SIC_DDOM,NVL(SIC_CLO,'') SIC_CLO,NVL(SIC_CPR,'') SIC_CPR,NVL(SIC_CMT,'') SIC_CMT,NVL(SIC_DLTR,'') SIC_DLTR,NVL(SIC_TEPA,'') SIC_TEPA,NVL(SIC_TVI,'') SIC_TVI,NVL(SIC_NVI,'') SIC_NVI,NVL(SIC_NVIA_INI,'') SIC_NVIA_INI,"
					+"NVL(SIC_NVIA_FI,'') SIC_NVIA_FI,NVL(SIC_IBIS,'') SIC_IBIS,NVL(SIC_NQU,'') SIC_NQU,NVL(SIC_CBL,'') SIC_CBL,NVL(SIC_CPOR,'') SIC_CPOR,NVL(SIC_CES,'') SIC_CES,NVL(SIC_CPIS,'') SIC_CPIS,NVL(SIC_CPO,'') SIC_CPO,NVL(SIC_CAE,'') SIC_CAE,NVL(SIC_DAC,'') SIC_DAC,NVL(SIC_CGC,'') SIC_CGC"
					+ " FROM sictbsic"
					+ " WHERE "
					+ "CEI_NSRE= "
					+ _atsictbsic.getStrcei_nsre()
					+ " AND "
					+ "EIT_NSRE= "
					+ _atsictbsic.getStreit_nsre()
					+ " AND "
					+ "SIC_CRAA= '"
					+ Append_SingleQuote(_atsictbsic.getStrsic_craa())
					+ "' AND "
					+ "SIC_CSL= '"
					+ Append_SingleQuote(_atsictbsic.getStrsic_csl())
					+ "' AND "
					+ "SIC_NSRE= "
					+ _atsictbsic.getStrsic_nsre();
			try
				{
					stmt = connOracle_.createStatement();
					result = stmt.executeQuery(queryStr);
					if (result.next())
						{
							// Fields are copied by column alias, so every alias in the SELECT list
							// must match the name given to getString here, or getString throws
							// SQLException.
							Resultado = new Atsictbsic();
							Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
							Resultado.setStrcei_nsre(result.getString("CEI_NSRE"));
							Resultado.setStrsic_nsre(result.getString("SIC_NSRE"));
							Resultado.setStrsic_csl(result.getString("SIC_CSL"));
							Resultado.setStrsic_craa(result.getString("SIC_CRAA"));
							Resultado.setStrsic_nem(result.getString("SIC_NEM"));
							Resultado.setStrsic_dlo(result.getString("SIC_DLO"));
							Resultado.setStrsic_cdp(result.getString("SIC_CDP"));
							Resultado.setStrsic_dpro(result.getString("SIC_DPRO"));
							Resultado.setStrsic_dmut(result.getString("SIC_DMUT"));
							Resultado.setStrsic_dbl(result.getString("SIC_DBL"));
							Resultado.setStrsic_cif(result.getString("SIC_CIF"));
							Resultado.setStrsic_ddom(result.getString("SIC_DDOM"));
							Resultado.setStrsic_clo(result.getString("SIC_CLO"));
							Resultado.setStrsic_cpr(result.getString("SIC_CPR"));
							Resultado.setStrsic_cmt(result.getString("SIC_CMT"));
							Resultado.setStrsic_dltr(result.getString("SIC_DLTR"));
							Resultado.setStrsic_tepa(result.getString("SIC_TEPA"));
							Resultado.setStrsic_tvi(result.getString("SIC_TVI"));
							Resultado.setStrsic_nvi(result.getString("SIC_NVI"));
							Resultado.setStrsic_nvia_ini(result.getString("SIC_NVIA_INI"));
							Resultado.setStrsic_nvia_fi(result.getString("SIC_NVIA_FI"));
							Resultado.setStrsic_ibis(result.getString("SIC_IBIS"));
							Resultado.setStrsic_nqu(result.getString("SIC_NQU"));
							Resultado.setStrsic_cbl(result.getString("SIC_CBL"));
							Resultado.setStrsic_cpor(result.getString("SIC_CPOR"));
							Resultado.setStrsic_ces(result.getString("SIC_CES"));
							Resultado.setStrsic_cpis(result.getString("SIC_CPIS"));
							Resultado.setStrsic_cpo(result.getString("SIC_CPO"));
							Resultado.setStrsic_cae(result.getString("SIC_CAE"));
							Resultado.setStrsic_dac(result.getString("SIC_DAC"));
							Resultado.setStrsic_cgc(result.getString("SIC_CGC"));

							vecResult.addElement(Resultado);
						}
					log.debug(this.getClass().getName() + ": Select ok");
					return vecResult;
				}
			catch (SQLException se)
				{
					log.error(se.getMessage(),se);
					// Unlike the other methods, the SQL text is appended to the exception message,
					// so the caller sees the failing SELECT.
					throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
					
				}
			finally
				{
					//tanco ResultSet
					if (result != null)
						{
							// Close failures are logged and swallowed so they cannot replace the
							// returned Vector or a DAOExeption already being thrown.
							try
								{
									result.close();
								}
							catch (SQLException e)
								{
									icamLog.error("Error tancant result set " + e.getMessage(),e);
								}
							result = null;
						}

					//tanco statement
					if (stmt != null)
						{
							// The Statement is closed after its ResultSet, the reverse of the
							// order in which they were opened.
							try
								{
									stmt.close();
								}
							catch (SQLException e)
								{
									icamLog.error(" Error tancant statement" + e.getMessage(),e);
								}
							stmt = null;
						}
				}
		}

	/**
	 * @param connOracle_
	 * @param atsictbsic_
	 * @throws DAOExeption
	 */
	public void insertsictbsic(Connection connOracle_, Atsictbsic atsictbsic_) throws DAOExeption
		{
			_atsictbsic = atsictbsic_;
			String queryStr = "";
			Statement stmt = null;
			// Values follow the 32-name column list position by position, so adding a column means
			// editing both lists in step. EIT_NSRE, CEI_NSRE, SIC_NSRE and SIC_CGC go in unquoted
			// and become SQL null when empty. SIC_DBL becomes null or TO_DATE, and every other
			// field is quoted after Append_SingleQuote. The equals("") checks call a method on
			// each getter's result, so a null there throws NullPointerException before any SQL
			// runs.
			queryStr =
				"INSERT INTO sictbsic(EIT_NSRE,CEI_NSRE,SIC_NSRE,SIC_CSL,SIC_CRAA,SIC_NEM,SIC_DLO,SIC_CDP,SIC_DPRO,SIC_DMUT,SIC_DBL,SIC_CIF,SIC_DDOM,SIC_CLO,SIC_CPR,SIC_CMT,SIC_DLTR,SIC_TEPA,SIC_TVI,SIC_NVI,SIC_NVIA_INI,SIC_NVIA_FI,SIC_IBIS,SIC_NQU,SIC_CBL,SIC_CPOR,SIC_CES,SIC_CPIS,SIC_CPO,SIC_CAE,SIC_DAC,SIC_CGC)"
					+ "VALUES ("
					+ (_atsictbsic.getStreit_nsre().equals("") ? "null" : _atsictbsic.getStreit_nsre())
					+ ","
					+ (_atsictbsic.getStrcei_nsre().equals("") ? "null" : _atsictbsic.getStrcei_nsre())
					+ ","
					+ (_atsictbsic.getStrsic_nsre().equals("") ? "null" : _atsictbsic.getStrsic_nsre())
					+ ","
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_csl())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_craa())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_nem())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_dlo())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cdp())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_dpro())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_dmut())
					+ "',"
					+ (_atsictbsic.getStrsic_dbl().equals("") ? "null"
							: "TO_DATE('" + _atsictbsic.getStrsic_dbl() + "','DD/MM/YYYY HH24:MI:SS')")
					+ ","
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cif())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_ddom())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_clo())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cpr())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cmt())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_dltr())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_tepa())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_tvi())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_nvi())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_nvia_ini())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_nvia_fi())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_ibis())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_nqu())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cbl())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cpor())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_ces())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cpis())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cpo())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_cae())
					+ "',"
					+ "'"
					+ Append_SingleQuote(_atsictbsic.getStrsic_dac())
					+ "',"
					+ (_atsictbsic.getStrsic_cgc().equals("") ? "null" : _atsictbsic.getStrsic_cgc())
					+ ")";

			try
				{
					stmt = connOracle_.createStatement();
					// The returned row count is ignored; success is judged only by the absence of
					// SQLException.
					stmt.executeUpdate(queryStr);
					log.debug(this.getClass().getName() + ": Insert ok");
				}
			catch (SQLException se)
				{
					// Here the statement text goes to the log rather than into the exception
					// message.
					log.error(se.getMessage() + " " + queryStr, se);
					throw new DAOExeption(se.getMessage(), se.getErrorCode());
				}
			finally
				{
					//tanco statement
					if (stmt != null)
						{
							try
								{
									stmt.close();
								}
							catch (SQLException e)
								{
									icamLog.error(" Error tancant statement" + e.getMessage(),e);
								}
							stmt = null;
						}
				}
		}

	/**
	 * @param connOracle_
	 * @param atsictbsic_
	 * @throws DAOExeption
	 */
	public void deletesictbsic(Connection connOracle_, Atsictbsic atsictbsic_) throws DAOExeption
		{

			_atsictbsic = atsictbsic_;
			String queryStr = "";
			Statement stmt = null;
			// Same five-key WHERE as selectsictbsic. A key that matches no row deletes nothing and
			// returns normally, with the zero count visible only in the debug log.
			queryStr =
				"DELETE FROM sictbsic"
					+ " WHERE "
					+ "CEI_NSRE= "
					+ _atsictbsic.getStrcei_nsre()
					+ " AND "
					+ "EIT_NSRE= "
					+ _atsictbsic.getStreit_nsre()
					+ " AND "
					+ "SIC_CRAA= '"
					+ Append_SingleQuote(_atsictbsic.getStrsic_craa())
					+ "' AND "
					+ "SIC_CSL= '"
					+ Append_SingleQuote(_atsictbsic.getStrsic_csl())
					+ "' AND "
					+ "SIC_NSRE= "
					+ _atsictbsic.getStrsic_nsre();

			try
				{
					stmt = connOracle_.createStatement();
					// With five key columns one row is expected, but the count is only logged and
					// not checked.
					int numRowsDeleted = stmt.executeUpdate(queryStr);
					log.debug(this.getClass().getName() + ": Delete ok. S'han esborrat " + numRowsDeleted + "registres.");
				}
			catch (SQLException se)
				{
					log.error(se.getMessage(),se);
					throw new DAOExeption(se.getMessage(), se.getErrorCode());
				}
			finally
				{
					//tanco statement
					if (stmt != null)
						{
							try
								{
									stmt.close();
								}
							catch (SQLException e)
								{
									icamLog.error(" Error tancant statement" + e.getMessage(),e);
								}
							stmt = null;
						}
				}
		}

	/**
	 * @param connOracle_
	 * @param atsictbsic_
	 * @throws DAOExeption
	 */
	public void updatesictbsic(Connection connOracle_, Atsictbsic atsictbsic_) throws DAOExeption
		{
			_atsictbsic = atsictbsic_;
			String queryStr = "";
			Statement stmt = null;
			// Rewrites all 27 non-key columns from the argument, so callers must pass a fully
			// populated Atsictbsic. A field left empty overwrites the stored value with '' or, for
			// SIC_CGC and SIC_DBL, with null. Key columns appear only in WHERE, so a row's key
			// cannot be changed here.
			queryStr = "UPDATE sictbsic SET ";
			queryStr += "SIC_CBL='" + Append_SingleQuote(_atsictbsic.getStrsic_cbl()) + "',";
			queryStr += "SIC_CPOR='" + Append_SingleQuote(_atsictbsic.getStrsic_cpor()) + "',";
			queryStr += "SIC_CES='" + Append_SingleQuote(_atsictbsic.getStrsic_ces()) + "',";
			queryStr += "SIC_CPIS='" + Append_SingleQuote(_atsictbsic.getStrsic_cpis()) + "',";
			queryStr += "SIC_CPO='" + Append_SingleQuote(_atsictbsic.getStrsic_cpo()) + "',";
			queryStr += "SIC_CAE='" + Append_SingleQuote(_atsictbsic.getStrsic_cae()) + "',";
			queryStr += "SIC_DAC='" + Append_SingleQuote(_atsictbsic.getStrsic_dac()) + "',";
			// SIC_CGC is written unquoted, as in insertsictbsic, so it must hold numeric text or
			// be empty.
			queryStr += "SIC_CGC=" + (_atsictbsic.getStrsic_cgc().equals("") ? "null" : _atsictbsic.getStrsic_cgc()) + ",";
			queryStr += "SIC_NEM='" + Append_SingleQuote(_atsictbsic.getStrsic_nem()) + "',";
			queryStr += "SIC_DLO='" + Append_SingleQuote(_atsictbsic.getStrsic_dlo()) + "',";
			queryStr += "SIC_CDP='" + Append_SingleQuote(_atsictbsic.getStrsic_cdp()) + "',";
			queryStr += "SIC_DPRO='" + Append_SingleQuote(_atsictbsic.getStrsic_dpro()) + "',";
			queryStr += "SIC_DMUT='" + Append_SingleQuote(_atsictbsic.getStrsic_dmut()) + "',";
			// Empty becomes null; otherwise the string must match DD/MM/YYYY HH24:MI:SS or TO_DATE
			// fails and the update throws DAOExeption.
			queryStr +=
				"SIC_DBL="
					+ (_atsictbsic.getStrsic_dbl().equals("")
						? "null"
						: "TO_DATE('" + _atsictbsic.getStrsic_dbl() + "','DD/MM/YYYY HH24:MI:SS')")
					+ ",";
			queryStr += "SIC_CIF='" + Append_SingleQuote(_atsictbsic.getStrsic_cif()) + "',";
			queryStr += "SIC_DDOM='" + Append_SingleQuote(_atsictbsic.getStrsic_ddom()) + "',";
			queryStr += "SIC_CLO='" + Append_SingleQuote(_atsictbsic.getStrsic_clo()) + "',";
			queryStr += "SIC_CPR='" + Append_SingleQuote(_atsictbsic.getStrsic_cpr()) + "',";
			queryStr += "SIC_CMT='" + Append_SingleQuote(_atsictbsic.getStrsic_cmt()) + "',";
			queryStr += "SIC_DLTR='" + Append_SingleQuote(_atsictbsic.getStrsic_dltr()) + "',";
			queryStr += "SIC_TEPA='" + Append_SingleQuote(_atsictbsic.getStrsic_tepa()) + "',";
			queryStr += "SIC_TVI='" + Append_SingleQuote(_atsictbsic.getStrsic_tvi()) + "',";
			queryStr += "SIC_NVI='" + Append_SingleQuote(_atsictbsic.getStrsic_nvi()) + "',";
			queryStr += "SIC_NVIA_INI='" + Append_SingleQuote(_atsictbsic.getStrsic_nvia_ini()) + "',";
			queryStr += "SIC_NVIA_FI='" + Append_SingleQuote(_atsictbsic.getStrsic_nvia_fi()) + "',";
			queryStr += "SIC_IBIS='" + Append_SingleQuote(_atsictbsic.getStrsic_ibis()) + "',";
			// The last SET item has no trailing comma because the WHERE clause follows directly.
			queryStr += "SIC_NQU='" + Append_SingleQuote(_atsictbsic.getStrsic_nqu()) + "'";
			queryStr += " WHERE ";
			// The key part matches selectsictbsic and deletesictbsic, so all three reach the same
			// row for the same Atsictbsic.
			queryStr += "CEI_NSRE= " + _atsictbsic.getStrcei_nsre() + " AND ";
			queryStr += "EIT_NSRE= " + _atsictbsic.getStreit_nsre() + " AND ";
			queryStr += "SIC_CRAA= '" + Append_SingleQuote(_atsictbsic.getStrsic_craa()) + "' AND ";
			queryStr += "SIC_CSL= '" + Append_SingleQuote(_atsictbsic.getStrsic_csl()) + "' AND ";
			queryStr += "SIC_NSRE= " + _atsictbsic.getStrsic_nsre() + "";

			try
				{
					stmt = connOracle_.createStatement();
					// The row count is discarded, so an update whose key matches no row completes
					// without error.
					stmt.executeUpdate(queryStr);
					log.debug(this.getClass().getName() + ": Update ok");
				}
			catch (SQLException se)
				{
					log.error(se.getMessage(), se);
					throw new DAOExeption(se.getMessage(), se.getErrorCode());
				}
			finally
				{
					//tanco statement
					if (stmt != null)
						{
							try
								{
									stmt.close();
								}
							catch (SQLException e)
								{
									// Logged and swallowed so a close failure does not hide a
									// DAOExeption from the try block.
									icamLog.error(" Error tancant statement" + e.getMessage(),e);
								}
							stmt = null;
						}
				}

		}
}
