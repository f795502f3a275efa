package tracking;

import android.net.Uri;

import app.dispatch.DispatchRunnable;

public class PlaylistBundle {

    public final Uri url;

    public boolean loadPending;

    public Uri loadedUrl;

    public PlaylistBundle(Uri url) {
        this.url = url;
    }

    /** A deferred load is posted once; until it runs, further loads are ignored. */
    public void load(boolean allowDeferring) {
        if (loadPending) {
            return;
        }
        loadPending = true;
        support.Tasks.post(new DispatchRunnable(9, this, url));
    }

    public void loadImmediately(Uri uri) {
        loadedUrl = uri;
    }
}
