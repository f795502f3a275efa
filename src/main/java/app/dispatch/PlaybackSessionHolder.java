/*
 * Holds one final reference to an android.media.metrics PlaybackSession given at construction.
 */
package app.dispatch;

import android.media.metrics.PlaybackSession;

public class PlaybackSessionHolder {

    public final PlaybackSession playbackSession;

    public PlaybackSessionHolder(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
