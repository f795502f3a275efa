package callback;

import io.bidmachine.protobuf.Waterfall;

import java.util.ArrayList;

import waterfall.AdWaterfall;
import waterfall.InternalAd;

public class WaterfallCallback {

    public final AdWaterfall waterfall;

    public final int kind;

    public WaterfallCallback(AdWaterfall waterfall, int kind) {
        this.waterfall = waterfall;
        this.kind = kind;
    }

    /** Kind 10: a unit's ad has loaded; it is cached, its unit reported loaded, and the waterfall goes on. */
    public void onAdLoaded(InternalAd ad) {
        waterfall.adStore.cached.computeIfAbsent(waterfall.adsFormat, format -> new ArrayList<>()).add(ad);
        waterfall.reportResult(ad.adUnit, Waterfall.Result.AdUnit.Status.STATUS_LOADED, ad, null);
        waterfall.loadNext(null);
    }
}
