package gea.rci.control;

import Commons.DDBB.Tools.CridaServeis;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.garteria.at.Atsictbrci;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sic.DaoTabla;

/**
 * Clase que recupera la información de los ciudadanos a partir de:
 * NIA/CIP/DEUDI/PASS + NASS
 *
 */
public class RecercaCiutada {
  //ATRIBUT que guarda el CIP del ciutada que es vol recuperar
  private String _strCip="";
  //ATRIBUT que guarda el NIA del ciutada que es vol recuperar
  private String _strNia="";
  //ATRIBUT que guarda el tipus de document del ciutada que es vol recuperar
  private String _strDiaTipus="";
  //ATRIBUT que guarda el num. de document del ciutada que es vol recuperar
  private String _strDiaNum="";
  //ATRIBUT que guarda el NASS del ciutada que es vol recuperar
  private String _strNass="";  
  //ATRIBUTS que contenen el where del WS i el for update respectivament
  private String _strWhere="";
  /**
   * Passed as output positions 7 to 9 of the procedure call. This class never copies the returned
   * values back into these fields.
   */
  private String _strWhereFu="";
  private String _strTotalNic="";
  private String _strError="";
  
  //LOG
  private static IcamLogger icamLog = IcamLogger.getInstance(RecercaCiutada.class);

  public String w_where_fu = "";
  
