/*
 * Delivers a stored response code to the callback behind an adapter when run.
 */
package io.bidmachine;

import core.ResultCallback;

public class InstallReferrerTask implements Runnable {
    public final CallbackAdapter adapter;
    public final int responseCode;

    public InstallReferrerTask(CallbackAdapter adapter, int responseCode) {
        this.adapter = adapter;
        this.responseCode = responseCode;
    }

    /**
     * Casts the adapter's target to ResultCallback, so a target of any other type throws
     * ClassCastException; the int is boxed for onSuccess.
     */
    @Override
    public void run() {
        ((ResultCallback) adapter.getTarget()).onSuccess(responseCode);
    }
}
