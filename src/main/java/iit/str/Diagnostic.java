/*
 * Wraps one diagnosis record (Atsictbdgn) and runs search, insert, update, delete and validation
 * on it through the inherited Daosictbdgn methods, on dispenser connections. The no-argument
 * constructor leaves the record null, so the CRUD methods get null unless the Atsictbdgn
 * constructor or a successful cercar has set it. cercar keeps a row only when exactly one matches.
 * Two further methods check whether a code is valid today, in SICTBDGN and SICTBCIM. Each builds
 * the SQL text with the quotes in the code escaped, runs it through CridaSelect and copies a
 * single result row into a new attribute object. log is inherited from Daosictbdgn.
 */
package iit.str;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcim;
import sic.garteria.at.Atsictbdgn;
import sic.garteria.dao.Daosictbdgn;

public class Diagnostic   extends Daosictbdgn
{
   /**
    * Acts as both the criteria and the result; getAt returns it as is, including null.
    */
   private Atsictbdgn dgn=null;
   
   public Diagnostic ()
   {
       dgn=null;
   }
   
   public Diagnostic (Atsictbdgn _dgn)
   {
       dgn=_dgn;
   }
   
   /**
    * Zero matches and several matches both set dgn to null, and unlike Colegiat the several-match
    * case gets no separate log line.
    */
   public void cercar () throws Exception
     {
         try
         {
           log.debug("[Diagnostic.cercar] inici");

           Vector vecTmp=new Vector();
           Connection con=ConnectionDispenserThread.getConnection();
           vecTmp=super.selectsictbdgn(con, dgn);
           
           if (vecTmp.size()==1) dgn=(Atsictbdgn)vecTmp.elementAt(0);
           else dgn=null;

           log.debug("[Diagnostic.cercar] fi");
         }
         catch(SQLException se)
       {
         log.error("[Diagnostic.cercar] Error SQLException Recuperando el diagnostico "+se.getMessage(),se);
         // The SQL message is appended to the new exception's text, but the SQLException itself is
         // not chained as the cause.
         throw new Exception ("no es pot executar la comanda "+se.getMessage());
       }
     }

     public void inserir () throws Exception
   {
        try
	{
          log.debug("[Diagnostic.inserir] inici");

          Connection con=ConnectionDispenserThread.getConnection();
          // The connection is taken from the dispenser and is not closed in this method; the same
          // holds for actualitzar and esborrar.
          super.insertsictbdgn(con, dgn);
	
          log.debug("[Diagnostic.inserir] fi");
	}
        catch(SQLException se)
	{
          log.error("[Diagnostic.inserir] Error SQLException "+se.getMessage(),se);
	  throw new Exception ("no es pot executar la comanda"+se.getMessage());
	}
   }

     public void actualitzar () throws Exception
     {
       try
       {
         log.debug("[Diagnostic.actualitzar] inici");

         Connection con=ConnectionDispenserThread.getConnection();
         super.updatesictbdgn(con, dgn);
      
         log.debug("[Diagnostic.actualitzar] fi");
       }
       catch(SQLException se)
        {
          log.error("[Diagnostic.actualitzar] Error SQLException "+se.getMessage(),se);
          throw new Exception ("no es pot executar la comanda " + se.getMessage());
        }
     }

     public void esborrar () throws Exception
     {
      try
      {
        log.debug("[Diagnostic.esborrar] inici");

        Connection con=ConnectionDispenserThread.getConnection();
        super.deletesictbdgn(con, dgn);
      
        log.debug("[Diagnostic.esborrar] fi");
      }
      catch(SQLException se)
       {
         log.error("[Diagnostic.esborrar] Error SQLException "+se.getMessage(),se);
         throw new Exception ("no es pot executar la comanda" + se.getMessage());
       }
     }

     /**
      * Returns true only when cercar found exactly one row. On false, this object's record has
      * been replaced by null.
      */
     public boolean validar () throws Exception
     {
       try
       {
         log.debug("[Diagnostic.validar] inici");
    
         cercar ();
     
         log.debug("[Diagnostic.validar] fi");
     
         if (dgn!=null) return true;
         else return false;
       }
       catch(SQLException se)
       {
         log.error("[Diagnostic.validar] Error SQLException "+se.getMessage(),se);
         throw new SQLException ("no es pot executar la comanda" + se.getMessage());
       }
     }

     public Atsictbdgn getAt ()
     {
      return dgn;
     }

     // Duplica les cometes simples per usar el valor dins d'un literal SQL
     private static String escapeSql(String value)
     {
         // For example, O'Neil becomes O''Neil. A null code stays null and is joined into the
         // query as the text null inside the quotes.
         return value == null ? null : value.replace("'", "''");
     }
     
