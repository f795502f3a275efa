/*
 * Marker interface for sources that load; it has no methods.
 */
package sourcecore;

public interface LoadingSource {
}
