/*
 * Reads and writes SICTBSLC rows through the Daosictbslc superclass and runs lookups on related
 * tables. Each instance holds one Atsictbslc. getCRAADescripcio, getCMTDescripcio and getEmpresa
 * take their key from it; cercar and validar replace it with the stored row or null; inserir,
 * actualitzar and esborrar hand it to the superclass. cercarSituacioLaboral and
 * existeixCorrespondenciaAmbSingularitatImpres take the NIC from their argument instead and ignore
 * the held object. Each database method gets its connection from
 * ConnectionDispenserThread.getConnection() and does not close it, and SQL failures are logged and
 * rethrown as a plain Exception.
 */
package gea.rci;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.gea.at.Atsictbslc;
import gea.sic.garteria.at.Atsictbrci;
import gea.sic.garteria.dao.Daosictbslc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

public class SituacioLaboral  extends Daosictbslc{

	// //////////////////////////////////////////////////////////////////////
	// declaracio d'atributs
	// //////////////////////////////////////////////////////////////////////

	/**
	 * Objecte que defineix l'atribut
	 */
	private Atsictbslc slc;

	/**
	 * logger
	 */
	private static IcamLogger icamLog = IcamLogger.getInstance(SituacioLaboral.class);

	// //////////////////////////////////////////////////////////////////////
	// declaracio de metodes
	// //////////////////////////////////////////////////////////////////////

	/**
	 * Constructor
	 *
	 */
	public SituacioLaboral() {
		// Leaves the held object null. getCRAADescripcio, getCMTDescripcio and getEmpresa call its
		// getters directly, so they need setAT or the other constructor first.
		slc = null;
	}

	/**
	 * Constructor
	 *
	 */
	public SituacioLaboral(Atsictbslc slc_) {
		slc = slc_;
	}

	/**
	 * Obtenir el AtributObject
	 *
	 */
	public Atsictbslc getAT() {
		return slc;
	}

	/**
	 * Establir el AtributObject
	 *
	 */
	public void setAT(Atsictbslc newslc) {
		// The reference is stored as given, so changes the caller later makes to that object are
		// seen by the next lookup or write.
		slc = newslc;
	}

