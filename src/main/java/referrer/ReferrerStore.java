package referrer;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ReferrerStore {

    public static void putReferrerChannel(Context context, String channel) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("referrer_channel", channel).apply();
    }
}
