/*
 * Three public int arrays filled once at class load; only the array references are final.
 */
package animation;

public final class SwitchMappings {
    public static final int[] eventTypes = {1, 2};
    public static final int[] animationTypes = {1, 2};
    public static final int[] directions = {2, 1, 4, 3};
}
