// Stand-in for the ad SDK's protobuf per-placement cache limits.
package io.bidmachine.protobuf;

public class AdCachePlacementControl {
    public final int maxRetainCount;
    public final int maxCacheSize;

    public AdCachePlacementControl(int maxRetainCount, int maxCacheSize) {
        this.maxRetainCount = maxRetainCount;
        this.maxCacheSize = maxCacheSize;
    }
}
