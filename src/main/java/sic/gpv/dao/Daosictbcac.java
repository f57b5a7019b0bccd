/*
 * Reads, inserts, updates and deletes rows of the Oracle table sictbcac, carrying each row in an
 * Atsictbcac object whose fields are all strings. Reads take two routes: find builds a filtered
 * SELECT from the search conditions the base class derives from an Atsictbcac and maps rows with
 * executeQueryList, while selectsictbcac fetches one row by CAC_CACT and copies the columns by
 * hand. Date columns travel as text in the DD/MM/YYYY HH24:MI:SS pattern, formatted with TO_CHAR
 * on read and parsed with TO_DATE on write. The insert, update and delete methods run on the
 * caller's Connection and neither commit nor close it.
 */
package sic.gpv.dao;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbcac;

/**
 * Classe per a les operacions de base de dades amb la taula SICTBCAC
 */
public class Daosictbcac extends DaoTabla {

    /**
     * Each of selectsictbcac, insertsictbcac, deletesictbcac and updatesictbcac first overwrites
     * this with its argument and then reads values from here rather than from the parameter.
     */
    private Atsictbcac _atsictbcac = null;

    /**
     * Column list used by find; every date column is turned into text with the same pattern the
     * write methods parse, and the trailing space after the table name lets find append WHERE
     * directly.
     */
    private static final String QUERY_FIND = " SELECT NVL(CAC_CACT,'') CAC_CACT,"+
										"NVL(CAC_DACT,'') CAC_DACT, "+
										 "\t\t  NVL (TO_CHAR(CAC_DIV,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DIV, "+
										 "\t\t  NVL(CAC_TACT,'') CAC_TACT, "+
										 "\t\t  NVL(CAC_TDUR,'') CAC_TDUR, "+
										 "\t\t  NVL(CAC_NDUR,'') CAC_NDUR, "+
										 "\t\t  NVL(CAC_IPRES,'') CAC_IPRES, "+
										 "\t\t  NVL (TO_CHAR(CAC_DFV,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DFV, "+
										 "\t\t  NVL(CAC_CUS_A,'') CAC_CUS_A, "+
										 "\t\t  NVL (TO_CHAR(CAC_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DAL, "+
										 "\t\t  NVL(CAC_CUS_M,'') CAC_CUS_M, "+
										 "\t\t  NVL (TO_CHAR(CAC_DDM,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DDM, "+
										 "\t\t  NVL(CAC_TCA,'') CAC_TCA, "+
										 "\t\t  NVL(CAC_IBA,'') CAC_IBA, "+
										 "\t\t  NVL(CAC_CUS_B,'') CAC_CUS_B, "+
										 "\t\t  NVL (TO_CHAR(CAC_DBL,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DBL, "+
										 "\t\t  NVL(CAC_IAE,'') CAC_IAE "+
										" FROM sictbcac ";

    /**
     * Searches with a new, unfilled Atsictbcac, so which rows come back depends on the conditions
     * getSearchConditions produces for such an object; the connection comes from find(Atsictbcac).
     */
    public List findAll() throws IcamModelException{
    	  return find (new Atsictbcac());
    }

