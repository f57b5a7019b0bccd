/*
 * Reads and writes rows of the sictbadc table through JDBC, moving data in and out of Atsictbadc
 * beans. One row can be fetched, inserted, updated or deleted by ADC_NSRE. Rows can also be looked
 * up by RCI_NIC: the first row with ADC_IAP='S', a mass reset of that flag to 'N', and two
 * existence checks. Each method prepares a statement, binds its values, turns any SQLException
 * into a DAOExeption carrying the SQL error code, and closes what it opened in a finally block.
 * None of the methods commits or rolls back, so transaction control stays with whoever owns the
 * connection.
 */
package sic.garteria.dao;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbadc;

/**
 * Append_SingleQuote, which every text value written by the insert and update passes through
 * before being wrapped in quotes, is inherited from DaoTabla.
 */
public class Daosictbadc  extends DaoTabla{


  private static final Logger icamLog = Logger.getLogger(Daosictbadc.class);
  /**
   * Holds the bean handed to the latest call of the select, insert, delete, update, getADCbyNIC
   * and canviaAdresaPrincipal methods, which read their values from it; because it is instance
   * state, calls sharing one instance overwrite each other's bean.
   */
  private Atsictbadc atsictbadc= null;
  /**
  *Constructor per defecte
  **/
  public Daosictbadc(){

  }

