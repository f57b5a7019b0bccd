/*
 * Writes, updates and reads rows of the SICTBMSG notification table by building literal SQL text
 * from Atsictbmsg fields. insertsictbmsg turns each getter into a quoted literal, updateh sets the
 * state, send date and message id of one row by MSG_NSRE, and selectNotificacioMSG maps the first
 * pending row for an episode, centre, NIC and type back into an Atsictbmsg. Each method takes its
 * own connection from ConnectionDispenserThread, commits explicitly where it writes, and closes
 * the connection in finally.
 */
package iit.dao;

import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.at.Atsictbmsg;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;

public class Daosictbmsg extends DaoTabla {
	public static final Logger icamLog = Logger.getLogger(Daosictbmsg.class);	
	/**
	 * Only insertsictbmsg assigns this, keeping the last record it was given.
	 */
	private Atsictbmsg atsictbmsg=null;
	

	/**
	 * Escapa les cometes simples d'un valor per a un literal SQL; un null es conserva.
	 */
	private String escapeQuotes(String value) {
		// Append_SingleQuote is called only on non-null values; a null is returned unchanged.
		return value == null ? null : Append_SingleQuote(value);
	}

	/**
	 * Inserta notificacions a la taula SICTBMSG 
	 * @param atsictbmsg
	 * @throws Exception
	 */
    public void insertsictbmsg(Atsictbmsg atsictbmsg) throws Exception{
    	
        icamLog.debug("[Daosictbmsg.insertsictbmsg] inici ");  
        this.atsictbmsg = atsictbmsg;
        Statement stmt = null; 
        StringBuffer queryStr = new StringBuffer(); 
        ResultSet result = null;
        Connection connOracle = null; 
        
        // The VALUES below must follow this column order; MSG_TEN comes fourth, before RCI_NIC,
        // which differs from the order of the getters in Atsictbmsg.
        queryStr.append("INSERT INTO SICTBMSG(MSG_NSRE, EIT_NSRE, CEI_NSRE, MSG_TEN, RCI_NIC, MSG_DAL, MSG_IEST, MSG_ADR, MSG_USA, MSG_DENV, MSG_ORI, MSG_ID) "); 
        queryStr.append("VALUES (" );
        // MSG_NSRE always comes from the SICSQMSG sequence, so any msg_nsre already set on the
        // record is not written.
        queryStr.append("SICSQMSG.NEXTVAL, ");  //secuencial MSG_NSRE NOT NULL
        // This column is replaced by '0' when null, while the following text columns are replaced
        // by '0' when empty; for example a cei_nsre of "" is stored as '0'.
        queryStr.append("'"+(atsictbmsg.get_streit_nsre()==null?"0":Append_SingleQuote(atsictbmsg.get_streit_nsre()))+"',");
        queryStr.append("'"+("".equals(atsictbmsg.get_strcei_nsre())?"0":Append_SingleQuote(atsictbmsg.get_strcei_nsre()))+"',");
		queryStr.append("'"+("".equals(atsictbmsg.get_strmsg_ten())?"0":Append_SingleQuote(atsictbmsg.get_strmsg_ten()))+"',");
		queryStr.append("'"+("".equals(atsictbmsg.get_strrci_nic())?"0":Append_SingleQuote(atsictbmsg.get_strrci_nic()))+"',");
		// MSG_DAL text must match DD/MM/YYYY HH24:MI:SS or TO_DATE fails and the SQLException is
		// rethrown as DAOExeption.
		queryStr.append(" TO_DATE('"+escapeQuotes(atsictbmsg.get_strmsg_dal())+"','DD/MM/YYYY HH24:MI:SS')"+","); //fecha MSG_DAL
		queryStr.append("'"+("".equals(atsictbmsg.get_strmsg_iest())?"0":Append_SingleQuote(atsictbmsg.get_strmsg_iest()))+"',");
		queryStr.append("'"+("".equals(atsictbmsg.get_strmsg_adr())?"0":Append_SingleQuote(atsictbmsg.get_strmsg_adr()))+"',");
		queryStr.append("'"+("".equals(atsictbmsg.get_strmsg_usa())?"0":Append_SingleQuote(atsictbmsg.get_strmsg_usa()))+"',");
		// A null send date is written as the bare word null, giving SQL NULL; otherwise it is
		// parsed with the same format as MSG_DAL.
		queryStr.append((atsictbmsg.get_strmsg_denv()==null?null:"TO_DATE('"+Append_SingleQuote(atsictbmsg.get_strmsg_denv())+"','DD/MM/YYYY HH24:MI:SS')")+","); //fecha MSG_DENV
		queryStr.append("'"+("".equals(atsictbmsg.get_strmsg_origen())?"0":Append_SingleQuote(atsictbmsg.get_strmsg_origen()))+"',");
		queryStr.append("'"+("".equals(atsictbmsg.get_strmsg_id())?"0":Append_SingleQuote(atsictbmsg.get_strmsg_id()))+"')");
					
		try {

			connOracle = ConnectionDispenserThread.getConnection(); 
            stmt = connOracle.createStatement();
            result = stmt.executeQuery(queryStr.toString());   
            // The insert is committed explicitly on the connection.
            connOracle.commit();            
            icamLog.debug(getClass().getName()+": Insert SICTBMSG ok");
		} catch (SQLException se) {
			icamLog.error(se.getMessage()+" "+queryStr.toString(),se);
			// The failing query text is logged in full, then the error is rethrown carrying the
			// database error code.
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
		}finally{
			// Statement, result set and connection are each closed in their own try, so a failure
			// closing one does not skip the others.
			if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                	icamLog.error(" Error tancant statement" + e.getMessage(),e);
                }
                stmt = null;
            }
            if (result != null) {
                try {
                    result.close();
                } catch(Exception e) {
                	icamLog.error("[Daosictbmsg.insertsictbmsg] Error al tancar el resulset: " + e.getMessage(),e);
                }               
            }
            if (connOracle != null) {
                try {
                	connOracle.close();
                	connOracle=null;
                } catch (Exception e) {
                	icamLog.error("[Daosictbmsg.insertsictbmsg] Error al tancar la connexió: " + e.getMessage(),e);
                }
            } 
		}        
        icamLog.debug("[Daosictbmsg.insertsictbmsg] Fi "); 
    }
    
	/**
     * Actualitza l'estat dels missatges enviats
     * @param id identificador del registre (MSG_NSRE)
     * @param estat estat de la modificacio
     * @param idSMS identificador del missatge (MSG_ID)
     * @throws DAOExeption
     */	
	public void update(String id, String estat,String idSMS)throws DAOExeption{

    	icamLog.debug("[Daosictbmsg.update] Inici ");

    	Statement stmt = null;
    	Connection connOracle = null;
		String queryStr = "UPDATE SICTBMSG SET ";
		queryStr += "MSG_IEST='"+ escapeQuotes(estat) + "', ";
		// Every state other than "e" stamps MSG_DENV with Utils.getDateStr(); an "e" update leaves
		// the stored send date as it was.
		if(!"e".equals(estat)){
			queryStr += "MSG_DENV='"+ Utils.getDateStr()+ "', ";
		}
		queryStr += "MSG_ID='"+ escapeQuotes(idSMS) + "' ";
		queryStr += " WHERE ";		
		// If no row has this MSG_NSRE the update changes zero rows and raises no error.
		queryStr += "MSG_NSRE= '"+ escapeQuotes(id) + "' ";	
			
		try{
			connOracle = ConnectionDispenserThread.getConnection(); 
			stmt = connOracle.createStatement();
			stmt.executeUpdate(queryStr);
			stmt.close();
			connOracle.commit();
			log.debug(getClass().getName()+": Update SICTBMSG ok");				
		}catch (SQLException se) {
			log.error(se.getMessage(),se);			
			// The SQLException is logged and rethrown as DAOExeption with its error code, after
			// finally has closed the connection.
			throw new DAOExeption(se.getMessage(),se.getErrorCode());
			
		}finally{
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					icamLog.error(" Error tancant statement" + e.getMessage(),e);
				}
				stmt = null;
			}

			if (connOracle != null) {
				try {
					connOracle.close();
					connOracle=null;
				} catch (Exception e) {
					icamLog.error("[Daosictbmsg.insertsictbmsg] Error al tancar la connexió: " + e.getMessage(),e);
				}
			}			
		}
		
    	icamLog.debug("[Daosictbmsg.update] Fi ");		

    }	
	/**
	 * Retorna la primera notificacio pendent ('p') d'un episodi i un tipus d'avis
	 * @param atsictbmsgOrigen notificacio amb l'episodi, el centre i el NIC a cercar
	 * @param tipus tipus d'avis
	 * @return la notificacio trobada, o una de buida si no n'hi ha cap
	 */
	public Atsictbmsg selectNotificacioMSG(Atsictbmsg atsictbmsgOrigen, String tipus){

		String queryStr="";
		// This empty record is what callers receive when no row matches or the query fails.
		Atsictbmsg atsictbmsg = new Atsictbmsg ();
		// Both dates come back as dd/MM/yyyy text, so the time part stored by the insert is not
		// returned.
		queryStr = " SELECT MSG_NSRE, EIT_NSRE, CEI_NSRE, MSG_TEN, RCI_NIC, TO_CHAR(MSG_DAL,'dd/MM/yyyy') MSG_DAL, MSG_IEST, MSG_ADR, MSG_USA, " +
				   "TO_CHAR(MSG_DENV,'dd/MM/yyyy') MSG_DENV, MSG_ORI, MSG_ID ";
		queryStr += " FROM SICTBMSG ";	
		queryStr += " WHERE ";		
		queryStr += " EIT_NSRE ='" + escapeQuotes(atsictbmsgOrigen.get_streit_nsre()) + "' ";
		queryStr += " AND CEI_NSRE ='" + escapeQuotes(atsictbmsgOrigen.get_strcei_nsre()) + "' ";
		queryStr += " AND RCI_NIC ='" + escapeQuotes(atsictbmsgOrigen.get_strrci_nic()) + "' ";
		queryStr += " AND MSG_TEN ='" + escapeQuotes(tipus) + "' ";
		// Only pending rows, with state 'p', are candidates.
		queryStr += " AND MSG_IEST ='p' ";
		
		List resultatQuery;
		Iterator iterator;
		

		
		Connection connOracle = null; 
		
		try {
			connOracle = ConnectionDispenserThread.getConnection();
			resultatQuery = IcamDbHelper.executarQuery(queryStr, connOracle);

			if (resultatQuery != null){
				
				iterator = resultatQuery.iterator();
				
				// Only the first row is mapped; with no ORDER BY, which row comes first among
				// several matches is left to the database.
				if(iterator.hasNext()){
					atsictbmsg = new Atsictbmsg();
					HashMap hashMap = (HashMap) iterator.next();
					
					atsictbmsg.set_strmsg_nsre((String)hashMap.get("MSG_NSRE"));
					atsictbmsg.set_streit_nsre((String)hashMap.get("EIT_NSRE"));				
					atsictbmsg.set_strcei_nsre((String)hashMap.get("CEI_NSRE"));
					atsictbmsg.set_strmsg_ten((String)hashMap.get("MSG_TEN"));
					atsictbmsg.set_strrci_nic((String)hashMap.get("RCI_NIC"));
					atsictbmsg.set_strmsg_dal((String)hashMap.get("MSG_DAL"));				
					atsictbmsg.set_strmsg_iest((String)hashMap.get("MSG_IEST"));				
					atsictbmsg.set_strmsg_adr((String)hashMap.get("MSG_ADR"));
					atsictbmsg.set_strmsg_usa((String)hashMap.get("MSG_USA"));
					// An empty MSG_DENV leaves the field at its initial "".
					if(!hashMap.get("MSG_DENV").equals("")){
						atsictbmsg.set_strmsg_denv((String)hashMap.get("MSG_DENV"));
					}
					atsictbmsg.set_strmsg_origen((String)hashMap.get("MSG_ORI"));
					atsictbmsg.set_strmsg_id((String)hashMap.get("MSG_ID"));
				}
			}	
			
		} catch (Exception e) {
			icamLog.error("[Daosictbmsg.selectNotificacioMSG] Error al recuperar registre notificacio: " + e.getMessage(),e);
		} finally {
			if (connOracle != null) {
				try {
					connOracle.close();
					connOracle=null;
				} catch (Exception e) {
					icamLog.error("[Daosictbmsg.selectNotificacioMSG] Error al tancar la connexió: " + e.getMessage(),e);
				}
			}					
		}
		
		return atsictbmsg;

	}
    
    
}
