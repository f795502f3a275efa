/*
 * Passes drawables through unchanged as painters and keeps the latest loading state.
 */
package imagepainter;

import android.graphics.drawable.Drawable;

public class ImagePainter {
    public LoadingState state;

    public Drawable toPainter(Drawable drawable) {
        return drawable;
    }

    public void updateState(LoadingState state) {
        this.state = state;
    }
}
