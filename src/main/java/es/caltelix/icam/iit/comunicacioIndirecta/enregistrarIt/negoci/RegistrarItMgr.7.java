package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;
import Commons.DDBB.Tools.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml.UtilXML;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import org.apache.log4j.Logger;

/**
 * Business logic for registering an IT: escaping the VO's free-text fields and checking with the
 * stored procedure whether the citizen's report is already registered.
 */
public class RegistrarItMgr extends BaseMgr {

    public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);

    /**Canvia els caracters especials dels camps de text del VO per la descripció XML corresponent.
     * @param registrarItVO VO del registre d'IT.
     */
    public static void tractarCaractersEspecials(EnregistrarItVO registrarItVO) {

        // The VO is changed in place. Each section is escaped only when it is present, so a VO
        // with null sections passes through without error. Fields inside a present section go to
        // UtilXML.canviCarEspecial as they are, including null values.
        if (registrarItVO.getUsuari() != null) {

            registrarItVO.getUsuari().setNOM_USUARI(UtilXML.canviCarEspecial(registrarItVO.getUsuari().getNOM_USUARI()));

            registrarItVO.getUsuari().setPRIMER_COGNOM_USUARI(UtilXML.canviCarEspecial(registrarItVO.getUsuari().getPRIMER_COGNOM_USUARI()));

            registrarItVO.getUsuari().setSEGON_COGNOM_USUARI(UtilXML.canviCarEspecial(registrarItVO.getUsuari().getSEGON_COGNOM_USUARI()));
        }
        if (registrarItVO.getAtencioPrimaria() != null) {

            registrarItVO.getAtencioPrimaria().setNOM_COLEGIAT(UtilXML.canviCarEspecial(registrarItVO.getAtencioPrimaria().getNOM_COLEGIAT()));

            registrarItVO.getAtencioPrimaria().setPRIMER_COGNOM_COLEGIAT(UtilXML.canviCarEspecial(registrarItVO.getAtencioPrimaria().getPRIMER_COGNOM_COLEGIAT()));

            registrarItVO.getAtencioPrimaria().setSEGON_COGNOM_COLEGIAT(UtilXML.canviCarEspecial(registrarItVO.getAtencioPrimaria().getSEGON_COGNOM_COLEGIAT()));
        }

        if (registrarItVO.getCiutada() != null) {

            registrarItVO.getCiutada().setNOM_CIUTADA(UtilXML.canviCarEspecial(registrarItVO.getCiutada().getNOM_CIUTADA()));

            registrarItVO.getCiutada().setPRIMER_COGNOM_CIUTADA(UtilXML.canviCarEspecial(registrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()));

            registrarItVO.getCiutada().setSEGON_COGNOM_CIUTADA(UtilXML.canviCarEspecial(registrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA()));
        }

        // A null or empty list changes nothing, and the check below skips null entries inside the
        // list.
        if (registrarItVO.getLlistaSituacionsLaborals() != null) {
            for (int i = 0; i < registrarItVO.getLlistaSituacionsLaborals().length; i++) {
                if (registrarItVO.getLlistaSituacionsLaborals()[i] != null) {
                    registrarItVO.getLlistaSituacionsLaborals()[i].setSITUACIO_LABORAL(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getSITUACIO_LABORAL()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDESCRIPCIO_REGIM(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getDESCRIPCIO_REGIM()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setNOM_EMPRESA(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getNOM_EMPRESA()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDOMICILI_EMPRESA(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getDOMICILI_EMPRESA()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setLLOC_TREBALL(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setDESCRIPCIO_ENTITAT_PAGAMENT(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getDESCRIPCIO_ENTITAT_PAGAMENT()));

                    registrarItVO.getLlistaSituacionsLaborals()[i].setNOM_VIA(UtilXML.canviCarEspecial(registrarItVO.getLlistaSituacionsLaborals()[i].getNOM_VIA()));
                }
            }
        }
        if (registrarItVO.getAdressa() != null) {

            registrarItVO.getAdressa().setNOM_VIA_PUBLICA(UtilXML.canviCarEspecial(registrarItVO.getAdressa().getNOM_VIA_PUBLICA()));

            registrarItVO.getAdressa().setDOMICILI(UtilXML.canviCarEspecial(registrarItVO.getAdressa().getDOMICILI()));
        }

        if (registrarItVO.getEpisodi() != null) {

            registrarItVO.getEpisodi().setDESCRIPCIO_SITUACIO_ADM_EPISODI(UtilXML.canviCarEspecial(registrarItVO.getEpisodi().getDESCRIPCIO_SITUACIO_ADM_EPISODI()));

            registrarItVO.getEpisodi().setDESCRIPCIO_INDICADOR_MALALTIA(UtilXML.canviCarEspecial(registrarItVO.getEpisodi().getDESCRIPCIO_INDICADOR_MALALTIA()));

            registrarItVO.getEpisodi().setDESCRIPCIO_MOTIU_COMUNICAT_ALTA(UtilXML.canviCarEspecial(registrarItVO.getEpisodi().getDESCRIPCIO_MOTIU_COMUNICAT_ALTA()));
        }
        if (registrarItVO.getComunicat() != null) {

            registrarItVO.getComunicat().setNOM_AP_ENREGISTRADORA(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getNOM_AP_ENREGISTRADORA()));

            registrarItVO.getComunicat().setTRACTAMENT_MEDIC_PRESCRIPT(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getTRACTAMENT_MEDIC_PRESCRIPT()));

            registrarItVO.getComunicat().setPROVES_DIAGNOSTIQUES(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getPROVES_DIAGNOSTIQUES()));

            registrarItVO.getComunicat().setOBS_ICAM(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getOBS_ICAM()));

            registrarItVO.getComunicat().setOBS_AP(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getOBS_AP()));

            registrarItVO.getComunicat().setMALALTIES_PATIDES(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getMALALTIES_PATIDES()));

            registrarItVO.getComunicat().setLIMITACIO_CAPACITAT_FUNCIONAL(UtilXML.canviCarEspecial(registrarItVO.getComunicat().getLIMITACIO_CAPACITAT_FUNCIONAL()));
        }

    }

    /**
     * Comprova amb el procediment sicpk020.validarComunicatsCiutada si el comunicat
     * del ciutadà ja està enregistrat.
     *
     * @return true si el comunicat ja està enregistrat o si hi ha hagut un error
     */
    public static boolean validarComunicatsCiutada(String contingencia, String tipusComunicat, String rci_nic, String dataComunicat, String coeit, String toeit) {
        icamLog.debug("[RegistrarItMgr.validarComunicatsCiutada] inici");
        // This stays false only when the call succeeds and returns "0". Every other path,
        // including any exception, returns true.
        boolean comunicatEnregistrat = false;
        Hashtable pr = new Hashtable();
        Hashtable pe = new Hashtable();
        Hashtable ps = new Hashtable();

        try {
            /*
            *  Recollim els paràmetres pel pl de base de dades
             */
            pe.put("1", tipusComunicat);
            // The procedure receives tipusComunicat first and contingencia sixth, which is not the
            // order of this method's own arguments.
            pe.put("2", rci_nic);
            pe.put("3", dataComunicat);
            pe.put("4", coeit);
            pe.put("5", toeit);
            pe.put("6", contingencia);
            // Key "7" is the output that is read back from pr after the call, so both places must
            // use the same key.
            ps.put("7", "comunicatEnregistrat");

            // Cridem al procediment emmagatzemat
            String sql = "sicpk020.validarComunicatsCiutada(?,?,?,?,?,?,?)";
            CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
            Connection conn = ConnectionDispenserThread.getConnection();
            pr = Crida.executaCrida(conn);
            // Only "0" counts as not registered, and any other returned value means registered. If
            // pr has no "7" entry, get returns null and toString throws NullPointerException. The
            // generic catch below then turns that into true.
            if (!"0".equals(pr.get("7").toString())) {
                comunicatEnregistrat = true;
            }

        } catch (SQLException se) {
            icamLog.error("[RegistrarItMgr.validarComunicatsCiutada] Error SQLException" + se.getMessage(), se);
            // En cas d'error es considera el comunicat enregistrat
            comunicatEnregistrat = true;
        } catch (Exception e) {
            icamLog.error("[RegistrarItMgr.validarComunicatsCiutada] Error Exception" + e.getMessage(), e);
            // En cas d'error es considera el comunicat enregistrat
            comunicatEnregistrat = true;
        }

        icamLog.debug("[RegistrarItMgr.validarComunicatsCiutada] fin");
        return comunicatEnregistrat;
    }

}
