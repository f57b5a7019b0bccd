package Commons.Ajax.Model;

import Commons.Ajax.Form.LovFormAjax;
import Commons.Serveis.Lov.Consulta;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.presentacion.actions.IcamDispatchAction;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import sic.Utils;

public class AjaxModel extends IcamDispatchAction {
   	public static IcamLogger icamLog = IcamLogger.getInstance(AjaxModel.class);
   
   	/**
	 * Cerca l'activitat a la lov indicada.
	 * @param nomLov el nom de la lov
	 * @param form el formulari amb els filtres
	 * @return el resultat ("-1" massa files, "-2" més d'un, "-3" cap)
	 * @throws IOException
	 */
	public String cercaActivitat(String nomLov, LovFormAjax form) throws IOException {
		icamLog.debug("[ITJ] entrem cercaActivitat");

		String activitat = "";
		
		try {
			Consulta cons = new Consulta(nomLov, form);
			if (!cons.hasTooManyRows()){
				Vector resultado = cons.generaLlistat("0");  // La HashTable tindrà la capçalera
				                                             // amb l'index '0'
				if (resultado.size() > 1) {
				    
					//Si té més d'un resultat:
					activitat = "-2";
				} else if (resultado.size() == 0) {
					//Si no en té cap:
					activitat = "-3";
				} else if (resultado.size() == 1){
					//Si només en té 1 hem de treure el codi i la descripció
					
					
					activitat = generemRetorn(cons, resultado);
				}				
 			} else {
        		//Massa files
        		activitat = "-1";
        		
        	}
		} catch (Exception e) {
			icamLog.error("S\u0092ha produit un error "
					+ Utils.getStackTrace(e), e);
			activitat = "Error";
		}

		icamLog.debug("[ITJ] FI entrem cercaActivitat");
		icamLog.debug("[ITJ] activitat: " + activitat);

		return activitat;
	}
    
    

	/**
	 * Cerca el valor a la lov indicada.
	 * @param nomLov el nom de la lov
	 * @param form el formulari amb els filtres
	 * @return el resultat ("-1" massa files, "-2" més d'un, "-3" cap)
	 * @throws IOException
	 */
	public String cercaLov(String nomLov, LovFormAjax form) throws IOException {
		icamLog.debug("[ITJ] entrem cercaLov");
		icamLog.debug("[ITJ] crida a la lov = " + nomLov);
		
		String resultat = "";
		
		try {
			Consulta cons = new Consulta(nomLov, form);
			if (!cons.hasTooManyRows()){
				Vector resultado = cons.generaLlistat("0");  // La HashTable tindrà la capçalera
				                                             // amb l'index '0'
				if (resultado.size() > 1) {
					//Si té més d'un resultat:
					resultat = "-2";
				} else if (resultado.size() == 0) {
					//Si no en té cap:
					resultat = "-3";
				} else if (resultado.size() == 1){
					//Si només en té 1 hem de treure el codi i la descripció
					resultat = generemRetorn(cons, resultado);					
				}				
 			} else {
        		//Massa files
        		resultat = "-1";
        	}
		} catch (Exception e) {
			icamLog.error("S\u0092ha produit un error "
					+ Utils.getStackTrace(e), e);
			resultat = "Error";
		}

		icamLog.debug("[ITJ] FI entrem cercaLov");
		icamLog.debug("[ITJ] resultat: " + resultat);

		return resultat;
	} 
    
    
    


	/**
	 * Genera la cadena de retorn amb els valors de les columnes separats per "|".
	 * @param cons la consulta
	 * @param resultado el resultat de la consulta
	 * @return la cadena de retorn
	 */
	public String generemRetorn(final Consulta cons, final Vector resultado){
		icamLog.error("[ITJ] generem retorn");
		
		String retorn = "";
		Hashtable ht = (Hashtable) resultado.elementAt(0);
		icamLog.debug("[ITJ] vector resultado 1 sol element: " + resultado.elementAt(0));

		Vector nomColumns = cons.getNomColumns();
		for (int i=0; i<nomColumns.size(); i++){			
		
			String dbf = (String)nomColumns.elementAt(i);
			retorn += ht.get(dbf);
			if (i != nomColumns.size() - 1) {
                retorn += "|";
            }
		}
		
		icamLog.debug("[ITJ] FI generem retorn");
		
		return retorn;
	}
}
