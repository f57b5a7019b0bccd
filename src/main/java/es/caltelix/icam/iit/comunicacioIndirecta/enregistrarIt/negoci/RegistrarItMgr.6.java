package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;

import Commons.DDBB.Tools.MetaTaulas;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.BaseMgr;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml.GeneradorXML;
import es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.model.RegistrarIt;
import es.caltelix.icam.garteria.actualitzaCiutada.negoci.ActualitzaCiutadaMgr;

import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import org.apache.log4j.Logger;
import sic.FechaUtils;
import sic.Utils;

public class RegistrarItMgr extends BaseMgr {
    private boolean errorConectarRca = false;
    public int numLlamadaRCA;
    public int numCiutadaOK;
    public static Logger icamLog = Logger.getLogger(RegistrarItMgr.class);
	/**
	 * Batch: EnregistrarItAsincron
	 */
	public void batchEnregistrarIt(){
        Connection con = null;
        icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Inici BATCH "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
        try {

            con = ConnectionDispenserThread.getConnection();
    		String BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
            // Only "true", in any letter case, counts as locked; null or any other value lets the
            // run proceed.
            boolean isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
            // Only numLlamadaRCA is reset here; numCiutadaOK keeps whatever value it held before
            // this call.
            numLlamadaRCA = 0;
            icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Inici BATCH isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            if (!isLocked) {
                System.setProperty("lockBatch", "si");
                // The flag is committed at once so other connections see the lock before the long
                // work starts. The reread below is only logged.
                MetaTaulas.setEstatEnrBatch(con, "true");
                con.commit();
        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("[RegistrarItMgr.batchEnregistrarIt] PROCESO BATCH isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                try {
                	icamLog.info("[RegistrarItMgr.batchEnregistrarIt] dia "+FechaUtils.getNow("dd"));
                	RegistrarIt registrarIt = new RegistrarIt();
                	String indRCA = MetaTaulas.getIndRCA(con);
                	icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Process registres SICTBRCA indRCA="+indRCA);
                	// Unlike the lock flag, this match is case-sensitive, so only the exact text
                	// "true" runs the RCA step.
                	if("true".equals(indRCA)){
                		ActualitzaCiutadaMgr acm = new ActualitzaCiutadaMgr();
                		errorConectarRca = acm.processaCiutadansRca();
                    	icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Fi Process SICTBRCA errorConectarRca="+errorConectarRca);
                	}
                    icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Recuperam els registres de la CBA "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                	HashMap hm = null;
                    try {

                        // On SQLException hm stays null and the run still goes on with the
                        // cleanup, procedure and XML steps below.
                        hm = registrarIt.getEnregistrarItAsincron();

                    } catch (SQLException e) {
                        icamLog.error("[RegistrarItMgr.batchEnregistrarIt]Error al obtener la lista de comunicados", e);
                    }

                    if (hm != null) {
                        Set codis = hm.keySet();
                        String codiEpisodi;

                        int i = 1;

                        // HashMap gives no iteration order, so the episode number i only counts
                        // processing order within this run.
                        for (Iterator iterator = codis.iterator(); iterator.hasNext();) {
                            codiEpisodi = (String)iterator.next();

                            EnregistrarItVO enregistrarItVO = (EnregistrarItVO)hm.get(codiEpisodi);

                            // Only records with no result yet are validated; records that already
                            // carry one go straight to the update.
                            if (enregistrarItVO.getResultat() == null) {
                                // Si la comunicació no té resultat encara, es valida contra el catàleg
                                validarCataleg(enregistrarItVO, true);
                            }

                            try {

                                // A failed update is logged and the loop moves on to the next
                                // episode.
                                registrarIt.actualitzarCiutadaRegistrarIt(codiEpisodi, enregistrarItVO);

                            } catch (IcamModelException ime) {
                                icamLog.error("No se puede actualizar el registro: " + Utils.getStackTrace(ime));
                            }

                            // The error code is read after validarCataleg, so it shows any result
                            // that validation set. A null getCiutada() throws here, which skips
                            // the remaining episodes and every later step but still releases the
                            // lock.
                            icamLog.info("[RegistrarItMgr.batchEnregistrarIt] " +
                                    	"Episodi #" + i + ": " + codiEpisodi +
                                    	", NIC: " + enregistrarItVO.getCiutada().getNIC_CIUTADA() +
                                    	", Error: " + (enregistrarItVO.getResultat() != null ? enregistrarItVO.getResultat().getCODI_ERROR() : ""));

                            i++;
                        }
                    } else {
                        icamLog.info("[RegistrarItMgr.batchEnregistrarIt] no hay registros EnregistrarItAsincron por procesar?!");
                    }

					icamLog.info("[RegistrarItMgr.batchEnregistrarIt] numLlamadaRCA="+numLlamadaRCA);
					icamLog.info("[RegistrarItMgr.batchEnregistrarIt] numCiutadaOK="+numCiutadaOK);

		    		//generar les querys i executar-les
		    		try {
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt]  Neteja taula SICTBDPB  INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			registrarIt.netejaSICTBDPB(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt]  Neteja taula SICTBDPB  FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));

		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Guardam els registres de la CBA i CBL dins un fitxer "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			registrarIt.backupCBACBL(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] SICPK025.proces_batch_v01 INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			registrarIt.procesBatch(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] SICPK025.proces_batch_v01 FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));

		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Correctes INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                        // Correct and incorrect records are chosen by the second argument, linked
                        // ones by the third.
                        registrarIt.obtenirXMLAsincron(con, "C", null);
        				icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Correctes FI Incorrectes INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                        registrarIt.obtenirXMLAsincron(con, "E", null);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Incorrectes FI Vinculats INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                        registrarIt.obtenirXMLAsincron(con, null, "V");
        				icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Incorrectes FI Vinculats FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			// This commits the cleanup, backup, batch procedure and the three XML
		    			// generations before the files are written. A later failure then rolls
		    			// back only the RPC backup and cleanup.
		    			con.commit();
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] EscriuFitxersProcesBatch INICI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
        				registrarIt.escriuFitxersProcesBatch();
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] EscriuFitxersProcesBatch  FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Sortida XML Vinculats FI "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Guardam els registres de la RPC dins un fitxer "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
    					registrarIt.backupRPC(con);
		    			icamLog.info("[RegistrarItMgr.batchEnregistrarIt] Neteja RPC");
		    			// No commit follows this step here. Its changes are committed together
		    			// with the lock release below, and a rollback in the catches undoes
		    			// everything since the last commit.
		    			registrarIt.netejarEnregistrarItAsincron(con);

		            } catch (IcamModelException ime) {
		            	icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede procesar los registros as\u00edncronos(SICTBCBA): "+ime.getMessage(), ime);
		            	try{
		            		con.rollback();
		            	}catch(Exception e){
		            		icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede hacer el rollback: "+e.getMessage(), e);
		            	}
					}catch (SQLException sqle) {
						icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede procesar los registros as\u00edncronos(SICTBCBA): "+sqle.getMessage(), sqle);
		            	try{
		            		con.rollback();
		            	}catch(Exception e){
		            		icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede hacer el rollback: "+e.getMessage(), e);
		            	}
					}catch (FileNotFoundException fnfe) {
						icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede procesar los registros as\u00edncronos(SICTBCBA): "+fnfe.getMessage(), fnfe);
		            	try{
		            		con.rollback();
		            	}catch(Exception e){
		            		icamLog.error("[RegistrarItMgr.batchEnregistrarIt]No se puede hacer el rollback: "+e.getMessage(), e);
		            	}
					}

		    		//Movemos los ficheros al directorio GTF
		    		copyFilesUTLtoGTF(registrarIt,con);

                } catch (Exception e) {
                    icamLog.error(
                    	"[RegistrarItMgr.batchEnregistrarIt]Error del proceso: " + Utils.getStackTrace(e));
                }
                System.setProperty("lockBatch", "no");
                MetaTaulas.setEstatEnrBatch(con, "false");
                con.commit();
        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("[RegistrarItMgr.batchEnregistrarIt] fi isLocked3 = " + isLocked +" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            } else {
                icamLog.error("Se ha llamado el proceso batch otra vez cuando ya estaba corriendo "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            }

        }catch (SQLException sqle) {
            icamLog.error("[RegistrarItMgr.batchEnregistrarIt]Exception con: "+Utils.getStackTrace(sqle));
        }

	}


	/**
	 * Batch: Genera XMLs
	 *  	Genera los XML de los registros vinculados, correctos e incorrectos
	 */
	public void generaXMLsUPs(){
		RegistrarIt registrarIt = new RegistrarIt();
		icamLog.info("[RegistrarItMgr.generaXMLsUPs] Inici generaXMLsUPs");

		// The connection is taken outside the try, so a failure here is not logged by this method.
		Connection con = ConnectionDispenserThread.getConnection();

		try {
    		String BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
            boolean isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
            icamLog.info("[RegistrarItMgr.generaXMLsUPs] Inici isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            if (!isLocked) {
                System.setProperty("lockBatch", "si");
                MetaTaulas.setEstatEnrBatch(con, "true");
                con.commit();

        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] PROCESO BATCH isLocked="+isLocked+" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
                try {

                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Vinculats XML INICI");
                // Here the order is linked, correct, incorrect, which differs from the order in
                // batchEnregistrarIt.
                registrarIt.obtenirXMLAsincron(con, null, "V");
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Vinculats XML FI");
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Correctes XML INICI");
                registrarIt.obtenirXMLAsincron(con, "C", null);
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Correctes XML FI");
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Incorrectes XML INICI");
                registrarIt.obtenirXMLAsincron(con, "E", null);
                icamLog.info("[RegistrarItMgr.generaXMLsUPs] obtenirXMLAsincron Incorrectes XML FI");

    			icamLog.info("[RegistrarItMgr.generaXMLsUPs] Guardam els registres de la RPC dins un fitxer");
    			registrarIt.backupRPC(con);
    			icamLog.info("[RegistrarItMgr.generaXMLsUPs] Neteja RPC");
    			registrarIt.netejarEnregistrarItAsincron(con);

                } catch (IcamModelException ime) {
                	icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+ime.getMessage(), ime);
				}catch (SQLException sqle) {
					icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+sqle.getMessage(), sqle);
				}catch (FileNotFoundException fnfe) {
					icamLog.error("[RegistrarItMgr.generaXMLsUPs]Error al generar los XML: "+fnfe.getMessage(), fnfe);
				}

	    		//Movemos los ficheros al directorio GTF
	    		copyFilesUTLtoGTF(registrarIt,con);

                System.setProperty("lockBatch", "no");
				MetaTaulas.setEstatEnrBatch(con, "false");
	            con.commit();


        		BLOQUEJAT = MetaTaulas.getEstatEnrBatch(con);
                isLocked =  "true".equalsIgnoreCase(BLOQUEJAT);
                icamLog.info("RegistrarItMgr.generaXMLsUPs]isLocked3 = " + isLocked +" "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            } else {
                icamLog.error("RegistrarItMgr.generaXMLsUPs]Se ha llamado generaXMLsUPs cuando ya estaba corriendo "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
            }

	    } catch (SQLException sqle) {
	    	icamLog.error("RegistrarItMgr.generaXMLsUPs]Exception con: "+Utils.getStackTrace(sqle));
	    }
	}

	/**
	 * Mueve los ficheros de los directorios UTL al directorio GTF
	 */
	private void copyFilesUTLtoGTF(RegistrarIt registrarIt, Connection con){
		boolean bArchivosMovidos = false;
		try {
			icamLog.info("[RegistrarItMgr.copyFilesUTLtoGTF] Movemos los ficheros al directorio GTF");
			bArchivosMovidos = registrarIt.moverUTLaGTF(con);
	    	icamLog.info("[RegistrarItMgr.copyFilesUTLtoGTF]Archivos movidos de UTL a GTF con JAVA (bArchivosMovidos="+bArchivosMovidos+")");
	    } catch (Exception e) {
        	icamLog.error("[RegistrarItMgr.copyFilesUTLtoGTF]No se puede mover los ficheros al GTF: "+Utils.getStackTrace(e));
        }
	}



	/**
	 * Genera el XML de los registros vinculats
	 */
	public void generaXMLsVinculats(){
		RegistrarIt registrarIt = new RegistrarIt();
		icamLog.info("[RegistrarItMgr.generaXMLsVinculats] Inici generaXMLsUPs "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
		Connection con = ConnectionDispenserThread.getConnection();

		try {
			icamLog.info("[RegistrarItMgr.generaXMLsVinculats] obtenirXMLAsincron Vinculats XML INICI");
			registrarIt.obtenirXMLAsincron(con, null, "V");
			icamLog.info("[RegistrarItMgr.generaXMLsVinculats] obtenirXMLAsincron Vinculats XML FI");
		} catch (Exception e) {
		    icamLog.error("[RegistrarItMgr.generaXMLsVinculats]Error al generar el XML Vinculats: "+Utils.getStackTrace(e));
		}



		copyFilesUTLtoGTF(registrarIt, con);
		icamLog.info("[RegistrarItMgr.generaXMLsVinculats] fi generaXMLsVinculats "+FechaUtils.getNow("dd/MM/yyyy HH:mm:ss"));
	}


	/**
	 * Audita los datos del registro
	 *
	 * @param registrarIt
	 * @param mode
	 */
	private void auditar(EnregistrarItVO registrarIt,String mode)
	{
        audit(registrarIt.getUsuari().getCODI_USUARI(), registrarIt.getUsuari().getNOM_USUARI(), registrarIt.getUsuari().getPRIMER_COGNOM_USUARI(),
                registrarIt.getUsuari().getSEGON_COGNOM_USUARI(), registrarIt.getCiutada().getNIC_CIUTADA(), registrarIt.getCiutada().getNASS_CIUTADA(),
                registrarIt.getCiutada().getDOCUMENT_ID_CIUTADA(), registrarIt.getCiutada().getCIP_CIUTADA(), registrarIt.getComunicat().getCODI_DIAGNOSTIC(),
                registrarIt.getComunicat().getDATA_INICI_DIAGNOSTIC(), registrarIt.getComunicat().getDESCRIPCIO_DIAGNOSTIC(), registrarIt.getAtencioPrimaria().getTIPUS_AP_COMUNICADORA(),
                registrarIt.getAtencioPrimaria().getCODI_AP_COMUNICADORA(), registrarIt.getComunicat().getTIPUS_COMUNICAT(), registrarIt.getEpisodi().getCODI_MOTIU_COMUNICAT_ALTA(),
                mode);
	}

	public static void logEnregistrarIt(EnregistrarItVO registrarIt) {
        try {
    		// The XML is built even when debug logging is off, because the argument is evaluated
    		// before the call.
    		icamLog.debug(GeneradorXML.generarEnregistrarIt(registrarIt));
        } catch (Exception e) {
            // Un error en generar el log no ha d'aturar el procés
        }
    }


}
