package es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml;

/**
 * XML helpers of the IT web services.
 */
public class UtilXML {

	private static final String[][] ENTITATS = {{"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&apos;", "'"}, {"&amp;", "&"}};

	/**
	 * Replaces the XML special characters of a text by their entities; null stays null.
	 */
	public static String canviCarEspecial(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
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
