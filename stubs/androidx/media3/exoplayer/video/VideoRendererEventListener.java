// Stands in for media3's video renderer listener and its dispatcher.
package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation);

    void onVideoSizeChanged(VideoSize videoSize);

    void onVideoCodecError(Exception error);

    void onVideoDecoderReleased(String decoderName);

    final class EventDispatcher {
        public final VideoRendererEventListener listener;

        /**
         * Unlike media3's dispatcher, takes no Handler to post events on.
         */
        public EventDispatcher(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
