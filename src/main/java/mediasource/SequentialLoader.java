/*
 * Lets a caller drive and inspect loading by playback position in microseconds: continue loading,
 * reevaluate the buffer, and read the buffered and next load positions.
 */
package mediasource;

public interface SequentialLoader {
    boolean continueLoading(long positionUs);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean isLoading();

    void reevaluateBuffer(long positionUs);
}
