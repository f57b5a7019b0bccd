/*
 * Wraps one agenda record, the inherited age field, and offers DAO-style operations on it. The
 * operations are: checking that its functional unit and centre exist, updating it, searching
 * agendas with its fields as filters, and fetching a doctor's agenda through a stored procedure.
 * Every database step takes its connection from ConnectionDispenserThread.getConnection(). The
 * search methods build SQL text in which each non-empty criterion adds one AND clause. Each result
 * row is then enriched by looking up its functional unit, and in one overload its centre, before
 * being returned as a Hashtable.
 */
package gpv;

import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetataulasGPV;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gpv.programacioActivitat.comuns.vo.ProgramacioActivitatVo;

import sic.str.at.Atsictbufu;
import sic.str.UnitatFuncional;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbage;
import sic.str.Centre;
import sic.str.at.Atsictbcen;

/**
 * Agenda operations over the record held in the inherited age field, which serves both as data to
 * update and as search criteria.
 */
public class Agenda extends sic.gpv.modelo.Agenda {
	// Variable per imprimir els missatges per pantalla o l'arxiu de log.
    public static Logger icamLog = Logger.getLogger(Agenda.class);
	

	/**
	 * The given record becomes the state that every search, update and validation reads, and that
	 * cercarAgendes(Vector) overwrites.
	 */
	public Agenda(Atsictbage age) {
        this.age=age;
	}
	
	
	public Agenda() {
		this.age = age;
	}

	
	
	/**
	 * Comprova la validesa de la unitat funcional i del seu centre
	 * 
	 * @return <b>TRUE</b> si les dades son correctes
	 * @exception DAOExeption si la unitat funcional o el centre no existeixen
	 */
	public boolean validarDatos() throws DAOExeption {
		// Returns true or throws; there is no path that returns false.
		icamLog.debug("[Agenda.validarDatos] inici");

		Atsictbcen atcen = new Atsictbcen();
		Centre cen = null;
		Atsictbufu atufu = new Atsictbufu();
		UnitatFuncional ufu = null;

		String codiCentre = null;

		// Only the functional unit code is copied from the record; UnitatFuncional.validar decides
		// whether that code exists.
		atufu.setStrufu_cuf((getAt().getStrufu_cuf()));
		ufu = new UnitatFuncional(atufu);

		if (ufu.validar()) {
			Connection conn = ConnectionDispenserThread.getConnection();
			// The centre code is taken from the functional unit's record after validation, not
			// from the agenda, so the centre checked is the one the unit belongs to.
			atufu = ufu.getAt();
			codiCentre = atufu.getStrcen_cce();
			atcen.setStrcen_cce(codiCentre);
			cen = new Centre(conn, atcen);
			if (cen.validar()) {
				icamLog.debug("[Agenda.validarDatos] fi");
				return true;
			} else {
				// The exception messages are keys, centre.noregs and unitatfuncional.noregs,
				// telling the caller which of the two lookups failed.
				throw new DAOExeption("centre.noregs");
			}
		} else {
			throw new DAOExeption("unitatfuncional.noregs");
		}
	}