  /**
  *Metode per seleccionar un registre de sictbadc en funció de l'ADC_NSRE
  *@param connOracle_
  *@param atsictbadc_ <code>atsictbadc_</code>
  **/
 public Vector selectsictbadc(Connection connOracle_, Atsictbadc atsictbadc_)throws DAOExeption{
    // Returns a Vector that is empty when no row has the given ADC_NSRE and otherwise holds one
    // freshly built Atsictbadc; the bean passed in is only used for its ADC_NSRE.
    Vector vecResult = new Vector();
    Atsictbadc resultado = null;
    atsictbadc = atsictbadc_;
    PreparedStatement stmt = null;
    ResultSet result = null;
    // Every column gets an alias so the getString calls below can read it by name; ADC_DBL is
    // turned into text with the same DD/MM/YYYY HH24:MI:SS mask that insert and update hand to
    // TO_DATE, so a value read here can be written back as is.
    String queryStr= " SELECT NVL(ADC_NSRE,'') ADC_NSRE," +
      "NVL(ADC_TVI,'') ADC_TVI," +
      "NVL(ADC_NVI,'') ADC_NVI," +
      "NVL(ADC_CLO,'') ADC_CLO," +
      "NVL(ADC_CPR,'') ADC_CPR," +
      "NVL(ADC_CDP,'') ADC_CDP," +
      "NVL(ADC_IAP,'')  ADC_IAP," +
      "NVL(ADC_TADR,'') ADC_TADR," +
      "NVL(ADC_NVIA_I,'') ADC_NVIA_I," +
      "NVL(ADC_NVIA_F,'') ADC_NVIA_F," +
      "NVL(ADC_IBIS,'') ADC_IBIS," +
      "NVL(ADC_NQU,'') ADC_NQU," +
      "NVL(ADC_CBL,'')  ADC_CBL," +
      "NVL(ADC_CPOR,'') ADC_CPOR," +
      "NVL(ADC_CES,'') ADC_CES," +
      "NVL(ADC_CPIS,'') ADC_CPIS," +
      "NVL(ADC_CPO,'') ADC_CPO," +
      "NVL(ADC_DEST,'')  ADC_DEST," +
      "NVL (TO_CHAR(ADC_DBL,'DD/MM/YYYY HH24:MI:SS'), '') ADC_DBL," +
      "NVL(ADC_CUS_A,'') ADC_CUS_A," +
      "NVL(ADC_CUS_M,'') ADC_CUS_M," +
      "NVL(RCI_NIC,'') RCI_NIC," +
      "NVL(ADC_MPI,'') ADC_MPI" +
      " FROM sictbadc" +
      " WHERE " +
      " ADC_NSRE= ?";

    try{
      stmt = connOracle_.prepareStatement(queryStr);
      stmt.setString(1, atsictbadc.getStradc_nsre());
      result = stmt.executeQuery();
      // Only the first row is read, so the Vector never has more than one element even if several
      // rows shared the key.
      if (result.next()){
        resultado = new Atsictbadc();
        resultado.setStradc_nsre(result.getString("ADC_NSRE"));
        resultado.setStradc_tvi(result.getString("ADC_TVI"));
        resultado.setStradc_nvi(result.getString("ADC_NVI"));
        resultado.setStradc_clo(result.getString("ADC_CLO"));
        resultado.setStradc_cpr(result.getString("ADC_CPR"));
        resultado.setStradc_cdp(result.getString("ADC_CDP"));
        resultado.setStradc_iap(result.getString("ADC_IAP"));
        resultado.setStradc_tadr(result.getString("ADC_TADR"));
        resultado.setStradc_nvia_i(result.getString("ADC_NVIA_I"));
        resultado.setStradc_nvia_f(result.getString("ADC_NVIA_F"));
        resultado.setStradc_ibis(result.getString("ADC_IBIS"));
        resultado.setStradc_nqu(result.getString("ADC_NQU"));
        resultado.setStradc_cbl(result.getString("ADC_CBL"));
        resultado.setStradc_cpor(result.getString("ADC_CPOR"));
        resultado.setStradc_ces(result.getString("ADC_CES"));
        resultado.setStradc_cpis(result.getString("ADC_CPIS"));
        resultado.setStradc_cpo(result.getString("ADC_CPO"));
        resultado.setStradc_dest(result.getString("ADC_DEST"));
        resultado.setStradc_dbl(result.getString("ADC_DBL"));
        resultado.setStradc_cus_a(result.getString("ADC_CUS_A"));
        resultado.setStradc_cus_m(result.getString("ADC_CUS_M"));
        resultado.setStrrci_nic(result.getString("RCI_NIC"));
        resultado.setStradc_mpi(result.getString("ADC_MPI"));
        vecResult.addElement(resultado);
      }
      icamLog.debug(getClass().getName() + ": Select ok");
      return vecResult;
    }
    catch (SQLException se) {
      icamLog.error(se.getMessage(), se);
      // The query text is appended to the SQL message so the failing statement shows up wherever
      // the DAOExeption is reported.
      throw new DAOExeption(se.getMessage() + queryStr, se.getErrorCode());
    }
    finally{
      // The result set is closed before its statement; close failures are only logged, so they
      // never replace the value being returned or the DAOExeption already thrown.
      if (result != null){
        try{
          result.close();
        }
        catch (SQLException e){
          icamLog.error("Error tancant result set " + e.getMessage(), e);
        }
        result = null;
      }
      // Es tanca el statement.
      if (stmt != null){
        try{
          stmt.close();
        }
        catch (SQLException e){
          icamLog.error(" Error tancant statement" + e.getMessage(), e);
        }
        stmt = null;
      }
    }
  }

