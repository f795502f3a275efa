// Stands in for media3's playback error.
package androidx.media3.common;

public class PlaybackException extends Exception {
}
