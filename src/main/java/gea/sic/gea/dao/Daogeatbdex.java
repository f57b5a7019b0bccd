/*
 * Reads and writes rows of the Oracle table geatbdex, each found by the pair DEX_CDO and EXP_NEX.
 * The instance methods take the caller's connection and an Atgeatbdex that carries each column as
 * text. They bind its values by position into prepared statements, log any SQLException and
 * rethrow it as DAOExeption, and close the statement in a finally block. Dates travel as strings
 * in DD/MM/YYYY HH24:MI:SS: TO_CHAR converts them on read and TO_DATE on write. The static helpers
 * update a few columns directly: the registry number, a stamp that sets state T, and a sequence
 * number with a state taken from the template's flags in GEATBPDO.
 */
package gea.sic.gea.dao;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.gea.at.Atgeatbdex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import sic.DaoTabla;
import sic.FechaUtils;
import sic.Utils;
import sic.excepciones.DAOExeption;

public class Daogeatbdex extends DaoTabla{		
	/**
	 * Holds the Atgeatbdex last passed to an instance method. Each of those methods assigns it
	 * before binding, so its values belong to the current call only while that call runs on this
	 * instance.
	 */
	private Atgeatbdex _atgeatbdex = null;	
	private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbdex.class);
	
	/**
	 * Looks up the row for the document code and expedient number of atgeatbdex_ and copies its 29
	 * columns into a new Atgeatbdex. The Vector has zero elements when nothing matches and one
	 * otherwise.
	 */
	public Vector selectgeatbdex(Connection connOracle_,Atgeatbdex atgeatbdex_)throws DAOExeption{
		
		icamLog.debug("[Daogeatbdex.selectgeatbdex] inici");
		
		Vector vecResult = new Vector();
		Atgeatbdex Resultado = null;			
		_atgeatbdex = atgeatbdex_;	
		PreparedStatement stmt = null;
		ResultSet result = null;


		// TO_CHAR formats the date columns with the pattern that insertgeatbdex and updategeatbdex
		// pass to TO_DATE, so a date read here can be written back unchanged.
		String queryStr =
		"SELECT NVL(EXP_NEX,'') EXP_NEX,NVL(DEX_CDO,'') DEX_CDO,NVL (TO_CHAR(DEX_DDO,'DD/MM/YYYY HH24:MI:SS'), '') DEX_DDO,NVL(DEX_TDO,'') DEX_TDO,NVL(DEX_NSI,'') DEX_NSI,NVL(DEX_IEST,'') DEX_IEST," +
		"NVL(PDO_CPL,'') PDO_CPL,NVL(DEX_NDO,'') DEX_NDO,NVL(DEX_OBS,'') DEX_OBS,NVL(DEX_IMA,'') DEX_IMA,NVL(DEX_IDI,'') DEX_IDI,NVL(DEX_DEST,'') DEX_DEST,NVL(DEX_ISI,'') DEX_ISI," +
		"NVL(DEX_IRE,'') DEX_IRE,NVL(DEX_UPS,'') DEX_UPS,NVL (TO_CHAR(DEX_DPS,'DD/MM/YYYY HH24:MI:SS'), '') DEX_DPS,NVL(DEX_HPS,'') DEX_HPS,NVL(DEX_USS,'') DEX_USS,NVL (TO_CHAR(DEX_DSS,'DD/MM/YYYY HH24:MI:SS'), '') DEX_DSS," +
		"NVL(DEX_HSS,'') DEX_HSS,NVL(DEX_URE,'') DEX_URE,NVL (TO_CHAR(DEX_DRE,'DD/MM/YYYY HH24:MI:SS'), '') DEX_DRE,NVL(DEX_HRE,'') DEX_HRE,NVL(DEX_CDP,'') DEX_CDP,NVL(DEX_NIM,'') DEX_NIM," +
		"NVL (TO_CHAR(DEX_DDI,'DD/MM/YYYY HH24:MI:SS'), '') DEX_DDI,NVL(DEX_HDI,'') DEX_HDI,NVL(DEX_UDI,'') DEX_UDI,NVL(DOC_NSRE,'') DOC_NSRE " +
		"FROM geatbdex " +
		"WHERE DEX_CDO= ?" +
		" AND " + "EXP_NEX= ?";

		try {	
			stmt = connOracle_.prepareStatement(queryStr);
			// Placeholder 1 is DEX_CDO and placeholder 2 is EXP_NEX, following the order of the
			// WHERE clause.
			stmt.setString(1, _atgeatbdex.getStrdex_cdo());
			stmt.setString(2, _atgeatbdex.getStrexp_nex());
			result = stmt.executeQuery();

				// An if rather than a loop, so only the first row is read and any further rows for
				// the same key are ignored.
				if (result.next()) {
					Resultado = new Atgeatbdex();
					Resultado.setStrexp_nex(result.getString("EXP_NEX"));
					Resultado.setStrdex_cdo(result.getString("DEX_CDO"));
					Resultado.setStrdex_ddo(result.getString("DEX_DDO"));
					Resultado.setStrdex_tdo(result.getString("DEX_TDO"));
					Resultado.setStrdex_nsi(result.getString("DEX_NSI"));
					Resultado.setStrdex_iest(result.getString("DEX_IEST"));
					Resultado.setStrpdo_cpl(result.getString("PDO_CPL"));
					Resultado.setStrdex_ndo(result.getString("DEX_NDO"));
					Resultado.setStrdex_obs(result.getString("DEX_OBS"));
					Resultado.setStrdex_ima(result.getString("DEX_IMA"));
					Resultado.setStrdex_idi(result.getString("DEX_IDI"));
					Resultado.setStrdex_dest(result.getString("DEX_DEST"));
					Resultado.setStrdex_isi(result.getString("DEX_ISI"));
					Resultado.setStrdex_ire(result.getString("DEX_IRE"));
					Resultado.setStrdex_ups(result.getString("DEX_UPS"));
					Resultado.setStrdex_dps(result.getString("DEX_DPS"));
					Resultado.setStrdex_hps(result.getString("DEX_HPS"));
					Resultado.setStrdex_uss(result.getString("DEX_USS"));
					Resultado.setStrdex_dss(result.getString("DEX_DSS"));
					Resultado.setStrdex_hss(result.getString("DEX_HSS"));
					Resultado.setStrdex_ure(result.getString("DEX_URE"));
					Resultado.setStrdex_dre(result.getString("DEX_DRE"));
					Resultado.setStrdex_hre(result.getString("DEX_HRE"));
					Resultado.setStrdex_cdp(result.getString("DEX_CDP"));
					Resultado.setStrdex_nim(result.getString("DEX_NIM"));
					Resultado.setStrdex_ddi(result.getString("DEX_DDI"));
					Resultado.setStrdex_hdi(result.getString("DEX_HDI"));
					Resultado.setStrdex_udi(result.getString("DEX_UDI"));
					Resultado.setStrdoc_nsre(result.getString("DOC_NSRE"));
				    vecResult.addElement(Resultado);
				}
			icamLog.debug("[Daogeatbdex.selectgeatbdex] fi");
			return vecResult;


		} catch (SQLException se) {
			icamLog.error("[Daogeatbdex.selectgeatbdex] SQLException: " + se.getMessage(), se);
			// The failing SQL text is added to the message, and the Oracle error code is kept for
			// callers that inspect it.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			// The result set is closed before its statement. A failure to close is only logged, so
			// it cannot replace the original exception or the return value.
			if (result != null) {
				try {
					result.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbdex.selectgeatbdex] SQLException: " + sqle.getMessage(), sqle);
				}
				result = null;
			}

			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbdex.selectgeatbdex] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
	}

	/**
	 * Inserts one row built from atgeatbdex_ and binds 33 placeholders by position: 30 column
	 * values, then three inputs to the subquery that fills DEX_FPL.
	 */
	public void insertgeatbdex(Connection connOracle_,Atgeatbdex atgeatbdex_)throws DAOExeption{

		icamLog.debug("[Daogeatbdex.insertgeatbdex] inici");
		icamLog.debug("[Daogeatbdex.insertgeatbdex] [atgeatbdex.getStrdex_dest]" +atgeatbdex_.getStrdex_dest()); 
				
		_atgeatbdex = atgeatbdex_;		
		PreparedStatement stmt = null;

		// DEX_FPL is taken from a GEATBPAP row that has the same procedure as the expedient in
		// GEATBEXP, an EFI_CEF that is null or equal to the expedient's, and the matching template
		// and destination. ROWNUM<2 keeps the subquery to one row, and NVL gives 'E' when no row
		// matches.
		String queryStr =
		"INSERT INTO geatbdex(DEX_USA,EXP_NEX,DEX_CDO,DEX_DDO,DEX_TDO,DEX_NSI,DEX_IEST," +
		"PDO_CPL,DEX_NDO,DEX_OBS,DEX_IMA,DEX_IDI,DEX_DEST,DEX_ISI,DEX_IRE,DEX_UPS," +
		"DEX_DPS,DEX_HPS,DEX_USS,DEX_DSS,DEX_HSS,DEX_URE,DEX_DRE,DEX_HRE,DEX_CDP," +
		"DEX_NIM,DEX_DDI,DEX_HDI,DEX_UDI,DOC_NSRE,DEX_FPL)" +		
		"VALUES (?,?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,?," +
		"?,?,?,?,?,?,?,?,?," +
		"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?," +
		"?,TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),?,?,?," +
		"NVL((SELECT PAP_FPL FROM GEATBPAP PAP, GEATBEXP EXP " +
				"WHERE PAP.CPR_CPRO=EXP.CPR_CPRO " +
				"AND (PAP.EFI_CEF IS NULL OR PAP.EFI_CEF=EXP.EFI_CEF) "+
				"AND EXP.EXP_NEX=? "+
				"AND PAP.PDO_CPL=? "+
				"AND PAP.PAP_DEST=? "+
				"AND ROWNUM<2),'E'))";  
		
				try {
				icamLog.debug("[Daogeatbdex.insertgeatbdex] queryStr" + queryStr.toString());
				stmt = connOracle_.prepareStatement(queryStr);
				// param advances after each bind, so the setString calls must stay in the same
				// order as the column list and the VALUES clause.
				int param = 1;
				stmt.setString(param++, _atgeatbdex.getStrdex_usa().equals("")? "null":_atgeatbdex.getStrdex_usa());
				// Each field guarded with equals("") must not be null, or a NullPointerException
				// escapes instead of a DAOExeption. An empty value is sent as SQL NULL, and for a
				// date that makes TO_DATE return NULL.
				stmt.setString(param++, _atgeatbdex.getStrexp_nex().equals("")? null:_atgeatbdex.getStrexp_nex());
				stmt.setString(param++, _atgeatbdex.getStrdex_cdo().equals("")? null:_atgeatbdex.getStrdex_cdo());
				// A non-empty date string must match DD/MM/YYYY HH24:MI:SS, or Oracle rejects the
				// statement and the caller gets a DAOExeption.
				stmt.setString(param++, _atgeatbdex.getStrdex_ddo().equals("")? null:_atgeatbdex.getStrdex_ddo());
				stmt.setString(param++, _atgeatbdex.getStrdex_tdo());
				stmt.setString(param++, _atgeatbdex.getStrdex_nsi().equals("")? null:_atgeatbdex.getStrdex_nsi());
				stmt.setString(param++, _atgeatbdex.getStrdex_iest());
				stmt.setString(param++, _atgeatbdex.getStrpdo_cpl().equals("")? null:_atgeatbdex.getStrpdo_cpl());
				stmt.setString(param++, _atgeatbdex.getStrdex_ndo());
				stmt.setString(param++, _atgeatbdex.getStrdex_obs());
				stmt.setString(param++, _atgeatbdex.getStrdex_ima());
				stmt.setString(param++, _atgeatbdex.getStrdex_idi());
				stmt.setString(param++, _atgeatbdex.getStrdex_dest());
				stmt.setString(param++, _atgeatbdex.getStrdex_isi());
				stmt.setString(param++, _atgeatbdex.getStrdex_ire());
				stmt.setString(param++, _atgeatbdex.getStrdex_ups());
				stmt.setString(param++, _atgeatbdex.getStrdex_dps().equals("")? null:_atgeatbdex.getStrdex_dps());
				stmt.setString(param++, _atgeatbdex.getStrdex_hps());
				stmt.setString(param++, _atgeatbdex.getStrdex_uss());
				stmt.setString(param++, _atgeatbdex.getStrdex_dss().equals("")? null:_atgeatbdex.getStrdex_dss());
				stmt.setString(param++, _atgeatbdex.getStrdex_hss());
				stmt.setString(param++, _atgeatbdex.getStrdex_ure());
				stmt.setString(param++, _atgeatbdex.getStrdex_dre().equals("")? null:_atgeatbdex.getStrdex_dre());
				stmt.setString(param++, _atgeatbdex.getStrdex_hre());
				stmt.setString(param++, _atgeatbdex.getStrdex_cdp());
				stmt.setString(param++, _atgeatbdex.getStrdex_nim().equals("")? null:_atgeatbdex.getStrdex_nim());
				stmt.setString(param++, _atgeatbdex.getStrdex_ddi().equals("")? null:_atgeatbdex.getStrdex_ddi());
				stmt.setString(param++, _atgeatbdex.getStrdex_hdi());
				stmt.setString(param++, _atgeatbdex.getStrdex_udi());
				stmt.setString(param++, _atgeatbdex.getStrdoc_nsre().equals("")? null:_atgeatbdex.getStrdoc_nsre());
				// These three feed the DEX_FPL subquery and are bound as given, without the
				// empty-to-null conversion used for the same fields above.
				stmt.setString(param++, _atgeatbdex.getStrexp_nex());
				stmt.setString(param++, _atgeatbdex.getStrpdo_cpl());
				stmt.setString(param++, _atgeatbdex.getStrdex_dest());
				stmt.executeUpdate();
				icamLog.debug("[Daogeatbdex.insertgeatbdex] fi");

				} catch (SQLException se) {
					icamLog.error("[Daogeatbdex.insertgeatbdex] SQLException: " + se.getMessage(), se);
					// Unlike selectgeatbdex, this message does not include the query text.
					throw new DAOExeption(
					se.getMessage(), se.getErrorCode());
				} finally {
					if (stmt != null) {
						try {
							stmt.close();
						} catch (SQLException sqle) {
							icamLog.error("[Daogeatbdex.insertgeatbdex] SQLException: " + sqle.getMessage(), sqle);
						}
						stmt = null;
					}
				}

	}

	/**
	 * Deletes the rows that match the document code and expedient number. The update count is not
	 * checked, so matching no row is not an error.
	 */
	public void deletegeatbdex(Connection connOracle_,Atgeatbdex atgeatbdex_)throws DAOExeption{

		icamLog.debug("[Daogeatbdex.deletegeatbdex] inici");
		
		_atgeatbdex = atgeatbdex_;		
		PreparedStatement stmt = null;

		String queryStr =
			"DELETE FROM geatbdex " +
			"WHERE DEX_CDO= ? AND " +
			"EXP_NEX= ?";


		try {
			stmt = connOracle_.prepareStatement(queryStr);
			stmt.setString(1, _atgeatbdex.getStrdex_cdo());
			stmt.setString(2, _atgeatbdex.getStrexp_nex());
			stmt.executeUpdate();
			icamLog.debug("[Daogeatbdex.deletegeatbdex] fi");
		} catch (SQLException se) {
			icamLog.error("[Daogeatbdex.deletegeatbdex] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(
					se.getMessage(), se.getErrorCode());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbdex.deletegeatbdex] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}

	}

	/**
	 * Rewrites 27 columns of the row found by DEX_CDO and EXP_NEX, binding 29 placeholders by
	 * position. DEX_USA and DEX_FPL, which are set at insert, are left as they are, and the key
	 * columns cannot be changed here.
	 */
	public void updategeatbdex(Connection connOracle_,Atgeatbdex atgeatbdex_)throws DAOExeption{

		PreparedStatement stmt = null;
		try {
			icamLog.debug("[Daogeatbdex.updategeatbdex] inici");
			_atgeatbdex = atgeatbdex_;
			// The SET clauses are added one per line, and every clause except the last ends with a
			// comma. Each ? needs a setString below in the same order.
			String queryStr = "UPDATE geatbdex SET ";		
		
		
			queryStr += "DEX_DRE=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DEX_HRE=?,";
			queryStr += "DEX_CDP=?,";
			queryStr += "DEX_NIM=?,";
			queryStr += "DEX_DDI=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DEX_HDI=?,";
			queryStr += "DEX_UDI=?,";
			queryStr += "DOC_NSRE=?,";
			queryStr += "DEX_DDO=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DEX_TDO=?,";
			queryStr += "DEX_NSI=?,";
			queryStr += "DEX_IEST=?,";
			queryStr += "PDO_CPL=?,";
			queryStr += "DEX_NDO=?,";
			queryStr += "DEX_OBS=?,";
			queryStr += "DEX_IMA=?,";
			queryStr += "DEX_IDI=?,";
			queryStr += "DEX_DEST=?,";
			queryStr += "DEX_ISI=?,";
			queryStr += "DEX_IRE=?,";
			queryStr += "DEX_UPS=?,";
			queryStr += "DEX_DPS=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DEX_HPS=?,";
			queryStr += "DEX_USS=?,";
			queryStr += "DEX_DSS=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DEX_HSS=?,";
			queryStr += "DEX_URE=?";

			
		
			queryStr += " WHERE ";
			queryStr += "DEX_CDO= ? AND ";
			queryStr += "EXP_NEX= ?";

		
		
			icamLog.debug("[Daogeatbdex.updategeatbdex] queryStr" + queryStr.toString());
			stmt = connOracle_.prepareStatement(queryStr);
			int param = 1;
			// Dates and the same guarded fields as in insertgeatbdex turn an empty value into SQL
			// NULL. Other fields are bound as given.
			stmt.setString(param++, _atgeatbdex.getStrdex_dre().equals("")?null:_atgeatbdex.getStrdex_dre());
			stmt.setString(param++, _atgeatbdex.getStrdex_hre());
			stmt.setString(param++, _atgeatbdex.getStrdex_cdp());
			stmt.setString(param++, _atgeatbdex.getStrdex_nim().equals("")?null:_atgeatbdex.getStrdex_nim());
			stmt.setString(param++, _atgeatbdex.getStrdex_ddi().equals("")?null:_atgeatbdex.getStrdex_ddi());
			stmt.setString(param++, _atgeatbdex.getStrdex_hdi());
			stmt.setString(param++, _atgeatbdex.getStrdex_udi());
			stmt.setString(param++, _atgeatbdex.getStrdoc_nsre().equals("")?null:_atgeatbdex.getStrdoc_nsre());
			stmt.setString(param++, _atgeatbdex.getStrdex_ddo().equals("")?null:_atgeatbdex.getStrdex_ddo());
			stmt.setString(param++, _atgeatbdex.getStrdex_tdo());
			stmt.setString(param++, _atgeatbdex.getStrdex_nsi().equals("")?null:_atgeatbdex.getStrdex_nsi());
			stmt.setString(param++, _atgeatbdex.getStrdex_iest());
			stmt.setString(param++, _atgeatbdex.getStrpdo_cpl().equals("")?null:_atgeatbdex.getStrpdo_cpl());
			stmt.setString(param++, _atgeatbdex.getStrdex_ndo());
			stmt.setString(param++, _atgeatbdex.getStrdex_obs());
			stmt.setString(param++, _atgeatbdex.getStrdex_ima());
			stmt.setString(param++, _atgeatbdex.getStrdex_idi());
			stmt.setString(param++, _atgeatbdex.getStrdex_dest());
			stmt.setString(param++, _atgeatbdex.getStrdex_isi());
			stmt.setString(param++, _atgeatbdex.getStrdex_ire());
			stmt.setString(param++, _atgeatbdex.getStrdex_ups());
			stmt.setString(param++, _atgeatbdex.getStrdex_dps().equals("")?null:_atgeatbdex.getStrdex_dps());
			stmt.setString(param++, _atgeatbdex.getStrdex_hps());
			stmt.setString(param++, _atgeatbdex.getStrdex_uss());
			stmt.setString(param++, _atgeatbdex.getStrdex_dss().equals("")?null:_atgeatbdex.getStrdex_dss());
			stmt.setString(param++, _atgeatbdex.getStrdex_hss());
			stmt.setString(param++, _atgeatbdex.getStrdex_ure());
			// The last two placeholders are the WHERE key, bound after all the SET values.
			stmt.setString(param++, _atgeatbdex.getStrdex_cdo());
			stmt.setString(param++, _atgeatbdex.getStrexp_nex());
			stmt.executeUpdate();		
			icamLog.debug("[Daogeatbdex.updategeatbdex] fi");
		
		} catch (SQLException se) {
			icamLog.error("[Daogeatbdex.updategeatbdex] SQLException: " + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}finally {
			if (stmt != null){
				try {
					stmt.close();				
				} catch (SQLException sqle) {
					icamLog.error("[Daogeatbdex.updategeatbdex] SQLException: " + sqle.getMessage(), sqle);
				}
				stmt = null;
			}
		}
		
	}

	/**
	 * Stores the registry number and year for one document. It also writes into DEX_MRE the value
	 * of appli, a space and today's date as dd/MM/yyyy. Unlike the instance methods, it passes
	 * SQLException on unchanged.
	 */
	public static void setNumeroRegistro(Connection connOracle_, String codiExpedient,
			String codiDocument, String numRegistre, String anyRegistre,
			String appli) throws SQLException {
		
		String strQuery =
			new StringBuilder()
					.append("UPDATE geatbdex SET DEX_NRE = ?,")
					.append(" DEX_DAR = ?")
					.append(", DEX_MRE = ?")
					.append(" WHERE exp_nex = ?")
					.append(" AND dex_cdo = ?").toString();
		
		icamLog.debug("[Daogeatbdex.setNumeroRegistro] - strQuery: " + strQuery);
		// The statement is prepared outside the try, so if prepareStatement fails there is nothing
		// to close. Once it succeeds, the finally block closes it.
		PreparedStatement stmt = connOracle_.prepareStatement(strQuery);
		try {
			stmt.setString(1, numRegistre);
			stmt.setString(2, anyRegistre);
			stmt.setString(3, appli + " " + FechaUtils.getNow("dd/MM/yyyy"));
			stmt.setString(4, codiExpedient);
			stmt.setString(5, codiDocument);
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	}

	
	
	/**
	 * Marks a document as stamped. DEX_IEST becomes 'T', the stamping user goes into DEX_URE, and
	 * the date and time are taken from dataAlta.
	 */
	public static void segellarDocument(Connection connOracle_,
			String codiExpedient, String codiDocument, String usuarioSegellar,
			String dataAlta) throws SQLException, Exception {
		// The time is the two characters before the first colon plus the two after it. For
		// "dd/mm/yyyy 14:30:00" the colon is at index 13, which gives "14" + "30" = "1430".
		// Without a colon indice is -1 and substring throws; the exception is logged and rethrown.
		int indice = dataAlta.indexOf(":");
		String hora;
		try {
			hora = dataAlta.substring(indice - 2, indice)
					+ dataAlta.substring(indice + 1, indice + 3);
		} catch (Exception e) {
			icamLog.error("[Daogeatbdex.segellarDocument] Exception "+Utils.getStackTrace(e),e);
			throw e;
		}
		StringBuffer strQuery = new StringBuffer();
		strQuery.append("update geatbdex dex set dex.dex_iest = 'T");
		strQuery.append("', dex.dex_ure= ?");
		strQuery.append(", dex.DEX_DRE= TO_DATE(?,'DD/MM/YYYY')");
		strQuery.append(" , dex.DEX_HRE=?");
		strQuery.append(" where dex_cdo=? and exp_nex=?");
		icamLog.debug("[Daogeatbdex.segellarDocument strQuery: " + strQuery.toString());
		PreparedStatement stmt = connOracle_.prepareStatement(strQuery.toString());
		try {
			stmt.setString(1, usuarioSegellar);
			// The first ten characters are used as the date, so dataAlta must start with a full
			// DD/MM/YYYY.
			stmt.setString(2, dataAlta.substring(0, 10));
			stmt.setString(3, hora);
			// Here the document code is bound before the expedient, matching the where clause.
			// setNumeroRegistro binds them the other way round.
			stmt.setString(4, codiDocument);
			stmt.setString(5, codiExpedient);
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}

	}
	
	
	/**
	 * Gives the value sequencial as DOC_NSRE to the documents of the expedient that use the
	 * template and have none yet, and sets their state from the template's signature and registry
	 * flags. Errors are logged and not rethrown, so the caller cannot tell whether anything was
	 * updated.
	 */
	public static void actualitzaDocNsrePlantilla(String expedient,
			String plantilla, String sequencial) {
		// The connection comes from ConnectionDispenserThread instead of being passed in as a
		// parameter.
		Connection conn = ConnectionDispenserThread.getConnection();
		
		String indicadorSignatura="";
		String indicadorRegistre="";
		try{
	    	String sbQuery = new String();
	    	sbQuery = "SELECT PDO_ISI,PDO_IRE FROM GEATBPDO WHERE PDO_CPL=?";
			Hashtable paramEntrada= new Hashtable();
			ArrayList alist=new ArrayList();
			Hashtable ht= new Hashtable();
			// Query parameters go into a Hashtable under the keys "1" onward, in the order of the
			// placeholders.
			paramEntrada.put("1", plantilla);
			alist= CridaSelect.executar(conn, sbQuery, paramEntrada);
			// With no template row, both flags stay empty. A row with a null flag makes an equals
			// below throw; the outer handler catches it, so no update runs.
			if (alist.size()>0){
				ht=(Hashtable) alist.get(0);
				indicadorSignatura=(String) ht.get("PDO_ISI");
				indicadorRegistre=(String) ht.get("PDO_IRE");
			}		
					
			// Signature 'S' gives state 'S'. Signature 'N' with registry 'S' gives 'R', and both
			// 'N' gives 'T'. Any other pair leaves the state empty. For example, PDO_ISI 'N' with
			// PDO_IRE 'S' gives 'R'.
			String CodiEstatDocument="";
			if (indicadorSignatura.equals("S"))
				CodiEstatDocument="S";
			if (indicadorRegistre.equals("S")&&indicadorSignatura.equals("N"))
				CodiEstatDocument="R";
			if (indicadorRegistre.equals("N")&&indicadorSignatura.equals("N"))
				CodiEstatDocument="T";
			String sbQuery2 = new String();
	    	// DOC_NSRE IS NULL leaves existing sequence numbers alone. One call can update several
	    	// documents of the same expedient and template.
	    	sbQuery2 = " UPDATE GEATBDEX SET DOC_NSRE=?,DEX_IEST=? WHERE EXP_NEX=? AND PDO_CPL=? AND DOC_NSRE IS NULL" ;
			Hashtable paramEntrada2= new Hashtable();			
			// The inner catch logs an update failure on its own, so the log tells it apart from a
			// failure while reading the template.
			try {
				paramEntrada2.put("1",sequencial);
				paramEntrada2.put("2",CodiEstatDocument);
				paramEntrada2.put("3",expedient);
				paramEntrada2.put("4",plantilla);
				CridaSelect.executarUpdate(conn, sbQuery2, paramEntrada2);
			} catch (Exception e) {
				icamLog.error("[Daogeatbdex.actualitzaDocNsrePlantilla] Exception a l'actualitzar "+e.getMessage(), e);
			} 
		} catch (Exception e) {
				icamLog.error("[Daogeatbdex.actualitzaDocNsrePlantilla] Exception"+e.getMessage(), e);
		}		
	}
	
}
