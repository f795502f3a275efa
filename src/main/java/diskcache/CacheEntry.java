/*
 * A cache entry keyed by a string, with a flag telling whether it can be read.
 */
package diskcache;

public class CacheEntry {
    public final String key;
    public boolean readable;

    public CacheEntry(String key) {
        this.key = key;
    }
}
