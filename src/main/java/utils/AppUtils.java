/*
 * Reads and writes strings in the SDK's private preferences file, writes debug logs, and looks up
 * the app's version name and Google advertising ID. Each lookup returns an empty string when the
 * value is missing or the lookup throws.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import sdk.SdkContext;
import sdk.SdkState;

public final class AppUtils {
    /**
     * The file is resolved on every call from SdkContext.context and SdkState.prefsName, so both
     * must be set before any read or write.
     */
    private static SharedPreferences prefs() {
        return SdkContext.context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs().edit().putString(key, value).apply();
    }

    public static void log(String message) {
        Log.d("AppUtils", message);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getGoogleAdId(Context context) {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            // A null id and any exception both come back as an empty string, so a caller cannot
            // tell them apart.
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
