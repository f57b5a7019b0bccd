package rci;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbnci;
import sic.garteria.dao.Daosictbnci;

/**
 * Representa el NASS d'un ciutada (taula SICTBNCI)
 */
public class NassCiutada extends Daosictbnci
{
	/** Search criteria before getNCIbyNIC, afterwards the row found or null. */
	private Atsictbnci nci;

	public NassCiutada()
	{
		nci = null;
	}

	public NassCiutada(Atsictbnci _nci)
	{
		this.nci = _nci;
	}

	/**
	 * Recupera el NASS del ciutada: el NASS donat si n'hi ha, si no el vigent (sense data de baixa)
	 * @throws DAOExeption
	 */
	public void getNCIbyNIC() throws DAOExeption
	{
		icamLog.debug("[NassCiutada.getNCIbyNIC] inici");
		Connection conn = ConnectionDispenserThread.getConnection();
		Vector vecTmp = super.getNCIbyNIC(conn, this.nci);
		String nass = Util.Nvl(this.nci.getStrnas_nass());
		Atsictbnci trobat = null;
		for (int i = 0; i < vecTmp.size() && trobat == null; i++) {
			Atsictbnci n = (Atsictbnci) vecTmp.elementAt(i);
			if ("".equals(nass) ? "".equals(Util.Nvl(n.getStrnci_dbl())) : nass.equals(n.getStrnas_nass()))
				trobat = n;
		}
		this.nci = trobat;
		icamLog.debug("[NassCiutada.getNCIbyNIC] fi");
	}

	public Atsictbnci getAt()
	{
		return nci;
	}

	/**
	 * Insereix el NASS nou del ciutada
	 * @throws IcamGlobalException
	 */
	public void nouNassCiutada(Atsictbnci nouNci) throws IcamGlobalException
	{
		this.nci = nouNci;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			super.insertsictbnci(conn, this.nci);
		} catch (DAOExeption de) {
			icamLog.error("[NassCiutada.nouNassCiutada] Error DAOExeption " + de.getMessage(), de);
			throw new IcamGlobalException(de.getMessage(), "A0012");
		}
	}

	/**
	 * Insereix el NASS del ciutada que te l'objecte
	 * @throws IcamGlobalException
	 */
	public void inserir() throws IcamGlobalException
	{
		nouNassCiutada(this.nci);
	}
}
