/*
 * Carries one integer kind, fixed at construction.
 */
package app.dispatch;

public class AnalyticsEvent {

    public final int kind;

    public AnalyticsEvent(int kind) {
        this.kind = kind;
    }
}
