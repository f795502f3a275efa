package callback;

import java.util.function.ToIntBiFunction;

/** Kind 14: a pack status as the service reports it. */
public final class IndexedCallback implements ToIntBiFunction<Integer, String> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Integer status, String pack) {
        return status;
    }
}
