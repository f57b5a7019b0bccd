/*
 * Wraps one SICTBMRA record in the public field mra with the same insert, lookup, update, delete
 * and validate pattern over the inherited DAO methods, plus cercarMotius, which builds a filtered
 * list query from the record's fields. The default constructor leaves mra null, so a record must
 * be supplied before any call that reads it. cercar replaces mra with the single match or null,
 * and validar answers from that replacement. List rows are returned as Hashtables with the two
 * flag columns rendered as "Si" or "No".
 */
package sic.gpv.modelo;

import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.modelo.IcamDbHelper;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

import sic.DaoTabla;
import sic.excepciones.DAOExeption;
import sic.gpv.at.Atsictbmra;
import sic.gpv.dao.Daosictbmra;

/**
 * Classe encarregada de les funcions de Modelo de la taula SICTBMRA
 */
public class Motiu extends Daosictbmra {

  public static Logger icamLog = Logger.getLogger(Motiu.class);

  /**
   * Public and null after the default constructor; callers may set it directly, and cercar
   * overwrites it.
   */
  public Atsictbmra mra;

  public Motiu() {
    mra = null;
  }

  public Motiu(Atsictbmra mra) {
    this.mra = mra;
  }

  public Atsictbmra getAt() {

    return mra;

  }

  public void inserir() throws DAOExeption {
    icamLog.debug("[Motiu.inserir] inici");
    try
    {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.insertsictbmra(conn, mra);
    } catch (DAOExeption se)
    {
      icamLog.error("[Motiu.inserir] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }

    icamLog.debug("[Motiu.inserir] fi");
  }

  public void cercar() throws DAOExeption {
    icamLog.debug("[Motiu.cercar] inici");
    try {

      Vector vecTmp = new Vector();
      Connection conn = ConnectionDispenserThread.getConnection();
      vecTmp = super.selectsictbmra(conn, mra);
      // Same single-match rule: zero or several rows leave mra null.
      if (vecTmp.size() == 1) {
        mra = (Atsictbmra) vecTmp.elementAt(0);
      } else {
        mra = null;
      }
    } catch (DAOExeption se)
    {
      icamLog.error("[Motiu.cercar] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }

    icamLog.debug("[Motiu.cercar] fi");
  }

  public void esborrar() throws DAOExeption {
    icamLog.debug("[Motiu.esborrar] inici");

    try
    {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.deletesictbmra(conn, mra);
    } catch (DAOExeption se)
    {
      icamLog.error("[Motiu.esborrar] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }
    icamLog.debug("[Motiu.esborrar] fi");
  }

  public boolean validar() throws DAOExeption {
    icamLog.debug("[Motiu.validar] inici");
    try
    {
      cercar();
      if (mra == null) {
        icamLog.debug("[Motiu.validar] fi");
        return false;
      } else {
        icamLog.debug("[Motiu.validar] fi");
        return true;
      }
    } catch (DAOExeption e)
    {
      // cercar has already logged this error, so a failure inside validar is logged twice before
      // being rethrown.
      icamLog.error("[Motiu.validar] Error DAOExeption" + e.getMessage(), e);
      throw e;
    }
  }

  public void actualitzar() throws DAOExeption {
    icamLog.debug("[Motiu.actualitzar] inici");
    try
    {
      Connection conn = ConnectionDispenserThread.getConnection();
      super.updatesictbmra(conn, mra);
    } catch (DAOExeption se)
    {
      icamLog.error("[Motiu.actualitzar] Error DAOExeption" + se.getMessage(), se);
      throw se;
    }
    icamLog.debug("[Motiu.actualitzar] fi");
  }

  public Vector cercarMotius() throws DAOExeption {
    icamLog.debug("[Motiu.cercarMotius] inici");
    Vector res = new Vector();
    // The always-true condition lets each optional filter below start with AND.
    String strQuery = "SELECT MRA_CMRA,MRA_IRJE,MRA_DMRA,MRA_IML FROM sictbmra WHERE 1=1 ";
    // Dereferences mra, so a null record throws NullPointerException here.
    String irje = mra.getStrmra_irje();
    String codi = mra.getStrmra_cmra();
    String desc = mra.getStrmra_dmra();
    try
    {
      // Only an exactly empty string skips a filter; code and flag are exact matches, while the
      // description is a case-insensitive prefix, e.g. "bai" adds UPPER(MRA_DMRA) LIKE 'BAI%'.
      if (!"".equals(codi))
        strQuery = strQuery + " AND MRA_CMRA = '" + DaoTabla.Append_SingleQuote(codi) +
          "'";
      if (!"".equals(desc))
        strQuery = strQuery + " AND UPPER(MRA_DMRA) LIKE '" +
          DaoTabla.Append_SingleQuote(desc.toUpperCase()) + "%'";
      if (!"".equals(irje))
        strQuery = strQuery + " AND MRA_IRJE = '" + DaoTabla.Append_SingleQuote(irje) +
          "'";

      Connection conn = ConnectionDispenserThread.getConnection();
      // Each row arrives as a HashMap keyed by column name, as read below.
      List llistaTemporal = IcamDbHelper.executarQuery(strQuery, conn);
      Iterator iterator = llistaTemporal.iterator();
      while (iterator.hasNext()) {
        HashMap hashMap = (HashMap) iterator.next();
        Hashtable ht = new Hashtable();
        ht.put("MRA_CMRA", Util.Nvl((String) hashMap.get("MRA_CMRA")));
        // Only "S" is shown as "Si"; any other value becomes "No".
        if (Util.Nvl((String) hashMap.get("MRA_IRJE")).equals("S"))
          ht.put("MRA_IRJE", "Si");
        else
          ht.put("MRA_IRJE", "No");
        ht.put("MRA_DMRA", Util.Nvl((String) hashMap.get("MRA_DMRA")));
        if (Util.Nvl((String) hashMap.get("MRA_IML")).equals("S"))
          ht.put("MRA_IML", "Si");
        else
          ht.put("MRA_IML", "No");
        res.add(ht);
      } // fi del bucle
    } catch (SQLException se)
    {
      icamLog.error("[Motiu.cercarMotius] Error DAOExeption" + se.getMessage(), se);
      // Callers only handle DAOExeption; the message and vendor error code are kept, but the
      // SQLException itself is not passed on as a cause.
      throw new DAOExeption(se.getMessage(), se.getErrorCode());
    }
    icamLog.debug("[Motiu.cercarMotius] fi");
    return res;
  }
}
