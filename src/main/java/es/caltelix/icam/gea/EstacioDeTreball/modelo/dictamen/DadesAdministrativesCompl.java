/*
 * Reads and writes the IP proposal tied to an expedient: GEATBPIP rows hold the proposal, and the
 * PIP_NSQ column of GEATBEXP links an expedient to one of them. actualitzarIncapPer is the write
 * entry point. It either only relinks the expedient, or it checks grade, resolution and resolution
 * date and then creates the proposal (inserirPropostaIP, fed by obtenirDadesCiutada) or updates it
 * (actualitzarPropostaIP), and finally stores the sequence number on the expedient. Reads go
 * through obtenirDadesSituacioIP (by expedient), carregarDadesSituacioIP (by sequence, with an
 * EDITABLE verdict) and cercarNumSeqPip (by citizen). Each database method takes its connection
 * from ConnectionDispenserThread, and every number spliced into SQL text passes through
 * valorNumeric first.
 */
package es.caltelix.icam.gea.EstacioDeTreball.modelo.dictamen;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.modelo.IcamEntityInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.gea.EstacioDeTreball.comuns.vo.dictamen.DadesAdministrativesComplVo;
import es.caltelix.icam.gea.incapacitatPermanent.comuns.vo.IncapacitatPermanentVo;
import es.caltelix.icam.gea.incapacitatPermanent.model.IncapacitatPermanent;

import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbrci;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;

public class DadesAdministrativesCompl implements IcamDbManagerInterface, IcamEntityInterface{

	/**
	 * The class declares no fields, so instances share no state and each call works only from its
	 * arguments and the database.
	 */
	public DadesAdministrativesCompl() throws IcamModelException{
		
	}
	
	/**
	 * Turns a number held as text into a SQL numeric literal: it trims the value, parses it as
	 * BigDecimal and prints it without exponent, so " 0012.50 " becomes "12.50" and "1E+3" becomes
	 * "1000". Anything that does not parse is rejected, so only a numeric literal reaches the
	 * query text.
	 */
	private static String valorNumeric(String valor) throws SQLException {
		// A null value becomes the literal NULL, so a condition such as EXP_NEX=NULL is never true
		// in standard SQL and matches no row.
		if (valor == null) {
			return "NULL";
		}
		try {
			return new BigDecimal(valor.trim()).toPlainString();
		} catch (NumberFormatException e) {
			// Raising SQLException lets every caller's existing SQLException handler turn it into
			// IcamModelException; the error code passed on is 0, since this constructor sets no
			// vendor code.
			throw new SQLException("Valor numeric no valid: " + valor);
		}
	}
	
	/**
	 * Has an empty body; new proposals are created through actualitzarIncapPer and
	 * inserirPropostaIP.
	 */
	@Override
	public void inserir(Object obj) throws IcamModelException{
		
	}
	
	/**
	 * actualitzarIncapPer: si l'indicador editable està informat només actualitza l'expedient;
	 * si no, insereix o actualitza la proposta IP i l'associa a l'expedient
	 * Objecte rep un objecte de tipus DadesAdministrativesComplVo
	 * @param objecte 
	 * @throws IcamModelException 
	 */

	public String actualitzarIncapPer(Object objecte) throws IcamModelException {
		icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] inici");
	    StringBuffer strSQLPIP = new StringBuffer();
		DadesAdministrativesComplVo objVo = (DadesAdministrativesComplVo) objecte;
		String numSeqPip;
		String nic;
		nic = objVo.getNicCiutada();
		Connection conn;
		String errorInserirIP="";
		HashMap dadesCiutadaHash = new HashMap();

		// A non-empty editable indicator selects the link-only branch: the expedient is pointed at
		// the sequence already in the VO, and no GEATBPIP row is written or validated.
		if(objVo.getIndicadorEditable()!=null && !objVo.getIndicadorEditable().equals("")) {
			//nomes actulitzo lexpedient
			numSeqPip=objVo.getPipNseq();
			icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] nomes actulitzo lexpedient, numSeqPip"+numSeqPip);
			String strSQL = "UPDATE GEATBEXP SET pip_nsq= ?  WHERE EXP_NEX= ? ";
    		int updates = 0;
    		Hashtable paramEntrada = new Hashtable();
    		conn = ConnectionDispenserThread.getConnection();
    		// numSeqPip goes under key "1" and the expedient number under key "2", in the same
    		// order as the two placeholders of the statement.
    		paramEntrada.put("1",numSeqPip);
    		paramEntrada.put("2",objVo.getNumeroExpedient());
    	
