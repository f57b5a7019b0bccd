/*
 * Builds centre operations on the table access inherited from Daosictbcen, using one connection
 * and one Atsictbcen record held in fields. cercar replaces the held record with the single
 * matching row or with null, and validar and getAt read that outcome. inserir, actualitzar and
 * esborrar hand the held record to the inherited insert, update and delete. cercarCentres uses the
 * record's code and name as optional filters for a joined listing, and two methods fetch MAG_NMA
 * and PMA_NPRE descriptions by key. SQL failures mostly surface as a plain Exception with a fixed
 * message.
 */
package str;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.modelo.IcamDbHelper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sic.excepciones.DAOExeption;

import sic.str.at.Atsictbcen;
import str.sic.garteria.dao.Daosictbcen;

/**
 * Classe que conté els mètodes per treballar amb centres
 *
 */
public class Centre extends Daosictbcen {

/**
 * objecte de la capa de model necessari per fer la select...
 */
   private Atsictbcen centre;

/**
 * Connexió 
 */
   private Connection conn;

   /**
    * Leaves no record, so of the methods here only the two description lookups, which use just the
    * connection, do not depend on one being set.
    */
   public Centre(Connection _con) {
      super();
      conn = _con;
      centre = null;
   }

   public Centre(Connection _con,Atsictbcen _centre) {
      super();
      conn = _con;
      centre = _centre;

   }

    public void cercar() throws Exception {
         try {
             Vector vecTmp = new Vector();
             vecTmp = super.selectsictbcen(conn,centre);
             // Exactly one row replaces the held record. Zero rows, or two or more, set it to
             // null, so the key values the caller put in are lost in both cases.
             if (vecTmp.size() == 1) {
                centre = (Atsictbcen) vecTmp.elementAt(0);
                log.debug("Centre.cercar() recupera una fila: " + vecTmp);
             }else
                 centre = null;
         } catch (SQLException se) {
            // The SQLException is replaced by a generic Exception with a fixed message and no
            // cause. Other exception types propagate unchanged.
            throw new Exception("no es pot executar la comanda");}
        
    }

    public void inserir() throws Exception {
         try {
             super.insertsictbcen(conn,centre);
         } catch (SQLException se) {
                 // Only inserir prints the stack trace before rethrowing.
                 se.printStackTrace();
                 throw new Exception("no es pot executar la comanda");
         }
    }

    public void actualitzar() throws Exception {
         try {
             super.updatesictbcen(conn,centre);
         } catch (SQLException se) {
                 throw new Exception("no es pot executar la comanda");
         }
    }

    public void esborrar() throws Exception {
         try {
             super.deletesictbcen(conn,centre);
         } catch (SQLException se) {
                 throw new Exception("no es pot executar la comanda");
         }
    }

    /**
     * Returns true only when cercar found exactly one row. As a side effect the held record is
     * replaced by that row or by null. Any exception from the search becomes DAOExeption("Centre",
     * 1043).
     */
    public boolean validar() throws DAOExeption {
            try {
            log.debug("estamos en validar");
            this.cercar();
                if(centre == null){
                log.debug("estamos if de validar");
                    return false;
                }else{
                log.debug("estamos else de validar");
                    return true;
                }
            
            } catch (Exception se) {
                throw new DAOExeption("Centre", 1043);
            }

        }
/**
 * Recupera l'objecte que hem guardat anteriorment.
 * 
 * @return el centre que hem recuperat
 */
          public Atsictbcen getAt() {
                // Null after a search that did not match exactly one row, or after the
                // one-argument constructor.
                return centre;
    }

