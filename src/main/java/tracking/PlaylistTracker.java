/*
 * Maps each playlist Uri to its PlaylistBundle in a plain, unsynchronized HashMap.
 */
package tracking;

import android.net.Uri;

import java.util.HashMap;

public class PlaylistTracker {

    public final HashMap<Uri, PlaylistBundle> bundles = new HashMap<>();
}
