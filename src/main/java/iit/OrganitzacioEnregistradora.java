/*
 * Reads and maintains organisation rows of the sictboei table. The query methods build SQL that
 * keeps only rows valid today, meaning the start date is on or before today and the end date is
 * null or on or after today. They run it through CridaSelect on a connection from
 * ConnectionDispenserThread and return a row Hashtable, an Atsictboei or null. The instance
 * methods cercar, inserir, actualitzar, esborrar and validar pass the held oei to the inherited
 * Daosictboei operations. cercar overwrites oei with its result, so validar and getAt reflect the
 * last search. existeixOeit instead calls a stored procedure.
 */
package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.Serveis.Gsa.GsaBeans;

import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.garteria.at.Atsictboei;
import sic.garteria.dao.Daosictboei;

public class OrganitzacioEnregistradora extends Daosictboei {
    
  /**
   * icamLog carries the debug and info traces; errors go to log, which is inherited from
   * Daosictboei.
   */
  public static Logger icamLog = Logger.getLogger(OrganitzacioEnregistradora.class);
  /**
   * oei is the record the instance methods operate on: it is set by the constructor and replaced
   * by cercar.
   */
  private Atsictboei oei;

  public OrganitzacioEnregistradora() {
    // With the no-argument constructor, the instance methods pass a null oei to the superclass.
    oei = null;
  }

  public OrganitzacioEnregistradora(Atsictboei _oei) {
    oei = _oei;
  }  
  
  /**
   * Returns the raw column Hashtable of the single currently valid organisation for the given UP,
   * or null.
   */
  public Hashtable obtenerOeitAsignada(String rci_up) {
    
    icamLog.debug("[OrganitzacioEnregistradora.obtenerOeitAsignada] inici + " + rci_up);
   
    
    Hashtable oeit = new Hashtable(); 

    Hashtable paramEntrada = new Hashtable();
    String strSql = " select  "+
    " OEIT_TOEIT, OEIT_COEIT, to_char(OEIT_DIV,'DD/MM/RRRR') OEIT_DIV, "+
    " OEIT_NORG, "+
    "MUT_CMT, CEN_CCE,  "+
    " CEX_NSRE, OEIT_TCN, to_char(OEIT_DFV,'DD/MM/RRRR') OEIT_DFV, "+
    " UPR_CUP, CPD_CCPD "+
    "from sictboei "+
    " where trunc(oeit_div) <= trunc(sysdate) "+
    "and ( "+
    " oeit_dfv is  null "+
    " or trunc(oeit_dfv)>=trunc(sysdate)) ";
    
    
    // An empty rci_up adds no UP filter, so every valid organisation matches and the size check
    // below normally yields null.
    if(!"".equals(rci_up)){
        strSql = strSql  + " and UPR_CUP =?";
        paramEntrada.put("1", rci_up);
    } 
    
    
    try {    
        Connection conn = ConnectionDispenserThread.getConnection();
        List alist = CridaSelect.executar(conn, strSql.toString(), paramEntrada);
        
       
        // Zero matches and several matches both give null, so a caller cannot tell absence from
        // ambiguity.
        if(alist.size()!=1){
            oeit = null;
        }else{
            oeit = (Hashtable)alist.get(0);
        }
       
    }catch (SQLException sql) {
         log.error("[OrganitzacioEnregistradora.obtenerOeitAsignada] Error query " + strSql);
        log.error("[OrganitzacioEnregistradora.obtenerOeitAsignada] Error SQLException " + sql.getMessage(), sql);
        // A failed query also returns null, the same value as "not found".
        oeit=null;
    } catch (Exception e){
        log.error("[OrganitzacioEnregistradora.obtenerOeitAsignada] Error Exception " + e.getMessage(), e);
        oeit=null;
    }
    
    return oeit;    
  }
  
