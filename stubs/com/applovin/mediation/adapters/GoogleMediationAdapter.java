// Stands in for AppLovin's Google adapter (got: what a was handed).
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleMediationAdapter {
    public Object[] got;

    public static void a(GoogleMediationAdapter target, String placement, RewardItem reward) {
        target.got = new Object[] {placement, reward};
    }
}
