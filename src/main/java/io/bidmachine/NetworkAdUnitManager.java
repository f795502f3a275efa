/*
 * Stores the latest network auction result and lets the current auction be cleared.
 */
package io.bidmachine;

import common.NetworkAuction;

public class NetworkAdUnitManager {
    public NetworkAuction auction;
    public Object auctionResult;

    public void notifyNetworkAuctionResult(Object result) {
        auctionResult = result;
    }

    /**
     * Only the auction is dropped; auctionResult keeps its last value.
     */
    public void notifyNetworkClearAuction() {
        auction = null;
    }
}
