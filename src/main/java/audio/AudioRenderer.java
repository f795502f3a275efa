/*
 * Keeps a final reference to the mediaplayer AudioEventDispatcher given at construction.
 */
package audio;

import mediaplayer.AudioEventDispatcher;

public class AudioRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
