package Commons.Ajax.Form;

import java.util.HashMap;

import org.apache.struts.action.ActionForm;

public class LovFormAjax extends ActionForm {
	public HashMap hm = new HashMap();
	/**
	 * Set
	 * @param clau la clau
	 * @param valor el valor de la clau
	 */
	public void set(String clau,String valor){
		hm.put(clau,valor);
	}
	
	/**
	 * Get
	 * @param clau la clau
	 * @return el valor de la clau
	 */
	public String get(String clau){
		return (String)hm.get(clau);
	}
	
	public HashMap getHm() {
		return hm;
	}
	public void setHm(HashMap hm) {
		this.hm = hm;
	}
}
