// Stand-in for media3's PlayerView: keeps the artwork bitmap handed to it.
package androidx.media3.ui;

import android.graphics.Bitmap;

public class PlayerView {

    public Bitmap artwork;

    public static void a(PlayerView view, Bitmap artwork) {
        view.artwork = artwork;
    }
}
