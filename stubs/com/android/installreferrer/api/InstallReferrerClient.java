// Stand-in for Google Play's install referrer client: holds the referrer it was given, readable until the connection ends.
package com.android.installreferrer.api;

public class InstallReferrerClient {

    private final String referrer;

    public boolean connected = true;

    public InstallReferrerClient(String referrer) {
        this.referrer = referrer;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) {
            throw new IllegalStateException("Service not connected");
        }
        return new ReferrerDetails(referrer);
    }

    public void endConnection() {
        connected = false;
    }
}
