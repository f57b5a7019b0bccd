/*
 * Reads and writes rows of the GEATBDPG table, which tracks the segellat state of documents,
 * through a JDBC connection supplied by the caller. Each method takes an open Connection, stores
 * its Atgeatbdpg argument in a shared field, runs one statement and copies columns to or from the
 * Atgeatbdpg string properties. The three selects return a Vector of Atgeatbdpg, while insert,
 * update and delete return nothing. Dates move as text in the DD/MM/YYYY HH24:MI:SS pattern in
 * both directions, so a date read by a select can be passed to insert or update unchanged. An
 * SQLException is logged and rethrown as DAOExeption, and statements and result sets are closed in
 * finally blocks while the connection stays open for the caller.
 */
package gea.sic.gea.dao;

import Commons.DDBB.Tools.Sequences;

import es.caltelix.icam.framework.comunes.IcamLogger;

import gea.sic.gea.at.Atgeatbdpg;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.excepciones.NoNulo;

public class Daogeatbdpg extends DaoTabla {

	/**
	 * Holds the record passed to the latest call. Every method overwrites it before reading it, so
	 * no value carries over from one call to the next, but concurrent calls on one instance share
	 * it.
	 */
	private Atgeatbdpg _atgeatbdpg = null;
	private static IcamLogger icamLog = IcamLogger.getInstance(Daogeatbdpg.class);
	// Public methods --------------------------------------------------------
	/**
	 * Obtiene el estado del proceso de segellado para el documento indicado
	 *
	 */
	 public Vector selectgeatbdpg(Connection connOracle_, Atgeatbdpg atgeatbdpg_) throws DAOExeption{
		// Looks up the row whose DPG_NSRE equals the argument's getStrdpg_nsre, bound as the only
		// parameter. The Vector has no elements when nothing matches and one element otherwise,
		// because only the first row is read.
		icamLog.debug("[Daogeatbdpg.selectgeatbdpg] inici");

		Vector 		vecResult 	= new Vector();
		Atgeatbdpg 	Resultado 	= null;
		_atgeatbdpg = atgeatbdpg_;

        Statement stmt = null;
		ResultSet result = null;

		//query
		String queryStr = "SELECT NVL(EXP_NEX,'') EXP_NEX, "+
						  "NVL(DEX_CDO,'') DEX_CDO, "+
						  "NVL(DEX_IEST,'') DEX_IEST, "+
						  "NVL(DPG_SED,'') DPG_SED, "+
						  "NVL(DPG_CER,'') DPG_CER, "+
						  "NVL(TO_CHAR(DPG_DCS,'DD/MM/YYYY HH24:MI:SS'),'') DPG_DCS, " +
						  "NVL(TO_CHAR(DPG_DAL,'DD/MM/YYYY HH24:MI:SS'),'') DPG_DAL, "+
						  "NVL(DPG_USA,'') DPG_USA, "+
						  "NVL(DPG_NPD,'') DPG_NPD,"+
						  "NVL(DPG_TCS,'') DPG_TCS, "+
						  "NVL(DPG_NSRE,'') DPG_NSRE "+
						  " FROM geatbdpg " +
						  "WHERE  DPG_NSRE = ?";
		try {
            PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            stmt = pstmt;
            pstmt.setString(1, _atgeatbdpg.getStrdpg_nsre());
			icamLog.debug("[Daogeatbdpg.selectgeatbdpg] queryStr " + queryStr);

            result=pstmt.executeQuery();
			if (result.next()){
				Resultado=new Atgeatbdpg();
				Resultado.setStrexp_nex(result.getString("EXP_NEX"));
				Resultado.setStrdex_cdo(result.getString("DEX_CDO"));
				Resultado.setStrdex_iest(result.getString("DEX_IEST"));
				Resultado.setStrdpg_sed(result.getString("DPG_SED"));
				Resultado.setStrdpg_cer(result.getString("DPG_CER"));
				Resultado.setStrdpg_dcs(result.getString("DPG_DCS"));
				Resultado.setStrdpg_dal(result.getString("DPG_DAL"));
				Resultado.setStrdpg_usa(result.getString("DPG_USA"));
				Resultado.setStrdpg_npd(result.getString("DPG_NPD"));
				Resultado.setStrdpg_tcs(result.getString("DPG_TCS"));
				Resultado.setStrdpg_nsre(result.getString("DPG_NSRE"));
				vecResult.addElement(Resultado);
			}
			icamLog.debug("[Daogeatbdpg.selectgeatbdpg] fi");
			return vecResult;
		}
		catch (SQLException se) {
			icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + se.getMessage(),se);
			// The SQL text is appended to the driver message so the failing statement shows in the
			// DAOExeption; insert, update and delete pass only the message.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        }
		finally{
            // Cleanup runs in finally on success and on failure, closing the result set before its
            // statement. A failure while closing is only logged, so it never replaces the returned
            // value or an exception already being thrown.
            if (result != null){
                try{
                    result.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
                result = null;
            }
            if (stmt != null){
                try{
                    stmt.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
             stmt = null;
            }
        }
	}

	/**
	 * Devuelve todos los documentos que no estan en estado GENERADO (pendientes de procesar)
	 *
	 */
	 public Vector selectLlistaGeatbdpg(Connection connOracle_) throws DAOExeption{
		// Lists every row whose DEX_IEST is not 'G', ordered by DPG_DAL ascending. Rows with a
		// null DEX_IEST are left out as well, because a <> comparison with NULL is not true in
		// SQL. The query has no parameters, so a plain Statement is used.
		icamLog.debug("[Daogeatbdpg.selectgeatbdpg] inici");

		Vector vecResult = new Vector();
		Atgeatbdpg Resultado = null;

		Statement stmt = null;
		ResultSet result = null;

		//query
		String queryStr = "SELECT NVL(EXP_NEX,'') EXP_NEX," +
							  "NVL(DEX_CDO,'') DEX_CDO," +
							  "DECODE(NVL(DEX_IEST,''), " +
							  "'X','PENDENT GENERACIO'," +
							  "'Y','PENDENT GENERACIO SIGNATURA'," +
							  "'Z','PENDENT GENERACIO REGISTRE'," +
							  "'G','GENERAT'," +
							  "'M','PENDENT GENERACIO TANCAMENT')" +
							  " DEX_IEST," +
						  "DECODE(NVL(DPG_SED,''), " +
							  "'G', 'GENERAT', " +
							  "'S', 'PENDENT SIGNATURA', " +
							  "'T', 'SEGELLAT', " +
							  "'R','PENDENT REGISTRE') " +
							  "DPG_SED," +
						  "NVL(DPG_CER,'') DPG_CER," +
						  "NVL(TO_CHAR(DPG_DCS,'DD/MM/YYYY HH24:MI:SS'),'') DPG_DCS," +
						  "NVL(TO_CHAR(DPG_DAL,'DD/MM/YYYY HH24:MI:SS'),'') DPG_DAL," +
						  "NVL(DPG_USA,'') DPG_USA," +
						  "NVL(DPG_NPD,'') DPG_NPD," +
						  "NVL(DPG_TCS,'') DPG_TCS, "+
						  "NVL(DPG_NSRE,'') DPG_NSRE "+
						  " FROM geatbdpg " +
						  "WHERE DEX_IEST <> 'G'  "+
						  "ORDER BY geatbdpg.DPG_DAL ";
		// DEX_IEST and DPG_SED come back as Catalan labels, not codes. For example, DECODE turns
		// 'X' into 'PENDENT GENERACIO' and 'T' into 'SEGELLAT', and a code missing from the list
		// yields NULL because no default is given. Code that compares these fields with
		// single-letter codes will find no match in this method's output.
		icamLog.debug("[Daogeatbdpg.selectgeatbdpg] queryStr: " + queryStr);
		try {
			stmt = connOracle_.createStatement();
			result=stmt.executeQuery(queryStr);
			// Each row becomes a new Atgeatbdpg added in query order, so the Vector keeps the
			// DPG_DAL ordering.
			while (result.next()){
				Resultado=new Atgeatbdpg();
				Resultado.setStrexp_nex(result.getString("EXP_NEX"));
				Resultado.setStrdex_cdo(result.getString("DEX_CDO"));
				Resultado.setStrdex_iest(result.getString("DEX_IEST"));
				Resultado.setStrdpg_sed(result.getString("DPG_SED"));
				Resultado.setStrdpg_cer(result.getString("DPG_CER"));
				Resultado.setStrdpg_dcs(result.getString("DPG_DCS"));
				Resultado.setStrdpg_dal(result.getString("DPG_DAL"));
				Resultado.setStrdpg_usa(result.getString("DPG_USA"));
				Resultado.setStrdpg_npd(result.getString("DPG_NPD"));
				Resultado.setStrdpg_tcs(result.getString("DPG_TCS"));
				Resultado.setStrdpg_nsre(result.getString("DPG_NSRE"));
				vecResult.addElement(Resultado);
			}
			icamLog.debug("[Daogeatbdpg.selectgeatbdpg] vecResult" + vecResult);
			icamLog.debug("[Daogeatbdpg.selectgeatbdpg] fi");
			return vecResult;
		}
		catch (SQLException se) {
			icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		}
		finally{
			if (result != null){
				try{
					result.close();
				}
				catch(SQLException sqle) {
					icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
				}
				result = null;
			}
			if (stmt != null){
				try{
					stmt.close();
				}
				catch(SQLException sqle) {
					icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
				}
				stmt = null;
			}
		}
	}

	/**
	 * Inserta un nuevo documento para segellar
	 *
	 */
	public void insertgeatbdpg(Connection connOracle_, Atgeatbdpg atgeatbdpg_) throws DAOExeption {

		icamLog.debug("[Daogeatbdpg.insertgeatbdpg] inici");

        // Inserts one row. The key DPG_NSRE comes from the GEASQDPG sequence, not from the
        // argument, so any nsre already set on the argument is ignored and the new value is not
        // handed back to the caller.
        _atgeatbdpg=atgeatbdpg_;

		Statement stmt = null;

        Sequences seq = new Sequences();

        try {
			String nsre = seq.NextValue(connOracle_, "GEASQDPG");

			String queryStr = "INSERT INTO geatbdpg(EXP_NEX, DEX_CDO, DEX_IEST, DPG_SED, DPG_CER, DPG_DCS, DPG_DAL, DPG_USA, DPG_NPD, DPG_TCS, DPG_NSRE) ";

			StringBuilder query = new StringBuilder(queryStr);

			// Six values are bound through placeholders, in this order: EXP_NEX, DEX_CDO, DPG_DCS,
			// DPG_DAL, DPG_TCS and DPG_NSRE. DEX_IEST, DPG_SED, DPG_CER, DPG_USA and DPG_NPD are
			// instead written into the SQL text as quoted literals, after passing through
			// Append_SingleQuote inherited from DaoTabla. Placeholder numbers follow the order of
			// the text, so adding a bound column means renumbering the setString calls below.
			query.append(	"VALUES (?,?,").
				  append("'").append(Append_SingleQuote(_atgeatbdpg.getStrdex_iest())).append("','").
				  append(Append_SingleQuote(_atgeatbdpg.getStrdpg_sed())).append("','").
				  append(Append_SingleQuote(_atgeatbdpg.getStrdpg_cer())).append("',").
				  append("TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),").
				  append("TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')").
				  append(",'").append(Append_SingleQuote(_atgeatbdpg.getStrdpg_usa())).append("','").
				  append(Append_SingleQuote(_atgeatbdpg.getStrdpg_npd())).append("',").
				  append("?, ").
				  append("?)");

            PreparedStatement pstmt = connOracle_.prepareStatement(query.toString());
            stmt = pstmt;
            // An empty string is stored as NULL. Because equals is called directly on the value
            // returned by each of these four getters, those values must not be null here.
            pstmt.setString(1, _atgeatbdpg.getStrexp_nex().equals("") ? null : _atgeatbdpg.getStrexp_nex());
            pstmt.setString(2, _atgeatbdpg.getStrdex_cdo().equals("") ? null : _atgeatbdpg.getStrdex_cdo());
            // Both dates must be text matching DD/MM/YYYY HH24:MI:SS, with day, month, four-digit
            // year and 24-hour time. Any other form makes TO_DATE fail, and the resulting
            // SQLException is wrapped below.
            pstmt.setString(3, _atgeatbdpg.getStrdpg_dcs().equals("") ? null : _atgeatbdpg.getStrdpg_dcs());
            pstmt.setString(4, _atgeatbdpg.getStrdpg_dal().equals("") ? null : _atgeatbdpg.getStrdpg_dal());
            // Unlike the other bound fields, DPG_TCS defaults to "0" when it is null or empty, so
            // an insert never writes NULL into that column.
            pstmt.setString(5, _atgeatbdpg.getStrdpg_tcs() == null || "".equals(_atgeatbdpg.getStrdpg_tcs()) ? "0" : _atgeatbdpg.getStrdpg_tcs());
            pstmt.setString(6, nsre);
			icamLog.debug("[Daogeatbdpg.insertgeatbdpg] query: " + query.toString());
			pstmt.executeUpdate();

			icamLog.debug("[Daogeatbdpg.insertgeatbdpg] fi");
		}
		catch (SQLException se) {
			icamLog.error("[Daogeatbdpg.insertgeatbdpg] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        } catch (NoNulo e) {
        	icamLog.error("[Daogeatbdpg.insertgeatbdpg] NoNuloException: " + e.getMessage(),e);
			// A NoNulo raised in the try block is turned into a DAOExeption carrying its message
			// and localized message, so callers only have to handle DAOExeption.
			throw new DAOExeption(e.getMessage(), e.getLocalizedMessage());
		}
        finally{
        	if (stmt != null){
                try{
                    stmt.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.insertgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
                stmt = null;
            }
        }
	}

	 /**
	 * Borra un documento pendiente de segellar
	 *
	 */
    public void deletegeatbdpg(Connection connOracle_, Atgeatbdpg atgeatbdpg_) throws DAOExeption{

		icamLog.debug("[Daogeatbdpg.deletegeatbdpg] inici");

		// Deletes every row with the given EXP_NEX and DEX_CDO, which can be several rows with
		// different DPG_NSRE values. Finding no matching row is not an error, and the number of
		// deleted rows is not returned.
		_atgeatbdpg=atgeatbdpg_;
        Statement stmt = null;

		String queryStr = "DELETE FROM geatbdpg WHERE EXP_NEX= ?" +
		" AND DEX_CDO= ?";
		try {
            PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            stmt = pstmt;
            pstmt.setString(1, _atgeatbdpg.getStrexp_nex());
            pstmt.setString(2, _atgeatbdpg.getStrdex_cdo());
			pstmt.executeUpdate();

			icamLog.debug("[Daogeatbdpg.deletegeatbdpg] fi");
		}
		catch (SQLException se) {
			icamLog.error("[Daogeatbdpg.deletegeatbdpg] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
		finally{
        	if (stmt != null){
                try{
                    stmt.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.deletegeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
                stmt = null;
            }
        }
	}

	 /**
	 * Actualiza un documento pendiente de segellar
	 *
	 */
    public void updategeatbdpg(Connection connOracle_, Atgeatbdpg atgeatbdpg_) throws DAOExeption{

        // Rewrites every column of the row identified by DPG_NSRE. Callers must therefore pass a
        // complete record, for example one from a previous select, and not only the fields that
        // changed.
        Statement stmt = null;
		try{
			icamLog.debug("[Daogeatbdpg.updategeatbdpg] inici");

			_atgeatbdpg=atgeatbdpg_;

			// el texto de error se guarda recortado a 100 caracteres como maximo
			int longitud_error = _atgeatbdpg.getStrdpg_cer().length();

			// DPG_CER is cut to at most 100 characters. A 150-character text gives longitud_error
			// 100 and substring(0,100), while a 40-character text keeps all 40. A null DPG_CER
			// throws NullPointerException at length(), and the generic catch below turns it into a
			// DAOExeption.
			if (longitud_error>100){
				longitud_error=100;
			}

			// The columns are split as in the insert. EXP_NEX, DEX_CDO, both dates, DPG_TCS and
			// the DPG_NSRE key are placeholders 1 to 6, and the other five columns are quoted
			// literals built with Append_SingleQuote.
			String queryStr = "UPDATE geatbdpg SET ";
			queryStr += "EXP_NEX=?,";
			queryStr += "DEX_CDO=?,";
			queryStr += "DEX_IEST='" + Append_SingleQuote(_atgeatbdpg.getStrdex_iest()) + "',";
			queryStr += "DPG_SED='" + Append_SingleQuote(_atgeatbdpg.getStrdpg_sed()) + "',";
			queryStr += "DPG_CER='" + Append_SingleQuote(_atgeatbdpg.getStrdpg_cer().substring(0,longitud_error)) + "',";
			queryStr += "DPG_DCS=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DPG_DAL=TO_DATE(?,'DD/MM/YYYY HH24:MI:SS'),";
			queryStr += "DPG_USA='" + Append_SingleQuote(_atgeatbdpg.getStrdpg_usa()) + "', ";
			queryStr += "DPG_NPD= '" + Append_SingleQuote(_atgeatbdpg.getStrdpg_npd()) + "', ";
			queryStr += "DPG_TCS= ? ";
			queryStr += " WHERE " ;
			queryStr += " DPG_NSRE = ?";

            PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            stmt = pstmt;
            pstmt.setString(1, "".equals(_atgeatbdpg.getStrexp_nex()) ? null : _atgeatbdpg.getStrexp_nex());
            pstmt.setString(2, "".equals(_atgeatbdpg.getStrdex_cdo()) ? null : _atgeatbdpg.getStrdex_cdo());
            pstmt.setString(3, "".equals(_atgeatbdpg.getStrdpg_dcs()) ? null : _atgeatbdpg.getStrdpg_dcs());
            pstmt.setString(4, "".equals(_atgeatbdpg.getStrdpg_dal()) ? null : _atgeatbdpg.getStrdpg_dal());
            // Here an empty DPG_TCS becomes NULL, not "0" as in the insert. The "".equals form
            // also accepts null from these getters, which then bind NULL.
            pstmt.setString(5, "".equals(_atgeatbdpg.getStrdpg_tcs()) ? null : _atgeatbdpg.getStrdpg_tcs());
            // The key is bound as given. If it matches no row, the update changes nothing and no
            // error is raised.
            pstmt.setString(6, _atgeatbdpg.getStrdpg_nsre());
			icamLog.debug("[Daogeatbdpg.updategeatbdpg] queryStr " + queryStr);

			pstmt.executeUpdate();
			icamLog.debug("[Daogeatbdpg.updategeatbdpg] fi");
		}
		catch (SQLException se) {
			icamLog.error("[Daogeatbdpg.updategeatbdpg] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }
		catch (Exception e) {
			// Any other exception, such as the NullPointerException from the truncation above, is
			// wrapped without an error code.
			icamLog.error("[Daogeatbdpg.updategeatbdpg] Exception: " + e.getMessage(),e);
			throw new DAOExeption(e.getMessage());
        }
		finally{
        	if (stmt != null){
                try{
                    stmt.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.updategeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
                stmt = null;
            }
        }
	}


	 /**
	 * Obtiene el max(estado del proceso de segellado) para el documento indicado
	 *
	 */
	 public Vector selectMaxgeatbdpg(Connection connOracle_, Atgeatbdpg atgeatbdpg_) throws DAOExeption{
		// Finds the highest DPG_NSRE among rows with the given EXP_NEX and DEX_CDO whose DEX_IEST
		// is not 'G', then returns that row. If no such row exists, MAX yields NULL, the outer
		// equality matches nothing and the Vector is empty. Otherwise the Vector holds one element
		// whose fields are the stored codes, not the labels produced by selectLlistaGeatbdpg.
		icamLog.debug("[Daogeatbdpg.selectgeatbdpg] inici");
		Vector 		vecResult 	= new Vector();
		Atgeatbdpg 	Resultado 	= null;
		_atgeatbdpg = atgeatbdpg_;
        Statement stmt = null;
		ResultSet result = null;

		//query
		String queryStr = "SELECT NVL(EXP_NEX,'') EXP_NEX, "+
						  "NVL(DEX_CDO,'') DEX_CDO, "+
						  "NVL(DEX_IEST,'') DEX_IEST, "+
						  "NVL(DPG_SED,'') DPG_SED, "+
						  "NVL(DPG_CER,'') DPG_CER, "+
						  "NVL(TO_CHAR(DPG_DCS,'DD/MM/YYYY HH24:MI:SS'),'') DPG_DCS, " +
						  "NVL(TO_CHAR(DPG_DAL,'DD/MM/YYYY HH24:MI:SS'),'') DPG_DAL, "+
						  "NVL(DPG_USA,'') DPG_USA, "+
						  "NVL(DPG_NPD,'') DPG_NPD,"+
						  "NVL(DPG_TCS,'') DPG_TCS, "+
						  "NVL(DPG_NSRE,'') DPG_NSRE "+
						  " FROM GEATBDPG " +
						  "WHERE  DPG_NSRE = (SELECT " +
						  "MAX(DPG_NSRE) FROM GEATBDPG WHERE EXP_NEX = ? AND DEX_CDO = ?"+
						  " AND DEX_IEST <> '"+"G"+"')";
		try {
            PreparedStatement pstmt = connOracle_.prepareStatement(queryStr);
            stmt = pstmt;
            pstmt.setString(1, _atgeatbdpg.getStrexp_nex());
            pstmt.setString(2, _atgeatbdpg.getStrdex_cdo());
			icamLog.debug("[Daogeatbdpg.selectgeatbdpg] queryStr " + queryStr);

            result=pstmt.executeQuery();
			// Only the first row is mapped. If several rows shared the maximum DPG_NSRE, only one
			// of them would be returned.
			if (result.next()){
				Resultado=new Atgeatbdpg();
				Resultado.setStrexp_nex(result.getString("EXP_NEX"));
				Resultado.setStrdex_cdo(result.getString("DEX_CDO"));
				Resultado.setStrdex_iest(result.getString("DEX_IEST"));
				Resultado.setStrdpg_sed(result.getString("DPG_SED"));
				Resultado.setStrdpg_cer(result.getString("DPG_CER"));
				Resultado.setStrdpg_dcs(result.getString("DPG_DCS"));
				Resultado.setStrdpg_dal(result.getString("DPG_DAL"));
				Resultado.setStrdpg_usa(result.getString("DPG_USA"));
				Resultado.setStrdpg_npd(result.getString("DPG_NPD"));
				Resultado.setStrdpg_tcs(result.getString("DPG_TCS"));
				Resultado.setStrdpg_nsre(result.getString("DPG_NSRE"));
				vecResult.addElement(Resultado);
			}
			icamLog.debug("[Daogeatbdpg.selectgeatbdpg] fi");
			return vecResult;
		}
		catch (SQLException se) {
			icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + se.getMessage(),se);
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
        }
		finally{
            if (result != null){
                try{
                    result.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
                result = null;
            }
            if (stmt != null){
                try{
                	stmt.close();
                }
                catch(SQLException sqle) {
                	icamLog.error("[Daogeatbdpg.selectgeatbdpg] SQLException: " + sqle.getMessage(),sqle);
                }
             stmt=null;
            }
        }
	}
}
