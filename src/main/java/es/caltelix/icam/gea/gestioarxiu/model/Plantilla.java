/*
 * Maintains document templates stored in the GEATBPDO table and the mappings between their PDF
 * form fields and database view columns. Single-template insert, update, read and soft delete go
 * through the inherited GEATBPDO data-access methods, while searches, counts and the validity
 * checks build their SQL as strings and read rows as HashMaps keyed by column name. Field mappings
 * live in two tables: GEATBNCP holds one row per field of a given template, and GEATBNCV holds
 * reusable field-name parametrisations that guardarCampsPlantilla consults when a field is not
 * itself a view column. guardarCampsPlantilla and guardarCamps delete a template's GEATBNCP rows
 * before inserting new ones, whereas regenerarCamps only inserts. Each method that touches the
 * database obtains its connection from ConnectionDispenserThread rather than through this class's
 * own getConnection.
 */
package es.caltelix.icam.gea.gestioarxiu.model;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.Sequences;

import com.cete.dynamicpdf.merger.MergeDocument;
import com.cete.dynamicpdf.merger.MergeOptions;
import com.cete.dynamicpdf.merger.PdfDocument;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.modelo.IcamEntityInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo.CampsPlantillaVo;
import es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo.PlantillaVo;
import es.caltelix.icam.gea.gestioarxiu.manteniment.presentacio.forms.MntPlantillaForm;

import gea.GEAProperties;
import gea.sic.gea.at.Atgeatbpdo;
import gea.sic.gea.dao.Daogeatbpdo;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sic.DaoTabla;
import sic.FechaUtils;
import sic.Utils;

/**
 * Modelo encargado de la pantalla de mantenimiento de plantillas.
 *
 */
public class Plantilla extends Daogeatbpdo implements IcamDbManagerInterface, IcamEntityInterface {

	private Atgeatbpdo pdo = null;

	public Plantilla() throws IcamModelException {		
	}

	public Atgeatbpdo getAt() {				
		return pdo;
	}

	/**
	 * Retorna el valor com a literal SQL entre cometes, o NULL si no n'hi ha.
	 */
	private static String literal(String valor) {
		// Used for the key and level filters. A null value yields the bare keyword NULL rather
		// than a quoted string, so an equality such as PDO_CPL=NULL matches no row under SQL null
		// semantics; a non-null value is passed through DaoTabla.Append_SingleQuote and then
		// wrapped in single quotes.
		return valor == null ? "NULL" : "'" + DaoTabla.Append_SingleQuote(valor) + "'";
	}
	
