/*
 * Holds one public static logger, created for the IcamDispatchAction class, for code referencing
 * it.
 */
package es.caltelix.icam.framework.negocios;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

public class IcamBaseMgr {

    public static IcamLogger icamLog = IcamLogger.getInstance(IcamDispatchAction.class);

}
