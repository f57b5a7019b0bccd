/*
 * Looks up a centre's code and name through the Centre search helper and returns them as a
 * CentreVo. The lookup starts either directly from a centre code or by first mapping a CUP_CUP
 * value to its CEN_CCE in STRTBCUP. Both methods take the thread's connection from
 * ConnectionDispenserThread and log the stack trace of any exception before reporting it as an
 * IcamModelException.
 */
package sic.str.modelo;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import sic.Utils;
import sic.str.Centre;
import sic.str.at.Atsictbcen;
import sic.str.comuns.vo.CentreVo;

public class CentreModelo {

   public Connection conn;
   public final IcamLogger icamLog = IcamLogger.getInstance(CentreModelo.class);
   
   public CentreModelo() throws IcamModelException {}

   
   public CentreVo validatCentre(String codi) throws IcamModelException{
      CentreVo result = new CentreVo();
      try{
         Connection conn = ConnectionDispenserThread.getConnection();
         Atsictbcen atObject = new Atsictbcen();
         atObject.setStrcen_cce(codi);
         Centre object = new Centre(conn,atObject);
         object.cercar();
         atObject = object.getAt();
         result.setCodi(atObject.getStrcen_cce());
         result.setNom(atObject.getStrcen_nce());
      }catch(Exception e){
          icamLog.error("[CentreModelo.validatCentre] " + Utils.getStackTrace(e));
          // An IcamModelException is rethrown unchanged; any other exception is wrapped with its
          // toString text as the message.
          throw (e instanceof IcamModelException) ? (IcamModelException) e : new IcamModelException(e.toString());
      }

      return result;   

   }

   
public CentreVo getCentreUP(String codiUP) throws IcamModelException{

      CentreVo result = new CentreVo();
      try{
         Connection conn = ConnectionDispenserThread.getConnection();

	 // Single quotes are doubled so the value stays inside the SQL literal: A'B is sent as 'A''B'.
	 // A null code becomes the text null.
	 String strSql = "SELECT CEN_CCE FROM STRTBCUP WHERE CUP_CUP='" + String.valueOf(codiUP).replace("'", "''") + "'";

         List resultatQuery = IcamDbHelper.executarQuery(strSql,conn);
         if (resultatQuery != null && !resultatQuery.isEmpty()) {

	    Iterator iterator = resultatQuery.iterator();
	    // Only the first row is used; further matches for the same code are ignored.
	    HashMap hashMap = (HashMap) iterator.next();

	    Atsictbcen atObject = new Atsictbcen();

	    atObject.setStrcen_cce(Util.Nvl((String)hashMap.get("CEN_CCE")));
            Centre object = new Centre(conn,atObject);
            object.cercar();
            atObject = object.getAt();
            result.setCodi(atObject.getStrcen_cce());
            result.setNom(atObject.getStrcen_nce());

         }else{
	     // Thrown inside the try, so it reaches the catch and is logged, then leaves unchanged
	     // because it is already an IcamModelException.
	     throw new IcamModelException("noregs");
	 }

      }catch(Exception e){
          icamLog.error("[CentreModelo.getCentreUP] " + Utils.getStackTrace(e));
          throw (e instanceof IcamModelException) ? (IcamModelException) e : new IcamModelException(e.toString());
      }

      return result;   

   }


}
