package states;

public final class Ordinals {
    /** States count from 1; the ordinal counts from 0. */
    public static int of(int state) {
        return state - 1;
    }
}
