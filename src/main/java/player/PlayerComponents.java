/*
 * Keeps an analytics collector object given at construction.
 */
package player;

public final class PlayerComponents {
    public final Object analyticsCollector;

    public PlayerComponents(Object analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
