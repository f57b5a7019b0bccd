/*
 * Reads and writes rows of the SICTBSIC table, each held as an Atsictbsic record wrapped by a
 * SingularitatImpres instance. The wrapped record, set by the constructor, is the shared state.
 * The query, search, validation, insert, update, delete and discharge-date methods all read it,
 * and cercar and validar replace it with the looked-up row or null. ObtenerSingularitat builds a
 * SELECT whose filters depend on which key fields of that record are filled, and turns each
 * returned row into a new wrapped record. recuperarCodiUltimComunicat and gravarSituacioLaboralSic
 * take their keys as arguments: the first finds an episode's highest communication number, the
 * second inserts one SICTBSIC row per working situation when the episode and communication pair
 * has none yet. Every database call takes its connection from ConnectionDispenserThread, and
 * direct SQL goes through CridaSelect with positional parameters keyed "1", "2", and so on.
 */
package cat.itteria.icam.iit.comunicacioIndirecta.enregistrarIt.model;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import cat.itteria.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.IITProperties;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sic.DaoTabla;
import sic.garteria.at.Atsictbsic;
import sic.garteria.dao.Daosictbsic;

/**
 * Classe de tipus Model de les dades rellacionades amb la taula SictbSic
 *   
 */
@SuppressWarnings({"unchecked","rawtypes"})
public class SingularitatImpres extends  Daosictbsic {

    /**
     * The Log
     */
    public static IcamLogger icamLog = IcamLogger.getInstance(SingularitatImpres.class);



    /**
     * L'objecte No tocar
     */
    private Atsictbsic atSic;

    /**
     * Constructor principal sense parametres
     */
    public SingularitatImpres() {
        //inicialitzar
        atSic = null;
    }



    /**
     * Constructor principal
     * 
     * @param  sic registre de la taula sic
     */
    public SingularitatImpres(Atsictbsic sic) {
        //inicialitzar
        atSic = sic;

    }

