package rci.ciutadans;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.eines.einesFormat;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.apache.log4j.Logger;

import rci.DadesCiutada;
import rci.SituacioLaboral;
import rci.ciutadans.rcaws.GCX_RESPOSTA;
import rci.ciutadans.rcaws.GCX_RESPOSTA_CONTRASENYA;
import rci.ciutadans.rcaws.RCA_WSSkeleton;
import rci.ciutadans.rcaws.RCA_WSStub;
import rci.ciutadans.vo.CiudadanoVo;
import rci.ciutadans.vo.CoberturaVo;
import rci.ciutadans.vo.UsuarioRcaVo;

import sic.Utils;
import sic.excepciones.IcamGlobalException;
import sic.excepciones.RecuperacioCiutRcaException;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbcrc;
import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;
import sic.sigit.comuns.vo.REGISTRE;

/**
 * Abstract base that answers the RCA web service operations by forwarding each one to a new
 * RCA_WSStub. Subclasses supply the search itself through the three-argument recercaCiutada.
 */
public abstract class Ciutada implements RCA_WSSkeleton {
	
	public Logger icamLog = Logger.getLogger(getClass());
	
	/**
	 * <p>Busca una lista de ciudadanos en los distintos ws attendits, a partir de los 
	 * datos de un CiudadanoVO.</p>
	 * <p>Devuelve una lista de ciudadanos recuperados. Normalmente, debería devolver
	 * un ciudadano, o ninguno. En caso de recuperar más de uno, habría que visualizar
	 * una lista a través de una ventana para seleccionar el deseado.</p>
	 * <p>Existen dos métodos: uno para peticiones que provengan de un Action (que no 
	 * necesitan el parametro validarCiutada y otro para cuando no proviene de un Action 
	 * (de ahi la necesidad del validarCiutada, para evitar el validarCiutada de RolVO)</p>  
	 * 
	 * @param cvo
	 * @param usuari
	 * @param contrasenya
	 * @param tipusOrganitzacio
	 * @param unitatProveidora
	 * @return LinkedList<REGISTRE>
	 * @throws IcamGlobalException
	 * @throws RecuperacioCiutRcaException
	 */
	public LinkedList<REGISTRE> recercaCiutadaDesdeAction(CiudadanoVo cvo, String usuari, String contrasenya, String tipusOrganitzacio, String unitatProveidora) throws IcamGlobalException,RecuperacioCiutRcaException {
	    // The credentials passed in go into a new UsuarioRcaVo. The search then goes through the
	    // two-argument overload, so validarCiutada is always true here.
	    UsuarioRcaVo usuariVO = new UsuarioRcaVo();
        usuariVO.setUsuario(Util.Nvl(usuari));
        usuariVO.setClave(Util.Nvl(contrasenya));
        usuariVO.setOrg(Util.Nvl(tipusOrganitzacio));
        usuariVO.setCup(Util.Nvl(unitatProveidora));
		return recercaCiutada(cvo, usuariVO);
	}
	