	/**
	 * cerca una serie d'objectes
	 * 
	 * @param recercaObjecte
	 * @return List con las plantillas recuperadas
	 * @throws IcamModelException
	 */
	@Override
	public List cercar(Object recercaObjecte) throws IcamModelException {
		// Log entrada metodo
		icamLog.debug("[Plantilla.cercar] inici");
		// Variables para recuperar datos
		List res = new LinkedList();
		// One value object is created per result row in the loop below; this variable only holds
		// the one currently being filled.
		PlantillaVo mantenimentObjecteVo = null;
		StringBuffer strQuery = new StringBuffer();
		// The pattern matches the DD/MM/YYYY mask the query uses for its date filters, so dates go
		// back to the screen in the same form they arrive in.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		try {
			// Recuperamos el objeto entrada
			PlantillaVo recercaObjecteVo = (PlantillaVo) recercaObjecte;
			// Recuperamos los parametros de entrada
			String codiPlantilla = recercaObjecteVo.getCodiPlantilla();
			// Each filter is optional: a null or empty value adds no condition, so an empty value
			// object returns every row that passes the in-force check below.
			String indicadorSignatura = recercaObjecteVo.getIndicadorSignatura();
			String nombreSignatures = recercaObjecteVo.getNombreSignatures();
			String indicadorRegistre = recercaObjecteVo.getIndicadorRegistre();
			String indicadorDestinatari = recercaObjecteVo.getIndicadorDestinatari();
			String dataIniciVigencia = recercaObjecteVo.getDataIniciVigencia();
			String dataFiVigencia = recercaObjecteVo.getDataFiVigencia();
			String nivellDerivacio = recercaObjecteVo.getNivellDerivacio();
			String nivellSignatura = recercaObjecteVo.getNivellSignatura();
			String indicadorGeneracioExtern = recercaObjecteVo.getIndicadorGeneracioExtern();
			String plantillesAnulades = recercaObjecteVo.getPlantillesAnulades();
			
			// The select list mixes raw codes with two database-computed descriptions, and the
			// loop below reads every column by name, so the trailing index comments only document
			// the order.
			strQuery.append("SELECT PDO.PDO_CPL, "); // 0
			strQuery.append("PDO.PDO_NPL, "); // 1
			strQuery.append("PDO.PDO_ISI, "); // 2
			strQuery.append("PDO.PDO_NSI, "); // 3
			strQuery.append("PDO.PDO_IRE, "); // 4
			strQuery.append("PDO.PDO_IDL, "); // 5
			strQuery.append("PDO.PDO_DIV, "); // 6
			strQuery.append("PDO.PDO_DFV, "); // 7
			strQuery.append("PDO.PDO_TPA, "); // 8
			strQuery.append("PDO.PDO_NDER_I, "); // 9
			strQuery.append("PDO.PDO_IGE, "); // 10
			// GEAPK040.CARREC is a database function applied to the derivation level; its result
			// is aliased NIVDER and stored as the level's description. The same function, aliased
			// NIVSIG, is applied to the signature level two columns later.
			strQuery.append("GEAPK040.CARREC(PDO.PDO_NDER_I) NIVDER, "); // 11
			strQuery.append("PDO.PDO_NSIG, "); // 12
			strQuery.append("GEAPK040.CARREC(PDO.PDO_NSIG) NIVSIG, "); // 13
			strQuery.append("PDO.PDO_TDO, ");// 14
			strQuery.append("PDO.PDO_NDP, ");// 15
			strQuery.append("PDO_CUS_A, ");// 16
			strQuery.append("PDO_FDO "); // 17
	
			strQuery.append(" FROM GEATBPDO PDO");
			// The always-true condition lets every optional filter below start with AND, whatever
			// subset of filters is present.
			strQuery.append(" WHERE 1=1");
	
			// Comprobacion de los parametros de entrada
			if ((codiPlantilla != null && !codiPlantilla.equals(""))) {
				// Key and level filters use literal, while the indicator filters quote inline;
				// both are reached only after the null and empty checks, so the NULL arm of
				// literal is never used in this method.
				strQuery.append(" AND PDO.PDO_CPL=").append(literal(codiPlantilla));
			}
			if ((indicadorSignatura != null && !indicadorSignatura.equals(""))) {
				strQuery.append(" AND PDO.PDO_ISI='").append(
						DaoTabla.Append_SingleQuote(indicadorSignatura)).append("'");
			}
			if ((nombreSignatures != null && !nombreSignatures.equals(""))) {
				strQuery.append(" AND PDO.PDO_NSI=").append(literal(nombreSignatures));
			}
			if ((indicadorRegistre != null && !indicadorRegistre.equals(""))) {
				strQuery.append(" AND PDO.PDO_IRE='").append(
						DaoTabla.Append_SingleQuote(indicadorRegistre)).append("'");
			}
			if ((indicadorGeneracioExtern != null && !indicadorGeneracioExtern.equals(""))) {
				strQuery.append(" AND PDO.PDO_IGE='").append(
						DaoTabla.Append_SingleQuote(indicadorGeneracioExtern)).append("'");
			}
			if ((indicadorDestinatari != null && !indicadorDestinatari.equals(""))) {
				strQuery.append(" AND PDO.PDO_IDL='").append(
						DaoTabla.Append_SingleQuote(indicadorDestinatari)).append("'");
			}
			if ((dataIniciVigencia != null && !"".equals(dataIniciVigencia))) {
				// The start-date bound is a DD/MM/YYYY string that Oracle's to_date turns into
				// midnight of that day, so templates starting on that same day are included.
				strQuery.append(" AND PDO.PDO_DIV >= to_date('").append(DaoTabla.Append_SingleQuote(dataIniciVigencia))
						.append("','DD/MM/YYYY')");
			}
			if ((dataFiVigencia != null && !"".equals(dataFiVigencia))) {
				// This bound also applies to the start date PDO_DIV, not to the end date.
				// Appending 23:59:59 makes the whole given day count, so a template whose start
				// date falls late on that day still matches.
				strQuery.append(" AND PDO.PDO_DIV <= to_date('").append(DaoTabla.Append_SingleQuote(dataFiVigencia))
						.append(" 23:59:59','DD/MM/YYYY hh24:mi:ss')");
			}
			if ((nivellDerivacio != null && !nivellDerivacio.equals(""))) {
				strQuery.append(" AND PDO.PDO_NDER_I=").append(literal(nivellDerivacio));
			}
			if ((nivellSignatura != null && !nivellSignatura.equals(""))) {
				strQuery.append(" AND PDO.PDO_NSIG=").append(literal(nivellSignatura));
			}
			
			// Unless the caller sends the checkbox value "on", only templates in force now are
			// listed: the start date must be no later than now and the end date must be in the
			// future or absent. With "on", expired and not-yet-started templates are listed too.
			if( !"on".equals( plantillesAnulades )){
				strQuery.append(" AND PDO_div <= SYSDATE AND (PDO_DFV > SYSDATE OR PDO_DFV IS NULL)");
			}
	
			// Ordering by template code gives the screen a stable list.
			strQuery.append(" ORDER BY PDO.PDO_CPL");
	
			// Log query
			icamLog.debug("[Plantilla.cercar] strQuery=" + strQuery.toString());
	
			// Reset to the empty string for each row so that a missing end date from the previous
			// row cannot carry over.
			String dataFi = null;
			
			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
	
			// Each row from executarQuery is cast to a HashMap whose keys are the column names or
			// aliases of the select list.
			HashMap hash = null;
			for (int k = 0; k < resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				mantenimentObjecteVo = new PlantillaVo();
				mantenimentObjecteVo.setCodiPlantilla((String) hash.get("PDO_CPL"));
				mantenimentObjecteVo.setNomPlantilla((String) hash.get("PDO_NPL"));
				mantenimentObjecteVo.setIndicadorSignatura((String) hash.get("PDO_ISI"));
				mantenimentObjecteVo.setNombreSignatures((String) hash.get("PDO_NSI"));
				mantenimentObjecteVo.setIndicadorRegistre((String) hash.get("PDO_IRE"));
				mantenimentObjecteVo.setIndicadorDestinatari((String) hash.get("PDO_IDL"));
				mantenimentObjecteVo.setIndicadorGeneracioExtern((String) hash.get("PDO_IGE"));
				// Unlike the end date, the start date is formatted without a guard, so every row
				// is expected to have PDO_DIV.
				mantenimentObjecteVo.setDataIniciVigencia(sdf.format((Date) hash.get("PDO_DIV")));
				dataFi = "";
				try {
					// SimpleDateFormat.format throws on a null date. The empty catch absorbs that,
					// leaving dataFi as "" for templates without an end of validity.
					dataFi = sdf.format((Date) hash.get("PDO_DFV"));
				} catch (Exception e) {
					// Sense data de fi de vigencia
				}
				mantenimentObjecteVo.setDataFiVigencia(dataFi);
				mantenimentObjecteVo.setTipusPaper((String) hash.get("PDO_TPA"));
				mantenimentObjecteVo.setNivellDerivacio((String) hash.get("PDO_NDER_I"));
				mantenimentObjecteVo.setDescNivellDerivacio((String) hash.get("NIVDER"));
				mantenimentObjecteVo.setNivellSignatura((String) hash.get("PDO_NSIG"));
				mantenimentObjecteVo.setDescNivellSignatura((String) hash.get("NIVSIG"));
				mantenimentObjecteVo.setTipusDocument((String) hash.get("PDO_TDO"));
				mantenimentObjecteVo.setNomFitxer((String) hash.get("PDO_NDP"));
				mantenimentObjecteVo.setUsuari((String) hash.get("PDO_CUS_A"));
				// Read through toString rather than a String cast, so whatever object type the
				// helper returns for this column is accepted.
				mantenimentObjecteVo.setFormatFitxer(hash.get("PDO_FDO").toString());

				res.add(mantenimentObjecteVo);
			}
		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.cercar] SQLException=" + se.getMessage(),se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.cercar] Exception=" + e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log salida del metodo
		icamLog.debug("[Plantilla.cercar] fi");
		// Devolvemos resultados
		return res;
	}

	/**
	 * inserta un nou objecte
	 * 
	 * @param inserirObjecte
	 * @throws IcamModelException
	 */
	@Override
	public void inserir(Object inserirObjecte) throws IcamModelException {
		// Log de entrada
		icamLog.debug("[Plantilla.inserir] inici");
		// Every field of the value object is copied as is into a new row object, with no
		// validation here; constraint violations surface as SQLException and are rethrown with the
		// database error code.
		try {
			// Recuperamos el objeto de entrada
			PlantillaVo inserirObjecteVo = (PlantillaVo) inserirObjecte;
			// Recuperamos los datos de entrada
			String codiPlantilla = inserirObjecteVo.getCodiPlantilla();
			String nomPlantilla = inserirObjecteVo.getNomPlantilla();
			String indicadorSignatura = inserirObjecteVo.getIndicadorSignatura();
			String nombreSignatures = inserirObjecteVo.getNombreSignatures();
			String indicadorRegistre = inserirObjecteVo.getIndicadorRegistre();
			String indicadorDestinatari = inserirObjecteVo.getIndicadorDestinatari();
			String indicadorGeneracioExtern = inserirObjecteVo.getIndicadorGeneracioExtern();
			String dataIniciVigencia = inserirObjecteVo.getDataIniciVigencia();
			String dataFiVigencia =inserirObjecteVo.getDataFiVigencia();			
			String tipusPaper = inserirObjecteVo.getTipusPaper();
			String tipusDocument = inserirObjecteVo.getTipusDocument();
			String nivellDerivacio = inserirObjecteVo.getNivellDerivacio();
			String nivellSignatura = inserirObjecteVo.getNivellSignatura();
			String nomFitxer = inserirObjecteVo.getNomFitxer();
			String usuari = inserirObjecteVo.getUsuari();
			String formatFitxer = inserirObjecteVo.getFormatFitxer();
			
			// Creamos el objeto para insertar
			Atgeatbpdo atPdo = new Atgeatbpdo();
			atPdo.setStrpdo_cpl(codiPlantilla);			
			atPdo.setStrpdo_npl(nomPlantilla);
			atPdo.setStrpdo_isi(indicadorSignatura);
			atPdo.setStrpdo_nsi(nombreSignatures);
			atPdo.setStrpdo_ire(indicadorRegistre);
			atPdo.setStrpdo_idl(indicadorDestinatari);
			atPdo.setStrpdo_ige(indicadorGeneracioExtern);
			atPdo.setStrpdo_div(dataIniciVigencia);
			atPdo.setStrpdo_dfv(dataFiVigencia);
			atPdo.setStrpdo_tpa(tipusPaper);
			atPdo.setStrpdo_tdo(tipusDocument);
			atPdo.setStrpdo_nder_i(nivellDerivacio);
			atPdo.setStrpdo_nsig(nivellSignatura);
			// Creation and last-modification dates are both set to today, and the same user is
			// recorded as creator and modifier, so a freshly inserted row looks unmodified.
			atPdo.setStrpdo_dal(Fechas.Hoy());
			atPdo.setStrpdo_cus_a(usuari);
			atPdo.setStrpdo_ddm(Fechas.Hoy());
			atPdo.setStrpdo_ndp(nomFitxer);
			atPdo.setStrpdo_cus_m(usuari);
			atPdo.setStrpdo_fdo(formatFitxer);

			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Insertamos el objeto
			super.insertgeatbpdo(conn, atPdo);
			
		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.debug("[Plantilla.inserir] Exception: " + se.getMessage(), se);
			// Tratamiento de la excpecion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.debug("[Plantilla.inserir] Exception: " + e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log de salida
		icamLog.debug("[Plantilla.inserir] fi");
	}

	/**
	 * actualitzacio d'un objecte
	 * 
	 * @param actualitzarObjecte
	 * @throws IcamModelException
	 */
	@Override
	public void actualitzar(Object actualitzarObjecte) throws IcamModelException {
		// Log de entrada
		icamLog.debug("[Plantilla.actualitzar] inici");
		// Update is read-modify-write: the stored row is fetched first, so columns not set below,
		// such as the creation date and creator, keep their stored values.
		try {
			// Recuperamos el objeto de entrada
			PlantillaVo actulitzarObjecteVo = (PlantillaVo) actualitzarObjecte;
			// Recuperamos los parametros
			String codiPlantilla = actulitzarObjecteVo.getCodiPlantilla();
			String nomPlantilla = actulitzarObjecteVo.getNomPlantilla();
			String indicadorSignatura = actulitzarObjecteVo.getIndicadorSignatura();
			String nombreSignatures = actulitzarObjecteVo.getNombreSignatures();
			String indicadorRegistre = actulitzarObjecteVo.getIndicadorRegistre();
			String indicadorDestinatari = actulitzarObjecteVo.getIndicadorDestinatari();
			String dataIniciVigencia = actulitzarObjecteVo.getDataIniciVigencia();
			String dataFiVigencia =actulitzarObjecteVo.getDataFiVigencia();			
			String tipusPaper = actulitzarObjecteVo.getTipusPaper();
			String nivellDerivacio = actulitzarObjecteVo.getNivellDerivacio();
			String nivellSignatura = actulitzarObjecteVo.getNivellSignatura();
			String indicadorGeneracioExtern = actulitzarObjecteVo.getIndicadorGeneracioExtern();
			String usuari = actulitzarObjecteVo.getUsuari();
			String tipusDocument = actulitzarObjecteVo.getTipusDocument();
			String nomFitxer = actulitzarObjecteVo.getNomFitxer();
			String formatFitxer = actulitzarObjecteVo.getFormatFitxer();
			
			// Creamos el objeto para recuperar
			Atgeatbpdo atPdo = new Atgeatbpdo();
			// Only the template code is filled in before the select, and the first element of the
			// returned Vector is taken as the stored row.
			atPdo.setStrpdo_cpl(codiPlantilla);			
			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Recuperamos el objeto
			Vector res = super.selectgeatbpdo(conn,atPdo);
			
			// Recuperamos el objeto
			atPdo = (Atgeatbpdo)res.elementAt(0);
			
			// An empty result makes elementAt(0) throw ArrayIndexOutOfBoundsException, which the
			// generic catch turns into an IcamModelException with code 0000.
			atPdo.setStrpdo_npl(nomPlantilla);
			atPdo.setStrpdo_isi(indicadorSignatura);
			atPdo.setStrpdo_nsi(nombreSignatures);
			atPdo.setStrpdo_ire(indicadorRegistre);
			atPdo.setStrpdo_idl(indicadorDestinatari);
			atPdo.setStrpdo_ige(indicadorGeneracioExtern);
			atPdo.setStrpdo_div(dataIniciVigencia);
			atPdo.setStrpdo_dfv(dataFiVigencia);
			atPdo.setStrpdo_tpa(tipusPaper);
			atPdo.setStrpdo_nder_i(nivellDerivacio);
			atPdo.setStrpdo_nsig(nivellSignatura);
			// Only the modification date and modifying user are refreshed; creation data stays as
			// read.
			atPdo.setStrpdo_ddm(Fechas.Hoy());
			atPdo.setStrpdo_cus_m(usuari);
			atPdo.setStrpdo_tdo(tipusDocument);
			atPdo.setStrpdo_ndp(nomFitxer);
			atPdo.setStrpdo_fdo(formatFitxer);

			// Actualizamos el objeto
			super.updategeatbpdo(conn, atPdo);

		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.actualitzar] SQLException=" + se.getMessage(), se);
			// Tratamiento de la excpecion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.actualitzar] Exception=" + e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

	/**
	 * esborrat d'un objecte
	 * 
	 * @param esborrarObjecte
	 * @throws IcamModelException
	 */
	@Override
	public void esborrar(Object esborrarObjecte) throws IcamModelException {
		// Log de entrada
		icamLog.debug("[Plantilla.esborrar] inici");
		// Deletion is logical: the row is kept and its end of validity is set to today, which
		// removes it from the default cercar listing and from the validity checks below.
		try {
			// Recuperamos el objeto para esborrar
			PlantillaVo esborrarObjecteVo = (PlantillaVo) esborrarObjecte;

			String codiPlantilla = esborrarObjecteVo.getCodiPlantilla();
			String usuari = esborrarObjecteVo.getUsuari();

			Atgeatbpdo atPdo = new Atgeatbpdo();
			atPdo.setStrpdo_cpl(codiPlantilla);			
			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			Vector res = super.selectgeatbpdo(conn,atPdo);

			// Recuperamos el objeto
			atPdo = (Atgeatbpdo)res.elementAt(0);
			// The end date and the modification date both become today, and the modifying user is
			// recorded; the row is then written back with the same update call that actualitzar
			// uses.
			atPdo.setStrpdo_dfv(Fechas.Hoy());
			atPdo.setStrpdo_ddm(atPdo.getStrpdo_dfv());
			atPdo.setStrpdo_cus_m(usuari);
			super.updategeatbpdo(conn, atPdo);			

		} catch (SQLException se) {
			// Log de la excpecion
			icamLog.error("[Plantilla.esborrar] SQLException: " + se.getMessage(), se);
			// Tratamiento de la excpecion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.esborrar] Exception: " + e);
			// Tratamiento de la excepcion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log de salida
		icamLog.debug("[Plantilla.esborrar] fi");
	}

	/**
	 * Part of the framework interfaces. Every method in this class takes its connection from
	 * ConnectionDispenserThread instead, so this method returns null and closeConnection does
	 * nothing.
	 */
	@Override
	public Connection getConnection(Connection connection) throws IcamModelException {
		return null;
	}

	@Override
	public void closeConnection(Connection con) throws IcamModelException {
	}

	/**
	 * recuperar un objectes
	 * 
	 * @param recuperarObjecte
	 * @return Vector amb els objectes recuperats
	 * @throws IcamModelException
	 */
	@Override
	public Object recuperar(Object recuperarObjecte) throws IcamModelException {
		// Returns the raw Vector from selectgeatbpdo for the given code, so the caller receives
		// GEATBPDO row objects rather than PlantillaVo instances; an unknown code gives an empty
		// Vector.
		icamLog.debug("[Plantilla.recuperar] inici");
		Vector res = new Vector();
		try {
			// Recuperamos el objeto a recuperar
			PlantillaVo recuperarObjecteVo = (PlantillaVo) recuperarObjecte;

			// Recuperamos los parametros
			String codiPlantilla = recuperarObjecteVo.getCodiPlantilla();

			// Creamos un objeto para recuperar
			Atgeatbpdo atPdo = new Atgeatbpdo();			
			atPdo.setStrpdo_cpl(codiPlantilla);	
			
			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();			

			// Recuperamos el objeto
			res = super.selectgeatbpdo(conn,atPdo);
			
			icamLog.debug("[Plantilla.recuperar] fi");
			
			return res;

		} catch (SQLException se) {
			// Log excepcion
			icamLog.error("[Plantilla.recuperar] SQLException=" + se.getMessage(), se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperar] Exception=" + Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}
	
	/**
	 * validar un objectes
	 * 
	 * @param validarObjecte
	 * @return Vector amb els objectes trobats
	 * @throws IcamModelException
	 */
	public Vector validar(Object validarObjecte) throws IcamModelException {
		// Runs the same lookup by code as recuperar but is typed to return the Vector; callers can
		// test its size to see whether a code already exists.
		icamLog.debug("[Plantilla.validar] inici");
		Vector res = new Vector();
		try {
			// Recuperamos el objeto a recuperar
			PlantillaVo validarObjecteVo = (PlantillaVo) validarObjecte;

			// Recuperamos los parametros
			String codiPlantilla = validarObjecteVo.getCodiPlantilla();

			// Creamos un objeto para recuperar
			Atgeatbpdo atPdo = new Atgeatbpdo();
			atPdo.setStrpdo_cpl(codiPlantilla);

			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();

			// Recuperamos el objeto
			res = super.selectgeatbpdo(conn,atPdo);
			
			icamLog.debug("[Plantilla.validar] fi");
			
			return res;

		} catch (SQLException se) {
			// Log excepcion
			icamLog.error("[Plantilla.validar] SQLException=" + se.getMessage(), se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.validar] Exception=" + e);
			// Tratamiento de la excepcion
			throw new IcamModelException(e.getMessage(), "0000");
		}
	}

	/**
	 * @param recercaObjecte
	 *            Objecte generic
	 * @return Enter Nombre de plantilles existents amb les condicions de cerca
	 *         indicades.
	 * @throws IcamModelException
	 */
	public int getNombrePlantilles(Object recercaObjecte) throws IcamModelException {
		// Counts with the same optional filters as cercar, except that the generation indicator is
		// not among them.
		icamLog.debug("[Plantilla.getNombrePlantilles] inici");
		StringBuffer strQuery = new StringBuffer();
		// Stays 0 when the query returns no rows.
		int nombrePlantilles= 0;

		try {
			// Recuperamos el objeto entrada
			PlantillaVo recercaObjecteVo = (PlantillaVo) recercaObjecte;
			// Recuperamos los parametros de entrada
			String codiPlantilla = recercaObjecteVo.getCodiPlantilla();
			String indicadorSignatura = recercaObjecteVo.getIndicadorSignatura();
			String nombreSignatures = recercaObjecteVo.getNombreSignatures();
			String indicadorRegistre = recercaObjecteVo.getIndicadorRegistre();
			String indicadorDestinatari = recercaObjecteVo.getIndicadorDestinatari();
			String dataIniciVigencia = recercaObjecteVo.getDataIniciVigencia();
			String dataFiVigencia = recercaObjecteVo.getDataFiVigencia();
			String nivellDerivacio = recercaObjecteVo.getNivellDerivacio();
			String nivellSignatura = recercaObjecteVo.getNivellSignatura();
			
			// Construccio de la query de cerca de plantilles
			strQuery.append("SELECT COUNT(*) NOMBRE");
			strQuery.append(" FROM GEATBPDO PDO");
			// Same always-true starting condition as in cercar, so each filter can be appended
			// with AND.
			strQuery.append(" WHERE 1=1");
			
			// Comprobacion de los parametros de entrada
			if ((codiPlantilla != null && !codiPlantilla.equals(""))) {
				// As in cercar, each condition is added only for a non-null, non-empty value.
				strQuery.append(" AND PDO.PDO_CPL=").append(literal(codiPlantilla));
			}
			if ((indicadorSignatura != null && !indicadorSignatura.equals(""))) {
				strQuery.append(" AND PDO.PDO_ISI='").append(
						DaoTabla.Append_SingleQuote(indicadorSignatura)).append("'");
			}
			if ((nombreSignatures != null && !nombreSignatures.equals(""))) {
				strQuery.append(" AND PDO.PDO_NSI=").append(literal(nombreSignatures));
			}
			if ((indicadorRegistre != null && !indicadorRegistre.equals(""))) {
				strQuery.append(" AND PDO.PDO_IRE='").append(
						DaoTabla.Append_SingleQuote(indicadorRegistre)).append("'");
			}
			if ((indicadorDestinatari != null && !indicadorDestinatari.equals(""))) {
				strQuery.append(" AND PDO.PDO_IDL='").append(
						DaoTabla.Append_SingleQuote(indicadorDestinatari)).append("'");
			}
			// Lower bound on the start date, taken as midnight of the given DD/MM/YYYY day.
			if ((dataIniciVigencia != null && !"".equals(dataIniciVigencia))) {
				strQuery.append(" AND PDO.PDO_DIV >= to_date('").append(DaoTabla.Append_SingleQuote(dataIniciVigencia))
						.append("','DD/MM/YYYY')");
			}
			if ((dataFiVigencia != null && !"".equals(dataFiVigencia))) {
				// As in cercar, the upper bound gets 23:59:59, so the whole last day counts. There is
				// no generation or in-force filter, so for the same input this count can differ from
				// the size of the cercar result.
				strQuery.append(" AND PDO.PDO_DIV <= to_date('").append(DaoTabla.Append_SingleQuote(dataFiVigencia))
						.append(" 23:59:59','DD/MM/YYYY hh24:mi:ss')");
			}
			if ((nivellDerivacio != null && !nivellDerivacio.equals(""))) {
				strQuery.append(" AND PDO.PDO_NDER_I=").append(literal(nivellDerivacio));
			}
			if ((nivellSignatura != null && !nivellSignatura.equals(""))) {
				strQuery.append(" AND PDO.PDO_NSIG=").append(literal(nivellSignatura));
			}

			// Log query
			icamLog.debug("[Plantilla.getNombrePlantilles] strQuery=" + strQuery.toString());
			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			HashMap hash = null;
			if (resQuery.size() > 0) {
				hash = (HashMap) resQuery.get(0);
				// COUNT(*) yields a single row; its NOMBRE value is cast to String and parsed, so
				// a non-numeric value would raise NumberFormatException and be reported as
				// IcamModelException 0000.
				nombrePlantilles = Integer.valueOf((String)hash.get("NOMBRE")).intValue();
			}			
		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.getNombrePlantilles]: SQLException=" + se.getMessage(), se);			
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.getNombrePlantilles] Exception=" + e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		icamLog.debug("[Plantilla.getNombrePlantilles] fi");
		return nombrePlantilles;
	}
	
	/**
	 * Lists the templates in force today that have no link to the given procedure in force today,
	 * sorted by name, for choosing templates to attach to that procedure.
	 */
	public List cercarPlantillesNOAssociadesProcediment(Object recercaObjecte) throws IcamModelException {
		// Only code, name, signature indicator and register indicator are loaded; the other
		// PlantillaVo fields stay unset.
		icamLog.debug("Plantilla.cercarPlantillesNOAssociadesProcediment] inici");
		List res = new LinkedList();
		PlantillaVo mantenimentObjecteVo = null;
		String strQuery = null;
		try {
			// Recuperamos el objeto entrada
			PlantillaVo recercaObjecteVo = (PlantillaVo) recercaObjecte;
			// Recuperamos los parametros de entrada
			String codiProcediment = recercaObjecteVo.getCodiProcediment();		
			
			// The procedure code is inlined between quotes inside the NOT IN subquery over
			// GEATBPAP, the table of template-procedure links.
			strQuery = new StringBuilder()
			.append("SELECT PDO.PDO_CPL, PDO.PDO_NPL, PDO.PDO_ISI, PDO.PDO_IRE FROM GEATBPDO PDO " )
			.append("WHERE nvl(PDO_DIV,sysdate)<=sysdate AND nvl(PDO_DFV,sysdate)>=sysdate AND " )
			.append("PDO.PDO_CPL NOT IN (SELECT DISTINCT PDO_CPL FROM GEATBPAP WHERE CPR_CPRO='" )
			.append(codiProcediment == null ? null : DaoTabla.Append_SingleQuote(codiProcediment)).append("' ")
			.append("AND TO_DATE(pap_div, 'DD/MM/YYYY') <= TO_DATE(SYSDATE, 'DD/MM/YYYY') ")
			.append("AND NVL (TO_DATE(pap_dfv, 'DD/MM/YYYY'), TO_DATE(SYSDATE, 'DD/MM/YYYY')) >= TO_DATE(SYSDATE, 'DD/MM/YYYY')")
			.append(") ").append("ORDER BY PDO.PDO_NPL").toString();

			// Log query
			icamLog.debug("[Plantilla.cercarPlantillesNOAssociadesProcediment] strQuery=" + strQuery.toString());

			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);

			HashMap hash = null;
			for (int k = 0; k < resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				mantenimentObjecteVo = new PlantillaVo();
				mantenimentObjecteVo.setCodiPlantilla((String) hash.get("PDO_CPL"));
				mantenimentObjecteVo.setNomPlantilla((String) hash.get("PDO_NPL"));
				mantenimentObjecteVo.setIndicadorSignatura((String) hash.get("PDO_ISI"));
				mantenimentObjecteVo.setIndicadorRegistre((String) hash.get("PDO_IRE"));
				res.add(mantenimentObjecteVo);
			}
		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.cercarPlantillesNOAssociadesProcediment] SQLException=" + se.getMessage(), se);
			// Tratamiento de la excpecion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.cercarPlantillesNOAssociadesProcediment] Exception=" + e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log salida del metodo
		icamLog.debug("[Plantilla.cercarPlantillesNOAssociadesProcediment] fi");
		// Devolvemos resultados
		return res;
	}
	
	/**
	 * Returns true only when exactly one in-force row has this code; no row, or an expired or
	 * not-yet-started template, yields false.
	 */
	public boolean validarPlantillaVigent(String codiPlantilla) throws IcamModelException {
		// Log de entrada
		icamLog.debug("[Plantilla.validarPlantillaVigent] inici");
		StringBuffer strQuery = new StringBuffer();
		boolean retorn = false;
		try {
			// Construccio de la query
			strQuery.append("SELECT *");
			strQuery.append(" FROM GEATBPDO PDO");
			// In force means started no later than now and with an end that is absent or not yet
			// past, NVL standing in the current date for a missing end.
			strQuery.append(" WHERE 1=1").append(" AND PDO_DIV <= SYSDATE AND NVL (PDO_DFV, SYSDATE) >= SYSDATE");

			// Comprobacion de los parametros de entrada
			strQuery.append(" AND PDO.PDO_CPL=").append(literal(codiPlantilla));
			// Log query
			icamLog.debug("[Plantilla.validarPlantillaVigent] strQuery=" + strQuery.toString());
			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			// Any row count other than one, including more than one, gives false.
			if (resQuery.size() == 1) {
				retorn = true;
			}

		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.validarPlantillaVigent] SQLException=" + se.getMessage(), se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.validarPlantillaVigent] Exception=" + e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log salida
		icamLog.debug("[Plantilla.validarPlantillaVigent] fi");
		return retorn;
	}
	
	/**
	 * Metode que comprova si la plantilla es de generacio externa
	 * @param idPlantilla
	 * @return cert si la plantilla te l'indicador de generacio externa
	 */
	public boolean indicadorExtern(String idPlantilla ){
		// Returns false on every failure path: no row, a row without PDO_IGE equal to 'S', or a
		// SQLException, which is only logged.
		boolean indicadorExtern = false;
		StringBuffer sbQuery = new StringBuffer();
		// The condition PDO_IGE = 'S' sits in the query itself, so a returned row already proves
		// external generation; the row's content is not read.
		sbQuery.append("select PDO_IGE from geatbpdo where pdo_cpl = " + literal(idPlantilla) + " AND PDO_IGE = 'S' ");
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			List result = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
			icamLog.debug("[Plantilla.indicadorExtern] sbQuery: " + sbQuery);
			icamLog.debug("[Plantilla.indicadorExtern] result.size: " + result.size());
			if (result.size() == 1) {
				indicadorExtern = true;
			}
		} catch (SQLException e) {
			icamLog.error("[Plantilla.indicadorExtern] SQLException: "+ Utils.getStackTrace(e));
		}
		icamLog.debug("[Plantilla.indicadorExtern] indicadorExtern: " + indicadorExtern);
		return indicadorExtern;
	}
	
	/**
	 * Looks up the document name stored in GEATBDEX for an expedient and document code pair,
	 * returning "" when nothing matches or the query fails.
	 */
	public String recuperaNomDocumentExpedient(String codiExpedient, String codiDocument) {
		String nomDocument = "";
		StringBuffer sbQuery = new StringBuffer();
		// Both codes are inlined between single quotes after Append_SingleQuote.
		sbQuery.append("select DEX_NDO from geatbdex dex where  dex.exp_nex = '"
				+ (codiExpedient == null ? null : DaoTabla.Append_SingleQuote(codiExpedient))
				+ "' and dex.dex_cdo = '"
				+ (codiDocument == null ? null : DaoTabla.Append_SingleQuote(codiDocument)) + "' ");
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			// Ejecutamos query
			List result = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
			HashMap hash = null;
			// Only the first row is used if several match.
			if (result.size() > 0) {
				hash = (HashMap) result.get(0);
				nomDocument = (String)hash.get("DEX_NDO");
			}
		} catch (SQLException e) {
			icamLog.error("[Plantilla.indicadorExtern] SQLException: "+ Utils.getStackTrace(e));
		}
		
		return nomDocument;
	}
	
	
	
	/**
	 * Rebuilds a template's field list in GEATBNCP from the form fields of its PDF file and
	 * returns how many fields could be mapped to neither a view column nor a GEATBNCV
	 * parametrisation.
	 */
	public int guardarCampsPlantilla( String nomPlantilla, String codiPlantilla, String usuari, String tipusDocument) throws IcamModelException {
		icamLog.debug("[Plantilla.guardarCampsPlantilla] inici");
		int campNoTrobat = 0;
		try{
			String vista = "";
			String pathPlantilles = GEAProperties.getPropiedad("directoriPlantilles");
			MergeDocument doc = null;
			String nomCampVista1 = "";
			String nomCampVista2 = "";
			String nomCampVista3 = "";
			String nomCamp= "";
			String query = "insert into geatbncp values (?,?,?,?,?,?,?)";
			String llistaCamps = "";
			String queryParametritzacio = "";
			HashMap hash = null;
			HashMap hashCamps = new HashMap();
			Hashtable paramEntrada = null;
			
			// Documents of type "CA" are matched against view SICVWCIT; any other type, null
			// included, against SICVWGEA2. The same choice is made in recuperaCampsVista and
			// regenerarCamps.
			if ("CA".equals(tipusDocument)) {
				vista = "SICVWCIT";
			} else {
				vista = "SICVWGEA2";
			}

			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			
			// Existing field rows for the template are deleted first, so the inserts below replace
			// the mapping rather than adding to it.
			String consulta = "delete geatbncp where pdo_cpl = " + literal(codiPlantilla);
			IcamDbHelper.executarUpdate( consulta.toString(), conn);
			
			// The PDF path is the directoriPlantilles property followed directly by the file name,
			// with no separator added, so the property value must end with one.
			PdfDocument pdfDoc = new PdfDocument(pathPlantilles + nomPlantilla );
			doc = new MergeDocument(pdfDoc, new MergeOptions(true));
			
			// The field count is taken from the merge document, while the loops below read field
			// names from the source PdfDocument with the same index, so both forms are expected to
			// list the same fields in the same order.
			int numCamps = doc.getForm().getFields().getSize();
			
			//montem la llista de camps de la plantilla
			for( int i = 0; i < numCamps; i++ ){
				nomCamp = pdfDoc.getForm().getFields().getPdfFormField(i).getName();
				
				if( i != 0 )
					llistaCamps += ",";
				
				// Builds a comma-separated list of quoted names for the IN clause below; for
				// fields X and Y the result is 'X','Y'.
				llistaCamps += literal(nomCamp);
			}
			
			//consultem els camps de la vista que estiguin relacionats amb la llista de camps de la plantilla
			consulta = "select column_name  from all_tab_columns where owner = 'OPS$SIC' and table_name = '" + vista + "' and column_name in (" + llistaCamps + ")";
			List result = IcamDbHelper.executarQuery(consulta.toString(), conn);
			
			//montem un hashmap amb els camps consultats
			for( int i = 0 ; i < result.size(); i++){
				hash = (HashMap) result.get(i);
				// Only the keys of this map are used, as a set of field names that match a view
				// column directly.
				hashCamps.put( hash.get("COLUMN_NAME"), hash.get("COLUMN_NAME") );
			}
			
			for( int i = 0; i < numCamps; i++ ){
				nomCamp = pdfDoc.getForm().getFields().getPdfFormField(i).getName();
				paramEntrada = new Hashtable();
				paramEntrada.put( "1", codiPlantilla );
				paramEntrada.put( "2", nomCamp );
				paramEntrada.put( "3", FechaUtils.getNow( "dd/MM/yyyy" ) );
				paramEntrada.put( "4", usuari );
				nomCampVista1 = "";
				nomCampVista2 = "";
				nomCampVista3 = "";
				
				// A field that is itself a view column maps to that column as first view column.
				// Otherwise the first GEATBNCV parametrisation for the field name supplies up to
				// three view columns, and without one the field is counted as not found and stored
				// with empty view columns. Example: fields A, B and C, where A is a view column, B
				// has a parametrisation and C has neither, give three inserted rows and a return
				// value of 1.
				if( hashCamps.containsKey( nomCamp ) )
					nomCampVista1 = nomCamp;
				else{
					queryParametritzacio = "select PDO_NCV1, PDO_NCV2, PDO_NCV3 FROM GEATBNCV WHERE PDO_NCP = " + literal(nomCamp);
					result = IcamDbHelper.executarQuery(queryParametritzacio.toString(), conn);
					
					if( result.size() > 0 ){
						hash = (HashMap) result.get(0);
						nomCampVista1 = (String) hash.get("PDO_NCV1");
						nomCampVista2 = (String) hash.get("PDO_NCV2");
						nomCampVista3 = (String) hash.get("PDO_NCV3");
					}
					else{
						campNoTrobat++;
					}
				}
				
				// Parameters 1 to 7 follow the GEATBNCP column order: template code, field name,
				// today's date, user, then the three view column names.
				paramEntrada.put("5", nomCampVista1 );
				paramEntrada.put("6", nomCampVista2 );
				paramEntrada.put("7", nomCampVista3 );

				CridaSelect.executarUpdate(conn, query, paramEntrada );

			}
		} catch (FileNotFoundException fnfe) {
			// Log excepcion
			icamLog.error("[Plantilla.guardarCampsPlantilla] Exception: "+ Utils.getStackTrace(fnfe), fnfe);
			// Tratamiento de la excepcion
			throw new IcamModelException("Plantilla no trobada",	"error.PlantillaNoTrobada");
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.guardarCampsPlantilla] Exception: "+ Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException( "Error al actualizar els camps de la plantilla", "error.errorBBDD");
		}
		return campNoTrobat;
	}
	
	/**
	 * Returns the stored GEATBNCP field mappings of one template in database order; a null code
	 * becomes PDO_CPL = NULL and so returns an empty list.
	 */
	public List recuperaCampsPlantilla(String codiPlantilla) throws IcamModelException {
		icamLog.debug("Plantilla.recuperaCampsPlantilla] inici");
		List res = new LinkedList();
		String strQuery = null;
		CampsPlantillaVo campsVO = null;
		try {
			strQuery = "SELECT * FROM GEATBNCP WHERE PDO_CPL = " + literal(codiPlantilla);
			

			// Log query
			icamLog.debug("[Plantilla.recuperaCampsPlantilla] strQuery="
							+ strQuery.toString());
			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);

			HashMap hash = null;
			for (int k = 0; k < resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				campsVO = new CampsPlantillaVo();
				campsVO.setCodiPlantilla((String) hash.get("PDO_CPL"));
				campsVO.setNomCampPlantilla((String) hash.get("PDO_NCP"));
				campsVO.setNomCampVista1((String) hash.get("PDO_NCV1"));
				campsVO.setNomCampVista2((String) hash.get("PDO_NCV2"));
				campsVO.setNomCampVista3((String) hash.get("PDO_NCV3"));
				
				res.add(campsVO);
			}
		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperaCampsPlantilla] SQLException="
					+ se.getMessage(), se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperaCampsPlantilla] Exception="
					+ e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log salida del metodo
		icamLog.debug("[Plantilla.recuperaCampsPlantilla] fi");
		// Devolvemos resultados
		return res;
	}
	
	/**
	 * Returns the column names of the view chosen by document type, sorted alphabetically, as the
	 * raw rows from executarQuery, so each element is a HashMap with the key COLUMN_NAME.
	 */
	public List recuperaCampsVista(String tipusDocument) throws IcamModelException {
		icamLog.debug("Plantilla.recuperaCampsPlantilla] inici");
		List llista = new LinkedList();
		String strQuery = null;
		try {
			String vista;
			if ("CA".equals(tipusDocument)) {
				vista = "SICVWCIT";
			} else {
				vista = "SICVWGEA2";
			}

			strQuery = "select column_name  from all_tab_columns where owner = 'OPS$SIC' and table_name = '" + vista + "' order by column_name";
			

			// Log query
			icamLog.debug("[Plantilla.recuperaCampsPlantilla] strQuery="
							+ strQuery.toString());
			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			llista = IcamDbHelper.executarQuery(strQuery, conn);

		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperaCampsPlantilla] SQLException="
					+ se.getMessage(), se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperaCampsPlantilla] Exception="
					+ e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log salida del metodo
		icamLog.debug("[Plantilla.recuperaCampsPlantilla] fi");
		// Devolvemos resultados
		return llista;
	}
	
	/**
	 * Adds GEATBNCP rows for a template without deleting the existing ones, and returns how many
	 * inserted fields got no view column; unlike guardarCampsPlantilla it never consults GEATBNCV.
	 */
	public int regenerarCamps( String[] llistaNomCampPlantilla, Object objecteVo ) throws IcamModelException {
		icamLog.debug("[Plantilla.guardarCamps] inici");
		try{
			PlantillaVo recercaObjecteVo = (PlantillaVo) objecteVo;
			String query = "insert into geatbncp values (?,?,?,?,?,?,?)";
			String vista; 
			String codiPlantilla = recercaObjecteVo.getCodiPlantilla();
			String nomCamp = "";
			String llistaCamps = "";
			Hashtable paramEntrada = null;
			MergeDocument doc = null;
			HashMap hashCamps = new HashMap();
			HashMap hash = null;
			int campNoTrobat = 0;
			
			// Declaramos path de las plantillas
			String pathPlantilles = GEAProperties
					.getPropiedad("directoriPlantilles");

			String tipusDocument = recercaObjecteVo.getTipusDocument();
			
			if ("CA".equals(tipusDocument)) {
				vista = "SICVWCIT";
			} else {
				vista = "SICVWGEA2";
			}

			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			//Comparam els camps de la plantilla amb els camps de la vista SICVWGEA2/SICVWCIT
			
			//definim l'objecte plantilles en pdf
			PdfDocument pdfDoc = new PdfDocument(pathPlantilles + recercaObjecteVo.getNomFitxer() );
			doc = new MergeDocument(pdfDoc, new MergeOptions(true));
			
			int numCamps = doc.getForm().getFields().getSize();
			
			//montem la llista de camps de la plantilla
			for( int i = 0; i < numCamps; i++ ){
				nomCamp = pdfDoc.getForm().getFields().getPdfFormField(i).getName();
				
				if( i != 0 )
					llistaCamps += ",";
				
				llistaCamps += literal(nomCamp);
			}
			
			//consultem els camps de la vista que estiguin relacionats amb la llista de camps de la plantilla
			String consulta = "select column_name  from all_tab_columns where owner = 'OPS$SIC' and table_name = '" + vista + "' and column_name in (" + llistaCamps + ")";
			// Same dictionary lookup as in guardarCampsPlantilla, giving the set of form field
			// names that are columns of the chosen view.
			List result = IcamDbHelper.executarQuery(consulta.toString(), conn);
			
			//montem un hashmap amb els camps consultats
			for( int i = 0 ; i < result.size(); i++){
				hash = (HashMap) result.get(i);
				hashCamps.put( hash.get("COLUMN_NAME"), hash.get("COLUMN_NAME") );
			}
			
			//comprovem els camps rebuts per parametre
			if( llistaNomCampPlantilla != null ){
				// With an explicit list, only names that are not view columns get a row; names
				// matching a column are skipped entirely.
				for( int i = 0; i < llistaNomCampPlantilla.length; i++ ){
					if( !hashCamps.containsKey( llistaNomCampPlantilla[i] ) ){					
						paramEntrada = new Hashtable();
						paramEntrada.put( "1", codiPlantilla );
						paramEntrada.put( "2", llistaNomCampPlantilla[i] );
						paramEntrada.put( "3", FechaUtils.getNow( "dd/MM/yyyy" ) );
						paramEntrada.put( "4", recercaObjecteVo.getUsuari() );
						String nomCampVista;
						// Inside this branch the name is already known not to be a view column, so
						// the else arm runs: each inserted row has an empty first view column and
						// increments the count.
						if( hashCamps.containsKey( llistaNomCampPlantilla[i] ) ){
							nomCampVista = llistaNomCampPlantilla[i];
						}
						else{
							campNoTrobat++;
							nomCampVista = "";
						}
						paramEntrada.put("5", nomCampVista );
						// The second and third view columns are always stored empty by this
						// method.
						paramEntrada.put("6", "" );
						paramEntrada.put("7", "" );
						
						CridaSelect.executarUpdate(conn, query, paramEntrada);
					}
				}
			}//configurem els camps de la plantilla 
			else{
				// Without a list, one row is inserted for each field in the PDF form; a field
				// matching a view column gets its own name as first view column, and every other
				// field is counted and stored with an empty one. Example: fields A and B with only
				// A a column give two rows and a return of 1.
				for( int i = 0; i < numCamps; i++ ){
					paramEntrada = new Hashtable();
					paramEntrada.put( "1", codiPlantilla );
					nomCamp = pdfDoc.getForm().getFields().getPdfFormField(i).getName();
					paramEntrada.put( "2", pdfDoc.getForm().getFields().getPdfFormField(i).getName() );
					paramEntrada.put( "3", FechaUtils.getNow( "dd/MM/yyyy" ) );
					paramEntrada.put( "4", recercaObjecteVo.getUsuari() );
					String nomCampVista;
					if( hashCamps.containsKey( nomCamp ) ){
						nomCampVista = nomCamp;
					}
					else{
						campNoTrobat++;
						nomCampVista = "";
					}
					paramEntrada.put("5", nomCampVista );
					paramEntrada.put("6", "" );
					paramEntrada.put("7", "" );
					
					CridaSelect.executarUpdate(conn, query, paramEntrada);
				}//for
			}//ifelse
			
			return campNoTrobat;
		} catch (FileNotFoundException fnfe) {
			// Log excepcion
			icamLog.error(
					"[Plantilla.guardarCamps] Exception: "
							+ Utils.getStackTrace(fnfe), fnfe);
			// Tratamiento de la excepcion
			throw new IcamModelException("Plantilla no trobada",
					"error.PlantillaNoTrobada");
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error(
					"[Plantilla.guardarCamps] Exception: "
							+ Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException(
					"Error al actualizar els camps de la plantilla",
					"error.errorBBDD");
		}
	}
	
	/**
	 * Replaces a template's GEATBNCP rows with the values edited on the screen, passed as parallel
	 * arrays where index i describes one field.
	 */
	public void guardarCamps( String[] llistaNomCampPlantilla, String[] llistaNomCampVista1, String[] llistaNomCampVista2, String[] llistaNomCampVista3, Object objecteVo ) throws IcamModelException {
		icamLog.debug("[Plantilla.guardarCamps] inici");
		try{
			PlantillaVo recercaObjecteVo = (PlantillaVo) objecteVo;
			String query = "insert into geatbncp values (?,?,?,?,?,?,?)";
			String codiPlantilla = recercaObjecteVo.getCodiPlantilla();
			Hashtable paramEntrada = null;
			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			//borrem tots els camps de la plantilla
			String queryDelete = "DELETE GEATBNCP WHERE PDO_CPL = " + literal(codiPlantilla);
			// Deleting first makes the arrays the complete new mapping; a field missing from them
			// loses its row.
			IcamDbHelper.executarUpdate( queryDelete.toString(),conn );
			//guardem els camps de la plantilla
			for( int i = 0; i < llistaNomCampVista1.length; i++ ){
				paramEntrada = new Hashtable();
				paramEntrada.put( "1", codiPlantilla );
				paramEntrada.put( "2", llistaNomCampPlantilla[i] );
				paramEntrada.put( "3", FechaUtils.getNow( "dd/MM/yyyy" ) );
				paramEntrada.put( "4", recercaObjecteVo.getUsuari() );
				paramEntrada.put( "5", llistaNomCampVista1[i] );
				paramEntrada.put( "6", llistaNomCampVista2[i] );
				paramEntrada.put( "7", llistaNomCampVista3[i] );
				
				CridaSelect.executarUpdate(conn, query, paramEntrada);
			}
		} catch (FileNotFoundException fnfe) {
			// Log excepcion
			icamLog.error(
					"[Plantilla.guardarCamps] Exception: "
							+ Utils.getStackTrace(fnfe), fnfe);
			// Tratamiento de la excepcion
			throw new IcamModelException("Plantilla no trobada",
					"error.PlantillaNoTrobada");
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error(
					"[Plantilla.guardarCamps] Exception: "
							+ Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException(
					"Error al actualizar els camps de la plantilla",
					"error.errorBBDD");
		}
	}
	
	/**
	 * Loads every GEATBNCV parametrisation with no filter; NCV_NSRE is kept as the row's
	 * identifier, which esborrarCamps takes to delete a single entry.
	 */
	public List recuperaCampsParametritzats() throws IcamModelException {
		icamLog.debug("Plantilla.recuperaCampsParametritzats] inici");
		List res = new LinkedList();
		String strQuery = null;
		CampsPlantillaVo campsVO = null;
		try {
			strQuery = "SELECT * FROM GEATBNCV";
			

			// Log query
			icamLog.debug("[Plantilla.recuperaCampsPlantilla] strQuery="
							+ strQuery.toString());
			// Recuperamos conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);

			HashMap hash = null;
			for (int k = 0; k < resQuery.size(); k++) {
				hash = (HashMap) resQuery.get(k);
				campsVO = new CampsPlantillaVo();
				campsVO.setCodiPlantilla((String) hash.get("PDO_CPL"));
				campsVO.setCodiCampPlantilla((String) hash.get("NCV_NSRE"));
				campsVO.setNomCampPlantilla((String) hash.get("PDO_NCP"));
				campsVO.setNomCampVista1((String) hash.get("PDO_NCV1"));
				campsVO.setNomCampVista2((String) hash.get("PDO_NCV2"));
				campsVO.setNomCampVista3((String) hash.get("PDO_NCV3"));
				
				
				
				res.add(campsVO);
			}
		} catch (SQLException se) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperaCampsParametritzats] SQLException="
					+ se.getMessage(), se);
			// Tratamiento de la excepcion
			throw new IcamModelException(se.getMessage(), se.getErrorCode());
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.recuperaCampsPlantilla] Exception="
					+ e.getMessage(), e);
			// Tratamiento de la excpecion
			throw new IcamModelException(e.getMessage(), "0000");
		}
		// Log salida del metodo
		icamLog.debug("[Plantilla.recuperaCampsPlantilla] fi");
		// Devolvemos resultados
		return res;
	}
	
	/**
	 * Stores a new GEATBNCV parametrisation from the form: a field name and up to three view
	 * columns that guardarCampsPlantilla will use for that field name in any template.
	 */
	public void desarCamps(Object objecte, String usuari) throws IcamModelException {
		icamLog.debug("[Plantilla.desarCamps] inici");
		try {
			MntPlantillaForm objecteForm = (MntPlantillaForm) objecte;
			// GEATBNCV's column order differs from GEATBNCP: key, field name, three view columns,
			// user, then date.
			String query = "insert into geatbncv values (?,?,?,?,?,?,?)";
			Hashtable paramEntrada = null;
			Connection conn = ConnectionDispenserThread.getConnection();
			paramEntrada = new Hashtable();

			// The key comes from the GEASQNCV sequence, so each call inserts a new row even for a
			// field name already parametrised; consultarParam can be used first to see how many
			// exist.
			paramEntrada.put("1", new Sequences("GEASQNCV").NextValue(conn));
			paramEntrada.put("2", objecteForm.getNomParamPlantilla());
			paramEntrada.put("3", objecteForm.getNomParamCampVista1());
			paramEntrada.put("4", objecteForm.getNomParamCampVista2());
			paramEntrada.put("5", objecteForm.getNomParamCampVista3());
			paramEntrada.put("6", usuari);
			paramEntrada.put("7", FechaUtils.getNow("dd/MM/yyyy"));

			CridaSelect.executarUpdate(conn, query, paramEntrada);
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.guardarCamps] Exception: "+ Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException("Error al actualizar els camps de la plantilla", "error.errorBBDD");
		} 
	}

	/**
	 * Removes one parametrisation by the NCV_NSRE key assigned in desarCamps; an unknown key
	 * deletes nothing and raises no error here.
	 */
	public void esborrarCamps(String codiRelacio) throws IcamModelException {
		icamLog.debug("[Plantilla.esborrarCamps] inici");
		try {
			String queryDelete = "DELETE GEATBNCV WHERE NCV_NSRE = " + literal(codiRelacio);
			// Recuperamos la conexion
			Connection conn = ConnectionDispenserThread.getConnection();
			IcamDbHelper.executarUpdate(queryDelete.toString(), conn);
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.esborrarCamps] Exception: "+ Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException("Error al actualizar els camps de la plantilla", "error.errorBBDD");
		} 
	}
	
	/**
	 * Returns how many GEATBNCV parametrisations exist for a field name, 0 meaning none;
	 * guardarCampsPlantilla uses only the first of several.
	 */
	public int consultarParam( String nomCamp ) throws IcamModelException {
		icamLog.debug("[Plantilla.consultarParam] inici");
		try {
			String strQuery = "SELECT * FROM GEATBNCV WHERE PDO_NCP = '"
					+ (nomCamp == null ? null : DaoTabla.Append_SingleQuote(nomCamp)) + "'";
			Connection conn = ConnectionDispenserThread.getConnection();
			// Ejecutamos query
			List resQuery = IcamDbHelper.executarQuery(strQuery, conn);

			return resQuery.size();
		} catch (Exception e) {
			// Log de la excepcion
			icamLog.error("[Plantilla.esborrarCamps] Exception: "+ Utils.getStackTrace(e), e);
			// Tratamiento de la excepcion
			throw new IcamModelException("Error al actualizar els camps de la plantilla", "error.errorBBDD");
		}
	}
	
	/**
	 * Mètode que comprova si la plantilla d'un document d'un expedient es de generacio externa
	 * @param exp
	 * @param codiDoc
	 * @return cert si la plantilla del document te l'indicador de generacio externa
	 */
	public boolean indicadorExternDoc(String exp, String codiDoc) {
		// Joins the expedient document in GEATBDEX to its template and returns true only when
		// exactly one joined row has PDO_IGE equal to 'S'; no match, several matches or a
		// SQLException, which is only logged, give false.
		boolean indicadorExtern = false;
		StringBuffer sbQuery = new StringBuffer();
		sbQuery.append("select PDO_IGE from geatbpdo PDO INNER JOIN GEATBDEX DEX ON DEX.PDO_CPL = PDO.PDO_CPL WHERE DEX.EXP_NEX = " + literal(exp) + " AND PDO_IGE = 'S' AND DEX.DEX_CDO = "+literal(codiDoc));
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			List result = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
			icamLog.debug("[Plantilla.indicadorExtern] sbQuery: " + sbQuery);
			icamLog.debug("[Plantilla.indicadorExtern] result.size: " + result.size());
			if (result.size() == 1) {
				indicadorExtern = true;
			}
		} catch (SQLException e) {
			icamLog.error("[Plantilla.indicadorExtern] SQLException: "+ Utils.getStackTrace(e));
		}
		icamLog.debug("[Plantilla.indicadorExtern] indicadorExtern: " + indicadorExtern);
		return indicadorExtern;
	}

}
