package iit;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;
import Commons.utilities.ComunicatsFunctions;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.garteria.actualitzaCiutada.negoci.ActualitzaCiutadaMgr;
import java.sql.Connection;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Logger;

import sic.Utils;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbcto;
import sic.garteria.dao.Daosictbcei;

/**
 * Calls stored procedures through CridaServeis. Inputs go in pe and output markers in ps, both
 * keyed by the 1-based placeholder position written as a string, so keys must stay in step with
 * the "?" list in the call text.
 */
public class ComunicatIT extends Daosictbcei{
	public static Logger icamLog		= Logger.getLogger(ComunicatIT.class);

	/**
	 * Obtenir dies i data del comunicat mitjançant PL
	 */
	public Hashtable obtenirDiesDataComunicatPL(String num_reg, String data_com_baixa, String data_comu, String acumula_epi, String acumula_rec, String contingencia, String origen, String cei_ctcm, String usuari){

		icamLog.debug("[ComunicatIT.obtenirDiesDataComunicatPL] inici");

		// pr is replaced by the call result. On any exception it becomes null, so callers must
		// check for null rather than for an empty table.
		Hashtable pr = new Hashtable();
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();

		String rollback = "";
		String alerta = "";
		String bloqueig = "";
		String codiError = "";
		String descError = "";

		// This method does not close the connection. The STRUCT descriptors and values below are
		// created on this same connection.
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// Creamos los descriptores en memoria para los tipos SQLDATA
			StructDescriptor structDadesComunicat = StructDescriptor.createDescriptor("T_DADES_COMUNICAT", conn);
			StructDescriptor structDadesEpisodi = StructDescriptor.createDescriptor("T_DADES_EPISODI", conn);
			StructDescriptor structDadesUsuari = StructDescriptor.createDescriptor("T_DADES_USUARI", conn);
			StructDescriptor structRetornError = StructDescriptor.createDescriptor("T_RETORN_ERROR", conn);
			StructDescriptor structDadesCTO = StructDescriptor.createDescriptor("T_DADES_CTO", conn);

			// Creamos un vector de objetos con los parametros de nuestro tipo STRUCT

			Object[] arrayDadesComunicat = new Object[structDadesComunicat.getLength()];
			Object[] arrayDadesEpisodi = new Object[structDadesEpisodi.getLength()];
			Object[] arrayDadesUsuari = new Object[structDadesUsuari.getLength()];
			Object[] arrayRetornError = new Object[structRetornError.getLength()];
			Object[] arrayDadesCTO = new Object[structDadesCTO.getLength()];
			int indice = 0;

			arrayDadesEpisodi[indice++] = cambiar_null_PL(contingencia);
			arrayDadesEpisodi[indice++] = cambiar_null_PL(num_reg);
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = cambiar_null_PL(data_com_baixa);
			arrayDadesEpisodi[indice++] = cambiar_null_PL(acumula_epi);
			arrayDadesEpisodi[indice++] = null;

			indice = 0;
			arrayDadesComunicat[indice++] = cambiar_null_PL(num_reg);
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = cambiar_null_PL(acumula_epi);
			arrayDadesComunicat[indice++] = cambiar_null_PL(acumula_rec);
			// Attribute 17 of T_DADES_COMUNICAT (index 16) is always sent as "0". Its neighbours
			// at indexes 14 and 15 carry the accumulated days.
			arrayDadesComunicat[indice++] = "0";
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			// The communication date goes at index 23. Moving any line above it shifts every later
			// attribute.
			arrayDadesComunicat[indice++] = cambiar_null_PL(data_comu);
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;

			indice = 0;
			arrayDadesUsuari[indice++] = cambiar_null_PL(cei_ctcm);
			arrayDadesUsuari[indice++] = cambiar_null_PL(usuari);    


			indice = 0;
			arrayRetornError[indice++] = rollback;
			arrayRetornError[indice++] = alerta;
			arrayRetornError[indice++] = bloqueig;
			arrayRetornError[indice++] = codiError;
			arrayRetornError[indice++] = descError;    

			indice = 0;
			arrayDadesCTO[indice++] = cambiar_null_PL(num_reg);
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;


			// Positions 1, 2 and 7 appear in both pe and ps. Position 4 appears only in ps, per
			// the comment below.
			pe.put("1",new STRUCT(structDadesComunicat, conn, arrayDadesComunicat));
			pe.put("2",new STRUCT(structDadesEpisodi, conn, arrayDadesEpisodi));
			pe.put("3",new STRUCT(structDadesUsuari, conn, arrayDadesUsuari));
			// (el valor 4 no se informa porque es un struct de salida)
			pe.put("5","");
			pe.put("6", origen);
			pe.put("7",new STRUCT(structDadesCTO, conn, arrayDadesCTO));



			ps.put("1","STRUCT_T_DADES_COMUNICAT");
			ps.put("2","STRUCT_T_DADES_EPISODI");
			ps.put("4","STRUCT_T_RETORN_ERROR");
			ps.put("7","STRUCT_T_DADES_CTO");

			String sql = "";

			sql = "OBTENIR_DIES_DATA_COMUNICAT(?,?,?,?,?,?,?)";

			CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			pr = Crida.executaCrida(conn);
		}
		catch (Exception e) {
			icamLog.error("[ComunicatIT.obtenirDiesDataComunicatPL] ERROR Exception AL OBTENER DATA DEL COMUNICADO "  + e.getMessage(),e);
			pr = null;
		}
		icamLog.debug("[ComunicatIT.obtenirDiesDataComunicatPL] fi");
		return pr;
	} // cierre obtenirDiesDataComunicatPL


	/**
	 * Runs the validation procedure with 81 positional parameters. The package is sicpk022 or
	 * sicpk029 depending on isAplicaNouDecret. On full success it stores the NIC to the RCA. Any
	 * failure, including a missing map key, is rethrown as RuntimeException.
	 */
	public Hashtable validarComunucadoPL(Connection conn, HashMap datosentrada, Atsictbcei cei_){
		icamLog.debug("[ComunicatIT.validarComunucadoPL] inici");
		Hashtable pr = new Hashtable();
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();

		// El CTO no ve al HashMap datosentrada, lo cargo por separado
		Atsictbcto atsictbcto = cei_.getAtsictbcto();

		try {

			pe.put("1", cambiar_null(cei_.getStrcei_ctcm()));
			pe.put("2", cambiar_null(cei_.getStrrci_nic()));
			pe.put("3", cambiar_null(cei_.getStrcei_cip()));
			pe.put("4", cambiar_null(cei_.getStrcei_nass()));
			pe.put("5", cambiar_null(cei_.getStrcei_tdi()));
			pe.put("6", cambiar_null(cei_.getStrcei_ndid()));
			pe.put("7", cambiar_null(cei_.getStrcei_lcfu()));
			pe.put("8", cambiar_null(cei_.getStrcei_dad()));
			pe.put("9", cambiar_null(cei_.getStrdgn_cdi()));
			pe.put("10", cambiar_null(cei_.getStrdgn_div()));
			// toString() is called without a null check, so a missing CEI_DAD_B, DGN_CDI_B or
			// DGN_DIV_B key raises NullPointerException. The catch below rethrows it.
			pe.put("11", cambiar_null(datosentrada.get("CEI_DAD_B").toString() ));
			pe.put("12", cambiar_null(datosentrada.get("DGN_CDI_B").toString() ));
			pe.put("13", cambiar_null(datosentrada.get("DGN_DIV_B").toString()));
			pe.put("14", cambiar_null(cei_.getStrcei_nddp()));
			pe.put("15", cambiar_null(cei_.getStrcei_nmdp()));
			pe.put("16", "0");
			pe.put("17", "0");
			pe.put("18", cambiar_null(cei_.getStrcei_tmp()));
			pe.put("19", cambiar_null(cei_.getStrcei_pdi()));
			pe.put("20", cambiar_null(cei_.getStrcei_cmcc()));
			pe.put("21", cambiar_null(cei_.getStrcei_mpat()));
			pe.put("22", cambiar_null(cei_.getStrcei_icpr()));
			pe.put("23", cambiar_null(cei_.getStrcei_tcomu()));
			// The (String) casts require String values in datosentrada. Any other type throws
			// ClassCastException.
			pe.put("24", cambiar_null((String)datosentrada.get("EIT_CTC")));
			pe.put("25", cambiar_null(cei_.getStrcei_dcomu()));
			

			pe.put("26", cambiar_null(cei_.getStrcei_ncom()));
			pe.put("27", cambiar_null((String)datosentrada.get("EIT_IREC")));
			// EIT_NSRE_REC es posible que este null

			pe.put("28", datosentrada.get("EIT_NSRE_REC")!=null?datosentrada.get("EIT_NSRE_REC").toString():"");
			pe.put("29", cambiar_null((String)datosentrada.get("EIT_MBA")));
			pe.put("30", cambiar_null(cei_.getStrcol_ccgi()));
			pe.put("31", cambiar_null(cei_.getStrcol_cpr()));
			pe.put("32", cambiar_null(cei_.getStrcol_dcco()));
			pe.put("33", cambiar_null(cei_.getStrcol_ncm()));
			pe.put("34", cambiar_null((String)datosentrada.get("COL_NPE")));
			pe.put("35", cambiar_null((String)datosentrada.get("COL_PCG")));
			pe.put("36", cambiar_null((String)datosentrada.get("COL_SCG")));
			pe.put("37", cambiar_null((String)datosentrada.get("EIT_DCL")));
			pe.put("38", cambiar_null(cei_.getStrcei_denr()));
			pe.put("39", cambiar_null(cei_.getStrcei_toeit_e())); 
			pe.put("40", cambiar_null(cei_.getStrcei_coeit_e()));
			pe.put("41", cambiar_null(cei_.getStrcei_norg_e()));
			pe.put("42", cambiar_null(cei_.getStroeit_toeit()));
			pe.put("43", cambiar_null(cei_.getStroeit_coeit()));
			pe.put("44", cambiar_null(cei_.getStroeit_div()));
			pe.put("45", cambiar_null((String)datosentrada.get("EIT_MALT")));
			pe.put("46", cambiar_null(cei_.getStrcei_obs_oeit()));
			pe.put("47", cambiar_null(cei_.getStrcei_obs_icam()));
			pe.put("48", cambiar_null(cei_.getStrcei_dren()));
			pe.put("49", cambiar_null(cei_.getStreit_nsre()));
			pe.put("50", cambiar_null(cei_.getStrcei_nia()));
			pe.put("51", cambiar_null(cei_.getStrcei_nsre()));
			pe.put("52", cambiar_null((String)datosentrada.get("EIT_NDA")));        
			pe.put("53", cambiar_null(cei_.getStrcei_toeit_rca()));
			pe.put("54", cambiar_null(cei_.getStrcei_coeit_rca()));
			pe.put("55", cambiar_null(cei_.getStrcei_div_rca()));
			pe.put("56", cambiar_null((String)datosentrada.get("USUARIOGSA")));
			pe.put("57", cambiar_null(cei_.getStrcei_trea()));
			pe.put("58", cambiar_null(cei_.getStrcei_cmrm()));
			pe.put("59", cambiar_null(cei_.getStrcei_ncb()));
			pe.put("60", cambiar_null(cei_.getStrcei_ncop_c()));
			pe.put("61", cambiar_null(cei_.getStrcei_ncop_e()));
			pe.put("62", cambiar_null(cei_.getStrcei_npco_ciu()));

			// Builds "first second, name", or "first, name" when the second surname is empty. For
			// example, Aaa, Bbb and Ccc give "Aaa Bbb, Ccc", while Aaa, "" and Ccc give "Aaa,
			// Ccc".
			String nomColegiat = Util.Nvl((String) datosentrada.get("COL_NPE"));
			String primerCognomColegiat = Util.Nvl((String) datosentrada.get("COL_PCG"));
			String segonCognomColegiat = Util.Nvl((String) datosentrada.get("COL_SCG"));
			String nomCompletColegiat = "";

			if("".equals(segonCognomColegiat)) {
				nomCompletColegiat = primerCognomColegiat + ", " + nomColegiat; 
			} else {
				nomCompletColegiat = primerCognomColegiat + " " + segonCognomColegiat + ", " + nomColegiat;
			}

			pe.put("63", cambiar_null(nomCompletColegiat));
			pe.put("64", cambiar_null(cei_.getStrcei_ddom_ciu()));
			pe.put("65", cambiar_null(cei_.getStrcei_ddadm()));
			pe.put("66", cambiar_null(cei_.getStrcei_ncom_cal()));
			pe.put("67", cambiar_null((String)datosentrada.get("SAC_CSAD"))); 
			pe.put("68", cambiar_null((String)datosentrada.get("SAE_CSAD")));
			pe.put("69", cambiar_null((String)datosentrada.get("SAE_CMSA")));
			pe.put("70", cambiar_null(cei_.getStrcei_ndar()));
			pe.put("71", cambiar_null((String)datosentrada.get("GCAC")));
			// Keys 72 to 76 and 80 have no pe entry and appear only in ps. Keys 77, 78, 79 and 81
			// appear only in pe.
			pe.put("77", cambiar_null(cei_.getStrcei_nsre_ap()));
			pe.put("78", cambiar_null(cei_.getStrcei_tcd()));
			
			// With no CTO loaded, positions 79 and 81 are sent as empty strings.
			pe.put("79", atsictbcto==null?"":cambiar_null(atsictbcto.get_cto_col()));
			pe.put("81", atsictbcto==null?"":cambiar_null(atsictbcto.get_cto_dpv()));

			ps.put("1","CEI_CTCM");
			ps.put("2","RCI_NIC");
			ps.put("3","CEI_CIP");
			ps.put("4","CEI_NASS"); 
			ps.put("5","CEI_TDI"); 
			ps.put("6","CEI_NDID");
			ps.put("7","CEI_LCFU"); 
			ps.put("8","CEI_DAD"); 
			ps.put("9","DGN_CDI"); 
			ps.put("10","DGN_DIV"); 
			ps.put("11","CEI_DAD_B");
			ps.put("12","DGN_CDI_B"); 
			ps.put("13","DGN_DIV_B"); 
			ps.put("14","CEI_NDDP"); 
			ps.put("15","CEI_NMDP"); 
			ps.put("16","CEI_RID"); 
			ps.put("17","CEI_RFD");
			ps.put("18","CEI_TMP");
			ps.put("19","CEI_PDI"); 
			ps.put("20","CEI_CMCC"); 
			ps.put("21","CEI_MPAT"); 
			ps.put("22","CEI_ICPR"); 
			ps.put("23","CEI_TCOMU");
			ps.put("24","EIT_CTC"); 
			ps.put("25","CEI_DCOMU"); 
			ps.put("26","CEI_NCOM"); 
			ps.put("27","EIT_IREC"); 
			ps.put("28","EIT_NSRE_REC");
			ps.put("29","EIT_MBA");
			ps.put("30","COL_CCGI");
			ps.put("31","COL_CPR");
			ps.put("32","COL_DCCO");
			ps.put("33","COL_NCM"); 
			ps.put("34","COL_NPE"); 
			ps.put("35","COL_PCG"); 
			ps.put("36","COL_SCG");
			ps.put("37","EIT_DCL");
			ps.put("38","CEI_DENR"); 
			ps.put("39","CEI_TOEIT_E"); 
			ps.put("40","CEI_COEIT_E"); 
			ps.put("41","CEI_NORG_E"); 
			ps.put("42","OEIT_TOEIT"); 
			ps.put("43","OEIT_COEIT");
			ps.put("44","OEIT_DIV"); 
			ps.put("45","EIT_MALT"); 
			ps.put("46","CEI_OBS_OEIT"); 
			ps.put("47","CEI_OBS_ICAM"); 
			ps.put("48","CEI_DREN"); 
			ps.put("49","EIT_NSRE"); 
			ps.put("50","CEI_NIA"); 
			ps.put("51","CEI_NSRE"); 
			ps.put("52","EIT_NDA");        
			ps.put("53","CEI_TOEIT_RCA"); 
			ps.put("54","CEI_COEIT_RCA"); 
			ps.put("55","CEI_DIV_RCA"); 
			ps.put("56","CUS"); 
			ps.put("57","CEI_TREA"); 
			ps.put("58","CEI_CMRM"); 
			ps.put("59","CEI_NCB"); 
			ps.put("60","CEI_NCOP_C"); 
			ps.put("61","CEI_NCOP_E"); 
			ps.put("62","CEI_NPCO_CIU"); 
			ps.put("63","CEI_NPCO_COL");
			ps.put("64","CEI_DDOM_CIU");
			ps.put("65","CEI_DDADM");
			ps.put("66","CEI_NCOM_CAL"); 
			ps.put("67","sac_csad");
			ps.put("68","sae_csad");
			ps.put("69","sae_cmsa");
			ps.put("70","diesAcumR");
			ps.put("71","GCAC");
			ps.put("72","bp");
			ps.put("73","rollback");
			ps.put("74","alerta");
			ps.put("75","codret");
			ps.put("76","jcodrest");
			ps.put("80","campObligatori");

			String sql = "";

			// Only the episode number and the communication date are set on this object before it
			// is passed to isAplicaNouDecret.
			Atsictbcei atsictbcei = new Atsictbcei();
			atsictbcei.setStreit_nsre(cambiar_null(cei_.getStreit_nsre()));
			atsictbcei.setStrcei_dcomu(cambiar_null(cei_.getStrcei_dcomu()));

			boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, atsictbcei);

			Utils.insertGPVTBLOG (conn, "JCP - EPISODI - " + cei_.getStreit_nsre());

			if (!aplicaNouDecret){
				Utils.insertGPVTBLOG (conn, "JCP - REGISTRAR IT ------> ANTIC");
				// Both package variants take 81 placeholders (eight groups of ten plus one), so pe
				// and ps serve either call unchanged.
				sql = "sicpk022.J_validar_comunicat_v01(?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?)";
			}else{
				Utils.insertGPVTBLOG (conn, "JCP - REGISTRAR IT ------> NOU");
				sql = "sicpk029.J_validar_comunicat_v01(?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?)";

			}
			CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			pr = Crida.executaCrida(conn);

			StringBuffer strBuf = new StringBuffer();
			// Dumps positions 1 to 80. Position 81 is not included. A key with no entry prints as
			// null.
			for (int i=1; i<81; i++) {
				strBuf.append(i + ") "  + ps.get(String.valueOf(i)) + " ->" + pr.get(String.valueOf(i)) + "\n");
			}

			// The parameter dump is only written for communication types A and B.
			if("A".equals(cei_.getStrcei_tcomu()) || "B".equals(cei_.getStrcei_tcomu())) {
				Utils.insertSICTBLOG(conn, "GARTERIA_EPI_"+cei_.getStreit_nsre(), ", validar_comunicat pe: " + pe);  
				icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE ENTRADA AL PROCEDIMIENTO VALIDAR COMUNICAT : " + pe);
				Utils.insertSICTBLOG(conn, "GARTERIA_EPI_"+cei_.getStreit_nsre(), ", validar_comunicat ps: " + strBuf.toString());  
				icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE SALIDA AL PROCEDIMIENTO VALIDA COMUNICAT :\n" + ps);
			}

			// Validació sense errors ni alertes: es guarda el NIC a l'RCA
			if(	"null".equals(pr.get("76") )
					&& "0".equals(pr.get("74") )
					&& "0".equals(pr.get("75") ) ) {
				String nic = cei_.getStrrci_nic();
				String coeit = cei_.getStroeit_coeit();
				ActualitzaCiutadaMgr acm = new ActualitzaCiutadaMgr();
				// This runs inside the try on the same connection, so a failure here also surfaces
				// as RuntimeException.
				acm.guardarNicRca(conn, nic, coeit);
			}

		} // fin try
		catch(Exception sql) {
			icamLog.error("[ComunicatIT.validarComunucadoPL] Error Exception" + sql.getMessage(),sql);
			// The exception is wrapped unchecked, so callers get no null result from this method.
			throw new RuntimeException(sql);
		} // fin catch
		icamLog.debug("[ComunicatIT.validarComunucadoPL] fi");
		return pr;
	} // cierre validarComunucadoPL(Connection conn, HashMap datosentrada, Atsictbcei cei_)

} // cierre clase
