/*
 * Reads and writes one citizen record held in an Atsictbrci and gathers data linked to it:
 * addresses, work situation, blocks, episodes and identifiers. Persistence goes through the
 * inherited Daosictbrci methods on a connection from ConnectionDispenserThread. The other lookups
 * use helper objects or SQL queries keyed on the record's NIC. Every method reads the shared rci
 * field, so a record must be set through the constructor or left in place by cercar before any
 * lookup. cercar and validar replace rci with the stored row, or with null when no single row
 * matches.
 */
package gea.rci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Rit.Localitat;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.garteria.at.Atsictbeit;
import gea.sic.garteria.at.Atsictbrci;
import gea.sic.garteria.dao.Daosictbrci;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sic.excepciones.DAOExeption;

/**
 * Extends the DAO so cercar, inserir, actualitzar and esborrar can call the inherited statements
 * directly, always passing the current rci as both criteria and data.
 */
public class Ciutadas extends Daosictbrci {
	
	/**
	 * The record that every method reads; cercar and validar overwrite it, and a null here makes
	 * every later call that reads its NIC throw NullPointerException.
	 */
	private Atsictbrci rci = null;
	/**
	 * Keeps the last result of getPrebloqueos; like adc, eps and slc, it is overwritten on each
	 * successful call and nothing in this class reads it back.
	 */
	private Vector spb;
	private Vector adc;
	private Vector eps;
	private Vector slc;	
	private static IcamLogger icamLog = IcamLogger.getInstance(Ciutadas.class);

