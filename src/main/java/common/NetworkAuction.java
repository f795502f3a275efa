/*
 * Links one network ad unit manager to an auction callback and makes itself the manager's current
 * auction when constructed. Its finish and cancel flags are atomic, so any thread can set them.
 */
package common;

import io.bidmachine.AdRequestAuctionListener;
import io.bidmachine.NetworkAdUnitManager;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class NetworkAuction {
    public final NetworkAdUnitManager adUnitManager;
    public final WeakReference<AdRequestAuctionListener> callbackRef;
    public final AtomicBoolean finished = new AtomicBoolean();
    public final AtomicBoolean canceled = new AtomicBoolean();

    public NetworkAuction(NetworkAdUnitManager adUnitManager, AdRequestAuctionListener callback) {
        this.adUnitManager = adUnitManager;
        // The listener is held weakly, so the auction does not keep it alive, and getCallback
        // returns null once it has been collected.
        callbackRef = new WeakReference<>(callback);
        adUnitManager.auction = this;
    }

    public AdRequestAuctionListener getCallback() {
        return callbackRef.get();
    }

    public void finish() {
        finished.set(true);
    }
}
