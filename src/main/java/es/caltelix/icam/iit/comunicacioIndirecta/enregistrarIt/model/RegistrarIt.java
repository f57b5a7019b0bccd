/*
 * Stores asynchronous registration requests in SICTBCBA and SICTBCBL, reads them back, and drives
 * the batch work around them. grabarRegistrarITAsincrona flattens an EnregistrarItVO into one
 * SICTBCBA row under a key from sequence SICSQCBA, plus one SICTBCBL row per labour situation
 * under the same key. getEnregistrarItAsincron rebuilds the VOs from the rows whose CBA_EST is
 * null. actualitzarCiutadaRegistrarIt sets CBA_EST to "1", which takes a row out of that read.
 * crearCiutada registers a new citizen with address, CIP, NASS and labour situations, all linked
 * by the NIC from its first insert. The other methods call SICPK025 procedures, empty SICTBRPC and
 * SICTBDPB, and run shell commands that move files and start the batch command kept in SICTBVTM.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Sequences;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AdressaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.AtencioPrimariaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ComunicatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EpisodiVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;

import iit.IITProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import rci.Ciutadas;
import rci.Nass;
import rci.NassCiutada;
import rci.SituacioLaboral;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.NoNulo;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcba;
import sic.garteria.at.Atsictbcbl;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbcba;
import sic.garteria.modelo.CIPRCA;

/**
 * Inherits the SICTBCBA data access used below (insertsictbcba, updatesictbcba, selectsictbcba).
 * Connections come either from ConnectionDispenserThread or from the caller, so the interface's
 * connection methods at the end do nothing with theirs.
 */
public class RegistrarIt extends Daosictbcba implements IcamDbManagerInterface {

    /**
     * Los logs
     */
    public static Logger icamLog = Logger.getLogger(RegistrarIt.class);

