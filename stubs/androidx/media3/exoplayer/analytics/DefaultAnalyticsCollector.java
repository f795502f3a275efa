// Stands in for media3's analytics collector (f: its event times).
package androidx.media3.exoplayer.analytics;

public final class DefaultAnalyticsCollector {
    public Object f;
}
