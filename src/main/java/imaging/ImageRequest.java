/*
 * Holds a bitmap, which the static onBitmap method stores into a request.
 */
package imaging;

import android.graphics.Bitmap;

public class ImageRequest {

    public Bitmap bitmap;

    public static void onBitmap(ImageRequest request, Bitmap bitmap) {
        request.bitmap = bitmap;
    }
}
