package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import oracle.sql.STRUCT;

import sic.Utils;

//*************************************************************************************** 
//**************************************************************************************
/**   
 * Classe que encapsula les principals funcionalitats relacionades amb crides a serveis de la base de dades ORACLE ICAM. <p><p>
 *
 *	<i>Exemple</i>   <hr>
 *  <u> HashMap hashEntrada = new HashMap(); </u><br>
 	hashEntrada.put("0", municipis.getCodiComarca());<br>
	hashEntrada.put("1", municipis.getCodiIne()); <br>
	hashEntrada.put("2", municipis.getNomMunicipi()); <br>
	hashEntrada.put("3", lln); <br>	
	hashEntrada.put("4", actualitzaIcam.getCodiUsuari() ); <br> <br>

	<u>HashMap hashSortida = new HashMap();</u><br>
	hashSortida.put("5", new String ());
	hashSortida.put("6", new String ());
	hashSortida.put("7", new BigDecimal (0));
	hashSortida.put("8", new BigDecimal (0) );<br><br>

    <u>String strFunció = CridaServeis.CRIDA_FUNCIO;<br></u>
	String nomServei= "codi_centre_pck.insert_municipi";<br><br>
	
	<u>CridaServeis crida = new CridaServeis(nomServei, hashEntrada, hashSortida, strFunció);<br></u>
	HashMap resultat = new HashMap();<br><br>
	
					resultat = crida.executaCrida(universalConnection)<br><br>

*****	<hr>  
 * 
 */
//**************************************************************************************
//**************************************************************************************

public class CridaServeis{
	
	/**
	 * Compared case-insensitively in the constructor, so "f" also selects a function call. Any
	 * other value is treated as a procedure.
	 */
	public static final String CRIDA_FUNCIO 	  = "F"; 
	public static final String CRIDA_PROCEDURE 	  = "P"; 

	
	private String _strPrepareCall 				  ="";
	private String _strNomServei;
	private boolean _besFuncio;
	private String  _strFuncio;
	private HashMap _hashEntrada;			//Parametres entrada
	private HashMap _hashSortida = new HashMap();			//Parametres sortida
	/**
	 * Replaced on every executaCrida, so each call returns a new map and results from an earlier
	 * call are not carried over.
	 */
	public	HashMap _hashResultat;			//Resultat

	public static IcamLogger icamLog = IcamLogger.getInstance(CridaServeis.class);
	

	/**
	*  Retorna una nova instancia de crida a un servei amb els paràmetres d`entrada. 
	*  El constructor espera els paràmetres següents:
	*  <ul><li>Nom del servei  					 <li>Parametres d`entrada HashMap </ul> 
	*  Els parametres d'entrada es passen en un HashMap amb clau el número intern de l'element
	*  Exemple: <code>hash.put("n",Valor_1)</code>   <code>hash.put("n+1",Valor_2)</code>
	*  <br><br>
	*  Els parametres de sortida es passen també en un HashMap. El tipus d'element dins el Map hash ha de ser:
	*  <li>java.util.Date - DateTime oracle		<li>java.util.LinkedList - Cursor Oracle
	*  <li>String 		  -	String Oracle			<li>java.math.BigDecimal  -Numèric Oracle <br>
	*  Exemple: <code>hash.put("n+1",new BigDecimal(0))</code>  <br><br> 
	*  A mes, s`ha de passar per valor el tipus de crida: 
	*  <ul><p><li><b>CridaServeis.CRIDA_FUNCIO</b> - crida a una funció   
	*      <li><b>CridaServeis.CRIDA_PROCEDURE</b> - crida a un  procediment  </ul>
	*/	
	public CridaServeis (String strNomServei_,HashMap hashEntrada_, HashMap hashSortida_, String strFuncio_) 
	{
		// These defaults are overwritten just below. The maps passed in are kept by reference.
		_hashEntrada	   = new HashMap();
		_strPrepareCall	   = new String();
		_strNomServei	   = new String();
		_strFuncio		   = new String();
		
		_strNomServei	   = strNomServei_;
		_hashEntrada	   = hashEntrada_;
		_hashSortida	   = hashSortida_;
		_strFuncio		   = strFuncio_;
		// Throws NullPointerException when strFuncio_ is null.
		_besFuncio		   = CridaServeis.CRIDA_FUNCIO.equals(_strFuncio.toUpperCase());
	}

	
	/**
	*  Retorna el nom del servei 
	*/	
	public String getNomServei ()
	{		
		return _strNomServei;	
	}
	
