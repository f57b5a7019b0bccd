package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.str.Colegiat;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import rci.control.CiutadaEpisodi;

import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbsac;
import sic.garteria.dao.Daosictbcei;
import sic.str.at.Atstrtbcol;

/**
 * Data access for one work-incapacity communication. Most queries read their keys from cei, so cei
 * must be set first; armarListaConsulta reassigns it to each listed communication, and it keeps
 * the last one afterwards.
 */
public class ComunicatIT extends Daosictbcei {

	public static Logger icamLog = Logger.getLogger(ComunicatIT.class);

	protected Atsictbcei cei;

	/** Numero de comunicados maximo **/
	public int cantMaximaComunicado;
	/** Meses maximos **/
	public int cantMaximaMeses;
	/** FechaLimite **/
	public String fechaLimite = "31/12/2005";
	
	/**
	 * Arma un vector de objetos Hashtable para ser utilizado como grilla en el
	 * jsp y lo deja en el atributo "listaComunicados" del request.
	 * 
	 * @param request
	 * @exception Exception
	 */
	public void armarListaConsulta(HttpServletRequest request)
			throws Exception {
		icamLog.debug("[ComunicatIT.armarListaConsulta] inici");

		Hashtable llista = null;
		Hashtable comBaja = null;
		Hashtable comAlta = null;
		Vector vecComu = new Vector();
		Vector vecAlta = new Vector();
		GsaBeans gsabean = (GsaBeans) request.getSession().getAttribute(
				"GSABEAN");
		Vector vecComunicat = this.cercarComunicats(gsabean);
		// The session must hold a "cap" Hashtable and a "GSABEAN" bean. There is no fallback if
		// either is absent.
		String anulados = (String) ((Hashtable) request.getSession()
				.getAttribute("cap")).get("EP_ANUL");
		for (int i = 0; i < vecComunicat.size(); i++) {
			llista = new Hashtable();
			ComunicatIT currentComIT = (ComunicatIT) vecComunicat.elementAt(i);
			CiutadaEpisodi ciutEpi = new CiutadaEpisodi();
			// This overwrites the instance field on every pass. Later calls on this object then
			// read the last communication read here.
			this.cei = currentComIT.getAt();
			String tipusRealitzacio = Util.Nvl(this.cei.getStrcei_trea());
			String descTipusRealitzacio = "";
			Connection conn = ConnectionDispenserThread.getConnection();
			if (!"".equals(tipusRealitzacio)) {
				try {
					descTipusRealitzacio = Util.Nvl(MetaTaulas
							.getDescTipusRealitzacio(conn, tipusRealitzacio));
				} catch (Exception e) {
					icamLog.debug("[ComunicatIT.armarListaConsulta] Error Exception " + e.getMessage(), e);
					e.printStackTrace();
				}

			}
			llista.put("descTipusRealitzacio", descTipusRealitzacio);
			llista.put("Estado", this.cei.getStrcei_tcomu());
			// The communication date must be non-null, because toString() is called on it.
			llista.put("data", Util.parsearFecha(this.cei.getStrcei_dcomu()
					.toString()));
			llista.put("tcomu", this.cei.getStrcei_tcomu());

			String desTcomu = MetaTaulas.getTipusComunicat(conn, this.cei
					.getStrcei_tcomu());
			if (desTcomu == null || "".equals(desTcomu)) {
				desTcomu = "";
			}
			llista.put("tcomud", desTcomu);

			// Both diagnosis columns are shown only when getVds() is "SI", in any case. Otherwise
			// fixed asterisk placeholders are shown.
			if (gsabean.getVds().equalsIgnoreCase("SI")) {
				llista.put("Diagnostico1", this.cei.getStrdgn_cdi());
				llista.put("Diagnostico2", this.cei.getStrcei_dad());
			} else {
				llista.put("Diagnostico1", "**");
				llista.put("Diagnostico2", "****");
			}

			Atstrtbcol atCol = new Atstrtbcol();
			atCol.setStrcol_ccgi(this.cei.getStrcol_ccgi());
			atCol.setStrcol_cpr(this.cei.getStrcol_cpr());
			atCol.setStrcol_ncm(this.cei.getStrcol_ncm());

			atCol.setStrcol_dcco(cei.getStrcol_dcco());

			Colegiat col = new Colegiat(atCol);

			// The value is the collegiate number, a dot, and the Nvl'd npco value.
			llista.put("tipo", col.getNroColegiado() + "."
					+ Nvl(this.cei.getStrcei_npco_col()));

			String situacion = ((ComunicatIT) vecComunicat.elementAt(i))
					.situacioAdministrativaActual();
			if (situacion == null) {
				situacion = "";
			} else {
				if (situacion.equals("V")) {
					situacion = "Vigent";
				} else {
					if (anulados == null || "".equals(anulados)) {
						// A communication whose situation is neither null nor "V" is left out of
						// every list unless the session's EP_ANUL value is non-empty. The partly
						// filled llista is thrown away.
						continue;
					} else {
						situacion = "Anul·lat";
					}
				}
			}

			llista.put("Situacio", situacion);

			String durada = this.cei.getStrcei_nddp() + " Dies ";
			llista.put("Durada", durada);

			llista.put("Regim", ciutEpi.ObtenerRegim(currentComIT));
			llista.put("CEI_NSRE", this.cei.getStrcei_nsre());
			// Comunicats que no son d'alta ni de baixa amb dades addicionals es mostren amb vora
			if (!"A".equalsIgnoreCase(this.cei.getStrcei_tcomu())
					&& !"B".equalsIgnoreCase(this.cei.getStrcei_tcomu())) {
				if (((this.cei.getStrcei_tmp() != null) && !"".equals(this.cei
						.getStrcei_tmp().trim()))
						|| ((this.cei.getStrcei_mpat() != null) && !"".equals(this.cei
								.getStrcei_mpat().trim()))
						|| ((this.cei.getStrcei_pdi() != null) && !"".equals(this.cei
								.getStrcei_pdi().trim()))
						|| ((this.cei.getStrcei_lcfu() != null) && !"".equals(this.cei
								.getStrcei_lcfu().trim()))) {

					llista.put("estilLinia", "ITInactiuBorder");
				} else {
					llista.put("estilLinia", "ITInactiu");
				}
			} else {
				llista.put("estilLinia", "ITInactiu");
			}
			if ("A".equalsIgnoreCase(this.cei.getStrcei_tcomu())){
				comAlta = new Hashtable(llista);
				vecAlta.addElement(comAlta);
			}else if ("B".equalsIgnoreCase(this.cei.getStrcei_tcomu())){
				// Only the last "B" communication is kept, because each one overwrites comBaja.
				comBaja = new Hashtable(llista);
			}else{
				vecComu.addElement(llista);
			}
		}
		// The final order is all "A" communications, then the others in query order, then the
		// single kept "B" one.
		Vector vecComunicados = new Vector();
		if(vecAlta != null)
			vecComunicados.addAll(vecAlta);
		if(vecComu.size() > 0)
			vecComunicados.addAll(vecComu);
		if(comBaja != null){
			vecComunicados.addElement(comBaja);
		}
		request.setAttribute("listaComunicados", vecComunicados);
		icamLog.debug("[ComunicatIT.armarListaConsulta] fi");
	}

