// Stands in for media3's player interface.
package androidx.media3.common;

public interface Player {
}
