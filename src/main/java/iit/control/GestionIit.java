/*
 * Lists a citizen's IT episodes and records new ones. GenerarListaEpisodios looks up the citizen
 * and their fused NIC, then splits the episodes into an alta list and a baja list. TieneLaboral
 * and TieneComun use the NIC and fused NIC to check for open episodes. The registrar methods fill
 * a parameter map, pass it to ComunicatIT.validarComunucadoPL, and act on the result table: they
 * insert the optimal-time record and, for contingency "C", a SICTBRPC row through
 * insertarInserirSictbrpcV01. The inserirSictbAnu overloads write annulment rows to SICTBANU.
 * SetParametros must run before GenerarListaEpisodios, and that method must run before the other
 * methods that read the fields it fills.
 */
package iit.control;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Fechas;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Sequences;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GSA_CridaF_desencripta;
import Commons.Serveis.Gsa.GsaBeans;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;
import Commons.utilities.ComunicatsFunctions;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.ComunicatIT;
import iit.Episodis;
import iit.TempsOptim;
import iit.str.Colegiat;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.commons.beanutils.BeanUtils;

import rci.Ciutadas;
import rci.control.CiutadaEpisodi;

import sic.DaoTabla;
import sic.FechaUtils;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.excepciones.NoNulo;
import sic.garteria.at.Atsictbanu;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbcto;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbanu;
import sic.garteria.modelo.NICFusionat;
import sic.str.at.Atstrtbcol;
import sic.str.at.Atstrtbrpi;
import sic.str.dao.Daostrtbrpi;

/**
 * Instance fields carry state between calls. The NIC, the episode range and the motive come from
 * SetParametros; the fused NIC and the alta/baja lists come from GenerarListaEpisodios. Results
 * therefore depend on which of these ran first on the same instance.
 */
public class GestionIit extends DaoTabla {


	private static IcamLogger icamLog = IcamLogger.getInstance(GestionIit.class);
	
	/**
	 * Session bean. It supplies the ceit/ccit filters and the user code written into every
	 * validation map, so the registrar methods need it set through the constructor or
	 * SetParametros.
	 */
	private GsaBeans _gb;
	private String _nic;
	private String _epInicio;
	private String _epFin;
	private String _anulados;
	/**
	 * Both lists stay null until GenerarListaEpisodios replaces them with new Vectors, so
	 * ObtenerAlta and ObtenerBaja return null before that call.
	 */
	private Vector epBaja	= null;
	private Vector epAlta   = null;
	/**
	 * Starts as the empty string and only gets the NICFusionat result inside
	 * GenerarListaEpisodios; TieneLaboral and TieneComun pass it on as it stands.
	 */
	private String _fusionados ="";
	/**
	 * Annulment motive passed to the episode search for options 2 to 6; option 1 passes an empty
	 * motive instead.
	 */
	private String motiuAnulacio = null;
	
	/**
	 * Leaves _gb null, so SetParametros must be called before any method that reads the session
	 * bean.
	 */
	public GestionIit(){
	
		
	}
	
	public GestionIit(GsaBeans  gb){
		_gb = gb;
	}
	
	
	public String toString (){
		return "Nic "+ _nic + " EpInicio "+_epInicio+"EpFin  "+_epFin+"  Anulados "+_anulados+" Fusionados "+_fusionados;
	}
	
	/**
	 * Checks the connection, the bean and the NIC before any field is written, so a NoNulo leaves
	 * the previous state untouched. The connection is checked but not stored, and Anulados, the
	 * episode range and the motive may be null.
	 */
	public void SetParametros(Connection con , GsaBeans  gb,String nic,String epInicio, String epFin, String Anulados, String motivoAnulacion)throws NoNulo{
		icamLog.debug("[Gestioniit.SetParametros] inici ");
		if(con ==null) throw new NoNulo("Conecion no nula");
		if(gb == null) throw new NoNulo("Bean de gsa No nulo ");
		// A null or zero-length NIC is rejected; a NIC made only of blanks passes these tests.
		if (nic == null || nic.length()==0 || "".equals(nic)) {
			throw new NoNulo("El codigo del ciudadano no puede ser nulo");
		}		
		_gb = gb;
		_anulados =Anulados; 
		_epInicio = epInicio;
		_epFin = epFin;
		_nic = nic;
		motiuAnulacio = motivoAnulacion;
		icamLog.debug("[Gestioniit.SetParametros] fi ");		
	}	