  	public Ciutadas() {}
  	/**
  	 * Takes the record whose NIC the lookups filter on; the default constructor leaves rci null,
  	 * so cercar or any lookup would fail until a record is set.
  	 */
  	public Ciutadas(Atsictbrci _rci) {
    	rci = _rci;
	}
	public Atsictbrci getAT() {
  		return rci;
	}
	/**
	 * Unlike getAdrecaCiutada, exceptions from the helper reach the caller and the result is not
	 * kept in a field.
	 */
	public Vector getAdrecaPrincipal() throws Exception {
  		AdresaCiutada adrecaCiutada = new AdresaCiutada();
  		return adrecaCiutada.cercarAdrecaPrincipal( rci );
	}
	/**
	 * Failures are logged and turned into a null return, so callers cannot tell an error apart
	 * from a null result returned by the helper.
	 */
	public Vector getAdrecaCiutada( ) {
		icamLog.debug("[Ciutadas.getAdrecaCiutada] inici"); 
  		AdresaCiutada adreca = new AdresaCiutada();
    	try {
    		adc = adreca.cercarAdreca( rci );
    		icamLog.debug("[Ciutadas.getAdrecaCiutada] fi");
    		return adc;
    	} catch( Exception ex ) {
    		icamLog.error("[Ciutadas.getAdrecaCiutada] Exception: " + ex.getMessage(), ex);
    	}		
    	return null;
	}
	/**
	 * Same pattern as getAdrecaCiutada: on failure it returns null and slc keeps its previous
	 * value.
	 */
	public Vector getSituacioLaboral( ) {
		icamLog.debug("[Ciutadas.getSituacioLaboral] inici");
  		SituacioLaboral sitLab = new SituacioLaboral();
    	try {
    		slc = sitLab.cercarSituacioLaboral( rci );
    		icamLog.debug("[Ciutadas.getSituacioLaboral] fi");
    		return slc;
    	} catch( Exception ex ) {
    		icamLog.error(" [Ciutadas.getSituacioLaboral] Exception: " + ex.getMessage(), ex);
    	}
    	return null;
	}
	public Vector getPrebloqueos( ) {
		icamLog.debug("[Ciutadas.getPrebloqueos] inici"); 
  		Prebloqueos preBl = new Prebloqueos();
    	try {
      		spb = preBl.cercarPrebloqueigBloqueig( rci );
      		icamLog.debug("[Ciutadas.getPrebloqueos] fi");
      		return spb;
    	} catch( Exception ex ) {
      		icamLog.error("[Ciutadas.getPrebloqueos] Exception: " + ex.getMessage(), ex);
    	}
    	return null;
  	}
	/**
	 * Builds an Atsictbeit from the record's NIC and the gb value, then searches episodes through
	 * gea.iit.Episodis; any exception, including a null fusionados, is logged and gives null.
	 */
	public Vector getEpisodis ( String fusionados, String Inicio_, String Fin_, String Anulados, String gb, String motiuAnulacio ) {
		icamLog.debug("[Ciutadas.getEpisodis] inici");
		Atsictbeit eit = new Atsictbeit();
		gea.iit.Episodis episodio = null;
		try {
			eit.setStrrci_nic( getAT().getStrrci_nic() );
			eit.setStreit_ctc( gb );
			episodio = new gea.iit.Episodis( eit );	
			// Any occurrence of "NULL" in fusionados, such as "NULL" or "X,NULL", sends "" as the
			// filter instead of the list itself.
			if ( fusionados.indexOf("NULL")!=-1 )
			 	eps = episodio.cercarEpisodisCiutada ( "", Inicio_, Fin_, Anulados, motiuAnulacio );
		 	else
			 	eps = episodio.cercarEpisodisCiutada ( fusionados, Inicio_, Fin_, Anulados, motiuAnulacio );
		 	icamLog.debug("[Ciutadas.getEpisodis] fi");
			return eps;
	   } catch( Exception ex ) {
	       icamLog.error("[Ciutadas.getEpisodis] Exception: " + ex.getMessage(), ex);
	    }
	    return null; 
	}
	/**
	* Recupera lista de episodios de una referencia
	* @param Inicio_
	* @param Fin_
	* @param gb Tipo de búsqueda
	* @return all episodis a list
	* @throws IcamBusinessException If business exception
	*/
	public Vector getEpisodisLlista(String Inicio_, String Fin_, String gb, boolean altresReferenciesIt) throws IcamBusinessException {
		// Unlike the two getEpisodis overloads, a failure here is rethrown as
		// IcamBusinessException with the "errorBD" key, so callers must handle it rather than
		// check for null.
		icamLog.debug("[Ciutadas.getEpisodisLlista] inici");
		Atsictbeit eit = new Atsictbeit();
		gea.iit.Episodis episodio = null;
		try {
			eit.setStrrci_nic( getAT().getStrrci_nic() );
			eit.setStreit_ctc( gb );
			episodio = new gea.iit.Episodis( eit );	
		 	eps = episodio.cercarEpisodisCiutadaLlista (Inicio_, Fin_, altresReferenciesIt);
		 	icamLog.debug("[Ciutadas.getEpisodisLlista] fi");
			return eps;
	   } catch( Exception ex ) {
	       icamLog.error("[Ciutadas.getEpisodisLlista] Exception: " + ex.getMessage(), ex);
	       throw new IcamBusinessException(ex.getMessage(), "errorBD");
	    }
	}
	/**
	 * Picks between two search forms: the no-argument search when fusionados contains "NULL", and
	 * the filtered search with fusionados otherwise.
	 */
	public Vector getEpisodis ( String fusionados, String gb){
		icamLog.debug("[Ciutadas.getEpisodis] inici");
		Atsictbeit eit = new Atsictbeit();
		gea.iit.Episodis episodio = null;
		try {
			eit.setStrrci_nic( getAT().getStrrci_nic() );
			eit.setStreit_ctc( gb );
			episodio = new gea.iit.Episodis( eit );	
			icamLog.debug( "INDEX OF " + fusionados.indexOf("NULL") );
			if ( fusionados.indexOf("NULL")!=-1 )
			 	eps = episodio.cercarEpisodisCiutada ( );
			else
			{
				icamLog.debug("entro por el if de fusionados.");
				eps = episodio.cercarEpisodisCiutada ( fusionados );
			}
		 	icamLog.debug("[Ciutadas.getEpisodis] fi");
			return eps;
	   } catch( Exception ex ) {
	       icamLog.error("[Ciutadas.getEpisodis] Exception: " + ex.getMessage(), ex);
	    }
	    return null; 
	}
  /**
	* La funció cercar. Si existeix el ciutadà passat 
	* com a paràmetre el recupera i el carrega a l'objecte que 
	* el crida. Sinó el carrega amb el valor null.
	*/
  	public void cercar() throws Exception {
    	// Uses the current rci as the search criteria, so it must be non-null with the key fields
    	// set before the call.
    	icamLog.debug("[Ciutadas.cercar] inici" );
    	try {
      		Vector vecTmp = new Vector();
      		java.sql.Connection conn = ConnectionDispenserThread.getConnection();
      		vecTmp = super.selectsictbrci( conn, rci );
	      	// Only an exact single match is accepted; zero rows or more than one both leave rci
	      	// null, which validar reports as false.
	      	if ( vecTmp.size() == 1 ) {
				rci = (Atsictbrci) vecTmp.elementAt( 0 );
				icamLog.debug("[Ciutadas.cercar] inici");
  	     	} else {
        		rci = null;
			}
    	} catch( Exception se ) {
			icamLog.error("[Ciutadas.cercar] Exception: " + se.getMessage(), se);
			// Rewrapping as a plain Exception keeps only the message, so callers lose the original
			// exception type.
			throw new Exception( se.getMessage() );
		} 
	}
  	/**
  	 * Inserts the current rci; any failure reaches the caller only as the fixed message, without
  	 * the cause.
  	 */
  	public void inserir() throws Exception {
    	icamLog.debug("[Ciutadas.inserir] inici" );
    	try {
      		java.sql.Connection conn = ConnectionDispenserThread.getConnection();
      		super.insertsictbrci( conn, rci );
		} catch( Exception se ) {
      		icamLog.error("[Ciutadas.inserir]");
      		throw new Exception( "no es pot executar la comanda" );
	    } 
	    icamLog.debug("[Ciutadas.inserir] fi" );
  	}
  	/**
  	 * Updates the stored row from the current rci; the rethrown message carries the cause's text
  	 * but not its type.
  	 */
  	public void actualitzar() throws Exception {
    	icamLog.debug("[Ciutadas.actualitzar] inici" );
    	try {
      		java.sql.Connection conn = ConnectionDispenserThread.getConnection();
      		super.updatesictbrci( conn, rci );
	    } catch( Exception se ) {
			icamLog.error("[Ciutadas.actualitzar] Exception: " + se.getMessage(), se);
      		throw new Exception( " UPDATE_SICTBRCI no es pot executar la comanda" + se.getMessage() );
	    } 
    	icamLog.debug("[Ciutadas.actualitzar] fi" );
	}
  	/**
  	 * Deletes through the inherited statement using rci as the key; like inserir, the caller gets
  	 * only a fixed message.
  	 */
  	public void esborrar() throws Exception {
    	icamLog.debug("[Ciutadas.esborrar] inici" );
    	try {
      		java.sql.Connection conn = ConnectionDispenserThread.getConnection();
      		super.deletesictbrci( conn, rci );
	    } catch( Exception se ) {
			icamLog.error("[Ciutadas.esborrar] Exception: " + se.getMessage());
      		throw new Exception( "no es pot executar la comanda" );
	    } 
    	icamLog.debug("[Ciutadas.esborrar] inici");
  	}
	/**
	 * Returns true only when cercar finds exactly one row; as a side effect rci becomes that row
	 * or null, and any exception also gives false.
	 */
	public boolean validar() {
    	icamLog.debug("[Ciutadas.validar] inici" );
    	try {
      		cercar();
      		icamLog.debug("[Ciutadas.validar] fi");
      		if ( rci!=null )
        		return true;
      		else
        		return false;
    	} catch( Exception ex ) {
			icamLog.error("[Ciutadas.validar] Exception: " + ex.getMessage(), ex);
		}
		return false;
	}
		
