/*
 * Empty bodies for shown, closed and show error, so a subclass overrides only the calls it needs.
 */
package ads.loader;

import errors.AdError;

public class ShowListenerAdapter implements ShowListener {
    public void onShown() {
    }

    public void onClosed() {
    }

    public void onShowError(AdError error) {
    }
}
