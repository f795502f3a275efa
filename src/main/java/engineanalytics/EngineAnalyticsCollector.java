/*
 * Holds the period queue tracker and the player, both fixed at construction and never reassigned.
 */
package engineanalytics;

import enginecore.EnginePlayer;
import queue.PeriodQueueTracker;

public final class EngineAnalyticsCollector {
    public final PeriodQueueTracker queueTracker;
    public final EnginePlayer player;

    public EngineAnalyticsCollector(PeriodQueueTracker queueTracker, EnginePlayer player) {
        this.queueTracker = queueTracker;
        this.player = player;
    }
}