	/**
	 * Returns the citizen's address rows that have no ADC_DBL value, as produced by
	 * CridaSelect.executar; SQLExceptions are rethrown with only their message.
	 */
	public Vector getDireccioCiutada () throws SQLException {
    	icamLog.debug("[Ciutadas.getDireccioCiutada] inici");
    	Vector vect = null;
    	String strSQL = "";
    	try {
    		// The NIC is placed in a quoted literal, with each single quote doubled so the value
    		// stays inside that one string.
    		strSQL= "SELECT NVL(ADC_NSRE,'') ADC_NSRE," +
            "NVL(ADC_TVI,'') ADC_TVI," +
            "NVL(ADC_NVI,'') ADC_NVI," +
            "NVL(ADC_CLO,'') ADC_CLO," +
            "NVL(ADC_CPR,'') ADC_CPR," +
            "NVL(ADC_CDP,'') ADC_CDP," +
            "NVL(ADC_IAP,'') ADC_IAP," +
            "NVL(ADC_TADR,'') ADC_TADR," +
            "NVL(ADC_NVIA_I,'') ADC_NVIA_I," +
            "NVL(ADC_NVIA_F,'') ADC_NVIA_F," +
            "NVL(ADC_IBIS,'') ADC_IBIS," +
            "NVL(ADC_NQU,'') ADC_NQU," +
            "NVL(ADC_CBL,'') ADC_CBL," +
            "NVL(ADC_CPOR,'') ADC_CPOR," +
            "NVL(ADC_CES,'') ADC_CES," +
            "NVL(ADC_CPIS,'') ADC_CPIS," +
            "NVL(ADC_CPO,'') ADC_CPO," +
            "NVL(ADC_DEST,'') ADC_DEST," +
            "NVL(ADC_DBL,'') ADC_DBL," +
            "NVL(ADC_CUS_A,'') ADC_CUS_A," +
            "NVL(ADC_CUS_M,'') ADC_CUS_M," +
            "NVL(RCI_NIC,'') RCI_NIC " +
            "FROM sictbadc " + 
            "WHERE ADC_DBL is null and rci_nic= '" + rci.getStrrci_nic().replaceAll("'", "''") + "'";
    		icamLog.debug("[Ciutadas.getDireccioCiutada] strSQL: " + strSQL);
    		java.sql.Connection conn = ConnectionDispenserThread.getConnection();
    		vect = CridaSelect.executar(conn, strSQL);
    		icamLog.debug("[Ciutadas.getDireccioCiutada] fi");
    		return vect;
    	} catch( SQLException ex ) {
    		icamLog.error("[Ciutadas.getDireccioCiutada]" + ex.getMessage(), ex);
    		throw new SQLException( ex.getMessage() );
    	}
	}
	
