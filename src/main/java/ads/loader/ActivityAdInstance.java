/*
 * Abstract ad instance for formats displayed from an Activity; subclasses implement showInActivity
 * and report the outcome through the given ShowCallback.
 */
package ads.loader;

import android.app.Activity;

import io.bidmachine.AdsFormat;

public abstract class ActivityAdInstance extends AdInstance {
    public ActivityAdInstance(GamLoader loader, AdsFormat format, AdConfig adConfig) {
        super(loader, format, adConfig);
    }

    public abstract void showInActivity(Activity activity, ShowCallback showCallback);
}
