/*
 * Thrown by RcrCiutadaModelo.buscaCiutada when no citizen matches, with a message and a Struts
 * properties key.
 */
package es.caltelix.icam.garteria.recercaCiutada.exceptions;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;

/** The citizen search found no citizen. */
public class NoRegistrosException extends IcamBusinessException {

    public NoRegistrosException(String msg, String strutsPropertiesCode) {
        super(msg, strutsPropertiesCode);
    }
}
