/*
 * Reads and updates requester case files (expedients) and their documents through a connection
 * taken from ConnectionDispenserThread on every call. Small lookups run a parameterised SELECT
 * that turns a code into its description (province, requester, requesting entity, centre, agenda).
 * Searching case files and listing one file's documents go through stored procedures in GEAPK900,
 * whose rows are mapped into view objects. actualitzarFiPujada sets or clears the end-of-upload
 * mark on a case file. The instance-level htNomCognom cache is shared by cercar and
 * obtenirDocumentsExpedient, so reusing one instance avoids repeated user-name lookups.
 */
package es.quadevio.salut.icam.gea.gestioexpedients.model;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo.DocumentsExpedientsPeticionariVo;
import es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo.DocumentsPerExpedientVo;
import es.quadevio.salut.icam.gea.gestioexpedients.comuns.vo.LlistaExpedientsPeticionariVo;
import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import sic.Utils;

/**
 * Consultes dels expedients i documents del peticionari.
 */
public class DocumentsExpedientsPeticionari {

  /**
   * One static logger serves every instance, and every method writes its debug and error lines
   * through it.
   */
  public static IcamLogger icamLog = IcamLogger.getInstance(DocumentsExpedientsPeticionari.class);
  
  /**
   * Maps a user code to a full name. getNomCognomFromCodi fills it lazily, and entries last as
   * long as this instance, across successive cercar and obtenirDocumentsExpedient calls.
   */
  private HashMap htNomCognom = new HashMap();

/**
 * Obtenim la descripcio corresponent al codi de la provincia del peticionari 
 * @param  codiProvincia 
 * @return 
 * @throws IcamModelException
 */
  public String recuperarProvinciaPeticionari(String codiProvincia)throws IcamModelException {
		icamLog.debug("[DocumentsExpedientsPeticionari.recuperarProvinciaPeticionari] inici");
		try {
      // The MTT_CMTT='PRO' condition limits the match to rows of that type, and the province code
      // binds to the single placeholder.
      String strQuery = "SELECT VTM_CON FROM SICTBVTM WHERE MTT_CMTT='PRO' AND VTM_CVT=?";
      Hashtable paramEntrada = new Hashtable();
      // Parameter keys are the placeholder positions as strings ("1", "2", ...), the convention
      // every query in this class uses.
      paramEntrada.put("1", codiProvincia);

			//Obtenim la connexio amb el servidor
      Connection conn = ConnectionDispenserThread.getConnection();

			//Logueem la select
			icamLog.debug("[DocumentsExpedientsPeticionari.recuperarProvinciaPeticionari] inici " + strQuery);

			//Obtenim el resultat de la select
      List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
      // This exception is thrown inside the try, so the generic catch below rewraps it with code
      // "0000"; the "No trobat" message is kept.
      if (alist == null || alist.isEmpty()) {
				throw new IcamModelException("No trobat");
			}
      Iterator iterator = alist.iterator();
      // Only the first row is read, and any further rows are ignored.
      Hashtable hashMap = (Hashtable)iterator.next();
			
			//Finalitzem el log i retornem la descripcio de la provincia
			icamLog.debug("[DocumentsExpedientsPeticionari.recuperarProvinciaPeticionari] fi");
      // If VTM_CON is null, toString throws a NullPointerException, which also comes back to the
      // caller as an IcamModelException with code "0000".
      return Util.Nvl(hashMap.get("VTM_CON").toString());

		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.recuperarProvinciaPeticionari] SQLException: "
					+ se.getMessage(), se);
			// SQL failures keep the database error code; any other failure is reported with
			// "0000".
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.recuperarProvinciaPeticionari] Exception: " + e.getMessage(), e);

			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