    /**
     *  retorna el valor asignat
     */
    public Vector ObtenerSingularitat() throws SQLException,Exception {

        // Needs the wrapped record to be set, since every filter reads from it. Returns a Vector
        // of new SingularitatImpres instances, one per matching row; the Vector is empty when
        // nothing matches.
        log.debug("[Itteria.SingularitatImpres.ObtenerSingularitat] inici");
        Vector vecResult = new Vector();
        // Next placeholder position. It grows only when a filter is appended, so the keys in
        // paramEntrada stay in step with the order of the ? marks.
        int parametres=1;
        Hashtable ht=null;
        Atsictbsic sica=null;


        // Each column is wrapped in NVL and aliased to its own name, so the row maps read below
        // can be looked up by the bare column name. WHERE 1 = 1 lets every optional filter be
        // appended with a leading AND, and with no filter set the query returns the whole table.
        String queryStr = " SELECT NVL(EIT_NSRE,'') EIT_NSRE,NVL(CEI_NSRE,'') CEI_NSRE,NVL(SIC_NSRE,'') SIC_NSRE,NVL(SIC_CSL,'') SIC_CSL,NVL(SIC_CRAA,'')  SIC_CRAA,NVL(SIC_NEM,'') SIC_NEM,NVL(SIC_DLO,'') SIC_DLO,NVL(SIC_CDP,'') SIC_CDP,NVL(SIC_DPRO,'') SIC_DPRO,NVL(SIC_DMUT,'')  SIC_DMUT,NVL(SIC_DBL,'') SIC_DBL,NVL(SIC_CIF,'') SIC_CIF,NVL(SIC_DDOM,'') SIC_DDOM,NVL(SIC_CLO,'') SIC_CLO,NVL(SIC_CPR,'')  SIC_CPR,NVL(SIC_CMT,'') SIC_CMT,NVL(SIC_DLTR,'') SIC_DLTR,NVL(SIC_TEPA,'') SIC_TEPA,NVL(SIC_TVI,'') SIC_TVI,NVL(SIC_NVI,'')  SIC_NVI,NVL(SIC_NVIA_INI,'') SIC_NVIA_INI,NVL(SIC_NVIA_FI,'') SIC_NVIA_FI,NVL(SIC_IBIS,'') SIC_IBIS,NVL(SIC_NQU,'')  SIC_NQU,NVL(SIC_CBL,'') SIC_CBL,NVL(SIC_CPOR,'') SIC_CPOR,NVL(SIC_CES,'') SIC_CES,NVL(SIC_CPIS,'') SIC_CPIS,NVL(SIC_CPO,'')  SIC_CPO,NVL(SIC_CAE,'') SIC_CAE,NVL(SIC_DAC,'') SIC_DAC,NVL(SIC_CGC,'') SIC_CGC FROM sictbsic WHERE 1 = 1 ";



        try {

            // Preparem els valors pels params

            // Prepara el array amb los parametres d´entrada
            Hashtable paramEntrada = new Hashtable();

            // Filters are appended only for filled key fields, in this fixed order. Example: with
            // only CEI_NSRE and SIC_CSL filled, the query ends in AND CEI_NSRE=? AND SIC_CSL=?,
            // the keys are "1" and "2", and parametres ends at 3.
            if (atSic.getStrcei_nsre() != null && !"".equals(atSic.getStrcei_nsre())) {

                queryStr += " AND CEI_NSRE=? ";

                paramEntrada.put( Integer.toString(parametres), atSic.getStrcei_nsre() );
                parametres++;
            }


            if (atSic.getStreit_nsre() != null && !"".equals(atSic.getStreit_nsre())) {

                queryStr += " AND EIT_NSRE=?";

                paramEntrada.put( Integer.toString(parametres), atSic.getStreit_nsre() );
                parametres++;
            }
            if (atSic.getStrsic_craa() != null && !"".equals(atSic.getStrsic_craa())) {

                queryStr += " AND SIC_CRAA=?";

                paramEntrada.put( Integer.toString(parametres), atSic.getStrsic_craa() );
                parametres++;
            }
            if (atSic.getStrsic_csl() != null && !"".equals(atSic.getStrsic_csl())) {

                queryStr += " AND SIC_CSL=?";

                paramEntrada.put( Integer.toString(parametres), atSic.getStrsic_csl() );
                parametres++;
            }
            if (atSic.getStrsic_nsre() != null && !"".equals(atSic.getStrsic_nsre())) {

                queryStr += " AND SIC_NSRE=? ";

                paramEntrada.put( Integer.toString(parametres), atSic.getStrsic_nsre() );
                parametres++;
            }




            Connection conn = ConnectionDispenserThread.getConnection();


            // CridaSelect returns one Hashtable per row, keyed by the column aliases of the query
            // above.
            List alist = CridaSelect.executar(conn, queryStr.toString(), paramEntrada);


            Iterator recorre = alist.iterator();

            while (recorre.hasNext()) {

                ht = (Hashtable)recorre.next();
                // Each row gets a fresh record, so no element of the result shares state with the
                // wrapped record used as the filter.
                sica = new Atsictbsic();
                sica.setStreit_nsre(ht.get("EIT_NSRE").toString());
                sica.setStrcei_nsre(ht.get("CEI_NSRE").toString());
                sica.setStrsic_nsre(ht.get("SIC_NSRE").toString());
                sica.setStrsic_csl(ht.get("SIC_CSL").toString());
                sica.setStrsic_craa(ht.get("SIC_CRAA").toString());
                sica.setStrsic_nem(ht.get("SIC_NEM").toString());
                sica.setStrsic_dlo(ht.get("SIC_DLO").toString());
                sica.setStrsic_cdp(ht.get("SIC_CDP").toString());
                sica.setStrsic_dpro(ht.get("SIC_DPRO").toString());
                sica.setStrsic_dmut(ht.get("SIC_DMUT").toString());
                sica.setStrsic_dbl(ht.get("SIC_DBL").toString());
                sica.setStrsic_cif(ht.get("SIC_CIF").toString());
                sica.setStrsic_ddom(ht.get("SIC_DDOM").toString());
                sica.setStrsic_clo(ht.get("SIC_CLO").toString());
                sica.setStrsic_cpr(ht.get("SIC_CPR").toString());
                sica.setStrsic_cmt(ht.get("SIC_CMT").toString());
                sica.setStrsic_dltr(ht.get("SIC_DLTR").toString());
                sica.setStrsic_tepa(ht.get("SIC_TEPA").toString());
                sica.setStrsic_tvi(ht.get("SIC_TVI").toString());
                sica.setStrsic_nvi(ht.get("SIC_NVI").toString());
                sica.setStrsic_nvia_ini(ht.get("SIC_NVIA_INI").toString());
                sica.setStrsic_nvia_fi(ht.get("SIC_NVIA_FI").toString());
                sica.setStrsic_ibis(ht.get("SIC_IBIS").toString());
                sica.setStrsic_nqu(ht.get("SIC_NQU").toString());
                sica.setStrsic_cbl(ht.get("SIC_CBL").toString());
                sica.setStrsic_cpor(ht.get("SIC_CPOR").toString());
                sica.setStrsic_ces(ht.get("SIC_CES").toString());
                sica.setStrsic_cpis(ht.get("SIC_CPIS").toString());
                sica.setStrsic_cpo(ht.get("SIC_CPO").toString());
                sica.setStrsic_cae(ht.get("SIC_CAE").toString());
                sica.setStrsic_dac(ht.get("SIC_DAC").toString());
                sica.setStrsic_cgc(ht.get("SIC_CGC").toString());
                // The result holds wrappers rather than bare records, so callers can call the
                // other instance methods on each element.
                vecResult.addElement(new SingularitatImpres(sica));


            }


            log.debug("[Itteria.SingularitatImpres.ObtenerSingularitat] fi");
            return (vecResult);



        } catch (SQLException se) {
            // SQL errors are logged and rethrown unchanged, and the next catch does the same for
            // any other exception.
            log.error("[Itteria.SingularitatImpres.ObtenerSingularitat] Error SQLException "+se.getMessage(),se);

            throw se;

        } catch (Exception se) {
            log.error("[Itteria.SingularitatImpres.ObtenerSingularitat] Error Exception "+se.getMessage(),se);

            throw se;
        }

    }

