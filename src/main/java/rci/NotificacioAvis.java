/*
 * Wraps one SICTBNOT notification row (not) on top of the generated DAO, and adds a filtered
 * search, a logical drop of one row and a bulk drop by CEI_NSRE and EIT_NSRE. cercar reloads not
 * by key, replacing it with the loaded row or with null. validar turns that result into a boolean,
 * and baixaLogica builds on validar and actualitzar to stamp NOT_DBL. cercarNotificacioAvis and
 * baixaNotComu run their own JDBC statements on the connection from ConnectionDispenserThread and
 * close their statements, but not the connection. baixaNotComu reads the date and keys already set
 * on not, so these must be filled in first.
 */
package rci;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import sic.garteria.at.Atsictbavc;
import sic.garteria.at.Atsictbnot;
import sic.garteria.dao.Daosictbnot;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class NotificacioAvis extends Daosictbnot {
    private Atsictbnot not;
    private static IcamLogger icamLog = IcamLogger.getInstance(NotificacioAvis.class);
    /*constructor

    */
    public NotificacioAvis() {
        this.not = null;
    }


    public NotificacioAvis(Atsictbnot not_) {
        this.not = not_;
    }

    public Atsictbnot getAT() {

        return this.not;
    }

    /*cercarNotificacioAvis
        busca notificacions de l'avis determinat
        entrada: nic  + nsre;
        sortida: NotificacioAvis[]
    */

    public NotificacioAvis[] cercarNotificacioAvis(Atsictbavc avc) throws
            Exception
    {
        icamLog.debug("[NotificacioAvis.cercarNotificacioAvis] inici");
        // Dates are converted in SQL to DD/MM/YYYY HH24:MI:SS text, so the setters receive
        // strings. Only these ten columns are read, so the other attributes of each Atsictbnot
        // stay unset.
        String strSQL = "SELECT TAV_NSRE, RCI_NIC, AVC_NSRE, TO_CHAR (NOT_DEM, 'DD/MM/YYYY HH24:MI:SS') NOT_DEM, " +
                         "TO_CHAR (NOT_DNO, 'DD/MM/YYYY HH24:MI:SS') NOT_DNO, NOT_TMCO, TO_CHAR (NOT_DBL, 'DD/MM/YYYY HH24:MI:SS') NOT_DBL, " +
                         "NOT_NPE, NOT_PCG, NOT_SCG " +
                        "FROM SICTBNOT WHERE 1 = 1 ";

        Vector vect = new Vector();
        Vector params = new Vector();
        // Each non-null key adds its filter and its value in the same order, so the ? indexes line
        // up. For example, with TAV_NSRE null and both others set, RCI_NIC binds to 1 and AVC_NSRE
        // to 2. With all three null, every notification is returned.
        if (avc.getStrtav_nsre()!= null) {
                strSQL+= " AND TAV_NSRE = ?";
                params.add(avc.getStrtav_nsre());
        }
        if (avc.getStrrci_nic()!= null) {
                strSQL+= " AND RCI_NIC = ?";
                params.add(avc.getStrrci_nic());
        }
        if (avc.getStravc_nsre()!= null) {
                strSQL+= " AND AVC_NSRE = ?";
                params.add(avc.getStravc_nsre());
        }

        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(strSQL);
            // JDBC parameter indexes start at 1, hence i + 1.
            for (int i = 0; i < params.size(); i++) {
                stmt.setString(i + 1, (String) params.get(i));
            }
            rs = stmt.executeQuery();
            while (rs.next()) {
                Atsictbnot notAux = new Atsictbnot();
                notAux.setStrtav_nsre(Util.Nvl(rs.getString("TAV_NSRE")));
                notAux.setStrrci_nic(Util.Nvl(rs.getString("RCI_NIC")));
                notAux.setStravc_nsre(Util.Nvl(rs.getString("AVC_NSRE")));
                notAux.setStrnot_dem(Util.Nvl(rs.getString("NOT_DEM")));
                notAux.setStrnot_dno(Util.Nvl(rs.getString("NOT_DNO")));
                notAux.setStrnot_tmco(Util.Nvl(rs.getString("NOT_TMCO")));
                notAux.setStrnot_dbl(Util.Nvl(rs.getString("NOT_DBL")));
                notAux.setStrnot_npe(Util.Nvl(rs.getString("NOT_NPE")));
                notAux.setStrnot_pcg(Util.Nvl(rs.getString("NOT_PCG")));
                notAux.setStrnot_scg(Util.Nvl(rs.getString("NOT_SCG")));
                // Each row becomes its own wrapper, so callers can run cercar or baixaLogica on it
                // directly; no rows gives an empty array.
                vect.add(new NotificacioAvis(notAux));
            }
            icamLog.debug("[NotificacioAvis.cercarNotificacioAvis] fi");
            return (NotificacioAvis[]) vect.toArray(new NotificacioAvis[0]);
        }
        catch (SQLException ex)
        {
            icamLog.error("[NotificacioAvis.cercarNotificacioAvis] SQLException: " + ex.getMessage(), ex);
            throw new Exception("no es pot executar la comanda " + ex.getMessage());
        }
        finally {
            // Errors while closing are only logged, so they do not hide the result or the original
            // SQLException.
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
            }
            catch (Exception e) {
                icamLog.error("[NotificacioAvis.cercarNotificacioAvis] Exception: " + e.getMessage(), e);
            }
        }
    }

    /*baixaLogica
        fa una baixa logica de la notificacio de l'avis,
        pasant-li a l'objecte NotificacioAvis posar-li la data
        actual al not_dbl i fen un update a la bb

        Devolvera: true : si nha satisfacteriament
                   false: si no nha
    */

    public boolean baixaLogica(Atsictbnot notificacio)
    throws Exception
    {
        // Builds a separate wrapper, so this.not is not reassigned. validar reloads the row by
        // key, so the stored values replace those passed in. NOT_DBL is then set to today's date
        // in the default locale's date format and written back. Returns false when the row is
        // missing or the lookup fails; update errors are rethrown.
        icamLog.debug("[NotificacioAvis.baixaLogica] inici");
        NotificacioAvis notAvis = new NotificacioAvis(notificacio);
        icamLog.debug("[NotificacioAvis.baixaLogica] fi");
        if(notAvis.validar())
        {
            String strFecha = java.text.SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime()) ;
            notAvis.getAT().setStrnot_dbl(strFecha);
            try
            {
                notAvis.actualitzar();
                return true;
            }
            catch(Exception ex)
            {
                icamLog.error("[NotificacioAvis.baixaLogica] Exception: " + ex.getMessage(), ex);
                throw ex;
            }
        }
        else
        {
            notAvis = null;
            return false;
        }
    }

    /**
    * baixaLogica. Fa la baixa logica de l'objecte notificació
    * @throws Exception
    * @return true si ha estat correcte, false en cas contrari.
    */
    public boolean baixaLogica() throws Exception {

        try
        {
            // Drops the row held by this instance; this.not is not reassigned, because the reload
            // happens on another wrapper.
            return baixaLogica(this.not);
        }
        catch(Exception ex)
        {
            throw ex;

        }

    }

    /*cercar
    busca pel pk  de l'at: l'objecte not

    */
    public void cercar() throws Exception {
        icamLog.debug("[NotificacioAvis.cercar] inici ");
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            Vector vecTmp = new Vector();
            vecTmp = super.selectsictbnot(conn,not);
            // One row replaces not; zero or several rows set it to null, so validar then reports
            // false and getAT returns null.
            if (vecTmp.size() == 1) {
                this.not = (Atsictbnot) vecTmp.elementAt(0);
            } else {
                this.not = null; //li pos perque si no fa el select el segon cop
                                 //te el valors del anterior cop k s'ha k
            }
        }
        catch (Exception se) {
            icamLog.error("[NotificacioAvis.cercar] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda " + se.getMessage());
        }
        icamLog.debug("[NotificacioAvis.cercar] fi");
    }
    /*inserir
inserta un registre nou a la taula a traves de l'objecte not
 */
    public void inserir() throws Exception {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.insertsictbnot(conn,not );

        }
        catch (Exception se) {
            icamLog.error("[NotificacioAvis.inserir] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda " + se.getMessage());
        }
    }

    public void actualitzar() throws Exception {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.updatesictbnot(conn,not);
        }
        catch (Exception se) {
            icamLog.error("[NotificacioAvis.actualitzar] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda " + se.getMessage());
        }
    }

    public void esborrar() throws Exception {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.deletesictbnot(conn,not);

        }
        catch (Exception se) {
            icamLog.error("[NotificacioAvis.esborrar] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
    }

    public boolean validar() {
        try {
            this.cercar();

            if (this.not != null) {
                return true;
            } else {
                return false;
            }
        }
        catch (Exception ex) {
            // Any lookup failure is logged and reported as false, the same as a missing row.
            icamLog.error("[NotificacioAvis.validar] Exception: " + ex.getMessage(), ex);
            return false;
        }
    }

    /**
    * baixaNotComu. Posa la data de baixa de l'objecte a les notificacions
    * amb el seu CEI_NSRE i EIT_NSRE.
    */
    public void baixaNotComu()
    throws Exception {
        icamLog.debug("[NotificacioAvis.baixaNotComu] inici");
        PreparedStatement stmt = null;

        // Updates every row that shares CEI_NSRE and EIT_NSRE, not only the row identified by this
        // object's key. The date is parsed with DD/MM/RRRR, so not_dbl must hold that form. The
        // number of updated rows is not checked, so having no match is not an error.
        String queryStr = "" +
            "UPDATE SICTBNOT " +
                "SET NOT_DBL= TO_DATE(?,'DD/MM/RRRR') " +

                " WHERE CEI_NSRE= ? AND " +
                "EIT_NSRE= ? " +
                "";

        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            stmt = conn.prepareStatement(queryStr);
            // Parameters bind in placeholder order: the date, then CEI_NSRE, then EIT_NSRE.
            stmt.setString(1, not.getStrnot_dbl());
            stmt.setString(2, not.getStrcei_nsre());
            stmt.setString(3, not.getStreit_nsre());
            stmt.executeUpdate();
            stmt.close();
            icamLog.debug(this.getClass().getName() + ": Delete ok");
        }
        catch (SQLException se) {
            icamLog.error("[NotificacioAvis.baixaNotComu] Exception: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
        finally {
            try {
                stmt.close();
            }
            catch (Exception e) {
                icamLog.error("[NotificacioAvis.baixaNotComu] Exception: " + e.getMessage(), e);
            }
            stmt = null;
        }
        icamLog.debug("[NotificacioAvis.baixaNotComu] fi");
    }

}
