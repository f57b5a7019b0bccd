/*
 * STAND-IN for the PL/SQL package AUSPK002 (workstation attendance): a citation is a programmed
 * activity (SICTBAPR.APR_NIAP) of the stand-in tables; registering presence puts it in state PS (APR_CSAP).
 * A citizen's pending visits are the activities in state PR or PS of the citizen's expedients
 * (SICTBAPE -> GEATBEXP.RCI_NIC) with agenda (SICTBAGE), unit (SICTBUFU) and centre (SICTBCEN);
 * conflictivity is an active citizen notice (SICTBGAC) of code CONF. Error "0" found, "1" none.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class AUSPK002 {

    /**
     * CERCA_CITACIO(code, OUT citizen, name, expedient, centre, unit, unit name, agenda, agenda name, date,
     * presence S/N, receipt S/N, activity, error): error "3" for a code that is not a number, "1" when not found.
     */
    public static void CERCA_CITACIO(ProcCall c) throws SQLException {
        if (!numeric(c.getString(1))) { c.setOut(14, "3"); return; }
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT RCI.RCI_NIC, RCI.RCI_NPE || ' ' || RCI.RCI_PCG || ' ' || RCI.RCI_SCG, EXP.EXP_NEX, UFU.CEN_CCE, UFU.UFU_CUF,"
                + " UFU.UFU_DUF, AGE.AGE_CAGE, AGE.AGE_DAGE, APR.APR_DIPR, APR.APR_CSAP, APR.APR_NIAP"
                + " FROM SICTBAPR APR JOIN SICTBUFU UFU ON UFU.UFU_CUF = APR.UFU_CUF JOIN SICTBAGE AGE ON AGE.AGE_CAGE = APR.AGE_CAGE"
                + " LEFT JOIN SICTBAPE APE ON APE.APR_NIAP = APR.APR_NIAP LEFT JOIN GEATBEXP EXP ON EXP.EXP_NEX = APE.EXP_NEX"
                + " LEFT JOIN SICTBRCI RCI ON RCI.RCI_NIC = EXP.RCI_NIC WHERE APR.APR_NIAP = ?");
        ps.setString(1, c.getString(1).trim());
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            for (int i = 1; i <= 8; i++) {
                c.setOut(i + 1, rs.getString(i));
            }
            c.setOut(10, rs.getTimestamp(9));
            String presencia = "PS".equals(rs.getString(10)) ? "S" : "N";
            c.setOut(11, presencia);
            c.setOut(12, presencia);
            c.setOut(13, rs.getString(11));
            c.setOut(14, "0");
        } else {
            c.setOut(14, "1");
        }
        rs.close();
        ps.close();
    }

    /** REGISTRAR_PRESENCIA(code, OUT error): "3" bad code, "1" not found, "2" already registered, "0" registered now. */
    public static void REGISTRAR_PRESENCIA(ProcCall c) throws SQLException {
        if (!numeric(c.getString(1))) { c.setOut(2, "3"); return; }
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT APR_CSAP FROM SICTBAPR WHERE APR_NIAP = ?");
        ps.setString(1, c.getString(1).trim());
        ResultSet rs = ps.executeQuery();
        String error;
        if (!rs.next()) {
            error = "1";
        } else if ("PS".equals(rs.getString(1))) {
            error = "2";
        } else {
            PreparedStatement up = c.getConnection().prepareStatement("UPDATE SICTBAPR SET APR_CSAP = 'PS', APR_DCSAP = SYSDATE WHERE APR_NIAP = ?");
            up.setString(1, c.getString(1).trim());
            up.executeUpdate();
            up.close();
            error = "0";
        }
        rs.close();
        ps.close();
        c.setOut(2, error);
    }

    private static boolean numeric(String codi) {
        return codi != null && codi.trim().matches("[0-9]+");
    }
    /** RECUPERA_DADES_ETIQUETA(code, OUT activity, unit, floor, door, doctor, number, start, error): the label of a citation; "2" when it is not for today. */
    public static void RECUPERA_DADES_ETIQUETA(ProcCall c) throws SQLException {
        if (!numeric(c.getString(1))) { c.setOut(9, "3"); return; }
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT APR.APR_NIAP, UFU.UFU_DUF, UFU.UFU_NPLUF, UFU.UFU_NPOUF, RPI.RPI_NPE || ' ' || RPI.RPI_PCG || ' ' || RPI.RPI_SCG,"
                + " APR.APR_NSRE, TO_CHAR(APR.APR_DIPR, 'DD/MM/YYYY HH24:MI'), CASE WHEN TRUNC(APR.APR_DIPR) = TRUNC(SYSDATE) THEN 'S' ELSE 'N' END"
                + " FROM SICTBAPR APR JOIN SICTBUFU UFU ON UFU.UFU_CUF = APR.UFU_CUF LEFT JOIN STRTBRPI RPI ON RPI.RPI_CPER = APR.APR_CUS"
                + " WHERE APR.APR_NIAP = ?");
        ps.setString(1, c.getString(1).trim());
        ResultSet rs = ps.executeQuery();
        if (!rs.next()) {
            c.setOut(9, "1");
        } else if (!"S".equals(rs.getString(8))) {
            c.setOut(9, "2");
        } else {
            for (int i = 1; i <= 7; i++) {
                c.setOut(i + 1, rs.getString(i));
            }
            c.setOut(9, "0");
        }
        rs.close();
        ps.close();
    }

    /** RECUPERA_DADES_JUSTIFICANT(code, OUT citizen, start, end, error): the attendance receipt; "2" while no presence is registered. */
    public static void RECUPERA_DADES_JUSTIFICANT(ProcCall c) throws SQLException {
        if (!numeric(c.getString(1))) { c.setOut(5, "3"); return; }
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT RCI.RCI_NPE || ' ' || RCI.RCI_PCG || ' ' || RCI.RCI_SCG, APR.APR_DIPR, APR.APR_DFPR, APR.APR_CSAP"
                + " FROM SICTBAPR APR LEFT JOIN SICTBAPE APE ON APE.APR_NIAP = APR.APR_NIAP LEFT JOIN GEATBEXP EXP ON EXP.EXP_NEX = APE.EXP_NEX"
                + " LEFT JOIN SICTBRCI RCI ON RCI.RCI_NIC = EXP.RCI_NIC WHERE APR.APR_NIAP = ?");
        ps.setString(1, c.getString(1).trim());
        ResultSet rs = ps.executeQuery();
        if (!rs.next()) {
            c.setOut(5, "1");
        } else if (!"PS".equals(rs.getString(4))) {
            c.setOut(5, "2");
        } else {
            c.setOut(2, rs.getString(1));
            c.setOut(3, rs.getTimestamp(2));
            c.setOut(4, rs.getTimestamp(3));
            c.setOut(5, "0");
        }
        rs.close();
        ps.close();
    }

    /**
     * CERCAR_CIUTADA(code, OUT cursor, OUT error): the citizens whose NIC, document, CIP or NASS is that code, with the
     * NIC they were fused into (SICTBNIC) and its CIP; "1" none, "2" more than 100 (with an empty cursor).
     */
    public static void CERCAR_CIUTADA(ProcCall c) throws SQLException {
        String where = " FROM SICTBRCI RCI WHERE (TO_CHAR(RCI.RCI_NIC) = ? OR RCI.RCI_NDID = ?"
                + " OR RCI.RCI_NIC IN (SELECT RCI_NIC FROM SICTBCRC WHERE CRC_CIP = ?) OR RCI.RCI_NIC IN (SELECT RCI_NIC FROM SICTBNCI WHERE NAS_NASS = ? AND NCI_DBL IS NULL))";
        String codi = c.getString(1) == null ? "" : c.getString(1).trim();
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT COUNT(*)" + where);
        for (int i = 1; i <= 4; i++) ps.setString(i, codi);
        ResultSet rs = ps.executeQuery();
        rs.next();
        int n = rs.getInt(1);
        rs.close();
        ps.close();
        if (n == 0 || n > 100) {
            c.setOut(2, c.getConnection().createStatement().executeQuery("SELECT RCI_NIC NIC FROM SICTBRCI WHERE 1 = 0"));
            c.setOut(3, n == 0 ? "1" : "2");
            return;
        }
        ps = c.getConnection().prepareStatement("SELECT RCI.RCI_NIC NIC, (SELECT MAX(CRC_CIP) FROM SICTBCRC CRC WHERE CRC.RCI_NIC = RCI.RCI_NIC) CIP,"
                + " (SELECT MAX(NAS_NASS) FROM SICTBNCI NAS WHERE NAS.RCI_NIC = RCI.RCI_NIC AND NAS.NCI_DBL IS NULL) NASS, RCI.RCI_NDID DNI,"
                + " RCI.RCI_NPE || ' ' || RCI.RCI_PCG || ' ' || RCI.RCI_SCG NOM, RCI.RCI_SEXE GENERE, RCI.RCI_DNA DATANAIXEMENT,"
                + " (SELECT MAX(CRC.CRC_CIP) FROM SICTBNIC NIC JOIN SICTBCRC CRC ON CRC.RCI_NIC = NIC.RCI_NIC WHERE NIC.RCI_NIC_NIC = RCI.RCI_NIC) CIP_PARE,"
                + " (SELECT MAX(NIC.RCI_NIC) FROM SICTBNIC NIC WHERE NIC.RCI_NIC_NIC = RCI.RCI_NIC) NIC_PARE,"
                + " RCI.RCI_DBL DATABAIXALOGICA, RCI.RCI_UBL USUARIBAIXALOGICA" + where + " ORDER BY RCI.RCI_NIC");
        for (int i = 1; i <= 4; i++) ps.setString(i, codi);
        c.setOut(2, ps.executeQuery());
        c.setOut(3, "0");
    }

    /** CERCAR_EXPEDIENTS(NIC, OUT cursor, OUT error): the citizen's open expedients. */
    public static void CERCAR_EXPEDIENTS(ProcCall c) throws SQLException {
        expedients(c, c.getString(1), null, 2);
    }

    /** CERCAR_EXPEDIENT(NIC, expedient, OUT cursor, OUT error): that expedient of the citizen. */
    public static void CERCAR_EXPEDIENT(ProcCall c) throws SQLException {
        expedients(c, c.getString(1), c.getString(2), 3);
    }

    private static void expedients(ProcCall c, String nic, String exp, int sortida) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT CAST(EXP.EXP_NEX AS NUMBER) EXP_NEX, CAST(NVL(EXP.EXP_NSEP, EXP.EXP_NEX) AS NUMBER) EXP_NSEP,"
                + " TO_CHAR(EXP.EXP_DAL, 'YYYY') EXP_AEX, CPR.CPR_DPRO, PTE.PTE_DPE FROM GEATBEXP EXP"
                + " LEFT JOIN STRTBCPR CPR ON CPR.CPR_CPRO = EXP.CPR_CPRO LEFT JOIN STRTBPTE PTE ON PTE.PTE_CPE = EXP.PTE_CPE"
                + " WHERE TO_CHAR(EXP.RCI_NIC) = ? AND NVL(EXP.EXP_IBA, 'N') = 'N'"
                + (exp == null ? "" : " AND TO_CHAR(EXP.EXP_NEX) = ?") + " ORDER BY EXP.EXP_NEX");
        ps.setString(1, nic == null ? "" : nic.trim());
        if (exp != null) ps.setString(2, exp.trim());
        c.setOut(sortida, ps.executeQuery());
        c.setOut(sortida + 1, "0");
    }

    private static final String VISITES = " FROM SICTBAPR A JOIN SICTBAPE P ON P.APR_NIAP = A.APR_NIAP"
            + " JOIN GEATBEXP E ON TO_CHAR(E.EXP_NEX) = TO_CHAR(P.EXP_NEX) LEFT JOIN SICTBAGE G ON G.AGE_CAGE = A.AGE_CAGE"
            + " LEFT JOIN SICTBUFU U ON U.UFU_CUF = A.UFU_CUF LEFT JOIN SICTBCEN C ON C.CEN_CCE = U.CEN_CCE"
            + " WHERE TO_CHAR(E.RCI_NIC) = ? AND A.APR_CSAP IN ('PR', 'PS') AND A.APR_DIPR IS NOT NULL";

    /** CERCAR_LLISTA_VISITES(IN nic, OUT cursor, OUT error): all pending visits, by date. */
    public static void CERCAR_LLISTA_VISITES(ProcCall c) throws SQLException {
        PreparedStatement compta = c.getConnection().prepareStatement("SELECT COUNT(*)" + VISITES);
        compta.setString(1, c.getString(1));
        ResultSet rs = compta.executeQuery();
        rs.next();
        int n = rs.getInt(1);
        rs.close();
        compta.close();
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT NVL(G.AGE_DAGE, A.AGE_CAGE) DESCAGENDA,"
                + " NVL(U.UFU_DUF, A.UFU_CUF) DESCUFU, NVL(C.CEN_NCE, U.CEN_CCE) CENTRE, A.APR_DIPR DATAIHORA"
                + VISITES + " ORDER BY A.APR_DIPR");
        ps.setString(1, c.getString(1));
        c.setOut(2, ps.executeQuery());
        c.setOut(3, n > 0 ? "0" : "1");
    }

    /** CERCAR_PROPERA_CIUTADA(IN nic, OUT x13): the first pending visit from today on. */
    public static void CERCAR_PROPERA_CIUTADA(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT A.APR_NIAP, A.APR_NSRE, P.EXP_NEX, U.CEN_CCE,"
                + " A.UFU_CUF, U.UFU_DUF, A.AGE_CAGE, G.AGE_DAGE, TO_CHAR(A.APR_DIPR, 'DD/MM/YYYY HH24:MI') DATAHORA,"
                + " A.APR_CSAP, CASE WHEN A.APR_DIPR <= SYSDATE THEN 'S' ELSE 'N' END ARRIBADA"
                + VISITES + " AND A.APR_DIPR >= TRUNC(SYSDATE) ORDER BY A.APR_DIPR FETCH FIRST 1 ROWS ONLY");
        ps.setString(1, c.getString(1));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            String present = "PS".equals(rs.getString("APR_CSAP")) ? "S" : "N";
            String[] cols = { "APR_NIAP", "APR_NSRE", "EXP_NEX", "CEN_CCE", "UFU_CUF", "UFU_DUF", "AGE_CAGE", "AGE_DAGE", "DATAHORA" };
            for (int i = 0; i < cols.length; i++) c.setOut(i + 2, rs.getString(cols[i]));
            c.setOut(11, present);
            c.setOut(12, present);
            c.setOut(13, rs.getString("ARRIBADA"));
            c.setOut(14, "0");
        } else {
            c.setOut(14, "1");
        }
        rs.close();
        ps.close();
    }

    /** CONSULTA_CONFLICTIVITAT(IN nic, OUT 'S'/'N', OUT error). */
    public static void CONSULTA_CONFLICTIVITAT(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement("SELECT COUNT(*) FROM SICTBGAC WHERE TO_CHAR(RCI_NIC) = ?"
                + " AND GAC_CAC = 'CONF' AND GAC_DIV <= SYSDATE AND (GAC_DFV IS NULL OR GAC_DFV >= TRUNC(SYSDATE))");
        ps.setString(1, c.getString(1));
        ResultSet rs = ps.executeQuery();
        rs.next();
        c.setOut(2, rs.getInt(1) > 0 ? "S" : "N");
        c.setOut(3, "0");
        rs.close();
        ps.close();
    }
}