    // Looks the wrapped record up through the inherited selectsictbsic and keeps the result only
    // when exactly one row matches. Zero or several matches set the wrapped record to null, so
    // getAt returns null afterwards. Any failure is logged at debug level and rethrown as a plain
    // Exception carrying the cause's message.
    public void cercar() throws Exception {

        log.debug("[Itteria.SingularitatImpres.cercar] inici");
        try {
            Vector vecTmp = new Vector();

            Connection conn = ConnectionDispenserThread.getConnection();

            vecTmp = super.selectsictbsic(conn, atSic);
            if (vecTmp.size() ==1) {
                atSic = (Atsictbsic) vecTmp.elementAt(0);
            } else {
                atSic = null;
            }

        } catch (Exception se) {
            log.debug("[Itteria.SingularitatImpres.cercar] Error Exception "+se.getMessage(),se);
            throw new Exception("no es pot executar la comanda"+se.getMessage());
        }
        log.debug("[Itteria.SingularitatImpres.cercar] fi");
    }

    /**
     * Mètode per a inserir el registre
     */
    public void inserir() throws Exception {
        // Delegates to the inherited insert with the wrapped record. Only SQLException is turned
        // into a plain Exception, here with the cause's message appended, and any other exception
        // passes through unchanged.
        try {
            Connection conn = ConnectionDispenserThread.getConnection();
            super.insertsictbsic( conn,atSic);
        } catch (SQLException se) {
            throw new Exception("no es pot executar la comanda"+se.getMessage());
        }
    }

    /**
     * Mètode per a actualitzar el registre
     */
    public void actualitzar() throws Exception {


        // Follows the same pattern as inserir with the inherited update, but the rethrown message
        // leaves out the SQLException detail.
        try {

            Connection conn = ConnectionDispenserThread.getConnection();

            super.updatesictbsic( conn, atSic);

        } catch (SQLException se) {
            throw new Exception("no es pot executar la comanda");
        }
    }

    /**
     * Mètode per a esborrar el registre
     */
    public void esborrar() throws Exception {
        // Deletes through the inherited DAO with the wrapped record as its argument. An
        // SQLException becomes a plain Exception without its message.
        try {

            Connection conn = ConnectionDispenserThread.getConnection();
            super.deletesictbsic( conn, atSic);
        } catch (SQLException se) {
            throw new Exception("no es pot executar la comanda");
        }
    }

