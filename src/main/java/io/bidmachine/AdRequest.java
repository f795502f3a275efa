package io.bidmachine;

import errors.AdError;

public class AdRequest {
    public String auctionUrl;
    public CachedAdResponse response;
    public AdError error;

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
