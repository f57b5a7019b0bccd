/*
 * Builds the patient header shown on screen as a Hashtable of display strings under keys such as
 * RCI_SEXE, CRC_CIP and post1 to post5. getCabecera loads the citizen through Ciutadas and CIPRCA,
 * then calls one helper per post-it. Each helper queries the database on a connection from
 * ConnectionDispenserThread and turns the outcome into a message or a blank. Every post-it helper
 * catches its own failures and returns a fallback, so one failed post-it does not stop the header.
 * refrescarCabecera rebuilds the header kept in the HTTP session and carries over the episode keys
 * that getCabecera does not produce.
 */
package sic.garteria.modelo;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbrci;
import sic.sigit.modelo.Ciutadas;
import sic.sigit.modelo.ComunsEpisodis;

public class CabeceraGARTERIA 
{
	public static Logger icamLog = Logger.getLogger(CabeceraGARTERIA.class);


	/**
	 * Sex, birth date, phone and document come from rci_ itself, while name, CIP, NASS, NIC and
	 * NIA come from the Ciutadas record loaded by validar. A DAOExeption from the CIP lookup
	 * propagates to the caller.
	 */
	public Hashtable getCabecera( Atsictbrci rci_ ) throws DAOExeption
	{
		String nic = rci_.getStrrci_nic();
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"Inici");
		Atsictbrci rci = new Atsictbrci();
		rci.setStrrci_nic(rci_.getStrrci_nic());
		Hashtable cap=new Hashtable();
		Atsictbcrc    crc = new Atsictbcrc();

		/**
		 *  Dades Ciutadà
		 */

		Ciutadas ciu = new Ciutadas(rci);
		ciu.validar();

		rci=ciu.getAT();

