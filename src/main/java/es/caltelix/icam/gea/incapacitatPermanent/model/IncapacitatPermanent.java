/*
 * Sends a permanent incapacity proposal to stored routines of the GEAPK200 package through
 * CridaServeis, as a plain save, a save tied to an expedient, or an update of that expedient
 * record. Each method copies the fields of an IncapacitatPermanentVo into a numbered input map,
 * declares its output slots, runs the call on the connection from ConnectionDispenserThread, and
 * reads the error slot back. The expedient save writes the returned sequence number into the VO,
 * and the update sends that number as its first parameter. Any failure inside the call is logged
 * and rethrown as an unchecked exception.
 */
package es.caltelix.icam.gea.incapacitatPermanent.model;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gea.incapacitatPermanent.comuns.vo.IncapacitatPermanentVo;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Holds no instance fields; the only field is the shared static logger, and database work goes
 * through ConnectionDispenserThread rather than the interface's connection methods.
 */
public class IncapacitatPermanent  implements IcamDbManagerInterface{

  public static Logger icamLog = Logger.getLogger(IncapacitatPermanent.class);
  public  IncapacitatPermanent() throws IcamModelException{
    
  }
  
  /**
   * Saves a new proposal and returns the text of output slot 19 exactly as received, while the two
   * expedient methods reduce it to a fixed code, so callers must read an empty or null result
   * themselves. The cast runs before the try, so an argument of the wrong type throws
   * ClassCastException without being logged or wrapped.
   */
  public String desarIncapacitatPermanent(Object IPermanent) throws IcamModelException{
    icamLog.debug("[IncapacitatPermanent.desarIncapacitatPermanent] inici");
    IncapacitatPermanentVo incapacitat= (IncapacitatPermanentVo )IPermanent;
    String resultado = "";
    String error = "";
    try{
      HashMap paramEntrada = new HashMap();
      String fechaProgramada = null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
      
      // Slots 1 and 2 are sent as the literal "0"; only the update method puts a real value, the
      // sequence number, in slot 1.
      paramEntrada.put("1", "0");
      paramEntrada.put("2", "0");
      // Each VO field passes through Util.Nvl before binding; keys 1 to 18 are inputs and key 19
      // is the output, which together match the 19 placeholders in the call text.
      paramEntrada.put("3", Util.Nvl(incapacitat.getNic()));
      paramEntrada.put("4", Util.Nvl(incapacitat.getCodiTipoDocumentoIdentif()));
      paramEntrada.put("5", Util.Nvl(incapacitat.getNumeroDocumentoIdentif()));
      paramEntrada.put("6", Util.Nvl(incapacitat.getPrimerCognom()));
      paramEntrada.put("7", Util.Nvl(incapacitat.getSegonCognom()));
      paramEntrada.put("8", Util.Nvl(incapacitat.getNom()));
      paramEntrada.put("9", Util.Nvl(incapacitat.getBaixaIT()));
      paramEntrada.put("10", Util.Nvl(incapacitat.getAltaIT()));
      paramEntrada.put("11", Util.Nvl(incapacitat.getGrau()));
      paramEntrada.put("12", Util.Nvl(incapacitat.getResolucio()));
      paramEntrada.put("13", Util.Nvl(incapacitat.getAltaProposta()));
      paramEntrada.put("14", Util.Nvl(incapacitat.getNumExpedientPet()));
      paramEntrada.put("15", Util.Nvl(incapacitat.getDataResolucio()));
      paramEntrada.put("16", Util.Nvl(incapacitat.getProfessio()));
      paramEntrada.put("17", Util.Nvl(incapacitat.getLimitacionsDiagnostic()));
      paramEntrada.put("18", Util.Nvl(incapacitat.getUsuari()));
      
      HashMap paramSortida = new HashMap();
      
      // Declares slot 19 as an output; the value used afterwards is read from the result map
      // returned by executaCrida, not from this map.
      paramSortida.put("19", new String());   

      // In all three methods the placeholder count equals the number of input plus output keys, so
      // a new field needs both a new key and a new placeholder.
      CridaServeis crida = new CridaServeis("GEAPK200.PROCESSAR_PROPOSTA_IP (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", paramEntrada, 
                                           paramSortida, "F");
      
      Connection conn = ConnectionDispenserThread.getConnection();
      HashMap res=crida.executaCrida(conn);
      
      // The value under key "0" is only logged; what the method returns depends on slot 19 alone.
      resultado = (String)res.get("0");
      error = (String)res.get("19");
      icamLog.debug("[incapacitat permanent] ERROR" + error);
      icamLog.debug("[incapacitat permanent] resultado" + resultado);
       
    }catch(SQLException se){
      icamLog.error("[IncapacitatPermanent.desarIncapacitatPermanent] SQLException: "+se.getMessage(),se);
      // Both catch blocks wrap the cause in a RuntimeException, so failures raised inside the try
      // reach callers unchecked rather than as the declared IcamModelException.
      throw new RuntimeException(se);
    }catch (Exception se) {
      icamLog.error("[IncapacitatPermanent.desarIncapacitatPermanent]: " + se.getMessage(),se);
      throw new RuntimeException(se);
    }
    
    icamLog.debug("[IncapacitatPermanent.desarIncapacitatPermanent] fi");
    return error;
  }
  

