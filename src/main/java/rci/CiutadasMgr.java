/*
 * Coordinates citizen identity data between the local GARTERIA store and the RCA register.
 * Searches first look up the local model by NIC and fall back to CIP, NASS and document number,
 * while RCA searches wrap the RCA client and turn its exceptions into IcamBusinessException.
 * comprovarDadesIdentificativesRCA compares old and new form values and confirms the changed ones
 * against a single RCA match, reporting its verdict as string keys in a HashMap. Confirmed data is
 * written either by one stored procedure call in actualitzaRCIfromRCA or table by table through
 * the comprova, afegeix and actualitza helpers, which share a caller-owned Vector of rows to
 * change and a caller-supplied connection. auditCanvisCiutada, auditCercaRCA and avisoCanvi record
 * the changes and searches and mail a notice of the changes.
 */
package rci;

import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Add.ADD_rutina_audit_v02;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;
import Commons.mail.MailSender;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.RcrCiutadaVo;
import es.caltelix.icam.garteria.recercaCiutada.modelo.RcrCiutadaModelo;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.struts.validator.DynaValidatorForm;

import rci.ciutadans.CiutadaRCA;
import rci.ciutadans.vo.CiudadanoVo;
import rci.ciutadans.vo.UsuarioRcaVo;

import sic.DaoTabla;
import sic.Utils;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.RecuperacioCiutRcaException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbrci;
import sic.sigit.comuns.vo.REGISTRE;
import sic.garteria.dao.Daosictbadc;
import sic.garteria.dao.Daosictbcrc;
import sic.garteria.dao.Daosictbnas;
import sic.garteria.dao.Daosictbnci;

/**
 * Handles citizen identity data. It searches GARTERIA and RCA, checks changes against RCA and applies
 * RCA data to the local tables, audits those changes and sends the change notice mail.
 */
public class CiutadasMgr {

	/**
	 * Static logger shared by every instance of the manager.
	 */
	public static IcamLogger icamLog=IcamLogger.getInstance(CiutadasMgr.class);
	
	/**
	 * Busca ciutadanos en GARTERIA con los datos introducidos
	 * @param ciutadavo
	 * @return
	 * @throws IcamModelException
	 * @throws IcamBusinessException
	 */
	public LinkedList buscaCiutadanosGARTERIA(CiudadanoVo ciutadavo) throws IcamModelException, IcamBusinessException {
		// The result has three possible shapes: a one-element list when the NIC is found locally,
		// an empty list when it is not and no other identifier is given, or the list the model
		// returns for a search by CIP, NASS and document number.
		LinkedList resultado = null;
		RcrCiutadaModelo ciutadasModelo = new RcrCiutadaModelo();
		// The integer NIC is converted to its decimal text for the lookup, so NIC 1234 is looked
		// up as "1234".
		CiutadaVo ciutadaVo = ciutadasModelo.recuperaCiutadaPerNic(einesFormat.Nvl(Integer.toString(ciutadavo.getNicCiutada())));
		
		// Creating the list here means the caller gets an empty list, not null, when both the NIC
		// lookup and the fallback are skipped or find nothing.
		resultado = new LinkedList();
		
		// A NIC hit wins outright: the other identifiers are not consulted and the list holds only
		// that citizen.
		if (ciutadaVo != null ){
			resultado.add(ciutadaVo);
		}else{
			String cip = Util.Nvl(ciutadavo.getCipCiutada());
			String nass = Util.Nvl(ciutadavo.getNassCiutada());
			String ndid = Util.Nvl(ciutadavo.getNumerodocumentoadministrativo());
			// The fallback search runs when at least one of CIP, NASS or document number is not
			// blank. If all three are blank, the empty list is returned.
			if(!"".equals(cip) || !"".equals(nass) || !"".equals(ndid)){
				
			    // The search object gets the raw getter values rather than the Nvl results, plus
			    // the document type, which plays no part in deciding whether to search.
			    RcrCiutadaVo rcrCiutadaVo = new RcrCiutadaVo();
			    rcrCiutadaVo.setCipCiutada(ciutadavo.getCipCiutada());
			    rcrCiutadaVo.setNassCiutada(ciutadavo.getNassCiutada());
			    rcrCiutadaVo.setTipusDocument(ciutadavo.getTipusDocAdministratiuCiutada());
			    rcrCiutadaVo.setNumeroDocument(ciutadavo.getNumerodocumentoadministrativo());
			
			    // The model's list replaces the empty one, so from here the result is whatever
			    // buscaCiutadanos returns.
			    resultado = ciutadasModelo.buscaCiutadanos(rcrCiutadaVo);
			}
		}
		return resultado;
	}
	
	/**
		 * Cercar un ciutadà dins RCA
		 * @param CiudadanoVo cvo
		 * @return LinkedList
		 * @throws IcamBusinessException
		 */
	public LinkedList cercarCiutadansRCADesdeAction (CiudadanoVo cvo, String usuari,String contrasenya, String tipusOrganitzacio, String unitatProveidora) throws IcamBusinessException {
		LinkedList listaCiudadanos = null;	
		
		CiutadaRCA rca = new CiutadaRCA();
		try {
			// The credentials, organisation type and provider unit go to the RCA client unchanged,
			// and its list is returned as is.
			listaCiudadanos=rca.recercaCiutadaDesdeAction(cvo,usuari,contrasenya, tipusOrganitzacio, unitatProveidora);
			
		} catch (IcamGlobalException ige) {
			// Both RCA failure types are logged and rethrown as IcamBusinessException with the
			// same message. The code is the exception's own code, or for a retrieval error the RCA
			// error codes as text, so callers handle a single exception type.
			DaoTabla.log.error("IcamGlobalException intentando recuperar el ciudadano "+ige.getCodigo());
			throw new IcamBusinessException(ige.getMessage(),ige.getCodigo());
		} catch (RecuperacioCiutRcaException rcre) {
			DaoTabla.log.error("RecuperacioCiutRcaException intentando recuperar el ciudadano "+rcre.getCodigosErrorRcaStr());
			throw new IcamBusinessException(rcre.getMessage(), rcre.getCodigosErrorRcaStr());
		}
		return listaCiudadanos;
	}		
	
