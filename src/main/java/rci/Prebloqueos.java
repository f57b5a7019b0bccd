/*
 * Reads and changes SICTBSPB rows, each with a NIC, a type SPB_TSPB, a type SPB_TCOMU and a range
 * SPB_DIV to SPB_DFV. Each instance holds one Atsictbspb. cercar and validar replace it with the
 * stored row or null, inserir, actualitzar and esborrar pass it to the Daosictbspb superclass, and
 * anular chains cercar and actualitzar to end its range now. The remaining methods take a NIC as
 * an argument: cercarPrebloqueigBloqueig lists rows with descriptions from MetaTaulas, the string
 * validar methods call database functions through CridaServeis, and tieneBloqueo and the boolean
 * validarBloqueo check for a row valid on a date.
 */
package rci;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import sic.garteria.at.Atsictbrci;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import sic.garteria.at.Atsictbspb;
import sic.garteria.dao.Daosictbspb;

public class Prebloqueos  extends Daosictbspb{

	// //////////////////////////////////////////////////////////////////////
	// declaracio d'atributs
	// //////////////////////////////////////////////////////////////////////

	/**
	 * Objecte que defineix l'atribut
	 */
	private Atsictbspb spb;

	/**
	 * logger
	 */
	private static IcamLogger icamLog = IcamLogger.getInstance(Prebloqueos.class);

	// //////////////////////////////////////////////////////////////////////
	// declaracio de metodes
	// //////////////////////////////////////////////////////////////////////

	/**
	 * Constructor
	 *
	 */
	public Prebloqueos() {
		// Leaves the held object null. anular calls a getter on it before anything else, so it
		// needs a non-null object from the other constructor.
		spb = null;
	}

	/**
	 * Constructor
	 *
	 */
	public Prebloqueos(Atsictbspb spb_) {
		spb = spb_;
	}

	/**
	 * Obtenir el AtributObject
	 *
	 */
	public Atsictbspb getAT() {
		return spb;
	}

