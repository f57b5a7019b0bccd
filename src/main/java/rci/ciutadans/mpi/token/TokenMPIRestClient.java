/*
 * Fetches an access token by POSTing client_id, client_secret and grant_type as a URL-encoded form
 * to the token.server URL. The JSON reply is mapped to TokenResponse. The properties are reloaded
 * on each call, while the JAX-RS Client created with the instance is reused for every call.
 */
package rci.ciutadans.mpi.token;

import java.util.Properties;

import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;

import rci.ciutadans.mpi.Utils.PropietatsUtils;

public class TokenMPIRestClient {

	private Client client = ClientBuilder.newClient();
 

	/**
	 * Obtenir el token
	 */
	public String getJsonToken() throws Exception {
		final Properties props = PropietatsUtils.obtenirPropietatsCarregades();
		// TokenRequest only carries the three properties into the form fields below.
		TokenRequest token = new TokenRequest(props.getProperty("token.id"),
				props.getProperty("token.secret"),
				props.getProperty("token.grant"));
		
		Form form = new Form();
		form.param("client_id", token.getClient_id());
		form.param("client_secret", token.getClient_secret());
		form.param("grant_type", token.getGrant_type());
		TokenResponse tr = client.target(props.getProperty("token.server"))
				.request(MediaType.APPLICATION_JSON)
				.post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED), TokenResponse.class);
		// Null comes back only when no TokenResponse was mapped. A failed request throws out of
		// post instead.
		if (tr != null) {
			return tr.getAccess_token();
		}
		return null;
	}
}
