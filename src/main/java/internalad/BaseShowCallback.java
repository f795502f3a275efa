/*
 * A show callback that adds a failure report with an error.
 */
package internalad;

public interface BaseShowCallback extends AdShowCallback {
    void onShowFailed(errors.AdError error);
}
