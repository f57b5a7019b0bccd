/*
 * Holds six text fields for one row on top of AtTabla, with getters and setters that return and
 * store values unchanged, and rowAt copying them into a Hashtable.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbcsv extends AtTabla{
    private String  _strDoc_nsre= "";
    private String  _strCsv_csv = "";
    
    private String  _strCsv_usa = "";
    private String  _strCsv_dal = "";
    /**
     * Unlike the other fields, which start empty, this one starts as "0", so rowAt yields "0"
     * under "csv_ori" when its setter was never called.
     */
    private String _strCsv_ori = "0";
    private String  _strCsv_dac = "";

    public String get_strCsv_csv() {
        return _strCsv_csv;
    }
    public void set_strCsv_csv(String csv_csv) {
        this._strCsv_csv = csv_csv;
    }
    
    public String get_strCsv_dal() {
        return _strCsv_dal;
    }

    public void set_strCsv_dal(String csv_dal) {
        this._strCsv_dal = csv_dal;
    }

    public String get_strCsv_usa() {
        return _strCsv_usa;
    }

    public void set_strCsv_usa(String csv_usa) {
        this._strCsv_usa = csv_usa;
    }


    public String get_strDoc_nsre() {
        return _strDoc_nsre;
    }


    public void set_strDoc_nsre(String doc_nsre) {
        this._strDoc_nsre = doc_nsre;
    }
    
    
    public String get_strCsv_ori() {
		return _strCsv_ori;
	}

	public void set_strCsv_ori(String _strCsv_ori) {
		this._strCsv_ori = _strCsv_ori;
	}

    public String get_strCsv_dac() {
		return _strCsv_dac;
	}

	public void set_strCsv_dac(String _strCsv_dac) {
		this._strCsv_dac = _strCsv_dac;
	}

	/**
	 * Each call makes a new table keyed by lower-case column names; a null stored through any
	 * setter makes the matching put throw NullPointerException.
	 */
	public Hashtable rowAt(){
        Hashtable ht= new Hashtable();
        ht.put("doc_nsre", _strDoc_nsre);

        ht.put("csv_csv", _strCsv_csv);
        ht.put("csv_usa",_strCsv_usa);
        ht.put("csv_dal",_strCsv_dal);
        ht.put("csv_ori",_strCsv_ori);
        ht.put("csv_dac", _strCsv_dac);
        
        return ht;
    }

}
