/*
 * STAND-IN for the PL/SQL package GEAPK900: searches of a petitioner's expedients (with paging and
 * the total count) and of an expedient's documents, on the stand-in tables GEATBEXP, SICTBRCI,
 * STRTBCPR, GEATBDEX and SICTBVTM.
 */
package standin.plsql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import standin.db.ProcCall;

public class GEAPK900 {

    /**
     * RECERCA_EXP_PET_ADMIN(petitioner, entity, province, petitioner's expedient, date from, date to, centre,
     * agenda, expedient, order, page, rows per page, count "S", OUT total, OUT cursor, OUT query, OUT error).
     * The entity is the expedient's requesting entity (EPE_CEP), the province that entity's (STRTBEPE.EPE_CPR),
     * the agenda one of the expedient's programmed activities (SICTBAPE -> SICTBAPR.AGE_CAGE).
     */
    public static void RECERCA_EXP_PET_ADMIN(ProcCall c) throws SQLException {
        String from = " FROM GEATBEXP EXP JOIN SICTBRCI RCI ON RCI.RCI_NIC = EXP.RCI_NIC LEFT JOIN STRTBCPR CPR ON CPR.CPR_CPRO = EXP.CPR_CPRO"
                + " WHERE NVL(EXP.EXP_IBA, 'N') = 'N'";
        String[] filtres = { "EXP.PTE_CPE = ?", "EXP.EPE_CEP = ?", "EXP.EPE_CEP IN (SELECT TO_CHAR(EPE_CEP) FROM STRTBEPE WHERE EPE_CPR = ?)",
                "EXP.EXP_NEXP = ?", null, null, "EXP.CEN_CCE = ?", "TO_CHAR(EXP.EXP_NEX) IN (SELECT TO_CHAR(APE.EXP_NEX) FROM SICTBAPE APE"
                + " JOIN SICTBAPR APR ON APR.APR_NIAP = APE.APR_NIAP WHERE APR.AGE_CAGE = ?)", "EXP.EXP_NEX = ?" };
        List valors = new ArrayList();
        for (int i = 0; i < filtres.length; i++) {
            if (filtres[i] != null && c.getString(i + 1) != null && c.getString(i + 1).length() > 0) {
                from += " AND " + filtres[i];
                valors.add(c.getString(i + 1));
            }
        }
        if (c.getString(5) != null && c.getString(5).length() > 0) { from += " AND EXP.EXP_DAL >= TO_DATE(?, 'DD/MM/YYYY')"; valors.add(c.getString(5)); }
        if (c.getString(6) != null && c.getString(6).length() > 0) { from += " AND EXP.EXP_DAL < TO_DATE(?, 'DD/MM/YYYY') + 1"; valors.add(c.getString(6)); }
        int pagina = c.getNumber(11) == null ? 0 : c.getNumber(11).intValue();
        int files = c.getNumber(12) == null ? 10 : c.getNumber(12).intValue();
        String total = "-1";
        if ("S".equals(c.getString(13))) {
            PreparedStatement ps = preparar(c, "SELECT COUNT(*)" + from, valors);
            ResultSet rs = ps.executeQuery();
            rs.next();
            total = rs.getString(1);
            rs.close();
            ps.close();
        }
        String consulta = "SELECT NVL(EXP.EXP_NEXP, ' ') EXPEDIENT_PETICIONARI, CPR.CPR_DPRO DESCRIPCIO_PROCEDIMENT,"
                + " TO_CHAR(EXP.EXP_DAL, 'DD/MM/YYYY') CITACIO, RCI.RCI_NDID DNI,"
                + " (SELECT MAX(CRC.CRC_CIP) FROM SICTBCRC CRC WHERE CRC.RCI_NIC = RCI.RCI_NIC) CIP,"
                + " RCI.RCI_NPE || ' ' || RCI.RCI_PCG || ' ' || RCI.RCI_SCG NOM_COGNOMS, EXP.EXP_NEX EXPEDIENT,"
                + " (SELECT MAX(NAS.NAS_NASS) FROM SICTBNCI NAS WHERE NAS.RCI_NIC = RCI.RCI_NIC AND NAS.NCI_DBL IS NULL) NASS,"
                + " EXP.CPR_CPRO PROCEDIMENT, EXP.EXP_CMR METGE_RESPONSABLE, EXP.EXP_UFP USUARI_PUJAT,"
                + " TO_CHAR(EXP.EXP_DFP, 'DD/MM/YYYY') INDICADOR_PUJAT, EXP.EXP_IEST ESTAT_EXP" + from
                + ("P".equals(c.getString(10)) ? " ORDER BY EXP.EXP_NEXP" : " ORDER BY EXP.EXP_NEX")
                + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY";
        valors.add(Integer.valueOf(pagina * files));
        valors.add(Integer.valueOf(files));
        c.setOut(14, total);
        c.setOut(15, preparar(c, consulta, valors).executeQuery());
        c.setOut(16, consulta);
        c.setOut(17, "0");
    }

    /** RECERCA_DOCUMENTS_EXP(expedient, OUT cursor, OUT error): its documents with the description of their type. */
    public static void RECERCA_DOCUMENTS_EXP(ProcCall c) throws SQLException {
        List valors = new ArrayList();
        valors.add(c.getString(1));
        c.setOut(2, preparar(c, "SELECT DEX.DEX_CDO, DEX.DEX_DDO, DEX.DEX_NDO, NVL(VTM.VTM_CON, DEX.DEX_TDO) VTM_CON, DEX.DEX_USA,"
                + " DEX.DOC_NSRE, DEX.EXP_NEX, DEX.DEX_IEST FROM GEATBDEX DEX"
                + " LEFT JOIN SICTBVTM VTM ON VTM.MTT_CMTT = 'TDOC' AND VTM.VTM_CVT = DEX.DEX_TDO"
                + " WHERE DEX.EXP_NEX = ? ORDER BY DEX.DEX_CDO", valors).executeQuery());
        c.setOut(3, "0");
    }

    private static PreparedStatement preparar(ProcCall c, String sql, List valors) throws SQLException {
        PreparedStatement ps = c.getConnection().prepareStatement(sql);
        for (int i = 0; i < valors.size(); i++) {
            ps.setObject(i + 1, valors.get(i));
        }
        return ps;
    }
}
