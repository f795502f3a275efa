package waterfall;

import errors.AdError;

import internalad.AdLoadCallback;
import internalad.LoadableAd;

import io.bidmachine.protobuf.Waterfall;

public class LoadListener implements AdLoadCallback {

    public final AdWaterfall waterfall;

    public LoadListener(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    /** A unit that fails to load is skipped with its error, and the next unit is tried. */
    @Override
    public void onLoadFailed(LoadableAd ad, AdError error) {
        waterfall.reportResult(((InternalAd) ad).adUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, (InternalAd) ad, error);
        waterfall.loadNext(null);
    }
}
