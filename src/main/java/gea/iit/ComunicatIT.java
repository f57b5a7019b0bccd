/*
 * Loads, searches, validates and annuls communication records: rows of SICTBCEI, one of which the
 * cei field holds. Plain reads and writes use the inherited Daosictbcei methods on a connection
 * from ConnectionDispenserThread. Most searches run hand-built SQL and wrap each row in a new
 * ComunicatIT. Most stored procedure calls go through CridaServeis and choose the sicpk022 or
 * sicpk029 package from ComunicatsFunctions.isAplicaNouDecret. Annulment writes a new SAC
 * situation row, then the SIC and NOT steps, and may also change the episode. Most instance
 * methods take their keys from cei, so the constructor, cercar or validar must set it first.
 */
package gea.iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;
import Commons.utilities.ComunicatsFunctions;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.rci.NotificacioAvis;
import gea.rci.control.CiutadaEpisodi;
import gea.sic.gea.at.Atgeatbexp;
import gea.sic.garteria.at.Atsictbcei;
import gea.sic.garteria.at.Atsictbeit;
import gea.sic.garteria.at.Atsictbnot;
import gea.sic.garteria.at.Atsictbrci;
import gea.sic.garteria.at.Atsictbsac;
import gea.sic.garteria.at.Atsictbsae;
import gea.sic.garteria.at.Atsictbsic;
import gea.sic.garteria.dao.Daosictbcei;
import gea.sic.str.at.Atstrtbcol;
import gea.str.Colegiat;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionForm;

import sic.garteria.at.Atsictbcto;

/**
 * Reuses the select, insert, update and delete methods of Daosictbcei, each called with a fresh
 * connection and the cei record. The other methods add searches, procedure calls and annulment
 * logic around that record.
 */
public class ComunicatIT extends Daosictbcei {
    /**
     * Holds the record that most instance methods read their EIT_NSRE and CEI_NSRE keys from. The
     * constructor sets it, and cercar may replace it or set it to null. AnularComEpi and
     * armarListaConsulta overwrite it while they loop, so after those calls it holds the last
     * record they handled.
     */
    protected Atsictbcei cei = null;
	/**
	 * Number of days per communication period, read from MetaTaulas with key "D" at construction.
	 * CalcularSiguienteComunicado divides the day difference by this value, so a value of 0 makes
	 * that method throw.
	 */
	public int diasComunicado;
	/**
	 * Upper bound on the communication number, read with key "NCOM".
	 * verificarUltimoComunicadoConfirmacion returns false once the current number reaches it.
	 */
	public int cantMaximaComunicado;
	/**
	 * Month limit read with key "MESES". The fallback path in Inicializar does not assign it, so
	 * after a failed load it keeps 0 or whatever the earlier successful reads left.
	 */
	public int cantMaximaMeses;
	private static IcamLogger	icamLog				= IcamLogger.getInstance(ComunicatIT.class);
    
    /**
     * Leaves cei null. On such an instance, only methods that take their data as arguments, or
     * that set cei themselves, can run without a null dereference. Examples are
     * obtenirDadesDarrerComunicatPL, AnularComEpi and the obte... lookups that are given a number.
     */
    public ComunicatIT() {
		this.Inicializar();
    }

    /**
     * Returns how many whole diasComunicado periods separate this.cei's CEI_DENR from the
     * argument's CEI_DENR. Example: 13 days apart with diasComunicado 6 gives 13 / 6 = 2, and 5
     * days gives 0. When the argument is earlier, integer division truncates toward zero, so -13
     * days gives -2. Any failure (null cei, null date text, unparsable text, zero period) is
     * logged and rethrown as a plain Exception that carries only the message.
     */
    public long CalcularSiguienteComunicado(Atsictbcei cei_) throws Exception {
    	icamLog.debug("[ComunicatIT.CalcularSiguienteComunicado] inici");
        String fechaComunicado = cei_.getStrcei_denr();
        String fechaComunicadoAnterior =cei.getStrcei_denr();
		java.text.SimpleDateFormat sdf = null;
        long diferenciaDias = 0;
        long Comunicados    = 0;
       
		 try {
			 // The 'k' field takes hours 1 to 24. Both strings must carry a date and a time in
			 // this layout: a date with no time part fails to parse and ends in the catch.
			 sdf = new java.text.SimpleDateFormat("dd/MM/yyyy k:mm:ss");
			 java.util.Date datafi = sdf.parse (fechaComunicado);
			 java.util.Date dataini = sdf.parse (fechaComunicadoAnterior);
			 long fi = datafi.getTime();
			 long ini = dataini.getTime();
			 
			 // Counts whole days, truncated. The 86,400,000 ms per day fits in an int, and the
			 // subtraction is done in long. The result is the argument's date minus this.cei's, so
			 // it is positive when the argument is later.
			 diferenciaDias = (long)( (fi-ini) / (1000 * 60 * 60 * 24) );
			 // The int is widened to long before the division. A period of 0 raises
			 // ArithmeticException here, and the catch turns it into the rethrown Exception.
			 long dias = this.diasComunicado;
			 Comunicados = diferenciaDias / dias;
			 icamLog.debug("Comunicat Confirmacio - CalcularSiguienteCOmuncado -(INICIO)");

        } 
        catch (Exception e) 
        {
        	Comunicados = 0;
        	icamLog.error("[ComunicatIT.CalcularSiguienteComunicado] Exception: " + e.getMessage(), e);
            throw new Exception("Error al calcular el Nro del comunicado " + e.getMessage());
        }
		icamLog.debug("[ComunicatIT.CalcularSiguienteComunicado] fi");
        return Comunicados;

    }

	/**
	 * Adds the number of elapsed periods to both CEI_NCOM and CEI_NCOM_CAL of the argument,
	 * changes it in place and returns the same object. Example: ncom "4", ncom_cal "4" and 2
	 * periods give "6" and "6". Even with 0 periods the text is normalised: " 04 " becomes "4".
	 * Exceptions are logged at debug level and swallowed. If the second parse fails, CEI_NCOM has
	 * already been updated and CEI_NCOM_CAL keeps its old text.
	 */
	public Atsictbcei CalcularNroComunicado(Atsictbcei cei_) {
        long Comunicados = 0;
        try {
 
            Comunicados = CalcularSiguienteComunicado(cei_);
             
            // More than one elapsed period only adds a log line. The numbers are still increased
            // by the full count below.
            if (Comunicados > 1) 
            	icamLog.debug("[ComunicatIT.CalcularNroComunicado] Emitir comunicados retroactivos");
            
            // Long.valueOf on the trimmed text throws NumberFormatException for null-free but
            // non-numeric text, and a null getter result throws NullPointerException at trim. Both
            // land in the catch.
            long tmp1 = Long.valueOf(cei_.getStrcei_ncom().trim()).longValue();
            cei_.setStrcei_ncom(String.valueOf(tmp1 + Comunicados).trim()); 
                  
            tmp1 = Long.valueOf(cei_.getStrcei_ncom_cal().trim()).longValue();
            cei_.setStrcei_ncom_cal(String.valueOf(tmp1 + Comunicados).trim());
        } catch (Exception e) {
        	icamLog.debug("[ComunicatIT.CalcularNroComunicado] Exception: " +e.getMessage(), e);
        }
        return cei_;
    }
    
    /**
     * Reads the three limits from MetaTaulas on a connection from ConnectionDispenserThread. Each
     * value is trimmed and parsed as an int, so surrounding spaces are accepted but any other
     * non-digit text fails. Both constructors call this, so every new instance, including one per
     * row built by the search methods, makes these three metadata reads.
     */
    private void Inicializar(){
    	try {
    		Connection conn = ConnectionDispenserThread.getConnection();
    		// Obtenim el tom Dies entre Comunicado: 
    		this.diasComunicado      =  Integer.parseInt(MetaTaulas.getDiasComunicados(conn, "D").trim());
    		this.cantMaximaComunicado = Integer.parseInt(MetaTaulas.getCantMaximaComunicados(conn, "NCOM").trim());
    		this.cantMaximaMeses =      Integer.parseInt(MetaTaulas.getCantMaximaComunicados(conn, "MESES").trim());
        } catch (Exception ex) {
        	icamLog.error("[ComunicatIT.Inicializar] Exception: " + ex.getMessage(), ex);
            // Any failure in the reads or parses ends here. Values already parsed are replaced by
            // these two constants: 6 days per period and a limit of 78.
            this.diasComunicado = 6;
            this.cantMaximaComunicado = 78;
        }
    	
    }

	/**
	 * Keeps the given record by reference, so later changes made through getAt or by the caller
	 * are seen by this instance and the other way round.
	 */
	public ComunicatIT(Atsictbcei _cei) {
		this.cei = _cei;
		this.Inicializar();
	}

    /**
     * Looks up rows matching the current cei through the inherited selectsictbcei. Any exception
     * is logged and rethrown with the original as cause.
     */
    public void cercar() throws Exception {
    	icamLog.debug("[ComunicatIT.cercar] inici");    
        try {
            Vector vecTmp = new Vector();            
            Connection conn = ConnectionDispenserThread.getConnection();
            vecTmp = super.selectsictbcei(conn,this.cei);
            // Exactly one match replaces cei with the loaded row. Zero or several matches set cei
            // to null, and later calls on this instance that read cei will then fail.
            if (vecTmp.size()==1){
                this.cei= (Atsictbcei)vecTmp.elementAt(0);
            } else          
                cei=null;              
        }
        catch (Exception se) {
            icamLog.error("[ComunicatIT.cercar] Exception: " +se.getMessage(), se);
			throw new Exception("[ComunicatIT.cercar] " + se.getMessage(),se);
        }  
        icamLog.debug("[ComunicatIT.cercar] fi");
    }
        
    /**
     * Inserts the current cei through the superclass. Only SQLException is wrapped, and its
     * message is kept. Other exceptions pass through unchanged.
     */
    public void inserir() throws Exception {
    	icamLog.debug("[ComunicatIT.inserir] inici");
        try {        	
            Connection conn = ConnectionDispenserThread.getConnection();
            super.insertsictbcei(conn,cei);            
        }
        catch (SQLException se) {
        	icamLog.error("[ComunicatIT.inserir] SQLException: " +se.getMessage(), se);
            throw new Exception("no es pot executar la comanda" + se.getMessage());
        }
        icamLog.debug("[ComunicatIT.inserir] fi");
    }

