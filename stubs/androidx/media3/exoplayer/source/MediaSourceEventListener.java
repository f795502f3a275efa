// Stands in for media3's media source listener and its dispatcher.
package androidx.media3.exoplayer.source;

public interface MediaSourceEventListener {
    void z(int windowIndex, Object mediaPeriodId, MediaLoadData data);

    final class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;

        public EventDispatcher(int windowIndex, Object mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
