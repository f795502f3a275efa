/*
 * Uses a single int, fixed at construction, to choose between two sort orders.
 */
package ordering;

import ads.loader.AdConfig;
import compat.VersionEntry;
import java.util.Comparator;

/** Kind 26: ad configs by price, highest first. Kind 27: version entries, ascending. */
public final class IndexedComparator implements Comparator {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Passing b before a sorts in descending order: prices 1.5 and 2.0 make compare return 1,
        // so 2.0 comes first.
        if (this.kind == 26) {
            return Double.compare(((AdConfig) b).price, ((AdConfig) a).price);
        }
        // Every kind other than 26 ends up here, so both arguments must be VersionEntry.
        return ((VersionEntry) a).version.compareTo(((VersionEntry) b).version);
    }
}
