package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.str.Colegiat;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbsic;
import sic.garteria.dao.Daosictbcei;
import sic.str.at.Atstrtbcol;

/**
 * Wraps one SICTBCEI row held in the cei field; every instance method below reads it, so cei must
 * be set before they are called.
 */
public class ComunicatIT extends Daosictbcei {
    
    public static Logger icamLog = Logger.getLogger(ComunicatIT.class);
    /**
     * Null until set; getSingularitatImpres, getColegiat and CercarComunicat dereference it
     * directly.
     */
    protected Atsictbcei cei;
    
    
    /**
     * Calls a stored procedure and returns its output map, or null when anything fails, so callers
     * must check for null.
     */
    public Hashtable getObservacions(String peticio,String ident_ciu,String p_data_ref,String p_long_string,String eit_nsre,String cei_nsre,String p_num_exp) throws SQLException{
        icamLog.debug("[ComunicatIT.getObservacions] inici");
    	Hashtable pr=new Hashtable();
        Hashtable ps=new Hashtable();
        Hashtable pe = new Hashtable();
        
        try{
            // Input keys are the 1-based positions of the ten placeholders; ident_ciu is bound
            // twice, at positions 2 and 4.
            pe.put("1", peticio);
            pe.put("2", ident_ciu);
            pe.put("3", p_data_ref);
            pe.put("4", ident_ciu);
            pe.put("5", eit_nsre);
            pe.put("6", cei_nsre);
            pe.put("7", p_num_exp);
            // Positions 8 to 10 go in the separate output map and are filled by the call; their
            // keys continue the numbering from the inputs.
            ps.put("8", "");
            ps.put("9", "");
            ps.put("10", "");
                
            String sql="";
            sql= "SICPK029.J_obtenirStringAvisos_v01(?,?,?,?,?,?,?,?,?,?)"; 

            CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
            java.sql.Connection conn = ConnectionDispenserThread.getConnection();
            pr= Crida.executaCrida(conn);
              
        }catch(Exception sql1){
        	pr=null;
            icamLog.error("[ComunicatIT.getObservacions] Error Exception " + "COMUNICADOS GETOBSERVACIONES " + sql1.getMessage(),sql1);
            
        }
        icamLog.debug("[ComunicatIT.getObservacions] fi");
        return pr;

    }
    
     
    /* Obtindrem todas las filas de la tabla SICTBSIC
     * siguiendo el criterio del EIT_NSRE y el CEI_NSRE*/
    public Vector getSingularitatImpres() throws SQLException, Exception
    {
        icamLog.debug("[ComunicatIT.getSingularitatImpres] inici");
        Atsictbsic sic1 = new Atsictbsic();
        sic1.setStrcei_nsre(cei.getStrcei_nsre());
        sic1.setStreit_nsre(cei.getStreit_nsre());
        
        SingularitatImpres si = new SingularitatImpres(sic1);
        try
        {	
            icamLog.debug("[ComunicatIT.getSingularitatImpres] fi");
            return si.ObtenerSingularitat();
	} 
	catch (SQLException e) 
	{
            icamLog.error("[ComunicatIT.getSingularitatImpres] Error SQLException " + e.getMessage(), e);
            throw e;
	}
   }
    
    
    /* Obtener el Colegiado asociado al identificador del comunicado-*/
    public Colegiat getColegiat() throws Exception 
    {
        icamLog.debug("[ComunicatIT.getColegiat] inici");
        Atstrtbcol atCol = new Atstrtbcol();
        try 
        {
            atCol.setStrcol_ccgi(cei.getStrcol_ccgi().toString());
            atCol.setStrcol_cpr(cei.getStrcol_cpr().toString());
            atCol.setStrcol_dcco(cei.getStrcol_dcco().toString());
            atCol.setStrcol_ncm(cei.getStrcol_ncm().toString());
            Colegiat col = new Colegiat(atCol);
            col.validar();
            icamLog.debug("[ComunicatIT.getColegiat] fi");
            return col;
        }catch(Exception ex)
        {
            icamLog.error("[ComunicatIT.getColegiat] Error Exception " + ex.getMessage(), ex);
            throw new Exception("Error recuperando el colegiado " + atCol);
        }
    
    }
    
    
    /**
     * Metodo que siempre devuelve 0
     * @return
     * @throws Exception 
     */
    public int verificarAbiertos() throws Exception
    {
        int contar=0;
        
       
        return contar;
    }
    
    /**
     * Metodo que se invoca para recuperar los comunicados con la situacion administrativa indicada
     * @param SituacioADM
     * @return
     * @throws Exception 
     */
    public Vector CercarComunicat(String SituacioADM) throws Exception 
    {
        icamLog.debug("[ComunicatIT.CercarComunicat] inici");
        // Running placeholder index: each optional clause appends its "?" and binds the value
        // under the current index, so clauses and bindings must be added in the same order.
        int parametres = 1;
        Hashtable ht=null;
        Vector vect=new Vector();
	// Qualified columns carry aliases because the loop below reads each value by that bare column
	// name.
	String strSQL = "SELECT cei.EIT_NSRE EIT_NSRE, cei.CEI_NSRE CEI_NSRE, OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, OEIT_TOEIT,to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV, OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, " +
                        "CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, " +
                        "CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, " +
                        "CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, " +
                        "CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL," +
                        " CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD , CEI_TCD,  cei.CEI_NSRE_AP CEI_NSRE_AP " + 
                        " FROM SICTBCEI cei " +
                        " WHERE 1 = 1 " +
                        " and cei.cei_csad =? ";
                       
                
        Hashtable paramEntrada = new Hashtable();
        // Position 1 is always the administrative situation.
        paramEntrada.put(Integer.toString(parametres),SituacioADM);
        parametres++;
                       
	// Only null skips this filter; an empty EIT_NSRE is still bound.
	if (cei.getStreit_nsre() != null) 
	{
            strSQL = strSQL + " AND cei.EIT_NSRE =? ";
            paramEntrada.put(Integer.toString(parametres), cei.getStreit_nsre());
            parametres++;  
	}
        // Both null and empty skip the type filter, unlike EIT_NSRE above.
        if (cei.getStrcei_tcomu()!=null && !cei.getStrcei_tcomu().equals( "")) 
   	{
            strSQL += " AND CEI_TCOMU =?";
            paramEntrada.put(Integer.toString(parametres), cei.getStrcei_tcomu());
            parametres++;
   	}
        
        // Appended after every optional filter so the WHERE clause stays contiguous.
        strSQL += " ORDER BY CEI_DCOMU DESC";
	try
	{			
            Connection conn = ConnectionDispenserThread.getConnection();
            // Each row comes back as a Hashtable keyed by column name.
            List alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);	
            Iterator recorre=alist.iterator();
            while (recorre.hasNext())
	    {
                ht=(Hashtable)recorre.next();
                Atsictbcei ceiAux=new Atsictbcei();
                // Every toString here throws if its key is absent from the row, and that is not a
                // SQLException, so it escapes the catch below unwrapped.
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

                vect.add(new ComunicatIT(ceiAux));
		
            }
        }
        catch(SQLException ex)
        {
            icamLog.error("[ComunicatIT.CercarComunicat] Error query strSQL " + strSQL);
            icamLog.error("[ComunicatIT.CercarComunicat] Error SQLException " + ex.getMessage(), ex);
            throw new Exception("Error Comunicat cercarCOmunicat(v) - " + strSQL);
        }
        icamLog.debug("[ComunicatIT.CercarComunicat] fi");
        
        return vect ;
     }
}
