package sic;

import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.utilities.ComunicatsFunctions;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorBase;

import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.TempsOptim;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import org.apache.log4j.Logger;
import org.apache.struts.util.MessageResources;
import org.json.JSONException;
import org.json.JSONObject;

import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcei;
import sic.garteria.dao.GrupLaboralDAO;

import weblogic.jdbc.wrapper.Struct;

/**
 * Conjunt de funcions amb una utilitat comú dins de l'aplicació.
 */

public class Utils {
    //Constants per a dates
    public static final String INPUT_FORMAT_SLASH = "dd/MM/yyyy hh:mm:ss" ;
    public static final String INPUT_FORMAT_SLASH_MS = "dd/MM/yyyy hh:mm:ss.S" ;
    public static final String INPUT_FORMAT_DASH = "yyyy-MM-dd hh:mm:ss" ;
    public static final String INPUT_FORMAT_DASH_MS = "yyyy-MM-dd hh:mm:ss.S" ;
    public static final String OUTPUT_FORMAT = "dd/MM/yyyy" ;
    public static final String FORMAT_DATE_ddMMyyyy = "dd/MM/yyyy";
    public static final String FORMAT_DATE_dMyyyy = "d/M/yyyy";
    public static final String FORMAT_DATE_ddMyyyy = "dd/M/yyyy";
    public static final String FORMAT_DATE_dMMyyyy = "d/MM/yyyy";


    //Variables de tipus Logger
    public static Logger icamLog                                                                       = Logger.getLogger(Utils.class);

    /**
     * This method is used to test that a string is null or empty
     * @param cadena input parameter the string to be tested
     * @return true if the string is empty
     */
    public static boolean isEmpty(String cadena) {
        return (cadena == null || cadena.length() < 1);
    }

    /**
     * This method is used to test that a string is null, blank or empty
     * @param cadena input parameter the string to be tested
     * @return true if the string is blank or empty
     */
    public static boolean isEmptyOBlanc(String cadena) {
        // A string of spaces is not treated as empty; only null and zero length are.
        return (cadena == null || cadena.length() < 1 || "".equals(cadena));
    }
    
    /**
    * This method is used to left pad string to a fixed length
    * with the character you want.
    * @param cadena input String to be padded
    * @param longitud The overall length of the string
    * @param character The character to be added as padding
    * @return final string
    */
    public static String leftPad(String cadena, int longitud, char character) {
        int initialLength = cadena.length();
        String padded = cadena;
        // A string already at or over the target length is returned unchanged, not cut. Example:
        // leftPad("7", 3, '0') gives "007".
        for (int i = initialLength ; i < longitud ; i++) {
            padded = character + padded;
        }
        return padded;
    }

    /**
     * This method is used to get the stack trace of a throwable as a string
     * @param t Variable de tipus Throwable
     * @return String Missatge generat en format String
     */
    public static String getStackTrace(Throwable t) {
        StringBuffer traza=new StringBuffer();
        if (t != null) {
            StringWriter sw = new StringWriter ();
            PrintWriter pw = new PrintWriter (sw);
            t.printStackTrace (pw);
            // Closing the writer flushes the trace into the StringWriter before it is read. A null
            // throwable gives an empty string.
            pw.close ();
            traza.append (sw.toString ());
        }
        return traza.toString();
    }

    /**
     * This method is used to read an image from a URL
     * @param strurl Variable Cadena en format String amb l'adreça a la imatge.
     * @param longitud Variable Cadena en format String amb la longitud de la imatge.
     * @return byte[] Dades de la imatge en format bytes
     */
    public static byte[] leerImagen(String strurl, String longitud) {
        try {
            byte[] photo = null;

            icamLog.debug("[Utils.leerImagen] Llegir imatge I ");
            URL url = new URL(strurl); //important, copiar al sistema la url de la foto

            HttpURLConnection connection = null;
            icamLog.debug("[Utils.leerImagen] Imatge carregada II");
            connection = (HttpURLConnection) url.openConnection();
            try (DataInputStream dis = new DataInputStream(connection.getInputStream())) {
            icamLog.debug("[Utils.leerImagen] Imatge carregada III");

            icamLog.debug("[Utils.leerImagen] longitud Imatge = " + longitud);
            // The length must be the exact byte count. readFully throws EOFException if the stream
            // is shorter, and bytes past the length are not read.
            byte[] data = new byte[ Integer.parseInt(longitud)];

            dis.readFully(data);

            photo = data;
            } finally {
                connection.disconnect();
            }
            icamLog.debug("[Utils.leerImagen] Imatge carregada ");
            return photo;
        }catch(Exception e){
            icamLog.error("[Utils.leerImagen] Exception: " + e.getMessage(), e);
            // Every failure, including a bad URL or non-numeric length, is rethrown unchecked with
            // the original as its cause.
            throw new RuntimeException(e);
        }
    }

    
    
