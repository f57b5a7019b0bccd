package es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collection;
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

import sic.Utils;

/**
 * This class works like ValidadorBase but reads its forms from validationConsultar.xml. It holds
 * its own static resources, so a load failure in one class does not affect the other.
 */
public class ValidadorBaseConsultar {
	public static IcamLogger icamLog = IcamLogger.getInstance(ValidadorBaseConsultar.class);
	
	private Validator validator = null;
	private static ValidatorResources resources = null;
	public static final String FIXER_VALIDADOR = "validationConsultar.xml";
	public static final String FIXER_REGLES_VALIDADOR = "validator-rules.xml";
	//Nom del recurs de Missatges de Validació
	private static ResourceBundle apps;
	
	static{
		// This lookup runs first and is not caught. A missing bundle makes the class fail to
		// initialise, whereas an XML failure only leaves resources null.
		apps = ResourceBundle.getBundle("es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorResources");
		
		icamLog.debug("[ValidadorBaseConsultar.static]Inicializa los resources");
		
		// Los ficheros xml se cargan desde la raiz del classpath
		InputStream[] ios = new InputStream[] {
				ValidadorBaseConsultar.class.getClassLoader().getResourceAsStream(FIXER_REGLES_VALIDADOR),
				ValidadorBaseConsultar.class.getClassLoader().getResourceAsStream(FIXER_VALIDADOR)
		};

		// On any failure to build the rules, resources is set to null and the error is logged.
		// After that, every constructor throws IOException instead of validating.
		try{
			resources = new ValidatorResources(ios);
		}catch(Exception e){ 
			resources = null;
			icamLog.error("[ValidadorBaseConsultar.static]Error al instanciar ValidatorResources: " + Utils.getStackTrace(e)); 
		}finally{
			for(int j = 0; j < ios.length; j++){
				if(ios[j] != null){
					try{ ios[j].close(); }catch(IOException ioe){ icamLog.error("[ValidadorBaseConsultar.static]Error al cerrar el fichero xml: " + Utils.getStackTrace(ioe)); }
				}
			}
		}
	}
	
    /**
     * Constructor
     */
    public ValidadorBaseConsultar(Object bean) throws IOException {
    	if(resources == null){
    		icamLog.error("Error, no se encuentran o no pueden leerse los ficheros de especificación de las validaciones");
    		throw new IOException("Error, no se encuentran o no pueden leerse los ficheros de especificación de las validaciones");
    	}
    	
        // The package prefix is stripped, so a bean of class a.b.ConsultaVO is looked up as the
        // form "ConsultaVO".
        validator = new Validator(resources, bean.getClass().getName().replaceFirst(
                    bean.getClass().getPackage().getName() + ".", ""));
        validator.addResource(Validator.BEAN_PARAM, bean);
        validator.setOnlyReturnErrors(true);
    }

    /**
     * Validate
     * @return ResultatVO
     * @throws ValidatorException
     */
    public ResultatVO validate() throws ValidatorException {
        return recuperaErrores(validator.validate());
    }

    /**
     * Call this before validate(), because the flag is read during validation.
     */
    public void setOnlyReturnErrors(boolean returnErrors) {
        validator.setOnlyReturnErrors(returnErrors);
    }
    
