/*
 * Reads and writes rows of the sictbcrc table, which ties a CRC_CIP to an RCI_NIC, a CRC_NIA and a
 * CRC_DENR timestamp. The find methods build a SELECT from QUERY_FIND, the conditions returned by
 * getSearchConditions and ORDER, then map the rows with executeQueryList. The versions without a
 * Connection open their own connection through IcamDbManager and close it. All other methods use
 * the caller's connection, close only their own statements, and store their argument in the
 * atsictbcrc field. Dates travel as 'DD/MM/YYYY HH24:MI:SS' text, and an empty CRC_DENR on insert
 * or update writes sysdate.
 */
package sic.garteria.dao;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcrc;

public class Daosictbcrc extends DaoTabla{
 
	/* Logger for log4j */
    public static Logger icamLog = Logger.getLogger(Daosictbcrc.class);
	/**
	 * Overwritten with the argument at the start of selectsictbcrc, insertsictbcrc,
	 * deletesictbcrc, updatesictbcrc and getCRCbyNIC.
	 */
	private Atsictbcrc atsictbcrc = null;

	
	//consulta a través del patrón Find
	private static final String QUERY_FIND =
        "SELECT " +
		"NVL(CRC_CIP,'') CRC_CIP, " +
		"NVL(RCI_NIC,'') RCI_NIC, " +
		"NVL(CRC_NIA,'') CRC_NIA, " +
		"NVL (TO_CHAR(CRC_DENR,'DD/MM/YYYY HH24:MI:SS'), '') CRC_DENR " +
        "FROM sictbcrc ";

	/**
	 * Orders rows by NIA, then NIC, and within each pair puts the newest CRC_DENR first.
	 */
	private static final String ORDER = " ORDER BY crc_nia, rci_nic, crc_denr desc";

    //----------------------------------------------------------
    // Public methods.
    //----------------------------------------------------------
    /**
	 * Find all.
	 * @throws IcamModelException  exception
	 * @return un List con informacion. 
	 */
	@SuppressWarnings("rawtypes")
	public List findAll() throws IcamModelException{
		// Passes a fresh Atsictbcrc rather than null, so find still runs its getSearchConditions
		// branch.
		return find(new Atsictbcrc());
	}


    /**
     * Uses the caller's connection and leaves it open. A DAOExeption becomes an IcamModelException
     * that keeps only the message.
     */
    public List findAll(Connection connexio) throws IcamModelException{
        try{
            return find(connexio,new Atsictbcrc());
        }catch (DAOExeption e){
            log.error("Error accedint a base de dades");
            throw new IcamModelException(e.getMessage());
        }
    }

	/**
	 * Find.
	 * @param atsictbcrc  atsictbcrc
	 * @throws IcamModelException  exception
	 * @return un List con informacion. 
	 */
	public List find(Atsictbcrc atsictbcrc) throws IcamModelException{
        List results = new ArrayList();

        // This method owns the connection. The finally block closes it even when find throws, and
        // a close failure is only logged, so the results are still returned.
        Connection connexio = IcamDbManager.openConnection();
        try{
            results = find(connexio, atsictbcrc);
        }catch(DAOExeption e){
            log.error("Error accedint a base de dades");
            throw new IcamModelException(e.getMessage());
        }finally{
            if (connexio != null){
                try {
                    connexio.close();
                } catch (SQLException e) {
                    log.error("Error tancant la connexio");
                }
            }
        }

        return results;
    }

    /**
     * For example, if getSearchConditions returns "A" and "B", the query becomes QUERY_FIND +
     * "WHERE A AND B" + ORDER. A null criteria object skips conditions, and an empty condition
     * vector adds no WHERE.
     */
    public List find(Connection connexio, Atsictbcrc atsictbcrc)throws DAOExeption{

	 	StringBuffer query = new StringBuffer();
        query.append(QUERY_FIND);
        

		if (atsictbcrc != null){

            Vector condicions = getSearchConditions(atsictbcrc);

            if (condicions.size() > 0) {

				query.append("WHERE ");
				query.append(condicions.get(0));
			}
            // Starts at index 1 because the first condition was already added after WHERE.
            for (int i=1; i< condicions.size(); i++) {

				query.append(" AND ");
				query.append((String)condicions.get(i));
			}
        }

        query.append(ORDER);

		return executeQueryList(Atsictbcrc.class, query.toString(), connexio);

    }

