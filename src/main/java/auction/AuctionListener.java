/*
 * Receives an auction's outcome: a cached ad response or an AdError.
 */
package auction;

import errors.AdError;
import io.bidmachine.CachedAdResponse;

public interface AuctionListener {
    void onAuctionResult(CachedAdResponse result);

    void onAuctionFailed(AdError error);
}
