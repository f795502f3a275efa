/*
 * Pairs a disk cache with one of its entries; complete ORs success into the entry's readable flag.
 */
package cacheeditor;

import diskcache.CacheEntry;
import diskcache.DiskCache;

public class Editor {
    public final DiskCache cache;
    public final CacheEntry entry;

    public Editor(DiskCache cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    public void complete(boolean success) {
        // Once true, readable stays true, so a later complete(false) cannot clear it.
        entry.readable |= success;
    }
}
