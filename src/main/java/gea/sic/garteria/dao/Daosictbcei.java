/*
 * Reads, inserts, deletes and updates rows of the Oracle table sictbcei, moving every column
 * between the table and the string fields of an Atsictbcei. Each public method first stores its
 * argument in the shared field _atsictbcei. It then builds the whole SQL text by joining that
 * object's getter values, runs it through a plain Statement on the caller's Connection, and closes
 * the statement before returning. Select, delete and update find rows by the pair CEI_NSRE and
 * EIT_NSRE, while insert writes both key columns along with the rest. Date columns travel as text
 * in the mask DD/MM/YYYY HH24:MI:SS in both directions, and SQL failures are logged and rethrown
 * as DAOExeption with the driver's error code.
 */
package gea.sic.garteria.dao;

import gea.sic.garteria.at.Atsictbcei;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Elemento dao para acceso a datos a la tabla sictbcei
 *
 */
public class Daosictbcei extends DaoTabla{

    /**
     * Holds the Atsictbcei passed to the most recent call. Every method overwrites it on entry and
     * builds its SQL from this field rather than from its own parameter, so the field still refers
     * to that object after the call returns. Nothing in this class clears it.
     */
    private Atsictbcei _atsictbcei = null;

    /** Constructor */
    public Daosictbcei(){
    }

