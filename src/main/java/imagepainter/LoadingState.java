/*
 * Holds the painter drawable for one loading state.
 */
package imagepainter;

import android.graphics.drawable.Drawable;

public class LoadingState {
    public final Drawable painter;

    public LoadingState(Drawable painter) {
        this.painter = painter;
    }
}