    /**
     * Obtiene los datos RegistrarItVO de la tabla sictbcba
     *
     * @return mapa de EnregistrarItVO indexado por CBA_NSRE
     * @throws SQLException
     */
    public HashMap getEnregistrarItAsincron() throws SQLException {
        // One entry per unprocessed CBA row, keyed by its CBA_NSRE value. Being a HashMap, it
        // gives callers no iteration order, whatever the ORDER BY in the query below.
        HashMap hmEnregistrarIt = new HashMap();
        ArrayList resultados = null;
        Connection conn = null;
        // Selects only rows not yet marked as processed. actualitzarCiutadaRegistrarIt sets
        // CBA_EST to "1", so a row drops out of this query once that update has run.
        String query = "SELECT * FROM SICTBCBA WHERE CBA_EST IS NULL ORDER BY EIT_NSRE, CEI_NSRE, CBA_NSRE";
        try {
            // The same connection also serves the per-row SICTBCBL query inside the loop below.
            conn = ConnectionDispenserThread.getConnection();
            resultados = (ArrayList) IcamDbHelper.executarQuery(query, conn);
        } catch (SQLException sqle) {
            icamLog.error("[RegistrarIt.getEnregistrarItAsincron]Error al obtener los registros de enregistrar episodis It", sqle);
            throw sqle;
        }

        // Each result row is a HashMap from column name to value. Every VO below is filled from it
        // by column name, and only the date columns are converted.
        Iterator iterator = resultados.iterator();
        while (iterator.hasNext()) {
            EnregistrarItVO enregistrarItVO = new EnregistrarItVO();

            HashMap hm = (HashMap) iterator.next();

            // Dates are rendered as day/month/four-digit year, the same pattern
            // grabarRegistrarITAsincrona uses when it stamps CBA_DSY.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");


            // Usuari
            UsuariVO usuariVO = new UsuariVO();
            usuariVO.setCLAU_USUARI((String) hm.get("USU_PWD"));
            usuariVO.setCODI_USUARI((String) hm.get("USU_CUS"));
            usuariVO.setDNI_USUARI((String) hm.get("USU_NDID"));
            usuariVO.setNOM_USUARI((String) hm.get("USU_NPE"));
            usuariVO.setNUM_COLEGIAT((String) hm.get("NUM_COL"));
            usuariVO.setPRIMER_COGNOM_USUARI((String) hm.get("USU_PCG"));
            usuariVO.setSEGON_COGNOM_USUARI((String) hm.get("USU_SCG"));
            enregistrarItVO.setUsuari(usuariVO);

            // AtencioPrimaria
            AtencioPrimariaVO atencioPrimaria = new AtencioPrimariaVO();
            atencioPrimaria.setCODI_AP_COMUNICADORA((String) hm.get("OEIT_COEIT"));
            atencioPrimaria.setCODI_PROVINCIA_COLEGIAT((String) hm.get("COL_CPR"));
            atencioPrimaria.setCOLEGIACIO((String) hm.get("COL_CCGI"));
            atencioPrimaria.setDIGIT_CONTROL_COLEGIAT((String) hm.get("COL_DCCO"));
            atencioPrimaria.setNOM_COLEGIAT((String) hm.get("COL_NPE"));
            atencioPrimaria.setNUMERO_COLEGIAT((String) hm.get("COL_NCM"));
            atencioPrimaria.setPRIMER_COGNOM_COLEGIAT((String) hm.get("COL_PCG"));
            atencioPrimaria.setSEGON_COGNOM_COLEGIAT((String) hm.get("COL_SCG"));
            atencioPrimaria.setTIPUS_AP_COMUNICADORA((String) hm.get("OEIT_TOEIT"));
            enregistrarItVO.setAtencioPrimaria(atencioPrimaria);

            // Ciutada
            CiutadaVO ciutadaVO = new CiutadaVO();
            ciutadaVO.setCIP_CIUTADA((String) hm.get("CRC_CIP"));

            // An empty string in the row marks a missing date and is kept as "". Any other value
            // is cast to Date and formatted, so each date field of the VO holds either "" or a
            // dd/MM/yyyy string.
            String tmp = hm.get("RCI_DNA").toString().equals("") ? "" : sdf.format((Date) hm.get("RCI_DNA"));
            ciutadaVO.setDATA_NAIXEMENT(tmp);
            ciutadaVO.setDOCUMENT_ID_CIUTADA((String) hm.get("RCI_NDID"));
            ciutadaVO.setGENERE((String) hm.get("RCI_SEXE"));
            ciutadaVO.setNASS_CIUTADA((String) hm.get("NAS_NASS"));
            ciutadaVO.setNIA_CIUTADA((String) hm.get("CRC_NIA"));
            ciutadaVO.setNIC_CIUTADA((String) hm.get("RCI_NIC"));
            ciutadaVO.setNOM_CIUTADA((String) hm.get("RCI_NPE"));
            ciutadaVO.setPRIMER_COGNOM_CIUTADA((String) hm.get("RCI_PCG"));
            ciutadaVO.setSEGON_COGNOM_CIUTADA((String) hm.get("RCI_SCG"));
            ciutadaVO.setTIPUS_DOCUMENT_CIUTADA((String) hm.get("RCI_TDI"));
            enregistrarItVO.setCiutada(ciutadaVO);

            // adressa
            AdressaVO adressaVO = new AdressaVO();
            adressaVO.setBLOC((String) hm.get("ADC_CBL"));
            adressaVO.setCODI_LOCALITAT((String) hm.get("ADC_CLO"));
            adressaVO.setCODI_POSTAL((String) hm.get("ADC_CDP"));
            adressaVO.setCODI_PROVINCIA((String) hm.get("ADC_CPR"));
            adressaVO.setDOMICILI((String) hm.get("ADC_DOM"));
            adressaVO.setESCALA((String) hm.get("ADC_CES"));
            adressaVO.setIND_BIS((String) hm.get("ADC_IBIS"));
            adressaVO.setNOM_LOCALITAT((String) hm.get("ADC_NLO"));
            adressaVO.setNOM_PROVINCIA((String) hm.get("ADC_NPR"));
            adressaVO.setNOM_VIA_PUBLICA((String) hm.get("ADC_NVI"));
            adressaVO.setNUM_FI_VIA((String) hm.get("ADC_NVIA_F"));
            adressaVO.setNUM_INI_VIA((String) hm.get("ADC_NVIA_I"));
            adressaVO.setNUM_QUILOMETRE((String) hm.get("ADC_NQU"));
            adressaVO.setPIS((String) hm.get("ADC_CPIS"));
            adressaVO.setPORTA((String) hm.get("ADC_CPO"));
            adressaVO.setPORTAL((String) hm.get("ADC_CPOR"));
            adressaVO.setTIPUS_VIA((String) hm.get("ADC_TVI"));
            enregistrarItVO.setAdressa(adressaVO);

            // episodi
            EpisodiVO episodiVO = new EpisodiVO();
            episodiVO.setCODI_MOTIU_COMUNICAT_ALTA((String) hm.get("EIT_MALT"));
            episodiVO.setCODI_MOTIU_SITUACIO_ADM_EPISODI((String) hm.get("SAE_CMSA"));

            tmp = hm.get("EIT_DCL").toString().equals("") ? "" : sdf.format((Date) hm.get("EIT_DCL"));
            episodiVO.setDATA_CONTINGENCIA_LABORAL(tmp);

            episodiVO.setDESCRIPCIO_MOTIU_COMUNICAT_ALTA((String) hm.get("DESC_EIT_MALT"));
            episodiVO.setDESCRIPCIO_SITUACIO_ADM_EPISODI((String) hm.get("DESC_SAE_CMSA"));
            // EIT_IREC feeds both EPISODI_RECAIGUDA here and INDICADOR_RECAIGUDA in the comunicat
            // below.
            episodiVO.setEPISODI_RECAIGUDA((String) hm.get("EIT_IREC"));
            episodiVO.setNUM_EPISODI((String) hm.get("EIT_NSRE"));

            enregistrarItVO.setEpisodi(episodiVO);

            // Comunicat
            ComunicatVO comunicatVO = new ComunicatVO();
            comunicatVO.setANAMNESI((String) hm.get("ANAMNESI"));
            comunicatVO.setCODI_AP_COMUNICADORA((String) hm.get("CEI_OEIT_COEIT"));
            comunicatVO.setCODI_COMUNICAT((String) hm.get("CEI_NSRE"));
            comunicatVO.setCODI_COMUNICAT_AP((String) hm.get("CEI_NSRE_AP"));
            comunicatVO.setCODI_CONTINGENCIA((String) hm.get("EIT_CTC"));
            comunicatVO.setCODI_DIAGNOSTIC((String) hm.get("DGN_CDI"));
            comunicatVO.setCODI_DIAGNOSTIC_BAIXA((String) hm.get("DGN_CDI_BAIXA"));
            comunicatVO.setCODI_MOT_COMUNICAT_CONFIRMACIO((String) hm.get("CEI_CMCC"));
            comunicatVO.setCODI_MOTIU_REALITZACIO_MANUAL((String) hm.get("CEI_CMRM"));
            comunicatVO.setCOPIES_CIUTADA((String) hm.get("CEI_NCOP_C"));
            comunicatVO.setCOPIES_EMPRESA((String) hm.get("CEI_NCOP_E"));

            // EIT_DL and DGN_DIV are compared with equals directly instead of through toString.
            // For a String or a Date value this gives the same empty-or-not result as the other
            // date fields.
            tmp = hm.get("EIT_DL").equals("") ? "" : sdf.format((Date) hm.get("EIT_DL"));
            comunicatVO.setDATA_AT_MP(tmp);
            tmp = hm.get("CEI_DCOMU").toString().equals("") ? "" : sdf.format((Date) hm.get("CEI_DCOMU"));
            comunicatVO.setDATA_COMUNICAT(tmp);

            tmp = hm.get("CEI_DENR").toString().equals("") ? "" : sdf.format((Date) hm.get("CEI_DENR"));
            comunicatVO.setDATA_ENREGISTRAMENT(tmp);

            tmp = hm.get("DGN_DIV").equals("") ? "" : sdf.format((Date) hm.get("DGN_DIV"));
            comunicatVO.setDATA_INICI_DIAGNOSTIC(tmp);

            tmp = hm.get("CEI_DREN").toString().equals("") ? "" : sdf.format((Date) hm.get("CEI_DREN"));
            comunicatVO.setDATA_REAL_ENREGISTRAMENT(tmp);
            comunicatVO.setDESCRIPCIO_CONTINGENCIA((String) hm.get("DESC_EIT_CTC"));
            comunicatVO.setDESCRIPCIO_DIAGNOSTIC((String) hm.get("DGN_DAD"));
            comunicatVO.setDESCRIPCIO_DIAGNOSTIC_BAIXA((String) hm.get("DESC_DGN_DAD_BAIXA"));
            comunicatVO.setDESCRIPCIO_MOT_COMUNICAT_CONFIRMACIO((String) hm.get("DESC_CEI_CMCC"));
            comunicatVO.setDESCRIPCIO_TIPUS_COMUNICAT((String) hm.get("CEI_DESC_TCOMU"));
            comunicatVO.setDIES_ACUMULATS_PER_RECAIGUDA((String) hm.get("CEI_NDAR"));
            comunicatVO.setDURADA_STANDARD_DIAS_FI((String) hm.get("CEI_RFD"));
            comunicatVO.setDURADA_STANDARD_DIAS_INI((String) hm.get("CEI_RID"));
            comunicatVO.setEMAIL_RESPOSTA((String) hm.get("EMAIL_RESP"));

            // Fields with no source column are set to "" rather than left null: consecutive
            // prints, the responding colegiat name and the ICAM observations.
            comunicatVO.setIMPRESOS_CONSECUTIUS("");
            comunicatVO.setINDICADOR_CURACIO_PROPER_SIS_MESOS((String) hm.get("CEI_ICPR"));
            comunicatVO.setINDICADOR_RECAIGUDA((String) hm.get("EIT_IREC"));
            comunicatVO.setINDICADOR_TRASLLAT((String) hm.get("SAC_CMSA"));
            comunicatVO.setLIMITACIO_CAPACITAT_FUNCIONAL((String) hm.get("CEI_LCFU"));
            comunicatVO.setMALALTIES_PATIDES((String) hm.get("CEI_MPAT"));
            comunicatVO.setMOTIU_PETICIO_RESP((String) hm.get("MOT_PET_RESP"));
            comunicatVO.setNOM_AP_ENREGISTRADORA((String) hm.get("CEI_OEIT_NOM"));
            comunicatVO.setNOM_COLEGIAT_RESPOSTA("");
            comunicatVO.setNOMBRE_DIES_DURADA_PROBABLE((String) hm.get("CEI_NDDP"));
            comunicatVO.setNOMBRE_MESOS_DURADA_PROBABLE((String) hm.get("CEI_NMDP"));
            comunicatVO.setNUM_CALCULAT_DEL_COMUNICAT((String) hm.get("CEI_NCOM_CAL"));
            comunicatVO.setNUM_COMUNICAT((String) hm.get("CEI_NCOM"));
            comunicatVO.setOBS_AP((String) hm.get("CEI_OBS_OEIT"));
            comunicatVO.setOBS_ICAM("");
            comunicatVO.setPETICIO_BLOC_ANAMNESI((String) hm.get("PET_ANAMNESI"));
            comunicatVO.setPROVES_COMPLEMENTARIES((String) hm.get("PROV_COMPL"));
            comunicatVO.setPROVES_DIAGNOSTIQUES((String) hm.get("CEI_PDI"));
            comunicatVO.setTELF_RESPOSTA((String) hm.get("TELF_RESP"));
            comunicatVO.setTIPUS_AP_COMUNICADORA((String) hm.get("CEI_OEIT_TOEIT"));
            comunicatVO.setTIPUS_COMUNICAT((String) hm.get("CEI_TCOMU"));
            comunicatVO.setTIPUS_REALITZACIO((String) hm.get("CEI_TREA"));
            comunicatVO.setTRACTAMENT_MEDIC_PRESCRIPT((String) hm.get("CEI_TMP"));
            comunicatVO.setIND_TIPUSCODIFICACIO((String) hm.get("CEI_TCD"));
            enregistrarItVO.setComunicat(comunicatVO);

            // Llista situacions laborals
            SituacioLaboralVO[] llistaSituacioLaboral = null;

            // Fetches the child labour-situation rows of this CBA row, matched on its CBA_NSRE
            // value, which is concatenated into the SQL text.
            String strQuery = "SELECT * FROM SICTBCBL WHERE SICTBCBL.CBA_NSRE = " + (String) hm.get("CBA_NSRE");
            try {
                ArrayList resultadosSituacions = (ArrayList) IcamDbHelper.executarQuery(strQuery, conn);

                // With no child rows the list stays null, not an empty array, so anyone reading
                // the VO must handle null.
                if (resultadosSituacions.size() > 0) {
                    // The array is sized from the result count and filled in result order through
                    // indCom.
                    llistaSituacioLaboral = new SituacioLaboralVO[resultadosSituacions.size()];
                    int indCom = 0;
                    Iterator iteCom = resultadosSituacions.iterator();
                    while (iteCom.hasNext()) {
                        HashMap hmCom = (HashMap) iteCom.next();
                        SituacioLaboralVO situacioLaboral = new SituacioLaboralVO();
                        situacioLaboral.setBLOC_EMPRESA((String) hmCom.get("EMP_CBL"));
                        situacioLaboral.setCIF_EMPRESA((String) hmCom.get("EMP_CIF"));
                        situacioLaboral.setCNAE_EMPRESA((String) hmCom.get("EMP_CAE"));
                        situacioLaboral.setCODI_LOCALITAT_EMPRESA((String) hmCom.get("EMP_CLO"));
                        situacioLaboral.setCODI_MUTUA_TREBALLADOR((String) hmCom.get("MUT_CMT"));
                        situacioLaboral.setCODI_POST_EMPRESA((String) hmCom.get("EMP_CDP"));
                        situacioLaboral.setCODI_PROVINCIA_EMPRESA((String) hmCom.get("EMP_CPR"));
                        situacioLaboral.setCODI_REGIM((String) hmCom.get("SLC_CRAA"));
                        situacioLaboral.setCODI_SITUACIO_LABORAL((String) hmCom.get("SLC_CSL"));
                        // No column supplies the paying-entity description, so it is always blank
                        // in the rebuilt VO.
                        situacioLaboral.setDESCRIPCIO_ENTITAT_PAGAMENT("");
                        situacioLaboral.setDESCRIPCIO_REGIM((String) hmCom.get("DESC_SLC_CRAA"));
                        situacioLaboral.setDOMICILI_EMPRESA((String) hmCom.get("EMP_CDP"));
                        situacioLaboral.setESCALA_EMPRESA((String) hmCom.get("EMP_CES"));
                        situacioLaboral.setLLOC_TREBALL((String) hmCom.get("SLC_DLTR"));
                        situacioLaboral.setNOM_EMPRESA((String) hmCom.get("EMP_NEM"));
                        situacioLaboral.setNOM_LOCALITAT_EMPRESA((String) hmCom.get("DESC_EMP_CLO"));
                        situacioLaboral.setNOM_PROV_EMPRESA((String) hmCom.get("DESC_EMP_CPR"));
                        situacioLaboral.setNOM_VIA((String) hmCom.get("EMP_NVI"));
                        situacioLaboral.setNUM_FI_VIA((String) hmCom.get("EMP_NVIA_F"));
                        situacioLaboral.setNUM_INI_VIA((String) hmCom.get("EMP_NVIA_I"));
                        situacioLaboral.setPIS_EMPRESA((String) hmCom.get("EMP_CPIS"));
                        situacioLaboral.setPORTA_EMPRESA((String) hmCom.get("EMP_CPO"));
                        situacioLaboral.setPORTAL_EMPRESA((String) hmCom.get("EMP_CPOR"));
                        situacioLaboral.setQUILOMETRE_EMPRESA((String) hmCom.get("EMP_NQU"));
                        situacioLaboral.setSITUACIO_LABORAL((String) hmCom.get("DESC_SLC_CSL"));
                        situacioLaboral.setTIPUS_DOCUMENT_EMPRESA((String) hmCom.get("EMP_TDI"));
                        situacioLaboral.setTIPUS_ENTITAT_PAGAMENT((String) hmCom.get("SLC_TEPA"));
                        situacioLaboral.setTIPUS_VIA((String) hmCom.get("EMP_TVI"));

                        llistaSituacioLaboral[indCom] = situacioLaboral;
                        indCom++;
                    }
                }
            } catch (SQLException sqle) {
                // A failure in any row's child query aborts the whole read, and rows already built
                // are lost with the map.
                icamLog.error("[RegistrarIt.getEnregistrarItAsincron]Error al obtener los registros de enregistrar comunicats It", sqle);
                throw sqle;
            }

            enregistrarItVO.setLlistaSituacionsLaborals(llistaSituacioLaboral);

            // Insereix al mapa
            hmEnregistrarIt.put(hm.get("CBA_NSRE"), enregistrarItVO);
        }

        return hmEnregistrarIt;
    }