	/**
	 * Verifica la cantidad maxima de comunicados y de meses
	 * 
	 * @param nroActualComunicado
	 * @return true no se alcanzo el maximo, false alcanzo el maximo
	 **/
	public  boolean verificarUltimoComunicadoConfirmacion(
			String nroActualComunicado) {
		icamLog.debug("[ComunicatIT.verificarUltimoComunicadoConfirmacion] inici");
		boolean resultado = true;
		// Throws NumberFormatException on a null or non-numeric argument. Returns false once
		// Actual reaches cantMaximaComunicado.
		int Actual = Integer.parseInt(nroActualComunicado);
		int cantMeses = 0;
		if (Actual >= this.cantMaximaComunicado)
			resultado = false;

		// cantMeses stays 0, so this test fails only when cantMaximaMeses is 0 or negative.
		if (cantMeses >= this.cantMaximaMeses)
			resultado = false;

		icamLog.debug("[ComunicatIT.verificarUltimoComunicadoConfirmacion] fi");
		return resultado;
	}

	/**
	 * Obtiene la descripcion de la situacion laboral
	 * 
	 * @throws SQLException
	 */
	public String obtenerSituacionLaboral() throws SQLException {
		SingularitatImpres sic = new SingularitatImpres();
		return sic.obtenerDescripcionSituacionLaboral(this.getAt()
				.getStrcei_nsre(), this.getAt().getStreit_nsre());
	}

