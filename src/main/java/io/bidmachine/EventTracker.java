/*
 * Reports a finished tracked event with its type, ad type, parameters and error.
 */
package io.bidmachine;

import errors.AdError;

public interface EventTracker {
    void eventFinish(TrackEventType type, Object adsType, Object params, AdError error);
}
