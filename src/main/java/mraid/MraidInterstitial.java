/*
 * Tracks the load, show, failure and close state of an MRAID interstitial and forwards show
 * failures to its listener.
 */
package mraid;

import appearance.PrivacySheetInfo;
import java.util.concurrent.atomic.AtomicBoolean;
import mraidaction.ActionCallback;
import mraiderror.MraidError;

public class MraidInterstitial {
    /**
     * Atomic, unlike the plain flags below; cleanup resets it to false.
     */
    public final AtomicBoolean shown = new AtomicBoolean();
    public Listener listener;
    public boolean isLoaded;
    public boolean failed;
    public boolean closed;
    public boolean destroyOnClose;

    /**
     * Resets only the shown flag; isLoaded, failed and closed keep their values.
     */
    public static void cleanup(MraidInterstitial interstitial) {
        interstitial.shown.set(false);
    }

    /**
     * The error is dropped when no listener is set, as happens after destroy.
     */
    public void handleShowFailed(MraidError error) {
        if (listener != null) {
            listener.onShowFailed(this, error);
        }
    }

    /**
     * Clears isLoaded and the listener, so later show failures go unreported; shown, failed,
     * closed and destroyOnClose keep their values.
     */
    public void destroy() {
        isLoaded = false;
        listener = null;
    }

    /**
     * Callbacks for the interstitial's load, show, expiry and close, and for user actions such as
     * opening a browser, calendar events and the privacy sheet.
     */
    public interface Listener {
        void onLoaded(MraidInterstitial interstitial);

        void onLoadFailed(MraidError error);

        void onShown();

        void onShowFailed(MraidInterstitial interstitial, MraidError error);

        void onExpired(MraidError error);

        void onClose(MraidInterstitial interstitial);

        void onOpenBrowser(String url, ActionCallback callback);

        void onCalendarEvent(String event, ActionCallback callback);

        void onCalendarEventRequest(String event, ActionCallback callback);

        void onOpenPrivacySheet(MraidInterstitial interstitial, PrivacySheetInfo info);
    }
}