	/** 
	 * Comprova contra RCA les dades identificatives modificades del ciutada
	 * @param formVell Form amb les dades actuals del ciutada
	 * @param formNou Form amb les dades a modificar
	 * @return un HasMap amb el resultat de la comprovacio
	 * @throws IcamGlobalException
	 */
	public HashMap comprovarDadesIdentificativesRCA(DynaValidatorForm formVell,DynaValidatorForm formNou) throws IcamGlobalException{
			icamLog.debug("[CiutadasMgr.comprovarDadesIdentificativesRCA] inici");
			// Result keys: RETURN is OK or KO; ERROR_RCA names a failure; CANVIAT_CIP,
			// CANVIAT_NASS and CANVIAT_NDID are KO for changed fields RCA did not confirm;
			// CIUTADA_RCA, niaRCA, cecRCA and taaRCA carry data from a single match. RETURN is
			// absent when a single match disagrees on a field or when the RCA query throws.
			HashMap resultat = new HashMap();
			String nic = (String)formNou.get("RCI_NIC");
			
			//Cogemos el CIP, NASS i NDID del formulario nuevo y del viejo
			
			String cipNou = (String)formNou.get("CRC_CIP");
			String nassNou = (String)formNou.get("NAS_NASS");
			String ndidNou = (String)formNou.get("RCI_NDID");
			
			String cipVell = (String)formVell.get("CRC_CIP");						
			String nassVell = (String)formVell.get("NAS_NASS");
			String ndidVell = (String)formVell.get("RCI_NDID");
			boolean canviCip = false;
			boolean canviNass = false;
			boolean canviNdid = false;
			// A field counts as changed only when its new value is non-null and differs from the
			// old one. For example, CIP "111" to "222" sets canviCip, while NASS "5" to null
			// leaves canviNass false.
			if(cipNou != null && !cipNou.equals(cipVell)){
				canviCip = true;
			}
			if(nassNou != null && !nassNou.equals(nassVell)){
				canviNass = true;
			}
			if(ndidNou != null && !ndidNou.equals(ndidVell)){
				canviNdid = true;
			}
			// With nothing changed, RCA is not queried at all and the whole answer is RETURN=OK.
			if(!canviCip && !canviNass && !canviNdid){//no hi ha modificacions
				resultat.put("RETURN","OK");
			}else{
				// The RCA query uses only the new identifiers and the new document type, so any
				// match is the citizen the new values point to.
				CiudadanoVo cvo = new CiudadanoVo();
				cvo.setCipCiutada(cipNou);
				cvo.setNassCiutada(nassNou);
				cvo.setNumerodocumentoadministrativo(ndidNou);
				cvo.setTipusDocAdministratiuCiutada((String)formNou.get("RCI_TDI"));
				boolean validarCiutada = false;
				
				try {
					UsuarioRcaVo usuarioRcaVo = new UsuarioRcaVo();
					//Lista para recoger los ciudadanos devueltos
					LinkedList canditatsRCA = null;
					//Realizamos la consulta
					canditatsRCA = new CiutadaRCA().recercaCiutada(cvo,usuarioRcaVo,validarCiutada);
					// A null list is treated as no records: RETURN=KO and ERROR_RCA=noRegistres,
					// with no per-field flags.
					if(canditatsRCA==null){ //no hi ha registres
						icamLog.error("[CiutadasMgr.comprovarDadesIdentificativesRCA] cercarCiutadansRCA devuelve lista nula");
						resultat.put("RETURN","KO");
						resultat.put("ERROR_RCA","noRegistres");						
					}else{//Obtenim les dades modificades de RCA
						REGISTRE regRCA = new REGISTRE();						
						// Each candidate is only logged here; regRCA is taken from index 0 below
						// when exactly one candidate exists.
						for(int i=0;i<canditatsRCA.size();i++){
							regRCA = (REGISTRE)canditatsRCA.get(i);
							icamLog.debug("[CiutadasMgr.comprovarDadesIdentificativesRCA] Ciudadano["+i+"] devuelto por RCA: "+regRCA.toString());
						}
						// Only a single match is used for the comparison; zero or several
						// candidates go to the else branch.
						if(canditatsRCA.size()==1){// a RCA s'han retornat les dades modificades
							regRCA = (REGISTRE)canditatsRCA.get(0);
							// The display name is formatted as "PCG SCG, NPE"; for example, values
							// A, B and C give "A B, C".
							resultat.put("CIUTADA_RCA",regRCA.getDFC_PCG()+" "+
													regRCA.getDFC_SCG()+", "+
													regRCA.getDFC_NPE());
							//Obtenim NIA,CIP i NASS del ciutada RCA
							String nassRCA = regRCA.getDFC_NAAS();
							String ndidRCA = regRCA.getDFC_NDID();
							String cipRCA = regRCA.getDFC_CIP();
							String niaRCA = regRCA.getDFC_NIA();
							// NIA, CEC and TAA from RCA are put in the result before the
							// comparison, so they are returned even when a field fails to match.
							resultat.put("niaRCA",niaRCA);
							resultat.put("cecRCA",regRCA.getDFC_CEC());
							resultat.put("taaRCA",regRCA.getDFC_TAA());
							//Comparamos las dades identificatives 
							boolean canvisOK = true;
							// Only fields the user changed are compared, and each must equal RCA's
							// value exactly. For example, a new CIP "222" passes against RCA CIP
							// "222", while RCA CIP "333" sets CANVIAT_CIP=KO.
							if(canviNass && !nassRCA.equals(nassNou)){
								resultat.put("CANVIAT_NASS","KO");
								canvisOK = false;
							}
							if(canviCip && !cipRCA.equals(cipNou)){
								resultat.put("CANVIAT_CIP","KO");
								canvisOK = false;
							}
							if(canviNdid && !ndidRCA.equals(ndidNou)){
								resultat.put("CANVIAT_NDID","KO");
								canvisOK = false;
							}
							// RETURN=OK is added only when every changed field matched; on any
							// mismatch RETURN is left unset rather than set to KO.
							if(canvisOK){
								resultat.put("RETURN","OK");
							}
						}else{//El resultat de la consulta no conte exactament un registre
							// With zero or several candidates no field can be confirmed, so each
							// changed field is flagged KO along with errorCiuRCA and RETURN=KO.
							resultat.put("ERROR_RCA","errorCiuRCA");
							resultat.put("RETURN","KO");
							if(canviCip){
								resultat.put("CANVIAT_CIP","KO");
							}
							if(canviNdid){
								resultat.put("CANVIAT_NDID","KO");
							}
							if(canviNass){
								resultat.put("CANVIAT_NASS","KO");
							}							
							
						}
						
					}
				} catch (IcamBusinessException e) {
					// The exact message text separates RCA's no-data error from other business
					// errors. In that case CANVIAT_CIP is flagged even if the CIP did not change,
					// NDID and NASS are flagged only when changed, and neither RETURN nor
					// ERROR_RCA is set.
					if("Error recuperando usuarios de RCA".equals(e.getMessage())){//No hi ha dades, error de RCA
						resultat.put("CANVIAT_CIP","KO");
						if(canviNdid){
							resultat.put("CANVIAT_NDID","KO");
						}
						if(canviNass){
							resultat.put("CANVIAT_NASS","KO");
						}	
					}else{
						// Other business errors put their message in ERROR_RCA without RETURN, so
						// neither this nor the global error below escapes the method.
						icamLog.error("[CiutadasMgr.comprovarDadesIdentificativesRCA] IcamBusinessException:"+e.getMessage());
						 resultat.put("ERROR_RCA",e.getMessage());
					}
				} catch (IcamGlobalException e) {
					icamLog.error("[CiutadasMgr.comprovarDadesIdentificativesRCA] IcamGlobalException:"+e.getMessage());
					resultat.put("ERROR_RCA",e.getMessage());
				}
			}		
			icamLog.debug("[CiutadasMgr.comprovarDadesIdentificativesRCA] Fi"+resultat);
			return resultat;
		}
	