	/**
	 * Devuelve un Vector de contenedores con todos los episodios pasados en formato String
	 * apto para pintar en el html
	 * @param opcion
	 * @return
	 * @throws DAOExeption
	 */
	public Vector GenerarListaEpisodios (int opcion) throws DAOExeption{
		
		// Works in order: checks the citizen exists, resolves the fused NIC, picks the search
		// filters by option, converts the rows to display tables and sorts each row into epAlta or
		// epBaja. The returned Vector holds the same table objects found in those two lists.
		icamLog.debug("[Gestioniit.GenerarListaEpisodios] inici ");
		CiutadaEpisodi cEpisodi = new CiutadaEpisodi();
		Vector resultado = new Vector();
		Vector episodios = new Vector();   
		String nicFusionado = "";
		//Inicializar los vectores.
		epAlta = new Vector();
		epBaja = new Vector();

		// The search key carries only the NIC; Ciutadas.validar decides from it whether the
		// citizen exists.
		Atsictbrci atRci = new Atsictbrci();
		atRci.setStrrci_nic(_nic);
		if (_nic == null) throw new DAOExeption("El nro de nic es incorrecto null");
		
	    Ciutadas ciu = new Ciutadas(atRci);
		
		// Comprobamos que el ciudadano existe
		if (!ciu.validar()) throw new DAOExeption("Ciudadano no encontrado");
		

		// The fused-NIC string is both the search key for the episode lookup below and the value
		// later read by TieneLaboral and TieneComun. Any failure here is rethrown as a DAOExeption
		// before any episode is read.
		NICFusionat nif = new NICFusionat(atRci.getStrrci_nic());		
		try{
			nicFusionado = nif.cercar().toString();
			_fusionados = nicFusionado;
		}catch (Exception e) { 
			icamLog.error("[Gestioniit.GenerarListaEpisodios] Error Exception "+e.getMessage(),e);
			throw new DAOExeption("(GestionIit) Error al recuperar el codigo de nif ");
		}
 
		// Options 1 and 2 pass an empty Anulados value, while 3 to 6 pass _anulados. Options 1 to
		// 3 filter by the bean's ceit and options 4 to 6 by ccit. Any other value leaves resultado
		// as an empty Vector, which gives an empty list and empty alta/baja lists.
		switch (opcion){
			case(1):{
				icamLog.debug("[Gestioniit.GenerarListaEpisodios] OPCION 1  Enregistrar IT ");
				resultado = ciu.getEpisodis(nicFusionado,_epInicio,_epFin,"",_gb.getCeit(),"");				
			}break;
			case(2):{
				icamLog.debug("[Gestioniit.GenerarListaEpisodios] Anular IT");
				resultado = ciu.getEpisodis(nicFusionado,_epInicio,_epFin,"",_gb.getCeit(),motiuAnulacio);
			}break;
			case(3):{
				icamLog.debug("[Gestioniit.GenerarListaEpisodios] Enregistrar IT");
				resultado = ciu.getEpisodis(nicFusionado,_epInicio,_epFin,_anulados,_gb.getCeit(),motiuAnulacio);				
			}break;
			case(4):
			case(5):{
				icamLog.debug("[Gestioniit.GenerarListaEpisodios]Consulta IT");
				resultado =  ciu.getEpisodis(nicFusionado,_epInicio,_epFin,_anulados,_gb.getCcit(),motiuAnulacio);		
				
			}break;
			case(6):{
				icamLog.debug("[Gestioniit.GenerarListaEpisodios]Consulta IT");
				resultado =  ciu.getEpisodis(nicFusionado,_epInicio,_epFin,_anulados,_gb.getCcit(),motiuAnulacio);
			}break;
		}   
		try{
		// Turns the raw episode rows into Hashtables of display strings keyed by column name. The
		// session bean is passed along with the rows.
		episodios =  cEpisodi.Episodis(resultado,_gb);
		String estado = "";
		Hashtable ht = new Hashtable();
		String codiEpisodi;

		// Classifies each row by its SAE_CSAD state. "T" or "A" goes to epAlta; anything else,
		// including a missing value, goes to epBaja.
		for (int i = 0;i<episodios.size();i++){
			
			ht = (Hashtable)episodios.elementAt(i);
	
			// Every row gets an empty A_CHK entry, used as a blank checkbox value in the listing.
			ht.put("A_CHK","");
			estado = (String)ht.get("SAE_CSAD");
			if (!"T".equals(estado) && !"A".equals(estado) ) {
				// en BAJA
				epBaja.addElement(ht);
			}else {
				// ALTA
				//Cridem al proc de visualitzacio de possibilitat de recaiguda.
				codiEpisodi = Util.Nvl((String)ht.get("EIT_NSRE"));				

				Episodis episodis = new Episodis();
				// Only alta rows get EIT_RECAIDA. Its value comes from the recurrence check on the
				// episode code, which Util.Nvl derives from the EIT_NSRE value.
				ht.put("EIT_RECAIDA", episodis.existeixPossibilitatRecaiguda(codiEpisodi));
		
				// Si la data d'alta es posterior a avui no hi ha possibilitat de recaiguda
				String dataAlta = (String) ht.get("EIT_DAL");
				// Both dates are parsed with the same dd/MM/yyyy pattern, so the time of day is
				// dropped. Because after() is strict, an alta dated today keeps the computed flag,
				// and only a later alta date forces "false".
				if (dataAlta!=null && !"".equals(dataAlta)) {
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					Date data = sdf.parse(dataAlta);
					// Formats today as dd/MM/yyyy and parses it back to get midnight today, which
					// can be compared with the parsed alta date.
					Date avui= sdf.parse(FechaUtils.getNow("dd/MM/yyyy"));
					if (data.after(avui)) {
						ht.put("EIT_RECAIDA", "false");
					}
				}
				epAlta.addElement(ht);

			}			
		}
		icamLog.debug("[Gestioniit.GenerarListaEpisodios] fi ");
		}catch(Exception e1) {
			// A malformed EIT_DAL raises a ParseException that lands here. The lists may already
			// hold the rows classified before the failure.
			icamLog.error("[Gestioniit.GenerarListaEpisodios] Error Exception "+e1.getMessage(),e1);
			throw new DAOExeption ("Error al recuperar datos del episodio"+e1.getMessage() );
			
		}
		// Returns every converted row, both alta and baja. Callers wanting one group use
		// ObtenerAlta or ObtenerBaja.
		return episodios;     
	}	
	/**
	 * Mira si el ciudadano tiene un episodio abierto de contingencia laboral
	 * 
	 * @return "true" o "false" 
	 */
	public String TieneLaboral(){
		
		// Counts open episodes for the NIC and the fused NIC. None gives "false", exactly one
		// gives "true" only when its EIT_CTC is "L", and two or more give "true" whatever their
		// type. A session ceit of "C" then forces "true". On DAOExeption the error is logged and
		// the initial empty string is returned rather than "true" or "false".
		icamLog.debug("[Gestioniit.TieneLaboral] inici ");
		
		Vector tmp = new Vector();
		Episodis epi = new Episodis();
		String resultado =""; 
		
		try{
			tmp = epi.cercarEpisodiosAbiertos(_nic,_fusionados );
			Hashtable ht = new Hashtable();
			if (tmp.size()== 0) { 
				resultado = "false";
			}
			else if(tmp.size()==1){
				ht = (Hashtable)tmp.elementAt(0);
				if ("L".equals(ht.get("EIT_CTC"))){
					resultado = "true";
				}
				else {
					resultado ="false";	
				}
			}
			else {
				resultado ="true";
			}
			//En cas de contingencia comú ens cal que tingui episodicis laborals comprovem 
			//que si l'usuari esta en comú no proporcioni episodio.
			if ("C".equalsIgnoreCase(_gb.getCeit())) resultado ="true";
			
		icamLog.debug("[Gestioniit.TieneLaboral] fi ");
		}
		catch(DAOExeption e) {
			icamLog.error("[Gestioniit.TieneLaboral] Error DaoException "+e.getMessage() , e);
		}
		return resultado;	
	}
	/**
	 * Mira si el ciudadano tiene un episodio abierto de contingencia comun
	 * 
	 * @return "true" o "false" 
	 */
	