    /**
    * This method is used to insert a track in table SICTBLOG
    * In column REG are inserted a String formed by applicacio + ":" + now + "; " + the message
    * @param conn Connection
    * @param applicacio Application
    * @param msg The message to be inserted
    * @return Possible error message
    */
    
    public static String insertSICTBLOG(Connection conn, String applicacio,
            String msg) {
        String out = "";
        String now = FechaUtils.getNow("yyyy/MM/dd HH:mm:ss");

        HashMap pe = new HashMap();
        HashMap ps = new HashMap();
        // The stored text is application, colon, timestamp, "; " and message. Example: "SIC", a
        // timestamp and "x" give "SIC:<timestamp>; x".
        pe.put("1", (applicacio + ":" + now + "; " + msg));
        CridaServeis crida =
            new CridaServeis("GPVPK100.INS_LOG(?)", pe, ps, "P");
        try {
            crida.executaCrida(conn);
        } catch (Exception e) {
            // Failures are never thrown. The exception message is returned, and an empty string
            // means success.
            out = e.getMessage();
        }
        return out;
    }
    /**
    * This method is used to insert a track through GPVPK100.INS_LOG_GPV
    * @param conn Connection
    * @param msg The message to be inserted
    * @return Possible error message
    **/
    public static String insertGPVTBLOG(Connection conn, String msg) {
        String out = "";
        HashMap pe = new HashMap();
        HashMap ps = new HashMap();
        pe.put("1", msg);

        CridaServeis crida =
            new CridaServeis("GPVPK100.INS_LOG_GPV(?)", pe, ps, "P");
        try {
            crida.executaCrida(conn);
        } catch (Exception e) {
            // An empty string means the log call succeeded; otherwise the exception message is
            // returned.
            out = e.getMessage();
        }
        return out;
    }

    /**
    * This method is used to avoid returning null values as they are.
    * In value null just blank will be returned
    * @param value_ String to be treated
    * @return String subtitution
    **/
    public static String Nvl(String value_) {
        if (value_ == null) {
            return "";
        }
        return value_;
    }
    
    /**
     * This method is used to calculate the age
     * @param dataNaixerment Date of birth as String
     * @return age
     */
    public static int calculaEdat(String dataNaixerment) {
        Calendar cal = Calendar.getInstance();
        
        int dia = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added to compare with the 1-12 month in the
        // string.
        int mes = cal.get(Calendar.MONTH) + 1;
        int any = cal.get(Calendar.YEAR);
        
        // The birth date must be in dd/MM/yyyy form with two-digit day and month, since fixed
        // positions 0-2, 3-5 and 6 onward are read. A null or shorter string throws.
        int diaNaixement = Integer.parseInt(dataNaixerment.substring(0, 2));
        int mesNaixement = Integer.parseInt(dataNaixerment.substring(3, 5));
        int anyNaixement = Integer.parseInt(dataNaixerment.substring(6));
        
        // The age is the year difference, minus one if the birthday has not yet come this year.
        // Example: born 15/08/1990 and checked on 10/08/2024 gives 2024-1990 = 34, less 1 because
        // 10 < 15, so 33.
        int diferencia = any - anyNaixement;
        if (mes < mesNaixement) {
            diferencia--;
        }
        else if (mes == mesNaixement && dia < diaNaixement) {
            diferencia--;
        }
        return diferencia;
    }
    
