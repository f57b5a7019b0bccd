package iit;

import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Logger;
import sic.garteria.at.Atsictbcei;
import sic.garteria.dao.Daosictbcei;

public class ComunicatIT extends  Daosictbcei
{

  public static Logger icamLog = Logger.getLogger(ComunicatIT.class);

  protected  Atsictbcei cei;



  /**
   * Returns the comunicats matching this object's cei (episode and type), optionally narrowed by
   * the GSA ambit, as a Vector of ComunicatIT ordered by CEI_NSRE from highest to lowest. The
   * Vector is empty when no row matches. cei must be set before the call, otherwise a
   * NullPointerException is thrown.
   */
  public Vector cercarComunicatsOrderCeiNsre(GsaBeans gb) throws Exception
  {
    icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] inici ");
    Vector vect = new Vector();
    CallableStatement cstmt = null;
    int posicioBind = 1;
    boolean ambitGSA = false;

    String strSQLCamps = "SELECT /*+ LEADING(c SAC) */ c.EIT_NSRE, c.CEI_NSRE, c.OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, c.OEIT_TOEIT, to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV2, c.OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, "
        + "CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, "
        + "CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, "
        + "CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, "
        + "CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD "
        + ", CEI_NSRE_AP , CEI_TCD ";

    String strSQLFrom = " FROM SICTBCEI c ";

    // The ambit filter applies only when an ambit value is given and the comunicat type is "B". An
    // unknown ambit code leaves ambitGSA false, so no ambit filter and no extra bind is added.
    if (gb.getValorAmbitGsa() != null && !"".equals(gb.getValorAmbitGsa())
        && "B".equals(cei.getStrcei_tcomu())) { // si hi ha informat un ambit


      // Joins the episode's sictbsic row with the highest cei_nsre, counted only over comunicats
      // that have a sictbsac entry with sac_csad_c = 'V'. That row is matched by episode alone,
      // not by the comunicat c itself.
      String strSQLFromSIC = " INNER JOIN sictbsic s ON c.eit_nsre = s.eit_nsre "
          + " AND s.cei_nsre = (select max(sic2.cei_nsre) "
          + " from sictbsic sic2, sictbsac sac "
          + " where c.eit_nsre = sic2.eit_nsre "
          + " and sac.eit_nsre = sic2.eit_nsre "
          + " and sac.cei_nsre = sic2.cei_nsre "
          + " and sac.sac_nsre = (select max(sac2.sac_nsre) "
          + " from sictbsac sac2 where sac.eit_nsre = sac2.eit_nsre "
          + " and sac.cei_nsre = sac2.cei_nsre and sac2.sac_csad_c = 'V') ) ";


      String strSQLFromOEI = " INNER JOIN SICTBOEI o ON  o.OEIT_COEIT = c.OEIT_COEIT "
          + " and o.OEIT_DIV = c.OEIT_DIV "
          + " and o.OEIT_TOEIT = c.OEIT_TOEIT ";


      // The codes are distinct literals, so at most one branch appends a filter and its single
      // placeholder.
      if ("MUT_CMT".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromSIC;
        strSQLFrom += " AND s.sic_cmt =  ? ";
        ambitGSA = true;
      }
      if ("ICA".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromOEI;
        strSQLFrom += " AND o.CEN_CCE = ? ";
        ambitGSA = true;
      }
      if ("CEX_NSRE".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromOEI;
        strSQLFrom += " AND o.CEX_NSRE = ? ";
        ambitGSA = true;
      }
      if ("CUP_RUP".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromOEI;
        strSQLFrom += " AND o.UPR_CUP = ? ";
        ambitGSA = true;
      }
    }

    // "1=1" lets every optional filter below be appended with a leading AND.
    String strSQLWhere = " WHERE 1=1 ";
    // Only null skips the episode filter; an empty string is still bound and compared.
    if (cei.getStreit_nsre() != null) { // si hi ha informat l'episodi
      strSQLWhere += " AND c.EIT_NSRE = ? ";
    }
    if (cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("")) { // si hi ha informat el tipus de comunicat
      strSQLWhere += " AND c.CEI_TCOMU = ? ";
    }

    String strSQL = strSQLCamps + strSQLFrom + strSQLWhere + " ORDER BY CEI_NSRE DESC";

    icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] query: " + strSQL);
    icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] Episodi: " + cei.getStreit_nsre() + " Tipus de Comunicat: " + cei.getStrcei_tcomu());

    ResultSet rs = null;

    try {
      Connection conn = ConnectionDispenserThread.getConnection();
      cstmt = conn.prepareCall(strSQL.toString());

      // Binds must follow the placeholder order in the text: ambit (in FROM) first, then episode,
      // then type. The conditions here must stay identical to those that built the SQL, or
      // positions shift.
      if (ambitGSA) {
        cstmt.setString(posicioBind, gb.getValorAmbitGsa());
        posicioBind++;
      }

      if (cei.getStreit_nsre() != null) { // informar l'episodi
        cstmt.setString(posicioBind, cei.getStreit_nsre());
        posicioBind++;
      }
      if (cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("")) // informar el tipus de comunicat
      {
        cstmt.setString(posicioBind, cei.getStrcei_tcomu());
      }

      cstmt.execute();
      rs = cstmt.getResultSet();
      // Used only for the closing debug line.
      int numCom = 0;
      while (rs.next()) {
        numCom++;
        Atsictbcei ceiAux = new Atsictbcei();
        ceiAux.setStravc_nsre(rs.getString(("AVC_NSRE")));
        ceiAux.setStrcei_cbl_ciu(rs.getString(("CEI_CBL_CIU")));
        ceiAux.setStrcei_cdp_ciu(rs.getString(("CEI_CDP_CIU")));
        ceiAux.setStrcei_ces_ciu(rs.getString(("CEI_CES_CIU")));
        ceiAux.setStrcei_cip(rs.getString(("CEI_CIP")));
        ceiAux.setStrcei_clo_ciu(rs.getString(("CEI_CLO_CIU")));
        ceiAux.setStrcei_cmcc(rs.getString(("CEI_CMCC")));
        ceiAux.setStrcei_coeit_e(rs.getString(("CEI_COEIT_E")));
        ceiAux.setStrcei_cpis_ciu(rs.getString(("CEI_CPIS_CIU")));
        ceiAux.setStrcei_cpo_ciu(rs.getString(("CEI_CPO_CIU")));
        ceiAux.setStrcei_cpor_ciu(rs.getString(("CEI_CPOR_CIU")));
        ceiAux.setStrcei_cpr_ciu(rs.getString(("CEI_CPR_CIU")));
        ceiAux.setStrcei_dad(rs.getString(("CEI_DAD")));
        ceiAux.setStrcei_dcomu(rs.getString(("CEI_DCOMU")));
        ceiAux.setStrcei_ddadm(rs.getString(("CEI_DDADM")));
        ceiAux.setStrcei_ddom_ciu(rs.getString(("CEI_DDOM_CIU")));
        ceiAux.setStrcei_denr(rs.getString(("CEI_DENR")));
        ceiAux.setStrcei_dlo_ciu(rs.getString(("CEI_DLO_CIU")));
        ceiAux.setStrcei_dpro_ciu(rs.getString(("CEI_DPRO_CIU")));
        ceiAux.setStrcei_dren(rs.getString(("CEI_DREN")));
        ceiAux.setStrcei_ibis_ciu(rs.getString(("CEI_IBIS_CIU")));
        ceiAux.setStrcei_icpr(rs.getString(("CEI_ICPR")));
        ceiAux.setStrcei_lcfu(rs.getString(("CEI_LCFU")));
        ceiAux.setStrcei_mpat(rs.getString(("CEI_MPAT")));
        ceiAux.setStrcei_nass(rs.getString(("CEI_NASS")));
        ceiAux.setStrcei_ncb(rs.getString(("CEI_NCB")));
        ceiAux.setStrcei_ncom(rs.getString(("CEI_NCOM")));
        ceiAux.setStrcei_ncom_cal(rs.getString(("CEI_NCOM_CAL")));
        ceiAux.setStrcei_ncop_c(rs.getString(("CEI_NCOP_C")));
        ceiAux.setStrcei_ncop_e(rs.getString(("CEI_NCOP_E")));
        ceiAux.setStrcei_nddp(rs.getString(("CEI_NDDP")));
        ceiAux.setStrcei_ndid(rs.getString(("CEI_NDID")));
        ceiAux.setStrcei_nia(rs.getString(("CEI_NIA")));
        ceiAux.setStrcei_nmdp(rs.getString(("CEI_NMDP")));
        ceiAux.setStrcei_norg_e(rs.getString(("CEI_NORG_E")));
        ceiAux.setStrcei_npco_ciu(rs.getString(("CEI_NPCO_CIU")));
        ceiAux.setStrcei_npco_col(rs.getString(("CEI_NPCO_COL")));
        ceiAux.setStrcei_npe_ciu(rs.getString(("CEI_NPE_CIU")));
        ceiAux.setStrcei_nqu_ciu(rs.getString(("CEI_NQU_CIU")));
        ceiAux.setStrcei_nsre(rs.getString(("CEI_NSRE")));
        ceiAux.setStrcei_nsre_ap(rs.getString(("CEI_NSRE_AP")));
        ceiAux.setStrcei_nte_ciu(rs.getString(("CEI_NTE_CIU")));
        ceiAux.setStrcei_nvi_ciu(rs.getString(("CEI_NVI_CIU")));
        ceiAux.setStrcei_nvia_f_ciu(rs.getString(("CEI_NVIA_F_CIU")));
        ceiAux.setStrcei_nvia_i_ciu(rs.getString(("CEI_NVIA_I_CIU")));
        ceiAux.setStrcei_obs_icam(rs.getString(("CEI_OBS_ICAM")));
        ceiAux.setStrcei_obs_oeit(rs.getString(("CEI_OBS_OEIT")));
        ceiAux.setStrcei_pcg_ciu(rs.getString(("CEI_PCG_CIU")));
        ceiAux.setStrcei_pdi(rs.getString(("CEI_PDI")));
        ceiAux.setStrcei_rfd(rs.getString(("CEI_RFD")));
        ceiAux.setStrcei_rid(rs.getString(("CEI_RID")));
        ceiAux.setStrcei_scg_ciu(rs.getString(("CEI_SCG_CIU")));
        ceiAux.setStrcei_tcomu(rs.getString(("CEI_TCOMU")));
        ceiAux.setStrcei_tdi(rs.getString(("CEI_TDI")));
        ceiAux.setStrcei_tmp(rs.getString(("CEI_TMP")));
        ceiAux.setStrcei_toeit_e(rs.getString(("CEI_TOEIT_E")));
        ceiAux.setStrcei_trea(rs.getString(("CEI_TREA")));
        ceiAux.setStrcei_tvi_ciu(rs.getString(("CEI_TVI_CIU")));
        ceiAux.setStrcol_ccgi(rs.getString(("COL_CCGI")));
        ceiAux.setStrcol_cpr(rs.getString(("COL_CPR")));
        ceiAux.setStrcol_dcco(rs.getString(("COL_DCCO")));
        ceiAux.setStrcol_ncm(rs.getString(("COL_NCM")));
        ceiAux.setStrdgn_cdi(rs.getString(("DGN_CDI")));
        // DGN_DIV2 is the to_char alias, so this is a DD/MM/YYYY string, not a date value.
        ceiAux.setStrdgn_div(rs.getString(("DGN_DIV2")));
        ceiAux.setStreit_nsre(rs.getString(("EIT_NSRE")));
        ceiAux.setStrnot_dem(rs.getString(("NOT_DEM")));
        ceiAux.setStroeit_coeit(rs.getString(("OEIT_COEIT")));
        ceiAux.setStroeit_div(rs.getString(("OEIT_DIV")));
        ceiAux.setStroeit_toeit(rs.getString(("OEIT_TOEIT")));
        ceiAux.setStrrci_nic(rs.getString(("RCI_NIC")));
        ceiAux.setStrtav_nsre(rs.getString(("TAV_NSRE")));
        ceiAux.setStrcei_tcd(rs.getString(("CEI_TCD")));
        vect.add(new ComunicatIT(ceiAux));
      }
      icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] fi; num com = " + numCom);
    }
    catch (SQLException ex) {
      icamLog.error("[ComunicatIT.cercarComunicatsOrderCeiNsre] Error query strSQL " + strSQL);
      icamLog.error("[ComunicatIT.cercarComunicatsOrderCeiNsre] Error SQLException  " + ex.getMessage(), ex);
      // The caller gets only the SQL text; the SQLException and its message are in the log above.
      throw new Exception("No es pot executar la comanda " + strSQL);
    }
    finally
    {
      // Close failures are logged and swallowed so they neither replace the result nor hide an
      // earlier exception.
      if (rs != null) {
        try  {
          rs.close();
        }
        catch (SQLException e) {
          icamLog.error("Error tancant result set " + e.getMessage(), e);
        }
        rs = null;
      }
      if (cstmt != null) {
        try {
          cstmt.close();
        }
        catch (SQLException e) {
          icamLog.error(" Error tancant statement" + e.getMessage(), e);
        }
        cstmt = null;
      }
    }
    return vect;
  }

  /**
   * Donat un string, si el text val null o "null", torna un string buit
   */
  public static String cambiar_null(String text) {
    if ("null".equals( Util.Nvl( text ) ) ) {
      return "";
    }
    return text;
  }

  /**
   * Donat un string, si el text és buit o val "null", torna null
   */
  public static String cambiar_null_PL (String text) {

    // null is returned unchanged; "NULL" and any other casing of "null" also yield null.
    if (text!=null && ("".equals(text) || "null".equalsIgnoreCase(text))) {
      return null;
    }
    return text;
  }

  /**
   * Calls OBTENIR_DADES_DARRER_COMUNICAT and returns its output table with an extra "comunicado"
   * entry. That entry holds an Atsictbcei built from the outputs when the status code is "OK", and
   * an empty one otherwise. tcomu is not passed to the procedure.
   */
  public Hashtable obtenirDadesDarrerComunicatPL(String eitNsre,  String tcomu)
      throws Exception
  {
    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] inici");
    Connection conn =  ConnectionDispenserThread.getConnection();

    // *****************PARAMETRES
    Hashtable pe = new Hashtable();
    Hashtable pr = new Hashtable();
    Hashtable ps = new Hashtable();


    // Dades de T_RETORN_ERROR
    String rollback = "";
    String alerta = "";
    String bloqueig = "";
    String codiError = "";
    String descError = "";
    // The array is sized from the database type, and the next lines fill the first five slots. The
    // type therefore needs at least five attributes, in the order rollback, alerta, bloqueig, codi
    // error, descripció error.
    StructDescriptor structRetornError =   StructDescriptor.createDescriptor("T_RETORN_ERROR",conn);
    Object[] arrayRetornError =   new Object[structRetornError.getLength()];

    int indice= 0;
    arrayRetornError[indice++]= rollback;
    arrayRetornError[indice++]= alerta;
    arrayRetornError[indice++]= bloqueig;
    arrayRetornError[indice++]= codiError;
    arrayRetornError[indice++]= descError;

    //  p_eit_nsre = 1
    pe.put("1",eitNsre);
    // Position 4 appears in both the input and output tables, so the error struct is passed in and
    // read back.
    pe.put("4",new oracle.sql.STRUCT(structRetornError,conn,arrayRetornError));

    // *****************PARAMETRES SORTIDA

    ps.put("2","STRUCT_T_DADES_COMUNICAT");
    ps.put("3","STRUCT_T_DADES_ATENCIO_PRIMARIA");
    ps.put("4","STRUCT_T_RETORN_ERROR");

    // *****************Execució del PL
    String sql="OBTENIR_DADES_DARRER_COMUNICAT(?,?,?,?)";

    // llama al metodo constructor
    CridaServeis Crida=new CridaServeis(sql, pe, ps,"P");

    // executa el PL
    pr=Crida.executaCrida(conn);

    // structs de sortida
    STRUCT structComunicatRetorn=(STRUCT)pr.get("2");
    STRUCT structAtencioPrimariaRetorn=(STRUCT)pr.get("3");
    STRUCT structRetorn=(STRUCT)pr.get("4");

    // arrays de sortida
    Object[] arrayComunicatRetorn=structComunicatRetorn.getAttributes();
    Object[] arrayAtencioPrimariaRetorn=structAtencioPrimariaRetorn.getAttributes();
    Object[] arrayRetorn=structRetorn.getAttributes();

    // Slot 3 is the error code and slot 4 the description, following the input order. A null code
    // counts as not OK.
    if ("OK".equalsIgnoreCase((String)arrayRetorn[3])){
      Atsictbcei atCei = new Atsictbcei ();
      atCei.createFromPL(arrayComunicatRetorn, arrayAtencioPrimariaRetorn);
      pr.put("comunicado", atCei);
    }else {
      pr.put("comunicado", new Atsictbcei ());
    }

    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] DESCRIPCIO ERROR " + arrayRetorn[4]);
    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] CODI ERROR " + arrayRetorn[3]);
    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] fi");
    return pr;
  }


}
