/*
 * Orders three-part versions numerically, first by major, then minor, then patch.
 */
package versions;

public final class Version implements Comparable<Version> {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final int compareTo(Version other) {
        int c = Integer.compare(this.major, other.major);
        if (c == 0) {
            c = Integer.compare(this.minor, other.minor);
        }
        // For example, 21.9.0 against 22.0.0 is settled by major at -1, while 22.0.1 against
        // 22.0.0 reaches patch and gives 1.
        return c != 0 ? c : Integer.compare(this.patch, other.patch);
    }
}