	public String obtenerCodiSituacionLaboral() throws SQLException,Exception {
		SingularitatImpres sic = new SingularitatImpres();
		return sic.obtenerCodiSituacionLaboral(this.getAt()
				.getStrcei_nsre(), this.getAt().getStreit_nsre());
	}
	public HashMap obteMutua(Connection conn) throws Exception {
		icamLog.debug("[ComunicatIT.obteMutua] inici");
		HashMap resultado = new HashMap();
		// Only the first row is used. With no row, CODIGO and DESCRIPCION are empty strings. Only
		// SQLException is rewrapped; other exceptions pass through unchanged.
		StringBuffer strSQL = new StringBuffer("SELECT OEI.MUT_CMT, MUT.MUT_DMUT ");
		strSQL.append("FROM SICTBCEI CEI, SICTBOEI OEI, SICTBMUT MUT ");
		strSQL.append("WHERE CEI.EIT_NSRE = ? AND CEI.CEI_NSRE = ? ");
		strSQL.append("AND OEI.OEIT_TOEIT = CEI.OEIT_TOEIT AND OEI.OEIT_COEIT = CEI.OEIT_COEIT ");
		strSQL.append("AND OEI.OEIT_DIV = CEI.OEIT_DIV AND MUT.MUT_CMT = OEI.MUT_CMT ");
		try {
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei.getStreit_nsre());
			paramEntrada.put("2", cei.getStrcei_nsre());
			List alist = CridaSelect.executar(conn, strSQL.toString(),paramEntrada);
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado.put("CODIGO", (String) aefHash.get("MUT_CMT"));
				resultado.put("DESCRIPCION", (String) aefHash.get("MUT_DMUT"));
				
			} else {
				resultado.put("CODIGO", "");
				resultado.put("DESCRIPCION", "");
			}
		} catch (SQLException ex) {
			icamLog.error("[ComunicatIT.obteMutua] Error query  " + strSQL);
			icamLog.error("[ComunicatIT.obteMutua] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL.toString());
		}
		icamLog.debug("[ComunicatIT.obteMutua] fi");
		return resultado;
	}

	public HashMap obteUnitatProveidora(Connection conn) throws Exception {
		icamLog.debug("[ComunicatIT.obteUnitatProveidora] inici");
		HashMap resultado = new HashMap();
		// ADRESSA joins street type, name and number with single spaces.
		StringBuffer strSQL = new StringBuffer("SELECT UPR.UPR_CUP, UPR.UPR_NUP, UPR.UPR_TVI||' '||UPR.UPR_NVI||' '||UPR.UPR_NVIA ADRESSA, UPR.UPR_NTE ");
		strSQL.append("FROM SICTBCEI CEI, SICTBOEI OEI, RUPTBUPR UPR ");
		strSQL.append("WHERE CEI.EIT_NSRE = ? AND CEI.CEI_NSRE = ? ");
		strSQL.append("AND OEI.OEIT_TOEIT = CEI.OEIT_TOEIT AND OEI.OEIT_COEIT = CEI.OEIT_COEIT ");
		strSQL.append("AND OEI.OEIT_DIV = CEI.OEIT_DIV AND UPR.UPR_CUP = OEI.UPR_CUP ");
		try {
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei.getStreit_nsre());
			paramEntrada.put("2", cei.getStrcei_nsre());
			List alist = CridaSelect.executar(conn, strSQL.toString(),paramEntrada);
			// Only the first row is used. With no row, all four keys map to empty strings.
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado.put("CODIGO", (String) aefHash.get("UPR_CUP"));
				resultado.put("DESCRIPCION", (String) aefHash.get("UPR_NUP"));
				resultado.put("DIRECCION", (String) aefHash.get("ADRESSA"));
				resultado.put("TELEFONO", (String) aefHash.get("UPR_NTE"));
			} else {
				resultado.put("CODIGO", "");
				resultado.put("DESCRIPCION", "");
				resultado.put("DIRECCION", "");
				resultado.put("TELEFONO", "");
			}
		} catch (SQLException ex) {
			icamLog.error("[ComunicatIT.obteMutua] Error query  " + strSQL);
			icamLog.error("[ComunicatIT.obteMutua] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL.toString());
		}
		icamLog.debug("[ComunicatIT.obteUnitatProveidora] fi");
		return resultado;
	}

	public HashMap obteDadesEpisodiIT(Connection conn) throws Exception {
		icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] inici");
		HashMap resultado = new HashMap();
		StringBuffer strSQL = new StringBuffer("SELECT SIC_DLTR TRABAJO, SIC_NEM EMPRESA FROM SICTBSIC SIC ");
		strSQL.append("WHERE SIC.EIT_NSRE = ? AND SIC.CEI_NSRE = ?");
		try {
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", cei.getStreit_nsre());
			paramEntrada.put("2", cei.getStrcei_nsre());
			List alist = CridaSelect.executar(conn, strSQL.toString(),paramEntrada);
			// Only the first row is used. With no row, TRABAJO and EMPRESA are empty strings.
			if (alist.size() > 0) {
				Hashtable aefHash = (Hashtable) alist.get(0);
				resultado.put("TRABAJO", (String) aefHash.get("TRABAJO"));
				resultado.put("EMPRESA", (String) aefHash.get("EMPRESA"));
			} else {
				resultado.put("TRABAJO", "");
				resultado.put("EMPRESA", "");
			}
		} catch (SQLException ex) {
			icamLog.error("[ComunicatIT.obteDadesEpisodiIT] Error query  " + strSQL);
			icamLog.error("[ComunicatIT.obteDadesEpisodiIT] Error SQLException  " + ex.getMessage(), ex);
			throw new Exception("No es pot executar la comanda " + strSQL.toString());
		}
		icamLog.debug("[ComunicatIT.obteDadesEpisodiIT] fi");
		return resultado;
	}

	/**
	 * Recuperar el codigo del comunicado
	 * 
	 * @param codiAp
	 * @param episodi
	 * @throws DAOExeption
	 **/
	public String recuperaCodiCom(String codiAp, String episodi)
			throws DAOExeption {
		icamLog.debug("[ComunicatIT.recuperaCodiCom] inici");
		String resultado = "";
		String strSql = null;
		Hashtable ht = null;
		try {

			// se hace una consulta para obtener el codigo
			strSql = "SELECT CEI_NSRE FROM SICTBCEI WHERE CEI_NSRE_AP =? AND EIT_NSRE=?";
			Hashtable paramEntrada = new Hashtable();
			paramEntrada.put("1", codiAp);
			paramEntrada.put("2", episodi);
			icamLog.error("[ComunicatIT.recuperaCodiCom] Error query strSql " + strSql);
			Connection conn = ConnectionDispenserThread.getConnection();
			List alist = CridaSelect.executar(conn, strSql.toString(),
					paramEntrada);
			Iterator recorre = alist.iterator();

			// If several rows match, the last row's CEI_NSRE is returned. With no match, "" is
			// returned.
			if (alist.size() > 0) {
				while (recorre.hasNext()) {
					ht = (Hashtable) recorre.next();
					resultado = Util.Nvl(ht.get("CEI_NSRE").toString());

				}
			}

		} catch (SQLException e) {
			icamLog.error("[ComunicatIT.recuperaCodiCom] Error SQLException "+e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		}catch (Exception e) {
			icamLog.error("[ComunicatIT.recuperaCodiCom] Error Exception "+e.getMessage(), e);
			throw new DAOExeption(e.getMessage());
		}
		icamLog.debug("[ComunicatIT.recuperaCodiCom] fi");
		return resultado;

	}

	/**
	 * Metodo para verificar la cantidad de dias que han pasado desde la fecha
	 * del comunicado
	 * 
	 * @throws Exception
	 **/
	public boolean validarDiesComunicat() throws Exception {
		icamLog.debug("[ComunicatIT.anularComunicat] inici");

		boolean validar = true;
		try {
			// The default of 10 days applies whenever the configured value cannot be read or
			// parsed. The error is logged and not rethrown.
			int diasanul=10;
			try{
				Connection conn= ConnectionDispenserThread.getConnection();  
				String diasAnulacion = MetaTaulas.getDiasAnulacion(conn);  
				diasanul = Integer.valueOf(diasAnulacion);
				}catch(Exception e){
					icamLog.error("[ComunicatIT.anularComunicat] Exception: "+ Utils.getStackTrace(e));
				}
			
			String fechaHoy = Util.getDateStr();
			// Both date strings need at least 10 characters, and their first 10 must parse with
			// Fechas.getSimpleDateFormat().
			int difDies = dias(this.cei.getStrcei_dcomu().substring(0, 10), fechaHoy);
			int difDiesAP = dias(this.fechaLimite.substring(0, 10), this.cei
					.getStrcei_dcomu().substring(0, 10));

			// Comprobar las fechas
			if ((difDies > diasanul)
					&& (difDiesAP > 0)) {
				validar = false;
			}
		} catch (Exception e) {
			icamLog.error("[ComunicatIT.anularComunicat] Exception " +  Utils.getStackTrace(e));
			throw new Exception("anularepisodio  " + e.getMessage());
		}
		return validar;
	}

	/**
	 * Busca la diferencia de dias desde una fecha a otra
	 * 
	 * @param fechai
	 * @param fechaf
	 * @return int numero de dias
	 **/
	public int dias(String fechai, String fechaf) throws ParseException {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = Fechas.getSimpleDateFormat();
		cal.setTime(sdf.parse(fechai));
		long miliinici = cal.getTimeInMillis();
		cal.setTime(sdf.parse(fechaf));
		long milifin = cal.getTimeInMillis();
		// Positive when fechaf is later than fechai.
		long resultado = milifin - miliinici;
		// The division is on longs, so partial days are dropped before Math.floor runs, and
		// negative spans round toward zero. For example, 36 hours gives 129600000 / 86400000 = 1.
		double dias = Math.floor(resultado / (1000 * 60 * 60 * 24));
		return (int) dias;
	}

	
	public String getDataEnregistramentComunicat(String codiEpisodi, String codiComunicat, String codiComunicatAp) {
		
		String data = "";
		StringBuffer sbQuery = new StringBuffer();
		sbQuery.append("SELECT to_char(CEI_DREN, 'DD/MM/RRRR HH24:mi:ss') DATA_ENREGISTRAMENT FROM SICTBCEI WHERE EIT_NSRE =? AND ");
		
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", codiEpisodi);
		
		// A non-empty codiComunicat filters on CEI_NSRE. Otherwise codiComunicatAp filters on
		// CEI_NSRE_AP, even when it is null or empty.
		if (!"".equals(codiComunicat) && codiComunicat != null) {
			sbQuery.append(" CEI_NSRE =?");
			paramEntrada.put("2",codiComunicat);

		} else {
			sbQuery.append(" CEI_NSRE_AP =?");
			paramEntrada.put("2",codiComunicatAp);
		}

		icamLog.debug("[ComunicatIt.getDataEnregistramentComunicat] sbQuery data enregistrament: " + sbQuery.toString());
		
		List alist = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
		} catch (SQLException e) {
			icamLog.error("[ComunicatIt.getDataEnregistramentComunicat] SQLException: " + Utils.getStackTrace(e));
			return data;
		} catch (Exception e) {
			icamLog.error("[ComunicatIt.getDataEnregistramentComunicat] Exception: " + Utils.getStackTrace(e));
			return data;
		}
		
		if (alist.size() > 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);
			data =  (String)aefHash.get("DATA_ENREGISTRAMENT");
		} 

		return data;
	
	}
	
	public Atsictbsac dadesSituacioAdministrativaActual()throws Exception{
		icamLog.debug("[ComunicatIT.DadesSituacioAdministrativaActual] inici");
		// The administrative situation is looked up by the episode and communication keys of the
		// current cei.
		Atsictbsac atSac = new Atsictbsac();
		atSac.setStreit_nsre(cei.getStreit_nsre());
		atSac.setStrcei_nsre(cei.getStrcei_nsre());
		SituacioAdmComunicat sac = new SituacioAdmComunicat(atSac);
		icamLog.debug("[ComunicatIT.DadesSituacioAdministrativaActual] fi");
		return(sac.SituacioActual());
	}
	
	/**
	 * Sirve para saber si el comunicado indicado esta anulado.
	 * 
	 * @return boolean true si esta anulado, false en otro caso
	 * 
	 * @throws DAOExeption
	 **/
	public static boolean esComunicatAnulat(String ambit, String codiMutua, String cei_nsre, String eit_nsre)
			throws DAOExeption {
		icamLog.debug("[ComunicatIT.esComunicatAnulat] inici");
		String csad ="";
		StringBuffer sbQuery = new StringBuffer();
		sbQuery.append("SELECT  CEI_CSAD FROM SICTBCEI");
		sbQuery.append(" WHERE CEI_NSRE=?");
		sbQuery.append(" AND EIT_NSRE =?");
		Hashtable paramEntrada = new Hashtable();
		
		paramEntrada.put("1", cei_nsre);
		
		paramEntrada.put("2", eit_nsre);
		

		icamLog.debug("[ComunicatIt.esComunicatAnulat] sbQuery dades comunicat: " + sbQuery.toString());
		
		List alist = null;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			alist = CridaSelect.executar(conn, sbQuery.toString(), paramEntrada);
		} catch (SQLException e) {
			icamLog.error("[ComunicatIt.esComunicatAnulat] SQLException: " + Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		} catch (Exception e) {
			icamLog.error("[ComunicatIt.esComunicatAnulat] Exception: " + Utils.getStackTrace(e));
			throw new DAOExeption(e.getMessage());
		}
		
		// With no matching row, csad stays "", so the method returns false.
		if (alist.size() > 0) {
			Hashtable aefHash = (Hashtable) alist.get(0);
			csad = (String) aefHash.get("CEI_CSAD");
		}
		icamLog.debug("[ComunicatIT.esComunicatAnulat] fi");
		
		// True only for the exact upper-case value "A".
		if ("A".equals(csad)){
			return true;
		}else{
			return false;
		}
	}
}
