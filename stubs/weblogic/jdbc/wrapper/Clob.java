/*
 * STAND-IN for the WebLogic server's JDBC wrapper weblogic.jdbc.wrapper.Clob (weblogic.jar, not
 * on Maven Central): it wraps the driver's oracle.sql.CLOB, hands it back through unwrap and
 * passes the java.sql.Clob calls on to it.
 */
package weblogic.jdbc.wrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.SQLException;

/**
 * Holds a driver Clob, passes each java.sql.Clob call straight to it, and unwrap returns it only
 * if it is an instance of the requested class, else throws SQLException.
 */
public class Clob implements java.sql.Clob {

	private final java.sql.Clob vendorObj;

	public Clob(java.sql.Clob vendorObj) {
		this.vendorObj = vendorObj;
	}

	public Object unwrap(Class iface) throws SQLException {
		if (iface.isInstance(vendorObj)) {
			return vendorObj;
		}
		throw new SQLException("Not a wrapper for " + iface.getName());
	}

	public long length() throws SQLException { return vendorObj.length(); }
	public String getSubString(long pos, int length) throws SQLException { return vendorObj.getSubString(pos, length); }
	public Reader getCharacterStream() throws SQLException { return vendorObj.getCharacterStream(); }
	public Reader getCharacterStream(long pos, long length) throws SQLException { return vendorObj.getCharacterStream(pos, length); }
	public InputStream getAsciiStream() throws SQLException { return vendorObj.getAsciiStream(); }
	public long position(String searchstr, long start) throws SQLException { return vendorObj.position(searchstr, start); }
	public long position(java.sql.Clob searchstr, long start) throws SQLException { return vendorObj.position(searchstr, start); }
	public int setString(long pos, String str) throws SQLException { return vendorObj.setString(pos, str); }
	public int setString(long pos, String str, int offset, int len) throws SQLException { return vendorObj.setString(pos, str, offset, len); }
	public OutputStream setAsciiStream(long pos) throws SQLException { return vendorObj.setAsciiStream(pos); }
	public Writer setCharacterStream(long pos) throws SQLException { return vendorObj.setCharacterStream(pos); }
	public void truncate(long len) throws SQLException { vendorObj.truncate(len); }
	public void free() throws SQLException { vendorObj.free(); }
	public boolean isWrapperFor(Class iface) { return iface.isInstance(vendorObj); }
}
