/*
 * Reads and writes rows of the sictbcei table over JDBC, building each SQL statement as text. The
 * find methods take a fixed SELECT that returns every column as a string, with dates rendered as
 * 'DD/MM/YYYY HH24:MI:SS'. They add a WHERE clause made from inherited search conditions and pass
 * the query to an inherited list executor; one overload opens and closes its own connection.
 * selectsictbcei, insertsictbcei, deletesictbcei and updatesictbcei use a connection supplied by
 * the caller, first store their Atsictbcei argument in a shared field, and key rows on the
 * CEI_NSRE and EIT_NSRE pair. None of them commits, closes the given connection or reports how
 * many rows changed; failures surface as DAOExeption or IcamModelException.
 */
package sic.garteria.dao;

import Commons.DDBB.Tools.Util;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcei;

/**
 * The inherited members log, getSearchConditions, executeQueryList and Append_SingleQuote all come
 * from DaoTabla. An instance also carries mutable state in _atsictbcei, which the four table
 * methods overwrite on every call.
 */
public class Daosictbcei extends DaoTabla
{
	/**
	 * Used only in the finally blocks to report failures while closing a ResultSet or Statement.
	 * Every other message goes through the inherited log.
	 */
	public static Logger icamLog = Logger.getLogger(Daosictbcei.class);
	
	/**
	 * Holds the last Atsictbcei passed to selectsictbcei, insertsictbcei, deletesictbcei or
	 * updatesictbcei, and each of those methods reads its values from here rather than from the
	 * parameter. Two threads sharing one instance would therefore share this field.
	 */
	private Atsictbcei _atsictbcei = null;
	
	/**
	 * Every column is aliased to its own name, so the getString calls in selectsictbcei and the
	 * bean mapping in executeQueryList can read by that name. Date columns pass through TO_CHAR
	 * with the same mask that insert and update give to TO_DATE, so a value read here can be
	 * written back unchanged. The trailing space after the table name lets callers append "WHERE
	 * ..." directly; removing it would glue the table name to the keyword.
	 */
	private static final String QUERY_FIND = "SELECT " +
	"NVL(EIT_NSRE,'') EIT_NSRE," +
	"NVL(CEI_NSRE,'') CEI_NSRE," +
	"NVL (TO_CHAR(OEIT_DIV,'DD/MM/YYYY HH24:MI:SS'), '') OEIT_DIV," +
	"NVL(COL_CPR,'') COL_CPR," +
	"NVL(TAV_NSRE,'') TAV_NSRE," +
	"NVL(COL_DCCO,'') COL_DCCO," +
	"NVL(OEIT_TOEIT,'') OEIT_TOEIT," +
	"NVL (TO_CHAR(DGN_DIV,'DD/MM/YYYY HH24:MI:SS'), '') DGN_DIV," +
	"NVL(OEIT_COEIT,'') OEIT_COEIT," +
	"NVL(AVC_NSRE,'') AVC_NSRE," +
	"NVL (TO_CHAR(NOT_DEM,'DD/MM/YYYY HH24:MI:SS'), '') NOT_DEM," +
	"NVL(RCI_NIC,'') RCI_NIC," +
	"NVL(COL_NCM,'') COL_NCM," +
	"NVL(DGN_CDI,'') DGN_CDI," +
	"NVL(COL_CCGI,'') COL_CCGI," +
	"NVL(CEI_NPE_CIU,'') CEI_NPE_CIU," +
	"NVL(CEI_PCG_CIU,'') CEI_PCG_CIU," +
	"NVL(CEI_TVI_CIU,'') CEI_TVI_CIU," +
	"NVL(CEI_NVI_CIU,'') CEI_NVI_CIU," +
	"NVL(CEI_CLO_CIU,'') CEI_CLO_CIU," +
	"NVL(CEI_CPR_CIU,'') CEI_CPR_CIU," +
	"NVL(CEI_CDP_CIU,'') CEI_CDP_CIU," +
	"NVL(CEI_TCOMU,'') CEI_TCOMU," +
	"NVL (TO_CHAR(CEI_DCOMU,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DCOMU," +
	"NVL (TO_CHAR(CEI_DENR,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DENR," +
	"NVL (TO_CHAR(CEI_DREN,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DREN," +
	"NVL(CEI_OBS_OEIT,'') CEI_OBS_OEIT," +
	"NVL(CEI_TREA,'') CEI_TREA," +
	"NVL(CEI_NCOP_C,'') CEI_NCOP_C," +
	"NVL(CEI_NCOP_E,'') CEI_NCOP_E," +
	"NVL(CEI_NCB,'') CEI_NCB," +
	"NVL(CEI_TOEIT_E,'') CEI_TOEIT_E," +
	"NVL(CEI_COEIT_E,'') CEI_COEIT_E," +
	"NVL(CEI_NORG_E,'') CEI_NORG_E," +
	"NVL(CEI_CIP,'') CEI_CIP," +
	"NVL(CEI_NASS,'') CEI_NASS," +
	"NVL(CEI_TDI,'') CEI_TDI," +
	"NVL(CEI_NDID,'') CEI_NDID," +
	"NVL(CEI_SCG_CIU,'') CEI_SCG_CIU," +
	"NVL(CEI_NVIA_I_CIU,'') CEI_NVIA_I_CIU," +
	"NVL(CEI_NVIA_F_CIU,'') CEI_NVIA_F_CIU," +
	"NVL(CEI_IBIS_CIU,'') CEI_IBIS_CIU," +
	"NVL(CEI_NQU_CIU,'') CEI_NQU_CIU," +
	"NVL(CEI_CBL_CIU,'') CEI_CBL_CIU," +
	"NVL(CEI_CPOR_CIU,'') CEI_CPOR_CIU," +
	"NVL(CEI_CES_CIU,'') CEI_CES_CIU," +
	"NVL(CEI_CPIS_CIU,'') CEI_CPIS_CIU," +
	"NVL(CEI_CPO_CIU,'') CEI_CPO_CIU," +
	"NVL(CEI_DLO_CIU,'') CEI_DLO_CIU," +
	"NVL(CEI_DPRO_CIU,'') CEI_DPRO_CIU," +
	"NVL(CEI_NTE_CIU,'') CEI_NTE_CIU," +
	"NVL(CEI_LCFU,'') CEI_LCFU," +
	"NVL(CEI_NDDP,'') CEI_NDDP," +
	"NVL(CEI_NMDP,'') CEI_NMDP," +
	"NVL(CEI_RID,'') CEI_RID," +
	"NVL(CEI_RFD,'') CEI_RFD," +
	"NVL(CEI_TMP,'') CEI_TMP," +
	"NVL(CEI_PDI,'') CEI_PDI," +
	"NVL(CEI_CMCC,'') CEI_CMCC," +
	"NVL(CEI_MPAT,'') CEI_MPAT," +
	"NVL(CEI_ICPR,'') CEI_ICPR," +
	"NVL(CEI_NCOM,'') CEI_NCOM," +
	"NVL(CEI_NCOM_CAL,'') CEI_NCOM_CAL," +
	"NVL(CEI_OBS_ICAM,'') CEI_OBS_ICAM," +
	"NVL(CEI_NIA,'') CEI_NIA," +
	"NVL(CEI_DDADM,'') CEI_DDADM," +
	"NVL(CEI_NPCO_CIU,'') CEI_NPCO_CIU," +
	"NVL(CEI_NPCO_COL,'') CEI_NPCO_COL," +
	"NVL(CEI_DDOM_CIU,'') CEI_DDOM_CIU," +
	"NVL(CEI_DAD,'') CEI_DAD," +
	"NVL(CEI_CTCM,'') CEI_CTCM," +
	"NVL(CEI_CMRM,'') CEI_CMRM," +
	"NVL(CEI_TOEIT_RCA,'') CEI_TOEIT_RCA," +
	"NVL(CEI_COEIT_RCA,'') CEI_COEIT_RCA," +
	"NVL (TO_CHAR(CEI_DIV_RCA,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DIV_RCA," +
	"NVL(CEI_NDAR,'') CEI_NDAR," +
	"NVL (TO_CHAR(CEI_EIT_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CEI_EIT_DAL," +
	"NVL(CEI_EIT_MALT,'') CEI_EIT_MALT," +
	"NVL(CEI_EIT_NDA,'') CEI_EIT_NDA," +
	"NVL(CEI_NSRE_AP,'') CEI_NSRE_AP," +
	"NVL(CEI_TCD,'') CEI_TCD " +
	"FROM sictbcei ";
	