  public Vector cercarCentres() throws Exception {

           Vector vect = new Vector();
           try {

             // Joins each centre to its SICTBVTM entry of master SCEN, so CEN_CSC carries the
             // VTM_CON text rather than the raw code. CEN_DCSC arrives as DD/MM/YYYY text.
             String strQuery =  "SELECT b.CEN_CCE, b.CEN_NCE, b.CEN_TVI, b.CEN_NVI, b.CEN_CPIS, "+
                               "\t\tb.CEN_CPOR, b.CEN_CLO, b.CEN_CPR, b.CEN_CDP, b.CEN_CPO, "+
                               "\t\tb.CEN_NQU, b.CEN_NAW, b.CEN_ACE, b.CEN_CBL, b.CEN_CES, "+
                               "\t\tb.CEN_NPE, b.CEN_PCG, b.CEN_SCG, b.CEN_NTE, b.CEN_NTI, "+
                               "\t\tb.CEN_NFA, TO_CHAR (b.CEN_DCSC, 'DD/MM/YYYY') CEN_DCSC, "+
                               "\t\tc.VTM_CON AS CEN_CSC, b.CEN_NINI_NU, b.CEN_NFIT_NU, "+
                               "\t\tb.CEN_IBIS_IND FROM SICTBCEN b,SICTBVTM c WHERE c.MTT_CMTT = 'SCEN' AND c.VTM_CVT = b.CEN_CSC";

             String codi = centre.getStrcen_cce();
             String desc = centre.getStrcen_nce();

             // An empty string means no filter. A null code is not treated as empty:
             // String.valueOf turns it into the text null, giving CEN_CCE = 'null'.
             if (!"".equals(codi)) {
                 strQuery= strQuery+" AND CEN_CCE = '" + String.valueOf(codi).replace("'", "''") + "'";
             }
             //la descripció del centre és per prefix.
             if (!"".equals(desc)) {
                 // The name filter is a case-insensitive prefix match. ORDER BY CEN_CCE is
                 // appended only here, so without a name the query leaves row order unspecified.
                 strQuery= strQuery+" AND UPPER(CEN_NCE) LIKE '" + Append_SingleQuote(desc.toUpperCase()) + "%'" + " ORDER BY CEN_CCE";
             }
       
             List resultatQuery = IcamDbHelper.executarQuery(strQuery,conn);

             // A null result list yields an empty Vector.
             if (resultatQuery != null) {
                 Iterator iterator = resultatQuery.iterator();
                 while (iterator.hasNext()) {
                     HashMap hashMap = (HashMap) iterator.next();

                     // Each row is copied into a Hashtable keyed by the query's column aliases,
                     // with CEN_CSC holding the joined text.
                     Hashtable ht = new Hashtable();
                     ht.put("CEN_CCE", Util.Nvl((String) hashMap.get("CEN_CCE")));
                     ht.put("CEN_NCE", Util.Nvl((String) hashMap.get("CEN_NCE")));
                     ht.put("CEN_CSC", Util.Nvl((String) hashMap.get("CEN_CSC")));
                     ht.put("CEN_TVI", Util.Nvl((String) hashMap.get("CEN_TVI")));
                     ht.put("CEN_NVI", Util.Nvl((String) hashMap.get("CEN_NVI")));
                     ht.put("CEN_CPIS", Util.Nvl((String) hashMap.get("CEN_CPIS")));
                     ht.put("CEN_CPOR", Util.Nvl((String) hashMap.get("CEN_CPOR")));
                     ht.put("CEN_CLO", Util.Nvl((String) hashMap.get("CEN_CLO")));
                     ht.put("CEN_CPR", Util.Nvl((String) hashMap.get("CEN_CPR")));
                     ht.put("CEN_CDP", Util.Nvl((String) hashMap.get("CEN_CDP")));
                     ht.put("CEN_CPO", Util.Nvl((String) hashMap.get("CEN_CPO")));
                     ht.put("CEN_NQU", Util.Nvl((String) hashMap.get("CEN_NQU")));
                     ht.put("CEN_NAW", Util.Nvl((String) hashMap.get("CEN_NAW")));
                     ht.put("CEN_ACE", Util.Nvl((String) hashMap.get("CEN_ACE")));
                     ht.put("CEN_CBL", Util.Nvl((String) hashMap.get("CEN_CBL")));
                     ht.put("CEN_CES", Util.Nvl((String) hashMap.get("CEN_CES")));
                     ht.put("CEN_NPE", Util.Nvl((String) hashMap.get("CEN_NPE")));
                     ht.put("CEN_PCG", Util.Nvl((String) hashMap.get("CEN_PCG")));
                     ht.put("CEN_SCG", Util.Nvl((String) hashMap.get("CEN_SCG")));
                     ht.put("CEN_NTE", Util.Nvl((String) hashMap.get("CEN_NTE")));
                     ht.put("CEN_NTI", Util.Nvl((String) hashMap.get("CEN_NTI")));
                     ht.put("CEN_NFA", Util.Nvl((String) hashMap.get("CEN_NFA")));
                     ht.put("CEN_DCSC", Util.Nvl((String) hashMap.get("CEN_DCSC")));
                     ht.put("CEN_NINI_NU", Util.Nvl((String) hashMap.get("CEN_NINI_NU")));
                     ht.put("CEN_NFIT_NU", Util.Nvl((String) hashMap.get("CEN_NFIT_NU")));
                     ht.put("CEN_IBIS_IND", Util.Nvl((String) hashMap.get("CEN_IBIS_IND")));
                     vect.add(ht);
                 }
             }

         } catch (SQLException ex) {
             // The driver message is appended directly after the fixed text, with no separator.
             throw new Exception("no es pot executar la comanda" + ex.getMessage());
         }
         
         return vect;
        
    }

/* recupera la descripció del magatzem */
    public String recuperarDescripcioMagatzem(String codiCentre, String codiMagatzem) throws Exception {
        // If several rows match, the last one wins. Any exception, SQL or not, yields an empty
        // string, so callers cannot tell a missing store from a failed query.
        String retorn = "";
        try {
            String strQuery = null;
            strQuery = "SELECT MAG_NMA FROM GEATBMAG WHERE CEN_CCE='" + String.valueOf(codiCentre).replace("'", "''") + "' AND MAG_CMA='" + String.valueOf(codiMagatzem).replace("'", "''") + "'";

            List resultatQuery = IcamDbHelper.executarQuery(strQuery, conn);
            if (resultatQuery != null) {
                Iterator iterator = resultatQuery.iterator();
                while (iterator.hasNext()) {
                    HashMap hashMap = (HashMap) iterator.next();
                    retorn = Util.Nvl((String) hashMap.get("MAG_NMA"));
                }
            }
        } catch (Exception ex) {
            retorn = "";
        }
        return retorn;
    }

/* recupera la descripció de la prestatgeria */
    public String recuperarDescripcioPrestatgeria(String codiCentre, String codiMagatzem, String codiPrestatgeria) throws Exception {
        // Catches only SQLException, unlike the store lookup, so other exceptions propagate. With
        // several matches the last row wins.
        String retorn = "";
        try {
            String strQuery = null;

            strQuery = "SELECT PMA_NPRE FROM GEATBPMA "+
                       "WHERE CEN_CCE='"+String.valueOf(codiCentre).replace("'", "''")+"' AND "+
                       "MAG_CMA='"+String.valueOf(codiMagatzem).replace("'", "''")+"' AND "+
                       "PMA_CPRE='"+String.valueOf(codiPrestatgeria).replace("'", "''")+"'";

            List resultatQuery = IcamDbHelper.executarQuery(strQuery,conn);
            if (resultatQuery != null) {
                Iterator iterator = resultatQuery.iterator();
                while (iterator.hasNext()) {
                    HashMap hashMap = (HashMap) iterator.next();
                    retorn = Util.Nvl((String) hashMap.get("PMA_NPRE"));
                }
            }
        } catch (SQLException ex) {
            retorn = "";
        }
        return retorn;
    }
}
