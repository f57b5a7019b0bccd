/*
 * Reads and writes administrative-situation rows of an episode in sictbsae through the inherited
 * Daosictbsae operations, on connections from ConnectionDispenserThread. All the operations work
 * on the single sae record, which serves as the search key and is replaced by what is found.
 * cercar and validar load a record by key, and inserir, actualitzar and esborrar pass it straight
 * to the parent class. motiuSituacioActual, SituacioActual and DarrerObert query an episode's
 * latest situation by EIT_NSRE and leave the result in sae for getAt.
 */
package iit;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import sic.garteria.at.Atsictbsae;
import sic.garteria.dao.Daosictbsae;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class SituacioAdmEpisodi extends Daosictbsae {

	/**
	 * Key and result holder shared by every method. After a failed cercar it is null, and a later
	 * call that reads getStreit_nsre from it then throws NullPointerException.
	 */
	private Atsictbsae sae;

	private static IcamLogger icamLog = IcamLogger.getInstance(SituacioAdmEpisodi.class);

	public SituacioAdmEpisodi(Atsictbsae _sae){
		sae=_sae;
	}

	public SituacioAdmEpisodi(){
		sae = null;
	}

	/**
	 * Any failure is logged and rethrown as a generic Exception without the original message.
	 */
	public void cercar() throws Exception {

		icamLog.debug("[SituacioAdmEpisodi.cercar] inici");

		try{
			Vector vecTmp = new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();



			vecTmp = super.selectsictbsae(conn,sae);
			// Only an exact single match replaces sae; zero or several rows set it to null.
			if (vecTmp.size()==1) {
				sae = (Atsictbsae)vecTmp.elementAt(0);
			}else{
				sae = null;
			}

		}catch(Exception se){
			icamLog.error("[SituacioAdmEpisodi.cercar] Exception: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}

		icamLog.debug("[SituacioAdmEpisodi.cercar] fi");
	}

	/**
	 * Only SQLException is wrapped, with its message; other exceptions from the insert propagate
	 * unchanged.
	 */
	public void inserir() throws Exception {
		icamLog.debug("[SituacioAdmEpisodi.inserir] inici");

		try {
			Connection conn = ConnectionDispenserThread.getConnection();

			super.insertsictbsae(conn,sae);
		}catch(SQLException se){
			icamLog.error("[SituacioAdmEpisodi.inserir] SQLException: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda : "+se.getMessage());
		}

		icamLog.debug("[SituacioAdmEpisodi.inserir] fi");
	}

	public void actualitzar( )  throws Exception {

		icamLog.debug("[SituacioAdmEpisodi.actualitzar] inici");
		try{
			Connection conn = ConnectionDispenserThread.getConnection();

			super.updatesictbsae(conn,sae);

		}catch(SQLException se){
			icamLog.error("[SituacioAdmEpisodi.actualitzar] SQLException: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}

		icamLog.debug("[SituacioAdmEpisodi.actualitzar] fi");
	}

	public void esborrar() throws Exception  {

		icamLog.debug("[SituacioAdmEpisodi.esborrar] inici");
		try{
			Connection conn = ConnectionDispenserThread.getConnection();

			super.deletesictbsae(conn,sae);

		}catch(SQLException se){
			icamLog.error("[SituacioAdmEpisodi.esborrar] SQLException: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}

		icamLog.debug("[SituacioAdmEpisodi.esborrar] fi");
	}

	/**
	 * True only when cercar found exactly one row, and as a side effect sae holds that row or
	 * null.
	 */
	public boolean validar()  throws Exception  {

		icamLog.debug("[SituacioAdmEpisodi.validar] inici");
		try{
			this.cercar();

			icamLog.debug("[SituacioAdmEpisodi.validar] fi");
			if (sae!=null)
				return true;
			else
				return false;

		}catch(Exception se){
			icamLog.error("[SituacioAdmEpisodi.validar] Exception: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
	}

	public Atsictbsae getAt() {
		return sae;
	}
	/**
	 * Returns a two-element array of SAE_CSAD and SAE_CMSA for the latest situation of sae's
	 * episode, which must already hold EIT_NSRE.
	 */
	public String[] motiuSituacioActual() throws Exception {
		icamLog.debug("[SituacioAdmEpisodi.motiuSituacioActual] inici");
		String strSQL = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String[] resultado = new String[2];

		// Both maxima are taken separately, so a row matches only if it has the latest SAE_DSAD
		// and also the highest SAE_NSRE; otherwise nothing is returned.
		strSQL ="SELECT EIT_NSRE, SAE_CSAD, SAE_DSAD, SAE_CMSA FROM SICTBSAE "+
		" where EIT_NSRE = ?" +
		" and  (sae_dsad,sae_nsre) in ( select max(SAE_DSAD), max(SAE_NSRE) " +
		"  \t   from sictbsae " +
		"\t   where EIT_NSRE = ? )";
		icamLog.debug("[SituacioAdmEpisodi.motiuSituacioActual] strSQL: " + strSQL);

		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			stmt   = conn.prepareStatement(strSQL);
			stmt.setString(1, sae.getStreit_nsre());
			stmt.setString(2, sae.getStreit_nsre());


			rs = stmt.executeQuery();

			Atsictbsae auxSae = new Atsictbsae();
			// With no row, sae becomes a new Atsictbsae with none of these fields set, and the
			// returned array holds its unset values.
			if (rs.next()) {
				auxSae.setStreit_nsre(rs.getString("EIT_NSRE"));
				auxSae.setStrsae_dsad(rs.getString("SAE_DSAD"));
				auxSae.setStrsae_csad(rs.getString("SAE_CSAD"));
				auxSae.setStrsae_cmsa(rs.getString("SAE_CMSA"));
			}
			this.sae = auxSae;
		}catch(SQLException ex) {
			icamLog.error("[SituacioAdmEpisodi.motiuSituacioActual] SQLException: " + ex.getMessage(), ex);

			// The thrown message is the SQL text, not the database error.
			throw new Exception(strSQL);

		}finally{
			// Closing errors are logged and not rethrown, so they never replace the result.
			try { rs.close(); }
			catch (Exception e) { icamLog.error("[SituacioAdmEpisodi.motiuSituacioActual] Exception: " + e.getMessage(), e); }

			try { stmt.close(); }
			catch (Exception e) { icamLog.error("[SituacioAdmEpisodi.motiuSituacioActual] Exception: " + e.getMessage(), e); }


			rs   = null;
			stmt = null;
		}
		resultado[0] = sae.getStrsae_csad();
		resultado[1] = sae.getStrsae_cmsa();
		icamLog.debug("[SituacioAdmEpisodi.motiuSituacioActual] fi");
		return resultado;
	}
	/**
	 * Same query as motiuSituacioActual, but only SAE_CSAD is returned; if several rows matched,
	 * the last one read would win.
	 */
	public String SituacioActual() throws Exception  {
		icamLog.debug("[SituacioAdmEpisodi.SituacioActual] inici");
		String strSQL = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;


		strSQL ="SELECT EIT_NSRE, SAE_CSAD, SAE_DSAD, SAE_CMSA FROM SICTBSAE "+
		" where EIT_NSRE = ?" +
		" and  (sae_dsad,sae_nsre) in ( select max(SAE_DSAD), max(SAE_NSRE) " +
		"  \t   from sictbsae " +
		"\t   where EIT_NSRE = ? )";
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			stmt   = conn.prepareStatement(strSQL);
			stmt.setString(1, sae.getStreit_nsre());
			stmt.setString(2, sae.getStreit_nsre());


			rs = stmt.executeQuery();

			Atsictbsae auxSae = new Atsictbsae();
			while (rs.next()) {
				auxSae.setStreit_nsre(rs.getString("EIT_NSRE"));
				auxSae.setStrsae_dsad(rs.getString("SAE_DSAD"));
				auxSae.setStrsae_csad(rs.getString("SAE_CSAD"));
				auxSae.setStrsae_cmsa(rs.getString("SAE_CMSA"));
			}
			this.sae = auxSae;
		}catch(SQLException ex) {
			icamLog.error("[SituacioAdmEpisodi.SituacioActual] Exception: " + ex.getMessage(), ex);

			throw new Exception(strSQL);

		}finally{
			try { rs.close(); }
			catch (Exception e) { icamLog.error("[SituacioAdmEpisodi.SituacioActual] Exception: " + e.getMessage(), e); }

			try { stmt.close(); }
			catch (Exception e) { icamLog.error("[SituacioAdmEpisodi.SituacioActual] Exception: " + e.getMessage(), e); }


			rs   = null;
			stmt = null;
		}
		icamLog.debug("[SituacioAdmEpisodi.SituacioActual] fi");
		return sae.getStrsae_csad();
	}

	/**
	 * Stores the latest situation with SAE_CSAD O, including its SAE_NSRE, in sae; read it through
	 * getAt.
	 */
	public void DarrerObert() throws Exception {
		icamLog.debug("[SituacioAdmEpisodi.DarrerObert] inici");
		String strSQL = null;

		PreparedStatement stmt = null;
		ResultSet rs = null;


		// The O filter is applied both inside the subquery and to the outer row, so the maxima
		// come from open situations only.
		strSQL ="SELECT EIT_NSRE, SAE_CSAD, SAE_DSAD, SAE_CMSA,SAE_NSRE FROM SICTBSAE "+
		" where EIT_NSRE = ?" +" and SAE_CSAD = 'O' "+
		" and  (sae_dsad,sae_nsre) in ( select max(SAE_DSAD), max(SAE_NSRE) " +
	    "  \t   from sictbsae " +
	    "\t   where SAE_CSAD ='O' and EIT_NSRE = ? )";
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			stmt   = conn.prepareStatement(strSQL);
			stmt.setString(1, sae.getStreit_nsre());
			stmt.setString(2, sae.getStreit_nsre());


			rs = stmt.executeQuery();

			Atsictbsae auxSae = new Atsictbsae();
			while (rs.next()) {
				auxSae.setStreit_nsre(rs.getString("EIT_NSRE"));
				auxSae.setStrsae_dsad(rs.getString("SAE_DSAD"));
				auxSae.setStrsae_csad(rs.getString("SAE_CSAD"));
				auxSae.setStrsae_cmsa(rs.getString("SAE_CMSA"));
				auxSae.setStrsae_nsre(rs.getString("SAE_NSRE"));
			}
			this.sae = auxSae;
		}catch(SQLException ex) {
			icamLog.error("[SituacioAdmEpisodi.SituacioActual] Exception: " + ex.getMessage(), ex);

			throw new Exception(strSQL);

		}finally{
			try { rs.close(); }
			catch (Exception e) { icamLog.error("[SituacioAdmEpisodi.SituacioActual] Exception: " + e.getMessage(), e); }

			try { stmt.close(); }
			catch (Exception e) { icamLog.error("[SituacioAdmEpisodi.SituacioActual] Exception: " + e.getMessage(), e); }


			rs   = null;
			stmt = null;
		}
		icamLog.debug("[SituacioAdmEpisodi.DarrerObert] fi");

	}
}