	public String TieneComun(){
	
		// Mirror of TieneLaboral for type "C": a single open episode counts only when its EIT_CTC
		// is "C", two or more count always, and a session ceit of "L" forces "true". Because
		// resultado starts as "false", a DAOExeption returns "false".
		icamLog.debug("[Gestioniit.TieneComun] inici ");
		Vector tmp = new Vector();
		Episodis epi = new Episodis();
		String resultado = "false";

		try {		
			tmp = epi.cercarEpisodiosAbiertos(_nic,_fusionados);
			Hashtable ht = new Hashtable();
			if (tmp.size()== 0) { 
				resultado = "false";
			}else if(tmp.size()==1){
				ht = (Hashtable)tmp.elementAt(0);
				if ("C".equals(ht.get("EIT_CTC"))){
					resultado = "true";
				}
				else {
					resultado ="false";	
				}
			}else {
				resultado ="true";
			}
			//En cas de contingencia laboral ens cal que tingui episodicis comuns comprovem 
			//que si l'usuari esta en laboral no proporcioni episodio.
			if ("L".equalsIgnoreCase(_gb.getCeit())) resultado ="true";	
		icamLog.debug("[Gestioniit.TieneComun] fi ");
		}
		catch(DAOExeption e) {
			icamLog.error( "[Gestioniit.TieneComun] Error DaoException "+e.getMessage() , e);
		}
		return resultado;
	}
	
	/**
	 * Takes its connection from ConnectionDispenserThread rather than a parameter. Any exception
	 * is only logged, so the caller gets the validation result if it was produced, or the initial
	 * empty Hashtable.
	 */
	public Hashtable registrarContingencia(Atsictbcei cei2,Hashtable hte, String EIT_MBA , String SAC_CSAD_C){ 
		HashMap hmValores = new HashMap();
		Hashtable ht = new Hashtable();
		Connection conn = ConnectionDispenserThread.getConnection();
		try {
			icamLog.debug("[Gestioniit.registrarContingencia] inici ");			
			hmValores.put("EIT_CTC",hte.get("EIT_CTC"));
			hmValores.put("SAC_CSAD",SAC_CSAD_C);
			hmValores.put("SAE_CSAD",SAC_CSAD_C);
			hmValores.put("EIT_NSRE",hte.get("EIT_NSRE"));
			hmValores.put("EIT_MBA",EIT_MBA);
			
			hmValores.put("EIT_DCL",cei2.getStrcei_dcomu());
			hmValores.put("USUARIOGSA",_gb.getUsuari());
			hmValores.put("CEI_DAD_B",hte.get("CEI_DAD"));
			hmValores.put("DGN_CDI_B",hte.get("DGN_CDI"));
			hmValores.put("DGN_DIV_B",hte.get("DGN_DIV"));
			// The practitioner fields are sent as fixed placeholder values here, unlike
			// registrarBaja and registrarAlta, which copy them from an Atstrtbcol.
			hmValores.put("COL_NPE","RRR");
			hmValores.put("COL_PCG","R");
			hmValores.put("COL_SCG","R");
			//variables amb valors buits
			hmValores.put("EIT_DCL",	"");
			hmValores.put("EIT_MALT",	"");
			hmValores.put("EIT_NDA",	"");
			hmValores.put("SAE_CMSA",	"");
			hmValores.put("BP",	"");
			hmValores.put("ROLLBACK",	"");
			hmValores.put("ALERTA",	"");
			hmValores.put("CODRET",	"");
			hmValores.put("GCAC",	"");
			//EIT_IREC=N i EIT_NSRE_REC = no aplica.
			hmValores.put("EIT_IREC",	"N");
			hmValores.put("EIT_NSRE_REC",	"");
			ComunicatIT cit = new ComunicatIT();

			// The stored-procedure wrapper returns its outputs in a Hashtable keyed by parameter
			// position. This method and the other registrar methods read keys "24", "49" to "51",
			// "73", "75" and "76" from it.
			ht = cit.validarComunucadoPL(conn,hmValores,cei2);
			// Only when output "24" equals "C" are outputs "49", "51" and "50" copied onto cei2 as
			// episode id, communication id and NIA. They must be copied before the SICTBRPC
			// insert, which reads them back from cei2.
			if ("C".equals(ht.get("24"))) {
				cei2.setStreit_nsre((String) ht.get("49"));
				cei2.setStrcei_nsre((String)ht.get("51"));
				cei2.setStrcei_nia((String)ht.get("50"));
				
				insertarInserirSictbrpcV01(
					cei2.getStreit_nsre(),
					cei2.getStrcei_nsre(),
					cei2.getStroeit_toeit(),
					cei2.getStroeit_coeit(),
					cei2.getStrcei_cip(),
					cei2.getStrcei_nia(),
					cei2.getStrcei_npe_ciu(),
					cei2.getStrcei_pcg_ciu(),	
					cei2.getStrcei_scg_ciu(),
					cei2.getStrcei_tdi(),
					cei2.getStrcei_ndid(),
					cei2.getStrcei_nass(),
					cei2.getStrrci_nic(),
					cei2.getStrcei_tcomu(),
					conn
				);				
			}	
				
			icamLog.debug("[Gestioniit.registrarContingencia] fi ");
		} catch (Exception e) {
			// A DAOExeption from the SICTBRPC insert also ends here, so the citizen lookup and
			// update inside it may not have run.
			icamLog.error("[Gestioniit.registrarContingencia] Error Exception " + e.getMessage(), e);
		}
		return ht;
	}
	
