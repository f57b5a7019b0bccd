/*
 * Reads and writes SICTBSIC rows keyed by the pair EIT_NSRE and CEI_NSRE, with SIC_NSRE numbering
 * the rows inside one pair. Several methods work on the Atsictbsic held in atSic: cercar, inserir,
 * actualitzar and esborrar pass it to the inherited DAO calls; ObtenerSingularitat builds a
 * filtered SELECT from its non-empty keys; baixaSicComu sets SIC_DBL from it. The other methods
 * take their keys as arguments and run SQL through CridaSelect. They get a connection from
 * ConnectionDispenserThread, except the two gravar methods, which use the caller's. Result rows
 * come back as Hashtables keyed by column alias, and code descriptions come from SICTBVTM or from
 * MetaTaulas lookup maps.
 */
package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.SituacioLaboralVO;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import sic.DaoTabla;
import sic.garteria.at.Atsictbsic;
import sic.garteria.dao.Daosictbsic;

/**
 * Inherits the DAO whose selectsictbsic, insertsictbsic, updatesictbsic and deletesictbsic calls
 * receive atSic, so one instance holds both the row data and the operations on it.
 */
public class SingularitatImpres extends Daosictbsic {
	
	
	public static IcamLogger icamLog = IcamLogger.getInstance(SingularitatImpres.class);

	/* Atributos */
	private Atsictbsic atSic;

	/* Constructores */

	public SingularitatImpres() {
		super();
		// atSic stays null here, so every method that reads atSic needs an instance built with the
		// other constructor, or a prior successful cercar.
		this.atSic = null;
	}

	public SingularitatImpres(Atsictbsic sic) {
		super();
		// The reference is stored as given; cercar later replaces this field with the row it
		// finds, or with null.
		this.atSic = sic;
	}