  /**
   * Same validity query as obtenerOeitAsignada, but an empty rci_up skips the query entirely, and
   * when several rows match the first one is used instead of giving null.
   */
  public Atsictboei obtenerAtsictboeiAsignada(String rci_up) {
      
    icamLog.debug("[OrganitzacioEnregistradora.obtenerOeitAsignada] inici + " + rci_up);
    List resultat;
    Atsictboei oeit = null; 

    Hashtable paramEntrada = new Hashtable();
    String strSql = " select  "+
    " OEIT_TOEIT, OEIT_COEIT, to_char(OEIT_DIV,'DD/MM/RRRR') OEIT_DIV, "+
    " OEIT_NORG, "+
    "MUT_CMT, CEN_CCE,  "+
    " CEX_NSRE, OEIT_TCN, to_char(OEIT_DFV,'DD/MM/RRRR') OEIT_DFV, "+
    " UPR_CUP, CPD_CCPD "+
    "from sictboei "+
    " where trunc(oeit_div) <= trunc(sysdate) "+
    "and ( "+
    " oeit_dfv is  null "+
    " or trunc(oeit_dfv)>=trunc(sysdate)) ";
    
    
   
    String strSqlAND = "";
 
    if(!"".equals(rci_up)){
        strSqlAND = " and UPR_CUP = ?";
        paramEntrada.put("1",rci_up);
    } 

   
    // strSqlAND is non-empty only when an UP was given, so the query runs only with a UP filter.
    if (strSqlAND.length() > 0) {
       strSql =strSql + strSqlAND;
     
       try {
            Connection conn = ConnectionDispenserThread.getConnection();
            resultat = CridaSelect.executar(conn, strSql.toString(), paramEntrada);
    
        if (resultat != null && resultat.size() != 0) {
        
        icamLog.info("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] regs : " + resultat.size() + " de " + strSql);
        Iterator recorre = resultat.iterator();

        // Only the first row is read; the SQL has no ORDER BY, so with several matches which row
        // comes first is not fixed.
        if(recorre.hasNext()) {
            Hashtable aefHash = (Hashtable) recorre.next();
            oeit = new Atsictboei();
            // Only code, type, start date and name are copied; the other selected columns are left
            // unset on the result.
            oeit.setStroeit_coeit(aefHash.get("OEIT_COEIT").toString());
            oeit.setStroeit_toeit(aefHash.get("OEIT_TOEIT").toString());
            oeit.setStroeit_div(aefHash.get("OEIT_DIV").toString());
            oeit.setStroeit_norg(aefHash.get("OEIT_NORG").toString());
            
        }
        }
        }    
        
        catch (SQLException sql) {
        log.error("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] Error query " + strSql);
        log.error("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] Error SQLException " + sql.getMessage(), sql);
    
        } catch (Exception ex){
             log.error("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] Error query " + strSql);
        log.error("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] Error Exception " + ex.getMessage(), ex);
    
        }
        
    } else {  
        icamLog.debug("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] NO HAY UP ASIGNADA");
    }
     icamLog.debug("[OrganitzacioEnregistradora.obtenerAtsictboeiAsignada] fi");
     
    return oeit;
  }
  
