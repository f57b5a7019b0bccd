package es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml;

/**
 * XML helpers of the IT web services.
 */
public class UtilXML {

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
}
