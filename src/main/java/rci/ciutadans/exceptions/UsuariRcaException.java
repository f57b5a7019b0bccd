/*
 * Checked exception carrying an optional message for user-related errors.
 */
package rci.ciutadans.exceptions;

public class UsuariRcaException extends Exception {

    public UsuariRcaException(String s) {
        super(s);
    }

    public UsuariRcaException() {
    }
}
