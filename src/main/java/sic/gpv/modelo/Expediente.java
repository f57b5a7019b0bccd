/*
 * Wraps one SICTBEXP record in the field exp and runs lookup, insert, update and delete on it
 * through the inherited DAO methods, each on the connection handed out by
 * ConnectionDispenserThread. The record serves both as search criteria and as result: cercar
 * replaces it with the single matching row or with null, and validar relies on that replacement,
 * so after either call getAt returns the loaded row or null. Two list queries return new records
 * holding only the expedient number and its formatted date for rows with EXP_IBA 'N'. DAO errors
 * are logged and rethrown unchanged.
 */
package sic.gpv.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import sic.excepciones.DAOExeption;
import sic.gea.at.Atsictbexp;
import sic.gea.dao.Daosictbexp;

/**
 * Classe encarregada de les funcions de Modelo de la taula SICTBEXP
 */
public class Expediente extends Daosictbexp {

  /**
   * Shared by every instance; each log line carries the method name in brackets.
   */
  public static IcamLogger icamLog = IcamLogger.getInstance(Expediente.class);

  /**
   * Criteria going into cercar and the loaded row coming out of it; once cercar finds no single
   * row it is null, and later inserir, actualitzar or esborrar calls pass that null to the DAO.
   */
  private Atsictbexp exp;

  public Expediente() {
    // Starts from an empty record so the DAO methods receive a non-null argument until cercar
    // runs.
    exp = new Atsictbexp();
  }

  public Expediente(Atsictbexp exp) {
    this.exp = exp;
  }

  /**
   * Mètode que dona valor a l'atribut exp
   * 
   * @throws DAOExeption
   */
  public void cercar() throws DAOExeption {
    icamLog.debug("[Expediente.cercar] inici");
    try
    {
      Vector vecTmp = new Vector();
      Connection conn = ConnectionDispenserThread.getConnection();
      vecTmp = super.selectsictbexp(conn, exp);
      // Only exactly one match counts as found; zero rows or an ambiguous filter matching, say,
      // two rows both set exp to null.
      if (vecTmp.size() == 1) {
        exp = (Atsictbexp) vecTmp.elementAt(0);
      } else {
        exp = null;
      }
    } catch (DAOExeption se)
    {
      icamLog.error("[Expediente.cercar] Error DAOExeption" + se.getMessage(), se);
      // The DAO exception is rethrown as is; the assignment above has not run, so exp keeps its
      // previous value.
      throw se;

    }
    icamLog.debug("[Expediente.cercar] fi");

  }