    /**
     * This method is used to calculate TO.
     * @param request Peticio
     * @param response Resposta
     * @param mr Recursos del missatges
     * @throws IOException Error de IO
     */
    public static void calculaTO(HttpServletRequest request, HttpServletResponse response, MessageResources mr) throws IOException {

        String codiDiagnostic = request.getParameter("codiDiagnostic");
        String tipusDiagnostic = request.getParameter("tipusDiagnostic");
        String codiLaboral = request.getParameter("codiLaboral");
        String grupLaboral = request.getParameter("grupLaboral");
        String dataNaixement = request.getParameter("edat");
        String cno_dcol = (String) request.getAttribute("CNO_DCOL");
        
        //Si existeix CNO_DCOL el grup laboral es posa a blanc
        if(cno_dcol != null && !"".equals(cno_dcol)){
            grupLaboral = "";
        }

        // Content-Type with its charset is set before getWriter so the writer encodes in UTF-8.
        response.setHeader("Content-Type", "application/json; charset=utf-8");
        // These no-cache headers stop browsers and proxies from reusing an earlier JSON answer.
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma","no-cache");
        PrintWriter out = response.getWriter();
        
        JSONObject jsonObject = new JSONObject();
        
        // This runs outside the try, so a missing or malformed "edat" parameter (which holds the
        // birth date) throws instead of producing a JSON error.
        int edat = Utils.calculaEdat(dataNaixement);
        
        try {
            TempsOptim oTempsOptim = new TempsOptim();
            java.util.Hashtable hTempsOptim = null;

            hTempsOptim = oTempsOptim.obtenirTempsOptim(tipusDiagnostic, codiDiagnostic, grupLaboral, codiLaboral, String.valueOf(edat));

            if (hTempsOptim != null) {
                String sCodiError = (String) hTempsOptim.get("10");
                String sDescError = (String) hTempsOptim.get("11");
                
                // Success is signalled by the error code being the four-letter text "null", not a
                // Java null; only then is the optimal time read from key "9". Any other value,
                // including a missing key, sends the description under key "11" as the error.
                if(sCodiError != null && "null".equals(sCodiError)){
                    String tempsOptim  = (String) hTempsOptim.get("9");
                    jsonObject.put("TempsOptim", tempsOptim);
                    jsonObject.put("ERROR", "");
                } else {
                    jsonObject.put("ERROR", sDescError);
                }
            } else {
                // A null result table is reported with the generic EP0240 description.
                jsonObject.put("ERROR", ValidadorBase.getDescripcioError("EP0240"));
            }
            //enviem json al client
            out.print(jsonObject.toString());

        } catch (Exception ex) {
            icamLog.error("[iitac0220.calculaTO] IcamModelException: " + ex.getMessage(), ex);
            jsonObject.put("ERROR", mr.getMessage("iit0220.lovTO.ErrorBD"));
            out.print(jsonObject.toString());
        }
    }
    
