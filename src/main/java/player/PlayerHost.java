/*
 * Keeps the AnalyticsCollector given at construction in a final field, for use by the player host.
 */
package player;

import analytics.AnalyticsCollector;

public final class PlayerHost {
    public final AnalyticsCollector analyticsCollector;

    public PlayerHost(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
