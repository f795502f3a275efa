/*
 * Marker interface with no methods, used as the payload type of Listener.handle.
 */
package listeners;

public interface Payload {
}
