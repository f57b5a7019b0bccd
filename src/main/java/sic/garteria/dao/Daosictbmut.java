/*
 * Reads, inserts, updates and deletes rows of the sictbmut table over a JDBC connection supplied
 * by the caller, matching rows by MUT_CMT. Each public method stores its Atsictbmut argument in
 * the shared _atsictbmut field. It then builds a complete SQL string by concatenating getter
 * values, each passed through the inherited Append_SingleQuote, and runs that string with a plain
 * Statement. Date columns travel as text in the DD/MM/YYYY HH24:MI:SS pattern, converted with
 * TO_CHAR on read and TO_DATE on write. SQL errors are logged and rethrown as DAOExeption with the
 * driver's error code, and a created statement is closed in a finally block. No method commits or
 * closes the connection.
 */
package sic.garteria.dao;

import sic.garteria.at.Atsictbmut;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Acceso a datos de la tabla sictbmut
 */
public class Daosictbmut extends DaoTabla {
	/**
	 * Shared by every instance. Each method logs a debug line on entry ("inici") and on normal
	 * exit ("fi"), and an error line with the stack trace for each SQLException.
	 */
	public static Logger icamLog = Logger.getLogger(Daosictbmut.class);
    /**
     * Holds the Atsictbmut of the latest call. Every method overwrites it with its argument before
     * building SQL and reads all query values from it, and nothing clears it afterwards.
     */
    private Atsictbmut _atsictbmut = null;

	/**
	 * Constructor
	 *
	 */
    public Daosictbmut (){
        Atsictbmut at= new Atsictbmut();
    }

