/*
 * An immutable ad error with a message and an optional cause, built directly or through the static
 * create factories.
 */
package errors;

public class AdError {
    public final String message;
    public final Throwable cause;

    public AdError(String message) {
        // The cause is left null.
        this(message, null);
    }

    public AdError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static AdError create(String message) {
        return new AdError(message);
    }

    public static AdError create(String message, Throwable cause) {
        return new AdError(message, cause);
    }
}
