/*
 * Database access for the citizen regularisation process. It reads pending rows from the SICTBCPA
 * control table and updates their state. It also writes the resulting NASS links, RCI_CUP columns,
 * document fields and CIP rows to SICTBRCI, SICTBNAS, SICTBNCI and SICTBCRC. Every method except
 * getRetard works on a Connection supplied by the caller and never commits, rolls back or closes
 * it, so grouping the changes into a transaction is the caller's job. Queries go through the
 * private helpers executaUpdate and consulta, which bind every parameter as a string. Lookups
 * mostly log SQL errors and return a default (1.5, null, "" or 0), while the NASS, UP, NDID and
 * CIP writers wrap failures in IcamModelException.
 */
package es.caltelix.icam.garteria.regularitzacioCiutada.model;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

import rci.Nass;
import rci.ciutadans.vo.CiudadanoVo;

import sic.FechaUtils;
import sic.Utils;
import sic.garteria.at.Atsictbnas;

/**
 * Acces al model per al procés de regularització de ciutadans.
 */
public class ProcesCiutada {

    /**
     * Static and shared by all instances; it is created under BaseMgr's class, so these messages
     * appear in that logger's category rather than one named after ProcesCiutada.
     */
    public static Logger icamLog = Logger.getLogger(BaseMgr.class);

	public ProcesCiutada() {
    }

    /**
     * Recuperem el valor del temps de retard.
     * @return
     */
    public double getRetard(){
        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("SELECT VTM_CON RETARD FROM SICTBVTM where mtt_cmtt = 'RETARD'");
        // Unlike the other methods, this one takes its connection from ConnectionDispenserThread
        // instead of a parameter.
        Connection conn = ConnectionDispenserThread.getConnection();

        // Default kept when the lookup fails for any reason: a query error, an empty result
        // (next() throws), a value that is not a String, or text that does not parse as a double.
        double ret=1.5;
        try {
            List resultat = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
            Iterator recorre=resultat.iterator();
            // Only the first row is read; any further rows with the same key are ignored.
            HashMap aefHash=(HashMap)recorre.next();
            ret = Double.parseDouble((String)aefHash.get("RETARD"));
            icamLog.info("[ProcesCiutada.getRetard] RETARD: " + ret);
        } catch (Exception e) {
            icamLog.error("[ProcesCiutada.getRetard Exception]" + Utils.getStackTrace(e));
        }
        return ret;
    }

    public long getLongRetard(){
        // The conversion truncates toward zero, so the default 1.5 becomes 1 and a stored 2.9
        // becomes 2.
        return new Double(getRetard()).longValue();
    }


	/**
	 * Recuperar la llista de ciutadans que s'han de regularitzar de la taula SICTBCPA.
	 * @return
	 */
    public List recuperaCiutadansCPA(Connection conn){
		icamLog.info("[ProcesCiutada.recuperarLlistaCiutadansRCA] inici");
		StringBuffer sbQuery = new StringBuffer();
		List resultat = null;
		// Only rows in state 'P' are selected. The aliases NSRE, NIC, NASS, CECO and CIP are the
		// keys callers read from each row map.
		sbQuery = sbQuery.append("SELECT CPA_NSRE NSRE, RCI_NIC NIC, NAS_NASS NASS, NAS_CECO CECO, CRC_CIP CIP FROM SICTBCPA WHERE CPA_EST = 'P' " );
        try {
            // On any exception the method still returns, with resultat left null rather than
            // empty, so callers must check for null before iterating.
            resultat = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
        } catch (Exception e) {
        	icamLog.error("[ProcesCiutada.recuperarLlistaCiutadansRCA] Exception: " + e.getMessage(), e);
        }
        icamLog.info("[ProcesCiutada.recuperarLlistaCiutadansRCA] fi: " + sbQuery);
		return resultat;
	}

