/*
 * Wraps one citizen record (Atsictbrci) held in rci and runs the inherited Daosictbrci select,
 * insert, update and delete on it, each on a connection from ConnectionDispenserThread. The record
 * doubles as search criteria: cercar replaces rci with the single matching row or with null, and
 * validar turns that into a boolean. CIP and NIA are loaded together from SICTBCRC the first time
 * either getter finds its field null, while getNassCiutada queries SICTBNCI on every call. The
 * CIP, NIA and NASS lookups read the NIC from rci, so rci must be set before they are called.
 */
package sic.sigit.modelo;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbrci;

public class Ciutadas extends Daosictbrci {

    public static Logger icamLog = Logger.getLogger(Ciutadas.class);
    public Atsictbrci rci;
    public Vector spb, adc, eps, slc;
    /**
     * Cache filled by getCIPiNIACiutada. Null means either not loaded yet or no SICTBCRC row was
     * found; in both cases the next getter call queries again.
     */
    public String NIA, CIP;

    public Ciutadas() {
        this.rci = null;
    }

    public Ciutadas(Atsictbrci _rci) {
        this.rci = _rci;
    }

    public Atsictbrci getAT() {
        return rci;
    }

    /**
     * Uses the current rci as the search criteria. Any failure is logged and rethrown as a plain
     * Exception that carries only the message.
     */
    public void cercar() throws Exception {
        try {
            Vector vecTmp = new Vector();
            Connection con = ConnectionDispenserThread.getConnection();
            vecTmp = this.selectsictbrci(con, rci);
            // Exactly one row is required. Several matches are treated like no match, leaving rci
            // null for every later call on this object.
            if (vecTmp.size() == 1) {
                rci = (Atsictbrci) vecTmp.elementAt(0);
            } else {
                rci = null;
            }
        } catch (Exception se) {
            icamLog.error("[Ciutadas.cercar] Error Exception " + se.getMessage(), se);
            throw new Exception(se.getMessage());
        }
    }

    /**
     * Only DAOExeption is translated here, into IcamGlobalException with code E0010.
     */
    public void inserir() throws IcamGlobalException {
        try {
            Connection con = ConnectionDispenserThread.getConnection();
            this.insertsictbrci(con, rci);
        } catch (DAOExeption se) {
            icamLog.error("[Ciutadas.inserir] Error Exception " + se.getMessage(), se);
            throw new IcamGlobalException("Se produjo un error al intentar crear el ciudadano" + se.getMessage(), "E0010");
        }
    }

    public void actualitzar() throws Exception {
        try {
            Connection con = ConnectionDispenserThread.getConnection();
            this.updatesictbrci(con, rci);
        } catch (Exception se) {
            icamLog.error("[Ciutadas.actualitzar] Error Exception " + se.getMessage(), se);
            throw new Exception(" UPDATE_SICTBRCI no es pot executar la comanda" + se.getMessage());
        }
    }

