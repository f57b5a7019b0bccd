package es.caltelix.icam.framework.presentacion.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class generaGSA extends IcamDispatchAction {

	/**
	 * Constructor que guarda en la sesion un gsabean local
	 * 
	 * @param request
	 */
	public generaGSA(HttpServletRequest request) {
                this.generarGsaBeanLocal(request);
	}
	
	/**
	 * Constructor que genera las cookies y el gsabean local, dado request y response.
	 * 
	 * @param request
	 * @param response
	 */
	public generaGSA(HttpServletRequest request,HttpServletResponse response) {
                super.generarCookieGsaBeanLocal(request,response);
	}
	

}
