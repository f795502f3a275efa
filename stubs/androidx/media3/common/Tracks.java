// Stands in for media3's Tracks.
package androidx.media3.common;

public final class Tracks {
}
