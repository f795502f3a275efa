/*
 * Reads the device SDK level once, when the class is initialized.
 */
package connectivity;

import android.os.Build;

public final class Platform {
    public static final int sdkLevel = Build.VERSION.SDK_INT;
}
