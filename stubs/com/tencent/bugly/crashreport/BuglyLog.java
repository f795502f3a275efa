// Stands in for the Bugly crash-report service's log.
package com.tencent.bugly.crashreport;

import android.util.Log;

public final class BuglyLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
