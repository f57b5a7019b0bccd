package es.caltelix.icam.gpv.peticioProgramacioActivitat.modelo;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gpv.gestioProgramacio.comuns.vo.ActivitatsInternesVo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sic.FechaUtils;
import sic.JSON.JSONFunctions;
import sic.Utils;

/**
 * Reads internal activities of an agenda and cancels them. The name cache belongs to the instance,
 * so a reused instance keeps every name it has already looked up.
 */
public class ActivitatsInternes {
	
	public static IcamLogger icamLog = IcamLogger.getInstance(ActivitatsInternes.class);

	// Es guarden el nom i el cognom de cada codi d'usuari en una HashTable
	// per no tornar-los a consultar.
	private Hashtable htNomCognom = new Hashtable();
	
	/**
	 * Metode per obtenir les activitats internes d'una agenda.
	 * @param codiAgenda
	 * @return llista d'ActivitatsInternesVo
	 * @throws Exception
	 */
	public List llistatActivitatsInternes(String codiAgenda) throws Exception  {
		// String.valueOf turns a null codiAgenda into the text null, which is then compared as an
		// agenda code instead of throwing. Any failure, including a bad cast on a row, is logged
		// and rethrown as IcamModelException. So the method returns a list, empty when nothing
		// matches, and never null.
		icamLog.debug("[PeticioActivitatMgr.llistatActivitatsInternes] inici");
		List llistaActivitatsInternes = null;
		
		try {
			StringBuilder strQuery = new StringBuilder(); // Es crea la query per obtenir les activitats internes.
			strQuery.append("SELECT ");
			strQuery.append("  c.cac_dact TIPUS, ");
			strQuery.append("(max(a.apr_dfpr)) DATA_FI,  ");
			strQuery.append("(min(a.apr_dipr)) DATA_INICI, ");
			strQuery.append("a\t.apr_nipr  NIPR, ");
			strQuery.append("MIN(a.apr_niap) NIAP ");
			strQuery.append("FROM sictbapr a, strtbcac c, sictbufu u, sictbage b ");
			strQuery.append("WHERE a.cac_cact = c.cac_cact ");
			strQuery.append("AND a.ufu_cuf = u.ufu_cuf ");
			strQuery.append("AND a.age_cage = b.age_cage ");
			strQuery.append("AND UPPER (c.cac_tact) = 'I' ");
			// S'escapen les cometes simples del codi d'agenda.
			strQuery.append("AND b.age_cage = '"+String.valueOf(codiAgenda).replace("'", "''")+"' ");
			// Only periods ending now or later are listed, so finished ones drop out.
			strQuery.append("AND a.apr_dfpr >= sysdate ");	
			strQuery.append("AND APR_CSAP = 'PR' ");
			// Rows are grouped by type and NIPR, giving the earliest start and latest end of each
			// group. For example, 10:00-11:00 and 12:00-13:00 under one NIPR become 10:00-13:00.
			strQuery.append("group by c.cac_dact, a.apr_nipr ");							
			// Column 3 is DATA_INICI, so the result is sorted by earliest start. Reordering the
			// select list changes the sort.
			strQuery.append("ORDER BY 3");
		
			icamLog.debug("[ActivitatsInternes.llistatActivitatsInternes] query: "+strQuery.toString());
			
			// Es realitza la consulta
			Connection conn = ConnectionDispenserThread.getConnection();
			List rs = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			
			// Es recorre la llista per obtenir les dades.
			llistaActivitatsInternes = new ArrayList();
			Iterator iter = rs.iterator();
			
			while (iter.hasNext()) {
				HashMap registro = (HashMap) iter.next();
								
				/**
				 * S'emplena un VO amb les dades de cada activitat interna recuperada.
				 */
				ActivitatsInternesVo activitatsInternesVo = new ActivitatsInternesVo();
				// The values are cast to java.util.Date. Any other type throws ClassCastException,
				// which surfaces as IcamModelException. Output keeps minute precision.
				activitatsInternesVo.setDataIniciActivitat(FechaUtils.getFecha((Date)registro.get("DATA_INICI"),"dd/MM/yyyy HH:mm"));
				activitatsInternesVo.setDataFiActivitat(FechaUtils.getFecha((Date)registro.get("DATA_FI"),"dd/MM/yyyy HH:mm"));
				activitatsInternesVo.setTipus(Util.Nvl((String)registro.get("TIPUS")));
				activitatsInternesVo.setCodiNIAP(Util.Nvl((String)registro.get("NIAP")));
				activitatsInternesVo.setCodiNIPR(Util.Nvl((String)registro.get("NIPR")));
								
				llistaActivitatsInternes.add(activitatsInternesVo);
			}		
		} 
		catch (Exception e) 
		{
			icamLog.error("[PeticioActivitatMgr.llistatActivitatsInternes] Error IcamModelException" + e.getMessage(), e);
			throw new IcamModelException("Error en Consulta Altres Dates Manager" + e);
		}
		icamLog.debug("[PeticioActivitatMgr.llistatActivitatsInternes] fi");
		
	return llistaActivitatsInternes;
	}
	
	
	/**
	 * Metode per anular activitats internes.
	 * @param codiNIAP
	 * @param codiNPR
	 * @param codiAgenda
	 * @return codi d'error
	 */
	public String anularActivitatsInternes(String codiNIAP, String codiNPR, String codiAgenda) {
		// Stays "" unless the service returns a value. Any exception turns it into "01".
		String error = "";
		
		try {
			/**
			 * 1. DEFINIR PARAMETRES D'ENTRADA
			 * S'utilitzen el codi d'agenda i el codi NPR.
			 */
			HashMap paramEntrada = new HashMap();
			// The keys are the positional placeholders of the call: 1 is the agenda, 2 is the NPR
			// and 3 is the output.
			paramEntrada.put("1", codiAgenda);
			paramEntrada.put("2", codiNPR);
			
			HashMap paramSortida = new HashMap();
			paramSortida.put("3", new String());
	
			/**
			 * 2. CRIDAR SERVEI
			 */
			CridaServeis crida = new CridaServeis("gpvpk020P.Alta_HAR_APR (?,?,?)", paramEntrada, paramSortida, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
	
			HashMap res = crida.executaCrida(conn);
			error = (String)res.get("3");
		} catch (Exception e) {
			icamLog.error("[PeticioActivitatMgr.anularActivitatsInternes] Error al anular les activitats " + Utils.getStackTrace(e), e);
			error = "01";
		}
		return error;
	}
	
	/**
	 * Returns the same selection as llistatActivitatsInternes, but as JSON grid text and with
	 * user, request date, remarks and block type added.
	 */
	public String llistaActivitatsInternes(String codiAgenda) throws IcamModelException {
		icamLog.debug("[PeticioActivitatMgr.llistatActivitatsInternes] inici");
		List llistaActivitatsInternes = null;
		String result = "";
		
		try {
			StringBuilder strQuery = new StringBuilder(); // Es crea la query per obtenir les activitats internes.
			strQuery.append("SELECT ");
			strQuery.append("c.cac_dact TIPUS, ");
			strQuery.append("(max(a.apr_dfpr)) DATA_FI,  ");
			strQuery.append("(min(a.apr_dipr)) DATA_INICI, ");
			strQuery.append("a.apr_nipr  NIPR, ");
			strQuery.append("a.apr_cus USUARI, ");
			// With several rows in a group, the earliest request date is shown.
			strQuery.append("MIN(a.apr_dso) DATASOL, ");
			strQuery.append("a.apr_opa OBSERVACIONS, ");
			strQuery.append("a.apr_tbl TIPUSBL, ");
			strQuery.append("MIN(a.apr_niap) NIAP ");
			strQuery.append("FROM sictbapr a, strtbcac c, sictbufu u, sictbage b ");
			strQuery.append("WHERE a.cac_cact = c.cac_cact ");
			strQuery.append("AND a.ufu_cuf = u.ufu_cuf ");
			strQuery.append("AND a.age_cage = b.age_cage ");
			strQuery.append("AND UPPER (c.cac_tact) = 'I' ");
			// S'escapen les cometes simples del codi d'agenda.
			strQuery.append("AND b.age_cage = '"+String.valueOf(codiAgenda).replace("'", "''")+"' ");
			strQuery.append("AND a.apr_dfpr >= sysdate ");	
			strQuery.append("AND APR_CSAP = 'PR' ");
			// Every extra column is also grouped. Different users or remarks under one NIPR
			// therefore give separate grid rows.
			strQuery.append("group by c.cac_dact, a.apr_nipr, a.apr_cus, a.apr_opa, a.apr_tbl ");							
			strQuery.append("ORDER BY 3");
		
			icamLog.debug("[ActivitatsInternes.llistatActivitatsInternes] query: "+strQuery.toString());
			
			// Es realitza la consulta
			Connection conn = ConnectionDispenserThread.getConnection();
			List rs = IcamDbHelper.executarQuery(strQuery.toString(), conn);
			
			// Es recorre la llista per obtenir les dades.
			llistaActivitatsInternes = new ArrayList();
			
			List listaGrid = new LinkedList();
			
			// Es recorre la llista per obtenir les activitats internes.
			// Es construeix el LinkedList.
			Iterator iter = rs.iterator();
			
			while (iter.hasNext()) {
				HashMap registro = (HashMap) iter.next();
								
				/**
				 * S'emplena un VO amb les dades de cada activitat interna recuperada.
				 */
				ActivitatsInternesVo activitatsInternesVo = new ActivitatsInternesVo();
				activitatsInternesVo.setDataIniciActivitat(FechaUtils.getFecha((Date)registro.get("DATA_INICI"),"dd/MM/yyyy HH:mm"));
				activitatsInternesVo.setDataFiActivitat(FechaUtils.getFecha((Date)registro.get("DATA_FI"),"dd/MM/yyyy HH:mm"));
				activitatsInternesVo.setTipus(Util.Nvl((String)registro.get("TIPUS")));
				activitatsInternesVo.setCodiNIAP(Util.Nvl((String)registro.get("NIAP")));
				activitatsInternesVo.setCodiNIPR(Util.Nvl((String)registro.get("NIPR")));
								
				llistaActivitatsInternes.add(activitatsInternesVo);
				
				// Es guarda el tipus bloqueig en String per posterior comparació. 
				String tipusBloqueig = Util.Nvl(registro.get("TIPUSBL").toString());
				
				// Es construeix el vector per poder muntar el JSONGrid.
				Vector vecTmp = new Vector();
				// The order of these adds is the grid's column order. NIAP appears first and again
				// ninth, and NIPR is last.
				vecTmp.add(Util.Nvl((String)registro.get("NIAP")));
				vecTmp.add(FechaUtils.getFecha((Date)registro.get("DATA_INICI"),"dd/MM/yyyy HH:mm"));
				vecTmp.add(FechaUtils.getFecha((Date)registro.get("DATA_FI"),"dd/MM/yyyy HH:mm"));
				// Block type "1" shows as "Tram". Any other value, including empty, shows as
				// "Data".
				vecTmp.add(("1".equals(tipusBloqueig)) ? "Tram" : "Data");
				vecTmp.add(Util.Nvl((String)registro.get("TIPUS")));
				vecTmp.add(FechaUtils.getFecha((Date)registro.get("DATASOL"),"dd/MM/yyyy HH:mm"));
				// Each user code costs at most one name lookup per instance, thanks to
				// htNomCognom.
				vecTmp.add(getNomCognomFromCodi(Util.Nvl((String)registro.get("USUARI"))));
				vecTmp.add(Util.Nvl((String)registro.get("OBSERVACIONS")));
				vecTmp.add(Util.Nvl((String)registro.get("NIAP")));
				vecTmp.add(Util.Nvl((String)registro.get("NIPR")));
				
				// Es guarden el vector al LinkedList.
				listaGrid.add(vecTmp);
			}
			
			// Es construeix el JSON amb el Helper
			result = JSONFunctions.listToJSONGrid(listaGrid, listaGrid.size(), listaGrid.size(),"1");
				
		} 
		catch (Exception e) 
		{
			icamLog.error("[PeticioActivitatMgr.llistatActivitatsInternes] Error IcamModelException" + e.getMessage(), e);
			throw new IcamModelException("Error en Consulta Altres Dates Manager" + e);
		}
		icamLog.debug("[PeticioActivitatMgr.llistatActivitatsInternes] fi");
		
	return result; // JSON amb el conjunt d'Activitats Internes.
	}
	
	/**
	 * Metode que retorna el nom i cognom de l'usuari a partir del codi d'aquest
	 * @param codi
	 * @return nom i cognom
	 */
	private String getNomCognomFromCodi(String codi){
	
		// An empty code returns "" with no lookup. A null code throws NullPointerException at
		// length().
		String result = "";
		
		if (codi.length() > 0){
			// Es mira si s'ha fet una consulta prèviament, i si ja la tenim.
			result = (String)htNomCognom.get(codi);

			// Si no tenim el nom i cognom a la taula hash el busquem i l'afegim.
			if (Utils.isEmpty(result)){
				// A cached empty name counts as missing, so empty names are looked up again on
				// every call.
				result = Util.getNomCognomFromCodi(codi);

				// Hashtable throws NullPointerException on a null value. A null lookup result
				// therefore fails here and aborts the grid as IcamModelException.
				htNomCognom.put(codi, result);
			} 
		}
		return result;
	}

}
