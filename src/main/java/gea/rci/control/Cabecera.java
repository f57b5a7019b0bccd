/*
 * Builds the citizen header shown on screen as a Hashtable of display strings, and rebuilds it
 * when it is held in the session. getCabecera first runs the Ciutadas and CIPRCA validations on
 * the citizen's NIC. It then gathers the post-it messages from the block and pre-block checks, a
 * permanent-incapacity query, an IT episode search and a stored procedure. Each private helper
 * takes its own connection from ConnectionDispenserThread. refrescarCabecera reads the NIC back
 * from the stored header, rebuilds it through getCabecera and restores the episode keys that
 * getCabecera does not produce.
 */
package gea.rci.control;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.iit.control.RecercaEpisodis;
import gea.rci.CIPRCA;
import gea.rci.Ciutadas;
import gea.rci.Prebloqueos;
import gea.sic.garteria.at.Atsictbcrc;
import gea.sic.garteria.at.Atsictbrci;
import gea.sic.garteria.dao.Daosictbrci;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class Cabecera {

    private static IcamLogger icamLog = IcamLogger.getInstance(Cabecera.class);
    
	/**
	 * Metode que rep un objecte rci del tipus Atsictbrci, fa les validacions
	 * del ciutada i construeix la capcalera amb els post-its
	 * @param rci_
	 * @return
	 * @throws DAOExeption
	 */
	public Hashtable getCabecera(Atsictbrci rci_) throws DAOExeption {	
		icamLog.debug("[Cabecera.getCabecera] inici");
		// Only the NIC is copied into a fresh Atsictbrci, so validation starts from the identifier
		// alone. Sex, birth date, phone and document fields are later read from the caller's rci_,
		// while RCI_DBL and RCI_UBL come from the validated object.
		Atsictbrci rci = new Atsictbrci();
		rci.setStrrci_nic(rci_.getStrrci_nic());
		Hashtable cap = new Hashtable();
		Ciutadas ciu = new Ciutadas(rci);
		Atsictbcrc crc = new Atsictbcrc();
		ciu.validar();		
		// rci is replaced by the object Ciutadas holds after validation, and that object supplies
		// the NIC passed to the CIPRCA check.
		rci = ciu.getAT();
		crc.setStrrci_nic(rci.getStrrci_nic());
		CIPRCA cip = new CIPRCA(crc);
		cip.validar();		
		
		// obtencio post-its
		Prebloqueos pb = new Prebloqueos();
		// A returned "0" means no message; any other value is embedded in the post1 and post2
		// sentences further down.
		String mensaje_postit1 = pb.validarBloqueo(rci_.getStrrci_nic());
		String mensaje_postit2 = pb.validarPrebloqueo(rci_.getStrrci_nic());
		String mensaje_postit3 = null;
		mensaje_postit3 = obtenerIPPostIt3(rci_.getStrrci_nic());
		// Post-it 4 is always an empty string here.
		String mensaje_postit4 = "";
		String mensaje_postit5 = obtenerMensajepostit5(rci_.getStrrci_nic());
		String mensaje_postit6 = obtenerMensajepostit6(rci_.getStrrci_nic());
		
		String v_nombre  = ciu.getStringNombrePersona();
		Connection conn = ConnectionDispenserThread.getConnection();
		String v_dia = MetaTaulas.getDescTipusDocument(conn, rci_.getStrrci_tdi());
		
		cap.put("RCI_NPE_PCG_SCG",v_nombre );
		cap.put("RCI_SEXE",MetaTaulas.getDescGenere(conn, rci_.getStrrci_sexe()));
		// Keeps only the first 10 characters, so a value such as "1980-05-12 00:00:00" becomes
		// "1980-05-12". A non-null value shorter than 10 characters would throw
		// StringIndexOutOfBoundsException.
		cap.put("RCI_DNA",rci_.getStrrci_dna() == null? "" : rci_.getStrrci_dna().substring(0,10));
		cap.put("RCI_NTE_1",rci_.getStrrci_nte_1()== null? "" : rci_.getStrrci_nte_1());
		// SLC_CSL is always the fixed text "ACTIU" and is not looked up.
		cap.put("SLC_CSL", "ACTIU");
		// Prefixes the document number with the description of its document type, giving "<type
		// description>: <number>", or an empty string when there is no number.
		cap.put("RCI_NDID",rci_.getStrrci_ndid() == null? "" : v_dia+": "+rci_.getStrrci_ndid());
		cap.put("NUMERO_DOCUMENT",rci_.getStrrci_ndid() == null? "" :rci_.getStrrci_ndid());
		cap.put("CRC_CIP",ciu.getCIPCiutada());
		cap.put("NAS_NASS",ciu.getNassCiutada());
		// refrescarCabecera reads this NIC entry back to reload the citizen, so the key must stay
		// present.
		cap.put("NIC",ciu.getAT().getStrrci_nic().toString());
		cap.put("CRC_NIA",ciu.getNIACiutada());
		 
		// "0".equals also yields an empty post-it when the check returns null.
		if ("0".equals(mensaje_postit1)) {
			cap.put("post1", "");
		} else {
			cap.put("post1", "Actualment les  "+mensaje_postit1+"  d'aquest pacient es gestionen directament des de l'ICAM ");
		}
		
		if ("0".equals(mensaje_postit2)) {
			cap.put("post2", "");
		} else {
			cap.put("post2", 	"Aquest pacient es visitarà a l'ICAM després del proper comunicat de  "+mensaje_postit2+" ");	
		}
				
		cap.put("post3", mensaje_postit3);
		cap.put("post4", mensaje_postit4);
		cap.put("post5", mensaje_postit5);
		cap.put("post6", mensaje_postit6);
		cap.put("RCI_DBL", rci.getStrrci_dbl() == null? "" : rci.getStrrci_dbl());
		cap.put("RCI_UBL", rci.getStrrci_ubl() == null? "" : rci.getStrrci_ubl());
		
		icamLog.debug("[Cabecera.getCabecera] fi");
		
		return cap;
	}
	
	/**
	 * Consulta l'estat d'un ciutada en la SLC (actiu / desocupat)
	 * @param rci_nic
	 * @return
	 */
	private String obtenirEstatSLC (String rci_nic){
		icamLog.debug("[Cabecera.obtenirEstatSLC] inici");
	    icamLog.debug("[Cabecera.obtenirEstatSLC] parametres: "+rci_nic);
	    
		String strQuery = null;
		String retorn = null;
		
		strQuery = "SELECT COUNT (1) AS ACTIUS FROM SICTBSLC WHERE RCI_NIC="
			+ rci_nic + " AND SLC_CSL='A'";
		
		icamLog.debug("[Cabecera.obtenirEstatSLC] strQuery: "+ strQuery);
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			List resultado = IcamDbHelper.executarQuery(strQuery, conn);
			if (resultado != null && !resultado.isEmpty()) {
				Iterator iterator = resultado.iterator();
				HashMap hashMap = (HashMap) iterator.next();
				retorn = Util.Nvl((String) hashMap.get("ACTIUS"));
			}
			
			if (retorn.equals("0")) {
				icamLog.debug("[Cabecera.obtenirEstatSLC] Ciutadà DESOCUPAT");
					return "DESOCUPAT";
			}
			
			icamLog.debug("[Cabecera.obtenirEstatSLC] Ciutadà ACTIU");
			return "ACTIU";
			
		} catch (Exception e) {
		    icamLog.error("[Cabecera.obtenirEstatSLC] Exception "+e.getMessage(), e);
			return null;
		}
	}
	
	/**
	 * Metode que retorna el missatge del postIt3
	 * @param nic
	 * @return Missatge que es mostrara en el post-it 3
	 * @throws DAOExeption
	 */
	private String obtenerIPPostIt3(String nic)throws DAOExeption
	{
		icamLog.debug("[Cabecera.obtenerIPPostIt3] inici");
				
		// Default text shown when no current resolution row is found.
		String resultado="Incapacitat Permanent <BR> No Consta";
		String resolucio="";
		String grau ="";
		String dataIniciVigencia="";
		String sqlStr ="";
		Vector vectmp = new Vector();
		Hashtable ht = new Hashtable();

		// les cometes del nic es dupliquen per no trencar el literal SQL
		String nicSql = String.valueOf(nic).replace("'", "''");

		// Joins SICTBSIP to the lookup table sictbvtm twice: vtm1 translates SIP_RES under code
		// RSL and vtm2 translates SIP_GRAU under code VGRPRES. Only rows whose start date is today
		// or earlier and whose end date is null are kept.
		sqlStr=" select to_char(SIP_DIV,'DD/MM/YYYY')SIP_DIV, vtm1.VTM_CON SIP_RES, vtm2.VTM_CON SIP_GRAU"
					+" from SICTBSIP, sictbvtm vtm1, sictbvtm vtm2 ";
			 sqlStr=sqlStr	+" where rci_nic='" + nicSql +"' " ;
			 sqlStr= sqlStr +" and vtm1.MTT_CMTT = 'RSL' ";
			 sqlStr= sqlStr+" and vtm2.MTT_CMTT  = 'VGRPRES' ";
			 sqlStr= sqlStr+" and vtm1.VTM_CVT = SIP_RES ";
			 sqlStr= sqlStr+" and vtm2.VTM_CVT = SIP_GRAU ";
			 sqlStr= sqlStr+" and TRUNC(SIP_DIV) <= TRUNC(sysdate) ";
			 sqlStr= sqlStr+" and TRUNC(SIP_DFV) is null" ;		 
		
		icamLog.debug("[Cabecera.obtenerIPPostIt3] sqlStr:  "+sqlStr );
		try{			
			Connection conn = ConnectionDispenserThread.getConnection();
			
			vectmp = CridaSelect.executar(conn, sqlStr);			
			
			if (vectmp.size()>0) 
			{
				// When a row exists, the whole text is wrapped in a link that calls the page
				// function resolucioInss().
				resultado= "<a href=\"javascript:resolucioInss();\">";
				
				// Only the first returned row is used; any further current rows are ignored.
				ht = (Hashtable) vectmp.elementAt(0);

				resolucio=ht.get("SIP_RES").toString();
				grau=ht.get("SIP_GRAU").toString();
				// The date comes formatted as DD/MM/YYYY, so "05/03/2020" is shown as
				// "05-03-2020".
				dataIniciVigencia=ht.get("SIP_DIV").toString().replace('/', '-');				
				// The grade line is appended only when the resolution text is exactly "Aprovat".
				if("Aprovat".equals(resolucio))
				{
					 resultado+="Incapacitat Permanent<BR>"+resolucio+"<BR>"+dataIniciVigencia+"<BR>"+grau;
				}
				else
				{
					resultado +="Incapacitat Permanent<BR>"+resolucio+"<BR>"+dataIniciVigencia;
				}
				resultado+="</a>";					 
			}
						
		} catch (Exception e) {
			icamLog.error("[Cabecera.obtenerIPPostIt3] Exception: "+ e.getMessage(), e);
			// On any failure the post-it is empty, not the "No Consta" default.
			return "";
		}
		
		icamLog.debug("[Cabecera.obtenerIPPostIt3] fi");
		
		return resultado;
		
	}
	
	
	/**
	 * Recupera l'estat de la contingencia per mostrar-ho al postit5
	 * @param nic
	 * @return
	 */
	private String obtenerMensajepostit5(String nic)
	{
		icamLog.debug("[Cabecera.obtenerMensajepostit5] inici");

		String mensaje="Actualment té un procés d'IT obert per Contingència  ";	
		
		
		try{
			RecercaEpisodis re=new RecercaEpisodis();
			// tieneComunicado returns an empty string when there is no open comunicat of that
			// contingency: "C" is checked for common and "L" for work-related.
			String comun=re.tieneComunicado(nic,"C");
			String laboral=re.tieneComunicado(nic,"L");		
			//si es buit que no tingui comunicat de cap tipo.
			
			 if(("".equals(laboral))&&("".equals(comun))){				 
				 mensaje="Actualment no hi ha episodis d'IT oberts de cap tipus de contingència";
			 }
			 else
			 {
				 // Picks the suffix: both present gives "Comuna/Laboral", only L gives "Laboral",
				 // only C gives "Comuna".
				 if(("".equals(comun)==false)&& ("".equals(laboral)==false))
				 {
					 mensaje+="Comuna/Laboral";
				 }
				 else
				 {
					 if("".equals(laboral)==false)
					 {
						 mensaje+="Laboral";
					 }
					 else
					 {
						 if("".equals(comun)==false)
							 {
								 mensaje+="Comuna";
							 }
						 
					 }
				 }
			 
			 }
		}catch (SQLException e) {
			icamLog.debug("[Cabecera.obtenerMensajepostit5] SQLException:  "+e.getMessage(), e);								
			mensaje="";			
		}
		icamLog.debug("[Cabecera.obtenerMensajepostit5] fi");
		return mensaje;	
	}
	
	/**
	 * Metode que recupera la informacio addicional
	 * @param nic
	 * @return
	 */
	private String obtenerMensajepostit6(String nic)
	{
		icamLog.debug("[Cabecera.recuperarPostIt6] inici");

		String infoAddicional = "";
		String data1= "";
		HashMap parametresEntrada = new HashMap();
		HashMap parametresSortida = new HashMap();
		HashMap resultatCrida = null;
		CridaServeis crida = null;			
		try
		{
			// The map keys match the three ? placeholders of the procedure call: 1 is the NIC
			// input, 2 receives the date and 3 receives the error code.
			parametresEntrada.put("1",nic);
			parametresSortida.put("2", new String());
			parametresSortida.put("3", new String());
			crida = new CridaServeis("sicpk001.consulta_info_addicional(?,?,?)",parametresEntrada, parametresSortida,"P");
			Connection conn = ConnectionDispenserThread.getConnection();
			resultatCrida = crida.executaCrida(conn);				
			// A null result leaves infoAddicional empty, as does an exception.
			if (resultatCrida != null) {
				data1 = resultatCrida.get("2").toString();
				String error = resultatCrida.get("3").toString();
				// Error code "0" means information exists, and the date from output 2 is appended.
				if ("0".equals(error)) {
					infoAddicional = "Aquest ciutadà té informació addicional amb data " + data1;				
				} else {
					infoAddicional = "Aquest ciutadà no té informació addicional ";
				}								
			}
		}catch (Exception e)
		{
			DaoTabla.log.error("[recuperarPostIt6.obtenerMensajepostit6] Exception: " + e.getMessage() + e);
		}
		
		icamLog.debug("[recuperarPostIt6.obtenerMensajepostit6] fi");
		return infoAddicional;
		
	}
	
	/**
	 * Torna a construir la capcalera guardada en sessio
	 * @throws DAOExeption
	 */
	public void refrescarCabecera(HttpServletRequest request) throws DAOExeption {
		
		icamLog.debug("[Cabecera.refrescarCabecera] inici");
		
		// Requires a session attribute "cap" produced earlier by getCabecera. If it is missing,
		// cap is null and the following get throws NullPointerException.
		Hashtable cap = (Hashtable) request.getSession().getAttribute("cap");
		String nicCiutada = (String) cap.get("NIC");
		
		//Recuperar valores en SESION		
		String p_ep_db = (String)cap.get("EP_INICI");
		String p_ep_da = (String)cap.get("EP_FIN");
		String p_ep_an = (String)cap.get("EP_ANUL");
		String p_motiu_anulacio = (String)cap.get("SAE_CMSA");
		String parametro_entrada = (String) cap.get("PARAMETRO_ENTRADA");
		
		Atsictbrci atsictbrci = new Atsictbrci();			
		atsictbrci.setStrrci_nic( nicCiutada );
						
		Daosictbrci daosictbrci = new Daosictbrci();
		Cabecera cab = new Cabecera();
		Connection conn = ConnectionDispenserThread.getConnection();
		Vector ciutada = daosictbrci.selectsictbrci(conn, atsictbrci);
		// firstElement throws NoSuchElementException if no citizen row is found for the NIC.
		atsictbrci = (Atsictbrci)ciutada.firstElement();		
		cap = cab.getCabecera( atsictbrci );
		cap.put("EP_INICI",p_ep_db);
		cap.put("EP_FIN",p_ep_da);
		cap.put("EP_ANUL",p_ep_an);
		cap.put("SAE_CMSA",p_motiu_anulacio);
		cap.put("PARAMETRO_ENTRADA",parametro_entrada);		
		// Replaces the session header with the rebuilt one, which now holds fresh post-its plus
		// the restored episode keys.
		request.getSession().setAttribute("cap", cap);		

		icamLog.debug("[Cabecera.refrescarCabecera] fi");
		
	}
 	
}
