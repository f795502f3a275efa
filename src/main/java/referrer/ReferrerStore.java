/*
 * Saves the referrer channel string in the SDK's private shared preferences.
 */
package referrer;

import android.content.Context;

import sdk.SdkState;

public final class ReferrerStore {

    public static void putReferrerChannel(Context context, String channel) {
        // apply writes to disk asynchronously and replaces any earlier value stored under
        // referrer_channel.
        context.getSharedPreferences(SdkState.prefsName, Context.MODE_PRIVATE).edit().putString("referrer_channel", channel).apply();
    }
}
