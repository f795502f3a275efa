/*
 * Reports whether the visibility tracker recorded the view as shown, and takes its impression
 * event.
 */
package session;

public interface PlaybackSession {
    boolean isVisibilityTrackerShown();

    void onVisibilityTrackerImpression();
}