	/**
	 * Reads the NASS from SICTBNCI for the record's NIC, considering only rows whose NCI_DBL is
	 * null.
	 */
	public String getNassCiutada( ) throws DAOExeption {
  		icamLog.debug("[Ciutadas.getNassCiutada] inici");
  		java.sql.ResultSet rs = null;
	    java.sql.Statement stmt = null;
	    String strSQL = "";
    	// Without a NIC there is no citizen to read a NASS for.
    	if (rci.getStrrci_nic().length() == 0 )
    		return "";
    	try {
      		strSQL = "SELECT NAS_NASS FROM SICTBNCI WHERE NCI_DBL IS NULL"; 
      		// This guard always holds here because an empty NIC returned above, so the query
      		// always has exactly one placeholder.
      		if (rci.getStrrci_nic().length() > 0 ) 
        		strSQL +=" AND RCI_NIC = ?";
  			icamLog.debug("[Ciutadas.getNassCiutada]" + strSQL.toString());
			java.sql.Connection conn = ConnectionDispenserThread.getConnection();
			java.sql.PreparedStatement pstmt = conn.prepareStatement( strSQL );
			stmt = pstmt;
			if (rci.getStrrci_nic().length() > 0 )
				pstmt.setString( 1, rci.getStrrci_nic() );
  			rs = pstmt.executeQuery();
      		String resultado = "";
      		// When several rows match, the last one wins; when none match, the result is "".
      		while ( rs.next() ) {
        		resultado = rs.getString("NAS_NASS").toString();
			}
      	icamLog.debug("[Ciutadas.getNassCiutada] fi");
      	return resultado;
    	} catch( SQLException ex ) {
      		icamLog.error("[Ciutadas.getNassCiutada] SQLException: " + ex.getMessage(), ex);
      		throw new DAOExeption( " getNassCiutada "+  ex.getMessage() );
    	} finally {
      		// Close failures, including the NullPointerException when the statement or result set
      		// was never created, are logged and swallowed so the query's own result or exception
      		// passes through.
      		try { rs.close(); } catch(Exception e) { icamLog.error("[Ciutadas.getNassCiutada] Exception cerrando ResultSet: " + e.getMessage(), e);}
      		try { stmt.close(); } catch(Exception e) { icamLog.error("[Ciutadas.getNassCiutada] Exception cerrando Statement: " + e.getMessage(), e);}
      		rs = null;
      		stmt = null;
		}
  	}
	
