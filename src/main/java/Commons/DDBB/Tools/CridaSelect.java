package Commons.DDBB.Tools;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import sic.DaoTabla;

/**
 * Static helpers that run a query or call on a connection owned by the caller. Each method closes
 * its own result set and statement in finally, even on return or error, but never the connection.
 * The one exception is executar(String, Connection), which on success leaves them open for the caller.
 */
public class CridaSelect {

    public static IcamLogger icamLog = IcamLogger.getInstance(CridaSelect.class);

    /**
	 * @param con_, Connection
	 * @param strSql_, String
	 * @return Vector, es retorna el resulta set en un vector d'Hashtable. cada ResultSet es associa amb un Hashtable cada part è accessible amb la key = nom del
	 * camp i el seu valor associat.
	 * @throws SQLException
	 */
    public static Vector executar(Connection con_, String strSql_)throws SQLException {
        // Each row becomes a Hashtable keyed by column name. Two columns with the same name
        // collapse into one key, and the later column wins.
        Vector vect= new Vector();
        ResultSet result=null;
        Statement stmt=null;

        try{
            
            stmt=con_.createStatement();
            result=stmt.executeQuery(strSql_);

            ResultSetMetaData rsmd = result.getMetaData();

            while(result.next()){
                Hashtable ht = new Hashtable();

                for(int i=1;i<=rsmd.getColumnCount();i++){
                    // Hashtable rejects null values, so SQL NULL is stored as an empty string. The
                    // caller cannot tell NULL from a real empty string.
                    if(result.getObject(i)==null) ht.put(rsmd.getColumnName(i),"");
                    else ht.put(rsmd.getColumnName(i),result.getObject(i));
                }

                vect.add(ht);
            }
         	return vect; 
        }
        catch(SQLException ex){
        	// Logged here and rethrown unchanged, so the caller still receives the original
        	// SQLException.
        	DaoTabla.log.error("Crida Select - excecutar " + ex.getMessage(), ex);
        	throw ex;
        }
        finally{
	        if (result!= null){
	            try{result.close();} 
	            catch(SQLException sqle){
	            	DaoTabla.log.error("SQLException al cerrar ResultSet" + sqle.getMessage() + sqle);
	            }
	            result=null;
            }
            if (stmt!=null){
                try{stmt.close();} 
                catch(SQLException sqle){
                	DaoTabla.log.error("SQLException al cerrar Statement" + sqle.getMessage() + sqle);
                }
                stmt=null;
            }
        }
    }
	
	/**
	 * @param con_, Connection
	 * @param strSql_, String
	 * @return ArrayList, es retorna el resulta set en un ArrayList de HashMap. cada ResultSet es associa amb un HashMap cada part és accessible amb la key = nom del
	 * camp i el seu valor associat
	 * @throws SQLException
	 */
    public static ArrayList executarQuery(Connection con_, String strSql_)throws SQLException {
        // Same row shape as the Vector overload. HashMap would accept null, but NULL is still
        // stored as an empty string so both results look alike.
        ArrayList aList= new ArrayList();
        ResultSet result=null;
        Statement stmt=null;

        try{
            
            stmt=con_.createStatement();
            result=stmt.executeQuery(strSql_);
            ResultSetMetaData rsmd = result.getMetaData();

            while(result.next()){
                HashMap hm = new HashMap();

                for(int i=1;i<=rsmd.getColumnCount();i++){
                    if(result.getObject(i)==null) hm.put(rsmd.getColumnName(i),"");
                    else hm.put(rsmd.getColumnName(i),result.getObject(i));
                }

                aList.add(hm);
            }
        }
        catch(SQLException ex){
        	DaoTabla.log.error("Crida Select - executarQuery " + ex.getMessage(), ex);
        	throw ex;
        }
        finally{
	        if (result!= null){
	            try{result.close();} 
	            catch(SQLException sqle){
	            	DaoTabla.log.error("SQLException al cerrar ResultSet" + sqle.getMessage() + sqle);
	            }
	            result=null;
            }
            if (stmt!=null){
                try{stmt.close();} 
                catch(SQLException sqle){
                	DaoTabla.log.error("SQLException al cerrar Statement" + sqle.getMessage() + sqle);
                }
                stmt=null;
            }
        }
        return aList;
    }
    
