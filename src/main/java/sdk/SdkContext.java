/*
 * Holds the app Context for the SDK and records whether this is the first launch.
 */
package sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkContext {
    public static Context context;

    /**
     * context must be set before this call, and AppActivity.onCreate sets it. The first call after
     * install reads true and then stores false, so every later call reads false.
     */
    public static void initialize() {
        SharedPreferences prefs = context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE);
        SdkState.isFirstLaunch = prefs.getBoolean("isFirstLaunch", true);
        prefs.edit().putBoolean("isFirstLaunch", false).apply();
    }
}
