package es.caltelix.icam.iit.comunicacioIndirecta.consultarIt.negoci;

import org.apache.log4j.Logger;

/**
 * Checks of the IT consultation service; its logger category is shared by the registration checks.
 */
public class ValidadorConsultarIt {

	public static Logger icamLog = Logger.getLogger(ValidadorConsultarIt.class);
}