  /**
   * Mètode que inserta exp
   * 
   * @throws DAOExeption
   */
  public void inserir() throws DAOExeption {
    icamLog.debug("[Expediente.inserir] inici");
    try
    {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.insertsictbexp(conn, exp);
    } catch (DAOExeption se)
    {
      icamLog.error("[Expediente.inserir] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }

    icamLog.debug("[Expediente.inserir] fi");

  }

  /**
   * Mètode que actualitza exp
   * 
   * @throws DAOExeption
   */
  public void actualitzar() throws DAOExeption {
    icamLog.debug("[Expediente.actualitzar] inici");
    try
    {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.updatesictbexp(conn, exp);
    } catch (DAOExeption se)
    {
      icamLog.error("[Expediente.actualitzar] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }
    icamLog.debug("[Expediente.actualitzar] fi");
  }

  /**
   * Mètode que esborra exp
   * 
   * @throws DAOExeption
   */
  public void esborrar() throws DAOExeption {
    icamLog.debug("[Expediente.esborrar] inici");
    try
    {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.deletesictbexp(conn, exp);
    } catch (DAOExeption se)
    {
      icamLog.error("[Expediente.esborrar] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }
    icamLog.debug("[Expediente.esborrar] fi");
  }

  /**
   * Mètode que comprova si exp existeix
   * 
   * @return
   * @throws DAOExeption
   */
  public boolean validar() throws DAOExeption {
    icamLog.debug("[Expediente.validar] inici");
    // The answer comes from the side effect of cercar, so a false result also leaves getAt
    // returning null.
    cercar();

    if (exp == null) {
      icamLog.debug("[Expediente.validar] fi");
      return false;

    } else {
      icamLog.debug("[Expediente.validar] fi");
      return true;
    }
  }

  /**
   * Mètode que retorna Atsictbexp
   * 
   * @return
   */
  public Atsictbexp getAt() {
    // Returns the field itself, so changes made through it alter this object's criteria for the
    // next call.
    return exp;

  }

  /**
   * The parameter shadows the exp field, so only the argument's carpeta and citizen fields filter
   * the query. AOC, NSC and NIC must be numeric strings: Integer.parseInt throws
   * NumberFormatException before the query runs. Only rows with EXP_IBA 'N' are
   * returned.
   */
  public List obtenerExpedientesPorCarpeta(Atsictbexp exp) throws SQLException {

    icamLog.debug("[Expediente.obtenerExpedientePorCarpeta] inici");
    String strSQL = "";
    List listaResultado = new ArrayList();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    Atsictbexp atResultado = new Atsictbexp();
    int t = 0;

    // EXP_DOE comes back as DD/MM/YYYY text from to_char, so callers get a display string rather
    // than a date.
    strSQL = "select EXP_NEX, to_char(EXP_DOE,'DD/MM/YYYY') EXP_DOE  from SICTBEXP exp " +
    " where exp.exp_iba ='N' " +
    "  and exp.CAR_AOC = ? " +
    "  and exp.CAR_CCE = ? " +
    "  and exp.CAR_NSC = ? " +
    "  and exp.rci_nic = ? ";

    Connection conn = ConnectionDispenserThread.getConnection();

    try {
    stmt = conn.prepareStatement(strSQL);
    // CAR_CCE is bound as text while the other three filters are bound as integers.
    stmt.setInt(1, Integer.parseInt(exp.getStrcar_aoc()));
    stmt.setString(2, exp.getStrcar_cce());
    stmt.setInt(3, Integer.parseInt(exp.getStrcar_nsc()));
    stmt.setInt(4, Integer.parseInt(exp.getStrrci_nic()));
    rs = stmt.executeQuery();

    while (rs.next())
    {
      atResultado = new Atsictbexp();
      // getInt turns a SQL NULL number into 0, so a missing EXP_NEX appears as "0".
      atResultado.setStrexp_nex(Integer.toString(rs.getInt("EXP_NEX")));
      atResultado.setStrexp_doe(rs.getString("EXP_DOE"));
      listaResultado.add(atResultado);
    }
    } finally {

    // Closing happens whether the query succeeds or not; close errors are only logged, so they
    // never replace the query's own exception or its result.
    if (rs != null) {
      try
      {
        rs.close();
      } catch (SQLException sqle)
      {
        icamLog.error("[Expediente.obtenerExpedientePorCarpeta] Error SQLException" + sqle.getMessage(), sqle);
        sqle.printStackTrace();
      }
      rs = null;
    }

    if (stmt != null) {
      try
      {
        stmt.close();
      } catch (SQLException sqle)
      {
        icamLog.error("[Expediente.obtenerExpedientePorCarpeta] Error SQLException" + sqle.getMessage(), sqle);
        sqle.printStackTrace();
      }
      stmt = null;
    } // enif
    }

    icamLog.debug("[Expediente.obtenerExpedientePorCarpeta] fi");
    // No matching rows gives an empty list, not null.
    return listaResultado;
  }

  /**
   * Lists a citizen's expedients with EXP_IBA 'N', filtered by RCI_NIC alone; a non-numeric
   * ciutadaId throws NumberFormatException, which the SQLException handler does not catch, though
   * the finally block still runs.
   */
  public List obtenirExpedientsCiutada(String ciutadaId) throws SQLException {
    icamLog.debug("[Expediente.obtenirExpedientsCiutada] inici");
    StringBuffer strSQL = new StringBuffer();
    List listaResultado = new ArrayList();

    PreparedStatement stmt = null;
    ResultSet rs = null;
    Atsictbexp atResultado = new Atsictbexp();

    strSQL.append("SELECT EXP_NEX, to_char(EXP_DOE,'DD/MM/YYYY') EXP_DOE ");
 strSQL.append("FROM SICTBEXP exp ");
 strSQL.append("WHERE exp.exp_iba = 'N' ");
 strSQL.append("AND exp.RCI_NIC = ? ");

    try {
      Connection conn = ConnectionDispenserThread.getConnection();

      stmt = conn.prepareStatement(strSQL.toString());
      stmt.setInt(1, Integer.parseInt(ciutadaId));

      rs = stmt.executeQuery();

      while (rs.next()) {
        atResultado = new Atsictbexp();
        atResultado.setStrexp_nex(Integer.toString(rs.getInt("EXP_NEX")));
        atResultado.setStrexp_doe(rs.getString("EXP_DOE"));
        listaResultado.add(atResultado);
      }
    } catch (SQLException sqle) {
      // Logged here and rethrown, so the caller still gets the original SQLException after the
      // finally block closes the resources.
      icamLog.error("[Expediente.obtenirExpedientsCiutada] Error SQLException" + sqle.getMessage(), sqle);
      throw sqle;
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (SQLException e) {
          icamLog.error("[Expediente.obtenirExpedientsCiutada] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        rs = null;
      }

      if (stmt != null) {
        try {
          stmt.close();
        } catch (SQLException e) {
          icamLog.error("[Expediente.obtenirExpedientsCiutada] Error SQLException" + e.getMessage(), e);
          e.printStackTrace();
        }
        stmt = null;
      }
    }

    icamLog.debug("[Expediente.obtenirExpedientsCiutada] fi");
    return listaResultado;

  }
}
