/*
 * Checks whether a package is installed by asking PackageManager for its info.
 */
package probe;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Probe {
    /** Whether the named package is installed. */
    public static boolean check(Context context, String packageName) {
        try {
            // Flags of 0 request basic info only; NameNotFoundException means the package is
            // absent, and any other exception propagates to the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