	/* Consultas */
	public Vector ObtenerSingularitat() throws SQLException, Exception {
		log.debug("[SingularitatImpres.ObtenerSingularitat] inici");
		Vector vecResult = new Vector();
		// Placeholder keys are string positions starting at "1", and each filter that is added
		// takes the next one, so keys always match the order of the ? marks.
		int parametres = 1;
		Hashtable ht = null;
		Atsictbsic sica = null;
		Connection conn = null;

		// Every column is wrapped in NVL. WHERE 1 = 1 lets each optional filter below be appended
		// with a leading AND, whether or not an earlier filter was added.
		String queryStr =
				" SELECT NVL(EIT_NSRE,'') EIT_NSRE,NVL(CEI_NSRE,'') CEI_NSRE,NVL(SIC_NSRE,'') SIC_NSRE,NVL(SIC_CSL,'') SIC_CSL,NVL(SIC_CRAA,'')  SIC_CRAA,NVL(SIC_NEM,'') SIC_NEM,NVL(SIC_DLO,'') SIC_DLO,NVL(SIC_CDP,'') SIC_CDP,"
						+ "NVL(SIC_DPRO,'') SIC_DPRO,NVL(SIC_DMUT,'')  SIC_DMUT,NVL(SIC_DBL,'') SIC_DBL,NVL(SIC_CIF,'') SIC_CIF,NVL(SIC_DDOM,'') SIC_DDOM,NVL(SIC_CLO,'') SIC_CLO,"
						+ "NVL(SIC_CPR,'')  SIC_CPR,NVL(SIC_CMT,'') SIC_CMT,NVL(SIC_DLTR,'') SIC_DLTR,NVL(SIC_TEPA,'') SIC_TEPA,NVL(SIC_TVI,'') SIC_TVI,NVL(SIC_NVI,'')  SIC_NVI,"
						+ "NVL(SIC_NVIA_INI,'') SIC_NVIA_INI,NVL(SIC_NVIA_FI,'') SIC_NVIA_FI,NVL(SIC_IBIS,'') SIC_IBIS,NVL(SIC_NQU,'')  SIC_NQU,NVL(SIC_CBL,'') SIC_CBL,"
						+ "NVL(SIC_CPOR,'') SIC_CPOR,NVL(SIC_CES,'') SIC_CES,NVL(SIC_CPIS,'') SIC_CPIS,NVL(SIC_CPO,'')  SIC_CPO,NVL(SIC_CAE,'') SIC_CAE,NVL(SIC_DAC,'') SIC_DAC,"
						+ "NVL(SIC_CGC,'') SIC_CGC FROM sictbsic WHERE 1 = 1 ";

		try {
			Hashtable paramEntrada = new Hashtable();

			// A filter is added only for a non-null, non-empty key. Example: if only SIC_CRAA and
			// SIC_CSL are set, the SQL gets "AND SIC_CRAA=?" bound to "1" and "AND SIC_CSL=?"
			// bound to "2". If no key is set, every SICTBSIC row is read.
			if ((atSic.getStrcei_nsre() != null) && (!"".equals(atSic.getStrcei_nsre())))
			{
				queryStr = queryStr + " AND CEI_NSRE=? ";
				paramEntrada.put(Integer.toString(parametres), atSic.getStrcei_nsre());
				parametres++;
			}

			if ((atSic.getStreit_nsre() != null) && (!"".equals(atSic.getStreit_nsre())))
			{
				queryStr = queryStr + " AND EIT_NSRE=?";
				paramEntrada.put(Integer.toString(parametres), atSic.getStreit_nsre());
				parametres++;
			}

			if ((atSic.getStrsic_craa() != null) && (!"".equals(atSic.getStrsic_craa())))
			{
				queryStr = queryStr + " AND SIC_CRAA=?";
				paramEntrada.put(Integer.toString(parametres), atSic.getStrsic_craa());
				parametres++;
			}

			if ((atSic.getStrsic_csl() != null) && (!"".equals(atSic.getStrsic_csl())))
			{
				queryStr = queryStr + " AND SIC_CSL=?";
				paramEntrada.put(Integer.toString(parametres), atSic.getStrsic_csl());
				parametres++;
			}

			if ((atSic.getStrsic_nsre() != null) && (!"".equals(atSic.getStrsic_nsre())))
			{
				queryStr = queryStr + " AND SIC_NSRE=? ";
				paramEntrada.put(Integer.toString(parametres), atSic.getStrsic_nsre());
				parametres++;
			}
			conn = ConnectionDispenserThread.getConnection();

			// Each element of the list is a Hashtable for one row, keyed by the aliases in the
			// SELECT, which is why the loop reads each column by its alias.
			List alist = CridaSelect.executar(conn, queryStr.toString(), paramEntrada);
			Iterator recorre = alist.iterator();
			while (recorre.hasNext()) {
				ht = (Hashtable) recorre.next();
				sica = new Atsictbsic();

				sica.setStreit_nsre(ht.get("EIT_NSRE").toString());
				sica.setStrcei_nsre(ht.get("CEI_NSRE").toString());
				sica.setStrsic_nsre(ht.get("SIC_NSRE").toString());
				sica.setStrsic_csl(ht.get("SIC_CSL").toString());
				sica.setStrsic_craa(ht.get("SIC_CRAA").toString());
				sica.setStrsic_nem(ht.get("SIC_NEM").toString());
				sica.setStrsic_dlo(ht.get("SIC_DLO").toString());
				sica.setStrsic_cdp(ht.get("SIC_CDP").toString());
				sica.setStrsic_dpro(ht.get("SIC_DPRO").toString());
				sica.setStrsic_dmut(ht.get("SIC_DMUT").toString());
				sica.setStrsic_dbl(ht.get("SIC_DBL").toString());
				sica.setStrsic_cif(ht.get("SIC_CIF").toString());
				sica.setStrsic_ddom(ht.get("SIC_DDOM").toString());
				sica.setStrsic_clo(ht.get("SIC_CLO").toString());
				sica.setStrsic_cpr(ht.get("SIC_CPR").toString());
				sica.setStrsic_cmt(ht.get("SIC_CMT").toString());
				sica.setStrsic_dltr(ht.get("SIC_DLTR").toString());
				sica.setStrsic_tepa(ht.get("SIC_TEPA").toString());
				sica.setStrsic_tvi(ht.get("SIC_TVI").toString());
				sica.setStrsic_nvi(ht.get("SIC_NVI").toString());
				sica.setStrsic_nvia_ini(ht.get("SIC_NVIA_INI").toString());
				sica.setStrsic_nvia_fi(ht.get("SIC_NVIA_FI").toString());
				sica.setStrsic_ibis(ht.get("SIC_IBIS").toString());
				sica.setStrsic_nqu(ht.get("SIC_NQU").toString());
				sica.setStrsic_cbl(ht.get("SIC_CBL").toString());
				sica.setStrsic_cpor(ht.get("SIC_CPOR").toString());
				sica.setStrsic_ces(ht.get("SIC_CES").toString());
				sica.setStrsic_cpis(ht.get("SIC_CPIS").toString());
				sica.setStrsic_cpo(ht.get("SIC_CPO").toString());
				sica.setStrsic_cae(ht.get("SIC_CAE").toString());
				sica.setStrsic_dac(ht.get("SIC_DAC").toString());
				sica.setStrsic_cgc(ht.get("SIC_CGC").toString());

				// Each row becomes a new SingularitatImpres wrapping its own Atsictbsic, so
				// callers read the data through getAt on each element. An empty result gives an
				// empty Vector.
				vecResult.addElement(new SingularitatImpres(sica));
			}
			log.debug("[SingularitatImpres.ObtenerSingularitat] fi");
			return vecResult;
		} catch (SQLException se) {
			log.error("[SingularitatImpres.ObtenerSingularitat] Error SQLException " +se.getMessage(), se);
			throw se;
		} catch (Exception se) {
			log.error("[SingularitatImpres.ObtenerSingularitat] Error Exception " +se.getMessage(), se);
			throw se;
		}
	}

