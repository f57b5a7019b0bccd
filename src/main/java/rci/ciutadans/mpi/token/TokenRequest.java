/*
 * Holds the client id, secret and grant type for a token request. They are fixed at construction,
 * since the class has getters and no setters.
 */
package rci.ciutadans.mpi.token;

/** Client credentials posted to the MPI token server. */
public class TokenRequest {

	private String client_id;
	private String client_secret;
	private String grant_type;

	public TokenRequest(String client_id, String client_secret, String grant_type) {
		this.client_id = client_id;
		this.client_secret = client_secret;
		this.grant_type = grant_type;
	}

	public String getClient_id() {
		return client_id;
	}

	public String getClient_secret() {
		return client_secret;
	}

	public String getGrant_type() {
		return grant_type;
	}
}
