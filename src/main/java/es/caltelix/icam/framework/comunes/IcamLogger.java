/*
 * Thin wrapper over a log4j Logger for one class. getInstance builds a new wrapper on each call,
 * and each method passes its message to the logger at the same level.
 */
package es.caltelix.icam.framework.comunes;

import org.apache.log4j.Logger;

/**
 * Logger de la aplicacion sobre log4j.
 */
public class IcamLogger {

    private Logger logger;

    private IcamLogger(Class clase) {
        logger = Logger.getLogger(clase);
    }

    public static IcamLogger getInstance(Class clase) {
        return new IcamLogger(clase);
    }

    public void debug(Object missatge) {
        logger.debug(missatge);
    }

    public void debug(Object missatge, Throwable t) {
        logger.debug(missatge, t);
    }

    public void info(Object missatge) {
        logger.info(missatge);
    }

    public void error(Object missatge) {
        // A Throwable given as the only argument is logged with its message and its stack trace
        // rather than as a plain object.
        if (missatge instanceof Throwable) {
            logger.error(((Throwable) missatge).getMessage(), (Throwable) missatge);
        } else {
            logger.error(missatge);
        }
    }

    public void error(Object missatge, Throwable t) {
        logger.error(missatge, t);
    }
}
