/*
 * Logs a message and a throwable at error level under the MediaLog tag.
 */
package mediacommon;

import android.util.Log;

public final class MediaLog {
    public static void error(String message, Throwable throwable) {
        Log.e("MediaLog", message, throwable);
    }
}