	/**
	 *  Informa els parametres d`entrada del CallableStatement. <br>   
	 *  Si es passen paràmetres en dates s`han de passar com a parametre tipus java.util.Date.   <br> 	
	 */	
	public void getParametresEntrada(CallableStatement stmtCallProc)throws Exception {
    	String clau = "";
		try	{        
    		// Keys must be decimal strings giving the JDBC parameter position. Each value is bound
    		// by its own index, so HashMap iteration order does not matter. A non-numeric key
    		// throws NumberFormatException, which is rethrown as Exception.
    		if (!_hashEntrada.isEmpty()){
    			Iterator iter = _hashEntrada.keySet().iterator();
    			while (iter.hasNext()) {    				 
    				clau = (String) iter.next();
	   			    int i = Integer.valueOf(clau).intValue();
	   					Object valor = _hashEntrada.get(clau);
	   					icamLog.debug("[CridaServeis.getParametresEntrada]"+clau+"->"+valor);

	   			    // Position 1 of a function is the return value, so every key moves up one. In
	   			    // "{? = call pkg.f(?,?)}" key "1" is bound at index 2.
	   			    if (_besFuncio) i++;
	   			    
        			// Bound as Timestamp so the time of day is kept.
        			if (valor instanceof Date) {
						Date fechaSql = new Date(((java.util.Date)valor).getTime());
						Timestamp ts = new Timestamp(fechaSql.getTime());
						stmtCallProc.setTimestamp(i,ts);						
                	} else if (valor instanceof BigDecimal) {
                		stmtCallProc.setBigDecimal(i, (BigDecimal) valor);
                	} else if (valor instanceof STRUCT){
                	    stmtCallProc.setObject(i,(STRUCT) valor);
                	} else if (valor != null && !valor.toString().equalsIgnoreCase("NULL")){
	                	stmtCallProc.setString(i,(String) valor);
                	}else{//valor == null || .equalsIgnoreCase("NULL")                		
	                	// Oracle treats the empty string as NULL.
	                	stmtCallProc.setString(i,"");
                	}
     			}
    		}
		}catch (Exception e) {
			icamLog.error("[CridaServeis.getParametresEntrada] Error Exception " + Utils.getStackTrace(e));			
			throw new Exception (e.getMessage(), e.getCause());
		}

	}		

	/**
	 *  Registra els parametres de sortida del CallableStatement. <br> 
	 *  Si es una funció, el parametre 1 es el resultat (VARCHAR).
	 *  Si es passen paràmetres en dates s`han de passar com a parametre tipus java.util.Date.    <br>   
	 */	
    public void getParametresSortida(CallableStatement stmtCallProc) throws Exception{
        // Only SQLException and NullPointerException are wrapped here. A NumberFormatException
        // from a bad key propagates unchanged.
        try {
           	// The function return is always registered as VARCHAR and read with getString, so a
           	// numeric return comes back as text.
           	if (_besFuncio) stmtCallProc.registerOutParameter(1,java.sql.Types.VARCHAR);

    		if (!_hashSortida.isEmpty()){
   				Iterator iter = _hashSortida.keySet().iterator();
    			while (iter.hasNext()) { 
    				// The values in _hashSortida only choose the SQL type; their contents are
    				// never sent.
    				Object clau =  iter.next();
    				String ident = (String) clau;
    				int i = Integer.valueOf(ident).intValue(); 
	   			    if (_besFuncio) i++;
        			// A null placeholder is treated as a String and registered as VARCHAR.
        			Object valor = (_hashSortida.get(clau)==null)?new String():_hashSortida.get(clau);
            		icamLog.debug("[CridaServeis.getParametresSortida]"+clau+"->"+valor);        			
        			if (valor instanceof Date) {	
                		stmtCallProc.registerOutParameter(i, java.sql.Types.DATE);        		
                	} else if (valor instanceof LinkedList) {
                		// A LinkedList placeholder marks a cursor output, which is read back as a
                		// list of row maps.
                		stmtCallProc.registerOutParameter(i, oracle.jdbc.OracleTypes.CURSOR);
                	} else if (valor instanceof BigDecimal) {
                		stmtCallProc.registerOutParameter(i, java.sql.Types.NUMERIC);
                	} else if (valor instanceof String) {
                		stmtCallProc.registerOutParameter(i, java.sql.Types.VARCHAR);
                	}else // Valor per defecte es un string
                		stmtCallProc.registerOutParameter(i, java.sql.Types.VARCHAR);
    			}
    		}
        } catch (SQLException sqle) {
			icamLog.error("[CridaServeis.getParametresSortida] Error SQLException " + Utils.getStackTrace(sqle));
			throw new Exception (sqle.getMessage(), sqle.getCause());
        } catch (NullPointerException npe) {
			icamLog.error("[CridaServeis.getParametresSortida] Error NullPointerException " + Utils.getStackTrace(npe));
			throw new Exception (npe.getMessage(), npe.getCause());
        } 
    }   
	