    /**
     * Same search on a caller-supplied connection; a DAOExeption is logged and rethrown as
     * IcamModelException carrying only its message, without the SQL error code.
     */
    public List findAll(Connection connexio) throws IcamModelException{
    	try {
			return  find (connexio,new Atsictbcac());
		} catch (DAOExeption e) {
            log.error("[Daosictbcac.findAll] Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		}
    }

    /**
     * Takes the connection from ConnectionDispenserThread instead of the caller and delegates to
     * find(Connection, Atsictbcac), converting DAOExeption as findAll(Connection) does; this
     * method does not close that connection.
     */
    public List find (Atsictbcac atsictbcac) throws IcamModelException{
    	Connection connexio = ConnectionDispenserThread.getConnection();
    	List results = new ArrayList();
    	try {
			results = find(connexio, atsictbcac);
		} catch (DAOExeption e) {
            log.error("[Daosictbcac.find] Error accedint a base de dades");
			throw new IcamModelException(e.getMessage());
		}
		return results; 
    }

    /**
     * Joins the conditions as WHERE c1 AND c2 and so on; with a null argument or no conditions the
     * SELECT has no WHERE and covers the whole table. For example, conditions [A, B, C] give FROM
     * sictbcac WHERE A AND B AND C.
     */
    public List find(Connection connexio, Atsictbcac atsictbcac) throws DAOExeption{
    	String query = QUERY_FIND;
		if (atsictbcac != null) {
			// obtenim les condicions de cerca
			Vector condicions = getSearchConditions (atsictbcac);   			
            if (condicions.size() > 0) {
				query = query + "WHERE " + condicions.get(0);
            }
			for (int i = 1; i < condicions.size(); i++) {
				query = query + " AND " + (String)condicions.get(i);
			}
        }
        // The base class turns each row into an Atsictbcac; the result is a List, unlike the
        // Vector that selectsictbcac returns.
        return executeQueryList(Atsictbcac.class, query, connexio);
    }
    
    
    /**
     * Obte el registre de sictbcac a partir del codi CAC_CACT
     * @param connOracle_ connexió
     * @param atsictbcac_ pojo
     * @return Vector de pojos
     * @throws DAOExeption 
     */
    public Vector selectsictbcac (Connection connOracle_, Atsictbcac atsictbcac_)throws DAOExeption {
        Vector vecResult = new Vector();
        Atsictbcac Resultado=null;
        _atsictbcac=atsictbcac_;
        Statement stmt = null;
        ResultSet result = null;
        
        // Same column list as QUERY_FIND with a fixed key filter; the {cac_cact} token is later
        // replaced by the key after it passes through Append_SingleQuote, so the key lands between
        // the quotes already in the template.
        String queryStr = 
                    " SELECT NVL(CAC_CACT,'') CAC_CACT,"+
                        "NVL(CAC_DACT,'') CAC_DACT, "+
                         "\t\t  NVL (TO_CHAR(CAC_DIV,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DIV, "+
                         "\t\t  NVL(CAC_TACT,'') CAC_TACT, "+
                         "\t\t  NVL(CAC_TDUR,'') CAC_TDUR, "+
                         "\t\t  NVL(CAC_NDUR,'') CAC_NDUR, "+
                         "\t\t  NVL(CAC_IPRES,'') CAC_IPRES, "+
                         "\t\t  NVL (TO_CHAR(CAC_DFV,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DFV, "+
                         "\t\t  NVL(CAC_CUS_A,'') CAC_CUS_A, "+
                         "\t\t  NVL (TO_CHAR(CAC_DAL,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DAL, "+
                         "\t\t  NVL(CAC_CUS_M,'') CAC_CUS_M, "+
                         "\t\t  NVL (TO_CHAR(CAC_DDM,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DDM, "+
                         "\t\t  NVL(CAC_TCA,'') CAC_TCA, "+
                         "\t\t  NVL(CAC_IBA,'') CAC_IBA, "+
                         "\t\t  NVL(CAC_CUS_B,'') CAC_CUS_B, "+
                         "\t\t  NVL (TO_CHAR(CAC_DBL,'DD/MM/YYYY HH24:MI:SS'), '') CAC_DBL, "+
                         "\t\t  NVL(CAC_IAE,'') CAC_IAE "+
                        " FROM sictbcac "+
                        " WHERE CAC_CACT= '{cac_cact}'";
        
                        queryStr = queryStr.replace("{cac_cact}",Append_SingleQuote(_atsictbcac.getStrcac_cact() ));
                try{
                    stmt = connOracle_.createStatement();
                    result = stmt.executeQuery (queryStr);
                    // Only the first row is read, so the returned Vector is empty when the key is
                    // absent and holds one element otherwise.
                    if (result.next())
                    {
                        Resultado= new Atsictbcac();
                        Resultado.setStrcac_cact(result.getString ("CAC_CACT"));
                        Resultado.setStrcac_dact(result.getString ("CAC_DACT"));
                        Resultado.setStrcac_div(result.getString ("CAC_DIV"));
                        Resultado.setStrcac_tact(result.getString ("CAC_TACT"));
                        Resultado.setStrcac_tdur(result.getString ("CAC_TDUR"));
                        Resultado.setStrcac_ndur(result.getString ("CAC_NDUR"));
                        Resultado.setStrcac_ipres(result.getString ("CAC_IPRES"));
                        Resultado.setStrcac_dfv(result.getString ("CAC_DFV"));
                        Resultado.setStrcac_cus_a(result.getString ("CAC_CUS_A"));
                        Resultado.setStrcac_dal(result.getString ("CAC_DAL"));
                        Resultado.setStrcac_cus_m(result.getString ("CAC_CUS_M"));
                        Resultado.setStrcac_ddm(result.getString ("CAC_DDM"));
                        Resultado.setStrcac_tca(result.getString ("CAC_TCA"));
                        Resultado.setStrcac_iba(result.getString ("CAC_IBA"));
                        Resultado.setStrcac_cus_b(result.getString ("CAC_CUS_B"));
                        Resultado.setStrcac_dbl(result.getString ("CAC_DBL"));
                        Resultado.setStrcac_iae(result.getString ("CAC_IAE"));
                        vecResult.addElement(Resultado);
                    }
                }
                catch(SQLException se)
                {
                    log.error("[Daosictbcac.selectsictbcac] Error SQLException " + 
                    se.getMessage(), se);

                    // The SQL text is appended to the message of the thrown DAOExeption, which
                    // also keeps the SQL error code.
                    throw new DAOExeption(se.getMessage() + queryStr,
                    se.getErrorCode());
                }finally
                {
                    // The result set closes before the statement; close failures are only logged,
                    // so they never replace the return value or the exception already thrown.
                    if (result!=null)
                    {
                        try
                        {
                            result.close();
                        }catch (SQLException e){log.error("Error tancant result set "+e.getMessage(),e);}
                    }
                    if (stmt!=null){try{stmt.close();}catch (SQLException e){
                        log.error(" Error tancant statement" + e.getMessage(), e);
                        }
                    }
                }
                return vecResult;
    }
    /**
     * Inserta un objeto Atsictbcac en la tabla sictbcac
     * @param connOracle_ conexio Oracle
     * @param atsictbcac_ pojo a inserir
     * @throws DAOExeption 
     */
    public void insertsictbcac (Connection connOracle_, Atsictbcac atsictbcac_)
    throws DAOExeption {
        _atsictbcac=atsictbcac_;        
        PreparedStatement stmt = null;
        // Text columns go in as quoted literals; CAC_DIV, CAC_NDUR, CAC_DFV and CAC_DBL get a ?
        // placeholder when non-empty and SQL null when empty. CAC_DAL and CAC_DDM never use the
        // object's value: a non-empty value only selects the current time formatted with
        // Atsictbcac.sdf, an empty one gives null. The getters tested with equals must not return
        // null, or a NullPointerException is thrown before any SQL runs.
        String queryStr = "INSERT INTO sictbcac(CAC_CACT,CAC_DACT,CAC_DIV,CAC_TACT,"+
                           "CAC_TDUR,CAC_NDUR,CAC_IPRES,CAC_DFV,CAC_CUS_A,CAC_DAL,CAC_CUS_M,"+
                           "CAC_DDM,CAC_TCA,CAC_IBA,CAC_CUS_B,CAC_DBL,CAC_IAE)"+
                           "VALUES ('" + 
                           Append_SingleQuote(_atsictbcac.getStrcac_cact()) + "'," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_dact()) + "'," + 
                           (_atsictbcac.getStrcac_div().equals("")?"null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+ "," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_tact()) + "'," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_tdur()) + "'," + 
                           (_atsictbcac.getStrcac_ndur().equals("")?"null" : "?")+ "," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_ipres()) + "'," + 
                           (_atsictbcac.getStrcac_dfv().equals("")?"null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+ "," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_cus_a()) + "',"+
                           // la data d'alta i la de modificació es prenen de l'hora actual
                           (_atsictbcac.getStrcac_dal().equals("")?"null" : "TO_DATE('" + Atsictbcac.sdf.format(new Date()) + "','DD/MM/YYYY HH24:MI:SS')")+ "," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_cus_m()) + "',"+
                           (_atsictbcac.getStrcac_ddm().equals("")?"null" : "TO_DATE('" + Atsictbcac.sdf.format(new Date()) + "','DD/MM/YYYY HH24:MI:SS')")+ "," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_tca()) + "',"+
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_iba()) + "'," +
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_cus_b()) + "'," +
                           (_atsictbcac.getStrcac_dbl().equals("")?"null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+ "," + 
                           "'" + Append_SingleQuote(_atsictbcac.getStrcac_iae())  + "')";
                try{
                    stmt = connOracle_.prepareStatement(queryStr);
                    // Binding must follow the order the placeholders appear in the statement, DIV,
                    // NDUR, DFV, DBL, and idx advances only for non-empty fields. With DIV and DBL
                    // empty but NDUR and DFV set, NDUR binds to 1 and DFV to 2.
                    int idx = 1;
                    if (!_atsictbcac.getStrcac_div().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_div());
                    if (!_atsictbcac.getStrcac_ndur().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_ndur());
                    if (!_atsictbcac.getStrcac_dfv().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_dfv());
                    if (!_atsictbcac.getStrcac_dbl().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_dbl());
                    stmt.executeUpdate();
                }catch(SQLException se){
                    log.error("[Daosictbcac.insertsictbcac] Error query "+ queryStr);
                    log.error("[Daosictbcac.insertsictbcac] Error SQLException " + 
                    se.getMessage(), se);

                    // Here the message excludes the SQL, which is logged just above instead.
                    throw new DAOExeption(se.getMessage(), se.getErrorCode());
                }finally
                {
                    if (stmt!=null){ try{stmt.close();}catch (SQLException e){
                    log.error(" Error tancant statement" + e.getMessage(), e);
                    }
                }
            }
    }

    /**
     * Elimina el registre que correspon a l'objecte Atsictbcac a la taula sictbcac
     * @param connOracle_ conexio
     * @param atsictbcac_ pojo a eliminar
     * @throws DAOExeption 
     */
    public void deletesictbcac (Connection connOracle_, Atsictbcac atsictbcac_) 
        throws DAOExeption {
        _atsictbcac=atsictbcac_;

        Statement stmt = null;
        
        // Deletes by CAC_CACT alone; no other field of the object is used, and a key that matches
        // no row raises no error because the update count is not checked.
        String queryStr = " DELETE FROM sictbcac "+
                                                  " WHERE CAC_CACT= '" + Append_SingleQuote(_atsictbcac.getStrcac_cact() ) + "'";
                                         
        try{
            stmt = connOracle_.createStatement();
            stmt.executeUpdate(queryStr);
        }catch(SQLException se){
            log.error("[Daosictbcac.deletesictbcac] Error query "+ queryStr);
            log.error("[Daosictbcac.deletesictbcac] Error SQLException " + 
                    se.getMessage(), se);

            throw new DAOExeption(se.getMessage(), se.getErrorCode());
        }finally
        {
            if (stmt!=null){ try{stmt.close();}catch (SQLException e){
            log.error(" Error tancant statement" + e.getMessage(), e);
            }
            }
        }
    }

    /**
     * Actualitza l'objecte Atsictbcac a la taula sictbcac
     * @param connOracle_ conexio
     * @param atsictbcac_ pojo amb els valors a actualitzar
     * @throws DAOExeption 
     */
    public void updatesictbcac (Connection connOracle_, Atsictbcac atsictbcac_)
        throws DAOExeption {
        _atsictbcac=atsictbcac_;
        PreparedStatement stmt = null;
        // The SET list covers every column except the key CAC_CACT, CAC_CUS_A and CAC_DAL, so the
        // creating user and creation date stay as inserted.
        String queryStr = "UPDATE sictbcac SET ";
        // As in insertsictbcac, CAC_DDM becomes the current time whenever the object's value is
        // non-empty, and null otherwise.
        queryStr += "CAC_DDM=" + (_atsictbcac.getStrcac_ddm().equals("")?"null" : "TO_DATE('" + Atsictbcac.sdf.format(new Date()) + "','DD/MM/YYYY HH24:MI:SS')")+ ","; 
        queryStr += "CAC_TCA='"+ Append_SingleQuote(_atsictbcac.getStrcac_tca())+"',";
        queryStr += "CAC_IBA='"+ Append_SingleQuote(_atsictbcac.getStrcac_iba())+"',";
        queryStr += "CAC_CUS_B='"+ Append_SingleQuote(_atsictbcac.getStrcac_cus_b())+"',";
        queryStr += "CAC_DBL=" + (_atsictbcac.getStrcac_dbl().equals("")?"null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+ ",";         
        queryStr +="CAC_IAE='"+ Append_SingleQuote(_atsictbcac.getStrcac_iae())+"',";
        queryStr +="CAC_DACT='"+ Append_SingleQuote(_atsictbcac.getStrcac_dact())+"',";
        queryStr +="CAC_DIV=" + (_atsictbcac.getStrcac_div().equals("")?"null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+ ","; 
        queryStr +="CAC_TACT='"+ Append_SingleQuote(_atsictbcac.getStrcac_tact())+"',";
        queryStr +="CAC_TDUR='"+ Append_SingleQuote(_atsictbcac.getStrcac_tdur())+"',";
        queryStr +="CAC_NDUR="+ (_atsictbcac.getStrcac_ndur().equals("")?"null" : "?")+ ","; 
        queryStr +="CAC_IPRES='"+ Append_SingleQuote(_atsictbcac.getStrcac_ipres())+"',";
        queryStr +="CAC_DFV=" + (_atsictbcac.getStrcac_dfv().equals("")?"null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+ ",";         
        queryStr +="CAC_CUS_M='"+ Append_SingleQuote(_atsictbcac.getStrcac_cus_m())+"'"; 
        queryStr += " WHERE ";
        queryStr += "CAC_CACT= '" + Append_SingleQuote(_atsictbcac.getStrcac_cact() ) + "'";

       try{
            stmt = connOracle_.prepareStatement(queryStr);
            // Placeholders appear in the order DBL, DIV, NDUR, DFV in this statement, not in the
            // insert order, so the binding order differs too. With only DBL and DFV set, DBL binds
            // to 1 and DFV to 2.
            int idx = 1;
            if (!_atsictbcac.getStrcac_dbl().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_dbl());
            if (!_atsictbcac.getStrcac_div().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_div());
            if (!_atsictbcac.getStrcac_ndur().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_ndur());
            if (!_atsictbcac.getStrcac_dfv().equals("")) stmt.setString(idx++, _atsictbcac.getStrcac_dfv());
            stmt.executeUpdate();
        }catch(SQLException se){
            log.error("[Daosictbcac.updatesictbcac] Error query "+ queryStr);
            log.error("[Daosictbcac.updatesictbcac] Error SQLException " + 
                    se.getMessage(), se);

            // Only the SQL message and error code reach the caller; the query text is logged just
            // above.
            throw new DAOExeption( se.getMessage(), se.getErrorCode());
        }finally
        {
            if (stmt!=null){ try{stmt.close();}catch (SQLException e){
            log.error(" Error tancant statement" + e.getMessage(), e);
            }
            }
        }
    }
}