	/**
	 * Actualitzem els registres de la taula de control de regularitzacions.
	 * @param nsre NSRE per al WHERE
	 * @param estat Estat pel SET
	 * @param missatge Missatge d'error pel SET
	 * @param conn
	 */
    public void actualitzaRegistreCPA(String nsre, String estat, String missatge, Connection conn){
    	icamLog.info("[ProcesCiutada.actualitzaRegistreCPA] Inici");
    	StringBuffer sbQuery = new StringBuffer();

    	// The parameter array must line up with the placeholders in order: estat, then the message
    	// only in the "E" case, then nsre.
    	String[] params;
    	sbQuery.append("UPDATE SICTBCPA SET CPA_EST = ? ");

        // For estat "E" the built statement is "UPDATE SICTBCPA SET CPA_EST = ? , CPA_MER = ? ,
        // CPA_DDM = Sysdate WHERE CPA_NSRE = ?" with params {E, message, nsre}. For any other
        // estat, CPA_MER is left as it was and only two values are bound.
        if("E".equals(estat)){
            sbQuery.append(", CPA_MER = ? ");
            params = new String[] {estat, Util.Nvl(missatge), nsre};
        } else {
            params = new String[] {estat, nsre};
        }
        sbQuery.append(" , CPA_DDM = Sysdate  ");
        sbQuery.append(" WHERE CPA_NSRE = ? ");

        icamLog.info("[ProcesCiutada.actualitzaRegistreCPA] sbQuery: " + sbQuery.toString());
        try {
			// A failed update is only logged, so the caller cannot tell whether the control row
			// changed.
			executaUpdate(conn, sbQuery.toString(), params);
        } catch (SQLException e) {
        	icamLog.error("[ProcesCiutada.actualitzaRegistreCPA] SQLException" + e.getMessage(),e);
        }
    }

    /**
     * Desa els canvis de NASS a la RCI i a les taules intermitges SICTBNAS i SICTBNCI.
     * @param rci_nic
     * @param oldNass
     * @param conn
     * @throws IcamModelException
     */
    public void actualitzaNASSRCI(String rci_nic, String oldNass, String nouNass, String ceco, String taa, Connection conn) throws IcamModelException{

    	//Actualizamos al ciudadano
    	String strQuery="";

    	// Step one closes the citizen's active link to the old NASS by stamping NCI_DBL. It is
    	// skipped when oldNass is null or empty or no open link (NCI_DBL IS NULL) exists for that
    	// NASS and NIC.
    	if (oldNass !=null && !"".equals(oldNass) && existeNASS_SICTBNCI(conn, oldNass, rci_nic)>0){
    	    strQuery ="UPDATE SICTBNCI SET NCI_DBL = SYSDATE ";
    	    strQuery+=" WHERE RCI_NIC= ?";
    	    strQuery+=" AND NAS_NASS = ?";
    	    try {

    	    	executaUpdate(conn, strQuery, new String[] {rci_nic, oldNass});

    	    } catch (SQLException e) {
    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] - strQuery: " + strQuery);
    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error Exception " + e.getMessage(),e);
    	        throw new IcamModelException("Error al actualizar NASS ciudadano: " + e.getMessage());
    		}
    	}