    /**
     * Realiza un select del registro con la key primaria indicada en el atributo de tipo Atsictbcei seleccionando todos los campos del mismo.
     * @param connOracle_ Connection con la base de datos
     * @param atsictbcei_ Elemento de tipo atributo usado como base de la select case
     * @return Vector de Elementos de tipo sictbcei leidos
     * @throws DAOExeption problemas en la ejecucion
     */
     public Vector selectsictbcei (Connection connOracle_, Atsictbcei atsictbcei_)throws DAOExeption{

       //Declaraciones necesarias
       Vector vecResult = new Vector();
       // Stays null unless the query returns a row; it is then filled and becomes the only element
       // of vecResult.
       Atsictbcei Resultado = null;
       // Must be set before the WHERE clause below is built, because the key getters are read from
       // the field. A null argument fails there with a NullPointerException, before any statement
       // is created or any SQL runs.
       _atsictbcei = atsictbcei_;
       // Declared outside the try so the finally block can close whatever was opened; it stays
       // null if createStatement throws.
       Statement stmt = null;
       // Also declared outside the try for the finally block; it stays null if executeQuery
       // throws, and then only the statement is closed.
       ResultSet result = null;

       //Define el texto de la consulta tipo QUERY SELECT
       String queryStr = "SELECT ";
       // Each column is wrapped in NVL and given an alias equal to its own name, so the getString
       // calls further down can look it up by that name. The aliases here and the names passed to
       // getString must agree, or getString throws SQLException for an unknown column and the
       // whole read fails.
       queryStr += "NVL(EIT_NSRE,'') EIT_NSRE,";
			 queryStr += "NVL(CEI_NSRE,'') CEI_NSRE,";
			 // Date columns are turned into text with TO_CHAR and the mask DD/MM/YYYY HH24:MI:SS,
			 // the same mask insert and update pass to TO_DATE. A string read here can therefore
			 // be written back unchanged: two-digit day, month, hour, minute and second, a
			 // four-digit year and a 24-hour clock.
			 queryStr += "NVL (TO_CHAR(OEIT_DIV,'DD/MM/YYYY HH24:MI:SS'), '') OEIT_DIV,";
			 queryStr += "NVL(COL_CPR,'') COL_CPR,";
			 queryStr += "NVL(TAV_NSRE,'') TAV_NSRE,";
			 queryStr += "NVL(COL_DCCO,'') COL_DCCO,";
			 queryStr += "NVL(OEIT_TOEIT,'') OEIT_TOEIT,";
			 queryStr += "NVL (TO_CHAR(DGN_DIV,'DD/MM/YYYY HH24:MI:SS'), '') DGN_DIV,";
			 queryStr += "NVL(OEIT_COEIT,'') OEIT_COEIT,";
			 queryStr += "NVL(AVC_NSRE,'') AVC_NSRE,";
			 queryStr += "NVL (TO_CHAR(NOT_DEM,'DD/MM/YYYY HH24:MI:SS'), '') NOT_DEM,";
			 queryStr += "NVL(RCI_NIC,'') RCI_NIC,";
			 queryStr += "NVL(COL_NCM,'') COL_NCM,";
			 queryStr += "NVL(DGN_CDI,'') DGN_CDI,";
			 queryStr += "NVL(COL_CCGI,'') COL_CCGI,";
			 queryStr += "NVL(CEI_NPE_CIU,'') CEI_NPE_CIU,";
			 queryStr += "NVL(CEI_PCG_CIU,'') CEI_PCG_CIU,";
			 queryStr += "NVL(CEI_TVI_CIU,'') CEI_TVI_CIU,";
			 queryStr += "NVL(CEI_NVI_CIU,'') CEI_NVI_CIU,";
			 queryStr += "NVL(CEI_CLO_CIU,'') CEI_CLO_CIU,";
			 queryStr += "NVL(CEI_CPR_CIU,'') CEI_CPR_CIU,";
			 queryStr += "NVL(CEI_CDP_CIU,'') CEI_CDP_CIU,";
			 queryStr += "NVL(CEI_TCOMU,'') CEI_TCOMU,";
			 queryStr += "NVL (TO_CHAR(CEI_DCOMU,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DCOMU,";
			 queryStr += "NVL (TO_CHAR(CEI_DENR,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DENR,";
			 queryStr += "NVL (TO_CHAR(CEI_DREN,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DREN,";
			 queryStr += "NVL(CEI_OBS_OEIT,'') CEI_OBS_OEIT,";
			 queryStr += "NVL(CEI_TREA,'') CEI_TREA,";
			 queryStr += "NVL(CEI_NCOP_C,'') CEI_NCOP_C,";
			 queryStr += "NVL(CEI_NCOP_E,'') CEI_NCOP_E,";
			 queryStr += "NVL(CEI_NCB,'') CEI_NCB,";
			 queryStr += "NVL(CEI_TOEIT_E,'') CEI_TOEIT_E,";
			 queryStr += "NVL(CEI_COEIT_E,'') CEI_COEIT_E,";
			 queryStr += "NVL(CEI_NORG_E,'') CEI_NORG_E,";
			 queryStr += "NVL(CEI_CIP,'') CEI_CIP,";
			 queryStr += "NVL(CEI_NASS,'') CEI_NASS,";
			 queryStr += "NVL(CEI_TDI,'') CEI_TDI,";
			 queryStr += "NVL(CEI_NDID,'') CEI_NDID,";
			 queryStr += "NVL(CEI_SCG_CIU,'') CEI_SCG_CIU,";
			 queryStr += "NVL(CEI_NVIA_I_CIU,'') CEI_NVIA_I_CIU,";
			 queryStr += "NVL(CEI_NVIA_F_CIU,'') CEI_NVIA_F_CIU,";
			 queryStr += "NVL(CEI_IBIS_CIU,'') CEI_IBIS_CIU,";
			 queryStr += "NVL(CEI_NQU_CIU,'') CEI_NQU_CIU,";
			 queryStr += "NVL(CEI_CBL_CIU,'') CEI_CBL_CIU,";
			 queryStr += "NVL(CEI_CPOR_CIU,'') CEI_CPOR_CIU,";
			 queryStr += "NVL(CEI_CES_CIU,'') CEI_CES_CIU,";
			 queryStr += "NVL(CEI_CPIS_CIU,'') CEI_CPIS_CIU,";
			 queryStr += "NVL(CEI_CPO_CIU,'') CEI_CPO_CIU,";
			 queryStr += "NVL(CEI_DLO_CIU,'') CEI_DLO_CIU,";
			 queryStr += "NVL(CEI_DPRO_CIU,'') CEI_DPRO_CIU,";
			 queryStr += "NVL(CEI_NTE_CIU,'') CEI_NTE_CIU,";
			 queryStr += "NVL(CEI_LCFU,'') CEI_LCFU,";
			 queryStr += "NVL(CEI_NDDP,'') CEI_NDDP,";
			 queryStr += "NVL(CEI_NMDP,'') CEI_NMDP,";
			 queryStr += "NVL(CEI_RID,'') CEI_RID,";
			 queryStr += "NVL(CEI_RFD,'') CEI_RFD,";
			 queryStr += "NVL(CEI_TMP,'') CEI_TMP,";
			 queryStr += "NVL(CEI_PDI,'') CEI_PDI,";
			 queryStr += "NVL(CEI_CMCC,'') CEI_CMCC,";
			 queryStr += "NVL(CEI_MPAT,'') CEI_MPAT,";
			 queryStr += "NVL(CEI_ICPR,'') CEI_ICPR,";
			 queryStr += "NVL(CEI_NCOM,'') CEI_NCOM,";
			 queryStr += "NVL(CEI_NCOM_CAL,'') CEI_NCOM_CAL,";
			 queryStr += "NVL(CEI_OBS_ICAM,'') CEI_OBS_ICAM,";
			 queryStr += "NVL(CEI_NIA,'') CEI_NIA,";
			 queryStr += "NVL(CEI_DDADM,'') CEI_DDADM,";
			 queryStr += "NVL(CEI_NPCO_CIU,'') CEI_NPCO_CIU,";
			 queryStr += "NVL(CEI_NPCO_COL,'') CEI_NPCO_COL,";
			 queryStr += "NVL(CEI_DDOM_CIU,'') CEI_DDOM_CIU,";
			 queryStr += "NVL(CEI_DAD,'') CEI_DAD,";
			 queryStr += "NVL(CEI_CTCM,'') CEI_CTCM,";
			 queryStr += "NVL(CEI_CMRM,'') CEI_CMRM,";
			 queryStr += "NVL(CEI_TOEIT_RCA,'') CEI_TOEIT_RCA,";
			 queryStr += "NVL(CEI_COEIT_RCA,'') CEI_COEIT_RCA,";
			 queryStr += "NVL (TO_CHAR(CEI_DIV_RCA,'DD/MM/YYYY HH24:MI:SS'), '') CEI_DIV_RCA,";
			 queryStr += "NVL(CEI_NDAR,'') CEI_NDAR,";
			 queryStr += "NVL (TO_CHAR(CEI_EIT_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CEI_EIT_DAL,";
			 queryStr += "NVL(CEI_EIT_MALT,'') CEI_EIT_MALT,";
			 queryStr += "NVL(CEI_EIT_NDA,'') CEI_EIT_NDA,";
			 // The last select item carries no trailing comma because FROM comes next; a column
			 // added after it needs a comma put back here and a matching setter below.
			 queryStr += "NVL(CEI_NSRE_AP,'') CEI_NSRE_AP ";
       queryStr += " FROM sictbcei";

                           // Both parts of the composite key are required. Rows match only where
                           // CEI_NSRE and EIT_NSRE both equal the values taken from the
                           // Atsictbcei, each passed through the inherited Append_SingleQuote and
                           // then enclosed in single quotes.
                           queryStr += " WHERE ";
                           queryStr +=  "CEI_NSRE= '" + Append_SingleQuote(_atsictbcei.getStrcei_nsre()) + "'";
   queryStr +=  " AND ";
   queryStr +=  "EIT_NSRE= '" + Append_SingleQuote(_atsictbcei.getStreit_nsre()) + "'";

                // createStatement and executeQuery sit inside the try so any SQLException from
                // either reaches the catch, where it becomes a DAOExeption.
                try {
                    stmt = connOracle_.createStatement();

                    //Ejecutamos el select
                    result = stmt.executeQuery(queryStr);

                    // Only the first row is read, so the returned Vector holds no element when
                    // nothing matches the key, and at most one element otherwise. Any further rows
                    // the query might return are never fetched.
                    if(result.next()) {
                        // A new Atsictbcei receives the row; the argument object only supplies the
                        // key and is given no values here.
                        Resultado = new Atsictbcei();
						/**
						* Carga valores del resultset en el atsictbcei
						*/
						Resultado.setStreit_nsre(result.getString("EIT_NSRE"));
						// Each setter reads the column under the alias from the select list, so
						// date fields arrive already formatted as text by TO_CHAR and the other
						// columns as getString returns them.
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
                        // The object is added only inside the if, so a key with no matching row
                        // yields an empty Vector rather than a null element.
                        vecResult.addElement(Resultado);
                    }

                    // Logged whenever the query ran without SQLException, whether or not a row was
                    // found.
                    log.debug(this.getClass().getName() + ": Select ok");
                }
                catch(SQLException se) {
                    log.error(se.getMessage(), se);
                    // The SQL error text and the full query string are joined with no separator
                    // into the exception message, and the vendor error code from getErrorCode is
                    // passed on so callers can branch on it.
                    throw new DAOExeption(se.getMessage() + queryStr,se.getErrorCode());
                }
                finally {
                    // cerrando el conjunto de resultados
                    if(result != null) {
                        // Closing is wrapped in its own try, so a close failure is only logged. It
                        // cannot replace a DAOExeption already leaving the catch above, nor stop
                        // the statement from being closed next.
                        try {
                            result.close();
                        }
                        catch(SQLException sqle) {
                            log.error(sqle.getMessage(), sqle);
                        }
                        result = null;
                    }

                    // cerrando la sentencia
                    if(stmt != null) {
                        // The statement is closed after its result set; a close error is logged
                        // and swallowed in the same way as the one above.
                        try {
                            stmt.close();
                        }
                        catch(SQLException sqle) {
                            log.error(sqle.getMessage(), sqle);
                        }
                        stmt = null;
                    }
                }
         // Reached only when no DAOExeption was thrown; the Vector returned is never null, only
         // possibly empty.
         return vecResult;
	}