    /**
     * Mètode per a la troballa d´un objecte
     */
    public boolean validar() throws Exception {
        // Returns true only when cercar found exactly one row. cercar overwrites the wrapped
        // record as a side effect: on true it holds the row read from the table, and on false this
        // instance is left with no record.
        try {
            cercar();
            if (atSic != null) {
                return true;
            } else {
                return false;
            }

        } catch (Exception se) {
            throw new Exception("no es pot executar la comanda" );
        }
    }



    /**
     * Mètode de tipus consulta que retorna OBJECTE de valor de la classe corresponent
     *
     * @return objecte
     */
    public Atsictbsic getAt() {


        // Returns the wrapped record itself rather than a copy, so changes the caller makes to it
        // are seen by later inserts, updates or deletes on this instance.
        return atSic;
    }
    
    /**
     * Mètode que dóna de baixa segons la data el cei i el eit de la taula sic
     */
    public void baixaSicComu() throws Exception{
    	log.debug("[Itteria.SingularitatImpres.baixaSicComu] inici");
    	// Sets the discharge date SIC_DBL on every row that shares the wrapped record's CEI_NSRE
    	// and EIT_NSRE, whatever its SIC_NSRE. The date travels as text and is converted by
    	// TO_DATE with the DD/MM/RRRR mask, so the record's SIC_DBL must be written in that form.
    	String queryStr = " UPDATE SICTBSIC SET SIC_DBL= TO_DATE(?,'DD/MM/RRRR')  WHERE CEI_NSRE=? AND EIT_NSRE=? ";
    	try {
    		Hashtable paramEntrada = new Hashtable();
    		// Keys must follow the placeholder order: the date first, then CEI_NSRE, then
    		// EIT_NSRE.
    		paramEntrada.put("1", atSic.getStrsic_dbl());
    		paramEntrada.put("2", atSic.getStrcei_nsre());
    		paramEntrada.put("3", atSic.getStreit_nsre());

    		Connection conn = ConnectionDispenserThread.getConnection();
    		CridaSelect.executarUpdate(conn, queryStr, paramEntrada);
    		log.debug(" [Itteria.SingularitatImpres.baixaSicComu]  Delete ok");
    		log.debug("[Itteria.SingularitatImpres.baixaSicComu] inici");
    	}catch(SQLException se){
    		log.error(se.getMessage(),se);
    		throw new Exception("no es pot executar la comanda");
    	}
    }
    
    // Returns the highest CEI_NSRE in SICTBCEI for the given episode. Example: episode rows
    // numbered 1, 2 and 5 give 5, and an episode with no rows gives 0 through NVL. A null or empty
    // result list also leaves the starting value of 0.
    public int recuperarCodiUltimComunicat(String codiEpisodi){
    	log.debug("[Itteria.SingularitatImpres.recuperarCodiUltimComunicat] inici");
    	int codiComunicat = 0;
    	DaoTabla.log.debug("Itteria.Entro en SingularitatImpres.recuperarCodiUltimComunicat()");
    	DaoTabla.log.debug("Itteria.codiEpisodi: "+codiEpisodi);
    	try{
    		String strQuery = "SELECT (NVL(MAX(CEI_NSRE), 0)) CODICOMUNICAT FROM SICTBCEI WHERE EIT_NSRE =?";
    		DaoTabla.log.debug("recuperarCodiUltimComunicat(): strQuery="+strQuery);

    		Hashtable paramEntrada = new Hashtable();
    		paramEntrada.put("1", codiEpisodi);

    		Connection conn = ConnectionDispenserThread.getConnection();
    		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
    		if(alist!=null && !alist.isEmpty()){
    			Iterator iterator = alist.iterator();
    			// The aggregate query yields a single row, so only the first element is read.
    			Hashtable hashMap = (Hashtable) iterator.next();
    			String strCodiComunicat = hashMap.get("CODICOMUNICAT").toString();
    			codiComunicat = Integer.parseInt(strCodiComunicat);
    		}
    	}catch(Exception e){
    		// Any failure, a parse error included, is logged and rethrown as a RuntimeException.
    		DaoTabla.log.error("Exception en SingularitatImpres.recuperarCodiUltimComunicat()"+e.getMessage()+e);
    		throw new RuntimeException(e);
    	}
    	log.debug("[Itteria.SingularitatImpres.recuperarCodiUltimComunicat] fi");
    	return codiComunicat;
    }
    