/**
 * Metode procediment que obte la llista d'expedients
 * @param  documentsExpedientsPeticionariVo objecte vo
 * @return 
 * @throws IcamModelException
 */
  public HashMap cercar(DocumentsExpedientsPeticionariVo documentsExpedientsPeticionariVo) throws IcamModelException {
		icamLog.debug("[DocumentsExpedientsPeticionari.cercar] inici");
    List llistaRetorn = new LinkedList();
    CridaServeis crida = null;
    String consultaSQL = "";
		try {
			HashMap parametresEntrada = new HashMap();

			// Positions 1 to 10 are the search filters and the sort criterion, bound in the order
			// of the procedure's parameters, so the keys must follow that order.
			parametresEntrada.put("1", documentsExpedientsPeticionariVo.getCodiPeticionari());
			parametresEntrada.put("2", documentsExpedientsPeticionariVo.getCodiEntitatPeticionaria());
			parametresEntrada.put("3", documentsExpedientsPeticionariVo.getProvincia());
			parametresEntrada.put("4", documentsExpedientsPeticionariVo.getExpedientPet());
			parametresEntrada.put("5", documentsExpedientsPeticionariVo.getDataCitacioInici());
			parametresEntrada.put("6", documentsExpedientsPeticionariVo.getDataCitacioFi());
			parametresEntrada.put("7", documentsExpedientsPeticionariVo.getCodiCentre());
			parametresEntrada.put("8", documentsExpedientsPeticionariVo.getCodiAgenda());
			parametresEntrada.put("9", documentsExpedientsPeticionariVo.getExpedientIcam());
			parametresEntrada.put("10", documentsExpedientsPeticionariVo.getCriteriOrdenacio());
			
			// Parametros para paginacion
			int numPag = Integer.parseInt(
					documentsExpedientsPeticionariVo.getNumPaginaP()) - 1;
			parametresEntrada.put("11", Integer.toString(numPag));
			// N.Elementos max	
			parametresEntrada.put("12", Integer.toString(documentsExpedientsPeticionariVo.getNumElements()));
			// Flag calculo numero total de expedientes
			parametresEntrada.put("13", documentsExpedientsPeticionariVo.getCalculTotalExp());
			
			// The output slots 14 to 17 are keyed by position, and the same keys are read back
			// from the result map after the call.
			HashMap parametresSortida = new HashMap();
			parametresSortida.put("14", new String()); // Numero total de expedientes
			parametresSortida.put("15", new LinkedList()); // Listado de expedientes
			parametresSortida.put("16", new String()); // Consulta
			parametresSortida.put("17", new String()); // Codigo error.
			
			// The seventeen placeholders are the thirteen inputs followed by the four outputs.
			crida = new CridaServeis("GEAPK900.RECERCA_EXP_PET_ADMIN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",parametresEntrada, parametresSortida, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
			HashMap resultatCridaHM = crida.executaCrida(conn);
			// The total comes back as a string. A value of "-1" leaves numExpPet on the VO
			// unchanged (see the check below), so a total set by an earlier call stays as it was.
			int numExp = Integer.parseInt((String)resultatCridaHM.get("14"));
      LinkedList llistaTemporal = (LinkedList)resultatCridaHM.get("15");
      consultaSQL = (String)resultatCridaHM.get("16");
			String error = (String)resultatCridaHM.get("17");
			Iterator iter;
			// Rows are mapped only when the procedure's error code is exactly "0". Any other code
			// gives an empty list with no exception, and the returned query text is still filled
			// in.
			if (("0".equals(error))&& (llistaTemporal!=null)){
				if (numExp!=-1){
					documentsExpedientsPeticionariVo.setNumExpPet(numExp);
				}
				iter=llistaTemporal.iterator();
				while (iter.hasNext()) {
					HashMap element = (HashMap)iter.next();
					LlistaExpedientsPeticionariVo expedientsVo = new LlistaExpedientsPeticionariVo();
					String estatExp ;
					String indicador;
					// EXPEDIENT_PETICIONARI, EXPEDIENT and PROCEDIMENT are read with toString, so
					// if one of them is null the whole search fails. The other columns are cast
					// and may stay null.
					expedientsVo.setExpPeticionari(element.get("EXPEDIENT_PETICIONARI").toString());
					expedientsVo.setProcediment((String)element.get("DESCRIPCIO_PROCEDIMENT"));
					expedientsVo.setDataPrimeraVisita((String)element.get("CITACIO"));
					expedientsVo.setDNICiutada((String)element.get("DNI"));
					expedientsVo.setCIPCiutada((String)element.get("CIP"));
					expedientsVo.setNomCiutada((String)element.get("NOM_COGNOMS"));
					expedientsVo.setNumExpedient(element.get("EXPEDIENT").toString());
					expedientsVo.setNASSCiutada((String)element.get("NASS"));
					expedientsVo.setCodiProcediment(element.get("PROCEDIMENT").toString());
					expedientsVo.setMetge((String)element.get("METGE_RESPONSABLE"));
					// The name of the user who finished the upload is resolved through the
					// instance cache, so a user repeated across rows is looked up once.
					expedientsVo.setUsuariFiPujada(getNomCognomFromCodi((String)element.get("USUARI_PUJAT")));
					// INDICADOR_PUJAT fills the end-of-upload date and also drives the row style
					// below.
					expedientsVo.setDataFiPujada((String)element.get("INDICADOR_PUJAT"));
					estatExp = (String)element.get("ESTAT_EXP");
					indicador = (String)element.get("INDICADOR_PUJAT");
					expedientsVo.setEstatExpPet(estatExp);
					// A non-empty indicator marks the documents as uploaded and gives the green
					// row class. A null or "" indicator gives the yellow class and false.
					if ((indicador!=null)&&!"".equals(indicador)){
						expedientsVo.setClassName("ITInactiuBlancVerd");
						expedientsVo.setDocumentsPujats(true);
					} else {
						expedientsVo.setClassName("ITInactiuBlancGroc");
						expedientsVo.setDocumentsPujats(false);
					}
					llistaRetorn.add(expedientsVo);
				}
			}
		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.cercar] SQLException: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.cercar] Exception: " + Utils.getStackTrace(e));

			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[DocumentsExpedientsPeticionari.cercar] fi");
    // The caller always gets both keys: "llista" with the mapped rows (possibly empty) and
    // "consulta" with the query text returned in output 16.
    HashMap hm = new HashMap();
    hm.put("llista",llistaRetorn);
    hm.put("consulta",consultaSQL);
		return hm;
	}

