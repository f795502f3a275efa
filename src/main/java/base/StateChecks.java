/*
 * Throws an IllegalStateException with no message whenever the given condition is false.
 */
package base;

public final class StateChecks {
    public static void check(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }
}
