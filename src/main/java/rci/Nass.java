package rci;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.excepciones.IcamGlobalException;
import sic.garteria.at.Atsictbnas;
import sic.garteria.dao.Daosictbnas;

/**
 * Representa un NASS (numero d'afiliacio a la Seguretat Social) de la taula SICTBNAS
 */
public class Nass extends Daosictbnas
{
	/** Search criteria before cercar, afterwards the row found or null. */
	private Atsictbnas nas;

	public Nass()
	{
		nas = null;
	}

	public Nass(Atsictbnas _nas)
	{
		this.nas = _nas;
	}

	/**
	 * Recupera el NASS (per NASS i entitat de cotitzacio); nomes es queda si n'hi ha exactament un
	 * @throws DAOExeption
	 */
	public void cercar() throws DAOExeption
	{
		icamLog.debug("[Nass.cercar] inici");
		Connection conn = ConnectionDispenserThread.getConnection();
		Vector vecTmp = super.getNASbyNASS(conn, this.nas);
		this.nas = vecTmp.size() == 1 ? (Atsictbnas) vecTmp.elementAt(0) : null;
		icamLog.debug("[Nass.cercar] fi");
	}

	/**
	 * Diu si el NASS ja existeix
	 * @throws DAOExeption
	 */
	public boolean validar() throws DAOExeption
	{
		this.cercar();
		return this.nas != null;
	}

	public Atsictbnas getAt()
	{
		return nas;
	}

	/**
	 * Insereix un NASS nou
	 * @throws IcamGlobalException
	 */
	public void nouNass(Atsictbnas nouNas) throws IcamGlobalException
	{
		this.nas = nouNas;
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			super.insertsictbnas(conn, this.nas);
		} catch (DAOExeption de) {
			icamLog.error("[Nass.nouNass] Error DAOExeption " + de.getMessage(), de);
			throw new IcamGlobalException(de.getMessage(), "A0011");
		}
	}
}
