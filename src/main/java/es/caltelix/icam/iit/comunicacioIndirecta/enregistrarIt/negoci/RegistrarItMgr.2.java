package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;
import Commons.utilities.ComunicatsFunctions;

import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AdressaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AtencioPrimariaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ComunicatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EpisodiVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;

import iit.ComunicatIT;
import iit.SingularitatImpres;
import iit.control.GestionIit;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.sql.STRUCT;
import org.apache.log4j.Logger;
import sic.FechaUtils;
import sic.Utils;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbcto;

/**
 * Registers a comunicat synchronously. It builds an Atsictbcei record and a parameter map from an
 * EnregistrarItVO, has ComunicatIT.validarComunicatPL check and store them, then copies the
 * returned episode and comunicat data back into the same VO.
 */
public class RegistrarItMgr extends BaseMgr{
    public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);

    /**
     * Returns the same jEntrada instance it receives, updated in place. The citizen, address,
     * user, comunicat, episode and primary care parts are dereferenced without null checks, so all
     * of them must be present.
     */
    private EnregistrarItVO grabarRegistrarITSincrona(EnregistrarItVO jEntrada) throws IcamModelException {

        AtencioPrimariaVO vAtencioPrimaria;
        CiutadaVO vCiutada;
        AdressaVO vAdressa;
        UsuariVO vusuari;
        ComunicatVO vComunicat;
        EpisodiVO vepisodi;
        Connection vConnection;
        SituacioLaboralVO vArraySituacionsLaborals[];

        vAtencioPrimaria = jEntrada.getAtencioPrimaria();
        vCiutada = jEntrada.getCiutada();
        vAdressa = jEntrada.getAdressa();
        vusuari = jEntrada.getUsuari();
        vComunicat = jEntrada.getComunicat();
        vepisodi = jEntrada.getEpisodi();
        vArraySituacionsLaborals = jEntrada.getLlistaSituacionsLaborals();

        // This connection is shared by every query and insert below. Nothing is committed until
        // the finally block.
        vConnection = ConnectionDispenserThread.getConnection();

        Atsictbcei comunicadoNuevo = new Atsictbcei();

        comunicadoNuevo.setStrcei_ctcm("I");

        comunicadoNuevo.setStrrci_nic(vCiutada.getNIC_CIUTADA());
        comunicadoNuevo.setStrcei_cip(vCiutada.getCIP_CIUTADA());
        comunicadoNuevo.setStrcei_nass(vCiutada.getNASS_CIUTADA());
        comunicadoNuevo.setStrcei_tdi(vCiutada.getTIPUS_DOCUMENT_CIUTADA());
        comunicadoNuevo.setStrcei_ndid(vCiutada.getDOCUMENT_ID_CIUTADA());

        comunicadoNuevo.setStrcei_lcfu(vComunicat.getLIMITACIO_CAPACITAT_FUNCIONAL());

        // Probable duration is stored as days only: months count as 30 days each and the month
        // field is sent as "0". For example, 10 days and 2 months give nddp "70". A null or empty
        // value counts as 0. A non-numeric value throws NumberFormatException before the try block
        // below, so it leaves this method.
        int dies = 0;
        if (vComunicat.getNOMBRE_DIES_DURADA_PROBABLE() != null
                && !"".equals(vComunicat.getNOMBRE_DIES_DURADA_PROBABLE())) {
            dies = Integer.parseInt(vComunicat.getNOMBRE_DIES_DURADA_PROBABLE());
        }
        if (vComunicat.getNOMBRE_MESOS_DURADA_PROBABLE() != null
                && !"".equals(vComunicat.getNOMBRE_MESOS_DURADA_PROBABLE())) {
            dies += (Integer.parseInt(vComunicat.getNOMBRE_MESOS_DURADA_PROBABLE()) * 30);
        }
        comunicadoNuevo.setStrcei_nddp(Integer.toString(dies));
        comunicadoNuevo.setStrcei_nmdp("0");

        comunicadoNuevo.setStrdgn_cdi(vComunicat.getCODI_DIAGNOSTIC());
        comunicadoNuevo.setStrdgn_div(vComunicat.getDATA_INICI_DIAGNOSTIC());
        comunicadoNuevo.setStrcei_rid(vComunicat.getDURADA_STANDARD_DIAS_INI());
        comunicadoNuevo.setStrcei_rfd(vComunicat.getDURADA_STANDARD_DIAS_FI());
        comunicadoNuevo.setStrcei_dcomu(vComunicat.getDATA_COMUNICAT());
        comunicadoNuevo.setStrcei_obs_icam(vComunicat.getOBS_ICAM());
        comunicadoNuevo.setStrcei_obs_oeit(vComunicat.getOBS_AP());
        comunicadoNuevo.setStroeit_coeit(vComunicat.getCODI_AP_COMUNICADORA());
        comunicadoNuevo.setStroeit_toeit(vComunicat.getTIPUS_AP_COMUNICADORA());
        // The communicating AP code and type are written both to the oeit fields and to the rca
        // fields of the record.
        comunicadoNuevo.setStrcei_coeit_rca(vComunicat.getCODI_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_toeit_rca(vComunicat.getTIPUS_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_cmcc(einesFormat.Nvl(vComunicat.getCODI_MOT_COMUNICAT_CONFIRMACIO()));
        comunicadoNuevo.setStrcei_nsre_ap(einesFormat.Nvl(vComunicat.getCODI_COMUNICAT_AP()));
        comunicadoNuevo.setStrcei_tcd(einesFormat.Nvl(vComunicat.getIND_TIPUSCODIFICACIO()));
        HashMap oeitDiv1 = null;
        try {
            // Looks up the registering organisation for the communicating AP; its "div" entry is
            // stored below.
            oeitDiv1 = identificarOrgEnregistradora(vComunicat.getTIPUS_AP_COMUNICADORA(), vComunicat.getCODI_AP_COMUNICADORA());
        } catch (IcamModelException e) {
            e.printStackTrace();
        }
        comunicadoNuevo.setStroeit_div((String)oeitDiv1.get("div"));
        comunicadoNuevo.setStrcei_dren(Util.getDateStr());
        comunicadoNuevo.setStrcei_dad(vComunicat.getDESCRIPCIO_DIAGNOSTIC());
        comunicadoNuevo.setStrcei_tcomu(vComunicat.getTIPUS_COMUNICAT());

        comunicadoNuevo.setStrcol_ncm(vAtencioPrimaria.getNUMERO_COLEGIAT());
        comunicadoNuevo.setStrcol_ccgi(vAtencioPrimaria.getCOLEGIACIO());
        comunicadoNuevo.setStrcol_cpr(vAtencioPrimaria.getCODI_PROVINCIA_COLEGIAT());
        comunicadoNuevo.setStrcol_dcco(vAtencioPrimaria.getDIGIT_CONTROL_COLEGIAT());
        comunicadoNuevo.setStrcei_coeit_e(vAtencioPrimaria.getCODI_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_toeit_e(vAtencioPrimaria.getTIPUS_AP_COMUNICADORA());
        comunicadoNuevo.setStrcei_norg_e(vComunicat.getCODI_AP_COMUNICADORA());
        HashMap oeitDiv = null;
        try {
            // Same lookup for the AP in vAtencioPrimaria; its "div" entry goes into the rca
            // division field.
            oeitDiv = identificarOrgEnregistradora(vAtencioPrimaria.getTIPUS_AP_COMUNICADORA(), vAtencioPrimaria.getCODI_AP_COMUNICADORA());
        } catch (IcamModelException e) {
            e.printStackTrace();
        }
        comunicadoNuevo.setStrcei_div_rca((String)oeitDiv.get("div"));

        comunicadoNuevo.setStrcei_npe_ciu(vCiutada.getNOM_CIUTADA());
        comunicadoNuevo.setStrcei_pcg_ciu(vCiutada.getPRIMER_COGNOM_CIUTADA());
        comunicadoNuevo.setStrcei_tvi_ciu(vAdressa.getTIPUS_VIA());
        comunicadoNuevo.setStrcei_nvi_ciu(vAdressa.getNOM_VIA_PUBLICA());
        comunicadoNuevo.setStrcei_clo_ciu(vAdressa.getCODI_LOCALITAT());
        comunicadoNuevo.setStrcei_cpr_ciu(vAdressa.getCODI_PROVINCIA());
        comunicadoNuevo.setStrcei_cdp_ciu(vAdressa.getCODI_POSTAL());

        comunicadoNuevo.setStrcei_denr(vComunicat.getDATA_ENREGISTRAMENT());
        comunicadoNuevo.setStrcei_trea(vComunicat.getTIPUS_REALITZACIO());
        comunicadoNuevo.setStrcei_cmrm(vComunicat.getCODI_MOTIU_REALITZACIO_MANUAL());
        comunicadoNuevo.setStrcei_icpr(vComunicat.getINDICADOR_CURACIO_PROPER_SIS_MESOS());

        // Si envian NUM_COMUNICAT lo metemos
        comunicadoNuevo.setStrcei_nsre(einesFormat.Nvl(vComunicat.getNUM_COMUNICAT()));
        // Si envian NUM_EPISODI lo metemos en el campo EIT_NSRE
        comunicadoNuevo.setStreit_nsre(einesFormat.Nvl(vepisodi.getNUM_EPISODI()));

        comunicadoNuevo.setStrcei_eit_malt(einesFormat.Nvl(vepisodi.getCODI_MOTIU_COMUNICAT_ALTA()));

        comunicadoNuevo.setStrcei_ndar(einesFormat.Nvl(vComunicat.getDIES_ACUMULATS_PER_RECAIGUDA()));
        // TRACTAMENT_MEDIC_PRESCRIPT
        comunicadoNuevo.setStrcei_tmp(einesFormat.Nvl(vComunicat.getTRACTAMENT_MEDIC_PRESCRIPT()));
        // PROVES_DIAGNOSTIQUES
        comunicadoNuevo.setStrcei_pdi(einesFormat.Nvl(vComunicat.getPROVES_DIAGNOSTIQUES()));
        // MALALTIES_PATIDES
        comunicadoNuevo.setStrcei_mpat(einesFormat.Nvl(vComunicat.getMALALTIES_PATIDES()));

        // NUM_COMUNICAT
        comunicadoNuevo.setStrcei_ncom(einesFormat.Nvl(vComunicat.getNUM_COMUNICAT()));

        ComunicatIT cit = new ComunicatIT();
        new GestionIit();

        HashMap hmValores = new HashMap();

        hmValores.put("EIT_CTC", einesFormat.Nvl(vComunicat.getCODI_CONTINGENCIA()));
        hmValores.put("SAC_CSAD", einesFormat.Nvl(vComunicat.getINDICADOR_TRASLLAT()));
        hmValores.put("SAE_CSAD",
                einesFormat.Nvl(vepisodi.getCODI_MOTIU_SITUACIO_ADM_EPISODI()));
        hmValores.put("EIT_NSRE", einesFormat.Nvl(vepisodi.getNUM_EPISODI()));
        hmValores.put("EIT_MBA", einesFormat.Nvl(vepisodi.getCODI_INDICADOR_MALALTIA()));
        hmValores.put("USUARIOGSA", einesFormat.Nvl(vusuari.getCODI_USUARI()));
        hmValores.put("CEI_DAD_B",
                einesFormat.Nvl(vComunicat.getDESCRIPCIO_DIAGNOSTIC_BAIXA()));
        hmValores.put("DGN_CDI_B",
                einesFormat.Nvl(vComunicat.getCODI_DIAGNOSTIC_BAIXA()));
        hmValores.put("DGN_DIV_B",
                einesFormat.Nvl(vComunicat.getDATA_INICI_DIAGNOSTIC()));

        String recaida = einesFormat.Nvl(vComunicat.getINDICADOR_RECAIGUDA());
        if (recaida != null && recaida.equalsIgnoreCase("N")) {
            String curacio = vComunicat.getINDICADOR_CURACIO_PROPER_SIS_MESOS();
            // Sin indicador de curacion o con indicador_curacio_proper a S
            // se manda el indicador_recaiguda como N
            if (curacio == null || curacio.equals("S"))
                recaida = "N";
        }
        // For a relapse, EIT_NSRE is replaced with the relapse episode number, so the PL call and
        // the later MAX_COMUNICAT query work on that episode.
        if ("S".equalsIgnoreCase(recaida)) {
            hmValores.put("EIT_NSRE", einesFormat.Nvl(vepisodi.getEPISODI_RECAIGUDA()));
        }

        String dataat = vComunicat.getDATA_AT_MP();
        // The work accident/occupational disease date is sent only for contingency "L"; otherwise
        // EIT_DCL is empty.
        if ("L".equals(vComunicat.getCODI_CONTINGENCIA())) {
            hmValores.put("EIT_DCL", (einesFormat.Nvl(dataat)));
        } else {
            hmValores.put("EIT_DCL", "");
        }
        hmValores.put("COL_NPE",
                einesFormat.Nvl(vAtencioPrimaria.getNOM_COLEGIAT()));
        hmValores.put("COL_PCG",
                einesFormat.Nvl(vAtencioPrimaria.getPRIMER_COGNOM_COLEGIAT()));
        hmValores.put("COL_SCG",
                einesFormat.Nvl(vAtencioPrimaria.getSEGON_COGNOM_COLEGIAT()));

        hmValores.put("EIT_MALT", einesFormat.Nvl(vepisodi.getCODI_MOTIU_COMUNICAT_ALTA()));

        hmValores.put("EIT_NDA",
                einesFormat.Nvl(vComunicat.getDIES_ACUMULATS_PER_RECAIGUDA()));
        // These keys are sent to the PL call with fixed initial values.
        hmValores.put("DIASACUM", "0");
        hmValores.put("GCAC", "N");
        hmValores.put("SAE_CMSA", "");
        hmValores.put("BP", "");
        hmValores.put("ROLLBACK", "");
        hmValores.put("ALERTA", "");
        hmValores.put("CODRET", "");
        hmValores.put("EIT_IREC", einesFormat.Nvl(recaida));
        hmValores.put("EIT_NSRE_REC", einesFormat.Nvl(vepisodi.getEPISODI_RECAIGUDA()));

        int ultimComunicatAbans = 0;
        // The last comunicat code must be read here, before validarComunicatPL runs. The loop that
        // writes labour situations depends on it to find the comunicats this call creates.
        String codiEpisodiInformat = Util.Nvl(vepisodi.getNUM_EPISODI());
        String maxComunicat2 = "N";
        if (!"".equals(codiEpisodiInformat)) {
            SingularitatImpres sIAbans = new SingularitatImpres();
            ultimComunicatAbans = sIAbans.recuperarCodiUltimComunicat(codiEpisodiInformat);
            // Control del maximo de 52 comunicados
            Hashtable paramEntrada2 = new Hashtable();
            // One row is expected; the loop keeps the last MAXCEI value. With no rows the flag
            // stays "N".
            String strSQL2 = "SELECT MAX_COMUNICAT(?) MAXCEI FROM DUAL";
            List alist;
            Iterator recorre;
            Hashtable ht2 = null;
            try {
                paramEntrada2.put("1", vepisodi.getNUM_EPISODI());
                alist = CridaSelect.executar(vConnection, strSQL2.toString(), paramEntrada2);
                recorre = alist.iterator();
                while (recorre.hasNext()) {
                    ht2 = (Hashtable) recorre.next();
                    maxComunicat2 = (String) ht2.get("MAXCEI");
                }
            } catch (SQLException ex) {
                icamLog.error("[Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
            } catch (Exception ex) {
                icamLog.error("[Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
            }
        }

        // Rejects only when MAX_COMUNICAT returns "S" and the comunicat type is "C"; other types
        // go ahead. Without an incoming episode number maxComunicat2 stays "N", so this check
        // never rejects a new episode.
        if ("S".equals(maxComunicat2) && "C".equals(comunicadoNuevo.getStrcei_tcomu())) {
            jEntrada.setResultat(mapeoErroresPL("pl52ComRegistrats"));
        } else {

            Atsictbcto atsictbcto = new Atsictbcto();
            atsictbcto.set_eit_nsre(vepisodi.getNUM_EPISODI());
            atsictbcto.set_cto_cdi(vComunicat.getCODI_DIAGNOSTIC());
            atsictbcto.set_cto_tdi("2");
            atsictbcto.set_gno1_gol("");
            atsictbcto.set_gno2_gol("");
            atsictbcto.set_gno3_gol("");
            atsictbcto.set_cto_col("");
            atsictbcto.set_cto_ndo("");
            atsictbcto.set_cto_dpv("");
            // Registration date of the confirmation record, taken from the current time.
            atsictbcto.set_cto_dal(FechaUtils.getFecha(new Date(), "dd/MM/yyyy hh:mm:ss"));
            atsictbcto.set_cto_cat("");
            atsictbcto.set_cto_res("");
            atsictbcto.set_cto_tac("");
            atsictbcto.set_cto_tas("");
            atsictbcto.set_cto_pcl("");
            atsictbcto.set_cto_idc("");
            atsictbcto.set_cto_dfp("");
            atsictbcto.set_cto_cmp("");
            atsictbcto.set_cto_jit("");

            Hashtable vResultado = null;
            try {
                vResultado = cit.validarComunicatPL(vConnection, hmValores, comunicadoNuevo);
                // validarComunicatPL returns Oracle STRUCTs under keys "1" (comunicat), "2"
                // (episode) and "7" (error data). All attribute indices used below are positions
                // within those structures.
                STRUCT vDadesComunicatRetorn = (STRUCT) vResultado.get("1");
                STRUCT vDadesEpisodiRetorn = (STRUCT) vResultado.get("2");
                STRUCT vDadesRetornError = (STRUCT) vResultado.get("7");

                Object[] vArrayComunicatRetorn = vDadesComunicatRetorn.getAttributes();
                Object[] vArrayEpisodiRetorn = vDadesEpisodiRetorn.getAttributes();
                Object[] vArrayRetornError = vDadesRetornError.getAttributes();

                boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(vConnection, comunicadoNuevo);

                // The confirmation comunicats are inserted only when the new decree does not apply
                // and the PL call returned no error code in slot 3.
                if (!aplicaNouDecret && (vArrayRetornError[3] == null || "".equals((String) vArrayRetornError[3]))) {
                    String descResult = (String) vArrayRetornError[4];
                    String numEpisodi = ((BigDecimal) vArrayEpisodiRetorn[1]).toString();
                    String maxComunicat = "";
                    Hashtable paramEntrada = new Hashtable();
                    String strSQL = "SELECT MAX_COMUNICAT(?) MAXCEI FROM DUAL";
                    List alist;
                    Iterator recorre;
                    Hashtable htt = null;
                    try {
                        // This uses EIT_NSRE from the parameter map, which holds the relapse
                        // episode when the relapse indicator is "S", not numEpisodi returned by
                        // the PL call.
                        paramEntrada.put("1", (String) hmValores.get("EIT_NSRE"));
                        alist = CridaSelect.executar(vConnection, strSQL.toString(), paramEntrada);
                        recorre = alist.iterator();
                        while (recorre.hasNext()) {
                            htt = (Hashtable) recorre.next();
                            maxComunicat = (String) htt.get("MAXCEI");
                        }
                    } catch (SQLException ex) {
                        icamLog.error("[Itteria.Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                        throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
                    } catch (Exception ex) {
                        icamLog.error("[Itteria.Episodis.registrar] " + sic.Utils.getStackTrace(ex));
                        throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
                    }

                    // The description may come back as Java null or as the literal text "null";
                    // both mean the PL call gave no message.
                    if (descResult == null || descResult.equalsIgnoreCase("null")) {
                        // Es crea el comunicat de confirmació
                        if ("S".equals(maxComunicat)) {
                            descResult = "La petició s'ha realitzat satisfactòriament. Només s'han enregistrat 52 comunicats de confirmació.";
                        } else {
                            descResult = "La petició s'ha realitzat satisfactòriament.";
                        }

                        HashMap res = ComunicatsFunctions.insertComunicatsConfirmacioCTO(vConnection, atsictbcto, aplicaNouDecret, ((BigDecimal) vArrayComunicatRetorn[1]).toString(), numEpisodi);
                        // The description returned by the insert replaces slot 4 of the error
                        // structure. That slot is what is read below and returned as the result
                        // text.
                        String descError = res.get("4").toString();
                        vArrayRetornError[4] = descError;
                    }
                }

                // Error structure slots: 0 rollback flag, 2 blocking info, 3 error code, 4
                // description. Null slots become empty strings.
                String rollback = Utils.Nvl((String) vArrayRetornError[0]);
                String bloqueig = Utils.Nvl((String) vArrayRetornError[2]);
                String codiError = Utils.Nvl((String) vArrayRetornError[3]);
                String descError = Utils.Nvl((String) vArrayRetornError[4]);
                if (!"".equals(descError)) {
                    jEntrada.setResultat(new ResultatVO(codiError, descError));
                }
                if ("N".equals(rollback)) {
                    icamLog.debug("[iitac0230.registrar] Rollback = N");
                }
                if (!"".equals(bloqueig)) {
                    icamLog.debug("[iitac0230.registrar] Bloqueos prebloqueos " + bloqueig);
                }

                String codiEpisodi = Util.Nvl(((BigDecimal) vArrayEpisodiRetorn[1]).toString());
                if (!"".equals(codiEpisodi)) {
                    // When no labour situation was sent, a single placeholder entry with an
                    // unknown company name is used, so every new comunicat still gets one labour
                    // situation written.
                    if (vArraySituacionsLaborals == null
                            || vArraySituacionsLaborals.length <= 0) {
                        vArraySituacionsLaborals = new SituacioLaboralVO[1];
                        vArraySituacionsLaborals[0] = new SituacioLaboralVO();
                        vArraySituacionsLaborals[0].setNOM_EMPRESA("Empresa desconeguda");
                    }

                    // Read after validarComunicatPL and the confirmation insert, so that every
                    // comunicat they add falls inside the range used by the loop below.
                    SingularitatImpres sIDespres = new SingularitatImpres();
                    int ultimComunicatDespres = sIDespres.recuperarCodiUltimComunicat(codiEpisodi);

                    SingularitatImpres sI = new SingularitatImpres();
                    // Writes the labour situations for every comunicat added to the episode by
                    // this call, including any confirmation comunicats from the insert above. For
                    // example, with last code 3 before and 5 after, comunicats 4 and 5 are
                    // written. When no episode number came in, the start value stays 0 and the
                    // loop runs from comunicat 1.
                    for (int i = ultimComunicatAbans + 1; i <= ultimComunicatDespres; i++) {
                        String codiComunicat = Integer.toString(i);
                        boolean gravarCorrecte = sI.gravarSituacioLaboralSic(vConnection, codiEpisodi, codiComunicat, vArraySituacionsLaborals);
                        if (!gravarCorrecte)
                            icamLog.error(
                                "ERROR en RegistrarItMgr.grabarRegistrarITSincrona() - " +
                                "gravarCorrecte false després de SingularitatImpres.gravarSituacioLaboralSic() - " +
                                "codiEpisodi: " + codiEpisodi + " - codiComunicat: " + codiComunicat
                            );
                    }
                }

                // The episode and comunicat VOs in jEntrada are overwritten with the values stored
                // by the PL call. Each null attribute becomes an empty string.
                vepisodi = jEntrada.getEpisodi();
                vepisodi.setNUM_EPISODI(codiEpisodi);
                vepisodi.setEPISODI_RECAIGUDA(vArrayEpisodiRetorn[2] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[2]));
                vepisodi.setCODI_MOTIU_SITUACIO_ADM_EPISODI(vArrayEpisodiRetorn[3] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[3]));
                vepisodi.setCODI_INDICADOR_MALALTIA(vArrayEpisodiRetorn[4] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayEpisodiRetorn[4]).toString()));
                vepisodi.setCODI_MOTIU_COMUNICAT_ALTA(vArrayEpisodiRetorn[5] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[5]));
                vepisodi.setDATA_CONTINGENCIA_LABORAL(vArrayEpisodiRetorn[6] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[6]));
                jEntrada.setEpisodi(vepisodi);

                vComunicat = jEntrada.getComunicat();
                vComunicat.setCODI_COMUNICAT(vArrayComunicatRetorn[1] == null
                        ? ""
                        : ((BigDecimal) vArrayComunicatRetorn[1]).toString());
                vComunicat.setNUM_COMUNICAT(vArrayComunicatRetorn[17] == null
                        ? ""
                        : ((BigDecimal) vArrayComunicatRetorn[17]).toString());
                vComunicat.setDATA_INICI_DIAGNOSTIC(vArrayComunicatRetorn[3] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[3]));
                vComunicat.setTRACTAMENT_MEDIC_PRESCRIPT(vArrayComunicatRetorn[8] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[8]));
                vComunicat.setTIPUS_COMUNICAT(vArrayComunicatRetorn[9] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[9]));
                vComunicat.setOBS_ICAM(vArrayComunicatRetorn[12] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[12]));
                vComunicat.setDIES_ACUMULATS_PER_RECAIGUDA(vArrayComunicatRetorn[15] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[15]).toString()));
                vComunicat.setNUM_CALCULAT_DEL_COMUNICAT(vArrayComunicatRetorn[16] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[16]).toString()));
                vComunicat.setMALALTIES_PATIDES(vArrayComunicatRetorn[18] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[18]));
                vComunicat.setLIMITACIO_CAPACITAT_FUNCIONAL(vArrayComunicatRetorn[19] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[19]));
                vComunicat.setINDICADOR_CURACIO_PROPER_SIS_MESOS(vArrayComunicatRetorn[20] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[20]));
                vComunicat.setDATA_REAL_ENREGISTRAMENT(vArrayComunicatRetorn[21] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[21]));
                // Taken from episode slot 6, the same value given to DATA_CONTINGENCIA_LABORAL
                // above.
                vComunicat.setDATA_AT_MP(vArrayEpisodiRetorn[6] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[6]));

                vComunicat.setCODI_MOT_COMUNICAT_CONFIRMACIO(vArrayComunicatRetorn[29] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[29]));

                vComunicat.setCODI_DIAGNOSTIC_BAIXA(vArrayComunicatRetorn[30] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[30]));
                vComunicat.setDESCRIPCIO_DIAGNOSTIC_BAIXA(vArrayComunicatRetorn[31] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayComunicatRetorn[31]));

                vComunicat.setCODI_CONTINGENCIA(vArrayEpisodiRetorn[0] == null
                        ? ""
                        : cit.cambiar_null((String) vArrayEpisodiRetorn[0]));
                vComunicat.setCOPIES_CIUTADA(vArrayComunicatRetorn[34] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[34]).toString()));
                vComunicat.setCOPIES_EMPRESA(vArrayComunicatRetorn[35] == null
                        ? ""
                        : cit.cambiar_null(((BigDecimal) vArrayComunicatRetorn[35]).toString()));

                jEntrada.setComunicat(vComunicat);
                // Always sets the result, even when the description is empty, replacing any result
                // set earlier in this block.
                jEntrada.setResultat(new ResultatVO(codiError, descError));

                icamLog.debug("Inserci\u00c3\u00b3 comunicat OK, EPISODI: "
                        + vepisodi.getNUM_EPISODI() + ", COMUNICAT: "
                        + vComunicat.getCODI_COMUNICAT());

            } catch (Exception e) {
                // Any exception from validation, insertion or result mapping is logged and not
                // rethrown. jEntrada is returned with whatever fields were set before the failure.
                vResultado = null;
                icamLog.error("[Gestioniit.registrarAlta] Error Exception "
                        + e.getMessage(), e);
            } finally {
                // Runs whether the try block finished or failed: the connection is committed,
                // closed and set to null.
                if (vConnection != null) {
                    try {
                        vConnection.commit();
                        vConnection.close();
                    } catch (SQLException e) {
                        log.error(
                                "RegistrarItMgr.grabarRegistrarITSincrona. Error tancant la connexio"
                                        + Utils.getStackTrace(e));
                    }
                    vConnection = null;
                }
            }
        }

        return jEntrada;
    }

}
