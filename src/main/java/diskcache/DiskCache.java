/*
 * Looks up entries by key and hides any entry not marked readable.
 */
package diskcache;

import java.util.HashMap;
import java.util.Map;

public class DiskCache {
    public final Map<String, CacheEntry> entries = new HashMap<>();

    public CacheEntry get(String key) {
        CacheEntry entry = entries.get(key);
        // Absent keys and unreadable entries both return null.
        return entry != null && entry.readable ? entry : null;
    }
}
