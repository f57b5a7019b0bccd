/*
 * Static wrappers around a SOAP ticket and visit service. Each method reads the environment name
 * over the thread's database connection and looks up the endpoint under "URL_" plus that name. It
 * then calls one stub operation and maps the returned error code to IcamBusinessException message
 * keys. imprimirTiquet returns the ticket code, while iniciarVisita and finalitzarVisita only
 * signal failure.
 */
package Commons.utilities;

import Commons.DDBB.Tools.MetaTaulas;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gestornwdsl_pkg.GestornwdslBindingStub;
import gestornwdsl_pkg.Tiquet;
import gestornwdsl_pkg.Visita;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;

import org.apache.log4j.Logger;

public class EstacioTreballFunctions {
	
	public static Logger icamLog = Logger
		.getLogger(EstacioTreballFunctions.class);
	
	/**
	 * imprimir Tiquet
	 * @param codiActivitat
	 * @param usuari
	 * @param codiMetge
	 * @return
	 * @throws IcamBusinessException
	 */
	public static String imprimirTiquet(String codiActivitat, String usuari, String codiMetge) throws IcamBusinessException {
		
		// Stays empty unless the service reports code 0; a code not listed in the switch also
		// returns it empty without an exception.
		String codiTiquet = "";
		String urlStr = "";
				
		try {
			
			//Get Url Tiquet Utility SOAP Service
			Connection conn = ConnectionDispenserThread.getConnection();
			// Example: an environment name E gives the lookup key URL_E for the endpoint.
			String entorn = "URL_" + MetaTaulas.getEntorn( conn);
			urlStr = MetaTaulas.getTiquetUtility(conn, entorn);

			GestornwdslBindingStub oGestornwdslBindingStub = new GestornwdslBindingStub(new URL(urlStr), null);
			
			Tiquet oTiquet = oGestornwdslBindingStub.imprimirTicket(codiActivitat, usuari, codiMetge);	
			
			int status = new Integer(oTiquet.getCodiError()).intValue();
									
			// Code 0 is success; -1 to -4 each map to one message key, passed as both arguments of
			// the exception; any other value falls through the switch.
			switch(status) {
			case 0:
			  codiTiquet = oTiquet.getCodiTiquet();							
			  break;
			case -1:
			  throw new IcamBusinessException("error.no.controlat", "error.no.controlat");
			case -2:
			  throw new IcamBusinessException("error.metge.no.consulta.assignada", "error.metge.no.consulta.assignada");   
			case -3:
			  throw new IcamBusinessException("error.usuari.no.trobat", "error.usuari.no.trobat");
			case -4:
			  throw new IcamBusinessException("error.falta.parametre", "error.falta.parametre");	
			}
			
			return 	codiTiquet;
			
		} catch (MalformedURLException mue) {
			// A malformed endpoint is logged with its URL and becomes error.url; any other
			// IOException, including a RemoteException from the call, becomes error.no.controlat.
			icamLog.error("ERROR URL -> " + urlStr);
			icamLog.error("MISSATGE ERROR URL -> " + mue.getMessage());
			throw new IcamBusinessException("error.url","error.url");
		} catch (IOException ioe) {
			throw new IcamBusinessException("error.no.controlat","error.no.controlat");			
		}
	}
	
	/**
	 * iniciar Visita
	 * @param codiActivitat
	 * @throws IcamBusinessException
	 */
	public static void iniciarVisita(String codiActivitat) throws IcamBusinessException{

		// Same lookup and call sequence as imprimirTiquet, but only codes 0, -1 and -2 are mapped,
		// and here -2 means a missing parameter; other codes return normally.
		String urlStr = "";

		try {			
			
			//Get Url Tiquet Utility SOAP Service
			Connection conn = ConnectionDispenserThread.getConnection();
			String entorn = "URL_" + MetaTaulas.getEntorn( conn);
			
			urlStr = MetaTaulas.getTiquetUtility(conn, entorn);
			
			GestornwdslBindingStub oGestornwdslBindingStub = new GestornwdslBindingStub(new URL(urlStr), null);
			
			Visita oVisita = oGestornwdslBindingStub.iniciarVisita(codiActivitat);	
			
			int status = new Integer(oVisita.getCodiError()).intValue();
								
			switch(status) {
			case 0:
			  break;
			case -1:
			  throw new IcamBusinessException("error.no.controlat", "error.no.controlat");
			case -2:
			  throw new IcamBusinessException("error.falta.parametre", "error.falta.parametre");	
			}
									
		} catch (MalformedURLException mue) {
			// Unlike imprimirTiquet, the bad URL is rethrown without being logged.
			throw new IcamBusinessException("error.url","error.url");
		} catch (IOException ioe) {
			throw new IcamBusinessException("error.no.controlat","error.no.controlat");			
		}
	}
	
	/**
	 * Finaliza Visita
	 * @param codiActivitat
	 * @throws IcamBusinessException
	 */
	public static void finalitzarVisita(String codiActivitat) throws IcamBusinessException{

		// Mirrors iniciarVisita with the finalitzarVisita operation and the same error-code
		// mapping.
		String urlStr = "";

		try {
									
			//Get Url Tiquet Utility SOAP Service
			Connection conn = ConnectionDispenserThread.getConnection();
			String entorn = "URL_" + MetaTaulas.getEntorn( conn);
			
			urlStr = MetaTaulas.getTiquetUtility(conn, entorn);
			
			GestornwdslBindingStub oGestornwdslBindingStub = new GestornwdslBindingStub(new URL(urlStr), null);
			
			Visita oVisita = oGestornwdslBindingStub.finalitzarVisita(codiActivitat);	
			
			int status = new Integer(oVisita.getCodiError()).intValue();
								
			switch(status) {
			case 0:
			  break;
			case -1:
			  throw new IcamBusinessException("error.no.controlat", "error.no.controlat");
			case -2:
			  throw new IcamBusinessException("error.falta.parametre", "error.falta.parametre");	
			}
									
		} catch (MalformedURLException mue) {
			throw new IcamBusinessException("error.url","error.url");
		} catch (IOException ioe) {
			throw new IcamBusinessException("error.no.controlat","error.no.controlat");			
		}
	}
}
