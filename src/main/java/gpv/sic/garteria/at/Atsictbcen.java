/*
 * Holds one row of the cen columns as 36 String attributes, each with a getter and a setter, plus
 * rowAt, which copies them all into a Hashtable keyed by column name. Callers fill an instance
 * through the setters. They read values back through getters that pass every field through the
 * inherited Nvl, and call rowAt when they need the row as a name-to-value map. No method needs
 * another to be called first, and each instance keeps its own state in its fields.
 */
package gpv.sic.garteria.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * Nvl, used by every getter below, comes from AtTabla. With no constructor of its own, each new
 * instance begins with all 36 columns holding the empty string.
 */
public class Atsictbcen extends AtTabla {
	// ATRIBUTOS 
	private String _strcen_cce			=	"";
   	/**
   	 * This attribute, like every one from _strcen_cce down to _strcen_cvpe, starts as an empty
   	 * string rather than null. A fresh instance can therefore go to rowAt before any setter has
   	 * been called.
   	 */
   	private String _strcen_csc			=	"";
   	private String _strcen_dcsc			=	"";
   	private String _strcen_cpr			=	"";
   	private String _strcen_clo			=	"";
   	private String _strcen_cdp			=	"";
   	private String _strcen_tvi			=	"";
   	private String _strcen_nvi			=	"";
   	private String _strcen_nce			=	"";
   	private String _strcen_nqu			=	"";
   	private String _strcen_cbl			=	"";
   	private String _strcen_cpor			=	"";
   	private String _strcen_ces			=	"";
   	private String _strcen_cpis			=	"";
   	private String _strcen_cpo			=	"";
   	private String _strcen_ddmnv		=	"";
   	private String _strcen_nsv			=	"";
   	private String _strcen_naw			=	"";
   	private String _strcen_ace			=	"";
   	private String _strcen_npe			=	"";
   	private String _strcen_pcg			=	"";
   	private String _strcen_scg			=	"";
   	private String _strcen_nte			=	"";
   	private String _strcen_nti			=	"";
   	private String _strcen_nfa			=	"";
   	private String _strcen_nini_nu		=	"";
   	private String _strcen_nfit_nu		=	"";
   	private String _strcen_ibis_ind		=	"";
   	private String _strcen_cmp			=	"";
   	private String _strcen_cpp			=	"";
   	private String _strcen_chpp			=	"";
   	private String _strcen_cvpp			=	"";
   	private String _strcen_cme			=	"";
   	private String _strcen_cpe			=	"";
   	private String _strcen_chpe			=	"";
   	private String _strcen_cvpe			=	"";

   	//GETTER SETTER
   	public String getStrcen_cce(){return Nvl(_strcen_cce); }
  	/**
  	 * Each setter stores its argument unchanged, including null. Nvl is applied only when a getter
  	 * reads the value, not when the value is stored or when rowAt exports it.
  	 */
  	public void setStrcen_cce(String value){_strcen_cce = value; }
	public String getStrcen_csc(){return Nvl(_strcen_csc); }
  	public void setStrcen_csc(String value){_strcen_csc = value; }
	public String getStrcen_dcsc(){return Nvl(_strcen_dcsc); }
  	public void setStrcen_dcsc(String value){_strcen_dcsc = value; }
	public String getStrcen_cpr(){return Nvl(_strcen_cpr); }
  	public void setStrcen_cpr(String value){_strcen_cpr = value; }
	public String getStrcen_clo(){return Nvl(_strcen_clo); }
  	public void setStrcen_clo(String value){_strcen_clo = value; }
	public String getStrcen_cdp(){return Nvl(_strcen_cdp); }
  	public void setStrcen_cdp(String value){_strcen_cdp = value; }
	public String getStrcen_tvi(){return Nvl(_strcen_tvi); }
  	public void setStrcen_tvi(String value){_strcen_tvi = value; }
	public String getStrcen_nvi(){return Nvl(_strcen_nvi); }
  	public void setStrcen_nvi(String value){_strcen_nvi = value; }
	public String getStrcen_nce(){return Nvl(_strcen_nce); }
  	public void setStrcen_nce(String value){_strcen_nce = value; }
	public String getStrcen_nqu(){return Nvl(_strcen_nqu); }
  	public void setStrcen_nqu(String value){_strcen_nqu = value; }
	public String getStrcen_cbl(){return Nvl(_strcen_cbl); }
  	public void setStrcen_cbl(String value){_strcen_cbl = value; }
	public String getStrcen_cpor(){return Nvl(_strcen_cpor); }
  	public void setStrcen_cpor(String value){_strcen_cpor = value; }
	public String getStrcen_ces(){return Nvl(_strcen_ces); }
  	public void setStrcen_ces(String value){_strcen_ces = value; }
	public String getStrcen_cpis(){return Nvl(_strcen_cpis); }
  	public void setStrcen_cpis(String value){_strcen_cpis = value; }
	public String getStrcen_cpo(){return Nvl(_strcen_cpo); }
  	public void setStrcen_cpo(String value){_strcen_cpo = value; }
	public String getStrcen_ddmnv(){return Nvl(_strcen_ddmnv); }
  	public void setStrcen_ddmnv(String value){_strcen_ddmnv = value; }
  	public String getStrcen_nsv(){return Nvl(_strcen_nsv); }
  	public void setStrcen_nsv(String value){_strcen_nsv = value; }
 	public String getStrcen_naw(){return Nvl(_strcen_naw); }
  	public void setStrcen_naw(String value){_strcen_naw = value; }
  	public String getStrcen_ace(){return Nvl(_strcen_ace); }
  	public void setStrcen_ace(String value){_strcen_ace = value; }
  	public String getStrcen_npe(){return Nvl(_strcen_npe); }
  	public void setStrcen_npe(String value){_strcen_npe = value; }
  	public String getStrcen_pcg(){return Nvl(_strcen_pcg); }
  	public void setStrcen_pcg(String value){_strcen_pcg = value; }
  	public String getStrcen_scg(){return Nvl(_strcen_scg); }
  	public void setStrcen_scg(String value){_strcen_scg = value; }
  	public String getStrcen_nte(){return Nvl(_strcen_nte); }
  	public void setStrcen_nte(String value){_strcen_nte = value; }
  	public String getStrcen_nti(){return Nvl(_strcen_nti); }
  	public void setStrcen_nti(String value){_strcen_nti = value; }
  	public String getStrcen_nfa(){return Nvl(_strcen_nfa); }
  	public void setStrcen_nfa(String value){_strcen_nfa = value; }
  	public String getStrcen_nini_nu(){return Nvl(_strcen_nini_nu); }
  	public void setStrcen_nini_nu(String value){_strcen_nini_nu = value; }
  	public String getStrcen_nfit_nu(){return Nvl(_strcen_nfit_nu); }
  	public void setStrcen_nfit_nu(String value){_strcen_nfit_nu = value; }
  	public String getStrcen_ibis_ind(){return Nvl(_strcen_ibis_ind); }
  	public void setStrcen_ibis_ind(String value){_strcen_ibis_ind = value; }
  	public String getStrcen_cmp(){return Nvl(_strcen_cmp); }
  	public void setStrcen_cmp(String value){_strcen_cmp = value; }
  	public String getStrcen_cpp(){return Nvl(_strcen_cpp); }
  	public void setStrcen_cpp(String value){_strcen_cpp = value; }
  	public String getStrcen_chpp(){return Nvl(_strcen_chpp); }
  	public void setStrcen_chpp(String value){_strcen_chpp = value; }
  	public String getStrcen_cvpp(){return Nvl(_strcen_cvpp); }
  	public void setStrcen_cvpp(String value){_strcen_cvpp = value; }
  	public String getStrcen_cme(){return Nvl(_strcen_cme); }
  	public void setStrcen_cme(String value){_strcen_cme = value; }
  	public String getStrcen_cpe(){return Nvl(_strcen_cpe); }
  	public void setStrcen_cpe(String value){_strcen_cpe = value; }
  	public String getStrcen_chpe(){return Nvl(_strcen_chpe); }
  	public void setStrcen_chpe(String value){_strcen_chpe = value; }
  	public String getStrcen_cvpe(){return Nvl(_strcen_cvpe); }
  	public void setStrcen_cvpe(String value){_strcen_cvpe = value; }
   	
  
	/**
	 * Retorna HashTable para at
	 * @param ninguno.
	 * @return Hashtable.
	 */

