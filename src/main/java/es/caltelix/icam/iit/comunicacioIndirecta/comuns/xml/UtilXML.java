package es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml;

/**
 * XML helpers of the IT web services.
 */
public class UtilXML {

	private static final String[][] ENTITATS = {{"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&apos;", "'"}, {"&amp;", "&"}};

	/**
	 * Replaces the XML special characters of a text by their entities ("&" first, so "<" gives "&lt;");
	 * null stays null.
	 */
	public static String canviCarEspecial(String text) {
		if (text == null) {
			return null;
		}
		for (int i = ENTITATS.length - 1; i >= 0; i--) {
			text = text.replace(ENTITATS[i][1], ENTITATS[i][0]);
		}
		return text;
	}

	/**
	 * The reverse of canviCarEspecial, for a text received: each entity left in it becomes its
	 * character ("&amp;" last, so "&amp;lt;" gives "&lt;"); null stays null.
	 */
	public static String canviCarEspecialEntrada(String text) {
		if (text == null) {
			return null;
		}
		for (int i = 0; i < ENTITATS.length; i++) {
			text = text.replace(ENTITATS[i][0], ENTITATS[i][1]);
		}
		return text;
	}
}
