/*
 * STAND-IN for the PL/SQL package GPVPK600 (activities of an expedient): the cursors of the
 * medical activities (SICTBAPR through SICTBAPE), the administrative activities (calls, GEATBTRU)
 * and the medical test requests (GEATBPMP) of one expedient, read from the stand-in tables.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GPVPK600 {

    private static final String ESTAT = "DECODE(%s, 'RE', 'Realitzada', 'AN', 'Anul.lada', 'Pendent')";

    /** RecuperaActivitatsPerExp_v2(IN expedient, OUT cursor): the medical activities, oldest first. */
    public static void RECUPERAACTIVITATSPEREXP_V2(ProcCall c) throws SQLException {
        cursor(c, "SELECT " + String.format(ESTAT, "A.APR_CSAP") + " ESTADO_ACTIVITAT, NVL(C.CAC_TACT, ' ') TIPUS,"
                + " A.CAC_CACT CODI_ACTIVITAT, A.APR_NIAP CODI_NIAP, NVL(C.CAC_DACT, A.CAC_CACT) DESC_ACTIVITAT,"
                + " NVL(A.APR_OPA, '') OBSERVACIONS, A.APR_CUS USUARI,"
                + " NVL(TO_CHAR(A.APR_DFPR, 'DD/MM/YYYY HH24:MI'), '') REALITZACIO,"
                + " NVL(TO_CHAR(A.APR_DSO, 'DD/MM/YYYY HH24:MI'), '') DATA_REGISTRE,"
                + " NVL(TO_CHAR(A.APR_DIPR, 'DD/MM/YYYY HH24:MI'), '') DATA_PROGRAMADA, NVL(A.APR_NSRE, '') TIQUET,"
                + " NVL((SELECT M.MRA_DMRA FROM SICTBHAR H, SICTBMRA M WHERE H.HAR_NIAP = A.APR_NIAP AND M.MRA_CMRA = H.MRA_CMRA"
                + " FETCH FIRST 1 ROWS ONLY), NVL(A.APR_OLAC, '')) MOTIU,"
                + " NVL((SELECT R.ARA_OPA FROM SICTBARA R WHERE R.EXP_NEX = P.EXP_NEX AND R.RAC_NIRA = A.APR_NIAP"
                + " FETCH FIRST 1 ROWS ONLY), '') MOTIU_REB"
                + " FROM SICTBAPR A JOIN SICTBAPE P ON P.APR_NIAP = A.APR_NIAP LEFT JOIN SICTBCAC C ON C.CAC_CACT = A.CAC_CACT"
                + " WHERE P.EXP_NEX = ? ORDER BY A.APR_DIPR, A.APR_NIAP");
    }

    /** RecuperaActivitatsAdmin(IN expedient, OUT cursor): the calls; one with a cancellation reason is cancelled. */
    public static void RECUPERAACTIVITATSADMIN(ProcCall c) throws SQLException {
        cursor(c, "SELECT CASE WHEN T.TRU_MUB IS NULL THEN 'Realitzada' ELSE 'Anul.lada' END ESTADO_ACTIVITAT,"
                + " T.TRU_NSRE CODI_NIAP, T.CAC_CACT CODI_ACTIVITAT, NVL(C.CAC_DACT, T.CAC_CACT) DESC_ACTIVITAT,"
                + " NVL(T.TRU_OBS, '') OBSERVACIONS, T.TRU_CUS USUARI,"
                + " NVL(TO_CHAR(T.TRU_DRE, 'DD/MM/YYYY HH24:MI'), '') REALITZACIO,"
                + " NVL(TO_CHAR(T.TRU_DAL, 'DD/MM/YYYY HH24:MI'), '') DATA_REGISTRE,"
                + " NVL(TO_CHAR(T.TRU_DPR, 'DD/MM/YYYY HH24:MI'), '') DATA_PROGRAMADA, NVL(T.TRU_MUB, '') CODI_MOTIU,"
                + " NVL(M.MRA_DMRA, '') MOTIU, NVL(T.TRU_IANU, 'N') ANULACIO_TRUCADA"
                + " FROM GEATBTRU T LEFT JOIN SICTBCAC C ON C.CAC_CACT = T.CAC_CACT LEFT JOIN SICTBMRA M ON M.MRA_CMRA = T.TRU_MUB"
                + " WHERE T.EXP_NEX = ? ORDER BY T.TRU_DAL, T.TRU_NSRE");
    }

    /** RecuperaPeticionsProves(IN expedient, OUT cursor): the test requests; PD pending, AN cancelled, else done. */
    public static void RECUPERAPETICIONSPROVES(ProcCall c) throws SQLException {
        cursor(c, "SELECT DECODE(P.PMP_IEST, 'PD', 'Pendent', 'AN', 'Anul\u00b7lada', 'Realitzada') ESTADO_ACTIVITAT,"
                + " P.PMP_NSRE CODI_NIAP, NVL(P.PMP_OBS_PR, '') OBSERVACIONS_PR, NVL(P.PMP_OBS_AD, '') OBSERVACIONS_AD,"
                + " NVL(C.CAC_DACT, P.CAC_CACT_1) DES_PROVA, P.PMP_CUS_A USUARI_ALTA,"
                + " NVL(TO_CHAR(P.PMP_DAL, 'DD/MM/YYYY'), '') DATA_PETICIO, NVL(TO_CHAR(P.PMP_DRE, 'DD/MM/YYYY'), '') DATA_REALITZACIO"
                + " FROM GEATBPMP P LEFT JOIN SICTBCAC C ON C.CAC_CACT = P.CAC_CACT_1 WHERE P.EXP_NEX = ? ORDER BY P.PMP_NSRE");
    }

    private static void cursor(ProcCall c, String sql) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        ps.setString(1, c.getString(1));
        c.setOut(2, ps.executeQuery());
    }
    /** CANVIAR_RESPONSABILITAT(activity, doctor, keep previous, OUT error): the doctor becomes responsible of the activity (APR_CUS); "1" no activity, "2" already responsible. */
    public static void CANVIAR_RESPONSABILITAT(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT APR_CUS FROM SICTBAPR WHERE APR_NIAP = ?");
        ps.setBigDecimal(1, c.getNumber(1));
        java.sql.ResultSet rs = ps.executeQuery();
        String error = "1";
        if (rs.next()) {
            error = c.getString(2) != null && c.getString(2).equals(rs.getString(1)) ? "2" : "0";
        }
        rs.close();
        ps.close();
        if ("0".equals(error)) {
            PreparedStatement up = c.getConnection().prepareStatement("UPDATE SICTBAPR SET APR_CUS = ? WHERE APR_NIAP = ?");
            up.setString(1, c.getString(2));
            up.setBigDecimal(2, c.getNumber(1));
            up.executeUpdate();
            up.close();
        }
        c.setOut(4, error);
    }
}