	public void cercar() throws Exception {
		log.debug("[SingularitatImpres.cercar] inici");
		Connection conn;


		try {
			Vector vecTmp = new Vector();

			conn = ConnectionDispenserThread.getConnection();
			// The inherited select uses the current atSic as its criteria.
			vecTmp = super.selectsictbsic(conn, atSic);
			// Only a single match is kept. Zero or several matches set atSic to null, so later
			// calls on this instance have no row to work on.
			if (vecTmp.size() == 1)
				atSic = (Atsictbsic) vecTmp.elementAt(0);
			else
				atSic = null;

		} catch (Exception se) {
			// Any failure is replaced by a plain Exception carrying the original message text but
			// not the original exception as its cause.
			log.debug("[SingularitatImpres.cercar] Error Exception " +se.getMessage(), se);
			throw new Exception("no es pot executar la comanda" + se.getMessage());
		}
		log.debug("[SingularitatImpres.cercar] fi");
	}

	public void inserir() throws Exception {
		Connection conn;


		try {

			conn = ConnectionDispenserThread.getConnection();
			// The row written is whatever atSic holds, so callers set its fields before calling.
			super.insertsictbsic(conn, atSic);

		} catch (SQLException se) {

			// Only SQLException is converted, with its message appended; other exceptions
			// propagate unchanged.
			throw new Exception("no es pot executar la comanda" + se.getMessage());
		}
	}

	public void actualitzar() throws Exception {

		Connection conn;
		try {

			conn = ConnectionDispenserThread.getConnection();
			super.updatesictbsic(conn, atSic);

		} catch (SQLException se) {

			// Unlike inserir, the SQL message is not carried into the new exception, so the logs
			// of the caller are the only trace of the cause.
			throw new Exception("no es pot executar la comanda");
		}
	}

	public void esborrar() throws Exception {
		Connection conn;
		try {

			conn = ConnectionDispenserThread.getConnection();
			// Deletion uses the key fields of atSic as they are at call time, for example after
			// cercar has loaded the row.
			super.deletesictbsic(conn, atSic);

		} catch (SQLException se) {

			throw new Exception("no es pot executar la comanda");
		}
	}

	public boolean validar() throws Exception {
		try {
			// Success means cercar found exactly one row. A false result also leaves atSic null,
			// because cercar overwrote it.
			this.cercar();
			if (atSic != null)
				return true;
			else
				return false;
		} catch (Exception se) {
			throw new Exception("no es pot executar la comanda");
		}
	}

	public Atsictbsic getAt() {
		// Returns the live field, which is null after a failed cercar or validar.
		return atSic;
	}

