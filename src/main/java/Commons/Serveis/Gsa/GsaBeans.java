/*
 * Extends the framework user bean so that getUsuari returns the stored user code in upper case,
 * with the literal text "null" replaced by an empty string.
 */
package Commons.Serveis.Gsa;

import Commons.DDBB.Tools.Util;

public class GsaBeans  extends es.caltelix.icam.framework.comunes.gsa.GsaBeans {


	public GsaBeans() {
	}


	public String getUsuari() {
		return cambiar_null(super.getUsuari()).toUpperCase();
	}

	private static String cambiar_null(String str){
		return (Util.Nvl(str).equals("null")?"":Util.Nvl(str));
	}

}
