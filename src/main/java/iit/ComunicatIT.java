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

/**
 * Wraps one Atsictbcei record held in cei. The inherited DAO calls search, insert, update and
 * delete using that record. The interval and ceiling values are read from the metatable at
 * construction.
 */
public class ComunicatIT extends Daosictbcei {


    
    public static Logger icamLog = Logger.getLogger( ComunicatIT.class );
    protected Atsictbcei    cei = null;
    public int    diasComunicado;
    public int	  cantMaximaComunicado;
    public int    cantMaximaMeses;
    
    
    public String mode = "";
    public String fechaLimite = "31/12/2005";
 

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}
 
    
    /**
     * cei stays null here. Methods that read its fields need a record first, for example one given
     * through the other constructor.
     */
    public ComunicatIT() {

        this.cei = null;
        Inicializar();
    } // FiConstruct()


    /**
     * Constructor que retorna un objecte ComunicatIT pasant-li una intancia
     * de Atsictbcei per a poder executar operacions sobre aquesta.
     * @param _cei intancia de Atsictbcei
     */
    public ComunicatIT(Atsictbcei _cei ) {

        this.cei = _cei;
        Inicializar();        
    } // FiConstruct()

    
    /* ********************** */
    /* Metodes PRIVATS        */
    /* ********************** */

   
    
	private void Inicializar () {

        Connection conn;

        try{
        	icamLog.debug("[ComunicatIT.Inicializar] inici ");
            conn = ConnectionDispenserThread.getConnection();
            this.diasComunicado = Integer.parseInt(MetaTaulas.getDiasComunicados(conn , "D").trim());
            this.cantMaximaComunicado = Integer.parseInt(MetaTaulas.getCantMaximaComunicados(conn , "NCOM").trim());
            this.cantMaximaMeses = Integer.parseInt(MetaTaulas.getCantMaximaComunicados(conn , "MESES").trim());

            icamLog.debug("[ComunicatIT.Inicializar] fi ");
            
        } catch (Exception ex) { 
            icamLog.error("[ComunicatIT.Inicializar] Error Exception recuperando datos de la metatabla " + ex.getMessage(), ex);
            // These fallbacks apply when any metatable read or parse fails, including a null or
            // non-numeric value. cantMaximaMeses gets no fallback and stays 0.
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
        icamLog.debug("[ComunicatIT.CalcularSiguienteComunicado] inici ");
        String fechaComunicado = cei_.getStrcei_denr(); 
        String fechaComunicadoAnterior = cei.getStrcei_denr(); 
        
        long diferenciaDias=0;
        long Comunicados=0;
        try{
            // Both DENR values must include the time part. A date without it fails to parse and is
            // rethrown.
            SimpleDateFormat sdf = new SimpleDateFormat ("dd/MM/yyyy HH:mm:ss");
            Date datafi= sdf.parse (fechaComunicado);
            Date dataini= sdf.parse (fechaComunicadoAnterior); 
            long ini = datafi.getTime();
            long fi = dataini.getTime();;
            // Despite the names, ini holds the argument's DENR and fi this record's, so the result
            // is positive only when this.cei is later. The division truncates: a day is 86,400,000
            // ms, so 13.5 days gives 13.
            diferenciaDias = (fi-ini)/(1000*60*60*24);

            long dias = diasComunicado;
            // This truncates again: with diasComunicado 6, 13 days give 2 and 5 days give 0. A
            // zero interval throws ArithmeticException, which is rethrown as a plain Exception.
            Comunicados = diferenciaDias/dias; 
                       
        }catch (Exception e){
            Comunicados=0;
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
       icamLog.debug("[ComunicatIT.CalcularNroComunicado] inici ");
       long tmp1=0;
       long Comunicados=0;    
              
       	try{ 
       		Comunicados = calcularSiguienteComunicado (cei_);  /// Calculo como han sido enviados los comunicados
       		
       		// More than one pending communication leaves both counters untouched. Only zero, one
       		// or a negative result is added below.
       		if(Comunicados>1){
       			icamLog.debug("[ComunicatIT.CalcularNroComunicado] Emitir comunicados retroactivos");
       		}else{
				tmp1 = Long.valueOf(cei_.getStrcei_ncom().trim());
				// Example: CEI_NCOM "3" with one pending gives "4". Both counters must hold
				// numbers. If the second parse fails, NCOM has already changed and the error is
				// only logged, so the caller gets a partly updated record.
				cei_.setStrcei_ncom(String.valueOf(tmp1+Comunicados).trim());

				tmp1 = Long.valueOf(cei_.getStrcei_ncom_cal().trim());            
				cei_.setStrcei_ncom_cal(String.valueOf(tmp1+Comunicados).trim());
       			
       		}
       	
       	}catch (Exception e){
       		// Errors are logged and swallowed, and cei_ is returned in whatever state it reached.
       		icamLog.error("[ComunicatIT.CalcularNroComunicado] Error Exception al calcular el Nro del comunicado " + e.getMessage(), e);
       	}   
        
        icamLog.debug("[ComunicatIT.CalcularNroComunicado] fi ");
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
	        vecTmp = super.selectsictbcei( conn, this.cei );
	        // Only an exact single match replaces cei. Zero or several rows set it to null, and
	        // the search key is lost.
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
	        // Only SQLException is wrapped; other exceptions reach the caller unchanged.
	        super.insertsictbcei( conn, this.cei );
	        
	        icamLog.debug("[ComunicatIT.inserir] fi ");
	        return ;  
	    	} 
	    catch (java.sql.SQLException se){

	    	icamLog.error("[ComunicatIT.inserir] Error SQLException " + se.getMessage(), se);
	    	throw new Exception("no es pot executar la comanda" + se.getMessage());
	    }
	}
	
	
	public void actualitzar () throws Exception {
	    try{
	    	icamLog.debug("[ComunicatIT.actualitzar] inici ");
	        
	    	Connection conn = ConnectionDispenserThread.getConnection();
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
	    	// Unlike the other wrappers, the message omits the cause, which appears only in the
	    	// log.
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
	        
	    	// cercar replaces or nulls this.cei, so after a false result the object holds no
	    	// record.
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
		return cei;
	}

	
	public Vector cercarComunicats(GsaBeans gb) throws Exception{

		icamLog.debug("[ComunicatIT.cercarComunicats] inici ");
	    
	    Vector			vect = new Vector();
	    
	    CallableStatement  cstmt = null;
	    int posicioBind = 1;
	    boolean ambitGSA = false;
	    // DGN_DIV is returned as DD/MM/YYYY text under the alias DGN_DIV2, and the row mapping
	    // reads it by that alias.
	    String strSQLCamps = "SELECT /*+ LEADING(c SAC) */ c.EIT_NSRE, c.CEI_NSRE, c.OEIT_DIV, COL_CPR, TAV_NSRE, COL_DCCO, c.OEIT_TOEIT, to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV2, c.OEIT_COEIT, AVC_NSRE, NOT_DEM, COL_NCM, DGN_CDI, COL_CCGI, CEI_NPE_CIU, CEI_PCG_CIU, CEI_TVI_CIU, CEI_NVI_CIU, CEI_CLO_CIU, CEI_CPR_CIU, CEI_CDP_CIU, CEI_TCOMU, CEI_DCOMU, CEI_DENR, CEI_DREN, CEI_OBS_OEIT, CEI_TREA, CEI_NCOP_C, CEI_NCOP_E, CEI_NCB, CEI_TOEIT_E, CEI_COEIT_E, CEI_NORG_E, RCI_NIC, CEI_CIP, CEI_NASS, CEI_TDI, CEI_NDID, CEI_SCG_CIU, CEI_NVIA_I_CIU, CEI_NVIA_F_CIU, CEI_IBIS_CIU, CEI_NQU_CIU, CEI_CBL_CIU, CEI_CPOR_CIU, CEI_CES_CIU, CEI_CPIS_CIU, CEI_CPO_CIU, CEI_DLO_CIU, CEI_DPRO_CIU, CEI_NTE_CIU, CEI_LCFU, CEI_NDDP, CEI_NMDP, CEI_RID, CEI_RFD, CEI_TMP, CEI_PDI, CEI_CMCC, CEI_MPAT, CEI_ICPR, CEI_NCOM, CEI_NCOM_CAL, CEI_OBS_ICAM, CEI_NIA, CEI_DDADM, CEI_NPCO_CIU, CEI_NPCO_COL, CEI_DDOM_CIU, CEI_DAD, CEI_NSRE_AP, CEI_TCD, CEI_CSAD ";
	    String strSQLFrom = " FROM SICTBCEI c ";	    
	    // The scope join applies only when a scope value is present and this record's type is "B".
	    // An unrecognised scope code adds neither join nor bind, so the query runs unscoped.
	    if (gb.getValorAmbitGsa()!=null && !"".equals(gb.getValorAmbitGsa()) 
	    		&& "B".equals(cei.getStrcei_tcomu()) ){
			// Keeps the sictbsic row with the highest CEI_NSRE for the episode, among those whose
			// pair has at least one sictbsac row flagged 'V'.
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
			String strSQLFromOEI = " INNER JOIN SICTBOEI o ON "  
		    					+ " o.OEIT_COEIT = c.OEIT_COEIT " 
		    					+ " and o.OEIT_DIV = c.OEIT_DIV " 
		    					+ " and o.OEIT_TOEIT = c.OEIT_TOEIT " 				 
		    					;
		    // The codes are distinct, so at most one branch adds a join and a placeholder.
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
				
		String strSQLWhere = " WHERE 1=1 ";
		
		// Only null is skipped here. An empty episode id still adds the filter and binds "".
		if  (cei.getStreit_nsre() !=null )
			strSQLWhere = strSQLWhere + " AND c.EIT_NSRE = ? ";
		if (cei.getStrcei_tcomu() !=null && !cei.getStrcei_tcomu().equals("") )
					strSQLWhere = strSQLWhere + " AND c.CEI_TCOMU = ? ";
		
		// Rows come back in descending CEI_DCOMU order.
		String strSQL = strSQLCamps + strSQLFrom + strSQLWhere + " ORDER BY CEI_DCOMU DESC";
		
		icamLog.debug("[ComunicatIT.cercarComunicats] query: " + strSQL) ;
		icamLog.debug("[ComunicatIT.cercarComunicats] Episodi: " + cei.getStreit_nsre() + " Tipus de Comunicat: " + cei.getStrcei_tcomu());
		
		ResultSet rs = null;
		
		try  {
			Connection conn = ConnectionDispenserThread.getConnection();
			
			cstmt = conn.prepareCall(strSQL.toString());

			//binds
			if (ambitGSA){
				// Binds follow the placeholder order in the text: the scope value from the FROM
				// clause first, then EIT_NSRE, then CEI_TCOMU. These tests must mirror the ones
				// that built the query, or values land on the wrong parameter.
				cstmt.setString(posicioBind, gb.getValorAmbitGsa());
				posicioBind++;
			}
			if (cei.getStreit_nsre() !=null ){
				cstmt.setString(posicioBind, cei.getStreit_nsre());
				posicioBind++;
			}
			if (cei.getStrcei_tcomu() !=null && !cei.getStrcei_tcomu().equals("") ){
				cstmt.setString(posicioBind, cei.getStrcei_tcomu());
			}
		
			cstmt.execute ();
			
			rs = cstmt.getResultSet ();			

			int numCom = 0;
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
				ceiAux.setStrdgn_div(rs.getString("DGN_DIV2") );
				ceiAux.setStreit_nsre(rs.getString("EIT_NSRE") );
				ceiAux.setStrnot_dem(rs.getString("NOT_DEM") );
				ceiAux.setStroeit_coeit(rs.getString("OEIT_COEIT") );
				ceiAux.setStroeit_div(rs.getString("OEIT_DIV") );
				ceiAux.setStroeit_toeit(rs.getString("OEIT_TOEIT") );			
				ceiAux.setStrrci_nic(rs.getString("RCI_NIC") );
				ceiAux.setStrtav_nsre(rs.getString("TAV_NSRE") );
				ceiAux.setStrcei_tcd(rs.getString("CEI_TCD") );
				ceiAux.setStrcei_csad(rs.getString("CEI_CSAD") );
				
				// Each wrapper runs Inicializar, so every row reads the metatable again.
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
			// Non-SQL exceptions also pass through here, so the result set and statement are
			// closed on every path.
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

    
} // FiClass
