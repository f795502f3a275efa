/*
 * Wraps one AdManagerAd per waterfall unit. The constructor creates that ad from the unit's ID
 * with this object as its listener, and takes its Handler from the callback's waterfall. load
 * stores the AdLoadCallback and starts loading, and show shows the ad in the given activity. The
 * shown and dismissed notifications do nothing.
 */
package waterfall;

import android.app.Activity;
import android.content.Context;
import callback.WaterfallCallback;
import com.google.android.gms.ads.admanager.AdManagerAd;
import errors.AdError;
import internalad.AdLoadCallback;
import internalad.AdShowCallback;
import io.bidmachine.protobuf.Waterfall;

/** The Ad Manager ad of one waterfall unit; a load goes back through its WaterfallCallback, a failure to its AdLoadCallback. */
public final class GamInternalAd extends InternalAd implements AdManagerAd.Listener {
    public final AdManagerAd ad;
    public final WaterfallCallback waterfallCallback;
    public AdLoadCallback loadCallback;

    public GamInternalAd(Waterfall.Configuration.AdUnit adUnit, WaterfallCallback waterfallCallback) {
        // waterfallCallback.waterfall must be non-null, since its callbackTarget becomes this ad's
        // Handler.
        super(adUnit, waterfallCallback.waterfall.callbackTarget);
        this.ad = new AdManagerAd(adUnit.getAdUnitId(), this);
        this.waterfallCallback = waterfallCallback;
    }

    @Override
    public final void load(Context context, AdLoadCallback callback) {
        // This must be stored before ad.load starts, because onAdFailedToLoad reports through
        // loadCallback; a failure reported before any load call would throw NullPointerException.
        this.loadCallback = callback;
        this.ad.load(context);
    }

    @Override
    public final void show(Activity activity, AdShowCallback callback) {
        this.ad.show(activity);
    }

    public final void onAdLoaded() {
        this.waterfallCallback.onAdLoaded(this);
    }

    public final void onAdFailedToLoad() {
        this.loadCallback.onLoadFailed(this, AdError.create("Ad Manager ad failed to load"));
    }

    public final void onAdShowed() {
    }

    public final void onAdDismissed() {
    }
}
