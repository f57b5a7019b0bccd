/*
 * Holds one Atsictbhsl record and passes it to the inherited Daosictbhsl select, insert, update
 * and delete methods, taking a connection from ConnectionDispenserThread for each call. cercar
 * reloads the record and keeps it only when exactly one row matches, and validar reports that
 * result as a boolean.
 */
package rci;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.Vector;

import sic.garteria.at.Atsictbhsl;
import sic.garteria.dao.Daosictbhsl;

public class HistoricSituacioLaboralCiutada extends Daosictbhsl {
	private Atsictbhsl hsl;
	public HistoricSituacioLaboralCiutada() {
		this.hsl = null;
	}
	public HistoricSituacioLaboralCiutada(Atsictbhsl hsl_) {
		this.hsl = hsl_;
	}
	public Atsictbhsl getAT() {
		return hsl;
	}

	/**
	 * An error inside cercar is reported as false, the same as not found.
	 */
	public boolean validar() {
		try {
			cercar();
			if (hsl != null) {
				return true;
			} else {
				return false;
			}
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * hsl is both the search criteria and the target: it becomes the single matching row, or null
	 * on zero or several matches. Any error is replaced by a generic Exception that does not carry
	 * the cause.
	 */
	public void cercar() throws Exception
	{
		try
		{
			Vector vecTmp = new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();	
			vecTmp = super.selectsictbhsl(conn, hsl);
			if (vecTmp.size() == 1)
				hsl = (Atsictbhsl)vecTmp.elementAt(0);
			else
				hsl = null;
		}
		catch(Exception se)
		{
		    throw new Exception("no es pot executar la comanda");
		}
	}

	public void inserir() throws Exception
	{
		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			super.insertsictbhsl(conn, hsl);
		}
		catch(Exception se)
		{
			throw new Exception("no es pot executar la comanda");
		}
	}

	public void actualitzar() throws Exception
	{
		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			super.updatesictbhsl(conn, hsl);
		}
		catch(Exception se)
		{
			throw new Exception("no es pot executar la comanda");
		}
	}

	public void esborrar() throws Exception
	{
		try
		{
			Connection conn = ConnectionDispenserThread.getConnection();
			super.deletesictbhsl(conn, hsl);
		}
		catch(Exception se)
		{
			throw new Exception("no es pot executar la comanda");
		}
	}
}
