// Stands in for media3's media load data.
package androidx.media3.exoplayer.source;

public final class MediaLoadData {
}
