package es.caltelix.icam.framework.comunes.gsa;

import es.caltelix.icam.framework.comunes.eines.einesFormat;

import java.util.Hashtable;

/**
 * Bean con las propiedades de seguridad GSA de una aplicacion.
 */
public class GsaBeans {

	/**
	 * These codes are searched as plain substrings of the GSA string by
	 * GeneraGsaMgr.getAmbitosValores, so changing a value changes what matches. AMBIT_PET,
	 * AMBIT_PRO and AMBIT_GPE are not searched there.
	 */
	public static final String AMBIT_CUP = "CUP_RUP";
	public static final String AMBIT_ICA = "ICA";
	public static final String AMBIT_MUT = "MUT_CMT";
	public static final String AMBIT_CEX = "CEX_NSRE";
	public static final String AMBIT_EP = "EPE_COR";
	public static final String AMBIT_PET = "PTE_CPE";
	public static final String AMBIT_CEIT = "CEIT";
	public static final String AMBIT_CCIT = "CCIT";
	public static final String AMBIT_COL = "COL";
	public static final String AMBIT_VDS = "VDS";
	public static final String AMBIT_AGE = "AGE";
	public static final String AMBIT_UFU = "UFU_CUF";
	public static final String AMBIT_CEN = "CEN_CCE";
	public static final String AMBIT_PRO = "PRO";

	public static final String AMBIT_CAUT = "CAUT";
	public static final String AMBIT_VDP = "VDP";
	public static final String AMBIT_GPE = "GPE";
	public static final String AMBIT_VDE = "VDE";

	// Propiedades que utiliza el GSA para la seguridad de las aplicaciones
	private String _strAplicacio;
	private String _strUsuari;
	private String _strPassword;
	private String _strPerfil;
	private String _strNode; // unidad PDG
	private String _strEntorn;
	private String _strAmbit; // METMA0. X0001. Identificador del ambito al que
	// tiene acceso el usuario
	private String _strRestriccioDades; // METMA0. X0001. Indica con que tipos de
	// datos trabaja
	private String _strUsuariProp; // Usuario para propagar
	private String _strPasswordProp; // Password del usuario que se va a propagar
	private String _strGsa; // GSA de la aplicacion.
	private Hashtable _htCodisValorsAmbits;
	private String _strCodiAmbitGsa; // Ambito del GSA
	private String _strValorAmbitGsa; // Valor del Ambito del Gsa
	private String _strEp; // Acces restringit a esta conectat la EP
	private String _strPet; // Acces restringit a uno de los peticionarios.
	private String _strCeit; // Acces restringit a esta connectat la unitat
	// pertanyent a la CEIT
	private String _strCcit; // Acces restringit a esta connectat la unitat
	// pertanyent a la CCIT
	private String _strCol; // Acces restringit a esta connectat la unitat
	// pertanyent al COL
	private String _strVds; // Acces restringit a esta connectat la unitat
	// pertanyent a la VDS
	private String _strCen; // Acces restringit a esta connectat un dels centres
	// de la VDS conectats
	private String _strCuf; // Acces restringit a esta connectat una de les
	// unitats funcionals de la VDS conectades
	private String _strCup; // Acces restringit a esta connectat la UI pertanyent
	// al Cup
	private String _strIca; // Acces como vicepresidencia
	private String _strMut; // Acces como MUFACE
	private String _strCex; // Acces como Consejerías
	private String _strAge; // Acces Agencies
	private String _strPro; // Acces provincials
	private String _strCaut; // Acces per fer copies autèntiques
	private String _strVdp; // Acces per veure documents de peticionari
	private String _strGpe; // Acces restringit a esta connectat la unitat
	// pertanyent a la GPE