	public void baixaSicComu() throws Exception {
		log.debug("[SingularitatImpres.baixaSicComu] inici");
		Connection conn;

		// SIC_DBL is parsed from atSic's string in DD/MM/RRRR form and written to every row of the
		// CEI_NSRE and EIT_NSRE pair, not to a single SIC_NSRE.
		String queryStr = " UPDATE SICTBSIC SET SIC_DBL= TO_DATE(?,'DD/MM/RRRR')  WHERE CEI_NSRE=? AND EIT_NSRE=? ";
		try {
			Hashtable paramEntrada = new Hashtable();

			// Keys "1" to "3" follow the ? marks in order: the date, then CEI_NSRE, then EIT_NSRE.
			paramEntrada.put("1", atSic.getStrsic_dbl());
			paramEntrada.put("2", atSic.getStrcei_nsre());
			paramEntrada.put("3", atSic.getStreit_nsre());

			conn = ConnectionDispenserThread.getConnection();
			CridaSelect.executarUpdate(conn, queryStr, paramEntrada);
			log.debug(" [SingularitatImpres.baixaSicComu]  Delete ok");

		} catch (SQLException se) {

			log.error(se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");

		}
		log.debug("[SingularitatImpres.baixaSicComu] inici");
	}

	/**
	 * Devuelve las singularidades del comunicado y episodio indicados, con las descripciones
	 * de la situacion laboral (DESSITLAB) y del regimen (DESREGIM).
	 * 
	 * @param episodio
	 * @param comunicado
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	public ArrayList obtenerListaConsulta(String episodio, String comunicado) throws Exception {
		log.debug("[SingularitatImpres.obtenerListaConsulta] inici");
		String strSql = "";
		Connection conn = null;
		Hashtable ht = null;
		ArrayList resultado2 = new ArrayList();
		Map resultadoMap = new Hashtable();
		Map resultadoSLC = new Hashtable();
		Map resultadoCRA = new Hashtable();
		try {
			// The aliases, such as SITLABORAL and CODREGIMEN, become the keys of each row map, and
			// the code below looks them up by these names.
			strSql = "select  sic_craa CODREGIMEN  , sic_nem  DESCEMPRESA,  sic_dlo  DESCLOCALIDAD,  sic_dac  DESCACTIVIDAD, sic_dmut DESCENTPAGO,  sic_csl  SITLABORAL, sic_dltr DESCLOCTRABAJO from sictbsic  where cei_nsre = ? and eit_nsre  =?";

			Hashtable paramEntrada = new Hashtable();

			// The binding order matters: the statement tests cei_nsre first, so "1" takes
			// comunicado and "2" takes episodio, the reverse of the parameter order.
			paramEntrada.put("1", comunicado);
			paramEntrada.put("2", episodio);

			conn = ConnectionDispenserThread.getConnection();

			List alist = CridaSelect.executar(conn, strSql.toString(), paramEntrada);

			// Both lookup maps are read once per call, before the rows are checked, so they are
			// fetched even when no row matches.
			resultadoSLC = MetaTaulas.getHTSituacioCiutada(conn);
			resultadoCRA = MetaTaulas.getHTRegimenAfiliacionSS(conn);

			if (alist.size() > 0) {
				Iterator recorre = alist.iterator();
				while (recorre.hasNext()) {
					ht = (Hashtable) recorre.next();

					resultadoMap = ht;

					// Each row map is enriched in place with the two descriptions. A code that is
					// null or missing from its lookup map gives an empty description.
					resultadoMap.put("DESSITLAB", descripcio(resultadoSLC, resultadoMap.get("SITLABORAL")));
					resultadoMap.put("DESREGIM", descripcio(resultadoCRA, resultadoMap.get("CODREGIMEN")));
					
					// The list holds the row maps themselves, now carrying the two extra keys. No
					// match gives an empty list.
					resultado2.add(resultadoMap);
				}
			}
		} catch (SQLException e) {
			// A SQLException can only arise before any row is added; it is logged and rethrown
			// to the caller.
			DaoTabla.log.error("[SingularitatImpres.obtenerListaConsulta] ERROR OBTENER " + e.getMessage(), e);
			throw e;

		}
		log.debug("[SingularitatImpres.obtenerListaConsulta] fi");
		return resultado2;
	}

	@SuppressWarnings("unchecked")
	public String obtenerDescripcionSituacionLaboral(String codiCom, String codiEpi) throws SQLException{
		log.debug("[SingularitatImpres.obtenerDescripcionSituacionLaboral] inici");
		List resultado;
		String situacioLaboral = "";
		// SICTBVTM VTM_CON MTT_CMTT = 'CSL'
		String sql = " select vtm.VTM_CON from sictbsic sic , sictbvtm  vtm where sic. SIC_CSL = vtm.VTM_CVT  and vtm.MTT_CMTT='CSL' and EIT_NSRE = ? and CEI_NSRE = ?";
		// The join keeps only SICTBSIC rows whose SIC_CSL has a matching VTM_CVT under MTT_CMTT
		// 'CSL'. A row with no such entry yields no description.
		Hashtable paramEntrada = new Hashtable();

		// "1" binds EIT_NSRE and "2" binds CEI_NSRE, so codiEpi goes first even though it is the
		// second argument.
		paramEntrada.put("1", codiEpi);
		paramEntrada.put("2", codiCom);

		// The connection is requested outside the try, so a failure here reaches the caller
		// without the wrapping below.
		Connection con = ConnectionDispenserThread.getConnection();
		try {
			resultado = CridaSelect.executar(con, sql, paramEntrada);
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			// Non-SQL failures from the query are rethrown as SQLException with the original as
			// cause, so callers only deal with the declared type.
			throw new SQLException(e.getMessage(), e);
		}

		// Only the first matching row is used. With no match the method returns the initial empty
		// string.
		if (resultado.size() != 0) {
			situacioLaboral = (String) ((Hashtable) resultado.get(0)).get("VTM_CON");
		}
		log.debug("[SingularitatImpres.obtenerDescripcionSituacionLaboral] fi");
		return situacioLaboral;
	}

	@SuppressWarnings("unchecked")
	public String obtenerCodiSituacionLaboral(String codiCom, String codiEpi) throws SQLException, Exception{
		log.debug("[SingularitatImpres.obtenerCodiSituacionLaboral] inici");
		String situacioLaboral = "";
		// MTT_CMTT = 'CSL'
		String sql = " select vtm.VTM_CVT from sictbsic sic , sictbvtm  vtm where sic. SIC_CSL = vtm.VTM_CVT  and vtm.MTT_CMTT='CSL' and EIT_NSRE = ? and CEI_NSRE = ?";
		// Because the join requires SIC_CSL = VTM_CVT, the returned VTM_CVT equals the row's
		// SIC_CSL. It is returned only when that code exists under 'CSL'; otherwise the result is
		// the empty string.
		Hashtable paramEntrada = new Hashtable();

		paramEntrada.put("1", codiEpi);
		paramEntrada.put("2", codiCom);

		Connection conn = ConnectionDispenserThread.getConnection();

		List alist = CridaSelect.executar(conn, sql.toString(), paramEntrada);

		// Any further rows are ignored, as in the description lookup.
		if (alist.size() != 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);

			situacioLaboral = (String) aefHash.get("VTM_CVT");
		}
		log.debug("[SingularitatImpres.obtenerCodiSituacionLaboral] fi");
		return situacioLaboral;
	}
	
	/**
	 * Writes one SICTBSIC row per element of situacionsLaborals, but only when the pair has no
	 * rows yet. It uses the caller's connection and neither commits nor closes it.
	 */
	public boolean  gravarSituacioLaboralSic(Connection conn, String codiEpisodi, String codiComunicat, SituacioLaboralVO[] situacionsLaborals){
		log.debug("[SingularitatImpres.gravarSituacioLaboralSic] inici");
		boolean hayQueGrabar = false;
		boolean procesCorrecte = true;

		DaoTabla.log.debug("Entro en SingularitatImpres.gravarSituacioLaboralSic()");
		DaoTabla.log.debug("codiEpisodi: " + codiEpisodi);
		DaoTabla.log.debug("codiComunicat: " + codiComunicat);
		
		try {			
			String strQuery  = "SELECT * FROM SICTBSIC WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
			DaoTabla.log.debug("gravarSituacioLaboralSic(): strQuery=" + strQuery);
			
			Hashtable paramEntrada = new Hashtable();

			paramEntrada.put("1", codiEpisodi);
			paramEntrada.put("2", codiComunicat);
			
			List resultatQuery = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);

			// The pair must have no rows yet. If rows already exist, nothing is written and the
			// method still returns true.
			if (resultatQuery != null && resultatQuery.isEmpty()) {
				
				hayQueGrabar = true;
				// Each element runs its own numbering query before its insert. On the same
				// connection, the previous insert is counted, so three elements for a pair with no
				// rows get SIC_NSRE 1, 2 and 3.
				for (int i = 0; i < situacionsLaborals.length; i ++){
					// Los valores nulos se convierten a ""
					try {
						String blocEmpresa = Util.Nvl(situacionsLaborals[i].getBLOC_EMPRESA());
						String cifEmpresa = Util.Nvl(situacionsLaborals[i].getCIF_EMPRESA());
						String cnaeEmpresa = Util.Nvl(situacionsLaborals[i].getCNAE_EMPRESA());
						String codiLocalitatEmpresa = Util.Nvl(situacionsLaborals[i].getCODI_LOCALITAT_EMPRESA());
						String codiMutuaTreballador = Util.Nvl(situacionsLaborals[i].getCODI_MUTUA_TREBALLADOR());
						String codiPostEmpresa = Util.Nvl(situacionsLaborals[i].getCODI_POST_EMPRESA());
						String codiProvinciaEmpresa = Util.Nvl(situacionsLaborals[i].getCODI_PROVINCIA_EMPRESA());
						String codiRegim = Util.Nvl(situacionsLaborals[i].getCODI_REGIM());
						String codiSituacioLaboral = Util.Nvl(situacionsLaborals[i].getCODI_SITUACIO_LABORAL());
						String descEntitatPagament = Util.Nvl(situacionsLaborals[i].getDESCRIPCIO_ENTITAT_PAGAMENT());
						String domiciliEmpresa = Util.Nvl(situacionsLaborals[i].getDOMICILI_EMPRESA());
						String escalaEmpresa = Util.Nvl(situacionsLaborals[i].getESCALA_EMPRESA());
						String llocTreball = Util.Nvl(situacionsLaborals[i].getLLOC_TREBALL());
						String nomEmpresa = Util.Nvl(situacionsLaborals[i].getNOM_EMPRESA());
						String nomLocalitatEmpresa = Util.Nvl(situacionsLaborals[i].getNOM_LOCALITAT_EMPRESA());
						String nomProvinciaEmpresa = Util.Nvl(situacionsLaborals[i].getNOM_PROV_EMPRESA());
						String nomVia = Util.Nvl(situacionsLaborals[i].getNOM_VIA());
						String numFiVia = Util.Nvl(situacionsLaborals[i].getNUM_FI_VIA());
						String numIniVia = Util.Nvl(situacionsLaborals[i].getNUM_INI_VIA());
						String pisEmpresa = Util.Nvl(situacionsLaborals[i].getPIS_EMPRESA());
						String portaEmpresa = Util.Nvl(situacionsLaborals[i].getPORTA_EMPRESA());
						String portalEmpresa = Util.Nvl(situacionsLaborals[i].getPORTAL_EMPRESA());
						String quilometreEmpresa = Util.Nvl(situacionsLaborals[i].getQUILOMETRE_EMPRESA());
						String tipusEntitatPagament = Util.Nvl(situacionsLaborals[i].getTIPUS_ENTITAT_PAGAMENT());
						String tipusVia = Util.Nvl(situacionsLaborals[i].getTIPUS_VIA());  
						
						// Valores no utilizados en el INSERT
						Util.Nvl(situacionsLaborals[i].getDESCRIPCIO_REGIM());
						Util.Nvl(situacionsLaborals[i].getSITUACIO_LABORAL());
						Util.Nvl(situacionsLaborals[i].getTIPUS_DOCUMENT_EMPRESA());				

						String strQuery2  = " SELECT (NVL(MAX(SIC_NSRE), 0))+1 NUMREGISTRE FROM SICTBSIC WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
						// This reuses paramEntrada from the first query, with EIT_NSRE as "1" and
						// CEI_NSRE as "2". The NVL makes a pair with no rows start at 1, and a
						// pair holding 1 and 3 gets 4.
						List resultatQuery2 = CridaSelect.executar(conn, strQuery2.toString(), paramEntrada);
						
						String numRegistre = "";
						if (resultatQuery2 != null && !resultatQuery2.isEmpty()) {
							Iterator iterator = resultatQuery2.iterator();
							Hashtable hashMap = (Hashtable) iterator.next();
							numRegistre = hashMap.get("NUMREGISTRE").toString();
							
							// Empty situation or regime codes fall back to the
							// sic.codiSituacioLaboral and sic.codiRegim properties. Reading them
							// can raise FileNotFoundException, which is caught below.
							if ("".equals(codiSituacioLaboral)) {
								codiSituacioLaboral = IITProperties.getPropiedad("sic.codiSituacioLaboral");
							}
							if ("".equals(codiRegim)) {
								codiRegim = IITProperties.getPropiedad("sic.codiRegim");
							}
							DaoTabla.log.debug("codiRegim: " + codiRegim);
							
							// This statement lists 28 columns and 28 placeholders; SIC_DBL,
							// SIC_IBIS, SIC_DAC and SIC_CGC are left out. Adding a column means
							// adding both a ? and a numbered key below, in the same position.
							String strInsert = "INSERT INTO SICTBSIC (EIT_NSRE, CEI_NSRE, SIC_NSRE, SIC_CSL, SIC_CRAA, SIC_NEM, SIC_DLO, SIC_CDP, SIC_DPRO, SIC_DMUT, SIC_CIF, SIC_DDOM, SIC_CLO, SIC_CPR, SIC_CMT, SIC_DLTR, SIC_TEPA, SIC_TVI, SIC_NVI, SIC_NVIA_INI, SIC_NVIA_FI, SIC_NQU, SIC_CBL, SIC_CPOR, SIC_CES, SIC_CPIS, SIC_CPO, SIC_CAE) VALUES "
											+ "(?,?,?,?,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";					
							DaoTabla.log.debug("gravarSituacioLaboralSic(): strInsert=" + strInsert);
							
							Hashtable paramEntrada2 = new Hashtable();

							// Keys "1" to "28" must follow the column order of strInsert exactly,
							// because CridaSelect binds by these position strings.
							paramEntrada2.put("1", codiEpisodi);
							paramEntrada2.put("2", codiComunicat);
							paramEntrada2.put("3", numRegistre);
							paramEntrada2.put("4", codiSituacioLaboral);
							paramEntrada2.put("5", codiRegim);
							paramEntrada2.put("6", Util.Nvl(nomEmpresa));
							paramEntrada2.put("7", Util.Nvl(nomLocalitatEmpresa));
							paramEntrada2.put("8", Util.Nvl(codiPostEmpresa));
							paramEntrada2.put("9", Util.Nvl(nomProvinciaEmpresa));
							paramEntrada2.put("10", Util.Nvl(descEntitatPagament));
							paramEntrada2.put("11", Util.Nvl(cifEmpresa));
							paramEntrada2.put("12", Util.Nvl(domiciliEmpresa));
							paramEntrada2.put("13", Util.Nvl(codiLocalitatEmpresa));
							paramEntrada2.put("14", Util.Nvl(codiProvinciaEmpresa));
							paramEntrada2.put("15", Util.Nvl(codiMutuaTreballador));
							paramEntrada2.put("16", Util.Nvl(llocTreball));
							paramEntrada2.put("17", Util.Nvl(tipusEntitatPagament));
							paramEntrada2.put("18", Util.Nvl(tipusVia));
							paramEntrada2.put("19", Util.Nvl(nomVia));
							paramEntrada2.put("20", Util.Nvl(numIniVia));
							paramEntrada2.put("21", Util.Nvl(numFiVia));
							paramEntrada2.put("22", Util.Nvl(quilometreEmpresa));
							paramEntrada2.put("23", Util.Nvl(blocEmpresa));
							paramEntrada2.put("24", Util.Nvl(portalEmpresa));
							paramEntrada2.put("25", Util.Nvl(escalaEmpresa));
							paramEntrada2.put("26", Util.Nvl(pisEmpresa));
							paramEntrada2.put("27", Util.Nvl(portaEmpresa));
							paramEntrada2.put("28", Util.Nvl(cnaeEmpresa));
							        
				
							CridaSelect.executarUpdate(conn, strInsert.toString(), paramEntrada2);
						} else {
							// This branch is the only way the method returns false; thrown
							// failures never return a value.
							DaoTabla.log.error("ERROR en SingularitatImpres.gravarSituacioLaboralSic() sense gravar - hayQueGravar: " + hayQueGrabar);
							procesCorrecte = false;
						}
					} catch (FileNotFoundException fnfe) {
						DaoTabla.log.error("FileNotFoundException en SingularitatImpres.gravarSituacioLaboralSic() - hayQueGrabar: " + hayQueGrabar + " " + fnfe.getMessage() + fnfe);
						procesCorrecte = false;
						throw new RuntimeException(fnfe);
					} catch (Exception e) {
						DaoTabla.log.error("Exception en SingularitatImpres.gravarSituacioLaboralSic() - hayQueGrabar: " + hayQueGrabar + " " + e.getMessage() + e);
						procesCorrecte = false;
						// A failure on any element stops the loop with a RuntimeException. Rows
						// already inserted for earlier elements stay on the caller's connection,
						// for the caller to commit or roll back.
						throw new RuntimeException(e);
					}
				}
			}

			DaoTabla.log.debug("Surto de SingularitatImpres.gravarSituacioLaboralSic() sense gravar - hayQueGrabar: " + hayQueGrabar);
		} catch (SQLException sqle) {
			DaoTabla.log.error("SQLException en SingularitatImpres.gravarSituacioLaboralSic() - hayQueGrabar: " + hayQueGrabar + " " + sqle.getErrorCode() + sqle);
			procesCorrecte = false;
			// SQL failures from the existence check are also turned into unchecked exceptions, so
			// callers never see a checked exception from this method.
			throw new RuntimeException(sqle);
		} catch (Exception e) {
			DaoTabla.log.error("Exception en SingularitatImpres.gravarSituacioLaboralSic() - hayQueGrabar: " + hayQueGrabar + " " + e.getMessage() + e);
			procesCorrecte = false;
			throw new RuntimeException(e);
		}
		
		log.debug("[SingularitatImpres.gravarSituacioLaboralSic] fi");
		return procesCorrecte;
	}
	