    /**
     * Updates the row matching the current cei. Exceptions are handled as in inserir.
     */
    public void actualitzar() throws Exception {
    	icamLog.debug("[ComunicatIT.actualitzar] inici");
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.updatesictbcei(conn,cei);
                        
        }
        catch (SQLException se) {
        	icamLog.error("[ComunicatIT.actualitzar] SQLException: " +se.getMessage(), se);
            throw new Exception("no es pot executar la comanda" + se.getMessage());
        }
        icamLog.debug("[ComunicatIT.actualitzar] fi");	
    }
    
    /**
     * Deletes the row for the current cei. A SQLException is logged with its details, but the
     * rethrown Exception carries a fixed text without the database message.
     */
    public void esborrar() throws Exception {
    	icamLog.debug("[ComunicatIT.esborrar] inici");
        try {
            Connection conn = ConnectionDispenserThread.getConnection();            
            super.deletesictbcei(conn, cei);
        }
        catch (SQLException se) {
        	icamLog.error("[ComunicatIT.esborrar] SQLException" +se.getMessage(), se);
        	throw  new Exception("no es pot executar la comanda");
        } 
        icamLog.debug("[ComunicatIT.esborrar] fi");
    }
    
    /**
     * Returns true when cercar found exactly one row, and false otherwise. After a false result
     * cei is null. Errors from cercar are logged again and rethrown with a new prefix, so the
     * original is not attached as cause.
     */
    public boolean validar() throws Exception {
    	icamLog.debug("[ComunicatIT.validar] inici");
        try {
            this.cercar();
            icamLog.debug("[ComunicatIT.validar] fi");
            if (this.cei!=null)
            	return true;
            else 
            	return false;
        }
        catch (Exception se) {
        	icamLog.error("[ComunicatIT.validar] Exception" +se.getMessage(), se);
			throw new Exception("no es pot executar la comanda " + se.getMessage());
        }
    
    }

    /**
     * Returns the field itself, not a copy. Changes to the returned object change this instance's
     * record.
     */
    public Atsictbcei getAt(){
        return this.cei;
    }
        
    /**
     * Lists communications in situation 'V' (cei_csad) of the current cei's episode, joined to
     * SICTBOEI on the three OEIT columns. It filters by CEI_TCOMU when that is set, and by a GSA
     * scope column when gb gives a non-empty value. Results come newest first by CEI_DCOMU, each
     * wrapped in a new ComunicatIT.
     */
    public Vector cercarComunicats(GsaBeans gb) throws Exception {
    	icamLog.debug("[ComunicatIT.cercarComunicats GEA] inici");
    	Vector vect = new Vector();
        int posicioBind = 1;
        boolean ambitGSA = false;
        CallableStatement cstmt =null;
        StringBuffer strSQL = new StringBuffer();
        // Every column read from the result set below must appear in this list. DGN_DIV is
        // formatted as DD/MM/YYYY under the alias DGN_DIV2, and that alias is the name read back.
        strSQL.append("SELECT /*+ LEADING(c SAC) */ c.EIT_NSRE,");
        strSQL.append(" c.CEI_NSRE,");
        strSQL.append(" c.OEIT_DIV,");
        strSQL.append(" COL_CPR,");
        strSQL.append(" TAV_NSRE,");
        strSQL.append(" COL_DCCO,");
        strSQL.append(" c.OEIT_TOEIT,"); 
        strSQL.append(" to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV2,");
        strSQL.append(" c.OEIT_COEIT,");
        strSQL.append(" AVC_NSRE, NOT_DEM,");
        strSQL.append(" COL_NCM,"); 
        strSQL.append(" DGN_CDI,");
        strSQL.append(" COL_CCGI,");
        strSQL.append(" CEI_NPE_CIU,");
        strSQL.append(" CEI_PCG_CIU,");
        strSQL.append(" CEI_TVI_CIU,");
        strSQL.append(" CEI_NVI_CIU,");
        strSQL.append(" CEI_CLO_CIU,");
        strSQL.append(" CEI_CPR_CIU,");
        strSQL.append(" CEI_CDP_CIU,");
        strSQL.append(" CEI_TCOMU,");
        strSQL.append(" CEI_DCOMU,");
        strSQL.append(" CEI_DENR,");
        strSQL.append(" CEI_DREN,");
        strSQL.append(" CEI_OBS_OEIT,");
        strSQL.append(" CEI_TREA,");
        strSQL.append(" CEI_NCOP_C,");
        strSQL.append(" CEI_NCOP_E,");
        strSQL.append(" CEI_NCB,");
        strSQL.append(" CEI_TOEIT_E,");
        strSQL.append(" CEI_COEIT_E,");
        strSQL.append(" CEI_NORG_E,");
        strSQL.append(" RCI_NIC,");
        strSQL.append(" CEI_CIP,");
        strSQL.append(" CEI_NASS,");
        strSQL.append(" CEI_TDI,");
        strSQL.append(" CEI_NDID,");
        strSQL.append(" CEI_SCG_CIU,");
        strSQL.append(" CEI_NVIA_I_CIU,"); 
        strSQL.append(" cei_nvia_f_ciu,");
        strSQL.append(" cei_ibis_ciu,");
        strSQL.append(" cei_nqu_ciu,");
        strSQL.append(" cei_cbl_ciu,");
        strSQL.append(" cei_cpor_ciu,");
        strSQL.append(" cei_ces_ciu,");
        strSQL.append(" cei_cpis_ciu,");
        strSQL.append(" cei_cpo_ciu,");
        strSQL.append(" cei_dlo_ciu,");
        strSQL.append(" cei_dpro_ciu,");
        strSQL.append(" cei_nte_ciu,");
        strSQL.append(" CEI_LCFU,");
        strSQL.append(" CEI_NDDP,");
        strSQL.append(" CEI_NMDP,");
        strSQL.append(" CEI_RID,");
        strSQL.append(" CEI_RFD,");
        strSQL.append(" CEI_TMP,");
        strSQL.append(" CEI_PDI,");
        strSQL.append(" CEI_CMCC,");
        strSQL.append(" CEI_MPAT,");
        strSQL.append(" CEI_ICPR,");
        strSQL.append(" CEI_NCOM,");
        strSQL.append(" CEI_NCOM_CAL,");
        strSQL.append(" CEI_OBS_ICAM,");
        strSQL.append(" CEI_NIA,");
        strSQL.append(" CEI_DDADM,");
        strSQL.append(" CEI_NPCO_CIU,");
        strSQL.append(" CEI_NPCO_COL,");
        strSQL.append(" CEI_DDOM_CIU,");
        strSQL.append(" CEI_DAD");
        strSQL.append(" FROM SICTBCEI c , SICTBOEI o ");
        // The three-column join ties each communication to its SICTBOEI row. The fixed
        // cei_csad='V' condition means rows in any other situation are never returned.
        strSQL.append(" WHERE c.OEIT_COEIT = o.OEIT_COEIT and c.OEIT_DIV = o.OEIT_DIV  and c.OEIT_TOEIT = o.OEIT_TOEIT AND c.cei_csad='V' ");
        
        // Each optional clause adds one placeholder. The binding block below must test the same
        // conditions in the same order, or values bind to the wrong positions.
        if(cei.getStreit_nsre() != null)
        	strSQL.append(" AND c.EIT_NSRE = ? ");
        
        if( cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("") )
        	strSQL.append(" AND CEI_TCOMU = ? ");
        
        // Only the value is bound. The column name from gb.getCodiAmbitGsa() goes straight into
        // the SQL text, so it must be a valid column of the o alias (SICTBOEI).
        if (gb.getValorAmbitGsa() != null && !"".equals(gb.getValorAmbitGsa())){
        	ambitGSA = true;
        	strSQL.append(" AND o."+gb.getCodiAmbitGsa()+" =  ? ");
        }
        
        strSQL.append(" ORDER BY CEI_DCOMU DESC");
        ResultSet rs = null;
        
        icamLog.error("[ComunicatIT.cercarComunicats GEA] strSQL "+strSQL.toString());
	    try {
	    	Connection	conn	= ConnectionDispenserThread.getConnection();
	    	// A plain SELECT runs through prepareCall and execute. The rows are then fetched with
	    	// getResultSet rather than executeQuery.
	    	cstmt = conn.prepareCall(strSQL.toString());
			if(this.cei.getStreit_nsre() != null){
				cstmt.setString(posicioBind,this.cei.getStreit_nsre()); 
				posicioBind++;
			}
			if(this.cei.getStrcei_tcomu() != null && !this.cei.getStrcei_tcomu().equals("")){
				cstmt.setString(posicioBind,this.cei.getStrcei_tcomu());
				posicioBind++;
			}
			// The scope value is always the last placeholder, so the position is not advanced
			// after it. Example: with an episode and a type set, it binds at position 3.
			if(ambitGSA)
				cstmt.setString(posicioBind,gb.getValorAmbitGsa());
				
			cstmt.execute();
			 rs = cstmt.getResultSet();
        
            // Zero rows give an empty Vector. Each row builds a new record and a new ComunicatIT,
            // which also runs Inicializar.
            while (rs.next()){
                Atsictbcei ceiAux = new Atsictbcei();
                Atgeatbexp expAux = new Atgeatbexp();
                
                ceiAux.setStravc_nsre(rs.getString("AVC_NSRE"));
                ceiAux.setStrcei_cbl_ciu(rs.getString("CEI_CBL_CIU"));
                ceiAux.setStrcei_cdp_ciu(rs.getString("CEI_CDP_CIU"));
                ceiAux.setStrcei_ces_ciu(rs.getString("CEI_CES_CIU"));
                ceiAux.setStrcei_cip(rs.getString("CEI_CIP"));
                ceiAux.setStrcei_clo_ciu(rs.getString("CEI_CLO_CIU"));
                ceiAux.setStrcei_cmcc(rs.getString("CEI_CMCC"));
                ceiAux.setStrcei_coeit_e(rs.getString("CEI_COEIT_E"));
                ceiAux.setStrcei_cpis_ciu(rs.getString("CEI_CPIS_CIU"));
                ceiAux.setStrcei_cpo_ciu(rs.getString("CEI_CPO_CIU"));
                ceiAux.setStrcei_cpor_ciu(rs.getString("CEI_CPOR_CIU"));
                ceiAux.setStrcei_cpr_ciu(rs.getString("CEI_CPR_CIU"));
                ceiAux.setStrcei_dad(rs.getString("CEI_DAD"));
                ceiAux.setStrcei_dcomu(rs.getString("CEI_DCOMU"));
                ceiAux.setStrcei_ddadm(rs.getString("CEI_DDADM"));
                ceiAux.setStrcei_ddom_ciu(rs.getString("CEI_DDOM_CIU"));
                ceiAux.setStrcei_denr(rs.getString("CEI_DENR"));
                ceiAux.setStrcei_dlo_ciu(rs.getString("CEI_DLO_CIU"));
                ceiAux.setStrcei_dpro_ciu(rs.getString("CEI_DPRO_CIU"));
                ceiAux.setStrcei_dren(rs.getString("CEI_DREN"));
                ceiAux.setStrcei_ibis_ciu(rs.getString("CEI_IBIS_CIU"));
                ceiAux.setStrcei_icpr(rs.getString("CEI_ICPR"));
                ceiAux.setStrcei_lcfu(rs.getString("CEI_LCFU"));
                ceiAux.setStrcei_mpat(rs.getString("CEI_MPAT"));
                ceiAux.setStrcei_nass(rs.getString("CEI_NASS"));
                ceiAux.setStrcei_ncb(rs.getString("CEI_NCB"));
                ceiAux.setStrcei_ncom(rs.getString("CEI_NCOM"));
                ceiAux.setStrcei_ncom_cal(rs.getString("CEI_NCOM_CAL"));
                ceiAux.setStrcei_ncop_c(rs.getString("CEI_NCOP_C"));
                ceiAux.setStrcei_ncop_e(rs.getString("CEI_NCOP_E"));
                ceiAux.setStrcei_nddp(rs.getString("CEI_NDDP"));
                ceiAux.setStrcei_ndid(rs.getString("CEI_NDID"));
                ceiAux.setStrcei_nia(rs.getString("CEI_NIA"));
                ceiAux.setStrcei_nmdp(rs.getString("CEI_NMDP"));
                ceiAux.setStrcei_norg_e(rs.getString("CEI_NORG_E"));
                ceiAux.setStrcei_npco_ciu(rs.getString("CEI_NPCO_CIU"));
                ceiAux.setStrcei_npco_col(rs.getString("CEI_NPCO_COL"));
                ceiAux.setStrcei_npe_ciu(rs.getString("CEI_NPE_CIU"));
                ceiAux.setStrcei_nqu_ciu(rs.getString("CEI_NQU_CIU"));
                ceiAux.setStrcei_nsre(rs.getString("CEI_NSRE"));
                ceiAux.setStrcei_nte_ciu(rs.getString("CEI_NTE_CIU"));
                ceiAux.setStrcei_nvi_ciu(rs.getString("CEI_NVI_CIU"));
                ceiAux.setStrcei_nvia_f_ciu(rs.getString("CEI_NVIA_F_CIU"));
                ceiAux.setStrcei_nvia_i_ciu(rs.getString("CEI_NVIA_I_CIU"));
                ceiAux.setStrcei_obs_icam(rs.getString("CEI_OBS_ICAM"));
                ceiAux.setStrcei_obs_oeit(rs.getString("CEI_OBS_OEIT"));
                ceiAux.setStrcei_pcg_ciu(rs.getString("CEI_PCG_CIU"));
                ceiAux.setStrcei_pdi(rs.getString("CEI_PDI"));
                ceiAux.setStrcei_rfd(rs.getString("CEI_RFD"));
                ceiAux.setStrcei_rid(rs.getString("CEI_RID"));
                ceiAux.setStrcei_scg_ciu(rs.getString("CEI_SCG_CIU"));
                ceiAux.setStrcei_tcomu(rs.getString("CEI_TCOMU"));
                ceiAux.setStrcei_tdi(rs.getString("CEI_TDI"));
                ceiAux.setStrcei_tmp(rs.getString("CEI_TMP"));
                ceiAux.setStrcei_toeit_e(rs.getString("CEI_TOEIT_E"));
                ceiAux.setStrcei_trea(rs.getString("CEI_TREA"));
                ceiAux.setStrcei_tvi_ciu(rs.getString("CEI_TVI_CIU"));
                ceiAux.setStrcol_ccgi(rs.getString("COL_CCGI"));
                ceiAux.setStrcol_cpr(rs.getString("COL_CPR"));
                ceiAux.setStrcol_dcco(rs.getString("COL_DCCO"));
                ceiAux.setStrcol_ncm(rs.getString("COL_NCM"));
                ceiAux.setStrdgn_cdi(rs.getString("DGN_CDI"));
                ceiAux.setStrdgn_div(rs.getString("DGN_DIV2"));
                ceiAux.setStreit_nsre(rs.getString("EIT_NSRE"));
                ceiAux.setStrnot_dem(rs.getString("NOT_DEM"));
                ceiAux.setStroeit_coeit(rs.getString("OEIT_COEIT"));
                ceiAux.setStroeit_div(rs.getString("OEIT_DIV"));
                ceiAux.setStroeit_toeit(rs.getString("OEIT_TOEIT"));
                ceiAux.setStrrci_nic(rs.getString("RCI_NIC"));
                ceiAux.setStrtav_nsre(rs.getString("TAV_NSRE"));            
                icamLog.debug("[ComunicatIT.cercarComunicats] ceiAux.getStreit_nsre() " +ceiAux.getStreit_nsre());
                expAux.setStrexp_itr(ceiAux.getStreit_nsre());
                
                vect.add(new ComunicatIT(ceiAux));
            }
        }catch(SQLException ex) {
        	icamLog.error("[ComunicatIT.cercarComunicats] SQLException: " +ex.getMessage(), ex);
			throw  new Exception("No es pot executar la comanda " + strSQL.toString());
        } finally {
        	// If prepareCall or execute failed, rs or cstmt is still null. close then throws
        	// NullPointerException, which is caught and logged, and the original exception still
        	// propagates.
        	try { rs.close();} catch (Exception e) {icamLog.error("[ComunicatIT.cercarComunicats] SQLException cerrando ResultSet: " +e.getMessage(), e);}
        	try { cstmt.close();} catch (Exception e) {icamLog.error("[ComunicatIT.cercarComunicats] SQLException cerrando Statement: " +e.getMessage(), e);}
        	rs = null;
        	cstmt = null;
        }
        icamLog.debug("[ComunicatIT.cercarComunicats] fi GEA");
        return vect;
    }
	
	
	/**
	 * Reads CEI_DCOMU for the argument's CEI_NSRE and EIT_NSRE, not for the field, which the
	 * parameter shadows. It returns true only when a row exists and compareTo puts its text before
	 * the current time formatted by SimpleDateFormat.getInstance(). The comparison is on the
	 * characters of the two strings. No row gives false. A null CEI_DCOMU throws
	 * NullPointerException, which is not converted.
	 */
	public boolean validarDataComunicat(Atsictbcei cei) throws Exception {
		icamLog.debug("[ComunicatIT.validarDataComunicat] inici");
		StringBuffer strSQL = new StringBuffer();
		strSQL.append("SELECT CEI_DCOMU FROM SICTBCEI ");
		strSQL.append("WHERE SICTBCEI.CEI_NSRE = ?");
		strSQL.append(" AND SICTBCEI.EIT_NSRE = ?"); 
		boolean resultado = false;	
		ResultSet rs = null;
		PreparedStatement stmt = null;
		try {
    		Connection conn = ConnectionDispenserThread.getConnection();
    		stmt = conn.prepareStatement(strSQL.toString());
    		stmt.setString(1, cei.getStrcei_nsre());
    		stmt.setString(2, cei.getStreit_nsre());
    		rs = stmt.executeQuery();
    		if (rs.next()) {
    		String dateCei = rs.getString("CEI_DCOMU");
    		String sysDate = SimpleDateFormat.getInstance().format(Calendar.getInstance().getTime());
			if(dateCei.compareTo(sysDate) < 0)
				resultado = true;
    		}
							
        } catch (SQLException ex) {
        	icamLog.error("[ComunicatIT.validarDataComunicat] SQLException: " +ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda");
        } finally {
        	try{ rs.close(); } catch(Exception e){icamLog.error("[ComunicatIT.validarDataComunicat] SQLException: " +e.getMessage(), e);}
        	try{ stmt.close(); } catch(Exception e){icamLog.error("[ComunicatIT.validarDataComunicat] SQLException: " +e.getMessage(), e);}
        	rs = null;
        	stmt = null;
        }
        icamLog.debug("[ComunicatIT.validarDataComunicat] fi");
        return resultado;
	}
    
    /**
     * Returns "" when Util.Nvl(str) equals the text "null". Otherwise it returns str unchanged, so
     * what happens to a real null depends only on what Util.Nvl returns for it.
     */
    public static String cambiar_null(String str){
		  if ("null".equals(Util.Nvl(str)))
		  	return "";
		  else return str;
    }
  	
      /**
       * Calls the procedure j_obtenirDadesDarrerComunicat for an episode and communication type.
       * It returns the procedure's output table with one extra entry, "comunicado": a record
       * filled from the outputs when the return code is "0", or an empty Atsictbcei otherwise.
       */
      public Hashtable obtenirDadesDarrerComunicatPL(String eitNsre, String tcomu) throws Exception{
      	  icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] inici");
          Hashtable pe = new Hashtable();
          Hashtable pr = new Hashtable();
          Hashtable ps = new Hashtable();
          // Inputs are keyed by placeholder position. Position 58 is both an input (the type) and
          // an output (Strcei_tcomu), so it appears in both tables.
          pe . put("1",eitNsre);  // EIT_NSRE
	      pe . put("58",tcomu);   // CEI_TCOMU
	      // Output names are keyed by position, and the values are read back from the returned
	      // table with the same position strings. Position 77 is the return code that is tested
	      // below.
	      ps . put("2","Stravc_nsre");
	      ps . put("3","Strcei_cbl_ciu");
	      ps . put("4","Strcei_cdp_ciu");
	      ps . put("5","Strcei_ces_ciu");
	      ps . put("6","Strcei_cip");
	      ps . put("7","Strcei_clo_ciu");
	      ps . put("8","Strcei_cmcc");
	      ps . put("9","Strcei_cmrm");
	      ps . put("10","Strcei_coeit_e");
	      ps . put("11","Strcei_coeit_rca");
	      ps . put("12","Strcei_cpis_ciu");
	      ps . put("13","Strcei_cpo_ciu");
	      ps . put("14","Strcei_cpor_ciu");
	      ps . put("15","Strcei_cpr_ciu");
	      ps . put("16","Strcei_ctcm");
	      ps . put("17","Strcei_dad");
	      ps . put("18","Strcei_dcomu");
	      ps . put("19","Strcei_ddadm");
	      ps . put("20","Strcei_ddom_ciu");
	      ps . put("21","Strcei_denr");
	      ps . put("22","Strcei_div_rca");
	      ps . put("23","Strcei_dlo_ciu");
	      ps . put("24","Strcei_dpro_ciu");
	      ps . put("25","Strcei_dren");
	      ps . put("26","Strcei_ibis_ciu");
	      ps . put("27","Strcei_icpr");
	      ps . put("28","Strcei_lcfu");
	      ps . put("29","Strcei_mpat");
	      ps . put("30","Strcei_nass");
	      ps . put("31","Strcei_ncb");
	      ps . put("32","Strcei_ncom");
	      ps . put("33","Strcei_ncom_cal");
	      ps . put("34","Strcei_ncop_c");
	      ps . put("35","Strcei_ncop_e");
	      ps . put("36","Strcei_ndar");
	      ps . put("37","Strcei_nddp");
	      ps . put("38","Strcei_ndid");
	      ps . put("39","Strcei_nia");
	      ps . put("40","Strcei_nmdp");
	      ps . put("41","Strcei_norg_e");
	      ps . put("42","Strcei_npco_ciu");
	      ps . put("43","Strcei_npco_col");
	      ps . put("44","Strcei_npe_ciu");
	      ps . put("45","Strcei_nqu_ciu");
	      ps . put("46","Strcei_nsre");
	      ps . put("47","Strcei_nte_ciu");
	      ps . put("48","Strcei_nvi_ciu");
	      ps . put("49","Strcei_nvia_f_ciu");
	      ps . put("50","Strcei_nvia_i_ciu");
	      ps . put("51","Strcei_obs_icam");
	      ps . put("52","Strcei_obs_oeit");
	      ps . put("53","Strcei_pcg_ciu");
	      ps . put("54","Strcei_pdi");
	      ps . put("55","Strcei_rfd");
	      ps . put("56","Strcei_rid");
	      ps . put("57","Strcei_scg_ciu");
	      ps . put("58","Strcei_tcomu");
	      ps . put("59","Strcei_tdi");
	      ps . put("60","Strcei_tmp");
	      ps . put("61","Strcei_toeit_e");
	      ps . put("62","Strcei_toeit_rca");
	      ps . put("63","Strcei_trea");
	      ps . put("64","Strcei_tvi_ciu");
	      ps . put("65","Strcol_ccgi");
	      ps . put("66","Strcol_cpr");
	      ps . put("67","Strcol_dcco");
	      ps . put("68","Strcol_ncm");
	      ps . put("69","Strdgn_cdi");
	      ps . put("70","Strdgn_div");
	      ps . put("71","Strnot_dem");
	      ps . put("72","Stroeit_coeit");
	      ps . put("73","Stroeit_div");
	      ps . put("74","Stroeit_toeit");
	      ps . put("75","Strrci_nic");
	      ps . put("76","Strtav_nsre");
          ps . put("77","codret");
          ps . put("78","jcodret");
          
          Connection conn = ConnectionDispenserThread.getConnection();
          String sql = ""; 
       	  // The fully qualified name is needed because the imported gea.sic.garteria.at.Atsictbcei
       	  // has the same simple name. Only EIT_NSRE is set for the decree check here.
       	  sic.garteria.at.Atsictbcei atsictbcei = new sic.garteria.at.Atsictbcei();
   		  atsictbcei.setStreit_nsre(eitNsre);
 		  // The decree check sees only EIT_NSRE here. Its result decides whether the call goes to
 		  // sicpk022 or sicpk029. Both texts name the same procedure, and the number of
 		  // placeholders is the same.
 		  boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, atsictbcei);
		  if (!aplicaNouDecret)
		  {
			  sql = "sicpk022.j_obtenirDadesDarrerComunicat( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		  } else {
			  sql = "sicpk029.j_obtenirDadesDarrerComunicat( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		  }

          // Exceptions from executaCrida are not caught here and reach the caller. Each output is
          // then passed through cambiar_null when it is copied into the record.
          CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
		  pr = Crida.executaCrida(conn);
		  // Any return code other than "0", including a missing one (null), falls to the
		  // empty-record branch. The other outputs stay in the returned table either way.
		  String codret = (String)pr.get("77");
		  if ("0".equals(codret))
		  {
		  	Atsictbcei atCei = new Atsictbcei();		  	
		  	atCei.setStravc_nsre(cambiar_null((String)pr.get("2")));
		  	atCei.setStrcei_cbl_ciu(cambiar_null((String)pr.get("3")));
		  	atCei.setStrcei_cdp_ciu(cambiar_null((String)pr.get("4")));
		  	atCei.setStrcei_ces_ciu(cambiar_null((String)pr.get("5")));
		  	atCei.setStrcei_cip(cambiar_null((String)pr.get("6")));
		  	atCei.setStrcei_clo_ciu(cambiar_null((String)pr.get("7")));
		  	atCei.setStrcei_cmcc(cambiar_null((String)pr.get("8")));
		  	atCei.setStrcei_cmrm(cambiar_null((String)pr.get("9")));
		  	atCei.setStrcei_coeit_e(cambiar_null((String)pr.get("10")));
		  	atCei.setStrcei_coeit_rca(cambiar_null((String)pr.get("11")));
		  	atCei.setStrcei_cpis_ciu(cambiar_null((String)pr.get("12")));
		  	atCei.setStrcei_cpo_ciu(cambiar_null((String)pr.get("13")));
		  	atCei.setStrcei_cpor_ciu(cambiar_null((String)pr.get("14")));
		  	atCei.setStrcei_cpr_ciu(cambiar_null((String)pr.get("15")));
		  	atCei.setStrcei_ctcm(cambiar_null((String)pr.get("16")));
		  	atCei.setStrcei_dad(cambiar_null((String)pr.get("17")));
		  	atCei.setStrcei_dcomu(cambiar_null((String)pr.get("18")));
		  	atCei.setStrcei_ddadm(cambiar_null((String)pr.get("19")));
		  	atCei.setStrcei_ddom_ciu(cambiar_null((String)pr.get("20")));
		  	atCei.setStrcei_denr(cambiar_null((String)pr.get("21")));
		  	atCei.setStrcei_div_rca(cambiar_null((String)pr.get("22")));
		  	atCei.setStrcei_dlo_ciu(cambiar_null((String)pr.get("23")));
		  	atCei.setStrcei_dpro_ciu(cambiar_null((String)pr.get("24")));
		  	atCei.setStrcei_dren(cambiar_null((String)pr.get("25")));
		  	atCei.setStrcei_ibis_ciu(cambiar_null((String)pr.get("26")));
		  	atCei.setStrcei_icpr(cambiar_null((String)pr.get("27")));
		  	atCei.setStrcei_lcfu(cambiar_null((String)pr.get("28")));
		  	atCei.setStrcei_mpat(cambiar_null((String)pr.get("29")));
		  	atCei.setStrcei_nass(cambiar_null((String)pr.get("30")));
		  	atCei.setStrcei_ncb(cambiar_null((String)pr.get("31")));
		  	atCei.setStrcei_ncom(cambiar_null((String)pr.get("32")));
		  	atCei.setStrcei_ncom_cal(cambiar_null((String)pr.get("33")));
		  	atCei.setStrcei_ncop_c(cambiar_null((String)pr.get("34")));
		  	atCei.setStrcei_ncop_e(cambiar_null((String)pr.get("35")));
		  	atCei.setStrcei_ndar(cambiar_null((String)pr.get("36")));
		  	atCei.setStrcei_nddp(cambiar_null((String)pr.get("37")));
		  	atCei.setStrcei_ndid(cambiar_null((String)pr.get("38")));
		  	atCei.setStrcei_nia(cambiar_null((String)pr.get("39")));
		  	atCei.setStrcei_nmdp(cambiar_null((String)pr.get("40")));
		  	atCei.setStrcei_norg_e(cambiar_null((String)pr.get("41")));
		  	atCei.setStrcei_npco_ciu(cambiar_null((String)pr.get("42")));
		  	atCei.setStrcei_npco_col(cambiar_null((String)pr.get("43")));
		  	atCei.setStrcei_npe_ciu(cambiar_null((String)pr.get("44")));
		  	atCei.setStrcei_nqu_ciu(cambiar_null((String)pr.get("45")));
		  	atCei.setStrcei_nsre(cambiar_null((String)pr.get("46")));
		  	atCei.setStrcei_nte_ciu(cambiar_null((String)pr.get("47")));
		  	atCei.setStrcei_nvi_ciu(cambiar_null((String)pr.get("48")));
		  	atCei.setStrcei_nvia_f_ciu(cambiar_null((String)pr.get("49")));
		  	atCei.setStrcei_nvia_i_ciu(cambiar_null((String)pr.get("50")));
		  	atCei.setStrcei_obs_icam(cambiar_null((String)pr.get("51")));
		  	atCei.setStrcei_obs_oeit(cambiar_null((String)pr.get("52")));
		  	atCei.setStrcei_pcg_ciu(cambiar_null((String)pr.get("53")));
		  	atCei.setStrcei_pdi(cambiar_null((String)pr.get("54")));
		  	atCei.setStrcei_rfd(cambiar_null((String)pr.get("55")));
		  	atCei.setStrcei_rid(cambiar_null((String)pr.get("56")));
		  	atCei.setStrcei_scg_ciu(cambiar_null((String)pr.get("57")));
		  	atCei.setStrcei_tcomu(cambiar_null((String)pr.get("58")));
		  	atCei.setStrcei_tdi(cambiar_null((String)pr.get("59")));
		  	atCei.setStrcei_tmp(cambiar_null((String)pr.get("60")));
		  	atCei.setStrcei_toeit_e(cambiar_null((String)pr.get("61")));
		  	atCei.setStrcei_toeit_rca(cambiar_null((String)pr.get("62")));
		  	atCei.setStrcei_trea(cambiar_null((String)pr.get("63")));
		  	atCei.setStrcei_tvi_ciu(cambiar_null((String)pr.get("64")));
		  	atCei.setStrcol_ccgi(cambiar_null((String)pr.get("65")));
		  	atCei.setStrcol_cpr(cambiar_null((String)pr.get("66")));
		  	atCei.setStrcol_dcco(cambiar_null((String)pr.get("67")));
		  	atCei.setStrcol_ncm(cambiar_null((String)pr.get("68")));
		  	atCei.setStrdgn_cdi(cambiar_null((String)pr.get("69")));
		  	atCei.setStrdgn_div(cambiar_null((String)pr.get("70")));
		  	atCei.setStrnot_dem(cambiar_null((String)pr.get("71")));
		  	atCei.setStroeit_coeit(cambiar_null((String)pr.get("72")));
		  	atCei.setStroeit_div(cambiar_null((String)pr.get("73")));
		  	atCei.setStroeit_toeit(cambiar_null((String)pr.get("74")));
		  	atCei.setStrrci_nic(cambiar_null((String)pr.get("75")));
		  	atCei.setStrtav_nsre(cambiar_null((String)pr.get("76")));
		  	// The record is added to the same table that holds the raw outputs, so callers can
		  	// read both from one return value.
		  	pr.put("comunicado",atCei);
		  }
		  else{
		  	pr.put("comunicado",new Atsictbcei());
		  }
		  icamLog.debug("[ComunicatIT.obtenirDadesDarrerComunicatPL] fi");
		  return pr;
     }
      
      /**
       * Calls J_obtenirDiesDataComunicat_v01 with six inputs and reads back positions 4 to 9. It
       * returns the procedure's output table, or null after any exception, so callers must check
       * for null.
       */
      public Hashtable obtenirDiesDataComunicatPL(String num_reg,String data_com_baixa,String data_comu,String acumula_epi,
                                                  String acumula_rec, String contingencia){
      	  icamLog.debug("[ComunicatIT.obtenirDiesDataComunicatPL] inici");
          Hashtable pr = new Hashtable();
          Hashtable pe = new Hashtable(); 
          Hashtable ps = new Hashtable();
          Connection conn = ConnectionDispenserThread.getConnection();
		  try{	                    
			    // The procedure's order differs from the method's parameter order: position 3 is
			    // contingencia and position 4 is data_comu.
			    pe . put("1",num_reg);
	 	        pe . put("2",data_com_baixa);
	 	        pe . put("3",contingencia);
	 	        pe . put("4",data_comu);
	 	        pe . put("5",acumula_epi);
	 	        pe . put("6",acumula_rec);
		        
		        // Positions 4 to 6 are both inputs and outputs. Position 4's output name is an
		        // empty string, while positions 7 to 9 carry names.
		        ps . put("4","");
		        ps . put("5",acumula_epi);
		        ps . put("6",acumula_rec);
		        ps . put("7","num_com");
		        ps . put("8","jcod_ret");
		        ps . put("9","cod_ret");
		        String sql ="";
		        // The decree check uses the episode number and data_com_baixa as the communication
		        // date.
		        sic.garteria.at.Atsictbcei atsictbcei = new sic.garteria.at.Atsictbcei();
		        atsictbcei.setStreit_nsre(num_reg);
		        atsictbcei.setStrcei_dcomu(data_com_baixa);
   		        boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, atsictbcei);
  	   		    if (!aplicaNouDecret)
  	   		    {
	  	   		   sql = "sicpk022.J_obtenirDiesDataComunicat_v01( ?,?,?,?,?,?,?,?,?)";
  	   		    } else {
  	   		    	sql = "sicpk029.J_obtenirDiesDataComunicat_v01( ?,?,?,?,?,?,?,?,?)";
  	   		    }

		        CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
				pr = Crida.executaCrida(conn);	
	        }
	        catch(Exception e){
	        	icamLog.error("[ComunicatIT.obtenirDiesDataComunicatPL] Exception: " +e.getMessage(), e);
	            pr=null;
	        }
		icamLog.debug("[ComunicatIT.obtenirDiesDataComunicatPL] fi");
		return pr;
      }
      

      /**
       * Sends every field of cei_ plus values from datosentrada to J_validar_comunicat_v01 and
       * returns the procedure's output table. Any exception, including a missing datosentrada key
       * read with toString, is logged and gives null.
       */
      public Hashtable validarComunucadoPL(HashMap datosentrada, Atsictbcei cei_){  	  
          icamLog.debug("[ComunicatIT.validarComunucadoPL] inici");
          Hashtable pr = new Hashtable();
          // May be null. In that case positions 79 and 81 are sent as empty strings instead of
          // reading the contract fields.
          Atsictbcto atsictbcto = cei_.getAtsictbcto();
          Connection conn = ConnectionDispenserThread.getConnection();         
          try{
      	  	  Hashtable pe = new Hashtable();
		      pe . put("1",cambiar_null(cei_.getStrcei_ctcm()));
		      pe . put("2",cambiar_null(cei_.getStrrci_nic()));
		      pe . put("3",cambiar_null(cei_.getStrcei_cip()));
		      pe . put("4",cambiar_null(cei_.getStrcei_nass()));
		      pe . put("5",cambiar_null(cei_.getStrcei_tdi()));
		      pe . put("6",cambiar_null(cei_.getStrcei_ndid()));
		      pe . put("7",cambiar_null(cei_.getStrcei_lcfu()));
		      pe . put("8",cambiar_null(cei_.getStrcei_dad()));
		      pe . put("9",cambiar_null(cei_.getStrdgn_cdi()));
		      pe . put("10",cambiar_null(cei_.getStrdgn_div()));
		      // These three keys are read with toString, so if any of them is absent from
		      // datosentrada a NullPointerException jumps to the catch and the method returns
		      // null.
		      pe . put("11",cambiar_null(datosentrada.get("CEI_DAD_B").toString()));
		      pe . put("12",cambiar_null(datosentrada.get("DGN_CDI_B").toString()));
		      pe . put("13",cambiar_null(datosentrada.get("DGN_DIV_B").toString()));
		      pe . put("14",cambiar_null(cei_.getStrcei_nddp()));
		      pe . put("15",cambiar_null(cei_.getStrcei_nmdp()));
		      pe . put("16",cambiar_null(cei_.getStrcei_rid()));
		      pe . put("17",cambiar_null(cei_.getStrcei_rfd()));
		      pe . put("18",cambiar_null(cei_.getStrcei_tmp()));
		      pe . put("19",cambiar_null(cei_.getStrcei_pdi()));
		      pe . put("20",cambiar_null(cei_.getStrcei_cmcc()));
		      pe . put("21",cambiar_null(cei_.getStrcei_mpat()));
		      pe . put("22",cambiar_null(cei_.getStrcei_icpr()));
		      pe . put("23",cambiar_null(cei_.getStrcei_tcomu()));
		      pe . put("24",cambiar_null((String)datosentrada.get("EIT_CTC")));
		      pe . put("25",cambiar_null(cei_.getStrcei_dcomu()));
		      pe . put("26",cambiar_null(cei_.getStrcei_ncom()));
		      pe . put("27",cambiar_null((String)datosentrada.get("EIT_IREC")));
		      // This value is not passed through cambiar_null: a missing key becomes "", and any
		      // other value is sent as its toString text.
		      pe . put("28",datosentrada.get("EIT_NSRE_REC")==null? "" :datosentrada.get("EIT_NSRE_REC").toString());
		      pe . put("29",cambiar_null((String)datosentrada.get("EIT_MBA")));
		      pe . put("30",cambiar_null(cei_.getStrcol_ccgi()));
		      pe . put("31",cambiar_null(cei_.getStrcol_cpr()));
		      pe . put("32",cambiar_null(cei_.getStrcol_dcco()));
		      pe . put("33",cambiar_null(cei_.getStrcol_ncm()));
		      pe . put("34",cambiar_null((String)datosentrada.get("COL_NPE")));
		      pe . put("35",cambiar_null((String)datosentrada.get("COL_PCG")));
		      pe . put("36",cambiar_null((String)datosentrada.get("COL_SCG")));
		      pe . put("37",cambiar_null((String)datosentrada.get("EIT_DCL")));
		      pe . put("38",cambiar_null(cei_.getStrcei_denr()));
		      pe . put("39",cambiar_null(cei_.getStrcei_toeit_e()));
		      pe . put("40",cambiar_null(cei_.getStrcei_coeit_e()));
		      pe . put("41",cambiar_null(cei_.getStrcei_norg_e()));
		      pe . put("42",cambiar_null(cei_.getStroeit_toeit()));
		      pe . put("43",cambiar_null(cei_.getStroeit_coeit()));
		      pe . put("44",cambiar_null(cei_.getStroeit_div()));
		      pe . put("45",cambiar_null((String)datosentrada.get("EIT_MALT")));
		      pe . put("46",cambiar_null(cei_.getStrcei_obs_oeit()));
		      pe . put("47",cambiar_null(cei_.getStrcei_obs_icam()));
		      pe . put("48",cambiar_null(cei_.getStrcei_dren()));
		      pe . put("49",cambiar_null(cei_.getStreit_nsre()));
		      pe . put("50",cambiar_null(cei_.getStrcei_nia()));
		      pe . put("51",cambiar_null(cei_.getStrcei_nsre()));
		      pe . put("52",cambiar_null((String)datosentrada.get("EIT_NDA")));
		      pe . put("53",cambiar_null(cei_.getStrcei_toeit_rca()));
		      pe . put("54",cambiar_null(cei_.getStrcei_coeit_rca()));
		      pe . put("55",cambiar_null(cei_.getStrcei_div_rca()));
		      pe . put("56",cambiar_null((String)datosentrada.get("USUARIOGSA")));
		      pe . put("57",cambiar_null(cei_.getStrcei_trea()));
		      pe . put("58",cambiar_null(cei_.getStrcei_cmrm()));
		      pe . put("59",cambiar_null(cei_.getStrcei_ncb()));
		      pe . put("60",cambiar_null(cei_.getStrcei_ncop_c()));
		      pe . put("61",cambiar_null(cei_.getStrcei_ncop_e()));
		      pe . put("62",cambiar_null(cei_.getStrcei_npco_ciu()));
		      pe . put("63",cambiar_null(cei_.getStrcei_npco_col()));
		      pe . put("64",cambiar_null(cei_.getStrcei_ddom_ciu()));
		      pe . put("65",cambiar_null(cei_.getStrcei_ddadm()));
		      pe . put("66",cambiar_null(cei_.getStrcei_ncom_cal()));
		      pe . put("67",cambiar_null((String)datosentrada.get("SAC_CSAD")));
		      pe . put("68",cambiar_null((String)datosentrada.get("SAE_CSAD")));
		      pe . put("69",cambiar_null((String)datosentrada.get("SAE_CMSA")));  
		      pe . put("70",cambiar_null(cei_.getStrcei_ndar()));
		      pe . put("71",cambiar_null((String)datosentrada.get("GCAC")));
			  // Positions 77, 78, 79 and 81 are input only, position 80 is in neither table, and
			  // positions 72 to 76 are output only (named below).
			  pe . put("77",cambiar_null(cei_.getStrcei_nsre_ap()));
			  pe . put("78",cambiar_null(cei_.getStrcei_tcd()));	
			  pe . put("79",atsictbcto==null?"":cambiar_null(atsictbcto.get_cto_col()));	
			  pe . put("81",atsictbcto==null?"":cambiar_null(atsictbcto.get_cto_dpv()));	
		      // Positions 1 to 71 are named to match the inputs, so the validated values come back
		      // under the same position keys. Position 56 is named CUS although its input is
		      // USUARIOGSA.
		      Hashtable ps = new Hashtable();
		      ps . put("1","CEI_CTCM");
		      ps . put("2","RCI_NIC");
		      ps . put("3","CEI_CIP");
		      ps . put("4","CEI_NASS");
		      ps . put("5","CEI_TDI");
		      ps . put("6","CEI_NDID");
		      ps . put("7","CEI_LCFU");
		      ps . put("8","CEI_DAD");
		      ps . put("9","DGN_CDI");
		      ps . put("10","DGN_DIV");
		      ps . put("11","CEI_DAD_B");
		      ps . put("12","DGN_CDI_B");
		      ps . put("13","DGN_DIV_B");
		      ps . put("14","CEI_NDDP");
		      ps . put("15","CEI_NMDP");
		      ps . put("16","CEI_RID");
		      ps . put("17","CEI_RFD");
		      ps . put("18","CEI_TMP");
		      ps . put("19","CEI_PDI");
		      ps . put("20","CEI_CMCC");
		      ps . put("21","CEI_MPAT");
		      ps . put("22","CEI_ICPR");
		      ps . put("23","CEI_TCOMU");
		      ps . put("24","EIT_CTC");
		      ps . put("25","CEI_DCOMU");
		      ps . put("26","CEI_NCOM");
		      ps . put("27","EIT_IREC");
		      ps . put("28","EIT_NSRE_REC");
		      ps . put("29","EIT_MBA");
		      ps . put("30","COL_CCGI");
		      ps . put("31","COL_CPR");
		      ps . put("32","COL_DCCO");
		      ps . put("33","COL_NCM");
		      ps . put("34","COL_NPE");
		      ps . put("35","COL_PCG");
		      ps . put("36","COL_SCG");
		      ps . put("37","EIT_DCL");
		      ps . put("38","CEI_DENR");
		      ps . put("39","CEI_TOEIT_E");
		      ps . put("40","CEI_COEIT_E");
		      ps . put("41","CEI_NORG_E");
		      ps . put("42","OEIT_TOEIT");
		      ps . put("43","OEIT_COEIT");
		      ps . put("44","OEIT_DIV");
		      ps . put("45","EIT_MALT");
		      ps . put("46","CEI_OBS_OEIT");
		      ps . put("47","CEI_OBS_ICAM");
		      ps . put("48","CEI_DREN");
		      ps . put("49","EIT_NSRE");
		      ps . put("50","CEI_NIA");
		      ps . put("51","CEI_NSRE");
		      ps . put("52","EIT_NDA"); 
		      ps . put("53","CEI_TOEIT_RCA");
		      ps . put("54","CEI_COEIT_RCA");
		      ps . put("55","CEI_DIV_RCA");
		      ps . put("56","CUS");
		      ps . put("57","CEI_TREA");
		      ps . put("58","CEI_CMRM");
		      ps . put("59","CEI_NCB");
		      ps . put("60","CEI_NCOP_C");
		      ps . put("61","CEI_NCOP_E");
		      ps . put("62","CEI_NPCO_CIU");
		      ps . put("63","CEI_NPCO_COL");
		      ps . put("64","CEI_DDOM_CIU");
		      ps . put("65","CEI_DDADM");
		      ps . put("66","CEI_NCOM_CAL");
		      ps . put("67","sac_csad");
		      ps . put("68","sae_csad");
		      ps . put("69","sae_cmsa");
		      ps . put("70","diesAcumR");
		      ps . put("71","GCAC");
		      ps . put("72","bp");
		      ps . put("73","rollback");
		      ps . put("74","alerta");
		      ps . put("75","codret");
		      ps . put("76","jcodrest");
		      
	          String sql = "";
	          // The decree check uses the episode number and the communication date, both passed
	          // through cambiar_null.
	          sic.garteria.at.Atsictbcei atsictbcei = new sic.garteria.at.Atsictbcei(); 
		      atsictbcei.setStreit_nsre(cambiar_null(cei_.getStreit_nsre()));
			  atsictbcei.setStrcei_dcomu(cambiar_null(cei_.getStrcei_dcomu()));
	   		  boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, atsictbcei);
	   		  if (!aplicaNouDecret)
	   		  {
		   		 sql = "sicpk022.J_validar_comunicat_v01(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	   		  } else{
	   			sql = "sicpk029.J_validar_comunicat_v01(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	   		  }
	          
	          CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			  pr = Crida.executaCrida(conn);					  
          }catch (Exception sql){
        	  icamLog.error("[ComunicatIT.validarComunucadoPL] Exception: " +sql.getMessage(), sql);
	          pr = null;
          }
      	  icamLog.debug("[ComunicatIT.validarComunucadoPL] fi");
      	  return pr;
      }
      
      /**
       * Calls J_obtenirStringAvisos_v01 with seven inputs and three outputs at positions 8 to 10,
       * all with empty names. Despite the SQLException in the signature, every exception is
       * caught, logged and turned into a null result.
       */
      public Hashtable getObservacions(String peticio, String ident_ciu, String p_data_ref,
              String p_long_string, String eit_nsre, String cei_nsre,
              String p_num_exp) throws SQLException{
    	  icamLog.debug("[ComunicatIT.getObservacions] inici");
    	  Hashtable pr = new Hashtable();
    	  Hashtable ps = new Hashtable();
    	  Hashtable pe = new Hashtable();
    	  Connection conn = ConnectionDispenserThread.getConnection();         
          try{      	  	  
  	          pe. put("1",peticio);
		      pe. put("2",ident_ciu);
		      pe. put("3",p_data_ref);
		      pe. put("4",p_long_string);
		      pe. put("5",eit_nsre);
		      pe. put("6",cei_nsre);
		      pe. put("7",p_num_exp);
		      ps. put("8","");
		      ps. put("9","");
		      ps. put("10","");
		      String sql = "";
		      sic.garteria.at.Atsictbcei atsictbcei = new sic.garteria.at.Atsictbcei(); 
		      atsictbcei.setStreit_nsre(cambiar_null(eit_nsre));
			  // The decree check uses p_data_ref as the communication date, passed without
			  // cambiar_null.
			  atsictbcei.setStrcei_dcomu(p_data_ref);
	   		  boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, atsictbcei);
	   		  if (!aplicaNouDecret)
	   		  {
		   		 sql = "sicpk022.J_obtenirStringAvisos_v01( ?,?,?,?,?,?,?,?,?,?)";
	   		  } else {
	   			  sql = "sicpk029.J_obtenirStringAvisos_v01( ?,?,?,?,?,?,?,?,?,?)";
	   		  }
		      CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
			  pr = Crida.executaCrida(conn);
          }catch(Exception e){
          	pr = null;
          	icamLog.error("[ComunicatIT.getObservacions] Exception: " +e.getMessage(), e);
          }
          icamLog.debug("[ComunicatIT.getObservacions] fi");
      	  return pr;
      }

    /**
     * Counts SICTBCEI rows with the record's RCI_NIC. A null rci throws NullPointerException,
     * which is not converted but still runs the finally block.
     */
    public Integer nombreComunicats(Atsictbrci rci) throws Exception {
		icamLog.debug("[ComunicatIT.nombreComunicats] inici");
        String strSql = "SELECT COUNT(*) AS NUM FROM SICTBCEI";
        strSql += " WHERE RCI_NIC = ?";
        Integer numComunicats = null;
        PreparedStatement stmt = null;
		ResultSet result = null;
        try {
        	Connection conn = ConnectionDispenserThread.getConnection();
        	stmt = conn.prepareStatement(strSql);
        	stmt.setString(1, rci.getStrrci_nic());
        	result = stmt.executeQuery();
        	// COUNT(*) with no GROUP BY always yields exactly one row, so the result of next is
        	// not checked. Zero matches read as "0" and return 0.
        	result.next();
    		String num = result.getString("NUM");
    		numComunicats = new Integer(num);
        }catch (SQLException ex) {
			throw new Exception("no es pot executar la comanda");
		} finally{
			try {result.close();}catch (Exception e) {icamLog.error("[ComunicatIT.nombreComunicats] Exception: " +e.getMessage(), e);}
			try {stmt.close();}catch (Exception e) {icamLog.error("[ComunicatIT.nombreComunicats] Exception: " +e.getMessage(), e);}
			
			result = null;
			stmt = null;
		}
		icamLog.debug("[ComunicatIT.nombreComunicats] fi");
		return numComunicats;
       
    }

  /**
   * Builds a SIC key from the current record's two keys and returns
   * SingularitatImpres.ObtenerSingularitat. A SQLException is logged and rethrown as the same
   * object. The "fi" log line is written before the call runs.
   */
  public Vector getSingularitatImpres() throws SQLException{
  	  icamLog.debug("[ComunicatIT.getSingularitatImpres] inici");
      Atsictbsic sic = new Atsictbsic();
      sic.setStrcei_nsre(this.cei.getStrcei_nsre());
      sic.setStreit_nsre(this.cei.getStreit_nsre());
      SingularitatImpres si = new SingularitatImpres(sic);
      icamLog.debug("[ComunicatIT.getSingularitatImpres] fi");
      try {
      	return si.ObtenerSingularitat();
      } catch (SQLException e) {
      	icamLog.error("[ComunicatIT.getSingularitatImpres] SQLException: " +e.getMessage(), e);
      	throw e;
      }
     
  }
  
  /**
   * Copies the four COL_ fields of the current record into an Atstrtbcol and returns the Colegiat
   * after validar. Any failure, including a null COL_ field at its toString, is rethrown with only
   * the Atstrtbcol's text, and the cause is logged at debug level.
   */
  public Colegiat getColegiat() throws Exception{  	  
	  icamLog.debug("[ComunicatIT.getColegiat] inici");
      Atstrtbcol atCol = new Atstrtbcol();
      try{
	      atCol.setStrcol_ccgi(this.cei.getStrcol_ccgi().toString());
	      atCol.setStrcol_cpr(this.cei.getStrcol_cpr().toString());
	      atCol.setStrcol_dcco(this.cei.getStrcol_dcco().toString());
	      atCol.setStrcol_ncm(this.cei.getStrcol_ncm().toString());
	      Colegiat col = new Colegiat(atCol);
	      col.validar();
		  icamLog.debug("[ComunicatIT.getColegiat] fi");
	      return col;
      }catch(Exception ex){
    	  icamLog.debug("[ComunicatIT.getColegiat] Exception: " +ex.getMessage(), ex);
          throw new Exception ("Error recuperando el colegiado " + atCol);
      }
  }

  /**
   * Returns 0 on every call without reading anything.
   */
  public int VerificarAbiertos() throws Exception {
      int contar = 0;
	  return contar;
  }
  
  /**
   * Lists the episode's communications whose cei_csad equals SituacioADM, filtered by CEI_TCOMU
   * when set, newest first by CEI_DCOMU. Unlike cercarComunicats, it has no SICTBOEI join and no
   * GSA scope filter. Each row is wrapped in a new ComunicatIT.
   */
  public Vector CercarComunicat(String SituacioADM) throws Exception {
	  icamLog.debug("[ComunicatIT.CercarComunicat GEA] inici");
      Vector vect = new Vector();
      StringBuffer strSQL = new StringBuffer();
      strSQL.append("SELECT cei.EIT_NSRE EIT_NSRE,");
      strSQL.append(" cei.CEI_NSRE CEI_NSRE,");
      strSQL.append(" OEIT_DIV,");
      strSQL.append(" COL_CPR,");
      strSQL.append(" TAV_NSRE,");
      strSQL.append(" COL_DCCO,");
      strSQL.append(" OEIT_TOEIT,"); 
      strSQL.append(" to_char(DGN_DIV,'DD/MM/YYYY') DGN_DIV,");
      strSQL.append(" OEIT_COEIT,");
      strSQL.append(" AVC_NSRE, NOT_DEM,");
      strSQL.append(" COL_NCM,"); 
      strSQL.append(" DGN_CDI,");
      strSQL.append(" COL_CCGI,");
      strSQL.append(" CEI_NPE_CIU,");
      strSQL.append(" CEI_PCG_CIU,");
      strSQL.append(" CEI_TVI_CIU,");
      strSQL.append(" CEI_NVI_CIU,");
      strSQL.append(" CEI_CLO_CIU,");
      strSQL.append(" CEI_CPR_CIU,");
      strSQL.append(" CEI_CDP_CIU,");
      strSQL.append(" CEI_TCOMU,");
      strSQL.append(" CEI_DCOMU,");
      strSQL.append(" CEI_DENR,");
      strSQL.append(" CEI_DREN,");
      strSQL.append(" CEI_OBS_OEIT,");
      strSQL.append(" CEI_TREA,");
      strSQL.append(" CEI_NCOP_C,");
      strSQL.append(" CEI_NCOP_E,");
      strSQL.append(" CEI_NCB,");
      strSQL.append(" CEI_TOEIT_E,");
      strSQL.append(" CEI_COEIT_E,");
      strSQL.append(" CEI_NORG_E,");
      strSQL.append(" RCI_NIC,");
      strSQL.append(" CEI_CIP,");
      strSQL.append(" CEI_NASS,");
      strSQL.append(" CEI_TDI,");
      strSQL.append(" CEI_NDID,");
      strSQL.append(" CEI_SCG_CIU,");
      strSQL.append(" CEI_NVIA_I_CIU,"); 
      strSQL.append(" cei_nvia_f_ciu,");
      strSQL.append(" cei_ibis_ciu,");
      strSQL.append(" cei_nqu_ciu,");
      strSQL.append(" cei_cbl_ciu,");
      strSQL.append(" cei_cpor_ciu,");
      strSQL.append(" cei_ces_ciu,");
      strSQL.append(" cei_cpis_ciu,");
      strSQL.append(" cei_cpo_ciu,");
      strSQL.append(" cei_dlo_ciu,");
      strSQL.append(" cei_dpro_ciu,");
      strSQL.append(" cei_nte_ciu,");
      strSQL.append(" CEI_LCFU,");
      strSQL.append(" CEI_NDDP,");
      strSQL.append(" CEI_NMDP,");
      strSQL.append(" CEI_RID,");
      strSQL.append(" CEI_RFD,");
      strSQL.append(" CEI_TMP,");
      strSQL.append(" CEI_PDI,");
      strSQL.append(" CEI_CMCC,");
      strSQL.append(" CEI_MPAT,");
      strSQL.append(" CEI_ICPR,");
      strSQL.append(" CEI_NCOM,");
      strSQL.append(" CEI_NCOM_CAL,");
      strSQL.append(" CEI_OBS_ICAM,");
      strSQL.append(" CEI_NIA,");
      strSQL.append(" CEI_DDADM,");
      strSQL.append(" CEI_NPCO_CIU,");
      strSQL.append(" CEI_NPCO_COL,");
      strSQL.append(" CEI_DDOM_CIU,");
      strSQL.append(" CEI_DAD");
      // The always-true condition lets each later clause start with AND, whichever optional
      // filters are added.
      strSQL.append(" FROM SICTBCEI cei WHERE 1 = 1 ");

      strSQL.append(" and cei.cei_csad = ? ");

      if(cei.getStreit_nsre() != null)
    	  strSQL.append(" AND cei.EIT_NSRE = ?");
        
      if( cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("") )
    	  strSQL.append(" AND CEI_TCOMU = ?");   
                
      strSQL.append(" ORDER BY CEI_DCOMU DESC");
      icamLog.debug("[ComunicatIT.CercarComunicat] strSQL: " + strSQL.toString());
      ResultSet rs = null;
      PreparedStatement stmt = null;
      try {
          Connection conn = ConnectionDispenserThread.getConnection();
          stmt = conn.prepareStatement(strSQL.toString());
          int posicioBind = 1;
          // The situation always binds first at position 1. The episode and type follow in the
          // same order and under the same conditions as in the text above, so with both set they
          // take positions 2 and 3.
          stmt.setString(posicioBind++, SituacioADM);
          if(cei.getStreit_nsre() != null)
        	  stmt.setString(posicioBind++, cei.getStreit_nsre());
          if( cei.getStrcei_tcomu() != null && !cei.getStrcei_tcomu().equals("") )
        	  stmt.setString(posicioBind++, cei.getStrcei_tcomu());
          rs = stmt.executeQuery();
          while (rs.next()){
              Atsictbcei ceiAux = new Atsictbcei();
              
              ceiAux.setStravc_nsre(rs.getString("AVC_NSRE"));
              ceiAux.setStrcei_cbl_ciu(rs.getString("CEI_CBL_CIU"));
              ceiAux.setStrcei_cdp_ciu(rs.getString("CEI_CDP_CIU"));
              ceiAux.setStrcei_ces_ciu(rs.getString("CEI_CES_CIU"));
              ceiAux.setStrcei_cip(rs.getString("CEI_CIP"));
              ceiAux.setStrcei_clo_ciu(rs.getString("CEI_CLO_CIU"));
              ceiAux.setStrcei_cmcc(rs.getString("CEI_CMCC"));
              ceiAux.setStrcei_coeit_e(rs.getString("CEI_COEIT_E"));
              ceiAux.setStrcei_cpis_ciu(rs.getString("CEI_CPIS_CIU"));
              ceiAux.setStrcei_cpo_ciu(rs.getString("CEI_CPO_CIU"));
              ceiAux.setStrcei_cpor_ciu(rs.getString("CEI_CPOR_CIU"));
              ceiAux.setStrcei_cpr_ciu(rs.getString("CEI_CPR_CIU"));
              ceiAux.setStrcei_dad(rs.getString("CEI_DAD"));
              ceiAux.setStrcei_dcomu(rs.getString("CEI_DCOMU"));
              ceiAux.setStrcei_ddadm(rs.getString("CEI_DDADM"));
              ceiAux.setStrcei_ddom_ciu(rs.getString("CEI_DDOM_CIU"));
              ceiAux.setStrcei_denr(rs.getString("CEI_DENR"));
              ceiAux.setStrcei_dlo_ciu(rs.getString("CEI_DLO_CIU"));
              ceiAux.setStrcei_dpro_ciu(rs.getString("CEI_DPRO_CIU"));
              ceiAux.setStrcei_dren(rs.getString("CEI_DREN"));
              ceiAux.setStrcei_ibis_ciu(rs.getString("CEI_IBIS_CIU"));
              ceiAux.setStrcei_icpr(rs.getString("CEI_ICPR"));
              ceiAux.setStrcei_lcfu(rs.getString("CEI_LCFU"));
              ceiAux.setStrcei_mpat(rs.getString("CEI_MPAT"));
              ceiAux.setStrcei_nass(rs.getString("CEI_NASS"));
              ceiAux.setStrcei_ncb(rs.getString("CEI_NCB"));
              ceiAux.setStrcei_ncom(rs.getString("CEI_NCOM"));
              ceiAux.setStrcei_ncom_cal(rs.getString("CEI_NCOM_CAL"));
              ceiAux.setStrcei_ncop_c(rs.getString("CEI_NCOP_C"));
              ceiAux.setStrcei_ncop_e(rs.getString("CEI_NCOP_E"));
              ceiAux.setStrcei_nddp(rs.getString("CEI_NDDP"));
              ceiAux.setStrcei_ndid(rs.getString("CEI_NDID"));
              ceiAux.setStrcei_nia(rs.getString("CEI_NIA"));
              ceiAux.setStrcei_nmdp(rs.getString("CEI_NMDP"));
              ceiAux.setStrcei_norg_e(rs.getString("CEI_NORG_E"));
              ceiAux.setStrcei_npco_ciu(rs.getString("CEI_NPCO_CIU"));
              ceiAux.setStrcei_npco_col(rs.getString("CEI_NPCO_COL"));
              ceiAux.setStrcei_npe_ciu(rs.getString("CEI_NPE_CIU"));
              ceiAux.setStrcei_nqu_ciu(rs.getString("CEI_NQU_CIU"));
              ceiAux.setStrcei_nsre(rs.getString("CEI_NSRE"));
              ceiAux.setStrcei_nte_ciu(rs.getString("CEI_NTE_CIU"));
              ceiAux.setStrcei_nvi_ciu(rs.getString("CEI_NVI_CIU"));
              ceiAux.setStrcei_nvia_f_ciu(rs.getString("CEI_NVIA_F_CIU"));
              ceiAux.setStrcei_nvia_i_ciu(rs.getString("CEI_NVIA_I_CIU"));
              ceiAux.setStrcei_obs_icam(rs.getString("CEI_OBS_ICAM"));
              ceiAux.setStrcei_obs_oeit(rs.getString("CEI_OBS_OEIT"));
              ceiAux.setStrcei_pcg_ciu(rs.getString("CEI_PCG_CIU"));
              ceiAux.setStrcei_pdi(rs.getString("CEI_PDI"));
              ceiAux.setStrcei_rfd(rs.getString("CEI_RFD"));
              ceiAux.setStrcei_rid(rs.getString("CEI_RID"));
              ceiAux.setStrcei_scg_ciu(rs.getString("CEI_SCG_CIU"));
              ceiAux.setStrcei_tcomu(rs.getString("CEI_TCOMU"));
              ceiAux.setStrcei_tdi(rs.getString("CEI_TDI"));
              ceiAux.setStrcei_tmp(rs.getString("CEI_TMP"));
              ceiAux.setStrcei_toeit_e(rs.getString("CEI_TOEIT_E"));
              ceiAux.setStrcei_trea(rs.getString("CEI_TREA"));
              ceiAux.setStrcei_tvi_ciu(rs.getString("CEI_TVI_CIU"));
              ceiAux.setStrcol_ccgi(rs.getString("COL_CCGI"));
              ceiAux.setStrcol_cpr(rs.getString("COL_CPR"));
              ceiAux.setStrcol_dcco(rs.getString("COL_DCCO"));
              ceiAux.setStrcol_ncm(rs.getString("COL_NCM"));
              ceiAux.setStrdgn_cdi(rs.getString("DGN_CDI"));
              ceiAux.setStrdgn_div(rs.getString("DGN_DIV"));
              ceiAux.setStreit_nsre(rs.getString("EIT_NSRE"));
              ceiAux.setStrnot_dem(rs.getString("NOT_DEM"));
              ceiAux.setStroeit_coeit(rs.getString("OEIT_COEIT"));
              ceiAux.setStroeit_div(rs.getString("OEIT_DIV"));
              ceiAux.setStroeit_toeit(rs.getString("OEIT_TOEIT"));
              ceiAux.setStrrci_nic(rs.getString("RCI_NIC"));
              ceiAux.setStrtav_nsre(rs.getString("TAV_NSRE"));
              
              vect.add(new ComunicatIT(ceiAux));
          }
      }catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.CercarComunicat] SQLException: " +ex.getMessage(), ex);
          throw new Exception("Error Comunicat cercarCOmunicat(v) - " + strSQL.toString());
      } finally {
      	try{rs.close();} catch(Exception e){icamLog.error("[ComunicatIT.CercarComunicat] SQLException cerrando ResultSet: " +e.getMessage(), e);}
      	try{stmt.close();} catch(Exception e){icamLog.error("[ComunicatIT.CercarComunicat] SQLException cerrando Statement: " +e.getMessage(), e);}
      	rs = null;
      	stmt= null;
      }
      icamLog.debug("[ComunicatIT.CercarComunicat GEA] fi");
      return vect;
  }
  

  /**
   * Returns the CEI_NSRE values, as strings, of every communication in episode nsre, on the
   * caller's connection. There is no ORDER BY, so the order is whatever the database returns. Zero
   * rows give an empty Vector.
   */
  public Vector cercarComunicatsNSRE(String nsre, Connection conn) throws Exception {
	  icamLog.debug("[ComunicatIT.cercarComunicatsNSRE] inici");
      Vector vect = new Vector();
      StringBuffer strSQL = new StringBuffer();
      strSQL.append("SELECT cei.CEI_NSRE cnsre FROM SICTBCEI cei");
      strSQL.append(" WHERE ");
      strSQL.append(" cei.EIT_NSRE = ?");      
 
      icamLog.debug("[ComunicatIT.cercarComunicatsNSRE] strSQL: " + strSQL.toString());
      PreparedStatement stmt = null;
      ResultSet result = null;
      try{
    	  stmt = conn.prepareStatement(strSQL.toString());
    	  stmt.setString(1, nsre);
    	  result = stmt.executeQuery();     	  
    	  
        while (result.next()) {
            // A null CEI_NSRE would throw NullPointerException at toString. That is not a
            // SQLException, so it escapes without the wrapping message.
            vect.add(result.getString("cnsre").toString());
          }
      }catch (SQLException ex){
    	  icamLog.error("[ComunicatIT.cercarComunicatsNSRE] SQLException: " +ex.getMessage(), ex);
          throw new Exception("No es pot executar la comanda " + strSQL.toString());
      }  finally {
		  try{result.close();}catch (Exception e) {icamLog.error("[ComunicatIT.cercarComunicatsNSRE] SQLException: " +e.getMessage(), e);}
		  try{stmt.close();}catch (Exception e) {icamLog.error("[ComunicatIT.cercarComunicatsNSRE] SQLException cerrando Statement: " +e.getMessage(), e);}
		  result = null;
		  stmt = null;
      }
      icamLog.debug("[ComunicatIT.cercarComunicatsNSRE] fi");
      return vect;
  }
  
  
  
  /**
   * Returns at most one communication for the current episode. Among the communications that have
   * a SAC row with SAC_CSAD_C 'V', it picks the one with the highest CEI_NSRE. Every null column
   * is turned into "" through Nvl.
   */
  public Vector ObtenerUltimo() throws Exception {
	  icamLog.debug("[ComunicatIT.ObtenerUltimo] inici");
      Vector vect = new Vector();
      // The inner query restricts the episode to communications with a 'V' SAC row and groups them
      // per communication. The outer grouping keeps max(cei_nsre) per episode, and the
      // MAX(cei_dcomu) and MAX(cei_dren) columns do not affect which row is chosen. DGN_DIV is
      // selected without to_char, so its text is whatever the driver gives for the column.
      String strSQL = "SELECT EIT_NSRE EIT_NSRE,"
    	+ " CEI_NSRE CEI_NSRE,"
    	+ " OEIT_DIV,"
    	+ " COL_CPR,"
    	+ " TAV_NSRE,"
    	+ " COL_DCCO,"
    	+ " OEIT_TOEIT," 
    	+ " DGN_DIV,"
    	+ " OEIT_COEIT,"
    	+ " AVC_NSRE, NOT_DEM,"
    	+ " COL_NCM," 
    	+ " DGN_CDI,"
    	+ " COL_CCGI,"
    	+ " CEI_NPE_CIU,"
    	+ " CEI_PCG_CIU,"
    	+ " CEI_TVI_CIU,"
    	+ " CEI_NVI_CIU,"
    	+ " CEI_CLO_CIU,"
    	+ " CEI_CPR_CIU,"
    	+ " CEI_CDP_CIU,"
    	+ " CEI_TCOMU,"
    	+ " CEI_DCOMU,"
    	+ " CEI_DENR,"
    	+ " CEI_DREN,"
    	+ " CEI_OBS_OEIT,"
    	+ " CEI_TREA,"
    	+ " CEI_NCOP_C,"
    	+ " CEI_NCOP_E,"
    	+ " CEI_NCB,"
    	+ " CEI_TOEIT_E,"
    	+ " CEI_COEIT_E,"
    	+ " CEI_NORG_E,"
    	+ " RCI_NIC,"
    	+ " CEI_CIP,"
    	+ " CEI_NASS,"
    	+ " CEI_TDI,"
    	+ " CEI_NDID,"
    	+ " CEI_SCG_CIU,"
    	+ " CEI_NVIA_I_CIU,"
    	+ " cei_nvia_f_ciu,"
    	+ " cei_ibis_ciu,"
    	+ " cei_nqu_ciu,"
    	+ " cei_cbl_ciu,"
    	+ " cei_cpor_ciu,"
    	+ " cei_ces_ciu,"
    	+ " cei_cpis_ciu,"
    	+ " cei_cpo_ciu,"
    	+ " cei_dlo_ciu,"
    	+ " cei_dpro_ciu,"
    	+ " cei_nte_ciu,"
    	+ " CEI_LCFU,"
    	+ " CEI_NDDP,"
    	+ " CEI_NMDP,"
    	+ " CEI_RID,"
    	+ " CEI_RFD,"
    	+ " CEI_TMP,"
    	+ " CEI_PDI,"
    	+ " CEI_CMCC,"
    	+ " CEI_MPAT,"
    	+ " CEI_ICPR,"
    	+ " CEI_NCOM,"
    	+ " CEI_NCOM_CAL,"
    	+ " CEI_OBS_ICAM,"
    	+ " CEI_NIA,"
    	+ " CEI_DDADM,"
    	+ " CEI_NPCO_CIU,"
    	+ " CEI_NPCO_COL,"
    	+ " CEI_DDOM_CIU,"
    	+ " CEI_DAD "
    	+ " from sictbcei "
    	+ "  where (eit_nsre,cei_nsre) in ( " 
    	+ " select eit_nsre,max(cei_nsre)  " 
    	+ " from ( select cei.eit_nsre,cei.cei_nsre, max(cei_dcomu), max(cei_dren) " 
    	+ " from sictbcei cei " 
    	+ " where cei.eit_nsre = ? "
    	+ " 	 and (cei.eit_nsre,cei.cei_nsre) in ( "
		+ "  	 	     select EIT_NSRE,CEI_NSRE "
		+ "     	   from sictbsac sac "
		+ "      where sac.EIT_NSRE= cei.eit_nsre "
		+ "			   and sac.CEI_NSRE= cei.cei_nsre "
		+ "	 			   and sac.SAC_CSAD_C = 'V' 	   )"
		+ "	group by cei.eit_nsre,cei.cei_nsre)"
  		+ "	group by eit_nsre  ) ";
      ResultSet rs = null;
      PreparedStatement stmt = null;
      
      try {
          Connection conn = ConnectionDispenserThread.getConnection();          
          stmt = conn.prepareStatement(strSQL);
          // Only the episode number binds, because the correlated SAC subquery takes both keys
          // from the outer row.
          stmt.setString(1, cei.getStreit_nsre());
          rs = stmt.executeQuery();
          
          while (rs.next()){
              Atsictbcei ceiAux = new Atsictbcei();
              
              ceiAux.setStravc_nsre(Nvl(rs.getString("AVC_NSRE")));
              ceiAux.setStrcei_cbl_ciu(Nvl(rs.getString("CEI_CBL_CIU")));
              ceiAux.setStrcei_cdp_ciu(Nvl(rs.getString("CEI_CDP_CIU")));
              ceiAux.setStrcei_ces_ciu(Nvl(rs.getString("CEI_CES_CIU")));
              ceiAux.setStrcei_cip(Nvl(rs.getString("CEI_CIP")));
              ceiAux.setStrcei_clo_ciu(Nvl(rs.getString("CEI_CLO_CIU")));
              ceiAux.setStrcei_cmcc(Nvl(rs.getString("CEI_CMCC")));
              ceiAux.setStrcei_coeit_e(Nvl(rs.getString("CEI_COEIT_E")));
              ceiAux.setStrcei_cpis_ciu(Nvl(rs.getString("CEI_CPIS_CIU")));
              ceiAux.setStrcei_cpo_ciu(Nvl(rs.getString("CEI_CPO_CIU")));
              ceiAux.setStrcei_cpor_ciu(Nvl(rs.getString("CEI_CPOR_CIU")));
              ceiAux.setStrcei_cpr_ciu(Nvl(rs.getString("CEI_CPR_CIU")));
              ceiAux.setStrcei_dad(Nvl(rs.getString("CEI_DAD")));
              ceiAux.setStrcei_dcomu(Nvl(rs.getString("CEI_DCOMU")));
              ceiAux.setStrcei_ddadm(Nvl(rs.getString("CEI_DDADM")));
              ceiAux.setStrcei_ddom_ciu(Nvl(rs.getString("CEI_DDOM_CIU")));
              ceiAux.setStrcei_denr(Nvl(rs.getString("CEI_DENR")));
              ceiAux.setStrcei_dlo_ciu(Nvl(rs.getString("CEI_DLO_CIU")));
              ceiAux.setStrcei_dpro_ciu(Nvl(rs.getString("CEI_DPRO_CIU")));
              ceiAux.setStrcei_dren(Nvl(rs.getString("CEI_DREN")));
              ceiAux.setStrcei_ibis_ciu(Nvl(rs.getString("CEI_IBIS_CIU")));
              ceiAux.setStrcei_icpr(Nvl(rs.getString("CEI_ICPR")));
              ceiAux.setStrcei_lcfu(Nvl(rs.getString("CEI_LCFU")));
              ceiAux.setStrcei_mpat(Nvl(rs.getString("CEI_MPAT")));
              ceiAux.setStrcei_nass(Nvl(rs.getString("CEI_NASS")));
              ceiAux.setStrcei_ncb(Nvl(rs.getString("CEI_NCB")));
              ceiAux.setStrcei_ncom(Nvl(rs.getString("CEI_NCOM")));
              ceiAux.setStrcei_ncom_cal(Nvl(rs.getString("CEI_NCOM_CAL")));
              ceiAux.setStrcei_ncop_c(Nvl(rs.getString("CEI_NCOP_C")));
              ceiAux.setStrcei_ncop_e(Nvl(rs.getString("CEI_NCOP_E")));
              ceiAux.setStrcei_nddp(Nvl(rs.getString("CEI_NDDP")));
              ceiAux.setStrcei_ndid(Nvl(rs.getString("CEI_NDID")));
              ceiAux.setStrcei_nia(Nvl(rs.getString("CEI_NIA")));
              ceiAux.setStrcei_nmdp(Nvl(rs.getString("CEI_NMDP")));
              ceiAux.setStrcei_norg_e(Nvl(rs.getString("CEI_NORG_E")));
              ceiAux.setStrcei_npco_ciu(Nvl(rs.getString("CEI_NPCO_CIU")));
              ceiAux.setStrcei_npco_col(Nvl(rs.getString("CEI_NPCO_COL")));
              ceiAux.setStrcei_npe_ciu(Nvl(rs.getString("CEI_NPE_CIU")));
              ceiAux.setStrcei_nqu_ciu(Nvl(rs.getString("CEI_NQU_CIU")));
              ceiAux.setStrcei_nsre(Nvl(rs.getString("CEI_NSRE")));
              ceiAux.setStrcei_nte_ciu(Nvl(rs.getString("CEI_NTE_CIU")));
              ceiAux.setStrcei_nvi_ciu(Nvl(rs.getString("CEI_NVI_CIU")));
              ceiAux.setStrcei_nvia_f_ciu(Nvl(rs.getString("CEI_NVIA_F_CIU")));
              ceiAux.setStrcei_nvia_i_ciu(Nvl(rs.getString("CEI_NVIA_I_CIU")));
              ceiAux.setStrcei_obs_icam(Nvl(rs.getString("CEI_OBS_ICAM")));
              ceiAux.setStrcei_obs_oeit(Nvl(rs.getString("CEI_OBS_OEIT")));
              ceiAux.setStrcei_pcg_ciu(Nvl(rs.getString("CEI_PCG_CIU")));
              ceiAux.setStrcei_pdi(Nvl(rs.getString("CEI_PDI")));
              ceiAux.setStrcei_rfd(Nvl(rs.getString("CEI_RFD")));
              ceiAux.setStrcei_rid(Nvl(rs.getString("CEI_RID")));
              ceiAux.setStrcei_scg_ciu(Nvl(rs.getString("CEI_SCG_CIU")));
              ceiAux.setStrcei_tcomu(Nvl(rs.getString("CEI_TCOMU")));
              ceiAux.setStrcei_tdi(Nvl(rs.getString("CEI_TDI")));
              ceiAux.setStrcei_tmp(Nvl(rs.getString("CEI_TMP")));
              ceiAux.setStrcei_toeit_e(Nvl(rs.getString("CEI_TOEIT_E")));
              ceiAux.setStrcei_trea(Nvl(rs.getString("CEI_TREA")));
              ceiAux.setStrcei_tvi_ciu(Nvl(rs.getString("CEI_TVI_CIU")));
              ceiAux.setStrcol_ccgi(Nvl(rs.getString("COL_CCGI")));
              ceiAux.setStrcol_cpr(Nvl(rs.getString("COL_CPR")));
              ceiAux.setStrcol_dcco(Nvl(rs.getString("COL_DCCO")));
              ceiAux.setStrcol_ncm(Nvl(rs.getString("COL_NCM")));
              ceiAux.setStrdgn_cdi(Nvl(rs.getString("DGN_CDI")));
              ceiAux.setStrdgn_div(Nvl(rs.getString("DGN_DIV")));
              ceiAux.setStreit_nsre(Nvl(rs.getString("EIT_NSRE")));
              ceiAux.setStrnot_dem(Nvl(rs.getString("NOT_DEM")));
              ceiAux.setStroeit_coeit(Nvl(rs.getString("OEIT_COEIT")));
              ceiAux.setStroeit_div(Nvl(rs.getString("OEIT_DIV")));
              ceiAux.setStroeit_toeit(Nvl(rs.getString("OEIT_TOEIT")));
              ceiAux.setStrrci_nic(Nvl(rs.getString("RCI_NIC")));
              ceiAux.setStrtav_nsre(Nvl(rs.getString("TAV_NSRE")));
              vect.add(new ComunicatIT(ceiAux));
          }
      } catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.ObtenerUltimo] SQLException: " +ex.getMessage(), ex);
          throw new Exception("Error Comunicat ObtenerUltimo - " + strSQL + ex.getSQLState());
      } finally {
      	try{rs.close();} catch(Exception e){icamLog.error("[ComunicatIT.ObtenerUltimo] SQLException cerrando ResultSet:  " +e.getMessage(), e);}
      	try{stmt.close();} catch(Exception e){icamLog.error("[ComunicatIT.ObtenerUltimo] SQLException cerrando statement: " +e.getMessage(), e);}
      	rs = null;
      	stmt = null;      	
      }
      icamLog.debug("[ComunicatIT.ObtenerUltimo] fi");
      return vect;
  }

  
  /**
   * Same search as CercarComunicat with situation "A".
   */
  public Vector ObtenerAnulados() throws Exception {  
      return this.CercarComunicat("A");
  }

  
  /**
   * Same search as CercarComunicat with situation "V".
   */
  public Vector ObtenerAbiertos() throws Exception {  
      return this.CercarComunicat("V");
  }
  
  /**
   * Builds a SAC key from the current record and returns the SAC_CSAD_C of
   * SituacioAdmComunicat.SituacioActual. Callers compare the result with "A" or "V".
   */
  public String SituacioAdministrativaActual() throws Exception{
	  icamLog.debug("[ComunicatIT.SituacioAdministrativaActual] inici");
      Atsictbsac atSac = new Atsictbsac();
      atSac.setStreit_nsre(cei.getStreit_nsre());
      atSac.setStrcei_nsre(cei.getStrcei_nsre());
      SituacioAdmComunicat sac = new SituacioAdmComunicat(atSac);
	  icamLog.debug("[ComunicatIT.SituacioAdministrativaActual] fi");
      return sac.SituacioActual().getStrsac_csad_c();
  }
  
  /**
   * Returns true when the episode has at least one row with a CEI_DCOMU later than the current
   * record's date and a cei_csad other than 'A'. Otherwise it returns false.
   */
  public boolean BuscarPosteriores()throws Exception{
	  icamLog.debug("[ComunicatIT.BuscarPosteriores GEA] inici");
      boolean resultado = true;
      String strCuenta = "";
      String strSQL = "";

      strSQL="select count('x') as cuenta "  +
             " from "+
             " 	sictbcei c1 "+
             " where "+
          	 " 	c1.EIT_NSRE = ? "+
          	 "  and c1.CEI_DCOMU > to_date(?,'DD/MM/YYYY') and c1.cei_csad<>'A'";
      
      icamLog.debug("[ComunicatIT.BuscarPosteriores] strSQL: " + strSQL);
      // Keeps the first ten characters for the DD/MM/YYYY to_date. Text shorter than ten
      // characters throws StringIndexOutOfBoundsException, and a null date throws
      // NullPointerException. Since to_date gives the start of that day, any row timed later than
      // that start counts.
      String dataComu = cei.getStrcei_dcomu().substring(0,10);
      Connection conn = ConnectionDispenserThread.getConnection();                            
      strCuenta = obtenirValor(conn, strSQL, "CUENTA", new String[]{cei.getStreit_nsre(), dataComu});
	  // The count comes back as text. Only "0" gives false, and a null (no row) would give true.
	  if ("0".equals(strCuenta))
	  	 resultado=false;
	  else
	  	 resultado=true;
	  icamLog.debug("[ComunicatIT.BuscarPosteriores GEA] fi");
	  return resultado;
  }
  
  /**
   * Anula el comunicado si no tiene comunicados posteriores.
   *
   * @return cadena vacia si ha ido bien; en otro caso, un codigo de error
   */
  
  public String anularComunicat(GsaBeans gb,String codiAnulacio) throws Exception{
  	// Runs checks in a fixed order and returns the first failure code: "comunicatAnul" if the
  	// current situation is already 'A', "comunicatPost" if BuscarPosteriores finds later ones,
  	// "episodirecvigent" if the episode's validaNoEsbRec is true. Only after all three pass does
  	// it write anything. Then it adds the annulment SAC row and the SIC and NOT steps, runs
  	// type-specific episode changes for 'B' or 'A', and returns "" on success.
  	icamLog.debug("[ComunicatIT.anularComunicat] inici");
  	boolean bTmp = false;
  	boolean episanul=false;
	String anularEpi="";
	String maxjerar= "";
	Vector vecjerar = new Vector();
	
	if ("A".equals(this.SituacioAdministrativaActual())) return "comunicatAnul";
		
	bTmp = this.BuscarPosteriores();
		
	if (bTmp) return "comunicatPost";
	
	Atsictbeit atEit = new Atsictbeit();
	atEit.setStreit_nsre(this.cei.getStreit_nsre());
	Connection conn = ConnectionDispenserThread.getConnection();
	// The episode is loaded and validated here, and its record is read back. The 'A' branch below
	// changes and saves that same record.
	Episodis episodi = new Episodis(atEit);		
	episodi.validar();		
	atEit = episodi.getAt();
	episanul = episodi.validaNoEsbRec();
	
	if (episanul) return "episodirecvigent";
			
	// anularSacCom logs and rethrows its errors, so the SIC and NOT steps below run only once the
	// SAC row was written.
	this.anularSacCom(gb, codiAnulacio);		
	
	// Called with this communication's keys and the value of Util.getDateStr() as SIC_DBL.
	// Exceptions from baixaSicComu propagate to the caller.
	Atsictbsic atSic = new Atsictbsic();
	atSic.setStreit_nsre(this.cei.getStreit_nsre());
	atSic.setStrcei_nsre(this.cei.getStrcei_nsre());
	atSic.setStrsic_dbl(Util.getDateStr());
	SingularitatImpres singImp = new SingularitatImpres(atSic);
	singImp.baixaSicComu();	
		
	// Same pattern for the NOT record: both keys, plus Util.getDateStr() as NOT_DBL.
	Atsictbnot atNot = new Atsictbnot();
	atNot.setStreit_nsre(this.cei.getStreit_nsre());
	atNot.setStrcei_nsre(this.cei.getStrcei_nsre());
	atNot.setStrnot_dbl(Util.getDateStr());
	NotificacioAvis notAvis = new NotificacioAvis(atNot);
	notAvis.baixaNotComu();	
	
		
	// For type 'B', episodi.Anular decides the result. A non-empty code is returned as is, and the
	// SAC, SIC and NOT steps above have already run.
	if ("B".equals(this.cei.getStrcei_tcomu())){
		anularEpi = episodi.Anular(gb,codiAnulacio);
		if (!"".equals(anularEpi))
			return anularEpi;			
	}
		
	// For type 'A', any exception in this block is logged and reported as "errorBD". This method
	// issues no rollback, so the steps done before the failure stay as they are.
	if ("A".equals(this.cei.getStrcei_tcomu())){
		try{
			// Next SAE number for the episode: no SAE rows give 1, and a maximum of 4 gives 5. If
			// no row came back, maxjerar stays "".
			String queryStr = "SELECT DECODE(MAX(SAE_NSRE),NULL,1,MAX(SAE_NSRE)+1) SAE_NSRE FROM SICTBSAE WHERE EIT_NSRE = ? ";
			
			String valorJerar = obtenirValor(conn, queryStr, "SAE_NSRE", new String[]{atEit.getStreit_nsre()});
				
			if (valorJerar != null)
				maxjerar = valorJerar;
						
			// Both episode fields are blanked on the loaded record before it is saved through
			// episodi.actualitzar.
			atEit.setStreit_dal("");
			atEit.setStreit_malt("");
			episodi.actualitzar();
			
				
			// Starts from the row that DarrerObert loads for the episode and overwrites four
			// fields: the date (Util.getDateStr()), the new SAE number, the annulment code and the
			// user from gb. It then inserts the result as a new row. All other fields are copied
			// from the loaded row.
			Atsictbsae atSae = new Atsictbsae();
			atSae.setStreit_nsre(atEit.getStreit_nsre()); 
			SituacioAdmEpisodi admEpi = new SituacioAdmEpisodi(atSae);
			admEpi.DarrerObert();
			atSae = admEpi.getAt();
			atSae.setStrsae_dsad(Util.getDateStr());
			atSae.setStrsae_nsre(maxjerar);
			atSae.setStrsae_cmsa(codiAnulacio);
			atSae.setStrsae_cus_a(gb.getUsuari());
			admEpi.inserir();
			
		}catch(Exception e){
			icamLog.error("[ComunicatIT.anularComunicat] Exception: " +e.getMessage(), e);
			return "errorBD";	
		}	
	}
	icamLog.debug("[ComunicatIT.anularComunicat] fi");
	return "";
  }

  /**
   * Binds each entry of valors as a string at positions 1, 2 and so on in array order. It returns
   * the named column of the first row, or null when there is no row, and closes the result set and
   * statement in every case. SQLException reaches the caller.
   */
  private String obtenirValor(Connection conn, String strSQL, String columna, String[] valors) throws SQLException {
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try {
          stmt = conn.prepareStatement(strSQL);
          for (int i = 0; i < valors.length; i++)
              stmt.setString(i + 1, valors[i]);
          rs = stmt.executeQuery();
          return rs.next() ? rs.getString(columna) : null;
      } finally {
          try { if (rs != null) rs.close(); } catch (Exception e) {icamLog.error("[ComunicatIT.obtenirValor] SQLException cerrando ResultSet: " +e.getMessage(), e);}
          try { if (stmt != null) stmt.close(); } catch (Exception e) {icamLog.error("[ComunicatIT.obtenirValor] SQLException cerrando Statement: " +e.getMessage(), e);}
      }
  }

  /**
   * Maps null to "" and returns any other value unchanged.
   */
  protected String Nvl(String value_)
  {
    if(value_==null)
      return "";
    else
      return value_;
  }

  /**
   * Crea una nueva situacion administrativa vigente para el comunicado.
   *
   * @param sqComunicado Comunicado
   * @param sqEpisodis Episodio
   * @throws Exception
   */
  
  public void NuevaSituacionAdmComunicado(String sqComunicado, String sqEpisodis)throws Exception{
	  // Inserts a SAC row in situation 'V' for the given communication and episode numbers. The
	  // motive code is empty, the user is fixed to the literal "ComunicadoBaja" and the date is
	  // today as dd/MM/yyyy. Unlike anularSacCom, it sets no SAC_NSRE here.
	  icamLog.debug("[ComunicatIT.NuevaSituacionAdmComunicado] inici");
      Atsictbsac sac = new Atsictbsac();
      sac.setStrcei_nsre(sqComunicado);
      sac.setStreit_nsre(sqEpisodis);
      sac.setStrsac_cmsa("");
      sac.setStrsac_csad_c("V");
      sac.setStrsac_cus_a("ComunicadoBaja");
      java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat ("dd/MM/yyyy");
      String sysDate = sdf.format(new Date());
      sac.setStrsac_dsad(sysDate);
      SituacioAdmComunicat sa = new SituacioAdmComunicat(sac);
      sa.inserir();
	  icamLog.debug("[ComunicatIT.NuevaSituacionAdmComunicado] fi");
  }
  
  /**
   * Builds a notification from the record's AVC_NSRE, RCI_NIC, TAV_NSRE and NOT_DEM and inserts
   * it. NOT_DEM is also used as NOT_DNO. A null in any of the first three fields throws
   * NullPointerException at toString before anything is inserted.
   */
  public void NuevaNotificacion(Atsictbcei cei_) throws Exception{
	  icamLog.debug("[ComunicatIT.NuevaNotificacion] inici");
      Atsictbnot not = new Atsictbnot();
      not.setStravc_nsre(cei_.getStravc_nsre().toString());
      not.setStrrci_nic(cei_.getStrrci_nic().toString());
      not.setStrtav_nsre(cei_.getStrtav_nsre().toString());
      not.setStrnot_dem(cei_.getStrnot_dem());
      not.setStrnot_dno(cei_.getStrnot_dem());
      NotificacioAvis nta = new NotificacioAvis(not);
      nta.inserir();
	  icamLog.debug("[ComunicatIT.NuevaNotificacion] fi");
  }
  
  /**
   * Calls j_existeix_diag_v01 with a diagnosis code and a date and returns output position 3 as an
   * int. It always uses sicpk029 with no decree check. A missing or non-numeric output throws
   * NumberFormatException to the caller.
   */
  public int VerificarVigenciaDiagnostic(String codidiag, String data) throws Exception{
	  icamLog.debug("[ComunicatIT.VerificarVigenciaDiagnostic] inici");
      Hashtable pe = new Hashtable();
      Hashtable pr = new Hashtable();
 	  Hashtable ps = new Hashtable();
 	  int vigent = 0;
      pe . put("1",codidiag);
      pe . put("2",data);
      ps . put("3","codret");
      String sql = "sicpk029.j_existeix_diag_v01(?,?,?)";
 	  CridaServeis Crida = new CridaServeis(sql, pe, ps, "P");
	  Connection conn = ConnectionDispenserThread.getConnection();                            
	  pr = Crida.executaCrida(conn);
	  vigent = Integer.parseInt((String)pr.get("3"));
	  icamLog.debug("[ComunicatIT.VerificarVigenciaDiagnostic] fi");
 	  return vigent;
  }

  /**
   * Annuls every communication in situation 'V' of the given episode: for each one it writes a SAC
   * annulment row, then the SIC and NOT steps. It does not run the episode or type-specific steps
   * of anularComunicat. The first exception is logged and rethrown, stopping the loop, and
   * communications already handled stay changed.
   */
  public void AnularComEpi(String eitNsre_,GsaBeans gb,String codiAnulacio) throws Exception{
	icamLog.debug("[ComunicatIT.AnularComEpi] inici");
    Vector vecCom = new Vector();
    try{
	    Atsictbcei filtre = new Atsictbcei();
	    filtre.setStreit_nsre(eitNsre_);
	    // A separate instance holds the filter, so this instance's cei is only replaced inside the
	    // loop. Building it also runs Inicializar once.
	    vecCom = new ComunicatIT(filtre).CercarComunicat("V");
	    if (vecCom.size()!=0){
	      for (int i=0;i<vecCom.size();i++){
                // The cei field is replaced on every pass because anularSacCom and the SIC and NOT
                // steps read their keys from it. After the call it holds the last communication
                // handled. The search ran once, before the loop, on the given episode with no
                // CEI_TCOMU filter.
                this.cei=((ComunicatIT)vecCom.elementAt(i)).getAt();
                anularSacCom(gb, codiAnulacio);

                Atsictbsic atSic = new Atsictbsic();
                atSic.setStreit_nsre(this.cei.getStreit_nsre());
                atSic.setStrcei_nsre(this.cei.getStrcei_nsre());
                atSic.setStrsic_dbl(Util.getDateStr());
                SingularitatImpres singImp = new SingularitatImpres(atSic);
                singImp.baixaSicComu();

                Atsictbnot atNot = new Atsictbnot();
                atNot.setStreit_nsre(this.cei.getStreit_nsre());
                atNot.setStrcei_nsre(this.cei.getStrcei_nsre());
                atNot.setStrnot_dbl(Util.getDateStr());
                NotificacioAvis notAvis = new NotificacioAvis(atNot);
                notAvis.baixaNotComu();
	      }
	    }
    }catch(Exception e){
    	icamLog.error("[ComunicatIT.AnularComEpi] Exception: " +e.getMessage(), e);
    	throw e;
    }
    icamLog.debug("[ComunicatIT.AnularComEpi] fi");
  }

  // Registra una nova situacio administrativa d'anul·lacio per al comunicat actual
  public void anularSacCom(GsaBeans gb, String codiAnulacio) throws Exception{
	  // Takes its keys from the current cei, so AnularComEpi sets that field before each call.
	  icamLog.debug("[ComunicatIT.anularSacCom] inici");
	  String maxJerar = "";
	  Vector vecjerar = new Vector();
	  try
	       {
		 	// Computes the next SAC number for this communication: no rows gives 1, and a maximum
		 	// of 2 gives 3. Any error is logged and rethrown to the caller.
		 	String queryStr = "SELECT DECODE(MAX(SAC_NSRE),NULL,1,MAX(SAC_NSRE)+1) SAC_NSRE FROM SICTBSAC WHERE EIT_NSRE = ? AND CEI_NSRE = ? ";
		 	icamLog.debug("[ComunicatIT.anularSacCom] queryStr: " +queryStr);
		 	Connection conn = ConnectionDispenserThread.getConnection();
			String valorJerar = obtenirValor(conn, queryStr, "SAC_NSRE", new String[]{cei.getStreit_nsre(), cei.getStrcei_nsre()});
			if (valorJerar != null)
			   maxJerar = valorJerar;
			// The new row carries situation 'A', the given code, the user from gb, today's date as
			// dd/MM/yyyy and the computed number. If the number query returned no row, SAC_NSRE is
			// "".
			Atsictbsac _sac = new Atsictbsac();
	        _sac.setStrcei_nsre(this.cei.getStrcei_nsre());
		    _sac.setStreit_nsre(this.cei.getStreit_nsre());
			_sac.setStrsac_cmsa(codiAnulacio);
			_sac.setStrsac_csad_c("A");
			_sac.setStrsac_cus_a(gb.getUsuari());
			java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat ("dd/MM/yyyy");
			_sac.setStrsac_dsad(sdf.format(new Date()).toString());
			_sac.setStrsac_nsre(maxJerar);
			SituacioAdmComunicat sitAdm = new SituacioAdmComunicat(_sac);
			sitAdm.inserir();
	       }
	catch(Exception e){
		icamLog.error("[ComunicatIT.anularSacCom] Exception: " +e.getMessage(), e);
		throw e;
	}
	icamLog.debug("[ComunicatIT.anularSacCom] fi");
  }
 
  /**
   * Builds display rows only for entries whose current situation is 'V'. The last type 'A' entry
   * goes first, the other types follow in input order, and the last type 'B' entry goes at the
   * end. When several entries share type 'A' or 'B', each overwrites the previous one, so only the
   * last of each is kept. vds "SI", in any case, shows the diagnosis codes; any other value shows
   * masks; a null vds throws NullPointerException.
   */
  public Vector armarLista(Vector vecComunicat, String confirmacion,String vds) throws Exception{
	icamLog.debug("[ComunicatIT.armarLista] inici");
	Hashtable llista = new Hashtable();
	// This local shadows the field, so the method never changes this.cei.
	Atsictbcei cei = new Atsictbcei();
	String situacion = "";
	String durada = "";
	String comunicado = "";
	Vector vecComu = new Vector();
	Hashtable comBaja = null;
	Hashtable comAlta = null;

	cei = new Atsictbcei();

		Connection conn = ConnectionDispenserThread.getConnection();
		for(int i=0;i<vecComunicat.size();i++){
			// Each entry runs its own SAC lookup through SituacioAdministrativaActual, so a list
			// of n entries makes n lookups.
			situacion = ((ComunicatIT)vecComunicat.elementAt(i)).SituacioAdministrativaActual();

			if ("V".equals(situacion)){

				cei = ((ComunicatIT)vecComunicat.elementAt(i)).getAt();
				llista.put("CEI_NSRE",cei.getStrcei_nsre().toString());
				llista.put("data",Util.parsearFecha(cei.getStrcei_dcomu().toString()));

				if(vds.equalsIgnoreCase("SI")){
					llista.put("Diagnostico1",cei.getStrdgn_cdi());
					llista.put("Diagnostico2",cei.getStrcei_dad());
				}else {
					llista.put("Diagnostico1","**");
					llista.put("Diagnostico2","***");
				}

				llista.put("Estado",cei.getStrcei_tcomu());
				// An empty description becomes a single space, so the display cell is never empty.
				comunicado = MetaTaulas.getTipusComunicat(conn, cei.getStrcei_tcomu());

				if ("".equals(comunicado))
					comunicado = " ";

				llista.put("T_COMU",comunicado);

				Atstrtbcol atCol = new Atstrtbcol();
				atCol.setStrcol_ccgi(cei.getStrcol_ccgi());
				atCol.setStrcol_cpr(cei.getStrcol_cpr());
				atCol.setStrcol_ncm(cei.getStrcol_ncm());
				atCol.setStrcol_dcco(cei.getStrcol_dcco());

			    Colegiat col = new Colegiat(atCol);
				// Joins the collegiate number from Colegiat with CEI_NPCO_COL, which Nvl turns
				// into "" when null. Example: "123" and null give "123.".
				llista.put("tipo", col.getNroColegiado() + "." + this.Nvl(cei.getStrcei_npco_col()));

				// Inside this block the situation is always "V", so the label is always "Vigent".
				if (situacion == null )
					situacion = "";
				else if (situacion.equals("V"))
					situacion = "Vigent";
				else
					situacion = "Anul·lat";

				llista.put("Situacio",situacion);

				// Example: NDDP "1" and NMDP "3" give "1 Dia 3 Mesos ". Empty text adds nothing,
				// and durada is reset after it is stored so it does not carry over to the next
				// row.
				if ("".equals(cei.getStrcei_nddp()))
					durada += "";
				else if ("1".equals(cei.getStrcei_nddp()))
					durada += cei.getStrcei_nddp() +" Dia ";
				else
				 	durada += cei.getStrcei_nddp() +" Dies ";

				if ("".equals(cei.getStrcei_nmdp()))
					durada += "";
				else if ("1".equals(cei.getStrcei_nmdp()))
				 	durada += cei.getStrcei_nmdp() +" Mes ";
				else
				 	durada += cei.getStrcei_nmdp() +" Mesos ";

				llista.put("Durada",durada);
				durada = "";
				llista.put("Regim","Regim");
				llista.put("A_CHK","");

				// The 'A' and 'B' rows are stored as copies, while other types store the table
				// itself. That is why a new table is created after every row: reusing it would
				// change rows already in vecComu.
				if("A".equalsIgnoreCase(cei.getStrcei_tcomu())){
					comAlta = new Hashtable(llista);
				}else if("B".equalsIgnoreCase(cei.getStrcei_tcomu()))
					comBaja = new Hashtable(llista);
				else
					vecComu.addElement(llista);
				llista = new Hashtable();
			}
		}

	Vector vecComunicados = new Vector();
	if (comAlta!=null)
		vecComunicados.addElement(comAlta);
	if(vecComu.size()>0)
		vecComunicados.addAll(vecComu);
	if(comBaja!=null)
		vecComunicados.addElement(comBaja);
	
	icamLog.debug("[ComunicatIT.armarLista] fi");
	return vecComunicados;

  }
  
  /**
   * Builds the history list for display and stores it on the request as "listaComunicados". The
   * rows come from cercarComunicats with the session's "GSABEAN" and keep the same A-first, B-last
   * order rules as armarLista. Rows in any situation other than 'V' are shown as "Anul·lat" only
   * when the session's "cap" table has a non-empty "EP_ANUL" entry, and are skipped otherwise.
   */
  public void armarListaConsulta(ActionForm form, HttpServletRequest request) throws Exception{
	  icamLog.debug("[ComunicatIT.armarListaConsulta] inici");
	  Hashtable llista = null;
	  Hashtable comBaja = null;
	  Hashtable comAlta = null;
	  
	  Vector vecComu = new Vector();
	  GsaBeans gsabean = (GsaBeans)request.getSession().getAttribute("GSABEAN");
      // The search reads this.cei for its filters, so it must run before the loop, which
      // overwrites that field row by row.
      Vector vecComunicat = this.cercarComunicats(gsabean);
  	  String anulados = (String)((Hashtable)request.getSession().getAttribute("cap")).get("EP_ANUL");
      Connection conn = ConnectionDispenserThread.getConnection();
      for (int i=0; i< vecComunicat.size(); i++){
          llista = new Hashtable();
          ComunicatIT currentComIT = (ComunicatIT)vecComunicat.elementAt(i);
          CiutadaEpisodi ciutEpi = new CiutadaEpisodi();
          // Assigns the field, not a local, so after this method this.cei holds the record of the
          // last row found.
          cei = currentComIT.getAt();
          llista.put("Estado",cei.getStrcei_tcomu());
          llista.put("data",Util.parsearFecha(cei.getStrcei_dcomu().toString()));
          llista.put("tcomu", cei.getStrcei_tcomu());
          String desTcomu = MetaTaulas.getTipusComunicat(conn, cei.getStrcei_tcomu());
          if (desTcomu == null || "".equals(desTcomu)){
          	desTcomu = "";
          }
          llista.put("tcomud", desTcomu);
          // A null getVds throws NullPointerException here. Otherwise "SI", in any case, shows the
          // diagnosis codes.
          if (gsabean.getVds().equalsIgnoreCase("SI")){
        	    llista.put("Diagnostico1",cei.getStrdgn_cdi());
				llista.put("Diagnostico2",cei.getStrcei_dad());
          }
          else {
            llista.put("Diagnostico1","**");
            llista.put("Diagnostico2","****");
          }
          Atstrtbcol atCol = new Atstrtbcol();
          atCol.setStrcol_ccgi(cei.getStrcol_ccgi());
          atCol.setStrcol_cpr(cei.getStrcol_cpr());
          atCol.setStrcol_ncm(cei.getStrcol_ncm());
          atCol.setStrcol_dcco(cei.getStrcol_dcco());

	      Colegiat col = new Colegiat(atCol);
	      llista.put("tipo",col.getNroColegiado() + "." + this.Nvl(cei.getStrcei_npco_col()));
	      
	      // Each row makes its own SAC lookup. A null situation shows as an empty label instead of
	      // being skipped.
	      String situacion = ((ComunicatIT)vecComunicat.elementAt(i)).SituacioAdministrativaActual();
	      if (situacion == null )
	        situacion = "";
	      else if (situacion.equals("V"))
	        situacion = "Vigent";
	      else {
	    	  if(anulados == null || "".equals(anulados))
	    		  continue;
	    	  else
	    		  situacion = "Anul·lat";
	      }
	      
	      
	      llista.put("Situacio",situacion);
	      // No singular forms or empty checks here. Example: NDDP "5" and NMDP "0" give "5 Dies 0
	      // Mesos", and null fields print as "null".
	      String durada = cei.getStrcei_nddp() + " Dies ";
	      durada += cei.getStrcei_nmdp() +" Mesos";  
	      llista.put("Durada",durada);
	      llista.put("Regim",ciutEpi.ObtenerRegim(currentComIT));
	      llista.put("CEI_NSRE",cei.getStrcei_nsre());
	      if("A".equalsIgnoreCase(cei.getStrcei_tcomu()))
	 			comAlta = new Hashtable(llista);
	 	  else if("B".equalsIgnoreCase(cei.getStrcei_tcomu()))
	 			comBaja = new Hashtable(llista);
	 	  else
	 		vecComu.addElement(llista);
      }
      
      Vector vecComunicados = new Vector();
      if (comAlta!=null)
      	vecComunicados.addElement(comAlta);
      if(vecComu.size()>0)
      	vecComunicados.addAll(vecComu);
      if(comBaja!=null)
      	vecComunicados.addElement(comBaja);
      
      // The list may be empty. It is set on the request either way.
      request.setAttribute("listaComunicados", vecComunicados);
	  icamLog.debug("[ComunicatIT.armarListaConsulta] fi");
  
  }

  /**
   * Comprueba que el numero del comunicado de confirmacion no alcance la
   * cantidad maxima configurada; devuelve false si la alcanza.
   */  
  public boolean verificarUltimoComunicadoConfirmacion(String nroActualComunicado) {
        // Example with the fallback limit of 78: "77" gives true, and "78" or "79" gives false.
        // Text that does not parse as an int throws NumberFormatException. The month check
        // compares a local counter that starts at 0 with cantMaximaMeses.
        boolean resultado = true;
        int Actual = Integer.parseInt(nroActualComunicado);
  		int cantMeses = 0;

        if (Actual >= this.cantMaximaComunicado)
         resultado = false;
       
      if (cantMeses >= this.cantMaximaMeses)
       resultado = false;
      return resultado;
  	}
 
  
  /**
   * Passes CEI_NSRE and then EIT_NSRE of the current record to SingularitatImpres and returns its
   * description.
   */
  public String obtenerSituacionLaboral() throws SQLException{
	  SingularitatImpres sic = new SingularitatImpres();  	  
	  return sic.obtenerDescripcionSituacionLaboral(this.getAt().getStrcei_nsre(), this.getAt().getStreit_nsre());
  }
  
  /**
   * Same two keys, same order, but returns the code instead of the description.
   */
  public String obtenerCodiSituacionLaboral() throws SQLException{
	  SingularitatImpres sic = new SingularitatImpres();  	  
	  return sic.obtenerCodiSituacionLaboral(this.getAt().getStrcei_nsre(), this.getAt().getStreit_nsre());
  }
  
