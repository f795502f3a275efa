// Stand-in for media3's SphericalGLSurfaceView: its current texture and surface, and the listeners of its video surface.
package androidx.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

public class SphericalGLSurfaceView {

    public SurfaceTexture surfaceTexture;

    public Surface surface;

    public final CopyOnWriteArrayList<VideoSurfaceListener> videoSurfaceListeners = new CopyOnWriteArrayList<>();

    public interface VideoSurfaceListener {

        void t(Surface surface);
    }
}
