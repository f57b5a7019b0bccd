/*
 * Reads and writes citation templates in the STRTBPDC table. The static lookups and
 * obtenirMaxCodiPlantillaCitacio log failures and return a default, while the IcamEntityInterface
 * methods wrap every failure in IcamModelException. Each method fetches its own connection from
 * ConnectionDispenserThread.getConnection(), so calls share no state beyond that dispenser. Search
 * and count queries are built as SQL strings, with each value passed through
 * DaoTabla.Append_SingleQuote. Insert, update, delete and single-row reads go through the
 * Daostrtbpdc superclass methods. inserir calls obtenirMaxCodiPlantillaCitacio to number a
 * template that arrives without a code.
 */
package sic.str.plantillacitacio.model;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamEntityInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sic.DaoTabla;
import sic.Utils;
import sic.str.at.Atstrtbpdc;
import sic.str.dao.Daostrtbpdc;
import sic.str.plantillacitacio.comuns.vo.PlantillaCitacioVo;

/**
 *
 *	Classe que permet actualitzar les dades de les plantilles de citació, realitzant els accessos amb la BD.
 *
 */
public class PlantillaCitacio extends Daostrtbpdc implements IcamEntityInterface {
	
	
	/**
	 * 
	 * CODI_PLNTILLA_CITACIO_CAP_CITACIO	String:	Codi de plantilla de cap citació en requariment.
	 * DESC_PLNTILLA_CITACIO_CAP_CITACIO	String:	Texte de plantilla de cap citació en requariment.
	 * pdc:	Atstrtbpdc
	 * 
	 */
	
	public static final String CODI_PLNTILLA_CITACIO_CAP_CITACIO = "1004";
	/**
	 * This code and description form the single entry that
	 * obtenirPlantillesCitacioProcedimentPeticionari returns when its query runs and finds no
	 * rows.
	 */
	public static final String DESC_PLNTILLA_CITACIO_CAP_CITACIO = "Cap Citació";
	
	/**
	 * valor de retorn de la consulta
	 */
	private Atstrtbpdc pdc = null;
	
