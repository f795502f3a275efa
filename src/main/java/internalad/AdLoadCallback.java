/*
 * A callback that reports a failed load together with its error.
 */
package internalad;

public interface AdLoadCallback {
    void onLoadFailed(LoadableAd ad, errors.AdError error);
}
