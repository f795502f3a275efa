package support;

import android.os.Handler;
import android.os.Looper;

public final class Tasks {
    public static final Handler main = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        main.post(task);
    }
}