  /**
   * Saves a proposal tied to an expedient, adding the diagnosis code and description as slots 19
   * and 20, and returns "errorInserirIP" when slot 21 holds non-empty text, otherwise "". It also
   * stores slot 22 in the VO as its sequence number, so the caller's object changes.
   */
  public String desarIncapacitatPermanentExpedient(Object IPermanent) throws IcamModelException{
    icamLog.debug("[IncapacitatPermanent.desarIncapacitatPermanentExpedient] inici");
    IncapacitatPermanentVo incapacitat= (IncapacitatPermanentVo )IPermanent;
    String resultado = "";
    String error = "";
    try{
      HashMap paramEntrada = new HashMap();
      String fechaProgramada = null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
      
      paramEntrada.put("1", "0");
      paramEntrada.put("2", "0");
      paramEntrada.put("3", Util.Nvl(incapacitat.getNic()));
      paramEntrada.put("4", Util.Nvl(incapacitat.getCodiTipoDocumentoIdentif()));
      paramEntrada.put("5", Util.Nvl(incapacitat.getNumeroDocumentoIdentif()));
      paramEntrada.put("6", Util.Nvl(incapacitat.getPrimerCognom()));
      paramEntrada.put("7", Util.Nvl(incapacitat.getSegonCognom()));
      paramEntrada.put("8", Util.Nvl(incapacitat.getNom()));
      paramEntrada.put("9", Util.Nvl(incapacitat.getBaixaIT()));
      paramEntrada.put("10", Util.Nvl(incapacitat.getAltaIT()));
      paramEntrada.put("11", Util.Nvl(incapacitat.getGrau()));
      paramEntrada.put("12", Util.Nvl(incapacitat.getResolucio()));
      paramEntrada.put("13", Util.Nvl(incapacitat.getAltaProposta()));
      paramEntrada.put("14", Util.Nvl(incapacitat.getNumExpedientPet()));
      paramEntrada.put("15", Util.Nvl(incapacitat.getDataResolucio()));
      paramEntrada.put("16", Util.Nvl(incapacitat.getProfessio()));
      paramEntrada.put("17", Util.Nvl(incapacitat.getLimitacionsDiagnostic()));
      paramEntrada.put("18", Util.Nvl(incapacitat.getUsuari()));
      paramEntrada.put("19", Util.Nvl(incapacitat.getCodiDiagnostic()));
      paramEntrada.put("20", Util.Nvl(incapacitat.getDescDiagnostic()));
      
      HashMap paramSortida = new HashMap();
      
      paramSortida.put("21", new String());   
      paramSortida.put("22", new String());   

      CridaServeis crida = new CridaServeis("GEAPK200.PROCESSAR_PROPOSTA_IP_EXP (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", paramEntrada, 
                                           paramSortida, "F");
      
      Connection conn = ConnectionDispenserThread.getConnection();
      HashMap res=crida.executaCrida(conn);
      
      resultado = (String)res.get("0");
      error = (String)res.get("21");
      // This sequence number is what actualitzarIncapacitatPermanentExpedient later sends as slot
      // 1; it is stored even when slot 21 reports an error.
      incapacitat.setNumSequencial((String)res.get("22"));
      icamLog.debug("[incapacitat permanent] ERROR: " + error);
      icamLog.debug("[incapacitat permanent] resultado: " + resultado);
      icamLog.debug("[incapacitat permanent] sequencial: " + incapacitat.getNumSequencial());
       
    }catch(SQLException se){
      icamLog.error("[IncapacitatPermanent.desarIncapacitatPermanentExpedient] SQLException: "+se.getMessage(),se);
      throw new RuntimeException(se);
    }catch (Exception se) {
      icamLog.error("[IncapacitatPermanent.desarIncapacitatPermanentExpedient]: " + se.getMessage(),se);
      throw new RuntimeException(se);
    }
    
    icamLog.debug("[IncapacitatPermanent.desarIncapacitatPermanentExpedient] fi");
    // Worked cases: error "X" gives "errorInserirIP"; error "" gives ""; error null also gives "",
    // because the equals test passes but the null check then fails.
    if(!"".equals(error) && error != null){
      return "errorInserirIP";
    }else{
      return "";    
    }
    
    
  }


