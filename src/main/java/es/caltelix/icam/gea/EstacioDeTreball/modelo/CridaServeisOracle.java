package es.caltelix.icam.gea.EstacioDeTreball.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.jdbc.OracleConnection;

/**
 * Call of a stored procedure or function ("F") whose inputs may be Oracle collections: a String[]
 * input is bound as the collection type named for its position in the types table given to
 * executaCrida. Keys of the input and output tables are the positions of the placeholders in the
 * call text; a function's result is returned under "0" and its arguments move up one position.
 */
public class CridaServeisOracle {

	public static IcamLogger icamLog = IcamDispatchAction.icamLog;

	private final String nomServei;
	private final Hashtable entrada;
	private final Hashtable sortida;
	private final boolean esFuncio;

	public CridaServeisOracle(String nomServei, Hashtable entrada, Hashtable sortida, String funcio) {
		this.nomServei = nomServei;
		this.entrada = entrada;
		this.sortida = sortida;
		this.esFuncio = "F".equalsIgnoreCase(funcio);
	}

	public Hashtable executaCrida(Connection conn, Hashtable tipusEntrada) throws Exception {
		icamLog.debug("[CridaServeisOracle.executaCrida] inici " + nomServei);
		Hashtable resultat = new Hashtable();
		int desp = esFuncio ? 1 : 0;
		CallableStatement cs = conn.prepareCall(esFuncio ? "{? = call " + nomServei + "}" : "{call " + nomServei + "}");
		try {
			if (esFuncio) cs.registerOutParameter(1, Types.VARCHAR);
			for (Enumeration e = entrada.keys(); e.hasMoreElements();) {
				String clau = (String) e.nextElement();
				int pos = Integer.parseInt(clau);
				Object valor = entrada.get(clau);
				if (valor instanceof String[]) {
					String tipus = (String) tipusEntrada.get(new Integer(pos));
					OracleConnection oconn = conn.unwrap(OracleConnection.class);
					cs.setArray(pos + desp, oconn.createOracleArray(tipus, valor));
				} else if (valor instanceof BigDecimal) {
					cs.setBigDecimal(pos + desp, (BigDecimal) valor);
				} else {
					cs.setString(pos + desp, valor == null ? "" : valor.toString());
				}
			}
			for (Enumeration e = sortida.keys(); e.hasMoreElements();) {
				cs.registerOutParameter(Integer.parseInt((String) e.nextElement()) + desp, Types.VARCHAR);
			}
			cs.execute();
			if (esFuncio) resultat.put("0", cs.getString(1) == null ? "null" : cs.getString(1));
			for (Enumeration e = sortida.keys(); e.hasMoreElements();) {
				String clau = (String) e.nextElement();
				String valor = cs.getString(Integer.parseInt(clau) + desp);
				resultat.put(clau, valor == null ? "" : valor);
			}
		} finally {
			cs.close();
		}
		icamLog.debug("[CridaServeisOracle.executaCrida] fi");
		return resultat;
	}
}
