/*
 * Reads and updates archive folder records (GEATBCAR rows) and their shelf locations, exit
 * requests and merge/split search results. Each public method first gets a connection from
 * ConnectionDispenserThread. It then does one of three things: builds SQL text and reads rows as
 * column-keyed HashMaps through IcamDbHelper.executarQuery, calls the inherited selectgeatbcar,
 * insertgeatbcar or updategeatbcar on an Atgeatbcar record, or runs a geapk020 stored procedure
 * through CridaServeis. Rows are copied into value objects or nested maps. Caught SQL and DAO
 * errors are rethrown as IcamModelException. The carpeta field keeps the folder record most
 * recently set or loaded, and getAt returns it.
 */
package es.caltelix.icam.gea.gestioarxiu.comunes.model;

import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.CarpetaVo;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.CercaCarpetaVo;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.EtiquetaVo;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.LlistatCarpetesVo;
import es.caltelix.icam.gea.gestioarxiu.fusiodivisiocarpetes.comuns.vo.CercarFusioSeparacioVo;
import es.caltelix.icam.gea.gestioarxiu.fusiodivisiocarpetes.comuns.vo.LlistaCarpetasVo;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.MagatzemCarpetaSortidaVo;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.PeticioCarpetaSortidaVo;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.RcrCarpetesSortidaMagatzemVo;

import gea.sic.gea.at.Atgeatbcar;
import gea.sic.gea.at.Atgeatbsca;
import gea.sic.gea.dao.Daogeatbcar;
import gea.sic.gea.dao.Daogeatbsca;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 * Subclasses Daogeatbcar so the select, insert and update calls on Atgeatbcar records can be used
 * directly as inherited methods; every database method below fetches its own connection from
 * ConnectionDispenserThread.
 */
public class Carpeta extends Daogeatbcar implements IcamDbManagerInterface {

	/**
	 * Folder record shared by this instance's methods. It is set by the second constructor and by
	 * cercar, and replaced by treureCarpetaSortidaMagatzem, inserirCarpeta, ubicarCarpeta and
	 * generarEtiqueta, so an instance reused across calls holds the record of the latest one.
	 * cercarLlistatCarpetes declares a local map with the same name that hides it.
	 */
	private Atgeatbcar carpeta;
	
	/**
	 * Static, so all instances log through the same object; it is read from
	 * IcamDispatchAction.icamLog once, when this class is initialised.
	 */
	public static IcamLogger icamLog = IcamDispatchAction.icamLog;

	/**
	 * Leaves the record null, so getAt returns null until some method assigns one.
	 */
	public Carpeta() throws IcamModelException {
		super();
		this.carpeta = null;
	}

	/**
	 * Wraps an existing record; getAt returns it until another method replaces the field.
	 */
	public Carpeta(Atgeatbcar carpeta) {
		super();
		this.carpeta = carpeta;
	}

	public Atgeatbcar getAt() {
		return carpeta;
	}

	/**
	 * METODE QUE RETORNA UN LLISTA CON LA CARPETA DELA CONSULTA
	 * 
	 * @param at
	 * @return
	 */
	public List cercar(Atgeatbcar at) throws IcamModelException {
	    icamLog.debug("[Carpeta.cercar] inici");
		Vector vec = new Vector();
		List llista = new ArrayList();
		// Stored before the select because selectgeatbcar below reads the filter back through
		// getAt().
		this.carpeta = at;

		CarpetaVo carpetaVo = new CarpetaVo();
		Atgeatbcar Resultado = new Atgeatbcar();

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			vec = selectgeatbcar(conn, getAt());
			// A match counts only when the select returns exactly one row; zero or several rows
			// leave the returned list empty.
			if (vec.size() == 1) {
				Resultado = (Atgeatbcar) vec.elementAt(0);
				// A row whose IBA flag is "S" is dropped, giving an empty list; any other value,
				// null included, is copied into the vo.
				if (!"S".equals(Resultado.getStrcar_iba())) {
					carpetaVo.setCodiCentre(Resultado.getStrcar_cce());
					carpetaVo.setCodiHPrestatge(Resultado.getStrpra_chp());
					carpetaVo.setCodiVPrestatge(Resultado.getStrpra_cvp());
					carpetaVo.setCodiMagatzem(Resultado.getStrmag_cma());
					carpetaVo.setCodiCentreUbi(Resultado.getStrcen_cce());
					carpetaVo.setNumCarpeta(Resultado.getStrcar_nsc());
					carpetaVo.setAnyCarpeta(Resultado.getStrcar_aoc());
					carpetaVo.setCodiPrestageria(Resultado.getStrpma_cpre());

					llista.add(carpetaVo);
				}
			}

		} catch (DAOExeption e) {
			icamLog.error("[Carpeta.cercar] DAOExcepton: " + e.getMessage(), e);
			throw new IcamModelException(e.getMessage(), e.verSqlCode());
		}

		icamLog.debug("[Carpeta.cercar] fi");
		
