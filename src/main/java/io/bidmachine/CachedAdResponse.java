/*
 * Holds one cached ad response: its request parameters, a bid built from the price, cache control,
 * the network auction result and an integer state. A response destroys itself on release only when
 * the shared manager no longer lists it.
 */
package io.bidmachine;

import io.bidmachine.protobuf.AdCacheControl;

public class CachedAdResponse {
    public final RequestParameters requestParameters;
    public final Bid bid;
    public final AdCacheControl cacheControl;
    public final Object networkAuctionResult;
    public boolean destroyed;
    private int state;

    public CachedAdResponse(RequestParameters requestParameters, double price, AdCacheControl cacheControl, Object networkAuctionResult) {
        this.requestParameters = requestParameters;
        // The bid wraps the price, so bid.price returns the price given to the constructor.
        this.bid = new Bid(price);
        this.cacheControl = cacheControl;
        this.networkAuctionResult = networkAuctionResult;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void destroy(boolean evicted) {
        destroyed = true;
    }

    /**
     * The membership check runs under the manager's lock, so it cannot interleave with other code
     * that holds that lock. A response still listed is kept, and one no longer listed is marked
     * destroyed. contains compares with equals, which this class does not override, so the check
     * matches this exact object.
     */
    public void release() {
        AdResponseManager manager = AdResponseManager.getInstance();
        synchronized (manager.lock) {
            if (!manager.responses.contains(this)) {
                destroy(false);
            }
        }
    }

    public static class Bid {
        public final double price;

        public Bid(double price) {
            this.price = price;
        }
    }
}