  /**
   * Método que recupera los datos del ciudadano mediante el procedimiento SICPK010.verificar_ciutada
   *
   * @param connOracle_   Connection: conexión a la BBDD
   * @param strCip_       String: CIP
   * @param strNia_       String: NIA
   * @param strDiaTipus_  String: tipo de documento
   * @param strDiaNum_    String: número de documento
   * @param strNass_      String: NASS
   * 
   * @return Hashtable : objeto con los resultados obtenidos
   * @throws SQLException: Si algún problema de conectividad o en la ejecución del procedimiento
   */
  public Hashtable cercarPL(Connection connOracle_, String strCip_, String strNia_, String strDiaTipus_, String strDiaNum_, String strNass_)throws SQLException{
	  // Runs SICPK010.verificar_ciutada and returns the result map from executaCrida. Every
	  // argument is also kept in the instance fields, so one instance should not be shared by
	  // concurrent calls.
	  icamLog.debug("[RecercaCiutada.cercarPL] inici");
	  _strCip = strCip_;
	  _strNia = strNia_;
	  _strDiaTipus = strDiaTipus_;
	  _strDiaNum = strDiaNum_;
	  _strNass = strNass_;

	  Hashtable paramresult = null;
	  // Keys are the positions of the '?' placeholders as strings. "1" to "5" must keep the
	  // procedure's argument order.
	  Hashtable paramentrada = new Hashtable();
	  paramentrada.put("1", _strCip);
	  paramentrada.put("2", _strNia);
	  paramentrada.put("3", _strDiaTipus);
	  paramentrada.put("4", _strDiaNum);
	  paramentrada.put("5", _strNass);
	  
	  // The output map repeats the five inputs in positions 1 to 5, then adds positions 6 to 9.
	  // Together they cover all nine placeholders of the call.
	  Hashtable paramsortida = new Hashtable();
	  paramsortida.put("1", _strCip);
	  paramsortida.put("2", _strNia);
	  paramsortida.put("3", _strDiaTipus);
	  paramsortida.put("4", _strDiaNum);
	  paramsortida.put("5", _strNass);
	  paramsortida.put("6", _strWhere);
	  paramsortida.put("7", _strWhereFu);
	  paramsortida.put("8", _strTotalNic);
	  paramsortida.put("9", _strError);
	  
	  DaoTabla.log.debug("parametros entrada"+paramentrada);
	  
	  CridaServeis crida = new CridaServeis("SICPK010.verificar_ciutada(?,?,?,?,?,?,?,?,?)", paramentrada, paramsortida, "P");

		//Ejecución del sp
      try{
			// The procedure runs on the connection from ConnectionDispenserThread, not on
			// connOracle_.
			Connection conn = ConnectionDispenserThread.getConnection();
			paramresult = crida.executaCrida(conn);
      }catch (Exception e){
          // Any failure comes back as an SQLException that carries only the message. The full
          // stack trace is only in this log entry.
          icamLog.error("[RecercaCiutada.cercarPL] Exception: "+e.getMessage(), e);
          throw new SQLException("Error recuperando ciudadano "+e.getMessage());
      }

      icamLog.debug("[RecercaCiutada.cercarPL] fi");
      return paramresult;

  }
  
  
  /**
   * Método que recupera los datos del ciudadano a partir de su NIC (strCip_)
   *
   * @param connOracle_   Connection: conexión a la BBDD
   * @param strCip_       String: NIC del ciudadano
   * @param strNia_       String: NIA
   * @param strDiaTipus_  String: tipo de documento
   * @param strDiaNum_    String: número de documento
   * @param strNass_      String: NASS
   * 
   * @return Vector: lista de ciudadanos con el NIC indicado
   * @throws Exception: Si algún problema de conectividad o en la ejecución de SQL
   */
  public Vector cercar(Connection connOracle_, String strCip_, String strNia_, String strDiaTipus_, String strDiaNum_, String strNass_)throws Exception{
	  // Only strCip_ filters the query, as RCI_NIC. The other arguments are stored in fields but
	  // do not change the SELECT.
	  icamLog.debug("[RecercaCiutada.cercar] inici");
	  _strCip = strCip_;
	  _strNia = strNia_;
	  _strDiaTipus = strDiaTipus_;
	  _strDiaNum = strDiaNum_;
	  _strNass = strNass_;
	  
	  PreparedStatement stmt = null;  
	  ResultSet result=null;
      try{
	        Vector vecResult=new Vector();
	        Atsictbrci Resultado=null;
	        stmt=null;
	        result=null;
			String myNic = strCip_;
			
			// RCI_DNA is returned as DD/MM/YYYY text, for example 05/03/1990. The RCI_DBL
			// condition is commented out, so rows match on RCI_NIC alone, whatever RCI_DBL holds.
			String strSQL=" SELECT NVL(RCI_NIC,'') RCI_NIC,NVL(RCI_CSIP,'') RCI_CSIP,NVL(RCI_DAL,'') RCI_DAL,NVL(RCI_MALT,'') RCI_MALT,NVL(RCI_NPE,'') RCI_NPE,NVL(RCI_PCG,'') RCI_PCG," + 
					"NVL(RCI_SCG,'') RCI_SCG,NVL(RCI_SEXE,'') RCI_SEXE, DECODE(RCI_DNA,NULL,'',TO_CHAR(RCI_DNA,'DD/MM/YYYY')) RCI_DNA ,NVL(RCI_TDI,'') RCI_TDI" + 
					",NVL(RCI_NDID,'') RCI_NDID,NVL(RCI_CUP_ADO,'') RCI_CUP_ADO,NVL(RCI_CUP_ASS,'') RCI_CUP_ASS,NVL(RCI_DBL,'') RCI_DBL,NVL(RCI_MBA,'') RCI_MBA" + 
					",NVL(RCI_TTEL_1,'') RCI_TTEL_1,NVL(RCI_NTE_1,'') RCI_NTE_1,NVL(RCI_TTL_1,'') RCI_TTL_1,NVL(RCI_OBS_TEL_1,'') RCI_OBS_TEL_1,NVL(RCI_TTEL_2,'') RCI_TTEL_2," +
					"NVL(RCI_NTE_2,'') RCI_NTE_2,NVL(RCI_TTL_2,'') RCI_TTL_2,NVL(RCI_OBS_TEL_2,'') RCI_OBS_TEL_2,NVL(RCI_ACE,'') RCI_ACE " + 
					",NVL(RCI_IIEC,'') RCI_IIEC, NVL(RCI_UBL,'') RCI_UBL" + 					
					" FROM SICTBRCI " + 
					" WHERE /*RCI_DBL IS NULL AND*/ RCI_NIC=?";
			
			icamLog.debug("[RecercaCiutada.cercar] strSQL: "+strSQL.toString());
			stmt=connOracle_.prepareStatement(strSQL);
			stmt.setString(1, myNic);
			result=stmt.executeQuery();
			// Builds one Atsictbrci per row. If no row matches, the result is an empty Vector, not
			// null.
			while(result.next() )
			{	
					Resultado=new Atsictbrci();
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
					Resultado.setStrrci_ubl(result.getString("RCI_UBL"));
					vecResult.addElement(Resultado);
			}
			icamLog.debug("[RecercaCiutada.cercar] fi");
			return vecResult;
      }catch (Exception error){
          icamLog.error("[RecercaCiutada.cercar] Exception:"+ error.getMessage(), error);
          // Rethrown as a plain Exception with only the message. The original stack trace survives
          // only in the log.
          throw new Exception(error.getMessage());
          
      }finally {
              // result or stmt is still null if the prepare or the query failed. The
              // NullPointerException from close is caught here, so the finally block never throws.
              try{
                 result.close();
              }catch(Exception e){ icamLog.error("[RecercaCiutada.cercar] Exception:"+ e.getMessage(), e);}
              try{
                 stmt.close();
              }catch(Exception e){icamLog.error("[RecercaCiutada.cercar] Exception:"+ e.getMessage(), e); }
              stmt=null;
              result=null;
      }
    }
  
}
