/*
 * Manages communiqué records of table SICTBCEI around one held record, the cei field. It extends
 * the Daosictbcei DAO for single-row select, insert, update and delete, and adds list queries that
 * wrap each row in a new ComunicatIT. Most instance methods read the episode key EIT_NSRE, the
 * communiqué key CEI_NSRE or the type CEI_TCOMU from cei, so cei must be set first, by the
 * constructor or by methods such as cercar or anularComEpi. Validation and date calculation call
 * database procedures through CridaServeis with positional Hashtables: pe holds inputs, ps names
 * the outputs, and the returned table holds results under the same position keys. Annulment runs a
 * fixed chain of checks, then inserts an 'A' situation row, adjusts statistics tables, lifts a
 * block and retires the printed singularity and notification rows. Every constructor reads
 * interval and limit values from MetaTaulas, and each database step takes its connection from
 * ConnectionDispenserThread.
 */
package iit;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.Serveis.Gsa.GsaBeans;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.apache.log4j.Logger;
import sic.garteria.at.Atsictbcei;
import sic.garteria.dao.Daosictbcei;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;
import java.util.Hashtable;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import Commons.utilities.ComunicatsFunctions;
import es.caltelix.icam.garteria.actualitzaCiutada.negoci.ActualitzaCiutadaMgr;
import java.util.HashMap;
import sic.Utils;
import sic.garteria.at.Atsictbcto;
import Commons.DDBB.Tools.CridaSelect;
import iit.str.Colegiat;
import java.util.Iterator;
import java.util.List;
import sic.garteria.at.Atsictbsic;
import sic.str.at.Atstrtbcol;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;
import rci.NotificacioAvis;
import rci.control.CiutadaEpisodi;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbnot;
import sic.garteria.at.Atsictbsac;
import sic.garteria.at.Atsictbsae;
import Commons.DDBB.Tools.Fechas;
import java.text.ParseException;
import java.util.Calendar;
import javax.servlet.http.HttpServletRequest;
import sic.excepciones.DAOExeption;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import java.util.ArrayList;
import rci.Prebloqueos;
import sic.garteria.at.Atsictbspb;
import es.caltelix.icam.framework.exceptions.IcamException;
import java.math.BigDecimal;
import rci.Ciutadas;
import sic.garteria.at.Atsictbrci;

/**
 * Inheriting Daosictbcei supplies the selectsictbcei, insertsictbcei, updatesictbcei and
 * deletesictbcei calls that cercar, inserir, actualitzar and esborrar wrap, each acting on the
 * held cei record.
 */
public class ComunicatIT extends Daosictbcei {


    
    /**
     * Shared by every instance because it is static; methods write an "inici" debug line on entry
     * and a "fi" line on normal exit, which helps tell where a failing call stopped.
     */
    public static Logger icamLog = Logger.getLogger( ComunicatIT.class );
    /**
     * Null until set; getSingularitatImpres, getColegiat and CercarComunicat dereference it
     * directly.
     * Communiqué handled by the instance methods. It must be set before recuperarCpr,
     * recuperarCmutua, recuperarDataIniciEpisodi or the statistics methods run, since they all
     * read it.
     */
    protected Atsictbcei    cei = null;
    /**
     * Days between successive communiqués, read in Inicializar from MetaTaulas.getDiasComunicados
     * with key "D". It is 6 when that read fails, and calcularSiguienteComunicado divides the
     * elapsed days by it.
     */
    public int    diasComunicado;
    /** Numero de comunicados maximo **/
    public int	  cantMaximaComunicado;
    /** Meses maximos **/
    public int    cantMaximaMeses;
    
    
    /**
     * When set to "WS" through setMode, anularComunicat skips both permission checks
     * (potAnularComunicatIt and potAnularComunicatItICAM); any other value, including the default
     * "", runs them.
     */
    public String mode = "";
    /** FechaLimite **/
    public String fechaLimite = "31/12/2005";
 

	public String getMode() {
		return mode;
	}

	/**
	 * Must be called before anularComunicat for the "WS" bypass to take effect, since mode is read
	 * at the start of that method.
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}
 
    
    /**
     * Leaves cei null, so this instance can only run methods that take their data by parameter or
     * that assign cei themselves, such as anularComEpi and armarListaConsulta.
     */
    public ComunicatIT() {

        this.cei = null;
        // Runs three MetaTaulas reads, so every construction touches the database; the list
        // queries build one instance per row and pay this cost once per row.
        Inicializar();
    } // FiConstruct()


    /**
     * Constructor que retorna un objecte ComunicatIT pasant-li una intancia
     * de Atsictbcei per a poder executar operacions sobre aquesta.
     * @param _cei intancia de Atsictbcei
     */
    public ComunicatIT(Atsictbcei _cei ) {

        // The reference is kept as given, so changes made through getAt or by
        // calcularNroComunicado on this record are seen by the caller, until cercar replaces the
        // field with the row it read.
        this.cei = _cei;
        Inicializar();        
    } // FiConstruct()

    
    /* ********************** */
    /* Metodes PRIVATS        */
    /* ********************** */

   
    
	private void Inicializar () {

        Connection conn;

        // Any failure in the block, such as no connection, a missing key or text that is not a
        // number, lands in the single catch below.
        try{
        	icamLog.debug("[ComunicatIT.Inicializar] inici ");
            conn = ConnectionDispenserThread.getConnection();
            // trim removes surrounding blanks, which Integer.parseInt would otherwise reject with
            // NumberFormatException.
            this.diasComunicado = Integer.parseInt(MetaTaulas.getDiasComunicados(conn , "D").trim());
            this.cantMaximaComunicado = Integer.parseInt(MetaTaulas.getCantMaximaComunicados(conn , "NCOM").trim());
            // The same MetaTaulas getter serves both limits; only the key differs, "NCOM" for the
            // communiqué count and "MESES" for months.
            this.cantMaximaMeses = Integer.parseInt(MetaTaulas.getCantMaximaComunicados(conn , "MESES").trim());

            icamLog.debug("[ComunicatIT.Inicializar] fi ");
            
        } catch (Exception ex) { 
            icamLog.error("[ComunicatIT.Inicializar] Error Exception recuperando datos de la metatabla " + ex.getMessage(), ex);
            // The catch overwrites both values even when they were read successfully before the
            // failure, so a failing "MESES" read still resets diasComunicado to 6 and
            // cantMaximaComunicado to 78.
            this.diasComunicado = 6;
            this.cantMaximaComunicado = 78;
        }
        
        
    }

    /* ********************** */
    /* Metodes PUBLICS        */
    /* ********************** */

    /**
     * El siguiente metodo recibe el objeto de tipo sicCei y calcula la cantidad de numero 
     * de comunicados por enviar al cliente para cada caso, para esto toma que los comunicados 
     * se envian cada diasComunicado dias. Ademas, en caso de que sea necesario enviar comunicados retroactivos
     * devuelve un valor >1.
     */
    public long calcularSiguienteComunicado (Atsictbcei cei_) throws Exception{
        // Compares the CEI_DENR of the argument with the CEI_DENR of the held record; the held cei
        // must be non-null and both values must parse with the pattern below.
        icamLog.debug("[ComunicatIT.CalcularSiguienteComunicado] inici ");
        String fechaComunicado = cei_.getStrcei_denr(); 
        String fechaComunicadoAnterior = cei.getStrcei_denr(); 
        
        long diferenciaDias=0;
        long Comunicados=0;
        try{
            // The pattern needs the time part; a value holding only a date fails to parse, and the
            // method then throws.
            SimpleDateFormat sdf = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
            Date datafi= sdf.parse (fechaComunicado);
            Date dataini= sdf.parse (fechaComunicadoAnterior); 
            long fi = datafi.getTime();
            long ini = dataini.getTime();;
            // The result is positive only when the argument's DENR is later than this record's.
            // The division truncates: a day is 86,400,000 ms, so 13.5 days gives 13.
            diferenciaDias = (fi-ini)/(1000*60*60*24);

            long dias = diasComunicado;
            // Integer division by diasComunicado. Example with 6-day intervals: 13 days gives 2, 5
            // days gives 0, and a difference of -7 gives -1 because Java truncates toward zero. If
            // diasComunicado were 0, the ArithmeticException would be caught and rethrown below.
            Comunicados = diferenciaDias/dias; 
                       
        }catch (Exception e){
            Comunicados=0;
            // The new exception carries only the message text; the original stack trace survives
            // only in this log entry.
            icamLog.error("[ComunicatIT.CalcularSiguienteComunicado] Error Exception " + e.getMessage(), e);
            throw new Exception ("Error al calcular el Nro del comunicado " + e.getMessage());    
        }
        
        
        icamLog.debug("[ComunicatIT.CalcularSiguienteComunicado] fi ");
        return Comunicados;    
    }


    /**
     * El siguiente metodo recibe el objeto de tipo sicCei y calcula el numero de comunicado 
     * a enviar. 
     */

	public Atsictbcei calcularNroComunicado(Atsictbcei cei_) {
       // Adds the elapsed interval count from calcularSiguienteComunicado to both counters of cei_
       // when that count is at most 1, and only logs when it is larger; cei_ is changed in place
       // and also returned.
       icamLog.debug("[ComunicatIT.CalcularNroComunicado] inici ");
       long tmp1=0;
       long Comunicados=0;    
              
       	try{ 
       		// The comparison is against the held this.cei, so the instance must hold the previous
       		// communiqué before this call.
       		Comunicados = calcularSiguienteComunicado (cei_);  /// Calculo como han sido enviados los comunicados
       		
       		// More than one interval means retroactive communiqués are due; the counters are then
       		// left unchanged for other code to handle.
       		if(Comunicados>1){
       			icamLog.debug("[ComunicatIT.CalcularNroComunicado] Emitir comunicados retroactivos");
       		}else{
				// Example: CEI_NCOM "4" and one interval gives "5"; zero intervals rewrites the
				// same value. A negative count from an earlier DENR would lower the counter.
				tmp1 = Long.valueOf(cei_.getStrcei_ncom().trim());
				cei_.setStrcei_ncom(String.valueOf(tmp1+Comunicados).trim());

				tmp1 = Long.valueOf(cei_.getStrcei_ncom_cal().trim());            
				cei_.setStrcei_ncom_cal(String.valueOf(tmp1+Comunicados).trim());
       			
       		}
       	
       	}catch (Exception e){
       		// Failures are logged and swallowed; if the second parse fails, CEI_NCOM has already
       		// been increased while CEI_NCOM_CAL has not.
       		icamLog.error("[ComunicatIT.CalcularNroComunicado] Error Exception al calcular el Nro del comunicado " + e.getMessage(), e);
       	}   
        
        icamLog.debug("[ComunicatIT.CalcularNroComunicado] fi ");
        // The same object passed in is returned, so callers may ignore the result and keep using
        // their own reference.
        return cei_;    
	}
	
	
	
	/**
	 * M‚tode que executa la sentŠncia SELECT * FROM sictbcei WHERE xxxxxxxxxx.
	 * 
	 * @throws Exception amb descripci— d'error
	 */
	public void cercar ()  throws Exception {
	  
	    try{
	    	icamLog.debug("[ComunicatIT.cercar] inici ");
	        Vector vecTmp =  new Vector();
	        Connection  conn = ConnectionDispenserThread.getConnection();
	        // The held record serves as the filter for the DAO select.
	        vecTmp = super.selectsictbcei( conn, this.cei );
	        // Exactly one match replaces the held record with the row read; zero or several
	        // matches set it to null, which validar reports as false and which callers must check
	        // before using methods that read cei.
	        if ( vecTmp .size() == 1 ){
	          this.cei = (Atsictbcei)vecTmp.elementAt(0);
	            
	        }
	        else {
	          this.cei = null;
	        }
	        
	        icamLog.debug("[ComunicatIT.cercar] fi ");
	        return ;
	    }
	    catch (Exception se){
	        icamLog.error("[ComunicatIT.cercar] Error Exception  " + se.getMessage(), se);
	        // Every exception, not only SQL errors, is rethrown as a plain Exception with the
	        // message prefixed.
	        throw new Exception("Comunicat IT - Cercar : " + se.getMessage());
	    }
	}

	/**
	 * M‚tode que executa la sentŠncia INSERT INTO sictbcei.
	 * 
	 * @throws Exception amb descripci— d'error
	 */
	public void inserir () throws Exception {
	    try{
	    	icamLog.debug("[ComunicatIT.inserir] inici ");
	        
	    	Connection conn = ConnectionDispenserThread.getConnection();
	        // Inserts the held record as it stands; values not set on cei are passed to the DAO as
	        // they are.
	        super.insertsictbcei( conn, this.cei );
	        
	        icamLog.debug("[ComunicatIT.inserir] fi ");
	        return ;  
	    	} 
	    catch (java.sql.SQLException se){

	    	// Only SQLException is mapped here; any other exception from the DAO propagates
	    	// unchanged.
	    	icamLog.error("[ComunicatIT.inserir] Error SQLException " + se.getMessage(), se);
	    	throw new Exception("no es pot executar la comanda" + se.getMessage());
	    }
	}
	
	
	public void actualitzar () throws Exception {
	    try{
	    	icamLog.debug("[ComunicatIT.actualitzar] inici ");
	        
	    	Connection conn = ConnectionDispenserThread.getConnection();
	        // Updates the row identified by the held record; like inserir, only SQLException is
	        // caught and rethrown with its message.
	        super.updatesictbcei( conn, this.cei );
	        
	    	icamLog.debug("[ComunicatIT.actualitzar] fi ");
	        return ;  
	    	} 
	    catch (java.sql.SQLException se){

	    	icamLog.error("[ComunicatIT.actualitzar] Error SQLException " + se.getMessage(), se);
	    	throw new Exception("no es pot executar la comanda" + se.getMessage());
	    }
	}

	public void esborrar () throws Exception {
	    try{
	    	icamLog.debug("[ComunicatIT.esborrar] inici ");
	        
	    	Connection conn = ConnectionDispenserThread.getConnection();
	        super.deletesictbcei( conn, this.cei );
	        
	    	icamLog.debug("[ComunicatIT.esborrar] fi ");
	        return ;  
	    	} 
	    catch (java.sql.SQLException se){

	    	icamLog.error("[ComunicatIT.esborrar] Error SQLException " + se.getMessage(), se);
	    	// Unlike inserir and actualitzar, the rethrown message does not include the SQL error
	    	// text, which is found only in the log.
	    	throw new Exception("no es pot executar la comanda");
	    }
	}	

	
	/**
	 * M‚tode que indica si existeix el comunicat.
	 * Cerca l'objecte <code>Atsictbcei</code> i fixa el valor del boolea. 
	 * 
	 * @return boolean true si existeix el comunicat i false en cas contrari.
	 */
	public boolean validar () throws Exception {
	    try{
	    	icamLog.debug("[ComunicatIT.validar] inici ");
	        
	    	// cercar replaces this.cei, so after validar the instance holds the database row when
	    	// it returns true and null when it returns false.
	    	cercar();
	        
	        icamLog.debug("[ComunicatIT.validar] fi ");
	        return this.cei != null; 
	    }
	    catch (Exception se){
	    	icamLog.error("[ComunicatIT.validar] Error Exception " + se.getMessage(), se);
	    	throw new Exception("no es pot executar la comanda " + se.getMessage());
	    }
	}

