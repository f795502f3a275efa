/*
 * Names the two event kinds that EventTracker.eventFinish accepts.
 */
package io.bidmachine;

public enum TrackEventType {
    InitLoading, AdUnitLoadStart
}