	/**
	 * Builds the SIC entities from the single record that recercaCiutada(cvo) returns. The vector
	 * holds at most one DadesCiutada, and is empty when no record is found.
	 */
	public Vector<DadesCiutada> recercaCiutadaRCA(CiudadanoVo cvo) throws Exception {
		Vector<DadesCiutada> llistatCiutadans = new Vector<DadesCiutada>();
		REGISTRE regp = recercaCiutada(cvo);
		if (regp != null) {
			// Never incremented before the log lines below, so every debug line shows 1.
			int indiceControlDebug = 1;
			DadesCiutada dadesCiutada = new DadesCiutada();;
			// Itera por todos los parametros que nos suministran los wss de RCA y los inserta en las entidades de sige
			Atsictbrci atsictbrci = new Atsictbrci();
			Atsictbadc atsictbadc = new Atsictbadc();
			Atsictbcrc atsictbcrc = new Atsictbcrc();
			Atsictbnci atsictbnci = new Atsictbnci();
			Atsictbnas atsictbnas = new Atsictbnas();
			atsictbrci.setStrrci_scg(einesFormat.Nvl(regp.getDFC_SCG()));
			atsictbrci.setStrrci_pcg(einesFormat.Nvl(regp.getDFC_PCG()));
			atsictbrci.setStrrci_nte_2(einesFormat.Nvl(regp.getDFC_NTE_2()));
			atsictbrci.setStrrci_nte_1(einesFormat.Nvl(regp.getDFC_NTE_1()));
			atsictbrci.setStrrci_ace(einesFormat.Nvl(regp.getDFC_ACE()));
			atsictbrci.setStrrci_dna(einesFormat.Nvl(regp.getDFC_DNA()));
			atsictbrci.setStrrci_tdi(einesFormat.Nvl(regp.getDFC_TDI()));
			atsictbrci.setStrrci_cup_ado(einesFormat.Nvl(regp.getDFC_CUP_T()));
			atsictbrci.setStrrci_npe(einesFormat.Nvl(regp.getDFC_NPE())); 
			atsictbrci.setStrrci_iiec(einesFormat.Nvl(regp.getDFC_IIEC()));
			atsictbrci.setStrrci_ndid(einesFormat.Nvl(regp.getDFC_NDID()));
			atsictbrci.setStrrci_cup_ass(einesFormat.Nvl(regp.getDFC_CUP()));
			// Only "0" maps to "H". Any other value, including an empty one, maps to "D".
			atsictbrci.setStrrci_sexe(einesFormat.Nvl(regp.getDFC_SEXE()).equals("0")? "H" : "D");

			//Ahora ADC
			atsictbadc.setStrrci_nic(einesFormat.Nvl(String.valueOf(cvo.getNicCiutada())));
			atsictbadc.setStradc_clo(einesFormat.Nvl(regp.getDFC_CLO()));
			atsictbadc.setStradc_nvia_i(einesFormat.Nvl(regp.getDFC_NVIA_I()));
			atsictbadc.setStradc_nvia_f(einesFormat.Nvl(regp.getDFC_NVIA_F()));
			atsictbadc.setStradc_nqu(einesFormat.Nvl(regp.getDFC_NQU()));
			atsictbadc.setStradc_cdp(einesFormat.Nvl(regp.getDFC_CDP()));
			atsictbadc.setStradc_cpis(einesFormat.Nvl(regp.getDFC_CPIS()));
			atsictbadc.setStradc_ces(einesFormat.Nvl(regp.getDFC_CES()));
			atsictbadc.setStradc_tvi(einesFormat.Nvl(regp.getDFC_TVI()));
			atsictbadc.setStradc_cpor(einesFormat.Nvl(regp.getDFC_CPOR()));
			atsictbadc.setStradc_cpo(einesFormat.Nvl(regp.getDFC_CPO()));
			atsictbadc.setStradc_nvi(einesFormat.Nvl(regp.getDFC_NVI()));
			atsictbadc.setStradc_ibis(einesFormat.Nvl(regp.getDFC_IBIS()));
			atsictbadc.setStradc_cbl(einesFormat.Nvl(regp.getDFC_CBL()));
			// La provincia son los dos primeros caracteres del codigo de localidad
			String clo = einesFormat.Nvl(regp.getDFC_CLO());
			atsictbadc.setStradc_cpr(clo.length() >= 2 ? clo.substring(0,2) : "");
			atsictbadc.setStradc_iap("S");		
			// omplirNci fills only the coverage fields, so the NIC has to be set afterwards. The
			// same holds for omplirCrc below.
			this.omplirNci(regp, atsictbnci);
			atsictbnci.setStrrci_nic(einesFormat.Nvl(String.valueOf(cvo.getNicCiutada())));
			this.omplirCrc(regp, atsictbcrc);
			atsictbcrc.setStrrci_nic(einesFormat.Nvl(String.valueOf(cvo.getNicCiutada())));
			atsictbnas.setStrnas_ceco(einesFormat.Nvl(regp.getDFC_CEC()));
			atsictbnas.setStrnas_nass(einesFormat.Nvl(regp.getDFC_NAAS()));
		
			// These lines log identifying data, so they appear only when the logger allows debug.
			icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug + " NIC: " + cvo.getNicCiutada());
			icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug + " NIA: " + regp.getDFC_NIA());
			icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug + " DNI: " + regp.getDFC_NDID());
			icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug + " CIP: " + regp.getDFC_CIP());
			icamLog.debug("SUPLANTACIO CIUTADA RECUPERAT RCA " + indiceControlDebug + " NASS: " + regp.getDFC_NAAS());
			// Se insertan todos los ciudadanos en un vector para recuperarlos desde el action
			dadesCiutada.setAtsictbadc(atsictbadc);
			dadesCiutada.setAtsictbcrc(atsictbcrc);
			dadesCiutada.setAtsictbnci(atsictbnci);
			dadesCiutada.setAtsictbrci(atsictbrci);
			dadesCiutada.setAtsictbnas(atsictbnas);
			dadesCiutada.setRegRCA(regp);
			indiceControlDebug++;
			llistatCiutadans.add(dadesCiutada);
		}
		return llistatCiutadans;
	}
	
	/**
	 * Método que devuelve usando los WS un usuario con los datos que pueda. No se garantiza
	 * qué usuario es.
	 * @param cvo
	 * @return REGISTRE
	 * @throws Exception
	 */
	public REGISTRE recercaCiutada(CiudadanoVo cvo) throws Exception {
		// The search runs with an empty UsuarioRcaVo, so no credentials are set by this method.
		LinkedList<REGISTRE> listadoCiutadanos = null;
		REGISTRE registre = null;
	    listadoCiutadanos = recercaCiutada(cvo, new UsuarioRcaVo());
		// Walks the whole list and keeps only the last record. An empty list returns null.
		for (Iterator<REGISTRE> iterator = listadoCiutadanos.iterator(); iterator.hasNext();) {
			registre = iterator.next();
		}
		return registre;
	}
	
	/**
	 * <p>Busca una lista de ciudadanos en los distintos ws attendits, a partir de los 
	 * datos de un CiudadanoVO.</p>
	 * <p>Devuelve una lista de ciudadanos recuperados. Normalmente, debería devolver
	 * un ciudadano, o ninguno. En caso de recuperar más de uno, habría que visualizar
	 * una lista a través de una ventana para seleccionar el deseado.</p>
	 * <p>Existen dos métodos: uno para peticiones que provengan de un Action (que no 
	 * necesitan el parametro validarCiutada y otro para cuando no proviene de un Action 
	 * (de ahi la necesidad del validarCiutada, para evitar el validarCiutada de RolVO)</p>  
	 * 
	 * @param cvo
	 * @param usuariVO el usuario que realiza la petición (necesario para el caso de cualquier recuperación sin serviciovo) 
	 * @return LinkedList<REGISTRE>
	 * @throws IcamGlobalException
	 * @throws RecuperacioCiutRcaException
	 */
	public LinkedList<REGISTRE> recercaCiutada(CiudadanoVo cvo, UsuarioRcaVo usuariVO) throws IcamGlobalException,RecuperacioCiutRcaException {
		// Both public entry points reach the abstract search with validation on.
		boolean validarCiutada = true;
		return recercaCiutada(cvo, usuariVO, validarCiutada);
	}
	
	/**
	 * Subclasses decide what validarCiutada does. Every call from this class passes true.
	 */
	public abstract LinkedList<REGISTRE> recercaCiutada(CiudadanoVo cvo, UsuarioRcaVo usuariVO, boolean validarCiutada) throws IcamGlobalException,RecuperacioCiutRcaException;
	
	/**
	 * Valida que un CiutadaVO tenga algún campo mínimo para poder realizar una búsqueda.
	 * <p>
	 * Devuelve <b>false</b> en el caso de que no cumpla el mínimo.
	 * </p>
	 * @param cvo
	 * @return boolean
	 */
	protected boolean validaCiutada(CiudadanoVo cvo) {
		// True as soon as any one of NASS, CIP or document number is non-empty after Nvl. The
		// order of the checks does not change the result.
		boolean result = false;
		if (! einesFormat.Nvl(cvo.getNassCiutada()).equals("")) result = true;
		else if (! einesFormat.Nvl(cvo.getCipCiutada()).equals("")) result = true;
		else if (! einesFormat.Nvl(cvo.getNumerodocumentoadministrativo()).equals("")) result = true;
		else result = false;
		return result;
	}
	
	private void omplirSitLaboral(REGISTRE registre, Atsictbrci rci) throws IcamGlobalException {
		SituacioLaboral sitLab = new SituacioLaboral();
		try {
			sitLab.copiarSlt2Slc(einesFormat.Nvl(registre.getDFC_NAAS()), einesFormat.Nvl(registre.getDFC_CEC()), rci.getStrrci_nic());
		} catch (Exception e) {
			icamLog.debug("No se pudo insertar la situació laboral" + e.getMessage());
			throw new IcamGlobalException(e.getMessage());
		}
	}

	private void omplirCrc(REGISTRE registre, Atsictbcrc crc) {
		crc.setStrcrc_cip(einesFormat.Nvl(registre.getDFC_CIP()));
		crc.setStrcrc_nia(einesFormat.Nvl(registre.getDFC_NIA()));
		// An empty NIA is stored as "0", never as an empty string.
		if (crc.getStrcrc_nia().equals("")) crc.setStrcrc_nia("0");
	}

	private void omplirNci(REGISTRE registre, Atsictbnci nci) {
		nci.setStrnas_ceco(einesFormat.Nvl(registre.getDFC_CEC()));
		nci.setStrnci_taa(einesFormat.Nvl(registre.getDFC_TAA()));
		nci.setStrnas_nass(einesFormat.Nvl(registre.getDFC_NAAS()));
	}

	/**
	 * Fills the address from the DFC_ fields and marks it with iap "S". Unlike the inline copy
	 * above, it needs DFC_CLO to have at least two characters.
	 */
	private void omplirAdc(REGISTRE registre, Atsictbadc adc) {
		adc.setStradc_clo(einesFormat.Nvl(registre.getDFC_CLO()));
		adc.setStradc_nvia_i(einesFormat.Nvl(registre.getDFC_NVIA_I()));
		adc.setStradc_nvia_f(einesFormat.Nvl(registre.getDFC_NVIA_F()));
		adc.setStradc_nqu(einesFormat.Nvl(registre.getDFC_NQU()));
		adc.setStradc_cdp(einesFormat.Nvl(registre.getDFC_CDP()));
		adc.setStradc_cpis(einesFormat.Nvl(registre.getDFC_CPIS()));
		adc.setStradc_ces(einesFormat.Nvl(registre.getDFC_CES()));
		adc.setStradc_tvi(einesFormat.Nvl(registre.getDFC_TVI()));
		adc.setStradc_cpor(einesFormat.Nvl(registre.getDFC_CPOR()));
		adc.setStradc_cpo(einesFormat.Nvl(registre.getDFC_CPO()));
		adc.setStradc_nvi(einesFormat.Nvl(registre.getDFC_NVI()));
		adc.setStradc_ibis(einesFormat.Nvl(registre.getDFC_IBIS()));
		adc.setStradc_cbl(einesFormat.Nvl(registre.getDFC_CBL()));
		adc.setStradc_iap("S");
		adc.setStradc_cpr(einesFormat.Nvl(registre.getDFC_CLO().substring(0,2)));
		adc.setStradc_tadr("1");		
	}

	/**
	 * Same as omplirAdc, but the address comes from the LAS_ fields and iap is "N". LAS_CLO needs
	 * at least two characters.
	 */
	private void omplirAdcOF(REGISTRE registre, Atsictbadc adc) {
		adc.setStradc_clo(einesFormat.Nvl(registre.getLAS_CLO()));
		adc.setStradc_nvia_i(einesFormat.Nvl(registre.getLAS_NVIA_I()));
		adc.setStradc_nvia_f(einesFormat.Nvl(registre.getLAS_NVIA_F()));
		adc.setStradc_nqu(einesFormat.Nvl(registre.getLAS_NQU()));
		adc.setStradc_cdp(einesFormat.Nvl(registre.getLAS_CDP()));
		adc.setStradc_cpis(einesFormat.Nvl(registre.getLAS_CPIS()));
		adc.setStradc_ces(einesFormat.Nvl(registre.getLAS_CES()));
		adc.setStradc_tvi(einesFormat.Nvl(registre.getLAS_TVI()));
		adc.setStradc_cpor(einesFormat.Nvl(registre.getLAS_CPOR()));
		adc.setStradc_cpo(einesFormat.Nvl(registre.getLAS_CPO()));
		adc.setStradc_nvi(einesFormat.Nvl(registre.getLAS_NVI()));
		adc.setStradc_ibis(einesFormat.Nvl(registre.getLAS_IBIS()));
		adc.setStradc_cbl(einesFormat.Nvl(registre.getLAS_CBL()));
		adc.setStradc_iap("N");
		adc.setStradc_cpr(einesFormat.Nvl(registre.getLAS_CLO().substring(0,2)));
		adc.setStradc_tadr("1");		
	}
	
	private void omplirRci(REGISTRE registre, Atsictbrci rci) {
		rci.setStrrci_scg(einesFormat.Nvl(registre.getDFC_SCG()));
		rci.setStrrci_pcg(einesFormat.Nvl(registre.getDFC_PCG()));
		rci.setStrrci_nte_2(einesFormat.Nvl(registre.getDFC_NTE_2()));
		rci.setStrrci_nte_1(einesFormat.Nvl(registre.getDFC_NTE_1()));
		rci.setStrrci_ace(einesFormat.Nvl(registre.getDFC_ACE()));
		// This is the only field copied without Nvl, so a null birth date stays null.
		rci.setStrrci_dna(registre.getDFC_DNA());
		rci.setStrrci_tdi(einesFormat.Nvl(registre.getDFC_TDI()));
		rci.setStrrci_cup_ado(einesFormat.Nvl(registre.getDFC_CUP()));
		rci.setStrrci_npe(einesFormat.Nvl(registre.getDFC_NPE()));
		rci.setStrrci_iiec(einesFormat.Nvl(registre.getDFC_IIEC()));
		rci.setStrrci_ndid(einesFormat.Nvl(registre.getDFC_NDID()));
		// Here DFC_CUP_T goes to cup_ass and DFC_CUP to cup_ado. recercaCiutadaRCA assigns these
		// two the other way round.
		rci.setStrrci_cup_ass(einesFormat.Nvl(registre.getDFC_CUP_T()));
		rci.setStrrci_sexe(einesFormat.Nvl(registre.getDFC_SEXE()));
		// The registration date is the moment this entity is filled, not a value from RCA.
		rci.setStrrci_dal(Util.getDateStr());
		rci.setStrrci_csip("N");
		rci.setStrrci_malt("1");
	}

	@Override
	public GCX_RESPOSTA WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(String USUARI, String CLAU,
			String COR, String CUP, String DFC_NPE, String DFC_PCG, String DFC_SCG, String DFC_DNA, String DFC_SEXE,
			String DFC_TDI, String DFC_NDID, String DFC_CEC, String DFC_NAAS) throws Exception {
		// A new stub is built on every call, so no stub state is shared between requests.
		RCA_WSStub stub = new RCA_WSStub();
		return stub.WS_GENCAT_CATSALUT_Recerca_Assegurats_Dades_Identificatives(USUARI, CLAU, COR, CUP, DFC_NPE, DFC_PCG, DFC_SCG, DFC_DNA, DFC_SEXE, DFC_TDI, DFC_NDID, DFC_CEC, DFC_NAAS);
	}
	
	@Override
	public GCX_RESPOSTA_CONTRASENYA WS_GENCAT_CATSALUT_Canvi_Contrasenya(String USUARI, String CLAU, String CLAU_NOVA) throws Exception {
		RCA_WSStub stub = new RCA_WSStub();
		return stub.WS_GENCAT_CATSALUT_Canvi_Contrasenya(USUARI, CLAU, CLAU_NOVA);
	}
	
	@Override
	public GCX_RESPOSTA WS_GENCAT_CATSALUT_Consulta_Cip (String USUARI, String CLAU, String COR, String CUP, String CIP, String DREF) throws Exception {	
		RCA_WSStub stub = new RCA_WSStub();
		return stub.WS_GENCAT_CATSALUT_Consulta_Cip(USUARI, CLAU, COR, CUP, CIP, DREF);
	}
	
	public Connection getConnection(Connection connection) throws IcamModelException {return null;}
	public void closeConnection(Connection con) throws IcamModelException {}

    public CoberturaVo recercaCoberturaByNic(String nic) throws IcamGlobalException,RecuperacioCiutRcaException,IcamModelException {
		CoberturaVo cob = new CoberturaVo();
		StringBuffer strQuery = new StringBuffer();
		try{
			strQuery.append("select nas_ceco,nas_nass,nci_taa from SICTBNCI where rci_nic=? and nci_dbl is null ");
			Hashtable<String,String>paramEntrada = new Hashtable<String,String>();
			paramEntrada.put("1", nic);
		}catch (Exception e){
			icamLog.error("[Ciutada.recercaCoberturaByNic] Exception: " + e.getMessage(),e);
			throw new IcamModelException(""+e.getMessage());
		}
		return cob;
	}
    
    /**
     * @param nic
     * @param mpiId
     * @throws IcamModelException 
     */
    public void afegeixMpiId(String nic, String mpiId) throws IcamModelException {
		StringBuffer strQuery = new StringBuffer();
		try{
			strQuery.append("UPDATE SICTBRCI SET MPI_ID=? where rci_nic=? ");
			Hashtable<String,String>paramEntrada = new Hashtable<String,String>();
			paramEntrada.put("1", mpiId);
			paramEntrada.put("2", nic);
		}catch (Exception e){
			icamLog.error("[Ciutada.afegeixMPI_ID] Exception: " + e.getMessage(),e);
			throw new IcamModelException(""+e.getMessage());
		}	    
    }

	public String obteNicByMpiId(String mpiId) {
		String nic = null;
		// A null, empty or blank mpiId skips the query and returns null.
		if(!Utils.isEmptyOBlanc(mpiId)){
			Connection conn = null;
			try {			
				conn = ConnectionDispenserThread.getConnection();
				
				// obtenim el nic associat al MPI_ID
				String strNicQ = "SELECT RCI_NIC FROM SICTBRCI WHERE MPI_ID= ?";
				Hashtable<String, String> paramEntrada = new Hashtable<String, String>();
				// Key "1" binds the first "?" of the query.
				paramEntrada.put("1", mpiId);
				ArrayList<Hashtable<String, Object>> alNic = CridaSelect.executar(conn, strNicQ, paramEntrada);
				if (alNic != null && alNic.size() > 0) {
					// If several rows share the MPI_ID, only the first row's NIC is returned.
					nic = alNic.get(0).get("RCI_NIC").toString();
				}	
			}catch(Exception e){
				// Any failure is logged and swallowed, so null means no NIC was found or the
				// lookup failed.
				icamLog.error("[AuditarMPI.obteNic] : "+e.getMessage(),e);
			} finally {
				// The connection is closed on every path. A failure to close is only logged.
				if (conn != null){
					try {conn.close();
					 conn = null;
					} catch (Exception e){
						icamLog.error("[AuditarMPI.obteNic] Error al tancar la connexió: "+e.getMessage(),e);
					}
				}
			}
		}
		return nic;
	}
}
