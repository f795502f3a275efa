/*
 * Bridges one Ad Manager ad to this program's load and show callbacks. load stores its callback
 * and then starts loading; the ad reports back through the listener methods below, which mark the
 * base instance loaded or closed and forward to whichever callbacks are stored. Only
 * showInActivity stores a show callback, so shown and closed notifications reach only a callback
 * set there.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;
import callbacks.LoadCallback;
import com.google.android.gms.ads.admanager.AdManagerAd;
import io.bidmachine.AdsFormat;

/** The Ad Manager ad of any format; marks itself loaded and closed from the SDK's answers. */
public final class GamAdInstance extends ActivityAdInstance implements AdManagerAd.Listener {
    public final AdManagerAd ad;
    public LoadCallback loadCallback;
    public ShowCallback showCallback;

    public GamAdInstance(GamLoader loader, AdsFormat format, AdConfig adConfig) {
        super(loader, format, adConfig);
        // Registers this instance as the ad's listener, so the ad's answers arrive in the on*
        // methods below.
        this.ad = new AdManagerAd(adConfig.adUnitId, this);
    }

    @Override
    public final void load(Context context, LoadCallback callback) {
        // Stored before load starts so that a failure reported during or after loading finds the
        // callback.
        this.loadCallback = callback;
        this.ad.load(context);
    }

    @Override
    public final void show(Context context, params.ShowParams showParams) {
        // Leaves showCallback untouched, so this show reports to a callback from an earlier
        // showInActivity, or to none.
        this.ad.show(context);
    }

    @Override
    public final void showInActivity(Activity activity, ShowCallback showCallback) {
        this.showCallback = showCallback;
        this.ad.show(activity);
    }

    public final void onAdLoaded() {
        // Loaded state is recorded in the base class; no callback is told here.
        markLoaded();
    }

    public final void onAdFailedToLoad() {
        // Requires load to have run first, because loadCallback is read without a null check.
        this.loadCallback.onLoadError();
    }

    public final void onAdShowed() {
        if (this.showCallback != null) {
            this.showCallback.onShown();
        }
    }

    public final void onAdDismissed() {
        // markClosed runs before onClosed is called.
        markClosed();
        if (this.showCallback != null) {
            this.showCallback.onClosed();
        }
    }
}