	/**
	 * Recupera l'objecte de la base de dades
	 *
	 * @exception Exception
	 */
	public Vector cercarSituacioLaboral(Atsictbrci rci) throws Exception {
		icamLog.debug("[SituacioLaboral.cercarSituacioLaboral] inici");
		
		Vector vect = null;
		String strSQL = null;
		ResultSet rs = null;
		Statement stmt = null;

		try {
			// The always-true "1 = 1" lets the NIC filter be appended with AND or left off. With
			// an empty NIC no filter is added and every SICTBSLC row is returned.
			strSQL = " SELECT RCI_NIC, SLC_CRAA, SLC_NSIP, SLC_CTC, SLC_CSL,  SLC_DLTR, SLC_CGC, EMP_NSRE, MUT_CMT " +
					" FROM SICTBSLC WHERE 1 = 1 ";

			// This tests length rather than null, and calling length() on a null NIC throws a
			// NullPointerException. Prebloqueos.cercarPrebloqueigBloqueig instead filters whenever
			// the NIC is non-null.
			if (rci.getStrrci_nic().length() > 0)
				strSQL += " AND RCI_NIC = ?";

			icamLog.debug("[SituacioLaboral.cercarSituacioLaboral] strSQL: " + strSQL.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
			PreparedStatement ps = conn.prepareStatement(strSQL);
			// stmt refers to the same object as ps, so the finally block can close it as a
			// Statement.
			stmt = ps;
			// The same test is repeated so that parameter 1 is bound only when its placeholder was
			// appended to the SQL.
			if (rci.getStrrci_nic().length() > 0)
				ps.setString(1, rci.getStrrci_nic());
			rs = ps.executeQuery();
			vect = new Vector();

			Hashtable ht = null;

			while (rs.next()) {
				ht = new Hashtable();
				// Keys are lower-case here, unlike the upper-case keys of
				// Prebloqueos.cercarPrebloqueigBloqueig. Hashtable rejects null values, so a
				// null column is put as an empty string.
				ht.put("rci_nic", Util.Nvl(rs.getString("RCI_NIC")));
				ht.put("slc_craa", Util.Nvl(rs.getString("SLC_CRAA")));
				ht.put("slc_nsip", Util.Nvl(rs.getString("SLC_NSIP")));
				ht.put("slc_ctc", Util.Nvl(rs.getString("SLC_CTC")));
				ht.put("slc_csl", Util.Nvl(rs.getString("SLC_CSL")));
				ht.put("slc_dltr", Util.Nvl(rs.getString("SLC_DLTR")));
				ht.put("slc_cgc", Util.Nvl(rs.getString("SLC_CGC")));
				ht.put("emp_nsre", Util.Nvl(rs.getString("EMP_NSRE")));
				ht.put("mut_cmt", Util.Nvl(rs.getString("MUT_CMT")));

				vect.add(ht);
			}
			icamLog.debug("[SituacioLaboral.cercarSituacioLaboral] fi");

			return vect;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.cercarSituacioLaboral] SQLException: " + ex.getMessage(), ex);
			// The SQL text is added to the message so the caller can see which query failed. The
			// bound NIC value is not included.
			throw new Exception("no es pot executar la comanda: " + ex.getMessage() +
					" -- " + strSQL);
		} finally {
			// If the failure came before executeQuery, rs or stmt is still null and close()
			// throws. The catch logs that and still lets the second close and the original
			// exception go on.
			try { rs.close(); }
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.cercarSituacioLaboral] SQLException cerrando ResultSet: " + e.getMessage(), e);
			}
			try { stmt.close(); }
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.cercarSituacioLaboral] SQLException Statement: " + e.getMessage(), e);
			}
			rs = null;
			stmt = null;
		}
	}

	/**
	 * Obtenir la descripcio codi CRAA
	 * @return String
	 * @throws Exception
	 */
	public String getCRAADescripcio() throws Exception {
		icamLog.debug("[SituacioLaboral.getCRAADescripcio] inici");
		
		ResultSet rs = null;
		Statement stmt = null;

		try {
			// Looks up the text for the held object's SLC_CRAA among SICTBVTM rows whose MTT_CMTT
			// is 'CRA'.
			String strSQL = "SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT = 'CRA' AND VTM_CVT = ?";

			icamLog.debug("[SituacioLaboral.cercarSituacioLaboral] strSQL" + strSQL.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
			PreparedStatement ps = conn.prepareStatement(strSQL);
			stmt = ps;
			ps.setString(1, slc.getStrslc_craa());
			rs = ps.executeQuery();
			String resultado = "";

			// The boolean from next() is not tested. Only the first matching row's VTM_CON is
			// read, and any further rows are ignored.
			rs.next();
			resultado = rs.getString("VTM_CON").toString();

			icamLog.debug("[SituacioLaboral.getCRAADescripcio] fi");
			
			return resultado;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getCRAADescripcio] SQLException" + ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: " + ex.getMessage());
		} finally {
			try { rs.close(); }
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getCRAADescripcio] SQLException cerrando ResultSet" + e.getMessage(), e);
			}
			try { stmt.close(); }
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getCRAADescripcio] SQLException Statement" + e.getMessage(), e);
			}
			rs = null;
			stmt = null;
		}
	}

	/**
	 * Obtenir la descripcio codi CMT
	 * @return String
	 * @throws Exception
	 */
	public String getCMTDescripcio() throws Exception {
		icamLog.debug("[SituacioLaboral.getCMTDescripcio] inici");
		
		ResultSet rs = null;
		Statement stmt = null;

		try {
			// Keyed on the held object's MUT_CMT. The "1 = 1" changes nothing here, because the
			// filter is not optional.
			String strSQL = "SELECT MUT_DMUT FROM SICTBMUT WHERE 1 = 1 AND MUT_CMT = ?";

			icamLog.debug("[SituacioLaboral.getCMTDescripcio]" + strSQL.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
			PreparedStatement ps = conn.prepareStatement(strSQL);
			stmt = ps;
			ps.setString(1, slc.getStrmut_cmt());
			rs = ps.executeQuery();
			String resultado = "";

			// As in getCRAADescripcio, only the first row is read and the result of next() is not
			// tested.
			rs.next();

			resultado = rs.getString("MUT_DMUT").toString();
			icamLog.debug("[SituacioLaboral.getCMTDescripcio] fi");
			
			return resultado;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getCMTDescripcio] SQLException: " + ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: " + ex.getMessage());
		} finally {
			try { 
				rs.close(); 
			}
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getCMTDescripcio] SQLException cerrando ResultSet: " + e.getMessage(), e);
			}
			try { 
				stmt.close(); 
			}
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getCMTDescripcio] SQLException Statement: " + e.getMessage(), e);
			}
			rs = null;
			stmt = null;
		}
	}

	// ///////////////////////////////////////
	// consultas a otras tablas de la BD
	// ///////////////////////////////////////

	/**
	 * Obtenir la empresa
	 * @return Hashtable
	 * @throws Exception
	 */
	public Hashtable getEmpresa() throws Exception {
		icamLog.debug("[SituacioLaboral.getEmpresa] inici");
		
		ResultSet rs = null;
		Statement stmt = null;

		try {
			// Fetches the SICTBEMP row for the held object's EMP_NSRE; only the first row returned
			// is read.
			String strSQL = "SELECT EMP_NEM, EMP_CIF, EMP_NVI, EMP_CPR, EMP_CDP, EMP_CLO, EMP_CAE " +
				" FROM SICTBEMP WHERE 1 = 1 AND EMP_NSRE = ?";

			icamLog.debug("[SituacioLaboral.getEmpresa] strSQL: " + strSQL.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
			PreparedStatement ps = conn.prepareStatement(strSQL);
			stmt = ps;
			ps.setString(1, slc.getStremp_nsre());
			rs = ps.executeQuery();
			rs.next();
			// Keys are the upper-case column names. Values are put as returned, without the
			// Util.Nvl step used in cercarSituacioLaboral.
			Hashtable ht = new Hashtable();

			// EMP_NEM, EMP_CIF, EMP_NVI, EMP_CPR, EMP_CDP, EMP_CLO, EMP_CAE
			ht.put("EMP_NEM", rs.getString("EMP_NEM"));
			ht.put("EMP_CIF", rs.getString("EMP_CIF"));
			ht.put("EMP_NVI", rs.getString("EMP_NVI"));
			ht.put("EMP_CPR", rs.getString("EMP_CPR"));
			ht.put("EMP_CDP", rs.getString("EMP_CDP"));
			ht.put("EMP_CLO", rs.getString("EMP_CLO"));
			ht.put("EMP_CAE", rs.getString("EMP_CAE"));
			icamLog.debug("[SituacioLaboral.getEmpresa] fi");
			
			return ht;
		} catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getEmpresa] SQLException:" + ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: " + ex.getMessage());
		} finally {
			try { 
				rs.close(); 
			}
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getEmpresa] SQLException cerrando ResultSet:" + e.getMessage(), e);
			}
			try { 
				stmt.close(); 
			}
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getEmpresa] SQLException Statement:" + e.getMessage(), e);
			}
			
			rs = null;
			stmt = null;
		}
	}

	/**
	 * Valida si per a una SituacioLaboral existeix al menys una correspondencia amb singularitat i amb resposta
	 * impresa.
	 * @param atSlc Atsictbslc
	 * @return boolean
	 * @throws Exception
	 */
	public boolean existeixCorrespondenciaAmbSingularitatImpres(Atsictbslc atSlc) throws Exception {
		icamLog.debug("[SituacioLaboral.existeixCorrespondenciaAmbSingularitatImpres] inici");
		
		ResultSet rs = null;
		Statement stmt = null;

		try {
			StringBuffer sbSQL = new StringBuffer();

			// The SIC row must share SLC_CRAA and SLC_CSL with the SLC row, and EIT_NSRE and
			// CEI_NSRE with the CEI row. CEI and SLC must also share the NIC.
			sbSQL.append("SELECT '1' FROM sictbcei cei, sictbsic sic, sictbslc slc ");
			sbSQL.append("WHERE sic.sic_craa = slc.slc_craa ");
			sbSQL.append("AND sic.sic_csl = slc.slc_csl ");
			sbSQL.append("AND cei.eit_nsre = sic.eit_nsre ");
			sbSQL.append("AND cei.cei_nsre = sic.cei_nsre ");
			sbSQL.append("AND slc.rci_nic = cei.rci_nic ");
			sbSQL.append("AND cei.rci_nic = ?");

			icamLog.error("[SituacioLaboral.existeixCorrespondenciaAmbSingularitatImpres] sbSQL: " + sbSQL.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
			PreparedStatement ps = conn.prepareStatement(sbSQL.toString());
			stmt = ps;
			// Only the NIC of the atSlc argument is bound; the held object plays no part in this
			// query.
			ps.setString(1, atSlc.getStrrci_nic());
			rs = ps.executeQuery();
			
			// next() is true when at least one joined row exists, and that is the whole answer, so
			// no column is read.
			boolean retorn = rs.next();
			return retorn;
		}
		catch (SQLException ex) {
			icamLog.error("[SituacioLaboral.getEmpresa] SQLException:" + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda: " + ex.getMessage());
		} finally {
			try { 
				rs.close(); 
			}
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getEmpresa] SQLException ResultSet:" + e.getMessage(), e);
			}
			try { 
				stmt.close(); 
			}
			catch (Exception e) {
				icamLog.error("[SituacioLaboral.getEmpresa] SQLException Statement:" + e.getMessage(), e);
			}
			rs = null;
			stmt = null;
		}
	}

	/**
	 * Valida la existencia del objecte a la base de dades
	 *
	 * @return boolean
	 */
	public boolean validar() {
		
			icamLog.debug("[SituacioLaboral.validar] inici");
	
			boolean valor = false;
			try {
				// cercar replaces the held object. A true result leaves it filled with the stored
				// row, and a false one from no match leaves it null. If cercar throws before
				// assigning, the object is unchanged and false is returned.
				this.cercar();
	
				icamLog.debug("[SituacioLaboral.validar] fi");
			
				if (slc != null) {
					valor = true;
				}
				return valor;
			}
			catch (Exception ex) {
				icamLog.error("[SituacioLaboral.validar] Exception: " + ex.getMessage(), ex);
				return valor;
			}
	}

	/**
	 * Recupera l'objecte de la base de dades
	 *
	 * @exception Exception
	 */
	public void cercar() throws Exception {
		icamLog.debug("[SituacioLaboral.cercar] inici");
		
		try {
			Vector vecTmp = new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();
			// The held object is the search criteria. Which of its fields are matched is decided
			// by selectsictbslc.
			vecTmp = this.selectsictbslc(conn, slc);

			icamLog.debug("[SituacioLaboral.fi] inici");
			
			// Only a result of exactly one row counts as found. Zero rows or several, for example
			// 2, both leave the held object null.
			if (vecTmp.size() == 1)
				slc = (Atsictbslc) vecTmp.elementAt(0);
			else
				slc = null;
		} catch (Exception se) {
			icamLog.error("[SituacioLaboral.cercar] Exception: " + se.getMessage(), se);
			// The cause's message is kept in the rethrown Exception, while the stack trace goes
			// only to the log.
			throw new Exception("no es pot executar la comanda : " + se.getMessage());
		} 
	}

	/**
	 * Inserta l'objecte a la base de dades
	 *
	 * @exception Exception
	 */
	public void inserir() throws Exception {
		
		icamLog.debug("[SituacioLaboral.cercar] inici");
		
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// The held object is passed to the superclass insert as it stands.
			this.insertsictbslc(conn, slc);
		} catch (Exception se) {
			icamLog.error("[SituacioLaboral.cercar] Exception : " + se.getMessage(), se);
			// The rethrown Exception carries no text from the cause. The detail is only in the
			// error log entry above, and actualitzar and esborrar do the same.
			throw new Exception("no es pot executar la comanda");
		}
		
		icamLog.debug("[SituacioLaboral.cercar] fi");
		
	}

	/**
	 * Actualitza l'objecte a la base de dades
	 *
	 * @exception Exception
	 */
	public void actualitzar() throws Exception {
		icamLog.debug("[SituacioLaboral.actualitzar] inici");
		
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Writes the held object's current field values through the superclass update.
			this.updatesictbslc(conn, slc);
		} catch (Exception se) {
			
			icamLog.error("[SituacioLaboral.actualitzar] Exception: " + se.getMessage(), se);

			throw new Exception("no es pot executar la comanda");
		}

		icamLog.debug("[SituacioLaboral.actualitzar] fi");
	}

	/**
	 * Esborra l'objecte a la base de dades
	 *
	 * @exception Exception
	 */
	public void esborrar() throws Exception {
		icamLog.debug("[SituacioLaboral.esborrar] inici");
		
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Deletes through the superclass, using the held object as the row to remove.
			this.deletesictbslc(conn, slc);
		} catch (Exception se) {
			icamLog.error("[SituacioLaboral.esborrar] Exception: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
	
		icamLog.debug("[SituacioLaboral.esborrar] fi");
	}
}