  	/**
  	 * Returns CRC_NIA from the SICTBCRC row with the latest CRC_DENR for the record's NIC, or ""
  	 * when there is none.
  	 */
  	public String getNIACiutada() throws DAOExeption {
    	icamLog.debug("[Ciutadas.getNassCiutada] inici");
    	String strSQL = "";
    	java.sql.ResultSet rs = null;
    	java.sql.Statement stmt = null;
    	try {
			strSQL = "SELECT CRC_NIA FROM SICTBCRC WHERE 1=1"; 
			if ( rci.getStrrci_nic().length() > 0 ) 
				strSQL +=" AND RCI_NIC = ?";
				// Not covered by the if above, so the MAX(CRC_DENR) subquery is always appended
				// and always needs its own bound NIC.
				strSQL += " AND CRC_DENR IN (SELECT MAX(CRC_DENR) FROM SICTBCRC WHERE RCI_NIC = ?)";
				icamLog.debug("[Ciutadas.getNassCiutada] " + strSQL.toString());
				java.sql.Connection conn = ConnectionDispenserThread.getConnection();
				java.sql.PreparedStatement pstmt = conn.prepareStatement( strSQL );
				stmt = pstmt;
				// Placeholder positions depend on the NIC: with a non-empty NIC both get it at
				// positions 1 and 2; with an empty NIC only the subquery's placeholder exists, at
				// position 1.
				int idx = 1;
				if ( rci.getStrrci_nic().length() > 0 )
					pstmt.setString( idx++, rci.getStrrci_nic() );
				pstmt.setString( idx, rci.getStrrci_nic() );
				rs = pstmt.executeQuery();
				String resultado = "";
				while ( rs.next() ) {
					resultado = rs.getString("CRC_NIA").toString();
				}
      				icamLog.debug("[Ciutadas.getNassCiutada] fi");
      				return resultado;
    	} catch( SQLException ex ) {
      		icamLog.error("[Ciutadas.getNassCiutada] SQLException" + ex.getMessage(), ex);
      		throw new DAOExeption( "CIUTADA ( GETNIA ) "+  ex.getMessage() );
    	} finally {
      		try { 
      			rs.close();
			} catch( Exception e ) {
      			icamLog.error("[Ciutadas.getNassCiutada] SQLException cerrando ResultSet" + e.getMessage(), e);
			}
      		try { 
      			stmt.close();
			} catch( Exception e ) {
      			icamLog.error("[Ciutadas.getNassCiutada] SQLException Statement" + e.getMessage(), e);
			}
     		rs = null;
     		stmt = null;
		}
  	}
	
  	/**
  	 * Same query shape as getNIACiutada but returns CRC_CIP; when several rows share the maximum
  	 * CRC_DENR, the last one read wins.
  	 */
  	public String getCIPCiutada() throws DAOExeption {
    	icamLog.debug("[Ciutadas.getCIPCiutada] inici");
    	String strSQL = "";
    	java.sql.ResultSet rs = null;
    	java.sql.Statement stmt = null;
		try {
			strSQL = "SELECT CRC_CIP FROM SICTBCRC WHERE 1=1"; 
			if ( rci.getStrrci_nic().length() > 0 ) 
				strSQL +=" AND RCI_NIC = ?";
				// Always appended, as in getNIACiutada, so the index logic below must bind one or
				// two parameters to match.
				strSQL += " AND CRC_DENR IN (SELECT MAX(CRC_DENR) FROM SICTBCRC WHERE RCI_NIC = ?)";
				icamLog.debug("[Ciutadas.getCIPCiutada] strSQL" + strSQL.toString());
				java.sql.Connection conn = ConnectionDispenserThread.getConnection();
				java.sql.PreparedStatement pstmt = conn.prepareStatement( strSQL );
				stmt = pstmt;
				int idx = 1;
				if ( rci.getStrrci_nic().length() > 0 )
					pstmt.setString( idx++, rci.getStrrci_nic() );
				pstmt.setString( idx, rci.getStrrci_nic() );
				rs = pstmt.executeQuery();
				String resultado = "";
				while ( rs.next() ) {
					resultado = rs.getString("CRC_CIP").toString();
				}
				icamLog.debug("[Ciutadas.getCIPCiutada] fi");
				return resultado;
	    } catch( SQLException ex ) {
	    	icamLog.error("[Ciutadas.getCIPCiutada] SQLException: " + ex.getMessage(), ex);
	    	throw new DAOExeption( "CIUTADA ( GetCip ) "+  ex.getMessage() );
	    } finally {
			try { 
	    		rs.close(); 
			} catch( Exception e ) {
	    		icamLog.error("[Ciutadas.getCIPCiutada] SQLException cerrando ResultSet: " + e.getMessage(), e);
			}
			try { 
	    		stmt.close(); 
			} catch( Exception e ) {
	    		icamLog.error("[Ciutadas.getCIPCiutada] SQLException cerrando Statement: " + e.getMessage(), e);
			}
			rs = null;
			stmt = null;
		}
  	}

