/*
 * Receives the boolean result of a probe check.
 */
package probe;

public interface ProbeCallback {
    void onResult(boolean result);
}