	/**
	 * Constructor de la classe
	 *
	 */
	public PlantillaCitacio() throws IcamModelException { 
	}
	
	
	/**
	 *
	 *  @return Atstrtbpdc
	 *
	 */
	public Atstrtbpdc getAt() {
		// Returns the pdc field unchanged; it starts as null.
		return pdc;
	}
	
	
	/**
	 * Metode que retorna les plantilles de citació associades al procediment i peticionari.
	 *
	 *	@param 	codiProcediment 	String.
	 *	@param 	codiPeticionari 	String.
	 *	@param 	codiActivitat 	String.
	 *  @return HashMap.
	 *
	 */
	public static HashMap obtenirPlantillesCitacioProcedimentPeticionari(String codiProcediment, String codiPeticionari, String codiActivitat) {
		icamLog.debug("[PlantillaCitacio.obtenirPlantillesCitacio] inici codiActivitat= " + codiActivitat);
		icamLog.debug("[PlantillaCitacio.obtenirPlantillesCitacio] inici codiProcediment= " + codiProcediment);
		icamLog.debug("[PlantillaCitacio.obtenirPlantillesCitacio] inici codiPeticionari= " + codiPeticionari);

		List resultat = null;
		HashMap res = new HashMap();

		// A null or empty procedure code skips the query entirely, so the caller gets an empty map
		// and not the cap-citació fallback.
		if (codiProcediment != null && !codiProcediment.equals("")) {
			StringBuffer sbQuery = new StringBuffer();
			// For each template linked to the procedure, the inner select counts two things in
			// SICTBPPA, counting only rows whose PPA_IBA is null or not 'S'. C1 counts rows for
			// this procedure, template and activity. C2 counts rows for this procedure and
			// template under any activity. The outer filter keeps a template if it is tied to this
			// activity (C1>0) or tied to no activity at all (C1=0 and C2=0). Example: C1=0, C2=3
			// means the template is used only by other activities, so it is dropped.
			sbQuery.append("SELECT PDC_CPL, PDC_NPL, PDC_IRE, PDC_DIV FROM( SELECT PDC.*, ");
			sbQuery.append(" (SELECT COUNT(1) FROM SICTBPPA WHERE CPR_CPRO=PPP.CPR_CPRO AND CAC_CACT=? AND PDC_CPL=PDC.PDC_CPL AND (PPA_IBA IS NULL OR PPA_IBA <>'S')) C1, ");
			sbQuery.append(" (SELECT COUNT(1) FROM SICTBPPA WHERE CPR_CPRO=PPP.CPR_CPRO AND PDC_CPL=PDC.PDC_CPL AND (PPA_IBA IS NULL OR PPA_IBA <>'S')) C2 ");
			sbQuery.append(" FROM STRTBPDC PDC INNER JOIN SICTBPPP PPP ON PPP.PDC_CPL = PDC.PDC_CPL ");
			// Only SICTBPPP links whose PPP_IBA is 'N' or null are joined.
			sbQuery.append(" WHERE PPP.CPR_CPRO = ? AND PPP.PTE_CPE = ?");
			sbQuery.append(" AND ( PPP_IBA = 'N' OR  PPP_IBA IS NULL)) WHERE (C1>0 OR (C1=0 AND C2=0)) ");

			icamLog.debug("[PlantillaCitacio.obtenirPlantillesCitacio] sbQuery: " + sbQuery);

			try {
				Connection conn = ConnectionDispenserThread.getConnection();
				Hashtable paramEntrada = new Hashtable();
				// The keys "1" to "3" follow the order of the ? marks in the SQL: activity in the
				// first subquery, then procedure and petitioner in the outer WHERE.
				paramEntrada.put("1",codiActivitat);
				paramEntrada.put("2",codiProcediment);
				paramEntrada.put("3",codiPeticionari);
				
				resultat = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
				
				// A null or empty result takes the else branch and yields exactly one fallback
				// entry.
				if (resultat != null && resultat.size() != 0) {
					icamLog.info("[PlantillaCitacio.obtenirPlantillesCitacio] registros STRTBPDC: " + resultat.size());
					Iterator recorre = resultat.iterator();
					while (recorre.hasNext()) {
						Hashtable aefHash = (Hashtable) recorre.next();
						// The map is keyed by template code, so a code seen twice keeps the last
						// name read. A null PDC_CPL or PDC_NPL throws at toString, and the catch
						// below then leaves the map as filled so far.
						String codi = aefHash.get("PDC_CPL").toString();
						String plantilla = aefHash.get("PDC_NPL").toString();
						res.put(codi,plantilla);
						icamLog.info("[PlantillaCitacio.obtenirPlantillesCitacio] codi " + codi + ", plantilla " + plantilla);
					}
				} else {
					/*Sense plantilles trobades s'assigna la plantilla de cap citació*/
					res.put(CODI_PLNTILLA_CITACIO_CAP_CITACIO, DESC_PLNTILLA_CITACIO_CAP_CITACIO);
				}
			} catch (Exception e) {
				// Errors are only logged. The caller receives whatever entries were added before
				// the failure, and the fallback entry is never added on this path.
				icamLog.error("[PlantillaCitacio.obtenirPlantillesCitacio] Exception: " + Utils.getStackTrace(e));
			}
		}

		icamLog.debug("[PlantillaCitacio.obtenirPlantillesCitacio] fi: ");
		return res;
	}


	
	/**
	 * Mètode que retorna la Plantilla de Citació en funció del codi de plantilla informat.
	 * 
	 *	@param codiPlantilla 	String: codi de plantilla.
	 *  @return PlantillaCitacioVo.
	 *  
	 */
	public static PlantillaCitacioVo obtenirPlantillaCitacio(String codiPlantilla) {
		icamLog.debug("[PlantillaCitacio.obtenirPlantillaCitacio] inici codiPlantilla= " + codiPlantilla);
		PlantillaCitacioVo plantillaCitacioVo = null;

		// A null code returns null without querying. An empty string still runs the query.
		if (codiPlantilla != null) {
			String sQuery = "SELECT * FROM STRTBPDC PDC WHERE PDC_CPL = '" + DaoTabla.Append_SingleQuote(codiPlantilla) + "'";
			try {
				Connection conn = ConnectionDispenserThread.getConnection();
				List resultat = IcamDbHelper.executarQuery(sQuery, conn);
				// Only the first row is read. Dates, paper type and document type are not copied,
				// so they stay unset in the returned object.
				if (resultat != null && resultat.size() != 0) {
					icamLog.info("[GestioExpedientMgr.generarDocumentAnulacio] registros STRTBPDC: " + resultat.size());
					Iterator recorre = resultat.iterator();
					if (recorre.hasNext()) {
						plantillaCitacioVo = new PlantillaCitacioVo();
						HashMap aefHash = (HashMap) recorre.next();
						plantillaCitacioVo.setCodiPlantilla((String)aefHash.get("PDC_CPL"));
						plantillaCitacioVo.setNomPlantilla((String)aefHash.get("PDC_NPL"));
						plantillaCitacioVo.setIndicadorRegistre((String)aefHash.get("PDC_IRE"));
						plantillaCitacioVo.setIndicadorLliurarEnMa((String)aefHash.get("PDC_ILM"));
						plantillaCitacioVo.setNomFitxer((String)aefHash.get("PDC_NDP"));
					}
				}
			} catch (Exception e) {
				// The exception is swallowed, so the caller gets null or the object built before
				// the failure.
				icamLog.error("[PlantillaCitacio.obtenirPlantillaCitacio] Exception: " + Utils.getStackTrace(e));
			}
		}

		return plantillaCitacioVo;
	}
	
