// Stand-in for media3's repackaged bandwidth meter: keeps the network type handed to it.
package androidx.media3.exoplayer.upstream;

public class b_2 {

    public int networkType;

    public void a(int networkType) {
        this.networkType = networkType;
    }
}
