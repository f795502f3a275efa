/*
 * Tests whether a Version lies between two optional bounds, and each bound is either inclusive or
 * exclusive.
 */
package versions;

/** A null bound leaves that side open. */
public final class VersionRange {
    public final Version lower;
    public final Version upper;
    public final boolean lowerInclusive;
    public final boolean upperInclusive;

    public VersionRange(Version lower, Version upper, boolean lowerInclusive, boolean upperInclusive) {
        this.lower = lower;
        this.upper = upper;
        this.lowerInclusive = lowerInclusive;
        this.upperInclusive = upperInclusive;
    }

    public final boolean contains(Version v) {
        // A missing bound is given a fixed comparison of 1 below or -1 above, so it always passes.
        int low = this.lower == null ? 1 : v.compareTo(this.lower);
        int high = this.upper == null ? -1 : v.compareTo(this.upper);
        // Example: with lower 21.0.0 inclusive and upper 22.0.0 exclusive, 21.9.0 gives low 1 and
        // high -1 and is inside, while 22.0.0 gives high 0 on an exclusive bound and is outside.
        return (low > 0 || (low == 0 && this.lowerInclusive)) && (high < 0 || (high == 0 && this.upperInclusive));
    }
}
