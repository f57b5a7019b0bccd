/*
 * STAND-IN for the SIC package SICPK025 (asynchronous IT registrations): the batch step that turns
 * the checked queue rows (SICTBCBA/SICTBCBL) into pending registrations (SICTBRPC), and the
 * UTL_FILE outputs: backup copies and the XML files of correct, incorrect and linked
 * registrations, written into the directory the caller passes.
 */
package standin.plsql;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import standin.db.ProcCall;

public class SICPK025 {

    private static String avui() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Writes the rows of a query into dir/name, one line per row, fields separated by ';'. */
    private static void copia(ProcCall c, String dir, String nom, String sql) throws SQLException {
        StringBuffer sb = new StringBuffer();
        ResultSet rs = c.getConnection().createStatement().executeQuery(sql);
        ResultSetMetaData md = rs.getMetaData();
        while (rs.next()) {
            for (int i = 1; i <= md.getColumnCount(); i++) {
                sb.append(i > 1 ? ";" : "").append(rs.getString(i) == null ? "" : rs.getString(i));
            }
            sb.append('\n');
        }
        rs.getStatement().close();
        escriu(dir, nom, sb.toString());
    }

    private static void escriu(String dir, String nom, String text) throws SQLException {
        try {
            new File(dir).mkdirs();
            Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, nom)), "UTF-8");
            w.write(text);
            w.close();
        } catch (IOException e) {
            throw new SQLException("ORA-29283: invalid file operation " + dir + nom);
        }
    }

    /** COPIA_CBA_CBL(1 directory): backup of the queue tables. */
    public static void COPIA_CBA_CBL(ProcCall c) throws SQLException {
        copia(c, c.getString(1), "SICTBCBA_" + avui() + ".txt", "SELECT * FROM SICTBCBA ORDER BY CBA_NSRE");
        copia(c, c.getString(1), "SICTBCBL_" + avui() + ".txt", "SELECT * FROM SICTBCBL ORDER BY CBA_NSRE, CBL_NUM");
    }

    /** COPIA_RPC(1 directory): backup of the pending registrations. */
    public static void COPIA_RPC(ProcCall c) throws SQLException {
        copia(c, c.getString(1), "SICTBRPC_" + avui() + ".txt", "SELECT * FROM SICTBRPC ORDER BY RPC_NSRE");
    }

    /**
     * PROCES_BATCH_V01(OUT 1 return code, OUT 2 rows processed, OUT 3 correct, OUT 4 incorrect):
     * every checked queue row (CBA_EST '1') becomes a pending registration, state 'C' without
     * error code or 'E' with it, linked ('V') when the citizen is known; the row leaves the queue.
     */
    public static void PROCES_BATCH_V01(ProcCall c) throws SQLException {
        PreparedStatement ins = c.getConnection().prepareStatement(
                "INSERT INTO SICTBRPC (RPC_NSRE, EIT_NSRE, CEI_NSRE, OEIT_TOEI, OEIT_COEI, RPC_CIP, RPC_NIA, RPC_NOM_CIU,"
                + " RPC_PCG_CIU, RPC_SCG_CIU, RPC_TDNI, RPC_NDNI, RPC_NASS, RPC_NIC, RPC_TCOMU, RPC_DAL, RPC_EST, RPC_TER, RPC_CER)"
                + " SELECT CBA_NSRE, EIT_NSRE, CEI_NSRE, CEI_OEIT_TOEIT, CEI_OEIT_COEIT, CRC_CIP, CRC_NIA, RCI_NPE, RCI_PCG, RCI_SCG,"
                + " RCI_TDI, RCI_NDID, NAS_NASS, RCI_NIC, CEI_TCOMU, SYSDATE, CASE WHEN CBA_CER IS NULL THEN 'C' ELSE 'E' END,"
                + " CASE WHEN RCI_NIC IS NULL THEN NULL ELSE 'V' END, CBA_CER FROM SICTBCBA WHERE CBA_EST = '1'");
        int total = ins.executeUpdate();
        ins.close();
        ResultSet rs = c.getConnection().createStatement().executeQuery(
                "SELECT COUNT(CASE WHEN CBA_CER IS NULL THEN 1 END), COUNT(CBA_CER) FROM SICTBCBA WHERE CBA_EST = '1'");
        rs.next();
        c.setOut(3, rs.getString(1));
        c.setOut(4, rs.getString(2));
        java.sql.Statement st = rs.getStatement();
        st.executeUpdate("DELETE FROM SICTBCBL WHERE CBA_NSRE IN (SELECT CBA_NSRE FROM SICTBCBA WHERE CBA_EST = '1')");
        st.executeUpdate("DELETE FROM SICTBCBA WHERE CBA_EST = '1'");
        st.close();
        c.setOut(1, "0");
        c.setOut(2, String.valueOf(total));
    }

    /**
     * OBTENIR_XML_ASINCRON(1 directory, 2 state C/E or null, 3 link V or null, 4 date, OUT 5 return
     * code, OUT 6 file name); the 7-parameter form takes the date twice and answers in 6 and 7.
     * Writes the pending registrations of that state (or the linked ones) as an XML file.
     */
    public static void OBTENIR_XML_ASINCRON(ProcCall c) throws SQLException {
        boolean set = c.getOutType(7) != null;
        String est = c.getString(2);
        String ter = c.getString(3);
        String nom = ("V".equals(ter) ? "Vinculats" : "C".equals(est) ? "Correctes" : "Incorrectes") + "_" + avui() + ".xml";
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT RPC_NSRE, RPC_NIC, RPC_TCOMU, RPC_EST, RPC_CER, OEIT_TOEI, OEIT_COEI, RPC_NOM_CIU, RPC_PCG_CIU, RPC_SCG_CIU FROM SICTBRPC"
                + " WHERE (? IS NULL OR RPC_EST = ?) AND (? IS NULL OR RPC_TER = ?) ORDER BY RPC_NSRE");
        ps.setString(1, est);
        ps.setString(2, est);
        ps.setString(3, ter);
        ps.setString(4, ter);
        ResultSet rs = ps.executeQuery();
        StringBuffer sb = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<registres>\n");
        while (rs.next()) {
            sb.append("  <registre nsre=\"").append(rs.getString(1)).append("\" nic=\"").append(n(rs.getString(2)))
              .append("\" tipus=\"").append(n(rs.getString(3))).append("\" estat=\"").append(n(rs.getString(4)))
              .append("\" error=\"").append(n(rs.getString(5))).append("\" ap=\"").append(n(rs.getString(6)))
              .append('/').append(n(rs.getString(7))).append("\" nom=\"").append(n(rs.getString(8))).append("\" cognom1=\"")
              .append(n(rs.getString(9))).append("\" cognom2=\"").append(n(rs.getString(10))).append("\"/>\n");
        }
        rs.close();
        ps.close();
        escriu(c.getString(1), nom, sb.append("</registres>\n").toString());
        c.setOut(set ? 6 : 5, "0");
        c.setOut(set ? 7 : 6, nom);
    }

    private static String n(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /**
     * INSERIR_SICTBRPC_V01(1 episode, 2 comunicat, 3 date, 4 link, 5 error code, 6 error text,
     * 7 -, 8 state, 9 -, 10-11 organisation, 12 CIP, 13 NIA, 14-16 name, 17-18 document, 19 NASS,
     * 20 NIC, 21 type, OUT 22 return code, OUT 23 text): a pending registration of a comunicat.
     */
    public static void INSERIR_SICTBRPC_V01(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "INSERT INTO SICTBRPC (RPC_NSRE, EIT_NSRE, CEI_NSRE, RPC_DAL, RPC_TER, RPC_CER, RPC_EST, OEIT_TOEI, OEIT_COEI, RPC_CIP,"
                + " RPC_NIA, RPC_NOM_CIU, RPC_PCG_CIU, RPC_SCG_CIU, RPC_TDNI, RPC_NDNI, RPC_NASS, RPC_NIC, RPC_TCOMU)"
                + " VALUES ((SELECT NVL(MAX(RPC_NSRE), 0) + 1 FROM SICTBRPC), ?, ?, NVL(TO_DATE(?, 'DD/MM/YYYY HH24:MI:SS'), SYSDATE),"
                + " ?, ?, NVL(?, 'C'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        int[] camps = {1, 2, 3, 4, 5, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21};
        for (int i = 0; i < camps.length; i++) {
            String v = c.getString(camps[i]);
            ps.setString(i + 1, v == null || v.length() == 0 ? null : v);
        }
        ps.executeUpdate();
        ps.close();
        c.setOut(22, "0");
        c.setOut(23, "");
    }
}
