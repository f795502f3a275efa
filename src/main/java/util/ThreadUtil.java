package util;

import android.os.Handler;
import android.util.Log;

public final class ThreadUtil {

    public static void post(Handler target, Runnable task) {
        target.post(task);
    }

    public static void logError(Throwable error) {
        Log.e("ThreadUtil", String.valueOf(error), error);
    }
}
