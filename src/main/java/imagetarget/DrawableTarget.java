/*
 * Receives the placeholder, error and result drawables of a load.
 */
package imagetarget;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
    void onStart(Drawable placeholder);

    void onError(Drawable error);

    void onComplete(Drawable result);
}
