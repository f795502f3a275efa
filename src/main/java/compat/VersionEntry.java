/*
 * An immutable record that pairs an API level and a version with an index.
 */
package compat;

import versions.Version;

public final class VersionEntry {
    public final int api;
    public final Version version;
    public final int index;

    public VersionEntry(int api, Version version, int index) {
        this.api = api;
        this.version = version;
        this.index = index;
    }
}
