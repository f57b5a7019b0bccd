/*
 * Records one audit entry by passing fifteen string values to a database routine and returns
 * whatever map the call helper gives back. The arguments are first copied into instance fields, so
 * the object keeps the values of its last call. Each value is then placed in an input map keyed
 * "1" to "15", in the same order as the routine's fifteen placeholders. The output map is left
 * empty.
 */
package Commons.Serveis.Add;

import Commons.DDBB.Tools.CridaServeis;

import java.sql.Connection;
import java.util.Hashtable;

public class ADD_rutina_audit_v02 {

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
    private String _text = null;
    private String _emi_des = null;
    private String _usuari = null;

    public Hashtable audit_v02(
            Connection connOracle_,
            String tipo_,
            String accio_,
            String aplicacio_,
            String programa_,
            String versio_,
            String taula_,
            String col_val_,
            String columna_,
            String valor_aa_,
            String valor_da_,
            String condicio_,
            String fitxer_,
            String text_,
            String emi_des_,
            String usuari_) throws Exception {

        /* Asigno a las variables globales los valores de las variables de
         * entrada
         */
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
        _text = text_;
        _emi_des = emi_des_;
        _usuari = usuari_;

        // Ejecuto el SP
        try {
            // Hashtable rejects null values, so any null argument throws NullPointerException at
            // its put. The catch below turns that into a plain Exception.
            Hashtable pe = new Hashtable();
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
            pe.put("13", _text);
            pe.put("14", _emi_des);
            pe.put("15", _usuari);

            // No output slots are registered, so the returned map is whatever executaCrida builds
            // on its own.
            Hashtable ps = new Hashtable();

            CridaServeis Crida = new CridaServeis("abdpk001.rutina_audit_v02(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", pe, ps, "F");
            return Crida.executaCrida(_connOracle);
        } catch (Exception error) {
            // Only the message is kept, so callers receive a plain Exception without the original
            // exception type or its stack trace.
            throw new Exception(error.getMessage());
        }
    }
}
