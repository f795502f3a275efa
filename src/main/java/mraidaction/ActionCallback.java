/*
 * Marker interface with no methods, passed along with MRAID action requests.
 */
package mraidaction;

public interface ActionCallback {
}
