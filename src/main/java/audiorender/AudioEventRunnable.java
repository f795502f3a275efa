/*
 * Forwards a stored value to an AudioEvents listener when run; only kind 8 acts, passing the value
 * to onAudioSinkError as an Exception.
 */
package audiorender;

public final class AudioEventRunnable implements Runnable {
    public final AudioEvents events;
    public final Object value;
    public final int kind;

    public AudioEventRunnable(AudioEvents events, Object value, int kind) {
        this.events = events;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind returns without a call, so kind 6 is a no-op here although AudioEventTask
        // acts on it.
        switch (this.kind) {
            case 8:
                this.events.listener.onAudioSinkError((Exception) this.value);
                return;
        }
    }
}