	/**
	 * MÈTODE ACTUALITZAR
	 * 
	 * @exception DAOExeption
	 */
	public void actualitzar() throws DAOExeption {
		icamLog.debug("[Agenda.actualitzar] inici");

		try {
			Connection conn = ConnectionDispenserThread.getConnection();

			// The whole age record is handed to the superclass update; a DAOExeption from it is
			// logged and rethrown unchanged.
			super.updatesictbage(conn, age);
		} catch (DAOExeption se) {			
			icamLog.error("[Agenda.actualitzar] Error DAOExeption" + se.getMessage(), se);
			throw se;
		}

		icamLog.debug("[Agenda.actualitzar] fi");
	}

	
	/**
	 * Realitza la recerca de les agendes
	 * 
	 * @return Vector amb un Hashtable per cada un dels enregistraments
	 *         obtinguts
	 * @exception DAOExeption
	 */
	public Vector cercarAgendes() throws DAOExeption {
		icamLog.debug("[Agenda.cercarAgendes] inici");

		Vector res=new Vector();
		// The WHERE 1=1 lets every later filter be appended uniformly with AND, whether or not an
		// earlier one was added.
		String strQuery =
				"SELECT UFU_CUF,AGE_CAGE, TO_CHAR (AGE_DIP, 'DD/MM/YYYY') AGE_DIP,AGE_NDMI, TO_CHAR (AGE_DFP, 'DD/MM/YYYY') AGE_DFP,AGE_DAGE,AGE_OBS FROM sictbage WHERE 1=1";
		String codi = age.getStrage_cage();
		String uf = age.getStrufu_cuf();
		String desc = age.getStrage_dage();
		String data = age.getStrage_dip();
		// Only an exact empty string skips a filter; a null field is not equal to "" and therefore
		// still adds its clause.
		if (!"".equals(codi)) {
			strQuery = strQuery + " AND AGE_CAGE= '" + DaoTabla.Append_SingleQuote(codi) + "'";
		}
		if (!("".equals(desc))) {
			// The description matches as a case-insensitive prefix: for desc "lab" the clause
			// becomes UPPER(AGE_DAGE) LIKE 'LAB%'.
			strQuery = strQuery + " AND UPPER(AGE_DAGE) LIKE '" + DaoTabla.Append_SingleQuote(desc.toUpperCase()) + "%'";
		}
		if (!"".equals(uf)) {
			strQuery = strQuery + " AND UFU_CUF= '" + DaoTabla.Append_SingleQuote(uf) + "'";
		}
		if (!"".equals(data)) {
			// The start date is compared with a date-time mask, so a value such as 03/05/2021 only
			// matches rows whose AGE_DIP has no time part.
			strQuery = strQuery + " AND AGE_DIP= to_date('" + String.valueOf(data).replace("'", "''") + "','DD/MM/YYYY HH24:MI:SS')";
		}
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List llistaTemporal = IcamDbHelper.executarQuery(strQuery, conn);

			Iterator iterator = llistaTemporal.iterator();            
            while (iterator.hasNext()){
                HashMap hashMap = (HashMap)iterator.next();
                Hashtable ht = new Hashtable();
                
                Atsictbufu atUfu = new Atsictbufu();
                // Each row's functional unit code is looked up again to get its type and
                // procedence codes, which the query itself does not return.
                atUfu.setStrufu_cuf(Util.Nvl((String)hashMap.get("UFU_CUF")));
                UnitatFuncional ufu = new UnitatFuncional(atUfu);
                
                try {
					ufu.cercar();
				} catch (Exception e1) {					
					icamLog.error("[Agenda.cercarAgendes] Error Exception"+e1.getMessage(), e1);					
					e1.printStackTrace();
					// Any failure in the unit lookup aborts the whole search and is rethrown as
					// DAOExeption with the same message; rows already built are discarded.
					throw new DAOExeption(e1.getMessage());
				}
                
                // The type and procedence codes are turned into descriptions through
                // MetataulasGPV, so UFU_TUF and UFU_PUF hold text, not codes.
                ht.put("UFU_TUF",MetataulasGPV.getTipusUnitatFuncional(conn, ufu.getAt().getStrufu_ctu()));
                ht.put("UFU_PUF",MetataulasGPV.getTipusProcedenciaUF(conn, ufu.getAt().getStrufu_puf()));
                ht.put("UFU_CUF",ufu.getAt().getStrufu_cuf());
                // Of the selected columns only AGE_CAGE and AGE_DAGE reach the result; the date,
                // AGE_NDMI and AGE_OBS columns are read but not copied.
                ht.put("AGE_CAGE",Util.Nvl((String)hashMap.get("AGE_CAGE")));
                ht.put("AGE_DAGE",Util.Nvl((String)hashMap.get("AGE_DAGE")));
                res.add(ht);
        }

		} catch (SQLException se) {		
			icamLog.error("[Agenda.cercarAgendes] Error SQLException" + se.getMessage(), se);
			throw new DAOExeption(se.getMessage(), se.getErrorCode());
		}
		icamLog.debug("[Agenda.cercarAgendes] fi");
		return res;
	}

	/**
	 * Realitza la recerca de les agendes per unitat funcional i Centre
	 * 
	 * @return Vector amb un Hashtable per cada un dels enregistraments
	 *         obtinguts
	 * @exception DAOExeption
	 */
	public Vector cercarAgendes(String tuf, String puf, String codiCentre) throws DAOExeption {
		icamLog.debug("[Agenda.cercarAgendes] inici");

		Vector res = new Vector();
		String strQuery =
				"SELECT age.UFU_CUF UFU_CUF,ufu.CEN_CCE CEN_CCE,AGE_CAGE, TO_CHAR (AGE_DIP, 'DD/MM/YYYY') AGE_DIP,AGE_NDMI, TO_CHAR (AGE_DFP, 'DD/MM/YYYY') AGE_DFP,AGE_DAGE,AGE_OBS FROM sictbage age, sictbufu ufu WHERE age.UFU_CUF = ufu.UFU_CUF  ";
		String codi = age.getStrage_cage();
		String uf = age.getStrufu_cuf();
		String desc = age.getStrage_dage();
		String data = age.getStrage_dip();
		if (!"".equals(codi)) {
			strQuery = strQuery + " AND AGE_CAGE= '" + DaoTabla.Append_SingleQuote(codi) + "'";
		}
		if (!("".equals(desc))) {
			strQuery = strQuery + " AND UPPER(AGE_DAGE) LIKE '" + DaoTabla.Append_SingleQuote(desc.toUpperCase()) + "%'";
		}
		if (!"".equals(uf)) {
			strQuery = strQuery + " AND age.UFU_CUF= '" + DaoTabla.Append_SingleQuote(uf) + "'";
		}
		// tuf, puf and codiCentre follow the same rule as the record fields: an empty string skips
		// the filter.
		if (!"".equals(tuf)) {
			strQuery = strQuery + " AND ufu.UFU_CTU= '" + DaoTabla.Append_SingleQuote(tuf) + "'";
		}
		if (!"".equals(puf)) {
			strQuery = strQuery + " AND ufu.UFU_PUF= '" + DaoTabla.Append_SingleQuote(puf) + "'";
		}
		if (!"".equals(data)) {
			strQuery = strQuery + " AND AGE_DIP= to_date('" + String.valueOf(data).replace("'", "''") + "','DD/MM/YYYY HH24:MI:SS')";
		}
		if (!"".equals(codiCentre)) {
			strQuery = strQuery + " AND ufu.CEN_CCE= '" + DaoTabla.Append_SingleQuote(codiCentre) + "'";
		}

		// Rows come back sorted by agenda description, and the Vector keeps that order.
		strQuery = strQuery + " ORDER BY AGE_DAGE ASC ";
		
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List llistaTemporal = IcamDbHelper.executarQuery(strQuery, conn);
			Iterator iterator = llistaTemporal.iterator();            
            while (iterator.hasNext()){
                HashMap hashMap = (HashMap)iterator.next();
                Hashtable ht = new Hashtable();
                ht.put("CEN_CCE",Util.Nvl((String)hashMap.get("CEN_CCE")));
                
                Atsictbcen atCen = new Atsictbcen();
                atCen.setStrcen_cce(Util.Nvl((String)hashMap.get("CEN_CCE")));                
                // A centre lookup per row supplies the centre name CEN_NCE, which the query does
                // not select.
                Centre centre = new Centre (conn, atCen);    
                
                try {
					centre.cercar();
				} catch (Exception e) {		
					icamLog.error("[Agenda.cercarAgendes] Error Exception" + e.getMessage(), e);
					e.printStackTrace();
					throw new DAOExeption(e.getMessage());
				}                
                ht.put("CEN_NCE",centre.getAt().getStrcen_nce());               
                
                Atsictbufu atUfu = new Atsictbufu();
                atUfu.setStrufu_cuf(Util.Nvl((String)hashMap.get("UFU_CUF")));
                // The unit is looked up by both its code and the centre code found for the row,
                // unlike the single-argument search, which uses only the code.
                atUfu.setStrcen_cce(centre.getAt().getStrcen_cce());
                UnitatFuncional ufu = new UnitatFuncional(atUfu);
                ufu.cercar();
                
                ht.put("UFU_TUF",MetataulasGPV.getTipusUnitatFuncional(conn, ufu.getAt().getStrufu_ctu()));
                ht.put("UFU_PUF",MetataulasGPV.getTipusProcedenciaUF(conn, ufu.getAt().getStrufu_puf()));
                ht.put("UFU_CUF",ufu.getAt().getStrufu_cuf());
                ht.put("AGE_CAGE",Util.Nvl((String)hashMap.get("AGE_CAGE")));
                ht.put("AGE_DAGE",Util.Nvl((String)hashMap.get("AGE_DAGE")));
                res.add(ht);
            }
		} catch (DAOExeption se) {	
			icamLog.error("[Agenda.cercarAgendes] Error DAOException" + se.getMessage(), se);
			throw se;
		} catch (SQLException sql){
			icamLog.error("[Agenda.cercarAgendes] Error SQLException" + sql.getMessage(), sql);
			throw new DAOExeption(sql.getMessage(), sql.getErrorCode());
        }
		icamLog.debug("[Agenda.cercarAgendes] fi");
		return res;
	}
	
	
	/**
	 * Realitza la recerca de les agendes de cada una de les unitats funcionals rebudes
	 * 
	 * @param uf Vector amb un Hashtable per unitat funcional (clau UFU_CUF)
	 * @return Vector amb les agendes de totes les unitats funcionals
	 */
	public Vector cercarAgendes(Vector uf) throws DAOExeption {
		Vector vect = new Vector();

		// Each element must be a Hashtable with a non-null UFU_CUF entry, or toString fails. An
		// empty Vector returns an empty result and leaves age unchanged.
		for (Enumeration enumUnitats = uf.elements(); enumUnitats.hasMoreElements();) {
			Hashtable unitat = (Hashtable) enumUnitats.nextElement();
			// The shared record is overwritten for each unit so that cercarAgendes() filters by
			// it. After the loop, age keeps the last unit's code; its other criteria apply to
			// every unit.
			age.setStrufu_cuf(unitat.get("UFU_CUF").toString());

			vect.addAll(cercarAgendes());
		}
		return vect;
	}

	/**
	 * VALIDAR DATES
	 * 
	 * @param age agenda amb les dates d'inici i de fi
	 * @return boolean
	 */
	private boolean validarDates(Atsictbage age) {
		icamLog.debug("[Agenda.validarDates] inici");
		
		boolean validar = true;
		SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
		// The check runs only when both dates are non-empty; if either is empty, the dates count
		// as valid.
		if (!"".equals(Util.Nvl(age.getStrage_dip()))
				&& !"".equals(Util.Nvl(age.getStrage_dfp()))) {
			try {
				Date di = sdf.parse(age.getStrage_dip());
				Date df = sdf.parse(age.getStrage_dfp());
				// compareTo greater than -1 means the start date is on or after the end date, so
				// equal dates such as 01/02/2021 and 01/02/2021 also fail.
				if (di.compareTo(df) > -1) {
					validar = false;
				}
			} catch (ParseException e) {
				icamLog.error("[Agenda.validarDates] Error ParseException"+e.getMessage(), e);
				// A date that does not parse with the shared Fechas format makes the dates invalid
				// instead of throwing.
				validar = false;
			}
		}
		icamLog.debug("[Agenda.validarDates] fi");
		return validar;
	}
	
	/**
	 * recuperaAgendaMetge
	 * @param  String codiUsuari, String codiExpedient
	 * @return ProgramacioActivitatVo = codi agenda, descripció de l'agenda, codi del centre, descripció del centre, mostra o llistat, unitat funcional.
	 */
	public ProgramacioActivitatVo recuperaAgendaMetge(String codiUsuari, String codiExpediente) {
		icamLog.debug("[Agenda.recuperaActivitatsPerExpedient] inici");
		ProgramacioActivitatVo dades = new ProgramacioActivitatVo();
		try {
			HashMap paramEntrada = new HashMap();
			// Parameter positions 1 and 2 are inputs, the expedient code and the user code;
			// positions 3 to 8 are registered as String outputs.
			paramEntrada.put("1",codiExpediente);
			paramEntrada.put("2",codiUsuari);
			
			HashMap paramSortida = new HashMap();
			paramSortida.put("3", new String());
			paramSortida.put("4", new String());
			paramSortida.put("5", new String());
			paramSortida.put("6", new String());
			paramSortida.put("7", new String());
			paramSortida.put("8", new String());
			// The procedure takes eight placeholders, matching the two inputs plus six outputs.
			CridaServeis crida = new CridaServeis("gpvpk010.recupera_agenda_metge(?,?,?,?,?,?,?,?)", paramEntrada, paramSortida, "P");
			
			Connection conn = ConnectionDispenserThread.getConnection();
			HashMap res = crida.executaCrida(conn);
			// Outputs are read by position: agenda code, agenda description, centre code, centre
			// description, sample-or-list flag and functional unit code.
			dades.setCodiAgenda((String) res.get("3"));
			dades.setDescAgenda((String) res.get("4"));
			dades.setCodiCentre((String) res.get("5"));
			dades.setDescCentre((String) res.get("6"));
			dades.setMostraLlistat((String) res.get("7"));
			dades.setCodiUnitatFuncional((String) res.get("8"));
		} catch (Exception e) {			
			// Every exception is logged and swallowed, so the caller gets a ProgramacioActivitatVo
			// with no fields set instead of an error.
			icamLog.error("[Agenda.recuperaActivitatsPerExpedient] Exception "+Utils.getStackTrace(e), e);
		}
		return dades;
	}
}