    /**
     * Graba el RegistrarItVO quie se recive en la tabla SICTBCBA correspondiente
     */
    public Atsictbcba grabarRegistrarITAsincrona(EnregistrarItVO registrarItVO) throws IcamModelException {
        // Builds one SICTBCBA row from the VO's parts and inserts it under a fresh SICSQCBA key.
        // It then inserts one SICTBCBL row per labour situation under that same key, and finally
        // updates the citizen's assigned unit if the citizen was found. Every failure is logged
        // and rethrown as a RuntimeException wrapping the cause, so callers never receive the
        // declared IcamModelException from this method.
        Atsictbcba cba = new Atsictbcba();
        Sequences sq = null;
        try {
            cba = new Atsictbcba();
            //Usuari
            UsuariVO usuariVo = registrarItVO.getUsuari();

            // The user, citizen, address and primary-care blocks are each optional. A null VO
            // simply leaves its columns unset on the new row.
            if (usuariVo != null) {
                cba.setStrusu_cus(usuariVo.getCODI_USUARI());
                cba.setStrusu_pwd(usuariVo.getCLAU_USUARI());
                cba.setStrusu_npe(usuariVo.getNOM_USUARI());
                cba.setStrusu_pcg(usuariVo.getPRIMER_COGNOM_USUARI());
                cba.setStrusu_scg(usuariVo.getSEGON_COGNOM_USUARI());
                cba.setStrusu_ndid(usuariVo.getDNI_USUARI());
                cba.setStrnum_col(usuariVo.getNUM_COLEGIAT());
            }

            //Ciutada
            CiutadaVO ciutadaVO = registrarItVO.getCiutada();

            if (ciutadaVO != null) {
                cba.setStrrci_npe(ciutadaVO.getNOM_CIUTADA());
                cba.setStrrci_pcg(ciutadaVO.getPRIMER_COGNOM_CIUTADA());
                cba.setStrrci_scg(ciutadaVO.getSEGON_COGNOM_CIUTADA());

                // Gender is cut to its first character, so "Home" is stored as "H". An empty
                // string sets nothing. actualitzarCiutadaRegistrarIt maps longer values
                // differently.
                if (ciutadaVO.getGENERE() != null) {
                    if (ciutadaVO.getGENERE().length() == 1) {
                        cba.setStrrci_sexe(ciutadaVO.getGENERE());
                    } else if (ciutadaVO.getGENERE().length() > 1) {
                        cba.setStrrci_sexe(ciutadaVO.getGENERE().substring(0, 1));
                    }
                }

                cba.setStrrci_dna(ciutadaVO.getDATA_NAIXEMENT());
                cba.setStrrci_nic(ciutadaVO.getNIC_CIUTADA());
                cba.setStrcrc_cip(ciutadaVO.getCIP_CIUTADA());
                cba.setStrnas_nass(ciutadaVO.getNASS_CIUTADA());
                cba.setStrrci_tdi(ciutadaVO.getTIPUS_DOCUMENT_CIUTADA());
                cba.setStrrci_ndid(ciutadaVO.getDOCUMENT_ID_CIUTADA());
                cba.setStrcrc_nia(ciutadaVO.getNIA_CIUTADA());
                cba.setStrrci_nte_1(ciutadaVO.getTELEFON());
            }

            // direccio
            AdressaVO adressaVO = registrarItVO.getAdressa();
            if (adressaVO != null) {
                cba.setStradc_cbl(adressaVO.getBLOC());
                cba.setStradc_cdp(adressaVO.getCODI_POSTAL());
                cba.setStradc_ces(adressaVO.getESCALA());
                cba.setStradc_clo(adressaVO.getCODI_LOCALITAT());
                cba.setStradc_cpis(adressaVO.getPIS());
                cba.setStradc_cpo(adressaVO.getPORTA());
                cba.setStradc_cpor(adressaVO.getPORTAL());
                cba.setStradc_cpr(adressaVO.getCODI_PROVINCIA());
                cba.setStradc_dom(adressaVO.getDOMICILI());
                cba.setStradc_nlo(adressaVO.getNOM_LOCALITAT());
                cba.setStradc_npr(adressaVO.getNOM_PROVINCIA());
                cba.setStradc_ibis(adressaVO.getIND_BIS());
                cba.setStradc_nqu(adressaVO.getNUM_QUILOMETRE());
                cba.setStradc_nvi(adressaVO.getNOM_VIA_PUBLICA());
                cba.setStradc_nvia_i(adressaVO.getNUM_INI_VIA());
                cba.setStradc_nvia_f(adressaVO.getNUM_FI_VIA());
                cba.setStradc_tvi(adressaVO.getTIPUS_VIA());
            }

            //AtencioPrimaria
            AtencioPrimariaVO atencioPrimaria = registrarItVO.getAtencioPrimaria();
            if (atencioPrimaria != null) {
                cba.setStrcol_ccgi(atencioPrimaria.getCOLEGIACIO());
                cba.setStrcol_cpr(atencioPrimaria.getCODI_PROVINCIA_COLEGIAT());
                cba.setStrcol_dcco(atencioPrimaria.getDIGIT_CONTROL_COLEGIAT());
                cba.setStrcol_ncm(atencioPrimaria.getNUMERO_COLEGIAT());
                cba.setStrcol_npe(atencioPrimaria.getNOM_COLEGIAT());
                cba.setStrcol_pcg(atencioPrimaria.getPRIMER_COGNOM_COLEGIAT());
                cba.setStrcol_scg(atencioPrimaria.getSEGON_COGNOM_COLEGIAT());
                cba.setStroeit_toeit(atencioPrimaria.getTIPUS_AP_COMUNICADORA());
                cba.setStroeit_coeit(atencioPrimaria.getCODI_AP_COMUNICADORA());
            }

            //Episodi i Comunicat que hacen parte de RegistrarItVO
            ComunicatVO comunicatVO = registrarItVO.getComunicat();
            EpisodiVO episodiVO = registrarItVO.getEpisodi();

            // Episode and contingency fields are read from the episode and comunicat VOs without a
            // null check, so both must be present on the request.
            cba.setStreit_eit_nsre(episodiVO.getEPISODI_RECAIGUDA());

            cba.setStreit_nsre(episodiVO.getNUM_EPISODI());
            cba.setStrsae_cmsa(episodiVO.getCODI_MOTIU_SITUACIO_ADM_EPISODI());
            cba.setStreit_mba(episodiVO.getCODI_INDICADOR_MALALTIA());
            cba.setStreit_malt(episodiVO.getCODI_MOTIU_COMUNICAT_ALTA());
            cba.setStrdesc_eit_malt(episodiVO.getDESCRIPCIO_MOTIU_COMUNICAT_ALTA());
            cba.setStreit_dcl(episodiVO.getDATA_CONTINGENCIA_LABORAL());
            cba.setStreit_ctc(comunicatVO.getCODI_CONTINGENCIA());
            cba.setStrdesc_eit_ctc(comunicatVO.getDESCRIPCIO_CONTINGENCIA());
            cba.setStreit_irec(comunicatVO.getINDICADOR_RECAIGUDA());
            // NAS_CECO is the constant "02", the same value that crearNASS, crearNASSCiutada and
            // crearSituacionsLaborals use.
            cba.setStrnas_ceco("02");

            // The citizen is looked up here, but the result is used only at the end, where a
            // non-null getAT() triggers the assigned-unit update.
            Ciutadas ciutada = new Ciutadas();
            ciutada.cercaCiutada(ciutadaVO);

            String CODI_COMUNICAT_AP = comunicatVO.getCODI_COMUNICAT_AP();

            if (comunicatVO != null) {
                cba.setStrcei_nsre(comunicatVO.getCODI_COMUNICAT());
                cba.setStrcei_nsre_ap(CODI_COMUNICAT_AP);

                cba.setStrcei_cmcc(comunicatVO.getCODI_MOT_COMUNICAT_CONFIRMACIO());
                cba.setStrcei_cmrm(comunicatVO.getCODI_MOTIU_REALITZACIO_MANUAL());
                cba.setStrdgn_cdi(comunicatVO.getCODI_DIAGNOSTIC());
                cba.setStrdgn_cdi_baixa(comunicatVO.getCODI_DIAGNOSTIC_BAIXA());
                cba.setStrdesc_cei_cmcc(comunicatVO.getDESCRIPCIO_MOT_COMUNICAT_CONFIRMACIO());
                cba.setStrcei_dcomu(comunicatVO.getDATA_COMUNICAT());

                cba.setStrcei_denr(comunicatVO.getDATA_ENREGISTRAMENT());
                cba.setStrcei_dren(comunicatVO.getDATA_REAL_ENREGISTRAMENT());
                cba.setStrcei_icpr(comunicatVO.getINDICADOR_CURACIO_PROPER_SIS_MESOS());
                cba.setStrcei_mpat(comunicatVO.getMALALTIES_PATIDES());
                cba.setStrcei_ncom(comunicatVO.getNUM_COMUNICAT());
                cba.setStrcei_ncom_cal(comunicatVO.getNUM_CALCULAT_DEL_COMUNICAT());
                cba.setStrcei_ndar(comunicatVO.getDIES_ACUMULATS_PER_RECAIGUDA());

                // La durada probable es desa en dies; els mesos compten com a 30 dies
                int dies = 0;
                // Worked example: 10 days and 2 months give 10 + 2*30 = 70, which is stored in
                // NDDP while NMDP is forced to "0". A null or blank part counts as 0. A
                // non-numeric part throws NumberFormatException, which the last catch wraps in
                // RuntimeException.
                if (comunicatVO.getNOMBRE_DIES_DURADA_PROBABLE() != null && !"".equals(comunicatVO.getNOMBRE_DIES_DURADA_PROBABLE())) {
                    dies = Integer.parseInt(comunicatVO.getNOMBRE_DIES_DURADA_PROBABLE());
                }
                if (comunicatVO.getNOMBRE_MESOS_DURADA_PROBABLE() != null && !"".equals(comunicatVO.getNOMBRE_MESOS_DURADA_PROBABLE())) {
                    dies = dies + (Integer.parseInt(comunicatVO.getNOMBRE_MESOS_DURADA_PROBABLE()) * 30);
                }

                cba.setStrcei_nddp(Integer.toString(dies));
                cba.setStrcei_nmdp("0");

                cba.setStrcei_oeit_nom(comunicatVO.getNOM_AP_ENREGISTRADORA());
                cba.setStrcei_obs_oeit(comunicatVO.getOBS_AP());
                cba.setStrcei_pdi(comunicatVO.getPROVES_DIAGNOSTIQUES());
                cba.setStrcei_rid(comunicatVO.getDURADA_STANDARD_DIAS_INI());
                cba.setStrcei_rfd(comunicatVO.getDURADA_STANDARD_DIAS_FI());
                cba.setStrcei_tcomu(comunicatVO.getTIPUS_COMUNICAT());
                cba.setStrcei_tmp(comunicatVO.getTRACTAMENT_MEDIC_PRESCRIPT());
                cba.setStrcei_trea(comunicatVO.getTIPUS_REALITZACIO());
                cba.setStrsac_cmsa(comunicatVO.getINDICADOR_TRASLLAT());
                cba.setStranamnesi(comunicatVO.getANAMNESI());
                cba.setStrpet_anamnesi(comunicatVO.getPETICIO_BLOC_ANAMNESI());
                cba.setStrcei_obs_icam(comunicatVO.getOBS_ICAM());
                cba.setStrcei_oeit_toeit(comunicatVO.getTIPUS_AP_COMUNICADORA());
                cba.setStrcei_oeit_coeit(comunicatVO.getCODI_AP_COMUNICADORA());
                cba.setStrmot_pet_resp(comunicatVO.getMOTIU_PETICIO_RESP());
                cba.setStrprov_compl(comunicatVO.getPROVES_COMPLEMENTARIES());
                cba.setStrtelf_resp(comunicatVO.getTELF_RESPOSTA());
                cba.setStremail_resp(comunicatVO.getEMAIL_RESPOSTA());
                cba.setStrcol_resp(comunicatVO.getNOM_COLEGIAT_RESPOSTA());
                cba.setStrdgn_dad(comunicatVO.getDESCRIPCIO_DIAGNOSTIC());
                cba.setStreit_dl(comunicatVO.getDATA_AT_MP());
                cba.setStrcei_cfu(comunicatVO.getLIMITACIO_CAPACITAT_FUNCIONAL());
                cba.setStrdesc_dgn_dad_baixa(comunicatVO.getDESCRIPCIO_DIAGNOSTIC_BAIXA());
                cba.setStrcei_desc_tcomu(comunicatVO.getDESCRIPCIO_TIPUS_COMUNICAT());
                cba.setStrcei_tcd(comunicatVO.getIND_TIPUSCODIFICACIO());
            }

            // The sequence value becomes CBA_NSRE. Each SICTBCBL child row copies it, and
            // getEnregistrarItAsincron later uses it as the map key.
            sq = new Sequences("SICSQCBA");

            Connection conn = ConnectionDispenserThread.getConnection();

            String Cba_nsre = sq.NextValue(conn);
            cba.setStrcba_nsre(Cba_nsre);

            // CBA_DSY records the save date as dd/MM/yyyy text.
            Date now = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

            String tmp = sdf.format(now);
            cba.setStrcba_dsy(tmp);

            insertsictbcba(conn, cba);

            // Result code "0" with empty text is set as soon as the main row insert returns. A
            // later failure in the child loop still throws, even though the VO already shows
            // success.
            registrarItVO.setResultat(new ResultatVO("0", ""));

            SituacioLaboralVO[] situacioLaboralArray = registrarItVO.getLlistaSituacionsLaborals();
            SituacioLaboralVO slc = null;
            SituacioLaboralModelo slModelo = new SituacioLaboralModelo();

            // Null entries in the array are skipped. calculaNum is called for each child with the
            // parent key and the same connection, before that child is inserted.
            for (int i = 0; i < situacioLaboralArray.length; i++) {
                slc = situacioLaboralArray[i];

                Atsictbcbl cbl = new Atsictbcbl();
                if (slc != null) {
                    cbl.setStrcba_nsre(Cba_nsre);
                    cbl.setStrcbl_num(slModelo.calculaNum(Cba_nsre, conn));

                    cbl.setStrslc_csl(slc.getCODI_SITUACIO_LABORAL());
                    cbl.setStrdesc_slc_csl(slc.getSITUACIO_LABORAL());
                    cbl.setStremp_cdp(slc.getDOMICILI_EMPRESA());
                    cbl.setStrslc_craa(slc.getCODI_REGIM());
                    cbl.setStrdesc_slc_craa(slc.getDESCRIPCIO_REGIM());
                    cbl.setStrslc_dltr(slc.getLLOC_TREBALL());
                    cbl.setStrslc_tepa(slc.getTIPUS_ENTITAT_PAGAMENT());
                    cbl.setStrmut_cmt(slc.getCODI_MUTUA_TREBALLADOR());
                    cbl.setStremp_tdi(slc.getTIPUS_DOCUMENT_EMPRESA());
                    cbl.setStremp_cif(slc.getCIF_EMPRESA());
                    cbl.setStremp_nem(slc.getNOM_EMPRESA());
                    // CNAE and the bis indicator are written blank, whatever the VO holds.
                    cbl.setStremp_cae("");
                    cbl.setStremp_cpr(slc.getCODI_PROVINCIA_EMPRESA());
                    cbl.setStrdesc_emp_cpr(slc.getNOM_PROV_EMPRESA());
                    cbl.setStremp_clo(slc.getCODI_LOCALITAT_EMPRESA());
                    cbl.setStrdesc_emp_clo(slc.getNOM_LOCALITAT_EMPRESA());
                    cbl.setStremp_cdp(slc.getCODI_POST_EMPRESA());
                    cbl.setStremp_tvi(slc.getTIPUS_VIA());
                    cbl.setStremp_nvi(slc.getNOM_VIA());
                    cbl.setStremp_nvia_i(slc.getNUM_INI_VIA());
                    cbl.setStremp_nvia_f(slc.getNUM_FI_VIA());
                    cbl.setStremp_nqu(slc.getQUILOMETRE_EMPRESA());
                    cbl.setStremp_ces(slc.getESCALA_EMPRESA());
                    cbl.setStremp_cpor(slc.getPORTAL_EMPRESA());
                    cbl.setStremp_cpis(slc.getPIS_EMPRESA());
                    cbl.setStremp_cpo(slc.getPORTA_EMPRESA());
                    cbl.setStremp_cbl(slc.getBLOC_EMPRESA());
                    cbl.setStremp_ibis("");
                    slModelo.insert(cbl, conn);
                }
            }


            // Only a citizen found by cercaCiutada earlier gets its assigned unit updated, using
            // the comunicat's communicating AP type and code.
            if (ciutada.getAT() != null) {
                ciutada.actualitzaCUP_ASS(comunicatVO.getTIPUS_AP_COMUNICADORA(), comunicatVO.getCODI_AP_COMUNICADORA());
            }

        } catch (NoNulo nonulo) {
            // NoNulo, SQLException and any other exception all end the same way: logged with a tag
            // naming their kind, then wrapped in RuntimeException.
            icamLog.error("[RegistrarIt.grabarRegistrarITAsincrona] Error NoNulo " + nonulo);
            throw new RuntimeException(nonulo);
        } catch (SQLException sql) {
            icamLog.error("[RegistrarIt.grabarRegistrarITAsincrona] Error SQLException " + sql);
            throw new RuntimeException(sql);
        } catch (Exception e) {
            icamLog.error("[RegistrarIt.grabarRegistrarITAsincrona] Error Exception " + e);
            throw new RuntimeException(e);
        }


        return cba;
    }

