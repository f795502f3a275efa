/*
 * Formats the arguments with String.format and logs the resulting text at debug level under the
 * given tag.
 */
package mraid;

import android.util.Log;

public final class MraidLog {
    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
