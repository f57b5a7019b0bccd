/*
 * Reads and maintains activity programmings kept in table SICTBAPR and looks up alternative free
 * slots for them. obtenirAltresDatesPerNiap and obtenirAltresDatesPerNiapExistent load one
 * programming into a ProgramacioVo, by expedient or by internal activity code. altresDates takes
 * such a VO and returns candidate slots from SICTBTHO, all tagged with one newly drawn lot id.
 * esborrarAltresDates deletes the rows of a lot except the chosen activity. Every method takes its
 * connection from ConnectionDispenserThread, builds SQL by concatenation with values passed
 * through escapeSql or sqlLiteral, and rethrows SQL failures as IcamModelException with the
 * database error code.
 */
package es.caltelix.icam.gpv.peticioProgramacioActivitat.modelo;

import Commons.DDBB.Tools.MetataulasGPV;
import Commons.DDBB.Tools.Sequences;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Lov.Consulta;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.modelo.IcamDbManagerInterface;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gpv.Agenda;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.apache.struts.action.ActionForm;

import sic.gpv.at.Atsictbage;
import sic.gpv.comuns.vo.ProgramacioVo;
import sic.gpv.comuns.vo.ResultatProgramacioVo;

/**
 * The only field is the static logger, so one instance holds no per-call state and can serve any
 * number of calls.
 */
