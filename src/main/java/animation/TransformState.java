/*
 * Snapshot of an alpha value and X/Y translation, taken from explicit numbers or from a View.
 */
package animation;

import android.view.View;

public class TransformState {
    public final float alpha;
    public final float translationX;
    public final float translationY;

    public TransformState(float alpha, float translationX, float translationY) {
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    /**
     * Reads the view's values once, so later changes to the view leave this state as it was.
     */
    public TransformState(View view) {
        this(view.getAlpha(), view.getTranslationX(), view.getTranslationY());
    }
}