		return llista;
	}


	/**
	 * METODE QUE RETORNA UN LLISTA DE CARPETES ARCHIVADES EN UN CENTRE I CODI DE MAGATZEM D'UN CENTRE
	 * 
	 * @param recercaObjecte
	 * @return
	 */
	public List cercarCarpetes(Object recercaObjecte) throws IcamModelException {
	    icamLog.debug("[Carpeta.cercarCarpetes] inici");
		
		List llista = new ArrayList();
		// recercaObjecte must be a CercaCarpetaVo, or the cast throws ClassCastException before
		// any query is built.
		CercaCarpetaVo cercaCarpetaVo = (CercaCarpetaVo) recercaObjecte;

		String strQuery = "";
		strQuery = strQuery + "SELECT GEATBCAR.*, GEATBPMA.PMA_CPRE, "
				+ "GEATBPMA.PMA_NPRE, GEATBPMA.PMA_OPRE ,"
				+ "GEATBPRA.PRA_OPRES FROM GEATBCAR, "
				+ "GEATBPMA, GEATBPRA ";
		// Centre is compared after UPPER on both sides, so codes differing only in letter case
		// find the same folders.
		strQuery = strQuery + "WHERE UPPER(GEATBCAR.CEN_CCE) = UPPER('"
				+ DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiCentre()) + "') ";
		strQuery = strQuery
				+ "AND GEATBPMA.PMA_CPRE = GEATBCAR.PMA_CPRE ";
		strQuery = strQuery
				+ "AND GEATBPMA.CEN_CCE = GEATBCAR.CEN_CCE ";
		strQuery = strQuery + "AND GEATBPMA.PMA_IBA = 'N' ";
		strQuery = strQuery
				+ "AND GEATBCAR.PMA_CPRE = GEATBPRA.PMA_CPRE ";
		strQuery = strQuery
				+ "AND GEATBPRA.PMA_CPRE = GEATBPMA.PMA_CPRE ";
		strQuery = strQuery
				+ "AND GEATBPRA.MAG_CMA = GEATBPMA.MAG_CMA ";
		strQuery = strQuery
				+ "AND GEATBPRA.CEN_CCE = GEATBPMA.CEN_CCE ";
		// An empty warehouse code means any warehouse of the centre; any other value restricts
		// GEATBCAR.MAG_CMA to it.
		if (!"".equals(cercaCarpetaVo.getCodiMagatzem())) {
			strQuery = strQuery + "AND GEATBCAR.MAG_CMA = '"
					+ DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiMagatzem()) + "' ";
		}
		strQuery = strQuery + "AND GEATBCAR.CAR_IBA = 'N' ";
		strQuery = strQuery
				+ "AND GEATBPMA.MAG_CMA = GEATBCAR.MAG_CMA ";
		strQuery = strQuery
				+ "AND GEATBCAR.PRA_CHP = GEATBPRA.PRA_CHP ";
		strQuery = strQuery
				+ "AND GEATBCAR.PRA_CVP = GEATBPRA.PRA_CVP ";
		// Only folders whose CAR_DEM falls on the database's current calendar day are listed;
		// TRUNC drops the time on both sides, so a CAR_DEM late on the previous day is excluded.
		strQuery = strQuery
				+ "AND GEATBCAR.CAR_DEM IS NOT NULL AND TRUNC(GEATBCAR.CAR_DEM) = TRUNC(SYSDATE)";
		// Sorted by the order columns PMA_OPRE and PRA_OPRES rather than by shelf codes.
		strQuery = strQuery
				+ "ORDER BY GEATBPMA.PMA_OPRE, GEATBPRA.PRA_OPRES ";
		
		icamLog.debug("[Carpeta.cercarCarpetes] Query: " + strQuery);
		
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// Each result row arrives as a HashMap keyed by column name, which is how the casts
			// below read it; GEATBCAR.* supplies the CAR_ columns.
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);
			Iterator iterator = resQuery.iterator();

			while (iterator.hasNext()) {
				HashMap hashMap = (HashMap) iterator.next();
				CarpetaVo carpetaVo = new CarpetaVo();
				carpetaVo.setCodiCentre((String) hashMap.get("CAR_CCE"));
				carpetaVo.setCodiHPrestatge((String) hashMap.get("PRA_CHP"));
				carpetaVo.setCodiVPrestatge((String) hashMap.get("PRA_CVP"));
				// Warehouse code and both descriptions come from the search object, not from the
				// row. When the warehouse filter was empty, every item therefore carries an empty
				// warehouse code.
				carpetaVo.setCodiMagatzem(cercaCarpetaVo.getCodiMagatzem());
				carpetaVo.setDescCentre(cercaCarpetaVo.getDescCentre());
				carpetaVo.setDescMagatzem(cercaCarpetaVo.getDescMagatzem());
				carpetaVo.setNumCarpeta((String) hashMap.get("CAR_NSC"));
				carpetaVo.setAnyCarpeta((String) hashMap.get("CAR_AOC"));
				carpetaVo.setOrdrePrestageria((String) hashMap.get("PMA_OPRE"));
				carpetaVo.setOrdrePrestatge((String) hashMap.get("PRA_OPRES"));
				carpetaVo.setNomPrestageria((String) hashMap.get("PMA_NPRE"));
				carpetaVo.setCodiPrestageria((String) hashMap.get("PMA_CPRE"));
				llista.add(carpetaVo);
			}
		} catch (SQLException se) {
			icamLog.error("[Carpeta.cercarCarpetes] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}		
		
	    icamLog.debug("[Carpeta.cercarCarpetes] fi");		
		return llista;
	}

	
	/**
	 * Obtiene una coleccion de carpetas de un prestatger por ubicacion
	 * @param recercaObjecte
	 * @return List con objetos de tipoCarpetaVo
	 * @throws IcamModelException
	 */
	public List cercarCarpetesPrestatge(Object recercaObjecte) throws IcamModelException {
	    icamLog.debug("[Carpeta.cercarCarpetesPrestatge] inici");
		
		List llista = new ArrayList();
		// recercaObjecte must be a RcrCarpetesSortidaMagatzemVo; the three shelf getters below
		// must not return null, because equals is called on their result.
		RcrCarpetesSortidaMagatzemVo cercaCarpetaVo = (RcrCarpetesSortidaMagatzemVo) recercaObjecte;

		String strQuery = "";
		
		String select = "SELECT GEATBCAR.*, GEATBPMA.PMA_NPRE, GEATBPMA.PMA_OPRE, GEATBPRA.PRA_OPRES ";
				
		String tablas = " FROM  GEATBCAR, GEATBMAG, GEATBPMA, GEATBPRA  ";
		String where = "";
		
		where += " WHERE GEATBCAR.CEN_CCE = '" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiCentre()) + "' ";
		where += " AND GEATBCAR.MAG_CMA = '" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiMagatzem()) + "' ";
		
		if(!cercaCarpetaVo.getPrestatgeHorizontal().equals("")){
			where += " AND GEATBCAR.PRA_CHP =  '" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getPrestatgeHorizontal()) + "' ";
		}
		if(!cercaCarpetaVo.getPrestatgeVertical().equals("")){
			where += " AND GEATBCAR.PRA_CVP =  '" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getPrestatgeVertical()) + "' ";
		}
		if(!cercaCarpetaVo.getCodiPrestatgeria().equals("")){
			where += " AND GEATBCAR.PMA_CPRE = '" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiPrestatgeria()) + "' ";
		}
		where += " and geatbpma.CEN_CCE = geatbmag.CEN_CCE ";
		where += " and geatbpma.MAG_CMA = geatbmag.MAG_CMA ";
		
		where += "and  geatbpra.CEN_CCE = geatbpma.CEN_CCE ";
		where += "and geatbpra.MAG_CMA = geatbpma.MAG_CMA ";
		where += "and geatbpra.PMA_CPRE = geatbpma.PMA_CPRE ";
		
		where += "and geatbcar.cen_cce = geatbpra.CEN_CCE ";
		where += "and geatbcar.mag_cma = geatbpra.MAG_CMA ";
		where += "and geatbcar.pma_cpre = geatbpra.pma_cpre ";
		where += "and geatbcar.pra_chp = geatbpra.PRA_CHP ";
		where += "and geatbcar.pra_cvp = geatbpra.PRA_CVP ";
		
		// Ordered by folder centre, warehouse order MAG_OMA, unit order and shelf order.
		String order = " ORDER BY geatbcar.car_cce ASC, ";
		order += " geatbmag.mag_oma ASC, ";
		order += " geatbpma.PMA_OPRE ASC, ";
		order += " geatbpra.PRA_OPRES ASC ";		
		
		strQuery = select + tablas + where + order;
		
		icamLog.debug("[Carpeta.cercarCarpetesPrestatge] Query: " + strQuery);

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);
			Iterator iterator = resQuery.iterator();

			while (iterator.hasNext()) {
				HashMap hashMap = (HashMap) iterator.next();
				CarpetaVo carpetaVo = new CarpetaVo();
				carpetaVo.setCodiCentre((String) hashMap.get("CAR_CCE"));
				carpetaVo.setCodiHPrestatge((String) hashMap.get("PRA_CHP"));
				carpetaVo.setCodiVPrestatge((String) hashMap.get("PRA_CVP"));
				// As in cercarCarpetes, warehouse code and names come from the search object, here
				// through getNomCentre and getNomMagatzem.
				carpetaVo.setCodiMagatzem(cercaCarpetaVo.getCodiMagatzem());
				carpetaVo.setDescCentre(cercaCarpetaVo.getNomCentre());
				carpetaVo.setDescMagatzem(cercaCarpetaVo.getNomMagatzem());
				carpetaVo.setNumCarpeta((String) hashMap.get("CAR_NSC"));
				carpetaVo.setAnyCarpeta((String) hashMap.get("CAR_AOC"));
				carpetaVo.setOrdrePrestageria((String) hashMap.get("PMA_OPRE"));
				carpetaVo.setOrdrePrestatge((String) hashMap.get("PRA_OPRES"));
				carpetaVo.setNomPrestageria((String) hashMap.get("PMA_NPRE"));
				carpetaVo.setCodiPrestageria((String) hashMap.get("PMA_CPRE"));
				llista.add(carpetaVo);
			}
		} catch (SQLException se) {
			icamLog.error("[Carpeta.cercarCarpetesPrestatge] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}		
		
	    icamLog.debug("[Carpeta.cercarCarpetesPrestatge] fi");
	    
		return llista;
	}

	
	
	
	/**
	 * L'objectiu d'aquest metode és obtenir les sol·licituds de sortida de les carpetes en magatzem,
	 * agrupades per carpeta.
	 * Es mostra ordenat per Centre, Codi Magatzem, Prestatgeria i Prestatge
	 * @param recercaObjecte
	 * @return
	 * @throws IcamModelException
	 */
	public List cercarCarpetesSortidaMagatzem(Object recercaObjecte) throws IcamModelException {
	
		icamLog.debug("[Carpeta.cercarCarpetesSortidaMagatzem] inici");
		
		List llista = new ArrayList();
		// The caller must pass a RcrCarpetesSortidaMagatzemVo; the optional filters below treat an
		// empty string as absent.
		RcrCarpetesSortidaMagatzemVo cercaCarpetaVo = (RcrCarpetesSortidaMagatzemVo) recercaObjecte;

		String strQuery = "";
        
		
        //Consulta des de diverses taules, ordenada per camps:
        //car.car_cce, mag.mag_oma, pma.PMA_OPRE, pra.PRA_OPRES, sca.sca_dps  
		strQuery = strQuery + " SELECT CAR.CAR_CCE CEN, ";
		strQuery = strQuery + " CAR.MAG_CMA CMA, ";
		strQuery = strQuery + " MAG.MAG_NMA NMA, ";
		strQuery = strQuery + " CAR.PMA_CPRE CPRE, ";
		strQuery = strQuery + " PMA.PMA_NPRE NPRE, ";
		strQuery = strQuery + " CAR.PRA_CHP CHP, ";
		strQuery = strQuery + " CAR.PRA_CVP CVP, ";
		strQuery = strQuery + " CAR.CAR_AOC AOC, ";
		strQuery = strQuery + " CAR.CAR_NSC NSC, ";
		strQuery = strQuery + " SCA.SCA_DPS DPS, ";
		strQuery = strQuery + " SCA.RPI_CPER CPE, ";
		strQuery = strQuery + " SCA.SCA_CSO CSO, ";
		strQuery = strQuery + " RPI.RPI_NPE NPE, ";
		strQuery = strQuery + " RPI.RPI_PCG PCG, ";
		strQuery = strQuery + " RPI.RPI_SCG SCG ";	
		strQuery = strQuery + " FROM GEATBCAR CAR, GEATBSCA SCA, STRTBRPI RPI, STRTBCEN CEN, GEATBMAG MAG, GEATBPMA PMA, GEATBPRA PRA";
		strQuery = strQuery + " WHERE mag.mag_iba='N' AND pma.pma_iba='N' AND pra.pra_iba='N' AND car.car_iba = 'N'";
		strQuery = strQuery + " AND cen.cen_cce ='" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiCentre())
				+ "' ";
		strQuery = strQuery + " AND mag.cen_cce = cen.cen_cce";
		strQuery = strQuery + " AND pma.cen_cce = cen.cen_cce";
		strQuery = strQuery + " AND pma.mag_cma = mag.mag_cma";
		strQuery = strQuery + " AND pra.cen_cce = cen.cen_cce";
		strQuery = strQuery + " AND pra.mag_cma = mag.mag_cma";
		strQuery = strQuery + " AND pra.pma_cpre = pma.pma_cpre";
		strQuery = strQuery + " AND car.cen_cce = cen.cen_cce";
		strQuery = strQuery + " AND car.mag_cma = mag.mag_cma";
		strQuery = strQuery + " AND car.pma_cpre = pma.pma_cpre";
		strQuery = strQuery + " AND car.pra_chp = pra.pra_chp";
		strQuery = strQuery + " AND car.pra_cvp = pra.pra_cvp";
		strQuery = strQuery + " AND sca.rpi_cper = rpi.rpi_cper ";
		strQuery = strQuery + " AND sca.car_aoc = car.car_aoc ";
		strQuery = strQuery + " AND sca.car_cce = car.car_cce ";
		strQuery = strQuery + " AND sca.car_nsc = car.car_nsc ";
		strQuery = strQuery + " AND car.car_dem IS NOT NULL\t";

		
		if (!"".equals(cercaCarpetaVo.getCodiMagatzem())) {
			strQuery = strQuery + " AND CAR.MAG_CMA = '" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCodiMagatzem()) + "' ";
		}
		
		// With a request date the filter is strictly later than that minute, so a request stamped
		// at exactly the given minute is left out. Without one, the fixed lower bound in the else
		// branch admits any later request date.
		if (!"".equals(cercaCarpetaVo.getDataPeticio())) {
			// Es filtra per data i hora de la petició
			strQuery = strQuery + " AND SCA.SCA_DPS>TO_DATE('" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getDataPeticio())
			+ "','DD/MM/YYYY HH24:MI') ";
		} else {
			strQuery = strQuery + " AND SCA.SCA_DPS>TO_DATE('01/01/1900','DD/MM/YYYY') ";
		}
		
		// Requester name and first surname, when given, must match the stored values exactly.
		if (!"".equals(cercaCarpetaVo.getNomPeticionari())) {
			strQuery = strQuery + " and RPI.RPI_NPE='" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getNomPeticionari()) + "' ";
		}		
		
		if (!"".equals(cercaCarpetaVo.getCognomPeticionari())) {
			strQuery = strQuery + " and RPI.RPI_PCG='" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getCognomPeticionari()) + "' ";
		}		
		
		// Either bound on SCA_DLS may be empty to leave that side open. Both compare against
		// midnight of the given day, because the 'DD/MM/YYYY' pattern carries no time.
		if (!"".equals(cercaCarpetaVo.getDataInici())) {
			strQuery = strQuery + " AND SCA.SCA_DLS>=TO_DATE('" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getDataInici())
					+ "','DD/MM/YYYY') ";
		}
		if (!"".equals(cercaCarpetaVo.getDataFi())) {
			strQuery = strQuery + " AND SCA.SCA_DLS<=TO_DATE('" + DaoTabla.Append_SingleQuote(cercaCarpetaVo.getDataFi())
			+ "','DD/MM/YYYY') ";
		}	
		
		
		
		
		// Within each location the rows come newest request first (SCA_DPS DESC), and that is the
		// order each folder's request list keeps.
		strQuery = strQuery
				+ " ORDER BY car.car_cce ASC, ";
		strQuery = strQuery + " mag.mag_oma ASC, ";
		strQuery = strQuery + " pma.PMA_OPRE ASC, ";
		strQuery = strQuery + " pra.PRA_OPRES ASC, ";
		strQuery = strQuery + " sca.sca_dps DESC ";
		
		icamLog.debug("[Carpeta.cercarCarpetesSortidaMagatzem] Query: " + strQuery);
	
		try {
			// Manté l'ordre d'inserció de les carpetes
			LinkedHashMap carpetas = new LinkedHashMap();
			// Requests are collected apart and attached in a second pass. Each row puts a fresh
			// folder object under its key, so only the last one for a key survives. LinkedHashMap
			// keeps the key's first position when its value is replaced.
			ArrayList peticionarios = new ArrayList();
			{
				Connection conn = ConnectionDispenserThread.getConnection();
				List resQuery = IcamDbHelper.executarQuery(strQuery, conn);
				Iterator iterator = resQuery.iterator();

				
				while (iterator.hasNext()) {
					HashMap hashMap = (HashMap) iterator.next();
					// Key is centre/year/number. For example, centre A, year 5, number 12 gives
					// "A/5/12". Requests carry it to find their folder again.
					String clau = hashMap.get("CEN")+"/"+hashMap.get("AOC")+"/"+hashMap.get("NSC");
						MagatzemCarpetaSortidaVo vo = null;
						vo = new MagatzemCarpetaSortidaVo();
						vo.setCodiCentre((String) hashMap.get("CEN"));
						vo.setAnyObertura((String) hashMap.get("AOC"));
						vo.setNumCarpeta((String) hashMap.get("NSC"));
						vo.setCodiMagatzem((String) hashMap.get("CMA"));
						vo.setNomMagatzem((String) hashMap.get("NMA"));
						vo.setCodiPrestatgeria((String) hashMap.get("CPRE"));
						vo.setNomPrestatgeria((String) hashMap.get("NPRE"));
						vo.setPrestatgeHorizontal((String) hashMap.get("CHP"));
						vo.setPrestatgeVertical((String) hashMap.get("CVP"));
						ArrayList a = new ArrayList();
						vo.setPeticiones(a);
						// Replacing an earlier object for the same key discards it together with
						// its empty request list. Rows X, X, Y leave two folders, X holding the
						// object built from the second row.
						carpetas.put(clau,vo);
						PeticioCarpetaSortidaVo vo2 = new PeticioCarpetaSortidaVo();
						// DPS must be a value SimpleDateFormat.format accepts, such as a
						// java.util.Date; anything else throws IllegalArgumentException, which is
						// not caught here.
						SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
						String dps = sdf.format(hashMap.get("DPS"));
						vo2.setClauCarpeta(clau);
						// Button identifier is "boton/" plus the key, for example "boton/A/5/12".
						vo2.setBoton("boton/" + clau);
						vo2.setDataPeticio(dps);
						vo2.setCodiPeticionari((String) hashMap.get("CPE"));
						vo2.setNomPeticionari((String) hashMap.get("NPE"));
						vo2.setPrimerCognomPeticionari((String) hashMap.get("PCG"));
						vo2.setSegonCognomPeticionari((String) hashMap.get("SCG"));
						vo2.setCodiSolicitud((String) hashMap.get("CSO"));
						peticionarios.add(vo2);
				}
			}

			// Each request is added to the request list of the object that finally holds its key.
			// Rows X(p1), X(p2), Y(p3) give X with [p1, p2] and Y with [p3], keeping the
			// date-descending order.
			for (int i=0;i<peticionarios.size();i++) {
				PeticioCarpetaSortidaVo vo2 = (PeticioCarpetaSortidaVo)peticionarios.get(i);
				String clau =  vo2.getClauCarpeta();
				MagatzemCarpetaSortidaVo vo = (MagatzemCarpetaSortidaVo)carpetas.get(clau);
				ArrayList a = vo.getPeticiones();
				a.add(vo2);
			}
			// Folders come out in the order their keys were first inserted, which follows the
			// query's sort.
			Iterator ite = carpetas.values().iterator();
			while (ite.hasNext()) {
				llista.add(ite.next());
			}
		
		} catch (SQLException se) {
			icamLog.error("[Carpeta.cercarCarpetesSortidaMagatzem] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}			
		
		
		icamLog.debug("[Carpeta.cercarCarpetesSortidaMagatzem] fi");
		return llista;
	}
	
	
	
	
	/**
	 * treureCarpetaSortidaMagatzem.
	 * Aquest metode és per realitzar la lògica de negoci del treure carpeta del magatzem,
	 * és a dir, posar la carpeta en la situació correcta a la BD (part de l'updating
	 * i eliminació d'altres curresponents de la taula GEATBSCA)
	 */
	public boolean treureCarpetaSortidaMagatzem(Object recercaObjecte) throws IcamModelException {
		icamLog.debug("[Carpeta.treureCarpetaSortidaMagatzem] inici");
		
		this.carpeta = new Atgeatbcar();
		
		try {
			// A wrong argument type raises ClassCastException, which none of the catches below
			// handle.
			PeticioCarpetaSortidaVo vo2 = (PeticioCarpetaSortidaVo) recercaObjecte;
			
			// Only the folder key is set, so selectgeatbcar uses it as the filter and returns the
			// full stored record.
			carpeta.setStrcar_cce(vo2.getCentreCarpeta());
			carpeta.setStrcar_aoc(vo2.getAnyCarpeta());
			carpeta.setStrcar_nsc(vo2.getNumCarpeta());
			
			Connection conn = ConnectionDispenserThread.getConnection();
			// An empty result makes firstElement throw NoSuchElementException, turned into error
			// 1403 by the last catch; with several matches the first is used.
			carpeta = (Atgeatbcar) (selectgeatbcar(conn, carpeta)).firstElement();			
			
			//Marcar la sortida de la carpeta del magatzem (part updating de la taula Atgeatbcar)
			carpeta.setStrcar_dsma(Fechas.Hoy());
			carpeta.setStrcar_dem("");
			carpeta.setStrrpi_cper(vo2.getCodiPeticionari());
			carpeta.setStrcar_cus_m("gea");
			carpeta.setStrcar_ddm(Fechas.Hoy());
			updategeatbcar(conn, carpeta);
			
			//Eliminar la solicitud de la carpeta en magatzem (eliminar info de taula Atgeatbsca)
			Atgeatbsca sca = new Atgeatbsca();
			Daogeatbsca d = new Daogeatbsca();
			sca.setStrsca_cso(vo2.getCodiSolicitud());
			sca = (Atgeatbsca) (d.selectgeatbsca(conn, sca)).firstElement();
			d.deletegeatbsca(conn, sca);
			
		} catch (SQLException se) {
			icamLog.error("[Carpeta.treureCarpetaSortidaMagatzem] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
			
		} catch (NoSuchElementException nsee) {
			icamLog.error("[Carpeta.treureCarpetaSortidaMagatzem] NoSuchElementException: " + nsee.getMessage(), nsee);
			throw new IcamModelException("No se encontró la carpeta", 1403);
		}				
		
		icamLog.debug("[Carpeta.treureCarpetaSortidaMagatzem] fi");
		
		// Every path that completes returns true; failures surface only as exceptions.
		return true;
	}	
	
	
	
	
	/**
	 * Validar la existencia d'una ubicació amb localització d'un determinat centre
	 * 
	 * @param carpetaVo	
	 */
	public void validarUbicacioCarpeta(CarpetaVo carpetaVo) throws IcamModelException {
	    icamLog.debug("[Carpeta.validarUbicacioCarpeta] inici");

		// Matches only when the location centre (codiCentreUbi) is of type CEN_CSC 'O' and the
		// given warehouse, unit and shelf all exist there with IBA 'N'.
		StringBuffer strQuery = new StringBuffer();
		strQuery.append("SELECT GEATBPMA.PMA_OPRE, GEATBPRA.PRA_OPRES ");
		strQuery.append("FROM GEATBPMA, GEATBPRA, GEATBMAG, STRTBCEN ");
		strQuery.append("WHERE GEATBPMA.CEN_CCE = '"
				+ DaoTabla.Append_SingleQuote(carpetaVo.getCodiCentreUbi()) + "' ");
		strQuery.append("AND STRTBCEN.CEN_CSC = 'O' AND STRTBCEN.CEN_CCE = GEATBMAG.CEN_CCE ");
		strQuery.append("AND GEATBMAG.MAG_CMA = '"
				+ DaoTabla.Append_SingleQuote(carpetaVo.getCodiMagatzem()) + "' ");
		strQuery.append("AND GEATBMAG.MAG_IBA = 'N' AND GEATBMAG.MAG_CMA = GEATBPMA.MAG_CMA ");
		strQuery.append("AND GEATBPMA.CEN_CCE = STRTBCEN.CEN_CCE ");
		strQuery.append("AND GEATBPMA.PMA_CPRE = '"
				+ DaoTabla.Append_SingleQuote(carpetaVo.getCodiPrestageria()) + "' ");
		strQuery.append("AND GEATBPMA.PMA_IBA = 'N' ");
		strQuery
				.append("AND GEATBPMA.PMA_CPRE = GEATBPRA.PMA_CPRE ");
		strQuery.append("AND GEATBPRA.MAG_CMA = GEATBPMA.MAG_CMA ");
		strQuery.append("AND GEATBPRA.CEN_CCE = GEATBPMA.CEN_CCE ");
		strQuery.append("AND GEATBPRA.PRA_CHP = '"
				+ DaoTabla.Append_SingleQuote(carpetaVo.getCodiHPrestatge()) + "' ");
		strQuery.append("AND GEATBPRA.PRA_CVP = '"
				+ DaoTabla.Append_SingleQuote(carpetaVo.getCodiVPrestatge()) + "' ");
		strQuery.append("AND GEATBPRA.PRA_IBA = 'N'");
		
		
	    icamLog.debug("Query: " + strQuery.toString());

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			// no es retorna cap valor per tant hem de comprovar si la
			// collecció
			// esta vuida o no.
			if (resQuery.isEmpty()) {
				throw new IcamModelException(
						"La ubicación seleccionada no es vádida", 2291);
			}
			if (resQuery.size() != 1) {
				throw new IcamModelException(
						"La ubicación seleccionada está duplicada", 1422);
			}
			// si no es vuida es que si que existeix la localització
			// i per tant recuperem el vo
			Iterator iterator = resQuery.iterator();
			// With the single row, the unit and shelf order values are written into the caller's
			// carpetaVo, which is how the method passes back its result.
			while (iterator.hasNext()) {
				HashMap hashMap = (HashMap) iterator.next();
				carpetaVo.setOrdrePrestageria((String) hashMap.get("PMA_OPRE"));
				carpetaVo.setOrdrePrestatge((String) hashMap.get("PRA_OPRES"));
			}
		}catch (IcamModelException ime){
		   icamLog.error("[Carpeta.validarUbicacioCarpeta] IcamModelException: " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException se) {
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}

	    icamLog.debug("[Carpeta.validarUbicacioCarpeta] fi");
	}

	/**
	 * Donada una Carpeta feim un insert a la base de dades de Atgeatbcar
	 * 
	 */
	public synchronized void inserirCarpeta(CarpetaVo carpetaVo) throws IcamModelException {
	    icamLog.debug("[Carpeta.inserirCarpeta] inici");
		
		// The method is synchronized on this instance, so two inserts through the same Carpeta
		// object run one after another. The folder number comes from the stored procedure first,
		// and the insert follows.
		this.carpeta = new Atgeatbcar();

		// obtenemos el numero de carpeta desde sp
			obteNumeroCarpeta(carpetaVo);

			carpeta.setStrcar_cce(carpetaVo.getCodiCentre());
			carpeta.setStrcar_aoc(carpetaVo.getAnyCarpeta());
			carpeta.setStrcar_nsc(carpetaVo.getNumCarpeta());
			// The location centre is the folder's own centre. Creation, modification and entry
			// dates all take Fechas.Hoy(), and the same database user is stored as creator and
			// modifier.
			carpeta.setStrcen_cce(carpetaVo.getCodiCentre());
			carpeta.setStrmag_cma(carpetaVo.getCodiMagatzem());
			carpeta.setStrpma_cpre(carpetaVo.getCodiPrestageria());
			carpeta.setStrpra_chp(carpetaVo.getCodiHPrestatge());
			carpeta.setStrpra_cvp(carpetaVo.getCodiVPrestatge());
			carpeta.setStrcar_cus_a(carpetaVo.getUsuariDB());
			carpeta.setStrcar_cus_m(carpetaVo.getUsuariDB());
			carpeta.setStrcar_dal(Fechas.Hoy());
			carpeta.setStrcar_ddm(Fechas.Hoy());
			carpeta.setStrcar_dem(Fechas.Hoy());
			// Both flags start as "N"; the searches in this class only return folders whose IBA is
			// 'N' or not 'S'.
			carpeta.setStrcar_iap("N");
			carpeta.setStrcar_iba("N");

		try {			
			Connection conn = ConnectionDispenserThread.getConnection();
			insertgeatbcar(conn, carpeta);		
			
		} catch (DAOExeption de) {
			icamLog.error("[Carpeta.inserirCarpeta] DAOExeption: " + de.getMessage(), de);
			// verSqlCode is parsed as an int here, so a non-numeric code raises
			// NumberFormatException instead of the model exception.
			throw new IcamModelException(de.getMessage(), Integer.parseInt(de.verSqlCode()));

		}

	    icamLog.debug("[Carpeta.inserirCarpeta] fi");
	}

	/**
	 * Calls geapk020.NUMERO_CARPETA with centre and year as inputs 1 and 2, and reads the folder
	 * number from output 3 and an error text from output 4. Map keys are the positional parameter
	 * numbers. The number is written into carpetaVo before the error is checked, and any error
	 * text other than exactly "0" (null included) raises IcamModelException carrying that text.
	 */
	private void obteNumeroCarpeta(CarpetaVo carpetaVo) throws IcamModelException {
	    icamLog.debug("[Carpeta.obteNumeroCarpeta] inici");
		
		String Error = "";

		try {
			Connection conn = null;
			HashMap paramEntrada = new HashMap();
			paramEntrada.put("1", Util.Nvl(carpetaVo.getCodiCentre()));
			paramEntrada.put("2", Util.Nvl(carpetaVo.getAnyCarpeta()));
			HashMap paramSortida = new HashMap();
			// Output entries are seeded with the vo's current number and an empty error string.
			paramSortida.put("3", carpetaVo.getNumCarpeta());
			paramSortida.put("4", Error);
			CridaServeis crida = new CridaServeis("geapk020.NUMERO_CARPETA(?,?,?,?)",
					paramEntrada, paramSortida, "P");
			conn = ConnectionDispenserThread.getConnection();
			HashMap res = crida.executaCrida(conn);

			Error = (String) res.get("4");
			carpetaVo.setNumCarpeta((String) res.get("3"));
			
			if (!"0".equals(Error)) {
				throw new IcamModelException(Error);
			}

		} catch (SQLException se) {
			icamLog.error("[Carpeta.obteNumeroCarpeta] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception se) {
			icamLog.error("[Carpeta.obteNumeroCarpeta] Exception: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage());
		}

	    icamLog.debug("[Carpeta.obteNumeroCarpeta] fi");
	}

	/**
	 * Metode que ubica una carpeta a la base de dades
	 * 
	 * @param carpetaVo
	 * @throws IcamModelException
	 */
	public void ubicarCarpeta(CarpetaVo carpetaVo) throws IcamModelException {
	    icamLog.debug("[Carpeta.ubicarCarpeta] inici");
		
		
		// Only the key is set, so the select fetches the stored folder, and the update rewrites it
		// with its existing values plus the new location.
		carpeta = new Atgeatbcar();
		carpeta.setStrcar_aoc(carpetaVo.getAnyCarpeta());
		carpeta.setStrcar_cce(carpetaVo.getCodiCentre());
		carpeta.setStrcar_nsc(carpetaVo.getNumCarpeta());

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			
			try {
				// An empty result becomes error 1403 here; the outer catch logs it and rethrows it
				// unchanged.
				carpeta = (Atgeatbcar) selectgeatbcar(conn, carpeta).firstElement();
			} catch (NoSuchElementException nsee) {
				icamLog.debug("[Carpeta.ubicarCarpeta] NoSuchElementException: " + nsee.getMessage(), nsee);
				throw new IcamModelException("No se encontró la carpeta", 1403);
			}
			
			// The location centre is taken from codiCentre, not codiCentreUbi. CAR_DEM and CAR_DDM
			// get Fechas.Hoy(), while the exit date and the requester are blanked, reversing
			// treureCarpetaSortidaMagatzem.
			carpeta.setStrcen_cce(carpetaVo.getCodiCentre());
			carpeta.setStrmag_cma(carpetaVo.getCodiMagatzem());
			carpeta.setStrpma_cpre(carpetaVo.getCodiPrestageria());
			carpeta.setStrpra_chp(carpetaVo.getCodiHPrestatge());
			carpeta.setStrpra_cvp(carpetaVo.getCodiVPrestatge());
			carpeta.setStrcar_cus_m(carpetaVo.getUsuariDB());
			carpeta.setStrcar_ddm(Fechas.Hoy());
			carpeta.setStrcar_dem(Fechas.Hoy());
			carpeta.setStrcar_dsma("");
			carpeta.setStrrpi_cper("");			
			updategeatbcar(conn, carpeta);						
			
		} catch(IcamModelException ime){
		   icamLog.error("[Carpeta.ubicarCarpeta] IcamModelException: " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException se) {
			icamLog.error("[Carpeta.ubicarCarpeta] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}
		
	    icamLog.debug("[Carpeta.ubicarCarpeta] fi");
	}

	
	/**Les querys per a la fusio i separacio de carpetes sequedades comunes */
	private StringBuffer selectFusioSeparacio() {
		icamLog.debug("[Carpeta.selectFusioSeparacio] inici");
		
//		generem la query base per cercar la carpeta que volem fusionar
		StringBuffer strQuery = new StringBuffer();
	
		// Base query for both merge/split searches, built fresh on each call. It ends inside the
		// WHERE clause, so callers append conditions beginning with " and". UNIQUE removes the
		// repeats the GEATBEXP join produces when several files share the same folder and citizen.
		strQuery
		.append("select unique car.CAR_CCE  ,cen.CEN_NCE , car.MAG_CMA ,mag.MAG_NMA ,car.CAR_NSC , rci.RCI_NPE, rci.RCI_PCG,rci.RCI_SCG, car.CAR_AOC,exp.RCI_NIC ");
		strQuery
		.append(" from  geatbcar car, geatbexp exp,sictbcen cen ,geatbmag mag , sictbrci rci  ");
		strQuery.append(" where exp.CAR_CCE = car.CAR_CCE ");
		strQuery.append(" and exp.CAR_AOC = car.CAR_AOC ");	
		strQuery.append(" and exp.CAR_NSC = car.CAR_NSC ");
		strQuery.append(" and rci.rci_nic = exp.RCI_NIC ");
		// The folder's centre code is trimmed and upper-cased before matching the centre table, so
		// padded or lower-case codes still find their centre name.
		strQuery.append(" and cen.cen_cce = upper(trim(car.car_cce))  ");
		strQuery.append(" and car.car_cce = mag.cen_cce ");
		// (+) is Oracle's outer-join marker, placed here on the folder side of the warehouse join.
		strQuery.append(" and car.MAG_CMA(+) = mag.mag_cma ");
		icamLog.debug("[Carpeta.selectFusioSeparacio] fi");
		
		return strQuery;
	}
	
	/**FUNCIONALITAT PER A LA FUSIO Y SEPARACIO DE CARPETES
	 * 
	 */
	public List buscarPorLocalizacion(CercarFusioSeparacioVo recercaObjecte) throws IcamModelException {

	    icamLog.debug("[Carpeta.buscarPorLocalizacion] inici");
		
//		generem la query base per cercar la carpeta que volem fusionar
		StringBuffer strQuery = new StringBuffer();
		ArrayList a = new ArrayList();
		CercarFusioSeparacioVo cfs = recercaObjecte;	
		
		// The buffer from selectFusioSeparacio replaces the empty one created above.
		// getCiutadaVo() and getCarpetaVo() must not return null.
		strQuery = this.selectFusioSeparacio();

		// The citizen number is added whenever it is not null and compared as text through
		// String.valueOf.
		if (cfs.getCiutadaVo().getNic() != null) {
			strQuery.append(" and exp.RCI_NIC='" + DaoTabla.Append_SingleQuote(String.valueOf(cfs.getCiutadaVo().getNic())) + "'");
		}
		// The null test comes second, but "".equals(null) is false, so a null code still reaches
		// it and the filter is skipped.
		if (!"".equals(cfs.getCarpetaVo().getCodiCentre())	&& cfs.getCarpetaVo().getCodiCentre() != null) {
			strQuery.append("  and car.CAR_CCE= '"
					+ DaoTabla.Append_SingleQuote(cfs.getCarpetaVo().getCodiCentre()) + "' ");
		}
		if (!"".equals(cfs.getCarpetaVo().getCodiMagatzem())
				&& cfs.getCarpetaVo().getCodiMagatzem() != null) {
			strQuery.append("  and car.MAG_CMA= '"
					+ DaoTabla.Append_SingleQuote(cfs.getCarpetaVo().getCodiMagatzem()) + "'");
		}
		// SQL <> is not true for NULL, so only warehouses and folders with a non-null IBA other
		// than 'S' remain.
		strQuery.append("  and mag.mag_IBA <> 'S' ");
		strQuery.append("  and car.car_IBA <> 'S' ");

		// Invocar la query. Construim el vo 
		a = (ArrayList) this.ejecutarQueryFusioSeparacio(strQuery.toString());
		icamLog.debug("[Carpeta.buscarPorLocalizacion] fi");		
		
		return a;
	}
	
	
	
	/**
	 * Params: 
	 * 			codiCiutada, anyCarpeta, codiCentre, numeroCarpeta. 
	 * 			Tots són opcionals per a la recerca.
	 * @param recercaObjecte
	 * @return
	 * @throws IcamModelException
	 */
	public List cercarCarpetesFusioSeparacio(CercarFusioSeparacioVo recercaObjecte) throws IcamModelException {
	    icamLog.debug("[Carpeta.cercarCarpetesFusioSeparacio] inici");
	    		
//		generem la query base per cercar la carpeta que volem fusionar
		StringBuffer strQuery = new StringBuffer();
		ArrayList a = new ArrayList();
		CercarFusioSeparacioVo cfs = recercaObjecte;      
		strQuery = selectFusioSeparacio();
		
	   // Same optional-filter pattern as buscarPorLocalizacion, here by citizen, year, centre and
	   // number. Only the folder's IBA flag is checked, not the warehouse's.
	   if (cfs.getCiutadaVo().getNic() != null) {
		  strQuery.append(" and exp.RCI_NIC='"
				+ DaoTabla.Append_SingleQuote(String.valueOf(cfs.getCiutadaVo().getNic())) + "'");}
	   if (!"".equals(cfs.getCarpetaVo().getAnyCarpeta()) && cfs.getCarpetaVo().getAnyCarpeta() != null) {
		   strQuery.append(" and car.CAR_AOC = '" + DaoTabla.Append_SingleQuote(cfs.getCarpetaVo().getAnyCarpeta()) + "'");}
	   if (!"".equals(cfs.getCarpetaVo().getCodiCentre())&& cfs.getCarpetaVo().getCodiCentre() != null) {
		  strQuery.append("  and car.CAR_CCE= '"
				+ DaoTabla.Append_SingleQuote(cfs.getCarpetaVo().getCodiCentre()) + "'");}
	   if (!"".equals(cfs.getCarpetaVo().getNumCarpeta()) && cfs.getCarpetaVo().getNumCarpeta() != null) {
		   strQuery.append(" and car.CAR_NSC= '" + DaoTabla.Append_SingleQuote(cfs.getCarpetaVo().getNumCarpeta()) + "'");}
	   strQuery.append("  and car.car_IBA <> 'S' ");
	   
	   icamLog.debug("[Carpeta.cercarCarpetesFusioSeparacio] strQuery:" + strQuery.toString());
		
//		Invocar la query. Construim el vo 
		a = (ArrayList) this.ejecutarQueryFusioSeparacio(strQuery.toString());
		
	    icamLog.debug("[Carpeta.cercarCarpetesFusioSeparacio] fi");

		return a;
	}	
	
	
	/**
	 * Executa la query de fusio i separacio i construeix la llista de LlistaCarpetasVo
	 * (centre, magatzem, carpeta, any i ciutadà amb nom i cognoms).
	 * @param strQuery
	 * @return
	 * @throws IcamModelException
	 */
	private List ejecutarQueryFusioSeparacio(String strQuery) throws IcamModelException {
	    icamLog.debug("[Carpeta.ejecutarQueryFusioSeparacio] inici");
		
		icamLog.debug("Query: " + strQuery.toString());
		
		LlistaCarpetasVo llistaVo = new LlistaCarpetasVo();
		ArrayList a = new ArrayList();
		
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			Iterator iterator = resQuery.iterator();
			while (iterator.hasNext()) {
				HashMap hashMap = (HashMap) iterator.next();
				llistaVo = new LlistaCarpetasVo();	
			    // Keys are the column names of selectFusioSeparacio, so changing a column there
			    // means changing the key read here.
			    llistaVo.setCodiCentre((String) hashMap.get("CAR_CCE"));
				llistaVo.setCodiMagat((String) hashMap.get("MAG_CMA"));
				llistaVo.setDescCentre((String) hashMap.get("CEN_NCE"));
				llistaVo.setDescMagat((String) hashMap.get("MAG_NMA"));
				llistaVo.setNom((String) hashMap.get("RCI_NPE"));
				llistaVo.setNumCarpeta((String) hashMap.get("CAR_NSC"));
				llistaVo.setPrimerCognom((String) hashMap.get("RCI_PCG"));
				llistaVo.setSegonCognom((String) hashMap.get("RCI_SCG"));
				llistaVo.setAnyCarpeta((String) hashMap.get("CAR_AOC"));
				llistaVo.setCodiCiutada((String) hashMap.get("RCI_NIC"));
				
				a.add(llistaVo);
			}
		} catch(IcamModelException ime){
		   icamLog.error("[Carpeta.ejecutarQueryFusioSeparacio] IcamModelException: " + ime.getMessage(), ime);
			throw ime;
		} catch (SQLException se) {
			icamLog.error("[Carpeta.ejecutarQueryFusioSeparacio] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}

	    icamLog.debug("[Carpeta.ejecutarQueryFusioSeparacio] fi");

		return a;
	}	
	
	
	/**
	 * Función que nos dice si una petición es passiva
	 * 
	 * @param carpetaVo		datos para pasar al ps
	 * @return 				Devuelve si es cierto o no 
	 */
	public boolean peticioPassiu (CarpetaVo carpetaVo) throws IcamModelException{

	    icamLog.debug("[Carpeta.peticioPassiu] inici");
	    
        boolean esPassiu = false; 
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            StringBuffer strQuery = new StringBuffer();
            // Values are bound as parameters. Year and number must be numeric strings, or
            // Integer.parseInt throws NumberFormatException, which is not caught.
            strQuery.append("SELECT CAR.CAR_ACR ANTECEDENTS, SCA.SCA_IPP IPPASSIU ");
			strQuery.append("FROM GEATBCAR CAR, GEATBSCA SCA ");
            strQuery.append("WHERE CAR.CAR_AOC = ? ");
            strQuery.append("AND CAR.CAR_CCE = ? ");
			strQuery.append("AND CAR.CAR_NSC = ? ");
            strQuery.append("AND CAR.CAR_AOC = SCA.CAR_AOC ");
            strQuery.append("AND CAR.CAR_CCE = SCA.CAR_CCE ");
            strQuery.append("AND CAR.CAR_NSC = SCA.CAR_NSC");
            Connection conn = ConnectionDispenserThread.getConnection();
            pstmt = conn.prepareStatement(strQuery.toString());
            pstmt.setInt(1, Integer.parseInt(carpetaVo.getAnyCarpeta()));
            pstmt.setString(2, carpetaVo.getCodiCentre());
            pstmt.setInt(3, Integer.parseInt(carpetaVo.getNumCarpeta()));
			rs = pstmt.executeQuery();
            // Only the first joined row is inspected. The request counts as passive when the
            // folder's CAR_ACR is non-empty after Util.Nvl and that row's SCA_IPP equals "S" in
            // any letter case.
            if (rs.next()){
                if (!(Util.Nvl(rs.getString("ANTECEDENTS")).equals("")) && Util.Nvl(rs.getString("IPPASSIU")).equalsIgnoreCase("S"))
                    esPassiu = true;
            }
        }catch (SQLException sqle){
            icamLog.debug("[Carpeta.peticioPassiu] SQLException: " + sqle.getMessage(), sqle);
            throw new IcamModelException(sqle.getMessage(), sqle.getErrorCode());
        }finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    icamLog.error("Error tancant result set " + e.getMessage(), e);
                }
                rs = null;
            }
            if (pstmt != null){
                try{
                	pstmt.close();
                }catch(SQLException e){
                	icamLog.error("Error tancant statement" + e.getMessage(), e);
                }
            	pstmt = null;
            }
        }

	    icamLog.debug("[Carpeta.peticioPassiu] fi");
		
		return esPassiu;
	}

	/**
	 * Función que nos dice si una petición es tiene todos los expedientes pasivos
	 * 
	 * @param carpetaVo		datos para pasar al ps
	 * @return 				Devuelve si es cierto o no 
	 */
	public boolean expedientsTancats (CarpetaVo carpetaVo) throws IcamModelException {

	    icamLog.debug("[Carpeta.expedientsTancats] inici");
	    
		boolean tancats = true; //si no tiene expedientes se devuelve true
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            StringBuffer strQuery = new StringBuffer();
            strQuery.append("SELECT EXP.EXP_DBL DATABAIXA, EXP.EXP_IBA INDICADORBAIXA ");
			strQuery.append("FROM GEATBEXP EXP ");
            strQuery.append("WHERE EXP.CAR_CCE = ? ");
            strQuery.append("AND EXP.CAR_AOC = ? ");
            strQuery.append("AND EXP.CAR_NSC = ?");
            Connection conn = ConnectionDispenserThread.getConnection();
            pstmt = conn.prepareStatement(strQuery.toString());

            // Binding order here is centre, year, number, matching this query's WHERE order, which
            // differs from peticioPassiu.
            pstmt.setString(1, carpetaVo.getCodiCentre());
            pstmt.setInt(2, Integer.parseInt(carpetaVo.getAnyCarpeta()));
            pstmt.setInt(3, Integer.parseInt(carpetaVo.getNumCarpeta()));

            rs = pstmt.executeQuery();

            
			// Stops at the first file with an empty EXP_DBL or an EXP_IBA other than "S". For
			// example, rows (date, S) then (empty, S) give false at the second row, while all rows
			// with both set give true.
			while (rs.next()){
				if(Util.Nvl(rs.getString("DATABAIXA")).equals("") || !Util.Nvl(rs.getString("INDICADORBAIXA")).equalsIgnoreCase("S")){
                	tancats = false;
                	break;
                }
            }

        } catch (SQLException sqle){
        	icamLog.error("[Carpeta.expedientsTancats] SQLException: " + sqle.getMessage(), sqle);
            throw new IcamModelException(sqle.getMessage(), sqle.getErrorCode());
        } finally {
            if (rs != null) {
                try{
                    rs.close();
                }catch (SQLException e){
                	icamLog.error("[Carpeta.expedientsTancats] SQLException al cerrar ResulSet " + e.getMessage(), e);
                    e.printStackTrace();
                }
                rs = null;
            }
			if (pstmt != null) {
                try{
                    pstmt.close();
                }catch (SQLException e){
                	icamLog.error("[Carpeta.expedientsTancats] SQLException al cerrar PreparedStatement " + e.getMessage(), e);
                    e.printStackTrace();
                }
            	pstmt = null;
            }
        }

	    icamLog.debug("[Carpeta.expedientsTancats] fi");
		
		return tancats;
	}
	
	/**
	 * Función que nos dice en que ubicación se encuentra una carpeta
	 * 
	 * @param carpetaVo		datos para pasar al ps
	 */
	public void obtenirUbicacio(CarpetaVo carpetaVo) throws IcamModelException {
	    icamLog.debug("[Carpeta.obtenirUbicacio] inici");
		
		String Error = "";
		// els parametres es passen en el mateix ordre de com estan dins del ps
		try {
			Connection conn = null;
			// Keys are the procedure's positional parameters: input 1 is the location centre, and
			// outputs 2 to 9 are seeded with the vo's current values and an empty error string.
			HashMap paramEntrada = new HashMap();
			paramEntrada.put("1", Util.Nvl(carpetaVo.getCodiCentreUbi()));
			HashMap paramSortida = new HashMap();
			paramSortida.put("2", carpetaVo.getCodiMagatzem());
			paramSortida.put("3", carpetaVo.getCodiPrestageria());
			paramSortida.put("4", carpetaVo.getCodiHPrestatge());
			paramSortida.put("5", carpetaVo.getCodiVPrestatge());
			paramSortida.put("6", Util.Nvl(carpetaVo.getDescCentreUbi()));
			paramSortida.put("7", Util.Nvl(carpetaVo.getDescMagatzem()));
			paramSortida.put("8", Util.Nvl(carpetaVo.getNomPrestageria()));
			paramSortida.put("9", Error);
			CridaServeis crida = new CridaServeis("geapk020.LOCALITZACIO_CARPETES(?,?,?,?,?,?,?,?,?)",
					paramEntrada, paramSortida, "P");
			conn = ConnectionDispenserThread.getConnection();
			HashMap res = crida.executaCrida(conn);

			// All outputs are copied into carpetaVo before the error check, so on failure the
			// caller's vo already holds what the procedure returned.
			Error = (String) res.get("9");
			carpetaVo.setCodiMagatzem((String) res.get("2"));
			carpetaVo.setCodiPrestageria((String) res.get("3"));
			carpetaVo.setCodiHPrestatge((String) res.get("4"));
			carpetaVo.setCodiVPrestatge((String) res.get("5"));
			carpetaVo.setDescCentreUbi((String) res.get("6"));
			carpetaVo.setDescMagatzem((String) res.get("7"));
			carpetaVo.setNomPrestageria((String) res.get("8"));
            // Any error text other than exactly "0" fails. The general catch below also converts
            // unexpected failures, such as a ClassCastException from the casts, into
            // IcamModelException with their message.
            if (!"0".equals(Error))
                throw new IcamModelException(Error);

		} catch(SQLException se) {
			icamLog.error("[Carpeta.obtenirUbicacio] SQLException: " + se.getMessage(), se);
		    throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception se) {
		   icamLog.error("[Carpeta.obtenirUbicacio] Exception: " + se.getMessage(), se);
            throw new IcamModelException(se.getMessage());
        }
		
	    icamLog.debug("[Carpeta.obtenirUbicacio] fi");
	}

	/**
	 * Same parameters, copying and error handling as obtenirUbicacio, but calls
	 * geapk020.LOCALITZACIO_CARPETES_PASSIU.
	 */
	public void obtenirUbicacioPassiu(CarpetaVo carpetaVo) throws IcamModelException {
	    icamLog.debug("[Carpeta.obtenirUbicaioPassiu] inici");
	    
	    String Error = "";
        // els parametres es passen en el mateix ordre de com estan dins del ps
        try {
        	Connection conn = null;
            HashMap paramEntrada = new HashMap();
            paramEntrada.put("1", Util.Nvl(carpetaVo.getCodiCentreUbi()));
            HashMap paramSortida = new HashMap();
            paramSortida.put("2", carpetaVo.getCodiMagatzem());
            paramSortida.put("3", carpetaVo.getCodiPrestageria());
            paramSortida.put("4", carpetaVo.getCodiHPrestatge());
            paramSortida.put("5", carpetaVo.getCodiVPrestatge());
            paramSortida.put("6", Util.Nvl(carpetaVo.getDescCentreUbi()));
            paramSortida.put("7", Util.Nvl(carpetaVo.getDescMagatzem()));
            paramSortida.put("8", Util.Nvl(carpetaVo.getNomPrestageria()));
            paramSortida.put("9", Error);
            CridaServeis crida = new CridaServeis("geapk020.LOCALITZACIO_CARPETES_PASSIU(?,?,?,?,?,?,?,?,?)",
                        paramEntrada, paramSortida, "P");
            conn = ConnectionDispenserThread.getConnection();
            HashMap res = crida.executaCrida(conn);

            Error = (String) res.get("9");
            carpetaVo.setCodiMagatzem((String) res.get("2"));
            carpetaVo.setCodiPrestageria((String) res.get("3"));
            carpetaVo.setCodiHPrestatge((String) res.get("4"));
			carpetaVo.setCodiVPrestatge((String) res.get("5"));
	        carpetaVo.setDescCentreUbi((String) res.get("6"));
	        carpetaVo.setDescMagatzem((String) res.get("7"));
            carpetaVo.setNomPrestageria((String) res.get("8"));
            if (!"0".equals(Error))
                throw new IcamModelException(Error);

        } catch (SQLException se) {
        	icamLog.error("[Carpeta.obtenirUbicaioPassiu] SQLException:" + se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception se) {
        	icamLog.error("[Carpeta.obtenirUbicaioPassiu] Exception: " + se.getMessage(), se);
            throw new IcamModelException(se.getMessage());
        }
	    
	}
	
	/**
	 * Llistat de carpetes d'un magatzem donat, o de totes en cas de que no mostri magatzem,
	 * agrupades per centre, magatzem i prestatgeria
	 */
	public List cercarLlistatCarpetes(Object llistatObjecte) throws IcamModelException {
	    icamLog.debug("[Carpeta.cercarLlistatCarpetes] inici");
		
		// Previous-row values for a control-break grouping: a change of centre, warehouse or unit
		// opens a new group. They start empty so the first row opens all three.
		String ultimCentre = "";
		String actualCentre = "";
		String ultimMagatzem = "";
		String actualMagatzem = "";
		String ultimaPrestatgeria = "";
		String actualPrestatgeria = "";
		List llistaCentres = new LinkedList();
		List llistaMagatzems = null;
		List llistaPrestatgeries = null;
		List llistaCarpetes = null;
		HashMap centre = null;
		HashMap magatzem = null;
		HashMap prestatgeria = null;
		HashMap carpeta = null;	
        StringBuffer  strQuery = new StringBuffer();
        LlistatCarpetesVo llistatObjecteVo = (LlistatCarpetesVo) llistatObjecte;
       
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

		try {
		    String codiCentre = llistatObjecteVo.getCodiCentre();
		    String codiMagatzem = llistatObjecteVo.getCodiMagatzem();
		    String dataAlta = llistatObjecteVo.getDataAlta();
		    String tipusLlistat = llistatObjecteVo.getTipusLlistat();
		    // tipusLlistat "S" lists folders taken out on the chosen day (CAR_DSMA); any other
		    // value lists folders entered that day (CAR_DEM). A null tipusLlistat throws here and
		    // ends in the generic catch as error "0000".
		    boolean esSortida = tipusLlistat.equals("S");
	        
            strQuery.append("SELECT CEN.CEN_CCE, CEN.CEN_NCE, MAG.MAG_CMA, MAG.MAG_NMA, PMA.PMA_CPRE, PMA.PMA_NPRE, PMA.PMA_OPRE, PRA.PRA_CHP, PRA.PRA_CVP, CAR.CAR_AOC, CAR.CAR_NSC, CAR.RPI_CPER");
            strQuery.append(" FROM GEATBCAR CAR, GEATBPRA PRA, GEATBPMA PMA, GEATBMAG MAG, STRTBCEN CEN");
            strQuery.append(" WHERE mag.mag_iba='N' AND pma.pma_iba='N' AND pra.pra_iba='N' AND car.car_iba = 'N'");
            // Centre and warehouse are both optional; when both are empty, every active warehouse
            // of every centre is included.
            if (codiCentre != null && !codiCentre.equals(""))
                strQuery.append(" AND cen.cen_cce ='").append(DaoTabla.Append_SingleQuote(codiCentre)).append("'");
            strQuery.append(" AND mag.cen_cce = cen.cen_cce");
            if (codiMagatzem != null && !"".equals(codiMagatzem))
                strQuery.append(" AND mag.mag_cma='").append(DaoTabla.Append_SingleQuote(codiMagatzem)).append("'");
            strQuery.append(" AND pma.cen_cce = cen.cen_cce");
            strQuery.append(" AND pma.mag_cma = mag.mag_cma");
            strQuery.append(" AND pra.cen_cce = cen.cen_cce");
            strQuery.append(" AND pra.mag_cma = mag.mag_cma");
            strQuery.append(" AND pra.pma_cpre = pma.pma_cpre");
            strQuery.append(" AND car.cen_cce = cen.cen_cce");
            strQuery.append(" AND car.mag_cma = mag.mag_cma");
            strQuery.append(" AND car.pma_cpre = pma.pma_cpre");
            strQuery.append(" AND car.pra_chp = pra.pra_chp");
            strQuery.append(" AND car.pra_cvp = pra.pra_cvp");           
			// With no date given, Fechas.Hoy() is parsed and re-formatted as dd/MM/yyyy to match
			// the TO_DATE pattern below. A value that does not parse raises ParseException,
			// reported by the generic catch.
			if(dataAlta==null || "".equals(dataAlta)){
			    dataAlta = sdf.format(sdf.parse(Fechas.Hoy()));
			}
            strQuery.append(esSortida? " AND CAR.CAR_DSMA IS NOT NULL" : " AND CAR.CAR_DEM IS NOT NULL");
            strQuery.append(" AND TRUNC(");
            strQuery.append(esSortida ? "car.car_dsma" : "car.car_dem");
            strQuery.append(") = TO_DATE ('").append(DaoTabla.Append_SingleQuote(dataAlta)).append("', 'DD/MM/YYYY')");

			// The sort must keep centre, warehouse and unit adjacent in that order, because the
			// loop only compares each row with the one before; any other order would split one
			// unit into several groups.
			strQuery.append(" ORDER BY CEN.CEN_CCE, MAG.MAG_CMA, PMA.PMA_CPRE, PRA.PRA_CHP, PRA.PRA_CVP");

		    icamLog.debug("[Carpeta.cercarLlistatCarpetes] strQuery: " + strQuery.toString());
		    
	        Connection conn = ConnectionDispenserThread.getConnection();
	        List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);

			HashMap hash = null;
			for (int k = 0; k < resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				actualCentre = (String) hash.get("CEN_CCE");
				actualMagatzem = (String) hash.get("MAG_CMA");
				actualPrestatgeria = (String) hash.get("PMA_CPRE");
				// A new centre resets the warehouse and unit trackers, so the same warehouse code
				// in the next centre still opens its own group. Rows (A,W1,P1), (A,W1,P2),
				// (B,W1,P1) give centre A with W1 holding P1 and P2, and centre B with W1 holding
				// P1.
				if (!ultimCentre.equals(actualCentre)) {
					ultimCentre = actualCentre;
					ultimMagatzem = "";
					ultimaPrestatgeria = "";
					centre = new HashMap();
					centre.put("codiCentre", hash.get("CEN_CCE"));
					centre.put("descCentre", hash.get("CEN_NCE"));
					llistaMagatzems = new LinkedList();
					centre.put("llistaMagatzems", llistaMagatzems);
					llistaCentres.add(centre);
				}
				if (!ultimMagatzem.equals(actualMagatzem)) {
					ultimMagatzem = actualMagatzem;
					// A new warehouse resets only the unit tracker, so the same unit code under
					// another warehouse starts its own list.
					ultimaPrestatgeria = "";
					magatzem = new HashMap();
					magatzem.put("codiMagatzem", hash.get("MAG_CMA"));
					magatzem.put("descMagatzem", hash.get("MAG_NMA"));
					llistaPrestatgeries = new LinkedList();
					magatzem.put("llistaPrestatgeries", llistaPrestatgeries);
					llistaMagatzems.add(magatzem);
				}
				if (!ultimaPrestatgeria.equals(actualPrestatgeria)) {
					ultimaPrestatgeria = actualPrestatgeria;
					prestatgeria = new HashMap();
					prestatgeria.put("codiPrestatgeria", hash.get("PMA_CPRE"));
					prestatgeria.put("nomPrestatgeria", hash.get("PMA_NPRE"));
					prestatgeria.put("ordrePrestatgeria", hash.get("PMA_OPRE"));
					llistaCarpetes = new LinkedList();
					prestatgeria.put("llistaCarpetes", llistaCarpetes);
					llistaPrestatgeries.add(prestatgeria);
				}
				// Each row adds one folder entry to the current unit's list; the requester code
				// passes through Util.Nvl before it is stored.
				carpeta = new HashMap();
				carpeta.put("codiHoritzontalCarpeta", hash.get("PRA_CHP"));
				carpeta.put("codiVerticalCarpeta", hash.get("PRA_CVP"));
				carpeta.put("anyOberturaCarpeta", hash.get("CAR_AOC"));
				carpeta.put("numeroCarpeta", hash.get("CAR_NSC"));
				carpeta.put("peticionariCarpeta", Util.Nvl((String) hash
						.get("RPI_CPER")));
				llistaCarpetes.add(carpeta);
			}
		} catch (SQLException se) {
			icamLog.error("[Carpeta.cercarLlistatCarpetes] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		}catch (Exception e) {
			icamLog.error("[Carpeta.cercarLlistatCarpetes] Exception: " + e.getMessage(), e);
			throw new IcamModelException(e.getMessage(), "0000");
		}
		
	    icamLog.debug("[Carpeta.cercarLlistatCarpetes] fi");
		
		// Outer list of centre maps: each centre holds "llistaMagatzems", each warehouse
		// "llistaPrestatgeries", and each unit "llistaCarpetes".
		return llistaCentres;
	}
	
	/**
	 * METODE QUE RETORNA UN OBJECTE EtiquetaVo, A partir d'una carpeta de l'aplicacio (identificada per
	 * formada per identificador de Centre/Any/Numero).
	 * 
	 * @param carpetaId
	 * @return
	 */
	public EtiquetaVo generarEtiqueta(String carpetaId) throws IcamModelException {
	    icamLog.debug("[Carpeta.generarEtiqueta] inici");
	
		EtiquetaVo etiquetaVo = null;
		// carpetaId is split on "/" into centre, year and number, for example "A/5/12".
		// StringTokenizer skips empty tokens, so "A//12", or any id with fewer than three parts,
		// throws NoSuchElementException here, outside the try, and reaches the caller unconverted.
		// Parts after the third are ignored.
		StringTokenizer cadena = new StringTokenizer(carpetaId, "/");
		this.carpeta = new Atgeatbcar();
		carpeta.setStrcar_cce(cadena.nextToken());
		carpeta.setStrcar_aoc(cadena.nextToken());
		carpeta.setStrcar_nsc(cadena.nextToken());
	
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// An empty select result becomes error 1403; otherwise the full stored record replaces
			// the key-only one in the field.
			this.carpeta = (Atgeatbcar) selectgeatbcar(conn, this.carpeta).firstElement();
			
		} catch (NoSuchElementException nsee) {
			icamLog.error("[Carpeta.generarEtiqueta] NoSuchElementException: " + nsee.getMessage(), nsee);
			throw new IcamModelException("No se encontró la carpeta", 1403);
			
		} catch (SQLException se) {
			icamLog.error("[Carpeta.generarEtiqueta] SQLException: " + se.getMessage(), se);
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
			
		}
	
		//Un cop obtinguda, realitzar la creacio del Vo de l'etiqueta
		etiquetaVo = new EtiquetaVo(this.carpeta);
		
		icamLog.debug("[Carpeta.generarEtiqueta] fi");
		
		return etiquetaVo;
	}		

	public void tancaConexio() throws IcamModelException {
		
	}

	public Connection obteConexio() {
		return null;
	}

	@Override
	public Connection getConnection(Connection connection)
			throws IcamModelException {
		return null;
	}

	@Override
	public void closeConnection(Connection con) throws IcamModelException {
		
	}
}
