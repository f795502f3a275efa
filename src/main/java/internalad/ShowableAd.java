/*
 * A loadable ad that can also be shown on an activity.
 */
package internalad;

import android.app.Activity;

public abstract class ShowableAd extends LoadableAd {
    public abstract void show(Activity activity, AdShowCallback callback);
}
