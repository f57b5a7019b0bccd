/*
 * Holds nine text fields for one row on top of AtTabla: getters and setters read and write them
 * unchanged, and rowAt exports them as a Hashtable keyed by column name.
 */
package gea.sic.gea.at;

import java.util.Hashtable;

import sic.AtTabla;

public class Atgeatbcsve extends AtTabla {
	  
/**
 * Declared null, but the constructor replaces each of the nine with an empty string before any
 * other code can read them.
 */
private String _strDoc_nsre=null;
private String _strCsve_id=null;
private String _strCsve_req=null;
private String _strCsve_res=null;
private String _strCsve_codi=null;
private String _strCsve_err=null;
private String _strCsve_desc=null;
private String _strCsve_causa=null;
private String _strCsve_dal=null;

/**
 * Setting all fields to "" here is what lets rowAt run on a fresh instance, because Hashtable
 * refuses null values.
 */
public Atgeatbcsve(){
                _strDoc_nsre="";
                _strCsve_id="";
                _strCsve_req="";
                _strCsve_res="";
                _strCsve_codi="";
                _strCsve_err="";
                _strCsve_desc="";
                _strCsve_causa="";
                _strCsve_dal="";
}


public String get_strDoc_nsre() {
    return _strDoc_nsre;
}

public void set_strDoc_nsre(String _strDoc_nsre) {
    this._strDoc_nsre = _strDoc_nsre;
}

public String get_strCsve_id() {
    return _strCsve_id;
}

public void set_strCsve_id(String _strCsve_id) {
    this._strCsve_id = _strCsve_id;
}

public String get_strCsve_req() {
    return _strCsve_req;
}

public String get_strCsve_res() {
    return _strCsve_res;
}

public String get_strCsve_codi() {
    return _strCsve_codi;
}

public void set_strCsve_codi(String _strCsve_codi) {
    this._strCsve_codi = _strCsve_codi;
}

public String get_strCsve_err() {
    return _strCsve_err;
}

public void set_strCsve_err(String _strCsve_err) {
    this._strCsve_err = _strCsve_err;
}

public String get_strCsve_desc() {
    return _strCsve_desc;
}

public void set_strCsve_desc(String _strCsve_desc) {
    this._strCsve_desc = _strCsve_desc;
}

public String get_strCsve_causa() {
    return _strCsve_causa;
}

public void set_strCsve_causa(String _strCsve_causa) {
    this._strCsve_causa = _strCsve_causa;
}

public String get_strCsve_dal() {
    return _strCsve_dal;
}

public void set_strCsve_dal(String _strCsve_dal) {
    this._strCsve_dal = _strCsve_dal;
}

/**
 * The setters for the req and res fields sit here, apart from their getters; like the others, they
 * store the argument as is, null included.
 */
public void set_strCsve_req(String _strCsve_req) {
    this._strCsve_req = _strCsve_req;
}

public void set_strCsve_res(String _strCsve_res) {
    this._strCsve_res = _strCsve_res;
}


/**
 * Builds a new Hashtable per call, for example "doc_nsre" for _strDoc_nsre and "csve_id" for
 * _strCsve_id; any field set to null makes the matching put throw NullPointerException.
 */
public Hashtable rowAt(){
    Hashtable ht= new Hashtable();

    ht.put("doc_nsre", _strDoc_nsre);

    ht.put("csve_id",_strCsve_id);
    ht.put("csve_req",_strCsve_req);
    ht.put("csve_res",_strCsve_res);
    ht.put("csve_codi",_strCsve_codi);
    ht.put("csve_err",_strCsve_err);
    ht.put("csve_desc",_strCsve_desc);
    ht.put("csve_causa",_strCsve_causa);
    ht.put("csve_dal",_strCsve_dal);
    
    return ht;
}

}
