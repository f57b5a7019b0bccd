/*
 * Looks up citizen episodes in sictbeit, covering a citizen and the NICs merged into it, and
 * computes the default date window for a recorder type. tieneComunicado gets the merged-NIC list
 * from NICFusionat and parses it into one UNION branch per NIC, each with its own NIC and type
 * placeholders. It returns the EIT_NSRE of the first row the database returns.
 * getPeriodoporDefecto reads its period unit and length from MetaTaulas and formats the window
 * with the Fechas date format.
 */
package sic.sigit.modelo;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.garteria.modelo.NICFusionat;

public class ComunsEpisodis {

    public static Logger icamLog = Logger.getLogger(ComunsEpisodis.class);

    /**
     * metodo que devuelve el numero de registro de entrada del primer episodio
     * (del ciudadano o de sus NIC fusionados) que posee un comunicado del tipo indicado
     *
     * @param nic
     * @param tipo, valores posibles de comunicado EIT_CTC (Tabla SICTBVTM,
     * metatabla 'CTC')
     *
     *
     */
    public String tieneComunicado(String nic, String tipo) throws SQLException, Exception {
        String resultado = "";
        Hashtable ht = new Hashtable();
        Connection con = ConnectionDispenserThread.getConnection();
        ht = this.getPeriodoporDefecto(con, "I");
        String sqlStr = "";
        Hashtable paramEntrada = new Hashtable();
        int parametres = 1;
        String fillsFusionats = "";

        try {
            NICFusionat nicf = new NICFusionat(nic);
            // A NICFusionat failure is logged and rethrown unchanged.
            fillsFusionats = Util.Nvl(nicf.cercar());
        } catch (Exception e) {
            icamLog.error("[RecercaEpisodis.tieneComunicado]Exception al cercar fills fusionats al RCI_NIC: " + nic + " - " + e.getMessage(), e);
            throw e;
        } // fin catch

        sqlStr
                = " select e.EIT_NSRE from sictbeit e where e.rci_nic=? and e.EIT_CTC =? and e.EIT_CSAD='O'";

        // 1:nic
        paramEntrada.put(Integer.toString(parametres), nic);
        parametres++;
        // 2:Tipo
        paramEntrada.put(Integer.toString(parametres), tipo);
        parametres++;

        // The merged list is parsed as parenthesised text such as "(11)" or "(11,22,33)". An empty
        // string, or one containing NULL, means there are no merged NICs and the single query is
        // kept.
        if (!"".equals(fillsFusionats) && (fillsFusionats.indexOf("NULL") == -1)) {

            if (fillsFusionats.indexOf(',') == -1) {
                // With a single NIC, the text between the parentheses is taken whole.
                String nicFill = fillsFusionats.substring(fillsFusionats.indexOf('(') + 1, fillsFusionats.indexOf(')'));

                sqlStr += " \nUNION\n ";

                sqlStr += " select e.EIT_NSRE from sictbeit e where e.rci_nic=? and e.EIT_CTC  = ? and e.EIT_CSAD='O' ";

                // 1:nic
                paramEntrada.put(Integer.toString(parametres), nicFill);
                parametres++;
                // 2:Tipo
                paramEntrada.put(Integer.toString(parametres), tipo);
                parametres++;

            } else {
                // Walks the comma-separated tokens after "(". For "(11,22,33)" the loop yields 11
                // and 22, with fromIndex going 1, 4, 7. The tail 33 is then read from index 7 up
                // to the ")" at 9. Placeholders 1 to 8 end up as nic, tipo, 11, tipo, 22, tipo,
                // 33, tipo.
                int fromIndex = fillsFusionats.indexOf('(') + 1;
                while (fillsFusionats.indexOf(',', fromIndex) != -1) {
                    String nicFill = fillsFusionats.substring(fromIndex, fillsFusionats.indexOf(',', fromIndex));
                    fromIndex = fillsFusionats.indexOf(',', fromIndex) + 1;

                    sqlStr += " \nUNION\n ";

                    sqlStr += " select e.EIT_NSRE from sictbeit e  where e.rci_nic=? and e.EIT_CTC  = ? and e.EIT_CSAD='O'";

                    // 1:nic
                    paramEntrada.put(Integer.toString(parametres), nicFill);
                    parametres++;
                    // 2:Tipo
                    paramEntrada.put(Integer.toString(parametres), tipo);
                    parametres++;
                }
                String nicFill = fillsFusionats.substring(fromIndex, fillsFusionats.indexOf(')', fromIndex));

                sqlStr += " \nUNION\n ";

                sqlStr += " select e.EIT_NSRE from sictbeit e where e.rci_nic=? and e.EIT_CTC  = ? and e.EIT_CSAD='O'";

                // 1:nic
                paramEntrada.put(Integer.toString(parametres), nicFill);
                parametres++;
                // 2:Tipo
                paramEntrada.put(Integer.toString(parametres), tipo);
                parametres++;
            }
        }
        icamLog.debug("[RecercaEpisodis.tieneComunicado] query = " + sqlStr);
        List alist = CridaSelect.executar(con, sqlStr.toString(), paramEntrada);

        ht = new Hashtable();
        // The query has no ORDER BY, so when several episodes match, the row taken is whichever
        // the database returns first.
        if (alist.size() > 0) {
            ht = (Hashtable) alist.get(0);
            resultado = ht.get("EIT_NSRE").toString();
        } else {
            resultado = "";
        }
        return resultado;

    }
    /*Periode por defecte*/

    public Hashtable getPeriodoporDefecto(Connection con, String tipoEnregistrador) {

        Hashtable ht = new Hashtable();
        try {

            Vector htTVPD = new Vector();
            Vector htVPD = new Vector();
            String TVPD = "";
            String VPD = "";
            String fechaActual = "";
            htTVPD = MetaTaulas.getTipusValorPeriodoDefecto(con, tipoEnregistrador);
            htVPD = MetaTaulas.getValorPeriodoDefecto(con, tipoEnregistrador);
            if (htTVPD.size() > 0) {
                TVPD = (String) ((Hashtable) htTVPD.elementAt(0)).get("codi");
            } else {
                TVPD = "M";
            }//VPD->6
            if (htVPD.size() > 0) {
                VPD = (String) ((Hashtable) htVPD.elementAt(0)).get("codi");
            } else {
                VPD = "6";
            }
            //Calcula fecha
            fechaActual = Fechas.Hoy();
            SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
            // Both ends parse the same string; only the calendar built from dataini is shifted
            // below.
            Date dataini = sdf.parse(fechaActual);
            Date datafi = sdf.parse(fechaActual);
            Calendar cal = Fechas.getCalendar();

            cal.setTime(dataini);
            int dias = 0;

            if ("M".equals(TVPD)) {
                cal.add(Calendar.MONTH, -1 * Integer.parseInt(VPD));
            } else if ("S".equals(TVPD)) {
                cal.add(Calendar.WEEK_OF_YEAR, -1 * Integer.parseInt(VPD));
            } else if ("A".equals(TVPD)) {
                cal.add(Calendar.YEAR, -1 * Integer.parseInt(VPD));
            }
            cal.add(Calendar.DAY_OF_MONTH, dias);

            dataini = cal.getTime();

            ht.put("inicio", sdf.format(dataini));
            ht.put("fin", sdf.format(datafi));


        } catch (ParseException e) {
            icamLog.error("[RecercaEpisodis.getPeriodoporDefecto]ERROR PARSEANDO LA FECHA EN EL OBJETO  metodo get periodo " + e.getMessage(), e);
            ht = null;
        }
        return ht;


    }
}