    /**
     * Método que realiza una consulta para obtener el contenido de un fecha de mutacion
     * @param connOracle_ <code>Connection</code>
     * @param atsictbmut_ <code>Atsictbmut</code>
     * @return <code>Vector</code>
     * @throws sic.excepciones.DAOExeption
     */
    public Vector selectsictbmut(Connection connOracle_,Atsictbmut atsictbmut_)throws DAOExeption {

    	// Looks up rows whose MUT_CMT equals the argument's getStrmut_cmt(), and no other getter
    	// of the argument is read. Returns a Vector that is empty when no row matches and
    	// otherwise holds one new Atsictbmut filled from the row, with every column as a string.
    	icamLog.debug("[Daosictbmut.selectsictbmut] inici");

    	Vector vecResult = new Vector();
        Atsictbmut Resultado=null;

        _atsictbmut=atsictbmut_;

        Statement stmt = null;
        ResultSet result = null;
        // Each NVL-wrapped column is aliased back to its own name so the getString calls below can
        // read it by that name. MUT_DSM and MUT_DBL are turned into text with TO_CHAR, so the date
        // fields receive the same DD/MM/YYYY HH24:MI:SS pattern that the write methods pass to
        // TO_DATE.
        String queryStr="SELECT NVL(MUT_CMT,'') MUT_CMT,"+
                "NVL(MUT_CIF,'') MUT_CIF,"+
                "NVL(MUT_DMUT,'') MUT_DMUT,"+
                "NVL(MUT_ICC,'') MUT_ICC,"+
                "NVL(MUT_ICL,'') MUT_ICL,"+
                "NVL(MUT_CSM,'') MUT_CSM,"+
                "NVL (TO_CHAR(MUT_DSM,'DD/MM/YYYY HH24:MI:SS'), '') MUT_DSM,"+
                "NVL(MUT_TVI,'') MUT_TVI,"+
                "NVL(MUT_NVI,'') MUT_NVI,"+
                "NVL(MUT_CDP,'') MUT_CDP,"+
                "NVL(MUT_CPR,'') MUT_CPR,"+
                "NVL(MUT_CLO,'') MUT_CLO,"+
                "NVL(MUT_NAW,'') MUT_NAW,"+
                "NVL(MUT_NVIA_I,'') MUT_NVIA_I,"+
                "NVL(MUT_NVIA_F,'') MUT_NVIA_F,"+
                "NVL(MUT_IBIS,'') MUT_IBIS,"+
                "NVL(MUT_NQU,'') MUT_NQU,"+
                "NVL(MUT_CBL,'') MUT_CBL,"+
                "NVL(MUT_CPIS,'') MUT_CPIS,"+
                "NVL(MUT_CES,'') MUT_CES,"+
                "NVL(MUT_CPO,'') MUT_CPO,"+
                "NVL(MUT_CPOR,'') MUT_CPOR,"+
                "NVL(MUT_NTI_1,'') MUT_NTI_1,"+
                "NVL(MUT_NTI_2,'') MUT_NTI_2,"+
                "NVL(MUT_CUS_A,'') MUT_CUS_A,"+
                "NVL(MUT_CUS_M,'') MUT_CUS_M,"+
                "NVL (TO_CHAR(MUT_DBL,'DD/MM/YYYY HH24:MI:SS'), '') MUT_DBL "+
                "FROM sictbmut WHERE MUT_CMT= '"+Append_SingleQuote(_atsictbmut.getStrmut_cmt())+"'";

        try {
            stmt = connOracle_.createStatement();
            result = stmt.executeQuery(queryStr);
            // Only the first row is read even if several rows share the key, so the Vector holds
            // at most one element. Each column is fetched by its alias, so the order of the
            // setters below does not matter.
            if (result.next()) {
                Resultado= new Atsictbmut();
                Resultado.setStrmut_cmt(result.getString("MUT_CMT"));
                Resultado.setStrmut_cif(result.getString("MUT_CIF"));
                Resultado.setStrmut_dmut(result.getString("MUT_DMUT"));
                Resultado.setStrmut_icc(result.getString("MUT_ICC"));
                Resultado.setStrmut_icl(result.getString("MUT_ICL"));
                Resultado.setStrmut_csm(result.getString("MUT_CSM"));
                Resultado.setStrmut_dsm(result.getString("MUT_DSM"));
                Resultado.setStrmut_tvi(result.getString("MUT_TVI"));
                Resultado.setStrmut_nvi(result.getString("MUT_NVI"));
                Resultado.setStrmut_cdp(result.getString("MUT_CDP"));
                Resultado.setStrmut_cpr(result.getString("MUT_CPR"));
                Resultado.setStrmut_clo(result.getString("MUT_CLO"));
                Resultado.setStrmut_naw(result.getString("MUT_NAW"));
                Resultado.setStrmut_nvia_i(result.getString("MUT_NVIA_I"));
                Resultado.setStrmut_nvia_f(result.getString("MUT_NVIA_F"));
                Resultado.setStrmut_ibis(result.getString("MUT_IBIS"));
                Resultado.setStrmut_nqu(result.getString("MUT_NQU"));
                Resultado.setStrmut_cbl(result.getString("MUT_CBL"));
                Resultado.setStrmut_cpis(result.getString("MUT_CPIS"));
                Resultado.setStrmut_ces(result.getString("MUT_CES"));
                Resultado.setStrmut_cpo(result.getString("MUT_CPO"));
                Resultado.setStrmut_cpor(result.getString("MUT_CPOR"));
                Resultado.setStrmut_nti_1(result.getString("MUT_NTI_1"));
                Resultado.setStrmut_nti_2(result.getString("MUT_NTI_2"));
                Resultado.setStrmut_cus_a(result.getString("MUT_CUS_A"));
                Resultado.setStrmut_cus_m(result.getString("MUT_CUS_M"));
                Resultado.setStrmut_dbl(result.getString("MUT_DBL"));
                vecResult.addElement(Resultado);
            }

	    	icamLog.debug("[Daosictbmut.selectsictbmut] fi");

            return vecResult;
        }
        catch (SQLException se) {
    		// Unlike the write methods, this rethrown exception's message ends with the full query
    		// text, so the failure shows which key was searched for. The SQL error code is passed
    		// along unchanged.
    		icamLog.error("[Daosictbmut.selectsictbmut] Error SQLException" + se.getMessage(), se);

        	throw new DAOExeption(se.getMessage()+queryStr,se.getErrorCode());
        }
        finally {
            // The result set is closed before its statement. A failure while closing is logged and
            // printed but swallowed, so it neither replaces an exception already thrown from the
            // try nor discards the Vector being returned.
            if(result != null)
            {
                try{ result.close();} catch(SQLException e) {
            		icamLog.error("[Daosictbmut.selectsictbmut] Error SQLException" + e.getMessage(), e);
                    e.printStackTrace();}
                result = null;
            }
            if(stmt != null)
            {
                try{ stmt.close();} catch(SQLException e) {
            		icamLog.error("[Daosictbmut.selectsictbmut] Error SQLException" + e.getMessage(), e);
                    e.printStackTrace();}
                stmt = null;
            }
        }
    }

