/*
 * Wraps an array of track group entries, with its length fixed at construction.
 */
package sourcecore;

import playercore.TrackGroupEntry;

public class TrackGroupList {
    public final TrackGroupEntry[] entries;
    public final int length;

    public TrackGroupList(TrackGroupEntry... entries) {
        this.entries = entries;
        this.length = entries.length;
    }

    /**
     * index must lie between 0 and length - 1, or ArrayIndexOutOfBoundsException is thrown.
     */
    public TrackGroupEntry get(int index) {
        return this.entries[index];
    }
}
