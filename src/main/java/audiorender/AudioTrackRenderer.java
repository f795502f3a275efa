/*
 * Keeps a final reference to the AudioEvents given at construction.
 */
package audiorender;

public class AudioTrackRenderer {
    public final AudioEvents eventDispatcher;

    public AudioTrackRenderer(AudioEvents eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
