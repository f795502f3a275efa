/*
 * Posts runnables to a caller-chosen Handler and forwards throwables to ErrorReporter.
 */
package util;

import android.os.Handler;

import errors.ErrorReporter;

public final class ThreadUtil {

    public static void post(Handler target, Runnable task) {
        target.post(task);
    }

    public static void logError(Throwable error) {
        ErrorReporter.report(error);
    }
}
