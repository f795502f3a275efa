/*
 * Shares one handler bound to the main looper, so work can be posted to the main thread.
 */
package core;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
