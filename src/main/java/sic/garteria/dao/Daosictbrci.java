/*
 * Maps sictbrci rows, one per RCI_NIC, to and from Atsictbrci beans. The select, insert, update
 * and delete methods share one pattern: build SQL text from the bean's getters, run it with a
 * plain Statement on the caller's connection, log it, translate SQLException into DAOExeption with
 * the driver error code, and close the statement in finally. RCI_NIC and RCI_MBA are spliced in
 * without quotes, so they must hold numeric text. selectsictbrciNIA first collects the distinct
 * RCI_NIC values linked to an NIA in SICTBCRC, then calls selectsictbrci once per value.
 * getTipusDocument fetches a single column through a bind parameter. The select reads RCI_UBL, but
 * neither insert nor update writes it.
 */
package sic.garteria.dao;

import sic.garteria.at.Atsictbrci;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Daosictbrci extends DaoTabla {
/**
 * Every public method overwrites this field with its argument, and it keeps the last bean passed
 * in after the call returns.
 */
private Atsictbrci _atsictbrci= null;
 /**
  * Returns at most one bean, for the first row whose RCI_NIC equals the bean's NIC, or an empty
  * Vector when none match. The NIC is concatenated unquoted, so an empty value leaves "RCI_NIC= "
  * with no operand; Oracle rejects that, and the error surfaces as a DAOExeption.
  */
 public Vector selectsictbrci(Connection connOracle_,Atsictbrci atsictbrci_) throws DAOExeption {
    Vector vecResult= new Vector();
    Atsictbrci Resultado= null;
    _atsictbrci=atsictbrci_;
    Statement stmt=null;
    ResultSet result=null;
    String queryStr= "SELECT NVL(RCI_NIC,'') RCI_NIC,NVL(RCI_CSIP,'') RCI_CSIP,NVL (TO_CHAR(RCI_DAL,'DD/MM/YYYY HH24:MI:SS'), '') RCI_DAL,NVL(RCI_MALT,'') RCI_MALT,NVL(RCI_NPE,'') RCI_NPE,NVL(RCI_PCG,'') RCI_PCG,NVL(RCI_SCG,'') RCI_SCG,NVL(RCI_SEXE,'') RCI_SEXE,NVL (TO_CHAR(RCI_DNA,'DD/MM/YYYY HH24:MI:SS'), '') RCI_DNA,NVL(RCI_TDI,'') RCI_TDI,NVL(RCI_NDID,'') RCI_NDID,NVL(RCI_CUP_ADO,'') RCI_CUP_ADO,NVL(RCI_CUP_ASS,'') RCI_CUP_ASS,NVL (TO_CHAR(RCI_DBL,'DD/MM/YYYY HH24:MI:SS'), '') RCI_DBL,NVL(RCI_MBA,'') RCI_MBA,NVL(RCI_TTEL_1,'') RCI_TTEL_1,NVL(RCI_NTE_1,'') RCI_NTE_1,NVL(RCI_TTL_1,'') RCI_TTL_1,NVL(RCI_OBS_TEL_1,'') RCI_OBS_TEL_1,NVL(RCI_TTEL_2,'') RCI_TTEL_2,NVL(RCI_NTE_2,'') RCI_NTE_2,NVL(RCI_TTL_2,'') RCI_TTL_2,NVL(RCI_OBS_TEL_2,'') RCI_OBS_TEL_2,NVL(RCI_ACE,'') RCI_ACE,NVL(RCI_IIEC,'') RCI_IIEC,NVL(RCI_UBL,'') RCI_UBL FROM sictbrci WHERE RCI_NIC= "+ _atsictbrci.getStrrci_nic();
   // The full query is logged at debug level both before execution and again after it succeeds.
   log.debug(getClass().getName()+": Select rci" + queryStr);
   try{
   stmt = connOracle_.createStatement();
   result = stmt.executeQuery(queryStr);
    // Only the first row is mapped; RCI_NIC identifies a single citizen, so one row is expected.
    if (result.next()) {    
        Resultado= new Atsictbrci();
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
    log.debug(getClass().getName()+": Select ok" + queryStr);
   } catch (SQLException se) {  
   	log.error(se.getMessage(),se);
   	// The thrown message includes the SQL text appended to the driver message.
   	throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
   } finally{
     if (result != null)
     {
         try {
              result.close();
         } catch(SQLException sqle) {
         	log.error(sqle.getMessage(),sqle);
         }
         result=null;
     }   
     if (stmt!=null)
     {
         try {
             stmt.close();
         } catch(SQLException sqle){
         	log.error(sqle.getMessage(),sqle);
         }
         stmt=null;
     }
   }
    return vecResult;
 }
 /** The SICTBRCI rows of the citizens that have had this NIA (SICTBCRC). */
 public Vector selectsictbrciNIA(Connection conn, String nia) throws SQLException {
   Vector vec = new Vector();
   // DISTINCT makes each citizen get fetched once, however many SICTBCRC rows link it to the NIA.
   // For example, rows for NIC 10, 10 and 12 trigger two selectsictbrci calls. A NIC with no
   // sictbrci row contributes nothing, because selectsictbrci returns an empty Vector. Those
   // nested queries run on the same connection while rs is still open.
   java.sql.PreparedStatement ps = conn.prepareStatement("SELECT DISTINCT RCI_NIC FROM SICTBCRC WHERE CRC_NIA = ?");
   try {
     ps.setString(1, nia);
     java.sql.ResultSet rs = ps.executeQuery();
     while (rs.next()) {
       Atsictbrci at = new Atsictbrci();
       at.setStrrci_nic(rs.getString(1));
       vec.addAll(selectsictbrci(conn, at));
     }
   } finally {
     // Closing ps also closes rs under the JDBC contract, so no separate close is needed.
     ps.close();
   }
   return vec;
 }
 public void insertsictbrci (Connection connOracle_,Atsictbrci atsictbrci_) throws DAOExeption {
    _atsictbrci=atsictbrci_;
    Statement stmt=null;
    // RCI_NIC and RCI_MBA go in unquoted, or as null when empty. RCI_DAL, RCI_DNA and RCI_DBL
    // become TO_DATE calls, or null when empty, and their text is inserted as is, without
    // Append_SingleQuote. Every other column is always written as a quoted literal, even when
    // empty. RCI_UBL is not in the column list, so its value is left to the database.
    String queryStr="INSERT INTO sictbrci(RCI_NIC,RCI_CSIP,RCI_DAL,RCI_MALT,RCI_NPE,RCI_PCG,RCI_SCG,RCI_SEXE,RCI_DNA,RCI_TDI,RCI_NDID,RCI_CUP_ADO,RCI_CUP_ASS,RCI_DBL,RCI_MBA,RCI_TTEL_1,RCI_NTE_1,RCI_TTL_1,RCI_OBS_TEL_1,RCI_TTEL_2,RCI_NTE_2,RCI_TTL_2,RCI_OBS_TEL_2,RCI_ACE,RCI_IIEC)VALUES (" +
( _atsictbrci.getStrrci_nic().equals("")?"null" :_atsictbrci.getStrrci_nic())+ "," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_csip()) + "'," +
( _atsictbrci.getStrrci_dal().equals("") ? "null": "TO_DATE('" + _atsictbrci.getStrrci_dal() + "','DD/MM/YYYY HH24:MI:SS')") + ","  + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_malt()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_npe()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_pcg()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_scg()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_sexe()) + "'," +
( _atsictbrci.getStrrci_dna().equals("") ? "null": "TO_DATE('" + _atsictbrci.getStrrci_dna() + "','DD/MM/YYYY HH24:MI:SS')") + ","  + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_tdi()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_ndid()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_cup_ado()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_cup_ass()) + "'," +
( _atsictbrci.getStrrci_dbl().equals("") ? "null": "TO_DATE('" + _atsictbrci.getStrrci_dbl() + "','DD/MM/YYYY HH24:MI:SS')") + ","  +
( _atsictbrci.getStrrci_mba().equals("")?"null" :_atsictbrci.getStrrci_mba())+ "," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_ttel_1()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_nte_1()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_ttl_1()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_obs_tel_1()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_ttel_2()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_nte_2()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_ttl_2()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_obs_tel_2()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_ace()) + "'," + "'" +
 Append_SingleQuote(_atsictbrci.getStrrci_iiec()) + "'" + ")";
    try{
    stmt=connOracle_.createStatement();
	stmt.executeUpdate(queryStr);
    log.debug(getClass().getName()+": Insert ok");
    } catch (SQLException se) {
    	 // The statement text is logged but not added to the DAOExeption message.
    	 log.error(se.getMessage()+" "+queryStr,se);
    	 throw new DAOExeption(se.getMessage(), se.getErrorCode());
	} finally{
   if (stmt!=null)
   {
      try{
	   stmt.close();
      } catch(SQLException sqle){
      	log.error(sqle.getMessage(),sqle);
      }
      stmt=null;
   }
}
}
 public void deletesictbrci (Connection connOracle_,Atsictbrci atsictbrci_) throws DAOExeption { 
 _atsictbrci=atsictbrci_;
    Statement stmt=null;
    // Deletes by the unquoted NIC alone. The affected-row count is ignored, so a missing citizen
    // raises no error.
    String queryStr="DELETE FROM sictbrci WHERE RCI_NIC= "+ _atsictbrci.getStrrci_nic() ;
try{
stmt=connOracle_.createStatement();
stmt.executeUpdate(queryStr);
log.debug(getClass().getName()+": Delete ok");
} catch (SQLException se) {  
   	log.error(se.getMessage(),se);
   	throw new DAOExeption(se.getMessage(), se.getErrorCode());
} finally{
if (stmt!=null)
{
    try{
  	stmt.close();
    } catch(SQLException sqle) {
    	log.error(sqle.getMessage(),sqle);
    }
    stmt=null;
    }
}
}
 public void updatesictbrci (Connection connOracle_,Atsictbrci atsictbrci_) throws DAOExeption { 
    _atsictbrci=atsictbrci_;
    Statement stmt=null;
    // Rewrites every column except RCI_NIC and RCI_UBL. A bean field left empty therefore
    // overwrites the stored value: with '' for text columns and with null for the three dates and
    // RCI_MBA. Callers must load the full row before changing any part of it.
    String queryStr="UPDATE sictbrci SET ";
    queryStr+="RCI_CSIP='"+Append_SingleQuote(_atsictbrci.getStrrci_csip())+"'"+","; 
    queryStr+="RCI_DAL="+ (_atsictbrci.getStrrci_dal().equals("") ? "null": "TO_DATE('" + _atsictbrci.getStrrci_dal() + "','DD/MM/YYYY HH24:MI:SS')")+","; 
    queryStr+="RCI_MALT='"+Append_SingleQuote(_atsictbrci.getStrrci_malt())+"'"+","; 
    queryStr+="RCI_NPE='"+Append_SingleQuote(_atsictbrci.getStrrci_npe())+"'"+","; 
    queryStr+="RCI_PCG='"+Append_SingleQuote(_atsictbrci.getStrrci_pcg())+"'"+","; 
    queryStr+="RCI_SCG='"+Append_SingleQuote(_atsictbrci.getStrrci_scg())+"'"+","; 
    queryStr+="RCI_SEXE='"+Append_SingleQuote(_atsictbrci.getStrrci_sexe())+"'"+","; 
    queryStr+="RCI_DNA="+ (_atsictbrci.getStrrci_dna().equals("") ? "null": "TO_DATE('" + _atsictbrci.getStrrci_dna() + "','DD/MM/YYYY HH24:MI:SS')")+","; 
    queryStr+="RCI_TDI='"+Append_SingleQuote(_atsictbrci.getStrrci_tdi())+"'"+","; 
    queryStr+="RCI_NDID='"+Append_SingleQuote(_atsictbrci.getStrrci_ndid())+"'"+","; 
    queryStr+="RCI_CUP_ADO='"+Append_SingleQuote(_atsictbrci.getStrrci_cup_ado())+"'"+","; 
    queryStr+="RCI_CUP_ASS='"+Append_SingleQuote(_atsictbrci.getStrrci_cup_ass())+"'"+","; 
    queryStr+="RCI_DBL="+ (_atsictbrci.getStrrci_dbl().equals("") ? "null": "TO_DATE('" + _atsictbrci.getStrrci_dbl() + "','DD/MM/YYYY HH24:MI:SS')")+","; 
    queryStr+="RCI_MBA="+(_atsictbrci.getStrrci_mba().equals("")?"null" :_atsictbrci.getStrrci_mba())+","; 
    queryStr+="RCI_TTEL_1='"+Append_SingleQuote(_atsictbrci.getStrrci_ttel_1())+"'"+","; 
    queryStr+="RCI_NTE_1='"+Append_SingleQuote(_atsictbrci.getStrrci_nte_1())+"'"+","; 
    queryStr+="RCI_TTL_1='"+Append_SingleQuote(_atsictbrci.getStrrci_ttl_1())+"'"+","; 
    queryStr+="RCI_OBS_TEL_1='"+Append_SingleQuote(_atsictbrci.getStrrci_obs_tel_1())+"'"+","; 
    queryStr+="RCI_TTEL_2='"+Append_SingleQuote(_atsictbrci.getStrrci_ttel_2())+"'"+","; 
    queryStr+="RCI_NTE_2='"+Append_SingleQuote(_atsictbrci.getStrrci_nte_2())+"'"+","; 
    queryStr+="RCI_TTL_2='"+Append_SingleQuote(_atsictbrci.getStrrci_ttl_2())+"'"+","; 
    queryStr+="RCI_OBS_TEL_2='"+Append_SingleQuote(_atsictbrci.getStrrci_obs_tel_2())+"'"+","; 
    queryStr+="RCI_ACE='"+Append_SingleQuote(_atsictbrci.getStrrci_ace())+"'"+","; 
    queryStr+="RCI_IIEC='"+Append_SingleQuote(_atsictbrci.getStrrci_iiec())+"'"; 
    queryStr+=" WHERE "; 
    // The key is unquoted, as in select and delete. A NIC that matches no row updates nothing and
    // raises no error.
    queryStr+="RCI_NIC= "+_atsictbrci.getStrrci_nic()+"";
    try{
	stmt=connOracle_.createStatement();
	stmt.executeUpdate(queryStr);
	log.debug(getClass().getName()+": Update ok");
	} catch (SQLException se) {  
   	log.error(se.getMessage(),se);
   	throw new DAOExeption(se.getMessage(), se.getErrorCode());
	} finally{
		if (stmt!=null)
		{
			try{
				stmt.close();
			} catch(SQLException sqle) {
     			log.error(sqle.getMessage(),sqle);
			}
			stmt=null;
		}
	}
}

 /** Tipus del document d'identitat (RCI_TDI) del ciutada amb aquest numero de document; null si no n'hi ha. */
 public String getTipusDocument(Connection connOracle_, String numDocument) throws DAOExeption {
    java.sql.PreparedStatement stmt = null;
    try {
      // ORDER BY RCI_NIC decides which citizen wins when several share a document number: with
      // NICs 7 and 3, the type stored on NIC 3 is returned.
      stmt = connOracle_.prepareStatement("SELECT RCI_TDI FROM sictbrci WHERE RCI_NDID = ? ORDER BY RCI_NIC");
      stmt.setString(1, numDocument);
      ResultSet result = stmt.executeQuery();
      // Returns null both when no row matches and when the matching row's RCI_TDI is NULL, and
      // callers cannot tell these cases apart. The result set is closed when stmt is closed in
      // finally.
      return result.next() ? result.getString(1) : null;
    } catch (SQLException se) {
      log.error(se.getMessage(), se);
      throw new DAOExeption(se.getMessage(), se.getErrorCode());
    } finally {
      // stmt is still null here if prepareStatement itself failed, so the guard avoids a
      // NullPointerException that would hide the DAOExeption.
      try { if (stmt != null) stmt.close(); } catch (SQLException sqle) { log.error(sqle.getMessage(), sqle); }
    }
 }
}
