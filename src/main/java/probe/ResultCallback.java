/*
 * Receives one result value of any type.
 */
package probe;

public interface ResultCallback {
    void onResult(Object value);
}
