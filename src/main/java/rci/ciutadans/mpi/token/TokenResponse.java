/*
 * Receives the token server's JSON answer. Unknown keys are ignored, and the snake_case setter
 * names match keys such as access_token.
 */
package rci.ciutadans.mpi.token;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** JSON answer of the MPI token server. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TokenResponse {

	private String access_token;
	private String token_type;
	/**
	 * Boxed Long, so a missing expires_in stays null rather than reading as 0.
	 */
	private Long expires_in;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getToken_type() {
		return token_type;
	}

	public void setToken_type(String token_type) {
		this.token_type = token_type;
	}

	public Long getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(Long expires_in) {
		this.expires_in = expires_in;
	}
}
