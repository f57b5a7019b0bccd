package es.caltelix.icam.framework.exceptions;

import java.sql.SQLException;

/**
 * Extends SQLException so it can be thrown where SQL errors are declared. CodigoSQL is set only by
 * the int constructor and is null otherwise.
 */
public class IcamModelException extends SQLException {

	/*
	 * Codigo Retornado por la Excepcion de SQL al ocurrio un error.
	 */
	private String CodigoSQL;
	
	
	/**
	 * Codigo de la estructura Struts properties que mantiene el mensaje a mostrar.
	 */
	private String strutsPropertiesCode = null;
	
	/** Constructor basico no params */	
	public IcamModelException(){
		super();
	}

	/** Constructor basico
	 * @param cause El mensaje de error.
	 */
	public IcamModelException(String cause){
		super(cause);
		CodigoSQL=null;
	}

	/** Constructor basico
	 * @param cause El mensaje de error.
	 * @param SQLState SQLstate
	 */
	public IcamModelException(String cause, String SQLState){
		super(cause, SQLState);
		CodigoSQL=null;
	}
	   
	/** Constructor basico
	 * @param cause El mensaje de error.
	 * @param SQLState SQLstate
	 * @param vendorCode  Codigo de la BD
	 */
	public IcamModelException(String cause, String SQLState, int vendorCode){
		super(cause, SQLState, vendorCode);
		CodigoSQL=null;
	}
	   	   	
	/** 
	 * Constructor especializado. Asigna el codigo de la propiedad Struts indicado.
	 * @param cause El mensaje de error.
	 * @param SQLState SQLstate
	 * @param codiStrutsProperties  Codigo de ApplicationResource Para propiedad Struts
	 */
	public IcamModelException(String cause, String SQLState, String codiStrutsProperties){
		// This constructor and the int one are the only ones that set strutsPropertiesCode; the
		// rest leave it null.
		super(cause, SQLState);
		CodigoSQL=null;

		this.strutsPropertiesCode = codiStrutsProperties;
	}	
 	
	/** 
	 * Constructor especializado. Altera el código para dar un mensaje de error especifico según el codigo de la excepcion SQL de entrada
	 * @param cause El mensaje de error.
	 * @param sqlcode Codigo de excepcion SQL
	 */
	public IcamModelException(String cause, int sqlcode){
		super(cause);
		// Kept as text: 1400 becomes "1400", and verSqlCode() returns it.
		CodigoSQL=String.valueOf(sqlcode);
	
		// Maps Oracle error numbers to message keys; 2291 gives "oraerror.foranea". Any code not
		// listed, including 0, falls back to "oraerror.global".
		switch(sqlcode){
			case 1:		// Unicidad
				strutsPropertiesCode = "oraerror.primaria";
				break;
			case 1400:  // No nulo
				strutsPropertiesCode = "oraerror.insertnull";
				break;
			case 2291:  // Integridad referencial
				strutsPropertiesCode = "oraerror.foranea";
				break;
			case 2292:  // Existen registros secundarios
				strutsPropertiesCode = "oraerror.registrosecundarop";
				break;
			case 1422:  // too many rows
				strutsPropertiesCode = "oraerror.toomanyrows";
				break;
			case 921:   // Update erroneo
				strutsPropertiesCode = "oraerror.updateErroni";               
				break;
			case 1403: // Not Data Found
				strutsPropertiesCode = "oraerror.notdatafound";
				break;	
			default:
				strutsPropertiesCode = "oraerror.global";			
	}
}

	/**
	 * Retorna el Codido SQL de la Excepcion.
	 *
	 */
	public String verSqlCode() {
	    return CodigoSQL;
	}
	
	/**
	 * Retorna el Codigo de la estructura Struts Properties que mantiene el mensaje a mostrar.
	 */
	public String getStrutsPropertiesCode() {
	    return strutsPropertiesCode;
	}
}