	/**
	 * Returns SLC_CSL for the record's NIC; with an empty NIC there is no filter, so the value
	 * comes from whichever SICTBSLC row is read last.
	 */
	public String getCSLCiutada() throws DAOExeption {
		icamLog.debug("[Ciutadas.getCSLCiutada] inici");	
		
		java.sql.ResultSet rs = null;
    	java.sql.Statement stmt = null;
    	
    	try {
			String strSQL = "SELECT SLC_CSL FROM SICTBSLC WHERE 1=1";
			if (rci.getStrrci_nic().length()>0)
				strSQL += " AND RCI_NIC = ?";
			icamLog.debug("[Ciutadas.getCSLCiutada] strSQL: " + strSQL.toString());
			
			java.sql.Connection conn = ConnectionDispenserThread.getConnection();
			java.sql.PreparedStatement pstmt = conn.prepareStatement( strSQL );
			stmt = pstmt;
			if (rci.getStrrci_nic().length()>0)
				pstmt.setString( 1, rci.getStrrci_nic() );
			rs = pstmt.executeQuery();
			String resultado = "";
			// Only the last row's value survives, so with several work situations the result
			// depends on the order in which rows are returned.
			while ( rs.next() ) 
				resultado = rs.getString("SLC_CSL").toString();
				
			icamLog.debug("[Ciutadas.getCSLCiutada] fi");
			return resultado;
		} catch( SQLException ex ) {
			icamLog.error("[Ciutadas.getCSLCiutada] SQLException: " + ex.getMessage(), ex);
	    	throw new DAOExeption( "CSLCIUTADA " +  ex.getMessage() );
	    } finally {
	    	try { 
	    		rs.close(); 
	    	} catch(Exception e) {
	    		icamLog.error("[Ciutadas.getCSLCiutada] SQLException cerrando ResultSet: " + e.getMessage(), e);
	    	}
	    	try { 
	    		stmt.close(); 
	    	} catch(Exception e) {
	    		icamLog.error("[Ciutadas.getCSLCiutada] SQLException cerrando Statement: " + e.getMessage(), e);
	    	}
	    	rs = null;
	    	stmt = null;
		}
    }