  /**
   * Finds the currently valid organisation for a GsaBeans scope, returning null when no filter can
   * be derived or nothing matches.
   */
  public Atsictboei obtenerAtsictboei(GsaBeans gb) {
      
    icamLog.debug("[OrganitzacioEnregistradora.obtenerOeit] getValorAmbitGsa:" + gb.getValorAmbitGsa());
    icamLog.debug("[OrganitzacioEnregistradora.obtenerOeit] getCodiAmbitGsa:" + gb.getCodiAmbitGsa());
    icamLog.debug("[OrganitzacioEnregistradora.obtenerOeit] getGsa:" + gb.getGsa());

    
    List resultat;
    Atsictboei oeit = null; 

    Hashtable paramEntrada = new Hashtable();
    int parametres = 1;
    String strSql = " select"+
    " OEIT_TOEIT, OEIT_COEIT, to_char(OEIT_DIV,'DD/MM/RRRR') OEIT_DIV, "+
    " OEIT_NORG, "+
     " MUT_CMT, CEN_CCE, "+
     " CEX_NSRE, OEIT_TCN, to_char(OEIT_DFV,'DD/MM/RRRR') OEIT_DFV, "+
     " UPR_CUP, CPD_CCPD  "+
     " from sictboei"+
     " where trunc(oeit_div)<= trunc(sysdate) "+
     " and ( "+
     " oeit_dfv is  null "+
     " or trunc(oeit_dfv) >= trunc(sysdate) ) ";
    
    
   
    String strSqlAND = "";
    // When both scope code and value are set, the code picks the column: MUT_CMT→MUT_CMT,
    // ICA→CEN_CCE, CEX_NSRE→CEX_NSRE, CUP_RUP→UPR_CUP. The codes exclude each other, so at most
    // one condition is added, as parameter "1"; an unknown code adds none.
    if ((!"".equals(gb.getCodiAmbitGsa())) && (!"".equals(gb.getValorAmbitGsa()))) {
    
     if ("MUT_CMT".equals(gb.getCodiAmbitGsa())){
        strSqlAND = strSqlAND + " AND MUT_CMT = ?";
        paramEntrada.put(Integer.toString(parametres),gb.getValorAmbitGsa()); 
        parametres++;
     }
     if ("ICA".equals(gb.getCodiAmbitGsa())){
        strSqlAND = strSqlAND + " AND CEN_CCE = ?";
        paramEntrada.put(Integer.toString(parametres),gb.getValorAmbitGsa()); 
        parametres++;
     }
        
     if ("CEX_NSRE".equals(gb.getCodiAmbitGsa())){
        strSqlAND = strSqlAND + " AND CEX_NSRE = ?";
        paramEntrada.put(Integer.toString(parametres),gb.getValorAmbitGsa());
        parametres++;
      }
    
     if ("CUP_RUP".equals(gb.getCodiAmbitGsa())){
        strSqlAND = strSqlAND + " AND UPR_CUP = ?";
        paramEntrada.put(Integer.toString(parametres),gb.getValorAmbitGsa()); 
        parametres++;
     }
    }else{
        String _strGsa = gb.getGsa();
        icamLog.debug("[OrganitzacioEnregistradora.obtenerOeit] _strGsa: " + _strGsa);
        // Otherwise the UP is read from the GSA text between the first two quotes after the
        // marker. For example, "SICTBOEI.UP='0801'" gives iAmbitIni=0, iAmbitFi=12, iValueFi=17
        // and up="0801".
        if (_strGsa.indexOf("SICTBOEI.UP") != -1) {
            int iAmbitIni = _strGsa.indexOf("SICTBOEI.UP");
            int iAmbitFi = _strGsa.indexOf("'", iAmbitIni);
            int iValueFi = _strGsa.indexOf("'", iAmbitFi + 1);
            String up = _strGsa.substring(iAmbitFi + 1, iValueFi); 
            // An empty quoted value ('') adds no filter, so no query runs.
            if(up!=null && !up.equals("")){
                strSqlAND = strSqlAND + " AND UPR_CUP = ?";
                paramEntrada.put(Integer.toString(parametres),up);
                parametres++;
            }  
        }
    }
    // Without a filter nothing is queried and null is returned, rather than every valid
    // organisation.
    if (strSqlAND.length() > 0) {
       strSql =strSql + strSqlAND;
     
       try {
            Connection conn = ConnectionDispenserThread.getConnection();
            resultat = CridaSelect.executar(conn, strSql.toString(), paramEntrada);
    
        if (resultat != null && resultat.size() != 0) {
        
        icamLog.info("[OrganitzacioEnregistradora.obtenerOeit] regs : " + resultat.size() + " de " + strSql);
        Iterator recorre = resultat.iterator();

        // As in obtenerAtsictboeiAsignada, only the first row is used and only four fields are
        // filled.
        if (recorre.hasNext()){
          Hashtable aefHash = (Hashtable) recorre.next();
          oeit = new Atsictboei();
          oeit.setStroeit_coeit(aefHash.get("OEIT_COEIT").toString());
          oeit.setStroeit_toeit(aefHash.get("OEIT_TOEIT").toString());
          oeit.setStroeit_div(aefHash.get("OEIT_DIV").toString());
          oeit.setStroeit_norg(aefHash.get("OEIT_NORG").toString());
          
        }
        }
        } catch (SQLException sql) {
        log.error("[OrganitzacioEnregistradora.obtenerOeit] Error query " + strSql);
        log.error("[OrganitzacioEnregistradora.obtenerOeit] Error SQLException " + sql.getMessage(), sql);
      } 
       catch (Exception ex) {
        log.error("[OrganitzacioEnregistradora.obtenerOeit] Error query " + strSql);
        log.error("[OrganitzacioEnregistradora.obtenerOeit] Error Exception " + ex.getMessage(), ex);
      }
    } 
      else {
        icamLog.debug("[OrganitzacioEnregistradora.obtenerOeit] NO HAY FILTRO EN GSA");
      }
  
     icamLog.debug("[OrganitzacioEnregistradora.obtenerOeit] fi");
    return oeit;
  }

  /**
   * Searches using the current oei as the criterion through the inherited selectsictboei.
   */
  public void cercar() throws Exception {

    try {
        icamLog.debug("[OrganitzacioEnregistradora.cercar] inici");
        Vector vecTmp = new Vector();
        
        Connection conn = ConnectionDispenserThread.getConnection();
        vecTmp = super.selectsictboei(conn,oei);

        // Exactly one match replaces oei with the found record; zero or several set oei to null,
        // so the original criterion is lost after a miss.
        if (vecTmp.size() == 1) {
            oei = (Atsictboei) vecTmp.elementAt(0);
        } 
        else {
            oei = null;
        }

        icamLog.debug("[OrganitzacioEnregistradora.cercar] fi");
        return;
    } 
    
    catch (Exception se) {
        log.error("[OrganitzacioEnregistradora.cercar] Error Exception " + se.getMessage(), se);
        // Every failure is rethrown as a plain Exception carrying only the message text; the
        // original exception appears only in the log.
        throw new Exception("no es pot executar la comanda " + se.getMessage());
    }
  }
  
