/*
 * STAND-IN for the GSA sign-in service package GSAPK001, on the stand-in tables GSATBCUS
 * (user codes), GSATBPER (persons) and GSATBFUN (functions of a user on a platform).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GSAPK001 {

    /** gsa_consultar_v01_0(user, OUT name, surname 1, person number, surname 2, DAL, ACE, DBL, NFA, NTE, error). */
    public static void GSA_CONSULTAR_V01_0(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT PER.PER_NPE, PER.PER_PCG, PER.PER_NPER, PER.PER_SCG, TO_CHAR(PER.PER_DAL,'DD/MM/YYYY'), PER.PER_ACE, "
                + "TO_CHAR(PER.PER_DBL,'DD/MM/YYYY'), PER.PER_NFA, PER.PER_NTE "
                + "FROM GSATBCUS CUS JOIN GSATBPER PER ON PER.PER_NPER = CUS.PER_NPER WHERE CUS.CUS_CUS = UPPER(?)");
        ps.setString(1, c.getString(1));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            for (int i = 1; i <= 9; i++) {
                c.setOut(i + 1, rs.getString(i));
            }
            c.setOut(11, "0");
        } else {
            c.setOut(11, "1");
        }
        rs.close();
        ps.close();
    }

    /** Function acc_usuari_plf_v01_0(user, platform, function): "0" if the user has it, else "1". */
    public static void ACC_USUARI_PLF_V01_0(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT 1 FROM GSATBFUN WHERE CUS_CUS = UPPER(?) AND PLF_CPLF = ? AND FUN_CFUN = ?");
        ps.setString(1, c.getString(2));
        ps.setString(2, c.getString(3));
        ps.setString(3, c.getString(4));
        ResultSet rs = ps.executeQuery();
        c.setResult(rs.next() ? "0" : "1");
        rs.close();
        ps.close();
    }

    /**
     * enviar_missatge_v01_0(from, to, subject, body, environment, OUT result): the GSA mail
     * gateway, which sends as enviar_missatge_ICAMS does (the MIME header lines the caller puts in
     * front of the body are the mail's headers). Result "0" when sent, else the error.
     */
    public static void ENVIAR_MISSATGE_V01_0(ProcCall c) throws SQLException {
        ENVIAR_MISSATGE_ICAMS.ENVIAR_MISSATGE_ICAMS(c);
    }
}
