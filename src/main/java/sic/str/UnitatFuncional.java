package sic.str;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.str.at.Atsictbufu;
import str.sic.gpv.dao.Daosictbufu;

/**
 * Unitat funcional (SICTBUFU), com Centre sobre Daosictbcen.
 */
public class UnitatFuncional extends Daosictbufu {

	private Atsictbufu ufu;
	private Connection conn;

	public UnitatFuncional(Connection _con, Atsictbufu _ufu)
	{
		conn = _con;
		this.ufu = _ufu;
	}

	/** Sobre la connexió del fil. */
	public UnitatFuncional(Atsictbufu _ufu)
	{
		this(ConnectionDispenserThread.getConnection(), _ufu);
	}

	/** Carrega la unitat pel seu codi; si no n'hi ha exactament una queda a null. */
	public void cercar() throws DAOExeption
	{
		Vector vecTmp = super.selectsictbufu(conn, ufu);
		if (vecTmp.size() == 1) {
			ufu = (Atsictbufu) vecTmp.elementAt(0);
		} else {
			ufu = null;
		}
	}

	public boolean validar() throws DAOExeption
	{
		cercar();
		return ufu != null;
	}

	public Atsictbufu getAt()
	{
		return ufu;
	}
}
