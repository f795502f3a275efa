/*
 * Pairs a Handler with a listener for audio sink errors and audio events.
 */
package mediaplayer;

import android.os.Handler;

import audio.AudioEvent;

public class AudioEventDispatcher {
    public final Handler handler;
    public final Listener listener;

    public AudioEventDispatcher(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public interface Listener {
        void onAudioSinkError(Exception audioSinkError);

        /**
         * The default body is empty, so an implementer needs to supply only onAudioSinkError.
         */
        default void onAudioEvent(AudioEvent event) {
        }
    }
}
