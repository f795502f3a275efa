/*
 * Turns a fixed delay into an expiry callback that runs on the main-thread handler.
 */
package io.bidmachine;

/** Once started, calls the listener's onExpired after the given millis; stop cancels. */
public final class ExpirationHandler implements Runnable {
    public interface Listener {
        void onExpired();
    }

    public final long millis;
    public final Listener listener;

    public ExpirationHandler(long millis, Listener listener) {
        this.millis = millis;
        this.listener = listener;
    }

    /**
     * Each call posts another delayed run, so calling start twice without stop fires onExpired
     * twice.
     */
    public final void start() {
        core.Threads.mainHandler.postDelayed(this, this.millis);
    }

    /**
     * removeCallbacks drops every pending post of this instance; it does not stop a run that is
     * already under way.
     */
    public final void stop() {
        core.Threads.mainHandler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        this.listener.onExpired();
    }
}