public class ConsultarAltresDates 
implements IcamDbManagerInterface {

	/** Log */
	public static IcamLogger icamLog = IcamLogger.getInstance(ConsultarAltresDates.class);
	
	/**
	 * Instancia un objecte de tipus ConsultarAltresDates
	 * @throws IcamModelException
	 */
	public ConsultarAltresDates() 
	throws IcamModelException {
	}

	/**
	 * Retorna una ProgramacioVo amb les dades de l'activitat associada a l'expedient indicat.
	 * @param expedient
	 * @throws IcamModelException
	 */
	public ProgramacioVo obtenirAltresDatesPerNiap(String expedient) throws IcamModelException {
		icamLog.debug("[ConsultarAltresDates.obtenirAltresDatesPerNiap] inici");
		ProgramacioVo programa = new ProgramacioVo();
		TreeMap tmExp = new TreeMap();
		LinkedList listTmp = new LinkedList();
		HashMap registro = new HashMap();
		List rs;
		String strSql = "";
		// Joins the programming to its link row in sictbape, the expedient and the UFU row to
		// reach the centre. The expedient number is the only filter, so an expedient with several
		// programmings yields several rows.
		strSql = "select a.CAC_CACT, " +
					"a.APR_NIAP, " +
					"a.APR_NIPR," +
					"a.AGE_CAGE, " +
					"a.APR_DIPR, " +
					"a.APR_DMRE, " +
					"a.UFU_CUF, " +
					"u.CEN_CCE, " +
					"e.EXP_NEX, " +
					"e.RCI_NIC from sictbapr a, sictbape p, geatbexp e, sictbufu u " +
					"where p.APR_NIAP = a.APR_NIAP " +
					"and p.EXP_NEX = e.EXP_NEX " +
					"and a.UFU_CUF= u.UFU_CUF " +
					"and e.EXP_NEX ='" + escapeSql(expedient) + "' ";
	try{
		Connection conn = ConnectionDispenserThread.getConnection();
		rs = IcamDbHelper.executarQuery(strSql,conn);							
		tmExp = new TreeMap();
		listTmp = new LinkedList();
		rs.iterator();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		// Each row overwrites the same six fields, so with several matches the VO keeps the last
		// row's values; with no match it is returned exactly as constructed.
		for (Iterator iter = rs.iterator(); iter.hasNext();) {				
			registro = (HashMap)iter.next();
			programa.setCodiInternActivitat(Util.Nvl((String)registro.get("APR_NIAP")));
			programa.setCodiCentre(Util.Nvl((String)registro.get("CEN_CCE")));
			programa.setCodiAgenda(Util.Nvl((String)registro.get("AGE_CAGE")));
			programa.setCodiUfu(Util.Nvl((String)registro.get("UFU_CUF")));
			programa.setCodiCiutada(Util.Nvl((String)registro.get("RCI_NIC")));
			programa.setIdLot(Util.Nvl((String)registro.get("APR_NIPR")));			
		}
	} catch (SQLException se) {
		icamLog.error("[ConsultarAltresDates.obtenirAltresDatesPerNiap] Error SQLException" + se.getMessage(),se);
		// Only the message and vendor error code of the SQLException are carried into the model
		// exception; the full exception is written to the log.
		throw new IcamModelException(se.getMessage(),se.getErrorCode());		
	}
	icamLog.debug("[ConsultarAltresDates.obtenirAltresDatesPerNiap] fi");
	return programa;
	}

  /**
   * Retorna una ProgramacioVo que contindrà l'activitat.
   * Amb el codi d'activitat interna es fan les consultes i s'omple la informació de
   * l'activitat amb les dades de la BD.
   * @param niap
   * @throws IcamModelException
   */
  public ProgramacioVo obtenirAltresDatesPerNiapExistent(String niap) throws IcamModelException {
    icamLog.debug("[ConsultarAltresDates.obtenirAltresDatesPerNiapExistent] inici");
    ProgramacioVo programa = new ProgramacioVo();
    LinkedList listTmp = new LinkedList();
    List rs;
    String strSql = "";
    // APR_DIPR is formatted twice: date only for DataDemanada, and with seconds for
    // DataProgramadaHora. altresDates parses DataProgramadaHora back with the mask 'DD/MM/YYYY
    // HH24:MI:SS', so both masks must stay identical.
    strSql = "select a.CAC_CACT, " + 
	 "a.APR_NIAP, " + 
	 "a.APR_NIPR," +
	 "a.AGE_CAGE, " + 
	 "TO_CHAR(a.APR_DIPR,'DD/MM/YYYY') AS APR_DIPR, " + 
	 "a.APR_DMRE, " + 
	 "a.UFU_CUF, " + 
	 "u.CEN_CCE, " + 
	 "c.CEN_NCE, " +
	 "a.APR_CUS, " +
	 "   TO_CHAR(a.APR_DIPR,'DD/MM/YYYY HH24:MI:SS') AS DIPRCONHORA " +
	 "    from sictbapr a, sictbufu u, sictbcen c " + 
	 "where a.UFU_CUF= u.UFU_CUF " +
	 "and u.CEN_CCE= c.CEN_CCE " +
	 " and a.APR_NIAP ='" + escapeSql(niap) + "' ";
    try{
      Connection conn = ConnectionDispenserThread.getConnection();
      rs = IcamDbHelper.executarQuery(strSql,conn);                     
      listTmp = new LinkedList();
      rs.iterator();
      SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
      // As in obtenirAltresDatesPerNiap, a later row overwrites an earlier one, and no row leaves
      // the VO empty.
      for (Iterator iter = rs.iterator(); iter.hasNext();) {            
	HashMap registro = (HashMap)iter.next();
	programa.setCodiInternActivitat(Util.Nvl((String)registro.get("APR_NIAP")));
	programa.setCodiCentre(Util.Nvl((String)registro.get("CEN_CCE")));
	programa.setDescCentre(Util.Nvl((String)registro.get("CEN_NCE")));
	programa.setCodiAgenda(Util.Nvl((String)registro.get("AGE_CAGE")));
	programa.setCodiUfu(Util.Nvl((String)registro.get("UFU_CUF")));
	programa.setIdLot(Util.Nvl((String)registro.get("APR_NIPR")));
	programa.setCodiActivitat(Util.Nvl((String)registro.get("CAC_CACT")));
	programa.setDataDemanada(Util.Nvl((String)registro.get("APR_DIPR")));
	programa.setUsuari(Util.Nvl((String)registro.get("APR_CUS")));
	programa.setDataProgramadaHora(Util.Nvl((String)registro.get("DIPRCONHORA")));
      }
    } catch (SQLException se) {
      icamLog.error("[ConsultarAltresDates.obtenirAltresDatesPerNiapExistent] Error SQLException" + se.getMessage(),se);
      throw new IcamModelException(se.getMessage(),se.getErrorCode());           
    }
    icamLog.debug("[ConsultarAltresDates.obtenirAltresDatesPerNiapExistent] fi");
    return programa;
  }

	/**
	 * Retorna la llista d'altres dates disponibles per a la programació demanada,
	 * totes amb un nou identificador de lot.
	 * @param altresDatesObjecte
	 * @throws IcamModelException
	 */
	public LinkedList altresDates(Object altresDatesObjecte) throws IcamModelException {
		icamLog.debug("[ConsultarAltresDates.altresDates] inici");
		LinkedList altresDatasList = null;
		String idLot = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		// The cast runs before the try, so a non-ProgramacioVo argument escapes as
		// ClassCastException. A null argument fails inside the try and ends in the generic
		// handler.
		ProgramacioVo programacionPedidaVo = (ProgramacioVo) altresDatesObjecte;

	    try{
			/************************************************************************
					Si la data no ha arribat omplena-la per a que funcione
			************************************************************************/		
			if (programacionPedidaVo.getDataDemanada() == null ||
					programacionPedidaVo.getDataDemanada().equals("")){
				// Puts the current time, as dd/MM/yyyy HH:mm, into the caller's own VO, so the
				// caller also sees this default after the call.
				programacionPedidaVo.setDataDemanada(sdf.format(new Date()));
			}
			Connection conn = ConnectionDispenserThread.getConnection();
			// The configured count must be an integer string; any other text throws
			// NumberFormatException, which reaches the first handler below.
			int nombreDates = new Integer(MetataulasGPV.getNombreAltresDates(conn)).intValue();
			String strQuery = null;
			Sequences seq = new Sequences();
			try {
				// One value of sequence SICSQAPR is drawn per call and set on every returned slot.
				// A sequence failure becomes IcamModelException, which the handler below wraps a
				// second time.
				idLot = seq.NextValue(conn,"SICSQAPR");
			} catch (Exception exe) {
				icamLog.error("[ConsultarAltresDates.altresDates] Error Exception" + exe.getMessage(),exe);
				throw new IcamModelException("Error en generar Seq\u00fc\u00e8ncia");
			} finally {
				seq = null;
			}
		 	// Lists future slot starts (THO_DPDL >= SYSDATE) for the requested activity at any UFU
		 	// of the requested centre. It keeps only starts whose time lies in [THO_HINI,
		 	// THO_HFI); fixed-width HH24:MI:SS strings compare in time order. Example: for hours
		 	// 08:00:00–14:00:00, 13:45:00 is kept and 14:00:00 is not. The NOT clause drops the
		 	// slot already requested, and ORDER BY 4 sorts by UFU_CUF.
		 	strQuery = "SELECT DISTINCT t.AGE_CAGE, u.CEN_CCE, t.THO_DPDL ,t.UFU_CUF "+
			 	"FROM SICTBTHO t, SICTBUFU u, SICTBADT a "+ 
			" WHERE 1=1 "+
			 	"AND t.THO_DPDL >= SYSDATE "+ 
			 	"AND a.CAC_CACT = '"+ escapeSql(programacionPedidaVo.getCodiActivitat())+"' "+
			 	" AND u.CEN_CCE = '"+ escapeSql(programacionPedidaVo.getCodiCentre())+"' "+
			 	" AND t.UFU_CUF = u.UFU_CUF "+
			 	" AND t.THO_NITH = a.THO_NITH"+
			 	" AND t.AGE_CAGE = a.AGE_CAGE"+
			 	" AND t.BAG_CBA = a.BAG_CBA"+
			 	" AND a.UFU_CUF = u.UFU_CUF" +
			" AND TO_CHAR (t.THO_DPDL, 'HH24:MI:SS') >= TO_CHAR (t.THO_HINI, 'HH24:MI:SS')" +
			" AND TO_CHAR (t.THO_DPDL, 'HH24:MI:SS') < TO_CHAR (t.THO_HFI, 'HH24:MI:SS')" +
			" AND NOT ( "+ 
			"t.AGE_CAGE = '"+ escapeSql(programacionPedidaVo.getCodiAgenda())+"' "+
			"AND t.UFU_CUF = '"+escapeSql(programacionPedidaVo.getCodiUfu())+"' "+
			"AND t.THO_DPDL = TO_DATE('"+escapeSql(programacionPedidaVo.getDataProgramadaHora()) +"','DD/MM/YYYY HH24:MI:SS'))"+
			" ORDER BY 4";

			List rs = IcamDbHelper.executarQuery(strQuery,conn);
			altresDatasList = new LinkedList();
			for (Iterator iter = rs.iterator(); iter.hasNext();) {				
				HashMap registro = (HashMap)iter.next();
				
				// Activity, internal activity and expedient ids are copied from the request. Only
				// the UFU, agenda, centre and date differ from row to row.
				ResultatProgramacioVo altresProgramacionsVo = new ResultatProgramacioVo();				
				altresProgramacionsVo.setIdActivitat(programacionPedidaVo.getCodiActivitat());			
				altresProgramacionsVo.setIdInternActivitat(programacionPedidaVo.getCodiInternActivitat());				
				altresProgramacionsVo.setIdExpedient(programacionPedidaVo.getCodiExpediente());				
				
				//UFU
				altresProgramacionsVo.setIdUfu((Util.Nvl((String)registro.get("UFU_CUF"))));				
				altresProgramacionsVo.setIdLot(idLot);				
				//Agenda
				altresProgramacionsVo.setIdAgenda(Util.Nvl((String)registro.get("AGE_CAGE")));
				//Centre
				String codiCentre = Util.Nvl((String)registro.get("CEN_CCE"));
				altresProgramacionsVo.setIdCentre(codiCentre);
				//buscar descripció centre
				String descCentre = "";			
				// An empty centre code leaves the description blank. Otherwise a new lovCenPetProg
				// lookup is built for this row, keyed by codiCentre, and its nomCentre field is
				// used. A failure to build it is rethrown and then wrapped again below.
				if (!codiCentre.equals("")){					
					ActionForm form = null;
					Consulta cons = null;
					try {
						cons = new Consulta("lovCenPetProg",form,conn);
					}
					catch(Exception e2){
						icamLog.error("[ConsultarAltresDates.altresDates] Error Exception" + e2.getMessage(),e2);
						e2.printStackTrace();
						throw new IcamModelException("Error en crear la consulta de centre: " + e2.getMessage());
					}
					HashMap camposId = new HashMap();
					camposId.put("codiCentre",codiCentre);
					HashMap resCamposLov = null;
					resCamposLov = cons.getCampoLov(camposId);
					descCentre = (String)resCamposLov.get("nomCentre");						

				}					

				altresProgramacionsVo.setDescCentre(descCentre);
				
				//haig de crear la data amb la info de la query
				sdf.applyPattern("yyyy-MM-dd HH:mm:ss.S");
				// THO_DPDL arrives as a java.util.Date. The shared formatter is re-patterned to
				// split it into a dd/MM/yyyy date and an HH:mm time; for example, a slot starting
				// at 09:30 gives the hour "09:30".
				Date dateFecha = (Date) registro.get("THO_DPDL");
				sdf.applyPattern("dd/MM/yyyy");
				altresProgramacionsVo.setDataProgramada(sdf.format(dateFecha));
				sdf.applyPattern("HH:mm");
				altresProgramacionsVo.setHoraProgramada(sdf.format(dateFecha));
				
				//NOVA CONSULTA PER AGAFAR LA DESCRIPCIO DE LA AGENDA
				if (null!=altresProgramacionsVo.getIdAgenda() && !altresProgramacionsVo.getIdAgenda().equals("")){
					Atsictbage atsictbage = new Atsictbage();
					atsictbage.setStrage_cage(altresProgramacionsVo.getIdAgenda());
					//Consultem la agenda
					Agenda agenda = new Agenda(atsictbage);
					agenda.cercar();
					altresProgramacionsVo.setDescAgenda(agenda.getAt().getStrage_dage());
					icamLog.debug("Descripici\u00f3 Agenda: " + agenda.getAt().getStrage_dage());
				}
				altresDatasList.add(altresProgramacionsVo);				
				
			}
			
		} catch (NumberFormatException e) {
			icamLog.error("[ConsultarAltresDates.altresDates] Error NumberFormatException" + e.getMessage(),e);
			throw new IcamModelException("Error de Formato" + e);
		} catch (IcamModelException e1) {
			icamLog.error("[ConsultarAltresDates.altresDates] Error IcamModelException" + e1.getMessage(),e1);
			throw new IcamModelException("Excepci\u00f3n en Consultar Altres Dates" + e1);
		} catch (SQLException se) {
			icamLog.error("[ConsultarAltresDates.altresDates] Error SQLException" + se.getMessage(),se);
			throw new IcamModelException(se.getMessage(),se.getErrorCode());           
			
		} catch (Exception e) {
			icamLog.error("[ConsultarAltresDates.altresDates] Error Exception" + e.getMessage(),e);
			throw new IcamModelException("Error de Formato" + e);
		}
		icamLog.debug("[ConsultarAltresDates.AltresDates] fi");
		return altresDatasList;
	}

	/**
	 * Esborra les activitats del lot excepte l'activitat triada.
	 */
	public void esborrarAltresDates(String idLot, String idActivitatTriada)
			throws IcamModelException {
		icamLog.debug("[ConsultarAltresDates.esborrarAltresDates] inici");
		// sqlLiteral turns a null id into SQL NULL. Because a comparison with NULL is never true
		// in SQL, a null idLot or idActivitatTriada deletes no row.
		String strQuery = "DELETE FROM sictbapr WHERE apr_nipr = "+sqlLiteral(idLot)+" AND apr_niap != "+sqlLiteral(idActivitatTriada);
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			IcamDbHelper.executarUpdate(strQuery,conn);			
		} catch (SQLException ex) {
			icamLog.error("[ConsultarAltresDates.esborrarAltresDates] Error SQLException" + ex.getMessage(),ex);
			throw new IcamModelException(ex.getMessage(),ex.getErrorCode());
		}
		icamLog.debug("[ConsultarAltresDates.esborrarAltresDates] fi");
	}

  /**
   * @see es.caltelix.icam.framework.modelo.IcamDbManagerInterface#getConnection(java.sql.Connection)
   */
  @Override
  public Connection getConnection(Connection connection)
  throws IcamModelException {
    // Always returns null; every method here gets its connection from ConnectionDispenserThread
    // instead.
    return null;
  }


  /**
   * @see es.caltelix.icam.framework.modelo.IcamDbManagerInterface#closeConnection(java.sql.Connection)
   */
  @Override
  public void closeConnection(Connection con)
  throws IcamModelException {
  }


  /**
   * Indica si es pot programar: per a un peticionari MUT amb procediment 1 cal
   * que el ciutadà tingui registre a SICTBSLC per a l'entitat peticionària.
   */
  public boolean validarPotProgramar(ProgramacioVo myVo) 
  throws IcamModelException {
	  icamLog.debug("[ConsultarAltresDates.validarPotProgramar] inici");
	  boolean valida = false;
	  
	  String strSql = "";
	  // Only a MUT petitioner with procedure "1" is checked against the database; every other
	  // combination is allowed without a query.
	  if (!"MUT".equals(myVo.getCodiPeticionari())) {
		valida = true;
	  } else {
		if ("MUT".equals(myVo.getCodiPeticionari()) &&
			"1".equals(myVo.getCodiProcediment())){
			  strSql = "select * FROM SICTBSLC WHERE RCI_NIC='"+escapeSql(myVo.getCodiCiutada()) +
				  "' AND MUT_CMT='"+ escapeSql(myVo.getCodiEntitatPeticionari())+ "' ";
			  try {
				  Connection conn = ConnectionDispenserThread.getConnection();
				  List rs = IcamDbHelper.executarQuery(strSql,conn);
				  rs.iterator();		     
				  // Any SICTBSLC row for the citizen and petitioning entity sets the result to
				  // true. Zero rows leave it false and block programming.
				  for (Iterator iter = rs.iterator(); iter.hasNext();) {				
					  iter.next();
					  valida = true;
				  }   
			  } catch (SQLException se) {
				  icamLog.error("[ConsultarAltresDates.validarPotProgramar] Error SQLException" + se.getMessage(),se);
				  throw new IcamModelException(se.getMessage(),se.getErrorCode());           
				 
			  }    
				   
		} else {
		 valida = true;
		  
		}
	   
	  }
	  icamLog.debug("[ConsultarAltresDates.validarPotProgramar] fi");
	  return valida;
  }

	/**
	 * Este metodo devuelve el numero de programaciones que se van a solicitar.
	 */
	public int calculoDatesVTM() throws IcamModelException {
		icamLog.debug("[ConsultarAltresDates.calculoDatesVTM] inici");
		int nombreDates = 0;		
		try{
			Connection conn = ConnectionDispenserThread.getConnection();
			// Reads the same configured count as altresDates. A non-integer value, or any other
			// failure, becomes IcamModelException with the "Error de Formato" text.
			nombreDates = new Integer(MetataulasGPV.getNombreAltresDates(conn)).intValue();
		} catch (NumberFormatException e) {
			icamLog.error("[ConsultarAltresDates.calculoDatesVTM] Error NumberFormatException" + e.getMessage(),e);
			throw new IcamModelException("Error de Formato" + e);
		} catch (Exception e) {
			icamLog.error("[ConsultarAltresDates.calculoDatesVTM] Error Exception" + e.getMessage(),e);
			throw new IcamModelException("Error de Formato" + e);
		}
		icamLog.debug("[ConsultarAltresDates.calculoDatesVTM] fi");
		return nombreDates;
	}

	/** Dobla les cometes simples perquè el valor es pugui posar dins d'un literal SQL. */
	private static String escapeSql(String value) {
		// Example: l'Hospital becomes l''Hospital, which SQL reads back as a single quote inside
		// the literal. A null value is returned unchanged as null.
		return value == null ? null : value.replace("'", "''");
	}

	/** Retorna el valor com a literal SQL entre cometes, o NULL si no n'hi ha. */
	private static String sqlLiteral(String value) {
		// Example: 7 gives '7' with its quotes, and null gives the bare keyword NULL, so callers
		// must not add quotes of their own.
		return value == null ? "NULL" : "'" + escapeSql(value) + "'";
	}
}