	public Hashtable rowAt(){
		// Builds a new Hashtable on each call. Later setter calls replace the fields but do not
		// touch a map that was already returned. Hashtable rejects null values with
		// NullPointerException, so every attribute must hold a non-null String here: after a
		// setter has been given null, this method throws.
		Hashtable ht = new Hashtable();
		// POSIBLES CAMPOS DE LA TABLA 
		ht.put("cen_cce", _strcen_cce);
		// Each key is the attribute name without its _str prefix; for example, _strcen_csc becomes
		// cen_csc. The values are the raw fields, not the results of the getters.
		ht.put("cen_csc", _strcen_csc);
		ht.put("cen_dcsc", _strcen_dcsc);
		ht.put("cen_cpr", _strcen_cpr);
		ht.put("cen_clo", _strcen_clo);
		ht.put("cen_cdp", _strcen_cdp);
		ht.put("cen_tvi", _strcen_tvi);
		ht.put("cen_nvi", _strcen_nvi);
		ht.put("cen_nce", _strcen_nce);
		ht.put("cen_nqu", _strcen_nqu);
		ht.put("cen_cbl", _strcen_cbl);
		ht.put("cen_cpor", _strcen_cpor);
		ht.put("cen_ces", _strcen_ces);
		ht.put("cen_cpis", _strcen_cpis);
		ht.put("cen_cpo", _strcen_cpo);
		ht.put("cen_ddmnv", _strcen_ddmnv);
		ht.put("cen_nsv", _strcen_nsv);
		ht.put("cen_naw", _strcen_naw);
		ht.put("cen_ace", _strcen_ace);
		ht.put("cen_npe", _strcen_npe);
		ht.put("cen_pcg", _strcen_pcg);
		ht.put("cen_scg", _strcen_scg);
		ht.put("cen_nte", _strcen_nte);
		ht.put("cen_nti", _strcen_nti);
		ht.put("cen_nfa", _strcen_nfa);
		ht.put("cen_nini_nu", _strcen_nini_nu);
		ht.put("cen_nfit_nu", _strcen_nfit_nu);
		ht.put("cen_ibis_ind", _strcen_ibis_ind);
		ht.put("cen_cmp", _strcen_cmp);
		ht.put("cen_cpp", _strcen_cpp);
		ht.put("cen_chpp", _strcen_chpp);
		ht.put("cen_cvpp", _strcen_cvpp);
		ht.put("cen_cme", _strcen_cme);
		ht.put("cen_cpe", _strcen_cpe);
		ht.put("cen_chpe", _strcen_chpe);
		ht.put("cen_cvpe", _strcen_cvpe);
		// The map holds all 36 attributes as keys. Hashtable keeps no insertion order, so
		// iterating it does not return the columns in the order they were put.
		return ht;
	}

}
