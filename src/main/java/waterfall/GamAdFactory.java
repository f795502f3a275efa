package waterfall;

import callback.WaterfallCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/** Creates the Ad Manager ad of each waterfall unit. */
public class GamAdFactory implements AdFactory {

    @Override
    public InternalAd create(Object params, Object adConfig, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, WaterfallCallback callback) {
        return new GamInternalAd(adUnit, callback);
    }
}
