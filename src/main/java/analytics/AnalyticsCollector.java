/*
 * Records media loads in call order as index, period id and load data triples in mediaLoads,
 * keeping references to the queue tracker and player it was built with.
 */
package analytics;

import java.util.ArrayList;
import player.Player;
import queue.PeriodQueueTracker;
import source.LoadData;
import source.PeriodId;

public final class AnalyticsCollector {
    public final PeriodQueueTracker queueTracker;
    public final Player player;
    /** Each entry: window index, period id, load data. */
    public final ArrayList<Object[]> mediaLoads = new ArrayList<>();

    public AnalyticsCollector(PeriodQueueTracker queueTracker, Player player) {
        this.queueTracker = queueTracker;
        this.player = player;
    }

    public final void onMediaLoadData(int windowIndex, PeriodId periodId, LoadData loadData) {
        // The index is boxed to an Integer inside an untyped array, so readers cast by position:
        // element 0 to Integer, 1 to PeriodId, 2 to LoadData.
        this.mediaLoads.add(new Object[] {windowIndex, periodId, loadData});
    }
}