    /**
     * Marks a stored CBA row as processed. It reloads the row by key, overwrites the diagnostic
     * descriptions and citizen data from the VO, records a non-"0" error code in CBA_CER and sets
     * CBA_EST to "1". After the update, the row no longer appears in getEnregistrarItAsincron's
     * next read.
     */
    public void actualitzarCiutadaRegistrarIt(String codiCBA, EnregistrarItVO registrarItVO) throws IcamModelException {
        Connection conn = ConnectionDispenserThread.getConnection();
        try {
            // Commits whatever is pending on the dispensed connection before this update starts.
            conn.commit();
            Atsictbcba cba = cercarEnregistrarItVO(conn, codiCBA);

            // getComunicat() is read without a null check, so the VO must carry a comunicat.
            cba.setStrdgn_dad(registrarItVO.getComunicat().getDESCRIPCIO_DIAGNOSTIC());
            cba.setStrdesc_dgn_dad_baixa(registrarItVO.getComunicat().getDESCRIPCIO_DIAGNOSTIC_BAIXA());

            //Ciutada
            CiutadaVO ciutadaVO = registrarItVO.getCiutada();
            if (ciutadaVO != null) {
                cba.setStrrci_npe(ciutadaVO.getNOM_CIUTADA());
                cba.setStrrci_pcg(ciutadaVO.getPRIMER_COGNOM_CIUTADA());
                cba.setStrrci_scg(ciutadaVO.getSEGON_COGNOM_CIUTADA());
                if (ciutadaVO.getGENERE() != null) {
                    // Gender mapping: a one-character value is kept as it is. A longer value
                    // becomes "H" when it equals "Home" ignoring case, and "D" otherwise, so
                    // "HOME" gives "H" and any other word gives "D".
                    if (ciutadaVO.getGENERE().length() > 1) {
                        if (ciutadaVO.getGENERE().equalsIgnoreCase("Home"))
                            cba.setStrrci_sexe("H");
                        else
                            cba.setStrrci_sexe("D");
                    } else {
                        cba.setStrrci_sexe(ciutadaVO.getGENERE());
                    }
                }
                cba.setStrrci_dna(ciutadaVO.getDATA_NAIXEMENT());
                cba.setStrrci_nic(ciutadaVO.getNIC_CIUTADA());
                cba.setStrcrc_cip(ciutadaVO.getCIP_CIUTADA());
                cba.setStrnas_nass(ciutadaVO.getNASS_CIUTADA());
                cba.setStrrci_tdi(ciutadaVO.getTIPUS_DOCUMENT_CIUTADA());
                cba.setStrrci_ndid(ciutadaVO.getDOCUMENT_ID_CIUTADA());
            }

            // A null result or code "0" leaves CBA_CER untouched. Any other code, for example "5",
            // is stored there.
            if (registrarItVO.getResultat() != null && !registrarItVO.getResultat().getCODI_ERROR().equals("0"))
                cba.setStrcba_cer(registrarItVO.getResultat().getCODI_ERROR());

            cba.setStrcba_est("1");

            updatesictbcba(conn, cba);

        } catch (SQLException sqle) {
            icamLog.error("[RegistrarIt.actualitzarCiutadaRegistrarIt] Error SQLException al modificar el registro" + sqle.getMessage(), sqle);
            // SQL failures carry the driver's error code into the IcamModelException. The
            // not-found exception from cercarEnregistrarItVO passes through unchanged.
            throw new IcamModelException("Error al modificar el registro CBA ", sqle.getErrorCode());
        }
    }

