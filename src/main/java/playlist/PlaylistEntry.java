/*
 * Keeps the Uri of one playlist entry in a final field.
 */
package playlist;

import android.net.Uri;

public class PlaylistEntry {

    public final Uri url;

    public PlaylistEntry(Uri url) {
        this.url = url;
    }
}
