/*
 * Builds once, at class load, a fixed list of pairs mapping a version range to its
 * compat.VersionEntry. The three entries are sorted with IndexedComparator(27), and then each
 * adjacent pair in that order defines one range.
 */
package ads.loader;

import ordering.IndexedComparator;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;

public abstract class PriorityTable {
    public static final ArrayList entries;

    static {
        ArrayList versionEntries = new ArrayList();
        versionEntries.add(new compat.VersionEntry(19, new versions.Version(21, 0, 0), 0));
        versionEntries.add(new compat.VersionEntry(19, new versions.Version(22, 0, 0), 1));
        versionEntries.add(new compat.VersionEntry(21, new versions.Version(23, 0, 0), 2));
        Collections.sort(versionEntries, new IndexedComparator(27));
        int size = versionEntries.size();
        ArrayList ranges = new ArrayList();
        for (int i = 0; i < size; i++) {
            compat.VersionEntry entry = (compat.VersionEntry) versionEntries.get(i);
            // The last entry in sorted order has no successor, so its range gets a null upper
            // bound; the three entries yield three pairs.
            compat.VersionEntry next = i < size - 1 ? (compat.VersionEntry) versionEntries.get(i + 1) : null;
            // Each entry covers the versions up to the next entry's version.
            ranges.add(
                    new Pair(new versions.VersionRange(entry.version, next != null ? next.version : null, true, false),
                            entry));
        }
        entries = ranges;
    }
}
