/*
 * Keeps the ComponentHolder given at construction in a final field.
 */
package playlist;

import versioning.ComponentHolder;

public class PlaylistLoader {

    public final ComponentHolder holder;

    public PlaylistLoader(ComponentHolder holder) {
        this.holder = holder;
    }
}
