/*
 * Records an auction URL and the response or error that follows, and builds log text.
 */
package io.bidmachine;

import errors.AdError;

public class AdRequest {
    public String auctionUrl;
    public CachedAdResponse response;
    public AdError error;

    public static String a(String name, Double price) {
        // a("net", 1.5) gives "(net) price - 1.5", and a null price prints as "null".
        return "(" + name + ") price - " + price;
    }

    public static String d(NetworkConfig config, String message) {
        // The config is converted with its toString, so a null config prints as "(null)".
        return "(" + config + ") " + message;
    }

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void processApiRequestSuccess(CachedAdResponse response) {
        this.response = response;
    }

    public void processApiRequestLoadedFail(Object apiRequest, AdError error) {
        this.error = error;
    }
}