    /**
		* Realiza un insert del elemento de tipo sictbcei.
		* @param connOracle_ Connection con la base de datos
		* @param atsictbcei_ Elemento de tipo sictbcei a insertar
		* @throws DAOExeption problemas de ejecucion
		*/

	public void insertsictbcei (Connection connOracle_, Atsictbcei atsictbcei_)throws DAOExeption{

		//Declaraciones necesarias
		_atsictbcei = atsictbcei_;
		// Only a Statement is needed here, since executeUpdate returns a count rather than a
		// ResultSet.
		Statement stmt = null;

		//Define el texto de la consulta tipo QUERY INSERT
		String queryStr = "INSERT INTO sictbcei";
		// The order of this column list fixes the order of the values appended below. Each value
		// must sit in the same position, separated by commas; otherwise values land in the wrong
		// columns, or the counts differ and Oracle rejects the statement.
		queryStr += "(EIT_NSRE,CEI_NSRE,OEIT_DIV,COL_CPR,TAV_NSRE,COL_DCCO,OEIT_TOEIT,DGN_DIV,OEIT_COEIT,AVC_NSRE,NOT_DEM,RCI_NIC,COL_NCM,DGN_CDI,COL_CCGI,CEI_NPE_CIU,CEI_PCG_CIU,CEI_TVI_CIU,CEI_NVI_CIU,CEI_CLO_CIU,CEI_CPR_CIU,CEI_CDP_CIU,CEI_TCOMU,CEI_DCOMU,CEI_DENR,CEI_DREN,CEI_OBS_OEIT,CEI_TREA,CEI_NCOP_C,CEI_NCOP_E,CEI_NCB,CEI_TOEIT_E,CEI_COEIT_E,CEI_NORG_E,CEI_CIP,CEI_NASS,CEI_TDI,CEI_NDID,CEI_SCG_CIU,CEI_NVIA_I_CIU,CEI_NVIA_F_CIU,CEI_IBIS_CIU,CEI_NQU_CIU,CEI_CBL_CIU,CEI_CPOR_CIU,CEI_CES_CIU,CEI_CPIS_CIU,CEI_CPO_CIU,CEI_DLO_CIU,CEI_DPRO_CIU,CEI_NTE_CIU,CEI_LCFU,CEI_NDDP,CEI_NMDP,CEI_RID,CEI_RFD,CEI_TMP,CEI_PDI,CEI_CMCC,CEI_MPAT,CEI_ICPR,CEI_NCOM,CEI_NCOM_CAL,CEI_OBS_ICAM,CEI_NIA,CEI_DDADM,CEI_NPCO_CIU,CEI_NPCO_COL,CEI_DDOM_CIU,CEI_DAD,CEI_CTCM,CEI_CMRM,CEI_TOEIT_RCA,CEI_COEIT_RCA,CEI_DIV_RCA,CEI_NDAR,CEI_EIT_DAL,CEI_EIT_MALT,CEI_EIT_NDA,CEI_NSRE_AP)";
		queryStr += "VALUES (";
		// Nullable text columns use this form: an empty string writes the SQL keyword null, and
		// any other value is passed through Append_SingleQuote and enclosed in quotes. If
		// getStreit_nsre returns "", this slot becomes null. Calling equals on the getter result
		// throws NullPointerException if that getter returns null, before any statement is opened.
		queryStr += _atsictbcei.getStreit_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStreit_nsre()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nsre()) + "'";
		queryStr += ",";
		// Date columns use the same empty check but wrap non-empty text in TO_DATE with the mask
		// DD/MM/YYYY HH24:MI:SS. Text that does not fit the mask makes Oracle reject the
		// statement, and that error surfaces as DAOExeption from the catch below.
		queryStr += _atsictbcei.getStroeit_div().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStroeit_div()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		// Columns written in this form have no empty check. An empty string is still sent as a
		// quoted literal rather than the keyword null, so these slots never take the null branch.
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcol_cpr()) + "'" ;
		queryStr += ",";
		queryStr += _atsictbcei.getStrtav_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrtav_nsre()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcol_dcco().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcol_dcco()) + "'";
		queryStr += ",";
		// OEIT_TOEIT, like COL_CPR above and OEIT_COEIT and DGN_CDI further on, is always quoted,
		// while the fields around it take the nullable form; the choice is made column by column.
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStroeit_toeit()) + "'" ;
		queryStr += ",";
		queryStr += _atsictbcei.getStrdgn_div().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrdgn_div()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStroeit_coeit()) + "'" ;
		queryStr += ",";
		queryStr += _atsictbcei.getStravc_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStravc_nsre()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrnot_dem().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrnot_dem()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += _atsictbcei.getStrrci_nic().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrrci_nic()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcol_ncm().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcol_ncm()) + "'";
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrdgn_cdi()) + "'" ;
		queryStr += ",";
		queryStr += _atsictbcei.getStrcol_ccgi().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcol_ccgi()) + "'";
		queryStr += ",";
		// From CEI_NPE_CIU through CEI_TCOMU every value is always quoted, and these slots follow
		// the column list in the same order.
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_npe_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_pcg_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_tvi_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_nvi_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_clo_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cpr_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cdp_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_tcomu()) + "'" ;
		queryStr += ",";
		// CEI_DCOMU, CEI_DENR and CEI_DREN are three consecutive date slots, each either null or a
		// TO_DATE call with the shared mask.
		queryStr += _atsictbcei.getStrcei_dcomu().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrcei_dcomu()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_denr().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrcei_denr()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_dren().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrcei_dren()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_obs_oeit()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_trea()) + "'" ;
		queryStr += ",";
		// CEI_NCOP_C, CEI_NCOP_E and CEI_NCB take the nullable form, so an empty field stores null
		// in these columns.
		queryStr += _atsictbcei.getStrcei_ncop_c().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncop_c()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_ncop_e().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncop_e()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_ncb().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncb()) + "'";
		queryStr += ",";
		// From CEI_TOEIT_E through CEI_LCFU every value is always quoted, whatever its content.
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_toeit_e()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_coeit_e()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_norg_e()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cip()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_nass()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_tdi()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_ndid()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_scg_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_nvia_i_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_nvia_f_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_ibis_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_nqu_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cbl_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cpor_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_ces_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cpis_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cpo_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_dlo_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_dpro_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_nte_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_lcfu()) + "'" ;
		queryStr += ",";
		// CEI_NDDP, CEI_NMDP, CEI_RID and CEI_RFD are nullable text: empty becomes null, anything
		// else a quoted literal.
		queryStr += _atsictbcei.getStrcei_nddp().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nddp()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_nmdp().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nmdp()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_rid().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_rid()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_rfd().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_rfd()) + "'";
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_tmp()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_pdi()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cmcc()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_mpat()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_icpr()) + "'" ;
		queryStr += ",";
		// CEI_NCOM and CEI_NCOM_CAL are nullable, while CEI_OBS_ICAM just after them is always
		// quoted.
		queryStr += _atsictbcei.getStrcei_ncom().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncom()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_ncom_cal().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncom_cal()) + "'";
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_obs_icam()) + "'" ;
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_nia().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nia()) + "'";
		queryStr += ",";
		// From CEI_DDADM through CEI_COEIT_RCA every value is always quoted.
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_ddadm()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_npco_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_npco_col()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_ddom_ciu()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_dad()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_ctcm()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_cmrm()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_toeit_rca()) + "'" ;
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_coeit_rca()) + "'" ;
		queryStr += ",";
		// CEI_DIV_RCA is the date slot of this group, and CEI_EIT_DAL two slots later is the last
		// date column in the list.
		queryStr += _atsictbcei.getStrcei_div_rca().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrcei_div_rca()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_ndar().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ndar()) + "'";
		queryStr += ",";
		queryStr += _atsictbcei.getStrcei_eit_dal().equals("") ? "null" : "TO_DATE('" + Append_SingleQuote(_atsictbcei.getStrcei_eit_dal()) + "','DD/MM/YYYY HH24:MI:SS')";
		queryStr += ",";
		queryStr += "'" + Append_SingleQuote(_atsictbcei.getStrcei_eit_malt()) + "'" ;
		queryStr += ",";
		queryStr +=  _atsictbcei.getStrcei_eit_nda().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_eit_nda()) + "'";
		queryStr += ",";
		// The last value has no comma after it; the parenthesis appended next closes the VALUES
		// list. A new column needs its name added to the list above and its value added here,
		// preceded by a comma.
		queryStr += _atsictbcei.getStrcei_nsre_ap().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nsre_ap()) + "'";
		queryStr += ")";

		try {
			stmt = connOracle_.createStatement();

			// The returned row count is not checked. Any rejection by the database, such as a
			// constraint or format error, comes back as SQLException and goes to the catch.
			stmt.executeUpdate(queryStr);

			log.debug(this.getClass().getName() + ": Insert ok");
		}
		catch(SQLException se) {
			// Here the query text goes to the log together with the error, and the DAOExeption
			// carries only the driver message and code. By contrast, selectsictbcei puts the query
			// into the exception message itself.
			log.error(se.getMessage() + " " + queryStr,se);
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
		}
        finally {
            // cerrando la sentencia
                if(stmt != null) {
                    // Same close-and-log pattern as in selectsictbcei, so a failing close never
                    // hides the exception from the insert.
                    try {
                        stmt.close();
                    }
                    catch(SQLException sqle) {
                        log.error(sqle.getMessage(), sqle);
                    }
                    stmt = null;
                }
         }
	}

    /**
		* Realiza un delete del sictbcei. El delete se realiza siempre por la clave primaria.
		* @param connOracle_ Connection con la tabla
		* @param atsictbcei_ Elemento de tipo atsictbcei a borrar
		* @throws DAOExeption problemas de ejecucion
		*/

	public void deletesictbcei (Connection connOracle_, Atsictbcei atsictbcei_)throws DAOExeption{

		//Declaraciones necesarias
		_atsictbcei = atsictbcei_;
        // Only a Statement is needed, and it is closed in the finally block whatever happens in
        // the try.
        Statement stmt= null;

		//Define el texto de la consulta tipo QUERY DELETE
		String queryStr ="DELETE FROM sictbcei";

		//El borrado se hace por la clave primaria
        queryStr += " WHERE ";
		// Both key parts are required. If they match no row, executeUpdate affects zero rows and
		// raises no exception, so this method gives the caller no sign of whether anything was
		// deleted.
		queryStr +=  "CEI_NSRE= '" + Append_SingleQuote(_atsictbcei.getStrcei_nsre()) + "'";
        queryStr +=  " AND ";
		queryStr +=  "EIT_NSRE= '" + Append_SingleQuote(_atsictbcei.getStreit_nsre()) + "'";

		try {
			stmt = connOracle_.createStatement();
			// The affected-row count returned here is discarded; nothing is committed or rolled
			// back by this method.
			stmt.executeUpdate(queryStr);

			log.debug(this.getClass().getName() +": Delete ok");
		}
		catch(SQLException se) {
			// Neither the log entry nor the exception includes the query text here; only the
			// driver message and error code are kept.
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
		}
      finally {
        // cerrando la sentencia
            if(stmt != null) {
                // A close failure is logged and swallowed, so it cannot mask the DAOExeption
                // thrown above.
                try {
                    stmt.close();
                }
                catch(SQLException sqle) {
                    log.error(sqle.getMessage(), sqle);
                }
                stmt = null;
            }
      }
	}

    /**
		* Realiza un update del elemento sictbcei.
		* La actualizacion se hara sobre el objeto cuya clave primaria sea igual a la indicada en el elemento sictbcei del parametro.
		*
		* @param connOracle_ Connection con la tabla
		* @param atsictbcei_ Elemento de tipo sictbcei a actualizar
		* @throws DAOExeption problemas de ejcucion
		*/

	public void updatesictbcei (Connection connOracle_, Atsictbcei atsictbcei_)throws DAOExeption{

		//Declaraciones necesarias
		_atsictbcei = atsictbcei_;
        // Declared outside the try so the finally block can close it; it stays null if
        // createStatement fails.
        Statement stmt = null;

		//Define el texto de la consulta tipo QUERY UPDATE
		String queryStr = "UPDATE sictbcei ";
		// SET assigns every non-key column of the table, in an order unlike the insert list, so
		// each update overwrites all of them from the Atsictbcei. Any field left empty or stale in
		// that object replaces what is stored, as null or as a quoted literal according to that
		// column's form.
		queryStr += "SET ";
		// Dates follow the insert rule: an empty field sets the column to null, and otherwise
		// TO_DATE parses the text with the shared mask.
		queryStr += "CEI_EIT_DAL=" + (_atsictbcei.getStrcei_eit_dal().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_eit_dal())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		// Always-quoted columns such as CEI_EIT_MALT have no empty check, just as in
		// insertsictbcei.
		queryStr += "CEI_EIT_MALT='" + Append_SingleQuote(_atsictbcei.getStrcei_eit_malt()) + "'" + ",";
		// For nullable text the column name and the equals sign are appended first, then null or
		// the quoted value, then a separate comma on the next line.
		queryStr += "CEI_EIT_NDA=";
		queryStr += _atsictbcei.getStrcei_eit_nda().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_eit_nda()) + "'";
		queryStr += ",";
		queryStr += "OEIT_DIV=" + (_atsictbcei.getStroeit_div().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStroeit_div())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "COL_CPR='" + Append_SingleQuote(_atsictbcei.getStrcol_cpr()) + "'" + ",";
		queryStr += "TAV_NSRE=";
		queryStr += _atsictbcei.getStrtav_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrtav_nsre()) + "'";
		queryStr += ",";
		queryStr += "COL_DCCO=";
		queryStr += _atsictbcei.getStrcol_dcco().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcol_dcco()) + "'";
		queryStr += ",";
		queryStr += "OEIT_TOEIT='" + Append_SingleQuote(_atsictbcei.getStroeit_toeit()) + "'" + ",";
		queryStr += "DGN_DIV=" + (_atsictbcei.getStrdgn_div().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrdgn_div())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "OEIT_COEIT='" + Append_SingleQuote(_atsictbcei.getStroeit_coeit()) + "'" + ",";
		queryStr += "AVC_NSRE=";
		queryStr += _atsictbcei.getStravc_nsre().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStravc_nsre()) + "'";
		queryStr += ",";
		queryStr += "NOT_DEM=" + (_atsictbcei.getStrnot_dem().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrnot_dem())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "RCI_NIC=";
		queryStr += _atsictbcei.getStrrci_nic().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrrci_nic()) + "'";
		queryStr += ",";
		queryStr += "COL_NCM=";
		queryStr += _atsictbcei.getStrcol_ncm().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcol_ncm()) + "'";
		queryStr += ",";
		queryStr += "DGN_CDI='" + Append_SingleQuote(_atsictbcei.getStrdgn_cdi()) + "'" + ",";
		queryStr += "COL_CCGI=";
		queryStr += _atsictbcei.getStrcol_ccgi().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcol_ccgi()) + "'";
		queryStr += ",";
		// From CEI_NPE_CIU to CEI_NVI_CIU the values are always quoted, and then CEI_NDAR switches
		// to the nullable form.
		queryStr += "CEI_NPE_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_npe_ciu()) + "'" + ",";
		queryStr += "CEI_PCG_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_pcg_ciu()) + "'" + ",";
		queryStr += "CEI_TVI_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_tvi_ciu()) + "'" + ",";
		queryStr += "CEI_NVI_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_nvi_ciu()) + "'" + ",";
		queryStr += "CEI_NDAR=";
		queryStr += _atsictbcei.getStrcei_ndar().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ndar()) + "'";
		queryStr += ",";
		queryStr += "CEI_ICPR='" + Append_SingleQuote(_atsictbcei.getStrcei_icpr()) + "'" + ",";
		queryStr += "CEI_NCOM=";
		queryStr += _atsictbcei.getStrcei_ncom().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncom()) + "'";
		queryStr += ",";
		queryStr += "CEI_NCOM_CAL=";
		queryStr += _atsictbcei.getStrcei_ncom_cal().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncom_cal()) + "'";
		queryStr += ",";
		queryStr += "CEI_OBS_ICAM='" + Append_SingleQuote(_atsictbcei.getStrcei_obs_icam()) + "'" + ",";
		queryStr += "CEI_NIA=";
		queryStr += _atsictbcei.getStrcei_nia().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nia()) + "'";
		queryStr += ",";
		// From CEI_DDADM through CEI_COEIT_RCA every column is set to a quoted literal, even when
		// the field is empty.
		queryStr += "CEI_DDADM='" + Append_SingleQuote(_atsictbcei.getStrcei_ddadm()) + "'" + ",";
		queryStr += "CEI_NPCO_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_npco_ciu()) + "'" + ",";
		queryStr += "CEI_NPCO_COL='" + Append_SingleQuote(_atsictbcei.getStrcei_npco_col()) + "'" + ",";
		queryStr += "CEI_DDOM_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_ddom_ciu()) + "'" + ",";
		queryStr += "CEI_DAD='" + Append_SingleQuote(_atsictbcei.getStrcei_dad()) + "'" + ",";
		queryStr += "CEI_CTCM='" + Append_SingleQuote(_atsictbcei.getStrcei_ctcm()) + "'" + ",";
		queryStr += "CEI_CMRM='" + Append_SingleQuote(_atsictbcei.getStrcei_cmrm()) + "'" + ",";
		queryStr += "CEI_TOEIT_RCA='" + Append_SingleQuote(_atsictbcei.getStrcei_toeit_rca()) + "'" + ",";
		queryStr += "CEI_COEIT_RCA='" + Append_SingleQuote(_atsictbcei.getStrcei_coeit_rca()) + "'" + ",";
		queryStr += "CEI_DIV_RCA=" + (_atsictbcei.getStrcei_div_rca().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_div_rca())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		// From CEI_TOEIT_E through CEI_LCFU every column is always quoted; the order differs from
		// the insert, so matching a column across the two methods means finding it by name.
		queryStr += "CEI_TOEIT_E='" + Append_SingleQuote(_atsictbcei.getStrcei_toeit_e()) + "'" + ",";
		queryStr += "CEI_COEIT_E='" + Append_SingleQuote(_atsictbcei.getStrcei_coeit_e()) + "'" + ",";
		queryStr += "CEI_NORG_E='" + Append_SingleQuote(_atsictbcei.getStrcei_norg_e()) + "'" + ",";
		queryStr += "CEI_CIP='" + Append_SingleQuote(_atsictbcei.getStrcei_cip()) + "'" + ",";
		queryStr += "CEI_NASS='" + Append_SingleQuote(_atsictbcei.getStrcei_nass()) + "'" + ",";
		queryStr += "CEI_TDI='" + Append_SingleQuote(_atsictbcei.getStrcei_tdi()) + "'" + ",";
		queryStr += "CEI_NDID='" + Append_SingleQuote(_atsictbcei.getStrcei_ndid()) + "'" + ",";
		queryStr += "CEI_SCG_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_scg_ciu()) + "'" + ",";
		queryStr += "CEI_NVIA_I_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_nvia_i_ciu()) + "'" + ",";
		queryStr += "CEI_NVIA_F_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_nvia_f_ciu()) + "'" + ",";
		queryStr += "CEI_IBIS_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_ibis_ciu()) + "'" + ",";
		queryStr += "CEI_NQU_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_nqu_ciu()) + "'" + ",";
		queryStr += "CEI_CBL_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_cbl_ciu()) + "'" + ",";
		queryStr += "CEI_CPOR_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_cpor_ciu()) + "'" + ",";
		queryStr += "CEI_CES_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_ces_ciu()) + "'" + ",";
		queryStr += "CEI_CPIS_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_cpis_ciu()) + "'" + ",";
		queryStr += "CEI_CPO_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_cpo_ciu()) + "'" + ",";
		queryStr += "CEI_DLO_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_dlo_ciu()) + "'" + ",";
		queryStr += "CEI_DPRO_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_dpro_ciu()) + "'" + ",";
		queryStr += "CEI_NTE_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_nte_ciu()) + "'" + ",";
		queryStr += "CEI_LCFU='" + Append_SingleQuote(_atsictbcei.getStrcei_lcfu()) + "'" + ",";
		// CEI_NDDP, CEI_NMDP, CEI_RID and CEI_RFD are set to null when empty, as in the insert.
		queryStr += "CEI_NDDP=";
		queryStr += _atsictbcei.getStrcei_nddp().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nddp()) + "'";
		queryStr += ",";
		queryStr += "CEI_NMDP=";
		queryStr += _atsictbcei.getStrcei_nmdp().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nmdp()) + "'";
		queryStr += ",";
		queryStr += "CEI_RID=";
		queryStr += _atsictbcei.getStrcei_rid().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_rid()) + "'";
		queryStr += ",";
		queryStr += "CEI_RFD=";
		queryStr += _atsictbcei.getStrcei_rfd().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_rfd()) + "'";
		queryStr += ",";
		queryStr += "CEI_TMP='" + Append_SingleQuote(_atsictbcei.getStrcei_tmp()) + "'" + ",";
		queryStr += "CEI_PDI='" + Append_SingleQuote(_atsictbcei.getStrcei_pdi()) + "'" + ",";
		queryStr += "CEI_CMCC='" + Append_SingleQuote(_atsictbcei.getStrcei_cmcc()) + "'" + ",";
		queryStr += "CEI_MPAT='" + Append_SingleQuote(_atsictbcei.getStrcei_mpat()) + "'" + ",";
		queryStr += "CEI_CLO_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_clo_ciu()) + "'" + ",";
		queryStr += "CEI_CPR_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_cpr_ciu()) + "'" + ",";
		queryStr += "CEI_CDP_CIU='" + Append_SingleQuote(_atsictbcei.getStrcei_cdp_ciu()) + "'" + ",";
		queryStr += "CEI_TCOMU='" + Append_SingleQuote(_atsictbcei.getStrcei_tcomu()) + "'" + ",";
		// CEI_DCOMU, CEI_DENR and CEI_DREN are the three date columns set through TO_DATE or null
		// in this run.
		queryStr += "CEI_DCOMU=" + (_atsictbcei.getStrcei_dcomu().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_dcomu())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "CEI_DENR=" + (_atsictbcei.getStrcei_denr().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_denr())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "CEI_DREN=" + (_atsictbcei.getStrcei_dren().equals("") ? "null" :
		"TO_DATE('"+Append_SingleQuote(_atsictbcei.getStrcei_dren())+"','DD/MM/YYYY HH24:MI:SS')") + ",";
		queryStr += "CEI_OBS_OEIT='" + Append_SingleQuote(_atsictbcei.getStrcei_obs_oeit()) + "'" + ",";
		queryStr += "CEI_TREA='" + Append_SingleQuote(_atsictbcei.getStrcei_trea()) + "'" + ",";
		queryStr += "CEI_NCOP_C=";
		queryStr += _atsictbcei.getStrcei_ncop_c().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncop_c()) + "'";
		queryStr += ",";
		queryStr += "CEI_NCOP_E=";
		queryStr += _atsictbcei.getStrcei_ncop_e().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncop_e()) + "'";
		queryStr += ",";
		queryStr += "CEI_NCB=";
		queryStr += _atsictbcei.getStrcei_ncb().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_ncb()) + "'";
		queryStr += ",";
		// The final SET item gets no trailing comma because the WHERE clause follows directly;
		// every earlier item ends with one, so a new column inserted before this line needs its
		// own comma.
		queryStr += "CEI_NSRE_AP=";
		queryStr += _atsictbcei.getStrcei_nsre_ap().equals("") ? "null" : "'" + Append_SingleQuote(_atsictbcei.getStrcei_nsre_ap()) + "'";

		//La modificacion se hace por la clave primaria
		queryStr += " WHERE ";
		// The key columns appear only here in WHERE and never in SET, so this method cannot change
		// the key of an existing row.
		queryStr +=  "CEI_NSRE= '" + Append_SingleQuote(_atsictbcei.getStrcei_nsre()) + "'";
        queryStr +=  " AND ";
		queryStr +=  "EIT_NSRE= '" + Append_SingleQuote(_atsictbcei.getStreit_nsre()) + "'";


		try {
			stmt = connOracle_.createStatement();
			// If no row has this key, zero rows are updated and no exception is raised; the count
			// is not checked.
			stmt.executeUpdate(queryStr);

			log.debug(this.getClass().getName() + ": Update ok");
		}
		catch(SQLException se) {
			// Only the driver message and error code reach the caller; the query text is neither
			// logged nor included in the exception.
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
		}
        finally {
            // cerrando la sentencia
                if(stmt != null) {
                    // The statement is closed even when the update failed; a close error is logged
                    // and does not replace the DAOExeption.
                    try {
                        stmt.close();
                    }
                    catch(SQLException sqle) {
                        log.error(sqle.getMessage(), sqle);
                    }
                    stmt = null;
                }

            }
	}

}
