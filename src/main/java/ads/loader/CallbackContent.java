/*
 * Wraps a callback whose single method reports expiry, as one kind of AdContent.
 */
package ads.loader;

public final class CallbackContent implements AdContent {
    public interface Callback {
        void onAdExpired();
    }

    public final Callback callback;

    public CallbackContent(Callback callback) {
        this.callback = callback;
    }
}