    /**
     * Recuperamos el mensaje de error
     * 
     * Construimos el mensaje de error a partir de las acciones de validación que han fallado.
     * 
     * messageINIT: contiene el mensaje con los parámetros sin sustituir
     * messageFULL: contiene el mensaje con los parametros ya sustituidos.
     * messageCODI: contiene el codigo de error que se devuelve al servicio web.
     * idCampo: Contiene el id del campo que da error. Aparece al final de messageCODI.
     * 
     * @param errors
     * @return
     */
    private ResultatVO recuperaErrores(ValidatorResults errors){
    	// Gives null when all fields pass, so callers must check for null before reading codes.
    	ResultatVO resultatVO = null;
    	if(!errors.isEmpty()){
    		Collection formNames = errors.getPropertyNames();
    		int i=0;
    		Iterator iterator = formNames.iterator();
    		while(iterator.hasNext()){
    			String formName = (String) iterator.next();
    			ValidatorResult validatorResult = errors.getValidatorResult(formName);
    			Field field = validatorResult.getField();
    			//Recuperamos el nombre que aparecerá dentro del mensaje:
    			String prettyFieldName = apps.getString(field.getArg(0).getKey());
    			//Recuperamos todas las acciones que se realizan con los campos:
    			Map actionMap = validatorResult.getActionMap();
    			Iterator keys = actionMap.keySet().iterator();
    			while (keys.hasNext()) {
    				//La acción que se ha realizado: req, reqDouble, maxlength, ...
    				String actName = (String) keys.next();
    				ValidatorAction action = resources.getValidatorAction(actName);
    				if (!validatorResult.isValid(actName)) {//Si falla una acción, insertamos el nuevo mensaje
    					if(resultatVO == null){ resultatVO = new ResultatVO(); }
    					String messageInit = apps.getString(action.getMsg());
    					String messageFull = "";
    					String idCampo = "";
    					// The code key is the message key plus ".codi". If it is absent,
    					// MissingResourceException escapes through validate().
    					String messageCodi = apps.getString(action.getMsg()+".codi");
    					
    					//Recuperamos el id del campo (tercer argumento de "id"):
    					try{
    						// When the third "id" argument is missing, idCampo stays "" and the
    						// code is appended without a field id.
    						idCampo = field.getArgs("id")[2].getKey();
    					}catch(Exception e){
    						icamLog.error("[ValidadorBaseConsultar.recuperaErrores]no se ha podido recuperar el id del campo ="+field.toString());
    					}
    					
    					if(actName.equalsIgnoreCase("maxlength")){//Caso de "maxlength", que incluye 2 parametros en su mensaje de error:
    						// The limit comes from argument 1 of "maxlength", and it is not
    						// guarded, so a form without it throws here.
    						Object[] args = { prettyFieldName, field.getArgs("maxlength")[1].getKey()};//compuesto por el nombre del campo y el valor límite
    						messageFull = MessageFormat.format(messageInit, args);
    					}else{//resto de casos: solo aparece el nombre del campo en su mensaje de error:
    						Object[] args = { prettyFieldName };
    						messageFull = MessageFormat.format(messageInit, args);
    					}
    					
    					icamLog.debug("[ValidadorBaseConsultar.recuperaErrores]messageFull="+messageFull);
    					icamLog.debug("[ValidadorBaseConsultar.recuperaErrores]idCampo="+idCampo);
    					
    					// Each failure is appended after a "|", for example "C1idA|C2idB", keeping
    					// codes and descriptions in the same order.
    					resultatVO.setCODI_ERROR((resultatVO.getCODI_ERROR()!=null?(resultatVO.getCODI_ERROR()+"|"):"")+messageCodi+idCampo);
    					resultatVO.setDESCRIPCIO_ERROR((resultatVO.getDESCRIPCIO_ERROR()!=null?(resultatVO.getDESCRIPCIO_ERROR()+"|"):"")+messageFull);
    					
    				}
    			}
    			i++;
    		}
    	}
    	return resultatVO;

    }
    
	/**
	 * uneix codis i descripcions d'errors pertanyents a dos ResultatVO
	 * @param resultatA
	 * @param resultatB
	 * @return
	 */
	public static ResultatVO uneixResultats(ResultatVO resultatA, ResultatVO resultatB){
		// Both ResultatVO arguments must be non-null. A null code or description counts as "".
		return new ResultatVO((resultatA.getCODI_ERROR()==null?"":resultatA.getCODI_ERROR()+(resultatB.getCODI_ERROR()==null?"":"|")) + (resultatB.getCODI_ERROR()==null?"":resultatB.getCODI_ERROR()),
				   	   (resultatA.getDESCRIPCIO_ERROR()==null?"":resultatA.getDESCRIPCIO_ERROR()+(resultatB.getDESCRIPCIO_ERROR()==null?"":"|"))+(resultatB.getDESCRIPCIO_ERROR()==null?"":resultatB.getDESCRIPCIO_ERROR()));
	}
	
    /**
     * Returns "" instead of null or an exception when the code has no entry in the bundle.
     */
    public static String getDescripcioError(String codiError){
		String descripcioError = null;
		try{
			descripcioError = apps.getString(codiError);
		}catch(MissingResourceException mre){
			icamLog.error("No se encuentra el codigo de error: " + codiError, mre);
			descripcioError = "";
		}catch(Exception e){
			icamLog.error("No es posible recuperar el codigo de error: " + codiError, e);
			descripcioError = "";
		}
		return descripcioError;		
	}
    
}
