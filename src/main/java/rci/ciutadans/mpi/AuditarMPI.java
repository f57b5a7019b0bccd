/*
 * Records an audit trail of MPI requests in two Oracle tables: a summary row in SICTBAMPI (user,
 * error code and text, send time, host, type, elapsed ms, Kafka id) and a row in SICTBDMPI holding
 * the request and response as CLOBs. inserta_auditoria_MPI creates both rows under a number drawn
 * from SICSQAMPI and keeps it in NSRE. actualitza_auditoria_MPI later rewrites the error fields,
 * elapsed time and CLOBs for that number. The public fields carry state between these calls, so an
 * update needs NSRE set by an earlier insert on the same instance, or a Kafka id that finds the
 * row.
 */
package rci.ciutadans.mpi;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.UsuariVO;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.Logger;

import sic.Utils;

public class AuditarMPI {

    static public Logger icamLog = Logger.getLogger(AuditarMPI.class);
    /**
     * Locks the document row so its CLOB locators can be written and bound back within the same
     * transaction.
     */
    private static final String BLOQUEJAR_DOCUMENTO_WS = "SELECT DMPI_OBJ_ENTRADA,DMPI_OBJ_SORTIDA FROM SICTBDMPI WHERE AMPI_NSRE = ? FOR UPDATE";
    /**
     * Creates the document row with empty CLOB locators, which insertarDocumentoWS fills right
     * after locking the row.
     */
    private static final String INSERTAR_DOCUMENTO_WS = "INSERT INTO SICTBDMPI (AMPI_NSRE,DMPI_OBJ_ENTRADA,DMPI_OBJ_SORTIDA) VALUES (?,EMPTY_CLOB(),EMPTY_CLOB())";
    private static final String EDITAR_DOCUMENTO_WS = "UPDATE SICTBDMPI SET DMPI_OBJ_ENTRADA = ?,DMPI_OBJ_SORTIDA=? WHERE AMPI_NSRE = ?";
    /**
     * Audit values filled by obtenirParametresWSAudit and the insert, then read by insertAudit and
     * updateAudit; NSRE is the audit number linking both tables, and empty means not yet known.
     */
    public String USUARI = "";
    public String USUARI_NOM = "";
    public String USUARI_COGNOM1 = "";
    public String USUARI_COGNOM2 = "";
    public String USUARI_DNI = "";
    public String ERROR = "";
    public String DESCRIPCIO_ERROR = "";
    public String NSRE = "";
    public String SERVIDOR = "";
    public String DATA_TRANSMISSIO = "";
    public String TIPUS = "";
    public String ID_KAFKA = "";
    public String NIC = null;

    static public final String TIPUS_CONSULTA = "C";
    static public final String TIPUS_ALTA = "A";

    static public final String TIPUS_PATIENT = "P";
    static public final String TIPUS_COVERAGE = "C";

    /**
     * ERROR falls back to CODI_KO when no code is given, and NSRE equal to CODI_KO or empty stops
     * the document row from being written.
     */
    public static final String CODI_OK = "0";
    public static final String CODI_KO = "-1";
    public static final String DESC_OK = "Operació correcte";

    /**
     * dataInici is set when the instance is built, so the elapsed time stored by updateAudit runs
     * from construction to the update call; e.g. built at 1000 ms and updated at 1350 ms gives
     * 350.
     */
    private Date dataInici = new Date();
    private Date dataFi = new Date();

    /**
     * TIPUS is written to every summary row and, together with the Kafka id, finds an earlier row
     * when NSRE is unknown.
     */
    public AuditarMPI(String tIPUS) {
        TIPUS = tIPUS;
    }

    /**
     * Actualitza la auditoria de la petició MPI.
     * @param codiError: codi d'error en cas que n'hi hagi.
     * @param descError: descripcio de l'error en cas que n'hi hagi.
     * @param clobEntrada: request MPI
     * @param clobSortida: response MPI
     * @throws Exception
     */
    public void actualitza_auditoria_MPI(String codiError, String descError,
                                         String clobEntrada, String clobSortida) throws Exception {
        // Passes a null Kafka id, which clears ID_KAFKA and skips the lookup, so this update only
        // works if NSRE is already set on this instance.
        actualitza_auditoria_MPI(null, codiError, descError, clobEntrada, clobSortida, null);
    }

