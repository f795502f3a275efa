/*
 * Carries the message string of an MRAID failure.
 */
package mraiderror;

public class MraidError {
    public final String message;

    public MraidError(String message) {
        this.message = message;
    }
}
