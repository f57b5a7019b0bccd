/*
 * Reads configuration values from the SICTBVTM metatable. It picks the server or the general
 * property set by comparing this machine's host name with the value stored under ENTORN.
 * getPathJasper simply applies getPropietat to the code path.jasper.
 */
package sic.sigit.modelo;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.net.InetAddress;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class IITObtenirPropietat {

    public static Logger icamLog = Logger.getLogger(IITObtenirPropietat.class);

    /**
     * Runs two queries on every call, with no caching. If the local host name equals the first
     * ENTORN row's VTM_CON, codes are looked up in metatable SRV_PROP, otherwise in ALL_PROP, in
     * both cases restricted to VTM_AVT 'II'. Returns the first VALOR found, or "" when the code is
     * absent. Any failure, including an empty ENTORN result, becomes IcamModelException with
     * errorBD.
     */
    public static String getPropietat(String codi) throws IcamModelException {
        icamLog.debug("[IITObtenirPropietat.getPropietat] INICI");
        String resultat = "";
        try {
            String sbQuery = new String();
            String strQuery = new String();
            Hashtable paramEntrada = new Hashtable();
            ArrayList alist = new ArrayList();
            Hashtable ht = new Hashtable();
            Connection con = ConnectionDispenserThread.getConnection();
            
            //Seleccionem el param ALL_PROP o SRV_PROP en funció de l'entorn en el que 
            //estigui el servidor en memòria de les VTM
            strQuery = "select VTM_CON from sictbvtm where mtt_cmtt = 'ENTORN'";
            alist = CridaSelect.executar(con, strQuery, paramEntrada);
            // Only the first ENTORN row is compared. An empty result throws here and is caught
            // below.
            Hashtable res = (Hashtable) alist.get(0);
            if (InetAddress.getLocalHost().getHostName().toString().equals(res.get("VTM_CON").toString())) {
                paramEntrada.put("1", "SRV_PROP");
            } else {
                paramEntrada.put("1", "ALL_PROP");
            } //**Fin seleccion param

            paramEntrada.put("2", codi);
            sbQuery = "select vtm_cvt CODI, vtm_con VALOR from sictbvtm where mtt_cmtt = ? and VTM_AVT = 'II' and vtm_cvt=?";
            alist = CridaSelect.executar(con, sbQuery, paramEntrada);

            if (alist.size() > 0) {
                ht = (Hashtable) alist.get(0);
                resultat = ht.get("VALOR").toString();
            }
        } catch (Exception ex) {
            icamLog.error("[IITObtenirPropietat.getPropietat] Exception:" + ex.getMessage(), ex);
            throw new IcamModelException(ex.getMessage(), null, "errorBD");
        }
        icamLog.debug("[IITObtenirPropietat.getPropietat] FI");

        return resultat;
    }

    public static String getPathJasper() throws IcamModelException {
        String resultat = "";
        resultat = IITObtenirPropietat.getPropietat("path.jasper");
        return resultat;
    }
}
