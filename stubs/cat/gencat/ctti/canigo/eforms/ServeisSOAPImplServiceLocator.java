/*
 * STAND-IN for the generated Axis locator of the eForms SOAP service (not available): it hands
 * out a port that renders the forms locally (ServeisSOAPImpl).
 */
package cat.gencat.ctti.canigo.eforms;

public class ServeisSOAPImplServiceLocator {

	private String endpoint;

	public void setServeisSOAPImplPortEndpointAddress(String address) {
		this.endpoint = address;
	}

	public ServeisSOAPImpl getServeisSOAPImplPort() {
		return new ServeisSOAPImpl(endpoint);
	}
}