        // A count of 0 also comes back when nouNass is null or empty or the count query failed, so
        // those cases take this branch too.
        if (existeNASS_SICTBNAS(conn, nouNass) == 0){
            Atsictbnas nas = new Atsictbnas();
            Nass nassE = new Nass(nas);
            nassE.getAt().setStrnas_ceco(ceco);
            nassE.getAt().setStrnas_nass(nouNass);
			nassE.getAt().setStrnas_iptt("");
            boolean existeNass;
            try {
    			// The NASS row is created through Nass.nouNass only when validar() returns false.
    			// Either way, the SICTBNCI link is inserted below.
    			existeNass = nassE.validar();
    			if(!existeNass){
    				nassE.nouNass(nas);
    			}

    		} catch (Exception e) {
    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error Exception " + e.getMessage(),e);
    	        throw new IcamModelException("Error al insertar el NASS(" + nouNass + ") ciudadano("+ rci_nic + ") : " + e.getMessage());
    		}

            // The new link is inserted with NCI_DBL NULL, which is what existeNASS_SICTBNCI counts
            // as an open link.
            strQuery="INSERT INTO SICTBNCI (NAS_CECO, RCI_NIC, NAS_NASS, NCI_TAA, NCI_DBL) VALUES (";
            strQuery+= "?";
            strQuery+= ",?";
            strQuery+= ",?";
            strQuery+= ",?";
            strQuery+= ",NULL )";
            try {
                 executaUpdate(conn, strQuery, new String[] {ceco, rci_nic, nouNass, taa});

    	    } catch (Exception e) {

    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error strQuery2: " + strQuery);
    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error Exception " + e.getMessage(),e);
    	        throw new IcamModelException("Error al insertar NASS ciutada ("+nouNass+") ciudadano("+rci_nic+"): " + e.getMessage());
    		}

        } else if (existeNASS_SICTBNCI(conn, nouNass, rci_nic) == 0){
            strQuery="INSERT INTO SICTBNCI (NAS_CECO, RCI_NIC, NAS_NASS, NCI_TAA, NCI_DBL) VALUES (";
            strQuery+= "?";
            strQuery+= ",?";
            strQuery+= ",?";
            strQuery+= ",?";
            strQuery+= ",NULL )";
            try {
                 executaUpdate(conn, strQuery, new String[] {ceco, rci_nic, nouNass, taa});

    	    } catch (Exception e) {

    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error strQuery2: " + strQuery);
    	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error Exception " + e.getMessage(),e);
    	        throw new IcamModelException("Error al insertar NASS ciutada ("+nouNass+") ciudadano("+rci_nic+"): " + e.getMessage());
    		}

        }
    }

   /**
    * Recuperem el DNI del ciutada mirant a la RCI.
    * @param nic
    * @param conn
    * @return
    */
    public String recuperaDNICiutada(String nic, Connection conn) {

        StringBuffer strQuery= new StringBuffer();
        strQuery.append(" SELECT RCI_NDID NDID FROM SICTBRCI WHERE RCI_NIC = ?");
        // Stays "" on an SQL error or when there is no row for the NIC.
        String ret="";
        try {
            List resultat = consulta(conn, strQuery.toString(), new String[] {nic});
            Iterator recorre=resultat.iterator();
            if (recorre.hasNext()) {
                HashMap aefHash=(HashMap)recorre.next();
                ret=(String)aefHash.get("NDID");
            }
        } catch (SQLException e) {
            icamLog.error("[ProcesCiutada.recuperaDNICiutada] " + Utils.getStackTrace(e));
        }
        return ret;
    }

   /**
    * @param ciudadanoVo
    * @param conn
    * @return
    * @throws IcamModelException
    */
   public CiudadanoVo recuperaCiutadaRCI(CiudadanoVo ciudadanoVo, Connection conn) throws IcamModelException
   {
       try{
           StringBuffer strQuery= new StringBuffer();
           strQuery.append(" SELECT * FROM SICTBRCI WHERE RCI_NIC = ?");
           // consulta upper-cases column labels, which is why the keys RCI_NPE, RCI_PCG and the
           // others match whatever case the driver reports for SELECT *.
           List resultat = consulta(conn, strQuery.toString(), new String[] {String.valueOf(ciudadanoVo.getNicCiutada())});
           Iterator recorre=resultat.iterator();
           // When no row matches, next() throws NoSuchElementException, which the outer catch
           // turns into IcamModelException.
           HashMap aefHash=(HashMap)recorre.next();

           ciudadanoVo.setNomCiutada((String)aefHash.get("RCI_NPE"));
           ciudadanoVo.setPrimerCognomCiutada((String)aefHash.get("RCI_PCG"));
           if(aefHash.get("RCI_SCG")!=null) ciudadanoVo.setSegonCognomCiutada((String)aefHash.get("RCI_SCG"));
           else ciudadanoVo.setSegonCognomCiutada("");
           
           // consulta returns DATE and TIMESTAMP columns as java.sql.Timestamp, a subclass of
           // java.util.Date, so a date column takes the first branch and is formatted as
           // dd/MM/yyyy.
           Object data = aefHash.get("RCI_DNA");
           // This inner try means a failure while formatting the birth date is only logged, and
           // the remaining fields are still filled in.
           try
           {
	           	if (data != null) {
		            if (data instanceof java.util.Date)
		            	ciudadanoVo.setDataNaixementCiutada(FechaUtils.getFecha((java.util.Date)data, "dd/MM/yyyy"));
		            else if (data instanceof String) 
		            	ciudadanoVo.setDataNaixementCiutada((String)data);
		            else icamLog.info("[ProcesCiutada.recuperaCiutadaRCI] DNA de tipo " + data.getClass() + ", " + data.toString());
	            }else ciudadanoVo.setDataNaixementCiutada("");
           }
           catch (Exception e) {
        	   icamLog.info("[ProcesCiutada.recuperaCiutadaRCI] Error recuperando DNA: " + Utils.getStackTrace(e));
           }
           
           ciudadanoVo.setGenere(((String)aefHash.get("RCI_SEXE")));
           ciudadanoVo.setTipusDocAdministratiuCiutada((String)aefHash.get("RCI_TDI"));
           ciudadanoVo.setNumerodocumentoadministrativo((String)aefHash.get("RCI_NDID"));

       }catch (Exception e) {
           icamLog.error("[ProcesCiutada.recuperaCiutadaRCI] " + Utils.getStackTrace(e));
           throw new IcamModelException("Error al recuperar les dades del ciutada amb nic: " + ciudadanoVo.getNicCiutada());
   	   }
      // The same object that was passed in is filled and returned; no new instance is created.
      return ciudadanoVo;

   }

    /**
     * Duplica les cometes originals. Si tenim una cometa afegim una segona seguida.
     * @param _str
     * @return
     */
    public String Append_SingleQuote(String _str){

        // i is the next single quote at or after k, j is the next doubled quote, and k is where
        // the search resumes.
        int i      = 0, j = 0, k = 0 ;
        String cadena = new String(_str);
        while ((i != -1) && (i < cadena.length())) {

    		i = cadena.indexOf("'",k);
    		j = cadena.indexOf("''",k);
            // When i equals j, the quote found starts an existing pair and is skipped. Otherwise
            // it stands alone and gets a second quote. In both cases k jumps past the pair.
            // Example: "l'aigua" gives i=1 and j=-1, so it becomes "l''aigua" with k=3; the next
            // search finds i=j=-1 and the loop ends. "a''b" is left unchanged, and an empty string
            // returns at once.
            if(i != j) {
                cadena= cadena.substring(0,i) +"'"+ cadena.substring(i,cadena.length());
                k=i+2;
            } else
                k=i+2;
    	}

        return cadena;
    }

    /**
     * Desa els canvis de UP a la RCI.
     * @param rci_nic
     * @param conn
     * @throws IcamModelException
     */
    public void actualitzaUPRCI(String cup_ass, String cup_ado, String rci_nic, Connection conn) throws IcamModelException{

    	//Actualizamos al ciudadano
    	String strQuery="";

	    strQuery  = "UPDATE SICTBRCI SET RCI_CUP_ASS = ? ";
	    strQuery += ", RCI_CUP_ADO = ? ";
	    strQuery += "WHERE RCI_NIC= ?";

	    try {

	    	// Values are bound in the order RCI_CUP_ASS, RCI_CUP_ADO, RCI_NIC; an unknown NIC
	    	// updates zero rows and raises no error.
	    	executaUpdate(conn, strQuery, new String[] {cup_ass, cup_ado, rci_nic});

	    } catch (Exception e) {
	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] - strQuery: " + strQuery);
	    	icamLog.error("[ProcesCiutada.actualitzaNASSRCI] Error Exception " + e.getMessage(),e);
	        throw new IcamModelException("Error al actualizar UP ciudadano: " + e.getMessage());
		}
    }

    /**
     * Desa els canvis de NDID a la RCI.
     * @param rci_nic
     */
    public void actualitzaNDID(String NDID, String TDI, String rci_nic, Connection conn) throws IcamModelException{

    	//Actualizamos al ciudadano
    	String strQuery="";

	    strQuery  = "UPDATE SICTBRCI SET RCI_NDID = ? ";
	    strQuery += ", RCI_TDI = ? ";
	    strQuery += "WHERE RCI_NIC= ?";

	    try {

	    	// Values are bound in the order RCI_NDID, RCI_TDI, RCI_NIC, so the document number
	    	// comes before its type, unlike the parameter names might suggest. A NIC that matches
	    	// no row changes nothing silently.
	    	executaUpdate(conn, strQuery, new String[] {NDID, TDI, rci_nic});

	    } catch (Exception e) {
	    	icamLog.error("[ProcesCiutada.actualitzaNDID] - strQuery: " + strQuery);
	    	icamLog.error("[ProcesCiutada.actualitzaNDID] Error Exception " + e.getMessage(),e);
	        throw new IcamModelException("Error al actualizar NDID ciudadano: " + e.getMessage());
		}
    }

    /**
     * Desa els canvis de CIP a la SICTBCRC.
     * @param rci_nic
     */
    public void actualitzaCIPRCI(String rci_nic, String nouCip, String nia,  Connection conn) throws IcamModelException{

        // Always inserts a new row and never updates. CRC_DENR takes the database date, and the CIP is
        // stored upper-cased, as Daosictbcrc stores and looks it up.
        String strQuery ="INSERT INTO SICTBCRC (CRC_CIP, RCI_NIC, CRC_NIA, CRC_DENR) VALUES (";

        strQuery+= "?";
        strQuery+= ",?";
        strQuery+= ",?";
        strQuery+= ",SYSDATE )";
        try {

        	executaUpdate(conn, strQuery, new String[] {nouCip.toUpperCase(), rci_nic, nia});

	    } catch (Exception e) {
	    	icamLog.error("[ProcesCiutada.actualitzaCIPRCI] Error strQuery2: " + strQuery);
	    	icamLog.error("[ProcesCiutada.actualitzaCIPRCI] Error Exception " + e.getMessage(),e);
	        throw new IcamModelException("Error al insertar CIP ciutada ("+nouCip+") ciudadano("+rci_nic+"): " + e.getMessage());
		}
    }


    /*
     * Compta els registres de SICTBNAS amb el NASS indicat.
     */
	 public static int existeNASS_SICTBNAS(Connection conn, String nass){
	        int num=0;
	        // A null or empty NASS is never queried and counts as 0. An SQL error also leaves 0,
	        // so 0 means "absent or unknown".
	        if (nass != null && !nass.equals("")){
	            try {
	                String query = "SELECT COUNT(*) NUM FROM SICTBNAS WHERE NAS_NASS= ? ";
		            List resultat = consulta(conn, query, new String[] {nass});
		            Iterator recorre=resultat.iterator();
		            HashMap aefHash=(HashMap)recorre.next();
		            // COUNT(*) arrives as text because consulta reads non-date columns with
		            // getString, hence the parse back to int.
		            num=Integer.valueOf((String) aefHash.get("NUM")).intValue();
	            } catch (SQLException ex) {
	            	icamLog.error("[Ciutadas.validaDuplicadoNASS] Error SQLException "+ex.getMessage(), ex);
	            }
	        }
	        return num;
	    }

	    public static int existeNASS_SICTBNCI(Connection conn, String nass, String nic){

	        int num=0;
	        if (nass != null && !nass.equals("")) {
	            try {
	                // Only open links (NCI_DBL IS NULL) are counted, so a link closed by
	                // actualitzaNASSRCI counts as absent.
	                String query = "SELECT COUNT(*) NUM FROM SICTBNCI WHERE NAS_NASS= ? AND RCI_NIC = ? AND NCI_DBL IS NULL";
	                List resultat = consulta(conn, query, new String[] {nass, nic});
		            Iterator recorre=resultat.iterator();
		            HashMap aefHash=(HashMap)recorre.next();
		            num=Integer.valueOf((String) aefHash.get("NUM")).intValue();
	            } catch (SQLException ex) {
	                icamLog.error("[Ciutadas.validaDuplicadoNASS] Error SQLException "+ex.getMessage(), ex);
	            }
	        }
	        return num;
	    }

	    /**
	     * Parameters are bound 1-based as strings in array order, and their number must equal the
	     * placeholders. The affected-row count is discarded, so updating zero rows is not
	     * reported.
	     */
	    private static void executaUpdate(Connection conn, String sql, String[] params) throws SQLException {
	        PreparedStatement ps = conn.prepareStatement(sql);
	        try {
	            for (int i = 0; i < params.length; i++) {
	                ps.setString(i + 1, params[i]);
	            }
	            ps.executeUpdate();
	        } finally {
	            // Closing in finally releases the statement even when binding or execution throws,
	            // and the SQLException still reaches the caller.
	            ps.close();
	        }
	    }

	    private static List consulta(Connection conn, String sql, String[] params) throws SQLException {
	        List files = new ArrayList();
	        PreparedStatement ps = conn.prepareStatement(sql);
	        try {
	            for (int i = 0; i < params.length; i++) {
	                ps.setString(i + 1, params[i]);
	            }
	            ResultSet rs = ps.executeQuery();
	            ResultSetMetaData md = rs.getMetaData();
	            // Each row becomes a HashMap keyed by the upper-cased column label, so an alias
	            // like NUM or NDID is the key. DATE and TIMESTAMP values are Timestamps, and all
	            // others are strings or null. No rows gives an empty list, never null.
	            while (rs.next()) {
	                HashMap fila = new HashMap();
	                for (int c = 1; c <= md.getColumnCount(); c++) {
	                    int tipus = md.getColumnType(c);
	                    Object valor = (tipus == Types.DATE || tipus == Types.TIMESTAMP) ? (Object) rs.getTimestamp(c) : rs.getString(c);
	                    fila.put(md.getColumnLabel(c).toUpperCase(), valor);
	                }
	                files.add(fila);
	            }
	            rs.close();
	        } finally {
	            // Closing the statement also closes its ResultSet under JDBC, which covers the
	            // case where reading rows throws before rs.close() runs.
	            ps.close();
	        }
	        return files;
	    }
	    
}//ProcesCiutada
