/*
 * Two show-time notifications, which GamAdInstance sends when the ad is shown and when it is
 * dismissed.
 */
package ads.loader;

public interface ShowCallback {
    void onShown();

    void onClosed();
}
