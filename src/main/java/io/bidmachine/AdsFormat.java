package io.bidmachine;

public enum AdsFormat {
    Banner, Interstitial, Rewarded
}
