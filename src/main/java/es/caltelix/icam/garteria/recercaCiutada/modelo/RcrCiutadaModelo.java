/*
 * Runs the local citizen search on SICTBRCI. buscaCiutadanos builds a WHERE clause from whichever
 * criteria are not empty, and binds their values in the same order. consulta executes the query
 * and turns each row into a CiutadaVo. buscaCiutada, also reached through recuperaCiutada,
 * requires exactly one match. recuperaCiutadaPerNic reuses the same SELECT keyed by NIC, and SQL
 * errors become IcamModelException.
 */
package es.caltelix.icam.garteria.recercaCiutada.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.RcrCiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.exceptions.MultipleRegistrosException;
import es.caltelix.icam.garteria.recercaCiutada.exceptions.NoRegistrosException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Local citizen search on SICTBRCI, with the current CIP/NIA (SICTBCRC, latest CRC_DENR) and
 * the current NASS (SICTBNCI without NCI_DBL). The criteria given (CIP, NASS, document) must all
 * match.
 */
public class RcrCiutadaModelo {

    public transient IcamLogger icamLog = IcamLogger.getInstance(RcrCiutadaModelo.class);

    /**
     * The text already ends in a WHERE clause that drops rows with an RCI_DBL, so callers only
     * append AND conditions. For CIP and NIA, rows dated d1 < d2 give the values of the d2 row.
     */
    private static final String SELECT = "SELECT R.RCI_NIC, R.RCI_NPE, R.RCI_PCG, R.RCI_SCG, R.RCI_SEXE, "
            + "TO_CHAR(R.RCI_DNA,'DD/MM/YYYY') RCI_DNA, R.RCI_NTE_1, R.RCI_TDI, R.RCI_NDID, R.RCI_CUP_ASS, R.RCI_CUP_ADO, "
            + "(SELECT MAX(C.CRC_CIP) FROM SICTBCRC C WHERE C.RCI_NIC = R.RCI_NIC AND C.CRC_DENR = "
            + "(SELECT MAX(C2.CRC_DENR) FROM SICTBCRC C2 WHERE C2.RCI_NIC = R.RCI_NIC)) CRC_CIP, "
            + "(SELECT MAX(C.CRC_NIA) FROM SICTBCRC C WHERE C.RCI_NIC = R.RCI_NIC AND C.CRC_DENR = "
            + "(SELECT MAX(C2.CRC_DENR) FROM SICTBCRC C2 WHERE C2.RCI_NIC = R.RCI_NIC)) CRC_NIA, "
            + "(SELECT MAX(N.NAS_NASS) FROM SICTBNCI N WHERE N.RCI_NIC = R.RCI_NIC AND N.NCI_DBL IS NULL) NAS_NASS "
            + "FROM SICTBRCI R WHERE R.RCI_DBL IS NULL";

    /** The citizen with that NIC, or null when there is none. */
    public CiutadaVo recuperaCiutadaPerNic(String rciNic) throws IcamModelException {
        // A NIC that einesFormat.Nvl turns into an empty string returns null without running any
        // query.
        if ("".equals(einesFormat.Nvl(rciNic))) {
            return null;
        }
        List params = new ArrayList();
        params.add(rciNic);
        LinkedList llista = consulta(SELECT + " AND R.RCI_NIC = ?", params);
        // If more than one row matched, only the first in the list is returned.
        return llista.isEmpty() ? null : (CiutadaVo) llista.getFirst();
    }

    /** Every citizen matching all the criteria given; no criterion gives an empty list. */
    public LinkedList buscaCiutadanos(RcrCiutadaVo recercaObjectVo) throws IcamModelException {
        StringBuffer sql = new StringBuffer(SELECT);
        List params = new ArrayList();
        String cip = einesFormat.Nvl(recercaObjectVo.getCipCiutada());
        String nass = einesFormat.Nvl(recercaObjectVo.getNassCiutada());
        String ndid = einesFormat.Nvl(recercaObjectVo.getNumeroDocument());
        String tdi = einesFormat.Nvl(recercaObjectVo.getTipusDocument());
        if (!"".equals(cip)) {
            // Matches the CIP in any SICTBCRC row of the citizen, not only the latest. The
            // parameter is upper-cased, so "ab12" finds a stored "AB12".
            sql.append(" AND R.RCI_NIC IN (SELECT C.RCI_NIC FROM SICTBCRC C WHERE C.CRC_CIP = UPPER(?))");
            params.add(cip);
        }
        if (!"".equals(nass)) {
            // An exact NASS match, counted only on rows without NCI_DBL.
            sql.append(" AND R.RCI_NIC IN (SELECT N.RCI_NIC FROM SICTBNCI N WHERE N.NAS_NASS = ? AND N.NCI_DBL IS NULL)");
            params.add(nass);
        }
        if (!"".equals(ndid)) {
            // Both sides are upper-cased, so the document number match ignores case.
            sql.append(" AND UPPER(R.RCI_NDID) = UPPER(?)");
            params.add(ndid);
            // The type narrows only a document search; a type given alone adds nothing.
            if (!"".equals(tdi)) {
                sql.append(" AND R.RCI_TDI = ?");
                params.add(tdi);
            }
        }
        // No usable criterion means no query; for example, a document type alone leaves params
        // empty and yields an empty list.
        if (params.isEmpty()) {
            return new LinkedList();
        }
        return consulta(sql.append(" ORDER BY R.RCI_NIC").toString(), params);
    }

