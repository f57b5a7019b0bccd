package sic.JSON;

import es.caltelix.icam.framework.exceptions.IcamModelException;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Builds JSON text by string concatenation for autocomplete and grid widgets; values pass through
 * makeSortString, but descriptions and page text are inserted as given.
 */
public class JSONFunctions {

	/**
	 * Converteix una llista de registres en un string format JSON per a un
	 * autocomplete.
	 *
	 * @param list
	 * Llista de registres
	 * @param criteriCerca
	 * Criteri de cerca introduit per l'usuari
	 * @param descripcioCerca
	 * Descripció del tipus de cerca
	 * @return El string en format JSON
	 * 
	 * @throws IcamModelException
	 * S'ha produit un error en formatejar el contingut de la taula a JSON
	 */
	public static String listToJSONAutocomplete(List list, String criteriCerca,
			String descripcioCerca) throws IcamModelException {
		String json = "";
		try {
			// Recorre un a un tots el resultats
			Iterator recorre = list.iterator();
			// An empty list gives one placeholder entry. Its value is the escaped search text, or
			// the text null when criteriCerca is null.
			if (list.isEmpty())
				// Si no hi ha registres
				json += "[{\"value\":\"" + (criteriCerca == null ? null : makeSortString(criteriCerca))
						+ "\",\"label\":\"No s\'ha trobat cap resultat\",\"desc\":\""
						+ descripcioCerca + "\"}]";
			else if (list.size() > 100)
				// Si hi ha més de 100 registres
				json += "[{\"value\":\"" + (criteriCerca == null ? null : makeSortString(criteriCerca))
						+ "\",\"label\":\"S\'han trobat m\u00e9s de 100 registres\",\"desc\":\""
						+ descripcioCerca + "\"}]";
			else if (list.size() <= 100)
				// Si hi ha 100 registres o menys
				while (recorre.hasNext()) {
					// Agafa les dades del registre i prepara el format JSON
					Hashtable ht = (Hashtable) recorre.next();
					// Every record must contain DESCR and CODI. A missing key throws, and the
					// throw is wrapped as IcamModelException below.
					String desc = makeSortString(ht.get("DESCR").toString()); 
					String codi = makeSortString(ht.get("CODI").toString());
					// Opens the array on the first record and closes it after the last; two
					// records give "[{...},{...}]".
					json += "".equals(json) ? "[" : ",";
					json += "{\"value\":\"" + codi + "\",\"label\":\"" + codi + " (" + desc + ")\",\"desc\":\"" + desc + "\"}";
					json += recorre.hasNext() ? "" : "]";
				}
		} catch (Exception ex) {
			throw new IcamModelException(
					"Error en formatear el contingut de la llista a format JSON: "
							+ ex.getMessage());
		}
		return json;
	}

	/**
	 * Converteix una llista de registres d'ADR en un string format JSON per a
	 * un autocomplete.
	 *
	 * @param list
	 * Llista de registres
	 * @param criteriCerca
	 * Criteri de cerca introduit per l'usuari
	 * @param descripcioCerca
	 * Descripció del tipus de cerca
	 * @return El string en format JSON
	 * 
	 * @throws IcamModelException
	 * S'ha produit un error en formatejar el contingut de la taula a
	 * JSON
	 */
	public static String listToJSONAutocompleteAdr(List list,
			String criteriCerca, String descripcioCerca)
					throws IcamModelException {
		String json = "";
		try {
			// Recorre un a un tots el resultats
			Iterator recorre = list.iterator();
			if (list.isEmpty())
				// Si no hi ha registres
				json += "[{\"value\":\"" + (criteriCerca == null ? null : makeSortString(criteriCerca))
						+ "\",\"label\":\"No s\'ha trobat cap resultat\",\"desc\":\""
						+ descripcioCerca + "\"}]";
			else if (list.size() > 100)
				// Si hi ha més de 100 registres
				json += "[{\"value\":\"" + (criteriCerca == null ? null : makeSortString(criteriCerca))
						+ "\",\"label\":\"S\'han trobat m\u00e9s de 100 registres\",\"desc\":\""
						+ descripcioCerca + "\"}]";
			else if (list.size() <= 100)
				// Si hi ha 100 registres o menys
				while (recorre.hasNext()) {
					// Agafa les dades del registre i prepara el format
					// JSON
					Hashtable ht = (Hashtable) recorre.next();
					String desc = makeSortString(ht.get("DESCR").toString()); 
					String codi = makeSortString(ht.get("CODI").toString());
					// Same as listToJSONAutocomplete except the label shows ADR while desc still
					// holds DESCR; ADR is required too.
					String adr = makeSortString(ht.get("ADR").toString());
					json += "".equals(json) ? "[" : ",";
					json += "{\"value\":\"" + codi + "\",\"label\":\"" + codi + " (" + adr + ")\",\"desc\":\"" + desc + "\"}";
					json += recorre.hasNext() ? "" : "]";
				}
		} catch (Exception ex) {
			throw new IcamModelException(
					"Error en formatear el contingut de la llista a format JSON: "
							+ ex.getMessage());
		}
		return json;
	}

