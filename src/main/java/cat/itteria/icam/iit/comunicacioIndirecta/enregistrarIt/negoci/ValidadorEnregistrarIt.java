/*
 * Validates a registration request held in an EnregistrarItVO in two stages and returns a
 * ResultatVO carrying an error code, or null when nothing is wrong. vadidar first runs the
 * annotation checks of ValidadorBase on each sub-object that is present and merges their results.
 * Only when those pass and the citizen, communication, episode and address are all present does it
 * call validarLogicas for the business rules. Those rules run in a fixed order and the first
 * failure wins. The database checks take a connection from ConnectionDispenserThread: NASS and
 * document numbers through Util, the province lookup, and an error-log insert when a document
 * number is rejected.
 */
package cat.itteria.icam.iit.comunicacioIndirecta.enregistrarIt.negoci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import cat.itteria.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;
import cat.itteria.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;
import cat.itteria.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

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

public class ValidadorEnregistrarIt 
{

    /**
     * Used by enregistraError and validarProvinciaCiudadano; the two validation methods log
     * through DaoTabla.log instead.
     */
    public static Logger icamLog = Logger
    .getLogger (ValidadorEnregistrarIt.class);
	   
    /**
     * Funció principal per validar la informació rebuda: primer les anotacions de cada VO
     * i, si no hi ha errors, les validacions lògiques.
     */
    public static ResultatVO vadidar(EnregistrarItVO enregistrarItVO) throws IOException, ValidatorException
    {

        DaoTabla.log.debug("[ValidadorEnregistrarIt.vadidar] inici ");
    	// resultatVO stays null until some validator returns a result. The first non-null result
    	// is taken as it is, and each later one is merged into it with
    	// ValidadorBase.uneixResultats. Each sub-object that is present is validated even after an
    	// earlier one fails, in the order usuari, atencioPrimaria, ciutada, each situacio laboral,
    	// adressa, episodi, comunicat.
    	ResultatVO resultatVO = null;
        ValidadorBase validador = null;
        ResultatVO resultatAPVO;
        // At this stage no sub-object is required. An absent one simply adds no errors; the
        // presence of four of them is checked further down.
        if (enregistrarItVO.getUsuari() != null)
        {
            validador = new ValidadorBase(enregistrarItVO.getUsuari());
                resultatVO = validador.validate();
        }
        if (enregistrarItVO.getAtencioPrimaria() != null)
        {
            validador = new ValidadorBase(enregistrarItVO.getAtencioPrimaria());
                resultatAPVO = validador.validate();
                // Example: usuari validates to null and atencioPrimaria yields R, so resultatVO
                // becomes R. If usuari had yielded U instead, resultatVO becomes uneixResultats(U,
                // R).
                if (resultatAPVO != null && resultatVO != null)
                {
                   resultatVO = ValidadorBase.uneixResultats(resultatVO,
                                                           resultatAPVO);
                }
                else if (resultatAPVO != null)
                {
                   resultatVO = resultatAPVO;
                }
        }
        if (enregistrarItVO.getCiutada() != null)
        {
            validador = new ValidadorBase(enregistrarItVO.getCiutada());
                ResultatVO resultatCiutadaVO = validador.validate();
                if (resultatCiutadaVO != null && resultatVO != null)
                {
                   resultatVO = ValidadorBase.uneixResultats(resultatVO,
                           resultatCiutadaVO);
                }
                else if (resultatCiutadaVO != null)
                {
                   resultatVO = resultatCiutadaVO;
                }
        }

        if (enregistrarItVO.getLlistaSituacionsLaborals() != null)
        {
            // Null entries are skipped and an empty array adds nothing. Each entry's result is
            // merged in the same way as the single sub-objects.
            for (int i = 0; i< enregistrarItVO.getLlistaSituacionsLaborals().length;i++)
            {
                if (enregistrarItVO.getLlistaSituacionsLaborals()[i] != null)
                {
                    validador = new ValidadorBase(enregistrarItVO.getLlistaSituacionsLaborals()[i]);
                        ResultatVO resultatSituacionsLaboralsVO = validador.validate();
                        if (resultatSituacionsLaboralsVO != null && resultatVO != null)
                        {
                           resultatVO = ValidadorBase.uneixResultats(resultatVO,
                                   resultatSituacionsLaboralsVO);
                        }
                        else if (resultatSituacionsLaboralsVO != null)
                        {
                           resultatVO = resultatSituacionsLaboralsVO;
                        }
                }
            }
        }

        
        if (enregistrarItVO.getAdressa() != null)
        {
            validador = new ValidadorBase(enregistrarItVO.getAdressa());
                ResultatVO resultatAdressaVO = validador.validate();
                if (resultatAdressaVO != null && resultatVO != null)
                {
                   resultatVO = ValidadorBase.uneixResultats(resultatVO,
                           resultatAdressaVO);
                }
                else if (resultatAdressaVO != null)
                {
                   resultatVO = resultatAdressaVO;
                }
        }
   

        if (enregistrarItVO.getEpisodi() != null)
        {
            validador = new ValidadorBase(enregistrarItVO.getEpisodi());
                ResultatVO resultatEpisodiVO = validador.validate();
                if (resultatEpisodiVO != null && resultatVO != null)
                {
                   resultatVO = ValidadorBase.uneixResultats(resultatVO,
                           resultatEpisodiVO);
                }
                else if (resultatEpisodiVO != null)
                {
                   resultatVO = resultatEpisodiVO;
                }
        }
        
        if (enregistrarItVO.getComunicat() != null)
        {
            validador = new ValidadorBase(enregistrarItVO.getComunicat());
                ResultatVO resultatComunicatVO = validador.validate();
                if (resultatComunicatVO != null && resultatVO != null)
                {
                   resultatVO = ValidadorBase.uneixResultats(resultatVO,
                           resultatComunicatVO);
                }
                else if (resultatComunicatVO != null)
                {
                   resultatVO = resultatComunicatVO;
                }
        }
        
        // Annotation errors are returned before the presence check and the business rules. E00020
        // and the logical codes are therefore only reported for data whose fields already passed
        // their annotations.
        if (resultatVO != null)
           return resultatVO;

        // A request lacking ciutada, comunicat, episodi or adressa gets E00020, the code of a
        // failed parameter validation, since the logical checks read all four.
        if (enregistrarItVO.getCiutada() == null || enregistrarItVO.getComunicat() == null ||
            enregistrarItVO.getEpisodi() == null || enregistrarItVO.getAdressa() == null)
           return new ResultatVO("E00020",ValidadorBase.getDescripcioError("E00020"));
       
        DaoTabla.log.debug("[ValidadorEnregistrarIt.vadidar] fi ");
        // A null return here means every business rule passed.
        return validarLogicas(enregistrarItVO);
    }

