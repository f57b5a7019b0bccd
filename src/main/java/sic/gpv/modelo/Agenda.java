package sic.gpv.modelo;

import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbage;
import sic.gpv.dao.Daosictbage;

/**
 * Classe encarregada de les funcions de Modelo de la taula SICTBAGE
 */
public class Agenda extends Daosictbage {

  public static Logger icamLog = Logger.getLogger(Agenda.class);

  public Atsictbage age;

  public Atsictbage getAt() {
    return age;
  }

  /**
   * Carrega l'agenda pel codi (i la UF si hi és). Si no n'hi ha exactament una, age queda a null;
   * si no n'hi ha cap, llança DAOExeption("agenda.noregs").
   */
  public void cercar() throws DAOExeption {
    icamLog.debug("[Agenda.cercar] inici");
    Connection conn = ConnectionDispenserThread.getConnection();
    Vector vecTmp = super.selectsictbage(conn, age);
    if (vecTmp.size() == 1) {
      age = (Atsictbage) vecTmp.elementAt(0);
    } else if (vecTmp.isEmpty()) {
      throw new DAOExeption("agenda.noregs");
    } else {
      age = null;
    }
    icamLog.debug("[Agenda.cercar] fi");
  }
}
