/*
 * Looks up citizen records in an Oracle database in two steps. First, the stored procedure
 * SICPK010.verificar_ciutada (or its _WS variant) receives the identifiers and returns SQL
 * condition text. That text is then spliced into a SELECT on SICTBRCI, and each row is copied into
 * an Atsictbrci bean. cercarPL stops after the procedure call, cercar adds the query limited to
 * rows with a null RCI_DBL, and cercarFusionats ORs the two returned conditions without that
 * limit. Every method first copies its arguments into the instance fields, so those fields reflect
 * only the latest call, and the caller's connection is never closed here.
 */
package rci.control;

import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.garteria.at.Atsictbrci;

public class RecercaCiutada{
  
  //Objecte Log
  public static Logger icamLog = Logger.getLogger(RecercaCiutada.class);

  /*private -------------------------------------------------------------------*/
    private String _strCip = "";
    private String _strNia = "";
    private String _strDiaTipus = "";
    private String _strDiaNum = "";
    private String _strNass = "";
    /**
     * _strWhere, _strWhereFu, _strTotalNic and _strError are never reassigned in this class, so
     * output entries 6 to 9 always start as empty strings. The conditions the methods use come
     * from the map the call returns, not from these fields.
     */
    private String _strWhere = "";
    private String _strWhereFu = "";
    private String _strTotalNic = "";
    private String _strError = "";
  
  /**
   * Set only by cercar, from entry 7 of the procedure output. cercarPL and cercarFusionats leave
   * it untouched, and each later cercar call overwrites it.
   */
  public  String w_where_fu = "";
   
 /*---------------------------PubliS--------------------------*/
  
