/*
 * Holds a mutable SurfaceSyncGroup reference.
 */
package surface;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHolder {
    public SurfaceSyncGroup syncGroup;
}