/**
 * Finds the mutual code and name linked through the communication's SICTBOEI row, on the caller's
 * connection. It returns "CODIGO" and "DESCRIPCION" from the first row, or two empty strings when
 * nothing matches.
 */
public HashMap obteMutua(Connection conn) throws Exception {
	  icamLog.debug("[ComunicatIT.obteMutua] inici");
      HashMap resultado = new HashMap();
      StringBuffer strSQL = new StringBuffer("SELECT OEI.MUT_CMT, MUT.MUT_DMUT ");
      strSQL.append("FROM SICTBCEI CEI, SICTBOEI OEI, SICTBMUT MUT ");
      strSQL.append("WHERE CEI.EIT_NSRE = ? AND CEI.CEI_NSRE = ? ");
      strSQL.append("AND OEI.OEIT_TOEIT = CEI.OEIT_TOEIT AND OEI.OEIT_COEIT = CEI.OEIT_COEIT ");
      strSQL.append("AND OEI.OEIT_DIV = CEI.OEIT_DIV AND MUT.MUT_CMT = OEI.MUT_CMT ");
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try {
    	    pstmt = conn.prepareStatement(strSQL.toString());
    	    // Both keys are bound as ints, so non-numeric key text throws NumberFormatException.
    	    // That is not a SQLException, so it passes unwrapped.
    	    pstmt.setInt(1, Integer.parseInt(this.cei.getStreit_nsre()));
    	    pstmt.setInt(2, Integer.parseInt(this.cei.getStrcei_nsre()));
    	    rs = pstmt.executeQuery();
    	    if(rs.next()){
    		    resultado.put("CODIGO", rs.getString("MUT_CMT"));
    		    resultado.put("DESCRIPCION", rs.getString("MUT_DMUT"));    		      		
    	    }else {
    	    	resultado.put("CODIGO", "");
    		    resultado.put("DESCRIPCION", "");
    	    }
      } catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.obteMutua] SQLException: " +ex.getMessage(), ex);
          throw new Exception("No es pot executar la comanda " + strSQL.toString());
      } finally {
    	  try{rs.close();} catch(Exception e){icamLog.error("[ComunicatIT.obteMutua] SQLException cerrando ResultSet: " +e.getMessage(), e);}
    	  try{pstmt.close();} catch(Exception e){icamLog.error("[ComunicatIT.obteMutua] SQLException cerrando PreparedStatement: " +e.getMessage(), e);}
    	  rs = null;
    	  pstmt= null;
      }
      icamLog.debug("[ComunicatIT.obteMutua] fi");
      return resultado;      
  }
  
  /**
   * Finds the provider unit linked through SICTBOEI and returns its code, name, address and phone
   * from the first row. When nothing matches, all four keys are set to "".
   */
  public HashMap obteUnitatProveidora(Connection conn) throws Exception {
	  icamLog.debug("[ComunicatIT.obteUnitatProveidora] inici");
      HashMap resultado = new HashMap();
      // The address joins three columns with single spaces between them. Example: "C" "Main" "5"
      // gives "C Main 5". A null part leaves its surrounding spaces in place.
      StringBuffer strSQL = new StringBuffer("SELECT UPR.UPR_CUP, UPR.UPR_NUP, UPR.UPR_TVI||' '||UPR.UPR_NVI||' '||UPR.UPR_NVIA ADRESSA, UPR.UPR_NTE ");
      strSQL.append("FROM SICTBCEI CEI, SICTBOEI OEI, RUPTBUPR UPR ");
      strSQL.append("WHERE CEI.EIT_NSRE = ? AND CEI.CEI_NSRE = ? ");
      strSQL.append("AND OEI.OEIT_TOEIT = CEI.OEIT_TOEIT AND OEI.OEIT_COEIT = CEI.OEIT_COEIT ");
      strSQL.append("AND OEI.OEIT_DIV = CEI.OEIT_DIV AND UPR.UPR_CUP = OEI.UPR_CUP ");
      icamLog.debug("[ComunicatIT.obteUnitatProveidora] strSQL: " + strSQL.toString());
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try {
    	    pstmt = conn.prepareStatement(strSQL.toString());
    	    pstmt.setInt(1, Integer.parseInt(this.cei.getStreit_nsre()));
    	    pstmt.setInt(2, Integer.parseInt(this.cei.getStrcei_nsre()));
    	    rs = pstmt.executeQuery();
    	    if(rs.next()){
    		    resultado.put("CODIGO", rs.getString("UPR_CUP"));
    		    resultado.put("DESCRIPCION", rs.getString("UPR_NUP"));
    		    resultado.put("DIRECCION", rs.getString("ADRESSA"));
    		    resultado.put("TELEFONO", rs.getString("UPR_NTE"));
    	    }else {
    	    	resultado.put("CODIGO", "");
    		    resultado.put("DESCRIPCION", "");
    		    resultado.put("DIRECCION", "");
    		    resultado.put("TELEFONO", "");
    	    }
      } catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.obteUnitatProveidora] SQLException: " +ex.getMessage(), ex);
          throw new Exception("No es pot executar la comanda " + strSQL.toString());
      } finally {
    	  try{rs.close();} catch(Exception e) {icamLog.error("[ComunicatIT.obteUnitatProveidora] SQLException cerrando ResultSet: " +e.getMessage(), e);}
    	  try{pstmt.close();} catch(Exception e) {icamLog.error("[ComunicatIT.obteUnitatProveidora] SQLException cerrando PreparedStatement: " +e.getMessage(), e);}
    	  rs = null;
    	  pstmt = null;    	  
      }      
      return resultado;      
  }
  
  /**
   * Reads work, company and classification data for the current communication from SICTBSIC joined
   * to the contract and its three group tables and the CNO table. Only the first row is used even
   * though DISTINCT may return several. The keys are bound as ints, with the same
   * NumberFormatException rule as obteMutua.
   */
  public HashMap obteDadesEpisodiIT(Connection conn) throws Exception {
	  icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] inici");
      HashMap resultado = new HashMap();
      StringBuffer strSQL = new StringBuffer("SELECT DISTINCT SIC_DLTR TRABAJO, SIC_NEM EMPRESA, SIC_CIF CIF, "); 
      strSQL.append("CTO.GNO1_GOL GNO1_GOL,GNO1.GNO1_DGOL GNO1_DGOL ,CTO.GNO2_GOL GNO2_GOL,GNO2.GNO2_DGOL GNO2_DGOL,");
      strSQL.append("CTO.GNO3_GOL GNO3_GOL,GNO3.GNO3_DGOL GNO3_DGOL,CTO.CTO_COL CTO_COL,CNO.CNO_DCOL CNO_DCOL");
      strSQL.append(" FROM SICTBSIC SIC,sictbcto cto, SICTBGNO1 GNO1,SICTBGNO2 GNO2, SICTBGNO3 GNO3, SICTBCNO CNO");
      strSQL.append(" WHERE SIC.EIT_NSRE = cto.eit_nsre AND CTO.GNO1_GOL = GNO1.GNO1_GOL AND CTO.GNO2_GOL = GNO2.GNO2_GOL AND CTO.GNO3_GOL = GNO3.GNO3_GOL AND CTO.CTO_COL = CNO.CNO_COL ");
      strSQL.append(" AND SIC.EIT_NSRE = ? AND SIC.CEI_NSRE = ?"); 
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try {
    	    pstmt = conn.prepareStatement(strSQL.toString());
    	    pstmt.setInt(1, Integer.parseInt(this.cei.getStreit_nsre()));
    	    pstmt.setInt(2, Integer.parseInt(this.cei.getStrcei_nsre()));
    	    icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] cei.getStreit_nsre() " + this.cei.getStreit_nsre());
    	    icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] cei.getStrcei_nsre() " + this.cei.getStrcei_nsre());
    	    icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] Query " + strSQL.toString());
    	    rs = pstmt.executeQuery();
    	    if(rs.next()) {
    		    resultado.put("TRABAJO", rs.getString("TRABAJO"));
    		    resultado.put("CIF", rs.getString("CIF"));
	    		String emp = rs.getString("EMPRESA");
	    		// Double quotes in the company name become single quotes, and a null name becomes
	    		// "".
	    		if(emp != null)
	    			resultado.put("EMPRESA", emp.replaceAll("\"", "'"));
	    		else
	    			resultado.put("EMPRESA", "");
    	    	resultado.put("GNO1_GOL",       rs.getString("GNO1_GOL"));
	    		resultado.put("GNO1_DGOL",      rs.getString("GNO1_DGOL"));
	    		resultado.put("GNO2_GOL",       rs.getString("GNO2_GOL"));
	    		resultado.put("GNO2_DGOL",      rs.getString("GNO2_DGOL"));
	    		resultado.put("GNO3_GOL",       rs.getString("GNO3_GOL"));
	    		resultado.put("GNO3_DGOL",      rs.getString("GNO3_DGOL"));
	    		resultado.put("CTO_COL",        rs.getString("CTO_COL"));
	    		resultado.put("CNO_DCOL",       rs.getString("CNO_DCOL"));

    	    } else {
    	    	// When no row matches, every key except "CIF" is set to "", so "CIF" is absent
    	    	// from the map in that case.
    	    	resultado.put("TRABAJO", "");
    	    	resultado.put("EMPRESA", "");
    	    	resultado.put("GNO1_GOL",       "");
	    		resultado.put("GNO1_DGOL",      "");
	    		resultado.put("GNO2_GOL",       "");
	    		resultado.put("GNO2_DGOL",      "");
	    		resultado.put("GNO3_GOL",       "");
	    		resultado.put("GNO3_DGOL",      "");
	    		resultado.put("CTO_COL",        "");
	    		resultado.put("CNO_DCOL",       "");
    	    }
      } catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.obteDadesEpisodiIT] SQLException: " +ex.getMessage(), ex);
          throw new Exception("No es pot executar la comanda " + strSQL.toString());
      } finally {
    	  try{rs.close();}catch(Exception e){icamLog.error("[ComunicatIT.obteDadesEpisodiIT] SQLException: " +e.getMessage(), e);}
    	  try{pstmt.close();}catch(Exception e){icamLog.error("[ComunicatIT.obteDadesEpisodiIT] SQLException: " +e.getMessage(), e);}
    	  rs = null;
    	  pstmt = null;
      }
      icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] fi");
      return resultado;
  }
  
  /**
   * Returns ARI_CARI from the first GEATBARI row for the episode, or "" when none exists. A null
   * column value comes back as null. numEpisodi must be numeric text, because it is bound as an
   * int.
   */
  public String obteCodiAltresReferitsIt(Connection conn, String numEpisodi) throws Exception {
	  icamLog.debug("[ComunicatIT.obteCodiAltresReferitsIt] inici");
      String resultado = "";
      StringBuffer strSQL = new StringBuffer("SELECT ARI.ARI_CARI codiARI FROM GEATBARI ARI ");
      strSQL.append("WHERE ARI.EIT_NSRE = ?");
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try {
    	    pstmt = conn.prepareStatement(strSQL.toString());
    	    pstmt.setInt(1, Integer.parseInt(numEpisodi));
    	    rs = pstmt.executeQuery();
    	    if(rs.next()) {
    		    resultado = rs.getString("codiARI");
    	    }
      } catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.obteDadesEpisodiIT] SQLException: " +ex.getMessage(), ex);
          throw new Exception("No es pot executar la comanda " + strSQL.toString());
      } finally {
    	  try{rs.close();} catch(Exception e){icamLog.error("[ComunicatIT.obteDadesEpisodiIT] SQLException cerrando ResultSet: " +e.getMessage(), e);}
    	  try{pstmt.close();} catch(Exception e){icamLog.error("[ComunicatIT.obteDadesEpisodiIT] SQLException PreparedStatement: " +e.getMessage(), e);}
    	  rs = null;
    	  pstmt = null;
      }
      icamLog.debug("[ComunicatIT.obteCodiAltresReferitsIt] fi");
      return resultado;
  }
  
  /**
   * Looks up a company by its CIF text and returns "CODI" and "EMPRESA" from the first match, or
   * two empty strings when there is none.
   */
  public HashMap obteEmpresaCIF(Connection conn, String cif) throws Exception {
	  icamLog.debug("[ComunicatIT.obteEmpresaCIF] inici");
      HashMap resultado = new HashMap();
      StringBuffer strSQL = new StringBuffer("SELECT EMP_NSRE CODI, EMP_NEM EMPRESA FROM SICTBEMP EMP ");
      strSQL.append("WHERE EMP.EMP_CIF = ? ");
      PreparedStatement pstmt = null;
      ResultSet rs = null;
      try {
    	    pstmt = conn.prepareStatement(strSQL.toString());
    	    pstmt.setString(1, cif);
    	    rs = pstmt.executeQuery();
    	    if(rs.next()) {
    		    resultado.put("CODI", rs.getString("CODI"));
    		    resultado.put("EMPRESA", rs.getString("EMPRESA"));
    	    } else {
    	    	resultado.put("CODI", "");
        	    resultado.put("EMPRESA", ""); 
    	    }
      } catch(SQLException ex) {
    	  icamLog.error("[ComunicatIT.obteEmpresaCIF] SQLException: " +ex.getMessage(), ex);
          throw new Exception("No es pot executar la comanda " + strSQL.toString());
      } finally {
    	 try{rs.close();}catch(Exception e){icamLog.error("[ComunicatIT.obteEmpresaCIF] SQLException: " +e.getMessage(), e);}
    	 try{pstmt.close();}catch(Exception e){icamLog.error("[ComunicatIT.obteEmpresaCIF] SQLException: " +e.getMessage(), e);}
    	 rs = null;
    	 pstmt = null;
      }
      icamLog.debug("[ComunicatIT.obteEmpresaCIF] fi");
      return resultado;
  }
  
}
