/*
 * STAND-IN for the Oracle package SICPK999 (the DB-side gateway to the CatSalut insured
 * registry, RCA): CRIDA_RCA_RCAPK500 (search by CIP or NIA) and CANDIDATS_RCA_RCAPK500 (search by
 * identity data). Both search the stand-in registry table RCATBASS and hand back, like the real
 * package, an ARR_CIUTADA_RCA collection of T_CIUTADA_RCA objects (33 attributes, in the order
 * CiutadaRCA reads them) plus an error code: "0" when someone was found, "RCA0001" otherwise.
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import standin.db.ProcCall;

public class SICPK999 {

    /** The T_CIUTADA_RCA attributes, in their order; NTE_1, NTE_2 and NIA are numbers. */
    static final String COLUMNES = "RCA_NPE, RCA_PCG, RCA_SCG, RCA_DNA, RCA_NVI, RCA_NTE_1, RCA_NTE_2, RCA_ACE, RCA_CIP, "
            + "RCA_NIA, RCA_NAAS, RCA_TDI, RCA_NDID, RCA_CUP_T, RCA_CUP, RCA_TVI, RCA_NVIA_I, RCA_NVIA_F, RCA_IBIS, "
            + "RCA_NQU, RCA_CBL, RCA_CPOR, RCA_CES, RCA_CPIS, RCA_CPO, RCA_CLO, RCA_CDP, RCA_SEXE, RCA_IIEC, RCA_CEC, "
            + "RCA_TAA, RCA_PART_SCG, RCA_PART_PCG";

    /** (1 CIP, 2 NIA, 3 date, OUT 4 ARR_CIUTADA_RCA, OUT 5 error) */
    public static void CRIDA_RCA_RCAPK500(ProcCall c) throws SQLException {
        String nia = c.getString(2);
        List<String> params = new ArrayList<String>();
        String where;
        if (nia != null && nia.trim().length() > 0 && !"0".equals(nia.trim())) {
            where = "RCA_NIA = ?";
            params.add(nia.trim());
        } else {
            where = "RCA_CIP = ?";
            params.add(c.getString(1));
        }
        cercar(c, where, params, 4, 5);
    }

    /** (1 surname 1, 2 surname 2, 3 sex, 4 birth date, 5 doc type, 6 doc number, 7 CEC, 8 NASS,
     *  OUT 9 ARR_CIUTADA_RCA, OUT 10 error). Every criterion given must match. */
    public static void CANDIDATS_RCA_RCAPK500(ProcCall c) throws SQLException {
        String[] cols = { "UPPER(RCA_PCG)", "UPPER(RCA_SCG)", "RCA_SEXE", "RCA_DNA", "RCA_TDI", "UPPER(RCA_NDID)", "RCA_CEC", "RCA_NAAS" };
        StringBuilder where = new StringBuilder("1=1");
        List<String> params = new ArrayList<String>();
        for (int i = 0; i < cols.length; i++) {
            String v = c.getString(i + 1);
            if (v != null && v.trim().length() > 0) {
                where.append(" AND ").append(cols[i]).append(" = ?");
                params.add(cols[i].startsWith("UPPER") ? v.trim().toUpperCase() : v.trim());
            }
        }
        if (params.isEmpty()) {
            c.setOut(9, null);
            c.setOut(10, "RCA0002");
            return;
        }
        cercar(c, where.toString(), params, 9, 10);
    }

    private static void cercar(ProcCall c, String where, List<String> params, int sortida, int error) throws SQLException {
        Connection conn = c.getConnection();
        List<Object[]> registres = new ArrayList<Object[]>();
        PreparedStatement ps = conn.prepareStatement("SELECT " + COLUMNES + " FROM RCATBASS WHERE " + where + " ORDER BY RCA_CIP");
        try {
            for (int i = 0; i < params.size(); i++) {
                ps.setString(i + 1, params.get(i));
            }
            ResultSet rs = ps.executeQuery();
            int n = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Object[] atributs = new Object[n];
                for (int j = 0; j < n; j++) {
                    atributs[j] = (j == 5 || j == 6 || j == 9) ? rs.getBigDecimal(j + 1) : rs.getString(j + 1);
                }
                registres.add(atributs);
            }
        } finally {
            ps.close();
        }
        c.setOut(sortida, OracleObjects.array(registres));
        c.setOut(error, registres.isEmpty() ? "RCA0001" : "0");
    }
}
