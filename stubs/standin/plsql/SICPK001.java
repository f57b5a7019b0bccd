/*
 * STAND-IN for the SIC package SICPK001: info_cap builds the citizen header from the citizen
 * record (SICTBRCI), its CIP (SICTBCRC), social-security number (its live link in SICTBNCI), pre-blocks (SICTBSPB),
 * permanent-incapacity resolution (SICTBSIP) and open IT episodes (SICTBEIT, fused NICs included).
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import standin.db.ProcCall;

public class SICPK001 {

    /**
     * info_cap(1 NIC, 2 application, OUT 3 full name, 4 sex, 5 birth date, 6 phone, 7 state
     * (ACTIU, or BLOQUEJAT when the record is blocked), 8 document, 9 CIP, 10 NASS, 11-16 the six
     * notes, as the GEA header builds its post-its: 11 a block, 12 the pre-blocked communications,
     * 13 the permanent incapacity in force, 14 none (post-it 4 is always empty), 15 the open IT
     * episodes by contingency, 16 none (the stand-in tables hold no additional information; a null
     * would make the caller's Hashtable drop 17 and 18), 17 block date, 18 user who blocked it).
     */
    public static void INFO_CAP(ProcCall c) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(
                "SELECT R.RCI_NPE || ' ' || R.RCI_PCG || ' ' || R.RCI_SCG,"
                + " DECODE(R.RCI_SEXE, 'D', 'Dona', 'H', 'Home', R.RCI_SEXE), TO_CHAR(R.RCI_DNA,'DD/MM/YYYY'), R.RCI_NTE_1,"
                + " CASE WHEN R.RCI_DBL IS NULL THEN 'ACTIU' ELSE 'BLOQUEJAT' END, R.RCI_NDID,"
                + " (SELECT MAX(CRC_CIP) FROM SICTBCRC C WHERE C.RCI_NIC = R.RCI_NIC),"
                + " (SELECT MAX(NAS_NASS) FROM SICTBNCI N WHERE N.RCI_NIC = R.RCI_NIC AND N.NCI_DBL IS NULL),"
                + " TO_CHAR(R.RCI_DBL,'DD/MM/YYYY'), R.RCI_UBL"
                + " FROM SICTBRCI R WHERE R.RCI_NIC = ?");
        ps.setBigDecimal(1, c.getNumber(1));
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            for (int i = 1; i <= 8; i++) {
                c.setOut(i + 2, rs.getString(i));
            }
            String dataBloqueig = rs.getString(9);
            c.setOut(11, dataBloqueig == null ? "" : "Ciutada bloquejat el " + dataBloqueig + " per " + rs.getString(10));
            String pre = SICPK010.postIts(c.getConnection(), c.getNumber(1).toPlainString(), "P");
            c.setOut(12, "0".equals(pre) ? "" : "Aquest pacient es visitar\u00e0 a l'ICAM despr\u00e9s del proper comunicat de  " + pre + " ");
            c.setOut(13, valor(c, "SELECT 'Incapacitat Permanent<BR>' || V1.VTM_CON || '<BR>' || TO_CHAR(S.SIP_DIV, 'DD-MM-YYYY')"
                    + " || CASE WHEN V1.VTM_CON = 'Aprovat' THEN '<BR>' || V2.VTM_CON END FROM SICTBSIP S"
                    + " JOIN SICTBVTM V1 ON V1.MTT_CMTT = 'RSL' AND V1.VTM_CVT = S.SIP_RES JOIN SICTBVTM V2 ON V2.MTT_CMTT = 'VGRPRES'"
                    + " AND V2.VTM_CVT = S.SIP_GRAU WHERE S.RCI_NIC = ? AND TRUNC(S.SIP_DIV) <= TRUNC(SYSDATE) AND S.SIP_DFV IS NULL"
                    + " ORDER BY S.SIP_DIV DESC FETCH FIRST 1 ROWS ONLY", 1, "Incapacitat Permanent <BR> No Consta"));
            c.setOut(14, "");
            c.setOut(15, valor(c, "SELECT CASE WHEN COUNT(DISTINCT EIT_CTC) = 0 THEN 'Actualment no hi ha episodis d''IT oberts de cap tipus de conting\u00e8ncia'"
                    + " ELSE 'Actualment t\u00e9 un proc\u00e9s d''IT obert per Conting\u00e8ncia  ' || CASE WHEN COUNT(DISTINCT EIT_CTC) = 2"
                    + " THEN 'Comuna/Laboral' WHEN MAX(EIT_CTC) = 'C' THEN 'Comuna' ELSE 'Laboral' END END FROM SICTBEIT"
                    + " WHERE EIT_CSAD = 'O' AND EIT_CTC IN ('C', 'L') AND (RCI_NIC = ? OR RCI_NIC IN (SELECT RCI_NIC_NIC FROM SICTBNIC WHERE RCI_NIC = ?))", 2, null));
            c.setOut(16, "");
            c.setOut(17, dataBloqueig);
            c.setOut(18, rs.getString(10));
        }
        rs.close();
        ps.close();
    }

    /** The first column of the first row of sql with the NIC bound "vegades" times, or perDefecte when there is no row. */
    private static String valor(ProcCall c, String sql, int vegades, String perDefecte) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        for (int i = 1; i <= vegades; i++) {
            ps.setBigDecimal(i, c.getNumber(1));
        }
        ResultSet rs = ps.executeQuery();
        String v = rs.next() ? rs.getString(1) : perDefecte;
        rs.close();
        ps.close();
        return v;
    }

    /** SQL function obtenir_vtm_v01(meta-table, code, 0): the description of the code in SICTBVTM, or null. */
    public static String obtenirVtmV01(java.sql.Connection conn, String taula, String codi, java.math.BigDecimal opcio) throws SQLException {
        PreparedStatement ps = conn.prepareStatement("SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = ? AND VTM_CVT = ?");
        ps.setString(1, taula);
        ps.setString(2, codi);
        ResultSet rs = ps.executeQuery();
        String desc = rs.next() ? rs.getString(1) : null;
        rs.close();
        ps.close();
        return desc;
    }
}
