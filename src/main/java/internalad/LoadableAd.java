/*
 * An ad that loads in a context and reports through a callback. Its state is volatile, so writes
 * are visible across threads.
 */
package internalad;

import android.content.Context;

public abstract class LoadableAd {
    public volatile int state;

    public abstract void load(Context context, AdLoadCallback callback);
}
