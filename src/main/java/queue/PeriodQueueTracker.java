/*
 * Holds playback queue and period state, and finds the current period among the queued ones for
 * two player types. Each finder returns the playing id only if the queue contains it, and null
 * otherwise; both timeline updates write the same timeline field.
 */
package queue;

import collect.ImmutableSeq;
import enginecore.EnginePeriod;
import enginecore.EnginePlayer;
import enginesource.EnginePeriodId;
import player.Period;
import player.Player;
import source.PeriodId;

public final class PeriodQueueTracker {
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period;
    public Object timeline;

    /** The playing period while the queue holds it, else null. */
    public static Object findCurrentPeriod(Player player, ImmutableSeq queue, PeriodId playing, Period period) {
        // Uses ImmutableSeq.contains: with queue [p1, p2] and playing p2 it returns p2, and with
        // playing p3 it returns null.
        return queue.contains(playing) ? playing : null;
    }

    public static Object findCurrentEnginePeriod(EnginePlayer player, ImmutableSeq queue, EnginePeriodId playing, EnginePeriod period) {
        return queue.contains(playing) ? playing : null;
    }

    public final void updateTimelines(Object timeline) {
        this.timeline = timeline;
    }

    public final void updateEngineTimelines(Object timeline) {
        this.timeline = timeline;
    }
}
