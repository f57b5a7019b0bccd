package Commons.DDBB.Tools;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sql.ARRAY;
import oracle.sql.STRUCT;

import weblogic.jdbc.wrapper.Array;
import weblogic.jdbc.wrapper.Struct;

/**
 * Classe especialitzada en poder cridar serveis a través de la seva definició i retornar-ne el resultat.
 */
public class CridaServeis {
    
	/**
    * Identifica el servei com a una utilització de Stored Function.
    */
    public static final String CRIDA_FUNCIO = "F";
    /**
    * Identifica el servei com a una utilització de Stored Procedure.
    */
    public static final String CRIDA_PROCEDURE = "P";
    /**
     * Nom del servei associat.
     */
    private String _strNomServei;
    /**
     * Indica si es tracta d'una utilització de Stored Function.
     */
    private boolean _besFuncio;
    /**
     * Guarda el string de la invocació del servei.
     */
    private String _strPrepareCall = "";
    /**
     * Permet guardar els paràmetres d'entrada associats al servei en format Hashtable.
     */
    private Hashtable _hashEntrada;
    /**
     * Permet guardar els paràmetres de sortida associats al servei en format Hashtable.
     */
    private Hashtable _hashSortida = new Hashtable();
    /**
     * Permet guardar el resultat d'una crida al servei.
     */
    public Hashtable _hashResultat;
    /**
     * Emprat per indicar si es tracta d'una utilització de Stored Function.
     */
    private String _strFuncio;

    /**
     * Logger.
     */
    public static IcamLogger icamLog = IcamLogger.getInstance(CridaServeis.class);
    
    /**
     * Constructor
     *
     */
    public CridaServeis(String strNomServei_,Hashtable hashEntrada_,Hashtable hashSortida_, String strFuncio_) {
        _hashEntrada = new Hashtable();
        _strPrepareCall = new String();
        _strNomServei = new String();
        _strFuncio = new String();

        _strNomServei=strNomServei_;
        _hashEntrada=hashEntrada_;
        _hashSortida=hashSortida_;
        _strFuncio=strFuncio_;
        // "F" in any letter case marks a stored function, and any other value, including "P", is
        // treated as a procedure. A null strFuncio_ throws NullPointerException here.
        _besFuncio=CRIDA_FUNCIO.equals(_strFuncio.toUpperCase());
        
    }

    public String getNomServei(){
        return _strNomServei;
    }

    /**
     * Obté el paràmetres d'entrada del servei generant una variable d'entrada per "setObject"
     */
    public void getParametresEntrada(CallableStatement stmtCallProc) throws Exception {
        // Keys are 1-based indexes as decimal strings. Oracle STRUCT values are bound with
        // setObject, and every other value must be a String.
        try{
	        if(!_hashEntrada.isEmpty()){
	            Enumeration e = _hashEntrada.keys();
	            
	            while (e.hasMoreElements()){
	                Object clau = e.nextElement(); 
	                String ident = (String) clau;
	             
	                int i = Integer.valueOf(ident).intValue();
	                if (_hashEntrada.get(clau) instanceof STRUCT){
		                STRUCT valor = (STRUCT) _hashEntrada.get(clau);
		                icamLog.debug("[CridaServeis.getParametresEntrada]"+ clau + "->" + valor);
		                // For a function, placeholder 1 holds the return value, so every given
		                // index moves up by one: key "1" binds placeholder 2.
		                if (_besFuncio) i++;
		                stmtCallProc.setObject(i,valor);
	                }
	                else{
	                	String valor = (String) _hashEntrada.get(clau);
		                icamLog.debug("[CridaServeis.getParametresEntrada]"+ clau + "->" + valor);
		                if (_besFuncio) i++;
		                stmtCallProc.setString(i,valor);
	                }
	            }
	        }
        }
        catch(Exception error){
            icamLog.error("[CridaServeis.getParametresEntrada] Error Exception " + error.getMessage(), error);
            throw new Exception(error.getMessage());
        }
    }

    /**
     * Obté la hashtable de paràmetres de sortida del servei generant la definició de les variables de sortida.
     */
    public void getParametresSortida(CallableStatement stmtCallProc) throws Exception {
    	try{
    		//Si és una Funció cal registrar el paràmetre de Sortida
            if (_besFuncio){
            	// The function result is registered as VARCHAR, so it can only be read back as a
            	// string.
            	stmtCallProc.registerOutParameter(1,Types.VARCHAR);
            }
            if(!_hashSortida.isEmpty()){
	            Enumeration e = _hashSortida.keys();
	            
	            while (e.hasMoreElements()){
	                Object clau = e.nextElement(); 
	                String ident = (String) clau;
	                
	                int i = Integer.valueOf(ident).intValue();
	                // The type name follows a one-character separator after the prefix. "STRUCT
	                // T_X" registers STRUCT with T_X (substring 7), and "ARRAY T_Y" registers
	                // ARRAY with T_Y (substring 6). Any other value registers VARCHAR.
	                String valor = (String) _hashSortida.get(clau);
	                if (_besFuncio) i++;
	                
	                //Es defineix l'objecte de sortida segons el tipus
	                if (valor.startsWith("STRUCT")) stmtCallProc.registerOutParameter(i,Types.STRUCT,valor.substring(7));
	                else if (valor.startsWith("ARRAY")) stmtCallProc.registerOutParameter(i,Types.ARRAY,valor.substring(6));
	                else{
	                	stmtCallProc.registerOutParameter(i,java.sql.Types.VARCHAR);
	                }
	            }
	        }
        }
        catch(Exception error){
            icamLog.error("[CridaServeis.getParametresSortida] Error Exception " + error.getMessage(), error);
            throw new Exception(error.getMessage());
        }
    }

