// Stands in for media3's repackaged no-op transaction callback.
package androidx.media3.ui;

public final class j implements Runnable {
    @Override
    public void run() {
    }
}