  /**
   * Returns null, and closeConnection below does nothing; the save and update methods take their
   * connection from ConnectionDispenserThread instead.
   */
  @Override
  public Connection getConnection(Connection connection) throws IcamModelException {
    return null;
  }


  @Override
  public void closeConnection(Connection con) throws IcamModelException {
    
  }


  /**
   * Updates the expedient record named by the VO's sequence number, using the same field layout as
   * the expedient save but with only one output, slot 21, and the same "errorInserirIP" or ""
   * rule. It takes the VO already typed and declares no checked exception, so failures reach
   * callers only as RuntimeException.
   */
  public String actualitzarIncapacitatPermanentExpedient(IncapacitatPermanentVo dadesIncapacitat) {
    icamLog.debug("[IncapacitatPermanent.actualitzarIncapacitatPermanentExpedient] inici");
    IncapacitatPermanentVo incapacitat= dadesIncapacitat;
    String resultado = "";
    String error = "";
    try{
      HashMap paramEntrada = new HashMap();
      String fechaProgramada = null;
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
      
      paramEntrada.put("1", Util.Nvl(incapacitat.getNumSequencial()));
      paramEntrada.put("2", "0");
      paramEntrada.put("3", Util.Nvl(incapacitat.getNic()));
      paramEntrada.put("4", Util.Nvl(incapacitat.getCodiTipoDocumentoIdentif()));
      paramEntrada.put("5", Util.Nvl(incapacitat.getNumeroDocumentoIdentif()));
      paramEntrada.put("6", Util.Nvl(incapacitat.getPrimerCognom()));
      paramEntrada.put("7", Util.Nvl(incapacitat.getSegonCognom()));
      paramEntrada.put("8", Util.Nvl(incapacitat.getNom()));
      paramEntrada.put("9", Util.Nvl(incapacitat.getBaixaIT()));
      paramEntrada.put("10", Util.Nvl(incapacitat.getAltaIT()));
      paramEntrada.put("11", Util.Nvl(incapacitat.getGrau()));
      paramEntrada.put("12", Util.Nvl(incapacitat.getResolucio()));
      paramEntrada.put("13", Util.Nvl(incapacitat.getAltaProposta()));
      paramEntrada.put("14", Util.Nvl(incapacitat.getNumExpedientPet()));
      paramEntrada.put("15", Util.Nvl(incapacitat.getDataResolucio()));
      paramEntrada.put("16", Util.Nvl(incapacitat.getProfessio()));
      paramEntrada.put("17", Util.Nvl(incapacitat.getLimitacionsDiagnostic()));
      paramEntrada.put("18", Util.Nvl(incapacitat.getUsuari()));
      paramEntrada.put("19", Util.Nvl(incapacitat.getCodiDiagnostic()));
      paramEntrada.put("20", Util.Nvl(incapacitat.getDescDiagnostic()));
      
      HashMap paramSortida = new HashMap();
      
      paramSortida.put("21", new String());   
      

      CridaServeis crida = new CridaServeis("GEAPK200.ACTUALITZAR_PROPOSTA_IP (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", paramEntrada, 
                                           paramSortida, "F");
      
      Connection conn = ConnectionDispenserThread.getConnection();
      HashMap res=crida.executaCrida(conn);
      
      resultado = (String)res.get("0");
      error = (String)res.get("21");
      icamLog.debug("[incapacitat permanent] ERROR: " + error);
      icamLog.debug("[incapacitat permanent] resultado: " + resultado);
      icamLog.debug("[incapacitat permanent] sequencial: " + incapacitat.getNumSequencial());
       
    }catch(SQLException se){
      icamLog.error("[IncapacitatPermanent.actualitzarIncapacitatPermanentExpedient] SQLException: "+se.getMessage(),se);
      throw new RuntimeException(se);
    }catch (Exception se) {
      icamLog.error("[IncapacitatPermanent.actualitzarIncapacitatPermanentExpedient]: " + se.getMessage(),se);
      throw new RuntimeException(se);
    }
    
    icamLog.debug("[IncapacitatPermanent.actualitzarIncapacitatPermanentExpedient] fi");
    if(!"".equals(error) && error != null){
      return "errorInserirIP";
    }else{
      return "";    
    }
    
  }
  
  
}
