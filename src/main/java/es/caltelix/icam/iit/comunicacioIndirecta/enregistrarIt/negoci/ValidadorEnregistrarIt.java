/*
 * Validates an EnregistrarItVO in two phases and returns the first error found, or null if the
 * request passes. First, each present part (usuari, atencio primaria, ciutada, each labour
 * situation, adressa, episodi, comunicat) is checked structurally by ValidadorBase, and the part
 * results are merged with uneixResultats. Only when that phase finds nothing and the four parts
 * the logic reads are present does validarLogicas run its rules in a fixed order, stopping at the
 * first failure. Some rules need the database: NASS, NIF/NIE and province checks take connections
 * from ConnectionDispenserThread, and a rejected NIF/NIE is logged to SICTBLOGWS through
 * enregistraError.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;
import es.caltelix.icam.iit.comunicacioIndirecta.consultarIt.negoci.ValidadorConsultarIt;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.validator.ValidatorException;
import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

/**
 *Classe que s'encarrega de realitzar les validacions de l'objecte EnregistrarItVO
 */
public class ValidadorEnregistrarIt {

    /**
     * Used by enregistraError and validarProvinciaCiudadano; the other methods log through
     * sic.DaoTabla.log.
     */
    public static Logger icamLog = Logger.getLogger( ValidadorConsultarIt.class);
    

    /**
     * Mètode que s'encarrega de validar l'objecte EnregistrarItVO.
     * @param enregistrarItVO
     * @return el resultat amb l'error trobat, o null si és correcte
     * @throws IOException
     * @throws ValidatorException
     */
    public static ResultatVO vadidar(EnregistrarItVO enregistrarItVO) throws IOException, ValidatorException {

        sic.DaoTabla.log.debug("[ValidadorEnregistrarIt.vadidar] inici ");
        // Stays null while every validated part passes. Each later part is merged in, so a part
        // that passes never erases an earlier part's error.
        ResultatVO resultatVO = null;
        ValidadorBase validador = null;

        if(enregistrarItVO.getUsuari() != null){

            // Usuari is validated first, so its result is assigned directly with nothing to merge.
            validador = new ValidadorBase(enregistrarItVO.getUsuari());
            resultatVO  = validador.validate();
        }


        if(enregistrarItVO.getAtencioPrimaria() != null){
            validador = new ValidadorBase(enregistrarItVO.getAtencioPrimaria());
            ResultatVO resultatAPVO  = validador.validate();

            // Three-way merge used for every part below: if both results are non-null they are
            // joined, if only the new one is non-null it is taken, and otherwise the earlier
            // result is kept.
            if (resultatAPVO != null && resultatVO != null) {
                resultatVO = ValidadorBase.uneixResultats(resultatVO, resultatAPVO);
            } else if (resultatAPVO != null) {
                resultatVO = resultatAPVO;
            }
        }


        if(enregistrarItVO.getCiutada() != null){
            validador = new ValidadorBase(enregistrarItVO.getCiutada());
            ResultatVO resultatCiutadaVO  = validador.validate();

            if (resultatCiutadaVO != null && resultatVO != null) {
                resultatVO = ValidadorBase.uneixResultats(resultatVO, resultatCiutadaVO);
            } else if (resultatCiutadaVO != null) {
                resultatVO = resultatCiutadaVO;
            }
        }


        if(enregistrarItVO.getLlistaSituacionsLaborals() != null){
            // A null or empty array adds nothing. Null entries are skipped, and each non-null
            // situation is validated and merged like a single part.
            for ( int i = 0; i < enregistrarItVO.getLlistaSituacionsLaborals().length; i++) {
                if ( enregistrarItVO.getLlistaSituacionsLaborals()[i] != null) {
                    validador = new ValidadorBase(enregistrarItVO.getLlistaSituacionsLaborals()[i]);
                    ResultatVO resultatSituacionsLaboralsVO  = validador.validate();

                    if (resultatSituacionsLaboralsVO != null && resultatVO != null) {
                        resultatVO = ValidadorBase.uneixResultats(resultatVO, resultatSituacionsLaboralsVO);
                    } else if (resultatSituacionsLaboralsVO != null) {
                        resultatVO = resultatSituacionsLaboralsVO;
                    }
                }

            }
        }

        if(enregistrarItVO.getAdressa() != null){
            validador = new ValidadorBase(enregistrarItVO.getAdressa());
            ResultatVO resultatAdressaVO  = validador.validate();

            if (resultatAdressaVO != null && resultatVO != null) {
                resultatVO = ValidadorBase.uneixResultats(resultatVO, resultatAdressaVO);
            } else if (resultatAdressaVO != null) {
                resultatVO = resultatAdressaVO;
            }
        }

        if(enregistrarItVO.getEpisodi() != null){
            validador = new ValidadorBase(enregistrarItVO.getEpisodi());
            ResultatVO resultatEpisodiVO  = validador.validate();

            if (resultatEpisodiVO != null && resultatVO != null) {
                resultatVO = ValidadorBase.uneixResultats(resultatVO, resultatEpisodiVO);
            } else if (resultatEpisodiVO != null) {
                resultatVO = resultatEpisodiVO;
            }
        }

        if(enregistrarItVO.getComunicat() != null){
            validador = new ValidadorBase(enregistrarItVO.getComunicat());
            ResultatVO  resultatComunicatVO = validador.validate();

            if (resultatComunicatVO != null  && resultatVO != null) {
                resultatVO = ValidadorBase.uneixResultats(resultatVO, resultatComunicatVO);
            } else if (resultatComunicatVO != null) {
                resultatVO = resultatComunicatVO;
            }
        }

        // Any structural error returns here without the logical checks. validarLogicas reads
        // ciutada, comunicat, episodi and adressa without null checks, so a request lacking one of
        // the four gets E00020, the code of a failed parameter validation.
        if(resultatVO != null){
            return resultatVO;
        }
        if(enregistrarItVO.getCiutada() == null || enregistrarItVO.getComunicat() == null
                || enregistrarItVO.getEpisodi() == null || enregistrarItVO.getAdressa() == null){
            return new ResultatVO("E00020", ValidadorBase.getDescripcioError("E00020"));
        }

        //Validaciones lógicas
        sic.DaoTabla.log.debug("[ValidadorEnregistrarIt.vadidar] fi ");
        // Reached only when every structural check passed and ciutada, comunicat, episodi and
        // adressa are non-null.
        return validarLogicas(enregistrarItVO);
    }