    /**
     * This method is used to calculate properaVisita.
     * @param request Peticio
     * @param response Resposta
     * @param mr Recursos del missatges
     * @throws IOException Error de IO
     */
    public static void calculaProperaVisita(HttpServletRequest request, HttpServletResponse response, MessageResources mr) throws IOException {

        // A missing or non-numeric duradaEstimada throws NumberFormatException here, before any
        // header or JSON is written.
        int duradaEstimada = Integer.parseInt(request.getParameter("duradaEstimada"));
        String numEpisodi = request.getParameter("numEpisodi") == null? "" : request.getParameter("numEpisodi");
        String dataComunicat = request.getParameter("dataComunicat");
        String dataProperaVisita = "";
        String descError = "";
        Atsictbcei comunicadoNuevo = new Atsictbcei();
        // This connection is closed in the finally block below, whatever the outcome.
        Connection conn = ConnectionDispenserThread.getConnection();
        comunicadoNuevo.setStreit_nsre(numEpisodi);
        comunicadoNuevo.setStrcei_dcomu(dataComunicat);

        

        response.setHeader("Content-Type", "application/json; charset=utf-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma","no-cache");
        PrintWriter out = response.getWriter();
        
        JSONObject jsonObject = new JSONObject();
        
        try {
            boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, comunicadoNuevo);
            // When the new decree does not apply, no database call is made and the response
            // carries an empty date and an empty error.
            if (aplicaNouDecret) {
                // This calls the static overload that takes a Connection, not this method again.
                STRUCT oStructDataProximComunicat = Utils.calculaProperaVisita(conn, numEpisodi, dataComunicat, duradaEstimada);
                if (oStructDataProximComunicat != null) { 
                    Object[] oValors = oStructDataProximComunicat.getAttributes();
                    // Attribute 0 of the returned structure holds the next visit date and
                    // attribute 4 the error description. Either may be null, and then the JSON
                    // field stays an empty string.
                    if (oValors[0] != null) {
                        Date data = (Date) oValors[0];
                        dataProperaVisita = FechaUtils.getFecha(data, "dd/MM/yyyy");
                    }
                    if (oValors[4] != null) {
                        descError = (String) oValors[4]; 
                    }
                    
                }
           }
            jsonObject.put("DataProperaVisita", dataProperaVisita);
            jsonObject.put("ERROR", descError);
            //enviem json al client
            out.print(jsonObject.toString());

        } catch (Exception ex) {
            icamLog.error("[Utils.calculaProperaVisita] IcamModelException: " + ex.getMessage(), ex);
            jsonObject.put("ERROR", mr.getMessage("iit0220.lovTO.ErrorBD"));
            out.print(jsonObject.toString());
        } finally {
            if (conn != null){
                try{
                    conn.close();
                }catch (Exception e){
                    icamLog.error("[Utils.calculaProperaVisita] Error al tancar la connexió: " + e.getMessage(), e);
                }
            }
        }
        
        
    }
    
    
    /**
    * This method is used to call ORACLE function DATA_PROXIM_COMUNICAT
    * @param conn Connection
    * @param episodi Val
    * @param dataComunicat Val
    * @param duradaEstimada Val
    * @return STRUCT
    * @throws SQLException throws
    */
    public static STRUCT calculaProperaVisita(Connection conn, String episodi, String dataComunicat, int duradaEstimada) throws SQLException {
            
        PreparedStatement oPreparedStatement = conn.prepareStatement("SELECT DATA_PROXIM_COMUNICAT(?,?,?,?) FROM DUAL");
        oPreparedStatement.setString(1, episodi);
        // The second argument of DATA_PROXIM_COMUNICAT is always bound as NULL here.
        oPreparedStatement.setString(2, null);
        oPreparedStatement.setString(3, dataComunicat);
        oPreparedStatement.setInt(4, duradaEstimada);
        ResultSet rs = oPreparedStatement.executeQuery();
        STRUCT oStructDataProximComunicat = null;

        try {
            if (rs.next()) {
                Object oDataProximComunicat = rs.getObject(1);
                if (oDataProximComunicat instanceof STRUCT) {
                    oStructDataProximComunicat = (STRUCT) rs.getObject(1);
                } else if (oDataProximComunicat instanceof Struct) {
                    // Some drivers return the value wrapped in a WebLogic Struct rather than a
                    // bare Oracle STRUCT, so the wrapper is unwrapped to the Oracle class to give
                    // callers one type.
                    oStructDataProximComunicat = (STRUCT) ((Struct) rs.getObject(1)).unwrap(Class.forName("oracle.sql.STRUCT"));
                }
            }
        } catch (Exception e) {
            icamLog.error("[Utils.calculaProperaVisita] Error: " + e.getMessage(), e);
        } finally {
            rs.close();
            oPreparedStatement.close();
        }

        return oStructDataProximComunicat;
    }
    
    /**
    * This method is used to call ORACLE process OBTENIR_DURADA_ACUMULADA
    * @param conn Connection
    * @param episodi Val
    * @return STRUCT
    * @throws SQLException throws SQLException
    */
    public static STRUCT calculaDuradaAcumulada(Connection conn, String episodi) throws SQLException {
              
        PreparedStatement oPreparedStatement = conn.prepareStatement("SELECT OBTENIR_DURADA_ACUMULADA(?,?) FROM DUAL");
               
        StructDescriptor oStructDescriptor = StructDescriptor.createDescriptor("T_DADES_EPISODI", conn);
        StructDescriptor oStructDescriptorComunicat = StructDescriptor.createDescriptor("T_DADES_COMUNICAT", conn);
              
        // The array size is fixed at 10 to match the attributes of T_DADES_EPISODI. Only index 1,
        // the episode, is filled. The second structure reads its size from its descriptor instead.
        Object[] oGrupDuradaAcumulada = new Object[10];
        oGrupDuradaAcumulada[0] = null;
        // A null episode throws NullPointerException here, before any query runs.
        oGrupDuradaAcumulada[1] = new String(episodi);
        oGrupDuradaAcumulada[2] = null;
        oGrupDuradaAcumulada[3] = null;
        oGrupDuradaAcumulada[4] = null;
        oGrupDuradaAcumulada[5] = null;
        oGrupDuradaAcumulada[6] = null;
        oGrupDuradaAcumulada[7] = null;
        oGrupDuradaAcumulada[8] = null;
        oGrupDuradaAcumulada[9] = null;
            
         Object[] oGrupDuradaAcumuladaComunicat = new Object[oStructDescriptorComunicat.getLength()];
         // Every attribute of T_DADES_COMUNICAT is sent as NULL, so the function gets only the
         // episode to work from.
         Arrays.fill(oGrupDuradaAcumuladaComunicat, null);
              
         STRUCT oStructDuradaAcumulada_Entrada = new STRUCT(oStructDescriptor,conn,oGrupDuradaAcumulada);
         STRUCT oStructDuradaAcumuladaComunicat_Entrada = new STRUCT(oStructDescriptorComunicat,conn,oGrupDuradaAcumuladaComunicat);
         oPreparedStatement.setObject(1, oStructDuradaAcumulada_Entrada);
         oPreparedStatement.setObject(2, oStructDuradaAcumuladaComunicat_Entrada);
              
         ResultSet rs = oPreparedStatement.executeQuery();
         STRUCT oStructDuradaAcumulada_Sortida = null;
              
         try {
             if (rs.next()) {
                 Object oDuradaAcumulada = rs.getObject(1);
                if (oDuradaAcumulada instanceof STRUCT) {
                    oStructDuradaAcumulada_Sortida = (STRUCT) rs.getObject(1);
                } else if (oDuradaAcumulada instanceof Struct) {
                    oStructDuradaAcumulada_Sortida = (STRUCT) ((Struct) rs.getObject(1)).unwrap(Class.forName("oracle.sql.STRUCT"));
                }
               }
              } catch (Exception e) {
                 icamLog.error("[Utils.calculaDuradaAcumulada] Error: " + e.getMessage(), e);
              } finally {
                 rs.close();
                 oPreparedStatement.close();
              }

              return oStructDuradaAcumulada_Sortida;
    }
    
    
    /**
     * This method is used to call ORACLE process OBTENIR_DURADA_ACUMULADA
     * @param conn Connection
     * @param episodi Episodi
     * @param dcomu DataComunicat
     * @return STRUCT DadesComunicats
     * @throws SQLException throws SQLException
     */
    public static STRUCT calculaDuradaAcumulada(Connection conn, String episodi, String dcomu) throws SQLException {
            
        PreparedStatement oPreparedStatement = conn.prepareStatement("SELECT OBTENIR_DURADA_ACUMULADA(?,?) FROM DUAL");
             
        StructDescriptor oStructDescriptor = StructDescriptor.createDescriptor("T_DADES_EPISODI", conn);
        StructDescriptor oStructDescriptorComunicat = StructDescriptor.createDescriptor("T_DADES_COMUNICAT", conn);
            
        Object[] oGrupDuradaAcumulada = new Object[10];
        oGrupDuradaAcumulada[0] = null;
        oGrupDuradaAcumulada[1] = new String(episodi);
        oGrupDuradaAcumulada[2] = null;
        oGrupDuradaAcumulada[3] = null;
        oGrupDuradaAcumulada[4] = null;
        oGrupDuradaAcumulada[5] = null;
        oGrupDuradaAcumulada[6] = null;
        oGrupDuradaAcumulada[7] = null;
        oGrupDuradaAcumulada[8] = null;
        oGrupDuradaAcumulada[9] = null;
          
        Object[] oGrupDuradaAcumuladaComunicat = new Object[oStructDescriptorComunicat.getLength()];
        Arrays.fill(oGrupDuradaAcumuladaComunicat, null);
        //La data del comunicat va a la posició 23 de T_DADES_COMUNICAT
        oGrupDuradaAcumuladaComunicat[23] = dcomu;
            
        STRUCT oStructDuradaAcumulada_Entrada = new STRUCT(oStructDescriptor,conn,oGrupDuradaAcumulada);
        STRUCT oStructDuradaAcumuladaComunicat_Entrada = new STRUCT(oStructDescriptorComunicat,conn,oGrupDuradaAcumuladaComunicat);
        oPreparedStatement.setObject(1, oStructDuradaAcumulada_Entrada);
        oPreparedStatement.setObject(2, oStructDuradaAcumuladaComunicat_Entrada);
           
        ResultSet rs = oPreparedStatement.executeQuery();
        STRUCT oStructDuradaAcumulada_Sortida = null;
             
        try {
            if (rs.next()) {
                Object oDuradaAcumulada = rs.getObject(1);
                if (oDuradaAcumulada instanceof STRUCT) {
                   oStructDuradaAcumulada_Sortida = (STRUCT) rs.getObject(1);
                } else if (oDuradaAcumulada instanceof Struct) {
                   oStructDuradaAcumulada_Sortida = (STRUCT) ((Struct) rs.getObject(1)).unwrap(Class.forName("oracle.sql.STRUCT"));
                }
            }
        } catch (Exception e) {
            icamLog.error("[Utils.calculaDuradaAcumulada] Error: " + e.getMessage(), e);
        } finally {
            rs.close();
            oPreparedStatement.close();
        }

        return oStructDuradaAcumulada_Sortida;
    }
    
    /**
     * This method is used to call ORACLE function DATA_PROXIM_COMUNICAT (WL)
     * @param conn Connection
     * @param episodi Episodi
     * @param dataComunicat DataComunicat
     * @param duradaEstimada DuradaEstimada
     * @return STRUCT DadesComunicats
     * @throws SQLException throws SQLException
     */
    public static STRUCT calculaProperaVisita_WL(Connection conn, String episodi, String dataComunicat, int duradaEstimada) throws SQLException {
             
        icamLog.debug("[ComunicatPortTypeImpl.calculaProperaVisita] INICI");

        // Empty strings are turned into null so the query receives NULL for a missing episode or
        // date.
        if (episodi == null || episodi.compareTo("") == 0) {
           episodi = null;
        }

        if (dataComunicat == null || dataComunicat.compareTo("") == 0) {
            dataComunicat = null;
        }
        // This call passes five arguments, with the second and fourth as SQL NULL, and converts
        // the date in SQL. The date string must therefore be in dd/mm/yyyy form, e.g.
        // "05/01/2020".
        PreparedStatement oPreparedStatement = conn.prepareStatement("SELECT DATA_PROXIM_COMUNICAT(?,null,TO_DATE(?,'dd/mm/yyyy'),null,?) FROM DUAL");
        oPreparedStatement.setString(1, episodi);
        oPreparedStatement.setString(2, dataComunicat);
        oPreparedStatement.setInt(3, duradaEstimada);
           
        ResultSet rs = oPreparedStatement.executeQuery();
        STRUCT oStructDataProximComunicat = null;
               
        try {
            if (rs.next()) {
                Object oDataProximComunicat = rs.getObject(1);
                if (oDataProximComunicat instanceof STRUCT) {
                    oStructDataProximComunicat = (STRUCT) rs.getObject(1);
                } else if (oDataProximComunicat instanceof Struct) {
                    oStructDataProximComunicat = (STRUCT) ((Struct) rs.getObject(1)).unwrap(Class.forName("oracle.sql.STRUCT"));
                }
            }
        } catch (Exception e) {
            // Errors reading the row are logged at debug level only, and the method then returns
            // null.
            icamLog.debug("[Utils.calculaProperaVisita] Error: " + e.getMessage(), e);
        } finally {
                 
            // The result set and the statement are closed here even when reading fails. The
            // connection stays open for the caller.
            if (rs != null){
                try {
                    rs.close();
                    rs = null;
                } catch (Exception e) {
                     icamLog.error("[Utils.calculaProperaVisita_WL] Error al tancar el resulset: " + e.getMessage(), e);
                }
            }
            if (oPreparedStatement != null){
                try {
                    oPreparedStatement.close();
                    oPreparedStatement = null;
                } catch (Exception e) {
                     icamLog.error("[Utils.calculaProperaVisita_WL] Error al tancar el PreparedStatement: " + e.getMessage(), e);
                }
            }
        }
               
        icamLog.debug("[ComunicatPortTypeImpl.calculaProperaVisita_WL] FINAL");
               
        return oStructDataProximComunicat;
    }
    
    /**
     * This method is used to calculate gol.
     * @param request Peticio
     * @param response Resposta
     * @param mr Recursos del missatges
     * @throws IOException Error de IO
     * @throws JSONException Error de JSON
     */
    public static void recuperaGrupsLaborals(HttpServletRequest request, HttpServletResponse response, MessageResources mr) throws IOException, JSONException {

        String codi = request.getParameter("codiRetorn");
        response.setHeader("Content-Type", "application/json; charset=utf-8");
        response.setHeader("Cache-Control", "no-cache");
        response.setHeader("Pragma","no-cache");
        PrintWriter out = response.getWriter();
        
        GrupLaboralDAO grupLaboralDAO = new GrupLaboralDAO(); 
        JSONObject jsonObject = new JSONObject();
        
        try {
            // The code must have at least three characters. Example: "1234" gives GNO2 "12" and
            // GNO3 "123". GNO1 is looked up from the two-character prefix.
            jsonObject.put("GNO1_GOL", grupLaboralDAO.getCodiGNO1FromGNO2(ConnectionDispenserThread.getConnection(), codi.substring(0, 2)));
            // GNO1_GOL must already be in the object, because its description is looked up from
            // the value just stored.
            jsonObject.put("GNO1_DGOL", grupLaboralDAO.getDescripcioGNO1(ConnectionDispenserThread.getConnection(), jsonObject.getString("GNO1_GOL")));
            jsonObject.put("GNO2_GOL", codi.substring(0, 2));
            jsonObject.put("GNO2_DGOL", grupLaboralDAO.getDescripcioGNO2(ConnectionDispenserThread.getConnection(), codi.substring(0, 2)));
            jsonObject.put("GNO3_GOL", codi.substring(0, 3));
            jsonObject.put("GNO3_DGOL", grupLaboralDAO.getDescripcioGNO3(ConnectionDispenserThread.getConnection(), codi.substring(0, 3)));
            jsonObject.put("ERROR", "");
            //enviem json al client
            out.print(jsonObject.toString());

        } catch (DAOExeption ex) {
            icamLog.error("[iitac0220.recuperaGrupsLaborals] IcamModelException: " + ex.getMessage(), ex);
            jsonObject.put("ERROR", mr.getMessage("iit0220.lovTO.ErrorBD"));
            out.print(jsonObject.toString());
        }
    }

    /**
     * This method is used to change null value.
     * @param str parameter
     * @return String String
     */
    public static String cambiar_null(String str){
        // The match against "null" is case-sensitive, unlike cambiar_null_PL.
        if("null".equals(Util.Nvl(str))){
            return "";
        }else{
            return str;
        }
    }

    /**
     * This method is used to change an empty or "null" value to null.
     * @param str parameter
     * @return String String
     */
    public static String cambiar_null_PL(String str){
        // Empty text and "null" in any case become null, and a null input stays null.
        if(str!= null && ("".equals(str)|| "null".equalsIgnoreCase(str))){
            return null;
        }else{
            return str;
        }
    }

    /**
     * This method is used to normalize a date to the dd/MM/yyyy format.
     * @param data parameter
     * @return String String
     */
    public static String normalitzarData(String data){

        String output = data;
        if(data != null && !"".equals(data.trim()))    {
            SimpleDateFormat inputFormat;
            SimpleDateFormat outputFormat = new SimpleDateFormat(OUTPUT_FORMAT);

            try{
                // The four patterns are tried in order, dash first and then slash, each without
                // and with milliseconds. Example: "2020-01-05 10:20:30" gives "05/01/2020". Every
                // pattern requires a time part, so "05/01/2020" alone matches none of them.
                inputFormat = new SimpleDateFormat(INPUT_FORMAT_DASH);
                output = outputFormat.format(inputFormat.parse(data));
            }catch (ParseException pe){
                try{
                    inputFormat = new SimpleDateFormat(INPUT_FORMAT_DASH_MS);
                    output = outputFormat.format(inputFormat.parse(data));
                }catch (ParseException pe2){
                    try{
                        inputFormat = new SimpleDateFormat(INPUT_FORMAT_SLASH);
                        output = outputFormat.format(inputFormat.parse(data));
                    }catch (ParseException pe3){
                        try{
                            inputFormat = new SimpleDateFormat(INPUT_FORMAT_SLASH_MS);
                            output = outputFormat.format(inputFormat.parse(data));
                        }catch (ParseException pe4){
                            // When no pattern matches, the error is logged and the input is
                            // returned unchanged. A null or blank input is also returned as it
                            // was.
                            icamLog.error(MessageFormat.format("Data no parsejable [{0}]",data));
                        }
                    }
                }
            }
        }
        return output;
    }

    /**
     * This method is used to get the current date as a dd/MM/yyyy string.
     * @return Date String
     */
    public static String getDateStr() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(new java.util.Date());
    }

    /**
     * This method is used to format a date as a dd/MM/yyyy string.
     * @param date format to date String
     * @return Date String
     */
    public static String getDateToString(java.util.Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        return sdf.format(date);
    }

    /**
     * This method is used to add days to a date.
     * @param date Date to add
     * @param days number of days to add to the date
     * @return Date resulting date
     */
    public static java.util.Date addDays(java.util.Date date , int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add carries across month and year ends, and negative days go back. Example:
        // 30/01/2020 plus 3 days gives 02/02/2020.
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }               


    /**
     * This method is used to check whether the effect date is not after today.
     * @param _dataEfecte data of effect of the document
     * @return boolean true if the document is in force
     * @throws Exception Exception
     */
    public static boolean esVigentComunicat(String _dataEfecte) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        java.util.Date dataEfecte = sdf.parse(_dataEfecte);        
        java.util.Date dataAvui = sdf.parse(FechaUtils.getNow("dd/MM/yyyy"));        
        // Both dates are parsed with the same day-only pattern, so an effect date equal to today
        // counts as in force. Only a future date returns false.
        if(dataAvui.before(dataEfecte)) return false;
        else return true;
    }

    /**
     * This method is used to check whether a diagnostic is in the suspicious list.
     * @param diagnostic Codi del diagnòstic a calcular si es sospitós.
     * @return boolean true if the diagnostic is suspicious
     * @throws Exception Exception
     */
    public static boolean esDiagnosticSospitos(String diagnostic) throws Exception {
        Connection conn = null;
           
        try {
            conn = ConnectionDispenserThread.getConnection();
            String llista = MetaTaulas.getLlistaDiagnosticsSospitosos(conn);          
            // Each list entry must be followed by a comma, including the last one. Example: the
            // list "A01,B02," contains "B02,", so "B02" matches.
            if (! "".equals(llista) && ",".concat(llista).indexOf(",".concat(diagnostic).concat(",")) != -1)
               return true;
            return false;           
        }catch (Exception e) {           
            // Any error, including a null diagnostic, is logged and reported as false.
            icamLog.error("Error recuperant el diagnostic sospitos: " + diagnostic + " EX: " + e.getMessage());
            return false;
        } finally {
            if(conn != null)
                try {
                    conn.close();;
                }
                catch (SQLException e) {;}        
        }
                       
    }
    
    /**
     * This method is used to check whether a diagnostic is in the positive list.
     * @param diagnostic Codi del diagnòstic a calcular si es positiu.
     * @return boolean true if the diagnostic is positive
     * @throws Exception Exception
     */
    public static boolean esDiagnosticPositiu(String diagnostic) throws Exception {
       Connection conn = null;
          
       try {
          conn = ConnectionDispenserThread.getConnection();
          // The positive list uses the same comma-terminated entry rule as the suspicious list.
          String llista = MetaTaulas.getLlistaDiagnosticsPositius(conn);          
          if (! "".equals(llista) && ",".concat(llista).indexOf(",".concat(diagnostic).concat(",")) != -1)
             return true;
          return false;           
       }catch (Exception e) {           
          icamLog.error("Error recuperant el diagnostic positiu: " + diagnostic + " EX: " + e.getMessage());
          return false;
       } finally {
          if(conn != null)
            try {
                conn.close();;
            }
            catch (SQLException e) {;}        
       }
                 
    }
    
    /**
     * Afegeix un padding a l'esquerra si és necesari per tenir un format de dues posicions
     * amb un 0 a l'esquerra per als números menors que 10 (1 -> 01).
     * @param enter Número enter que volem formatar.
     * @return String String
     */
    public static String format2Digits(int enter) {
        String sEnter = Integer.toString(enter);

        // Only one-character results are padded. Example: 7 gives "07", while 123 stays "123" and
        // -5 stays "-5".
        if (sEnter.length() == 1) {
            sEnter = "0".concat(sEnter);
        }

        return sEnter;
    }
    
    /**
     * This method is used to format a string date as dd, MM and yyyy joined by the given separator.
     * The possible date formats are accepted: dd/MM/yyyy, d/M/yyyy, dd/M/yyyy or d/MM/yyyy
     * @param data String with the date.
     * @param separador Separator placed between day, month and year.
     * @return String String
     */
    public static String formataDataLeftPad(String data, String separador) {
        // Values "1" to "4" record which pattern parsed the date. Only "0", meaning none did, is
        // checked afterwards.
        String tipusFormat = "0";
        Date date = null;
        String dataResult = "";
        
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over. Example:
            // "32/01/2020" with separator "-" gives "01-02-2020", and "5/1/2020" gives
            // "05-01-2020".
            DateFormat formato = new SimpleDateFormat(FORMAT_DATE_ddMMyyyy);
            date = formato.parse(data);
            tipusFormat = "1";
        } catch (Exception e1) {
            try {
                DateFormat formato = new SimpleDateFormat(FORMAT_DATE_dMyyyy);
                date = formato.parse(data);
                tipusFormat = "2";
            } catch (Exception e2) {
                try {
                    DateFormat formato = new SimpleDateFormat(FORMAT_DATE_ddMyyyy);
                    date = formato.parse(data);;
                    tipusFormat = "3";
                } catch (Exception e3) {
                    try {
                        DateFormat formato = new SimpleDateFormat(FORMAT_DATE_dMMyyyy);
                        date = formato.parse(data);
                        tipusFormat = "4";
                    } catch (Exception e4) {
                        icamLog.error("[Utils.formataDataLeft] No compleix amb cap format correcte o corregible. Excepció: " + e4.getMessage());
                    }
                }
            }
        }
        
        try {
            // If no pattern parsed the input, the result is an empty string rather than the input.
            if (!"0".equals(tipusFormat)) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1; //0-11
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                
                String sYear = Integer.toString(year);
                String sMonth = format2Digits(month);
                String sDay = format2Digits(day);
                
                dataResult = sDay.concat(separador).concat(sMonth).concat(separador).concat(sYear);
            }
        } catch (Exception e) {
            icamLog.error("[Utils.formataDataLeft] Error padding left. Excepció: " + e.getMessage());
        }
              
        return dataResult;
    }

    /**
     * Verifica si només està compòs de dígits.
     * @param valor Cadena a verificar
     * @return boolean Retorna true si tots els caràcters són dígits i false en cas contrari o si no té valor.
     */
    public static boolean esNumeric(String valor) {
        boolean esNumeric = false;

        if (valor != null && !valor.isEmpty()) {
            // Signs and decimal points are not digits, so "-1" and "1.5" give false.
            // Character.isDigit also accepts non-ASCII Unicode digits.
            esNumeric = valor.chars().allMatch(Character::isDigit);
        }

        return esNumeric;
    }
}
