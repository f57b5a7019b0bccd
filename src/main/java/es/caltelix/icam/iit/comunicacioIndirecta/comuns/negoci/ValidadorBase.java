package es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.iit.comunicacioIndirecta.comuns.vo.ResultatVO;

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
 * Validates one bean against Commons Validator rules shared by every instance. The rules are read
 * once when the class loads. If the ValidadorResources bundle is missing, class initialisation
 * itself fails, because that lookup is not caught.
 */
public class ValidadorBase {
	public static IcamLogger icamLog = IcamLogger.getInstance(ValidadorBase.class);
	
	private Validator validator = null;
	private static ValidatorResources resources = null;
	public static final String FIXER_VALIDADOR = "validation.xml";
	public static final String FIXER_REGLES_VALIDADOR = "validator-rules.xml";
	
	// recogemos el fichero properties
	private static ResourceBundle apps =
		ResourceBundle.getBundle("es.caltelix.icam.iit.comunicacioIndirecta.comuns.negoci.ValidadorResources");
	
	static{
		  // Los ficheros xml se cargan desde la raiz del classpath
		  InputStream[] ios = new InputStream[] {
	    		ValidadorBase.class.getClassLoader().getResourceAsStream(FIXER_REGLES_VALIDADOR),
	    		ValidadorBase.class.getClassLoader().getResourceAsStream(FIXER_VALIDADOR)
		  };
		  
		  // If either XML file cannot be read or parsed, the error is only logged. resources stays
		  // null, and from then on every constructor call throws IOException.
		  try{
			  resources = new ValidatorResources(ios);
		  }catch(Exception e){ 
			  resources = null;
			  icamLog.error("[ValidadorBase.static]Error al instanciar ValidatorResources: " + Utils.getStackTrace(e)); 
		  }finally{
			  for(int j=0;j<ios.length;j++){
				  if(ios[j]!=null){
					  try{
						  ios[j].close();
					  }catch(IOException ioe){
						  icamLog.error("[ValidadorBase.static]Error al cerrar el fichero de validaciones: " + Utils.getStackTrace(ioe));
					  }
				  }
			  }
		  }

	}
	
	/**
	 * Constructor
	 * @param bean
	 * @throws IOException
	 */
    public ValidadorBase(Object bean) throws IOException {
    	if(resources == null){
    		icamLog.error("Error, no se encuentran o no pueden leerse los ficheros de especificación de las validaciones");
    		throw new IOException("Error, no se encuentran o no pueden leerse los ficheros de especificación de las validaciones");
    	}
        // The form name is the bean's class name without its package. For example, a bean of class
        // a.b.AltaVO is validated against the form "AltaVO" in validation.xml.
        validator = new Validator(resources, bean.getClass().getName().replaceFirst(
                    bean.getClass().getPackage().getName() + ".", ""));
        validator.addResource(Validator.BEAN_PARAM, bean);
        // recuperaErrores checks isValid per action, so it builds the same messages even if this
        // flag is later turned off.
        validator.setOnlyReturnErrors(true);
    }

    /**
     * Validate method
     * @return ResultatVO
     * @throws ValidatorException
     */
    public ResultatVO validate() throws ValidatorException {
        return recuperaErrores(validator.validate());
    }

    /**
     * Hay que llamar a este método antes de validate
     * @param returnErrors boolean
     */
    public void setOnlyReturnErrors(boolean returnErrors) {
        // Validator reads this flag inside validate(), so setting it afterwards has no effect on a
        // result already produced.
        validator.setOnlyReturnErrors(returnErrors);
    }
    
