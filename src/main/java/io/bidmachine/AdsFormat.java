/*
 * Ad formats, and getName returns the constant's name, such as "Banner".
 */
package io.bidmachine;

public enum AdsFormat {
    Banner, Interstitial, Rewarded;

    public String getName() {
        return name();
    }
}
