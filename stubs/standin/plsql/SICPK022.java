/*
 * STAND-IN for the SIC package SICPK022 (registration of an IT comunicat under the old decree):
 * J_VALIDAR_COMUNICAT_V01 checks the comunicat and writes it on the stand-in tables: a baixa
 * opens an episode (SICTBEIT, situation SICTBSAE 'O'), every comunicat gets its row
 * (SICTBCEI) and situation (SICTBSAC 'V'), an alta closes the episode (EIT_DAL, situation 'T').
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK022 {

    private static final String DATA = "TO_DATE(?, 'DD/MM/YYYY HH24:MI:SS')";

    /**
     * J_VALIDAR_COMUNICAT_V01(81 IN OUT): the inputs as ComunicatIT.validarComunucadoPL puts them
     * (2 NIC, 9 diagnosis, 23 type A/B/C, 24 contingency, 25 date, 29 reason of baixa, 30-33
     * collegiate, 42-44 organisation and its start date, 45 reason of alta, 49 episode, 56 user ...); out 49 episode,
     * 51 comunicat, 75 return code ("0", or "1" with the error name in 76), the rest echoed.
     */
    public static void J_VALIDAR_COMUNICAT_V01(ProcCall c) throws SQLException {
        for (int i = 1; i <= 81; i++) {
            if (c.getOutType(i) != null) c.setOut(i, c.getString(i));
        }
        Connection conn = c.getConnection();
        String tipus = n(c.getString(23));
        String eit = n(c.getString(49));
        String error = null;
        if ("".equals(tipus)) error = "plTipComuObl";
        else if ("".equals(n(c.getString(2)))) error = "plNicObl";
        else if ("".equals(n(c.getString(25)))) error = "plDataComuObl";
        else if (!"B".equals(tipus) && "".equals(eit)) error = "plEpisodiObl";
        else if (!"B".equals(tipus) && !"O".equals(situacio(conn, eit))) error = "plEpisodiNoObert";
        if (error != null) {
            c.setOut(75, "1");
            c.setOut(76, error);
            c.setOut(73, "S");
            return;
        }
        if ("B".equals(tipus)) {
            eit = valor(conn, "SELECT NVL(MAX(EIT_NSRE), 0) + 1 FROM SICTBEIT", null);
            executa(conn, "INSERT INTO SICTBEIT (EIT_NSRE, RCI_NIC, EIT_CTC, EIT_DBA, EIT_MBA, EIT_IREC, EIT_NSRE_REC, EIT_DCL, EIT_CUS_A)"
                    + " VALUES (?, ?, ?, " + DATA + ", ?, ?, ?, " + DATA + ", ?)",
                    eit, c.getString(2), c.getString(24), c.getString(25), c.getString(29), c.getString(27),
                    c.getString(28), buit(c.getString(37)), c.getString(56));
            situacioEpisodi(conn, eit, "O", c.getString(25), c.getString(56));
        } else if ("A".equals(tipus)) {
            executa(conn, "UPDATE SICTBEIT SET EIT_DAL = " + DATA + ", EIT_MALT = ? WHERE TO_CHAR(EIT_NSRE) = ?",
                    c.getString(25), c.getString(45), eit);
            situacioEpisodi(conn, eit, "T", c.getString(25), c.getString(56));
        } else if (!"".equals(n(c.getString(24)))) { // any other comunicat carries the episode's contingency (a change of it)
            executa(conn, "UPDATE SICTBEIT SET EIT_CTC = ? WHERE TO_CHAR(EIT_NSRE) = ?", c.getString(24), eit);
        }
        String cei = valor(conn, "SELECT NVL(MAX(CEI_NSRE), 0) + 1 FROM SICTBCEI WHERE TO_CHAR(EIT_NSRE) = ?", eit);
        executa(conn, "INSERT INTO SICTBCEI (EIT_NSRE, CEI_NSRE, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, DGN_CDI, CEI_NDDP,"
                + " CEI_NMDP, CEI_TCOMU, CEI_DCOMU, CEI_NCOM, COL_CCGI, COL_CPR, COL_DCCO, COL_NCM, CEI_DENR, OEIT_TOEIT, OEIT_COEIT, OEIT_DIV,"
                + " CEI_OBS_OEIT, CEI_DREN, CEI_TREA, CEI_NSRE_AP, CEI_CSAD) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + DATA
                + ", ?, ?, ?, ?, ?, NVL(" + DATA + ", SYSDATE), ?, ?, " + DATA + ", ?, " + DATA + ", ?, ?, 'V')",
                eit, cei, c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(9),
                c.getString(14), c.getString(15), tipus, c.getString(25), c.getString(26), c.getString(30), c.getString(31),
                c.getString(32), c.getString(33), buit(c.getString(38)), c.getString(42), c.getString(43), buit(c.getString(44)), c.getString(46),
                buit(c.getString(48)), c.getString(57), c.getString(77));
        executa(conn, "INSERT INTO SICTBSAC (EIT_NSRE, CEI_NSRE, SAC_CSAD_C, SAC_DSAD, SAC_CUS_A, SAC_NSRE) VALUES (?, ?, 'V', SYSDATE, ?, 1)",
                eit, cei, c.getString(56));
        c.setOut(49, eit);
        c.setOut(51, cei);
        c.setOut(73, "N");
        c.setOut(75, "0");
        c.setOut(76, "");
    }

    private static String n(String s) {
        return s == null ? "" : s.trim();
    }

    private static String buit(String s) {
        return s == null || s.trim().length() == 0 ? null : s;
    }

    private static String situacio(Connection conn, String eit) throws SQLException {
        return valor(conn, "SELECT SAE_CSAD FROM SICTBSAE WHERE TO_CHAR(EIT_NSRE) = ? ORDER BY SAE_NSRE DESC", eit);
    }

    private static void situacioEpisodi(Connection conn, String eit, String csad, String data, String usuari) throws SQLException {
        executa(conn, "INSERT INTO SICTBSAE (EIT_NSRE, SAE_CSAD, SAE_DSAD, SAE_CUS_A, SAE_NSRE) VALUES (?, ?, " + DATA
                + ", ?, (SELECT NVL(MAX(SAE_NSRE), 0) + 1 FROM SICTBSAE WHERE TO_CHAR(EIT_NSRE) = ?))", eit, csad, data, usuari, eit);
    }

    private static String valor(Connection conn, String sql, String param) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        if (param != null) ps.setString(1, param);
        ResultSet rs = ps.executeQuery();
        String v = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return v;
    }

    private static void executa(Connection conn, String sql, String... valors) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < valors.length; i++) ps.setString(i + 1, valors[i]);
        ps.executeUpdate();
        ps.close();
    }
}