	/**
	 * Opens and closes its own connection through find(Atsictbcei). The filter comes from whatever
	 * conditions getSearchConditions yields for a newly constructed Atsictbcei.
	 */
	public List findAll() throws IcamModelException 
	{
		return find(new Atsictbcei());
	}
	
	/**
	 * Runs on the caller's connection and does not close it. A DAOExeption is logged and rethrown
	 * as an IcamModelException that carries only the original message, so the error code is lost
	 * at this boundary.
	 */
	public List findAll(Connection connexio) throws IcamModelException 
	{
		try 
		{
			return find(connexio, new Atsictbcei());
		} 
		catch (DAOExeption e) 
		{
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		}
	}
	
	/**
	 * Uses a connection obtained from IcamDbManager for exactly one query and always releases it
	 * in the finally block, whether the query succeeds or fails.
	 */
	public List find(Atsictbcei atsictbcei) throws IcamModelException 
	{
		Connection connexio = IcamDbManager.openConnection();
			// The empty list is returned only if control reaches the return. When find throws, the
			// exception propagates instead and the caller never sees this list.
			List results = new ArrayList();
		
		try
		{
			// The work is delegated to the connection-taking overload, so the query building lives
			// in one place.
			results = find(connexio, atsictbcei);
		} 
		catch (DAOExeption e) 
		{
			log.error("Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		} 
		finally
		{
			// The null check keeps the finally block from raising its own exception, which would
			// hide the one thrown from the try block.
			if (connexio != null)
			{
				try 
				{
					// A failure to close is only logged. The query's results, or the exception
					// from the try block, still win.
					connexio.close();
				} 
				catch (SQLException e) 
				{
					log.error("Error tancant la connexio");
				}
			}
		}
		
		return results;
	}
	
	/**
	 * Builds SELECT ... FROM sictbcei, then optionally WHERE c1 AND c2 ... from the search
	 * conditions. For example, with two conditions A and B the text becomes "... FROM sictbcei
	 * WHERE A AND B". With a null filter no WHERE is added and the whole table is queried.
	 */
	public List find(Connection connexio, Atsictbcei atsictbcei_ ) throws DAOExeption
	{
		String query = QUERY_FIND;
		
		if ( atsictbcei_ != null )
		{
			// Each element of the Vector is cast to String and spliced into the SQL as it stands.
			// The conditions must therefore already be complete SQL predicates, with any quoting
			// done.
			Vector condicions = getSearchConditions(atsictbcei_);
			
			if ( condicions.size() > 0 )
			{
				// The first condition gets WHERE and the loop below adds the rest with AND. With
				// exactly one condition the loop body never runs; with none, neither branch adds
				// anything.
				query += "WHERE "+ (String)condicions.get(0);
			}
			for ( int i = 1; i < condicions.size(); i++ )
			{
				query += " AND "+ (String)condicions.get(i);
			}
		}
		
		// Row-to-object mapping is left to the inherited executor, which receives the Atsictbcei
		// class so it can build one instance per row.
		return executeQueryList(Atsictbcei.class, query, connexio);
	}
	
	/**
	 * Looks up a single row by the CEI_NSRE and EIT_NSRE values of the argument. Returns a Vector
	 * holding one Atsictbcei, or an empty Vector when no row matches. The caller's connection
	 * stays open.
	 */
	public Vector selectsictbcei(Connection connOracle_,Atsictbcei atsictbcei_) throws DAOExeption {
		Vector vecResult = new Vector();
		Atsictbcei Resultado=null;
		// Must run before queryStr is built, because the key values below are read from the field,
		// not from the parameter.
		_atsictbcei = atsictbcei_;
		
		Statement stmt = null;
		ResultSet result = null;
		// Both key values go through Util.Nvl and then Append_SingleQuote before being placed
		// between single quotes. For example, keys "12" and "3" give "... FROM sictbcei WHERE
		// CEI_NSRE= '12' AND EIT_NSRE= '3'".
		String queryStr = QUERY_FIND +
			"WHERE CEI_NSRE= '"+
			Append_SingleQuote(Util.Nvl(_atsictbcei.getStrcei_nsre()))+
			"' AND "+
			"EIT_NSRE= '"+
			Append_SingleQuote(Util.Nvl(_atsictbcei.getStreit_nsre()))+"'";

		try {	
			stmt = connOracle_.createStatement();
			// A plain Statement is used, so the full SQL text built above is what the database
			// parses.
			result = stmt.executeQuery(queryStr); 
			
			// Reads with if rather than while, so at most the first returned row is mapped, even
			// if the key pair matches more than one row.
			if(result.next()){
				Resultado=new Atsictbcei();
				// Every column name read here must match an alias in QUERY_FIND. A name missing
				// from the SELECT list makes getString throw SQLException, which is turned into a
				// DAOExeption below.
				Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
				Resultado.setStrcei_nsre(result.getString("CEI_NSRE"));
				Resultado.setStroeit_div(result.getString("OEIT_DIV"));
				Resultado.setStrcol_cpr(result.getString("COL_CPR"));
				Resultado.setStrtav_nsre(result.getString("TAV_NSRE"));
				Resultado.setStrcol_dcco(result.getString("COL_DCCO"));
				Resultado.setStroeit_toeit(result.getString("OEIT_TOEIT"));
				Resultado.setStrdgn_div(result.getString("DGN_DIV"));
				Resultado.setStroeit_coeit(result.getString("OEIT_COEIT"));
				Resultado.setStravc_nsre(result.getString("AVC_NSRE"));
				Resultado.setStrnot_dem(result.getString("NOT_DEM"));
				Resultado.setStrrci_nic(result.getString("RCI_NIC"));
				Resultado.setStrcol_ncm(result.getString("COL_NCM"));
				Resultado.setStrdgn_cdi(result.getString("DGN_CDI"));
				Resultado.setStrcol_ccgi(result.getString("COL_CCGI"));
				Resultado.setStrcei_npe_ciu(result.getString("CEI_NPE_CIU"));
				Resultado.setStrcei_pcg_ciu(result.getString("CEI_PCG_CIU"));
				Resultado.setStrcei_tvi_ciu(result.getString("CEI_TVI_CIU"));
				Resultado.setStrcei_nvi_ciu(result.getString("CEI_NVI_CIU"));
				Resultado.setStrcei_clo_ciu(result.getString("CEI_CLO_CIU"));
				Resultado.setStrcei_cpr_ciu(result.getString("CEI_CPR_CIU"));
				Resultado.setStrcei_cdp_ciu(result.getString("CEI_CDP_CIU"));
				Resultado.setStrcei_tcomu(result.getString("CEI_TCOMU"));
				Resultado.setStrcei_dcomu(result.getString("CEI_DCOMU"));
				Resultado.setStrcei_denr(result.getString("CEI_DENR"));
				Resultado.setStrcei_dren(result.getString("CEI_DREN"));
				Resultado.setStrcei_obs_oeit(result.getString("CEI_OBS_OEIT"));
				Resultado.setStrcei_trea(result.getString("CEI_TREA"));
				Resultado.setStrcei_ncop_c(result.getString("CEI_NCOP_C"));
				Resultado.setStrcei_ncop_e(result.getString("CEI_NCOP_E"));
				Resultado.setStrcei_ncb(result.getString("CEI_NCB"));
				Resultado.setStrcei_toeit_e(result.getString("CEI_TOEIT_E"));
				Resultado.setStrcei_coeit_e(result.getString("CEI_COEIT_E"));
				Resultado.setStrcei_norg_e(result.getString("CEI_NORG_E"));
				Resultado.setStrcei_cip(result.getString("CEI_CIP"));
				Resultado.setStrcei_nass(result.getString("CEI_NASS"));
				Resultado.setStrcei_tdi(result.getString("CEI_TDI"));
				Resultado.setStrcei_ndid(result.getString("CEI_NDID"));
				Resultado.setStrcei_scg_ciu(result.getString("CEI_SCG_CIU"));
				Resultado.setStrcei_nvia_i_ciu(result.getString("CEI_NVIA_I_CIU"));
				Resultado.setStrcei_nvia_f_ciu(result.getString("CEI_NVIA_F_CIU"));
				Resultado.setStrcei_ibis_ciu(result.getString("CEI_IBIS_CIU"));
				Resultado.setStrcei_nqu_ciu(result.getString("CEI_NQU_CIU"));
				Resultado.setStrcei_cbl_ciu(result.getString("CEI_CBL_CIU"));
				Resultado.setStrcei_cpor_ciu(result.getString("CEI_CPOR_CIU"));
				Resultado.setStrcei_ces_ciu(result.getString("CEI_CES_CIU"));
				Resultado.setStrcei_cpis_ciu(result.getString("CEI_CPIS_CIU"));
				Resultado.setStrcei_cpo_ciu(result.getString("CEI_CPO_CIU"));
				Resultado.setStrcei_dlo_ciu(result.getString("CEI_DLO_CIU"));
				Resultado.setStrcei_dpro_ciu(result.getString("CEI_DPRO_CIU"));
				Resultado.setStrcei_nte_ciu(result.getString("CEI_NTE_CIU"));
				Resultado.setStrcei_lcfu(result.getString("CEI_LCFU"));
				Resultado.setStrcei_nddp(result.getString("CEI_NDDP"));
				Resultado.setStrcei_nmdp(result.getString("CEI_NMDP"));
				Resultado.setStrcei_rid(result.getString("CEI_RID"));
				Resultado.setStrcei_rfd(result.getString("CEI_RFD"));
				Resultado.setStrcei_tmp(result.getString("CEI_TMP"));
				Resultado.setStrcei_pdi(result.getString("CEI_PDI"));
				Resultado.setStrcei_cmcc(result.getString("CEI_CMCC"));
				Resultado.setStrcei_mpat(result.getString("CEI_MPAT"));
				Resultado.setStrcei_icpr(result.getString("CEI_ICPR"));
				Resultado.setStrcei_ncom(result.getString("CEI_NCOM"));
				Resultado.setStrcei_ncom_cal(result.getString("CEI_NCOM_CAL"));
				Resultado.setStrcei_obs_icam(result.getString("CEI_OBS_ICAM"));
				Resultado.setStrcei_nia(result.getString("CEI_NIA"));
				Resultado.setStrcei_ddadm(result.getString("CEI_DDADM"));
				Resultado.setStrcei_npco_ciu(result.getString("CEI_NPCO_CIU"));
				Resultado.setStrcei_npco_col(result.getString("CEI_NPCO_COL"));
				Resultado.setStrcei_ddom_ciu(result.getString("CEI_DDOM_CIU"));
				Resultado.setStrcei_dad(result.getString("CEI_DAD"));
				Resultado.setStrcei_ctcm(result.getString("CEI_CTCM"));
				Resultado.setStrcei_cmrm(result.getString("CEI_CMRM"));
				Resultado.setStrcei_toeit_rca(result.getString("CEI_TOEIT_RCA"));
				Resultado.setStrcei_coeit_rca(result.getString("CEI_COEIT_RCA"));
				Resultado.setStrcei_div_rca(result.getString("CEI_DIV_RCA"));
				Resultado.setStrcei_ndar(result.getString("CEI_NDAR"));
				Resultado.setStrcei_eit_dal(result.getString("CEI_EIT_DAL"));
				Resultado.setStrcei_eit_malt(result.getString("CEI_EIT_MALT"));
				Resultado.setStrcei_eit_nda(result.getString("CEI_EIT_NDA"));
				Resultado.setStrcei_nsre_ap(result.getString("CEI_NSRE_AP"));
				Resultado.setStrcei_tcd(result.getString("CEI_TCD"));

				// Added only after all setters have run, so the Vector never holds a half-filled
				// object.
				vecResult.addElement(Resultado);
			}
			
			log.debug(getClass().getName() + ": Select ok");
		}
		catch (SQLException se) {
			// Logged with the stack trace, then rethrown with the query text appended to the
			// message and the vendor error code kept.
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage()+queryStr, se.getErrorCode());
		} finally {
			// The ResultSet is closed before its Statement, and each close has its own try. A
			// failure on the first therefore still lets the second run.
			if ( result != null )
			{
				try 
				{
					result.close();
				}
				catch (SQLException e)
				{
					icamLog.error("Error tancant result set "+e.getMessage(),e);
				}
				// Clearing the local references after closing has no effect outside this method.
				result = null;
			}
			if (stmt!= null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement"+e.getMessage(),e);
					
				}
				stmt = null;
			}
		}
		// The Vector is returned only on the success path; an SQLException leaves through the
		// throw in the catch block instead.
		return vecResult;
	}

