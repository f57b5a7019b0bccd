package sic.Ciutada;

import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import es.caltelix.icam.framework.negocios.IcamBaseMgr;

import java.sql.Connection;
import java.util.HashMap;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;

import sic.Utils;

/**
 * Holds only a static check; it reads the citizen's address state through a stored procedure and
 * reports the result by adding to the caller's ActionErrors.
 */
public class AdressaCiutada extends IcamBaseMgr {
	
	/**
	 * Aquest mètode comprova que el ciutada te adreça principal i en cas contrari 
	 * afegeix el missatge d'error corresponent a partir dels paràmetres d'entrada.
	 * 
	 * @param rciNic Número d'historial del ciutada.
	 * @param errors Missatges d'error a mostrar.
	 * @param origen Valor que indica l'origen (actuacioSanitaria, GPV, GEA, AUS).
	 * @param actionOrigen Valor que indica l'origen de la crida (peticio, novaProgramacio, reprogramar, etc)
	 */
	public static void comprovaExistenciaAdressa(String rciNic, ActionErrors errors, String origen, String actionOrigen) {
		icamLog.debug("["+AdressaCiutada.class.getSimpleName()+".comprovaExistenciaAdressa] inici");

		// Starts empty so that a failed call leaves no code equal to "1", and the method then adds
		// no error at all.
		String codiError = "";
		String nom = "";

		try {

			HashMap paramEntrada = new HashMap();
			// Keys are the positions of the "?" placeholders: 1 is the input, 2 and 3 are outputs
			// seeded with empty strings.
			paramEntrada.put("1", rciNic);
			HashMap paramSortida = new HashMap();
			paramSortida.put("2", new String());
			paramSortida.put("3", new String());

			CridaServeis crida = new CridaServeis("gpvpk010.COMPROVAR_EXISTENCIA_ADRESSA(?,?,?)", paramEntrada, paramSortida, "P");
			Connection conn = ConnectionDispenserThread.getConnection();
			HashMap res = crida.executaCrida(conn);
			// A null output makes toString throw; the catch below swallows it and codiError keeps
			// its empty value.
			codiError=(res.get("2")).toString();
			nom=(res.get("3")).toString();

		} catch(Exception e) {
			icamLog.error("["+AdressaCiutada.class.getSimpleName()+".comprovaExistenciaAdressa] Exception "+Utils.getStackTrace(e),e);
		}

		// Only code "1" produces messages. The tests are not exclusive, so origen "GPV" with
		// actionOrigen "reprogramar" adds both noAdrecaPrincipal and noAdrecaPrincipal2.
		if (codiError.equals("1")){
			if ("actuacioSanitaria".equals(origen))
				errors.add("errorBD.ciutada.adrecaPrincipal", new ActionError("errorBD.ciutada.adrecaPrincipal"));
			if ("GPV".equals(origen))
				errors.add("noAdrecaPrincipal", new ActionError("noAdrecaPrincipal", nom));
			// actionOrigen must not be null when origen is GEA or AUS, since this equals call runs
			// outside the try.
			if (("GEA".equals(origen) || "AUS".equals(origen)) && actionOrigen.equals("peticio"))
				errors.add("noAdrecaPrincipal", new ActionError("noAdrecaPrincipal", nom));
			if (("GEA".equals(origen) || "AUS".equals(origen)) && actionOrigen.equals("novaProgramacio"))
				errors.add("noAdrecaPrincipal2", new ActionError("noAdrecaPrincipal2", nom));
			// Applies whatever the origen is.
			if ("reprogramar".equals(actionOrigen))
				errors.add("noAdrecaPrincipal2", new ActionError("noAdrecaPrincipal2", nom));
			if ("reprogramarFinestra".equals(actionOrigen))
				errors.add("noAdrecaPrincipal", new ActionError("noAdrecaPrincipal", nom));
		}

		icamLog.debug("["+AdressaCiutada.class.getSimpleName()+".comprovaExistenciaAdressa] fi");

	}

}
