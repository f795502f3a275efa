/*
 * Logs a message and a throwable at error level under the PlayerLog tag.
 */
package playerlog;

import android.util.Log;

public final class PlayerLog {
    public static void error(String message, Throwable throwable) {
        Log.e("PlayerLog", message, throwable);
    }
}