	/**
	 * Inserts one row built from every getter of the argument. Each value is encoded in one of
	 * three ways: nullable text becomes SQL null when it equals "", otherwise it is quoted. Dates
	 * become null or TO_DATE('v','DD/MM/YYYY HH24:MI:SS'). The remaining text is always quoted.
	 * Getters tested with equals must not return null, or a NullPointerException is raised before
	 * any SQL runs.
	 */
	public void insertsictbcei(Connection connOracle_,Atsictbcei atsictbcei_) throws DAOExeption{
		_atsictbcei = atsictbcei_;
		
		Statement stmt = null;
		// The column list and the VALUES list are matched purely by position. Adding, removing or
		// reordering a column in one list without the other shifts every later value into the
		// wrong column.
		String queryStr = "INSERT INTO "+
			"sictbcei"+
			"("+
			"EIT_NSRE,"+
			"CEI_NSRE,"+
			"OEIT_DIV,"+
			"COL_CPR,"+
			"TAV_NSRE,"+
			"COL_DCCO,"+
			"OEIT_TOEIT,"+
			"DGN_DIV,"+
			"OEIT_COEIT,"+
			"AVC_NSRE,"+
			"NOT_DEM,"+
			"RCI_NIC,"+
			"COL_NCM,"+
			"DGN_CDI,"+
			"COL_CCGI,"+
			"CEI_NPE_CIU,"+
			"CEI_PCG_CIU,"+
			"CEI_TVI_CIU,"+
			"CEI_NVI_CIU,"+
			"CEI_CLO_CIU,"+
			"CEI_CPR_CIU,"+
			"CEI_CDP_CIU,"+
			"CEI_TCOMU,"+
			"CEI_DCOMU,"+
			"CEI_DENR,"+
			"CEI_DREN,"+
			"CEI_OBS_OEIT,"+
			"CEI_TREA,"+
			"CEI_NCOP_C,"+
			"CEI_NCOP_E,"+
			"CEI_NCB,"+
			"CEI_TOEIT_E,"+
			"CEI_COEIT_E,"+
			"CEI_NORG_E,"+
			"CEI_CIP,"+
			"CEI_NASS,"+
			"CEI_TDI,"+
			"CEI_NDID,"+
			"CEI_SCG_CIU,"+
			"CEI_NVIA_I_CIU,"+
			"CEI_NVIA_F_CIU,"+
			"CEI_IBIS_CIU,"+
			"CEI_NQU_CIU,"+
			"CEI_CBL_CIU,"+
			"CEI_CPOR_CIU,"+
			"CEI_CES_CIU,"+
			"CEI_CPIS_CIU,"+
			"CEI_CPO_CIU,"+
			"CEI_DLO_CIU,"+
			"CEI_DPRO_CIU,"+
			"CEI_NTE_CIU,"+
			"CEI_LCFU,"+
			"CEI_NDDP,"+
			"CEI_NMDP,"+
			"CEI_RID,"+
			"CEI_RFD,"+
			"CEI_TMP,"+
			"CEI_PDI,"+
			"CEI_CMCC,"+
			"CEI_MPAT,"+
			"CEI_ICPR,"+
			"CEI_NCOM,"+
			"CEI_NCOM_CAL,"+
			"CEI_OBS_ICAM,"+
			"CEI_NIA,"+
			"CEI_DDADM,"+
			"CEI_NPCO_CIU,"+
			"CEI_NPCO_COL,"+
			"CEI_DDOM_CIU,"+
			"CEI_DAD,"+
			"CEI_CTCM,"+
			"CEI_CMRM,"+
			"CEI_TOEIT_RCA,"+
			"CEI_COEIT_RCA,"+
			"CEI_DIV_RCA,"+
			"CEI_NDAR,"+
			"CEI_EIT_DAL,"+
			"CEI_EIT_MALT,"+
			"CEI_EIT_NDA,"+
			"CEI_NSRE_AP,"+
			"CEI_TCD"+
			")"+
			"VALUES ("+
			(_atsictbcei.getStreit_nsre().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStreit_nsre())+"'")+","+
			
			
			(_atsictbcei.getStrcei_nsre().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nsre())+"'")+","+
			
			
			(_atsictbcei.getStroeit_div().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStroeit_div())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcol_cpr())+"',"+
			
			(_atsictbcei.getStrtav_nsre().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrtav_nsre())+"'")+","+
			
			
			(_atsictbcei.getStrcol_dcco().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcol_dcco())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStroeit_toeit())+"',"+
			
			(_atsictbcei.getStrdgn_div().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrdgn_div())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStroeit_coeit())+"',"+
			
			(_atsictbcei.getStravc_nsre().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStravc_nsre())+"'")+","+
			
			
			(_atsictbcei.getStrnot_dem().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrnot_dem())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			
			(_atsictbcei.getStrrci_nic().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrrci_nic())+"'")+","+
			
			
			(_atsictbcei.getStrcol_ncm().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcol_ncm())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrdgn_cdi())+"',"+
			
			(_atsictbcei.getStrcol_ccgi().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcol_ccgi())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_npe_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_pcg_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_tvi_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_nvi_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_clo_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cpr_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cdp_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_tcomu())+"',"+
			
			(_atsictbcei.getStrcei_dcomu().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_dcomu())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			
			(_atsictbcei.getStrcei_denr().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_denr())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			(_atsictbcei.getStrcei_dren().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_dren())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_obs_oeit())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_trea())+"',"+
			
			(_atsictbcei.getStrcei_ncop_c().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncop_c())+"'")+","+
			
			
			(_atsictbcei.getStrcei_ncop_e().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncop_e())+"'")+","+
			
			
			(_atsictbcei.getStrcei_ncb().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncb())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_toeit_e())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_coeit_e())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_norg_e())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cip())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_nass())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_tdi())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_ndid())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_scg_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_nvia_i_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_nvia_f_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_ibis_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_nqu_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cbl_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cpor_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_ces_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cpis_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cpo_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_dlo_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_dpro_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_nte_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_lcfu())+"',"+
			
			(_atsictbcei.getStrcei_nddp().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nddp())+"'")+","+
			
			
			(_atsictbcei.getStrcei_nmdp().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nmdp())+"'")+","+
			
			
			(_atsictbcei.getStrcei_rid().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_rid())+"'")+","+
			
			
			(_atsictbcei.getStrcei_rfd().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_rfd())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_tmp())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_pdi())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cmcc())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_mpat())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_icpr())+"',"+
			
			(_atsictbcei.getStrcei_ncom().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncom())+"'")+","+
			
			
			(_atsictbcei.getStrcei_ncom_cal().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncom_cal())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_obs_icam())+"',"+
			
			(_atsictbcei.getStrcei_nia().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nia())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_ddadm())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_npco_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_npco_col())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_ddom_ciu())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_dad())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_ctcm())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_cmrm())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_toeit_rca())+"',"+
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_coeit_rca())+"',"+
			
			(_atsictbcei.getStrcei_div_rca().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_div_rca())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			
			(_atsictbcei.getStrcei_ndar().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ndar())+"'")+","+
			
			
			(_atsictbcei.getStrcei_eit_dal().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_eit_dal())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_eit_malt())+"',"+
			
			(_atsictbcei.getStrcei_eit_nda().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_eit_nda())+"'")+","+
			
			
			(_atsictbcei.getStrcei_nsre_ap().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nsre_ap())+"'")+","+
			
			
			"'"+Append_SingleQuote(_atsictbcei.getStrcei_tcd())+"')";
		// The statement is created only after the whole SQL text is built, so an exception while
		// building it leaves nothing to close.
		try {
			stmt = connOracle_.createStatement();
			// The update count is ignored; success is assumed whenever no SQLException occurs.
			stmt.executeUpdate(queryStr); 
		log.debug(getClass().getName() + ": Insert ok");			
		}
		catch (SQLException se) {
			// Unlike selectsictbcei, the query text goes into the log entry here rather than into
			// the exception message. Callers see only the database message and error code.
			log.error(se.getMessage()+" "+queryStr,se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			// Only the Statement needs closing, because executeUpdate opens no ResultSet.
			if (stmt!= null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement"+e.getMessage(),e);
					
				}
				stmt = null;
			}
		}
	}
	
	/**
	 * Deletes rows matching the CEI_NSRE and EIT_NSRE pair of the argument. Zero matching rows is
	 * not reported, because the update count is not checked.
	 */
	public void deletesictbcei(Connection connOracle_,Atsictbcei atsictbcei_) throws DAOExeption
	{
		_atsictbcei = atsictbcei_;
		
		Statement stmt = null;
		// The key values are wrapped in Util.Nvl before quoting, as in selectsictbcei and
		// updatesictbcei. The same Atsictbcei therefore addresses the same row in select, delete
		// and update.
		String queryStr = "DELETE FROM "+
			"sictbcei"+
			" WHERE "+
			"CEI_NSRE= '"+
			Append_SingleQuote(Util.Nvl(_atsictbcei.getStrcei_nsre()))+
			"' AND "+
			"EIT_NSRE= '"+
			Append_SingleQuote(Util.Nvl(_atsictbcei.getStreit_nsre()))+"'";
		
		try {
			stmt = connOracle_.createStatement();
			// Runs on the caller's connection with no commit here, so whether the delete becomes
			// permanent depends on the connection's auto-commit setting or on the caller.
			stmt.executeUpdate(queryStr); 
			log.debug(getClass().getName() + ": Delete ok");
		}
		catch (SQLException se) {
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt!= null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement"+e.getMessage(),e);
					
				}
				stmt = null;
			}
		}
	}
	
	/**
	 * Rewrites every non-key column of the row addressed by CEI_NSRE and EIT_NSRE, with the same
	 * encoding rules as insertsictbcei. Fields the caller left at "" therefore become SQL null
	 * where the encoding allows it; there is no partial update.
	 */
	public void updatesictbcei(Connection connOracle_,Atsictbcei atsictbcei_) throws DAOExeption
	{
		_atsictbcei = atsictbcei_;
		
		Statement stmt = null;
		// Kept separate from the SET list so that the WHERE clause can be appended afterwards
		// without a leading comma problem.
		String queryStr = "UPDATE "+
			"sictbcei"+
			" SET ";
		// The assignments follow a different order from the INSERT column list, which is harmless
		// in SQL because each value is named by its column. The last assignment must end without a
		// comma, since WHERE follows directly. As an example, an empty getStrcei_eit_nda() yields
		// "CEI_EIT_NDA=null", and a value v yields "CEI_EIT_NDA='v'".
		queryStr += "CEI_EIT_DAL="+(_atsictbcei.getStrcei_eit_dal().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_eit_dal())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"CEI_EIT_MALT='"+Append_SingleQuote(_atsictbcei.getStrcei_eit_malt())+"',"+
			"CEI_EIT_NDA="+(_atsictbcei.getStrcei_eit_nda().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_eit_nda())+"'")+","+
			"OEIT_DIV="+(_atsictbcei.getStroeit_div().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStroeit_div())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"COL_CPR='"+Append_SingleQuote(_atsictbcei.getStrcol_cpr())+"',"+
			"TAV_NSRE="+(_atsictbcei.getStrtav_nsre().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrtav_nsre())+"'")+","+
			"COL_DCCO="+(_atsictbcei.getStrcol_dcco().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcol_dcco())+"'")+","+
			"OEIT_TOEIT='"+Append_SingleQuote(_atsictbcei.getStroeit_toeit())+"',"+
			"DGN_DIV="+(_atsictbcei.getStrdgn_div().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrdgn_div())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"OEIT_COEIT='"+Append_SingleQuote(_atsictbcei.getStroeit_coeit())+"',"+
			"AVC_NSRE="+(_atsictbcei.getStravc_nsre().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStravc_nsre())+"'")+","+
			"NOT_DEM="+(_atsictbcei.getStrnot_dem().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrnot_dem())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"RCI_NIC="+(_atsictbcei.getStrrci_nic().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrrci_nic())+"'")+","+
			"COL_NCM="+(_atsictbcei.getStrcol_ncm().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcol_ncm())+"'")+","+
			"DGN_CDI='"+Append_SingleQuote(_atsictbcei.getStrdgn_cdi())+"',"+
			"COL_CCGI="+(_atsictbcei.getStrcol_ccgi().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcol_ccgi())+"'")+","+
			"CEI_NPE_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_npe_ciu())+"',"+
			"CEI_PCG_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_pcg_ciu())+"',"+
			"CEI_TVI_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_tvi_ciu())+"',"+
			"CEI_NVI_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_nvi_ciu())+"',"+
			"CEI_NDAR="+(_atsictbcei.getStrcei_ndar().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ndar())+"'")+","+
			"CEI_ICPR='"+Append_SingleQuote(_atsictbcei.getStrcei_icpr())+"',"+
			"CEI_NCOM="+(_atsictbcei.getStrcei_ncom().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncom())+"'")+","+
			"CEI_NCOM_CAL="+(_atsictbcei.getStrcei_ncom_cal().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncom_cal())+"'")+","+
			"CEI_OBS_ICAM='"+Append_SingleQuote(_atsictbcei.getStrcei_obs_icam())+"',"+
			"CEI_NIA="+(_atsictbcei.getStrcei_nia().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nia())+"'")+","+
			"CEI_DDADM='"+Append_SingleQuote(_atsictbcei.getStrcei_ddadm())+"',"+
			"CEI_NPCO_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_npco_ciu())+"',"+
			"CEI_NPCO_COL='"+Append_SingleQuote(_atsictbcei.getStrcei_npco_col())+"',"+
			"CEI_DDOM_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_ddom_ciu())+"',"+
			"CEI_DAD='"+Append_SingleQuote(_atsictbcei.getStrcei_dad())+"',"+
			"CEI_CTCM='"+Append_SingleQuote(_atsictbcei.getStrcei_ctcm())+"',"+
			"CEI_CMRM='"+Append_SingleQuote(_atsictbcei.getStrcei_cmrm())+"',"+
			"CEI_TOEIT_RCA='"+Append_SingleQuote(_atsictbcei.getStrcei_toeit_rca())+"',"+
			"CEI_COEIT_RCA='"+Append_SingleQuote(_atsictbcei.getStrcei_coeit_rca())+"',"+
			"CEI_DIV_RCA="+(_atsictbcei.getStrcei_div_rca().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_div_rca())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"CEI_TOEIT_E='"+Append_SingleQuote(_atsictbcei.getStrcei_toeit_e())+"',"+
			"CEI_COEIT_E='"+Append_SingleQuote(_atsictbcei.getStrcei_coeit_e())+"',"+
			"CEI_NORG_E='"+Append_SingleQuote(_atsictbcei.getStrcei_norg_e())+"',"+
			"CEI_CIP='"+Append_SingleQuote(_atsictbcei.getStrcei_cip())+"',"+
			"CEI_NASS='"+Append_SingleQuote(_atsictbcei.getStrcei_nass())+"',"+
			"CEI_TDI='"+Append_SingleQuote(_atsictbcei.getStrcei_tdi())+"',"+
			"CEI_NDID='"+Append_SingleQuote(_atsictbcei.getStrcei_ndid())+"',"+
			"CEI_SCG_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_scg_ciu())+"',"+
			"CEI_NVIA_I_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_nvia_i_ciu())+"',"+
			"CEI_NVIA_F_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_nvia_f_ciu())+"',"+
			"CEI_IBIS_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_ibis_ciu())+"',"+
			"CEI_NQU_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_nqu_ciu())+"',"+
			"CEI_CBL_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_cbl_ciu())+"',"+
			"CEI_CPOR_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_cpor_ciu())+"',"+
			"CEI_CES_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_ces_ciu())+"',"+
			"CEI_CPIS_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_cpis_ciu())+"',"+
			"CEI_CPO_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_cpo_ciu())+"',"+
			"CEI_DLO_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_dlo_ciu())+"',"+
			"CEI_DPRO_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_dpro_ciu())+"',"+
			"CEI_NTE_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_nte_ciu())+"',"+
			"CEI_LCFU='"+Append_SingleQuote(_atsictbcei.getStrcei_lcfu())+"',"+
			"CEI_NDDP="+(_atsictbcei.getStrcei_nddp().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nddp())+"'")+","+
			"CEI_NMDP="+(_atsictbcei.getStrcei_nmdp().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nmdp())+"'")+","+
			"CEI_RID="+(_atsictbcei.getStrcei_rid().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_rid())+"'")+","+
			"CEI_RFD="+(_atsictbcei.getStrcei_rfd().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_rfd())+"'")+","+
			"CEI_TMP='"+Append_SingleQuote(_atsictbcei.getStrcei_tmp())+"',"+
			"CEI_PDI='"+Append_SingleQuote(_atsictbcei.getStrcei_pdi())+"',"+
			"CEI_CMCC='"+Append_SingleQuote(_atsictbcei.getStrcei_cmcc())+"',"+
			"CEI_MPAT='"+Append_SingleQuote(_atsictbcei.getStrcei_mpat())+"',"+
			"CEI_CLO_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_clo_ciu())+"',"+
			"CEI_CPR_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_cpr_ciu())+"',"+
			"CEI_CDP_CIU='"+Append_SingleQuote(_atsictbcei.getStrcei_cdp_ciu())+"',"+
			"CEI_TCOMU='"+Append_SingleQuote(_atsictbcei.getStrcei_tcomu())+"',"+
			"CEI_DCOMU="+(_atsictbcei.getStrcei_dcomu().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_dcomu())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"CEI_DENR="+(_atsictbcei.getStrcei_denr().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_denr())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"CEI_DREN="+(_atsictbcei.getStrcei_dren().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_dren())+"','DD/MM/YYYY HH24:MI:SS')")+","+
			"CEI_OBS_OEIT='"+Append_SingleQuote(_atsictbcei.getStrcei_obs_oeit())+"',"+
			"CEI_TREA='"+Append_SingleQuote(_atsictbcei.getStrcei_trea())+"',"+
			"CEI_NCOP_C="+(_atsictbcei.getStrcei_ncop_c().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncop_c())+"'")+","+
			"CEI_NCOP_E="+(_atsictbcei.getStrcei_ncop_e().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncop_e())+"'")+","+
			"CEI_NCB="+(_atsictbcei.getStrcei_ncb().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_ncb())+"'")+","+
			"CEI_NSRE_AP="+(_atsictbcei.getStrcei_nsre_ap().equals("")?"null":"'"+Append_SingleQuote(_atsictbcei.getStrcei_nsre_ap())+"'")+","+
			"CEI_TCD='"+Append_SingleQuote(_atsictbcei.getStrcei_tcd())+"'";
		// The key columns appear only in this WHERE clause, never in SET, so an update can never
		// change which row the pair identifies.
		queryStr +=	" WHERE "+
			"CEI_NSRE= '"+
			Append_SingleQuote(Util.Nvl(_atsictbcei.getStrcei_nsre()))+
			"' AND "+
			"EIT_NSRE= '"+
			Append_SingleQuote(Util.Nvl(_atsictbcei.getStreit_nsre()))+"'"+
			"";
		
		try {
			
			stmt = connOracle_.createStatement();
		
			// The returned row count is discarded, so an update that matches no row completes
			// silently, like the delete above.
			stmt.executeUpdate(queryStr);     
			log.debug(getClass().getName() + ": Update ok");
		}
		catch (SQLException se) {
			log.error(se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			// The Statement is closed on both the success and the failure paths. A close failure
			// is only logged, so it cannot hide a DAOExeption already being thrown.
			if (stmt!= null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					icamLog.error(" Error tancant statement"+e.getMessage(),e);
					
				}
				stmt = null;
			}
		}
	}
}
