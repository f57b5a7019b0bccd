package iit;

import Commons.DDBB.Tools.CridaSelect;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;
import sic.garteria.at.Atsictbcei;
import sic.garteria.dao.Daosictbcei;

public class ComunicatIT extends Daosictbcei {

	public static Logger icamLog = Logger.getLogger(ComunicatIT.class);
	protected Atsictbcei cei;


	/**
	 * Cerca els comunicats donat un estat administratiu
	 */


	public  Vector cercarComunicat(String SituacioADM)throws Exception{
		icamLog.debug("[ComunicatIT.CercarComunicat] inici");
		// Placeholder keys are 1-based position strings and must follow the order of the ? marks.
		// With both optional filters, "1" is the state, "2" is EIT_NSRE and "3" is CEI_TCOMU.
		int parametres=1;
		Hashtable ht = null;
		java.util.Iterator recorre;
		java.util.List alist;
		Vector vect = new Vector();
		// WHERE 1 = 1 lets every filter below, including the mandatory state, be appended with a
		// leading AND. DGN_DIV is returned as a DD/MM/YYYY string.
		String strSQL = "SELECT cei.EIT_NSRE EIT_NSRE, cei.CEI_NSRE CEI_NSRE, OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, OEIT_TOEIT,"+
			"to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV, OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, "+
			"CEI_DREN, CEI_OBS_OEIT, CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, "+
			"CEI_SCG_CIU, CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, "+
			"CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, "+
			"CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD , CEI_TCD,  cei.CEI_NSRE_AP CEI_NSRE_AP "+
			" FROM SICTBCEI cei "+
			" WHERE 1 = 1 "+
			" and cei.cei_csad =? ";
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put(java.lang.Integer.toString(parametres),SituacioADM);
		parametres++;

		// Only null skips this filter, so an empty string still filters on EIT_NSRE = ''.
		if(cei.getStreit_nsre() != null){
			strSQL += " AND cei.EIT_NSRE =? ";	
			paramEntrada.put(java.lang.Integer.toString(parametres),cei.getStreit_nsre());
			parametres++;
		}
		// Both null and the empty string skip this filter.
		if(cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("")){
			strSQL += " AND CEI_TCOMU =?";
			paramEntrada.put(java.lang.Integer.toString(parametres),cei.getStrcei_tcomu());
			parametres++;
		}
		// ORDER BY must stay last, after every optional AND, or the SQL becomes invalid. Rows come
		// newest first by CEI_DCOMU.
		strSQL+=" ORDER BY CEI_DCOMU DESC";

		try {
			java.sql.Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);
			recorre = alist.iterator();
			while (recorre.hasNext()) {				
				ht = (Hashtable)recorre.next();				
				Atsictbcei ceiAux = new Atsictbcei();
				// If a column key is absent from the row map, get returns null and toString throws
				// NullPointerException. The SQLException handler below does not catch that.
				ceiAux.setStravc_nsre(ht.get("AVC_NSRE").toString());
				ceiAux.setStrcei_cbl_ciu(ht.get("CEI_CBL_CIU").toString());
				ceiAux.setStrcei_cdp_ciu(ht.get("CEI_CDP_CIU").toString());
				ceiAux.setStrcei_ces_ciu(ht.get("CEI_CES_CIU").toString());
				ceiAux.setStrcei_cip(ht.get("CEI_CIP").toString());
				ceiAux.setStrcei_clo_ciu(ht.get("CEI_CLO_CIU").toString());
				ceiAux.setStrcei_cmcc(ht.get("CEI_CMCC").toString());
				ceiAux.setStrcei_coeit_e(ht.get("CEI_COEIT_E").toString());
				ceiAux.setStrcei_cpis_ciu(ht.get("CEI_CPIS_CIU").toString());
				ceiAux.setStrcei_cpo_ciu(ht.get("CEI_CPO_CIU").toString());
				ceiAux.setStrcei_cpor_ciu(ht.get("CEI_CPOR_CIU").toString());
				ceiAux.setStrcei_cpr_ciu(ht.get("CEI_CPR_CIU").toString());
				ceiAux.setStrcei_dad(ht.get("CEI_DAD").toString());
				ceiAux.setStrcei_dcomu(ht.get("CEI_DCOMU").toString());
				ceiAux.setStrcei_ddadm(ht.get("CEI_DDADM").toString());
				ceiAux.setStrcei_ddom_ciu(ht.get("CEI_DDOM_CIU").toString());
				ceiAux.setStrcei_denr(ht.get("CEI_DENR").toString());
				ceiAux.setStrcei_dlo_ciu(ht.get("CEI_DLO_CIU").toString());
				ceiAux.setStrcei_dpro_ciu(ht.get("CEI_DPRO_CIU").toString());
				ceiAux.setStrcei_dren(ht.get("CEI_DREN").toString());
				ceiAux.setStrcei_ibis_ciu(ht.get("CEI_IBIS_CIU").toString());
				ceiAux.setStrcei_icpr(ht.get("CEI_ICPR").toString());
				ceiAux.setStrcei_lcfu(ht.get("CEI_LCFU").toString());
				ceiAux.setStrcei_mpat(ht.get("CEI_MPAT").toString());
				ceiAux.setStrcei_nass(ht.get("CEI_NASS").toString());
				ceiAux.setStrcei_ncb(ht.get("CEI_NCB").toString());
				ceiAux.setStrcei_ncom(ht.get("CEI_NCOM").toString());
				ceiAux.setStrcei_ncom_cal(ht.get("CEI_NCOM_CAL").toString());
				ceiAux.setStrcei_ncop_c(ht.get("CEI_NCOP_C").toString());
				ceiAux.setStrcei_ncop_e(ht.get("CEI_NCOP_E").toString());
				ceiAux.setStrcei_nddp(ht.get("CEI_NDDP").toString());
				ceiAux.setStrcei_ndid(ht.get("CEI_NDID").toString());
				ceiAux.setStrcei_nia(ht.get("CEI_NIA").toString());
				ceiAux.setStrcei_nmdp(ht.get("CEI_NMDP").toString());
				ceiAux.setStrcei_norg_e(ht.get("CEI_NORG_E").toString());
				ceiAux.setStrcei_npco_ciu(ht.get("CEI_NPCO_CIU").toString());
				ceiAux.setStrcei_npco_col(ht.get("CEI_NPCO_COL").toString());
				ceiAux.setStrcei_npe_ciu(ht.get("CEI_NPE_CIU").toString());
				ceiAux.setStrcei_nqu_ciu(ht.get("CEI_NQU_CIU").toString());
				ceiAux.setStrcei_nsre(ht.get("CEI_NSRE").toString());				
				ceiAux.setStrcei_nsre_ap(ht.get("CEI_NSRE_AP").toString());
				ceiAux.setStrcei_nte_ciu(ht.get("CEI_NTE_CIU").toString());
				ceiAux.setStrcei_nvi_ciu(ht.get("CEI_NVI_CIU").toString());
				ceiAux.setStrcei_nvia_f_ciu(ht.get("CEI_NVIA_F_CIU").toString());
				ceiAux.setStrcei_nvia_i_ciu(ht.get("CEI_NVIA_I_CIU").toString());
				ceiAux.setStrcei_obs_icam(ht.get("CEI_OBS_ICAM").toString());
				ceiAux.setStrcei_obs_oeit(ht.get("CEI_OBS_OEIT").toString());
				ceiAux.setStrcei_pcg_ciu(ht.get("CEI_PCG_CIU").toString());
				ceiAux.setStrcei_pdi(ht.get("CEI_PDI").toString());
				ceiAux.setStrcei_rfd(ht.get("CEI_RFD").toString());
				ceiAux.setStrcei_rid(ht.get("CEI_RID").toString());
				ceiAux.setStrcei_scg_ciu(ht.get("CEI_SCG_CIU").toString());
				ceiAux.setStrcei_tcomu(ht.get("CEI_TCOMU").toString());
				ceiAux.setStrcei_tdi(ht.get("CEI_TDI").toString());
				ceiAux.setStrcei_tmp(ht.get("CEI_TMP").toString());
				ceiAux.setStrcei_toeit_e(ht.get("CEI_TOEIT_E").toString());
				ceiAux.setStrcei_trea(ht.get("CEI_TREA").toString());
				ceiAux.setStrcei_tvi_ciu(ht.get("CEI_TVI_CIU").toString());
				ceiAux.setStrcol_ccgi(ht.get("COL_CCGI").toString());
				ceiAux.setStrcol_cpr(ht.get("COL_CPR").toString());
				ceiAux.setStrcol_dcco(ht.get("COL_DCCO").toString());
				ceiAux.setStrcol_ncm(ht.get("COL_NCM").toString());
				ceiAux.setStrdgn_cdi(ht.get("DGN_CDI").toString());
				ceiAux.setStrdgn_div(ht.get("DGN_DIV").toString());
				ceiAux.setStreit_nsre(ht.get("EIT_NSRE").toString());
				ceiAux.setStrnot_dem(ht.get("NOT_DEM").toString());
				ceiAux.setStroeit_coeit(ht.get("OEIT_COEIT").toString());
				ceiAux.setStroeit_div(ht.get("OEIT_DIV").toString());
				ceiAux.setStroeit_toeit(ht.get("OEIT_TOEIT").toString());
				ceiAux.setStrrci_nic(ht.get("RCI_NIC").toString());
				ceiAux.setStrtav_nsre(ht.get("TAV_NSRE").toString());
				ceiAux.setStrcei_tcd(ht.get("CEI_TCD").toString());
				// Each row is wrapped in its own ComunicatIT, in query order.
				vect.add(new ComunicatIT(ceiAux));

			}
		} catch(SQLException ex) {
			icamLog.error("[ComunicatIT.CercarComunicat] Error query strSQL "+strSQL);
			icamLog.error("[ComunicatIT.CercarComunicat] Error SQLException "+ex.getMessage(), ex);
			throw new Exception("Error Comunicat cercarCOmunicat(v) - "+ strSQL);
		}
		icamLog.debug("[ComunicatIT.CercarComunicat] fi");
		return vect;
	}

	/**
	 * Obté el darrer comunicat en situació vàlida de l'expedient actual
	 */
	public  Vector obtenerUltimo()throws Exception{
		icamLog.debug("[ComunicatIT.ObtenerUltimo] inici");
		Hashtable ht = null;
		java.util.Iterator recorre;
		java.util.List alist;
		Vector vect = new Vector();
		// Picks, for the current EIT_NSRE, the row with the highest CEI_NSRE among those that have
		// a SICTBSAC row with SAC_CSAD_C = 'V'. "Latest" means the highest number, not the latest
		// date; the max(cei_dcomu) and max(cei_dren) columns do not affect the choice. For
		// example, with communications 1, 2 and 3 where only 2 and 3 are valid, row 3 is returned.
		// If none is valid, the result is an empty Vector. DGN_DIV is selected unformatted here,
		// and CEI_NSRE_AP is not selected at all.
		String strSQL = "SELECT EIT_NSRE EIT_NSRE, CEI_NSRE CEI_NSRE, OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, OEIT_TOEIT, DGN_DIV, OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD , CEI_TCD  "+
		"from sictbcei   where (eit_nsre,cei_nsre) "+
		"in ("+
		"  select eit_nsre,max(cei_nsre) "+
		"   from ( select cei.eit_nsre,cei.cei_nsre, max(cei_dcomu), max(cei_dren) "+
		"   from sictbcei cei "+   
		"   where cei.eit_nsre = ?"+	
		"  \t and (cei.eit_nsre,cei.cei_nsre) in (    \t"+
		"     select EIT_NSRE,CEI_NSRE        \t"+
		"   from sictbsac sac \t"+
		"       where "+
		"sac.EIT_NSRE= cei.eit_nsre \t\t\t"+		
		"   and sac.CEI_NSRE= cei.cei_nsre \t \t\t"+
		"   and sac.SAC_CSAD_C = 'V' \t"+
		"   )\t"+
		"group by cei.eit_nsre,cei.cei_nsre)\t"+
		"group by eit_nsre  "+
		") ";	
		try {
			java.sql.Connection conn = ConnectionDispenserThread.getConnection();
			Hashtable paramEntrada = new Hashtable();
			// The query has a single placeholder, bound to the EIT_NSRE of cei.
			paramEntrada.put("1",cei.getStreit_nsre());
			alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);
			recorre = alist.iterator();
			while (recorre.hasNext()) {				
				ht = (Hashtable)recorre.next();				
				Atsictbcei ceiAux = new Atsictbcei();
				// Nvl receives the result of toString(), so a missing key still throws before Nvl
				// runs.
				ceiAux.setStravc_nsre(Nvl(ht.get("AVC_NSRE").toString()));
				ceiAux.setStrcei_cbl_ciu(Nvl(ht.get("CEI_CBL_CIU").toString()));
				ceiAux.setStrcei_cdp_ciu(Nvl(ht.get("CEI_CDP_CIU").toString()));
				ceiAux.setStrcei_ces_ciu(Nvl(ht.get("CEI_CES_CIU").toString()));
				ceiAux.setStrcei_cip(Nvl(ht.get("CEI_CIP").toString()));
				ceiAux.setStrcei_clo_ciu(Nvl(ht.get("CEI_CLO_CIU").toString()));
				ceiAux.setStrcei_cmcc(Nvl(ht.get("CEI_CMCC").toString()));
				ceiAux.setStrcei_coeit_e(Nvl(ht.get("CEI_COEIT_E").toString()));
				ceiAux.setStrcei_cpis_ciu(Nvl(ht.get("CEI_CPIS_CIU").toString()));
				ceiAux.setStrcei_cpo_ciu(Nvl(ht.get("CEI_CPO_CIU").toString()));
				ceiAux.setStrcei_cpor_ciu(Nvl(ht.get("CEI_CPOR_CIU").toString()));
				ceiAux.setStrcei_cpr_ciu(Nvl(ht.get("CEI_CPR_CIU").toString()));
				ceiAux.setStrcei_dad(Nvl(ht.get("CEI_DAD").toString()));
				ceiAux.setStrcei_dcomu(Nvl(ht.get("CEI_DCOMU").toString()));
				ceiAux.setStrcei_ddadm(Nvl(ht.get("CEI_DDADM").toString()));
				ceiAux.setStrcei_ddom_ciu(Nvl(ht.get("CEI_DDOM_CIU").toString()));
				ceiAux.setStrcei_denr(Nvl(ht.get("CEI_DENR").toString()));
				ceiAux.setStrcei_dlo_ciu(Nvl(ht.get("CEI_DLO_CIU").toString()));
				ceiAux.setStrcei_dpro_ciu(Nvl(ht.get("CEI_DPRO_CIU").toString()));
				ceiAux.setStrcei_dren(Nvl(ht.get("CEI_DREN").toString()));
				ceiAux.setStrcei_ibis_ciu(Nvl(ht.get("CEI_IBIS_CIU").toString()));
				ceiAux.setStrcei_icpr(Nvl(ht.get("CEI_ICPR").toString()));
				ceiAux.setStrcei_lcfu(Nvl(ht.get("CEI_LCFU").toString()));
				ceiAux.setStrcei_mpat(Nvl(ht.get("CEI_MPAT").toString()));
				ceiAux.setStrcei_nass(Nvl(ht.get("CEI_NASS").toString()));
				ceiAux.setStrcei_ncb(Nvl(ht.get("CEI_NCB").toString()));
				ceiAux.setStrcei_ncom(Nvl(ht.get("CEI_NCOM").toString()));
				ceiAux.setStrcei_ncom_cal(Nvl(ht.get("CEI_NCOM_CAL").toString()));
				ceiAux.setStrcei_ncop_c(Nvl(ht.get("CEI_NCOP_C").toString()));
				ceiAux.setStrcei_ncop_e(Nvl(ht.get("CEI_NCOP_E").toString()));
				ceiAux.setStrcei_nddp(Nvl(ht.get("CEI_NDDP").toString()));
				ceiAux.setStrcei_ndid(Nvl(ht.get("CEI_NDID").toString()));
				ceiAux.setStrcei_nia(Nvl(ht.get("CEI_NIA").toString()));
				ceiAux.setStrcei_nmdp(Nvl(ht.get("CEI_NMDP").toString()));
				ceiAux.setStrcei_norg_e(Nvl(ht.get("CEI_NORG_E").toString()));
				ceiAux.setStrcei_npco_ciu(Nvl(ht.get("CEI_NPCO_CIU").toString()));
				ceiAux.setStrcei_npco_col(Nvl(ht.get("CEI_NPCO_COL").toString()));
				ceiAux.setStrcei_npe_ciu(Nvl(ht.get("CEI_NPE_CIU").toString()));
				ceiAux.setStrcei_nqu_ciu(Nvl(ht.get("CEI_NQU_CIU").toString()));
				ceiAux.setStrcei_nsre(Nvl(ht.get("CEI_NSRE").toString()));
				ceiAux.setStrcei_nte_ciu(Nvl(ht.get("CEI_NTE_CIU").toString()));
				ceiAux.setStrcei_nvi_ciu(Nvl(ht.get("CEI_NVI_CIU").toString()));
				ceiAux.setStrcei_nvia_f_ciu(Nvl(ht.get("CEI_NVIA_F_CIU").toString()));
				ceiAux.setStrcei_nvia_i_ciu(Nvl(ht.get("CEI_NVIA_I_CIU").toString()));
				ceiAux.setStrcei_obs_icam(Nvl(ht.get("CEI_OBS_ICAM").toString()));
				ceiAux.setStrcei_obs_oeit(Nvl(ht.get("CEI_OBS_OEIT").toString()));
				ceiAux.setStrcei_pcg_ciu(Nvl(ht.get("CEI_PCG_CIU").toString()));
				ceiAux.setStrcei_pdi(Nvl(ht.get("CEI_PDI").toString()));
				ceiAux.setStrcei_rfd(Nvl(ht.get("CEI_RFD").toString()));
				ceiAux.setStrcei_rid(Nvl(ht.get("CEI_RID").toString()));
				ceiAux.setStrcei_scg_ciu(Nvl(ht.get("CEI_SCG_CIU").toString()));
				ceiAux.setStrcei_tcomu(Nvl(ht.get("CEI_TCOMU").toString()));
				ceiAux.setStrcei_tdi(Nvl(ht.get("CEI_TDI").toString()));
				ceiAux.setStrcei_tmp(Nvl(ht.get("CEI_TMP").toString()));
				ceiAux.setStrcei_toeit_e(Nvl(ht.get("CEI_TOEIT_E").toString()));
				ceiAux.setStrcei_trea(Nvl(ht.get("CEI_TREA").toString()));
				ceiAux.setStrcei_tvi_ciu(Nvl(ht.get("CEI_TVI_CIU").toString()));
				ceiAux.setStrcol_ccgi(Nvl(ht.get("COL_CCGI").toString()));
				ceiAux.setStrcol_cpr(Nvl(ht.get("COL_CPR").toString()));
				ceiAux.setStrcol_dcco(Nvl(ht.get("COL_DCCO").toString()));
				ceiAux.setStrcol_ncm(Nvl(ht.get("COL_NCM").toString()));
				ceiAux.setStrdgn_cdi(Nvl(ht.get("DGN_CDI").toString()));
				ceiAux.setStrdgn_div(Nvl(ht.get("DGN_DIV").toString()));
				ceiAux.setStreit_nsre(Nvl(ht.get("EIT_NSRE").toString()));
				ceiAux.setStrnot_dem(Nvl(ht.get("NOT_DEM").toString()));
				ceiAux.setStroeit_coeit(Nvl(ht.get("OEIT_COEIT").toString()));
				ceiAux.setStroeit_div(Nvl(ht.get("OEIT_DIV").toString()));
				ceiAux.setStroeit_toeit(Nvl(ht.get("OEIT_TOEIT").toString()));
				ceiAux.setStrrci_nic(Nvl(ht.get("RCI_NIC").toString()));
				ceiAux.setStrtav_nsre(Nvl(ht.get("TAV_NSRE").toString()));
				ceiAux.setStrcei_tcd(Nvl(ht.get("CEI_TCD").toString()));
				// At most one row per EIT_NSRE reaches here, because the outer query groups by
				// EIT_NSRE.
				vect.add(new ComunicatIT(ceiAux));

			}
		} catch(SQLException ex) {
			icamLog.error("[ComunicatIT.ObtenerUltimo] Error SQLException "+ex.getMessage(), ex);
			// SQLState is appended directly after the SQL text, with no separator.
			throw new Exception("Error Comunicat ObtenerUltimo - "+ strSQL+ex.getSQLState());
		}
		icamLog.debug("[ComunicatIT.ObtenerUltimo] fi");
		return vect;
	}
	/**
	 * Queries with the fixed administrative-state code "A".
	 */
	public Vector obtenerAnulados()throws Exception{
		return  CercarComunicat("A");
	}
	/**
	 * Queries with the fixed administrative-state code "V", the same code the SICTBSAC filter in
	 * obtenerUltimo uses.
	 */
	public Vector obtenerAbiertos()throws Exception{
		return  CercarComunicat("V");
	}
}
