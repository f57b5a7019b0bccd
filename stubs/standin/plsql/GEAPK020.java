/*
 * STAND-IN for the PL/SQL package GEAPK020 (archive folders): the next folder number of a centre
 * and year, and the first free location (warehouse, shelving, shelf) of a centre, read from the
 * stand-in tables GEATBCAR, GEATBMAG, GEATBPMA, GEATBPRA and STRTBCEN.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GEAPK020 {

    /** NUMERO_CARPETA(centre, year, OUT number, OUT error): the highest number of that centre and year plus one. */
    public static void NUMERO_CARPETA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT NVL(MAX(CAR_NSC), 0) + 1 FROM GEATBCAR WHERE CAR_CCE = ? AND CAR_AOC = ?");
        ps.setString(1, c.getString(1));
        ps.setBigDecimal(2, c.getNumber(2));
        ResultSet rs = ps.executeQuery();
        rs.next();
        c.setOut(3, rs.getBigDecimal(1).toPlainString());
        c.setOut(4, "0");
        rs.close();
        ps.close();
    }

    /**
     * LOCALITZACIO_CARPETES(centre, OUT warehouse, shelving, horizontal, vertical, centre name, warehouse name, shelving name, OUT error):
     * the first active shelf in order that holds no folder (one not dropped); error "1403" when every shelf holds one.
     */
    public static void LOCALITZACIO_CARPETES(ProcCall c) throws SQLException {
        localitzacio(c, "ASC");
    }

    /** LOCALITZACIO_CARPETES_PASSIU: as LOCALITZACIO_CARPETES, the last free location of the centre (the passive end of the archive). */
    public static void LOCALITZACIO_CARPETES_PASSIU(ProcCall c) throws SQLException {
        localitzacio(c, "DESC");
    }

    private static void localitzacio(ProcCall c, String ordre) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT MAG.MAG_CMA, PMA.PMA_CPRE, PRA.PRA_CHP, PRA.PRA_CVP, CEN.CEN_NCE, MAG.MAG_NMA, PMA.PMA_NPRE"
                + " FROM STRTBCEN CEN, GEATBMAG MAG, GEATBPMA PMA, GEATBPRA PRA"
                + " WHERE CEN.CEN_CCE = ? AND MAG.CEN_CCE = CEN.CEN_CCE AND MAG.MAG_IBA = 'N'"
                + " AND PMA.CEN_CCE = MAG.CEN_CCE AND PMA.MAG_CMA = MAG.MAG_CMA AND PMA.PMA_IBA = 'N'"
                + " AND PRA.CEN_CCE = PMA.CEN_CCE AND PRA.MAG_CMA = PMA.MAG_CMA AND PRA.PMA_CPRE = PMA.PMA_CPRE AND PRA.PRA_IBA = 'N'"
                + " AND NOT EXISTS (SELECT 1 FROM GEATBCAR CAR WHERE CAR.CEN_CCE = PRA.CEN_CCE AND CAR.MAG_CMA = PRA.MAG_CMA"
                + " AND CAR.PMA_CPRE = PRA.PMA_CPRE AND CAR.PRA_CHP = PRA.PRA_CHP AND CAR.PRA_CVP = PRA.PRA_CVP AND NVL(CAR.CAR_IBA, 'N') <> 'S')"
                + " ORDER BY MAG.MAG_OMA " + ordre + ", PMA.PMA_OPRE " + ordre + ", PRA.PRA_OPRES " + ordre);
        ps.setString(1, c.getString(1));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            for (int i = 1; i <= 7; i++) {
                c.setOut(i + 1, rs.getString(i));
            }
            c.setOut(9, "0");
        } else {
            c.setOut(9, "1403");
        }
        rs.close();
        ps.close();
    }
}