		/**
		 *  Dada CIP Ciutadà
		 */
		crc.setStrrci_nic(rci.getStrrci_nic());
		CIPRCA cip = new CIPRCA(crc);
		// CIPRCA.validar runs cercar, which keeps the CRC row only when exactly one row matches
		// and otherwise sets it to null.
		cip.validar();
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"CIP OK");

		/**
		 *  Postit 1 (ICAM els gestiona)
		 */

		String mensaje_postit1=validarBloqueo(rci_.getStrrci_nic());
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"POSTIT 1 OK");
		
		/**
		 *  Postit 2 (Bloqueig abans)
		 */

		String mensaje_postit2=validarPrebloqueo(rci_.getStrrci_nic());
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"POSTIT 2 OK");

		/**
		 *  Postit 3 (IP Aprovada)
		 */
		String mensaje_postit3=null;
		mensaje_postit3=obtenerIPPostIt3(rci_.getStrrci_nic());
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"POSTIT 3 OK");

		/**
		 *  Postit 6 (Conflictivitat)
		 */
		String mensaje_postit4=obtenerMensajepostit6(rci_.getStrrci_nic());
		// The postit 6 result is stored later under post4 and is either "Pacient conflictiu" or
		// "".
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"POSTIT 4(o6) OK");
		/**
		 *  Postit5 Contingència
		 */
		String mensaje_postit5=obtenerMensajepostit5(rci_.getStrrci_nic());
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"POSTIT 5) OK");

		
		/**
		 *  Nom ciutadà
		 **/
		String v_nombre = ciu.getStringNombrePersona();
		// This connection serves the MetaTaulas lookups that turn the document type and sex codes
		// into descriptions.
		Connection con =ConnectionDispenserThread.getConnection();
		String v_dia = MetaTaulas.getDescTipusDocument(con,rci_.getStrrci_tdi());

		/**
		 *  Posem els postits a la cap
		 **/
		/** Registre d'identificació **/
		cap.put("RCI_NPE_PCG_SCG",v_nombre);
		cap.put("RCI_SEXE",MetaTaulas.getDescGenere (con,rci_.getStrrci_sexe()));
		// Keeps the first ten characters of the birth date, so any non-empty value must be at
		// least ten characters long. Null or "" gives "".
		cap.put("RCI_DNA",rci_.getStrrci_dna()!=null && !rci_.getStrrci_dna().equals("") ?rci_.getStrrci_dna().substring(0,10) : "");
		cap.put("RCI_NTE_1",rci_.getStrrci_nte_1()==null ? ""  : rci_.getStrrci_nte_1());
		cap.put("SLC_CSL","ACTIU");
		// Prefixes the document number with its type description, giving "<type description>:
		// <number>". A null number gives "".
		cap.put("RCI_NDID",rci_.getStrrci_ndid()==null ? ""  : ""+v_dia+": "+rci_.getStrrci_ndid());
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+" NDID: "+rci_.getStrrci_ndid());
		cap.put("CRC_CIP",ciu.getCIPCiutada()==null ? "" : ""+ciu.getCIPCiutada());
		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+" CIP: "+ciu.getCIPCiutada());
		cap.put("NAS_NASS",ciu.getNassCiutada()==null ? "" : ciu.getNassCiutada());
		cap.put("NIC",   ciu.getAT().getStrrci_nic().toString()==null ? ""  : ciu.getAT().getStrrci_nic().toString());
		cap.put("CRC_NIA",ciu.getNIACiutada()==null ? "" : ciu.getNIACiutada());

		// Only "0" blanks the post-it, and a failed call also yields "0". Any other text is placed
		// inside the sentence.
		if ("0".equals(mensaje_postit1))
			cap.put("post1","");
		else
			cap.put("post1","Actualment les  "+mensaje_postit1+"  d'aquest pacient es gestionen directament des de l'ICAM ");

		if ("0".equals(mensaje_postit2))
			cap.put("post2","");
		else
			cap.put("post2","Aquest pacient es visitarà a l'ICAM després del proper comunicat de  "+mensaje_postit2+" ");
		// The post-it 3 to 5 helpers return "" rather than "0" when they have nothing to show, so
		// only null is mapped here, and both leave the slot blank.
		cap.put("post3",mensaje_postit3==null ? ""  : mensaje_postit3);
		cap.put("post4",mensaje_postit4==null ? ""  : mensaje_postit4);
		cap.put("post5",mensaje_postit5==null ? ""  : mensaje_postit5);

		icamLog.debug("[CabeceraGARTERIA.getCabecera] NIC "+nic+"Fi");
		
		return cap;

	}
	
	/**
	 * Builds the permanent incapacity post-it from SICTBSIP, joining sictbvtm twice to turn the
	 * SIP_RES and SIP_GRAU codes into text from the RSL and VGRPRES value lists. Only rows whose
	 * start date is today or earlier and whose end date is empty are counted.
	 */
	private String obtenerIPPostIt3(String nic) throws DAOExeption
	{
		icamLog.debug("[CabeceraGARTERIA.obtenerIPPostIt3] inici");

		// Returned unchanged when no row matches, whereas any exception yields "", so a failed
		// lookup shows an empty post-it rather than this text.
		String resultado = "Incapacitat Permanent <BR> No Consta";
		String resolucio="";
		String grau="";
		String dataIniciVigencia ="";

		Hashtable ht = new Hashtable();
		String sqlStr="";
		Vector vectmp= new Vector();
		// Escapem les cometes del NIC per no trencar el literal SQL
		sqlStr=" select to_char(SIP_DIV,'DD/MM/YYYY')SIP_DIV, "+
		"vtm1.VTM_CON SIP_RES, "+
		"vtm2.VTM_CON SIP_GRAU "+
		"from SICTBSIP, sictbvtm vtm1, sictbvtm vtm2 "+
		" where rci_nic='"+(nic==null ? null : nic.replace("'","''"))+"' "+
		" and vtm1.MTT_CMTT = 'RSL' "+
		" and vtm2.MTT_CMTT  = 'VGRPRES' "+
		" and vtm1.VTM_CVT = SIP_RES "+
		" and vtm2.VTM_CVT = SIP_GRAU "+
		" and TRUNC(SIP_DIV) <= TRUNC(sysdate) "+
		" and TRUNC(SIP_DFV) is null";
		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			vectmp=CridaSelect.executar(conn,sqlStr);
			// Only the first row is read, so with several current rows the choice depends on the
			// order the database returns them in.
			if (vectmp.size()>0)
			{
				ht=(Hashtable)vectmp.elementAt(0);
				resolucio= ht.get("SIP_RES").toString();
				grau = ht.get("SIP_GRAU").toString();
				// to_char delivers the date as DD/MM/YYYY, which is shown as DD-MM-YYYY.
				dataIniciVigencia = ht.get("SIP_DIV").toString().replace('/','-');
				// Only an "Aprovat" resolution adds the grade. That gives four <BR>-separated
				// lines ending in the grade, while any other resolution gives three lines ending
				// in the date.
				if ("Aprovat".equals(resolucio))
					resultado = "Incapacitat Permanent<BR>"+resolucio+"<BR>"+dataIniciVigencia+"<BR>"+grau;
				else
					resultado = "Incapacitat Permanent<BR>"+resolucio+"<BR>"+dataIniciVigencia;
			}
		}
		catch (Exception e)
		{
			icamLog.error("[CabeceraGARTERIA.obtenerIPPostIt3] Error Exception "+e.getMessage(),e);
			return "";
		}
		
		icamLog.debug("[CabeceraGARTERIA.obtenerIPPostIt3] fi");
		return resultado;
	}
	
	/**
	 * Builds post-it 5 from two tieneComunicado calls, "C" stored as comun and "L" as laboral, and
	 * treats "" as having no open communication. A null result counts as open because it does not
	 * equal "". Any exception yields "".
	 */
	private String obtenerMensajepostit5(String nic)
	{
		icamLog.debug("[CabeceraGARTERIA.obtenerMensajepostit5] "+nic+" inici");
		String mensaje= "Actualment té un procés d'IT obert per Contingència  ";

		try
		{
			//Mirem si el ciutadà/pacient té comunicats oberts de contingència comuna i/o laboral
			ComunsEpisodis ep = new ComunsEpisodis();
			String comun= ep.tieneComunicado(nic,"C");
			String laboral = ep.tieneComunicado(nic,"L");
			// For example, a non-empty comun with laboral "" appends Comuna to the base text, and
			// both non-empty append Comuna/Laboral.
			if ("".equals(laboral) && "".equals(comun))
				//no té cap episodi obert
				mensaje= "Actualment no hi ha episodis d'IT oberts de cap tipus de contingència";
			else
			{
				//té alguna contingència oberta
				if (!"".equals(comun) && !"".equals(laboral))
					mensaje+="Comuna/Laboral";
				else if (!"".equals(laboral))
					mensaje+="Laboral";
				else if (!"".equals(comun))
					mensaje+="Comuna";
			}
		}
		catch (SQLException e)
		{
			icamLog.error("[CabeceraGARTERIA.obtenerMensajepostit5] "+nic+" Error SQLException "+e.getMessage(),e);
			mensaje="";
		}
		catch (Exception e)
		{
			icamLog.error("[CabeceraGARTERIA.obtenerMensajepostit5] "+nic+" Error SQLException "+e.getMessage(),e);
			mensaje="";
		}

		icamLog.debug("[CabeceraGARTERIA.obtenerMensajepostit5] "+nic+" fi");
		return mensaje;
	}

	/**
	 * Calls the procedure AUSPK002.CONSULTA_CONFLICTIVITAT with the NIC, reading output 2 as the
	 * flag and output 3 as an error code. The flag is taken only when the error code is "0". A
	 * different code, a null result or an exception leave the default "N". Only "S" becomes
	 * "Pacient conflictiu", and anything else becomes "".
	 */
	private String obtenerMensajepostit6(String nic)
	{
		icamLog.debug("[CabeceraGARTERIA.obtenerMensajepostit6] inici");

		String conflictivitat="N"; //inicialitzem per si hi ha algun error
		HashMap parametresEntrada = new HashMap(); 
		HashMap parametresSortida = new HashMap();
		HashMap resultatCrida = null;
		CridaServeis crida = null;
		
		try
		{
			parametresEntrada.put("1", nic);
			parametresSortida.put("2",  new String());
			parametresSortida.put("3", new String());
			crida = new CridaServeis("AUSPK002.CONSULTA_CONFLICTIVITAT(?,?,?)", parametresEntrada, parametresSortida, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
			
			resultatCrida = crida.executaCrida(conn);
			if (resultatCrida != null)
			{
				String error = (String) resultatCrida.get("3");
				if ("0".equals(error))
					conflictivitat = (String) resultatCrida.get("2");
				else
					icamLog.error("[CabeceraGARTERIA.obtenerMensajepostit6] Error AUSPK002.CONSULTA_CONFLICTIVITAT: "+error);
			}
		}
		catch (Exception e)
		{
			icamLog.error("[CabeceraGARTERIA.obtenerMensajepostit6] Error Exception "+e.getMessage(),e);
		}
		
		//Posem directament el missatge que mostrarem a la pantalla
		if ("S".equals(conflictivitat))
			conflictivitat="Pacient conflictiu";
		else
			conflictivitat="";

		icamLog.debug("[CabeceraGARTERIA.obtenerMensajepostit6] fi");
		return conflictivitat;
	}

	/**
	 * The session must already hold cap with a NIC, or the reads below throw. The episode dates,
	 * the cancellation reason and PARAMETRO_ENTRADA are saved first and put back afterwards,
	 * because getCabecera returns a new table without them.
	 */
	public void refrescarCabecera(HttpServletRequest request) throws DAOExeption
	{
		icamLog.debug("[CabeceraGARTERIA.refrescarCabecera] inici");

		Hashtable cap = (Hashtable)request.getSession().getAttribute("cap");
		String nicCiutada = (String) cap.get("NIC");
		String p_ep_db = Util.Nvl((String)cap.get("EP_INICI"));
		String p_ep_da = Util.Nvl((String)cap.get("EP_FIN"));
		String p_ep_an = Util.Nvl((String)cap.get("EP_ANUL"));
		String p_motiu_anulacio = Util.Nvl((String)cap.get("SAE_CMSA"));
		String parametro_entrada =Util.Nvl((String)cap.get("PARAMETRO_ENTRADA"));

		Atsictbrci    atsictbrci = new Atsictbrci();
		atsictbrci.setStrrci_nic(nicCiutada);
		Daosictbrci   daosictbrci = new Daosictbrci();
		CabeceraGARTERIA cab = new CabeceraGARTERIA();

		Connection conn = ConnectionDispenserThread.getConnection();
		Vector ciutada = daosictbrci.selectsictbrci(conn,atsictbrci);
		// firstElement throws NoSuchElementException when no SICTBRCI row matches the NIC, so the
		// NIC must still exist.
		atsictbrci = (Atsictbrci) ciutada.firstElement();
		cap = cab.getCabecera(atsictbrci);

		cap.put("EP_INICI" , p_ep_db);
		cap.put("EP_FIN" , p_ep_da);
		cap.put("EP_ANUL" , p_ep_an);
		cap.put("SAE_CMSA" , p_motiu_anulacio);
		cap.put("PARAMETRO_ENTRADA",parametro_entrada);

		request.getSession().setAttribute("cap",cap);
		icamLog.debug("[CabeceraGARTERIA.refrescarCabecera] fi");
	}
	
	
	/**
	 * Calls the database function sicpk010.calcular_Post_It_bloqueo with the NIC and returns the
	 * value stored under key "0" of the result. getCabecera places any value other than "0" inside
	 * the post1 sentence.
	 */
	public String validarBloqueo(String rci_nic) 
	{ 
		Hashtable pr = new Hashtable();
		String mensaje = "";
		try 
		{
			icamLog.debug("[CabeceraGARTERIA.validarBloqueo] inici");
			Hashtable pe = new Hashtable();
			pe.put("1", rci_nic);
			Hashtable ps = new Hashtable();
			Commons.DDBB.Tools.CridaServeis Crida = new Commons.DDBB.Tools.CridaServeis("sicpk010.calcular_Post_It_bloqueo(?)", pe , ps , "F");		
			Connection conn = ConnectionDispenserThread.getConnection();
			pr = Crida.executaCrida(conn);
			mensaje = (String)pr.get("0");
			icamLog.debug("[CabeceraGARTERIA.validarBloqueo] fi");
		}
		catch (Exception error)
		{
			icamLog.error("[CabeceraGARTERIA.validarBloqueo] Error Exception "+error.getMessage(),error);
			mensaje = "0";
		}
		// Becomes "0" when the call throws, so the post-it is hidden.
		return mensaje; 
	}

	/**
	 * Works like validarBloqueo but calls sicpk010.calcular_Post_It_preBloqueo, and its value
	 * fills the post2 sentence.
	 */
	public String validarPrebloqueo(String rci_nic)
	{ 
		Hashtable pr = new Hashtable();
		Hashtable ps = new Hashtable();
		Hashtable pe = new Hashtable();
		try 
		{
			icamLog.debug("[CabeceraGARTERIA.validarPrebloqueo] inici");
			pe.put("1", rci_nic);
			Commons.DDBB.Tools.CridaServeis Crida = new Commons.DDBB.Tools.CridaServeis("sicpk010.calcular_Post_It_preBloqueo(?)", pe , ps , "F");
			Connection conn = ConnectionDispenserThread.getConnection();
			pr = Crida.executaCrida(conn);
			icamLog.debug("[CabeceraGARTERIA.validarPrebloqueo] fi");
		}
		catch (Exception error)
		{
			icamLog.error("[CabeceraGARTERIA.validarPrebloqueo] Error Exception "+error.getMessage(),error);
			return "0";
		}
		// If the call throws, "0" is returned above so the post-it is hidden.
		return (String) pr.get("0");
	}

	
}
