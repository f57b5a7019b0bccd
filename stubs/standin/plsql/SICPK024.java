/*
 * STAND-IN for the SIC package SICPK024 (episode durations): OBTENIR_TEMPS_OPTIM finds the
 * optimal duration of an episode in the stand-in table SICTBTOP, with the descriptions of the job
 * group (SICTBGNO3) and the occupation (SICTBCNO).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK024 {

    /**
     * OBTENIR_TEMPS_OPTIM(1 diagnostic type, 2 diagnostic, 3 job group, 4 occupation, 5 age,
     * OUT 6 diagnostic description, 7 job-group description, 8 occupation description, 9 optimal
     * days, 10 error code (null when found), 11 error text). A row of the job group wins over the
     * general one (no group); the age must be within the row's range.
     */
    public static void OBTENIR_TEMPS_OPTIM(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT TOP_DDI, TOP_DIES FROM SICTBTOP WHERE TOP_TDI = ? AND TOP_CDI = ?"
                + " AND (TOP_GOL IS NULL OR TOP_GOL = ?) AND ? BETWEEN TOP_EDAT_MIN AND TOP_EDAT_MAX"
                + " ORDER BY CASE WHEN TOP_GOL IS NULL THEN 1 ELSE 0 END, TOP_EDAT_MIN DESC");
        ps.setString(1, c.getString(1));
        ps.setString(2, c.getString(2));
        ps.setString(3, c.getString(3));
        ps.setBigDecimal(4, c.getNumber(5));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            c.setOut(6, rs.getString(1));
            c.setOut(9, rs.getString(2));
            c.setOut(7, descripcio(c, "SELECT GNO3_DGOL FROM SICTBGNO3 WHERE GNO3_GOL = ?", c.getString(3)));
            c.setOut(8, descripcio(c, "SELECT CNO_DCOL FROM SICTBCNO WHERE CNO_COL = ?", c.getString(4)));
        } else {
            c.setOut(10, "EP0240");
            c.setOut(11, "No hi ha temps optim per al diagnostic " + c.getString(2));
        }
        rs.close();
        ps.close();
    }

    private static String descripcio(ProcCall c, String sql, String codi) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        ps.setString(1, codi);
        ResultSet rs = ps.executeQuery();
        String d = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return d;
    }

    /** OBTENIRDURADAEPISODI(2 episode) = days from the baixa to the alta (today while open), both included. */
    public static void OBTENIRDURADAEPISODI(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT DATEDIFF('DAY', EIT_DBA, NVL(EIT_DAL, TRUNC(SYSDATE))) + 1 FROM SICTBEIT WHERE TO_CHAR(EIT_NSRE) = ?");
        ps.setString(1, c.getString(2));
        ResultSet rs = ps.executeQuery();
        c.setResult(rs.next() ? rs.getString(1) : null);
        rs.close();
        ps.close();
    }

    /** OBTENIRDATAESGOTAMENT(2 episode) = the day the 365 days of the episode run out, DD/MM/YYYY. */
    public static void OBTENIRDATAESGOTAMENT(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT TO_CHAR(EIT_DBA + 364, 'DD/MM/YYYY') FROM SICTBEIT WHERE TO_CHAR(EIT_NSRE) = ?");
        ps.setString(1, c.getString(2));
        ResultSet rs = ps.executeQuery();
        c.setResult(rs.next() ? rs.getString(1) : null);
        rs.close();
        ps.close();
    }
}