    // Inserts one SICTBSIC row per element of situacionsLaborals for the given episode and
    // communication, but only when that pair has no rows yet. If rows already exist, nothing is
    // written and true is returned.
    public boolean gravarSituacioLaboralSic(String codiEpisodi, String codiComunicat, SituacioLaboralVO[] situacionsLaborals){
    	log.debug("[Itteria.SingularitatImpres.gravarSituacioLaboralSic] inici");
    	
        // hayQueGrabar only records, for the log lines, whether the write branch was entered.
        // procesCorrecte is the value returned.
        boolean hayQueGrabar = false;
        boolean procesCorrecte = true;
    	DaoTabla.log.debug("Entro en SingularitatImpres.gravarSituacioLaboralSic()");
    	DaoTabla.log.debug("codiEpisodi: "+codiEpisodi);
    	DaoTabla.log.debug("codiComunicat: "+codiComunicat);
    	try{
    		String strQuery = "SELECT * FROM SICTBSIC WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
    		DaoTabla.log.debug("gravarSituacioLaboralSic(): strQuery="+strQuery);

    		Hashtable paramEntrada = new Hashtable();
    		paramEntrada.put("1", codiEpisodi);
    		// This two-key map is reused unchanged by the numbering query inside the loop, whose
    		// placeholders come in the same order.
    		paramEntrada.put("2", codiComunicat);

    		Connection conn = ConnectionDispenserThread.getConnection();
    		List resultatQuery = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
    		// A null result list is handled like existing rows, so nothing is written.
    		if(resultatQuery!=null && resultatQuery.isEmpty()){// si no existeix grava
    			hayQueGrabar = true; 
    			
    			// Preparació de les dades a grabar 
    			for(int i=0; i<situacionsLaborals.length; i++){
    				try{
    					String blocEmpresa = Util.Nvl(situacionsLaborals[i].getBLOC_EMPRESA());
    					String cifEmpresa = Util.Nvl(situacionsLaborals[i].getCIF_EMPRESA());
    					String cnaeEmpresa = Util.Nvl(situacionsLaborals[i].getCNAE_EMPRESA());
    					String codiLocalitatEmpresa = Util.Nvl(situacionsLaborals[i].getCODI_LOCALITAT_EMPRESA());
    					String codiMutuaTreballador = Util.Nvl(situacionsLaborals[i].getCODI_MUTUA_TREBALLADOR());
    					String codiPostEmpresa = Util.Nvl(situacionsLaborals[i].getCODI_POST_EMPRESA());
    					String codiProvinciaEmpresa = Util.Nvl(situacionsLaborals[i].getCODI_PROVINCIA_EMPRESA());
    					String codiRegim = Util.Nvl(situacionsLaborals[i].getCODI_REGIM());
    					String codiSituacioLaboral = Util.Nvl(situacionsLaborals[i].getCODI_SITUACIO_LABORAL());
    					String descEntitatPagament = Util.Nvl(situacionsLaborals[i].getDESCRIPCIO_ENTITAT_PAGAMENT());
    					String domiciliEmpresa = Util.Nvl(situacionsLaborals[i].getDOMICILI_EMPRESA());
    					String escalaEmpresa = Util.Nvl(situacionsLaborals[i].getESCALA_EMPRESA());
    					String llocTreball = Util.Nvl(situacionsLaborals[i].getLLOC_TREBALL());
    					String nomEmpresa = Util.Nvl(situacionsLaborals[i].getNOM_EMPRESA());
    					String nomLocalitatEmpresa = Util.Nvl(situacionsLaborals[i].getNOM_LOCALITAT_EMPRESA());
    					String nomProvinciaEmpresa = Util.Nvl(situacionsLaborals[i].getNOM_PROV_EMPRESA());
    					String nomVia = Util.Nvl(situacionsLaborals[i].getNOM_VIA());
    					String numFiVia = Util.Nvl(situacionsLaborals[i].getNUM_FI_VIA());
    					String numIniVia = Util.Nvl(situacionsLaborals[i].getNUM_INI_VIA());
    					String pisEmpresa = Util.Nvl(situacionsLaborals[i].getPIS_EMPRESA());
    					String portaEmpresa = Util.Nvl(situacionsLaborals[i].getPORTA_EMPRESA());
    					String portalEmpresa = Util.Nvl(situacionsLaborals[i].getPORTAL_EMPRESA());
    					String quilometreEmpresa = Util.Nvl(situacionsLaborals[i].getQUILOMETRE_EMPRESA());
    					String tipusEntitatPagament = Util.Nvl(situacionsLaborals[i].getTIPUS_ENTITAT_PAGAMENT());
    					String tipusVia = Util.Nvl(situacionsLaborals[i].getTIPUS_VIA());
    					
    					//Obtenim el número de registre 
    		    		List resultatQuery2 = CridaSelect.executar(conn, "SELECT (NVL(MAX(SIC_NSRE), 0) + 1) NUMREGISTRE FROM SICTBSIC WHERE EIT_NSRE = ? AND CEI_NSRE = ?", paramEntrada);
    		    		if(resultatQuery2!=null && !resultatQuery2.isEmpty()){
    		    			Iterator iterator = resultatQuery2.iterator();
    		    			Hashtable hashMap = (Hashtable) iterator.next();
    		    			// NUMREGISTRE is MAX(SIC_NSRE)+1 for the pair and is recomputed on
    		    			// each pass after the previous insert, so rows get consecutive
    		    			// numbers. Example: for a pair with no rows, the first situation gets
    		    			// 1, the second 2, and so on.
    		    			String numRegistre = hashMap.get("NUMREGISTRE").toString();
    		    			    		    			
    		    			// valors per defecte si no venen informats
    		    			if ("".equals(codiSituacioLaboral)) {
    		    				// When the situation code or regime code comes back empty, the
    		    				// value is taken from the IITProperties keys
    		    				// sic.codiSituacioLaboral and sic.codiRegim.
    		    				codiSituacioLaboral = IITProperties.getPropiedad("sic.codiSituacioLaboral");
    		    			}
    		    			if ("".equals(codiRegim)) {
    		    				codiRegim = IITProperties.getPropiedad("sic.codiRegim");
    		    			}
    		    			DaoTabla.log.debug("codiRegim: "+codiRegim);
    		    			
    		    			// The statement names 28 columns with 28 placeholders. SIC_DBL,
    		    			// SIC_IBIS, SIC_DAC and SIC_CGC are left out of the insert.
    		    			String strInsert = "INSERT INTO SICTBSIC (EIT_NSRE, CEI_NSRE, SIC_NSRE, SIC_CSL, SIC_CRAA, SIC_NEM, SIC_DLO, SIC_CDP, SIC_DPRO, SIC_DMUT, SIC_CIF, SIC_DDOM, SIC_CLO, SIC_CPR, SIC_CMT, SIC_DLTR, SIC_TEPA, SIC_TVI, SIC_NVI, SIC_NVIA_INI, SIC_NVIA_FI, SIC_NQU, SIC_CBL, SIC_CPOR, SIC_CES, SIC_CPIS, SIC_CPO, SIC_CAE) VALUES (?,?,?,?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    		        		DaoTabla.log.debug("gravarSituacioLaboralSic(): strInsert="+strInsert);

    		        		Hashtable paramEntrada2 = new Hashtable();
    		        		// Keys 1 to 28 must match the column list position by position. For
    		        		// example, key 10, descEntitatPagament, lands in SIC_DMUT, and key 15,
    		        		// codiMutuaTreballador, lands in SIC_CMT.
    		        		paramEntrada2.put("1", codiEpisodi);
    		        		paramEntrada2.put("2", codiComunicat);
    		        		paramEntrada2.put("3", numRegistre);
    		        		paramEntrada2.put("4", codiSituacioLaboral);
    		        		paramEntrada2.put("5", codiRegim);
    		        		paramEntrada2.put("6", Util.Nvl(nomEmpresa));
    		        		paramEntrada2.put("7", Util.Nvl(nomLocalitatEmpresa));
    		        		paramEntrada2.put("8", Util.Nvl(codiPostEmpresa));
    		        		paramEntrada2.put("9", Util.Nvl(nomProvinciaEmpresa));
    		        		paramEntrada2.put("10", Util.Nvl(descEntitatPagament));
    		        		paramEntrada2.put("11", Util.Nvl(cifEmpresa));
    		        		paramEntrada2.put("12", Util.Nvl(domiciliEmpresa));
    		        		paramEntrada2.put("13", Util.Nvl(codiLocalitatEmpresa));
    		        		paramEntrada2.put("14", Util.Nvl(codiProvinciaEmpresa));
    		        		paramEntrada2.put("15", Util.Nvl(codiMutuaTreballador));
    		        		paramEntrada2.put("16", Util.Nvl(llocTreball));
    		        		paramEntrada2.put("17", Util.Nvl(tipusEntitatPagament));
    		        		paramEntrada2.put("18", Util.Nvl(tipusVia));
    		        		paramEntrada2.put("19", Util.Nvl(nomVia));
    		        		paramEntrada2.put("20", Util.Nvl(numIniVia));
    		        		paramEntrada2.put("21", Util.Nvl(numFiVia));
    		        		paramEntrada2.put("22", Util.Nvl(quilometreEmpresa));
    		        		paramEntrada2.put("23", Util.Nvl(blocEmpresa));
    		        		paramEntrada2.put("24", Util.Nvl(portalEmpresa));
    		        		paramEntrada2.put("25", Util.Nvl(escalaEmpresa));
    		        		paramEntrada2.put("26", Util.Nvl(pisEmpresa));
    		        		paramEntrada2.put("27", Util.Nvl(portaEmpresa));
    		        		paramEntrada2.put("28", Util.Nvl(cnaeEmpresa));
    		        		

    		        		CridaSelect.executarUpdate(conn, strInsert.toString(), paramEntrada2);
    		    		}else{
    		    			DaoTabla.log.error("ERROR en SingularitatImpres.gravarSituacioLaboralSic() sense gravar"+" - hayQueGravar: " + hayQueGrabar);
    		    			// A missing numbering row only marks the result false. The loop still
    		    			// goes on to the next situation.
    		    			procesCorrecte = false;
    		    		}
    				}catch(FileNotFoundException fnfe){
    					DaoTabla.log.error("FileNotFoundException en SingularitatImpres.gravarSituacioLaboralSic()"+" - hayQueGrabar: "+hayQueGrabar+" "+fnfe.getMessage()+fnfe);
    					procesCorrecte = false;
    					// A failure while handling one situation stops the loop. The
    					// RuntimeException thrown here is caught again by the outer catch
    					// (Exception) and wrapped a second time, so callers see a RuntimeException
    					// whose cause is another RuntimeException.
    					throw new RuntimeException(fnfe); //avançar la excepció provocada
    				}catch(Exception e){
    					DaoTabla.log.error("Exception en SingularitatImpres.gravarSituacioLaboralSic()"+" - hayQueGrabar: "+hayQueGrabar+" "+e.getMessage()+e);
    					procesCorrecte = false;
    					throw new RuntimeException(e); //Avançar la Exception provocada
    				}
    			}
    		}
    		// This line is reached both when rows already existed and after the loop has finished.
    		DaoTabla.log.debug("Surto de SingularitatImpres.gravarSituacioLaboralSic()"+" sense gravar"+" - hayQueGrabar: "+hayQueGrabar);
    	}catch(SQLException sqle){
    		DaoTabla.log.error("SQLException en SingularitatImpres.gravarSituacioLaboralSic()"+" - hayQueGrabar: "+hayQueGrabar+" "+sqle.getErrorCode()+sqle);
    		procesCorrecte = false;
    		// Errors leave the method as an unchecked RuntimeException rather than as a false
    		// return.
    		throw new RuntimeException(sqle);//Avançar l'SQLException provocada
    	}catch(Exception e){
    		DaoTabla.log.error("Exception en SingularitatImpres.gravarSituacioLaboralSic()"+" - hayQueGrabar: "+hayQueGrabar+" "+e.getMessage()+e);
    		procesCorrecte = false;
    		throw new RuntimeException(e); //Avançar la Exception provocada
    	}
    	log.debug("[Itteria.SingularitatImpres.gravarSituacioLaboralSic] fi");
          // Returns true when rows already existed, when the array was empty, or when every
          // situation was inserted. It is false only after a numbering query returned no row.
          return procesCorrecte;
    }

}
