/*
 * STAND-IN for the PL/SQL package GEAPK200: the permanent-incapacity (IP) proposal of a citizen or
 * of an expedient, kept in the stand-in table GEATBPIP (one row per proposal, key PIP_NSQ from
 * GEASQPIP; COM_NSQ the second argument, 0 for a proposal made here).
 */
package standin.plsql;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GEAPK200 {

    private static final String[] CAMPS = { "RCI_NIC", "PIP_TDI", "PIP_NDID", "PIP_PCG", "PIP_SCG", "PIP_NPE", "PIP_BIT", "PIP_AIT",
            "PIP_GRAU", "PIP_RES", "PIP_ALTA", "PIP_NEXP", "PIP_DRES", "PIP_PROF", "PIP_LDIAG", "PIP_CUS", "PIP_CDI", "PIP_DAD" };

    /** Function PROCESSAR_PROPOSTA_IP(0, 0, 16 data (nic .. user), OUT error): a new proposal without diagnostic; result "0". */
    public static void PROCESSAR_PROPOSTA_IP(ProcCall c) throws SQLException {
        desar(c, nova(c), 16);
        c.setResult("0");
        c.setOut(20, null);
    }

    /** Function PROCESSAR_PROPOSTA_IP_EXP(20 data, OUT error, OUT sequence): a new proposal; result "0". */
    public static void PROCESSAR_PROPOSTA_IP_EXP(ProcCall c) throws SQLException {
        BigDecimal nsq = nova(c);
        desar(c, nsq, 18);
        c.setResult("0");
        c.setOut(22, null);
        c.setOut(23, nsq.toPlainString());
    }

    private static BigDecimal nova(ProcCall c) throws SQLException {
        ResultSet rs = c.getConnection().createStatement().executeQuery("SELECT GEASQPIP.NEXTVAL FROM DUAL");
        rs.next();
        BigDecimal nsq = rs.getBigDecimal(1);
        rs.getStatement().close();
        PreparedStatement ps = c.getConnection().prepareStatement("INSERT INTO GEATBPIP (PIP_NSQ, COM_NSQ) VALUES (?, ?)");
        ps.setBigDecimal(1, nsq);
        ps.setBigDecimal(2, c.getNumber(3));
        ps.executeUpdate();
        ps.close();
        return nsq;
    }

    /** Function ACTUALITZAR_PROPOSTA_IP(sequence, 19 data, OUT error): rewrites the proposal; error "1403" when there is none. */
    public static void ACTUALITZAR_PROPOSTA_IP(ProcCall c) throws SQLException {
        BigDecimal nsq = c.getNumber(2);
        int n = nsq == null ? 0 : desar(c, nsq, 18);
        c.setResult(n == 0 ? "1" : "0");
        c.setOut(22, n == 0 ? "1403" : null);
    }

    // arguments 4.. of the call (nic .. user, or .. diagnostic description) into the row's first n columns
    private static int desar(ProcCall c, BigDecimal nsq, int n) throws SQLException {
        StringBuffer camps = new StringBuffer();
        for (int i = 0; i < n; i++) {
            camps.append(i == 0 ? "" : ", ").append(CAMPS[i]).append("=?");
        }
        PreparedStatement ps = c.getConnection().prepareStatement("UPDATE GEATBPIP SET " + camps + " WHERE PIP_NSQ = ?");
        for (int i = 0; i < n; i++) {
            ps.setString(i + 1, c.getString(i + 4));
        }
        ps.setBigDecimal(n + 1, nsq);
        int files = ps.executeUpdate();
        ps.close();
        return files;
    }
}
