/*
 * STAND-IN for the PL/SQL package SICPK010 (citizen register): undoing a citizen's logical
 * deletion (SICTBRCI), the NICs fused into a citizen (SICTBNIC), and the post-it texts of the
 * citizen's active blocks and pre-blocks (SICTBSPB, SPB_TSPB 'B' or 'P'), naming the blocked
 * communication types from the TCOMU metatable (SICTBVTM).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK010 {

    /** esborrar_baixalogica(IN nic, IN user, OUT error): "0" done, "1" no such citizen. */
    public static void ESBORRAR_BAIXALOGICA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "UPDATE SICTBRCI SET RCI_DBL = NULL, RCI_MBA = NULL, RCI_UBL = NULL WHERE RCI_NIC = ?");
        ps.setString(1, c.getString(1));
        int n = ps.executeUpdate();
        ps.close();
        c.setOut(3, n > 0 ? "0" : "1");
    }

    /**
     * nics_fusionats(nic): the fused NICs as the condition "RCI_NIC IN (nic1,nic2)" that the callers
     * put after a table alias, "RCI_NIC IN (NULL)" when there are none.
     */
    public static void NICS_FUSIONATS(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT RCI_NIC_NIC FROM SICTBNIC WHERE RCI_NIC = ? ORDER BY RCI_NIC_NIC");
        ps.setString(1, c.getString(2));
        c.setResult(llista(ps.executeQuery(), ",", "RCI_NIC IN (", ")", "RCI_NIC IN (NULL)"));
        ps.close();
    }

    /**
     * verificar_ciutada(1 CIP, 2 NIA, 3 doc type, 4 doc number, 5 NASS, OUT 6 where, 7 where with
     * the fused NICs, 8 number of NICs, 9 error): the citizens that every identifier given points
     * to (CIP/NIA in SICTBCRC, document of that type if given in SICTBRCI, active NASS in SICTBNCI), as the condition
     * "RCI_NIC IN (..)" on SICTBRCI ("null" when no identifier is given, error "1").
     */
    public static void VERIFICAR_CIUTADA(ProcCall c) throws SQLException {
        String[] sql = { "SELECT RCI_NIC FROM SICTBCRC WHERE CRC_CIP = ?", "SELECT RCI_NIC FROM SICTBCRC WHERE CRC_NIA = ?", null,
                "SELECT RCI_NIC FROM SICTBRCI WHERE UPPER(RCI_NDID) = UPPER(?) AND (RCI_TDI = ? OR ? IS NULL)", "SELECT RCI_NIC FROM SICTBNCI WHERE NAS_NASS = ? AND NCI_DBL IS NULL" };
        java.util.Set<String> nics = null;
        for (int i = 0; i < sql.length; i++) {
            String v = c.getString(i + 1);
            if (sql[i] == null || v == null || v.trim().length() == 0) continue;
            PreparedStatement ps = c.getConnection().prepareStatement(sql[i]);
            ps.setString(1, v.trim());
            if (i == 3) {
                String tipus = c.getString(3) == null || c.getString(3).trim().length() == 0 ? null : c.getString(3).trim();
                ps.setString(2, tipus);
                ps.setString(3, tipus);
            }
            ResultSet rs = ps.executeQuery();
            java.util.Set<String> trobats = new java.util.TreeSet<String>();
            while (rs.next()) trobats.add(rs.getString(1));
            ps.close();
            if (nics == null) nics = trobats; else nics.retainAll(trobats);
        }
        if (nics == null) {
            c.setOut(6, "null");
            c.setOut(7, "null");
            c.setOut(8, "0");
            c.setOut(9, "1");
            return;
        }
        java.util.Set<String> ambFusionats = new java.util.TreeSet<String>(nics);
        for (String nic : nics) {
            PreparedStatement ps = c.getConnection().prepareStatement("SELECT RCI_NIC_NIC FROM SICTBNIC WHERE RCI_NIC = ?");
            ps.setString(1, nic);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) ambFusionats.add(rs.getString(1));
            ps.close();
        }
        c.setOut(6, nics.isEmpty() ? "1 = 0" : "RCI_NIC IN (" + String.join(",", nics) + ")");
        c.setOut(7, ambFusionats.isEmpty() ? "1 = 0" : "RCI_NIC IN (" + String.join(",", ambFusionats) + ")");
        c.setOut(8, String.valueOf(nics.size()));
        c.setOut(9, "0");
    }

    /** calcular_Post_It_bloqueo(nic): the blocked communication types, or "0". */
    public static void CALCULAR_POST_IT_BLOQUEO(ProcCall c) throws SQLException {
        postIt(c, "B");
    }

    /** calcular_Post_It_preBloqueo(nic): the pre-blocked communication types, or "0". */
    public static void CALCULAR_POST_IT_PREBLOQUEO(ProcCall c) throws SQLException {
        postIt(c, "P");
    }

    private static void postIt(ProcCall c, String tipus) throws SQLException {
        c.setResult(postIts(c.getConnection(), c.getString(2), tipus));
    }

    /** The communication types of the citizen's blocks (B) or pre-blocks (P) in force, joined by " i "; "0" when none. */
    static String postIts(java.sql.Connection conn, String nic, String tipus) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT NVL(V.VTM_CON, S.SPB_TCOMU) FROM SICTBSPB S"
                + " LEFT JOIN SICTBVTM V ON V.MTT_CMTT = 'TCOMU' AND V.VTM_CVT = S.SPB_TCOMU"
                + " WHERE S.RCI_NIC = ? AND S.SPB_TSPB = ? AND S.SPB_DIV <= SYSDATE AND (S.SPB_DFV IS NULL OR S.SPB_DFV >= TRUNC(SYSDATE))"
                + " ORDER BY 1");
        ps.setString(1, nic);
        ps.setString(2, tipus);
        String llista = llista(ps.executeQuery(), " i ", "", "", "0");
        ps.close();
        return llista;
    }

    private static String llista(ResultSet rs, String sep, String obre, String tanca, String buida) throws SQLException {
        StringBuilder sb = new StringBuilder();
        while (rs.next()) {
            sb.append(sb.length() == 0 ? obre : sep).append(rs.getString(1));
        }
        rs.close();
        return sb.length() == 0 ? buida : sb.append(tanca).toString();
    }
}
