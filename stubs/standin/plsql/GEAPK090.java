/*
 * STAND-IN for the PL/SQL package GEAPK090: the profile level of a doctor in a centre or a
 * functional unit, read from the stand-in table SICTBNIV.
 */
package standin.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class GEAPK090 {

    /** OBTENIR_NIVELL(doctor, centre, OUT level, OUT error): error "0" when found, "1403" when not. */
    public static void OBTENIR_NIVELL(ProcCall c) throws SQLException {
        nivell(c, "CEN_CCE");
    }

    /** OBTENIR_NIVELL_UF(doctor, functional unit, OUT level, OUT error). */
    public static void OBTENIR_NIVELL_UF(ProcCall c) throws SQLException {
        nivell(c, "UFU_CUF");
    }

    private static void nivell(ProcCall c, String columna) throws SQLException {
        Integer nivell = llegirNivell(c.getConnection(), c.getString(1), columna, c.getString(2));
        c.setOut(3, nivell == null ? "0" : nivell.toString());
        c.setOut(4, nivell == null ? "1403" : "0");
    }

    /** SQL function TE_NIVELL(user, centre, level): '1' if the user has that level in the centre, else '0'. */
    public static String teNivell(Connection conn, String usuari, String centre, String nivell) throws SQLException {
        Integer n = llegirNivell(conn, usuari, "CEN_CCE", centre);
        return n != null && nivell != null && n.intValue() == Integer.parseInt(nivell.trim()) ? "1" : "0";
    }

    private static Integer llegirNivell(Connection conn, String usuari, String columna, String valor) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(
                "SELECT NIV_NIVELL FROM SICTBNIV WHERE RPI_CPER = UPPER(?) AND " + columna + " = ?");
        ps.setString(1, usuari);
        ps.setString(2, valor);
        ResultSet rs = ps.executeQuery();
        Integer n = rs.next() ? Integer.valueOf(rs.getInt(1)) : null;
        rs.close();
        ps.close();
        return n;
    }

    /**
     * SQL function OBTENIR_DESCRIPCIO_PETICIONARI(expedient, format): name of the requesting
     * entity of the expedient (GEATBEXP.EPE_CEP -> STRTBEPE.EPE_NOR); null when it has none.
     */
    public static String obtenirDescripcioPeticionari(Connection conn, String expedient, String format) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(
                "SELECT E.EPE_NOR FROM GEATBEXP X, STRTBEPE E WHERE X.EPE_CEP = E.EPE_CEP AND X.EXP_NEX = ?");
        ps.setString(1, expedient);
        ResultSet rs = ps.executeQuery();
        String nom = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return nom;
    }
}