	/**
	 * Mètode que retorna el màxim codi de plantilla 
	 * (usat en procés d'insercio).
	 * @return codi max
	 */
	public int obtenirMaxCodiPlantillaCitacio() {
		icamLog.debug("[PlantillaCitacio.obtenirMaxCodiPlantillaCitacio] inici");

		StringBuffer sbQuery = new StringBuffer();
		sbQuery.append("SELECT max(PDC_CPL) MAX ");
		sbQuery.append(" FROM STRTBPDC PDC");
		// The value 1000 stays the result when the query returns no rows or any step below throws.
		int max = 1000;

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List resultat = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
			if (resultat != null && resultat.size() != 0) {
				icamLog.info("[GestioExpedientMgr.obtenirMaxCodiPlantillaCitacio] registros max: " + resultat.size());
				Iterator recorre = resultat.iterator();
				if (recorre.hasNext()) {
					HashMap aefHash = (HashMap) recorre.next();
					// MAX arrives as a String and is parsed. On an empty table MAX is null,
					// Integer.valueOf then throws NumberFormatException, the catch logs it, and
					// 1000 is returned, so inserir would generate 1001. Example: a stored maximum
					// of 1057 returns 1057, and inserir then uses 1058.
					String sMax = (String)aefHash.get("MAX");
					icamLog.info("[GestioExpedientMgr.obtenirMaxCodiPlantillaCitacio] sMax: " + sMax);
					Integer iMax = Integer.valueOf(sMax);
					icamLog.info("[GestioExpedientMgr.obtenirMaxCodiPlantillaCitacio] iMax: " + iMax);
					max = iMax.intValue();
				}
			}
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.obtenirMaxCodiPlantillaCitacio] Exception: " + Utils.getStackTrace(e));
		}

		icamLog.debug("[PlantillaCitacio.obtenirMaxCodiPlantillaCitacio] fi: " + sbQuery);

		return max;
	}
	
	/**
	 * Mètode que cerca un objecte [PlantillaCitacio]
	 * segons una cerca i retorna un llistat
	 *
	 *	@param recercaObjecte 	Object	Un Objecte de tipus [PlantillaCitacioVo].
	 *  @return List.
	 *
	 */
	@Override
	public List cercar(Object recercaObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.cercar] inici");

		List res = new LinkedList();
		PlantillaCitacioVo plantillaCitacioVo = null;
		StringBuffer strQuery = new StringBuffer();
		// The dd/MM/yyyy pattern matches the DD/MM/YYYY mask used in the to_date filters, so dates
		// read back in the same text form they are searched with.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		try {
			PlantillaCitacioVo recercaObjecteVo = (PlantillaCitacioVo) recercaObjecte;
			String codiPlantilla = recercaObjecteVo.getCodiPlantilla();
			String indicadorRegistre = recercaObjecteVo.getIndicadorRegistre();
			String dataIniciVigencia = recercaObjecteVo.getDataIniciVigencia();
			String dataFiVigencia = recercaObjecteVo.getDataFiVigencia();

			strQuery.append("SELECT PDC.PDC_CPL, PDC.PDC_NPL, PDC.PDC_IRE, PDC.PDC_ILM, PDC.PDC_DIV, PDC.PDC_DFV, PDC.PDC_TPA, PDC.PDC_TDO, PDC.PDC_NDP ");
			strQuery.append(" FROM STRTBPDC PDC");
			// The always-true condition lets every optional filter start with AND, whichever of
			// them are present.
			strQuery.append(" WHERE 1=1");

			if (codiPlantilla != null && !codiPlantilla.equals("")) {
				strQuery.append(" AND PDC.PDC_CPL='").append(DaoTabla.Append_SingleQuote(codiPlantilla)).append("'");
			}
			if (indicadorRegistre != null && !indicadorRegistre.equals("")) {
				strQuery.append(" AND PDC.PDC_IRE='").append(DaoTabla.Append_SingleQuote(indicadorRegistre)).append("'");
			}
			// The lower bound converts to midnight of the given day, so templates starting at any
			// time that day match.
			if (dataIniciVigencia != null && !"".equals(dataIniciVigencia)) {
				strQuery.append(" AND PDC.PDC_DIV >= to_date('").append(DaoTabla.Append_SingleQuote(dataIniciVigencia)).append("','DD/MM/YYYY')");
			}
			// Both bounds apply to PDC_DIV, the start column. The range therefore selects
			// templates by when they start, not by overlap with their PDC_DFV end date.
			if (dataFiVigencia != null && !"".equals(dataFiVigencia)) {
				strQuery.append(" AND PDC.PDC_DIV <= to_date('").append(DaoTabla.Append_SingleQuote(dataFiVigencia)).append(" 23:59:59','DD/MM/YYYY hh24:mi:ss')");
			}
			// Sorting by code gives paging callers a stable order, matching the filters that
			// getNombrePlantilles counts.
			strQuery.append(" ORDER BY PDC.PDC_CPL");
			icamLog.debug("[PlantillaCitacio.cercar] strQuery=" + strQuery.toString());
			String dataFi=null;

			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			HashMap hash = null;
			for (int k=0; k<resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				plantillaCitacioVo = new PlantillaCitacioVo();
				plantillaCitacioVo.setCodiPlantilla((String) hash.get("PDC_CPL"));
				plantillaCitacioVo.setNomPlantilla((String) hash.get("PDC_NPL"));
				plantillaCitacioVo.setIndicadorRegistre((String) hash.get("PDC_IRE"));
				plantillaCitacioVo.setIndicadorLliurarEnMa((String) hash.get("PDC_ILM"));
				// PDC_DIV is formatted without a guard, so a failure here aborts the whole search
				// through the outer catch.
				plantillaCitacioVo.setDataIniciVigencia(sdf.format((Date) hash.get("PDC_DIV")));
				// dataFi is reset to "" for each row so a previous row's end date can never carry
				// over. If formatting PDC_DFV fails, for example because it is null, the empty
				// string remains.
				dataFi = "";
				try {
					dataFi=sdf.format((Date) hash.get("PDC_DFV"));
				} catch (Exception ex){}
				plantillaCitacioVo.setDataFiVigencia(dataFi);
				plantillaCitacioVo.setTipusPaper((String) hash.get("PDC_TPA"));
				plantillaCitacioVo.setTipusDocument((String) hash.get("PDC_TDO"));
				plantillaCitacioVo.setNomFitxer((String) hash.get("PDC_NDP"));
				res.add(plantillaCitacioVo);
			}
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.cercar] SQLException=" + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.cercar] Exception=" + e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		
		icamLog.debug("[PlantillaCitacio.cercar] fi");
		return res;
	}
	
	/**
	 * Mètode que persisteix un objecte [PlantillaCitacioVo].
	 * 
	 *	inserirObjecte Object	un Objecte de tipus [PlantillaCitacioVo].
	 *	
	 */
	@Override
	public void inserir(Object inserirObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.inserir] inici");
		try {
			PlantillaCitacioVo inserirObjecteVo = (PlantillaCitacioVo) inserirObjecte;
			// Si no s'informa el codi, es genera: MAX(codi) + 1
			String codiPlantilla = inserirObjecteVo.getCodiPlantilla();
			icamLog.debug("[PlantillaCitacio.inserir] codiPlantilla=" + codiPlantilla);
			if (codiPlantilla != null && !"".equals(codiPlantilla)) {
				// A non-numeric code makes Integer.valueOf throw, which surfaces as
				// IcamModelException with code "0000" before anything is written.
				int idPlantilla = Integer.valueOf(codiPlantilla).intValue();
				if (idPlantilla < 1000) {
					/* Els codis inferiors a 1000 es desplacen sumant-hi 1000 */
					icamLog.info("[PlantillaCitacio.inserir] codiPlantilla=" + idPlantilla + " < 1000 : se le añade 1000 para GEATBPDO ");
					// Example: "7" becomes "1007", and "1200" is left as is. A negative code such
					// as -5 also falls in this branch and becomes 995.
					idPlantilla += 1000;
					codiPlantilla = "" + idPlantilla;
				}
			} else {
				// Generating the code and inserting are two separate database calls made through
				// the same dispenser.
				codiPlantilla = "" + (obtenirMaxCodiPlantillaCitacio() + 1);
			}
			// The final code is written back into the value object, so the caller can read which
			// code was used.
			inserirObjecteVo.setCodiPlantilla(codiPlantilla);
			String nomPlantilla = inserirObjecteVo.getNomPlantilla();
			String indicadorRegistre = inserirObjecteVo.getIndicadorRegistre();
			String indicadorLliurarEnMa = inserirObjecteVo.getIndicadorLliurarEnMa();
			String dataIniciVigencia = inserirObjecteVo.getDataIniciVigencia();
			String dataFiVigencia = inserirObjecteVo.getDataFiVigencia();
			String tipusPaper = inserirObjecteVo.getTipusPaper();
			String tipusDocument = inserirObjecteVo.getTipusDocument();
			String nomFitxer = inserirObjecteVo.getNomFitxer();
			String usuari = inserirObjecteVo.getUsuari();

			Atstrtbpdc atPdc = new Atstrtbpdc();
			atPdc.setStrpdc_cpl(codiPlantilla);
			atPdc.setStrpdc_npl(nomPlantilla);
			atPdc.setStrpdc_ire(indicadorRegistre);
			atPdc.setStrpdc_ilm(indicadorLliurarEnMa);
			atPdc.setStrpdc_div(dataIniciVigencia);
			atPdc.setStrpdc_dfv(dataFiVigencia);
			atPdc.setStrpdc_tpa(tipusPaper);
			atPdc.setStrpdc_tdo(tipusDocument);
			// strpdc_dal and strpdc_ddm both receive Fechas.Hoy(), and strpdc_cus_a and
			// strpdc_cus_m both receive the same user.
			atPdc.setStrpdc_dal(Fechas.Hoy());
			atPdc.setStrpdc_cus_a(usuari);
			atPdc.setStrpdc_ddm(Fechas.Hoy());
			atPdc.setStrpdc_ndp(nomFitxer);
			atPdc.setStrpdc_cus_m(usuari);
			Connection conn = ConnectionDispenserThread.getConnection();
			// The row is written by the superclass insertstrtbpdc on the connection fetched just
			// above.
			super.insertstrtbpdc(conn, atPdc);

		} catch (SQLException se) {
			icamLog.debug("[PlantillaCitacio.inserir] Exception: " + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.debug("[PlantillaCitacio.inserir] Exception: " + e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		
		icamLog.debug("[Plantilla.inserir] fi");
	}
	
	/**
	 * Mètode que actualitza un objecte [PlantillaCitacioVo].
	 *	actualitzarObjecte Object	un Objecte de tipus [PlantillaCitacioVo].
	 * 	
	 */
	@Override
	public void actualitzar(Object actualitzarObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.actualitzar] inici");
		try {
			PlantillaCitacioVo actulitzarObjecteVo = (PlantillaCitacioVo) actualitzarObjecte;
			String codiPlantilla = actulitzarObjecteVo.getCodiPlantilla();
			String nomPlantilla = actulitzarObjecteVo.getNomPlantilla();
			String indicadorLliurarEnMa = actulitzarObjecteVo.getIndicadorLliurarEnMa();
			String indicadorRegistre = actulitzarObjecteVo.getIndicadorRegistre();
			String dataIniciVigencia = actulitzarObjecteVo.getDataIniciVigencia();
			String dataFiVigencia = actulitzarObjecteVo.getDataFiVigencia();
			String tipusPaper = actulitzarObjecteVo.getTipusPaper();
			String usuari = actulitzarObjecteVo.getUsuari();
			String tipusDocument = actulitzarObjecteVo.getTipusDocument();
			String nomFitxer = actulitzarObjecteVo.getNomFitxer();

			Atstrtbpdc atPdc = new Atstrtbpdc();
			atPdc.setStrpdc_cpl(codiPlantilla);
			Connection conn = ConnectionDispenserThread.getConnection();
			// The stored row is read first, so columns not set below, such as strpdc_dal and
			// strpdc_cus_a, keep their stored values. If no row matches, elementAt(0) throws, and
			// the caller gets IcamModelException "0000".
			Vector res = super.selectstrtbpdc(conn, atPdc);
			atPdc = (Atstrtbpdc) res.elementAt(0);
			atPdc.setStrpdc_npl(nomPlantilla);
			atPdc.setStrpdc_ire(indicadorRegistre);
			atPdc.setStrpdc_ilm(indicadorLliurarEnMa);
			atPdc.setStrpdc_div(dataIniciVigencia);
			atPdc.setStrpdc_dfv(dataFiVigencia);
			atPdc.setStrpdc_tpa(tipusPaper);
			// Only the modification date and modifying user are stamped; the creation columns are
			// left as read.
			atPdc.setStrpdc_ddm(Fechas.Hoy());
			atPdc.setStrpdc_cus_m(usuari);
			atPdc.setStrpdc_tdo(tipusDocument);
			atPdc.setStrpdc_ndp(nomFitxer);
			super.updatestrtbpdc(conn, atPdc);
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.actualitzar] SQLException=" + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.actualitzar] Exception=" + e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}
	
	/**
	 * Mètode que esborra un objecte [PlantillaCitacioVo].
	 *	esborrarObjecte	Object	un Objecte de tipus [PlantillaCitacioVo].
	 * 	
	 */
	@Override
	public void esborrar(Object esborrarObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.esborrar] inici");
		try {
			PlantillaCitacioVo esborrarObjecteVo = (PlantillaCitacioVo) esborrarObjecte;
			String codiPlantilla = esborrarObjecteVo.getCodiPlantilla();
			String usuari = esborrarObjecteVo.getUsuari();

			Atstrtbpdc atPdc = new Atstrtbpdc();
			atPdc.setStrpdc_cpl(codiPlantilla);
			Connection conn = ConnectionDispenserThread.getConnection();
			// As in actualitzar, the existing row must be found; an unknown code fails at
			// elementAt(0).
			Vector res = super.selectstrtbpdc(conn, atPdc);
			atPdc = (Atstrtbpdc) res.elementAt(0);
			// strpdc_dfv and strpdc_ddm are set to the same Fechas.Hoy() value, and strpdc_cus_m
			// to the user, before the row is passed to deletestrtbpdc.
			atPdc.setStrpdc_dfv(Fechas.Hoy());
			atPdc.setStrpdc_ddm(atPdc.getStrpdc_dfv());
			atPdc.setStrpdc_cus_m(usuari);
			super.deletestrtbpdc(conn, atPdc);
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.esborrar] SQLException: " + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.esborrar] Exception: " + e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[PlantillaCitacio.esborrar] fi");
	}
	
	/**
	 * Mètode que recupera un objecte [PlantillaCitacioVo].
	 *	recuperarObjecte Object	un Objecte de tipus [PlantillaCitacioVo].
	 *  @return Object.
	 * 
	 */
	@Override
	public Object recuperar(Object recuperarObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.recuperar] inici");
		Vector res = new Vector();
		try {
			PlantillaCitacioVo recuperarObjecteVo = (PlantillaCitacioVo) recuperarObjecte;
			String codiPlantilla = recuperarObjecteVo.getCodiPlantilla();
			
			Atstrtbpdc atPdc = new Atstrtbpdc();
			atPdc.setStrpdc_cpl(codiPlantilla);
			Connection conn = ConnectionDispenserThread.getConnection();
			// The Vector from selectstrtbpdc is returned as is, typed as Object, and may be empty
			// when no row matches the code.
			res = super.selectstrtbpdc(conn, atPdc);
			icamLog.debug("[PlantillaCitacio.recuperar] fi");

		} 	catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.recuperar] SQLException=" + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.recuperar] Exception=" + e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		return res;
	}
	
	/**
	 * Mètode que valitda un objecte [PlantillaCitacioVo].
	 *	validarObjecte Object	un Objecte de tipus [PlantillaCitacioVo].
	 *	
	 */
	public Vector validar(Object validarObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.validar] inici");
		Vector res = new Vector();
		try {
			PlantillaCitacioVo validarObjecteVo = (PlantillaCitacioVo) validarObjecte;
			String codiPlantilla = validarObjecteVo.getCodiPlantilla();
			// A null or empty code returns an empty Vector without querying, so callers test the
			// size of the result.
			if (codiPlantilla != null && !"".equals(codiPlantilla)) {
				Atstrtbpdc atPdc = new Atstrtbpdc();
				atPdc.setStrpdc_cpl(codiPlantilla);
				Connection conn = ConnectionDispenserThread.getConnection();
				res = super.selectstrtbpdc(conn, atPdc);
				icamLog.debug("[PlantillaCitacio.validar] fi");
			}
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.validar] SQLException=" + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.validar] Exception=" + e);
			throw new IcamModelException(e.getMessage(), "0000");
		}		
		
		return res;
		
	}
	
	/**
	 * Recupera el número de plantilles que compleixen los criteris de recerca.
	 * @param recercaObjecte 	[PlantillaCitacioVo].
	 * @return nombrePlantilles 			int
	 * @throws IcamModelException
	 */
	public int getNombrePlantilles(Object recercaObjecte) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.getNombrePlantilles] inici");
		StringBuffer strQuery = new StringBuffer();
		int nombrePlantilles = 0;
		
		try {
			PlantillaCitacioVo recercaObjecteVo = (PlantillaCitacioVo) recercaObjecte;
			String codiPlantilla = recercaObjecteVo.getCodiPlantilla();
			String indicadorRegistre = recercaObjecteVo.getIndicadorRegistre();
			String dataIniciVigencia = recercaObjecteVo.getDataIniciVigencia();
			String dataFiVigencia = recercaObjecteVo.getDataFiVigencia();

			// The filters below mirror those in cercar, so this count equals the size of the list
			// cercar returns for the same criteria.
			strQuery.append("SELECT COUNT(*) NOMBRE");
			strQuery.append(" FROM STRTBPDC PDC");
			strQuery.append(" WHERE 1=1");

			if (codiPlantilla != null && !codiPlantilla.equals("")) {
				strQuery.append(" AND PDC.PDC_CPL='").append(DaoTabla.Append_SingleQuote(codiPlantilla)).append("'");
			}
			if (indicadorRegistre != null && !indicadorRegistre.equals("")) {
				strQuery.append(" AND PDC.PDC_IRE='").append(DaoTabla.Append_SingleQuote(indicadorRegistre)).append("'");
			}
			if (dataIniciVigencia != null && !"".equals(dataIniciVigencia)) {
				strQuery.append(" AND PDC.PDC_DIV >= to_date('").append(DaoTabla.Append_SingleQuote(dataIniciVigencia)).append("','DD/MM/YYYY')");
			}
			if (dataFiVigencia != null && !"".equals(dataFiVigencia)) {
				// The upper date bound is stretched to 23:59:59, as in cercar, so that templates
				// starting during that day are counted.
				strQuery.append(" AND PDC.PDC_DIV <= to_date('").append(DaoTabla.Append_SingleQuote(dataFiVigencia)).append(" 23:59:59','DD/MM/YYYY hh24:mi:ss')");
			}
			icamLog.debug("[PlantillaCitacio.getNombrePlantilles] strQuery=" + strQuery.toString());

			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			HashMap hash = null;
			if (resQuery.size() > 0) {
				hash = (HashMap) resQuery.get(0);
				// NOMBRE is read as a String and parsed. With no rows the count keeps its initial
				// value of 0.
				nombrePlantilles = Integer.valueOf((String) hash.get("NOMBRE")).intValue();
			}
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.getNombrePlantilles]: SQLException=" + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.getNombrePlantilles] Exception=" + e.getMessage(), e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[PlantillaCitacio.getNombrePlantilles] fi");
		return nombrePlantilles;
	}
	
	
	/**
	 * Mètode que retorna una llista amb les plantilles que no estan associades al procediment
	 * 
	 * @param 	recercaObjecte 	[PlantillaCitacioVo] amb el codi de procediment.
	 * 	
	 * @return Llistat de plantilles. 
	 */
	public List cercarPlantillesNOAssociadesProcediment(Object recercaObjecte) throws IcamModelException{
		icamLog.debug("PlantillaCitacio.cercarPlantillesNOAssociadesProcediment] inici");
		List res = new LinkedList();
		PlantillaCitacioVo plantillaCitacioVo = null;
		
		try {
			PlantillaCitacioVo recercaObjecteVo = (PlantillaCitacioVo) recercaObjecte;
			String codiProcediment = recercaObjecteVo.getCodiProcediment();
			// Keeps templates valid today, treating a null PDC_DIV or PDC_DFV as today. It then
			// drops every code found in GEATBPAP for this procedure among rows valid today. A null
			// procedure code is appended as the text null inside the quotes.
			String strQuery = 
				new StringBuilder().
				append("SELECT PDC.PDC_CPL, PDC.PDC_NPL, PDC.PDC_ISI, PDC.PDC_IRE FROM STRTBPDC PDC ").
				append("WHERE nvl(PDC_DIV,sysdate)<=sysdate AND nvl(PDC_DFV,sysdate)>=sysdate AND PDC.PDC_CPL NOT IN ").
				append("(SELECT DISTINCT PDO_CPL FROM GEATBPAP ").
				append("WHERE CPR_CPRO='").append(codiProcediment == null ? null : DaoTabla.Append_SingleQuote(codiProcediment)).append("' ").
				append("AND TO_DATE(pap_div, 'DD/MM/YYYY') <= TO_DATE(SYSDATE, 'DD/MM/YYYY') ").
				append("AND NVL (TO_DATE(pap_dfv, 'DD/MM/YYYY'), TO_DATE(SYSDATE, 'DD/MM/YYYY')) >= TO_DATE(SYSDATE, 'DD/MM/YYYY')").
				append(") ").
				append("ORDER BY PDC.PDC_NPL").toString();
			
			icamLog.debug("[PlantillaCitacio.cercarPlantillesNOAssociadesProcediment] strQuery=" + strQuery.toString());

			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);
			HashMap hash = null;
			for (int k=0; k<resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				plantillaCitacioVo = new PlantillaCitacioVo();
				// Only code, name and PDC_IRE are copied. PDC_ISI is selected but not placed in
				// the value object.
				plantillaCitacioVo.setCodiPlantilla((String) hash.get("PDC_CPL"));
				plantillaCitacioVo.setNomPlantilla((String) hash.get("PDC_NPL"));
				plantillaCitacioVo.setIndicadorRegistre((String) hash.get("PDC_IRE"));
				res.add(plantillaCitacioVo);
			}
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.cercarPlantillesNOAssociadesProcediment] SQLException=" + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.cercarPlantillesNOAssociadesProcediment] Exception=" + e.getMessage(), e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[PlantillaCitacio.cercarPlantillesNOAssociadesProcediment] fi");	
		return res;
	}
	
	/**
	 * Validar si una plantilla existeix i es vigent.
	 * 
	 * @param 	codiPlantilla  String
	 * @return boolea pertanyença o no.			
	 */
	public boolean validarPlantillaVigent(String codiPlantilla) throws IcamModelException {
		icamLog.debug("[PlantillaCitacio.validarPlantillaVigent] inici");
		StringBuffer strQuery = new StringBuffer();
		boolean retorn = false;

		try {
			strQuery.append("SELECT *");
			strQuery.append(" FROM STRTBPDC PDC");
			// A null PDC_DFV counts as open-ended. A null PDC_DIV fails the <= SYSDATE comparison,
			// so such a row is never treated as in force.
			strQuery.append(" WHERE 1=1 AND PDC_DIV <= SYSDATE AND NVL (PDC_DFV, SYSDATE) >= SYSDATE");
			// A null code is appended as the text null inside the quotes.
			strQuery.append(" AND PDC.PDC_CPL='").append(codiPlantilla == null ? null : DaoTabla.Append_SingleQuote(codiPlantilla)).append("'");
			icamLog.debug("[PlantillaCitacio.validarPlantillaVigent] strQuery=" + strQuery.toString());

			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			// Only exactly one matching row gives true, so both zero rows and several rows with
			// the same code give false.
			if (resQuery.size() == 1) {
				retorn = true;
			}
		} catch (SQLException se) {
			icamLog.error("[PlantillaCitacio.validarPlantillaVigent] SQLException=" + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[PlantillaCitacio.validarPlantillaVigent] Exception=" + e.getMessage(), e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[PlantillaCitacio.validarPlantillaVigent] fi");
		return retorn;
	}
}
