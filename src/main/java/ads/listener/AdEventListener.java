/*
 * Callback contract for an ad's lifecycle: container and web view readiness, web view load, click,
 * show and failure reported with an AdError.
 */
package ads.listener;

import android.view.ViewGroup;
import android.webkit.WebView;

import errors.AdError;

import java.io.Serializable;

public interface AdEventListener extends Serializable {
    void onContainerReady(ViewGroup container);

    void onWebViewReady(WebView webView);
    void onWebViewLoaded(WebView webView);

    void onAdClicked();

    void onAdShown();

    void onAdFailed(AdError error);
}
