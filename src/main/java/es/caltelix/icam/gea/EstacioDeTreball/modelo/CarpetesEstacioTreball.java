/*
 * Reads and changes folder records and folder requests for one workstation user. The query methods
 * build SQL text by concatenating escaped values and run it through IcamDbHelper on the connection
 * from ConnectionDispenserThread. Each result row comes back as a HashMap keyed by the column
 * aliases, and is mapped into value objects. Two of the queries group their rows into CarpetaVo
 * objects keyed by centre/year/number, each with a nested list. The write methods go through the
 * Daogeatbsca and Daogeatbcar DAOs: demanarCarpeta inserts a request, anularPeticioCarpeta deletes
 * one, and concedirCarpeta hands a folder to its requester and then deletes the request.
 */
package es.caltelix.icam.gea.EstacioDeTreball.modelo;

import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.Sequences;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.modelo.IcamEntityInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.CarpetaVo;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.DadesPersonalsVO;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.ExpedientVo;
import es.caltelix.icam.gea.gestioarxiu.sortidacarpetes.comuns.vo.PeticioCarpetaSortidaVo;

import gea.sic.gea.at.Atgeatbcar;
import gea.sic.gea.at.Atgeatbsca;
import gea.sic.gea.dao.Daogeatbcar;
import gea.sic.gea.dao.Daogeatbsca;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.excepciones.DAOExeption;
import sic.excepciones.NoNulo;

/**
 * Holds no instance fields, so each call works only on its argument and the thread's connection;
 * the framework interface methods shown here do no work.
 */
public class CarpetesEstacioTreball implements IcamDbManagerInterface, IcamEntityInterface {

	public static Logger log = Logger.getLogger(CarpetesEstacioTreball.class);

	public CarpetesEstacioTreball() throws IcamModelException {
	}

	/**
	 * Interface no implementat
	 */
	@Override
	public Object recuperar(Object codi) throws IcamModelException {
		return null;

	}

	// dobla les cometes simples per poder usar el valor dins un literal SQL
	private static String escaparLiteral(Object valor) {
		// Example: O'Brien becomes O''Brien; a null value becomes the four-letter text null, so
		// the query then compares against that word.
		return String.valueOf(valor).replace("'", "''");
	}

