/*
 * Reads and writes a plain-text messages file whose path is looked up again from the
 * "ruta_missatges" property on every call. getMissatges joins the values of its key=value lines,
 * escriureMissatges appends a line, esborrarMissatges empties the file, and getMissatge reloads it
 * as Properties to look up one key. Failures are logged and turned into return values ("", "1" or
 * null) instead of exceptions.
 */
package es.caltelix.icam.framework.negocios;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import sic.USUARISProperties;

public final class MissatgesProperties {

	private static String CONFIGURATION_FILE; 

	
	/**
	 * Last successfully loaded contents; a failed reload in getMissatge keeps the previous map, so
	 * lookups can return stale values.
	 */
	private static HashMap propiedades = null;

	public static IcamLogger icamLog = IcamLogger.getInstance(MissatgesProperties.class);


	public static String getMissatges() throws java.io.FileNotFoundException {
	    String resultat = "";
		BufferedReader bf = null;
		FileReader file = null;
		CONFIGURATION_FILE = USUARISProperties.getPropiedad("ruta_missatges");
		try {
	
			String tmp;
			file = new FileReader(CONFIGURATION_FILE);
			bf = new BufferedReader(file);
			while (true) {
				tmp = bf.readLine();
				if (tmp == null) break;
				// Reading stops at the first blank line, so any lines after it are ignored.
				if ("".equals(tmp)) break;
				// Keeps the text after the first "="; a line without "=" gives index -1 and is
				// kept whole, e.g. "k=Hola" adds "Hola|".
				resultat += tmp.substring(tmp.indexOf("=")+1, tmp.length())+"|";
			}
			bf.close();
			file.close();
			return resultat;
		}
		catch(Exception e) {
			icamLog.error("[MissatgesProperties.getMissatges] Error al recuperar el fitxer missatges.properties " + e.getMessage());
			try {
				if (file != null) file.close();
			} catch (IOException io) {
			}
			// Any read failure returns "", which callers treat the same as an empty file.
			return "";
		}
		
	}

	public static String escriureMissatges(String missatge) throws java.io.FileNotFoundException {
		BufferedWriter bw = null;
		CONFIGURATION_FILE = USUARISProperties.getPropiedad("ruta_missatges");
		try {
			// Opened in append mode, so each message goes on its own new line; "0" means written
			// and "1" means failed.
			bw = new BufferedWriter(new FileWriter(CONFIGURATION_FILE, true));
			bw.write(missatge);
			bw.newLine();
			return "0";
		
		}catch(FileNotFoundException ex) {
			icamLog.info("[MissatgesProperties.escriureMissatges] No s'ha trobat el fitxer missatges.properties"+ ex.getMessage());
			return "1";
		} catch(Exception e) {
			icamLog.info("[MissatgesProperties.escriureMissatges] Error al escriure al fitxe missatges.propertiesr " + e.getMessage());
			return "1";
		}
		finally {
			try {
				if (bw != null) {
					bw.flush();
					bw.close();
				}
			} catch (IOException io) {
				icamLog.info("[MissatgesProperties.escriureMissatges] Error al tancar el BufferedWriter"+ io.getMessage());
				// Returning from finally replaces any earlier result, so a close failure reports
				// "1" even after a successful write.
				return "1";
			}
		}
		
	}

	
	public static void esborrarMissatges() throws java.io.FileNotFoundException {
		BufferedWriter bw = null;
		CONFIGURATION_FILE = USUARISProperties.getPropiedad("ruta_missatges");
		try {
			// Opening without append truncates the file, which empties it; writing "" adds
			// nothing.
			bw = new BufferedWriter(new FileWriter(CONFIGURATION_FILE));
			bw.write("");
		}catch(FileNotFoundException ex) {
			icamLog.info("[MissatgesProperties.escriureMissatges] No s'ha trobat el fitxer missatges.properties" + ex.getMessage());
		} catch(Exception e) {
			icamLog.info("[MissatgesProperties.escriureMissatges] Error al escriure al fitxe missatges.propertiesr " + e.getMessage());
		}
		finally {
			try {
				if (bw != null) {
					bw.flush();
					bw.close();
				}
			} catch (IOException io) {
				icamLog.info("[MissatgesProperties.escriureMissatges] Error al tancar el BufferedWriter" + io.getMessage());
			}
		}
		
	}

	/**
	 * Reloads the whole file on each call with Properties parsing, which also accepts ":"
	 * separators, comments and escapes, unlike getMissatges; returns null when nothing was ever
	 * loaded or the key is absent.
	 */
	public static String getMissatge(String nombre) throws java.io.FileNotFoundException {
	    CONFIGURATION_FILE = USUARISProperties.getPropiedad("ruta_missatges");
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(USUARISProperties.getPropiedad("ruta_missatges"));
			
			Properties propiedadesTemporales = new Properties();
			propiedadesTemporales.load(inputStream);
			inputStream.close();
			propiedades = new HashMap(propiedadesTemporales);
		
		} catch (Exception e) {
			icamLog.error("[MissatgesProperties.getMissatge] Error al recuperar el fitxer missatges.properties " + e.getMessage());
			try {
				if (inputStream != null) inputStream.close();
			} catch (IOException io) {
			}
			
		}

		if (propiedades == null) return null;
		String valor= (String)propiedades.get(nombre);
		if (valor==null) return null;
		else return valor;
	}
 
	  

}
