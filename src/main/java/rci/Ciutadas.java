/*
 * Loads, creates, updates and deletes citizen rows through the superclass
 * select/insert/update/delete helpers, always on the connection from ConnectionDispenserThread,
 * and keeps the current row in the inherited rci field. Most instance methods read rci, so it must
 * be set first, through the constructor, cercar, cercaCiutada or cercaCiutadaNIA. cercar and
 * cercaCiutadaNIA replace rci with the single matching row, or with null. Address, pre-block,
 * episode, NASS and CIP-RCA work goes to helper objects built on each call. The labour-data
 * methods run one grouped query and then add company and mutual descriptions row by row, returning
 * Vectors of Hashtables with a shared set of keys. The static validaDuplicado methods count
 * matching rows and return 0 when the value is empty or the query fails.
 */
package rci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Sequences;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Rit.Localitat;

import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.PeticioCiutadaAnularItVO;

import iit.Episodis;
import iit.OrganitzacioEnregistradora;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.garteria.modelo.CIPRCA;
import sic.garteria.modelo.NICFusionat;

/**
 * <p>Descripcio:
 * Classe per gestionar els ciutadans (taula sictbrci)
 * </p>
 */
public class Ciutadas
extends sic.sigit.modelo.Ciutadas
{

	/** Logger */
	public static Logger icamLog = Logger.getLogger(Ciutadas.class);
	
/**
 * Constructor per defecte
 */
public Ciutadas()
{
    super();
		// No citizen is loaded yet, so any method that calls rci.getStrrci_nic() needs cercar,
		// cercaCiutada or cercaCiutadaNIA to run first, or it fails on null.
		rci = null;
}
/**
 * Constructor amb les dades d'un ciutada
 * @param iRci Interficie que conte les dades d'un ciutada.
 */
public Ciutadas(Atsictbrci iRci){
    super();
    // The given row is kept as it is, and lookups such as getAdrecaCiutada and getDadesLaborals
    // use its NIC directly without loading the rest of the row from the database.
    rci = iRci;
}

/**
 * Obtenir les dades d'un ciutada.
 * @return Interficie que conte les dades d'un ciutada.
 */
@Override
public Atsictbrci getAT()
{
	// Returns the current row, which is null after a search that matched zero or several rows.
	return rci;
}

/**
 * Obtenir Adreces del ciutadils
 * @return Llista d'adreces
 */
public Vector getAdrecaPrincipal()throws Exception
{
	// Unlike getAdrecaCiutada, an exception from the address lookup reaches the caller instead of
	// being logged and turned into null.
	AdresaCiutada adrecaCiutada = null;
	adrecaCiutada = new AdresaCiutada();
	return  adrecaCiutada.cercarAdrecaPrincipal(rci);
}

/**
 * Obtenir Adreces del ciutadils
 * @return Llista d'adreces
 */
public Vector getAdrecaCiutada()
{
  try {
    AdresaCiutada adreca = new AdresaCiutada();
    // The result is also kept in the inherited adc field; on any exception the method logs and
    // returns null, and adc keeps its previous value.
    adc = adreca.cercarAdreca(rci);
    return adc;
  }
  catch (Exception ex) {
    icamLog.error("[Ciutadas.getAdrecaCiutada] Error Exception "+ex.getMessage(), ex);
    return null;
  }
}
/**
 * Obtenir preebloquejos del ciutadils
 * @return Llista de preebloquejos
 */
public Vector getPrebloqueos()
{
  try {
    Prebloqueos preBl = new Prebloqueos();
     // Same pattern as the address lookup: the list is kept in spb and returned, and any failure
     // gives null.
     spb = preBl.cercarPrebloqueigBloqueig(rci);
     return spb;
  }
  catch (Exception ex) {
    icamLog.error("[Ciutadas.getPrebloqueos] Error Exception "+ex.getMessage(), ex);
    return null;
  }
}
/**
 * Obtenir episodis d'un ciutadil
 * @param fusionados NICs fusionats al ciutada
 * @param Inicio_ data inici
 * @param Fin_ data fi
 * @param Anulados anulats
 * @param gb tipus de gestio
 * @param motiuAnulacio motiu d'anulacio
 * @return Llista d'episodis
 */
public Vector getEpisodis(String fusionados, String Inicio_, String Fin_, String Anulados, String gb, String motiuAnulacio)
{
	// The search template carries only the citizen's NIC and the management type gb in the ctc
	// field, and Episodis searches with this filter.
	Atsictbeit eit = new Atsictbeit();
  Episodis episodio = null;
  try {
		eit.setStrrci_nic(getAT().getStrrci_nic());
  	eit.setStreit_ctc(gb);
  	episodio = new Episodis(eit);
  	// Any fusionados string that contains NULL is taken to mean there are no fused NICs, so an
  	// empty string is passed instead; any other string is forwarded unchanged.
  	if (fusionados.indexOf("NULL") != -1) {
  		eps = episodio.cercarEpisodisCiutada("", Inicio_, Fin_, Anulados, motiuAnulacio);
  	} else {
  		eps = episodio.cercarEpisodisCiutada(fusionados, Inicio_, Fin_, Anulados, motiuAnulacio);
  	}
  	// The list is also kept in eps; a failure anywhere, a null fusionados included, is logged and
  	// gives null.
  	return eps;
  }
  catch (Exception ex) {
     icamLog.error("[Ciutadas.getEpisodis] Error Exception "+ex.getMessage(), ex);
     return null;
  }
}
/**
 * Obtenir episodis d'un ciutadil
 * @param fusionados NICs fusionats al ciutada
 * @param gb tipus de gestio
 * @return Llista d'episodis
 */
public Vector getEpisodis(String fusionados,  String gb)
{
	// This variant uses the same NIC and gb filter but passes no date range, cancellation flag or
	// cancellation reason.
	Atsictbeit eit = new Atsictbeit();
  Episodis episodio = null;
  try {
		eit.setStrrci_nic(getAT().getStrrci_nic());
	  eit.setStreit_ctc(gb);
  	episodio = new Episodis(eit);
  	// A NULL marker selects the no-argument search, and any other string is passed as the fused
  	// list.
  	if (fusionados.indexOf("NULL") != -1) {
  		eps = episodio.cercarEpisodisCiutada();
  	} else {
  		eps = episodio.cercarEpisodisCiutada(fusionados);
  	}
  	return eps;
  }
  catch (Exception ex) {
     icamLog.error("[Ciutadas.getEpisodis] Error Exception "+ex.getMessage(), ex);
     return null;
  }
}
/**
 * Obtenir les dades d'un ciutada
 */
@Override
public void cercar()
throws Exception
{
	try{
	  	Vector vecTmp=new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();
			// Searches by the fields set on rci. Exactly one match replaces rci with the loaded
			// row; zero or several matches set rci to null, which validar reads as not found.
			vecTmp = super.selectsictbrci(conn,rci);
	  if (vecTmp.size()==1)
	    this.rci = (Atsictbrci)vecTmp.elementAt(0);
		else
		    this.rci = null;
	}catch(Exception se){
		icamLog.error("[Ciutadas.cercar] Error Exception "+se.getMessage(), se);
		// The original exception is logged with its trace, but only its message goes into the new
		// exception.
		throw new Exception(se.getMessage());
	}
}
/**
 * Insertar un ciutada.
 */
@Override
public void inserir()
throws IcamGlobalException
{
  try {
  Connection conn = ConnectionDispenserThread.getConnection();
  // Only DAOExeption is wrapped, with code E0010; setNouCiutada catches this IcamGlobalException
  // to report an insert failure.
  super.insertsictbrci(conn, rci);
  }catch (DAOExeption se){
	  icamLog.error("[Ciutadas.inserir] Error Exception "+se.getMessage(), se);
	  throw new IcamGlobalException("Se produjo un error al intentar crear el ciudadano" + se.getMessage(),"E0010");
  }
}
/**
 * Actualitzar un ciutada.
 */
@Override
public void actualitzar() throws Exception
{
	try{
  Connection conn = ConnectionDispenserThread.getConnection();
	// Writes the current rci as it stands, so callers such as actualitzaCUP_ASS change fields on
	// rci first and then call this method.
	super.updatesictbrci(conn, rci);
	}catch(Exception se){
		icamLog.error("[Ciutadas.actualitzar] Error Exception "+se.getMessage(), se);
		throw new Exception(" UPDATE_SICTBRCI no es pot executar la comanda" + se.getMessage());
	}
}
/**
 * Esborrar un ciutada.
 */
@Override
public void esborrar()
throws Exception
{
	try{
	  Connection conn = ConnectionDispenserThread.getConnection();
			// Deletes the row described by rci; on failure the thrown message holds none of the
			// cause, which appears only in the log.
			super.deletesictbrci(conn, rci);
	}catch(Exception se){
		icamLog.error("[Ciutadas.esborrar] Error Exception "+se.getMessage(), se);
		throw new Exception("no es pot executar la comanda");
	}
}

/** Funcio para generar un NIC
 *
 * @param con Connection
 * @return nic String
 */
public static String obtenerNic(Connection con)
{
	// The empty string is the failure value: any error from the sequence is logged and "" is
	// returned, and setNouCiutada checks for exactly that.
	String nic = "";
       // obtenemos el nic con la funcion de sequences
       try
       {
         Sequences seq = new Sequences();
         // Takes the next value of the SICSQ002 sequence on the caller's connection.
         nic = seq.NextValue(con, "SICSQ002");
       }
       catch(Exception e)
       {
      	 icamLog.error("[Ciutadas.obtenerNic] Error Exception "+e.getMessage(), e);
      	 nic = "";
       }
	return nic;
}
public boolean setNouCiutada(Atsictbrci rci1)
  throws IcamGlobalException
{
  try {
    // rci must be set before the insert because inserir writes the rci field, not the argument;
    // the new NIC is written into rci1, which is the same object.
    rci=rci1;
    Connection conn=ConnectionDispenserThread.getConnection();
    rci1.setStrrci_nic(Ciutadas.obtenerNic(conn));
    // An empty NIC stops the method before any insert. This exception, and any exception from
    // inserir, both land in the catch below.
    if (Utils.isEmpty(rci1.getStrrci_nic())) {
      throw new IcamGlobalException("No se pudo obtener el NIC del ciudadano","0010");
    }
    inserir();
    return true;
  } catch (IcamGlobalException ige) {
    icamLog.error("[Ciutadas.obtenerNic] Error Exception "+ige.getMessage(), ige);
    // After a failure rci is cleared and the caller gets a generic exception with code 0010, so
    // the cause appears only in the log.
    rci = null;
  	throw new IcamGlobalException("No se pudo insertar el ciudadano","0010");
  }
}
@Override
public boolean validar()
{
	try{
		// The citizen is valid only when cercar found exactly one row; errors are logged and
		// reported as false rather than thrown.
		cercar();
		if (rci!=null)
			return true;
		}catch(Exception ex){
  		icamLog.error("[Ciutadas.validar] Error Exception "+ex.getMessage(), ex);
		}
		return false;
}

public Vector getDireccioCiutada()
throws SQLException
{
   Vector vect = new Vector();
   String strSQL = "";
   Hashtable ht;
   try
   {
      // Selects the citizen's sictbadc rows that have ADC_DBL null and ADC_IAP = 'S', returning
      // the address columns plus RCI_NIC.
      strSQL= " SELECT NVL(ADC_NSRE,'') ADC_NSRE,"+
              "NVL(ADC_TVI,'') ADC_TVI,"+
              "NVL(ADC_NVI,'') ADC_NVI,"+
              "NVL(ADC_CLO,'') ADC_CLO,"+
              "NVL(ADC_CPR,'') "+
              " ADC_CPR,NVL(ADC_CDP,'') "+
              "ADC_CDP,"+
              "NVL(ADC_IAP,'') ADC_IAP,"+
              "NVL(ADC_TADR,'') ADC_TADR,"+
              "NVL(ADC_NVIA_I,'') ADC_NVIA_I,"+
              "NVL(ADC_NVIA_F,'') "+
              " ADC_NVIA_F,NVL(ADC_IBIS,'') ADC_IBIS,"+
              "NVL(ADC_NQU,'') ADC_NQU,NVL(ADC_CBL,'') ADC_CBL,"+
              "NVL(ADC_CPOR,'') ADC_CPOR,NVL(ADC_CES,'') "+
              " ADC_CES,NVL(ADC_CPIS,'') ADC_CPIS,NVL(ADC_CPO,'') ADC_CPO,"+
              "NVL(ADC_DEST,'') ADC_DEST,"+
              "NVL(ADC_DBL,'') ADC_DBL,"+
              "NVL(ADC_CUS_A,'') "+
              " ADC_CUS_A,"+
              "NVL(ADC_CUS_M,'') ADC_CUS_M,"+
              "NVL(RCI_NIC,'') RCI_NIC "+
              "FROM sictbadc "+
              " WHERE ADC_DBL is null "+
              "AND ADC_IAP = 'S' "+
              "and rci_nic= ?";

      Hashtable paramEntrada = new Hashtable();
      // The only bind parameter is the citizen's NIC; as throughout this class, bind positions are
      // given to CridaSelect as string keys "1", "2" and so on.
      paramEntrada.put("1",rci.getStrrci_nic());
      Connection conn=ConnectionDispenserThread.getConnection();
      // Each returned row is a Hashtable of column values and is copied into the result in order.
      List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);
      Iterator recorre = alist.iterator();
      while (recorre.hasNext()){
        ht= (Hashtable) recorre.next();
          vect.add(ht);
      }
      return vect;
    }
  catch(SQLException ex)
    {
      icamLog.error("[Ciutadas.getDireccioCiutada] Error Exception "+ex.getMessage(), ex);
      // Both SQL errors and other errors are rethrown as SQLException carrying only the message.
      throw new SQLException(ex.getMessage());
    }
   catch(Exception ex)
    {
      icamLog.error("[Ciutadas.getDireccioCiutada] Error Exception "+ex.getMessage(), ex);
      throw new SQLException(ex.getMessage());
    }
}