    public void esborrar() throws Exception {
        try {
            Connection con = ConnectionDispenserThread.getConnection();
            this.deletesictbrci(con, rci);
        } catch (Exception se) {
            icamLog.error("[Ciutadas.esborrar] Error Exception " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
    }

    /**
     * This has a side effect: rci is replaced by the looked-up row or by null. Lookup failures are
     * logged and reported as false, the same as no match.
     */
    public boolean validar() {
        try {
            cercar();

            if (rci != null) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            icamLog.error("[Ciutadas.validar] Error Exception " + ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Builds first surname, an optional "i ", second surname, a comma, then the given name. With
     * surnames A and B, name C and the iiec flag "i" or "I", the result is "A i B, C"; otherwise
     * it is "A B, C". A null part appears as "null" through string concatenation.
     */
    public String getStringNombrePersona() {
        String Nombre = null;
        String prefixIiec="";
        if ("i".equalsIgnoreCase(Util.Nvl(rci.getStrrci_iiec()))) {
            prefixIiec="i ";
        }
        Nombre = rci.getStrrci_pcg() + " " +prefixIiec + rci.getStrrci_scg() + ", " + rci.getStrrci_npe();
        return Nombre;
    }
    
    /**
     * The first call loads CIP and NIA together. Later calls return the cached value without
     * querying.
     */
    public String getCIPCiutada() throws DAOExeption {
        if (CIP==null) 
            getCIPiNIACiutada();
        
        return CIP;
    }

    private void getCIPiNIACiutada() throws DAOExeption {
        this.icamLog.debug("[Ciutadas.getCIPiNIACiutada] inici");

        // CIP i NIA del registre SICTBCRC mes recent del ciutada
        String strSQL = "";
        Hashtable ht = null;
        Hashtable paramEntrada = new Hashtable();
        // Numbers the ? placeholders in order; the map keys are those numbers as strings.
        int parametres = 1;
        try {

            strSQL = "SELECT CRC_CIP, CRC_NIA FROM SICTBCRC WHERE 1=1";

            // NIC
            if (rci.getStrrci_nic().length() > 0) {
                strSQL = strSQL + " AND RCI_NIC = ?";
                paramEntrada.put(Integer.toString(parametres), rci.getStrrci_nic());
                parametres++;
            }

            // Keeps only rows carrying the latest CRC_DENR for this NIC.
            strSQL = strSQL + " AND CRC_DENR IN (SELECT MAX(CRC_DENR) "
                    + "FROM SICTBCRC WHERE RCI_NIC = ?)";
            paramEntrada.put(Integer.toString(parametres), rci.getStrrci_nic());
            parametres++;

            Connection con = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(con, strSQL.toString(), paramEntrada);
            Iterator recorre = alist.iterator();
            // If several rows share the latest date, the last one read wins. With no rows, CIP and
            // NIA stay null.
            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                CIP = ht.get("CRC_CIP").toString();
                NIA = ht.get("CRC_NIA").toString();
            }
        } catch (SQLException ex) {
            this.icamLog.error("[Ciutadas.getNassCiutada] Error SQLException " + ex.getMessage(), ex);
            throw new DAOExeption("CIUTADA ( getCIPiNIACiutada ) " + ex.getMessage());
        } catch (Exception ex) {
            this.icamLog.error("[Ciutadas.getNassCiutada] Error Exception " + ex.getMessage(), ex);
            throw new DAOExeption("CIUTADA ( getCIPiNIACiutada ) " + ex.getMessage());
        }

        this.icamLog.debug("[Ciutadas.getCIPiNIACiutada] fi");
    }

    public String getNIACiutada() throws DAOExeption {
        if (NIA==null) 
            getCIPiNIACiutada();
        
        return NIA;
    }

    /**
     * Returns "" without querying when the NIC is empty. Otherwise it returns NAS_NASS from rows
     * whose NCI_DBL is null, taking the last one read if there are several, or "" if there are
     * none.
     */
    public String getNassCiutada() throws DAOExeption {
        String resultado = "";
        Hashtable ht = null;
        Hashtable paramEntrada = new Hashtable();
        try {
            String strSQL = "SELECT NAS_NASS FROM SICTBNCI WHERE NCI_DBL IS NULL";
            if (rci.getStrrci_nic().length() > 0) {
                strSQL = strSQL + " AND RCI_NIC = ?";
                paramEntrada.put("1", rci.getStrrci_nic());
            } else {
                return resultado;
            }

            Connection con = ConnectionDispenserThread.getConnection();
            List alist = CridaSelect.executar(con, strSQL.toString(), paramEntrada);

            Iterator recorre = alist.iterator();
            while (recorre.hasNext()) {
                ht = (Hashtable) recorre.next();
                resultado = ht.get("NAS_NASS").toString();
            }
            return resultado;
        } catch (SQLException ex) {
            this.icamLog.error("[Ciutadas.getNassCiutada] Error SQLException " + ex.getMessage(), ex);
            throw new DAOExeption(" getNassCiutada " + ex.getMessage());
        } catch (Exception ex) {
            this.icamLog.error("[Ciutadas.getNassCiutada] Error Exception " + ex.getMessage(), ex);
            throw new DAOExeption(" getNassCiutada " + ex.getMessage());
        }
    }
}
