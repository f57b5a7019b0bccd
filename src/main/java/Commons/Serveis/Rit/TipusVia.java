/*
 * Reads code and description entries from table FUNTB025, filtered by fixed AUXAPL and AUXTAU
 * values, on a connection given to the constructor. getHMTipusVia returns all entries ordered by
 * description. recuperaDescTipVia looks up the description for the code set with setCodiTip.
 */
package Commons.Serveis.Rit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

public class TipusVia
{    
	//    VARIABLE
	private Connection conn = null;
	private String codiTip = ""; 
	private String descTip = "";
	
// ============= CONNEXIO
	public TipusVia(Connection conn_) {
		this.conn = conn_;
	}
		 
 	public String getCodiTip() {
		return codiTip;
	}
	public void setCodiTip(String codiTip) {
		this.codiTip = codiTip;
	}
	public String getDescTip() {
		return descTip;
	}
	public void setDescTip(String descTip) {
  		this.descTip = descTip;
	}   

	// ================  HASHMAP
  	public Vector getHMTipusVia() {
 		return getHMDades();
	}
  	/**
  	 * Each row becomes a HashMap with keys "codi" and "descripcio". On SQLException the method
  	 * returns null rather than an empty Vector, so callers must check for null.
  	 */
  	protected Vector getHMDades(){
  		ResultSet rs = null;
		Statement stmt = null;
		
		String strSQL = " SELECT AUXCOD, AUXALF FROM FUNTB025 "
						+ " WHERE AUXAPL='SIS' AND AUXTAU='0007'"
						+ " ORDER BY AUXALF";
				
		try {	
			Vector sortida = new Vector();
			HashMap<String, String> dades = null;
			stmt = conn.createStatement();
			rs = stmt.executeQuery(strSQL);
			while (rs.next()){
				dades = new HashMap<String, String>();
				dades.put("codi",rs.getString("AUXCOD"));
				dades.put("descripcio", rs.getString("AUXALF"));
				sortida.addElement(dades);            
		        }		
			return sortida;
		}catch(SQLException e){  
			return null;
		}finally{
			// The result set is closed before the statement, each in its own try, so a failure to
			// close one still lets the other close.
			if(rs!=null) {
				try{         
					rs.close();				
				}catch(SQLException e){
					e.printStackTrace();
				}
				rs = null;
			}
			if(stmt!=null) {
				try{         
					stmt.close();
				}catch(SQLException e){
					e.printStackTrace();
				}
				stmt = null;
			}				
		}				
	}

  	/**
  	 * Requires setCodiTip first. It returns the description and stores it in descTip when the code
  	 * exists, returns "" with descTip unchanged when no row matches, and returns null on
  	 * SQLException.
  	 */
  	public String recuperaDescTipVia() {
  		ResultSet rs = null;
		PreparedStatement stmt = null;
		String strSQL = " SELECT AUXCOD, AUXALF FROM FUNTB025 "
						+ " WHERE AUXAPL='SIS' AND AUXTAU='0007' "
						+ " AND AUXCOD = ?";
				
		try {	
			stmt = conn.prepareStatement(strSQL);
			stmt.setString(1, this.codiTip);
			rs = stmt.executeQuery();
			Hashtable htDades = new Hashtable();
			// Rows are gathered into a Hashtable by code, so if several rows share the code, the
			// last one read wins.
			while (rs.next()){  
	        	htDades.put(rs.getString("AUXCOD"), rs.getString("AUXALF"));
	        }				
			if(htDades.get(codiTip) != null ){
				this.setDescTip(htDades.get(codiTip).toString());
				return htDades.get(codiTip).toString();
			}else 
				return "";
		}catch(SQLException e){  
			return null;
		}finally{
			if(rs!=null) {
				try{         
					rs.close();				
				}catch(SQLException e){
					e.printStackTrace();
				}
				rs = null;
			}
			if(stmt!=null) {
				try{         
					stmt.close();
				}catch(SQLException e){
					e.printStackTrace();
				}
				stmt = null;
			}				
		}			
	}	
}