	/**
	 * Lists the SICTBSPB rows as Hashtables with upper-case column keys. Each row may also carry
	 * SPB_TSPB_MTT and SPB_TCOMU_MTT descriptions taken from the MetaTaulas code lists.
	 */
	public Vector cercarPrebloqueigBloqueig(Atsictbrci rci) throws Exception {
		
		icamLog.debug("[Prebloqueos.cercarPrebloqueigBloqueig] inici");

		Vector vect = new Vector();
		ResultSet rs = null;
		Statement stmt = null;

		// The filter is added whenever the NIC is non-null, so an empty NIC is bound as '' rather
		// than dropping the filter. Only a null NIC lists every row.
		String strSQL = "SELECT RCI_NIC, SPB_TSPB, SPB_TCOMU, SPB_DIV, "
						+ " SPB_DFV, SPB_CMPB, SPB_CUS_A, SPB_CUS_M  FROM SICTBSPB WHERE 1 = 1 ";		
		
		if (rci.getStrrci_nic() != null) {
			strSQL += " AND RCI_NIC = ?";
		}

		try {
			icamLog.debug("[Prebloqueos.cercarPrebloqueigBloqueig] strSQL: " + strSQL.toString() );
			Connection conn = ConnectionDispenserThread.getConnection();
			PreparedStatement ps = conn.prepareStatement(strSQL);
			stmt = ps;
			if (rci.getStrrci_nic() != null) {
				ps.setString(1, rci.getStrrci_nic());
			}
			rs = ps.executeQuery();
			vect = new Vector();

			Hashtable ht = null;
			Hashtable htAux = null;

			while (rs.next()) {
				ht = new Hashtable();
				ht.put("RCI_NIC", rs.getString("RCI_NIC"));
				ht.put("SPB_TSPB", rs.getString("SPB_TSPB"));
				
				// The code list is fetched again for each result row over the same connection.
				// When an entry's "codi" equals this row's SPB_TSPB, its "descripcio" goes under
				// SPB_TSPB_MTT, and a later equal entry overwrites an earlier one. With no equal
				// entry, the key is absent.
				Vector spb_tspb_list = MetaTaulas.getTipusBloqueig(conn);
				if ((null!=spb_tspb_list) && (0!=spb_tspb_list.size()))
				{
					Iterator it=spb_tspb_list.listIterator();
					while(it.hasNext())
					{
						
						htAux=(Hashtable)it.next();
						if (htAux.get("codi").equals( rs.getString("SPB_TSPB")))
						{
							ht.put("SPB_TSPB_MTT", htAux.get("descripcio"));
						}				
					}
				}
				else
				{
					// With no code list, the SPB_TSPB value put above is replaced by an empty
					// string, so the caller gets neither the code nor a description.
					ht.put("SPB_TSPB", "");
				}
				
				
				
				ht.put("SPB_TCOMU", rs.getString("SPB_TCOMU"));
				
				// Same matching as for SPB_TSPB, here into SPB_TCOMU_MTT, with the list again
				// fetched for each row.
				Vector spb_tcomu_list = MetaTaulas.getTipusComunicat(conn);
				
				if ((null!=spb_tcomu_list) && (0!=spb_tcomu_list.size()))
				{
					Iterator it=spb_tcomu_list.listIterator();
					while(it.hasNext())
					{
						htAux=(Hashtable)it.next();
						if (htAux.get("codi").equals( rs.getString("SPB_TCOMU")))
						{
							ht.put("SPB_TCOMU_MTT", htAux.get("descripcio"));
						}				
					}	
				}
				else
				{
					ht.put("SPB_TCOMU", "");
				}
									
				// Both ends of the range go through Util.parsearFecha before being stored.
				ht.put("SPB_DIV", Util.parsearFecha(rs.getString("SPB_DIV")));
				ht.put("SPB_DFV", Util.parsearFecha(rs.getString("SPB_DFV")));
				ht.put("SPB_CMPB", rs.getString("SPB_CMPB"));
				ht.put("SPB_CUS_A", rs.getString("SPB_CUS_A"));
				ht.put("SPB_CUS_M", rs.getString("SPB_CUS_M"));
				vect.add(ht);
			}
			
			icamLog.debug("[Prebloqueos.cercarPrebloqueigBloqueig] fi");

			return vect;
		} catch (SQLException ex) {
			icamLog.error("[Prebloqueos.cercarPrebloqueigBloqueig] SQLException: "
					+ ex.getMessage(), ex);
			throw new Exception("no es pot executar la comanda: " + ex.getMessage());
		} finally {
			try { 
				rs.close(); 
			}
			catch (Exception e) {
				icamLog.error("[Prebloqueos.cercarPrebloqueigBloqueig] SQLException cerrando ResultSet: "
					+ e.getMessage(), e);
			}			
			try { 
				stmt.close(); 
			}
			catch (Exception e) {
				icamLog.error("[Prebloqueos.cercarPrebloqueigBloqueig] SQLException cerrando Statement: "
						+ e.getMessage(), e); 
			}
			rs = null;
			stmt = null;
		}
		
	}

	/**
	 * Valida la existencia del objecte a la base de dades
	 *
	 * @return boolean
	 */
	public boolean validar() {
		boolean valor = false;
		try {
			this.cercar();
			// Same outcome as SituacioLaboral.validar but with no logging: any exception from
			// cercar simply gives false.
			if (spb != null) {
				valor = true;
			}
			return valor;
		}
		catch (Exception ex) {
			return valor;
		}
	}

	/**
	 * Recupera l'objecte de la base de dades
	 *
	 * @exception Exception
	 */
	public void cercar() throws Exception {
		icamLog.debug("[Prebloqueos.cercar] inici");
		try {
			Vector vecTmp = new Vector();
			Connection conn = ConnectionDispenserThread.getConnection();
			// The held object is the search criteria. Two or more matching rows also end with it
			// set to null.
			vecTmp = this.selectsictbspb(conn, spb);
			//Creamos el objeto si hay datos
			if (vecTmp.size() == 1)
				spb = (Atsictbspb) vecTmp.elementAt(0);
			//Si no existe a null
			else
				spb = null;
		} catch (Exception se) {
			icamLog.error("[Prebloqueos.cercar] Exception: " + se.getMessage(), se);
			// The cause's message is dropped here, unlike in inserir, which appends it.
			throw new Exception("no es pot executar la comanda");
		}
		icamLog.debug("[Prebloqueos.cercar] fi");
	}

