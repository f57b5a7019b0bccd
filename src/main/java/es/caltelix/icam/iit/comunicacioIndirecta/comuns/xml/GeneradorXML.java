/*
 * Serialises an EnregistrarItVO to XML with XStream.
 */
package es.caltelix.icam.iit.comunicacioIndirecta.comuns.xml;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.EnregistrarItVO;

/**
 * Writes the IT web-service value objects as XML.
 */
public class GeneradorXML {

	public static String generarEnregistrarIt(EnregistrarItVO registrarIt) {
		XStream xstream = new XStream(new DomDriver());
		// The alias makes the root element EnregistrarIt instead of the fully qualified class
		// name; a new XStream is built on each call, so no state is shared.
		xstream.alias("EnregistrarIt", EnregistrarItVO.class);
		return xstream.toXML(registrarIt);
	}
}
