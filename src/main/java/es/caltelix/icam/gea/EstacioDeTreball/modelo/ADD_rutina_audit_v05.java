package es.caltelix.icam.gea.EstacioDeTreball.modelo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Wraps one call to the stored audit routine abdpk001.rutina_audit_v06. Each call overwrites every
 * instance field before using it, so one instance must not serve two calls at the same time.
 */
public class ADD_rutina_audit_v05 {

	public static Logger icamLog = Logger.getLogger(ADD_rutina_audit_v05.class);

	/* Declaración de variables de instancia */
	private Connection _connOracle = null;

	private String _tipo = null;

	private String _accio = null;

	private String _aplicacio = null;

	private String _programa = null;

	private String _versio = null;

	private String _taula = null;

	private String _col_val = null;

	private String _columna = null;

	private String _valor_aa = null;

	private String _valor_da = null;

	private String _condicio = null;

	private String _fitxer = null;

	private String _directori = null;

	private String _directori_inicial = null;

	private String _text = null;

	private String _emi_des = null;

	private String _usuari = null;

	private String _data = null;

	private String _p_clau = null;

	private BigDecimal _p_nia = null;

	private String[] _cols = null;

	private String[] _vant = null;

	private String[] _vact = null;

	private BigDecimal _ncols = null;

