/*
 * Passes a convex Path to an Outline through one static helper that is marked @DoNotInline, so the
 * platform call is kept out of the caller's body.
 */
package graphics;

import android.graphics.Outline;
import android.graphics.Path;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class OutlineConvexPathHelper {

    @DoNotInline
    public static void setConvexPath(@NonNull Outline outline, @NonNull Path path) {
        outline.setConvexPath(path);
    }
}
