// Stands in for AppLovin's Ad Manager adapter (got: what a was handed).
package com.applovin.mediation.adapters;

import com.google.android.gms.ads.rewarded.RewardItem;

public class GoogleAdManagerMediationAdapter {
    public Object[] got;

    public static void a(GoogleAdManagerMediationAdapter target, String placement, RewardItem reward) {
        target.got = new Object[] {placement, reward};
    }
}