    /**
     * Fetches exactly one SICTBCBA row by CBA_NSRE. Zero matches and several matches both throw
     * IcamModelException naming the key. A DAO failure is logged and rethrown with code 2292.
     */
    private Atsictbcba cercarEnregistrarItVO(Connection conn, String codiCBA) throws IcamModelException {

        Atsictbcba atsictbcba = new Atsictbcba();
        atsictbcba.setStrcba_nsre(codiCBA);
        try {
            Vector sictbcba = selectsictbcba(conn, atsictbcba);

            if (sictbcba.size() != 1)
                throw new IcamModelException("No existeix el registre: " + codiCBA);

            atsictbcba = (Atsictbcba) sictbcba.get(0);

        } catch (DAOExeption daoe) {
            icamLog.error("Modificar el responsable d'un expedient: " + daoe.getMessage(), daoe);
            throw new IcamModelException(daoe.getMessage(), 2292);
        }
        return atsictbcba;
    }


    /* *************************************************************************************
	 * A partir de aqui metodos para crear ciudadano en la nueva tabla SICTBRCI
	 ****************************************************************************************/
    public void crearCiutada(EnregistrarItVO enregistrarItVO) throws IcamModelException {
        // Registers a new citizen in a fixed order: validation, citizen row, address, then CIP and
        // NASS only when present. The private crearCiutada writes the new NIC back into the
        // citizen VO, and every later step reads it from there. The citizen insert must therefore
        // stay first.
        Connection conn = null;
        try {
            conn = ConnectionDispenserThread.getConnection();
            // Committing first means the rollback in the catch undoes only the inserts made by
            // this method.
            conn.commit();

            validarCiutada(conn, enregistrarItVO.getCiutada());

            // UP_ESC falls back to "" when there is no primary-care block or no communicating AP
            // code. It becomes RCI_CUP_ASS of the new citizen.
            String UP_ESC = "";
            if (enregistrarItVO.getAtencioPrimaria() != null && enregistrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA() != null)
                UP_ESC = enregistrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA();

            crearCiutada(conn, enregistrarItVO.getCiutada(), UP_ESC);
            // Address and user are dereferenced without checks, so both must be present on the
            // request.
            crearDireccio(conn, enregistrarItVO.getAdressa(), enregistrarItVO.getCiutada().getNIC_CIUTADA(), enregistrarItVO.getUsuari().getCODI_USUARI());
            String cip = Util.Nvl(enregistrarItVO.getCiutada().getCIP_CIUTADA());
            // A blank CIP skips crearCIP entirely. crearCIP itself inserts only when its validar()
            // call returns false.
            if (cip != null && !"".equals(cip)) {
                crearCIP(conn, enregistrarItVO.getCiutada().getCIP_CIUTADA(), enregistrarItVO.getCiutada().getNIC_CIUTADA());
            }

            String nass = Util.Nvl(enregistrarItVO.getCiutada().getNASS_CIUTADA());

            // The NASS, its link to the citizen and the labour situations are created together,
            // and only for a non-blank NASS.
            if (nass != null && !"".equals(nass)) {
                crearNASS(conn, enregistrarItVO.getCiutada().getNASS_CIUTADA());
                crearNASSCiutada(conn, enregistrarItVO.getCiutada().getNASS_CIUTADA(), enregistrarItVO.getCiutada().getNIC_CIUTADA());
                crearSituacionsLaborals(conn, enregistrarItVO.getLlistaSituacionsLaborals(), enregistrarItVO.getCiutada().getNASS_CIUTADA(), enregistrarItVO.getCiutada().getNIC_CIUTADA());
            }

        } catch (IcamModelException ime) {
            // Model errors trigger a rollback. A failure of the rollback itself is swallowed, so
            // the original exception is the one rethrown.
            icamLog.error("[RegistrarIt.crearCiutada] Error IcamModelException al crear el ciudadano " + ime.getMessage(), ime);
            try {
                conn.rollback();
            } catch (Exception e) {
            }
            throw ime;
        } catch (SQLException sqle) {
            // A SQLException here comes from the commit or the connection. It is rewrapped with
            // its vendor error code.
            icamLog.error("[RegistrarIt.crearCiutada] Error SQLException al crear el ciudadano " + sqle.getMessage(), sqle);
            throw new IcamModelException("No se puede realizar transacción", sqle.getErrorCode());
        }
    }

    /**
     * comprueba que al dar de alta a un ciudadano no exista previamente
     *
     * @param conn
     * @param ciutadaVO
     * @throws IcamModelException
     */