    /**
     * Es dóna suport per recollir els paràmetres de sortida tractats com STRUCT, ARRAY i sinó VARCHAR.
     */
    public void recollidaParametresSortida(CallableStatement stmtCallProc) throws SQLException, NullPointerException, ClassNotFoundException{

    	if (_besFuncio){
        	// The function result is stored under key "0". SQL NULL becomes the text "null"
        	// because Hashtable rejects null values.
        	if (stmtCallProc.getString(1)==null) _hashResultat.put("0","null");
        	else _hashResultat.put("0", stmtCallProc.getString(1));
        }
        if(!_hashSortida.isEmpty()){
            Enumeration e = _hashSortida.keys();
            
            while (e.hasMoreElements()){
                Object clau = e.nextElement(); 
                String ident = (String) clau;
             
                int i = Integer.valueOf(ident).intValue();
                if (_besFuncio) i++;
                String value = (String) _hashSortida.get(clau);
                //Inicialització de l'objecte de sortida
                Object valor = null;
                if((value!=null)&&(value.startsWith("STRUCT"))){
                	// The driver may return a WebLogic wrapper or the Oracle object itself, and
                	// both end as the oracle.sql type. If it is neither, valor stays null and the
                	// put below throws NullPointerException.
                	if (stmtCallProc.getObject(i) instanceof Struct){
		                valor = (STRUCT)((Struct)stmtCallProc.getObject(i)).unwrap(Class.forName("oracle.sql.STRUCT"));
                	}
		                else if (stmtCallProc.getObject(i) instanceof STRUCT){
		                valor = (STRUCT)stmtCallProc.getObject(i);
		                }
                    
                }else if((value!=null)&&(value.startsWith("ARRAY"))){
            		if (stmtCallProc.getObject(i) instanceof Array){
	                  valor = (ARRAY)((Array)stmtCallProc.getObject(i)).unwrap(Class.forName("oracle.sql.ARRAY"));
	                }
		                else if (stmtCallProc.getObject(i) instanceof ARRAY){
		                valor = (ARRAY)stmtCallProc.getObject(i);
	                }
            	}else{
            		valor = stmtCallProc.getString(i);
            		if(stmtCallProc.getString(i)==null) valor = "null";
            	}
                // Outputs are stored under the caller's own index string, not the shifted one.
                _hashResultat.put(ident,valor);
            }
        }
    }
    
    /**
     * Es passa la connexion per executar la invocació del servei amb tots els seus paràmetres i gestió d'errors.
     * @param connOracle_, Connection
     * @return Hashtable, es retorna el resultat a la sortida formant una hashtable
     * @throws Exception
     */
    
    public Hashtable executaCrida(Connection connOracle_) throws Exception{
        // A fresh table is built per call, so a later call does not alter a table already
        // returned.
        _hashResultat = new Hashtable();
        CallableStatement stmtCallProc = null;
        try{    
            // Una stored function retorna el valor al primer paràmetre
            if (_besFuncio) _strPrepareCall = "{? = call "+getNomServei() +"}";
            else _strPrepareCall = "{call "+getNomServei()+"}";
            
            // getNomServei must already carry its own ? placeholders, e.g. "PROC(?,?)", since only
            // "call " and, for a function, "? = " are added.
            stmtCallProc = connOracle_.prepareCall(_strPrepareCall);
            
            // Inputs are bound and outputs registered before execute. A key present in both tables
            // makes that placeholder IN OUT.
            getParametresEntrada(stmtCallProc);
            getParametresSortida(stmtCallProc);
            
            stmtCallProc.execute();
            
            recollidaParametresSortida(stmtCallProc);
        
        } catch(SQLException sqle){
        	// The statement is closed here and again in finally; closing an already closed
        	// statement has no effect in JDBC.
        	if(stmtCallProc!=null) stmtCallProc.close();
        	icamLog.error("[CridaServeis.executaCrida] Error SQLException " + sqle.getMessage(), sqle);
            // SQLException and NullPointerException are rethrown as a plain Exception that carries
            // only the message. Other exceptions pass through unchanged.
            throw new Exception(sqle.getMessage());
        }catch(NullPointerException npe){
        	icamLog.error("[CridaServeis.executaCrida] Error NullPointerException " + npe.getMessage(), npe);
            throw new Exception(npe.getMessage());
        }finally{
        	if(stmtCallProc!=null){
        		try{ stmtCallProc.close(); }
        		catch(SQLException e){
        			icamLog.error("[CridaServeis.executaCrida] Exception al cerrar stmtCallProc " + e.getMessage(), e);
        		}
        	}
        }
        return _hashResultat;
        
    }
}
