package es.caltelix.icam.garteria.recercaCiutada.exceptions;

import es.caltelix.icam.framework.exceptions.IcamBusinessException;

/** The citizen search found more than one citizen. */
public class MultipleRegistrosException extends IcamBusinessException {

    public MultipleRegistrosException(String msg, String strutsPropertiesCode) {
        super(msg, strutsPropertiesCode);
    }
}