	/**
	 * Expects the user code as a String and returns that user's own folders that have at least one
	 * request in SICTBSCA, each carrying its requesters; the inner joins leave out folders nobody
	 * has asked for.
	 */
	public List consultaCarpetesACedir(Object recercaObjecte) throws IcamModelException {

		icamLog.debug("[CarpetesEstacioTreball.consultaCarpetesAcedir] ini");
		String usu = (String) recercaObjecte;
		List llista = new ArrayList();

		// per no tenir descolocades les carpetes amb les peticions mantinc unes estructures de suport
		LinkedHashMap carpetas = new LinkedHashMap();
		// Requests are collected apart and attached after the loop, because each row overwrites
		// the folder entry in the map.
		ArrayList peticionaris = new ArrayList();

		String q = "SELECT CAR.CAR_CCE CENTRE, ";
		q = q + "CAR.CAR_AOC ANYO, ";
		q = q + "CAR.CAR_NSC NUMERO, ";
		q = q + "SCA.RPI_CPER PETICIONARI, ";
		q = q + "TO_CHAR(SCA_DPS,'DD/MM/YYYY') DATA, ";
		q = q + "SCA.SCA_CSO SOLICITUD, ";
		q = q + "rpi.RPI_NPE NPE, ";
		q = q + "rpi.RPI_PCG PCG, ";
		q = q + "rpi.RPI_SCG  SCG ";
		q = q + "FROM GEATBCAR CAR, SICTBSCA SCA, STRTBRPI RPI ";
		// Filters on the folder owner, while rpi is joined to the request's RPI_CPER, so the name
		// columns describe the requester, not the owner.
		q = q + "WHERE CAR.RPI_CPER = '" + escaparLiteral(usu) + "' ";
		q = q + "and rpi.RPI_CPER = sca.rpi_cper ";
		q = q + "AND SCA.CAR_CCE = CAR.CAR_CCE ";
		q = q + "AND SCA.CAR_AOC = CAR.CAR_AOC ";
		q = q + "AND SCA.CAR_NSC = CAR.CAR_NSC ";
		// Sorting keeps each folder's rows together and its requests in date order; the
		// LinkedHashMap keeps a key at its first insertion position, so folder order follows this
		// sort.
		q = q + "ORDER BY CAR.CAR_CCE, CAR.CAR_AOC, CAR.CAR_NSC, SCA_DPS ";

		try {
			icamLog.debug("[CarpetesEstacioTreball.consultaCarpetesAcedir] Query" + q);
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(q, conn);
			HashMap hashMap = null;
			Iterator iterator = resQuery.iterator();
			while (iterator.hasNext()) {
				hashMap = (HashMap) iterator.next();
				CarpetaVo car = null;
				car = new CarpetaVo();
				String centro = (String) hashMap.get("CENTRE");
				String anyo = (String) hashMap.get("ANYO");
				String num = (String) hashMap.get("NUMERO");
				// Example: centre C1, year 99, number 7 give the key C1/99/7, which later matches
				// each request to its folder.
				String clau = centro + "/" + anyo + "/" + num;
				car.setCodiCentre(centro);
				car.setAnyObertura(anyo);
				car.setNumCarpeta(num);
				ArrayList a = new ArrayList();
				car.setPeticionarios(a);
				// A folder seen on several rows is replaced each time by a new CarpetaVo with an
				// empty list; only the last instance survives, which is why the lists are filled
				// afterwards.
				carpetas.put(clau, car);
				PeticioCarpetaSortidaVo vo = new PeticioCarpetaSortidaVo();
				vo.setClauCarpeta(clau);
				// With the key above this is boton/C1/99/7.
				vo.setBoton("boton/" + clau);
				vo.setCodiSolicitud((String) hashMap.get("SOLICITUD"));
				vo.setCodiPeticionari((String) hashMap.get("PETICIONARI"));
				// String concatenation turns a null name part into the text null, e.g. NPE A, PCG
				// B, SCG null give "A B null".
				vo.setNomPeticionari(hashMap.get("NPE") + " " + hashMap.get("PCG") + " " + hashMap.get("SCG"));
				vo.setPrimerCognomPeticionari((String) hashMap.get("PCG"));
				vo.setSegonCognomPeticionari((String) hashMap.get("SCG"));
				vo.setDataPeticio((String) hashMap.get("DATA"));
				peticionaris.add(vo);
			}
			// afegeix les peticions a les carpetes corresponents
			for (int i = 0; i < peticionaris.size(); i++) {
				PeticioCarpetaSortidaVo vo = (PeticioCarpetaSortidaVo) peticionaris.get(i);
				String clau = vo.getClauCarpeta();
				// Never null here, since every request's key was put into the map in the loop
				// above.
				CarpetaVo vo1 = (CarpetaVo) carpetas.get(clau);
				ArrayList a = vo1.getPeticionarios();
				a.add(vo);
			}
			// retorna la llista de carpetes
			Iterator ite = carpetas.values().iterator();
			while (ite.hasNext()) {
				llista.add(ite.next());
			}
		} catch (SQLException se) {
			icamLog.error("[CarpetesEstacioTreball.consultaCarpetesAcedir]: SQLException=" + se.getMessage(), se);
			// Failures leave as unchecked RuntimeException, not the declared IcamModelException.
			throw new RuntimeException(se);
		} catch (Exception e) {
			icamLog.error("[CarpetesEstacioTreball.consultaCarpetesAcedir]: Exception=" + e);
			throw new RuntimeException(e);
		}
		return llista;
	}

