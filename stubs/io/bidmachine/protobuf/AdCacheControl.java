// Stand-in for the ad SDK's protobuf cache-control enum.
package io.bidmachine.protobuf;

public enum AdCacheControl {
    AD_CACHE_CONTROL_ENABLED
}
