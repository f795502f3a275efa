/*
 * Holds SDK-wide constants and flags, and saves strings and a device id through AppUtils.
 */
package sdk;

import utils.AppUtils;

import java.util.UUID;

public final class SdkState {
    public static final String prefsName = "sdk_prefs";
    public static final String pendingPackageKey = "pendingPackage";
    public static boolean isFirstLaunch = false;
    public static boolean googleAdIdSent = false;

    public static void saveString(String key, String value) {
        AppUtils.putString(key, value);
    }

    /**
     * Each call creates a new random UUID and stores it under RandomUUID through AppUtils; no
     * earlier stored id is reused.
     */
    public static String createDeviceId() {
        String id = UUID.randomUUID().toString();
        AppUtils.putString("RandomUUID", id);
        return id;
    }
}
