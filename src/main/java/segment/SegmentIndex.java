/*
 * Maps segment indices to URIs, start times and durations, finds the index for a given time, and
 * reports the first, available and total segment counts for a total duration and current time,
 * with all times in microseconds.
 */
package segment;

import manifest.SegmentUri;

public interface SegmentIndex {
    SegmentUri getSegmentUri(long segmentIndex);

    long getTimeUs(long segmentIndex);

    boolean isExplicit();

    long getAvailableSegmentCount(long totalDurationUs, long nowUs);

    long getSegmentIndex(long timeUs, long totalDurationUs);

    long getFirstAvailableIndex(long totalDurationUs, long nowUs);

    long getSegmentCount(long totalDurationUs);

    long getNextAvailableTimeUs(long totalDurationUs, long nowUs);

    long getFirstIndex();

    long getDurationUs(long segmentIndex, long totalDurationUs);
}
