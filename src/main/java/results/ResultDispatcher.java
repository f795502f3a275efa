/*
 * Hands the value straight to the callback on the caller's thread.
 */
package results;

import probe.ResultCallback;

public final class ResultDispatcher {
    public static void resume(Object value, ResultCallback callback) {
        callback.onResult(value);
    }
}