	/**
	 * Inserts one minimal SICTBSIC row for the pair without checking whether rows already exist.
	 * The situation code always comes from the sic.codiSituacioLaboral property. Unlike
	 * gravarSituacioLaboralSic, every failure is logged and reported as false rather than thrown.
	 */
	@SuppressWarnings("unchecked")
	public boolean gravarEmpresaSic(Connection conn, String codiEpisodi, String codiComunicat, String nomEmpresa, String codiRegim, String llocTreball) {
		log.debug("[SingularitatImpres.gravarEmpresaSic] inici");
		boolean hayQueGrabar = false;
		boolean procesCorrecte = false;

		try {
			hayQueGrabar = true;
			
			// The next SIC_NSRE is the pair's maximum plus one, with 1 for a pair with no rows, as
			// in gravarSituacioLaboralSic.
			String strQuery2  = " SELECT (NVL(MAX(SIC_NSRE), 0))+1 NUMREGISTRE FROM SICTBSIC WHERE EIT_NSRE = ? AND CEI_NSRE = ?";
			Hashtable paramEntrada = new Hashtable();
			
			paramEntrada.put("1", codiEpisodi);
			paramEntrada.put("2", codiComunicat);
			List alist = CridaSelect.executar(conn, strQuery2.toString(), paramEntrada);

			// An aggregate query normally returns one row, so this guard only covers an absent or
			// empty result from CridaSelect.
			if (alist == null || alist.isEmpty()) {
				DaoTabla.log.error("ERROR - Surto de SingularitatImpres.gravarEmpresaSic() sense gravar - hayQueGravar: " + hayQueGrabar);
				procesCorrecte = false;
				return procesCorrecte;
			}
			
			Iterator iterator = alist.iterator();
			Hashtable hashMap = (Hashtable) iterator.next();
			String numRegistre = hashMap.get("NUMREGISTRE").toString();
			
			String codiSituacioLaboral = IITProperties.getPropiedad("sic.codiSituacioLaboral");
			DaoTabla.log.debug("codiSituacioLaboral: " + codiSituacioLaboral);
			// The regime falls back to the property only when it is null or empty; any other given
			// value is written as is.
			if (codiRegim == null || "".equals(codiRegim)) {
				codiRegim = IITProperties.getPropiedad("sic.codiRegim");
			}
			DaoTabla.log.debug("codiRegim: " + codiRegim);

			// Only seven columns are filled; the other SICTBSIC columns are left to the table's
			// defaults.
			String strInsert = "INSERT INTO SICTBSIC (EIT_NSRE, CEI_NSRE, SIC_NSRE, SIC_CSL, SIC_CRAA, SIC_NEM, SIC_DLTR) VALUES (?,?,?,?,?,?,?)";
			DaoTabla.log.debug("gravarEmpresaSic(): strInsert=" + strInsert);
			
			Hashtable paramInsert = new Hashtable();

			paramInsert.put("1", codiEpisodi);
			paramInsert.put("2", codiComunicat);
			paramInsert.put("3", numRegistre);
			paramInsert.put("4", codiSituacioLaboral);
			paramInsert.put("5", codiRegim);
			paramInsert.put("6", Util.Nvl(nomEmpresa));
			paramInsert.put("7", Util.Nvl(llocTreball));

			// The row goes through the caller's connection, which is neither committed nor closed
			// here.
			CridaSelect.executarUpdate(conn, strInsert.toString(), paramInsert);

			DaoTabla.log.debug("Surto de SingularitatImpres.gravarEmpresaSic() gravant");
			procesCorrecte = true;
			DaoTabla.log.debug("Surto de SingularitatImpres.gravarEmpresaSic() sense gravar - hayQueGrabar: " + hayQueGrabar);
			procesCorrecte = true;
		} catch (SQLException sqle) {
			DaoTabla.log.error("SQLException en SingularitatImpres.gravarEmpresaSic() - hayQueGrabar: " + hayQueGrabar + " " + sqle.getErrorCode() + sqle);
			// Each handler only logs and sets false, so a caller that needs the cause must read
			// the log.
			procesCorrecte = false;
		} catch (FileNotFoundException fnfe) {
			DaoTabla.log.error("FileNotFoundException en SingularitatImpres.gravarEmpresaSic() - hayQueGrabar: " + hayQueGrabar + " " + fnfe.getMessage() + fnfe);
			procesCorrecte = false;
		} catch (Exception e) {
			DaoTabla.log.error("Exception en SingularitatImpres.gravarEmpresaSic() - hayQueGrabar: " + hayQueGrabar + " " + e.getMessage() + e);
			procesCorrecte = false;
		}

		log.debug("[SingularitatImpres.gravarEmpresaSic] fi");
		return procesCorrecte;
	}
	
