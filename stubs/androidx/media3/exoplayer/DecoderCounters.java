// Stands in for media3's DecoderCounters.
package androidx.media3.exoplayer;

public final class DecoderCounters {
}
