package cat.itteria.icam.iit.comunicacioIndirecta.comuns.negoci;

import cat.itteria.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;

import es.caltelix.icam.framework.comunes.IcamLogger;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.validator.Field;
import org.apache.commons.validator.Validator;
import org.apache.commons.validator.ValidatorAction;
import org.apache.commons.validator.ValidatorException;
import org.apache.commons.validator.ValidatorResources;
import org.apache.commons.validator.ValidatorResult;
import org.apache.commons.validator.ValidatorResults;

import sic.DaoTabla;
import sic.Utils;

/**
 * 
 * Classe base utilitzada per a utilitzar el paquet d'apache
 * validator i generar les validacions. En concret el que fa es carregar
 * els validators definits en el validator-rules.xml i el validation.xml, instancia un objecte
 * de resultats pels quals recuperar els errors i genera un metode per
 * a llegir les descripcions d'error del fitxer ValidadorResources
 * 
 */
public class ValidadorBase {
	public static IcamLogger icamLog     = IcamLogger.getInstance(ValidadorBase.class); 
	
	/**
	 * Each instance has its own Validator bound to one bean, while resources and the bundle are
	 * shared by all instances.
	 */
	private Validator validator          = null;
	private static ValidatorResources resources = null;
	public static final String FIXER_VALIDADOR = "validation.xml";	
	public static final String FIXER_REGLES_VALIDADOR = "validator-rules.xml";
	private static ResourceBundle apps   = null;
	
	/**
	 * Constructor de la clase base, usa los recursos de validación
	 * cargados del classpath.
	 * 
	 * @param bean que se valida
	 * @throws IOException 
	 */
	public ValidadorBase(Object bean) throws IOException {
		if (resources==null) {
			//si falla cargar los validators no hará las validaciones
			icamLog.error("Northwind.Error, no se encuentran o no pueden leerse los ficheros de especificación de las validaciones");
			throw new IOException("Error, no se encuentran o no pueden leerse los ficheros de especificación de las validaciones");
		}
		
		// The form name is the bean's class name with its package prefix removed. For example,
		// a.b.PersonaVO is looked up as form "PersonaVO" in validation.xml.
		validator = new Validator(resources, bean.getClass().getName().replaceFirst(bean.getClass().getPackage().getName()+".", ""));
		// Commons Validator passes the bean to its routines under the java.lang.Object key, so the
		// bean must be registered under exactly this name.
		validator.addResource(Object.class.getName(), bean);
		//Definimos el validador para que solo devuelva los errores.
		validator.setOnlyReturnErrors(true);
	}
	
	/**
	 * Valida el bean para el cual ha sido instanciada la clase según el fichero
	 * de configuración.
	 * 
	 * @return Los errores que se han producido durante la validación
	 * @throws ValidatorException En caso de error al validar el bean
	 * que ha sido utilizado en la instanciación.
	 */
	public ResultatVO validate() throws ValidatorException {
		return recuperaErrores(validator.validate());
	}
	
	/**
	 * Indica si se desean mostrar solo los campos con error.
	 * Després de construir l'objecte aquesta opció ve a true.
	 * 
	 * @param returnErrors true tras la construcción. Si ponemos true, solo se 
	 * devolverá los errores de validación.
	 */
	public void setOnlyReturnErrors(boolean returnErrors) {
		// With false, the results also carry actions that passed.
		validator.setOnlyReturnErrors(returnErrors);
	}
	