	/**
	 * Returns the highest CEI_NSRE of the episode in SICTBCEI, or 0 when it has none. Any failure,
	 * including a value parseInt cannot read, is logged and rethrown as a RuntimeException.
	 */
	@SuppressWarnings("unchecked")
	public int recuperarCodiUltimComunicat(String codiEpisodi) {
		log.debug("[SingularitatImpres.recuperarCodiUltimComunicat] inici");
		Connection conn;
		int codiComunicat = 0;

		DaoTabla.log.debug("Entro en SingularitatImpres.recuperarCodiUltimComunicat()");
		DaoTabla.log.debug("codiEpisodi: " + codiEpisodi);
		
		try {			
			// MAX over no rows is NULL, and NVL turns it into 0, so an episode with no SICTBCEI
			// rows returns 0.
			String strQuery  = "SELECT (NVL(MAX(CEI_NSRE), 0)) CODICOMUNICAT FROM SICTBCEI WHERE EIT_NSRE =?";
			DaoTabla.log.debug("recuperarCodiUltimComunicat(): strQuery=" + strQuery);
			
			Hashtable paramEntrada = new Hashtable();

			paramEntrada.put("1", codiEpisodi);

			conn = ConnectionDispenserThread.getConnection();
			
			List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
							
			// The query yields a single row, and its value is parsed into the int result.
			if (alist != null && !alist.isEmpty()) {
				Iterator iterator = alist.iterator();
				Hashtable hashMap = (Hashtable) iterator.next();
				String strCodiComunicat = hashMap.get("CODICOMUNICAT").toString();
				codiComunicat = Integer.parseInt(strCodiComunicat);
			}
		} catch (Exception e) {
			DaoTabla.log.error("Exception en SingularitatImpres.recuperarCodiUltimComunicat()" + e.getMessage() + e);
			throw new RuntimeException(e);
		}

		log.debug("[SingularitatImpres.recuperarCodiUltimComunicat] fi");
		return codiComunicat;
	}
	
