/*
 * Wraps one Atsictbmut record and runs search, insert, update, delete and validation on it through
 * the inherited Daosictbmut methods, each on the connection ConnectionDispenserThread returns.
 * cercar keeps the row only when exactly one matches and otherwise sets the record to null, which
 * validar then reports as false. codigoentero is a separate static check that a code string parses
 * as an int.
 */
package iit.str;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sic.garteria.at.Atsictbmut;
import sic.garteria.dao.Daosictbmut;

public class Mutua  extends Daosictbmut
{
   /**
    * Null until the Atsictbmut constructor or a successful cercar sets it, and the DAO calls get
    * it as is.
    */
   private Atsictbmut mut=null;
   
   public Mutua()
   {
       mut=null;
   }
   
   public Mutua(Atsictbmut _mut)
   {
       mut=_mut;
   }
   
   public void cercar () throws Exception
     {
      try
      {
        log.debug("[Mutua.cercar] inici");
        
        
        Vector vecTmp=new Vector();
        Connection con=ConnectionDispenserThread.getConnection();
        vecTmp=super.selectsictbmut(con, mut);
        
        // Zero or several matches both clear mut, with no log line to tell the two cases apart.
        if (vecTmp.size()==1) 
        {
          mut=(Atsictbmut)vecTmp.elementAt(0);
          // Logs the whole result vector at debug level.
          log.debug("estamos en cercar cuando si recupera una fila"+vecTmp);
        }        
        else mut=null;
      }
      catch(SQLException se)
        {
         log.error("[Mutua.cercar] Error SQLException "+se.getMessage(),se);
         // Only the log entry keeps the SQL message; the rethrown exception has fixed text and no
         // cause. The same holds for the other methods of this class.
         throw new Exception ("no es pot executar la comanda");
        }

      log.debug("[Mutua.cercar] fi");
     }

     public void inserir () throws Exception
   {
        try
	{
         log.debug("[Mutua.inserir] inici");
        
	 Connection con=ConnectionDispenserThread.getConnection();
	 // The dispensed connection is not closed in this method.
	 super.insertsictbmut(con, mut);
         
         log.debug("[Mutua.inserir] fi");
        }
        catch(SQLException se)
	{
         log.error("[Mutua.inserir] Error SQLException "+se.getMessage(),se);
	 throw new Exception ("no es pot executar la comanda");
	}
   }

     public void actualitzar () throws Exception
     {
      try
      {
        log.debug("[Mutua.actualitzar] inici");
        
         Connection con=ConnectionDispenserThread.getConnection();
         super.updatesictbmut(con, mut);

         log.debug("[Mutua.actualitzar] fi");
      }
      catch(SQLException se)
        {
         log.error("[Mutua.actualitzar] Error SQLException "+se.getMessage(),se);
         throw new Exception ("no es pot executar la comanda");
        }
     }

     public void esborrar () throws Exception
     {
      try
      {
        log.debug("[Mutua.esborrar] inici");
        
         Connection con=ConnectionDispenserThread.getConnection();
         super.deletesictbmut(con, mut);
         
         log.debug("[Mutua.esborrar] fi");
      }
      catch(SQLException se)
        {
         log.error("[Mutua.esborrar] Error SQLException "+se.getMessage(),se);
         throw new Exception ("no es pot executar la comanda");
        }
     }

     /**
      * Returns true only for a single match. As a side effect, mut is replaced by the found row or
      * by null.
      */
     public boolean validar () throws Exception
     {
      try
      {
        log.debug("[Mutua.validar] inici");
        
        cercar ();
        
        log.debug("[Mutua.validar] fi");
        
        if (mut!=null) return true;
        else return false;
      }
      catch(SQLException se)
        {
         log.error("[Mutua.validar] Error SQLException "+se.getMessage(),se);
         throw new Exception ("no es pot executar la comanda");
        }
     }

     public Atsictbmut getAt ()
     {
      return mut;
     }
     
     /**
      * Parses with new Integer, so "42" and "-7" give true, while "4.2", "", " 42" and
      * "2147483648" (past the int range) give false. null also gives false, because the
      * NumberFormatException it raises is caught.
      */
     public static boolean codigoentero ( String codi_mutua )
     {
      try
      {
	new Integer(codi_mutua);
	return true;
      }
	  catch(Exception e){return false;} 
     } 
}