  	/**
  	 * Joins SICTBSLC with SICTBEMP and SICTBMUT, optionally filtered by NIC and contract type,
  	 * into one Hashtable per row; the caller owns conn and must close it.
  	 */
  	public Vector getDadesLaborals ( Connection conn, String tipoCont ) throws SQLException {
    	icamLog.debug("[Ciutadas.getDadesLaborals] inici");
    
    	Vector vect = null;
    	String strSQL = null;
    	java.sql.ResultSet rs = null;
    	java.sql.Statement stmt = null;

	    try {
		// Code descriptions come from sicpk001.obtenir_vtm_v01 calls inside the query, while the
		// locality description is fetched in Java for each row below.
		strSQL = "SELECT SICTBSLC.SLC_CRAA as campo1, sicpk001.obtenir_vtm_v01('CRA',SICTBSLC.SLC_CRAA,SICTBSLC.SLC_CTC) SLC_CRAA_DES, SICTBMUT.MUT_DMUT as campo3, SICTBEMP.EMP_NEM as campo4, SICTBEMP.EMP_CAE as campo5, sicpk001.obtenir_vtm_v01('CAE',SICTBEMP.EMP_CAE,'0') descripCAE, SICTBSLC.SLC_DLTR as campo6, SICTBEMP.EMP_CLO as campo7, SICTBSLC.SLC_NSIP as campo8, SICTBSLC.SLC_CTC as campo9, SICTBSLC.SLC_CSL as campo10, sicpk001.obtenir_vtm_v01('CSL',SICTBSLC.SLC_CSL,'0') VTM_CON, SICTBEMP.EMP_NSRE as campo11, sicpk001.obtenir_vtm_v01('CTC',SICTBSLC.SLC_CTC,'0') SLC_DESC_CTC FROM SICTBSLC, SICTBEMP ,SICTBMUT WHERE SICTBSLC.EMP_NSRE = SICTBEMP.EMP_NSRE AND SICTBSLC.MUT_CMT = SICTBMUT.MUT_CMT ";
	    
	    if ( rci.getStrrci_nic().length() > 0 ) 
			strSQL += " AND SICTBSLC.RCI_NIC = ?";
		
		// A null tipoCont also passes this test, so a null is bound as the SLC_CTC parameter.
		if ( !"".equals(tipoCont) )
			strSQL += " AND SICTBSLC.SLC_CTC = ?";
		
		icamLog.debug( "[Ciutadas.getDadesLaborals] strSQL=" + strSQL );
	
		// One Localitat object is reused for every row, so each row's EMP_CLO depends on the
		// lookup just before it being read.
		Localitat loc = new Localitat();
		// RCI_NIC and tipoCont are bound as parameters
		java.sql.PreparedStatement pstmt = conn.prepareStatement(strSQL);
		stmt = pstmt;
		// Example: with a NIC and a type, the NIC binds at 1 and the type at 2; with no NIC, the
		// type binds at 1.
		int idx = 1;
		if ( rci.getStrrci_nic().length() > 0 )
			pstmt.setString(idx++, rci.getStrrci_nic());
		if ( !"".equals(tipoCont) )
			pstmt.setString(idx, tipoCont);
		rs = pstmt.executeQuery();
	    
		vect = new Vector();
	    Hashtable ht = null;
	    
	    while (rs.next()) {
		    ht = new Hashtable();
		    ht.put("SLC_CRAA", rs.getString("campo1"));
		    ht.put("SLC_CRAA_DES", rs.getString("SLC_CRAA_DES"));
		    ht.put("VTM_CON", rs.getString("VTM_CON"));
		    ht.put("MUT_DMUT", rs.getString("campo3"));
		    ht.put("EMP_NEM", rs.getString("campo4"));
		    // The EMP_CAE key holds the looked-up description (descripCAE), not the raw code
		    // selected as campo5.
		    ht.put("EMP_CAE", rs.getString("descripCAE"));
		    ht.put("SLC_DLTR", rs.getString("campo6"));
		    // Runs one extra locality query per result row on the caller's connection, before the
		    // next row is read.
		    loc.recuperaLocalitat(conn,  rs.getString("campo7") );
		    ht.put("EMP_CLO", loc.getDescLoc());
		    ht.put("SLC_NSIP", rs.getString("campo8"));
		    ht.put("SLC_CTC", rs.getString("campo9"));
		    ht.put("SLC_CSL", rs.getString("campo10"));
		    ht.put("EMP_NSRE", rs.getString("campo11"));
		    ht.put("SLC_DESC_CTC", rs.getString("SLC_DESC_CTC"));
		    vect.add(ht);
	    }
	    icamLog.debug("[Ciutadas.getDadesLaborals] fi");
	    return vect;
    } catch (SQLException ex) {
    	icamLog.error("[Ciutadas.getDadesLaborals] SQLException: " + ex.getMessage(),ex);
    	// The new exception includes the full SQL text to help diagnosis, but the original stack
    	// trace is dropped.
    	throw new SQLException ("getDadesLaborals - no es pot executar la comanda: " + ex.getMessage() + " -- " + strSQL);
    } finally {
    	try { 
    		rs.close(); 
    	} catch(Exception e) {
    		icamLog.error("[Ciutadas.getDadesLaborals] SQLException ResultSet: " + e.getMessage(), e);
    	}
    	
    	try { 
    		stmt.close(); 
    	} catch(Exception e) {
    		icamLog.error("[Ciutadas.getDadesLaborals] SQLException Statement: " + e.getMessage(), e);
    	}
	    rs = null;
	    stmt = null;
	}
  }
  
