/*
 * Binds an ad request, an untyped API request and an auction URL, all fixed when constructed.
 */
package io.bidmachine;

public class AdRequestAuctionListener {
    public final AdRequest adRequest;
    public final Object apiRequest;
    public final String auctionUrl;

    public AdRequestAuctionListener(AdRequest adRequest, Object apiRequest, String auctionUrl) {
        this.adRequest = adRequest;
        this.apiRequest = apiRequest;
        this.auctionUrl = auctionUrl;
    }
}