    public void actualitza_auditoria_MPI(String codiError, String descError,
                                         String clobEntrada, String clobSortida, String idKAfka) throws Exception {
        // With no user data the user fields stay as they are; the Kafka id lets updateAudit find
        // NSRE when another instance did the insert.
        actualitza_auditoria_MPI(null, codiError, descError, clobEntrada, clobSortida, idKAfka);
    }

    public void actualitza_auditoria_MPI(UsuariVO dadesUsuari,String codiError, String descError,
                                         String clobEntrada, String clobSortida, String idKAfka) throws Exception {

        // Overwrites ERROR, DESCRIPCIO_ERROR and ID_KAFKA, and the user fields and send time only
        // when dadesUsuari is given.
        obtenirParametresWSAudit(dadesUsuari, codiError, descError, idKAfka);
        // updateAudit logs its own failures without throwing, so the CLOB write below still runs
        // whenever NSRE is known.
        updateAudit();
        if (!CODI_KO.equals(NSRE) && !"".equals(NSRE)) {
            // true skips the insert and rewrites the CLOBs of the document row created earlier; if
            // no such row exists nothing is written.
            insertarDocumentoWS(clobEntrada, clobSortida, true);
        }
    }

    public String inserta_auditoria_MPI(UsuariVO dadesUsuari) {
        return inserta_auditoria_MPI(dadesUsuari, null, null, null, null, null);
    }

