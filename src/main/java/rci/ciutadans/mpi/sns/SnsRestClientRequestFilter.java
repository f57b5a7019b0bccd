/*
 * Builds an HTTP Basic Authorization value from a user and a password. SnsRestClient calls
 * getBasicAuthentication directly. As a JAX-RS ClientRequestFilter, the class also adds the same
 * header to each request it filters.
 */
package rci.ciutadans.mpi.sns;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Base64;

import javax.ws.rs.client.ClientRequestContext;
import javax.ws.rs.client.ClientRequestFilter;
import javax.ws.rs.ext.Provider;

@Provider
public class SnsRestClientRequestFilter implements ClientRequestFilter {

	private String user,password;
	
	public SnsRestClientRequestFilter(String user, String password) {
		super();
		this.user = user;
		this.password = password;
	}

	protected String getBasicAuthentication() {
		String userAndPassword = user + ":" + password;
		// UTF-8 is always supported in Java, so the empty fallback array is not used in practice.
		byte [] userAndPasswordBytes = new byte[0];
		try {
			userAndPasswordBytes = userAndPassword.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For example, user "u" and password "p" give "u:p", which encodes to "Basic dTpw".
		return "Basic "+Base64.getEncoder().encodeToString(userAndPasswordBytes);
	}
	@Override
	public void filter(ClientRequestContext requestContext) throws IOException {
		requestContext.getHeaders().add("Authorization", getBasicAuthentication());
	}
}
