// Stand-in for media3's AudioSink: its listener and an audio track's config.
package androidx.media3.exoplayer.audio;

public interface AudioSink {

    interface Listener {

        void a(AudioTrackConfig config);
    }

    final class AudioTrackConfig {
    }
}
