/*
 * Marker interface with no methods, implemented by PackManagerImpl and returned by
 * PackManagerFactory.
 */
package assetpack;

public interface PackManager {
}