	@Override
	public String toString() {
		// Not every field is listed. _strPassword, _strPro, _strCaut, _strVdp, _strGpe and _strVDE
		// are left out.
		return "    \n _strAplicacio: " + _strAplicacio + '\n' + " _strUsuari: " + _strUsuari + '\n' + " _strPerfil: " + _strPerfil + '\n' + " _strNode: " + _strNode + '\n' + " _strEntorn: " + _strEntorn + '\n' + " _strAmbit: " + _strAmbit + '\n' + " _strRestriccioDades: " + _strRestriccioDades + '\n' + " _strUsuariProp: " + _strUsuariProp + '\n' + " _strPasswordProp: " + _strPasswordProp + '\n' + " _strGsa: " + _strGsa + '\n' + " _htCodisValorsAmbits: " + _htCodisValorsAmbits + '\n' + " _strCodiAmbitGsa:  " + _strCodiAmbitGsa + '\n' + " _strEp: " + _strEp + '\n' + " _strPet: " + _strPet + '\n' + " _strCeit:  " + _strCeit + '\n' + " _strCcit: " + _strCcit + '\n' + " _strCol: " + _strCol + '\n' + " _strCen: " + _strCen + '\n' + " _strCuf: " + _strCuf + '\n' + " _strCup: " + _strCup + '\n' + " _strIca: " + _strIca + '\n' + " _strMut: " + _strMut + '\n' + " _strCex: " + _strCex + '\n' + " _strAge: " + _strAge + '\n' + " _strValorAmbitGsa " + _strValorAmbitGsa + '\n' + " _strVds: " + _strVds;
	}

	/**
	 * Starts as "NO", so its getter returns "NO" until a setter runs. The other fields start as
	 * null.
	 */
	private String _strVDE = "NO";

	public String getAplicacio() {
		// This getter and the string getters down to getMut return cambiar_null's result, never
		// the raw field.
		return cambiar_null(_strAplicacio);
	}

	public String getUsuari() {
		return cambiar_null(_strUsuari);
	}

	public String getPassword() {
		return cambiar_null(_strPassword);
	}

	public String getPerfil() {
		return cambiar_null(_strPerfil);
	}

	public String getNode() {
		return cambiar_null(_strNode);
	}

	public String getEntorn() {
		return cambiar_null(_strEntorn);
	}

	public String getAmbit() {
		return cambiar_null(_strAmbit);
	}

	public String getRestriccioDades() {
		return cambiar_null(_strRestriccioDades);
	}

	public String getUsuariProp() {
		return cambiar_null(_strUsuariProp);
	}

	public String getPasswordProp() {
		return cambiar_null(_strPasswordProp);
	}

	public void setAplicacio(String aplicacio_) {
		this._strAplicacio = aplicacio_;
	}

	public void setUsuari(String usuari_) {
		this._strUsuari = usuari_;
	}

	public void setPassword(String password_) {
		this._strPassword = password_;
	}

	public void setPerfil(String perfil_) {
		this._strPerfil = perfil_;
	}

	public void setNode(String node_) {
		this._strNode = node_;
	}

	public void setEntorn(String entorn_) {
		this._strEntorn = entorn_;
	}

	public void setAmbit(String ambit_) {
		this._strAmbit = ambit_;
	}

	public void setRestriccioDades(String restriccioDades_) {
		this._strRestriccioDades = restriccioDades_;
	}

	public void setUsuariProp(String usuariprop_) {
		this._strUsuariProp = usuariprop_;
	}

	public void setPasswordProp(String passwordprop_) {
		this._strPasswordProp = passwordprop_;
	}

	public void setGsa(String strGsa_) {
		_strGsa = strGsa_;
	}

	public String getGsa() {
		return cambiar_null(_strGsa);
	}

	public void setCodiAmbitGsa(String strCodiAmbitGsa_) {
		_strCodiAmbitGsa = strCodiAmbitGsa_;
	}

	public String getCodiAmbitGsa() {
		return cambiar_null(_strCodiAmbitGsa);
	}

	public void setValorAmbitGsa(String strValorAmbitgsa_) {
		_strValorAmbitGsa = strValorAmbitgsa_;
	}

	public String getValorAmbitGsa() {
		return cambiar_null(_strValorAmbitGsa);
	}

