package es.caltelix.icam.framework.negocios;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.servlet.http.HttpServletRequest;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.gsa.GsaBeans;
import es.caltelix.icam.framework.modelo.IcamDbManager;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

/**
 * Auditoria de les funcionalitats cridades: una fila a SICTBAFU per cada pas d'una peticio
 * ("-1" inici, "0" correcte, "1" error) i per cada crida a un servei web.
 * Fa servir una connexio propia, de manera que la fila queda encara que la peticio faci rollback.
 */
public class AuditarFuncionalitats {

    public static IcamLogger icamLog = IcamLogger.getInstance(AuditarFuncionalitats.class);

    private static final String INSERT = "INSERT INTO SICTBAFU (AFU_NSRE, AFU_CUS, AFU_ACTION, AFU_METODE, AFU_ESTAT, AFU_XML_ENTRADA, AFU_XML_SORTIDA, AFU_DATA) "
            + "VALUES (SICSQAFU.NEXTVAL, ?, ?, ?, ?, ?, ?, SYSDATE)";

    public AuditarFuncionalitats() {
    }

    /** Audita una peticio web: usuari, accio, metode i estat. */
    public void auditar_funcionalitat(HttpServletRequest request, String estat) {
        GsaBeans gsa = new IcamDispatchAction().getGsaBean(request);
        String usuari = gsa == null ? "" : gsa.getUsuari();
        String metode = request.getParameter("metode");
        if (metode == null) metode = request.getParameter("metodo");
        if (metode == null) metode = request.getParameter("action");
        inserir(usuari, request.getServletPath(), metode, estat, null, null);
    }

    /** Audita una crida a un servei web amb els XML d'entrada i de sortida. */
    public void auditar_funcionalitat_WS(String servei, String funcio, String xmlEntrada, String xmlSortida) {
        inserir("", servei, funcio, "WS", xmlEntrada, xmlSortida);
    }

    private void inserir(String usuari, String action, String metode, String estat, String xmlEntrada, String xmlSortida) {
        Connection conn = null;
        try {
            conn = IcamDbManager.openConnection();
            PreparedStatement pstmt = conn.prepareStatement(INSERT);
            pstmt.setString(1, usuari);
            pstmt.setString(2, action);
            pstmt.setString(3, metode);
            pstmt.setString(4, estat);
            pstmt.setString(5, xmlEntrada);
            pstmt.setString(6, xmlSortida);
            pstmt.executeUpdate();
            pstmt.close();
            if (!conn.getAutoCommit()) conn.commit();
        } catch (Exception e) {
            // L'auditoria no atura la peticio.
            icamLog.error("[AuditarFuncionalitats.inserir] " + e.getMessage(), e);
        } finally {
            try {
                IcamDbManager.closeConnection(conn);
            } catch (Exception e) {
                icamLog.error("[AuditarFuncionalitats.inserir] " + e.getMessage(), e);
            }
        }
    }
}
