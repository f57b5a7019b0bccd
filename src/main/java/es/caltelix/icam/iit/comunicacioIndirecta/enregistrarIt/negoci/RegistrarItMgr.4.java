package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;
import Commons.Serveis.Gsa.GsaBeans;

import cat.itteria.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;
import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.CiutadaVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model.CiutadaIt;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model.RegistrarIt;
import es.caltelix.icam.garteria.recercaCiutada.comuns.vo.CiutadaVo;
import iit.control.GestionIit;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.log4j.Logger;

import rci.ciutadans.exceptions.UsuariRcaException;
import rci.ciutadans.vo.UsuarioRcaVo;
import sic.Utils;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.NoNulo;

/**
 * Validates an incoming IT communication and resolves its citizen. The instance keeps state across
 * calls: the RCA counters, the lazily created RCA user and the unreachable-RCA flag. That state
 * only makes sense if one instance is reused for a whole batch run.
 */
public class RegistrarItMgr  extends BaseMgr{
                public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);

                /**
                 * Number of batch citizens for which an RCA update or creation was attempted.
                 */
                public int numLlamadaRCA;
                /**
                 * Number of batch citizens that needed no RCA update.
                 */
                public int numCiutadaOK;
                /**
                 * Created on the first RCA call and reused for every later call on this instance.
                 */
                private UsuarioRcaVo usuariRcaVO = null;
                /**
                 * Once set to true it is never reset on this instance, so every later citizen
                 * skips the RCA data check and update. In the not-found branch faltaDatos then
                 * stays false and the citizen is created from the UP data. Only a
                 * UsuariRcaException from actualizaCiudadano sets it.
                 */
                private boolean errorConectarRca = false;

                /**
                 * Every outcome is written with registrarItVO.setResultat. A null result after the
                 * call means all checks passed.
                 */
                private ResultatVO validarCataleg(
                                                EnregistrarItVO registrarItVO, boolean esBatch) {


                                // A new SimpleDateFormat is built on each call because the class
                                // is not thread-safe. It is used only for the debug timestamp.
                                SimpleDateFormat sdf = new SimpleDateFormat(
                                                                "dd/MM/yyyy HH:mm:ss:SSS");


                                icamLog.debug("[RegistrarItMgr.validarCataleg](VO, boolean) - INICIO: "
                                                                + sdf.format(new Date()));



                                ResultatVO resultatVO = null;

                                // The checks run in a fixed order and each one runs only while
                                // getResultat() is still null. The first failing check sets the
                                // result and hides all later ones. The single-argument catalogue
                                // validation always runs first.
                                validarCataleg(registrarItVO);
                                if (registrarItVO.getResultat() == null) {
                                	// Citizen validation has to come before the communication
                                	// checks below, because it fills NIC_CIUTADA. Those checks
                                	// query by that NIC.
                                	validarCiutada(registrarItVO,esBatch);
                                }

                                 // Validem que el mateix tipus de comunicat per el ciutada en aquesta AP no existeixi ja un anterior obert
                                if (registrarItVO.getResultat() == null
                                                                && validarComunicatsCiutada(registrarItVO.getComunicat().getCODI_CONTINGENCIA(),registrarItVO.getComunicat().getTIPUS_COMUNICAT(),registrarItVO.getCiutada().getNIC_CIUTADA(),registrarItVO.getComunicat().getDATA_COMUNICAT(),registrarItVO.getComunicat().getCODI_AP_COMUNICADORA(),registrarItVO.getComunicat().getTIPUS_AP_COMUNICADORA())) {
                                                // This check uses the NIC that validarCiutada has
                                                // just resolved. Moving it earlier would make it run
                                                // against the NIC as received.
                                                registrarItVO.setResultat(new ResultatVO(
                                                                                                "EP0280", ValidadorBase.getDescripcioError("EP0280")));

                                }
                                // Si es una comunicació d'una baixa, el ciutada no pot tenir ja una baixa oberta per la mateixa contingencia
                                if (registrarItVO.getResultat() == null && "B".equals(registrarItVO.getComunicat().getTIPUS_COMUNICAT())){
                                	           // A baixa is refused if the citizen already has an
                                	           // open baixa for the same contingency.
                                	           try {
                                	           	       GestionIit giit = new GestionIit();
                                	           	       String abierto=null;
                                                       Connection conn = ConnectionDispenserThread.getConnection();
                                	           	       // The lookup is keyed only on the NIC resolved
                                	           	       // earlier.
                                	           	       giit.SetParametros(conn, new GsaBeans(),registrarItVO.getCiutada().getNIC_CIUTADA(),  null, null, null,null);
                                				       // Only contingency "C" is checked with TieneComun.
                                				       // Any other contingency code goes to TieneLaboral.
                                				       if (registrarItVO.getComunicat().getCODI_CONTINGENCIA().equals("C")) {
                                				    	       abierto=giit.TieneComun();
                                					   } else {
                                						       abierto=giit.TieneLaboral();
                                				    	
                                				      }
                                				      // The lookup answers with a string, so only the
                                				      // exact value "true" counts as an open baixa.
                                				      if (abierto.equals("true")){
                                				    	      registrarItVO.setResultat(new ResultatVO(
                                                                                                                      "EP0160", ValidadorBase.getDescripcioError("EP0160")));
                                				      }
                                								    	
									} catch (NoNulo nne) {
									       // If GestionIit throws NoNulo, the communication is
									       // rejected with the same EP0160 used for an open baixa,
									       // so it is not let through.
									       registrarItVO.setResultat(new ResultatVO(
                                                                                       "EP0160", ValidadorBase.getDescripcioError("EP0160")));
										
									}
                                	
                                }

                                // Si no es una baixa, l'episodi ha d'estar obert per la contingencia que ha comunicat
                                if (registrarItVO.getResultat() == null && !"B".equals(registrarItVO.getComunicat().getTIPUS_COMUNICAT())){
                                                //Validacio de la contingencia
                                               if (registrarItVO.getEpisodi().getNUM_EPISODI() != null && !"".equals(registrarItVO.getEpisodi().getNUM_EPISODI())) {
                                                       // Any other communication needs an episode number.
                                                       // If it is null or empty, the result is EP0040. If
                                                       // the episode is not open for the communicated
                                                       // contingency, the result is EP0151.
                                                       if(!episodiObertPerCTC(registrarItVO.getEpisodi().getNUM_EPISODI(), registrarItVO.getComunicat().getCODI_CONTINGENCIA())){
                                                           registrarItVO.setResultat(new ResultatVO(
                                                                                              "EP0151", ValidadorBase.getDescripcioError("EP0151")));
                                                                              }
                                               } else {
                                                                                registrarItVO.setResultat(new ResultatVO(
                                                                                                                                "EP0040", ValidadorBase.getDescripcioError("EP0040")));
                                               }
                                }

                                return resultatVO;
                }


                /**
                 * Si no es una baixa, obte el NIC del ciutada a partir de l'EIT; despres
                 * identifica el ciutada (o el crea) i completa les seves dades.
                 * @param registrarItVO
                 * @param esBatch
                 */
                private void validarCiutada(EnregistrarItVO registrarItVO,boolean esBatch) {
                  CiutadaVO ciutadaWs = null;
                  // Si no es una baixa s'obte el NIC des de l'episodi.
                  if (!"B".equals(registrarItVO.getComunicat().getTIPUS_COMUNICAT())) {
                                                                // For anything other than a baixa, the NIC always
                                                                // comes from the episode number and replaces any NIC
                                                                // that was received. For a baixa the received NIC is
                                                                // kept.
                                                                registrarItVO.getCiutada().setNIC_CIUTADA(obtenirNicPerEIT(registrarItVO.getEpisodi().getNUM_EPISODI()));
                                                                icamLog.info("[RegistrarItMgr.validarCiutada] Tipus de comunicat: "+registrarItVO.getComunicat().getTIPUS_COMUNICAT());
                  }else{
                	  icamLog.info("[RegistrarItMgr.validarCiutada] Tipus de comunicat Baixa?: "+registrarItVO.getComunicat().getTIPUS_COMUNICAT());
                  }
    
                if(!esBatch){
			            try {
			                        ciutadaWs = registrarItVO.getCiutada();
								  	String usuari=registrarItVO.getUsuari().getNOM_USUARI();
			                        CiutadaVo ciutadaVoGarteria=recuperarCiutadaVoSICRCA(usuari, ciutadaWs,usuariRcaVO,errorConectarRca);
			                        if (ciutadaVoGarteria!=null) {
			                                                        ciutadaWs.setNIC_CIUTADA(ciutadaVoGarteria.getNic());
			                                                        // Document type and id, NASS and CIP keep the values
			                                                        // received with the communication. Names, sex, birth
			                                                        // date and post-its come from the registry result.
			                                                        ciutadaWs.setTIPUS_DOCUMENT_CIUTADA(registrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA());
			                                                        ciutadaWs.setDOCUMENT_ID_CIUTADA(registrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA());
			                                                        ciutadaWs.setNOM_CIUTADA(ciutadaVoGarteria.getNom());
			                                                        ciutadaWs.setPRIMER_COGNOM_CIUTADA(ciutadaVoGarteria.getPrimerCognom());
			                                                        ciutadaWs.setSEGON_COGNOM_CIUTADA(ciutadaVoGarteria.getSegonCognom());
			                                                        ciutadaWs.setGENERE(ciutadaVoGarteria.getSexo());
			                                                        ciutadaWs.setDATA_NAIXEMENT(ciutadaVoGarteria.getDataNaixement());
			                                                        ciutadaWs.setNASS_CIUTADA(registrarItVO.getCiutada().getNASS_CIUTADA());
			                                                        ciutadaWs.setCIP_CIUTADA(registrarItVO.getCiutada().getCIP_CIUTADA());

			                                                        ciutadaWs.setPOSTIT_1(ciutadaVoGarteria.getPostIt1());
			                                                        ciutadaWs.setPOSTIT_2(ciutadaVoGarteria.getPostIt2());
			                                                        ciutadaWs.setPOSTIT_3(ciutadaVoGarteria.getPostIt3());
			                                                        ciutadaWs.setPOSTIT_5(ciutadaVoGarteria.getPostIt5());
			                                                        registrarItVO.setCiutada(ciutadaWs);
			                        }else{
			                                // Not found in the registry, so the citizen is created
			                                // from the received data. If the model exception
			                                // carries a non-empty SQL state, that state is used as
			                                // the result code; otherwise CI0500 is used.
			                                try {
			                                                        RegistrarIt registrarIt = new RegistrarIt();
			                                                        registrarIt.crearCiutada(registrarItVO);
			                                } catch (IcamModelException imex) {
			                                                        String missatge = "";
			                                                        missatge = imex.getSQLState();
			                                                        if (missatge != null && !"".equals(missatge)) {
			                                                                                registrarItVO.setResultat(new ResultatVO(missatge, ValidadorBase.getDescripcioError(missatge)));
			                                                        }
			                                                        else {
			                                                                                registrarItVO.setResultat(new ResultatVO("CI0500", ValidadorBase.getDescripcioError("CI0500")));
			                                                        }
			                                }catch (Exception ee) {
			                                                                icamLog.error("[RegistrarItMgr.validarCataleg] Error E00021: " + Utils.getStackTrace(ee));
			                                                                registrarItVO.setResultat(new ResultatVO("E00021", ValidadorBase.getDescripcioError("E00021")));
			                                }
			                        }
			            } catch (IcamGlobalException ige) {
			                                icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamGlobalException: " + Utils.getStackTrace(ige));

			                                // Codes starting with "CI0" are passed on as the
			                                // result code. Every other code is reported as E00021.
			                                if (ige.getCodigo().startsWith("CI0")) {
			                                                        registrarItVO.setResultat(new ResultatVO(ige.getCodigo(),ValidadorBase.getDescripcioError(ige.getCodigo())));
			                               }
			                                else {

			                                                        icamLog.error("[RegistrarItMgr.validarCataleg] Error E00021: " + Utils.getStackTrace(ige));
			                                                        registrarItVO.setResultat(new ResultatVO("E00021", ValidadorBase.getDescripcioError("E00021")));
			                                }
			            } catch (SQLException sqe) {
			                                                        // A database error while resolving the citizen is
			                                                        // reported as E00010, and validation stops.
			                                                        registrarItVO.setResultat(new ResultatVO("E00010", ValidadorBase.getDescripcioError("E00010")));
			                                                        return;
			            } catch (Exception ee) {
			                                                        icamLog.error("[RegistrarItMgr.validarCataleg] Error E00022: " + Utils.getStackTrace(ee));
			                                                        // Any other unexpected failure becomes E00022.
			                                                        registrarItVO.setResultat(new ResultatVO("E00022", ValidadorBase.getDescripcioError("E00022")));
			                                                        return;
			            }
                }else{
			            RegistrarIt registrarIt = new RegistrarIt();
			            try {
			                                // Batch lookup must find exactly one citizen. Several
			                                // matches, or none, arrive as IcamGlobalException
			                                // codes that are mapped below.
			                                CiutadaVo ciutadaVoGarteria = identificarCiudadanoUnico(registrarItVO.getCiutada());
			                                if (ciutadaVoGarteria != null) {
			                                                        icamLog.info("[RegistrarItMgr.validarCataleg]Ciudadano Encontrado en RCI con NIC " + ciutadaVoGarteria.getNic());
			                                                        /* Consultem a RCA per veure si cal actualitzar alguna dada del ciutadà:
			                                                         * document d'identitat, CIP, NASS, CUP_ASS i ADC. */
                                                                                CiutadaIt ciutadaIt=new CiutadaIt(ciutadaVoGarteria);
                                                                                // While RCA is marked unreachable, no data check is
                                                                                // made and neither counter moves. The registry
                                                                                // values are still copied below.
                                                                                if (!errorConectarRca) {
                                                                                        // comprobar si faltan datos del ciudadano
                                                                                        boolean faltaDatos = !ciutadaIt.checkCiudadano(registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());
                                                                                        if (faltaDatos) {
                                                                                                        // The counter goes up before the RCA call, so it
                                                                                                        // counts attempts, including ones that then throw.
                                                                                                        numLlamadaRCA++;
                                                                                                        // The update summary is only logged. The update
                                                                                                        // itself is done by actualizaCiudadano.
                                                                                                        StringBuffer sb = new StringBuffer();
                                                                                                        if (ciutadaIt.isActualizarDocIden()) {
                                                                                                                sb.append("Actualizar datos Ident. de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nTDI actual: "+ciutadaVoGarteria.getCodiTipoDocumentoIdentif());
                                                                                                                sb.append("\nNDID actual: "+ciutadaVoGarteria.getNumeroDocumentoIdentif());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarCIP()) {
                                                                                                                sb.append("Actualizar datos Ident. de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nCIP actual: "+ciutadaVoGarteria.getCip());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarNASS()) {
                                                                                                                sb.append("Actualizar datos Ident. de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nNASS actual: "+ciutadaVoGarteria.getNass());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarCUP_ASS()) {
                                                                                                                sb.append("Actualizar CUP_ASS de RCI con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                sb.append("\nCUP_ASS actual: "+ciutadaVoGarteria.getCUP_ASS());
                                                                                                                sb.append("\nAP comunicadora: "+registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());
                                                                                                        }
                                                                                                        if (ciutadaIt.isActualizarADC()) {
                                                                                                                if (ciutadaIt.getAdc_nsreActual()==null) sb.append("Crear ADC del Ciutada con NIC "+ciutadaVoGarteria.getNic());
                                                                                                                else sb.append("Actualizar ADC num. "+ciutadaIt.getAdc_nsreActual()+" del Ciutada con NIC "+ciutadaVoGarteria.getNic());
                                                                                                        }
                                                                                                        icamLog.info("Actualizaci\u00c3\u00b3 #"+numLlamadaRCA+": "+sb);
                                                                                                        // The RCA user is created only when a call is
                                                                                                        // actually needed.
                                                                                                        if(usuariRcaVO==null) usuariRcaVO=new UsuarioRcaVo();
                                                                                                        try {
                                                                                                                        ciutadaIt.actualizaCiudadano(usuariRcaVO, registrarItVO.getUsuari().getCODI_USUARI());
                                                                                                        } catch (UsuariRcaException ure) {
                                                                                                                        // An RCA failure here sets no result. The citizen is
                                                                                                                        // still accepted with the registry data, and RCA is
                                                                                                                        // not tried again on this instance.
                                                                                                                        icamLog.error("[RegistrarItMgr.validarCataleg] UsuariRcaException "+ure.getMessage());
                                                                                                                        // No es torna a provar RCA en aquesta execucio
                                                                                                                        errorConectarRca=true;
                                                                                                        }
                                                                                        }else{
                                                                                                        numCiutadaOK++;
                                                                                        }
                                                                                }
                                                                                // In batch mode every identifying field, including
                                                                                // document, NASS and CIP, is overwritten with the
                                                                                // registry values. The non-batch path keeps the
                                                                                // received ones instead.
                                                                                registrarItVO.getCiutada().setNIC_CIUTADA(ciutadaVoGarteria.getNic());
                                                                        registrarItVO.getCiutada().setTIPUS_DOCUMENT_CIUTADA(ciutadaVoGarteria.getCodiTipoDocumentoIdentif());
                                                                        registrarItVO.getCiutada().setDOCUMENT_ID_CIUTADA(ciutadaVoGarteria.getNumeroDocumentoIdentif());
                                                                                registrarItVO.getCiutada().setNOM_CIUTADA(ciutadaVoGarteria.getNom());
                                                                        registrarItVO.getCiutada().setPRIMER_COGNOM_CIUTADA(ciutadaVoGarteria.getPrimerCognom());
                                                                        registrarItVO.getCiutada().setSEGON_COGNOM_CIUTADA(ciutadaVoGarteria.getSegonCognom());
                                                                        registrarItVO.getCiutada().setGENERE(ciutadaVoGarteria.getSexo());
                                                                        registrarItVO.getCiutada().setDATA_NAIXEMENT(ciutadaVoGarteria.getDataNaixement());
                                                                        registrarItVO.getCiutada().setNASS_CIUTADA(ciutadaVoGarteria.getNass());
                                                                        registrarItVO.getCiutada().setCIP_CIUTADA(ciutadaVoGarteria.getCip());

							    } else {
							    	icamLog.info("[RegistrarItMgr.validarCataleg]Ciudadano NO Encontrado en RCI");
							            // No encuentra al ciutadà en RCI: se crea con los datos recibidos
								    	CiutadaVo ciutadaVo = new CiutadaVo();

                                                                                ciutadaVo.setSexo(registrarItVO.getCiutada().getGENERE());
                                                                                ciutadaVo.setNom(registrarItVO.getCiutada().getNOM_CIUTADA());
								    	ciutadaVo.setCip(registrarItVO.getCiutada().getCIP_CIUTADA());
								    	ciutadaVo.setNass(registrarItVO.getCiutada().getNASS_CIUTADA());
								    	ciutadaVo.setCodiTipoDocumentoIdentif(registrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA());
								    	ciutadaVo.setNumeroDocumentoIdentif(registrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA());
								    	// This is the NIC set earlier from the episode, or the
								    	// received one for a baixa.
								    	ciutadaVo.setNic(registrarItVO.getCiutada().getNIC_CIUTADA());

								    	ciutadaVo.setPrimerCognom(registrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA());
								    	ciutadaVo.setSegonCognom(registrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA());
								    	ciutadaVo.setDataNaixement(registrarItVO.getCiutada().getDATA_NAIXEMENT());
								    	// The citizen's CUP_ASS is taken from the communicating
								    	// primary care code.
								    	ciutadaVo.setCUP_ASS(registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());

                                                                                ciutadaVo.setTelefono(registrarItVO.getCiutada().getTELEFON());
								    	CiutadaIt ciutadaIt=new CiutadaIt(ciutadaVo);
                                                                        boolean faltaDatos = false;
                                                                        if (!errorConectarRca) {
                                                                                        // comprobar si faltan datos del ciudadano o de su direccion
                                                                                        faltaDatos = !ciutadaIt.checkCiudadano(registrarItVO.getAtencioPrimaria().getCODI_AP_COMUNICADORA());
                                                                                        if(!faltaDatos){
                                                                                                String nomVia = registrarItVO.getAdressa().getNOM_VIA_PUBLICA();
                                                                                                String codiLoc = registrarItVO.getAdressa().getCODI_LOCALITAT();
                                                                                                // A new citizen also needs a street name and a
                                                                                                // locality code. If either is null or empty,
                                                                                                // creation goes through RCA instead of using the UP
                                                                                                // data.
                                                                                                if(nomVia==null||codiLoc==null||nomVia.equals("")||codiLoc.equals("")){
                                                                                                        faltaDatos = true;
                                                                                                }
                                                                                        }
                                                                        }
                                                                        icamLog.debug("[RegistrarItMgr.validarCataleg]faltaDatos="+faltaDatos);
									if (faltaDatos) {
                                                                                        numLlamadaRCA++;
                                                                                        if(usuariRcaVO==null) usuariRcaVO=new UsuarioRcaVo();

                                                                                        icamLog.info("[RegistrarItMgr.validarCataleg]ciutadaIt.creaCiudadano:se crea el ciudadano con los datos recuperados de RCA");
											// RCA returns the NIC of the created citizen, and it
											// replaces the one on the request.
											String nic=ciutadaIt.creaCiudadano(usuariRcaVO, registrarItVO.getUsuari().getCODI_USUARI());
											registrarItVO.getCiutada().setNIC_CIUTADA(nic);
									}else{
                                                                                        // This counts as OK even when the RCA check was
                                                                                        // skipped because RCA is marked unreachable.
                                                                                        numCiutadaOK++;
                                                                                        /*
                                                                                         * Si no faltan datos, creamos con los datos de la UP
                                                                                         */
                                                                                        try {
                                                                                                        icamLog.info("[RegistrarItMgr.validarCataleg]registrarIt.crearCiutada:se crea el ciudadano con los datos falicitados por la UP");
                                                                                                        registrarIt.crearCiutada(registrarItVO);
                                                                                        } catch (IcamModelException imex) {
                                                                                                                        // Unlike the non-batch path, the SQL state is not
                                                                                                                        // used here. Any model failure becomes CI0500.
                                                                                                                        registrarItVO.setResultat(new ResultatVO("CI0500", ValidadorBase.getDescripcioError("CI0500")));                                                                        }
									}
							    }
			            }catch (IcamGlobalException ige) {
			                                        icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamGlobalException: " + Utils.getStackTrace(ige));
			                                        // The "CI0" prefix is tested first. Known RCI/RCA
			                                        // lookup codes then map to CI0245 for multiple
			                                        // matches, CI0010 and CI0015 for no match, and
			                                        // anything else becomes E00020.
			                                        if (ige.getCodigo().startsWith("CI0")) {
			                                                                registrarItVO.setResultat(new ResultatVO(ige.getCodigo(),ValidadorBase.getDescripcioError(ige.getCodigo())));
			                                        }
			                                        else if (ige.getCodigo().equals("error.RcrCiutada.multipleCiutadanosRCA")) {
			                                                                registrarItVO.setResultat(new ResultatVO("CI0245",ValidadorBase.getDescripcioError("CI0245")));
			                                                                /*
			                                                                 * Hay multiples ciudadanos
			                                                                 */
			                                        }
			                                        else if (ige.getCodigo().equals("error.RcrCiutada.noCiutadanos")) {
			                                                                // The citizen was not found at all.
			                                                                registrarItVO.setResultat(new ResultatVO("CI0010",ValidadorBase.getDescripcioError("CI0010")));
			                                        }
			                                        else if (ige.getCodigo().equals("error.RcrCiutada.noCiutadanosRCA")) {
			                                                                registrarItVO.setResultat(new ResultatVO("CI0015",ValidadorBase.getDescripcioError("CI0015")));
			                                                                /*
			                                                                 * No se encontro el ciutadano en RCA
			                                                                 */
			                                        }
			                                        else {
			                                                                icamLog.error("validarCataleg Error E00020: " + Utils.getStackTrace(ige));
			                                                                registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                        }
			                }catch (UsuariRcaException ibe) {
			                                                // This catch is reached by the RCA failures that the
			                                                // inner handler does not cover, such as
			                                                // creaCiudadano. It sets E00020 and leaves
			                                                // errorConectarRca unchanged.
			                                                icamLog.error("[RegistrarItMgr.registrarItSincrona]UsuariRcaException = > E00020: " + Utils.getStackTrace(ibe));
			                                                 registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                                 return;
			                }
			                catch (IcamModelException ime) {
			                                                icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamModelException=>E00020 "+Utils.getStackTrace(ime));
			                                                registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                                return;
			                }catch (IcamBusinessException ibe) {
			                                icamLog.error("[RegistrarItMgr.registrarItSincrona]IcamBusinessException = > E00020: " + Utils.getStackTrace(ibe));
			                                registrarItVO.setResultat(new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020")));
			                                return;
			            }
                    }
            }
                
               }
