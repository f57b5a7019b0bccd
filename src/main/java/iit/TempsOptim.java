package iit;

import java.sql.Connection;
import java.util.Hashtable;

import Commons.DDBB.Tools.CridaServeis;
import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;
import sic.Utils;
import sic.excepciones.DAOExeption;
import sic.garteria.at.Atsictbcto;
import sic.garteria.dao.Daosictbcto;

/**
 * Temps optim (optimal duration) of an IT episode: the lookup for a diagnostic, job group,
 * occupation and age, and the SICTBCTO record kept with a communication.
 */
public class TempsOptim {

	public static IcamLogger icamLog = IcamLogger.getInstance(TempsOptim.class);

	private Atsictbcto atsictbcto;

	public TempsOptim() {
	}

	public TempsOptim(Atsictbcto atsictbcto) {
		this.atsictbcto = atsictbcto;
	}

	/**
	 * Calls SICPK024.OBTENIR_TEMPS_OPTIM. Outputs: 6-8 the descriptions of the diagnostic, the
	 * job group and the occupation, 9 the optimal time in days, 10 the error code ("null" when
	 * there is none) and 11 its description.
	 */
	public Hashtable obtenirTempsOptim(String tipusDiag, String codiDiag, String grupLab, String codiLab, String edat) throws Exception {
		Connection conn = ConnectionDispenserThread.getConnection();
		Hashtable entrada = new Hashtable();
		entrada.put("1", Utils.Nvl(tipusDiag));
		entrada.put("2", Utils.Nvl(codiDiag));
		entrada.put("3", Utils.Nvl(grupLab));
		entrada.put("4", Utils.Nvl(codiLab));
		entrada.put("5", Utils.Nvl(edat));
		Hashtable sortida = new Hashtable();
		for (int i = 6; i <= 11; i++) {
			sortida.put(String.valueOf(i), "VARCHAR");
		}
		CridaServeis crida = new CridaServeis("SICPK024.OBTENIR_TEMPS_OPTIM(?,?,?,?,?,?,?,?,?,?,?)", entrada, sortida, CridaServeis.CRIDA_PROCEDURE);
		Hashtable resultat = crida.executaCrida(conn);
		icamLog.debug("[TempsOptim.obtenirTempsOptim] " + resultat);
		return resultat;
	}

	/**
	 * Inserts the SICTBCTO record of the communication (state PEN under the new decree, PEA
	 * otherwise).
	 */
	public void inserir(Connection conn, boolean aplicaNouDecret) throws DAOExeption {
		new Daosictbcto().insertsictbcto(conn, atsictbcto, aplicaNouDecret);
	}
}
