/*
 * Wraps one SICTBCRC row (crc) on top of the generated DAO. cercar reloads the row by key, validar
 * reports whether that lookup found it, and inserir, actualitzar and esborrar write it using a
 * connection from ConnectionDispenserThread. Because cercar replaces crc with the loaded row or
 * with null, getAt reflects the last lookup.
 */
package gea.rci;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.garteria.at.Atsictbcrc;
import gea.sic.garteria.dao.Daosictbcrc;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sic.excepciones.DAOExeption;

public class CIPRCA extends Daosictbcrc {
    private Atsictbcrc crc;
    private static IcamLogger icamLog = IcamLogger.getInstance(CIPRCA.class);
    public CIPRCA() {
        this.crc = null;
    }

    /*constructor

    */
    public CIPRCA(Atsictbcrc _crc) {
        this.crc = _crc;
    }

    /*cercar
    busca pel pk  de l'at: l'objecte crc

    */
    public void cercar() throws DAOExeption {

        try {
            Vector vecTmp = new Vector();
        Connection conn = ConnectionDispenserThread.getConnection();
        vecTmp = super.selectsictbcrc(conn,this.crc);

            // Exactly one row replaces crc; otherwise crc is set to null, so a later getAt does
            // not return values from an earlier lookup.
            if (vecTmp.size() == 1) {
                this.crc = (Atsictbcrc) vecTmp.elementAt(0);
            } else {
                this.crc = null; //li pos perque si no fa el select el segon cop
                //te el valors del anterior cop k s'ha k
            }
        }
        catch (DAOExeption se) {
            // Only DAOExeption is caught, and it is rewrapped with a CIPRCA prefix on its message;
            // other exceptions pass through.
            icamLog.error("[CIPRCA.cercar] DAOExeption: " + se.getMessage(), se);
            throw new DAOExeption("CIPRCA " + se.getMessage());
        }
    }

    public void inserir() throws Exception {
        try {
            Connection conn = ConnectionDispenserThread.getConnection();

            super.insertsictbcrc(conn,this.crc);

        }
        catch (SQLException se) {
            // Only SQLException becomes the generic exception; anything else thrown by the DAO
            // reaches the caller as it is.
            icamLog.error("[CIPRCA.inserir] SQLException: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
    }

    public void actualitzar() throws Exception {
        try {

            Connection conn = ConnectionDispenserThread.getConnection();
            super.updatesictbcrc(conn,this.crc);
        }
        catch (SQLException se) {
            icamLog.error("[CIPRCA.actualitzar] SQLException: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }
    }

    public void esborrar() throws Exception {
        try {

            Connection conn = ConnectionDispenserThread.getConnection();
            super.deletesictbcrc(conn,this.crc);

        }
        catch (SQLException se) {
            icamLog.error("[CIPRCA.esborrar] SQLException: " + se.getMessage(), se);
            throw new Exception("no es pot executar la comanda");
        }

    }

    /**
     * A failing lookup is logged and rethrown, not turned into false; false means no single row
     * matched the key.
     */
    public boolean validar() throws DAOExeption {
        try {
            this.cercar();
            if (this.crc != null) {
                return true;
            } else {
                return false;
            }
        }
        catch (DAOExeption se) {
            icamLog.error("[CIPRCA.validar] SQLException: " + se.getMessage(), se);
            throw se;
        }
    }

    public Atsictbcrc getAt() {
        return this.crc;
    }

}
