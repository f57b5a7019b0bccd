/*
 * Wraps a SOAP service locator whose endpoint is fixed at construction. Each method fetches the
 * service port and forwards the call, always passing "", "icam" and "gea" as the first three
 * arguments.
 */
package Commons.formulariElectronic.model;

import cat.gencat.ctti.canigo.eforms.ServeisSOAPImplServiceLocator;
import cat.gencat.ctti.canigo.eforms.services.objects.Result;

public class ServeisCanigo {

	/**
	 * Created once per instance; the port itself is fetched again on every call.
	 */
	ServeisSOAPImplServiceLocator proxy;
	
	public ServeisCanigo(String endpoint){
		proxy =  new ServeisSOAPImplServiceLocator();
		proxy.setServeisSOAPImplPortEndpointAddress(endpoint);
	}
	

	public Result renderitzarFormulariPDFaplanat(String nomPlantillaEdicio, byte[] XMLData) throws Exception {
		return proxy.getServeisSOAPImplPort().renderitzarFormulariPDFaplanat("", "icam","gea", nomPlantillaEdicio,  XMLData);
	}
	
	public Result renderitzarFormulariPDF(String nomPlantillaEdicio, byte[] XMLData) throws Exception{
		return proxy.getServeisSOAPImplPort().renderitzarFormulariPDF("", "icam","gea", nomPlantillaEdicio,  XMLData);
	}
	
	/**
	 * Returns only the file bytes from the service Result and drops the rest of it.
	 */
	public byte[] aplanarPDF(byte[] pdf) throws Exception {		
		Result res = proxy.getServeisSOAPImplPort().aplanarPDF("", "icam","gea", pdf);
		return res.getArxiu();
	}

}
