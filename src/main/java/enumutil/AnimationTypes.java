/*
 * Converts a one-based animation type to a zero-based ordinal, so 3 becomes 2.
 */
package enumutil;

public final class AnimationTypes {
    public static int ordinalOf(int animationType) {
        return animationType - 1;
    }
}
