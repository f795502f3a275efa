/*
 * Exposes a Handler and a broadcast hook for whatever owns playback.
 */
package player;

import android.os.Handler;

public interface PlaybackHandlerOwner {
    Handler getHandler();

    void onBroadcast();
}