	/**
	 * Mails a notice of changed identity values to the user who made the change. User data is read
	 * from the Hashtable at keys "2", "3", "5" and "7" into nomUsuari, primerCognom, segonCognom
	 * and correuUsuari. novesDades may hold nouNDID, nouTDI, nouNass and nouCIP, and only entries
	 * that are non-empty and non-null produce a line. Any exception during the lookup or the
	 * sending is logged and swallowed.
	 */
	public void avisoCanvi(String usuari,String nia,String nomCiutada,HashMap novesDades){
		icamLog.debug("[CiutadasMgr.avisoCanvi] Mètode que crida a sendMail");
		RecuperarDadesUsuari recuperarDadesUsuari = new RecuperarDadesUsuari();
		MailSender mailSender =new MailSender();
		Hashtable dadesUsuari = new Hashtable();
		
		// One connection serves both the user lookup and the document type description.
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			dadesUsuari = recuperarDadesUsuari.cridaRecuperaDadesUsuari(conn, usuari,"", "", "", "", "", "", "", "", "", "");
			
			String nomUsuari = (String)dadesUsuari.get("2");
			String primerCognom = (String)dadesUsuari.get("3");
			String segonCognom = (String)dadesUsuari.get("5");
			String correuUsuari=(String)dadesUsuari.get("7");
			
			String assumpte="Modificació dades Identificatives Ciutadà";
			icamLog.debug("[CiutadasMgr.avisoCanvi] Correu Usuari: "+correuUsuari);
			// A missing second surname prints as nothing and a missing NIA as "0", so neither
			// shows as null in the text.
			if("".equals(segonCognom) || segonCognom == null) segonCognom = "";
			if("".equals(nia) || nia == null) nia = "0";
			// Example: user A B C changing citizen X with an empty NIA gives "...per l'usuari A B
			// C les dades del ciutadà X amb NIA 0:" followed by one line per new value.
			String missatge="S'han modificat a la base de dades de l'ICAM per l'usuari " + nomUsuari + " " + primerCognom   
			+ " " + segonCognom + " les dades del ciutadà " + nomCiutada + " amb NIA " + nia + ":\n";			
			// The document type code nouTDI is resolved to its description only when a new
			// document number is present, and the line shows both the number and the description.
			if (!"".equals((String)novesDades.get("nouNDID")) && (String)novesDades.get("nouNDID") != null){
				String tipusDocumentAdmin = "";
				tipusDocumentAdmin = 		Util.Nvl(MetaTaulas.getDescTipusDocument(conn, (String)novesDades.get("nouTDI")));
				missatge = missatge + "Nou número de document:" + novesDades.get("nouNDID") + " de tipus:" + tipusDocumentAdmin+"\n";
			} 							
			if (!"".equals((String)novesDades.get("nouNass")) && (String)novesDades.get("nouNass") != null){
				missatge = missatge + "Nou NASS:" + (String)novesDades.get("nouNass")+"\n";
			} 				
			// Lines follow the order document, NASS, CIP, and the CIP line is the only one without
			// a trailing newline.
			if (!"".equals((String)novesDades.get("nouCIP")) && (String)novesDades.get("nouCIP") != null){
				missatge = missatge + "Nou CIP:" + (String)novesDades.get("nouCIP");
			} 
			mailSender.sendMail(correuUsuari,assumpte,missatge);
			
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.avisoCanvi] Exception " + e.getMessage());
			e.printStackTrace();
		}
		icamLog.debug("[CiutadasMgr.avisoCanvi] nomCompletCiutada: "+nomCiutada.toString());				
		icamLog.debug("[CiutadasMgr.avisoCanvi] novesDades: "+novesDades);

	}
		
	/**
	 * Writes one audit entry against SICTBRCA for an RCA search by the given user. The search
	 * identifiers are joined as "CIP:111-NASS:222-DNI:333" and passed three times to the audit
	 * routine; a null value appears as the text "null". A failure is logged and rethrown as
	 * RuntimeException, so an audit error aborts the caller.
	 */
	public void auditCercaRCA(String usuari,CiudadanoVo ciudadanoVo){
		
		icamLog.debug("[CiutadasMgr.auditCercaRCA] auditCercaRCA ");

		String dades = "CIP:" + ciudadanoVo.getCipCiutada() + "-NASS:" + ciudadanoVo.getNassCiutada() + "-DNI:" + ciudadanoVo.getNumerodocumentoadministrativo();
		
		ADD_rutina_audit_v02 Add = new ADD_rutina_audit_v02();
		try {
			Connection con = ConnectionDispenserThread.getConnection();
			// Audit BBDD
			// REMARK !!!! Nom de l'aplicació hardcoded
			// CucAmb = Usuari
			Add.audit_v02(con, "1", "M", "SIC", "CiutadasMgr(auditCercaRCA)",
					"1.0", "SICTBRCA", "Cuitada:=", dades, dades, dades,
					"", "", "", "", usuari);

		} catch (Exception e) {
			// REMARK !!!! Nom da la classe hardcoded
			icamLog.error("[CiutadasMgr.auditCercaRCA] Error Exception al auditar "
					+ e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[CiutadasMgr.auditCercaRCA] fi ");
	}
	
	/**
	 * Builds the audit record of the identity fields that changed. Fields are checked in the fixed
	 * order NDID, CIP, TDI, NASS, and each changed one appends "name;" together with its old and
	 * new value, each followed by ";". For example, if only the CIP went from 111 to 222, the
	 * fields are "CRC_CIP;", the old values "111;" and the new values "222;". The document type
	 * is compared and logged by its description, old and new alike.
	 */
	public void auditCanvisCiutada(String usuari,CiutadaVo dadesAntigues,REGISTRE dadesNoves){
		
		icamLog.debug("[CiutadasMgr.auditCanvisCiutada] inici ");
		
		// The NIC from the old data becomes the key of the audit record.
		String nic = dadesAntigues.getNic();
		HashMap campsAntics = new HashMap();
		HashMap campsNous = new HashMap();
		Connection conn = ConnectionDispenserThread.getConnection();
		String tipusDocumentAdmin = Util.Nvl(MetaTaulas.getDescTipusDocument(conn, dadesNoves.getDFC_TDI()));
		//Novos valors NDID i NASS amb les comprobacions amb RCA ja
		campsNous.put("RCI_NDID", dadesNoves.getDFC_NDID());
		campsNous.put("CRC_CIP", dadesNoves.getDFC_CIP());
		campsNous.put("NAS_NASS", dadesNoves.getDFC_NAAS());
		campsNous.put("RCI_TDI", tipusDocumentAdmin); 
		//Valors abans de modificar
		campsAntics.put("RCI_NDID", dadesAntigues.getNumeroDocumentoIdentif());
		campsAntics.put("CRC_CIP", dadesAntigues.getCip());
		campsAntics.put("NAS_NASS", dadesAntigues.getNass());
		campsAntics.put("RCI_TDI", Util.Nvl(MetaTaulas.getDescTipusDocument(conn, dadesAntigues.getTipoDocumentoIdentif())));
		
		// This list fixes the audit order, and both maps are read by these names, so a new field
		// needs an entry here and in both maps.
		ArrayList camps = new ArrayList();
		camps.add("RCI_NDID");
		camps.add("CRC_CIP");
		camps.add("RCI_TDI");
		camps.add("NAS_NASS");
		
		String campsModificats="";
		String valorsVells="";
		String valorsNous="";

		for(int i=0;i<camps.size();i++){
			String nomCamp = (String) camps.get(i);
			String valorNou = (String) campsNous.get(nomCamp);
			String valorVell = (String) campsAntics.get(nomCamp);
			
			// A null new value still counts as a change when the old value is non-null, and it is
			// written as the text "null;". Two nulls count as no change.
			if(valorNou!=null){
				if(!valorNou.equals(valorVell)){
					campsModificats += nomCamp+";";
					valorsVells += valorVell +";";
					valorsNous += valorNou+";";
				}
			}else{
				if(valorVell!=null){
					campsModificats += nomCamp+";";
					valorsVells += valorVell +";";
					valorsNous += valorNou+";";	
				}
			}
		}
		
		icamLog.debug("[CiutadasMgr.auditCanvisCiutada] campsModificats "+campsModificats+" valorsVells"+valorsVells+" valorsNous"+valorsNous);
		// The three strings stay aligned position by position. When nothing changed they are all
		// empty and an audit record is still written.
		audit(usuari, nic, campsModificats, valorsVells, valorsNous);
		
		icamLog.debug("[CiutadasMgr.auditCanvisCiutada] fi ");
	}
	
	/**
	 * Writes one audit record for SICTBRCI keyed "Cuitada:=" plus the NIC, with the changed field
	 * names and their old and new values as built by auditCanvisCiutada. A failure is logged and
	 * rethrown as RuntimeException; being protected, the method can be overridden by a subclass.
	 */
	protected void audit(String usuari, String nic, String camps,
			String valorsVells, String valorsNous) {

		icamLog.debug("[CiutadasMgr.audit] inici ");
		
		ADD_rutina_audit_v02 Add = new ADD_rutina_audit_v02();
		try {
			Connection con = ConnectionDispenserThread.getConnection();
			// Audit BBDD
			// REMARK !!!! Nom de l'aplicació hardcoded
			// CucAmb = Usuari
			Add.audit_v02(con, "1", "M", "SIC", "CiutadasMgr(auditCanvCiut)",
					"1.0", "SICTBRCI", "Cuitada:=" + nic, camps, valorsVells,
					valorsNous, "", "", "", "", usuari);

		} catch (Exception e) {
			// REMARK !!!! Nom da la classe hardcoded
			icamLog.error("[CiutadasMgr.audit] Error Exception al auditar "
					+ e.getMessage(), e);
			throw new RuntimeException(e);
		}
		icamLog.debug("[CiutadasMgr.audit] fi ");
	}
	
	/**
	 * Metode que realitza l'actualitzacio de les dades del ciutada a partir de les RCA
	 * 
	 * @param dadesCiutada objecte que conte les dades actualitzades 
	 * @param pNic conte el nic del ciutadà. Es necessari?
	 * @param isWS si la crida és fet des del WS la logica és diferent que si fem la crida desde la pantalla de les dades identificatives
	 */
	public Hashtable actualitzaRCIfromRCA(DadesCiutada dadesCiutada, String pNic, boolean isWS) {
		
		// Keys "1" to "8" line up with the eight placeholders of the procedure call: pe holds
		// values, ps holds database type names, and pr receives what executaCrida returns.
		Hashtable pe = new Hashtable();
		Hashtable ps = new Hashtable();
		Hashtable pr = new Hashtable();

		Atsictbcrc crcDades = dadesCiutada.getAtsictbcrc();
		Atsictbrci rciDades = dadesCiutada.getAtsictbrci();
		Atsictbadc adcDades = dadesCiutada.getAtsictbadc(); 
		Atsictbnci nciDades = dadesCiutada.getAtsictbnci();
		Atsictbnas nasDades = dadesCiutada.getAtsictbnas();
		
		// The connection is closed in finally whether the call succeeds or fails.
		Connection conn = ConnectionDispenserThread.getConnection();	
		StructDescriptor structTCRC;
		StructDescriptor structTRCI;
		StructDescriptor structTADC;
		StructDescriptor structTNCI;
		StructDescriptor structTNAS;

		try {
			// Each descriptor is read from the database type of that name, and its length sizes
			// the matching array, so the arrays follow the current type definition. Filling more
			// attributes than the type declares would throw ArrayIndexOutOfBoundsException.
			structTCRC = StructDescriptor.createDescriptor("T_SICTBCRC",conn);
			structTRCI = StructDescriptor.createDescriptor("T_SICTBRCI",conn);
			structTADC = StructDescriptor.createDescriptor("T_SICTBADC",conn);
			structTNCI = StructDescriptor.createDescriptor("T_SICTBNCI",conn);
			structTNAS = StructDescriptor.createDescriptor("T_SICTBNAS",conn);

			Object[] arraySICTBCRC = new Object[structTCRC.getLength()];
			Object[] arraySICTBRCI = new Object[structTRCI.getLength()];
			Object[] arraySICTBADC = new Object[structTADC.getLength()];
			Object[] arraySICTBNCI = new Object[structTNCI.getLength()];
			Object[] arraySICTBNAS = new Object[structTNAS.getLength()];


			// Attributes are filled in each type's declared order, as the trailing comments note,
			// with indice reset to 0 before each array. Moving a line here moves a value into
			// another attribute.
			int indice = 0;

			arraySICTBCRC[indice++] = Utils.cambiar_null_PL(crcDades.getStrcrc_cip());      // SICTBCRC.CRC_CIP%TYPE,
			arraySICTBCRC[indice++] = Utils.cambiar_null_PL(crcDades.getStrrci_nic());      // SICTBCRC.RCI_NIC%TYPE,
			arraySICTBCRC[indice++] = Utils.cambiar_null_PL(crcDades.getStrcrc_nia());      // SICTBCRC.CRC_NIA%TYPE,
			arraySICTBCRC[indice++] = Utils.cambiar_null_PL(crcDades.getStrcrc_denr());     // SICTBCRC.CRC_DENR%TYPE
			
			indice = 0;
						
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_malt());     // SICTBRCI.RCI_MALT%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_npe());      // SICTBRCI.RCI_NPE%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_pcg());      // SICTBRCI.RCI_PCG%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_scg());      // SICTBRCI.RCI_SCG%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_sexe());     // SICTBRCI.RCI_SEXE%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_dna());     // SICTBRCI.RCI_DNA%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_tdi());      // SICTBRCI.RCI_TDI%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ndid());     // SICTBRCI.RCI_NDID%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_cup_ado());  // SICTBRCI.RCI_CUP_ADO%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_cup_ass());  // SICTBRCI.RCI_CUP_ASS%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_dbl());      // SICTBRCI.RCI_DBL%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ubl());      // SICTBRCI.RCI_UBL%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_mba());      // SICTBRCI.RCI_MBA%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ttel_1());   // SICTBRCI.RCI_TTEL_1%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_nte_1());    // SICTBRCI.RCI_NTE_1%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ttl_1());    // SICTBRCI.RCI_TTL_1%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_obs_tel_1());// SICTBRCI.RCI_OBS_TEL_1%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ttel_2());   // SICTBRCI.RCI_TTEL_2%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_nte_2());    // SICTBRCI.RCI_NTE_2%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ttl_2());    // SICTBRCI.RCI_TTL_2%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_obs_tel_2());// SICTBRCI.RCI_OBS_TEL_2%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_ace());      // SICTBRCI.RCI_ACE%TYPE,
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_iiec());     // SICTBRCI.RCI_IIEC%TYPE
			// The NIC is the last attribute of T_SICTBRCI but the second of T_SICTBCRC; each array
			// follows its own type's order.
			arraySICTBRCI[indice++] = Utils.cambiar_null_PL(rciDades.getStrrci_nic());      // SICTBRCI.RCI_NIC%TYPE

			indice = 0;
			
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_nsre());     // SICTBADC.ADC_NSRE%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_tvi());      // SICTBADC.ADC_TVI%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_nvi());      // SICTBADC.ADC_NVI%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_clo());      // SICTBADC.ADC_CLO%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cpr());      // SICTBADC.ADC_CPR%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cdp());      // SICTBADC.ADC_CDP%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_iap());      // SICTBADC.ADC_IAP%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_tadr());     // SICTBADC.ADC_TADR%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_nvia_i());   // SICTBADC.ADC_NVIA_I%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_nvia_f());   // SICTBADC.ADC_NVIA_F%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_ibis());     // SICTBADC.ADC_IBIS%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_nqu());      // SICTBADC.ADC_NQU%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cbl());      // SICTBADC.ADC_CBL%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cpor());     // SICTBADC.ADC_CPOR%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_ces());      // SICTBADC.ADC_CES%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cpis());     // SICTBADC.ADC_CPIS%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cpo());      // SICTBADC.ADC_CPO%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_dest());     // SICTBADC.ADC_DEST%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_dbl());      // SICTBADC.ADC_DBL%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cus_a());    // SICTBADC.ADC_CUS_A%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStradc_cus_m());    // SICTBADC.ADC_CUS_M%TYPE,
			arraySICTBADC[indice++] = Utils.cambiar_null_PL(adcDades.getStrrci_nic());      // SICTBADC.RCI_NIC%TYPE
			
			indice = 0;
 
			arraySICTBNCI[indice++] = Utils.cambiar_null_PL(nciDades.getStrnas_ceco());      // SICTBNCI.NAS_CECO%TYPE
			arraySICTBNCI[indice++] = Utils.cambiar_null_PL(nciDades.getStrnas_nass());     // SICTBNCI.NAS_NASS%TYPE
			arraySICTBNCI[indice++] = Utils.cambiar_null_PL(nciDades.getStrrci_nic());      // SICTBNCI.RCI_NIC%TYPE
			arraySICTBNCI[indice++] = Utils.cambiar_null_PL(nciDades.getStrnci_taa());      // SICTBNCI.NCI_TAA%TYPE
			arraySICTBNCI[indice++] = Utils.cambiar_null_PL(nciDades.getStrnci_dbl());      // SICTBNCI.NCI_DBL%TYPE

			indice = 0;

			arraySICTBNAS[indice++] = Utils.cambiar_null_PL(nasDades.getStrnas_ceco());     // SICTBNAS.NAS_CECO%TYPE,
			arraySICTBNAS[indice++] = Utils.cambiar_null_PL(nasDades.getStrnas_nass());     // SICTBNAS.NAS_NASS%TYPE,
			arraySICTBNAS[indice++] = Utils.cambiar_null_PL(nasDades.getStrnas_iptt());     // SICTBNAS.NAS_IPTT%TYPE

			// The structs are passed as parameters 1 to 5 in the order CRC, RCI, NCI, NAS, ADC,
			// which differs from the order the arrays were built in. ps must name the same types
			// at the same keys.
			pe.put("1", new STRUCT(structTCRC, conn, arraySICTBCRC));
			pe.put("2", new STRUCT(structTRCI, conn, arraySICTBRCI));
			pe.put("3", new STRUCT(structTNCI, conn, arraySICTBNCI));
			pe.put("4", new STRUCT(structTNAS, conn, arraySICTBNAS));
			pe.put("5", new STRUCT(structTADC, conn, arraySICTBADC));
			// A null NIC is sent as "0", and isWS is sent as the text "true" or "false".
			pe.put("6", new String(pNic!=null?pNic:"0"));
			pe.put("8", new String(new Boolean(isWS).toString()));

			ps.put("1", "STRUCT_T_SICTBCRC");
			ps.put("2", "STRUCT_T_SICTBRCI");
			ps.put("3", "STRUCT_T_SICTBNCI");
			ps.put("4", "STRUCT_T_SICTBNAS");
			ps.put("5", "STRUCT_T_SICTBADC");
			ps.put("7", "STRUCT_T_RETORN_ERROR");

			// Parameter 7 gets only a type, STRUCT_T_RETORN_ERROR, and no input value.
			String sql = "ACTUALITZAR_RCI_FROM_RCA(?,?,?,?,?,?,?,?)";
			CridaServeis Crida = new CridaServeis(sql, pe, ps,"P");
			// Any exception, including one raised while building the structs, is logged and
			// rethrown as RuntimeException, so pr is returned only after a completed call.
			pr = Crida.executaCrida(conn);
			

		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.actualitzaRCIfromRCA] Error Exception al actualitzar RCI "+ e.getMessage(), e);
			throw new RuntimeException(e);
		}
		finally{
			// A close error is only logged, so it never replaces an exception already thrown from
			// the try block.
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					icamLog.error("[CiutadasMgr.actualitzaRCIfromRCA] Error tancant la connexio" + Utils.getStackTrace(e));
				}
				conn = null;
			}			
		}
		return pr;
	}
	
	/**
	 * Reads the NCI rows for the NIC in dadesNCI and reports whether one of them equals dadesNCI,
	 * as Atsictbnci.equals defines it. The caller's Vector is emptied first and then receives each
	 * row met before a match; with no match it holds every row. For example, rows A, B, C with B
	 * equal give true and [A]. Errors are rethrown as RuntimeException.
	 */
	public boolean comprovaSICTBNCI(Connection conn, Vector dadesPerCanviar, Atsictbnci dadesNCI){
		//Recolocamos los iteradores para poder recorrer todoslos registros
		Daosictbnci daonci= new Daosictbnci();
		boolean trobat = false;
		if(!dadesPerCanviar.isEmpty()) dadesPerCanviar.clear();
		try {
			Vector vectorNCI = daonci.getNCIbyNIC(conn, dadesNCI);

			if(vectorNCI.size() >= 1){//Si hay algun registro, busco si uno de ellos coincide con mi registro.
					Iterator it = vectorNCI.iterator();
					int indiceControlDebug=0;
					//Recorremos todos los valores encontrados para el NIC-NASS
					while(it.hasNext()){
						Atsictbnci atsictbnci = (Atsictbnci)it.next();
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA NCI AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> NASS: "+atsictbnci.getStrnas_nass());
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA NCI AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> DBL: "+atsictbnci.getStrnci_dbl());
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA NCI AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> NIC: "+atsictbnci.getStrrci_nic());

						//Busco si el registro pertenece a los encontrados por si lo cuelan doblado
						if (dadesNCI.equals(atsictbnci)){
							trobat = true;
							break;
						}else{
							dadesPerCanviar.add(atsictbnci);
						}
						indiceControlDebug++;
					}
			}
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBNCI] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		
		return trobat;
	}
	
	/**
	 * Works on the Vector as left by comprovaSICTBNCI. Rows with a non-empty DBL get false and
	 * rows without one get true; an empty Vector makes no calls. A failure stops the loop and is
	 * rethrown as RuntimeException.
	 */
	public void actualitzaNCI(Connection conn, Vector dadesPerCanviar){
		Daosictbnci daonci= new Daosictbnci();
		Iterator it = dadesPerCanviar.iterator();
		try{
			while(it.hasNext()){
				Atsictbnci atsictbnci = (Atsictbnci)it.next();
				//El flag de baixa depen de si el registre ja te data de baixa
				if(atsictbnci.getStrnci_dbl()!=null && !"".equals(atsictbnci.getStrnci_dbl())){
					daonci.setBaixaLogica(conn, atsictbnci,false);
				}else{
					daonci.setBaixaLogica(conn, atsictbnci,true);
				}
			}
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBNCI] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		
	}
	
	/**
	 * Passes true to setBaixaLogica for each collected row, whatever its DBL, and then inserts
	 * dadesNCI, so an empty Vector leads only to the insert. A failure stops there and is
	 * rethrown; earlier calls are not undone by this method.
	 */
	public void esborraNCI(Connection conn, Vector dadesPerCanviar, Atsictbnci dadesNCI){
		//Recolocamos los iteradores para poder recorrer todoslos registros
		Daosictbnci daonci = new Daosictbnci();
		Iterator it = dadesPerCanviar.iterator();
		
		try{
			while(it.hasNext()){
				Atsictbnci atsictbnci = (Atsictbnci)it.next();
				daonci.setBaixaLogica(conn, atsictbnci,true);
			}
			daonci.insertsictbnci(conn, dadesNCI);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBNCI] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * Reports whether one of the CRC rows read for dadesCRC equals it. The Vector is only emptied
	 * and nothing is added to it, so it comes back empty whatever the outcome. Errors are rethrown
	 * as RuntimeException.
	 */
	public boolean comprovaSICTBCRC(Connection conn, Vector dadesPerCanviar, Atsictbcrc dadesCRC){
		//Recolocamos los iteradores para poder recorrer todoslos registros
		Daosictbcrc daocrc = new Daosictbcrc();
		boolean trobat = false;
		if(!dadesPerCanviar.isEmpty()) dadesPerCanviar.clear();
		try {
			Vector vectorCRC = daocrc.getCRCbyNIC(conn, dadesCRC);

			if(vectorCRC.size() >= 1){//Si hay algun registro, busco si uno de ellos coincide con mi registro.
					Iterator it = vectorCRC.iterator();
					int indiceControlDebug=0;
					//Recorremos todos los valores encontrados para el NIC-CIP
					while(it.hasNext()){
						Atsictbcrc atsictbcrc = (Atsictbcrc)it.next();
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA CRC AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> NIA: "+atsictbcrc.getStrcrc_nia());
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA CRC AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> CIP: "+atsictbcrc.getStrcrc_cip());
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA CRC AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> NIC: "+atsictbcrc.getStrrci_nic());
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA CRC AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> DENR: "+atsictbcrc.getStrcrc_denr());

						//Busco si el registro pertenece a los encontrados por si lo cuelan doblado
						if (dadesCRC.equals(atsictbcrc)){
							trobat = true;
							break;
						}
						indiceControlDebug++;
					}
			}
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBCRC] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		
		return trobat;
	}
	
	/**
	 * Inserts the single CRC row on the caller's connection; a failure is logged and rethrown as
	 * RuntimeException.
	 */
	public void afegeixCRC(Connection conn, Atsictbcrc dadesCRC){
		Daosictbcrc daocrc = new Daosictbcrc();
		try {
			//insert de garteria
			daocrc.insertsictbcrc(conn, dadesCRC);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.afegeixCRC] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}	

	/**
	 * Updates the CRC row from dadesCRC on the caller's connection; a failure is logged and
	 * rethrown as RuntimeException.
	 */
	public void actualitzaCRC(Connection conn, Atsictbcrc dadesCRC){
		Daosictbcrc daocrc = new Daosictbcrc();
		try {
			//update de garteria
			daocrc.updatesictbcrc(conn, dadesCRC);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.actualitzaCRC] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * Reads NAS rows through getNASbyNASS and reports whether one equals dadesNAS. As in the CRC
	 * check, the Vector is only emptied and never filled.
	 */
	public boolean comprovaSICTBNAS(Connection conn, Vector dadesPerCanviar, Atsictbnas dadesNAS){
		//Recolocamos los iteradores para poder recorrer todoslos registros
		Daosictbnas daonas = new Daosictbnas();
		boolean trobat = false;
		if(!dadesPerCanviar.isEmpty()) dadesPerCanviar.clear();
		try {
			Vector vectorNAS = daonas.getNASbyNASS(conn, dadesNAS);

			if(vectorNAS.size() >= 1){//Si hay algun registro, busco si uno de ellos coincide con mi registro.
					Iterator it = vectorNAS.iterator();
					int indiceControlDebug=0;
					//Recorremos todos los valores encontrados para el NASS
					while(it.hasNext()){
						Atsictbnas atsictbnas = (Atsictbnas)it.next();
						icamLog.debug("SUPLANTACIO RECUPERA CIUTADA NAS AMB EL CIP RECUPERAT DE RCA "+indiceControlDebug+" ---> NASS: "+atsictbnas.getStrnas_nass());

						//Busco si el registro pertenece a los encontrados por si lo cuelan doblado
						if (dadesNAS.equals(atsictbnas)){
							trobat = true;
							break;
						}
						indiceControlDebug++;
					}
			}
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBNAS] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		
		return trobat;
	}
	
	/**
	 * Inserts the single NAS row on the caller's connection; a failure is rethrown as
	 * RuntimeException.
	 */
	public void afegeixNAS(Connection conn, Atsictbnas dadesNAS){
		Daosictbnas daonas = new Daosictbnas();
		try {
			//insert a garteria
			daonas.insertsictbnas(conn, dadesNAS);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.afegeixNAS] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}	

	/**
	 * Updates the NAS row from dadesNAS on the caller's connection; a failure is rethrown as
	 * RuntimeException.
	 */
	public void actualitzaNAS(Connection conn, Atsictbnas dadesNAS){
		Daosictbnas daonas = new Daosictbnas();
		try {
			//update a garteria
			daonas.updatesictbnas(conn, dadesNAS);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.actualitzaNAS] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * Follows the NCI pattern for the citizen's ADC rows: the Vector is emptied and then receives
	 * each row met before one equal to dadesADC. With no match it holds every row, and the method
	 * returns false.
	 */
	public boolean comprovaSICTBADC(Connection conn, Vector dadesPerCanviar, Atsictbadc dadesADC){
		//Recolocamos los iteradores para poder recorrer todoslos registros
		Daosictbadc daoadc= new Daosictbadc();
		boolean trobat = false;
		if(!dadesPerCanviar.isEmpty()) dadesPerCanviar.clear();
		try {
			Vector vectorADC = daoadc.getADCbyNIC(conn, dadesADC);

			if(vectorADC.size() >= 1){//Si hay algun registro, busco si uno de ellos coincide con mi registro.
					Iterator it = vectorADC.iterator();
					//Recorremos todos los valores encontrados para el NIC
					while(it.hasNext()){
						Atsictbadc atsictbadc = (Atsictbadc)it.next();
						//Busco si el registro pertenece a los encontrados por si lo cuelan doblado
						if (dadesADC.equals(atsictbadc)){
							trobat = true;
							break;
						}else{
							dadesPerCanviar.add(atsictbadc);
						}
					}
			}
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBNCI] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
		
		return trobat;
	}	
	
	/**
	 * Calls canviaAdresaPrincipal on each row collected by comprovaSICTBADC and then inserts
	 * dadesADC, in that order, so an empty Vector leads only to the insert. A failure part way
	 * leaves earlier calls as they are and is rethrown as RuntimeException.
	 */
	public void actualitzaADC(Connection conn, Vector dadesPerCanviar, Atsictbadc dadesADC){
		Daosictbadc daoadc= new Daosictbadc();
		Iterator it = dadesPerCanviar.iterator();
		try {
			while(it.hasNext()){
				Atsictbadc atsictbadc = (Atsictbadc)it.next();
				daoadc.canviaAdresaPrincipal(conn, atsictbadc);
			}
			daoadc.insertsictbadc(conn, dadesADC);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.comprovaSICTBNCI] Error Exception " + e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Asks the RCI DAO for the document type stored for the given document number, on a connection
	 * from the dispenser; any error is rethrown as RuntimeException.
	 */
	public String getTipusDocumentRCI(String num_doc){
		Daosictbrci daorci = new Daosictbrci();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			return daorci.getTipusDocument(conn, num_doc);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.actualitzaRCIfromRCA] Error Exception al actualitzar RCI "
					+ e.getMessage(), e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Looks up the NIC for a CIP. Unlike the other lookups, an error is logged and null is
	 * returned, so callers must handle null.
	 */
	public String getNicCiutada(String cip){
		Daosictbcrc daocrc = new Daosictbcrc();
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			return daocrc.getNICbyCIP(conn, cip);
		} catch (Exception e) {
			icamLog.error("[CiutadasMgr.getNicCiutada] Error Exception al obtenir NIC "
					+ e.getMessage(), e);
			return null;
		}
	}

	public Connection getConnection(Connection connection)
			throws IcamModelException {
		
		return null;
	}

	public void closeConnection(Connection con) throws IcamModelException {
	
		
	}	
}
