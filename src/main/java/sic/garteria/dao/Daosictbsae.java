/*
 * Reads and maintains SICTBSAE rows, each identified by EIT_NSRE together with SAE_NSRE. The
 * select builds its WHERE clause from whether SAE_NSRE is given. Every write goes through
 * executar, which binds a String array in order, and buit turns blank strings into SQL null so the
 * INSERT's NVL defaults can apply. Statements are closed in tancar on every path, while the
 * Connection and any commit stay with the caller.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbsae;

/**
 * Administrative situations of an episode (SICTBSAE): one row per change of situation.
 */
public class Daosictbsae extends DaoTabla {

    public static Logger icamLog = Logger.getLogger(Daosictbsae.class);

    /**
     * The select list ends with a space so the WHERE clause can be appended directly. SAE_DSAD
     * comes back as DD/MM/YYYY HH24:MI:SS text.
     */
    private static final String CAMPS = "SELECT EIT_NSRE, SAE_CSAD, TO_CHAR(SAE_DSAD,'DD/MM/YYYY HH24:MI:SS') SAE_DSAD,"
        + " SAE_CUS_A, SAE_CMSA, SAE_NSRE FROM SICTBSAE ";

    /** Rows of the episode; only the one with that SAE_NSRE when it is given. */
    public Vector selectsictbsae(Connection conn, Atsictbsae sae) throws DAOExeption {
        Vector vecResult = new Vector();
        // Example: EIT_NSRE 7 with a blank SAE_NSRE lists every row of 7 ordered by SAE_NSRE. With
        // SAE_NSRE 3 a second placeholder is added, and only the row numbered 3 comes back, or an
        // empty Vector.
        boolean ambNsre = !"".equals(sae.getStrsae_nsre());
        String sql = CAMPS + "WHERE EIT_NSRE = ?" + (ambNsre ? " AND SAE_NSRE = ?" : "") + " ORDER BY SAE_NSRE";
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, sae.getStreit_nsre());
            // Bound only when the SQL has the second placeholder, which keeps index 2 in step with
            // the built string.
            if (ambNsre) stmt.setString(2, sae.getStrsae_nsre());
            rs = stmt.executeQuery();
            while (rs.next()) {
                Atsictbsae r = new Atsictbsae();
                r.setStreit_nsre(rs.getString("EIT_NSRE"));
                r.setStrsae_csad(rs.getString("SAE_CSAD"));
                r.setStrsae_dsad(rs.getString("SAE_DSAD"));
                r.setStrsae_cus_a(rs.getString("SAE_CUS_A"));
                r.setStrsae_cmsa(rs.getString("SAE_CMSA"));
                r.setStrsae_nsre(rs.getString("SAE_NSRE"));
                vecResult.addElement(r);
            }
            return vecResult;
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage() + sql, se.getErrorCode());
        } finally {
            tancar(rs, stmt);
        }
    }

    /** A new row; SAE_NSRE is the next of the episode when not given, the date now when not given. */
    public void insertsictbsae(Connection conn, Atsictbsae sae) throws DAOExeption {
        // The database fills both defaults. A null date becomes SYSDATE, and a null SAE_NSRE
        // becomes MAX+1 for that episode: existing rows 1, 2 and 5 give 6, and the first row of an
        // episode gets 1 because NVL turns the empty MAX into 0.
        String sql = "INSERT INTO SICTBSAE (EIT_NSRE, SAE_CSAD, SAE_DSAD, SAE_CUS_A, SAE_CMSA, SAE_NSRE) VALUES (?, ?,"
            + " NVL(TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'), SYSDATE), ?, ?,"
            + " NVL(?, (SELECT NVL(MAX(SAE_NSRE),0)+1 FROM SICTBSAE WHERE EIT_NSRE = ?)))";
        // Seven values for seven placeholders. EIT_NSRE appears twice, first for the inserted
        // column and last for the subquery's filter.
        executar(conn, sql, new String[] {sae.getStreit_nsre(), sae.getStrsae_csad(), buit(sae.getStrsae_dsad()),
            sae.getStrsae_cus_a(), sae.getStrsae_cmsa(), buit(sae.getStrsae_nsre()), sae.getStreit_nsre()});
    }

    /**
     * Only SAE_CSAD, SAE_CUS_A and SAE_CMSA change, and SAE_DSAD keeps its stored value. An
     * unmatched key updates nothing and raises no error.
     */
    public void updatesictbsae(Connection conn, Atsictbsae sae) throws DAOExeption {
        String sql = "UPDATE SICTBSAE SET SAE_CSAD = ?, SAE_CUS_A = ?, SAE_CMSA = ? WHERE EIT_NSRE = ? AND SAE_NSRE = ?";
        executar(conn, sql, new String[] {sae.getStrsae_csad(), sae.getStrsae_cus_a(), sae.getStrsae_cmsa(),
            sae.getStreit_nsre(), sae.getStrsae_nsre()});
    }

    /**
     * Removes the single row named by the full key; the other bean fields are not used.
     */
    public void deletesictbsae(Connection conn, Atsictbsae sae) throws DAOExeption {
        executar(conn, "DELETE FROM SICTBSAE WHERE EIT_NSRE = ? AND SAE_NSRE = ?",
            new String[] {sae.getStreit_nsre(), sae.getStrsae_nsre()});
    }

    /**
     * A blank becomes null so SQL NVL defaults apply; any other value passes unchanged.
     */
    private static String buit(String s) {
        return "".equals(s) ? null : s;
    }

    /**
     * valors[i] goes to placeholder i+1, so the array must follow placeholder order and match
     * their count exactly.
     */
    private void executar(Connection conn, String sql, String[] valors) throws DAOExeption {
        PreparedStatement stmt = null;
        try {
            stmt = conn.prepareStatement(sql);
            for (int i = 0; i < valors.length; i++) stmt.setString(i + 1, valors[i]);
            stmt.executeUpdate();
        } catch (SQLException se) {
            log.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } finally {
            tancar(null, stmt);
        }
    }

    /**
     * Each close has its own try, so a failing ResultSet close still lets the statement close;
     * errors are only logged.
     */
    private static void tancar(ResultSet rs, PreparedStatement stmt) {
        try { if (rs != null) rs.close(); } catch (SQLException e) { icamLog.error(e.getMessage(), e); }
        try { if (stmt != null) stmt.close(); } catch (SQLException e) { icamLog.error(e.getMessage(), e); }
    }
}