	/**
	 * Takes a DadesPersonalsVO and returns the folders of that citizen, with car_iba and exp_iba
	 * both 'N', as the UNION of two branches: folders assigned to a person (METGE filled, ARXIU
	 * blank) and folders with no person, placed in an archive (ARXIU filled, METGE blank). Each
	 * identifier filter is added only when its value is non-empty; with all three empty there is
	 * no citizen filter at all.
	 */
	public List consultaCarpetesPerCiutada(Object recercaObjecte) throws IcamModelException {

		icamLog.debug("[CarpestesEstacioTreball.consultaCarpetesPerCiutada] ini");
		LinkedList carpetas = new LinkedList();
		DadesPersonalsVO d = (DadesPersonalsVO) recercaObjecte;

		// Must not be null: it is compared at the checkCarpeta step, and a null would throw there
		// and be wrapped as RuntimeException.
		String usuariGsa = d.getRciNic();

		StringBuffer q = new StringBuffer();

		// carpetes associades a un metge
		q.append("SELECT distinct car.car_cce CENTRE,");
		q.append("car.car_aoc ANYO, ");
		q.append("car.car_nsc NUMERO, ");
		// Blank placeholder so both UNION branches return the same columns in the same order.
		q.append("' ' ARXIU, ");
		q.append("rpi.rpi_npe || ' ' || rpi.rpi_pcg || ' ' || rpi.rpi_scg METGE, rpi.rpi_cper CODIMETGE ");
		q.append("FROM sictbexp EXP, geatbcar car,  strtbrpi rpi ");

		// Each optional table added to FROM must be matched by its join under the same condition
		// in WHERE, and the same pair is repeated in the second branch; otherwise the alias is
		// unknown or the table is joined without a condition.
		if ((d.getNdid() != null) && !d.getNdid().equals("")) {
			q.append(",SICTBRCI RCI ");
		}

		if ((d.getNass() != null) && !d.getNass().equals("")) {
			q.append(",SICTBNCI NCI ");
		}

		if ((d.getCip() != null) && !d.getCip().equals("")) {
			q.append(",SICTBCRC CIP ");
		}

		q.append("WHERE EXP.exp_iba = 'N' ");
		q.append("AND car.car_cce = EXP.car_cce ");
		q.append("AND car.car_aoc = EXP.car_aoc ");
		q.append("AND car.car_nsc = EXP.car_nsc ");
		q.append("AND car.car_iba = 'N' ");
		q.append("AND rpi.rpi_cper = car.rpi_cper ");
		q.append("and car.RPI_CPER is not null ");

		if ((d.getNdid() != null) && !d.getNdid().equals("")) {
			q.append("AND RCI.RCI_NIC=EXP.RCI_NIC ");
			// The document type is not checked for emptiness; if it is null, the filter compares
			// against the text null.
			q.append("AND RCI.RCI_TDI='" + escaparLiteral(d.getTipusNdid()) + "' ");
			q.append("AND RCI.RCI_NDID='" + escaparLiteral(d.getNdid()) + "' ");
		}
		if ((d.getNass() != null) && !d.getNass().equals("")) {
			q.append("AND NCI.RCI_NIC=EXP.RCI_NIC ");
			q.append("AND NCI.NAS_NASS='" + escaparLiteral(d.getNass()) + "' ");
		}
		if ((d.getCip() != null) && !d.getCip().equals("")) {
			q.append("AND CIP.RCI_NIC=EXP.RCI_NIC ");
			q.append("AND CIP.CRC_CIP='" + escaparLiteral(d.getCip()) + "' ");
		}

		// UNION also removes duplicate rows across the two branches.
		q.append("UNION	 ");

		// carpetes associades a un archivador
		q.append("SELECT distinct car.car_cce CENTRE, ");
		q.append("car.car_aoc ANYO,  ");
		q.append("car.car_nsc NUMERO, ");
		q.append("car.cen_cce || ' - ' || mag.MAG_NMA ARXIU, ");
		// Blank owner columns for archive folders, so checkCarpeta comes out true for them.
		q.append("' ' METGE, ' ' CODIMETGE ");
		q.append("FROM sictbexp EXP, geatbcar car, geatbmag mag ");

		if ((d.getNdid() != null) && !d.getNdid().equals("")) {
			q.append(",SICTBRCI RCI ");
		}

		if ((d.getNass() != null) && !d.getNass().equals("")) {
			q.append(",SICTBNCI NCI ");
		}

		if ((d.getCip() != null) && !d.getCip().equals("")) {
			q.append(",SICTBCRC CIP ");
		}

		q.append("WHERE EXP.exp_iba = 'N' ");
		q.append("AND car.car_cce = EXP.car_cce ");
		q.append("AND car.car_aoc = EXP.car_aoc ");
		q.append("AND car.car_nsc = EXP.car_nsc ");
		q.append("AND car.car_iba = 'N' ");
		// The null owner test makes this branch disjoint from the first, which requires a non-null
		// owner.
		q.append("AND car.rpi_cper is null  ");
		q.append("AND car.MAG_CMA=mag.MAG_CMA ");

		if ((d.getNdid() != null) && !d.getNdid().equals("")) {
			q.append("AND RCI.RCI_NIC=EXP.RCI_NIC ");
			q.append("AND RCI.RCI_TDI='" + escaparLiteral(d.getTipusNdid()) + "' ");
			q.append("AND RCI.RCI_NDID='" + escaparLiteral(d.getNdid()) + "' ");
		}
		if ((d.getNass() != null) && !d.getNass().equals("")) {
			q.append("AND NCI.RCI_NIC=EXP.RCI_NIC ");
			q.append("AND NCI.NAS_NASS='" + escaparLiteral(d.getNass()) + "' ");
		}
		if ((d.getCip() != null) && !d.getCip().equals("")) {
			q.append("AND CIP.RCI_NIC=EXP.RCI_NIC ");
			q.append("AND CIP.CRC_CIP='" + escaparLiteral(d.getCip()) + "' ");
		}

		try {
			icamLog.debug("[CarpetesEstacioTreball.consultaCarpetesPerCiutada] Query:" + q);
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(q.toString(), conn);
			HashMap hashMap = null;
			Iterator iterator = resQuery.iterator();
			while (iterator.hasNext()) {
				hashMap = (HashMap) iterator.next();
				CarpetaVo car = null;
				car = new CarpetaVo();
				String centro = (String) hashMap.get("CENTRE");
				String anyo = (String) hashMap.get("ANYO");
				String num = (String) hashMap.get("NUMERO");

				car.setCodiCentre(centro);
				car.setAnyObertura(anyo);
				car.setNumCarpeta(num);
				car.setMetge((String) hashMap.get("METGE"));
				// False only when the folder's owner code equals the user's NIC; for example owner
				// X and user Y give true, and an archive folder (owner blank) gives true.
				car.setCheckCarpeta(!usuariGsa.equals(hashMap.get("CODIMETGE")));
				car.setArxiu((String) hashMap.get("ARXIU"));
				// The query has no ORDER BY, so the list keeps whatever order the database
				// returns.
				carpetas.add(car);
			}
		} catch (SQLException se) {
			icamLog.error("[CarpetesEstacioTreball.consultaCarpetesPerCiutada]: SQLException=" + se.getMessage(), se);
			throw new RuntimeException(se);
		} catch (Exception e) {
			icamLog.error("[CarpetesEstacioTreball.consultaCarpetesPerCiutada]: Exception=" + e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[CarpestesEstacioTreball.consultaCarpetesPerCiutada] fi");
		return carpetas;
	}

	/**
	 * Takes the user code as a String and returns one PeticioCarpetaSortidaVo per request that
	 * user has made, without grouping, sorted by folder key.
	 */
	public List consultaCarpetesDemanades(Object recercaObjecte) throws IcamModelException {

		icamLog.debug("[CarpestesEstacioTreball.consultaCarpetesPerCiutada] ini");
		String usu = (String) recercaObjecte;
		List res = new LinkedList();

		String q = "SELECT SCA.CAR_CCE CENTRE, ";
		q = q + "SCA.CAR_AOC ANYO, ";
		q = q + "SCA.CAR_NSC NUMERO, ";
		q = q + "SCA.SCA_CSO SOLICITUD, ";
		// The date is formatted in SQL as DD/MM/YYYY text, so the value can be cast to String
		// below.
		q = q + "TO_CHAR(SCA_DPS,'DD/MM/YYYY') DATA ";
		q = q + "FROM sicTBSCA SCA ";
		q = q + "WHERE SCA.RPI_CPER = '" + escaparLiteral(usu) + "' ";
		q = q + "ORDER BY SCA.CAR_CCE, SCA.CAR_AOC, SCA.CAR_NSC ";

		try {
			icamLog.debug("[CarpestesEstacioTreball.consultaCarpetesPerCiutada] Query: " + q);
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(q, conn);
			HashMap hashMap = null;
			Iterator iterator = resQuery.iterator();
			while (iterator.hasNext()) {
				hashMap = (HashMap) iterator.next();
				PeticioCarpetaSortidaVo p = new PeticioCarpetaSortidaVo();
				p.setCentreCarpeta((String) hashMap.get("CENTRE"));
				p.setAnyCarpeta((String) hashMap.get("ANYO"));
				p.setNumCarpeta((String) hashMap.get("NUMERO"));
				p.setCodiSolicitud((String) hashMap.get("SOLICITUD"));
				p.setDataPeticio((String) hashMap.get("DATA"));
				res.add(p);
			}
		} catch (SQLException se) {
			icamLog.error("[CarpestesEstacioTreball.consultaCarpetesPerCiutada]: SQLException=" + se.getMessage(), se);
			throw new RuntimeException(se);
		} catch (Exception e) {
			icamLog.error("[CarpestesEstacioTreball.consultaCarpetesPerCiutada]: Exception= " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[CarpestesEstacioTreball.consultaCarpetesPerCiutada] fi");
		return res;
	}

	/**
	 * Takes the user code as a String and returns that user's folders, each with its list of case
	 * files, using the same key and grouping scheme as consultaCarpetesACedir; there is no ORDER
	 * BY, so folder order is the order in which each key first appears.
	 */
	public List consultaCarpetesExpedients(Object recercaObjecte) throws IcamModelException {
		icamLog.debug("[CarpetesEstacioTreball.consultaCarpetesExpedients] ini");

		String usu = (String) recercaObjecte;

		// estructures de suport per organitzar les carpetes i els expedients
		LinkedHashMap carpetas = new LinkedHashMap();
		ArrayList expedientes = new ArrayList();

		List llista = new ArrayList();

		String q = "SELECT CAR.CAR_CCE CENTRE, ";
		q = q + "CAR.CAR_AOC ANYO, ";
		q = q + "CAR.CAR_NSC NUMERO, ";
		// Builds "first surname, separator, second surname, given name", where DECODE puts " i "
		// when RCI_IIEC is 'i' and a single space otherwise, e.g. "A i B, C" or "A B, C".
		q = q + "RCI.RCI_PCG||DECODE(RCI.RCI_IIEC, 'i',' i ',' ')||RCI.RCI_SCG||', '||RCI.RCI_NPE NOMCIUTADA, ";
		q = q + "EXP.EXP_NEX EXPEDIENT, ";
		q = q + "CPR.CPR_DPRO PROCEDIMENT, ";
		// The state text comes from a database function; the unquoted alias estat is returned
		// upper-cased as ESTAT, which is the key read below.
		q = q + "sicpk001.obtenir_vtm_v01('EEX',EXP.EXP_IEST,0) estat,";
		q = q + "PTE.PTE_DPE PETICIONARI ";
		q = q + "FROM GEATBCAR CAR, SICTBEXP EXP, SICTBRCI RCI, STRTBCPR CPR, SICTBPTE PTE ";
		q = q + "WHERE PTE.PTE_CPE = EXP.PTE_CPE ";
		q = q + "AND CPR.CPR_CPRO = EXP.CPR_CPRO ";
		q = q + "AND RCI.RCI_NIC = EXP.RCI_NIC ";
		q = q + "AND EXP.CAR_CCE = CAR.CAR_CCE ";
		q = q + "AND EXP.CAR_AOC = CAR.CAR_AOC ";
		q = q + "AND EXP.CAR_NSC = CAR.CAR_NSC ";
		q = q + "AND CAR.RPI_CPER = '" + escaparLiteral(usu) + "' ";

		try {
			icamLog.debug("[CarpetesEstacioTreball.consultaCarpetesExpedients] Query: " + q);
			Connection conn = ConnectionDispenserThread.getConnection();
			List resQuery = IcamDbHelper.executarQuery(q, conn);
			HashMap hashMap = null;
			Iterator iterator = resQuery.iterator();
			while (iterator.hasNext()) {
				hashMap = (HashMap) iterator.next();
				CarpetaVo car = null;
				car = new CarpetaVo();
				String centro = (String) hashMap.get("CENTRE");
				String anyo = (String) hashMap.get("ANYO");
				String num = (String) hashMap.get("NUMERO");
				String clau = centro + "/" + anyo + "/" + num;
				car.setCodiCentre(centro);
				car.setAnyObertura(anyo);
				car.setNumCarpeta(num);
				ArrayList a = new ArrayList();
				car.setExpedientes(a);
				// As in consultaCarpetesACedir, a repeated folder replaces the previous entry, so
				// expedients are attached only after all rows are read.
				carpetas.put(clau, car);
				ExpedientVo vo = new ExpedientVo();
				vo.setClauCarpeta(clau);
				vo.setCodiExpedient((String) hashMap.get("EXPEDIENT"));
				vo.setProcediment((String) hashMap.get("PROCEDIMENT"));
				vo.setNomCiutada((String) hashMap.get("NOMCIUTADA"));
				vo.setEstat((String) hashMap.get("ESTAT"));
				vo.setPeticionari((String) hashMap.get("PETICIONARI"));
				expedientes.add(vo);
			}
			// afegeix els expedients a les carpetes corresponents
			for (int i = 0; i < expedientes.size(); i++) {
				ExpedientVo vo = (ExpedientVo) expedientes.get(i);
				String clau = vo.getClauCarpeta();
				CarpetaVo vo1 = (CarpetaVo) carpetas.get(clau);
				ArrayList a = vo1.getExpedientes();
				a.add(vo);
			}

			// retorna la llista de carpetes
			Iterator ite = carpetas.values().iterator();
			while (ite.hasNext()) {
				llista.add(ite.next());
			}
		} catch (SQLException se) {
			icamLog.error("[CarpetesEstacioTreball.consultaCarpetesExpedients] SQLException=" + se.getMessage(), se);
			throw new RuntimeException(se);
		} catch (Exception e) {
			icamLog.error("[CarpetesEstacioTreball.consultaCarpetesExpedients] Exception=" + e.getMessage(), e);
			throw new RuntimeException(e);
		}

		icamLog.debug("[CarpetesEstacioTreball.consultaCarpetesExpedients] ini");
		return llista;
	}

	/**
	 * Expects a HashMap holding the request code under the key codiSolicitut, as spelled, and
	 * deletes that request row; a missing key passes a null code to the DAO.
	 */
	public void anularPeticioCarpeta(Object obj) throws IcamModelException {
		icamLog.debug("[CarpetesEstacioTreball.anularPeticioCarpeta] ini");

		HashMap datos = (HashMap) obj;
		Atgeatbsca atsca = new Atgeatbsca();

		atsca.setStrsca_cso((String) datos.get("codiSolicitut"));

		Daogeatbsca daosca = new Daogeatbsca();

		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			daosca.deletegeatbsca(conn, atsca);
		} catch (DAOExeption e) {
			icamLog.error("[CarpetesEstacioTreball.anularPeticioCarpeta] Error anulant peticio carpeta " + e.getMessage(), e);
			throw new RuntimeException(e);
		}

		icamLog.debug("[CarpetesEstacioTreball.anularPeticioCarpeta] fi");
	}

	/**
	 * Expects a PeticioCarpetaSortidaVo and inserts a new request row: the id comes from sequence
	 * GEASQCSO, the two flags are set to N, the ima flag to M, and the creation, modification and
	 * request dates to today. The delivery date and requester come from the caller.
	 */
	public void demanarCarpeta(Object obj) throws IcamModelException {
		icamLog.debug("[CarpetesEstacioTreball.demanarCarpeta] ini");
		Atgeatbsca atsca = new Atgeatbsca();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			// The sequence value is taken before the cast, so an argument of the wrong type
			// consumes an id and then fails with an uncaught ClassCastException.
			String id = new Sequences("GEASQCSO").NextValue(conn);

			PeticioCarpetaSortidaVo p = (PeticioCarpetaSortidaVo) obj;
			atsca.setStrsca_cso(id);
			atsca.setStrcar_cce(p.getCentreCarpeta());
			atsca.setStrcar_aoc(p.getAnyCarpeta());
			atsca.setStrcar_nsc(p.getNumCarpeta());
			atsca.setStrsca_ipp("N");
			atsca.setStrsca_isa("N");
			atsca.setStrsca_cus_a(p.getUsuariBD());
			atsca.setStrsca_dal(Fechas.Hoy());
			atsca.setStrsca_cus_m(p.getUsuariBD());
			atsca.setStrsca_ddm(Fechas.Hoy());
			atsca.setStrsca_dps(Fechas.Hoy());
			atsca.setStrsca_dls(p.getDataLliurament());
			atsca.setStrsca_ima("M");
			atsca.setStrrpi_cper(p.getCodiPeticionari());

			Daogeatbsca daosca = new Daogeatbsca();
			daosca.insertgeatbsca(conn, atsca);
		} catch (NoNulo nne) {
			icamLog.error("[CarpetesEstacioTreball.demanarCarpeta] NoNulo:  " + nne.getMessage(), nne);
			// NoNulo is turned into the declared IcamModelException, with its message as both
			// arguments; the other failures become unchecked.
			throw new IcamModelException(nne.getMessage(), nne.getMessage());
		} catch (DAOExeption e) {
			icamLog.error("[CarpetesEstacioTreball.demanarCarpeta] DAOException: " + e.getMessage(), e);
			throw new RuntimeException(e);
		} catch (SQLException e) {
			icamLog.error("[CarpetesEstacioTreball.demanarCarpeta] SQLException:" + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[CarpetesEstacioTreball.demanarCarpeta] fi");
	}

	/**
	 * Expects a PeticioCarpetaSortidaVo and hands the folder to the requester: it loads the folder
	 * by its key, sets the owner and modification fields, updates it, and then deletes the request
	 * by its code. The update is issued first, so if the delete fails, the exception is thrown
	 * after the ownership change has already been sent.
	 */
	public void concedirCarpeta(Object obj) throws IcamModelException {

		icamLog.debug("[CarpetesEstacioTreball.concedirCarpeta] ini");

		PeticioCarpetaSortidaVo o = (PeticioCarpetaSortidaVo) obj;
		Atgeatbcar atcar = new Atgeatbcar();
		Atgeatbsca atsca = new Atgeatbsca();

		Daogeatbsca daosca = new Daogeatbsca();
		Daogeatbcar daocar = new Daogeatbcar();

		try {
			// set la pk a la carpeta per poder recuperarla
			atcar.setStrcar_cce(o.getCentreCarpeta());
			atcar.setStrcar_aoc(o.getAnyCarpeta());
			atcar.setStrcar_nsc(o.getNumCarpeta());

			// recupera la carpeta
			Connection conn = ConnectionDispenserThread.getConnection();
			// With no matching folder, elementAt(0) throws ArrayIndexOutOfBoundsException, which
			// the generic catch wraps.
			Vector v = daocar.selectgeatbcar(conn, atcar);

			// Reuses the fetched record, so every column not set below is written back unchanged.
			atcar = (Atgeatbcar) v.elementAt(0);

			atcar.setStrcar_cus_m(o.getUsuariBD());
			atcar.setStrcar_ddm(Fechas.Hoy());
			atcar.setStrrpi_cper(o.getCodiPeticionari());

			// set la pk a la solicitud per poder eliminarla
			atsca.setStrsca_cso(o.getCodiSolicitud());

			// canvia la titularitat a la carpeta
			daocar.updategeatbcar(conn, atcar);

			// treu la carpeta de la llista de peticions
			daosca.deletegeatbsca(conn, atsca);

		} catch (DAOExeption e) {
			icamLog.error("[CarpetesEstacioTreball.ConcedirCarpeta] DAOExeption " + e.getMessage(), e);
			throw new RuntimeException(e);
		} catch (Exception e) {
			icamLog.error("[CarpetesEstacioTreball.ConcedirCarpeta] Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[CarpetesEstacioTreball.concedirCarpeta] ini");
	}

	/**
	 * Interface no implementat
	 */
	@Override
	public void inserir(Object objecte) throws IcamModelException {
	}

	/**
	 * Interface no implementat
	 */
	@Override
	public void actualitzar(Object objecte) throws IcamModelException {
	}

	/**
	 * Interface no implementat
	 */
	@Override
	public void esborrar(Object codi) throws IcamModelException {

	}

	/**
	 * Interface no implementat
	 */
	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {
		// The query and write methods take their connection from ConnectionDispenserThread, not
		// from this method.
		return null;
	}

	/**
	 * Interface no implementat
	 */
	@Override
	public void closeConnection(Connection con) throws IcamModelException {
	}

	/**
	 * Returns null; the consultaCarpetes methods above are the ones that return lists.
	 */
	@Override
	public List cercar(Object recercaObjecteVo) throws IcamModelException {
		return null;
	}
}
