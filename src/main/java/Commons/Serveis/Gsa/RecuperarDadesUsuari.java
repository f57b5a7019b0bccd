/*
 * Looks up GSA user data and checks a user's access, either through stored database services run
 * by CridaServeis or through direct SQL queries. cridaRecuperaDadesUsuari copies its arguments
 * into the instance fields and calls the user-data procedure. Both usuariICAM variants call the
 * access function and read its return code. usuariICAM_RPI, permetManteniment and
 * permetInfoSubjectiva run queries and answer true or false. Apart from the variant that receives
 * a connection, these methods take the connection from ConnectionDispenserThread.getConnection().
 * They close only their own statement and result set. Their failures are logged and turned into
 * false.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.CridaServeis;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class RecuperarDadesUsuari {

    // VARIABLES
    public static IcamLogger icamLog = IcamLogger.getInstance(RecuperarDadesUsuari.class);
    /**
     * Only cridaRecuperaDadesUsuari writes these fields, so an instance reused across calls keeps
     * the values from the latest call.
     */
    private Connection _connOracle = null;
    private String _gsaUsuari = "";
    private String _nomUsuari = "";
    private String _primerCognom = "";
    private String _numSecUsuari = "";
    private String _segonCognom = "";
    private String _PER_DAL = "";
    private String _PER_ACE = "";
    private String _PER_DBL = "";
    private String _PER_NFA = "";
    private String _PER_NTE = "";
    private String _strCodiError = "";



    /**
            * Crida al servei que recupera les dades de l'usuari identificat per gsaUsuari_.
     * @return Hastable amb les dades recuperades
     * @param connOracle_ Connexió
             * @param gsaUsuari_ Codi d'usuari GSA
     * @throws Exception
     */
    public Hashtable cridaRecuperaDadesUsuari(Connection connOracle_,
                                                                                                                     String gsaUsuari_,
                                                                                                                     String nomUsuari_,
                                                                                                                     String primerCognom_,
                                                                                                                     String numSecUsuari_,
                                                                                                                     String segonCognom_,
                                                                                                                     String PER_DAL_,
                                                                                                                     String PER_ACE_,
                                                                                                                     String PER_DBL_,
                                                                                                                     String PER_NFA_,
                                                                                                                     String PER_NTE_,
                                                                                                                     String strCodiError_) throws Exception {


        // Es guarden les dades per a treballar amb elles.
        _connOracle = connOracle_;

        // Recuperem les variables que ens arriben.
        _gsaUsuari = gsaUsuari_.toUpperCase();  // Sempre el passarem en majúscules
        // The incoming values are stored unchanged and become the output-parameter entries below.
        _nomUsuari = nomUsuari_;
        _primerCognom = primerCognom_;
        _numSecUsuari = numSecUsuari_;
        _segonCognom = segonCognom_;
        _PER_DAL = PER_DAL_;
        _PER_ACE = PER_ACE_;
        _PER_DBL = PER_DBL_;
        _PER_NFA = PER_NFA_;
        _PER_NTE = PER_NTE_;
        _strCodiError = strCodiError_;


        // Cridem el servei.
        try {

            // Parametres entrada crida servei
            Hashtable pe = new Hashtable();
            // Map keys are the placeholder positions as strings: "1" is the first ? in the call
            // text, and the output keys "2" to "11" fill the remaining ten.
            pe.put("1", _gsaUsuari);

            // Parametres sortida crida servei
            Hashtable ps = new Hashtable();
            // Each output entry starts with the value the caller passed in; what replaces it is
            // decided by CridaServeis.executaCrida.
            ps.put("2", _nomUsuari);
            ps.put("3", _primerCognom);
            ps.put("4", _numSecUsuari);
            ps.put("5", _segonCognom);
            ps.put("6", _PER_DAL);
            ps.put("7", _PER_ACE);
            ps.put("8", _PER_DBL);
            ps.put("9", _PER_NFA);
            ps.put("10", _PER_NTE);
            ps.put("11", _strCodiError);

            // Crida al servei del GSA, que recupera les dades d'usuari
            CridaServeis Crida = new CridaServeis("gsapk001.gsa_consultar_v01_0(?,?,?,?,?,?,?,?,?,?,?)", pe, ps, "P");
            // The result map from the service is returned directly, without checking the
            // error-code entry under key "11".
            return Crida.executaCrida(_connOracle);

        } catch (Exception error) {
            // Only the message survives the rethrow, so callers see a plain Exception without the
            // original type or stack trace.
            throw new Exception(error.getMessage());
        }
    }


    /**
     * Calls the access function in "F" mode with the user code, "SIC" and "ENREGIS ICAM". The
     * function's return value is read from key "0". Any exception from the call reaches the
     * caller, including a NullPointerException when usuari is null or when key "0" is missing.
     */
    public boolean usuariICAM(String usuari, Connection con) throws Exception {
		Hashtable paramEntrada = new Hashtable();
		Hashtable paramSortida = new Hashtable();
		String codiError = "";
		
		icamLog.debug("[RecuperarDadesUsuari.usuariICAM] Validar Perfil");
		// The code is upper-cased here as well, so "abc" and "ABC" give the same answer.
		paramEntrada.put("1", usuari.toUpperCase()); // identificador d'usuari
		paramEntrada.put("2", "SIC");
		paramEntrada.put("3", "ENREGIS ICAM");
		
		CridaServeis crida = new CridaServeis("gsapk001.acc_usuari_plf_v01_0(?,?,?)", paramEntrada, paramSortida, "F");
        Hashtable res = crida.executaCrida(con);
        codiError = (String)res.get("0");
        icamLog.debug("[RecuperarDadesUsuari.usuariICAM] Resultat Perfil: "+codiError);
        // Only the exact string "0" counts as valid; any other code, such as "1", returns false.
        if (!(codiError.equals("0"))) {
        	//Error.  Usuari no valid
            return false;
        }
		return true;
	} 


    /**
     * Same check as the variant above, but it uses the thread's dispensed connection and never
     * throws. GsaPortal.controlAccessICAM relies on this when deciding whether the IP-range check
     * applies.
     */
    public boolean usuariICAM(String usuari) {
        
        // The connection is fetched outside the try, so a failure here is not turned into false.
        Connection conn_ = ConnectionDispenserThread.getConnection();
        // VARIABLES
        try {
            Hashtable paramEntrada = new Hashtable();
            Hashtable paramSortida = new Hashtable();
            String codiError = "";
            
            icamLog.debug("[RecuperarDadesUsuari.usuariICAM] Validar Perfil");
            paramEntrada.put("1", usuari.toUpperCase()); // identificador d'usuari
            paramEntrada.put("2", "SIC");
            paramEntrada.put("3", "ENREGIS ICAM");
            
            CridaServeis crida = new CridaServeis ("gsapk001.acc_usuari_plf_v01_0(?,?,?)", paramEntrada, paramSortida, "F");
            Hashtable res = crida.executaCrida(conn_);
            codiError = (String)res.get("0");
            icamLog.debug("[RecuperarDadesUsuari.usuariICAM] Resultat Perfil: "+codiError);
            if (!(codiError.equals("0"))) {
                //Error.  Usuari no valid
                return false;
            } else {
            	return true;
            }

        } catch (Exception e) {
            icamLog.error("[RecuperarDadesUsuari.usuariICAM] Exception: "+e.getMessage(), e);
            return false;
        }
    }

    /**
     * Returns true when at least one SICTBRPI row has RPI_CPER equal to the upper-cased code and a
     * null RPI_DBL.
     */
    public boolean usuariICAM_RPI(String usuari) {

        // STATEMENT i RESULT SET
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {

            // UPPER is applied only to the bound value, so a match needs RPI_CPER to be stored in
            // upper case.
            String strSQL = "SELECT 1 FROM SICTBRPI WHERE RPI_DBL IS NULL AND RPI_CPER =  UPPER(?)";
            Connection conn_ = ConnectionDispenserThread.getConnection();
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, usuari);
            icamLog.debug("[RecuperarDadesUsuari.usuariICAM_RPI]: "+strSQL);
            rs = stmt.executeQuery();
            // Only the existence of a row matters; the selected constant is never read.
            if ( rs.next() ) {
                icamLog.debug("[RecuperarDadesUsuari.usuariICAM_RPI]: USUARI RPI");
                return true;
            } else {
                icamLog.debug("[RecuperarDadesUsuari.usuariICAM_RPI]: NO USUARI RPI");
                return false;
            }

        } catch (Exception e) {
            icamLog.error("[RecuperarDadesUsuari.usuariICAM] Exception: "+e.getMessage(), e);
            return false;
        } finally {
            // The result set is closed before its statement. Close errors are only logged, so they
            // cannot change the value already being returned. The connection itself is not closed
            // here.
            if(rs != null) {
                try {
                    rs.close();
                } catch(SQLException e) {
                    icamLog.error("Error tancant result set "+e.getMessage(), e);
                };
                rs=null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                } catch(SQLException e) {
                    icamLog.error(" Error tancant statement"+e.getMessage(), e);
                };
                stmt=null;
            }
        }

    }

    /**
            * Consultem a la base de dades si l'usuari té permís de manteniment.
     *
     * @return boolean. False si no te permis i true si te el permis.
     */
    public boolean permetManteniment(String codiUsuari) {

        // Wraps both the pipe-separated list in VTM_CON and the user code in pipes, so only whole
        // entries match. For example, with VTM_CON "AB|ABC" and code "AB", the search for "|AB|"
        // in "|AB|ABC|" gives position 1, so access is allowed. With code "A", "|A|" is not found
        // and the result is 0.
        String strSQL = "SELECT " +
                "INSTR('|'||VTM.VTM_CON||'|','|'||?||'|') RESULTAT " +
                "FROM SICTBVTM VTM " +
                "WHERE " +
                "VTM.mtt_cmtt = 'REO_USR' " +
                "AND VTM_CVT = 'USERS'";

        ResultSet rs = null;
        Connection conn_ = ConnectionDispenserThread.getConnection();
		PreparedStatement stmt = null;
        try {
			stmt = conn_.prepareStatement(strSQL);
			stmt.setString(1, codiUsuari);
            icamLog.debug("[RecuperarDadesUsuari.permetManteniment] Retorna 0 SI L'USUARI NO TÉ PERMIS DE Manteniment: "+strSQL);
            rs = stmt.executeQuery();
            // Only the first row is read. If RESULTAT were null, the equals call would throw, and
            // the catch returns false.
            if (rs.next()) {
                icamLog.debug("[RecuperarDadesUsuari.permetManteniment] RESULTAT: "+rs.getString("RESULTAT"));
                // A position of "0" means the code is not in the list.
                if (rs.getString("RESULTAT").equals("0")) {
                    return false;
                }
            } else {
                // With no configuration row for 'REO_USR', every user is refused.
                return false;
            }
        } catch (Exception e) {
            icamLog.error("[RecuperarDadesUsuari.permetManteniment] SQLException al cercar permisos a la base de dades", e);
            return false;
        } finally {
            if(rs != null) {
                try {
                    rs.close();
                } catch(SQLException e) {
                    icamLog.error("Error tancant result set "+e.getMessage(), e);
                };
                rs=null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                } catch(SQLException e) {
                    icamLog.error(" Error tancant statement"+e.getMessage(), e);
                };
                stmt=null;
            }
        }
        // Reached only when a row was found and the code's position was non-zero.
        return true;

	}


    /**
     * Consultem a la base de dades si l'usuari té permís d'informació subjectiva.
     *
     * @return boolean. False si no te permis i true si te el permis.
     */
    public boolean permetInfoSubjectiva(String codiUsuari) {

        // Same whole-entry lookup as permetManteniment, but against the 'ISS_USR' row; the two
        // methods must change together.
        String strSQL = "SELECT " +
                "INSTR('|'||VTM.VTM_CON||'|','|'||?||'|') RESULTAT " +
                "FROM SICTBVTM VTM " +
                "WHERE " +
                "VTM.mtt_cmtt = 'ISS_USR' " +
                "AND VTM_CVT = 'USERS'";

        ResultSet rs = null;
        Connection conn_ = ConnectionDispenserThread.getConnection();
        PreparedStatement stmt = null;
        try {
            stmt = conn_.prepareStatement(strSQL);
            stmt.setString(1, codiUsuari);
            icamLog.debug("[RecuperarDadesUsuari.permetInfoSubjectiva] Retorna 0 SI L'USUARI NO TÉ PERMIS DE Manteniment: "+strSQL);
            rs = stmt.executeQuery();
            if (rs.next()) {
                icamLog.debug("[RecuperarDadesUsuari.permetInfoSubjectiva] RESULTAT: "+rs.getString("RESULTAT"));
                if (rs.getString("RESULTAT").equals("0")) {
                    return false;
                }
            } else {
                // Without an 'ISS_USR' row, no user has this permission.
                return false;
            }
        } catch (Exception e) {
            icamLog.error("[RecuperarDadesUsuari.permetInfoSubjectiva] SQLException al cercar permisos a la base de dades", e);
            return false;
        } finally {
            if(rs != null) {
                try {
                    rs.close();
                } catch(SQLException e) {
                    icamLog.error("Error tancant result set "+e.getMessage(), e);
                };
                rs=null;
            }
            if(stmt != null) {
                try {
                    stmt.close();
                } catch(SQLException e) {
                    icamLog.error(" Error tancant statement"+e.getMessage(), e);
                };
                stmt=null;
            }
        }
        // True only after a matching row with a non-zero position; errors and empty results
        // returned false earlier.
        return true;

    }
}
