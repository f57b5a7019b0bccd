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
    /** LLISTA_METGES(centre, OUT cursor NOM, CODI): the doctors with a profile level in the centre. */
    public static void LLISTA_METGES(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT RPI.RPI_NPE || ' ' || RPI.RPI_PCG || ' ' || RPI.RPI_SCG NOM, RPI.RPI_CPER CODI"
                + " FROM SICTBNIV NIV, STRTBRPI RPI WHERE NIV.CEN_CCE = ? AND RPI.RPI_CPER = NIV.RPI_CPER ORDER BY 1");
        ps.setString(1, c.getString(1));
        c.setOut(2, ps.executeQuery());
    }

    /** CANVI_RESPONSABILITAT(expedient, doctor, activity, OUT error): the doctor becomes responsible of the expedient; "1" when there is none. */
    public static void CANVI_RESPONSABILITAT(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement("UPDATE GEATBEXP SET EXP_CMR = ? WHERE EXP_NEX = ?");
        ps.setString(1, c.getString(2));
        ps.setString(2, c.getString(1));
        int n = ps.executeUpdate();
        ps.close();
        c.setOut(4, n == 0 ? "1" : "0");
    }

    /**
     * AGENDA_AMPLIADA_DIN(centre, unit, agenda, state, date, doctor, order, expedient, OUT cursor, OUT error):
     * the programmed activities of that day with their expedient, citizen, procedure and petitioner;
     * empty filters are not applied.
     */
    public static void AGENDA_AMPLIADA_DIN(ProcCall c) throws SQLException {
        String sql = "SELECT TO_CHAR(APR.APR_DIPR, 'HH24:MI') HORA_VISITA, APR.CAC_CACT, APR.APR_NIAP, CAC.CAC_DACT,"
                + " RCI.RCI_NIC CIUTADA, (SELECT MAX(SCA.CAC_IPRES) FROM SICTBCAC SCA WHERE SCA.CAC_CACT = APR.CAC_CACT) CAC_IPRES, APR.APR_CSAP, DATEDIFF('DAY', EXP.EXP_DAL, SYSDATE) DURADA,"
                + " RPI.RPI_PCG || ' ' || RPI.RPI_SCG COGNOMS_METGE, RPI.RPI_NPE NOM_METGE, AGE.AGE_CAGE, AGE.AGE_DAGE,"
                + " EXP.CPR_CPRO, CPR.CPR_DPRO, EXP.PTE_CPE, PTE.PTE_DPE, RCI.RCI_NPE, RCI.RCI_PCG, RCI.RCI_SCG, RCI.RCI_NDID,"
                + " (SELECT MAX(CRC.CRC_CIP) FROM SICTBCRC CRC WHERE CRC.RCI_NIC = RCI.RCI_NIC) CRC_CIP,"
                + " (SELECT MAX(NAS.NAS_NASS) FROM SICTBNCI NAS WHERE NAS.RCI_NIC = RCI.RCI_NIC AND NAS.NCI_DBL IS NULL) NAS_NASS, EXP.EXP_NEX, APR.APR_CRPC"
                + " FROM SICTBAPR APR JOIN SICTBAGE AGE ON AGE.AGE_CAGE = APR.AGE_CAGE JOIN SICTBUFU UFU ON UFU.UFU_CUF = APR.UFU_CUF"
                + " LEFT JOIN STRTBCAC CAC ON CAC.CAC_CACT = APR.CAC_CACT LEFT JOIN STRTBRPI RPI ON RPI.RPI_CPER = APR.APR_CUS"
                + " LEFT JOIN SICTBAPE APE ON APE.APR_NIAP = APR.APR_NIAP LEFT JOIN GEATBEXP EXP ON EXP.EXP_NEX = APE.EXP_NEX"
                + " LEFT JOIN SICTBRCI RCI ON RCI.RCI_NIC = EXP.RCI_NIC LEFT JOIN STRTBCPR CPR ON CPR.CPR_CPRO = EXP.CPR_CPRO"
                + " LEFT JOIN STRTBPTE PTE ON PTE.PTE_CPE = EXP.PTE_CPE"
                + " WHERE TRUNC(APR.APR_DIPR) = TRUNC(CAST(? AS DATE))";
        String[] filtres = { "UFU.CEN_CCE", "APR.UFU_CUF", "APR.AGE_CAGE", "APR.APR_CSAP" };
        java.util.List valors = new java.util.ArrayList();
        for (int i = 0; i < filtres.length; i++) {
            if (c.getString(i + 1) != null && c.getString(i + 1).length() > 0) {
                sql += " AND " + filtres[i] + " = ?";
                valors.add(c.getString(i + 1));
            }
        }
        if (c.getString(6) != null && c.getString(6).length() > 0) { sql += " AND APR.APR_CUS = ?"; valors.add(c.getString(6)); }
        if (c.getString(8) != null && c.getString(8).length() > 0) { sql += " AND EXP.EXP_NEX = ?"; valors.add(c.getString(8)); }
        sql += "EXP".equals(c.getString(7)) ? " ORDER BY EXP.EXP_NEX" : " ORDER BY APR.APR_DIPR";
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        ps.setObject(1, c.getObject(5));
        for (int i = 0; i < valors.size(); i++) {
            ps.setString(i + 2, (String) valors.get(i));
        }
        c.setOut(9, ps.executeQuery());
        c.setOut(10, "0");
    }
}
