package es.caltelix.icam.garteria.actualitzaCiutada.negoci;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rci.ciutadans.CiutadaRCA;
import rci.ciutadans.vo.CiudadanoVo;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.RecuperacioCiutRcaException;

/**
 * Cua de ciutadans a contrastar amb l'RCA (taula SICTBRCA): el registre d'una comunicacio hi
 * deixa el NIC i l'organitzacio que l'ha enregistrat; el proces batch cerca a l'RCA cada ciutada
 * pendent pel seu CIP i marca el registre com a trobat (F) o no trobat (E).
 */
public class ActualitzaCiutadaMgr {

	public transient IcamLogger icamLog = IcamLogger.getInstance(ActualitzaCiutadaMgr.class);

	/** Deixa el ciutada pendent de contrastar a l'RCA, si no ho estava ja. */
	public void guardarNicRca(Connection conn, String nic, String coeit) throws SQLException {
		icamLog.debug("[ActualitzaCiutadaMgr.guardarNicRca] nic " + nic + " coeit " + coeit);
		PreparedStatement ps = conn.prepareStatement("INSERT INTO SICTBRCA (RCI_NIC, OEIT_COEIT, RCA_DAL, RCA_EST) "
				+ "SELECT ?, ?, SYSDATE, 'P' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM SICTBRCA WHERE RCI_NIC = ? AND RCA_EST = 'P')");
		try {
			ps.setString(1, nic);
			ps.setString(2, coeit);
			ps.setString(3, nic);
			ps.executeUpdate();
		} finally {
			ps.close();
		}
	}

	/**
	 * Contrasta amb l'RCA els ciutadans pendents. Retorna true si no s'ha pogut connectar amb
	 * l'RCA (els pendents que queden es tornaran a provar al proper proces).
	 */
	public boolean processaCiutadansRca() {
		icamLog.debug("[ActualitzaCiutadaMgr.processaCiutadansRca] inici");
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			List pendents = new ArrayList();
			PreparedStatement ps = conn.prepareStatement("SELECT A.RCI_NIC, (SELECT MAX(C.CRC_CIP) FROM SICTBCRC C WHERE C.RCI_NIC = A.RCI_NIC "
					+ "AND C.CRC_DENR = (SELECT MAX(C2.CRC_DENR) FROM SICTBCRC C2 WHERE C2.RCI_NIC = A.RCI_NIC)) CRC_CIP "
					+ "FROM SICTBRCA A WHERE A.RCA_EST = 'P' ORDER BY A.RCA_DAL");
			try {
				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					pendents.add(new String[] { rs.getString(1), rs.getString(2) });
				}
			} finally {
				ps.close();
			}
			// CiutadaRCA tanca la connexio del fil en acabar cada cerca: cada estat s'escriu i es
			// confirma amb la connexio que es torna a obtenir.
			for (int i = 0; i < pendents.size(); i++) {
				String[] p = (String[]) pendents.get(i);
				String estat = "E";
				if (p[1] != null) {
					CiudadanoVo cvo = new CiudadanoVo();
					cvo.setNicCiutada(Integer.parseInt(p[0]));
					cvo.setCipCiutada(p[1]);
					try {
						LinkedList trobats = new CiutadaRCA().recercaCiutada(cvo);
						estat = trobats.size() == 1 ? "F" : "E";
					} catch (RecuperacioCiutRcaException e) {
						icamLog.error("[ActualitzaCiutadaMgr.processaCiutadansRca] nic " + p[0] + ": " + e.getCodigosErrorRcaStr());
					} catch (IcamGlobalException e) {
						icamLog.error("[ActualitzaCiutadaMgr.processaCiutadansRca] Error connectant amb RCA: " + e.getMessage());
						return true;
					}
				}
				conn = ConnectionDispenserThread.getConnection();
				PreparedStatement upd = conn.prepareStatement("UPDATE SICTBRCA SET RCA_EST = ?, RCA_DPR = SYSDATE WHERE RCI_NIC = ? AND RCA_EST = 'P'");
				try {
					upd.setString(1, estat);
					upd.setString(2, p[0]);
					upd.executeUpdate();
				} finally {
					upd.close();
				}
				conn.commit();
			}
		} catch (Exception e) {
			icamLog.error("[ActualitzaCiutadaMgr.processaCiutadansRca] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[ActualitzaCiutadaMgr.processaCiutadansRca] fi");
		return false;
	}
}
