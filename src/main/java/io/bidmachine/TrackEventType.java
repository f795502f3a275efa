package io.bidmachine;

public enum TrackEventType {
    AdUnitLoadStart
}
