/*
 * Checks that LibraryVersion compares and hashes by both name and version and prints them in a
 * fixed format. A null in either field must be refused with NullPointerException.
 */
package versioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class LibraryVersionTest {

    @Test
    public void valueSemanticsAndNullVersionRefused() {
        LibraryVersion a = new LibraryVersion("lib", "1.0");
        assertEquals(a, new LibraryVersion("lib", "1.0"));
        assertEquals(a.hashCode(), new LibraryVersion("lib", "1.0").hashCode());
        assertNotEquals(a, new LibraryVersion("lib", "2.0"));
        // Swapping name and version must change the hash, so the two fields are not combined
        // symmetrically.
        assertNotEquals(a.hashCode(), new LibraryVersion("1.0", "lib").hashCode());
        assertEquals("LibraryVersion{libraryName=lib, version=1.0}", a.toString());
        assertThrows(NullPointerException.class, () -> new LibraryVersion("lib", null));
        assertThrows(NullPointerException.class, () -> new LibraryVersion(null, "1.0"));
    }
}
