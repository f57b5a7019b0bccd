package es.caltelix.icam.framework.modelo;

import es.caltelix.icam.framework.comunes.IcamLogger;

/** Todas las clases del Modelo deberan ser hijas de esta clase.
  	Se ofrece un LOG de tipo estatico para poder ser utilizado en todas las clases.
*/
public class IcamBaseModel {

/** Definicion del LOG de tipo estatico para poder ser utilizado en todas las clases */
  public static IcamLogger icamLog = IcamLogger.getInstance(IcamBaseModel.class);

}
