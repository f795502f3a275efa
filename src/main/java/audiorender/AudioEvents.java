/*
 * Pairs a Handler with a mediaplayer AudioEventDispatcher.Listener; AudioEventRunnable calls that
 * listener when it runs.
 */
package audiorender;

import android.os.Handler;

import mediaplayer.AudioEventDispatcher;

public class AudioEvents {
    public final Handler handler;
    public final AudioEventDispatcher.Listener listener;

    public AudioEvents(Handler handler, AudioEventDispatcher.Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
