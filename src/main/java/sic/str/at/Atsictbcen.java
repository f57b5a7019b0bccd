/*
 * Holds one record as thirty-six string fields, each with a getter, a setter and a matching entry
 * in the key-value table that rowAt builds. Every field starts as an empty string and keeps
 * whatever its setter is given, with no checks. Getters pass the stored value through the Nvl
 * inherited from AtTabla, while rowAt copies the stored values straight into a new Hashtable.
 * Callers set fields in any order and then call rowAt, and no call order is enforced.
 */
package sic.str.at;

import java.util.Hashtable;

import sic.AtTabla;

/**
 * The Nvl used by every getter comes from AtTabla. No constructor is declared, so a new instance
 * has every field set to the empty string.
 */
public class Atsictbcen extends AtTabla {

	// Getter and Setter

	private String _strcen_cce  = "";
	public  String getStrcen_cce ( ) { return Nvl ( _strcen_cce  ); }
	/**
	 * Stores the argument as is, null included. A null stored here makes rowAt throw, because
	 * Hashtable refuses null values.
	 */
	public  void   setStrcen_cce ( String strcen_cce  ) { _strcen_cce  = strcen_cce ; }
	private String _strcen_csc  = "";
	public  String getStrcen_csc ( ) { return Nvl ( _strcen_csc  ); }
	public  void   setStrcen_csc ( String strcen_csc  ) { _strcen_csc  = strcen_csc ; }
	private String _strcen_dcsc = "";
	public  String getStrcen_dcsc ( ) { return Nvl ( _strcen_dcsc  ); }
	public  void   setStrcen_dcsc ( String strcen_dcsc ) { _strcen_dcsc  = strcen_dcsc; }
	private String _strcen_cpr  = "";
	public  String getStrcen_cpr ( ) { return Nvl ( _strcen_cpr ); }
	public  void   setStrcen_cpr ( String strcen_cpr  ) { _strcen_cpr  = strcen_cpr ; }
	private String _strcen_clo  = "";
	public  String getStrcen_clo ( ) { return Nvl ( _strcen_clo ); }
	public  void   setStrcen_clo ( String strcen_clo  ) { _strcen_clo  = strcen_clo ; }
	private String _strcen_cdp  = "";
	public  String getStrcen_cdp ( ) { return Nvl ( _strcen_cdp  ); }
	public  void   setStrcen_cdp ( String strcen_cdp  ) { _strcen_cdp  = strcen_cdp ; }
	private String _strcen_tvi  = "";
	public  String getStrcen_tvi ( ) { return Nvl ( _strcen_tvi  ); }
	public  void   setStrcen_tvi ( String strcen_tvi  ) { _strcen_tvi  = strcen_tvi ; }
	private String _strcen_nvi  = "";
	public  String getStrcen_nvi ( ) { return Nvl ( _strcen_nvi  ); }
	public  void   setStrcen_nvi ( String strcen_nvi  ) { _strcen_nvi  = strcen_nvi ; }
	private String _strcen_nce  = "";
	public  String getStrcen_nce ( ) { return Nvl ( _strcen_nce  ); }
	public  void   setStrcen_nce ( String strcen_nce  ) { _strcen_nce  = strcen_nce ; }
	private String _strcen_nqu  = "";
	public  String getStrcen_nqu ( ) { return Nvl ( _strcen_nqu  ); }
	public  void   setStrcen_nqu ( String strcen_nqu  ) { _strcen_nqu  = strcen_nqu ; }
	private String _strcen_cbl  = "";
	public  String getStrcen_cbl ( ) { return Nvl ( _strcen_cbl  ); }
	public  void   setStrcen_cbl ( String strcen_cbl  ) { _strcen_cbl  = strcen_cbl ; }
	private String _strcen_cpor = "";
	public  String getStrcen_cpor ( ) { return Nvl ( _strcen_cpor  ); }
	public  void   setStrcen_cpor ( String strcen_cpor ) { _strcen_cpor  = strcen_cpor; }
	private String _strcen_ces  = "";
	public  String getStrcen_ces ( ) { return Nvl ( _strcen_ces  ); }
	public  void   setStrcen_ces ( String strcen_ces  ) { _strcen_ces  = strcen_ces ; }
	private String _strcen_cpis = "";
	public  String getStrcen_cpis ( ) { return Nvl ( _strcen_cpis  ); }
	public  void   setStrcen_cpis ( String strcen_cpis ) { _strcen_cpis  = strcen_cpis; }
	private String _strcen_cpo  = "";
	public  String getStrcen_cpo ( ) { return Nvl ( _strcen_cpo  ); }
	public  void   setStrcen_cpo ( String strcen_cpo  ) { _strcen_cpo  = strcen_cpo ; }
	/**
	 * Longer names such as this one break the column alignment but follow the same pattern, and
	 * their rowAt key is likewise the field name minus the leading _str.
	 */
	private String _strcen_ddmnv= "";
	public  String getStrcen_ddmnv ( ) { return Nvl ( _strcen_ddmnv  ); }
	public  void   setStrcen_ddmnv ( String strcen_ddmnv) { _strcen_ddmnv  = strcen_ddmnv; }
	private String _strcen_nsv  = "";
	public  String getStrcen_nsv ( ) { return Nvl ( _strcen_nsv  ); }
	public  void   setStrcen_nsv ( String strcen_nsv  ) { _strcen_nsv  = strcen_nsv ; }
	private String _strcen_naw  = "";
	public  String getStrcen_naw ( ) { return Nvl ( _strcen_naw  ); }
	public  void   setStrcen_naw ( String strcen_naw  ) { _strcen_naw  = strcen_naw ; }
	private String _strcen_ace  = "";
	public  String getStrcen_ace ( ) { return Nvl ( _strcen_ace  ); }
	public  void   setStrcen_ace ( String strcen_ace  ) { _strcen_ace  = strcen_ace ; }
	private String _strcen_npe  = "";
	public  String getStrcen_npe ( ) { return Nvl ( _strcen_npe  ); }
	public  void   setStrcen_npe ( String strcen_npe  ) { _strcen_npe  = strcen_npe ; }
	private String _strcen_pcg  = "";
	public  String getStrcen_pcg ( ) { return Nvl ( _strcen_pcg  ); }
	public  void   setStrcen_pcg ( String strcen_pcg  ) { _strcen_pcg  = strcen_pcg ; }
	private String _strcen_scg  = "";
	public  String getStrcen_scg ( ) { return Nvl ( _strcen_scg  ); }
	public  void   setStrcen_scg ( String strcen_scg  ) { _strcen_scg  = strcen_scg ; }
	private String _strcen_nte  = "";
	public  String getStrcen_nte ( ) { return Nvl ( _strcen_nte  ); }
	public  void   setStrcen_nte ( String strcen_nte  ) { _strcen_nte  = strcen_nte ; }
	private String _strcen_nti  = "";
	public  String getStrcen_nti ( ) { return Nvl ( _strcen_nti  ); }
	public  void   setStrcen_nti ( String strcen_nti  ) { _strcen_nti  = strcen_nti ; }
	private String _strcen_nfa  = "";
	public  String getStrcen_nfa ( ) { return Nvl ( _strcen_nfa  ); }
	public  void   setStrcen_nfa ( String strcen_nfa  ) { _strcen_nfa  = strcen_nfa ; }
	/**
	 * Names with an extra underscore part still map one to one, and the whole suffix is kept in
	 * the rowAt key.
	 */
	private String _strcen_nini_nu = "";
	public  String getStrcen_nini_nu ( ) { return Nvl ( _strcen_nini_nu  ); }
	public  void   setStrcen_nini_nu ( String strcen_nini_nu) { _strcen_nini_nu  = strcen_nini_nu; }
	private String _strcen_nfit_nu = "";
	public  String getStrcen_nfit_nu ( ) { return Nvl ( _strcen_nfit_nu  ); }
	public  void   setStrcen_nfit_nu ( String strcen_nfit_nu) { _strcen_nfit_nu  = strcen_nfit_nu; }
	private String _strcen_ibis_ind= "";
	public  String getStrcen_ibis_ind ( ) { return Nvl ( _strcen_ibis_ind  ); }
	public  void   setStrcen_ibis_ind ( String strcen_ibis_ind) { _strcen_ibis_ind  = strcen_ibis_ind; }
	private String _strcen_cmp  = "";
	public  String getStrcen_cmp ( ) { return Nvl ( _strcen_cmp  ); }
	public  void   setStrcen_cmp ( String strcen_cmp  ) { _strcen_cmp  = strcen_cmp ; }
	private String _strcen_cpp  = "";
	public  String getStrcen_cpp ( ) { return Nvl ( _strcen_cpp  ); }
	public  void   setStrcen_cpp ( String strcen_cpp  ) { _strcen_cpp  = strcen_cpp ; }
	private String _strcen_chpp = "";
	public  String getStrcen_chpp ( ) { return Nvl ( _strcen_chpp  ); }
	public  void   setStrcen_chpp ( String strcen_chpp ) { _strcen_chpp  = strcen_chpp; }
	private String _strcen_cvpp = "";
	public  String getStrcen_cvpp ( ) { return Nvl ( _strcen_cvpp  ); }
	public  void   setStrcen_cvpp ( String strcen_cvpp ) { _strcen_cvpp  = strcen_cvpp; }
	private String _strcen_cme  = "";
	public  String getStrcen_cme ( ) { return Nvl ( _strcen_cme  ); }
	public  void   setStrcen_cme ( String strcen_cme  ) { _strcen_cme  = strcen_cme ; }
	private String _strcen_cpe  = "";
	public  String getStrcen_cpe ( ) { return Nvl ( _strcen_cpe  ); }
	public  void   setStrcen_cpe ( String strcen_cpe  ) { _strcen_cpe  = strcen_cpe ; }
	private String _strcen_chpe = "";
	public  String getStrcen_chpe ( ) { return Nvl ( _strcen_chpe  ); }
	public  void   setStrcen_chpe ( String strcen_chpe ) { _strcen_chpe  = strcen_chpe; }
	private String _strcen_cvpe = "";
	public  String getStrcen_cvpe ( ) { return Nvl ( _strcen_cvpe  ); }
	public  void   setStrcen_cvpe ( String strcen_cvpe ) { _strcen_cvpe  = strcen_cvpe; }