  public Hashtable cercarPL(Connection connOracle_, 
                    String strCip_, 
                    String strNia_,
                    String strDiaTipus_,
                    String strDiaNum_,
                    String strNass_) throws SQLException{
    
    // Runs only the stored procedure and returns its output map, with no table query. It builds
    // exactly the same maps and call text as cercar with webService false.
    icamLog.debug("[RecercaCiutada.cercarPL] inici");
    
    _strCip = strCip_;
    _strNia = strNia_;
    _strDiaTipus = strDiaTipus_;
    _strDiaNum = strDiaNum_;
    _strNass = strNass_;
    
    Hashtable paramresult = null;
    CridaServeis crida;

   /*paràmetres d'entrada*/
    Hashtable paramentrada = new Hashtable();
        // Keys are the strings 1 to 5, one per identifier. The output map below repeats these five
        // values and adds four more, giving nine keys, as many as the placeholders in the call
        // text.
        paramentrada.put("1",_strCip);
        paramentrada.put("2",_strNia); // Nou camp NIA
        paramentrada.put("3",_strDiaTipus);
        paramentrada.put("4",_strDiaNum);
        paramentrada.put("5",_strNass); //Nou camp NASS
    
    /*paràmetres de sortida*/
    Hashtable paramsortida = new Hashtable();
        paramsortida.put("1",_strCip);
        paramsortida.put("2",_strNia); // Nou camp NIA
        paramsortida.put("3",_strDiaTipus);
        paramsortida.put("4",_strDiaNum);
        paramsortida.put("5",_strNass); //Nou camp NASS
        paramsortida.put("6",_strWhere);
        paramsortida.put("7",_strWhereFu);
        paramsortida.put("8",_strTotalNic);
        paramsortida.put("9",_strError);
       
    //crida
    crida= new CridaServeis("SICPK010.verificar_ciutada(?,?,?,?,?,?,?,?,?)",paramentrada,paramsortida,"P");

    // The procedure runs on the caller's connection; the "P" argument is passed to CridaServeis as
    // it stands.
    try{
      paramresult=crida.executaCrida(connOracle_);
    }catch(Exception e){
      // Any failure, checked or unchecked, is logged with its trace and rethrown as an
      // SQLException whose message starts with "Error recuperando ciudadano". Callers therefore
      // only need to handle SQLException.
      icamLog.error("[RecercaCiutada.cercarPL] Error Exception " + e.getMessage(), e);
      throw new SQLException("Error recuperando ciudadano " + e.getMessage());
    }
    icamLog.debug("[RecercaCiutada.cercarPL] fi");
    return paramresult;
  }
  
  
  /**
   * Recupera dades generals del ciutada amb la informacio aportada.
   * @param connOracle_ Connexio a la BBDD ORACLE
   * @param strCip_ Codi identificador unic del ciutada
   * @param strNia_ Codi d'identificacio d'assegurat
   * @param strDiaTipus_ Tipus Document de identitat 
   * @param strDiaNum_ Nombre del document de identitat
   * @param strNass_ Seguretat Social (Carnet saluta i medicaments)
   * @param webService Si cal usar la versio del procediment per a servei web
   * @throws Exception Relacionada amb el tipus d'excepcio 
   * @return vector Objecte amb les dades del ciutada des de SICTBRCI.
   */
  public Vector cercar(Connection connOracle_, 
                    String strCip_, 
                    String strNia_,
                    String strDiaTipus_,
                    String strDiaNum_,
                    String strNass_,
                    boolean webService) throws Exception{
    
    icamLog.debug("[RecercaCiutada.cercar] inici");
    icamLog.debug("[RecercaCiutada.cercar] valido NASS?" + webService);
    _strCip = strCip_;
    _strNia = strNia_;
    _strDiaTipus = strDiaTipus_;
    _strDiaNum = strDiaNum_;
    _strNass = strNass_;
    
    Hashtable paramresult = null;
    CridaServeis crida;
    Statement stmt = null;
    ResultSet result = null;  
    String strSQL = "";

    try{
      //Paràmetres d'entrada
    Hashtable paramentrada = new Hashtable();
        paramentrada.put("1",_strCip);
        paramentrada.put("2",_strNia); //Nou camp NIA
        paramentrada.put("3",_strDiaTipus);
        paramentrada.put("4",_strDiaNum);
        paramentrada.put("5",_strNass); // Nou camp NASS
    
    /*paràmetres de sortida*/
    Hashtable paramsortida = new Hashtable();
        paramsortida.put("1",_strCip);
        paramsortida.put("2",_strNia); // Nou camp NIA
        paramsortida.put("3",_strDiaTipus);
        paramsortida.put("4",_strDiaNum);
        paramsortida.put("5",_strNass); // Nou camp NASS
        paramsortida.put("6",_strWhere);
        paramsortida.put("7",_strWhereFu);
        paramsortida.put("8",_strTotalNic);
        paramsortida.put("9",_strError);
       
    //crida
    if(!webService){
            // webService false selects verificar_ciutada, and true selects verificar_ciutada_WS.
            // Both take nine parameters, so the maps built above serve either one.
            crida= new CridaServeis("SICPK010.verificar_ciutada(?,?,?,?,?,?,?,?,?)",paramentrada,paramsortida,"P");
        } else {
            crida= new CridaServeis("SICPK010.verificar_ciutada_WS(?,?,?,?,?,?,?,?,?)",paramentrada,paramsortida,"P");
        }

      // Entry 7 of this output is saved to w_where_fu right after the call. If that entry is
      // absent, the toString call throws a NullPointerException, which the catch at the end turns
      // into a plain Exception.
      paramresult = crida.executaCrida(connOracle_);
       
      //empleno otro campo
        w_where_fu = paramresult.get("7").toString();
      
      Vector vecResult = new Vector();
      Atsictbrci Resultado = null;
           
      // The query keeps only rows with a null RCI_DBL. When Util.Nvl of entry 6 equals "null",
      // nothing more is added; otherwise " AND " plus the returned text is appended verbatim. For
      // example, returned text C gives "WHERE RCI_DBL IS NULL AND C". RCI_DNA is formatted as
      // DD/MM/YYYY, so a date of 5 March 1980 reads "05/03/1980".
      strSQL = " SELECT NVL(RCI_NIC,'') RCI_NIC,"+ 
          "NVL(RCI_CSIP,'') RCI_CSIP,"+ 
          "NVL(RCI_DAL,'') RCI_DAL,"+ 
          "NVL(RCI_MALT,'') RCI_MALT," + 
          "NVL(RCI_NPE,'')  RCI_NPE,"+ 
          "NVL(RCI_PCG,'') RCI_PCG,"+ 
          "NVL(RCI_SCG,'') RCI_SCG,"+ 
          "NVL(RCI_SEXE,'') RCI_SEXE, DECODE(RCI_DNA,NULL,'',TO_CHAR(RCI_DNA,'DD/MM/YYYY'))  RCI_DNA ,"+ 
          "NVL(RCI_TDI,'') RCI_TDI,"+ 
          "NVL(RCI_NDID,'') RCI_NDID,"+ 
          "NVL(RCI_CUP_ADO,'') RCI_CUP_ADO,"+ 
          "NVL(RCI_CUP_ASS,'') RCI_CUP_ASS,"+ 
          "NVL(RCI_DBL,'')  RCI_DBL,"+ 
          "NVL(RCI_MBA,'') RCI_MBA,"+ 
          "NVL(RCI_TTEL_1,'') RCI_TTEL_1,"+ 
          "NVL(RCI_NTE_1,'') RCI_NTE_1,"+ 
          "NVL(RCI_TTL_1,'') RCI_TTL_1,"+ 
          "NVL(RCI_OBS_TEL_1,'')  RCI_OBS_TEL_1,"+ 
          "NVL(RCI_TTEL_2,'') RCI_TTEL_2,"+ 
          "NVL(RCI_NTE_2,'') RCI_NTE_2,"+ 
          "NVL(RCI_TTL_2,'') RCI_TTL_2,"+ 
          "NVL(RCI_OBS_TEL_2,'') RCI_OBS_TEL_2,"+ 
          "NVL(RCI_ACE,'')  RCI_ACE ,"+ 
          "NVL(RCI_IIEC,'') RCI_IIEC " + 
          "FROM SICTBRCI " + 
          "WHERE RCI_DBL IS NULL " + 
          (("null".equals(Util.Nvl((String) paramresult.get("6"))))?"":"AND " + paramresult.get("6"));
          
      // The full statement, including the procedure's condition text, is logged at debug level
      // here. It is logged again at error level in the catch if anything fails.
      icamLog.debug("[RecercaCiutada.cercar] Query " +  strSQL);

      // A plain Statement is used because the condition comes back as SQL text, not as bind
      // values.
      stmt = connOracle_.createStatement(); 
      result = stmt.executeQuery(strSQL);  
           
      // Builds one Atsictbrci per row, in whatever order the database returns them, since the
      // query has no ORDER BY. No match gives an empty Vector.
      while (result.next()){
        Resultado = new Atsictbrci();
        // Each column is read by the alias given in the select list, so renaming an alias there
        // breaks the matching getString call here.
        Resultado.setStrrci_nic(result.getString("RCI_NIC"));
        Resultado.setStrrci_csip(result.getString("RCI_CSIP"));
        Resultado.setStrrci_dal(result.getString("RCI_DAL"));
        Resultado.setStrrci_malt(result.getString("RCI_MALT"));
        Resultado.setStrrci_npe(result.getString("RCI_NPE"));
        Resultado.setStrrci_pcg(result.getString("RCI_PCG"));
        Resultado.setStrrci_scg(result.getString("RCI_SCG"));
        Resultado.setStrrci_sexe(result.getString("RCI_SEXE"));
        Resultado.setStrrci_dna(result.getString("RCI_DNA"));
        Resultado.setStrrci_tdi(result.getString("RCI_TDI"));
        Resultado.setStrrci_ndid(result.getString("RCI_NDID"));
        Resultado.setStrrci_cup_ado(result.getString("RCI_CUP_ADO"));
        Resultado.setStrrci_cup_ass(result.getString("RCI_CUP_ASS"));
        Resultado.setStrrci_dbl(result.getString("RCI_DBL"));
        Resultado.setStrrci_mba(result.getString("RCI_MBA"));
        Resultado.setStrrci_ttel_1(result.getString("RCI_TTEL_1"));
        Resultado.setStrrci_nte_1(result.getString("RCI_NTE_1"));
        Resultado.setStrrci_ttl_1(result.getString("RCI_TTL_1"));
        Resultado.setStrrci_obs_tel_1(result.getString("RCI_OBS_TEL_1"));
        Resultado.setStrrci_ttel_2(result.getString("RCI_TTEL_2"));
        Resultado.setStrrci_nte_2(result.getString("RCI_NTE_2"));
        Resultado.setStrrci_ttl_2(result.getString("RCI_TTL_2"));
        Resultado.setStrrci_obs_tel_2(result.getString("RCI_OBS_TEL_2"));
        Resultado.setStrrci_ace(result.getString("RCI_ACE"));
        Resultado.setStrrci_iiec(result.getString("RCI_IIEC"));

        vecResult.addElement(Resultado);
      }
      icamLog.debug("[RecercaCiutada.cercar] fi");
      return vecResult;
    }catch (Exception error)  {
      icamLog.error("[RecercaCiutada.cercar] Error Query " +  strSQL);
      icamLog.error("[RecercaCiutada.cercar] Error Exception " + error.getMessage(), error);
      
      // Only the message is carried into the new Exception; the original type and stack trace
      // survive only in the log entry above.
      throw new Exception(error.getMessage());
    }finally{
            // The ResultSet is closed before its Statement. A failing close is only logged, so it
            // never replaces the returned Vector or the exception already in flight.
            if(result!=null)
            {
                try
                {
                    result.close();
                }
                 catch(SQLException e)
                 {
                      icamLog.error("Error tancant result set " + e.getMessage(), e);
                 }
                result = null;
            }
            
            if(stmt!=null)
            {
                try
                {
                    stmt.close();
                }
                 catch(SQLException e)
                 {
                      icamLog.error(" Error tancant statement" + e.getMessage(), e);
                 }
                stmt = null; 
            }
    }
        
  }//Fi funció recuperar informació persona 

  

  
/**
 * Makes the same procedure call as cercar with the non-web-service variant and leaves w_where_fu
 * untouched. The difference lies in the WHERE clause, which drops the RCI_DBL IS NULL filter and
 * combines entries 6 and 7 of the output.
 */
public Vector cercarFusionats(Connection connOracle_, 
                    String strCip_, 
                    String strNia_,
                    String strDiaTipus_,
                    String strDiaNum_,
                    String strNass_) throws Exception{
                      
    icamLog.debug("[RecercaCiutada.cercarFusionats] inici");
    _strCip = strCip_;
    _strNia = strNia_;
    _strDiaTipus = strDiaTipus_;
    _strDiaNum = strDiaNum_;
    _strNass = strNass_;
    
    Hashtable paramresult = null;
    CridaServeis crida;
    Statement stmt = null;
    ResultSet result = null;  
    String strSQL = "";

    try{
      //Paràmetres d'entrada
    Hashtable paramentrada = new Hashtable();
        paramentrada.put("1",_strCip);
        paramentrada.put("2",_strNia); // Nou camp NIA
        paramentrada.put("3",_strDiaTipus);
        paramentrada.put("4",_strDiaNum);
        paramentrada.put("5",_strNass); // Nou camp NASS
    
    /*paràmetres de sortida*/
    Hashtable paramsortida = new Hashtable();
        paramsortida.put("1",_strCip);
        paramsortida.put("2",_strNia); // Nou camp NIA
        paramsortida.put("3",_strDiaTipus);
        paramsortida.put("4",_strDiaNum);
        paramsortida.put("5",_strNass); // Nou camp NASS
        paramsortida.put("6",_strWhere);
        paramsortida.put("7",_strWhereFu);
        paramsortida.put("8",_strTotalNic);
        paramsortida.put("9",_strError);
       
    //Crida al procediment emmagatzemat
    crida= new CridaServeis("SICPK010.verificar_ciutada(?,?,?,?,?,?,?,?,?)",paramentrada,paramsortida,"P");
    
    // Unlike cercarPL, a failure here is not turned into an SQLException; it reaches the catch
    // below and leaves as a plain Exception.
    paramresult = crida.executaCrida(connOracle_);
    
    Vector vecResult = new Vector();
    Atsictbrci Resultado = null;
          
    // Entries 6 and 7 are joined as "(C6 OR C7)". For example, C6 = A and C7 = B gives "WHERE (A
    // OR B)". Rows are returned whatever their RCI_DBL value, and RCI_DBL is read through its NVL
    // alias like the other columns.
    strSQL = " SELECT nvl(TO_CHAR(RCI_DBL,'DD/MM/RRRR'),'') ,NVL(RCI_NIC,'') RCI_NIC,"+ 
      "NVL(RCI_CSIP,'') RCI_CSIP,"+ 
      "NVL(RCI_DAL,'') RCI_DAL,"+ 
      "NVL(RCI_MALT,'') RCI_MALT," + 
      "NVL(RCI_NPE,'')  RCI_NPE,"+ 
      "NVL(RCI_PCG,'') RCI_PCG,"+ 
      "NVL(RCI_SCG,'') RCI_SCG,"+ 
      "NVL(RCI_SEXE,'') RCI_SEXE, DECODE(RCI_DNA,NULL,'',TO_CHAR(RCI_DNA,'DD/MM/YYYY'))  RCI_DNA ,"+ 
      "NVL(RCI_TDI,'') RCI_TDI,"+ 
      "NVL(RCI_NDID,'') RCI_NDID,"+ 
      "NVL(RCI_CUP_ADO,'') RCI_CUP_ADO,"+ 
      "NVL(RCI_CUP_ASS,'') RCI_CUP_ASS,"+ 
      "NVL(RCI_DBL,'')  RCI_DBL,"+
      "NVL(RCI_MBA,'') RCI_MBA,"+ 
      "NVL(RCI_TTEL_1,'') RCI_TTEL_1,"+ 
      "NVL(RCI_NTE_1,'') RCI_NTE_1,"+ 
      "NVL(RCI_TTL_1,'') RCI_TTL_1,"+ 
      "NVL(RCI_OBS_TEL_1,'')  RCI_OBS_TEL_1,"+ 
      "NVL(RCI_TTEL_2,'') RCI_TTEL_2,"+ 
      "NVL(RCI_NTE_2,'') RCI_NTE_2,"+ 
      "NVL(RCI_TTL_2,'') RCI_TTL_2,"+ 
      "NVL(RCI_OBS_TEL_2,'') RCI_OBS_TEL_2,"+ 
      "NVL(RCI_ACE,'')  RCI_ACE ,"+ 
      "NVL(RCI_IIEC,'') RCI_IIEC " + 
      "FROM SICTBRCI " + 
      "WHERE /*RCI_DBL IS NULL*/ " + 
      (("null".equals(Util.Nvl((String) paramresult.get("6"))))?"":"/*AND*/ (" + paramresult.get("6")) +
      (("null".equals(Util.Nvl((String) paramresult.get("7"))))?"":"OR " + paramresult.get("7"))+ ")";
    
    icamLog.debug("[RecercaCiutada.cercarFusionats] Query " +  strSQL);
    
    stmt = connOracle_.createStatement(); 
    result = stmt.executeQuery(strSQL);  
           
    // The mapping is column for column the same as in cercar, so a change to Atsictbrci or to the
    // select list must be made in both methods.
    while (result.next()){
      Resultado = new Atsictbrci();
      Resultado.setStrrci_nic(result.getString("RCI_NIC"));
      Resultado.setStrrci_csip(result.getString("RCI_CSIP"));
      Resultado.setStrrci_dal(result.getString("RCI_DAL"));
      Resultado.setStrrci_malt(result.getString("RCI_MALT"));
      Resultado.setStrrci_npe(result.getString("RCI_NPE"));
      Resultado.setStrrci_pcg(result.getString("RCI_PCG"));
      Resultado.setStrrci_scg(result.getString("RCI_SCG"));
      Resultado.setStrrci_sexe(result.getString("RCI_SEXE"));
      Resultado.setStrrci_dna(result.getString("RCI_DNA"));
      Resultado.setStrrci_tdi(result.getString("RCI_TDI"));
      Resultado.setStrrci_ndid(result.getString("RCI_NDID"));
      Resultado.setStrrci_cup_ado(result.getString("RCI_CUP_ADO"));
      Resultado.setStrrci_cup_ass(result.getString("RCI_CUP_ASS"));
      Resultado.setStrrci_dbl(result.getString("RCI_DBL"));
      Resultado.setStrrci_mba(result.getString("RCI_MBA"));
      Resultado.setStrrci_ttel_1(result.getString("RCI_TTEL_1"));
      Resultado.setStrrci_nte_1(result.getString("RCI_NTE_1"));
      Resultado.setStrrci_ttl_1(result.getString("RCI_TTL_1"));
      Resultado.setStrrci_obs_tel_1(result.getString("RCI_OBS_TEL_1"));
      Resultado.setStrrci_ttel_2(result.getString("RCI_TTEL_2"));
      Resultado.setStrrci_nte_2(result.getString("RCI_NTE_2"));
      Resultado.setStrrci_ttl_2(result.getString("RCI_TTL_2"));
      Resultado.setStrrci_obs_tel_2(result.getString("RCI_OBS_TEL_2"));
      Resultado.setStrrci_ace(result.getString("RCI_ACE"));
      Resultado.setStrrci_iiec(result.getString("RCI_IIEC"));
      
      vecResult.addElement(Resultado);
    }
    icamLog.debug("[RecercaCiutada.cercarFusionats] fi");
    return vecResult;
    
    }catch (Exception error)  {
      icamLog.error("[RecercaCiutada.cercarFusionats] Error Query " +  strSQL);
      icamLog.error("[RecercaCiutada.cercarFusionats] Error Exception " + error.getMessage(), error);
      
      // Callers get a plain Exception carrying only the message, as in cercar.
      throw new Exception(error.getMessage());
    }finally{
    
      // Uses the same closing order as cercar: ResultSet first, then Statement, with each failure
      // only logged.
      if(result!=null){
        try{
          result.close();
        }
        catch(SQLException e){
          icamLog.error("Error tancant result set " + e.getMessage(), e);
        }
        result = null;
      }
      
      if(stmt!=null){
          try{
            stmt.close();
          }
          catch(SQLException e){
            icamLog.error(" Error tancant statement" + e.getMessage(), e);
          }
          stmt = null; 
      }
    }
        
  }//Fi funció recuperar informació persona 
  
 
}
