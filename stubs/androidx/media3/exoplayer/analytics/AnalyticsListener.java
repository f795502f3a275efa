// Stands in for media3's analytics listener.
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.*;
import androidx.media3.exoplayer.DecoderCounters;

/**
 * Every method here is abstract, unlike media3's AnalyticsListener, whose methods all default to
 * doing nothing.
 */
public interface AnalyticsListener {
    final class EventTime {
    }

    final class Events {
        public final FlagSet flags;
        public final Object eventTimes;

        public Events(FlagSet flags, Object eventTimes) {
            this.flags = flags;
            this.eventTimes = eventTimes;
        }
    }

    void C(EventTime t, PlaybackException e);

    void e(EventTime t, Exception e);

    void onPlaybackParametersChanged(EventTime t, PlaybackParameters p);

    void onTracksChanged(EventTime t, Tracks tracks);

    void D(EventTime t, DecoderCounters c);

    void onMetadata(EventTime t, Metadata m);

    void onVideoSizeChanged(EventTime t, VideoSize v);

    void y(EventTime t, Object value);

    void onEvents(Player player, Events events);
}
