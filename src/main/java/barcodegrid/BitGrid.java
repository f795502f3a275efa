/*
 * Row-major grid of booleans: cell (x, y) is index y*width + x, so in a 5-wide grid (2, 1) is
 * index 7.
 */
package barcodegrid;

public class BitGrid {
    public final int width;
    private final boolean[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    /**
     * Only sets cells; nothing here clears one.
     */
    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
