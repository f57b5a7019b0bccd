/*
 * Holds only the error part of an SNS answer, reached through getError.
 */
package rci.ciutadans.mpi.sns.model;

public class Resposta {
    private Error error;

	@Override
	public String toString() {
		return "Resposta [error=" + error + "]";
	}

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

}
