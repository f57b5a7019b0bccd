package es.caltelix.icam.framework.modelo;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.List;

import es.caltelix.icam.framework.comunes.IcamLogger;

/**
 * Executa sentencies SQL sobre la connexio rebuda.
 */
public class IcamDbHelper {

    public static IcamLogger icamLog = IcamLogger.getInstance(IcamDbHelper.class);

    /**
     * Retorna una llista de HashMap (nom de columna -> valor) per cada fila. Les dates es
     * retornen com java.util.Date i la resta de valors com String; un NULL es posa com a "".
     */
    public static List executarQuery(String sql, Connection conn) throws SQLException {
        icamLog.debug("[IcamDbHelper.executarQuery] " + sql);
        List llista = new ArrayList();
        Statement stmt = conn.createStatement();
        try {
            ResultSet rs = stmt.executeQuery(sql);
            ResultSetMetaData md = rs.getMetaData();
            while (rs.next()) {
                HashMap fila = new HashMap();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    int tipus = md.getColumnType(i);
                    Object valor;
                    if (tipus == Types.DATE || tipus == Types.TIMESTAMP || tipus == Types.TIMESTAMP_WITH_TIMEZONE) {
                        valor = rs.getTimestamp(i);
                    } else {
                        valor = rs.getString(i);
                    }
                    fila.put(md.getColumnLabel(i).toUpperCase(), valor == null ? "" : valor);
                }
                llista.add(fila);
            }
            rs.close();
        } finally {
            stmt.close();
        }
        return llista;
    }

    /** Executa un INSERT, UPDATE o DELETE i retorna les files afectades. */
    public static int executarUpdate(String sql, Connection conn) throws SQLException {
        icamLog.debug("[IcamDbHelper.executarUpdate] " + sql);
        Statement stmt = conn.createStatement();
        try {
            return stmt.executeUpdate(sql);
        } finally {
            stmt.close();
        }
    }
}
