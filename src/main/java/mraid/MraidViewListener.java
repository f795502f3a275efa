/*
 * Receives an MRAID view's lifecycle events, from load and show through expiry and close, plus
 * requests to open a browser or play a video.
 */
package mraid;

import mraidaction.ActionCallback;
import mraiderror.MraidError;

public interface MraidViewListener {
    void onLoaded(MraidView view);

    void onLoadFailed(MraidError error);

    void onShown();

    void onShowFailed(MraidError error);

    void onExpired(MraidError error);

    void onClose();

    void onOpenBrowser(MraidView view, String url, ActionCallback callback);

    void onPlayVideo(String url);
}
