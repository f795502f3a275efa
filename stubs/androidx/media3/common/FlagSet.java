// Stands in for media3's flag set.
package androidx.media3.common;

public final class FlagSet {
}
