// Stand-in for media3's NetworkTypeObserver: holds the current network type.
package androidx.media3.common.util;

public class NetworkTypeObserver {

    public int networkType;
}
