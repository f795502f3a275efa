// Stands in for the Amazon APS SDK's entry point (last: what c was handed).
package com.amazon.aps.ads;

import android.content.Context;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.ads.model.ApsInitConfig;
import com.amazon.aps.ads.model.ApsInitializationStatus;

public final class Aps {
    public static Object[] last;

    public static void b(ApsInitConfig config, ApsInitializationListener listener, ApsInitializationStatus status) {
        listener.onInitializationCompleted(status);
    }

    public static Object c(Context context, String key) {
        last = new Object[] {context, key};
        return null;
    }
}