    /**
     * Insereix la auditoria de la petició MPI.
     * @param dadesUsuari
     * @param codiError: codi d'error en cas que n'hi hagi.
     * @param descError: descripcio de l'error en cas que n'hi hagi.
     * @param clobEntrada: request MPI
     * @param clobSortida: response MPI
     * @return el NSRE
     */
    public String inserta_auditoria_MPI(UsuariVO dadesUsuari, String codiError, String descError,
                                        String clobEntrada, String clobSortida, String idKAfka) {

        try {
            InetAddress localaddr;

            // Host name of the machine writing the audit, stored in AMPI_SERVIDOR.
            localaddr = InetAddress.getLocalHost();
            SERVIDOR = localaddr.getHostName();
            obtenirParametresWSAudit(dadesUsuari, codiError, descError, idKAfka);
            // insertAudit rethrows any failure, which the catch below wraps in a RuntimeException,
            // so a normal return carries the new sequence value.
            NSRE = insertAudit();

            if (!CODI_KO.equals(NSRE) && !"".equals(NSRE)) {
                // false creates the document row with empty CLOBs first, then fills them.
                insertarDocumentoWS(clobEntrada, clobSortida, false);
            }
        } catch (Exception ex) {
            icamLog.error("[AuditarMPI.auditar_funcionalitat_WS] Exception:" + ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
        // Also kept in NSRE, so a later actualitza_auditoria_MPI on this instance updates the same
        // rows.
        return NSRE;
    }

    private void obtenirParametresWSAudit(UsuariVO dadesUsuari, String codiError,String descError, String idKAfka) {

        try {
            if (dadesUsuari != null) {
                USUARI = dadesUsuari.getCODI_USUARI();
                USUARI_NOM = dadesUsuari.getNOM_USUARI();
                USUARI_COGNOM1 = dadesUsuari.getPRIMER_COGNOM_USUARI();
                USUARI_COGNOM2 = dadesUsuari.getSEGON_COGNOM_USUARI();
                USUARI_DNI = dadesUsuari.getDNI_USUARI();

                // Send time as text, parsed back by TO_DATE in insertAudit with the matching
                // day/month/year 24-hour pattern; without user data it keeps its previous value.
                SimpleDateFormat formatter = new SimpleDateFormat(
                        "dd/MM/yyyy HH:mm:ss");
                java.util.Calendar calendar = Calendar.getInstance();
                DATA_TRANSMISSIO = formatter.format(calendar.getTime());
            }
            ID_KAFKA = idKAfka;
            // When Utils.isEmpty reports the code empty, ERROR becomes CODI_KO ("-1"), and an
            // empty description becomes "Petició sense resposta".
            ERROR = Utils.isEmpty(codiError) ? CODI_KO : codiError;
            DESCRIPCIO_ERROR = Utils.isEmpty(descError) ? "Petició sense resposta" : descError;
        } catch (Exception ex) {
            icamLog.error("[AuditarMPI.obtenirParametresWSAudit] Exception:" + ex.getMessage(), ex);
            throw new RuntimeException(ex);
        }
    }

    private void updateAudit() throws Exception {
        Connection conn = null;
        Hashtable paramEntrada = null;
        try {
            // With a Kafka id but no NSRE, the audit number is looked up from the summary row with
            // that Kafka id and this instance's TIPUS, taking the first row returned.
            if (ID_KAFKA != null && !"".equals(ID_KAFKA) && (NSRE == null || "".equals(NSRE))) {
                conn = ConnectionDispenserThread.getConnection(); //Se obtiene una conexión de un pool
                String strSeqQ = "SELECT AMPI_NSRE SEQ FROM SICTBAMPI WHERE AMPI_ID_KAFKA= ? AND AMPI_TIPUS= ?";
                paramEntrada = new Hashtable();
                paramEntrada.put("1", ID_KAFKA);
                paramEntrada.put("2", TIPUS);
                ArrayList alSeq = CridaSelect.executar(conn, strSeqQ, paramEntrada);
                if (alSeq == null || alSeq.size() <= 0) {
                    // Thrown only to reach the catch below, which logs it; the method then returns
                    // without updating anything.
                    throw new Exception("No es pot actualitzar l'auditoria de MPI sense el NSRE i no s'ha trobal el id KAFKA:" + ID_KAFKA);
                }
                NSRE = ((Hashtable) alSeq.get(0)).get("SEQ").toString();
            }
            if (NSRE == null || "".equals(NSRE)) {
                throw new Exception("No es pot actualitzar l'auditoria de MPI sense el NSRE");
            }
            conn = ConnectionDispenserThread.getConnection(); //Se obtiene una conexión de un pool
            long temps = 0;
            dataFi = new Date();
            // Elapsed milliseconds since construction, stored as text in AMPI_TEMPS_RESPOSTA.
            temps = dataFi.getTime() - dataInici.getTime();
            // SUBSTR caps the code at 10 and the description at 4000 characters, as the insert
            // does.
            String strSql = "UPDATE SICTBAMPI set AMPI_ERROR=SUBSTR(?,0,10),AMPI_DESCRIPCIO_ERROR=SUBSTR(?,0,4000),AMPI_TEMPS_RESPOSTA=? WHERE AMPI_NSRE= ?";
            paramEntrada = new Hashtable();
            paramEntrada.put("1", ERROR);
            paramEntrada.put("2", DESCRIPCIO_ERROR);
            paramEntrada.put("3", Long.toString(temps));
            paramEntrada.put("4", NSRE);
            CridaSelect.executarUpdate(conn, strSql, paramEntrada);
            // Committed explicitly before the pooled connection is closed.
            conn.commit();
        } catch (Exception e) {
            icamLog.error("[AuditarMPI.updateAudit] : " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (Exception e) {
                    icamLog.error("[AuditarMPI.updateAudit] Error al tancar la connexió: " + e.getMessage(), e);
                }
            }
        }
    }

    private String insertAudit() throws Exception {
        Connection conn = null;
        String seq = CODI_KO;
        try {
            // Draws the next audit number; the same value becomes AMPI_NSRE and the key of the
            // document row.
            String strSeqQ = "SELECT SICSQAMPI.NEXTVAL SEQ FROM DUAL";
            conn = ConnectionDispenserThread.getConnection(); //Se obtiene una conexión de un pool
            ArrayList alSeq = CridaSelect.executar(conn, strSeqQ, new Hashtable());
            if (alSeq == null || alSeq.size() <= 0) {
                throw new Exception("No s'ha pogut obtenir la sequencia per l'auditoria de MPI");
            }
            // CridaSelect rows are Hashtables keyed by column alias, hence the SEQ alias in the
            // query.
            seq = ((Hashtable) alSeq.get(0)).get("SEQ").toString();
            Hashtable paramEntrada = new Hashtable();
            // Keys follow the order of the ? placeholders in strSql: user data, error, date,
            // elapsed time, host, type, number, Kafka id.
            paramEntrada.put("1", USUARI);
            paramEntrada.put("2", USUARI_NOM);
            paramEntrada.put("3", USUARI_COGNOM1);
            paramEntrada.put("4", USUARI_COGNOM2);
            paramEntrada.put("5", USUARI_DNI);
            paramEntrada.put("6", ERROR);
            paramEntrada.put("7", DESCRIPCIO_ERROR);
            paramEntrada.put("8", DATA_TRANSMISSIO);
            // Elapsed time starts at zero; updateAudit writes the real value later.
            paramEntrada.put("9", "0");
            paramEntrada.put("10", SERVIDOR);
            paramEntrada.put("11", TIPUS);
            paramEntrada.put("12", seq);
            paramEntrada.put("13", Utils.Nvl(ID_KAFKA));

            String strSql = "INSERT INTO SICTBAMPI "
                    + "(AMPI_USUARI,AMPI_USUARI_NOM,"
                    + "AMPI_USUARI_COGNOM1,AMPI_USUARI_COGNOM2,"
                    + "AMPI_USUARI_DNI,AMPI_ERROR,"
                    + "AMPI_DESCRIPCIO_ERROR,AMPI_DATA_TRANSMISSIO,"
                    + "AMPI_TEMPS_RESPOSTA,AMPI_SERVIDOR,AMPI_TIPUS,AMPI_NSRE,AMPI_ID_KAFKA)  "
                    + "SELECT SUBSTR(?,1,20), SUBSTR(?,1,50), "
                    + "SUBSTR(?,1,50),SUBSTR(?,1,50), "
                    + "SUBSTR(?,1,9),SUBSTR(?,0,10), "
                    + "SUBSTR(?,0,4000), TO_DATE(?,'DD/MM/RRRR hh24:mi:ss'), "
                    + "?, "
                    + "?, "
                    + "?, "
                    + "?, "
                    + "? "
                    + "FROM DUAL";

            CridaSelect.executarUpdate(conn, strSql, paramEntrada);
            conn.commit();
        } catch (Exception e) {
            icamLog.error("[AuditarMPI.insertAudit] : " + e.getMessage(), e);
            // Rethrown so inserta_auditoria_MPI does not go on to write the document row.
            throw e;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (Exception e) {
                    icamLog.error("[AuditarMPI.insertAudit] Error al tancar la connexió: " + e.getMessage(), e);
                }
            }
        }
        return seq;
    }

    private void insertarDocumentoWS(String obj_entrada, String obj_sortida, boolean actualitza) throws Exception {

        icamLog.debug("[AuditarMPI.insertarDocumentoWS] inici");
        PreparedStatement pstmtInsert = null;
        PreparedStatement pstmtUpdate = null;
        PreparedStatement pstmtBloquejar = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            conn = ConnectionDispenserThread.getConnection(); //Se obtiene una conexión de un pool
            // Only the first write creates the row; updates reuse the row made at insert time.
            if (!actualitza) {
                pstmtInsert = conn.prepareStatement(INSERTAR_DOCUMENTO_WS);
                pstmtInsert.setString(1, NSRE);
                pstmtInsert.executeUpdate();
            }

            pstmtBloquejar = conn.prepareStatement(BLOQUEJAR_DOCUMENTO_WS);
            // NSRE must hold an integer here, as it is parsed for the key.
            pstmtBloquejar.setInt(1, Integer.parseInt(NSRE));
            rs = pstmtBloquejar.executeQuery();
            if (rs.next()) {
                pstmtUpdate = conn.prepareStatement(EDITAR_DOCUMENTO_WS);

                oracle.sql.CLOB clob = null;
                oracle.sql.CLOB clob1 = null;

                // The driver may return an Oracle CLOB directly or one wrapped by the WebLogic
                // pool; the wrapped case is unwrapped to reach the Oracle object whose setString
                // writes into the locked row.
                Object oOraClobTmp = rs.getObject(1);
                if (oOraClobTmp instanceof oracle.sql.CLOB) {
                    clob = (oracle.sql.CLOB) rs.getClob(1);
                } else if (oOraClobTmp instanceof weblogic.jdbc.wrapper.Clob) {
                    clob = (oracle.sql.CLOB) ((weblogic.jdbc.wrapper.Clob) rs.getClob(1)).unwrap(Class.forName("oracle.sql.CLOB"));
                }

                Object oOraClobTmp2 = rs.getObject(2);
                if (oOraClobTmp2 instanceof oracle.sql.CLOB) {
                    clob1 = (oracle.sql.CLOB) rs.getClob(2);
                } else if (oOraClobTmp2 instanceof weblogic.jdbc.wrapper.Clob) {
                    clob1 = (oracle.sql.CLOB) ((weblogic.jdbc.wrapper.Clob) rs.getClob(2)).unwrap(Class.forName("oracle.sql.CLOB"));
                }

                // Null or empty text leaves that CLOB as it is, so an update without a response
                // keeps the stored content.
                if (obj_entrada != null && !"".equals(obj_entrada)) {
                    clob.setString(1, obj_entrada);
                }
                if (obj_sortida != null && !"".equals(obj_sortida)) {
                    clob1.setString(1, obj_sortida);
                }
                // The filled locators are bound back into an UPDATE of the same row.
                pstmtUpdate.setClob(1, clob);
                pstmtUpdate.setClob(2, clob1);
                pstmtUpdate.setInt(3, Integer.parseInt(NSRE));
                pstmtUpdate.executeUpdate();
            }
            // Commits the insert and the CLOB changes together, ending the lock taken by FOR
            // UPDATE.
            conn.commit();
            icamLog.debug("[AuditarMPI.insertarDocumentoWS] fi");
        } catch (SQLException ex) {
            // Failures are logged and wrapped in a RuntimeException, so callers see them
            // unchecked.
            icamLog.error("[AuditarMPI.insertarDocumento] SQLException: " + ex.getMessage(), ex);
            throw new RuntimeException(ex);
        } catch (Exception e) {
            icamLog.error("[AuditarMPI.insertarDocumento] SQLException: " + e.getMessage(), e);
            throw new RuntimeException(e);
        } finally {
            try {
                // Resources close in reverse order of use, and the connection goes back to the
                // pool last.
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException sqle) {
                icamLog.error("[AuditarMPI.insertarDocumento] SQLException: " + sqle.getMessage(), sqle);
                throw new Exception(sqle.getMessage());
            }
            try {
                if (pstmtUpdate != null) {
                    pstmtUpdate.close();
                }
            } catch (SQLException sqle) {
                icamLog.error("[AuditarMPI.insertarDocumento] SQLException: " + sqle.getMessage(), sqle);
                throw new Exception(sqle.getMessage());
            }
            try {
                if (pstmtBloquejar != null) {
                    pstmtBloquejar.close();
                }
                if (pstmtInsert != null) {
                    pstmtInsert.close();
                }
            } catch (SQLException sqle) {
                icamLog.error("[AuditarMPI.insertarDocumento] SQLException: " + sqle.getMessage(), sqle);
                throw new Exception(sqle.getMessage());
            }
            if (conn != null) {
                try {
                    conn.close();
                    conn = null;
                } catch (Exception e) {
                    icamLog.error("[AuditarMPI.insertarDocumento] Error al tancar la connexió: " + e.getMessage(), e);
                }
            }
        }
    }
}