  /**
   * Builds the INSERT text by hand, with bound parameters only for ADC_NSRE, ADC_DBL and RCI_NIC
   * and quoted literals for the rest, and then binds exactly the placeholders it emitted.
   */
  public void insertsictbadc(Connection connOracle_,Atsictbadc atsictbadc) throws DAOExeption{
    this.atsictbadc = atsictbadc;
    PreparedStatement stmt = null;

    StringBuffer queryStr = new StringBuffer();
    queryStr.append("INSERT INTO sictbadc(ADC_NSRE,ADC_TVI,ADC_NVI,ADC_CLO,ADC_CPR,ADC_CDP,ADC_IAP,ADC_TADR,ADC_NVIA_I,");
    queryStr.append("ADC_NVIA_F,ADC_IBIS,ADC_NQU,ADC_CBL,ADC_CPOR,ADC_CES,ADC_CPIS,ADC_CPO,ADC_DEST,ADC_DBL,ADC_CUS_A,");
    queryStr.append("ADC_CUS_M,RCI_NIC,ADC_MPI)");
    queryStr.append("VALUES (");
    // the key the caller took from SICSQADC (AdresaCiutada.nouAdreca), or a new one
    queryStr.append("".equals(atsictbadc.getStradc_nsre()) ? "SICSQADC.NEXTVAL, " : "?, ");
    // Each text column is written as a quoted literal built from the bean value after
    // Append_SingleQuote, not as a bound parameter.
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_tvi())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_nvi())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_clo()) +"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cpr())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cdp())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_iap())+"',");
    // When Utils.Nvl of ADC_TADR gives an empty string, the literal '1' is stored instead;
    // updatesictbadc applies the same default.
    queryStr.append("'"+(("".equals(Utils.Nvl(atsictbadc.getStradc_tadr()))) ? "1":Append_SingleQuote(atsictbadc.getStradc_tadr()))+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_nvia_i())+"',");
    queryStr.append("'"+ Append_SingleQuote( atsictbadc.getStradc_nvia_f())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_ibis())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_nqu())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cbl())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cpor())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_ces())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cpis())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cpo())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_dest())+"',");
    // An empty date stores SQL null; otherwise a placeholder parsed with TO_DATE is emitted.
    // getStradc_dbl() must not be null, or equals throws NullPointerException before any SQL runs.
    queryStr.append((atsictbadc.getStradc_dbl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')")+",");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cus_a())+"',");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_cus_m())+"',");
    // An empty RCI_NIC is stored as 0 rather than bound; like the date, the getter must return
    // non-null.
    queryStr.append((atsictbadc.getStrrci_nic().equals("") ? "0" : "?")+",");
    queryStr.append("'"+ Append_SingleQuote(atsictbadc.getStradc_mpi())+"')");

    try{
        stmt = connOracle_.prepareStatement(queryStr.toString());
        // idx follows the placeholders in the order they appear in the SQL (ADC_NSRE, then
        // ADC_DBL, then RCI_NIC). For example, with an empty ADC_NSRE and non-empty date and NIC,
        // the sequence supplies the key, the date binds to 1 and the NIC to 2.
        int idx = 1;
        if (!"".equals(atsictbadc.getStradc_nsre())) {
          stmt.setString(idx++, atsictbadc.getStradc_nsre());
        }
        if (!atsictbadc.getStradc_dbl().equals("")) {
          stmt.setString(idx++, atsictbadc.getStradc_dbl());
        }
        if (!atsictbadc.getStrrci_nic().equals("")) {
          stmt.setString(idx++, atsictbadc.getStrrci_nic());
        }

        // The number of inserted rows is ignored; a failure such as a duplicate key arrives as an
        // SQLException and becomes a DAOExeption.
        stmt.executeUpdate();
        icamLog.debug(getClass().getName() + ": Insert ok");
    }
    catch (SQLException se) {
      icamLog.error(se.getMessage() +" "+ queryStr.toString(), se);
      // Here the message carries no query text; the statement is written to the log on the line
      // above instead.
      throw new DAOExeption(se.getMessage() , se.getErrorCode());
    }
    finally{
      if (stmt != null){
        try{
          stmt.close();
        }
        catch (SQLException e){
          icamLog.error(" Error tancant statement" + e.getMessage(), e);
        }
          stmt = null;
      }
  }
  }

  /**
   * Deletes by ADC_NSRE only; the rest of the bean is ignored.
   */
  public void deletesictbadc(Connection connOracle_,Atsictbadc atsictbadc_) throws DAOExeption{
    atsictbadc = atsictbadc_;
    PreparedStatement stmt = null;

    String queryStr = " DELETE FROM sictbadc"+
    	" WHERE " +
      " ADC_NSRE= ?";



    try{
        stmt = connOracle_.prepareStatement(queryStr);
        stmt.setString(1, atsictbadc.getStradc_nsre());
        // A key that matches no row deletes nothing and raises no error.
        stmt.executeUpdate();
        icamLog.debug(getClass().getName() + ": Delete ok");
    }
    catch (SQLException se) {
      icamLog.error(se.getMessage(), se);
      throw new DAOExeption(se.getMessage() , se.getErrorCode());
    }
    finally{

      if (stmt != null){
        try{
          stmt.close();
        }
        catch (SQLException e){
          icamLog.error( " Error tancant statement" + e.getMessage(), e);
        }
          stmt = null;
      }
  }
  }

  /**
   * Rewrites every column except ADC_NSRE, choosing ADC_NSRE as the row selector when it is set
   * and RCI_NIC otherwise.
   */
  public void updatesictbadc(Connection connOracle_,Atsictbadc atsictbadc_) throws DAOExeption{
    atsictbadc = atsictbadc_;
    PreparedStatement stmt = null;

    StringBuffer queryStr = new StringBuffer("UPDATE sictbadc SET ");
    queryStr.append("ADC_CUS_M='"+  Append_SingleQuote(atsictbadc.getStradc_cus_m())+"',");
    // RCI_NIC is the first placeholder in the SET list, so when present it always takes index 1 in
    // the binding block below.
    queryStr.append("RCI_NIC="+ (atsictbadc.getStrrci_nic().equals("") ? "0" : "?")+",");
    queryStr.append("ADC_TVI='"+  Append_SingleQuote(atsictbadc.getStradc_tvi())+"',");
    queryStr.append("ADC_NVI='"+  Append_SingleQuote(atsictbadc.getStradc_nvi())+"',");
    queryStr.append("ADC_CLO='"+  Append_SingleQuote(atsictbadc.getStradc_clo())+"',");
    queryStr.append("ADC_CPR='"+  Append_SingleQuote(atsictbadc.getStradc_cpr())+"',");
    queryStr.append("ADC_CDP='"+  Append_SingleQuote(atsictbadc.getStradc_cdp())+"',");
    queryStr.append("ADC_IAP='"+  Append_SingleQuote(atsictbadc.getStradc_iap())+"',");
    // Same default as the insert: an ADC_TADR for which Utils.Nvl gives an empty string is written
    // as '1'.
    queryStr.append("ADC_TADR='"+ (("".equals(Utils.Nvl(atsictbadc.getStradc_tadr()))) ? "1":Append_SingleQuote(atsictbadc.getStradc_tadr()))+"',");
    queryStr.append("ADC_NVIA_I='"+ Append_SingleQuote(atsictbadc.getStradc_nvia_i())+"',");
    queryStr.append("ADC_NVIA_F='"+ Append_SingleQuote(atsictbadc.getStradc_nvia_f())+"',");
    queryStr.append("ADC_IBIS='"+  Append_SingleQuote(atsictbadc.getStradc_ibis())+"',");
    queryStr.append("ADC_NQU='"+  Append_SingleQuote( atsictbadc.getStradc_nqu())+"',");
    queryStr.append("ADC_CBL='"+  Append_SingleQuote(atsictbadc.getStradc_cbl())+"',");
    queryStr.append("ADC_CPOR='"+  Append_SingleQuote(atsictbadc.getStradc_cpor())+"',");
    queryStr.append("ADC_CES='"+  Append_SingleQuote(atsictbadc.getStradc_ces())+"',");
    queryStr.append("ADC_CPIS='"+  Append_SingleQuote(atsictbadc.getStradc_cpis())+"',");
    queryStr.append("ADC_CPO='"+  Append_SingleQuote(atsictbadc.getStradc_cpo())+"',");
    queryStr.append("ADC_DEST='"+  Append_SingleQuote(atsictbadc.getStradc_dest())+"',");
    queryStr.append("ADC_DBL="+ (atsictbadc.getStradc_dbl().equals("") ? "null" : "TO_DATE(?,'DD/MM/YYYY HH24:MI:SS')") +",");
    queryStr.append("ADC_CUS_A='"+  Append_SingleQuote(atsictbadc.getStradc_cus_a())+"',");
    queryStr.append("ADC_MPI='"+  Append_SingleQuote(atsictbadc.getStradc_mpi())+"'");
    queryStr.append(" WHERE ");
    // The check treats null and empty alike; the insert only tests for the empty string.
    if(atsictbadc.getStradc_nsre()!=null&&atsictbadc.getStradc_nsre().length()>0){
     queryStr.append("ADC_NSRE= ?");
    }else{
       queryStr.append("RCI_NIC= ?");
    }


    try{
        stmt = connOracle_.prepareStatement(queryStr.toString());
        // Bindings go in SQL order: NIC in SET, date in SET, then the WHERE value. With a NIC, a
        // date and a key set, they land at 1, 2 and 3; with no date, the key moves to 2.
        int idx = 1;
        if (!atsictbadc.getStrrci_nic().equals("")) {
          stmt.setString(idx++, atsictbadc.getStrrci_nic());
        }
        if (!atsictbadc.getStradc_dbl().equals("")) {
          stmt.setString(idx++, atsictbadc.getStradc_dbl());
        }
        if(atsictbadc.getStradc_nsre()!=null&&atsictbadc.getStradc_nsre().length()>0){
          stmt.setString(idx++, atsictbadc.getStradc_nsre());
        }else{
          // Without a key the WHERE matches on RCI_NIC, so every row of that NIC receives the same
          // values. If the NIC is also empty, SET writes 0, no earlier placeholder exists, and the
          // empty NIC is bound at index 1 in the WHERE.
          stmt.setString(idx++, atsictbadc.getStrrci_nic());
        }
        stmt.executeUpdate();
        stmt.close();
        icamLog.debug(getClass().getName() + ": Update ok");
    }
    catch (SQLException se) {
      icamLog.error(se.getMessage(), se);
      throw new DAOExeption(se.getMessage() , se.getErrorCode());
    }
    finally{
      if (stmt != null){
        try{
          stmt.close();
        }
        catch (SQLException e){
          icamLog.error(" Error tancant statement" + e.getMessage(), e);
        }
          stmt = null;
      }
  }
  }
   /**
    * Returns the first row whose RCI_NIC equals the bean's NIC and whose ADC_IAP is 'S', as a
    * Vector that is empty or holds one bean.
    */
   public Vector getADCbyNIC(Connection connOracle, Atsictbadc atsictbadc)throws DAOExeption{
    Vector vecResult = new Vector();
    Atsictbadc resultado = null;
    this.atsictbadc = atsictbadc;
    PreparedStatement stmt = null;
    ResultSet result = null;
    StringBuffer queryStr = new StringBuffer();
    queryStr.append("SELECT NVL(ADC_NSRE,'') ADC_NSRE,NVL(ADC_TVI,'') ADC_TVI,NVL(ADC_NVI,'') ADC_NVI,NVL(ADC_CLO,'') ADC_CLO,");
    queryStr.append("NVL(ADC_CPR,'') ADC_CPR,NVL(ADC_CDP,'') ADC_CDP,NVL(ADC_IAP,'') ADC_IAP,NVL(ADC_TADR,'') ADC_TADR,");
    queryStr.append("NVL(ADC_NVIA_I,'') ADC_NVIA_I,NVL(ADC_NVIA_F,'') ADC_NVIA_F,NVL(ADC_IBIS,'') ADC_IBIS,NVL(ADC_NQU,'') ADC_NQU,");
    queryStr.append("NVL(ADC_CBL,'') ADC_CBL,NVL(ADC_CPOR,'') ADC_CPOR,NVL(ADC_CES,'') ADC_CES,NVL(ADC_CPIS,'') ADC_CPIS,");
    queryStr.append("NVL(ADC_CPO,'') ADC_CPO,NVL(ADC_DEST,'') ADC_DEST,NVL (TO_CHAR(ADC_DBL,'DD/MM/YYYY HH24:MI:SS'), '') ADC_DBL,");
    queryStr.append("NVL(ADC_CUS_A,'') ADC_CUS_A,NVL(ADC_CUS_M,'') ADC_CUS_M,NVL(RCI_NIC,'') RCI_NIC,NVL(ADC_MPI,'') ADC_MPI ");
    queryStr.append("FROM sictbadc WHERE ");
    queryStr.append("RCI_NIC= ? ");
    // Only rows flagged 'S' count; canviaAdresaPrincipal sets this flag to 'N' for every row of a
    // NIC.
    queryStr.append("AND ADC_IAP='S'");
    try{
        stmt = connOracle.prepareStatement(queryStr.toString());
        stmt.setString(1, this.atsictbadc.getStrrci_nic());
        result = stmt.executeQuery();

        // If more than one row of the NIC is flagged 'S', which one comes first is not fixed,
        // because the query has no ORDER BY.
        if (result.next()){
            resultado = new Atsictbadc();
            resultado.setStradc_nsre(result.getString("ADC_NSRE"));
        resultado.setStradc_tvi(result.getString("ADC_TVI"));
        resultado.setStradc_nvi(result.getString("ADC_NVI"));
        resultado.setStradc_clo(result.getString("ADC_CLO"));
        resultado.setStradc_cpr(result.getString("ADC_CPR"));
        resultado.setStradc_cdp(result.getString("ADC_CDP"));
        resultado.setStradc_iap(result.getString("ADC_IAP"));
        resultado.setStradc_tadr(result.getString("ADC_TADR"));
        resultado.setStradc_nvia_i(result.getString("ADC_NVIA_I"));
        resultado.setStradc_nvia_f(result.getString("ADC_NVIA_F"));
        resultado.setStradc_ibis(result.getString("ADC_IBIS"));
        resultado.setStradc_nqu(result.getString("ADC_NQU"));
        resultado.setStradc_cbl(result.getString("ADC_CBL"));
        resultado.setStradc_cpor(result.getString("ADC_CPOR"));
        resultado.setStradc_ces(result.getString("ADC_CES"));
        resultado.setStradc_cpis(result.getString("ADC_CPIS"));
        resultado.setStradc_cpo(result.getString("ADC_CPO"));
        resultado.setStradc_dest(result.getString("ADC_DEST"));
        resultado.setStradc_dbl(result.getString("ADC_DBL"));
        resultado.setStradc_cus_a(result.getString("ADC_CUS_A"));
        resultado.setStradc_cus_m(result.getString("ADC_CUS_M"));
        resultado.setStrrci_nic(result.getString("RCI_NIC"));
        	resultado.setStradc_mpi(result.getString("ADC_MPI"));
        vecResult.addElement(resultado);
        }

        icamLog.debug(getClass().getName() + ": Select ok");
        return vecResult;
    }catch (SQLException se) {
      icamLog.error(se.getMessage(), se);
      // As in selectsictbadc, the query text goes into the exception message.
      throw new DAOExeption(se.getMessage()+queryStr.toString() , se.getErrorCode());
    }
    finally{

        if (result != null){
            try{
      result.close();
      }
        catch (SQLException e){
            icamLog.error("Error tancant result set " + e.getMessage(), e);
    }
            result = null;
      }
      // Es tanca el statement.
      if (stmt != null){
             try{
        stmt.close();
      }
      catch (SQLException e){
        icamLog.error(" Error tancant statement" + e.getMessage(), e);
      }
        stmt = null;
      }
    }

  }

  /**
   *Update a sictbadc per indicar que l'adresa ja no es IAP
   * @throws DAOExeption
   */
  public void canviaAdresaPrincipal(Connection connOracle,Atsictbadc atsictbadc) throws DAOExeption{
    // Reads only the RCI_NIC of the bean it receives.
    this.atsictbadc = atsictbadc;
    PreparedStatement stmt = null;
    StringBuffer queryStr = new StringBuffer();
    // Totes les adreces del NIC deixen de ser principals (ADC_IAP='N')
    queryStr.append("UPDATE SICTBADC SET ADC_IAP='N' WHERE RCI_NIC=");
    queryStr.append("?");
    try{
      stmt = connOracle.prepareStatement(queryStr.toString());
      stmt.setString(1, atsictbadc.getStrrci_nic());

      // The count of changed rows is ignored, so a NIC with no rows completes without error.
      stmt.executeUpdate();
      icamLog.debug(getClass().getName() + ": Update ok");
    }
    catch (SQLException se) {
      icamLog.error(se.getMessage(), se);
      throw new DAOExeption(se.getMessage()+queryStr.toString() , se.getErrorCode());
    }
    finally{
      if (stmt != null){
        try{
          stmt.close();
        }
        catch (SQLException e){
          icamLog.error(" Error tancant statement" + e.getMessage(), e);
        }
          stmt = null;
      }
    }
  }

  /**
   * Unlike the methods above, the connection comes from ConnectionDispenserThread instead of an
   * argument, so the caller does not pass one.
   */
  public boolean getByNic(String nic) throws DAOExeption
  {
	  PreparedStatement stmt = null;
	  ResultSet result = null;
	  String queryStr = "select * from sictbadc where rci_nic=?";
	    //Obtenim la Connexio del Thread
	    Connection connOracle_  = ConnectionDispenserThread.getConnection();
		  try{
		        stmt = connOracle_.prepareStatement(queryStr);
		        stmt.setString(1, nic);
		        result = stmt.executeQuery();
		        // true as soon as one row with that RCI_NIC exists; the column values are never
		        // read.
		        if (result.next()){
		        	return true;
		        }
		        else
		        {
		        	return false;
		        }


		    }catch (SQLException se) {
		      icamLog.error(se.getMessage(), se);
		      throw new DAOExeption(se.getMessage(), se.getErrorCode());
		    }
		    finally{
		      // Es tanca el statement.
		      if (stmt != null){
		             try{
		        stmt.close();
		      }
		      catch (SQLException e){
		        icamLog.error(" Error tancant statement" + e.getMessage(), e);
		      }
		        stmt = null;
		      }
		    }
  }

  /**
   * Same as getByNic, but only rows whose ADC_MPI is exactly 'OFICIAL' count.
   */
  public boolean getOFByNic(String nic) throws DAOExeption
  {
	  PreparedStatement stmt = null;
	  ResultSet result = null;
	  String queryStr = "select * from sictbadc where rci_nic=? and ADC_MPI = 'OFICIAL'";
	    //Obtenim la Connexio del Thread
	    Connection connOracle_  = ConnectionDispenserThread.getConnection();
		  try{
		        stmt = connOracle_.prepareStatement(queryStr);
		        stmt.setString(1, nic);
		        result = stmt.executeQuery();
		        if (result.next()){
		        	return true;
		        }
		        else
		        {
		        	return false;
		        }


		    }catch (SQLException se) {
		      icamLog.error(se.getMessage(), se);
		      throw new DAOExeption(se.getMessage(), se.getErrorCode());
		    }
		    finally{
		      // Es tanca el statement.
		      if (stmt != null){
		             try{
		        stmt.close();
		      }
		      catch (SQLException e){
		        icamLog.error(" Error tancant statement" + e.getMessage(), e);
		      }
		        stmt = null;
		      }
		    }
  }
}
