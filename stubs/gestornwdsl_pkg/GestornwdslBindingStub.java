/*
 * STAND-IN for the generated Axis client of the workstation ticket service ("Gestor" WSDL, not
 * available). It does the service's work locally: it hands out consecutive ticket numbers per
 * doctor and keeps which activities have a visit in progress.
 */
package gestornwdsl_pkg;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class GestornwdslBindingStub {

	private static final Map ticketsPerMetge = new HashMap();
	private static final Map visitesIniciades = new HashMap();

	public GestornwdslBindingStub(URL endpointURL, javax.xml.rpc.Service service) {
	}

	public Tiquet imprimirTicket(String codiActivitat, String usuari, String codiMetge) throws RemoteException {
		if (buit(codiActivitat) || buit(usuari) || buit(codiMetge)) {
			return new Tiquet("-4", null);
		}
		synchronized (ticketsPerMetge) {
			Integer n = (Integer) ticketsPerMetge.get(codiMetge);
			int seguent = (n == null ? 0 : n.intValue()) + 1;
			ticketsPerMetge.put(codiMetge, Integer.valueOf(seguent));
			return new Tiquet("0", codiMetge + "-" + seguent);
		}
	}

	public Visita iniciarVisita(String codiActivitat) throws RemoteException {
		if (buit(codiActivitat)) {
			return new Visita("-2");
		}
		synchronized (visitesIniciades) {
			visitesIniciades.put(codiActivitat, Boolean.TRUE);
		}
		return new Visita("0");
	}

	public Visita finalitzarVisita(String codiActivitat) throws RemoteException {
		if (buit(codiActivitat)) {
			return new Visita("-2");
		}
		synchronized (visitesIniciades) {
			// a visit that was never started can't be finished
			return new Visita(visitesIniciades.remove(codiActivitat) == null ? "-1" : "0");
		}
	}

	private static boolean buit(String s) {
		return s == null || s.trim().length() == 0;
	}
}
