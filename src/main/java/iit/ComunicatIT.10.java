package iit;

import Commons.DDBB.Tools.CridaSelect;

import es.caltelix.icam.framework.exceptions.IcamException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;

import rci.Ciutadas;
import sic.garteria.at.Atsictbrci;
import sic.garteria.dao.Daosictbcei;

public class ComunicatIT extends Daosictbcei {
	public static Logger icamLog = Logger.getLogger(ComunicatIT.class);



	/**
	 * Unlike the method below, every type except C is checked against SICTBSPB. A match blocks the
	 * new communication instead of leading to further checks.
	 */
	public boolean XXX_permetEnregistrarNouComunicat(String tipusComunicat, String dataComunicat, String ciutadaCip, String ciutadaNass, String ciutadaNia, String ciutadaTipusDoc, String ciutadaNumDoc, String codiDiagnostic) throws Exception
	{
		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();
		// This stays true. Only the early returns give false.
		boolean nouComunicat=true;

		Ciutadas ciutada = new Ciutadas();
		// A citizen that cannot be found is an error rather than a false result.
		Atsictbrci ciu = ciutada.cercaCiutada(null,ciutadaCip,ciutadaTipusDoc,ciutadaNumDoc,ciutadaNass,ciutadaNia); 
		if (ciu == null){
			throw new IcamException("CIUTADA_NO_EXISTEIX");
		}

		//Primer mirem si el ciutadà està exempt de comunicació.
		strQuery.append("SELECT count(*) as COUNT_ ");
		strQuery.append(" FROM SICTBSPBE ");
		// The same date is bound to both placeholders, so this matches exemption periods that
		// contain the date, with both bounds inclusive.
		strQuery.append(" WHERE pbe_div <= ? AND pbe_dfv >= ?");
		strQuery.append(" AND rci_nic = ?");

		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", dataComunicat); // Data valor
		paramEntrada.put("2", dataComunicat); // Data valor
		paramEntrada.put("3", ciu.getStrrci_nic()); // Nic ciutadà
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] tipusComunicat: " + tipusComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] dataComunicat: " + dataComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] codiDiagnostic: " + codiDiagnostic);

		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		// COUNT(*) yields one row. If the list is still empty, every later check is skipped and
		// true is returned.
		if (alist.size()>0){
			Hashtable ht = (Hashtable)alist.get(0);

			// The cast assumes the driver returns COUNT(*) as BigDecimal. Any other type throws
			// ClassCastException.
			if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
				//El ciutadà està exempte i no es pot fer el comunicat
				return false;
			}

			//El ciutadà no està exempte i no és una alta: mirem si existeix el mateix tipus de comunicat
			if (!"C".equals(tipusComunicat)){
				strQuery = new StringBuffer();
				strQuery.append("SELECT count(*) as COUNT_ ");
				strQuery.append(" FROM SICTBSPB ");
				strQuery.append(" WHERE spb_tcomu = ? AND spb_div <= ? AND spb_dfv >= ? AND spb_tspb = 'B'");
				strQuery.append(" AND rci_nic = ?");

				paramEntrada = new Hashtable();
				paramEntrada.put("1", tipusComunicat);// Tipus de comunicat (A, B, C)
				paramEntrada.put("2", dataComunicat); // Data valor
				paramEntrada.put("3", dataComunicat); // Data valor
				paramEntrada.put("4", ciu.getStrrci_nic()); // Nic ciutadà
				icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] tipusComunicat: " + tipusComunicat);
				icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] dataComunicat: " + dataComunicat);
				icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] codiDiagnostic: " + codiDiagnostic);

				alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
				if (alist.size()>0){
					ht = (Hashtable)alist.get(0);

					if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
						//Ja existeix el comunicat
						return false;
					}

					// This 180-day check runs only for types other than A and C, and only when no
					// matching SICTBSPB row was found.
					if (!"A".equals(tipusComunicat)){
						//Es mira si hi ha un comunicat A amb el mateix diagnòstic en els darrers 180 dies
						strQuery = new StringBuffer();
						strQuery.append("SELECT count(*) as COUNT_");
						strQuery.append(" FROM SICTBCEI");
						strQuery.append(" WHERE rci_nic = ?");
						// Oracle date minus 180 is counted in days, and both ends are inclusive,
						// so the window spans 181 calendar days ending on the communication date.
						// dataComunicat must be in DD/MM/YYYY format, or to_date fails.
						strQuery.append(" AND CEI_DCOMU <= to_date(?,'DD/MM/YYYY') AND CEI_DCOMU >= (to_date(?,'DD/MM/YYYY') -180)");
						strQuery.append(" AND DGN_CDI = ? AND OEIT_TOEIT = 4 AND cei_tcomu = 'A'");

						paramEntrada = new Hashtable();
						paramEntrada.put("1", ciu.getStrrci_nic()); // Nic ciutadà
						paramEntrada.put("2", dataComunicat);
						paramEntrada.put("3", dataComunicat);
						paramEntrada.put("4", codiDiagnostic); // Codi diagnòstic

						alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
						if (alist.size()>0){
							ht = (Hashtable) alist.get(0);

							if (((BigDecimal) ht.get("COUNT_")).intValue() > 0) {
								//ja existeix un comunicat amb el mateix diagnòstic
								return false;
							}
						}
					}
				}
			}
		}

		return nouComunicat;
	}	
	
	/**
	 * Checks run in this order: the citizen must exist, then the citizen must not be exempt. For
	 * type B, a matching SICTBSPB row plus a validated A communication within 180 days for the
	 * same diagnosis group also blocks the new one. Other types pass once the exemption check
	 * does.
	 */
	public boolean permetEnregistrarNouComunicat(String tipusComunicat, 
												 String dataComunicat, 
												 String ciutadaCip, 
												 String ciutadaNass, 
												 String ciutadaNia, 
												 String ciutadaTipusDoc, 
												 String ciutadaNumDoc, 
												 String codiDiagnostic) throws Exception{
		StringBuffer strQuery = new StringBuffer();
		Connection conn = ConnectionDispenserThread.getConnection();
		boolean nouComunicat=true;

		// Primer mirem si el ciutadà està exempt de comunicació.
		Ciutadas ciutada = new Ciutadas();
		Atsictbrci ciu = ciutada.cercaCiutada(null,ciutadaCip,ciutadaTipusDoc,ciutadaNumDoc,ciutadaNass,ciutadaNia); 
		if (ciu == null){
			throw new IcamException("CIUTADA_NO_EXISTEIX");
		}

		strQuery.append("SELECT COUNT(*) as COUNT_ FROM SICTBSPBE ");
		strQuery.append(" WHERE PBE_DIV <= ? AND PBE_DFV >= ?");
		strQuery.append(" AND RCI_NIC = ?");
		
		Hashtable paramEntrada = new Hashtable();
		paramEntrada.put("1", dataComunicat); // Data valor
		paramEntrada.put("2", dataComunicat); // Data valor
		paramEntrada.put("3", ciu.getStrrci_nic()); // Nic ciutadà
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] tipusComunicat: " + tipusComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] dataComunicat: " + dataComunicat);
		icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] codiDiagnostic: " + codiDiagnostic);
		
		List alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
		if (alist.size()>0){
			Hashtable ht = (Hashtable)alist.get(0);

			if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
				//El ciutadà està exempte i no es pot fer el comunicat
				return false;
			}
			//El ciutadà no està exempte: si és una baixa mirem si existeix el mateix tipus de comunicat
			if ("B".equals(tipusComunicat)){
				strQuery = new StringBuffer();
				strQuery.append("SELECT COUNT(*) as COUNT_ FROM SICTBSPB ");
				strQuery.append(" WHERE SPB_TCOMU = ? AND SPB_DIV <= ? AND SPB_DFV >= ? AND SPB_TSPB = 'B'");
				strQuery.append(" AND RCI_NIC = ?");
		
				paramEntrada = new Hashtable();
				paramEntrada.put("1", tipusComunicat); 	  // Tipus de comunicat (A, B, C) 
				paramEntrada.put("2", dataComunicat);	  // Data valor 
				paramEntrada.put("3", dataComunicat);     // Data valor
				paramEntrada.put("4", ciu.getStrrci_nic());//Nic ciutadà
				
				alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
				if (alist.size()>0){
					ht = (Hashtable)alist.get(0);

					// Reaching the group check needs an existing matching SICTBSPB row. With no
					// such row the method returns true without looking at earlier A
					// communications.
					if (((BigDecimal)ht.get("COUNT_")).intValue()>0){
						//Primer mirem si el codi diagnostic pertany a algún grup
						strQuery = new StringBuffer();
						
						strQuery.append("SELECT DGN_GRS_CCSR_ICAM FROM SICTBDGN");
						strQuery.append(" WHERE DGN_CDI = ?");
						// Only a diagnosis with no end date, or one ending after now, gives a
						// group. Otherwise grupDgn stays null and the check falls back to the
						// diagnosis code.
						strQuery.append(" AND (DGN_DFV IS NULL OR DGN_DFV > SYSDATE)");

						paramEntrada = new Hashtable();
						paramEntrada.put("1",codiDiagnostic); 
						
						alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
						String grupDgn = null;
						//Si la consulta torna algun resultat recuperem l'ID del grup del diagnòstic
						if (!alist.isEmpty()){
							ht = (Hashtable)alist.get(0);
							Object grup = ht.get("DGN_GRS_CCSR_ICAM");
							if (grup != null){
								grupDgn = grup.toString();
							}
						}

						icamLog.debug("[ComunicatIT.permetEnregistrarNouComunicat] grupDgn: " + grupDgn);
						
						//Comprovació validació últim comunicat / Imposem CSAD = 'V' 
						//Comprovamos si el campo identificador del grupo diagnostico es diferente de null
						strQuery = new StringBuffer();
						strQuery.append("SELECT COUNT(*) AS COUNT_ FROM SICTBCEI CEI");
						strQuery.append(" WHERE CEI.RCI_NIC = ?");
						strQuery.append(" AND CEI.CEI_DCOMU <= TO_DATE(?,'DD/MM/YYYY') AND CEI.CEI_DCOMU >= (TO_DATE(?,'DD/MM/YYYY') - 180)");
						strQuery.append(" AND CEI.OEIT_TOEIT = '4' AND CEI.CEI_TCOMU = 'A' AND CEI.CEI_CSAD = 'V'");
						
						
						paramEntrada = new Hashtable();
						paramEntrada.put("1", ciu.getStrrci_nic()); 			//RCI_NIC
						paramEntrada.put("2", dataComunicat); 			//CEI_DCOMU
						paramEntrada.put("3", dataComunicat); 			//CEI_DCOMU
						
						
						// With a group, any A communication whose diagnosis is still valid and in
						// the same group blocks the new one. Without a group, only the exact
						// diagnosis code does. Both branches fill placeholder "4", so the bound
						// count always matches the query.
						if(grupDgn != null && !grupDgn.equals("")){
							
							strQuery.append(" AND 0 < (SELECT COUNT(*) FROM SICTBDGN DGN");
							strQuery.append(" WHERE DGN.DGN_CDI = CEI.DGN_CDI");
							strQuery.append(" AND (DGN.DGN_DFV IS NULL OR DGN.DGN_DFV > SYSDATE)");
							strQuery.append(" AND DGN.DGN_GRS_CCSR_ICAM = ? )");
							
							paramEntrada.put("4", grupDgn);
						}
						//Si el diagnòstic no té grup, es compara pel codi diagnòstic
						else{
							strQuery.append(" AND CEI.DGN_CDI = ?");
							
							paramEntrada.put("4", codiDiagnostic);	// DGN_CDI
						}
						
						alist = CridaSelect.executar(conn, strQuery.toString(), paramEntrada);
						if (alist.size()>0){
							ht = (Hashtable) alist.get(0);
	
							//si el comunicat existeix no és una nova alta en 180 dies
							if (((BigDecimal) ht.get("COUNT_")).intValue() > 0) {
								//ja existeix un comunicat amb el mateix grup de diagnòstic
								return false;
							}
						}
					}					
				}
			}
		}
		
		return nouComunicat;
	}		
}
