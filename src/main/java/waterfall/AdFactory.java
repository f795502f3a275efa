/*
 * Defines how a waterfall builds the InternalAd for one ad unit from the request params, the ad
 * config, the format and a WaterfallCallback.
 */
package waterfall;

import callback.WaterfallCallback;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public interface AdFactory {

    InternalAd create(Object params, Object adConfig, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, WaterfallCallback callback);
}
