// Stands in for media3's video size (a: width).
package androidx.media3.common;

public final class VideoSize {
    public final int a;

    public VideoSize(int a) {
        this.a = a;
    }
}
