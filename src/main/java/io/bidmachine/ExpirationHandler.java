package io.bidmachine;

import android.os.Handler;
import android.os.Looper;

/** Once started, calls the listener's onExpired after the given millis; stop cancels. */
public final class ExpirationHandler implements Runnable {
    public interface Listener {
        void onExpired();
    }

    public final long millis;
    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ExpirationHandler(long millis, Listener listener) {
        this.millis = millis;
        this.listener = listener;
    }

    public final void start() {
        this.handler.postDelayed(this, this.millis);
    }

    public final void stop() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        this.listener.onExpired();
    }
}