/**
 * Obtenir un Vector de Hashtables. Cada Hashtable contindra la informació propia de cadascuna
 * de les dades laborals del ciutada.
 * Si es passa el tipus de contracte, nomes retorna les dades d'aquest tipus.
 * @param conn
 * @param tipoCont
 * @return vector amb les dades laborals del ciutada.
 * @throws SQLException
 */
public Vector getDadesLaborals(Connection conn, String tipoCont)
  throws SQLException, Exception
{
  // Returns one Hashtable per grouped labour row, each with the same keys; tipoCont, when set,
  // limits the rows to that contract type.
  Vector vect = null;

  // Dades laborals de l'empresa
  StringBuffer empQuery = new StringBuffer("SELECT sicpk001.obtenir_vtm_v01('CAE',SICTBEMP.EMP_CAE,'0') ACTIVITAT, ");
  empQuery.append("SICTBEMP.EMP_CLO, SICTBEMP.EMP_NEM ");
  empQuery.append("FROM SICTBEMP ");
  empQuery.append("WHERE SICTBEMP.EMP_NSRE = ?");
  PreparedStatement pstmtEmp = null;
  ResultSet rsEmp = null;
  // Descripció mutualitat
  StringBuffer mutQuery = new StringBuffer("SELECT SICTBMUT.MUT_DMUT ");
  mutQuery.append("FROM SICTBMUT ");
  mutQuery.append("WHERE SICTBMUT.MUT_CMT = ?");
  PreparedStatement pstmtMut = null;
  ResultSet rsMut = null;
  // Parametros entrada para Dades laborals ciutada
  Hashtable paramEntrada = new Hashtable();
  // The next bind position advances only when a filter is added. With an empty NIC and tipoCont
  // "L", the contract type is parameter 1; with a NIC set, it is parameter 2.
  int parametres = 1;
  // Ejecuta query y genera vector a devolver
  StringBuffer strQuery = new StringBuffer("SELECT SICTBSLC.RCI_NIC, ");
  strQuery.append("SICTBSLC.SLC_CRAA, SICTBSLC.EMP_NSRE, ");
  strQuery.append("sicpk001.obtenir_vtm_v01('CRA',SICTBSLC.SLC_CRAA,'0') SLC_CRAA_DES, ");
  // Pivots over contract type. Within each group of NIC, CRAA and company, MIN(DECODE(...)) puts
  // the mutual code of the 'C' rows and of the 'L' rows into separate columns. For example, a
  // group with a C row of mutual X and an L row of mutual Y gives one row with EP_COMUNA = X and
  // EP_LABORAL = Y. A type with no row gives null.
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'C',MUT_CMT)) EP_COMUNA, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'L',MUT_CMT)) EP_LABORAL, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'C',SLC_NSIP)) NSIP_COMUNA, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'L',SLC_NSIP)) NSIP_LABORAL ");
  strQuery.append("FROM SICTBSLC ");
  strQuery.append("WHERE SICTBSLC.EMP_NSRE IS NOT NULL ");
  // An empty NIC adds no citizen filter, so rows of every citizen that have a company number are
  // returned.
  if (rci.getStrrci_nic().length() > 0) {
    strQuery.append("AND SICTBSLC.RCI_NIC = ?");
    paramEntrada.put(Integer.toString(parametres),rci.getStrrci_nic());
    parametres++;
  }
  // Only the empty string skips this filter; any other value, null included, is bound as the
  // contract type.
  if(!"".equals(tipoCont)) {
    strQuery.append("AND SICTBSLC.SLC_CTC = ?");
    paramEntrada.put(Integer.toString(parametres),tipoCont);
    parametres++;
  }
  // The group keys are the three plain selected columns, so each combination of citizen, CRAA and
  // company gives one row.
  strQuery.append("GROUP BY SICTBSLC.RCI_NIC,SICTBSLC.SLC_CRAA,SICTBSLC.EMP_NSRE");

  try {
    List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
    Hashtable ht = null;
    Hashtable aefHash = null;
    vect = new Vector();
    // One Localitat object is reused for every row; each lookup overwrites its description before
    // the description is read.
    Localitat loc = new Localitat();
    Iterator recorre = alist.iterator();
    while (recorre.hasNext()) {
      ht = new Hashtable();
      aefHash = (Hashtable)recorre.next();
      // Query values are copied under fixed keys. SLC_CTC_C and SLC_CTC_L always hold the literals
      // C and L, whatever the row contains.
      ht.put("EMP_NSRE", ((aefHash.get("EMP_NSRE").toString()==null)?"":aefHash.get("EMP_NSRE").toString()));
      ht.put("EP_COMUNA", ((aefHash.get("EP_COMUNA").toString()==null)?"":aefHash.get("EP_COMUNA").toString()));
      ht.put("EP_LABORAL", ((aefHash.get("EP_LABORAL").toString()==null)?"":aefHash.get("EP_LABORAL").toString()));
      ht.put("RCI_NIC", aefHash.get("RCI_NIC").toString());
      ht.put("SLC_CRAA", aefHash.get("SLC_CRAA").toString());
      ht.put("SLC_CTC_C", "C");
      ht.put("SLC_CTC_L", "L");
      ht.put("SLC_CRAA_DES", aefHash.get("SLC_CRAA_DES").toString());
      ht.put("NSIP_COMUNA", ((aefHash.get("NSIP_COMUNA").toString()==null)?"":aefHash.get("NSIP_COMUNA").toString()));
      ht.put("NSIP_LABORAL", ((aefHash.get("NSIP_LABORAL").toString()==null)?"":aefHash.get("NSIP_LABORAL").toString()));

      // Dades laborals de l'empresa
      if(!ht.get("EMP_NSRE").equals(""))
      {
        try
        {
          // The statement is prepared again for each row and closed in the finally block, so no
          // statement outlives one iteration.
          pstmtEmp = conn.prepareStatement(empQuery.toString());
          pstmtEmp.setString(1,(String)ht.get("EMP_NSRE"));
          rsEmp = pstmtEmp.executeQuery();
          if(rsEmp.next()) {
            ht.put("EMP_NEM", rsEmp.getString("EMP_NEM"));
            // EMP_CLO holds the locality description resolved through Localitat, not the raw
            // locality code from SICTBEMP.
            loc.recuperaLocalitat(conn, rsEmp.getString("EMP_CLO"));
            ht.put("EMP_CLO", loc.getDescLoc());
            ht.put("EMP_CAE", rsEmp.getString("ACTIVITAT"));
          } else {
            ht.put("EMP_NEM", "");
            ht.put("EMP_CLO", "");
            ht.put("EMP_CAE", "");
          }
        } catch (SQLException sqle) {
          icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
          ht.put("EMP_NEM", "");
					ht.put("EMP_CLO", "");
					ht.put("EMP_CAE", "");
        } finally {
          try {
            // Failures while closing, including a null result set after a failed prepare or
            // execute, are only logged, and the row is still added.
            rsEmp.close();
          } catch (Exception e1) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error tancant resultSet "+e1.getMessage(), e1);
          }
          try {
            pstmtEmp.close();
          } catch (Exception e2) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error tancant PreparedStatement "+e2.getMessage(), e2);
          }
        }
      } else {
        ht.put("EMP_NEM", "");
        ht.put("EMP_CLO", "");
        ht.put("EMP_CAE", "");
      }
      // Mutualidad laboral comuna
      if(!ht.get("EP_COMUNA").equals("")) {
        try {
          pstmtMut = conn.prepareStatement(mutQuery.toString());
          pstmtMut.setString(1,(String)ht.get("EP_COMUNA"));
          rsMut = pstmtMut.executeQuery();
          if (rsMut.next()) {
          	ht.put("MUT_DMUT_C", rsMut.getString("MUT_DMUT"));
          } else {
          	ht.put("MUT_DMUT_C", "");
          }
        } catch (SQLException sqle) {
          icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
          ht.put("MUT_DMUT_C", "");
        } finally {
        	try {
        		rsMut.close();
        	} catch (Exception e1) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant Resultset "+e1.getMessage(), e1);
        	}
        	try {
        		pstmtMut.close();
        	} catch (Exception e2) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	}
        }
      } else {
      	ht.put("MUT_DMUT_C", "");
      }
      // Mutualidad laboral "lalboral"
      if(!ht.get("EP_LABORAL").equals("")) {
        try
        {
          pstmtMut = conn.prepareStatement(mutQuery.toString());
          pstmtMut.setString(1, (String)ht.get("EP_LABORAL"));
          rsMut = pstmtMut.executeQuery();
          if (rsMut.next()) {
          	ht.put("MUT_DMUT_L", rsMut.getString("MUT_DMUT"));
          } else {
          	ht.put("MUT_DMUT_L", "");
          }
        } catch (SQLException sqle) {
          icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
          ht.put("MUT_DMUT_L", "");
        } finally {
        	try {
        		rsMut.close();
        	} catch(Exception e1) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error Exception resultSet "+e1.getMessage(), e1);
        	}
        	try {
        		pstmtMut.close();
        	} catch(Exception e2) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error Exception PrepareStatment "+e2.getMessage(), e2);
        	}
        }
      } else {
      	ht.put("MUT_DMUT_L", "");
      }
      // Rows reach the vector with all keys set. Only a failure of the main query, or a non-SQL
      // exception inside a lookup, ends the method with an exception.
      vect.add(ht);
    }
  } catch(SQLException ex) {
    icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+ex.getMessage(), ex);
    // Errors are logged here and rethrown unchanged.
    throw ex;
  } catch(Exception e) {
    icamLog.error("[Ciutadas.getDadesLaborals] Error Exception "+e.getMessage(), e);
    throw e;
  }
  return vect;
}

