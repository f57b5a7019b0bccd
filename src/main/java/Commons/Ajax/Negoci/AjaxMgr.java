package Commons.Ajax.Negoci;

import Commons.Ajax.Form.LovFormAjax;
import Commons.Ajax.Model.AjaxModel;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;

import javax.servlet.ServletException;

import sic.Utils;

/**
 * Classe que realitza la cerca amb filtre per a les LOV.
 */
public class AjaxMgr extends IcamDispatchAction {
    
	
    	
    public static IcamLogger icamLog = IcamLogger.getInstance(AjaxMgr.class);

    
    /**
     * Retorna a un textfield la descripció de l'activitat 
     * 
     * @param nomLov String
     * @throws IOException
     * @throws ServletException
     * @return String activitat
     */
    public String cercaActivitat (String nomLov, LovFormAjax form) throws IOException, ServletException {
        // Fetches the activity description for the list named nomLov. An IOException from the
        // model is logged and replaced by the literal "Error", so the text field receives that
        // word instead of a failure. Other exceptions reach the caller.
        icamLog.debug("[ITJ.AjaxMgr] entrem a mètode lovactivitat");
        // A new model is built for each request, so this manager keeps no state between calls.
        AjaxModel ajaxModel = new AjaxModel();
        String activitat;
        
 
        icamLog.debug("[ITJ.AjaxMgr] codiActivitat = " +  form.get("codiActivitat") + "   descActivitat = " + form.get("descActivitat"));
       
        try {
        	  activitat = ajaxModel.cercaActivitat (nomLov, form);
        	icamLog.debug("[ITJ.AjaxMgr] activitat: " + activitat);
        }catch(IOException e) {
        	icamLog.error("S'ha produit un error " + Utils.getStackTrace(e) , e);
        	activitat = "Error";
        }
        return activitat;
        
    }
    
    /**
     * Retorna a un textfield la descripció de la localitat 
     * 
     * @param nomLov String
     * @throws IOException
     * @throws ServletException
     * @return String localitat
     */
    public String cercaLocalitat (String nomLov, LovFormAjax form) throws IOException, ServletException {
        // Same contract as cercaActivitat, but it goes through the model's generic cercaLov with
        // the given nomLov. The CRE_ form fields are read here only for logging.
        icamLog.debug("[ITJ.AjaxMgr] entrem a mètode lovLocalitat");
        AjaxModel ajaxModel = new AjaxModel();
        String localitat;
        
 
        icamLog.debug("[ITJ.AjaxMgr] codi Localitat = " +  form.get("CRE_CLO") + "   descripcio Localitat = " + form.get("CRE_DLO") + "   codi Provincia = " + form.get("CRE_CPR"));
       
        try {
            localitat = ajaxModel.cercaLov (nomLov, form);
        	icamLog.debug("[ITJ.AjaxMgr] localitat: " + localitat);
        }catch(IOException e) {
        	icamLog.error("S'ha produit un error " + Utils.getStackTrace(e) , e);
        	localitat = "Error";
        }
        return localitat;
        
    }
    
    /**
     * Retorna a un textfield la descripció de la província 
     * 
     * @param nomLov String
     * @throws IOException
     * @throws ServletException
     * @return String provincia
     */
    public String cercaProvincia (String nomLov, LovFormAjax form) throws IOException, ServletException {
        // Same flow as cercaLocalitat. Only the logged fields differ, and a failure also yields
        // "Error".
        icamLog.debug("[ITJ.AjaxMgr] entrem a mètode lovProvincia");
        AjaxModel ajaxModel = new AjaxModel();
        String provincia;
        
 
        icamLog.debug("[ITJ.AjaxMgr] codi Provincia = " +  form.get("CRE_CPR") + "   descripcio Provincia = " + form.get("CRE_DPR"));
       
        try {
            provincia = ajaxModel.cercaLov (nomLov, form);
        	icamLog.debug("[ITJ.AjaxMgr] localitat: " + provincia);
        }catch(IOException e) {
        	icamLog.error("S'ha produit un error " + Utils.getStackTrace(e) , e);
        	provincia = "Error";
        }
        return provincia;
        
    }
    
}