    /**
     * Mètode que s'encarrega de validar certes lògiques de l'objecte EnregistrarItVO.
     *
     * @param enregistrarItVO
     * @return el resultat amb l'error trobat, o null si és correcte
     * @throws IOException
     */
    private static ResultatVO validarLogicas(EnregistrarItVO enregistrarItVO) throws IOException {
        sic.DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] inici ");
        // Every rule after the first is guarded by resultatVO == null, so only the first failing
        // rule, in the order written, is reported.
        ResultatVO resultatVO = null;

        // Validar que se posen el NIAS EISS o bé uns dades identificaives mínimes
        if (isNull(enregistrarItVO.getCiutada().getNIC_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getNASS_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getNIA_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getCIP_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()) &&
                isNull(enregistrarItVO.getCiutada().getDATA_NAIXEMENT()) &&
                isNull(enregistrarItVO.getCiutada().getGENERE())) {
            // CI0030 is raised only when all ten identifying fields are null or empty. Any one
            // filled field lets the request through to the per-identifier checks below.
            resultatVO = new ResultatVO("CI0030", ValidadorBase.getDescripcioError("CI0030"));
        } else {
            // Validar camps obligatoris si venen informats el NIAS
            if (!isNull(enregistrarItVO.getCiutada().getNIC_CIUTADA())
                    && (isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA())
                            || isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA())
                            || (!"2".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())
                                    && !"3".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())
                                    && !"4".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())
                                    && !"6".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())
                                    && isNull(enregistrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA())
                               )
                            || isNull(enregistrarItVO.getCiutada().getDATA_NAIXEMENT())
                            || isNull(enregistrarItVO.getCiutada().getGENERE()))) {
                // A given NIC requires name, first surname, birth date and gender. It also
                // requires a second surname unless the document type is 2, 3, 4 or 6. For example,
                // type "1" without a second surname gives CI0250, while type "2" without one
                // passes.
                resultatVO = new ResultatVO("CI0250", ValidadorBase.getDescripcioError("CI0250"));
            }
            // Validar camps obligatoris si venen informats el NASS
            if (resultatVO == null && !isNull(enregistrarItVO.getCiutada().getNASS_CIUTADA())
                    && (isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA())
                            || isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA())
                            || isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA())
                            || isNull(enregistrarItVO.getCiutada().getGENERE())
                            || isNull(enregistrarItVO.getCiutada().getDATA_NAIXEMENT())
                            || isNull(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())
                            || isNull(enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA()))) {
                // A given NASS requires name, first surname, gender, birth date, document type and
                // document number.
                resultatVO = new ResultatVO("CI0040", ValidadorBase.getDescripcioError("CI0040"));
            }
            // Validar camps obligatoris si venen informats el CIP
            if (resultatVO == null && !isNull(enregistrarItVO.getCiutada().getCIP_CIUTADA())
                    && (isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA())
                            || isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()))) {
                // A given CIP requires only name and first surname. These three identifier checks
                // run in order, and the first failure wins.
                resultatVO = new ResultatVO("CI0050", ValidadorBase.getDescripcioError("CI0050"));
             }
        }

        //Validar format CIP si ve indicat
        if(resultatVO == null && !isNull(enregistrarItVO.getCiutada().getCIP_CIUTADA())) {
            String cip = enregistrarItVO.getCiutada().getCIP_CIUTADA();
            // The CIP format is checked in memory by Util.validarCip, with no database access,
            // unlike the NASS check below.
            boolean cipValid = Util.validarCip(cip);
            if(!cipValid){
                resultatVO = new ResultatVO("CI0280", ValidadorBase.getDescripcioError("CI0280"));
            }
        }


        //Validar format NASS si ve indicat
        if(resultatVO == null && !isNull(enregistrarItVO.getCiutada().getNASS_CIUTADA())) {
            String nass = enregistrarItVO.getCiutada().getNASS_CIUTADA();
            Connection conexio = null;
            try {
                sic.DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] Validar format del NASS ");
                // The NASS check needs the database, so a connection is taken from
                // ConnectionDispenserThread.
                conexio = ConnectionDispenserThread.getConnection();
                boolean nassValid = Util.validarNass(conexio, nass);
                if(!nassValid){
                    resultatVO = new ResultatVO("CI0290", ValidadorBase.getDescripcioError("CI0290"));
                }
            }catch(Exception ime) {
                DaoTabla.log.error("[ValidadorEnregistrarIt.validarLogicas] IcamModelException " +ime.getMessage(),ime);
                ime.printStackTrace();
                // Any exception, including failure to obtain the connection, is reported as the
                // same CI0290 as an invalid NASS. The caller cannot tell a lookup failure from a
                // bad number.
                resultatVO = new ResultatVO("CI0290", ValidadorBase.getDescripcioError("CI0290"));
            }  
        }

        //Validar format del numero de document si ve indicat
        if (resultatVO == null && !isNull(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())) {
            String tipusDocument = enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA();
            String numeroDocument = enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA();

            //Validar format i lletra del DNI / Validar solo el NIF i el PASSAPORT
            if(("1".equals(tipusDocument) || "6".equals(tipusDocument)) && !isNull(numeroDocument)) {
                // Only document types 1 and 6 with a non-empty number are checked; other types
                // pass this block. dniCorrecte starts true, so type 6 skips the check-digit step
                // and goes straight to the NIF/NIE lookup.
                boolean dniCorrecte = true;

                if("1".equals(tipusDocument)){
                    StringBuffer dni = new StringBuffer(numeroDocument);
                    // The check works on a StringBuffer. On success, the buffer's content after
                    // the call is written back into the VO's DOCUMENT_ID_CIUTADA, so later steps
                    // and the caller see that value.
                    dniCorrecte = Util.calcularDigitControlDNI(dni);
                    if(dniCorrecte){
                        numeroDocument = dni.toString();
                        enregistrarItVO.getCiutada().setDOCUMENT_ID_CIUTADA(numeroDocument);
                     }else{
                         resultatVO = new ResultatVO("CI0310", ValidadorBase.getDescripcioError("CI0310"));
                     }
                }

                // The NIF/NIE lookup runs for type 6, and for type 1 only when the check digit
                // passed. A failed check digit keeps CI0310 and skips the lookup.
                if(dniCorrecte){
                    Connection conexio = null;
                    try {
                        sic.DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] dniCorrecte ");
                        conexio = ConnectionDispenserThread.getConnection();
                        boolean numDocValid = Util.validarNifNie(conexio, tipusDocument,numeroDocument );
                        if(!numDocValid){
                            // The rejected document is logged to SICTBLOGWS on the same connection
                            // before CI0300 is returned. An exception from either call is
                            // logged and CI0300 is returned.
                            enregistraError(conexio,enregistrarItVO,"CI0300");
                            resultatVO = new ResultatVO("CI0300", ValidadorBase.getDescripcioError("CI0300"));
                        }
                    }catch(Exception ime) {
                        DaoTabla.log.error("[ValidadorEnregistrarIt.validarLogicas] IcamModelException " +ime.getMessage(),ime);
                        ime.printStackTrace();
                        // A lookup or logging exception is reported as the same CI0300 as a
                        // rejected document.
                        resultatVO = new ResultatVO("CI0300", ValidadorBase.getDescripcioError("CI0300"));
                    }  
                }      
            }
        }

        // A comunicat flagged as recaiguda ("S") requires EPISODI_RECAIGUDA in the episodi.
        if(resultatVO == null && "S".equals(enregistrarItVO.getComunicat().getINDICADOR_RECAIGUDA())){
            if(isNull(enregistrarItVO.getEpisodi().getEPISODI_RECAIGUDA())){
                resultatVO = new ResultatVO("EP0050", ValidadorBase.getDescripcioError("EP0050"));
            }
        }
        // Contingency "L" requires the episodi's DATA_CONTINGENCIA_LABORAL.
        if(resultatVO == null && isNull(enregistrarItVO.getEpisodi().getDATA_CONTINGENCIA_LABORAL()) && 
                "L".equals(enregistrarItVO.getComunicat().getCODI_CONTINGENCIA())){
            resultatVO = new ResultatVO("EP0060", ValidadorBase.getDescripcioError("EP0060"));
        }
        // Comunicat type "A" requires the episodi's CODI_MOTIU_COMUNICAT_ALTA.
        if(resultatVO == null && "A".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())
                && isNull(enregistrarItVO.getEpisodi().getCODI_MOTIU_COMUNICAT_ALTA())){
            resultatVO = new ResultatVO("EP0070", ValidadorBase.getDescripcioError("EP0070"));
        }
        // CO0090 is raised only when both the day and month durations are empty. Either one alone
        // is enough.
        if(resultatVO == null && isNull(enregistrarItVO.getComunicat().getNOMBRE_DIES_DURADA_PROBABLE())
                && isNull(enregistrarItVO.getComunicat().getNOMBRE_MESOS_DURADA_PROBABLE())){
            resultatVO = new ResultatVO("CO0090", ValidadorBase.getDescripcioError("CO0090"));
        }
        if(resultatVO == null &&
                "C".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())){
            //Camps obligatoris i són a nivell de comunicat
            if(isNull(enregistrarItVO.getComunicat().getCODI_MOT_COMUNICAT_CONFIRMACIO())){
                // For type "C", the confirmation motive is checked before the diagnosis, so at
                // most one of CO0120 and CO0130 can be raised.
                resultatVO = new ResultatVO("CO0120", ValidadorBase.getDescripcioError("CO0120"));
            }else if(isNull(enregistrarItVO.getComunicat().getCODI_DIAGNOSTIC_BAIXA())){
                resultatVO = new ResultatVO("CO0130", ValidadorBase.getDescripcioError("CO0130"));
            }
        }
        // Type "B" with contingency "L" requires DATA_AT_MP.
        if(resultatVO == null && "B".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())
                && "L".equals(enregistrarItVO.getComunicat().getCODI_CONTINGENCIA())
                && isNull(enregistrarItVO.getComunicat().getDATA_AT_MP())){
            resultatVO = new ResultatVO("CO0140", ValidadorBase.getDescripcioError("CO0140"));
        }
        // Realisation type "M" requires CODI_MOTIU_REALITZACIO_MANUAL.
        if(resultatVO == null &&  "M".equals(enregistrarItVO.getComunicat().getTIPUS_REALITZACIO())
                && isNull(enregistrarItVO.getComunicat().getCODI_MOTIU_REALITZACIO_MANUAL())){
            resultatVO = new ResultatVO("CO0220", ValidadorBase.getDescripcioError("CO0220"));
        }

        if(resultatVO == null) {
            if("A".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())
                    || "B".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())) {
                //Validar si s'informe el lloc de treball obligatori si es pot dur a terme
                boolean teLLOC_TREBALL = false;
                // For types A and B, at least one non-null labour situation must have a non-empty
                // LLOC_TREBALL; a null or empty list gives CO0800. Once a match is found, later
                // entries are no longer evaluated. For example, [null, {LLOC_TREBALL=""},
                // {LLOC_TREBALL="X"}] sets the flag at index 2.
                if(enregistrarItVO.getLlistaSituacionsLaborals() != null){

                    for ( int i = 0; i < enregistrarItVO.getLlistaSituacionsLaborals().length; i++) {
                        if ( enregistrarItVO.getLlistaSituacionsLaborals()[i] != null && !teLLOC_TREBALL) {
                            teLLOC_TREBALL = (enregistrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL() != null 
                                    && !enregistrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL().equals(""));
                        }
                    }
                }
                if(!teLLOC_TREBALL){
                    resultatVO = new ResultatVO("CO0800", ValidadorBase.getDescripcioError("CO0800"));
                }
            }
            if(resultatVO == null) {
                // The province is checked for every comunicat type, as the last rule.
                // validarProvinciaCiudadano returns false on any database error, so such an error
                // also produces AD0020.
                boolean provinciaValida = validarProvinciaCiudadano(enregistrarItVO.getAdressa().getCODI_PROVINCIA());
                if(!provinciaValida){
                    resultatVO = new ResultatVO("AD0020", ValidadorBase.getDescripcioError("AD0020"));
                }

            }
        }

        sic.DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] fi ");
        return resultatVO;
    }


    /**
     * True for null or "" only; a whitespace-only value such as " " counts as filled.
     */
    public static boolean isNull(String dada) {
        if (dada == null || "".equals(dada)) {
            return true;
        } else {
            return false;
        }
    }



    /**
     * <pre>
     *
     * Método que exporta un error a la tabla SICTBLOGWS
     *
     * </pre>
     *
     * @param connOracle_ conexión a utilizar
     * @param enregistrarItVO datos del comunicado
     * @param codiError código del error
     * @throws DAOExeption
     *
     */
    public static void enregistraError(Connection connOracle_, EnregistrarItVO enregistrarItVO, String codiError) throws DAOExeption {

        PreparedStatement stmt = null;
        // DATA is stored as text built by Oracle TO_CHAR from sysdate in the database session, not
        // from the application clock.
        String queryStr = new StringBuilder().append("INSERT INTO SICTBLOGWS (DATA,CERROR, DERROR, USUARI)")
                .append("VALUES (TO_CHAR(sysdate,'dd/mm/rrrr hh24:mi:ss'),?,?,?)").toString();
        // Built from document number, document type and comunicat code. StringBuilder.append
        // writes a null value as the text "null".
        String descripcioError = new StringBuilder().append("NIF: ")
                .append(enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA()).append(" TIPUS DE DOCUMENT: ")
                .append(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()).append(" NUMERO DE COMUNICAT: ")
                .append(enregistrarItVO.getComunicat().getCODI_COMUNICAT()).toString();
        // String.valueOf turns CODI_USUARI into text whatever its type.
        String usuari = String.valueOf(enregistrarItVO.getUsuari().getCODI_USUARI());

        icamLog.debug("[ValidadorAnularIt.enregistraError] query insert: " + queryStr);

        try {
            // Uses the caller's connection and does not commit or close it, so whether the row
            // persists depends on that connection's commit mode. Only the statement is closed, in
            // the finally block.
            stmt = connOracle_.prepareStatement(queryStr);
            stmt.setString(1, String.valueOf(codiError));
            stmt.setString(2, descripcioError);
            stmt.setString(3, usuari);

            stmt.executeUpdate();

        } catch (SQLException se) {
            // The SQLException is rethrown as DAOExeption with its error code. validarLogicas
            // catches it and returns CI0300.
            throw new sic.excepciones.DAOExeption(se.getMessage(), se.getErrorCode());
        }
        finally{
            try {
                if (stmt != null) {
                    stmt.close();
                }
            } catch (SQLException e) {

                // A failure to close the statement is only printed, so it never replaces the
                // insert's own outcome.
                e.printStackTrace();
            }
            stmt = null;
        }
    }
    
    
    /**
     * Método que comprueba el código de la provincia para la dirección del ciudadano
     *
     * @param provincia Codigo de provincia a validar
     **/
    public static boolean validarProvinciaCiudadano(String provincia){
        
        icamLog.debug("[ValidadorEnregistrarIt.validarProvinciaCiudadano] inici");

        
        // Starts false and becomes true only on an explicit success path, so every exception
        // leaves the province invalid.
        boolean result=false;
        Hashtable paramEntrada = new Hashtable();
        List alist = null;

        String strQuery = new String();

        Connection conn = ConnectionDispenserThread.getConnection();
        try {
            // The VAL_PRV/valida configuration row switches the check: the value "false" accepts
            // any province, even null. Any other value requires the code to exist in funtb025 for
            // application SIS, table 0010.
            strQuery = "select vtm_con from sictbvtm where mtt_cmtt='VAL_PRV' and vtm_cvt='valida'";
            alist = CridaSelect.executar(conn,strQuery,paramEntrada);
            
            // If the configuration row is missing, this lookup throws and is caught below, leaving
            // result false.
            Hashtable hash = (Hashtable)alist.get(0);
            String vtm = hash.get("VTM_CON").toString();
            
            if ("false".equals(vtm)) {
                result = true;
            } else {

                strQuery = "select auxcod from funtb025 where auxapl = 'SIS' and auxtau = '0010' and auxcod = ?";
                // The same parameter table is reused; key "1" binds the single ? of this query.
                paramEntrada.put("1", provincia);
                
                alist = CridaSelect.executar(conn,strQuery,paramEntrada);
        
            // Any matching row makes the province valid; no row leaves result false.
            if (!alist.isEmpty()) {
                result = true;
                }
            }
        } catch (SQLException se) {
            icamLog.error("[ValidadorEnregistrarIt.validarProvinciaCiudadano] Error SQLException" +se.getMessage(),se);
            icamLog.error("[ValidadorEnregistrarIt.validarProvinciaCiudadano] strQuery: " +strQuery+", paramEntrada: "+provincia);
        } catch (Exception e) {
            icamLog.error("[ValidadorEnregistrarIt.validarProvinciaCiudadano] Error Exception" +e.getMessage(),e);
            icamLog.error("[ValidadorEnregistrarIt.validarProvinciaCiudadano] strQuery: " +strQuery+", paramEntrada: "+provincia);
        }
        icamLog.debug("[ValidadorEnregistrarIt.validarProvinciaCiudadano] fin");
        
        // Returns false on any failure, with the query and province logged for diagnosis.
        return result;
    }


}