/**
 * Obtenir un Vector de Hashtables. Cada Hashtable contindra la informació propia de cadascuna
 * de les dades laborals del ciutada.
 * @param conn
 * @return vector amb les dades laborals del ciutada.
 * @throws SQLException
 */
public Vector getDadesLaborals(Connection conn)
  throws SQLException, Exception
{
  // Works like the version with a contract type but without that filter, so each row carries both
  // the C and the L pivot columns.
  Vector vect = null;

  // Dades laborals de l'empresa
  StringBuffer empQuery = new StringBuffer("SELECT sicpk001.obtenir_vtm_v01('CAE',SICTBEMP.EMP_CAE,'0') ACTIVITAT, ");
  empQuery.append("SICTBEMP.EMP_CLO, SICTBEMP.EMP_NEM ");
  empQuery.append("FROM SICTBEMP ");
  empQuery.append("WHERE SICTBEMP.EMP_NSRE = ?");
  PreparedStatement pstmtEmp = null;
  ResultSet rsEmp = null;
  // Descripció mutualitat
  StringBuffer mutQuery = new StringBuffer("SELECT SICTBMUT.MUT_DMUT ");
  mutQuery.append("FROM SICTBMUT ");
  mutQuery.append("WHERE SICTBMUT.MUT_CMT = ?");
  PreparedStatement pstmtMut = null;
  ResultSet rsMut = null;
  // Parametros entrada para Dades laborals ciutada
  Hashtable paramEntrada = new Hashtable();
  // Ejecuta query y genera vector a devolver
  StringBuffer strQuery = new StringBuffer("SELECT SICTBSLC.RCI_NIC, ");
  strQuery.append("SICTBSLC.SLC_CRAA, SICTBSLC.EMP_NSRE, ");
  strQuery.append("sicpk001.obtenir_vtm_v01('CRA',SICTBSLC.SLC_CRAA,'0') SLC_CRAA_DES, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'C',MUT_CMT)) EP_COMUNA, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'L',MUT_CMT)) EP_LABORAL, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'C',SLC_NSIP)) NSIP_COMUNA, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'L',SLC_NSIP)) NSIP_LABORAL ");
  strQuery.append("FROM SICTBSLC ");
  strQuery.append("WHERE SICTBSLC.EMP_NSRE IS NOT NULL ");
  if (rci.getStrrci_nic().length() > 0) {
    strQuery.append("AND SICTBSLC.RCI_NIC = ?");
    // The NIC is the only possible bind parameter, so it is always key "1".
    paramEntrada.put("1",rci.getStrrci_nic());
  }
  // Grouping and enrichment match the two-argument version: one row per citizen, CRAA and company,
  // with company and mutual descriptions added below.
  strQuery.append("GROUP BY SICTBSLC.RCI_NIC,SICTBSLC.SLC_CRAA,SICTBSLC.EMP_NSRE");

  try {
    List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
    Hashtable ht=null;
    Hashtable aefHash =null;
    vect = new Vector();
    Localitat loc = new Localitat();
    Iterator recorre = alist.iterator();
    while (recorre.hasNext()) {
      aefHash = (Hashtable)recorre.next();
      ht = new Hashtable();
      ht.put("EMP_NSRE", ((aefHash.get("EMP_NSRE").toString()==null)?"":aefHash.get("EMP_NSRE").toString()));
      ht.put("EP_COMUNA", ((aefHash.get("EP_COMUNA").toString()==null)?"":aefHash.get("EP_COMUNA").toString()));
      ht.put("EP_LABORAL", ((aefHash.get("EP_LABORAL").toString()==null)?"":aefHash.get("EP_LABORAL").toString()));
      ht.put("RCI_NIC", aefHash.get("RCI_NIC").toString());
      ht.put("SLC_CRAA", aefHash.get("SLC_CRAA").toString());
      ht.put("SLC_CTC_C", "C");
      ht.put("SLC_CTC_L", "L");
      ht.put("SLC_CRAA_DES", aefHash.get("SLC_CRAA_DES").toString());
      ht.put("NSIP_COMUNA", ((aefHash.get("NSIP_COMUNA").toString()==null)?"":aefHash.get("NSIP_COMUNA").toString()));
      ht.put("NSIP_LABORAL", ((aefHash.get("NSIP_LABORAL").toString()==null)?"":aefHash.get("NSIP_LABORAL").toString()));

      // Dades laborals de l'empresa
      if(!ht.get("EMP_NSRE").equals("")) {
          try
          {
            pstmtEmp = conn.prepareStatement(empQuery.toString());
            pstmtEmp.setString(1,(String)ht.get("EMP_NSRE"));
            rsEmp = pstmtEmp.executeQuery();
            if(rsEmp.next()) {
              ht.put("EMP_NEM", rsEmp.getString("EMP_NEM"));
              loc.recuperaLocalitat(conn, rsEmp.getString("EMP_CLO"));
              ht.put("EMP_CLO", loc.getDescLoc());
              ht.put("EMP_CAE", rsEmp.getString("ACTIVITAT"));
            } else {
              ht.put("EMP_NEM", "");
              ht.put("EMP_CLO", "");
              ht.put("EMP_CAE", "");
            }
          }
          catch (SQLException sqle) {
            icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
            ht.put("EMP_NEM", "");
            ht.put("EMP_CLO", "");
            ht.put("EMP_CAE", "");
          } finally {
        	  try {
        		  rsEmp.close();
        	  } catch (Exception e) {
              icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant ResultSet "+e.getMessage(), e);
        	  }
        	  try {
        		  pstmtEmp.close();
        	  } catch (Exception e2) {
              icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	  }
          }
       } else {
         ht.put("EMP_NEM", "");
          ht.put("EMP_CLO", "");
          ht.put("EMP_CAE", "");
       }
       // Mutualidad laboral comuna
       if(!ht.get("EP_COMUNA").equals("")) {
         try {
           pstmtMut = conn.prepareStatement(mutQuery.toString());
           pstmtMut.setString(1,(String)ht.get("EP_COMUNA"));
           rsMut = pstmtMut.executeQuery();
           if (rsMut.next()) {
           	 ht.put("MUT_DMUT_C", rsMut.getString("MUT_DMUT"));
           } else {
             ht.put("MUT_DMUT_C", "");
           }
         }
         catch (SQLException sqle) {
           icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
           ht.put("MUT_DMUT_C", "");
         } finally {
        	 try {
        		 rsMut.close();
        	 } catch (Exception e) {
             icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant ResultSet "+e.getMessage(), e);
        	 }
        	 try {
        		 pstmtMut.close();
        	 } catch (Exception e2) {
             icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	 }
         }
       } else {
         ht.put("MUT_DMUT_C", "");
       }
       // Mutualidad laboral "lalboral"
       if(!ht.get("EP_LABORAL").equals("")) {
         try
         {
           pstmtMut = conn.prepareStatement(mutQuery.toString());
           pstmtMut.setString(1, (String)ht.get("EP_LABORAL"));
           rsMut = pstmtMut.executeQuery();
           if (rsMut.next()) {
           	ht.put("MUT_DMUT_L", rsMut.getString("MUT_DMUT"));
           } else {
           	ht.put("MUT_DMUT_L", "");
           }
         }catch (SQLException sqle) {
           icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
           ht.put("MUT_DMUT_L", "");
         } finally {
           try {
           	rsMut.close();
           } catch (Exception e) 	{
             icamLog.error("[Ciutadas.getDadesLaborals] Error Exception tancant ResultSet "+e.getMessage(), e);
           }
           try {
          	 pstmtMut.close();
           } catch (Exception e2) {
             icamLog.error("[Ciutadas.getDadesLaborals] Error tancant PrepareStatment "+e2.getMessage(), e2);
           }
         }
       } else {
         ht.put("MUT_DMUT_L", "");
       }
       vect.add(ht);
    }
  } catch(SQLException sqle) {
    icamLog.error("[Ciutadas.getDadesLaborals] Error SQLException "+sqle.getMessage(), sqle);
    throw sqle;
  } catch(Exception e) {
    icamLog.error("[Ciutadas.getDadesLaborals] Error Exception "+e.getMessage(), e);
    throw e;
  }
  return vect;
}
public Vector getDadesLaboralsJPS(Connection conn)
  throws SQLException, Exception
{
  // This variant also returns SLC_DDMI and keeps separate rows for each NSIP and each start day.
  Vector vect = null;

  // Dades laborals de l'empresa
  StringBuffer empQuery = new StringBuffer("SELECT sicpk001.obtenir_vtm_v01('CAE',SICTBEMP.EMP_CAE,'0') ACTIVITAT, ");
  empQuery.append("SICTBEMP.EMP_CLO, SICTBEMP.EMP_NEM ");
  empQuery.append("FROM SICTBEMP ");
  empQuery.append("WHERE SICTBEMP.EMP_NSRE = ?");
  PreparedStatement pstmtEmp = null;
  ResultSet rsEmp = null;
  // Descripció mutualitat
  StringBuffer mutQuery = new StringBuffer("SELECT SICTBMUT.MUT_DMUT ");
  mutQuery.append("FROM SICTBMUT ");
  mutQuery.append("WHERE SICTBMUT.MUT_CMT = ?");
  PreparedStatement pstmtMut = null;
  ResultSet rsMut = null;
  // Parametros entrada para Dades laborals ciutada
  Hashtable paramEntrada = new Hashtable();
  // Ejecuta query y genera vector a devolver
  StringBuffer strQuery = new StringBuffer("SELECT SICTBSLC.RCI_NIC, ");
  // SLC_NSIP is selected and grouped on, so rows that differ only in NSIP stay separate instead of
  // being merged as in getDadesLaborals.
  strQuery.append("SICTBSLC.SLC_CRAA, SICTBSLC.EMP_NSRE, SICTBSLC.SLC_NSIP, ");
  strQuery.append("sicpk001.obtenir_vtm_v01('CRA',SICTBSLC.SLC_CRAA,'0') SLC_CRAA_DES, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'C',MUT_CMT)) EP_COMUNA, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'L',MUT_CMT)) EP_LABORAL, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'C',SLC_NSIP)) NSIP_COMUNA, ");
  strQuery.append("MIN(DECODE(SICTBSLC.SLC_CTC, 'L',SLC_NSIP)) NSIP_LABORAL, ");
  // The start date is truncated to the day and formatted DD/MM/RRRR, so a value with a time of day
  // becomes plain day/month/year text. Grouping on TRUNC(SLC_DDMI) merges rows that fall on the
  // same day.
  strQuery.append("nvl(TO_CHAR(TRUNC(SICTBSLC.SLC_DDMI), 'DD/MM/RRRR'), '') SLC_DDMI ");
  strQuery.append("FROM SICTBSLC ");
  // The 1=1 condition lets the optional NIC filter start with AND. Unlike the other variants there
  // is no EMP_NSRE IS NOT NULL condition, so rows without a company number are selected too.
  strQuery.append("WHERE 1=1 ");
  if(rci.getStrrci_nic().length() > 0) {
    strQuery.append("AND SICTBSLC.RCI_NIC = ?");
    paramEntrada.put("1",rci.getStrrci_nic());
  }
  strQuery.append("GROUP BY SICTBSLC.RCI_NIC,SICTBSLC.SLC_CRAA,SICTBSLC.EMP_NSRE,SICTBSLC.SLC_NSIP,TRUNC(SLC_DDMI)");
  // The full query text is logged at debug level.
  icamLog.debug("[Ciutadas.getDadesLaboralsJPS] Query = " + strQuery);
  try {
    List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
    Hashtable ht=null;
    Hashtable aefHash =null;
    vect = new Vector();
    Localitat loc = new Localitat();
    Iterator recorre = alist.iterator();
    while (recorre.hasNext()){
      ht = new Hashtable();
      aefHash = (Hashtable)recorre.next();
      ht.put("EMP_NSRE", ((aefHash.get("EMP_NSRE").toString()==null)?"":aefHash.get("EMP_NSRE").toString()));
      ht.put("EP_COMUNA", ((aefHash.get("EP_COMUNA").toString()==null)?"":aefHash.get("EP_COMUNA").toString()));
      ht.put("EP_LABORAL", ((aefHash.get("EP_LABORAL").toString()==null)?"":aefHash.get("EP_LABORAL").toString()));
      ht.put("RCI_NIC", aefHash.get("RCI_NIC").toString());
      ht.put("SLC_CRAA", aefHash.get("SLC_CRAA").toString());
      ht.put("SLC_CTC_C", "C");
      ht.put("SLC_CTC_L", "L");
      ht.put("SLC_CRAA_DES", aefHash.get("SLC_CRAA_DES").toString());
      ht.put("NSIP_COMUNA", ((aefHash.get("NSIP_COMUNA").toString()==null)?"":aefHash.get("NSIP_COMUNA").toString()));
      ht.put("NSIP_LABORAL", ((aefHash.get("NSIP_LABORAL").toString()==null)?"":aefHash.get("NSIP_LABORAL").toString()));
      // SLC_DDMI is the only key added compared with getDadesLaborals.
      ht.put("SLC_DDMI", aefHash.get("SLC_DDMI").toString() == null ? "" : aefHash.get("SLC_DDMI").toString());

      // Dades laborals de l'empresa
      if(!ht.get("EMP_NSRE").equals("")) {
          try {
            pstmtEmp = conn.prepareStatement(empQuery.toString());
            pstmtEmp.setString(1,(String)ht.get("EMP_NSRE"));
            rsEmp = pstmtEmp.executeQuery();
            if(rsEmp.next()) {
              ht.put("EMP_NEM", rsEmp.getString("EMP_NEM"));
              loc.recuperaLocalitat(conn, rsEmp.getString("EMP_CLO"));
              ht.put("EMP_CLO", loc.getDescLoc());
              ht.put("EMP_CAE", rsEmp.getString("ACTIVITAT"));
            } else {
              ht.put("EMP_NEM", "");
              ht.put("EMP_CLO", "");
              ht.put("EMP_CAE", "");
            }
          } catch (SQLException sqle) {
            icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error SQLException "+sqle.getMessage(), sqle);
            ht.put("EMP_NEM", "");
            ht.put("EMP_CLO", "");
            ht.put("EMP_CAE", "");
          } finally {
        	try {
        		rsEmp.close();
        	} catch (Exception e) {
              icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error tancant ResultSet "+e.getMessage(), e);
        	}
        	try {
        		pstmtEmp.close();
        	} catch (Exception e2) {
               icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	}
          }
      } else {
          ht.put("EMP_NEM", "");
          ht.put("EMP_CLO", "");
          ht.put("EMP_CAE", "");
       }
       // Mutualidad laboral comuna
       if(!ht.get("EP_COMUNA").equals("")) {
          try {
          pstmtMut = conn.prepareStatement(mutQuery.toString());
          pstmtMut.setString(1,(String)ht.get("EP_COMUNA"));
          rsMut = pstmtMut.executeQuery();
          if (rsMut.next()) {
            ht.put("MUT_DMUT_C", rsMut.getString("MUT_DMUT"));
          } else {
            ht.put("MUT_DMUT_C", "");
          }
          } catch (SQLException sqle) {
            icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error SQLException "+sqle.getMessage(), sqle);
            ht.put("MUT_DMUT_C", "");
          } finally {
        	try {
        		rsMut.close();
        	} catch (Exception e) {
               icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error Exception tancant ResultSet "+e.getMessage(), e);
        	}
        	try {
        		pstmtMut.close();
        	} catch (Exception e2) {
               icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	}
          }
       } else {
          ht.put("MUT_DMUT_C", "");
       }
       // Mutualidad laboral "lalboral"
       if(!ht.get("EP_LABORAL").equals("")) {
        try {
          pstmtMut = conn.prepareStatement(mutQuery.toString());
          pstmtMut.setString(1, (String)ht.get("EP_LABORAL"));
          rsMut = pstmtMut.executeQuery();
          if (rsMut.next()) {
           	ht.put("MUT_DMUT_L", rsMut.getString("MUT_DMUT"));
          } else {
           	ht.put("MUT_DMUT_L", "");
          }
        } catch (SQLException sqle) {
          icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error SQLException "+sqle.getMessage(), sqle);
          ht.put("MUT_DMUT_L", "");
        } finally {
          try {
          	rsMut.close();
          } catch (Exception e) {
              icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error Exception tancant ResultSet "+e.getMessage(), e);
          }
          try {
        	  pstmtMut.close();
          } catch (Exception e2) {
              icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
          }
        }
      } else {
         ht.put("MUT_DMUT_L", "");
      }
      vect.add(ht);
    }
  } catch(SQLException sqle) {
    icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error SQLException "+sqle.getMessage(), sqle);
    throw sqle;
  } catch(Exception e) {
    icamLog.error("[Ciutadas.getDadesLaboralsJPS] Error Exception "+e.getMessage(), e);
    throw e;
  }
  return vect;
}