    //----------------------------------------------------------
    // public methods
    //----------------------------------------------------------
	public Vector selectsictbcrc(Connection connOracle, Atsictbcrc atsictbcrc)  throws DAOExeption{

		// Matches rows by uppercased CIP, newest CRC_DENR first. Since result.next() is checked
		// once with if rather than a loop, the vector holds zero elements or one, the most recent
		// record.
		Vector vecResult =new Vector();
        Atsictbcrc resultado= null;
		this.atsictbcrc = atsictbcrc;
    
		Statement stmt = null;
		ResultSet result = null;

        StringBuffer queryStr = new StringBuffer();
        
        queryStr.append("SELECT NVL(CRC_CIP,'') CRC_CIP, NVL(RCI_NIC,'') RCI_NIC, NVL(CRC_NIA,'') CRC_NIA, NVL (TO_CHAR(CRC_DENR,'DD/MM/YYYY HH24:MI:SS'), '') CRC_DENR FROM sictbcrc ");
        queryStr.append("WHERE CRC_CIP= '");
		// The CIP is uppercased so it matches the value insertsictbcrc stores, which is also
		// uppercased.
		queryStr.append(Append_SingleQuote(upperCip(atsictbcrc.getStrcrc_cip())));
		queryStr.append("'");
        queryStr.append(" ORDER BY CRC_DENR DESC");
       
		try {
           
			stmt = connOracle.createStatement();
            result = stmt.executeQuery(queryStr.toString());
			// si este pideTti no tiene registros como resultado no se rellena el vector
            if(result.next()){
                resultado = new Atsictbcrc();
				resultado.setStrcrc_cip(result.getString("CRC_CIP"));
				resultado.setStrrci_nic(result.getString("RCI_NIC"));
				resultado.setStrcrc_nia(result.getString("CRC_NIA"));
				resultado.setStrcrc_denr(result.getString("CRC_DENR"));
				vecResult.addElement(resultado);
			}
			log.debug(this.getClass().getName() + ": Select ok");
			return vecResult;
		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			// The SQL text is appended to the message so the failing statement appears in the
			// exception.
			throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
		} finally {
			// The result set is closed before its statement. Each close failure is logged and
			// swallowed, so the other close still runs and the return value or pending exception
			// is kept.
			if ( result != null)
			{
				try {
					result.close();
				} catch (SQLException e) {
					icamLog.error("Error tancant result set " + e.getMessage(), e);
				}
				result = null;
			}
			if ( stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error("Error tancant statement " + e.getMessage(), e);
				}
				stmt = null;
			}
		}

	}

	/**
	 * For example, with CRC_DENR "" the SQL is "VALUES (?,?,?,sysdate)" with three binds;
	 * otherwise a fourth placeholder is parsed by TO_DATE.
	 */
	public void insertsictbcrc(Connection connOracle, Atsictbcrc atsictbcrc)	throws DAOExeption{
         
		this.atsictbcrc = atsictbcrc;
		
		PreparedStatement stmt = null;
		StringBuffer queryStr = new StringBuffer();

		queryStr.append("INSERT INTO sictbcrc(CRC_CIP,RCI_NIC,CRC_NIA,CRC_DENR) ");
		queryStr.append("VALUES (?,?,?,");
		// getStrcrc_denr() must not be null here, since equals is called on it; the same holds for
		// NIC and NIA below.
		queryStr.append(atsictbcrc.getStrcrc_denr().equals("")?"sysdate":"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')");
		queryStr.append(")");

		try
		{
			stmt = connOracle.prepareStatement(queryStr.toString());
			int idx = 1;
			String cip = atsictbcrc.getStrcrc_cip();
			// A null CIP is bound as SQL null; otherwise it is uppercased like every lookup key.
			stmt.setString(idx++, cip == null ? null : cip.toUpperCase());
			// An empty NIC or NIA is stored as "0" instead of an empty string.
			stmt.setString(idx++, atsictbcrc.getStrrci_nic().equals("")?"0":atsictbcrc.getStrrci_nic());
			stmt.setString(idx++, atsictbcrc.getStrcrc_nia().equals("")?"0":atsictbcrc.getStrcrc_nia());
			// idx advances only when the TO_DATE placeholder exists, which keeps the bind count in
			// step with the SQL built above.
			if (!atsictbcrc.getStrcrc_denr().equals("")) {
				stmt.setString(idx++, atsictbcrc.getStrcrc_denr());
			}
            stmt.executeUpdate();
			log.debug(this.getClass().getName() + ": Insert ok");
		}
		catch (SQLException se)
		{
			log.error(se.getMessage() + " " + queryStr, se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}

	/**
	 * Deletes every row carrying the uppercased CIP, whatever its NIC, NIA or date.
	 */
	public void deletesictbcrc(Connection connOracle, Atsictbcrc atsictbcrc) 	throws DAOExeption{
		this.atsictbcrc = atsictbcrc;
		
		Statement stmt = null;

		StringBuffer queryStr = new StringBuffer();

		queryStr.append("DELETE FROM sictbcrc WHERE ");
        queryStr.append("CRC_CIP= '");
		queryStr.append(Append_SingleQuote(upperCip(atsictbcrc.getStrcrc_cip())));
		queryStr.append("'");

		try
		{
			stmt = connOracle.createStatement();
            stmt.executeUpdate(queryStr.toString());
			log.debug(this.getClass().getName() + ": Delete ok");
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}
    
	/**
	 * NIC and NIA enter SET only when non-null and non-empty, each as "col=?,". CRC_DENR always
	 * comes last, so every comma is followed by a column. For example, NIC "12" with NIA "" and
	 * denr "" gives "SET RCI_NIC=?,CRC_DENR=sysdate WHERE CRC_CIP= '...'" with one bind. All rows
	 * of that CIP are updated.
	 */
	public void updatesictbcrc(Connection conn, Atsictbcrc atsictbcrc)	throws DAOExeption{
		this.atsictbcrc = atsictbcrc;
		
		Statement stmt = null;

		StringBuffer queryStr = new StringBuffer();

		queryStr.append("UPDATE sictbcrc SET ");

			if (atsictbcrc.getStrrci_nic() == null || "".equals(atsictbcrc.getStrrci_nic())) {
			//nomes actualizem si hi cap modificacio
            }else{
        	queryStr.append("RCI_NIC=");
        	queryStr.append("?");
        	queryStr.append(",");
            }

		if (atsictbcrc.getStrcrc_nia() == null || "".equals(atsictbcrc.getStrcrc_nia())) {
			//nomes actualizem si hi cap modificacio
        }
        else{
    	queryStr.append("CRC_NIA=");
    	queryStr.append("?");
    	queryStr.append(",");
       }

		queryStr.append("CRC_DENR=");
		queryStr.append(atsictbcrc.getStrcrc_denr().equals("")?"sysdate":"TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')");
		queryStr.append(" WHERE ");
        queryStr.append("CRC_CIP= '");
		queryStr.append(Append_SingleQuote(upperCip(atsictbcrc.getStrcrc_cip())));
		queryStr.append("'");

		try
		{
			PreparedStatement pstmt = conn.prepareStatement(queryStr.toString());
			// Keeping the PreparedStatement in stmt lets the finally block close it.
			stmt = pstmt;
			int idx = 1;
			// These tests repeat the ones used to build SET, in the same order, so each value
			// lands on the right placeholder.
			if (atsictbcrc.getStrrci_nic() != null && !"".equals(atsictbcrc.getStrrci_nic())) {
				pstmt.setString(idx++, atsictbcrc.getStrrci_nic());
			}
			if (atsictbcrc.getStrcrc_nia() != null && !"".equals(atsictbcrc.getStrcrc_nia())) {
				pstmt.setString(idx++, atsictbcrc.getStrcrc_nia());
			}
			if (!atsictbcrc.getStrcrc_denr().equals("")) {
				pstmt.setString(idx++, atsictbcrc.getStrcrc_denr());
			}
            
            pstmt.executeUpdate();
			
            log.debug(this.getClass().getName() + ": Update ok");
		}
		catch (SQLException se)
		{
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		finally
		{
			if (stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}
    
	/**
	 * Returns null for null input, so callers can pass a missing CIP without a
	 * NullPointerException here.
	 */
	private static String upperCip(String cip) {
		return cip == null ? null : cip.toUpperCase();
	}

	/**
	 * Loops over every row with the given NIC and fills only CIP and NIA in each element. Unlike
	 * the CIP lookups, the NIC is not changed in case.
	 */
	public Vector getCRCbyNIC (Connection connOracle, Atsictbcrc atsictbcrc) throws DAOExeption{
        
		Vector vecResult =new Vector();
        Atsictbcrc resultado= null;
		this.atsictbcrc = atsictbcrc;
    
		Statement stmt = null;
		ResultSet result = null;

        StringBuffer queryStr = new StringBuffer();
        
        queryStr.append("SELECT NVL(CRC_CIP,'') CRC_CIP, NVL(CRC_NIA,'') CRC_NIA ");
        queryStr.append("FROM SICTBCRC ");
        queryStr.append("WHERE RCI_NIC= '");
		queryStr.append(Append_SingleQuote(atsictbcrc.getStrrci_nic()));
		queryStr.append("'");

		try {
            stmt = connOracle.createStatement();
            result = stmt.executeQuery(queryStr.toString());
    	    while(result.next()){
                resultado = new Atsictbcrc();
                resultado.setStrcrc_cip(result.getString("CRC_CIP"));
                resultado.setStrcrc_nia(result.getString("CRC_NIA"));
                vecResult.addElement(resultado);
			}
			log.debug(this.getClass().getName() + ": Select ok");
			return vecResult;
		} catch (SQLException se) {
			log.error(se.getMessage(), se);
			throw new DAOExeption(se.getMessage() + queryStr.toString(), se.getErrorCode());
		} finally {
			if ( result != null)
			{
				try {
					result.close();
				} catch (SQLException e) {
					icamLog.error("Error tancant result set " + e.getMessage(), e);
				}
				result = null;
			}
			if ( stmt != null)
			{
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}
				stmt = null;
			}
		}
	}

    /**
     * Obtenir ult. NIC per CIP
     * @param connOracle Connexio BBDD
     * @param cip CIP a cercar
     * @return NIC
     * @throws DAOExeption error accedint a base de dades
     */
    public String getNICbyCIP(Connection connOracle, String cip) throws DAOExeption {

        String rci_nic = null;

        StringBuffer queryStr = new StringBuffer();

        queryStr.append("SELECT NVL(RCI_NIC,'') RCI_NIC ");
        queryStr.append("FROM SICTBCRC ");
        queryStr.append("WHERE CRC_CIP= ? ");
        queryStr.append("ORDER BY CRC_DENR DESC");

        // The CIP goes into a map keyed by the placeholder position "1", uppercased to match
        // stored values.
        Hashtable paramsSelect = new Hashtable();
        paramsSelect.put( "1", upperCip(cip) );

        try {
            List alist = CridaSelect.executar(connOracle, queryStr.toString(), paramsSelect);

            // Because rows are ordered by CRC_DENR descending, the first map holds the newest NIC.
            // With no rows, null is returned.
            if (!alist.isEmpty()){
                Hashtable hash = (Hashtable) alist.get(0);
                rci_nic = hash.get("RCI_NIC").toString();
            }
            return rci_nic;

        } catch (SQLException se) {
            icamLog.error(se.getMessage(), se);
            throw new DAOExeption(se.getMessage() + queryStr.toString(), se.getErrorCode());
        } catch (Exception e) {
            icamLog.error(e.getMessage(), e);
            throw new DAOExeption(e.getMessage() + queryStr.toString());
        }

    }

}
