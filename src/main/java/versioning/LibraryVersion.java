/*
 * Holds a library name and version as an immutable value whose equality, hash code and string form
 * all use both fields.
 */
package versioning;

public final class LibraryVersion {

    /** The library name. */
    public final String libraryName;

    /** The library's version. */
    public final String version;

    /**
     * A null name or version throws NullPointerException here, so both are always non-null
     * afterwards.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) obj;
            // Both fields are non-null by construction, so they can be compared without null
            // checks.
            return this.libraryName.equals(that.libraryName) && this.version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 and XORs in each field's hash in turn, so equal objects hash alike
        // and swapping the two strings usually changes the hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // Example: name core with version 1.0 prints LibraryVersion{libraryName=core,
        // version=1.0}.
        return "LibraryVersion{"
                + "libraryName="
                + this.libraryName
                + ", "
                + "version="
                + this.version
                + "}";
    }
}