    /**
	 * @param con_, Connection
	 * @param strSql_, String
	 * @return ArrayList, es retorna el resulta set en un ArrayList amb els valors del ResultSet
	 * @throws SQLException
	 */
    public static ArrayList executarQuerySenseColumnes(Connection con_, String strSql_)throws SQLException {
        // Values of all rows go into one flat list in row order, with no column names. For
        // example, 2 rows of 3 columns give 6 entries, and the caller splits them by column count.
        // No rows give an empty list.
        ArrayList aList= new ArrayList();
        ResultSet result=null;
        Statement stmt=null;

        try{
            
            stmt=con_.createStatement();
            result=stmt.executeQuery(strSql_);
            ResultSetMetaData rsmd = result.getMetaData();

            while(result.next()){

                for(int i=1;i<=rsmd.getColumnCount();i++){
                    if(result.getObject(i)==null) aList.add("");
                    else aList.add(result.getObject(i));
                }

            }
        }
        catch(SQLException ex){
        	DaoTabla.log.error("Crida Select - executarQuery " + ex.getMessage(), ex);
        	throw ex;
        }
        finally{
	        if (result!= null){
	            try{result.close();} 
	            catch(SQLException sqle){
	            	DaoTabla.log.error("SQLException al cerrar ResultSet" + sqle.getMessage() + sqle);
	            }
	            result=null;
            }
            if (stmt!=null){
                try{stmt.close();} 
                catch(SQLException sqle){
                	DaoTabla.log.error("SQLException al cerrar Statement" + sqle.getMessage() + sqle);
                }
                stmt=null;
            }
        }
        return aList;
    }