	/**
	 * Returns VTM_CON from SICTBVTM under MTT_CMTT 'CRA' where VTM_CVT equals regim and VTM_AVT
	 * equals Codigo.
	 */
	@SuppressWarnings("unchecked")
	public String validarRegim(String regim, String Codigo){
		log.debug("[SingularitatImpres.validarRegim] inici");
		String resultString = null;
		Hashtable ht = null;
		Connection conn = null;
	
		// "1" binds regim to VTM_CVT and "2" binds Codigo to VTM_AVT.
		String strSQL = " SELECT VTM_CVT, VTM_CON FROM SICTBVTM WHERE  MTT_CMTT = 'CRA' and VTM_CVT =? and VTM_AVT =?";	
		try {
			Hashtable paramEntrada = new Hashtable();
			
			paramEntrada.put("1", regim);
			paramEntrada.put("2", Codigo);

			conn = ConnectionDispenserThread.getConnection();

			List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);

			Iterator recorre = alist.iterator();
			// If several rows match, the loop leaves the last one's VTM_CON in resultString.
			while (recorre.hasNext()) {
				ht = (Hashtable) recorre.next();
				resultString = (String) ht.get("VTM_CON");					
			}

		} catch (Exception ex) {
			// Errors are logged and swallowed, so a failed query looks the same to callers as no
			// match.
			DaoTabla.log.error("validarRegim: " + ex.getMessage());
		}
		
		log.debug("[SingularitatImpres.validarRegim] fi");
		// Both no match and an error leave resultString null, which Util.Nvl turns into the empty
		// string.
		return Util.Nvl(resultString);
	}

	/**
	 * Returns the lookup value for codi, or "" when codi is null or absent from taula. Example:
	 * codi "X" not present as a key gives "". The null check comes first so that a null code never
	 * reaches taula.get.
	 */
	private static Object descripcio(Map taula, Object codi) {
		Object desc = (codi == null) ? null : taula.get(codi);
		return (desc == null) ? "" : desc;
	}
	
}
