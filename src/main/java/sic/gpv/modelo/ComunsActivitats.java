/*
 * Builds the data behind an expedient's activity screens and a citizen's visit panel, plus
 * single-record lookups. The three recupera methods call a stored procedure through CridaServeis
 * with the expedient code at position "1" and a row list at "2". They turn each row into a Vector
 * of cells whose button cells are HTML image links to javascript functions, and pass the list to
 * JSONFunctions.listToJSONGrid. For medical rows, comprovarPresenciaRegistrada decides whether the
 * certificate button appears. llistaProperesVisites fills an EstatEstacioTreballVO through
 * cercaProperaVisita, then adds the visit list. Every database call takes its Connection from
 * ConnectionDispenserThread.getConnection().
 */
package sic.gpv.modelo;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.comunes.gsa.Perfiles;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.exceptions.IcamSystemException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import sic.JSON.JSONFunctions;
import sic.Utils;
import sic.aus.comuns.vo.EstatEstacioTreballVO;
import sic.aus.comuns.vo.Visita;
import sic.gea.modelo.ObtenirPropietat;
import sic.gpv.comuns.vo.ActivitatProgramadaVo;

/**
 * Contiene los métodos comunes a varias clases Actividades Programadas.
 *
 */
public class ComunsActivitats {

    /**
     * Milliseconds in one day, 24 * 60 * 60 * 1000 = 86,400,000. llistaProperesVisites divides
     * epoch milliseconds by it to turn an instant into a count of days, so two instants can be
     * compared by calendar day.
     */
    private static final double MILIS_DIA = 24d * 60d * 60d * 1000d;
        
    /** Límit per defecte. */
    public static final int LIMITE_POR_DEFECTO = 100;
    
	/**
	 * Shared by all instances and methods. Each method logs its entry and exit at debug level and
	 * its failures at error level, tagged with the method name in brackets.
	 */
	public static IcamLogger icamLog = IcamLogger.getInstance(ComunsActivitats.class);

