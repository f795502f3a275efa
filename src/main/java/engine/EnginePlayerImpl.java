/*
 * Returns whichever timeline object was last assigned, or null until one is set.
 */
package engine;

public final class EnginePlayerImpl implements enginecore.EnginePlayer {
    public Object timeline;

    public final Object currentTimeline() {
        return this.timeline;
    }
}