	/**
	 * Funció per recuperar els errors o el resultatVO de la validació i converteix-lo
	 * en un ResultatVO amb els codis d'error i els seus descripcions
	 * 
	 * @param errors
	 * @return resultatVO
	 */
    private ResultatVO recuperaErrores(ValidatorResults errors){
		// A new SimpleDateFormat is made on each call because instances are not thread-safe.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");
		DaoTabla.log.debug("Northwind.ValidadorBase.recuperaErrores() - INICIO: "+sdf.format(new java.util.Date()));
    	
		ResultatVO resultatVO = null;
		
		// Returns null, not an empty ResultatVO, when no action failed, so callers must treat null
		// as "valid".
		if(!errors.isEmpty()){
			Collection formNames = errors.getPropertyNames();
			int i=0;
			for (Iterator iterator = formNames.iterator(); iterator.hasNext();i++) {

				String formName = (String) iterator.next();
				ValidatorResult validatorResult = errors.getValidatorResult(formName);
				Field field=validatorResult.getField();
				// Every validated field needs arg 0 with a key present in the bundle, because
				// getString throws MissingResourceException and nothing here catches it.
				String prettyFieldName = apps.getString(field.getArg(0).getKey());
				
				Map actionMap=validatorResult.getActionMap();
				Iterator keys = actionMap.keySet().iterator();
				
				while (keys.hasNext()) {
					String actName = (String) keys.next();
					ValidatorAction action =resources.getValidatorAction(actName);

					// Passing actions are skipped, so the result holds only failures even after
					// setOnlyReturnErrors(false).
					if(!validatorResult.isValid(actName)){

						//Falla una condició de validació
						if(resultatVO==null){
							resultatVO = new ResultatVO();
						}
							
						String messageInit = apps.getString(action.getMsg());
						String messageFull = "";
						String idCampo = "";
						
					    // Each action's msg key needs a sibling "<msg>.codi" entry in the bundle,
					    // otherwise getString throws.
					    String messageCodi = apps.getString(action.getMsg()+".codi");	
						//s'agafara el id del camp, el qual de vegades no existirà
						try{
						      // Only fields that declare an "id" arg at position 2 get an id. For
						      // other fields the lookup throws, the error is logged, and the code
						      // is just the message code.
						      idCampo = field.getArgs("id")[2].getKey();
						      
						} catch(Exception e)	{
							// No existeix el camp id
							icamLog.error("[Northwind.ValidadorBaseConsultar.recuperaErrores]no se ha podido recuperar el id del campo ="+ field.toString());
						    
						}
						if(actName.equalsIgnoreCase("maxlength")){
						      // For maxlength, the arg 1 key fills {1}. For example, "{0} max {1}"
						      // with field label Nom and key 50 gives "Nom max 50".
						      Object args[] = { prettyFieldName, field.getArgs("maxlength")[1].getKey()};
						      messageFull=MessageFormat.format(messageInit, args);
						      	
						}else{
						      Object args[] = { prettyFieldName };
						      messageFull = MessageFormat.format(messageInit, args);
						}
						
						icamLog.debug("[Northwind.ValidadorBaseConsultar.recuperaErrores]messageFull="+messageFull);
						icamLog.debug("[Northwind.ValidadorBaseConsultar.recuperaErrores]idCampo="+idCampo);
						// Codes and descriptions build up as "|"-joined lists in matching order.
						// For example, code key E01 with id nom, then E02 with no id, gives
						// CODI_ERROR "E01nom|E02" and two descriptions.
						resultatVO.setCODI_ERROR( (resultatVO.getCODI_ERROR() == null ? "" : resultatVO.getCODI_ERROR() + "|") + (messageCodi + idCampo));
						resultatVO.setDESCRIPCIO_ERROR((resultatVO.getDESCRIPCIO_ERROR() == null ? "" : resultatVO.getDESCRIPCIO_ERROR() + "|") + messageFull);						
					}
				}
			}
		}
		
		DaoTabla.log.debug("Northwind.ValidadorBase.recuperaErrores() - FIN: "+sdf.format(new java.util.Date()));
		return resultatVO;
	}

	/**
	 * Dados dos resultados VO que fusiona en uno solo
	 * 
	 * @param resultatA
	 * @param resultatB
	 * @return
	 */
	public static ResultatVO uneixResultats(ResultatVO resultatA, ResultatVO resultatB) {
		// Both arguments must be non-null. The "|" goes between the parts only when both have a
		// value. For example, A "X" with B null gives "X", and A null with B "Y" gives "Y".
		return new ResultatVO(
				(resultatA.getCODI_ERROR()==null?"":resultatA.getCODI_ERROR()+(resultatB.getCODI_ERROR()==null?"":"|"))+(resultatB.getCODI_ERROR()==null?"":resultatB.getCODI_ERROR())
				,(resultatA.getDESCRIPCIO_ERROR()==null?"":resultatA.getDESCRIPCIO_ERROR()+(resultatB.getDESCRIPCIO_ERROR()==null?"":"|"))+(resultatB.getDESCRIPCIO_ERROR()==null?"":resultatB.getDESCRIPCIO_ERROR())
		);
	}
	
	static {
		resources 	= null;
		apps		= ResourceBundle.getBundle(
							"es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorResources"
						);
		InputStream [] ios = new InputStream[2];
		// Both files are read from the classpath root, and getResourceAsStream returns null when a
		// file is absent. The rules file goes first in the array.
		ios[0] = ValidadorBase.class.getClassLoader().getResourceAsStream(FIXER_REGLES_VALIDADOR);
		ios[1] = ValidadorBase.class.getClassLoader().getResourceAsStream(FIXER_VALIDADOR);

		try{
			resources = new ValidatorResources(ios);
		}catch (Exception e){
			resources = null;
			icamLog.error("[Northwind.ValidadorBase.static]Error al instanciar ValidatorResources: " + Utils.getStackTrace(e));
		}finally{
			for (int j = 0; j < ios.length; j++) {
				if (ios[j] != null) {
					try { ios[j].close(); } catch (IOException ioe) { }
				}
			}
		}
	}	
	
	/**
	 * Obtiene la descripcion del codigo de error en el resourceBundle
	 * 
	 * @param codiError
	 * @return String descripcion error
	 */
	public static String getDescripcioError(String codiError) {
		String descripcioError = null;
		// Never returns null: an unknown or unreadable code yields "".
		try {
			descripcioError = apps.getString(codiError);
		} catch (MissingResourceException mre){
			icamLog.error("Northwind.getDescripcioError() No se encuentra el codigo de error: "+codiError, mre);
			descripcioError = "";
		} catch (Exception e){
			icamLog.error("Northwind.getDescripcioError() No es posible recuperar el codigo de error: "+codiError,e);
			descripcioError = "";
		}
		return descripcioError;
	}
    
}//fi de ValidadorBase