	/**
	 *  Recupera resultat de paràmetre. 
	 *  Per defecte el valor recuperat es String.
	 *  Els cursors es retornen com una LinkedList de HashMap (nom de columna -> valor).
	*/		
	public void recollidaParametresSortida(CallableStatement stmtCallProc)	{
		Object valorRecuperado = null;
		
		try	{        			
			// The function result is stored under key "0". SQL NULL becomes the text "null", not
			// null. An output keyed "0" would overwrite it.
			if (_besFuncio) 
				if (stmtCallProc.getString(1) == null )
					_hashResultat.put("0","null");
				else
					_hashResultat.put("0", stmtCallProc.getString(1));
				
			if (!_hashSortida.isEmpty()){
				Iterator iter = _hashSortida.keySet().iterator();
					
				while (iter.hasNext()) { 
					Object clau =  iter.next();
					String ident = (String) clau;
					int i = Integer.valueOf(ident).intValue(); 
					if (_besFuncio) i++;
						
					Object valor = _hashSortida.get(clau);
						
					// A date output comes back as java.util.Date, or as "" when NULL. The map
					// value can therefore be either type.
					if (valor instanceof Date) {	
						Timestamp valorRecuperat =  stmtCallProc.getTimestamp(i);
						if(valorRecuperat != null){
							Date fecha = new Date(valorRecuperat.getTime());
							valorRecuperado = fecha;																								
						}else{
							valorRecuperado = "";	
						}
					}else if (valor instanceof LinkedList){
						
						ResultSet rs = (ResultSet) stmtCallProc.getObject(i);
						// Get all of the metadata from the cursor
						LinkedList resList = new LinkedList();
						// Each row becomes a HashMap keyed by the column names from the metadata.
						// NULL columns become "", and a repeated column name keeps the last value.
						try {
						while (rs.next()){
							
							HashMap hm = new HashMap();						
		            		ResultSetMetaData metaData = rs.getMetaData();
		            		int num = metaData.getColumnCount();
		            		String nombreColumna = null;
		            		// El primer valor de getObject no es 0; es 1
	                        for(int j=1; j<(num+1); j++){
		            			nombreColumna = metaData.getColumnName(j);
	                            Object valorColumna = null;
    
	                            if (rs.getObject(j) == null){
	                            	valorColumna = "";	
	                            	}
	                            else if (rs.getObject(j) instanceof java.sql.Date) {
	                            	// Realizando el cast									
    								Timestamp valorRecuperat =  rs.getTimestamp(j);
    
    								if(valorRecuperat != null){
    									Date fecha = new Date(valorRecuperat.getTime());
    									valorColumna = fecha;																								
    								}else{
    									valorColumna = "";	
    								}
	                            }
	                            else {
	                            	valorColumna = rs.getObject(j);
	                            }
	                            hm.put(nombreColumna,valorColumna);
	                        }	                    		
	                   	resList.add(hm);
						}
						valorRecuperado = resList;
						} finally {
						
						// we should not forget to close the resultset
						try {
		                       if (rs != null) {
		                       	rs.close();
								rs=null;
							}
						} catch (SQLException sqle) {
							icamLog.error("[CridaServeis.recollidaParametresSortida] SQLException al tancar ResultSet" + sqle.getMessage(),sqle);
						}
						}
						
					} else{
					// Valor per defecte: String
						Object valorRecuperat =  (Object) stmtCallProc.getString(i);
						if(valorRecuperat != null){
							valorRecuperado = stmtCallProc.getString(i);	
						}else{
							valorRecuperado = "";	
						}						
					}						

					// Stored under the same key as the placeholder, before the function shift of
					// one.
					_hashResultat.put(ident,valorRecuperado);
					icamLog.debug("[CridaServeis.recollidaParametresSortida]"+clau+"->"+valor+"\n");        			

                }
    		}
	    } catch (SQLException sqle) {
			icamLog.error("[CridaServeis.recollidaParametresSortida] " + Utils.getStackTrace(sqle));
			throw new RuntimeException(sqle.getMessage(), sqle);
	    }
	    return;
	} 

	/**
	* Executa una crida a servei amb els parametres d`entrada especificats al constructor   <br>
	* Retorna un HashMap amb el resultat    	
	**	Els resultats del servei poden ser strings, resultsets, etc.. 
	*/
	public HashMap executaCrida(Connection connOracle_) throws Exception {
		icamLog.debug("[CridaServeis.executaCrida] inici");

		_hashResultat = new HashMap();
		CallableStatement stmtCallProc = null;
		try {
			// Only the service name goes inside the braces, so it must carry its own placeholders:
			// "pkg.f(?,?)" gives "{? = call pkg.f(?,?)}".
			if(_besFuncio)
				_strPrepareCall = "{? = call " + getNomServei() + "}";
			else
				_strPrepareCall = "{call " + getNomServei() + "}"; 
		
			stmtCallProc = connOracle_.prepareCall( _strPrepareCall );
		
			getParametresEntrada(stmtCallProc);									/** Parametres entrada */
			getParametresSortida(stmtCallProc);									/** Parametres sortida */
			
			stmtCallProc.execute();

			// Outputs can be read only after execute.
			recollidaParametresSortida(stmtCallProc);
			
		} catch (SQLException sqle) {
			icamLog.error("[CridaServeis.executaCrida] Error SQLException " + sqle.getMessage(), sqle);
			// Rethrown as a plain Exception that carries only the message.
			throw new Exception (sqle.getMessage());
		} catch (NullPointerException npe) {
			icamLog.error("[CridaServeis.executaCrida] Error NullPointerException " + npe.getMessage(), npe);
			throw new Exception (npe.getMessage());
		} finally {
			// The statement is closed on every path. The connection stays open and belongs to the
			// caller.
			if (stmtCallProc != null) {
				stmtCallProc.close();															/** tanquem el cursor*/
			}
			stmtCallProc = null;
		}
		return _hashResultat;
	}
}
