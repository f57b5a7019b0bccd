/*
 * Reads, inserts, updates and deletes rows of the Oracle table sictbanu, moving each row to and
 * from an Atsictbanu object whose fields are all strings. The select and the delete bind the
 * ANU_NSRE key through a PreparedStatement, while the insert and the update assemble the whole SQL
 * text from the object's getters and run it on a plain Statement. Each public method first stores
 * its argument in the shared _atsictbanu field, then builds and runs its statement, turns any
 * SQLException into a DAOExeption and closes its JDBC resources in a finally block. The caller
 * owns the Connection; no method here commits or closes it.
 */
package sic.garteria.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbanu;

/**
 * Acceso a la tabla sictbanu: consulta, inserción, actualización y borrado.<br>
 */
public class Daosictbanu extends DaoTabla {
	/**
	 * Objeto para hacer log de la aplicación.
	 */
	public static Logger icamLog = Logger
	.getLogger(Daosictbanu.class);
	/**
	 * Holds the Atsictbanu passed to whichever public method ran last, overwritten at the start of
	 * each call; two threads sharing one instance would read each other's argument.
	 */
	private Atsictbanu _atsictbanu = null;

	 /**
	  * Returns the single row whose ANU_NSRE equals the given key, or null when no row matches.
	  * Only the key is set on the probe object, since selectsictbanu reads nothing else from it.
	  */
	 public Atsictbanu findById(Connection connexio, String anu_nsre) throws DAOExeption {
	   Atsictbanu atsictbanu = new Atsictbanu();
	   atsictbanu.setStranu_nsre(anu_nsre);
	   Vector res = selectsictbanu(connexio, atsictbanu);
	   // selectsictbanu reads at most one row, so the vector holds zero or one element and null
	   // here means the key was not found.
	   if (res.size() != 1)
	     atsictbanu = null;
	   else
	     atsictbanu = (Atsictbanu)res.get(0);
	   return atsictbanu;
	 }
	/**
	 * Selecciona el registro de sictbanu con el ANU_NSRE indicado.
	 * 
	 * @param connOracle_
	 *            Conexion a la base de datos
	 * 
	 * @param atsictbanu_
	 *            datos con la clave ANU_NSRE a buscar
	 * @return vector con el registro encontrado, vacio si no existe
	 * 
	 * @throws DAOExeption
	 */
	public Vector selectsictbanu(Connection connOracle_, Atsictbanu atsictbanu_)
			throws DAOExeption {
		Vector vecResult = new Vector();
		Atsictbanu resultado = null;
		_atsictbanu = atsictbanu_;
		PreparedStatement stmt = null;
		ResultSet result = null;
		// Dates are turned into text with the mask DD/MM/YYYY HH24:MI:SS, the same mask
		// insertsictbanu and updatesictbanu hand to TO_DATE, so a loaded date can be written back
		// unchanged. ANU_TCOMU is not in this list, so an object loaded here keeps whatever value
		// Atsictbanu gives it by default.
		String queryStr = "SELECT " + 
			"NVL(ANU_NSRE,'') ANU_NSRE,"
			+ "NVL(ANU_CER,'') ANU_CER,"
			+ "NVL (TO_CHAR(ANU_DSY,'DD/MM/YYYY HH24:MI:SS'), '') ANU_DSY,"
			+ "NVL(ANU_EST,'') ANU_EST,"
			+ "NVL(ANU_MOT,'') ANU_MOT,"
			+ "NVL(USU_CUS,'') USU_CUS,"
			+ "NVL(USU_PWD,'') USU_PWD,"
			+ "NVL(USU_NPE,'') USU_NPE,"
			+ "NVL(USU_PCG,'') USU_PCG,"
			+ "NVL(USU_SCG,'') USU_SCG,"
			+ "NVL(USU_NDID,'') USU_NDID,"
			+ "NVL(NUM_COL,'') NUM_COL,"
			+ "NVL(OEIT_TOEIT,'') OEIT_TOEIT,"
			+ "NVL(OEIT_COEIT,'') OEIT_COEIT,"
			+ "NVL(COL_CCGI,'') COL_CCGI,"
			+ "NVL(COL_CPR,'') COL_CPR,"
			+ "NVL(COL_NCM,'') COL_NCM,"
			+ "NVL(COL_DCCO,'') COL_DCCO,"
			+ "NVL(COL_NPE,'') COL_NPE,"
			+ "NVL(COL_PCG,'') COL_PCG,"
			+ "NVL(COL_SCG,'') COL_SCG,"
			+ "NVL(RCI_NIC,'') RCI_NIC,"
			+ "NVL(NAS_NASS,'') NAS_NASS,"
			+ "NVL(CRC_NIA,'') CRC_NIA,"
			+ "NVL(CRC_CIP,'') CRC_CIP,"
			+ "NVL(RCI_NDID,'') RCI_NDID,"
			+ "NVL(RCI_TDI,'') RCI_TDI,"
			+ "NVL(RCI_NPE,'') RCI_NPE,"
			+ "NVL(RCI_PCG,'') RCI_PCG,"
			+ "NVL(RCI_SCG,'') RCI_SCG,"
			+ "NVL(RCI_SEXE,'') RCI_SEXE,"
			+ "NVL (TO_CHAR(RCI_DNA,'DD/MM/YYYY HH24:MI:SS'), '') RCI_DNA,"
			+ "NVL(EIT_NSRE,'') EIT_NSRE,"
			+ "NVL(SAE_CMSA,'') SAE_CMSA,"
			+ "NVL(DESC_SAE_CMSA,'') DESC_SAE_CMSA,"
			+ "NVL(CEI_NSRE,'') CEI_NSRE,"
			+ "NVL(CEI_NSRE_AP,'') CEI_NSRE_AP,"
			+ "NVL(SAC_CMSA,'') SAC_CMSA,"
			+ "NVL(DESC_SAC_CMSA,'') DESC_SAC_CMSA,"
			+ "NVL(DESC_SAC_CMSA,'') DESC_SAC_CMSA"
			
			+ " FROM sictbanu WHERE "
			+ "ANU_NSRE= ?";
		try {
			// recuperamos la conexión
			stmt = connOracle_.prepareStatement(queryStr);
			// The key is bound as a string parameter, so the value is never spliced into the SQL
			// text.
			stmt.setString(1, _atsictbanu.getStranu_nsre());
			// Ejecutamos la select
			result = stmt.executeQuery();
			// Uses if rather than while: only the first row returned is mapped, which is why the
			// vector never holds more than one element.
			if (result.next()) {
				resultado = new Atsictbanu();
				resultado.setStranu_nsre(result.getString("ANU_NSRE"));//1
				resultado.setStranu_cer(result.getString("ANU_CER"));
				resultado.setStranu_dsy(result.getString("ANU_DSY"));
				resultado.setStranu_est(result.getString("ANU_EST"));
				resultado.setStranu_mot(result.getString("ANU_MOT"));//5
				resultado.setStrusu_cus(result.getString("USU_CUS"));
				resultado.setStrusu_pwd(result.getString("USU_PWD"));
				resultado.setStrusu_npe(result.getString("USU_NPE"));
				resultado.setStrusu_pcg(result.getString("USU_PCG"));
				resultado.setStrusu_scg(result.getString("USU_SCG"));//10
				resultado.setStrusu_ndid(result.getString("USU_NDID"));
				resultado.setStrnum_col(result.getString("NUM_COL"));
				resultado.setStroeit_toeit(result.getString("OEIT_TOEIT"));
				resultado.setStroeit_coeit(result.getString("OEIT_COEIT"));
				resultado.setStrcol_ccgi(result.getString("COL_CCGI"));//15
				resultado.setStrcol_cpr(result.getString("COL_CPR"));
				resultado.setStrcol_ncm(result.getString("COL_NCM"));
				resultado.setStrcol_dcco(result.getString("COL_DCCO"));
				resultado.setStrcol_npe(result.getString("COL_NPE"));
				resultado.setStrcol_pcg(result.getString("COL_PCG"));//20
				resultado.setStrcol_scg(result.getString("COL_SCG"));
				resultado.setStrrci_nic(result.getString("RCI_NIC"));
				resultado.setStrnas_nass(result.getString("NAS_NASS"));
				resultado.setStrcrc_nia(result.getString("CRC_NIA"));
				resultado.setStrcrc_cip(result.getString("CRC_CIP"));//25
				resultado.setStrrci_ndid(result.getString("RCI_NDID"));
				resultado.setStrrci_tdi(result.getString("RCI_TDI"));
				resultado.setStrrci_npe(result.getString("RCI_NPE"));
				resultado.setStrrci_pcg(result.getString("RCI_PCG"));
				resultado.setStrrci_scg(result.getString("RCI_SCG"));//30
				resultado.setStrrci_sexe(result.getString("RCI_SEXE"));
				resultado.setStrrci_dna(result.getString("RCI_DNA"));
				resultado.setStreit_nsre(result.getString("EIT_NSRE"));
				resultado.setStrsae_cmsa(result.getString("SAE_CMSA"));
				resultado.setStrdesc_sae_cmsa(result.getString("DESC_SAE_CMSA"));//35
				resultado.setStrcei_nsre(result.getString("CEI_NSRE"));
				resultado.setStrcei_nsre_ap(result.getString("CEI_NSRE_AP"));
				resultado.setStrsac_cmsa(result.getString("SAC_CMSA"));
				resultado.setStrdesc_sac_cmsa(result.getString("DESC_SAC_CMSA"));
				// The vector stays empty when the cursor has no row, which findById reports as
				// null.
				vecResult.addElement(resultado);
			}

			// log del resultado
			log.debug(this.getClass().getName() + ": Select ok");
		}// try
		catch (SQLException se) {
			// log de la excepción
			log.error(se.getMessage(), se);
			// Volvemos a lanzar la excepción
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			// The result set is closed before its statement. A failure while closing is logged and
			// swallowed, so it never replaces the vector being returned or the DAOExeption already
			// being thrown.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException e) {
					// log del error
					icamLog.error("Error tancant result set "
							+ e.getMessage(), e);
				}
				result = null;
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// log del error
					icamLog.error(" Error tancant statement"
							+ e.getMessage(), e);
				}
				stmt = null;

			}

		}
		// Returned only after the finally block has closed both resources.
		return vecResult;
	}

	/**
	 * Inserta el registro en la tabla sictbanu
	 * 
	 * @param connOracle_
	 *            conexion a la base de datos
	 * @param atsictbanu_
	 *            datos del registro
	 * 
	 * @throws DAOExeption
	 */
	public void insertsictbanu(Connection connOracle_, Atsictbanu atsictbanu_)
			throws DAOExeption {

		// Every getter compared with equals below must return a non-null value; otherwise a
		// NullPointerException leaves this method before any statement is created and is not
		// wrapped in a DAOExeption.
		_atsictbanu = atsictbanu_;
		Statement stmt = null;
		// The VALUES list must keep the same order and count as the column list above it. Text
		// values go through the inherited Append_SingleQuote and are wrapped in quotes. Key and
		// code fields (ANU_NSRE, COL_CCGI, COL_NCM, COL_DCCO, RCI_NIC, CRC_NIA, EIT_NSRE,
		// CEI_NSRE) go in unquoted and become null when empty: an ANU_NSRE of 42 writes 42, and an
		// empty one writes null. The two dates also become null when empty, and otherwise go
		// through TO_DATE.
		String queryStr = "INSERT INTO sictbanu("
				+ "ANU_NSRE,ANU_CER,ANU_DSY,ANU_EST,ANU_MOT,USU_CUS,USU_PWD,"
				+ "USU_NPE,USU_PCG,USU_SCG,USU_NDID,NUM_COL,"
				+ "OEIT_TOEIT,OEIT_COEIT,COL_CCGI,COL_CPR,"
				+ "COL_NCM,COL_DCCO,COL_NPE,COL_PCG,COL_SCG,"
				+ "RCI_NIC,NAS_NASS,CRC_NIA,CRC_CIP,RCI_NDID,"
				+ "RCI_TDI,RCI_NPE,RCI_PCG,RCI_SCG,RCI_SEXE,RCI_DNA,"
				+ "EIT_NSRE,SAE_CMSA,DESC_SAE_CMSA,CEI_NSRE,CEI_NSRE_AP,"
				+ "SAC_CMSA,DESC_SAC_CMSA, ANU_TCOMU"
				+ ")VALUES ("
				+ (_atsictbanu.getStranu_nsre().equals("") ? "null"
						: _atsictbanu.getStranu_nsre()) + ","
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStranu_cer()) + "',"
				+ (_atsictbanu.getStranu_dsy().equals("") ? "null"
						: "TO_DATE('" + _atsictbanu.getStranu_dsy() + "','DD/MM/YYYY HH24:MI:SS')") + "," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStranu_est()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStranu_mot()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrusu_cus()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrusu_pwd()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrusu_npe()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrusu_pcg()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrusu_scg()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrusu_ndid()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrnum_col()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStroeit_toeit()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStroeit_coeit()) + "'," 
				+ (_atsictbanu.getStrcol_ccgi().equals("") ? "null"
						: _atsictbanu.getStrcol_ccgi()) + "," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrcol_cpr()) + "'," 
				+ (_atsictbanu.getStrcol_ncm().equals("") ? "null"
						: _atsictbanu.getStrcol_ncm()) + "," 
				+ (_atsictbanu.getStrcol_dcco().equals("") ? "null"
						: _atsictbanu.getStrcol_dcco()) + "," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrcol_npe()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrcol_pcg()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrcol_scg()) + "',"
				+ (_atsictbanu.getStrrci_nic().equals("") ? "null"
						: _atsictbanu.getStrrci_nic()) + ","
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrnas_nass()) + "',"
				+ (_atsictbanu.getStrcrc_nia().equals("") ? "null"
						: _atsictbanu.getStrcrc_nia()) + "," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrcrc_cip()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrrci_ndid()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrrci_tdi()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrrci_npe()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrrci_pcg()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrrci_scg()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrrci_sexe()) + "'," 
				+ (_atsictbanu.getStrrci_dna().equals("") ? "null"
						: "TO_DATE('" + _atsictbanu.getStrrci_dna() + "','DD/MM/YYYY HH24:MI:SS')") + ","
				+ (_atsictbanu.getStreit_nsre().equals("") ? "null"
						: _atsictbanu.getStreit_nsre()) + "," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrsae_cmsa()) + "',"
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrdesc_sae_cmsa()) + "'," 
				+ (_atsictbanu.getStrcei_nsre().equals("") ? "null"
						: _atsictbanu.getStrcei_nsre()) + "," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrcei_nsre_ap()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrsac_cmsa()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getStrdesc_sac_cmsa()) + "'," 
				+ "'"
				+ Append_SingleQuote(_atsictbanu.getAnu_tcomu())  
				+ "')";
		// On failure the full SQL text is logged with the error, but the DAOExeption carries only
		// the database message and its error code.
		try {
			// recuperamos la conexión
			stmt = connOracle_.createStatement();
			// Ejecutamos la insert
			stmt.executeUpdate(queryStr);
			// log del resultado
			log.debug(this.getClass().getName() + ": Insert ok");
		}// try
		catch (SQLException se) {
			// log de la excepción
			log.error(se.getMessage() + " "+queryStr, se);
			// Volvemos a lanzar la excepción
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}// catch (SQLException se)
		finally {
			// Closing failures are only logged, so a successful insert is not reported as failed
			// because of them.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// log del error
					icamLog.error(" Error tancant statement"
							+ e.getMessage(), e);
				}
				stmt = null;
			}

		}

	}

	/**
	 * Elimina el registro de la tabla sictbanu
	 * 
	 * @param connOracle_
	 *            conexion a la base de datos
	 * @param atsictbanu_
	 *            datos con la clave ANU_NSRE del registro
	 * 
	 * @throws DAOExeption
	 */
	public void deletesictbanu(Connection connOracle_, Atsictbanu atsictbanu_)
			throws DAOExeption {
		// Only the ANU_NSRE of the argument is read; its other fields are ignored.
		this._atsictbanu = atsictbanu_;
		PreparedStatement stmt = null;
		String queryStr = "DELETE FROM sictbanu"
				+ " WHERE ANU_NSRE= ?";
		try {
			// recuperamos la conexión
			stmt = connOracle_.prepareStatement(queryStr);
			// The number of rows deleted is not checked, so a key with no matching row completes
			// without any error.
			stmt.setString(1, this._atsictbanu.getStranu_nsre());
			// Ejecutamos la delete
			stmt.executeUpdate();
			// log del resultado
			log.debug(this.getClass().getName() + ": Delete ok");
		}// try
		catch (SQLException se) {
			// log de la excepción
			log.error(se.getMessage(), se);
			// Volvemos a lanzar la excepción
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}// catch (SQLException se)
		finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// log del error
					icamLog.error(" Error tancant statement"
							+ e.getMessage(), e);
				}
				stmt = null;
			}

		}

	}

	/**
	 * Actualiza el registro de la tabla sictbanu
	 * 
	 * @param connOracle_
	 *            conexion a la base de datos
	 * @param atsictbanu_
	 *            datos del registro
	 * 
	 * @throws DAOExeption
	 */
	public void updatesictbanu(Connection connOracle_, Atsictbanu atsictbanu_)
			throws DAOExeption {
		// Rewrites every column of the row except the ANU_NSRE key, using the current value of
		// each getter. An object loaded through findById therefore writes back its ANU_TCOMU
		// default unless the caller sets that field first.
		this._atsictbanu = atsictbanu_;
		Statement stmt = null;
		// Each SET clause ends with a comma except the last one, for ANU_TCOMU, so new columns
		// must be added before that line or the comma rule breaks.
		String queryStr = "UPDATE sictbanu SET ";
		queryStr += "RCI_SCG=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrrci_scg()) + "',"; 
		queryStr += "RCI_SEXE=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrrci_sexe()) + "',"; 
		// An empty date becomes SQL null; any other value must match the DD/MM/YYYY HH24:MI:SS
		// mask, or Oracle rejects the statement and a DAOExeption is thrown.
		queryStr += "RCI_DNA=" + 
		(this._atsictbanu.getStrrci_dna().equals("") ? "null" : 
			"TO_DATE('" + _atsictbanu.getStrrci_dna() + "','DD/MM/YYYY HH24:MI:SS')") + ",";
		
		// As in the insert, the key and code fields are written unquoted and become null when
		// empty, so a non-empty value must already be a valid SQL literal for that column.
		queryStr += "EIT_NSRE=" + 
		(this._atsictbanu.getStreit_nsre().equals("") ? "null" : this._atsictbanu.getStreit_nsre()) + ","; 
		
		queryStr += "SAE_CMSA=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrsae_cmsa()) + "',"; 
		queryStr += "DESC_SAE_CMSA=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrdesc_sae_cmsa()) + "',"; 
		queryStr += "CEI_NSRE=" + 
		(this._atsictbanu.getStrcei_nsre().equals("") ? "null" : this._atsictbanu.getStrcei_nsre()) + ","; 
		queryStr += "CEI_NSRE_AP=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrcei_nsre_ap()) + "',"; 
		queryStr += "SAC_CMSA=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrsac_cmsa()) + "',"; 
		queryStr += "DESC_SAC_CMSA=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrdesc_sac_cmsa()) + "',"; 
		
		// Text columns are always quoted after Append_SingleQuote, so an empty getter writes a
		// quoted empty literal rather than the unquoted null used for the fields above.
		queryStr += "ANU_CER=" + "'"
				+ Append_SingleQuote(_atsictbanu.getStranu_cer()) + "',"; 
		
		queryStr += "ANU_DSY=" + 
		(_atsictbanu.getStranu_dsy().equals("") ? "null" : 
			"TO_DATE('" + _atsictbanu.getStranu_dsy() + "','DD/MM/YYYY HH24:MI:SS')") + ","; 
		queryStr += "ANU_EST=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStranu_est()) + "',"; 
		queryStr += "ANU_MOT=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStranu_mot()) + "',"; 
		queryStr += "USU_CUS=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrusu_cus()) + "',"; 
		queryStr += "USU_PWD=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrusu_pwd()) + "',"; 
		queryStr += "USU_NPE=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrusu_npe()) + "',"; 
		queryStr += "USU_PCG=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrusu_pcg()) + "',"; 
		queryStr += "USU_SCG=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrusu_scg()) + "',"; 
		queryStr += "USU_NDID=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrusu_ndid()) + "',"; 
		queryStr += "NUM_COL=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrnum_col()) + "',"; 
		queryStr += "OEIT_TOEIT=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStroeit_toeit()) + "',"; 
		queryStr += "OEIT_COEIT=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStroeit_coeit()) + "',"; 
		queryStr += "COL_CCGI=" + 
		(this._atsictbanu.getStrcol_ccgi().equals("") ? "null" : this._atsictbanu.getStrcol_ccgi()) + ",";  
		queryStr += "COL_CPR=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrcol_cpr()) + "',"; 
		queryStr += "COL_NCM=" + 
		(this._atsictbanu.getStrcol_ncm().equals("") ? "null" : this._atsictbanu.getStrcol_ncm()) + ",";  
		queryStr += "COL_DCCO=" + 
		(this._atsictbanu.getStrcol_dcco().equals("") ? "null" : this._atsictbanu.getStrcol_dcco()) + ",";  
		queryStr += "COL_NPE=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrcol_npe()) + "',"; 
		queryStr += "COL_PCG=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrcol_pcg()) + "',"; 
		queryStr += "COL_SCG=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrcol_scg()) + "',"; 
		queryStr += "RCI_NIC=" + 
		(this._atsictbanu.getStrrci_nic().equals("") ? "null" : this._atsictbanu.getStrrci_nic()) + ","; 
		queryStr += "NAS_NASS=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrnas_nass()) + "',"; 
		queryStr += "CRC_NIA=" + 
		(this._atsictbanu.getStrcrc_nia().equals("") ? "null" : this._atsictbanu.getStrcrc_nia()) + ","; 
		queryStr += "CRC_CIP=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrcrc_cip()) + "',"; 
		queryStr += "RCI_NDID=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrrci_ndid()) + "',"; 
		queryStr += "RCI_TDI=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrrci_tdi()) + "',"; 
		queryStr += "RCI_NPE=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrrci_npe()) + "',"; 
		queryStr += "RCI_PCG=" + "'"
		+ Append_SingleQuote(_atsictbanu.getStrrci_pcg()) + "',"; 
		// This last assignment has no trailing comma, which keeps the SET list valid right before
		// the WHERE clause.
		queryStr += "ANU_TCOMU=" + "'"
			+ Append_SingleQuote(_atsictbanu.getAnu_tcomu()) + "'"; 
		queryStr += " WHERE ";
		// The key is appended unquoted. With ANU_NSRE 42 the statement ends in ANU_NSRE= 42, but
		// an empty key leaves the condition with no value, so the database rejects the statement
		// and the caller gets a DAOExeption.
		queryStr += "ANU_NSRE= " + this._atsictbanu.getStranu_nsre()
				+ "";
		// The number of rows updated is not checked, so a key that matches no row completes
		// silently, just as in deletesictbanu.
		try {
			// recuperamos la conexión
			stmt = connOracle_.createStatement();
			// Ejecutamos la update
			stmt.executeUpdate(queryStr);
			// log del resultado
			log.debug(this.getClass().getName() + ": Update ok");
		}// try
		catch (SQLException se) {
			// log de la excepción
			log.error(se.getMessage(), se);
			// Volvemos a lanzar la excepción
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}// catch (SQLException se)
		finally {
			// The Statement is closed whether the update worked or failed, and a failure to close
			// it is only logged.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// log del error
					icamLog.error(" Error tancant statement"
							+ e.getMessage(), e);
				}
				stmt = null;
			}

		}

	}

}
