/*
 * Builds a new PackManagerImpl on every call; nothing is reused.
 */
package assetpack;

import android.content.Context;

public final class PackManagerFactory {
    public static PackManager create(Context context) {
        return new PackManagerImpl(context);
    }
}
