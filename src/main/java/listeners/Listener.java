/*
 * Handles one key, value and payload passed in by its caller.
 */
package listeners;

public interface Listener {
    void handle(Object key, Object value, Payload payload);
}
