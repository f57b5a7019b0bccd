package iit;
import Commons.DDBB.Tools.CridaServeis;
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
 * Builds the Oracle object arguments for SICPK031_DECRET.validar_comunicats from a comunicat bean
 * and a map of episode, worker and doctor values. The cambiar_null_PL and cambiar_null helpers it
 * uses are inherited from Daosictbcei.
 */
public class ComunicatIT extends Daosictbcei{

/** Static Instance to a Logger object */
  public static Logger icamLog = Logger.getLogger(ComunicatIT.class);
  
 /**
  * Valida el comunicat cridant el procediment SICPK031_DECRET.validar_comunicats
  * 
  * @param conn
  * @param datosentrada
  * @param cei_
  * @return resultat de la crida al procediment
  */
  public Hashtable validarComunicatPL(Connection conn, HashMap datosentrada, Atsictbcei cei_) {

    // parametros de entrada
    Hashtable pe = new Hashtable();
    // parametros de salida
    Hashtable ps = new Hashtable();
    // resultado
    Hashtable pr = new Hashtable();
    // This may be null when no CTO data is attached. Every slot fed from it then receives null
    // instead of failing.
    Atsictbcto atsictbcto = cei_.getAtsictbcto();
  
    // These start as "" because success is judged later by all three being empty.
    String alerta = "";
    String codi_error = "";
    String desc_error = "";
    try {

      //descriptor
      StructDescriptor descriptorDADES_CIUTADA = StructDescriptor.createDescriptor("T_DADES_CIUTADA", conn);
      // Each descriptor is looked up on the live connection by type name. A missing or renamed
      // database type throws here and surfaces as the RuntimeException below.
      StructDescriptor descriptorDADES_ADRESA = StructDescriptor.createDescriptor("T_DADES_ADRESA", conn);
      StructDescriptor descriptorDADES_USUARI = StructDescriptor.createDescriptor("T_DADES_USUARI", conn);
      StructDescriptor descriptorDADES_EPISODI = StructDescriptor.createDescriptor("T_DADES_EPISODI", conn);
      StructDescriptor descriptorDADES_COMUNICAT = StructDescriptor.createDescriptor("T_DADES_COMUNICAT", conn);
      StructDescriptor descriptorDADES_ATENCIO_PRIMARIA = StructDescriptor.createDescriptor("T_DADES_ATENCIO_PRIMARIA", conn);
      StructDescriptor descriptorDADES_LABORALS = StructDescriptor.createDescriptor("T_DADES_LABORALS", conn);
      StructDescriptor descriptorDADES_CTO = StructDescriptor.createDescriptor("T_DADES_CTO", conn);
      
      //SE CREA ARRAY DE OBJECTES
      Object[] arrayDadesCiutada = new Object[descriptorDADES_CIUTADA.getLength()]; 
      // Array sizes come from the attribute count of the database type. Each fill sequence below
      // must follow that type's attribute order exactly. Slots not assigned stay null, and one
      // assignment too many throws ArrayIndexOutOfBoundsException.
      Object[] arrayDadesAdresa = new Object[descriptorDADES_ADRESA.getLength()];
      Object[] arrayDadesUsuari = new Object[descriptorDADES_USUARI.getLength()];
      Object[] arrayDadesEpisodi = new Object[descriptorDADES_EPISODI.getLength()];
      Object[] arrayDadesComunicat = new Object[descriptorDADES_COMUNICAT.getLength()];
      Object[] arrayDadesAtencioPrimaria = new Object[descriptorDADES_ATENCIO_PRIMARIA.getLength()];
      Object[] arrayDadesLaborals = new Object[descriptorDADES_LABORALS.getLength()];
      Object[] arrayDadesCTO = new Object[descriptorDADES_CTO.getLength()];
      
      //SE CREA VARIABLE DE APOYO
      int j = 0;

      /* SE CARGA EL STRUCT DADES_CIUTADA */
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrrci_nic());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_nass());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_nia());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_cip());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_tdi());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_ndid());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_ddadm());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_npe_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_pcg_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_scg_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_npco_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_ddom_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_nte_ciu());
      
      /* SE CARGA EL STRUCT DADES_ADRESA */
      j=0;
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_tvi_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nvi_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_clo_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpr_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cdp_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nvia_f_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nvia_i_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_ibis_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nqu_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cbl_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpor_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_ces_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpis_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpo_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_dlo_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_dpro_ciu());
      
      /* SE CARGA EL STRUCT DADES_USUARI */
      j=0;
      arrayDadesUsuari[j++] = cambiar_null_PL(cei_.getStrcei_ctcm());
      arrayDadesUsuari[j++] = cambiar_null_PL((String)datosentrada.get("USUARIOGSA"));
      
      /* SE CARGA EL STRUCT DADES_EPISODI */
      j=0;
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_CTC"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE_REC"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("SAE_CMSA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_MBA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_MALT"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DCL"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DBA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NDA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DAL"));
      
      /* SE CARGA EL STRUCT DADES_COMUNICAT_ */
      j=0;
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE"));
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_nsre());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_nsre_ap());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrdgn_div());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_trea());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStroeit_toeit());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStroeit_coeit());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStroeit_div());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_tmp());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_tcomu());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_nddp());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_pdi());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_obs_icam());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_obs_oeit());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_eit_nda());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ndar());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncom_cal());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncom());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_mpat());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_lcfu());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_icpr());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_dren());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_denr());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_dcomu());
      //OBLIGATORI AMB UN VALOR PER DEFECTE
      arrayDadesComunicat[j++] = (cei_.getStrcei_tcd() == null) ? "2" : 
                                 ( (cambiar_null(cei_.getStrcei_tcd()).equals("")) ? "2" : cei_.getStrcei_tcd()) ;
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrdgn_cdi());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_dad());
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DCL"));
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_cmrm());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_cmcc());
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("DGN_CDI_B"));
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("CEI_DAD_B"));
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("DGN_DIV_B"));
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("EIT_IREC"));
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncop_c());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncop_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncb());
      
      // emisores de comunicados
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_toeit_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_coeit_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_div_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_norg_e());
      
      //de la entidad RCA
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_toeit_rca());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_coeit_rca());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_div_rca());
      
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("SAC_CSAD_C"));
      
      //GCAC
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("GCAC"));
      // The CTO values are appended at the tail of the comunicat struct and also sent in
      // DADES_CTO. Both must stay in step with their type definitions.
      arrayDadesComunicat[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_dpp());
      arrayDadesComunicat[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_mfa());
      arrayDadesComunicat[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_mfd());
      
      /* SE CARGA EL STRUCT DADES_ATENCIO_PRIMARIA */
      j=0;
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStroeit_toeit());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStroeit_coeit());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_ccgi());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_cpr());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_dcco());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_ncm());
      // An explicit null keeps the following values aligned with their attribute positions.
      // Removing it shifts every later attribute by one.
      arrayDadesAtencioPrimaria[j++] = null;
      String nom_col = cambiar_null_PL((String)datosentrada.get("COL_NPE"));
      String pcg_col = cambiar_null_PL((String)datosentrada.get("COL_PCG"));
      String scg_col = cambiar_null_PL((String)datosentrada.get("COL_SCG"));
      //cargamos el nombre del colegiado
      arrayDadesAtencioPrimaria[j++] = nom_col;
      arrayDadesAtencioPrimaria[j++] = pcg_col;
      arrayDadesAtencioPrimaria[j++] = scg_col;
      String nom_ate = "";
      // The display name is "surname1 surname2, name". For example, pcg "Garcia", scg "Puig" and
      // nom "Anna" give "Garcia Puig, Anna". With scg equal to "", the result is "Garcia, Anna",
      // with no double space.
      if ("".equals(scg_col)) {
        nom_ate = pcg_col + ", " + nom_col; 
      } else {
        nom_ate = pcg_col + " " + scg_col + ", " + nom_col;
      }
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(nom_ate);
      
      /* SE CARGA EL STRUCT DADES_LABORALS */
      j=0;
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_CSL"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_CRAA"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("EMP_NEM"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SIC_CNO"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_DLTR"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_TEPA"));
      
      /* SE CARGA EL STRUCT DADES_CTO */
      j=0;
      arrayDadesCTO[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE"));
      arrayDadesCTO[j++] = cambiar_null_PL(cei_.getStrcei_nsre());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tdi());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_cdi());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_gno1_gol());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_gno2_gol());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_gno3_gol());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_col());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_ndo());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_dpv());
      // This placeholder null keeps the later CTO attributes in their positions.
      arrayDadesCTO[j++] = null;
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_cat());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_res());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tac());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tas());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_idc());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_dfp());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_pcl());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_cmp());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_jit());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_idcom());
      // This placeholder null keeps the last CTO attribute in its position.
      arrayDadesCTO[j++] = null;
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tpr());

      // struct de entrada
      icamLog.debug("[ComunicatIT.validarComunucadoPL] inici");
      // Keys are the positional indexes of the nine call parameters. Key 3 is input only and key 7
      // is output only, so neither map holds both. Every other key is passed in and read back.
      pe.put("1", new STRUCT(descriptorDADES_COMUNICAT, conn, arrayDadesComunicat));
      pe.put("2", new STRUCT(descriptorDADES_EPISODI, conn, arrayDadesEpisodi));
      pe.put("3", new STRUCT(descriptorDADES_USUARI, conn, arrayDadesUsuari));
      pe.put("4", new STRUCT(descriptorDADES_CIUTADA, conn, arrayDadesCiutada));
      pe.put("5", new STRUCT(descriptorDADES_ADRESA, conn, arrayDadesAdresa));
      pe.put("6", new STRUCT(descriptorDADES_ATENCIO_PRIMARIA, conn, arrayDadesAtencioPrimaria));
      pe.put("8", new STRUCT(descriptorDADES_LABORALS, conn, arrayDadesLaborals));
      pe.put("9", new STRUCT(descriptorDADES_CTO, conn, arrayDadesCTO));
      //SE CREAN LOS STRUCTS DE SALIDA
      ps.put("1", "STRUCT_T_DADES_COMUNICAT");
      ps.put("2", "STRUCT_T_DADES_EPISODI");
      ps.put("4", "STRUCT_T_DADES_CIUTADA");
      ps.put("5", "STRUCT_T_DADES_ADRESA");
      ps.put("6", "STRUCT_T_DADES_ATENCIO_PRIMARIA");
      ps.put("7", "STRUCT_T_RETORN_ERROR");
      ps.put("8", "STRUCT_T_DADES_LABORALS");
      ps.put("9", "STRUCT_T_DADES_CTO");


      /* COLOCAR DADES PER DEBUGAR */
      Utils.insertGPVTBLOG(conn,"JCP - REGISTRAR IT");      
      // The placeholder count must match the highest key used in pe and ps, which is nine.
      String sql = "SICPK031_DECRET.validar_comunicats(?,?,?,?,?,?,?,?,?)";
      // llama al procedimiento validar_comunicats
      CridaServeis Crida  = new CridaServeis(sql,pe,ps,"P");
      pr = Crida.executaCrida(conn);

      StringBuffer strBuf = new StringBuffer();
      // The loop runs once, so only the output of parameter 1 goes into this log text.
      for (int i = 1; i < 2; i++) {
        strBuf.append(i + ") " + ps.get(String.valueOf(i)) + " ->" + pr.get(String.valueOf(i)) + "\n");
      }

      // Inputs and outputs are logged to SICTBLOG and the info log only for comunicat types "A"
      // and "B".
      if ("A".equals(cei_.getStrcei_tcomu()) || "B".equals(cei_.getStrcei_tcomu())){
        Utils.insertSICTBLOG(conn,"GARTERIA_EPI_" + cei_.getStreit_nsre(),", validar_comunicat pe: " + pe);
        icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE ENTRADA AL PROCEDIMIENTO VALIDAR COMUNICAT : " + pe);
        Utils.insertSICTBLOG(conn,"GARTERIA_EPI_" + cei_.getStreit_nsre(),", validar_comunicat ps: " + strBuf.toString());
        icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE SALIDA AL PROCEDIMIENTO VALIDA COMUNICAT :\n" + ps);
      }

      // se leen los valores de la estructura de retorno de error
      STRUCT struct = (STRUCT)pr.get("7");
      // Positions within the error struct are fixed: attribute 1 is the alert, 3 is the error code
      // and 4 is the error description. Attributes 0 and 2 are not read.
      Object[] atributosError = struct.getAttributes();
      desc_error = Utils.Nvl((String)atributosError[4]);
      codi_error = Utils.Nvl((String)atributosError[3]);
      alerta = Utils.Nvl((String)atributosError[1]);

      //En caso de que el registre se realice correctament se procede a
      //guardar el nic y el coeit de la CA
      if ("".equals(desc_error) && "".equals(alerta) && "".equals(codi_error)) {
        String nic = cei_.getStrrci_nic();
        String coeit = cei_.getStroeit_coeit();
        ActualitzaCiutadaMgr acm = new ActualitzaCiutadaMgr();
        acm.guardarNicRca(conn, nic, coeit);
      }

    } catch (Exception sql) {
      icamLog.error("[ComunicatIT.validarComunucadoPL] Error Exception" + sql.getMessage(),sql);
      throw new RuntimeException(sql);
    }
    // The returned map holds the procedure outputs under the same keys as ps, including the error
    // struct under key 7.
    icamLog.debug("[ComunicatIT.validarComunucadoPL] fi");
    return pr;
  }
}