    private void validarCiutada(Connection conn, CiutadaVO ciutadaVO) throws IcamModelException {
        // Checks run in order, and the first failure throws. Each required field that is null or
        // empty gives CI0040. A document of type "1" that fails Util.validarNifCif gives CI0270. A
        // document, CIP or NASS already counted in the database gives CI0241, CI0243 or CI0242
        // respectively.
        if (ciutadaVO.getDOCUMENT_ID_CIUTADA() == null || "".equals(ciutadaVO.getDOCUMENT_ID_CIUTADA())) {
            throw new IcamModelException("Error el documento del ciudadano es obligatorio", "CI0040");
        }

        if (ciutadaVO.getDATA_NAIXEMENT() == null || "".equals(ciutadaVO.getDATA_NAIXEMENT())) {
            throw new IcamModelException("Error el Data de naixement  del ciudadano es obligatorio", "CI0040");
        }

        if (ciutadaVO.getGENERE() == null || "".equals(ciutadaVO.getGENERE())) {
            throw new IcamModelException("Error el Genero del ciudadano es obligatorio", "CI0040");
        }

        if (ciutadaVO.getNOM_CIUTADA() == null || "".equals(ciutadaVO.getNOM_CIUTADA())) {
            throw new IcamModelException("Error el Nombre del ciudadano es obligatorio", "CI0040");
        }

        // The second surname and the telephone are not required by these checks.
        if (ciutadaVO.getPRIMER_COGNOM_CIUTADA() == null || "".equals(ciutadaVO.getPRIMER_COGNOM_CIUTADA())) {
            throw new IcamModelException("Error el primer apellido del ciudadano es obligatorio", "CI0040");
        }

        // Format validation applies only to document type "1". Other types pass with any non-empty
        // document text.
        if (ciutadaVO.getTIPUS_DOCUMENT_CIUTADA() == null || "".equals(ciutadaVO.getTIPUS_DOCUMENT_CIUTADA())) {
            throw new IcamModelException("Error el tipo de documento del ciudadano es obligatorio", "CI0040");
        } else if (ciutadaVO.getTIPUS_DOCUMENT_CIUTADA().equals("1") &&
                !Util.validarNifCif(ciutadaVO.getDOCUMENT_ID_CIUTADA())) {
            throw new IcamModelException("Error al validar el NIF/CIF: " +
                    ciutadaVO.getDOCUMENT_ID_CIUTADA(), "CI0270");
        }

        if (Ciutadas.validaDuplicadoDNI(conn, ciutadaVO.getDOCUMENT_ID_CIUTADA()) > 0) {
            throw new IcamModelException("Error NIF/CIF del ciudadano duplicado: " +
                    ciutadaVO.getDOCUMENT_ID_CIUTADA(), "CI0241");
        }
        if (Ciutadas.validaDuplicadoCIP(conn, ciutadaVO.getCIP_CIUTADA()) > 0) {
            throw new IcamModelException("Error CIP del ciudadano duplicado: " +
                    ciutadaVO.getCIP_CIUTADA(), "CI0243");
        }
        if (Ciutadas.validaDuplicadoNASS(conn, ciutadaVO.getNASS_CIUTADA()) > 0) {
            throw new IcamModelException("Error NASS del ciudadano duplicado: " +
                    ciutadaVO.getNASS_CIUTADA(), "CI0242");
        }
    }

    /**
     * Da de alta un nuevo ciudadano
     *
     * @param conn
     * @param ciutadaVO
     * @param UP_ESC
     * @throws IcamModelException
     */

    private void crearCiutada(Connection conn, CiutadaVO ciutadaVO, String UP_ESC) throws IcamModelException {
        // Builds the SICTBRCI row for the new citizen. The NIC comes from sequence SICSQ002, the
        // registration date is today and the assigned unit is UP_ESC. CSIP is "N", MALT is "1" and
        // the other optional columns are blank. The NIC is copied into the VO only after a
        // successful insert.
        Atsictbrci rci1 = new Atsictbrci();
        Sequences seq = new Sequences();

        rci1.setStrrci_ace("");
        rci1.setStrrci_csip("N");
        rci1.setStrrci_cup_ado("");
        rci1.setStrrci_cup_ass(UP_ESC);
        rci1.setStrrci_dal(Fechas.Hoy());
        rci1.setStrrci_dbl("");
        rci1.setStrrci_dna(ciutadaVO.getDATA_NAIXEMENT());
        rci1.setStrrci_iiec("");
        rci1.setStrrci_malt("1");
        rci1.setStrrci_mba("");
        rci1.setStrrci_ndid(ciutadaVO.getDOCUMENT_ID_CIUTADA());
        try {
            // A sequence failure becomes an IcamModelException. SQL errors keep their vendor code,
            // and NoNulo errors keep their message.
            rci1.setStrrci_nic(seq.NextValue(conn, "SICSQ002"));
        } catch (java.sql.SQLException sqle) {
            throw new IcamModelException("Error al insertar ciudadano", sqle.getErrorCode());
        } catch (NoNulo nne) {
            throw new IcamModelException("Error al insertar ciudadano: " + nne.getMessage());
        }
        rci1.setStrrci_npe(ciutadaVO.getNOM_CIUTADA());
        rci1.setStrrci_nte_1(ciutadaVO.getTELEFON());
        rci1.setStrrci_nte_2("");
        rci1.setStrrci_obs_tel_1("");
        rci1.setStrrci_obs_tel_2("");
        rci1.setStrrci_pcg(ciutadaVO.getPRIMER_COGNOM_CIUTADA());
        rci1.setStrrci_scg(ciutadaVO.getSEGON_COGNOM_CIUTADA());
        rci1.setStrrci_sexe(ciutadaVO.getGENERE());
        rci1.setStrrci_tdi(ciutadaVO.getTIPUS_DOCUMENT_CIUTADA());
        rci1.setStrrci_ttel_1("");
        rci1.setStrrci_ttel_2("");
        rci1.setStrrci_ttl_1("");
        rci1.setStrrci_ttl_2("");


        // Ciutadas performs the insert from the filled row. Its IcamGlobalException is rewrapped
        // with the message kept.
        Ciutadas ciutada = new Ciutadas(rci1);
        try {
            ciutada.inserir();
        } catch (IcamGlobalException cime) {
            throw new IcamModelException("Error al insertar ciudadano: " + cime.getMessage());
        }
        // The NIC is written back after the insert, so the caller never holds a NIC for a row
        // whose insert failed.
        ciutadaVO.setNIC_CIUTADA(rci1.getStrrci_nic());
    }

    /**
     * alta la direccion de un ciudadano
     *
     * @param conn
     * @param adressaVO
     * @param nic
     * @param usuari
     * @throws IcamModelException
     */
    private void crearDireccio(Connection conn, AdressaVO adressaVO, String nic, String usuari) throws IcamModelException {
        // Builds the address row for the new citizen. The same user is recorded as creator and
        // modifier, IAP is "S" and TADR is "1", and the row is linked by the NIC passed in.
        Atsictbadc adc = new Atsictbadc();
        adc.setStradc_cbl(adressaVO.getBLOC());
        adc.setStradc_cdp(adressaVO.getCODI_POSTAL());
        adc.setStradc_ces(adressaVO.getESCALA());
        adc.setStradc_clo(adressaVO.getCODI_LOCALITAT());
        adc.setStradc_cpis(adressaVO.getPIS());
        adc.setStradc_cpo(adressaVO.getPORTA());
        adc.setStradc_cpor(adressaVO.getPORTAL());
        adc.setStradc_cpr(adressaVO.getCODI_PROVINCIA());
        adc.setStradc_cus_a(usuari);
        adc.setStradc_cus_m(usuari);
        adc.setStradc_dbl("");
        adc.setStradc_dest("");
        adc.setStradc_iap("S");
        adc.setStradc_ibis(adressaVO.getIND_BIS());
        adc.setStradc_nqu(adressaVO.getNUM_QUILOMETRE());
        adc.setStradc_nsre("");
        adc.setStradc_nvi(adressaVO.getNOM_VIA_PUBLICA());
        adc.setStradc_nvia_f(adressaVO.getNUM_FI_VIA());
        adc.setStradc_nvia_i(adressaVO.getNUM_INI_VIA());
        adc.setStradc_tadr("1");
        adc.setStradc_tvi(adressaVO.getTIPUS_VIA());
        adc.setStrrci_nic(nic);

        Ciutadas ciutada = new Ciutadas();
        try {
            ciutada.setAdrecaCiutada(adc);
        } catch (IcamGlobalException cime) {
            throw new IcamModelException("Error al insertar la direción del ciudadano: " + cime.getMessage());
        }
    }

    /**
     * alta situaciones laborales de un ciudadano en ebatch
     *
     * @param conn
     * @param llistaSLC
     * @param nass
     * @param nic
     * @throws IcamModelException
     */
    private void crearSituacionsLaborals(Connection conn, SituacioLaboralVO[] llistaSLC, String nass, String nic) throws IcamModelException {
        // Labour situations are produced by copiarSlt2Slc from the NASS, the constant "02" and the
        // NIC. Any exception becomes an IcamModelException whose message names that method.
        SituacioLaboral sitLab = new SituacioLaboral();

        try {
            sitLab.copiarSlt2Slc(nass, "02", nic);
        } catch (Exception e) {
            throw new IcamModelException("[RegistrarIt.crearSituacionsLaborals]Error en SituacioLaboral.copiarSlt2Slc: " + e.getMessage());
        }
    }

