/*
 * Holds the track groups of a child period.
 */
package source;

import sourcecore.TrackGroupList;

public class ChildPeriod {
    public TrackGroupList trackGroups;

    /**
     * Throws IllegalStateException while trackGroups is still null.
     */
    public void assertPrepared() {
        if (this.trackGroups == null) {
            throw new IllegalStateException();
        }
    }
}
