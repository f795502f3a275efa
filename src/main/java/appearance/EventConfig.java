/*
 * Pairs an animation type number with a Direction for one event.
 */
package appearance;

public class EventConfig {
    public final int animationType;
    public final Direction direction;

    public EventConfig(int animationType, Direction direction) {
        this.animationType = animationType;
        this.direction = direction;
    }
}