    /**
     * Algunes validacions de camps no es poden fer amb anotacions de la VO, propies de la negociació 
     * (per exemples quin camp si i quin no)
     */
    private static ResultatVO validarLogicas(EnregistrarItVO enregistrarItVO) throws IOException
    {

    	DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] inici ");

    	// Each rule below runs only while resultatVO is still null, so only the code of the first
    	// failing rule is returned. After a failure none of the later rules runs, including those
    	// that query the database.
    	ResultatVO resultatVO = null;
       

        // CI0030 is raised only when every identifying and personal field of the citizen is null
        // or empty. This method expects ciutada, comunicat, episodi and adressa to be non-null;
        // vadidar answers E00020 without calling it when one is null.
        if ( isNull(enregistrarItVO.getCiutada().getNIC_CIUTADA()) && 
            (isNull(enregistrarItVO.getCiutada().getNASS_CIUTADA())) && 
            (isNull(enregistrarItVO.getCiutada().getNIA_CIUTADA())) && 
            (isNull(enregistrarItVO.getCiutada().getCIP_CIUTADA())) && 
            isNull(enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA()) &&
            isNull(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()) &&
            isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA()) &&
            isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()) &&
            isNull(enregistrarItVO.getCiutada().getDATA_NAIXEMENT()) &&
            isNull(enregistrarItVO.getCiutada().getGENERE()))
        {
        	resultatVO = new ResultatVO("CI0030",ValidadorBase.getDescripcioError("CI0030"));
        }
        else
        {
            // With a NIC present, CI0250 is raised when the name, first surname, birth date or
            // gender is empty. It is also raised when the second surname is empty and the document
            // type is none of 2, 3, 4 or 6. Since && binds tighter than ||, the type test only
            // qualifies the second-surname test. Example: all fields filled except SEGON_COGNOM
            // gives CI0250 with type "1" and passes with type "3".
            if (!isNull(enregistrarItVO.getCiutada().getNIC_CIUTADA()) && 
                    (isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA())  || 
                    isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA())  ||
                    
                    (!"2".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()) &&
                    !"3".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()) &&
                    !"4".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()) &&
                    !"6".equals(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA())) &&
                    
                    isNull(enregistrarItVO.getCiutada().getSEGON_COGNOM_CIUTADA()) ||
                    isNull(enregistrarItVO.getCiutada().getDATA_NAIXEMENT())  ||
                    isNull(enregistrarItVO.getCiutada().getGENERE())))
            {
            	resultatVO = new ResultatVO("CI0250",ValidadorBase.getDescripcioError("CI0250"));
            }

            if(resultatVO==null)
            {
                // With a NASS present, the name, first surname, gender, birth date, document type
                // and document id must all be non-empty, otherwise CI0040.
                if (!isNull(enregistrarItVO.getCiutada().getNASS_CIUTADA()) && 
                        (isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA()) || 
                         isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA()) || 
                         isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA()) || 
                         isNull(enregistrarItVO.getCiutada().getGENERE()) || 
                         isNull(enregistrarItVO.getCiutada().getDATA_NAIXEMENT()) || 
                         isNull(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()) || 
                         isNull(enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA())))
                {
                    resultatVO = new ResultatVO("CI0040",ValidadorBase.getDescripcioError("CI0040"));
                }
            }

            if(resultatVO==null)
            {
                // A CIP only requires the name and first surname, otherwise CI0050.
                if (!isNull(enregistrarItVO.getCiutada().getCIP_CIUTADA()) && 
                        (isNull(enregistrarItVO.getCiutada().getNOM_CIUTADA()) ||  
                         isNull(enregistrarItVO.getCiutada().getPRIMER_COGNOM_CIUTADA())))
                {
                    resultatVO = new ResultatVO("CI0050",ValidadorBase.getDescripcioError("CI0050"));
                }
            }
        }

        if(resultatVO==null)            
        {
            // The CIP format check through Util.validarCip runs only when a CIP was sent; a false
            // result gives CI0280.
            if(!isNull(enregistrarItVO.getCiutada().getCIP_CIUTADA()))
            {
                String cip = enregistrarItVO.getCiutada().getCIP_CIUTADA();
                boolean cipValid = Util.validarCip(cip);
                if (!cipValid)
                {
                	resultatVO = new ResultatVO("CI0280",ValidadorBase.getDescripcioError("CI0280"));
                }    
            }
        }

        if(resultatVO==null)
        {
            if(!isNull(enregistrarItVO.getCiutada().getNASS_CIUTADA()))
            {
                String nass = enregistrarItVO.getCiutada().getNASS_CIUTADA();
                // Any exception from the NASS lookup is logged and reported as CI0290, so the
                // NASS is not accepted unchecked.
                try {
                	 DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] Validar format del NASS ");
                    // The NASS check through Util.validarNass runs on a connection taken from the
                    // dispenser.
                    Connection conexio = ConnectionDispenserThread.getConnection();
                    boolean nassValid = Util.validarNass(conexio, nass);
                    if (!nassValid)
                    {
                    	resultatVO = new ResultatVO("CI0290",ValidadorBase.getDescripcioError("CI0290"));
                    }
                } catch (Exception ime) {
                    DaoTabla.log.error("[ValidadorEnregistrarIt.validarLogicas] IcamModelException " +ime.getMessage(), ime);
                	ime.printStackTrace();
                    resultatVO = new ResultatVO("CI0290",ValidadorBase.getDescripcioError("CI0290"));
                }
            }
        }
        if(resultatVO==null)
        {
            if(!isNull(enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA()))
            {
                String tipusDocument = enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA();
                String numeroDocument = enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA();
                // Only document types 1 and 6 with a non-empty number are checked here. Any other
                // type, or an empty number, passes this block untouched.
                if (("1".equals(tipusDocument) || "6".equals(tipusDocument))&&!isNull(numeroDocument))
                {
                    boolean dniCorrecte = true;
                    // Per a un DNI es comprova el dígit de control i es desa el número resultant
                    if ("1".equals(tipusDocument))
                    {
                        // A true result writes the buffer's content back both to the local number
                        // and to the citizen VO. The caller's object is therefore changed, and the
                        // database check below uses the adjusted value. Type 6 skips this step, so
                        // dniCorrecte stays true.
                        StringBuffer dni = new StringBuffer (numeroDocument);
                        dniCorrecte = Util.calcularDigitControlDNI (dni);
                        if (dniCorrecte)
                        {
                            numeroDocument = dni.toString ();
                            
                            enregistrarItVO.getCiutada().setDOCUMENT_ID_CIUTADA(numeroDocument);
                        }
                        else
                        {
                        	resultatVO = new ResultatVO("CI0310",ValidadorBase.getDescripcioError("CI0310"));
                        }
                    }
                    // Type 6 always reaches the database check. Type 1 reaches it only with a
                    // correct control digit; otherwise CI0310 is already set and the lookup is
                    // skipped.
                    if (dniCorrecte)
                    {
                        
                        try 
                        {
                        	 DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] dniCorrecte ");
                            Connection conexio = ConnectionDispenserThread.getConnection();
                            boolean numDocValid = Util.validarNifNie (conexio, tipusDocument, numeroDocument);
                            if (!numDocValid)
                            {
                                // The log row is inserted before resultatVO is set. If the insert
                                // or the lookup throws, the catch below reports CI0300.
                                enregistraError(conexio, enregistrarItVO, "CI0300");
                                resultatVO = new ResultatVO("CI0300",ValidadorBase.getDescripcioError("CI0300"));
                            }
                        }catch(Exception ime){
                            DaoTabla.log.error("[ValidadorEnregistrarIt.validarLogicas] IcamModelException " +ime.getMessage(), ime);
                        	ime.printStackTrace();
                            resultatVO = new ResultatVO("CI0300",ValidadorBase.getDescripcioError("CI0300"));
                        }
                    }
                }
            }
        }

        // A relapse flagged as "S" must name the relapse episode, otherwise EP0050.
        if(resultatVO==null && "S".equals(enregistrarItVO.getComunicat().getINDICADOR_RECAIGUDA()) && isNull(enregistrarItVO.getEpisodi().getEPISODI_RECAIGUDA()))
        {
            resultatVO = new ResultatVO("EP0050",ValidadorBase.getDescripcioError("EP0050"));
        }
        // A contingency code "L" requires the contingency date on the episode, otherwise EP0060.
        if(resultatVO==null && isNull(enregistrarItVO.getEpisodi().getDATA_CONTINGENCIA_LABORAL()) &&  "L".equals(enregistrarItVO.getComunicat().getCODI_CONTINGENCIA())) 
        {
            resultatVO = new ResultatVO("EP0060",ValidadorBase.getDescripcioError("EP0060"));
        }
        // A communication of type "A" requires the reason for the discharge communication,
        // otherwise EP0070.
        if(resultatVO==null && "A".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT()) &&
                isNull(enregistrarItVO.getEpisodi().getCODI_MOTIU_COMUNICAT_ALTA()))
        {
            resultatVO = new ResultatVO("EP0070",ValidadorBase.getDescripcioError("EP0070"));
        }
        // At least one probable duration must be given, in days or in months. Example: days "" and
        // months null count as both missing and give CO0090.
        if(resultatVO==null &&
                 isNull(enregistrarItVO.getComunicat().getNOMBRE_DIES_DURADA_PROBABLE()) &&
                 isNull(enregistrarItVO.getComunicat().getNOMBRE_MESOS_DURADA_PROBABLE()))
        {
          resultatVO = new ResultatVO("CO0090",ValidadorBase.getDescripcioError("CO0090"));
        }

        // For type "C", the confirmation reason is checked before the discharge diagnosis, so at
        // most one of CO0120 and CO0130 is reported.
        if(resultatVO==null && "C".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT()))
        {
           if (isNull(enregistrarItVO.getComunicat().getCODI_MOT_COMUNICAT_CONFIRMACIO()))
            {
               resultatVO = new ResultatVO("CO0120",ValidadorBase.getDescripcioError("CO0120"));
           }
           else if (isNull(enregistrarItVO.getComunicat().getCODI_DIAGNOSTIC_BAIXA()))
           {
               resultatVO = new ResultatVO("CO0130",ValidadorBase.getDescripcioError("CO0130"));
           }
        }

        // Type "B" with contingency "L" requires DATA_AT_MP, otherwise CO0140.
        if(resultatVO==null &&
                ("B".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())) && 
               ("L".equals(enregistrarItVO.getComunicat().getCODI_CONTINGENCIA())) && 
                isNull(enregistrarItVO.getComunicat().getDATA_AT_MP()))
        {
            resultatVO = new ResultatVO("CO0140",ValidadorBase.getDescripcioError("CO0140"));
        }

        // A realisation type of "M" requires a reason for the manual realisation, otherwise
        // CO0220.
        if(resultatVO==null && "M".equals(enregistrarItVO.getComunicat().getTIPUS_REALITZACIO()) &&
           isNull(enregistrarItVO.getComunicat().getCODI_MOTIU_REALITZACIO_MANUAL()))
        {
            resultatVO = new ResultatVO("CO0220",ValidadorBase.getDescripcioError("CO0220"));
        }

       
        if(resultatVO==null)
        {
            // Types "A" and "B" need at least one situacio laboral with a non-empty LLOC_TREBALL.
            // A null list, an empty array or only null entries give CO0800. Once a workplace is
            // found, the loop stops re-evaluating. Example: entries null, LLOC_TREBALL "" and
            // LLOC_TREBALL "X" set the flag at the third entry.
            if (("A".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())) ||
                ("B".equals(enregistrarItVO.getComunicat().getTIPUS_COMUNICAT())))
            {
                boolean teLLOC_TREBALL = false;
                if (enregistrarItVO.getLlistaSituacionsLaborals() != null)
                {
                   for(int i=0;i<enregistrarItVO.getLlistaSituacionsLaborals().length;i++)
                   {
                     if (enregistrarItVO.getLlistaSituacionsLaborals()[i] != null && !teLLOC_TREBALL)
                     {
                        teLLOC_TREBALL = (enregistrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL() != null
                                           && !enregistrarItVO.getLlistaSituacionsLaborals()[i].getLLOC_TREBALL().equals(""));
                     }
                   }
                }
                if (!teLLOC_TREBALL)
                {
                   resultatVO = new ResultatVO("CO0800",ValidadorBase.getDescripcioError("CO0800"));
                }
            }
        }
        // The province check runs last, so a failed database lookup there cannot hide any earlier
        // code.
        if(resultatVO==null)        
        {
            // A true result means the province is accepted.
            boolean provinciaValida = validarProvinciaCiudadano(enregistrarItVO.getAdressa().getCODI_PROVINCIA());
            if (!provinciaValida)
            {
            	resultatVO = new ResultatVO("AD0020",ValidadorBase.getDescripcioError("AD0020"));
            }
        }
        

    	DaoTabla.log.debug("[ValidadorEnregistrarIt.validarLogicas] fi ");

        return resultatVO;
    }

    /**
     * Valida si un camp és nul o buit
     */
    public static boolean isNull (String dada)
    {
        // A value made only of spaces is not treated as empty.
        if (dada == null || "".equals (dada))
            return true;
        else
            return false;
    }
    
    /**
     * Inserts one row into SICTBLOGWS with the database time formatted as text by TO_CHAR, the
     * error code, a description and the user code. A SQLException is rethrown as DAOExeption with
     * its message and error code. The statement is closed in finally, and a failure to close is
     * only printed. No commit is issued here, so whether the row persists depends on the
     * connection's own transaction handling.
     */
    public static void enregistraError(Connection connOracle_, EnregistrarItVO enregistrarItVO, String codiError) throws DAOExeption
    {
        PreparedStatement stmt = null;
        String queryStr =
            "INSERT INTO SICTBLOGWS (DATA,CERROR, DERROR, USUARI)" +
            "VALUES (" +
            "TO_CHAR(sysdate,'dd/mm/rrrr hh24:mi:ss'),?,?,?)";
        // Example of the stored description: "NIF: X TIPUS DE DOCUMENT: 1 NUMERO DE COMUNICAT: 7",
        // where X is the document id after any DNI adjustment in validarLogicas.
        String descripcioError =
            "NIF: " + enregistrarItVO.getCiutada().getDOCUMENT_ID_CIUTADA() + " TIPUS DE DOCUMENT: " + enregistrarItVO.getCiutada().getTIPUS_DOCUMENT_CIUTADA() +
            " NUMERO DE COMUNICAT: "+ enregistrarItVO.getComunicat().getCODI_COMUNICAT();
        String usuari = String.valueOf(enregistrarItVO.getUsuari().getCODI_USUARI());
        
        icamLog.debug("[Itteria.ValidadorAnularIt.enregistraError] query insert: "+queryStr);
        
        try 
        {
            stmt = connOracle_.prepareStatement(queryStr);
            // The parameters follow the column order of the insert: error code, description, user.
            stmt.setString(1, String.valueOf(codiError));
            stmt.setString(2, descripcioError);
            stmt.setString(3, usuari);
            stmt.executeUpdate(); 
        }catch(SQLException se)
        {
            throw new DAOExeption(se.getMessage(),se.getErrorCode());
        }
        finally{
            try {
                if (stmt != null)
                    stmt.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            stmt = null;
        }
    }
    
    
    
    /**
     * A province is accepted in two cases. If the VAL_PRV/valida row of sictbvtm holds "false",
     * the check is off and any value passes, null included. Otherwise the code must exist in
     * funtb025 under auxapl 'SIS' and auxtau '0010'. Any exception while querying or reading the
     * rows is logged and leaves the result false, which validarLogicas reports as AD0020.
     */
    public static boolean validarProvinciaCiudadano(String provincia){
        
        icamLog.debug("[Itteria.ValidadorEnregistrarIt.validarProvinciaCiudadano] inici");
        
        boolean result =  false;
        Hashtable paramEntrada = new Hashtable();
        // strQuery is declared outside the try so that both catch blocks can log the query that
        // failed.
        String strQuery = new String();
        
        Connection conn = ConnectionDispenserThread.getConnection();
        try {
        	// Si la validació de províncies està desactivada, qualsevol província és vàlida
        	strQuery = "select vtm_con from sictbvtm where mtt_cmtt='VAL_PRV' and vtm_cvt='valida'";
        	List alist2 = CridaSelect.executar(conn,strQuery,paramEntrada);
        	Hashtable hash = (Hashtable) alist2.get(0);
        	String vtm = hash.get("VTM_CON").toString();
        	// Only the exact string "false" switches the check off. Any other value, such as
        	// "FALSE" or "true", keeps the table lookup.
        	if ("false".equals(vtm))
        	{
        	    result = true;
        	}
        	else
        	{
                strQuery = "select auxcod from funtb025 where auxapl = 'SIS' and auxtau = '0010' and auxcod = ?";
                // The first query is run with the map still empty. Here the province is put under
                // key "1" for the second query's single placeholder.
                paramEntrada.put("1",provincia);
                List alist = CridaSelect.executar(conn,strQuery,paramEntrada);
                
                // Any returned row counts as a match; its content is not read.
                if (!alist.isEmpty()) result = true;
        	}
            
        }catch (SQLException se){
    		icamLog.error("[Itteria.ValidadorEnregistrarIt.validarProvinciaCiudadano] Error SQLException"	+ se.getMessage(), se);
    		icamLog.error("[Itteria.ValidadorEnregistrarIt.validarProvinciaCiudadano] strQuery: "+strQuery+", paramEntrada: "+provincia);
        }catch(Exception e){
    		icamLog.error("[Itteria.ValidadorEnregistrarIt.validarProvinciaCiudadano] Error Exception"	+ e.getMessage(), e);
    		icamLog.error("[Itteria.ValidadorEnregistrarIt.validarProvinciaCiudadano] strQuery: "+strQuery+", paramEntrada: "+provincia);
        }
        icamLog.debug("[Itteria.ValidadorEnregistrarIt.validarProvinciaCiudadano] fin");

        return result;
    }
}
