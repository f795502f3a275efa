/*
 * Captures a boolean at construction, so the probe callback receives that same value whenever the
 * task runs.
 */
package tasks;

import probe.ProbeCallback;

/** Kind 2: hands the result to the probe callback. */
public final class BooleanCallbackTask implements Runnable {
    public final ProbeCallback callback;
    public final boolean result;

    public BooleanCallbackTask(int kind, ProbeCallback callback, boolean result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        this.callback.onResult(this.result);
    }
}
