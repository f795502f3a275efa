// Stands in for media3's repackaged transaction factory.
package androidx.media3.exoplayer.mediacodec;

import android.view.SurfaceControl;

public final class d_2 {
    public static SurfaceControl.Transaction i() {
        return new SurfaceControl.Transaction();
    }
}