  /**
  *  Realitza la operacio d'insercio de l'organització 
  *  
  *  @pre: l'objecte organització ha de tenir el camp correcte
  * 
  */       

  public void inserir() throws Exception {

    // Inserts the held oei through the inherited insertsictboei; only SQLException is wrapped, and
    // other exceptions propagate unchanged.
    try {
      icamLog.debug("[OrganitzacioEnregistradora.inserir] inici");
      
      Connection conn = ConnectionDispenserThread.getConnection();
      super.insertsictboei(conn, oei);
      
      icamLog.debug("[OrganitzacioEnregistradora.inserir] fi");
    } 
    catch (SQLException se) {
      log.error("[OrganitzacioEnregistradora.inserir] Error Exception " + se.getMessage(), se);
      // The wrapped exception carries no detail; the cause is only in the log.
      throw new Exception("no es pot executar la comanda");
    }
  }

    /**
  * Actualitza l'organització 
  * 
  * @pre: l'objecte organització ha de tenir el camp correcte
  */       
 
  public void actualitzar() throws Exception {

    // Updates the row of the held oei through the inherited updatesictboei; only SQLException is
    // wrapped.
    try {
        icamLog.debug("[OrganitzacioEnregistradora.actualitzar] inici");
        Connection conn = ConnectionDispenserThread.getConnection();
        super.updatesictboei(conn, oei);
      
        icamLog.debug("[OrganitzacioEnregistradora.actualitzar] fi");
    } 
    catch (SQLException se) {
        log.error("[OrganitzacioEnregistradora.actualitzar] Error Exception " + se.getMessage(), se);
        throw new Exception("no es pot executar la comanda");
    }
  }

  /**
   * Esborra l'organització 
   * 
   * @pre: l'objecte organització ha de tenir el camp correcte
   */       

  public void esborrar() throws Exception {

    // Deletes the row of the held oei through the inherited deletesictboei; only SQLException is
    // wrapped, this time keeping its message.
    try {
        icamLog.debug("[OrganitzacioEnregistradora.esborrar] inici");
        Connection conn = ConnectionDispenserThread.getConnection();
        super.deletesictboei(conn, oei);

        icamLog.debug("[OrganitzacioEnregistradora.esborrar] fi");
        return;
    } 
    catch (SQLException se) {
        log.error("[OrganitzacioEnregistradora.esborrar] Error Exception " + se.getMessage(), se);
        throw new Exception("no es pot executar la comanda " + se.getMessage());
    }
  }

  /**
   * Valida l'organització
   * 
   * @return: CERT si l'organització existeix, sino FALS
   */           

  public boolean validar() throws Exception {

    try {
        icamLog.debug("[OrganitzacioEnregistradora.validar] inici");

        // Realitzem la cerca
        cercar();
        icamLog.debug("[OrganitzacioEnregistradora.validar] fi");
        
        // Comprobem el resultat de la cerca
        if (oei != null)
            return true;

        return false;
    } 
  
    catch (Exception se) {
        log.error("[OrganitzacioEnregistradora.validar] Error Exception " + se.getMessage(), se);
        // Errors from cercar, which are already wrapped once, are wrapped again here with their
        // message dropped.
        throw new Exception("no es pot executar la comanda");
    }
  }

  /**
   * Retorna l'objecte Organització Interna de l'Entitat. 
   * 
   * @return: l'objecte Organització Interna de l'Entitat.
  */           
  public Atsictboei getAt(){
  	// Returns the constructor's object, or after cercar or validar the found record or null.
  	return oei;
  }
  
  /**
   * Retorna una Organització Interna de l'Entitat segons un tipus i codi entitat
   *
   * @param tipus: tipus de l'entitat
   * @param codi: codi
   * 
   * @return: Hashtable amb l'organització
   *
  */         
  
