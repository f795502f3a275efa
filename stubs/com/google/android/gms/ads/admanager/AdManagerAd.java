// Stands in for the Google Ad Manager SDK's ad (an ad service): answers a load and a show.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import java.util.HashSet;

public class AdManagerAd {
    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad();

        void onAdShowed();

        void onAdDismissed();
    }

    /** Ad units whose loads fail. */
    public static final HashSet<String> failingUnits = new HashSet<>();
    public final String adUnitId;
    public final Listener listener;
    public Context context;
    public boolean destroyed;

    public AdManagerAd(String adUnitId, Listener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void load(Context context) {
        this.context = context;
        if (failingUnits.contains(this.adUnitId)) {
            this.listener.onAdFailedToLoad();
        } else {
            this.listener.onAdLoaded();
        }
    }

    public void show(Context context) {
        this.context = context;
        this.listener.onAdShowed();
        this.listener.onAdDismissed();
    }

    public void destroy() {
        this.destroyed = true;
    }
}
