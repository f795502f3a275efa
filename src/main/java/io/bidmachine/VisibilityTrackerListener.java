/*
 * Receives visibility shown and impression events; onVisibilityShown returns a boolean.
 */
package io.bidmachine;

public interface VisibilityTrackerListener {
    boolean onVisibilityShown();

    void onVisibilityImpression();
}