	/**
	 * Inserta l'objecte a la base de dades
	 *
	 * @exception Exception
	 */
	public void inserir() throws Exception {
		icamLog.debug("[Prebloqueos.inseriri] inici");
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			//ejecutar el insert de superclase
			this.insertsictbspb(conn, spb);
		} catch (Exception se) {
			icamLog.error("[Prebloqueos.inseriri] Exception: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda: "+se.getMessage());
		}
		icamLog.debug("[Prebloqueos.inseriri] fi");
	}

	/**
	 * Actualitza l'objecte a la base de dades
	 *
	 * @exception Exception
	 */
	public void actualitzar() throws Exception {
		icamLog.debug("[Prebloqueos.actualitzar] inici");
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			//ejecutar el update de superclase
			this.updatesictbspb(conn, spb);
		} catch (Exception se) {
			icamLog.error("[Prebloqueos.actualitzar] Exception: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
		icamLog.debug("[Prebloqueos.actualitzar] fi");
	}

	/**
	 * Esborra l'objecte a la base de dades
	 *
	 * @exception Exception
	 */
	public void esborrar() throws Exception {
		icamLog.debug("[Prebloqueos.esborrar] inici");
		try {
			Connection conn = ConnectionDispenserThread.getConnection();
			//ejecutar el delete de superclase
			this.deletesictbspb(conn, spb);
		} catch (Exception se) {
			icamLog.error("[Prebloqueos.esborrar] Exception: " + se.getMessage(), se);
			throw new Exception("no es pot executar la comanda");
		}
		icamLog.debug("[Prebloqueos.esborrar] fi");
	}

	/**
	 * Anul·la el prebloqueig: li posa la data de fi de validesa d'ara i l'usuari que anul·la
	 *
	 * @exception Exception
	 */
	public void anular() throws Exception {
		icamLog.debug("[Prebloqueos.anular] inici");
		// The modifying user is read before cercar, because cercar replaces spb with the stored
		// row and would otherwise lose this user. A null spb throws a NullPointerException here.
		String usuari = spb.getStrspb_cus_m();
		cercar();
		if (spb != null) {
			// The end of the range becomes the current local time formatted dd/MM/yyyy HH:mm:ss.
			// If cercar found no single row, nothing is written and no error is raised.
			spb.setStrspb_dfv(new java.text.SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new java.util.Date()));
			spb.setStrspb_cus_m(usuari);
			actualitzar();
		}
		icamLog.debug("[Prebloqueos.anular] fi");
	}

    /**
     * Returns the function's result text, or "0" on any failure. If the result Hashtable has no
     * "0" entry, null is returned.
     */
    public String validarBloqueo(String rci_nic) {
		icamLog.debug("[Prebloqueos.validarBloqueo] inici");
        Hashtable pr = new Hashtable();
        String mensaje = "";

        try {
            Hashtable pe = new Hashtable();
            pe.put("1", rci_nic);
            Hashtable ps = new Hashtable();
            // Sends the NIC as input "1" and reads the function result back under key "0". Any
            // failure is logged at debug level only and yields "0", which hides the post-it.
            CridaServeis Crida = new CridaServeis("sicpk010.calcular_Post_It_bloqueo(?)", pe, ps, "F");
			Connection conn = ConnectionDispenserThread.getConnection();
            pr = Crida.executaCrida(conn);
            mensaje =(String) pr.get("0");
        } catch (Exception error) {
            icamLog.debug("[Prebloqueos.validarBloqueo] Exception" + error.getMessage());
            mensaje = "0";
        }
        
        icamLog.debug("[Prebloqueos.validarBloqueo] fi");
        return  mensaje;
    }
    
    /**
     * Same call pattern with calcular_Post_It_preBloqueo, except that a failure is logged at error
     * level and returns straight away.
     */
    public String validarPrebloqueo(String rci_nic) {
		icamLog.debug("[Prebloqueos.validarPrebloqueo] inici");
        Hashtable pr = new Hashtable();

        try {
            Hashtable pe = new Hashtable();
            pe.put("1", rci_nic);
            Hashtable ps = new Hashtable();
            CridaServeis Crida = new CridaServeis("sicpk010.calcular_Post_It_preBloqueo(?)", pe, ps, "F");
			Connection conn = ConnectionDispenserThread.getConnection();
            pr = Crida.executaCrida(conn);
        } catch (Exception error) {
			icamLog.error("[Prebloqueos.validarPrebloqueo] Exception: " + error.getMessage(), error);
			return "0";
        }
        icamLog.debug("[Prebloqueos.validarPrebloqueo] fi");
        
        // On failure, "0" is returned above, so the post-it is hidden.
        return  (String)pr.get("0");
    }
    
    /**
     * Returns the SICTBSPB rows for one NIC, block type and communication type whose
     * SPB_DIV..SPB_DFV range holds the reference date, which must be DD/MM/YYYY. Both ends of the
     * range are inclusive. An SQLException is logged and rethrown, so a failed query is not
     * mistaken for no match.
     */
    public Vector tieneBloqueo(String rci_nic,String tipo_situacion,String tipo_comunicado,String fecha_referencia) throws SQLException {
        
		icamLog.debug("[Prebloqueos.tieneBloqueo] inici");
        String strSQL = "";
        Vector vec = new Vector();
        try { 
             // Values are inlined as SQL literals after literal() doubles their quotes, rather
             // than bound as parameters. RCI_NIC goes through TO_NUMBER, so a non-numeric NIC
             // raises its error in the database.
             strSQL = " SELECT  * "+
             " FROM SICTBSPB "
             +
             " WHERE   SPB_DFV  >= TO_DATE('"+literal(fecha_referencia)+"','DD/MM/YYYY') AND"
             +
             " SPB_DIV  <= TO_DATE('"+literal(fecha_referencia)+"','DD/MM/YYYY') AND "
             +
             " SPB_TCOMU='"+literal(tipo_comunicado)+"' AND "+
             " SPB_TSPB='"+literal(tipo_situacion)+"' AND"+
             " RCI_NIC=TO_NUMBER('"+literal(rci_nic)+"')";
            icamLog.debug("[Prebloqueos.tieneBloqueo] strSQL: " + strSQL.toString());
			Connection conn = ConnectionDispenserThread.getConnection();
            vec = CridaSelect.executar(conn,strSQL);
             
        } catch (SQLException e) {
			icamLog.error("[Prebloqueos.tieneBloqueo] SQLException"+e.getMessage(), e);
			throw e;
        }
        
        icamLog.debug("[Prebloqueos.tieneBloqueo] fi");
        return vec;
    }

    private static String literal(String valor) {
        // Doubles every single quote so the value stays inside its quoted literal; for example a'b
        // becomes a''b. String.valueOf turns null into the text null rather than failing.
        return String.valueOf(valor).replaceAll("'", "''");
    }
    
    
    /**
     * Returns true only when parametro is 1, tipoContingencia is "C" and a type "B" row for
     * tipo_comunicado is valid on the date from Util.getDateStr(). Any other parametro or
     * contingency returns false without a query.
     */
    public boolean validarBloqueo(String nic,int parametro,String tipoContingencia,String tipo_comunicado) {
        icamLog.debug("[Prebloqueos.validarBloqueo] inici");

        boolean result=false;
        if (parametro == 1)
        {
            if ("C".equals(tipoContingencia))
            {
                // A fresh Prebloqueos is used. tieneBloqueo reads no instance state, so this gives
                // the same result as calling it on this.
                Prebloqueos pre= new 	Prebloqueos();
                Vector resultado =new Vector();
                try{
                    resultado=pre.tieneBloqueo(nic,"B",tipo_comunicado,Util.getDateStr());
                      if (resultado.size()>0)
                      {
                          result=true;
                      }
                }catch(SQLException sql)
                {
					icamLog.error("[Prebloqueos.validarBloqueo] SQLException: "+sql.getMessage(), sql);
                    // A failed query counts as blocked, so an error never lets a NIC through as
                    // free.
                    result=true;
                }
            }
    }
        icamLog.debug("[Prebloqueos.validarBloqueo] fi");
        return result;	
    }

}
