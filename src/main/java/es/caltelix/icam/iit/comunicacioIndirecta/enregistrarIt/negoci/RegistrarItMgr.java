package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;

import cat.itteria.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.AuditarFuncionalitats;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model.RegistrarIt;
import java.io.IOException;
import java.sql.SQLException;

import org.apache.commons.validator.ValidatorException;
import org.apache.log4j.Logger;
import rci.ciutadans.vo.UsuarioRcaVo;
import sic.Utils;

/**
 * Registers an IT either asynchronously (validate, then store) or synchronously (store with audit
 * entries around the call), reporting the outcome in the VO's result.
 */
public class RegistrarItMgr extends BaseMgr {
	
	public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);

	public int numLlamadaRCA = 0;
	public int numCiutadaOK = 0;
	
	private UsuarioRcaVo usuariRcaVO = null;
	private boolean errorConectarRca = false;
	
	//================================================
	// REGISTRA_IT
	//================================================
	public EnregistrarItVO registrarItAsincrona(EnregistrarItVO registrarItVO) throws IcamBusinessException  {
		try {
			// Special characters are handled before validation, so the validators see the
			// processed values.
			tractarCaractersEspecialsEntrada(registrarItVO);
			
			// INICIO DE LA VALIDACION DE DATOS
						
			ResultatVO resultatVO = ValidadorEnregistrarIt.vadidar(registrarItVO);
			// Solo se valida el usuario si los datos son validos
			if (resultatVO == null) {
				String errorUsuari = validarUsuari(registrarItVO.getUsuari());
				// Both null and "0000" mean the user passed; only other codes become an error
				// result.
				if (errorUsuari != null && !"0000".equals(errorUsuari)) {
					resultatVO = new ResultatVO(errorUsuari, ValidadorBase.getDescripcioError(errorUsuari));
				}
			}
			
			// FIN DE LA VALIDACION DE DATOS
			
			// Si hay algun error al validar los datos devuelve el error
			if (resultatVO != null) {
				// Errors are returned in the VO, not thrown; the caller reads CODI_ERROR.
				registrarItVO.setResultat(resultatVO);
				icamLog.debug("registrarItAsincrona KO: " + resultatVO.getCODI_ERROR());
			}
			// Si no hay error graba los datos
			else {
				RegistrarIt registrarIt = new RegistrarIt();
				registrarIt.grabarRegistrarITAsincrona(registrarItVO);
				
				// Auditamos
				auditar(registrarItVO, "RegistrarItWS(Asincron)");
				
				// Mostramos el CODI_ERROR equivalente al OK
				registrarItVO.setResultat(new ResultatVO("0", ValidadorBase.getDescripcioError("0")));
				
				icamLog.debug("registrarItAsincrona OK");
			}
		}
		catch(IOException ioe) {
			// I/O and validator failures both report E00020, the parameter-validation code.
			icamLog.error("[RegistrarItMgr.registrarItAsincrona] Error E00020: " + Utils.getStackTrace(ioe));
			// Mostramos el CODI_ERROR equivalente al de validacion de parametros
			registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			
		} catch (ValidatorException ve) {
			icamLog.error("registrarItAsincrona E00020: " + Utils.getStackTrace(ve));
			// Mostramos el CODI_ERROR equivalente al de validacion de parametros
			registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			
		} catch (IcamModelException ime) {
			icamLog.error("registrarItAsincrona", ime);
			// Model failures report the exception's SQL code as CODI_ERROR.
			registrarItVO.setResultat(new ResultatVO(ime.verSqlCode(), ime.getMessage()));
		}
		return registrarItVO;
	}
	
	//================================================
	// REGISTRA_IT
	//================================================
	public EnregistrarItVO registrarItSincrona(EnregistrarItVO registrarItVO) throws IcamBusinessException  {
		try {
	    	//Auditoria
		    AuditarFuncionalitats auditament = new AuditarFuncionalitats();
		    String xml_entrada = "",xml_sortida="";
		    XStream xstream = new XStream();
		    xstream = new XStream(new DomDriver()); 
			// Serialized before the special-character handling, so the audit keeps the request as
			// received.
			xml_entrada = xstream.toXML(registrarItVO);	
		    // The first entry has empty output, so the call is recorded even if storing fails
		    // later.
		    auditament.auditar_funcionalitat_WS(WS_REGISTRAR,FN_REGISTRARIT,xml_entrada,"");
		    //Fin auditoria

		    tractarCaractersEspecialsEntrada(registrarItVO);
		   
		    registrarItVO = grabarRegistrarITSincrona(registrarItVO);
			
			// The functional audit runs only for result code "0".
			if (registrarItVO.getResultat().getCODI_ERROR().equals("0")){
				auditar(registrarItVO, "RegistrarItWS(Sincron)");
			}
			
			//Auditoria
		    xml_sortida = xstream.toXML(registrarItVO);
		    auditament.auditar_funcionalitat_WS(WS_REGISTRAR, FN_REGISTRARIT, xml_entrada, xml_sortida);
		    //Fin auditoria
			
		} catch (SQLException sql) {
			icamLog.error("[RegistrarItMgr.registrarItSincrona]SQLException: " + Utils.getStackTrace(sql));
		}catch (Exception e) {
			icamLog.error("[RegistrarItMgr.registrarItSincrona]ERROR: " + Utils.getStackTrace(e));			
		}	
		return registrarItVO;
	}
	
	
}
