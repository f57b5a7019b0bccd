/*
 * STAND-IN for the result bean of the eForms SOAP service: the produced file.
 */
package cat.gencat.ctti.canigo.eforms.services.objects;

public class Result {

	private byte[] arxiu;

	public Result(byte[] arxiu) {
		this.arxiu = arxiu;
	}

	public byte[] getArxiu() {
		return arxiu;
	}
}