    /**
     * Método que realiza una insercción en la tabla sictbmut
     * @param connOracle_ <code>Connection</code>
     * @param atsictbmut_ <code> Atsictbmut </code>
     * @throws sic.excepciones.DAOExeption
     */
    public void insertsictbmut(Connection connOracle_,Atsictbmut atsictbmut_)throws DAOExeption {

    	// Inserts one row with all 27 columns taken from the argument's getters, in the same order
    	// as the column list. Any database error, such as a constraint violation, surfaces as
    	// DAOExeption.
    	icamLog.debug("[Daosictbmut.insertsictbmut] inici");
        Atsictbmut at= new Atsictbmut();

        _atsictbmut=atsictbmut_;
        String _strResultat=null;
        Statement stmt = null;
        // Every text value is placed between single quotes after Append_SingleQuote. Only MUT_DSM
        // and MUT_DBL are unquoted: they become the SQL literal null when the getter returns an
        // empty string and a TO_DATE call otherwise, so a non-empty date string must match
        // DD/MM/YYYY HH24:MI:SS or Oracle rejects the statement. Those two getters must not return
        // null, because equals is called on their results while the string is built, before any
        // statement exists.
        String queryStr="INSERT INTO sictbmut("+
                "MUT_CMT,"+
                "MUT_CIF,"+
                "MUT_DMUT,"+
                "MUT_ICC,"+
                "MUT_ICL,"+
                "MUT_CSM,"+
                "MUT_DSM,"+
                "MUT_TVI,"+
                "MUT_NVI,"+
                "MUT_CDP,"+
                "MUT_CPR,"+
                "MUT_CLO,"+
                "MUT_NAW,"+
                "MUT_NVIA_I,"+
                "MUT_NVIA_F,"+
                "MUT_IBIS,"+
                "MUT_NQU,"+
                "MUT_CBL,"+
                "MUT_CPIS,"+
                "MUT_CES,"+
                "MUT_CPO,"+
                "MUT_CPOR,"+
                "MUT_NTI_1,"+
                "MUT_NTI_2,"+
                "MUT_CUS_A,"+
                "MUT_CUS_M,"+
                "MUT_DBL)"+
                "VALUES ('"+
                Append_SingleQuote(_atsictbmut.getStrmut_cmt())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cif())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_dmut())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_icc())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_icl())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_csm())+"',"+
                (_atsictbmut.getStrmut_dsm().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbmut.getStrmut_dsm())+"','DD/MM/YYYY HH24:MI:SS')")+","+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_tvi())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_nvi())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cdp())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cpr())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_clo())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_naw())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_nvia_i())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_nvia_f())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_ibis())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_nqu())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cbl())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cpis())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_ces())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cpo())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cpor())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_nti_1())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_nti_2())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cus_a())+"',"+
                "'"+Append_SingleQuote(_atsictbmut.getStrmut_cus_m())+"',"+
                (_atsictbmut.getStrmut_dbl().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbmut.getStrmut_dbl())+"','DD/MM/YYYY HH24:MI:SS')")+")";

        // The row count from executeUpdate is not used. Whether the insert becomes permanent
        // depends on the connection's commit mode, which this class never changes.
        try {
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
        }
        catch (SQLException se) {
    		icamLog.error("[Daosictbmut.insertsictbmut] Error SQLException" + se.getMessage(), se);

        	// Only the driver message and error code are forwarded here, without the query text.
        	throw new DAOExeption(se.getMessage(),se.getErrorCode());
        }
        finally {
            if(stmt != null)
            {
                try{ stmt.close();} catch(SQLException e) {
            		icamLog.error("[Daosictbmut.insertsictbmut] Error SQLException" + e.getMessage(), e);
                    e.printStackTrace();}
                stmt = null;
            }
        }

    	// Reached only when the insert ran without an SQLException, since the catch block
    	// rethrows.
    	icamLog.debug("[Daosictbmut.insertsictbmut] fi");
    }

    /**
     * Metodo para eliminar un registro de la tabla sictbmut
     * @param connOracle_ <code>Connection</code>
     * @param atsictbmut_ <code>Atsictbmut</code>
     * @throws sic.excepciones.DAOExeption
     */
    public void deletesictbmut(Connection connOracle_,Atsictbmut atsictbmut_)throws DAOExeption {

    	// Deletes the rows whose MUT_CMT equals the argument's getStrmut_cmt(), and no other field
    	// of the argument is read. When no row matches, the statement still succeeds, nothing is
    	// removed and no exception is raised.
    	icamLog.debug("[Daosictbmut.deletesictbmut] inici");

        Atsictbmut at= new Atsictbmut();

        _atsictbmut=atsictbmut_;
        String _strResultat=null;
        Statement stmt = null;
        String queryStr="";
        queryStr="DELETE FROM sictbmut ";
        queryStr+="WHERE ";
        queryStr+="MUT_CMT= '"+Append_SingleQuote(_atsictbmut.getStrmut_cmt())+"'";
        try {
            stmt = connOracle_.createStatement();
            // The affected row count is discarded, so callers cannot tell from this method whether
            // any row existed.
            stmt.executeUpdate(queryStr);
        }
        catch (SQLException se) {
    		icamLog.error("[Daosictbmut.deletesictbmut] Error SQLException" + se.getMessage(), se);

        	throw new DAOExeption(se.getMessage(),se.getErrorCode());
        }
        finally {
            // Close errors are logged and swallowed, so a close failure after a successful delete
            // does not turn it into an exception.
            if(stmt != null)
            {
                try{ stmt.close();} catch(SQLException e) {
            		icamLog.error("[Daosictbmut.deletesictbmut] Error SQLException" + e.getMessage(), e);
                    e.printStackTrace();}
                stmt = null;
            }

    	}

    	icamLog.debug("[Daosictbmut.deletesictbmut] fi");
    }

    /**
     * Método para actualizar la tabla sictbmut
     * @param connOracle_ <code>Connection</code>
     * @param atsictbmut_ <code>Atsictbmut</code>
     * @throws sic.excepciones.DAOExeption
     */
    public void updatesictbmut(Connection connOracle_,Atsictbmut atsictbmut_)throws DAOExeption {

    	// Overwrites every column except MUT_CMT in the rows whose MUT_CMT matches the argument.
    	// Each column is written from the argument, so a caller changing one field must supply the
    	// current values of all the others. As with delete, nothing signals that no row matched.
    	icamLog.debug("[Daosictbmut.updatesictbmut] inici");

        Atsictbmut at= new Atsictbmut();

        _atsictbmut=atsictbmut_;
        String _strResultat=null;
        Statement stmt = null;
        String queryStr="";
        queryStr="UPDATE sictbmut SET ";
        // MUT_DBL and MUT_DSM follow the same rule as in insert: an empty string becomes null and
        // anything else goes through TO_DATE. A null from either getter raises
        // NullPointerException while the string is being built.
        queryStr+="MUT_DBL="+(_atsictbmut.getStrmut_dbl().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbmut.getStrmut_dbl())+"','DD/MM/YYYY HH24:MI:SS')")+",";
        queryStr+="MUT_CIF='"+Append_SingleQuote(_atsictbmut.getStrmut_cif())+"',";
        queryStr+="MUT_DMUT='"+Append_SingleQuote(_atsictbmut.getStrmut_dmut())+"',";
        queryStr+="MUT_ICC='"+Append_SingleQuote(_atsictbmut.getStrmut_icc())+"',";
        queryStr+="MUT_ICL='"+Append_SingleQuote(_atsictbmut.getStrmut_icl())+"',";
        queryStr+="MUT_CSM='"+Append_SingleQuote(_atsictbmut.getStrmut_csm())+"',";
        queryStr+="MUT_DSM="+(_atsictbmut.getStrmut_dsm().equals("")?"null":"TO_DATE('"+Append_SingleQuote(_atsictbmut.getStrmut_dsm())+"','DD/MM/YYYY HH24:MI:SS')")+",";
        queryStr+="MUT_TVI='"+Append_SingleQuote(_atsictbmut.getStrmut_tvi())+"',";
        queryStr+="MUT_NVI='"+Append_SingleQuote(_atsictbmut.getStrmut_nvi())+"',";
        queryStr+="MUT_CDP='"+Append_SingleQuote(_atsictbmut.getStrmut_cdp())+"',";
        queryStr+="MUT_CPR='"+Append_SingleQuote(_atsictbmut.getStrmut_cpr())+"',";
        queryStr+="MUT_CLO='"+Append_SingleQuote(_atsictbmut.getStrmut_clo())+"',";
        queryStr+="MUT_NAW='"+Append_SingleQuote(_atsictbmut.getStrmut_naw())+"',";
        queryStr+="MUT_NVIA_I='"+Append_SingleQuote(_atsictbmut.getStrmut_nvia_i())+"',";
        queryStr+="MUT_NVIA_F='"+Append_SingleQuote(_atsictbmut.getStrmut_nvia_f())+"',";
        queryStr+="MUT_IBIS='"+Append_SingleQuote(_atsictbmut.getStrmut_ibis())+"',";
        queryStr+="MUT_NQU='"+Append_SingleQuote(_atsictbmut.getStrmut_nqu())+"',";
        queryStr+="MUT_CBL='"+Append_SingleQuote(_atsictbmut.getStrmut_cbl())+"',";
        queryStr+="MUT_CPIS='"+Append_SingleQuote(_atsictbmut.getStrmut_cpis())+"',";
        queryStr+="MUT_CES='"+Append_SingleQuote(_atsictbmut.getStrmut_ces())+"',";
        queryStr+="MUT_CPO='"+Append_SingleQuote(_atsictbmut.getStrmut_cpo())+"',";
        queryStr+="MUT_CPOR='"+Append_SingleQuote(_atsictbmut.getStrmut_cpor())+"',";
        queryStr+="MUT_NTI_1='"+Append_SingleQuote(_atsictbmut.getStrmut_nti_1())+"',";
        queryStr+="MUT_NTI_2='"+Append_SingleQuote(_atsictbmut.getStrmut_nti_2())+"',";
        queryStr+="MUT_CUS_A='"+Append_SingleQuote(_atsictbmut.getStrmut_cus_a())+"',";
        // The last SET item carries no trailing comma, and the WHERE clause begins with a space.
        // Adding a column after MUT_CUS_M means adding a comma to this line.
        queryStr+="MUT_CUS_M='"+Append_SingleQuote(_atsictbmut.getStrmut_cus_m())+"'";
        queryStr+=" WHERE ";
        // MUT_CMT is the only key used, the same column that select and delete match on.
        queryStr+="MUT_CMT= '"+Append_SingleQuote(_atsictbmut.getStrmut_cmt())+"'";
        try {

            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
        }
        catch (SQLException se) {
    		icamLog.error("[Daosictbmut.updatesictbmut] Error SQLException" + se.getMessage(), se);

        	throw new DAOExeption(se.getMessage(),se.getErrorCode());
        }
        finally {
            if(stmt != null)
            {
                // As in the other methods, a close failure is logged and printed but not rethrown,
                // so the DAOExeption from the catch block, if any, is the one the caller sees.
                try{ stmt.close();} catch(SQLException e) {
            		icamLog.error("[Daosictbmut.updatesictbmut] Error SQLException" + e.getMessage(), e);
                    e.printStackTrace();}
                stmt = null;
            }
        }

    	// Reached only when the update ran without an SQLException, since the catch block
    	// rethrows.
    	icamLog.debug("[Daosictbmut.updatesictbmut] fi");

    }

}
