/*
 * STAND-IN for the PL/SQL package GPVPK010 (agendas): RECUPERA_AGENDA_METGE finds the agenda in
 * which the doctor has the activities of an expedient, from the stand-in tables SICTBAPE,
 * SICTBAPR, SICTBAGE, SICTBUFU and SICTBCEN.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import standin.db.ProcCall;

public class GPVPK010 {

    /**
     * RECUPERA_AGENDA_METGE(1 expedient, 2 doctor's user, OUT 3 agenda, 4 its name, 5 centre,
     * 6 its name, 7 show the list 'S'/'N', 8 functional unit): the agenda of the doctor's latest
     * activity of the expedient; the list is shown when the doctor has them in more than one agenda.
     */
    public static void RECUPERA_AGENDA_METGE(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT A.AGE_CAGE, G.AGE_DAGE, U.CEN_CCE, C.CEN_NCE, A.UFU_CUF"
                + " FROM SICTBAPE P JOIN SICTBAPR A ON A.APR_NIAP = P.APR_NIAP"
                + " JOIN SICTBAGE G ON G.AGE_CAGE = A.AGE_CAGE JOIN SICTBUFU U ON U.UFU_CUF = A.UFU_CUF"
                + " LEFT JOIN SICTBCEN C ON C.CEN_CCE = U.CEN_CCE"
                + " WHERE P.EXP_NEX = ? AND UPPER(A.APR_CUS) = UPPER(?) ORDER BY A.APR_DIPR DESC");
        ps.setString(1, c.getString(1));
        ps.setString(2, c.getString(2));
        ResultSet rs = ps.executeQuery();
        Set<String> agendes = new HashSet<String>();
        boolean primera = true;
        while (rs.next()) {
            if (primera) {
                for (int i = 1; i <= 4; i++) c.setOut(i + 2, rs.getString(i));
                c.setOut(8, rs.getString(5));
                primera = false;
            }
            agendes.add(rs.getString(1));
        }
        rs.close();
        ps.close();
        c.setOut(7, agendes.size() > 1 ? "S" : "N");
    }

    /**
     * COMPROVAR_EXISTENCIA_ADRESSA(1 citizen NIC, OUT 2 error: 1 when the citizen has no live
     * principal address (SICTBADC with ADC_IAP 'S'), else 0; OUT 3 the citizen's name).
     */
    public static void COMPROVAR_EXISTENCIA_ADRESSA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT R.RCI_NPE || ' ' || R.RCI_PCG || ' ' || R.RCI_SCG,"
                + " (SELECT COUNT(*) FROM SICTBADC A WHERE A.RCI_NIC = R.RCI_NIC AND A.ADC_IAP = 'S' AND A.ADC_DBL IS NULL)"
                + " FROM SICTBRCI R WHERE R.RCI_NIC = ?");
        ps.setBigDecimal(1, c.getNumber(1));
        ResultSet rs = ps.executeQuery();
        boolean trobat = rs.next();
        c.setOut(2, trobat && rs.getInt(2) > 0 ? "0" : "1");
        c.setOut(3, trobat ? rs.getString(1) : "");
        rs.close();
        ps.close();
    }
}