	/**
	 * Builds a fresh table on each call from the current field values. Later setter calls do not
	 * change a table that was already returned.
	 */
	public Hashtable rowAt ( ) {

		// Raw Hashtable with no type parameters, so callers get Object keys and values and must
		// cast them. Hashtable.put throws NullPointerException on a null value, so every field
		// must be non-null when this runs.
		Hashtable ht = new Hashtable ( );
		
		// Each key is the field name without the _str prefix, so _strcen_cce becomes cen_cce.
		// Values are read from the fields directly, not through the getters, so Nvl is not applied
		// here.
		ht.put ( "cen_cce"  , _strcen_cce );
		ht.put ( "cen_csc"  , _strcen_csc );
		ht.put ( "cen_dcsc" , _strcen_dcsc);
		ht.put ( "cen_cpr"  , _strcen_cpr );
		ht.put ( "cen_clo"  , _strcen_clo );
		ht.put ( "cen_cdp"  , _strcen_cdp );
		ht.put ( "cen_tvi"  , _strcen_tvi );
		ht.put ( "cen_nvi"  , _strcen_nvi );
		ht.put ( "cen_nce"  , _strcen_nce );
		ht.put ( "cen_nqu"  , _strcen_nqu );
		ht.put ( "cen_cbl"  , _strcen_cbl );
		ht.put ( "cen_cpor" , _strcen_cpor);
		ht.put ( "cen_ces"  , _strcen_ces );
		ht.put ( "cen_cpis" , _strcen_cpis);
		ht.put ( "cen_cpo"  , _strcen_cpo );
		ht.put ( "cen_ddmnv", _strcen_ddmnv );
		ht.put ( "cen_nsv"  , _strcen_nsv );
		ht.put ( "cen_naw"  , _strcen_naw );
		ht.put ( "cen_ace"  , _strcen_ace );
		ht.put ( "cen_npe"  , _strcen_npe );
		ht.put ( "cen_pcg"  , _strcen_pcg );
		ht.put ( "cen_scg"  , _strcen_scg );
		ht.put ( "cen_nte"  , _strcen_nte );
		ht.put ( "cen_nti"  , _strcen_nti );
		ht.put ( "cen_nfa"  , _strcen_nfa );
		// For example, _strcen_nini_nu is stored under cen_nini_nu, with both underscore parts
		// intact.
		ht.put ( "cen_nini_nu", _strcen_nini_nu );
		ht.put ( "cen_nfit_nu", _strcen_nfit_nu );
		ht.put ( "cen_ibis_ind", _strcen_ibis_ind );
		ht.put ( "cen_cmp"  , _strcen_cmp );
		ht.put ( "cen_cpp"  , _strcen_cpp );
		ht.put ( "cen_chpp" , _strcen_chpp);
		ht.put ( "cen_cvpp" , _strcen_cvpp);
		ht.put ( "cen_cme"  , _strcen_cme );
		ht.put ( "cen_cpe"  , _strcen_cpe );
		ht.put ( "cen_chpe" , _strcen_chpe);
		// The order of these puts has no effect on the result, since a Hashtable keeps no
		// insertion order.
		ht.put ( "cen_cvpe" , _strcen_cvpe);

		// The table holds 36 entries, one per field. All keys are distinct, so no put overwrites
		// another.
		return ht;

	}

}
