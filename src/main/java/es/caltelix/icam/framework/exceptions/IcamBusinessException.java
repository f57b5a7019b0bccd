/*
 * Checked exception for business-rule failures; besides the usual message and cause, it can carry
 * a properties message code, set through the constructors or the setter, that the caller uses to
 * look up the text to show.
 */
package es.caltelix.icam.framework.exceptions;

public class IcamBusinessException extends Exception {
	/**
	 * Code identifying a properties message in ApplicationResources
	 */
	protected String strutsPropertiesCode;

	public IcamBusinessException(String msg) {
		super(msg);
	}
	
	public IcamBusinessException(String msg, String strutsPropertiesCode) {
		super(msg);
		this.strutsPropertiesCode = strutsPropertiesCode;
	}

	public IcamBusinessException(Throwable nestedException) {
		super(nestedException);
	}

	public IcamBusinessException(Throwable nestedException, String strutsPropertiesCode) {
		super(nestedException);
		this.strutsPropertiesCode = strutsPropertiesCode;
	}

	/**
	 * Leaves the properties code null, as do the single-argument constructors.
	 */
	public IcamBusinessException(String msg, Throwable nestedException) {
		super(msg, nestedException);
	}

	/**
	 * Takes the cause first and the message second.
	 */
	public IcamBusinessException(Throwable nestedException, String msg, String strutsPropertiesCode) {
		super(msg, nestedException);
		this.strutsPropertiesCode = strutsPropertiesCode;
	}

	public String getStrutsPropertiesCode() {
		return strutsPropertiesCode;
	}
	
	public void setStrutsPropertiesCode(String strutsPropertiesCode) {
		this.strutsPropertiesCode = strutsPropertiesCode;
	}
}
