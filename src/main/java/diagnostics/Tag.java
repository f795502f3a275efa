/*
 * Wraps a name string, and toString returns that name unchanged.
 */
package diagnostics;

public final class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