    /**
     * Recuperem el missatge d'error
     * 
     * Construcció del missatge d'error a partir de les accions de validació que han fallat.
     * 
     * messageINIT: conté el missatge amb els paràmetres sense substituir
     * messageFULL: conté el missatge amb els paràmetres ja substituïts.
     * messageCODI: conté el codi d'error que es retorna al servei web.
     * idCampo: conté l'identificador del camp que dóna error. Apareix al final de messageCODI.
     * 
     * @param errors org.apache.commons.validator.ValidatorResults
     * @return ResultatVO
     */
    private ResultatVO recuperaErrores(ValidatorResults errors){
    	// Returns null when nothing failed, never an empty ResultatVO. Otherwise codes and
    	// descriptions are joined with "|" in the order the fields and actions are iterated.
    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS");
    	DaoTabla.log.debug("ValidadorBase.recuperaErrores() - INICIO: " + sdf.format(new Date())); 
    	
    	ResultatVO resultatVO = null;
    	if(!errors.isEmpty()){    	        
    		Collection formNames = errors.getPropertyNames();
    		int i=0;
    		Iterator iterator = formNames.iterator();
    		while(iterator.hasNext()){
    			//recuperamos la linea:
    			String formName = (String) iterator.next();
    			ValidatorResult validatorResult = errors.getValidatorResult(formName);
    			Field field = validatorResult.getField();
    			
    			//recuperamos el nombre que aparecerá dentro del mensaje:
    			String prettyFieldName = apps.getString(field.getArg(0).getKey());
    			
    			//recuperamos todas las acciones que se realizan con los campos:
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
    					// The code key is the action's message key plus ".codi". For example,
    					// "errors.required" becomes "errors.required.codi". A missing key throws
    					// MissingResourceException out of validate().
    					String messageCodi = apps.getString(action.getMsg()+".codi");
    					
    					//Recuperamos el id del campo (tercer argumento de "id"):
    					try{
    						// If the field has no third "id" argument, the error is logged and
    						// idCampo stays "", so the code carries no field suffix.
    						idCampo = field.getArgs("id")[2].getKey();
    					}catch(Exception e){
    						icamLog.error("[ValidadorBaseConsultar.recuperaErrores]no se ha podido recuperar el id del campo ="+field.toString());
    					}
    					
    					if(actName.equalsIgnoreCase("maxlength")){//Caso de "maxlength", que incluye 2 parametros en su mensaje de error:
    						// Argument 1 of "maxlength" holds the limit, giving {0} the field name
    						// and {1} the limit. This lookup is not guarded, so a missing argument
    						// throws.
    						Object[] args = { prettyFieldName, field.getArgs("maxlength")[1].getKey()};//compuesto por el nombre del campo y el valor límite
    						messageFull = MessageFormat.format(messageInit, args);
    					}else{//resto de casos: solo aparece el nombre del campo en su mensaje de error:
    						Object[] args = { prettyFieldName };
    						messageFull = MessageFormat.format(messageInit, args);
    					}
    					
    					icamLog.debug("[ValidadorBaseConsultar.recuperaErrores]messageFull="+messageFull);
    					icamLog.debug("[ValidadorBaseConsultar.recuperaErrores]idCampo="+idCampo);
    					
    					// The first failure gives "C1idA". The second appends to it as
    					// "C1idA|C2idB", and the descriptions are joined the same way.
    					resultatVO.setCODI_ERROR((resultatVO.getCODI_ERROR()!=null?(resultatVO.getCODI_ERROR()+"|"):"")+messageCodi+idCampo);
    					resultatVO.setDESCRIPCIO_ERROR((resultatVO.getDESCRIPCIO_ERROR()!=null?(resultatVO.getDESCRIPCIO_ERROR()+"|"):"")+messageFull);
    					
    				}
    			}
    			i++;
    		}
    	}
    	DaoTabla.log.debug("ValidadorBase.recuperaErrores() - FIN: " + sdf.format(new Date())); 
    	
    	return resultatVO;

    }
    
	/**
	 * uneix codis i descripcions d'errors pertanyents a dos ResultatVO
	 * @param resultatA
	 * @param resultatB
	 * @return
	 */
	public static ResultatVO uneixResultats(ResultatVO resultatA, ResultatVO resultatB){
		
		// Both arguments must be non-null objects. Null parts count as "", so A "X" and B "Y" give
		// "X|Y".
		return new ResultatVO((resultatA.getCODI_ERROR()==null?"":resultatA.getCODI_ERROR()+(resultatB.getCODI_ERROR()==null?"":"|")) + (resultatB.getCODI_ERROR()==null?"":resultatB.getCODI_ERROR()),
				   	   (resultatA.getDESCRIPCIO_ERROR()==null?"":resultatA.getDESCRIPCIO_ERROR()+(resultatB.getDESCRIPCIO_ERROR()==null?"":"|"))+(resultatB.getDESCRIPCIO_ERROR()==null?"":resultatB.getDESCRIPCIO_ERROR()));
		
	}
	
    /**
     * Never throws on a missing or unreadable key. It logs the problem and returns "".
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