    		try {
    			updates = CridaSelect.executarUpdate(conn, strSQL, paramEntrada);
    			icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] updates: "+updates);
    		} catch (DAOExeption e) {
    			icamLog.error("[DadesAdministrativesCompl.actualitzarIncapPer] DAOExeption: "+e.getMessage(),e);
    			throw new IcamModelException(e.getMessage(), e.verSqlCode());
    		} catch (SQLException e) {
    			icamLog.error("[DadesAdministrativesCompl.actualitzarIncapPer] SQLException: "+e.getMessage(),e);
    			throw new IcamModelException(e.getMessage(), e.getErrorCode());
    		} catch (Exception e) {
    			// Exceptions other than DAOExeption and SQLException are only logged here, and the
    			// method goes on to return errorInserirIP, which is still "".
    			icamLog.error("[DadesAdministrativesCompl.actualitzarIncapPer] Exception: "+e.getMessage(),e);
    		}
		}
		else if(  ("".equals(objVo.getGrau())||objVo.getGrau() == null) || ("".equals(objVo.getResolucio())||objVo.getResolucio() == null) || ("".equals(objVo.getDataResolucio())||objVo.getDataResolucio() == null)	) {
			errorInserirIP = "faltenCamps";
		}
		else {
			
			icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] Numero Sequencia: "+objVo.getPipNseq());
			// A null or empty sequence means the expedient has no proposal yet, so one is
			// inserted; otherwise the existing one is updated.
			if(("".equals(objVo.getPipNseq()))||(objVo.getPipNseq() == null)) {
				//INSERIR
				dadesCiutadaHash = obtenirDadesCiutada(nic);
				// An empty map is what obtenirDadesCiutada returns after a DAOExeption, so a
				// failed citizen lookup stops the save before anything is inserted.
				if (dadesCiutadaHash.isEmpty()) {
					throw new IcamModelException("No s'han pogut obtenir les dades del ciutada");
				}
				// On insert, inserirPropostaIP writes the new sequence number back into objVo, and
				// the link step below reads it from there.
				errorInserirIP=inserirPropostaIP(objVo,dadesCiutadaHash);
				icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] Numero Sequencia despres insertar: "+objVo.getPipNseq());
			}
			else {
				numSeqPip = objVo.getPipNseq();
				icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] numSeqPip"+numSeqPip);
				// dadesCiutadaHash is still the empty map on this path, so the identity fields
				// (document, name, surnames) handed to the update are null.
				errorInserirIP = actualitzarPropostaIP(objVo,dadesCiutadaHash);
			}
			// Both null and "" count as success; any other text is returned to the caller before
			// the expedient is touched.
			if(!(errorInserirIP==null || "".equals(errorInserirIP))) {
				icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] Error al inserirIP: "+errorInserirIP);
				return errorInserirIP;
			}
			else {
				numSeqPip=objVo.getPipNseq();
				icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] numSeqPip"+numSeqPip);
				try {
					//actualitzar
					errorInserirIP = actualitzarPropostaIP(objVo,dadesCiutadaHash);
					
					String strSQL = "UPDATE GEATBEXP SET pip_nsq= ?  WHERE EXP_NEX= ? ";
		    		int updates = 0;
		    		Hashtable paramEntrada = new Hashtable();
		    		conn = ConnectionDispenserThread.getConnection();
		    		paramEntrada.put("1",numSeqPip);
		    		paramEntrada.put("2",objVo.getNumeroExpedient());
		    	
		    			updates = CridaSelect.executarUpdate(conn, strSQL, paramEntrada);
		    			icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] updates: "+updates);
			    		} catch (DAOExeption e) {
							icamLog.error("[DadesAdministrativesCompl.actualitzarIncapPer] DAOExeption: "+e.getMessage(),e);
							throw new IcamModelException(e.getMessage(), e.verSqlCode());
						} catch (SQLException e) {
							icamLog.error("[DadesAdministrativesCompl.actualitzarIncapPer] SQLException: "+e.getMessage(),e);
							throw new IcamModelException(e.getMessage(), e.getErrorCode());
						} catch (Exception e) {
							icamLog.error("[DadesAdministrativesCompl.actualitzarIncapPer] Exception: "+e.getMessage(),e);
							// Unlike the link-only branch, an unexpected exception here is
							// rethrown as IcamModelException instead of being swallowed.
							throw new IcamModelException(e.getMessage());
						}
			}
		}
	
		icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] fi");
		return errorInserirIP;	
	}
	
	/**
	 * Copies the VO and the citizen map into an IncapacitatPermanentVo and hands it to
	 * IncapacitatPermanent. Unlike inserirPropostaIP, it also passes the current sequence number
	 * from objVo.
	 */
	private String actualitzarPropostaIP(DadesAdministrativesComplVo objVo,HashMap dadesCiutadaHash) throws IcamModelException{
		icamLog.debug("[DadesAdministrativesCompl.actualitzarPropostaIP] inici");
		IncapacitatPermanent incapacitatPermanent = new IncapacitatPermanent();

		IncapacitatPermanentVo dadesIncapacitat = new IncapacitatPermanentVo();
		dadesIncapacitat.setNic(objVo.getNicCiutada());
		dadesIncapacitat.setCodiTipoDocumentoIdentif((String)dadesCiutadaHash.get("RCI_TDI"));
		dadesIncapacitat.setNumeroDocumentoIdentif((String)dadesCiutadaHash.get("RCI_NDID"));
		dadesIncapacitat.setNom((String)dadesCiutadaHash.get("RCI_NPE"));
		dadesIncapacitat.setPrimerCognom((String)dadesCiutadaHash.get("RCI_PCG"));
		dadesIncapacitat.setSegonCognom((String)dadesCiutadaHash.get("RCI_SCG"));
		dadesIncapacitat.setBaixaIT(objVo.getDataBaixaIT());
		dadesIncapacitat.setAltaIT(objVo.getDadesAdDataAltaIT());
		dadesIncapacitat.setGrau(objVo.getGrau());
		dadesIncapacitat.setResolucio(objVo.getResolucio());
		dadesIncapacitat.setAltaProposta(objVo.getAltaProp());
		dadesIncapacitat.setNumExpedientPet(objVo.getExpINSS());
		dadesIncapacitat.setDataResolucio(objVo.getDataResolucio());
		dadesIncapacitat.setProfessio(objVo.getProfessio());
		dadesIncapacitat.setLimitacionsDiagnostic(objVo.getLimDiagnostic());
		dadesIncapacitat.setUsuari(objVo.getUsari());
		dadesIncapacitat.setNumSequencial(objVo.getPipNseq());
		dadesIncapacitat.setCodiDiagnostic(objVo.getCodiDiagnosticC());
		dadesIncapacitat.setDescDiagnostic(objVo.getDescDiagnosticC());

		// Returns the error text produced by IncapacitatPermanent; callers treat null or "" as
		// success.
		String errorFunction = incapacitatPermanent.actualitzarIncapacitatPermanentExpedient(dadesIncapacitat);
		icamLog.debug("[DadesAdministrativesCompl.actualitzarPropostaIP] Numero Sequencia despres insertar: "+objVo.getPipNseq());
		icamLog.debug("[DadesAdministrativesCompl.actualitzarPropostaIP] fi");
		
		return errorFunction;
	}
	
	
	/** obtenir nom, cognoms i document identificatiu de RCI
	 * 
	 * @param nicCiutada
	 * @return
	 */
	public HashMap obtenirDadesCiutada(String nicCiutada) {
		icamLog.debug("[DadesAdministrativesCompl.obtenirDadesCiutada] inici");
		// Looks up the citizen's name, surnames and identity document by NIC and returns them
		// keyed by the same column names that both proposal methods read (RCI_NPE, RCI_PCG,
		// RCI_SCG, RCI_TDI, RCI_NDID).
		HashMap hashMap = new HashMap();
		Vector result = new Vector();
	    Atsictbrci _atsictbrci = new Atsictbrci();
	    Daosictbrci _daosictbrci = new Daosictbrci();
	    _atsictbrci.setStrrci_nic(nicCiutada);
		Connection _conn =ConnectionDispenserThread.getConnection();
		try {
			result = _daosictbrci.selectsictbrci(_conn,_atsictbrci);
			// Only the first row of the result is used. If the vector holds no element,
			// elementAt(0) throws, and that exception is not among those caught here.
			_atsictbrci = (Atsictbrci) result.elementAt(0);
			hashMap.put("RCI_NPE", _atsictbrci.getStrrci_npe());
			hashMap.put("RCI_PCG", _atsictbrci.getStrrci_pcg());
			hashMap.put("RCI_SCG", _atsictbrci.getStrrci_scg());
			hashMap.put("RCI_TDI", _atsictbrci.getStrrci_tdi());
			hashMap.put("RCI_NDID", _atsictbrci.getStrrci_ndid());

			icamLog.debug("[DadesAdministrativesCompl.obtenirDadesCiutada] Dades ciutada" + hashMap.toString());
		} catch (DAOExeption e) {
			// After a DAOExeption the map comes back empty, which actualitzarIncapPer turns into
			// an IcamModelException.
			icamLog.error("[DadesAdministrativesCompl.obtenirDadesCiutada] DAOExeption: "+e.getMessage(),e);
		}
		icamLog.debug("[DadesAdministrativesCompl.obtenirDadesCiutada] fi");
		return hashMap;
	}
	
	/**
	 * Builds the same IncapacitatPermanentVo as actualitzarPropostaIP except for the sequence
	 * number, then saves it as a new proposal.
	 */
	public String inserirPropostaIP(DadesAdministrativesComplVo objVo,HashMap dadesCiutadaHash) throws IcamModelException{
		icamLog.debug("[DadesAdministrativesCompl.inserirPropostaIP] inici");
		IncapacitatPermanent incapacitatPermanent = new IncapacitatPermanent();
		IncapacitatPermanentVo dadesIncapacitat = new IncapacitatPermanentVo();
		dadesIncapacitat.setNic(objVo.getNicCiutada());
		dadesIncapacitat.setCodiTipoDocumentoIdentif((String)dadesCiutadaHash.get("RCI_TDI"));
		dadesIncapacitat.setNumeroDocumentoIdentif((String)dadesCiutadaHash.get("RCI_NDID"));
		dadesIncapacitat.setNom((String)dadesCiutadaHash.get("RCI_NPE"));
		dadesIncapacitat.setPrimerCognom((String)dadesCiutadaHash.get("RCI_PCG"));
		dadesIncapacitat.setSegonCognom((String)dadesCiutadaHash.get("RCI_SCG"));
		dadesIncapacitat.setBaixaIT(objVo.getDataBaixaIT());
		dadesIncapacitat.setAltaIT(objVo.getDadesAdDataAltaIT());
		dadesIncapacitat.setGrau(objVo.getGrau());
		dadesIncapacitat.setResolucio(objVo.getResolucio());
		dadesIncapacitat.setAltaProposta(objVo.getAltaProp());
		dadesIncapacitat.setNumExpedientPet(objVo.getExpINSS());
		dadesIncapacitat.setDataResolucio(objVo.getDataResolucio());
		dadesIncapacitat.setProfessio(objVo.getProfessio());
		dadesIncapacitat.setLimitacionsDiagnostic(objVo.getLimDiagnostic());
		dadesIncapacitat.setUsuari(objVo.getUsari());
		dadesIncapacitat.setCodiDiagnostic(objVo.getCodiDiagnosticC());
		dadesIncapacitat.setDescDiagnostic(objVo.getDescDiagnosticC());

		String errorFunction = incapacitatPermanent.desarIncapacitatPermanentExpedient(dadesIncapacitat);
		// The sequence number is read back from dadesIncapacitat after the save and stored in
		// objVo. This is how actualitzarIncapPer learns which number to link to the expedient.
		objVo.setPipNseq(dadesIncapacitat.getNumSequencial());
		icamLog.debug("[DadesAdministrativesCompl.actualitzarIncapPer] Numero Sequencia despres insertar: "+objVo.getPipNseq());
		icamLog.debug("[DadesAdministrativesCompl.inserirPropostaIP] fi");

		return errorFunction;
	}
	
	/**
	 * Returns the PIP_NSQ of a GEATBPIP row for the citizen's NIC, or null when no row matches.
	 */
	public String cercarNumSeqPip(String nicCiutada) throws IcamModelException{
		icamLog.debug("[DadesAdministrativesCompl.cercarNumSeqPip] inici");
		HashMap hashMap =new HashMap();		
	    Connection conn;
		StringBuffer sbQuery = new StringBuffer();
		List resQuery = null;
		String numSeq = null;
		
		try {
			conn = ConnectionDispenserThread.getConnection();
			sbQuery.append("SELECT PIP_NSQ ");
			// A non-numeric NIC makes valorNumeric throw before the query runs, and the catch
			// below rethrows it as IcamModelException with code 0.
			sbQuery.append("FROM GEATBPIP WHERE RCI_NIC=").append(valorNumeric(nicCiutada));
			resQuery = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
			icamLog.debug("[DadesAdministrativesCompl.cercarNumSeqPip] resQuery.size(): "+resQuery.size());
			// When several rows match, only the first one returned is used.
			if(resQuery!=null && resQuery.size()!=0){
				hashMap = (HashMap)resQuery.get(0);
				numSeq = (String) hashMap.get("PIP_NSQ");
			}
			icamLog.debug("[DadesAdministrativesCompl.cercarNumSeqPip] numSeq: "+numSeq);
		} catch (DAOExeption e) {
			icamLog.error("[DadesAdministrativesCompl.cercarNumSeqPip] DAOExeption: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.verSqlCode());
		} catch (SQLException e) {
			icamLog.error("[DadesAdministrativesCompl.cercarNumSeqPip] SQLException: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.getErrorCode());
		} catch (Exception e) {
			// Other exceptions are logged and the method returns null, the same value as when
			// nothing is found.
			icamLog.error("[DadesAdministrativesCompl.cercarNumSeqPip] Exception: "+e.getMessage(),e);
		}
				
		icamLog.debug("[DadesAdministrativesCompl.cercarNumSeqPip] fi");

		return numSeq;
	}
	
	/* Recupera les dades de la situació IP associada a l'expedient */
	public HashMap obtenirDadesSituacioIP(String nic, String exp_nex)throws IcamModelException {

		// Works in two steps: it reads the expedient's PIP_NSQ from GEATBEXP, then the proposal
		// row with that number from GEATBPIP. An expedient that is missing or has no link yields
		// an empty map.
		icamLog.debug("[DadesAdministrativesCompl.obtenirDadesSituacioIP] Inici");
		HashMap hashMap =new HashMap();
		StringBuffer sbQuery = new StringBuffer();
		StringBuffer sbQueryGEATBEXP = new StringBuffer();
		StringBuffer sbQuery3 = new StringBuffer();
		List resQueryRCI = null;
		List resQuery = null;
		String dniRCI="";
		
		// Without an expedient number there is nothing to look up, so the call fails at once.
		if(exp_nex==null || exp_nex.equals("")){
			throw new IcamModelException("Numero de expedient obligatori");
		}
		
		try {
			String pipNseq="";
		    Connection conn =ConnectionDispenserThread.getConnection();
		    //hacer una query al expediente para que me de el pip_nsq
	    	String query = "SELECT PIP_NSQ FROM GEATBEXP WHERE EXP_NEX = " + valorNumeric(exp_nex);
	    	List rsHash = IcamDbHelper.executarQuery(query,conn);

	    	if (!rsHash.isEmpty())
			{	
				HashMap aefHash2 = (HashMap) rsHash.get(0);
				pipNseq = (String)aefHash2.get("PIP_NSQ");
				icamLog.error("[DadesAdministrativesCompl.obtenirDadesSituacioIP] pipNseq= "+pipNseq);
		    
		    }
	    	// Both an empty and a null PIP_NSQ skip the second query, leaving the map empty.
	    	if(!"".equals(pipNseq)  && pipNseq != null ) {    		
		    	sbQuery.append("SELECT PIP_BIT, PIP_AIT, PIP_GRAU, PIP_RES, PIP_ALTA, PIP_NEXP, PIP_DRES,PIP_PROF,PIP_LDIAG,PIP_NSQ,PIP_CDI,PIP_DAD ");
		    	sbQuery.append("FROM GEATBPIP WHERE PIP_NSQ=").append(valorNumeric(pipNseq));
							
				resQuery = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
				if(resQuery!=null && resQuery.size()!=0){
					// The returned map is the first GEATBPIP row, keyed by the selected column
					// names.
					hashMap = (HashMap)resQuery.get(0);
				}
	    	}	    	
			icamLog.debug("[DadesAdministrativesCompl.obtenirDadesSituacioIP] sbQuery: "+sbQuery.toString());
		} catch (DAOExeption e) {
			icamLog.error("[DadesAdministrativesCompl.obtenirDadesSituacioIP] DAOExeption: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.verSqlCode());
		} catch (SQLException e) {
			icamLog.error("[DadesAdministrativesCompl.obtenirDadesSituacioIP] SQLException: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.getErrorCode());
		} catch (Exception e) {
			// Other exceptions are logged and whatever map has been built so far is returned.
			icamLog.error("[DadesAdministrativesCompl.obtenirDadesSituacioIP] Exception: "+e.getMessage(),e);
		}
		

		icamLog.debug("[DadesAdministrativesCompl.obtenirDadesSituacioIP] Valor del hashMap:"+hashMap.toString());
		
		return hashMap;
	}

    /**
     * recuperar, getConnection and cercar return null, and esborrar, closeConnection and
     * actualitzar have empty bodies.
     */
    @Override
    public Object recuperar(Object codi) throws IcamModelException{
		return null;
	}

	@Override
	public void esborrar(Object obj) throws IcamModelException{
		
	}	

	@Override
	public Connection getConnection(Connection connection) throws IcamModelException{
		return null;
	}

	@Override
	public void closeConnection(Connection connection)throws IcamModelException{
		
	}

	@Override
	public List cercar(Object recercaObjecteVo) throws IcamModelException{
		return null;
	}

	@Override
	public void actualitzar(Object obj) throws IcamModelException {
		
	}
	
	/* Recupera la situació IP i indica si és editable des d'aquest expedient */
	public HashMap carregarDadesSituacioIP(String pipNseq, String numeroExpedient)throws IcamModelException {
		// Loads a proposal by sequence number and adds an EDITABLE entry that says whether this
		// expedient may change it. The value is "true" or a message giving the reason it may not.
		icamLog.debug("[DadesAdministrativesCompl.carregarDadesSituacioIP] Inici");
		HashMap hashMap =new HashMap();
		StringBuffer sbQuery = new StringBuffer();
		StringBuffer sbQuery2 = new StringBuffer();
		StringBuffer sbQuery3 = new StringBuffer();
		List resQuery2 = null;
		List resQuery = null;
		String dniRCI="";
		
		// The sequence number is required here, whereas obtenirDadesSituacioIP derives it from the
		// expedient.
		if(pipNseq==null || pipNseq.equals("")){
			throw new IcamModelException("Numero de situació IP obligatori");
		}
		
		try {
			// Besides the columns obtenirDadesSituacioIP reads, this also selects COM_NSQ and
			// DFC_NSQ, which the editability check needs.
			sbQuery.append("SELECT PIP_BIT, PIP_AIT, PIP_GRAU, PIP_RES, PIP_ALTA, PIP_NEXP, PIP_DRES,PIP_PROF,PIP_LDIAG,PIP_NSQ,PIP_CDI,PIP_DAD,COM_NSQ,DFC_NSQ ");
	    	sbQuery.append("FROM GEATBPIP WHERE PIP_NSQ=").append(valorNumeric(pipNseq));
	    	icamLog.debug("[DadesAdministrativesCompl.obtenirDadesSituacioIP] sbQuery: "+sbQuery.toString());

	    	Connection conn =ConnectionDispenserThread.getConnection();
	    	resQuery = IcamDbHelper.executarQuery(sbQuery.toString(), conn);
			// When no proposal has this number, the returned map is empty and has no EDITABLE
			// entry.
			if(resQuery!=null && resQuery.size()!=0){
				hashMap=(HashMap)resQuery.get(0);
				//editable
				sbQuery2.append("SELECT COUNT(1) COPMTADOR FROM GEATBEXP WHERE PIP_NSQ=").append(valorNumeric(pipNseq));
				// The current expedient is excluded so that its own link does not block editing. A
				// null number excludes no expedient, so every linked expedient is counted.
				if (numeroExpedient != null) {
					sbQuery2.append(" AND EXP_NEX <>").append(valorNumeric(numeroExpedient));
				}
				icamLog.debug("[DadesAdministrativesCompl.obtenirDadesSituacioIP] sbQuery2: "+sbQuery2.toString());
		    	resQuery2 = IcamDbHelper.executarQuery(sbQuery2.toString(), conn);
		    	// A COUNT without GROUP BY returns exactly one row, so this loop runs once.
		    	Iterator it = resQuery2.iterator();
	    		while (it.hasNext()){
	    			HashMap hashMap_tmp = (HashMap)it.next();
	    			// The outcome is chosen from the other-expedient count and COM_NSQ. Count "0"
	    			// with COM_NSQ "0" gives "true"; count "0" with COM_NSQ "5" gives the INSS
	    			// message; count "2" gives the existing-expedient message whatever COM_NSQ
	    			// holds.
	    			if (((String)hashMap_tmp.get("COPMTADOR")).equals("0")){
	    				if (((String)hashMap.get("COM_NSQ")).equals("0")){
	    					hashMap.put("EDITABLE", "true");
	    				}
	    				else {
	    					hashMap.put("EDITABLE", "Aquesta situació IP pertany a l'INSS");	
	    				}
	    			}
	    			else {
	    				hashMap.put("EDITABLE", "Existeix un expedient per aquesta situació IP");
	    			}
			    }
			}
		} catch (DAOExeption e) {
			icamLog.error("[DadesAdministrativesCompl.carregarDadesSituacioIP] DAOExeption: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.verSqlCode());
		} catch (SQLException e) {
			icamLog.error("[DadesAdministrativesCompl.carregarDadesSituacioIP] SQLException: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.getErrorCode());
		} catch (Exception e) {
			icamLog.error("[DadesAdministrativesCompl.carregarDadesSituacioIP] Exception: "+e.getMessage(),e);
		}
		

		icamLog.debug("[DadesAdministrativesCompl.obtenirDadesSituacioIP] Valor del hashMap:"+hashMap.toString());
		
		return hashMap;
	}
	
	/**
	 * Writes three text fields of the expedient (EXP_CIRG, EXP_PPRG, EXP_TDRRG) from the VO in a
	 * single UPDATE keyed by the expedient number.
	 */
	public String actualitzarExpIncapPer(Object objecte) throws IcamModelException {
		icamLog.debug("[DadesAdministrativesCompl.actualitzarExpIncapPer] inici");
		StringBuffer sbQuery = new StringBuffer();
		DadesAdministrativesComplVo objVo = (DadesAdministrativesComplVo) objecte;
		try {
			sbQuery.append("UPDATE GEATBEXP SET ");
	        // Each text value is passed through DaoTabla.Append_SingleQuote and then placed
	        // between single quotes in the statement.
	        sbQuery.append(" EXP_CIRG='").append(DaoTabla.Append_SingleQuote(objVo.getMotiuIniciRevisio())).append("',");
	        sbQuery.append(" EXP_PPRG= '").append(DaoTabla.Append_SingleQuote(objVo.getProfessioPosteriorResolucio())).append("',"); 
            sbQuery.append(" EXP_TDRRG= '").append(DaoTabla.Append_SingleQuote(objVo.getTreballatDespresResolucio())).append("' ");
	        // A non-numeric expedient number makes valorNumeric throw before the statement runs,
	        // so nothing is updated.
	        sbQuery.append(" WHERE EXP_NEX=").append(valorNumeric(objVo.getNumeroExpedient()));

			icamLog.debug("[DadesAdministrativesCompl.actualitzarExpIncapPer] sbQuery0: "+sbQuery.toString()); 	
			Connection _conn =ConnectionDispenserThread.getConnection();
			IcamDbHelper.executarUpdate(sbQuery.toString(), _conn);
			icamLog.debug("[DadesAdministrativesCompl.actualitzarExpIncapPer] fi");
		}
		catch (DAOExeption e) {
			icamLog.error("[DadesAdministrativesCompl.actualitzarExpIncapPer] DAOExeption: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.verSqlCode());
		} catch (SQLException e) {
			icamLog.error("[DadesAdministrativesCompl.actualitzarExpIncapPer] SQLException: "+e.getMessage(),e);
			throw new IcamModelException(e.getMessage(), e.getErrorCode());
		} catch (Exception e) {
			// Other exceptions are only logged, so the caller gets no sign that this update
			// failed.
			icamLog.error("[DadesAdministrativesCompl.actualitzarExpIncapPer] Exception: "+e.getMessage(),e);
		}
		// The method always returns null, both on success and after a swallowed exception.
		return null; 
	}
}