    /**
  	 * @param con_, Connection
  	 * @param strSql_, String
  	 * @return ResultSet.
  	 * @throws SQLException
  	 */
     public static ResultSet executar(String strSql_, Connection con_)throws SQLException {
      
    	 Statement stmt = null;
    	 ResultSet result = null;
         try{
             
             // The parameter order (String, Connection) is all that separates this overload from
             // executar(Connection, String).
             stmt=con_.createStatement();
             result=stmt.executeQuery(strSql_);
             // The caller owns the open result set and closes it together with result.getStatement().
             ResultSet open=result;
             result=null;
             stmt=null;
             return open; 
         }
         catch(SQLException ex){
         	DaoTabla.log.error("Crida Select - executarQuery " + ex.getMessage(), ex);
         	throw ex;
         }
         finally{
 	        if (result!= null){
 	            try{result.close();} 
 	            catch(SQLException sqle){
 	            	DaoTabla.log.error("SQLException al cerrar ResultSet" + sqle.getMessage() + sqle);
 	            }
 	            result=null;
             }
             if (stmt!=null){
                 try{stmt.close();} 
                 catch(SQLException sqle){
                 	DaoTabla.log.error("SQLException al cerrar Statement" + sqle.getMessage() + sqle);
                 }
                 stmt=null;
             }
         }
     }

     
      /**
  	 * @param con_, Connection
  	 * @param strSql_, CallProcedimentDemanat
  	 * @param hashEntrada_: Hashtable de parametres entrada al procediment demanat
  	 * @return ArrayList, es retorna el resulta set en un ArrayList d'Hashtable. cada ResultSet es associa amb un Hashtable cada part è accessible amb la key = nom del
  	 * camp i el seu valor associat.
  	 * @throws Exception
  	 */
     public static ArrayList executar(Connection con_, String strSql_, Hashtable hashEntrada_) throws Exception {
         ArrayList vect= new ArrayList();
         ResultSet result=null;
         CallableStatement stmtCallProc = null;
         try{
        	 icamLog.debug("[CridaSelect.executar] Query a executar: "+strSql_);
             // strSql_ is passed to prepareCall as given, so it must hold its own call syntax and
             // ? placeholders.
             stmtCallProc = con_.prepareCall(strSql_);
             // Inputs are bound before execute, and every key must match a placeholder index.
             getParametresEntrada(stmtCallProc, hashEntrada_);
             stmtCallProc.execute();
             result = stmtCallProc.getResultSet();
             ResultSetMetaData rsmd = result.getMetaData();
 
             while(result.next()){
                 Hashtable ht = new Hashtable();
 
                 for(int i=1;i<=rsmd.getColumnCount();i++){
                     if(result.getObject(i)==null) ht.put(rsmd.getColumnName(i),"");
                     else ht.put(rsmd.getColumnName(i),result.getObject(i));
                 }
                 vect.add(ht);
             }
          	return vect; 
         }
         catch(Exception ex){
         	DaoTabla.log.error("Crida Select - excecutar " + ex.getMessage(), ex);
         	throw ex;
         }
         finally{
 	        if (result!= null){
 	            try{result.close();} 
 	            catch(SQLException sqle){
 	            	DaoTabla.log.error("SQLException al cerrar ResultSet" + sqle.getMessage() + sqle);
 	            }
 	            result=null;
             }
             if (stmtCallProc!=null){
                 try{stmtCallProc.close();} 
                 catch(SQLException sqle){
                 	DaoTabla.log.error("SQLException al cerrar Statement" + sqle.getMessage() + sqle);
                 }
                 stmtCallProc=null;
             }
         }
     }


    
    /**
     * funcio auxiliar amb els parametres de la classe
     * @param stmtCallProc, CallableStatement
     * @param _hashEntrada, Hashtable : identificador parametre i el seu valor
     */
    public static void getParametresEntrada(CallableStatement stmtCallProc, Hashtable _hashEntrada) throws Exception {
        // Keys are 1-based parameter indexes written as decimal strings, and values must be
        // Strings: key "2" with value "A" gives setString(2, "A"). Enumeration order does not
        // matter because each key carries its own index. An empty table binds nothing.
        String valor;
        try{
	        if(!_hashEntrada.isEmpty()){
	           
	            Enumeration e = _hashEntrada.keys();
	            
	            while (e.hasMoreElements()){
	                Object clau = e.nextElement(); 
	                String ident = (String) clau;
	                int i = Integer.valueOf(ident).intValue();
	                valor = (String) _hashEntrada.get(clau);
	                icamLog.debug("[CridaServeis.getParametresEntrada]"+ clau + "->" + valor);
	                stmtCallProc.setString(i,valor);
	                i++;
	            }
	            
	        }
        }
        catch(Exception error){
            // Any failure, such as a non-numeric key or a non-String value, is rethrown as a plain
            // Exception that carries the message only, without the original cause.
            icamLog.error("[CridaServeis.getParametresEntrada] Error Exception " + error.getMessage(), error);
            throw new Exception(error.getMessage());
        }
    }
    
    
    /** executarUpdate
     * @param con_, Connection
  	 * @param strSql_, CallProcedimentDemanat
  	 * @param hashEntrada_: Hashtable de parametres entrada al procediment demanat
  	 * @return int: numero de linies updatejades
     * @throws Exception
     */
    public static int executarUpdate(Connection con_, String strSql_, Hashtable hashEntrada_) throws Exception {
        ArrayList vect= new ArrayList();
        int numUpdate = 0;
        Statement stmt=null;
        CallableStatement stmtCallProc = null;
        try{
            // Binds inputs the same way as executar with a Hashtable and returns the update count
            // of the call. No commit or rollback is done here; that stays with the connection's
            // owner.
            stmtCallProc = con_.prepareCall(strSql_);
            getParametresEntrada(stmtCallProc, hashEntrada_);
            numUpdate = stmtCallProc.executeUpdate();
         	return numUpdate; 
        }
        catch(Exception ex){
        	DaoTabla.log.error("Crida Select - excecutar " + ex.getMessage(), ex);
        	throw ex;
        }
        finally{
	        if (stmtCallProc!=null){
	            try{stmtCallProc.close();} 
	            catch(SQLException sqle){
	            	DaoTabla.log.error("SQLException al cerrar Statement" + sqle.getMessage() + sqle);
	            }
	            stmtCallProc=null;
            }
        }
    }
    
}