  public Hashtable getOeit(String tipus,String codi)throws java.sql.SQLException,Exception{
        
        // Unlike the other query methods, SQL errors propagate to the caller instead of turning
        // into null.
        icamLog.debug("[OrganitzacioEnregistradora.getOeit] inici");
        
        Hashtable oeit = new Hashtable(); 
        
        // Dates use DD/MM/YYYY here, whereas the other queries use DD/MM/RRRR.
        String sql = " SELECT OEIT_TOEIT, OEIT_COEIT, TO_CHAR(OEIT_DIV,'DD/MM/YYYY') OEIT_DIV , " +
                     " OEIT_NORG, MUT_CMT, CEN_CCE,  " +
                       " CEX_NSRE, OEIT_TCN, TO_CHAR(OEIT_DFV,'DD/MM/YYYY') OEIT_DFV, "+ 
                       " UPR_CUP, CPD_CCPD FROM SICTBOEI "+
                     " where trunc(oeit_div)<= trunc(sysdate) "+
                     " and ( "+
                         " oeit_dfv is  null "+
                         " or trunc(oeit_dfv) >= trunc(sysdate) ) "+
                     " and OEIT_COEIT =? " +
                     " and OEIT_TOEIT =? ";
                    
        Hashtable paramEntrada = new Hashtable();
        // Keys follow the order of the placeholders in the SQL, so codi binds OEIT_COEIT as "1"
        // and tipus binds OEIT_TOEIT as "2", the reverse of the argument order.
        paramEntrada.put("1",codi);
        paramEntrada.put("2",tipus);
         
        Connection conn = ConnectionDispenserThread.getConnection();
        List alist = CridaSelect.executar(conn,sql.toString(),paramEntrada);
         
        // Zero or several matching rows give null.
        if(alist.size()==1) {
             oeit = (Hashtable)alist.get(0);
             
             Atsictboei atsictboei = new Atsictboei();
            atsictboei = new Atsictboei();
            atsictboei.setStroeit_toeit(oeit.get("OEIT_TOEIT").toString());
            atsictboei.setStroeit_coeit(oeit.get("OEIT_COEIT").toString());
            atsictboei.setStroeit_div(oeit.get("OEIT_DIV").toString());
            atsictboei.setStroeit_norg(oeit.get("OEIT_NORG").toString());
            atsictboei.setStrmut_cmt(oeit.get("MUT_CMT").toString());
            atsictboei.setStrcen_cce(oeit.get("CEN_CCE").toString());
            atsictboei.setStrcex_nsre(oeit.get("CEX_NSRE").toString());
            atsictboei.setStroeit_tcn(oeit.get("OEIT_TCN").toString());
            atsictboei.setStroeit_dfv(oeit.get("OEIT_DFV").toString());
            atsictboei.setStrupr_cup(oeit.get("UPR_CUP").toString());
            atsictboei.setStrcpd_ccpd(oeit.get("CPD_CCPD").toString());
            // The full record is added under key "AT" in the same Hashtable as the raw columns, so
            // callers get both views.
            oeit.put("AT", atsictboei);
        }else{
            oeit = null;
        }
        icamLog.debug("[OrganitzacioEnregistradora.getOeit] fi");
        
        return oeit;
    }

    /**
     * Asks the stored procedure SICPK002.existeix_oeit_v01 whether an organisation of this type
     * and code exists.
     */
    public HashMap existeixOeit(String tipo, String codi) throws Exception {
        icamLog.debug("[OrganitzacioEnregistradora.existeixOeit] inici");
        HashMap resultado = null;
        
        HashMap pe = new HashMap();
        // pe holds placeholder positions 1 to 3 (tipo, codi, and null for the third), and ps holds
        // positions 4 and 5.
        pe.put("1", tipo);
        pe.put("2", codi);
        Date now = new Date();
        pe.put("3", null);
        HashMap ps = new HashMap();
        ps.put("4", now);
        ps.put("5", "");
        CridaServeis crida = null;

        crida = new CridaServeis("SICPK002.existeix_oeit_v01(?,?,?,?,?)", pe, ps, "P");
        Connection conn = ConnectionDispenserThread.getConnection();
        // res is read by the same position keys: "4" as the date and "5" as the return code.
        HashMap res = crida.executaCrida(conn);

        // A result is built only when the return code is the string "0"; a null or empty response,
        // or any other code, returns null.
        if (res != null && !res.isEmpty() && res.get("5").equals("0")) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            resultado = new HashMap();
            // The date from position 4 is formatted as dd/MM/yyyy under "div", and the code is
            // kept under "codret".
            resultado.put("div", sdf.format(res.get("4")));
            resultado.put("codret", res.get("5"));
        } 
        icamLog.debug("[OrganitzacioEnregistradora.existeixOeit] fi");
        return resultado;
    }
} // OrganitzacioEnregistradora
