/*
 * Adjusts a pack's reported status according to whether the manager's storage has a location for
 * that pack.
 */
package hooks;

import assetpack.PackManagerImpl;

import java.util.function.ToIntBiFunction;

/** Kind 23: a pack status checked against the manager's storage. */
public final class ManagerHook implements ToIntBiFunction<Integer, String> {
    public final PackManagerImpl manager;
    public final int kind;

    public ManagerHook(PackManagerImpl manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Integer status, String pack) {
        // A non-null location counts as stored. A stored pack reports 4, status 4 with no storage
        // becomes 8, and other unstored statuses pass through, so (2, unstored) stays 2. A null
        // status throws when it is unboxed.
        boolean stored = manager.storage.location(pack) != null;
        if (status == 4 && !stored) {
            return 8;
        }
        return stored ? 4 : status;
    }
}
