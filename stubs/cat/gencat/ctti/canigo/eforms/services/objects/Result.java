package cat.gencat.ctti.canigo.eforms.services.objects;

/** Stand-in for the result bean of the eForms SOAP service: the produced file. */
public class Result {

	private byte[] arxiu;

	public Result(byte[] arxiu) {
		this.arxiu = arxiu;
	}

	public byte[] getArxiu() {
		return arxiu;
	}
}