/**
 * Obtenir un Vector de Hashtables. Cada Hashtable contindra la informació propia de cadascuna
 * de les dades d'un ciutada a la Tresoreria, per poder
 * crear les seves dades laborals.
 * @param conn
 * @return vector amb les dades laborals del ciutada.
 * @throws SQLException
 */
public Vector getDadesTresoreria(Connection conn) throws SQLException
{
  icamLog.debug("[Ciutadas.getDadesTresoreria] inici ");

  // Reads labour data from SICTBSLT by the citizen's NASS, instead of from SICTBSLC by NIC. The
  // returned rows have the same keys as getDadesLaborals plus SLT_DDC.
  Vector vect = null;

  // Dades laborals de l'empresa
  StringBuffer empQuery = new StringBuffer("SELECT sicpk001.obtenir_vtm_v01('CAE',SICTBEMP.EMP_CAE,'0') ACTIVITAT, ");
  empQuery.append("SICTBEMP.EMP_CLO, SICTBEMP.EMP_NEM ");
  empQuery.append("FROM SICTBEMP ");
  empQuery.append("WHERE SICTBEMP.EMP_NSRE = ?");
  PreparedStatement pstmtEmp = null;
  ResultSet rsEmp = null;
  // Descripció mutualitat
  StringBuffer mutQuery = new StringBuffer("SELECT SICTBMUT.MUT_DMUT ");
  mutQuery.append("FROM SICTBMUT ");
  mutQuery.append("WHERE SICTBMUT.MUT_CMT = ?");
  PreparedStatement pstmtMut = null;
  ResultSet rsMut = null;
  // Ejecuta query y genera vector a devolver
  ResultSet rs = null;
  CallableStatement cstmt = null;

  vect = new Vector();
  // Without a NASS no query runs and an empty vector is returned.
  String nass=getNassCiutada();
  if (!"".equals(nass)){

    StringBuffer strQuery = new StringBuffer("SELECT DISTINCT  ");
    // Within each group of NASS, CRAA, company and SLT_DDC, MAX picks one SLT_NSIP and the DECODE
    // columns pivot the C and L rows as in getDadesLaborals. Because SLT_DDC is grouped on, the
    // same company appears once per date.
    strQuery.append("SICTBSLT.SLT_CRAA, SICTBSLT.EMP_NSRE, MAX(SICTBSLT.SLT_NSIP) SLT_NSIP, ");

    strQuery.append("sicpk001.obtenir_vtm_v01('CRA',SICTBSLT.SLT_CRAA,'0') SLT_CRAA_DES, ");
    strQuery.append("MIN(DECODE(SICTBSLT.SLT_CTC, 'C',MUT_CMT)) EP_COMUNA, ");
    strQuery.append("MIN(DECODE(SICTBSLT.SLT_CTC, 'L',MUT_CMT)) EP_LABORAL, ");
    strQuery.append("MIN(DECODE(SICTBSLT.SLT_CTC, 'C',SLT_NSIP)) NSIP_COMUNA, ");
    strQuery.append("MIN(DECODE(SICTBSLT.SLT_CTC, 'L',SLT_NSIP)) NSIP_LABORAL, ");
    strQuery.append("TO_CHAR(SICTBSLT.SLT_DDC, 'DD/MM/RRRR') SLT_DDC ");
    strQuery.append("FROM SICTBSLT ");
    strQuery.append("WHERE SICTBSLT.EMP_NSRE IS NOT NULL ");
    strQuery.append("AND SICTBSLT.NAS_NASS = ? ");
    strQuery.append(" GROUP BY SICTBSLT.NAS_NASS, SICTBSLT.SLT_CRAA, SICTBSLT.EMP_NSRE, SLT_DDC");

    icamLog.debug("[Ciutadas.getDadesTresoreria] Query = " + strQuery);

    try	{
      // The query runs on the dispenser's connection, which replaces the conn argument for this
      // query and for every lookup below.
      conn=ConnectionDispenserThread.getConnection();
      // A plain SELECT is run through a CallableStatement; execute followed by getResultSet
      // returns the rows.
      cstmt = conn.prepareCall(strQuery.toString());
      // The citizen's NASS is the single bind parameter.
      cstmt.setString(1,getNassCiutada());
      cstmt.execute();
      rs = cstmt.getResultSet();
      Hashtable ht=null;
      Localitat loc = new Localitat();
      while (rs.next()) {
        ht = new Hashtable();

        ht.put("EMP_NSRE", ((rs.getString("EMP_NSRE")==null)?"":rs.getString("EMP_NSRE")));
        ht.put("EP_COMUNA", ((rs.getString("EP_COMUNA")==null)?"":rs.getString("EP_COMUNA")));
        ht.put("EP_LABORAL", ((rs.getString("EP_LABORAL")==null)?"":rs.getString("EP_LABORAL")));
        // RCI_NIC comes from the current rci because SICTBSLT is read by NASS. The SLT columns are
        // stored under the SLC_ key names, so the rows match the getDadesLaborals layout.
        ht.put("RCI_NIC", rci.getStrrci_nic().toString());
        ht.put("SLC_CRAA", rs.getString("SLT_CRAA"));
        ht.put("SLC_CTC_C", "C");
        ht.put("SLC_CTC_L", "L");
        ht.put("SLC_CRAA_DES", rs.getString("SLT_CRAA_DES"));
        ht.put("NSIP_COMUNA", ((rs.getString("NSIP_COMUNA")==null)?"":rs.getString("NSIP_COMUNA")));
        ht.put("NSIP_LABORAL", ((rs.getString("NSIP_LABORAL")==null)?"":rs.getString("NSIP_LABORAL")));
        // SLT_DDC, formatted DD/MM/RRRR, is the extra key, and null becomes "".
        ht.put("SLT_DDC", ((rs.getString("SLT_DDC")==null)?"":rs.getString("SLT_DDC")));
        // Dades laborals de l'empresa
        if(!ht.get("EMP_NSRE").equals("")) {
          try	{
            pstmtEmp = conn.prepareStatement(empQuery.toString());
            pstmtEmp.setString(1,(String)ht.get("EMP_NSRE"));
            rsEmp = pstmtEmp.executeQuery();
            if(rsEmp.next()) {
              ht.put("EMP_NEM", rsEmp.getString("EMP_NEM"));
              loc.recuperaLocalitat(conn, rsEmp.getString("EMP_CLO"));
              ht.put("EMP_CLO", loc.getDescLoc());
              ht.put("EMP_CAE", rsEmp.getString("ACTIVITAT"));
            } else {
              ht.put("EMP_NEM", "");
              ht.put("EMP_CLO", "");
              ht.put("EMP_CAE", "");
            }
          } catch (SQLException sqle) {
            icamLog.error("[Ciutadas.getDadesTresoreria] Error SQLException "+sqle.getMessage(), sqle);
            ht.put("EMP_NEM", "");
            ht.put("EMP_CLO", "");
            ht.put("EMP_CAE", "");
          } finally {
        	  try {
        		  rsEmp.close();
        	  } catch (Exception e1) {
              icamLog.error("[Ciutadas.getDadesTresoreria] Error tancant ResultSet "+e1.getMessage(), e1);
        	  }
        	  try {
        		  pstmtEmp.close();
        	  } catch (Exception e2) {
              icamLog.error("[Ciutadas.getDadesTresoreria] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	  }
          }
        } else {
          ht.put("EMP_NEM", "");
          ht.put("EMP_CLO", "");
          ht.put("EMP_CAE", "");
        }
        // Mutualidad laboral comuna
        if(!ht.get("EP_COMUNA").equals("")) {
          try {
            pstmtMut = conn.prepareStatement(mutQuery.toString());
            pstmtMut.setString(1,(String)ht.get("EP_COMUNA"));
            rsMut = pstmtMut.executeQuery();
            if (rsMut.next()) {
              ht.put("MUT_DMUT_C", rsMut.getString("MUT_DMUT"));
            } else {
              ht.put("MUT_DMUT_C", "");
            }
          }	catch (SQLException sqle) {
            icamLog.error("[Ciutadas.getDadesTresoreria] Error SQLException "+sqle.getMessage(), sqle);
            ht.put("MUT_DMUT_C", "");
          } finally {
        	  try {
        		  rsMut.close();
        	  } catch (Exception e1) {
              icamLog.error("[Ciutadas.getDadesTresoreria] Error Exception tancant ResultSet "+e1.getMessage(), e1);
        	  }
        	  try {
        		  pstmtMut.close();
        	  } catch (Exception e2) {
              icamLog.error("[Ciutadas.getDadesTresoreria] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	  }
          }
        } else {
          ht.put("MUT_DMUT_C", "");
        }
        // Mutualidad laboral "lalboral"
        if(!ht.get("EP_LABORAL").equals("")) {
          try {
            pstmtMut = conn.prepareStatement(mutQuery.toString());
            pstmtMut.setString(1, (String)ht.get("EP_LABORAL"));
            rsMut = pstmtMut.executeQuery();
            if (rsMut.next()) {
              ht.put("MUT_DMUT_L", rsMut.getString("MUT_DMUT"));
            } else {
              ht.put("MUT_DMUT_L", "");
            }
          } catch (SQLException sqle) {
            icamLog.error("[Ciutadas.getDadesTresoreria] Error SQLException "+sqle.getMessage(), sqle);
            ht.put("MUT_DMUT_L", "");
          } finally {
        	try {
        		rsMut.close();
        	} catch (Exception e1) {
              icamLog.error("[Ciutadas.getDadesTresoreria] Error Exception tancant ResultSet "+e1.getMessage(), e1);
        	}
        	try {
        		pstmtMut.close();
        	} catch (Exception e2) {
              icamLog.error("[Ciutadas.getDadesTresoreria] Error Exception tancant PrepareStatment "+e2.getMessage(), e2);
        	}
          }
        } else {
          ht.put("MUT_DMUT_L", "");
        }
        // Each enriched row is added even when one of its lookups failed; only an SQL error on the
        // main result set leaves the loop.
        vect.add(ht);
      } //while (rs.next())

    } catch(SQLException sqle) {
      icamLog.error("[Ciutadas.getDadesTresoreria] Error SQLException "+sqle.getMessage(), sqle);
      throw sqle;
    } finally {
      // The main result set and statement are closed whether or not reading failed; the connection
      // is not closed here.
      if (rs != null){
        try {
          rs.close();
        } catch(SQLException sql) {
          icamLog.error("[Ciutadas.getDadesTresoreria] Error SQLException tancant ResultSet "+sql.getMessage(), sql);
        }
      }
      if (cstmt!=null){
        try {
          cstmt.close();
        } catch(SQLException sql) {
          icamLog.error("[Ciutadas.getDadesTresoreria] Error Exception tancant Statment "+sql.getMessage(), sql);
        }
      }
    }
    icamLog.debug("[Ciutadas.getDadesTresoreria] vectorDadesTresoreria = " + vect);
    icamLog.debug("[Ciutadas.getDadesTresoreria] inici ");
  }
  return vect;
}



public void setCipRca(Atsictbcrc crc)
  throws IcamGlobalException
  {
    // Creation of the crc record is handed to CIPRCA; rci is not read or changed.
    CIPRCA crca=new CIPRCA();
    crca.nouCipRca(crc);
  }

public void setNass(Atsictbnci nci)
  throws IcamGlobalException
  {
	// The nci record is created through NassCiutada, and the current citizen is not involved.
	NassCiutada nassCiu=new NassCiutada();
	nassCiu.nouNassCiutada(nci);
  }

public void setAdrecaCiutada (Atsictbadc adc)
  throws IcamGlobalException
  {
    // The address object is built around adc and is then asked to insert that same adc.
    AdresaCiutada adreca = new AdresaCiutada(adc);
    adreca.nouAdreca(adc);
  }

  public void deleteAdreca(Atsictbadc adc)
  throws Exception {
  	AdresaCiutada adreca = new AdresaCiutada(adc);
    // Deletes the given address through AdresaCiutada, and exceptions reach the caller.
    adreca.deleteAdreca(adc);
  }

  /**
   * Actualitza totes les adreces de rci_nic a no principal
   * @param rci_nic
   */
  public void updateTodasRCIaNOprincipal(String rci_nic) throws Exception {
    // Uses the rci_nic argument, independent of the current rci.
    AdresaCiutada adreca = new AdresaCiutada();
    adreca.updateTodasRCIaNOprincipal(rci_nic);
  }

  /**Funció que comprova si existeix algun ciutada registrat amb el mateix dni
   *
   * @param con Connection
   * @param dni String
   * @return int
   */
  public static int validaDuplicadoDNI(Connection con, String  dni)
  {
    int num=0;
    // null and "" both skip the query and return 0, and so do SQL and other errors, so 0 means
    // either no duplicate or that the check could not run.
    if (dni!=null && !dni.equals("")) {
      try {
        // Counts every citizen with this rci_ndid value, including the citizen being checked.
        String q="SELECT count(*) num from sictbrci where rci_ndid=? ";
        Hashtable paramEntrada = new Hashtable();
        paramEntrada.put("1",dni);
        List alist = CridaSelect.executar(con, q.toString(), paramEntrada);
        if (alist.size()>0) {
          Hashtable aefHash=(Hashtable)alist.get(0);
          // The count comes back under the alias NUM in the single row.
          num = Integer.parseInt(aefHash.get("NUM").toString());
        }
      } catch (SQLException ex) {
        log.error("Error SQL" + ex);
      } catch (Exception ex) {
        log.error("Error " + ex);
      }
    }
    return num;
  }

  /**Funció que comprova si existeix algun ciutada registrat amb el mateix dni
  *
  * @param con Connection
  * @param dni String
  * @param nic String
  * @return int
  */
     public static int validaDuplicadoDNI(Connection con, String  dni, String nic)
     {
       int num=0;
       if (dni!=null && !dni.equals("")) {
         try {
           String q="SELECT count(*) num from sictbrci where rci_ndid=? ";
           Hashtable paramEntrada = new Hashtable();
           paramEntrada.put("1",dni);
           // When a NIC is given, the count leaves out that citizen and also the NICs fused with
           // it.
           if (nic!=null && !"".equals(nic)){
             q=q+" and rci_nic <> ?";
             paramEntrada.put("2",nic);
             String fillsFusionats="";
             try{
               NICFusionat nicf = new NICFusionat(nic);
               // NICFusionat returns a condition that is appended to the query after AND. A result
               // that is empty, or that contains NULL, adds nothing more.
               fillsFusionats=Util.Nvl(nicf.cercar());
               if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL")==-1){
                 fillsFusionats=fillsFusionats.toUpperCase();
                 // The condition is upper-cased and NOT is inserted before its first IN, which
                 // turns an inclusion into an exclusion; for instance, RCI_NIC IN (...) becomes
                 // RCI_NIC NOT IN (...). Because the first IN is used, the text before the keyword
                 // must not contain those two letters side by side.
                 int posicio=fillsFusionats.indexOf("IN");
                 fillsFusionats=fillsFusionats.substring(0,posicio)+"NOT "+fillsFusionats.substring(posicio,fillsFusionats.length());
                 q=q+" AND "+fillsFusionats;
               }
             }catch(Exception e){
               // If building the exclusion fails, the error is logged and the count still runs
               // with only the given NIC left out.
               icamLog.error("[Ciutadas.validaDuplicadoDNI] Error Exception" + e.getMessage(), e);
               e.printStackTrace();
             }
           }
           List alist = CridaSelect.executar(con, q.toString(), paramEntrada);
           if (alist.size()>0) {
             Hashtable aefHash=(Hashtable)alist.get(0);
             num = Integer.parseInt(aefHash.get("NUM").toString());
           }
         } catch (SQLException ex) {
           icamLog.error("[Ciutadas.validaDuplicadoDNI] Error SQLException " + ex.getMessage(), ex);
         } catch (Exception ex) {
           icamLog.error("[Ciutadas.validaDuplicadoDNI] Error Exception " + ex.getMessage(), ex);
         }
       }
       return num;
     }


  /**Funció que comprova si existeix algun ciutada registrat amb el mateix cip
   *
   * @param con Connection
   * @param cip String
   * @return int
   */
  public static int validaDuplicadoCIP(Connection con, String  cip)
  {
    int num=0;
    if (cip!=null && !cip.equals("")) {
      try {
        // Counts rows with this CIP in sictbcrc for all citizens; an empty or null cip, or any
        // error, gives 0.
        String q="select count(*) num from sictbcrc where crc_cip=?";
        Hashtable paramEntrada = new Hashtable();
        paramEntrada.put("1",cip);
        List alist = CridaSelect.executar(con, q.toString(), paramEntrada);
        if (alist.size()>0) {
          Hashtable aefHash=(Hashtable)alist.get(0);
          num = Integer.parseInt(aefHash.get("NUM").toString());
        }
      } catch (SQLException ex) {
        icamLog.error("[Ciutadas.validaDuplicadoCIP] Error SQLException " + ex.getMessage(), ex);
      } catch (Exception ex) {
        icamLog.error("[Ciutadas.validaDuplicadoCIP] Error Exception " + ex.getMessage(), ex);
      }
    }
    return num;
  }

  /**Funció que comprova si existeix algun ciutada registrat amb el mateix cip
  *
  * @param con Connection
  * @param cip String
  * @param nic String
  * @return int
  */
      public static int validaDuplicadoCIP(Connection con, String  cip, String nic)
      {
	        int num=0;
	        if (cip!=null && !cip.equals("")) {
	          try {
	            String q="select count(*) num from sictbcrc where crc_cip=?";
	            Hashtable paramEntrada = new Hashtable();
	            paramEntrada.put("1",cip);
		        if (nic!=null && !"".equals(nic)){
		           	// Leaves out the given citizen and its fused NICs, as validaDuplicadoDNI does.
		           	q=q+" and rci_nic <> ?";
		          	paramEntrada.put("2",nic);
		          	String fillsFusionats="";
		          	try{
		          		NICFusionat nicf = new NICFusionat(nic);
		          		fillsFusionats=Util.Nvl(nicf.cercar());
		          		if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL")==-1){
		          			fillsFusionats=fillsFusionats.toUpperCase();
		          			// The same NOT IN rewrite as in validaDuplicadoDNI, which depends on
		          			// the first IN in the upper-cased condition.
		          			int posicio=fillsFusionats.indexOf("IN");
		          			fillsFusionats=fillsFusionats.substring(0,posicio)+"NOT "+fillsFusionats.substring(posicio,fillsFusionats.length());
		      				q=q+" AND "+fillsFusionats;
		          		}
		          	}catch(Exception e){
		          		icamLog.error("[Ciutadas.validaDuplicadoCIP] Error Exception " + e.getMessage(), e);
		          		e.printStackTrace();
		          	}
		        }
	            List alist = CridaSelect.executar(con, q.toString(), paramEntrada);
	            if (alist.size()>0) {
	              Hashtable aefHash=(Hashtable)alist.get(0);
	              num = Integer.parseInt(aefHash.get("NUM").toString());
	            }
	          } catch (SQLException ex) {
	        	icamLog.error("[Ciutadas.validaDuplicadoCIP] Error SQLException " + ex.getMessage(), ex);
	          } catch (Exception ex) {
	        	icamLog.error("[Ciutadas.validaDuplicadoCIP] Error Exception " + ex.getMessage(), ex);
	          }
	        }
	        return num;
	  }


  /**Funció que comprova si existeix algun nass registrat amb el mateix nass
   *
   * @param con Connection
   * @param nass String
   * @return int
   */
  public static int validaDuplicadoNASS(Connection con, String  nass)
  {
    int num=0;
    if (nass!=null && !nass.equals("")) {
      try {
        // Only rows with nci_dbl null and nci_taa equal to 'T' are counted.
        String q="select count(*) num from sictbnci where nas_nass=? and nci_dbl is null and nci_taa = 'T'";
        Hashtable paramEntrada = new Hashtable();
        paramEntrada.put("1",nass);
        List alist = CridaSelect.executar(con, q.toString(), paramEntrada);
        if (alist.size()>0) {
          Hashtable aefHash=(Hashtable)alist.get(0);
          num = Integer.parseInt(aefHash.get("NUM").toString());
        }
      } catch (SQLException ex) {
        icamLog.error("[Ciutadas.validaDuplicadoNASS] Error SQLException " + ex.getMessage(), ex);
      } catch (Exception ex) {
        icamLog.error("[Ciutadas.validaDuplicadoNASS] Error Exception " + ex.getMessage(), ex);
      }
    }
    return num;
  }


  /**Funció que comprova si existeix algun nass registrat amb el mateix nass
   *
   * @param con Connection
   * @param nass String
   * @param nic String
   * @return int
   */
      public static int validaDuplicadoNASS(Connection con, String  nass,String nic)
      {
        int num=0;
        if (nass!=null && !nass.equals("")) {
          try {
            // Unlike the one-argument version, rows with any nci_taa value are counted; nci_dbl
            // must still be null.
            String q="select count(*) num from sictbnci where nas_nass=? and nci_dbl is null ";
            Hashtable paramEntrada = new Hashtable();
            paramEntrada.put("1",nass);

	        if (nic!=null && !"".equals(nic)){
	           	// Leaves out the given citizen and its fused NICs, as in validaDuplicadoDNI.
	           	q=q+" and rci_nic <> ?";
	          	paramEntrada.put("2",nic);
	          	String fillsFusionats="";
	          	try{
	          		NICFusionat nicf = new NICFusionat(nic);
	          		fillsFusionats=Util.Nvl(nicf.cercar());
	          		if (!"".equals(fillsFusionats) && fillsFusionats.indexOf("NULL")==-1){
	          			fillsFusionats=fillsFusionats.toUpperCase();
	          			int posicio=fillsFusionats.indexOf("IN");
	          			fillsFusionats=fillsFusionats.substring(0,posicio)+"NOT "+fillsFusionats.substring(posicio,fillsFusionats.length());
	      				q=q+" AND "+fillsFusionats;
	          		}
	          	} catch(Exception e){
	          		icamLog.error("[Ciutadas.validaDuplicadoNASS] Error Exception " + e.getMessage(), e);
	          		e.printStackTrace();
	          	}
	        }

            List alist = CridaSelect.executar(con, q.toString(), paramEntrada);
            if (alist.size()>0) {
              Hashtable aefHash=(Hashtable)alist.get(0);
              num = Integer.parseInt(aefHash.get("NUM").toString());
            }
          } catch (SQLException ex) {
            icamLog.error("[Ciutadas.validaDuplicadoNASS] Error SQLException " + ex.getMessage(), ex);
          } catch (Exception ex) {
            icamLog.error("[Ciutadas.validaDuplicadoNASS] Error Exception " + ex.getMessage(), ex);
          }
        }
        return num;
  }

  
  public Atsictbrci cercaCiutada(String rciNic, String crcCip, String rciTdi, String rciNdid, String nciNass, String crcNia)
  	throws Exception
{

	HashMap hashEntrada = new HashMap();
	// The six search keys are bound in this order: NIC, CIP, document type, document number, NASS,
	// NIA. Each one passes through Util.Nvl first.
	hashEntrada.put("1", Util.Nvl(rciNic));
	hashEntrada.put("2", Util.Nvl(crcCip));
	hashEntrada.put("3", Util.Nvl(rciTdi));
	hashEntrada.put("4", Util.Nvl(rciNdid));
	hashEntrada.put("5", Util.Nvl(nciNass));
	hashEntrada.put("6", Util.Nvl(crcNia));
	
	HashMap hashSortida = new HashMap();
	// The database routine cercaCiutada is called with these six inputs, and its result comes back
	// in hashSortida under key "0".
	CridaServeis cridaServeis = new CridaServeis("cercaCiutada(?,?,?,?,?,?)", hashEntrada, hashSortida, "F");
	Connection conn = ConnectionDispenserThread.getConnection();
	hashSortida = cridaServeis.executaCrida(conn);
	
	String nic = (String)hashSortida.get("0");
	// Only a non-empty NIC triggers a load: rci is created if needed, given that NIC, and cercar
	// replaces it with the full row or with null. When no NIC comes back, rci is returned
	// unchanged, which may be an earlier citizen or null.
	if (!Utils.isEmpty(nic)) {
		if (rci == null) {
			rci = new Atsictbrci();
		}
		rci.setStrrci_nic(nic);
		cercar();
	}
	return rci;
}

  
  public Atsictbrci cercaCiutada(CiutadaVO ciutadaVO) throws Exception {
		// Unpacks the VO into the six search keys. The call's return value is ignored, and rci,
		// which the call updates, is returned.
		cercaCiutada(ciutadaVO.getNIC_CIUTADA(), 
				ciutadaVO.getCIP_CIUTADA(), 
    			ciutadaVO.getTIPUS_DOCUMENT_CIUTADA(), 
    			ciutadaVO.getDOCUMENT_ID_CIUTADA(),  
    			ciutadaVO.getNASS_CIUTADA(),  
    			ciutadaVO.getNIA_CIUTADA());
		return rci;
	}


public Atsictbrci cercaCiutada(PeticioCiutadaAnularItVO ciutadaVO) throws Exception {
	// Does the same unpacking for a PeticioCiutadaAnularItVO.
	cercaCiutada(ciutadaVO.getNIC_CIUTADA(), 
			ciutadaVO.getCIP_CIUTADA(), 
			ciutadaVO.getTIPUS_DOCUMENT_CIUTADA(), 
			ciutadaVO.getDOCUMENT_ID_CIUTADA(),  
			ciutadaVO.getNASS_CIUTADA(),  
			ciutadaVO.getNIA_CIUTADA());
	return rci;
}
  
  
  /**
	  * Actualiza el rci_cup_ass del ciutadà amb el upr de l'organització comunicadora.
	  */
	
	public boolean actualitzaCUP_ASS(String toeit, String coeit) throws Exception {
		// Returns true only when every update condition held: toeit is not "4", rci is set, an
		// organization was found and the citizen's UP was empty. Any exception is logged and gives
		// false.
		boolean canviar = false;
		try {
			
			// veure tipus OEIT
			// tipus 4 no s'actualitza mai
			canviar = !"4".equals(toeit) && rci != null;
			
			if (canviar) {
				
				
				// recupera l'UP de l'organització enregistradora que es propaga a la rci.rci_cup_ass
				Hashtable oeit = new OrganitzacioEnregistradora().getOeit(toeit, coeit);
				
				// The citizen's current UP; the update goes ahead only when this is empty.
				String UP_ciudadano = rci.getStrrci_cup_ass();
				
				// No actualitzar si no hi ha organització, o si l'UP del ciutadà és diferent a null.
				canviar = oeit != null && Utils.isEmpty(UP_ciudadano);
				
				if (canviar){
					// UPR_CUP of the organization found by toeit and coeit is the value copied to
					// the citizen.
					String UP_Comunicadora=(String)oeit.get("UPR_CUP");
					
					// The two values are compared ignoring case. The field is written and the
					// whole row saved through actualitzar only when they differ; otherwise the
					// method still returns true without writing.
					if (!UP_ciudadano.toUpperCase().equals(UP_Comunicadora.toUpperCase())) {
						
						rci.setStrrci_cup_ass((String)oeit.get("UPR_CUP"));
						
						actualitzar();
					}
				}
			}
		} catch(Exception e) {
			icamLog.error("[Ciutadas.validaDuplicadoNASS] Error Exception " + e.getMessage(), e);
			canviar = false;
		}
		
		return canviar;
	}
	public void cercaCiutadaNIA(String nia)
	  	throws Exception
	  	{
	  	  	try{
	  		  	Vector vecTmp=new Vector();
	  				Connection conn = ConnectionDispenserThread.getConnection();
	  				// Follows the same rule as cercar but searches by NIA: exactly one match loads
	  				// rci, and any other count sets it to null. Errors are rethrown with the
	  				// message only.
	  				vecTmp = super.selectsictbrciNIA(conn,nia);
	  		  	if (vecTmp.size()==1)
	  		    	this.rci = (Atsictbrci)vecTmp.elementAt(0);
	  			else
	  			    this.rci = null;
	  		}catch(Exception se){
	  			icamLog.error("[Ciutadas.cercar] Error Exception "+se.getMessage(), se);
	  			throw new Exception(se.getMessage());
	  		}
	  	}


}
