/*
 * Wraps one administrative-situation row for a comunicat. inserir writes that row through the
 * inherited insertsictbsac. SituacioActual uses the row's EIT_NSRE and CEI_NSRE as keys to read
 * back the newest stored situation. Both methods take the connection from
 * ConnectionDispenserThread and never close it.
 */
package iit;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

import sic.garteria.at.Atsictbsac;
import sic.garteria.dao.Daosictbsac;

/**
 * Administrative situation of one comunicat (SICTBSAC): the current one and new ones.
 */
public class SituacioAdmComunicat extends Daosictbsac {

	/**
	 * Serves as the data for inserir and the key source for SituacioActual, which reads only its
	 * EIT_NSRE and CEI_NSRE.
	 */
	private Atsictbsac sac;

	public static Logger icamLog = Logger.getLogger(SituacioAdmComunicat.class);

	public SituacioAdmComunicat(Atsictbsac _sac) {
		sac = _sac;
	}

	public Atsictbsac getAt() {
		return sac;
	}

	public void inserir() throws Exception {
		icamLog.debug("[SituacioAdmComunicat.inserir] inici");
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// The connection is not closed here.
			super.insertsictbsac(conn, sac);
		} catch (SQLException se) {
			icamLog.error("[SituacioAdmComunicat.inserir] SQLException: " + se.getMessage(), se);
			// Only the driver message is kept. The SQLException is not chained as the cause, so
			// the stack trace survives only in the log line above.
			throw new Exception("no es pot executar la comanda : " + se.getMessage());
		}
		icamLog.debug("[SituacioAdmComunicat.inserir] fi");
	}

	/**
	 * The latest situation of the comunicat (highest SAC_NSRE), or an empty row when it has none.
	 */
	public Atsictbsac SituacioActual() throws Exception {
		icamLog.debug("[SituacioAdmComunicat.SituacioActual] inici");
		String strSQL = "SELECT EIT_NSRE, CEI_NSRE, SAC_NSRE, SAC_CSAD_C, SAC_CMSA, SAC_CUS_A,"
				+ " TO_CHAR(SAC_DSAD,'DD/MM/YYYY HH24:MI:SS') SAC_DSAD FROM SICTBSAC"
				+ " WHERE EIT_NSRE = ? AND CEI_NSRE = ? ORDER BY SAC_NSRE DESC";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		// Created before the query, so when no row matches, the caller gets a new Atsictbsac on
		// which no setter was called.
		Atsictbsac aux = new Atsictbsac();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			stmt = conn.prepareStatement(strSQL);
			stmt.setString(1, sac.getStreit_nsre());
			stmt.setString(2, sac.getStrcei_nsre());
			rs = stmt.executeQuery();
			if (rs.next()) {
				aux.setStreit_nsre(rs.getString("EIT_NSRE"));
				aux.setStrcei_nsre(rs.getString("CEI_NSRE"));
				aux.setStrsac_nsre(rs.getString("SAC_NSRE"));
				aux.setStrsac_csad_c(rs.getString("SAC_CSAD_C"));
				aux.setStrsac_cmsa(rs.getString("SAC_CMSA"));
				aux.setStrsac_cus_a(rs.getString("SAC_CUS_A"));
				aux.setStrsac_dsad(rs.getString("SAC_DSAD"));
			}
		} catch (SQLException ex) {
			icamLog.error("[SituacioAdmComunicat.SituacioActual] Exception: " + ex.getMessage(), ex);
			// The exception message is the SQL text, not the driver message.
			throw new Exception(strSQL);
		} finally {
			// Closes the result set before the statement and swallows close failures, so they
			// cannot replace the exception already being thrown.
			try { if (rs != null) rs.close(); } catch (Exception e) { }
			try { if (stmt != null) stmt.close(); } catch (Exception e) { }
		}
		icamLog.debug("[SituacioAdmComunicat.SituacioActual] fi");
		return aux;
	}
}
