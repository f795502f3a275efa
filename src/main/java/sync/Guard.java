/*
 * Marker interface with no methods, implemented by GuardImpl.
 */
package sync;

public interface Guard {
}
