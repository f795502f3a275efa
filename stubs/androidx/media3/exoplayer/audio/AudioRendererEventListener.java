// Stands in for media3's audio renderer listener and its dispatcher.
package androidx.media3.exoplayer.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onAudioDecoderReleased(String decoderName);

    final class EventDispatcher {
        public final AudioRendererEventListener listener;

        /**
         * Unlike media3's, takes no Handler to post events on.
         */
        public EventDispatcher(AudioRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