	/**
	 * Acceso al Servicio de Auditoria y Log (audid_v6).
	 * 
	 * @param connOracle_
	 *            Conexión Oracle.
	 * @param tipo_
	 *            Identificador del tipo de aplicación.
	 * @param accio_
	 *            A - altas, B - bajas, C - cambios / modificaciones.
	 * @param aplicacio_
	 *            Nombre de la aplicación que accede al servicio de auditoría.
	 * @param programa_
	 *            Programa concreto que accede.
	 * @param versio_
	 *            Indicar el índice de la versión.
	 * @param taula_
	 *            Nombre de la tabla a Auditar
	 * @param col_val_
	 *            Código identificador de columna de clave natural, identificador del número de registro, etc.
	 * @param columna_
	 *            Código identificador de la columna.
	 * @param valor_aa_
	 *            Valor de la columna de antes de modificar.
	 * @param valor_da_
	 *            Valor de la columna de después de modificar.
	 * @param condicio_
	 *            Condiciones adicionales que permitan tener un mayor detalle del contexto de la modificación.
	 * @param fitxer_
	 *            Fichero que se utiliza como base / soporte.
	 * @param directori_
	 *            Directorio donde se encuentra.
	 * @param directori_inicial_
	 *            Indicar el directorio por defecto.
	 * @param text_
	 *            Texto libre que permite una descripción completa.
	 * @param emi_des_
	 *            Se utiliza para especificar si se utiliza la dirección IP del emisor / destino.
	 * @param usuari_
	 *            Login del usuario que lleva a cabo la acción.
	 * @param data_
	 *            Fecha de la acción.
	 * @param p_clau_
	 *            Código de la parte de la clave primaria que sea identificativa. Útil para facilitar consultas
	 *            posteriores en el histórico.
	 * @param p_nia_
	 *            El valor del NUA.
	 * @param cols_
	 *            Array con todos los nombres de columnas auditadas (insert/delete).
	 * @param vant_
	 *            Array con todos los valores anteriores.
	 * @param vact_
	 *            Array con todos los valores actuales.
	 * @param ncols_
	 *            Número de columnas.
	 * @return Hashtable Por cada modificación llevada a cabo
	 * @throws Exception
	 */
	public Hashtable audit_v05(Connection connOracle_, String tipo_, String accio_, String aplicacio_, String programa_,
			String versio_, String taula_, String col_val_, String columna_, String valor_aa_, String valor_da_,
			String condicio_, String fitxer_, String directori_, String directori_inicial_, String text_,
			String emi_des_, String usuari_, String data_, String p_clau_, BigDecimal p_nia_, String[] cols_,
			String[] vant_, String[] vact_, BigDecimal ncols_) throws Exception {

		/* Inicialización de variables de instancia */
		_connOracle = connOracle_;
		_tipo = tipo_;
		_accio = accio_;
		_aplicacio = aplicacio_;
		_programa = programa_;
		_versio = versio_;
		_taula = taula_;
		_col_val = col_val_;
		_columna = columna_;
		_valor_aa = valor_aa_;
		_valor_da = valor_da_;
		_condicio = condicio_;
		_fitxer = fitxer_;
		_directori = directori_;
		_directori_inicial = directori_inicial_;
		_text = text_;
		_emi_des = emi_des_;
		_usuari = usuari_;
		_data = data_;

		_p_clau = p_clau_;
		_p_nia = p_nia_;
		_cols = cols_;
		_vant = vant_;
		_vact = vact_;
		_ncols = ncols_;

		try {
			// Los valores anteriores y actuales se truncan a 500 caracteres
			for (int i = 0; i < _vant.length; i++) {
				if (_vant[i] != null && _vant[i].length() > 500) {
					_vant[i] = _vant[i].substring(0, 500);
				}
			}
			// This is truncated separately from _vant. Nothing here checks that the two arrays, or
			// _cols, have the same length or match _ncols.
			for (int i = 0; i < _vact.length; i++) {
				if (_vact[i] != null && _vact[i].length() > 500) {
					_vact[i] = _vact[i].substring(0, 500);
				}
			}

			// Parámetros de entrada
			Hashtable pe = new Hashtable();
			// The keys "1" to "24" number the parameters, one per placeholder in the call text
			// below. Keep the order and the count in step with those 24 question marks.
			pe.put("1", _tipo);
			pe.put("2", _accio);
			pe.put("3", _aplicacio);
			pe.put("4", _programa);
			pe.put("5", _versio);
			pe.put("6", _taula);
			pe.put("7", _col_val);
			pe.put("8", _columna);
			pe.put("9", _valor_aa);
			pe.put("10", _valor_da);
			pe.put("11", _condicio);
			pe.put("12", _fitxer);
			pe.put("13", _directori);
			pe.put("14", _directori_inicial);
			pe.put("15", _text);
			pe.put("16", _emi_des);
			pe.put("17", _usuari);
			pe.put("18", _data);
			pe.put("19", _p_clau);
			// This is the only BigDecimal among the scalar parameters. Every other scalar
			// parameter is a String.
			pe.put("20", _p_nia);
			pe.put("21", _cols);
			pe.put("22", _vant);
			pe.put("23", _vact);
			pe.put("24", _ncols);

			// Parámetros de salida
			Hashtable ps = new Hashtable();

			// Tipos de entrada
			Hashtable tipoEntrada = new Hashtable();
			// Only the three array parameters get a type entry. These keys are Integer, while the
			// keys in pe are String, so the two maps must not be mixed up.
			tipoEntrada.put(new Integer(21), "CARRAYCOLS"); // Tipo de los parámetros de entrada de tipo array
			tipoEntrada.put(new Integer(22), "CARRAYVALS");
			tipoEntrada.put(new Integer(23), "CARRAYVALS");

			// Llamada a la ampliación de la rutina de auditoria
			CridaServeisOracle Crida = new CridaServeisOracle(
					"abdpk001.rutina_audit_v06" + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", pe, ps, "F");
			// The result map is returned exactly as executaCrida produces it, with no check on its
			// contents.
			return Crida.executaCrida(_connOracle, tipoEntrada);
		} catch (Exception error) {
			// The failure of the 24-parameter form is only logged, never thrown. If the fallback
			// succeeds, the caller does not know the full audit data was dropped.
			icamLog.error(
					"[ADD_rutina_audit_v05.audit_v05] Error al llamar AUDID_V6 24 params: " + error.getMessage(),
					error);
			// Si falla la llamada de 24 parámetros se reintenta con la de 3 parámetros
			try {
				// Parámetros de entrada
				Hashtable pe = new Hashtable();
				// Only the three arrays are sent. The other 21 values are lost in this form. The
				// arrays may already be truncated, fully or partly, by the loops above.
				pe.put("1", _cols);
				pe.put("2", _vant);
				pe.put("3", _vact);

				// Parámetros de salida
				Hashtable ps = new Hashtable();

				// Tipos de entrada
				Hashtable tipoEntrada = new Hashtable();
				// These type names differ from the ones used in the 24-parameter call, so each set
				// must stay with its own form of the call.
				tipoEntrada.put(new Integer(1), "ARRAYCOLS"); // Tipo de los parámetros de entrada de tipo array
				tipoEntrada.put(new Integer(2), "ARRAYVALS");
				tipoEntrada.put(new Integer(3), "ARRAYVALS");

				// Llamada a la rutina de auditoria
				CridaServeisOracle Crida = new CridaServeisOracle("abdpk001.rutina_audit_v06" + "(?,?,?)", pe, ps,
						"F");

				return Crida.executaCrida(_connOracle, tipoEntrada);
			} catch (Exception error2) {
				icamLog.error(
						"[ADD_rutina_audit_v05.audit_v05] Error al llamar AUDID_V6 3 params: " + error2.getMessage(),
						error2);
				// The exception thrown here carries only the message. The original exception and
				// its stack trace are kept only in the log line above.
				throw new Exception(error2.getMessage());
			}
		}
	}

	/*********************************************************************************************************************
	 * FIN de la rutina de AUDITORÍA
	 ********************************************************************************************************************/
}
