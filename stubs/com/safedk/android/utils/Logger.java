// Stands in for the SafeDK SDK's logger.
package com.safedk.android.utils;

public final class Logger {
    public static void d(String message) { android.util.Log.d("SafeDK", message); }
}
