/*
 * Marker interface with no methods, implemented by DefaultBackend and stored by BackendRegistry.
 */
package backends;

public interface Backend {
}