    /**
     * metodo para dar de alta el cip de un ciudadano si este no existe
     *
     * @param conn
     * @param cip
     * @param nic
     * @throws IcamModelException
     */
    private void crearCIP(Connection conn, String cip, String nic) throws IcamModelException {
        // A row holding only the CIP is passed to validar(). A second, fresh row is inserted only
        // when validar() returns false, with the NIC, NIA "0" and today's registration date.
        try {
            Atsictbcrc crc = new Atsictbcrc();
            CIPRCA cipRca = new CIPRCA(crc);
            cipRca.getAt().setStrcrc_cip(cip);
            boolean existeix = cipRca.validar();
            DaoTabla.log.debug("cipRca.validar() --> " + existeix);

            if (!existeix) {
                Atsictbcrc crc2 = new Atsictbcrc();
                CIPRCA cipRca2 = new CIPRCA(crc2);
                cipRca2.getAt().setStrcrc_cip(cip);
                cipRca2.getAt().setStrrci_nic(nic);
                cipRca2.getAt().setStrcrc_nia("0");
                cipRca2.getAt().setStrcrc_denr(Fechas.Hoy());
                cipRca2.inserir();
            }
        } catch (DAOExeption e) {
            throw new IcamModelException("Error al insertar el cip del ciudadano: " + e.getMessage());
        } catch (IcamGlobalException cime) {
            throw new IcamModelException("Error al insertar el cip del ciudadano: " + cime.getMessage());
        }
    }

    /**
     * Da de alta un nuevo NASS
     *
     * @param conn
     * @param nass
     * @throws IcamModelException
     */
    private void crearNASS(Connection conn, String nass) throws IcamModelException {
        // The NASS is inserted through nouNass only when validar() returns false, so an existing
        // NASS is left as it is. Any exception, checked or not, becomes an IcamModelException.
        Atsictbnas nas = new Atsictbnas();
        Nass nassE = new Nass(nas);
        nassE.getAt().setStrnas_ceco("02");
        nassE.getAt().setStrnas_nass(nass);
        nassE.getAt().setStrnas_iptt("");

        try {
            boolean existeNass = nassE.validar();

            if (!existeNass) {
                nassE.nouNass(nas);
            }
        } catch (IcamGlobalException cime) {
            throw new IcamModelException("Error al insertar el NASS: " + cime.getMessage());
        } catch (Exception s) {
            throw new IcamModelException("Error al insertar el NASS: " + s.getMessage());
        }
    }

    /**
     * alta un nass de un ciudadano
     *
     * @param conn
     * @param nass
     * @param nic
     * @throws IcamModelException
     */
    private void crearNASSCiutada(Connection conn, String nass, String nic) throws IcamModelException {
        // Links the NASS to the citizen with NCI_TAA "T" and a blank end date. Unlike crearNASS,
        // this inserts without checking first for an existing link.
        Atsictbnci nci = new Atsictbnci();
        NassCiutada nassCiu = new NassCiutada(nci);
        nassCiu.getAt().setStrnas_ceco("02");
        nassCiu.getAt().setStrnas_nass(nass);
        nassCiu.getAt().setStrnci_taa("T");
        nassCiu.getAt().setStrnci_dbl("");
        nassCiu.getAt().setStrrci_nic(nic);

        try {
            nassCiu.inserir();
        } catch (IcamGlobalException cime) {
            throw new IcamModelException("Error al insertar el NASS del ciudadano: " + cime.getMessage());
        }
    }

    /**
     * Runs SICPK025.proces_batch_v01 with four output parameters and no inputs. Output 1 is the
     * result code, where null, "" and "0" mean success. Any other code throws, and that exception,
     * like any other, is caught below, logged with both parameter maps, and rewrapped with the
     * procedure name in front.
     */
    public void procesBatch(Connection conn) throws IcamModelException {

        HashMap pe = new HashMap();
        HashMap ps = new HashMap();
        ps.put("1", "");
        ps.put("2", "");
        ps.put("3", "");
        ps.put("4", "");

        // The keys of pe and ps are the parameter positions written as strings, matching the
        // question marks in order.
        CridaServeis crida = new CridaServeis("SICPK025.proces_batch_v01(?,?,?,?)", pe, ps, "P");

        try {
            HashMap res = crida.executaCrida(conn);

            String resultat = (String) res.get("1");
            if (resultat != null && !resultat.equals("0") && !resultat.equals("")) {
                throw new IcamModelException("Error al processar el registres resultat=" + resultat + " <> 0 , asincrons: ps[1]=" + ps.get("1") + ", ps[2]=" + ps.get("2"));
            }


        } catch (Exception e) {
            icamLog.error("Error al processar el registres asincrons Exception:", e);
            icamLog.error("Error: E: " + pe + ", S: " + ps);
            throw new IcamModelException("Error SICPK025.proces_batch_v01: " + e.getMessage());
        }

    }

    /**
     * Seven-parameter variant: destination directory, est, ter, and the file date sent twice at
     * positions 4 and 5. Output 6 is the result code, judged as in procesBatch. Output 7 is not
     * read.
     */
    public void obtenirXMLAsincron(Connection conn, String destDir, String est, String ter, Date dataFitxer) throws IcamModelException, FileNotFoundException, ParseException {

        HashMap pe = new HashMap();
        pe.put("1", destDir);
        pe.put("2", est);
        pe.put("3", ter);
        pe.put("4", dataFitxer);
        pe.put("5", dataFitxer);

        HashMap ps = new HashMap();
        ps.put("6", null);
        ps.put("7", null);

        CridaServeis crida = new CridaServeis("SICPK025.Obtenir_XML_Asincron(?,?,?,?,?,?,?)", pe, ps, "P");

        try {
            HashMap res = crida.executaCrida(conn);

            String resultat = (String) res.get("6");
            if (resultat != null && !resultat.equals("0") && !resultat.equals("")) {
                throw new IcamModelException("Error al generar els XML asincrons: Est: " + est + ", TER: " + ter);
            }
        } catch (Exception e) {
            icamLog.error("Error al processar el registres asincrons", e);
            icamLog.error("Error: E: " + pe + ", S: " + ps);
            throw new IcamModelException("Error al processar el registres asincrons: " + e.getMessage());
        }
    }

    /**
     * Six-parameter variant: the directory comes from property utl.file and the date from
     * Util.getDateStr(). Output 5 is the result code, judged as in procesBatch, and output 6 is
     * not read.
     */
    public void obtenirXMLAsincron(Connection conn, String est, String ter) throws IcamModelException, FileNotFoundException {
        HashMap pe = new HashMap();
        pe.put("1", IITProperties.getPropiedad("utl.file"));
        pe.put("2", est);
        pe.put("3", ter);
        pe.put("4", Util.getDateStr());

        HashMap ps = new HashMap();
        ps.put("5", new String());
        ps.put("6", new String());

        CridaServeis crida = new CridaServeis("SICPK025.Obtenir_XML_Asincron(?,?,?,?,?,?)", pe, ps, "P");

        try {
            HashMap res = crida.executaCrida(conn);

            String resultat = (String) res.get("5");

            if (resultat != null && !resultat.equals("0") && !resultat.equals("")) {
                throw new IcamModelException("Error al generar els XML asincrons: Est: " + est + ", TER: " + ter);
            }

        } catch (Exception e) {
            icamLog.error("Error al processar el registres asincrons", e);
            icamLog.error("Error: E: " + pe + ", S: " + ps);
            throw new IcamModelException("Error al processar el registres asincrons: " + e.getMessage());
        }

    }

    /**
     * Calls SICPK025.copia_CBA_CBL with the utl.file directory to write a copy file of SICTBCBA
     * and SICTBCBL. No output is read, so only an exception signals failure.
     */
    public void backupCBACBL(Connection conn) throws IcamModelException, FileNotFoundException {

        HashMap pe = new HashMap();
        pe.put("1", IITProperties.getPropiedad("utl.file"));

        HashMap ps = new HashMap();

        CridaServeis crida = new CridaServeis("SICPK025.copia_CBA_CBL(?)", pe, ps, "P");

        try {
            crida.executaCrida(conn);

        } catch (Exception e) {
            icamLog.error("Error al generar el fitxer de còpia de la CBA i CBL", e);
            icamLog.error("Error: E: " + pe + ", S: " + ps);
            throw new IcamModelException("Error al processar el registres asincrons: " + e.getMessage());
        }

    }

    /**
     * Same pattern as backupCBACBL, here for the SICTBRPC copy through SICPK025.copia_RPC.
     */
    public void backupRPC(Connection conn) throws IcamModelException, FileNotFoundException {

        HashMap pe = new HashMap();
        pe.put("1", IITProperties.getPropiedad("utl.file"));

        HashMap ps = new HashMap();

        CridaServeis crida = new CridaServeis("SICPK025.copia_RPC(?)", pe, ps, "P");

        try {
            crida.executaCrida(conn);

        } catch (Exception e) {
            icamLog.error("Error al generar el fitxer de còpia de la RPC", e);
            icamLog.error("Error: E: " + pe + ", S: " + ps);
            throw new IcamModelException("Error al processar el registres asincrons: " + e.getMessage());
        }

    }

