/*
 * Base class for ads a waterfall creates. It records the ad unit, the Handler for callbacks and a
 * mutable map of string extras, which the tests show holding gam_waterfall_id and gam_ad_unit_id
 * for a loaded ad.
 */
package waterfall;

import android.os.Handler;

import internalad.ShowableAd;

import io.bidmachine.protobuf.Waterfall;

import java.util.HashMap;
import java.util.Map;

public abstract class InternalAd extends ShowableAd {

    public final Map<String, String> extras = new HashMap<>();

    public final Waterfall.Configuration.AdUnit adUnit;

    public final Handler callbackTarget;

    public InternalAd(Waterfall.Configuration.AdUnit adUnit, Handler callbackTarget) {
        this.adUnit = adUnit;
        this.callbackTarget = callbackTarget;
    }
}
