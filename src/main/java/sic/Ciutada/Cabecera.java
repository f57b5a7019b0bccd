/*
 * Calls the stored procedure SICPK001.info_cap with a citizen NIC and an application code, then
 * copies its sixteen output parameters into a Hashtable under fixed keys for the caller. Output
 * positions 3–10 map to named RCI/CIP/NASS keys, positions 11–16 map to post1–post6, and positions
 * 17–18 map to RCI_DBL and RCI_UBL. Any exception is logged, and the table is returned with
 * whatever was filled in before the error.
 */
package sic.Ciutada;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Hashtable;

import sic.Utils;

public class Cabecera {

	/**
	 * IcamLogger.
	 */	
	private static IcamLogger icamLog = IcamLogger.getInstance(Cabecera.class);

	/**
	 * Constructor de la classe Cabecera.
	 */
	public Cabecera() {
	}

	/**
	 * Retorna una hashtable amb les dades de capçalera del ciutadà que obté del procediment SICPK001.info_cap.
	 *
	 * @param nic Identificador del RCI.
	 * @param aplicacio Origen de les dades.
	 * @return Les dades de capçalera retornades pel procediment.
	 */
	public static Hashtable getCabecera(String nic, String aplicacio) {		
		icamLog.debug("["+Cabecera.class.getSimpleName()+".getCabecera] inici");
		// Created outside the try, so callers always get a non-null table, even an empty one when
		// the connection or call fails.
		Hashtable cap = new Hashtable();
		try {

			Connection conn = ConnectionDispenserThread.getConnection();
			// Map keys are the 1-based positions of the placeholders in the call string: positions
			// 1–2 are inputs and 3–18 are outputs. Adding a parameter means extending both the
			// maps and the "?" list.
			HashMap paramEntrada = new HashMap();
			HashMap paramSortida = new HashMap();

			paramEntrada.put("1", nic);
			paramEntrada.put("2", aplicacio);

			paramSortida.put("3", new String());
			paramSortida.put("4", new String());
			paramSortida.put("5", new String());
			paramSortida.put("6", new String());
			paramSortida.put("7", new String());
			paramSortida.put("8", new String());
			paramSortida.put("9", new String());
			paramSortida.put("10", new String());
			paramSortida.put("11", new String());
			paramSortida.put("12", new String());
			paramSortida.put("13", new String());
			paramSortida.put("14", new String());
			paramSortida.put("15", new String());
			paramSortida.put("16", new String());
			paramSortida.put("17", new String());
			paramSortida.put("18", new String());
			

			CridaServeis crida = new CridaServeis("SICPK001.info_cap(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", paramEntrada, paramSortida,"P");

			HashMap res = crida.executaCrida(conn);
			// Hashtable rejects null values, so a null output throws NullPointerException here.
			// The catch then leaves this key and all later keys unset.
			cap.put("RCI_NPE_PCG_SCG", (String) res.get("3"));
			cap.put("RCI_SEXE", (String) res.get("4"));
			cap.put("RCI_DNA", (String) res.get("5"));
			cap.put("RCI_NTE_1", (String) res.get("6"));
			cap.put("SLC_CSL", (String) res.get("7"));
			cap.put("RCI_NDID", (String) res.get("8"));
			cap.put("CRC_CIP", (String) res.get("9"));
			cap.put("NAS_NASS", (String) res.get("10"));
			// Echoes the input NIC rather than a procedure output.
			cap.put("NIC", nic);

			cap.put("post1", (String) res.get("11"));
			cap.put("post2", (String) res.get("12"));
			cap.put("post3", (String) res.get("13"));
			cap.put("post4", (String) res.get("14"));
			cap.put("post5", (String) res.get("15"));
			cap.put("post6", (String) res.get("16"));
			cap.put("RCI_DBL", Utils.Nvl((String) res.get("17")));
			cap.put("RCI_UBL", Utils.Nvl((String) res.get("18")));

		} catch (Exception e) {
			icamLog.error("["+Cabecera.class.getSimpleName()+".getCabecera] Exception: "+Utils.getStackTrace(e),e);
		}

		icamLog.debug("["+Cabecera.class.getSimpleName()+".getCabecera] fi");

		return cap;
	}
}
