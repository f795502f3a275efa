// Stand-in for androidx.core's ResourcesCompat: a font callback keeps the typeface it is handed.
package androidx.core.content.res;

import android.graphics.Typeface;

public final class ResourcesCompat {

    public static class FontCallback {

        public Typeface typeface;

        public void c(Typeface typeface) {
            this.typeface = typeface;
        }
    }
}
