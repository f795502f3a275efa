/*
 * Writes debug log lines, and String.valueOf makes a null message print as "null".
 */
package core;

import android.util.Log;

public final class Logger {
    public static void log(Object message) {
        logWithTag("Logger", message);
    }

    public static void logWithTag(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
