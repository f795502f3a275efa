/*
 * Holds the analytics collector fixed at construction, and the reference never changes afterward.
 */
package engine;

import engineanalytics.EngineAnalyticsCollector;

public final class EngineHost {
    public final EngineAnalyticsCollector analyticsCollector;

    public EngineHost(EngineAnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
