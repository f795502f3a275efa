// Stands in for media3's Util (a_5: the SDK level).
package androidx.media3.common.util;

public final class Util {
    public static final int a_5 = android.os.Build.VERSION.SDK_INT;
}
