/*
 * STAND-IN for the WebLogic server's JDBC wrapper weblogic.jdbc.wrapper.Blob (weblogic.jar, not
 * on Maven Central): it wraps the driver's oracle.sql.BLOB, hands it back through unwrap and
 * passes the java.sql.Blob calls on to it.
 */
package weblogic.jdbc.wrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;

/**
 * Holds a driver Blob, passes each java.sql.Blob call straight to it, and unwrap returns it only
 * if it is an instance of the requested class, else throws SQLException.
 */
public class Blob implements java.sql.Blob {

	private final java.sql.Blob vendorObj;

	public Blob(java.sql.Blob vendorObj) {
		this.vendorObj = vendorObj;
	}

	public Object unwrap(Class iface) throws SQLException {
		if (iface.isInstance(vendorObj)) {
			return vendorObj;
		}
		throw new SQLException("Not a wrapper for " + iface.getName());
	}

	public long length() throws SQLException { return vendorObj.length(); }
	public byte[] getBytes(long pos, int length) throws SQLException { return vendorObj.getBytes(pos, length); }
	public InputStream getBinaryStream() throws SQLException { return vendorObj.getBinaryStream(); }
	public InputStream getBinaryStream(long pos, long length) throws SQLException { return vendorObj.getBinaryStream(pos, length); }
	public long position(byte[] pattern, long start) throws SQLException { return vendorObj.position(pattern, start); }
	public long position(java.sql.Blob pattern, long start) throws SQLException { return vendorObj.position(pattern, start); }
	public int setBytes(long pos, byte[] bytes) throws SQLException { return vendorObj.setBytes(pos, bytes); }
	public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException { return vendorObj.setBytes(pos, bytes, offset, len); }
	public OutputStream setBinaryStream(long pos) throws SQLException { return vendorObj.setBinaryStream(pos); }
	public void truncate(long len) throws SQLException { vendorObj.truncate(len); }
	public void free() throws SQLException { vendorObj.free(); }
	public boolean isWrapperFor(Class iface) { return iface.isInstance(vendorObj); }
}
