package app.dispatch;

import android.media.metrics.PlaybackSession;

public class TaskDispatcher {

    public final PlaybackSession playbackSession;

    public TaskDispatcher(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
