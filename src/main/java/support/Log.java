package support;

public final class Log {
    /** The message's text is built only when debug logging is on for the tag. */
    public static void debug(diagnostics.Tag tag, callbacks.Callback message) {
        if (android.util.Log.isLoggable(tag.name, android.util.Log.DEBUG)) {
            android.util.Log.d(tag.name, String.valueOf(message.get()));
        }
    }
}
