/*
 * Tracks a network adapter's initialization state in two atomic flags, both false at first, and
 * keeps the callbacks to tell when initialization succeeds or fails.
 */
package io.bidmachine;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkAdapter {
    public final AtomicBoolean isInitialized = new AtomicBoolean();
    public final AtomicBoolean isInitializing = new AtomicBoolean();
    /**
     * This is a HashSet, so registering an equal callback twice keeps only one entry.
     */
    public final Set<InitializeCallback> initializeCallbackSet = new HashSet<>();

    public interface InitializeCallback {
        void onSuccess(NetworkAdapter adapter);

        void onFail(NetworkAdapter adapter, String message);
    }
}
