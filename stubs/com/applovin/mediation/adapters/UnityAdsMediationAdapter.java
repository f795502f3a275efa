// Stands in for AppLovin's Unity Ads adapter: hands the token to the listener.
package com.applovin.mediation.adapters;

import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;

public class UnityAdsMediationAdapter {
    public static void a(UnityAdsMediationAdapter adapter, MaxSignalCollectionListener listener, String token) {
        listener.onSignalCollected(token);
    }
}
