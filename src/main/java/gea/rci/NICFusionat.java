package gea.rci;

import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import gea.sic.garteria.at.Atsictbnic;
import gea.sic.garteria.dao.Daosictbnic;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;

/**
 * Descripció d'aquesta classe: en aquesta classe monto el NICFusionat
 */

public class NICFusionat extends Daosictbnic {
  /**
   * The String constructor sets v_nic, which only cercar uses. The Atsictbnic constructor sets
   * nic, which inserir, esborrar and validar use. Each constructor leaves the other field null.
   */
  private String v_nic;
  private Atsictbnic nic;
  private static IcamLogger icamLog = IcamLogger.getInstance(NICFusionat.class);
  public NICFusionat() {
    this.nic = null;
    this.v_nic = null;
  }

  /*constructor

  */
  public NICFusionat(Atsictbnic _nic) {
    this.nic = _nic;
    this.v_nic = null;
  }
  public NICFusionat(String _nic) {
    this.nic = null;
    this.v_nic = _nic;
  }
  /*cercar retorna els nics fusionats del nic v_nic.

  */
  public String cercar() throws Exception {
    icamLog.debug("[NICFusionat.cercar] inici");
    String v_where_fusionados = "";
    //crido a la funció PL/SQL SICPK010.nics_fusionats amb el nic
    Hashtable paramresult = null;
    try {
	  Hashtable paramentrada = new Hashtable();
      paramentrada.put("1",Util.Nvl(v_nic));
      Hashtable paramsortida = new Hashtable();
      paramsortida.put("0",v_where_fusionados);
      paramsortida.put("1",Util.Nvl(v_nic));

      // Output key "0" receives the function's return value, which is read back below. The input
      // map binds v_nic to the single placeholder.
      CridaServeis crida = new CridaServeis("SICPK010.nics_fusionats(?)",paramentrada,paramsortida,"F");
      Connection conn = ConnectionDispenserThread.getConnection();
      paramresult = crida.executaCrida(conn);
      String v_nics_fusionats = "";
      v_nics_fusionats = (String) paramresult.get("0");

      icamLog.debug("[NICFusionat.cercar] fi");
     return v_nics_fusionats;
    }
    catch (Exception se) {
      icamLog.error("[NICFusionat.cercar] Exception: " + se.getMessage(), se);
      // Unlike the other methods here, the thrown text keeps the original message.
      throw new Exception("no es pot executar la comanda  " +se.getMessage());
    }

  }

  /* Inserta el objecte nic */
  public void inserir() throws Exception {
    icamLog.debug("[NICFusionat.inserir] inici");
    try {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.insertsictbnic(conn,this.nic);

    } catch (SQLException se) {
      icamLog.error("[NICFusionat.inserir] Exception: " + se.getMessage(), se);

      throw new Exception("no es pot executar la comanda "+se.getMessage());
    }
    icamLog.debug("[NICFusionat.inserir] fi");
  }

  /* Esborra el objecte nic */
  public void esborrar() throws Exception {
    icamLog.debug("[NICFusionat.esborrar] inici");
    try {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.deletesictbnic(conn,this.nic);

    } catch (SQLException se) {
      icamLog.error("[NICFusionat.esborrar] Exception: " + se.getMessage(), se);

      throw new Exception("no es pot executar la comanda");
    }
    icamLog.debug("[NICFusionat.esborrar] fi");
  }

  /*validar
Funcio que executa la cerca i valida l'objecte nic
retorna: true: hi ha objecte
         false: NO hi ha objecte

 */
  public boolean validar() throws Exception {
      icamLog.debug("[NICFusionat.validar] inici");
      try
      {
          // The result depends only on whether an Atsictbnic was passed to the constructor. cercar
          // runs the fusion lookup on v_nic, when it is set, without touching nic, but a failing
          // lookup still makes validar throw.
          if (this.v_nic != null)
          {
              this.cercar();
          }
          icamLog.debug("[NICFusionat.validar] fi");
          if (this.nic != null)
          {
              return true;
          }

          return false;

      } catch (Exception se)
      {
         icamLog.error("[NICFusionat.validar] Exception: " + se.getMessage(), se);
         throw new Exception("no es pot executar la comanda");
      }


  }

 /*getAt
 retorna l'objecte nic
 */
  public Atsictbnic getAt() {
    return this.nic;

  }

}
