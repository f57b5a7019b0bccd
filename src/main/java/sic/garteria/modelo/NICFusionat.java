/*
 * Handles one NIC record, either as an Atsictbnic row or as a bare code string. inserir, esborrar
 * and validar work on the row through the inherited Daosictbnic methods. cercar sends the code to
 * the database function SICPK010.nics_fusionats. Each operation takes its connection from
 * ConnectionDispenserThread and turns failures into a plain Exception with a Catalan message.
 */
package sic.garteria.modelo;

import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

import sic.garteria.at.Atsictbnic;
import sic.garteria.dao.Daosictbnic;

public class NICFusionat  extends Daosictbnic {

	
	/**
	 * Code sent to the database function by cercar; only the String constructor sets it.
	 */
	private String v_nic;
	/**
	 * Row passed to inserir and esborrar and tested by validar; only the Atsictbnic constructor
	 * sets it, so the constructors set at most one of the two fields.
	 */
	private Atsictbnic nic;
	

	public NICFusionat ()
	{
		nic = null;
		v_nic = null;
	}
	
	public NICFusionat (Atsictbnic _nic)
	{
		this.nic = _nic;
		v_nic = null;
	}
	public NICFusionat (String _nic)
	{
		nic = null;
		this.v_nic = _nic;
	}
	public String cercar () throws Exception
	{
		String v_where_fusionados = "";
		Hashtable paramresult = null;
		try
		{
			Hashtable paramentrada = new Hashtable();
			paramentrada.put("1", Util.Nvl(v_nic));
			
//			Paso el parametro de salida v_nics que wuiero recoger en un hastable con un codigo cualquiera
			
			Hashtable paramsortida = new Hashtable();
			paramsortida.put("0", v_where_fusionados);
			paramsortida.put("1", Util.Nvl(v_nic));
			// The function's value is read back from key "0" of the returned table, the same key
			// registered here in paramsortida.
			CridaServeis crida = new CridaServeis("SICPK010.nics_fusionats(?)", paramentrada, paramsortida, "F");
			
			Connection conn = ConnectionDispenserThread.getConnection();
			paramresult = crida.executaCrida(conn);
			String v_nics_fusionats = "";
			v_nics_fusionats = (String) paramresult.get("0");
			return v_nics_fusionats;
		
		}	
		catch (Exception se)
		{
			// Logs with the stack trace before rethrowing, since the new Exception carries only
			// the message text.
			log.error ("[NICFusionat.cercar] Error Exception " + se.getMessage(), se);
			throw new Exception ("no es pot executar la comanda  " + se.getMessage());
		} 
		

	}
	public void inserir () throws Exception 
	{
		try
		{

			Connection conn = ConnectionDispenserThread.getConnection();	
			super.insertsictbnic(conn,nic);
		}	
		catch (SQLException se)
		{
			// Only SQLException is wrapped; other exceptions from the DAO reach the caller
			// unchanged.
			throw new Exception ("no es pot executar la comanda " + se.getMessage());
		} 
	}
	public void esborrar () throws Exception
	{
		try
		{

			Connection conn = ConnectionDispenserThread.getConnection();	
			super.deletesictbnic(conn,nic);
		}	
		catch (SQLException se)
		{
			throw new Exception ("no es pot executar la comanda");
		} 

	}
	public boolean validar () throws Exception
	{
		try
		{
			// The answer depends only on nic: cercar runs when a code is set, but its result is
			// not kept, and any failure it raises becomes the generic Exception below.
			if (v_nic!=null)
				cercar ();
			if (nic!=null)
		{ return true;}
		else
		{ return false;}
		}	
		catch (Exception se )
		{
			throw new Exception ("no es pot executar la comanda");
		} 

	}

	public Atsictbnic getAt ()
	{
		return nic;
	}
}
