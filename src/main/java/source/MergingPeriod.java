/*
 * Combines several child periods into one loading source, and holds a callback that can be told
 * when the merged period is prepared.
 */
package source;

import sourcecore.ContinueLoadingCallback;
import sourcecore.LoadingSource;
import sourcecore.TrackGroupList;

public class MergingPeriod implements LoadingSource {
    public final Callback callback;
    public final ChildPeriod[] childPeriods;
    public int pendingChildPrepareCount;
    public TrackGroupList trackGroups;

    public MergingPeriod(Callback callback, ChildPeriod... childPeriods) {
        this.callback = callback;
        this.childPeriods = childPeriods;
        // Starts at the number of children, which is 0 when none are passed.
        this.pendingChildPrepareCount = childPeriods.length;
    }

    /**
     * Adds onPrepared to the continue-loading requests it inherits.
     */
    public interface Callback extends ContinueLoadingCallback {
        void onPrepared(MergingPeriod period);
    }
}
