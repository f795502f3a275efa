/*
 * Holds an ad unit id string that is read through getId.
 */
package io.bidmachine;

public class NetworkAdUnit {
    public final String id;

    public NetworkAdUnit(String id) {
        this.id = id;
    }

    public final String getId() {
        return this.id;
    }
}
