/*
 * Owns a PlaylistTracker that is created with each instance.
 */
package playlist;

import tracking.PlaylistTracker;

public class PlaylistSource {

    public final PlaylistTracker tracker = new PlaylistTracker();
}
