package es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml;

/**
 * XML helpers of the IT web services.
 */
public class UtilXML {

	private static final String[][] ENTITATS = {{"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&apos;", "'"}, {"&amp;", "&"}};

	/**
	 * Input step of a text field: the XML reader has already turned the entities of the request
	 * into their characters, so a text keeps them; an entity still written in the text (sent
	 * escaped twice) becomes its character. null stays null.
	 */
	public static String canviCarEspecial(String text) {
		if (text == null) {
			return null;
		}
		for (int i = 0; i < ENTITATS.length; i++) {
			text = text.replace(ENTITATS[i][0], ENTITATS[i][1]);
		}
		return text;
	}
}