	/**
	 * Sends a new baja to validation. When output "75" is "0", it inserts the optimal-time record
	 * if ids "49" and "51" came back, plus a SICTBRPC row for contingency "C". Any exception makes
	 * the method return null, so callers must check for null.
	 */
	public Hashtable registrarBaja (Connection conn,Vector episodiosAlta,Atsictbcei comunicadoNuevo,Hashtable hashEpisodioAnterior,String contingencia,Vector dadesLaborals,String eit_mba,String sac_csad,Atstrtbcol colegiado,String eit_nda,String recaida,String dataat){
		
		HashMap hmValores = new HashMap();
		Hashtable ht = new Hashtable();
		try{
		icamLog.debug("[Gestioniit.registrarBaja] inici ");	
		hmValores.put("EIT_CTC",contingencia);
		hmValores.put("SAC_CSAD",sac_csad);
		hmValores.put("SAE_CSAD",sac_csad);
		hmValores.put("EIT_NSRE","");
		hmValores.put("EIT_MBA",eit_mba);
		hmValores.put("USUARIOGSA",_gb.getUsuari());
		hmValores.put("CEI_DAD_B",comunicadoNuevo.getStrcei_dad());
		hmValores.put("DGN_CDI_B",comunicadoNuevo.getStrdgn_cdi());
		hmValores.put("DGN_DIV_B",comunicadoNuevo.getStrdgn_div());
		if (recaida== null) recaida = "N";
		// The accident date dataat is sent as EIT_DCL only for type "L"; every other type sends an
		// empty value.
		if("L".equals(contingencia)) {
			hmValores.put("EIT_DCL",dataat);
		} else {
			hmValores.put("EIT_DCL","");
		}
		hmValores.put("COL_NPE",colegiado.getStrcol_npe());
		hmValores.put("COL_PCG",colegiado.getStrcol_pcg());
		hmValores.put("COL_SCG",  colegiado.getStrcol_scg());
		hmValores.put("EIT_MALT","2");
		hmValores.put("EIT_NDA",eit_nda);
		hmValores.put("DIASACUM","0");
		hmValores.put("GCAC","N");
		//variables amb valors buits
		hmValores.put("SAE_CMSA",	"");
		hmValores.put("BP", "");
		hmValores.put("ROLLBACK", "");
		hmValores.put("ALERTA", "");
		hmValores.put("CODRET","");
		hmValores.put("EIT_IREC",recaida);
		
		// A previous episode marks the new one as a recurrence: EIT_IREC becomes "S" and
		// EIT_NSRE_REC takes that episode's EIT_NSRE. Without one, both the recurrence id and
		// EIT_NSRE are cleared.
		if(hashEpisodioAnterior != null) {
			icamLog.debug("[Gestioniit.registrarBaja] Episodio Recaida: "+(String) hashEpisodioAnterior.get("EIT_NSRE"));
			hmValores.put("EIT_NSRE_REC", hashEpisodioAnterior.get("EIT_NSRE"));
			hmValores.put("EIT_IREC","S");
		}
		else 
		{
			hmValores.put("EIT_IREC","N");
			hmValores.put("EIT_NSRE","");
			hmValores.put("EIT_NSRE_REC","");
		}
		
		//Recollim la dada "aplicaNouDecret" : si la última versió del canvi de decret està en vigor
		boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, comunicadoNuevo);
		
		// aplicaNouDecret is read before validation and passed to TempsOptim.inserir, which uses
		// it for the optimal-time insert.
		ComunicatIT cit = new ComunicatIT();
		ht = cit.validarComunucadoPL(conn,hmValores,comunicadoNuevo);

		
		if ("0".equals(ht.get("75"))) {
			//Si existeix Episodi_id i Comunicat_id inserim en el temps optim
			if (ht.get("51")!=null && ht.get("49")!=null){
				// The new ids are written into the Atsictbcto held by the communication before
				// TempsOptim is built from it, so the optimal-time row refers to this episode and
				// communication.
				comunicadoNuevo.getAtsictbcto().set_cei_nsre((String)ht.get("51"));
				comunicadoNuevo.getAtsictbcto().set_eit_nsre((String)ht.get("49"));
				TempsOptim tempsOptim = new TempsOptim(comunicadoNuevo.getAtsictbcto());
				tempsOptim.inserir(conn, aplicaNouDecret);
			}
			
			// Copies the returned episode id, communication id and NIA back onto comunicadoNuevo,
			// since insertarInserirSictbrpcV01 takes them from its getters.
			if("C".equals(contingencia)) {
				comunicadoNuevo.setStreit_nsre((String) ht.get("49"));
				comunicadoNuevo.setStrcei_nsre((String)ht.get("51"));
				comunicadoNuevo.setStrcei_nia((String)ht.get("50"));
				insertarInserirSictbrpcV01(comunicadoNuevo.getStreit_nsre(),comunicadoNuevo.getStrcei_nsre(),comunicadoNuevo.getStroeit_toeit(),
						comunicadoNuevo.getStroeit_coeit(),comunicadoNuevo.getStrcei_cip(),comunicadoNuevo.getStrcei_nia(),
						comunicadoNuevo.getStrcei_npe_ciu(), comunicadoNuevo.getStrcei_pcg_ciu(),comunicadoNuevo.getStrcei_scg_ciu(),
						comunicadoNuevo.getStrcei_tdi(),comunicadoNuevo.getStrcei_ndid(),comunicadoNuevo.getStrcei_nass(),
						comunicadoNuevo.getStrrci_nic(),comunicadoNuevo.getStrcei_tcomu(),conn);

			}		
		}
		icamLog.debug("[Gestioniit.registrarBaja] fi ");		
		}catch (Exception e) {
			// Null is the failure signal here, unlike registrarContingencia and
			// registrarComunicadoConfirmacion, which return a table even after an error.
			ht = null;
			icamLog.error("[Gestioniit.registrarBaja] Error exception " + e.getMessage(), e);
		}
		return ht;
	}
	
	/**
	 * Sends an alta for an existing episode, taking most values from hashEpisodioAnterior. That
	 * table must not be null: its first read would throw, and the catch turns this into a null
	 * return. Exceptions from the max-communication query are rethrown as IcamModelException and
	 * end the same way.
	 */
	public Hashtable registrarAlta (Connection conn,Atsictbcei comunicadoNuevo, Hashtable hashEpisodioAnterior, String contingencia,Atstrtbcol colegiado,String sac_csad, String gcac)   {
		HashMap hmValores = new HashMap();
		Hashtable ht = new Hashtable();

		try{
		icamLog.debug("[Gestioniit.registrarAlta] inici ");
		hmValores.put("EIT_CTC",contingencia);
		hmValores.put("GCAC",gcac);
		hmValores.put("SAC_CSAD",sac_csad);
		hmValores.put("SAE_CSAD",sac_csad);

		// Only the exact display value "Si" marks a recurrence. Any other value, or a missing one,
		// sends "N".
		if("Si".equals( hashEpisodioAnterior.get("EIT_IREC")))
			hmValores.put("EIT_IREC","S");
		else hmValores.put("EIT_IREC","N");

		hmValores.put("EIT_NSRE_REC",hashEpisodioAnterior.get("EIT_NSRE_REC"));


		// The alta reuses the existing episode id rather than creating one, so the id is set on
		// the communication before validation.
		comunicadoNuevo.setStreit_nsre((String) hashEpisodioAnterior.get("EIT_NSRE"));
		hmValores.put("EIT_NSRE",hashEpisodioAnterior.get("EIT_NSRE"));
		hmValores.put("EIT_MBA",hashEpisodioAnterior.get("EIT_MBA"));
		hmValores.put("EIT_DCL",comunicadoNuevo.getStrcei_dcomu());
		hmValores.put("USUARIOGSA",_gb.getUsuari());
		hmValores.put("CEI_DAD_B",hashEpisodioAnterior.get("DGN_DAD"));
		hmValores.put("DGN_CDI_B",hashEpisodioAnterior.get("DGN_CDI"));
		hmValores.put("DGN_DIV_B",hashEpisodioAnterior.get("DGN_DIV"));
		hmValores.put("COL_NPE",colegiado.getStrcol_npe());
		hmValores.put("COL_PCG",colegiado.getStrcol_pcg());
		hmValores.put("COL_SCG",colegiado.getStrcol_scg());
		hmValores.put("EIT_MALT",hashEpisodioAnterior.get("EIT_MALT"));
		hmValores.put("EIT_NDA",hashEpisodioAnterior.get("EIT_NDA"));
		// DIASACUM is sent the same previous EIT_NDA value as EIT_NDA itself.
		hmValores.put("DIASACUM",hashEpisodioAnterior.get("EIT_NDA"));
		//variables amb valors buits
		hmValores.put("SAE_CMSA",	"");
		hmValores.put("BP",	"");
		hmValores.put("ROLLBACK",	"");
		hmValores.put("ALERTA",	"");
		hmValores.put("CODRET",	"");
		
		
		ComunicatIT cit = new ComunicatIT();
		ht = cit.validarComunucadoPL(conn,hmValores,comunicadoNuevo);
		
			Atsictbcto oAtsictbcto = comunicadoNuevo.getAtsictbcto();
	        //Recollim la dada "aplicaNouDecret" : si la última versió del canvi de decret està en vigor
	        boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, comunicadoNuevo);
	        
			// The confirmation-communication step runs only when the new decree is not in force
			// and validation returned "0" in output "75". With the decree in force, this step is
			// skipped and execution goes straight to the checks below.
			if (!aplicaNouDecret && "0".equals(ht.get("75"))) {
				
				String descResult = (String)ht.get("76");
				// Calls toString on output "49" directly, so a missing episode id throws here and
				// the method returns null.
				String numEpisodi = ht.get("49").toString();
				String maxComunicat = "";
				
				Hashtable paramEntrada = new Hashtable();
				Hashtable htt = null;
				// MAX_COMUNICAT is called on DUAL with the previous episode id as its only bind
				// parameter, read back as column MAXCEI.
				String strSQL = "SELECT MAX_COMUNICAT(?) MAXCEI FROM DUAL";
				try {
					paramEntrada.put("1", (String)hashEpisodioAnterior.get("EIT_NSRE"));
					List alist = CridaSelect.executar(conn, strSQL.toString(), paramEntrada);
					Iterator recorre = alist.iterator();
					// If the query returns several rows, only the last row's MAXCEI is kept; with
					// no rows maxComunicat stays empty, which selects the shorter message.
					while (recorre.hasNext()) {
						htt = (Hashtable)recorre.next();
						maxComunicat = (String)htt.get("MAXCEI");
					}
				}catch (SQLException ex) {
					icamLog.error("[Itteria.Episodis.registrar] " + Utils.getStackTrace(ex));
					throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
				} catch (Exception ex) {
					icamLog.error("[Itteria.Episodis.registrar] " + Utils.getStackTrace(ex));
					throw new IcamModelException("Error al recuperar max comunicat : " + ex.getMessage());
				}
				
				// Confirmations are inserted only when the validator left no description in "76",
				// either as null or as the literal text "null". A description from the validator
				// leaves the result as it is and skips the insertion.
				if (descResult == null || descResult.equalsIgnoreCase("null")) {
					
					if ("S".equals(maxComunicat)) {
						descResult = "La petició s'ha realitzat satisfactòriament. Només s'han enregistrat 52 comunicats de confirmació.";
					}else {
						descResult = "La petició s'ha realitzat satisfactòriament.";
					}

					// Inserts the confirmation communications for the new communication id "51"
					// and episode numEpisodi.
					HashMap res = ComunicatsFunctions.insertComunicatsConfirmacioCTO(conn, oAtsictbcto, aplicaNouDecret, (String) ht.get("51"), numEpisodi);
					String codiError = res.get("4").toString();
					// Output "4" of the insertion overwrites code "75". A non-"0" value here makes
					// the following block skip the optimal-time insert and the SICTBRPC row.
					ht.put("75", codiError);
										
				}
			}
			
			// Rechecks "75", which may have been replaced above, before doing the same follow-up
			// inserts as registrarBaja.
			if ("0".equals(ht.get("75"))) {
				//Si existeix Episodi_id i Comunicat_id inserim en el temps optim
				if (ht.get("51") != null && ht.get("49") != null) {
					comunicadoNuevo.getAtsictbcto().set_cei_nsre((String)ht.get("51"));
					comunicadoNuevo.getAtsictbcto().set_eit_nsre((String)ht.get("49"));
					TempsOptim tempsOptim = new TempsOptim(comunicadoNuevo.getAtsictbcto());
					tempsOptim.inserir(conn, aplicaNouDecret);
				}
		
				if("C".equals(contingencia)) {
					comunicadoNuevo.setStreit_nsre((String) ht.get("49"));
					comunicadoNuevo.setStrcei_nsre((String)ht.get("51"));
					comunicadoNuevo.setStrcei_nia((String)ht.get("50"));
					insertarInserirSictbrpcV01(comunicadoNuevo.getStreit_nsre(),comunicadoNuevo.getStrcei_nsre(),
							comunicadoNuevo.getStroeit_toeit(),comunicadoNuevo.getStroeit_coeit(),comunicadoNuevo.getStrcei_cip(),
							comunicadoNuevo.getStrcei_nia(),comunicadoNuevo.getStrcei_npe_ciu(), comunicadoNuevo.getStrcei_pcg_ciu(),
							comunicadoNuevo.getStrcei_scg_ciu(),comunicadoNuevo.getStrcei_tdi(),comunicadoNuevo.getStrcei_ndid(),
							comunicadoNuevo.getStrcei_nass(),comunicadoNuevo.getStrrci_nic(),comunicadoNuevo.getStrcei_tcomu(),conn);
				}
			}	
		icamLog.debug("[Gestioniit.registrarAlta] fi ");	
		}catch (Exception e) {
			// Any failure, including a missing previous episode or a failed max-communication
			// query, turns into a null return.
			ht = null;
			icamLog.error("[Gestioniit.registrarAlta] Error Exception "+e.getMessage(),e);
		}
		return ht;
	}

	/**
	 * Although it declares DAOExeption, every exception is caught and logged inside, so the caller
	 * gets the validation table, or the initial empty one if validation never ran.
	 */
	public Hashtable registrarComunicadoConfirmacion(Connection conn,Atsictbcei comunicadoNuevo,Hashtable hashEpisodioAnterior,String contingencia,
		Vector dadesLaborals,String eit_mba,String sac_csad,String sae_cmsa,Atstrtbcol datosColegiado,String cei_dad,String dgn_cdi, 
		String dgn_div,String acumulados,String gc) throws DAOExeption{
		icamLog.debug("[Gestioniit.registrarComunicadoConfirmacion] inici ");
		HashMap hmValores = new HashMap();
		Hashtable ht = new Hashtable();		

		try{		
			hmValores.put("EIT_CTC",contingencia);
			hmValores.put("SAC_CSAD",sac_csad);
			hmValores.put("SAE_CSAD",sac_csad);
			hmValores.put("SAE_CMSA",sae_cmsa);
			hmValores.put("EIT_NSRE",comunicadoNuevo.getStreit_nsre());
			hmValores.put("EIT_MBA",eit_mba);
			// Keeps the first ten characters of the communication date. A shorter or null value
			// throws before validation, and the method then returns the empty table.
			hmValores.put("EIT_DCL",comunicadoNuevo.getStrcei_dcomu().substring(0,10));
			hmValores.put("USUARIOGSA",_gb.getUsuari());
			hmValores.put("CEI_DAD_B",cei_dad);
			hmValores.put("DGN_CDI_B",dgn_cdi);
			hmValores.put("DGN_DIV_B",dgn_div);
			hmValores.put("COL_NPE",datosColegiado.getStrcol_npe().toString());
			hmValores.put("COL_PCG",datosColegiado.getStrcol_pcg().toString());
			hmValores.put("COL_SCG",datosColegiado.getStrcol_scg().toString());
			hmValores.put("EIT_MALT","2");
			hmValores.put("EIT_NDA","1");
			hmValores.put("DIASACUM",acumulados);
			hmValores.put("GCAC",gc);
			//variables amb valors buits
			hmValores.put("SAE_CMSA",	"");
			hmValores.put("BP", "");
			hmValores.put("ROLLBACK", "");
			hmValores.put("ALERTA", "");
			hmValores.put("CODRET","");
			hmValores.put("EIT_NSRE_REC","");
			
			// Only the presence of a previous episode sets the recurrence flag; unlike
			// registrarBaja, no recurrence episode id is sent, since EIT_NSRE_REC stays empty.
			if(hashEpisodioAnterior != null) {
				icamLog.debug("[Gestioniit.registrarComunicadoConfirmacion] Episodio RECAIDA");
				hmValores.put("EIT_IREC","S");
			} 
			else {
				hmValores.put("EIT_IREC","N");
			}
			
			//Recollim la dada "aplicaNouDecret" : si la última versió del canvi de decret està en vigor
			boolean aplicaNouDecret = ComunicatsFunctions.isAplicaNouDecret(conn, comunicadoNuevo);
			
			ComunicatIT cit = new ComunicatIT();
			// Output "75" equal to "0" gates both follow-up inserts, as in the other registrar
			// methods.
			ht = cit.validarComunucadoPL(conn,hmValores,comunicadoNuevo);

			if ("0".equals(ht.get("75"))) {
				//Si existeix Episodi_id i Comunicat_id inserim en el temps optim
				if (ht.get("51")!=null && ht.get("49")!=null){
					comunicadoNuevo.getAtsictbcto().set_cei_nsre((String)ht.get("51"));
					comunicadoNuevo.getAtsictbcto().set_eit_nsre((String)ht.get("49"));
					TempsOptim tempsOptim = new TempsOptim(comunicadoNuevo.getAtsictbcto());
					tempsOptim.inserir(conn, aplicaNouDecret);
				}
				// The SICTBRPC row is added only for contingency "C" when output "73" equals "N".
				// Output "73" is an extra condition used only in this method.
				if("C".equals(contingencia) && "N".equals(ht.get("73"))) {
					comunicadoNuevo.setStreit_nsre((String) ht.get("49"));
					comunicadoNuevo.setStrcei_nsre((String)ht.get("51"));
					comunicadoNuevo.setStrcei_nia((String)ht.get("50"));
					insertarInserirSictbrpcV01(comunicadoNuevo.getStreit_nsre(), comunicadoNuevo.getStrcei_nsre(), comunicadoNuevo.getStroeit_toeit(),
							comunicadoNuevo.getStroeit_coeit(), comunicadoNuevo.getStrcei_cip(), comunicadoNuevo.getStrcei_nia(),
							comunicadoNuevo.getStrcei_npe_ciu(), comunicadoNuevo.getStrcei_pcg_ciu(), comunicadoNuevo.getStrcei_scg_ciu(),
							comunicadoNuevo.getStrcei_tdi(), comunicadoNuevo.getStrcei_ndid(), comunicadoNuevo.getStrcei_nass(),
							comunicadoNuevo.getStrrci_nic(),comunicadoNuevo.getStrcei_tcomu(),conn);
				}		
			}
			icamLog.debug("[Gestioniit.registrarAlta] fi ");	
		}catch (Exception e) {
			// A DAOExeption from insertarInserirSictbrpcV01 also ends here, so it never reaches
			// the caller despite the throws clause.
			icamLog.error("[Gestioniit.registrarComunicadoConfirmacion] Error Exception "+e.getMessage(),e);
		}
		return ht;
	}


	/**
	 * Calls sicpk025.inserir_sictbrpc_v01 with 21 input positions and 2 outputs, which matches the
	 * 23 placeholders. It then looks up the citizen from the same identifiers and updates it with
	 * the entity type and code. Every failure is rethrown as DAOExeption.
	 */
	public void insertarInserirSictbrpcV01(String eit_nsre,String cei_nsre,
			String rpc_toei,String rpc_coei,String rpc_cip,	String rpc_nia,
			String rpc_nom_ciu,String rpc_pcg_ciu,String rpc_scg_ciu,String rpc_tdni,String rpc_ndni,
			String rpc_nass,String rpc_nic,String rpc_tcomu,Connection conn ) throws DAOExeption{ 
		icamLog.debug("[Gestioniit.insertarInserirSictbrpcV01] inici ");
		// The record date is taken from the current date string.
		String rpc_dal = Util.getDateStr();
		String rpc_ter = null;
		String rpc_cer = null;
		String rpc_der = null;
		String rpc_nce = null;
		String rpc_est = "C";
		String rpc_rio = "N";

		// A NIA given as the text "null" or as empty is sent as "0"; a real null passes through
		// unchanged.
		if ("null".equals(rpc_nia) || "".equals(rpc_nia)) rpc_nia="0";
		
		try{
			// The keys are the procedure's positional parameter numbers, so their order must match
			// the procedure signature.
			HashMap hashEntrada = new HashMap();
			hashEntrada.put("1", eit_nsre);
			hashEntrada.put("2", cei_nsre);
			hashEntrada.put("3", rpc_dal);
			hashEntrada.put("4", rpc_ter);
			hashEntrada.put("5", rpc_cer);
			hashEntrada.put("6", rpc_der);
			hashEntrada.put("7", rpc_nce);
			hashEntrada.put("8", rpc_est);
			hashEntrada.put("9", rpc_rio);
			hashEntrada.put("10", rpc_toei);
			hashEntrada.put("11", rpc_coei);
			hashEntrada.put("12", rpc_cip);
			hashEntrada.put("13", rpc_nia);
			hashEntrada.put("14", rpc_nom_ciu);
			hashEntrada.put("15", rpc_pcg_ciu);
			hashEntrada.put("16", rpc_scg_ciu);
			hashEntrada.put("17", rpc_tdni);
			hashEntrada.put("18", rpc_ndni);
			hashEntrada.put("19", rpc_nass);
			hashEntrada.put("20", rpc_nic);
			hashEntrada.put("21", rpc_tcomu);
			// Paràmetres de sortida del procediment
			HashMap hashSortida = new HashMap();
			// The two output positions are registered with empty strings so the call wrapper knows
			// where to return values. Their results are not read afterwards.
			hashSortida.put("22", new String());
			hashSortida.put("23", new String());
			
			// The "P" argument to CridaServeis selects the procedure-call mode for this statement.
			CridaServeis cridaServeis = new CridaServeis("sicpk025.inserir_sictbrpc_v01(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", hashEntrada, hashSortida, "P");
			cridaServeis.executaCrida(conn);			
			Ciutadas ciutada = new Ciutadas();
			// The citizen lookup runs after the procedure call, so actualitzaCUP_ASS acts on the
			// citizen record found from these identifiers.
			ciutada.cercaCiutada(rpc_nic,rpc_cip,rpc_tdni,rpc_ndni,rpc_nass,rpc_nia); 
			ciutada.actualitzaCUP_ASS(rpc_toei,rpc_coei);
			icamLog.debug("[Gestioniit.insertarInserirSictbrpcV01] fi ");
		} catch (Exception sql) {
			// The original message is kept as the second DAOExeption argument, and the stack trace
			// goes only to the log.
			icamLog.error("[Gestioniit.insertarInserirSictbrpcV01] Error Exception "+sql.getMessage(),sql);
			throw new DAOExeption("Error insertando en SICTBRPC",sql.getMessage()); 			
		}			
	}

	/**
	 * Registra l'anul·lació de tots els comunicats d'un episodi
	 */
	
	public void inserirSictbAnu(Connection connection, Atsictbeit episodi, String codiAnulacio, GsaBeans gsaBeans) throws Exception{		
		// Builds one shared Atsictbanu for the episode, then writes one SICTBANU row per
		// communication of the episode. Each row gets its own sequence number and communication
		// ids. If no communications are found, no row is written.
		icamLog.debug("[Gestioniit.inserirSictbAnu] inici ");
		
		// Fills the user, practitioner, motive, date and type fields first. The property copy
		// below runs later and can overwrite any of them that share a name with the citizen bean.
		Atsictbanu atsictbanu = getDadesComunsAnu(connection, codiAnulacio, gsaBeans);
		
		// Busquem el ciutadà per número de NIC
		Atsictbrci atsictbrci = new Atsictbrci();
		atsictbrci.setStrrci_nic(episodi.getStrrci_nic());
		Ciutadas ciutada = new Ciutadas(atsictbrci);
		ciutada.cercar();
		
		// BeanUtils.copyProperties copies every readable citizen property onto a writable property
		// of the same name on the annulment record.
		BeanUtils.copyProperties(atsictbanu, ciutada.getAT());
		
		atsictbanu.setStrcrc_cip(ciutada.getCIPCiutada());
		atsictbanu.setStrnas_nass(ciutada.getNassCiutada());
		
		atsictbanu.setStreit_nsre(episodi.getStreit_nsre());
		
		atsictbanu.setStrsae_cmsa(codiAnulacio);
		// The SAE motive description is copied from the SAC description that getDadesComunsAnu
		// filled from the annulment code.
		atsictbanu.setStrdesc_sae_cmsa(atsictbanu.getStrdesc_sac_cmsa());
		
		// Recuperem els comunicats de l'episodi esborrat
		Vector comunicats =  (new Episodis(episodi)).cercaComunicats();
		
		// A null list means nothing is written; an empty one simply skips the loop.
		if (comunicats != null){
			// Inserim un registre a la taula SICTBANU (registres d'esborrat) per cada comunicat esborrat
			atsictbanu.setStranu_dsy(Fechas.Data());
			atsictbanu.setAnu_tcomu("D");
			
			Daosictbanu daosictbanu = new Daosictbanu();
			// SICSQANU supplies each row's key, and NextValue runs on the same connection as the
			// inserts.
			Sequences sq = new Sequences("SICSQANU");
			// The same Atsictbanu object is reused, so each pass overwrites only the key and the
			// communication fields before its insert. Values from the previous communication never
			// remain in those fields.
			for (int i=0;i<comunicats.size();i++){
				Atsictbcei comunicat = ((ComunicatIT) comunicats.get(i)).getAt();
				atsictbanu.setStranu_nsre(sq.NextValue(connection));
				atsictbanu.setStrcei_nsre(comunicat.getStrcei_nsre());
				atsictbanu.setStrcei_nsre_ap(comunicat.getStrcei_nsre_ap());
				atsictbanu.setStroeit_coeit(comunicat.getStroeit_coeit());
				atsictbanu.setStroeit_toeit(comunicat.getStroeit_toeit());
				daosictbanu.insertsictbanu(connection, atsictbanu);
			}				
		}
		icamLog.debug("[Gestioniit.inserirSictbAnu] fi ");
	}
	
	/**
	 * anular comunicat
	 */
	public void inserirSictbAnu(Connection conn, Atsictbcei comunicat, String codiAnulacio, GsaBeans gsaBeans) throws Exception {
		// Single-communication version: the citizen is found from the communication's own
		// identifiers rather than from the NIC, and exactly one SICTBANU row is written.
		icamLog.debug("[Gestioniit.inserirSictbAnu] inici ");
		Atsictbanu atsictbanu = getDadesComunsAnu(conn,codiAnulacio,gsaBeans);
		
		// Busquem el ciutadà pel comunicat a esborrar
		Ciutadas ciutada = new Ciutadas();
		// Searches by NIC, CIP, document type and number, NASS and NIA taken from the
		// communication being annulled.
		ciutada.cercaCiutada(comunicat.getStrrci_nic(), 
						     comunicat.getStrcei_cip(), 
						     comunicat.getStrcei_tdi(),
						     comunicat.getStrcei_ndid(),
						     comunicat.getStrcei_nass(),
						     comunicat.getStrcei_nia());
		
		// Same-named citizen properties overwrite the shared fields set by getDadesComunsAnu.
		BeanUtils.copyProperties(atsictbanu, ciutada.getAT());
		
		atsictbanu.setStrcrc_cip(ciutada.getCIPCiutada());
		atsictbanu.setStrnas_nass(ciutada.getNassCiutada());
		
		atsictbanu.setStreit_nsre(comunicat.getStreit_nsre());
		 
		// The motive code and description are read and set again after the copy, so they hold the
		// annulment values whatever the citizen bean held.
		String descMotiuAnulacio = MetaTaulas.getMotiuAnulacio(conn,codiAnulacio);
		atsictbanu.setStrsac_cmsa(codiAnulacio);
		atsictbanu.setStrdesc_sac_cmsa(descMotiuAnulacio);
		
		// Inserim un registre a la taula SICTBANU (registres d'esborrat) pel comunicat esborrat
		Daosictbanu daosictbanu = new Daosictbanu();
		Sequences sq = new Sequences("SICSQANU");
		
		// Takes a new key from SICSQANU and fills the communication ids and entity fields before
		// the single insert.
		atsictbanu.setStranu_nsre(sq.NextValue(conn));
		atsictbanu.setStrcei_nsre(comunicat.getStrcei_nsre());
		atsictbanu.setStrcei_nsre_ap(comunicat.getStrcei_nsre_ap());
		atsictbanu.setStroeit_coeit(comunicat.getStroeit_coeit());
		atsictbanu.setStroeit_toeit(comunicat.getStroeit_toeit());
		daosictbanu.insertsictbanu(conn,atsictbanu);
		icamLog.debug("[Gestioniit.inserirSictbAnu] fi ");		
	}
	

	/**
	 * Builds the parts of an annulment record that do not depend on the communication: user data,
	 * the decrypted password, practitioner data, motive code and description, current date and
	 * type "D". Later property copies apply in order, so the practitioner fields win over the user
	 * fields wherever the names match.
	 */
	private Atsictbanu getDadesComunsAnu(Connection connection, String codiAnulacio, GsaBeans gsaBeans) throws Exception {
		icamLog.debug("[Gestioniit.getDadesComunsAnu] inici ");
		Atsictbanu atsictbanu = new Atsictbanu();
		Atstrtbrpi atstrtbrpi = new Atstrtbrpi();
		atstrtbrpi.setStrrpi_cper(gsaBeans.getUsuari());
		Daostrtbrpi       daostrtbrpi = new Daostrtbrpi();
		// The user is looked up in STRTBRPI by user code; if several rows match, only the first is
		// used.
		Vector            vectorDadesUsuari = daostrtbrpi.selectstrtbrpi(connection, atstrtbrpi);
		// Without a STRTBRPI row, the user data is fetched through RecuperarDadesUsuari with the
		// user code and eleven empty arguments. Output keys "2", "3" and "5" fill the name and
		// both surnames, and the document number is left empty.
		if (vectorDadesUsuari.size() != 0) {
			atstrtbrpi = (Atstrtbrpi) vectorDadesUsuari.get(0);
		}
		else{
			RecuperarDadesUsuari rdu = new RecuperarDadesUsuari();
			Hashtable dadesUsuari = rdu.cridaRecuperaDadesUsuari(
					  connection, 
					  gsaBeans.getUsuari(), 
					  "",
					  "",
					  "",
					  "", 
					  "", 
					  "", 
					  "",
					  "", 
					  "", 
					  "");
				atstrtbrpi.setStrrpi_cper (gsaBeans.getUsuari());
				atstrtbrpi.setStrrpi_npe  ((String)dadesUsuari.get("2"));
				atstrtbrpi.setStrrpi_pcg  ((String)dadesUsuari.get("3"));
				atstrtbrpi.setStrrpi_scg  ((String)dadesUsuari.get("5"));
				atstrtbrpi.setStrrpi_ndid ("");
		}
		
		// Copies the user code, document number, name and first surname onto the record; the
		// second surname is set after the password.
		atsictbanu.setStrusu_cus  (atstrtbrpi.getStrrpi_cper());
		atsictbanu.setStrusu_ndid (atstrtbrpi.getStrrpi_ndid());
		atsictbanu.setStrusu_npe  (atstrtbrpi.getStrrpi_npe());
		atsictbanu.setStrusu_pcg  (atstrtbrpi.getStrrpi_pcg());
		
		GSA_CridaF_desencripta desencriptador = new GSA_CridaF_desencripta();
		// The password passed to the record is the value returned by cridaF_desencripta for the
		// session user and the bean's password.
		String strPassword =  desencriptador.cridaF_desencripta(connection,gsaBeans.getUsuari(), gsaBeans.getPassword());
		
		atsictbanu.setStrusu_pwd (strPassword);
		atsictbanu.setStrusu_scg (atstrtbrpi.getStrrpi_scg());
		
		Colegiat colegiat = new Colegiat(new Atstrtbcol());
		colegiat.buscarPorNroColegiado(gsaBeans.getCol());
		// Same-named properties of the practitioner found by the session's practitioner number
		// overwrite matching fields already set on the record.
		BeanUtils.copyProperties (atsictbanu, colegiat.getAt());

		// The motive description is read from the metadata tables using the annulment code, and
		// both are set after the practitioner copy so they cannot be overwritten by it.
		String descMotiuAnulacio = MetaTaulas.getMotiuAnulacio(connection,codiAnulacio);
		atsictbanu.setStrsac_cmsa(codiAnulacio);
		atsictbanu.setStrdesc_sac_cmsa(descMotiuAnulacio);
		atsictbanu.setStranu_dsy(Fechas.Data());
		atsictbanu.setAnu_tcomu("D");
		
		icamLog.debug("[Gestioniit.getDadesComunsAnu] fi ");
		return atsictbanu;
		
	}

	/**
	 * Returns the list object itself, so changes made by the caller appear in this instance, and
	 * the next GenerarListaEpisodios call replaces it.
	 */
	public Vector ObtenerAlta() {   
		return epAlta;
	}

	/**
	 * Same as ObtenerAlta for the baja rows: null before the first listing, and replaced by each
	 * new listing.
	 */
	public Vector ObtenerBaja() {
		return epBaja;
	}
	

	
}