     /**
      * Recupera el diagnostico pasado por parametro si es vigente hoy. Si no lo es, el Atsictbdgn retornado queda con los campos vacios.
      */
     public Atsictbdgn diagVigentAvui(String codiDiag)throws DAOExeption
     {
         log.debug("[Diagnostic.diagVigentAvui] inici");
         Atsictbdgn atDgn = new Atsictbdgn();
         String sqlStr = "";
         Vector vec = new Vector();
         // A row is valid when DIV is at or before SYSDATE and DFV is either null or strictly
         // after SYSDATE, so a row ending exactly now is excluded. Both dates come back as
         // DD/MM/YYYY text.
         sqlStr =   "SELECT "
                         + "NVL(DGN_CDI,'') DGN_CDI,"
                         +"NVL (TO_CHAR(DGN_DIV,'DD/MM/YYYY'), '') DGN_DIV,"
                         +"NVL(DGN_DAD,'') DGN_DAD,"
                         +"NVL(DGN_DLD,'') DGN_DLD,"
                         +"NVL(DGN_DSAD,'') DGN_DSAD,"
                         +"NVL(DGN_NDE,'') DGN_NDE,"
                         +"NVL (TO_CHAR(DGN_DFV,'DD/MM/YYYY'), '') DGN_DFV,"
                         +"NVL(DGN_CUS_A,'') DGN_CUS_A,"
                         +"NVL(DGN_CUS_M,'') DGN_CUS_M  " +
                         "FROM SICTBDGN " +
                         "WHERE " +
                               "DGN_DIV<= SYSDATE AND (DGN_DFV IS NULL OR DGN_DFV> SYSDATE) " +
                               "AND DGN_CDI='"+escapeSql(codiDiag)+"'";
         // The dispensed connection is not closed here.
         try {
            Connection con = ConnectionDispenserThread.getConnection();
            vec = CridaSelect.executar(con,sqlStr);
            // Only an exact single match is copied. With zero or several rows, the method returns
            // the new, unfilled Atsictbdgn that its Javadoc describes.
            if(vec.size()==1){
                Hashtable ht = (Hashtable) vec.get(0);
                atDgn.setStrdgn_cdi((String)ht.get("DGN_CDI"));
                atDgn.setStrdgn_div((String)ht.get("DGN_DIV"));
                atDgn.setStrdgn_dad((String)ht.get("DGN_DAD"));
                atDgn.setStrdgn_dld((String)ht.get("DGN_DLD"));
                atDgn.setStrdgn_dsad((String)ht.get("DGN_DSAD"));
                atDgn.setStrdgn_nde((String)ht.get("DGN_NDE"));
                atDgn.setStrdgn_dfv((String)ht.get("DGN_DFV"));
                atDgn.setStrdgn_cus_a((String)ht.get("DGN_CUS_A"));
                atDgn.setStrdgn_cus_m((String)ht.get("DGN_CUS_M"));
            }
            log.debug("[Diagnostic.diagVigentAvui] fi");
            return atDgn;
            
        } catch (SQLException e) {
            log.error("[Diagnostic.diagVigentAvui] Error SQLException "+e.getMessage(),e);
            // The SQL text is appended to the message and the database error code is kept, so the
            // failing statement shows up in the DAOExeption.
            throw new DAOExeption(e.getMessage()+sqlStr,e.getErrorCode());
        }
     }
     /**
      * Recupera el diagnostico ICD9 pasado por parametro si es vigente hoy. Si no lo es, el Atsictbcim retornado queda con los campos vacios.
      */
     public Atsictbcim diagICD9VigentAvui(String codiDiag)throws DAOExeption
     {
         log.debug("[Diagnostic.diagICD9VigentAvui] inici");
         Atsictbcim atCim = new Atsictbcim();
         String sqlStr = "";
         Vector vec = new Vector();
         sqlStr =   "SELECT "
                         + "NVL(CIM_CDI,'') CIM_CDI,"
                         +"NVL (TO_CHAR(CIM_DIV,'DD/MM/YYYY'), '') CIM_DIV,"
                         +"NVL(CIM_DAD,'') CIM_DAD," 
                         +"NVL(CIM_DLD,'') CIM_DLD," 
                         +"NVL(CIM_DSAD,'') CIM_DSAD," 
                         +"NVL(CIM_NDE,'') CIM_NDE," 
                         +"NVL (TO_CHAR(CIM_DFV,'DD/MM/YYYY'), '') CIM_DFV," 
                         +"NVL(CIM_CUS_A,'') CIM_CUS_A," 
                         +"NVL(CIM_CUS_M,'') CIM_CUS_M  " +
                         "FROM SICTBCIM " +
                         "WHERE " +
                               "CIM_DIV<= SYSDATE AND (CIM_DFV IS NULL OR CIM_DFV> SYSDATE) " +
                               "AND CIM_CDI='"+escapeSql(codiDiag)+"'";
         try {
            Connection con = ConnectionDispenserThread.getConnection();
            vec = CridaSelect.executar(con,sqlStr);
            // As above, only a single row is copied; otherwise the empty Atsictbcim is returned.
            if(vec.size()==1){
                Hashtable ht = (Hashtable) vec.get(0);
                atCim.setStrcim_cdi((String)ht.get("CIM_CDI"));
                atCim.setStrcim_div((String)ht.get("CIM_DIV"));
                atCim.setStrcim_dad((String)ht.get("CIM_DAD"));
                atCim.setStrcim_dld((String)ht.get("CIM_DLD"));
                atCim.setStrcim_dsad((String)ht.get("CIM_DSAD"));
                atCim.setStrcim_nde((String)ht.get("CIM_NDE"));
                atCim.setStrcim_dfv((String)ht.get("CIM_DFV"));
                atCim.setStrcim_cus_a((String)ht.get("CIM_CUS_A"));
                atCim.setStrcim_cus_m((String)ht.get("CIM_CUS_M"));
            }
            log.debug("[Diagnostic.diagICD9VigentAvui] fi");
            return atCim;
            
        } catch (SQLException e) {
            log.error("[Diagnostic.diagICD9VigentAvui] Error SQLException "+e.getMessage(),e);
            // The failing SQL is appended to the message, as in diagVigentAvui.
            throw new DAOExeption(e.getMessage()+sqlStr,e.getErrorCode());
        }
     }
}