  /**
   * Same join and row mapping as the overload with tipoCont, with no contract-type filter; with an
   * empty NIC it returns every joined row.
   */
  public Vector getDadesLaborals (Connection conn) throws SQLException {
    
    icamLog.debug("[Ciutadas.getDadesLaborals] inici");
    Vector vect = null;
    String strSQL = null;
    java.sql.ResultSet rs = null;
    java.sql.Statement stmt = null;
    
    try {
      strSQL = "SELECT SICTBSLC.SLC_CRAA as campo1, sicpk001.obtenir_vtm_v01('CRA',SICTBSLC.SLC_CRAA,SICTBSLC.SLC_CTC) SLC_CRAA_DES, SICTBMUT.MUT_DMUT as campo3, SICTBEMP.EMP_NEM as campo4, SICTBEMP.EMP_CAE as campo5, sicpk001.obtenir_vtm_v01('CAE',SICTBEMP.EMP_CAE,'0') descripCAE, SICTBSLC.SLC_DLTR as campo6, SICTBEMP.EMP_CLO as campo7, SICTBSLC.SLC_NSIP as campo8, SICTBSLC.SLC_CTC as campo9, SICTBSLC.SLC_CSL as campo10, sicpk001.obtenir_vtm_v01('CSL',SICTBSLC.SLC_CSL,'0') VTM_CON, SICTBEMP.EMP_NSRE as campo11, sicpk001.obtenir_vtm_v01('CTC',SICTBSLC.SLC_CTC,'0') SLC_DESC_CTC FROM SICTBSLC, SICTBEMP ,SICTBMUT WHERE SICTBSLC.EMP_NSRE = SICTBEMP.EMP_NSRE AND SICTBSLC.MUT_CMT = SICTBMUT.MUT_CMT ";
      
      if (rci.getStrrci_nic().length() > 0 ) 
        strSQL +=" AND SICTBSLC.RCI_NIC = ?";
  
  		icamLog.debug("[Ciutadas.getDadesLaborals] strSQL=" + strSQL);
  
  		Localitat loc = new Localitat();
  		java.sql.PreparedStatement pstmt = conn.prepareStatement(strSQL);
  		stmt = pstmt;
  		if (rci.getStrrci_nic().length() > 0 )
  			pstmt.setString(1, rci.getStrrci_nic());
  		rs = pstmt.executeQuery();
      
  		vect = new Vector();
      	Hashtable ht = null;
      
      	while (rs.next()) {
        	
			ht = new Hashtable();
        	ht.put("SLC_CRAA", rs.getString("campo1"));
        	ht.put("SLC_CRAA_DES", rs.getString("SLC_CRAA_DES"));
        	ht.put("VTM_CON", rs.getString("VTM_CON"));
        	ht.put("MUT_DMUT", rs.getString("campo3"));
        	ht.put("EMP_NEM", rs.getString("campo4"));
        	ht.put("EMP_CAE", rs.getString("descripCAE"));
        	ht.put("SLC_DLTR", rs.getString("campo6"));
        	// As in the other overload, EMP_CLO gets the Localitat description rather than the
        	// stored code.
        	loc.recuperaLocalitat(conn,  rs.getString("campo7") );
        	ht.put("EMP_CLO", loc.getDescLoc());
        	ht.put("SLC_NSIP", rs.getString("campo8"));
        	ht.put("SLC_CTC", rs.getString("campo9"));
        	ht.put("SLC_CSL", rs.getString("campo10"));
        	ht.put("EMP_NSRE", rs.getString("campo11"));
        	ht.put("SLC_DESC_CTC", rs.getString("SLC_DESC_CTC"));
        	vect.add(ht);
      }
      icamLog.debug("[Ciutadas.getDadesLaborals] fi");
      return vect;
      
    } catch (SQLException ex) {
      icamLog.error("[Ciutadas.getDadesLaborals] SQLException: " + ex.getMessage(),ex);
      throw new SQLException ("getDadesLaborals - no es pot executar la comanda: " + ex.getMessage() + " -- " + strSQL);
    } finally {
      try { 
        rs.close();
      }catch(Exception e) {
        icamLog.error("[Ciutadas.getDadesLaborals] SQLException cerrando ResultSet: " + e.getMessage(), e);
      }
      try { 
        stmt.close();
      }catch(Exception e) {
        icamLog.error("[Ciutadas.getDadesLaborals] SQLException Statement: " + e.getMessage(), e);
      }
      rs = null;
      stmt = null;
    }
  }


/**
 * Formats the name as first surname, an optional "i", second surname, a comma and the given name:
 * for example, A, B and C with rci_iiec "I" give "A i B, C", otherwise "A B, C".
 */
public String getStringNombrePersona() {
    icamLog.debug("[Ciutadas.getStringNombrePersona] inici");
    String Nombre = null;
    String i = "";

    // Util.Nvl wraps rci_iiec before the case-insensitive comparison with "i"; only an exact match
    // adds the connective.
    if( "i".equalsIgnoreCase( Util.Nvl( rci.getStrrci_iiec() ) ) ) {
      i = "i ";
    }
    // Java string concatenation writes a null name part as the text "null" inside the result.
    Nombre = rci.getStrrci_pcg() + " " + i +
             rci.getStrrci_scg() + ", " + rci.getStrrci_npe();
   icamLog.debug("[Ciutadas.getStringNombrePersona] fi");
   return Nombre;
}


}
