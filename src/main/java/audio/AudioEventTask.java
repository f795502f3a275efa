/*
 * Delivers one audio callback to a mediaplayer AudioEventDispatcher's listener when run, picking
 * the callback by kind and casting the stored dispatcher and value to match.
 */
package audio;

import mediaplayer.AudioEventDispatcher;

public final class AudioEventTask implements Runnable {
    public final Object dispatcher;
    public final Object value;
    public final int kind;

    public AudioEventTask(Object dispatcher, Object value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 6 passes value to onAudioSinkError as an Exception, kind 9 passes it to
        // onAudioEvent as an AudioEvent, and any other kind does nothing; a value of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 6:
                ((AudioEventDispatcher) this.dispatcher).listener.onAudioSinkError((Exception) this.value);
                return;
            case 9:
                ((AudioEventDispatcher) this.dispatcher).listener.onAudioEvent((AudioEvent) this.value);
                return;
        }
    }
}