	public void setEp(String strEp_) {
		_strEp = strEp_;
	}

	public String getEp() {
		return cambiar_null(_strEp);
	}

	public void setPet(String strPet_) {
		_strPet = strPet_;
	}

	public String getPet() {
		return cambiar_null(_strPet);
	}

	public void setCeit(String strCeit_) {
		_strCeit = strCeit_;
	}

	public String getCeit() {
		return cambiar_null(_strCeit);
	}

	public void setCcit(String strCcit_) {
		_strCcit = strCcit_;
	}

	public String getCcit() {
		return cambiar_null(_strCcit);
	}

	public void setCol(String strCol_) {
		_strCol = strCol_;
	}

	public String getCol() {
		return cambiar_null(_strCol);
	}

	public void setVds(String strVds_) {
		_strVds = strVds_;
	}

	public String getVds() {
		return cambiar_null(_strVds);
	}

	public void setCentre(String strCen_) {
		_strCen = strCen_;
	}

	/**
	 * The bean property name is centre even though the field is _strCen. Tools that copy by
	 * property name go by the accessor names.
	 */
	public String getCentre() {
		return cambiar_null(_strCen);
	}

	public void setUnitatFuncional(String strCuf_) {
		_strCuf = strCuf_;
	}

	/**
	 * The bean property is unitatFuncional, not cuf, for the same reason as centre.
	 */
	public String getUnitatFuncional() {
		return cambiar_null(_strCuf);
	}

	public void setCodisValorsAmbits(Hashtable htCodisValorsAmbits_) {
		_htCodisValorsAmbits = htCodisValorsAmbits_;
	}

	/**
	 * Returned exactly as stored. It can be null, since it does not pass through cambiar_null.
	 */
	public Hashtable getCodisValorsAmbits() {
		return _htCodisValorsAmbits;
	}

	/**
	 * Whatever einesFormat.Nvl returns is passed on, except that the literal text "null" becomes
	 * an empty string.
	 */
	private static String cambiar_null(String str) {

		return
				(einesFormat.Nvl(str).equals("null")) ? "" :
						einesFormat.Nvl(str);
	} //Fin cambiar_null

	public String getAge() {
		return cambiar_null(_strAge);
	}

	public void setAge(String age) {
		this._strAge = age;
	}

	public String getCex() {
		return cambiar_null(_strCex);
	}

	public void setCex(String cex) {
		this._strCex = cex;
	}

	public String getCup() {
		return cambiar_null(_strCup);
	}

	public void setCup(String cup) {
		this._strCup = cup;
	}

	public String getIca() {
		return cambiar_null(_strIca);
	}

	public void setIca(String ica) {
		this._strIca = ica;
	}

	public String getMut() {
		return cambiar_null(_strMut);
	}

	public void setMut(String mut) {
		this._strMut = mut;
	}

	public String getProvincia() {
		// Returns the raw field, so the result can be null. The same holds for the copiaAutentica,
		// veureDocPeticionari, gestioProvaExterna and veureDocumentsExpedients getters below.
		return this._strPro;
	}

	public void setProvincia(String pro) {
		this._strPro = pro;
	}

	public String getCopiaAutentica() {
		return this._strCaut;
	}

	public void setCopiaAutentica(String caut) {
		this._strCaut = caut;
	}

	public String getVeureDocPeticionari() {
		return this._strVdp;
	}

	public void setVeureDocPeticionari(String vdp) {
		this._strVdp = vdp;
	}

	public String getGestioProvaExterna() {
		return this._strGpe;
	}

	public void setGestioProvaExterna(String gpe) {
		this._strGpe = gpe;
	}

	public String getVeureDocumentsExpedients() {
		return this._strVDE;
	}

	/**
	 * The parameter shares the field's name, so only the this. prefix makes the assignment reach
	 * the field.
	 */
	public void setVeureDocumentsExpedients(String _strVDE) {
		this._strVDE = _strVDE;
	}
}