	/**
	 * Converteix una llista de registres en un string format JSON per a un
	 * grid.
	 *
	 * @param list
	 * Llista de registres
	 * @param elementsPage
	 * Nombre d'elements a mostrar per pàgina
	 * @param numRecords
	 * Nombre de registres
	 * @param actualPage
	 * Pàgina actual
	 * @return El string en format JSON
	 * @throws IcamModelException
	 * S'ha produit un error en formatejar el contingut de la taula a
	 * JSON
	 */
	public static String listToJSONGrid(List list, int elementsPage,
			int numRecords, String actualPage) throws IcamModelException {
		String json = "";
		try {
			json = "{";
			// Total de pàgines
			if (elementsPage > 0)
				json += "\"total\":\"" + (numRecords + elementsPage - 1)
				/ elementsPage + "\",";
			else
				json += "\"total\":\"0\",";

			// Pàgina actual
			json += "\"page\":\"" + actualPage + "\",";
			// Número de registres totals
			json += "\"records\":\"" + numRecords + "\",";
			json += "\"rows\":[";

			// Recorre un a un tots el resultats
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				// Agafa les dades del registre i prepara el format JSON
				Vector vector = (Vector) iter.next();
				json += "{";
				if (vector.size() > 0) {
					// id
					json += "\"id\":\""+makeSortString(vector.get(0).toString())+"\",";
					// cell
					json += "\"cell\":[";
					// Element 0 is the row id and the rest are cells, so [7, "a", "b"] gives
					// {"id":"7","cell":["a","b"]}.
					for (int i = 1; i < vector.size(); i++) {
						json += "\"" + makeSortString(vector.get(i).toString()) + "\"";
						// Si no és l'últim element el separa amb ","
						if (i < vector.size() - 1)
							json += ",";

					}
					json += "]";
				}
				json += "}";
				if (iter.hasNext()) {
					json += ",";
				}
			}
			json += "]}";
		} catch (Exception ex) {
			throw new IcamModelException(
					"Error en formatear el contingut de la llista a format JSON: "
							+ ex.getMessage());
		}
		return json;
	}

	/**
	 * Converteix una llista de registres en un string format JSON per a un
	 * grid on l'últim element de cada registre és la llista del subgrid.
	 */
	public static String listToJSONGridSubGrid(List list, int elementsPage,
			int numRecords, String actualPage) throws IcamModelException {
		String json = "";
		try {
			json = "{";
			// Total de pàgines
			if (elementsPage > 0)
				json += "\"total\":\"" + (numRecords + elementsPage - 1)
				/ elementsPage + "\",";
			else
				json += "\"total\":\"0\",";

			// Pàgina actual
			json += "\"page\":\"" + actualPage + "\",";
			// Número de registres totals
			json += "\"records\":\"" + numRecords + "\",";
			json += "\"rows\":[";
			// Recorre un a un tots el resultats
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				// Agafa les dades del registre i prepara el format JSON
				Vector vector = (Vector) iter.next();
				json += "{";
				if (vector.size() > 0) {
					// id
					json += "\"id\":\""+makeSortString(vector.get(0).toString())+"\",";
					// cell
					json += "\"cell\":[";
					// The last element is left out of the cells because it holds the subgrid list;
					// [7, "a", "b", sub] gives cells ["a","b"].
					for (int i = 1; i < vector.size(); i++) {
						if (i < vector.size() - 1) {
							json += "\"" + makeSortString(vector.get(i).toString()) + "\"";
							// Si no és l'últim element el separa amb ","
							if (i < vector.size() - 2)
								json += ",";
						}
					}
					json += "],";
					// el subgrid
					List subList = (List) vector.get(vector.size()-1);
					// The subgrid is rendered as a single page holding all its rows, so total is
					// 1, or 0 when the sublist is empty.
					int numRecordsSub = subList.size();
					int elementsPageSub = subList.size();
					json += "\"subgrid\":";
					json += listToJSONGrid(subList,elementsPageSub,numRecordsSub,"1");
				}
				json +="}";

				if (iter.hasNext()) {
					json += ",";
				}
			}
			//final del grid
			json += "]}";
		} catch (Exception ex) {
			throw new IcamModelException(
					"Error en formatear el contingut de la llista a format JSON: "
					+ ex.getMessage());
		}
		return json;
	}

	/**
	 * Escapa les barres invertides i les cometes dobles per a un valor JSON.
	 */
	public static String makeSortString(String json) {
		// Backslashes must be doubled before quotes are escaped; in the other order the backslash
		// added for each quote would be doubled too. Only these two characters are escaped; C:\x
		// becomes C:\\x and "hi" becomes \"hi\". Null input throws.
		json = json.replaceAll("\\\\", "\\\\\\\\");
		json = json.replaceAll("\\\"", "\\\\\"");
		return json;
	}
}
