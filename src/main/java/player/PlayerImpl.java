/*
 * Implements Player by returning a mutable timeline field from currentTimeline.
 */
package player;

public final class PlayerImpl implements Player {
    public Object timeline;

    public final Object currentTimeline() {
        return this.timeline;
    }
}