	/**
	 * Permet retornar tot l'objecte <code>Atsictbcei</code>.
	 * 
	 * @return <code>Atsictbcei</code> amb les dades del comunicat.
	 */
	public Atsictbcei getAt() {
		// Returns the held reference itself; changes through it alter this instance's state.
		return cei;
	}

	
	/**
	 * Lists the communiqués of the held episode, optionally only of the held type, newest
	 * CEI_DCOMU first, each wrapped in a new ComunicatIT. The scope filter from gb applies only
	 * when the scope value is non-empty and the held type is "B".
	 */
	public Vector cercarComunicats(GsaBeans gb) throws Exception{

		icamLog.debug("[ComunicatIT.cercarComunicats] inici ");
	    
	    Vector			vect = new Vector();
	    
	    CallableStatement  cstmt = null;
	    // Next placeholder index; bindings must follow the order in which placeholders are
	    // appended: the scope value in the FROM part first, then EIT_NSRE, then CEI_TCOMU.
	    int posicioBind = 1;
	    boolean ambitGSA = false;
	    // DGN_DIV is formatted as DD/MM/YYYY under the alias DGN_DIV2, which the row mapping below
	    // reads instead of the raw column.
	    String strSQLCamps = "SELECT /*+ LEADING(c SAC) */ c.EIT_NSRE, c.CEI_NSRE, c.OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, c.OEIT_TOEIT, to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV2, c.OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD, CEI_NSRE_AP, CEI_TCD, CEI_CSAD ";
	    String strSQLFrom = " FROM SICTBCEI c ";	    
	    // For other scopes or types the query has no scope join, so the list covers every row
	    // matching the WHERE filters.
	    if (gb.getValorAmbitGsa()!=null && !"".equals(gb.getValorAmbitGsa()) 
	    		&& "B".equals(cei.getStrcei_tcomu()) ){
			// Joins the SICTBSIC row whose CEI_NSRE is the highest among the episode's communiqués
			// that have a SICTBSAC situation row coded 'V' at their own highest 'V' SAC_NSRE.
			String strSQLFromSIC = " INNER JOIN sictbsic s" +
								" ON c.eit_nsre = s.eit_nsre " +
								" AND s.cei_nsre = (select max(sic2.cei_nsre) " + 
												" from sictbsic sic2, sictbsac sac " + 
												" where c.eit_nsre = sic2.eit_nsre " +
												" and sac.eit_nsre = sic2.eit_nsre " +
												" and sac.cei_nsre = sic2.cei_nsre " +
												" and sac.sac_nsre = (select max(sac2.sac_nsre) " +
																	" from sictbsac sac2" +
																	" where sac.eit_nsre = sac2.eit_nsre " +
																	" and sac.cei_nsre = sac2.cei_nsre" +
																	" and sac2.sac_csad_c = 'V')" +
									" ) ";
			// Joins the issuing organisation on its three-column key (code, type and OEIT_DIV),
			// which the ICA, CEX_NSRE and CUP_RUP scopes then filter.
			String strSQLFromOEI = " INNER JOIN SICTBOEI o ON "  
		    					+ " o.OEIT_COEIT = c.OEIT_COEIT " 
		    					+ " and o.OEIT_DIV = c.OEIT_DIV " 
		    					+ " and o.OEIT_TOEIT = c.OEIT_TOEIT " 				 
		    					;
		    // The scope codes are distinct strings, so at most one join and one placeholder are
		    // appended; an unknown code adds nothing and leaves ambitGSA false, so no scope value
		    // is bound.
		    if ("MUT_CMT".equals(gb.getCodiAmbitGsa() )){
		    	strSQLFrom = strSQLFrom + strSQLFromSIC;
		    	strSQLFrom = strSQLFrom + " AND s.sic_cmt =  ? ";
		    	ambitGSA = true;
		    }
		    if ("ICA".equals(gb.getCodiAmbitGsa() )){
		    	strSQLFrom = strSQLFrom + strSQLFromOEI;
		    	strSQLFrom = strSQLFrom + " AND o.CEN_CCE = ? ";
		    	ambitGSA = true;
		    }    	
		    if ("CEX_NSRE".equals(gb.getCodiAmbitGsa() )){
		    	strSQLFrom = strSQLFrom + strSQLFromOEI;
		    	strSQLFrom = strSQLFrom + " AND o.CEX_NSRE = ? ";
		    	ambitGSA = true;
		    }    	
		    if ("CUP_RUP".equals(gb.getCodiAmbitGsa() )){
		    	strSQLFrom = strSQLFrom + strSQLFromOEI;
		    	strSQLFrom = strSQLFrom + " AND o.UPR_CUP = ? ";
		    	ambitGSA = true;
		    }    	
		}
				
		// "WHERE 1=1" lets every optional filter begin with AND without tracking which one comes
		// first.
		String strSQLWhere = " WHERE 1=1 ";
		
		// A null episode removes the episode filter, while the type filter also treats an empty
		// string as absent; both tests are repeated unchanged when binding so the placeholders and
		// values stay aligned.
		if  (cei.getStreit_nsre() !=null )
			strSQLWhere = strSQLWhere + " AND c.EIT_NSRE = ? ";
		if (cei.getStrcei_tcomu() !=null && !cei.getStrcei_tcomu().equals("") )
					strSQLWhere = strSQLWhere + " AND c.CEI_TCOMU = ? ";
		
		String strSQL = strSQLCamps + strSQLFrom + strSQLWhere + " ORDER BY CEI_DCOMU DESC";
		
		icamLog.debug("[ComunicatIT.cercarComunicats] query: " + strSQL) ;
		icamLog.debug("[ComunicatIT.cercarComunicats] Episodi: " + cei.getStreit_nsre() + " Tipus de Comunicat: " + cei.getStrcei_tcomu());
		
		ResultSet rs = null;
		
		try  {
			Connection conn = ConnectionDispenserThread.getConnection();
			
			// prepareCall is used for a plain SELECT; execute followed by getResultSet then reads
			// its rows.
			cstmt = conn.prepareCall(strSQL.toString());

			//binds
			if (ambitGSA){
				// The scope value is bound first because its placeholder sits in the FROM clause,
				// ahead of the WHERE placeholders.
				cstmt.setString(posicioBind, gb.getValorAmbitGsa());
				posicioBind++;
			}
			if (cei.getStreit_nsre() !=null ){
				cstmt.setString(posicioBind, cei.getStreit_nsre());
				posicioBind++;
			}
			if (cei.getStrcei_tcomu() !=null && !cei.getStrcei_tcomu().equals("") ){
				// posicioBind is not advanced after the last bind because nothing follows it.
				cstmt.setString(posicioBind, cei.getStrcei_tcomu());
			}
		
			cstmt.execute ();
			
			rs = cstmt.getResultSet ();			

			int numCom = 0;
			// Each row becomes a fresh Atsictbcei wrapped in a new ComunicatIT, whose constructor
			// runs Inicializar again, so the MetaTaulas reads repeat once per row.
			while (rs.next()) {					
				numCom++;
				Atsictbcei ceiAux = new Atsictbcei();
				//genero comunicato
				
				ceiAux.setStravc_nsre(rs.getString("AVC_NSRE") );
				ceiAux.setStrcei_cbl_ciu(rs.getString("CEI_CBL_CIU") );
				ceiAux.setStrcei_cdp_ciu(rs.getString("CEI_CDP_CIU") );
				ceiAux.setStrcei_ces_ciu(rs.getString("CEI_CES_CIU") );
				ceiAux.setStrcei_cip(rs.getString("CEI_CIP") );
				ceiAux.setStrcei_clo_ciu(rs.getString("CEI_CLO_CIU") );
				ceiAux.setStrcei_cmcc(rs.getString("CEI_CMCC") );
				ceiAux.setStrcei_coeit_e(rs.getString("CEI_COEIT_E") );
				ceiAux.setStrcei_cpis_ciu(rs.getString("CEI_CPIS_CIU") );
				ceiAux.setStrcei_cpo_ciu(rs.getString("CEI_CPO_CIU") );
				ceiAux.setStrcei_cpor_ciu(rs.getString("CEI_CPOR_CIU") );
				ceiAux.setStrcei_cpr_ciu(rs.getString("CEI_CPR_CIU") );
				ceiAux.setStrcei_dad(rs.getString("CEI_DAD") );
				ceiAux.setStrcei_dcomu(rs.getString("CEI_DCOMU") );
				ceiAux.setStrcei_ddadm(rs.getString("CEI_DDADM") );
				ceiAux.setStrcei_ddom_ciu(rs.getString("CEI_DDOM_CIU") );
				ceiAux.setStrcei_denr(rs.getString("CEI_DENR") );
				ceiAux.setStrcei_dlo_ciu(rs.getString("CEI_DLO_CIU") );
				ceiAux.setStrcei_dpro_ciu(rs.getString("CEI_DPRO_CIU") );
				ceiAux.setStrcei_dren(rs.getString("CEI_DREN") );
				ceiAux.setStrcei_ibis_ciu(rs.getString("CEI_IBIS_CIU") );
				ceiAux.setStrcei_icpr(rs.getString("CEI_ICPR") );
				ceiAux.setStrcei_lcfu(rs.getString("CEI_LCFU") );
				ceiAux.setStrcei_mpat(rs.getString("CEI_MPAT") );
				ceiAux.setStrcei_nass(rs.getString("CEI_NASS") );
				ceiAux.setStrcei_ncb(rs.getString("CEI_NCB") );
				ceiAux.setStrcei_ncom(rs.getString("CEI_NCOM") );
				ceiAux.setStrcei_ncom_cal(rs.getString("CEI_NCOM_CAL") );
				ceiAux.setStrcei_ncop_c(rs.getString("CEI_NCOP_C") );
				ceiAux.setStrcei_ncop_e(rs.getString("CEI_NCOP_E") );
				ceiAux.setStrcei_nddp(rs.getString("CEI_NDDP") );
				ceiAux.setStrcei_ndid(rs.getString("CEI_NDID") );
				ceiAux.setStrcei_nia(rs.getString("CEI_NIA") );
				ceiAux.setStrcei_nmdp(rs.getString("CEI_NMDP") );
				ceiAux.setStrcei_norg_e(rs.getString("CEI_NORG_E") );
				ceiAux.setStrcei_npco_ciu(rs.getString("CEI_NPCO_CIU") );
				ceiAux.setStrcei_npco_col(rs.getString("CEI_NPCO_COL") );
				ceiAux.setStrcei_npe_ciu(rs.getString("CEI_NPE_CIU") );
				ceiAux.setStrcei_nqu_ciu(rs.getString("CEI_NQU_CIU") );
				ceiAux.setStrcei_nsre(rs.getString("CEI_NSRE") );
				ceiAux.setStrcei_nsre_ap(rs.getString("CEI_NSRE_AP") );
				ceiAux.setStrcei_nte_ciu(rs.getString("CEI_NTE_CIU") );
				ceiAux.setStrcei_nvi_ciu(rs.getString("CEI_NVI_CIU") );
				ceiAux.setStrcei_nvia_f_ciu(rs.getString("CEI_NVIA_F_CIU") );
				ceiAux.setStrcei_nvia_i_ciu(rs.getString("CEI_NVIA_I_CIU") );
				ceiAux.setStrcei_obs_icam(rs.getString("CEI_OBS_ICAM") );
				ceiAux.setStrcei_obs_oeit(rs.getString("CEI_OBS_OEIT") );
				ceiAux.setStrcei_pcg_ciu(rs.getString("CEI_PCG_CIU") );
				ceiAux.setStrcei_pdi(rs.getString("CEI_PDI") );
				ceiAux.setStrcei_rfd(rs.getString("CEI_RFD") );
				ceiAux.setStrcei_rid(rs.getString("CEI_RID") );
				ceiAux.setStrcei_scg_ciu(rs.getString("CEI_SCG_CIU") );
				ceiAux.setStrcei_tcomu(rs.getString("CEI_TCOMU") );
				ceiAux.setStrcei_tdi(rs.getString("CEI_TDI") );
				ceiAux.setStrcei_tmp(rs.getString("CEI_TMP") );
				ceiAux.setStrcei_toeit_e(rs.getString("CEI_TOEIT_E") );
				ceiAux.setStrcei_trea(rs.getString("CEI_TREA") );
				ceiAux.setStrcei_tvi_ciu(rs.getString("CEI_TVI_CIU") );
				ceiAux.setStrcol_ccgi(rs.getString("COL_CCGI") );
				ceiAux.setStrcol_cpr(rs.getString("COL_CPR") );
				ceiAux.setStrcol_dcco(rs.getString("COL_DCCO") );
				ceiAux.setStrcol_ncm(rs.getString("COL_NCM") );
				ceiAux.setStrdgn_cdi(rs.getString("DGN_CDI") );
				// Reads the formatted alias, so the record holds the date as DD/MM/YYYY text.
				ceiAux.setStrdgn_div(rs.getString("DGN_DIV2") );
				ceiAux.setStreit_nsre(rs.getString("EIT_NSRE") );
				ceiAux.setStrnot_dem(rs.getString("NOT_DEM") );
				ceiAux.setStroeit_coeit(rs.getString("OEIT_COEIT") );
				ceiAux.setStroeit_div(rs.getString("OEIT_DIV") );
				ceiAux.setStroeit_toeit(rs.getString("OEIT_TOEIT") );			
				ceiAux.setStrrci_nic(rs.getString("RCI_NIC") );
				ceiAux.setStrtav_nsre(rs.getString("TAV_NSRE") );
				ceiAux.setStrcei_tcd(rs.getString("CEI_TCD") );
				// This method also maps CEI_CSAD, which cercarComunicatsOrderCeiNsre does not
				// select.
				ceiAux.setStrcei_csad(rs.getString("CEI_CSAD") );
				
				vect.add(new ComunicatIT(ceiAux));
			}
			icamLog.debug("[ComunicatIT.cercarComunicats] fi; num com = " + numCom);
			
		}
		catch (SQLException ex){
			icamLog.error("[ComunicatIT.cercarComunicats] Error query strSQL " + strSQL);
			icamLog.error("[ComunicatIT.cercarComunicats] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL);  
		}
		finally{
			// Result set and statement are closed even when the query fails; close errors are
			// logged and do not replace the original exception.
			if (rs != null){
				try{
					rs.close();
				}
				catch(SQLException e){
					icamLog.error("Error tancant result set " + e.getMessage(), e);
				}
				rs= null;  
			}
			if (cstmt != null){
				try{
					cstmt.close();
				}
				catch(SQLException e){
					icamLog.error(" Error tancant statement" + e.getMessage(), e);
				}	     
				cstmt = null;
			}
			}		
		return vect;
	}

    





  /**
   * Same query, filters, scope join and binding order as cercarComunicats, but sorted by CEI_NSRE
   * descending and without reading CEI_CSAD.
   */
  public Vector cercarComunicatsOrderCeiNsre(GsaBeans gb) throws Exception
  {
    icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] inici ");
    Vector vect = new Vector();
    CallableStatement cstmt = null;
    int posicioBind = 1;
    boolean ambitGSA = false;

    String strSQLCamps = "SELECT /*+ LEADING(c SAC) */ c.EIT_NSRE, c.CEI_NSRE, c.OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, c.OEIT_TOEIT, to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV2, c.OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, "
        + "CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, "
        + "CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, "
        + "CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, "
        + "CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD "
        + ", CEI_NSRE_AP , CEI_TCD ";

    String strSQLFrom = " FROM SICTBCEI c ";

    // Same condition as in cercarComunicats: the scope applies only with a non-empty scope value
    // and a held type of "B".
    if (gb.getValorAmbitGsa() != null && !"".equals(gb.getValorAmbitGsa())
        && "B".equals(cei.getStrcei_tcomu())) { // si hi ha informat un ambit


      String strSQLFromSIC = " INNER JOIN sictbsic s ON c.eit_nsre = s.eit_nsre "
          + " AND s.cei_nsre = (select max(sic2.cei_nsre) "
          + " from sictbsic sic2, sictbsac sac "
          + " where c.eit_nsre = sic2.eit_nsre "
          + " and sac.eit_nsre = sic2.eit_nsre "
          + " and sac.cei_nsre = sic2.cei_nsre "
          + " and sac.sac_nsre = (select max(sac2.sac_nsre) "
          + " from sictbsac sac2 where sac.eit_nsre = sac2.eit_nsre "
          + " and sac.cei_nsre = sac2.cei_nsre and sac2.sac_csad_c = 'V') ) ";


      String strSQLFromOEI = " INNER JOIN SICTBOEI o ON  o.OEIT_COEIT = c.OEIT_COEIT "
          + " and o.OEIT_DIV = c.OEIT_DIV "
          + " and o.OEIT_TOEIT = c.OEIT_TOEIT ";


      if ("MUT_CMT".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromSIC;
        strSQLFrom += " AND s.sic_cmt =  ? ";
        ambitGSA = true;
      }
      if ("ICA".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromOEI;
        strSQLFrom += " AND o.CEN_CCE = ? ";
        ambitGSA = true;
      }
      if ("CEX_NSRE".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromOEI;
        strSQLFrom += " AND o.CEX_NSRE = ? ";
        ambitGSA = true;
      }
      if ("CUP_RUP".equals(gb.getCodiAmbitGsa())) {
        strSQLFrom += strSQLFromOEI;
        strSQLFrom += " AND o.UPR_CUP = ? ";
        ambitGSA = true;
      }
    }

    String strSQLWhere = " WHERE 1=1 ";
    if (cei.getStreit_nsre() != null) { // si hi ha informat l'episodi
      strSQLWhere += " AND c.EIT_NSRE = ? ";
    }
    if (cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("")) { // si hi ha informat el tipus de comunicat
      strSQLWhere += " AND c.CEI_TCOMU = ? ";
    }

    // Highest communiqué number first, so the first element is the last one registered rather than
    // the one with the latest date.
    String strSQL = strSQLCamps + strSQLFrom + strSQLWhere + " ORDER BY CEI_NSRE DESC";

    icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] query: " + strSQL);
    icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] Episodi: " + cei.getStreit_nsre() + " Tipus de Comunicat: " + cei.getStrcei_tcomu());

    ResultSet rs = null;

    try {
      Connection conn = ConnectionDispenserThread.getConnection();
      cstmt = conn.prepareCall(strSQL.toString());

      // Binding order must match the order in which placeholders were appended above: scope value,
      // episode, type.
      if (ambitGSA) {
        cstmt.setString(posicioBind, gb.getValorAmbitGsa());
        posicioBind++;
      }

      if (cei.getStreit_nsre() != null) { // informar l'episodi
        cstmt.setString(posicioBind, cei.getStreit_nsre());
        posicioBind++;
      }
      if (cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("")) // informar el tipus de comunicat
      {
        cstmt.setString(posicioBind, cei.getStrcei_tcomu());
      }

      cstmt.execute();
      rs = cstmt.getResultSet();
      int numCom = 0;
      while (rs.next()) {
        numCom++;
        Atsictbcei ceiAux = new Atsictbcei();
        ceiAux.setStravc_nsre(rs.getString(("AVC_NSRE")));
        ceiAux.setStrcei_cbl_ciu(rs.getString(("CEI_CBL_CIU")));
        ceiAux.setStrcei_cdp_ciu(rs.getString(("CEI_CDP_CIU")));
        ceiAux.setStrcei_ces_ciu(rs.getString(("CEI_CES_CIU")));
        ceiAux.setStrcei_cip(rs.getString(("CEI_CIP")));
        ceiAux.setStrcei_clo_ciu(rs.getString(("CEI_CLO_CIU")));
        ceiAux.setStrcei_cmcc(rs.getString(("CEI_CMCC")));
        ceiAux.setStrcei_coeit_e(rs.getString(("CEI_COEIT_E")));
        ceiAux.setStrcei_cpis_ciu(rs.getString(("CEI_CPIS_CIU")));
        ceiAux.setStrcei_cpo_ciu(rs.getString(("CEI_CPO_CIU")));
        ceiAux.setStrcei_cpor_ciu(rs.getString(("CEI_CPOR_CIU")));
        ceiAux.setStrcei_cpr_ciu(rs.getString(("CEI_CPR_CIU")));
        ceiAux.setStrcei_dad(rs.getString(("CEI_DAD")));
        ceiAux.setStrcei_dcomu(rs.getString(("CEI_DCOMU")));
        ceiAux.setStrcei_ddadm(rs.getString(("CEI_DDADM")));
        ceiAux.setStrcei_ddom_ciu(rs.getString(("CEI_DDOM_CIU")));
        ceiAux.setStrcei_denr(rs.getString(("CEI_DENR")));
        ceiAux.setStrcei_dlo_ciu(rs.getString(("CEI_DLO_CIU")));
        ceiAux.setStrcei_dpro_ciu(rs.getString(("CEI_DPRO_CIU")));
        ceiAux.setStrcei_dren(rs.getString(("CEI_DREN")));
        ceiAux.setStrcei_ibis_ciu(rs.getString(("CEI_IBIS_CIU")));
        ceiAux.setStrcei_icpr(rs.getString(("CEI_ICPR")));
        ceiAux.setStrcei_lcfu(rs.getString(("CEI_LCFU")));
        ceiAux.setStrcei_mpat(rs.getString(("CEI_MPAT")));
        ceiAux.setStrcei_nass(rs.getString(("CEI_NASS")));
        ceiAux.setStrcei_ncb(rs.getString(("CEI_NCB")));
        ceiAux.setStrcei_ncom(rs.getString(("CEI_NCOM")));
        ceiAux.setStrcei_ncom_cal(rs.getString(("CEI_NCOM_CAL")));
        ceiAux.setStrcei_ncop_c(rs.getString(("CEI_NCOP_C")));
        ceiAux.setStrcei_ncop_e(rs.getString(("CEI_NCOP_E")));
        ceiAux.setStrcei_nddp(rs.getString(("CEI_NDDP")));
        ceiAux.setStrcei_ndid(rs.getString(("CEI_NDID")));
        ceiAux.setStrcei_nia(rs.getString(("CEI_NIA")));
        ceiAux.setStrcei_nmdp(rs.getString(("CEI_NMDP")));
        ceiAux.setStrcei_norg_e(rs.getString(("CEI_NORG_E")));
        ceiAux.setStrcei_npco_ciu(rs.getString(("CEI_NPCO_CIU")));
        ceiAux.setStrcei_npco_col(rs.getString(("CEI_NPCO_COL")));
        ceiAux.setStrcei_npe_ciu(rs.getString(("CEI_NPE_CIU")));
        ceiAux.setStrcei_nqu_ciu(rs.getString(("CEI_NQU_CIU")));
        ceiAux.setStrcei_nsre(rs.getString(("CEI_NSRE")));
        ceiAux.setStrcei_nsre_ap(rs.getString(("CEI_NSRE_AP")));
        ceiAux.setStrcei_nte_ciu(rs.getString(("CEI_NTE_CIU")));
        ceiAux.setStrcei_nvi_ciu(rs.getString(("CEI_NVI_CIU")));
        ceiAux.setStrcei_nvia_f_ciu(rs.getString(("CEI_NVIA_F_CIU")));
        ceiAux.setStrcei_nvia_i_ciu(rs.getString(("CEI_NVIA_I_CIU")));
        ceiAux.setStrcei_obs_icam(rs.getString(("CEI_OBS_ICAM")));
        ceiAux.setStrcei_obs_oeit(rs.getString(("CEI_OBS_OEIT")));
        ceiAux.setStrcei_pcg_ciu(rs.getString(("CEI_PCG_CIU")));
        ceiAux.setStrcei_pdi(rs.getString(("CEI_PDI")));
        ceiAux.setStrcei_rfd(rs.getString(("CEI_RFD")));
        ceiAux.setStrcei_rid(rs.getString(("CEI_RID")));
        ceiAux.setStrcei_scg_ciu(rs.getString(("CEI_SCG_CIU")));
        ceiAux.setStrcei_tcomu(rs.getString(("CEI_TCOMU")));
        ceiAux.setStrcei_tdi(rs.getString(("CEI_TDI")));
        ceiAux.setStrcei_tmp(rs.getString(("CEI_TMP")));
        ceiAux.setStrcei_toeit_e(rs.getString(("CEI_TOEIT_E")));
        ceiAux.setStrcei_trea(rs.getString(("CEI_TREA")));
        ceiAux.setStrcei_tvi_ciu(rs.getString(("CEI_TVI_CIU")));
        ceiAux.setStrcol_ccgi(rs.getString(("COL_CCGI")));
        ceiAux.setStrcol_cpr(rs.getString(("COL_CPR")));
        ceiAux.setStrcol_dcco(rs.getString(("COL_DCCO")));
        ceiAux.setStrcol_ncm(rs.getString(("COL_NCM")));
        ceiAux.setStrdgn_cdi(rs.getString(("DGN_CDI")));
        ceiAux.setStrdgn_div(rs.getString(("DGN_DIV2")));
        ceiAux.setStreit_nsre(rs.getString(("EIT_NSRE")));
        ceiAux.setStrnot_dem(rs.getString(("NOT_DEM")));
        ceiAux.setStroeit_coeit(rs.getString(("OEIT_COEIT")));
        ceiAux.setStroeit_div(rs.getString(("OEIT_DIV")));
        ceiAux.setStroeit_toeit(rs.getString(("OEIT_TOEIT")));
        ceiAux.setStrrci_nic(rs.getString(("RCI_NIC")));
        ceiAux.setStrtav_nsre(rs.getString(("TAV_NSRE")));
        ceiAux.setStrcei_tcd(rs.getString(("CEI_TCD")));
        // As in cercarComunicats, each row costs a new ComunicatIT and its MetaTaulas reads.
        vect.add(new ComunicatIT(ceiAux));
      }
      icamLog.debug("[ComunicatIT.cercarComunicatsOrderCeiNsre] fi; num com = " + numCom);
    }
    catch (SQLException ex) {
      icamLog.error("[ComunicatIT.cercarComunicatsOrderCeiNsre] Error query strSQL " + strSQL);
      icamLog.error("[ComunicatIT.cercarComunicatsOrderCeiNsre] Error SQLException  " + ex.getMessage(), ex);
      throw new Exception("No es pot executar la comanda " + strSQL);
    }
    finally
    {
      if (rs != null) {
        try  {
          rs.close();
        }
        catch (SQLException e) {
          icamLog.error("Error tancant result set " + e.getMessage(), e);
        }
        rs = null;
      }
      if (cstmt != null) {
        try {
          cstmt.close();
        }
        catch (SQLException e) {
          icamLog.error(" Error tancant statement" + e.getMessage(), e);
        }
        cstmt = null;
      }
    }
    return vect;
  }

  /**
   * Donat un string, si el text val null o "null", torna un string buit
   */
  public static String cambiar_null(String text) {
    // Only an exact lowercase "null" after Util.Nvl becomes ""; any other text, including "NULL",
    // is returned unchanged, unlike cambiar_null_PL which ignores case.
    if ("null".equals( Util.Nvl( text ) ) ) {
      return "";
    }
    return text;
  }

  /**
   * Donat un string, si el text és buit o val "null", torna null
   */
  public static String cambiar_null_PL (String text) {

    // A null input stays null; "" and "null" in any case become null, so struct attributes sent to
    // the database are SQL nulls. Example: "NULL" gives null, while " " is returned unchanged.
    if (text!=null && ("".equals(text) || "null".equalsIgnoreCase(text))) {
      return null;
    }
    return text;
  }

  /**
   * Calls OBTENIR_DADES_DARRER_COMUNICAT for one episode and returns its output table with an
   * extra "comunicado" entry built from the returned communiqué and primary-care structs.
   */
  public Hashtable obtenirDadesDarrerComunicatPL(String eitNsre,  String tcomu)
      throws Exception
  {
    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] inici");
    // The connection is used both to build the Oracle struct descriptors and to run the procedure,
    // so both must come from the same one.
    Connection conn =  ConnectionDispenserThread.getConnection();

    // *****************PARAMETRES
    Hashtable pe = new Hashtable();
    Hashtable pr = new Hashtable();
    Hashtable ps = new Hashtable();


    // Dades de T_RETORN_ERROR
    String rollback = "";
    String alerta = "";
    String bloqueig = "";
    String codiError = "";
    String descError = "";
    // The descriptor is read from the database by type name; the array is sized by its attribute
    // count, and slots beyond the five filled below stay null.
    StructDescriptor structRetornError =   StructDescriptor.createDescriptor("T_RETORN_ERROR",conn);
    Object[] arrayRetornError =   new Object[structRetornError.getLength()];

    int indice= 0;
    arrayRetornError[indice++]= rollback;
    arrayRetornError[indice++]= alerta;
    arrayRetornError[indice++]= bloqueig;
    arrayRetornError[indice++]= codiError;
    arrayRetornError[indice++]= descError;

    //  p_eit_nsre = 1
    pe.put("1",eitNsre);
    // Position 4 is both sent as a struct and listed in ps, so the procedure receives the blank
    // error struct and returns it filled.
    pe.put("4",new oracle.sql.STRUCT(structRetornError,conn,arrayRetornError));

    // *****************PARAMETRES SORTIDA

    ps.put("2","STRUCT_T_DADES_COMUNICAT");
    // ps maps each output position to the struct type label that CridaServeis uses to read it
    // back; positions 2 and 3 are output only.
    ps.put("3","STRUCT_T_DADES_ATENCIO_PRIMARIA");
    ps.put("4","STRUCT_T_RETORN_ERROR");

    // *****************Execució del PL
    String sql="OBTENIR_DADES_DARRER_COMUNICAT(?,?,?,?)";

    // llama al metodo constructor
    CridaServeis Crida=new CridaServeis(sql, pe, ps,"P");

    // executa el PL
    pr=Crida.executaCrida(conn);

    // structs de sortida
    STRUCT structComunicatRetorn=(STRUCT)pr.get("2");
    STRUCT structAtencioPrimariaRetorn=(STRUCT)pr.get("3");
    // The casts expect STRUCT objects under keys "2", "3" and "4"; a missing output makes the
    // getAttributes calls below throw.
    STRUCT structRetorn=(STRUCT)pr.get("4");

    // arrays de sortida
    Object[] arrayComunicatRetorn=structComunicatRetorn.getAttributes();
    Object[] arrayAtencioPrimariaRetorn=structAtencioPrimariaRetorn.getAttributes();
    Object[] arrayRetorn=structRetorn.getAttributes();

    // Attribute 3 of the error struct holds the return code and attribute 4 its description, as
    // the debug lines below log; "OK" in any case counts as success.
    if ("OK".equalsIgnoreCase((String)arrayRetorn[3])){
      Atsictbcei atCei = new Atsictbcei ();
      // The record is built from the attributes of both output structs.
      atCei.createFromPL(arrayComunicatRetorn, arrayAtencioPrimariaRetorn);
      pr.put("comunicado", atCei);
    }else {
      // On any other code an empty record is stored, so callers always find the "comunicado" key
      // and must test its fields instead of null.
      pr.put("comunicado", new Atsictbcei ());
    }

    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] DESCRIPCIO ERROR " + arrayRetorn[4]);
    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] CODI ERROR " + arrayRetorn[3]);
    icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] fi");
    // The returned table still holds the raw structs under "2", "3" and "4" besides "comunicado".
    return pr;
  }



	/**
	 * Obtenir dies i data del comunicat mitjançant PL
	 */
	public Hashtable obtenirDiesDataComunicatPL(String num_reg, String data_com_baixa, String data_comu, String acumula_epi, String acumula_rec, String contingencia, String origen, String cei_ctcm, String usuari){

		// Calls OBTENIR_DIES_DATA_COMUNICAT with communiqué, episode, user and CTO structs built
		// mostly of nulls, and returns its output table, or null when anything fails.
		icamLog.debug("[ComunicatIT.obtenirDiesDataComunicatPL] inici");

		Hashtable pr = new Hashtable();
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();

		String rollback = "";
		String alerta = "";
		String bloqueig = "";
		String codiError = "";
		String descError = "";

		// The connection is taken outside the try, so only the struct building and the call are
		// covered by the catch.
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// Creamos los descriptores en memoria para los tipos SQLDATA
			StructDescriptor structDadesComunicat = StructDescriptor.createDescriptor("T_DADES_COMUNICAT", conn);
			StructDescriptor structDadesEpisodi = StructDescriptor.createDescriptor("T_DADES_EPISODI", conn);
			StructDescriptor structDadesUsuari = StructDescriptor.createDescriptor("T_DADES_USUARI", conn);
			StructDescriptor structRetornError = StructDescriptor.createDescriptor("T_RETORN_ERROR", conn);
			StructDescriptor structDadesCTO = StructDescriptor.createDescriptor("T_DADES_CTO", conn);

			// Creamos un vector de objetos con los parametros de nuestro tipo STRUCT

			Object[] arrayDadesComunicat = new Object[structDadesComunicat.getLength()];
			Object[] arrayDadesEpisodi = new Object[structDadesEpisodi.getLength()];
			Object[] arrayDadesUsuari = new Object[structDadesUsuari.getLength()];
			Object[] arrayRetornError = new Object[structRetornError.getLength()];
			Object[] arrayDadesCTO = new Object[structDadesCTO.getLength()];
			int indice = 0;

			// Attribute order must match the T_DADES_EPISODI type: slot 0 contingency, 1 num_reg,
			// 7 data_com_baixa, 8 acumula_epi, the rest null. A type with fewer attributes makes
			// this indexing throw, and the method then returns null.
			arrayDadesEpisodi[indice++] = cambiar_null_PL(contingencia);
			arrayDadesEpisodi[indice++] = cambiar_null_PL(num_reg);
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = null;
			arrayDadesEpisodi[indice++] = cambiar_null_PL(data_com_baixa);
			arrayDadesEpisodi[indice++] = cambiar_null_PL(acumula_epi);
			arrayDadesEpisodi[indice++] = null;

			indice = 0;
			// T_DADES_COMUNICAT gets 50 slots: 0 num_reg, 14 acumula_epi, 15 acumula_rec, 16 the
			// literal "0", 23 data_comu, all others null. Inserting or removing a line shifts
			// every later attribute.
			arrayDadesComunicat[indice++] = cambiar_null_PL(num_reg);
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = cambiar_null_PL(acumula_epi);
			arrayDadesComunicat[indice++] = cambiar_null_PL(acumula_rec);
			arrayDadesComunicat[indice++] = "0";
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = cambiar_null_PL(data_comu);
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;
			arrayDadesComunicat[indice++] = null;

			indice = 0;
			// T_DADES_USUARI takes the CTCM code and the user, in that order.
			arrayDadesUsuari[indice++] = cambiar_null_PL(cei_ctcm);
			arrayDadesUsuari[indice++] = cambiar_null_PL(usuari);    


			indice = 0;
			// The error struct starts with five empty strings; the procedure fills it on return.
			arrayRetornError[indice++] = rollback;
			arrayRetornError[indice++] = alerta;
			arrayRetornError[indice++] = bloqueig;
			arrayRetornError[indice++] = codiError;
			arrayRetornError[indice++] = descError;    

			indice = 0;
			// T_DADES_CTO carries only num_reg in slot 0 followed by 22 nulls.
			arrayDadesCTO[indice++] = cambiar_null_PL(num_reg);
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;
			arrayDadesCTO[indice++] = null;


			// Position 5 is sent as an empty string and position 6 is passed as given, without
			// cambiar_null_PL.
			pe.put("1",new STRUCT(structDadesComunicat, conn, arrayDadesComunicat));
			pe.put("2",new STRUCT(structDadesEpisodi, conn, arrayDadesEpisodi));
			pe.put("3",new STRUCT(structDadesUsuari, conn, arrayDadesUsuari));
			// (el valor 4 no se informa porque es un struct de salida)
			pe.put("5","");
			pe.put("6", origen);
			pe.put("7",new STRUCT(structDadesCTO, conn, arrayDadesCTO));



			// Positions 1, 2 and 7 appear in both pe and ps, so those structs are sent and read
			// back with the values the procedure computes.
			ps.put("1","STRUCT_T_DADES_COMUNICAT");
			ps.put("2","STRUCT_T_DADES_EPISODI");
			ps.put("4","STRUCT_T_RETORN_ERROR");
			ps.put("7","STRUCT_T_DADES_CTO");

			String sql = "";

			sql = "OBTENIR_DIES_DATA_COMUNICAT(?,?,?,?,?,?,?)";

			CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			pr = Crida.executaCrida(conn);
		}
		catch (Exception e) {
			// Any failure, whether building a descriptor, a struct or the call itself, is logged
			// and turned into a null result, so callers must test for null.
			icamLog.error("[ComunicatIT.obtenirDiesDataComunicatPL] ERROR Exception AL OBTENER DATA DEL COMUNICADO "  + e.getMessage(),e);
			pr = null;
		}
		icamLog.debug("[ComunicatIT.obtenirDiesDataComunicatPL] fi");
		return pr;
	} // cierre obtenirDiesDataComunicatPL


	/**
	 * Flattens cei_ and datosentrada into 81 positional parameters for J_validar_comunicat_v01, in
	 * package sicpk022 or sicpk029 depending on isAplicaNouDecret, on the caller's connection. On
	 * success it stores the citizen's NIC with the organisation code.
	 */
	public Hashtable validarComunucadoPL(Connection conn, HashMap datosentrada, Atsictbcei cei_){
		icamLog.debug("[ComunicatIT.validarComunucadoPL] inici");
		Hashtable pr = new Hashtable();
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();

		// El CTO no ve al HashMap datosentrada, lo cargo por separado
		Atsictbcto atsictbcto = cei_.getAtsictbcto();

		try {

			// Every scalar goes through cambiar_null, so an exact "null" text is sent as "".
			pe.put("1", cambiar_null(cei_.getStrcei_ctcm()));
			pe.put("2", cambiar_null(cei_.getStrrci_nic()));
			pe.put("3", cambiar_null(cei_.getStrcei_cip()));
			pe.put("4", cambiar_null(cei_.getStrcei_nass()));
			pe.put("5", cambiar_null(cei_.getStrcei_tdi()));
			pe.put("6", cambiar_null(cei_.getStrcei_ndid()));
			pe.put("7", cambiar_null(cei_.getStrcei_lcfu()));
			pe.put("8", cambiar_null(cei_.getStrcei_dad()));
			pe.put("9", cambiar_null(cei_.getStrdgn_cdi()));
			pe.put("10", cambiar_null(cei_.getStrdgn_div()));
			// These three entries are read with toString(), so datosentrada must contain
			// CEI_DAD_B, DGN_CDI_B and DGN_DIV_B; a missing one throws and ends up as the
			// RuntimeException below.
			pe.put("11", cambiar_null(datosentrada.get("CEI_DAD_B").toString() ));
			pe.put("12", cambiar_null(datosentrada.get("DGN_CDI_B").toString() ));
			pe.put("13", cambiar_null(datosentrada.get("DGN_DIV_B").toString()));
			pe.put("14", cambiar_null(cei_.getStrcei_nddp()));
			pe.put("15", cambiar_null(cei_.getStrcei_nmdp()));
			// Positions 16 and 17 are sent as "0" and read back under the names CEI_RID and
			// CEI_RFD.
			pe.put("16", "0");
			pe.put("17", "0");
			pe.put("18", cambiar_null(cei_.getStrcei_tmp()));
			pe.put("19", cambiar_null(cei_.getStrcei_pdi()));
			pe.put("20", cambiar_null(cei_.getStrcei_cmcc()));
			pe.put("21", cambiar_null(cei_.getStrcei_mpat()));
			pe.put("22", cambiar_null(cei_.getStrcei_icpr()));
			pe.put("23", cambiar_null(cei_.getStrcei_tcomu()));
			pe.put("24", cambiar_null((String)datosentrada.get("EIT_CTC")));
			pe.put("25", cambiar_null(cei_.getStrcei_dcomu()));
			

			pe.put("26", cambiar_null(cei_.getStrcei_ncom()));
			pe.put("27", cambiar_null((String)datosentrada.get("EIT_IREC")));
			// EIT_NSRE_REC es posible que este null

			pe.put("28", datosentrada.get("EIT_NSRE_REC")!=null?datosentrada.get("EIT_NSRE_REC").toString():"");
			pe.put("29", cambiar_null((String)datosentrada.get("EIT_MBA")));
			pe.put("30", cambiar_null(cei_.getStrcol_ccgi()));
			pe.put("31", cambiar_null(cei_.getStrcol_cpr()));
			pe.put("32", cambiar_null(cei_.getStrcol_dcco()));
			pe.put("33", cambiar_null(cei_.getStrcol_ncm()));
			pe.put("34", cambiar_null((String)datosentrada.get("COL_NPE")));
			pe.put("35", cambiar_null((String)datosentrada.get("COL_PCG")));
			pe.put("36", cambiar_null((String)datosentrada.get("COL_SCG")));
			pe.put("37", cambiar_null((String)datosentrada.get("EIT_DCL")));
			pe.put("38", cambiar_null(cei_.getStrcei_denr()));
			pe.put("39", cambiar_null(cei_.getStrcei_toeit_e())); 
			pe.put("40", cambiar_null(cei_.getStrcei_coeit_e()));
			pe.put("41", cambiar_null(cei_.getStrcei_norg_e()));
			pe.put("42", cambiar_null(cei_.getStroeit_toeit()));
			pe.put("43", cambiar_null(cei_.getStroeit_coeit()));
			pe.put("44", cambiar_null(cei_.getStroeit_div()));
			pe.put("45", cambiar_null((String)datosentrada.get("EIT_MALT")));
			pe.put("46", cambiar_null(cei_.getStrcei_obs_oeit()));
			pe.put("47", cambiar_null(cei_.getStrcei_obs_icam()));
			pe.put("48", cambiar_null(cei_.getStrcei_dren()));
			pe.put("49", cambiar_null(cei_.getStreit_nsre()));
			pe.put("50", cambiar_null(cei_.getStrcei_nia()));
			pe.put("51", cambiar_null(cei_.getStrcei_nsre()));
			pe.put("52", cambiar_null((String)datosentrada.get("EIT_NDA")));        
			pe.put("53", cambiar_null(cei_.getStrcei_toeit_rca()));
			pe.put("54", cambiar_null(cei_.getStrcei_coeit_rca()));
			pe.put("55", cambiar_null(cei_.getStrcei_div_rca()));
			pe.put("56", cambiar_null((String)datosentrada.get("USUARIOGSA")));
			pe.put("57", cambiar_null(cei_.getStrcei_trea()));
			pe.put("58", cambiar_null(cei_.getStrcei_cmrm()));
			pe.put("59", cambiar_null(cei_.getStrcei_ncb()));
			pe.put("60", cambiar_null(cei_.getStrcei_ncop_c()));
			pe.put("61", cambiar_null(cei_.getStrcei_ncop_e()));
			pe.put("62", cambiar_null(cei_.getStrcei_npco_ciu()));

			// The composed name is "PCG SCG, NPE", or "PCG, NPE" when the second surname is empty;
			// example: surnames "A" and "" with first name "C" give "A, C".
			String nomColegiat = Util.Nvl((String) datosentrada.get("COL_NPE"));
			String primerCognomColegiat = Util.Nvl((String) datosentrada.get("COL_PCG"));
			String segonCognomColegiat = Util.Nvl((String) datosentrada.get("COL_SCG"));
			String nomCompletColegiat = "";

			if("".equals(segonCognomColegiat)) {
				nomCompletColegiat = primerCognomColegiat + ", " + nomColegiat; 
			} else {
				nomCompletColegiat = primerCognomColegiat + " " + segonCognomColegiat + ", " + nomColegiat;
			}

			// Position 63 sends the composed practitioner name, while ps reads position 63 back
			// under the label CEI_NPCO_COL.
			pe.put("63", cambiar_null(nomCompletColegiat));
			pe.put("64", cambiar_null(cei_.getStrcei_ddom_ciu()));
			pe.put("65", cambiar_null(cei_.getStrcei_ddadm()));
			pe.put("66", cambiar_null(cei_.getStrcei_ncom_cal()));
			pe.put("67", cambiar_null((String)datosentrada.get("SAC_CSAD"))); 
			pe.put("68", cambiar_null((String)datosentrada.get("SAE_CSAD")));
			pe.put("69", cambiar_null((String)datosentrada.get("SAE_CMSA")));
			pe.put("70", cambiar_null(cei_.getStrcei_ndar()));
			pe.put("71", cambiar_null((String)datosentrada.get("GCAC")));
			// Positions 77 to 79 and 81 are input only, and 72 to 76 and 80 appear only in ps, so
			// they are pure outputs.
			pe.put("77", cambiar_null(cei_.getStrcei_nsre_ap()));
			pe.put("78", cambiar_null(cei_.getStrcei_tcd()));
			
			pe.put("79", atsictbcto==null?"":cambiar_null(atsictbcto.get_cto_col()));
			pe.put("81", atsictbcto==null?"":cambiar_null(atsictbcto.get_cto_dpv()));

			// The ps values are labels used when logging results; positions 1 to 71 are in both
			// tables and are therefore in-out parameters.
			ps.put("1","CEI_CTCM");
			ps.put("2","RCI_NIC");
			ps.put("3","CEI_CIP");
			ps.put("4","CEI_NASS"); 
			ps.put("5","CEI_TDI"); 
			ps.put("6","CEI_NDID");
			ps.put("7","CEI_LCFU"); 
			ps.put("8","CEI_DAD"); 
			ps.put("9","DGN_CDI"); 
			ps.put("10","DGN_DIV"); 
			ps.put("11","CEI_DAD_B");
			ps.put("12","DGN_CDI_B"); 
			ps.put("13","DGN_DIV_B"); 
			ps.put("14","CEI_NDDP"); 
			ps.put("15","CEI_NMDP"); 
			ps.put("16","CEI_RID"); 
			ps.put("17","CEI_RFD");
			ps.put("18","CEI_TMP");
			ps.put("19","CEI_PDI"); 
			ps.put("20","CEI_CMCC"); 
			ps.put("21","CEI_MPAT"); 
			ps.put("22","CEI_ICPR"); 
			ps.put("23","CEI_TCOMU");
			ps.put("24","EIT_CTC"); 
			ps.put("25","CEI_DCOMU"); 
			ps.put("26","CEI_NCOM"); 
			ps.put("27","EIT_IREC"); 
			ps.put("28","EIT_NSRE_REC");
			ps.put("29","EIT_MBA");
			ps.put("30","COL_CCGI");
			ps.put("31","COL_CPR");
			ps.put("32","COL_DCCO");
			ps.put("33","COL_NCM"); 
			ps.put("34","COL_NPE"); 
			ps.put("35","COL_PCG"); 
			ps.put("36","COL_SCG");
			ps.put("37","EIT_DCL");
			ps.put("38","CEI_DENR"); 
			ps.put("39","CEI_TOEIT_E"); 
			ps.put("40","CEI_COEIT_E"); 
			ps.put("41","CEI_NORG_E"); 
			ps.put("42","OEIT_TOEIT"); 
			ps.put("43","OEIT_COEIT");
			ps.put("44","OEIT_DIV"); 
			ps.put("45","EIT_MALT"); 
			ps.put("46","CEI_OBS_OEIT"); 
			ps.put("47","CEI_OBS_ICAM"); 
			ps.put("48","CEI_DREN"); 
			ps.put("49","EIT_NSRE"); 
			ps.put("50","CEI_NIA"); 
			ps.put("51","CEI_NSRE"); 
			ps.put("52","EIT_NDA");        
			ps.put("53","CEI_TOEIT_RCA"); 
			ps.put("54","CEI_COEIT_RCA"); 
			ps.put("55","CEI_DIV_RCA"); 
			ps.put("56","CUS"); 
			ps.put("57","CEI_TREA"); 
			ps.put("58","CEI_CMRM"); 
			ps.put("59","CEI_NCB"); 
			ps.put("60","CEI_NCOP_C"); 
			ps.put("61","CEI_NCOP_E"); 
			ps.put("62","CEI_NPCO_CIU"); 
			ps.put("63","CEI_NPCO_COL");
			ps.put("64","CEI_DDOM_CIU");
			ps.put("65","CEI_DDADM");
			ps.put("66","CEI_NCOM_CAL"); 
			ps.put("67","sac_csad");
			ps.put("68","sae_csad");
			ps.put("69","sae_cmsa");
			ps.put("70","diesAcumR");
			ps.put("71","GCAC");
			ps.put("72","bp");
			ps.put("73","rollback");
			ps.put("74","alerta");
			ps.put("75","codret");
			ps.put("76","jcodrest");
			ps.put("80","campObligatori");

			String sql = "";

			// A throwaway record with only the episode and communiqué date is enough for
			// isAplicaNouDecret to choose the procedure package.
			Atsictbcei atsictbcei = new Atsictbcei();
			atsictbcei.setStreit_nsre(cambiar_null(cei_.getStreit_nsre()));
			atsictbcei.setStrcei_dcomu(cambiar_null(cei_.getStrcei_dcomu()));

			boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, atsictbcei);

			// Writes trace rows to the GPVTBLOG table through Utils, on the same connection as the
			// validation.
			Utils.insertGPVTBLOG (conn, "JCP - EPISODI - " + cei_.getStreit_nsre());

			// Both branches use the same 81-placeholder signature; only the package differs, so
			// the pe and ps tables serve either one.
			if (!aplicaNouDecret){
				Utils.insertGPVTBLOG (conn, "JCP - REGISTRAR IT ------> ANTIC");
				sql = "sicpk022.J_validar_comunicat_v01(?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?)";
			}else{
				Utils.insertGPVTBLOG (conn, "JCP - REGISTRAR IT ------> NOU");
				sql = "sicpk029.J_validar_comunicat_v01(?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?,?,?,?,?,?,?,?,?,?," +
						"?)";

			}
			CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			pr = Crida.executaCrida(conn);

			StringBuffer strBuf = new StringBuffer();
			// Builds an "n) label ->value" line for positions 1 to 80 for the log; position 81 is
			// left out.
			for (int i=1; i<81; i++) {
				strBuf.append(i + ") "  + ps.get(String.valueOf(i)) + " ->" + pr.get(String.valueOf(i)) + "\n");
			}

			// Inputs and outputs are written to SICTBLOG and the info log only for types "A" and
			// "B"; other types are validated without this trace.
			if("A".equals(cei_.getStrcei_tcomu()) || "B".equals(cei_.getStrcei_tcomu())) {
				Utils.insertSICTBLOG(conn, "GARTERIA_EPI_"+cei_.getStreit_nsre(), ", validar_comunicat pe: " + pe);  
				icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE ENTRADA AL PROCEDIMIENTO VALIDAR COMUNICAT : " + pe);
				Utils.insertSICTBLOG(conn, "GARTERIA_EPI_"+cei_.getStreit_nsre(), ", validar_comunicat ps: " + strBuf.toString());  
				icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE SALIDA AL PROCEDIMIENTO VALIDA COMUNICAT :\n" + ps);
			}

			// Validació sense errors ni alertes: es guarda el NIC a l'RCA
			if(	"null".equals(pr.get("76") )
					&& "0".equals(pr.get("74") )
					&& "0".equals(pr.get("75") ) ) {
				// The test compares strings: position 76 must hold the text "null" and positions
				// 74 and 75 the text "0". A Java null at 76 therefore does not count as success.
				String nic = cei_.getStrrci_nic();
				String coeit = cei_.getStroeit_coeit();
				ActualitzaCiutadaMgr acm = new ActualitzaCiutadaMgr();
				acm.guardarNicRca(conn, nic, coeit);
			}

		} // fin try
		catch(Exception sql) {
			icamLog.error("[ComunicatIT.validarComunucadoPL] Error Exception" + sql.getMessage(),sql);
			// Every failure, including the NIC save, becomes an unchecked RuntimeException that
			// wraps the original exception.
			throw new RuntimeException(sql);
		} // fin catch
		icamLog.debug("[ComunicatIT.validarComunucadoPL] fi");
		return pr;
	} // cierre validarComunucadoPL(Connection conn, HashMap datosentrada, Atsictbcei cei_)


  
 /**
  * Valida el comunicat cridant el procediment SICPK031_DECRET.validar_comunicats
  * 
  * @param conn
  * @param datosentrada
  * @param cei_
  * @return resultat de la crida al procediment
  */
  public Hashtable validarComunicatPL(Connection conn, HashMap datosentrada, Atsictbcei cei_) {

    // parametros de entrada
    Hashtable pe = new Hashtable();
    // parametros de salida
    Hashtable ps = new Hashtable();
    // resultado
    Hashtable pr = new Hashtable();
    // Runs SICPK031_DECRET.validar_comunicats with eight object-type structs built from cei_ and
    // datosentrada. On a clean result it stores the NIC and organisation code, and it returns the
    // procedure's output table.
    Atsictbcto atsictbcto = cei_.getAtsictbcto();
  
    String alerta = "";
    String codi_error = "";
    String desc_error = "";
    try {

      //descriptor
      StructDescriptor descriptorDADES_CIUTADA = StructDescriptor.createDescriptor("T_DADES_CIUTADA", conn);
      StructDescriptor descriptorDADES_ADRESA = StructDescriptor.createDescriptor("T_DADES_ADRESA", conn);
      StructDescriptor descriptorDADES_USUARI = StructDescriptor.createDescriptor("T_DADES_USUARI", conn);
      StructDescriptor descriptorDADES_EPISODI = StructDescriptor.createDescriptor("T_DADES_EPISODI", conn);
      StructDescriptor descriptorDADES_COMUNICAT = StructDescriptor.createDescriptor("T_DADES_COMUNICAT", conn);
      StructDescriptor descriptorDADES_ATENCIO_PRIMARIA = StructDescriptor.createDescriptor("T_DADES_ATENCIO_PRIMARIA", conn);
      StructDescriptor descriptorDADES_LABORALS = StructDescriptor.createDescriptor("T_DADES_LABORALS", conn);
      StructDescriptor descriptorDADES_CTO = StructDescriptor.createDescriptor("T_DADES_CTO", conn);
      
      //SE CREA ARRAY DE OBJECTES
      Object[] arrayDadesCiutada = new Object[descriptorDADES_CIUTADA.getLength()]; 
      Object[] arrayDadesAdresa = new Object[descriptorDADES_ADRESA.getLength()];
      Object[] arrayDadesUsuari = new Object[descriptorDADES_USUARI.getLength()];
      Object[] arrayDadesEpisodi = new Object[descriptorDADES_EPISODI.getLength()];
      Object[] arrayDadesComunicat = new Object[descriptorDADES_COMUNICAT.getLength()];
      Object[] arrayDadesAtencioPrimaria = new Object[descriptorDADES_ATENCIO_PRIMARIA.getLength()];
      Object[] arrayDadesLaborals = new Object[descriptorDADES_LABORALS.getLength()];
      Object[] arrayDadesCTO = new Object[descriptorDADES_CTO.getLength()];
      
      //SE CREA VARIABLE DE APOYO
      int j = 0;

      /* SE CARGA EL STRUCT DADES_CIUTADA */
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrrci_nic());
      // Each array must follow the attribute order of its database type; moving a line shifts
      // every later attribute and sends values into the wrong fields.
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_nass());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_nia());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_cip());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_tdi());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_ndid());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_ddadm());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_npe_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_pcg_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_scg_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_npco_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_ddom_ciu());
      arrayDadesCiutada[j++] = cambiar_null_PL(cei_.getStrcei_nte_ciu());
      
      /* SE CARGA EL STRUCT DADES_ADRESA */
      j=0;
      // Address attributes come only from cei_ fields, cleaned with cambiar_null_PL so empty texts
      // reach the database as null.
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_tvi_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nvi_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_clo_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpr_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cdp_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nvia_f_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nvia_i_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_ibis_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_nqu_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cbl_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpor_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_ces_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpis_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_cpo_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_dlo_ciu());
      arrayDadesAdresa[j++] = cambiar_null_PL(cei_.getStrcei_dpro_ciu());
      
      /* SE CARGA EL STRUCT DADES_USUARI */
      j=0;
      // The user struct takes the CTCM code from cei_ and the user from the "USUARIOGSA" entry of
      // datosentrada.
      arrayDadesUsuari[j++] = cambiar_null_PL(cei_.getStrcei_ctcm());
      arrayDadesUsuari[j++] = cambiar_null_PL((String)datosentrada.get("USUARIOGSA"));
      
      /* SE CARGA EL STRUCT DADES_EPISODI */
      j=0;
      // Episode values are cast to String; a non-String entry throws ClassCastException, which
      // surfaces as the RuntimeException below.
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_CTC"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE_REC"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("SAE_CMSA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_MBA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_MALT"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DCL"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DBA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NDA"));
      arrayDadesEpisodi[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DAL"));
      
      /* SE CARGA EL STRUCT DADES_COMUNICAT_ */
      j=0;
      // The episode key comes from datosentrada while the communiqué key comes from cei_, so the
      // two sources must describe the same episode.
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE"));
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_nsre());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_nsre_ap());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrdgn_div());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_trea());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStroeit_toeit());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStroeit_coeit());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStroeit_div());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_tmp());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_tcomu());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_nddp());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_pdi());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_obs_icam());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_obs_oeit());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_eit_nda());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ndar());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncom_cal());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncom());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_mpat());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_lcfu());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_icpr());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_dren());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_denr());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_dcomu());
      //OBLIGATORI AMB UN VALOR PER DEFECTE
      arrayDadesComunicat[j++] = (cei_.getStrcei_tcd() == null) ? "2" : 
                                 ( (cambiar_null(cei_.getStrcei_tcd()).equals("")) ? "2" : cei_.getStrcei_tcd()) ;
      // The slot before this one sends CEI_TCD, replaced by "2" when it is null, empty or the text
      // "null"; example: "" gives "2".
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrdgn_cdi());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_dad());
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("EIT_DCL"));
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_cmrm());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_cmcc());
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("DGN_CDI_B"));
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("CEI_DAD_B"));
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("DGN_DIV_B"));
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("EIT_IREC"));
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncop_c());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncop_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_ncb());
      
      // emisores de comunicados
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_toeit_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_coeit_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_div_e());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_norg_e());
      
      //de la entidad RCA
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_toeit_rca());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_coeit_rca());
      arrayDadesComunicat[j++] = cambiar_null_PL(cei_.getStrcei_div_rca());
      
      // SAC_CSAD_C is taken from datosentrada rather than from the record.
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("SAC_CSAD_C"));
      
      //GCAC
      arrayDadesComunicat[j++] = cambiar_null_PL((String)datosentrada.get("GCAC"));
      // The three CTO slots are null when cei_ has no CTO, instead of the "" used by
      // validarComunucadoPL.
      arrayDadesComunicat[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_dpp());
      arrayDadesComunicat[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_mfa());
      arrayDadesComunicat[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_mfd());
      
      /* SE CARGA EL STRUCT DADES_ATENCIO_PRIMARIA */
      j=0;
      // Primary-care attributes reuse the organisation type and code from cei_; slot 6 is sent as
      // null.
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStroeit_toeit());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStroeit_coeit());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_ccgi());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_cpr());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_dcco());
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(cei_.getStrcol_ncm());
      arrayDadesAtencioPrimaria[j++] = null;
      String nom_col = cambiar_null_PL((String)datosentrada.get("COL_NPE"));
      String pcg_col = cambiar_null_PL((String)datosentrada.get("COL_PCG"));
      String scg_col = cambiar_null_PL((String)datosentrada.get("COL_SCG"));
      //cargamos el nombre del colegiado
      arrayDadesAtencioPrimaria[j++] = nom_col;
      arrayDadesAtencioPrimaria[j++] = pcg_col;
      arrayDadesAtencioPrimaria[j++] = scg_col;
      String nom_ate = "";
      if ("".equals(scg_col)) {
        nom_ate = pcg_col + ", " + nom_col; 
      } else {
        nom_ate = pcg_col + " " + scg_col + ", " + nom_col;
      }
      // The last primary-care slot receives the composed practitioner name.
      arrayDadesAtencioPrimaria[j++] = cambiar_null_PL(nom_ate);
      
      /* SE CARGA EL STRUCT DADES_LABORALS */
      j=0;
      // Labour data comes only from datosentrada entries.
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_CSL"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_CRAA"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("EMP_NEM"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SIC_CNO"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_DLTR"));
      arrayDadesLaborals[j++] = cambiar_null_PL((String)datosentrada.get("SLC_TEPA"));
      
      /* SE CARGA EL STRUCT DADES_CTO */
      j=0;
      // Slots 10 and 21 of the CTO struct are sent as null; the other CTO slots are null when no
      // CTO is attached.
      arrayDadesCTO[j++] = cambiar_null_PL((String)datosentrada.get("EIT_NSRE"));
      arrayDadesCTO[j++] = cambiar_null_PL(cei_.getStrcei_nsre());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tdi());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_cdi());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_gno1_gol());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_gno2_gol());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_gno3_gol());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_col());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_ndo());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_dpv());
      arrayDadesCTO[j++] = null;
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_cat());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_res());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tac());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tas());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_idc());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_dfp());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_pcl());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_cmp());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_jit());
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_idcom());
      arrayDadesCTO[j++] = null;
      arrayDadesCTO[j++] = (atsictbcto == null) ? null : cambiar_null_PL(atsictbcto.get_cto_tpr());

      // struct de entrada
      icamLog.debug("[ComunicatIT.validarComunucadoPL] inici");
      // No key 7 in pe: the error struct at position 7 is output only, and the user struct at 3 is
      // input only because ps omits it.
      pe.put("1", new STRUCT(descriptorDADES_COMUNICAT, conn, arrayDadesComunicat));
      pe.put("2", new STRUCT(descriptorDADES_EPISODI, conn, arrayDadesEpisodi));
      pe.put("3", new STRUCT(descriptorDADES_USUARI, conn, arrayDadesUsuari));
      pe.put("4", new STRUCT(descriptorDADES_CIUTADA, conn, arrayDadesCiutada));
      pe.put("5", new STRUCT(descriptorDADES_ADRESA, conn, arrayDadesAdresa));
      pe.put("6", new STRUCT(descriptorDADES_ATENCIO_PRIMARIA, conn, arrayDadesAtencioPrimaria));
      pe.put("8", new STRUCT(descriptorDADES_LABORALS, conn, arrayDadesLaborals));
      pe.put("9", new STRUCT(descriptorDADES_CTO, conn, arrayDadesCTO));
      //SE CREAN LOS STRUCTS DE SALIDA
      ps.put("1", "STRUCT_T_DADES_COMUNICAT");
      ps.put("2", "STRUCT_T_DADES_EPISODI");
      ps.put("4", "STRUCT_T_DADES_CIUTADA");
      ps.put("5", "STRUCT_T_DADES_ADRESA");
      ps.put("6", "STRUCT_T_DADES_ATENCIO_PRIMARIA");
      ps.put("7", "STRUCT_T_RETORN_ERROR");
      ps.put("8", "STRUCT_T_DADES_LABORALS");
      ps.put("9", "STRUCT_T_DADES_CTO");


      /* COLOCAR DADES PER DEBUGAR */
      Utils.insertGPVTBLOG(conn,"JCP - REGISTRAR IT");      
      // Nine placeholders match positions 1 to 9 of pe and ps.
      String sql = "SICPK031_DECRET.validar_comunicats(?,?,?,?,?,?,?,?,?)";
      // llama al procedimiento validar_comunicats
      CridaServeis Crida  = new CridaServeis(sql,pe,ps,"P");
      pr = Crida.executaCrida(conn);

      StringBuffer strBuf = new StringBuffer();
      // The trace loop covers only position 1, the returned communiqué struct.
      for (int i = 1; i < 2; i++) {
        strBuf.append(i + ") " + ps.get(String.valueOf(i)) + " ->" + pr.get(String.valueOf(i)) + "\n");
      }

      if ("A".equals(cei_.getStrcei_tcomu()) || "B".equals(cei_.getStrcei_tcomu())){
        Utils.insertSICTBLOG(conn,"GARTERIA_EPI_" + cei_.getStreit_nsre(),", validar_comunicat pe: " + pe);
        icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE ENTRADA AL PROCEDIMIENTO VALIDAR COMUNICAT : " + pe);
        Utils.insertSICTBLOG(conn,"GARTERIA_EPI_" + cei_.getStreit_nsre(),", validar_comunicat ps: " + strBuf.toString());
        icamLog.info("[ComunicatIT.validarComunucadoPL] VALORES DE SALIDA AL PROCEDIMIENTO VALIDA COMUNICAT :\n" + ps);
      }

      // se leen los valores de la estructura de retorno de error
      STRUCT struct = (STRUCT)pr.get("7");
      // The error struct exposes attribute 1 as the alert, 3 as the code and 4 as the description,
      // each normalised with Utils.Nvl.
      Object[] atributosError = struct.getAttributes();
      desc_error = Utils.Nvl((String)atributosError[4]);
      codi_error = Utils.Nvl((String)atributosError[3]);
      alerta = Utils.Nvl((String)atributosError[1]);

      //En caso de que el registre se realice correctament se procede a
      //guardar el nic y el coeit de la CA
      if ("".equals(desc_error) && "".equals(alerta) && "".equals(codi_error)) {
        String nic = cei_.getStrrci_nic();
        String coeit = cei_.getStroeit_coeit();
        ActualitzaCiutadaMgr acm = new ActualitzaCiutadaMgr();
        acm.guardarNicRca(conn, nic, coeit);
      }

    } catch (Exception sql) {
      // Any failure, including struct building or the NIC save, is wrapped in a RuntimeException.
      icamLog.error("[ComunicatIT.validarComunucadoPL] Error Exception" + sql.getMessage(),sql);
      throw new RuntimeException(sql);
    }
    icamLog.debug("[ComunicatIT.validarComunucadoPL] fi");
    return pr;
  }
    
    
    
    /**
     * Runs J_obtenirStringAvisos_v01 with seven inputs and returns outputs 8 to 10 in the result
     * table, or null when anything fails.
     */
    public Hashtable getObservacions(String peticio,String ident_ciu,String p_data_ref,String p_long_string,String eit_nsre,String cei_nsre,String p_num_exp) throws SQLException{
        icamLog.debug("[ComunicatIT.getObservacions] inici");
    	Hashtable pr=new Hashtable();
        Hashtable ps=new Hashtable();
        Hashtable pe = new Hashtable();
        
        try{
            // Input keys are the 1-based positions of the ten placeholders.
            pe.put("1", peticio);
            pe.put("2", ident_ciu);
            pe.put("3", p_data_ref);
            pe.put("4", p_long_string);
            pe.put("5", eit_nsre);
            pe.put("6", cei_nsre);
            pe.put("7", p_num_exp);
            // Output positions get empty labels; only their keys matter for reading the results.
            ps.put("8", "");
            ps.put("9", "");
            ps.put("10", "");
                
            String sql="";
            sql= "SICPK029.J_obtenirStringAvisos_v01(?,?,?,?,?,?,?,?,?,?)"; 

            CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
            java.sql.Connection conn = ConnectionDispenserThread.getConnection();
            pr= Crida.executaCrida(conn);
              
        }catch(Exception sql1){
        	// Despite the declared SQLException, every failure is caught and signalled by a null
        	// return.
        	pr=null;
            icamLog.error("[ComunicatIT.getObservacions] Error Exception " + "COMUNICADOS GETOBSERVACIONES " + sql1.getMessage(),sql1);
            
        }
        icamLog.debug("[ComunicatIT.getObservacions] fi");
        return pr;

    }
    
     
    /* Obtindrem todas las filas de la tabla SICTBSIC
     * siguiendo el criterio del EIT_NSRE y el CEI_NSRE*/
    public Vector getSingularitatImpres() throws SQLException, Exception
    {
        icamLog.debug("[ComunicatIT.getSingularitatImpres] inici");
        // A key-only SICTBSIC filter built from the held communiqué; cei must be non-null.
        Atsictbsic sic1 = new Atsictbsic();
        sic1.setStrcei_nsre(cei.getStrcei_nsre());
        sic1.setStreit_nsre(cei.getStreit_nsre());
        
        SingularitatImpres si = new SingularitatImpres(sic1);
        try
        {	
            // The "fi" line is logged before ObtenerSingularitat runs, so it appears even when the
            // query then fails.
            icamLog.debug("[ComunicatIT.getSingularitatImpres] fi");
            return si.ObtenerSingularitat();
	} 
	catch (SQLException e) 
	{
            icamLog.error("[ComunicatIT.getSingularitatImpres] Error SQLException " + e.getMessage(), e);
            throw e;
	}
   }
    
    
    /* Obtener el Colegiado asociado al identificador del comunicado-*/
    public Colegiat getColegiat() throws Exception 
    {
        icamLog.debug("[ComunicatIT.getColegiat] inici");
        Atstrtbcol atCol = new Atstrtbcol();
        try 
        {
            // toString() on each field throws when that field is null; the catch then reports the
            // partly filled atCol.
            atCol.setStrcol_ccgi(cei.getStrcol_ccgi().toString());
            atCol.setStrcol_cpr(cei.getStrcol_cpr().toString());
            atCol.setStrcol_dcco(cei.getStrcol_dcco().toString());
            atCol.setStrcol_ncm(cei.getStrcol_ncm().toString());
            Colegiat col = new Colegiat(atCol);
            // col.validar() runs before the object is returned, and its exceptions are reported as
            // a colegiat lookup error.
            col.validar();
            icamLog.debug("[ComunicatIT.getColegiat] fi");
            return col;
        }catch(Exception ex)
        {
            icamLog.error("[ComunicatIT.getColegiat] Error Exception " + ex.getMessage(), ex);
            throw new Exception("Error recuperando el colegiado " + atCol);
        }
    
    }
    
    
    /**
     * Metodo que siempre devuelve 0
     * @return
     * @throws Exception 
     */
    public int verificarAbiertos() throws Exception
    {
        return 0;
    }
    
    /**
     * Metodo que se invoca para recuperar los comunicados con la situacion administrativa indicada
     * @param SituacioADM
     * @return
     * @throws Exception 
     */
    public Vector CercarComunicat(String SituacioADM) throws Exception 
    {
        // Lists communiqués whose CEI_CSAD equals SituacioADM, filtered by the held episode and
        // type like cercarComunicats but without any scope join; obtenerAnulados and
        // obtenerAbiertos call it with "A" and "V".
        icamLog.debug("[ComunicatIT.CercarComunicat] inici");
        // Counts placeholder positions; CridaSelect receives the values under the string keys "1",
        // "2", "3" in placeholder order.
        int parametres = 1;
        Hashtable ht=null;
        Vector vect=new Vector();
	String strSQL = "SELECT cei.EIT_NSRE EIT_NSRE, cei.CEI_NSRE CEI_NSRE, OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, OEIT_TOEIT,to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV, OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, " +
                        "CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, " +
                        "CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, " +
                        "CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, " +
                        "CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL," +
                        " CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD , CEI_TCD,  cei.CEI_NSRE_AP CEI_NSRE_AP " + 
                        " FROM SICTBCEI cei " +
                        " WHERE 1 = 1 " +
                        " and cei.cei_csad =? ";
                       
                
        Hashtable paramEntrada = new Hashtable();
        paramEntrada.put(Integer.toString(parametres),SituacioADM);
        parametres++;
                       
	// The situation value always takes position 1, so the episode becomes 2 and the type becomes 2
	// or 3 depending on whether an episode is set.
	if (cei.getStreit_nsre() != null) 
	{
            strSQL = strSQL + " AND cei.EIT_NSRE =? ";
            paramEntrada.put(Integer.toString(parametres), cei.getStreit_nsre());
            parametres++;  
	}
        if (cei.getStrcei_tcomu()!=null && !cei.getStrcei_tcomu().equals( "")) 
   	{
            strSQL += " AND CEI_TCOMU =?";
            paramEntrada.put(Integer.toString(parametres), cei.getStrcei_tcomu());
            parametres++;
   	}
        
        strSQL += " ORDER BY CEI_DCOMU DESC";
	try
	{			
            Connection conn = ConnectionDispenserThread.getConnection();
            // CridaSelect returns one Hashtable per row, keyed by column name or alias.
            List alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);	
            Iterator recorre=alist.iterator();
            while (recorre.hasNext())
	    {
                ht=(Hashtable)recorre.next();
                Atsictbcei ceiAux=new Atsictbcei();
                // Every value is read with toString(), so a column key missing from the row map
                // throws NullPointerException, which the SQLException catch below does not handle.
                ceiAux.setStravc_nsre(ht.get("AVC_NSRE").toString());
                ceiAux.setStrcei_cbl_ciu(ht.get("CEI_CBL_CIU").toString());
                ceiAux.setStrcei_cdp_ciu(ht.get("CEI_CDP_CIU").toString());
                ceiAux.setStrcei_ces_ciu(ht.get("CEI_CES_CIU").toString());
                ceiAux.setStrcei_cip(ht.get("CEI_CIP").toString());
                ceiAux.setStrcei_clo_ciu(ht.get("CEI_CLO_CIU").toString());
                ceiAux.setStrcei_cmcc(ht.get("CEI_CMCC").toString());
                ceiAux.setStrcei_coeit_e(ht.get("CEI_COEIT_E").toString());
                ceiAux.setStrcei_cpis_ciu(ht.get("CEI_CPIS_CIU").toString());
                ceiAux.setStrcei_cpo_ciu(ht.get("CEI_CPO_CIU").toString());
                ceiAux.setStrcei_cpor_ciu(ht.get("CEI_CPOR_CIU").toString());
                ceiAux.setStrcei_cpr_ciu(ht.get("CEI_CPR_CIU").toString());
                ceiAux.setStrcei_dad(ht.get("CEI_DAD").toString());
                ceiAux.setStrcei_dcomu(ht.get("CEI_DCOMU").toString());
                ceiAux.setStrcei_ddadm(ht.get("CEI_DDADM").toString());
                ceiAux.setStrcei_ddom_ciu(ht.get("CEI_DDOM_CIU").toString());
                ceiAux.setStrcei_denr(ht.get("CEI_DENR").toString());
                ceiAux.setStrcei_dlo_ciu(ht.get("CEI_DLO_CIU").toString());
                ceiAux.setStrcei_dpro_ciu(ht.get("CEI_DPRO_CIU").toString());
                ceiAux.setStrcei_dren(ht.get("CEI_DREN").toString());
                ceiAux.setStrcei_ibis_ciu(ht.get("CEI_IBIS_CIU").toString());
                ceiAux.setStrcei_icpr(ht.get("CEI_ICPR").toString());
                ceiAux.setStrcei_lcfu(ht.get("CEI_LCFU").toString());
                ceiAux.setStrcei_mpat(ht.get("CEI_MPAT").toString());
                ceiAux.setStrcei_nass(ht.get("CEI_NASS").toString());
                ceiAux.setStrcei_ncb(ht.get("CEI_NCB").toString());
                ceiAux.setStrcei_ncom(ht.get("CEI_NCOM").toString());
                ceiAux.setStrcei_ncom_cal(ht.get("CEI_NCOM_CAL").toString());
                ceiAux.setStrcei_ncop_c(ht.get("CEI_NCOP_C").toString());
                ceiAux.setStrcei_ncop_e(ht.get("CEI_NCOP_E").toString());
                ceiAux.setStrcei_nddp(ht.get("CEI_NDDP").toString());
                ceiAux.setStrcei_ndid(ht.get("CEI_NDID").toString());
                ceiAux.setStrcei_nia(ht.get("CEI_NIA").toString());
                ceiAux.setStrcei_nmdp(ht.get("CEI_NMDP").toString());
                ceiAux.setStrcei_norg_e(ht.get("CEI_NORG_E").toString());
                ceiAux.setStrcei_npco_ciu(ht.get("CEI_NPCO_CIU").toString());
                ceiAux.setStrcei_npco_col(ht.get("CEI_NPCO_COL").toString());
                ceiAux.setStrcei_npe_ciu(ht.get("CEI_NPE_CIU").toString());
                ceiAux.setStrcei_nqu_ciu(ht.get("CEI_NQU_CIU").toString());
                ceiAux.setStrcei_nsre(ht.get("CEI_NSRE").toString());
                ceiAux.setStrcei_nsre_ap(ht.get("CEI_NSRE_AP").toString());
                ceiAux.setStrcei_nte_ciu(ht.get("CEI_NTE_CIU").toString());
                ceiAux.setStrcei_nvi_ciu(ht.get("CEI_NVI_CIU").toString());
                ceiAux.setStrcei_nvia_f_ciu(ht.get("CEI_NVIA_F_CIU").toString());
                ceiAux.setStrcei_nvia_i_ciu(ht.get("CEI_NVIA_I_CIU").toString());
                ceiAux.setStrcei_obs_icam(ht.get("CEI_OBS_ICAM").toString());
                ceiAux.setStrcei_obs_oeit(ht.get("CEI_OBS_OEIT").toString());
                ceiAux.setStrcei_pcg_ciu(ht.get("CEI_PCG_CIU").toString());
                ceiAux.setStrcei_pdi(ht.get("CEI_PDI").toString());
                ceiAux.setStrcei_rfd(ht.get("CEI_RFD").toString());
                ceiAux.setStrcei_rid(ht.get("CEI_RID").toString());
                ceiAux.setStrcei_scg_ciu(ht.get("CEI_SCG_CIU").toString());
                ceiAux.setStrcei_tcomu(ht.get("CEI_TCOMU").toString());
                ceiAux.setStrcei_tdi(ht.get("CEI_TDI").toString());
                ceiAux.setStrcei_tmp(ht.get("CEI_TMP").toString());
                ceiAux.setStrcei_toeit_e(ht.get("CEI_TOEIT_E").toString());
                ceiAux.setStrcei_trea(ht.get("CEI_TREA").toString());
                ceiAux.setStrcei_tvi_ciu(ht.get("CEI_TVI_CIU").toString());
                ceiAux.setStrcol_ccgi(ht.get("COL_CCGI").toString());
                ceiAux.setStrcol_cpr(ht.get("COL_CPR").toString());
                ceiAux.setStrcol_dcco(ht.get("COL_DCCO").toString());
                ceiAux.setStrcol_ncm(ht.get("COL_NCM").toString());
                ceiAux.setStrdgn_cdi(ht.get("DGN_CDI").toString());
                ceiAux.setStrdgn_div(ht.get("DGN_DIV").toString());
                ceiAux.setStreit_nsre(ht.get("EIT_NSRE").toString());
                ceiAux.setStrnot_dem(ht.get("NOT_DEM").toString());
                ceiAux.setStroeit_coeit(ht.get("OEIT_COEIT").toString());
                ceiAux.setStroeit_div(ht.get("OEIT_DIV").toString());
                ceiAux.setStroeit_toeit(ht.get("OEIT_TOEIT").toString());
                ceiAux.setStrrci_nic(ht.get("RCI_NIC").toString());
                ceiAux.setStrtav_nsre(ht.get("TAV_NSRE").toString());
                ceiAux.setStrcei_tcd(ht.get("CEI_TCD").toString());

                // Each row is wrapped in a new ComunicatIT, which repeats the MetaTaulas reads.
                vect.add(new ComunicatIT(ceiAux));
		
            }
        }
        catch(SQLException ex)
        {
            // Only SQLException is mapped, to an exception carrying the SQL text; the database
            // message appears only in the log.
            icamLog.error("[ComunicatIT.CercarComunicat] Error query strSQL " + strSQL);
            icamLog.error("[ComunicatIT.CercarComunicat] Error SQLException " + ex.getMessage(), ex);
            throw new Exception("Error Comunicat cercarCOmunicat(v) - " + strSQL);
        }
        icamLog.debug("[ComunicatIT.CercarComunicat] fi");
        
        return vect ;
     }



	/**
	 * Cerca els comunicats donat un estat administratiu
	 */


	public  Vector cercarComunicat(String SituacioADM)throws Exception{
		// Gives the same result as CercarComunicat for the same argument: same SQL, binding order
		// and mapping.
		icamLog.debug("[ComunicatIT.CercarComunicat] inici");
		int parametres=1;
		Hashtable ht = null;
		java.util.Iterator recorre;
		java.util.List alist;
		Vector vect = new Vector();
		String strSQL = "SELECT cei.EIT_NSRE EIT_NSRE, cei.CEI_NSRE CEI_NSRE, OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, OEIT_TOEIT,"+
			"to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV, OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, "+
			"CEI_DREN, CEI_OBS_OEIT, CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, "+
			"CEI_SCG_CIU, CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, "+
			"CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, "+
			"CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD , CEI_TCD,  cei.CEI_NSRE_AP CEI_NSRE_AP "+
			" FROM SICTBCEI cei "+
			" WHERE 1 = 1 "+
			" and cei.cei_csad =? ";
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put(java.lang.Integer.toString(parametres),SituacioADM);
		parametres++;

		// The type test also treats an empty string as absent, as in the other list methods.
		if(cei.getStreit_nsre() != null){
			strSQL += " AND cei.EIT_NSRE =? ";	
			paramEntrada.put(java.lang.Integer.toString(parametres),cei.getStreit_nsre());
			parametres++;
		}
		if(cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("")){
			strSQL += " AND CEI_TCOMU =?";
			paramEntrada.put(java.lang.Integer.toString(parametres),cei.getStrcei_tcomu());
			parametres++;
		}
		strSQL+=" ORDER BY CEI_DCOMU DESC";

		try {
			java.sql.Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);
			recorre = alist.iterator();
			while (recorre.hasNext()) {				
				ht = (Hashtable)recorre.next();				
				Atsictbcei ceiAux = new Atsictbcei();
				ceiAux.setStravc_nsre(ht.get("AVC_NSRE").toString());
				ceiAux.setStrcei_cbl_ciu(ht.get("CEI_CBL_CIU").toString());
				ceiAux.setStrcei_cdp_ciu(ht.get("CEI_CDP_CIU").toString());
				ceiAux.setStrcei_ces_ciu(ht.get("CEI_CES_CIU").toString());
				ceiAux.setStrcei_cip(ht.get("CEI_CIP").toString());
				ceiAux.setStrcei_clo_ciu(ht.get("CEI_CLO_CIU").toString());
				ceiAux.setStrcei_cmcc(ht.get("CEI_CMCC").toString());
				ceiAux.setStrcei_coeit_e(ht.get("CEI_COEIT_E").toString());
				ceiAux.setStrcei_cpis_ciu(ht.get("CEI_CPIS_CIU").toString());
				ceiAux.setStrcei_cpo_ciu(ht.get("CEI_CPO_CIU").toString());
				ceiAux.setStrcei_cpor_ciu(ht.get("CEI_CPOR_CIU").toString());
				ceiAux.setStrcei_cpr_ciu(ht.get("CEI_CPR_CIU").toString());
				ceiAux.setStrcei_dad(ht.get("CEI_DAD").toString());
				ceiAux.setStrcei_dcomu(ht.get("CEI_DCOMU").toString());
				ceiAux.setStrcei_ddadm(ht.get("CEI_DDADM").toString());
				ceiAux.setStrcei_ddom_ciu(ht.get("CEI_DDOM_CIU").toString());
				ceiAux.setStrcei_denr(ht.get("CEI_DENR").toString());
				ceiAux.setStrcei_dlo_ciu(ht.get("CEI_DLO_CIU").toString());
				ceiAux.setStrcei_dpro_ciu(ht.get("CEI_DPRO_CIU").toString());
				ceiAux.setStrcei_dren(ht.get("CEI_DREN").toString());
				ceiAux.setStrcei_ibis_ciu(ht.get("CEI_IBIS_CIU").toString());
				ceiAux.setStrcei_icpr(ht.get("CEI_ICPR").toString());
				ceiAux.setStrcei_lcfu(ht.get("CEI_LCFU").toString());
				ceiAux.setStrcei_mpat(ht.get("CEI_MPAT").toString());
				ceiAux.setStrcei_nass(ht.get("CEI_NASS").toString());
				ceiAux.setStrcei_ncb(ht.get("CEI_NCB").toString());
				ceiAux.setStrcei_ncom(ht.get("CEI_NCOM").toString());
				ceiAux.setStrcei_ncom_cal(ht.get("CEI_NCOM_CAL").toString());
				ceiAux.setStrcei_ncop_c(ht.get("CEI_NCOP_C").toString());
				ceiAux.setStrcei_ncop_e(ht.get("CEI_NCOP_E").toString());
				ceiAux.setStrcei_nddp(ht.get("CEI_NDDP").toString());
				ceiAux.setStrcei_ndid(ht.get("CEI_NDID").toString());
				ceiAux.setStrcei_nia(ht.get("CEI_NIA").toString());
				ceiAux.setStrcei_nmdp(ht.get("CEI_NMDP").toString());
				ceiAux.setStrcei_norg_e(ht.get("CEI_NORG_E").toString());
				ceiAux.setStrcei_npco_ciu(ht.get("CEI_NPCO_CIU").toString());
				ceiAux.setStrcei_npco_col(ht.get("CEI_NPCO_COL").toString());
				ceiAux.setStrcei_npe_ciu(ht.get("CEI_NPE_CIU").toString());
				ceiAux.setStrcei_nqu_ciu(ht.get("CEI_NQU_CIU").toString());
				ceiAux.setStrcei_nsre(ht.get("CEI_NSRE").toString());				
				ceiAux.setStrcei_nsre_ap(ht.get("CEI_NSRE_AP").toString());
				ceiAux.setStrcei_nte_ciu(ht.get("CEI_NTE_CIU").toString());
				ceiAux.setStrcei_nvi_ciu(ht.get("CEI_NVI_CIU").toString());
				ceiAux.setStrcei_nvia_f_ciu(ht.get("CEI_NVIA_F_CIU").toString());
				ceiAux.setStrcei_nvia_i_ciu(ht.get("CEI_NVIA_I_CIU").toString());
				ceiAux.setStrcei_obs_icam(ht.get("CEI_OBS_ICAM").toString());
				ceiAux.setStrcei_obs_oeit(ht.get("CEI_OBS_OEIT").toString());
				ceiAux.setStrcei_pcg_ciu(ht.get("CEI_PCG_CIU").toString());
				ceiAux.setStrcei_pdi(ht.get("CEI_PDI").toString());
				ceiAux.setStrcei_rfd(ht.get("CEI_RFD").toString());
				ceiAux.setStrcei_rid(ht.get("CEI_RID").toString());
				ceiAux.setStrcei_scg_ciu(ht.get("CEI_SCG_CIU").toString());
				ceiAux.setStrcei_tcomu(ht.get("CEI_TCOMU").toString());
				ceiAux.setStrcei_tdi(ht.get("CEI_TDI").toString());
				ceiAux.setStrcei_tmp(ht.get("CEI_TMP").toString());
				ceiAux.setStrcei_toeit_e(ht.get("CEI_TOEIT_E").toString());
				ceiAux.setStrcei_trea(ht.get("CEI_TREA").toString());
				ceiAux.setStrcei_tvi_ciu(ht.get("CEI_TVI_CIU").toString());
				ceiAux.setStrcol_ccgi(ht.get("COL_CCGI").toString());
				ceiAux.setStrcol_cpr(ht.get("COL_CPR").toString());
				ceiAux.setStrcol_dcco(ht.get("COL_DCCO").toString());
				ceiAux.setStrcol_ncm(ht.get("COL_NCM").toString());
				ceiAux.setStrdgn_cdi(ht.get("DGN_CDI").toString());
				ceiAux.setStrdgn_div(ht.get("DGN_DIV").toString());
				ceiAux.setStreit_nsre(ht.get("EIT_NSRE").toString());
				ceiAux.setStrnot_dem(ht.get("NOT_DEM").toString());
				ceiAux.setStroeit_coeit(ht.get("OEIT_COEIT").toString());
				ceiAux.setStroeit_div(ht.get("OEIT_DIV").toString());
				ceiAux.setStroeit_toeit(ht.get("OEIT_TOEIT").toString());
				ceiAux.setStrrci_nic(ht.get("RCI_NIC").toString());
				ceiAux.setStrtav_nsre(ht.get("TAV_NSRE").toString());
				ceiAux.setStrcei_tcd(ht.get("CEI_TCD").toString());
				vect.add(new ComunicatIT(ceiAux));

			}
		} catch(SQLException ex) {
			icamLog.error("[ComunicatIT.CercarComunicat] Error query strSQL "+strSQL);
			icamLog.error("[ComunicatIT.CercarComunicat] Error SQLException "+ex.getMessage(), ex);
			throw new Exception("Error Comunicat cercarCOmunicat(v) - "+ strSQL);
		}
		icamLog.debug("[ComunicatIT.CercarComunicat] fi");
		return vect;
	}

	/**
	 * Obté el darrer comunicat en situació vàlida de l'expedient actual
	 */
	public  Vector obtenerUltimo()throws Exception{
		// Returns at most one communiqué: the one with the highest CEI_NSRE in the held episode
		// among those having a SICTBSAC row coded 'V'.
		icamLog.debug("[ComunicatIT.ObtenerUltimo] inici");
		Hashtable ht = null;
		java.util.Iterator recorre;
		java.util.List alist;
		Vector vect = new Vector();
		// The inner query keeps the held episode's communiqués that have any SAC row with code
		// 'V', and the outer one picks their highest CEI_NSRE. DGN_DIV is selected unformatted
		// here, and CEI_NSRE_AP is not selected.
		String strSQL = "SELECT EIT_NSRE EIT_NSRE, CEI_NSRE CEI_NSRE, OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, OEIT_TOEIT, DGN_DIV, OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD , CEI_TCD  "+
		"from sictbcei   where (eit_nsre,cei_nsre) "+
		"in ("+
		"  select eit_nsre,max(cei_nsre) "+
		"   from ( select cei.eit_nsre,cei.cei_nsre, max(cei_dcomu), max(cei_dren) "+
		"   from sictbcei cei "+   
		"   where cei.eit_nsre = ?"+	
		"  \t and (cei.eit_nsre,cei.cei_nsre) in (    \t"+
		"     select EIT_NSRE,CEI_NSRE        \t"+
		"   from sictbsac sac \t"+
		"       where "+
		"sac.EIT_NSRE= cei.eit_nsre \t\t\t"+		
		"   and sac.CEI_NSRE= cei.cei_nsre \t \t\t"+
		"   and sac.SAC_CSAD_C = 'V' \t"+
		"   )\t"+
		"group by cei.eit_nsre,cei.cei_nsre)\t"+
		"group by eit_nsre  "+
		") ";	
		try {
			java.sql.Connection conn = ConnectionDispenserThread.getConnection();
			Hashtable paramEntrada = new Hashtable();
			// The only placeholder is the held episode key.
			paramEntrada.put("1",cei.getStreit_nsre());
			alist = CridaSelect.executar(conn,strSQL.toString(),paramEntrada);
			recorre = alist.iterator();
			while (recorre.hasNext()) {				
				ht = (Hashtable)recorre.next();				
				Atsictbcei ceiAux = new Atsictbcei();
				// Nvl receives the result of toString(), so a missing column still throws before
				// Nvl can substitute "".
				ceiAux.setStravc_nsre(Nvl(ht.get("AVC_NSRE").toString()));
				ceiAux.setStrcei_cbl_ciu(Nvl(ht.get("CEI_CBL_CIU").toString()));
				ceiAux.setStrcei_cdp_ciu(Nvl(ht.get("CEI_CDP_CIU").toString()));
				ceiAux.setStrcei_ces_ciu(Nvl(ht.get("CEI_CES_CIU").toString()));
				ceiAux.setStrcei_cip(Nvl(ht.get("CEI_CIP").toString()));
				ceiAux.setStrcei_clo_ciu(Nvl(ht.get("CEI_CLO_CIU").toString()));
				ceiAux.setStrcei_cmcc(Nvl(ht.get("CEI_CMCC").toString()));
				ceiAux.setStrcei_coeit_e(Nvl(ht.get("CEI_COEIT_E").toString()));
				ceiAux.setStrcei_cpis_ciu(Nvl(ht.get("CEI_CPIS_CIU").toString()));
				ceiAux.setStrcei_cpo_ciu(Nvl(ht.get("CEI_CPO_CIU").toString()));
				ceiAux.setStrcei_cpor_ciu(Nvl(ht.get("CEI_CPOR_CIU").toString()));
				ceiAux.setStrcei_cpr_ciu(Nvl(ht.get("CEI_CPR_CIU").toString()));
				ceiAux.setStrcei_dad(Nvl(ht.get("CEI_DAD").toString()));
				ceiAux.setStrcei_dcomu(Nvl(ht.get("CEI_DCOMU").toString()));
				ceiAux.setStrcei_ddadm(Nvl(ht.get("CEI_DDADM").toString()));
				ceiAux.setStrcei_ddom_ciu(Nvl(ht.get("CEI_DDOM_CIU").toString()));
				ceiAux.setStrcei_denr(Nvl(ht.get("CEI_DENR").toString()));
				ceiAux.setStrcei_dlo_ciu(Nvl(ht.get("CEI_DLO_CIU").toString()));
				ceiAux.setStrcei_dpro_ciu(Nvl(ht.get("CEI_DPRO_CIU").toString()));
				ceiAux.setStrcei_dren(Nvl(ht.get("CEI_DREN").toString()));
				ceiAux.setStrcei_ibis_ciu(Nvl(ht.get("CEI_IBIS_CIU").toString()));
				ceiAux.setStrcei_icpr(Nvl(ht.get("CEI_ICPR").toString()));
				ceiAux.setStrcei_lcfu(Nvl(ht.get("CEI_LCFU").toString()));
				ceiAux.setStrcei_mpat(Nvl(ht.get("CEI_MPAT").toString()));
				ceiAux.setStrcei_nass(Nvl(ht.get("CEI_NASS").toString()));
				ceiAux.setStrcei_ncb(Nvl(ht.get("CEI_NCB").toString()));
				ceiAux.setStrcei_ncom(Nvl(ht.get("CEI_NCOM").toString()));
				ceiAux.setStrcei_ncom_cal(Nvl(ht.get("CEI_NCOM_CAL").toString()));
				ceiAux.setStrcei_ncop_c(Nvl(ht.get("CEI_NCOP_C").toString()));
				ceiAux.setStrcei_ncop_e(Nvl(ht.get("CEI_NCOP_E").toString()));
				ceiAux.setStrcei_nddp(Nvl(ht.get("CEI_NDDP").toString()));
				ceiAux.setStrcei_ndid(Nvl(ht.get("CEI_NDID").toString()));
				ceiAux.setStrcei_nia(Nvl(ht.get("CEI_NIA").toString()));
				ceiAux.setStrcei_nmdp(Nvl(ht.get("CEI_NMDP").toString()));
				ceiAux.setStrcei_norg_e(Nvl(ht.get("CEI_NORG_E").toString()));
				ceiAux.setStrcei_npco_ciu(Nvl(ht.get("CEI_NPCO_CIU").toString()));
				ceiAux.setStrcei_npco_col(Nvl(ht.get("CEI_NPCO_COL").toString()));
				ceiAux.setStrcei_npe_ciu(Nvl(ht.get("CEI_NPE_CIU").toString()));
				ceiAux.setStrcei_nqu_ciu(Nvl(ht.get("CEI_NQU_CIU").toString()));
				ceiAux.setStrcei_nsre(Nvl(ht.get("CEI_NSRE").toString()));
				ceiAux.setStrcei_nte_ciu(Nvl(ht.get("CEI_NTE_CIU").toString()));
				ceiAux.setStrcei_nvi_ciu(Nvl(ht.get("CEI_NVI_CIU").toString()));
				ceiAux.setStrcei_nvia_f_ciu(Nvl(ht.get("CEI_NVIA_F_CIU").toString()));
				ceiAux.setStrcei_nvia_i_ciu(Nvl(ht.get("CEI_NVIA_I_CIU").toString()));
				ceiAux.setStrcei_obs_icam(Nvl(ht.get("CEI_OBS_ICAM").toString()));
				ceiAux.setStrcei_obs_oeit(Nvl(ht.get("CEI_OBS_OEIT").toString()));
				ceiAux.setStrcei_pcg_ciu(Nvl(ht.get("CEI_PCG_CIU").toString()));
				ceiAux.setStrcei_pdi(Nvl(ht.get("CEI_PDI").toString()));
				ceiAux.setStrcei_rfd(Nvl(ht.get("CEI_RFD").toString()));
				ceiAux.setStrcei_rid(Nvl(ht.get("CEI_RID").toString()));
				ceiAux.setStrcei_scg_ciu(Nvl(ht.get("CEI_SCG_CIU").toString()));
				ceiAux.setStrcei_tcomu(Nvl(ht.get("CEI_TCOMU").toString()));
				ceiAux.setStrcei_tdi(Nvl(ht.get("CEI_TDI").toString()));
				ceiAux.setStrcei_tmp(Nvl(ht.get("CEI_TMP").toString()));
				ceiAux.setStrcei_toeit_e(Nvl(ht.get("CEI_TOEIT_E").toString()));
				ceiAux.setStrcei_trea(Nvl(ht.get("CEI_TREA").toString()));
				ceiAux.setStrcei_tvi_ciu(Nvl(ht.get("CEI_TVI_CIU").toString()));
				ceiAux.setStrcol_ccgi(Nvl(ht.get("COL_CCGI").toString()));
				ceiAux.setStrcol_cpr(Nvl(ht.get("COL_CPR").toString()));
				ceiAux.setStrcol_dcco(Nvl(ht.get("COL_DCCO").toString()));
				ceiAux.setStrcol_ncm(Nvl(ht.get("COL_NCM").toString()));
				ceiAux.setStrdgn_cdi(Nvl(ht.get("DGN_CDI").toString()));
				ceiAux.setStrdgn_div(Nvl(ht.get("DGN_DIV").toString()));
				ceiAux.setStreit_nsre(Nvl(ht.get("EIT_NSRE").toString()));
				ceiAux.setStrnot_dem(Nvl(ht.get("NOT_DEM").toString()));
				ceiAux.setStroeit_coeit(Nvl(ht.get("OEIT_COEIT").toString()));
				ceiAux.setStroeit_div(Nvl(ht.get("OEIT_DIV").toString()));
				ceiAux.setStroeit_toeit(Nvl(ht.get("OEIT_TOEIT").toString()));
				ceiAux.setStrrci_nic(Nvl(ht.get("RCI_NIC").toString()));
				ceiAux.setStrtav_nsre(Nvl(ht.get("TAV_NSRE").toString()));
				ceiAux.setStrcei_tcd(Nvl(ht.get("CEI_TCD").toString()));
				vect.add(new ComunicatIT(ceiAux));

			}
		} catch(SQLException ex) {
			icamLog.error("[ComunicatIT.ObtenerUltimo] Error SQLException "+ex.getMessage(), ex);
			// The message appends the SQL state code after the query text.
			throw new Exception("Error Comunicat ObtenerUltimo - "+ strSQL+ex.getSQLState());
		}
		icamLog.debug("[ComunicatIT.ObtenerUltimo] fi");
		return vect;
	}
	public Vector obtenerAnulados()throws Exception{
		// "A" selects communiqués whose CEI_CSAD is 'A'.
		return  CercarComunicat("A");
	}
	public Vector obtenerAbiertos()throws Exception{
		// "V" selects communiqués whose CEI_CSAD is 'V'.
		return  CercarComunicat("V");
	}




		/**
		 * Builds a SAC filter from the held keys and returns the situation code of the record
		 * SituacioActual returns; callers compare it with "A" and "V".
		 */
		public String situacioAdministrativaActual() throws Exception {
		icamLog.debug("[ComunicatIT.SituacioAdministrativaActual] inici");
		Atsictbsac atSac = new Atsictbsac();
		atSac.setStreit_nsre (cei.getStreit_nsre());
		atSac.setStrcei_nsre (cei.getStrcei_nsre());
		SituacioAdmComunicat sac = new SituacioAdmComunicat(atSac);
		icamLog.debug("[ComunicatIT.SituacioAdministrativaActual] fi");
		return sac.SituacioActual().getStrsac_csad_c();
    }

    public boolean buscarPosteriores() throws  Exception{
  			icamLog.debug("[ComunicatIT.BuscarPosteriores] inici");
            boolean resultado=true;
            String strCuenta="";
            String strSQL="";

            // Counts the episode's communiqués dated after the held one and not annulled in
            // CEI_CSAD.
            strSQL = " select count('x') as cuenta " 
                      + " from  \tsictbcei c1 " 
                      + " where \tc1.EIT_NSRE = ?  "
                      + " and c1.CEI_DCOMU > to_date(?,'DD/MM/YYYY') " 
                      + " and c1.cei_csad <>'A'";


 							Hashtable paramEntrada=new Hashtable();

							paramEntrada.put ("1",cei.getStreit_nsre());
							// The first ten characters of CEI_DCOMU give the day/month/year part;
							// to_date then means midnight of that day, so rows from that same day
							// with a later time also count. A value shorter than ten characters
							// throws.
							paramEntrada.put ("2",cei.getStrcei_dcomu().substring (0,10));

							Connection conn = ConnectionDispenserThread.getConnection();
            
							List alist = CridaSelect.executar (conn, strSQL.toString (), paramEntrada);
								
							// A COUNT query always returns one row, so reading index 0 is safe
							// whenever the query succeeds.
							Hashtable aefHash = (Hashtable)alist.get (0);
    						strCuenta=aefHash.get ("CUENTA").toString ();

            // Any count other than "0" means later communiqués exist.
            if ("0".equals(strCuenta) ){
            	resultado=false;
            }else{
            	resultado=true;
            }
			icamLog.debug("[ComunicatIT.BuscarPosteriores] fi");
            return resultado;
    }


		/**
		 * Anular el comunicat IT
		 * 
		 */

		 public String anularComunicat(GsaBeans gb,String codiAnulacio, String coeit, String toeit, String nomMetge, String cognomsMetge, String codiColegiatMetge) throws Exception {
		 // Returns "" on success or a code naming the first failed check, in this order:
		 // permissions, already annulled, later communiqués, linked episodes, later open episodes.
		 // Only after all checks pass does it write anything.
		 icamLog.debug("[ComunicatIT.anularComunicat] inici");
         boolean episanul = false;
         String anularEpi="";
         Atsictbeit atEit;
         String maxjerar="";
         RecuperarDadesUsuari dadesUsuari = new RecuperarDadesUsuari();

			if (!"WS".equals(this.mode)) {
				// A non-matching mutua blocks annulment only when the user is also not an ICAM_RPI
				// user.
				if (!potAnularComunicatIt(gb.getCodiAmbitGsa(), gb.getValorAmbitGsa(), cei.getStrcei_nsre(), cei.getStreit_nsre()) &&
					!dadesUsuari.usuariICAM_RPI(gb.getUsuari())) {
					//No puede anular el comunicado de la mutua sin ser inspector de ICAM ni funcionario de RPI
					return "comunicatMutua";
				}
				// potAnularComunicatItICAM refuses only when the communiqué's organisation type is
				// '4' and the user is not ICAM_RPI.
				if (!potAnularComunicatItICAM(gb.getUsuari(), cei.getStrcei_nsre(), cei.getStreit_nsre())) {
					return "comunicatICAM";
				}
			}

		 // The current situation comes from SICTBSAC through situacioAdministrativaActual, not
		 // from CEI_CSAD.
		 if ("A".equals(this.situacioAdministrativaActual())){
		 //el comunicado se encuentra anulado
		 	return "comunicatAnul";
		 }


        // Any non-annulled communiqué of the episode dated after this one blocks annulment.
        if (this.buscarPosteriores()){
        icamLog.debug("[ComunicatIT.anularComunicat] Se encontraron comunicados con fechas posteriores");
        return "comunicatPost";
		}


        atEit = new Atsictbeit();
        atEit.setStreit_nsre(cei.getStreit_nsre());
        // The episode record used later for NIC, start date and contingency is the one
        // episodi.getAt returns after episodi.validar.
        Episodis episodi  = new Episodis(atEit);
        //Aplicamos las validaciones
        episodi.validar();
        //cogemos el objeto actualizado por las validaciones
        atEit= episodi.getAt();
        // When validaNoEsbRec returns true, annulment stops with "episodirecvigent".
        episanul = episodi.validaNoEsbRec();
	if (episanul) {
		// Existen episodis relacionados posteriores con situacion diferente de anulado 
		icamLog.debug("[ComunicatIT.anularComunicat] Existen episodis relacionados posteriores con situacion diferente de anulado");
		return "episodirecvigent";
	}

	// hay posteriores?
	    	if (episodisPosteriorsOberts(atEit.getStrrci_nic(), atEit.getStreit_nsre(), atEit.getStreit_dba(), atEit.getStreit_ctc()) 
	    		&& "A".equals(cei.getStrcei_tcomu())) {
	    		//Existen episodis posteriors
	    		icamLog.debug("[ComunicatIT.anularComunicat] Existen episodis posteriors");
	    		// Reached only for type "A" communiqués when another episode of the same NIC and
	    		// contingency has EIT_CSAD 'O'.
	    		return "episodisPosteriors";
	    	}

	
	    // Failures in registrarRMI and registrarMetgeAPAnulaWS only reach the debug log; annulment
	    // continues. anularSacCom, called next, throws instead, which stops the method before any
	    // cleanup.
	    try{
			this.registrarRMI(gb.getGsa().toString(), cei, coeit, toeit);
		}catch (Exception ex){
			icamLog.debug("[ComunicatIT.registrarRMI] error al registrar en la SICTBRMI");
		}
		//apuntamos el metgeAp que ha anulado
		try{
			this.registrarMetgeAPAnulaWS(cei, nomMetge, cognomsMetge, codiColegiatMetge);
		}catch (Exception ex){
			icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] error al registrar el metge d'AP responsable de l'anul·lació");
		}
		//creo el nuevo sac con situación anulado al comunicado;
		anularSacCom(gb,codiAnulacio);

    	//Esborram el bloqueig
    	try {
    		// Only type "A" lifts the citizen's block. DREN is parsed as dd/MM/yyyy and
    		// reformatted to that pattern; a DREN in another form fails to parse and the block
    		// stays, with only a debug line.
    		if ("A".equals(cei.getStrcei_tcomu())) {
    	    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    	    	this.anularBloqueig(cei.getStrrci_nic(), "B", "B", sdf.format(sdf.parse(cei.getStrcei_dren())), gb.getUsuari(), cei.getStreit_nsre(), cei.getStrcei_nsre());
    		}
    	} catch (Exception ex){
    		icamLog.debug("[ComunicatIT.anularBloqueig] error al esborrar el bloqueig del ciutada");
    	}

         // dar de baja el singular impreso
        Atsictbsic atSic = new Atsictbsic();
        // Marks the printed singularity of this communiqué as withdrawn with today's date from
        // Util.getDateStr.
        atSic.setStreit_nsre(cei.getStreit_nsre());
        atSic.setStrcei_nsre(cei.getStrcei_nsre());
		atSic.setStrsic_dbl(Util.getDateStr());
        SingularitatImpres singImp = new SingularitatImpres(atSic);
        singImp.baixaSicComu();


        // dar de baja la notificacio
		Atsictbnot atNot = new Atsictbnot();
		// Marks the notification of this communiqué as withdrawn with the same date.
		atNot.setStreit_nsre(cei.getStreit_nsre());
		atNot.setStrcei_nsre(cei.getStrcei_nsre());
		atNot.setStrnot_dbl(Util.getDateStr());

		NotificacioAvis notAvis = new NotificacioAvis(atNot);
		notAvis.baixaNotComu();

        // A type "B" communiqué also annuls its whole episode; a non-empty code from AnularEpisodi
        // is returned as is, after the earlier writes have already been made.
        if ("B".equals(cei.getStrcei_tcomu())){
          //**Anulamos episodio**
          anularEpi = episodi.AnularEpisodi(gb, codiAnulacio, coeit, toeit, nomMetge, cognomsMetge, codiColegiatMetge);
          	if (!"".equals(anularEpi)){
        	return anularEpi;
			}
        }
        if ("A".equals(cei.getStrcei_tcomu()) ){
              try{

      
          // DECODE turns the null maximum of an episode with no SAE rows into 1, and otherwise
          // yields max+1; example: maximum 3 gives 4.
          String queryStr="SELECT DECODE(MAX(SAE_NSRE),NULL,1,MAX(SAE_NSRE)+1) SAE_NSRE"
                        + " FROM SICTBSAE"
                        +" WHERE EIT_NSRE =?";

					Hashtable paramEntrada=new Hashtable();
					paramEntrada.put ("1",atEit.getStreit_nsre());
					
					Connection conn = ConnectionDispenserThread.getConnection();
					
					List alist = CridaSelect.executar (conn, queryStr.toString (), paramEntrada);
					// With no row, maxjerar stays "" and the new situation row gets that as its
					// number.
					if (alist.size () !=0){
						Hashtable aefHash = (Hashtable)alist.get (0);
						maxjerar=aefHash.get ("SAE_NSRE").toString ();
					}


            // For type "A", the episode's EIT_DAL and EIT_MALT are cleared before the new episode
            // situation is recorded.
            atEit.setStreit_dal("");
            atEit.setStreit_malt("");
            episodi.actualitzar();


              Atsictbsae atSae;

              atSae = new Atsictbsae();
              atSae.setStreit_nsre(atEit.getStreit_nsre());
              SituacioAdmEpisodi admEpi = new SituacioAdmEpisodi(atSae);
              // The row from admEpi.getAt after DarrerObert is the base of the new situation; only
              // date, number, motive and user are overwritten before inserir.
              admEpi.DarrerObert();
              atSae= admEpi.getAt();
              atSae.setStrsae_dsad(Util.getDateStr());
              atSae.setStrsae_nsre(maxjerar);
              atSae.setStrsae_cmsa(codiAnulacio);
              atSae.setStrsae_cus_a(gb.getUsuari());
              admEpi.inserir();


          } catch(Exception e) {
            // Any failure here returns "errorBD" after the SAC insert and the withdrawals above
            // have already been written.
            icamLog.error("[ComunicatIT.anularComunicat] Error Exception "+e.getMessage(), e);
            return "errorBD";
          }
        }
			icamLog.debug("[ComunicatIT.anularComunicat] fi");
        // An empty string tells the caller that annulment completed.
        return "";
     }


    /**
     * Returns "" for null and the same string otherwise.
     */
    protected String Nvl ( String value_ ){
        if (value_ == null)
                return "";
	return value_;
    }


  public void nuevaSituacionAdmComunicado(String sqComunicado, String sqEpisodis) throws Exception {
 	// Inserts a SICTBSAC row with code 'V', an empty motive, user "ComunicadoBaja" and today's
 	// date; unlike anularSacCom it sets no SAC_NSRE.
 	icamLog.debug("[ComunicatIT.NuevaSituacionAdmComunicado] inici");
	Atsictbsac sac = new Atsictbsac();
	    sac.setStrcei_nsre(sqComunicado);
	    sac.setStreit_nsre(sqEpisodis);
	    sac.setStrsac_cmsa("");
	    sac.setStrsac_csad_c("V");
	    sac.setStrsac_cus_a("ComunicadoBaja");
	    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	    sac.setStrsac_dsad(sdf.format(new Date()));
	
	      SituacioAdmComunicat sa = new SituacioAdmComunicat(sac);
          sa.inserir();
					icamLog.debug("[ComunicatIT.NuevaSituacionAdmComunicado] fi");
  }

 
  public void nuevaNotificacion(Atsictbcei cei_) throws Exception {
  		icamLog.debug("[ComunicatIT.NuevaNotificacion] inici");  
      Atsictbnot not = new Atsictbnot();
      // toString() on AVC_NSRE, NIC and TAV_NSRE throws when any of them is null.
      not.setStravc_nsre(cei_.getStravc_nsre().toString());
      not.setStrrci_nic(cei_.getStrrci_nic().toString());
      not.setStrtav_nsre(cei_.getStrtav_nsre().toString());
      not.setStrnot_dem(cei_.getStrnot_dem());
      // NOT_DNO receives the same value as NOT_DEM.
      not.setStrnot_dno(cei_.getStrnot_dem());

      NotificacioAvis nta = new NotificacioAvis(not);
      nta.inserir();
		icamLog.debug("[ComunicatIT.NuevaNotificacion] fi");
  }

		/**
		 * Calls EXISTEIX_DIAGNOSTIC and returns output 3 parsed as an int.
		 */
		public int verificarVigenciaDiagnostic(String codidiag, String data) throws Exception {
			icamLog.debug("[ComunicatIT.VerificarVigenciaDiagnostic] inici");
			Hashtable pe = new Hashtable();
		  	Hashtable pr = new Hashtable();
		  	Hashtable ps = new Hashtable();
		  	int vigent = 0;
		  	pe.put ("1", codidiag);
		  	pe.put ("2", data);
		  	ps.put ("3", "codret");
		  	String sql = "SICPK031_DECRET.EXISTEIX_DIAGNOSTIC(?,?,?)";

					CridaServeis Crida = new CridaServeis(sql, pe,ps ,"P");

					Connection conn = ConnectionDispenserThread.getConnection();
		  			pr = Crida.executaCrida(conn);
		  			// A null or non-numeric output throws NumberFormatException to the caller.
		  			vigent = Integer.parseInt ((String) pr.get ("3"));

			icamLog.debug("[ComunicatIT.VerificarVigenciaDiagnostic] fi");
            return vigent;
		}


	/**
	*
	* Anulamos los comunicados de un episodio
	*
	**/

	public void anularComEpi(String eitNsre_, GsaBeans gb, String codiAnulacio, String coeit, String toeit, String nomMmetge, String cognomsMetge, String codiColegiatMetge) throws Exception{
	// Annuls every communiqué of the given episode whose CEI_CSAD is 'V', repeating for each the
	// RMI record, the annulling doctor, the SAC row, the block removal and the withdrawals done by
	// anularComunicat, without its permission checks.
	icamLog.debug("[ComunicatIT.AnularComEpi] inici");
	Vector vecCom = new Vector();
	Atsictbsic atSic;
	Atsictbnot atNot;
		try {
			Atsictbcei filtre = new Atsictbcei();
			filtre.setStreit_nsre(eitNsre_);
			// A filter holding only the episode, with no type, lists the episode's 'V' communiqués
			// of every type.
			vecCom = new ComunicatIT(filtre).obtenerAbiertos();
			if (vecCom.size()!=0){

				for (int i=0;i<vecCom.size();i++){

					// Each listed record is put into this.cei so anularSacCom and the statistics
					// methods act on it; after the loop the instance holds the last one.
					cei = ((ComunicatIT) vecCom.elementAt(i)).getAt();

					    try{
							this.registrarRMI(gb.getGsa().toString(), cei, coeit, toeit);
						}catch (Exception ex){
							icamLog.debug("[ComunicatIT.registrarRMI] error al registrar en la SICTBRMI");
						}
						//apuntamos el metgeAp que ha anulado
						try{
							this.registrarMetgeAPAnulaWS(cei, nomMmetge, cognomsMetge, codiColegiatMetge);
						}catch (Exception ex){
							icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] error al registrar el metge d'AP responsable de l'anul·lació");
						}
				
						// An exception from anularSacCom ends the loop; communiqués already
						// handled stay annulled.
						anularSacCom(gb,codiAnulacio);

    		
    					//Esborram el bloqueig
    					try {
    						if ("A".equals(cei.getStrcei_tcomu())) {
    								// Here DREN is parsed as yyyy-MM-dd, while anularComunicat
    								// parses it as dd/MM/yyyy; the output is dd/MM/yyyy in both.
    								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    								SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");	
    								this.anularBloqueig(cei.getStrrci_nic(), "B", "B", sdf2.format(sdf.parse(cei.getStrcei_dren())), gb.getUsuari(), cei.getStreit_nsre(), cei.getStrcei_nsre());
						}
    					} catch (Exception ex){
    						icamLog.debug("[ComunicatIT.anularBloqueig] error al esborrar el bloqueig del ciutada");
    					}
        				// dar de baja el singular impreso
						atSic = new Atsictbsic();
				        atSic.setStreit_nsre(cei.getStreit_nsre());
				        atSic.setStrcei_nsre(cei.getStrcei_nsre());
						atSic.setStrsic_dbl(Util.getDateStr());
				        SingularitatImpres singImp = new SingularitatImpres(atSic);
				        singImp.baixaSicComu();


        				// dar de baja la notificacio
						atNot = new Atsictbnot();
				        atNot.setStreit_nsre(cei.getStreit_nsre());
				        atNot.setStrcei_nsre(cei.getStrcei_nsre());
						atNot.setStrnot_dbl(Util.getDateStr());
		
				        NotificacioAvis notAvis = new NotificacioAvis(atNot);
				        notAvis.baixaNotComu();
				}

			}
			icamLog.debug("[ComunicatIT.AnularComEpi] fi");

		} catch (Exception e){

			icamLog.error("[ComunicatIT.AnularComEpi] error "+"Exception en anularcomepi: " +e.getMessage(), e);
			// The same exception object is rethrown after logging.
			throw e;

		}
	
	}

	/**
	*
	* funcion que se encarga de anular comunicados insertando en la situacion administrativa
	* un registro eqivalente a su anulacion
	**/

	public void anularSacCom(GsaBeans gb,String codiAnulacio) throws Exception{
		// Inserts a new SICTBSAC row coded 'A' for the held communiqué, then, except for type "C",
		// updates the two statistics tables.
		icamLog.debug("[ComunicatIT.anularSacCom] inici");
        
	String maxJerar="";
		try{
			// Next situation number for this communiqué: 1 when it has no SAC rows, otherwise
			// max+1; example: maximum 2 gives 3.
			String queryStr=" SELECT DECODE(MAX(SAC_NSRE),NULL,1,MAX(SAC_NSRE)+1) SAC_NSRE "
                        + " FROM SICTBSAC"
                        +" WHERE EIT_NSRE =? "
                        +"AND CEI_NSRE =? ";

					Hashtable paramEntrada=new Hashtable();
					
					paramEntrada.put ("1",cei.getStreit_nsre());
					paramEntrada.put ("2",cei.getStrcei_nsre());

					
					Connection conn = ConnectionDispenserThread.getConnection();
				
					List alist = CridaSelect.executar (conn, queryStr.toString (), paramEntrada);
					// With no row, maxJerar stays "" and is set as the new row's number.
					if (alist.size () !=0){
						Hashtable aefHash = (Hashtable)alist.get (0);
						maxJerar=aefHash.get ("SAC_NSRE").toString ();
					}
		

	
		Atsictbsac _sac = new Atsictbsac();
			_sac.setStrcei_nsre(cei.getStrcei_nsre());
			_sac.setStreit_nsre(cei.getStreit_nsre());
			_sac.setStrsac_cmsa(codiAnulacio);
			// The annulment row records the motive, the user from gb and today's date as
			// dd/MM/yyyy.
			_sac.setStrsac_csad_c("A");
			_sac.setStrsac_cus_a(gb.getUsuari());
		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		    _sac.setStrsac_dsad(sdf.format(new Date()));
			_sac.setStrsac_nsre(maxJerar);
				
		SituacioAdmComunicat sitAdm= new SituacioAdmComunicat(_sac);
		sitAdm.inserir();

		// Types "A" and "B" update both statistics tables; type "C" updates neither.
		if (!"C".equals(cei.getStrcei_tcomu())){
			inserirDcomuItEstadistiques();
			inserirBeitoItEstadistiques();
		}
			icamLog.debug("[ComunicatIT.anularSacCom] fi");
		}catch(Exception e){
			icamLog.error("[ComunicatIT.anularSacCom] Error Exception "+e.getMessage(), e);
			// Both the SAC insert and the statistics calls propagate their exceptions to the
			// caller.
			throw e;
		}
	}

  /**
  * funcion que se encarga de meter en un vector todos los datos de un comunicado
  * para luego mostrarlo por la web
  *
  **/

  public Vector armarLista(Vector vecComunicat, String vds) throws Exception{
  	// Builds display rows only for communiqués whose current SAC situation is 'V'. The result puts
  	// a type "A" row first, the other types in list order, and a type "B" row last; a later "A" or
  	// "B" replaces an earlier one.
  	icamLog.debug("[ComunicatIT.armarLista] inici");
    Hashtable llista = new Hashtable();
    // This local variable shadows the field, so the method leaves this.cei unchanged.
    Atsictbcei cei = new Atsictbcei();
  	String situacion = "";
    String durada="";
    String comunicado="";
    Vector vecComu = new Vector();
    Hashtable comBaja=null;
    Hashtable comAlta=null;

    cei= new Atsictbcei();
      for (int i=0;i<vecComunicat.size();i++){
          // Each element costs a SICTBSAC lookup, and elements not in situation 'V' are skipped.
          situacion=((ComunicatIT) vecComunicat.elementAt(i)).situacioAdministrativaActual();
          if ("V".equals(situacion)){
              cei = ((ComunicatIT) vecComunicat.elementAt(i)).getAt();

						// A failure looking up the description is only logged, and the row gets
						// "".
						String tipusRealitzacio = Util.Nvl (cei.getStrcei_trea());
						String descTipusRealitzacio = "";
						Connection conn = ConnectionDispenserThread.getConnection();
						if (!"".equals (tipusRealitzacio)){
							try{
								descTipusRealitzacio = Util.Nvl (MetaTaulas.getDescTipusRealitzacio (conn,tipusRealitzacio));
							}catch (Exception e){
								icamLog.debug("[ComunicatIT.armarLista] Error Exception "+e.getMessage(), e);
								e.printStackTrace ();
							}
						}
						
						
						llista.put ("descTipusRealitzacio", descTipusRealitzacio);
							
              llista.put("CEI_NSRE",cei.getStrcei_nsre().toString());
              llista.put("data",Util.parsearFecha(cei.getStrcei_dcomu().toString()));
              // "SI" in any case shows both diagnoses; any other value masks them; a null vds
              // throws.
              if (vds.equalsIgnoreCase("SI")) {
				llista.put("Diagnostico1",cei.getStrdgn_cdi());
				llista.put("Diagnostico2",cei.getStrcei_dad());
              }else {
				llista.put("Diagnostico1","**");
				llista.put("Diagnostico2","***");
              }            
              llista.put("Estado",cei.getStrcei_tcomu());
              //recuperam la descripcio del comunicat
              comunicado= MetaTaulas.getTipusComunicat (conn,cei.getStrcei_tcomu());
              // An empty type description becomes a single space.
              if ("".equals (comunicado)){
                  comunicado=" ";
              }

              llista.put("T_COMU",comunicado);


				Atstrtbcol atCol = new Atstrtbcol();
				atCol.setStrcol_ccgi (cei.getStrcol_ccgi());
				atCol.setStrcol_cpr (cei.getStrcol_cpr());
				atCol.setStrcol_ncm (cei.getStrcol_ncm());

				atCol.setStrcol_dcco (cei.getStrcol_dcco());
				Colegiat col= new Colegiat(atCol);
				// "tipo" joins the colegiat number and CEI_NPCO_COL with a dot, using "" when the
				// latter is null.
				llista.put("tipo",col.getNroColegiado()+"."+this.Nvl (cei.getStrcei_npco_col()));


                    // Only 'V' rows reach this point, so "Situacio" is set to "Vigent" here.
                    if (situacion == null) {
                      	situacion = "";
                    } else {
                    	if (situacion.equals("V")) {
                        	situacion = "Vigent";
						}else {
							situacion="Anul·lat";
						}
                    }
                    llista.put("Situacio",situacion);
                      // Example: "1" gives "1 Dia ", "7" gives "7 Dies ", and "" gives "".
                      if ("".equals(cei.getStrcei_nddp())){
                      durada=durada+"";
                      }else if ("1".equals(cei.getStrcei_nddp())){
                          durada = cei.getStrcei_nddp()+" Dia ";
                      }else{
                          durada = cei.getStrcei_nddp()+" Dies ";
                      }
                      if ("".equals(cei.getStrcei_nmdp()))
                      {
                      durada=durada+"";
                      }
                      llista.put("Durada",durada);
                      // Cleared so the next row does not inherit this text.
                      durada="";
                      CiutadaEpisodi ciutEpi = new CiutadaEpisodi();

                      ComunicatIT currentComIT = (ComunicatIT)vecComunicat.elementAt(i);
                      // The regime is looked up for the list element itself, not for this.cei.
                      llista.put("Regim", ciutEpi.ObtenerRegim(currentComIT));

                      llista.put("A_CHK","");

				// This reads the local cei of the row being built.
				if ("A".equalsIgnoreCase(cei.getStrcei_tcomu()) || "B".equalsIgnoreCase(cei.getStrcei_tcomu())) {
					// Types "A" and "B" always get the plain style; other types get the border
					// style when TMP, MPAT, PDI or LCFU holds non-blank text.
					llista.put("estilLinia", "ITInactiu");
				} else {
					if ((cei.getStrcei_tmp() != null && !"".equals(cei.getStrcei_tmp().trim())) ||
						(cei.getStrcei_mpat() != null && !"".equals(cei.getStrcei_mpat().trim())) ||
						(cei.getStrcei_pdi() != null && !"".equals(cei.getStrcei_pdi().trim())) ||
						(cei.getStrcei_lcfu() != null && !"".equals(cei.getStrcei_lcfu().trim()))) 
						llista.put("estilLinia", "ITInactiuBorder");
					else
						llista.put("estilLinia", "ITInactiu");
				}
               //situo el comunicat d'alta al principi i el de baixa al final, amb els intermedis entremig
              if ("A".equalsIgnoreCase(cei.getStrcei_tcomu())){
					comAlta= new Hashtable(llista);
			  }else if ("B".equalsIgnoreCase(cei.getStrcei_tcomu())){
					comBaja= new Hashtable(llista);    
			  }else{
              	vecComu.addElement(llista);              	
              }
              // A new Hashtable per row keeps the rows already stored in vecComu separate.
              llista= new Hashtable();

          }
      }
      Vector vecComunicados = new Vector();       
      
      // Final order: the "A" row, the middle types in list order, then the "B" row.
      if (comAlta!=null) vecComunicados.addElement(comAlta);
      
      if (vecComu.size()>0) vecComunicados.addAll(vecComu);
      
      if (comBaja!=null) vecComunicados.addElement(comBaja);

	  icamLog.debug("[ComunicatIT.armarLista] fi");
      return vecComunicados;

    }
  




	
	/**
	 * Arma un vector de objetos Hashtable para ser utilizado como grilla en el
	 * jsp y lo deja en el atributo "listaComunicados" del request.
	 * 
	 * @param request
	 * @exception Exception
	 */
	public void armarListaConsulta(HttpServletRequest request)
			throws Exception {
		// Lists communiqués through cercarComunicats using the session's GSABEAN, builds one
		// display row each and stores them in request attribute "listaComunicados". All "A" rows
		// are kept, and non-'V' rows are shown only when the session's "cap" table has a non-empty
		// EP_ANUL.
		icamLog.debug("[ComunicatIT.armarListaConsulta] inici");

		Hashtable llista = null;
		Hashtable comBaja = null;
		Hashtable comAlta = null;
		Vector vecComu = new Vector();
		Vector vecAlta = new Vector();
		GsaBeans gsabean = (GsaBeans) request.getSession().getAttribute(
				"GSABEAN");
		// cercarComunicats filters by the held record, so cei must hold the episode and type
		// before this call; the loop then overwrites it.
		Vector vecComunicat = this.cercarComunicats(gsabean);
		// The session must hold a Hashtable under "cap"; without it this line throws.
		String anulados = (String) ((Hashtable) request.getSession()
				.getAttribute("cap")).get("EP_ANUL");
		for (int i = 0; i < vecComunicat.size(); i++) {
			llista = new Hashtable();
			ComunicatIT currentComIT = (ComunicatIT) vecComunicat.elementAt(i);
			CiutadaEpisodi ciutEpi = new CiutadaEpisodi();
			// this.cei advances with the loop, so after the method it holds the last listed
			// communiqué.
			this.cei = currentComIT.getAt();
			String tipusRealitzacio = Util.Nvl(this.cei.getStrcei_trea());
			String descTipusRealitzacio = "";
			Connection conn = ConnectionDispenserThread.getConnection();
			if (!"".equals(tipusRealitzacio)) {
				try {
					descTipusRealitzacio = Util.Nvl(MetaTaulas
							.getDescTipusRealitzacio(conn, tipusRealitzacio));
				} catch (Exception e) {
					icamLog.debug("[ComunicatIT.armarListaConsulta] Error Exception " + e.getMessage(), e);
					e.printStackTrace();
				}

			}
			llista.put("descTipusRealitzacio", descTipusRealitzacio);
			llista.put("Estado", this.cei.getStrcei_tcomu());
			llista.put("data", Util.parsearFecha(this.cei.getStrcei_dcomu()
					.toString()));
			llista.put("tcomu", this.cei.getStrcei_tcomu());

			String desTcomu = MetaTaulas.getTipusComunicat(conn, this.cei
					.getStrcei_tcomu());
			// A null description is normalised to "".
			if (desTcomu == null || "".equals(desTcomu)) {
				desTcomu = "";
			}
			llista.put("tcomud", desTcomu);

			// The GSABEAN's Vds value decides whether diagnoses are shown; "SI" in any case shows
			// them.
			if (gsabean.getVds().equalsIgnoreCase("SI")) {
				llista.put("Diagnostico1", this.cei.getStrdgn_cdi());
				llista.put("Diagnostico2", this.cei.getStrcei_dad());
			} else {
				llista.put("Diagnostico1", "**");
				llista.put("Diagnostico2", "****");
			}

			Atstrtbcol atCol = new Atstrtbcol();
			atCol.setStrcol_ccgi(this.cei.getStrcol_ccgi());
			atCol.setStrcol_cpr(this.cei.getStrcol_cpr());
			atCol.setStrcol_ncm(this.cei.getStrcol_ncm());

			atCol.setStrcol_dcco(cei.getStrcol_dcco());

			Colegiat col = new Colegiat(atCol);

			llista.put("tipo", col.getNroColegiado() + "."
					+ Nvl(this.cei.getStrcei_npco_col()));

			String situacion = ((ComunicatIT) vecComunicat.elementAt(i))
					.situacioAdministrativaActual();
			if (situacion == null) {
				situacion = "";
			} else {
				if (situacion.equals("V")) {
					situacion = "Vigent";
				} else {
					// Without EP_ANUL, non-'V' rows are skipped entirely, before any list receives
					// them.
					if (anulados == null || "".equals(anulados)) {
						continue;
					} else {
						situacion = "Anul·lat";
					}
				}
			}

			llista.put("Situacio", situacion);

			// Unlike armarLista, the duration is always "<days> Dies ", even for one day.
			llista.put("Durada", this.cei.getStrcei_nddp() + " Dies ");

			llista.put("Regim", ciutEpi.ObtenerRegim(currentComIT));
			llista.put("CEI_NSRE", this.cei.getStrcei_nsre());
			// Comunicats que no son d'alta ni de baixa amb dades addicionals es mostren amb vora
			if (!"A".equalsIgnoreCase(this.cei.getStrcei_tcomu())
					&& !"B".equalsIgnoreCase(this.cei.getStrcei_tcomu())) {
				if (((this.cei.getStrcei_tmp() != null) && !"".equals(this.cei
						.getStrcei_tmp().trim()))
						|| ((this.cei.getStrcei_mpat() != null) && !"".equals(this.cei
								.getStrcei_mpat().trim()))
						|| ((this.cei.getStrcei_pdi() != null) && !"".equals(this.cei
								.getStrcei_pdi().trim()))
						|| ((this.cei.getStrcei_lcfu() != null) && !"".equals(this.cei
								.getStrcei_lcfu().trim()))) {

					llista.put("estilLinia", "ITInactiuBorder");
				} else {
					llista.put("estilLinia", "ITInactiu");
				}
			} else {
				llista.put("estilLinia", "ITInactiu");
			}
			// Every "A" row is kept in order in vecAlta, while a later "B" row replaces an earlier
			// one.
			if ("A".equalsIgnoreCase(this.cei.getStrcei_tcomu())){
				comAlta = new Hashtable(llista);
				vecAlta.addElement(comAlta);
			}else if ("B".equalsIgnoreCase(this.cei.getStrcei_tcomu())){
				comBaja = new Hashtable(llista);
			}else{
				vecComu.addElement(llista);
			}
		}
		Vector vecComunicados = new Vector();
		if(vecAlta != null)
			vecComunicados.addAll(vecAlta);
		if(vecComu.size() > 0)
			vecComunicados.addAll(vecComu);
		if(comBaja != null){
			vecComunicados.addElement(comBaja);
		}
		// The JSP reads the rows from this request attribute.
		request.setAttribute("listaComunicados", vecComunicados);
		icamLog.debug("[ComunicatIT.armarListaConsulta] fi");
	}

	/**
	 * Verifica la cantidad maxima de comunicados y de meses
	 * 
	 * @param nroActualComunicado
	 * @return true no se alcanzo el maximo, false alcanzo el maximo
	 **/
	public  boolean verificarUltimoComunicadoConfirmacion(
			String nroActualComunicado) {
		// Returns false when the given number has reached cantMaximaComunicado or when the month
		// limit test fails.
		icamLog.debug("[ComunicatIT.verificarUltimoComunicadoConfirmacion] inici");
		boolean resultado = true;
		// A null or non-numeric argument throws NumberFormatException, which is not caught.
		// Example with limit 78: "77" gives true and "78" gives false.
		int Actual = Integer.parseInt(nroActualComunicado);
		// cantMeses stays 0, so the month test refuses only when cantMaximaMeses is 0 or less.
		int cantMeses = 0;
		if (Actual >= this.cantMaximaComunicado)
			resultado = false;

		if (cantMeses >= this.cantMaximaMeses)
			resultado = false;

		icamLog.debug("[ComunicatIT.verificarUltimoComunicadoConfirmacion] fi");
		return resultado;
	}

	/**
	 * Obtiene la descripcion de la situacion laboral
	 * 
	 * @throws SQLException
	 */
	public String obtenerSituacionLaboral() throws SQLException {
		// Passes the held CEI_NSRE first and EIT_NSRE second.
		SingularitatImpres sic = new SingularitatImpres();
		return sic.obtenerDescripcionSituacionLaboral(this.getAt()
				.getStrcei_nsre(), this.getAt().getStreit_nsre());
	}

	public String obtenerCodiSituacionLaboral() throws SQLException,Exception {
		// Same argument order as obtenerSituacionLaboral, but returns the code instead of the
		// description.
		SingularitatImpres sic = new SingularitatImpres();
		return sic.obtenerCodiSituacionLaboral(this.getAt()
				.getStrcei_nsre(), this.getAt().getStreit_nsre());
	}
	/**
	 * Finds the mutua of the held communiqué's organisation on the caller's connection. It returns
	 * CODIGO and DESCRIPCION from the first row, or both "" when none matches.
	 */
	public HashMap obteMutua(Connection conn) throws Exception {
		icamLog.debug("[ComunicatIT.obteMutua] inici");
		HashMap resultado = new HashMap();
		StringBuffer strSQL = new StringBuffer("SELECT OEI.MUT_CMT, MUT.MUT_DMUT ");
		strSQL.append("FROM SICTBCEI CEI, SICTBOEI OEI, SICTBMUT MUT ");
		strSQL.append("WHERE CEI.EIT_NSRE = ? AND CEI.CEI_NSRE = ? ");
		strSQL.append("AND OEI.OEIT_TOEIT = CEI.OEIT_TOEIT AND OEI.OEIT_COEIT = CEI.OEIT_COEIT ");
		strSQL.append("AND OEI.OEIT_DIV = CEI.OEIT_DIV AND MUT.MUT_CMT = OEI.MUT_CMT ");
		try {
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei.getStreit_nsre());
			paramEntrada.put("2", cei.getStrcei_nsre());
			List alist = CridaSelect.executar(conn, strSQL.toString(),paramEntrada);
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado.put("CODIGO", (String) aefHash.get("MUT_CMT"));
				resultado.put("DESCRIPCION", (String) aefHash.get("MUT_DMUT"));
				
			} else {
				resultado.put("CODIGO", "");
				resultado.put("DESCRIPCION", "");
			}
		} catch (SQLException ex) {
			icamLog.error("[ComunicatIT.obteMutua] Error query  " + strSQL);
			icamLog.error("[ComunicatIT.obteMutua] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL.toString());
		}
		icamLog.debug("[ComunicatIT.obteMutua] fi");
		return resultado;
	}

	/**
	 * Finds the provider unit of the held communiqué's organisation; ADRESSA joins street type,
	 * street name and number with spaces. All four keys get "" when no row matches.
	 */
	public HashMap obteUnitatProveidora(Connection conn) throws Exception {
		icamLog.debug("[ComunicatIT.obteUnitatProveidora] inici");
		HashMap resultado = new HashMap();
		StringBuffer strSQL = new StringBuffer("SELECT UPR.UPR_CUP, UPR.UPR_NUP, UPR.UPR_TVI||' '||UPR.UPR_NVI||' '||UPR.UPR_NVIA ADRESSA, UPR.UPR_NTE ");
		strSQL.append("FROM SICTBCEI CEI, SICTBOEI OEI, RUPTBUPR UPR ");
		strSQL.append("WHERE CEI.EIT_NSRE = ? AND CEI.CEI_NSRE = ? ");
		strSQL.append("AND OEI.OEIT_TOEIT = CEI.OEIT_TOEIT AND OEI.OEIT_COEIT = CEI.OEIT_COEIT ");
		strSQL.append("AND OEI.OEIT_DIV = CEI.OEIT_DIV AND UPR.UPR_CUP = OEI.UPR_CUP ");
		try {
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei.getStreit_nsre());
			paramEntrada.put("2", cei.getStrcei_nsre());
			List alist = CridaSelect.executar(conn, strSQL.toString(),paramEntrada);
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado.put("CODIGO", (String) aefHash.get("UPR_CUP"));
				resultado.put("DESCRIPCION", (String) aefHash.get("UPR_NUP"));
				resultado.put("DIRECCION", (String) aefHash.get("ADRESSA"));
				resultado.put("TELEFONO", (String) aefHash.get("UPR_NTE"));
			} else {
				resultado.put("CODIGO", "");
				resultado.put("DESCRIPCION", "");
				resultado.put("DIRECCION", "");
				resultado.put("TELEFONO", "");
			}
		} catch (SQLException ex) {
			icamLog.error("[ComunicatIT.obteMutua] Error query  " + strSQL);
			icamLog.error("[ComunicatIT.obteMutua] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL.toString());
		}
		icamLog.debug("[ComunicatIT.obteUnitatProveidora] fi");
		return resultado;
	}

	/**
	 * Reads workplace (SIC_DLTR) and company (SIC_NEM) from the first SICTBSIC row of the held
	 * communiqué, or "" for both when there is none.
	 */
	public HashMap obteDadesEpisodiIT(Connection conn) throws Exception {
		icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] inici");
		HashMap resultado = new HashMap();
		StringBuffer strSQL = new StringBuffer("SELECT SIC_DLTR TRABAJO, SIC_NEM EMPRESA FROM SICTBSIC SIC ");
		strSQL.append("WHERE SIC.EIT_NSRE = ? AND SIC.CEI_NSRE = ?");
		try {
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei.getStreit_nsre());
			paramEntrada.put("2", cei.getStrcei_nsre());
			List alist = CridaSelect.executar(conn, strSQL.toString(),paramEntrada);
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado.put("TRABAJO", (String) aefHash.get("TRABAJO"));
				resultado.put("EMPRESA", (String) aefHash.get("EMPRESA"));
			} else {
				resultado.put("TRABAJO", "");
				resultado.put("EMPRESA", "");
			}
		} catch (SQLException ex) {
			icamLog.error("[ComunicatIT.obteDadesEpisodiIT] Error query  " + strSQL);
			icamLog.error("[ComunicatIT.obteDadesEpisodiIT] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL.toString());
		}
		icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] fi");
		return resultado;
	}

	/**
	 * Recuperar el codigo del comunicado
	 * 
	 * @param codiAp
	 * @param episodi
	 * @throws DAOExeption
	 **/
	public String recuperaCodiCom(String codiAp, String episodi)
			throws DAOExeption {
		// Finds the communiqué number for a primary-care code within an episode; with several
		// matches the last row read wins, and with none the result is "".
		icamLog.debug("[ComunicatIT.recuperaCodiCom] inici");
		String resultado = "";
		String strSql = null;
		Hashtable ht = null;
		try {

			// se hace una consulta para obtener el codigo
			strSql = "SELECT CEI_NSRE FROM SICTBCEI WHERE CEI_NSRE_AP =? AND EIT_NSRE=?";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", codiAp);
			paramEntrada.put("2", episodi);
			icamLog.error("[ComunicatIT.recuperaCodiCom] Error query strSql " + strSql);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSql.toString(),
					paramEntrada);
			Iterator recorre = alist.iterator();

			if (alist.size() > 0) {
				while (recorre.hasNext()) {
					ht = (Hashtable) recorre.next();
					resultado = Util.Nvl(ht.get("CEI_NSRE").toString());

				}
			}

		} catch (SQLException e) {
			// Both SQL and other failures become a DAOExeption carrying only the message.
			icamLog.error("[ComunicatIT.recuperaCodiCom] Error SQLException "+e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		}catch (Exception e) {
			icamLog.error("[ComunicatIT.recuperaCodiCom] Error Exception "+e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		}
		icamLog.debug("[ComunicatIT.recuperaCodiCom] fi");
		return resultado;

	}

	/**
	 * Metodo para verificar la cantidad de dias que han pasado desde la fecha
	 * del comunicado
	 * 
	 * @throws Exception
	 **/
	public boolean validarDiesComunicat() throws Exception {
		// Returns false when the communiqué is more than the allowed number of days old and dated
		// after fechaLimite; otherwise true.
		icamLog.debug("[ComunicatIT.anularComunicat] inici");

		boolean validar = true;
		try {
			// 10 days is used when the MetaTaulas lookup or its number conversion fails.
			int diasanul=10;
			try{
				Connection conn= ConnectionDispenserThread.getConnection();  
				String diasAnulacion = MetaTaulas.getDiasAnulacion(conn);  
				diasanul = Integer.valueOf(diasAnulacion);
				}catch(Exception e){
					icamLog.error("[ComunicatIT.anularComunicat] Exception: "+ Utils.getStackTrace(e));
				}
			
			String fechaHoy = Util.getDateStr();
			// Days from the communiqué date to today; both strings must match the pattern from
			// Fechas.getSimpleDateFormat.
			int difDies = dias(this.cei.getStrcei_dcomu().substring(0, 10), fechaHoy);
			// Positive when the communiqué date is after fechaLimite; communiqués on or before it
			// are never limited.
			int difDiesAP = dias(this.fechaLimite.substring(0, 10), this.cei
					.getStrcei_dcomu().substring(0, 10));

			// Comprobar las fechas
			if ((difDies > diasanul)
					&& (difDiesAP > 0)) {
				// Example with a 10-day limit: a communiqué 12 days old and after fechaLimite is
				// refused, while one exactly 10 days old passes, since the test needs strictly
				// more.
				validar = false;
			}
		} catch (Exception e) {
			icamLog.error("[ComunicatIT.anularComunicat] Exception " +  Utils.getStackTrace(e));
			// Every failure, including a short CEI_DCOMU, is rethrown with the prefix
			// "anularepisodio".
			throw new Exception("anularepisodio  " + e.getMessage());
		}
		return validar;
	}

	/**
	 * Busca la diferencia de dias desde una fecha a otra
	 * 
	 * @param fechai
	 * @param fechaf
	 * @return int numero de dias
	 **/
	public int dias(String fechai, String fechaf) throws ParseException {
		// Returns fechaf minus fechai in whole days, negative when fechaf is earlier; example:
		// three days apart gives 3.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
		cal.setTime(sdf.parse(fechai));
		long miliinici = cal.getTimeInMillis();
		cal.setTime(sdf.parse(fechaf));
		long milifin = cal.getTimeInMillis();
		long resultado = milifin - miliinici;
		// The quotient is rounded, so a daylight-saving hour does not change the count.
		double dias = Math.round(resultado / (1000.0 * 60 * 60 * 24));
		return (int) dias;
	}

	
	public String getDataEnregistramentComunicat(String codiEpisodi, String codiComunicat, String codiComunicatAp) {
		
		String data = "";
		StringBuffer sbQuery = new StringBuffer();
		// The query ends in "AND ", and exactly one of the two key conditions below is appended.
		sbQuery.append("SELECT to_char(CEI_DREN, 'DD/MM/RRRR HH24:mi:ss') DATA_ENREGISTRAMENT FROM SICTBCEI WHERE EIT_NSRE =? AND ");
		
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", codiEpisodi);
		
		// When codiComunicat is null or empty, the lookup uses the primary-care code CEI_NSRE_AP
		// instead of CEI_NSRE.
		if (!"".equals(codiComunicat) && codiComunicat != null) {
			sbQuery.append(" CEI_NSRE =?");
			paramEntrada.put("2",codiComunicat);

		} else {
			sbQuery.append(" CEI_NSRE_AP =?");
			paramEntrada.put("2",codiComunicatAp);
		}

		icamLog.debug("[ComunicatIt.getDataEnregistramentComunicat] sbQuery data enregistrament: " + sbQuery.toString());
		
		List alist = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
		} catch (SQLException e) {
			icamLog.error("[ComunicatIt.getDataEnregistramentComunicat] SQLException: " + Utils.getStackTrace(e));
			return data;
		} catch (Exception e) {
			icamLog.error("[ComunicatIt.getDataEnregistramentComunicat] Exception: " + Utils.getStackTrace(e));
			return data;
		}
		
		// Only the first row is used; with none the result stays "".
		if (alist.size() > 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);
			data =  (String)aefHash.get("DATA_ENREGISTRAMENT");
		} 

		return data;
	
	}
	
	public Atsictbsac dadesSituacioAdministrativaActual()throws Exception{
		// Same lookup as situacioAdministrativaActual, but returns the whole situation record
		// instead of its code.
		icamLog.debug("[ComunicatIT.DadesSituacioAdministrativaActual] inici");
		Atsictbsac atSac = new Atsictbsac();
		atSac.setStreit_nsre(cei.getStreit_nsre());
		atSac.setStrcei_nsre(cei.getStrcei_nsre());
		SituacioAdmComunicat sac = new SituacioAdmComunicat(atSac);
		icamLog.debug("[ComunicatIT.DadesSituacioAdministrativaActual] fi");
		return(sac.SituacioActual());
	}
	
	/**
	 * Sirve para saber si el comunicado indicado esta anulado.
	 * 
	 * @return boolean true si esta anulado, false en otro caso
	 * 
	 * @throws DAOExeption
	 **/
	public static boolean esComunicatAnulat(String ambit, String codiMutua, String cei_nsre, String eit_nsre)
			throws DAOExeption {
		// Reads CEI_CSAD from SICTBCEI, not the SICTBSAC history, and returns true only when it is
		// "A"; a missing row gives false.
		icamLog.debug("[ComunicatIT.esComunicatAnulat] inici");
		String csad ="";
		StringBuffer sbQuery = new StringBuffer();
		sbQuery.append("SELECT  CEI_CSAD FROM SICTBCEI");
		sbQuery.append(" WHERE CEI_NSRE=?");
		sbQuery.append(" AND EIT_NSRE =?");
		Hashtable paramEntrada = new Hashtable();
		
		paramEntrada.put("1", cei_nsre);
		
		paramEntrada.put("2", eit_nsre);
		

		icamLog.debug("[ComunicatIt.esComunicatAnulat] sbQuery dades comunicat: " + sbQuery.toString());
		
		List alist = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
		} catch (SQLException e) {
			icamLog.error("[ComunicatIt.esComunicatAnulat] SQLException: " + Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		} catch (Exception e) {
			icamLog.error("[ComunicatIt.esComunicatAnulat] Exception: " + Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		}
		
		if (alist.size() > 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);
			csad = (String) aefHash.get("CEI_CSAD");
		}
		icamLog.debug("[ComunicatIT.esComunicatAnulat] fi");
		
		if ("A".equals(csad)){
			return true;
		}else{
			return false;
		}
	}



	/**
	 * Valida si se puede anular el comunicado
	 * 
	 * @param ambit
	 *            tipo de ambito que tiene el usuario
	 * @param codiMutua
	 *            codigo de mutua
	 * @param cei_nsre
	 *            nsre comunicado
	 * @param eit_nsre
	 *            nsre episodio
	 * 
	 * @return boolean true(puede)/false(no puede)
	 * 
	 * @throws DAOExeption
	 */
	public static boolean potAnularComunicatIt(String ambit, String codiMutua,
			String cei_nsre, String eit_nsre) throws DAOExeption {
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] inici");
		String tipusComunicat = "";
		String mutua = "";
		// Obtener el tipo de comunicado y el codigo
		StringBuffer sbQuery = new StringBuffer();
		// Reads the type and code of the communiqué's organisation, which the rule below compares
		// with the user's scope.
		sbQuery
				.append("SELECT OEIT_TOEIT, OEIT_COEIT FROM SICTBCEI WHERE CEI_NSRE=? AND EIT_NSRE ="
						+ "?");
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", cei_nsre);
		paramEntrada.put("2", eit_nsre);
		icamLog
				.debug("[ComunicatIt.potAnularComunicatIt] sbQuery dades comunicat: "
						+ sbQuery.toString());
		List alist = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
		} catch (SQLException e) {
			icamLog.error("[ComunicatIt.potAnularComunicatIt] SQLException: "
					+ Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		} catch (Exception e) {
			icamLog.error("[ComunicatIt.potAnularComunicatIt] Exception: "
					+ Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		}
		// With no matching row both values stay "", so a MUT_CMT user passes only with an empty
		// codiMutua and other scopes always pass.
		if (alist.size() > 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);
			// Verificar que sea un ambito mutua y que sea de la misma mutua que
			// la del comunicado
			tipusComunicat = (String) aefHash.get("OEIT_TOEIT");
			mutua = (String) aefHash.get("OEIT_COEIT");

		}
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] ambit: " + ambit);
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] mutua: " + mutua);
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] codiMutua: "
				+ codiMutua);
		icamLog.debug("[ComunicatIT.potAnularComunicatIt] tipusComunicat: "
				+ tipusComunicat);

		// MUT_CMT users may annul only communiqués whose organisation code equals their own; other
		// scopes may annul any communiqué whose organisation type is not "1". Example: scope "ICA"
		// with type "4" gives true, with type "1" false. A null ambit throws.
		if (ambit.equals("MUT_CMT") && codiMutua.equals(mutua)) {
			icamLog
					.debug("[ComunicatIT.potAnularComunicatIt] validació correcta, ambit= "
							+ ambit + ", mutua= " + codiMutua);
			icamLog.debug("[ComunicatIT.potAnularComunicatIt] fi");
			return true;
		} else if (!ambit.equals("MUT_CMT") && !"1".equals(tipusComunicat)) {
			icamLog
					.debug("[ComunicatIT.potAnularComunicatIt] validació correcta, comunicat i usuari no mutua:"
							+ " " + ambit);
			icamLog.debug("[ComunicatIT.potAnularComunicatIt] fi");
			return true;
		} else {
			icamLog
					.debug("[ComunicatIT.potAnularComunicatIt] error en la validació de la mutua");
			icamLog.debug("[ComunicatIT.potAnularComunicatIt] fi");
			return false;
		}

	}

	/**
	 * Valida si se puede anular el comunicado, pero validando solo por datos de
	 * ICAM
	 * 
	 * @param usuari
	 *            id de usuario
	 * @param cei_nsre
	 *            nsre comunicado
	 * @param eit_nsre
	 *            nsre episodio
	 * 
	 * @return boolean true(puede)/false(no puede)
	 */
	public static boolean potAnularComunicatItICAM(String usuari, String cei_nsre, String eit_nsre) {

		// Whether the user is ICAM_RPI is read first, independently of the query below.
		RecuperarDadesUsuari dadesUsuari = new RecuperarDadesUsuari();
		boolean usuariIcam = dadesUsuari.usuariICAM_RPI(usuari);
		boolean comunicatIcam = false;
		try {

			// A row exists only when the communiqué's organisation type is '4'.
			String strSQL = "select 1 from SICTBCEI where cei_nsre =? and eit_nsre=? and OEIT_TOEIT='4'";

			Connection conn_ = ConnectionDispenserThread.getConnection();

			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei_nsre);
			paramEntrada.put("2", eit_nsre);
			icamLog.debug("[ComunicatIT.potAnularComunicatItICAM]: " + strSQL);

			List alist = CridaSelect.executar(conn_, strSQL.toString(), paramEntrada);
			if (alist.size() == 0) {
				icamLog.debug("[ComunicatIT.potAnularComunicatItICAM]: NO COMUNICAT ICAM");
				comunicatIcam = false;
			} else {
				icamLog.debug("[ComunicatIT.potAnularComunicatItICAM]: COMUNICAT ICAM");
				comunicatIcam = true;
			}

		} catch (Exception e) {
			icamLog.error("[ComunicatIT.potAnularComunicatItICAM] Exception: " + e.getMessage(), e);
			// When the query fails, the communiqué is treated as type '4', so users who are not
			// ICAM_RPI are refused.
			comunicatIcam = true;
		}

		// Refusal needs both conditions: a user who is not ICAM_RPI and a type '4' communiqué.
		if (!usuariIcam && comunicatIcam)
			return false;
		else
			return true;

	}

	/**
	 * Fa un select per a esbrinar el nom de l'organització que es fa la baixa
	 * 
	 * @param eit_nsre
	 *            nsre episodi
	 * 
	 * @return String amb el nom de l'organització
	 * 
	 * @throws Exception
	 */
	public String obtenirNomOEITBaixa(String eit_nsre) throws Exception {

		// Returns the organisation name of the first row joining the episode's communiqués to
		// SICTBOEI; with no ORDER BY, which row comes first is left to the database.
		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();

		strQuery.append(" SELECT OEIT_NORG FROM SICTBOEI OEI ");
		strQuery.append(" INNER JOIN SICTBCEI CEI ON CEI.OEIT_COEIT=OEI.OEIT_COEIT ");
		strQuery.append(" AND CEI.OEIT_TOEIT=OEI.OEIT_TOEIT AND TO_DATE(CEI.OEIT_DIV)=TO_DATE(OEI.OEIT_DIV) ");
		strQuery.append(" WHERE EIT_NSRE=?");

		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", eit_nsre);
		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		if (alist.size() > 0) {
			Hashtable ht = (Hashtable) alist.get(0);
			return Util.Nvl((String) ht.get("OEIT_NORG"));
		} else {
			icamLog
					.debug("[ComunicatIT.armarListaConsulta] error en obtenir el nom d'organització enregistradora");
			// No matching organisation is reported as an exception, not as an empty name.
			throw new Exception(
					"Error en obtenir el nom d'organització enregistradora");
		}

	}

	/**
	 * Registra el comunicado en la tabla EXTBDCOMUAUX
	 * 
	 * 
	 * @throws IcamModelException
	 */
	public void inserirDcomuItEstadistiques() throws IcamModelException {
		// Both lookups run before the try, so their IcamModelException reaches the caller
		// directly.
		String provinciaPacient = this.recuperarCpr();
		// recuperarem la data del comunicat
		String dataIniEpi = this.recuperarDataIniciEpisodi("RRRR-MM");

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			// No column list is given, so values follow the table's column order. The key is max+1
			// computed inside the same statement, or 1 for an empty table; example: maximum 41
			// gives 42. The last column receives the literal '-1'.
			String strQuery = "INSERT INTO EXTBDCOMUAUX"
					+ " VALUES ((select nvl(max(DCOMU_A_NSRE)+1,'1') from EXTBDCOMUAUX), ?, ?, ?, ?, ?, '-1')";

			// The row records type, episode start month (RRRR-MM), patient province and the
			// organisation code and type.
			params.put("1", cei.getStrcei_tcomu());
			params.put("2", dataIniEpi);
			params.put("3", provinciaPacient);
			params.put("4", cei.getStroeit_coeit());
			params.put("5", cei.getStroeit_toeit());

			CridaSelect.executarUpdate(conn, strQuery, params);
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.inserirDcomuItEstadistiques] error en l'enregistrar el comunicat a la EXTBDCOMUAUX");
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

	/**
	 * Recupera el Cpr
	 * 
	 * 
	 * @throws IcamModelException
	 */
	public String recuperarCpr() throws IcamModelException {
		// Returns the province of the citizen's address flagged ADC_IAP = 'S', or "" when no such
		// address exists.
		String provinciaPacient = "";

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			String strQuery = "SELECT ADC_CPR FROM SICTBADC "
					+ "WHERE RCI_NIC = ? AND ADC_IAP = 'S'";

			params.put("1", cei.getStrrci_nic());

			List adcCpr = CridaSelect.executar(conn, strQuery, params);
			if (!adcCpr.isEmpty()) {
				Hashtable ht = (Hashtable) adcCpr.get(0);
				provinciaPacient = ht.get("ADC_CPR").toString();
			}
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.recuperarCpr] error al recuperar la provincia del ciutada");
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return provinciaPacient;
	}

	/**
	 * Recupera la data d'inici de l'episodi
	 * 
	 * @param mascara
	 *            format de la data
	 * 
	 * @throws IcamModelException
	 */
	public String recuperarDataIniciEpisodi(String mascara)
			throws IcamModelException {
		// The mask is bound as a parameter of TO_CHAR, so callers choose the format; an unknown
		// episode gives "".
		String dataIniEpi = "";

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			String strQuery = "SELECT TO_CHAR(EIT_DBA, ?) EIT_DBA FROM SICTBEIT WHERE EIT_NSRE = ?";

			params.put("1", mascara);
			params.put("2", cei.getStreit_nsre());

			List alist = CridaSelect.executar(conn, strQuery, params);
			if (!alist.isEmpty()) {
				Hashtable ht = (Hashtable) alist.get(0);
				dataIniEpi = ht.get("EIT_DBA").toString();
			}
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.recuperarDcomu] error al recuperar la data del comunicat");
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return dataIniEpi;
	}

	/**
	 * Actualiza los datos de EXTBEITOAUX
	 * 
	 * @throws IcamModelException
	 */
	public void inserirBeitoItEstadistiques() throws IcamModelException {
		// The lookups run before the try, so their exceptions propagate directly.
		String provinciaPacient = this.recuperarCpr();
		String cMutua = this.recuperarCmutua();
		String dComu = this.recuperarDataIniciEpisodi("DD/MM/RRRR");
		// Type "A" adds 1 to the counter and every other type adds -1.
		String contador = "A".equals(this.cei.getStrcei_tcomu()) ? "1" : "-1";

		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();
		Hashtable params = new Hashtable();

		try {
			params = new Hashtable();
			// Updates an existing counter row matched by organisation, type, date and province;
			// when none matches, nothing changes and no row is created.
			strQuery
					.append("UPDATE EXTBEITOAUX SET EITO_A_CON = EITO_A_CON + TO_NUMBER(?) WHERE EITO_A_UPRO = ? AND EITO_A_TUPRO = ? AND EITO_A_DCOMU = TO_DATE(?, 'DD/MM/RRRR') AND EITO_A_PPC = ?");

			params.put("1", contador);
			params.put("2", cei.getStroeit_coeit());
			params.put("3", cei.getStroeit_toeit());
			params.put("4", dComu);
			params.put("5", provinciaPacient);

			if (cMutua == "") { // Si está vacio, busca null en vez de "".
				strQuery.append(" AND EITO_A_MUT IS NULL");
			} else {
				strQuery.append(" AND EITO_A_MUT = ?");
				params.put("6", cMutua);
			}

			CridaSelect.executarUpdate(conn, strQuery.toString(), params);

		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.inserirBeitoItEstadistiques] error en l'enregistrar el comunicat a la EXTBDEITOAUX");
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

	/**
	 * Recupera el Cmutua
	 * 
	 * 
	 * @throws IcamModelException
	 */
	public String recuperarCmutua() throws IcamModelException {
		// ROWNUM = 1 takes a single SICTBSIC row of the episode with no ordering, so any of
		// several rows may be the one read.
		String cMutua = "";

		try {
			Hashtable params = new Hashtable();
			Connection conn = ConnectionDispenserThread.getConnection();
			String strQuery = "SELECT SIC_CMT FROM SICTBSIC "
					+ "WHERE EIT_NSRE = ? AND ROWNUM = 1";

			params.put("1", cei.getStreit_nsre());

			List alist = CridaSelect.executar(conn, strQuery, params);
			if (!alist.isEmpty()) {
				Hashtable ht = (Hashtable) alist.get(0);
				cMutua = ht.get("SIC_CMT").toString();
			}
		} catch (Exception e) {
			icamLog
					.debug("[ComunicatIT.recuperarCmutua] error en recuperar el codi de la mutua");
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return cMutua;
	}

	/**
	 * Registra el comunicado en la tabla de RMI (SICTBRMI)
	 * 
	 * @param up
	 * @param cei
	 * @param coeitApr
	 * @param toeitApr
	 */
	public void registrarRMI(String up, Atsictbcei cei, String coeitApr,
			String toeitApr) {
		icamLog.debug("[ComunicatIT.registrarRMI] ini");
		String tipusAnulacio = "";
		// Types other than A, B and C leave the RMI type "", which then finds no row in the lookup
		// below.
		if ("A".equals(cei.getStrcei_tcomu())) {
			tipusAnulacio = "M"; // Anulació del comunicat A
		} else if ("B".equals(cei.getStrcei_tcomu())) {
			tipusAnulacio = "N"; // Anulació del comunicat B
		} else if ("C".equals(cei.getStrcei_tcomu())) {
			tipusAnulacio = "O"; // Anulació del comunicat C
		}
		String coeit = "";
		String toeit = "";

		Hashtable paramEntrada = new Hashtable();
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// toeit stays "" unless both approving codes are non-empty, so without them nothing is
			// inserted.
			if (!"".equals(coeitApr) && null != coeitApr
					&& !"".equals(toeitApr) && null != toeitApr) {
				// coeit i toeit de l'organització aprovadora
				coeit = coeitApr;
				toeit = toeitApr;
			}

			// ANTES DE INSERTARLO lo validamos en la tabla de VTM (valor
			// traduccio multiplo)
			// donde se definen las inversas (MTT_CMTT con valor RMI_ENV)
			// si no existe alguna equivalencia es porque el valor envia no se
			// debe enviar
			strQuery = "select vtm_cvt from sictbvtm where mtt_cmtt = 'RMI_ENV' and vtm_cvt = ?";
			paramEntrada = new Hashtable();
			paramEntrada.put("1", tipusAnulacio);
			List alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			// solo se registra si la organizacion aprobadora es de tipo 4
			if ("4".equals(toeit) && !alist.isEmpty()) {

				// The key comes from sequence SICSQRMI, RMI_INT starts at 0 and RMI_DAL is the
				// database time.
				strQuery = "INSERT INTO SICTBRMI (RMI_NSRE, RCI_NIC, EIT_NSRE, CEI_NSRE, OEIT_COEIT, OEIT_TOEIT,"
						+ " RMI_TMV, RMI_INT, RMI_DAL) VALUES (SICSQRMI.nextval, ?, ?, ?, ?, ?, ?, 0, SYSDATE)";

				paramEntrada = new Hashtable();
				paramEntrada.put("1", cei.getStrrci_nic());
				paramEntrada.put("2", cei.getStreit_nsre());
				paramEntrada.put("3", cei.getStrcei_nsre());
				paramEntrada.put("4", coeit);
				paramEntrada.put("5", toeit);
				paramEntrada.put("6", tipusAnulacio);

				CridaSelect.executarUpdate(conn, strQuery, paramEntrada);
			}
		} catch (Exception e) {
			// Failures, including the insert, reach only the debug log, so callers cannot tell
			// whether a row was written.
			icamLog.debug("[ComunicatIT.registrarRMI] error" + e.getMessage());
		}

		icamLog.debug("[ComunicatIT.registrarRMI] fi");
	}

	/**
	 * Registra els camps del metgeAP que anulaWS en la tabla de Cei
	 * (SICTBCEI)
	 * 
	 * @param cei
	 * @param nomMetge
	 * @param cognomsMetge
	 * @param codiColegiatMetge
	 */
	public void registrarMetgeAPAnulaWS(Atsictbcei cei, String nomMetge,
			String cognomsMetge, String codiColegiatMetge) {
		// Writes the annulling doctor's name, surnames and colegiat code onto the communiqué row,
		// exactly as given, nulls included; failures are logged at debug level only.
		icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] ini");

		Hashtable paramEntrada = new Hashtable();
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {

			strQuery = "UPDATE SICTBCEI SET CEI_NUS_A = ?, CEI_CUS_A = ?, CEI_CCOL_A = ? WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
			paramEntrada = new Hashtable();
			paramEntrada.put("1", nomMetge);
			paramEntrada.put("2", cognomsMetge);
			paramEntrada.put("3", codiColegiatMetge);
			paramEntrada.put("4", cei.getStreit_nsre());
			paramEntrada.put("5", cei.getStrcei_nsre());

			icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] strQuery: "
					+ strQuery);

			CridaSelect.executarUpdate(conn, strQuery, paramEntrada);

		} catch (Exception e) {
			icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] error"
					+ e.getMessage());
		}

		icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] fi");
	}

	/**
	 * Recupera les dades del metge que ha anul·lat el comunicat
	 * 
	 * @param eit_nsre
	 *            nsre episodio
	 * @param cei_nsre
	 *            nsre comunicado
	 * 
	 * @return Hashtable hastab con datos del comunicado
	 */
	public Hashtable anulacioWSPortal(String eit_nsre, String cei_nsre) {
		// Returns the first row's CEI_NUS_A, CEI_CUS_A and CEI_CCOL_A; with no row, get(0) throws
		// inside the try and an empty Hashtable is returned.
		icamLog.debug("[iitac0220.anulacioWSPortal] inici");
		Hashtable paramEntrada = new Hashtable();
		Hashtable hastab = new Hashtable();
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			strQuery = "SELECT CEI_NUS_A, CEI_CUS_A, CEI_CCOL_A FROM SICTBCEI WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
			paramEntrada = new Hashtable();
			paramEntrada.put("1", eit_nsre);
			paramEntrada.put("2", cei_nsre);

			List alist = CridaSelect.executar(conn, strQuery, paramEntrada);
			hastab = (Hashtable) alist.get(0);
		} catch (Exception e) {
			icamLog
					.debug("[iitac0220.anulacioWSPortal] error" + e.getMessage());
		}
		icamLog.debug("[iitac0220.anulacioWSPortal] fi");
		return hastab;
	}

	/**
	 * Valida el diagnostico de contingencia
	 * 
	 * @param p_dgn_cdi
	 *            codigo diagnostico
	 * @param p_eit_ctc
	 *            contingencia
	 * 
	 * @return codigo de retorno de la validacion
	 */
	public String validarDiagnosticContingencia(String p_dgn_cdi, String p_eit_ctc) {
		// Calls VALIDAR_DIAG_CONTINGENCIA with the fixed diagnosis type "2" and returns output 4,
		// or null when the call fails.
		icamLog.debug("[ComunicatIT.validarDiagnosticContingencia] inici");

		Hashtable pr = new Hashtable();
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();
		try {

			// Definición de la entrada
			pe.put("1", "2");// TIPO_DIAGNOSTICO
			pe.put("2", p_dgn_cdi);// CODIGO_DIAGNOSTICO
			pe.put("3", p_eit_ctc);// CONTINGENCIA

			// Definición de la salida
			ps.put("4", "v_codret");
			final String sql = "SICPK031_DECRET.VALIDAR_DIAG_CONTINGENCIA(?,?,?,?)";

			// realizamos la llamada y obtenemos el resultado;
			CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
			pr = Crida.executaCrida(conn);

		} catch (Exception e) {
			icamLog.error("[ComunicatIT.obtenirDiesDataComunicatPL] "
					+ "ERROR Exception AL OBTENER DATA DEL COMUNICADO " + e.getMessage(), e);
			pr = null;
		}
		icamLog.debug("[ComunicatIT.validarDiagnosticContingencia] fi");
		return pr == null ? null : (String) pr.get("4");
	}

	/**
	 * Comprueba si hay otros episodios abiertos del ciudadano en la misma
	 * contingencia
	 * 
	 * @param nic
	 * @param eit_nsre
	 * @param eit_dba
	 * @param contingencia
	 * @return true si hay algun otro episodio abierto
	 */
	public boolean episodisPosteriorsOberts(String nic, String eit_nsre,
			String eit_dba, String contingencia) {
		// True when another episode of the same NIC and contingency has EIT_CSAD 'O'; the query
		// does not compare dates, and errors give false.
		icamLog.debug("[ComunicatIT.episodisPosteriorsOberts] inici");

		Hashtable paramEntrada = new Hashtable();
		boolean retorno = false;
		String strQuery = "";
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			strQuery = " select eit_nsre from sictbeit"
					+ " where eit_nsre <> ? and rci_nic = ? and eit_ctc = ?"
					+ " and eit_csad = 'O'";

			paramEntrada = new Hashtable();
			paramEntrada.put("1", eit_nsre);
			paramEntrada.put("2", nic);
			paramEntrada.put("3", contingencia);

			List alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			if (alist.size() > 0)
				retorno = true;

		} catch (Exception e) {
			icamLog.debug("[ComunicatIT.validarDiagnosticContingencia] error"
					+ e.getMessage());
		}

		icamLog.debug("[ComunicatIT.episodisPosteriorsOberts] fi");
		return retorno;
	}

	/**
	 * Anula el bloqueo asociado al comunicado
	 * 
	 * @param rci_nic
	 *            nic del ciudadano
	 * @param tipusBloqueig
	 * @param tipusComunicat
	 * @param dataComunicat
	 * @param usuari
	 *            id del usuario
	 * @param eit_nsre
	 *            nsre del episodio
	 * @param cei_nsre
	 *            nsre del comunicado
	 */
	public void anularBloqueig(String rci_nic, String tipusBloqueig,
			String tipusComunicat, String dataComunicat, String usuari,
			String eit_nsre, String cei_nsre) {
		// Lifts the citizen's block only when the communiqué's CEI_EIT_MALT appears in the
		// SICTBVTM list 'BLOC_ALT'; Prebloqueos.anular receives NIC, block type, communiqué type,
		// date and user, and any failure is only logged.
		icamLog.debug("[ComunicatIT.anularBloqueig] inici");

		Hashtable paramEntrada = new Hashtable();
		String strQuery = new String();
		List alist = new ArrayList();
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// El CEI_EIT_MALT es el motivo de bloqueo por alta.
			strQuery = "SELECT CEI_EIT_MALT FROM SICTBCEI"
					+ " WHERE CEI_NSRE = ? AND EIT_NSRE = ?"
					+ " AND CEI_EIT_MALT IN"
					+ " (SELECT VTM_CVT FROM SICTBVTM WHERE MTT_CMTT = 'BLOC_ALT')";

			// Bound in WHERE order: communiqué key first, then episode.
			paramEntrada.put("1", cei_nsre);
			paramEntrada.put("2", eit_nsre);

			alist = CridaSelect.executar(conn, strQuery, paramEntrada);

			if (alist.size() > 0) {

				Atsictbspb _spb = new Atsictbspb();

				_spb.setStrrci_nic(rci_nic);
				_spb.setStrspb_tspb(tipusBloqueig);
				_spb.setStrspb_tcomu(tipusComunicat);
				_spb.setStrspb_div(dataComunicat);
				_spb.setStrspb_cus_m(usuari);

				Prebloqueos preb = new Prebloqueos(_spb);

				preb.anular();
			}
		} catch (Exception e) {
			icamLog.error("[ComunicatIT.anularBloqueig] Exception "
					+ Utils.getStackTrace(e), e);
		}

		icamLog.debug("[ComunicatIT.anularBloqueig] fi");
	}



	/**
	 * Returns false when the citizen is exempt on the date, or, for types other than "C", when a
	 * matching 'B' block exists, or, for types other than "A" and "C", when a type-'4' "A"
	 * communiqué with the same diagnosis falls within 180 days.
	 */
	public boolean XXX_permetEnregistrarNouComunicat(String tipusComunicat, String dataComunicat, String ciutadaCip, String ciutadaNass, String ciutadaNia, String ciutadaTipusDoc, String ciutadaNumDoc, String codiDiagnostic) throws Exception
	{
		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();
		boolean nouComunicat=true;

		Ciutadas ciutada = new Ciutadas();
		// A citizen not found by any identifier throws IcamException "CIUTADA_NO_EXISTEIX" before
		// any check runs.
		Atsictbrci ciu = ciutada.cercaCiutada(null,ciutadaCip,ciutadaTipusDoc,ciutadaNumDoc,ciutadaNass,ciutadaNia); 
		if (ciu == null){
			throw new IcamException("CIUTADA_NO_EXISTEIX");
		}

		//Primer mirem si el ciutadà està exempt de comunicació.
		strQuery.append("SELECT count(*) as COUNT_ ");
		strQuery.append(" FROM SICTBSPBE ");
		// Exemption applies when the date lies between PBE_DIV and PBE_DFV, both ends included.
		strQuery.append(" WHERE pbe_div <= ? AND pbe_dfv >= ?");
		strQuery.append(" AND rci_nic = ?");

		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", dataComunicat); // Data valor
		paramEntrada.put("2", dataComunicat); // Data valor
		paramEntrada.put("3", ciu.getStrrci_nic()); // Nic ciutadà
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] tipusComunicat: " + tipusComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] dataComunicat: " + dataComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] codiDiagnostic: " + codiDiagnostic);

		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		if (alist.size()>0){
			Hashtable ht = (Hashtable)alist.get(0);

			// The count is read as BigDecimal; any other type throws ClassCastException.
			if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
				//El ciutadà està exempte i no es pot fer el comunicat
				return false;
			}

			//El ciutadà no està exempte i no és una alta: mirem si existeix el mateix tipus de comunicat
			if (!"C".equals(tipusComunicat)){
				strQuery = new StringBuffer();
				strQuery.append("SELECT count(*) as COUNT_ ");
				strQuery.append(" FROM SICTBSPB ");
				strQuery.append(" WHERE spb_tcomu = ? AND spb_div <= ? AND spb_dfv >= ? AND spb_tspb = 'B'");
				strQuery.append(" AND rci_nic = ?");

				paramEntrada = new Hashtable();
				paramEntrada.put("1", tipusComunicat);// Tipus de comunicat (A, B, C)
				paramEntrada.put("2", dataComunicat); // Data valor
				paramEntrada.put("3", dataComunicat); // Data valor
				paramEntrada.put("4", ciu.getStrrci_nic()); // Nic ciutadà
				icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] tipusComunicat: " + tipusComunicat);
				icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] dataComunicat: " + dataComunicat);
				icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] codiDiagnostic: " + codiDiagnostic);

				alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
				if (alist.size()>0){
					ht = (Hashtable)alist.get(0);

					if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
						//Ja existeix el comunicat
						return false;
					}

					if (!"A".equals(tipusComunicat)){
						//Es mira si hi ha un comunicat A amb el mateix diagnòstic en els darrers 180 dies
						strQuery = new StringBuffer();
						strQuery.append("SELECT count(*) as COUNT_");
						strQuery.append(" FROM SICTBCEI");
						strQuery.append(" WHERE rci_nic = ?");
						// The window includes both ends: an "A" dated exactly 180 days before
						// counts, one dated 181 days before does not.
						strQuery.append(" AND CEI_DCOMU <= to_date(?,'DD/MM/YYYY') AND CEI_DCOMU >= (to_date(?,'DD/MM/YYYY') -180)");
						strQuery.append(" AND DGN_CDI = ? AND OEIT_TOEIT = 4 AND cei_tcomu = 'A'");

						paramEntrada = new Hashtable();
						paramEntrada.put("1", ciu.getStrrci_nic()); // Nic ciutadà
						paramEntrada.put("2", dataComunicat);
						paramEntrada.put("3", dataComunicat);
						paramEntrada.put("4", codiDiagnostic); // Codi diagnòstic

						alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
						if (alist.size()>0){
							ht = (Hashtable) alist.get(0);

							if (((BigDecimal) ht.get("COUNT_")).intValue() > 0) {
								//ja existeix un comunicat amb el mateix diagnòstic
								return false;
							}
						}
					}
				}
			}
		}

		return nouComunicat;
	}	
	
	/**
	 * Returns false when the citizen is exempt on the date, or when a "B" has an active 'B' block
	 * and a valid type-'4' "A" communiqué within 180 days shares its diagnosis group, or its code
	 * when the diagnosis has no group.
	 */
	public boolean permetEnregistrarNouComunicat(String tipusComunicat, 
												 String dataComunicat, 
												 String ciutadaCip, 
												 String ciutadaNass, 
												 String ciutadaNia, 
												 String ciutadaTipusDoc, 
												 String ciutadaNumDoc, 
												 String codiDiagnostic) throws Exception{
		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();
		boolean nouComunicat=true;

		// Primer mirem si el ciutadà està exempt de comunicació.
		Ciutadas ciutada = new Ciutadas();
		// A citizen not found throws IcamException "CIUTADA_NO_EXISTEIX".
		Atsictbrci ciu = ciutada.cercaCiutada(null,ciutadaCip,ciutadaTipusDoc,ciutadaNumDoc,ciutadaNass,ciutadaNia); 
		if (ciu == null){
			throw new IcamException("CIUTADA_NO_EXISTEIX");
		}

		strQuery.append("SELECT COUNT(*) as COUNT_ FROM SICTBSPBE ");
		strQuery.append(" WHERE PBE_DIV <= ? AND PBE_DFV >= ?");
		strQuery.append(" AND RCI_NIC = ?");
		
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", dataComunicat); // Data valor
		paramEntrada.put("2", dataComunicat); // Data valor
		paramEntrada.put("3", ciu.getStrrci_nic()); // Nic ciutadà
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] tipusComunicat: " + tipusComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] dataComunicat: " + dataComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] codiDiagnostic: " + codiDiagnostic);
		
		// Any count above zero means the citizen is exempt and ends the check with false.
		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		if (alist.size()>0){
			Hashtable ht = (Hashtable)alist.get(0);

			if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
				//El ciutadà està exempte i no es pot fer el comunicat
				return false;
			}
			//El ciutadà no està exempte: si és una baixa mirem si existeix el mateix tipus de comunicat
			if ("B".equals(tipusComunicat)){
				// Only type "B" goes past the exemption check; other types are allowed once the
				// citizen is not exempt.
				strQuery = new StringBuffer();
				strQuery.append("SELECT COUNT(*) as COUNT_ FROM SICTBSPB ");
				strQuery.append(" WHERE SPB_TCOMU = ? AND SPB_DIV <= ? AND SPB_DFV >= ? AND SPB_TSPB = 'B'");
				strQuery.append(" AND RCI_NIC = ?");
		
				paramEntrada = new Hashtable();
				paramEntrada.put("1", tipusComunicat); 	  // Tipus de comunicat (A, B, C) 
				paramEntrada.put("2", dataComunicat);	  // Data valor 
				paramEntrada.put("3", dataComunicat);     // Data valor
				paramEntrada.put("4", ciu.getStrrci_nic());//Nic ciutadà
				
				alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
				if (alist.size()>0){
					ht = (Hashtable)alist.get(0);

					if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
						//Primer mirem si el codi diagnostic pertany a algún grup
						strQuery = new StringBuffer();
						
						// Group lookup counts only diagnoses with DGN_DFV null or later than now.
						strQuery.append("SELECT DGN_GRS_CCSR_ICAM FROM SICTBDGN");
						strQuery.append(" WHERE DGN_CDI = ?");
						strQuery.append(" AND (DGN_DFV IS NULL OR DGN_DFV > SYSDATE)");

						paramEntrada = new Hashtable();
						paramEntrada.put("1",codiDiagnostic); 
						
						alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
						String grupDgn = null;
						//Si la consulta torna algun resultat recuperem l'ID del grup del diagnòstic
						if (!alist.isEmpty()){
							ht = (Hashtable)alist.get(0);
							// A null group stays null, and the code comparison is used instead.
							Object grup = ht.get("DGN_GRS_CCSR_ICAM");
							if (grup != null){
								grupDgn = grup.toString();
							}
						}

						icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] grupDgn: " + grupDgn);
						
						//Comprovació validació últim comunicat / Imposem CSAD = 'V' 
						//Comprovamos si el campo identificador del grupo diagnostico es diferente de null
						strQuery = new StringBuffer();
						// Counts the citizen's 'V' type-'4' "A" communiqués dated within 180 days
						// up to the new communiqué's date.
						strQuery.append("SELECT COUNT(*) AS COUNT_ FROM SICTBCEI CEI");
						strQuery.append(" WHERE CEI.RCI_NIC = ?");
						strQuery.append(" AND CEI.CEI_DCOMU <= TO_DATE(?,'DD/MM/YYYY') AND CEI.CEI_DCOMU >= (TO_DATE(?,'DD/MM/YYYY') - 180)");
						strQuery.append(" AND CEI.OEIT_TOEIT = '4' AND CEI.CEI_TCOMU = 'A' AND CEI.CEI_CSAD = 'V'");
						
						
						paramEntrada = new Hashtable();
						paramEntrada.put("1", ciu.getStrrci_nic()); 			//RCI_NIC
						paramEntrada.put("2", dataComunicat); 			//CEI_DCOMU
						paramEntrada.put("3", dataComunicat); 			//CEI_DCOMU
						
						
						// With a group, an "A" matches when its diagnosis is currently valid and
						// in the same group; example: two codes of one group match even though the
						// codes differ.
						if(grupDgn != null && !grupDgn.equals("")){
							
							strQuery.append(" AND 0 < (SELECT COUNT(*) FROM SICTBDGN DGN");
							strQuery.append(" WHERE DGN.DGN_CDI = CEI.DGN_CDI");
							strQuery.append(" AND (DGN.DGN_DFV IS NULL OR DGN.DGN_DFV > SYSDATE)");
							strQuery.append(" AND DGN.DGN_GRS_CCSR_ICAM = ? )");
							
							paramEntrada.put("4", grupDgn);
						}
						//Si el diagnòstic no té grup, es compara pel codi diagnòstic
						else{
							strQuery.append(" AND CEI.DGN_CDI = ?");
							
							paramEntrada.put("4", codiDiagnostic);	// DGN_CDI
						}
						
						// A match means this is not a new leave within 180 days, so registration
						// is refused.
						alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
						if (alist.size()>0){
							ht = (Hashtable) alist.get(0);
	
							//si el comunicat existeix no és una nova alta en 180 dies
							if (((BigDecimal) ht.get("COUNT_")).intValue() > 0) {
								//ja existeix un comunicat amb el mateix grup de diagnòstic
								return false;
							}
						}
					}					
				}
			}
		}
		
		// nouComunicat is never changed, so reaching this line means registration is allowed.
		return nouComunicat;
	}		
} // FiClass
