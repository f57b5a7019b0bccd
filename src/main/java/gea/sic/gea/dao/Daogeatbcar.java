/*
 * Reads, inserts, deletes and updates single rows of the geatbcar table through JDBC prepared
 * statements, moving values between table rows and Atgeatbcar objects whose fields are all
 * strings. Each public method takes a connection that is already open, identifies a row by
 * CAR_AOC, CAR_CCE and CAR_NSC, and closes only the statements and result sets it opens, never the
 * connection. Date columns travel as text in the pattern DD/MM/YYYY HH24:MI:SS: TO_CHAR formats
 * them on read and TO_DATE parses them on write. An SQLException from the main work is logged and
 * rethrown as DAOExeption carrying the database error code.
 */
package gea.sic.gea.dao;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbcar;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daogeatbcar extends DaoTabla {

	/**
	 * Each public method first assigns its argument here and then reads the parameter values from
	 * this field, so the field is state shared by all calls on the same instance.
	 */
	private Atgeatbcar _atgeatbcar = null;
	
	private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbcar.class);	

	/**
	 * Binds SQL NULL typed as VARCHAR when the value is null or empty, and the string itself
	 * otherwise. The null test comes first, so equals is never called on null. For example, "" at
	 * index 5 becomes setNull(5, Types.VARCHAR), so that column is written as NULL.
	 */
	private static void setStringOrNull(PreparedStatement stmt, int index, String value)
			throws SQLException {
		if (value == null || value.equals("")) {
			stmt.setNull(index, Types.VARCHAR);
		} else {
			stmt.setString(index, value);
		}
	}

	/**
	 *	Selecciona el registre (totes les seves dades son String)
	 *	on la clausula WHERE es l'igualtat dels camps 
	 *	clau que conformen la clau primaria (tambe String), 
	 *				per la taula sic.Atgeatbcar, i el retorna dins d'un Vector
	 *
	 * En connOracle_: conexió oberta d'abans
	 */
	public Vector selectgeatbcar(Connection connOracle_, Atgeatbcar atgeatbcar_)
			throws DAOExeption {
				icamLog.debug("[Daogeatbcar.selectgeatbcar] inici");    		    	
		// Holds at most one Atgeatbcar. It is empty when no row matches the key and has one
		// element otherwise, so callers test its size rather than null.
		Vector vecResult = new Vector();
				Atgeatbcar Resultado = null;
				_atgeatbcar = atgeatbcar_;
				// conexión a la BBDD
				PreparedStatement stmt = null;
				ResultSet result = null;
				// Each date column is turned into text with the same pattern that insert and
				// update pass to TO_DATE, so a value read here can be written back unchanged.
				String queryStr = "SELECT "+
						"NVL(CAR_CCE,'') CAR_CCE," +
						"NVL(CAR_AOC,'') CAR_AOC," +
						"NVL(CAR_NSC,'') CAR_NSC," +
						"NVL(CAR_CUS_A,'') CAR_CUS_A," +
						"NVL (TO_CHAR(CAR_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CAR_DAL," +
						"NVL(CAR_CUS_M,'') CAR_CUS_M," +
						"NVL (TO_CHAR(CAR_DDM,'DD/MM/YYYY HH24:MI:SS'), '') CAR_DDM," +
						"NVL(CEN_CCE,'') CEN_CCE," +
						"NVL(PRA_CVP,'') PRA_CVP," +
						"NVL(PMA_CPRE,'') PMA_CPRE," +
						"NVL(MAG_CMA,'') MAG_CMA," +
						"NVL(PRA_CHP,'') PRA_CHP," +
						"NVL(RPI_CPER,'') RPI_CPER," +
						"NVL (TO_CHAR(CAR_DEM,'DD/MM/YYYY HH24:MI:SS'), '') CAR_DEM," +
						"NVL (TO_CHAR(CAR_DSMA,'DD/MM/YYYY HH24:MI:SS'), '') CAR_DSMA," +
						"NVL(CAR_IAP,'') CAR_IAP," +
						"NVL(CAR_ACR,'') CAR_ACR," +
						"NVL(CAR_IBA,'') CAR_IBA," +
						"NVL(CAR_CUS_B,'') CAR_CUS_B," +
						"NVL (TO_CHAR(CAR_DBL,'DD/MM/YYYY HH24:MI:SS'), '') CAR_DBL " +
						"FROM geatbcar WHERE ";
				// The WHERE placeholders are in the order AOC, CCE, NSC, and the setString calls
				// at indexes 1 to 3 follow that order.
				queryStr = queryStr + "CAR_AOC= ? AND ";
				queryStr = queryStr + "CAR_CCE= ? AND ";
				queryStr = queryStr + "CAR_NSC= ?";
				try {
					// Seleccionamos la información para el ResultSet
					stmt = connOracle_.prepareStatement(queryStr);
					stmt.setString(1, _atgeatbcar.getStrcar_aoc());
					stmt.setString(2, _atgeatbcar.getStrcar_cce());
					stmt.setString(3, _atgeatbcar.getStrcar_nsc());
					result = stmt.executeQuery();
					// Only the first row is read; any further rows are not added to the result.
					if (result.next()) {
						// Each column is copied by its alias into a new bean, so the argument bean
						// is left untouched.
						Resultado = new Atgeatbcar();
								Resultado.setStrcar_cce(result.getString("CAR_CCE"));
								Resultado.setStrcar_aoc(result.getString("CAR_AOC"));
								Resultado.setStrcar_nsc(result.getString("CAR_NSC"));
								Resultado.setStrcar_cus_a(result.getString("CAR_CUS_A"));
								Resultado.setStrcar_dal(result.getString("CAR_DAL"));
								Resultado.setStrcar_cus_m(result.getString("CAR_CUS_M"));
								Resultado.setStrcar_ddm(result.getString("CAR_DDM"));
								Resultado.setStrcen_cce(result.getString("CEN_CCE"));
								Resultado.setStrpra_cvp(result.getString("PRA_CVP"));
								Resultado.setStrpma_cpre(result.getString("PMA_CPRE"));
								Resultado.setStrmag_cma(result.getString("MAG_CMA"));
								Resultado.setStrpra_chp(result.getString("PRA_CHP"));
								Resultado.setStrrpi_cper(result.getString("RPI_CPER"));
								Resultado.setStrcar_dem(result.getString("CAR_DEM"));
								Resultado.setStrcar_dsma(result.getString("CAR_DSMA"));
								Resultado.setStrcar_iap(result.getString("CAR_IAP"));
								Resultado.setStrcar_acr(result.getString("CAR_ACR"));
								Resultado.setStrcar_iba(result.getString("CAR_IBA"));
								Resultado.setStrcar_cus_b(result.getString("CAR_CUS_B"));
								Resultado.setStrcar_dbl(result.getString("CAR_DBL"));
								vecResult.addElement(Resultado);
					}
					icamLog.debug("[Daogeatbcar.selectgeatbcar] fi");    		    	
				} catch (SQLException se) {
					icamLog.error("[Daogeatbcar.selectgeatbcar] SQLException: " + se.getMessage(), se); 						
					// This message also carries the SQL text after the driver message, and the
					// vendor error code is passed on unchanged.
					throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
				} finally {
					if (result != null) {
						try {
							result.close();
						} catch (SQLException sqle) {
							icamLog.error("[Daogeatbcar.selectgeatbcar] SQLException: " + sqle.getMessage(), sqle);														
							}
						result = null;
					}
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException sqle) {
							icamLog.error("[Daogeatbcar.selectgeatbcar] SQLException: " + sqle.getMessage(), sqle);														
							}
						stmt = null;
					}
				}
				return vecResult;
	}


	/**
	 *	Insereix una fila (totes les seves dades son String) per
	 *		la taula gea.Atgeatbcar
	 *
	 * En connOracle_: conexió oberta d'abans
	 */

	public void insertgeatbcar(Connection connOracle_, Atgeatbcar atgeatbcar_)
			throws DAOExeption {
				icamLog.debug("[Daogeatbcar.insertgeatbcar] inici");    		    	
		_atgeatbcar = atgeatbcar_;
				// Conexiones a la BBDD
				PreparedStatement stmt = null;
				// consulta generica
				String queryStr = "INSERT INTO geatbcar(" +
						"CAR_CCE," +
						"CAR_AOC," +
						"CAR_NSC," +
						"CAR_CUS_A," +
						"CAR_DAL," +
						"CAR_CUS_M," +
						"CAR_DDM," +
						"CEN_CCE," +
						"PRA_CVP," +
						"PMA_CPRE," +
						"MAG_CMA," +
						"PRA_CHP," +
						"RPI_CPER," +
						"CAR_DEM," +
						"CAR_DSMA," +
						"CAR_IAP," +
						"CAR_ACR," +
						"CAR_IBA," +
						"CAR_CUS_B," +
						"CAR_DBL" +
						")VALUES " +
						"(?," +
						"?," +
						"?," +
						"?," +
						"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')," +
						"?," +
						"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')," +
						"?," +
						"?," +
						"?," +
						"?," +
						"?," +
						"?," +
						"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')," +
						"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')," +
						"?," +
						"?," +
						"?," +
						"?," +
						"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')" +
						")";
				try {
					// conexiones a la BBDD
					stmt = connOracle_.prepareStatement(queryStr);
					// Of the key parts, CCE is bound with plain setString, while AOC and NSC go
					// through setStringOrNull, so empty AOC or NSC values are sent as NULL.
					stmt.setString(1, _atgeatbcar.getStrcar_cce());
					setStringOrNull(stmt, 2, _atgeatbcar.getStrcar_aoc());
					setStringOrNull(stmt, 3, _atgeatbcar.getStrcar_nsc());
					stmt.setString(4, _atgeatbcar.getStrcar_cus_a());
					// The date values and MAG_CMA are bound through setStringOrNull, so empty text
					// stores NULL. A non-empty text in another layout makes TO_DATE raise an
					// SQLException, which reaches the caller as DAOExeption.
					setStringOrNull(stmt, 5, _atgeatbcar.getStrcar_dal());
					stmt.setString(6, _atgeatbcar.getStrcar_cus_m());
					setStringOrNull(stmt, 7, _atgeatbcar.getStrcar_ddm());
					stmt.setString(8, _atgeatbcar.getStrcen_cce());
					stmt.setString(9, _atgeatbcar.getStrpra_cvp());
					stmt.setString(10, _atgeatbcar.getStrpma_cpre());
					setStringOrNull(stmt, 11, _atgeatbcar.getStrmag_cma());
					stmt.setString(12, _atgeatbcar.getStrpra_chp());
					stmt.setString(13, _atgeatbcar.getStrrpi_cper());
					setStringOrNull(stmt, 14, _atgeatbcar.getStrcar_dem());
					setStringOrNull(stmt, 15, _atgeatbcar.getStrcar_dsma());
					stmt.setString(16, _atgeatbcar.getStrcar_iap());
					stmt.setString(17, _atgeatbcar.getStrcar_acr());
					stmt.setString(18, _atgeatbcar.getStrcar_iba());
					stmt.setString(19, _atgeatbcar.getStrcar_cus_b());
					setStringOrNull(stmt, 20, _atgeatbcar.getStrcar_dbl());
					// No commit or rollback is issued here, so whether the row persists depends on
					// how the caller manages the connection.
					stmt.executeUpdate();
					icamLog.debug("[Daogeatbcar.insertgeatbcar] fi");    		    	
				} catch (SQLException se) {
					icamLog.error("[Daogeatbcar.insertgeatbcar] SQLException: " + se.getMessage(), se);														
					throw new DAOExeption(se.getMessage(), se.getErrorCode());
				} finally {
					// Only the statement needs closing, because an insert opens no result set. A
					// failure to close is logged and swallowed.
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException sqle) {
							icamLog.error("[Daogeatbcar.insertgeatbcar] SQLException: " + sqle.getMessage(), sqle);														
							}
						stmt = null;
					}
				}
	}

	/**
	 *	Esborra una fila (totes les seves dades son String)
	 *	on la clausula WHERE es l'igualtat dels camps 
	 *  clau primaria, per la taula gea.Atgeatbcar
	 * En connOracle_: conexió oberta d'abans
	 */

	public void deletegeatbcar(Connection connOracle_, Atgeatbcar atgeatbcar_)
			throws DAOExeption {
				icamLog.debug("[Daogeatbcar.deletegeatbcar] inici");			    	
		_atgeatbcar = atgeatbcar_;
				PreparedStatement stmt = null;
				// Removes every row matching all three key parts.
				String queryStr = "DELETE FROM geatbcar WHERE ";
				queryStr = queryStr + "CAR_AOC= ? AND ";
				queryStr = queryStr + "CAR_CCE= ? AND ";
				queryStr = queryStr + "CAR_NSC= ?";
				try {
					stmt = connOracle_.prepareStatement(queryStr);
					stmt.setString(1, _atgeatbcar.getStrcar_aoc());
					stmt.setString(2, _atgeatbcar.getStrcar_cce());
					stmt.setString(3, _atgeatbcar.getStrcar_nsc());
					// The row count is discarded, so deleting a key that does not exist completes
					// without error.
					stmt.executeUpdate();
					icamLog.debug("[Daogeatbcar.deletegeatbcar] fi");			    	
				} catch (SQLException se) {
					icamLog.error("[Daogeatbcar.deletegeatbcar] SQLException: " + se.getMessage(), se);																				
					throw new DAOExeption(se.getMessage(), se.getErrorCode());
				} finally {
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException sqle) {
							icamLog.error("[Daogeatbcar.deletegeatbcar] SQLException: " + sqle.getMessage(), sqle);																									
							}
						stmt = null;
					}
				}
	}
	
	/**
	 *	Modifica una fila (totes les seves dades son String)
	 *	on la clausula WHERE es l'igualtat dels camps 
	 *	clau que conformen la clau primaria (tambe String), 
	 *				per la taula sic.Atgeatbcar
	 *
	 * En connOracle_: conexió oberta d'abans
	 */	
	public void updategeatbcar(Connection connOracle_, Atgeatbcar atgeatbcar_)
			throws DAOExeption {
				icamLog.debug("[Daogeatbcar.updategeatbcar] inici");			    	
		_atgeatbcar = atgeatbcar_;
				// conexión a la BBDD
				PreparedStatement stmt = null;
				// Sets the seventeen non-key columns and never the key columns themselves, so
				// moving a row to a new key needs a delete followed by an insert.
				String queryStr = "UPDATE geatbcar SET ";
				queryStr = queryStr + "CAR_CUS_A=?,";
				queryStr = queryStr + "CAR_DAL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
				queryStr = queryStr + "CAR_CUS_M=?,";
				queryStr = queryStr + "CAR_DDM=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
				queryStr = queryStr + "CEN_CCE=?,";
				queryStr = queryStr + "PRA_CVP=?,";
				queryStr = queryStr + "PMA_CPRE=?,";
				queryStr = queryStr + "MAG_CMA=?,";
				queryStr = queryStr + "PRA_CHP=?,";
				queryStr = queryStr + "RPI_CPER=?,";
				queryStr = queryStr + "CAR_DEM=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
				queryStr = queryStr + "CAR_DSMA=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
				queryStr = queryStr + "CAR_IAP=?,";
				queryStr = queryStr + "CAR_ACR=?,";
				queryStr = queryStr + "CAR_IBA=?,";
				queryStr = queryStr + "CAR_CUS_B=?,";
				queryStr = queryStr + "CAR_DBL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')";
				queryStr = queryStr + " WHERE ";
				queryStr = queryStr + "CAR_AOC= ? AND ";
				queryStr = queryStr + "CAR_CCE= ? AND ";
				queryStr = queryStr + "CAR_NSC= ?";
				try {
					// conexiones a la BBDD
					stmt = connOracle_.prepareStatement(queryStr);
					// Bindings follow the SET order 1 to 17. The date columns and MAG_CMA use
					// setStringOrNull, so blanking one of them in the bean clears the column to
					// NULL, while the other columns are bound exactly as the getters return them.
					stmt.setString(1, _atgeatbcar.getStrcar_cus_a());
					setStringOrNull(stmt, 2, _atgeatbcar.getStrcar_dal());
					stmt.setString(3, _atgeatbcar.getStrcar_cus_m());
					setStringOrNull(stmt, 4, _atgeatbcar.getStrcar_ddm());
					stmt.setString(5, _atgeatbcar.getStrcen_cce());
					stmt.setString(6, _atgeatbcar.getStrpra_cvp());
					stmt.setString(7, _atgeatbcar.getStrpma_cpre());
					setStringOrNull(stmt, 8, _atgeatbcar.getStrmag_cma());
					stmt.setString(9, _atgeatbcar.getStrpra_chp());
					stmt.setString(10, _atgeatbcar.getStrrpi_cper());
					setStringOrNull(stmt, 11, _atgeatbcar.getStrcar_dem());
					setStringOrNull(stmt, 12, _atgeatbcar.getStrcar_dsma());
					stmt.setString(13, _atgeatbcar.getStrcar_iap());
					stmt.setString(14, _atgeatbcar.getStrcar_acr());
					stmt.setString(15, _atgeatbcar.getStrcar_iba());
					stmt.setString(16, _atgeatbcar.getStrcar_cus_b());
					setStringOrNull(stmt, 17, _atgeatbcar.getStrcar_dbl());
					// The key is bound last, at indexes 18 to 20, in the WHERE order AOC, CCE,
					// NSC, and is bound with plain setString as in select and delete.
					stmt.setString(18, _atgeatbcar.getStrcar_aoc());
					stmt.setString(19, _atgeatbcar.getStrcar_cce());
					stmt.setString(20, _atgeatbcar.getStrcar_nsc());
					// The update count is ignored, so a key that matches no row leaves the table
					// unchanged and raises no error.
					stmt.executeUpdate();					
					icamLog.debug("[Daogeatbcar.updategeatbcar] fi");			    	
				} catch (SQLException se) {
					icamLog.error("[Daogeatbcar.deletegeatbcar] SQLException: " + se.getMessage(), se);																				
					throw new DAOExeption(se.getMessage(), se.getErrorCode());
				} finally {
					// The statement is closed whether the update succeeded or threw, and a close
					// failure is only logged.
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException sqle) {
							icamLog.error("[Daogeatbcar.deletegeatbcar] SQLException: " + sqle.getMessage(), sqle);																									
							}
						stmt = null;
					}
				}
	}	
	
}