    /** The only citizen matching the criteria. */
    public CiutadaVo buscaCiutada(RcrCiutadaVo recercaObjectVo)
            throws MultipleRegistrosException, NoRegistrosException, IcamModelException {
        LinkedList llista = buscaCiutadanos(recercaObjectVo);
        // An empty list, including the no-criteria case, raises NoRegistrosException. Three
        // matches would instead raise MultipleRegistrosException saying "S'han trobat 3
        // ciutadans".
        if (llista.isEmpty()) {
            throw new NoRegistrosException("No s'ha trobat cap ciutada", "error.RcrCiutada.noRegistros");
        }
        if (llista.size() > 1) {
            throw new MultipleRegistrosException("S'han trobat " + llista.size() + " ciutadans", "error.RcrCiutada.multiplesRegistros");
        }
        return (CiutadaVo) llista.getFirst();
    }

    /**
     * Delegates to buscaCiutada unchanged, just as llistatCiutada delegates to buscaCiutadanos.
     */
    public CiutadaVo recuperaCiutada(RcrCiutadaVo recercaObjectVo)
            throws MultipleRegistrosException, NoRegistrosException, IcamModelException {
        return buscaCiutada(recercaObjectVo);
    }

    public LinkedList llistatCiutada(RcrCiutadaVo recercaObjectVo) throws IcamModelException {
        return buscaCiutadanos(recercaObjectVo);
    }

    private LinkedList consulta(String sql, List params) throws IcamModelException {
        LinkedList llista = new LinkedList();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Only the ResultSet and the statement are closed below; the connection obtained here
            // is not.
            Connection conn = ConnectionDispenserThread.getConnection();
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < params.size(); i++) {
                // Placeholders are bound from 1 upward in list order, so each appended condition
                // must add its value to params in the order its ? appears in the SQL.
                ps.setString(i + 1, (String) params.get(i));
            }
            rs = ps.executeQuery();
            while (rs.next()) {
                CiutadaVo vo = new CiutadaVo();
                vo.setNic(rs.getString("RCI_NIC"));
                vo.setNom(rs.getString("RCI_NPE"));
                vo.setPrimerCognom(rs.getString("RCI_PCG"));
                vo.setSegonCognom(rs.getString("RCI_SCG"));
                vo.setSexo(rs.getString("RCI_SEXE"));
                vo.setDataNaixement(rs.getString("RCI_DNA"));
                vo.setTelefono(rs.getString("RCI_NTE_1"));
                vo.setCodiTipoDocumentoIdentif(rs.getString("RCI_TDI"));
                vo.setTipoDocumentoIdentif(rs.getString("RCI_TDI"));
                vo.setNumeroDocumentoIdentif(rs.getString("RCI_NDID"));
                vo.setCUP_ASS(rs.getString("RCI_CUP_ASS"));
                vo.setCUP_ADO(rs.getString("RCI_CUP_ADO"));
                vo.setCip(rs.getString("CRC_CIP"));
                vo.setNia(rs.getString("CRC_NIA"));
                vo.setNass(rs.getString("NAS_NASS"));
                llista.add(vo);
            }
        } catch (SQLException e) {
            icamLog.error("[RcrCiutadaModelo.consulta] " + e.getMessage(), e);
            // The message and SQLState go out with the key error.RcrCiutada.consulta; the
            // SQLException itself is only logged just above, not passed on.
            throw new IcamModelException(e.getMessage(), e.getSQLState(), "error.RcrCiutada.consulta");
        } finally {
            // Close failures are swallowed so they cannot replace the list being returned or the
            // exception already thrown.
            try { if (rs != null) rs.close(); } catch (SQLException e) { }
            try { if (ps != null) ps.close(); } catch (SQLException e) { }
        }
        icamLog.debug("[RcrCiutadaModelo.consulta] " + llista.size() + " ciutadans");
        return llista;
    }
}