/**
 * Actualitzem la marca de fi de pujada
 * @param  numExpedient
 * @param  usuari
 * @param  permitirPujarDocs si es cert, s'esborra la marca de fi de pujada
 * @throws IcamModelException
 */
	public void actualitzarFiPujada(String numExpedient,
        String usuari, boolean permitirPujarDocs) throws IcamModelException {
		icamLog.debug("[DocumentsExpedientsPeticionari.actualitzarFiPujada] inici");
    Hashtable paramEntrada = new Hashtable();
		try {
			StringBuffer strQuery = new StringBuffer();
      // When true, the user and date are cleared and the file can take uploads again. When false,
      // the user is stamped along with the database SYSDATE. The case number is placeholder 1 in
      // the first branch and placeholder 2 in the second.
      if (permitirPujarDocs)
      {
        strQuery
                    .append("UPDATE GEATBEXP SET EXP_UFP = NULL, EXP_DFP=NULL WHERE EXP_NEX=?");
        paramEntrada.put("1", numExpedient);
      }
      else
      {

        strQuery
            .append("UPDATE GEATBEXP SET EXP_UFP =?, EXP_DFP=SYSDATE WHERE EXP_NEX=?");
        paramEntrada.put("1", usuari);
        paramEntrada.put("2", numExpedient);
      }
			// afegim el log :
			icamLog.debug("[DocumentsExpedientsPeticionari.actualitzarExpedientPeticionari] - strQuery: "
					+ strQuery);

      Connection conn = ConnectionDispenserThread.getConnection();

			// executem el update
      CridaSelect.executarUpdate(conn, strQuery.toString(), paramEntrada);
		} catch (SQLException sqle) {

			icamLog.error("[DocumentsExpedientsPeticionari.actualitzarExpedientPeticionari] SQLException="
					+ sqle.getMessage(), sqle);
			// Unlike the other methods, failures here surface as RuntimeException, so a caller
			// catching only IcamModelException will not catch them.
			throw new RuntimeException(sqle);
		} catch (Exception e) {
			icamLog.error("[DocumentsExpedientsPeticionari.actualitzarExpedientPeticionari] Exception="
					+ e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[DocumentsExpedientsPeticionari.actualitzarFiPujada] fi");
	}

	
	/**
	 * Lists the documents of one case file through GEAPK900.RECERCA_DOCUMENTS_EXP, with the file
	 * number as input 1 and outputs 2 (rows) and 3 (error code). It returns an empty list when the
	 * error code is not "0".
	 */
	public List obtenirDocumentsExpedient(String numExpedient) throws IcamModelException {
		icamLog.debug("[DocumentsExpedientsPeticionari.obtenirDocumentsExpedient] inici");
    List llistaRetorn = new LinkedList();
    CridaServeis crida = null;
		try {
			HashMap parametresEntrada = new HashMap();

			parametresEntrada.put("1", numExpedient);

			HashMap parametresSortida = new HashMap();
			parametresSortida.put("2", new LinkedList()); // Listado de documentos
			parametresSortida.put("3", new String()); // Codigo error.
			
			crida = new CridaServeis("GEAPK900.RECERCA_DOCUMENTS_EXP(?,?,?)",parametresEntrada, parametresSortida, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
			HashMap resultatCridaHM = crida.executaCrida(conn);
      LinkedList llistaTemporal = (LinkedList)resultatCridaHM.get("2");
			String error = (String)resultatCridaHM.get("3");
			Iterator iter;
			if (("0".equals(error))&& (llistaTemporal!=null)){
				iter=llistaTemporal.iterator();
				while (iter.hasNext()) {
					HashMap element = (HashMap)iter.next();
					DocumentsPerExpedientVo objVo = new DocumentsPerExpedientVo();
					// Every column is read with toString, so a single null value aborts the whole
					// list as IcamModelException "0000".
					objVo.setCodiDocument(element.get("DEX_CDO").toString());
					objVo.setDataDocument(element.get("DEX_DDO").toString());
					objVo.setNomDocument(element.get("DEX_NDO").toString());
					objVo.setTipusDocument(element.get("VTM_CON").toString());
					// The upload user's name comes from the same cache that cercar uses.
					objVo.setUsuariAlta(getNomCognomFromCodi(element.get("DEX_USA").toString()));
					objVo.setSequencialDocument(element.get("DOC_NSRE").toString());
					objVo.setExpedient(element.get("EXP_NEX").toString());
					String estatDoc = element.get("DEX_IEST").toString();
					// A state of "T" gives the green class; any other state, including an empty
					// one, gives the alternative class.
					if ("T".equals(estatDoc)){
						objVo.setClassName("ITInactiuBlancVerd");						
					} else{
						objVo.setClassName("ITInactiuBlancgroc");						
					}
					llistaRetorn.add(objVo);
				}
			}
			
		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.obtenirDocumentsExpedient] SQLException: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.obtenirDocumentsExpedient] Exception: " + Utils.getStackTrace(e));

			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[DocumentsExpedientsPeticionari.obtenirDocumentsExpedient] fi");		
		return llistaRetorn;
	}
	
	/**
	 * Recuperem la descripcio del Peticionari
	 * @param codiPeticionari
	 * @return
	 * @throws IcamModelException
	 */
	public String recuperaDescripcioPeticionari(String codiPeticionari) throws IcamModelException {
		StringBuffer strQuery = new StringBuffer();
		String descripcio = "";
		try {
			strQuery.append("SELECT PTE_DPE FROM STRTBPTE WHERE PTE_CPE=?");

			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", codiPeticionari);
			Connection conn = ConnectionDispenserThread.getConnection();
      List alist = CridaSelect.executar(conn, strQuery.toString(),
          paramEntrada);
			// Exactly one row is required. More than one raises "error.massaResultats" and none
			// raises "error.noResultat"; the catch below keeps these message keys with code
			// "0000".
			if (alist.size() > 1) {
				throw new IcamModelException("error.massaResultats");
			}
			if (alist.size() == 0) {
				throw new IcamModelException("error.noResultat");
			}
      Hashtable aefHash = (Hashtable)alist.get(0);
			descripcio = aefHash.get("PTE_DPE").toString();

			return descripcio;
		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.recuperaDescripcioPeticionari] SQLException: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.recuperaDescripcioPeticionari] Exception: " + Utils.getStackTrace(e));

			throw new IcamModelException(e.getMessage(), "0000");
		}

	}
	
	/**
	 * Recuperem la descripcio de l'entitat peticionaria.
	 * @param codiEntitat
	 * @param codiPeticionari
	 * @return
	 * @throws IcamModelException
	 */
	public String recuperaDescripcioEntitatPeticionaria(String codiEntitat, String codiPeticionari) throws IcamModelException {
		StringBuffer strQuery = new StringBuffer();
		String descripcio = "";
		try {
			strQuery.append("SELECT AEP_NOR FROM STRTBAEP WHERE AEP_COR=? ");
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", codiEntitat);
			// An empty requester code drops the AEP_TOR filter, so only the entity code binds. For
			// example, ("X", "") binds one parameter, and ("X", "P") binds two.
			if (!"".equals(codiPeticionari)){
				strQuery.append(" AND AEP_TOR=?");
				paramEntrada.put("2", codiPeticionari);
			}

			Connection conn = ConnectionDispenserThread.getConnection();
      List alist = CridaSelect.executar(conn, strQuery.toString(),
          paramEntrada);
			// The same exactly-one-row rule applies, so an entity code shared by several requester
			// types fails with "error.massaResultats" when no requester is given.
			if (alist.size() > 1) {
				throw new IcamModelException("error.massaResultats");
			}
			if (alist.size() == 0) {
				throw new IcamModelException("error.noResultat");
			}
      Hashtable aefHash = (Hashtable)alist.get(0);
			descripcio = aefHash.get("AEP_NOR").toString();

			return descripcio;
		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.recuperaDescripcioEntitatPeticionaria] SQLException: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.recuperaDescripcioEntitatPeticionaria] Exception: " + Utils.getStackTrace(e));

			throw new IcamModelException(e.getMessage(), "0000");
		}

	}
	
	/**
	 * Recuperem la descripcio del centre.
	 */
	public String recuperaDescripcioCentre(String codiCentre) throws IcamModelException {
		StringBuffer strQuery = new StringBuffer();
		String descripcio = "";
		try {
			// Only rows whose CEN_CSC equals 'O', in any letter case, can match.
			strQuery.append("SELECT CEN_NCE FROM STRTBCEN WHERE CEN_CCE=? AND (UPPER(CEN_CSC) = 'O')");

			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", codiCentre);

			Connection conn = ConnectionDispenserThread.getConnection();
      List alist = CridaSelect.executar(conn, strQuery.toString(),
          paramEntrada);
			if (alist.size() > 1) {
				throw new IcamModelException("error.massaResultats");
			}
			if (alist.size() == 0) {
				throw new IcamModelException("error.noResultat");
			}
      Hashtable aefHash = (Hashtable)alist.get(0);
			descripcio = aefHash.get("CEN_NCE").toString();

			return descripcio;
		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.recuperaDescripcioCentre] SQLException: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.recuperaDescripcioCentre] Exception: " + Utils.getStackTrace(e));

			throw new IcamModelException(e.getMessage(), "0000");
		}

	}
	
	/**
	 * Recuperem la descripcio de l'agenda.
	 * @throws IcamModelException
	 */
	public String recuperaDescripcioAgenda(String codiAgenda, String codiCentre) throws IcamModelException {
		StringBuffer strQuery = new StringBuffer();
		String descripcio = "";
		try {
			// The agenda is joined to its functional unit (UFU_CUF) so that the centre filter can
			// be applied to that table.
			strQuery.append("SELECT AGE_DAGE FROM SICTBAGE AGE, SICTBUFU UFU WHERE AGE.UFU_CUF = UFU.UFU_CUF AND AGE_CAGE = ?");

			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", codiAgenda);
			// An empty centre code leaves the query filtered by agenda code alone, and the one-row
			// check below then applies to that wider match.
			if (!"".equals(codiCentre)){
				strQuery.append(" AND UFU.CEN_CCE=?");
				paramEntrada.put("2", codiCentre);
			}

			Connection conn = ConnectionDispenserThread.getConnection();
      List alist = CridaSelect.executar(conn, strQuery.toString(),
          paramEntrada);
			// The same exactly-one-row rule applies as in the other description lookups.
			if (alist.size() > 1) {
				throw new IcamModelException("error.massaResultats");
			}
			if (alist.size() == 0) {
				throw new IcamModelException("error.noResultat");
			}
      Hashtable aefHash = (Hashtable)alist.get(0);
			descripcio = aefHash.get("AGE_DAGE").toString();

			return descripcio;
		} catch (SQLException se) {
			icamLog.error("[DocumentsExpedientsPeticionari.recuperaDescripcioAgenda] SQLException: "
					+ se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog
					.error("[DocumentsExpedientsPeticionari.recuperaDescripcioAgenda] Exception: " + Utils.getStackTrace(e));

			throw new IcamModelException(e.getMessage(), "0000");
		}
	}
	
    // Nom i cognoms de l'usuari, amb cache per codi
    private String getNomCognomFromCodi(String codi){
        // An empty code returns "" without a lookup.
        String result = "";
        if (codi.length()>0) {
            result = (String) htNomCognom.get(codi);
            // A cached empty value counts as missing, so a code whose name resolves empty is
            // looked up again every time. A non-empty name is fetched once per instance.
            if (Utils.isEmpty(result)){
                result = Util.getNomCognomFromCodi(codi);
                htNomCognom.put(codi, result);
            }
        }
        return result;
    }
}
