/*
 * Four directions, each able to name its opposite.
 */
package appearance;

public enum Direction {
    Left, Right, Top, Bottom;

    public Direction opposite() {
        // Ordinal XOR 1 pairs 0 with 1 and 2 with 3, giving Left and Right, Top and Bottom;
        // reordering the constants breaks the pairs.
        return values()[ordinal() ^ 1];
    }
}
