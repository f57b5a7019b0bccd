/*
 * STAND-IN for the WebLogic server's JDBC wrapper weblogic.jdbc.wrapper.Array (weblogic.jar, not
 * on Maven Central): it wraps the driver's oracle.sql.ARRAY and hands it back through unwrap.
 * Nothing constructs it: it is only the target of the callers' type checks (instanceof).
 */
package weblogic.jdbc.wrapper;

import java.sql.SQLException;

public class Array {

	private final Object vendorObj;

	public Array(Object vendorObj) {
		this.vendorObj = vendorObj;
	}

	public Object unwrap(Class iface) throws SQLException {
		if (iface.isInstance(vendorObj)) {
			return vendorObj;
		}
		throw new SQLException("Not a wrapper for " + iface.getName());
	}
}