    /**
     * Metodo que limpia los registros de enregistrar episodi it en SICTBRPC
     * que han llegado de forma asincrona y que se han cargado en las nuevas
     * tablas
     *
     * @throws java.sql.SQLException
     */
    public void netejarEnregistrarItAsincron(Connection conn) throws SQLException {
        // res stays at -99 only if the delete throws, which lets the error log tell a failed call
        // from a delete of zero rows.
        int res = -99;

        // Montem la query per esborrar els registres de la SICTBRPC
        String query = " DELETE FROM SICTBRPC WHERE RPC_NSRE IN " +
                " (select rpc_nsre   FROM sictbrpc rpc left join sictbrci rci ON rpc.rpc_nic = rci.rci_nic , sictboei oei where rpc_est in ('C', 'E') " +
                " AND ( (rpc.rpc_est = 'C' AND rci.rci_cup_ass = oei.upr_cup)  OR (rpc_est = 'E' and rpc.oeit_coei = oei.oeit_coeit  and rpc.oeit_toei = oei.oeit_toeit) ) " +
                " and oei.cpd_ccpd is not null AND TRUNC (rpc_dal) > oei.oeit_div  AND (TRUNC (rpc_dal) < oei.oeit_dfv OR oei.oeit_dfv IS NULL)) ";
        // Deletes SICTBRPC rows in state C or E that match an active SICTBOEI entry. C rows match
        // when the citizen's RCI_CUP_ASS equals UPR_CUP, and E rows match on OEIT code and type.
        // The entry must have CPD_CCPD set, and the day of RPC_DAL must lie strictly after
        // OEIT_DIV and before OEIT_DFV, where a null OEIT_DFV means no end. Because of the left
        // join, a C row without a citizen never matches.
        try {
            // Llancem la query
            res = IcamDbHelper.executarUpdate(query, conn);
            icamLog.debug("netejarEnregistrarItAsincron OK, res =" + res + ", query=" + query);
        } catch (SQLException sqle) {
            icamLog.error("Error netejarEnregistrarItAsincron res =" + res + ", query=" + query);
            icamLog.error("Error netejarEnregistrarItAsincron al borrar los registros del enregistrar It(SICTBRPC)", sqle);
            throw sqle;
        }
    }


    /**
     * Moves generated files from the xml.dir.utl directory to xml.dir.gtf with mv, one command
     * after another, since each waitFor blocks until its move ends. Exit statuses are not checked,
     * so true is returned whenever no exception occurs. The first four commands run through sh -c,
     * so the shell expands their wildcards. The log-file name and its target directory are read
     * from MetaTaulas through the connection.
     */
    public boolean moverUTLaGTF(Connection con) throws java.io.IOException, java.lang.InterruptedException {
        String[] kommandoV = {
                "/usr/bin/sh",
                "-c",
                "/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "Vinculats* " + IITProperties.getPropiedad("xml.dir.gtf")};
        Process p = Runtime.getRuntime().exec(kommandoV);
        p.waitFor();

        String[] kommandoC = {"/usr/bin/sh",
                "-c",
                "/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "*orrectes* " + IITProperties.getPropiedad("xml.dir.gtf")};

        p = Runtime.getRuntime().exec(kommandoC);
        p.waitFor();

        String[] kommandoTB = {"/usr/bin/sh",
                "-c",
                "/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "SICTB* " + IITProperties.getPropiedad("xml.dir.gtf")};
        p = Runtime.getRuntime().exec(kommandoTB);
        p.waitFor();

        String[] kommandoLOG = {"/usr/bin/sh",
                "-c",
                "/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + MetaTaulas.getArxiuLogRCA(con) + "* " + MetaTaulas.getDirGTFLogRCA(con)};
        p = Runtime.getRuntime().exec(kommandoLOG);
        p.waitFor();

        // From here on, each command line goes to Runtime.exec as a single string, without a shell
        // in between.
        p = Runtime.getRuntime().exec("/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "Vinculats* " + IITProperties.getPropiedad("xml.dir.gtf"));
        p.waitFor();

        p = Runtime.getRuntime().exec("/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "*Correctes* " + IITProperties.getPropiedad("xml.dir.gtf"));
        p.waitFor();

        p = Runtime.getRuntime().exec("/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "*Incorrectes* " + IITProperties.getPropiedad("xml.dir.gtf"));
        p.waitFor();

        p = Runtime.getRuntime().exec("/usr/bin/mv " + IITProperties.getPropiedad("xml.dir.utl") + "SICTB* " + IITProperties.getPropiedad("xml.dir.gtf"));
        p.waitFor();

        return true;
    }


    /**
     * Required by IcamDbManagerInterface; returns null and ignores its argument.
     */
    @Override
    public Connection getConnection(Connection con) throws IcamModelException {
        return null;
    }

    /**
     * Required by IcamDbManagerInterface; does nothing with the connection it receives.
     */
    @Override
    public void closeConnection(Connection con) throws IcamModelException {

    }


    /**
     * Creates an empty file in dirOrigen named provaICAM_ followed by today's date in dd-MM-yyyy
     * form and .txt. If createNewFile returns false because the file already exists, that is only
     * logged, and the File is returned either way. An IOException becomes an
     * IcamBusinessException.
     */
    private File generateTestFile(String dirOrigen) throws IcamBusinessException {

        File arxiu = null;

        try {
            Date today = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            String provaName = dirOrigen + File.separator + "provaICAM_" + formatter.format(today) + ".txt";
            RegistrarIt.icamLog.debug("Ruta Arxiu prova :" + provaName);
            arxiu = new File(provaName);
            boolean created = arxiu.createNewFile();
            RegistrarIt.icamLog.debug("Create Arxiu prova :" + created);
        } catch (java.io.IOException io) {
            throw new IcamBusinessException(io);

        }

        return arxiu;
    }

    public void netejaSICTBDPB(Connection conn) throws SQLException {
        StringBuffer query = new StringBuffer();
        int res = -99;
        try {
            // Failures are logged and rethrown, so the caller can tell whether SICTBDPB was
            // emptied.
            query.append("TRUNCATE TABLE SICTBDPB");
            // executarUpdate is used for this DDL statement as well, and its return value is kept
            // in res.
            res = IcamDbHelper.executarUpdate(query.toString(), conn);

        } catch (SQLException e) {
            icamLog.error("[RegistrarIt.netejaSICTBDPB] Error al netejar taula SICTBDPB SQLException: " + e.getMessage(), e);
            throw e;
        }

    }

    /**
     * Runs the batch command stored in SICTBVTM. Only the first two parts from obtenirCommando are
     * used, joined with one space, so parts "sh" and "run.sh" give "sh run.sh". With no rows the
     * array has a single null slot, reading commando[1] throws, and that ends as an
     * IcamModelException like every other failure.
     */
    public void escriuFitxersProcesBatch() throws IcamModelException {

        icamLog.debug("[RegistrarIt.escriuFitxersProcesBatch Inici]");
        String[] commando;

        try {
            commando = obtenirCommando();

            Process p = Runtime.getRuntime().exec(commando[0] + ' ' + commando[1]);
            // Standard output and error are read before waiting for the process to end, and they
            // are only logged. The exit status is not checked.
            p.getOutputStream().close();

            // Stdout is read to its end first, then stderr. Each read finishes when the process
            // closes that stream.
            BufferedReader br =
                    new BufferedReader(new InputStreamReader(p.getInputStream()));
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null)
                sb.append(line).append("\n");
            br.close();
            String answer = sb.toString();
            icamLog.debug("[RegistrarIt.escriuFitxersProcesBatch] resultat consola: " + answer);

            br =
                    new BufferedReader(new InputStreamReader(p.getErrorStream()));
            sb = new StringBuffer();
            while ((line = br.readLine()) != null)
                sb.append(line).append("\n");
            br.close();
            p.waitFor();
            answer = sb.toString();
            // Non-empty stderr output is only logged at debug level and is never treated as a
            // failure.
            if (!"".equals(answer)) {
                icamLog.debug("[RegistrarIt.escriuFitxersProcesBatch] resultat consola error: " + answer);
            }
            icamLog.debug("[RegistrarIt.escriuFitxersProcesBatch] Shell executada");

        } catch (java.io.IOException e) {
            // Both catch branches produce the same IcamModelException with code "errorBD"; only
            // the log text differs.
            icamLog.error("[RegistrarIt.escriuFitxersProcesBatch] error Fitxer no trobat: " + e.getMessage());
            throw new IcamModelException(e.getMessage(), "", "errorBD");
        } catch (Exception e) {
            icamLog.error("[RegistrarIt.escriuFitxersProcesBatch] error: " + e.getMessage());
            throw new IcamModelException(e.getMessage(), "", "errorBD");
        }

    }

    /**
     * Reads the command parts from the SICTBVTM rows whose MTT_CMTT is 'EFBATCH', in VTM_CVT
     * order, one VTM_CON value per array slot.
     */
    private String[] obtenirCommando() throws IcamModelException {
        StringBuffer strQuery = new StringBuffer();
        strQuery.append("SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE MTT_CMTT='EFBATCH' ORDER BY VTM_CVT");
        Connection conn = ConnectionDispenserThread.getConnection();
        try {
            List alist = CridaSelect.executar(conn, strQuery.toString(), new Hashtable());
            // Recorrem la llista i desem cada part de la comanda
            Iterator recorre = alist.iterator();
            Hashtable aefHash;
            int i = 0;

            // The array has one more slot than there are rows, so its last slot stays null; two
            // rows give {part1, part2, null}.
            String[] command = new String[alist.size() + 1];
            while (recorre.hasNext()) {
                String res;
                aefHash = (Hashtable) recorre.next();
                res = aefHash.get("VTM_CON").toString();
                icamLog.debug("[RegistrarIt.obtenirCommando] obtenirCommando linia:" + i + " desc: " + res);
                command[i] = res;
                i++;
            }

            return command;
        } catch (java.sql.SQLException e) {
            icamLog.error("[RegistrarIt.obtenirCommando] SQLerror obtenirCommando: " + e.getMessage());
            throw new IcamModelException(e.getMessage(), "", "errorBD");

        } catch (Exception e) {
            icamLog.error("[Regularitzacions.executar] error obtenirCommando: " + e.getMessage());
            throw new IcamModelException(e.getMessage(), "", "errorBD");
        }

    }

}
