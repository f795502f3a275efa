// Stands in for media3's repackaged surface sync group factory.
package androidx.media3.datasource;

import android.window.SurfaceSyncGroup;

public final class a_2 {
    public static SurfaceSyncGroup p() {
        return new SurfaceSyncGroup("media3");
    }
}
