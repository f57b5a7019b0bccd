/*
 * Unchecked exception for system-level failures, such as a failed JNDI lookup in openConnection;
 * callers need not declare it.
 */
package es.caltelix.icam.framework.exceptions;

public class IcamSystemException extends RuntimeException{

	  public IcamSystemException() {
	    super();
	  }
	  public IcamSystemException(String msg) {
	    super(msg);
	  }
	  public IcamSystemException (Throwable t) {
		    super(t);
		  }
	  public IcamSystemException (String msg, Throwable t) {
		    super(msg, t);
		  }
}
