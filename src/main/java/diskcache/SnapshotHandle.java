/*
 * Holds one cache entry as a fixed snapshot reference.
 */
package diskcache;

public class SnapshotHandle {
    public final CacheEntry snapshot;

    public SnapshotHandle(CacheEntry snapshot) {
        this.snapshot = snapshot;
    }
}