    /**
     * Codifica un valor per incloure'l com a argument d'una crida javascript dins d'un atribut HTML.
     * @param value String
     * @return String
     */
    private static String escapeJs(String value) {
        // A null value stays null, so string concatenation at the call site writes the four
        // letters null into the generated link.
        if (value == null) {
            return null;
        }
        // Sized to the input length only as a starting capacity; each escaped character adds six
        // characters, so the buffer grows as needed.
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Only ASCII letters and digits pass. The c < 128 test matters because isLetterOrDigit
            // also accepts accented and other non-ASCII letters. As a result the output holds no
            // quote, apostrophe, ampersand or angle bracket that could close the &quot;-delimited
            // string or the attribute around it.
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '.' || c == '-' || c == '_' || c == '/' || c == ' ' || c == ':') {
                sb.append(c);
            } else {
                String hex = Integer.toHexString(c);
                sb.append("\\u");
                for (int j = hex.length(); j < 4; j++) {
                    sb.append('0');
                }
                sb.append(hex);
            }
        }
        return sb.toString();
    }

    /**
     * Recupera las actividades médicas del expediente.
     * @param codiExpediente
     *            String
     * @param id
     *            String
     * @return result
     *            String           
     * @throws IcamModelException
     * @throws IcamSystemException
     */
    public String recuperaActivitatsMediques(String codiExpediente, String id, String usuari)
    throws IcamModelException{
    	// Returns a JSON grid of the expedient's medical activities. Each row gets a colour class
    	// and a set of action buttons chosen by the activity state, and for pending rows also by
    	// the activity type and the user's profile.
    	icamLog.debug("[ComunsActivitats.recuperaActivitatsMediques] inici");
    	// Stays empty only if an exception is thrown, and then it is never returned; on success it
    	// is replaced by the JSON built after the loop.
    	String result = new String();
    	LinkedList listaGrid = new LinkedList();
    	
        ActivitatProgramadaVo programacioVo = null;
        ObtenirPropietat prop = new ObtenirPropietat();
        
        try{
            String pathEstatic = prop.getPathEstatic();
            // A transparent 14x14 spacer. Left button cells are padded with it so that each row's
            // real icons land in the same column slots as the four icons of a pending row.
            String botonBlanco = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";

            // CridaServeis maps keys to parameter positions: "1" is the input expedient code. "2"
            // is an output, given an empty LinkedList, that comes back filled with one HashMap per
            // row.
            HashMap paramEntrada = new HashMap();
            paramEntrada.put("1", codiExpediente);
            
            HashMap paramSortida = new HashMap();
            paramSortida.put("2", new LinkedList());
            
            // The request id and expedient code are the same for every row, so they are escaped
            // once here and reused inside the &quot;-quoted javascript arguments of each row's
            // links.
            String idJs = escapeJs(id);
            String codiExpedientJs = escapeJs(codiExpediente);

            CridaServeis crida = new CridaServeis("GPVPK600.RecuperaActivitatsPerExp_v2(?,?)", paramEntrada, paramSortida,"P");
            Connection conn = ConnectionDispenserThread.getConnection();
            // The returned map is keyed by parameter position, so the row list is read back under
            // "2", the same key registered as output above.
            HashMap res = crida.executaCrida(conn);
            
            LinkedList resultado = (LinkedList) res.get("2");
            String sMotiuReb=null;
            Iterator iter = resultado.iterator();
            while(iter.hasNext()){
                HashMap registro = (HashMap) iter.next();
                programacioVo = new ActivitatProgramadaVo();
                
                // Columns are read with toString(), so a row with a null value in any of them
                // throws NullPointerException. That exception ends the whole call in the generic
                // catch below. USUARI alone is read through einesFormat.Nvl.
                String estat=registro.get("ESTADO_ACTIVITAT").toString();
                String tipus=registro.get("TIPUS").toString();
                String codiActivitat = registro.get("CODI_ACTIVITAT").toString();
                // CODI_NIAP is kept here as rac_nira for the certificate and rejection links and
                // is also stored as the internal activity code used by the other links.
                String rac_nira = registro.get("CODI_NIAP").toString();
                
                programacioVo.setCodiInternActivitat(registro.get("CODI_NIAP").toString());
                programacioVo.setCodiActivitat(registro.get("CODI_ACTIVITAT").toString());
                programacioVo.setDescActivitat(registro.get("DESC_ACTIVITAT").toString());
                String observacions= registro.get("OBSERVACIONS").toString();
                programacioVo.setObservacionsHistoric(observacions);
                programacioVo.setCodiPersonal(einesFormat.Nvl((String)registro.get("USUARI")));
                // REALITZACIO fills the end-date column and is also passed to
                // comprovarPresenciaRegistrada, which parses it as dd/MM/yyyy.
                programacioVo.setDataFi(registro.get("REALITZACIO").toString());
                
                String realitzacio = registro.get("REALITZACIO").toString();
                programacioVo.setDataSollicitud(registro.get("DATA_REGISTRE").toString());
                

                String dataVisita = registro.get("DATA_PROGRAMADA").toString();
                programacioVo.setDataProgramacio(registro.get("DATA_PROGRAMADA").toString());
                programacioVo.setTiquet(registro.get("TIQUET").toString());
                String motiu = registro.get("MOTIU").toString();
                // MOTIU is stored as ObservacionsLAC. For a cancelled row, its being non-empty
                // decides whether the cancellation-reason button is shown.
                programacioVo.setObservacionsLAC(motiu);
                
                Vector vector = new Vector();
                
                // Reset for each row so a value from the previous row can never leak into this
                // one's rejection button test.
                sMotiuReb=null;
                sMotiuReb=registro.get("MOTIU_REB").toString();

                // Both button cells start as a single spacer, so a row with no actions still sends
                // an image rather than an empty cell.
                String botonesIzq = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";
                
                String botonesDer = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";
                
                
                // The state is matched with exact equals against "Realitzada" (green) and
                // "Anul.lada" (grey). Any other text, including another spelling of either state,
                // falls into the last branch (yellow) with the pending actions.
                if ("Realitzada".equals(estat)){
                    programacioVo.setClassName("Verd");
                    
                    // The certificate button appears only when a presence record exists for the
                    // activity and its completion date is today. Three spacers plus this icon fill
                    // the same four slots as a pending row. If the check fails, the cell keeps its
                    // single spacer.
                    if ( comprovarPresenciaRegistrada(codiActivitat, realitzacio) ) {
                      botonesIzq = botonBlanco + botonBlanco + botonBlanco +
                      "<a href='javascript:dadesJustificant(&quot;"+ dataVisita +"&quot;, &quot;"+ idJs +"&quot;, &quot;"+ rac_nira +"&quot;)'>" + 
                      "<img src='"+ pathEstatic +"img/reactivar.gif" +
                      "' alt='Imprimir Justificant" +
                      "' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }

                    // Boto per a veure el motiu de rebuig
                    if (sMotiuReb!=null && !"".equals(sMotiuReb) && !" ".equals(sMotiuReb)) {
                        // Appended after whatever the cell holds, so it follows either the
                        // certificate icon or the single default spacer. It is shown when
                        // MOTIU_REB is neither empty nor a single space.
                        botonesIzq = botonesIzq + "<a href='javascript:veureObservacionsActivitatRebutjada(&quot;" +
                        codiExpedientJs +"&quot;, &quot;"+ 
                        rac_nira +"&quot;)'><img src='"+ 
                        pathEstatic +"img/obsRebuig.gif" + 
                        "' alt='"+ 
                        "Observacions" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }
                    
                } else if ("Anul.lada".equals(estat)){
                    programacioVo.setClassName("Gris");

                    // Three spacers plus the reason icon fill four slots. When there is no reason,
                    // the cell keeps its single spacer.
                    if ( !"".equals(programacioVo.getObservacionsLAC()) && (null != programacioVo.getObservacionsLAC()) )  {
                        botonesIzq = botonBlanco +
                            botonBlanco +
                            botonBlanco +
                            "<a href='javascript:veureObservacionsActivitat(&quot;"+ programacioVo.getCodiInternActivitat() +"&quot;, &quot;"+estat+
                            "&quot;)'><img src='"+ pathEstatic +"img/obsAnulacio.gif" +
                            "' alt='"+ "Motiu Anul\u00b7laci\u00f3" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }
                    
                } else {
                    // Pending rows get cancel, reprogram, complete and observations icons, which
                    // is four slots. The right cell may also get a change button.
                    programacioVo.setClassName("Groc");
                    botonesIzq = "<a href='javascript:anularActivitat(&quot;"+ programacioVo.getCodiActivitat()  +"&quot;, &quot;"+ programacioVo.getCodiInternActivitat() +"&quot;)'>" + 
                                "<img src='"+ pathEstatic +"img/anularActivitat.gif" +
                                "' alt='"+ "Anul\u00b7lar" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
    
                    // Five quoted arguments. The second and third both carry the escaped expedient
                    // code; the fourth and fifth are the activity and internal codes.
                    botonesIzq = botonesIzq + "<a href='javascript:reprogramar(&quot;"+idJs + "&quot;, "
                                +"&quot;" + codiExpedientJs + "&quot;, "
                                +"&quot;" +codiExpedientJs +  "&quot;, "
                                +"&quot;" + programacioVo.getCodiActivitat() +  "&quot;, "
                                +"&quot;" + programacioVo.getCodiInternActivitat() + "&quot;)'>"
                                 + "<img src='"+ pathEstatic +"img/reprogramarActivitat.gif" 
                                 + "' alt='"+ "Reprogramar" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
    
                    // Type "S" gets the upload-document-and-close action with three arguments.
                    // Every other type gets activitatRealizada, which also receives the row's
                    // ticket.
                    if("S".equals(tipus)){
                            botonesIzq = botonesIzq + "<a href='javascript:documentActivitatRealizada(&quot;"+ 
                            idJs   +   "&quot;, &quot;"+ 
                            programacioVo.getCodiInternActivitat() +   "&quot;, &quot;"+ 
                            codiExpedientJs +   "&quot;)'><img src='"+ pathEstatic +
                            "img/actiRealizada.gif" +   
                            "' alt='"+  "Pujar document i tancar activitat" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }else{
                            botonesIzq = botonesIzq + "<a href='javascript:activitatRealizada(&quot;"+
                            idJs   +   "&quot;, &quot;"+
                            programacioVo.getCodiInternActivitat() +   "&quot;, &quot;"+
                            codiExpedientJs +   "&quot;,&quot;" +
                            programacioVo.getTiquet() +   "&quot;)'><img src='"+ pathEstatic +
                            "img/actiRealizada.gif" +   
                            "' alt='"+  "Realitzar Activitat" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }

                    // When there are no observations, a spacer is appended instead, so the fourth
                    // slot is always filled.
                    if ( !"".equals(programacioVo.getObservacionsHistoric()) && (null != programacioVo.getObservacionsHistoric()) )  {
                        botonesIzq = botonesIzq + "<a href='javascript:veureObservacionsActivitat(&quot;"+ 
                                    programacioVo.getCodiInternActivitat() +"&quot;, &quot;"+estat+
                                    "&quot;)'><img src='"+ pathEstatic +
                                    "img/observacions.gif" + "' alt='"+ 
                                    "Observacions" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    } else {
                        botonesIzq = botonesIzq + botonBlanco;
                    }
    
                    // Only pending rows reach this check. permetManteniment(usuari) decides
                    // whether the right cell gets the change-activity link; otherwise it keeps its
                    // spacer.
                    Perfiles perfil = new Perfiles();
    
                    if(perfil.permetManteniment(usuari)){

                        botonesDer = "<a href='javascript:canviarActExpedient(&quot;"+ 
                                programacioVo.getCodiActivitat() +   "&quot;, &quot;"+ 
                                programacioVo.getCodiInternActivitat() +   "&quot;, &quot;"+ 
                                codiExpedientJs +   "&quot;)'><img src='"+ 
                                pathEstatic +   
                                "img/canvi.gif" +   
                                "' alt='"+  
                                "Canviar Activitat" +
                                "' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>";
                    }
                }
                // Nine cells in fixed order: internal code, left buttons, description, user,
                // request date, scheduled date, end date, right buttons, colour class. Each row's
                // Vector becomes one grid row.
                vector.add(programacioVo.getCodiInternActivitat());
                vector.add(botonesIzq);
                vector.add(programacioVo.getDescActivitat());
                vector.add(programacioVo.getCodiPersonal());
                vector.add(programacioVo.getDataSollicitud());
                vector.add(programacioVo.getDataProgramacio());
                vector.add(programacioVo.getDataFi());
                vector.add(botonesDer);
                vector.add(programacioVo.getClassName());
                
                listaGrid.add(vector);	
            }
            result = JSONFunctions.listToJSONGrid(listaGrid,listaGrid.size(),listaGrid.size(),"1");
            
        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.recuperaActivitatsMediques]: Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            icamLog.error("[ComunsActivitats.recuperaActivitatsMediques]: Error Exception" + e.getMessage(), e);
            throw new IcamSystemException(e);
        }
        
        icamLog.debug("[ComunsActivitats.recuperaActivitatsMediques] fi");
        return result;
    }

    /**
     * Recupera les activitats administratives del expedient.
     * @param codiExpediente
     *            String
     * @param id
     *            String
     * @return result
     *            String           
     * @throws IcamModelException
     * @throws IcamSystemException
     */
    public String recuperaActivitatsAdministratives(String codiExpediente, String id, String usuari)
    throws IcamModelException{
    	// Returns a JSON grid of the expedient's administrative activities. Only two colour states
    	// exist here, and there is no profile check and no right-hand button cell.
    	icamLog.debug("[ComunsActivitats.recuperaActivitatsAdministratives] inici");
    	String result = new String();
    	LinkedList listaGrid = new LinkedList();
    	
        ActivitatProgramadaVo programacioVo = null;
        ObtenirPropietat prop = new ObtenirPropietat();
        
        try{
            String pathEstatic = prop.getPathEstatic();
            String botonBlanco = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";

            HashMap paramEntrada = new HashMap();
            paramEntrada.put("1", codiExpediente);
            
            HashMap paramSortida = new HashMap();
            paramSortida.put("2", new LinkedList());
            
            // Same position layout as the medical query: "1" is the expedient code in, "2" is the
            // list of row maps out.
            CridaServeis crida = new CridaServeis("GPVPK600.RecuperaActivitatsAdmin(?,?)", paramEntrada, paramSortida, "P");
            Connection conn = ConnectionDispenserThread.getConnection();
            HashMap res = crida.executaCrida(conn);
            
            LinkedList resultado = (LinkedList) res.get("2");

            Iterator iter = resultado.iterator();
            while(iter.hasNext()){
                HashMap registro = (HashMap) iter.next();
                programacioVo = new ActivitatProgramadaVo();
                
                String estat=registro.get("ESTADO_ACTIVITAT").toString();
                programacioVo.setEstado(estat);
                
                programacioVo.setCodiInternActivitat(registro.get("CODI_NIAP").toString());
                programacioVo.setCodiActivitat(registro.get("CODI_ACTIVITAT").toString());
                programacioVo.setDescActivitat(registro.get("DESC_ACTIVITAT").toString());
                String observacions= registro.get("OBSERVACIONS").toString();
                programacioVo.setObservacionsHistoric(observacions);
                programacioVo.setCodiPersonal(einesFormat.Nvl((String)registro.get("USUARI")));
                programacioVo.setDataFi(registro.get("REALITZACIO").toString());
                
                programacioVo.setDataSollicitud(registro.get("DATA_REGISTRE").toString());
                

                programacioVo.setDataProgramacio(registro.get("DATA_PROGRAMADA").toString());
                // The cancellation reason code is kept on the value object only. It does not
                // appear in the grid cells built below.
                programacioVo.setCodiMotiuAnul(einesFormat.Nvl(registro.get("CODI_MOTIU").toString()));
                String motiu = registro.get("MOTIU").toString();
                // Each carriage return and each newline is replaced separately, so "a\r\nb"
                // becomes "a  b" with two spaces. The reason therefore stays on one line in its
                // grid cell.
                String motivoSinSaltos = motiu.replaceAll("[\n\r]"," ");
                programacioVo.setObservacionsLAC(motivoSinSaltos);
                String anulacio = registro.get("ANULACIO_TRUCADA").toString();
                programacioVo.setAnulacioTrucada(anulacio);
                
                Vector vector = new Vector();
                String botonesIzq = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";
                // "Realitzada" rows are green and get a cancel-call link after three spacers.
                // Every other state is grey and gets the reason link only when the cleaned MOTIU
                // is non-empty.
                if ("Realitzada".equals(estat)){
                    programacioVo.setClassName("Verd");
                    botonesIzq = botonBlanco + 
                    botonBlanco +
                    botonBlanco +
                    "<a href='javascript:anularTrucada(&quot;"+ programacioVo.getCodiActivitat()  +"&quot;, &quot;"+ programacioVo.getCodiInternActivitat() +"&quot;)'>" + 
                    "<img src='"+ pathEstatic +"img/anularActivitat.gif" +
                    "' alt='"+ "Anul\u00b7lar" +"' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                } else{
                    programacioVo.setClassName("Gris");
                    if ( !"".equals(programacioVo.getObservacionsLAC()) && (null != programacioVo.getObservacionsLAC()) )  {
                        botonesIzq = botonBlanco +
                            botonBlanco +
                            botonBlanco +
                            "<a href='javascript:veureObservacionsActivitatAdministrativa(&quot;"+ 
                            programacioVo.getCodiInternActivitat() +"&quot;)'>"+
                            "<img src='"+ pathEstatic +"img/obsAnulacio.gif" +
                            "' alt='"+ "Motiu Anul\u00b7laci\u00f3" +
                            "' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }
                }
                    
                // Eight cells: internal code, left buttons, observations, user, scheduled date,
                // end date, cancellation reason, colour class. Observations take the third column,
                // where the medical grid has the description.
                vector.add(programacioVo.getCodiInternActivitat());
                vector.add(botonesIzq);
                vector.add(programacioVo.getObservacionsHistoric());
                vector.add(programacioVo.getCodiPersonal());
                vector.add(programacioVo.getDataProgramacio());
                vector.add(programacioVo.getDataFi());
                vector.add(programacioVo.getObservacionsLAC());
                vector.add(programacioVo.getClassName());
                
                listaGrid.add(vector);	
            }
            result = JSONFunctions.listToJSONGrid(listaGrid,listaGrid.size(),listaGrid.size(),"1");
            
        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.recuperaActivitatsAdministratives]: Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            icamLog.error("[ComunsActivitats.recuperaActivitatsAdministratives]: Error Exception" + e.getMessage(), e);
            throw new IcamSystemException(e);
        }
        
        icamLog.debug("[ComunsActivitats.recuperaActivitatsAdministratives] fi");
        return result;
    }

    /**
     * Recupera les peticions de proves mèdiques del expedient.
     * @param codiExpediente
     *            String
     * @param id
     *            String
     * @return result
     *            String           
     * @throws IcamModelException
     * @throws IcamSystemException
     */
	public String recuperaPeticionsProvesMediques(String codiExpediente, String id, String usuari)
    throws IcamModelException{
    	// Returns a JSON grid of the expedient's medical test requests, with colour and buttons
    	// chosen by the request state and by whether either observation field has text.
    	icamLog.debug("[ComunsActivitats.recuperaPeticionsProvesMediques] inici");
    	String result = new String();
    	LinkedList listaGrid = new LinkedList();
    	
        ObtenirPropietat prop = new ObtenirPropietat();
        
        try{
            String pathEstatic = prop.getPathEstatic();
            String botonBlanco = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";

            HashMap paramEntrada = new HashMap();
            paramEntrada.put("1", codiExpediente);
            
            HashMap paramSortida = new HashMap();
            paramSortida.put("2", new LinkedList());
            
            // Only the expedient code is escaped here, since it is the only caller-supplied value
            // in these links.
            String codiExpedientJs = escapeJs(codiExpediente);

            CridaServeis crida = new CridaServeis("GPVPK600.RecuperaPeticionsProves(?,?)", paramEntrada, paramSortida, "P");
            Connection conn = ConnectionDispenserThread.getConnection();
            HashMap res = crida.executaCrida(conn);
            
            LinkedList resultado = (LinkedList) res.get("2");

            Iterator iter = resultado.iterator();
            while(iter.hasNext()){
                HashMap registro = (HashMap) iter.next();
                
                String estat=registro.get("ESTADO_ACTIVITAT").toString();
                String codiNiap=registro.get("CODI_NIAP").toString();
                // Two observation fields, OBSERVACIONS_PR and OBSERVACIONS_AD. Text in either one
                // is enough to show the observations button in every state.
                String observacionsPr=registro.get("OBSERVACIONS_PR").toString();
                String observacionsAd=registro.get("OBSERVACIONS_AD").toString();
                
                Vector vector = new Vector();
                String botonesIzq = "<img src='"+pathEstatic+"img/sp.gif' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'>&nbsp;";
                String className = "";
                // "Pendent" is yellow, "Anul·lada" (written with a middle dot) is grey, and any
                // other state is green.
                if ("Pendent".equals(estat)){
                    className = "Groc"; 
                    // Two spacers plus cancel, plus observations when present, gives four slots.
                    // Without observations the cell has three.
                    botonesIzq = botonBlanco + 
                                 botonBlanco + 
                                 "<a href='javascript:anularPeticio(" +codiExpedientJs +","+codiNiap+")'><img src='" + pathEstatic +
                                 "img/anularActivitat.gif" +
                                 "' alt='"+  "Anul\u00b7lar" +
                                 "' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    if ( (!"".equals(observacionsPr)&&null!=observacionsPr) || (!"".equals(observacionsAd)&&null!=observacionsAd) ){
                            botonesIzq = botonesIzq + "<a href='javascript:veureObservacionsPeticio("+codiNiap +","+ codiExpedientJs+")'><img src='"+pathEstatic+"img/observacions.gif' alt='Veure observacions' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                    }
                } else if ("Anul\u00b7lada".equals(estat)){
                       className = "Gris"; 
                       // A cancelled request always gets the cancellation-reason link, unlike the
                       // medical grid, where that link depends on a reason being present.
                       botonesIzq = botonBlanco + 
                                   botonBlanco + 
                                   "<a href='javascript:veureMotiuAnulacioPeticio("+codiNiap +","+ codiExpedientJs+")'><img src='" + pathEstatic +
                                   "img/obsAnulacio.gif" +
                                   "' alt='"+  "Veure anul\u00b7laci\u00f3" +
                                   "' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                      if ( (!"".equals(observacionsPr)&&null!=observacionsPr) || (!"".equals(observacionsAd)&&null!=observacionsAd) ){
                        botonesIzq = botonesIzq + "<a href='javascript:veureObservacionsPeticio("+codiNiap +","+ codiExpedientJs+")'><img src='"+pathEstatic+"img/observacions.gif' alt='Veure observacions' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                      }
                }else{
                       className = "Verd"; 
                      // A completed request gets three spacers plus the observations link only
                      // when there are observations. Otherwise the cell keeps its single default
                      // spacer.
                      if ( (!"".equals(observacionsPr)&&null!=observacionsPr) || (!"".equals(observacionsAd)&&null!=observacionsAd) ){
                        botonesIzq = botonBlanco + 
                                   botonBlanco + 
                                   botonBlanco + 
                                   "<a href='javascript:veureObservacionsPeticio("+codiNiap +","+ codiExpedientJs+")'><img src='"+pathEstatic+"img/observacions.gif' alt='Veure observacions' width='14' height='14' hspace='0' vspace='0' border='0' align='absmiddle'></a>&nbsp;";
                      }
                }
                
                // Seven cells: internal code, left buttons, test description, creating user,
                // request date, completion date, colour class.
                vector.add(codiNiap);
                vector.add(botonesIzq);
                
                vector.add(registro.get("DES_PROVA").toString());
                vector.add(einesFormat.Nvl((String)registro.get("USUARI_ALTA")));
                
                vector.add(registro.get("DATA_PETICIO").toString());
                vector.add(registro.get("DATA_REALITZACIO").toString());
                vector.add(className);
                
                listaGrid.add(vector);	
            }
            result = JSONFunctions.listToJSONGrid(listaGrid,listaGrid.size(),listaGrid.size(),"1");
            
        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.recuperaPeticionsProvesMediques]: Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            icamLog.error("[ComunsActivitats.recuperaPeticionsProvesMediques]: Error Exception" + e.getMessage(), e);
            throw new IcamSystemException(e);
        }
        
        icamLog.debug("[ComunsActivitats.recuperaPeticionsProvesMediques] fi");
        return result;
    }

    /**
         * Comprova si s'ha registrat la presencia de l'activitat i si s'ha realitzat avui.
         * @param codiActivitat
         *            String
         * @param realitzacio
         *            String, data de realitzacio (dd/MM/yyyy)
         * @return
         *            boolean
         * 
         * true - S'ha registrat la presencia i la data de realitzacio es la d'avui
         * false - En cas contrari o si hi ha hagut algun error.
         */
    public boolean comprovarPresenciaRegistrada(String codiActivitat, String realitzacio) 
    {
        // Answers true only when at least one SICTBCAC row has the presence flag 'S' for this
        // activity code, and the given completion date is today.
        icamLog.debug("[ComunsActivitats.comprovarPresenciaRegistrada] inici");
        
        try {
          // Callers pass the row's CODI_ACTIVITAT, which is bound as the CAC_CACT parameter.
          String NIAP = codiActivitat;
          StringBuffer strQuery = new StringBuffer();
          Connection conn = ConnectionDispenserThread.getConnection();
          
          
          List alist = new LinkedList();
          Hashtable paramSelect = new Hashtable();
          
          strQuery.append( " SELECT * FROM SICTBCAC CAC WHERE " +
                "CAC.CAC_IPRES = 'S' AND CAC.CAC_CACT = ?" );
          
          paramSelect.put("1",NIAP);
          // Only the number of returned rows is used; their content is not read.
          alist = CridaSelect.executar(conn, strQuery.toString(), paramSelect);
          icamLog.debug("[ComunsActivitats.comprovarPresenciaRegistrada] fi");
          
          if (alist.size()>0) {
            // Today and the completion date are both formatted as dd/MM/yyyy and compared as
            // strings, so the time of day never matters.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date fechaDate = new Date();
            String dataActual = sdf.format(fechaDate);
            
            // Parsing and then formatting normalises the input, so a day written as 5 is compared
            // as 05. parse(String) ignores trailing text, so a value with a time after the date
            // still parses.
            Date fechaDate2 = sdf.parse(realitzacio);
            String dataRealitzacio = sdf.format(fechaDate2);
            
            if ( dataActual.equals(dataRealitzacio) ) {
              return true;
            } else {
              return false;
            }
          } else {
            return false;
          }
        } catch (SQLException se) {
          icamLog.error("[ComunsActivitats.comprovarPresenciaRegistrada] SQLException: " + se.getMessage(), se);
          return false;
        } catch (Exception e) {
          icamLog.error("[ComunsActivitats.comprovarPresenciaRegistrada] Exception: " + Utils.getStackTrace(e));
          return false;
        }
      }
   
    /**
     * Recupera la propera visita i la llista de properes visites del ciutadà.
     * @param nic
     *            String
     * @return EstatEstacioTreballVO
     * @throws IcamModelException
     */
    public EstatEstacioTreballVO llistaProperesVisites(String nic) throws IcamModelException
    {
      // Returns the citizen's next visit together with the list of upcoming visits; a
      // procedure-reported error is raised as IcamModelException.
      icamLog.debug("[ComunsActivitats.llistaProperesVisites] inici");
      HashMap parametresEntrada = new HashMap();
      HashMap parametresSortida = new HashMap();
      HashMap resultatCrida = null;
      CridaServeis crida = null;
      
      // Includes hours and minutes, so visit dates are shown to the minute and the later day
      // comparison starts from minute precision.
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
      EstatEstacioTreballVO dades = new EstatEstacioTreballVO();
      
      try
      {
        // "1" is the citizen code in, "2" is the visit list out, and "3" is a status string out.
        parametresEntrada.put("1", nic);
        parametresSortida.put("2", new LinkedList());
        parametresSortida.put("3", new String());
        
        crida = new CridaServeis("AUSPK002.CERCAR_LLISTA_VISITES(?,?,?)", parametresEntrada, parametresSortida, "P");
        Connection conn = ConnectionDispenserThread.getConnection();
        resultatCrida = crida.executaCrida(conn);
        
        // With a null result the method returns the new, unfilled value object without raising an
        // error.
        if(resultatCrida != null)
        {
          String error = (String)resultatCrida.get("3");
          // Status "0" means success. "1" raises the not-found message key; any other value,
          // including null, raises errorBD. Either exception passes unchanged through the
          // IcamModelException catch below.
          if(!"0".equals(error))
          {
            icamLog.error("[ComunsActivitats.llistaProperesVisites] ERROR en AUSPK002.CERCAR_LLISTA_VISITES: " + error);
            if("1".equals(error))
            {
              throw new IcamModelException("Propera visita no trobada",null,"ComunsActivitats.errorProperaVisitaNoTrobada");
            }
            else
              throw new IcamModelException("Error AUSPK002.CERCAR_LLISTA_VISITES: " + error,null,"errorBD");
          }
          
          LinkedList llista = (LinkedList)resultatCrida.get("2");
          dades.setCodiCiutada(nic);
          // Runs a second procedure that fills the next-visit fields. Any IcamModelException it
          // throws ends this method too, before the list is read.
          cercaProperaVisita(dades);
          
          // The list is copied only when it has more than one entry. With one entry, the
          // upcoming-visits list is left as the value object had it.
          if (llista.size() >1){
          
              for (int i = 0; i < llista.size(); i++)
              {
                HashMap visita2 = (HashMap)llista.get(i);
                Visita aux = new Visita();
                aux.setAgenda((String)visita2.get("DESCAGENDA"));
                aux.setUnitatFuncional((String)visita2.get("DESCUFU"));
                aux.setCentre((String)visita2.get("CENTRE"));
                
                // A null DATAIHORA makes sdf.format throw, which ends the whole call as an errorBD
                // IcamModelException.
                Date data = (Date)visita2.get("DATAIHORA");
                aux.setData(sdf.format(data));
                icamLog.debug("Entro en Citacio.llistaProperesVisites()" + data);
                aux.setMostrarVermell(data.before(new Date()));
                
                // Formatting and re-parsing both times truncates them to the minute before the day
                // comparison.
                String  hoy = sdf.format(new Date());
                Date fechaVisita = sdf.parse(aux.getData());
                Date fechaHoy = sdf.parse(hoy);
                // For a local time of 00:30 in a +01:00 zone, getTime() is 23:30 UTC on the
                // previous day, that is N*86,400,000 - 1,800,000. Adding the 3,600,000 offset
                // gives N*86,400,000 + 1,800,000, whose floor is day N, the local day.
                double fechaDias = (fechaVisita.getTime() + sdf.getTimeZone().getOffset(fechaVisita.getTime()))/MILIS_DIA;
                double hoyDias = (fechaHoy.getTime() + sdf.getTimeZone().getOffset(fechaHoy.getTime()))/MILIS_DIA;
                // This replaces the flag set a few lines above, so only the day comparison counts.
                // A visit earlier today is not red; one on an earlier day is. Each time is shifted
                // by the local zone offset before dividing, so the day boundary is local midnight.
                aux.setMostrarVermell(Math.floor(fechaDias) < Math.floor(hoyDias));
                
                // Visits are appended in the order the procedure returns them.
                dades.getLlistaProperesVisites().add(aux);
              }
          }
        }
          
      }
      catch(IcamModelException ime)
      {
        icamLog.error("[ComunsActivitats.llistaProperesVisites] IcamModelException " + ime.getMessage(), ime);
        throw ime;
      }
      catch(SQLException sqle)
      {
        icamLog.error("[ComunsActivitats.llistaProperesVisites] SQLException " + sqle.getMessage(), sqle);
        // The vendor error code is prefixed to the message, the SQLState goes in the second
        // argument, and the key is errorBD.
        throw new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD");
      }
      catch(Exception e)
      {
        icamLog.error("[ComunsActivitats.llistaProperesVisites] Exception " + e.getMessage(), e);
        throw new IcamModelException(e.getMessage(), null, "errorBD");
      }
      
      icamLog.debug("[ComunsActivitats.llistaProperesVisites] fi");
      return dades;
    }
        
    
    /**
     * Recuperar la propera visita.
     * @param dades
     *            EstatEstacioTreballVO amb el codi del ciutadà; s'hi omplen les dades de la visita
     * @throws IcamModelException 
     */
    public void cercaProperaVisita (EstatEstacioTreballVO dades) throws IcamModelException
    {
      // Fills the given value object in place from a fourteen-parameter procedure, keyed by the
      // citizen code it already holds.
      icamLog.debug("[ComunsActivitats.cercaProperaVisita] inici");
      HashMap parametresEntrada = new HashMap();
      HashMap parametresSortida = new HashMap();
      HashMap resultatCrida = null;
      CridaServeis crida = null;
      
      try
      {
        parametresEntrada.put("1", dades.getCodiCiutada());
        // Positions 2 to 14 are all outputs registered as String, which is why each is read back
        // with a String cast.
        parametresSortida.put("2", new String());
        parametresSortida.put("3", new String());
        parametresSortida.put("4", new String());
        parametresSortida.put("5", new String());
        parametresSortida.put("6", new String());
        parametresSortida.put("7", new String());
        parametresSortida.put("8", new String());
        parametresSortida.put("9", new String());
        parametresSortida.put("10", new String());
        parametresSortida.put("11", new String());
        parametresSortida.put("12", new String());
        parametresSortida.put("13", new String());
        parametresSortida.put("14", new String());
        crida = new CridaServeis("AUSPK002.CERCAR_PROPERA_CIUTADA(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");
        Connection conn = ConnectionDispenserThread.getConnection();
        resultatCrida = crida.executaCrida(conn);
        
        if(resultatCrida != null)
        {
          // Position 14 is the status: "0" is success, "1" raises the not-found key, and anything
          // else, including null, raises errorBD.
          String error = (String)resultatCrida.get("14");
          if(error == null || !"0".equals(error))
          {
            icamLog.error("[ComunsActivitats.cercaProperaVisita] ERROR en AUSPK002.CERCAR_PROPERA_CIUTADA: " + error);
            if("1".equals(error))
            {
              throw new IcamModelException("Propera visita no trobada",null,"ComunsActivitats.errorProperaVisitaNoTrobada");
              
            }
            else
              throw new IcamModelException("Error AUSPK002.CERCAR_PROPERA_CIUTADA: " + error,null,"errorBD");
          }
          // Mapping by position: 2 citation, 4 expedient, 5 centre, 6 and 7 functional-unit code
          // and description, 8 and 9 agenda code and description, 13 arrival activity. Position 3
          // is not read.
          dades.setCodiCitacio((String)resultatCrida.get("2"));
          dades.setCodiExpedient((String)resultatCrida.get("4"));
          dades.setCodiCentre((String)resultatCrida.get("5"));
          dades.setCodiUnitatFuncional((String)resultatCrida.get("6"));
          dades.setDescUnitatFuncional((String)resultatCrida.get("7"));
          dades.setCodiAgenda((String)resultatCrida.get("8"));
          dades.setDescAgenda((String)resultatCrida.get("9"));
          dades.setActivitatArribada((String)resultatCrida.get("13"));
          
          // Kept in its own try so a failure in setting the date-time blanks the field instead of
          // aborting the lookup; the result is logged at error level in both paths.
          try {
              dades.setDataHora((String)resultatCrida.get("10"));
              icamLog.error("[ComunsActivitats.cercaProperaVisita] Data Visita: " + dades.getDataHora());
          }
          catch (Exception e){
              dades.setDataHora("");
              icamLog.error("[ComunsActivitats.cercaProperaVisita] Error " + e.toString());
          }
          
          
          // Positions 11 and 12 are flags normalised to upper case, so "s" is stored as "S". A
          // null in either throws here and ends the call as errorBD.
          dades.setPresenciaRegistrada(((String)resultatCrida.get("11")).toUpperCase());
          dades.setMostrarImprimirJustificant(((String)resultatCrida.get("12")).toUpperCase());
        }          
      }
      catch(IcamModelException ime)
      {
        icamLog.error("[ComunsActivitats.cercaProperaVisita] IcamModelException " + ime.getMessage(), ime);
        throw ime;
      }
      catch(SQLException sqle)
      {
        icamLog.error("[ComunsActivitats.cercaProperaVisita] SQLException " + sqle.getMessage(), sqle);
        throw new IcamModelException("" + sqle.getErrorCode() + sqle.getMessage(), sqle.getSQLState(), "errorBD");
      }
      catch(Exception e)
      {
        icamLog.error("[ComunsActivitats.cercaProperaVisita] Exception " + e.getMessage(), e);
        throw new IcamModelException(e.getMessage(), null, "errorBD");
      }      
      
      icamLog.debug("[ComunsActivitats.cercaProperaVisita] fi");	     
    }


    
    /**
     * Recuperar les observacions d'una activitat mèdica.
     * @param codiNiap, String
     * @return observacions, String
     * @throws IcamModelException
     */
    public String recuperarObservacionsActivitat(String codiNiap) 
        throws IcamModelException {
        // Returns the APR_OPA observations of one medical activity, taken from the first matching
        // row.
        icamLog.debug("[ComunsActivitats.recuperarObservacionsActivitat] inici");
        String strQuery = "";
        String observacions = "";
        List alist = new LinkedList();
        Hashtable paramSelect = new Hashtable();
        // The connection is taken before the try, so a failure here is not converted by the
        // catches below.
        Connection conn = ConnectionDispenserThread.getConnection();
        try {

            strQuery = "select APR_OPA from sictbapr where apr_niap= ?";
            paramSelect.put("1", codiNiap);

            alist = CridaSelect.executar(conn, strQuery, paramSelect);
            // Only the first row is read. No matching row makes get(0) throw, and a null column
            // makes toString throw; both become IcamModelException with code "0000", without a log
            // entry.
            Hashtable aefHash = (Hashtable) alist.get(0);
            observacions = aefHash.get("APR_OPA").toString();

        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.recuperarObservacionsActivitat] Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            throw new IcamModelException(e.getMessage(), "0000");
        }
        icamLog.debug("[ComunsActivitats.recuperarObservacionsActivitat] fi");
        return observacions;
    }	

    /**
     * Recuperar les observacions d'una activitat mèdica rebutjada per un centre.
     * @param codiExpediente
     * @param codiNiap
     * @return observacions, String
     * @throws IcamModelException
     */
    public String recuperarObservacionsActivitatRebutjada(String codiExpediente, String codiNiap) 
        throws IcamModelException {
        // Returns the rejection observations of a medical activity, matched on both expedient and
        // activity.
        icamLog.debug("[ComunsActivitats.recuperarObservacionsActivitatRebutjada] inici");
        String strQuery = "";
        String observacions = "";
        List alist = new LinkedList();
        Hashtable paramSelect = new Hashtable();
        Connection conn = ConnectionDispenserThread.getConnection();
        try {

            // ROWNUM = 1 limits the Oracle result to one row, so several matching rows never cause
            // an error.
            strQuery = "SELECT ARA.ARA_OPA FROM SICTBARA ARA "
                     + "WHERE ARA.EXP_NEX = ? AND ARA.RAC_NIRA = ? AND ROWNUM = 1";
            // Keys follow the placeholder order: "1" binds EXP_NEX and "2" binds RAC_NIRA.
            paramSelect.put("1", codiExpediente);
            paramSelect.put("2", codiNiap);

            alist = CridaSelect.executar(conn, strQuery, paramSelect);
            Hashtable aefHash = (Hashtable) alist.get(0);
            observacions = aefHash.get("ARA_OPA").toString();

        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.recuperarObservacionsActivitatRebutjada] Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            throw new IcamModelException(e.getMessage(), "0000");
        }
        icamLog.debug("[ComunsActivitats.recuperarObservacionsActivitatRebutjada] fi");
        return observacions;
    }      
    /**
     * Recuperar el motiu d'anul·lació d'una activitat administrativa.
     * @param codiNiap, String
     * @return ActivitatProgramadaVo amb el codi i la descripció del motiu
     * @throws IcamModelException
     */
    public ActivitatProgramadaVo veureObservacionsActivitatAdministrativa(
            String codiNiap) throws IcamModelException {
        // Returns the cancellation reason code and its description for an administrative activity,
        // looked up by the given code against TRU_NSRE.
        icamLog.debug("[ComunsActivitats.veureObservacionsActivitatAdministrativa] inici");
        ActivitatProgramadaVo objRetorn = new ActivitatProgramadaVo();
        String strQuery = "";
        List alist = new LinkedList();
        Hashtable paramSelect = new Hashtable();
        Connection conn = ConnectionDispenserThread.getConnection();
        try {

            // The description comes from a scalar subquery on SICTBMRA. If no reason row matches,
            // DES is null and toString throws, which ends the call as code "0000".
            strQuery = "select tru_mub CODI, "+
                       "(select MRA_DMRA from SICTBMRA where mra_cmra=TRU.tru_mub) DES "+
                       "from geatbtru TRU WHERE TRU_NSRE = ?";
            paramSelect.put("1", codiNiap);

            alist = CridaSelect.executar(conn, strQuery, paramSelect);
            Hashtable aefHash = (Hashtable) alist.get(0);
            objRetorn.setCodiMotiuAnul(aefHash.get("CODI").toString());
            objRetorn.setDescMotiuAnul(aefHash.get("DES").toString());

        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.veureObservacionsActivitatAdministrativa] Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            throw new IcamModelException(e.getMessage(), "0000");
        }
        icamLog.debug("[ComunsActivitats.veureObservacionsActivitatAdministrativa] fi");
        return objRetorn;
    }

    /**
     * Recuperar el motiu i les observacions d'anul·lació d'una activitat mèdica.
     * @param codiNiap, String
     * @return ActivitatProgramadaVo amb el codi, la descripció del motiu i les observacions
     * @throws IcamModelException
     */
    public ActivitatProgramadaVo recuperarObservacionsAnulacio(String codiNiap) 
        throws IcamModelException {
        // Returns the cancellation reason code, its description and the free-text observations of
        // a medical activity from SICTBHAR.
        icamLog.debug("[ComunsActivitats.recuperarObservacionsAnulacio] inici");
        ActivitatProgramadaVo objRetorn = new ActivitatProgramadaVo();
        String strQuery = "";
        List alist = new LinkedList();
        Hashtable paramSelect = new Hashtable();
        Connection conn = ConnectionDispenserThread.getConnection();
        try {

            // Same scalar-subquery pattern as the administrative lookup, plus HAR_OBS aliased as
            // OBS.
            strQuery = "select MRA_CMRA CODI, "+
                "(select MRA_DMRA from SICTBMRA where mra_cmra=har.mra_cmra) DES, "+
                "har_obs OBS "+
                "from sictbhar har where har_niap= ?";
            paramSelect.put("1", codiNiap);

            alist = CridaSelect.executar(conn, strQuery, paramSelect);
            Hashtable aefHash = (Hashtable) alist.get(0);
            objRetorn.setCodiMotiuAnul(aefHash.get("CODI").toString());
            objRetorn.setDescMotiuAnul(aefHash.get("DES").toString());
            // The observations are carried back in the ObservacionsLAC field of the value object.
            objRetorn.setObservacionsLAC(aefHash.get("OBS").toString());

        } catch (SQLException se) {
            icamLog.error("[ComunsActivitats.recuperarObservacionsAnulacio] Error SQLException"+ se.getMessage(), se);
            throw new IcamModelException(se.getMessage(), se.getErrorCode());
        } catch (Exception e) {
            throw new IcamModelException(e.getMessage(), "0000");
        }
        icamLog.debug("[ComunsActivitats.recuperarObservacionsAnulacio] fi");
        return objRetorn;
    }    
    }
